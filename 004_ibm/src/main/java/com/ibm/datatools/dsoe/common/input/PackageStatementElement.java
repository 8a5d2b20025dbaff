package com.ibm.datatools.dsoe.common.input;

import java.sql.Timestamp;

/**
 * This class represents a package statement
 * 
 * 
 */
public class PackageStatementElement {

	private int stmtNO;

	private int stmtNOI;
	
	private int sectNo;
	
	private int sectNOI;
	
	private int queryno;
	
	private int seqno;

	private String pkgName;

	private int cost_In_Millisec;

	private int cost_In_Serv_Units;

	private String sqlText;

	private String hexText;

	private String collid;

	private String owner;

	/*
	 * Timestamp of binding
	 */
	private Timestamp bind_time;

	/*
	 * represents whether a SQL is static and explainable
	 */
	private String explain;

	/*
	 * represents whether a SQL is explainable
	 */
	private String explainable;

	/*
	 * represents their version
	 */
	private String version;
	
	/*
	 * DB2 HOST (Qualifier) from binding process
	 */
	private String qualifier;

	/*
	 * Isolation level of a SQL statement retrieved from DB2 Host
	 */
	private String isolation;

	/*
	 * Defer preparation indicator of a SQL
	 */
	private String deferprep;

	/*
	 * Indicates degree for a statement
	 */
	private String degree;

	/*
	 * DB2 HOST (dynamic rules ) from binding process
	 */
	private String dynamicRules;

	/*
	 * DB2 HOST (pathSchemas ) from binding process
	 */
	private String pathSchemas;

	/*
	 * DB2 HOST (group member ) from binding process
	 */
	private String group_member;

	/*
	 * the length (max length) of the original SQL statement
	 */
	private int length;

	/*
	 * the encoding of SQL text
	 */
	private char encoding;
	
    /*
     * Statement ID
     */
	private int stmt_id ; 

	/**
	 * @param stmtno
	 *            A PackageStatementElement is created with a statement number
	 *            and a package name
	 */
	public PackageStatementElement(int stmtno, int stmtNoI, int sectNo, int sectNoI, int queryno, String PkgOrDBRM,
			int cost_In_Millisec, int cost_In_Serv_Units, String sqlText,
			String collid, String owner, String qualifier,
			Timestamp bind_time, String explain, String explainable,
			String version, int seqno, int length, String isolation,
			String deferPrep, String degree, String dynamicRules,
			String pathSchemas, String group_member) {
		// Most String arguments are replaced with "" when null, so their getters never return
		// null; explain and bind_time are stored as given and may be null.
		this.stmtNO = stmtno;
		this.stmtNOI = stmtNoI;
		this.sectNo=sectNo;
		this.sectNOI=sectNoI;
		this.queryno = queryno;
		this.seqno = seqno;
		if (PkgOrDBRM == null)
			pkgName = "";
		else
			pkgName = PkgOrDBRM;
		this.cost_In_Millisec = cost_In_Millisec;
		this.cost_In_Serv_Units = cost_In_Serv_Units;
		if (sqlText == null)
			this.sqlText = "";
		else
			this.sqlText = sqlText;

		if (collid == null)
			this.collid = "";
		else
			this.collid = collid;
		if (owner == null)
			this.owner = "";
		else
			this.owner = owner;

		if (qualifier == null)
			this.qualifier = "";
		else
			this.qualifier = qualifier;
		this.bind_time = bind_time;
		this.explain = explain;

		if (explainable == null)
			this.explainable = "";
		else
			this.explainable = explainable;

		if (version == null)
			this.version = "";
		else
			this.version = version;
		this.length = length;
		// Encoding always starts as 'N' and changes only through setEncoding.
		this.encoding = 'N';

		if (isolation == null)
			this.isolation = "";
		else
			this.isolation = isolation;

		if (deferPrep == null)
			this.deferprep = "";
		else
			this.deferprep = deferPrep;

		if (degree == null)
			this.degree = "";
		else
			this.degree = degree;

		if (dynamicRules == null)
			this.dynamicRules = "";
		else
			this.dynamicRules = dynamicRules;

		if (pathSchemas == null)
			this.pathSchemas = "";
		else
			this.pathSchemas = pathSchemas;

		if (group_member == null)
			this.group_member = "";
		else
			this.group_member = group_member;

		// The text is cut to length right away, so a long text given here never survives in full.
		trancateSQLText(); //cut the SQL text down to the given length
	}

	

	public static String convertBindTimeToHostFormat(String aBindtime) {
		aBindtime = aBindtime.replace(' ', '-');
		aBindtime = aBindtime.replace(':', '.');
		return aBindtime;
	}

	public char getEncoding() {

		return encoding;
	}

	/**
	 * @param c
	 *            the encoding to set
	 */
	public void setEncoding(char c) {

		encoding = c;
	}

	/**
	 * 
	 * @return the length (max length) of the original SQL statement
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @return the sequence number
	 */
	public int getSeqno() {
		return seqno;
	}

	/**
	 * 
	 * @param text
	 *            - text to be appended to sql text
	 */

	public void appendText(String text) {
		// Appending can push the text past length; the excess stays stored until the next call to
		// getSqlText.
		String sqlText = this.sqlText;
		this.sqlText = sqlText + text;

	}

	/**
	 * Before any setHexText, the appended text is the whole hex text.
	 */
	public void appendHexText(String hexT) {
		String hexText = this.hexText;
		this.hexText = hexText == null ? hexT : hexText + hexT;

	}

	/**
	 * @return the statement number
	 */
	public int getStmtNO() {
		return stmtNO;
	}

	/**
	 * @return the queryno
	 */
	public int getQueryno() {
		return queryno;
	}

	/**
	 * @return the package name
	 */
	public String getPackageName() {
		return pkgName;
	}

	/**
	 * @return the cost in Milliseconds
	 */
	public int getCostInMillisec() {
		return cost_In_Millisec;
	}

	public void setHexText(String hexT) {

		this.hexText = hexT;
	}

	/**
	 * @param cost_In_Millisec
	 *            Cost in milli seconds to set
	 */
	public void setCostInMillisec(int cost_In_Millisec) {

		this.cost_In_Millisec = cost_In_Millisec;
	}

	/**
	 * @return the cost in service units
	 */
	public int getCostInServUnits() {

		return cost_In_Serv_Units;
	}

	/**
	 * @param cost_In_Serv_Units
	 *            Cost in service units to be set
	 */
	public void setCostInServUnits(int cost_In_Serv_Units) {

		this.cost_In_Serv_Units = cost_In_Serv_Units;
	}

	/**
	 * @return the SQL Text
	 */
	public String getSqlText() {
		// Truncates before returning, which also trims anything appendText added past length.
		trancateSQLText();  //ensure we only return the trancated SQL statement 
		return sqlText;
	}

	/**
	 * @return the hex text
	 */
	public String getHexText() {

		return hexText;
	}



	/**
	 * A length of zero or less turns truncation off. With length 5, "SELECT 1" becomes "SELEC".
	 */
	void trancateSQLText() {
		if (sqlText != null) {
			if (length > 0 && sqlText.length() > length) {
				sqlText = sqlText.substring(0, length);
			}
		}
	}
	
	/**
	 * @return the CollectionID
	 */
	public String getCollid() {

		return collid;
	}

	/**
	 * @return the owner
	 */
	public String getOwner() {

		return owner;
	}

	/**
	 * @return the qualifier
	 */
	public String getQualifier() {
		return qualifier;
	}

	/**
	 * @return the bind_time
	 */
	public Timestamp getBindTime() {

		return bind_time;
	}

	/**
	 * @return Returns the explain.
	 */
	public String getExplain() {
		return explain;
	}

	/**
	 * @return Returns the explainable.
	 */
	public String getExplainable() {
		return explainable;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {

		return version;
	}

	/**
	 * @return the stmtNOI
	 */
	public int getStmtNOI() {
		return stmtNOI;
	}

	public int getSectNo() {
		return sectNo;
	}

	public int getSectNoI() {
		return sectNOI;
	}

	/**
	 * @return the isolation
	 */
	public String getIsolation() {

		return this.isolation;
	}

	/**
	 * @return the deferprep
	 */
	public String getDeferPrep() {

		return this.deferprep;
	}

	/**
	 * @return the degree
	 */
	public String getDegree() {
		return this.degree;
	}

	/**
	 * @return the dynamicRules
	 */
	public String getDynamicRules() {

		return this.dynamicRules;
	}

	public String getPathSchemas() {
		return pathSchemas;

	}

	public String getGroupMember() {
		return group_member;
	}

	/**
	 * @return the stmt_id
	 */
	public int getStmt_id() {
		return stmt_id;
	}

	/**
	 * @param stmt_id the stmt_id to set
	 */
	public void setStmt_id(int stmt_id) {
		this.stmt_id = stmt_id;
	}


	/** The catalog's VALID and OPERATIVE flags of the package, the statement's expansion reason and temporal and archive sensitivities. */
	private String valid;

	private String operative;

	private String expansionReason;

	private String systimeSensitive;

	private String busitimeSensitive;

	private String archiveSensitive;

	public PackageStatementElement(int stmtno, int stmtNoI, int sectNo, int sectNoI, int queryno, String PkgOrDBRM,
			int cost_In_Millisec, int cost_In_Serv_Units, String sqlText,
			String collid, String owner, String qualifier,
			Timestamp bind_time, String explain, String explainable,
			String version, int seqno, int length, String isolation,
			String deferPrep, String degree, String dynamicRules,
			String pathSchemas, String group_member, String valid, String operative, String expansionReason) {
		this(stmtno, stmtNoI, sectNo, sectNoI, queryno, PkgOrDBRM, cost_In_Millisec, cost_In_Serv_Units, sqlText,
				collid, owner, qualifier, bind_time, explain, explainable, version, seqno, length, isolation,
				deferPrep, degree, dynamicRules, pathSchemas, group_member);
		this.valid = valid;
		this.operative = operative;
		this.expansionReason = expansionReason;
	}

	public String getValid() {
		return valid;
	}

	public String getOperative() {
		return operative;
	}

	public String getExpansionReason() {
		return expansionReason;
	}

	public String getSystimeSensitive() {
		return systimeSensitive;
	}

	public void setSystimeSensitive(String systimeSensitive) {
		this.systimeSensitive = systimeSensitive;
	}

	public String getBusitimeSensitive() {
		return busitimeSensitive;
	}

	public void setBusitimeSensitive(String busitimeSensitive) {
		this.busitimeSensitive = busitimeSensitive;
	}

	public String getArchiveSensitive() {
		return archiveSensitive;
	}

	public void setArchiveSensitive(String archiveSensitive) {
		this.archiveSensitive = archiveSensitive;
	}
}
