/*
 * Holds one static SQL statement's monitoring record, in the same shape as the dynamic record. It
 * adds int statement and section numbers, a sequence number, a version, and a hex form of the text
 * with its length. The shorter constructor turns null string keys, sqltext, text_token and
 * hexSqltext into "" and keeps the timestamps and version as given. The longer constructor
 * delegates to it and then records the qualifier. After construction, hexSqltext can be replaced
 * or extended and encoding set. The add methods merge totals, which calcAvgDB2CPU and
 * calcAvgDB2Elapsed then turn into per-call averages.
 */
package com.ibm.datatools.dsoe.common.input;

import java.sql.Timestamp;

public class QMStaticSQLStatementElement {

	String smfid;
	
	String cqm_subsystem;
	
	int interval_number;
	
	Timestamp interval_start;
	
	Timestamp interval_end;
	
	String db2_subsystem;
	
	String plan;
	
	String collection;
	
	String program;
	
	short stmtno;
	
	/**
	 * This is the int companion of stmtno and is stored as passed. getStmtnoi returns it, while
	 * getStmt and getStmtno return the short stmtno.
	 */
	int stmtnoi;
	
	short sectno;
	
	int sectnoi;
	
	/**
	 * This field is filled from a short constructor argument, so its values stay within the short
	 * range even though the field is int.
	 */
	int seqno;
	
	short type;
	
	int sql_calls;
	
	double db2_cpu;
	
	double db2_elapsed;
	
	int getpages;
	
	double avg_db2_cpu;
	
	double avg_db2_elapsed;
	
	double avg_getpages;
	
	String contoken;
	
	String corrid;
	
	String authid;
	
	String metrics_token;
	
	Timestamp metrics_ts;
	
	String sqltext;
	
	String text_token;

	String version;
	
	private char encoding;

	private int length;
	
	String hexSqltext;
	
	/**
	 * This comes from the hexLen argument. setHexSqltext and appendHexSqltext do not update it, so
	 * it keeps the length given at construction.
	 */
	int hexSqlLen;
	
	/** A statement with the default qualifier it ran with. */
	public QMStaticSQLStatementElement(String smfid, String cqm_subsystem, Timestamp interval_start, Timestamp interval_end,
			String db2_subsystem, String plan, String collection, String program,
			short stmtno, int stmtnoi, short sectno, int sectnoi, short seqno, short type, int sql_calls,
			double db2_cpu, double db2_elapsed, int getpages, double avg_db2_cpu, double avg_db2_elapsed, double avg_getpages, String contoken, String corrid, String authid,
			String qualifier, String metrics_token, Timestamp metrics_ts, String sqltext, String text_token, String hexSqltext, int hexLen, String version) {
		// The delegated constructor runs first and the qualifier is assigned last. The other
		// constructor leaves the qualifier null.
		this(smfid, cqm_subsystem, interval_start, interval_end, db2_subsystem, plan, collection, program, stmtno, stmtnoi, sectno,
				sectnoi, seqno, type, sql_calls, db2_cpu, db2_elapsed, getpages, avg_db2_cpu, avg_db2_elapsed, avg_getpages, contoken,
				corrid, authid, metrics_token, metrics_ts, sqltext, text_token, hexSqltext, hexLen, version);
		this.qualifier = qualifier;
	}

	public QMStaticSQLStatementElement(String smfid, String cqm_subsystem, Timestamp interval_start, Timestamp interval_end,
			String db2_subsystem, String plan, String collection, String program,
			short stmtno, int stmtnoi, short sectno, int sectnoi, short seqno, short type, int sql_calls,
			double db2_cpu, double db2_elapsed, int getpages, double avg_db2_cpu, double avg_db2_elapsed, double avg_getpages, String contoken, String corrid, String authid,
			String metrics_token, Timestamp metrics_ts, String sqltext, String text_token, String hexSqltext, int hexLen, String version) {
		
		this.smfid = smfid==null? "":smfid;
		this.cqm_subsystem = cqm_subsystem==null? "":cqm_subsystem;
		this.interval_start = interval_start;
		this.interval_end = interval_end;
		this.db2_subsystem = db2_subsystem == null? "":db2_subsystem;
		this.plan = plan == null? "":plan;
		this.collection = collection == null? "":collection;
		this.program = program == null? "":program;
		this.stmtno = stmtno;
		this.stmtnoi = stmtnoi;
		this.sectno = sectno;
		this.sectnoi = sectnoi;
		this.type = type;
		this.sql_calls = sql_calls;
		this.db2_cpu = db2_cpu;
		this.db2_elapsed = db2_elapsed;
		this.getpages = getpages;
		this.avg_db2_cpu = avg_db2_cpu;
		this.avg_db2_elapsed = avg_db2_elapsed;
		this.avg_getpages = avg_getpages;
		this.contoken = contoken == null? "":contoken;
		this.corrid = corrid == null? "":corrid;
		this.authid = authid == null? "":authid;
		this.metrics_token = metrics_token==null? "":metrics_token;
		this.metrics_ts = metrics_ts;
		// Unlike the dynamic record, this defaults the text fields to "", so sqltext, text_token
		// and hexSqltext are never null right after construction.
		this.sqltext = sqltext == null? "":sqltext;
		this.text_token = text_token == null? "":text_token;
		this.hexSqltext = hexSqltext == null? "" : hexSqltext;
		this.hexSqlLen = hexLen;
		
		this.stmtno=stmtno;
		// The short seqno argument widens to int here without loss.
		this.seqno=seqno;
		this.version = version;
	}

	public String getSmfid() {
		return smfid;
	}

	public String getCqm_subsystem() {
		return cqm_subsystem;
	}

	public int getInterval_number() {
		return interval_number;
	}

	public Timestamp getInterval_start() {
		return interval_start;
	}

	public Timestamp getInterval_end() {
		return interval_end;
	}

	public String getDb2_subsystem() {
		return db2_subsystem;
	}

	public String getPlan() {
		return plan;
	}

	public String getCollection() {
		return collection;
	}

	public String getProgram() {
		return program;
	}

	public short getStmt() {
		return stmtno;
	}

	public short getSection() {
		return sectno;
	}

	public short getType() {
		return type;
	}

	public int getSql_calls() {
		return sql_calls;
	}

	public double getDb2_cpu() {
		return db2_cpu;
	}

	public double getDb2_elapsed() {
		return db2_elapsed;
	}

	public String getContoken() {
		return contoken;
	}

	public String getCorrid() {
		return corrid;
	}

	public String getAuthid() {
		return authid;
	}

	public String getMetrics_token() {
		return metrics_token;
	}

	public Timestamp getMetrics_ts() {
		return metrics_ts;
	}

	public String getSqltext() {
		return sqltext;
	}
	
	public String getTextToken() {
		return text_token;
	}

	/**
	 * This widens the short stmtno to int, so it returns the same number as getStmt.
	 */
	public int getStmtno() {
		return stmtno;
	}

	public int getSeqno() {
		return seqno;
	}

	public String getHexSqltext() {
		return this.hexSqltext;
	}
	
	public int getHexSqlLen() {
		return this.hexSqlLen;
	}
	
	public String getVersion() {
		return this.version;
	}
	
	public double getAvg_db2_cpu() {
		return avg_db2_cpu;
	}

	public double getAvg_db2_elapsed() {
		return avg_db2_elapsed;
	}

	public char getEncoding() {
		return encoding;
	}

	public int getLength() {
		return length;
	}

	public void setEncoding(char encoding) {
		this.encoding = encoding;
	}
	/**
	 * This replaces the hex text without touching hexSqlLen. Passing null stores null, and a later
	 * append would then begin with "null".
	 */
	public void setHexSqltext(String s) {
		this.hexSqltext = s;
	}
	
	/**
	 * Because the constructor defaults to "", appending to a fresh object starts from an empty
	 * string. For example, "" plus "C1" gives "C1".
	 */
	public void appendHexSqltext(String hexText){
		this.hexSqltext = this.hexSqltext + hexText;
	}

	public int getSectnoi() {
		return sectnoi;
	}

	public int getStmtnoi() {
		return stmtnoi;
	}
	
	/**
	 * The sum uses int arithmetic, so a total beyond Integer.MAX_VALUE wraps negative.
	 */
	public void addSQLCalls(int value){
		this.sql_calls = this.sql_calls + value;
	}
	
	public void addDB2CPU(double value){
		this.db2_cpu =this.db2_cpu + value;
	}
	
	public void addDB2Elapsed(double value){
		this.db2_elapsed = this.db2_elapsed + value;
	}
	
	/**
	 * For example, db2_cpu 1.5 with sql_calls 3 gives 0.5. With sql_calls 0 the result is
	 * Infinity, or NaN when db2_cpu is also 0.
	 */
	public void calcAvgDB2CPU(){
		this.avg_db2_cpu = this.db2_cpu / this.sql_calls;
	}
	
	public void calcAvgDB2Elapsed(){
		this.avg_db2_elapsed = this.db2_elapsed / this.sql_calls;
	}

	public int getGetpages() {
		return getpages;
	}

	/**
	 * Neither calc method recomputes this, so it keeps its constructor value after calls are
	 * merged.
	 */
	public double getAvg_getpages() {
		return avg_getpages;
	}

	/** The default qualifier of the statement's unqualified names. */
	private String qualifier;

	public String getQualifier() {
		return qualifier;
	}
}
