/*
 * Serializable holder for a list of Mix objects, starting empty.
 */
package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Mixez implements Serializable {

	List<Mix> mixez = new ArrayList<Mix>();
	
	public Mixez() {
		super();
	}
}
