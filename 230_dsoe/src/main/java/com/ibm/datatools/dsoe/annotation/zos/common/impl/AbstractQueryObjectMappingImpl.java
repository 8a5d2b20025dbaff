package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryObjectMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Mapping between objects parsed from original query and objects parsed from EXPLAIN table
 * after getting the explain table from a DB2 subsystem.
 */
abstract class AbstractQueryObjectMappingImpl implements QueryObjectMapping {
	
	/**
	 * compare a object in explain table with a object in query be parsed from
	 * 
	 * @param obj1
	 * @param obj2
	 * @return true if obj1 equals obj2 <br>
	 *         false if obj1 not equals obj2
	 */
	protected abstract boolean compareExplained(Object obj1, Object obj2);
	
	/**
	 * compare a object in original query with a object in query be parsed
	 * 
	 * @param obj1
	 * @param obj2
	 * @return true if obj1 equals obj2 <br>
	 *         false if obj1 not equal obj2
	 */
	protected abstract boolean compareOriginal(Object obj1, Object obj2);
	
	
	private static final String CLASS_NAME = AbstractQueryObjectMappingImpl.class.getName();

	
	/**
	 * Capacity only sizes the initial HashMap; the map still grows beyond it.
	 */
	protected AbstractQueryObjectMappingImpl(int capacity){
		this.explainedToOrigin = new HashMap(capacity);
	}
	
	private Timestamp explainTS;
	
	/**
	 * Keys are explained objects and values are original objects. Lookups go through
	 * compareExplained/compareOriginal, not through equals/hashCode.
	 */
	private HashMap explainedToOrigin;
	
	/**
	 * @return the explainTS
	 */
	public Timestamp getExplainTime() {
		return explainTS;
	}


	/**
	 * @param explainTS the explainTS to set
	 */
	protected void setExplainTime(Timestamp explainTS) {
		this.explainTS = explainTS;
	}

	

	/**
	 * Get the original object mapped to the explained object
	 * @param explainedObj
	 * @return the original object <br>
	 *        null if no one object be found in the mapping
	 */
	protected Object getOriginal(Object explainedObj){
			
		// A linear scan is needed because equality is defined by compareExplained, not by the
		// keys' hashCode; each lookup is O(n).
		Iterator keyItr = this.explainedToOrigin.keySet().iterator();
		Object key ;
		
		while(keyItr.hasNext()){
			key = keyItr.next();
			// Returns the value of the first matching key; with several matches, HashMap iteration
			// order decides which one.
			if(this.compareExplained(explainedObj, key))
				return this.explainedToOrigin.get(key);
		}
		
		return null;
	}
	
	/**
	 *  get object in explainTable from original columns or predicates
	 * @param originalObj
	 * @return an explained object in expalinTable <br>
	 *         null if no one object be found in the mapping
	 */
	protected Object getExplained(Object originalObj){
		
		Iterator keyItr = this.explainedToOrigin.keySet().iterator();
		Object key ;
		Object value;
		
		// Several keys can map to equal originals; this returns whichever HashMap iteration
		// reaches first.
		while(keyItr.hasNext()){
			key = keyItr.next();
			value = this.explainedToOrigin.get(key);
			if(this.compareOriginal(originalObj, value))
				return key;
		}
		
		return null;
	
	}
	
	/**
	 * This method is similar with the getExplained(Object originalObj), but this one will search all the objs mapped to originalObj
	 * 
  	 * @param originalObj
	 * @return array of explained object in expalinTable whose corresponding originalObj's is equals to the paramter 'originalObj' <br>
	 *         an empty array if no one object be found in the mapping
	 */
	protected Object[] getAllExplained(Object originalObj){
		
		Iterator keyItr = this.explainedToOrigin.keySet().iterator();
		Object key ;
		Object value;
		LinkedList allKeyList 	= new LinkedList();
		
		while(keyItr.hasNext()){
			key = keyItr.next();
			value = this.explainedToOrigin.get(key);
			if (this.compareOriginal(originalObj, value)){
				allKeyList.add(key);
			}
		}
		
		// With no match the result is an empty array, never null.
		Object [] allKeys		= new Object[allKeyList.size()];
		
		allKeys		= allKeyList.toArray(allKeys);
		
		return allKeys;
	
	}
	
	
	public void dispose(){
		
		if(this.explainedToOrigin != null)
			this.explainedToOrigin.clear();
		
		
		this.explainTS 			= null;
		
		// FormatObjectFactory.drop is called after the map is cleared and the timestamp is reset.
		FormatObjectFactory.drop(this);
	}
	
	/**
	 * Add a mapping between explainedObj and the originalObj into the mapping hashtable
	 * This method will check whether the explainedObj was existed already
	 * @param explainedObj
	 * @param originalObj
	 * @return true if the mapping is added<br>
	 *         false if the explainedObj is already existed
	 */
	protected boolean addMapping(Object explainedObj, Object originalObj){
		final String METHOD_NAME = "addMapping(Object,Object)";
		boolean keyFound = false, valueFound = false;
	
		Iterator keyItr = this.explainedToOrigin.keySet().iterator();
		Object key, value;
		while(keyItr.hasNext()){
			key = keyItr.next();
			value = this.explainedToOrigin.get(key);
			
			// Both flags are computed in one pass so that ambiguity can be flagged even when the
			// pair is then rejected.
			if(this.compareExplained(explainedObj, key))
				keyFound = true;
			
			if(this.compareOriginal(originalObj, value))
				valueFound = true;
			
			if(keyFound && valueFound)
				break;
		}
		
		// A match on either side marks a column-bearing predicate as ambiguous, even though the
		// new mapping may still be added.
		if(keyFound==true || valueFound==true){
			
			// a predicate with a column on either side may map ambiguously
			if(originalObj instanceof PredicateBasicImpl){
				LHS lhs = ((PredicateBasicImpl)originalObj).getLHS();
				RHS rhs = ((PredicateBasicImpl)originalObj).getRHS();
				if(lhs != null && rhs != null){
					if( lhs.isColumn() || (lhs.isCast()&&lhs.getCast().isColumn()) ){
						((PredicateBasicImpl)originalObj).setAmbiguityMapping(true);
					}else if( rhs.isColumn() || (rhs.isCast()&&rhs.getCast().isColumn()) ){
						((PredicateBasicImpl)originalObj).setAmbiguityMapping(true);
					}
				}
			}
		
		}
		
		// Only a duplicate explained key blocks the insert; a duplicate original is allowed,
		// giving many explained objects per original.
		if(!keyFound){
			this.explainedToOrigin.put(explainedObj, originalObj);		
			if(AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add mapping between original object and explained object");
			return true;
		}
		
		

		return false;
	}
	
	/**
	 * get the explained object in the explain table
	 * 
	 * @return an array of objects in the explain table
	 */
	protected Object[] getExplainedObjects(){		
		
		// A snapshot array, so callers can add mappings while walking it without a
		// ConcurrentModificationException.
		Object[] keys = new Object[this.explainedToOrigin.keySet().size()];
		keys = this.explainedToOrigin.keySet().toArray(keys);
		return keys;
	}
	
	
	/**
	 * Add a mapping info into existed one, 
	 * this method will loop through the input mapping to compare with source one
	 * for example:
	 * predicate01  in queryModel01 -> PreInPara10  in parameters01		
	 * predicate build from queryModel01 -> PreInPara10  in parameters01		
	 *  can't be added into it (can not get "predicate build from queryModel01" from queryModel01)
	 * @param mapping
	 * @return true if every mapping of the parameter is added<br>
	 *         false if any mapping of the parameter is not added
	 */
	protected boolean addMapping(AbstractQueryObjectMappingImpl mapping){
		// Iterates a snapshot of the other mapping's keys, so merging a mapping into itself does
		// not modify the map under iteration.
		Object[] keys = mapping.getExplainedObjects();
		boolean add = true;
		Object value ;
		
		// Every key is attempted even after one fails; the return value is false if any insert was
		// rejected.
		for(int i=0; i< keys.length; i++){
			value = mapping.getOriginal(keys[i]);
			if(!this.addMapping(keys[i], value))
				add = false;
		}
		
		return add;	
	}
	
	protected int size(){
		// explainedToOrigin is set in the constructor and only cleared, so the null branch guards
		// nothing shown.
		if(this.explainedToOrigin == null)
			return 0;
		else
			return this.explainedToOrigin.size();
	}
	
}
