/*
 * Shows saved remotes in item_remote rows. Position 0 is always an add-remote entry, and every
 * later position shows one RemoteBean's name and an image chosen by its color. Each bind switches
 * the row's two Groups between these two looks. Taps go to an AddRemoteClickListener or a
 * RemoteMainClickListener, built from this adapter and the holder, plus the bean for remote rows.
 */
package bravorix.air.conditioner.remote.control.ac.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;

import app.click.AddRemoteClickListener;
import app.click.RemoteMainClickListener;

public class RemoteAdapter extends RecyclerView.Adapter {

    /**
     * Index 0 is never read, because that position always shows the add entry, yet getItemCount
     * still counts it. The list therefore needs a placeholder there, and an empty list shows no
     * add entry at all.
     */
    public final List<RemoteBean> remotes = new ArrayList<>();
    public Activity activity;

    public RemoteAdapter(Activity activity) {
        this.activity = activity;
    }

    public static class RemoteHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView icon;
        public TextView nameText;
        public Group remoteGroup;
        public Group addGroup;

        public RemoteHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs here, but the four fields are set by the findViewById calls
            // below.
            ButterKnife.bind(this, itemView);
            icon = itemView.findViewById(R.id.aiv_item_remote);
            nameText = itemView.findViewById(R.id.tv_item_remote);
            remoteGroup = itemView.findViewById(R.id.group_item_remote);
            addGroup = itemView.findViewById(R.id.group_item_add);
        }
    }

    @NonNull
    public RemoteHolder createHolder(@NonNull ViewGroup parent) {
        return new RemoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote, parent, false));
    }

    @Override
    public int getItemCount() {
        return remotes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RemoteHolder remoteHolder = (RemoteHolder) holder;
        // The first item is the "add remote" entry
        if (position == 0) {
            // INVISIBLE rather than GONE leaves the hidden group still taking its layout space.
            remoteHolder.remoteGroup.setVisibility(View.INVISIBLE);
            remoteHolder.addGroup.setVisibility(View.VISIBLE);
            remoteHolder.itemView.setOnClickListener(new AddRemoteClickListener(this, remoteHolder));
        } else {
            remoteHolder.remoteGroup.setVisibility(View.VISIBLE);
            remoteHolder.addGroup.setVisibility(View.INVISIBLE);
            RemoteBean remote = remotes.get(position);
            remoteHolder.nameText.setText(remote.getName());
            // Orange is the default, kept for color 1 and for any value outside 2 to 6. For
            // example, color 4 picks img_ac_blue, while color 0 or 7 stays orange.
            int res = R.drawable.img_ac_orange;
            int color = remote.getColor();
            switch (color) {
                case 2:
                    res = R.drawable.img_ac_purple;
                    break;
                case 3:
                    res = R.drawable.img_ac_green;
                    break;
                case 4:
                    res = R.drawable.img_ac_blue;
                    break;
                case 5:
                    res = R.drawable.img_ac_purple_red;
                    break;
                case 6:
                    res = R.drawable.img_ac_red;
                    break;
                default:
                    break;
            }
            remoteHolder.icon.setImageResource(res);
            // Each bind replaces the row's listener, so a recycled holder that was the add entry
            // does not keep the add action.
            remoteHolder.itemView.setOnClickListener(new RemoteMainClickListener(this, remote, remoteHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }
}
