/*
 * Shows a ListView of editable room titles from WhSysItemBean items, with a tick on the selected
 * row. Each EditText carries its row position as a tag. A touch release records that position,
 * focus adds or removes one shared TextWatcher, and the watcher writes typed text back into the
 * bean at the recorded position. Row clicks move the tick, rebind the list and notify an optional
 * OnItemClick. setIsEdit and setData trigger a rebind, which restores focus to the row last
 * touched.
 */
package com.velrifen.icasa.device.WHSystem;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrifen.icasa.R;

import java.util.ArrayList;
import java.util.List;

public class WhSysEdittextAdapter extends BaseAdapter implements View.OnClickListener,
        View.OnTouchListener, View.OnFocusChangeListener {

    private List<WhSysItemBean> mList = new ArrayList<WhSysItemBean>();
    private Context mContext;
    /**
     * 记录正在编辑的下拉列表索引
     */
    private int selectedEditTextPosition = -1;

    /**
     * Applied to every row's EditText on each bind, so toggling it enables or disables all rows
     * together.
     */
    private boolean isEdit;

    /**
     * Position of the row showing the tick; -1 means no row is selected.
     */
    private int curIndex = -1;

    public WhSysEdittextAdapter(Context context) {
        this.mContext = context;

    }


    @Override
    public int getCount() {
        return mList.size();

    }

    @Override
    public WhSysItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wh_sys_room_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The adapter is the listener for every row, and the position tag is rewritten on each
        // bind because recycled views move between rows.
        viewHolder.etTitle.setOnTouchListener(this);
        viewHolder.etTitle.setOnFocusChangeListener(this);
        viewHolder.etTitle.setTag(position);

        // After a rebind, the row last touched gets focus back so typing can continue in the same
        // row.
        if (selectedEditTextPosition != -1 && position == selectedEditTextPosition) {
            viewHolder.etTitle.requestFocus();
        } else {
            viewHolder.etTitle.clearFocus();
        }

        if (position == curIndex) {
            viewHolder.ivTick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTick.setVisibility(View.GONE);
        }

        viewHolder.etTitle.setEnabled(isEdit);

        String title = mList.get(position).getText();
        viewHolder.etTitle.setText(title);
        // Places the cursor after the last character of the restored text.
        viewHolder.etTitle.setSelection(viewHolder.etTitle.length());

        // The position is stored under the item_root key, apart from the ViewHolder tag that
        // getView reads back.
        convertView.setTag(R.id.item_root, position);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The row is recorded on touch release; returning false leaves the EditText's own
            // touch handling intact.
            selectedEditTextPosition = (Integer) v.getTag();
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        if (hasFocus) {
            // Attaching the watcher only while focused keeps setText calls on unfocused rows from
            // writing into the data.
            editText.addTextChangedListener(mTextWatcher);
        } else {
            editText.removeTextChangedListener(mTextWatcher);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (selectedEditTextPosition != -1) {
                Log.w("MyEditAdapter", "onTextPosiotion " + selectedEditTextPosition);
                // Writes into the bean held in mList, so getItem at that position returns the
                // edited text.
                getItem(selectedEditTextPosition).setText(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        // Acts only when the clicked view's id is item_root.
        if (v.getId() == R.id.item_root) {
            Integer position = (Integer) v.getTag(R.id.item_root);
            this.curIndex = position;
            notifyDataSetChanged();
            if (mOnItemClick != null) {
                mOnItemClick.onItemClick(position);
            }
        }
    }

    public void setData(List<WhSysItemBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setInitCurIndex() {
        // Selects the first row only when no row has been chosen yet; a later call changes
        // nothing.
        if (curIndex == -1) {
            curIndex = 0;
            notifyDataSetChanged();
        }
    }

    public class ViewHolder {
        public ViewHolder(View view) {
            etTitle = (EditText) view.findViewById(R.id.etTitle);
            ivTick = (ImageView) view.findViewById(R.id.ivTick);
        }

        EditText etTitle;
        ImageView ivTick;
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }

    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
