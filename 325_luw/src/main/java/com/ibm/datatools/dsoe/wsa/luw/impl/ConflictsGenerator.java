/*
 * Checks one table's catalog statistics for values that contradict each other, and records each
 * contradiction as a Conflict on the table. checkConflicts is the only entry point. It walks the
 * table's interesting columns, then its interesting column groups, then its indexes, moving each
 * AVAILABLE object to OK and running the matching private checks. Those checks lower statuses to
 * CONFLICTING and call table.addConflict. The class keeps no state of its own: all results live in
 * the status fields of the columns, groups and indexes and in the table's conflict list. A final
 * pass compares indexes with each other, and several comparisons tolerate small gaps through
 * SAUtils.is2ValuesWithinThreshold.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.sa.luw.util.SAUtils;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAFrequency;
import com.ibm.datatools.dsoe.wsa.luw.WSAHistogram;
import com.ibm.datatools.dsoe.wsa.luw.WSAIndex;
import com.ibm.datatools.dsoe.wsa.luw.WSAKey;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConflictsGenerator {
	/**
	 * Fully qualified class name, passed to every Tracer call as the class identifier.
	 */
	private static String className = ConflictsGenerator.class.getName();

	/**
	 * Everything here is static, so no instance is ever created.
	 */
	private ConflictsGenerator() {
	}

	/**
	 * Check for all the conflicts in a table and set the status of its
	 * columns, column groups and indexes accordingly.
	 * 
	 * @param table the table whose statistics are checked
	 */
	public static void checkConflicts(WSATableImpl table) {
		// Built once and used only in the entry and exit trace messages.
		String fullTableName = table.getCreator() + "." + table.getName();
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"checkConflicts", "Begin to check conflicts for table:"
							+ fullTableName);

		// Step 1: check column
		Iterator<WSAColumn> colIter = table.getInterestingColumns();
		// Columns go first so that each AVAILABLE column reaches OK, and gets its frequency and
		// quantile checks, before the column group and index checks can set its uniform status to
		// CONFLICTING. A column already CONFLICTING would no longer match AVAILABLE and would skip
		// those checks.
		while (colIter.hasNext()) {
			WSAColumnImpl col = (WSAColumnImpl) colIter.next();

			if (Tracer.isEnabled()) {
				String message = "Checking conflicts for column:"
						+ col.getName() + " " + "Uniform Stats Available:"
						+ col.getUniformStatus() + " "
						+ "Frequency Stats Available:" + col.getFrequencyStatus() + " "
						+ "Histogram Stats Available:" + col.getQuantileStatus();
				Tracer.trace(7, className,
						"checkConflicts", message);
			}

			// Frequency and quantile statistics are examined only when the uniform statistics are
			// AVAILABLE. A column in any other state is left untouched, including its frequency
			// and quantile statuses.
			if (col.getUniformStatus() == WSATableObjectStatus.AVAILABLE) {
				// Exact comparison of the two cardinalities: 1000 and 1000 set the flag, while 999
				// and 1000 do not.
				if (col.getCardinality() == table.getCardinality()) {
					col.setColCardEqualsTableCard(true);
				}
				col.setUniformStatus(WSATableObjectStatus.OK);

				if (col.getFrequencyStatus() == WSATableObjectStatus.AVAILABLE) {
					// Set to OK first so that the check that follows can only lower it to
					// CONFLICTING; the same holds for the quantile status below.
					col.setFreqStatus(WSATableObjectStatus.OK);
					checkColumnForFrequencyConflict(col, table);
				}

				if (col.getQuantileStatus() == WSATableObjectStatus.AVAILABLE) {
					col.setQuantileStatus(WSATableObjectStatus.OK);
					checkColumnForQuantileConflict(col, table);
				}
			}
		}

		// Step 2: check colgroup
		Iterator<WSAColgroup> colgroupIter = table.getInterestingColgroups();
		while (colgroupIter.hasNext()) {
			WSAColgroupImpl cg = (WSAColgroupImpl) colgroupIter.next();

			if (Tracer.isEnabled()) {
				String message = "Checking conflicts for column group:"
						+ cg.getName() + " " + "Uniform Stats Available:"
						+ cg.getStatus();
				Tracer.trace(7, className,
						"checkConflicts", message);
			}

			// A superset group that an earlier group's check has already marked CONFLICTING no
			// longer matches AVAILABLE here, so its own checks are skipped when its turn comes.
			if (cg.getStatus() == WSATableObjectStatus.AVAILABLE) {
				cg.setStatus(WSATableObjectStatus.OK);
				checkColumnGroupForConflict(cg, table);
			}
		}

		// Step 3: check index
		Iterator<WSAIndex> idxIter = table.getIndexes();
		while (idxIter.hasNext()) {
			WSAIndexImpl index = (WSAIndexImpl) idxIter.next();
			if (Tracer.isEnabled()) {
				String message = "Checking conflicts for index:"
						+ index.getCreator() + "." + index.getName() + "("
						+ index.getKeyNames() + ")" + " "
						+ "Uniform Stats Available:" + index.getStatus();
				Tracer.trace(7, className,
						"checkConflicts", message);
			}

			// Only AVAILABLE indexes get the per-index checks. The between-index pass after the
			// loop considers every index of the table.
			if (index.getStatus() == WSATableObjectStatus.AVAILABLE) {
				index.setStatus(WSATableObjectStatus.OK);
				checkIndexInConflictWithOthterTableObjects(index, table);
			}
		}
		// Runs once, after every index has had its own checks. It covers all indexes whatever
		// their status, except that checkFirstNKeyCard skips pairs that include a MISSING index.
		checkIndexesInConflictAmongThemselves(table);

		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"checkConflicts", "Exit after checking conflicts for a table:"
							+ fullTableName);
	}

	/**
	 * Applies two rules to a column's frequent-value records: the number of records may not exceed
	 * the column cardinality, and the sum of counts divided by the largest count may not exceed it
	 * either. Each broken rule adds its own conflict and sets the frequency status CONFLICTING, so
	 * one column can receive both.
	 */
	private static void checkColumnForFrequencyConflict(WSAColumnImpl col,
			WSATableImpl table) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"checkColumnForFrequencyConflict",
					"Begin to check frequency stats conflicts for column:"
							+ col.getName());

		double colcard = col.getCardinality();
		int num_colvalue = col.getFrequenciesSize();

		if (Tracer.isEnabled()) {
			String message = "Column cardinality=" + colcard + " "
					+ "Number of frequency records=" + num_colvalue;
			Tracer.trace(7, className,
					"checkColumnForFrequencyConflict", message);
		}

		//checking if there are more frequency records than the column cardinality
		if (num_colvalue > colcard) {
			// Example: a cardinality of 5 with 7 frequency records gives 7 > 5, which is a
			// conflict.
			col.setFreqStatus(WSATableObjectStatus.CONFLICTING);
			Conflict conflict = new Conflict(
					ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COL_CARD,
					new String[] { String.valueOf(colcard), col.getName(),
							String.valueOf(num_colvalue) });
			table.addConflict(conflict);
		}

		// Zero and negative counts are left out of the sum. The maximum starts at 0, so a column
		// whose counts are all zero or negative ends with a maximum of 0.
		long sum_valcount = 0;
		double max_frequency = 0;

		for (Iterator<WSAFrequency> colfreqIter = col.getFrequencies(); colfreqIter
				.hasNext();) {
			WSAFrequency freq = (WSAFrequency) colfreqIter.next();
			long valcount = freq.getValCount();

			if (Tracer.isEnabled()) {
				String message = "Frequency valcount=" + valcount;

				Tracer.trace(7, className,
						"checkColumnForFrequencyConflict", message);
			}

			if (valcount > 0) {
				sum_valcount += valcount;
			}

			if (max_frequency < valcount) {
				max_frequency = valcount;
			}
		}

		if (Tracer.isEnabled()) {
			String message = "Sum of frequency records=" + sum_valcount + " "
					+ "Maximum frequency=" + max_frequency;
			Tracer.trace(7, className,
					"checkColumnForFrequencyConflict", message);
		}

		// check  sum_valcount/max_frequency <= colcard
		if (max_frequency > 0 && sum_valcount / max_frequency > colcard) {
			// set conflict
			col.setFreqStatus(WSATableObjectStatus.CONFLICTING);
			// The division is done in double because max_frequency is a double. Example: counts
			// 40, 30, 20 and 10 give a sum of 100 and a maximum of 40, a ratio of 2.5; that is a
			// conflict for cardinality 2 but not for 3. The max_frequency > 0 guard skips the rule
			// when no count is positive.
			Conflict conflict = new Conflict(
					ConflictReason.RATIO_OF_MAXIMUM_FREQUENCY_TO_SUM_OF_FREQUENCY_RECORDS_LESS_THAN_RECIPROCAL_OF_COL_CARD,
					new String[] { String.valueOf(max_frequency),
							String.valueOf(sum_valcount), col.getName(),
							String.valueOf(colcard) });
			table.addConflict(conflict);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"checkColumnForFrequencyConflict",
					"Exit after checking frequency stats conflicts for column:"
							+ col.getName());
	}

	/**
	 * Checks a column's histogram records in two passes. The first pass tests each record on its
	 * own against the column cardinality and against its own counts. The second pass tests each
	 * record against the one after it, where neither the distinct count nor the value count may
	 * decrease. Every broken rule adds a conflict and sets the quantile status CONFLICTING.
	 */
	private static void checkColumnForQuantileConflict(WSAColumnImpl col,
			WSATableImpl table) {

		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"checkColumnForQuantileConflict",
					"Begin to check quantile stats conflicts for column:"
							+ col.getName());

		double colcard = col.getCardinality();
		long valcount = 0;
		long distcount = 0;
		long valcountNext = 0;
		long distcountNext = 0;

		Iterator<WSAHistogram> colHistIter = col.getHistograms();
		// create new array list to store the histograms order by seqno
		List<WSAHistogram> colHistList = new ArrayList<WSAHistogram>();
		// The list keeps the order the iterator yields, so position i + 1 holds the record that
		// follows record i.
		while (colHistIter.hasNext()) {
			colHistList.add((WSAHistogram) colHistIter.next());
		}

		// ctr is the 1-based position of the current record (i + 1) and is reported in the
		// conflict text.
		int ctr = 0;
		for (int i = 0; i < colHistList.size(); i++) {
			WSAHistogram bean = (WSAHistogram) colHistList.get(i);
			valcount = bean.getValCount();
			distcount = bean.getDistCount();

			if (Tracer.isEnabled()) {
				String message = "Histogram valcount=" + valcount + " "
						+ "Histogram distcount=" + distcount;
				Tracer.trace(7, className,
						"checkColumnForQuantileConflict", message);
			}
			ctr++;

			// Compare the quantile.DISTCOUNT to col.CARDINALITY
			if (distcount >= 0 && distcount > colcard && !SAUtils.is2ValuesWithinThreshold(distcount,colcard)) {
				// Fires when a record's distinct count exceeds the column cardinality and
				// SAUtils.is2ValuesWithinThreshold does not treat the two as close. A negative
				// distinct count never fires.
				col.setQuantileStatus(WSATableObjectStatus.CONFLICTING);
				Conflict conflict = new Conflict(
						ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD,
						new String[] { String.valueOf(distcount),
								String.valueOf(ctr), col.getName(),
								String.valueOf(colcard) });
				table.addConflict(conflict);
			}

			// the valcount is less than distcount
			if (valcount > 0 && distcount > 0 && valcount < distcount) {
				// A record with fewer values than distinct values is a conflict only when a next
				// record exists and its column value differs from this one. The last record, or a
				// record followed by one with the same value, is passed over. Example: valcount 3
				// and distcount 5, followed by a record with a different value, gives a conflict.
				String currColvalue = bean.getColValue();
				WSAHistogram nextBean = null;
				String nextColvalue = null;
				if (i + 1 < colHistList.size()) {
					nextBean = (WSAHistogram) colHistList.get(i + 1);
				}
				// conflicting only if the next quantile exists and has a different value
				if (nextBean != null) {
					nextColvalue = nextBean.getColValue();
				}
				if (nextColvalue != null && !currColvalue.equals(nextColvalue)) {
					col.setQuantileStatus(WSATableObjectStatus.CONFLICTING);
					Conflict conflict = new Conflict(
							ConflictReason.QUANTILE_VALCOUNT_LESS_THAN_DISTCOUNT,
							new String[] { String.valueOf(valcount),
									col.getName(), String.valueOf(distcount),
									String.valueOf(ctr) });
					table.addConflict(conflict);
				}
			}

		}// end outer loop

		// 	 Compare quantile(n).DISTCOUNT with quantile(n+1).DISTCOUNT
		// 	 Compare quantile(n).VALCOUNT with quantile(n+1).VALCOUNT
		int elementpos = 0;
		// Loop variable used only for skipping records that were already visited.
		int count = 0;

		// Each pass takes a fresh iterator, skips the first elementpos records, then reads the
		// next record and, if present, the one after it. With three records, pass one compares 1
		// with 2 and pass two compares 2 with 3. Pass three reads 3 with no successor, and pass
		// four finds nothing left and stops. This relies on getHistograms yielding the records in
		// the same order on every call.
		while (true) {
			colHistIter = col.getHistograms();
			for (count = 0; count < elementpos; count++) {
				colHistIter.next();
			}
			if (!colHistIter.hasNext()) {
				break;
			}

			// Incremented before reading, so elementpos becomes the 1-based position of bean and
			// elementpos + 1 that of beanNext in the conflict text.
			elementpos++;

			WSAHistogram bean = (WSAHistogram) colHistIter.next();

			distcount = bean.getDistCount();
			valcount = bean.getValCount();

			if (colHistIter.hasNext()) {
				WSAHistogram beanNext = colHistIter.next();
				distcountNext = beanNext.getDistCount();
				valcountNext = beanNext.getValCount();

				if (distcount >= 0 && distcountNext >= 0
						&& distcount > distcountNext) {
					// Both distinct counts must be non-negative for the comparison to apply.
					// Example: a distinct count of 50 followed by 40 is a conflict.
					col.setQuantileStatus(WSATableObjectStatus.CONFLICTING);
					Conflict conflict = new Conflict(
							ConflictReason.QUANTILE_DISTCOUNT_GREATER_THAN_NEXT_QUANTILE_DISTCOUNT,
							new String[] { String.valueOf(distcount),
									String.valueOf(elementpos),
									String.valueOf(distcountNext),
									String.valueOf(elementpos + 1),
									col.getName() });
					table.addConflict(conflict);
				}

				if (valcount >= 0 && valcountNext >= 0
						&& valcount > valcountNext) {
					// Same rule for value counts: 200 followed by 150 is a conflict, while 150
					// followed by 150 is not.
					col.setQuantileStatus(WSATableObjectStatus.CONFLICTING);
					Conflict conflict = new Conflict(
							ConflictReason.QUANTILE_VALCOUNT_GREATER_THAN_NEXT_QUANTILE_VALCOUNT,
							new String[] { String.valueOf(valcount),
									String.valueOf(elementpos),
									String.valueOf(valcountNext),
									String.valueOf(elementpos + 1),
									col.getName() });
					table.addConflict(conflict);
				}

			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"checkColumnForQuantileConflict",
					"Exit after checking quantile stats conflicts for column:"
							+ col.getName());
	}

	/**
	 * Runs two checks on one column group: its cardinality against the product of its member
	 * column cardinalities, and against every strict superset group on the table.
	 */
	private static void checkColumnGroupForConflict(WSAColgroupImpl cg,
			WSATableImpl table) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"checkColumnGroupForConflict",
					"Begin to check conflicts for column group:" + cg.getName());

		/*IF THE PRODUCT OF THE COL.CARDINALITIES FOR ALL THE INTERESTING COLUMNS IN A COLUMN GRP IS LESS THAN THE
		  COLUMN GROUP CARDINALITY, SET TO CONFLICTING STATUS.*/
		double product = 1;
		// Null members and members whose uniform status is MISSING are left out of the product; if
		// none remain, the product stays 1. Example: member cardinalities 3 and 4 give 12, so a
		// group cardinality of 15 is a conflict.
		for (Iterator<WSAColumn> colIter = cg.getColumns(); colIter.hasNext();) {
			WSAColumn col = (WSAColumn) colIter.next();
			if (col != null
					&& col.getUniformStatus() != WSATableObjectStatus.MISSING) {
				product = product * col.getCardinality();
			}
		}

		if (Tracer.isEnabled()) {
			String message = "Product of interesting column cardinality="
					+ product + " " + "Column group cardinality="
					+ cg.getCardinality();
			Tracer.trace(7, className,
					"checkColumnGroupForConflict", message);
		}

		if (product < cg.getCardinality()) {
			cg.setStatus(WSATableObjectStatus.CONFLICTING);
			Conflict conflict = new Conflict(
					ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD,
					new String[] { String.valueOf(cg.getCardinality()),
							cg.getName(), String.valueOf(product) });

			table.addConflict(conflict);
			// On this conflict every non-missing member column also gets uniform status
			// CONFLICTING, even one already set to OK earlier in checkConflicts.
			for (Iterator<WSAColumn> colIter = cg.getColumns(); colIter
					.hasNext();) {
				WSAColumnImpl col = (WSAColumnImpl) colIter.next();
				if (col != null
						&& col.getUniformStatus() != WSATableObjectStatus.MISSING) {
					col.setUniformStatus(WSATableObjectStatus.CONFLICTING);
				}
			}
		}

		/*Step 2: crosscheck colgroup to parent colgroups*/
		LinkedList<WSAColgroupImpl> list = findSuperSetColumnGroup(table, cg);
		for (Iterator<WSAColgroupImpl> colgroupIter = list.iterator(); colgroupIter
				.hasNext();) {

			WSAColgroupImpl parentcg = (WSAColgroupImpl) colgroupIter.next();

			if (Tracer.isEnabled()) {
				String message = "Parent column group=" + parentcg.getName()
						+ " " + "Parent Column group cardinality="
						+ parentcg.getCardinality();
				Tracer.trace(7, className,
						"checkColumnGroupForConflict", message);
			}

			if (parentcg.getStatus() == WSATableObjectStatus.MISSING) {
				continue;
			}

			// A group with more columns cannot have fewer distinct combinations than a group built
			// from a subset of those columns. So a subset cardinality above the superset's, beyond
			// the SAUtils threshold, marks both groups CONFLICTING. Example: group (A) at 500
			// against group (A, B) at 300.
			if (cg.getCardinality() > parentcg.getCardinality() 
					&& !SAUtils.is2ValuesWithinThreshold(cg.getCardinality(), parentcg.getCardinality())) {
				cg.setStatus(WSATableObjectStatus.CONFLICTING);
				Conflict conflict = new Conflict(
						ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
						new String[] { String.valueOf(cg.getCardinality()),
								cg.getName(),
								String.valueOf(parentcg.getCardinality()),
								parentcg.getName() });

				table.addConflict(conflict);
				parentcg.setStatus(WSATableObjectStatus.CONFLICTING);
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"checkColumnGroupForConflict",
					"Exit after checking conflicts for column group:"
							+ cg.getName());
	}

	/**
	 * Returns the table's interesting column groups that have strictly more columns than cg, are
	 * not MISSING, and contain every non-null column of cg according to isColumnInGroup. The
	 * strict size test means cg itself is never returned. An empty list means no superset exists,
	 * and a new list is built on each call.
	 */
	private static LinkedList<WSAColgroupImpl> findSuperSetColumnGroup(
			WSATableImpl table, WSAColgroupImpl cg) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"findSuperSetColumnGroup",
					"Begin to find superset column group for:" + cg.getName());

		//This method is to find those colgroups which contain the given column group cg
		LinkedList<WSAColgroupImpl> list = new LinkedList<WSAColgroupImpl>();
		Iterator<WSAColgroup> colgroupIter = table.getInterestingColgroups();
		while (colgroupIter.hasNext()) {
			WSAColgroupImpl qcg = (WSAColgroupImpl) colgroupIter.next();

			if (qcg.size() <= cg.size()
					|| qcg.getStatus() == WSATableObjectStatus.MISSING) {
				continue;
			}

			// The first column of cg that is missing from qcg ends the scan for that candidate.
			boolean isSuperSet = true;
			for (Iterator<WSAColumn> colIter = cg.getColumns(); colIter
					.hasNext();) {
				WSAColumn col = (WSAColumn) colIter.next();
				if (col != null && !qcg.isColumnInGroup(col)) {
					isSuperSet = false;
					break;
				}
			}

			if (isSuperSet) {
				list.add(qcg);
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(7, className,
					"findSuperSetColumnGroup", "Found superset column group:"
							+ !list.isEmpty());
			Tracer.exit(7, className,
					"findSuperSetColumnGroup",
					"Exit after finding superset column group for"
							+ cg.getName());
		}

		return list;
	}

	/**
	 * Runs the per-index rules: table cardinality against key cardinalities, the unique-index
	 * rules, prefix cardinalities against the full key cardinality, key column and column group
	 * cardinalities, and the page fetch pairs. Each rule is tested independently, so one index can
	 * collect several conflicts. Each broken rule marks the index CONFLICTING, and some rules also
	 * mark a column or column group.
	 */
	private static void checkIndexInConflictWithOthterTableObjects(
			WSAIndexImpl index, WSATableImpl table) {

		String indexName = index.getCreator() + "." + index.getName() + "("
				+ index.getKeyNames() + ")";

		if (Tracer.isEnabled()) {
			Tracer.entry(
					7,
					className,
					"checkIndexInConflictWithOthterTableObjects",
					"Begin to check conflicts for index:" + indexName);
		}

		// Pages come from the table passed in, while cardinality, the missing flag and the table
		// name come from index.getTable().
		double pages = table.getPages();
		double indexFirstKeyCardinality = index.getFirstKeyCard();
		double indexFullKeyCardinality = index.getFullKeyCard();
		double tableCardinality = index.getTable().getCardinality();
		boolean tableCardMissing = index.getTable().isMissing();
		String tabName = index.getTable().getCreator() + "."
				+ index.getTable().getName();

		if (Tracer.isEnabled()) {
			String message = "Table cardinality=" + tableCardinality + " "
					+ "Table pages=" + pages + " " + "index keys count="
					+ index.getColCount() + " " + "Unique index="
					+ index.isUnique() + " " + "Firstkeycard="
					+ indexFirstKeyCardinality + " " + "First2keycard="
					+ index.getFirst2KeyCard() + " " + "First3keycard="
					+ index.getFirst3KeyCard() + " " + "First4keycard="
					+ index.getFirst4KeyCard() + " " + "Fullkeycard="
					+ indexFullKeyCardinality;
			Tracer.trace(7, className,
					"checkIndexInConflictWithOthterTableObjects", message);
		}

		// collect the interesting columns of the table, used to decide
		// whether a key column takes part in the column checks below
		List<WSAColumn> interestingCols = new ArrayList<WSAColumn>();
		// Collected once so that each key column can be looked up with List.contains, which
		// matches using equals.
		Iterator<WSAColumn> iterCols = table.getInterestingColumns();
		while (iterCols.hasNext()) {
			WSAColumn col = iterCols.next();
			interestingCols.add(col);
		}

		/*table cardinality less than index key cardinality*/
		if (!tableCardMissing
				&& (tableCardinality < indexFirstKeyCardinality || tableCardinality < indexFullKeyCardinality)) {
			// Skipped when the table cardinality is missing. Example: a table cardinality of 100
			// with a first key cardinality of 120 is a conflict.
			Conflict conflict = new Conflict(
					ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD,
					new String[] { String.valueOf(tableCardinality), tabName,
							String.valueOf(indexFirstKeyCardinality),
							String.valueOf(indexFullKeyCardinality),
							index.getCreator() + "." + index.getName() });
			table.addConflict(conflict);
			index.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		// unique index case
		if (!tableCardMissing && index.isUnique()) {
			// for excludeNullKeys =true and only one key
			if (index.isExcludeNullKeys() && index.getKeysList().size() == 1) {
				// Reached only for a unique index that excludes null keys and has exactly one key.
				// The expected table cardinality is the full key cardinality plus the column's
				// null count, with a negative null count treated as 0. Example: full key 90 and 10
				// nulls expect 100. Expression columns are not checked. A unique index that
				// excludes null keys but has more than one key matches neither branch and gets no
				// unique-index check.
				WSAColumn column = index.getKeysArray()[0].getColumn();
				double tempCard = indexFullKeyCardinality
						+ Math.max(column.getNumNulls(), 0L);

				if (!(column instanceof WSAExpressionColumnImpl)) {
					if (tableCardinality != tempCard) {
						Conflict conflict = new Conflict(
								ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
								new String[] {
										String.valueOf(tableCardinality),
										tabName, String.valueOf(tempCard),
										index.getCreator() + "."
												+ index.getName() });
						table.addConflict(conflict);
						index.setStatus(WSATableObjectStatus.CONFLICTING);
					}
				}
			}
			// for excludeNullKeys =false
			else if (!index.isExcludeNullKeys()
					&& tableCardinality != indexFullKeyCardinality) {
				// Without excluded null keys, the table cardinality must equal the full key
				// cardinality exactly. Example: 100 rows against a full key cardinality of 99 is a
				// conflict.
				Conflict conflict = new Conflict(
						ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
						new String[] { String.valueOf(tableCardinality),
								tabName, String.valueOf(indexFullKeyCardinality),
								index.getCreator() + "." + index.getName() });
				table.addConflict(conflict);
				index.setStatus(WSATableObjectStatus.CONFLICTING);
			}
		}

		/*full key cardinality less than first key cardinality*/
		if (indexFullKeyCardinality < indexFirstKeyCardinality) {
			// A longer key prefix has at least as many distinct values as a shorter one. So a
			// first key cardinality of 50 with a full key cardinality of 40 is a conflict.
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD,
					new String[] { String.valueOf(indexFirstKeyCardinality),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			table.addConflict(conflict);
			index.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		/*full key cardinality less than first 2 key cardinality*/
		if (index.getColCount() >= 2
				&& indexFullKeyCardinality < index.getFirst2KeyCard()) {
			// The column count guard keeps a prefix longer than the key out of the comparison; the
			// same holds for the 3- and 4-key checks below.
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST2KEYCARD,
					new String[] {
							String.valueOf(index.getFirst2KeyCard()),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			table.addConflict(conflict);
			index.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		/*full key cardinality less than first 3 key cardinality*/
		if (index.getColCount() >= 3
				&& indexFullKeyCardinality < index.getFirst3KeyCard()) {
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST3KEYCARD,
					new String[] {
							String.valueOf(index.getFirst3KeyCard()),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			table.addConflict(conflict);
			index.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		/*full key cardinality less than first 4 key cardinality*/
		if (index.getColCount() >= 4
				&& indexFullKeyCardinality < index.getFirst4KeyCard()) {
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST4KEYCARD,
					new String[] {
							String.valueOf(index.getFirst4KeyCard()),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			table.addConflict(conflict);
			index.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		/*full key cardinality less than the cardinality of any key column*/
		Iterator<WSAKey> keyIter = index.getKeys();
		// Each key column that is an interesting column with non-missing uniform statistics is
		// compared with the full key cardinality, plus 1 when null keys are excluded. If that
		// adjusted value is below the column cardinality beyond the SAUtils threshold, it is a
		// conflict. Key columns that are not interesting stay null and are skipped.
		while (keyIter.hasNext()) {
			WSAKey key = keyIter.next();

			WSAColumnImpl col = null;
			if (interestingCols.contains(key.getColumn())) {
				col = (WSAColumnImpl) key.getColumn();
				if (Tracer.isEnabled()) {
					String message = "Column=" + col.getName() + " "
							+ "Column cardinality=" + col.getCardinality();
					Tracer.trace(
							7,
							className,
							"checkIndexInConflictWithOthterTableObjects",
							message);
				}
			}
			double tempCard = indexFullKeyCardinality;
			// Example: a full key cardinality of 99 with excluded nulls becomes 100, so a column
			// cardinality of 100 passes. The conflict text still reports the unadjusted value.
			if(index.isExcludeNullKeys()) tempCard++;
			if (col != null
					&& col.getUniformStatus() != WSATableObjectStatus.MISSING
					&& tempCard < col.getCardinality()) {
				double card = col.getCardinality();
				if(!SAUtils.is2ValuesWithinThreshold(tempCard, card)){
					Conflict conflict = new Conflict(
							ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD,
							new String[] {
									String.valueOf(indexFullKeyCardinality),
									index.getCreator() + "." + index.getName(),
									String.valueOf(col.getCardinality()),
									col.getName() });
					table.addConflict(conflict);
					col.setUniformStatus(WSATableObjectStatus.CONFLICTING);
					index.setStatus(WSATableObjectStatus.CONFLICTING);
				}
			}
		}

		/*single column index with full key cardinality different from first key cardinality*/
		if (index.getColCount() == 1
				&& indexFullKeyCardinality != indexFirstKeyCardinality) {
			// For a one-column index the first key and the full key are the same key, so any
			// difference (50 against 51, for example) is a conflict. No threshold applies here.
			Conflict conflict = new Conflict(
					ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD,
					new String[] { String.valueOf(indexFirstKeyCardinality),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			table.addConflict(conflict);
			index.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		/*first key column cardinality different from index first key cardinality*/
		keyIter = index.getKeys();
		// Only the first key column is compared, and only when it is an interesting column.
		if (keyIter.hasNext()) {
			WSAKey key = keyIter.next();

			WSAColumnImpl col = null;
			if (interestingCols.contains(key.getColumn())) {
				col = (WSAColumnImpl) key.getColumn();
				boolean cardEqual = false;
				// With excluded null keys, the column cardinality may exceed the first key
				// cardinality by 0 to 1 (101 against 100 passes); otherwise the two must be equal.
				// Either way, a pair that SAUtils.is2ValuesWithinThreshold accepts also counts as
				// equal.
				if (index.isExcludeNullKeys()) {
					if (col.getCardinality() - indexFirstKeyCardinality >= 0
							&& col.getCardinality() - indexFirstKeyCardinality <= 1){
						cardEqual = true;
					} else if (SAUtils.is2ValuesWithinThreshold(indexFirstKeyCardinality, col.getCardinality())) {
						cardEqual = true;
					}
				} else if (indexFirstKeyCardinality == col.getCardinality()){
					cardEqual = true;
				} else if (SAUtils.is2ValuesWithinThreshold(indexFirstKeyCardinality, col.getCardinality())) {
					cardEqual = true;
				}
				if (col != null
						&& col.getUniformStatus() != WSATableObjectStatus.MISSING
						&& !cardEqual) {
					Conflict conflict = new Conflict(
							ConflictReason.DIFFERENT_SINGLE_COL_CARD_FROM_INDEX_FIRSTKEY_CARD,
							new String[] {
									String.valueOf(indexFirstKeyCardinality),
									index.getCreator() + "." + index.getName(),
									String.valueOf(col.getCardinality()),
									col.getName() });
					table.addConflict(conflict);
					col.setUniformStatus(WSATableObjectStatus.CONFLICTING);
					index.setStatus(WSATableObjectStatus.CONFLICTING);
				}
			}

		}

		/*column group with the same columns as the index but a different cardinality*/
		Iterator<WSAColgroup> it = table.getInterestingColgroups();
		// A group is comparable with the index only when it has the same number of columns and
		// every group column is a key column. The loop does not compare column positions.
		while (it.hasNext()) {

			boolean isIndexAndColgroupComparable = true;

			WSAColgroupImpl cg = (WSAColgroupImpl) it.next();
			if (cg.size() != index.getColCount()) {
				isIndexAndColgroupComparable = false;
			} else {
				for (Iterator<WSAColumn> colIter = cg.getColumns(); colIter
						.hasNext();) {
					WSAColumn col = (WSAColumn) colIter.next();
					if (!index.isColumnInKey(col)) {
						isIndexAndColgroupComparable = false;
						break;
					}
				}
			}

			if (Tracer.isEnabled()) {
				String message = "Column group=" + cg.getName() + " "
						+ "Column group cardinality=" + cg.getCardinality()
						+ " " + "Column group comparable to index="
						+ isIndexAndColgroupComparable;
				Tracer.trace(7, className,
						"checkIndexInConflictWithOthterTableObjects", message);
			}
			
			boolean cardEqual = true;
			// No SAUtils threshold applies here. With excluded null keys the group cardinality
			// must equal the full key cardinality or exceed it by one; otherwise it must be
			// exactly equal. Example: full key 200 and group 201 passes only when null keys are
			// excluded.
			if (index.isExcludeNullKeys()) {
				if (cg.getCardinality() - indexFullKeyCardinality >= 0
						&& cg.getCardinality() - indexFullKeyCardinality <= 1){
					cardEqual = true;
				} else {
					cardEqual = false;
				}
			} else if (indexFullKeyCardinality == cg.getCardinality()) {
				cardEqual = true;
			} else {
				cardEqual = false;
			}
			
			// The equality result is computed for every group, but only a comparable, non-missing
			// group can raise the conflict.
			if (isIndexAndColgroupComparable
					&& cg.getStatus() != WSATableObjectStatus.MISSING
					&& !cardEqual) {

				Conflict conflict = new Conflict(
						ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEX,
						new String[] { String.valueOf(indexFullKeyCardinality),
								index.getCreator() + "." + index.getName(),
								String.valueOf(cg.getCardinality()),
								cg.getName() });
				table.addConflict(conflict);
				cg.setStatus(WSATableObjectStatus.CONFLICTING);
				index.setStatus(WSATableObjectStatus.CONFLICTING);
			}
		}

		/*second half of each page fetch pair compared to table cardinality and pages*/
		if (index.getClusterFactor() > 0) {
			// Only indexes with a positive cluster factor have their page fetch pairs examined,
			// and the missing table cardinality flag is not consulted here. The string is trimmed
			// and split on single spaces. Exactly 22 tokens, read as 11 pairs, mark the index as
			// having detailed statistics; any other count skips the check. Tokens at odd positions
			// 1, 3 and so on up to 21 are the second value of each pair. A token that is not a
			// number makes Double.parseDouble throw NumberFormatException.
			String[] pageFetchPair = index.getPageFetchPairs().trim().split(" ");
			if (pageFetchPair.length == 22) {
				index.setDetailedStats(true);
				for (int num = 1; num < 22; num += 2) {
					Double value = Double.parseDouble(pageFetchPair[num]);
					if (Tracer.isEnabled()) {
						String message = "Page Fetch Pair[" + num + "]="
								+ value;

						Tracer.trace(7, className,
								"checkIndexInConflictWithOthterTableObjects",
								message);
					}
					// Each second value must lie between the page count and the table cardinality.
					// Example: with 1000 rows and 50 pages, a value of 1200 or 30 is a conflict,
					// while exactly 50 or exactly 1000 is not. The conflict text reports the token
					// position num.
					if (value > tableCardinality) {
						Conflict conflict = new Conflict(
								ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_GREATER_THAN_TABCARD,
								new String[] {
										String.valueOf(num),
										String.valueOf(tableCardinality),
										tabName,
										String.valueOf(value),
										index.getCreator() + "."
												+ index.getName() });
						table.addConflict(conflict);
						index.setStatus(WSATableObjectStatus.CONFLICTING);
					}
					if (value < pages) {
						Conflict conflict = new Conflict(
								ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_LESS_THAN_NPAGES,
								new String[] {
										String.valueOf(num),
										String.valueOf(pages),
										table.getCreator() + "."
												+ table.getName(),
										String.valueOf(value),
										index.getCreator() + "."
												+ index.getName() });
						table.addConflict(conflict);
						index.setStatus(WSATableObjectStatus.CONFLICTING);
					}
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className,
					"checkIndexInConflictWithOthterTableObjects",
					"Exit after checking conflicts for index:" + indexName);
		}

	}

	/**
	 * Runs the checks that need two indexes at once: mixed cluster statistics across the table,
	 * then cardinality agreement for every pair of indexes.
	 */
	private static void checkIndexesInConflictAmongThemselves(WSATableImpl table) {
		//Collect indexes with a positive cluster factor and indexes with a
		//positive cluster ratio; when both kinds exist, every such pair is in conflict.

		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"checkIndexesInConflictAmongThemselves",
					"Begin to check conflicts among indexes");

		// flag is a bit set. Bit CLUSTERFACTOR (1) is set once any index has a positive cluster
		// factor, and bit CLUSTERRATIO (2) once any has a positive cluster ratio; both together
		// give 3.
		int flag = 0;
		int CLUSTERFACTOR =1;
		int CLUSTERRATIO =2;
		
		LinkedList<WSAIndex> clFactorList = new LinkedList<WSAIndex>();
		LinkedList<WSAIndex> clRatioList = new LinkedList<WSAIndex>();

		Iterator<WSAIndex> itndx = table.getIndexes();
		WSAIndex index = null;
		while (itndx.hasNext()) {
			index = itndx.next();
			if (Tracer.isEnabled()) {
				String message = "Index=" + index.getName() + " "
						+ "ClusterFactor=" + index.getClusterFactor() + " "
						+ "ClusterRatio=" + index.getClusterRatio();
				Tracer.trace(7, className,
						"checkIndexesInConflictAmongThemselves", message);
			}
			// An index with a positive cluster factor goes only into the factor list, even if its
			// cluster ratio is also positive, so no index sits in both lists. Indexes with neither
			// value positive sit in no list.
			if (index.getClusterFactor() > 0) {
				flag|=CLUSTERFACTOR;
				clFactorList.add(index);
			} else if (index.getClusterRatio() > 0) {
				flag|=CLUSTERRATIO;
				clRatioList.add(index);
			}
		}
		// One conflict is added for each factor and ratio pair, so 2 factor indexes and 3 ratio
		// indexes give 6 conflicts. Both indexes of each pair become CONFLICTING, whatever their
		// earlier status.
		if ( (flag&CLUSTERFACTOR) == CLUSTERFACTOR && (flag&CLUSTERRATIO) == CLUSTERRATIO) {
			for (Iterator<WSAIndex> it1 = clFactorList.iterator(); it1
					.hasNext();) {
				WSAIndex idx1 = (WSAIndex) it1.next();
				for (Iterator<WSAIndex> it2 = clRatioList.iterator(); it2
						.hasNext();) {
					WSAIndex idx2 = (WSAIndex) it2.next();
					Conflict conflict = new Conflict(
							ConflictReason.INCONSISTENT_INDEX_STATS_LEVEL,
							new String[] { String.valueOf(idx1.getClusterFactor()),
									String.valueOf(idx1.getClusterRatio()),
									idx1.getCreator() + "." + idx1.getName(),
									String.valueOf(idx2.getClusterFactor()),
									String.valueOf(idx2.getClusterRatio()),
									idx2.getCreator() + "." + idx2.getName() });

					table.addConflict(conflict);
					((WSAIndexImpl) idx1).setStatus(WSATableObjectStatus.CONFLICTING);
					((WSAIndexImpl) idx2).setStatus(WSATableObjectStatus.CONFLICTING);
				}
			}
		}

		// Every unordered pair i < j is compared once for each keycard value. keycard 0 reaches
		// the default branch of checkFirstNKeyCard and compares full key cardinalities, while 1 to
		// 4 compare the first N key cardinalities. So n indexes give n(n-1)/2 pairs with five
		// calls each.
		WSAIndex[] indexArray = table.getIndexesArray();
		int len = indexArray.length;
		for (int i = 0; i < len; i++) {
			for (int j = i + 1; j < len; j++) {
				for (int keycard = 0; keycard < 5; keycard++) {
					checkFirstNKeyCard((WSAIndexImpl) indexArray[i],
							(WSAIndexImpl) indexArray[j], keycard, table);
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"checkIndexesInConflictAmongThemselves",
					"Exit after checking conflicts among indexes");
	}

	/**
	 * Compares one cardinality of two indexes, chosen by COLUMN_SIZE. When the indexes cover the
	 * same leading columns but the values disagree, it records one conflict and marks both indexes
	 * CONFLICTING.
	 */
	private static void checkFirstNKeyCard(WSAIndexImpl idx1, WSAIndexImpl idx2,
			int COLUMN_SIZE, WSATableImpl table) {

		String ix1Name = idx1.getCreator() + "." + idx1.getName() + "("
				+ idx1.getKeys() + ")";
		String ix2Name = idx2.getCreator() + "." + idx2.getName() + "("
				+ idx2.getKeys() + ")";

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className,
					"checkFirstNKeyCard",
					"Begin to check keycards to determine conflicts for indexes:"
							+ ix1Name + " and " + ix2Name);
		}
		// A pair that includes a MISSING index is skipped before any cardinality is read.
		if (idx1.getStatus() == WSATableObjectStatus.MISSING
				|| idx2.getStatus() == WSATableObjectStatus.MISSING) {
			if (Tracer.isEnabled())
				Tracer.exit(
						7,
						className,
						"checkFirstNKeyCard",
						"Exit after checking keycards to determine conflicts for indexes:"
								+ ix1Name + " and " + ix2Name);
			return;
		}

		// compare the first N key cardinality (full key cardinality for any other size)
		boolean areIndexesComparable = true;
		double ix1NKeyCard = 0;
		double ix2NKeyCard = 0;
		ConflictReason reason;

		// Any COLUMN_SIZE other than 1 to 4 selects the full key cardinality and the two-argument
		// areIndexesComparable.
		switch (COLUMN_SIZE) {
		case 1:
			ix1NKeyCard = idx1.getFirstKeyCard();
			ix2NKeyCard = idx2.getFirstKeyCard();
			reason = ConflictReason.DIFFERENT_FIRSTKEY_CARD_FROM_INDEXES;
			areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
			break;
		case 2:
			ix1NKeyCard = idx1.getFirst2KeyCard();
			ix2NKeyCard = idx2.getFirst2KeyCard();
			reason = ConflictReason.DIFFERENT_FIRST2KEY_CARD_FROM_INDEXES;
			areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
			break;
		case 3:
			ix1NKeyCard = idx1.getFirst3KeyCard();
			ix2NKeyCard = idx2.getFirst3KeyCard();
			reason = ConflictReason.DIFFERENT_FIRST3KEY_CARD_FROM_INDEXES;
			areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
			break;
		case 4:
			ix1NKeyCard = idx1.getFirst4KeyCard();
			ix2NKeyCard = idx2.getFirst4KeyCard();
			reason = ConflictReason.DIFFERENT_FIRST4KEY_CARD_FROM_INDEXES;
			areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
			break;
		default:
			ix1NKeyCard = idx1.getFullKeyCard();
			ix2NKeyCard = idx2.getFullKeyCard();
			reason = ConflictReason.DIFFERENT_FULLKEY_CARD_FROM_INDEXES;
			areIndexesComparable = areIndexesComparable(idx1, idx2);
			break;
		}
		// If either index excludes null keys, values up to 1 apart count as equal (100 and 101,
		// for example); otherwise only exact equality does. In both cases a pair accepted by
		// SAUtils.is2ValuesWithinThreshold also counts as equal.
		boolean areENK = idx1.isExcludeNullKeys() || idx2.isExcludeNullKeys();
		boolean cardEqual = false;
		if (areENK) {
			if ( Math.abs(ix1NKeyCard - ix2NKeyCard) <=1) {
				cardEqual = true;
			} else if (SAUtils.is2ValuesWithinThreshold(ix1NKeyCard, ix2NKeyCard)) {
				cardEqual = true;
			}
		} else {
			if (ix1NKeyCard == ix2NKeyCard) {
				cardEqual = true;
			} else if (SAUtils.is2ValuesWithinThreshold(ix1NKeyCard, ix2NKeyCard)) {
				cardEqual = true;
			}
		}
		if (areIndexesComparable && !cardEqual) {
			Conflict conflict = new Conflict(reason, new String[] {
					String.valueOf(ix1NKeyCard),
					idx1.getCreator() + "." + idx1.getName(),
					String.valueOf(ix2NKeyCard),
					idx2.getCreator() + "." + idx2.getName() });
			table.addConflict(conflict);
			idx1.setStatus(WSATableObjectStatus.CONFLICTING);
			idx2.setStatus(WSATableObjectStatus.CONFLICTING);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"checkFirstNKeyCard",
					"Exit after checking keycards to determine conflicts for indexes:"
							+ ix1Name + " and " + ix2Name);
	}

	/**
	 * Two indexes are comparable for their first COLUMN_SIZE keys when both have at least that
	 * many columns and each of idx1's first COLUMN_SIZE key columns passes idx2.isColumnInkey for
	 * that size. The test runs only from idx1's keys into idx2. Example: idx1 on (A, B, C) and
	 * idx2 on (A, B) are not comparable for size 3, because idx2 has only two columns.
	 */
	private static boolean areIndexesComparable(WSAIndexImpl idx1,
			WSAIndexImpl idx2, int COLUMN_SIZE) {

		String ix1Name = idx1.getCreator() + "." + idx1.getName() + "("
				+ idx1.getKeys() + ")";
		String ix2Name = idx2.getCreator() + "." + idx2.getName() + "("
				+ idx2.getKeys() + ")";

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className,
					"areIndexesComparable",
					"Begin to check comparability of indexes:" + ix1Name
							+ " and " + ix2Name);
		}

		boolean areIndexesComparable = true;
		if (idx1.getColCount() < COLUMN_SIZE || idx2.getColCount() < COLUMN_SIZE) {
			areIndexesComparable = false;
		} else {
			WSAKey[] keys1 = idx1.getKeysArray();
			for (int i = 0; i < COLUMN_SIZE; i++) {
				if (!idx2.isColumnInkey(keys1[i].getColumn(), COLUMN_SIZE)) {
					areIndexesComparable = false;
					break;
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(7, className,
					"areIndexesComparable", "The first" + COLUMN_SIZE
							+ "Keycard of indexes " + ix1Name + " and "
							+ ix2Name + " comparable=" + areIndexesComparable);
			Tracer.exit(7, className,
					"areIndexesComparable",
					"Exit after checking comparability of indexes:" + ix1Name
							+ " and " + ix2Name);
		}

		return areIndexesComparable;
	}

	/**
	 * Comparable for the full key when both indexes have the same column count and every key
	 * column of idx1 passes idx2.isColumnInKey. The loop does not compare key positions.
	 */
	private static boolean areIndexesComparable(WSAIndexImpl idx1,
			WSAIndexImpl idx2) {

		String ix1Name = idx1.getCreator() + "." + idx1.getName() + "("
				+ idx1.getKeys() + ")";
		String ix2Name = idx2.getCreator() + "." + idx2.getName() + "("
				+ idx2.getKeys() + ")";

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className,
					"areIndexesComparable",
					"Begin to check comparability of indexes:" + ix1Name
							+ " and " + ix2Name);
		}

		boolean areIndexesComparable = true;
		if (idx1.getColCount() != idx2.getColCount()) {
			areIndexesComparable = false;
		} else {
			WSAKey[] keys1 = idx1.getKeysArray();
			for (int i = 0; i < keys1.length; i++) {
				if (!idx2.isColumnInKey(keys1[i].getColumn())) {
					areIndexesComparable = false;
					break;
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(7, className,
					"areIndexesComparable", "The FullKeycard of indexes "
							+ ix1Name + " and " + ix2Name + " comparable="
							+ areIndexesComparable);
			Tracer.exit(7, className,
					"areIndexesComparable",
					"Exit after checking comparability of indexes:" + ix1Name
							+ " and " + ix2Name);
		}

		return areIndexesComparable;
	}

}
