/*
 * Models one tablespace as a container of RCTable objects keyed by full name, plus
 * tablespace-level RUNSTATS options, and turns them into per-partition RUNSTATS statements.
 * Callers set the names, add tables, run preprocessing, then call generateTasksForParts. A null
 * option means "take the value from WSAParameters when the text is built". Two instances for the
 * same tablespace can be combined with merge. dispose releases the tables and hands the object
 * back to WSAElementFactory.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.HashMap;
import java.util.Iterator;

/** 
 * This is used to generate recommendations.
 */
class RCTablespace
{
	private String dbName;
	private String tsName;
	private HashMap<String, RCTable> tables; 
	
	private static String className = RCTablespace.class.getName();
	
	/**
	 * Each null option here is resolved in generateTasksForParts by falling back to the matching
	 * WSAParameters getter.
	 */
	private String runstatsShareLevel = null; // null means def not specified
	private String runstatsUpdate = null;// null means def not specified
	private String runstatsHistory = null;// null means def not specified
	private String runstatsReport = null;// null means def not specified
	private String runstatsSortdevt = null;// null means def not specified
	/**
	 * In merge, any value below 2, including this -1, is replaced by the parameters' sort number.
	 */
	private int runstatsSortnum = -1; // -1 means def not specified
	
	String getRunstatsShareLevel()
	{
		return runstatsShareLevel;
	}
	
	String getRunstatsUpdate()
	{
		return runstatsUpdate;
	}
	
	String getRunstatsHistory()
	{
		return runstatsHistory;
	}
	
	String getRunstatsReport()
	{
		return runstatsReport;
	}
	
	String getRunstatsSortdevt()
	{
		return runstatsSortdevt;
	}
	
	int getRunstatsSortnum()
	{
		return runstatsSortnum;
	}

	void setRunstatsReport(String runstatsReport) {
		this.runstatsReport = runstatsReport;
	}

	void setRunstatsSortdevt(String runstatsSortdevt) {
		this.runstatsSortdevt = runstatsSortdevt;
	}

	void setRunstatsSortnum(int runstatsSortnum) {
		this.runstatsSortnum = runstatsSortnum;
	}

	void setRunstatsShareLevel(String runstatsShareLevel) {
		this.runstatsShareLevel = runstatsShareLevel;
	}

	void setRunstatsUpdate(String runstatsUpdate) {
		this.runstatsUpdate = runstatsUpdate;
	}

	void setRunstatsHistory(String runstatsHistory) {
		this.runstatsHistory = runstatsHistory;
	}

	String getFullName()
	{
		// String.valueOf and append both render a null name as the text "null", so the result is
		// never null.
		return new StringBuilder(String.valueOf(dbName))
		.append(".")
		.append(tsName).toString();

	}
	
	String getFullNameWithQuote()
	{
		return new StringBuilder(String.valueOf('"'))
		.append(dbName)
		.append("\".\"")
		.append(tsName)
		.append('"').toString();

	}

	RCTablespace()
	{
		tables = new HashMap<String,RCTable>();
	}

	void setDBName(String db)
	{
		dbName = db;
	}

	void setName(String ts)
	{
		tsName = ts;
	}

	void addTable(RCTable table)
	{
		// Keyed by the table's full name, so adding a second table with the same name replaces the
		// first.
		tables.put(table.getFullName(), table);
	}

	void preprocessing(RecommendationType type) 
	{
		// Delegates to every table; the tablespace itself has no per-type work.
		Iterator<RCTable> it = tables.values().iterator();
		while(it.hasNext())
		{
			RCTable table = it.next();
			table.preprocessing(type);
		}
	}

	StatisticsTask[] generateTasksForParts(WSAParameters parameters)
	{
		StatisticsTask[] tasks = new StatisticsTask[0];
		// PART statements are produced only when exactly one table is held; any other count gives
		// an empty array.
		if (tables.size()!=1)
		{
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, RCTablespace.className,
						"generateTasksForParts", "no tables in the partitioned tablespace");
			return new StatisticsTask[0];
		}

		RCTable table = null;
		Iterator<RCTable> it = tables.values().iterator();
		table = it.next();//only one table exists

		// A table with no partition set yields no tasks at all.
		if (table.getPartsToCollect() == null)
			return tasks;

		//Now deal with PART tasks
		Object[] parts = table.getPartsToCollect().toArray();

		if (null!=parts)
		{
			tasks = new StatisticsTask[parts.length];
			for (int i = 0; i < tasks.length; i++) 
			{
				tasks[i] = new StatisticsTask();

				// Example for database DB1, tablespace TS1, part 3: RUNSTATS TABLESPACE
				// "DB1"."TS1" PART 3, then a line break, then SHRLEVEL and the remaining options.
				tasks[i].runstats = "RUNSTATS TABLESPACE ";

				tasks[i].runstats += getFullNameWithQuote();
				tasks[i].runstats += " PART ";

				//We assume the parts comes from table.getPartsToCollect must match
				//with the partitions in this tablespace
				tasks[i].runstats += (((Integer)parts[i]).toString());

				tasks[i].runstats += WSAConst.LINE_SEPARATOR;

                tasks[i].runstats += "SHRLEVEL "; 
                tasks[i].runstats += (runstatsShareLevel==null? parameters.getShareLevel(): runstatsShareLevel);

				//generate REPORT clause
				if (runstatsReport == null)
				{
					if (parameters.getRunstatsReport()) {
						tasks[i].runstats += (WSAConst.LINE_SEPARATOR+" REPORT YES");
					} else {
						tasks[i].runstats += (WSAConst.LINE_SEPARATOR + " REPORT NO");
					}	
				} else {
					tasks[i].runstats += " REPORT ";
					tasks[i].runstats += runstatsReport.toUpperCase();
				}

                tasks[i].runstats += " UPDATE ";
				tasks[i].runstats += (runstatsUpdate==null? parameters.getUpdate(): runstatsUpdate);

				tasks[i].runstats += " HISTORY ";
				tasks[i].runstats += (runstatsHistory==null? parameters.getHistory(): runstatsHistory);

				tasks[i].runstats += WSAConst.LINE_SEPARATOR;
			}
		}

		return tasks;
	}

	void dispose() 
	{
		dbName = null;
		tsName = null;
		runstatsShareLevel = null;
		runstatsUpdate = null;
		runstatsHistory = null;
		runstatsReport = null;
		runstatsSortdevt = null;
		runstatsSortnum = -1;
		
		// Tables are disposed before the map is cleared so each one can release its own children.
		Iterator<RCTable> it = tables.values().iterator();
		while(it.hasNext())
		{
			RCTable table = it.next();
			table.dispose();
		}
		tables.clear();
		
		// Returns this object to the factory it came from; it must not be used afterward.
		WSAElementFactory.drop(this);
	}
	
	String getTablespaceName()
	{
		return tsName;
	}
	
	String getDatabaseName()
	{
		return dbName;
	}
	
	HashMap<String, RCTable> getTables(){
		// The live map is returned, so changes by the caller alter this tablespace.
		return tables;
	}

	void merge(RCTablespace newTs, WSAParameters parameters) {
		// Tablespaces with different full names are left untouched.
		if (newTs.getFullName() == null || !newTs.getFullName().equals(this.getFullName())) {
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className,
						"merge", "not matching");
			return;
		}
		
		for(RCTable newTable: newTs.getTables().values()) {
			RCTable table = this.tables.get(newTable.getFullName());
			if (table != null) {
				table.merge(newTable, parameters);
			} else {
				// The table object from newTs is added itself, so both tablespaces then refer to
				// it.
				this.addTable(newTable);
			}
		}
		
		// An option survives a merge only when both sides hold the same non-null value; otherwise
		// it reverts to the parameters default.
		this.runstatsHistory = mergeOption(this.runstatsHistory, newTs.runstatsHistory);
		this.runstatsReport = mergeOption(this.runstatsReport, newTs.runstatsReport);
		this.runstatsShareLevel = mergeOption(this.runstatsShareLevel, newTs.runstatsShareLevel);
		this.runstatsUpdate = mergeOption(this.runstatsUpdate, newTs.runstatsUpdate);
		// Example: this=-1, parameters=4, newTs=6 gives 4 after the first check and 6 after the
		// second, i.e. the larger value wins.
		if (this.runstatsSortnum < 2) {
			this.runstatsSortnum = parameters.getSortNumber();
		}
		if (this.runstatsSortnum < newTs.runstatsSortnum) {
			this.runstatsSortnum = newTs.runstatsSortnum;
		}
		this.runstatsSortdevt = parameters.getSortDevt();
	}
	
	private String mergeOption(String l, String r) {
		if (l != null && r != null && l.equals(r)) {
			return l;
		} else {
			return null;
		}
	}

	public String toString(){
		return getFullName();
	}
}
