package com.peldavan.materialList.card;

import android.content.Context;

/**
 * One card of a MaterialListView: a tag for the caller and the provider that lays it out and
 * fills it.
 */
public class Card {
    private final Object mTag;
    private final CardProvider<?> mProvider;

    private Card(Builder builder) {
        mTag = builder.tag;
        mProvider = builder.provider;
    }

    public Object getTag() {
        return mTag;
    }

    public CardProvider<?> getProvider() {
        return mProvider;
    }

    /** new Card.Builder(context).setTag(tag).withProvider(provider).setLayout(id).endConfig().build() */
    public static class Builder {
        final Context context;
        Object tag;
        CardProvider<?> provider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public <T extends CardProvider<T>> T withProvider(T provider) {
            this.provider = provider;
            provider.setup(this);
            return provider;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
