package com.ibm.datatools.dsoe.wqa.util;

import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRule;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * OSC-QA-Workload Query Advisor Component
 * 
 * Session statistics info
 */
public class WQASessionSummary
{
	/**
	 * The parameters map in order to session id, workload id, begin time, end time, status, and
	 * the counts of total, finished, warning and exception statements.
	 */
	public WQASessionSummary(int sid, int wid, Timestamp bt, Timestamp et,
			EventStatusType ss, int nts, int nfs, int nws, int nes)
	{
		this.sessionId = sid;
		this.workloadId = wid;
		this.status = ss;
		this.beginTime = bt;
		this.endTime = et;
		this.numberOfTotalStatements = nts;
		this.numberOfFinishedStatements = nfs;
		this.numberOfWarningStatements = nws;
		this.numberOfExceptionStatements = nes;
	}


	/**
	 * Package-private, so only code in this package adds the rules that fired.
	 */
	void addRule(QueryRewriteZOSRule rule)
	{
		this.appliedQueryRewriteRules.add(rule);
	}

	private int sessionId;
	private int workloadId;
	private Timestamp beginTime;
	private Timestamp endTime;
	
	private EventStatusType status;
	
	
	private int numberOfTotalStatements;
	
	/**
	 * The number of finished statements of the session
	 */
	private int numberOfFinishedStatements;

	/**
	 * The number of statements with warnings of the session
	 */
	private int numberOfWarningStatements;

	/**
	 * The number of statements with exceptions of the session
	 */
	private int numberOfExceptionStatements;

	/**
	 * The list of query rewrite rules been triggered during this session
	 */
	private List appliedQueryRewriteRules = new ArrayList();

	/**
	 * @return the beginTime
	 */
	public Timestamp getBeginTime()
	{
		return this.beginTime;
	}


	/**
	 * @return the endTime
	 */
	public Timestamp getEndTime()
	{
		return this.endTime;
	}


	/**
	 * @return the numberOfExceptionStatements
	 */
	public int getNumberOfExceptionStatements()
	{
		return this.numberOfExceptionStatements;
	}


	/**
	 * @return the numberOfFinishedStatements
	 */
	public int getNumberOfFinishedStatements()
	{
		return this.numberOfFinishedStatements;
	}

	/**
	 * @return the numberOfTotalStatements
	 */
	public int getNumberOfTotalStatements()
	{
		return this.numberOfTotalStatements;
	}


	/**
	 * @return the numberOfWarningStatements
	 */
	public int getNumberOfWarningStatements()
	{
		return this.numberOfWarningStatements;
	}


	/**
	 * @return the sessionId
	 */
	public int getSessionId()
	{
		return this.sessionId;
	}


	/**
	 * @return the status
	 */
	public EventStatusType getStatus()
	{
		return this.status;
	}


	/**
	 * @return the workloadId
	 */
	public int getWorkloadId()
	{
		return this.workloadId;
	}


	/**
	 * @return the appliedQueryRewriteRules
	 */
	public List getAppliedQueryRewriteRules()
	{
		return this.appliedQueryRewriteRules;
	}


	/**
	 * @param appliedQueryRewriteRules the appliedQueryRewriteRules to set
	 */
	public void setAppliedQueryRewriteRules(List appliedQueryRewriteRules)
	{
		// Can be set to null; toString() checks for that, but addRule() would then throw.
		this.appliedQueryRewriteRules = appliedQueryRewriteRules;
	}

	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("sessionId="+getSessionId()+"; ")
		.append("workloadId="+getWorkloadId()+"; ")
		.append("beginTime="+beginTime+"; ")
		.append("endTime="+endTime+"; ")
		.append("numberOfTotalStatements="+numberOfTotalStatements+"; ")
		.append("numberOfFinishedStatements="+numberOfFinishedStatements+"; ")
		.append("numberOfExceptionStatements="+numberOfExceptionStatements+"; ")
		.append("numberOfWarningStatements="+numberOfWarningStatements+"; ")
		.append("status="+status);
		
		// The rules are appended one after another with no separator between them.
		if(appliedQueryRewriteRules != null ){
			sb.append("; ").append("appliedRules=[ ");

			for(int i=0;i<appliedQueryRewriteRules.size();i++){
				sb.append(((QueryRewriteZOSRule)appliedQueryRewriteRules.get(i)));
			}
			sb.append("]");

		}
		
		return sb.toString();
	}
}
