package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter104 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	/**
	 * Positions of the columns in the result set, set only in the constructors and read by the
	 * accessor of the same name.
	 */
	private int INAMENdx;
	private int ICREATORNdx;
	private int IUNIQUERULENdx;
	private int ICOLCOUNTNdx;
	private int ICLUSTERINGNdx;
	private int ICLUSTEREDNdx;
	private int INLEAFNdx;
	private int INLEVELSNdx;
	private int ISTATSTIMENdx;
	private int IINDEXTYPENdx;
	private int IFIRSTKEYCARDFNdx;
	private int IFULLKEYCARDFNdx;
	private int ICLUSTERRATIOFNdx;
	private int IPADDEDNdx;
	private int IINDEXSPACENdx;
	private int IBPOOLNdx;
	private int IPGSIZENdx;
	private int IERASERULENdx;
	private int ICLOSERULENdx;
	private int ISPACENdx;
	private int IPIECESIZENdx;
	private int IDATAREPEATFACTORFNdx;
	private int IKEYTARGET_COUNTNdx;
	private int IUNIQUE_COUNTNdx;
	private int IIX_EXTENSION_TYPENdx;
	private int ICOMPRESSNdx;
	private int KCOLNAMENdx;
	private int KCOLSEQNdx;
	private int KORDERINGNdx;

	/**
	 * Looks up every column once, after super(resultSet) has stored the result set that findColumn
	 * searches; the blank lines split the lookups into groups without changing what they do.
	 */
	public EPIter104(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		
		INAMENdx = findColumn("INAME");
		ICREATORNdx = findColumn("ICREATOR");
		IUNIQUERULENdx = findColumn("IUNIQUERULE");
		ICOLCOUNTNdx = findColumn("ICOLCOUNT");
		ICLUSTERINGNdx = findColumn("ICLUSTERING");
		ICLUSTEREDNdx = findColumn("ICLUSTERED");
		INLEAFNdx = findColumn("INLEAF");
		INLEVELSNdx = findColumn("INLEVELS");
		ISTATSTIMENdx = findColumn("ISTATSTIME");
		IINDEXTYPENdx = findColumn("IINDEXTYPE");
		IFIRSTKEYCARDFNdx = findColumn("IFIRSTKEYCARDF");
		IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
		ICLUSTERRATIOFNdx = findColumn("ICLUSTERRATIOF");
		IPADDEDNdx = findColumn("IPADDED");
		IINDEXSPACENdx = findColumn("IINDEXSPACE");
		IBPOOLNdx = findColumn("IBPOOL");
		IPGSIZENdx = findColumn("IPGSIZE");
		IERASERULENdx = findColumn("IERASERULE");
		ICLOSERULENdx = findColumn("ICLOSERULE");

		ISPACENdx = findColumn("ISPACE");

		IPIECESIZENdx = findColumn("IPIECESIZE");
		IDATAREPEATFACTORFNdx = findColumn("IDATAREPEATFACTORF");

		IKEYTARGET_COUNTNdx = findColumn("IKEYTARGET_COUNT");
		IUNIQUE_COUNTNdx = findColumn("IUNIQUE_COUNT");

		IIX_EXTENSION_TYPENdx = findColumn("IIX_EXTENSION_TYPE");
		ICOMPRESSNdx = findColumn("ICOMPRESS");
		KCOLNAMENdx = findColumn("KCOLNAME");
		KCOLSEQNdx = findColumn("KCOLSEQ");
		KORDERINGNdx = findColumn("KORDERING");
	}

	/**
	 * Does the same as the one-argument constructor but also passes fetchSize and maxRows to
	 * ResultSetIterImpl; its lookups repeat the list above one for one, so the two constructors
	 * must be kept in step.
	 */
	public EPIter104(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INAMENdx = findColumn("INAME");
		ICREATORNdx = findColumn("ICREATOR");
		IUNIQUERULENdx = findColumn("IUNIQUERULE");
		ICOLCOUNTNdx = findColumn("ICOLCOUNT");
		ICLUSTERINGNdx = findColumn("ICLUSTERING");
		ICLUSTEREDNdx = findColumn("ICLUSTERED");
		INLEAFNdx = findColumn("INLEAF");
		INLEVELSNdx = findColumn("INLEVELS");
		ISTATSTIMENdx = findColumn("ISTATSTIME");
		IINDEXTYPENdx = findColumn("IINDEXTYPE");
		IFIRSTKEYCARDFNdx = findColumn("IFIRSTKEYCARDF");
		IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
		ICLUSTERRATIOFNdx = findColumn("ICLUSTERRATIOF");
		IPADDEDNdx = findColumn("IPADDED");
		IINDEXSPACENdx = findColumn("IINDEXSPACE");
		IBPOOLNdx = findColumn("IBPOOL");
		IPGSIZENdx = findColumn("IPGSIZE");
		IERASERULENdx = findColumn("IERASERULE");
		ICLOSERULENdx = findColumn("ICLOSERULE");

		ISPACENdx = findColumn("ISPACE");

		IPIECESIZENdx = findColumn("IPIECESIZE");
		IDATAREPEATFACTORFNdx = findColumn("IDATAREPEATFACTORF");
		IKEYTARGET_COUNTNdx = findColumn("IKEYTARGET_COUNT");
		IUNIQUE_COUNTNdx = findColumn("IUNIQUE_COUNT");

		IIX_EXTENSION_TYPENdx = findColumn("IIX_EXTENSION_TYPE");
		ICOMPRESSNdx = findColumn("ICOMPRESS");
		KCOLNAMENdx = findColumn("KCOLNAME");
		KCOLSEQNdx = findColumn("KCOLSEQ");
		KORDERINGNdx = findColumn("KORDERING");
	}

	/**
	 * Accessors read the row the iterator is currently on and are meaningful only after the
	 * iterator has been moved onto a row; String columns come straight from getString.
	 */
	public String INAME() throws SQLException {
		return resultSet.getString(INAMENdx);
	}

	public String ICREATOR() throws SQLException {
		return resultSet.getString(ICREATORNdx);
	}

	public String IUNIQUERULE() throws SQLException {
		return resultSet.getString(IUNIQUERULENdx);
	}

	/**
	 * ICOLCOUNT is the first of the nine int accessors, each read through getIntNoNull because a
	 * primitive int cannot stand for SQL NULL.
	 */
	public int ICOLCOUNT() throws SQLException {
		return resultSet.getIntNoNull(ICOLCOUNTNdx);
	}

	public String ICLUSTERING() throws SQLException {
		return resultSet.getString(ICLUSTERINGNdx);
	}

	public String ICLUSTERED() throws SQLException {

		return resultSet.getString(ICLUSTEREDNdx);
	}

	public int INLEAF() throws SQLException {
		return resultSet.getIntNoNull(INLEAFNdx);
	}

	public int INLEVELS() throws SQLException {
		return resultSet.getIntNoNull(INLEVELSNdx);
	}

	/**
	 * ISTATSTIME is the only Timestamp column and uses the plain getter, since its object return
	 * type can stand for a missing value.
	 */
	public Timestamp ISTATSTIME() throws SQLException {
		return resultSet.getTimestamp(ISTATSTIMENdx);
	}

	public String IINDEXTYPE() throws SQLException {
		return resultSet.getString(IINDEXTYPENdx);
	}

	/**
	 * IFIRSTKEYCARDF, IFULLKEYCARDF, ICLUSTERRATIOF and IDATAREPEATFACTORF are the double columns,
	 * all read through getDoubleNoNull.
	 */
	public double IFIRSTKEYCARDF() throws SQLException {
		return resultSet.getDoubleNoNull(IFIRSTKEYCARDFNdx);
	}

	public double IFULLKEYCARDF() throws SQLException {
		return resultSet.getDoubleNoNull(IFULLKEYCARDFNdx);
	}

	public double ICLUSTERRATIOF() throws SQLException {
		return resultSet.getDoubleNoNull(ICLUSTERRATIOFNdx);
	}

	public String IPADDED() throws SQLException {
		return resultSet.getString(IPADDEDNdx);
	}

	public String IINDEXSPACE() throws SQLException {
		return resultSet.getString(IINDEXSPACENdx);
	}

	public String IBPOOL() throws SQLException {
		return resultSet.getString(IBPOOLNdx);
	}

	/**
	 * IPGSIZE is an int column, read through the NoNull getter, unlike the String columns around
	 * it.
	 */
	public int IPGSIZE() throws SQLException {
		return resultSet.getIntNoNull(IPGSIZENdx);
	}

	public String IERASERULE() throws SQLException {
		return resultSet.getString(IERASERULENdx);
	}

	public String ICLOSERULE() throws SQLException {
		return resultSet.getString(ICLOSERULENdx);
	}

	/**
	 * ISPACE was looked up on its own in the constructors, but it is read like any other int
	 * column.
	 */
	public int ISPACE() throws SQLException {
		return resultSet.getIntNoNull(ISPACENdx);
	}

	public int IPIECESIZE() throws SQLException {
		return resultSet.getIntNoNull(IPIECESIZENdx);
	}

	public double IDATAREPEATFACTORF() throws SQLException {
		return resultSet.getDoubleNoNull(IDATAREPEATFACTORFNdx);
	}

	public int IKEYTARGET_COUNT() throws SQLException {
		return resultSet.getIntNoNull(IKEYTARGET_COUNTNdx);
	}

	public int IUNIQUE_COUNT() throws SQLException {
		return resultSet.getIntNoNull(IUNIQUE_COUNTNdx);
	}

	public String IIX_EXTENSION_TYPE() throws SQLException {
		return resultSet.getString(IIX_EXTENSION_TYPENdx);
	}

	public String ICOMPRESS() throws SQLException {
		return resultSet.getString(ICOMPRESSNdx);
	}

	/**
	 * The K-prefixed columns come from the same row as the I-prefixed ones; KCOLSEQ is read as an
	 * int and the other two as String.
	 */
	public String KCOLNAME() throws SQLException {
		return resultSet.getString(KCOLNAMENdx);
	}

	public int KCOLSEQ() throws SQLException {
		return resultSet.getIntNoNull(KCOLSEQNdx);
	}

	public String KORDERING() throws SQLException {
		return resultSet.getString(KORDERINGNdx);
	}

}
