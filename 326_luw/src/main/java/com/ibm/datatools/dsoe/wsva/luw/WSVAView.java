package com.ibm.datatools.dsoe.wsva.luw;

import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A statistical view the advisor recommends: a mart of the workload (its tables, joins and statements) with the
 * columns, column groups and expressions it holds, its owner, its type (new, or an existing view used or merged)
 * and state, the scripts that create it and collect its statistics, the RUNSTATS time, whether referential
 * integrity is recommended for its joins, and the data skew measures that led to it.
 */
public interface WSVAView extends WAQTMart
{
	public ArrayList<WSVAObject> getObjectList();

	public String getOwner();

	public WSVAViewType getType();

	public int getState();

	public String getCreateStr();

	public String getRunstatsStr();

	public double getRunstatsTime();

	public Timestamp getLastRunstatsTime4Table(Connection conn, String tabSchema, String tabName) throws SQLException;

	public String getRecommendedScripts();

	public String getOldScripts();

	public boolean getRecommendRI();

	public double getSkewFactor();

	public double getTopFreqToAvgFreqRatio();

	public double getFactCardToDimCardRatio();
}
