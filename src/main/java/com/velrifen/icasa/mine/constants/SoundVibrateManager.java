/*
 * Keeps one shared copy of the user's tone and vibration settings, turns them into a tone index,
 * raw sound resource and display name, and syncs them with the server and local preferences.
 * Before update() succeeds or a setter runs, the stored data is null and the getters fall back to
 * vibration off and tone 0. The update overloads change one field, send the whole record to the
 * server and write both values to SPSettings right away. update() with no arguments fetches the
 * record, lifts the nested user_extend values to the top level and saves them.
 */
package com.velrifen.icasa.mine.constants;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.mine.datas.SoundVibrateData;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.sp.SPSettings;
import com.google.gson.Gson;

import java.util.regex.Pattern;

public class SoundVibrateManager {

    private static final int TONE_NUM = 5;

    private static final int[] TONE_RESID = {
            R.raw.qingxin,
            R.raw.dingdong,
            R.raw.gundong,
            R.raw.menghuan,
            R.raw.shangwu,
    };

    /**
     * Only a single digit 0 to 4 matches, which keeps getToneIndex within TONE_RESID's five
     * entries; "5", "01" or "" all fall back to 0.
     */
    private static Pattern TOM_PATTERN = Pattern.compile("^[0-4]$");

    private SoundVibrateData soundVibrateData;

    /**
     * The instance is built when getInstance first loads this holder class, and JVM class
     * initialization runs that only once.
     */
    private static class Instance {
        static SoundVibrateManager instance = new SoundVibrateManager();
    }

    public static SoundVibrateManager getInstance() {
        return Instance.instance;
    }

    public boolean isVibrationOpen() {
        if (soundVibrateData == null || soundVibrateData.getVibration() == null) {
            return false;
        }
        return soundVibrateData.getVibration().equals(SoundVibrateData.VIBRATION_OPEN);
    }

    public int getToneIndex() {
        // For example, a stored tone of "3" returns 3, while "7" or null returns 0.
        if (soundVibrateData == null || soundVibrateData.getTone() == null || !TOM_PATTERN.matcher(soundVibrateData.getTone()).matches()) {
            return 0;
        }
        return Integer.parseInt(soundVibrateData.getTone());
    }

    public int getToneResId() {
        return TONE_RESID[getToneIndex()];
    }

    public String getToneName() {
        // Uses the same index as getToneResId, so the txt_sounds array needs an entry for each
        // index 0 to 4.
        return StringUtil.getStringArray(R.array.txt_sounds)[getToneIndex()];
    }

    public String[] getToneNameList() {
        return StringUtil.getStringArray(R.array.txt_sounds);
    }

    public void update(boolean vibration) {
        if (soundVibrateData == null) {
            soundVibrateData = new SoundVibrateData();
        }
        soundVibrateData.setVibration(vibration ? "1" : "0");
        update(soundVibrateData);
    }

    /**
     * The index is stored unchecked; update(7) saves "7", which getToneIndex later reads as 0.
     */
    public void update(int index) {
        if (soundVibrateData == null) {
            soundVibrateData = new SoundVibrateData();
        }
        soundVibrateData.setTone(String.valueOf(index));
        update(soundVibrateData);
    }

    /**
     * Preferences are written as soon as the request is queued, without waiting for the reply, and
     * the empty callback ignores the result.
     */
    private void update(SoundVibrateData soundVibrateData) {
        SoundVibrateData.Request.update(soundVibrateData, new SoundVibrateData.Response<SoundVibrateData>() {
        });
        setSP();
    }

    public void update() {
        SoundVibrateData.Request.get(new SoundVibrateData.Response<SoundVibrateData>() {
            @Override
            protected void onSuccess(String result) {
                // The server nests the settings under user_extend; copying them up lets the
                // getters and setSP read the same fields that updates send.
                soundVibrateData = new Gson().fromJson(result, SoundVibrateData.class);
                soundVibrateData.setTone(soundVibrateData.getUserExtend().getTone());
                soundVibrateData.setVibration(soundVibrateData.getUserExtend().getVibration());
                setSP();
            }
        });
    }

    private void setSP() {
        SPSettings.saveRing(BaseApplication.getContext(), soundVibrateData.getTone());
        SPSettings.saveShake(BaseApplication.getContext(), soundVibrateData.getVibration());
    }
}
