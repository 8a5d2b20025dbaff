package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import java.sql.Timestamp;

/**
 * A graph of the plan that the visual plan hint shows (join graph or join sequence), kept as XML.
 */
public interface IVPHGraph
{
	public DBPlatform getPlatform();
	public void setPlatform(DBPlatform platform);
	public DBVersion getVersion();
	public void setVersion(DBVersion version);
	public Timestamp getTimestamp();
	public void setTimestamp(Timestamp timestamp);
	public String getStatementText();
	public void setStatementText(String statementText);
	public String toXML() throws VPHCoreException;
}
