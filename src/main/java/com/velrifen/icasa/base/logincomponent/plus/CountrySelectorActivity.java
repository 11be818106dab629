/*
 * Lists country dialing codes for the user to pick and returns the choice to the screen that
 * started it. On creation it reads the code.json asset, parses it with Gson into Country objects,
 * and hands them to the CountryRecycler with itself as the click listener. A tap puts the chosen
 * code, prefixed with a plus sign, into the result and closes the screen.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.model.Country;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CountrySelectorActivity extends BaseActivity implements MyOnItemClickLinstener{


    MyOnItemClickLinstener mMyOnItemClickLinstener;
    @BindView(R.id.lst_country)
    CountryRecycler lstCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selector);
        ButterKnife.bind(this);

        initTopBar(R.string.country_title);

        mMyOnItemClickLinstener = this;
        lstCountry.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        lstCountry.addItemDecoration(itemDecoration);
        lstCountry.setData(loadJSONFromAsset(),mMyOnItemClickLinstener);
    }


    /**
     * Reads the whole asset into memory, decodes it as UTF-8 and parses it as a JSON array of
     * Country. Returns null if the asset cannot be read.
     */
    public List<Country> loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = this.getAssets().open("code.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Gson gson=new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Country> type, so Gson builds
        // Country elements instead of generic maps.
        TypeToken<List<Country>> typeToken = new TypeToken<List<Country>>() {};
        return gson.fromJson(json,typeToken.getType());
    }


    @Override
    public void onItemClick(int po) {

        // Reuses the launching intent as the result data.
        Intent intent = getIntent();

        // Parses the asset again and takes the item at the clicked index, so the row order must
        // match the file order. For example, a code of 44 becomes "+44".
        String s = "+" + loadJSONFromAsset().get(po).getCode();

        intent.putExtra("code",s);

        setResult(RESULT_OK,intent);

        finish();
    }
}
