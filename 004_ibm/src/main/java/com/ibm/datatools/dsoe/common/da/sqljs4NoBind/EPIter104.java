/*
 * Exposes each row of a query result through typed accessors, one per column. Column names are
 * resolved to positions once, when the iterator is built, and reused on every row. String and
 * Timestamp columns use plain getters, while int and double columns use NoNull getters because
 * their primitive return types cannot carry null. The two constructors differ only in passing
 * fetch size and row limit to the base class, and both share the same lookup list. Callers move
 * row by row with the inherited iteration methods and call accessors on the current row.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter104 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads this constant to open the cursor as holdable, so it stays open across
   * commits.
   */
  public static final boolean holdability = true;

  // Constructor
  public EPIter104(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    // The base class must hold the result set before any findColumn call, and the INAME field
    // initializer runs at this point too. Each name below has to match a column label the query
    // returns.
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
    // The final three lookups are for the K-prefixed columns, which are read from the same row as
    // the I-prefixed ones.
    KCOLNAMENdx = findColumn("KCOLNAME");
    KCOLSEQNdx = findColumn("KCOLSEQ");
    KORDERINGNdx = findColumn("KORDERING");
  }
  /**
   * Performs the same lookups as the one-argument constructor and also hands fetch size and row
   * limit to the base class. Any column added to or removed from one list must change in the
   * other, or that accessor reads from an unset position.
   */
  public EPIter104(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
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

  // Access methods for profile columns
  private int INAMENdx = findColumn("INAME");

  /**
   * Its index is set by the field initializer above, which runs after super() returns and before
   * either constructor body, so it is resolved by the time the remaining lookups start.
   */
  public String INAME() throws java.sql.SQLException {
    return resultSet.getString(INAMENdx);
  }

  private int ICREATORNdx;

  public String ICREATOR() throws java.sql.SQLException {
    return resultSet.getString(ICREATORNdx);
  }

  private int IUNIQUERULENdx;

  public String IUNIQUERULE() throws java.sql.SQLException {
    return resultSet.getString(IUNIQUERULENdx);
  }

  private int ICOLCOUNTNdx;

  /**
   * Uses the NoNull getter because the int return type cannot carry null; every other int accessor
   * in this class is read the same way.
   */
  public int ICOLCOUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(ICOLCOUNTNdx);
  }

  private int ICLUSTERINGNdx;

  public String ICLUSTERING() throws java.sql.SQLException {
    return resultSet.getString(ICLUSTERINGNdx);
  }

  private int ICLUSTEREDNdx;

  public String ICLUSTERED() throws java.sql.SQLException {
    return resultSet.getString(ICLUSTEREDNdx);
  }

  private int INLEAFNdx;

  public int INLEAF() throws java.sql.SQLException {
    return resultSet.getIntNoNull(INLEAFNdx);
  }

  private int INLEVELSNdx;

  public int INLEVELS() throws java.sql.SQLException {
    return resultSet.getIntNoNull(INLEVELSNdx);
  }

  private int ISTATSTIMENdx;

  /**
   * Returns an object type, so it uses the plain getter like the String columns rather than a
   * NoNull variant.
   */
  public java.sql.Timestamp ISTATSTIME() throws java.sql.SQLException {
    return resultSet.getTimestamp(ISTATSTIMENdx);
  }

  private int IINDEXTYPENdx;

  public String IINDEXTYPE() throws java.sql.SQLException {
    return resultSet.getString(IINDEXTYPENdx);
  }

  private int IFIRSTKEYCARDFNdx;

  /**
   * A double column read through the NoNull double getter, since the primitive return type leaves
   * no room for null; the other double accessors follow the same pattern.
   */
  public double IFIRSTKEYCARDF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(IFIRSTKEYCARDFNdx);
  }

  private int IFULLKEYCARDFNdx;

  public double IFULLKEYCARDF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(IFULLKEYCARDFNdx);
  }

  private int ICLUSTERRATIOFNdx;

  public double ICLUSTERRATIOF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(ICLUSTERRATIOFNdx);
  }

  private int IPADDEDNdx;

  public String IPADDED() throws java.sql.SQLException {
    return resultSet.getString(IPADDEDNdx);
  }

  private int IINDEXSPACENdx;

  public String IINDEXSPACE() throws java.sql.SQLException {
    return resultSet.getString(IINDEXSPACENdx);
  }

  private int IBPOOLNdx;

  public String IBPOOL() throws java.sql.SQLException {
    return resultSet.getString(IBPOOLNdx);
  }

  private int IPGSIZENdx;

  public int IPGSIZE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(IPGSIZENdx);
  }

  private int IERASERULENdx;

  public String IERASERULE() throws java.sql.SQLException {
    return resultSet.getString(IERASERULENdx);
  }

  private int ICLOSERULENdx;

  public String ICLOSERULE() throws java.sql.SQLException {
    return resultSet.getString(ICLOSERULENdx);
  }

  private int ISPACENdx;

  public int ISPACE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(ISPACENdx);
  }

  private int IPIECESIZENdx;

  public int IPIECESIZE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(IPIECESIZENdx);
  }

  private int IDATAREPEATFACTORFNdx;

  public double IDATAREPEATFACTORF() throws java.sql.SQLException {
    return resultSet.getDoubleNoNull(IDATAREPEATFACTORFNdx);
  }

  private int IKEYTARGET_COUNTNdx;

  public int IKEYTARGET_COUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(IKEYTARGET_COUNTNdx);
  }

  private int IUNIQUE_COUNTNdx;

  public int IUNIQUE_COUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(IUNIQUE_COUNTNdx);
  }

  private int IIX_EXTENSION_TYPENdx;

  public String IIX_EXTENSION_TYPE() throws java.sql.SQLException {
    return resultSet.getString(IIX_EXTENSION_TYPENdx);
  }

  private int ICOMPRESSNdx;

  public String ICOMPRESS() throws java.sql.SQLException {
    return resultSet.getString(ICOMPRESSNdx);
  }

  private int KCOLNAMENdx;

  /**
   * A String accessor that, like the rest, reads the current row by the position found at
   * construction, with no name lookup per call.
   */
  public String KCOLNAME() throws java.sql.SQLException {
    return resultSet.getString(KCOLNAMENdx);
  }

  private int KCOLSEQNdx;

  public int KCOLSEQ() throws java.sql.SQLException {
    return resultSet.getIntNoNull(KCOLSEQNdx);
  }

  private int KORDERINGNdx;

  public String KORDERING() throws java.sql.SQLException {
    // Reads only the current row, so it is meaningful only after a successful advance and before
    // the iterator is closed.
    return resultSet.getString(KORDERINGNdx);
  }

}
