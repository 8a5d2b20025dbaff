/*
 * Represents one DB2 tablespace (database name plus tablespace name) as a RUNSTATS target and
 * builds the RUNSTATS statement text for it. SPTable objects are collected in a map keyed by table
 * full name, and per-tablespace option overrides are stored alongside them. merge folds in another
 * tablespace with the same full name. generateTasks makes two passes over the tables, filling the
 * shared StatisticsTask, then wraps the collected text in a tablespace-level or index-only
 * statement. generateTasksForParts instead emits one statement per partition of a single table.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * The class represents a target to run RUNSTATS.
 */
class SPTablespace
{
	private String dbName;

	private String tsName;

	/**
	 * Keyed by SPTable.getFullName(); adding a table whose full name is already present replaces
	 * the earlier entry.
	 */
	private HashMap<String, SPTable> tables; // full name -> table

	private static String className = SPTablespace.class.getName();

	/**
	 * A null override means the caller's default (a method argument or SAParameters) is used when
	 * statements are written; merge resets conflicting values to null.
	 */
	private String runstatsShareLevel = null;
	private String runstatsUpdate = null;
	private String runstatsHistory = null;
	private String runstatsReport = null;
	private String runstatsSortdevt = null;
	/**
	 * -1 means unset; generateTasks writes SORTNUM only when the value is at least 2.
	 */
	private int runstatsSortnum = -1;

	SPTablespace()
	{
		tables = new HashMap<String, SPTable>();
	}

	void setRunstatsReport(String runstatsReport)
	{
		this.runstatsReport = runstatsReport;
	}

	void setRunstatsSortdevt(String runstatsSortdevt)
	{
		this.runstatsSortdevt = runstatsSortdevt;
	}

	void setRunstatsSortnum(int runstatsSortnum)
	{
		this.runstatsSortnum = runstatsSortnum;
	}

	void setRunstatsShareLevel(String runstatsShareLevel)
	{
		this.runstatsShareLevel = runstatsShareLevel;
	}

	void setRunstatsUpdate(String runstatsUpdate)
	{
		this.runstatsUpdate = runstatsUpdate;
	}

	void setRunstatsHistory(String runstatsHistory)
	{
		this.runstatsHistory = runstatsHistory;
	}

	void setDatabaseName(String name)
	{
		dbName = name;
	}

	void setName(String name)
	{
		tsName = name;
	}

	String getFullName()
	{
		// Dot-joined form, e.g. DB1 and TS1 give DB1.TS1; this is the key callers and merge use to
		// match tablespaces.
		return dbName + "." + tsName;
	}

	String getFullNameWithQuote()
	{
		// Quoted form, e.g. DB1 and TS1 give "DB1"."TS1"; only generateTasks uses it, while the
		// partition statements use the unquoted getFullName.
		return '"' + dbName + "\".\"" + tsName + '"';
	}

	String getDatabaseName()
	{
		return dbName;
	}

	String getTablespaceName()
	{
		return tsName;
	}

	void addTable(SPTable table)
	{
		tables.put(table.getFullName(), table);
	}

	HashMap<String, SPTable> getTables()
	{
		// Returns the live map, so changes a caller makes to it change this tablespace's tables.
		return tables;
	}

	/**
	 * Merge another <code>SPTablespace</code>.
	 * 
	 * @param newTs
	 * @param parameters
	 */
	void merge(SPTablespace newTs, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "merge", null);

		// Only a tablespace with the same full name is merged; any other leaves this object
		// unchanged.
		if (newTs.getFullName() == null || !newTs.getFullName().equals(getFullName()))
		{
			if (SAConst.isTraceEnabled())
				Tracer.exit(7, className, "merge", "not matching");
			return;
		}

		// Tables present on both sides are combined through SPTable.merge, and tables only in
		// newTs are added as the same object, so both tablespaces then share it.
		for (SPTable newTable : newTs.getTables().values())
		{
			SPTable table = tables.get(newTable.getFullName());
			if (table != null)
			{
				// intersect
				table.merge(newTable);
			}
			else
			{
				// union
				addTable(newTable);
			}
		}

		// merge runstats options
		runstatsHistory = mergeOption(runstatsHistory, newTs.runstatsHistory);
		runstatsReport = mergeOption(runstatsReport, newTs.runstatsReport);
		runstatsShareLevel = mergeOption(runstatsShareLevel, newTs.runstatsShareLevel);
		runstatsUpdate = mergeOption(runstatsUpdate, newTs.runstatsUpdate);
		// The larger sort count wins, e.g. 3 and 5 give 5; an unset -1 loses to any set value.
		if (runstatsSortnum < newTs.runstatsSortnum)
			runstatsSortnum = newTs.runstatsSortnum;
		// Sort device is not merged but always taken from the parameters.
		runstatsSortdevt = parameters.getSortDevt();

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "merge", null);
	}

	/**
	 * Merge the two options. The option would be kept if there was no conflict. Otherwise, it was
	 * set to NULL to make default value from the parameters to be used.
	 * 
	 * @param l
	 * @param r
	 * @return
	 */
	private String mergeOption(String l, String r)
	{
		// "YES" with "YES" gives "YES", "YES" with "NO" gives null, and a null on either side
		// gives null, so one unset side clears the other's override.
		if (l == null || r == null)
			return null;

		if (l.equals(r))
			return l;
		else
			return null;
	}

	/**
	 * Generate a partition level RUNSTATS command for each partition to collect when there is a
	 * single table with partitions to collect, a one-element array when only indexes are to be
	 * collected, or null otherwise.
	 * 
	 * @return the RUNSTATS commands, or NULL for more detail generation
	 */
	String[] generateRunstatsCommand(SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generateRunstatsCommand", null);

		StringBuffer sb = new StringBuffer();
		TreeSet<Integer> parts = null;
		Iterator<Integer> i;
		String[] results = null;
		int num = 0;

		// Partition-level path applies only with exactly one table that has partitions to collect;
		// TreeSet iteration is ascending, so parts {2,5} give "RUNSTATS TABLESPACE DB1.TS1 PART 2"
		// then "... PART 5".
		if (tables.size() == 1 && tables.values().iterator().next().getPartsToCollect().size() > 0)
		{
			// partition level statistics collection
			parts = tables.values().iterator().next().getPartsToCollect();
			results = new String[parts.size()];

			for (i = parts.iterator(), num = 0; num < parts.size(); num++)
			{
				Integer part = i.next();
				// The buffer is reused, so it must be emptied before each statement is built.
				sb.setLength(0);
				sb.append("RUNSTATS TABLESPACE ");
				sb.append(getFullName());
				sb.append(" PART ");
				sb.append(part.toString());
				results[num] = sb.toString();
			}
		}
		else if (onlyCollectIndexes())
		{
			results = new String[1];
			sb.append("RUNSTATS INDEX(");
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generateRunstatsCommand", null);

		return results;
	}

	/**
	 * Checks whether only indexes are to be collected, with no table or colgroup statistics.
	 * 
	 * @return
	 */
	private boolean onlyCollectIndexes()
	{
		// Returns true for an empty table map as well, since the loop then never finds a table to
		// reject.
		for (Iterator<SPTable> i = tables.values().iterator(); i.hasNext();)
		{
			SPTable table = i.next();

			if (table.getCollect() || table.getColgroups().size() > 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Generate runstats task.
	 * 
	 * @param task
	 * @param sampleRate
	 * @param collectFreqCount
	 * @param collectQuantileCount
	 * @param sortNumber
	 * @param sortDevt
	 * @param report
	 * @param shareLevel
	 * @param update
	 * @param history
	 * @param paras
	 */
	void generateTasks(StatisticsTask task, int sampleRate, int collectFreqCount,
			int collectQuantileCount, int sortNumber, String sortDevt, boolean report,
			String shareLevel, String update, String history, SAParameters paras)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generateTasks", null);

		StringBuffer result = new StringBuffer();
		boolean hasResult = false;
		boolean hasColgroupClause = false;

		// the first walk to get table statistics and index statistics
		for (Iterator<SPTable> i = tables.values().iterator(); i.hasNext();)
		{
			SPTable table = (SPTable) i.next();
			int retcode = table.generateTasks(task, paras);
			if (retcode > 0)
			{
				hasResult = true;
				if (retcode == 2)
					hasColgroupClause = true;
			}
		}

		// the second walk
		for (Iterator<SPTable> i = tables.values().iterator(); i.hasNext();)
		{
			SPTable table = (SPTable) i.next();
			table.generateTasks2(task);
		}

		if (hasResult)
		{
			// Rewrites the task's index list in place into its own clause line, e.g. IX1 becomes "
			// INDEX(IX1)" followed by a line separator.
			if (task.idxResult != null)
				task.idxResult = "         INDEX(" + task.idxResult + ")" + SAConst.LINE_SEPARATOR;

			result.append("RUNSTATS TABLESPACE ");
			result.append(getFullNameWithQuote());
			result.append(SAConst.LINE_SEPARATOR);
			result.append(task.result);

			// Sort options follow the column and colgroup clauses only when one was written; with
			// sort device SYSDA and count 4 the line reads "SORTDEVT SYSDA SORTNUM 4".
			final boolean enableSortDevt = runstatsSortdevt != null;
			final boolean enableSortNum = runstatsSortnum >= 2;

			// after column/colgroup clauses, we have sort args
			if (hasColgroupClause && (enableSortDevt || enableSortNum))
			{
				result.append("         ");
				if (enableSortDevt)
				{
					result.append("SORTDEVT ");
					result.append(runstatsSortdevt);
					result.append(' ');
				}
				if (enableSortNum)
				{
					result.append("SORTNUM ");
					result.append(runstatsSortnum);
				}
				result.append(SAConst.LINE_SEPARATOR);
			}

			if (task.idxResult != null)
				result.append(task.idxResult);

			// Each stored override wins when non-null; a report override is upper-cased, so "yes"
			// gives REPORT YES, otherwise the report flag chooses YES or NO.
			result.append("SHRLEVEL " + ((runstatsShareLevel == null) ? shareLevel : runstatsShareLevel));
			if (runstatsReport == null)
				if (report)
					result.append(" REPORT YES");
				else
					result.append(" REPORT NO");
			else
			{
				result.append(" REPORT ");
				result.append(runstatsReport.toUpperCase());
			}
			result.append(" UPDATE " + ((runstatsUpdate == null) ? update : runstatsUpdate));
			result.append(" HISTORY " + ((runstatsHistory == null) ? history : runstatsHistory));
			
			result.append(SAConst.LINE_SEPARATOR);
			
			// Successive calls append to the same task, with a line separator between statements.
			if(task.runstats != null)
				task.runstats = task.runstats + SAConst.LINE_SEPARATOR + result.toString();
			else task.runstats = result.toString();
		}
		else
		{
			// Without table statistics an index-only statement is written when index text exists;
			// otherwise the task is left unchanged.
			if (task.idxResult != null)
			{
				result.append("RUNSTATS INDEX(");
				result.append(task.idxResult);
				result.append(")" + SAConst.LINE_SEPARATOR);

				result.append("SHRLEVEL " + ((runstatsShareLevel == null) ? shareLevel : runstatsShareLevel));
				
				if (runstatsReport == null)
					if (report)
						result.append(" REPORT YES");
					else
						result.append(" REPORT NO");
				else
				{
					result.append(" REPORT ");
					result.append(runstatsReport.toUpperCase());
				}
				result.append(" UPDATE " + ((runstatsUpdate == null) ? update : runstatsUpdate));
				result.append(" HISTORY " + ((runstatsHistory == null) ? history : runstatsHistory));
				
				result.append(SAConst.LINE_SEPARATOR);
			
				//same as above
				if(task.runstats != null)
					task.runstats = task.runstats + SAConst.LINE_SEPARATOR + result.toString();
				else task.runstats = result.toString();
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generateTasks", null);
	}

	StatisticsTask[] generateTasksForParts(SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generateTasksForParts", null);

		StatisticsTask[] tasks = new StatisticsTask[0];
		SPTable table = null;

		// Exactly one table is required; this returns null, whereas a table with no partition set
		// yields an empty array.
		if (tables.size() != 1)
		{
			if (SAConst.isTraceEnabled())
				Tracer.trace(7, className, "generateTasksForParts",
						"no tables in the partitioned tablespace");

			return null;
		}
		table = tables.values().iterator().next();

		Object[] parts = null;

		parts = (table.getPartsToCollect() == null) ? null :
				table.getPartsToCollect().toArray();
		
			
		if (parts != null)
		{
			// One task per partition in ascending order; unlike generateTasks, the name is
			// unquoted, no sort options are written, and FORCEROLLUP comes from the parameters.
			tasks = new StatisticsTask[parts.length];

			for (int i = 0; i < tasks.length; i++)
			{
				tasks[i] = new StatisticsTask();

				tasks[i].runstats = "RUNSTATS TABLESPACE ";
				tasks[i].runstats += getFullName();
				tasks[i].runstats += " PART ";
				tasks[i].runstats += ((Integer) parts[i]).toString();
				tasks[i].runstats += SAConst.LINE_SEPARATOR;
				tasks[i].runstats += "SHRLEVEL " + ((runstatsShareLevel == null) ? parameters.getShareLevel() : runstatsShareLevel);

				if (runstatsReport == null)
					if (parameters.getRunstatsReport())
						tasks[i].runstats += " REPORT YES";
					else
						tasks[i].runstats += " REPORT NO";
				else
				{
					tasks[i].runstats += " REPORT ";
					tasks[i].runstats += runstatsReport.toUpperCase();
				}
				tasks[i].runstats += " UPDATE " + ((runstatsUpdate == null) ? parameters.getUpdate() : runstatsUpdate);
				tasks[i].runstats += " HISTORY " + ((runstatsHistory == null) ? parameters.getHistory() : runstatsHistory);

				if (parameters.getForceRollUp())
					tasks[i].runstats += " FORCEROLLUP YES";
				else
					tasks[i].runstats += " FORCEROLLUP NO";

				tasks[i].runstats += SAConst.LINE_SEPARATOR;
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generateTasksForParts", null);

		return tasks;
	}
}
