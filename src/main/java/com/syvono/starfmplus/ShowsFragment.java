/*
 * Shows the grid of shows: it inflates the grid layout, loads the show names from a string array
 * resource and hands them, with a fixed list of 26 drawables, to ShowsAdapter bound to the host
 * activity.
 */
package com.syvono.starfmplus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ShowsFragment extends Fragment{
	// Names of the shows
	String[] shows;
	FragmentManager mFragmentManager;
	FragmentTransaction mFragmentTransaction;
	// Image of each show, in the same order as the show names
	int[] images = new int[]{
			R.drawable.mbale,
			R.drawable.et,
			R.drawable.olla,
			R.drawable.breezegirls,
			R.drawable.comfort,
			R.drawable.howard,
			R.drawable.gibson,
			R.drawable.overdrive,
			R.drawable.napster,
			R.drawable.looneytwo,
			R.drawable.midnight,
			R.drawable.playback,
			R.drawable.steve,
			R.drawable.mangunda,
			R.drawable.otis,
			R.drawable.koti,
			R.drawable.threetwosix,
			R.drawable.sungura,
			R.drawable.nikki,
			R.drawable.tilda,
			R.drawable.mox,
			R.drawable.gracechikaya,
			R.drawable.gibson,
			R.drawable.remedy,
			R.drawable.nikki,
			R.drawable.overdrive
	};
	GridView lst;
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstancState){
		View v = inflater.inflate(R.layout.showslist, container, false);
		// Names are reread on every view creation; the array must follow the order ShowsAdapter's
		// click cases expect and have no more entries than images.
		shows = this.getResources().getStringArray(R.array.allshows);
		mFragmentManager = getActivity().getSupportFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		lst = v.findViewById(R.id.grid_view);
		// The adapter gets the activity rather than this fragment, so clicks replace content
		// through the activity's support fragment manager.
		lst.setAdapter(new ShowsAdapter(getActivity(), shows, images));
		return v;
	}

}
