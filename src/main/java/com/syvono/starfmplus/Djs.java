/*
 * Serializable holder for a list of DJ records, empty when built.
 */
package com.syvono.starfmplus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Djs implements Serializable {

    List<Dj> djs = new ArrayList<>();
}
