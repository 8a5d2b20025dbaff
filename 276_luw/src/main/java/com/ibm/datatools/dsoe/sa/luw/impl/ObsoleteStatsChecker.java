package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.util.SAConst;

import java.sql.Timestamp;

/**
 * 
 * <p>
 * The class ObsoleteStatsChecker is in charge of identifying tables with obsoleted statistics.
 * 
 * 
 */
public final class ObsoleteStatsChecker
{

	/**
	 * This name is used as the trace source for every entry, exit and trace call in this class.
	 */
	private static String className = ObsoleteStatsChecker.class.getName();

	/**
	 * private constructor
	 */
	private ObsoleteStatsChecker()
	{
		// so no instances can be constructed
	}

	/**
	 * 
	 * @param csExpStmt
	 *            CSExplainStatement
	 * @param parameters
	 *            SAParameters
	 * @param currentTimestamp
	 *            timestamp of current time
	 * @param isObsoleteRuleUsingIUD
	 *            whether obsolete statistics are determined by IUD counters instead of the
	 *            statistics timestamp
	 */
	public static void check(CSExplainStatement csExpStmt, SAParameters parameters,
			Timestamp currentTimestamp, boolean isObsoleteRuleUsingIUD)
	{
		if (Tracer.isEnabled())
			Tracer
					.entry(
							7,
							className,
							"void check(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp, boolean isObsoleteRuleUsingIUD)",
							"Begin to analyze critical tables for obsolete statistics");

		// Only check when obsolete statistics checking is enabled
		if (parameters.isCheckObsoleteStats())
		{
			// The two rules are exclusive: the IUD rule never consults the day threshold from
			// parameters. It uses fixed SAConst bands instead.
			if (isObsoleteRuleUsingIUD)
			{
				// use IUD counter to check obsolete statistics for all tables
				checkUsingIUD(csExpStmt, parameters, currentTimestamp);
			}
			else
			{
				// check the statistics time of each table
				checkUsingTimeStamp(csExpStmt, parameters, currentTimestamp);
			}
		}

		if (Tracer.isEnabled())
			Tracer
					.exit(
							7,
							className,
							"void check(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp, boolean isObsoleteRuleUsingIUD)",
							"Exit after analyzing critical tables for obsolete statistics");
	}

	/**
	 * Analyze statistics time for each table
	 * 
	 * @param csExpStmt
	 *            current statement to be checked
	 * @param parameters
	 *            SAParameters
	 * @param currentTimestamp
	 *            timestamp of current time
	 */
	public static void checkUsingTimeStamp(CSExplainStatement csExpStmt, SAParameters parameters,
			Timestamp currentTimestamp)
	{
		if (Tracer.isEnabled())
			Tracer
					.entry(
							7,
							className,
							"void checkUsingTimeStamp(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp)",
							"Begin to analyze critical tables for obsolete statistics using timestamp");

		// get the threshold for obsolete from parameters, converted from days to milliseconds
		long thresholdValue = (long) (parameters.getObsoleteThresholdInDays() * 24 * 60 * 60 * 1000);
		for (CSTable cstable : csExpStmt.getCSTableList())
		{
			// A table with no statistics time is skipped and keeps whatever obsolete flag it
			// already had.
			if (cstable.getStatsTime() != null)
			{
				// Calculate the gap between current time and the statistics collecting time, and
				// compare the gap with the threshold to determine the obsolete status
				if (currentTimestamp.getTime() - cstable.getStatsTime().getTime() > thresholdValue)
					cstable.setObsolete(true);
				else
					cstable.setObsolete(false);
				if (Tracer.isEnabled())
					Tracer.trace(7, className, "check", cstable.getSchema()
							+ "." + cstable.getName() + " table statistics are obsolete:"
							+ cstable.isObsolete());
			}
		}
		if (Tracer.isEnabled())
			Tracer
					.exit(
							7,
							className,
							"void checkUsingTimeStamp(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp)",
							"Exit after analyzing critical tables for obsolete statistics using timestamp");
	}

	/**
	 * Analyze IUD counter for each table
	 * 
	 * @param csExpStmt
	 *            CSExplainStatement
	 * @param parameters
	 *            SAParameters
	 * @param currentTimestamp
	 *            timestamp of current time
	 */
	public static void checkUsingIUD(CSExplainStatement csExpStmt, SAParameters parameters,
			Timestamp currentTimestamp)
	{
		if (Tracer.isEnabled())
			Tracer
					.entry(
							7,
							className,
							"void checkUsingIUD(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp)",
							"Begin to analyze critical tables for obsolete statistics using IUD counters");
		// The weight is recomputed for each table inside the loop, so nothing carries over from
		// one table to the next.
		double overallPctWeight;

		for (CSTable cstable : csExpStmt.getCSTableList())
		{
			// Tables without a statistics time are skipped, and their obsolete flag is left as it
			// was before this call.
			if (cstable.getStatsTime() != null)
			{
				// Calculate the overall % weight
				overallPctWeight = overallPctWeightForTable(cstable, currentTimestamp);
				// If overall % weight > SAConst.obsoleteThresholdPct, set table statistics as obsolete
				if (overallPctWeight > SAConst.obsoleteThresholdPct)
				{
					// The flag is set to true or false on every checked table, so a result from an
					// earlier run does not carry over.
					cstable.setObsolete(true);
					if (Tracer.isEnabled())
						Tracer
								.trace(
										7,
										className,
										"void checkUsingIUD(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp)",
										new StringBuilder(String.valueOf(cstable.getSchema())).append(".").append(
												cstable.getName()).append(" overallPctWeight: ")
												.append(overallPctWeight).toString());
				}
				else
					cstable.setObsolete(false);
				if (Tracer.isEnabled())
					Tracer
							.trace(
									7,
									className,
									"void checkUsingIUD(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp)",
									cstable.getSchema() + "." + cstable.getName()
											+ " table statistics are obsolete:"
											+ cstable.isObsolete());
			}// if
		}// for

		if (Tracer.isEnabled())
			Tracer
					.exit(
							7,
							className,
							"void checkUsingIUD(CSExplainStatement csExpStmt, SAParameters parameters, Timestamp currentTimestamp)",
							"Exit after analyzing critical tables for obsolete statistics using IUD counters");
	}

	/**
	 * Adjust the obsolete % weight for base table by last RUNSTATS time
	 * 
	 * 
	 * @param cstable
	 *            CSTable which processed
	 * @param currentTimestamp
	 *            timestamp of current time
	 * @return adjusted obsolete % weight
	 */
	private static double adjustPctWeightWithTimestamp(CSTable cstable, Timestamp currentTimestamp)
	{
		if (Tracer.isEnabled())
			Tracer
					.entry(
							7,
							className,
							"double adjustPctWeightWithTimestamp(CSTable cstable, Timestamp currentTimestamp)",
							"Begin: adjust obsolete % weight base on last RUNSTATS timestamp");
		// This initial value is overwritten on every path below, so the default is really set by
		// the final else.
		double adjustedPctWeight = SAConst.defaultPctWeightForTimeDistance;

		// getStatsTime() must be non-null here; overallPctWeightForTable is the only caller and
		// checks this first.
		long millisecondsSinceRUNSTATS = currentTimestamp.getTime()
				- cstable.getStatsTime().getTime();
		// The bands are tested from the oldest down, and each comparison is strict. Exactly 90
		// days therefore falls into the 60-day band, and exactly 30 days into the default band. A
		// statistics time later than currentTimestamp gives a negative gap and the default weight.
		if (millisecondsSinceRUNSTATS > SAConst.ninetyDaysInMillisecond)
		{
			adjustedPctWeight = SAConst.adjustedPctWeightForLargeTimeDistance;
		}
		else if (millisecondsSinceRUNSTATS > SAConst.sixtyDaysInMillisecond)
		{
			adjustedPctWeight = SAConst.adjustedPctWeightForMediumTimeDistance;
		}
		else if (millisecondsSinceRUNSTATS > SAConst.thirtyDaysInMillisecond)
		{
			adjustedPctWeight = SAConst.adjustedPctWeightForSmallTimeDistance;
		}
		else
		{
			// 0 ~ 30 days
			adjustedPctWeight = SAConst.defaultPctWeightForTimeDistance;
		}
		if (Tracer.isEnabled())
			Tracer.trace(
					7,
					className,
					"double adjustPctWeightWithTimestamp(CSTable cstable, Timestamp currentTimestamp)",
					new StringBuilder(String.valueOf(cstable.getSchema())).append(".").append(cstable.getName())
							.append(" adjusted obsoleted % weight is: ").append(adjustedPctWeight)
							.toString());

		if (Tracer.isEnabled())
			Tracer
					.exit(
							7,
							className,
							"double adjustPctWeightWithTimestamp(CSTable cstable, Timestamp currentTimestamp)",
							"Exit: adjust obsolete % weight base on last RUNSTATS timestamp");
		return adjustedPctWeight;
	}

	/**
	 * Adjust the obsolete % weight for base table by table size
	 * 
	 * 
	 * @param cstable
	 *            CSTable which processed
	 * @return adjusted obsolete % weight
	 */
	private static double adjustPctWeightWithTableSize(CSTable cstable)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"double adjustPctWeightWithTableSize(CSTable cstable)",
					"Begin: adjust obsolete % weight base on table size");
		double adjustedPctWeight = SAConst.defaultPctWeightForTableSize;

		double numPageinTab = cstable.getPages();
		// A page count of -1 means unknown, and it keeps the default size weight. Any other value,
		// including 0, goes through the size bands.
		if (numPageinTab != -1)
		{
			// The bands are tested largest first with strict comparisons, so the thresholds must
			// stay ordered large > medium > small for every band to be reachable.
			if (numPageinTab > SAConst.largeTableSize)
				adjustedPctWeight = SAConst.adjustedPctWeightForLargeTableSize;
			else if (numPageinTab > SAConst.mediumTableSize)
				adjustedPctWeight = SAConst.adjustedPctWeightForMediumTableSize;
			else if (numPageinTab > SAConst.smallTableSize)
				adjustedPctWeight = SAConst.adjustedPctWeightForSmallTableSize;
			else
				adjustedPctWeight = SAConst.adjustedPctWeightForInsignificantTableSize;
		}
		if (Tracer.isEnabled())
			Tracer.trace(7, className,
					"double adjustPctWeightWithTableSize(CSTable cstable)", new StringBuilder(
							String.valueOf(cstable.getSchema())).append(".").append(cstable.getName()).append(
							" adjusted obsolete % weight is: ").append(adjustedPctWeight).toString());
		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"double adjustPctWeightWithTableSize(CSTable cstable)",
					"Exit: adjust obsolete % weight base on table size");
		return adjustedPctWeight;
	}

	/**
	 * Calculate the overall obsolete % weight for the table
	 * 
	 * @param cstable
	 *            CSTable object
	 * @param currentTimestamp
	 *            timestamp of current time
	 * @return double percentage weight for table
	 */
	public static double overallPctWeightForTable(CSTable cstable, Timestamp currentTimestamp)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"double overallPctWeightForTable(CSTable cstable, Timestamp currentTimestamp)",
					"Begin: calculate the overall percent weight for the table");
		double overallPctWeight = 0.0;
		// When there is no statistics time the overall weight stays 0.0, so a caller outside this
		// class gets "not obsolete" rather than an exception. Both adjust methods dereference
		// getStatsTime() and rely on this check.
		if (cstable.getStatsTime() != null)
		{
			// 1. Calculate the % of obsolete for base table by IUD counter
			double IUDChangedPct = extractIUDPctChangedForTable(cstable);

			// Adjust the weight to IUD counter percentage by RUNSTATS time and table size
			double adjustedTimestampPctWeight = adjustPctWeightWithTimestamp(cstable,
					currentTimestamp);
			double adjustedTableSizePctWeight = adjustPctWeightWithTableSize(cstable);

			// The three terms are added, not multiplied, so an old or large table can exceed the
			// threshold with no IUD activity at all. Likewise, heavy IUD activity alone can exceed
			// it on a fresh, small table.
			overallPctWeight = IUDChangedPct + adjustedTimestampPctWeight
					+ adjustedTableSizePctWeight;
		}
		if (Tracer.isEnabled())
			Tracer.exit(7, className,
					"double overallPctWeightForTable(CSTable cstable, Timestamp currentTimestamp)",
					"Exit: calculate the overall percent weight for the table");
		return overallPctWeight;
	}

	/**
	 * Analyze the percentage of rows added, modified or deleted, to keep track of the changes in
	 * table size
	 * 
	 * @param cstable
	 *            Cstable which processed
	 * @return double
	 */
	private static double extractIUDPctChangedForTable(CSTable cstable)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className,
					"double extractIUDPctChangedForTable(CSTable cstable)",
					"Begin: extract IUD percentage changed for table");
		double IUDChangedPct = 0.0;

		double tbCard = cstable.getCardinality();
		// A cardinality of -1 or less means no usable row count, so the IUD share is taken as 0.
		// The other two weights can still make the table obsolete.
		if (tbCard <= -1)
		{
			if (Tracer.isEnabled())
				Tracer
						.exit(
								7,
								className,
								"double extractIUDPctChangedForTable(CSTable cstable)",
								"Exit: double extractIUDPctChangedForTable(CSTable cstable).  tbCard == -1, IUD percentage for table is: "
										+ IUDChangedPct);
			return IUDChangedPct;
		}

		long statRowModified = 0;

		statRowModified = cstable.getIUDCounter();

		// A negative IUD counter is treated as unavailable rather than as a count, so the IUD
		// share is 0.
		if (statRowModified < 0)
		{
			if (Tracer.isEnabled())
				Tracer
						.exit(
								7,
								className,
								"double extractIUDPctChangedForTable(CSTable cstable)",
								"Exit: double extractIUDPctChangedForTable(CSTable cstable).  statRowModified < 0, IUD percentage for table is: "
										+ IUDChangedPct);
			return IUDChangedPct;
		}

		// This branch never runs, because any cardinality at or below -1 already returned above.
		// Only tbCard == 0 and positive values arrive here.
		if (tbCard == -1)
		{
			IUDChangedPct = 0;
		}
		else if (tbCard == 0)
		{
			// modified 0 rows of 0 rows is 0 percent, but if you changed 5 rows in a 0 row table
			// change is 100%
			if (statRowModified > 0)
				IUDChangedPct = 100;
			else
				IUDChangedPct = 0;
		}
		else
		{
			// statRowModified is a long and tbCard a double, so the division is floating point and
			// keeps fractions. For example, 250 modified rows in a 1000-row table gives 0.25 * 100
			// = 25.0. The result has no upper bound: 3000 changes against 1000 rows gives 300.
			IUDChangedPct = ((statRowModified / tbCard) * 100.0);

		}

		if (Tracer.isEnabled())
			Tracer
					.exit(
							7,
							className,
							"double extractIUDPctChangedForTable(CSTable cstable)",
							"Exit: extract IUD percentage changed for table.  The IUD percentage for table is: "
									+ IUDChangedPct);
		return IUDChangedPct;
	}

}
