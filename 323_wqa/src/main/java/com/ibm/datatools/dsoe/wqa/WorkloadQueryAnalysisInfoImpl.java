/*
 * Keeps the summary of one workload query rewrite analysis together with the statements and
 * exceptions loaded for it. The analysing code sets the counters and timestamps through the
 * setters. The unpaged filters walk the statement list held in memory, while the paged variants
 * ask WorkloadQueryAnalysisInfoOperator to read the session's rows over the given connection.
 * toStream and fromStream carry only the summary as Properties text, and save and load deal in the
 * session ID alone. release returns every field to its starting value so the object can be reused.
 */
package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wqa.list.WQAExceptions;
import com.ibm.datatools.dsoe.wqa.list.WQAExceptionsImpl;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementIterator;
import com.ibm.datatools.dsoe.wqa.list.WQAStatements;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementsImpl;
import com.ibm.datatools.dsoe.wqa.util.WorkloadQueryAnalysisInfoOperator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * The result of a workload query rewrite analysis: the session in which the statements and
 * their warnings are saved, and the counts of the analysis.
 */
public class WorkloadQueryAnalysisInfoImpl implements WorkloadQueryAnalysisInfo
{
	/**
	 * -1 marks no session; fromStream and release fall back to the same value.
	 */
	private int sessionId = -1;
	private int workloadId = -1;
	private Timestamp beginTS;
	private Timestamp endTS;
	private EventStatusType status;
	/**
	 * getFinished and getNumberOfFinishedStatements both return this one field.
	 */
	private int finished;
	/**
	 * toStream writes each severity's warning count together with its matching statement count as
	 * one pair.
	 */
	private int stmtsWithWarnings;
	private int highWarnings;
	private int mediumWarnings;
	private int lowWarnings;
	private int stmtsWithHighWarning;
	private int stmtsWithMediumWarning;
	private int stmtsWithLowWarning;
	/**
	 * Both lists start empty so iteration and size work before anything is loaded.
	 */
	private WQAStatementsImpl statements = new WQAStatementsImpl();
	private WQAExceptionsImpl exceptions = new WQAExceptionsImpl();

	public int getSessionId() { return sessionId; }
	public void setSessionId(int sessionId) { this.sessionId = sessionId; }
	public int getWorkloadId() { return workloadId; }
	public void setWorkloadId(int workloadId) { this.workloadId = workloadId; }
	public Timestamp getBeginTS() { return beginTS; }
	public void setBeginTS(Timestamp beginTS) { this.beginTS = beginTS; }
	public Timestamp getEndTS() { return endTS; }
	public void setEndTS(Timestamp endTS) { this.endTS = endTS; }
	public EventStatusType getStatus() { return status; }
	public void setStatus(EventStatusType status) { this.status = status; }
	public int getFinished() { return finished; }
	public void setFinished(int finished) { this.finished = finished; }
	public int getNumberOfFinishedStatements() { return finished; }
	public int getStmtsWithWarnings() { return stmtsWithWarnings; }
	public void setStmtsWithWarnings(int n) { this.stmtsWithWarnings = n; }
	public int getNumberofHighWarnings() { return highWarnings; }
	public void setNumberofHighWarnings(int n) { this.highWarnings = n; }
	public int getNumberofMediumWarnings() { return mediumWarnings; }
	public void setNumberofMediumWarnings(int n) { this.mediumWarnings = n; }
	public int getNumberofLowWarnings() { return lowWarnings; }
	public void setNumberofLowWarnings(int n) { this.lowWarnings = n; }
	public int getNumberofStmtsWithHighWarning() { return stmtsWithHighWarning; }
	public void setStmtsWithHighWarning(int n) { this.stmtsWithHighWarning = n; }
	public int getNumberofStmtsWithMediumWarning() { return stmtsWithMediumWarning; }
	public void setStmtsWithMediumWarning(int n) { this.stmtsWithMediumWarning = n; }
	public int getNumberofStmtsWithLowWarning() { return stmtsWithLowWarning; }
	public void setStmtsWithLowWarning(int n) { this.stmtsWithLowWarning = n; }

	public WQAStatements getWQAStatements() { return statements; }
	public WQAExceptions getWQAExceptions() { return exceptions; }
	/**
	 * Counts only the exceptions held in memory.
	 */
	public int getNumberOfWQAExceptions() { return exceptions.size(); }

	/**
	 * The loaded statements whose analysis gave no warning.
	 */
	public WQAStatements getStatementsWithNonWarning()
	{
		WQAStatementsImpl result = new WQAStatementsImpl();
		for (WQAStatementIterator it = statements.iterator(); it.hasNext();)
		{
			// Each stored statement must be a WQAStatementImpl; any other WQAStatement type throws
			// ClassCastException here.
			WQAStatementImpl s = (WQAStatementImpl) it.next();
			// Null type and null severity are passed as the same wildcards
			// getFilteredWQAStatements uses, so zero here means the statement has no warning of
			// any kind.
			if (s.getNumberOfWarnings(null, null) == 0)
				result.add(s);
		}
		return result;
	}

	/**
	 * The loaded statements with a warning of one of the rule types and one of the severities;
	 * a null array matches every rule type or severity.
	 */
	public WQAStatements getFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities)
	{
		// A null array becomes a one-element array holding null, so the loops still run once and
		// pass null as a wildcard. An empty array, unlike null, makes the loop run zero times, so
		// nothing matches and the result is empty.
		QueryRewriteZOSRuleType[] ts = types == null ? new QueryRewriteZOSRuleType[] { null } : types;
		QueryRewriteZOSWarningSeverity[] ss = severities == null ? new QueryRewriteZOSWarningSeverity[] { null } : severities;
		WQAStatementsImpl result = new WQAStatementsImpl();
		for (WQAStatementIterator it = statements.iterator(); it.hasNext();)
		{
			WQAStatementImpl s = (WQAStatementImpl) it.next();
			boolean match = false;
			// Stops at the first pair that has a warning. For example, types {A, B} with
			// severities {HIGH} check A with HIGH, and check B with HIGH only if A found none.
			for (int i = 0; i < ts.length && !match; i++)
				for (int j = 0; j < ss.length && !match; j++)
					match = s.getNumberOfWarnings(ts[i], ss[j]) > 0;
			if (match)
				result.add(s);
		}
		return result;
	}

	public int getNumberOfFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities)
	{
		// Builds the whole filtered list only in order to count it.
		return getFilteredWQAStatements(types, severities).size();
	}

	/**
	 * Rows startIndex to endIndex (1-based) of the session's statements, read from the database.
	 */
	public WQAStatements getWQAStatements(int startIndex, int endIndex, Connection con) throws DSOEException
	{
		// Rows 21 to 30 give pageSize 10 and page (20 / 10) + 1 = 3. If endIndex is one below
		// startIndex, pageSize is 0 and the division throws ArithmeticException.
		int pageSize = endIndex - startIndex + 1;
		return WorkloadQueryAnalysisInfoOperator.loadFilteredWQAStatements(sessionId, null, null, true,
				(startIndex - 1) / pageSize + 1, pageSize, con);
	}

	public int getNumberOfFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities, boolean paged,
			Connection con) throws DSOEException
	{
		// Without paging, the count comes from the statements already in memory and con is not
		// used.
		if (!paged)
			return getNumberOfFilteredWQAStatements(types, severities);
		return WorkloadQueryAnalysisInfoOperator.getFilteredStatementsCount(sessionId, types, severities, false, con);
	}

	public WQAStatements getFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities, boolean paged,
			int startRow, int endRow, Connection con) throws DSOEException
	{
		if (!paged)
			return getFilteredWQAStatements(types, severities);
		// Uses the same page arithmetic as getWQAStatements: rows 1 to 50 give pageSize 50 and
		// page 1.
		int pageSize = endRow - startRow + 1;
		return WorkloadQueryAnalysisInfoOperator.loadFilteredWQAStatements(sessionId, types, severities, false,
				(startRow - 1) / pageSize + 1, pageSize, con);
	}

	/**
	 * Asks a running analysis to stop; the analysis checks for CANCELLING between statements.
	 */
	public void cancel()
	{
		// Only a RUNNING analysis changes. Any other status, null included, is left as it is, so a
		// repeated cancel does nothing.
		if (status == EventStatusType.RUNNING)
			status = EventStatusType.CANCELLING;
	}

	public Object getDetail()
	{
		return this;
	}

	/**
	 * The summary of the analysis as properties; the statements stay in the session tables.
	 */
	public InputStream toStream() throws DSOEException
	{
		// A missing timestamp or status is left out rather than written, and fromStream turns the
		// missing key back into null.
		Properties p = new Properties();
		p.setProperty("SESSIONID", String.valueOf(sessionId));
		p.setProperty("WORKLOADID", String.valueOf(workloadId));
		if (beginTS != null)
			p.setProperty("BEGINTS", beginTS.toString());
		if (endTS != null)
			p.setProperty("ENDTS", endTS.toString());
		if (status != null)
			p.setProperty("STATUS", status.toAbbreviation());
		p.setProperty("FINISHED", String.valueOf(finished));
		p.setProperty("WARNINGSTMTS", String.valueOf(stmtsWithWarnings));
		// Stored as "warnings,statements": 3 high warnings over 2 statements become HIGH=3,2.
		// fromStream splits on the comma in the same order.
		p.setProperty("HIGH", highWarnings + "," + stmtsWithHighWarning);
		p.setProperty("MEDIUM", mediumWarnings + "," + stmtsWithMediumWarning);
		p.setProperty("LOW", lowWarnings + "," + stmtsWithLowWarning);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			// With a null comment, Properties.store writes only its date comment line before the
			// entries.
			p.store(out, null);
		} catch (IOException e)
		{
			throw new OSCIOException(e, null);
		}
		return new ByteArrayInputStream(out.toByteArray());
	}

	public void fromStream(InputStream in) throws DSOEException
	{
		Properties p = new Properties();
		try
		{
			p.load(in);
		} catch (IOException e)
		{
			throw new OSCIOException(e, null);
		}
		// Missing keys take the fields' starting defaults, -1 for the IDs and 0 for the counts. A
		// value that is not a number throws NumberFormatException, and the fields already read
		// stay changed.
		sessionId = Integer.parseInt(p.getProperty("SESSIONID", "-1"));
		workloadId = Integer.parseInt(p.getProperty("WORKLOADID", "-1"));
		beginTS = p.getProperty("BEGINTS") == null ? null : Timestamp.valueOf(p.getProperty("BEGINTS"));
		endTS = p.getProperty("ENDTS") == null ? null : Timestamp.valueOf(p.getProperty("ENDTS"));
		// The status is looked up from the abbreviation that toStream wrote.
		status = p.getProperty("STATUS") == null ? null : EventStatusType.getStatus(p.getProperty("STATUS"));
		finished = Integer.parseInt(p.getProperty("FINISHED", "0"));
		stmtsWithWarnings = Integer.parseInt(p.getProperty("WARNINGSTMTS", "0"));
		// A pair without a comma splits into one element, and reading index 1 then throws
		// ArrayIndexOutOfBoundsException.
		String[] h = p.getProperty("HIGH", "0,0").split(",");
		String[] m = p.getProperty("MEDIUM", "0,0").split(",");
		String[] l = p.getProperty("LOW", "0,0").split(",");
		highWarnings = Integer.parseInt(h[0]);
		stmtsWithHighWarning = Integer.parseInt(h[1]);
		mediumWarnings = Integer.parseInt(m[0]);
		stmtsWithMediumWarning = Integer.parseInt(m[1]);
		lowWarnings = Integer.parseInt(l[0]);
		stmtsWithLowWarning = Integer.parseInt(l[1]);
	}

	/**
	 * The analysis is saved in the session tables as it runs; its ID is the session ID.
	 */
	public String save(String databaseName) throws DSOEException
	{
		// databaseName is not used.
		return String.valueOf(sessionId);
	}

	public boolean load(String id) throws DSOEException
	{
		// Only the session ID is set; surrounding spaces are trimmed, so " 12 " loads session 12.
		// The counts and the statement list keep their current values.
		sessionId = Integer.parseInt(id.trim());
		return true;
	}

	/**
	 * Gives the statements and exceptions back to the factory pool and forgets the state.
	 */
	public void release()
	{
		// Fresh empty lists replace the released ones, so the getters still return non-null lists
		// afterwards.
		statements.release();
		exceptions.release();
		statements = new WQAStatementsImpl();
		exceptions = new WQAExceptionsImpl();
		sessionId = -1;
		workloadId = -1;
		beginTS = null;
		endTS = null;
		status = null;
		finished = stmtsWithWarnings = 0;
		highWarnings = mediumWarnings = lowWarnings = 0;
		stmtsWithHighWarning = stmtsWithMediumWarning = stmtsWithLowWarning = 0;
	}
}
