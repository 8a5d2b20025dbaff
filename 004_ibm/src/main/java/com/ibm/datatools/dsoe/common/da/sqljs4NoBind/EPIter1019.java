/*
 * Reads rows of a SQLJ result set through a named iterator over eight labelled columns. Both
 * constructors look up each column position once by label, and the getters return the value at
 * that position on the current row. Seven of the columns come back as primitive int or double
 * through the no-null getters, and STATSTIME comes back as a Timestamp object.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1019 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean		holdability = true;
	
	private int	statstimeIndex;

	private int	datarepeatfactorfIndex;

	private int	clusterratiofIndex;

	private int	fullkeycardfIndex;

	private int	firstkeycardfIndex;

	private int	nlevelsIndex;

	private int	nleafIndex;

	private int	partitionIndex;

	/**
	 * After the superclass wraps the result set, all eight positions are resolved here; if the
	 * query lists STATSTIME first, statstimeIndex becomes 1 regardless of the order of these
	 * calls.
	 */
	public EPIter1019(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		this.partitionIndex = this.findColumn("PARTITION");

		this.nleafIndex = this.findColumn("NLEAF");

		this.nlevelsIndex = this.findColumn("NLEVELS");

		this.firstkeycardfIndex = this.findColumn("FIRSTKEYCARDF");

		this.fullkeycardfIndex = this.findColumn("FULLKEYCARDF");

		this.clusterratiofIndex = this.findColumn("CLUSTERRATIOF");

		this.datarepeatfactorfIndex = this.findColumn("DATAREPEATFACTORF");

		this.statstimeIndex = this.findColumn("STATSTIME");
	}

	/**
	 * Must resolve the same eight labels as the one-argument constructor; the extra arguments only
	 * go to the superclass.
	 */
	public EPIter1019(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {

		super(resultSet, fetchSize, maxRows);

		this.partitionIndex = this.findColumn("PARTITION");

		this.nleafIndex = this.findColumn("NLEAF");

		this.nlevelsIndex = this.findColumn("NLEVELS");

		this.firstkeycardfIndex = this.findColumn("FIRSTKEYCARDF");

		this.fullkeycardfIndex = this.findColumn("FULLKEYCARDF");

		this.clusterratiofIndex = this.findColumn("CLUSTERRATIOF");

		this.datarepeatfactorfIndex = this.findColumn("DATAREPEATFACTORF");

		this.statstimeIndex = this.findColumn("STATSTIME");
	}

	public int PARTITION() throws SQLException {

		return this.resultSet.getIntNoNull(this.partitionIndex);
	}

	public int NLEAF() throws SQLException {

		return this.resultSet.getIntNoNull(this.nleafIndex);
	}

	public int NLEVELS() throws SQLException {

		return this.resultSet.getIntNoNull(this.nlevelsIndex);
	}

	/**
	 * The four double getters from here on all use the no-null double read, so each returns a
	 * primitive value.
	 */
	public double FIRSTKEYCARDF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.firstkeycardfIndex);
	}

	public double FULLKEYCARDF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.fullkeycardfIndex);
	}

	public double CLUSTERRATIOF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.clusterratiofIndex);
	}

	public double DATAREPEATFACTORF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.datarepeatfactorfIndex);
	}

	/**
	 * The only getter here that can hand back an object, and therefore the only one whose result
	 * may be null.
	 */
	public Timestamp STATSTIME() throws SQLException {

		return this.resultSet.getTimestamp(this.statstimeIndex);
	}
}
