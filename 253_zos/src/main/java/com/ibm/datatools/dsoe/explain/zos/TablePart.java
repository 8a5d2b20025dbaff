/*
 * Statistics for one table partition: its number and logical number, high partition value, pages,
 * cardinality, index name and creator.
 */
package com.ibm.datatools.dsoe.explain.zos;

import java.sql.Timestamp;

public interface TablePart {

	int getNo();

	String getHighPartValue();

	int getLogicalNo();

	int getPages();

	Timestamp getStatsTime();

	double getCardinality();

	String getIndexName();

	String getIndexCreator();

}
