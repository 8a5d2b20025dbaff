/*
 * Works out, for one explained statement, which columns and indexes need statistics collected. It
 * flags skew or uniform-statistics needs on the referenced CSColumn objects and index needs on
 * CSIndex and CSTable objects. analyze first checks every column reference of every table
 * reference, then every index of every table. Each column reference goes through conservative
 * point-skew, aggressive point-skew, range-skew and uniform rules in that order, and stops at the
 * first stage that reports a need. When a compile-time prototype switch is on, aggressive
 * point-skew hits also print an estimate of how many frequent values to collect to standard
 * output.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.Frequency;
import com.ibm.datatools.dsoe.explain.luw.list.FrequencyIterator;

import java.util.Iterator;

/**
 * Analyzer
 * 
 */
public final class DataAnalyzer implements CSDataSkewReason
{
	/**
	 * Class tag passed to every Tracer call so trace lines can be attributed to this analyzer.
	 */
	private static String className = DataAnalyzer.class.getName();

	/**
	 * Every method is static, so the class is never instantiated.
	 */
	private DataAnalyzer()
	{
	}

	/*
	 * analyze the query statement statistics to determine the SQL critical/statistics columns and indexes.
	 */
	public static void analyze(CSExplainStatement csExpStmt, SAParameters parameters)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyze", "Begin to analyze critical columns and indexes");

		// First, to identify the critical columns for each table reference
		Iterator<CSTableRef> it = csExpStmt.getCSTableRefList().iterator();
		// The column pass runs over every table reference before any index is looked at; the index
		// pass reads none of the column results.
		while (it.hasNext())
		{
			CSTableRef tableRef = it.next();
			analyzeColumn(csExpStmt, tableRef, parameters);
		}

		// Second, to identify the critical indexes for each table
		Iterator<CSTable> iter = csExpStmt.getCSTableList().iterator();
		while (iter.hasNext())
		{
			CSTable cstable = iter.next();
			// The return value is dropped here; the decision is kept on the table through
			// setIsIndexStatsRequired.
			analyzeIndex(cstable, parameters);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyze", "Exit after analyzing critical columns and indexes");

		return;
	}

	/**
	 * The SAParameters switches pick which rule stages run, but the uniform rules at the end run
	 * for every column reference that no earlier enabled stage flagged.
	 */
	private static void analyzeColumn(CSExplainStatement csExpStmt, CSTableRef tableRef, SAParameters parameters)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzeColumn",
					"Begin to analyze columns for table reference:" + tableRef.getCorrelationName() + "." + tableRef.getFullTableName());

		// Holds only the current column's result; each stage overwrites it before deciding whether
		// to skip the later stages.
		boolean isStatsRequired = false;
		CSColumnRef colRef;
		Iterator<CSColumnRef> it = tableRef.getCSColumnRefList().iterator();
		while (it.hasNext())
		{
			colRef = it.next();

			//Check for point skew rules in Conservative mode
			if (parameters.isCheckPointSkewConservative())
			{
				//apply the point skew conservative rules 
				isStatsRequired = analyzePointSkewConservative(tableRef, colRef);
				// A conservative hit skips the aggressive, range and uniform stages for this
				// column reference.
				if (isStatsRequired)
					continue;
			}

			//Check for point skew rules in aggresive mode
			if (parameters.isCheckPointSkewAggresive())
			{
				//apply the point skew aggresive rules 
				isStatsRequired = analyzePointSkewAggresive(tableRef, colRef);
				// The frequent-value estimate runs only when the prototype constant is on and the
				// aggressive rules matched, and it only prints; it changes no state.
				if (DSOEConstants.SA_AUTO_FREQUENT_QUANTILE_PROTOTYPE && isStatsRequired)
					estimateFrequentValue(tableRef, colRef);

				if (isStatsRequired)
					continue;
			}

			//Check for range skew
			if (parameters.isCheckRangeSkew())
			{
				//apply the range skew rules 
				isStatsRequired = analyzeRangeSkew(colRef);
				// Range skew is only checked when neither point-skew stage flagged the column (or
				// those stages are disabled).
				if (isStatsRequired)
					continue;
			}

			//Check for uniform distribution
			//apply the unifrom data rules 
			isStatsRequired = analyzeUniformRules(colRef);

		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyzeColumn",
					"Exit after analyzing columns for table reference:" + tableRef.getCorrelationName() + "." + tableRef.getFullTableName());

		return;
	}

	/*
	 * analyze the Statement-Table-Column statistics related to point skew rules on conservative mode
	 */
	private static boolean analyzePointSkewConservative(CSTableRef tableRef, CSColumnRef colRef)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzePointSkewConservative",
					"Begin to analyze point skew conservative rules for column reference:" + colRef.getColname());

		boolean isPointSkew = false;

		CSColumn cscolumn = colRef.getReferencedColumn();
		int reason;
		// Read once because both the cardinality-ratio rule and the frequency rule compare against
		// it.
		double colcard = cscolumn.getCardinality();

		// The single-pass do/while lets each rule leave with break, so at most one of the first
		// three rules records a reason per call.
		do
		{
			// apply the COL_HAS_DEFAULT rule: the referenced column has a default value
			if ((colRef.getKind() == 1 || colRef.getKind() == 2
					|| colRef.getKind() == 3 || colRef.getKind() == 4
					|| colRef.getKind() == 5 || colRef.getKind() == 8)
					&& colRef.getReferencedColumn().isHasDefault())
			{
				// Kinds 1 to 5 and 8 with a default-valued column take this rule first, ahead of
				// the literal and cardinality checks.
				reason = 3;
				isPointSkew = true;
				cscolumn.setPointSkew(reason);

				if (Tracer.isEnabled())
					Tracer.trace(7, className, "analyzePointSkewConservative", "Skewed due to COL_HAS_DEFAULT rule");

				break;
			}

			// apply the COL_OP_BLANKS rule: the column is compared with a blank literal ''
			if ((colRef.getKind() == 1 || colRef.getKind() == 2 || colRef
					.getKind() == 5))
			{
				// check for ''
				String literal = colRef.getLiteral();
				// Only a literal wrapped in single quotes is considered; a null literal or an
				// unquoted one such as a number falls through to the next rule.
				if (literal != null && literal.startsWith("'") && literal.endsWith("'"))
				{
					// Strip the quotes and trim, so "'   '" becomes an empty string and matches,
					// while "'a'" does not.
					literal = literal.substring(1, literal.length() - 1);
					if (literal.trim().equals(""))
					{
						reason = 4;
						isPointSkew = true;
						cscolumn.setPointSkew(reason);

						if (Tracer.isEnabled())
							Tracer.trace(7, className, "analyzePointSkewConservative", "Skewed due to COL_OP_BLANKS rule");

						break;
					}
				}
			}

			// apply the COLCARD_FAR_LESS_THAN_TABCARD rule
			// A column whose COLCARD is too low compared with the table cardinality is very likely skewed.
			if (colRef.getKind() == 1 || colRef.getKind() == 2
					|| colRef.getKind() == 3 || colRef.getKind() == 4
					|| colRef.getKind() == 5 || colRef.getKind() == 8)
			{
				CSTable cstable = tableRef.getReferencedTable();
				// The rule is skipped when the table is unknown, flagged missing, or the column's
				// uniform statistics are missing, since cardinalities would be meaningless then.
				if (cstable != null && !cstable.isMissing() && !cscolumn.isUniformStatsMissing())
				{
					double tabcard = cstable.getCardinality();
					// The threshold shrinks well below TABCARD: for tabcard 10000, ln is about
					// 9.21, 10000/9.21 is about 1086, its square root about 32.95, so the limit is
					// about 303 and any colcard from 2 up to 303 counts as skewed. colcard of 1 or
					// less never matches.
					boolean result = (colcard > 1 && colcard < tabcard / Math.sqrt(tabcard / Math.max(1, Math.log(tabcard))));
					if (result)
					{
						reason = 1;
						isPointSkew = true;
						cscolumn.setPointSkew(reason);

						if (Tracer.isEnabled())
						{
							Tracer.trace(7, className, "analyzePointSkewConservative",
									"Skewed due to COLCARD_FAR_LESS_THAN_TABCARD rule;" + "colcard=" + colcard + " table card=" + tabcard);
						}

						break;
					}
				}
			}

			// apply the FREQ_STATS rule
			// Only the skew reason is recorded here; the result of this method is not changed.
			if (colRef.getKind() == 1 || colRef.getKind() == 2
					|| colRef.getKind() == 3 || colRef.getKind() == 4
					|| colRef.getKind() == 5 || colRef.getKind() == 8)
			{
				// Considering the noise in the frequent value data, check to see 
				// if any frequency value count, as a share of TABCARD, is greater than 1.1 * (1/COLCARD)
				CSTable cstable = tableRef.getReferencedTable();
				// A missing table gives tabcard 0, which the guard below treats as no data.
				double tabcard = (cstable != null) ? cstable.getCardinality() : 0;
				// Both cardinalities must be positive so the share and 1/colcard can be computed.
				if ((colcard > 0) && (tabcard > 0) && (cscolumn.isFreqStatsAvailable()))
				{
					FrequencyIterator it = cscolumn.getFrequencies().iterator();
					while (it.hasNext())
					{
						Frequency freq = it.next();

						// Example: tabcard 1000 and colcard 10 give a limit of 0.11, so any value
						// holding more than 110 rows records reason 5.
						if ((freq.getValCount() / tabcard) > (1.1 / colcard))
						{
							reason = 5;
							cscolumn.setPointSkew(reason);

							if (Tracer.isEnabled())
							{
								Tracer.trace(7, className, "analyzePointSkewConservative", "Skewed due to FREQ_STATS rule;" + "valcount="
										+ freq.getValCount() + " colcard=" + colcard);
							}

							// Leaves only the frequency loop; the do/while then ends by itself,
							// and isPointSkew keeps whatever the earlier rules set.
							break;
						}
					}
				}
			}
		} while (false);

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyzePointSkewConservative", "Exit after analyzing point skew conservative rules for column reference:"
					+ colRef.getColname() + " and the column is point skewed=" + isPointSkew);

		return isPointSkew;
	}

	/*
	 * analyze the column statistics related to point skew rules on aggresive mode
	 */
	private static boolean analyzePointSkewAggresive(CSTableRef tableRef, CSColumnRef colRef)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzePointSkewAggresive",
					"Begin to analyze point skew aggresive rules for column reference:" + colRef.getColname());

		boolean isPointSkew = false;

		CSColumn cscolumn = colRef.getReferencedColumn();
		int reason;

		// The three kind groups do not overlap, so at most one reason (6, 7 or 8) is recorded per
		// call.
		do
		{
			// apply the COL_EQUAL_LITERAL rule
			if (colRef.getKind() == 1 || colRef.getKind() == 2)
			{
				reason = 6;
				isPointSkew = true;
				cscolumn.setPointSkew(reason);

				if (Tracer.isEnabled())
					Tracer.trace(7, className, "analyzePointSkewAggresive", "Skewed due to COL_EQUAL_LITERAL rule");

				break;
			}

			// apply the COL_IN_LITERAL rule
			if (colRef.getKind() == 3 || colRef.getKind() == 4)
			{
				reason = 7;
				isPointSkew = true;
				cscolumn.setPointSkew(reason);

				if (Tracer.isEnabled())
					Tracer.trace(7, className, "analyzePointSkewAggresive", "Skewed due to COL_IN_LITERAL rule");

				break;
			}

			// apply the COL_EQUAL_COL rule
			if (colRef.getKind() == 8)
			{
				reason = 8;
				isPointSkew = true;
				cscolumn.setPointSkew(reason);

				if (Tracer.isEnabled())
					Tracer.trace(7, className, "analyzePointSkewAggresive", "Skewed due to COL_EQUAL_COL rule");

				break;
			}

		} while (false);

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyzePointSkewAggresive", "Exit after analyzing point skew aggresive rules for column reference:"
					+ colRef.getColname() + " and the column is point skewed=" + isPointSkew);

		return isPointSkew;

	}

	/*
	 * analyze the column statistics related uniform data rules
	 */
	private static boolean analyzeUniformRules(CSColumnRef colRef)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzeUniformRules",
					"Begin to analyze uniform data rules for column reference:" + colRef.getColname());

		boolean isUniformStatsRequired = false;

		// The column object is shared by every reference to it, so setting the flag here marks it
		// for all of them.
		CSColumn cscolumn = colRef.getReferencedColumn();

		// predicate kinds that require uniform statistics
		if (colRef.getKind() == 114 || colRef.getKind() == 8 || colRef.getKind() == 115 || colRef.getKind() == 116
				|| colRef.getKind() == 101 || colRef.getKind() == 102 || colRef.getKind() == 105
				|| colRef.getKind() == 103 || colRef.getKind() == 106 || colRef.getKind() == 108
				|| colRef.getKind() == 6 || colRef.getKind() == 7)
		{
			// Only sets the flag to true; a column already flagged by another reference is never
			// reset to false.
			isUniformStatsRequired = true;
			cscolumn.setUniformStatsRequired(isUniformStatsRequired);
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyzeUniformRules", "Exit after analyzing uniform data rules for column reference:" + colRef.getColname()
					+ " and the column is uniform=" + isUniformStatsRequired);

		return isUniformStatsRequired;
	}

	/*
	 * analyze the column statistics related range skew rules
	 */
	private static boolean analyzeRangeSkew(CSColumnRef colRef)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzeRangeSkew",
					"Begin to analyze range skew rules for column reference:" + colRef.getColname());

		boolean isRangeSkew = false;

		// The if/else chain picks exactly one reason per kind; kinds other than 110, 111, 5 and
		// 112 leave the column untouched and return false.
		CSColumn cscolumn = colRef.getReferencedColumn();
		int reason;

		//LIKE_OP_START_WITH_PERCENT_PATTERN
		if (colRef.getKind() == 110)
		{
			reason = 1;
			isRangeSkew = true;
			cscolumn.setRangeSkew(reason);

			if (Tracer.isEnabled())
				Tracer.trace(7, className, "analyzeRangeSkew", "Skewed due to LIKE_OP_START_WITH_PERCENT_PATTERN rule");

		}
		else
		//LIKE_OP_NOT_START_WITH_PERCENT_PATTERN
		if (colRef.getKind() == 111)
		{
			reason = 2;
			isRangeSkew = true;
			cscolumn.setRangeSkew(reason);

			if (Tracer.isEnabled())
				Tracer.trace(7, className, "analyzeRangeSkew", "Skewed due to LIKE_OP_NOT_START_WITH_PERCENT_PATTERN rule");
		}
		else
		//RANGE_OP
		if (colRef.getKind() == 5)
		{
			reason = 4;
			isRangeSkew = true;
			cscolumn.setRangeSkew(reason);

			if (Tracer.isEnabled())
				Tracer.trace(7, className, "analyzeRangeSkew", "Skewed due to RANGE_OP rule");

		}
		else
		//BETWEEN_OP
		if (colRef.getKind() == 112)
		{
			reason = 3;
			isRangeSkew = true;
			cscolumn.setRangeSkew(reason);

			if (Tracer.isEnabled())
				Tracer.trace(7, className, "analyzeRangeSkew", "Skewed due to BETWEEN_OP rule");
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyzeRangeSkew", "Exit after analyzing range skew rules for column reference:" + colRef.getColname()
					+ " and the column is point skewed=" + isRangeSkew);

		return isRangeSkew;
	}

	/*
	 * analyze the index statistics to see if needed
	 */
	private static boolean analyzeIndex(CSTable cstable, SAParameters parameters)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzeIndex",
					"Begin to analyze indexes statistics for table:" + cstable.getSchema() + "." + cstable.getName());

		// Becomes true if any index hits any check below, and is then stored on the table as a
		// whole.
		boolean isIndexStatsRequired = false;

		CSIndex idx;
		Iterator<CSIndex> itndx = cstable.getIndexes().iterator();
		// Each index takes at most one flag, because every check that matches moves on to the next
		// index with continue.
		while (itndx.hasNext())
		{
			idx = itndx.next();
			String idxName = idx.getName() + "(" + idx.getKeys() + ")";
			// Missing index statistics are checked first and override the two checks below.
			if (idx.isStatsMissing())
			{
				isIndexStatsRequired = true;

				//isStatsMissing is true
				if (Tracer.isEnabled())
					Tracer.trace(7, className, "analyzeIndex", idxName + ":Index stats is missing");

				continue;
			}

			if (parameters.isSampledDetailedIndex())
			{
				// Sampled detailed statistics are asked for only when the option is on, the table
				// has more than 25 pages, and the cluster factor is exactly -1.0.
				if (cstable.getPages() > 25.0 && idx.getClusterFactor() == -1.0)
				{
					isIndexStatsRequired = true;

					idx.setSampleDetailedStats(true);

					//CLUSTERFACTOR is -1 and the table has more than 25 pages
					if (Tracer.isEnabled())
					{
						Tracer.trace(7, className, "analyzeIndex", idxName + ":Sampled Detailed Statistics required for the index");
					}

					continue;
				}
			}

			//isQualifyingColumn
			if (isQualifyingColumn(cstable, idx))
			{
				// Any key column that is known to the table marks the index as qualifying.
				isIndexStatsRequired = true;

				idx.setQualifyingColumn(true);

				if (Tracer.isEnabled())
				{
					Tracer.trace(7, className, "analyzeIndex", idxName + ":Qualifying column found for the index");
				}

				continue;
			}

			if (Tracer.isEnabled())
				Tracer.trace(7, className, "analyzeIndex", idxName + ":All checks passed for the index");

		}

		//Set the index stats requirement
		cstable.setIsIndexStatsRequired(isIndexStatsRequired);

		if (Tracer.isEnabled())
			Tracer.exit(
					7,
					className,
					"analyzeIndex",
					"Exit after analyzing indexes statistics for table:" + cstable.getSchema() + "." + cstable.getName() + " and statistics required="
							+ isIndexStatsRequired);

		return isIndexStatsRequired;
	}

	//Is column interesting
	private static boolean isQualifyingColumn(CSTable cstable, CSIndex index)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "isQualifyingColumn",
					"Begin to analyze the input index:" + index.getName() + "(" + index.getKeys() + ") for interesting column");

		boolean isQualifyingColumn = false;
		// The key list is split on commas and each part is used as given to look up a column of
		// this table.
		String[] keys = index.getKeys().split(",");
		for (int i = 0; i < keys.length; i++)
		{
			CSColumn cscolumn = cstable.getCSColumn(keys[i]);
			// A key with no matching CSColumn on the table is passed over; the first match ends
			// the search with true.
			if (cscolumn == null)
				continue;
			isQualifyingColumn = true;

			if (Tracer.isEnabled())
			{
				Tracer.trace(7, className, "isQualifyingColumn", "Interesting column found=" + cscolumn.getColname());
			}

			break;
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "isQaulifyingColumn", "Exit after analyzing the input index:" + index.getName() + "("
					+ index.getKeys() + ") for interesting column and found=" + isQualifyingColumn);

		return isQualifyingColumn;

	}

	/**
	 * Prints diagnostic figures for one column and the frequent-value counts the two helper
	 * heuristics suggest; the estimate field logged on exit is never updated here.
	 */
	private static void estimateFrequentValue(CSTableRef tableRef, CSColumnRef colRef)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "estimateFrequentValue",
					"Begin to estimate the frequent value for column reference:" + colRef.getColname());

		CSColumn cscolumn = colRef.getReferencedColumn();
		int est_num_freq = 0;
		double tabcard = -1;
		double colcard = -1;
		int num_freq = 0;
		double sum_of_freq = 0;
		double avg_val = 0;
		double avg_val_pct = 0;
		double avg_freq_val = 0;
		double avg_freq_val_pct = 0;
		double avg_non_freq_val = 0;
		double avg_non_freq_val_pct = 0;
		double freq_area = 0;
		double non_freq_area = 0;

		// Example used below: tabcard 1000, colcard 50, frequency counts 300, 150, 60, 15.
		tabcard = tableRef.getReferencedTable().getCardinality();
		colcard = colRef.getReferencedColumn().getCardinality();
		num_freq = colRef.getReferencedColumn().getFrequencies().size();

		// Sized from the frequency list up front; if frequency statistics are unavailable or
		// colcard is not positive, it stays all zeros and sum_of_freq stays 0.
		long freq_array[] = new long[num_freq];

		// Counts are copied in iterator order, and both helpers rely on that order.
		if ((colcard > 0) && (cscolumn.isFreqStatsAvailable()))
		{
			FrequencyIterator it = cscolumn.getFrequencies().iterator();
			int i = 0;
			while (it.hasNext())
			{
				Frequency freq = it.next();
				sum_of_freq = sum_of_freq + freq.getValCount();
				freq_array[i++] = freq.getValCount();
			}
		}

		// Rows per distinct value if spread evenly: 1000/50 gives 20, which is 2 percent of the
		// table.
		avg_val = tabcard / colcard;
		avg_val_pct = (avg_val / tabcard) * 100;
		// With the example, the frequent values sum to 525, averaging 131.25 rows each.
		avg_freq_val = sum_of_freq / num_freq;
		avg_freq_val_pct = (avg_freq_val / tabcard) * 100;
		// The rows left over are shared among the distinct values not in the list: 475/46 gives
		// about 10.33 rows each.
		avg_non_freq_val = (tabcard - sum_of_freq) / (colcard - num_freq);
		avg_non_freq_val_pct = (avg_non_freq_val / tabcard) * 100;
		// Share of the table covered by the listed frequent values, 52.5 percent in the example,
		// and the remainder as non-frequent area.
		freq_area = (sum_of_freq / tabcard) * 100;
		non_freq_area = ((tabcard - sum_of_freq) / tabcard) * 100;

		// Output goes straight to standard output, not through the Tracer, so it appears whether
		// or not tracing is on.
		System.out.println();
		System.out.println("TABCARD = " + tabcard);
		System.out.println("COLCARD = " + colcard);
		System.out.println("NUM_FREQVALUES = " + num_freq);
		System.out.println("SUM OF FREQ = " + sum_of_freq);
		System.out.println("AVG VALUE = " + avg_val);
		System.out.println("AVG VALUE % = " + avg_val_pct + "%");
		System.out.println("AVG FREQ VALUE = " + avg_freq_val);
		System.out.println("AVG FREQ VALUE % = " + avg_freq_val_pct + "%");
		System.out.println("AVG NON FREQ VALUE = " + avg_non_freq_val);
		System.out.println("AVG NON FREQ VALUE % = " + avg_non_freq_val_pct + "%");

		for (int i = 0; i < freq_array.length; i++)
			System.out.println("Freq[" + i + "]% = " + ((freq_array[i] / tabcard) * 100) + "%");

		System.out.println("FREQ AREA % = " + freq_area);
		System.out.println("NON FREQ AREA % = " + non_freq_area);

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "estimateFrequentValue", "Exit after estimate the frequent value for column reference:"
					+ colRef.getColname() + " and the estimated num_freqvalues is =" + est_num_freq);

		// The two helpers only print their recommendation; their returned positions are not used
		// here.
		firstSeqnoWhenFreqValLessThanAvgVal(avg_val, freq_array);

		firstSeqnoWhenSumOfFreqValGreatThan50Pct(tabcard, freq_array);

		return;
	}

	/**
	 * Returns the position of the first count below the even-spread average, or -1 if there is
	 * none.
	 */
	private static int firstSeqnoWhenFreqValLessThanAvgVal(double avg_val, long freq_array[])
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "firstSeqnoWhenFreqValLessThanAvgVal",
					"Return the sequence no when the first frequent value < average value");

		int firstSeqno = -1;
		for (int i = 0; i < freq_array.length; i++)
		{
			// In the example, 15 is the first count below 20, so the position is 3 and
			// NUM_FREQVALUES 4 is suggested.
			if (freq_array[i] < avg_val)
			{
				firstSeqno = i;
				break;
			}
		}

		System.out.println();
		System.out.println("First Seqno when Freq < Avg = " + firstSeqno);
		// The suggestion is position plus one, so a result of -1 prints 0.
		System.out.println("firstSeqnoWhenFreqValLessThanAvgVal recommends NUM_FREQVALUES: " + (firstSeqno + 1));

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "firstSeqnoWhenFreqValLessThanAvgVal", "The first sequence no is: " + firstSeqno);

		return firstSeqno;
	}

	/**
	 * Returns the position where the running total of counts first passes half of the table
	 * cardinality, or -1 if it never does.
	 */
	private static int firstSeqnoWhenSumOfFreqValGreatThan50Pct(double tabcard, long freq_array[])
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "firstSeqnoWhenSumOfFreqValGreatThan50Pct",
					"Return the first sequence no when the sum of freq value > 50%");

		int firstSeqno = -1;
		double sum_of_freq = 0;
		for (int i = 0; i < freq_array.length; i++)
		{
			sum_of_freq = sum_of_freq + freq_array[i];
			// In the example, the running totals are 300, 450 and then 510, which passes 500, so
			// the position is 2.
			if (sum_of_freq > tabcard * 0.50)
			{
				firstSeqno = i;
				break;
			}
		}

		System.out.println();
		System.out.println("First Seqno when the sum of freq > 50% = " + firstSeqno);
		// Printed as position plus one, so the example suggests 3 frequent values, and no crossing
		// prints 0.
		System.out.println("firstSeqnoWhenSumOfFreqValGreatThan50Pct recommends NUM_FREQVALUES: " + (firstSeqno + 1));

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "firstSeqnoWhenSumOfFreqValGreatThan50Pct", "The first sequence no is: " + firstSeqno);

		return firstSeqno;
	}

}
