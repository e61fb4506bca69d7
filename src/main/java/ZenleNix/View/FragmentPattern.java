package ZenleNix.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * Fragment Pattern
 * Base fragment that keeps the context and the activity it is attached to.
 */
public class FragmentPattern extends Fragment implements IFragmentPattern {
    protected FragmentActivity mActivity;
    protected Context mContext;

    /**
     * mContext is set on every attach; mActivity only when the context is an Activity, otherwise
     * it stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (FragmentActivity) context;
        }
    }

    /**
     * Subclasses override this to inflate their own layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_default, container, false);
    }
}
