/*
 * Lists plain brand name strings in the same item_brand_list rows as the full brand list, but with
 * no initial tags. Each row shows the name with its first letter upper-cased. On tap it passes the
 * raw name and this adapter to a BrandSearchClickListener.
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
import java.util.List;

import bravorix.air.conditioner.remote.control.ac.R;

import app.click.BrandSearchClickListener;

public class BrandSeachAdapter extends RecyclerView.Adapter {

    public interface BrandSearchListener {
    }

    /**
     * Nothing in this class adds to this list, so callers fill and change it; getItemCount and
     * binding read it directly.
     */
    public final List<String> brandNames = new ArrayList<>();

    public BrandSearchListener itemListener;

    @NonNull
    public BrandHolder createHolder(@NonNull ViewGroup parent) {
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return brandNames.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandHolder brandHolder = (BrandHolder) holder;
        // Tag and upper line are hidden on every row because this list has no initial grouping.
        // line2 is never touched here and keeps its inflated state.
        brandHolder.tag.setVisibility(View.GONE);
        brandHolder.line1.setVisibility(View.GONE);

        // A null entry would fail at the length check below.
        String brand = brandNames.get(position);

        // Only the first letter is raised: "daikin" becomes "Daikin". An empty name is not
        // written.
        if (brand.length() > 0) {
            String displayName = brand.substring(0, 1).toUpperCase() + brand.substring(1);
            brandHolder.name.setText(displayName);
        }
        brandHolder.name.setOnClickListener(new BrandSearchClickListener(this, brand));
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
            // ButterKnife.bind fills the four fields through
            // BrandSeachAdapter$BrandHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
