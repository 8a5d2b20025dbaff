/*
 * Scans a query's catalog statistics for values that contradict each other and records each
 * contradiction as a ConflictImpl. generate walks the query's TABLE and MQT entries and calls
 * checkForConflictingStatistics for each one. That method runs a fixed sequence of rules covering
 * table, column-group, index, key-target-group, frequency, histogram and DRF statistics. Each rule
 * is enabled by a per-reason threshold from SAParameters, and that threshold is also the relative
 * tolerance used by lessThan and notEqual. A rule that fires adds conflicts to the shared
 * ConflictsImpl and sets conflict flags on the CS model objects and their SA counterparts.
 * generate must set periodToleranceDisabled and tolerantPeriod before any rule runs, because
 * isPeriodTolerant reads them to compute the flag that each conflict carries.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.IndexPart;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexParts;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.sa.zos.util.CatalogValueDecoding;
import com.ibm.datatools.dsoe.sa.zos.util.ColumnMetaData;
import com.ibm.datatools.dsoe.sa.zos.util.DataComparator;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * the class is used to generate all the statistic conflicts for a given query
 */
public class ConflictsGenerator implements CSDataSkewReason
{	
	/**
	 * Set by generate from SAParameters before any check runs. When true, isPeriodTolerant returns
	 * false for every pair of timestamps, so every conflict and every flag setter gets a
	 * period-tolerant value of false.
	 */
	private boolean periodToleranceDisabled;
	/**
	 * Width in milliseconds of the window isPeriodTolerant accepts between two collection times.
	 * generate computes it as milliseconds per day times the configured number of days, e.g. 2
	 * days gives 172,800,000 ms. Both settings are instance fields, so the values from the most
	 * recent generate call apply to all later checks on this instance.
	 */
	private double tolerantPeriod;	
	/**
	 * Class name passed to every Tracer entry, exit and trace call in this class.
	 */
	private static String className = ConflictsGenerator.class.getName();
	
	/**
	 * Minimum page count used by checkDRFLessThanNpages. Tables with 500 pages or fewer never have
	 * their indexes' DRF compared with their page count.
	 */
	private double nPagesThreshold = 500;

	/**
	 * Entry point. When conflict detection is enabled, it stores the tolerance settings, runs the
	 * per-table checks for each base table or MQT, and then runs the query-wide DRF consistency
	 * rule. Results go into conflicts in place and nothing is returned. When detection is
	 * disabled, the call only traces entry and exit.
	 */
	public  void generate(CSQuery csQuery, SAParameters saParam, ConflictsImpl conflicts)
			 
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generate", null);

		// Nothing below runs unless the parameters enable conflict detection, so a disabled run
		// leaves conflicts and all model flags untouched.
		if (saParam.isEnableConflict())
		{	
			// The version gates the rules: histogram rules and all DRF rules run only for version
			// 9 or higher.
			int version = csQuery.getVersion(); 
			periodToleranceDisabled = saParam.isPeriodToleranceDisabled();
			// Must be computed before checkForConflictingStatistics runs, because every check
			// reads it through isPeriodTolerant.
			tolerantPeriod = 24 * 60 * 60 * 1000 * saParam.getDaysOfTolerantPeriod();

			//check conflict for each table
			Iterator<CSTable> tabIt = csQuery.getTables().values().iterator();
			while (tabIt.hasNext())
			{
				CSTable tab = tabIt.next();
				// Only TABLE and MQT entries are checked; any other table type in the access path
				// map is skipped entirely.
				if (tab.getType() == TabTypeInAccessPath.TABLE || tab.getType() == TabTypeInAccessPath.MQT)
				{
					checkForConflictingStatistics(tab, saParam, version, conflicts);
				}
			}
			// The query-wide DRF rule runs after all per-table checks, and only when DRF checking
			// is not disabled.
			if (version >= 9 && !saParam.isDRFDisabled())
			{
				// The threshold only switches this rule on or off. The call passes a tolerance of
				// 0.0, which checkInconsistentDRF only stores in each conflict.
				double threshold = saParam.getConflictThreshold(ConflictReason.INCONSISTENT_DRF);
				if(threshold >= 0.0)
					checkInconsistentDRF(csQuery, conflicts, 0.0);
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generate", null);

	}

	/**
	 * Runs every per-table rule in a fixed order. For each rule, the threshold configured for its
	 * ConflictReason does two jobs: a negative value skips the rule, and a non-negative value
	 * becomes the relative tolerance for the numeric comparisons. Where a rule has a
	 * key-target-group form (the 4KTG methods), both forms run with the same threshold and report
	 * under the same reason. Rules are independent, so one statistics object can collect flags and
	 * conflicts from several rules in a single pass.
	 */
	private void checkForConflictingStatistics(CSTable table, SAParameters saParam,int version,
			ConflictsImpl conflicts)
			 
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkForConflictingStatistics",
					"table : " + table.getFullName());
		// Reused for every reason; each getConflictThreshold call overwrites it before it is
		// tested.
		double threshold = 0.0;
		

		// The three tabcard rules compare table cardinality with single-column colgroups,
		// multi-column colgroups and index keys respectively.
		threshold = saParam.getConflictThreshold(ConflictReason.TABCARD_LESS_THAN_COLCARD);
		if(threshold >= 0.0)
			checkTabcardLessThanColcard(table,   conflicts, threshold);
		
		threshold = saParam.getConflictThreshold(ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD);
		if(threshold >= 0.0)
			checkTabcardLessThanColgroupCard(table,   conflicts, threshold);
		
		threshold = saParam.getConflictThreshold(ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD);
		if(threshold >= 0.0)
			checkTabcardLessThanIndexKeycard(table,   conflicts, threshold);
		
		threshold = saParam.getConflictThreshold(ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD);
		if(threshold >= 0.0)
			checkTabcardNotEqualUnigueIndexFullKeycard(table,   conflicts, threshold);
		
		threshold = saParam.getConflictThreshold(ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD);
		if(threshold >= 0.0)
			checkIndexFullKeycardLessThanFirstKeycard(table,   conflicts, threshold);		
		
		// The column-group form covers simple indexes through contains, and the 4KTG form covers
		// non-simple indexes.
		threshold = saParam.getConflictThreshold(ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD);
		if(threshold >= 0.0)
		{
			checkIndexFullKeycardLessThanAnyKeyCard(table,   conflicts, threshold);
			checkIndexFullKeycardLessThanAnyKeyCard4KTG(table,   conflicts, threshold);
		}
		
		// Superset rule: a colgroup cannot have more distinct values than any colgroup that
		// contains it.
		threshold = saParam.getConflictThreshold(ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD);
		if(threshold >= 0.0)
		{
			checkColgroupCardGreaterThanSupersetColgroupCard(table,   conflicts, threshold);
			checkColgroupCardGreaterThanSupersetColgroupCard4KTG(table,   conflicts, threshold);
		}
		
		threshold = saParam.getConflictThreshold(ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD);
		if(threshold >= 0.0)
			checkSingleColIndexFullKeycardNotEqualFirstKeycard(table,   conflicts, threshold);
		
		// The frequency rules below skip colgroups and key-target groups whose frequency
		// statistics are missing or invalid.
		threshold = saParam.getConflictThreshold(ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE);
		if(threshold >= 0.0)
		{
			checkSumOfFrequencyGreaterThanOne(table,   conflicts, threshold);
			checkSumOfFrequencyGreaterThanOne4KTG(table,   conflicts, threshold);
		}

		threshold = saParam.getConflictThreshold(ConflictReason.FREQUENCY_OUT_OF_RANGE);
		if(threshold >= 0.0)
		{
			checkFrequencyOutOfRange(table,   conflicts, threshold);
			checkFrequencyOutOfRange4KTG(table,   conflicts, threshold);
		}
			
		threshold = saParam.getConflictThreshold(ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES);
		if(threshold >= 0.0)
			checkDiffColgroupCardFromIndexes(table,   conflicts, threshold);
		
		threshold = saParam.getConflictThreshold(ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX);
		if(threshold >= 0.0)
			checkDiffColgroupCardFromColdistAndIndex(table,   conflicts, threshold);
		
		threshold = saParam.getConflictThreshold(ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD);
		if(threshold >= 0.0)
		{
			checkNoOfFreqRecGreaterThanColgroupCard(table,   conflicts, threshold);
			checkNoOfFreqRecGreaterThanColgroupCard4KTG(table,   conflicts, threshold);
		}
		

		// Checks that the largest frequency is not below 1/cardinality, for colgroups and
		// key-target groups.
		threshold = saParam.getConflictThreshold(ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD);
		if(threshold >= 0.0)
		{
			checkMaxFrequencyLessThanReciprocalOfCard(table,   conflicts, threshold);
			checkMaxFrequencyLessThanReciprocalOfCard4KTG(table,   conflicts, threshold);
		}
		
		// Checks multi-column cardinality against the product of its parts.
		threshold = saParam.getConflictThreshold(ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD);
		if(threshold >= 0.0)
		{
			checkProductOfColcardLessThanColgroupCard(table,   conflicts, threshold);
			checkProductOfColcardLessThanColgroupCard4KTG(table,   conflicts, threshold);
		}	
				
		threshold = saParam.getConflictThreshold(ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES);
		if(threshold >= 0.0)
			checkDiffSingleColColgroupCardFromIndexes(table,   conflicts, threshold);
	
		// Only the DIFFERENT_SINGLE_COL rule pair with a coldist source has a key-target form; the
		// index-versus-index single-column rule above does not.
		threshold = saParam.getConflictThreshold(ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX);
		if(threshold >= 0.0) 
		{
			checkDiffSingleColColgroupCardFromColdistAndIndex(table,   conflicts, threshold);
			checkDiffSingleColColgroupCardFromColdistAndIndex4KTG(table,   conflicts, threshold);
		}
	
		
		// All histogram (quantile) rules need version 9 or later.
		if (version >= 9)
		{
			// The four rules up to the frequency-range rule each come in a single-column and a
			// multi-column form, split by the column or key-target count.
			threshold = saParam.getConflictThreshold(ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD);
			if(threshold >= 0.0)
			{
				checkQuantileCardGreaterThanColcard(table,   conflicts, threshold);
				checkQuantileCardGreaterThanColcard4KTG(table,   conflicts, threshold);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD);
			if(threshold >= 0.0)
			{
				checkQuantileCardGreaterThanColgroupCard(table,   conflicts, threshold);
				checkQuantileCardGreaterThanColgroupCard4KTG(table,   conflicts, threshold);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD);
			if(threshold >= 0.0)
			{
				checkSumOfHistogramGreaterThanColcard(table,   conflicts, threshold);
				checkSumOfHistogramGreaterThanColcard4KTG(table,   conflicts, threshold);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD);
			if(threshold >= 0.0)
			{
				checkSumOfHistogramGreaterThanColgroupCard(table,   conflicts, threshold);
				checkSumOfHistogramGreaterThanColgroupCard4KTG(table,   conflicts, threshold);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE);
			if(threshold >= 0.0)
			{
				checkSumOfHistogramFrequencyGreaterThanOne(table,   conflicts, threshold);
				checkSumOfHistogramFrequencyGreaterThanOne4KTG(table,   conflicts, threshold);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE);
			if(threshold >= 0.0)
			{			
				checkQuantileFrequencyOutOfRange(table,   conflicts, threshold);
				checkQuantileFrequencyOutOfRange4KTG(table,   conflicts, threshold);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE);
			if(threshold >= 0.0)
			{	
				// These three ordering and numbering rules never call lessThan, so their tolerance
				// is fixed at 0.0 and only stored in each conflict.
				checkQuantileHighvalueLessThanLowvalue(table,   conflicts, 0.0);
				checkQuantileHighvalueLessThanLowvalue4KTG(table,   conflicts, 0.0);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE);
			if(threshold >= 0.0)
			{	
				checkQuantileHighvalueGreaterThanNextLowvalue(table,   conflicts, 0.0);
				checkQuantileHighvalueGreaterThanNextLowvalue4KTG(table,   conflicts, 0.0);
			}
			
			threshold = saParam.getConflictThreshold(ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER);
			if(threshold >= 0.0)
			{	
				checkNoncontinuousQuantileNumber(table,   conflicts, 0.0);
				checkNoncontinuousQuantileNumber4KTG(table,   conflicts, 0.0);
			}
			
		}
		
		if (version >= 9 && !saParam.isDRFDisabled())
		{

			// Checks that all parts of one index agree on whether they have a DRF; the threshold
			// only enables the rule.
			threshold = saParam.getConflictThreshold(ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX);
			if(threshold >= 0.0)
				checkInconsistentDRFInPartitionedIndex(table,   conflicts, 0.0);
		
		
			// Both DRF bounds use the threshold as a relative tolerance and skip indexes whose DRF
			// is -1.
			threshold = saParam.getConflictThreshold(ConflictReason.DRF_LESS_THAN_NPAGES);
			if(threshold >= 0.0)
				checkDRFLessThanNpages(table,   conflicts, threshold);
				
			threshold = saParam.getConflictThreshold(ConflictReason.DRF_GREATER_THAN_TABCARD);
			if(threshold >= 0.0)
				checkDRFGreaterThanTabcard(table,   conflicts, threshold);

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkForConflictingStatistics",
					"table : " + table.getFullName());
	}
	

	
	/**
	 * Compares table cardinality with the cardinality of each single-column colgroup that has
	 * uniform statistics. A colgroup cannot have more distinct values than the table has rows, so
	 * it is a conflict when tabcard*(1+tolerance) < colcard; e.g. tabcard 1000, tolerance 0.1 and
	 * colcard 1200 give 1100 < 1200. The CS table, CS colgroup, SA table and each auxiliary's SA
	 * colgroup are flagged.
	 */
	private void checkTabcardLessThanColcard(CSTable table, ConflictsImpl conflicts, double tolerance)
			 
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkTabcardLessThanColcard",
					"table : " + table.getFullName());

		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			// Multi-column groups are handled by checkTabcardLessThanColgroupCard.
			if (col.getColCount() > 1)
				continue;
			// Tested for each colgroup. When the table's own statistics are missing, none of its
			// colgroups is compared.
			if (table.getMissing())
				continue;
			if (!col.isAvailableUniformStatistics())
				continue;
			CSTable.Statistics tabStats = table.getStatistics();
			CSColgroup.UniformStatistics colStats = col
					.getUniformStatistics();
			// tabcard is the left operand, so the tolerance scales the table cardinality.
			if (lessThan(tabStats.getCardinality(), colStats.getCardinality(), tolerance))
			{				
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className, "checkTabcardLessThanColcard",
							"a conflict found");

				// True only when period tolerance is enabled and both statistics were collected
				// within tolerantPeriod of each other. The same value goes into the conflict and
				// into every flag setter below.
				boolean isPeriodTolerant = isPeriodTolerant(tabStats.getCollectionTime(), colStats
						.getCollectionTime());
				SATableImpl saTable = table.getSATable();
				// The SA table is flagged before the auxiliaries are walked, so it is flagged even
				// when the colgroup has no auxiliaries.
				saTable.setConflicting(true,isPeriodTolerant);
				
				// A conflict is reported for each auxiliary colgroup's SA object. A colgroup with
				// three auxiliaries therefore yields three conflicts, and one with none yields no
				// conflict while the table and colgroup flags below are still set.
				Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
				while (auxIt.hasNext())
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					ConflictImpl conflict = new ConflictImpl();
					// The message parameters are, in order: table cardinality, creator.name of the
					// table, colgroup cardinality, and the auxiliary's name.
					conflict.set(ConflictType.TABLECONFLICT,ConflictReason.TABCARD_LESS_THAN_COLCARD, tolerance, isPeriodTolerant
							, saTable
							, null
							, saColgroup
							, null
							, null, null
							,new String[]{ String.valueOf(tabStats.getCardinality()), saTable.getCreator() + "." + saTable.getName(),String.valueOf(colStats.getCardinality()),saColgroup.getName()});
					
					conflicts.addConflict(conflict);
					saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
				}
				
				// The CS-level flags are set once per offending colgroup, after all its
				// auxiliaries have been reported.
				table.setConflictingStatistics(true,isPeriodTolerant);
				col.setUniformStatisticsConflict(true, isPeriodTolerant);
				
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkTabcardLessThanColcard",
					"table : " + table.getFullName());

	}

	/**
	 * Same rule as checkTabcardLessThanColcard, restricted to colgroups whose column count is not
	 * 1, and reported under TABCARD_LESS_THAN_COLGROUP_CARD.
	 */
	private void checkTabcardLessThanColgroupCard(CSTable table, ConflictsImpl conflicts,
			double tolerance)
			 
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkTabcardLessThanColgroupCard",
					"table : " + table.getFullName());

		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			if (col.getColCount() == 1)
				continue;
			if (table.getMissing())
				continue;
			if (!col.isAvailableUniformStatistics())
				continue;
			CSTable.Statistics tabStats = table.getStatistics();
			CSColgroup.UniformStatistics colStats = col
					.getUniformStatistics();
			// Uses the same relative test as the single-column form; e.g. tabcard 50 and colgroup
			// card 60 with tolerance 0.25 give 62.5, which is not below 60, so no conflict.
			if (lessThan(tabStats.getCardinality(), colStats.getCardinality(), tolerance))
			{

				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className, "checkTabcardLessThanColgroupCard",
							"a conflict found");

				boolean isPeriodTolerant = isPeriodTolerant(tabStats.getCollectionTime(), colStats
						.getCollectionTime());
				
				SATableImpl saTable = table.getSATable();
				saTable.setConflicting(true,isPeriodTolerant);
				
				Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
				while (auxIt.hasNext())
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.TABLECONFLICT,ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
							, saTable
							, null
							, saColgroup 
							, null
							, null, null
							,new String[]{  String.valueOf(tabStats.getCardinality()), saTable.getCreator() + "." + saTable.getName(),String.valueOf(colStats.getCardinality()),saColgroup.getName()});
					conflicts.addConflict(conflict);				
					
					saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
				}
				
				table.setConflictingStatistics(true, isPeriodTolerant);
				col.setUniformStatisticsConflict(true, isPeriodTolerant);				
				
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkTabcardLessThanColgroupCard",
					"table : " + table.getFullName());

	}

	
	/**
	 * Compares table cardinality with each index's first and full key cardinality. If either
	 * exceeds tabcard by more than the tolerance, one conflict is added for that index; e.g.
	 * tabcard 500, tolerance 0, firstkeycard 400 and fullkeycard 520 give a conflict through the
	 * full key. Indexes flagged by isMissingCardStatistics are skipped.
	 */
	private void checkTabcardLessThanIndexKeycard(CSTable table, ConflictsImpl conflicts,
			double tolerance) 
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkTabcardLessThanIndexKeycard",
					"table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			// Checked for each index; a table with missing statistics produces no conflict for any
			// of its indexes.
			if (table.getMissing())
				continue;
			if (idx.isMissingCardStatistics()){
				continue;
			}
			
			CSTable.Statistics tabStats = table.getStatistics();
			CSIndex.Statistics idxStats = idx.getStatistics();
			if (lessThan(tabStats.getCardinality(), idxStats.getFirstKeyCardinality(), tolerance)
					|| lessThan(tabStats.getCardinality(), idxStats.getFullKeyCardinality(), tolerance))
			{
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className, "checkTabcardLessThanIndexKeycard",
							"a conflict found");

				boolean isPeriodTolerant = isPeriodTolerant(tabStats.getCollectionTime(), idxStats
						.getCollectionTime());
				
				SATableImpl saTable = table.getSATable();
				SAIndexImpl saIndex = idx.getSAIndex();			
				ConflictImpl conflict = new ConflictImpl();
				// Both key cardinalities go into the message, whichever one triggered it: tabcard,
				// table name, firstkeycard, fullkeycard, index name.
				conflict.set(ConflictType.TABLECONFLICT,ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD, tolerance, isPeriodTolerant
						, saTable
						, saIndex
						, null, null, null, null
						,new String[]{ String.valueOf(tabStats.getCardinality()), saTable.getCreator() + "." + saTable.getName(), String.valueOf(idxStats.getFirstKeyCardinality() ),  String.valueOf(idxStats.getFullKeyCardinality()),saIndex.getCreator() + "." + saIndex.getName()});
				conflicts.addConflict(conflict);
			
				// Conflicts of this rule flag the table and the index on both the SA and the CS
				// side.
				saTable.setConflicting(true,isPeriodTolerant);
				saIndex.setConflicting(true,isPeriodTolerant);
				
				table.setConflictingStatistics(true, isPeriodTolerant);
				idx.setConflictingStatistics(true, isPeriodTolerant);
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkTabcardLessThanIndexKeycard",
					"table : " + table.getFullName());

	}

	
	/**
	 * In a unique index each full key identifies one row, so the full key cardinality should equal
	 * the table cardinality. notEqual flags a difference beyond the tolerance in either direction;
	 * e.g. tabcard 1000 and fullkeycard 900 with tolerance 0.05 give 945 < 1000, so a conflict.
	 */
	private void checkTabcardNotEqualUnigueIndexFullKeycard(CSTable table, ConflictsImpl conflicts,
			double tolerance) 
	{
		// check: full keycard != tabcard
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkTabcardNotEqualUnigueIndexFullKeycard",
					"table : " + table.getFullName());
		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			if (table.getMissing())
				continue;
			if (idx.isMissingCardStatistics()){
				continue;
			}
			// Indexes that are unique only where not null are excluded: such an index allows
			// several rows with null keys, so its full key cardinality may be below the row count.
			if (idx.isUnique() && !idx.isUniqueWhereNotNull())
			{
				CSTable.Statistics tabStats = table.getStatistics();
				CSIndex.Statistics idxStats = idx.getStatistics();
				if (notEqual(tabStats.getCardinality(), idxStats.getFullKeyCardinality(), tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkTabcardNotEqualUnigueIndexFullKeycard", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(tabStats.getCollectionTime(),
							idxStats.getCollectionTime());

					SATableImpl saTable = table.getSATable();
					SAIndexImpl saIndex = idx.getSAIndex();			
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.TABLECONFLICT, ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD, tolerance, isPeriodTolerant
							, saTable
							, saIndex
							, null, null, null, null
							,new String[]{ String.valueOf(tabStats.getCardinality()), saTable.getCreator() + "." + saTable.getName(),String.valueOf(idxStats.getFullKeyCardinality()),saIndex.getCreator() + "." + saIndex.getName()});
					conflicts.addConflict(conflict);
										
					saTable.setConflicting(true,isPeriodTolerant);
					saIndex.setConflicting(true,isPeriodTolerant);
					
					table.setConflictingStatistics(true, isPeriodTolerant);
					idx.setConflictingStatistics(true, isPeriodTolerant);
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkTabcardNotEqualUnigueIndexFullKeycard", "table : " + table.getFullName());

	}

	
	/**
	 * Within one index, each distinct first-key value appears in at least one distinct full key,
	 * so the full key cardinality cannot be below the first key cardinality. It is a conflict when
	 * fullkeycard*(1+tolerance) < firstkeycard; e.g. 80 against 100 with tolerance 0.2 gives 96 <
	 * 100.
	 */
	private void checkIndexFullKeycardLessThanFirstKeycard(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		//check index, full keycard < first keycard
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkIndexFullKeycardLessThanFirstKeycard", "table : " + table.getFullName());
		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			// This rule does not look at table statistics, so a missing table does not stop it;
			// only the index's own card statistics matter.
			if (idx.isMissingCardStatistics()){
				continue;
			}
			CSIndex.Statistics idxStats = idx.getStatistics();
			if (lessThan(idxStats.getFullKeyCardinality(), idxStats.getFirstKeyCardinality(), tolerance))
			{
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className,
							"checkIndexFullKeycardLessThanFirstKeycard", "a conflict found");

				// Both numbers come from the same index statistics, so there is no second
				// collection time and the conflict is never period tolerant.
				boolean isPeriodTolerant = false;
				SAIndexImpl saIndex = idx.getSAIndex();
				ConflictImpl conflict = new ConflictImpl();
				conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD, tolerance,
						isPeriodTolerant
						, null
						, saIndex
						, null, null, null, null
						,new String[]{ String.valueOf(idxStats.getFirstKeyCardinality()),saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFullKeyCardinality())});
				
				conflicts.addConflict(conflict);
				saIndex.setConflicting(true,isPeriodTolerant);
				
				idx.setConflictingStatistics(true,isPeriodTolerant);
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkIndexFullKeycardLessThanFirstKeycard", "table : " + table.getFullName());
	}


	/**
	 * For each single-column colgroup, compares its cardinality with the full key cardinality of
	 * each simple index whose keys include that column. A full key cannot have fewer distinct
	 * values than one of its columns, so it is a conflict when fullkeycard*(1+tolerance) <
	 * colcard; e.g. 90 against 100 with tolerance 0.05 gives 94.5 < 100.
	 */
	private void checkIndexFullKeycardLessThanAnyKeyCard(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// full keycard < single column col card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkIndexFullKeycardLessThanAnyKeyCard", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			// Only single-column colgroups are compared, because contains matches one column
			// number.
			if (col.getColCount() != 1)
				continue;
			
			Iterator<CSIndex> iter = table.getIndexes().iterator();
			while (iter.hasNext())
			{
				CSIndex idx = iter.next();				
				CSIndex.Statistics idxStats = idx.getStatistics();
				// A negative full key cardinality is treated as unavailable and that index is
				// skipped. This method uses that test instead of isMissingCardStatistics.
				double keyCard = idxStats.getFullKeyCardinality(); 		
			    if (keyCard < 0){
					continue;
				}
				// contains returns false for every index that is not a simple index, so only
				// simple indexes are compared here; the 4KTG form handles the others.
				if (col.isAvailableUniformStatistics() && contains(idx, col.getColumn(1)))
				{
					CSColgroup.UniformStatistics colStats = col
					.getUniformStatistics();
					
					if (lessThan(keyCard, colStats.getCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkIndexFullKeycardLessThanAnyKeyCard", "a conflict found");

						// Compares the index collection time with the colgroup's uniform
						// statistics collection time.
						boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),colStats.getCollectionTime());
						
						SAIndexImpl saIndex = idx.getSAIndex();
						saIndex.setConflicting(true,isPeriodTolerant);
						
						// One conflict is added per auxiliary for each violating index, so a
						// column contained in two violating indexes is reported under both.
						Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
						while (auxIt.hasNext())
						{
							CSColgroup aux = auxIt.next();
							SAColgroupImpl saColgroup = aux.getSAColgroup();
							ConflictImpl conflict = new ConflictImpl();
							conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD, tolerance, isPeriodTolerant
									, null
									, saIndex
									, saColgroup
									, null
									, null, null
									,new String[]{ String.valueOf(idxStats.getFullKeyCardinality()),saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(colStats.getCardinality()), col.getName()});
							conflicts.addConflict(conflict);
							
							saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
						}
						
						// The CS colgroup and CS index flags are set once per violating index,
						// after all of that index's conflicts have been added.
						col.setUniformStatisticsConflict(true, isPeriodTolerant);					
						
						idx.setConflictingStatistics(true,isPeriodTolerant);
					}
				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkIndexFullKeycardLessThanAnyKeyCard", "table : " + table.getFullName());
	}

	
	/**
	 * Key-target form of the previous rule. For each non-simple index, every key-target group that
	 * has exactly one key target and uniform statistics is compared with the index's full key
	 * cardinality, using the same formula.
	 */
	private void checkIndexFullKeycardLessThanAnyKeyCard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// full keycard < single column card (KTG)
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkIndexFullKeycardLessThanAnyKeyCard4KTG", "table : " + table.getFullName());
		
		Iterator<CSIndex> i2 = table.getIndexes().iterator();
		while (i2.hasNext())
		{
			CSIndex idx = i2.next();		
			// Simple indexes are left to checkIndexFullKeycardLessThanAnyKeyCard, which matches
			// them by column.
			if (idx.getExtensionType() == IndexExtensionType.SIMPLE_INDEX)				
				continue;

			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();				
				// The statistics belong to the index, so every group of the index reads the same
				// full key cardinality, and a negative value makes every group of that index skip.
				CSIndex.Statistics idxStats = idx.getStatistics();
				double keyCard = idxStats.getFullKeyCardinality(); 
				if (keyCard < 0){
					continue;
				}
					
				// Only single-key-target groups are compared, mirroring the single-column
				// restriction of the colgroup form.
				if (oneKeyTargetGroup.isAvailableUniformStatistics() && oneKeyTargetGroup.getKeyTargetCount() == 1)
				{
					CSKeyTargetGroup.UniformStatistics koStats = oneKeyTargetGroup.getUniformStatistics();
					if (lessThan(keyCard, koStats.getCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkIndexFullKeycardLessThanAnyKeyCard4KTG", "a conflict found");
						
						boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),koStats.getCollectionTime());
						
						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						SAIndexImpl saIndex = idx.getSAIndex();
						
						ConflictImpl conflict = new ConflictImpl();
						// Unlike the colgroup form, this form reports once per key-target group
						// itself rather than per auxiliary, and it flags the group's SA and CS
						// objects as well as the index.
						conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD, tolerance, isPeriodTolerant
								, null
								, saIndex
								, null
								, null
								, saKeyTargetGroup 
								, null
								,new String[]{ String.valueOf(idxStats.getFullKeyCardinality()),saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(koStats.getCardinality()), oneKeyTargetGroup.getName()});
						conflicts.addConflict(conflict);
																					
						saKeyTargetGroup.setConflictingUniformStats(true, isPeriodTolerant);
						saIndex.setConflicting(true,isPeriodTolerant);
						
						oneKeyTargetGroup.setUniformStatisticsConflict(true, isPeriodTolerant);
						
						idx.setConflictingStatistics(true, isPeriodTolerant);
					}

				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkIndexFullKeycardLessThanAnyKeyCard4KTG", "table : "
							+ table.getFullName());
	}

	/**
	 * Tells whether a simple index has a key on the given column, matching by column number
	 * against the index's explain keys and ignoring keys that have no column. For any other
	 * extension type the key loop never runs and the result is false. The loop stops at the first
	 * match.
	 */
	private boolean contains(CSIndex idx, CSColumn col1)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					 "contains", null);

		
		boolean contains = false;
		// The iterator is created for every index, but it is only consumed for simple indexes.
		KeyIterator iter = idx.getIndex().getKeys().iterator();
		
		if (idx.getExtensionType() == IndexExtensionType.SIMPLE_INDEX)
		{				
			while (iter.hasNext())
			{
				Key k = iter.next();
				Column c = k.getColumn();
				if (c != null && c.getNo() == col1.getNo())
				{
					contains = true;
					break;
				}
			}
		}		

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, 
					 "contains", null);
		
		return contains;
	}

	/**
	 * An index with exactly one key has a first key equal to its full key, so the two
	 * cardinalities must agree within the tolerance in either direction; e.g. 100 and 120 with
	 * tolerance 0.1 give 110 < 120, so a conflict.
	 */
	private void checkSingleColIndexFullKeycardNotEqualFirstKeycard(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// single col index full keycard != single col indx firstkeycard
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkSingleColIndexFullKeycardNotEqualFirstKeycard", "table : "
							+ table.getFullName());
		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			if (idx.isMissingCardStatistics()){
				continue;
			}
			if (idx.getKeyCount() == 1)
			{
				CSIndex.Statistics idxStats = idx.getStatistics();
				if (notEqual(idxStats.getFirstKeyCardinality(), idxStats.getFullKeyCardinality(), tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSingleColIndexFullKeycardNotEqualFirstKeycard", "a conflict found");

					// Both cardinalities come from the same index statistics, so there is no
					// collection-time comparison.
					boolean isPeriodTolerant = false; 

					SAIndexImpl saIndex = idx.getSAIndex();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD, tolerance, isPeriodTolerant
							, null
							, saIndex
							, null
							, null
							, null, null
						,new String[]{ String.valueOf(idxStats.getFirstKeyCardinality()),saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFullKeyCardinality())});
					conflicts.addConflict(conflict);

					
					saIndex.setConflicting(true,isPeriodTolerant);					

					idx.setConflictingStatistics(true,isPeriodTolerant);
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSingleColIndexFullKeycardNotEqualFirstKeycard", "table : "
							+ table.getFullName());
	}


	/**
	 * For each colgroup and each of its parents (the superset colgroups), the parent cannot have
	 * fewer distinct values than the child. It is a conflict when parentcard*(1+tolerance) <
	 * childcard; e.g. child (A) 200 and parent (A,B) 150 with tolerance 0.1 give 165 < 200.
	 */
	private void checkColgroupCardGreaterThanSupersetColgroupCard(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// col groups, child > parent
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkColgroupCardGreaterThanSupersetColgroupCard", "table : "
							+ table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			Iterator<CSColgroup> iter = col.getParents().iterator();
			while (iter.hasNext())
			{
				CSColgroup parent = iter.next();
				// Both child and parent need uniform statistics; if either lacks them, that pair
				// is skipped and the other parents are still tried.
				if (col.isAvailableUniformStatistics() && parent.isAvailableUniformStatistics())
				{
					CSColgroup.UniformStatistics colStats = col
							.getUniformStatistics();
					CSColgroup.UniformStatistics parentStats = parent
							.getUniformStatistics();
					if (lessThan(parentStats.getCardinality(), colStats.getCardinality(), tolerance))
					{	
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkColgroupCardGreaterThanSupersetColgroupCard",
									"a conflict found");

						// Compares the parent's collection time with the child's.
						boolean isPeriodTolerant = isPeriodTolerant(parentStats
								.getCollectionTime(), colStats.getCollectionTime());
						
						// A conflict is built for every pairing of a child auxiliary with a parent
						// auxiliary, so 2 child auxiliaries and 3 parent auxiliaries give 6
						// conflicts. Both SA colgroups of each pair are flagged.
						Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
						while (auxIt.hasNext())
						{
							CSColgroup aux = auxIt.next();
							SAColgroupImpl saColgroup = aux.getSAColgroup();
							
							Iterator<CSColgroup> iter2 = parent.getAuxiliaries().iterator();
							while (iter2.hasNext())
							{
								CSColgroup auxiliary = iter2.next();
								SAColgroupImpl saParent = auxiliary.getSAColgroup();
								ConflictImpl conflict = new ConflictImpl();
								// The message uses the base colgroup names, not the auxiliaries':
								// child cardinality, child name, parent cardinality, parent name.
								conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD, tolerance, isPeriodTolerant
										, null
										, null
										, saColgroup
										, saParent 
										, null, null,new String[]{String.valueOf(colStats.getCardinality()),col.getName(), String.valueOf(parentStats.getCardinality()),parent.getName()});
								conflicts.addConflict(conflict);
																						
								saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
								saParent.setConflictingUniformStats(true, isPeriodTolerant);
							}
					
						}
					
						// Both CS colgroups of the violating pair are flagged once, after all the
						// auxiliary pairings have been reported.
						col.setUniformStatisticsConflict(true, isPeriodTolerant);
						parent.setUniformStatisticsConflict(true, isPeriodTolerant);
					
						

					}

				}
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkColgroupCardGreaterThanSupersetColgroupCard", "table : "
							+ table.getFullName());
	}

	
	/**
	 * Same superset rule applied to the key-target groups of every index. Each group is compared
	 * with each of its parents, with one conflict per violating pair, and both groups are flagged
	 * on the SA and CS side.
	 */
	private void checkColgroupCardGreaterThanSupersetColgroupCard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// col groups, child > parent
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkColgroupCardGreaterThanSupersetColgroupCard4KTG", "table : "
							+ table.getFullName());
		
		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup koTarGroup = iter.next();
				Iterator<CSKeyTargetGroup> iter2 = koTarGroup.getParents().iterator();
				while (iter2.hasNext())
				{
					CSKeyTargetGroup parent = iter2.next();
					if (koTarGroup.isAvailableUniformStatistics() && parent.isAvailableUniformStatistics())
					{
						CSKeyTargetGroup.UniformStatistics koTarStats = koTarGroup
								.getUniformStatistics();
						CSKeyTargetGroup.UniformStatistics parentStats = parent
								.getUniformStatistics();
						// Uses the same formula as the colgroup form: the parent's cardinality,
						// scaled by 1+tolerance, must not be below the child's.
						if (lessThan(parentStats.getCardinality(), koTarStats.getCardinality(), tolerance))
						{	
							if (SAConst.isTraceEnabled())
								Tracer.trace(7, className,
										"checkColgroupCardGreaterThanSupersetColgroupCard4KTG",
										"a conflict found");
		
							boolean isPeriodTolerant = isPeriodTolerant(parentStats
									.getCollectionTime(), koTarStats.getCollectionTime());
							
							SAKeyTargetGroupImpl saKeyTargetGroup = koTarGroup.getSAKeyTargetGroup();
							SAKeyTargetGroupImpl saParent = parent.getSAKeyTargetGroup();
							ConflictImpl conflict = new ConflictImpl();
							conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD, tolerance, isPeriodTolerant
									, null
									, null
									, null
									, null
									, saKeyTargetGroup
									, saParent 
									,new String[]{String.valueOf(koTarStats.getCardinality()), saKeyTargetGroup.getName(), String.valueOf(parentStats.getCardinality()),saParent.getName()});
							conflicts.addConflict(conflict);
													
							saKeyTargetGroup.setConflictingUniformStats(true, isPeriodTolerant);
							saParent.setConflictingUniformStats(true, isPeriodTolerant);
							
							koTarGroup.setUniformStatisticsConflict(true, isPeriodTolerant);
							parent.setUniformStatisticsConflict(true, isPeriodTolerant);
							
						}
		
					}
				}
				
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkColgroupCardGreaterThanSupersetColgroupCard4KTG", "table : "
							+ table.getFullName());
	}
	
	/**
	 * Sums the frequency values in a colgroup's frequency statistics. These are shares of the rows
	 * for distinct values, so their total cannot exceed 1; it is a conflict when 1*(1+tolerance) <
	 * sum. For example, tolerance 0.05 flags a sum of 1.06 but not 1.04. An empty frequency list
	 * sums to 0 and never conflicts.
	 */
	private void checkSumOfFrequencyGreaterThanOne(CSTable table, ConflictsImpl conflicts,
			double tolerance) 
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkSumOfFrequencyGreaterThanOne", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			// Colgroups with missing or invalid frequency statistics are skipped before their
			// frequencies are read.
			if (col.isMissingFrequencyStatistics() || col.isInvalidFrequencyStatistics()){
				continue;
			}
			CSColgroup.FrequencyStatistics freqStats = col
					.getFrequencyStatistics();
			double sum = 0.0;
			Iterator<CSColgroup.Frequency> iter = freqStats.getFrequencies().iterator();
			while (iter.hasNext())
			{
				CSColgroup.Frequency freq = iter.next();
				sum += freq.getFrequency();
			}
			if (lessThan(1.0, sum, tolerance))
			{
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className,
							"checkSumOfFrequencyGreaterThanOne", "a conflict found");

				
				Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
				while (auxIt.hasNext())
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					
					ConflictImpl conflict = new ConflictImpl();
					// Only one set of statistics is involved, so the period-tolerant value is
					// false here and in the setters below.
					conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE, tolerance, false
							, null
							, null
							, saColgroup 
							, null 
							, null
							, null 
							,new String[]{ String.valueOf(sum), saColgroup.getName()});
					
					conflicts.addConflict(conflict);
															
					saColgroup.setConflictingFreqStats(true,false);
				}
				
				// The CS colgroup is flagged once, however many auxiliaries were reported.
				col.setFrequencyStatisticsConflict(true,false);
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkSumOfFrequencyGreaterThanOne",
					"table : " + table.getFullName());
	}

	
	/**
	 * Key-target-group form of the frequency-sum rule. It runs over every group of every index,
	 * whatever the index type, and adds one conflict per violating group.
	 */
	private void checkSumOfFrequencyGreaterThanOne4KTG(CSTable table, ConflictsImpl conflicts,
			double tolerance)  
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkSumOfFrequencyGreaterThanOne4KTG", "table : " + table.getFullName());
		
		Iterator<CSIndex> i2 = table.getIndexes().iterator();
		while (i2.hasNext())
		{
			CSIndex idx = i2.next();		
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();				
				
				if (oneKeyTargetGroup.isMissingFrequencyStatistics() || oneKeyTargetGroup.isInvalidFrequencyStatistics()){
					continue;
				}
				CSKeyTargetGroup.FrequencyStatistics koFreqStats = oneKeyTargetGroup.getFrequencyStatistics();
				double sum = 0.0;
				Iterator<CSKeyTargetGroup.Frequency> iter2 = koFreqStats.getFrequencies().iterator();
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Frequency freq = iter2.next();
					sum += freq.getFrequency();
				}
				if (lessThan(1.0, sum, tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfFrequencyGreaterThanOne4KTG", "a conflict found");

					SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
					
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE, tolerance, false
							, null
							, null
							, null
							, null 
							, saKeyTargetGroup
							, null 
							,new String[]{ String.valueOf(sum),saKeyTargetGroup.getName()});
					
					conflicts.addConflict(conflict);
										
					saKeyTargetGroup.setConflictingFreqStats(true,false);
					
					oneKeyTargetGroup.setFrequencyStatisticsConflict(true,false);
				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkSumOfFrequencyGreaterThanOne4KTG",
					"table : " + table.getFullName());
	}

	/**
	 * Reports a colgroup when any single frequency lies outside the range 0 to 1 by more than the
	 * tolerance. Because 1+tolerance is positive, freq*(1+tolerance) < 0 holds exactly when freq
	 * is negative, so the tolerance only widens the upper bound. For example, tolerance 0.1 flags
	 * 1.2 (1.1 < 1.2) but not 1.05.
	 */
	private void checkFrequencyOutOfRange(CSTable table, ConflictsImpl conflicts, double tolerance)  
	{
		// any frequency <0 or >1
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkFrequencyOutOfRange", "table : "
					+ table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			if (col.isMissingFrequencyStatistics() || col.isInvalidFrequencyStatistics()){
				continue;
			}
			CSColgroup.FrequencyStatistics freqStats = col
					.getFrequencyStatistics();
			Iterator<CSColgroup.Frequency> iter = freqStats.getFrequencies().iterator();
			while (iter.hasNext())
			{
				CSColgroup.Frequency freq = iter.next();
				if (lessThan(freq.getFrequency(), 0.0, tolerance)
						|| lessThan(1.0, freq.getFrequency(), tolerance))
				{	
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className, "checkFrequencyOutOfRange",
								"a conflict found");

					
					Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
					while (auxIt.hasNext())
					{
						CSColgroup aux = auxIt.next();
						SAColgroupImpl saColgroup = aux.getSAColgroup();
						
						ConflictImpl conflict = new ConflictImpl();
						// The message shows the offending frequency and the base colgroup name.
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.FREQUENCY_OUT_OF_RANGE, tolerance, false
								, null
								, null
								, saColgroup 
								, null 
								, null, null
								,new String[]{ String.valueOf(freq.getFrequency()),col.getName()});
						
						conflicts.addConflict(conflict);
															
						saColgroup.setConflictingFreqStats(true,false);
						
					}
					
					col.setFrequencyStatisticsConflict(true,false);	
					// Stops at the first offending frequency. A colgroup therefore gives at most
					// one conflict per auxiliary, and the message shows only that first value.
					break;
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkFrequencyOutOfRange", "table : "
					+ table.getFullName());
	}

	
	/**
	 * Key-target-group form of the frequency-range rule. Its break leaves only the frequency loop,
	 * so each group reports at most one offending value and the next group is still checked.
	 */
	private void checkFrequencyOutOfRange4KTG(CSTable table, ConflictsImpl conflicts, double tolerance)  
	{
		// any frequency <0 or >1
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkFrequencyOutOfRange4KTG", "table : "
					+ table.getFullName());
		
		Iterator<CSIndex> i2 = table.getIndexes().iterator();
		while (i2.hasNext())
		{
			CSIndex idx = i2.next();		
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();				
				
				if (oneKeyTargetGroup.isMissingFrequencyStatistics() || oneKeyTargetGroup.isInvalidFrequencyStatistics()){
					continue;
				}
				CSKeyTargetGroup.FrequencyStatistics koFreqStats = oneKeyTargetGroup.getFrequencyStatistics();
				Iterator<CSKeyTargetGroup.Frequency> iter2 = koFreqStats.getFrequencies().iterator();
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Frequency freq = iter2.next();
					if (lessThan(freq.getFrequency(), 0.0, tolerance)
							|| lessThan(1.0, freq.getFrequency(), tolerance))
					{	
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className, "checkFrequencyOutOfRange4KTG",
									"a conflict found");

						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.FREQUENCY_OUT_OF_RANGE, tolerance, false
								, null
								, null
								, null 
								, null 
								, saKeyTargetGroup
								, null, new String[]{ String.valueOf(freq.getFrequency()),oneKeyTargetGroup.getName()});
						
						conflicts.addConflict(conflict);
											
						saKeyTargetGroup.setConflictingFreqStats(true,false);
						
						oneKeyTargetGroup.setFrequencyStatisticsConflict(true,false);
						
						break;

					}
				}

			}

		}
		

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkFrequencyOutOfRange4KTG", "table : "
					+ table.getFullName());
	}

	/**
	 * Each frequency record stands for one distinct value, so the number of records cannot exceed
	 * the colgroup cardinality. It is a conflict when card*(1+tolerance) < count; e.g. card 3 with
	 * 5 records and tolerance 0 gives 3 < 5. Both the uniform and the frequency flags are set on
	 * every object involved.
	 */
	private void checkNoOfFreqRecGreaterThanColgroupCard(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkNoOfFreqRecGreaterThanColgroupCard", "table : " + table.getFullName());

		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			// The rule needs both statistics: uniform statistics must be available, and frequency
			// statistics must be neither missing nor invalid.
			if (!col.isAvailableUniformStatistics()
					|| col.isMissingFrequencyStatistics()
						|| col.isInvalidFrequencyStatistics()){
				continue;
			}
			CSColgroup.UniformStatistics colStats = col
					.getUniformStatistics();
			CSColgroup.FrequencyStatistics freqStats = col
					.getFrequencyStatistics();
			// The number of entries is compared, not their sum; the int count is widened to double
			// in lessThan.
			int sum = freqStats.getFrequencies().size();
			if (lessThan(colStats.getCardinality(), sum, tolerance))
			{
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className,
							"checkNoOfFreqRecGreaterThanColgroupCard", "a conflict found");

				// Compares the frequency collection time with the uniform collection time.
				boolean isPeriodTolerant = isPeriodTolerant(freqStats.getCollectionTime(),
						colStats.getCollectionTime());
				
				Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
				while (auxIt.hasNext())
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
							, null
							, null
							, saColgroup 
							, null 
							, null, null
							,new String[]{ String.valueOf(colStats.getCardinality()),saColgroup.getName(),String.valueOf(sum) });
					
					conflicts.addConflict(conflict);
										
					saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
					saColgroup.setConflictingFreqStats(true,isPeriodTolerant);
				}
				
				col.setUniformStatisticsConflict(true, isPeriodTolerant);
				col.setFrequencyStatisticsConflict(true,isPeriodTolerant);
				
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkNoOfFreqRecGreaterThanColgroupCard", "table : " + table.getFullName());

	}

	
	/**
	 * Key-target-group form of the frequency-count rule, with the same skip conditions and
	 * formula, reporting once per group.
	 */
	private void checkNoOfFreqRecGreaterThanColgroupCard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkNoOfFreqRecGreaterThanColgroupCard4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup koTarGroup = iter.next();
				if (!koTarGroup.isAvailableUniformStatistics()
						|| koTarGroup.isMissingFrequencyStatistics()
							|| koTarGroup.isInvalidFrequencyStatistics()){
					continue;
				}
				CSKeyTargetGroup.UniformStatistics koTarStats = koTarGroup
						.getUniformStatistics();
				CSKeyTargetGroup.FrequencyStatistics koFreqStats = koTarGroup
						.getFrequencyStatistics();
				int sum = koFreqStats.getFrequencies().size();
				if (lessThan(koTarStats.getCardinality(), sum, tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkNoOfFreqRecGreaterThanColgroupCard4KTG", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(koFreqStats.getCollectionTime(),
							koTarStats.getCollectionTime());
					
					
					SAKeyTargetGroupImpl saKeyTargetGroup = koTarGroup.getSAKeyTargetGroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
							, null
							, null
							, null 
							, null 
							, saKeyTargetGroup
							,null 
							,new String[]{ String.valueOf(koTarStats.getCardinality()),saKeyTargetGroup.getName(),String.valueOf(sum) });
					
					conflicts.addConflict(conflict);
					
					saKeyTargetGroup.setConflictingUniformStats(true, isPeriodTolerant);
					saKeyTargetGroup.setConflictingFreqStats(true,isPeriodTolerant);
					
					koTarGroup.setUniformStatisticsConflict(true, isPeriodTolerant);
					koTarGroup.setFrequencyStatisticsConflict(true,isPeriodTolerant);
				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkNoOfFreqRecGreaterThanColgroupCard4KTG",
					"table : " + table.getFullName());

	}
	
	/**
	 * The most frequent value cannot have a share below the average share, 1/card. The method
	 * finds the largest frequency and reports when maxfreq*(1+tolerance) < 1/card. For example,
	 * card 4 gives 0.25, and a largest frequency of 0.2 with tolerance 0.1 gives 0.22 < 0.25, so a
	 * conflict.
	 */
	private void checkMaxFrequencyLessThanReciprocalOfCard(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// maximum frequency < reciprocal of card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkMaxFrequencyLessThanReciprocalOfCard", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			if (!col.isAvailableUniformStatistics()
					|| col.isMissingFrequencyStatistics()
						|| col.isInvalidFrequencyStatistics()){
				continue;
			}
			CSColgroup.UniformStatistics colStats = col
					.getUniformStatistics();
			CSColgroup.FrequencyStatistics freqStats = col
					.getFrequencyStatistics();
			// Starting at 0.0 means an empty frequency list gives maxfreq 0 and a negative
			// frequency never becomes the maximum.
			double maxfreq = 0.0;
			// With cardinality 0 the reciprocal stays -1 instead of dividing by zero. maxfreq is
			// at least 0 and the tolerance is non-negative, so lessThan is then false and nothing
			// is reported.
			double reciprocal = -1;
			if (colStats.getCardinality()!=0.0){
				
				reciprocal = 1 / colStats.getCardinality();
			} 
			Iterator<CSColgroup.Frequency> freqIt = freqStats.getFrequencies().iterator();
			while (freqIt.hasNext())
			{
				CSColgroup.Frequency freq = freqIt.next();
				if (freq.getFrequency() > maxfreq){
					maxfreq = freq.getFrequency();
				}
			}
			if (lessThan(maxfreq, reciprocal, tolerance))
			{
				
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className,
							"checkMaxFrequencyLessThanReciprocalOfCard", "a conflict found");

				boolean isPeriodTolerant = isPeriodTolerant(freqStats.getCollectionTime(),
						colStats.getCollectionTime());
				
				Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
				while (auxIt.hasNext())
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					
					ConflictImpl conflict = new ConflictImpl();
					// The message parameter order differs from the other rules: name first, then
					// the largest frequency, then the reciprocal.
					conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD, tolerance, isPeriodTolerant
							, null
							, null
							, saColgroup 
							, null 
							, null, null
							,new String[]{ saColgroup.getName(),String.valueOf(maxfreq), String.valueOf(reciprocal) });
					
					conflicts.addConflict(conflict);
										
					saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
					saColgroup.setConflictingFreqStats(true,isPeriodTolerant);
				}
				
				col.setUniformStatisticsConflict(true, isPeriodTolerant);
				col.setFrequencyStatisticsConflict(true,isPeriodTolerant);
				
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkMaxFrequencyLessThanReciprocalOfCard", "table : " + table.getFullName());

	}

	
	/**
	 * Key-target version of the maximum-frequency rule. It reports with
	 * ConflictType.KEYTARGETGROUPCONFLICT, like the other key-target checks.
	 */
	private void checkMaxFrequencyLessThanReciprocalOfCard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// maximum frequency < reciprocal of card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkMaxFrequencyLessThanReciprocalOfCard4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (!oneKeyTargetGroup.isAvailableUniformStatistics()
						|| oneKeyTargetGroup.isMissingFrequencyStatistics()
							|| oneKeyTargetGroup.isInvalidFrequencyStatistics()){
					continue;
				}
				CSKeyTargetGroup.UniformStatistics koTarStats = oneKeyTargetGroup
						.getUniformStatistics();
				CSKeyTargetGroup.FrequencyStatistics freqStats = oneKeyTargetGroup
						.getFrequencyStatistics();
				// Uses the same derivation as the colgroup form; a zero cardinality again leaves
				// the reciprocal at -1, so nothing is reported.
				double maxfreq = 0.0;
				double reciprocal = -1;
				if (koTarStats.getCardinality()!=0.0){
					
					reciprocal = 1 / koTarStats.getCardinality();
				} 
				Iterator<CSKeyTargetGroup.Frequency> freqIt = freqStats.getFrequencies().iterator();
				while (freqIt.hasNext())
				{
					CSKeyTargetGroup.Frequency freq = freqIt.next();
					if (freq.getFrequency() > maxfreq){
						maxfreq = freq.getFrequency();
					}
				}
				if (lessThan(maxfreq, reciprocal, tolerance))
				{
					
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkMaxFrequencyLessThanReciprocalOfCard4KTG", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(freqStats.getCollectionTime(),
							koTarStats.getCollectionTime());
					
					SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD, tolerance, isPeriodTolerant
							, null
							, null
							, null 
							, null 
							, saKeyTargetGroup
							, null,new String[]{ saKeyTargetGroup.getName(),String.valueOf(maxfreq), String.valueOf(reciprocal) });
					conflicts.addConflict(conflict);
										
					saKeyTargetGroup.setConflictingUniformStats(true, isPeriodTolerant);
					saKeyTargetGroup.setConflictingFreqStats(true,isPeriodTolerant);
					
					oneKeyTargetGroup.setUniformStatisticsConflict(true, isPeriodTolerant);
					oneKeyTargetGroup.setFrequencyStatisticsConflict(true,isPeriodTolerant);
					
				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkMaxFrequencyLessThanReciprocalOfCard4KTG", "table : " + table.getFullName());

	}
	
	/**
	 * For a multi-column colgroup, the number of distinct combinations cannot exceed the product
	 * of its columns' cardinalities. The product is built from each column's own statistics, and
	 * the colgroup is skipped if any column has none collected. It is a conflict when
	 * product*(1+tolerance) < colgroup card; e.g. columns with 10 and 20 distinct values give 200,
	 * and a colgroup card of 250 is flagged with tolerance 0.1 (220 < 250).
	 */
	private void checkProductOfColcardLessThanColgroupCard(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//product of col spec column cards < colgroup card (multi-column colgroups)
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkProductOfColcardLessThanColgroupCard", "table : " + table.getFullName());
		
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();			
			if (col.isAvailableUniformStatistics() && col.getColCount() != 1)
			{
				CSColgroup.UniformStatistics colStats = col.getUniformStatistics();
				// 1.0 is the neutral start for the product.
				double pro = 1.0;
				// Starts true and turns false as soon as any column's statistics were collected
				// outside tolerantPeriod of the colgroup's. One distant column makes the whole
				// conflict non-tolerant.
				boolean isPeriodTolerant = true;
				boolean isStatExist = true;
				Iterator<CSColumn> iter = col.getColumns().iterator();
				while (iter.hasNext())
				{
					CSColumn c = iter.next();
					if (c.getStatistics().wasCollected() == false)
					{
						isStatExist = false;
						// Leaves the column loop. isStatExist false then blocks the comparison
						// below, so a partial product is never used.
						break;
					}
					pro *= c.getStatistics().getCardinality();
					
					if (!isPeriodTolerant(c.getStatistics().getCollectionTime(), colStats.getCollectionTime()))
					{
						isPeriodTolerant = false;
					}
				}
				
				if (isStatExist == true && lessThan(pro, colStats.getCardinality(), tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className, "checkProductOfColcardLessThanColgroupCard",
								"a conflict found");


					
					Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
					while (auxIt.hasNext())
					{
						CSColgroup aux = auxIt.next();
						SAColgroupImpl saColgroup = aux.getSAColgroup();
						
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
								, null
								, null
								, saColgroup 
								, null 
								, null, null
								,new String[]{ String.valueOf(colStats.getCardinality()), saColgroup.getName(),String.valueOf(pro)});
						conflicts.addConflict(conflict);							
						
						saColgroup.setConflictingUniformStats(true, isPeriodTolerant);																
					}
									
					// Besides the colgroup's own auxiliaries, the SA objects of the single-column
					// colgroups for its columns are flagged too, because their cardinalities fed
					// the product. They are looked up in the interesting-colgroup map by column
					// name; columns without an entry and auxiliaries without an SA object are
					// skipped.
					HashMap<String, CSColgroup> colMap = table.getInterestingColgroups();
					Iterator<CSColumn> i2 = col.getColumns().iterator();
					while (i2.hasNext())
					{
						CSColumn c = i2.next();
						if (colMap.containsKey(c.getName()))
						{
							CSColgroup col1 = colMap.get(c.getName());
							
							Iterator<CSColgroup> i3 = col1.getAuxiliaries().iterator();
							while (i3.hasNext())
							{
								CSColgroup aux = i3.next();
								SAColgroupImpl saColgroup = aux.getSAColgroup();
								if (saColgroup != null)
									saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
							}
							
						}
					}
					// Only the multi-column CS colgroup gets the CS flag; the single-column CS
					// colgroups are left unflagged.
					col.setUniformStatisticsConflict(true, isPeriodTolerant);
					
				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkProductOfColcardLessThanColgroupCard", "table : "
							+ table.getFullName());

	}

	/**
	 * Key-target-group form. For groups of at least two key targets, it multiplies the
	 * cardinalities of the group's single key-target groups and compares the product with the
	 * group's own cardinality, using the same formula.
	 */
	private void checkProductOfColcardLessThanColgroupCard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//product of single key target cards < key target group card (multi-key-target groups)
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkProductOfColcardLessThanColgroupCard4KTG", "table : " + table.getFullName());

		
		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		indexLoop:
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();

				// break groupCheck leaves this labelled if block, so the comparison and reporting
				// inside it are skipped and the loop continues with the next group of the same
				// index.
				groupCheck:
				if (oneKeyTargetGroup.isAvailableUniformStatistics() && oneKeyTargetGroup.getKeyTargetCount() >= 2)
				{
					
					// Uses the same all-or-nothing period tolerance as the colgroup form: every
					// single group's collection time must lie within tolerantPeriod of the group's
					// own.
					boolean isPeriodTolerant = true;
					double pro = 1.0;
					Iterator<CSKeyTargetGroup> iter2 = oneKeyTargetGroup.getSingleKeyTargetGroups().iterator();
					while (iter2.hasNext())
					{
						CSKeyTargetGroup singleKoTarGroup = iter2.next();
						if (singleKoTarGroup.isAvailableUniformStatistics() == false){
							// missing statistics: skip this group
							break groupCheck;
						}
							
						pro *= singleKoTarGroup.getUniformStatistics().getCardinality();
						if (!isPeriodTolerant(singleKoTarGroup.getUniformStatistics().getCollectionTime(), oneKeyTargetGroup.getUniformStatistics().getCollectionTime()))
						{
							isPeriodTolerant = false;
						}
					}
					// Reached only when every single group supplied uniform statistics, so pro is
					// the full product.
					if (lessThan(pro, oneKeyTargetGroup.getUniformStatistics().getCardinality(), tolerance))
					{	
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className, 
									"checkProductOfColcardLessThanColgroupCard4KTG",
									"a conflict found");
						
						
						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
								, null
								, null
								, null
								, null, saKeyTargetGroup, null,new String[]{ String.valueOf(oneKeyTargetGroup.getUniformStatistics().getCardinality()),saKeyTargetGroup.getName(),String.valueOf(pro)});
						conflicts.addConflict(conflict);												
																			
						saKeyTargetGroup.setConflictingUniformStats(true, isPeriodTolerant);
						
						oneKeyTargetGroup.setUniformStatisticsConflict(true, isPeriodTolerant);											
					}

				}

			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkProductOfColcardLessThanColgroupCard4KTG", "table : "
							+ table.getFullName());

		
	}
	
	/**
	 * For each colgroup, takes its qualifying indexes whose key count equals the colgroup's column
	 * count and compares each one's full key cardinality with that of the first such index. The
	 * first index serves only as the reference and is never flagged. Each later index that differs
	 * by more than the tolerance, in either direction, adds one conflict per auxiliary.
	 */
	private void checkDiffColgroupCardFromIndexes(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// a col group's card differs between its qualifying indexes
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkDiffColgroupCardFromIndexes",
					"table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			// -1 marks that no reference has been taken yet. An index whose full key cardinality
			// is itself -1 leaves it unset, so the next matching index becomes the reference
			// instead.
			double tempCard = -1; 
			Timestamp tempTime = null;
			Iterator<CSIndex> iter = col.getQualifyingIndexes().iterator();
			while (iter.hasNext()) 
			{
				CSIndex idx = iter.next(); 
  				if (idx.isMissingCardStatistics()){
					continue;
				}
				// Only indexes whose key count equals the column count are compared, so their full
				// keys and the colgroup cover the same number of columns.
				if (idx.getKeyCount() == col.getColCount())
				{
					CSIndex.Statistics idxStats = idx.getStatistics();
					if (-1 == tempCard) 
					{
						tempCard = idxStats.getFullKeyCardinality();
						tempTime = idxStats.getCollectionTime();
					}
					else
					{
						if (notEqual(tempCard, idxStats.getFullKeyCardinality(), tolerance))
						{
							if (SAConst.isTraceEnabled())
								Tracer.trace(7, className,
										"checkDiffColgroupCardFromIndexes", "a conflict found");

							// Period tolerance compares the flagged index's collection time with
							// the reference index's, not with the colgroup's.
							boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),
									tempTime);

							SAIndexImpl saIndex = idx.getSAIndex();
							saIndex.setConflicting(true,isPeriodTolerant);
							
							Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
							while (auxIt.hasNext())
							{
								CSColgroup aux = auxIt.next();
								SAColgroupImpl saColgroup = aux.getSAColgroup();
								
								ConflictImpl conflict = new ConflictImpl();
								conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES, tolerance, isPeriodTolerant
										, null
										, saIndex
										, saColgroup
										, null, null, null,new String[]{saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFullKeyCardinality()), String.valueOf(tempCard),saColgroup.getName()});
								conflicts.addConflict(conflict);
										
								saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
								
							}							
							
							// Only the index is flagged on the CS side; this rule sets no CS
							// colgroup flag, although the auxiliaries' SA colgroups are flagged.
							idx.setConflictingStatistics(true,isPeriodTolerant);
						}
					}
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkDiffColgroupCardFromIndexes",
					"table : " + table.getFullName());

	}


	/**
	 * Compares a colgroup's uniform cardinality with the full key cardinality of each qualifying
	 * index that has as many keys as the colgroup has columns. A difference beyond the tolerance
	 * in either direction is a conflict for that index, and both the CS colgroup and the CS index
	 * are flagged.
	 */
	private void checkDiffColgroupCardFromColdistAndIndex(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// a col group's card is different from FULL keycard of its qualifying indexes
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkDiffColgroupCardFromColdistAndIndex",
					"table : " + table.getFullName());

		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			if (!col.isAvailableUniformStatistics())
				continue;
			CSColgroup.UniformStatistics colStats = col
					.getUniformStatistics();
			// Uniform statistics that come from an index are skipped; only cardinality not taken
			// from an index is compared with index statistics here.
			if (colStats.isFromIndex())
				continue;
			Iterator<CSIndex> iter = col.getQualifyingIndexes().iterator();
			while (iter.hasNext())
			{
				CSIndex idx = iter.next();
  				if (idx.isMissingCardStatistics()){
					continue;
				}
				if (idx.getKeyCount() == col.getColCount())
				{
					CSIndex.Statistics idxStats = idx.getStatistics();
					// notEqual is symmetric; e.g. colgroup card 1000 and fullkeycard 1100 with
					// tolerance 0.05 give 1050 < 1100, so a conflict.
					if (notEqual(colStats.getCardinality(), idxStats.getFullKeyCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkDiffColgroupCardFromColdistAndIndex",
									"a conflict found");

						boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),
								colStats.getCollectionTime());

						SAIndexImpl saIndex = idx.getSAIndex();
						saIndex.setConflicting(true,isPeriodTolerant);

						Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
						while (auxIt.hasNext())
						{
							CSColgroup aux = auxIt.next();
							SAColgroupImpl saColgroup = aux.getSAColgroup();							
							
							ConflictImpl conflict = new ConflictImpl();
							conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, tolerance, isPeriodTolerant
									, null
									, saIndex
									, saColgroup 
									, null, null, null,new String[]{saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFullKeyCardinality()),String.valueOf(colStats.getCardinality()),saColgroup.getName()});
							conflicts.addConflict(conflict);							
							
							saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
						}						
				
						col.setUniformStatisticsConflict(true, isPeriodTolerant);
						
						idx.setConflictingStatistics(true,isPeriodTolerant);
					}
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkDiffColgroupCardFromColdistAndIndex", "table : " + table.getFullName());

	}

	
	/**
	 * For a single-column colgroup, finds every simple index whose first key has the same column
	 * name and compares each index's first key cardinality with that of the first such index. As
	 * in checkDiffColgroupCardFromIndexes, the first index is only a reference, -1 means no
	 * reference yet, and only later indexes that differ are flagged.
	 */
	private void checkDiffSingleColColgroupCardFromIndexes(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// simple indexes starting with the same column disagree on its firstkeycard
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkDiffSingleColColgroupCardFromIndexes", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			if (col.getColCount() != 1)
				continue;
			// The column is matched by name, unlike contains, which matches by column number.
			String colName = col.getColumn(1).getName();
			double tempCard = -1;
			Timestamp tempTime = null;
			Iterator<CSIndex> iter = table.getIndexes().iterator(); 
			while (iter.hasNext()){

				 
				CSIndex idx = iter.next();
				 
				// Non-simple indexes are not compared here.
				if (idx.getExtensionType() != IndexExtensionType.SIMPLE_INDEX)
					continue;
				else 
				{	
					// Takes the index's first key; only the first key is compared, so the rule
					// covers indexes that lead with the column.
					CSIndex.Key zeroth = (CSIndex.Key) idx.getKeys().get(0);
					String firstKeyName = zeroth.getName();
					
					// Indexes with missing card statistics or an unnamed first key neither set the
					// reference nor get compared.
					if (!idx.isMissingCardStatistics() && firstKeyName != null && firstKeyName.equals(colName))
					{
						CSIndex.Statistics idxStats = idx.getStatistics();
					
						if (-1 == tempCard) 
						{
							tempCard = idxStats.getFirstKeyCardinality();
							tempTime = idxStats.getCollectionTime();
						}
						else
						{
							if (notEqual(tempCard, idxStats.getFirstKeyCardinality(), tolerance))
							{
								if (SAConst.isTraceEnabled())
									Tracer.trace(7, className,
											"checkDiffSingleColColgroupCardFromIndexes",
											"a conflict found");

								boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),
										tempTime);

								SAIndexImpl saIndex = idx.getSAIndex();
								saIndex.setConflicting(true,isPeriodTolerant);
								
								Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
								while (auxIt.hasNext())
								{
									CSColgroup aux = auxIt.next();
									SAColgroupImpl saColgroup = aux.getSAColgroup();
									
									ConflictImpl conflict = new ConflictImpl();
									conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES, tolerance, isPeriodTolerant
											, null
											, saIndex
											, saColgroup 
											, null
											, null, null,new String[]{saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFirstKeyCardinality()),String.valueOf(tempCard),saColgroup.getName()});
									
									conflicts.addConflict(conflict);							
									
									saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
								}
									
								idx.setConflictingStatistics(true,isPeriodTolerant);
							}
						}
					}
				}
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkDiffSingleColColgroupCardFromIndexes", "table : " + table.getFullName());

	}

	/**
	 * Compares a single-column colgroup's uniform cardinality with the first key cardinality of
	 * every simple index whose first key is that column. A difference beyond the tolerance either
	 * way is a conflict for that index, and both the CS colgroup and the CS index are flagged.
	 */
	private void checkDiffSingleColColgroupCardFromColdistAndIndex(CSTable table,
			ConflictsImpl conflicts, double tolerance)
	{
		// a single column col group's card is different from firstkeycard of any simple index starting with that column
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkDiffSingleColColgroupCardFromColdistAndIndex", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup col = colIt.next();
			if (col.isAvailableUniformStatistics() && col.getColCount() == 1)
			{
				CSColgroup.UniformStatistics colStats = col.getUniformStatistics();
				String colName = col.getColumn(1).getName();
				Iterator<CSIndex> iter = table.getIndexes().iterator(); 
				while (iter.hasNext()){ 
					CSIndex idx = iter.next();
					 
					if (idx.getExtensionType() != IndexExtensionType.SIMPLE_INDEX)
						continue;
					else 
					{	
						CSIndex.Key zeroth = (CSIndex.Key) idx.getKeys().get(0);
						String firstKeyName = zeroth.getName();
						
						if (!idx.isMissingCardStatistics() && firstKeyName != null && firstKeyName.equals(colName))
						{
							CSIndex.Statistics idxStats = idx.getStatistics();
						
							// The tolerance applies symmetrically; e.g. 500 against 450 with
							// tolerance 0.2 gives 540 and 600, neither strictly below the other,
							// so no conflict.
							if (notEqual(colStats.getCardinality(), idxStats.getFirstKeyCardinality(), tolerance))
							{
								if (SAConst.isTraceEnabled())
									Tracer.trace(7, className,
											"checkDiffSingleColColgroupCardFromColdistAndIndex",
											"a conflict found");
	
								boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),
										 colStats.getCollectionTime());
	
								SAIndexImpl saIndex = idx.getSAIndex();
								saIndex.setConflicting(true,isPeriodTolerant);
								
								Iterator<CSColgroup> auxIt = col.getAuxiliaries().iterator();
								while (auxIt.hasNext())
								{
									CSColgroup aux = auxIt.next();
									SAColgroupImpl saColgroup = aux.getSAColgroup();
									
									ConflictImpl conflict = new ConflictImpl();
									conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, tolerance, isPeriodTolerant
											, null
											, saIndex
											, saColgroup
											, null
											, null, null,new String[]{saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFirstKeyCardinality()),String.valueOf(colStats.getCardinality()),saColgroup.getName()});
									
									conflicts.addConflict(conflict);							
			
									saColgroup.setConflictingUniformStats(true, isPeriodTolerant);
								}
								
								col.setUniformStatisticsConflict(true, isPeriodTolerant);
								
								idx.setConflictingStatistics(true,isPeriodTolerant);
							}
						}
					}
				}				
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkDiffSingleColColgroupCardFromColdistAndIndex", "table : " + table.getFullName());
	}

	
	/**
	 * Key-target form. For each index with card statistics, the key-target group made up only of
	 * the key target at sequence 1 is compared with the index's first key cardinality; a
	 * difference either way is a conflict.
	 */
	private void checkDiffSingleColColgroupCardFromColdistAndIndex4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)
	{
		// the card of the first single key target is different from the index's firstkeycard
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkDiffSingleColColgroupCardFromColdistAndIndex4KTG", "table : " + table.getFullName());
		
		Iterator<CSIndex> iter = table.getIndexes().iterator(); 
		while (iter.hasNext()){ 
			CSIndex idx = iter.next();
			if (idx.isMissingCardStatistics()){ 
				continue;
			}
			Iterator<CSKeyTargetGroup> iter2 = idx.getKeyTargetGroups().iterator();
			while (iter2.hasNext()){ 
				CSKeyTargetGroup oneKeyTargetGroup = iter2.next();
				// Keeps only groups with a single key target at key sequence 1, which matches the
				// index's first key; a group without a key target object is skipped.
				if (oneKeyTargetGroup.getKeyTargetCount() > 1 || oneKeyTargetGroup.getKeyTarget() == null 
						|| oneKeyTargetGroup.getKeyTarget().getKeySeq() != 1 )
					continue;
	
				if (oneKeyTargetGroup.isAvailableUniformStatistics())
				{
					CSIndex.Statistics idxStats = idx.getStatistics();
	
					CSKeyTargetGroup.UniformStatistics koTarStats = oneKeyTargetGroup.getUniformStatistics();

					if (notEqual(koTarStats.getCardinality(), idxStats.getFirstKeyCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkDiffSingleColColgroupCardFromColdistAndIndex4KTG",
									"a conflict found");

						boolean isPeriodTolerant = isPeriodTolerant(idxStats.getCollectionTime(),
								koTarStats.getCollectionTime());

						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						SAIndexImpl saIndex = idx.getSAIndex();
						ConflictImpl conflict = new ConflictImpl();
						// One conflict per group, flagging the key-target group and the index on
						// the SA and CS side.
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, tolerance, isPeriodTolerant
								, null
								, saIndex
								, null
								, null
								, saKeyTargetGroup 
								, null,new String[]{saIndex.getCreator() + "." + saIndex.getName(),String.valueOf(idxStats.getFirstKeyCardinality()),String.valueOf(koTarStats.getCardinality()),saKeyTargetGroup.getName()});

						conflicts.addConflict(conflict);							
						
						saKeyTargetGroup.setConflictingUniformStats(true, isPeriodTolerant);
						saIndex.setConflicting(true, isPeriodTolerant);						
									
						oneKeyTargetGroup.setUniformStatisticsConflict(true, isPeriodTolerant);						
						
						idx.setConflictingStatistics(true,isPeriodTolerant);
					}
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkDiffSingleColColgroupCardFromColdistAndIndex4KTG", "table : " + table.getFullName());

	}

	/**
	 * For each single-column colgroup with uniform statistics, checks every histogram quantile of
	 * each of its auxiliaries, because a quantile cannot hold more distinct values than the whole
	 * column. Each quantile whose cardinality exceeds colcard*(1+tolerance) is reported on its
	 * own, so two bad quantiles give two conflicts.
	 */
	private void checkQuantileCardGreaterThanColcard(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//histogram's card > single col card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileCardGreaterThanColcard", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			if (base.getColCount() > 1)
				continue;
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				// The base colgroup supplies the uniform cardinality and the auxiliary supplies
				// the histogram, so both must be usable. The base test is repeated for each
				// auxiliary.
				if (! base.isAvailableUniformStatistics() || aux.isMissingHistogramStatistics()
						|| aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.UniformStatistics unistats = base.getUniformStatistics();
				CSColgroup.HistogramStatistics colstats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = colstats.getHistograms().iterator();
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					if (lessThan(unistats.getCardinality(), hist.getCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileCardGreaterThanColcard", "a conflict found");

						// Compares the base uniform collection time with the auxiliary's histogram
						// collection time.
						boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
								colstats.getCollectionTime());
						
						SAColgroupImpl saColgroup = aux.getSAColgroup();
						ConflictImpl conflict = new ConflictImpl();
						// The message parameters are: quantile cardinality, quantile number,
						// auxiliary name, column cardinality.
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD, tolerance, isPeriodTolerant
								, null
								, null
								, saColgroup 
								, null 
								, null, null
								,new String[]{ String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()), saColgroup.getName(), String.valueOf(unistats.getCardinality())});						
						conflicts.addConflict(conflict);				
						
						// Histogram flags go only to the auxiliary; the base colgroup, whose
						// cardinality was the bound, is not flagged.
						saColgroup.setConflictingHistStats(true, isPeriodTolerant);
						aux.setHistogramStatisticsConflict(true, isPeriodTolerant);
					}

				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileCardGreaterThanColcard", "table : " + table.getFullName());

	}


	/**
	 * Key-target form for groups with a single key target and uniform statistics. The group
	 * supplies both the bound and the histogram, and only missing histogram statistics cause a
	 * skip.
	 */
	private void checkQuantileCardGreaterThanColcard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//histogram's card > single col card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileCardGreaterThanColcard4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.getKeyTargetCount() > 1 || 
						!oneKeyTargetGroup.isAvailableUniformStatistics() || oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.UniformStatistics unistats = oneKeyTargetGroup.getUniformStatistics();
				CSKeyTargetGroup.HistogramStatistics colstats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = colstats.getHistograms().iterator();
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					if (lessThan(unistats.getCardinality(), hist.getCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileCardGreaterThanColcard4KTG", "a conflict found");

						boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
								colstats.getCollectionTime());
						
						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD, tolerance, isPeriodTolerant
								, null
								, null
								, null 
								, null 
								, saKeyTargetGroup 
								, null,new String[]{ String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()), saKeyTargetGroup.getName(), String.valueOf(unistats.getCardinality())});						
						conflicts.addConflict(conflict);
						
						saKeyTargetGroup.setConflictingHistStats(true, isPeriodTolerant);
						oneKeyTargetGroup.setHistogramStatisticsConflict(true, isPeriodTolerant);
					}

				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileCardGreaterThanColcard4KTG", "table : " + table.getFullName());
		
	}

	
	/**
	 * Multi-column form of the quantile cardinality rule. Each quantile of each auxiliary is
	 * compared with the base colgroup's uniform cardinality, and each offending quantile is
	 * reported separately.
	 */
	private void checkQuantileCardGreaterThanColgroupCard(CSTable table, ConflictsImpl conflicts,
			double tolerance)
	{
		//histogram's card > colgroup card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileCardGreaterThanColgroupCard", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			if (base.getColCount() == 1)
				continue;
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (! base.isAvailableUniformStatistics() || aux.isMissingHistogramStatistics()
						|| aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.UniformStatistics unistats = base.getUniformStatistics();
				CSColgroup.HistogramStatistics colstats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = colstats.getHistograms().iterator();
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					if (lessThan(unistats.getCardinality(), hist.getCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileCardGreaterThanColgroupCard", "a conflict found");

						boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
								colstats.getCollectionTime());
											
						
						SAColgroupImpl saColgroup = aux.getSAColgroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
								, null
								, null
								, saColgroup
								, null 
								, null, null,new String[]{ String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()), saColgroup.getName(), String.valueOf(unistats.getCardinality())});						
						conflicts.addConflict(conflict);

						saColgroup.setConflictingHistStats(true, isPeriodTolerant);
						aux.setHistogramStatisticsConflict(true, isPeriodTolerant);
						
					}

				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileCardGreaterThanColgroupCard", "table : " + table.getFullName());

	}


	/**
	 * Key-target form for groups with more than one key target, comparing each quantile of the
	 * group's histogram with the group's own cardinality.
	 */
	private void checkQuantileCardGreaterThanColgroupCard4KTG(CSTable table, ConflictsImpl conflicts,
			double tolerance)
	{
		//histogram's card > key target group card
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileCardGreaterThanColgroupCard4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.getKeyTargetCount() == 1 || 
						!oneKeyTargetGroup.isAvailableUniformStatistics() || oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.UniformStatistics unistats = oneKeyTargetGroup.getUniformStatistics();
				CSKeyTargetGroup.HistogramStatistics colstats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = colstats.getHistograms().iterator();
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					if (lessThan(unistats.getCardinality(), hist.getCardinality(), tolerance))
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileCardGreaterThanColgroupCard4KTG", "a conflict found");

						boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
								colstats.getCollectionTime());
											
						
						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
								, null
								, null
								, null 
								, null 
								, saKeyTargetGroup
								, null,new String[]{ String.valueOf(hist.getCardinality()), String.valueOf(hist.getNo()), saKeyTargetGroup.getName(), String.valueOf(unistats.getCardinality())});						
						conflicts.addConflict(conflict);
												
						saKeyTargetGroup.setConflictingHistStats(true, isPeriodTolerant);
						oneKeyTargetGroup.setHistogramStatisticsConflict(true, isPeriodTolerant);
					}

				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileCardGreaterThanColgroupCard4KTG", "table : " + table.getFullName());

	}

	/**
	 * Sums the cardinalities of all quantiles in an auxiliary's histogram and compares the total
	 * with the single column's cardinality. It is a conflict when colcard*(1+tolerance) < sum;
	 * e.g. quantile cards 40, 35 and 30 sum to 105, which is flagged against colcard 100 with
	 * tolerance 0. One conflict is added per auxiliary.
	 */
	private void checkSumOfHistogramGreaterThanColcard(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//sum of histogram's card > single col card
		if (SAConst.isTraceEnabled())
			Tracer
				.entry(7, className,
						"checkSumOfHistogramGreaterThanColcard", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			if (base.getColCount() > 1)
				continue;
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (! base.isAvailableUniformStatistics() || aux.isMissingHistogramStatistics()
						|| aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.UniformStatistics unistats = base.getUniformStatistics();
				CSColgroup.HistogramStatistics colstats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = colstats.getHistograms().iterator();
				// An empty histogram sums to 0 and cannot conflict.
				double sum = 0.0;
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					sum += hist.getCardinality();
				}
				if (lessThan(unistats.getCardinality(), sum, tolerance))
				{						
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfHistogramGreaterThanColcard", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
							colstats.getCollectionTime());
										
					
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD, tolerance, isPeriodTolerant
							, null
							, null
							, saColgroup 
							, null
							, null, null,new String[]{ String.valueOf(sum), saColgroup.getName(), String.valueOf(unistats.getCardinality())});
					conflicts.addConflict(conflict);
			
					saColgroup.setConflictingHistStats(true, isPeriodTolerant);
					aux.setHistogramStatisticsConflict(true, isPeriodTolerant);
				}

			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSumOfHistogramGreaterThanColcard", "table : " + table.getFullName());

	}


	/**
	 * Key-target form for single-key-target groups, with the same sum and bound; its trace calls
	 * use the colgroup method's name.
	 */
	private void checkSumOfHistogramGreaterThanColcard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//sum of histogram's card > single col card
		if (SAConst.isTraceEnabled())
			Tracer
				.entry(7, className,
						"checkSumOfHistogramGreaterThanColcard", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.getKeyTargetCount() > 1 || 
						!oneKeyTargetGroup.isAvailableUniformStatistics() || oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.UniformStatistics unistats = oneKeyTargetGroup.getUniformStatistics();
				CSKeyTargetGroup.HistogramStatistics colstats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = colstats.getHistograms().iterator();
				double sum = 0.0;
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					sum += hist.getCardinality();
				}
				if (lessThan(unistats.getCardinality(), sum, tolerance))
				{						
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfHistogramGreaterThanColcard", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
							colstats.getCollectionTime());
										
					
					SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD, tolerance, isPeriodTolerant
							, null
							, null
							, null
							, null 
							, saKeyTargetGroup 
							, null,new String[]{ String.valueOf(sum), saKeyTargetGroup.getName(), String.valueOf(unistats.getCardinality())});
					conflicts.addConflict(conflict);
			
					saKeyTargetGroup.setConflictingHistStats(true, isPeriodTolerant);
					oneKeyTargetGroup.setHistogramStatisticsConflict(true, isPeriodTolerant);
				}

			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSumOfHistogramGreaterThanColcard", "table : " + table.getFullName());

	}

	/**
	 * Multi-column form of the histogram cardinality-sum rule, one conflict per auxiliary.
	 */
	private void checkSumOfHistogramGreaterThanColgroupCard(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//sum of histogram's card > colgroup card
		if (SAConst.isTraceEnabled())
			Tracer
				.entry(7, className,
						"checkSumOfHistogramGreaterThanColgroupCard", "table : " + table.getFullName());

		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			if (base.getColCount() == 1)
				continue;
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (! base.isAvailableUniformStatistics() || aux.isMissingHistogramStatistics()
						|| aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.UniformStatistics unistats = base.getUniformStatistics();
				CSColgroup.HistogramStatistics colstats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = colstats.getHistograms().iterator();
				double sum = 0.0;
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					sum += hist.getCardinality();
				}				
				if (lessThan(unistats.getCardinality(), sum, tolerance))
				{
						
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfHistogramGreaterThanColgroupCard", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
							colstats.getCollectionTime());
										
					
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
							, null
							, null
							, saColgroup
							, null 
							, null, null,new String[]{ String.valueOf(sum), saColgroup.getName(), String.valueOf(unistats.getCardinality())});
					conflicts.addConflict(conflict);
			
					saColgroup.setConflictingHistStats(true, isPeriodTolerant);
					aux.setHistogramStatisticsConflict(true, isPeriodTolerant);
				}

			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSumOfHistogramGreaterThanColgroupCard", "table : " + table.getFullName());
		
	}

	
	/**
	 * Key-target form for groups with more than one key target, comparing the quantile cardinality
	 * sum with the group's own cardinality.
	 */
	private void checkSumOfHistogramGreaterThanColgroupCard4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		//sum of histogram's card > key target group card
		if (SAConst.isTraceEnabled())
			Tracer
				.entry(7, className,
						"checkSumOfHistogramGreaterThanColgroupCard4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.getKeyTargetCount() == 1 || 
						!oneKeyTargetGroup.isAvailableUniformStatistics() || oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.UniformStatistics unistats = oneKeyTargetGroup.getUniformStatistics();
				CSKeyTargetGroup.HistogramStatistics colstats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = colstats.getHistograms().iterator();
				double sum = 0.0;
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					sum += hist.getCardinality();
				}				
				if (lessThan(unistats.getCardinality(), sum, tolerance))
				{
						
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfHistogramGreaterThanColgroupCard4KTG", "a conflict found");

					boolean isPeriodTolerant = isPeriodTolerant(unistats.getCollectionTime(), 
							colstats.getCollectionTime());
										
					
					SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD, tolerance, isPeriodTolerant
							, null
							, null
							, null 
							, null
							, saKeyTargetGroup 
							, null,new String[]{ String.valueOf(sum), saKeyTargetGroup.getName(), String.valueOf(unistats.getCardinality())});
					conflicts.addConflict(conflict);
			
					saKeyTargetGroup.setConflictingHistStats(true, isPeriodTolerant);
					oneKeyTargetGroup.setHistogramStatisticsConflict(true, isPeriodTolerant);
				}

			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSumOfHistogramGreaterThanColgroupCard4KTG", "table : " + table.getFullName());
		
	}
	
	/**
	 * Adds the frequency of every quantile in each auxiliary's histogram. These are shares of the
	 * rows, so the total cannot exceed 1; it is a conflict when 1*(1+tolerance) < sum. One
	 * conflict is added per auxiliary, for colgroups of any column count.
	 */
	private void checkSumOfHistogramFrequencyGreaterThanOne(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// sum of frequencies > 1
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkSumOfHistogramFrequencyGreaterThanOne", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (aux.isMissingHistogramStatistics() || aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.HistogramStatistics colstats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = colstats.getHistograms().iterator();
				double sum = 0.0;
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					sum += hist.getFrequency();
				}
				if (lessThan(1.0, sum, tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfHistogramFrequencyGreaterThanOne", "a conflict found");

					SAColgroupImpl saColgroup = aux.getSAColgroup();
					ConflictImpl conflict = new ConflictImpl();
					// No second collection time is involved, so the period-tolerant value is false
					// throughout.
					conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE, tolerance, false
							, null
							, null 
							, saColgroup 
							, null 
							, null, null
							,new String[]{ String.valueOf(sum),saColgroup.getName()});
					
					conflicts.addConflict(conflict);
															
					saColgroup.setConflictingHistStats(true,false);
					
					aux.setHistogramStatisticsConflict(true,false);
				}

			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSumOfHistogramFrequencyGreaterThanOne", "table : " + table.getFullName());
	}


	/**
	 * Key-target form, run over every group of every index whatever its key-target count; only
	 * missing histogram statistics cause a skip.
	 */
	private void checkSumOfHistogramFrequencyGreaterThanOne4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// sum of frequencies > 1
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkSumOfHistogramFrequencyGreaterThanOne4KTG", "table : " + table.getFullName());

	
		Iterator<CSIndex> i2 = table.getIndexes().iterator();
		while (i2.hasNext())
		{
			CSIndex idx = i2.next();		
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();				
	
				if (oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.HistogramStatistics colstats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = colstats.getHistograms().iterator();
				double sum = 0.0;
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					sum += hist.getFrequency();
				}
				if (lessThan(1.0, sum, tolerance))
				{
					if (SAConst.isTraceEnabled())
						Tracer.trace(7, className,
								"checkSumOfHistogramFrequencyGreaterThanOne4KTG", "a conflict found");

					SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
					ConflictImpl conflict = new ConflictImpl();
					conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE, tolerance, false
							, null
							, null
							, null
							, null 
							, saKeyTargetGroup 
							, null
							,new String[]{ String.valueOf(sum),saKeyTargetGroup.getName()});
					
					conflicts.addConflict(conflict);
										
					saKeyTargetGroup.setConflictingHistStats(true,false);
					
					oneKeyTargetGroup.setHistogramStatisticsConflict(true,false);
				}

			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkSumOfHistogramFrequencyGreaterThanOne4KTG", "table : " + table.getFullName());
	}
	
	/**
	 * Reports every quantile whose frequency is negative or above 1*(1+tolerance). Unlike
	 * checkFrequencyOutOfRange there is no break, so each offending quantile gets its own
	 * conflict; e.g. frequencies -0.1 and 1.5 in one histogram give two conflicts.
	 */
	private void checkQuantileFrequencyOutOfRange(CSTable table, ConflictsImpl conflicts,
			double tolerance)  
	{
		// frequency < 0 or > 1
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileFrequencyOutOfRange", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (aux.isMissingHistogramStatistics() || aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.HistogramStatistics histStats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = histStats.getHistograms().iterator();
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					if (lessThan(hist.getFrequency(), 0.0, tolerance)
							|| lessThan(1.0, hist.getFrequency(), tolerance))
					{	
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileFrequencyOutOfRange", "a conflict found");

						SAColgroupImpl saColgroup = aux.getSAColgroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE, tolerance, false
								, null
								, null 
								, saColgroup 
								, null 
								, null, null
								,new String[]{ String.valueOf(hist.getFrequency()),saColgroup.getName()});
						
						conflicts.addConflict(conflict);
													
						saColgroup.setConflictingHistStats(true,false);
						
						aux.setHistogramStatisticsConflict(true,false);
					}
				}
			}
		}
		

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileFrequencyOutOfRange", "table : " + table.getFullName());

	}


	/**
	 * Key-target form with the same per-quantile reporting; its trace calls use the colgroup
	 * method's name.
	 */
	private void checkQuantileFrequencyOutOfRange4KTG(CSTable table, ConflictsImpl conflicts,
			double tolerance)  
	{
		// frequency < 0 or > 1
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileFrequencyOutOfRange", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.HistogramStatistics histStats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = histStats.getHistograms().iterator();
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					if (lessThan(hist.getFrequency(), 0.0, tolerance)
							|| lessThan(1.0, hist.getFrequency(), tolerance))
					{	
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileFrequencyOutOfRange", "a conflict found");

						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE, tolerance, false
								, null
								, null
								, null 
								, null 
								, saKeyTargetGroup 
								, null,new String[]{ String.valueOf(hist.getFrequency()),saKeyTargetGroup.getName()});
						conflicts.addConflict(conflict);
																		
						saKeyTargetGroup.setConflictingHistStats(true,false);
						
						oneKeyTargetGroup.setHistogramStatisticsConflict(true,false);
					}
				}
			}
		}
		

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileFrequencyOutOfRange", "table : " + table.getFullName());

	}
	

	/**
	 * Quantile numbers must run 1, 2, 3 and so on in iteration order. The counter i holds the
	 * expected number; at the first mismatch one conflict is added and the rest of that histogram
	 * is skipped. For example, numbers 1, 2, 4 mismatch at i=3.
	 */
	private void checkNoncontinuousQuantileNumber(CSTable table, ConflictsImpl conflicts,
			double tolerance)  
	{
		// no. of quantiles not continuous
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkNoncontinuousQuantileNumber", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (aux.isMissingHistogramStatistics() || aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.HistogramStatistics histStats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = histStats.getHistograms().iterator();
				int i = 1;
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					if (i != hist.getNo())
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkNoncontinuousQuantileNumber", "a conflict found");

						SAColgroupImpl saColgroup = aux.getSAColgroup();
						ConflictImpl conflict = new ConflictImpl();
						// The first parameter pinpoints the gap: the last matching number and the
						// one found, "2,4" in the example. When the very first quantile is wrong,
						// only its number is given, e.g. "3" if numbering starts at 3.
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER, tolerance, false
								, null
								, null 
								, saColgroup 
								, null 
								, null, null
								,new String[]{ (1 == i ? "" : String.valueOf(i-1) + ",") + String.valueOf(hist.getNo()),saColgroup.getName()});
						conflicts.addConflict(conflict);				
						
						saColgroup.setConflictingHistStats(true,false);
						
						aux.setHistogramStatisticsConflict(true,false);						
						break;
					}
					// The counter advances only on matches, because a mismatch leaves the loop.
					i++;
				}
			}
		}
	

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkNoncontinuousQuantileNumber",
					"table : " + table.getFullName());
	}


	/**
	 * Key-target form with the same numbering check and one conflict per group at most.
	 */
	private void checkNoncontinuousQuantileNumber4KTG(CSTable table, ConflictsImpl conflicts,
			double tolerance)  
	{
		// no. of quantiles not continuous
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkNoncontinuousQuantileNumber4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.HistogramStatistics histStats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = histStats.getHistograms().iterator();
				int i = 1;
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					if (i != hist.getNo())
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkNoncontinuousQuantileNumber4KTG", "a conflict found");

						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER, tolerance, false
								, null
								, null
								, null 
								, null 
								, saKeyTargetGroup 
								, null,new String[]{ (1 == i ? "" : String.valueOf(i-1) + ",") + String.valueOf(hist.getNo()),saKeyTargetGroup.getName()});
						conflicts.addConflict(conflict);							
						
						saKeyTargetGroup.setConflictingHistStats(true,false);
						
						oneKeyTargetGroup.setHistogramStatisticsConflict(true,false);						
						break;
					}
					i++;
				}
			}
		}
	

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkNoncontinuousQuantileNumber4KTG",
					"table : " + table.getFullName());
	}

	
	/**
	 * Within each quantile, the high value must not sort below the low value. The values are raw
	 * bytes, compared using the metadata of the auxiliary colgroup's columns; a result of -1 from
	 * compareColgroup is a conflict. Only the first bad quantile of each histogram is reported.
	 */
	private void checkQuantileHighvalueLessThanLowvalue(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// high value < low value
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileHighvalueLessThanLowvalue", "table : " + table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (aux.isMissingHistogramStatistics() || aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.HistogramStatistics histStats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = histStats.getHistograms().iterator();
				byte[] lowvalue = (byte[]) null;
				byte[] highvalue = (byte[]) null;
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					lowvalue = hist.getLowValue();
					highvalue = hist.getHighValue();
					if (compareColgroup(highvalue, lowvalue, aux.getColumns()) == -1)
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileHighvalueLessThanLowvalue", "a conflict found");

						SAColgroupImpl saColgroup = aux.getSAColgroup();
						ConflictImpl conflict = new ConflictImpl();
						// Both bounds are decoded per column for the message: high value, quantile
						// number, auxiliary name, low value.
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE, tolerance, false
								, null
								, null 
								, saColgroup 
								, null 
								, null, null
								,new String[]{decodeQuantile(highvalue, aux), String.valueOf(hist.getNo()), saColgroup.getName(), decodeQuantile(lowvalue, aux)});
						
						conflicts.addConflict(conflict);
						
						saColgroup.setConflictingHistStats(true,false);
						
						aux.setHistogramStatisticsConflict(true,false);
						
						// Leaves the quantile loop, so later quantiles of this histogram are not
						// checked.
						break;
					}
					highvalue = hist.getHighValue();
				}
			}
		}
		

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileHighvalueLessThanLowvalue", "table : " + table.getFullName());
	}


	/**
	 * Key-target form. The metadata comes from getKeyTargets, and the message shows the bounds as
	 * hex literals because no per-column decoding is done here.
	 */
	private void checkQuantileHighvalueLessThanLowvalue4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// high value < low value
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileHighvalueLessThanLowvalue4KTG", "table : " + table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.HistogramStatistics histStats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = histStats.getHistograms().iterator();
				byte[] lowvalue = (byte[]) null;
				byte[] highvalue = (byte[]) null;
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					lowvalue = hist.getLowValue();
					highvalue = hist.getHighValue();
					if (compareKeytargetgroup(highvalue, lowvalue, getKeyTargets(oneKeyTargetGroup)) == -1)
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileHighvalueLessThanLowvalue4KTG", "a conflict found");

						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE, tolerance, false
								, null
								, null
								, null 
								, null 
								, saKeyTargetGroup 
								, null,new String[]{decodeQuantile(highvalue), String.valueOf(hist.getNo()), saKeyTargetGroup.getName(), decodeQuantile(lowvalue)});
						conflicts.addConflict(conflict);
										
						saKeyTargetGroup.setConflictingHistStats(true,false);
						
						oneKeyTargetGroup.setHistogramStatisticsConflict(true,false);
						
						break;
					}
					highvalue = hist.getHighValue();
				}
			}
		}
		

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileHighvalueLessThanLowvalue4KTG", "table : " + table.getFullName());
	}

	/**
	 * Between neighbouring quantiles, the high value of one must not sort above the low value of
	 * the next. The previous quantile's high value and number are carried forward, and a result of
	 * 1 from compareColgroup is a conflict reported with the earlier quantile's number. A
	 * histogram with zero or one quantile never enters the comparison loop.
	 */
	private void checkQuantileHighvalueGreaterThanNextLowvalue(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// high value > next low value
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileHighvalueGreaterThanNextLowvalue", "table : "
							+ table.getFullName());
		Iterator<CSColgroup> colIt = table.getInterestingColgroups().values().iterator();
		while (colIt.hasNext())
		{
			CSColgroup base = colIt.next();
			LinkedList<CSColgroup> auxs = base.getAuxiliaries();
			Iterator<CSColgroup> iter = auxs.iterator();
			while (iter.hasNext())
			{
				CSColgroup aux = iter.next();
				if (aux.isMissingHistogramStatistics() || aux.isInvalidHistogramStatistics()){
					continue;
				}
				CSColgroup.HistogramStatistics histStats = aux.getHistogramStatistics();
				Iterator<CSColgroup.Histogram> iter2 = histStats.getHistograms().iterator();
				byte[] lowvalue = (byte[]) null;
				byte[] highvalue = (byte[]) null;
				int no = 0;
				// Primes the carried values with the first quantile, which has no predecessor to
				// compare against.
				if (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					highvalue = hist.getHighValue();
					no = hist.getNo();
				}
				while (iter2.hasNext())
				{
					CSColgroup.Histogram hist = iter2.next();
					lowvalue = hist.getLowValue();
					// Compares the previous high value (first argument) with this quantile's low
					// value; an equal boundary is not a conflict here.
					if (compareColgroup(highvalue, lowvalue, aux.getColumns()) == 1)
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileHighvalueGreaterThanNextLowvalue",
									"a conflict found");

						SAColgroupImpl saColgroup = aux.getSAColgroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.COLGROUPCONFLICT,ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE, tolerance, false
								, null
								, null 
								, saColgroup 
								, null 
								, null, null
								,new String[]{decodeQuantile(highvalue, aux), String.valueOf(no), saColgroup.getName(), decodeQuantile(lowvalue, aux)});
						
						conflicts.addConflict(conflict);
														
						saColgroup.setConflictingHistStats(true,false);
						
						aux.setHistogramStatisticsConflict(true,false);
						
						// Only the first overlap in a histogram is reported.
						break;
					}
					// Moves the carried high value and number on to this quantile before the next
					// one is read.
					highvalue = hist.getHighValue();
					no = hist.getNo();
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileHighvalueGreaterThanNextLowvalue", "table : "
							+ table.getFullName());

	}

	
	/**
	 * Key-target form, using key-target metadata for the comparison and hex literals in the
	 * message.
	 */
	private void checkQuantileHighvalueGreaterThanNextLowvalue4KTG(CSTable table,
			ConflictsImpl conflicts, double tolerance)  
	{
		// high value > next low value
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkQuantileHighvalueGreaterThanNextLowvalue4KTG", "table : "
							+ table.getFullName());

		Iterator<CSIndex> idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			CSIndex idx = idxIt.next();
			Iterator<CSKeyTargetGroup> iter = idx.getKeyTargetGroups().iterator();
			while (iter.hasNext())
			{
				CSKeyTargetGroup oneKeyTargetGroup = iter.next();
				if (oneKeyTargetGroup.isMissingHistogramStatistics()){
					continue;
				}
				CSKeyTargetGroup.HistogramStatistics histStats = oneKeyTargetGroup.getHistogramStatistics();
				Iterator<CSKeyTargetGroup.Histogram> iter2 = histStats.getHistograms().iterator();
				byte[] lowvalue = (byte[]) null;
				byte[] highvalue = (byte[]) null;
				int no = 0;
				if (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					highvalue = hist.getHighValue();
					no = hist.getNo();
				}
				while (iter2.hasNext())
				{
					CSKeyTargetGroup.Histogram hist = iter2.next();
					lowvalue = hist.getLowValue();
					if (compareKeytargetgroup(highvalue, lowvalue, getKeyTargets(oneKeyTargetGroup)) == 1)
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkQuantileHighvalueGreaterThanNextLowvalue4KTG",
									"a conflict found");

						SAKeyTargetGroupImpl saKeyTargetGroup = oneKeyTargetGroup.getSAKeyTargetGroup();
						ConflictImpl conflict = new ConflictImpl();
						conflict.set(ConflictType.KEYTARGETGROUPCONFLICT,ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE, tolerance, false
								, null
								, null
								, null
								, null 
								, saKeyTargetGroup
								, null,new String[]{decodeQuantile(highvalue), String.valueOf(no), saKeyTargetGroup.getName(), decodeQuantile(lowvalue)});
						
						conflicts.addConflict(conflict);
														
						saKeyTargetGroup.setConflictingHistStats(true,false);
						
						oneKeyTargetGroup.setHistogramStatisticsConflict(true,false);
						
						break;
					}
					highvalue = hist.getHighValue();
					no = hist.getNo();
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkQuantileHighvalueGreaterThanNextLowvalue4KTG", "table : "
							+ table.getFullName());

	}

	/**
	 * Query-wide rule across the indexes of all TABLE and MQT tables. The first pass records the
	 * first index's isMissingDRFStatistics value and stops at the first index that gives a
	 * different value. Only when a difference is found does a second pass run, adding one
	 * INDEXCONFLICT for each index whose isMissingDRFStatistics is false. With no indexes, or with
	 * all indexes agreeing, nothing is reported.
	 */
	private void checkInconsistentDRF(CSQuery query, ConflictsImpl conflicts, double tolerance)  
	{
		// indexes of the query disagree on whether DRF statistics are present
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkInconsistentDRF", null);
		
		Iterator<CSTable> iter = query.getTables().values().iterator();

		boolean hasDRF = false;
		// first lets the first index seen, in any table, set the reference value.
		boolean first = true;
		// Stays true unless a difference is found; it controls both the early exits and the
		// reporting pass.
		boolean consistent = true;
		
		while (iter.hasNext())
		{
			CSTable table = iter.next();
			if (table.getType() == TabTypeInAccessPath.TABLE || table.getType() == TabTypeInAccessPath.MQT)
			{
				Iterator<CSIndex> iter2 = table.getIndexes().iterator();
				while (iter2.hasNext())
				{
					CSIndex index = iter2.next();
					
					// Holds the value of isMissingDRFStatistics as returned; the comparison below
					// only asks whether two indexes give the same value.
					boolean thisHasDRF = index.isMissingDRFStatistics(); 
						
					if (first)
					{
						hasDRF = thisHasDRF;
						first = false;
					}
					else
					{
						if (hasDRF != thisHasDRF)
						{
							if (SAConst.isTraceEnabled())
								Tracer.trace(7, className, "checkInconsistentDRF", "a conflict found");
							consistent = false;
							// Leaves the index loop; the check after the loop also leaves the
							// table loop, so detection stops at the first difference.
							break; 
						}
					}
				}
			}

			if (consistent == false)
				break; 
		}
		
		
		if (consistent == false)
		{
			// The reporting pass uses the same TABLE/MQT filter as the detection.
			iter = query.getTables().values().iterator();
			while (iter.hasNext())
			{
				CSTable table = iter.next();
				if (table.getType() != TabTypeInAccessPath.TABLE && table.getType() != TabTypeInAccessPath.MQT)
					continue;
				
				Iterator<CSIndex> iter2 = table.getIndexes().iterator();
				while (iter2.hasNext())
				{
					CSIndex index = iter2.next();
					// In the reporting pass, indexes for which isMissingDRFStatistics is true are
					// skipped and the rest are reported.
					if (index.isMissingDRFStatistics()){
						continue;
					}
					SAIndexImpl saIndex = index.getSAIndex();					
					ConflictImpl conflict = new ConflictImpl();
					// This reason takes no message parameters, so the array is empty.
					conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.INCONSISTENT_DRF, tolerance, false
							, null
							, saIndex 
							, null 
							, null 
							, null, null
							,new String[]{});
					
					conflicts.addConflict(conflict);
										
					saIndex.setConflicting(true,false);
					
					index.setConflictingStatistics(true,false);
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkInconsistentDRF", null);
	}


	/**
	 * For each index, the DRF of every index part must be either all present or all absent, where
	 * a part DRF of -1 counts as absent. The state is reset for each index, the first part sets
	 * the reference, and the first part that disagrees ends the scan with one conflict for that
	 * index. An index with a single part can never disagree.
	 */
	private void checkInconsistentDRFInPartitionedIndex(CSTable table,
			ConflictsImpl conflicts, double tolerance) 
	{
		// if a partitioned index, if a part has drf while another not.
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className,
					"checkInconsistentDRFInPartitionedIndex", "table : " + table.getFullName());
		Iterator<CSIndex> iter = table.getIndexes().iterator();

		while (iter.hasNext())
		{
			boolean hasDRF = false;
			boolean first = true;
			boolean consistent = true; 
			
			CSIndex index = iter.next(); //all the parts should have the same value in terms of having drf or not.

			IndexParts parts = index.getIndex().getIndexParts();
			
			IndexPartIterator iter2 = parts.iterator();
			while (iter2.hasNext())
			{
				IndexPart part = iter2.next();
				
				double DRF = part.getDRF();
				// Any value other than exactly -1, including 0, counts as having a DRF.
				boolean thisHasDRF = (-1 == DRF)? false : true;
				
				if (first)
				{
					hasDRF = thisHasDRF;
					first = false;
				}
				else
				{
					if (hasDRF != thisHasDRF)
					{
						if (SAConst.isTraceEnabled())
							Tracer.trace(7, className,
									"checkInconsistentDRFInPartitionedIndex", "a conflict found");
						consistent = false;
						break; 
					}
				}
			}
			
			// At most one conflict is added per index, however many parts disagree.
			if (consistent == false)
			{
				SAIndexImpl saIndex = index.getSAIndex();
				
				ConflictImpl conflict = new ConflictImpl();
				conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX, tolerance, false
						, null
						, saIndex 
						, null 
						, null 
						, null, null
						,new String[]{saIndex.getCreator() + "." + saIndex.getName()});
				
				conflicts.addConflict(conflict);							
				
				saIndex.setConflicting(true,false);
				
				index.setConflictingStatistics(true,false);
				
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className,
					"checkInconsistentDRFInPartitionedIndex", "table : " + table.getFullName());
	}

	/**
	 * For indexes on tables with more than nPagesThreshold pages, reports an index whose DRF is
	 * below the table's page count by more than the tolerance. A value of -1 for either number
	 * means unknown and skips the index. For example, 1000 pages and DRF 800 with tolerance 0.1
	 * give 880 < 1000, a conflict; a table with 400 pages is not checked.
	 */
	private void checkDRFLessThanNpages(CSTable table, ConflictsImpl conflicts, double tolerance) 
	{
		// data repetition factor should not be less than the number of pages
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "checkDRFLessThanNpages", "table : " + table.getFullName());

		Iterator<CSIndex> iter = table.getIndexes().iterator();

		while (iter.hasNext())
		{
			CSIndex index = iter.next();

			double DRF = index.getStatistics().getDRF();
			// The page count depends only on the table but is re-read for each index.
			double nPages = table.getStatistics().getPages() ;
			
			if(DRF != -1 && nPages != -1 && nPages>nPagesThreshold && lessThan(DRF, nPages,
					tolerance))
			{
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className, "checkDRFLessThanNpages",
							"a conflict found");

				// Compares the index collection time with the table's.
				boolean isPeriodTolerant = isPeriodTolerant(index.getStatistics().getCollectionTime(),
						table.getStatistics().getCollectionTime());

				SAIndexImpl saIndex = index.getSAIndex();
				SATableImpl saTable = table.getSATable();
				ConflictImpl conflict = new ConflictImpl();
				conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.DRF_LESS_THAN_NPAGES, tolerance, isPeriodTolerant
						, saTable
						, saIndex
						, null
						, null, null, null,
						new String[] {String.valueOf(DRF), saIndex.getCreator() + "."
								+ saIndex.getName(), String.valueOf(nPages),
								saTable.getCreator() + "." + saTable.getName()});

				conflicts.addConflict(conflict);

				saIndex.setConflicting(true, isPeriodTolerant);
				saTable.setConflicting(true, isPeriodTolerant);

				index.setConflictingStatistics(true, isPeriodTolerant);
				table.setConflictingStatistics(true, isPeriodTolerant);
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkDRFLessThanNpages", "table : "
					+ table.getFullName());
	}

	/**
	 * Reports an index whose DRF exceeds the table cardinality by more than the tolerance, i.e.
	 * tabcard*(1+tolerance) < DRF; e.g. tabcard 1000 and DRF 1200 with tolerance 0.1 give 1100 <
	 * 1200. Indexes with DRF -1 are skipped, and so are all indexes of a table whose statistics
	 * are missing.
	 */
	private void checkDRFGreaterThanTabcard(CSTable table, ConflictsImpl conflicts, double tolerance) 
	{
		if (SAConst.isTraceEnabled())
			Tracer
				.entry(7, className, "checkDRFGreaterThanTabcard", "table : "
						+ table.getFullName());

		Iterator<CSIndex> iter = table.getIndexes().iterator();
		while (iter.hasNext())
		{
			CSIndex index = iter.next();
			
			double DRF = index.getStatistics().getDRF();
			double tabCard  = table.getStatistics().getCardinality();
			
			if(DRF != -1 && !table.getMissing() && lessThan(tabCard, DRF, tolerance))
			{	
				if (SAConst.isTraceEnabled())
					Tracer.trace(7, className, "checkDRFGreaterThanTabcard",
							"a conflict found");
				
				boolean isPeriodTolerant = isPeriodTolerant(index.getStatistics().getCollectionTime(),
						table.getStatistics().getCollectionTime());

				SAIndexImpl saIndex = index.getSAIndex();
				SATableImpl saTable = table.getSATable();
				ConflictImpl conflict = new ConflictImpl();
				conflict.set(ConflictType.INDEXCONFLICT,ConflictReason.DRF_GREATER_THAN_TABCARD, tolerance, isPeriodTolerant
						, saTable
						, saIndex
						, null
						, null, null, null,
						new String[] {String.valueOf(DRF), saIndex.getCreator() + "."
								+ saIndex.getName(), String.valueOf(tabCard), saTable.getCreator() + "." + saTable.getName()});

				conflicts.addConflict(conflict);

				saIndex.setConflicting(true, isPeriodTolerant);
				saTable.setConflicting(true, isPeriodTolerant);
				
				index.setConflictingStatistics(true, isPeriodTolerant);
				table.setConflictingStatistics(true, isPeriodTolerant);
				
			}

		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "checkDRFGreaterThanTabcard", "table : "
					+ table.getFullName());
		
	}
	
	/**
	 * Relative comparison: true when v1 scaled up by the tolerance is still below v2. For example,
	 * with v1 100 and tolerance 0.1, v2 111 gives 110 < 111, true, while v2 105 gives false. With
	 * tolerance 0 it is a plain v1 < v2. Only v1 is scaled, so the allowed gap grows with v1.
	 */
	private boolean lessThan(double v1, double v2, double tolerance)
	{
		if (v1 * (1 + tolerance) < (v2))
			return true;
		else
			return false;
	}

	private boolean notEqual(double v1, double v2, double tolerance)
	{
		// True when either value is below the other by more than the tolerance. For example, 100
		// and 108 with 0.05 give true (105 < 108), while 100 and 104 give false both ways (105 is
		// not below 104, and 109.2 is not below 100).
		if (lessThan(v1, v2, tolerance) || lessThan(v2, v1, tolerance))
			return true;
		else
			return false;
	}

	/**
	 * Builds one ColumnMetaData per column, in list order, from CCSID, length, nullability, scale
	 * and type, then passes both encoded values with that metadata to
	 * DataComparator.compareColgroup and returns its result. Callers treat -1 as v1 sorting below
	 * v2 and 1 as v1 sorting above it.
	 */
	private int compareColgroup(byte[] v1, byte[] v2, LinkedList<CSColumn> columns)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "compareColgroup", null);

		Iterator<CSColumn> iter = columns.iterator();
		LinkedList<ColumnMetaData> colMetaDatas = new LinkedList<ColumnMetaData>();
		while (iter.hasNext())
		{
			ColumnMetaData colMetaData = new ColumnMetaData();
			colMetaDatas.add(colMetaData);
			CSColumn col = iter.next();
			colMetaData.setCCSID(col.getCCSID());
			colMetaData.setLength(col.getLength());
			colMetaData.setNullable(col.isNullable());
			colMetaData.setScale(col.getScale());
			colMetaData.setType(col.getType());
		}
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "compareColgroup", null);
		
		return DataComparator.compareColgroup(v1, v2, colMetaDatas);

	}

	/**
	 * Same as compareColgroup, but the metadata comes from key targets instead of columns; it
	 * calls the same DataComparator.compareColgroup.
	 */
	private int compareKeytargetgroup(byte[] v1, byte[] v2, LinkedList<KeyTarget> keyTargets)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "compareKeytargetgroup", null);
		
		Iterator<KeyTarget> iter = keyTargets.iterator();
		LinkedList<ColumnMetaData> colMetaDatas = new LinkedList<ColumnMetaData>();
		while (iter.hasNext())
		{
			ColumnMetaData colMetaData = new ColumnMetaData();
			colMetaDatas.add(colMetaData);
			KeyTarget keyTarget = iter.next();
			colMetaData.setCCSID(keyTarget.getCCSID());
			colMetaData.setLength(keyTarget.getLength());
			colMetaData.setNullable(keyTarget.getNullable());
			colMetaData.setScale(keyTarget.getScale());
			colMetaData.setType(keyTarget.getType());
		}
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "compareKeytargetgroup", null);
		
		return DataComparator.compareColgroup(v1, v2, colMetaDatas);

	}
	
	/**
	 * Returns the key targets that describe a group's values: the group's single key target when
	 * it has one, otherwise every key target of the underlying explain key-target group, in
	 * iteration order. The list's order is the order compareKeytargetgroup reads the metadata in.
	 */
	private LinkedList<KeyTarget> getKeyTargets(CSKeyTargetGroup csKeyTargetGroup){
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "getKeyTargets", null);
		
		LinkedList<KeyTarget> ktList = new LinkedList<KeyTarget>();
		if (csKeyTargetGroup.getKeyTarget() == null)
		{ 
							
			KeyTargetIterator ktIt = csKeyTargetGroup.getKeyTargetGroup().getKeyTargets().iterator();
			while (ktIt.hasNext())
			{	 
				KeyTarget keyTarget = ktIt.next();
				ktList.add(keyTarget);
		
			}
		}
		else
		{
			KeyTarget keyTarget = csKeyTargetGroup.getKeyTarget();
			ktList.add(keyTarget);
		
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "getKeyTargets", null);
		
		return ktList;
	}
				
	/**
	 * Returns true only when period tolerance is enabled, both timestamps are non-null, and they
	 * lie at most tolerantPeriod milliseconds apart in either direction. For example, with one
	 * tolerant day (86,400,000 ms), times 10 hours apart give true and times 30 hours apart give
	 * false. Every check passes this result into its conflict and flag setters.
	 */
	private boolean isPeriodTolerant(Timestamp t1, Timestamp t2)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "isPeriodTolerant", String.valueOf(t1) + ":" + String.valueOf(t2) );

		boolean result = false;

		if (periodToleranceDisabled)
		{	
			result = false;
		}
		else if (t1 != null && t2 != null)
		{
			// Milliseconds since the epoch, held as doubles so the difference compares directly
			// with tolerantPeriod.
			double d1 = t1.getTime();
			double d2 = t2.getTime();
			// A gap exactly equal to tolerantPeriod still counts as tolerant, because both tests
			// are strict.
			if((d1-d2>tolerantPeriod) || (d2-d1>tolerantPeriod)){
				result = false;
			}
			else
				result = true;
		}
		else
		{	
			// if any of them is null, the conflict is not tolerated
			result = false;
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "isPeriodTolerant", String.valueOf(result) );
		
		return result;

	}

	/**
	 * Splits a raw quantile bound into per-column slices using each column's declared length, in
	 * column order, and decodes each slice with CatalogValueDecoding. The decoded values are
	 * joined with commas. A comma follows a slice only while bytes remain after it.
	 */
	private String decodeQuantile(byte[] val, CSColgroup cg)
	{
		int pos = 0;
		StringBuffer sb = new StringBuffer();
		Iterator<CSColumn> iterator = cg.getColumns().iterator();
		while (iterator.hasNext()){
			CSColumn c = iterator.next();
			ColumnMetaData colMetaData = new ColumnMetaData();
			colMetaData.setCCSID(c.getCCSID());
			colMetaData.setLength(c.getLength());
			colMetaData.setNullable(c.isNullable());
			colMetaData.setScale(c.getScale());
			colMetaData.setType(c.getType());			
			int len = c.getLength();			
			// Arrays.copyOfRange pads the slice with zero bytes when pos+len runs past the end of
			// val.
			byte[] v2 = Arrays.copyOfRange(val, pos, pos+len);
			Object decVal = CatalogValueDecoding.decode(v2, colMetaData);
			sb.append(String.valueOf(decVal));
			pos += len;
			if (pos < val.length)
				sb.append(',');
		}
		return sb.toString();
	}
	
	/**
	 * Used by the key-target checks, which have no per-column layout for splitting the bytes.
	 */
	private String decodeQuantile(byte[] hex)
	{	
		// returns the value as a hex string literal
		return "X'" + DataTypeCoding.bytesToString(hex) + "'";
	}

	
	
}
