/*
 * Holds statistic values for a table space or partition as plain fields, each with a getter that
 * returns the stored value and a setter that stores its argument unchecked. Nothing is derived,
 * validated or computed between the fields. dispose clears nothing and print returns null, so the
 * object keeps its values for its whole life.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.zos.TAMTablespaceRTS;

import java.sql.Timestamp;

/**
 * Tablespace or partition level statistics information
 *
 */
public class TAMTablespaceRTSImpl implements TAMTablespaceRTS {
	/**
	 * Empty body: no field is reset, so the getters return the same values after dispose.
	 */
	public void dispose() {
		
	}
	/**
	 * Returns null for any indent, so a caller that prints the result must handle null.
	 */
	public String print(String indent) {
		return null;
	}

	/**
	 * Timestamp fields are null until their setter runs.
	 */
	private Timestamp UPDATESTATSTIME;

	/**
	 * Int fields default to 0, so an unset count looks the same as a real zero.
	 */
	private int NACTIVE;

	private int NPAGES;

	private int EXTENTS;

	private Timestamp LOADRLASTTIME;

	private Timestamp REORGLASTTIME;

	private int REORGINSERTS;

	private int REORGDELETES;

	private int REORGUPDATES;

	private int REORGUNCLUSTINS;

	private int REORGMASSDELETE;

	private Timestamp STATSLASTTIME;

	private int STATSINSERTS;

	private int STATSDELETES;

	private int STATSUPDATES;

	private int STATSMASSDELETE;

	private Timestamp COPYLASTTIME;

	private int COPYUPDATEDPAGES;

	private int COPYCHANGES;

	private Timestamp COPYUPDATETIME;

	/**
	 * An int defaulting to 0 like the counts, so an unset value reads as 0.
	 */
	private int PARTITION;

	/**
	 * SPACE, TOTALROWS and DATASIZE are long, unlike the int fields, so they can hold values above
	 * 2147483647.
	 */
	private long SPACE;

	private long TOTALROWS;
	
	
	private long DATASIZE;

	/**
	 * The two string fields are null until set.
	 */
	private String DBNAME;

	private String NAME;

	private Timestamp LASTDATACHANGE;

	/**
	 * 
	 * @return UPDATESTATSTIME
	 */
	public Timestamp getUPDATESTATSTIME() {
		return this.UPDATESTATSTIME;
	}

	public void setUPDATESTATSTIME(Timestamp uPDATESTATSTIME) {
		// The reference is stored without a copy, so a later setTime on the same Timestamp object
		// shows through the getter; all Timestamp setters here behave the same way.
		UPDATESTATSTIME = uPDATESTATSTIME;
	}

	/**
	 * 
	 * @return NACTIVE
	 */
	public int getNACTIVE() {
		return this.NACTIVE;
	}

	public void setNACTIVE(int nACTIVE) {
		// No range check: a negative count is stored as given, and so in every int setter below.
		NACTIVE = nACTIVE;
	}

	/**
	 * 
	 * @return NPAGES
	 */
	public int getNPAGES() {
		return this.NPAGES;
	}

	public void setNPAGES(int nPAGES) {
		NPAGES = nPAGES;
	}

	/**
	 * 
	 * @return EXTENTS
	 */
	public int getEXTENTS() {
		return this.EXTENTS;
	}

	public void setEXTENTS(int eXTENTS) {
		EXTENTS = eXTENTS;
	}

	/**
	 * 
	 * @return LOADRLASTTIME
	 */
	public Timestamp getLOADRLASTTIME() {
		return this.LOADRLASTTIME;
	}

	public void setLOADRLASTTIME(Timestamp lOADRLASTTIME) {
		LOADRLASTTIME = lOADRLASTTIME;
	}

	/**
	 * 
	 * @return REORGLASTTIME
	 */
	public Timestamp getREORGLASTTIME() {
		return this.REORGLASTTIME;
	}

	public void setREORGLASTTIME(Timestamp rEORGLASTTIME) {
		REORGLASTTIME = rEORGLASTTIME;
	}

	/**
	 * 
	 * @return REORGINSERTS
	 */
	public int getREORGINSERTS() {
		return this.REORGINSERTS;
	}

	public void setREORGINSERTS(int rEORGINSERTS) {
		REORGINSERTS = rEORGINSERTS;
	}

	/**
	 * 
	 * @return REORGDELETES
	 */
	public int getREORGDELETES() {
		return this.REORGDELETES;
	}

	public void setREORGDELETES(int rEORGDELETES) {
		REORGDELETES = rEORGDELETES;
	}

	/**
	 * 
	 * @return REORGUPDATES
	 */
	public int getREORGUPDATES() {
		return this.REORGUPDATES;
	}

	public void setREORGUPDATES(int rEORGUPDATES) {
		REORGUPDATES = rEORGUPDATES;
	}

	/**
	 * 
	 * @return REORGUNCLUSTINS
	 */
	public int getREORGUNCLUSTINS() {
		return this.REORGUNCLUSTINS;
	}

	public void setREORGUNCLUSTINS(int rEORGUNCLUSTINS) {
		REORGUNCLUSTINS = rEORGUNCLUSTINS;
	}

	/**
	 * 
	 * @return REORGMASSDELETE
	 */
	public int getREORGMASSDELETE() {
		return this.REORGMASSDELETE;
	}

	public void setREORGMASSDELETE(int rEORGMASSDELETE) {
		REORGMASSDELETE = rEORGMASSDELETE;
	}

	/**
	 * 
	 * @return STATSLASTTIME
	 */
	public Timestamp getSTATSLASTTIME() {
		return this.STATSLASTTIME;
	}

	public void setSTATSLASTTIME(Timestamp sTATSLASTTIME) {
		STATSLASTTIME = sTATSLASTTIME;
	}

	/**
	 * 
	 * @return STATSINSERTS
	 */
	public int getSTATSINSERTS() {
		return this.STATSINSERTS;
	}

	public void setSTATSINSERTS(int sTATSINSERTS) {
		STATSINSERTS = sTATSINSERTS;
	}

	/**
	 * 
	 * @return STATSDELETES
	 */
	public int getSTATSDELETES() {
		return this.STATSDELETES;
	}

	public void setSTATSDELETES(int sTATSDELETES) {
		STATSDELETES = sTATSDELETES;
	}

	/**
	 * 
	 * @return STATSUPDATES
	 */
	public int getSTATSUPDATES() {
		return this.STATSUPDATES;
	}

	public void setSTATSUPDATES(int sTATSUPDATES) {
		STATSUPDATES = sTATSUPDATES;
	}

	/**
	 * 
	 * @return STATSMASSDELETE
	 */
	public int getSTATSMASSDELETE() {
		return this.STATSMASSDELETE;
	}

	public void setSTATSMASSDELETE(int sTATSMASSDELETE) {
		STATSMASSDELETE = sTATSMASSDELETE;
	}

	/**
	 * 
	 * @return COPYLASTTIME
	 */
	public Timestamp getCOPYLASTTIME() {
		return this.COPYLASTTIME;
	}

	public void setCOPYLASTTIME(Timestamp cOPYLASTTIME) {
		COPYLASTTIME = cOPYLASTTIME;
	}

	/**
	 * 
	 * @return COPYUPDATEDPAGES
	 */
	public int getCOPYUPDATEDPAGES() {
		return this.COPYUPDATEDPAGES;
	}

	public void setCOPYUPDATEDPAGES(int cOPYUPDATEDPAGES) {
		COPYUPDATEDPAGES = cOPYUPDATEDPAGES;
	}

	/**
	 * 
	 * @return COPYCHANGES
	 */
	public int getCOPYCHANGES() {
		return this.COPYCHANGES;
	}

	public void setCOPYCHANGES(int cOPYCHANGES) {
		COPYCHANGES = cOPYCHANGES;
	}

	/**
	 * 
	 * @return COPYUPDATETIME
	 */
	public Timestamp getCOPYUPDATETIME() {
		return this.COPYUPDATETIME;
	}

	public void setCOPYUPDATETIME(Timestamp cOPYUPDATETIME) {
		COPYUPDATETIME = cOPYUPDATETIME;
	}

	/**
	 * 
	 * @return PARTITION
	 */
	public int getPARTITION() {
		return this.PARTITION;
	}

	public void setPARTITION(int pARTITION) {
		// Stored as given, with no check against the table space.
		PARTITION = pARTITION;
	}

	
	/**
	 * 
	 * @return SPACE
	 */
	public long getSPACE() {
		return this.SPACE;
	}

	public void setSPACE(long sPACE) {
		// Takes a long, so values beyond the int range are kept exactly.
		SPACE = sPACE;
	}

	/**
	 * get the value of TOTALROWS
	 * 
	 * @return TOTALROWS
	 */
	public long getTOTALROWS() {
		return this.TOTALROWS;
	}

	public void setTOTALROWS(long tOTALROWS) {
		// Stored unchecked; a negative value is accepted.
		TOTALROWS = tOTALROWS;
	}

	
	/**
	 * 
	 * @return DATASIZE
	 */
	public long getDATASIZE() {
		return this.DATASIZE;
	}

	public void setDATASIZE(long dATASIZE) {
		DATASIZE = dATASIZE;
	}

	/**
	 * get the value of DBNAME
	 * 
	 * @return DBNAME
	 */
	public String getDBNAME() {
		return this.DBNAME;
	}

	public void setDBNAME(String dBNAME) {
		// Null or empty names are stored as given.
		DBNAME = dBNAME;
	}

	/**
	 * get the value of NAME
	 * 
	 * @return NAME
	 */
	public String getNAME() {
		return this.NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	/**
	 * get the value of LASTDATACHANGE
	 * 
	 * @return LASTDATACHANGE
	 */
	public Timestamp getLASTDATACHANGE() {
		return this.LASTDATACHANGE;
	}

	public void setLASTDATACHANGE(Timestamp lASTDATACHANGE) {
		// Same reference semantics as the other Timestamp setters; passing null clears the value.
		LASTDATACHANGE = lASTDATACHANGE;
	}	
}
