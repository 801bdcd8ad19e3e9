/*
 * Checks JavaBridge's message routing in both directions and its helper functions under
 * Robolectric, with a real Cocos2dxActivity and a proxy listener that records each call as "method
 * firstArg". Routing from native is asynchronous through the main looper, so tests idle it before
 * asserting. Routing to native ends in ShadowJavaBridge, whose queue is read with a timed poll.
 * The remaining tests cover pinyin sorting, QR file output, locale checks and app info.
 */
package com.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.adapter", shadows = ShadowJavaBridge.class)
public class JavaBridgeTest {

    /**
     * Recorded in call order; JUnit builds a new instance per test, so the list starts empty each
     * time.
     */
    private final List<String> calls = new ArrayList<>();
    private Cocos2dxActivity activity;

    @Before
    public void setUp() {
        // Robolectric's clock starts near the epoch; JavaBridge reads it for the back key.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Kept so the QR test can compare the output path with this activity's files directory.
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        JavaBridge bridge = JavaBridge.getInstance();
        bridge.setActivity(activity);
        // Every listener method lands in this one handler, and only the first argument is kept.
        bridge.setListener((JavaListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{JavaListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                }));
        // The shadow's queue is static and lives for the whole JVM, so leftovers from an earlier
        // test would otherwise satisfy this test's polls.
        ShadowJavaBridge.received.clear();
    }

    @Test
    public void messagesFromNativeReachTheListenerMethodOfTheirCode() {
        // Parameters are name/value pairs turned into JSON; the unpaired "odd" at the end is
        // dropped, giving {"year":"1990"}.
        assertTrue(JavaBridge.sendMessageFromNative(JavaBridge.ShowBirthPicker, 0, new String[]{"year", "1990", "odd"}));
        // A null parameter array is accepted, and the model number 3 becomes logoutType's
        // argument.
        assertTrue(JavaBridge.sendMessageFromNative(JavaBridge.LogoutType, 3, (String[]) null));
        assertTrue(JavaBridge.sendMessageFromNative(JavaBridge.StartScan, 0, new String[0]));
        // CallbackBirth is accepted and returns true, yet the expected list shows no listener call
        // for it.
        assertTrue(JavaBridge.sendMessageFromNative(JavaBridge.CallbackBirth, 0, new String[0]));
        // Nothing is delivered until the main looper runs, so the calls are posted rather than
        // made inline.
        assertTrue(calls.isEmpty());
        shadowOf(getMainLooper()).idle();
        // Delivery follows the order of sending.
        assertEquals(Arrays.asList("showBirthPicker {\"year\":\"1990\"}", "logoutType 3", "startScan"), calls);
    }

    @Test
    public void sendMessageFromNativeFailsBeforeTheInstanceExists() throws Exception {
        // Clearing the private singleton by reflection simulates calls that arrive before any
        // getInstance().
        Field instance = JavaBridge.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertFalse(JavaBridge.sendMessageFromNative(JavaBridge.StartScan, 0, new String[0]));
        // Without an instance the result is false, even when a parameter name is null.
        assertFalse(JavaBridge.sendMessageFromNative(JavaBridge.ShowAlertMsg, 0, new String[]{null, "x"}));
    }

    @Test
    public void firstBackKeyShowsTheExitToast() {
        // A back key from native shows a toast and makes no listener call.
        JavaBridge.sendMessageFromNative(JavaBridge.KeycodeBack, 0, new String[0]);
        shadowOf(getMainLooper()).idle();
        // ShadowToast keeps the text of the last toast shown on the main looper.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void messagesToNativeArriveOnTheGLThread() throws Exception {
        // CallbackGender is type 10003; as with messages from native, the trailing unpaired value
        // is dropped.
        assertTrue(JavaBridge.runSendMessageToNative(JavaBridge.CallbackGender, 1, Arrays.asList("gender", "1", "odd")));
        // The thread name in the message shows delivery happened off the test thread; a poll
        // timeout returns null, which fails the equality.
        assertEquals("10003 1 {\"gender\":\"1\"} on GLThread", ShadowJavaBridge.received.poll(5, TimeUnit.SECONDS));
        // The JSON object is sent as its string form.
        JavaBridge.runSendJsonMessageToNative(JavaBridge.CallbackLogout, 2, new JSONObject().put("a", 1));
        // With no parameters the params string is empty, hence the two spaces in the 10005 message
        // below.
        JavaBridge.runSendMessageToNative(JavaBridge.CallbackFindBL, 0);
        // Messages arrive in the order they were sent.
        assertEquals("10004 2 {\"a\":1} on GLThread", ShadowJavaBridge.received.poll(5, TimeUnit.SECONDS));
        assertEquals("10005 0  on GLThread", ShadowJavaBridge.received.poll(5, TimeUnit.SECONDS));
        // A null parameter name makes the send return false.
        assertFalse(JavaBridge.runSendMessageToNative(JavaBridge.CallbackGender, 0, Arrays.asList(null, "1")));
    }

    @Test
    public void sortUserListOrdersByPinyinInitialsWithOthersLast() {
        // Input alternates uid and name, and the trailing "2" has no name. Names sort by the
        // initials of their Chinese characters. "Tom" and the empty name get "#" and go last, and
        // the 李四 pair with uid 0 does not appear in the rows.
        String sorted = JavaBridge.sortUserList(new String[]{"3", "张三", "7", "Tom", "0", "李四", "5", "王五", "9", "", "2"});
        assertEquals("{\"rows\":[{\"uid\":5,\"letter\":\"WW\"},{\"uid\":3,\"letter\":\"ZS\"},"
                + "{\"uid\":7,\"letter\":\"#\"},{\"uid\":9,\"letter\":\"#\"}]}", sorted);
        // A null array gives an empty string, not an empty rows object.
        assertEquals("", JavaBridge.sortUserList(null));
    }

    @Test
    public void spellsGiveTheInitialsOfChineseCharactersOnly() {
        // Initials come out lower case, and non-Chinese characters such as 'a' add nothing.
        assertEquals("nh", JavaBridge.getSpells("你a好"));
        // getFirstLetter returns null for a character that is not Chinese.
        assertNull(JavaBridge.getFirstLetter('a'));
        // convert takes the two-byte code of one character and returns its initial.
        assertEquals('l', JavaBridge.convert(new byte[]{(byte) 0xC0, (byte) 0xEE}));
        // 亍 is a second-level character past the table, and ， a symbol before it.
        assertEquals("--", JavaBridge.getSpells("亍，"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void generateQRCodeWritesAJpegOfTheText() throws Exception {
        // The second element is both the file name and the encoded text.
        String path = JavaBridge.generateQRCode(new String[]{"", "qr.jpg"});
        assertEquals(activity.getFilesDir().getAbsolutePath() + File.separator + "qr.jpg", path);
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(bytes, 2));
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        assertEquals(454, bitmap.getWidth());
        assertEquals(454, bitmap.getHeight());
        int[] pixels = new int[454 * 454];
        bitmap.getPixels(pixels, 0, 454, 0, 0, 454, 454);
        // Decoding the pixels with ZXing proves the image holds a readable code of "qr.jpg".
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(454, 454, pixels)));
        assertEquals("qr.jpg", new QRCodeReader().decode(image).getText());
        // A one-element array yields an empty path.
        assertEquals("", JavaBridge.generateQRCode(new String[]{"qr.jpg"}));
    }

    @Test
    public void localeAndAppInfo() {
        // Locale.setDefault changes the JVM-wide locale that isEnglish and isTraditionalChinese
        // read.
        Locale.setDefault(Locale.UK);
        assertTrue(JavaBridge.isEnglish());
        assertFalse(JavaBridge.isTraditionalChinese());
        Locale.setDefault(Locale.TAIWAN);
        assertFalse(JavaBridge.isEnglish());
        assertTrue(JavaBridge.isTraditionalChinese());
        // zh_HK is not counted as traditional Chinese, while zh_TW is.
        Locale.setDefault(new Locale("zh", "HK"));
        assertFalse(JavaBridge.isTraditionalChinese());

        // Version and package name come through the activity; after setActivity(null) both fall
        // back to "".
        assertEquals("1.0", JavaBridge.getAppVersion());
        assertEquals("com.adapter", JavaBridge.getAppPackageName());
        JavaBridge.getInstance().setActivity(null);
        assertEquals("", JavaBridge.getAppVersion());
        assertEquals("", JavaBridge.getAppPackageName());

        long now = System.currentTimeMillis() / 1000;
        // getSystemTimeStamp is in seconds, and the one-second margin covers a tick between the
        // two reads.
        assertTrue(Math.abs(JavaBridge.getSystemTimeStamp() - now) <= 1);
    }
}
