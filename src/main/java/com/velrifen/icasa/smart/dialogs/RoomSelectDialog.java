/*
 * Lets the user pick one room from a list, or all rooms, and reports the choice through
 * Navigation. newInstance stores parallel id and name lists in the fragment arguments, and
 * onCreateView joins them into RoomSelectModel rows for a RecyclerView. Tapping a row, the all
 * entry or cancel closes the dialog. Only the first two call navigation, with the room id or with
 * null.
 */
package com.velrifen.icasa.smart.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velrifen.icasa.databinding.DialogRoomSelectBinding;
import com.velrifen.icasa.databinding.ItemRoomSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 按房间筛选设备：选择“全部”回调 null，选择房间回调其房间id
 */
public class RoomSelectDialog extends DialogFragment {
    private static final String KEY_ROOM_IDS = "roomIds";
    private static final String KEY_ROOM_NAMES = "roomNames";

    /**
     * A plain field that is not part of the arguments, so after the fragment is recreated it is
     * null until setNavigation is called again.
     */
    private Navigation navigation;

    public interface Navigation {
        void onRoomSelected(String roomId);
    }

    /**
     * roomIds and roomNames are parallel: index i of each describes the same room. roomNames must
     * be at least as long as roomIds, or building the rows fails.
     */
    public static RoomSelectDialog newInstance(List<String> roomIds, List<String> roomNames) {
        RoomSelectDialog dialog = new RoomSelectDialog();
        Bundle arguments = new Bundle();
        // Copied into ArrayLists because Bundle stores string lists only in that type. Later
        // changes to the caller's lists do not reach the dialog.
        arguments.putStringArrayList(KEY_ROOM_IDS, new ArrayList<>(roomIds));
        arguments.putStringArrayList(KEY_ROOM_NAMES, new ArrayList<>(roomNames));
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setNavigation(Navigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Shows with a null tag, so the fragment cannot be looked up later by tag.
     */
    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar has to be removed before the content view is set, which is why this runs
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogRoomSelectBinding binding = DialogRoomSelectBinding.inflate(inflater, container, false);
        List<String> roomIds = getArguments().getStringArrayList(KEY_ROOM_IDS);
        List<String> roomNames = getArguments().getStringArrayList(KEY_ROOM_NAMES);
        List<RoomSelectModel> rooms = new ArrayList<>();
        for (int i = 0; i < roomIds.size(); i++) {
            rooms.add(new RoomSelectModel(roomIds.get(i), roomNames.get(i)));
        }
        binding.rvRooms.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRooms.setAdapter(new RecyclerView.Adapter<RoomHolder>() {
            @NonNull
            @Override
            public RoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RoomHolder(ItemRoomSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RoomHolder holder, int position) {
                holder.binding.setModel(rooms.get(position));
                // Reads the adapter position at click time rather than the bound position, so the
                // reported id follows the row if items shift after binding.
                holder.binding.getRoot().setOnClickListener(v -> select(rooms.get(holder.getAdapterPosition()).getRoomId()));
                // Applies the binding at once, so the row shows its model in this layout pass
                // rather than on the next frame.
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return rooms.size();
            }
        });
        // The all entry reports null, meaning no room filter.
        binding.tvAll.setOnClickListener(v -> select(null));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    private void select(String roomId) {
        // The dialog is dismissed before the callback runs. With no navigation set, a choice only
        // closes the dialog.
        dismiss();
        if (navigation != null) {
            navigation.onRoomSelected(roomId);
        }
    }

    private static class RoomHolder extends RecyclerView.ViewHolder {
        private final ItemRoomSelectBinding binding;

        RoomHolder(ItemRoomSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
