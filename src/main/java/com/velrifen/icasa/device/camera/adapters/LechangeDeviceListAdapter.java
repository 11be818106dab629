/*
 * Lists camera devices from three parallel lists indexed by the same position. names sets the row
 * count, icons supplies optional bitmaps, and uuids identifies whose local recordings to open.
 * Rows reuse recycled views through a ViewHolder, and the local-video button starts
 * LocalVideoActivity with the row's uuid. setIcons replaces the bitmap list after construction and
 * refreshes the list.
 */
package com.velrifen.icasa.device.camera.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.views.LocalVideoActivity;

import java.util.List;

/**
 * 设备列表适配器
 */
public class LechangeDeviceListAdapter extends BaseAdapter {
    private List<Bitmap> icons;// 设备图片集合
    private List<String> names;// 设备名称集合
    private List<String> uuids;// 设备uuid, 用于打开本地录像
    private Context context;

    /**
     * The last parameter becomes the uuid list and must line up with names by position.
     */
    public LechangeDeviceListAdapter(Context context, List<String> names, List<Bitmap> icons, List<String> list) {
        this.context = context;
        this.names = names;
        this.icons = icons;
        this.uuids = list;
    }

    /**
     * Lets icons arrive later than names; until then, rows with no bitmap show the default camera
     * image.
     */
    public void setIcons(List<Bitmap> icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a device entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lechange_device_list, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.ib_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.btn = (ImageButton) convertView.findViewById(R.id.btn_local_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null icon shows the default camera image, not the recycled view's previous one.
        if (icons != null && icons.get(position) != null)
            viewHolder.icon.setImageBitmap(icons != null ? icons.get(position) : null);
        else
            viewHolder.icon.setImageResource(R.drawable.home_camera_normal);
        viewHolder.name.setText(names.get(position));
        // 打开相应设备的本地录像
        viewHolder.btn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(context, LocalVideoActivity.class);
            intent.putExtra("uuid", uuids.get(position));
            context.startActivity(intent);
        });
        return convertView;
    }

    class ViewHolder {
        ImageView icon;// 图片

        TextView name;// 名字

        ImageButton btn; // 操作按钮
    }
}
