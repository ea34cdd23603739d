/*
 * Lists SortItem brands in item_brand_list rows. The first row of each initial shows an initial
 * tag with the line above it, and every row except the last shows a separator below. The brand
 * name appears with its first letter upper-cased. The tag test scans brands from the start, so
 * each initial gets its tag only at its first occurrence, and rows are meant to be grouped by
 * initial. Name taps go to a BrandClickListener built from this adapter and the raw name.
 */
package bravorix.air.conditioner.remote.control.ac.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravorix.air.conditioner.remote.control.ac.R;

import app.click.BrandClickListener;
import app.model.SortItem;

public class BrandListAdapter extends RecyclerView.Adapter {

    public final List<SortItem> brands = new ArrayList<>();
    /**
     * Maps each position where a tag was shown to that initial; binding only adds entries here.
     */
    public Map<Integer, String> tagsByPosition = new HashMap<>();
    public BrandListener itemListener;

    @NonNull
    public BrandHolder createHolder(@NonNull ViewGroup parent) {
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandHolder brandHolder = (BrandHolder) holder;
        SortItem brand = brands.get(position);

        // The tag is shown only on the first item with this initial
        String initial = brand.initial;
        boolean write = false;
        // Stops at the first brand whose initial matches, ignoring case, and writes the tag only
        // if that brand is the one being bound. For initials A, A, B, positions 0 and 2 get tags
        // "A" and "B" and position 1 gets none. Each bind costs a scan up to that first match.
        for (int i = 0; i < brands.size(); i++) {
            SortItem item = brands.get(i);
            if (item.initial.equalsIgnoreCase(initial)) {
                if (position == i) {
                    write = true;
                }
                break;
            }
        }

        if (write) {
            brandHolder.tag.setVisibility(View.VISIBLE);
            brandHolder.tag.setText(brand.initial);
            brandHolder.line1.setVisibility(View.VISIBLE);
            tagsByPosition.put(position, brand.initial);
        } else {
            // Both views are hidden explicitly because a recycled holder may come from a row that
            // showed a tag.
            brandHolder.tag.setVisibility(View.GONE);
            brandHolder.line1.setVisibility(View.GONE);
        }
        if (position == brands.size() - 1) {
            brandHolder.line2.setVisibility(View.GONE);
        } else {
            brandHolder.line2.setVisibility(View.VISIBLE);
        }
        String name = brand.name;
        // Only the first letter is raised: "daikin" becomes "Daikin". An empty name is not
        // written.
        if (name.length() > 0) {
            String displayName = name.substring(0, 1).toUpperCase() + name.substring(1);
            brandHolder.name.setText(displayName);
        }
        // The listener receives the stored name, not the upper-cased display text.
        brandHolder.name.setOnClickListener(new BrandClickListener(this, name));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @SuppressLint("NonConstantResourceId")
    public static class BrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_brand_tag)
        public TextView tag;
        @BindView(R.id.v_item_brand_line1)
        public View line1;
        @BindView(R.id.tv_item_brand_name)
        public TextView name;
        @BindView(R.id.v_item_brand_line2)
        public View line2;

        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tag, line1, name and line2 through BrandListAdapter$BrandHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BrandListener {
    }
}
