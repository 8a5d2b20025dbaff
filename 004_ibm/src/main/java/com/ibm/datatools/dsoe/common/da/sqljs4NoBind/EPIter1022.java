/*
 * Exposes rows of a SQLJ result set as a named iterator with eight labelled columns, five with a P
 * prefix and three with a T prefix, all taken from the same row. Each constructor maps every label
 * to its position once, and the getters read the current row at those stored positions. Numeric
 * columns use the no-null getters and return primitives, while names, limit key and timestamp come
 * back as objects.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1022 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean		holdability = true;
	
	private int	tcardfIndex;

	private int	tstatstimeIndex;

	private int	tnpagesIndex;

	private int	plogicalPartIndex;

	private int	plimitkeyIndex;

	private int	pixcreatorIndex;

	private int	pixnameIndex;

	private int	ppartitionIndex;

	/**
	 * Lookups run after the superclass call because findColumn needs the wrapped result set; for a
	 * query that selects TCARDF first, tcardfIndex is 1 whatever the order of these calls.
	 */
	public EPIter1022(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		this.ppartitionIndex = this.findColumn("PPARTITION");

		this.pixnameIndex = this.findColumn("PIXNAME");

		this.pixcreatorIndex = this.findColumn("PIXCREATOR");

		this.plimitkeyIndex = this.findColumn("PLIMITKEY");

		this.plogicalPartIndex = this.findColumn("PLOGICAL_PART");

		this.tnpagesIndex = this.findColumn("TNPAGES");

		this.tstatstimeIndex = this.findColumn("TSTATSTIME");

		this.tcardfIndex = this.findColumn("TCARDF");
	}

	/**
	 * Same eight lookups as the one-argument constructor; only the fetch size and row limit
	 * differ, and both go to the superclass.
	 */
	public EPIter1022(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {

		super(resultSet, fetchSize, maxRows);

		this.ppartitionIndex = this.findColumn("PPARTITION");

		this.pixnameIndex = this.findColumn("PIXNAME");

		this.pixcreatorIndex = this.findColumn("PIXCREATOR");

		this.plimitkeyIndex = this.findColumn("PLIMITKEY");

		this.plogicalPartIndex = this.findColumn("PLOGICAL_PART");

		this.tnpagesIndex = this.findColumn("TNPAGES");

		this.tstatstimeIndex = this.findColumn("TSTATSTIME");

		this.tcardfIndex = this.findColumn("TCARDF");
	}

	public int PPARTITION() throws SQLException {

		return this.resultSet.getIntNoNull(this.ppartitionIndex);
	}

	public String PIXNAME() throws SQLException {

		return this.resultSet.getString(this.pixnameIndex);
	}

	public String PIXCREATOR() throws SQLException {

		return this.resultSet.getString(this.pixcreatorIndex);
	}

	/**
	 * PLIMITKEY is read as a String, so the caller receives whatever getString returns for the
	 * current row.
	 */
	public String PLIMITKEY() throws SQLException {

		return this.resultSet.getString(this.plimitkeyIndex);
	}

	public int PLOGICAL_PART() throws SQLException {

		return this.resultSet.getIntNoNull(this.plogicalPartIndex);
	}

	/**
	 * TNPAGES is read as a primitive int through the no-null int getter.
	 */
	public int TNPAGES() throws SQLException {

		return this.resultSet.getIntNoNull(this.tnpagesIndex);
	}

	/**
	 * Object-valued result, so this getter and the string getters are the ones that can return
	 * null.
	 */
	public Timestamp TSTATSTIME() throws SQLException {

		return this.resultSet.getTimestamp(this.tstatstimeIndex);
	}

	public double TCARDF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.tcardfIndex);
	}
}
