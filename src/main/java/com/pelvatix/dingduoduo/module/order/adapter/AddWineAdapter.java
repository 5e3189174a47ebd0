/*
 * Shows one editable form row for each WineModel in a list shared with the caller, and writes
 * every edit straight back into that model object. onBindViewHolder first detaches the text
 * watchers left from an earlier bind, then fills each field from the model, and only after that
 * attaches new watchers. Each watcher copies the field's text into the model on every change.
 * Deleting a row removes its model from the shared list. Images are held on the model as one
 * comma-separated URL string, shown in up to four slots. Date and add-image taps go to an optional
 * OnAddWineClickListener, and an audit flag read once at construction turns off editing of the
 * barman field.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnAddWineClickListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FloatInputFilter;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class AddWineAdapter extends RecyclerView.Adapter<AddWineAdapter.AddWineViewHolder> {
    /**
     * This is the caller's list object and not a copy; row deletes remove from it, and edits
     * change its models, so the caller reads the edited data from it.
     */
    private List<WineListModel.WineModel> mWineList;
    /**
     * Read only once, in the constructor, so a later change to the cached front model does not
     * reach an adapter that already exists; the value 1 disables the barman field.
     */
    private int mIsOpenStoreWineAudit;
    /**
     * May be null; every use checks it, so taps on date or add-image do nothing until a listener
     * is set.
     */
    private OnAddWineClickListener mOnAddWineClickListener;

    public AddWineAdapter(List<WineListModel.WineModel> wineList) {
        mIsOpenStoreWineAudit = DataCacheUtil.getInstance().getFrontModel().getIsOpenStoreWineAudit();
        this.mWineList = wineList;
    }

    @NonNull
    @Override
    public AddWineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false gives the row the parent's
        // layout params, and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_wine, parent, false);
        return new AddWineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddWineViewHolder holder, final int position) {
        // Listeners below capture this model instead of the position, so they still act on the
        // right item after other rows are removed.
        final WineListModel.WineModel wineModel = mWineList.get(position);
        // Runs before any setText, so text set for this row is not passed to watchers attached
        // when this recycled holder showed another model.
        clearTextWatchers(holder);

        holder.ivDelete.setOnClickListener(view -> {
            // the bound position may be stale after earlier removals
            int index = mWineList.indexOf(wineModel);
            // indexOf returns -1 once the model is gone, for example after a second tap on the
            // same row, and the removal is then skipped.
            if (index >= 0) {
                mWineList.remove(index);
                notifyItemRemoved(index);
            }
        });

        holder.tvCreateUser.setText(wineModel.getCreateUser());

        // Converts the stored yyyyMMddHHmmss store time into the yyyy-MM-dd HH:mm:ss display
        // format.
        holder.tvDate.setText(TimeUtil.getDateTextByFormatTransform(wineModel.getStoreTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        holder.rlDate.setOnClickListener(view -> {
            if (null != mOnAddWineClickListener) {
                mOnAddWineClickListener.onDateClick(wineModel);
            }
        });

        holder.etBarman.setText(wineModel.getStoreBarman());
        // The watcher is attached after setText, so filling the field does not write the same
        // value back into the model.
        EditTextUtil.attachTextWatcher(holder.etBarman, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wineModel.setStoreBarman(s.toString());
            }
        });

        // Both branches set the color and the enabled state, so a recycled holder always matches
        // the flag. Only the value 1 locks the field; any other value makes it editable.
        if (mIsOpenStoreWineAudit == 1) {
            holder.tvBarman.setTextColor(holder.tvBarman.getContext().getResources().getColor(R.color.theme_text_hint));
            holder.etBarman.setEnabled(false);
        } else {
            holder.tvBarman.setTextColor(holder.tvBarman.getContext().getResources().getColor(R.color.theme_text_title));
            holder.etBarman.setEnabled(true);
        }

        holder.etBrand.setText(wineModel.getBrandName());
        EditTextUtil.attachTextWatcher(holder.etBrand, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wineModel.setBrandName(s.toString());
            }
        });

        holder.etUnit.setText(wineModel.getUnit());
        EditTextUtil.attachTextWatcher(holder.etUnit, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wineModel.setUnit(s.toString());
            }
        });

        // A zero number is shown as an empty field, and an empty field is stored back as 0, so 0
        // and blank are treated the same.
        if (wineModel.getNumber() == 0) {
            holder.etNumber.setText("");
        } else {
            holder.etNumber.setText(String.valueOf(wineModel.getNumber()));
        }
        // The filter array is replaced on every bind, so any filters set on this field earlier are
        // dropped.
        holder.etNumber.setFilters(new InputFilter[]{new FloatInputFilter(2, 4)});
        EditTextUtil.attachTextWatcher(holder.etNumber, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Empty text maps to 0 because Double.parseDouble rejects an empty string; any
                // other text must parse as a number, or parseDouble throws.
                wineModel.setNumber(TextUtils.isEmpty(number) ? 0 : Double.parseDouble(number));
            }
        });

        // Zero duration is shown as blank, the same rule as for number.
        if (wineModel.getDuration() == 0) {
            holder.etDuration.setText("");
        } else {
            holder.etDuration.setText(String.valueOf(wineModel.getDuration()));
        }
        holder.etDuration.setFilters(new InputFilter[]{new FloatInputFilter(2, 4)});
        EditTextUtil.attachTextWatcher(holder.etDuration, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String duration = s.toString();
                // Empty text is stored as 0; non-empty text is parsed the same way as number.
                wineModel.setDuration(TextUtils.isEmpty(duration) ? 0 : Double.parseDouble(duration));
            }
        });

        holder.etRoom.setText(wineModel.getStoreRoom());
        EditTextUtil.attachTextWatcher(holder.etRoom, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wineModel.setStoreRoom(s.toString());
            }
        });

        holder.etRemark.setText(wineModel.getRemark());
        EditTextUtil.attachTextWatcher(holder.etRemark, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wineModel.setRemark(s.toString());
            }
        });

        // Choosing and attaching an image is left to the listener; this adapter only shows what is
        // already in imageUrl.
        holder.tvAddImag.setOnClickListener(view -> {
            if (null != mOnAddWineClickListener) {
                mOnAddWineClickListener.onAddImage(wineModel);
            }
        });

        // TextUtils.isEmpty is true for both null and "", so a model with no images hides the
        // image grid and keeps adding enabled.
        if (TextUtils.isEmpty(wineModel.getImageUrl())) {
            holder.clImage.setVisibility(View.GONE);
            holder.tvAddImag.setEnabled(true);
        } else {
            Context context = holder.clImage.getContext();
            // split drops trailing empty strings, so "a,b," gives 2 URLs and "," gives 0, which is
            // how case 0 can be reached.
            final String[] urls = wineModel.getImageUrl().split(",");
            // If a load fails, the take-photo drawable is shown instead; corners are rounded with
            // radius 10 and no fade animation is used.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.ic_detail_take_photo)
                    .fitCenter()
                    .transform(new RoundedCorners(10))
                    .dontAnimate();
            // Each case loads the first n slots and clears the remaining ones, so a recycled
            // holder does not show images from an earlier row. Delete badges follow the filled
            // slots, and adding is disabled only when all four slots are used.
            switch (urls.length) {
                case 0:
                    holder.clImage.setVisibility(View.GONE);
                    holder.tvAddImag.setEnabled(true);
                    break;
                case 1:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(urls[0]).apply(requestOptions).into(holder.ivOne);
                    Glide.with(context).clear(holder.ivTwo);
                    Glide.with(context).clear(holder.ivThree);
                    Glide.with(context).clear(holder.ivFour);

                    holder.ivOneDelete.setVisibility(View.VISIBLE);
                    holder.ivTwoDelete.setVisibility(View.GONE);
                    holder.ivThreeDelete.setVisibility(View.GONE);
                    holder.ivFourDelete.setVisibility(View.GONE);
                    holder.tvAddImag.setEnabled(true);
                    break;
                case 2:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(urls[0]).apply(requestOptions).into(holder.ivOne);
                    Glide.with(context).load(urls[1]).apply(requestOptions).into(holder.ivTwo);
                    Glide.with(context).clear(holder.ivThree);
                    Glide.with(context).clear(holder.ivFour);

                    holder.ivOneDelete.setVisibility(View.VISIBLE);
                    holder.ivTwoDelete.setVisibility(View.VISIBLE);
                    holder.ivThreeDelete.setVisibility(View.GONE);
                    holder.ivFourDelete.setVisibility(View.GONE);
                    holder.tvAddImag.setEnabled(true);
                    break;
                case 3:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(urls[0]).apply(requestOptions).into(holder.ivOne);
                    Glide.with(context).load(urls[1]).apply(requestOptions).into(holder.ivTwo);
                    Glide.with(context).load(urls[2]).apply(requestOptions).into(holder.ivThree);
                    Glide.with(context).clear(holder.ivFour);

                    holder.ivOneDelete.setVisibility(View.VISIBLE);
                    holder.ivTwoDelete.setVisibility(View.VISIBLE);
                    holder.ivThreeDelete.setVisibility(View.VISIBLE);
                    holder.ivFourDelete.setVisibility(View.GONE);
                    holder.tvAddImag.setEnabled(true);
                    break;
                case 4:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(urls[0]).apply(requestOptions).into(holder.ivOne);
                    Glide.with(context).load(urls[1]).apply(requestOptions).into(holder.ivTwo);
                    Glide.with(context).load(urls[2]).apply(requestOptions).into(holder.ivThree);
                    Glide.with(context).load(urls[3]).apply(requestOptions).into(holder.ivFour);

                    holder.ivOneDelete.setVisibility(View.VISIBLE);
                    holder.ivTwoDelete.setVisibility(View.VISIBLE);
                    holder.ivThreeDelete.setVisibility(View.VISIBLE);
                    holder.ivFourDelete.setVisibility(View.VISIBLE);
                    holder.tvAddImag.setEnabled(false);
                    break;
                // With five or more URLs, none of the image views, badges or the add button are
                // changed in this bind.
                default:
                    break;
            }
            // Each badge removes its URL together with the comma after it (or before it, when none
            // follows), then rebinds the row so the slots shift down. For example, deleting the
            // first of "a,b,c" leaves "b,c".
            holder.ivOneDelete.setOnClickListener(view -> {
                deleteImage(wineModel, urls[0]);
            });
            holder.ivTwoDelete.setOnClickListener(view -> {
                deleteImage(wineModel, urls[1]);
            });
            holder.ivThreeDelete.setOnClickListener(view -> {
                deleteImage(wineModel, urls[2]);
            });
            // All four badges get a listener whatever the count; each lambda reads its urls entry
            // only when tapped, and only badges made visible above can be tapped.
            holder.ivFourDelete.setOnClickListener(view -> {
                deleteImage(wineModel, urls[3]);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count always follows the shared list, so removals made through ivDelete change it at
        // once.
        return mWineList.size();
    }

    /**
     * Covers the seven EditTexts that get watchers in onBindViewHolder; any new field given a
     * watcher there must be added here, or its old watcher stays attached across rebinds.
     */
    private void clearTextWatchers(AddWineViewHolder holder) {
        EditText[] editTexts = {holder.etBarman, holder.etBrand, holder.etUnit, holder.etNumber,
                holder.etDuration, holder.etRoom, holder.etRemark};
        for (EditText editText : editTexts) {
            EditTextUtil.detachTextWatcher(editText);
        }
    }

    /**
     * String.replace removes every occurrence of the pattern. Deleting the last of "a,b,c" finds
     * no "c,", so replace gives "a,b,", and the trailing comma is then cut, leaving "a,b".
     * Deleting the only URL leaves "", which hides the grid on rebind.
     */
    private void deleteImage(WineListModel.WineModel wineModel, String url) {
        String imageUrl = wineModel.getImageUrl();
        if (imageUrl.contains(url + ",")) {
            imageUrl = imageUrl.replace(url + ",", "");
        } else {
            imageUrl = imageUrl.replace(url, "");
            if (imageUrl.endsWith(",")) {
                imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
            }
        }
        wineModel.setImageUrl(imageUrl);
        // The model's current index is looked up because the bound position may be out of date;
        // notifyItemChanged then rebinds the row so the remaining images move into the lower
        // slots.
        int index = mWineList.indexOf(wineModel);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Passing null turns off the date and add-image callbacks.
     */
    public void setOnAddWineClickListener(OnAddWineClickListener onAddWineClickListener) {
        this.mOnAddWineClickListener = onAddWineClickListener;
    }

    /**
     * Non-static inner class; every field is filled when it is constructed, before
     * onBindViewHolder reads it.
     */
    class AddWineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_create_user)
        TextView tvCreateUser;
        @BindView(R.id.rl_date)
        RelativeLayout rlDate;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.et_barman)
        EditText etBarman;
        @BindView(R.id.tv_barman)
        TextView tvBarman;
        @BindView(R.id.et_brand)
        EditText etBrand;
        @BindView(R.id.et_unit)
        EditText etUnit;
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.et_duration)
        EditText etDuration;
        @BindView(R.id.et_room)
        EditText etRoom;
        @BindView(R.id.et_remark)
        EditText etRemark;
        @BindView(R.id.tv_add_img)
        TextView tvAddImag;
        @BindView(R.id.cl_image)
        ConstraintLayout clImage;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.iv_four)
        ImageView ivFour;
        @BindView(R.id.iv_one_delete)
        ImageView ivOneDelete;
        @BindView(R.id.iv_two_delete)
        ImageView ivTwoDelete;
        @BindView(R.id.iv_three_delete)
        ImageView ivThreeDelete;
        @BindView(R.id.iv_four_delete)
        ImageView ivFourDelete;

        public AddWineViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind fills the fields through the matching view binding; the returned Unbinder is
            // not kept, so this holder never calls unbind.
            ButterKnife.bind(this, itemView);
        }
    }
}
