package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The winning new indexes by index gain: as ResultSetCIR2 (one row per table reference whose winner
 * is a new index), ordered by the index's weight, which is also its COSTGAIN.
 */
public class ResultSetCIR3 extends ResultSetCIR2
{
	ResultSetCIR3()
	{
	}

	ArrayList getTabRefs()
	{
		return db.getTabRefs().getForCIR(false);
	}

	private double indexWeight() throws SQLException
	{
		return db.getIndexes().getByID(getInt("IID")).getWeight();
	}

	public String getString(String columnName) throws SQLException
	{
		if ("COSTGAIN".equals(columnName))
			return String.valueOf(indexWeight());
		return super.getString(columnName);
	}

	public double getDouble(String columnName) throws SQLException
	{
		if ("COSTGAIN".equals(columnName))
			return indexWeight();
		return super.getDouble(columnName);
	}
}
