/*
 * Shows each NameItem in keys as one row of the item_ac_key layout, with the item's text in a
 * TextView and a RemoteButtonClickListener on the whole row. That listener is built from the item
 * and its holder. RecyclerView calls onCreateViewHolder, which hands off to createHolder, and then
 * calls onBindViewHolder for each visible position.
 */
package bravorix.air.conditioner.remote.control.ac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.RemoteButtonClickListener;
import app.model.NameItem;
import bravorix.air.conditioner.remote.control.ac.R;

public class AcKeyAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor is stored by reference, so getItemCount and binding read
     * the caller's list directly.
     */
    public final List<NameItem> keys;

    public AcKeyAdapter(List<NameItem> keys) {
        this.keys = keys;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @NonNull
    public AcKeyHolder createHolder(@NonNull ViewGroup parent) {
        return new AcKeyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ac_key, parent, false));
    }

    public static class AcKeyHolder extends RecyclerView.ViewHolder {

        public TextView keyText;

        public AcKeyHolder(@NonNull View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.tv_item_ac_key);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AcKeyHolder instances.
        AcKeyHolder keyHolder = (AcKeyHolder) holder;
        NameItem key = keys.get(position);
        keyHolder.keyText.setText(key.text);
        // A fresh listener is set on every bind, so a recycled row does not keep the previous
        // item's listener.
        keyHolder.itemView.setOnClickListener(new RemoteButtonClickListener(key, keyHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }
}
