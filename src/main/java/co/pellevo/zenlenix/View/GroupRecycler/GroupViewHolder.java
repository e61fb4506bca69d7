package co.pellevo.zenlenix.View.GroupRecycler;

import android.view.View;

import ZenleNix.View.ViewHolderPattern;

/**
 * Holder for one group row; it adds nothing to ViewHolderPattern.
 */
public class GroupViewHolder extends ViewHolderPattern {

    public  GroupViewHolder(View itemView){
        super(itemView);
    }
}
