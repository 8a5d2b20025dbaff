/*
 * Presents a single SQL statement as a one-statement workload with a fixed name, so code written
 * against workloads can process it.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Dummy workload class used by QIA to compalbility with WIA.
 * 
 */
public class Workload
{

	private SQLCollection sqlCollection;

	/**
	 * The statement is wrapped once here, and getStatements returns this same collection
	 * afterward.
	 */
	public Workload(SQL sql)
	{
		ArrayList sqls = new ArrayList();
		sqls.add(sql);
		sqlCollection = SQLCollectionGenerator.create(sqls);
	}

	public String getName()
	{
		return "QIA_WORKLOAD";
	}

	public void setName(String newName)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * The connection is ignored.
	 */
	public SQLCollection getStatements(Connection con)
	{
		return sqlCollection;
	}

	/**
	 * Workload info and notifications are accepted and discarded.
	 */
	public void addWorkloadInfo(WorkloadInfo workloadInfo)
	{

	}

	public void notify(Notification notification)
	{

	}

	/**
	 * Reads the info already attached to the statement; the timestamp argument is ignored.
	 */
	public ExplainInfo getExplainInfo(SQL sql, Timestamp explainTimestamp)
	{
		return (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
	}

	public ParseInfo getParseInfo(SQL sql, Timestamp explainTimestamp)
	{
		return (ParseInfo) sql.getInfo(ParseInfo.class.getName());
	}

	/**
	 * The CPU time is never available.
	 * 
	 * @return false
	 */
	public boolean isCPUTimeAvailable()
	{
		return false;
	}

}
