/*
 * Drives the Java side of the game bridge and the device protocol end to end under Robolectric,
 * printing each result instead of asserting it. JavaBridge needs an activity and a listener before
 * any message is sent. Messages from native reach the listener only after the main looper runs,
 * while messages to native arrive later on another thread, where ShadowJavaBridge queues them. The
 * tracker encoder and the realtime decoder then run directly, without the bridge.
 */
package com.adapter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.EncodeDataType;
import com.belnolix.devicelib.base.protocol.protocol.BleDecodeRtData;
import com.belnolix.devicelib.base.protocol.protocol.BleEncodeData;
import com.belnolix.devicelib.tracker.api.entity.TrackerUser;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.adapter", shadows = ShadowJavaBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    @Test
    public void run() throws Exception {
        // Moves Robolectric's emulated clock to wall-clock time before JavaBridge is used.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        JavaBridge bridge = JavaBridge.getInstance();
        // setup() takes the activity through its create, start and resume callbacks before it is
        // handed over.
        bridge.setActivity(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get());
        // One handler answers every JavaListener method; returning null fits void methods, but a
        // listener method with a primitive return type would throw NullPointerException here.
        bridge.setListener((JavaListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{JavaListener.class}, (proxy, method, args) -> {
                    // Only the first argument is printed.
                    System.out.println("listener: " + method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                }));

        JavaBridge.sendMessageFromNative(JavaBridge.ConnectDevice, 0, new String[]{"mac", "C0:FF:EE:00:00:01"});
        // Runs the listener call that sendMessageFromNative posted to the main looper; without it
        // nothing is printed.
        shadowOf(getMainLooper()).idle();
        JavaBridge.runSendMessageToNative(JavaBridge.CallbackConnectStatus, 1, Arrays.asList("status", "connected"));
        // Waits up to five seconds for the native-bound message, which arrives on another thread
        // and is printed by the shadow; the polled value is discarded, and a timeout just returns
        // null.
        ShadowJavaBridge.received.poll(5, TimeUnit.SECONDS);
        // The array alternates uid and name.
        System.out.println("sorted users: " + JavaBridge.sortUserList(new String[]{"1", "王五", "2", "Tom", "3", "李四"}));
        // The empty first element is followed by the file name, which is also the text the QR code
        // holds, as JavaBridgeTest checks.
        System.out.println("QR code: " + JavaBridge.generateQRCode(new String[]{"", "band.jpg"}));

        TrackerUser user = new TrackerUser();
        user.setWeight(65.5f);
        user.setHeight(170);
        user.setSex(1);
        user.setAge(30);
        user.setTarget(10000);
        // Key 9 with a TrackerUser gives a single frame, whose bytes BleEncodeDataTest pins for
        // the same user.
        for (EncodeDataType frame : new BleEncodeData().encodePublicCtrlData(9, user)) {
            System.out.println("user info frame: " + Arrays.toString(frame.getData()));
        }
        BleDecodeRtData decoder = new BleDecodeRtData();
        // The callback runs synchronously inside the decode call, so its line prints before run()
        // returns.
        decoder.setParseRecieveDataCallback((cmdid, key, data) -> {
            Array.RtData rtData = (Array.RtData) data;
            System.out.println("realtime data: steps " + rtData.totalSteps + ", distance " + rtData.totalDistance
                    + ", calories " + rtData.totalCalorie);
        });
        // Key byte 1 sits at offset 0, followed by two zero bytes and nine data bytes;
        // BleDecodeRtDataTest shows the same data decoding to 300 steps, distance 100 and 123
        // calories.
        decoder.DecodePublicRtDataCmdid(1, new int[]{1, 0, 0, 0, 1, 0x2C, 0, 0, 100, 0, 4, 0xD2}, 0, 9);
    }
}
