/*
 * Maps parsed subqueries to query blocks from the explain tables and also keeps two extra
 * relations: subqueries merged into an explained query block, and new explained query blocks that
 * belong to an original subquery. Subqueries match when their QBNO values are equal and query
 * blocks when their numbers are equal, so every lookup scans keys by number instead of using
 * HashMap equality. addQueryBlockMapping merges another instance into this one, copying the base
 * mapping and then both extra relations. toXMLString writes all three relations.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;

import java.util.HashMap;
import java.util.Iterator;

class QueryBlockMappingImpl extends AbstractQueryObjectMappingImpl implements QueryBlockMapping {
	
	
	/**
	 * Key: a subquery merged away; value: the explained query block it merged into.
	 */
	private HashMap mergedSubqToExplainedQB;
	
	/**
	 * Key: a query block that has no direct subquery counterpart; value: the original subquery it
	 * belongs to.
	 */
	private HashMap newQBToOriginalSubq;
	
	private static final String CLASS_NAME = QueryBlockMappingImpl.class.getName();
	
	
	
	
	public void dispose() {
		super.dispose();
		if (mergedSubqToExplainedQB != null)
			mergedSubqToExplainedQB.clear();
		if (newQBToOriginalSubq != null)
			newQBToOriginalSubq.clear();
		FormatObjectFactory.drop(this);
	}
	
	public QueryBlockMappingImpl(int capacity) {
		super(capacity);
		mergedSubqToExplainedQB = new HashMap(capacity);
		newQBToOriginalSubq = new HashMap(capacity);
	}
	
	public QueryBlock getQueryBlockInExplainTable(Subquery originSubQuery) {
		return (QueryBlock) getExplained(originSubQuery);
	}

	public Subquery getSubqueryInQueryModel(QueryBlock explainedQBlock) {
		return (Subquery) getOriginal(explainedQBlock);
	}
	
	public QueryBlock[] getAllQueryBlocksInExplainTable(Subquery originObj){
		Object[] expObjs = getAllExplained(originObj);
		QueryBlock[] expQBs = new QueryBlock[expObjs.length];
		for (int i=0; i < expObjs.length ; i++){
			expQBs[i] = (QueryBlock) expObjs[i];
		}
		return expQBs;
	}
	
	/**
	 * Only QBNO is compared, so two distinct Subquery objects with the same QBNO count as the same
	 * subquery.
	 */
	protected boolean compareOriginal(Object obj1, Object obj2) {
		if (obj1 instanceof Subquery && obj2 instanceof Subquery){
			if (((Subquery)obj1).getQBNO()==((Subquery)obj2).getQBNO()){
				return true;
			}else
				return false;
		}
		return false;
	}
	
	protected boolean compareExplained(Object obj1, Object obj2) {
		if (obj1 instanceof QueryBlock && obj2 instanceof QueryBlock){
			if (((QueryBlock)obj1).getNo()==((QueryBlock)obj2).getNo()){
				return true;
			}else
				return false;
		}
		return false;
	}
	
	/**
	 * Returns null for a null argument or when no stored subquery has the same QBNO.
	 */
	public QueryBlock getQueryBlockMergedTo(
			Subquery mergedSubquery) {
		if (mergedSubquery != null){
			Iterator subqItr = mergedSubqToExplainedQB.keySet().iterator();
			while (subqItr.hasNext()){
				Subquery subq = (Subquery)subqItr.next();
				if (compareOriginal(mergedSubquery, subq))
					return (QueryBlock) mergedSubqToExplainedQB.get(subq);
			}
		}
		return null;
	}

	/**
	 * Returns true only for a new QBNO. If one already exists, its value is replaced under the
	 * stored key and false is returned; e.g. stored QBNO 2 to block 5, then adding another QBNO 2
	 * with block 7 leaves one entry mapping to 7. A null subquery adds nothing and returns false.
	 */
	public boolean addMergedSubqueryMapping(Subquery mergedSubquery,
			QueryBlock qbMergedTo) {
		String METHOD_NAME = "addMergedSubqueryMapping(Subquery,QueryBlock)";
		if (mergedSubquery != null){
			Iterator subqItr = mergedSubqToExplainedQB.keySet().iterator();
			while (subqItr.hasNext()){
				Subquery subq = (Subquery)subqItr.next();
				if (compareOriginal(mergedSubquery, subq)){
					// Putting under the stored key keeps one entry per QBNO even when the
					// instances are not equal.
					mergedSubqToExplainedQB.put(subq, qbMergedTo);
					if (AnnotateConst.isTraceEnabled())
						com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"add mapping for existing merged subquery no." + subq.getQBNO() + " and query block no." + qbMergedTo.getNo());
					return false;
				}
			}
			//not found
			mergedSubqToExplainedQB.put(mergedSubquery, qbMergedTo);
			if (AnnotateConst.isTraceEnabled())
				com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"add mapping for merged subquery no." + mergedSubquery.getQBNO() + " and query block no." + qbMergedTo.getNo());
			return true;
		}
		return false;
	}

	public Subquery getSubqueryBelongTo(
			QueryBlock explainedNewQBlock) {
		if (explainedNewQBlock != null){
			Iterator qbItr = newQBToOriginalSubq.keySet().iterator();
			while (qbItr.hasNext()){
				QueryBlock qblock = (QueryBlock)qbItr.next();
				if (compareExplained(explainedNewQBlock,qblock))
					return (Subquery) newQBToOriginalSubq.get(qblock);
			}
		}
		return null;
	}

	/**
	 * Same rules as addMergedSubqueryMapping, keyed by query block number: true for a new number,
	 * false for a replacement or a null block.
	 */
	public boolean addSubqueryBelongToMapping(QueryBlock explainedNewQB,
			Subquery originalSubq) {
		String METHOD_NAME = "addNewQueryBlockMapping(QueryBlock,Subquery)";
		if (explainedNewQB != null){
			Iterator qbItr = newQBToOriginalSubq.keySet().iterator();
			while (qbItr.hasNext()){
				QueryBlock qblock = (QueryBlock)qbItr.next();
				if (compareExplained(explainedNewQB,qblock)){
					// Reusing the stored key keeps one entry per number; putting explainedNewQB here
					// could add a second key if the instances are not equal.
					newQBToOriginalSubq.put(qblock, originalSubq);
					if (AnnotateConst.isTraceEnabled())
						com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"add mapping for existing new query block no." + explainedNewQB.getNo() + " and original subquery no." + originalSubq.getQBNO());
					return false;
				}
			}
			//not found
			newQBToOriginalSubq.put(explainedNewQB, originalSubq);
			if (AnnotateConst.isTraceEnabled())
				com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"add mapping for new query block no." + explainedNewQB.getNo() + " and original subquery no." + originalSubq.getQBNO());
			return true;
		}
		return false;
	}
	
	/**
	 * Array order follows HashMap iteration and is not stable across runs.
	 */
	protected Subquery[] getMergedSubqueries(){
		Subquery[] mergedSubqs = new Subquery[mergedSubqToExplainedQB.keySet().size()];
		mergedSubqs = (Subquery[]) mergedSubqToExplainedQB.keySet().toArray(mergedSubqs);
		return mergedSubqs;
	}
	
	protected QueryBlock[] getNewQBlocks(){
		QueryBlock[] newQBs = new QueryBlock[newQBToOriginalSubq.keySet().size()];
		newQBs = (QueryBlock[]) newQBToOriginalSubq.keySet().toArray(newQBs);
		return newQBs;
	}
	
	/**
	 * The base mapping goes first through addMapping, then each new block and each merged subquery
	 * of qbMapping is copied through the add methods above. The result is false if any one of
	 * these steps reports false, e.g. a merged subquery whose QBNO is already present, but every
	 * entry is still copied.
	 */
	public boolean addQueryBlockMapping(QueryBlockMappingImpl qbMapping){
		boolean add = addMapping(qbMapping);
		QueryBlock[] newQBs = qbMapping.getNewQBlocks();
		for (int i=0; i < newQBs.length ; i++){
			if (!this.addSubqueryBelongToMapping(newQBs[i], qbMapping.getSubqueryBelongTo(newQBs[i]))){
				add = false;
			}
		}
		Subquery[] mergedSubqs = qbMapping.getMergedSubqueries();
		for (int i=0; i < mergedSubqs.length ; i++){
			if (!this.addMergedSubqueryMapping(mergedSubqs[i], qbMapping.getQueryBlockMergedTo(mergedSubqs[i]))){
				add = false;
			}
		}
		return add;
	}
	
	public String toXMLString() {
		StringBuffer xmlSB = new StringBuffer();
		xmlSB.append("<QueryBlockMapping  Size = \"" + size() + "\" >\n" );
		// QBMergedTo and QBBelongTo elements are written only inside this check, so they appear
		// only when the base mapping has entries.
		if (size() > 0){
			Object[] qbs = getExplainedObjects();
			for (int i=0; i < qbs.length ; i++){
				QueryBlock qb = (QueryBlock) qbs[i];
				// Maps each explained block back through getOriginal, so the model subquery comes
				// from the superclass mapping.
				Subquery subq = this.getSubqueryInQueryModel(qb);
				xmlSB.append("<QBMapping  BeforeNo = \"" + subq.getQBNO() + "\"  AfterNo = \"" + qb.getNo() +"\" />\n");
			}
			Iterator keyItr = mergedSubqToExplainedQB.keySet().iterator();
			while (keyItr.hasNext()){
				Subquery subq = (Subquery)keyItr.next();
				QueryBlock qb = this.getQueryBlockMergedTo(subq);
				xmlSB.append("<QBMergedTo  BeforeNo = \"" + subq.getQBNO() + "\"  AfterNo = \"" + qb.getNo() +"\" />\n");				
			}
			keyItr = newQBToOriginalSubq.keySet().iterator();
			while (keyItr.hasNext()){
				QueryBlock qb = (QueryBlock)keyItr.next();
				Subquery subq = this.getSubqueryBelongTo(qb);
				xmlSB.append("<QBBelongTo  BeforeNo = \"" + subq.getQBNO() + "\"  AfterNo = \"" + qb.getNo() +"\" />\n");				
			}
		}
		xmlSB.append("</QueryBlockMapping>\n");
		return xmlSB.toString();
	}

	
}
