/*
 * A plain stand-in for Unity's player class, which Unity hands in when it loads the plug-in. It is
 * on the test and example class path only, never in the jar. It prints each message on its own
 * line and keeps it for a test to read.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public final class UnityPlayer {
    public static final List<String[]> messages = new ArrayList<>();

    private UnityPlayer() {
    }

    /**
     * Unity delivers this call to the named GameObject's method; this stub only prints and records
     * it.
     */
    public static void UnitySendMessage(final String gameObject, final String method, final String message) {
        System.out.println(gameObject + " " + method + " " + message);
        messages.add(new String[] {gameObject, method, message});
    }
}
