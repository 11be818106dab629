/*
 * Checks small app rules with Robolectric: both MD5 helpers give the same lowercase hex digest of
 * a password, GsonNoDouble keeps whole JSON numbers as Integer or Long at every depth, the device
 * icon binding switches its art with the selected state, and a CountDownTimer with no end ticks
 * after its start delay until it is cancelled.
 */
package com.velrifen.icasa.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;

import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.encryption.Md5Encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void loginAndRegisterSendTheSamePasswordDigest() {
        // The expected value is the standard MD5 of 123456; login and register must send this same
        // digest.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.MD5("123456"));
        assertEquals(Md5Encrypt.stringMD5("123456"), MD5Utils.MD5("123456"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gsonNoDoubleKeepsWholeNumbers() {
        Map<String, Object> map = GsonNoDouble.getGson().fromJson(
                "{\"type\":1,\"value\":25.5,\"big\":12345678901,\"cond\":{\"delay\":30},\"ids\":[2]}", HashMap.class);
        // Gson's default would give 1.0 here; whole numbers stay Integer, and 12345678901, past
        // the int range, becomes Long.
        assertEquals(1, map.get("type"));
        assertEquals(25.5, map.get("value"));
        assertEquals(12345678901L, map.get("big"));
        // Nested objects and arrays follow the same rule as top-level values.
        assertEquals(30, ((Map<String, Object>) map.get("cond")).get("delay"));
        assertEquals(2, ((List<Object>) map.get("ids")).get(0));
    }

    @Test
    public void selectedDeviceIconShowsItsEnabledArt() {
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewAttrAdapter.setDeviceSelSrc(icon, "Light2");
        // The drawable is a selector, so getCurrent gives the art for the icon's present state,
        // normal before it is selected and enabled after.
        assertEquals(R.drawable.home_light_two_normal, shadowOf(icon.getDrawable().getCurrent()).getCreatedFromResId());

        icon.setSelected(true);
        assertEquals(R.drawable.home_light_two_enabled, shadowOf(icon.getDrawable().getCurrent()).getCreatedFromResId());
    }

    @Test
    public void countDownWithoutEndTicksAfterDelayUntilCancelled() {
        // A one-slot array lets the anonymous timer change the count.
        int[] ticks = new int[1];
        CountDownTimer timer = new CountDownTimer(0, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks[0]++;
            }

            @Override
            public void onFinish() {
            }
        };
        timer.setDelayStartMillis(60000);
        timer.start();
        // Within the first 59 seconds the 60-second start delay has not yet passed, so no tick
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, ticks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        // By 180 seconds in all, three ticks are expected, one per 60-second interval after the
        // delay.
        assertEquals(3, ticks[0]);
        timer.cancel();
        // After cancel, ten more minutes bring no tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertEquals(3, ticks[0]);
    }
}
