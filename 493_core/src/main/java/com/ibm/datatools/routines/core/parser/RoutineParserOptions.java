package com.ibm.datatools.routines.core.parser;

/**
 * a collection of options for routine parsing and validation,
 * as well as options we need for a thread to carry such
 * information in a execution.
 */
public class RoutineParserOptions  {

	/**
	 * Defaults describe a routine that is not deterministic, fenced, called on null input and kept
	 * resident; a new instance carries these until a setter changes them.
	 */
	private boolean deterministic = false;	// DEFAULT NOT DETERMINISTIC
	private String fenced = "FENCED";		// DEFAULT FENCED
	private boolean nullInput = true;		// DEFAULT NULL INPUT
	/**
	 * Level 2 is the default; no setter checks the range, so any int is stored as given.
	 */
	private int sql_statement_level = 2;			// SQL statements levels
	private int asu = 0;
	private int external_security = 0;
	private boolean stay_resident = true;	// DEFAULT STAY RESIDENT
	/**
	 * Empty means no WLM environment has been set; setWLM stores null as given.
	 */
	private String wlm = "";
	/**
	 * The terminator between DDL statements; the setter stores any string, including null or
	 * empty.
	 */
	private String ddlSeparator = "@";
 
	public String getFenced(){
		return fenced;
	}

	public boolean isDeterministic(){
		return deterministic;
	}

	public int getSQLStatementLevel() {
		return sql_statement_level;
	}

	public int getASU() {
		return asu;
	}

	public int getExternalSecurity() {
		return external_security;
	}
	
	public boolean getStayResident() {
		return stay_resident;
	}

	public String getWLM() {
		return wlm;
	}

	public boolean getNullInput() {
		return nullInput;
	}

	public String getDDLSeparator() {
		return ddlSeparator;
	}

	public void setFenced(String fenced){
		this.fenced = fenced;
	}

	public void setDeterministic(boolean isDeterministic){
		deterministic = isDeterministic;
	}

	public void setSQLStatementLevel(int statementLevel){
		sql_statement_level = statementLevel;
	}

	public void setASU(int asuLimit){
		asu = asuLimit;
	}

	public void setExternalSecurity(int external_sec){
		this.external_security = external_sec;
	}
	
	public void setStayResident(boolean isStayResident) {
		this.stay_resident = isStayResident;
	}

	public void setWLM(String wlmEnvironment){
		this.wlm = wlmEnvironment;
	}

	public void setNullInput(boolean bNullInput) {
		this.nullInput = bNullInput;
	}

	public void setDDLSeparator(String separator) {
		this.ddlSeparator = separator;
	}

}
