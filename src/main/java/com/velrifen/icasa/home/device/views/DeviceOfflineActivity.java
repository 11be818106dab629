/*
 * Shows the device-offline help screen, whose sentence contains a coloured, underlined link that
 * reopens the add-device flow. The sentence is built from three string resources placed around the
 * link span. Tapping the link starts AddDeviceActivity and closes this screen.
 */
package com.velrifen.icasa.home.device.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;

public class DeviceOfflineActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_offline);
        initTopBar(R.string.device_offline_topbar_title);

        // The span range from 0 to length covers the whole link string, so all of it is clickable,
        // blue and underlined.
        SpannableString spannableString = new SpannableString(getString(R.string.device_offline_content31));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The extras are passed on under the same keys, so the add-device screen receives
                // whatever was given here.
                startActivity(new Intent(mContext, AddDeviceActivity.class)
                        .putExtra("familyId", getIntent().getStringExtra("familyId"))
                        .putExtra("roomid", getIntent().getStringExtra("roomid")));
                // Finishing removes the offline screen, so going back from the add-device screen
                // does not return here.
                finish();
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3069fd")),
                0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(),0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvReAdd = (TextView) findViewById(R.id.tvReAdd);
        // The text is built as prefix, space, link, space, suffix. Appending keeps the link's
        // spans, so only the middle part responds to taps.
        tvReAdd.setText(R.string.device_offline_content30);
        tvReAdd.append(" ");
        tvReAdd.append(spannableString);
        tvReAdd.append(" ");
        tvReAdd.append(getString(R.string.device_offline_content32));

        // Without a LinkMovementMethod, taps are not delivered to a ClickableSpan and the link
        // would do nothing.
        tvReAdd.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
