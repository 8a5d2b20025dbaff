/*
 * Holds one explained statement's identity (plan, collection, package, section, token, instance,
 * task), its bind option strings and its SQL text, and derives two hash keys from statement text.
 * setStmtHashCode hashes the string passed to it and stores the result.
 * getRemovedSchemaStmtHashCode computes a fresh hash from the stored sqlText on every call, so
 * setSqlText must come first. Name and bind getters turn a null field into an empty string; the
 * other getters return fields as stored.
 */
package com.ibm.datatools.dsoe.wapc.zos.dto;

import com.ibm.datatools.dsoe.common.util.SQLCleaner;

import java.sql.Timestamp;
import java.util.Locale;

public class ExplainVersionStatement {
	private int instid;
	private Timestamp explainTime;
	private int type;
	private String planname;
	private String collid;
	private String pkgname;
	private int sectnoi;
	private int taskID;
	private String stmtToken;

	private String bindiso;
	private String bindcdata;
	private String binddynrl;
	private String bindsqlrl;
	private String bindchold;
	private int stmtHashCode;
	/**
	 * Starts as an empty string rather than null, but the setter can still store null.
	 */
	private String expansionReason ="";
	private String sqlText;

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(final int taskID) {
		this.taskID = taskID;
	}

	public int getInstid() {
		return instid;
	}

	public void setInstid(final int instid) {
		this.instid = instid;
	}

	public Timestamp getExplainTime() {
		return explainTime;
	}

	public void setExplainTime(final Timestamp explainTime) {
		this.explainTime = explainTime;
	}

	public int getStmtHashCode() {
		return stmtHashCode;
	}

	/**
	 * Uses the cleaned text when the cleaner returns non-null, otherwise the raw argument; a null
	 * argument becomes the literal "null" through String.valueOf. The text is then upper-cased
	 * under the English locale, stripped of carriage returns and trimmed, so the cleaned texts
	 * "select a\r\n " and "SELECT A" hash alike.
	 */
	public void setStmtHashCode(String stmt2) {
		String stmt = SQLCleaner.cleanForExplain(stmt2);
		if (stmt != null) {
			stmt2 = stmt;
		}
		this.stmtHashCode = String.valueOf(stmt2).toUpperCase(Locale.ENGLISH).replace("\r", "").trim().hashCode();
	}

	/**
	 * Normalizes sqlText as setStmtHashCode does, then deletes each schema qualifier in three
	 * spellings, SCHEMA., "SCHEMA". and 'SCHEMA'., all upper-cased. With schema "sysibm", "SELECT
	 * * FROM SYSIBM.T" becomes "SELECT * FROM T". Elements of ignoreSchemas must be non-null.
	 * Trimming happens only inside the loop, so with a null or empty array any surrounding
	 * whitespace stays in the hashed text.
	 */
	public int getRemovedSchemaStmtHashCode(final String[] ignoreSchemas)
	{
		String stmt =sqlText;
		String s = SQLCleaner.cleanForExplain(sqlText);
		if (s != null) {
			stmt = s;
		}
		stmt = String.valueOf(stmt).toUpperCase(Locale.ENGLISH).replace("\r", "");

		if ((ignoreSchemas != null) && (ignoreSchemas.length > 0))
		{
			String[] schemas = ignoreSchemas;
			int count = ignoreSchemas.length;
			for (int i = 0; i < count; i++) {
				final String schema = schemas[i];

				// Replacement is literal and not bound to word edges, so the prefix is removed
				// wherever it occurs in the text.
				stmt = stmt.replace(new StringBuilder(String.valueOf(schema.toUpperCase(Locale.ENGLISH))).append(".").toString(), "");
				stmt = stmt.replace(new StringBuilder("\"").append(schema.toUpperCase(Locale.ENGLISH)).append("\".").toString(), "");
				stmt = stmt.replace(new StringBuilder("'").append(schema.toUpperCase(Locale.ENGLISH)).append("'.").toString(), "").trim();
			}
		}
		return stmt.hashCode();
	}


	public int getType() {
		return type;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public String getPlanname() {
		if (planname == null) {
			return "";
		}
		return planname;
	}

	public void setPlanname(final String planname) {
		this.planname = planname;
	}

	public String getCollid() {
		if (collid == null) {
			return "";
		}
		return collid;
	}

	public void setCollid(final String collid) {
		this.collid = collid;
	}

	public String getPkgname() {
		if (pkgname == null) {
			return "";
		}
		return pkgname;
	}

	public void setPkgname(final String pkgname) {
		this.pkgname = pkgname;
	}

	public int getSectnoi() {
		return this.sectnoi;
	}

	public void setSectnoi(final int sectnoi) {
		this.sectnoi = sectnoi;
	}

	public String getStmtToken() {
		if (stmtToken == null) {
			return "";
		}
		return stmtToken;
	}

	public void setStmtToken(final String stmtToken) {
		this.stmtToken = stmtToken;
	}

	public String getBindiso() {
		if (bindiso == null) {
			return "";
		}
		return bindiso;
	}

	public void setBindiso(final String bindiso) {
		this.bindiso = bindiso;
	}

	public String getBindcdata() {
		if (bindcdata == null) {
			return "";
		}
		return bindcdata;
	}

	public void setBindcdata(final String bindcdata) {
		this.bindcdata = bindcdata;
	}

	public String getBinddynrl() {
		if (binddynrl == null) {
			return "";
		}
		return binddynrl;
	}

	public void setBinddynrl(final String binddynrl) {
		this.binddynrl = binddynrl;
	}

	public String getBindsqlrl() {
		if (bindsqlrl == null) {
			return "";
		}
		return bindsqlrl;
	}

	public void setBindsqlrl(final String bindsqlrl) {
		this.bindsqlrl = bindsqlrl;
	}

	public String getBindchold() {
		if (bindchold == null) {
			return "";
		}
		return bindchold;
	}

	public void setBindchold(final String bindchold) {
		this.bindchold = bindchold;
	}

	public String getExpansionReason() {
		return this.expansionReason;
	}

	public void setExpansionReason(final String ExpansionReason) {
		this.expansionReason = ExpansionReason;
	}

	public String getSqlText()
	{
		return this.sqlText;
	}

	public void setSqlText(final String sqlText)
	{
		this.sqlText = sqlText;
	}
}
