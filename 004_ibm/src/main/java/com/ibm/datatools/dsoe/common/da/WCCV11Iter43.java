/*
 * Presents a SQLJ result set as a named iterator over PLANNAME, COLLID, PKGNAME, VERSION, SECTNOI
 * and STMT_TEXT_ID, four read as String and two as int. The constructors resolve each name to a
 * position once, after the superclass has taken the result set. The accessors then read the
 * current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter43 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the cursor holdable, kept open across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int plannameIndex;

	private int collidIndex;

	private int pkgnameIndex;

	private int versionIndex;

	private int sectnoiIndex;

	private int stmtTextIdIndex;

	// constructor
	public WCCV11Iter43(RTResultSet resultSet) throws SQLException {
		// Both constructors must run the same six lookups. Any index left unset keeps the int
		// default of 0.
		super(resultSet);
		plannameIndex = findColumn("PLANNAME");
		collidIndex = findColumn("COLLID");
		pkgnameIndex = findColumn("PKGNAME");
		versionIndex = findColumn("VERSION");
		sectnoiIndex = findColumn("SECTNOI");
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}

	// constructor
	public WCCV11Iter43(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		plannameIndex = findColumn("PLANNAME");
		collidIndex = findColumn("COLLID");
		pkgnameIndex = findColumn("PKGNAME");
		versionIndex = findColumn("VERSION");
		sectnoiIndex = findColumn("SECTNOI");
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}

	public String PLANNAME() throws SQLException {
		return resultSet.getString(plannameIndex);
	}

	public String COLLID() throws SQLException {
		return resultSet.getString(collidIndex);
	}

	public String PKGNAME() throws SQLException {
		return resultSet.getString(pkgnameIndex);
	}

	public String VERSION() throws SQLException {
		return resultSet.getString(versionIndex);
	}

	/**
	 * SECTNOI and STMT_TEXT_ID return primitive ints, which cannot carry SQL NULL.
	 */
	public int SECTNOI() throws SQLException {
		return resultSet.getIntNoNull(sectnoiIndex);
	}

	public int STMT_TEXT_ID() throws SQLException {
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

}
