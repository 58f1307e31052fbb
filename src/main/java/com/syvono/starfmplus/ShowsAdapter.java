/*
 * Feeds a grid of shows: each cell gets a name from one array and a drawable from a parallel array
 * at the same index, and tapping a cell swaps the host activity's main container for the detail
 * fragment tied to that index. The adapter keeps the activity so it can reach its support fragment
 * manager. getView refreshes that manager on each call and gives each row a ShowClickListener
 * holding its position. The listener maps positions 0 through 25 to one fragment each, so the
 * order of the name array, the image array and the switch cases must agree; a tap at any higher
 * position does nothing.
 */
package com.syvono.starfmplus;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvono.starfmplus.About.AllStarParty;
import com.syvono.starfmplus.About.BreakFast;
import com.syvono.starfmplus.About.BreakOut;
import com.syvono.starfmplus.About.Breeze;
import com.syvono.starfmplus.About.ComfortZone;
import com.syvono.starfmplus.About.DailySports;
import com.syvono.starfmplus.About.DancehallFactory;
import com.syvono.starfmplus.About.DancehallOverdrive;
import com.syvono.starfmplus.About.DancehallRemedy;
import com.syvono.starfmplus.About.GospelGreats;
import com.syvono.starfmplus.About.LooneyBreakfast;
import com.syvono.starfmplus.About.LoversRock;
import com.syvono.starfmplus.About.MidnightExpress;
import com.syvono.starfmplus.About.PlayBack;
import com.syvono.starfmplus.About.Recharge;
import com.syvono.starfmplus.About.SaturdaySport;
import com.syvono.starfmplus.About.StarHitList;
import com.syvono.starfmplus.About.Suite;
import com.syvono.starfmplus.About.SundayTouchDown;
import com.syvono.starfmplus.About.SunguraWed;
import com.syvono.starfmplus.About.TXO;
import com.syvono.starfmplus.About.TheHub;
import com.syvono.starfmplus.About.ThreeTwoSix;
import com.syvono.starfmplus.About.TildaLive;
import com.syvono.starfmplus.About.WeekendSpecial;
import com.syvono.starfmplus.About.WindDown;

public class ShowsAdapter extends BaseAdapter
{
	/**
	 * Show names; the length of this array is the item count the grid asks for.
	 */
	String [] result;
	FragmentActivity context;
	/**
	 * Drawable ids parallel to result; it must be at least as long as result, or getView throws
	 * ArrayIndexOutOfBoundsException for the later positions.
	 */
	int [] imageId;
	/**
	 * Static, so it is shared by all instances; each constructor call replaces it with the
	 * inflater of the newest activity.
	 */
	private static LayoutInflater inflater=null;
	/**
	 * Assigned in getView and read by ShowClickListener; a row only gets a listener after getView
	 * has set this.
	 */
	FragmentManager mFragmentManager;
	
	FragmentTransaction mFragmentTransaction;
	public ShowsAdapter(FragmentActivity activity, String[] prgmNameList,int[] prgmImages)
	{
		// The arrays are kept by reference, so later changes to the caller's arrays show up in the
		// grid the next time a row is drawn.
		result=prgmNameList;
		context=activity;
		imageId=prgmImages;
		inflater = ( LayoutInflater )context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public int getCount() {
		return result.length;
	}
 
	/**
	 * Returns the position boxed as an Integer, not the show name; a caller that needs the name
	 * must index result itself.
	 */
	public Object getItem(int position) {
		return position;
	}
 
	public long getItemId(int position) {
		return position;
	}
 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a new row are built on every call, and the holder is only used locally
		// to fill the two views.
		Holder holder=new Holder();
		View rowView;
		// Fetched here so the click listener uses the activity's current manager; the transaction
		// begun on the next line is not the one a click commits.
		mFragmentManager = context.getSupportFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		rowView = inflater.inflate(R.layout.showsitem, null);
		holder.tv = rowView.findViewById(R.id.showtitle);
		holder.img = rowView.findViewById(R.id.showimage);
		// Name and image both come from the same index, e.g. position 3 shows result[3] with
		// imageId[3].
		holder.tv.setText(result[position]);
		holder.img.setImageResource(imageId[position]);
		// Each row's listener stores its own position, so the tap target is fixed when the row is
		// drawn.
		rowView.setOnClickListener(new ShowClickListener(position)); 
		 
		return rowView;
	}
 
	// Opens the detail fragment of the show at the clicked grid position
	class ShowClickListener implements View.OnClickListener{
 
		final int position;
		FragmentTransaction fragmentTransaction;
		ShowClickListener(int p){
			position = p;
		}
 
		/**
		 * Each case begins its own transaction because a transaction can be committed only once.
		 * replace removes whatever is in containerView, and addToBackStack(null) lets Back restore
		 * the grid. For example, a tap on position 3 opens Breeze and a tap on position 23 opens
		 * DancehallRemedy.
		 */
		@Override
		public void onClick(View v) {
			switch (position){
			case 0: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new AllStarParty()).addToBackStack(null).commit(); break;
			case 1: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new BreakFast()).addToBackStack(null).commit(); break;
			case 2: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new BreakOut()).addToBackStack(null).commit(); break;
			case 3: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new Breeze()).addToBackStack(null).commit(); break;
			case 4: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new ComfortZone()).addToBackStack(null).commit(); break;
			case 5: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new DailySports()).addToBackStack(null).commit(); break;
			case 6: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new DancehallFactory()).addToBackStack(null).commit(); break;
			case 7: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new DancehallOverdrive()).addToBackStack(null).commit(); break;
			case 8: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new GospelGreats()).addToBackStack(null).commit(); break;
			case 9: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new LooneyBreakfast()).addToBackStack(null).commit(); break;
			case 10: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new MidnightExpress()).addToBackStack(null).commit(); break;
			case 11: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new PlayBack()).addToBackStack(null).commit(); break;
			case 12: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new Recharge()).addToBackStack(null).commit(); break;
			case 13: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new SaturdaySport()).addToBackStack(null).commit(); break;
			case 14: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new Suite()).addToBackStack(null).commit(); break;
			case 15: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new SundayTouchDown()).addToBackStack(null).commit(); break;
			case 16: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new ThreeTwoSix()).addToBackStack(null).commit(); break;
			case 17: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new SunguraWed()).addToBackStack(null).commit(); break;
			case 18: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new TheHub()).addToBackStack(null).commit(); break;
			case 19: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new TildaLive()).addToBackStack(null).commit(); break;
			case 20: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new TXO()).addToBackStack(null).commit(); break;
			case 21: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new WeekendSpecial()).addToBackStack(null).commit(); break;
			case 22: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new WindDown()).addToBackStack(null).commit(); break;
			case 23: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new DancehallRemedy()).addToBackStack(null).commit(); break;
			case 24: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new StarHitList()).addToBackStack(null).commit(); break;
			case 25: fragmentTransaction  = mFragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.containerView, new LoversRock()).addToBackStack(null).commit(); break;
			// Positions above 25, or below 0, leave the screen unchanged.
			default: break;
			}
		}
 
	}
 
	/**
	 * Pairs the title and image views of one inflated row so getView can fill them.
	 */
	public class Holder
	{
		TextView tv;
		ImageView img;
	}
	
}
