/*
 * Shows cards in a vertical RecyclerView backed by one adapter made at construction. Each card's
 * provider layout id serves as its view type, so onCreateViewHolder receives that id and inflates
 * it directly. onBindViewHolder then hands the view and the card to the provider's render.
 */
package com.peldavan.materialList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavan.materialList.card.Card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Vertical list of cards; each card is inflated from its provider's layout and rendered by it.
 */
public class MaterialListView extends RecyclerView {
    private final MaterialListAdapter mAdapter = new MaterialListAdapter();

    public MaterialListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    @Override
    public MaterialListAdapter getAdapter() {
        return mAdapter;
    }

    /** The cards shown. */
    public static class MaterialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Card> mCards = new ArrayList<>();

        public void add(Card card) {
            mCards.add(card);
            // Only the new last position is announced. addAll and clearAll announce a full change
            // instead.
            notifyItemInserted(mCards.size() - 1);
        }

        public void addAll(Collection<Card> cards) {
            mCards.addAll(cards);
            notifyDataSetChanged();
        }

        public void clearAll() {
            mCards.clear();
            notifyDataSetChanged();
        }

        public Card getCard(int position) {
            return mCards.get(position);
        }

        @Override
        public int getItemCount() {
            return mCards.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Cards whose providers share a layout id share a view type, and that id comes back as
            // the layoutId argument of onCreateViewHolder.
            return mCards.get(position).getProvider().getLayout();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // providers add listeners at each render: a view is never handed to another card
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Card card = mCards.get(position);
            // CardProvider.render sets the card as the view's tag, so a subclass render that calls
            // super first leaves the view tagged with its card.
            card.getProvider().render(holder.itemView, card);
        }
    }
}
