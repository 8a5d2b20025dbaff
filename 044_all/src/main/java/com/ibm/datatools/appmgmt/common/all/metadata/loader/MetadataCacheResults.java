package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.List;

/**
 * Carries the results of querying the caches
 */
public class MetadataCacheResults 
{
	/** source key if found */
	public Integer stackKey = null;
	/** source stack that does not exist in the cache */
	public List<SourceInfo> newStack = null;
	
	/** Whether or not the statement is new */
	public boolean statementNew = false;
	/** The statement key */
	public int stmtKey = -1;
	/** The text to generate the statement key */ 
	public  String stmtKeyText = null; 
	
	/** Whether or not the relationship is new between the statement and source */
	public boolean relationshipNew = false; 
	/** The operation type of the relationship */
	public Constants.SourceOpType relationshipOpType = null;
	
	/** whether or not the package for the statement is new */
	public boolean dbInfoNew = false; 
	/** The key to the package if not new */
	public Integer dbInfoKey = null;
	/** The text used to generate the data or package key if the value is not cached. */ 
	public String dbInfoText = null; 
	
	/** Whether or not the source statement metadata is new */
	public boolean mdSrcStmtNew = false; 

	/** Whether or not the project is new */
	public boolean projectNew = false;
	
	/** If set, the project key to use */
	public Integer projectKey = null;
	/** The key for the metadata source in a transaction. */
	public Integer metadataSrcKey = null;  
}
