package com.ibm.datatools.dsoe.wcc.luw.sp;

import java.util.Properties;

/**
 * The explain parameters the explain procedure is given with a workload's explain: whether
 * statements already explained are explained again, and the special registers the statements
 * are explained under (schema, path, degree, isolation, optimization class, profile, refresh age,
 * maintained table types, explain mode), each as its text.
 */
public class ExplainParameters {

	private boolean reexplain;
	private String schema;
	private String path;
	private String degree;
	private String isolation;
	private String queryopt;
	private String optprofile;
	private String refreshage;
	private String maintdtabtypes;
	private String explainmode;

	/** Takes the parameters given by name (REEXPLAIN YES or NO, SCHEMA, PATH, DEGREE ...). */
	public void merge(Properties parameters) {
		String value = parameters.getProperty("REEXPLAIN");
		if (value != null) {
			reexplain = value.trim().equals("YES");
		}
		schema = take(parameters, "SCHEMA", schema);
		path = take(parameters, "PATH", path);
		degree = take(parameters, "DEGREE", degree);
		isolation = take(parameters, "ISOLATION", isolation);
		queryopt = take(parameters, "QUERYOPT", queryopt);
		optprofile = take(parameters, "OPT_PROFILE", optprofile);
		refreshage = take(parameters, "REFRESH_AGE", refreshage);
		maintdtabtypes = take(parameters, "MAINTD_TAB_TYPES", maintdtabtypes);
		explainmode = take(parameters, "EXPLAIN_MODE", explainmode);
	}

	private static String take(Properties parameters, String name, String old) {
		String value = parameters.getProperty(name);
		return value == null ? old : value.trim();
	}

	public boolean isREEXPLAIN() { return reexplain; }
	public String getSCHEMA() { return schema; }
	public String getPATH() { return path; }
	public void setPATH(String path) { this.path = path; }
	public String getDEGREE() { return degree; }
	public void setDEGREE(String degree) { this.degree = degree; }
	public String getISOLATION() { return isolation; }
	public void setISOLATION(String isolation) { this.isolation = isolation; }
	public String getQUERYOPT() { return queryopt; }
	public void setQUERYOPT(String queryopt) { this.queryopt = queryopt; }
	public String getOPTPROFILE() { return optprofile; }
	public void setOPTPROFILE(String optprofile) { this.optprofile = optprofile; }
	public String getREFRESHAGE() { return refreshage; }
	public void setREFRESHAGE(String refreshage) { this.refreshage = refreshage; }
	public String getMAINTDTABTYPES() { return maintdtabtypes; }
	public void setMAINTDTABTYPES(String maintdtabtypes) { this.maintdtabtypes = maintdtabtypes; }
	public void setEXPLAINMODE(String explainmode) { this.explainmode = explainmode; }
}
