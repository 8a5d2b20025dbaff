package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMFrequency;
import com.ibm.datatools.dsoe.tam.common.TAMHistogram;
import com.ibm.datatools.dsoe.tam.common.impl.TAMColumnGroupCommon;

import java.util.ArrayList;

/**
 * The z/OS access model's column group of a table, with its most frequent values and its
 * histogram ranges (SYSCOLDIST), kept in the order added.
 */
public class TAMColumnGroupZOSImpl extends TAMColumnGroupCommon {

	private final ArrayList<TAMFrequency> frequencies = new ArrayList<TAMFrequency>();

	private final ArrayList<TAMHistogram> histograms = new ArrayList<TAMHistogram>();

	public TAMColumnGroupZOSImpl() {
		super();
	}

	void addFrequency(TAMFrequency frequency) {
		frequencies.add(frequency);
	}

	void addHistogram(TAMHistogram histogram) {
		histograms.add(histogram);
	}

	/** The first numOfTopK frequent values; all of them when numOfTopK is not positive. */
	public TAMFrequency[] getTAMFrequencies(int numOfTopK) {
		int n = numOfTopK > 0 ? Math.min(numOfTopK, frequencies.size()) : frequencies.size();
		return frequencies.subList(0, n).toArray(new TAMFrequency[n]);
	}

	/** The first numOfTopK histogram ranges; all of them when numOfTopK is not positive. */
	public TAMHistogram[] getTAMHistograms(int numOfTopK) {
		int n = numOfTopK > 0 ? Math.min(numOfTopK, histograms.size()) : histograms.size();
		return histograms.subList(0, n).toArray(new TAMHistogram[n]);
	}
}
