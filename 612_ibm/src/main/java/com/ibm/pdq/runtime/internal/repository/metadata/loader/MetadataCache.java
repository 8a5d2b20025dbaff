package com.ibm.pdq.runtime.internal.repository.metadata.loader;

import com.ibm.pdq.runtime.internal.repository.metadata.Constants;
import com.ibm.pdq.runtime.internal.repository.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCacheResults;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Holds the items in cache for subsequent transactions.
 */
public class MetadataCache 
{	
	/** The cache of statement keys to statement text */
	private StatementCache stmtCache;
	/** The cache of relationships which have been created */
	private RelationshipCache relationshipCache;
	/** The cache of stack keys to source lists */
	private SourceTableCache sourceCache;
	/** The cache of package text to DBINFO_T ids */
	private DbInfoCache dbInfoCache = null;
	/** The cache of stmtkey-metadatakey-projectkey-appkey */
	private MetadataSourceStmtCache mdSourceStmtCache = null;
	/** Explain values */
	private SavedExplainData explainData = null;
	/** If set, the project all of the tables load are tagged with.  */
	private Integer projectKey = null;
	/** Set so we can distinguish between no key and key of zero */
	private boolean projectKeySet = false;
	
	private Integer appKey = null;
	private Integer metadataSourceKey = null;
	
	/**
	 * Constructor for the cache
	 */
	public MetadataCache() 
	{
		sourceCache = new SourceTableCache();
		stmtCache = new StatementCache();
		relationshipCache = new RelationshipCache();
		dbInfoCache = new DbInfoCache();
		mdSourceStmtCache = new MetadataSourceStmtCache();
	}
	
	/**
	 * Searches the cache for the key of the given item using the input parameters
	 * @param stack - The list of SourceInfos of the item to look for
	 * @param opType The operation type to search for. 
	 * @param sqlKey - The SQL text of the item to look for
	 * @param packageKey - The package text of the item to look for
	 * @return a MetadataCacheResults object which describes the found item or presents the item for further action.
	 */
	public MetadataCacheResults searchCache(List<SourceInfo> stack, Constants.SourceOpType opType,
		String sqlKey, String packageKey)
	{
		// The steps run in this order because processRelationships reads the statement and stack
		// results, and processMetadataSourceInfo reads statementNew and projectNew.
		MetadataCacheResults results = new MetadataCacheResults();
		results.projectKey = projectKey;
		// The project counts as new whenever no key has been set, even while the held key is null.
		results.projectNew = !projectKeySet;
		
		results.metadataSrcKey = metadataSourceKey;
		processStmt(results, sqlKey);
		processSource(results, stack);
		processRelationships(results, opType);
		processPackageInfo(results, packageKey);
		processMetadataSourceInfo(results);
		return results;
	}
	
	/**
	 * Adds a new item to the Source cache
	 * @param key The DB key for the item
	 * @param stack The SourceInfo list for the item. 
	 */
	public void addToSourceCache(int key, List<SourceInfo> stack)
	{ sourceCache.add(key, stack);  }
	
	/**
	 * Adds a new item to the Statement cache
	 * @param key The DB key for the item
	 * @param sql The SQL for the item. 
	 */
	public void addToStmtCache(int key, String sql)
	{ stmtCache.add(key, sql);  }

	/**
	 * Adds a new item to the package information cache
	 * @param key The DB key for the item
	 * @param packageText the text which identifies the package
	 */
	public void addToPackageInfoCache(int key, String packageText) {
		dbInfoCache.add(key,packageText);
	}
	
	/**
	 * Adds a new item to the Source Statement cache
	 * @param stmtKey The DB key for the statement
	 * @param stackKey The DB key for the stack
	 * @param opType The operation type for the statement
	 * @param appKey The application key
	 */
	public void addToSrcStmtCache(int stmtKey, int stackKey, 
		Constants.SourceOpType opType, Integer appKey)
	{ 
		relationshipCache.addRelationship(stmtKey, opType, stackKey, appKey);  
	}
	
	public void addToMetadataSourceStmtCache(int stmtKey, int metadataSrcKey, Integer projectKey, Integer appKey) {
		mdSourceStmtCache.add(stmtKey, metadataSrcKey, projectKey, appKey);
	}

	public void setAppKey(Integer appKey) {
		this.appKey = appKey;
	}

    public Integer getAppKey() {
        return appKey; 
    }
	
 	/**
	 * Sets the current project key
	 */
	public void setProjectKey(Integer projectKey) {
		this.projectKey = projectKey;
		// A null key still counts as set, so later searches stop reporting the project as new.
		projectKeySet = true;
	}
	
  	/**
	 * Clears the current project key
	 */
	public void clearProjectKey() {
		projectKey = null;
		projectKeySet = false;
	}
	
	/**
	 * Generates a key object for a stmt 
	 * @param packageName The package name
	 * @param collectionId The package collection id
	 * @param consistencyToken The package consistency token
	 * @param pkgVersion The package version string
	 * @param dbPkgIsBindable Whether or not the DB package is bindable
	 * @param sql The SQL text for the statement
	 * @param expression The expression native SQL
	 * @param stmtIsBindable whether or not the statement is bindable
	 * @param defaultSchema The default schema used for the statement
	 * @param callPath The call path used for the statement. 
	 * @param specReg The special registers used for the statement
	 * @return A key object for the statement
	 */
	public static String generateStmtTextKey(String packageName, 
		String collectionId, String consistencyToken, String pkgVersion, 
		boolean dbPkgIsBindable, String sql, String expression,  
		boolean stmtIsBindable, String defaultSchema, String callPath, String specReg) 
	{
		String packageTextKey = 
			generatePackageTextKey(packageName, collectionId, consistencyToken,
			pkgVersion, dbPkgIsBindable); 
		return generateStmtTextKey(packageTextKey, sql, expression, 
			stmtIsBindable, defaultSchema, callPath, specReg);
	}
	
	/**
	 * Generates a key object for a stmt 
	 * @param packageTextKey The key for the statements package
	 * @param sql The SQL text for the statement
	 * @param expression The expression native SQL
	 * @param stmtIsBindable Whether or not the statement is bindable
	 * @param defaultSchema The default schema used for the statement
	 * @param callPath The call path used for the statement.
	 * @param specReg The special registers used for the statement
	 * @return A key object for the statement
	 */
	public static String generateStmtTextKey(String packageTextKey, String sql,
		String expression, boolean stmtIsBindable, String defaultSchema, 
		String callPath, String specReg) 
	{
		// Fields are joined with no separator, nulls become markers and text is trimmed. For
		// example, package key "P", null expression, SQL " SELECT 1 ", bindable, and the last
		// three null gives "P<null_expr>SELECT
		// 1Y<null_defaultSchema><null_CallPath><null_SpecReg>".
		StringBuilder sb = new StringBuilder(packageTextKey);
		addString(expression, sb, "<null_expr>");
		addString(sql, sb, "<null_sql>");
		
		if (stmtIsBindable)
		{ sb.append('Y'); }
		else
		{ sb.append('N'); }
		addString(defaultSchema, sb, "<null_defaultSchema>");
		addString(callPath, sb, "<null_CallPath>");
		addString(specReg, sb, "<null_SpecReg>");
		return sb.toString();
	}

	/** Key for the DBINFO_T table for a package */
	public static String generatePackageTextKey(String packageName, String collectionId, String consistencyToken, String pkgVersion, boolean dbPkgIsBindable) {
		return DbInfoCache.generatePackageTextKey(packageName, collectionId, consistencyToken, pkgVersion, dbPkgIsBindable);
	}
	
	public void setMetadataSourceKey(Integer key) {
		metadataSourceKey = key;
	}
	
	public void setSavedExplainData(SavedExplainData explainData){
		this.explainData = explainData; 
	}
	
	public ExplainSQLInfo getExplainValuesFor(String sql){
		ExplainSQLInfo result = null;
		if (explainData != null){
			result = explainData.getExplainData(sql); 
		}
		return result; 
	}
	
	/**
	 * Uses keys from MetadataCacheResults to update the caches.
	 * @param results Cache information about a statement and others.
	 */
	public void notifyKeysCreated(MetadataCacheResults results) {
		// if we don't have a metadata key yet, take the one from the results
		if (metadataSourceKey == null) metadataSourceKey = results.metadataSrcKey;
		
		// Taking the key here, even a null one, marks the project as set, so later searches stop
		// treating it as new.
		if (results.projectNew) setProjectKey(results.projectKey);
		
		if (results.statementNew) {
			stmtCache.add(results.stmtKey, results.stmtKeyText);
		}
		if (results.newStack != null && results.stackKey != null) {
			sourceCache.add(results.stackKey, results.newStack); 
		}
		if (results.relationshipNew && results.relationshipOpType != null && results.stackKey != null) {
			// Stored under the cache's own app key, the same one doesRelationshipExist is asked
			// with, so the entry can be found again.
			relationshipCache.addRelationship(results.stmtKey, results.relationshipOpType, results.stackKey, appKey);
		}
		
		if (results.dbInfoNew) {
			dbInfoCache.add(results.dbInfoKey, results.dbInfoText);
		}
		if (results.mdSrcStmtNew) {
			// Uses the cache's app key, matching the lookup in processMetadataSourceInfo.
			mdSourceStmtCache.add(results.stmtKey, results.metadataSrcKey, results.projectKey, appKey);
		}
	}
	
	/**
	 * If the string is not NULL adds a trimmed version of the string to the builder. If the source string is null it adds the default value.
	 * @param s The string to add trimmed.  
	 * @param sb The string builder to add the trimmed string to. Relies on side effect. 
	 * @param valueIfNull The default String if s is null.  
	 */
	private static void addString(String s, StringBuilder sb, String valueIfNull) {
		if (s != null) {
			sb.append(s.trim()); 
		} else {
			sb.append(valueIfNull); 
		}
	}
		
	/**
	 * Processes the SQL text to determine if we should load into STMT_T
	 * @param results The results object to store the information in
	 * @param sql The SQL text for the stmt
	 */
	private void processStmt(MetadataCacheResults results, String sql) {
		// With no SQL the statement fields keep their defaults: not new, key -1.
		if (sql == null)
		{ return; } 
		
		// look for the statement
		long lStmtKey = stmtCache.getKey(sql); 
		// Long.MIN_VALUE lies outside the int range, so it can never equal a stored key.
		boolean foundInCache = lStmtKey != Long.MIN_VALUE;  
		if (foundInCache) {
			results.stmtKey = (int)lStmtKey;
			results.statementNew = false;
		}
		else {
			results.statementNew = true;
			results.stmtKeyText = sql; 
		}
	}
	
	/**
	 * Processes the sourceInfo to see if it is new and sets the relevant results items
	 * @param results The results object to store the information in
	 * @param stack The list of sourceInfo items for the statement
	 */
	private void processSource(MetadataCacheResults results, List<SourceInfo> stack) {
		results.newStack = null;
		results.stackKey = null;
		// A null stack leaves both fields null, so processRelationships never consults the cache
		// and any op type is reported as a new relationship.
		if (stack == null) {
			// no source info so just go on as this item is irrelevant.  
			return; 
		}
		
		// look for the first single source entry that is already cached
		Integer intersectionKey = 0;
		SourceInfo intersection = null;
		// Stops at the first frame already cached on its own, and that frame's key stands for the
		// whole stack.
		for (int i = 0; i < stack.size() && intersection == null; i++) {
			SourceInfo si = stack.get(i);
			intersectionKey = sourceCache.searchFor(si);
			if (intersectionKey != null)
			{ intersection = si; }
		}
		
		if (intersection != null) {
		  results.stackKey = intersectionKey;
		  return;
		}
		
		// look for the entire list now
		intersectionKey = sourceCache.searchFor(stack); 
		if (intersectionKey != null) {
			results.stackKey = intersectionKey;
			return;
		}
		
		// nothing found so bind to it when changes are committed.
		results.newStack = stack; 
	}
	
	/**
	 * Processes the operation type to see if it is new
	 * @param results The results object to store the information in
	 * @param opType The operation type to track
	 */
	private void processRelationships(MetadataCacheResults results, Constants.SourceOpType opType) {
		if (opType == null) {
			return;
		}
		
		// assume it is new
		results.relationshipNew = true;
		results.relationshipOpType = opType;
		
		// The cache is consulted only when both the statement and the stack already have keys.
		// Otherwise the relationship has to be new.
		if (!results.statementNew && results.newStack == null && results.stackKey != null) {
			results.relationshipNew = 
				!relationshipCache.doesRelationshipExist(results.stmtKey, opType, results.stackKey, appKey);
		}
	}
	
	/**
	 * Processes the package information to determine if it is new.
	 * @param results The results object to store the information in
	 * @param packageKey The package text of the statement
	 */
	private void processPackageInfo(MetadataCacheResults results, String packageKey){
		if (packageKey != null) {
			results.dbInfoKey = dbInfoCache.searchFor(packageKey);
			// The package text is kept even when found, and dbInfoNew decides whether it is used.
			results.dbInfoNew = results.dbInfoKey == null;
			results.dbInfoText = packageKey;
		} else {
			results.dbInfoKey = null;
			results.dbInfoNew = false;
		}
	}

	/**
	 * Processes the metadata source information to determine if it is new.
	 * @param results The results structure used by the processing to return information about the statement-metadata source relationship. 
	 */
	private void processMetadataSourceInfo(MetadataCacheResults results) {
		boolean newEntry = true;
		// The entry is keyed on statement, metadata source, project and the cache's app key.
		// Unless all of the first three are known, it is treated as new.
		if (!results.statementNew && !results.projectNew && results.metadataSrcKey != null) {
			newEntry = !mdSourceStmtCache.contains(results.stmtKey, results.metadataSrcKey, results.projectKey, appKey); 
		}
		results.mdSrcStmtNew = newEntry;
	}
	
	/**
	 * Caches the loaded statements by the statement text, so each distinct text keeps its own key.
	 */
	private static class StatementCache {
		
		/** The keys in the database by statement text. */
		private HashMap<String, Integer> keys = new HashMap<String, Integer>(); 
		
		/**
		 * Adds a new statement into the cache.
		 * @param key The DB key for the item
		 * @param text The text of the statement to be added. 
		 */
		public void add(int key, String text) {
			keys.put(text, Integer.valueOf(key)); 
		}
		
		/**
		 * Gets the database key corresponding to the text. 
		 * @param text The text of the statement for which to get the key.
		 * @return The database key or Long.MIN_VALUE if not found. 
		 */
		public long getKey(String text) {
			Integer key = keys.get(text);
			if (key != null) {
				return key.intValue(); 
			}
			return Long.MIN_VALUE; 
		}
	}
	
	/**
	 * Tracks whether relationships have been inserted. A relationship is an entry between a statement and a stack. 
	 */
	private static class RelationshipCache {

		private HashSet<Relationship> existingRelationships = new HashSet<Relationship>();
		/**
		 * One probe object is reused for every lookup and is never added to the set.
		 */
		private Relationship tempRelationship = new Relationship(); 
		
		/** 
		 * Adds the relationship to the cache. 
		 * @param stmtKey The statement database key
		 * @param opType The operation type
		 * @param srcKey The stack key
		 * @param appKey The application key
		 */
		public void addRelationship(int stmtKey, Constants.SourceOpType opType, int srcKey, Integer appKey) {
			Relationship relationship = new Relationship();
			relationship.stmtKey = stmtKey;
			relationship.opType = opType;
			relationship.srcKey = srcKey;
			relationship.appKey = appKey;
			
			existingRelationships.add(relationship);
		}
		
		/** Determine if a relationship exists for the statement and operation type. 
		 * 
		 * @param stmtKey The statement database key
		 * @param opType The operation type
		 * @param srcKey The stack key
		 * @param appKey The application key
		 * @return True if and only if the relationship exists in the cache.
		 */
		public boolean doesRelationshipExist(int stmtKey, Constants.SourceOpType opType, int srcKey, Integer appKey) {
			this.tempRelationship.stmtKey = stmtKey;
			this.tempRelationship.opType = opType;
			this.tempRelationship.srcKey = srcKey;
			this.tempRelationship.appKey = appKey;
			
			return existingRelationships.contains(tempRelationship); 
		}
	    
		/**
		 * Class to store the values associated with a relationship.
		 */
		private static class Relationship {
			private int stmtKey = 0;
			private Constants.SourceOpType opType = null; 
			private int srcKey = 0;
			private Integer appKey = null; 
	    	
		    @Override
		    public boolean equals(Object other)
	    	{
		    	boolean equal = false;
		    	if (other != null && other instanceof Relationship)
		    	{
		    		Relationship otherRelationship = (Relationship)other;
		    		equal = stmtKey == otherRelationship.stmtKey;
		    		equal = equal && srcKey == otherRelationship.srcKey;
		    		equal = equal && (opType == otherRelationship.opType
	    					|| (opType != null && opType.equals(otherRelationship.opType)));
		    		// Non-null app keys are compared with equals, and two null app keys match.
		    		equal = equal && (appKey == otherRelationship.appKey ||
		    		      (appKey != null && appKey.equals(otherRelationship.appKey)));
		    	}
	    		return equal;
	    	}
	    	
		    /**
		     * Equal relationships share stmtKey and srcKey, so this sum stays consistent with
		     * equals. opType and appKey are left out of the hash.
		     */
		    @Override
	    	public int hashCode()
			{ return stmtKey + srcKey; } 
		}
		
	}
	
	public Integer getMetadataSrcKey() {
		return metadataSourceKey;
	}
	
	public DbInfoCache getDbInfoCache() {
		return dbInfoCache;
	}

	public SourceTableCache getSourceTableCache() {
		return sourceCache;
	}

	public MetadataSourceStmtCache getMetadataSourceStmtCache() {
		return mdSourceStmtCache;
	}

}
