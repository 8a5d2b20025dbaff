/*
 * Describes a RUNSTATS command on top of the generic LUW command: the kinds of column and index
 * statistics to gather, whether to sample rows and at what percentage, and three profile-related
 * choices. Each property is a getter/setter pair, so the command's state is set and read one
 * property at a time.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

public interface LUWRunstatsCommand extends LUWGenericCommand {

	LUWColumnStatisticsType getColumnStatisticsType();

	void setColumnStatisticsType(LUWColumnStatisticsType value);

	LUWIndexStatisticsType getIndexStatisticsType();

	void setIndexStatisticsType(LUWIndexStatisticsType value);

	boolean isSampleRows();

	void setSampleRows(boolean value);

	double getPercentOfRowsToSample();

	void setPercentOfRowsToSample(double value);

	LUWRunstatsProfileOptionsType getRunstatsProfileOptionsType();

	void setRunstatsProfileOptionsType(LUWRunstatsProfileOptionsType value);

	LUWNewRunstatsProfileType getNewRunstatsProfileType();

	void setNewRunstatsProfileType(LUWNewRunstatsProfileType value);

	LUWRunstatsActionsType getRunstatsActionsType();

	void setRunstatsActionsType(LUWRunstatsActionsType value);
}
