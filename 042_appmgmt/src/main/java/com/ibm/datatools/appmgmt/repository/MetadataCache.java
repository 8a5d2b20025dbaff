package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.metadata.finder.Constants.SourceOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.metadata.source.SourceTableCache;
import com.ibm.datatools.appmgmt.util.ExpandableIntArray;
import com.ibm.datatools.appmgmt.util.SortedExpandableIntArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The MetadataCache class is responsible for storing the information that has already been loaded from the database.
 */

public class MetadataCache {
	
	
	private SourceTableCache sourceCache;
	private StatementCache stmtCache;
	private RelationshipCache relationshipCache;
	
	/**
	 * Constructor. Create empty caches that hand out new keys starting at the given values.
	 * @param nextStatementKey the next key to use for caching statements
	 * @param nextStackKey the next key to use for caching stacks
	 */
	public MetadataCache (int nextStatementKey, int nextStackKey) {
		// The arguments cross over: nextStackKey seeds the source cache and nextStatementKey seeds
		// the statement cache.
		sourceCache = new SourceTableCache(nextStackKey);
		stmtCache = new StatementCache(nextStatementKey);
		relationshipCache = new RelationshipCache();
	}
	
	
	
	/**
	 * Search the local cache for the values given.
	 * @param stack      List of transformed source info objects (possibly including nulls) that
	 *                     define the stack we are searching for.  The caller should make note
	 *                     of which ones are null.
	 * @param opType     Operation being performed for the corresponding SQL string in sql
	 * @param sql        SQL String to search for or to insert if there was no SQL String in the database
	 * @param valuesMustBeNew <code>true</code> indicates that the stack and/or statement values
	 *                      must be new values.  This is used in cases where there is no previous
	 *                      metadata that has been gathered for this project.
	 * @param results    MetadataCacheResults object with results of the search.  If null, a new
	 *                   object is allocated.  Note that this method resets everything in the 
	 *                   results object, so even if you are reusing objects, there is no need to
	 *                   do anything to them prior to use.
	 * @return The results object
	 */
	public MetadataCacheResults searchCache( List<SourceInfo> stack, SourceOpType opType, String sql, 
			boolean valuesMustBeNew, MetadataCacheResults results ) {
		if ( results == null ) {
			results = new MetadataCacheResults();
		}
		// Order matters: processRelationships reads the stmtKey and stackKey written by the two
		// calls before it.
		processStmt(results, sql, valuesMustBeNew);
		processSource(results, stack, valuesMustBeNew);
		processRelationships(results, opType, valuesMustBeNew);
		return results;
	}

	/**
	 * This method is used to load the cache values associated with stacks.
	 * This method does not check for key collisions.   This method does not 
	 * change the next value for the key.
	 * This method does not do case corrections.   This is intended for use
	 * side-by-side with 
	 * @see #loadCache(int, String)
	 * @param key  The numerical value corresponding to the stack
	 * @param stack  List of SourceInfo objects that represent the stack.
	 */
	public void loadCache( int key, List<SourceInfo> stack ) {
		this.sourceCache.loadCache(key, stack);
	}
	
	/**
	 * This method is used to load system information about the statement into the cache.
	 * This method does not check for key collisions.   This method does not 
	 * change the next value for the key.
	 * This method does not do case corrections.   This is intended for use
	 * side-by-side with 
	 * @see #loadCache(int, List)
	 * @param key  The numerical value corresponding to the statement
	 * @param text  The text key of the statement.
	 */
	public void loadCache( int key, String text ) {
		this.stmtCache.add( key, text );
	}
	
	/**
	 * Generate a key from the package, statement and expression values.
	 * This key can be used for lookups inside the MetadataCache.
	 * @param pkg  The package name
	 * @param statement  The statement text (use null if you don't have the statement because
	 *                   you will need to generate that from the statement cache.)
	 * @param expression  The expression text
	 * @return A key that can be used to do lookups in the cache.
	 */
	public static String generateTextKeyFor( String pkg, String statement, String expression ) {
		StringBuilder sb = new StringBuilder();
		
		if ( pkg != null ) {
			sb.append( pkg.trim() );
		}
		else {
			// The parts are joined in the order package, expression, statement, with no separator.
			// For example, pkg "ab" with expression "c" gives the same key as pkg "a" with
			// expression "bc".
			sb.append( "<null_pkg>" );
		}
		
		if ( expression != null ) {
			sb.append( expression.trim() );
		} else {
			sb.append( "<null_expr>" );
		}

		if ( statement != null ) {
			sb.append( statement.trim() );
		} else {
			sb.append( "<null_sql>" );
		}
		
		return sb.toString();
	}
	
	// search for a statement in the statement cache.  If it isn't there, add it.
	private void processStmt( MetadataCacheResults results, String sql, boolean valuesMustBeNew ) {
		int stmtKey = 0;
		boolean foundInCache = false;
		
		if ( ! valuesMustBeNew ) {
			long lStmtKey = this.stmtCache.getKey( sql );
			foundInCache = ( lStmtKey != Long.MIN_VALUE );
			stmtKey = (int) lStmtKey;
		}

		if (foundInCache) {
			results.stmtKey = stmtKey;
			results.statementNew = false;
		}
		else {
			// When valuesMustBeNew is true, the text is added under a fresh key even if it is
			// already cached.
			results.stmtKey = this.stmtCache.add( sql );
			results.statementNew = true;
		}
	}
	
	// search for a source stack.   If a subset of that stack is there already,
	//  we will use the first value in the stack
	//  (if the tranformation of the first one was performed
	//    its information should be in the cache.)
	//
	// If no value is in the cache, look for a full key match.
	// If no full key match, add this entry to the cache
	private void processSource( MetadataCacheResults results, List<SourceInfo> stack, boolean valuesMustBeNew ) {
		if ( valuesMustBeNew ) {
			results.newStack = stack;
			// A one-frame stack is added directly. Longer stacks go through searchFor, where a
			// negative result marks a new entry and its absolute value is the key, so -12 becomes
			// 12.
			if ( stack.size() == 1 ) {
				results.stackKey = this.sourceCache.add( stack.get( 0 ) );
			}
			else {
				results.stackKey = this.sourceCache.searchFor( stack, true );
				if ( results.stackKey < 0 ) {
					results.stackKey *= -1;
				}
				else {
					System.out.println("Error...expected negative stack key for a new entry, but one existed");
				}
			}
		}
		else {
			results.newStack = null;
			
			/* look for an entry in the cache */
			int intersectionKey = 0;
			SourceInfo intersection = null;
			SourceInfo si;
			// The loop stops at the first frame the cache already knows; a return of 0 means the
			// frame was not found.
			for (int i = 0; i < stack.size() && intersection == null; i++) {
				si = stack.get(i);
				intersectionKey = this.sourceCache
					.searchFor(si);
				if (intersectionKey != 0) {
					intersection = si;
				}
			}

			if (intersection != null) {
				// newStack stays null here because the stack is already in the cache.
				results.stackKey = intersectionKey;
			}
			else { // no intersection, so add the complete entry
				results.stackKey = this.sourceCache.searchFor( stack, true );
				if ( results.stackKey < 0 ) {
					results.stackKey *= -1;
					// newStack is set only when the stack was just added, which tells the caller
					// to store it.
					results.newStack = stack;
				}
			}
		}
	}
	
	// search for a relationship.  
	// If it isn't there, add it and set the relationship new flag.
	private void processRelationships( MetadataCacheResults results, SourceOpType opType, boolean valuesMustBeNew ) {
		// valuesMustBeNew is not consulted; each (stmtKey, opType, stackKey) combination is
		// reported new only once per cache.
		results.relationshipNew = !this.relationshipCache.doesRelationshipExist(results.stmtKey, opType, results.stackKey);
		if ( results.relationshipNew ) {
			this.relationshipCache.addRelationship(results.stmtKey, opType, results.stackKey);
		}
	}
	
	/*
	 * StatementCache stores the statement keys and the hash codes of the statement text.
	 * It would be more performant for this cache to use a Trie or HashMap than using an array.
	 */
	private static class StatementCache {
		private int nextKey;
		private SortedExpandableIntArray keyValues = new SortedExpandableIntArray();
		private ExpandableIntArray keys = new ExpandableIntArray();
		private HashMap<String, Integer> textKeys = new HashMap<String, Integer>();
		
		public StatementCache(int nextKey) {
			this.nextKey = nextKey;
		}
		
		public int add( String text ) {
			// The current nextKey is handed out and then incremented, so keys from this method run
			// upward from the constructor value.
			int key = nextKey++;
			add(key, text);
			return key;
		}
		
		public void add(int key, String text) {
			keyValues.add(text.hashCode());
			keys.add(key);
			textKeys.put(text, key);
		}		
		
		public long getKey( String text ) {
			// Long.MIN_VALUE serves as the not-found marker because every int key is a possible
			// result. The lookup compares the full text, so texts with equal hashCode keep their
			// own keys.
			long key = Long.MIN_VALUE;
			Integer found = textKeys.get(text);
			if (found != null) {
				key = found;
			}
			return key;
		}
	}
	
	/*
	 * RelationshipCache stores the relationship keys (statementkey, opType, srckey),
	 * so we can determine if a relation is new or not.  It uses a Set
	 * and a temp object that represents the relationship.   You set the values, do a lookup
	 * on the set and then if it isn't in the cache, save it.
	 */
	private static class RelationshipCache {
		private HashSet<Relationship> existingRelationships = new HashSet<Relationship>();
		/**
		 * This lookup object is shared, so doesRelationshipExist must not be called from several
		 * threads at once.
		 */
		private Relationship tempRelationship = new Relationship();
		
		public void addRelationship( int stmtKey, SourceOpType opType, int srcKey) {
			// A new object is stored because tempRelationship changes on every lookup; storing it
			// would alter a set member after insertion.
			Relationship relationship = new Relationship();
			relationship.stmtKey = stmtKey;
			relationship.opType = opType;
			relationship.srcKey = srcKey;
			existingRelationships.add(relationship);
		}
		
		//reset tempRelationship member variable lookup in set
		public boolean doesRelationshipExist( int stmtKey, SourceOpType opType, int srcKey) {
			tempRelationship.stmtKey = stmtKey;
			tempRelationship.opType = opType;
			tempRelationship.srcKey = srcKey;
			return existingRelationships.contains(tempRelationship);
		}
		
		// overrides hashcode() and equals() so the set only contains unique entries
		private static class Relationship {
			private int stmtKey = 0;
			private SourceOpType opType = null;
			private int srcKey = 0;		
			
			@Override
			public boolean equals(Object o) {
				boolean equal = false;
				if (o != null && o instanceof Relationship) {
					Relationship r = (Relationship)o;
					equal = (stmtKey == r.stmtKey && srcKey == r.srcKey && (opType == r.opType || (opType != null && opType.equals(r.opType))));
				}
				return equal;
			}
			
			// just use the stmt key and src key, the opType may be null
			@Override
			public int hashCode() {
				// The hash ignores opType, so entries that differ only in opType fall in one
				// bucket and are separated by equals. For example, (3, x, 4) and (4, x, 3) both
				// hash to 7.
				return stmtKey + srcKey;
			}
		}
	}
}
