/*
 * Sets a light panel's background color from its LightAdjustModel. It uses the same state and
 * cold-rate bands as the lamp image adapter: states 1 and 7 pick one of four rhythm colors, states
 * 2 to 5 each have a fixed color, and anything else keeps bg_adjust_default.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.databinding.BindingAdapter;
import android.widget.LinearLayout;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.lightadjustpanel.models.LightAdjustModel;

public class LinearLayoutAttrAdapter {

    @BindingAdapter("lightBackground")
    public static void setBackground(LinearLayout layout, LightAdjustModel lightAdjustModel){
        int st = lightAdjustModel.getValue().getColdRate();
        int state = lightAdjustModel.getValue().getState();
        int src = R.color.bg_adjust_default;
        // E.g. state 1 with cold rate 25 gives bg_adjust_rhythm_2, while state 1 with cold rate
        // 120 matches no band and keeps the default color.
        switch (state) {
            case 1:
            case 7:
                //0-20 节律色温
                if (st >= 0 && st < 20) {
                    src = R.color.bg_adjust_rhythm_1;
                    break;
                } else if (st >= 20 && st < 40) {
                    src = R.color.bg_adjust_rhythm_2;
                    break;
                } else if (st >= 40 && st < 70) {
                    src = R.color.bg_adjust_rhythm_3;
                    break;
                } else if (st >= 70 && st <= 100) {
                    src = R.color.bg_adjust_rhythm_4;
                    break;
                }
                break;
            case 2:
                src = R.color.bg_adjust_dim;
                break;
            case 3:
                src = R.color.bg_adjust_warm;
                break;
            case 4:
                src = R.color.bg_adjust_movie;
                break;
            case 5:
                src = R.color.bg_adjust_bright;
                break;
            default:
                break;
        }
        // src is a color resource id, so it is resolved to an actual color value here before being
        // set.
        layout.setBackgroundColor(layout.getContext().getResources().getColor(src));

    }

}
