/*
 * Shared base for VPH graphs. It holds the database platform, version, timestamp and statement
 * text as plain settable fields, each null until set. No field is validated or derived from
 * another, so subclasses and callers must fill in whichever values they need.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;

import java.sql.Timestamp;

public abstract class AbstractVPHGraph implements IVPHGraph
{

	private DBPlatform platform = null;
	private DBVersion version = null;
	private Timestamp timestamp = null;
	private String statementText = null;

	public DBPlatform getPlatform()
	{
		return platform;
	}

	public void setPlatform(DBPlatform platform)
	{
		this.platform = platform;
	}

	public DBVersion getVersion()
	{
		return version;
	}

	public void setVersion(DBVersion version)
	{
		this.version = version;
	}

	public Timestamp getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp)
	{
		this.timestamp = timestamp;
	}

	public String getStatementText()
	{
		return statementText;
	}

	public void setStatementText(String statementText)
	{
		this.statementText = statementText;
	}

}
