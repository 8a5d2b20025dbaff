/*
 * Presents rows of a SQLJ result set through a named iterator with eleven labelled columns. The
 * constructors map each label to its position once, and every getter reads the current row at that
 * stored position. Getters that return int or double use the no-null getters of the runtime result
 * set, while the string and timestamp ones return objects. A caller moves the cursor with the
 * inherited next() and then calls any getters, in any order, for that row.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1018 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean		holdability = true;
	
	private int	highvalueIndex;

	private int	lowvalueIndex;

	private int	quantilenoIndex;

	private int	numkeysIndex;

	private int	keygroupkeynoIndex;

	private int	statstimeIndex;

	private int	cardfIndex;

	private int	colvalueIndex;

	private int	typeIndex;

	private int	frequencyfIndex;

	private int	keyseqIndex;

	public EPIter1018(RTResultSet resultSet) throws SQLException {
		// The superclass must be built first so that findColumn has a result set to search; after
		// that each lookup is independent.
		super(resultSet);

		this.cardfIndex = this.findColumn("CARDF");

		this.statstimeIndex = this.findColumn("STATSTIME");

		this.keygroupkeynoIndex = this.findColumn("KEYGROUPKEYNO");

		this.numkeysIndex = this.findColumn("NUMKEYS");

		this.typeIndex = this.findColumn("TYPE");

		this.colvalueIndex = this.findColumn("COLVALUE");

		this.frequencyfIndex = this.findColumn("FREQUENCYF");

		this.keyseqIndex = this.findColumn("KEYSEQ");

		this.quantilenoIndex = this.findColumn("QUANTILENO");

		this.lowvalueIndex = this.findColumn("LOWVALUE");

		this.highvalueIndex = this.findColumn("HIGHVALUE");
	}

	/**
	 * Repeats the one-argument lookups exactly, adding fetch size and maximum row count for the
	 * superclass; keep both lists in step.
	 */
	public EPIter1018(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {

		super(resultSet, fetchSize, maxRows);

		this.cardfIndex = this.findColumn("CARDF");

		this.statstimeIndex = this.findColumn("STATSTIME");

		this.keygroupkeynoIndex = this.findColumn("KEYGROUPKEYNO");

		this.numkeysIndex = this.findColumn("NUMKEYS");

		this.typeIndex = this.findColumn("TYPE");

		this.colvalueIndex = this.findColumn("COLVALUE");

		this.frequencyfIndex = this.findColumn("FREQUENCYF");

		this.keyseqIndex = this.findColumn("KEYSEQ");

		this.quantilenoIndex = this.findColumn("QUANTILENO");

		this.lowvalueIndex = this.findColumn("LOWVALUE");

		this.highvalueIndex = this.findColumn("HIGHVALUE");
	}

	public double CARDF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.cardfIndex);
	}

	public Timestamp STATSTIME() throws SQLException {

		return this.resultSet.getTimestamp(this.statstimeIndex);
	}

	/**
	 * KEYGROUPKEYNO is read as a String, while NUMKEYS just below is read as a primitive int.
	 */
	public String KEYGROUPKEYNO() throws SQLException {

		return this.resultSet.getString(this.keygroupkeynoIndex);
	}

	public int NUMKEYS() throws SQLException {

		return this.resultSet.getIntNoNull(this.numkeysIndex);
	}

	public String TYPE() throws SQLException {

		return this.resultSet.getString(this.typeIndex);
	}

	public String COLVALUE() throws SQLException {

		return this.resultSet.getString(this.colvalueIndex);
	}

	/**
	 * A primitive double comes back, so there is no null to signal a missing value.
	 */
	public double FREQUENCYF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.frequencyfIndex);
	}

	public int KEYSEQ() throws SQLException {

		return this.resultSet.getIntNoNull(this.keyseqIndex);
	}

	public int QUANTILENO() throws SQLException {

		return this.resultSet.getIntNoNull(this.quantilenoIndex);
	}

	/**
	 * LOWVALUE and HIGHVALUE are both plain string reads from the current row at their cached
	 * positions.
	 */
	public String LOWVALUE() throws SQLException {

		return this.resultSet.getString(this.lowvalueIndex);
	}

	public String HIGHVALUE() throws SQLException {

		return this.resultSet.getString(this.highvalueIndex);
	}
}
