/*
 * Keeps in-memory lookups of keys already stored for statements, source stacks,
 * statement-to-source relationships, package info and metadata-source links, plus the current
 * project, app and metadata source keys. A caller passes a statement key text, stack, op type and
 * package key to searchCache. It fills a MetadataCacheResults with the keys it found and flags
 * each entry that is still missing. After creating those rows and writing their keys into the
 * results, the caller passes them to notifyKeysCreated so later searches find them. The add
 * methods seed the caches directly, as MetadataCacheLoader does.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.util.ExpandableIntArray;
import com.ibm.datatools.appmgmt.common.all.util.SortedExpandableIntArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MetadataCache {
	
	private SourceTableCache sourceCache;
	private StatementCache stmtCache;
	private RelationshipCache relationshipCache;
	private DbInfoCache dbInfoCache=null;
	private MetadataSourceStmtCache mdSourceStmtCache=null;
	private SavedExplainData explainData=null;
	
	private Integer projectKey=null;
	private boolean projectKeySet=false;
	private Integer appKey=null;
	private Integer metadataSourceKey=null;
	
	public MetadataCache()
	{
		sourceCache = new SourceTableCache();
		stmtCache = new StatementCache();
		relationshipCache = new RelationshipCache();
		dbInfoCache = new DbInfoCache();
		mdSourceStmtCache = new MetadataSourceStmtCache();
	}
	
	/**
	 * The process calls run in this order because later ones read what earlier ones set:
	 * processRelationships and processMetadataSourceInfo use statementNew, and
	 * processRelationships also uses newStack and stackKey from processSource. projectNew stays
	 * true until setProjectKey has been called.
	 */
	public MetadataCacheResults searchCache(List<SourceInfo> stack, Constants.SourceOpType opType, String sqlKey, String packageKey)
	{
		MetadataCacheResults results = new MetadataCacheResults(); 
		results.projectKey = projectKey;
		results.projectNew = !projectKeySet;
		results.metadataSrcKey = metadataSourceKey;
		
		processStmt(results, sqlKey);
		processSource(results, stack);
		processRelationships(results, opType);
		processPackageInfo(results, packageKey);
		processMetadataSourceInfo(results);
		
		return results;
	}
	
	public void addToSourceCache(int key, List<SourceInfo> stack)
	{
		sourceCache.add(key, stack); 
	}
	
	public void addToStmtCache(int key, String keyValue)
	{
		stmtCache.add(key, keyValue);
	}
	
	public void addToPackageInfoCache(int key, String keyValue)
	{
		dbInfoCache.add(Integer.valueOf(key), keyValue);
	}
	
	public void addToSrcStmtCache(int stmtKey, int stackKey, Constants.SourceOpType opType, Integer appKey)
	{
		relationshipCache.addRelationship(stmtKey, opType, stackKey, appKey);  
	}
	
	public void addToMetadataSourceStmtCache(int stmtKey, int metadataSrcKey, Integer projectKey, Integer appKey)
	{
		mdSourceStmtCache.add(stmtKey, metadataSrcKey, projectKey, appKey);
	}
	
	public void setAppKey(Integer appKey)
	{
		this.appKey = appKey;
	}
	
	public Integer getAppKey()
	{
		return appKey;
	}
	
	/**
	 * projectKeySet records that a key was set even when it is null, so searchCache then reports
	 * the project as not new.
	 */
	public void setProjectKey(Integer projectKey)
	{
		this.projectKey = projectKey;
		projectKeySet=true;
	}
	
	/**
	 * After this call, searchCache reports projectNew as true until setProjectKey is called again.
	 */
	public void clearProjectKey()
	{
		projectKey=null;
		projectKeySet=false;
	}
	
	/**
	 * Builds the statement key text from the package key text followed by the statement fields;
	 * loaders and searchers must build it the same way for statement cache lookups to match.
	 */
	public static String generateStmtTextKey(String packageName, String collectionId, String consistencyToken, 
			String pkgVersion, boolean dbPkgIsBindable, 
			String sql, String expression, boolean stmtIsBindable, String defaultSchema, String callPath)
	{
		return generateStmtTextKey( 
				generatePackageTextKey(packageName, collectionId, consistencyToken, pkgVersion, dbPkgIsBindable),
				sql, expression, stmtIsBindable, defaultSchema, callPath);
	}
	
	/**
	 * The pieces are joined with no separator: trimmed expression, trimmed SQL, Y or N for
	 * bindable, then the trimmed schema and call path, with a placeholder for each null. Example:
	 * package key P, null expression, SQL ' SELECT 1 ', bindable, schema S and a null path give
	 * P<null_expr>SELECT 1YS<null_CallPath>.
	 */
	public static String generateStmtTextKey(String packageTextKey,
			String sql, String expression, boolean stmtIsBindable, String defaultSchema, String callPath)
    {
    	StringBuilder sb = new StringBuilder(packageTextKey);
    	addString(expression, sb, "<null_expr>");
    	addString(sql, sb, "<null_sql>");
    	if (stmtIsBindable)
    		sb.append('Y');
    	else
    		sb.append('N');
    	addString(defaultSchema, sb, "<null_defaultSchema>");
    	addString(callPath, sb, "<null_CallPath>");
    	
    	return sb.toString();
    }
	
	public static String generatePackageTextKey(String packageName, String collectionId, String consistencyToken, 
			String pkgVersion, boolean dbPkgIsBindable)
	{
		return DbInfoCache.generatePackageTextKey(packageName, collectionId, consistencyToken, pkgVersion, dbPkgIsBindable);
	}
	
	public void clearMetadataSourceKey()
	{
		metadataSourceKey = null;
	}
	
	public void setSavedExplainData(SavedExplainData explainData)
	{
		this.explainData = explainData;
	}
	
	/**
	 * Returns null when no SavedExplainData has been set; otherwise it returns whatever that
	 * object holds for this SQL.
	 */
	public ExplainSQLInfo getExplainValuesFor(String sql)
	{
		ExplainSQLInfo result = null;
		if( explainData != null )
		{
			result = explainData.getExplainData(sql);
		}
		return result;
	}
	
	/**
	 * Expects results from searchCache on which the caller has filled in the keys of the rows it
	 * created. The metadata source key is taken only while none is cached, until
	 * clearMetadataSourceKey is called. Stacks and relationships are stored only when a stackKey
	 * is present, and relationships and metadata-source links use the cache's current appKey.
	 */
	public void notifyKeysCreated(MetadataCacheResults results)
	{
		//add metadataSrcKey to cache
		if (metadataSourceKey == null)
			metadataSourceKey = results.metadataSrcKey;
		
		if (results.projectNew)
			setProjectKey(results.projectKey);
		
		if (results.statementNew)
			stmtCache.add(results.stmtKey, results.stmtKeyText);
			
		if (results.newStack != null && results.stackKey != null)
			sourceCache.add(results.stackKey, results.newStack);
			
		if (results.relationshipNew && results.relationshipOpType != null && results.stackKey != null)
			relationshipCache.addRelationship(results.stmtKey, results.relationshipOpType, results.stackKey, appKey);
		
		if (results.dbInfoNew)
			dbInfoCache.add(results.dbInfoKey, results.dbInfoText);
			
		if (results.mdSrcStmtNew)
			mdSourceStmtCache.add(results.stmtKey, results.metadataSrcKey, results.projectKey, appKey);
	}
	
	private static void addString(String s, StringBuilder sb, String valueIfNull)
    {
    	if (s != null)
    		sb.append(s.trim());
    	else
    		sb.append(valueIfNull);
    }
	
	/**
	 * The parameter is a statement key text from generateStmtTextKey, not raw SQL, and a null
	 * leaves the statement fields of results untouched. On a miss the text is kept in stmtKeyText,
	 * so notifyKeysCreated can cache it once the caller has set stmtKey.
	 */
	private void processStmt(MetadataCacheResults results, String sql)
	{
		if (sql == null)
			return;
		
		long lStmtKey = stmtCache.getKey(sql);
		boolean foundInCache = lStmtKey != Long.MIN_VALUE;
		if (foundInCache)
		{
			results.stmtKey = (int)lStmtKey;
			results.statementNew = false;
		}
		else
		{
			results.statementNew = true;
			results.stmtKeyText = sql;
		}
	}
	
	/**
	 * Looks up a cached key for each frame of the stack in order and uses the first one found.
	 * Failing that, it looks up the whole stack. Failing both, the stack goes into newStack for
	 * the caller to create, and stackKey stays null.
	 */
	private void processSource(MetadataCacheResults results, List<SourceInfo> stack)
	{
		results.newStack = null;
		results.stackKey = null;
		if (stack == null)
			return;
		
		Integer intersectionKey = 0;
		SourceInfo intersection = null;
		for (int i=0; i<stack.size() && intersection==null; i++)
		{
			SourceInfo si = stack.get(i);
			intersectionKey = sourceCache.searchFor(si);
			if (intersectionKey != null)
				intersection = si;
		}
		
		if (intersection != null)
		{
			results.stackKey = intersectionKey.intValue();
		}
		else
		{
			intersectionKey = sourceCache.searchFor(stack);
			if (intersectionKey != null)
			{
				results.stackKey = intersectionKey;
			}
			else
				results.newStack = stack;
		}
	}
	
	private void processRelationships(MetadataCacheResults results, Constants.SourceOpType opType)
	{
		if (opType == null)
			return;
		results.relationshipOpType = opType;
		
		// A relationship can already exist only when both its statement and its stack are known;
		// if either is new, the relationship is reported new without a lookup.
		if (! results.statementNew && results.newStack == null && results.stackKey != null)  //note: need stackKey
			results.relationshipNew = ! relationshipCache.doesRelationshipExist(results.stmtKey, opType, results.stackKey, appKey);
		else
			results.relationshipNew = true;
	}
	
	/**
	 * A null packageKey means no package info is involved, so nothing is flagged for creation.
	 */
	private void processPackageInfo(MetadataCacheResults results, String packageKey)
	{
		if (packageKey != null)
		{
			results.dbInfoKey = dbInfoCache.searchFor(packageKey);
			results.dbInfoNew = results.dbInfoKey == null;
			results.dbInfoText = packageKey;
		}
		else
		{
			results.dbInfoKey = null;
			results.dbInfoNew = false;
		}
	}
	
	/**
	 * The link cache is checked only when the statement, project and metadata source are all
	 * already known; otherwise the link has to be new.
	 */
	private void processMetadataSourceInfo(MetadataCacheResults results)
	{
		boolean newEntry = true;
		if (! results.statementNew && ! results.projectNew && results.metadataSrcKey != null)
		{
			newEntry = ! mdSourceStmtCache.contains(results.stmtKey, results.metadataSrcKey, results.projectKey, appKey);
		}
		results.mdSrcStmtNew = newEntry;
	}

	
	/**
	 * Looks a key up by the full text of the statement, so each distinct text keeps its own key.
	 */
	private static class StatementCache
	{
		private SortedExpandableIntArray keyValues;
		private ExpandableIntArray keys;
		private HashMap<String, Integer> textKeys;
		StatementCache() 
		{
			keyValues = new SortedExpandableIntArray();
			keys = new ExpandableIntArray();
			textKeys = new HashMap<String, Integer>();
		}
		
		/**
		 * text must not be null, because its hashCode is taken; a repeated text replaces its
		 * earlier key in textKeys.
		 */
		public void add(int key, String text)
		{
			keyValues.add(text.hashCode());
			keys.add(key);
			textKeys.put(text, Integer.valueOf(key));
		}
		
		public long getKey(String text)
		{
			// A missing entry means no match; Long.MIN_VALUE marks that because no int key can
			// take that value.
			Integer found = textKeys.get(text);
			if (found != null)
				return found.intValue();
			else 
				return Long.MIN_VALUE;
		}
	}
	
	/**
	 * Holds statement-to-source relationships in a set, so duplicates collapse and each lookup
	 * hashes on the key pair.
	 */
	private static class RelationshipCache
	{
		private HashSet<Relationship> existingRelationships;
		/**
		 * Reused on each lookup so that doesRelationshipExist builds no new object; every call
		 * overwrites its fields.
		 */
		private Relationship tempRelationship;
		
		RelationshipCache()
		{
			existingRelationships = new HashSet<RelationshipCache.Relationship> ();
			tempRelationship = new Relationship();
		}
		
		public void addRelationship(int stmtKey, Constants.SourceOpType opType, int srcKey, Integer appKey)
		{
			Relationship relationship = new Relationship();
			relationship.stmtKey = stmtKey;
			relationship.opType = opType;
			relationship.srcKey = srcKey;
			relationship.appKey = appKey;
			existingRelationships.add(relationship);
		}
		
		public boolean doesRelationshipExist(int stmtKey, Constants.SourceOpType opType, int srcKey, Integer appKey)
		{
			tempRelationship.stmtKey = stmtKey;
			tempRelationship.opType = opType;
			tempRelationship.srcKey = srcKey;
			tempRelationship.appKey = appKey;
			
			return existingRelationships.contains(tempRelationship);
		}
		
		private static class Relationship
		{
			private int stmtKey=0;
			private Constants.SourceOpType opType=null;
			private int srcKey=0;
			private Integer appKey=null;
			
			/**
			 * opType and appKey match when both are null or when they are equal, so a null appKey
			 * matches only another null.
			 */
			@Override
			public boolean equals(Object other)
			{
				boolean equal = false;
				if (other != null && other instanceof Relationship)
				{
					Relationship otherRelationship = (Relationship)other;
					equal = this.stmtKey == otherRelationship.stmtKey &&
							this.srcKey == otherRelationship.srcKey &&
							( this.opType == otherRelationship.opType ||
							  (this.opType != null && this.opType.equals(otherRelationship.opType)) ) &&
							( this.appKey == otherRelationship.appKey ||
							  			(this.appKey != null && this.appKey.equals(otherRelationship.appKey)) );
				}
				
				return equal;
			}
			
			/**
			 * Uses only the two int keys, which equals also compares, so equal relationships share
			 * a hash; stmt 3 with src 4 and stmt 4 with src 3 both hash to 7, and equals tells
			 * them apart.
			 */
			@Override
			public int hashCode()
			{
				return stmtKey + srcKey;
			}
		}
	}  //private static class RelationshipCache

	public Integer getMetadataSrcKey() {
		return metadataSourceKey;
	}
	
	public DbInfoCache getDbInfoCache()
	{
		return dbInfoCache;
	}
	
	public SourceTableCache getSourceTableCache()
	{
		return sourceCache;
	}
	
	public MetadataSourceStmtCache getMetadataSourceStmtCache()
	{
		return mdSourceStmtCache;
	}

}
