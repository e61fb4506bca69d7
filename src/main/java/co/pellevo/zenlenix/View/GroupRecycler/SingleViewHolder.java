package co.pellevo.zenlenix.View.GroupRecycler;

import android.view.View;

import co.pellevo.zenlenix.View.ViewHolderPattern;

/**
 * Holder for one inner item row; it adds nothing to ViewHolderPattern.
 */
public class SingleViewHolder extends ViewHolderPattern {
    public SingleViewHolder(View itemView){
        super(itemView);
    }
}
