/*
 * Flags the column groups of an explanation whose reference counts rank in the top share, setting
 * uniform, nonuniform and histogram threshold marks. checkRefCountThreshold reads five thresholds
 * from the parameters. It then picks raw integer counts under the EXECUTION_TIMES policy and
 * weighted float counts otherwise. Both paths walk tablespaces, then referenced tables, then
 * column groups, and sort each of five candidate lists in descending order. They then flag the
 * first ceil((1 - threshold) * size) entries of each list. Flags are only ever set to true here,
 * so earlier marks on a column group are kept.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespace;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaces;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

public class ReferenceCountRule {

	private static String className = ReferenceCountRule.class.getName();

	/**
	 * Single entry point; the explanation's column group objects are changed in place and nothing
	 * is returned.
	 */
	public static void checkRefCountThreshold(WSAExplanation explanation, WSAParameters parameters,
			QueryWeightPolicy weightPolicy) {

		double uniformThreshold = parameters.getUniformThreshold();
		double colFreqThreshold = parameters.getFreqThreshold4SingleColumn();
		double colgroupFreqThreshold = parameters.getFreqThreshold4MultiColumn();
		double colHistThreshold = parameters.getHistThreshold4SingleColumn();
		double colgroupHistThreshold = parameters.getHistThreshold4MultiColumn();

		WSATablespaces tablespaces = explanation.getTablespaces();

		// Only the exact EXECUTION_TIMES policy uses the raw counts; any other value, null
		// included, takes the weighted path.
		if(QueryWeightPolicy.EXECUTION_TIMES == weightPolicy){
			applyThreshod(tablespaces, uniformThreshold, colFreqThreshold, colgroupFreqThreshold, colHistThreshold,
					colgroupHistThreshold);
		}else {
			applyThreshodByWeight(tablespaces, uniformThreshold, colFreqThreshold, colgroupFreqThreshold, colHistThreshold,
					colgroupHistThreshold);
		}


	}
	
	/**
	 * Mirrors applyThreshod but ranks by the weighted counts, which are floats, so fractional
	 * weights decide the order.
	 */
	private static void applyThreshodByWeight(WSATablespaces tablespaces, double uniformThreshold, double colFreqThreshold, 
			double colgroupFreqThreshold, double colHistThreshold, double colgroupHistThreshold) {

		// A single column group can land in both of the two single-column lists. A multi-column
		// group with a positive histogram count goes only to the histogram list, otherwise to the
		// medium list, the high list or both.
		LinkedList<WSAColgroupImpl> weightedMediumConfRefCounts = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> weightedHighConfRefCounts4Col = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> weightedHighConfRefCounts4Cg = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> weightedHistConfRefCounts4Col = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> weightedHistConfRefCounts4Cg = new LinkedList<WSAColgroupImpl>();

		WSATablespaceIterator tsIt = tablespaces.iterator();
		
		while (tsIt.hasNext()) {
			WSATablespace ts = (WSATablespace) tsIt.next();
			WSATableIterator tbIt = ts.getReferencedTables().iterator();

			while (tbIt.hasNext()) {
				WSATable tb = (WSATable) tbIt.next();

				WSAColgroupIterator cgIt = tb.getColgroups().iterator();

				while (cgIt.hasNext()) {
					// The cast assumes every column group the iterator yields is a
					// WSAColgroupImpl; any other implementation throws ClassCastException.
					WSAColgroupImpl cg = (WSAColgroupImpl) cgIt.next();
					if (cg.isSingleColumn()) {
						/*
						 * single column object
						 */
						if (cg.getWeightedHighConfRefCount()>0
								&& !weightedHighConfRefCounts4Col.contains(cg)) {
							weightedHighConfRefCounts4Col.add(cg);
						}
						if (cg.getWeightedHistConfRefCount()>0
								&& !weightedHistConfRefCounts4Col.contains(cg)) {
							weightedHistConfRefCounts4Col.add(cg);
						}
					} else {
						/*
						 * multi column object
						 */
						if (cg.getWeightedHistConfRefCount()>0) {
							if (!weightedHistConfRefCounts4Cg.contains(cg)) {
								weightedHistConfRefCounts4Cg.add(cg);
							}
						} else {
							if (cg.getWeightedReferenceCount()>0
									&& !weightedMediumConfRefCounts.contains(cg)) {
								weightedMediumConfRefCounts.add(cg);
							}
							if (cg.getWeightedHighConfRefCount()>0
									&& !weightedHighConfRefCounts4Cg
											.contains(cg)) {
								weightedHighConfRefCounts4Cg.add(cg);
							}
						}
					}
				}
			}
		}
		// Each comparator negates the natural order to sort largest first. Collections.sort is
		// stable, so equal counts keep their traversal order and the earlier group wins a tie at
		// the cut-off.
		Collections.sort(weightedMediumConfRefCounts,
				new WeightedMediumConfRefCountComparator());
		Collections.sort(weightedHighConfRefCounts4Col,
				new WeightedHighConfRefCountComparator());
		Collections.sort(weightedHighConfRefCounts4Cg,
				new WeightedHighConfRefCountComparator());
		Collections.sort(weightedHistConfRefCounts4Col,
				new WeightedHistConfRefCountComparator());
		Collections.sort(weightedHistConfRefCounts4Cg,
				new WeightedHistConfRefCountComparator());

		// mark the top (1 - threshold) share of each descending list
		int count = (int) Math.ceil((1 - uniformThreshold)
				* weightedMediumConfRefCounts.size());
		// Example: threshold 0.75 over 6 entries gives ceil(0.25 * 6) = ceil(1.5) = 2, so the two
		// largest are marked. A threshold of 0 marks every entry, 1 marks none, and an empty list
		// gives 0.
		Iterator<WSAColgroupImpl> it = weightedMediumConfRefCounts.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			colgroup.setUniformThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colFreqThreshold)
				* weightedHighConfRefCounts4Col.size());
		// This list only holds groups with a positive weighted high-confidence count, so every
		// entry reached here passes the inner check.
		it = weightedHighConfRefCounts4Col.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// nonuniform
			if(colgroup.getWeightedHighConfRefCount() > 0) 
			colgroup.setNonuniformThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colgroupFreqThreshold)
				* weightedHighConfRefCounts4Cg.size());
		it = weightedHighConfRefCounts4Cg.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// nonuniform
			colgroup.setNonuniformThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colHistThreshold)
				* weightedHistConfRefCounts4Col.size());
		it = weightedHistConfRefCounts4Col.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// histogram
			colgroup.setHistThresholdReached(true);
		}

		// Multi-column histogram candidates share the histogram flag with single columns but use
		// their own threshold.
		count = (int) Math.ceil((1 - colgroupHistThreshold)
				* weightedHistConfRefCounts4Cg.size());
		it = weightedHistConfRefCounts4Cg.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// histogram
			colgroup.setHistThresholdReached(true);
		}
				
	}


	/**
	 * Integer-count variant, used only for the EXECUTION_TIMES policy; its bucketing rules are the
	 * same as in the weighted variant.
	 */
	private static void applyThreshod(WSATablespaces tablespaces,
			double uniformThreshold, double colFreqThreshold,
			double colgroupFreqThreshold, double colHistThreshold,
			double colgroupHistThreshold) {

		LinkedList<WSAColgroupImpl> mediumConfRefCounts = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> highConfRefCounts4Col = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> highConfRefCounts4Cg = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> histConfRefCounts4Col = new LinkedList<WSAColgroupImpl>();
		LinkedList<WSAColgroupImpl> histConfRefCounts4Cg = new LinkedList<WSAColgroupImpl>();

		WSATablespaceIterator tsIt = tablespaces.iterator();

		while (tsIt.hasNext()) {
			WSATablespace ts = (WSATablespace) tsIt.next();
			WSATableIterator tbIt = ts.getReferencedTables().iterator();

			while (tbIt.hasNext()) {
				WSATable tb = (WSATable) tbIt.next();

				WSAColgroupIterator cgIt = tb.getColgroups().iterator();

				while (cgIt.hasNext()) {
					WSAColgroupImpl cg = (WSAColgroupImpl) cgIt.next();
					if (cg.isSingleColumn()) {
						/*
						 * single column object
						 */
						if (cg.getHighConfRefCount() > 0
								&& !highConfRefCounts4Col.contains(cg)) {
							highConfRefCounts4Col.add(cg);
						}
						if (cg.getHistConfRefCount() > 0
								&& !histConfRefCounts4Col.contains(cg)) {
							histConfRefCounts4Col.add(cg);
						}
					} else {
						/*
						 * multi column object
						 */
						if (cg.getHistConfRefCount() > 0) {
							if (!histConfRefCounts4Cg.contains(cg)) {
								histConfRefCounts4Cg.add(cg);
							}
						} else {
							if (cg.getReferenceCount() > 0
									&& !mediumConfRefCounts.contains(cg)) {
								mediumConfRefCounts.add(cg);
							}
							if (cg.getHighConfRefCount() > 0
									&& !highConfRefCounts4Cg.contains(cg)) {
								highConfRefCounts4Cg.add(cg);
							}
						}
					}
				}
			}
		}
		Collections.sort(mediumConfRefCounts,
				new MediumConfRefCountComparator());
		Collections.sort(highConfRefCounts4Col,
				new HighConfRefCountComparator());
		Collections.sort(histConfRefCounts4Col,
				new HistConfRefCountComparator());
		Collections.sort(highConfRefCounts4Cg,
				new HighConfRefCountComparator());
		Collections.sort(histConfRefCounts4Cg, new HistConfRefCountComparator());

		// mark the top (1 - threshold) share of each descending list
		int count = (int) Math.ceil((1 - uniformThreshold)
				* mediumConfRefCounts.size());
		// This cap stops the loop below from calling next() past the end of the list when the
		// threshold is below zero and count grows larger than the list size.
		if (count > mediumConfRefCounts.size()) {
			count = mediumConfRefCounts.size();
		}
		Iterator<WSAColgroupImpl> it = mediumConfRefCounts.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			colgroup.setUniformThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colFreqThreshold)
				* highConfRefCounts4Col.size());
		it = highConfRefCounts4Col.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// nonuniform
			colgroup.setNonuniformThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colgroupFreqThreshold)
				* highConfRefCounts4Cg.size());
		it = highConfRefCounts4Cg.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// nonuniform
			colgroup.setNonuniformThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colHistThreshold)
				* histConfRefCounts4Col.size());
		it = histConfRefCounts4Col.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// histogram
			colgroup.setHistThresholdReached(true);
		}

		count = (int) Math.ceil((1 - colgroupHistThreshold)
				* histConfRefCounts4Cg.size());
		it = histConfRefCounts4Cg.iterator();
		for (int i = 0; i < count; i++) {
			WSAColgroupImpl colgroup = it.next();
			// histogram
			colgroup.setHistThresholdReached(true);
		}
	}

	/**
	 * Sorts by the plain reference count in descending order; this count decides the uniform mark
	 * for multi-column groups.
	 */
	private static class MediumConfRefCountComparator implements Comparator<Object> {

		public int compare(Object o1, Object o2) {

			WSAColgroupImpl cg1 = (WSAColgroupImpl) o1;
			WSAColgroupImpl cg2 = (WSAColgroupImpl) o2;

			Integer i1 = new Integer(cg1.getReferenceCount());
			Integer i2 = new Integer(cg2.getReferenceCount());

			// Integer.compareTo returns only -1, 0 or 1, so the negation cannot overflow.
			return -i1.compareTo(i2);
		}

	}

	/**
	 * Sorts in descending order by high-confidence count and is used for both the single-column
	 * and multi-column frequency lists.
	 */
	private static class HighConfRefCountComparator implements Comparator<Object> {

		public int compare(Object o1, Object o2) {

			WSAColgroupImpl cg1 = (WSAColgroupImpl) o1;
			WSAColgroupImpl cg2 = (WSAColgroupImpl) o2;

			Integer i1 = new Integer(cg1.getHighConfRefCount());
			Integer i2 = new Integer(cg2.getHighConfRefCount());

			return -i1.compareTo(i2);
		}

	}

	/**
	 * Sorts in descending order by histogram-confidence count for both histogram lists.
	 */
	private static class HistConfRefCountComparator implements Comparator<Object> {

		public int compare(Object o1, Object o2) {

			WSAColgroupImpl cg1 = (WSAColgroupImpl) o1;
			WSAColgroupImpl cg2 = (WSAColgroupImpl) o2;

			Integer i1 = new Integer(cg1.getHistConfRefCount());
			Integer i2 = new Integer(cg2.getHistConfRefCount());

			return -i1.compareTo(i2);
		}

	}

	/**
	 * Float.compareTo gives a total order, treating NaN as largest so it sorts first here, and
	 * placing -0.0 below 0.0.
	 */
	private static class WeightedMediumConfRefCountComparator implements
			Comparator<Object> {

		public int compare(Object o1, Object o2) {

			WSAColgroupImpl cg1 = (WSAColgroupImpl) o1;
			WSAColgroupImpl cg2 = (WSAColgroupImpl) o2;

			Float f1 = new Float(cg1.getWeightedReferenceCount());
			Float f2 = new Float(cg2.getWeightedReferenceCount());

			return -f1.compareTo(f2);
		}

	}

	/**
	 * Sorts in descending order by weighted high-confidence count, as used for the nonuniform
	 * marks.
	 */
	private static class WeightedHighConfRefCountComparator implements Comparator<Object> {

		public int compare(Object o1, Object o2) {

			WSAColgroupImpl cg1 = (WSAColgroupImpl) o1;
			WSAColgroupImpl cg2 = (WSAColgroupImpl) o2;

			Float f1 = new Float(cg1.getWeightedHighConfRefCount());
			Float f2 = new Float(cg2.getWeightedHighConfRefCount());

			return -f1.compareTo(f2);
		}

	}

	/**
	 * Sorts in descending order by weighted histogram-confidence count, as used for the histogram
	 * marks.
	 */
	private static class WeightedHistConfRefCountComparator implements Comparator<Object> {

		public int compare(Object o1, Object o2) {

			WSAColgroupImpl cg1 = (WSAColgroupImpl) o1;
			WSAColgroupImpl cg2 = (WSAColgroupImpl) o2;

			Float f1 = new Float(cg1.getWeightedHistConfRefCount());
			Float f2 = new Float(cg2.getWeightedHistConfRefCount());

			return -f1.compareTo(f2);
		}

	}

}
