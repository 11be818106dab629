/*
 * Data-binding adapters that turn bound values into images on ImageViews, plus one that fills a
 * LinearLayout with icons. Device-type strings all go through getDeviceResIds, which maps each
 * type to a {normal, enabled} drawable pair; the device adapters pick one or both entries from
 * that pair. Room adapters instead build drawable names at runtime from a prefix, the lowercased
 * template name and a suffix, and resolve them with getIdentifier. They then set either a single
 * image or a StateListDrawable keyed on the selected or pressed state, which the "selected"
 * adapter can toggle afterwards. The light-adjust adapters choose a lamp or rhythm picture from
 * the model's state and cold rate. loadImage fetches a remote image through Glide with rounded
 * corners, and the nested GlideRoundTransform is a separate center-crop-then-round transformation.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrifen.icasa.R;
import com.velrifen.icasa.URLConfig;
import com.velrifen.icasa.constants.DeviceType;
import com.velrifen.icasa.device.lightadjustpanel.models.LightAdjustModel;
import com.velrifen.icasa.utils.DensityUitl;
import com.velrifen.icasa.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Holds only static methods and no fields, so adapters share no state and can run in any order.
 */
public class ImageViewAttrAdapter {

    @BindingAdapter({"imageUrl", "placeHolder"})
    public static void loadImage(ImageView iv, String url, Drawable placeHolder) {
        // The 4dp corner radius is converted to pixels for this view's display, and the same
        // options are applied to the placeholder so both images have matching corners.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(DensityUitl.dip2px(iv.getContext(), 4)));

        //占位图
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(iv.getContext())
                .load(placeHolder)
                .apply(options);
        //缩列图
        Glide.with(iv.getContext())
                .load(URLConfig.HTTP + url)
                .dontAnimate()
                .thumbnail(drawableRequestBuilder)
                .apply(options)
                .into(iv);
    }

    /**
     * Builds nav_<name>_seleced and nav_<name>_normal from the template name, e.g. "Bedroom" gives
     * nav_bedroom_seleced and nav_bedroom_normal; templateName must not be null or equals throws
     * NullPointerException.
     */
    @BindingAdapter("roomSelSrc")
    public static void setRoomSelSrc(ImageView roomImageView, String templateName) {
        StateListDrawable bg = new StateListDrawable();
        int checkedId;
        int uncheckedId;
        Context context = roomImageView.getContext();
        String keyWord = "nav_";

        // The comparison is case-sensitive and runs before lowercasing, so only exactly "wode" is
        // redirected to the equipment icons and "Wode" is not.
        if (templateName.equals("wode"))
            templateName = "equipment";

        // The selected name ends in "_seleced" as spelled here, so drawables must use that exact
        // spelling; getIdentifier returns 0 when no drawable has the name.
        checkedId = context.getResources().getIdentifier(keyWord
                        + templateName.toLowerCase() + "_seleced",
                "drawable", context.getPackageName());

        uncheckedId = context.getResources()
                .getIdentifier(keyWord
                                + templateName.toLowerCase() + "_normal",
                        "drawable", context.getPackageName());

        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // every state, must be added after the selected entry or the selected image would never
        // show.
        bg.addState(new int[]{android.R.attr.state_selected},
                ContextCompat.getDrawable(roomImageView.getContext(), checkedId));

        bg.addState(new int[]{},
                ContextCompat.getDrawable(roomImageView.getContext(), uncheckedId));
        roomImageView.setImageDrawable(bg);
    }

    /**
     * Index 1 of the pair (enabled image) is shown while the view is selected, and index 0 (normal
     * image) otherwise.
     */
    @BindingAdapter("deviceSelSrc")
    public static void setDeviceSelSrc(ImageView homeDeviceIconImageView,
                                       String deviceType) {

        int[] resIds = getDeviceResIds(deviceType);
        StateListDrawable bg = new StateListDrawable();

        bg.addState(new int[]{android.R.attr.state_selected},
                ContextCompat.getDrawable(homeDeviceIconImageView.getContext(),
                        resIds[1]));
        bg.addState(new int[]{},
                ContextCompat.getDrawable(homeDeviceIconImageView.getContext(),
                        resIds[0]));
        homeDeviceIconImageView.setImageDrawable(bg);
    }

    /**
     * Always shows the normal image; types getDeviceResIds does not list fall through to the
     * Light1 icon.
     */
    @BindingAdapter("deviceSrc")
    public static void setDeviceSrc(ImageView homeDeviceIconImageView,
                                    String deviceType) {

        int[] resIds = getDeviceResIds(deviceType);
        homeDeviceIconImageView.setImageResource(resIds[0]);
    }

    /**
     * Draws one 24dp square icon per device type, in array order, each followed by a 16dp right
     * margin; a null array leaves any existing icons in place, while an empty array clears them.
     */
    @BindingAdapter("linearLayoutAddDeviceSrc")
    public static void setLinearLayoutAddDeviceSrc(
            LinearLayout linearLayout, String[] ids) {

        if (ids == null)
            return;

        //先清空，避免重复绑定时图标累加
        linearLayout.removeAllViews();
        for (String id : ids) {
            // Only the normal image of each pair is used here.
            int[] resIds = getDeviceResIds(id);
            ImageView imageView = new ImageView(linearLayout.getContext());
            imageView.setImageResource(resIds[0]);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            DensityUitl.dip2px(linearLayout.getContext(), 24),
                            DensityUitl.dip2px(linearLayout.getContext(), 24));
            // Only the right margin is set, so the last icon also carries 16dp of trailing space.
            layoutParams.setMargins(0, 0, DensityUitl.dip2px(linearLayout.getContext(), 16), 0);
            imageView.setLayoutParams(layoutParams);
            linearLayout.addView(imageView);
        }
    }

    // 返回 {默认图标, 选中图标}
    public static int[] getDeviceResIds(String deviceType) {
        // A switch on a null String throws NullPointerException, so null is replaced first and
        // then takes the default Light1 pair.
        if (deviceType == null)
            deviceType = "";

        int checkedId;
        int uncheckedId;

        switch (deviceType) {
            // default sits with "Light1", so an unknown type such as "Fan" returns the Light1
            // icons.
            case "Light1":
            default:
                checkedId = R.drawable.home_light_one_enabled;
                uncheckedId = R.drawable.home_light_one_normal;
                break;
            case "Light2":
                checkedId = R.drawable.home_light_two_enabled;
                uncheckedId = R.drawable.home_light_two_normal;
                break;
            case "Light3":
                checkedId = R.drawable.home_light_three_enabled;
                uncheckedId = R.drawable.home_light_three_normal;
                break;
            case "LightAdjust":
                checkedId = R.drawable.home_dimming_enabled;
                uncheckedId = R.drawable.home_dimming_normal;
                break;
            case "Pannel":
                checkedId = R.drawable.home_scene_enabled;
                uncheckedId = R.drawable.home_scene_normal;
                break;
            case "Curtain":
                checkedId = R.drawable.home_curtain_motor_enabled;
                uncheckedId = R.drawable.home_curtain_motor_normal;
                break;
            case "CurtainSwitch2":
                checkedId = R.drawable.home_curtainswitch2_enabled;
                uncheckedId = R.drawable.home_curtainswitch2_normal;
                break;
            case "CurtainSwitch":
                checkedId = R.drawable.home_curtain_enabled;
                uncheckedId = R.drawable.home_curtain_normal;
                break;
            case "TV":
                checkedId = R.drawable.home_tv_enabled;
                uncheckedId = R.drawable.home_tv_normal;
                break;
            case "DVD":
                checkedId = R.drawable.home_dvd_enabled;
                uncheckedId = R.drawable.home_dvd_normal;
                break;
            case "IPTV":
                checkedId = R.drawable.home_iptv_enabled;
                uncheckedId = R.drawable.home_iptv_normal;
                break;
            case "AirCondition":
                checkedId = R.drawable.home_air_condition_one_enabled;
                uncheckedId = R.drawable.home_air_condition_one_normal;
                break;
            case "Socket":
                checkedId = R.drawable.home_socket_enabled;
                uncheckedId = R.drawable.home_socket_normal;
                break;
            case "Camera":
                checkedId = R.drawable.home_camera_enabled;
                uncheckedId = R.drawable.home_camera_normal;
                break;
            case "Exist":
                checkedId = R.drawable.home_exist_enabled;
                uncheckedId = R.drawable.home_exist_normal;
                break;

            case "Ch4CO":
                checkedId = R.drawable.home_device_co_enabled;
                uncheckedId = R.drawable.home_device_co_normal;
                break;
            case "Smoke":
                checkedId = R.drawable.home_gas_sensor_enabled;
                uncheckedId = R.drawable.home_gas_sensor_normal;
                break;
            case "Water":
                checkedId = R.drawable.home_water_enabled;
                uncheckedId = R.drawable.home_water_normal;
                break;
            case "FloorHeating":
                checkedId = R.drawable.home_floor_heating_enabled;
                uncheckedId = R.drawable.home_floor_heating_normal;
                break;
            case "SOS":
                checkedId = R.drawable.home_alarm_enabled;
                uncheckedId = R.drawable.home_alarm_normal;
                break;
            case "Sov":
                checkedId = R.drawable.home_radiotube_enabled;
                uncheckedId = R.drawable.home_radiotube_normal;
                break;
            case "Lock":
                checkedId = R.drawable.home_fingerprint_lock_enabled;
                uncheckedId = R.drawable.home_fingerprint_lock_normal;
                break;
            case "Audio":
                checkedId = R.drawable.home_background_music_enabled;
                uncheckedId = R.drawable.home_background_music_normal;
                break;
            case "Projector":
                checkedId = R.drawable.home_projector_enabled;
                uncheckedId = R.drawable.home_projector_normal;
                break;
            case "CAC":
                checkedId = R.drawable.home_air_condition_two_enabled;
                uncheckedId = R.drawable.home_air_condition_two_normal;
                break;
            case "TableWaterFilter":
                checkedId = R.drawable.home_table_water_filter_enabled;
                uncheckedId = R.drawable.home_table_water_filter_normal;
                break;
            case "AirFilter":
                checkedId = R.drawable.home_air_cleaner_enabled;
                uncheckedId = R.drawable.home_air_cleaner_normal;
                break;
            case "Doorbell":
                checkedId = R.drawable.home_door_bell_filter_enabled;
                uncheckedId = R.drawable.home_door_bell_filter_normal;
                break;
            case "RaySensor":
                checkedId = R.drawable.home_raysensor_enabled;
                uncheckedId = R.drawable.home_raysensor_normal;
                break;
            case "AcoustoOpticAlarm":
                checkedId = R.drawable.home_acoustooptic_alarm_enabled;
                uncheckedId = R.drawable.home_acoustooptic_alarm_normal;
                break;
            case "CurtainSensor":
                checkedId = R.drawable.home_curtain_sensor_enabled;
                uncheckedId = R.drawable.home_curtain_sensor_normal;
                break;
            case "Gsm":
                checkedId = R.drawable.home_gsm_enabled;
                uncheckedId = R.drawable.home_gsm_normal;
                break;
            case "AirSystem":
                checkedId = R.drawable.home_air_system_enabled;
                uncheckedId = R.drawable.home_air_system_normal;
                break;
            case "AirSensor":
                checkedId = R.drawable.home_air_sensor_enabled;
                uncheckedId = R.drawable.home_air_sensor_normal;
                break;
            case "WHSystem":
                checkedId = R.drawable.home_wh_system_enabled;
                uncheckedId = R.drawable.home_wh_system_normal;
                break;
            // Here, and for "RelayPannel" and "manual", both entries are the same drawable, so
            // selecting the view does not change its image.
            case "LightAdjustPannel":
                checkedId = R.drawable.home_rhythm_normal;
                uncheckedId = R.drawable.home_rhythm_normal;
                break;
            // Both gateway types share one icon pair.
            case "Gateway":
            case "WifiGateway":
                checkedId = R.drawable.home_gateway_enabled;
                uncheckedId = R.drawable.home_gateway_normal;
                break;

            case "SmartMirror":
                checkedId = R.drawable.home_smartmirror_enabled;
                uncheckedId = R.drawable.home_smartmirror_normal;
                break;
            case "Scale":
                checkedId = R.drawable.home_scale_enabled;
                uncheckedId = R.drawable.home_scale_normal;
                break;
            case "BloodPressure":
                checkedId = R.drawable.home_bloodpressure_enabled;
                uncheckedId = R.drawable.home_bloodpressure_normal;
                break;
            case "BloodSugar":
                checkedId = R.drawable.home_bloodsugar_enabled;
                uncheckedId = R.drawable.home_bloodsugar_normal;
                break;
            case "Skin":
                checkedId = R.drawable.home_skin_enabled;
                uncheckedId = R.drawable.home_skin_normal;
                break;
            case "WifiWise":
                checkedId = R.drawable.home_wise_bgm_enabled;
                uncheckedId = R.drawable.home_wise_bgm_normal;
                break;
            case "RelayPannel":
                checkedId = R.drawable.home_relay_pannel_normal;
                uncheckedId = R.drawable.home_relay_pannel_normal;
                break;
            case "manual":
                checkedId = R.drawable.list_ic_manual;
                uncheckedId = R.drawable.list_ic_manual;

                break;
            case "Downlight":
                checkedId = R.drawable.home_downlight_enabled;
                uncheckedId = R.drawable.home_downlight_normal;
                break;
            case "O3":
                checkedId = R.drawable.home_qzone_enabled;
                uncheckedId = R.drawable.home_qzone_normal;
                break;

            case "8Add1":
                checkedId = R.drawable.home_eightswitch_enabled;
                uncheckedId = R.drawable.home_eightswitch_normal;

                break;
        }
        // The order is {normal, enabled}; callers rely on index 0 for the default image and index
        // 1 for the selected one.
        return new int[]{uncheckedId, checkedId};
    }

    @BindingAdapter("addWhiteDeviceSrc")
    public static void setAddWhiteDeviceSrc(ImageView addWhiteDeviceListIntroductionIv,
                                            String deviceType) {
        // Returns early, keeping the previous image, when StringUtil.isEmpty reports the type as
        // empty; otherwise only the normal image is shown.
        if (StringUtil.isEmpty(deviceType))
            return;
        int[] resIds = getDeviceResIds(deviceType);
        addWhiteDeviceListIntroductionIv.setImageResource(resIds[0]);
    }

    @BindingAdapter("addBlueDeviceSrc")
    public static void setAddBlueDeviceSrc(ImageView addBlueDeviceListIntroductionIv,
                                           String deviceType) {
        // Same as the white-list adapter: skip when StringUtil.isEmpty reports the type empty,
        // else show the normal image.
        if (StringUtil.isEmpty(deviceType))
            return;
        int[] resIds = getDeviceResIds(deviceType);
        addBlueDeviceListIntroductionIv.setImageResource(resIds[0]);
    }

    /**
     * Same name scheme as setRoomSelSrc but with the "room_" prefix, with no "wode" remapping, and
     * keyed on the pressed state; e.g. "Kitchen" gives room_kitchen_seleced and
     * room_kitchen_normal.
     */
    @BindingAdapter("createRoomPreSrc")
    public static void setCreateRoomPreSrc(ImageView roomImageView, String templateName) {
        //房间图标 默认与pressed
        StateListDrawable bg = new StateListDrawable();
        int checkedId;
        int uncheckedId;
        Context context = roomImageView.getContext();

        String keyWord = "room_";

        //resId == 0 :no match template name
        checkedId = context.getResources().getIdentifier(keyWord
                        + templateName.toLowerCase() + "_seleced",
                "drawable", context.getPackageName());

        uncheckedId = context.getResources()
                .getIdentifier(keyWord
                                + templateName.toLowerCase() + "_normal",
                        "drawable", context.getPackageName());
        // Pressed entry first and empty set last, because the first matching state wins.
        bg.addState(new int[]{android.R.attr.state_pressed},
                ContextCompat.getDrawable(roomImageView.getContext(), checkedId));
        bg.addState(new int[]{},
                ContextCompat.getDrawable(roomImageView.getContext(), uncheckedId));
        roomImageView.setImageDrawable(bg);
    }

    /**
     * Resolves the same room_ drawables as setCreateRoomPreSrc, but swaps on the selected state
     * instead of pressed.
     */
    @BindingAdapter("roomIconSelSrc")
    public static void setRoomIconSelSrc(ImageView roomImageView, String templateName) {
        //房间图标 默认与selected
        StateListDrawable bg = new StateListDrawable();
        int checkedId;
        int uncheckedId;
        Context context = roomImageView.getContext();

        String keyWord = "room_";

        //resId == 0 :no match template name
        checkedId = context.getResources().getIdentifier(keyWord
                        + templateName.toLowerCase() + "_seleced",
                "drawable", context.getPackageName());

        uncheckedId = context.getResources()
                .getIdentifier(keyWord
                                + templateName.toLowerCase() + "_normal",
                        "drawable", context.getPackageName());
        bg.addState(new int[]{android.R.attr.state_selected},
                ContextCompat.getDrawable(roomImageView.getContext(), checkedId));
        bg.addState(new int[]{},
                ContextCompat.getDrawable(roomImageView.getContext(), uncheckedId));
        roomImageView.setImageDrawable(bg);
    }

    /**
     * Sets only room_<name>_normal, e.g. "Study" gives room_study_normal; a null templateName
     * throws NullPointerException at toLowerCase.
     */
    @BindingAdapter("roomSetSrc")
    public static void setRoomSetSrc(ImageView roomImageView, String templateName) {
        int resId;
        Context context = roomImageView.getContext();

        String keyWord = "room_";
        //resId == 0 :no match template name
        resId = context.getResources().getIdentifier(keyWord
                        + templateName.toLowerCase() + "_normal",
                "drawable", context.getPackageName());

        roomImageView.setImageResource(resId);
    }

    /**
     * Toggling selection here switches the StateListDrawables built by the selected-state adapters
     * above.
     */
    @BindingAdapter("selected")
    public static void setSelected(ImageView iv, boolean selected) {
        iv.setSelected(selected);
    }

    /**
     * Lets binding expressions pass a drawable resource id directly to android:src.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView iv, @DrawableRes int resId) {
        iv.setImageResource(resId);
    }

    /**
     * 根据电灯 不同 模式 显示 不同的图片
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView iv, LightAdjustModel lightAdjustModel) {
        // getValue() must not return null, since both fields are read from it.
        int st = lightAdjustModel.getValue().getColdRate();
        int state = lightAdjustModel.getValue().getState();
        int src = R.drawable.lamp_light1;
        // States 1 and 7 choose by cold rate: [0,20) gives light1, [20,40) light2, [40,70) light3
        // and [70,100] light4; e.g. state 7 with cold rate 55 gives lamp_light3. States 2 and 4
        // give light2, 3 gives light3, 5 gives light4, and any other state, or a cold rate outside
        // 0..100, keeps lamp_light1.
        switch (state) {
            case 1:
            case 7:
                //0-20 节律色温
                if (st >= 0 && st < 20) {
                    src = R.drawable.lamp_light1;
                    // These breaks leave the whole switch, not just the if chain.
                    break;
                } else if (st >= 20 && st < 40) {
                    src = R.drawable.lamp_light2;
                    break;
                } else if (st >= 40 && st < 70) {
                    src = R.drawable.lamp_light3;
                    break;
                } else if (st >= 70 && st <= 100) {
                    src = R.drawable.lamp_light4;
                    break;
                }
                break;
            case 2:
                src = R.drawable.lamp_light2;
                break;
            case 3:
                src = R.drawable.lamp_light3;
                break;
            case 4:
                src = R.drawable.lamp_light2;
                break;
            case 5:
                src = R.drawable.lamp_light4;
                break;
            default:
                break;
        }
        iv.setImageResource(src);


    }

    /**
     * 根据节律色温 显示 不同的节律图片
     */
    @BindingAdapter("rhythmImg")
    public static void setRhythmImg(ImageView iv, LightAdjustModel lightAdjustModel) {
        // Only state 1 gets a rhythm image; state 7 and all others show lamp_rhythm_nor.
        int st = lightAdjustModel.getValue().getColdRate();
        int state = lightAdjustModel.getValue().getState();
        int src = R.drawable.lamp_rhythm_nor;

        if (state == 1) {

            //0-20 节律色温
            if (st < 20) {
                src = R.drawable.lamp_rhythm_sel1;
            } else if (st >= 20 && st < 40) {
                src = R.drawable.lamp_rhythm_sel2;

            } else if (st >= 40 && st < 70) {
                src = R.drawable.lamp_rhythm_sel3;
            } else if (st >= 70) {
                src = R.drawable.lamp_rhythm_sel4;
            }

        }
        iv.setImageResource(src);
    }

    // 无主机设备隐藏，其余显示
    @BindingAdapter("homeDeviceCircleNoState")
    public static void setHomeDeviceCircleNoState(ImageView iv, String type){
        // contains compares with equals, so the type must match a NO_HOST_DEVICES entry exactly,
        // including case; GONE also frees the icon's layout space.
        if(Arrays.asList(DeviceType.NO_HOST_DEVICES).contains(type)){
            iv.setVisibility(View.GONE);
        }else{
            iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Center-crops the bitmap to the requested size, then redraws it with rounded corners.
     */
    static class GlideRoundTransform extends CenterCrop {

        private float radius =0f;

        /**
         * The radius is dp times the system display density, e.g. 4dp at density 3 gives 12px.
         */
        public GlideRoundTransform(int dp) {
            super();
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * Defaults to a 4dp radius.
         */
        public GlideRoundTransform() {
            this(4);
        }

        /**
         * Delegates unchanged, so the disk cache key is exactly the one CenterCrop writes.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            super.updateDiskCacheKey(messageDigest);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The crop runs first so the corners are rounded on the final output size, not on the
            // source image.
            Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // A bitmap of the same size is taken from Glide's pool when one is available, and a
            // new one is created otherwise.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader paints the cropped pixels in place, so filling the rounded
            // rectangle copies the image inside the curved edge; anti-aliasing smooths that edge.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectf = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectf, radius, radius, paint);
            return result;
        }

    }
}
