/*
 * Caches one database's metadata so that each value is read from the server once. Every getter
 * checks its field for a sentinel (null, or -1 for the ints). If the field is unset, it calls
 * updateMetadata, which fills all six fields in one pass. The no-argument getters open their own
 * JDBC connection through ServicesAPI. The overloads that take a Connection read through the
 * caller's connection instead. Failures are swallowed, so a getter can return null or -1, and the
 * next call tries again.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.ServicesAPI;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Cached database metadata associated with a connection info.
 * 
 */
class ConPool{
    ConnectionInfo conInfo;
    String dbProductName;
    String dbProductVer;
    String dbExtraNameChars;
    /**
     * -1 marks the value as not yet loaded, as it does for dbPlatf.
     */
    int dbMaxCursorNameLen = -1;
    String dbDelim;
    int dbPlatf = -1;
    String conName;

	ConPool(ConnectionInfo ri){
		conInfo = ri;
		this.conName = ri.toString();
	}
	
	String getDbProductName(){
		if(dbProductName == null){
			updateMetadata();
		}
		return dbProductName;
	}
	
	/**
	 * The caller's connection is used only while the cache is empty; once any getter has filled
	 * it, con is ignored.
	 */
	String getDbProductName(Connection con){
		if(dbProductName == null){
			updateMetadata(con);
		}
		return dbProductName;
	}

	String getDbProductVer(){
		if(dbProductVer == null){
			updateMetadata();
		}
		return dbProductVer;
	}
	
	String getDbProductVer(Connection con){
		if(dbProductVer == null){
			updateMetadata(con);
		}
		return dbProductVer;
	}

	String getDbExtraNameChars(){
		if(dbExtraNameChars == null){
			updateMetadata();
		}
		return dbExtraNameChars;
	}
	
	int getDbMaxCursorNameLen(){
		if(dbMaxCursorNameLen == -1){
			updateMetadata();
		}
		return dbMaxCursorNameLen;
	}

	String getDbDelim(){
		if(dbDelim == null){
			updateMetadata();
		}
		return dbDelim;
	}

	int getDbPlatf(){
		if(dbPlatf == -1){
			updateMetadata();
		}
		return dbPlatf;
	}

	/**
	 * The fields are filled in order, so an exception part way leaves the earlier ones set and the
	 * later ones at null or -1.
	 */
	private void updateMetadata(Connection con){
		try{
			dbProductName = con.getMetaData().getDatabaseProductName();
			dbProductVer = con.getMetaData().getDatabaseProductVersion();
			dbExtraNameChars = con.getMetaData().getExtraNameCharacters();
			dbMaxCursorNameLen = con.getMetaData().getMaxCursorNameLength();
			dbDelim = con.getMetaData().getIdentifierQuoteString();
			// The platform is worked out from conInfo, not from the connection's metadata.
			dbPlatf = SQLIdentifier.getPlatform(conInfo);
		}
		catch(Exception e){
		}
	}
	
	
	private void updateMetadata(){
		try{
			updateMetadata(ServicesAPI.getJDBCConnection(conInfo));			
		}catch(Exception e){
		}
	}

}
