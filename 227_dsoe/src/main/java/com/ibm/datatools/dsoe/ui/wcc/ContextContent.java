/*
 * Holds the settings for one explain request as strings and turns them into a Properties map of
 * keyword/value pairs in generateProperties(). Setters that pass through validate() turn null into
 * "", so their getters never return null; the other setters store what they are given. A query
 * number left empty is taken from the static QUERYNO, which every instance shares and which
 * getNextDefaultQN() advances, so successive instances without a number get successive defaults.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;

import java.util.Properties;

public class ContextContent
{
	/**
	 * Empty means no number has been chosen yet; getQueryNumber() then fills it from QUERYNO.
	 */
	String queryNumber = ""; //$NON-NLS-1$
	String schema = "";  //$NON-NLS-1$
	String sqlID = "";  //$NON-NLS-1$

	String hint;
	String explainOnly;
	String refreshStas;
	String currentDegree = ""; //$NON-NLS-1$
	String currentRefreshAge = "";  //$NON-NLS-1$
	String currentMaintainedTableType = ""; //$NON-NLS-1$
	String reExplain = "";  //$NON-NLS-1$
	String withProcedure = "";  //$NON-NLS-1$
	String tableQualifier = "";  //$NON-NLS-1$
	String procedureName;
	String groupMember;
	
	/**
	 * Shared, mutable default query number; it must stay a decimal integer string because
	 * getNextDefaultQN() parses it.
	 */
	public static String QUERYNO = "110";

	public ContextContent()
	{
		hint = ""; //$NON-NLS-1$
		explainOnly = "false";
		refreshStas = ""; //$NON-NLS-1$
		procedureName = ""; //$NON-NLS-1$
		groupMember = "";
	}

	public String getCurrentDegree()
	{
		return currentDegree;
	}

	public void setCurrentDegree(String currentDegree)
	{
		this.currentDegree = currentDegree;
	}

	public String getCurrentMaintainedTableType()
	{
		return currentMaintainedTableType;
	}

	public void setCurrentMaintainedTableType(String currentMaintainedTableType)
	{
		this.currentMaintainedTableType = currentMaintainedTableType;
	}

	public String getCurrentRefreshAge()
	{
		return currentRefreshAge;
	}

	public void setCurrentRefreshAge(String currentRefreshAge)
	{
		this.currentRefreshAge = validate(currentRefreshAge);
	}

	/**
	 * Returns the raw value, which may be empty, without drawing a default.
	 */
	protected String getCurrentQueryNumber()
	{
		return queryNumber;
	}

	/**
	 * The default is advanced before it is taken: with QUERYNO at "110" and queryNumber empty,
	 * QUERYNO becomes "111" and this instance keeps "111"; later calls return it unchanged.
	 */
	public String getQueryNumber()
	{
		if (queryNumber.equals(""))
		{
			getNextDefaultQN();
			queryNumber = QUERYNO;
		}
		return queryNumber;
	}

	public void setQueryNumber(String queryNumber)
	{
		this.queryNumber = validate(queryNumber);

	}

	public String getReExplain()
	{
		return reExplain;
	}

	public void setReExplain(String reExplain)
	{
		this.reExplain = validate(reExplain);
	}

	public String getSchema()
	{
		return schema;
	}

	public void setSchema(String schema)
	{
		this.schema = validate(schema);
	}

	public String getSqlID()
	{
		return sqlID;
	}

	public void setSqlID(String sqlID)
	{
		this.sqlID = validate(sqlID);
	}

	/**
	 * Maps null to "" so the equals() checks in generateProperties() cannot throw on these fields.
	 */
	private String validate(String value)
	{
		if (value == null)
		{
			value = "";
		}
		return value;
	}

	public String getTableQualifier()
	{
		return tableQualifier;
	}

	public void setTableQualifier(String tableQualifier)
	{
		this.tableQualifier = validate(tableQualifier);
	}

	public String getWithProcedure()
	{
		return withProcedure;
	}

	public void setWithProcedure(String withProcedure)
	{
		this.withProcedure = validate(withProcedure);
	}

	/**
	 * Flags map to YES/NO, and optional settings are added only when non-empty. REEXPLAIN is NO
	 * only for exactly "false" (case-sensitive), so the empty default gives YES; EXPLAINONLY and
	 * REFRESHSTATS compare with "true" ignoring case.
	 */
	public Properties generateProperties()
	{
		Properties paras = new Properties();
		if (this.getReExplain().equals("false"))
		{
			paras.setProperty("REEXPLAIN", "NO");
		}
		else
		{
			paras.setProperty("REEXPLAIN", "YES");
		}
		// Calling getQueryNumber() here can use up a new default from QUERYNO if none was set.
		String queryno = this.getQueryNumber();
		if (!queryno.equals(""))
		{
			paras.setProperty("QUERYNO", queryno);
		}
		else
		{
		    paras.setProperty("QUERYNO", QUERYNO);  //$NON-NLS-1$
		    queryNumber = QUERYNO;
		    getNextDefaultQN();
		}

		paras.setProperty("SQLID", this.getSqlID());
		paras.setProperty("SCHEMA", this.getSchema());
		
		// Blank or whitespace-only members are left out, and the value is written trimmed.
		if (groupMember != null && !"".equals(groupMember.trim()))
		{
			paras.setProperty("GROUP_MEMBER", groupMember.trim());
		}

		// The three procedure keys are written only together and only with a non-empty qualifier;
		// procedureName must then be non-null because Properties rejects null values.
		if (this.getWithProcedure().equalsIgnoreCase("true")
				&& !this.getTableQualifier().equals(""))
		{
			paras.setProperty("BYPROC", "YES");
			paras.setProperty("PROCSCHEMA", this.getTableQualifier());
			paras.setProperty("PROCNAME", this.getProcedureName());
		}
		if (!this.getCurrentDegree().equals(""))
			paras.setProperty("DEGREE", this.getCurrentDegree());
		if (!this.getCurrentMaintainedTableType().equals(""))
			paras.setProperty("MQT", this.getCurrentMaintainedTableType());
		if (!this.getCurrentRefreshAge().equals(""))
			paras.setProperty("MQT_AGE", this.getCurrentRefreshAge());

		// hint, explainOnly and refreshStas bypass validate(), so they must be non-null when this
		// runs.
		if (!this.getHint().equals(""))
			paras.setProperty("HINT", this.getHint());
		if (this.getExplainOnly().equalsIgnoreCase("true")) 
			paras.setProperty("EXPLAINONLY", "YES"); 
		else
			paras.setProperty("EXPLAINONLY", "NO"); 
		
		if (this.getRefreshStas().equalsIgnoreCase("true"))
			paras.setProperty("REFRESHSTATS", "YES");
		else
			paras.setProperty("REFRESHSTATS", "NO");

		return paras;
	}

	public String getExplainOnly()
	{
		return this.explainOnly;
	}

	void setExplainOnly(String explainOnly)
	{
		this.explainOnly = explainOnly;
	}

	public String getHint()
	{
		return this.hint;
	}

	public void setHint(String hint)
	{
		this.hint = hint;
	}

	public String getProcedureName()
	{
		return this.procedureName;
	}

	public void setProcedureName(String procedureName)
	{
		this.procedureName = procedureName;
	}

	public String getRefreshStas()
	{
		if (this.refreshStas.equals(""))
		{
			PrefConfiguration.getReExplainerConfiguration();
		}
		return this.refreshStas;
	}

	/**
	 * @param refreshStas
	 *            the refreshStas to set
	 */
	public void setRefreshStas(String refreshStas)
	{
		this.refreshStas = refreshStas;
	}

	/**
	 * Adds one to QUERYNO and keeps going while hasBeenUsed() reports the number taken, then
	 * stores it back. A non-numeric QUERYNO throws NumberFormatException.
	 */
	public void getNextDefaultQN()
	{
		int i = Integer.valueOf(ContextContent.QUERYNO);
		i++;
		while (hasBeenUsed(String.valueOf(i)))
			i++;
		ContextContent.QUERYNO = String.valueOf(i);
	}

	private boolean hasBeenUsed(String string)
	{
		return false;
	}

	public String getGroupMember()
	{
		return groupMember;
	}

	public void setGroupMember(String groupMember)
	{
		this.groupMember = groupMember;
	}
}
