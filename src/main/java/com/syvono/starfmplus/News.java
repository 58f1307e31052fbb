package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the object that is used to handle the news.
 */

public class News implements Serializable{
	
	/**
	 * Starts as an empty list, not null, so callers can add news right away.
	 */
	List<SingleNews> news = new ArrayList<>();
	
	public News() {
		super();
	}
}
