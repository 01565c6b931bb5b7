package com.melrolor.textsaves;

public final class R {
    private R() {
    }
}
