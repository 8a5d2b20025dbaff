package com.ibm.datatools.dsoe.explain.zos;

/**
 * A page range of a table reference (DSN_PGRANGE_TABLE): the partitions a range predicate
 * qualifies.
 */
public interface PageRange {

	int getRange();

	int getFirstPart();

	int getLastPart();
}
