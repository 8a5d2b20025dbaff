package com.ibm.datatools.dsoe.sa.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.TableType;

import java.sql.Timestamp;

/**
 * This interface represents a statistics object of table according to Service Center rules.
 */
public interface SATable {
	public String getCreator();

	public String getName();

	public TableType getType();

	public double getCardinality();

	public double getPages();

	public Timestamp getStatsTime();

	public boolean getMissing();

	public boolean getConflicting();

	public boolean getConflictTolerant();

	public boolean getObsolete();

	public boolean getNoRow();

	public SAIndexes getIndexes();

	public SAColgroups getColgroups();

	public boolean isProblematic();
}
