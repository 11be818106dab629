/*
 * Fills a RecyclerView with one tile per AirClean item, followed by two blank spacer cells and one
 * temperature row with minus and plus buttons. getItemViewType sorts each position into one of
 * these kinds, and onCreateViewHolder and onBindViewHolder branch on it. When the RecyclerView
 * uses a GridLayoutManager, the temperature row spans the full width. Tile clicks go to
 * OnItemClickListener, and both temperature buttons go to OnTempClickLinstener together with the
 * temperature TextView.
 */
package com.velrifen.icasa.device.WHSystem;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.airfilter.bean.AirClean;

import java.util.List;

public class WhSystemStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * setData stores this list reference itself, not a copy, and it must be set before the
     * RecyclerView asks for the count.
     */
    private List<AirClean> list;
    private WhSystemStatusAdapter.OnTempClickLinstener mOnTempClickLinstener;

    public WhSystemStatusAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AirClean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view types are 0 for a device tile, 1 for a blank spacer and 2 for the temperature
        // row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_air_system_status, null);
            holder = new ViewHolder(view);
        } else if (viewType == 1) {
            // A spacer is a plain empty View, so it needs no binding.
            View view = new View(parent.getContext());
            holder = new ViewHolder1(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wh_system_status_temp, null);
            holder = new ViewHolder2(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(list.get(position).getName());
            // A checked item shows its getResSelector image, and an unchecked item shows its
            // getRes image.
            if (list.get(position).isCheck()) {
                viewHolder.rlItem.setImageResource(list.get(position).getResSelector());
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.gray_text));
            } else {
                viewHolder.rlItem.setImageResource(list.get(position).getRes());
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.gray_text));
            }


            // The click handler is attached only if a listener is already set when the tile binds;
            // the final position is captured for the callback.
            if (onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(viewHolder.itemView, position);
                    }
                });
            }
        } else if (itemViewType == 1) {
            final ViewHolder1 holder1 = (ViewHolder1) holder;
        } else if (itemViewType == 2) {
            final ViewHolder2 viewHolder = (ViewHolder2) holder;
            // Both buttons forward the clicked view and the tvTemp readout, so the listener tells
            // minus from plus by the view and updates the text itself.
            viewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTempClickLinstener != null) {
                        mOnTempClickLinstener.onClick(v, viewHolder.tvTemp);
                    }
                }
            });
            viewHolder.ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTempClickLinstener != null) {
                        mOnTempClickLinstener.onClick(v, viewHolder.tvTemp);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items, positions 0 to 3 are tiles, 4 and 5 are spacers and 6 is the temperature
        // row.
        if (position < list.size()) {
            return 0;
        } else if (position >= list.size() && position < (list.size() + 2)) {
            return 1;
        } else if (position == (list.size() + 2)) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The 3 adds the two spacers and the temperature row after the items.
        return list.size() + 3;
    }

    public void setOnItemClickListener(WhSystemStatusAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The span rule is set only if a GridLayoutManager is attached by the time the adapter
            // is.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    int spanCount = gridManager.getSpanCount();

                    // The temperature row spans every column; tiles and spacers each take one
                    // column.
                    if (viewType == 2) {
                        return spanCount;
                    } else {
                        return 1;
                    }

                }
            });
        }
    }

    public void setOnTempClickLinstener(WhSystemStatusAdapter.OnTempClickLinstener onTempClickLinstener) {
        mOnTempClickLinstener = onTempClickLinstener;
    }

    public interface OnTempClickLinstener {
        void onClick(View v, TextView textView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView rlItem;


        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            rlItem = (ImageView) view.findViewById(R.id.rl_item);
        }
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {

        public ViewHolder1(View view) {
            super(view);
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView ivMinus;
        ImageView ivPlus;
        TextView tvTemp;

        public ViewHolder2(View view) {
            super(view);
            ivMinus = (ImageView) view.findViewById(R.id.ivMinus);
            ivPlus = (ImageView) view.findViewById(R.id.ivPlus);
            tvTemp = (TextView) view.findViewById(R.id.tvTemp);
        }
    }
}
