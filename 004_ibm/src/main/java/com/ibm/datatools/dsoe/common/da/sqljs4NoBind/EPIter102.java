/*
 * Turns each row of a SQLJ result set into a named iterator with twenty-five labelled columns,
 * most of them with a B prefix and one, SPARTITIONS, with an S prefix. Both constructors resolve
 * every label to a column position once, straight after the superclass has wrapped the result set,
 * and keep each position in its own field. Getters then read the current row at those positions
 * with a typed call: string, int, double or Timestamp. The getter names match the labels, while
 * the field names drop underscores and use camel case, so BSPLIT_ROWS is held in bsplitRowsIndex.
 * Adding a column means a new field, a lookup in both constructors and a new getter.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter102 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Public static final flag that carries this iterator's holdability setting; it is shared by
	 * all instances.
	 */
	public static final boolean		holdability = true;
	
	/**
	 * All twenty-five index fields below are written only in the constructors and only read by the
	 * getters afterwards.
	 */
	private int	bcreatedbyIndex;

	private int	bversioningTableIndex;

	private int	bversioningSchemaIndex;

	private int	spartitionsIndex;

	private int	bappendIndex;

	private int	bnumDepMqtsIndex;

	private int	bavgrowlenIndex;

	private int	bspacefIndex;

	private int	bencodingSchemeIndex;

	private int	bpctrowcompIndex;

	private int	bstatusIndex;

	private int	bkeycolumnsIndex;

	private int	bpctpagesIndex;

	private int	bedprocIndex;

	private int	bcolcountIndex;

	private int	balteredtsIndex;

	private int	bsplitRowsIndex;

	private int	bdbnameIndex;

	private int	btsnameIndex;

	private int	bstatstimeIndex;

	private int	bcardfIndex;

	private int	bnpagesIndex;

	private int	bpartkeycolnumIndex;

	private int	breclengthIndex;

	private int	btypeIndex;

	/**
	 * The superclass call comes first so that findColumn can search the wrapped result set; the
	 * lookups that follow are independent, and their order does not change any stored index.
	 */
	public EPIter102(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		this.btypeIndex = this.findColumn("BTYPE");

		this.breclengthIndex = this.findColumn("BRECLENGTH");

		this.bpartkeycolnumIndex = this.findColumn("BPARTKEYCOLNUM");

		this.bnpagesIndex = this.findColumn("BNPAGES");

		this.bcardfIndex = this.findColumn("BCARDF");

		// BSTATSTIME and BALTEREDTS below are the two columns read as Timestamp objects.
		this.bstatstimeIndex = this.findColumn("BSTATSTIME");

		this.btsnameIndex = this.findColumn("BTSNAME");

		this.bdbnameIndex = this.findColumn("BDBNAME");

		this.bsplitRowsIndex = this.findColumn("BSPLIT_ROWS");

		this.balteredtsIndex = this.findColumn("BALTEREDTS");

		this.bcolcountIndex = this.findColumn("BCOLCOUNT");

		this.bedprocIndex = this.findColumn("BEDPROC");

		this.bpctpagesIndex = this.findColumn("BPCTPAGES");

		this.bkeycolumnsIndex = this.findColumn("BKEYCOLUMNS");

		this.bstatusIndex = this.findColumn("BSTATUS");

		this.bpctrowcompIndex = this.findColumn("BPCTROWCOMP");

		this.bencodingSchemeIndex = this.findColumn("BENCODING_SCHEME");

		this.bspacefIndex = this.findColumn("BSPACEF");

		this.bavgrowlenIndex = this.findColumn("BAVGROWLEN");

		this.bnumDepMqtsIndex = this.findColumn("BNUM_DEP_MQTS");

		this.bappendIndex = this.findColumn("BAPPEND");

		this.spartitionsIndex = this.findColumn("SPARTITIONS");

		this.bversioningSchemaIndex = this.findColumn("BVERSIONING_SCHEMA");

		this.bversioningTableIndex = this.findColumn("BVERSIONING_TABLE");

		this.bcreatedbyIndex = this.findColumn("BCREATEDBY");
	}

	/**
	 * Resolves exactly the same twenty-five labels as the one-argument constructor; fetch size and
	 * row limit only affect the superclass, so the two lookup lists must stay identical.
	 */
	public EPIter102(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {

		super(resultSet, fetchSize, maxRows);

		this.btypeIndex = this.findColumn("BTYPE");

		this.breclengthIndex = this.findColumn("BRECLENGTH");

		this.bpartkeycolnumIndex = this.findColumn("BPARTKEYCOLNUM");

		this.bnpagesIndex = this.findColumn("BNPAGES");

		this.bcardfIndex = this.findColumn("BCARDF");

		this.bstatstimeIndex = this.findColumn("BSTATSTIME");

		this.btsnameIndex = this.findColumn("BTSNAME");

		this.bdbnameIndex = this.findColumn("BDBNAME");

		this.bsplitRowsIndex = this.findColumn("BSPLIT_ROWS");

		this.balteredtsIndex = this.findColumn("BALTEREDTS");

		this.bcolcountIndex = this.findColumn("BCOLCOUNT");

		this.bedprocIndex = this.findColumn("BEDPROC");

		this.bpctpagesIndex = this.findColumn("BPCTPAGES");

		this.bkeycolumnsIndex = this.findColumn("BKEYCOLUMNS");

		this.bstatusIndex = this.findColumn("BSTATUS");

		this.bpctrowcompIndex = this.findColumn("BPCTROWCOMP");

		this.bencodingSchemeIndex = this.findColumn("BENCODING_SCHEME");

		this.bspacefIndex = this.findColumn("BSPACEF");

		this.bavgrowlenIndex = this.findColumn("BAVGROWLEN");

		this.bnumDepMqtsIndex = this.findColumn("BNUM_DEP_MQTS");

		this.bappendIndex = this.findColumn("BAPPEND");

		this.spartitionsIndex = this.findColumn("SPARTITIONS");

		this.bversioningSchemaIndex = this.findColumn("BVERSIONING_SCHEMA");

		this.bversioningTableIndex = this.findColumn("BVERSIONING_TABLE");

		this.bcreatedbyIndex = this.findColumn("BCREATEDBY");
	}

	/**
	 * Each getter reads from the row the iterator is currently on, so callers advance with next()
	 * first and may then call getters in any order.
	 */
	public String BTYPE() throws SQLException {

		return this.resultSet.getString(this.btypeIndex);
	}

	public int BRECLENGTH() throws SQLException {

		return this.resultSet.getIntNoNull(this.breclengthIndex);
	}

	public int BPARTKEYCOLNUM() throws SQLException {

		return this.resultSet.getIntNoNull(this.bpartkeycolnumIndex);
	}

	/**
	 * BNPAGES, BCARDF and BSPACEF come back as primitive doubles through the no-null double read.
	 */
	public double BNPAGES() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.bnpagesIndex);
	}

	public double BCARDF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.bcardfIndex);
	}

	/**
	 * Returns a Timestamp object, so unlike the numeric getters here it can yield null.
	 */
	public Timestamp BSTATSTIME() throws SQLException {

		return this.resultSet.getTimestamp(this.bstatstimeIndex);
	}

	public String BTSNAME() throws SQLException {

		return this.resultSet.getString(this.btsnameIndex);
	}

	public String BDBNAME() throws SQLException {

		return this.resultSet.getString(this.bdbnameIndex);
	}

	/**
	 * BSPLIT_ROWS comes back as a string rather than a number, so any interpretation is left to
	 * the caller.
	 */
	public String BSPLIT_ROWS() throws SQLException {

		return this.resultSet.getString(this.bsplitRowsIndex);
	}

	public Timestamp BALTEREDTS() throws SQLException {

		return this.resultSet.getTimestamp(this.balteredtsIndex);
	}

	public int BCOLCOUNT() throws SQLException {

		return this.resultSet.getIntNoNull(this.bcolcountIndex);
	}

	public String BEDPROC() throws SQLException {

		return this.resultSet.getString(this.bedprocIndex);
	}

	public int BPCTPAGES() throws SQLException {

		return this.resultSet.getIntNoNull(this.bpctpagesIndex);
	}

	public int BKEYCOLUMNS() throws SQLException {

		return this.resultSet.getIntNoNull(this.bkeycolumnsIndex);
	}

	public String BSTATUS() throws SQLException {

		return this.resultSet.getString(this.bstatusIndex);
	}

	/**
	 * Like every int getter in this class, this uses the no-null int read and so gives a primitive
	 * with no null case.
	 */
	public int BPCTROWCOMP() throws SQLException {

		return this.resultSet.getIntNoNull(this.bpctrowcompIndex);
	}

	public String BENCODING_SCHEME() throws SQLException {

		return this.resultSet.getString(this.bencodingSchemeIndex);
	}

	public double BSPACEF() throws SQLException {

		return this.resultSet.getDoubleNoNull(this.bspacefIndex);
	}

	public int BAVGROWLEN() throws SQLException {

		return this.resultSet.getIntNoNull(this.bavgrowlenIndex);
	}

	public int BNUM_DEP_MQTS() throws SQLException {

		return this.resultSet.getIntNoNull(this.bnumDepMqtsIndex);
	}

	public String BAPPEND() throws SQLException {

		return this.resultSet.getString(this.bappendIndex);
	}

	/**
	 * The one S-prefixed column; it is read like the B-prefixed ones, from the same current row.
	 */
	public int SPARTITIONS() throws SQLException {

		return this.resultSet.getIntNoNull(this.spartitionsIndex);
	}

	public String BVERSIONING_SCHEMA() throws SQLException {

		return this.resultSet.getString(this.bversioningSchemaIndex);
	}

	public String BVERSIONING_TABLE() throws SQLException {

		return this.resultSet.getString(this.bversioningTableIndex);
	}

	/**
	 * Last of the twenty-five getters; each one touches only its own cached index, so getters are
	 * independent of one another.
	 */
	public String BCREATEDBY() throws SQLException {

		return this.resultSet.getString(this.bcreatedbyIndex);
	}
}
