package com.velrifen.icasa.device.camera.utils;

import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static com.velrifen.icasa.device.camera.CameraSteps.ADMIN;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velrifen.icasa.device.camera.infos.ChannelInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeChangeInstanceTest {
    private final LeChangeInstance lechange = LeChangeInstance.getInstance();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void scannedCodeGivesSerialAndSafeCode() {
        assertArrayEquals(new String[]{"4J0ABC", "L2B3X"}, lechange.getSNAndRC("{SN:4J0ABC,DT:IPC-C22,RC:L2B3X}"));
        assertArrayEquals(new String[]{"4J0ABC", ""}, lechange.getSNAndRC("4J0ABC"));
        assertEquals("4J0ABC_L2B3X", lechange.generateAddress("4J0ABC", "L2B3X"));
        assertEquals("4J0ABC", lechange.generateAddress("4J0ABC", ""));
    }

    @Test
    public void bindNeedsTheSafeCodeAndUnbindFreesTheCamera() {
        cloud.addDevice("SN700", "RC700", 2);

        lechange.bindDevice(ADMIN, "SN700", "WRONG", callback());
        waitFor(() -> events.contains("failed Wrong safe code"));
        assertNull(cloud.device("SN700").owner);

        lechange.bindDevice(ADMIN, "SN700", "RC700", callback());
        waitFor(() -> events.contains("success"));
        assertEquals(ADMIN, cloud.device("SN700").owner);

        List<ChannelInfo> channels = new ArrayList<>();
        lechange.getDevice(ADMIN, lechange.generateAddress("SN700", "RC700"), new GetDeviceCallBack() {
            public void onSuccess(List<ChannelInfo> list) {
                channels.addAll(list);
            }

            public void onFailed(String msg) {
                events.add("failed " + msg);
            }
        });
        waitFor(() -> channels.size() == 2);
        assertEquals("RC700", Business.getInstance().getChannel("SN700$1").getDeviceKey());

        events.clear();
        lechange.unBindDevice(ADMIN, lechange.generateAddress("SN700", "RC700"), callback());
        waitFor(() -> events.contains("success"));
        assertNull(cloud.device("SN700").owner);
        assertNull(Business.getInstance().getChannel("SN700$1"));
    }

    private BindDeviceCallBack callback() {
        return new BindDeviceCallBack() {
            public void onSuccess() {
                events.add("success");
            }

            public void onFailed(String msg) {
                events.add("failed " + msg);
            }

            public void onStatus(String status) {
                events.add(status);
            }
        };
    }
}
