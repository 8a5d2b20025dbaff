/*
 * Groups the tables of one database and tablespace and builds RUNSTATS utility statements from
 * them. preprocessing passes the recommendation type to every table. generateTasks has each table
 * append its clauses to the shared task and then gathers index clauses in a second pass. It wraps
 * the result in a RUNSTATS TABLESPACE statement, or, when no table has anything, in an index-only
 * RUNSTATS INDEX statement, and appends that to task.runstats. generateTasksForParts instead
 * builds one new task per partition of the tablespace's single table.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.HashMap;
import java.util.Iterator;

/**
 * rc model for tablespace.
 *
 */
class RCTablespace
{
	//database name
	private String dbName;
	//tablespace name
	private String tsName;

	/**
	 * Keyed by creator.name, so a table with the same full name replaces the earlier entry.
	 */
	private HashMap<String, RCTable> tables = new HashMap<String, RCTable>();

	private static String className = RCTablespace.class.getName();

	RCTablespace(String databaseName, String tablespaceName)
	{
		this.dbName = databaseName;
		this.tsName = tablespaceName;
	}

	String getFullName()
	{
		return this.dbName + "." + this.tsName;
	}

	String getFullNameWithQuote()
	{
		return '"' + this.dbName + "\".\"" + this.tsName + '"';
	}

	String getDatabaseName()
	{
		return this.dbName;
	}

	String getTablespaceName()
	{
		return this.tsName;
	}

	void addTable(RCTable table)
	{
		this.tables.put(table.getFullName(), table);
	}

	//preprocess all tables
	void preprocessing(RecommendationType type)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "preprocessing", null);

		for (Iterator<RCTable> it = this.tables.values().iterator(); it.hasNext();)
		{
			RCTable table = it.next();

			table.preprocessing(type);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "preprocessing", null);
	}

	//pay attention to check stats status before calling this function
	void generateTasks(StatisticsTask task, int sampleRate, int collectFreqCount, int collectQuantileCount, int sortNumber, String sortDevt, boolean report, String shareLevel,
			String update, String history, SAParameters paras)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "generateTasks", null);

		StringBuffer result = new StringBuffer();
		boolean hasResult = false;
		boolean hasColgroupClause = false;
		// HashMap iteration order is unspecified, so the order of table clauses in the statement
		// need not match the order in which the tables were added. A return code of 1 or 2 means
		// the table produced output; 2 means COLGROUP text, which enables the sort options.
		for (Iterator<RCTable> it = this.tables.values().iterator(); it.hasNext();)
		{
			RCTable table = it.next();

			int retcode = table.generateTasks(task, sampleRate, collectFreqCount, collectQuantileCount, paras);
			if (retcode > 0)
			{
				hasResult = true;
				//sort options apply only when colgroup statistics exist
				if (retcode == 2)
					hasColgroupClause = true;
			}
		}
		// Runs after all tables have produced their column text, so the index clauses from every
		// table are joined into one idxResult.
		for (Iterator<RCTable> it = this.tables.values().iterator(); it.hasNext();)
		{
			RCTable table = it.next();

			table.generateTasks2(task, collectFreqCount, collectQuantileCount);
		}

		if (hasResult)
		{
			// Rewrites task.idxResult in place, so after this call the task holds the complete
			// INDEX(...) clause.
			if (task.idxResult != null)
				task.idxResult = "         INDEX(" + task.idxResult + ")" + SAConst.LINE_SEPARATOR;
			//main part in each report
			result.append("RUNSTATS TABLESPACE ");
			result.append(getFullNameWithQuote());
			result.append(SAConst.LINE_SEPARATOR);

			//table column group statement
			result.append(task.result);

			//SORTDEVT SORTNUM are added only with colgroup statements
			boolean enableSortDev = paras.isEnableSortDevt();
			boolean enableSortNum = paras.isEnableSortNum();

			// With both options enabled, device X and sort number 4, this writes SORTDEVT X
			// SORTNUM 4 on its own line.
			if (hasColgroupClause && (enableSortDev || enableSortNum))
			{
				result.append("         ");
				if (enableSortDev)
				{
					result.append("SORTDEVT ");
					result.append(sortDevt);
					result.append(' ');
				}
				if (enableSortNum)
				{
					result.append("SORTNUM ");
					result.append(sortNumber);
				}

				result.append(SAConst.LINE_SEPARATOR);
			}

			//index statement
			if (task.idxResult != null)
			{
				result.append(task.idxResult);
			}
			result.append("SHRLEVEL " + shareLevel);

			if (report)
				result.append(" REPORT YES");
			else
				result.append(" REPORT NO");
			result.append(" UPDATE " + update);
			result.append(" HISTORY " + history);
			result.append(SAConst.LINE_SEPARATOR);

			//finally append to task 
			if (task.runstats == null)
				task.runstats = result.toString();
			else
				task.runstats += SAConst.LINE_SEPARATOR + result.toString();
		}
		else
		{
			//index-only RUNSTATS statement
			if (task.idxResult != null)
			{
				result.append("RUNSTATS INDEX(");
				result.append(task.idxResult);
				result.append(")" + SAConst.LINE_SEPARATOR);

				result.append("SHRLEVEL " + shareLevel);

				if (report)
					result.append(" REPORT YES");
				else
					result.append(" REPORT NO");
				result.append(" UPDATE " + update);
				result.append(" HISTORY " + history);
				result.append(SAConst.LINE_SEPARATOR);

				if (task.runstats == null)
					task.runstats = result.toString();
				else
					task.runstats += SAConst.LINE_SEPARATOR + result.toString();
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "generateTasks", null);
	}

	//generate subtasks for parts, one part in one sub-task
	StatisticsTask[] generateTasksForParts(SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "generateTasksForParts", null);

		StatisticsTask[] tasks = new StatisticsTask[0];
		//the partitioned tablespace contains only one table
		if (this.tables.size() != 1)
		{
			if (SAConst.isTraceEnabled())
				Tracer.trace(7, this.className, "generateTasksForParts", "no tables in the partitioned tablespace");

			return null;
		}
		RCTable table = this.tables.values().iterator().next();
		// The TreeSet yields parts in ascending order, so the parts {3, 1} produce tasks for PART
		// 1 and then PART 3.
		Object[] parts = table.getPartsToCollect() == null ? null : table.getPartsToCollect().toArray();
		if (parts != null)
		{
			tasks = new StatisticsTask[parts.length];
			for (int i = 0; i < tasks.length; i++)
			{
				tasks[i] = new StatisticsTask();
				tasks[i].runstats = "RUNSTATS TABLESPACE "; //$NON-NLS-1$
				// Per-part statements use the quoted database.tablespace name.
				tasks[i].runstats += this.getFullNameWithQuote();
				tasks[i].runstats += " PART "; //$NON-NLS-1$
				tasks[i].runstats += ((Integer) parts[i]).toString();
				tasks[i].runstats += SAConst.LINE_SEPARATOR;
				tasks[i].runstats += "SHRLEVEL " + parameters.getShareLevel();//$NON-NLS-1$

				if (parameters.getRunstatsReport())
					tasks[i].runstats += " REPORT YES";//$NON-NLS-1$
				else
					tasks[i].runstats += " REPORT NO";//$NON-NLS-1$

				tasks[i].runstats += " UPDATE " + parameters.getUpdate();//$NON-NLS-1$
				tasks[i].runstats += " HISTORY " + parameters.getHistory();//$NON-NLS-1$
				// FORCEROLLUP appears only in these per-partition statements, not in the
				// statements built by generateTasks.
				if (parameters.getForceRollUp())
				{
					tasks[i].runstats += " FORCEROLLUP YES";//$NON-NLS-1$
				}
				else
				{
					tasks[i].runstats += " FORCEROLLUP NO";//$NON-NLS-1$
				}
				tasks[i].runstats += SAConst.LINE_SEPARATOR;
			}
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "generateTasksForParts", null);

		return tasks;
	}

	HashMap<String, RCTable> getTables()
	{
		return this.tables;
	}
}
