/*
 * Checks that the link in tvReAdd starts AddDeviceActivity with the familyId and roomid extras the
 * offline screen was opened with, 7 and 3 here.
 */
package com.velrifen.icasa.home.device.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.velrifen.icasa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceOfflineActivityTest {

    @Test
    public void addAgainLinkKeepsFamilyAndRoom() {
        DeviceOfflineActivity screen = Robolectric.buildActivity(DeviceOfflineActivity.class, new Intent()
                .putExtra("familyId", "7").putExtra("roomid", "3")).setup().get();
        TextView help = screen.findViewById(R.id.tvReAdd);

        Spanned text = (Spanned) help.getText();
        // The first ClickableSpan is invoked directly, as a tap on the link would, with the
        // TextView passed as its widget.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(help);

        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("7", add.getStringExtra("familyId"));
        assertEquals("3", add.getStringExtra("roomid"));
    }
}
