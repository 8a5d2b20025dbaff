/*
 * Mutable holder implementing WTAARtsHist, with a plain field, a getter that returns it unchanged
 * and a setter that overwrites it for each value. Nothing is checked, derived or combined, so a
 * getter returns exactly what the last setter stored. Reading a value before its setter runs gives
 * null for Timestamp and String fields and zero for numbers.
 */
package com.ibm.datatools.dsoe.wtaa.impl;

import com.ibm.datatools.dsoe.wtaa.WTAARtsHist;

import java.sql.Timestamp;

public class WTAARtsHistImpl implements WTAARtsHist {
	/**
	 * Timestamp fields start null, and a getter whose setter never ran hands that null back, so
	 * readers must handle it.
	 */
	private Timestamp SNAPSHOTTIME;

	private Timestamp UPDATESTATSTIME;

	/**
	 * The int counters accept any value, negatives included, since no setter checks its range.
	 */
	private int NACTIVE;

	private int NPAGES_RTS;

	/**
	 * Stored as a short, so a caller holding an int must narrow it, and values above 32767 wrap:
	 * (short) 40000 becomes -25536.
	 */
	private short EXTENTS;

	private Timestamp LOADRLASTTIME;

	private Timestamp REORGLASTTIME;

	private int REORGINSERTS;

	private int REORGDELETES;

	private int REORGUPDATES;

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
	 * Also a short, with the same narrowing rule as EXTENTS.
	 */
	private short PARTITION;

	/**
	 * Space, row and size figures use long, so they can hold values past the int limit of
	 * 2147483647.
	 */
	private long SPACE;

	private long TOTALROWS;

	private long DATASIZE;

	/**
	 * Stored as given, with no trimming or case change, so callers comparing names see the exact
	 * string passed in.
	 */
	private String DBNAME;

	private String NAME;

	private Timestamp LASTDATACHANGE;

	/**
	 * Timestamp getters return the stored object itself, not a copy, so calling setTime or
	 * setNanos on the result changes this record too.
	 */
	public Timestamp getSNAPSHOTTIME() {
		return SNAPSHOTTIME;
	}

	public Timestamp getUPDATESTATSTIME() {
		return UPDATESTATSTIME;
	}

	public int getNACTIVE() {
		return NACTIVE;
	}

	public int getNPAGES_RTS() {
		return NPAGES_RTS;
	}

	public short getEXTENTS() {
		return EXTENTS;
	}

	public Timestamp getLOADRLASTTIME() {
		return LOADRLASTTIME;
	}

	public Timestamp getREORGLASTTIME() {
		return REORGLASTTIME;
	}

	public int getREORGINSERTS() {
		return REORGINSERTS;
	}

	public int getREORGDELETES() {
		return REORGDELETES;
	}

	public int getREORGUPDATES() {
		return REORGUPDATES;
	}

	public int getREORGMASSDELETE() {
		return REORGMASSDELETE;
	}

	public Timestamp getSTATSLASTTIME() {
		return STATSLASTTIME;
	}

	public int getSTATSINSERTS() {
		return STATSINSERTS;
	}

	public int getSTATSDELETES() {
		return STATSDELETES;
	}

	public int getSTATSUPDATES() {
		return STATSUPDATES;
	}

	public int getSTATSMASSDELETE() {
		return STATSMASSDELETE;
	}

	public Timestamp getCOPYLASTTIME() {
		return COPYLASTTIME;
	}

	public int getCOPYUPDATEDPAGES() {
		return COPYUPDATEDPAGES;
	}

	public int getCOPYCHANGES() {
		return COPYCHANGES;
	}

	public Timestamp getCOPYUPDATETIME() {
		return COPYUPDATETIME;
	}

	public short getPARTITION() {
		return PARTITION;
	}

	public long getSPACE() {
		return SPACE;
	}

	public long getTOTALROWS() {
		return TOTALROWS;
	}

	public long getDATASIZE() {
		return DATASIZE;
	}

	public String getDBNAME() {
		return DBNAME;
	}

	public String getNAME() {
		return NAME;
	}

	public Timestamp getLASTDATACHANGE() {
		return LASTDATACHANGE;
	}

	/**
	 * Keeps the caller's Timestamp reference, so later changes the caller makes to that object
	 * show up here; passing null clears the value.
	 */
	public void setSNAPSHOTTIME(Timestamp SNAPSHOTTIME) {
		this.SNAPSHOTTIME = SNAPSHOTTIME;
	}

	public void setUPDATESTATSTIME(Timestamp UPDATESTATSTIME) {
		this.UPDATESTATSTIME = UPDATESTATSTIME;
	}

	public void setNACTIVE(int NACTIVE) {
		this.NACTIVE = NACTIVE;
	}

	public void setNPAGES_RTS(int NPAGES_RTS) {
		this.NPAGES_RTS = NPAGES_RTS;
	}

	public void setEXTENTS(short EXTENTS) {
		this.EXTENTS = EXTENTS;
	}

	public void setLOADRLASTTIME(Timestamp LOADRLASTTIME) {
		this.LOADRLASTTIME = LOADRLASTTIME;
	}

	public void setREORGLASTTIME(Timestamp REORGLASTTIME) {
		this.REORGLASTTIME = REORGLASTTIME;
	}

	public void setREORGINSERTS(int REORGINSERTS) {
		this.REORGINSERTS = REORGINSERTS;
	}

	public void setREORGDELETES(int REORGDELETES) {
		this.REORGDELETES = REORGDELETES;
	}

	public void setREORGUPDATES(int REORGUPDATES) {
		this.REORGUPDATES = REORGUPDATES;
	}

	public void setREORGMASSDELETE(int REORGMASSDELETE) {
		this.REORGMASSDELETE = REORGMASSDELETE;
	}

	public void setSTATSLASTTIME(Timestamp STATSLASTTIME) {
		this.STATSLASTTIME = STATSLASTTIME;
	}

	public void setSTATSINSERTS(int STATSINSERTS) {
		this.STATSINSERTS = STATSINSERTS;
	}

	public void setSTATSDELETES(int STATSDELETES) {
		this.STATSDELETES = STATSDELETES;
	}

	public void setSTATSUPDATES(int STATSUPDATES) {
		this.STATSUPDATES = STATSUPDATES;
	}

	public void setSTATSMASSDELETE(int STATSMASSDELETE) {
		this.STATSMASSDELETE = STATSMASSDELETE;
	}

	public void setCOPYLASTTIME(Timestamp COPYLASTTIME) {
		this.COPYLASTTIME = COPYLASTTIME;
	}

	public void setCOPYUPDATEDPAGES(int COPYUPDATEDPAGES) {
		this.COPYUPDATEDPAGES = COPYUPDATEDPAGES;
	}

	public void setCOPYCHANGES(int COPYCHANGES) {
		this.COPYCHANGES = COPYCHANGES;
	}

	public void setCOPYUPDATETIME(Timestamp COPYUPDATETIME) {
		this.COPYUPDATETIME = COPYUPDATETIME;
	}

	public void setPARTITION(short PARTITION) {
		this.PARTITION = PARTITION;
	}

	public void setSPACE(long SPACE) {
		this.SPACE = SPACE;
	}

	public void setTOTALROWS(long TOTALROWS) {
		this.TOTALROWS = TOTALROWS;
	}

	public void setDATASIZE(long DATASIZE) {
		this.DATASIZE = DATASIZE;
	}

	/**
	 * Null is accepted and is later returned by getDBNAME.
	 */
	public void setDBNAME(String DBNAME) {
		this.DBNAME = DBNAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	/**
	 * Like every other setter, it touches only its own field and leaves the rest of the record as
	 * it was.
	 */
	public void setLASTDATACHANGE(Timestamp LASTDATACHANGE) {
		this.LASTDATACHANGE = LASTDATACHANGE;
	}
}
