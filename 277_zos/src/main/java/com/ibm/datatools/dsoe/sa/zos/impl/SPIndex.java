package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * An index of a table's RUNSTATS profile: whether KEYCARD is collected and the FREQVAL and
 * HISTOGRAM pairs {@literal <NUMCOLS, COUNT>} of its key columns.
 */
class SPIndex {

	/** one {@literal <NUMCOLS, COUNT>} pair of a FREQVAL clause */
	class FrequencyPair implements Comparable<FrequencyPair> {
		public int numCols;
		public int count;

		public int compareTo(FrequencyPair fp) {
			return this.numCols - fp.numCols;
		}
	}

	/** one {@literal <NUMCOLS, NUMQUANTILES>} pair of a HISTOGRAM clause */
	class HistogramPair implements Comparable<HistogramPair> {
		public int numCols;
		public int count;

		public int compareTo(HistogramPair hp) {
			return this.numCols - hp.numCols;
		}
	}

	private String creator;
	private String name;
	private int keyCount;
	private boolean keycard;
	private LinkedList<FrequencyPair> frequencyPairs = new LinkedList<FrequencyPair>();
	private LinkedList<HistogramPair> histogramPairs = new LinkedList<HistogramPair>();
	private static String className = SPIndex.class.getName();

	String getCreator() {
		return creator;
	}

	void setCreator(String creator) {
		this.creator = creator;
	}

	String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	String getFullName() {
		return new StringBuilder(String.valueOf(this.creator)).append(".").append(this.name).toString();
	}

	void setKeyCount(int keyCount) {
		this.keyCount = keyCount;
	}

	boolean getKeycard() {
		return keycard;
	}

	void setKeycard(boolean keycard) {
		this.keycard = keycard;
	}

	LinkedList<FrequencyPair> getFrequencyPairs() {
		return frequencyPairs;
	}

	LinkedList<HistogramPair> getHistogramPairs() {
		return histogramPairs;
	}

	/** a FREQVAL pair; for a number of columns already held, the larger count is kept */
	void addFrequencyPair(int numCols, int count) {
		for (FrequencyPair fp : frequencyPairs) {
			if (fp.numCols == numCols) {
				if (count > fp.count)
					fp.count = count;
				return;
			}
		}
		FrequencyPair fp = new FrequencyPair();
		fp.numCols = numCols;
		fp.count = count;
		frequencyPairs.add(fp);
	}

	/** a HISTOGRAM pair; for a number of columns already held, the larger count is kept */
	void addHistogramPair(int numCols, int count) {
		for (HistogramPair hp : histogramPairs) {
			if (hp.numCols == numCols) {
				if (count > hp.count)
					hp.count = count;
				return;
			}
		}
		HistogramPair hp = new HistogramPair();
		hp.numCols = numCols;
		hp.count = count;
		histogramPairs.add(hp);
	}

	/** merging only widens what is collected: KEYCARD is switched on, never off, and counts only grow */
	void merge(SPIndex newIndex) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "merge", null);
		if (!getFullName().equals(newIndex.getFullName()))
			return;
		if (newIndex.getKeycard())
			this.keycard = true;
		if (newIndex.keyCount > this.keyCount)
			this.keyCount = newIndex.keyCount;
		for (FrequencyPair fp : newIndex.getFrequencyPairs())
			addFrequencyPair(fp.numCols, fp.count);
		for (HistogramPair hp : newIndex.getHistogramPairs())
			addHistogramPair(hp.numCols, hp.count);
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "merge", null);
	}

	/** the index clause of the RUNSTATS command, e.g. "U1"."IX1" KEYCARD FREQVAL NUMCOLS 1 COUNT 10 */
	String generateTask() {
		StringBuffer buffer = new StringBuffer();
		buffer.append('"').append(creator).append("\".\"").append(name).append('"');
		if (this.keycard || this.keyCount > 2)
			buffer.append(" KEYCARD");
		Collections.sort(this.frequencyPairs);
		for (Iterator<FrequencyPair> it = this.frequencyPairs.iterator(); it.hasNext();) {
			FrequencyPair fp = it.next();
			buffer.append(" FREQVAL NUMCOLS ").append(fp.numCols).append(" COUNT ").append(fp.count);
		}
		Collections.sort(this.histogramPairs);
		for (Iterator<HistogramPair> it = this.histogramPairs.iterator(); it.hasNext();) {
			HistogramPair hp = it.next();
			buffer.append(" HISTOGRAM NUMCOLS ").append(hp.numCols).append(" NUMQUANTILES ").append(hp.count);
		}
		return buffer.toString();
	}
}
