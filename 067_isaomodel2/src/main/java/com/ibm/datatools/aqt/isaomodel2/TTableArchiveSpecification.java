/*
 * A table reference plus a partitions string used for archiving.
 */
package com.ibm.datatools.aqt.isaomodel2;

public interface TTableArchiveSpecification extends TTableReference {
	String getPartitions();

	void setPartitions(String value);

}
