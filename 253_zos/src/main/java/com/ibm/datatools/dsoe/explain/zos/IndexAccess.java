package com.ibm.datatools.dsoe.explain.zos;

/**
 * Access of one index in an access plan (a PLAN_TABLE row or one index of a multiple index
 * access): matching columns, index only, filter factors and scanned leaf pages.
 */
public interface IndexAccess {

	int getMatchColumns();

	boolean getIndexOnly();

	Index getIndex();

	double getScannedLeafPages();

	double getMatchFilterFactor();

	double getAllFilterFactor();

	TableRef getTabref();

	String getIndexCreator();

	String getIndexName();

	int getMultiIdxOperSeq();
}
