/*
 * Reads rows carrying index columns prefixed I (INAME through IPIECESIZE) and key columns prefixed
 * K (KCOLNAME, KCOLSEQ, KORDERING), each exposed through a getter of the same name. Every column
 * name is mapped to its position once, at construction. Each getter then reads the current row at
 * that position. Numeric getters use the NoNull forms, which throw on SQL NULL. String and
 * Timestamp getters return null. Reads are valid only after next() has placed the cursor on a row.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter4 extends ResultSetIterImpl implements NamedIterator {
   /**
    * Declares the cursor holdable, so it is meant to stay open across commits.
    */
   public static final boolean holdability = true;
   private int KORDERINGNdx;
   private int KCOLSEQNdx;
   private int KCOLNAMENdx;
   private int IPIECESIZENdx;
   private int ISPACENdx;
   private int ICLOSERULENdx;
   private int IERASERULENdx;
   private int IPGSIZENdx;
   private int IBPOOLNdx;
   private int IINDEXSPACENdx;
   private int IPADDEDNdx;
   private int ICLUSTERRATIOFNdx;
   private int IFULLKEYCARDFNdx;
   private int IFIRSTKEYCARDFNdx;
   private int IINDEXTYPENdx;
   private int ISTATSTIMENdx;
   private int INLEVELSNdx;
   private int INLEAFNdx;
   private int ICLUSTEREDNdx;
   private int ICLUSTERINGNdx;
   private int ICOLCOUNTNdx;
   private int IUNIQUERULENdx;
   private int ICREATORNdx;
   /**
    * Resolved by the field initializer, which runs once super() has attached the result set and
    * before either constructor body, so INAME is found first.
    */
   private int INAMENdx = this.findColumn("INAME");

   /**
    * A name missing from the query's select list makes findColumn throw an SQLException, so all
    * twenty-four columns must be present for construction to succeed.
    */
   public EPIter4(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      this.ICREATORNdx = this.findColumn("ICREATOR");
      this.IUNIQUERULENdx = this.findColumn("IUNIQUERULE");
      this.ICOLCOUNTNdx = this.findColumn("ICOLCOUNT");
      this.ICLUSTERINGNdx = this.findColumn("ICLUSTERING");
      this.ICLUSTEREDNdx = this.findColumn("ICLUSTERED");
      this.INLEAFNdx = this.findColumn("INLEAF");
      this.INLEVELSNdx = this.findColumn("INLEVELS");
      this.ISTATSTIMENdx = this.findColumn("ISTATSTIME");
      this.IINDEXTYPENdx = this.findColumn("IINDEXTYPE");
      this.IFIRSTKEYCARDFNdx = this.findColumn("IFIRSTKEYCARDF");
      this.IFULLKEYCARDFNdx = this.findColumn("IFULLKEYCARDF");
      this.ICLUSTERRATIOFNdx = this.findColumn("ICLUSTERRATIOF");
      this.IPADDEDNdx = this.findColumn("IPADDED");
      this.IINDEXSPACENdx = this.findColumn("IINDEXSPACE");
      this.IBPOOLNdx = this.findColumn("IBPOOL");
      this.IPGSIZENdx = this.findColumn("IPGSIZE");
      this.IERASERULENdx = this.findColumn("IERASERULE");
      this.ICLOSERULENdx = this.findColumn("ICLOSERULE");
      this.ISPACENdx = this.findColumn("ISPACE");
      this.IPIECESIZENdx = this.findColumn("IPIECESIZE");
      this.KCOLNAMENdx = this.findColumn("KCOLNAME");
      this.KCOLSEQNdx = this.findColumn("KCOLSEQ");
      this.KORDERINGNdx = this.findColumn("KORDERING");
   }

   /**
    * Same lookups as the single-argument constructor; fetchSize and maxRows are only forwarded to
    * the superclass.
    */
   public EPIter4(RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
      super(rtrs, fetchSize, maxRows);
      this.ICREATORNdx = this.findColumn("ICREATOR");
      this.IUNIQUERULENdx = this.findColumn("IUNIQUERULE");
      this.ICOLCOUNTNdx = this.findColumn("ICOLCOUNT");
      this.ICLUSTERINGNdx = this.findColumn("ICLUSTERING");
      this.ICLUSTEREDNdx = this.findColumn("ICLUSTERED");
      this.INLEAFNdx = this.findColumn("INLEAF");
      this.INLEVELSNdx = this.findColumn("INLEVELS");
      this.ISTATSTIMENdx = this.findColumn("ISTATSTIME");
      this.IINDEXTYPENdx = this.findColumn("IINDEXTYPE");
      this.IFIRSTKEYCARDFNdx = this.findColumn("IFIRSTKEYCARDF");
      this.IFULLKEYCARDFNdx = this.findColumn("IFULLKEYCARDF");
      this.ICLUSTERRATIOFNdx = this.findColumn("ICLUSTERRATIOF");
      this.IPADDEDNdx = this.findColumn("IPADDED");
      this.IINDEXSPACENdx = this.findColumn("IINDEXSPACE");
      this.IBPOOLNdx = this.findColumn("IBPOOL");
      this.IPGSIZENdx = this.findColumn("IPGSIZE");
      this.IERASERULENdx = this.findColumn("IERASERULE");
      this.ICLOSERULENdx = this.findColumn("ICLOSERULE");
      this.ISPACENdx = this.findColumn("ISPACE");
      this.IPIECESIZENdx = this.findColumn("IPIECESIZE");
      this.KCOLNAMENdx = this.findColumn("KCOLNAME");
      this.KCOLSEQNdx = this.findColumn("KCOLSEQ");
      this.KORDERINGNdx = this.findColumn("KORDERING");
   }

   public String INAME() throws SQLException {
      return this.resultSet.getString(this.INAMENdx);
   }

   public String ICREATOR() throws SQLException {
      return this.resultSet.getString(this.ICREATORNdx);
   }

   public String IUNIQUERULE() throws SQLException {
      return this.resultSet.getString(this.IUNIQUERULENdx);
   }

   /**
    * The NoNull getter throws on SQL NULL instead of returning 0; ICOLCOUNT, INLEAF, INLEVELS,
    * IPGSIZE, ISPACE, IPIECESIZE and KCOLSEQ all follow this rule.
    */
   public int ICOLCOUNT() throws SQLException {
      return this.resultSet.getIntNoNull(this.ICOLCOUNTNdx);
   }

   public String ICLUSTERING() throws SQLException {
      return this.resultSet.getString(this.ICLUSTERINGNdx);
   }

   public String ICLUSTERED() throws SQLException {
      return this.resultSet.getString(this.ICLUSTEREDNdx);
   }

   public int INLEAF() throws SQLException {
      return this.resultSet.getIntNoNull(this.INLEAFNdx);
   }

   public int INLEVELS() throws SQLException {
      return this.resultSet.getIntNoNull(this.INLEVELSNdx);
   }

   /**
    * Returns null when ISTATSTIME is SQL NULL, so callers must check before using it.
    */
   public Timestamp ISTATSTIME() throws SQLException {
      return this.resultSet.getTimestamp(this.ISTATSTIMENdx);
   }

   public String IINDEXTYPE() throws SQLException {
      return this.resultSet.getString(this.IINDEXTYPENdx);
   }

   /**
    * IFIRSTKEYCARDF, IFULLKEYCARDF and ICLUSTERRATIOF are read as doubles with NoNull getters, so
    * a null value throws instead of producing 0.0.
    */
   public double IFIRSTKEYCARDF() throws SQLException {
      return this.resultSet.getDoubleNoNull(this.IFIRSTKEYCARDFNdx);
   }

   public double IFULLKEYCARDF() throws SQLException {
      return this.resultSet.getDoubleNoNull(this.IFULLKEYCARDFNdx);
   }

   public double ICLUSTERRATIOF() throws SQLException {
      return this.resultSet.getDoubleNoNull(this.ICLUSTERRATIOFNdx);
   }

   public String IPADDED() throws SQLException {
      return this.resultSet.getString(this.IPADDEDNdx);
   }

   /**
    * Read as a String, not a number, so an SQL NULL in IINDEXSPACE comes back as null.
    */
   public String IINDEXSPACE() throws SQLException {
      return this.resultSet.getString(this.IINDEXSPACENdx);
   }

   public String IBPOOL() throws SQLException {
      return this.resultSet.getString(this.IBPOOLNdx);
   }

   /**
    * An int read with the NoNull form; a null IPGSIZE throws an SQLException.
    */
   public int IPGSIZE() throws SQLException {
      return this.resultSet.getIntNoNull(this.IPGSIZENdx);
   }

   public String IERASERULE() throws SQLException {
      return this.resultSet.getString(this.IERASERULENdx);
   }

   public String ICLOSERULE() throws SQLException {
      return this.resultSet.getString(this.ICLOSERULENdx);
   }

   public int ISPACE() throws SQLException {
      return this.resultSet.getIntNoNull(this.ISPACENdx);
   }

   public int IPIECESIZE() throws SQLException {
      return this.resultSet.getIntNoNull(this.IPIECESIZENdx);
   }

   public String KCOLNAME() throws SQLException {
      return this.resultSet.getString(this.KCOLNAMENdx);
   }

   /**
    * Throws on SQL NULL through the NoNull getter, while KCOLNAME and KORDERING return null.
    */
   public int KCOLSEQ() throws SQLException {
      return this.resultSet.getIntNoNull(this.KCOLSEQNdx);
   }

   public String KORDERING() throws SQLException {
      return this.resultSet.getString(this.KORDERINGNdx);
   }
}
