/*
 * Describes the settings of a recover admin command as getter and setter pairs. These cover the
 * target database, the recover type and an optional point in time, and whether to deactivate
 * first. Two flags, each paired with a path string, turn on an overflow log path and a history
 * file path.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.Date;

public interface LUWRecoverCommand extends AdminCommand {

	LUWDatabase getDatabase();
	void setDatabase(LUWDatabase value);
	
	LUWRecoverTypeEnum getRecoverType();
	void setRecoverType(LUWRecoverTypeEnum value);

	Date getPointInTime();
	void setPointInTime(Date value);

	boolean isDeactivateBeforeRecover();
	void setDeactivateBeforeRecover(boolean value);

	boolean isUseOverflowLogPath();
	void setUseOverflowLogPath(boolean value);

	String getOverflowLogPath();
	void setOverflowLogPath(String value);
	
	boolean isUseHistoryFilePath();
	void setUseHistoryFilePath(boolean value);

	String getHistoryFilePath();
	void setHistoryFilePath(String value);
	
}
