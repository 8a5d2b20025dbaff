/*
 * Holds one dynamic SQL statement's monitoring record: its identifying keys, call count, CPU and
 * elapsed totals with their averages, getpages, and the statement text. The shorter constructor
 * turns null string keys into "" but stores the timestamps, sqltext and text_token exactly as
 * given. The longer constructor delegates to it and then records the qualifier. The add methods
 * merge totals and appendSqltext extends the text. Call calcAvgDB2CPU and calcAvgDB2Elapsed after
 * merging, because the add methods leave the stored averages unchanged.
 */
package com.ibm.datatools.dsoe.common.input;

import java.sql.Timestamp;

public class QMDynamicSQLStatementElement {

	String smfid;
	
	String cqm_subsystem;
	
	Timestamp interval_start;
	
	Timestamp interval_end;
	
	String db2_subsystem;
	
	String plan;
	
	String collection;
	
	String program;
	
	short stmtno;
	
	short sectno;
	
	short stmttype;
	
	/**
	 * This is the divisor for both calc methods. A count of 0 makes the averages Infinity, or NaN
	 * when the total is also 0, under Java double division.
	 */
	int sql_calls;
	
	double db2_cpu;
	
	double db2_elapsed;
	
	int getpages;
	
	/**
	 * This is set by the constructor and later replaced only by calcAvgDB2CPU, so it goes stale
	 * after addDB2CPU until that method runs.
	 */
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

	
	/** A statement with the default qualifier it ran with. */
	public QMDynamicSQLStatementElement(String text_token, String smfid, String cqm_subsystem, Timestamp interval_start, Timestamp interval_end,
			String db2_subsystem, String plan, String collection, String program,
			short stmtno, short sectno, short stmttype, String contoken, int sql_calls,
			double db2_cpu, double db2_elapsed, int getpages, double avg_db2_cpu, double avg_db2_elapsed, double avg_getpages, String corrid, String authid,
			String qualifier, String metrics_token, Timestamp metrics_ts, String sqltext) {
		// The delegated constructor runs first, so the qualifier is set last. An object built with
		// the other constructor keeps a null qualifier.
		this(text_token, smfid, cqm_subsystem, interval_start, interval_end, db2_subsystem, plan, collection, program, stmtno, sectno,
				stmttype, contoken, sql_calls, db2_cpu, db2_elapsed, getpages, avg_db2_cpu, avg_db2_elapsed, avg_getpages, corrid, authid,
				metrics_token, metrics_ts, sqltext);
		this.qualifier = qualifier;
	}

	public QMDynamicSQLStatementElement(String text_token, String smfid, String cqm_subsystem, Timestamp interval_start, Timestamp interval_end,
			String db2_subsystem, String plan, String collection, String program,
			short stmtno, short sectno, short stmttype, String contoken, int sql_calls,
			double db2_cpu, double db2_elapsed, int getpages, double avg_db2_cpu, double avg_db2_elapsed, double avg_getpages, String corrid, String authid,
			String metrics_token, Timestamp metrics_ts, String sqltext) {
		
		// Here null keys become "" so that getters for these keys never return null. The
		// timestamps, sqltext and text_token are not defaulted and may be null.
		this.smfid = smfid == null? "":smfid;
		this.cqm_subsystem = cqm_subsystem == null? "": cqm_subsystem;
		this.interval_start = interval_start;
		this.interval_end = interval_end;
		this.db2_subsystem = db2_subsystem == null? "":db2_subsystem;
		this.plan = plan == null? "":plan;
		this.collection = collection == null? "":collection;
		this.program = program == null? "": program;
		this.stmtno = stmtno;
		this.sectno = sectno;
		this.stmttype = stmttype;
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
		this.metrics_token = metrics_token == null? "":metrics_token;
		this.metrics_ts = metrics_ts;
		this.sqltext = sqltext;
		this.text_token = text_token;
		
	}

	public String getSmfid() {
		return smfid;
	}

	public String getCqm_subsystem() {
		return cqm_subsystem;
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

	/**
	 * This returns the stmtno field. getSection and getType likewise return sectno and stmttype.
	 */
	public short getStmt() {
		return stmtno;
	}

	public short getSection() {
		return sectno;
	}

	public short getType() {
		return stmttype;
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
	
	public double getAvg_db2_cpu() {
		return avg_db2_cpu;
	}

	public double getAvg_db2_elapsed() {
		return avg_db2_elapsed;
	}

	public String getText_token() {
		return text_token;
	}
	/**
	 * sqltext has no "" default, so a null starting text concatenates as the literal "null"
	 * followed by the appended text.
	 */
	public void appendSqltext(String text){
		this.sqltext = this.sqltext + text; 
	}
	
	/**
	 * The sum is int arithmetic, so a total beyond Integer.MAX_VALUE wraps to a negative count.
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
	 * For example, db2_cpu 0.5 plus addDB2CPU(0.3) gives 0.8, and with sql_calls 4 the average
	 * becomes 0.2.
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
	 * No method here recomputes this value, so it keeps its constructor value even after calls are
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
