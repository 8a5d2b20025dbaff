/*
 * Read-only view of one index key target: its key sequence and ordering, its data type with
 * length, maximum length, scale, nullability, CCSID and subtype, and its statistics such as
 * cardinality, high and low key strings, frequencies and histograms. These getters match those of
 * Column, so code reading either can treat them alike.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.StatsFormat;
import com.ibm.datatools.dsoe.explain.zos.constants.Subtype;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;

import java.sql.Timestamp;

public interface KeyTarget {

	int getKeySeq();

	boolean isColumn();

	Column getColumn();

	OrderType getOrdering();

	ColumnType getType();

	int getLength();

	int getMaxLength();

	int getScale();

	boolean getNullable();

	int getCCSID();

	Subtype getSubtype();

	java.lang.String getDerivedFrom();

	java.sql.Timestamp getStatsTime();

	double getCardinality();

	java.lang.String getHigh2Key();

	java.lang.String getLow2Key();

	StatsFormat getStatsFormat();

	Frequencies getFrequencies();

	Histograms getHistograms();

}
