package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;

import java.sql.Timestamp;
import java.util.HashMap;

/**
 * SQL is the interface which has its members and methods for any one SQL, from
 * the user-input SQL or any existing SQLs of DB2 OSC.
 */
public interface SQL {

	/**
	 * get the SQL text for this SQL
	 * @return SQL text for this SQL
	 */
	public String getText();

	/**
	 * get the value of the specified attribute
	 * @param name name of the attribute
	 * @return value of the specified attribute, null if the attribute is not set
	 */
	public Object getAttr(String name);

	/**
	 * set the value of the specified attribute
	 * @param name name of the attribute
	 * @param value value of the attribute
	 * @return the previous value of the attribute
	 */
	public Object setAttr(String name, Object value);

	/**
	 * get the list of attributes of this SQL
	 * @return the list of attributes of this SQL
	 */
	public SQLAttributes getAttributes();

	/**
	 * list all the SQLInfo of this SQL
	 * @return all the SQLInfo of this SQL in a HashMap, key is sqlinfo name, value is sqlinfo.
	 */
	public HashMap listInfo();

	/**
	 * set all the SQLInfo for this SQL
	 * @param sqlInfoList all the SQLInfo for this SQL in a HashMap, key is sqlinfo name, value is sqlinfo.
	 */
	public void setInfo(HashMap sqlInfoList);

	/**
	 * get the specific SQLInfo of this SQL
	 * @param infoName name of the SQLInfo
	 * @return the specific SQLInfo of this SQL
	 */
	public SQLInfo getInfo(String infoName);

	/**
	 * get the specific SQLInfo of this SQL by a precise timestamp
	 * @param infoName name of the SQLInfo
	 * @param ts time stamp
	 * @return the specific SQLInfo of this SQL with the ts
	 */
	public SQLInfo getInfo(String infoName, java.sql.Timestamp ts);

	
	/**
	 * Add an read only sqlinfo to the list
	 * 
         * @param sqlInfo the SQLInfo to add to the list
	 * @return true if success, false if fail
	 */
	public boolean addInfo(SQLInfo sqlInfo);

	/**
	 * remove the specific SQLInfo of this SQL
	 * @param infoName infoName
	 * @param infoTS infoTS
	 * @return true if remove success, false if failed.
	 */
	public boolean removeInfo(String infoName, java.sql.Timestamp infoTS);

	/**
	 * set the text for this SQL
	 * @param text text for this SQL
	 */
	public void setText(String text);

	/** 
	 * 	release all resources under SQL 
	 **/ 
	public void release();
	
	/**
	 * Tells whether release has already run, so callers can avoid using resources that have been
	 * freed.
	 */
	boolean isReleased();

	/** save sql to a file
	 * @param withSQLInfo whether to save sqlInfos (context + static) or context only.
	 * @throws OSCIOException
	 */
	public boolean saveSQL(String outFile, WithSQLInfo withSQLInfo)
			throws OSCIOException;

	/** load sql from a file
	 * @param withSQLInfo whether to load sqlInfos (context + static) or context only.
	 * @throws OSCIOException
	 */
	public SQL loadSQL(String inFile, WithSQLInfo withSQLInfo)
			throws OSCIOException,XMLParserFailException;
	
	/**
	 *
         * @param sqlInfoList sqlInfoList
	 *
	 * provide a hash map and set directly.
	 */
	public void setSqlInfoList(HashMap sqlInfoList);
	
	/**
	 * Get SQL sql info list
         *
	 * @return returns hash map
	 */
	public HashMap getSqlInfoList();
}
