package com.melrolor.localnotifications;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int notification_small = 2131231576;

        private drawable() {
        }
    }

}
