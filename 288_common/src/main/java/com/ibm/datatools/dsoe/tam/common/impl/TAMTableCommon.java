/*
 * Holds the metadata of one table (name, schema, cardinality, type, page count, statistics time
 * and storage attributes) together with its columns, constraints, indexes and column groups, and
 * writes it out as XML or as one quoted comma-separated row. Columns live in an insertion-ordered
 * map keyed by column name, and column groups live in a map keyed by their column names joined
 * with dots, created on the first add. loadData reads the same property names that
 * getMetaData4TAMString emits as a header, and toTAMString writes values in that same order.
 * dispose tears down every child once and nulls the column map, so the object should not be read
 * afterwards.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnGroup;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

public abstract class TAMTableCommon implements TAMTable {
	protected String name;
	protected String schema;
	/**
	 * -1 marks a cardinality that has not been set; dispose puts it back to -1.
	 */
	protected double cardinality = -1;
	protected TAMTableType type;
	protected boolean isColumnOrganized = false;
	
	protected boolean isPartitioned = false;
	//The size in number of pages
	protected double npages = -1;
	
	private Timestamp statstime;
	private String tsName;
	private String dbName;
	private String encodingScheme;
	private int recLength;
	private Timestamp alteredTS;
	
	/**
	 * Only the PROP_UPDATE_TARGET bit is tested here; loadData replaces the whole mask, and
	 * nothing in this class clears a bit.
	 */
	protected int properties = 0;
	// bit-mask
	private static int PROP_UPDATE_TARGET = 1; // 0x00000001 - table is target of update SQL
	
	/**
	 * Insertion order decides the order of getTAMColumns and of the XML columns. Adding a second
	 * column with the same name replaces the first but keeps its original position.
	 */
	protected LinkedHashMap<String, TAMColumn> tamColumnHash = new LinkedHashMap<String, TAMColumn>();
	
	protected TAMConstraint[] tamConstraints;
	protected TAMIndex[] tamIndexes;
	
	/**
	 * Makes dispose run at most once, even if it is re-entered from a child's dispose.
	 */
	protected boolean alreadyDisposed = false;

	// column groups keyed by their column names joined with "."
	private HashMap<String, TAMColumnGroup> colGroupMap; // table column group runstats

	public void setType(TAMTableType type) {
		this.type = type; 
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSchema(String schema) {
		this.schema = schema;
	}
	
	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}
	
	public void addTAMColumn(TAMColumn tamColumn) {
		this.tamColumnHash.put(tamColumn.getName(), tamColumn);
	}
	
	public void setTAMConstraints(TAMConstraint[] tamConstraints) {
		this.tamConstraints = tamConstraints;
	}
	
	public void setTAMIndexes(TAMIndex[] tamIndexes) {
		this.tamIndexes = tamIndexes;
	}
	
	/**
	 * The flag is set before any child is touched, so a nested call returns at once. Every element
	 * of the constraint and index arrays must be non-null, because each one is disposed without a
	 * check.
	 */
	public void dispose(){
		if (alreadyDisposed) return;
		alreadyDisposed = true;
		name = null;
		schema = null;
		cardinality = -1;
		setType(null);

		if (tamColumnHash != null) {
			Collection<TAMColumn> columns = this.tamColumnHash.values();
			Iterator<TAMColumn> iterator = columns.iterator();
			while(iterator.hasNext()){
				iterator.next().dispose();
			}
			this.tamColumnHash.clear();
			this.tamColumnHash = null;
		}

		if (this.tamConstraints != null) {
			for (int i = 0; i < this.tamConstraints.length; i++) {
				this.tamConstraints[i].dispose();
				this.tamConstraints[i] = null;
			}
			this.tamConstraints = null;
		}
		
		if (this.tamIndexes != null) {
			for (int i = 0; i < this.tamIndexes.length; i++) {
				this.tamIndexes[i].dispose();
				this.tamIndexes[i] = null;
			}
			this.tamIndexes = null;
		}
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getSchema() {
		return this.schema;
	}
	
	public double getCardinality() {
		return this.cardinality;
	}
	
	/**
	 * Builds a new array on each call, in insertion order; throws once dispose has nulled the map.
	 */
	public TAMColumn[] getTAMColumns() {
		return this.tamColumnHash.values().toArray(
				new TAMColumn[this.tamColumnHash.size()]);
	}
	
	public TAMColumn getTAMColumn(String colName) {
		return this.tamColumnHash.get(colName);
	}
	/**
	 * Scans the columns linearly and returns the first one whose getNum equals colNum, or null if
	 * none does.
	 */
	public TAMColumn getTAMColumn(int  colNum) {
		TAMColumn tamColumn = null;
		for(TAMColumn tempColumn:this.getTAMColumns())
		{
			if(tempColumn.getNum() == colNum)
			{
				tamColumn = tempColumn;
				break;
			}
		}
		return tamColumn;
	}
	
	public TAMConstraint[] getTAMConstranints() {
		return this.tamConstraints;
	}
	
	public TAMIndex[] getTAMIndexes() {
		return this.tamIndexes;
	}
	
	/**
	 * Both schema and name must match exactly, case included. Returns null when no indexes are set
	 * or nothing matches. Each index must have a non-null schema and name.
	 */
	public TAMIndex getTAMIndex(String idxSchema, String indexName){
		TAMIndex ret = null; 
		
		if((tamIndexes != null)){
			for(TAMIndex index : tamIndexes){
				if(index.getSchema().equals(idxSchema) && index.getName().equals(indexName)){
					ret = index;
					break;
				}
			}
		}
		
		return ret;		
	}	
	
	public TAMTableType getType() {
		return type;
	}
	
	/**
	 * Compares the type by its string form. A null type or an empty string form counts as not an
	 * MQT.
	 */
	public boolean isMQT() {
		
		if (this.getType() == null
				|| this.getType().toString().length() == 0)
			return false;
		
		if (this.getType().toString().equals(
				TAMTableType.MQT.toString()))
			return true;
		
		return false;
	}	

	/**
	 * Only schema, name, cardinality, type, columns and constraints are written; indexes and
	 * column groups are not. Schema and name are wrapped in CDATA, cardinality is written as a raw
	 * double, and the constraints element is left out entirely when no constraints are set.
	 */
	public String toXMLString() {
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		sb.append("<table>");
		sb.append(lineSeparator);
		
		sb.append("<schema>");
		sb.append("<![CDATA[");
		sb.append(this.schema);
		sb.append("]]>");
		sb.append("</schema>");
		sb.append(lineSeparator);
		
		sb.append("<name>");
		sb.append("<![CDATA[");
		sb.append(this.name);
		sb.append("]]>");
		sb.append("</name>");
		sb.append(lineSeparator);
		
		sb.append("<cardf>");
		sb.append(this.cardinality);
		sb.append("</cardf>");
		sb.append(lineSeparator);

		sb.append("<type>");
		// The type must be set before this call, since toString is invoked on it directly.
		sb.append(this.getType().toString());
		sb.append("</type>");
		sb.append(lineSeparator);
		
		sb.append("<columns>");
		sb.append(lineSeparator);
		Iterator<String> colNames = this.tamColumnHash.keySet().iterator();
		while (colNames.hasNext()) {
			TAMColumn colCommon = this.tamColumnHash.get(colNames.next());
			// Every stored column must be a TAMColumnCommon, or this cast throws.
			sb.append(((TAMColumnCommon) colCommon).toXMLString());
			sb.append(lineSeparator);
		}
		sb.append("</columns>");
		sb.append(lineSeparator);
		
		if (tamConstraints != null) {
			sb.append("<constraints>");
			for (int i = 0; i < tamConstraints.length; i++) {
				TAMConstraint cons = tamConstraints[i];
				// Every constraint must be a TAMConstraintCommon, or this cast throws.
				sb.append(((TAMConstraintCommon)cons).toXMLString());
			}
			sb.append("</constraints>");
			sb.append(lineSeparator);
		}
		
		sb.append("</table>");
		
		return sb.toString();
		
	}
	

	/**
	 * Always returns null, whatever the indent.
	 */
	public String print(String indent) {
		return null;
	}
	
	
	public boolean isPartitioned() {
		return this.isPartitioned;
	}
	
	public void setPartitioned(boolean isPartitioned) {
		this.isPartitioned = isPartitioned;
	}

	public double getNPages() {
		return this.npages;
	}
	
	public void setNPages(double npages) {
		this.npages = npages;
	}
	
	/**
	 * Returns an empty array, never null, when no group has been added. The HashMap gives no fixed
	 * order.
	 */
	public TAMColumnGroup[] getTAMColumnGroups() {
		if (colGroupMap == null){
			return new TAMColumnGroup[0]; 
		}
		return colGroupMap.values().toArray(
				new TAMColumnGroup[colGroupMap.size()]);
	}
	
	/**
	 * Rebuilds the key the same way addColumnGroup does: ["A","B","C"] becomes "A.B.C". The order
	 * of names matters, so ["B","A"] does not find a group stored as "A.B". A null or empty list
	 * returns null.
	 */
	public TAMColumnGroup getTAMColumnGroup(List<String> columNameList) {
		TAMColumnGroup colGroup = null;

		if (columNameList == null ||  colGroupMap == null || columNameList.size()<1){
			return colGroup;
		}
		String colNames = columNameList.get(0);

		for (int i = 1; i <= columNameList.size()-1; i++){
			colNames = colNames + "." + columNameList.get(i);
		}		
		colGroup = colGroupMap.get(colNames);		
		return colGroup;		
	}

	/**
	 * The map is created even when the group turns out to have no columns, which then adds
	 * nothing.
	 */
	public void addColumnGroup(TAMColumnGroup columnGroup) {
		if (colGroupMap == null){
			colGroupMap = new HashMap<String, TAMColumnGroup>(); 
		}
		TAMColumn[] columns = columnGroup.getTAMColumns();
		if (columns == null || columns.length < 1){
			return; 
		}
		
		String colNames = columns[0].getName();
		for (int i = 1; i <= columns.length-1; i++){
			colNames =  colNames + "." + columns[i].getName();
		}
		
		// The first group stored under a key wins, and later groups with the same column names are
		// ignored. For example, columns C1 and C2 give the key "C1.C2".
		if(!colGroupMap.containsKey(colNames))
		{
			colGroupMap.put(colNames, columnGroup);
		}
		
	}


	public Timestamp getStatsTime() {
		return statstime;
	}

	public void setStatsTime(Timestamp statstime) {
		this.statstime = statstime;
	}
	
	
	
	/**
	 * Header row for toTAMString: the same fourteen quoted field names in the same order,
	 * separated by commas.
	 */
	public static StringBuffer getMetaData4TAMString(){
		StringBuffer sb = new StringBuffer();
		 sb.append("\"name\"");
		 sb.append(",\"schema\"");
		 sb.append(",\"cardinality\"");
		 sb.append(",\"type\"");
		 sb.append(",\"isColumnOrganized\"");
		 sb.append(",\"isPartitioned\"");
		 sb.append(",\"npages\"");
		 sb.append(",\"statstime\"");
		 sb.append(",\"tsName\"");
		 sb.append(",\"dbName\"");
		 sb.append(",\"encodingScheme\"");
		 sb.append(",\"recLength\"");
		 sb.append(",\"alteredTS\"");
		 sb.append(",\"properties\"");
		 return sb;
	}
	
	/**
	 * Each value is put in double quotes, with commas between values and none after the last. Null
	 * strings and timestamps appear as the text null.
	 */
	public StringBuffer toTAMString(){
		StringBuffer sb = new StringBuffer();
		
		 sb.append("\"");
		 sb.append(this.name);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.schema);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.cardinality);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 // Throws if the type has not been set.
		 sb.append(this.type.toString());
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.isColumnOrganized);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.isPartitioned);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.npages);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.statstime);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.tsName);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.dbName);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.encodingScheme);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.recLength);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.alteredTS);
		 sb.append("\"");
		 sb.append(",");
		 
		 sb.append("\"");
		 sb.append(this.properties);
		 sb.append("\"");
		 return sb;	
	}
	/**
	 * Fills only the fourteen scalar fields; columns, constraints, indexes and column groups are
	 * left as they are. A missing boolean property yields false. A missing or malformed number or
	 * timestamp makes the call throw partway through, after the earlier fields have already been
	 * replaced. Timestamps must use the JDBC form yyyy-mm-dd hh:mm:ss[.f...].
	 */
	public void loadData(Properties data){
		this.name= data.getProperty("name");
		this.schema = data.getProperty("schema");
		this.cardinality = Double.valueOf(data.getProperty("cardinality"));
		this.type = TAMTableType.getType(data.getProperty("type"));
		this.isColumnOrganized = Boolean.valueOf(data.getProperty("isColumnOrganized"));
		this.isPartitioned = Boolean.valueOf(data.getProperty("isPartitioned"));
		this.npages = Double.valueOf(data.getProperty("npages"));		
		this.statstime = Timestamp.valueOf(data.getProperty("statstime"));
		this.tsName = data.getProperty("tsName");
		this.dbName = data.getProperty("dbName");
		this.encodingScheme = data.getProperty("encodingScheme");
		this.recLength = Integer.valueOf(data.getProperty("recLength"));
		this.alteredTS = Timestamp.valueOf(data.getProperty("alteredTS"));
		this.properties = Integer.valueOf(data.getProperty("properties"));
		
		
	}
	
	public String getTsName() {
		return tsName;
	}

	public String getDbName() {
		return dbName;
	}

	public String getEncodingScheme() {
		return encodingScheme;
	}

	public int getRecLength() {
		return recLength;
	}

	public Timestamp getAlteredTS() {
		return alteredTS;
	}

	public void setTsName(String tsName) {
		this.tsName = tsName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setEncodingScheme(String encodingScheme) {
		this.encodingScheme = encodingScheme;
	}

	public void setRecLength(int recLength) {
		this.recLength = recLength;
	}

	public void setAlteredTS(Timestamp alteredTS) {
		this.alteredTS = alteredTS;
	}

	public boolean isUpdateTarget() {
		
		// Tests bit 1 of the mask: properties 5 (binary 101) gives 5 & 1 = 1, so true; properties
		// 4 gives 0, so false.
		if ((this.properties & PROP_UPDATE_TARGET) == PROP_UPDATE_TARGET)
			return true;
		
		return false;
	}

	public void setUpdateTarget() {
		
		// The OR sets the update-target bit without changing any other bit, and calling it again
		// changes nothing.
		this.properties |= PROP_UPDATE_TARGET;
	}

}
