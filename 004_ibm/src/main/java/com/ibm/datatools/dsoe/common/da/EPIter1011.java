/*
 * Wraps a SQLJ result set as a named iterator over eleven columns. Each column's position is
 * resolved by name once, in the constructor, and every accessor reads by that stored position. The
 * query behind the iterator must return every listed column name.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1011 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Declares the iterator's cursor as holdable.
	 */
	public static final boolean holdability = true;
	private int CARDFNdx;
	private int STATSTIMENdx, TYPENdx, COLGROUPCOLNONdx, COLVALUENdx, FREQUENCYFNdx, NAMENdx,
			NUMCOLUMNSNdx, QUANTILENONdx, LOWVALUENdx, HIGHVALUENdx;

	/**
	 * Both constructors resolve the same eleven names; the second also passes the fetch size and
	 * row limit to the base class.
	 */
	public EPIter1011(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.CARDFNdx = findColumn("CARDF");
		this.STATSTIMENdx = findColumn("STATSTIME");
		this.TYPENdx = findColumn("TYPE");
		this.COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		this.COLVALUENdx = findColumn("COLVALUE");
		this.FREQUENCYFNdx = findColumn("FREQUENCYF");
		this.NAMENdx = findColumn("NAME");
		this.NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
		this.QUANTILENONdx = findColumn("QUANTILENO");
		this.LOWVALUENdx = findColumn("LOWVALUE");
		this.HIGHVALUENdx = findColumn("HIGHVALUE");
	}

	public EPIter1011(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.CARDFNdx = findColumn("CARDF");
		this.STATSTIMENdx = findColumn("STATSTIME");
		this.TYPENdx = findColumn("TYPE");
		this.COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		this.COLVALUENdx = findColumn("COLVALUE");
		this.FREQUENCYFNdx = findColumn("FREQUENCYF");
		this.NAMENdx = findColumn("NAME");
		this.NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
		this.QUANTILENONdx = findColumn("QUANTILENO");
		this.LOWVALUENdx = findColumn("LOWVALUE");
		this.HIGHVALUENdx = findColumn("HIGHVALUE");
	}

	public double CARDF() throws SQLException {
		// The numeric columns use the NoNull getters and return primitives, while the String and
		// Timestamp accessors return objects.
		return resultSet.getDoubleNoNull(CARDFNdx);
	}

	public Timestamp STATSTIME() throws SQLException {
		// Reads by the position found at construction rather than by name, so no lookup happens
		// per row.
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	public String TYPE() throws SQLException {
		return resultSet.getString(TYPENdx);
	}

	public String COLGROUPCOLNO() throws SQLException {
		return resultSet.getString(COLGROUPCOLNONdx);
	}

	public String COLVALUE() throws SQLException {
		return resultSet.getString(COLVALUENdx);
	}

	public double FREQUENCYF() throws SQLException {
		return resultSet.getDoubleNoNull(FREQUENCYFNdx);
	}

	public String NAME() throws SQLException {
		return resultSet.getString(NAMENdx);
	}

	public int NUMCOLUMNS() throws SQLException {
		return resultSet.getIntNoNull(NUMCOLUMNSNdx);
	}

	public int QUANTILENO() throws SQLException {
		return resultSet.getIntNoNull(QUANTILENONdx);
	}

	public String LOWVALUE() throws SQLException {
		return resultSet.getString(LOWVALUENdx);
	}

	public String HIGHVALUE() throws SQLException {
		return resultSet.getString(HIGHVALUENdx);
	}

}
