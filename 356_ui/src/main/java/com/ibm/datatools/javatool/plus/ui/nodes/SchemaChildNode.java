package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;

import java.util.Collection;
import java.util.Hashtable;

/**
 * Base for schema children such as tables and routines; it collects SQL nodes that share the same
 * display text.
 */
public class SchemaChildNode implements Comparable<SchemaChildNode> {

	// column nodes keyed by column name
	protected Hashtable<String, ColumnNode> columns = new Hashtable<String, ColumnNode>();
	// sql nodes keyed by display sql text
	protected Hashtable<String, SQLNode> sqlNodes = new Hashtable<String, SQLNode>();
	
	protected String schemaName;
	
	/**
	 * Add SQL node to this node.  Each sql node will then contain sourcelocation nodes.
	 * Create the sql node if it does not already exist.
	 * @param sqlInfo
	 */
	public void addSQLNode(SQLInfo sqlInfo) {

		String key = getSQLForDisplay(sqlInfo);
		// Statements with no display text are ignored and produce no node.
		if ((key == null) || (key.equals("")))
			return;
		
		SQLNode sqlNode = (SQLNode)sqlNodes.get(key);
		
		// if not null, then we are just adding another sourcelocation
		if (sqlNode == null){
			
			sqlNode = new SQLNode(sqlInfo, false);
			sqlNodes.put(key, sqlNode);
		}
		else{
			// Same text seen again: the record and its source locations go into the existing node,
			// so each text has one node.
			sqlNode.addSQLInfo(sqlInfo); 
			sqlNode.addSourceLocations(sqlInfo);
		}
	}
	
	private String getSQLForDisplay(SQLInfo sqlInfo){
		
		String strSQL = null;
	
		// Analysis metadata uses the query text
		if ("Analysis".equals(sqlInfo.getMetadataSource()))
			strSQL = sqlInfo.getQueryText();
		else
			strSQL = sqlInfo.getSQLForDisplay();
		
		return (strSQL);
	}

	public boolean hasSQLNodes(){
		return (!sqlNodes.isEmpty());
	}
	
	public Collection<SQLNode> getSQLNodes(){
		return (sqlNodes.values());
	}
	
	public Collection<ColumnNode> getColumns(){
		return (columns.values());
	}
	
	public String getSchemaName(){
		return schemaName;
	}

	/**
	 * Tables get a "_T" suffix and routines get their parameter count, so ordering is
	 * case-insensitive by name and overloads differ, e.g. "PROC2" and "PROC3". Nodes of any other
	 * subtype compare as "".
	 */
	@Override
	public int compareTo(SchemaChildNode object) {
		
		String firstNodeName = "";
		String secondNodeName = "";

		if (this instanceof TableNode){
			firstNodeName = ((TableNode)this).getTableName() + "_T";
		}
		else if (this instanceof RoutineNode){
			firstNodeName = ((RoutineNode)this).getRoutineName() + ((RoutineNode)this).getNumParameters();
		}			

		if (object instanceof TableNode){
			secondNodeName = ((TableNode)object).getTableName() + "_T";
		}
		else if (object  instanceof RoutineNode){
			secondNodeName = ((RoutineNode)object).getRoutineName() + ((RoutineNode)object).getNumParameters();
		}
		
		return(firstNodeName.compareToIgnoreCase(secondNodeName));
	}
}
