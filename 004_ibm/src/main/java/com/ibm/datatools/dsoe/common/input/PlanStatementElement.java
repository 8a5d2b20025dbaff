/*
 * Holds one plan statement as read from the catalog: its numbering, DBRM, cost figures, bind
 * options, SQL text and raw hex text. The constructors turn null text values into empty strings,
 * so most getters never return null. The exceptions are explain, bind time, valid and operative,
 * which keep null. SQL text can grow through appendText and hex text through appendHexText. The
 * SQL text is clipped to the stated length both at construction and on every getSqlText call.
 * encoding starts at 'N' and changes only through setEncoding.
 */
package com.ibm.datatools.dsoe.common.input;

import java.sql.Timestamp;

public class PlanStatementElement
{

	private int stmtNO, stmtNOI, sectNO, sectNOI, queryno, seqno;

	private String dbrmName;// name of DBRM which binded this statement

	private int cost_In_Millisec;

	private int cost_In_Serv_Units;

	private String sqlText;

	/**
	 * Starts null and is filled by appendHexText or replaced by setHexText; neither constructor
	 * sets it.
	 */
	private String hexText;

	private String planName;

	private String owner;

	private java.sql.Timestamp bind_time;

	private String explain;

	private String explainable;

	private String qualifier;

	private char encoding;

	/**
	 * Upper bound on the SQL text returned by getSqlText; zero or a negative value turns clipping
	 * off.
	 */
	private int length;

	private String isolation, expredicate, degree, sqlRules, dynamicRules, pathSchemas,
	group_member, deferPrep, valid, operative;

	/** A statement read without the plan's VALID and OPERATIVE flags (both left null). */
	public PlanStatementElement(int stmtno, int stmtnoi, int sectno, int sectnoi, int queryno, String dbrmName, int cost_In_Millisec,
			int cost_In_Serv_Units, String sqlText, String planName, String owner, String qualifier, Timestamp bind_time, String explain,
			String explainable, int seqno, int length, String isolation, String expredicate, String degree, String sqlRules,
			String dynamicRules, String deferPrep, String pathSchemas, String group_member)
	{
		// Delegates so that all null handling and clipping happen in the full constructor.
		this(stmtno, stmtnoi, sectno, sectnoi, queryno, dbrmName, cost_In_Millisec, cost_In_Serv_Units, sqlText, planName, owner,
				qualifier, bind_time, explain, explainable, seqno, length, isolation, expredicate, degree, sqlRules, dynamicRules,
				deferPrep, pathSchemas, group_member, null, null);
	}

	public PlanStatementElement(int stmtno, int stmtnoi, int sectno, int sectnoi, int queryno, String dbrmName, int cost_In_Millisec,
			int cost_In_Serv_Units, String sqlText, String planName, String owner, String qualifier, Timestamp bind_time, String explain,
			String explainable, int seqno, int length, String isolation, String expredicate, String degree, String sqlRules,
			String dynamicRules, String deferPrep, String pathSchemas, String group_member, String valid, String operative)
	{
		super();
		this.stmtNO = stmtno;
		this.stmtNOI = stmtnoi;
		this.sectNO = sectno;
		this.sectNOI = sectnoi;
		this.queryno = queryno;
		this.seqno = seqno;
		// Null strings become "" so that appendText and the getters work on a real value from the
		// start.
		if (dbrmName == null)
			this.dbrmName = "";
		else
			this.dbrmName = dbrmName;
		this.cost_In_Millisec = cost_In_Millisec;
		this.cost_In_Serv_Units = cost_In_Serv_Units;
		if (sqlText == null)
			this.sqlText = "";
		else
			this.sqlText = sqlText;
		if (planName == null)
			this.planName = "";
		else
			this.planName = planName;
		if (owner == null)
			this.owner = "";
		else
			this.owner = owner;
		if (qualifier == null)
			this.qualifier = "";
		else
			this.qualifier = qualifier;
		// bind_time and explain are kept as given, null included, unlike the text options around
		// them.
		this.bind_time = bind_time;
		this.explain = explain;
		if (explainable == null)
			this.explainable = "";
		else
			this.explainable = explainable;
		this.length = length;
		this.encoding = 'N'; // 'N' means does not need to check packages for encoding schema

		if (isolation == null)
			this.isolation = "";
		else
			this.isolation = isolation;
		if (expredicate == null)
			this.expredicate = "";
		else
			this.expredicate = expredicate;
		if (degree == null)
			this.degree = "";
		else
			this.degree = degree;
		if (sqlRules == null)
			this.sqlRules = "";
		else
			this.sqlRules = sqlRules;
		if (dynamicRules == null)
			this.dynamicRules = "";
		else
			this.dynamicRules = dynamicRules;
		if (deferPrep == null)
			this.deferPrep = "";
		else
			this.deferPrep = deferPrep;
		if (pathSchemas == null)
			this.pathSchemas = "";
		else
			this.pathSchemas = pathSchemas;
		if (group_member == null)
			this.group_member = "";
		else
			this.group_member = group_member;
		// Text longer than length is already cut here, before any getter runs; valid and operative
		// are assigned afterwards and are not affected by clipping.
		trancateSQLText();
		this.valid = valid;
		this.operative = operative;
	}

	public char getEncoding()
	{
		return encoding;
	}

	public void setEncoding(char encoding)
	{
		this.encoding = encoding;
	}

	public int getLength()
	{
		return length;
	}

	public int getSeqno()
	{
		return seqno;
	}

	public void appendText(String text)
	{
		// Appended text follows the existing text; any part beyond length is dropped the next time
		// getSqlText clips.
		this.sqlText += text;
	}

	public void appendHexText(String hexT)
	{
		// The first piece becomes the whole hex text, which avoids the leading "null" that string
		// concatenation onto a null field would produce.
		if (this.hexText == null)
			this.hexText = hexT;
		else
			this.hexText += hexT;
	}

	public int getStmtNO()
	{
		return stmtNO;
	}

	public int getStmtNOI()
	{
		return stmtNOI;
	}

	public int getSectNO()
	{
		return sectNO;
	}

	public int getSectNOI()
	{
		return sectNOI;
	}

	public int getQueryno()
	{
		return queryno;
	}

	public String getDbrmName()
	{
		return dbrmName;
	}

	public int getCostInMillisec()
	{
		return cost_In_Millisec;
	}

	public void setCostInMillisec(int cost_In_Millisec)
	{
		this.cost_In_Millisec = cost_In_Millisec;
	}

	public int getCostInServUnits()
	{
		return cost_In_Serv_Units;
	}

	public void setCostInServUnits(int cost_In_Serv_Units)
	{
		this.cost_In_Serv_Units = cost_In_Serv_Units;
	}

	public String getSqlText()
	{
		// Clipping on every read also covers text added through appendText after construction.
		trancateSQLText();
		return sqlText;
	}

	public String getHexText()
	{
		return hexText;
	}

	public void setHexText(String hexT)
	{
		// Replaces the hex text instead of appending; passing null makes the next appendHexText
		// start over.
		this.hexText = hexT;
	}

	/**
	 * Keeps only the first length characters, so length 10 turns "SELECT * FROM T" into "SELECT *
	 * F"; when length is 0 or the text is already short enough, nothing changes.
	 */
	void trancateSQLText()
	{
		if (sqlText != null && length > 0 && sqlText.length() > length)
			this.sqlText = this.sqlText.substring(0, length);
	}

	public String getPlanName()
	{
		return planName;
	}

	public String getOwner()
	{
		return owner;
	}

	public String getQualifier()
	{
		return qualifier;
	}

	public Timestamp getBindTime()
	{
		return bind_time;
	}

	public String getExplain()
	{
		return explain;
	}

	public String getExplainable()
	{
		return explainable;
	}

	public String getIsolation()
	{
		return isolation;
	}

	public String getExpredicate()
	{
		return expredicate;
	}

	public String getDegree()
	{
		return degree;
	}

	public String getSQLRules()
	{
		return sqlRules;
	}

	public String getDynamicRules()
	{
		return dynamicRules;
	}

	public String getDeferPrep()
	{
		return deferPrep;
	}

	public String getPathSchemas()
	{
		return pathSchemas;
	}

	public String getGroupMember()
	{
		return group_member;
	}

	public String getValid()
	{
		return valid;
	}

	public String getOperative()
	{
		return operative;
	}

}
