package com.ibm.datatools.dsoe.common.da;

class EPIter4 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Resolves names to positions once per iterator, so each row read is a plain indexed fetch
	 * with no name search.
	 */
	public EPIter4(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// INAMENdx is not assigned here because its field initializer has already run, after super
		// returned and before this body started.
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
		KCOLNAMENdx = findColumn("KCOLNAME");
		KCOLSEQNdx = findColumn("KCOLSEQ");
		KORDERINGNdx = findColumn("KORDERING");
	}

	/**
	 * Same as the one-argument form, but it also passes fetchSize and maxRows to the base class.
	 * The lookup list is repeated, so a column added to one constructor must be added to the other
	 * as well. A field left out keeps the int default 0, which is not a valid 1-based column
	 * position.
	 */
	public EPIter4(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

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
		KCOLNAMENdx = findColumn("KCOLNAME");
		KCOLSEQNdx = findColumn("KCOLSEQ");
		KORDERINGNdx = findColumn("KORDERING");
	}

	/**
	 * Under the SQLJ with-clause convention, this constant asks for the iterator's cursor to stay
	 * open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Reads from the current row, so the caller must have moved onto a row with next() first. As
	 * in JDBC, a NULL column comes back as null.
	 */
	public String INAME() throws java.sql.SQLException {
		return resultSet.getString(INAMENdx);
	}

	/**
	 * Field initializers run after the super call in either constructor, so the result set already
	 * exists when this lookup executes.
	 */
	private int INAMENdx = findColumn("INAME");

	public String ICREATOR() throws java.sql.SQLException {
		return resultSet.getString(ICREATORNdx);
	}

	/**
	 * Holds 0 until a constructor body assigns it. Every getter depends on that assignment.
	 */
	private int ICREATORNdx;

	public String IUNIQUERULE() throws java.sql.SQLException {
		return resultSet.getString(IUNIQUERULENdx);
	}

	private int IUNIQUERULENdx;

	/**
	 * The NoNull read returns a primitive int, so no null reaches the caller. Under SQLJ rules a
	 * NULL column raises an SQLException rather than yielding 0.
	 */
	public int ICOLCOUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(ICOLCOUNTNdx);
	}

	private int ICOLCOUNTNdx;

	public String ICLUSTERING() throws java.sql.SQLException {
		return resultSet.getString(ICLUSTERINGNdx);
	}

	private int ICLUSTERINGNdx;

	public String ICLUSTERED() throws java.sql.SQLException {
		return resultSet.getString(ICLUSTEREDNdx);
	}

	private int ICLUSTEREDNdx;

	public int INLEAF() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INLEAFNdx);
	}

	private int INLEAFNdx;

	public int INLEVELS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INLEVELSNdx);
	}

	private int INLEVELSNdx;

	/**
	 * Unlike the primitive getters, this one can return null for a NULL column.
	 */
	public java.sql.Timestamp ISTATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(ISTATSTIMENdx);
	}

	private int ISTATSTIMENdx;

	public String IINDEXTYPE() throws java.sql.SQLException {
		return resultSet.getString(IINDEXTYPENdx);
	}

	private int IINDEXTYPENdx;

	/**
	 * Like the int getters, it returns a primitive double, so a NULL column surfaces as an
	 * exception, not as 0.0.
	 */
	public double IFIRSTKEYCARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(IFIRSTKEYCARDFNdx);
	}

	private int IFIRSTKEYCARDFNdx;

	public double IFULLKEYCARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(IFULLKEYCARDFNdx);
	}

	private int IFULLKEYCARDFNdx;

	public double ICLUSTERRATIOF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(ICLUSTERRATIOFNdx);
	}

	private int ICLUSTERRATIOFNdx;

	public String IPADDED() throws java.sql.SQLException {
		return resultSet.getString(IPADDEDNdx);
	}

	private int IPADDEDNdx;

	public String IINDEXSPACE() throws java.sql.SQLException {
		return resultSet.getString(IINDEXSPACENdx);
	}

	private int IINDEXSPACENdx;

	public String IBPOOL() throws java.sql.SQLException {
		return resultSet.getString(IBPOOLNdx);
	}

	private int IBPOOLNdx;

	public int IPGSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(IPGSIZENdx);
	}

	private int IPGSIZENdx;

	public String IERASERULE() throws java.sql.SQLException {
		return resultSet.getString(IERASERULENdx);
	}

	private int IERASERULENdx;

	public String ICLOSERULE() throws java.sql.SQLException {
		return resultSet.getString(ICLOSERULENdx);
	}

	private int ICLOSERULENdx;

	public int ISPACE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(ISPACENdx);
	}

	private int ISPACENdx;

	public int IPIECESIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(IPIECESIZENdx);
	}

	private int IPIECESIZENdx;

	public String KCOLNAME() throws java.sql.SQLException {
		return resultSet.getString(KCOLNAMENdx);
	}

	private int KCOLNAMENdx;

	/**
	 * Returns a primitive int through the NoNull read, with the same NULL behaviour as the other
	 * int getters.
	 */
	public int KCOLSEQ() throws java.sql.SQLException {
		return resultSet.getIntNoNull(KCOLSEQNdx);
	}

	private int KCOLSEQNdx;

	public String KORDERING() throws java.sql.SQLException {
		return resultSet.getString(KORDERINGNdx);
	}

	private int KORDERINGNdx;

}
