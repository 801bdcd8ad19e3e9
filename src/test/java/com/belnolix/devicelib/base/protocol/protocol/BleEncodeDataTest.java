/*
 * Checks the exact bytes BleEncodeData emits for each command group, compared as upper-case hex.
 * Every frame starts with five header bytes: a group number, 0x10, the key, a byte that is 01 or
 * 02, and the payload length, followed by the payload. Encoders return a list of frames, which is
 * empty when the key is unknown or the input fails validation. Some payload fields appear only
 * when Array.deviceSurport.RemindField has the matching bit, so setUp resets it.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import static com.belnolix.devicelib.base.protocol.protocol.Frames.bytes;
import static com.belnolix.devicelib.base.protocol.protocol.Frames.hex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetHubPwd;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetHubRemarks;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetInternalOrExternalNetMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiStaInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiWorkingMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStaInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiWorkingMode;
import com.belnolix.devicelib.tracker.api.entity.TrackerUser;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BleEncodeDataTest {

    private final BleEncodeData encoder = new BleEncodeData();
    private final TimeZone timeZone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // RemindField starts at zero, so each test begins without optional content.
        Array.deviceSurport = new Array.DeviceSurport();
    }

    @After
    public void tearDown() {
        // Two tests set the default zone, so it is restored here to keep later tests unaffected.
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void userInfoFrameCarriesTheTrackerGoal() {
        TrackerUser user = new TrackerUser();
        user.setWeight(65.5f);
        user.setHeight(170);
        user.setSex(1);
        user.setAge(30);
        user.setTarget(10000);
        // Payload: weight 65.5 in tenths, 655 = 0x028F, then 0x1E = 30 for age, 0xAA = 170 for
        // height, one more byte, sex 01, and the goal 10000 as the three bytes 0x002710.
        assertEquals(List.of("0110090109" + "028F1EAA4601002710"), hex(encoder.encodePublicCtrlData(9, user)));
    }

    @Test
    public void alarmsGiveAFrameForEachEnabledOneWithContentOnlyWhenSupported() {
        Array.UploadSettingAlarmTime daily = new Array.UploadSettingAlarmTime();
        daily.isAvailable = true;
        daily.alarmSeq = 1;
        daily.alarmTimeHH = 7;
        daily.alarmTimeMM = 30;
        daily.alarmTimeE = 0x7F;
        daily.alarmContext = bytes("up");
        daily.alarmContextLen = 2;
        Array.UploadSettingAlarmTime disabled = new Array.UploadSettingAlarmTime();
        Array.UploadSettingAlarmTime once = new Array.UploadSettingAlarmTime();
        once.isAvailable = true;
        once.alarmSeq = 2;
        once.alarmFormat = 1;
        once.alarmTimeUtc = 0x01020304;
        once.alarmContext = bytes("x");
        once.alarmContextLen = 1;
        Array.UploadSettingAlarmTime outOfRange = new Array.UploadSettingAlarmTime();
        outOfRange.isAvailable = true;
        outOfRange.alarmSeq = 8;
        List<Array.UploadSettingAlarmTime> alarms = Arrays.asList(daily, disabled, once, outOfRange);

        // One frame per enabled alarm; the disabled one and seq 8 give none. The first payload
        // byte is seq shifted left one with the format in bit 0, so seq 1 with format 0 gives 02
        // and seq 2 with format 1 gives 05. Format 0 carries hour, minute and the 7F day mask,
        // while format 1 carries the 4-byte UTC.
        assertEquals(List.of("0110050104" + "02071E7F", "0110050105" + "0501020304"), hex(encoder.encodePublicCtrlData(5, alarms)));
        Array.deviceSurport.RemindField = 0x20;
        // With bit 0x20 set, each alarm also carries its content, "up" as 7570 and "x" as 78, and
        // the length byte grows to match.
        assertEquals(List.of("0110050106" + "02071E7F7570", "0110050106" + "050102030478"), hex(encoder.encodePublicCtrlData(5, alarms)));
    }

    @Test
    public void utcSleepAndSwitchFrames() {
        // UTC goes out as four big-endian bytes.
        assertEquals(List.of("0110080104" + "5F5E1000"), hex(encoder.encodePublicCtrlData(8, 0x5F5E1000L)));

        Array.UserSleepInfo sleep = new Array.UserSleepInfo();
        sleep.enableAutoSleepWakeup = 1;
        sleep.startDetectSleepHH = 22;
        sleep.startDetectSleepMM = 30;
        sleep.wdStopDetectSleepHH = 7;
        sleep.rdStopDetectSleepHH = 9;
        sleep.autoSleepNoMoveMinCntsThreshold = 20;
        sleep.autoWakeupActiveIndexValThreshold = 5;
        // Enable 1, start 22:30 as 16 1E, wd stop 07:00, rd stop 09:00, then thresholds 0x14 = 20
        // and 5; unset minutes stay 00.
        assertEquals(List.of("01100A0109" + "01161E070009001405"), hex(encoder.encodePublicCtrlData(10, sleep)));

        Array.UploadCtrlSwitch ctrlSwitch = new Array.UploadCtrlSwitch();
        ctrlSwitch.MsgSetting = 0x0102;
        // MsgSetting 0x0102 is written as two big-endian bytes.
        assertEquals(List.of("0110010102" + "0102"), hex(encoder.encodePublicCtrlData(1, ctrlSwitch)));
        // An unknown key gives an empty list, not null, even with a null value.
        assertTrue(encoder.encodePublicCtrlData(99, null).isEmpty());
    }

    @Test
    public void queryAndScaleCommandFrames() {
        // Read requests carry 02 in the fourth header byte and no payload; only keys 1 and 2 exist
        // here.
        assertEquals(List.of("0310010200"), hex(encoder.encodePublicGetData(1)));
        assertEquals(List.of("0310020200"), hex(encoder.encodePublicGetData(2)));
        assertTrue(encoder.encodePublicGetData(3).isEmpty());
        // Only key 0 is accepted for non-realtime reads.
        assertEquals(List.of("0410000200"), hex(encoder.encodePublicGetNrtData(0)));
        assertTrue(encoder.encodePublicGetNrtData(7).isEmpty());
        // Key 1 sends the first two bytes of the array and ignores the rest, and key 2 gives
        // nothing.
        assertEquals(List.of("0510010102" + "0506"), hex(encoder.encodePublicScaleCommandData(1, bytes(5, 6, 7))));
        assertTrue(encoder.encodePublicScaleCommandData(2, bytes(5, 6)).isEmpty());
    }

    @Test
    public void androidCallAndMessageCarryTheirTextOnlyWhenSupported() {
        Array.AndroidCallInfo call = new Array.AndroidCallInfo();
        call.ctrlCode = 1;
        call.phoneNumber = bytes("123");
        call.phoneNumLen = 3;
        Array.AndroidMsgInfo msg = new Array.AndroidMsgInfo();
        msg.msgTotal = 3;
        msg.msgType = 2;
        msg.msgWhenHH = 9;
        msg.msgWhenMM = 5;
        msg.msgContxt = bytes("hi");
        msg.msgContxtLen = 2;
        // With no remind bits, the call frame holds only the ctrl code and the message frame only
        // total and type.
        assertEquals(List.of("0210010101" + "01"), hex(encoder.encodePublicAndroidInfoData(1, call)));
        assertEquals(List.of("0210020102" + "0302"), hex(encoder.encodePublicAndroidInfoData(2, msg)));

        // Bit 0x02 adds the phone number to calls, and bit 0x08 adds the time and text to
        // messages.
        Array.deviceSurport.RemindField = 0x02 | 0x08;
        assertEquals(List.of("0210010104" + "01313233"), hex(encoder.encodePublicAndroidInfoData(1, call)));
        // 03 02, then 09 05 for 09:05, then "hi" as 6869.
        assertEquals(List.of("0210020106" + "030209056869"), hex(encoder.encodePublicAndroidInfoData(2, msg)));
        assertTrue(encoder.encodePublicAndroidInfoData(3, msg).isEmpty());
    }

    @Test
    public void fileAccessFrames() {
        // Key 1 is a bare read request.
        assertEquals(List.of("0610010200"), hex(encoder.encodePublicAccessFileData(1, null)));
        // Key 2 sends a length-prefixed ASCII name.
        assertEquals(List.of("0610020204" + "03616263"), hex(encoder.encodePublicAccessFileData(2, "abc")));
        // An empty name, or one with nothing left after non-ASCII characters are dropped, gives no
        // frame.
        assertTrue(encoder.encodePublicAccessFileData(2, "").isEmpty());
        assertTrue(encoder.encodePublicAccessFileData(2, "中文").isEmpty());
        // Only ".txt" survives, four bytes with length 04.
        assertEquals(List.of("0610020205" + "042E747874"), hex(encoder.encodePublicAccessFileData(2, "日志.txt")));

        Array.FileToDeleteInfo first = new Array.FileToDeleteInfo();
        first.fileFlag = 1;
        first.fileNameLength = 3;
        first.fileNameBytes = bytes("abc");
        Array.FileToDeleteInfo second = new Array.FileToDeleteInfo();
        second.fileNameLength = 1;
        second.fileNameBytes = bytes("z");
        // Each file to delete gets its own frame: flag, name length, name.
        assertEquals(List.of("0610030105" + "0103616263", "0610030103" + "00017A"), hex(encoder.encodePublicAccessFileData(3, Arrays.asList(first, second))));

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // Key 4's three payload bytes change with the default zone, so the zone is fixed before
        // each expected value; the two zones give different bytes.
        assertEquals(List.of("0610040103" + "457080"), hex(encoder.encodePublicAccessFileData(4, null)));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        assertEquals(List.of("0610040103" + "57B9B0"), hex(encoder.encodePublicAccessFileData(4, null)));
        // Key 5 is not a file command.
        assertTrue(encoder.encodePublicAccessFileData(5, null).isEmpty());
    }

    @Test
    public void hubFramesForEachKey() {
        // The hub id goes out as its ASCII digits with no length prefix.
        assertEquals(List.of("0710010106" + "313233343536"), hex(encoder.encodePublicAccessHubData(1, "123456")));
        assertEquals(List.of("0710020108" + "0101616263646566"), hex(encoder.encodePublicAccessHubData(2, new GetOrSetHubPwd(false, true, "abcdef"))));
        // With a null password only the two flag bytes are sent.
        assertEquals(List.of("0710020102" + "0100"), hex(encoder.encodePublicAccessHubData(2, new GetOrSetHubPwd(false, false, null))));
        assertEquals(List.of("0710030102" + "0101"), hex(encoder.encodePublicAccessHubData(3, new GetOrSetWifiWorkingMode(false, WifiWorkingMode.STA))));
        // A true first flag turns the request into a read: 02 in the header, a single 00 payload,
        // and the value may be null.
        assertEquals(List.of("0710030201" + "00"), hex(encoder.encodePublicAccessHubData(3, new GetOrSetWifiWorkingMode(true, null))));

        WifiStaInfo secured = new WifiStaInfo("ab", "pw", WifiStaInfo.AuthMode.WPA2PSK, WifiStaInfo.EncryptionAlgorithm.AES);
        // 01, length 02 and "ab", auth 03, encryption 03, then length 02 and "pw".
        assertEquals(List.of("0710040109" + "010261620303027077"),
                hex(encoder.encodePublicAccessHubData(4, new GetOrSetWifiStaInfo(GetOrSetWifiStaInfo.Operation.SetWifiStaInfo, secured))));
        WifiStaInfo open = new WifiStaInfo("ab", null, WifiStaInfo.AuthMode.OPEN, WifiStaInfo.EncryptionAlgorithm.NONE);
        // OPEN with NONE sends 00 00, and the null password goes out as length 01 with one zero
        // byte.
        assertEquals(List.of("0710040108" + "0102616200000100"),
                hex(encoder.encodePublicAccessHubData(4, new GetOrSetWifiStaInfo(GetOrSetWifiStaInfo.Operation.SetWifiStaInfo, open))));
        assertEquals(List.of("0710040201" + "00"),
                hex(encoder.encodePublicAccessHubData(4, new GetOrSetWifiStaInfo(GetOrSetWifiStaInfo.Operation.GetWifiStaInfo, null))));

        WifiSocketInfo socket = new WifiSocketInfo("hub.local", 8080, WifiSocketInfo.NetworkProtocol.TCP, WifiSocketInfo.NetworkRole.CLIENT);
        // Four single bytes 01 01 01 02, then the host with length 09 and port 8080 as four ASCII
        // digits: 4 + 1 + 9 + 1 + 4 = 19 = 0x13.
        assertEquals(List.of("0710050113" + "01010102096875622E6C6F63616C0438303830"),
                hex(encoder.encodePublicAccessHubData(5, new GetOrSetWifiSocketInfo(false, false, socket))));
        // A socket-info read carries two zero bytes, unlike the single 00 of other reads.
        assertEquals(List.of("0710050202" + "0000"), hex(encoder.encodePublicAccessHubData(5, new GetOrSetWifiSocketInfo(true, true, null))));
        assertEquals(List.of("0710060201" + "00"), hex(encoder.encodePublicAccessHubData(6, new GetOrSetInternalOrExternalNetMode(true, null))));
        // Remarks are a 01 byte followed by the raw bytes, with no length prefix.
        assertEquals(List.of("0710070105" + "01686F6D65"), hex(encoder.encodePublicAccessHubData(7, new GetOrSetHubRemarks(false, bytes("home")))));
        // Keys 8 and 9 take no value; 8 goes out with 02 in the header and 9 with 01.
        assertEquals(List.of("0710080200"), hex(encoder.encodePublicAccessHubData(8, null)));
        assertEquals(List.of("0710090100"), hex(encoder.encodePublicAccessHubData(9, null)));
    }

    @Test
    public void invalidHubRequestsGiveNoFrame() {
        // Hub ids of 5 or 21 characters, or with a non-ASCII character, are rejected where six
        // digits pass.
        assertTrue(encoder.encodePublicAccessHubData(1, "12345").isEmpty());
        assertTrue(encoder.encodePublicAccessHubData(1, "123456789012345678901").isEmpty());
        assertTrue(encoder.encodePublicAccessHubData(1, "12345\u00e9").isEmpty());
        // A five-character password is rejected where six characters pass.
        assertTrue(encoder.encodePublicAccessHubData(2, new GetOrSetHubPwd(false, true, "short")).isEmpty());
        // A set with a null mode, or a value of the wrong type, gives no frame rather than an
        // exception.
        assertTrue(encoder.encodePublicAccessHubData(3, new GetOrSetWifiWorkingMode(false, null)).isEmpty());
        assertTrue(encoder.encodePublicAccessHubData(3, "STA").isEmpty());
        WifiStaInfo noPwd = new WifiStaInfo("ab", "", WifiStaInfo.AuthMode.WPAPSK, WifiStaInfo.EncryptionAlgorithm.TKIP);
        // A secured auth mode with an empty password is rejected.
        assertTrue(encoder.encodePublicAccessHubData(4, new GetOrSetWifiStaInfo(GetOrSetWifiStaInfo.Operation.SetWifiStaInfo, noPwd)).isEmpty());
        WifiStaInfo longSsid = new WifiStaInfo("123456789012345678901234567890123", null, WifiStaInfo.AuthMode.OPEN, WifiStaInfo.EncryptionAlgorithm.NONE);
        // An SSID of 33 characters is rejected.
        assertTrue(encoder.encodePublicAccessHubData(4, new GetOrSetWifiStaInfo(GetOrSetWifiStaInfo.Operation.SetWifiStaInfo, longSsid)).isEmpty());
        WifiSocketInfo badPort = new WifiSocketInfo("hub.local", 65536, WifiSocketInfo.NetworkProtocol.UDP, WifiSocketInfo.NetworkRole.SERVER);
        // 65536 is past the largest port number, 65535.
        assertTrue(encoder.encodePublicAccessHubData(5, new GetOrSetWifiSocketInfo(false, true, badPort)).isEmpty());
        WifiSocketInfo noAddress = new WifiSocketInfo("", 80, WifiSocketInfo.NetworkProtocol.UDP, WifiSocketInfo.NetworkRole.SERVER);
        // An empty host gives no frame.
        assertTrue(encoder.encodePublicAccessHubData(5, new GetOrSetWifiSocketInfo(false, true, noAddress)).isEmpty());
        // Remarks of 41 bytes are too long.
        assertTrue(encoder.encodePublicAccessHubData(7, new GetOrSetHubRemarks(false, new byte[41])).isEmpty());
        // Key 13 is unknown.
        assertTrue(encoder.encodePublicAccessHubData(13, null).isEmpty());
    }
}
