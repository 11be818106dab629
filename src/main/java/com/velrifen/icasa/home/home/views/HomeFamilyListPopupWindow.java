/*
 * Popup listing the families, with the current one preselected, plus a family-settings action.
 * Choosing a row dismisses the popup and reports the position to the HomeFragmentNavigations
 * listener when singleSelect returns true. The settings action dismisses the popup and forwards to
 * the same listener. The listener is given through setNavigation after construction, so it is
 * still null while initView runs.
 */
package com.velrifen.icasa.home.home.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.PopupHomeFamilyListBinding;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.home.adapters.HomeFamilyAdapter;
import com.velrifen.icasa.home.home.models.HomeFamilyModel;
import com.velrifen.icasa.home.home.navigations.HomeFamilyNavigations;
import com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.utils.DensityUitl;
import com.velrifen.icasa.utils.StringUtil;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.List;

public class HomeFamilyListPopupWindow extends BasePopupWindow<List<HomeFamilyModel>, PopupHomeFamilyListBinding>
        implements MyOnItemClickLinstener, HomeFamilyNavigations {
    private HomeFragmentNavigations navigation;
    private HomeFamilyAdapter homeFamilyAdapter;
    private boolean isFirstDataChange = true;

    /**
     * The width is 184dp when the family_setting string equals the literal below, otherwise 220dp.
     * The height is always 152dp.
     */
    public HomeFamilyListPopupWindow(Context context, List<HomeFamilyModel> data) {
        // 184dp
        // 220dp
        super(context, StringUtil.getString(R.string.family_setting).equals("家庭管理") ? 184 : 220, 152, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_home_family_list;
    }

    @Override
    protected void initView() {
        // Sets this window as the binding's navigation variable.
        mBinding.setNavigation(this);

        mBinding.rvFamily.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_list_divider_line));
        mBinding.rvFamily.addItemDecoration(dividerItemDecoration);
        homeFamilyAdapter = new HomeFamilyAdapter(data, R.layout.item_home_family, this);
        mBinding.rvFamily.setAdapter(homeFamilyAdapter);
        // Compares each family's id with the current family id and selects every match in the
        // adapter.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFamilyId().equals(FamilyInfoManager.getInstance().getCurrentFamilyId())) {
                homeFamilyAdapter.singleSelect(i);
            }
        }

        // Draws a shadow around the popup's root view, using the input-background color, 6dp and
        // 10dp sizes converted to pixels, and zero offsets.
        ShadowDrawable.setShadowDrawable(mBinding.getRoot(),
                mContext.getResources().getColor(R.color.color_input_background),
                DensityUitl.dip2px(mContext, 6),
                Color.parseColor("#66000000"),
                DensityUitl.dip2px(mContext, 10),
                0,
                0);
    }

    @Override
    protected void onDataChange() {
        homeFamilyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The popup is dismissed first, so it closes even when singleSelect returns false and no
        // choice is reported.
        dismiss();

        if (homeFamilyAdapter.singleSelect(position) && navigation != null) {
            navigation.onChooseFamily(position);
        }
    }

    /**
     * Must be called before the user picks a row. Until then, choices and settings clicks are only
     * dismissed.
     */
    public void setNavigation(HomeFragmentNavigations navigation) {
        this.navigation = navigation;
    }

    @Override
    public void clickFamilySetting() {
        dismiss();

        if (navigation != null) {
            navigation.clickFamilySetting();
        }
    }
}
