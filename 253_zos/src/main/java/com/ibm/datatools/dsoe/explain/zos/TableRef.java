/*
 * Describes how one table reference is accessed in a plan step: its access type and primary
 * access, prefetch choices and page-range scanning, the single or multiple index accesses or index
 * operation used, and row estimates. It links to its Table and back to its Plan, and lists runtime
 * figures for each object.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrefetchType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrimaryAccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.ObjectRuntimeInfos;
import com.ibm.datatools.dsoe.explain.zos.list.PageRanges;

/**
 * 
 * 
 *TableRef provider
 *
 */
public interface TableRef {

	AccessType getAccessType();

	boolean getSequentialPrefetch();

	boolean getListPrefetch();

	boolean getPageRangeScan();

	PageRanges getPageRanges();

	PrimaryAccessType getPrimaryAccess();

	Table getTable();

	TabTypeInAccessPath getTableType();

	IndexAccess getIndexAccess();

	IndexAccess[] getMultIndexAccesses();

	IndexOperation getIndexOperation();

	Plan getPlan();

	String getCorrelationName();

	double getQualifiedRows();

	int getTabNo();

	int getDMCols();

	boolean isRewriteMQT();

	ObjectRuntimeInfos getObjectRuntimeInfos();

	PrefetchType getPrefetchType();

}
