/*
 * A RecyclerView that creates and attaches its own adapter to show Country items through the
 * item_country data-binding layout. Callers pass a list and a click listener to setData. The
 * adapter reads the shared countries list and reports each tap to that listener as a row position.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ItemCountryBinding;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryRecycler extends RecyclerView {

    /**
     * The adapter reads this list; setData refills it in place, so the adapter always sees the
     * current contents.
     */
    List<Country> countries;
    CountryAdapter countryAdapter;
    MyOnItemClickLinstener myOnItemClickLinstener;

    public CountryRecycler(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CountryRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountryRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Used by the adapter to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;

    /**
     * Every constructor calls this, so the adapter is attached whether the view is built in code
     * or inflated from a layout.
     */
    private void initView(Context context) {
        this.context = context;
        countries = new ArrayList<>();
        countryAdapter = new CountryAdapter();
        this.setAdapter(countryAdapter);
    }

    /**
     * Copies the given items instead of keeping the caller's list. The listener is read only when
     * a row is clicked, so storing it after the notify still covers every row.
     */
    void setData(List<Country> countries, MyOnItemClickLinstener onItemClickLinstener) {
        this.countries.clear();
        this.countries.addAll(countries);
        countryAdapter.notifyDataSetChanged();
        this.myOnItemClickLinstener = onItemClickLinstener;
    }

    class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHold> {

        @NonNull
        @Override
        public CountryViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCountryBinding countryBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_country, parent, false);
            return new CountryViewHold(countryBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull CountryViewHold holder, int position) {
            final ItemCountryBinding countryBinding = holder.countryBinding;
            // The click handler reports the position this row had when it was bound, and the
            // listener looks up its data by that index.
            countryBinding.setCountry(countries.get(position));
            holder.countryBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnItemClickLinstener.onItemClick(position);
                }
            });
            // Applies the new Country to the views immediately, so a recycled row does not briefly
            // show its previous country.
            countryBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }


        /**
         * Keeps the binding so onBindViewHolder can set a new Country on a reused row without
         * looking up its views again.
         */
        class CountryViewHold extends RecyclerView.ViewHolder {

            ItemCountryBinding countryBinding;

            public CountryViewHold(@NonNull ItemCountryBinding countryBinding) {
                super(countryBinding.getRoot());
                this.countryBinding = countryBinding;
            }


        }
    }
}
