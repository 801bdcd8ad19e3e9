/*
 * Feeds hand-built frames to BleDecodeRtData and checks what each decoder reports through its
 * callback. A frame here is a key byte, two zero bytes and then the data; the offset points at the
 * key, and the length counts data bytes only. The ints helper spreads string arguments into one
 * value per character. Each accepted frame reports exactly one value synchronously, while a frame
 * of the wrong length or with an out-of-range field reports nothing. Some decodes also write
 * static state in Array that the encoder later reads, so setUp resets it.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import static com.belnolix.devicelib.base.protocol.protocol.Frames.hex;
import static com.belnolix.devicelib.base.protocol.protocol.Frames.ints;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.DeviceSupportEntity;
import com.belnolix.devicelib.base.protocol.entity.ScaleStableData;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.HubIpInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.InternalOrExternalNetMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.LoginStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiListData;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiModel;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStaInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiWorkingMode;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BleDecodeRtDataTest {

    /**
     * Any value works, since the decoder passes it back unchanged and the callback asserts that.
     */
    private static final int CMDID = 0x21;

    private final BleDecodeRtData decoder = new BleDecodeRtData();
    private final List<Integer> keys = new ArrayList<>();
    /**
     * Values pair with keys by index, and reported() clears both.
     */
    private final List<Object> values = new ArrayList<>();
    private final TimeZone timeZone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Array.deviceSurport is static and decoding support data overwrites it, so each test
        // starts from a fresh one.
        Array.deviceSurport = new Array.DeviceSurport();
        decoder.setParseRecieveDataCallback((cmdid, key, data) -> {
            assertEquals(CMDID, cmdid);
            keys.add(key);
            values.add(data);
        });
    }

    @After
    public void tearDown() {
        // Tests change the JVM default zone, so it is restored here to keep other tests' time
        // arithmetic unaffected.
        TimeZone.setDefault(timeZone);
    }

    /** The single value reported since the last call, checked against its key. */
    private Object reported(int key) {
        // Exactly one report with this key is expected; any extra or missing report fails here.
        assertEquals(List.of(key), keys);
        Object value = values.get(0);
        keys.clear();
        values.clear();
        return value;
    }

    @Test
    public void realtimeStepsAndStepFrequency() {
        // Offset 2 skips two filler values. The nine data bytes are three big-endian 3-byte
        // fields: 0x00012C = 300 steps, 0x000064 = 100 distance, and 0x0004D2 = 1234, which is
        // reported as 123 calories.
        decoder.DecodePublicRtDataCmdid(CMDID, ints(9, 9, 1, 0, 0, 0, 1, 0x2C, 0, 0, 100, 0, 4, 0xD2), 2, 9);
        Array.RtData rtData = (Array.RtData) reported(1);
        assertEquals(300, rtData.totalSteps);
        assertEquals(100, rtData.totalDistance);
        assertEquals(123, rtData.totalCalorie);

        // Key 2 carries a 3-byte step count, 0x00000A = 10, then one frequency byte, 90.
        decoder.DecodePublicRtDataCmdid(CMDID, ints(2, 0, 0, 0, 0, 10, 90), 0, 4);
        Array.RtStepFrequencyData frequency = (Array.RtStepFrequencyData) reported(2);
        assertEquals(10, frequency.currentTotalSteps);
        assertEquals(90, frequency.stepFrequency);

        // One byte short of those four, the frame is dropped without a report.
        decoder.DecodePublicRtDataCmdid(CMDID, ints(2, 0, 0, 0, 0, 10), 0, 3);
        assertTrue(keys.isEmpty());
    }

    @Test
    public void findPhonePhotoAndMusicForwardTheirOp() {
        for (int key = 1; key <= 3; key++) {
            // Each key's single op byte is forwarded as an Integer, so key 2 carries 6 and reports
            // 6.
            decoder.DecodePublicFindPhoneCmdid(CMDID, ints(key, 0, 0, key + 4), 0, 1);
            assertEquals(key + 4, reported(key));
        }
        // With two data bytes instead of one, nothing is reported.
        decoder.DecodePublicFindPhoneCmdid(CMDID, ints(1, 0, 0, 1, 1), 0, 2);
        assertTrue(keys.isEmpty());
    }

    @Test
    public void deviceSupportIsReportedAndSteersTheEncoders() {
        // Data bytes 0x01 0x2A form the remind field, 0x13 holds the big-data bits and 5 is the
        // bicycle value; 0x13 sets bits 0, 1 and 4, and the assertions below pin how each bit maps
        // to a flag.
        decoder.DecodePublicGetRtDatCmdid(CMDID, ints(1, 0, 0, 0x01, 0x2A, 0x13, 5), 0, 4);
        DeviceSupportEntity support = (DeviceSupportEntity) reported(1);
        assertEquals(1, support.getRemind().getKeepFiled());
        assertFalse(support.getRemind().isTelephone());
        assertTrue(support.getRemind().isCallMsgShow());
        assertTrue(support.getRemind().isMessageShow());
        assertTrue(support.getRemind().isAlarmShow());
        assertFalse(support.getRemind().isDrinkWater());
        assertTrue(support.getBigData().isSportDetail());
        assertTrue(support.getBigData().isHeartRate());
        assertTrue(support.getBigData().isSleep());
        assertFalse(support.getBigData().isCadence());
        assertEquals(5, support.getBicycle().getBicycle());
        assertNull(support.getHeartRate());
        // The remind bytes are also kept big-endian in the static Array.deviceSurport, which the
        // encoders read next.
        assertEquals(0x012A, Array.deviceSurport.RemindField);

        Array.AndroidCallInfo call = new Array.AndroidCallInfo();
        call.phoneNumber = Frames.bytes("9");
        call.phoneNumLen = 1;
        // 0x012A has bit 0x02 set, so the call frame now carries the number: ctrl code 00, then
        // '9' as 0x39. Without the bit, BleEncodeDataTest gets only the ctrl code.
        assertEquals(List.of("0210010102" + "0039"), hex(new BleEncodeData().encodePublicAndroidInfoData(1, call)));

        // A two-byte payload is too short for support data and is dropped.
        decoder.DecodePublicGetRtDatCmdid(CMDID, ints(1, 0, 0, 0, 0), 0, 2);
        assertTrue(keys.isEmpty());
    }

    @Test
    public void lastSyncUtcAndTransportLayerVersion() {
        // Key 2 reads four big-endian bytes as a Long, 0x5F5E1000 = 1600000000; an Integer would
        // not equal the long literal in assertEquals.
        decoder.DecodePublicGetRtDatCmdid(CMDID, ints(2, 0, 0, 0x5F, 0x5E, 0x10, 0x00), 0, 4);
        assertEquals(0x5F5E1000L, reported(2));
        // Key 1 of the version command reports the byte and also stores it in the static
        // Array.transLayerVersion.
        decoder.DecodePublicVersionCmdid(CMDID, ints(1, 0, 0, 3), 0, 1);
        assertEquals(3, reported(1));
        assertEquals(3, Array.transLayerVersion);
    }

    @Test
    public void scaleStableWeight() {
        long before = System.currentTimeMillis();
        // Nine bytes: weight 0x198F = 6543 hundredths, unit 1, impedance 0x1388 = 5000 tenths,
        // encrypted impedance 0x001389 = 5001 tenths over three bytes, and device type 2.
        decoder.decodePublicScaleRTData(CMDID, ints(1, 0, 0, 0x19, 0x8F, 1, 0x13, 0x88, 0x00, 0x13, 0x89, 2), 0, 9);
        ScaleStableData data = (ScaleStableData) reported(1);
        assertEquals(65.43f, data.getWeight(), 0.001f);
        assertEquals(1, data.getWeightUnit());
        assertEquals(500.0f, data.getEleImpedance(), 0.001f);
        assertEquals(500.1f, data.getEncryptImpedance(), 0.001f);
        assertEquals(2, data.getDeviceType());
        // The timestamp is the phone's clock at decode time in milliseconds, not a value from the
        // frame.
        assertTrue(data.getWeightUtc() >= before && data.getWeightUtc() <= System.currentTimeMillis());

        // The length says nine but only eight data bytes follow, so the decoder stops without
        // reporting.
        decoder.decodePublicScaleRTData(CMDID, ints(1, 0, 0, 0x19, 0x8F, 1, 0x13, 0x88, 0x00, 0x13, 0x89), 0, 9);
        assertTrue(keys.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scaleHistoryGroupsAreShiftedToUtcMilliseconds() {
        // GMT+08:00 puts the zone offset at 28800 seconds, the amount subtracted below.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // One leading data byte, then two 13-byte groups, each of 4-byte local time, 2-byte
        // weight, 2-byte and 3-byte impedances, device type and a trailing byte: 1 + 26 = 27.
        int[] frame = ints(2, 0, 0, 0x80,
                0x5F, 0x5E, 0x80, 0x80, 0x19, 0x8F, 0x13, 0x88, 0x00, 0x13, 0x89, 1, 0,
                0x5F, 0x5E, 0x90, 0x80, 0x1A, 0x0A, 0x13, 0x88, 0x00, 0x00, 0x00, 2, 0);
        decoder.decodePublicScaleRTData(CMDID, frame, 0, 27);
        List<ScaleStableData> history = (List<ScaleStableData>) reported(2);
        assertEquals(2, history.size());
        // Device times are local seconds; subtracting the zone offset and multiplying by 1000
        // gives UTC milliseconds.
        assertEquals((0x5F5E8080L - 28800) * 1000, history.get(0).getWeightUtc());
        assertEquals(65.43f, history.get(0).getWeight(), 0.001f);
        assertEquals(500.1f, history.get(0).getEncryptImpedance(), 0.001f);
        assertEquals((0x5F5E9080L - 28800) * 1000, history.get(1).getWeightUtc());
        // 0x1A0A = 6666 hundredths.
        assertEquals(66.66f, history.get(1).getWeight(), 0.001f);
        assertEquals(2, history.get(1).getDeviceType());

        int[] further = ints(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0x80,
                0x5F, 0x5E, 0x80, 0x80, 0x19, 0x8F, 0x13, 0x88, 0x00, 0x13, 0x89, 1, 0);
        // The offset skips twelve filler values to the key, and length 14 covers the leading byte
        // plus one group.
        decoder.decodePublicScaleRTData(CMDID, further, 12, 14);
        history = (List<ScaleStableData>) reported(2);
        assertEquals(1, history.size());
        assertEquals((0x5F5E8080L - 28800) * 1000, history.get(0).getWeightUtc());
        assertEquals(65.43f, history.get(0).getWeight(), 0.001f);

        decoder.decodePublicScaleRTData(CMDID, ints(3, 0, 0, 0x19, 0x8F), 0, 2);
        // Key 3 reports a Float, which must equal 65.43f exactly for Object equality.
        assertEquals(65.43f, reported(3));
    }

    @Test
    public void hubKeysOneToTen() {
        decoder.decodePublicHubDataCmdId(CMDID, ints(1, 0, 0, 0), 0, 1);
        // Status byte 0 maps to LOGIN_SUCCESS.
        assertEquals(LoginStatus.LOGIN_SUCCESS, reported(1));
        // With a leading 1 the following bytes are reported as a String; a lone 0 reports the
        // Integer 0.
        decoder.decodePublicHubDataCmdId(CMDID, ints(2, 0, 0, 1, "abcdef"), 0, 7);
        assertEquals("abcdef", reported(2));
        decoder.decodePublicHubDataCmdId(CMDID, ints(2, 0, 0, 0), 0, 1);
        assertEquals(0, reported(2));
        decoder.decodePublicHubDataCmdId(CMDID, ints(3, 0, 0, 2), 0, 1);
        assertEquals(WifiWorkingMode.APSTA, reported(3));

        // Length-prefixed SSID, auth 3 (WPA2PSK), encryption 3 (AES), then a length-prefixed
        // password: 1 + 2 + 1 + 1 + 1 + 2 = 8.
        decoder.decodePublicHubDataCmdId(CMDID, ints(4, 0, 0, 2, "ab", 3, 3, 2, "pw"), 0, 8);
        WifiStaInfo sta = (WifiStaInfo) reported(4);
        assertEquals("ab", sta.getSsid());
        assertEquals("pw", sta.getPwd());
        assertEquals(WifiStaInfo.AuthMode.WPA2PSK, sta.getAuthMode());
        assertEquals(WifiStaInfo.EncryptionAlgorithm.AES, sta.getEncryptionAlgorithm());

        // Three single bytes, then a length-prefixed host and a length-prefixed port written as
        // ASCII digits and parsed to 8080: 3 + 1 + 9 + 1 + 4 = 18.
        decoder.decodePublicHubDataCmdId(CMDID, ints(5, 0, 0, 1, 1, 2, 9, "hub.local", 4, "8080"), 0, 18);
        GetOrSetWifiSocketInfo socket = (GetOrSetWifiSocketInfo) reported(5);
        assertFalse(socket.isSocketAOrSocketB());
        assertEquals("hub.local", socket.getWifiSocketInfo().getIpOrDomainName());
        assertEquals(8080, socket.getWifiSocketInfo().getPort());
        assertEquals(WifiSocketInfo.NetworkProtocol.TCP, socket.getWifiSocketInfo().getNetworkProtocol());
        assertEquals(WifiSocketInfo.NetworkRole.CLIENT, socket.getWifiSocketInfo().getNetworkRole());

        decoder.decodePublicHubDataCmdId(CMDID, ints(6, 0, 0, 1), 0, 1);
        assertEquals(InternalOrExternalNetMode.EXTERNAL, reported(6));
        // Key 7 is reported as its raw bytes, with no length prefix.
        decoder.decodePublicHubDataCmdId(CMDID, ints(7, 0, 0, "home"), 0, 4);
        assertArrayEquals(Frames.bytes("home"), (byte[]) reported(7));

        // Three length-prefixed strings: 1 + 8 + 1 + 13 + 1 + 8 = 32.
        decoder.decodePublicHubDataCmdId(CMDID, ints(8, 0, 0, 8, "10.0.0.5", 13, "255.255.255.0", 8, "10.0.0.1"), 0, 32);
        HubIpInfo ip = (HubIpInfo) reported(8);
        assertEquals("10.0.0.5", ip.getIp());
        assertEquals("255.255.255.0", ip.getSubnetMask());
        assertEquals("10.0.0.1", ip.getGateway());

        // Total packets 2, index 1, model 0, then the rest as text.
        decoder.decodePublicHubDataCmdId(CMDID, ints(9, 0, 0, 2, 1, 0, "net"), 0, 6);
        WifiListData list = (WifiListData) reported(9);
        assertEquals(2, list.getTotalPkgNum());
        assertEquals(1, list.getPkgIndex());
        assertEquals(WifiModel.DEFAULT, list.getWifiModel());
        assertEquals("net", list.getWifiInfoStr());

        decoder.decodePublicHubDataCmdId(CMDID, ints(10, 0, 0, 1, 1), 0, 2);
        WifiStatus status = (WifiStatus) reported(10);
        assertEquals(WifiStatus.WifiConfigStatus.CONFIGURED, status.getWifiConfigStatus());
        assertEquals(WifiStatus.WifiConnectionStatus.CONNECTED, status.getWifiConnectionStatus());
    }

    @Test
    public void malformedHubFramesReportNothing() {
        // A null buffer is ignored rather than thrown on.
        decoder.decodePublicHubDataCmdId(CMDID, null, 0, 1);
        // Each frame below breaks one rule that the valid frames above keep: an enum value out of
        // range (2 for net mode, login status or wifi model), a length byte pointing past the
        // data, a port of "8x" or 70000, a five-character id, or a declared length longer than the
        // array.
        decoder.decodePublicHubDataCmdId(CMDID, ints(6, 0, 0, 2), 0, 1);
        decoder.decodePublicHubDataCmdId(CMDID, ints(1, 0, 0, 2), 0, 1);
        decoder.decodePublicHubDataCmdId(CMDID, ints(3, 0, 0, 1, 0), 0, 2);
        decoder.decodePublicHubDataCmdId(CMDID, ints(2, 0, 0, 1, "abcde"), 0, 6);
        decoder.decodePublicHubDataCmdId(CMDID, ints(4, 0, 0, 40, "ab", 3, 3, 2, "pw"), 0, 8);
        decoder.decodePublicHubDataCmdId(CMDID, ints(4, 0, 0, 1, 0, 0, 0, 1, 0), 0, 6);
        decoder.decodePublicHubDataCmdId(CMDID, ints(5, 0, 0, 0, 1, 1, 1, "h", 2, "8x"), 0, 8);
        decoder.decodePublicHubDataCmdId(CMDID, ints(5, 0, 0, 0, 1, 1, 1, "h", 5, "70000"), 0, 11);
        decoder.decodePublicHubDataCmdId(CMDID, ints(8, 0, 0, 1, "a", 0, 2, "gw"), 0, 6);
        decoder.decodePublicHubDataCmdId(CMDID, ints(9, 0, 0, 1, 0, 2, "n"), 0, 4);
        decoder.decodePublicHubDataCmdId(CMDID, ints(10, 0, 0, 1, 2), 0, 2);
        decoder.decodePublicHubDataCmdId(CMDID, ints(7, 0, 0, "home"), 0, 5);
        assertTrue(keys.isEmpty());
    }
}
