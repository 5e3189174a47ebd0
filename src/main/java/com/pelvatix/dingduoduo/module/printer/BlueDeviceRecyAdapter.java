/*
 * Shows a list of Bluetooth devices as rows with a name and a divider. It reports row taps through
 * an optional listener. Callers replace the whole list with setBlueDeviceList, which triggers a
 * full refresh, and look up the tapped device with getItem.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BlueDeviceRecyAdapter extends RecyclerView.Adapter<BlueDeviceRecyAdapter.ContentViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private List<BluetoothDevice> mBlueDeviceList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;

    public BlueDeviceRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Stores the caller's list reference, so blueDeviceList must not be null or getItemCount would
     * fail.
     */
    public void setBlueDeviceList(List<BluetoothDevice> blueDeviceList) {
        mBlueDeviceList = blueDeviceList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = mInflater.inflate(R.layout.item_blue_device_list, parent, false);
        ContentViewHolder holder = new ContentViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BluetoothDevice device = mBlueDeviceList.get(position);
        // Rows are recycled, so the divider is reset to visible before the last-row check hides
        // it. With 3 devices, only position 2 loses its line.
        holder.viewline.setVisibility(View.VISIBLE);
        if (position == mBlueDeviceList.size() - 1) {
            holder.viewline.setVisibility(View.GONE);
        }
        // A null or empty device name falls back to the unknown-device caption.
        holder.tvDeviceName.setText(TextUtils.isEmpty(device.getName()) ? mContext.getResources().getString(R.string.caption_unknow_device) : device.getName());
    }

    @Override
    public int getItemCount() {
        return mBlueDeviceList.size();
    }

    /**
     * Positions outside 0 to size-1 throw IndexOutOfBoundsException from the list.
     */
    public BluetoothDevice getItem(int position) {
        return mBlueDeviceList.get(position);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.view_line)
        View viewline;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (null != mOnItemClickedListener) {
                    // getAdapterPosition returns NO_POSITION (-1) for a row no longer bound, so
                    // listeners should check it before calling getItem.
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
