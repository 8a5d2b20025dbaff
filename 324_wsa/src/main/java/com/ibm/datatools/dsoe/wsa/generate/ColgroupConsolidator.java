/*
 * Marks column groups whose statistics another group at least as long already gathers, so they
 * need no statement of their own. consolidate sorts a copy of the list by column count and
 * compares each group only with the groups after it. A match calls setCardinalityCollected, and
 * for histograms also setHistogramCollected. Groups collecting frequency are never consolidated.
 * commonColumns may rearrange a reorderable later group so that it starts with the shorter group's
 * columns, and it renames that group's WSA element to match.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ColgroupConsolidator {

	private final static String className = ColgroupConsolidator.class.getName();

	public static void consolidate(List<RCColgroup> runstatsColgroups) {
		//sort colgroup list with length
			RCColgroup[] colgroups = runstatsColgroups.toArray(new RCColgroup[0]);
			// Sorting a copy leaves the caller's list order unchanged. Sizes are non-negative, so
			// the subtraction cannot overflow, and the object sort is stable for ties.
			Arrays.sort(colgroups, new Comparator<RCColgroup>() {
				@Override
				public int compare(RCColgroup object1, RCColgroup object2) {
					return object1.getColumns().size() - object2.getColumns().size();
				}
			});
			//consolidate
			for (int i = 0; i < colgroups.length; i++) {
				RCColgroup colgroup1 = colgroups[i];
				if (colgroup1.isCollectingFrequency()) {
					continue;
				}
				// A card-only group is matched against any later group without a histogram, or
				// against a later histogram group that starts with its columns. The first match
				// stops the search.
				if (colgroup1.isCollectingCardinality() && !colgroup1.isCollectingHistogram()) {
				//card only target, covered by a later card colgroup or by a hist colgroup starting with it
					for (int j = i + 1; j < colgroups.length; j++) {
						RCColgroup colgroup2 = colgroups[j];
						if (!colgroup2.isCollectingHistogram() && commonColumns(colgroup1, colgroup2)) {
							colgroup1.setCardinalityCollected();
							if (WSAConst.isTraceEnabled()) {
								Tracer.trace(19, className, "consolidate", new StringBuilder("consolidate ").append(colgroup1.getFullName()).toString());
							}
							break;
						}
						if (colgroup2.isCollectingHistogram() && startWith(colgroup1, colgroup2)) {
							colgroup1.setCardinalityCollected();
							if (WSAConst.isTraceEnabled()) {
								Tracer.trace(19, className, "consolidate", new StringBuilder("consolidate ").append(colgroup2.getFullName()).toString());
							}
							break;
						}
					}
					
				} else if (colgroup1.isCollectingHistogram()) {
					//hist target, covered by a later hist colgroup with the same quantile count starting with it
					for (int j = i + 1; j < colgroups.length; j++) {
						RCColgroup colgroup2 = colgroups[j];
						// A histogram group is covered only by a later histogram group with the
						// same quantile count that begins with its columns, e.g. A,B with 0
						// quantiles against A,B,C with 0.
						if (colgroup2.isCollectingHistogram()
								&& colgroup1.getCollectQuantileCount() == colgroup2.getCollectQuantileCount()
								&& startWith(colgroup1, colgroup2)) {
							colgroup1.setCardinalityCollected();
							colgroup1.setHistogramCollected();
							if (WSAConst.isTraceEnabled()) {
								String msg = new StringBuilder("consolidate ").append(colgroup1.getFullName()).append(" CARD/HIST").toString();
								Tracer.trace(19, className, "prepareColgroup", msg);
							}
							break;
						}
					}
				}
			}
		
	}
	
	/*
	 * columns of the 1st colgroup appear among the leading columns of the 2nd colgroup;
	 * a reorderable 2nd colgroup is rearranged to start with them
	 */
	private static boolean commonColumns(RCColgroup colgroup1, RCColgroup colgroup2) {
		LinkedList<RCColumn> cols1 = colgroup1.getColumns();
		LinkedList<RCColumn> cols2 = colgroup2.getColumns();
		// Reorderable case: each shorter-group column is removed from a copy and the columns are
		// then put in front. A missing column returns false before anything changes. E.g. B
		// against A,B,C becomes B,A,C.
		if(colgroup2.canReordered()) {
			LinkedList<RCColumn> tmpCols = new LinkedList<RCColumn>(cols2);
			for(RCColumn col1 : cols1) {
				int pos = findColumn(tmpCols, col1);
				if( pos == -1) return false;
				tmpCols.remove(pos);
			}
			tmpCols.addAll(0, cols1);
			colgroup2.setColumns(tmpCols);
			colgroup2.setReordered(true);
			WSAColgroupImpl wsaColgroup = colgroup2.getWsaColgroup();
			if(wsaColgroup != null) {
				wsaColgroup.setName(colgroup2.getFullName());
			}
			return true;
		} else {
			// Fixed order: every column must sit within the first cols1.size() positions, e.g. A,B
			// matches B,A,C but not A,C,B.
			int maxPos = cols1.size() - 1;
			for(RCColumn col1 : cols1) {
				int pos = findColumn(cols2, col1);
				if(pos == -1 || pos > maxPos) return false;
			}
			return true;
		}
	}


	/**
	 * Linear search by name; returns the first matching position or -1.
	 */
	private static int findColumn(LinkedList<RCColumn> cols, RCColumn tgCol) {
		int pos = 0;
		for( RCColumn col2 : cols) {
			if(tgCol.getName().equals(col2.getName())) return pos;
			pos++;
		}
		return -1;
	}
	
	/*
	 * the two colgroups have the same columns up to the length of the shorter one
	 */
	private static boolean startWith(RCColgroup colgroup1, RCColgroup colgroup2) {
		// Because the array is sorted by length, colgroup1 is never the longer one, so this tests
		// that it is a prefix; equal lengths need identical order.
		Iterator<RCColumn> it1 = colgroup1.getColumns().iterator();
		Iterator<RCColumn> it2 = colgroup2.getColumns().iterator();
		while (it1.hasNext() && it2.hasNext()) {
			RCColumn col1 = it1.next();
			RCColumn col2 = it2.next();
			if (!col1.getName().equals(col2.getName())) {
				return false;
			}
		}
		return true;
	}

}
