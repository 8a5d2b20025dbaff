package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Consolidator for column group
 */
public class ColgroupConsolidator {

	private static final String className = ColgroupConsolidator.class.getName();

	/**
	 * Routine to consolidate column group
	 */
	public static void consolidate(List<RCColgroup> runstatsColgroups) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "consolidate", null);

		RCColgroup[] colgroups = runstatsColgroups
				.toArray(new RCColgroup[0]);
		// Sort ascending by number of columns
		Arrays.sort(colgroups, new Comparator<RCColgroup>() {
					// Ascending size lets each group look only at later, larger or equal groups
					// when checking whether its statistics are already covered.
					public int compare(RCColgroup object1, RCColgroup object2) {
						return object1.getColumns().size()
								- object2.getColumns().size();
					}
				});

		// Try to consolidate columns to column group with more columns
		for (int i = 0; i < colgroups.length; i++) {
			RCColgroup colgroup1 = colgroups[i];
			// Skip if frequency is being collected
			if (colgroup1.isCollectingFrequency())
				continue;

			if (colgroup1.isCollectingCardinality()
					&& !colgroup1.isCollectingHistogram()) {

				// Col Card can be collected on a larger colgroup containing colgroup1's columns
				for (int j = i + 1; j < colgroups.length; j++) {
					RCColgroup colgroup2 = colgroups[j];

					// If colgroup2 collects histogram and starts with colgroup1's columns,
					// then Col Card statistics is collected
					if (colgroup2.isCollectingHistogram()) {
						// A histogram group covers the cardinality only if colgroup1 is its
						// leading prefix; if not, it is skipped rather than tested for reordering.
						if (startWith(colgroup1, colgroup2)) {
							colgroup1.setCardinalityCollected();
							if (SAConst.isTraceEnabled())
								Tracer.trace(7, className, "consolidate", "consolidate " + colgroup2.getFullName());
							break;
						} else {
							continue;
						}
					}

					// This may reorder colgroup2 as a side effect when it allows reordering.
					if (commonColumns(colgroup1, colgroup2)) {
						colgroup1.setCardinalityCollected();
						if (SAConst.isTraceEnabled()) {
							Tracer.trace(7, className, "consolidate", "consolidate " + colgroup1.getFullName());
						}
						break;
					}
				}
			} else if (colgroup1.isCollectingHistogram()) {
				// Col Card/Histogram can be consolidated on colgroup with column : {A,B},{A,B,C} if the quantile counts are equal
				for (int j = i + 1; j < colgroups.length; j++) {
					RCColgroup colgroup2 = colgroups[j];

					if (!colgroup2.isCollectingHistogram()) {
						continue;
					}

					// Histograms can be merged only when the quantile counts match; for example,
					// {A,B} at 10 merges into {A,B,C} at 10.
					if (colgroup1.getCollectQuantileCount() != colgroup2.getCollectQuantileCount()) {
						continue;
					}

					if (startWith(colgroup1, colgroup2)) {
						colgroup1.setCardinalityCollected();
						colgroup1.setHistogramCollected();
						if (SAConst.isTraceEnabled()) {
							String msg = "consolidate " + colgroup1.getFullName() + " CARD/HIST";
							Tracer.trace(7, className, "prepareColgroup", msg);
						}

						break;
					}
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "consolidate", null);
	}

	/**
	 * Process routine to find common columns between column groups to see if
	 * they can be consolidated
	 */
	private static boolean commonColumns(RCColgroup colgroup1, RCColgroup colgroup2) {
		LinkedList<RCColumn> cols1 = colgroup1.getColumns();
		LinkedList<RCColumn> cols2 = colgroup2.getColumns();

		// A reorderable group matches when it holds all of colgroup1's columns in any order. Those
		// columns are then moved to the front and the group is renamed, for example {C,A,B} with
		// {A,B} becomes {A,B,C}.
		if (colgroup2.canReordered()) {
			LinkedList<RCColumn> tmpCols = new LinkedList<RCColumn>(cols2);

			for (RCColumn col1 : cols1) {
				int pos = findColumn(tmpCols, col1);
				if (pos == -1)
					return false;
				else
					tmpCols.remove(pos);
			}

			// Move colgroup 1's columns to the front of colgroup 2
			tmpCols.addAll(0, cols1);

			colgroup2.setColumns(tmpCols);
			colgroup2.setReordered(true);
			SAColgroupImpl saColgroup = colgroup2.getSaColgroup();
			if (saColgroup != null)
				saColgroup.setName(colgroup2.getFullName());

			return true;
		}

		// Get max position of columns in colgroup 1
		int maxPos = cols1.size() - 1;

		// Find column of group 1 in group 2
		for (RCColumn col1 : cols1) {
			int pos = findColumn(cols2, col1);
			if (pos == -1 || pos > maxPos)
				return false;
		}
		return true;
	}

	/**
	 * Process routine to help determine if columns from column group 1 exist in
	 * column group 2
	 */
	private static int findColumn(LinkedList<RCColumn> cols, RCColumn tgCol) {
		int pos = 0;
		for (RCColumn col2 : cols) {
			// Columns are matched by name, and the index of the first match is returned.
			if (tgCol.getName().equals(col2.getName())) {
				return pos;
			}
			pos++;
		}
		return -1;
	}

	/**
	 * See if two column groups start with same sequence of columns
	 */
	private static boolean startWith(RCColgroup colgroup1, RCColgroup colgroup2) {
		Iterator<RCColumn> it1 = colgroup1.getColumns().iterator();
		Iterator<RCColumn> it2 = colgroup2.getColumns().iterator();
		while (it1.hasNext() && it2.hasNext()) {
			RCColumn col1 = it1.next();
			RCColumn col2 = it2.next();
			if (!col1.getName().equals(col2.getName())) {
				return false;
			}
		}
		// Return true if the shorter group is a prefix of the other
		return true;
	}

}
