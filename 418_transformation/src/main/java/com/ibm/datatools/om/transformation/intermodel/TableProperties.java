/*
 * Holds a table's settings as entries in the inherited properties map, each under an SQLObjectKeys
 * key. The constructor seeds four empty lists (columns, constraints, indexes, triggers), and the
 * list getters return those same list objects, so callers fill them in place. Scalar getters
 * return whatever was stored under their key, or null when nothing was.
 */
package com.ibm.datatools.om.transformation.intermodel;

import com.ibm.datatools.om.transformation.lib.TransformUtil;

import java.util.ArrayList;
import java.util.List;

public class TableProperties extends AbstractSQLObjectProperties implements IColumnContainer ,ITriggerContainer{

	public TableProperties(){
		initialize();
	}

	/**
	 * Without these entries getColumnsList, getConstraints, getIndex and getTriggers would return
	 * null instead of an empty list. The lists are raw ArrayLists, so the generic getters do not
	 * check element types.
	 */
	private void initialize(){
		properties.put(SQLObjectKeys.COLUMNSLIST, new ArrayList());
		properties.put(SQLObjectKeys.CONSTRAINTS,new ArrayList());
		properties.put(SQLObjectKeys.INDEX,new ArrayList());
		properties.put(SQLObjectKeys.TRIGGERS,new ArrayList());
	}

	public void setInsertable(Boolean bObj){
		// getInsertable casts the stored value to Boolean, so TransformUtil.getBooleanConstant
		// must return a Boolean here or that getter throws ClassCastException; the same holds for
		// setUpdatable and getUpdatable.
		properties.put(SQLObjectKeys.INSERTABLE ,TransformUtil.getBooleanConstant(bObj));
	}

	public void setUpdatable(Boolean bObj){
		properties.put(SQLObjectKeys.UPDATABLE ,TransformUtil.getBooleanConstant(bObj));
	}
	
	public void setPctFree(int number){
		// The int is autoboxed to Integer; getPCTFree reads this same key back as an Object.
		properties.put(SQLObjectKeys.PCTFREE, number);
	}
	
	public void setTablespaceName(String str){
		properties.put(SQLObjectKeys.TABLESPACENAME, str);
	}

	public Boolean getInsertable(){
		Boolean value = (Boolean) properties.get(SQLObjectKeys.INSERTABLE);
		return value;
	}

	public Boolean getUpdatable(){
		Boolean value =(Boolean) properties.get(SQLObjectKeys.UPDATABLE);
		return value;
	}

	public List<ColumnProperties> getColumnsList() {
		List<ColumnProperties> columns = (List<ColumnProperties>) properties.get(SQLObjectKeys.COLUMNSLIST);
		return columns;
	}

	/**
	 * Uses a raw cast, so the constraints list can hold objects of any type.
	 */
	public List<Object> getConstraints(){
		List<Object> list = (List)properties.get(SQLObjectKeys.CONSTRAINTS);
		return list;
	}

	/**
	 * This getter and the ones below only read; no setter in this class writes their keys apart
	 * from PCTFREE.
	 */
	public Object getRestrictOnDrop(){
		return properties.get(SQLObjectKeys.RESTRICTONDROP);
	}

	public Object getPartitionMode(){
		return properties.get(SQLObjectKeys.PARTITIONMODE);
	}

	public Object getAppendMode(){
		return properties.get(SQLObjectKeys.APPENDMODE);
	}

	public Object getLoggMode(){
		return properties.get(SQLObjectKeys.LOGMODE);
	}

	public Object getLockSizeRow(){
		return properties.get(SQLObjectKeys.LOCKSIZEROW);
	}

	public Object getVolatile(){
		return properties.get(SQLObjectKeys.VOLATILE);
	}

	public Object getDataCapture(){
		return properties.get(SQLObjectKeys.DATACAPTURE);
	}

	public Object getLogging(){
		return properties.get(SQLObjectKeys.LOGGING);
	}

	public Object getCompress(){
		return properties.get(SQLObjectKeys.COMPRESS);
	}

	public Object getPCTFree(){
		return properties.get(SQLObjectKeys.PCTFREE);
	}

	public Object getPCTUsed(){
		return properties.get(SQLObjectKeys.PCTUSED);
	}

	public Object getInitTran(){
		return properties.get(SQLObjectKeys.INITTRAN);
	}

	public Object getMaxTrans(){
		return properties.get(SQLObjectKeys.MAXTRANS);
	}

	/**
	 * Returns the list seeded in initialize, so adding an index here adds it to this table.
	 */
	public List<IndexProperties> getIndex(){
		return (List<IndexProperties>) properties.get(SQLObjectKeys.INDEX);
	}

	public List<TriggerProperties> getTriggers(){
		return (List<TriggerProperties>) properties.get(SQLObjectKeys.TRIGGERS);
	}

}
