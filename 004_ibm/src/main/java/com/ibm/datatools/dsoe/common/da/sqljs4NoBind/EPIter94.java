/*
 * Wraps an SQLJ runtime result set as a named iterator whose rows carry a group of I-prefixed
 * columns and three K-prefixed columns, each exposed through a typed accessor. The constructors
 * map every column name to its index once, and each accessor then reads the current row by that
 * stored index. The cursor moves through the inherited iterator methods, and accessors read the
 * row it currently sits on, so they only make sense after an advance that found a row. The two
 * column groups come from the same row, so one advance moves both together.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;

class EPIter94 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    /**
     * Marks the iterator as holdable, which means its cursor is meant to stay open across commits.
     */
    public static final boolean holdability = true;

    /**
     * Lookups run after super has stored the result set and after the INAME field initializer. Any
     * name the result set does not contain surfaces as the declared SQLException, so construction
     * either maps every column or fails.
     */
    public EPIter94(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
        super(resultSet);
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
     * Performs the same lookups as the one-argument constructor and passes the fetch size and row
     * limit on to the superclass. Adding a column means adding its lookup to both constructors;
     * otherwise its index stays 0 in the constructor that was missed.
     */
    public EPIter94(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
            throws java.sql.SQLException {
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
     * String accessors read through getString, so a SQL NULL can come back as null and callers
     * must allow for it.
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

    public int ICOLCOUNT() throws SQLException {
        // Integer accessors use getIntNoNull and return a primitive int, so the caller never gets
        // a null here.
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
     * Returns a Timestamp object rather than a primitive, so a SQL NULL can reach the caller as
     * null.
     */
    public java.sql.Timestamp ISTATSTIME() throws SQLException {
        return resultSet.getTimestamp(ISTATSTIMENdx);
    }

    public String IINDEXTYPE() throws SQLException {
        return resultSet.getString(IINDEXTYPENdx);
    }

    /**
     * This accessor and the three other F-suffixed ones read through getDoubleNoNull. They return
     * primitive doubles, so fractional values are kept and there is no null result.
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

    public int IPGSIZE() throws SQLException {
        return resultSet.getIntNoNull(IPGSIZENdx);
    }

    public String IERASERULE() throws SQLException {
        return resultSet.getString(IERASERULENdx);
    }

    public String ICLOSERULE() throws SQLException {
        return resultSet.getString(ICLOSERULENdx);
    }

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
     * The K-prefixed columns sit in the same row as the I-prefixed ones. Reading them needs no
     * separate cursor step and reflects the same current row.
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

    /**
     * Field initializer that Java runs right after super(...) in either constructor, which is why
     * neither constructor body looks up INAME.
     */
    private int INAMENdx = findColumn("INAME");
    /**
     * These indexes hold 0 until a constructor body assigns them, and they are fixed for the
     * iterator's lifetime after that.
     */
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
}
