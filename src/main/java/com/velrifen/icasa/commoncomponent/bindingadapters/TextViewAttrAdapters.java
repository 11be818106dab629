/*
 * Adapters for TextView text and style. The pressure and heart-rate adapters look up a row by
 * index in lists from DealWithValues; each row is a map whose "title" becomes the text and whose
 * "color" is parsed into the text color.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.widget.TextView;

import com.velrifen.icasa.mvvmcomponent.utils.DealWithValues;
import com.velrifen.icasa.mvvmcomponent.widgets.LoadingTextView;

import java.util.ArrayList;
import java.util.Map;

public class TextViewAttrAdapters {
    @BindingAdapter("pressureText")
    public static void setPressureText(TextView textView, int index) {
        ArrayList list = DealWithValues.getInstance().dealWithPressure();
        // Indexes outside 0..6 return without touching the text or color.
        if (index < 0 || index > 6) {
            return;
        }
        textView.setText(((Map)list.get(index)).get("title").toString());
        // The color is parsed with parseInt, so it must be stored as a decimal int; a hex string
        // such as "#FF0000" would throw NumberFormatException.
        textView.setTextColor(Integer.parseInt(((Map)list.get(index)).get("color").toString()));
    }
    @BindingAdapter("heartRateText")
    public static void setHeartRateText(TextView textView, int index) {
        ArrayList list = DealWithValues.getInstance().dealWithHeartRate();
        // The index is used as given, so list.get throws IndexOutOfBoundsException when it is
        // outside the list.
        textView.setText(((Map)list.get(index)).get("title").toString());
        textView.setTextColor(Integer.parseInt(((Map)list.get(index)).get("color").toString()));
    }
    @BindingAdapter("loadingText")
    public static void setLoadingText(LoadingTextView textView, String text){
        textView.setLoadingText(text);
    }

    //根据selected来使字体大或小
    @BindingAdapter("selTextSize")
    public static void setSelTextSize(TextView textView, boolean selected){
        if (selected) {
            // setTextSize(float) uses sp, so selected text is 17sp bold and unselected text is
            // 14sp normal.
            textView.setTextSize(17);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
