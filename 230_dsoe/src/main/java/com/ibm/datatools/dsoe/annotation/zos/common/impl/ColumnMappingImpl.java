/*
 * Maps columns parsed from the query model (FMColumn) to columns read from the explain tables
 * (Column), storing each pair in originToExplained keyed by the original column. Pairs enter
 * through addOrigToExplainedMapping. Lookups in both directions scan that map linearly with
 * compareOriginal or compareExplained, so matching follows those comparisons rather than hashCode.
 * getExplained and getOriginal override the base lookups, so they never read the base class's
 * explained-to-original map.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;

import java.util.HashMap;
import java.util.Iterator;

public class ColumnMappingImpl extends AbstractQueryObjectMappingImpl implements ColumnMapping {
	
	
	/**
	 * Original column to explained column; filled only by addOrigToExplainedMapping and emptied by
	 * dispose.
	 */
	private HashMap<Object, Object> originToExplained;
	
	
	
	
	public ColumnMappingImpl(int capacity){
		super(capacity);
		this.originToExplained = new HashMap<Object, Object>(capacity);
	}
	

	@Override
	public void dispose(){
		// The super call clears the base map and explain time before this class's own map is
		// cleared.
		super.dispose();
		
		if(originToExplained != null)
			originToExplained.clear();
		
		
		FormatObjectFactory.drop(this);
	}
	
	/**
	 * Puts the pair only when no existing key matches originalObj under compareOriginal; adding
	 * the same original column twice keeps the first explained column and returns false.
	 */
	protected boolean addOrigToExplainedMapping(Object originalObj, Object explainedObj){
		final String METHOD_NAME = "addOrigToExplainedMapping(Object,Object)";
		boolean keyFound = false, valueFound = false;
		
		Iterator keyItr = this.originToExplained.keySet().iterator();
		Object key, value;
		while(keyItr.hasNext()){
			key = keyItr.next();
			value = this.originToExplained.get(key);
			
			if(this.compareOriginal(originalObj, key))
				keyFound = true;
			
			if(this.compareExplained(explainedObj, value))
				valueFound = true;
			
			if(keyFound && valueFound)
				break;
		}
		
		
		if(!keyFound){
			this.originToExplained.put(originalObj, explainedObj);		
			if(AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add mapping between original object and explained object");
			return true;
		}
		
		return false;
	}
	
	private static final String CLASS_NAME = ColumnMappingImpl.class.getName();
	
	/**
	 * Get the explained column mapped to the original column
	 * @param originalObj
	 * @return the explained column, or null if none is mapped
	 */
	protected Object getExplained(Object originalObj){
		
		// Returns the value of the first key that matches under compareOriginal, or null when none
		// does.
		Iterator keyItr = this.originToExplained.keySet().iterator();
		Object key ;
		
		while(keyItr.hasNext()){
			key = keyItr.next();
			if(this.compareOriginal(originalObj, key))
				return this.originToExplained.get(key);
		}
		
		return null;
	
	}
	
	
	/**
	 * Reverse lookup: the first key whose value matches under compareExplained wins, and HashMap
	 * iteration order decides which key comes first when several match.
	 */
	@Override
	protected Object getOriginal(Object explainedObj){
		
		Iterator keyItr = this.originToExplained.keySet().iterator();
		Object key ;
		Object value;
		
		while(keyItr.hasNext()){
			key = keyItr.next();
			value =  this.originToExplained.get(key);
			if(this.compareExplained(explainedObj, value))
				return key;
		}
		
		return null;
	}





	public Column getColumnInExplainTable(FMColumn originColumn) {		
		return (Column) getExplained(originColumn);
	}

	public FMColumn getColumnInQueryModel(Column explainedColumn) {
		return (FMColumn) getOriginal(explainedColumn);
	}

	



	@Override
	protected boolean compareExplained(Object obj1, Object obj2) {
		// Two explain columns match when both their names and their tables' names are equal under
		// String.equals; a non-Column argument gives false.
		if(obj1 instanceof Column && obj2 instanceof Column){
			Column c1 = (Column) obj1;
			Column c2 = (Column) obj2;
			if(c1.getName().equals(c2.getName()) && c1.getTable().getName().equals(c2.getTable().getName()))
				return true;
			else
				return false;
		}
		
		return false;
	}



	@Override
	protected boolean compareOriginal(Object obj1, Object obj2) {
		
		if(obj1 instanceof FMColumn && obj2 instanceof FMColumn){
			FMColumn c1 = (FMColumn) obj1;
			FMColumn c2 = (FMColumn) obj2;
			// Delegates to FMColumn.equals; either argument not being an FMColumn gives false.
			return c1.equals(c2);
		}
		return false;
	}

	public String toXMLString() {
		return null;
	}


	

}
