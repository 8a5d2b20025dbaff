/*
 * Read-only view of one table column: its number, name and owning table, its data type with
 * length, scale, nullability and CCSID, its default, and the statistics kept for it, such as
 * cardinality, high and low key strings, frequencies, histograms, format and collection time.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnDefault;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.StatsFormat;
import com.ibm.datatools.dsoe.explain.zos.constants.Subtype;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;

import java.sql.Timestamp;

/**
 * 
 * Column provider
 *
 */
public interface Column {

	int getNo();

	String getName();

	Table getTable();

	ColumnType getType();

	/**
	 * @ type length. ex: VARCHAR(15)-> 15; DECIMAL(5,2) -> 5
	 * 
	 */
	int getLength();

	/**
	 * @ type scale. ex: DECIMAL(5,2) -> 2; 
	 */

	int getScale();

	boolean getNullable();

	int getCCSID();

	/**
	 * getDefault gives the kind of default as a ColumnDefault constant, while the default's text
	 * comes separately from getDefaultValue.
	 */
	ColumnDefault getDefault();

	String getDefaultValue();

	String getHigh2Key();

	String getLow2Key();

	double getCardinality();

	Timestamp getStatsTime();

	StatsFormat getStatsFormat();

	Frequencies getFrequencies();

	Histograms getHistograms();

	boolean hasDefault();

	boolean getUpdates();

	Subtype getSubtype();

	boolean getFieldProc();

	ColumnStatus getStatus();

	int getMaxLenth();

	Table getXMLTable();

	int getKeyseq();

	java.lang.String getTypeSchema();

	java.lang.String getTypeName();

}
