/*
 * Wraps an SQLJ runtime result set as a named iterator whose rows carry twenty-four named columns,
 * each read by an accessor of the same name. Either constructor passes the result set to
 * ResultSetIterImpl and then turns every column name into its position once, storing it in an
 * index field. Each accessor then reads the current row by that cached position rather than by
 * name. Callers move through rows with the inherited iterator methods and call accessors only
 * while the iterator is on a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter103 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	/**
	 * Column positions filled by the constructors through findColumn and read by the accessors
	 * below; an int field never assigned stays 0, so every field needs a lookup in both
	 * constructors.
	 */
	private int NAMENdx;
	private int COLNONdx;
	private int COLTYPENdx;
	private int LENGTHNdx;
	private int SCALENdx;
	private int NULLSNdx;
	private int CCSIDNdx;
	private int DEFAULTNdx;
	private int DEFAULTVALUENdx;

	private int HIGH2KEYNdx;
	private int LOW2KEYNdx;

	private int COLCARDFNdx;
	private int STATSTIMENdx;
	private int STATS_FORMATNdx;

	private int UPDATESNdx;
	private int KEYSEQNdx;
	private int FOREIGNKEYNdx;
	private int FLDPROCNdx;
	private int COLSTATUSNdx;
	private int LENGTH2Ndx;
	private int PARTKEY_COLSEQNdx;
	private int PARTKEY_ORDERINGNdx;
	
	private int TYPESCHEMANdx;
	private int TYPENAMENdx;
	
	/**
	 * The lookups run after super(resultSet) because findColumn works on the result set the
	 * superclass now holds; lookup order does not matter, since each position is found by name.
	 */
	public EPIter103(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		
		NAMENdx = findColumn("NAME");
		COLNONdx = findColumn("COLNO");
		COLTYPENdx = findColumn("COLTYPE");
		LENGTHNdx = findColumn("LENGTH");
		SCALENdx = findColumn("SCALE");
		NULLSNdx = findColumn("NULLS");
		CCSIDNdx = findColumn("CCSID");
		DEFAULTNdx = findColumn("DEFAULT");
		DEFAULTVALUENdx = findColumn("DEFAULTVALUE");

		HIGH2KEYNdx = findColumn("HIGH2KEY");
		LOW2KEYNdx = findColumn("LOW2KEY");

		COLCARDFNdx = findColumn("COLCARDF");
		STATSTIMENdx = findColumn("STATSTIME");
		STATS_FORMATNdx = findColumn("STATS_FORMAT");

		UPDATESNdx = findColumn("UPDATES");
		KEYSEQNdx = findColumn("KEYSEQ");
		FOREIGNKEYNdx = findColumn("FOREIGNKEY");
		FLDPROCNdx = findColumn("FLDPROC");
		COLSTATUSNdx = findColumn("COLSTATUS");
		LENGTH2Ndx = findColumn("LENGTH2");
		PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
		PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
		TYPESCHEMANdx = findColumn("TYPESCHEMA");
		TYPENAMENdx = findColumn("TYPENAME");

	}

	/**
	 * Does the same as the one-argument constructor but also passes fetchSize and maxRows to
	 * ResultSetIterImpl; its lookup list must match the one above, or iterators built this way
	 * would read the wrong columns.
	 */
	public EPIter103(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		NAMENdx = findColumn("NAME");
		COLNONdx = findColumn("COLNO");
		COLTYPENdx = findColumn("COLTYPE");
		LENGTHNdx = findColumn("LENGTH");
		SCALENdx = findColumn("SCALE");
		NULLSNdx = findColumn("NULLS");
		CCSIDNdx = findColumn("CCSID");
		DEFAULTNdx = findColumn("DEFAULT");
		DEFAULTVALUENdx = findColumn("DEFAULTVALUE");

		HIGH2KEYNdx = findColumn("HIGH2KEY");
		LOW2KEYNdx = findColumn("LOW2KEY");

		COLCARDFNdx = findColumn("COLCARDF");
		STATSTIMENdx = findColumn("STATSTIME");
		STATS_FORMATNdx = findColumn("STATS_FORMAT");

		UPDATESNdx = findColumn("UPDATES");
		KEYSEQNdx = findColumn("KEYSEQ");
		FOREIGNKEYNdx = findColumn("FOREIGNKEY");
		FLDPROCNdx = findColumn("FLDPROC");
		COLSTATUSNdx = findColumn("COLSTATUS");
		LENGTH2Ndx = findColumn("LENGTH2");
		PARTKEY_COLSEQNdx = findColumn("PARTKEY_COLSEQ");
		PARTKEY_ORDERINGNdx = findColumn("PARTKEY_ORDERING");
		TYPESCHEMANdx = findColumn("TYPESCHEMA");
		TYPENAMENdx = findColumn("TYPENAME");

	}

	/**
	 * Each accessor reads one column of the row the iterator is currently on, using the position
	 * cached at construction; String columns use getString.
	 */
	public String NAME() throws SQLException {
		return resultSet.getString(NAMENdx);
	}

	/**
	 * Columns returned as a primitive int go through getIntNoNull, since an int return has no
	 * value left over for SQL NULL; the same holds for LENGTH, SCALE, CCSID, KEYSEQ, LENGTH2 and
	 * PARTKEY_COLSEQ.
	 */
	public int COLNO() throws SQLException {
		return resultSet.getIntNoNull(COLNONdx);
	}

	public String COLTYPE() throws SQLException {
		return resultSet.getString(COLTYPENdx);
	}

	public int LENGTH() throws SQLException {
		return resultSet.getIntNoNull(LENGTHNdx);
	}

	public int SCALE() throws SQLException {
		return resultSet.getIntNoNull(SCALENdx);
	}

	public String NULLS() throws SQLException {
		return resultSet.getString(NULLSNdx);
	}

	public int CCSID() throws SQLException {
		return resultSet.getIntNoNull(CCSIDNdx);
	}

	public String DEFAULT() throws SQLException {
		return resultSet.getString(DEFAULTNdx);
	}

	public String DEFAULTVALUE() throws SQLException {
		return resultSet.getString(DEFAULTVALUENdx);
	}

	public String HIGH2KEY() throws SQLException {
		return resultSet.getString(HIGH2KEYNdx);
	}

	public String LOW2KEY() throws SQLException {
		return resultSet.getString(LOW2KEYNdx);
	}

	/**
	 * COLCARDF is the one double column here and uses the NoNull getter like the int columns.
	 */
	public double COLCARDF() throws SQLException {
		return resultSet.getDoubleNoNull(COLCARDFNdx);
	}

	/**
	 * STATSTIME is the one Timestamp column; an object return type lets it use the plain getter,
	 * as the String columns do.
	 */
	public Timestamp STATSTIME() throws SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	public String STATS_FORMAT() throws SQLException {
		return resultSet.getString(STATS_FORMATNdx);
	}

	public String UPDATES() throws SQLException {
		return resultSet.getString(UPDATESNdx);
	}

	public int KEYSEQ() throws SQLException {
		return resultSet.getIntNoNull(KEYSEQNdx);
	}

	public String FOREIGNKEY() throws SQLException {
		return resultSet.getString(FOREIGNKEYNdx);
	}

	public String FLDPROC() throws SQLException {
		return resultSet.getString(FLDPROCNdx);
	}

	public String COLSTATUS() throws SQLException {
		return resultSet.getString(COLSTATUSNdx);
	}

	/**
	 * LENGTH2 has its own index and is read on its own, apart from LENGTH.
	 */
	public int LENGTH2() throws SQLException {
		return resultSet.getIntNoNull(LENGTH2Ndx);
	}

	public int PARTKEY_COLSEQ() throws SQLException {
		return resultSet.getIntNoNull(PARTKEY_COLSEQNdx);
	}

	public String PARTKEY_ORDERING() throws SQLException {
		return resultSet.getString(PARTKEY_ORDERINGNdx);
	}

	public String TYPESCHEMA() throws SQLException {
		return resultSet.getString(TYPESCHEMANdx);
	}

	public String TYPENAME() throws SQLException {
		return resultSet.getString(TYPENAMENdx);
	}

}
