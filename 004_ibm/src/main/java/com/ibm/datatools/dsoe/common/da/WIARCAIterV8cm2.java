/*
 * Reads rows of a SQLJ result set through named column getters. Each constructor looks up the
 * positions of thirteen named columns once. Each getter then reads its column by that stored
 * position from the current row of the inherited resultSet. Callers move the iterator forward
 * through the superclass and call the getters only while it is on a row.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cm2 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * The SQLJ runtime reads this as the iterator's holdability; true keeps the cursor open across
	 * commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Column position in the result set, fixed at construction; each Ndx field below works the
	 * same way.
	 */
	private int RRELNAMENdx;

	private int RCREATORNdx;

	private int RTBNAMENdx;

	private int RREFTBNAMENdx;

	private int RREFTBCREATORNdx;

	private int RIXOWNERNdx;

	private int KCOLNAMENdx;

	private int KCOLSEQNdx;

	private int KCOLNONdx;

	private int TCARDFNdx;

	private int OLENGTHNdx;

	private int OCOLTYPENdx;

	private int ONULLSNdx;

	public WIARCAIterV8cm2(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Each name is looked up here once, so the getters don't search by name on every row; the
		// query must return every one of these column names.
		RRELNAMENdx = findColumn("RRELNAME");
		RCREATORNdx = findColumn("RCREATOR");
		RTBNAMENdx = findColumn("RTBNAME");
		RREFTBNAMENdx = findColumn("RREFTBNAME");
		RREFTBCREATORNdx = findColumn("RREFTBCREATOR");
		RIXOWNERNdx = findColumn("RIXOWNER");
		KCOLNAMENdx = findColumn("KCOLNAME");
		KCOLSEQNdx = findColumn("KCOLSEQ");
		KCOLNONdx = findColumn("KCOLNO");
		TCARDFNdx = findColumn("TCARDF");
		OLENGTHNdx = findColumn("OLENGTH");
		OCOLTYPENdx = findColumn("OCOLTYPE");
		ONULLSNdx = findColumn("ONULLS");
	}

	public WIARCAIterV8cm2(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		// Hands the fetch size and row limit to the superclass first, then does the same lookups
		// as the one-argument constructor.
		super(resultSet, fetchSize, maxRows);
		RRELNAMENdx = findColumn("RRELNAME");
		RCREATORNdx = findColumn("RCREATOR");
		RTBNAMENdx = findColumn("RTBNAME");
		RREFTBNAMENdx = findColumn("RREFTBNAME");
		RREFTBCREATORNdx = findColumn("RREFTBCREATOR");
		RIXOWNERNdx = findColumn("RIXOWNER");
		KCOLNAMENdx = findColumn("KCOLNAME");
		KCOLSEQNdx = findColumn("KCOLSEQ");
		KCOLNONdx = findColumn("KCOLNO");
		TCARDFNdx = findColumn("TCARDF");
		OLENGTHNdx = findColumn("OLENGTH");
		OCOLTYPENdx = findColumn("OCOLTYPE");
		ONULLSNdx = findColumn("ONULLS");
	}

	public String RRELNAME() throws java.sql.SQLException {
		return resultSet.getString(RRELNAMENdx);
	}

	public String RCREATOR() throws java.sql.SQLException {
		return resultSet.getString(RCREATORNdx);
	}

	public String RTBNAME() throws java.sql.SQLException {
		return resultSet.getString(RTBNAMENdx);
	}

	public String RREFTBNAME() throws java.sql.SQLException {
		return resultSet.getString(RREFTBNAMENdx);
	}

	public String RREFTBCREATOR() throws java.sql.SQLException {
		return resultSet.getString(RREFTBCREATORNdx);
	}

	public String RIXOWNER() throws java.sql.SQLException {
		return resultSet.getString(RIXOWNERNdx);
	}

	public String KCOLNAME() throws java.sql.SQLException {
		return resultSet.getString(KCOLNAMENdx);
	}

	/**
	 * getIntNoNull yields a primitive int, so a SQL NULL here is raised as an error instead of
	 * being returned as a value; KCOLNO below behaves the same.
	 */
	public int KCOLSEQ() throws java.sql.SQLException {
		return resultSet.getIntNoNull(KCOLSEQNdx);
	}

	public int KCOLNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(KCOLNONdx);
	}

	/**
	 * A NULL in TCARDF is reported as an error rather than returned, just as for the two int
	 * getters above.
	 */
	public double TCARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(TCARDFNdx);
	}

	/**
	 * Read as a String like the other O columns, so a SQL NULL gives null here, unlike the numeric
	 * getters above.
	 */
	public String OLENGTH() throws java.sql.SQLException {
		return resultSet.getString(OLENGTHNdx);
	}

	public String OCOLTYPE() throws java.sql.SQLException {
		return resultSet.getString(OCOLTYPENdx);
	}

	public String ONULLS() throws java.sql.SQLException {
		return resultSet.getString(ONULLSNdx);
	}

}
