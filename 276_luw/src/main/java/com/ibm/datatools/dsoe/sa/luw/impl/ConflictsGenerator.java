/*
 * Checks the catalog statistics gathered for each table of an explained statement and records a
 * Conflict wherever two statistics contradict each other. generate applies the parameter gate and
 * hands each table to checkConflicts, which checks columns (frequency and histogram records), then
 * column groups (against member columns and superset groups), then each index against its table,
 * columns and groups, and finally the indexes against one another. Results are written back as
 * conflicting flags and Conflict entries on the CSColumn, CSColGroup, CSIndex and CSTable objects;
 * nothing is returned. Many comparisons tolerate small gaps through
 * SAUtils.is2ValuesWithinThreshold or a margin of one for indexes that exclude null keys.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Frequency;
import com.ibm.datatools.dsoe.explain.luw.Histogram;
import com.ibm.datatools.dsoe.explain.luw.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.HistogramIterator;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.util.SAUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class includes all the business logic rules required to generate the conflict objects
 * by checking inconsistencies in stats information available for various database objects.
 *
 */
public class ConflictsGenerator {


	

	/**
	 * The name of the class.
	 */
	private static String className;
	/**
	 * Fills className once, at class load, with the fully qualified class name that every Tracer
	 * call below passes as its source.
	 */
	static
	{
		className = ConflictsGenerator.class.getName();
	}

	

	/**
	 * Hide the constructor.
	 */
	private ConflictsGenerator() {}
	
	/**
	 * Generate conflict reasons for various stats objects like columns, column groups, indexes
	 * and tables.
	 * 
	 *  @param csExpStmt The object which holds the SA view of catalog statistics.
	 *  @param parameters The generation parameters used to decide whether inconsistent stats
	 *         checking should kick in or not.
	 */
	public static void generate(CSExplainStatement csExpStmt,
			SAParameters parameters)
	{
		// Trace text is built only inside Tracer.isEnabled() checks, so the string concatenation
		// costs nothing when tracing is off.
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "generate", "Begin to generate conflicts");

		// When the check is disabled, no table is visited and no flag or conflict is added to the
		// statement.
		if (parameters.isInconsistentStatisticsCheckEnabled()) {
			// Tables are checked one at a time, in list order, each with its own columns, groups
			// and indexes.
			for (CSTable cstable : csExpStmt.getCSTableList()) {
				checkConflicts(cstable);
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "generate", "Exit after generating all the conflicts");
	}

	/**
	 * Generate conflicts at column level, column group level, index level
	 * and table level.
	 * @param cstable The object representing SA view of a table.
	 */
	private static void checkConflicts(CSTable cstable) {
		// The qualified name is used only in trace messages.
		String fullTableName = cstable.getSchema() + "." + cstable.getName();
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkConflicts",
					"Begin to check conflicts for table:"+fullTableName);

		for (CSColumn col : cstable.getCSColumnList()) {
			if (Tracer.isEnabled()) {
				String message = "Checking conflicts for column:"+col.getColname() + " "
						+ "Uniform Stats Available:"+(!col.isUniformStatsMissing()) + " "
						+ "Frequency Stats Available:"+(col.isFreqStatsAvailable()) + " "
						+ "Histogram Stats Available:"+(col.isHistStatsAvailable());
				Tracer.trace(7,
						className, "checkConflicts", message );
			}

			// A column without uniform statistics gets no check at all, so its frequency and
			// histogram records are ignored too.
			if (!col.isUniformStatsMissing()) {
				// Exact equality: 1000 against 1000 sets the flag, 999 against 1000 does not; this
				// only sets a flag and adds no Conflict.
				if (col.getCardinality() == (cstable.getCardinality())) {
					col.setColCardEqualsTableCard(true);
				}

				// The frequency and histogram checks are independent; both can run for one column
				// and both add to the same conflict list.
				if (col.isFreqStatsAvailable()) {
					// Check Frequency details
					checkColumnForFrequencyConflict(col);
				} 
				if (col.isHistStatsAvailable()) {
					// Check Histogram details
					checkColumnForQuantileConflict(col);
				} 
			}
		}

		for (CSColGroup cg : cstable.getQualifyingColgroups()) {
			if (Tracer.isEnabled()) {
				String message = "Checking conflicts for column group:"+cg.getColGroupName() + " "
						+ "Uniform Stats Available:"+(!cg.isUniformStatsMissing());
				Tracer.trace(7,
						className, "checkConflicts", message );
			}

			// Groups lacking uniform statistics are skipped here, and checkColumnGroupForConflict
			// also skips superset groups that lack them.
			if (!cg.isUniformStatsMissing()) {
				checkColumnGroupForConflict(cstable, cg);
			}
		}
		for (CSIndex idx: cstable.getIndexes()) {
			if (Tracer.isEnabled()) {
				String message = "Checking conflicts for index:"+idx.getName()+
						"("+idx.getKeys()+")"  + " "
						+ "Uniform Stats Available:"+(!idx.isStatsMissing());
				Tracer.trace(7,
						className, "checkConflicts", message );
			}
			// Indexes with missing statistics get no per-index checks but still take part in the
			// pairwise checks below.
			if (!idx.isStatsMissing()) {
				checkIndexInConflictWithOthterTableObjects(idx, cstable);
			}
		}

		// Runs once per table after every single-index check; its key-card comparisons skip
		// indexes with missing statistics inside checkFirstNKeyCard, while its cluster check looks
		// only at cluster factor and ratio.
		checkIndexesInConflictAmongThemselves(cstable);
		
		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "checkConflicts", "Exit after checking conflicts for a table:"+fullTableName );
	}

	/**
	 * Generate various conflict messages regarding stats inconsistency between
	 * uniform stats and frequency stats.
	 * @param col The object representing SA view of a column.
	 */
	private static void checkColumnForFrequencyConflict(
			CSColumn col) {
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkColumnForFrequencyConflict", "Begin to check frequency stats conflicts for column:"+col.getColname());

		double colcard = col.getCardinality();
		// The number of frequency records is compared with the column cardinality below; each
		// record is taken as one distinct value.
		int num_colvalue = col.getFrequencies().size();
		if (Tracer.isEnabled()) {
			String message = "Column cardinality="+colcard + " "
					+ "Number of frequency records="+num_colvalue;
			Tracer.trace(7,
					className, "checkColumnForFrequencyConflict", message );
		}

		// Example: colcard 2 with three frequency records gives 3 > 2, so the column is flagged
		// and a conflict is added.
		if (num_colvalue > colcard) {
			col.setFreqConflicting(true);
			Conflict conflict = new Conflict(
					ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COL_CARD,
					new String[] { String.valueOf(colcard), col.getColname(),
							String.valueOf(num_colvalue) });
			col.addConflict(conflict);
		}

		// sum_valcount is a long like each valcount, so the sum holds counts beyond the int range.
		long sum_valcount = 0;
		// Starting at zero means a zero or negative valcount can never become the maximum.
		double max_frequency = 0.0;

		long valcount;

		FrequencyIterator colfreqIter = col.getFrequencies()
				.iterator();

		while (colfreqIter.hasNext()) {
			Frequency freq = colfreqIter.next();
			valcount = freq.getValCount();
			if (Tracer.isEnabled()) {
				String message = "Frequency valcount="+valcount;
				Tracer.trace(7,
						className, "checkColumnForFrequencyConflict", message );
			}

			// Zero and negative valcounts are left out of the sum.
			if (valcount > 0) {
				sum_valcount += valcount;
			}
			if (max_frequency < valcount) {
				max_frequency = valcount;
			}
		}
		
		if (Tracer.isEnabled()) {
			String message = "Sum of frequency records="+sum_valcount + " "
					+ "Maximum frequency="+max_frequency;
			Tracer.trace(7,
					className, "checkColumnForFrequencyConflict", message );
		}
		// The max_frequency > 0 guard avoids dividing by zero when the list is empty or holds no
		// positive count; the long sum divided by the double maximum gives a floating result.
		// Example: valcounts 40, 20, 20 give 80 / 40 = 2.0, flagged only when colcard is below 2.
		if (max_frequency > 0.0 && (sum_valcount / max_frequency) > colcard) {
			col.setFreqConflicting(true);
			Conflict conflict = new Conflict(
					ConflictReason.RATIO_OF_MAXIMUM_FREQUENCY_TO_SUM_OF_FREQUENCY_RECORDS_LESS_THAN_RECIPROCAL_OF_COL_CARD,
					new String[] {
							String.valueOf(max_frequency),
							String.valueOf(sum_valcount),
							col.getColname(),
							String.valueOf(colcard)
					});
			col.addConflict(conflict);
		}
		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "checkColumnForFrequencyConflict", "Exit after checking frequency stats conflicts for column:"+col.getColname());

	}

	/**
	 * Checks the inconsistency in the stats information of a quantile both with itself
	 * as well as with the column cardinality and so on.
	 * @param col The object representing SA view of a column
	 */
	private static void checkColumnForQuantileConflict(
			CSColumn col) {
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkColumnForQuantileConflict", "Begin to check quantile stats conflicts for column:"+col.getColname());

		double colcard = col.getCardinality();

		long valcount = 0;
		long distcount = 0;
		// ctr is the 1-based position of the current histogram, reported in messages; it is
		// incremented before the checks so the first entry is 1.
		int ctr = 0;

		HistogramIterator colHistIter = col.getHistograms().iterator();
		// The histograms are copied into a list so the first loop can look ahead to entry i + 1 by
		// index.
		List<Histogram> colHistList = new ArrayList<Histogram>();

		while (colHistIter.hasNext()) colHistList.add(colHistIter.next());

		// Go over every element and do all the comparisons
		for (int i = 0; i < colHistList.size(); i++) {
			Histogram hist = (Histogram) colHistList.get(i);
			valcount = hist.getValCount();
			distcount = hist.getDistCount();
			if (Tracer.isEnabled()) {
				String message = "Histogram valcount="+valcount + " "
						+ "Histogram distcount="+distcount;
				Tracer.trace(7,
						className, "checkColumnForQuantileConflict", message );
			}
			ctr++;

			// Check member against column cardinality
			if (distcount >= 0 && distcount > colcard) {
				if (!SAUtils.is2ValuesWithinThreshold(distcount, colcard)) {
					col.setHistConflicting(true);
					Conflict conflict = new Conflict(
							ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD,
							new String[] { String.valueOf(distcount),
									String.valueOf(ctr), col.getColname(),
									String.valueOf(colcard) });
					col.addConflict(conflict);
				}

			}

			// Check valcount against distcount for each Low to High value
			if (valcount > 0 && distcount > 0 && valcount < distcount) {
				String currColvalue = hist.getColValue();
				Histogram nextHist = null;
				String nextColvalue = null;
				
				// If this is not the last member - compare its column value with
				// the next one
				if ((i + 1) < colHistList.size()) {
					nextHist = (Histogram) colHistList.get(i + 1);
					nextColvalue = nextHist.getColValue();
				}

				// nextColvalue stays null for the last entry, or when the next histogram's column
				// value is null, and both skip the check.
				if (nextColvalue != null) {
					if (!currColvalue.equals(nextColvalue)) {
						col.setHistConflicting(true);
						Conflict conflict = new Conflict(
								ConflictReason.QUANTILE_VALCOUNT_LESS_THAN_DISTCOUNT,
								new String[] { String.valueOf(valcount),
										col.getColname(),
										String.valueOf(distcount),
										String.valueOf(ctr) });
						col.addConflict(conflict);
					}
				}
			}
		}

		// Now compare each element with the next one
		int elementpos = 0;
		int count = 0;
		
		// Each pass builds a new iterator and skips elementpos entries, so pass k looks at entry k
		// and entry k + 1; the loop stops once the skip reaches the end. Because every pass
		// restarts from the front, the work grows with the square of the histogram count.
		while (true) {
			colHistIter = col.getHistograms().iterator();
			for (count = 0; count < elementpos; count++)
				colHistIter.next();
			
			if (!colHistIter.hasNext())
				break;
			
			// After the increment, elementpos is the 1-based position of hist, and the next
			// entry's position is elementpos + 1.
			elementpos++;
			Histogram hist = colHistIter.next();
			distcount = hist.getDistCount();
			valcount = hist.getValCount();
			if (colHistIter.hasNext()) {
				Histogram histNext = colHistIter.next();
				long distcountNext = histNext.getDistCount();
				long valcountNext = histNext.getValCount();

				// Example: distcounts 5 then 3 at positions 1 and 2 give a conflict with arguments
				// "5", "1", "3", "2"; a negative count on either side skips the comparison.
				if (distcount >= 0 && distcountNext >= 0
					&& distcount > distcountNext) {
					col.setHistConflicting(true);
					Conflict conflict = new Conflict(
						ConflictReason.QUANTILE_DISTCOUNT_GREATER_THAN_NEXT_QUANTILE_DISTCOUNT,
						new String[] {
							String.valueOf(distcount),
							String.valueOf(elementpos),
							String.valueOf(distcountNext),
							String.valueOf((elementpos + 1)), col.getColname() });
					col.addConflict(conflict);
				}

				// The same adjacent rule for valcount: a value that falls from one bucket to the
				// next is reported, and negatives on either side are ignored.
				if (valcount >= 0 && valcountNext >= 0
						&& valcount > valcountNext) {
					col.setHistConflicting(true);
					Conflict conflict = new Conflict(
						ConflictReason.QUANTILE_VALCOUNT_GREATER_THAN_NEXT_QUANTILE_VALCOUNT,
						new String[] {
							String.valueOf(valcount),
							String.valueOf(elementpos),
							String.valueOf(valcountNext),
							String.valueOf((elementpos + 1)), col.getColname() });
					col.addConflict(conflict);
				}	
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "checkColumnForQuantileConflict", "Exit after checking quantile stats conflicts for column:"+col.getColname());
	}


	/**
	 * Compares a column group's cardinality with the product of its member column cardinalities,
	 * then with every superset group that has uniform statistics.
	 */
	private static void checkColumnGroupForConflict(CSTable cstable, CSColGroup cg ) {
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkColumnGroupForConflict", "Begin to check conflicts for column group:"+cg.getColGroupName());


		// The product starts at 1, so members with no usable cardinality add a factor of one.
		double product = 1;
		
		boolean interestingColumnFound = false;

		// Names are split on commas with no trimming, so each piece must match the column name
		// exactly for getCSColumn and getColumn to find it.
		for (String col : cg.getColGroupName().split(",")) {
			CSColumn cscol = cstable.getCSColumn(col);
			if (cscol != null && !cscol.isUniformStatsMissing()){
				interestingColumnFound = true;
				product *= cscol.getCardinality();
			}else {
				// Falls back to the base table column when the SA column is absent or lacks
				// uniform statistics; a base cardinality of zero or less is skipped. Fallback
				// columns never set interestingColumnFound.
				Column baseColumn = cstable.getBaseTable().getColumn(col);
				if (baseColumn != null && baseColumn.getCardinality() > 0 ) {
					product *= baseColumn.getCardinality();					
				}
			}
		}
		
		if (Tracer.isEnabled()) {
			String message = "Product of interesting column cardinality="+product + " "
					+ "Column group cardinality="+cg.getCardinality();
			Tracer.trace(7,
					className, "checkColumnGroupForConflict", message );
		}

		// Example: members A = 10 and B = 5 give a product of 50, so a group cardinality of 60 is
		// reported; the check needs at least one member with uniform statistics.
		if (interestingColumnFound && product < cg.getCardinality()) {
			cg.setConflicting(true);
			Conflict conflict = new Conflict( ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD,
					new String[] { String.valueOf(cg.getCardinality()), cg.getColGroupName(), String.valueOf(product) });
			cg.addConflict(conflict);
			// Only member columns that have uniform statistics are marked conflicting.
			for (String col : cg.getColGroupName().split(",")) {
				CSColumn cscol = cstable.getCSColumn(col);
				if (cscol != null && !cscol.isUniformStatsMissing())
					cscol.setConflicting(true);
			}		
		}

		for (CSColGroup parentcg : findSuperSetColumnGroup(cstable, cg) ) {
			if (Tracer.isEnabled()) {
				String message = "Parent column group="+parentcg.getColGroupName() + " "
						+ "Parent Column group cardinality="+parentcg.getCardinality();
				Tracer.trace(7,
						className, "checkColumnGroupForConflict", message );
			}

			// The conflict is stored only on the smaller group, while the superset group is only
			// flagged; small gaps within the SAUtils threshold are not reported.
			if (!parentcg.isUniformStatsMissing() && cg.getCardinality() > parentcg.getCardinality()) {
				if (!SAUtils.is2ValuesWithinThreshold(cg.getCardinality(), parentcg.getCardinality())) {
					cg.setConflicting(true);
					Conflict conflict = new Conflict(
							ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
							new String[] {
									String.valueOf(cg.getCardinality()),
									cg.getColGroupName(),
									String.valueOf(parentcg.getCardinality()),
									parentcg.getColGroupName() });
					cg.addConflict(conflict);
					parentcg.setConflicting(true);
				}
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "checkColumnGroupForConflict", "Exit after checking conflicts for column group:"+cg.getColGroupName());

	}

	/**
	 * Returns, in qualifying-group order, every group of the table with uniform statistics that
	 * holds all columns of cg and has a larger size(); the list is empty when none match.
	 */
	private static LinkedList<CSColGroup>  findSuperSetColumnGroup(CSTable cstable, CSColGroup cg) {
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "findSuperSetColumnGroup", "Begin to find superset column group for:"+cg.getColGroupName());

		LinkedList<CSColGroup> list = new LinkedList<CSColGroup>();

		for (CSColGroup qcg : cstable.getQualifyingColgroups()) {
			// Requiring a strictly larger size() keeps cg itself and any other same-size group out
			// of the result.
			if (qcg.size() > cg.size() && !qcg.isUniformStatsMissing()) {
				boolean isSuperSet = true;
				// A single column of cg that isColumnInGroup rejects stops the scan and excludes
				// qcg.
				for (String cgCol : cg.getColGroupName().split(",")) {
					if (!qcg.isColumnInGroup(cgCol)) {
						isSuperSet = false;
						break;
					}
				}
				if (isSuperSet)
					list.add(qcg);
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(7,
					className, "findSuperSetColumnGroup", "Found superset column group:"+!list.isEmpty() );
			Tracer.exit(7,
					className, "findSuperSetColumnGroup", "Exit after finding superset column group for"+cg.getColGroupName() );
		}

		return list;
	}

	/**
	 * Checks one index with statistics against its table's cardinality and pages, its own key
	 * cardinalities, each key column, the leading column, equivalent column groups and its page
	 * fetch pairs; each failed rule adds a Conflict to the index and flags the index plus the
	 * table, column or group involved.
	 */
	private static void checkIndexInConflictWithOthterTableObjects(CSIndex index, CSTable cstable ) {
		String indexName = index.getName() + "(" + index.getKeys() + ")";
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkIndexInConflictWithOthterTableObjects", "Begin to check conflicts for index:"+indexName);

		// Pages always come from cstable, even when the index has its own table.
		double pages = cstable.getPages();
		double indexFirstKeyCardinality = index.getFirstKeyCard();
		double indexFullKeyCardinality = index.getFullKeyCard();
		double tableCardinality = -1;
		boolean tableCardMissing = false;
		String tabName = null;
		// Set when the index has no table of its own; the table-level rules
		// below are then skipped.
		boolean disableConflictRuleBecauseSectionExplainDoesNotHaveCompilerReferencedObjects = false;
		
		CSTable tab = index.getTable();
		// The index's own table is preferred for cardinality and name; the -1 default is
		// overwritten in both branches.
		if ( tab != null) {
			tableCardinality = index.getTable().getCardinality();
			tableCardMissing = index.getTable().isMissing();
			tabName = index.getTable().getSchema() + "." + index.getTable().getName() ;
		} else {
			tableCardinality = cstable.getCardinality();
			tableCardMissing = cstable.isMissing();
			tabName = cstable.getSchema() + "." + cstable.getName();
			disableConflictRuleBecauseSectionExplainDoesNotHaveCompilerReferencedObjects = true;
		}

		if (Tracer.isEnabled()) {
			String message = "Table cardinality="+tableCardinality + " "
					+ "Table pages="+pages + " "
					+ "index keys count="+index.getColCount() + " "
					+ "Unique index="+index.isUnique() + " "
					+ "Firstkeycard="+indexFirstKeyCardinality + " "
					+ "First2keycard="+index.getFirst2KeyCard() + " "
					+ "First3keycard="+index.getFirst3KeyCard() + " "
					+ "First4keycard="+index.getFirst4KeyCard() + " "
					+ "Fullkeycard="+indexFullKeyCardinality;
			Tracer.trace(7,
					className, "checkIndexInConflictWithOthterTableObjects", message );
		}

		// TabCard LT IndexFirstKeyCard OR TabCard LT IndexFullKeyCard
		if ( !disableConflictRuleBecauseSectionExplainDoesNotHaveCompilerReferencedObjects && !tableCardMissing
				&& (tableCardinality < indexFirstKeyCardinality || tableCardinality < indexFullKeyCardinality )) {
			cstable.setConflicting(true);
			Conflict conflict = new Conflict(
					ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD, 
					new String[] {String.valueOf(tableCardinality), tabName,
							String.valueOf(indexFirstKeyCardinality), String.valueOf(indexFullKeyCardinality),
							index.getCreator()+"."+index.getName()} );
			index.setConflict(true);
			index.addConflict(conflict);
		}

		// TabCard must EQ IndexFullKeyCard AND [CSIndex].UNIQUER = 'Y'
		if (!disableConflictRuleBecauseSectionExplainDoesNotHaveCompilerReferencedObjects
				 && !tableCardMissing && index.isUnique()){
			// For a one-column unique index that excludes null keys, the null rows are added back
			// first. Example: full key 90 plus 10 nulls gives 100, which must equal the table
			// cardinality.
			if (index.isExcludeNullKeys() && index.getKeyAry().length == 1) {
				CSColumn cscolumn = cstable.getCSColumn(index.getKeyAry()[0]);

				if (cscolumn != null ) {
					// A negative null count is treated as zero.
					double tempCard=indexFullKeyCardinality+Math.max(cscolumn.getNumNulls(), 0);

					if (tableCardinality != tempCard )
					{
						// conflict
						cstable.setConflicting(true);
						Conflict conflict = new Conflict(
								ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
								new String[] {
										String.valueOf(tableCardinality),
										tabName,
										String.valueOf(tempCard),
										index.getCreator()+"."+index.getName() });
						index.setConflict(true);
						index.addConflict(conflict);

					}
				}
			}else if(!index.isExcludeNullKeys() && tableCardinality!=indexFullKeyCardinality)
			{
				// conflict
				cstable.setConflicting(true);
				Conflict conflict = new Conflict(
					ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
					new String[] { String.valueOf(tableCardinality), tabName, String.valueOf(indexFullKeyCardinality),
							index.getCreator()+"."+index.getName() });
				index.setConflict(true);
				index.addConflict(conflict);

			}
		}
			
		// IndexFirstKeyCard IS LE IndexFullKeyCard
		if (indexFullKeyCardinality < indexFirstKeyCardinality) {
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD, 
					new String[] {
							String.valueOf(indexFirstKeyCardinality),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			index.setConflict(true);
			index.addConflict(conflict);
		}

		// IndexFirst2KeyCard IS LE IndexFullKeyCard
		if ( index.getColCount() >= 2 && indexFullKeyCardinality < index.getFirst2KeyCard()) {
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST2KEYCARD, 
					new String[] {
							String.valueOf(index.getFirst2KeyCard()),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			index.setConflict(true);
			index.addConflict(conflict);
		}

		// IndexFirst3KeyCard IS LE IndexFullKeyCard
		if (  index.getColCount() >= 3 && indexFullKeyCardinality < index.getFirst3KeyCard()) {
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST3KEYCARD, 
					new String[] {
							String.valueOf(index.getFirst3KeyCard()),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			index.setConflict(true);
			index.addConflict(conflict);
		}

		// IndexFirst4KeyCard IS LE IndexFullKeyCard
		if (  index.getColCount() >= 4 && indexFullKeyCardinality < index.getFirst4KeyCard()) {
			Conflict conflict = new Conflict(
					ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRST4KEYCARD, 
					new String[] {
							String.valueOf(index.getFirst4KeyCard()),
							index.getCreator() + "." + index.getName(),
							String.valueOf(indexFullKeyCardinality) });
			index.setConflict(true);
			index.addConflict(conflict);
		}

		// Each key column with uniform statistics must not have more distinct values than the
		// whole index.
		String[] keys = index.getKeyAry();
		for(int i=0; i<keys.length; i++)
		{
			    
			CSColumn cscolumn = cstable.getCSColumn(keys[i]);
			if (Tracer.isEnabled() && cscolumn != null) {
				String message = "Column="+cscolumn.getColname() + " " + "Column cardinality="+cscolumn.getCardinality();
				Tracer.trace(7,
						className, "checkIndexInConflictWithOthterTableObjects", message );
			}
			
		
			// CSIndex.IndexFullKeyCard LT CSColumn.CARDF
			double tempCard=indexFullKeyCardinality;
			// For an index that excludes null keys, one is added before comparing. Example: full
			// key 100 becomes 101, so a column cardinality of 101 passes while 150 is checked
			// against the threshold.
			if(index.isExcludeNullKeys())
				tempCard+=1;
			
			if (cscolumn == null || cscolumn.isUniformStatsMissing())
				continue;
			
			if(tempCard < cscolumn.getCardinality() )
			{				
				// If the two values are with the threshold we will not flag the
				// two values as conflicting.
				double card = cscolumn.getCardinality();
				// The message reports the raw full key cardinality, not the adjusted tempCard.
				if (!SAUtils.is2ValuesWithinThreshold(tempCard, card)) { 
					cscolumn.setConflicting(true);
					Conflict conflict = new Conflict(
							ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD,
							new String[] {
									String.valueOf(indexFullKeyCardinality),
									index.getCreator()+"."+index.getName(),
									String.valueOf(cscolumn.getCardinality()),
									cscolumn.getColname() });
					index.setConflict(true);
					index.addConflict(conflict);
				}
			}			
		}

		// Single-column-index, FirstKeyCard EQ IndexFullKeyCard
		if (index.getColCount() == 1 && indexFullKeyCardinality != (indexFirstKeyCardinality) ) {
					Conflict conflict = new Conflict(
							ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD, 
							new String[] {
									String.valueOf(indexFirstKeyCardinality),
									index.getCreator() + "." + index.getName(),
									String.valueOf(indexFullKeyCardinality) });
					index.setConflict(true);
					index.addConflict(conflict);
		}

		//IndexFirstKeyCard NE COL CARD
		CSColumn cscolumn = cstable.getCSColumn(keys[0]);
		// keys[0] is the leading key column, so the index must have at least one key here; its
		// cardinality should match the index's first key cardinality.
		if (cscolumn != null)
		{
		 	boolean isENK = index.isExcludeNullKeys();
		 	boolean cardEqual = false;
		 	// Example for an index that excludes null keys: column 101 against first key 100
		 	// differs by 1 and counts as equal; larger gaps fall back to the threshold test.
		 	if (isENK) {
		 		// For an index that excludes null keys, a difference of at most one
		 		// is tolerated.
		 		if(cscolumn.getCardinality() -indexFirstKeyCardinality <= 1.0) {
		 			cardEqual = true;
		 		}else if (SAUtils.is2ValuesWithinThreshold(indexFirstKeyCardinality, cscolumn.getCardinality())) {
		 			cardEqual = true;
		 		}
		 		
		 	}else if(indexFirstKeyCardinality == (cscolumn.getCardinality())) {
		 		cardEqual = true;
		 	} else if (SAUtils.is2ValuesWithinThreshold(indexFirstKeyCardinality, cscolumn.getCardinality())) {
		 		cardEqual = true;
		 	}
			// A mismatch is reported only when the column has uniform statistics; the column is
			// flagged and the Conflict goes on the index.
			if (cscolumn != null && !cscolumn.isUniformStatsMissing() && !cardEqual) {
				cscolumn.setConflicting(true);
				Conflict conflict = new Conflict(
						ConflictReason.DIFFERENT_SINGLE_COL_CARD_FROM_INDEX_FIRSTKEY_CARD,
						new String[] {
								String.valueOf(indexFirstKeyCardinality),
								index.getCreator()+"."+index.getName(),
								String.valueOf(cscolumn.getCardinality()),
								cscolumn.getColname()});
				index.setConflict(true);
				index.addConflict(conflict);
			}
		}
			//IndexFullKeyCard EQ column group card
		for (Iterator<CSColGroup> it  = cstable.getQualifyingColgroups().iterator(); it.hasNext(); ) {
			boolean isIndexAndColgroupComparable = true;
			CSColGroup cg = it.next();
			// Unlike the column-group checks above, the name is trimmed before splitting, which
			// removes only leading and trailing blanks.
			String [] cgcolumns = cg.getColGroupName().trim().split(",");
		
			// consider only equivalent index/column group
			if (cgcolumns.length == keys.length) {
				for (int i = 0; i < cgcolumns.length; i++) {
					if (!index.isColumnInkey(cgcolumns[i])) {
						isIndexAndColgroupComparable = false;
						break;
					}					
				}
			} else {
				isIndexAndColgroupComparable = false;
			}
			
			if (Tracer.isEnabled()) {
				String message = "Column group="+cg.getColGroupName() + " "
						+ "Column group cardinality="+cg.getCardinality() + " "
						+ "Column group comparable to index="+isIndexAndColgroupComparable;
				Tracer.trace(7,
						className, "checkIndexInConflictWithOthterTableObjects", message );
			}
			boolean cardEqual = false;			
			// For an index that excludes null keys, a group cardinality up to one above the full
			// key passes (101 against 100); otherwise equality must be exact, with no threshold in
			// either case.
			if (index.isExcludeNullKeys()) {
				if ((cg.getCardinality() - indexFullKeyCardinality) <= 1.0)
				cardEqual = true;
			} else if (indexFullKeyCardinality == cg.getCardinality() ) {
				cardEqual = true;
			}
			if (isIndexAndColgroupComparable && !cg.isUniformStatsMissing() && !cardEqual) {
				cg.setConflicting(true);
				Conflict conflict = new Conflict(
						ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEX, 
						new String[] {
								String.valueOf(indexFullKeyCardinality),
								 index.getCreator()+"."+index.getName(),
								String.valueOf(cg.getCardinality()),
								cg.getColGroupName() });
				index.setConflict(true);
				index.addConflict(conflict);
			}
		}

		// CONFLICT: Invalid PageFetchPairs values
		if (index.getClusterFactor()>0){
			// Tokens must be separated by single spaces; runs of spaces produce empty tokens and
			// shift the count and positions.
			String pageFetchPair[] = index.getPageFetchPairs().trim().split(" ");

			// Only a list of exactly 22 tokens is checked, reading the 11 entries at odd positions
			// 1, 3, ..., 21; num is reported as that token position.
			if ( pageFetchPair.length == 22) {

				for(int num = 1; num < 22; num+=2){			
					// A token that is not a number makes parseDouble throw NumberFormatException,
					// which is not caught here.
					Double value = Double.parseDouble(pageFetchPair[num]);	
					if (Tracer.isEnabled()) {
						String message = "Page Fetch Pair["+num+"]="+value;
						Tracer.trace(7,
								className, "checkIndexInConflictWithOthterTableObjects", message );
					}

					// PageFetchPairs second value GT table cardinality
					if (!disableConflictRuleBecauseSectionExplainDoesNotHaveCompilerReferencedObjects && value > tableCardinality){
						cstable.setConflicting(true);

						Conflict conflict = new Conflict(
								ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_GREATER_THAN_TABCARD, 
								new String[] {String.valueOf(num), String.valueOf(tableCardinality),tabName,
										String.valueOf(value),index.getCreator()+"."+index.getName()});

						index.setConflict(true);
						index.addConflict(conflict);
					}	

					// PageFetchPairs second value must not be LESS THAN NPAGES
					if (value < pages) {
						cstable.setConflicting(true);

						Conflict conflict = new Conflict(
								ConflictReason.PAGE_FETCH_PAIRS_SECOND_HALF_LESS_THAN_NPAGES, 
								new String[] {String.valueOf(num), String.valueOf(pages),
									cstable.getSchema()+ "."+ cstable.getName(),
									String.valueOf(value),index.getCreator()+"."+index.getName()});

						index.setConflict(true);
						index.addConflict(conflict);
					}
				}
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "checkIndexInConflictWithOthterTableObjects", "Exit after checking conflicts for index:"+indexName );

	}


	
	/**
	 * Generate conflicts between various indexes of the table which have the same set of
	 * columns.
	 * @param cstable Object representing the SA view of a table.
	 */
	private static void checkIndexesInConflictAmongThemselves(CSTable cstable) {
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkIndexesInConflictAmongThemselves",
					"Begin to check conflicts among indexes");

		// flag collects one bit per kind of cluster statistic seen among the table's indexes.
		int flag = 0;
		int CLUSTERFACTOR = 1; //0001
		int CLUSTERRATIO = 2;  //0010
		LinkedList<CSIndex> clFactorList = new LinkedList<CSIndex>();
		LinkedList<CSIndex> clRatioList = new LinkedList<CSIndex>();
		CSIndex index = null;
		Iterator<CSIndex> itndx = cstable.getIndexes().iterator();

		while (itndx.hasNext()) {
			index = itndx.next();
			if (Tracer.isEnabled()) {
				String message = "Index="+index.getName() + " "
						+ "ClusterFactor="+index.getClusterFactor() + " "
						+ "ClusterRatio="+index.getClusterRatio();
				Tracer.trace(7,
						className, "checkIndexesInConflictAmongThemselves", message );
			}
			// An index with a positive cluster factor goes only to the factor list, even if its
			// ratio is also positive; indexes with neither value set are ignored.
			if (index.getClusterFactor()>0){
				flag=flag|CLUSTERFACTOR;
				clFactorList.add(index);
			}
			else if (index.getClusterRatio() >0){
				flag=flag|CLUSTERRATIO;
				clRatioList.add(index);
			}
		}

		// there is inconsistent statistics level for index statistics
		if((flag&CLUSTERFACTOR)==CLUSTERFACTOR && (flag&CLUSTERRATIO)==CLUSTERRATIO)
		{
			Iterator<CSIndex> it1 = clFactorList.iterator();
			while (it1.hasNext()) {
				CSIndex idx1 = it1.next();

				Iterator<CSIndex> it2 = clRatioList.iterator();
				while (it2.hasNext()) {
					CSIndex idx2 = it2.next();						                 
					Conflict conflict = new Conflict(
							ConflictReason.INCONSISTENT_INDEX_STATS_LEVEL, 
							new String[] {String.valueOf(idx1.getClusterFactor()), 
									String.valueOf(idx1.getClusterRatio()),
									idx1.getCreator()+"."+idx1.getName(),
									String.valueOf(idx2.getClusterFactor()), 
									String.valueOf(idx2.getClusterRatio()),
									idx2.getCreator()+"."+idx2.getName()});        
					// The Conflict is stored only on the factor-side index, while both indexes are
					// flagged.
					idx1.addConflict(conflict);
					idx1.setConflict(true);
					idx2.setConflict(true);
				}
			}

		}

		CSIndex[] indexArray = cstable.getIndexes().toArray(
				new CSIndex[cstable.getIndexes().size()]);

		// j starts at i + 1, so each unordered pair of indexes is compared once and no index is
		// compared with itself.
		for (int i = 0, len = indexArray.length; i < len; i++) {
			for (int j = i + 1; j < len; j++) {
				// Also considers equivalent indexes
				// e.g. PRIMARY(A,B) and UNIQUE1(A,B)

				for (int keycard = 0; keycard < 5; keycard++) {
					checkFirstNKeyCard(indexArray[i], indexArray[j], keycard);
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7,
					className, "checkIndexesInConflictAmongThemselves",
					"Exit after checking conflicts among indexes");
		}
	}

	/**
	 * Compares one kind of key cardinality, chosen by COLUMN_SIZE, for two indexes and reports a
	 * mismatch when their leading keys make them comparable and both have statistics.
	 */
	private static void checkFirstNKeyCard(CSIndex idx1, CSIndex idx2,
			int COLUMN_SIZE) {
		String ix1Name = idx1.getCreator() + "." + idx1.getName() + "("
				+ idx1.getKeys() + ")";
		String ix2Name = idx2.getCreator() + "." + idx2.getName() + "("
				+ idx2.getKeys() + ")";
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "checkFirstNKeyCard","Begin to check keycards to determine conflicts for indexes:"+ix1Name +" and "+ix2Name);

		boolean areIndexesComparable = true;
		double ix1NKeyCard = 0, ix2NKeyCard = 0;
		ConflictReason reason;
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
		// The default case covers 0 and any other value outside 1 to 4, using the full key and the
		// two-argument comparability test.
		default:
			ix1NKeyCard = idx1.getFullKeyCard();
			ix2NKeyCard = idx2.getFullKeyCard();
			reason = ConflictReason.DIFFERENT_FULLKEY_CARD_FROM_INDEXES;
			areIndexesComparable = areIndexesComparable(idx1, idx2);
			break;
		}

		// The looser tolerance applies when either index excludes null keys.
		boolean areENK = idx1.isExcludeNullKeys()
				|| idx2.isExcludeNullKeys();
		
		boolean cardEqual = false;
		
		if (areENK) {
			// Example: cards 100 and 101 differ by 1 and count as equal; larger gaps fall back to
			// the threshold test.
			if (Math.abs(ix1NKeyCard-ix2NKeyCard) <= 1.0)
				cardEqual = true;
			else if (SAUtils.is2ValuesWithinThreshold(ix1NKeyCard, ix2NKeyCard)){
				cardEqual = true;
			}
				
		}else if(ix1NKeyCard ==ix2NKeyCard) {
			cardEqual = true;
		} else if (SAUtils.is2ValuesWithinThreshold(ix1NKeyCard, ix2NKeyCard)) {
			cardEqual = true;	
		}
			
		// The Conflict is stored only on idx1 while both indexes are flagged.
		if (areIndexesComparable && !idx1.isStatsMissing() && !idx2.isStatsMissing() && !cardEqual) {				
			Conflict conflict = new Conflict(reason, new String[] {
					String.valueOf(ix1NKeyCard),
					idx1.getCreator() + "." + idx1.getName(),
					String.valueOf(ix2NKeyCard),
					idx2.getCreator() + "." + idx2.getName() });
			idx1.addConflict(conflict);
			idx1.setConflict(true);
			idx2.setConflict(true);
		}
		if (Tracer.isEnabled())
			Tracer.exit(7,
					className, "checkFirstNKeyCard", "Exit after checking keycards to determine conflicts for indexes:"+ix1Name +" and "+ix2Name );
	}

	/**
	 * Two indexes are comparable on their first COLUMN_SIZE keys when both have at least that many
	 * key columns and each of idx1's first COLUMN_SIZE keys passes idx2.isColumnInkey with that
	 * same bound.
	 */
	private static boolean areIndexesComparable(CSIndex idx1, CSIndex idx2, int COLUMN_SIZE) {
		String ix1Name = idx1.getCreator() + "." + idx1.getName() + "("
				+ idx1.getKeys() + ")";
		String ix2Name = idx2.getCreator() + "." + idx2.getName() + "("
				+ idx2.getKeys() + ")";
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "areIndexesComparable", "Begin to check comparability of indexes:"+ix1Name +" and "+ix2Name);

		boolean areIndexesComparable = true;
		if ( idx1.getColCount() >= COLUMN_SIZE && idx2.getColCount() >= COLUMN_SIZE) {
			String[] keys1 = idx1.getKeyAry();
			// The keys1.length bound stops the loop if the key array is shorter than the column
			// count.
			for (int i = 0; (i < COLUMN_SIZE) && i < keys1.length; i++) {
				if (!idx2.isColumnInkey(keys1[i], COLUMN_SIZE)) {
					areIndexesComparable = false;
					break;
				}
			}
		} else {
			areIndexesComparable = false;
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(7,
					className, "areIndexesComparable", "The first"+COLUMN_SIZE+"Keycard of indexes "+ ix1Name +" and "+ix2Name+ " comparable="+areIndexesComparable );
			Tracer.exit(7,
					className, "areIndexesComparable", "Exit after checking comparability of indexes:"+ix1Name +" and "+ix2Name);
		}
		return areIndexesComparable;
	}

	/**
	 * Two indexes are comparable on their full keys when they have the same column count and every
	 * key of idx1 passes idx2.isColumnInkey.
	 */
	private static boolean areIndexesComparable(CSIndex idx1, CSIndex idx2) {
		String ix1Name = idx1.getCreator() + "." + idx1.getName() + "("
				+ idx1.getKeys() + ")";
		String ix2Name = idx2.getCreator() + "." + idx2.getName() + "("
				+ idx2.getKeys() + ")";
		if (Tracer.isEnabled())
			Tracer.entry(7,
					className, "areIndexesComparable", "Begin to check comparability of indexes:"+ix1Name +" and "+ix2Name);

		boolean areIndexesComparable = true;
		if (idx1.getColCount() == idx2.getColCount() ) {
			// The key list is split on commas from getKeys() rather than taken from getKeyAry().
			String[] keys1 = idx1.getKeys().split(",");
			for (int i = 0; i < keys1.length; i++) {
				if (!idx2.isColumnInkey(keys1[i])) {
					areIndexesComparable = false;
					break;
				}
			}
		} else {
			areIndexesComparable = false;
		}
		if (Tracer.isEnabled()) {
			Tracer.trace(7,
					className, "areIndexesComparable", "The FullKeycard of indexes "+ ix1Name +" and "+ix2Name+ " comparable="+areIndexesComparable);
			Tracer.exit(7,
					className, "areIndexesComparable", "Exit after checking comparability of indexes:"+ix1Name +" and "+ix2Name );
		}
		return areIndexesComparable;
	}

}
