/*
 * Scans the statistics of tables, indexes, column groups and index key-target groups for values
 * that contradict each other, and records each contradiction as a conflict object. generate copies
 * the tolerance settings and server timestamp from the parameters into fields, then passes every
 * base table and MQT to checkForConflictingStatistics, and finally runs one DRF rule across all
 * tables. checkForConflictingStatistics runs each rule only when its configured threshold is
 * non-negative, and most rules compare values with lessThan or notEqual, using the threshold as a
 * relative margin. Before anything is recorded, isPeriodTolerant compares the two statistics
 * timestamps involved, and a conflict is added only when they are not within the tolerant period
 * of each other. Rules whose names end in 4KTG repeat a colgroup rule over the key-target groups
 * of each index and record KEYTARGETGROUPCONFLICT instead of COLGROUPCONFLICT.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.sa.zos.util.CatalogValueDecoding;
import com.ibm.datatools.dsoe.sa.zos.util.ColumnMetaData;
import com.ibm.datatools.dsoe.sa.zos.util.DataComparator;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAColgroups;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.generate.WSAColgroupImpl.Frequency;
import com.ibm.datatools.dsoe.wsa.generate.WSAColgroupImpl.Histogram;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Instances hold state: generate overwrites toleranceEnabled, tolerantPeriod and serverTs on each
 * call, and every check reads them through isPeriodTolerant. Two concurrent generate calls on the
 * same instance would therefore share these fields.
 */
public final class WSAConflictsGenerator
{
	/**
	 * Copied from the parameters at the start of generate. While it is false, isPeriodTolerant
	 * returns false for any pair of timestamps, so every detected conflict is recorded and none is
	 * suppressed by timing.
	 */
	private boolean toleranceEnabled;

	/**
	 * Tolerance window in milliseconds, set by generate as 8.64E07 times the configured number of
	 * days; 2 days gives 172,800,000 ms. Two timestamps whose gap is at most this value count as
	 * tolerant.
	 */
	private double tolerantPeriod;
	/**
	 * Class name passed to every Tracer entry, exit and trace call made by this class.
	 */
	private static String className = WSAConflictsGenerator.class.getName();
	/**
	 * Page-count floor for the DRF-versus-NPAGES rule: checkDRFLessThanNpages only considers a
	 * table whose NPAGES is strictly greater than this value, so a table with 128 pages or fewer
	 * never yields that conflict.
	 */
	private double nPagesThreshold = 128;

	// server timestamp used as the reference point
	private Timestamp serverTs = null;

	/**
	 * Detect the conflicts to each object
	 * 
	 * @param tables
	 * @param parameters
	 * @param conflicts
	 */
	public void generate(WSATablesImpl tables, WSAParameters parameters, WSAConflictsImpl conflicts)
	{
		// Each Tracer call is guarded by WSAConst.isTraceEnabled, so no trace work happens while
		// tracing is off.
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "generate",
					"Starting to generate conglicts from the query with critical stats info.");
		}

		// init global variables
		toleranceEnabled = parameters.istoleranceEnabled();
		// days converted to milliseconds
		tolerantPeriod = 8.64E07 * parameters.getDaysOfTolerantPeriod();
		// The server timestamp is the reference for rules that look at one set of statistics only.
		// They pass serverTs as one side of isPeriodTolerant, so such a conflict is suppressed
		// only when those statistics were collected within the tolerant period of this time. The
		// field must be set before any check runs, which this ordering guarantees.
		serverTs = parameters.serverTimestamp;
		// Receives the threshold of the cross-table DRF rule. That rule is then called with 0, so
		// the configured value only decides whether it runs: a negative value skips it.
		double threshold = 0d;

		// Tables are checked one at a time. Each check reads only the given table and its own
		// indexes, colgroups and key-target groups, sets conflict flags on them, and appends to
		// the shared conflicts collection.
		for (WSATableIterator it = tables.iterator(); it.hasNext();)
		{
			WSATableImpl table = (WSATableImpl) it.next();
			// Only base tables and MQTs are checked. Other table types are skipped here and also
			// in both passes of checkInconsistentDRF.
			if (TableType.TABLE == table.getType() || TableType.MQT == table.getType())
				checkForConflictingStatistics(table, parameters, conflicts);
		}
		//		check inconsistent DRF among tables
		if (9 <= parameters.db2Version && parameters.isDRFEnabled())
			if ((threshold = parameters.getConflictThreshold(ConflictReason.INCONSISTENT_DRF)) >= 0)
				checkInconsistentDRF(tables, conflicts, 0);

		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "generate",
					"Starting to generate conglicts from the query with critical stats info.");
	}

	/**
	 * Check for conflicting statistics
	 * 
	 * @param table
	 * @param parameters
	 */
	private void checkForConflictingStatistics(WSATableImpl table, WSAParameters parameters,
			WSAConflictsImpl conflictsImpl)
	{
		// Each rule below is gated by its own threshold from the parameters. A negative value
		// disables the rule, and a non-negative value is passed on as the relative margin for
		// lessThan and notEqual. The rules run in this fixed order, so a table's conflicts are
		// appended to the collection in this order.
		double threshold = 0d;

		/* TABLECONFLICT */
		if ((threshold = parameters.getConflictThreshold(ConflictReason.TABCARD_LESS_THAN_COLCARD)) >= 0)
			checkTabcardLessThanColcard(table, conflictsImpl, threshold);

		// Together with the previous rule this splits colgroups by column count: the previous rule
		// skips groups of more than one column and this one skips groups of exactly one.
		if ((threshold = parameters.getConflictThreshold(ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD)) >= 0)
			checkTabcardLessThanColgroupCard(table, conflictsImpl, threshold);

		// Both FIRSTKEYCARD and FULLKEYCARD of every index are tested against TABCARD by this
		// rule.
		if ((threshold = parameters.getConflictThreshold(ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD)) >= 0)
			checkTabcardLessThanIndexKeycard(table, conflictsImpl, threshold);

		// Uses notEqual rather than lessThan, so a unique index's FULLKEYCARD that differs from
		// TABCARD beyond the margin in either direction is a conflict.
		if ((threshold = parameters.getConflictThreshold(ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD)) >= 0)
			checkTabcardNotEqualUnigueIndexFullKeycard(table, conflictsImpl, threshold);

		/* INDEXCONFLICT */
		if ((threshold = parameters.getConflictThreshold(ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD)) >= 0)
			checkIndexFullKeycardLessThanFirstKeycard(table, conflictsImpl, threshold);

		// One threshold gates both the colgroup form and the key-target-group form of the rule.
		// The same pairing holds for every rule below whose second call ends in 4KTG.
		if ((threshold = parameters.getConflictThreshold(ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD)) >= 0)
		{
			checkIndexFullKeycardLessThanAnyKeyCard(table, conflictsImpl, threshold);
			checkIndexFullKeycardLessThanAnyKeyCard4KTG(table, conflictsImpl, threshold);
		}

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD)) >= 0)
		{
			checkColgroupCardGreaterThanSupersetColgroupCard(table, conflictsImpl, threshold);
			checkColgroupCardGreaterThanSupersetColgroupCard4KTG(table, conflictsImpl, threshold);
		}

		/* INDEXCONFLICT */
		if ((threshold = parameters.getConflictThreshold(ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD)) >= 0)
			checkSingleColIndexFullKeycardNotEqualFirstKeycard(table, conflictsImpl, threshold);

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE)) >= 0)
		{
			checkSumOfFrequencyGreaterThanOne(table, conflictsImpl, threshold);
			checkSumOfFrequencyGreaterThanOne4KTG(table, conflictsImpl, threshold);
		}

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.FREQUENCY_OUT_OF_RANGE)) >= 0)
		{
			checkFrequencyOutOfRange(table, conflictsImpl, threshold);
			checkFrequencyOutOfRange4KTG(table, conflictsImpl, threshold);
		}

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES)) >= 0)
			checkDiffColgroupCardFromIndexes(table, conflictsImpl, threshold);

		// This rule compares colgroup cardinalities with index FULLKEYCARD, while the one before
		// it compares the FULLKEYCARDs of qualifying indexes with each other.
		if ((threshold = parameters.getConflictThreshold(ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX)) >= 0)
			checkDiffColgroupCardFromColdistAndIndex(table, conflictsImpl, threshold);

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD)) >= 0)
		{
			checkNoOfFreqRecGreaterThanColgroupCard(table, conflictsImpl, threshold);
			checkNoOfFreqRecGreaterThanColgroupCard4KTG(table, conflictsImpl, threshold);
		}
		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD)) >= 0)
		{
			checkMaxFrequencyLessThanReciprocalOfCard(table, conflictsImpl, threshold);
			checkMaxFrequencyLessThanReciprocalOfCard4KTG(table, conflictsImpl, threshold);
		}

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD)) >= 0)
		{
			checkProductOfColcardLessThanColgroupCard(table, conflictsImpl, threshold);
			checkProductOfColcardLessThanColgroupCard4KTG(table, conflictsImpl, threshold);
		}

		/* COLGROUPCONFLICT*/
		if ((threshold = parameters.getConflictThreshold(ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES)) >= 0)
			checkDiffSingleColColgroupCardFromIndexes(table, conflictsImpl, threshold);

		// The single-column index-versus-colgroup rule has a key-target-group form, unlike the
		// index-to-index rule just before it.
		if ((threshold = parameters.getConflictThreshold(ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX)) >= 0)
		{
			checkDiffSingleColColgroupCardFromColdistAndIndex(table, conflictsImpl, threshold);
			checkDiffSingleColColgroupCardFromColdistAndIndex4KTG(table, conflictsImpl, threshold);
		}

		/* Check Histogram Stats */
		if (9 <= parameters.db2Version)
		{
			// Histogram rules run only when the DB2 version number is 9 or higher; for older
			// versions no histogram statistics are examined.
			if ((threshold = parameters.getConflictThreshold(ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD)) >= 0)
			{
				checkQuantileCardGreaterThanColcard(table, conflictsImpl, threshold);
				checkQuantileCardGreaterThanColcard4KTG(table, conflictsImpl, threshold);
			}

			if ((threshold = parameters.getConflictThreshold(ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD)) >= 0)
			{
				checkQuantileCardGreaterThanColgroupCard(table, conflictsImpl, threshold);
				checkQuantileCardGreaterThanColgroupCard4KTG(table, conflictsImpl, threshold);
			}

			if ((threshold = parameters.getConflictThreshold(ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD)) >= 0)
			{
				checkSumOfHistogramGreaterThanColcard(table, conflictsImpl, threshold);
				checkSumOfHistogramGreaterThanColcard4KTG(table, conflictsImpl, threshold);
			}

			if ((threshold = parameters.getConflictThreshold(ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD)) >= 0)
			{
				checkSumOfHistogramGreaterThanColgroupCard(table, conflictsImpl, threshold);
				checkSumOfHistogramGreaterThanColgroupCard4KTG(table, conflictsImpl, threshold);
			}

			if ((threshold = parameters.getConflictThreshold(ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE)) >= 0)
			{
				checkSumOfHistogramFrequencyGreaterThanOne(table, conflictsImpl, threshold);
				checkSumOfHistogramFrequencyGreaterThanOne4KTG(table, conflictsImpl, threshold);
			}

			if ((threshold = parameters.getConflictThreshold(ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE)) >= 0)
			{
				checkQuantileFrequencyOutOfRange(table, conflictsImpl, threshold);
				checkQuantileFrequencyOutOfRange4KTG(table, conflictsImpl, threshold);
			}

			// The three ordering rules below are called with 0 instead of the configured
			// threshold. They compare byte values through the comparator rather than with
			// lessThan, so the configured threshold only decides whether they run, and 0 is the
			// value stored in their conflicts.
			if ((threshold = parameters.getConflictThreshold(ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE)) >= 0)
			{
				checkQuantileHighvalueLessThanLowvalue(table, conflictsImpl, 0);
				checkQuantileHighvalueLessThanLowvalue4KTG(table, conflictsImpl, 0);
			}
			if ((threshold = parameters.getConflictThreshold(ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE)) >= 0)
			{
				checkQuantileHighvalueGreaterThanNextLowvalue(table, conflictsImpl, 0);
				checkQuantileHighvalueGreaterThanNextLowvalue4KTG(table, conflictsImpl, 0);
			}
			if ((threshold = parameters.getConflictThreshold(ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER)) >= 0)
			{
				checkNoncontinuousQuantileNumber(table, conflictsImpl, 0);
				checkNoncontinuousQuantileNumber4KTG(table, conflictsImpl, 0);

			}
		}
		/*  check DRF */
		if (9 <= parameters.db2Version && parameters.isDRFEnabled())
		{
			// The partitioned-index rule is called with 0, while the two DRF ratio rules below
			// receive the configured threshold as their margin.
			if ((threshold = parameters.getConflictThreshold(ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX)) >= 0)
				checkInconsistentDRFInPartitionedIndex(table, conflictsImpl, 0);
			if ((threshold = parameters.getConflictThreshold(ConflictReason.DRF_LESS_THAN_NPAGES)) >= 0)
				checkDRFLessThanNpages(table, conflictsImpl, threshold);
			if ((threshold = parameters.getConflictThreshold(ConflictReason.DRF_GREATER_THAN_TABCARD)) >= 0)
				checkDRFGreaterThanTabcard(table, conflictsImpl, threshold);
		}
	}

	/**
	 * Check for conflict: Tabcard < Colcard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkTabcardLessThanColcard(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		// Walks every colgroup of the table and tests only single-column ones whose uniform
		// statistics are available.
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl oneColgroup = (WSAColgroupImpl) it.next();
			if (oneColgroup.getColCount() > 1)
				continue;

			// A table with missing statistics has no usable TABCARD. The test sits inside the
			// loop, so the loop still runs but every colgroup is skipped.
			if (table.getMissing())
				continue;

			if (!oneColgroup.isAvailableUniformStatistics())
				continue;

			// Conflict when TABCARD*(1+threshold) < COLCARD. For TABCARD 100 and COLCARD 120,
			// threshold 0.1 gives 110 < 120, a conflict, while threshold 0.25 gives 125 and none.
			if (lessThan(table.getCardinality(), oneColgroup.getCardinality(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkTabcardLessThanColcard",
							"a conflict found");
				// Compares the table's stats time with the colgroup's uniform stats time. When the
				// two lie within the tolerant period the conflict is dropped; when tolerance is
				// off, either time is null, or they are further apart, it is recorded.
				boolean tolerant = isPeriodTolerant(table.getStatsTime(),
						oneColgroup.getUniformStatsTime());

				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					// The message values are TABCARD, the qualified table name, COLCARD and the
					// colgroup name, in that order; the table and the colgroup fill their slots
					// and the other object slots stay null.
					conflict.set(ConflictType.TABLECONFLICT, ConflictReason.TABCARD_LESS_THAN_COLCARD,
							threshold, tolerant, table, null, oneColgroup, null, null, null,
							new String[] {
								String.valueOf(table.getCardinality()),
								table.getCreator() + "." + table.getName(),
								String.valueOf(oneColgroup.getCardinality()), oneColgroup.getName() });

					// The table and the colgroup's uniform statistics are both flagged. The
					// tolerant argument is false here because this branch only runs when tolerant
					// is false; the same holds for every flag call in this class.
					conflictsImpl.addConflict(conflict);
					table.setConflicting(true, tolerant);
					oneColgroup.setConflictingUniformStats(true, tolerant);
				}
			}
		}
	}

	/**
	 * check for conflict: Tabcard < Colgroupcard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkTabcardLessThanColgroupCard(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		// Multi-column counterpart of checkTabcardLessThanColcard with the same skip conditions:
		// missing table statistics or unavailable uniform statistics on the colgroup suppress the
		// comparison.
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (colgroup.getColCount() == 1)
				continue;

			if (table.getMissing())
				continue;

			if (!colgroup.isAvailableUniformStatistics())
				continue;

			// Example: TABCARD 500 and a colgroup cardinality of 600 at threshold 0 give 500 <
			// 600, a conflict; threshold 0.2 gives 600 < 600, which is false.
			if (lessThan(table.getCardinality(), colgroup.getCardinality(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkTabcardLessThanColgroupCard",
							"a conflict found");
				boolean tolerant = isPeriodTolerant(table.getStatsTime(),
						colgroup.getUniformStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.TABLECONFLICT,
							ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD, threshold, tolerant, table,
							null, colgroup, null, null, null,
							new String[] {
								String.valueOf(table.getCardinality()),
								table.getCreator() + "." + table.getName(),
								String.valueOf(colgroup.getCardinality()), colgroup.getName() });
					conflictsImpl.addConflict(conflict);
					table.setConflicting(true, tolerant);
					colgroup.setConflictingUniformStats(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflict: Tabcard < Keycard of any index.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkTabcardLessThanIndexKeycard(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		// Every index of the table is examined. Apart from the missing table and index cardinality
		// tests, no filter applies, so unique, non-unique and null-excluding indexes are all
		// compared.
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();

			if (table.getMissing())
				continue;

			if (index.isCardMissing())
				continue;

			// Either keycard exceeding TABCARD beyond the margin is enough, and only one conflict
			// is created per index even when both do. The message carries both FIRSTKEYCARD and
			// FULLKEYCARD so each can be seen.
			if (lessThan(table.getCardinality(), index.getFirstKeyCard(), threshold)
					|| lessThan(table.getCardinality(), index.getFullKeyCard(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkTabcardLessThanIndexKeycard",
							"a conflict found");
				// Tolerance is measured between the table's and the index's stats times.
				boolean tolerant = isPeriodTolerant(table.getStatsTime(), index.getStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.TABLECONFLICT,
							ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD, threshold, tolerant, table,
							index, null, null, null, null,
							new String[] {
								String.valueOf(table.getCardinality()),
								table.getCreator() + "." + table.getName(),
								String.valueOf(index.getFirstKeyCard()),
								String.valueOf(index.getFullKeyCard()),
								index.getCreator() + "." + index.getName() });
					conflictsImpl.addConflict(conflict);
					table.setConflicting(true, tolerant);
					index.setConflicting(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflict: Tabcard != fullkeycard of unique index
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkTabcardNotEqualUnigueIndexFullKeycard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();

			if (table.getMissing())
				continue;

			if (index.isCardMissing())
				continue;

			// Checked before uniqueness: an index that excludes null keys is never compared here,
			// even when it is unique.
			if (index.isExcludeNullKeys())
				continue;

			if (!index.isUnique())
				continue;

			// Example of notEqual: TABCARD 1000 and FULLKEYCARD 950 at threshold 0.1 give 1045 <
			// 1000 and 1100 < 950, both false, so no conflict; at threshold 0.01, 959.5 < 1000
			// holds and a conflict is raised.
			if (notEqual(table.getCardinality(), index.getFullKeyCard(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className,
							"checkTabcardNotEqualUnigueIndexFullKeycard", "a conflict found");
				boolean tolerant = isPeriodTolerant(table.getStatsTime(), index.getStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.TABLECONFLICT,
							ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD, threshold,
							tolerant, table, index, null, null, null, null, new String[] {
								String.valueOf(table.getCardinality()),
								table.getCreator() + "." + table.getName(),
								String.valueOf(index.getFullKeyCard()),
								index.getCreator() + "." + index.getName() });
					conflictsImpl.addConflict(conflict);
					table.setConflicting(true, tolerant);
					index.setConflicting(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflict: Keycard(full) < Keycard(first)
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkIndexFullKeycardLessThanFirstKeycard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();

			// Only the index's own two keycards are compared, so the table's missing flag is not
			// consulted.
			if (index.isCardMissing())
				continue;

			// Example: FIRSTKEYCARD 80 and FULLKEYCARD 60 at threshold 0 give 60 < 80, a conflict;
			// at threshold 0.5, 90 < 80 fails.
			if (lessThan(index.getFullKeyCard(), index.getFirstKeyCard(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className,
							"checkIndexFullKeycardLessThanFirstKeycard", "a conflict found");
				// Both keycards come from the same index statistics, so tolerance is measured
				// between the index stats time and serverTs instead of between two objects.
				boolean tolerant = isPeriodTolerant(serverTs, index.getStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					// The tolerant flag is passed as the literal false, which equals tolerant
					// inside this branch.
					conflict.set(ConflictType.INDEXCONFLICT,
							ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD, threshold, false,
							null, index, null, null, null, null, new String[] {
								String.valueOf(index.getFirstKeyCard()),
								index.getCreator() + "." + index.getName(),
								String.valueOf(index.getFullKeyCard()) });
					conflictsImpl.addConflict(conflict);
					index.setConflicting(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflict: Keycard of any index < Colcard of any single column index
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkIndexFullKeycardLessThanAnyKeyCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Outer loop over single-column colgroups, inner loop over all indexes of the table. Each
		// pair where the index holds that column and FULLKEYCARD falls below the column's COLCARD
		// yields its own conflict, so one column can conflict with several indexes.
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			if (colgroup.getColCount() != 1)
				continue;

			for (WSAIndexIterator iter = table.getIndexes().iterator(); iter.hasNext();)
			{
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
				// Indexes excluding null keys are skipped, and a negative FULLKEYCARD is treated
				// as absent.
				if (index.isExcludeNullKeys())
					continue;

				double fullKey = index.getFullKeyCard();

				if (fullKey < 0)
					continue;

				// Requires uniform statistics on the colgroup; contains then matches the group's
				// only column against the index keys by column number. Taking the first column is
				// valid because of the column count filter above.
				if (colgroup.isAvailableUniformStatistics())
					if (contains(index, colgroup.getColumns().iterator().next()))
						if (lessThan(fullKey, colgroup.getCardinality(), threshold))
						{
							if (WSAConst.isTraceEnabled())
								Tracer.trace(19, className,
										"checkIndexFullKeycardLessThanAnyKeyCard", "a conflict found");
							// Tolerance is measured between the index stats time and the
							// colgroup's uniform stats time.
							boolean tolerant = isPeriodTolerant(index.getStatsTime(),
									colgroup.getUniformStatsTime());
							if (!tolerant)
							{
								WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
										.generate(WSAConflictImpl.class.getName());
								conflict.set(ConflictType.INDEXCONFLICT,
										ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD, threshold,
										tolerant, null, index, colgroup, null, null, null,
										new String[] {
											String.valueOf(index.getFullKeyCard()),
											index.getCreator() + "." + index.getName(),
											String.valueOf(colgroup.getCardinality()),
											colgroup.getName() });
								conflictsImpl.addConflict(conflict);
								index.setConflicting(true, tolerant);
								colgroup.setConflictingUniformStats(true, tolerant);
							}
						}
			}
		}
	}

	/**
	 * Key-target-group form: for each index not excluding null keys, each group with exactly one
	 * key target and available uniform statistics is compared against that same index's
	 * FULLKEYCARD. FULLKEYCARD is read once per group but does not change within an index, so a
	 * negative value skips every group of that index. Example: FULLKEYCARD 40 and a group
	 * cardinality of 50 at threshold 0 give 40 < 50, a conflict.
	 */
	private void checkIndexFullKeycardLessThanAnyKeyCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();
			if (index.isExcludeNullKeys())
				continue;

			for (WSAKeyTargetGroupIterator iter = index.getKeyTargetGroups().iterator(); iter.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) iter.next();
				double fullKey = index.getFullKeyCard();
				if (fullKey < 0)
					continue;

				if (keyTargetGroup.isAvailableUniformStatistics())
					if (keyTargetGroup.getKeyTargets().size() == 1)// single column keytargetgroup
						if (lessThan(fullKey, keyTargetGroup.getCardinality(), threshold))
						{
							if (WSAConst.isTraceEnabled())
								Tracer.trace(19, className,
										"checkIndexFullKeycardLessThanAnyKeyCard4KTG", "a conflict found");
							boolean tolerant = isPeriodTolerant(keyTargetGroup.getUniformStatsTime(),
									index.getStatsTime());
							if (!tolerant)
							{
								WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
										.generate(WSAConflictImpl.class.getName());
								conflict.set(ConflictType.INDEXCONFLICT,
										ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD, threshold,
										tolerant, null, index, null, null, keyTargetGroup, null, new String[] {
											String.valueOf(index.getFullKeyCard()),
											index.getCreator() + "." + index.getName(),
											String.valueOf(keyTargetGroup.getCardinality()),
											keyTargetGroup.getName() });
								conflictsImpl.addConflict(conflict);
								index.setConflicting(true, tolerant);
								keyTargetGroup.setConflictingUniformStats(true, tolerant);
							}
						}
			}
		}
	}

	/**
	 * Returns true as soon as any key of the index has the column's number. Null entries in the
	 * key list are passed over, and an index whose keys hold no match, or no keys at all, yields
	 * false.
	 */
	private boolean contains(WSAIndexImpl index, WSAColumn col)
	{
		boolean contains = false;
		for (WSAKeyIterator it = index.getTheKeys().iterator(); it.hasNext();)
		{
			WSAKey key = it.next();
			if (key == null)
				continue;
			if (key.getColNo() == col.getNo())
			{
				contains = true;
				break;
			}
		}
		return contains;
	}

	/**
	 * Check for conflict: single column index: Fullkeycard != Firstkeycard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSingleColIndexFullKeycardNotEqualFirstKeycard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();

			if (index.isCardMissing())
				continue;

			// Restricted to indexes with exactly one key, where the first key is also the full
			// key, so the two keycards are expected to agree.
			if (index.getKeyCount() != 1)
				continue;

			// Example: FIRSTKEYCARD 100 and FULLKEYCARD 90 at threshold 0.05 give 90*1.05 = 94.5 <
			// 100, so notEqual is true and a conflict follows.
			if (notEqual(index.getFirstKeyCard(), index.getFullKeyCard(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className,
							"checkSingleColIndexFullKeycardNotEqualFirstKeycard", "a conflict found");
				// Both keycards come from one index, so tolerance is measured against serverTs.
				boolean tolerant = isPeriodTolerant(serverTs, index.getStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.INDEXCONFLICT,
							ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD, threshold,
							false, null, index, null, null, null, null, new String[] {
								String.valueOf(index.getFirstKeyCard()),
								index.getCreator() + "." + index.getName(),
								String.valueOf(index.getFullKeyCard()) });
					conflictsImpl.addConflict(conflict);
					index.setConflicting(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflict: Colgroupcard >SupersetColgroupcard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkColgroupCardGreaterThanSupersetColgroupCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();// smaller colgroup

			// Each parent returned by getParents is the superset side of the comparison. Every
			// child-parent pair is tested separately, so a colgroup with several parents can
			// produce several conflicts.
			for (Iterator<WSAColgroupImpl> iter = colgroup.getParents().iterator(); iter.hasNext();)
			{
				WSAColgroupImpl parent = iter.next();// superset colgroup
				if (colgroup.isAvailableUniformStatistics() && parent.isAvailableUniformStatistics())
				{
					// Example: colgroup with cardinality 50 and a parent with 40 at threshold 0
					// give 40 < 50, so the smaller group is reported as exceeding its superset; at
					// threshold 0.3, 52 < 50 fails.
					if (lessThan(parent.getCardinality(), colgroup.getCardinality(), threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkColgroupCardGreaterThanSupersetColgroupCard", "a conflict found");
						boolean tolerant = isPeriodTolerant(colgroup.getUniformStatsTime(),
								parent.getUniformStatsTime());

						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							// The parent fills the slot that follows the colgroup, and both groups
							// get their uniform statistics flagged.
							conflict.set(ConflictType.COLGROUPCONFLICT,
									ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
									threshold, tolerant, null, null, colgroup, parent, null, null,
									new String[] {
										String.valueOf(colgroup.getCardinality()),
										colgroup.getName(),
										String.valueOf(parent.getCardinality()),
										parent.getName() });
							conflictsImpl.addConflict(conflict);
							colgroup.setConflictingUniformStats(true, tolerant);
							parent.setConflictingUniformStats(true, tolerant);
						}
					}
				}
			}
		}
	}

	/**
	 * The same parent-child comparison for key-target groups, scoped to each index. Parents come
	 * from each group's getParents; the child and parent fill the two key-target-group slots of
	 * the conflict, and both are flagged.
	 */
	private void checkColgroupCardGreaterThanSupersetColgroupCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();// smaller colgroup
				for (Iterator<WSAKeyTargetGroup> iter = keyTargetGroup.getParents().iterator(); iter
						.hasNext();)
				{
					WSAKeyTargetGroupImpl parent = (WSAKeyTargetGroupImpl) iter.next();// superset colgroup
					if (keyTargetGroup.isAvailableUniformStatistics() && parent.isAvailableUniformStatistics())
					{
						if (lessThan(parent.getCardinality(), keyTargetGroup.getCardinality(), threshold))
						{
							if (WSAConst.isTraceEnabled())
								Tracer.trace(19, className,
										"checkColgroupCardGreaterThanSupersetColgroupCard4KTG",
										"a conflict found");
							boolean tolerant = isPeriodTolerant(keyTargetGroup.getUniformStatsTime(),
									parent.getUniformStatsTime());

							if (!tolerant)
							{
								WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
										.generate(WSAConflictImpl.class.getName());
								conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
										ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
										threshold, tolerant, null, null, null, null, keyTargetGroup, parent,
										new String[] {
												String.valueOf(keyTargetGroup.getCardinality()),
												keyTargetGroup.getName(),
												String.valueOf(parent.getCardinality()), parent.getName() });
								conflictsImpl.addConflict(conflict);
								keyTargetGroup.setConflictingUniformStats(true, tolerant);
								parent.setConflictingUniformStats(true, tolerant);
							}
						}
					}
				}

			}
		}

	}

	/**
	 * Check for conflict: Sum of Frequency > 1
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSumOfFrequencyGreaterThanOne(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			// Missing or invalid frequency statistics skip the colgroup. Uniform statistics are
			// not required, because only the frequency values are summed.
			if (colgroup.getMissingFreqStats() || colgroup.getInvalidFreqStats())
				continue;

			LinkedList<Frequency> freqStats = colgroup.getFrequencies();
			// Starts at 0, so a colgroup with an empty frequency list sums to 0 and never
			// conflicts.
			double sum = 0;
			for (Iterator<Frequency> iter = freqStats.iterator(); iter.hasNext();)
			{
				Frequency freq = iter.next();
				sum += freq.getFrequency();
			}
			// lessThan(1, sum, t) means 1+t < sum. Frequencies 0.5 and 0.75 sum to 1.25: a
			// conflict at threshold 0.2 (1.2 < 1.25), but not at 0.25 (1.25 < 1.25 is false).
			if (lessThan(1, sum, threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkSumOfFrequencyGreaterThanOne",
							"a conflict found");
				// Only frequency statistics are involved, so serverTs is the other side of the
				// tolerance test.
				boolean tolerant = isPeriodTolerant(serverTs, colgroup.getFreqStatsTime());

				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.COLGROUPCONFLICT,
							ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE, threshold, false, null, null,
							colgroup, null, null, null,
							new String[] { String.valueOf(sum), colgroup.getName() });
					conflictsImpl.addConflict(conflict);
					// Only the frequency statistics are flagged here, not the uniform statistics.
					colgroup.setConflictingFreqStats(true, false);
				}
			}
		}
	}

	/**
	 * Key-target-group form over every group of every index. It uses the same sum and test as the
	 * colgroup form and records KEYTARGETGROUPCONFLICT.
	 */
	private void checkSumOfFrequencyGreaterThanOne4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (keyTargetGroup.getMissingFreqStats() || keyTargetGroup.getInvalidFreqStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Frequency> freqStats = keyTargetGroup.getFrequencies();
				double sum = 0;
				for (Iterator<WSAKeyTargetGroupImpl.Frequency> iter = freqStats.iterator(); iter.hasNext();)
				{
					WSAKeyTargetGroupImpl.Frequency freq = iter.next();
					sum += freq.getFrequency();
				}
				if (lessThan(1, sum, threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkSumOfFrequencyGreaterThanOne4KTG", "a conflict found");
					boolean tolerant = isPeriodTolerant(serverTs, keyTargetGroup.getFreqStatsTime());

					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
								ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE, threshold, false, null,
								null, null, null, keyTargetGroup, null,
								new String[] { String.valueOf(sum), keyTargetGroup.getName() });
						conflictsImpl.addConflict(conflict);
						keyTargetGroup.setConflictingFreqStats(true, false);
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: frequency < 0 or frequency > 1
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkFrequencyOutOfRange(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			if (colgroup.getMissingFreqStats() || colgroup.getInvalidFreqStats())
				continue;

			LinkedList<Frequency> freqStats = colgroup.getFrequencies();
			for (Iterator<Frequency> iter = freqStats.iterator(); iter.hasNext();)
			{
				Frequency freq = iter.next();
				// A value is out of range when freq*(1+t) < 0, which any negative frequency meets
				// for a non-negative threshold, or when 1+t < freq. With t = 0.1, 1.05 passes and
				// 1.2 fails.
				if (lessThan(freq.getFrequency(), 0, threshold)
						|| lessThan(1, freq.getFrequency(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className, "checkFrequencyOutOfRange",
								"a conflict found");
					// Tolerance is against serverTs, so the conflict is dropped only when the
					// frequency statistics were collected within the tolerant period of the server
					// time.
					boolean tolerant = isPeriodTolerant(serverTs, colgroup.getFreqStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.FREQUENCY_OUT_OF_RANGE, threshold, false, null, null,
								colgroup, null, null, null, new String[] { String.valueOf(freq
										.getFrequency()), colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingFreqStats(true, false);
						break;//only report one conflict for each colgroup
					}
				}
			}
		}
	}

	/**
	 * Key-target-group form; like the colgroup version it stops scanning a group's frequencies
	 * after the first recorded conflict.
	 */
	private void checkFrequencyOutOfRange4KTG(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (keyTargetGroup.getMissingFreqStats() || keyTargetGroup.getInvalidFreqStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Frequency> freqStats = keyTargetGroup.getFrequencies();
				for (Iterator<WSAKeyTargetGroupImpl.Frequency> iter = freqStats.iterator(); iter.hasNext();)
				{
					WSAKeyTargetGroupImpl.Frequency freq = iter.next();
					if (lessThan(freq.getFrequency(), 0, threshold)
							|| lessThan(1, freq.getFrequency(), threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className, "checkFrequencyOutOfRange4KTG",
									"a conflict found");
						boolean tolerant = isPeriodTolerant(serverTs, keyTargetGroup.getFreqStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.FREQUENCY_OUT_OF_RANGE, threshold, false, null, null, null,
									null, keyTargetGroup, null, new String[] { String.valueOf(freq
											.getFrequency()), keyTargetGroup.getName() });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingFreqStats(true, false);
							break;//only report one conflict for each key target group
						}
					}
				}
			}
		}

	}

	/**
	 * Check for conflict: Number of frequency records > colgroup cardinality
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkNoOfFreqRecGreaterThanColgroupCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			// Needs uniform statistics for the cardinality and valid frequency statistics for the
			// record count.
			if (colgroup.isAvailableUniformStatistics() && !colgroup.getMissingFreqStats()
					&& !colgroup.getInvalidFreqStats())
			{
				double card = colgroup.getCardinality();
				LinkedList<Frequency> freqStats = colgroup.getFrequencies();
				// The number of frequency records is compared, not their values: a cardinality of
				// 3 with 5 records gives 3 < 5 at threshold 0, a conflict.
				int sum = freqStats.size();
				if (lessThan(card, sum, threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkNoOfFreqRecGreaterThanColgroupCard", "a conflict found");
					// The two timestamps of the same colgroup are compared, and both the uniform
					// and the frequency statistics are flagged when the conflict is recorded.
					boolean tolerant = isPeriodTolerant(colgroup.getUniformStatsTime(),
							colgroup.getFreqStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD,
								threshold, tolerant, null, null, colgroup, null, null, null, new String[] {
									String.valueOf(colgroup.getCardinality()), colgroup.getName(),
									String.valueOf(sum) });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingUniformStats(true, tolerant);
						colgroup.setConflictingFreqStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Key-target-group form with the same availability conditions and record-count comparison,
	 * flagging both statistics of the group.
	 */
	private void checkNoOfFreqRecGreaterThanColgroupCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (keyTargetGroup.isAvailableUniformStatistics() && !keyTargetGroup.getMissingFreqStats()
						&& !keyTargetGroup.getInvalidFreqStats())
				{
					double card = keyTargetGroup.getCardinality();
					LinkedList<WSAKeyTargetGroupImpl.Frequency> freqStats = keyTargetGroup.getFrequencies();
					int sum = freqStats.size();
					if (lessThan(card, sum, threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkNoOfFreqRecGreaterThanColgroupCard4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(keyTargetGroup.getUniformStatsTime(),
								keyTargetGroup.getFreqStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD,
									threshold, tolerant, null, null, null, null, keyTargetGroup, null,
									new String[] { String.valueOf(keyTargetGroup.getCardinality()),
											keyTargetGroup.getName(), String.valueOf(sum) });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingUniformStats(true, tolerant);
							keyTargetGroup.setConflictingFreqStats(true, tolerant);
						}
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: maximum frequency < reciprocal of colgroup cardinality
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkMaxFrequencyLessThanReciprocalOfCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (colgroup.isAvailableUniformStatistics() && !colgroup.getMissingFreqStats()
					&& !colgroup.getInvalidFreqStats())
			{
				double card = colgroup.getCardinality();
				LinkedList<Frequency> freqStats = colgroup.getFrequencies();
				double maxFreq = 0d;
				// -1 marks an unusable reciprocal when the cardinality is 0. The largest frequency
				// never drops below its start of 0, so maxFreq*(1+t) < -1 cannot hold and no
				// conflict is raised for that group.
				double reciprocal = -1;
				if (card != 0)
					reciprocal = 1 / card;
				// Finds the largest frequency, starting from 0. An empty list leaves maxFreq at 0,
				// which conflicts for any positive cardinality, because 0 < 1/card.
				for (Iterator<Frequency> freqIt = freqStats.iterator(); freqIt.hasNext();)
				{
					Frequency freq = freqIt.next();
					if (freq.getFrequency() > maxFreq)
						maxFreq = freq.getFrequency();
				}

				// Example: cardinality 4 gives reciprocal 0.25; frequencies 0.1 and 0.2 give
				// maxFreq 0.2, and 0.2 < 0.25 at threshold 0 is a conflict, while at threshold 0.3
				// the test 0.26 < 0.25 fails.
				if (lessThan(maxFreq, reciprocal, threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkMaxFrequencyLessThanReciprocalOfCard", "a conflict found");
					// Tolerance compares the frequency and uniform stats times of the same
					// colgroup, and both are flagged on a conflict.
					boolean tolerant = isPeriodTolerant(colgroup.getFreqStatsTime(),
							colgroup.getUniformStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(
								ConflictType.COLGROUPCONFLICT,
								ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD,
								threshold, tolerant, null, null, colgroup, null, null, null, new String[] {
										colgroup.getName(), String.valueOf(maxFreq),
										String.valueOf(reciprocal) });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingUniformStats(true, tolerant);
						colgroup.setConflictingFreqStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Key-target-group form: the reciprocal of the group's cardinality is compared with its
	 * largest frequency, with the same handling of a zero cardinality and an empty list.
	 */
	private void checkMaxFrequencyLessThanReciprocalOfCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndex index = it.next();
			for (WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator(); ktgIt.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) ktgIt.next();
				if (keyTargetGroup.isAvailableUniformStatistics() && !keyTargetGroup.getMissingFreqStats()
						&& !keyTargetGroup.getInvalidFreqStats())
				{
					double card = keyTargetGroup.getCardinality();
					LinkedList<WSAKeyTargetGroupImpl.Frequency> freqStats = keyTargetGroup.getFrequencies();
					double maxFreq = 0d;
					double reciprocal = -1;
					if (card != 0)
						reciprocal = 1 / card;
					for (Iterator<WSAKeyTargetGroupImpl.Frequency> freqIt = freqStats.iterator(); freqIt
							.hasNext();)
					{
						WSAKeyTargetGroupImpl.Frequency freq = freqIt.next();
						if (freq.getFrequency() > maxFreq)
							maxFreq = freq.getFrequency();
					}

					if (lessThan(maxFreq, reciprocal, threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkMaxFrequencyLessThanReciprocalOfCard4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(keyTargetGroup.getFreqStatsTime(),
								keyTargetGroup.getUniformStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							// This key-target-group variant records the conflict as
							// KEYTARGETGROUPCONFLICT, like the other 4KTG checks.
							conflict.set(
									ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD,
									threshold, tolerant, null, null, null, null, keyTargetGroup, null,
									new String[] { keyTargetGroup.getName(), String.valueOf(maxFreq),
											String.valueOf(reciprocal) });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingUniformStats(true, tolerant);
							keyTargetGroup.setConflictingFreqStats(true, tolerant);
						}
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: product of single-column cardinality < colgroup cardinality
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkProductOfColcardLessThanColgroupCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		colgroupLoop: for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			if (!colgroup.isAvailableUniformStatistics())
				continue;

			// A single-column group has no product of other column cardinalities to compare
			// against.
			if (colgroup.getColCount() == 1)
				continue;

			// Continues only when there is one single-column colgroup for each column, so the
			// product covers every column of the group.
			if (colgroup.getColCount() != colgroup.getSingleColgroups().size())
				continue;

			// tolerant stays true only while every single-column colgroup's uniform stats time is
			// within the tolerant period of the group's. One column outside the period makes the
			// whole conflict reportable.
			boolean tolerant = true;
			double product = 1;
			// Multiplies the single-column cardinalities. If any column lacks uniform statistics,
			// the labelled continue moves straight to the next colgroup and discards the partial
			// product.
			for (Iterator<WSAColgroupImpl> iter = colgroup.getSingleColgroups().iterator(); iter.hasNext();)
			{
				WSAColgroupImpl col = iter.next();
				if (col.isAvailableUniformStatistics())
				{
					product *= col.getCardinality();
					if (!isPeriodTolerant(col.getUniformStatsTime(), colgroup.getUniformStatsTime()))
						tolerant = false;
				}
				else
					// once one of the single column card statistics is missing, 
					// then it can not gernerate a conflict 
					continue colgroupLoop;
			}
			// Example: column cardinalities 3 and 4 give product 12, and a colgroup cardinality of
			// 20 gives 12 < 20 at threshold 0, a conflict. At threshold 1, 24 < 20 fails.
			if (lessThan(product, colgroup.getCardinality(), threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className,
							"checkProductOfColcardLessThanColgroupCard", "a conflict found");

				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.COLGROUPCONFLICT,
							ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD, threshold,
							tolerant, null, null, colgroup, null, null, null, new String[] {
								String.valueOf(colgroup.getCardinality()), colgroup.getName(),
								String.valueOf(product) });
					conflictsImpl.addConflict(conflict);
					colgroup.setConflictingUniformStats(true, tolerant);
					// Besides the colgroup itself, each of its columns' same-named colgroup, found
					// by getRelevantColgroup, has its uniform statistics flagged. A column with no
					// such colgroup is passed over.
					WSAColumns cols = colgroup.getColumns();
					WSAColumnIterator itor = cols.iterator();
					WSAColumn col;
					while (itor.hasNext())
					{
						col = itor.next();
						WSAColgroupImpl cg = getRelevantColgroup(col);
						if (cg != null)
							cg.setConflictingUniformStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Searches the column's own table for the first colgroup whose name equals the column name and
	 * returns it, or null when none matches. The product rule uses it to reach each column's
	 * colgroup by name.
	 */
	private WSAColgroupImpl getRelevantColgroup(WSAColumn col)
	{
		WSAColgroups cgs = col.getTable().getColgroups();
		WSAColgroupIterator itor = cgs.iterator();
		WSAColgroup cg;
		while (itor.hasNext())
		{
			cg = itor.next();
			if (cg.getName().equals(col.getName()))
				return (WSAColgroupImpl) cg;
		}
		return null;
	}

	/**
	 * Key-target-group form, per index: needs at least two key targets and one single-key-target
	 * group per key target. Only the multi-target group is flagged, not its single-target groups.
	 */
	private void checkProductOfColcardLessThanColgroupCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();
			ktgLoop: for (WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator(); ktgIt.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) ktgIt.next();

				if (!keyTargetGroup.isAvailableUniformStatistics())
					continue;

				if (keyTargetGroup.getKeyTargets().size() < 2)
					continue;

				if (keyTargetGroup.getKeyTargets().size() != keyTargetGroup.getSingleKeyTargetGroups()
						.size())
					continue;

				boolean tolerant = true;
				double product = 1;
				for (Iterator<WSAKeyTargetGroup> iter = keyTargetGroup.getSingleKeyTargetGroups().iterator(); iter
						.hasNext();)
				{
					WSAKeyTargetGroupImpl col = (WSAKeyTargetGroupImpl) iter.next();
					if (col.isAvailableUniformStatistics())
					{
						product *= col.getCardinality();
						// A single group whose uniform stats time falls outside the tolerant
						// period of the combined group's time makes the conflict reportable.
						if (!isPeriodTolerant(col.getUniformStatsTime(), keyTargetGroup.getUniformStatsTime()))
							tolerant = false;
					}
					else
						// once one of the single column card statistics is missing, 
						// then it can not gernerate a conflict 
						continue ktgLoop;
				}
				if (lessThan(product, keyTargetGroup.getCardinality(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkProductOfColcardLessThanColgroupCard4KTG", "a conflict found");

					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
								ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD, threshold,
								tolerant, null, null, null, null, keyTargetGroup, null, new String[] {
									String.valueOf(keyTargetGroup.getCardinality()),
									keyTargetGroup.getName(), String.valueOf(product) });
						conflictsImpl.addConflict(conflict);
						keyTargetGroup.setConflictingUniformStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: colgroup card not equal with any index fullkeycard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkDiffColgroupCardFromIndexes(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			// -1 means no baseline index has been seen yet; it is reset for each colgroup. This
			// rule does not require the colgroup's own uniform statistics, since only index values
			// are compared.
			double tempCard = -1;
			java.sql.Timestamp tempTime = null;
			for (Iterator<WSAIndexImpl> iter = colgroup.getQualifyingIndexes().iterator(); iter.hasNext();)
			{
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
				// Only qualifying indexes with known keycards that keep null keys and have as many
				// keys as the colgroup has columns take part.
				if (index.isCardMissing() || index.isExcludeNullKeys())
					continue;
				if (index.getKeyCount() != colgroup.getColCount())
					continue;
				// if more than one fullkeycard available for the same colgroup,
				// take the first index as base to compare 
				// the followings to see if all fullkeyccards are the same
				// before detect the conflict
				if (-1 == tempCard)
				{
					tempCard = index.getFullKeyCard();
					tempTime = index.getStatsTime();
					continue;
				}

				// Each later index is compared with the first one, not with its predecessor:
				// FULLKEYCARDs 100, 100 and 150 at threshold 0 give one conflict, for the third
				// index.
				if (notEqual(tempCard, index.getFullKeyCard(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkDiffColgroupCardFromIndexes", "a conflict found");

					// Tolerance is measured between the current index and the baseline index
					// stored in tempTime.
					boolean tolerant = isPeriodTolerant(index.getStatsTime(), tempTime);

					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES, threshold, tolerant, null,
								index, colgroup, null, null, null, new String[] {
									index.getCreator() + "." + index.getName(),
									String.valueOf(index.getFullKeyCard()), String.valueOf(tempCard),
									colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingUniformStats(true, tolerant);
						index.setConflicting(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: colgroup card not equal with any index fullkeycard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkDiffColgroupCardFromColdistAndIndex(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (!colgroup.isAvailableUniformStatistics())
				continue;

			// Colgroups for which isCardFromIndex is true are skipped, so only cardinalities not
			// marked that way are compared with index FULLKEYCARD.
			if (colgroup.isCardFromIndex())
				continue;

			for (Iterator<WSAIndexImpl> iter = colgroup.getQualifyingIndexes().iterator(); iter.hasNext();)
			{
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
				if (index.isCardMissing())
					continue;
				if (index.isExcludeNullKeys())
					continue;
				if (index.getKeyCount() != colgroup.getColCount())
					continue;

				// Each matching index is compared with the colgroup on its own, so several indexes
				// can each give a conflict. Example: colgroup cardinality 200 and FULLKEYCARD 180
				// at threshold 0.05 give 189 < 200, a conflict.
				if (notEqual(colgroup.getCardinality(), index.getFullKeyCard(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkDiffColgroupCardFromColdistAndIndex", "a conflict found");

					boolean tolerant = isPeriodTolerant(colgroup.getUniformStatsTime(),
							index.getStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, threshold,
								tolerant, null, index, colgroup, null, null, null, new String[] {
									index.getCreator() + "." + index.getName(),
									String.valueOf(index.getFullKeyCard()),
									String.valueOf(colgroup.getCardinality()), colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingUniformStats(true, tolerant);
						index.setConflicting(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: single column colgroup card not equal with any index firstkeycard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkDiffSingleColColgroupCardFromIndexes(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (colgroup.getColCount() != 1)
				continue;

			// Indexes are matched to the single-column colgroup by comparing the colgroup name
			// with the name of the index's first key column.
			String colName = colgroup.getName();
			double tempCard = -1;
			java.sql.Timestamp tempTime = null;
			for (WSAIndexIterator iter = table.getIndexes().iterator(); iter.hasNext();)
			{
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
				// Only simple indexes take part; other index types are skipped before their keys
				// are read.
				if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX)
					continue;
				// Reads the column of the index's first key. A null name counts as no match in the
				// test that follows.
				String firstKeyName = index.getTheKeys().iterator().next().getColumn().getName();
				if (index.isCardMissing() || firstKeyName == null || !firstKeyName.equals(colName))
					continue;

				// if more than one firstkeycard available for the same colgroup,
				// take the first index as base to compare 
				// the followings to see if all firstkeycards are the same
				// before detect the conflict
				if (-1 == tempCard)
				{
					// The first matching index supplies the baseline FIRSTKEYCARD, and later
					// matches are compared with it, as in checkDiffColgroupCardFromIndexes. Unlike
					// that rule, indexes excluding null keys are not skipped here, and the
					// colgroup's uniform statistics are not needed.
					tempCard = index.getFirstKeyCard();
					tempTime = index.getStatsTime();
					continue;
				}

				if (notEqual(tempCard, index.getFirstKeyCard(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkDiffSingleColColgroupCardFromIndexes", "a conflict found");

					// Tolerance is between the current index and the baseline index.
					boolean tolerant = isPeriodTolerant(index.getStatsTime(), tempTime);

					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES, threshold,
								tolerant, null, index, colgroup, null, null, null, new String[] {
									index.getCreator() + "." + index.getName(),
									String.valueOf(index.getFirstKeyCard()), String.valueOf(tempCard),
									colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingUniformStats(true, tolerant);
						index.setConflicting(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: single column colgroup card not equal with its corresponding index firstkeycard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkDiffSingleColColgroupCardFromColdistAndIndex(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (!colgroup.isAvailableUniformStatistics())
				continue;

			if (colgroup.getColCount() != 1)
				continue;

			String colName = colgroup.getName();

			for (WSAIndexIterator iter = table.getIndexes().iterator(); iter.hasNext();)
			{
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
				if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX)
					continue;

				String firstKeyName = index.getTheKeys().iterator().next().getColumn().getName();
				// Unlike the index-to-index rule, this one also drops indexes that exclude null
				// keys, and it requires the colgroup's uniform statistics.
				if (index.isCardMissing() || index.isExcludeNullKeys() || firstKeyName == null
						|| !firstKeyName.equals(colName))
					continue;

				// Compares COLCARD with FIRSTKEYCARD for each matching simple index: COLCARD 50
				// and FIRSTKEYCARD 45 at threshold 0 give a conflict.
				if (notEqual(colgroup.getCardinality(), index.getFirstKeyCard(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkDiffSingleColColgroupCardFromColdistAndIndex", "a conflict found");

					boolean tolerant = isPeriodTolerant(colgroup.getUniformStatsTime(),
							index.getStatsTime());

					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
								threshold, tolerant, null, index, colgroup, null, null, null, new String[] {
									index.getCreator() + "." + index.getName(),
									String.valueOf(index.getFirstKeyCard()),
									String.valueOf(colgroup.getCardinality()), colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingUniformStats(true, tolerant);
						index.setConflicting(true, tolerant);
					}
				}
			}
		}//end for loop
	}

	/**
	 * Check for conflict: one-ktg of an index not equals to firstkeycard
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkDiffSingleColColgroupCardFromColdistAndIndex4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) idxIt.next();

			// An index with missing keycards has no FIRSTKEYCARD to compare, so all of its
			// key-target groups are skipped.
			if (index.isCardMissing())
				continue;

			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl oneKeyTargetGroup = (WSAKeyTargetGroupImpl) it.next();

				//if KeyTargetGroup doesn't contain single-column, skip
				if (oneKeyTargetGroup.getKeyTargets().size() != 1)
					continue;

				// if keyTargetGroup doesn't contain the first key, or doesn't have uniform stats, skip it
				if (oneKeyTargetGroup.getKeyTargets().iterator().next().getKeySeq() != 1
						|| !oneKeyTargetGroup.isAvailableUniformStatistics())
					continue;

				// The group's single key target has key sequence 1, so its cardinality is compared
				// with the index's own FIRSTKEYCARD; the index and the group fill their slots in
				// the conflict.
				if (notEqual(oneKeyTargetGroup.getCardinality(), index.getFirstKeyCard(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkDiffSingleColColgroupCardFromColdistAndIndex4KTG", "a conflict found");
					boolean tolerant = isPeriodTolerant(oneKeyTargetGroup.getUniformStatsTime(),
							index.getStatsTime());

					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
								ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
								threshold, tolerant, null, index, null, null, oneKeyTargetGroup, null,
								new String[] { index.getCreator() + "." + index.getName(),
										String.valueOf(index.getFirstKeyCard()),
										String.valueOf(oneKeyTargetGroup.getCardinality()),
										oneKeyTargetGroup.getName() });
						conflictsImpl.addConflict(conflict);
						oneKeyTargetGroup.setConflictingUniformStats(true, tolerant);
						index.setConflicting(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: QUANTILE_CARD_GREATER_THAN_COLCARD
	 * The QUANTILE_CARDINALITY cannot be greater than the COLCARD.  
	 * Suggested cause: If the QUANTILE_CARDINALITY is greater than the COLCARD, it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileCardGreaterThanColcard(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			// Single-column groups only; the multi-column counterpart is
			// checkQuantileCardGreaterThanColgroupCard.
			if (colgroup.getColCount() > 1)
				continue;
			if (!colgroup.isAvailableUniformStatistics())
				continue;
			if (colgroup.getMissingHistStats() || colgroup.getInvalidHistStats())
				continue;

			double card = colgroup.getCardinality();
			LinkedList<Histogram> colstats = colgroup.getHistograms();
			// Each quantile is tested on its own and the loop has no break, so every quantile
			// whose cardinality exceeds COLCARD*(1+t) adds its own conflict, carrying its quantile
			// number.
			for (Iterator<Histogram> histIt = colstats.iterator(); histIt.hasNext();)
			{
				Histogram hist = histIt.next();
				if (lessThan(card, hist.getCardinality(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className, "checkQuantileCardGreaterThanColcard",
								"a conflict found");
					// Tolerance is between the uniform and histogram stats times of the same
					// colgroup; only the histogram statistics are flagged.
					boolean tolerant = isPeriodTolerant(colgroup.getUniformStatsTime(),
							colgroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD, threshold, tolerant, null,
								null, colgroup, null, null, null, new String[] {
										String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()),
										colgroup.getName(), String.valueOf(colgroup.getCardinality()) });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingHistStats(true, tolerant);
					}
				}
			}

		}
	}

	/**
	 * Key-target-group form for groups with at most one key target; every exceeding quantile
	 * yields its own conflict.
	 */
	private void checkQuantileCardGreaterThanColcard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl oneKeyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (oneKeyTargetGroup.getKeyTargets().size() > 1)
					continue;
				if (!oneKeyTargetGroup.isAvailableUniformStatistics())
					continue;
				if (oneKeyTargetGroup.getMissingHistStats() || oneKeyTargetGroup.getInvalidHistStats())
					continue;
				double card = oneKeyTargetGroup.getCardinality();
				LinkedList<WSAKeyTargetGroupImpl.Histogram> colstats = oneKeyTargetGroup.getHistograms();
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = colstats.iterator(); histIt.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = histIt.next();
					if (lessThan(card, hist.getCardinality(), threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkQuantileCardGreaterThanColcard4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(oneKeyTargetGroup.getUniformStatsTime(),
								oneKeyTargetGroup.getHistStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD, threshold, tolerant,
									null, null, null, null, oneKeyTargetGroup, null, new String[] {
											String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()),
											oneKeyTargetGroup.getName(),
											String.valueOf(oneKeyTargetGroup.getCardinality()) });
							conflictsImpl.addConflict(conflict);
							oneKeyTargetGroup.setConflictingHistStats(true, tolerant);
						}
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD 
	 * The QUANTILE_CARDINALITY cannot be greater than the COLCARD.  
	 * Suggested cause: If the QUANTILE_CARDINALITY is greater than the COLCARD, it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileCardGreaterThanColgroupCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{

		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl oneColgroup = (WSAColgroupImpl) it.next();
			// Multi-column groups only; single-column groups are handled by
			// checkQuantileCardGreaterThanColcard.
			if (oneColgroup.getColCount() == 1)
				continue;

			if (!oneColgroup.isAvailableUniformStatistics())
				continue;

			if (oneColgroup.getMissingHistStats() || oneColgroup.getInvalidHistStats())
				continue;

			double card = oneColgroup.getCardinality();
			LinkedList<WSAColgroupImpl.Histogram> colstats = oneColgroup.getHistograms();
			for (Iterator<Histogram> histIt = colstats.iterator(); histIt.hasNext();)
			{
				Histogram hist = histIt.next();
				// Example: colgroup cardinality 100 and a quantile cardinality of 120 at threshold
				// 0 give 100 < 120, a conflict for that quantile.
				if (lessThan(card, hist.getCardinality(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkQuantileCardGreaterThanColgroupCard", "a conflict found");
					boolean tolerant = isPeriodTolerant(oneColgroup.getUniformStatsTime(),
							oneColgroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD, threshold, tolerant,
								null, null, oneColgroup, null, null, null, new String[] {
										String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()),
										oneColgroup.getName(), String.valueOf(oneColgroup.getCardinality()) });
						conflictsImpl.addConflict(conflict);
						oneColgroup.setConflictingHistStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Key-target-group form for groups whose key-target count is not exactly one.
	 */
	private void checkQuantileCardGreaterThanColgroupCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl oneKeyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (oneKeyTargetGroup.getKeyTargets().size() == 1)
					continue;
				if (!oneKeyTargetGroup.isAvailableUniformStatistics())
					continue;
				if (oneKeyTargetGroup.getMissingHistStats() || oneKeyTargetGroup.getInvalidHistStats())
					continue;
				double card = oneKeyTargetGroup.getCardinality();
				LinkedList<WSAKeyTargetGroupImpl.Histogram> colstats = oneKeyTargetGroup.getHistograms();
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = colstats.iterator(); histIt.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = histIt.next();
					if (lessThan(card, hist.getCardinality(), threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkQuantileCardGreaterThanColgroupCard4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(oneKeyTargetGroup.getUniformStatsTime(),
								oneKeyTargetGroup.getHistStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD, threshold,
									tolerant, null, null, null, null, oneKeyTargetGroup, null, new String[] {
											String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()),
											oneKeyTargetGroup.getName(),
											String.valueOf(oneKeyTargetGroup.getCardinality()) });
							conflictsImpl.addConflict(conflict);
							oneKeyTargetGroup.setConflictingHistStats(true, tolerant);
						}
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD 
	 * The sum of histogram cardinality cannot be greater than the COLCARD.  
	 * Suggested cause: If sum of histogram cardinality is greater than colcard, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSumOfHistogramGreaterThanColcard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl oneColgroup = (WSAColgroupImpl) it.next();
			if (oneColgroup.getColCount() > 1)
				continue;

			if (!oneColgroup.isAvailableUniformStatistics())
				continue;

			if (oneColgroup.getMissingHistStats() || oneColgroup.getInvalidHistStats())
				continue;

			double card = oneColgroup.getCardinality();
			LinkedList<WSAColgroupImpl.Histogram> colstats = oneColgroup.getHistograms();
			// Sums the cardinalities of all quantiles; an empty histogram sums to 0 and never
			// conflicts. Example: 40, 35 and 30 sum to 105, above COLCARD 100 at threshold 0, but
			// not at threshold 0.1 (110 < 105 fails).
			double sum = 0;
			for (Iterator<Histogram> histIt = colstats.iterator(); histIt.hasNext();)
			{
				Histogram hist = histIt.next();
				sum += hist.getCardinality();
			}
			if (lessThan(card, sum, threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkSumOfHistogramGreaterThanColcard",
							"a conflict found");
				boolean tolerant = isPeriodTolerant(oneColgroup.getUniformStatsTime(),
						oneColgroup.getHistStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.COLGROUPCONFLICT,
							ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD, threshold, tolerant, null,
							null, oneColgroup, null, null, null, new String[] { String.valueOf(sum),
									oneColgroup.getName(), String.valueOf(oneColgroup.getCardinality()) });
					conflictsImpl.addConflict(conflict);
					oneColgroup.setConflictingHistStats(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflicts: SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD 
	 * The sum of histogram cardinality cannot be greater than the COLCARD.  
	 * Suggested cause: If sum of histogram cardinality is greater than colcard, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSumOfHistogramGreaterThanColcard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Key-target-group form for groups with at most one key target, summing quantile
		// cardinalities the same way.
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();

			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl oneKeyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (oneKeyTargetGroup.getKeyTargets().size() > 1)
					continue;

				if (!oneKeyTargetGroup.isAvailableUniformStatistics())
					continue;

				if (oneKeyTargetGroup.getMissingHistStats() || oneKeyTargetGroup.getInvalidHistStats())
					continue;

				double card = oneKeyTargetGroup.getCardinality();
				LinkedList<WSAKeyTargetGroupImpl.Histogram> colstats = oneKeyTargetGroup.getHistograms();
				double sum = 0;
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = colstats.iterator(); histIt.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = histIt.next();
					sum += hist.getCardinality();
				}
				if (lessThan(card, sum, threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className, "checkSumOfHistogramGreaterThanColcard",
								"a conflict found");
					boolean tolerant = isPeriodTolerant(oneKeyTargetGroup.getUniformStatsTime(),
							oneKeyTargetGroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
								ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD, threshold, tolerant,
								null, null, null, null, oneKeyTargetGroup, null, new String[] {
										String.valueOf(sum), oneKeyTargetGroup.getName(),
										String.valueOf(oneKeyTargetGroup.getCardinality()) });
						conflictsImpl.addConflict(conflict);
						oneKeyTargetGroup.setConflictingHistStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD 
	 * The sum of histogram cardinality cannot be greater than the COLGROUPCARD.  
	 * Suggested cause: If sum of histogram cardinality is greater than colgroup card, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSumOfHistogramGreaterThanColgroupCard(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Multi-column counterpart of the sum rule, comparing the total with the colgroup
		// cardinality.
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl oneColgroup = (WSAColgroupImpl) it.next();
			if (oneColgroup.getColCount() == 1)
				continue;

			if (!oneColgroup.isAvailableUniformStatistics())
				continue;

			if (oneColgroup.getMissingHistStats() || oneColgroup.getInvalidHistStats())
				continue;

			double card = oneColgroup.getCardinality();
			LinkedList<WSAColgroupImpl.Histogram> colstats = oneColgroup.getHistograms();
			double sum = 0;
			for (Iterator<Histogram> histIt = colstats.iterator(); histIt.hasNext();)
			{
				Histogram hist = histIt.next();
				sum += hist.getCardinality();
			}
			if (lessThan(card, sum, threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkSumOfHistogramGreaterThanColgroupCard",
							"a conflict found");
				boolean tolerant = isPeriodTolerant(oneColgroup.getUniformStatsTime(),
						oneColgroup.getHistStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.COLGROUPCONFLICT,
							ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD, threshold, tolerant,
							null, null, oneColgroup, null, null, null, new String[] { String.valueOf(sum),
									oneColgroup.getName(), String.valueOf(oneColgroup.getCardinality()) });
					conflictsImpl.addConflict(conflict);
					oneColgroup.setConflictingHistStats(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflicts: SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSumOfHistogramGreaterThanColgroupCard4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Key-target-group form for groups whose key-target count is not exactly one.
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();

			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl oneKeyTargetGroup = (WSAKeyTargetGroupImpl) it.next();

				if (oneKeyTargetGroup.getKeyTargets().size() == 1)
					continue;

				if (!oneKeyTargetGroup.isAvailableUniformStatistics())
					continue;

				if (oneKeyTargetGroup.getMissingHistStats() || oneKeyTargetGroup.getInvalidHistStats())
					continue;

				double card = oneKeyTargetGroup.getCardinality();
				LinkedList<WSAKeyTargetGroupImpl.Histogram> colstats = oneKeyTargetGroup.getHistograms();
				double sum = 0;
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = colstats.iterator(); histIt.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = histIt.next();
					sum += hist.getCardinality();
				}
				if (lessThan(card, sum, threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkSumOfHistogramGreaterThanColgroupCard4KTG", "a conflict found");
					boolean tolerant = isPeriodTolerant(oneKeyTargetGroup.getUniformStatsTime(),
							oneKeyTargetGroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
								ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD, threshold,
								tolerant, null, null, null, null, oneKeyTargetGroup, null, new String[] {
										String.valueOf(sum), oneKeyTargetGroup.getName(),
										String.valueOf(oneKeyTargetGroup.getCardinality()) });
						conflictsImpl.addConflict(conflict);
						oneKeyTargetGroup.setConflictingHistStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE
	 * The sum of histogram frequency cannot be greater than 1.  
	 * Suggested cause: The sum of histogram frequency cannot be greater than 1.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkSumOfHistogramFrequencyGreaterThanOne(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl oneColgroup = (WSAColgroupImpl) it.next();
			// Applies to colgroups of any column count and needs no uniform statistics, since only
			// histogram frequencies are summed.
			if (oneColgroup.getMissingHistStats() || oneColgroup.getInvalidHistStats())
				continue;

			LinkedList<Histogram> colstats = oneColgroup.getHistograms();
			double sum = 0;
			for (Iterator<Histogram> histIt = colstats.iterator(); histIt.hasNext();)
			{
				Histogram hist = histIt.next();
				sum += hist.getFrequency();
			}
			// Example: quantile frequencies 0.4, 0.4 and 0.3 sum to 1.1; at threshold 0.05 the
			// test 1.05 < 1.1 holds and a conflict is raised.
			if (lessThan(1, sum, threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className,
							"checkSumOfHistogramFrequencyGreaterThanOne", "a conflict found");
				// Only histogram statistics are involved, so tolerance is measured against
				// serverTs.
				boolean tolerant = isPeriodTolerant(serverTs, oneColgroup.getHistStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.COLGROUPCONFLICT,
							ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE, threshold, false,
							null, null, oneColgroup, null, null, null, new String[] { String.valueOf(sum),
									oneColgroup.getName() });
					conflictsImpl.addConflict(conflict);
					oneColgroup.setConflictingHistStats(true, tolerant);
				}
			}
		}
	}

	/**
	 * Key-target-group form over every group of every index with valid histograms, summing
	 * quantile frequencies and testing them against 1+t.
	 */
	private void checkSumOfHistogramFrequencyGreaterThanOne4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl oneKeyTargetGroup = (WSAKeyTargetGroupImpl) it.next();

				if (oneKeyTargetGroup.getMissingHistStats() || oneKeyTargetGroup.getInvalidHistStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Histogram> colstats = oneKeyTargetGroup.getHistograms();
				double sum = 0;
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = colstats.iterator(); histIt.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = histIt.next();
					sum += hist.getFrequency();
				}
				if (lessThan(1, sum, threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkSumOfHistogramFrequencyGreaterThanOne4KTG", "a conflict found");
					boolean tolerant = isPeriodTolerant(serverTs, oneKeyTargetGroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
								ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE, threshold, false,
								null, null, null, null, oneKeyTargetGroup, null, new String[] {
										String.valueOf(sum), oneKeyTargetGroup.getName() });
						conflictsImpl.addConflict(conflict);
						oneKeyTargetGroup.setConflictingHistStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: QUANTILE_FREQUENCY_OUT_OF_RANGE
	 * The quantile frequency has to be a number between 0 and 1.  
	 * Suggested cause: If the quantile frequency is out of range, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileFrequencyOutOfRange(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			// Colgroups of any column count are examined when their histogram statistics are
			// present and valid.
			if (colgroup.getMissingHistStats() || colgroup.getInvalidHistStats())
				continue;

			LinkedList<Histogram> histStats = colgroup.getHistograms();
			for (Iterator<Histogram> iter = histStats.iterator(); iter.hasNext();)
			{
				Histogram hist = iter.next();
				// Same range test as for frequency statistics: negative values, or values above
				// 1+t, fail. The loop has no break, so each out-of-range quantile adds its own
				// conflict.
				if (lessThan(hist.getFrequency(), 0, threshold)
						|| lessThan(1, hist.getFrequency(), threshold))
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className, "checkQuantileFrequencyOutOfRange",
								"a conflict found");
					boolean tolerant = isPeriodTolerant(serverTs, colgroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.COLGROUPCONFLICT,
								ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE, threshold, false, null,
								null, colgroup, null, null, null, new String[] { String.valueOf(hist
										.getFrequency()), colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingHistStats(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: QUANTILE_FREQUENCY_OUT_OF_RANGE 
	 * <br> The quantile frequency has to be a number between 0 and 1.  
	 * <br> Suggested cause: If the quantile frequency is out of range, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileFrequencyOutOfRange4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Key-target-group form; each out-of-range quantile frequency of a group adds its own
		// conflict.
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (keyTargetGroup.getMissingHistStats() || keyTargetGroup.getInvalidHistStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Histogram> histStats = keyTargetGroup.getHistograms();
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> iter = histStats.iterator(); iter.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = iter.next();
					if (lessThan(hist.getFrequency(), 0, threshold)
							|| lessThan(1, hist.getFrequency(), threshold))
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className, "checkQuantileFrequencyOutOfRange",
									"a conflict found");
						boolean tolerant = isPeriodTolerant(serverTs, keyTargetGroup.getHistStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE, threshold, false, null,
									null, null, null, keyTargetGroup, null, new String[] { String.valueOf(hist
											.getFrequency()), keyTargetGroup.getName() });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingHistStats(true, tolerant);
						}
					}
				}
			}
		}
	}

	/**
	 * Check for conflicts: NONCONTINUOUS_QUANTILE_NUMBER
	 * The quantile numbers have to be continuous.  
	 * Suggested cause: If the quantile numbers are not contiguous, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkNoncontinuousQuantileNumber(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			if (colgroup.getMissingHistStats() || colgroup.getInvalidHistStats())
				continue;

			LinkedList<Histogram> histStats = colgroup.getHistograms();
			// i is the expected quantile number: it starts at 1 and rises by one for each quantile
			// read, in list order.
			int i = 1;
			for (Iterator<Histogram> iter = histStats.iterator(); iter.hasNext();)
			{
				Histogram hist = iter.next();
				// Example: quantile numbers 1, 2, 4 fail at the third entry with i = 3, and the
				// message value becomes "2,4", the expected predecessor and the number found. If
				// the first quantile is numbered 2, only "2" is given.
				if (i != hist.getNo())
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className, "checkNoncontinuousQuantileNumber",
								"a conflict found");
					boolean tolerant = isPeriodTolerant(serverTs, colgroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(
								ConflictType.COLGROUPCONFLICT,
								ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER,
								threshold,
								false,
								null,
								null,
								colgroup,
								null,
								null,
								null,
								new String[] {
									(1 == i ? "" : (i - 1) + ",") + hist.getNo(), colgroup.getName() });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingHistStats(true, tolerant);
						// Stops at the first recorded gap for this colgroup; a tolerated gap lets
						// the scan go on.
						break;
					}
				}
				i++;
			}
		}
	}

	/**
	 * Check for conflicts: NONCONTINUOUS_QUANTILE_NUMBER
	 * <br> The quantile numbers have to be continuous.  
	 * <br> Suggested cause: If the quantile numbers are not contiguous, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkNoncontinuousQuantileNumber4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Key-target-group form with the same expected-number counter and message format.
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (keyTargetGroup.getMissingHistStats() || keyTargetGroup.getInvalidHistStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Histogram> histStats = keyTargetGroup.getHistograms();
				int i = 1;
				for (Iterator<WSAKeyTargetGroupImpl.Histogram> iter = histStats.iterator(); iter.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = iter.next();
					if (i != hist.getNo())
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkNoncontinuousQuantileNumber4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(serverTs, keyTargetGroup.getHistStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(
									ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER,
									threshold,
									false,
									null,
									null,
									null,
									null,
									keyTargetGroup,
									null,
									new String[] {
										(1 == i ? "" : (i - 1) + ",") + hist.getNo(),
										keyTargetGroup.getName() });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingHistStats(true, tolerant);
							break;
						}
					}
					i++;
				}
			}
		}
	}

	/**
	 * Check for conflicts: QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE 
	 * The HIGHVALUE cannot be less than the LOWVALUE. 
	 * Suggested cause: If the HIGHVALUE is smaller than the LOWVALUE, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileHighvalueLessThanLowvalue(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			//skip colgroups with missing or invalid histograms
			if (colgroup.getMissingHistStats() || colgroup.getInvalidHistStats())
				continue;

			LinkedList<Histogram> histStats = colgroup.getHistograms();
			// Low and high values are raw byte values, compared column by column through
			// compareColgroup using the colgroup's column metadata.
			byte[] highValue = null;
			byte[] lowValue = null;

			for (Iterator<Histogram> iter = histStats.iterator(); iter.hasNext();)
			{
				Histogram hist = iter.next();

				lowValue = hist.getLowValue();
				highValue = hist.getHighValue();
				// A comparator result of -1 means this quantile's high value orders before its own
				// low value. Each quantile is checked against itself only, and the scan stops at
				// the first recorded conflict.
				if (compareColgroup(highValue, lowValue, colgroup.getColumns()) == -1)
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className, "checkQuantileHighvalueLessThanLowvalue",
								"a conflict found");
					boolean tolerant = isPeriodTolerant(serverTs, colgroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(
								ConflictType.COLGROUPCONFLICT,
								ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE,
								threshold,
								false,
								null,
								null,
								colgroup,
								null,
								null,
								null,
								new String[] {
									decodeQuantile(highValue, colgroup), String.valueOf(hist.getNo()),
										colgroup.getName(), decodeQuantile(lowValue, colgroup) });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingHistStats(true, tolerant);
						break;
					}
				}
				highValue = hist.getHighValue();
			}
		}
	}

	/**
	 * Check for conflicts: QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE 
	 * The HIGHVALUE cannot be less than the LOWVALUE. 
	 * Suggested cause: If the HIGHVALUE is smaller than the LOWVALUE, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileHighvalueLessThanLowvalue4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Key-target-group form: it builds comparator metadata from the key targets and renders
		// the values as raw bytes through the single-argument decodeQuantile.
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				//skip key target groups with missing or invalid histograms
				if (keyTargetGroup.getMissingHistStats() || keyTargetGroup.getInvalidHistStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Histogram> histStats = keyTargetGroup.getHistograms();
				byte[] highValue = null;
				byte[] lowValue = null;

				for (Iterator<WSAKeyTargetGroupImpl.Histogram> iter = histStats.iterator(); iter.hasNext();)
				{
					WSAKeyTargetGroupImpl.Histogram hist = iter.next();

					lowValue = hist.getLowValue();
					highValue = hist.getHighValue();
					if (compareKeytargetgroup(highValue, lowValue, keyTargetGroup.getKeyTargets()) == -1)
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkQuantileHighvalueLessThanLowvalue4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(serverTs, keyTargetGroup.getHistStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE, threshold,
									false, null, null, null, null, keyTargetGroup, null, new String[] {
										decodeQuantile(highValue),
											String.valueOf(hist.getNo()),
											keyTargetGroup.getName(),
											decodeQuantile(lowValue) });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingHistStats(true, tolerant);
							break;
						}
					}
					highValue = hist.getHighValue();
				}
			}
		}
	}

	/**
	 * Check for conflict: QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE
	 * The HIGHVALUE cannot be greater than the LOWVALUE of next quantile.  
	 * Suggested cause: If the HIGHVALUE is greater than the LOWVALUE 
	 * of next quantile, it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileHighvalueGreaterThanNextLowvalue(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAColgroupIterator it = table.getColgroups().iterator(); it.hasNext();)
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();

			if (colgroup.getMissingHistStats() || colgroup.getInvalidHistStats())
				continue;

			LinkedList<Histogram> histStats = colgroup.getHistograms();
			byte[] highValue = null;
			byte[] lowValue = null;
			// no holds the number of the quantile whose high value is kept, so the message names
			// the earlier quantile of the failing pair.
			int no = 0;
			// compare the high value of each quantile with the low value of the next one
			Iterator<Histogram> iter = histStats.iterator();
			// The first quantile only seeds highValue and no. With zero or one quantile the while
			// loop never runs, and nothing is reported.
			if (iter.hasNext())
			{
				Histogram hist = iter.next();
				highValue = hist.getHighValue();
				no = hist.getNo();
			}
			while (iter.hasNext())
			{
				Histogram hist = iter.next();
				lowValue = hist.getLowValue();
				// A result of 1 means the previous high value orders after the current low value.
				// For example, quantile 1 ending at 10 followed by quantile 2 starting at 8
				// reports quantile 1.
				if (compareColgroup(highValue, lowValue, colgroup.getColumns()) == 1)
				{
					if (WSAConst.isTraceEnabled())
						Tracer.trace(19, className,
								"checkQuantileHighvalueGreaterThanNextLowvalue", "a conflict found");
					boolean tolerant = isPeriodTolerant(serverTs, colgroup.getHistStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(
								ConflictType.COLGROUPCONFLICT,
								ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE,
								threshold,
								false,
								null,
								null,
								colgroup,
								null,
								null,
								null,
								new String[] {
									decodeQuantile(highValue, colgroup),
										String.valueOf(no),
										colgroup.getName(),
										decodeQuantile(lowValue, colgroup) });
						conflictsImpl.addConflict(conflict);
						colgroup.setConflictingHistStats(true, tolerant);
						break;
					}
				}
				// Moves the pair forward, so the next pass compares this quantile's high value
				// with the following quantile's low value.
				highValue = hist.getHighValue();
				no = hist.getNo();
			}
		}
	}

	/**
	 * Check for conflict: QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE
	 * <br>The HIGHVALUE cannot be greater than the LOWVALUE of next quantile.  
	 * <br>Suggested cause: If the HIGHVALUE is greater than the LOWVALUE 
	 * of next quantile, it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param threshold
	 */
	private void checkQuantileHighvalueGreaterThanNextLowvalue4KTG(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		// Key-target-group form of the adjacent-quantile comparison, using key-target metadata and
		// raw byte rendering in the message.
		for (WSAIndexIterator idxIt = table.getIndexes().iterator(); idxIt.hasNext();)
		{
			WSAIndex index = idxIt.next();
			for (WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator(); it.hasNext();)
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) it.next();
				if (keyTargetGroup.getMissingHistStats() || keyTargetGroup.getInvalidHistStats())
					continue;

				LinkedList<WSAKeyTargetGroupImpl.Histogram> histStats = keyTargetGroup.getHistograms();
				byte[] highValue = null;
				byte[] lowValue = null;
				int no = 0;
				// compare the high value of each quantile with the low value of the next one
				Iterator<WSAKeyTargetGroupImpl.Histogram> iter = histStats.iterator();
				if (iter.hasNext())
				{
					WSAKeyTargetGroupImpl.Histogram hist = iter.next();
					highValue = hist.getHighValue();
					no = hist.getNo();
				}
				while (iter.hasNext())
				{
					WSAKeyTargetGroupImpl.Histogram hist = iter.next();
					lowValue = hist.getLowValue();
					if (compareKeytargetgroup(highValue, lowValue, keyTargetGroup.getKeyTargets()) == 1)
					{
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className,
									"checkQuantileHighvalueGreaterThanNextLowvalue4KTG", "a conflict found");
						boolean tolerant = isPeriodTolerant(serverTs, keyTargetGroup.getHistStatsTime());
						if (!tolerant)
						{
							WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
									.generate(WSAConflictImpl.class.getName());
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,
									ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE, threshold,
									false, null, null, null, null, keyTargetGroup, null, new String[] {
										decodeQuantile(highValue),
											String.valueOf(no),
											keyTargetGroup.getName(),
											decodeQuantile(lowValue) });
							conflictsImpl.addConflict(conflict);
							keyTargetGroup.setConflictingHistStats(true, tolerant);
							break;
						}
					}
					highValue = hist.getHighValue();
					no = hist.getNo();
				}
			}
		}
	}

	/**
	 * Check for conflict: INCONSISTENT_DRF 
	 * Available since DB2 version 9.
	 * The DRFs should be up-to-date or missing for all indexes on all tables.  
	 * @param tables
	 * @param conflictsImpl
	 * @param threshold
	 */
	private void checkInconsistentDRF(WSATables tables, WSAConflictsImpl conflictsImpl, double threshold)
	{
		// hasDRF holds the isDRFMissing value of the first index seen across all checked tables,
		// and first records whether that baseline has been set.
		boolean hasDRF = false;
		boolean first = true;
		boolean consistent = true;

		for (WSATableIterator tabIt = tables.iterator(); tabIt.hasNext();)
		{
			WSATable table = (WSATable) tabIt.next();
			if (table.getType() != TableType.TABLE && table.getType() != TableType.MQT)
				continue;

			for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
			{
				WSAIndexImpl index = (WSAIndexImpl) it.next();
				// Every later index is compared with the first index's isDRFMissing value. The
				// first mismatch ends both loops with consistent set to false; with no indexes, or
				// with all agreeing, nothing is reported.
				boolean thisHasDRF = index.isDRFMissing();
				if (!first)
				{//after first element

					if (hasDRF == thisHasDRF)
					{
						//if the situation is same as previous element, continue
					}
					else
					{//one element has drf, another has no drf, generate conflicts
						if (WSAConst.isTraceEnabled())
							Tracer.trace(19, className, "checkInconsistentDRF",
									"a conflict found");
						consistent = false;
						break;
					}
				}
				else
				{//the first element, set hasDRF as its value
					first = false;
					hasDRF = thisHasDRF;
				}
			}
			if (!consistent)
				break;
		}

		// After a mismatch, a second pass visits every base table and MQT again and builds the
		// conflicts.
		if (!consistent)
		{
			// Like the detection loop above, this loop only reports indexes of base tables and
			// MQTs.
			for (WSATableIterator tabIt = tables.iterator(); tabIt.hasNext();)
			{
				WSATable table = (WSATable) tabIt.next();
				if (table.getType() != TableType.TABLE && table.getType() != TableType.MQT)
					continue;
				for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
				{
					WSAIndexImpl index = (WSAIndexImpl) it.next();

					//only indexes that have a DRF are reported
					if (index.isDRFMissing())
						continue;

					// Each index for which isDRFMissing is false is reported on its own and
					// tolerated only when its stats time is within the period of serverTs. The
					// message has no parameters.
					boolean tolerant = isPeriodTolerant(serverTs, index.getStatsTime());
					if (!tolerant)
					{
						WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
								.generate(WSAConflictImpl.class.getName());
						conflict.set(ConflictType.INDEXCONFLICT, ConflictReason.INCONSISTENT_DRF,
								threshold, false, null, index, null, null, null, null, new String[] {});
						conflictsImpl.addConflict(conflict);
						index.setConflicting(true, tolerant);
					}
				}
			}
		}
	}

	/**
	 * Check for conflict: INCONSISTENT_DRF_IN_PARTITIONED_INDEX 
	 * Available since DB2 version 9.
	 * The DRFs should be either all up-to-date or all missing for a partitioned index.  
	 * @param conflictsImpl
	 * @param threshold
	 */
	private void checkInconsistentDRFInPartitionedIndex(WSATableImpl table,
			WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();
			// The decision comes from the index's isInconsistentDRFInParts flag; this method only
			// turns it into a conflict, tolerated against serverTs.
			if (!index.isInconsistentDRFInParts())
				continue;

			boolean tolerant = isPeriodTolerant(serverTs, index.getStatsTime());

			if (!tolerant)
			{
				WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
						.generate(WSAConflictImpl.class.getName());
				conflict.set(ConflictType.INDEXCONFLICT,
						ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX, threshold, false, null,
						index, null, null, null, null, new String[] { index.getCreator() + "."
								+ index.getName() });
				conflictsImpl.addConflict(conflict);
				index.setConflicting(true, tolerant);
			}
		}
	}

	/**
	 * Check for conflict: DRF_LESS_THAN_NPAGES
	 * <br>Available since DB2 version 9.
	 * <br>The DRF should be greater than or equal to NPAGES.  
	 * <br>Suggested cause: If the DRF is less than or equal to NPAGES, it may 
	 * indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param conflictsImpl
	 * @param threshold
	 */
	private void checkDRFLessThanNpages(WSATableImpl table, WSAConflictsImpl conflictsImpl, double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();
			double DRF = index.getDRF();
			double nPages = table.getPages();

			// -1 marks an absent DRF or NPAGES. Example: NPAGES 200, above the 128-page floor, and
			// DRF 150 at threshold 0 give 150 < 200, a conflict; at threshold 0.5 the test 225 <
			// 200 fails.
			if (DRF != -1 && nPages != -1 && nPages > this.nPagesThreshold
					&& lessThan(DRF, nPages, threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkDRFLessThanNpages", "a conflict found");

				// Tolerance compares the index and table stats times, and both objects are flagged
				// on a conflict.
				boolean tolerant = isPeriodTolerant(index.getStatsTime(), table.getStatsTime());
				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.INDEXCONFLICT, ConflictReason.DRF_LESS_THAN_NPAGES,
							threshold, tolerant, table, index, null, null, null, null, new String[] {
								String.valueOf(DRF), index.getCreator() + "." + index.getName(),
								String.valueOf(nPages), table.getCreator() + "." + table.getName() });
					conflictsImpl.addConflict(conflict);
					index.setConflicting(true, tolerant);
					table.setConflicting(true, tolerant);
				}
			}
		}
	}

	/**
	 * Check for conflict: DRF_GREATER_THAN_TABCARD
	 * <br>Available since DB2 version 9.
	 * <br>DRF should be less than or equal to the TABCARD.  
	 * <br>Suggested cause: If the DRF is greater than or equal to the TABCARD, 
	 * it may indicate a problem with the DB2 statistics.
	 * 
	 * @param table
	 * @param conflictsImpl
	 * @param threshold
	 */
	private void checkDRFGreaterThanTabcard(WSATableImpl table, WSAConflictsImpl conflictsImpl,
			double threshold)
	{
		for (WSAIndexIterator it = table.getIndexes().iterator(); it.hasNext();)
		{
			WSAIndexImpl index = (WSAIndexImpl) it.next();
			double DRF = index.getDRF();
			double tabCard = table.getCardinality();

			// Skipped when DRF is -1 or the table's statistics are missing. Example: TABCARD 1000
			// and DRF 1200 at threshold 0.1 give 1100 < 1200, a conflict.
			if (DRF != -1 && !table.getMissing() && lessThan(tabCard, DRF, threshold))
			{
				if (WSAConst.isTraceEnabled())
					Tracer.trace(19, className, "checkDRFGreaterThanTabcard",
							"a conflict found");

				boolean tolerant = isPeriodTolerant(index.getStatsTime(), table.getStatsTime());

				if (!tolerant)
				{
					WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory
							.generate(WSAConflictImpl.class.getName());
					conflict.set(ConflictType.INDEXCONFLICT, ConflictReason.DRF_GREATER_THAN_TABCARD,
							threshold, tolerant, table, index, null, null, null, null, new String[] {
								String.valueOf(DRF), index.getCreator() + "." + index.getName(),
								String.valueOf(tabCard), table.getCreator() + "." + table.getName() });
					conflictsImpl.addConflict(conflict);
					index.setConflicting(true, tolerant);
					table.setConflicting(true, tolerant);
				}
			}
		}

	}

	/**
	 * Check if v1 is less than (not equal) v2.
	 * 
	 * @param v1
	 * @param v2
	 * @return
	 */
	private boolean lessThan(double v1, double v2, double tolerance)
	{
		// The margin is applied to v1 only, so the test is v1*(1+tolerance) < v2 and equal values
		// never qualify. With v1 100 and v2 105, tolerance 0.01 gives 101 < 105 (true) and 0.1
		// gives 110 < 105 (false). For a negative v1, a larger tolerance lowers the left side and
		// makes the test easier to meet.
		if (v1 * (1.0 + tolerance) < v2)
			return true;
		else
			return false;
	}

	/**
	 * check if v1 is not equal v2
	 * 
	 * @param v1
	 * @param v2
	 * @param tolerance
	 * @return
	 */
	private boolean notEqual(double v1, double v2, double tolerance)
	{
		// Symmetric test built from two lessThan calls, each putting the margin on its first
		// value. 100 and 108 at tolerance 0.05 give 105 < 108, true; 100 and 104 give 105 < 104
		// and 109.2 < 100, both false.
		if (lessThan(v1, v2, tolerance) || lessThan(v2, v1, tolerance))
			return true;
		else
			return false;
	}

	/**
	 * Compare value from colgroup histogram stats
	 * 
	 * @param v1
	 * @param v2
	 * @return
	 */
	private int compareColgroup(byte[] v1, byte[] v2, WSAColumns columns)
	{
		// create column meta data for columns from table
		WSAColumnIterator it = columns.iterator();
		// Builds one ColumnMetaData per column, in the colgroup's column order, from CCSID,
		// length, nullability, scale and type, and passes the list with both values to
		// DataComparator.compareColgroup. Callers act only on the results -1 and 1.
		LinkedList<ColumnMetaData> columnMetaDatas = new LinkedList<ColumnMetaData>();
		while (it.hasNext())
		{
			ColumnMetaData colMetaData = new ColumnMetaData();
			columnMetaDatas.add(colMetaData);
			WSAColumn col = it.next();
			colMetaData.setCCSID(col.getCCSID());
			colMetaData.setLength(col.getLength());
			colMetaData.setNullable(col.getNullable());
			colMetaData.setScale(col.getScale());
			colMetaData.setType(col.getType());
		}

		return DataComparator.compareColgroup(v1, v2, columnMetaDatas);
	}

	/**
	 * Compare quantiles within key targets 
	 * 
	 * @param v1
	 * @param v2
	 * @param keyTargets
	 * @return
	 */
	private int compareKeytargetgroup(byte[] v1, byte[] v2, WSAKeyTargets keyTargets)
	{
		// Same as compareColgroup, but the metadata comes from each key target in the group's
		// key-target order.
		WSAKeyTargetIterator it = keyTargets.iterator();
		LinkedList<ColumnMetaData> columnMetaDatas = new LinkedList<ColumnMetaData>();
		while (it.hasNext())
		{
			ColumnMetaData colMetaData = new ColumnMetaData();
			columnMetaDatas.add(colMetaData);
			WSAKeyTarget keyTarget = it.next();
			colMetaData.setCCSID(keyTarget.getCCSID());
			colMetaData.setLength(keyTarget.getLength());
			colMetaData.setNullable(keyTarget.getNullable());
			colMetaData.setScale(keyTarget.getScale());
			colMetaData.setType(keyTarget.getType());
		}

		return DataComparator.compareColgroup(v1, v2, columnMetaDatas);
	}

	private boolean isPeriodTolerant(Timestamp t1, Timestamp t2)
	{
		// Returns true only when tolerance is enabled, both timestamps are non-null, and their gap
		// is at most tolerantPeriod. With 1 day (86,400,000 ms), statistics 20 hours apart are
		// tolerant and 30 hours apart are not.
		boolean result = false;

		if (!toleranceEnabled)
			result = false;//tolerance disabled, don't tolerant
		else if (t1 == null || t2 == null)
			result = false; // no available time,  don't tolerant
		else
		{
			double d1 = t1.getTime();
			double d2 = t2.getTime();
			// Both differences are tested, so the order of t1 and t2 does not matter, and a gap
			// exactly equal to the period still counts as tolerant.
			if ((d1 - d2) > tolerantPeriod || (d2 - d1) > tolerantPeriod)
				result = false;
			else
				result = true;
		}

		return result;
	}

	/**
	 * Decode the QUANTILE of columns inluded in colgroup
	 * 
	 * @param val
	 * @param cg
	 * @return
	 */
	private String decodeQuantile(byte[] val, WSAColgroupImpl cg)
	{
		// Splits val into consecutive per-column slices, each sized by
		// CatalogValueDecoding.getMaxLength for that column's type, length and nullability,
		// decodes each slice and joins the results with commas. Lengths 4 and 6 give slices [0,4)
		// and [4,10), and a comma is added only while bytes remain after a slice.
		StringBuffer sb = new StringBuffer();
		try
		{
			//get decimal value of cols from val
			Object decVal;
			byte[] v2;
			int len;
			int pos = 0;

			WSAColumnIterator itor = cg.getColumns().iterator();
			while (itor.hasNext())
			{
				WSAColumn col = (WSAColumn) itor.next();
				ColumnMetaData colMetaData = new ColumnMetaData();
				colMetaData.setCCSID(col.getCCSID());
				colMetaData.setLength(col.getLength());
				colMetaData.setNullable(col.getNullable());
				colMetaData.setScale(col.getScale());
				colMetaData.setType(col.getType());
				len = CatalogValueDecoding.getMaxLength(colMetaData.getType(), colMetaData.getLength(),
						colMetaData.isNullable());
				// Arrays.copyOfRange pads with zeros when pos+len passes the end of val, and
				// throws when pos itself lies beyond the end.
				v2 = Arrays.copyOfRange(val, pos, pos + len);
				decVal = CatalogValueDecoding.decode(v2, colMetaData);
				sb.append(String.valueOf(decVal));
				pos = pos + len;
				if (pos < val.length)
					sb.append(',');
			}
		}
		catch (Throwable e)
		{
			// Any failure while decoding, including a null val, makes the whole result empty
			// rather than partial.
			return "";
		}
		return sb.toString();
	}

	/**
	 * Decode the QUANTILE of columns inluded in keytargegroup
	 * 
	 * @param hex the hex value
	 * @return decoded value
	 */
	private String decodeQuantile(byte[] hex)
	{
		// Key-target-group quantiles are not decoded per key target; the raw bytes are rendered by
		// DataTypeCoding.bytesToString and wrapped in X'...'.
		return "X'" + DataTypeCoding.bytesToString(hex) + "'";
	}
}
