package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.zos.constants.OperationType;

import java.util.HashMap;

/**
 * The result of explaining a statement on DB2 for z/OS: the explained query with its access plan,
 * the special registers and options in effect for the explain and the database it ran on.
 */
public interface ExplainInfo extends IExplainInfo {

	ExplainInfoStatus getInfoStatus();

	boolean isExplainTablesFull();

	int getNo();

	String getSQLID();

	String getMQTAGE();

	String getMQT();

	String getQueryAcceleration();

	String getGetAccelArchive();

	String getHint();

	ExplainSource getSource();

	String getInvokeSource();

	Boolean getReturnVirtualIndexes();

	String getTemproalSystemTime();

	String getTemproalBusinessTime();

	String getGetArchive();

	boolean isByStoredProc();

	Query getQuery();

	String getDBVersion();

	int getDB2Version();

	int getDB2Mode();

	String getGroupMember();

	String getExplainTableSchema();

	HashMap<OperationType, Integer> getOperationCounts();

	boolean isJustStatsTime();

	String getExpansionReason();

	boolean isQueryAccelerationSupprt();

	boolean isQueryAccelerationArchiveSupprt();
}
