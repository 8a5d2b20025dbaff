/*
 * Exposes each row of a SQLJ result set as a named iterator over sixteen labelled columns, one
 * getter per column. Both constructors resolve every column position by label right after the
 * superclass has wrapped the result set. Each getter then does a single positional read on
 * whatever row the inherited cursor is on. The two constructors repeat the same lookups, so adding
 * or renaming a column means editing both, adding a field and adding a getter.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1017 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Public static constant carrying the iterator's holdability setting; being final, it cannot
	 * differ between instances or change at run time.
	 */
	public static final boolean		holdability = true;
	
	/**
	 * Each index field holds a position returned by findColumn and is set only in the
	 * constructors, so it stays fixed for the iterator's whole life.
	 */
	private int	statsFormatIndex;

	private int	low2keyIndex;

	private int	high2keyIndex;

	private int	cardfIndex;

	private int	statstimeIndex;

	private int	derivedFromIndex;

	private int	subtypeIndex;

	private int	ccsidIndex;

	private int	nullsIndex;

	private int	scaleIndex;

	private int	length2Index;

	private int	lengthIndex;

	private int	typenameIndex;

	private int	orderingIndex;

	private int	colnoIndex;

	private int	keyseqIndex;

	/**
	 * The superclass call must come first, because findColumn works against the result set it
	 * stores; each lookup writes its own field, so the order of the sixteen lookups below has no
	 * effect.
	 */
	public EPIter1017(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		this.keyseqIndex = this.findColumn("KEYSEQ");

		this.colnoIndex = this.findColumn("COLNO");

		this.orderingIndex = this.findColumn("ORDERING");

		this.typenameIndex = this.findColumn("TYPENAME");

		this.lengthIndex = this.findColumn("LENGTH");

		this.length2Index = this.findColumn("LENGTH2");

		this.scaleIndex = this.findColumn("SCALE");

		this.nullsIndex = this.findColumn("NULLS");

		this.ccsidIndex = this.findColumn("CCSID");

		this.subtypeIndex = this.findColumn("SUBTYPE");

		this.derivedFromIndex = this.findColumn("DERIVED_FROM");

		this.statstimeIndex = this.findColumn("STATSTIME");

		this.cardfIndex = this.findColumn("CARDF");

		this.high2keyIndex = this.findColumn("HIGH2KEY");

		this.low2keyIndex = this.findColumn("LOW2KEY");

		this.statsFormatIndex = this.findColumn("STATS_FORMAT");
	}

	/**
	 * Same column lookups as the one-argument constructor, with fetch size and row limit passed
	 * through to the superclass; the two lists must stay identical or some getters would read
	 * position 0 from this form.
	 */
	public EPIter1017(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {

		super(resultSet, fetchSize, maxRows);

		this.keyseqIndex = this.findColumn("KEYSEQ");

		this.colnoIndex = this.findColumn("COLNO");

		this.orderingIndex = this.findColumn("ORDERING");

		this.typenameIndex = this.findColumn("TYPENAME");

		this.lengthIndex = this.findColumn("LENGTH");

		this.length2Index = this.findColumn("LENGTH2");

		this.scaleIndex = this.findColumn("SCALE");

		this.nullsIndex = this.findColumn("NULLS");

		this.ccsidIndex = this.findColumn("CCSID");

		this.subtypeIndex = this.findColumn("SUBTYPE");

		this.derivedFromIndex = this.findColumn("DERIVED_FROM");

		this.statstimeIndex = this.findColumn("STATSTIME");

		this.cardfIndex = this.findColumn("CARDF");

		this.high2keyIndex = this.findColumn("HIGH2KEY");

		this.low2keyIndex = this.findColumn("LOW2KEY");

		this.statsFormatIndex = this.findColumn("STATS_FORMAT");
	}

	/**
	 * Returns a primitive int, so unlike the String getters it has no null to report an absent
	 * value with.
	 */
	public int KEYSEQ() throws SQLException {

		return this.resultSet.getIntNoNull(this.keyseqIndex);
	}

	public int COLNO() throws SQLException {

		return this.resultSet.getIntNoNull(this.colnoIndex);
	}

	/**
	 * String columns go through getString, so the caller receives whatever that returns for the
	 * current row, including null where the row holds none.
	 */
	public String ORDERING() throws SQLException {

		return this.resultSet.getString(this.orderingIndex);
	}

	public String TYPENAME() throws SQLException {

		return this.resultSet.getString(this.typenameIndex);
	}

	public int LENGTH() throws SQLException {

		return this.resultSet.getIntNoNull(this.lengthIndex);
	}

	public int LENGTH2() throws SQLException {

		return this.resultSet.getIntNoNull(this.length2Index);
	}

	public int SCALE() throws SQLException {

		return this.resultSet.getIntNoNull(this.scaleIndex);
	}

	public String NULLS() throws SQLException {

		return this.resultSet.getString(this.nullsIndex);
	}

	public int CCSID() throws SQLException {

		return this.resultSet.getIntNoNull(this.ccsidIndex);
	}

	public String SUBTYPE() throws SQLException {

		return this.resultSet.getString(this.subtypeIndex);
	}

	public String DERIVED_FROM() throws SQLException {

		return this.resultSet.getString(this.derivedFromIndex);
	}

	/**
	 * Returns a Timestamp object rather than a primitive, so a caller must allow for null here.
	 */
	public Timestamp STATSTIME() throws SQLException {

		return this.resultSet.getTimestamp(this.statstimeIndex);
	}

	/**
	 * Read through the no-null double getter, like the other primitive-typed columns in this
	 * class.
	 */
	public double CARDF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.cardfIndex);
	}

	public String HIGH2KEY() throws SQLException {

		return this.resultSet.getString(this.high2keyIndex);
	}

	public String LOW2KEY() throws SQLException {

		return this.resultSet.getString(this.low2keyIndex);
	}

	public String STATS_FORMAT() throws SQLException {

		// Last of the sixteen getters; each one reads only its own cached index and does no
		// conversion beyond the typed getter it calls.
		return this.resultSet.getString(this.statsFormatIndex);
	}
}
