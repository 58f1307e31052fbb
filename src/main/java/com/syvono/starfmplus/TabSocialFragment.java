/*
 * Builds a two-page ViewPager of UpdatesFragment and SentFragment and ties it to the TabLayout,
 * which takes its tab labels from getPageTitle.
 */
package com.syvono.starfmplus;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two tabs: UpdatesFragment and SentFragment.
 */
public class TabSocialFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab_social, container, false);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 maps to SentFragment; getCount keeps positions to 0
                // and 1.
                return position == 0 ? new UpdatesFragment() : new SentFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Updates" : "Sent";
            }
        });
        ((TabLayout) v.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        return v;
    }
}
