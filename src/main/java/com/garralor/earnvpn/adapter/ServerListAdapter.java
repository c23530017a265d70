/*
 * Adapter that renders a list of server entries into a RecyclerView, one row per entry, showing a
 * country name and flag, a colored status label and a VIP badge. The list given to the constructor
 * is kept and changed in place by addDatas and clear, and neither method fires a change
 * notification, so callers notify the adapter themselves. Row clicks go to the one listener set
 * through setOnItemClickListener, which is read at click time.
 */
package com.garralor.earnvpn.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralor.earnvpn.R;
import com.garralor.earnvpn.bean.CountryEnum;
import com.garralor.earnvpn.bean.ServerItemBean;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<ServerItemBean> datas;

    public ServerListAdapter(Context context, List<ServerItemBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Appends only a non-empty list; null or empty input leaves the data unchanged.
     */
    public void addDatas(List<ServerItemBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }
    }

    public void clear() {
        datas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.server_list_item, parent, false);
        return new ServerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServerHolder) {
            // Final so the anonymous click listener below can capture it.
            final ServerItemBean data = datas.get(position);
            ((ServerHolder) holder).tv_country.setText(CountryEnum.getString(context, data.Area));
            ((ServerHolder) holder).iv_country.setImageResource(CountryEnum.getImage(data.Area));
            // Status 0 and 1 both give red text and 2 gives green; any other value leaves the
            // label empty and keeps whatever text color the recycled row last had.
            String statusName = "";
            if (data.Status == 0) {
                statusName = context.getResources().getString(R.string.server_disable);
                ((ServerHolder) holder).tv_status.setTextColor(0xffd83e51);
            } else if (data.Status == 1) {
                statusName = context.getResources().getString(R.string.server_maintain);
                ((ServerHolder) holder).tv_status.setTextColor(0xffd83e51);
            } else if (data.Status == 2) {
                statusName = context.getResources().getString(R.string.server_enable);
                ((ServerHolder) holder).tv_status.setTextColor(0xff5cc565);
            }
            ((ServerHolder) holder).tv_status.setText(statusName);
            // Both branches set visibility, so a recycled row never keeps the badge state of an
            // earlier item.
            if(data.Vip){
                ((ServerHolder) holder).iv_vip.setVisibility(View.VISIBLE);
            }else{
                ((ServerHolder) holder).iv_vip.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and reports the position passed to this
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the field here means a listener set after binding still receives
                    // clicks.
                    if (listener != null) {
                        listener.onItemClick(data, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(ServerItemBean data, int pos);
    }

    /**
     * Holds the four row views, looked up once per inflated row.
     */
    class ServerHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_country,iv_vip;
        AppCompatTextView tv_country,tv_status;
        public ServerHolder(View itemView) {
            super(itemView);
            iv_country = itemView.findViewById(R.id.iv_country);
            tv_country = itemView.findViewById(R.id.tv_country);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_vip = itemView.findViewById(R.id.iv_vip);
        }
    }

}
