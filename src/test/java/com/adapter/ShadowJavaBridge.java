/*
 * Robolectric swaps this method in for JavaBridge.sendMessageToNative in any test whose @Config
 * lists the shadow, so no native library is needed.
 */
package com.adapter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the game's native side: receives what JavaBridge sends to native, prints it and keeps
 * it, with the thread it arrived on.
 */
@Implements(JavaBridge.class)
public class ShadowJavaBridge {

    /**
     * Static so tests can read what the shadow wrote; a LinkedBlockingQueue lets the sending
     * thread add while the test thread blocks in poll. JavaBridgeTest clears it before each test.
     */
    static final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Implementation
    protected static void sendMessageToNative(int type, int model, String params) {
        // Format is "type model params on thread"; type 10005 with an empty params string gives
        // "10005 0  on GLThread".
        String message = type + " " + model + " " + params + " on " + Thread.currentThread().getName();
        System.out.println("native received: " + message);
        received.add(message);
    }
}
