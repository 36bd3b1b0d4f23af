/*
 * Base fragment with three helpers that swap a fragment into a container using a fade transition,
 * plus a cast to MainActivity. Two of the helpers tag the new fragment with its class name and add
 * it to the back stack under that name. addFragmentFromRightParent goes through the parent
 * fragment's manager, so the calling fragment must be nested inside another fragment.
 */
package com.caldavel.unistyleapp.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldavel.unistyleapp.activity.MainActivity;

public class BaseFragment extends Fragment implements Backable {
    public View rootView;
    public boolean showMenu = true;

    @Override
    public boolean onBackPressed() {
        // Default for every subclass that does not override it.
        return true;
    }


    public void addFragmentFromRightParent(int replaceId, Fragment newFragment) {
        // Needs a parent fragment, and the transaction runs on the manager that holds that parent
        // rather than on this fragment's own manager.
        FragmentTransaction transaction =
                getParentFragment().getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The class name is used as both the tag and the back stack name, so the fragment can be
        // looked up by that name later.
        transaction.replace(replaceId, newFragment, newFragment.getClass().getName());
        transaction.addToBackStack(newFragment.getClass().getName());
        transaction.commit();
    }


    public void addFragmentFromRight(int replaceId, Fragment newFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(replaceId, newFragment, newFragment.getClass().getName());
        transaction.addToBackStack(newFragment.getClass().getName());
        transaction.commit();
    }

    public void addFragmentFade(int replaceId, Fragment newFragment, boolean addToStack) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(replaceId, newFragment);
        // With false, back does not bring the replaced fragment back, and the entry is given no
        // name.
        if (addToStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public MainActivity getActivityMain() {
        // Throws ClassCastException when the host is another activity type, and returns null while
        // the fragment is detached.
        return (MainActivity) getActivity();
    }
}
