/*
 * Declares the partitioned-load settings as an EMF model object, each with a getter and setter.
 * They comprise three boolean checks, four int tuning values, four file locations, the partition
 * mode and the error-isolation choice. The distribution partitions have only a getter, so any
 * change to them goes through the returned EList.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LUWLoadPartitionOptions extends EObject {

	boolean isCheckTruncation();

	void setCheckTruncation(boolean value);
	
	boolean isOmitHeader();

	void setOmitHeader(boolean value);

	boolean isCheckNewline();

	void setCheckNewline(boolean value);

	int getTrace();
	
	void setTrace(int value);

	int getRunStatPartition();
	
	void setRunStatPartition(int value);

	int getStatusInterval();
	
	void setStatusInterval(int value);

	int getMaximumPartitioningAgent();
	
	void setMaximumPartitioningAgent(int value);

	String getPartFileLocation();
	
	void setPartFileLocation(String value);

	String getMapFileInput();
	
	void setMapFileInput(String value);

	String getMapFileOutput();

	void setMapFileOutput(String value);

	String getDistFile();
	
	void setDistFile(String value);

	/**
	 * Takes one of the six LUWLoadPartitionModeEnum constants, DEFAULT through ANALYZE.
	 */
	LUWLoadPartitionModeEnum getPartitionMode();
	
	void setPartitionMode(LUWLoadPartitionModeEnum value);

	LUWLoadIsolatePartitionErrorsEnum getIsolatePartitionErrors();

	void setIsolatePartitionErrors(LUWLoadIsolatePartitionErrorsEnum value);

	EList<LUWDatabasePartition> getDistributionPartitions();
}
