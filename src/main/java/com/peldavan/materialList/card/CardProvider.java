package com.peldavan.materialList.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Lays out and fills a card. Subclasses override render and call super first.
 */
public class CardProvider<T extends CardProvider<T>> {
    private Card.Builder mBuilder;
    private int mLayoutId;

    void setup(Card.Builder builder) {
        mBuilder = builder;
    }

    protected Context getContext() {
        return mBuilder.context;
    }

    @SuppressWarnings("unchecked")
    public T setLayout(int layoutId) {
        mLayoutId = layoutId;
        return (T) this;
    }

    public int getLayout() {
        return mLayoutId;
    }

    public Card.Builder endConfig() {
        return mBuilder;
    }

    /** Fills the card's view; the view carries the card as its tag. */
    public void render(@NonNull View view, @NonNull Card card) {
        view.setTag(card);
    }
}
