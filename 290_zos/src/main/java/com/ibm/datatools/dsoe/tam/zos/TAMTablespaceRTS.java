package com.ibm.datatools.dsoe.tam.zos;

import java.sql.Timestamp;

/**
 * The real-time statistics of a table space on DB2 for z/OS (as SYSIBM.SYSTABLESPACESTATS keeps
 * them): its size, and the changes since its last load, reorganization, statistics and copy.
 */
public interface TAMTablespaceRTS {

	void dispose();

	String print(String indent);

	Timestamp getUPDATESTATSTIME();

	int getNACTIVE();

	int getNPAGES();

	int getEXTENTS();

	Timestamp getLOADRLASTTIME();

	Timestamp getREORGLASTTIME();

	int getREORGINSERTS();

	int getREORGDELETES();

	int getREORGUPDATES();

	int getREORGUNCLUSTINS();

	int getREORGMASSDELETE();

	Timestamp getSTATSLASTTIME();

	int getSTATSINSERTS();

	int getSTATSDELETES();

	int getSTATSUPDATES();

	int getSTATSMASSDELETE();

	Timestamp getCOPYLASTTIME();

	int getCOPYUPDATEDPAGES();

	int getCOPYCHANGES();

	Timestamp getCOPYUPDATETIME();

	int getPARTITION();

	long getSPACE();

	long getTOTALROWS();

	long getDATASIZE();

	String getDBNAME();

	String getNAME();

	Timestamp getLASTDATACHANGE();

}
