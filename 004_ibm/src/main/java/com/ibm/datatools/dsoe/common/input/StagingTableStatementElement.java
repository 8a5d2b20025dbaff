package com.ibm.datatools.dsoe.common.input;

import java.sql.Timestamp;

/**
 * Holds one statement row for the staging table: its identity, interval metrics and SQL text. The
 * constructor turns most null strings into "".
 */
public class StagingTableStatementElement {
	/**
	 * Database Vendor
	 */
	String vendor;
	/**
	 * Server ID
	 */
	String server_id;
	/**
	 * collection Interval Start
	 */
	Timestamp interval_start;
	/**
	 * Collection Interval End
	 */
	Timestamp interval_end;
	
	/**
	 * Workload ID
	 */
	long workload_id;
	/**
	 * SQL plan name
	 */
	String planname; 
	/**
	 * plan package collection id
	 */
	String collid;	
	/**
	 * SQL program 
	 */
	String program;
	/**
	 * conssitency token
	 */
	String contoken;
	/**
	 * SQL plan version
	 */
	String version;

	/**
	 * SQL section number
	 */
	int sectno;
	
	/**
	 * Statement number
	 */
	int stmtno;
	
	/**
	 * Sequence number
	 */
	short seqno;
	
	/**
	 * The default schema
	 */
	String schema;

	/**
	 * Statement type
	 */
	String stmttype;

	/**
	 * The call type
	 */
	String call_type;

	/**
	 * SQL calls
	 */
	long sql_calls;
	
	/**
	 * Statement elapsed time
	 */
	double elapsed_time;
	
	/**
	 * Statement CPUtime
	 */
	double cpu_time;
	
	/**
	 * Accumulate logical I/O
	 */
	int accum_logical_io;

	/**
	 * Bind timestamp
	 */
	Timestamp bindTS;
	
	/**
	 * Bind queryno
	 */	
	int queryno;	
	
	/**
	 * Bind owner
	 */		
	String bindOwner;

	/**
	 * Bind Explain Option
	 */	
	String bindExplainOption;	
	
	/**
	 * Statement Token
	 */
	String text_token;
	

	
	/**
	 * Staement Metadata
	 */
	String metadata;

	/**
	 * Statement SQL
	 */	
	String sql_text;


	/**
	 * Non-null after construction, empty if none was given, so appendHexSqltext can concatenate.
	 * After setHexSqltext(null), the next append yields text starting with "null", since Java
	 * string concatenation writes a null reference that way.
	 */
	private String hexSqltext;
	

	/**
	 * Set only by the constructor; appendHexSqltext and setHexSqltext leave it unchanged, so it
	 * can differ from the length of getHexSqltext().
	 */
	private int hexSqlLen;
	
	private char encoding;
	
	String expansionReason;
	
	public StagingTableStatementElement(String vendor, String server_id,
			Timestamp interval_start, Timestamp interval_end,  long workload_id,String planname,
			String collid, String program, String contoken, String version,
			int sectno, int stmtno, short seqno, String schema,
			String stmttype, String call_type, long sql_calls, double elapsed_time, double cpu_time,
			int accum_logical_io,  String text_token, String metadata,
			String sql_text, String hexSqltext, int hexSqlLen, Timestamp bindTS
			, int queryno, String bindOwner, String bindExplainOption,String expansionReason
			) {
		super();
		// Null strings become "" so callers can compare and concatenate without null checks.
		// contoken, stmttype, bindOwner, bindExplainOption, expansionReason and the three
		// timestamps are stored as given and may be null.
		vendor = vendor == null ? "" : vendor;
		server_id=server_id== null ? "" : server_id;
		this.vendor = vendor;
		this.server_id = server_id;
		this.interval_start = interval_start;
		this.interval_end = interval_end;
		this.workload_id=workload_id;
		this.planname = planname== null ? "" : planname;
		this.collid = collid== null ? "" : collid;
		this.program = program== null ? "" : program;
		this.contoken = contoken;
		this.version = version== null ? "" : version;
		this.sectno = sectno;
		this.stmtno = stmtno;
		this.seqno=seqno;		
		this.schema = schema== null ? "" : schema;
		this.stmttype = stmttype;
		this.call_type = call_type== null ? "" : call_type;
		this.sql_calls = sql_calls;
		this.elapsed_time = elapsed_time;
		this.cpu_time = cpu_time;
		this.accum_logical_io = accum_logical_io;
		this.text_token=text_token== null ? "" : text_token;
		this.metadata = metadata== null ? "" : metadata;
		this.sql_text = sql_text== null ? "" : sql_text;
		this.hexSqltext = hexSqltext== null ? "" : hexSqltext;
		this.hexSqlLen = hexSqlLen;
		this.bindTS=bindTS;
		this.queryno=queryno;
		this.bindOwner=bindOwner;
		this.bindExplainOption=bindExplainOption;
		this.expansionReason=expansionReason;
	}
	
	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}
	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		// Unlike the constructor, setters store null as given, so a getter can return null after a
		// set.
		this.vendor = vendor;
	}
	/**
	 * @return the server id
	 */
	public String getServer_id() {
		return server_id;
	}
	/**
	 * @param server_id the server id to set
	 */
	public void setServer_id(String server_id) {
		this.server_id = server_id;
	}
	/**
	 * @return the interval_start
	 */
	public Timestamp getInterval_start() {
		return interval_start;
	}
	/**
	 * @param interval_start the interval_start to set
	 */
	public void setInterval_start(Timestamp interval_start) {
		this.interval_start = interval_start;
	}
	/**
	 * @return the interval_end
	 */
	public Timestamp getInterval_end() {
		return interval_end;
	}
	/**
	 * @param interval_end the interval_end to set
	 */
	public void setInterval_end(Timestamp interval_end) {
		this.interval_end = interval_end;
	}
	/**
	 * @return the workload_id
	 */
	public long getWorkload_id() {
		return workload_id;
	}
	/**
	 * @param workload_id the workload_id to set
	 */
	public void setWorkload_id(long workload_id) {
		this.workload_id = workload_id;
	}
	/**
	 * @return the planname
	 */
	public String getPlanname() {
		return planname;
	}
	/**
	 * @param planname the planname to set
	 */
	public void setPlanname(String planname) {
		this.planname = planname;
	}
	/**
	 * @return the collid
	 */
	public String getCollid() {
		return collid;
	}
	/**
	 * @param collid the collid to set
	 */
	public void setCollid(String collid) {
		this.collid = collid;
	}
	/**
	 * @return the program
	 */
	public String getProgram() {
		return program;
	}
	/**
	 * @param program the program to set
	 */
	public void setProgram(String program) {
		this.program = program;
	}
	/**
	 * @return the contoken
	 */
	public String getContoken() {
		return contoken;
	}
	/**
	 * @param contoken the contoken to set
	 */
	public void setContoken(String contoken) {
		this.contoken = contoken;
	}
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * @return the sectno
	 */
	public long getSectno() {
		// Widens the int field to long. The setter takes int, so the value stays within int range;
		// getStmtno does the same.
		return sectno;
	}
	/**
	 * @param sectno the sectno to set
	 */
	public void setSectno(int sectno) {
		this.sectno = sectno;
	}
	/**
	 * @return the stmtno
	 */
	public long getStmtno() {
		return stmtno;
	}
	/**
	 * @param stmtno the stmtno to set
	 */
	public void setStmtno(int stmtno) {
		this.stmtno = stmtno;
	}
	/**
	 * @return the schema
	 */
	public String getSchema() {
		return schema;
	}
	/**
	 * @param schema the schema to set
	 */
	public void setSchema(String schema) {
		this.schema = schema;
	}
	/**
	 * @return the stmttype
	 */
	public String getStmttype() {
		return stmttype;
	}
	/**
	 * @param stmttype the stmttype to set
	 */
	public void setStmttype(String stmttype) {
		this.stmttype = stmttype;
	}
	/**
	 * @return the call_type
	 */
	public String getCall_type() {
		return call_type;
	}
	/**
	 * @param call_type the call_type to set
	 */
	public void setCall_type(String call_type) {
		this.call_type = call_type;
	}
	/**
	 * @return the sql_calls
	 */
	public long getSql_calls() {
		return sql_calls;
	}
	/**
	 * @param sql_calls the sql_calls to set
	 */
	public void setSql_calls(long sql_calls) {
		this.sql_calls = sql_calls;
	}
	/**
	 * @return the elapsed_time
	 */
	public double getElapsed_time() {
		return elapsed_time;
	}
	/**
	 * @param elapsed_time the elapsed_time to set
	 */
	public void setElapsed_time(double elapsed_time) {
		this.elapsed_time = elapsed_time;
	}
	/**
	 * @return the cpu_time
	 */
	public double getCpu_time() {
		return cpu_time;
	}
	/**
	 * @param cpu_time the cpu_time to set
	 */
	public void setCpu_time(double cpu_time) {
		this.cpu_time = cpu_time;
	}
	/**
	 * @return the accum_logical_io
	 */
	public int getAccum_logical_io() {
		return accum_logical_io;
	}
	/**
	 * @param accum_logical_io the accum_logical_io to set
	 */
	public void setAccum_logical_io(int accum_logical_io) {
		this.accum_logical_io = accum_logical_io;
	}
	/**
	 * @return the text_token
	 */
	public String getText_token() {
		return text_token;
	}
	/**
	 * @param text_token the text_token to set
	 */
	public void setText_token(String text_token) {
		this.text_token = text_token;
	}
	/**
	 * @return the metadata
	 */
	public String getMetadata() {
		return metadata;
	}
	/**
	 * @param metadata the metadata to set
	 */
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}
	/**
	 * @return the sql_text
	 */
	public String getSql_text() {
		return sql_text;
	}
	/**
	 * @param sql_text the sql_text to set
	 */
	public void setSql_text(String sql_text) {
		this.sql_text = sql_text;
	}

	/**
	 * @return the hexSqltext
	 */
	public String getHexSqltext() {
		return hexSqltext;
	}

	public int getHexSqlLen() {
		return hexSqlLen;
	}
	
	/**
	 * append Hex Text
	 * @param hextText
	 */
	public void appendHexSqltext(String hextText) {
		
		String hexSqltext = this.hexSqltext;
		// Appends in call order, so the hex parts must be passed in sequence.
		this.hexSqltext = hexSqltext + hextText;
	}

	/**
	 * @return the encoding
	 */
	public char getEncoding() {
		return encoding;
	}
	
	/**
	 * @param encoding the encoding to set
	 */
	public void setEncoding(char encoding) {
		this.encoding = encoding;
	}	

	/**
	 * @param hexSqltext the hexSqltext to set
	 */
	public void setHexSqltext(String hexSqltext) {
		this.hexSqltext = hexSqltext;
	}

	/**
	 * seqno, bindTS, queryno, bindOwner and bindExplainOption have no setters and keep their
	 * constructor values unless code in this package writes the fields directly.
	 */
	public short getSeqno() {
		return seqno;
	}

	/**
	 * @return the bindTS
	 */
	public Timestamp getBindTS() {
		return bindTS;
	}


	public int getQueryno() {
		return queryno;
	}

	/**
	 * @return the bindOwner
	 */
	public String getBindOwner() {
		return bindOwner;
	}
	
	/**
	 * @return the bindExplainOption
	 */
	public String getBindExplainOption() {
		return bindExplainOption;
	}

	public String getExpansionReason() {
		return expansionReason;
	}

	public void setExpansionReason(String expansionReason) {
		this.expansionReason = expansionReason;
	}

	
}
