/*
 * Holds a view's settings in the inherited properties map, with empty column, constraint and
 * trigger lists created at construction; unlike TableProperties it seeds no index list. The query
 * expression is stored and returned as an opaque Object.
 */
package com.ibm.datatools.om.transformation.intermodel;

import java.util.ArrayList;
import java.util.List;

public class ViewProperties extends AbstractSQLObjectProperties implements IColumnContainer ,ITriggerContainer{

	public ViewProperties(){
		initialize();
	}
	
	/**
	 * No INDEX entry is seeded, so reading that key for a view yields null.
	 */
	private void initialize(){
		properties.put(SQLObjectKeys.COLUMNSLIST,new ArrayList());
		properties.put(SQLObjectKeys.CONSTRAINTS,new ArrayList());
		properties.put(SQLObjectKeys.TRIGGERS,new ArrayList());
	}
	
	/**
	 * Returns the seeded list itself, so callers add columns to it directly.
	 */
	public List<ColumnProperties> getColumnsList() {
		List<ColumnProperties> columns = (List<ColumnProperties>)properties.get(SQLObjectKeys.COLUMNSLIST);	
		return columns;
	}
	
	public void setQueryExpression(Object query){
		properties.put(SQLObjectKeys.QUERY_EXPRESSION,query);
	}
	
	public Object getQueryExpression(){
		return properties.get(SQLObjectKeys.QUERY_EXPRESSION);
	}
	
	public List<TriggerProperties> getTriggers(){
		return (List<TriggerProperties>)properties.get(SQLObjectKeys.TRIGGERS);
	}

}
