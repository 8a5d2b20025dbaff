/*
 * Read-only view of one snapshot record: its timestamps, change counters, page and size figures,
 * and the DBNAME and NAME it belongs to.
 */
package com.ibm.datatools.dsoe.wtaa;

import java.sql.Timestamp;

public interface WTAARtsHist {

	/**
	 * Only getters are declared, so how the values are filled and whether any may be null is left
	 * to the implementing class.
	 */
	public Timestamp getSNAPSHOTTIME();

	public Timestamp getUPDATESTATSTIME();

	public int getNACTIVE();

	public int getNPAGES_RTS();

	public short getEXTENTS();

	public Timestamp getLOADRLASTTIME();

	public Timestamp getREORGLASTTIME();

	public int getREORGINSERTS();

	public int getREORGDELETES();

	public int getREORGUPDATES();

	public int getREORGMASSDELETE();

	public Timestamp getSTATSLASTTIME();

	public int getSTATSINSERTS();

	public int getSTATSDELETES();

	public int getSTATSUPDATES();

	public int getSTATSMASSDELETE();

	public Timestamp getCOPYLASTTIME();

	public int getCOPYUPDATEDPAGES();

	public int getCOPYCHANGES();

	public Timestamp getCOPYUPDATETIME();

	public short getPARTITION();

	public long getSPACE();

	public long getTOTALROWS();

	public long getDATASIZE();

	public String getDBNAME();

	public String getNAME();

	public Timestamp getLASTDATACHANGE();
}
