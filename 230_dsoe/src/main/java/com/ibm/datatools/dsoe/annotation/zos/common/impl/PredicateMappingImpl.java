/*
 * Keeps a two-way mapping between predicates of the parsed query model and predicates read from
 * the explain tables, matching them by number instead of by object identity. Two states decide
 * where lookups go: with stage "BEFORE" both lookup directions use the superclass, and after
 * setStage switches to any other value they scan the local originToExplained map. Predicates are
 * equal on the original side when their unique number and subquery block number match, and on the
 * explained side when their number and query block number match. toXMLString renders each
 * explained predicate with its model counterpart.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;

import java.util.HashMap;
import java.util.Iterator;

class PredicateMappingImpl extends AbstractQueryObjectMappingImpl implements PredicateMapping {
	
	/**
	 * Only the exact string "BEFORE" keeps lookups in the superclass; any other value turns on the
	 * local map scans.
	 */
	private String stage = "BEFORE";
	/**
	 * Keys are model predicates and values explained predicates; the key lookups compare by
	 * number, so HashMap equality is not used to find entries.
	 */
	private HashMap originToExplained;

	public void dispose() {
		super.dispose();
		if (originToExplained != null)
			originToExplained.clear();
		// Resetting the stage makes a reused instance delegate to the superclass again after
		// disposal.
		stage = "BEFORE";
		FormatObjectFactory.drop(this);
	}
	private static final String CLASS_NAME = PredicateMappingImpl.class.getName();
	
	
	
	/**
	 * Returns true and stores the pair only when no stored key matches originalObj by number; if a
	 * key already matches, the map is left as is and false is returned.
	 */
	protected boolean addOrigToExplainedMapping(Object originalObj, Object explainedObj) {
		String METHOD_NAME = "addOrigToExplainedMapping(Object,Object)";
		Iterator keyItr = originToExplained.keySet().iterator();
		boolean keyFound = false;
		boolean valueFound = false;
		// The scan ends early once both a matching key and a matching value have been seen.
		while (keyItr.hasNext() && !(keyFound && valueFound)){
			Object key = keyItr.next();
			Object value = originToExplained.get(key);
			if (compareOriginal(originalObj, key))
				keyFound = true;
			if (compareExplained(explainedObj,value))
				valueFound = true;
		}
		if (keyFound == false){
			originToExplained.put(originalObj, explainedObj);
			if (AnnotateConst.isTraceEnabled())
				com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,"add mapping between original object and explained object");
			return true;
		}
		return false;
	}
	
	protected Object getExplained(Object originalObj) {		
		if (stage.equals("BEFORE")){
			return super.getExplained(originalObj);
		}
		//after annotation
		Iterator keyItr = originToExplained.keySet().iterator();
		while (keyItr.hasNext()){
			Object key = keyItr.next();
			if (compareOriginal(originalObj,key)){
				return originToExplained.get(key);
			}
		}
		return null;
	}

	protected Object getOriginal(Object explainedObj) {
		if (stage.equals("BEFORE")){
			return super.getOriginal(explainedObj);
		}
		//after annotation
		Iterator keyItr = originToExplained.keySet().iterator();
		while (keyItr.hasNext()){
			Object key = keyItr.next();
			Object value = originToExplained.get(key);
			if (compareExplained(explainedObj, value))
				return key;
		}
		return null;
	}

	public PredicateMappingImpl(int capacity) {
		super(capacity);
		originToExplained = new HashMap(capacity);
	}
	
	public Predicate getPredInExplainTable(FMPredicate originPred) {
		return (Predicate) getExplained(originPred);
	}

	public FMPredicate getPredInQueryModel(Predicate explainedPred) {
		return (FMPredicate) getOriginal(explainedPred);
	}
	
	public Predicate[] getAllPredsInExplainTable(FMPredicate originObj){
		Object[] expObjs = getAllExplained(originObj);
		Predicate[] expPreds = new Predicate[expObjs.length];
		for (int i=0; i < expObjs.length ; i++){
			expPreds[i] = (Predicate) expObjs[i];
		}
		return expPreds;
	}
	
	/**
	 * Both the unique number and the subquery block number must agree, e.g. unique number 3 in
	 * block 1 does not match unique number 3 in block 2; non-FMPredicate arguments never match.
	 */
	protected boolean compareOriginal(Object obj1, Object obj2) {
		if (obj1 instanceof FMPredicate && obj2 instanceof FMPredicate){
			FMPredicate p1 = (FMPredicate)obj1;
			FMPredicate p2 = (FMPredicate)obj2;
			if (p1.getUniqueNumber() == p2.getUniqueNumber() && p1.getSubquery().getQBNO()==p2.getSubquery().getQBNO()){
				return true;
			}else
				return false;
		}
		return false;
	}
	
	protected boolean compareExplained(Object obj1, Object obj2) {
		if (obj1 instanceof Predicate && obj2 instanceof Predicate){
			Predicate p1 = (Predicate)obj1;
			Predicate p2 = (Predicate)obj2;
			if (p1.getNo()==p2.getNo() && p1.getQblock().getNo() == p2.getQblock().getNo()){
				return true;
			}else
				return false;
		}
		return false;
	}

	public String toXMLString() {
		StringBuffer xmlSB = new StringBuffer();
		xmlSB.append("<PredicateMapping  Size = \"" + size() + "\" >\n" );
		if (size() > 0){
			Object[] expPreds = getExplainedObjects();
			for (int i=0; i < expPreds.length ; i++){
				Predicate expPred = (Predicate) expPreds[i];
				// Goes through getOriginal, so the current stage decides whether the superclass or
				// the local map supplies the model predicate.
				FMPredicate qmPred = this.getPredInQueryModel(expPred);
				xmlSB.append("<PredMapping  ");
				xmlSB.append("BeforeQBNo = \"" + qmPred.getSubquery().getQBNO() + "\"  ");
				xmlSB.append("BeforeNo = \"" + qmPred.getUniqueNumber() + "\"  ");
				xmlSB.append("AfterQBNo = \"" + expPred.getQblock().getNo() + "\"  ");
				xmlSB.append("AfterNo = \"" + expPred.getNo() + "\" />\n");
			}
		}
		xmlSB.append("</PredicateMapping>\n");
		return xmlSB.toString();
	}
	public void setStage(String stage) {
		this.stage = stage;
	}
	
}
