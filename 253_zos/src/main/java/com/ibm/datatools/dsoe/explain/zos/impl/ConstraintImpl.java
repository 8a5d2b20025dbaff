/*
 * Holds one catalog constraint, filled by one of two loaders. loadData reads the general columns
 * plus the owner and name of the index behind the constraint. loadDataForForeignKey reads the
 * referenced table, the referenced constraint and the delete rule instead, and it leaves the index
 * fields null. Keys, owning table, index and column pairs are not read from the row and are
 * attached afterwards through setters. clone copies only the scalar fields, while dispose releases
 * the keys, which this object owns, and merely drops its references to the table and the index.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.zos.constants.RuleType;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.explain.zos.list.impl.KeysImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

/**
 * Constraint
 * 
 */
public class ConstraintImpl extends CatalogTableElement implements Constraint {
	private final static String className = ConstraintImpl.class.getName();
	private String name;
	private String creator;
	private  ConstraintType type;
	private Timestamp createdTS;
	
	private String refTabeName;
	private String refTabeSchema;
	private String refKeyName;//only for foreignkey, 1 to 1
	/**
	 * Starts as an empty map on every new instance, including clones, until setColumnPairs
	 * replaces it.
	 */
	private HashMap columnPairs = new HashMap();
	
	private int colCount;
	private RuleType deleteRule;
	
	private KeyImpl[] keys;
	private TableImpl table;
	private IndexImpl index;
	private String indexOwner;
	private String indexName;
	
	@Override
	void dispose()
	{		
		name=null;
		creator=null;
		type=null;
		createdTS=null;
		refTabeName=null;
		refTabeSchema=null;
		refKeyName=null;
		// Clearing before nulling also empties the map for any caller still holding it from
		// getColumnPairs, since that getter hands out the same map.
		if (columnPairs!=null) {
			columnPairs.clear();
			columnPairs = null;
		}
		colCount=0;
		deleteRule=null;
		
		if (keys!=null)
		{
			for(int i=0; i<keys.length; i++)
			{
				// Keys are disposed and handed back to the factory here, unlike table and index,
				// which are only dereferenced.
				keys[i].dispose();
				EPElementFactory.drop(keys[i]);
				keys[i]=null;
			}
			keys=null;
		}
		
		table=null;
		index = null;
		this.indexOwner = null;
		this.indexName = null;
	}
	
	/**
	 * Override load data --catalog
	 * 
	 * @see ExplainElement#loadData(ResultSet, ExplainInfoImpl)
	 */
	@Override
	boolean loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		
		//trace auditing
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "begin to load data for constraint");
		
		name=data.getString("CONSTNAME");
		creator=data.getString("CREATOR");
		type=ConstraintType.getType(data.getString("TYPE"));		
		createdTS=data.getTimestamp("CREATEDTS");
		
		colCount=data.getInt("COLCOUNT");
		
		//add index name
		indexOwner = data.getString("IXOWNER").trim();
		indexName = data.getString("IXNAME").trim();
		
		// Returning false tells the caller that no child objects have to be built from this row.
		return false;//do not need to construct its child object
	}
	
	/**
	 * Reads the same base columns as loadData but not the index columns, so indexOwner and
	 * indexName stay null for a foreign key. The referenced names are stored untrimmed.
	 */
	boolean loadDataForForeignKey(java.sql.ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		
		//trace auditing
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "begin to load data for constraint");
		
		name=data.getString("CONSTNAME");
		creator=data.getString("CREATOR");
		type=ConstraintType.getType(data.getString("TYPE"));		
		createdTS=data.getTimestamp("CREATEDTS");
		
		colCount=data.getInt("COLCOUNT");
		
		
		refTabeName=data.getString("REFTBNAME");
		refTabeSchema=data.getString("REFTBCREATOR");
		refKeyName=data.getString("REFCONST");
		deleteRule=RuleType.getType(data.getString("DELETERULE"));		
		return false;//do not need to construct its child object
	}
	
	@Override
	public int getColCount() {
		return colCount;
	}

	@Override
	public HashMap getColumnPairs() {
		// Returns the live map, not a copy, and null after dispose.
		return columnPairs;
	}
	
	@Override
	public Timestamp getCreatedTS() {
		return createdTS;
	}
	
	@Override
	public String getCreator() {
		return creator;
	}
	
	@Override
	public RuleType getDeleteRule() {
		return deleteRule;
	}
	
	@Override
	public Keys getKeys() {
		// Builds a new list wrapper over the current key array on every call.
		return new KeysImpl(keys);
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public String getRefKeyName() {
		return refKeyName;
	}
	
	@Override
	public String getRefTabName() {
		return refTabeName;
	}
	@Override
	public String getRefTabSchema() {
		return refTabeSchema;
	}

	@Override
	public Table getTable() {
		return table;
	}

	@Override
	public ConstraintType getType() {
		return type;
	}
	
	void setKeys(KeyImpl[] keys)
	{
		this.keys=keys;
	}
	
	void setTable(TableImpl table)
	{
		this.table=table;
	}
	
	void setColumnPairs(HashMap columnPairs)
	{
		this.columnPairs = columnPairs;
	}
	
	/**
	 *  Clone
	 *  
	 *  @see ExplainElement#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		ConstraintImpl newObj = null;
		
		// The new instance comes from the factory by reflection, so it starts with default fields
		// and an empty columnPairs map.
		newObj = (ConstraintImpl)EPElementFactory.generate(ConstraintImpl.class.getName());
		newObj.name = name;
		newObj.creator = creator;
		newObj.type = type;		
		if (createdTS!=null)
		newObj.createdTS = (Timestamp)createdTS.clone();
		newObj.refTabeName = refTabeName;
		newObj.refTabeSchema = refTabeSchema;
		newObj.refKeyName = refKeyName;
		newObj.colCount = colCount;
		newObj.deleteRule = deleteRule;
		newObj.indexOwner = indexOwner;
		newObj.indexName = indexName;
		
		// Keys, table, index and column pairs are not copied, so the clone needs them attached
		// again through the setters.
		return newObj;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.Constraint#getIndex()
	 */
	@Override
	public Index getIndex() {
		return this.index;
	}
	
	void setIndex(IndexImpl index){
		this.index = index;
	}
	
	/**
	 * Together with getIndexName, this gives the owner and name read by loadData, so a caller can
	 * look up the matching index and attach it with setIndex.
	 */
	String getIndexOwner(){
		return this.indexOwner;
	}
	
	String getIndexName(){
		return this.indexName;
	}
}
