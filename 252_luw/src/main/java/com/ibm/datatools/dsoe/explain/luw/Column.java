/*
 * Exposes one table column's catalog description and statistics through getters only: its
 * position, type and type schema, length and scale, cardinality, value distributions, low2 and
 * high2 keys as strings, code page, nullability and default.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.luw.list.Frequencies;
import com.ibm.datatools.dsoe.explain.luw.list.Histograms;

/**
 * SYSCAT.COLUMNS
 */

public interface Column {
	public String getName();

	public int getNo();

	public ColumnType getType();

	public String getTypeSchema();

	public int getLength();

	public int getScale();

	public double getCardinality();

	public Frequencies getFrequencies();

	public Histograms getHistograms();

	public int getCodePage();

	public String getLow2Key();

	public String getHigh2Key();

	public String getText();

	/**
	 * Back-reference to the owning table; Table.getColumns and Table.getColumn(String) lead the
	 * other way, so Column and Table reference each other in both directions.
	 */
	public Table getTable();

	public boolean getNullable();

	public boolean hasDefault();

	public String getDefaultValue();

	/**
	 * Number of null values in the column (SYSCAT.COLUMNS.NUMNULLS), -1 if not known.
	 */
	public long getNumNulls();
}
