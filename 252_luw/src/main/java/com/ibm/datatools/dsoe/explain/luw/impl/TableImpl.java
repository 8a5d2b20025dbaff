/*
 * Holds the catalog metadata and statistics of one table read for an explain, and builds deep
 * copies of it for another explain. loadData fills the scalar fields from one catalog row.
 * Package-private setters attach the name, schema, tablespace, columns, column groups, indexes,
 * constraints, partition keys and data partitions. cloneCatalogInfo copies that whole graph and,
 * matching by column name, points every copied key, column group and foreign-key pair at the
 * copied columns. dispose hands the owned children to EPElementFactory.drop, and the PROPERTY
 * characters and the owning explain answer the flag queries at the end.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.constants.ParallelismType;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.Tablespace;
import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.EncodingSchema;
import com.ibm.datatools.dsoe.explain.luw.constants.TableStatus;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroups;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.Constraints;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitions;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ColGroupsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ColumnsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ConstraintsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.DataPartitionsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.IndexesImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.KeysImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Child elements are kept as plain arrays, and each list getter wraps the current array in a new
 * list object on every call.
 */
public class TableImpl extends CatalogTableElement implements Table {

	/**
	 * Class tag passed to every EPLogTracer call in this class.
	 */
	static final String className = "TableImpl";

	/**
	 * Starts at -1 until loadData or a setter assigns it; cardinality, nPages, overFlow and the
	 * two compression fields follow the same rule.
	 */
	private int avgRowSize=-1;

	private String baseTabName;

	private String baseTabSchema;

	private double cardinality=-1;

	private int children;

	private int codePage;

	private int colCount;
	
	/**
	 * The child arrays below are null until their setters run; cloneCatalogInfo treats a null
	 * array as length 0.
	 */
	private ColGroupImpl[] colGroups;

	private ColumnImpl[] columns;

	private ConstraintImpl[] constraints;

	private Timestamp createTime;

	private String tabName;

	private EncodingSchema encodingSchema;

	private IndexImpl[] indexes;

	private int keyColumns;

	private int overFlow=-1;

	private String owner;

	private double nPages=-1;

	private int parents;

	private KeyImpl[] partKeys;
	
	private DataPartitionImpl[] dataPartitions;

	private double pctCompressRows=-1;

	private int pctPagesSaved=-1;

	/**
	 * One character per position of the catalog PROPERTY string; propertyAt reads it by 1-based
	 * position.
	 */
	private char[] property;

	/**
	 * In a table built by cloneCatalogInfo this is the same object as one element of indexes, not
	 * a separate copy.
	 */
	private IndexImpl primaryIndex;

	private String schema;

	private Timestamp statsTime;

	private TableStatus tableStatus;

	private TablespaceImpl tableSpace;

	private TableType type;

	private boolean isVolatile;
	
	private boolean isPartitionByRange;

	/** the explain this table was read for */
	private ExplainInfoImpl epInfo;
	
	/**
	 * Only stored, read back and copied by clone here; dispose clears it.
	 */
	private Timestamp recentTimeUsedInCahce;

	

	/**
	 * Copied through its own clone() in cloneCatalogInfo when not null.
	 */
	private EPResultSet epData;
	

	/**
	 * Each owned child is disposed first and then passed to EPElementFactory.drop, and its slot
	 * and the array are nulled. Only the fields cleared below are reset: counts, enums, flags,
	 * encodingSchema and epInfo keep their values.
	 */
	void dispose() {
		
		if (tableSpace != null) {
			tableSpace.dispose();
			EPElementFactory.drop(tableSpace);
			tableSpace = null;
		}
		
		if (colGroups != null) {
			for (int i = 0; i < colGroups.length; i++) {
				colGroups[i].dispose();
				EPElementFactory.drop(colGroups[i]);
				colGroups[i] = null;
			}
			colGroups = null;
		}
		
		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				columns[i].dispose();
				EPElementFactory.drop(columns[i]);
				columns[i] = null;
			}
			columns = null;
		}
		
		if (constraints != null) {
			for (int i = 0; i < constraints.length; i++) {
				constraints[i].dispose();
				EPElementFactory.drop(constraints[i]);
				constraints[i] = null;
			}
			constraints = null;
		}
		
		if (dataPartitions != null) {
			for (int i = 0; i < dataPartitions.length; i++) {
				dataPartitions[i].dispose();
				EPElementFactory.drop(dataPartitions[i]);
				dataPartitions[i] = null;
			}
			dataPartitions = null;
		}
		
		if (indexes != null) {
			for (int i = 0; i < indexes.length; i++) {
				indexes[i].dispose();
				EPElementFactory.drop(indexes[i]);
				indexes[i] = null;
			}
			indexes = null;
		}
		
		if (partKeys != null) {
			for (int i = 0; i < partKeys.length; i++) {
				partKeys[i].dispose();
				EPElementFactory.drop(partKeys[i]);
				partKeys[i] = null;
			}
			partKeys = null;
		}
		
		if (primaryIndex != null) {
			primaryIndex.dispose();
			EPElementFactory.drop(primaryIndex);
			primaryIndex = null;
		}
		
		baseTabName = null;

		 baseTabSchema = null;

		 // Reset to 0 rather than the initial -1, so a disposed table reports zero cardinality and
		 // pages, not an unset value.
		 cardinality=0;

		 createTime = null;


		 epData = null;
		
		 nPages=0;

		 owner = null;

		 property = null;

		 recentTimeUsedInCahce = null;

		 schema = null;

		 statsTime = null;

		 tabName = null;
		
		
	}
	
	/**
	 * Reads the row the ResultSet cursor is already on and does not move the cursor. It always
	 * returns true, and any SQLException from a column read propagates. An unknown TYPE,
	 * ENCODING_SCHEME or STATUS code leaves that field null and adds warning 03010303 (column
	 * name, SYSCAT.TABLES) to epInfo, and loading continues. tabName and schema are not read here
	 * and must come from their setters.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		

		// A null from getType means the catalog code was not recognised, and that triggers the
		// warning below.
		type = TableType.getType(data.getString("TYPE"));
		if (type == null) {
			String[] tokens={"TYPE","SYSCAT.TABLES"};
			OSCMessage msg = new OSCMessage("03010303",tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		// JDBC getDouble and getInt return 0 for SQL NULL, so a NULL statistic is stored as 0, not
		// as the initial -1.
		cardinality = data.getDouble("CARD");
		nPages = data.getDouble("NPAGES");
		overFlow = data.getInt("OVERFLOW");
		// Only the exact value "C" marks the table volatile; any other value or NULL gives false.
		isVolatile = "C".equals(data.getString("VOLATILE"));

		// STATS_TIME may be NULL and then statsTime stays as it was. Timestamp.valueOf needs the
		// yyyy-mm-dd hh:mm:ss[.f] form or throws IllegalArgumentException.
		if(data.getString("STATS_TIME")!=null){
			statsTime = Timestamp.valueOf(data.getString("STATS_TIME"));
		}
		avgRowSize = data.getInt("AVGROWSIZE");


		children = data.getInt("CHILDREN");
		keyColumns = data.getInt("KEYCOLUMNS");
		parents = data.getInt("PARENTS");
		pctPagesSaved = data.getInt("PCTPAGESSAVED");
		pctCompressRows = data.getDouble("PCTROWSCOMPRESSED");
		codePage = data.getInt("CODEPAGE");
		colCount = data.getInt("COLCOUNT");
		baseTabName = data.getString("BASE_TABNAME");
		baseTabSchema = data.getString("BASE_TABSCHEMA");
		// OWNER, CREATE_TIME and PROPERTY are read without a null check, so the row must carry
		// values for all three.
		owner = data.getString("OWNER").trim();
		createTime = Timestamp.valueOf(data.getString("CREATE_TIME"));

		encodingSchema = EncodingSchema.getType(data.getString("ENCODING_SCHEME"));
		if (encodingSchema == null) {
			String[] tokens={"ENCODING_SCHEME","SYSCAT.TABLES"};
			OSCMessage msg = new OSCMessage("03010303",tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		
		
		tableStatus = TableStatus.getType(data.getString("STATUS"));
		if (tableStatus == null) {
			String[] tokens={"STATUS","SYSCAT.TABLES"};
			OSCMessage msg = new OSCMessage("03010303",tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		// Kept as characters so propertyAt can test single positions, for example the 20th for
		// column organisation.
		property = data.getString("PROPERTY").toCharArray();
		// Stored so that isDPF can later reach the explain instance's parallelism setting.
		this.epInfo = epInfo;
		return true;
	}

	public int getAvgRowSize() {
		return avgRowSize;
	}

	public String getBaseTabName() {
		return baseTabName;
	}

	public String getBaseTabSchema() {
		return baseTabSchema;
	}

	public double getCardinality() {
		return cardinality;
	}

	public int getChildren() {
		return children;
	}

	public int getCodePage() {
		return codePage;
	}

	public int getColCount() {
		return colCount;
	}
	
	/**
	 * A new wrapper is created on each call around the live array; the array itself is not copied.
	 */
	public ColGroups getColGroups() {
		return new ColGroupsImpl(this.colGroups);
	}

	public Columns getColumns() {
		return new ColumnsImpl(this.columns);
	}

	public Constraints getConstraints() {
		return new ConstraintsImpl(this.constraints);
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public EncodingSchema getEncodingSchema() {
		return encodingSchema;
	}

	
	public Indexes getIndexes() {
		return new IndexesImpl(indexes);
	}

	public int getKeyColumns() {
		return keyColumns;
	}

	/**
	 * Set only through setTabName; loadData does not fill it.
	 */
	public String getName() {
		return tabName;
	}

	public int getOverFlow() {
		return overFlow;
	}

	public String getOwner() {
		return owner;
	}

	public double getPages() {
		return nPages;
	}

	public int getParents() {
		return parents;
	}

	public Keys getPartKeys() {
		return new KeysImpl(partKeys);
	}

	public DataPartitions getDataPartitions() {
		return new DataPartitionsImpl(dataPartitions);
	}

	public double getPctCompressRows() {
		return pctCompressRows;
	}

	public int getPctPagesSaved() {
		return pctPagesSaved;
	}

	public char[] getProperty() {
		return property;
	}

	public Index getPrimaryIndex() {
		return primaryIndex;
	}

	/**
	 * Set only through setSchema; loadData does not fill it.
	 */
	public  String getSchema() {
		return schema;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}

	public TableStatus getStatus() {
		return tableStatus;
	}

	public Tablespace getTablespace() {
		return tableSpace;
	}

	public TableType getType() {
		return type;
	}

	public boolean getVolatile() {
		return isVolatile;
	}

	/**
	 * Set only through setPartitionByRange; loadData does not read it.
	 */
	public boolean isPartionedByRange() {
		return isPartitionByRange;
	}

    
	void setAvgRowSize(int avgRowSize) {
		this.avgRowSize = avgRowSize;

	}

	void setBaseTabName(String baseTabName) {
		this.baseTabName = baseTabName;

	}

	void setBaseTabSchema(String baseTabSchema) {
		this.baseTabSchema = baseTabSchema;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	void setChildren(int children) {
		this.children = children;
	}

	/**
	 * Takes a short and widens it into the int field.
	 */
	void setCodePage(short codePage) {
		this.codePage = codePage;
	}

	void setColCount(int colCount) {
		this.colCount = colCount;
	}

	void setColGroups(ColGroupImpl[] colGroups) {
		this.colGroups = colGroups;
	}

	void setTabName(String name) {
		this.tabName = name;

	}

	void setOverFlow(int overFlow) {
		this.overFlow = overFlow;
	}

	void setOwner(String owner) {
		this.owner = owner;

	}

	void setNPages(double pages) {
		this.nPages = pages;
	}

	void setParents(int parents) {
		this.parents = parents;
	}

	void setPartKeys(KeyImpl[] partKeys) {
		this.partKeys = partKeys;
	}

	void setDataPartitions(DataPartitionImpl[] dataPartitions) {
		this.dataPartitions = dataPartitions;
	}

	/**
	 * Takes an int, although the field and loadData use a double value.
	 */
	void setPctCompressRows(int pctCompressRows) {
		this.pctCompressRows = pctCompressRows;
	}

	void setPctPagesSaved(int pctPagesSaved) {
		this.pctPagesSaved = pctPagesSaved;
	}

	void setProperty(char[] property) {
		this.property = property;
	}

	void setPrimaryIndex(IndexImpl primaryIndex) {
		this.primaryIndex = primaryIndex;
	}

	void setSchema(String schema) {
		this.schema = schema;
	}

	void setStatsTime(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	

	
	void setVolatile(boolean isVolatile) {
		this.isVolatile = isVolatile;
	}

	void setTableSpace(TablespaceImpl tableSpace) {
		this.tableSpace = tableSpace;
	}

	void setType(TableType type) {
		this.type = type;
	}

	void setColumns(ColumnImpl[] columns) {
		this.columns = columns;
	}

	void setConstraints(ConstraintImpl[] constraints) {
		this.constraints = constraints;
	}

	void setEncodingSchema(EncodingSchema encodingSchema) {
		this.encodingSchema = encodingSchema;
	}
	
	void setIndexes(IndexImpl[] indexes) {
		this.indexes = indexes;
	}

	void setPartitionByRange(boolean isPartitionByRange) {
		this.isPartitionByRange = isPartitionByRange;
	}

	void setRecentTimeUsedInCahce(Timestamp recentTimeUsedInCahce) {
		this.recentTimeUsedInCahce = recentTimeUsedInCahce;
	}
	
	Timestamp getRecentTimeUsedInCahce() {
		return recentTimeUsedInCahce;
	}

	EPResultSet getEpData() {
		return epData;
	}

	void setEpData(EPResultSet epData) {
		this.epData = epData;
	}
	
	/**
	 * Compares each column name case-insensitively with colName trimmed, but does not trim the
	 * column's own name, and returns the first match or null. For example, "  c1 " finds a column
	 * named "C1", but not one stored as "C1 ". A null colName throws NullPointerException at trim.
	 */
	public Column getColumn(String colName) {
		Column ret = null;

		ColumnIterator iter = getColumns().iterator();
		while (iter.hasNext()) {
			Column column = iter.next();
			if (column.getName().equalsIgnoreCase(colName.trim())) {
				ret = column;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * The order of steps matters. Columns are copied first because column groups, index keys,
	 * partition keys, constraint keys and foreign-key pairs all find their copied column by exact,
	 * case-sensitive name. Indexes are copied before the primary index is chosen, and the primary
	 * index is chosen before constraints because a primary-key constraint takes its keys from it.
	 * Any CloneNotSupportedException becomes an ExtractExplainDataException.
	 */
	TableImpl cloneCatalogInfo(ExplainInfoImpl epInfo, boolean withFreqHist) throws ExtractExplainDataException{
		
		String methodName = "cloneCatalogInfo(ExplainInfoImpl epInfo)";
		if (EPLogTracer.isTraceEnabled()){
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder(
					"Starts to clone the table and related catalog information. Table object: ")
					.append(this.toString()).append(" fullname is ")
					.append(this.schema).append(".").append(this.tabName).toString());
		}
		
		TableImpl newTable = null;
		
		//TablespaceImpl
		TablespaceImpl newTableSpace = null;

		//Col_Groups
		ArrayList newColGroups;
		ColGroupImpl newColGroup;
		
		//Columns
		ColumnImpl[] newColumns;
		ColumnImpl oldColumn;
		ColumnIterator columnIter;
		
		//Frequency
		FrequencyImpl[] oldFreqs;
		FrequencyImpl[] newFreqs;
		FrequencyImpl oldFreq = null;

		//Histogram
		HistogramImpl[] oldHistos;
		HistogramImpl[] newHistos;
		HistogramImpl oldHisto = null;
		
		//Data Partition
		DataPartitionImpl[] newDataParts = null;
		
		//Indexes
		IndexImpl[] newIndexes;
		
		//Keys
		KeyImpl oldKey;
		KeyImpl[] newIdxKeys;
		KeyIterator idxKeyIter;
		
		//Part Keys
		KeyImpl[] newPartKeys;
		
		//Constraints
		ConstraintImpl[] newConstraints;
		KeyIterator constrkeyIter;
		KeyImpl[] newConstrKeys;
		KeyImpl oldConstrKey;
		KeyIterator keyIt;
		ArrayList pkConstKeys;
		HashMap oldColPairs;
		HashMap newColPairs;
		Iterator oldColPairsKeyIt;
		ColumnImpl oldCol;
		int size;
		
		int length = 0;
		
		try{
			// clone() copies only scalars, strings, enums, PROPERTY and timestamps; every child
			// reference is assigned further down.
			newTable = (TableImpl)this.clone();
			// The copy answers isDPF for the target explain, not for the source one.
			newTable.epInfo = epInfo;
			
			//Column and related freqs and histos
			length = columns == null ? 0: columns.length;
			newColumns = new ColumnImpl[length]; 
			
			for(int i=0; i< length; i++){
				//clone column
				newColumns[i] = (ColumnImpl)columns[i].clone();
				
				//clone related frequencies and histograms
				if (withFreqHist){
					//frequencies
					oldFreqs =  columns[i].getFrequenciesArray();
					size = oldFreqs == null ? 0: oldFreqs.length;
					newFreqs = new FrequencyImpl[size];
					for(int j=0; j<size; j++){
						oldFreq = oldFreqs[j];
						newFreqs[j] = (FrequencyImpl)oldFreq.clone();
					}
					newColumns[i].setFrequencies(newFreqs);
					
					//histogram
					oldHistos = columns[i].getHistogramsArray();
					size = oldHistos == null ? 0: oldHistos.length;
					newHistos = new HistogramImpl[size];
					for(int j=0; j<size; j++){
						oldHisto = oldHistos[j];
						newHistos[j] = (HistogramImpl)oldHisto.clone();
					}
					newColumns[i].setHistograms(newHistos);
				} else{
					newFreqs = new FrequencyImpl[0];
					newColumns[i].setFrequencies(newFreqs);
					
					newHistos = new HistogramImpl[0];
					newColumns[i].setHistograms(newHistos);
				}
				
				//set table
				newColumns[i].setTable(newTable);
			}
			newTable.setColumns(newColumns);
			
			//clone col_groups
			length = colGroups == null ? 0: colGroups.length; 
			newColGroups = new ArrayList(length);
			
			for (int i=0; i<length; i++){
				
				// With withFreqHist true, a group that has neither frequencies nor histograms is
				// skipped, while with false every group is kept. For example, with 3 groups where
				// one has neither, 2 are copied when the flag is true and 3 when it is false.
				if (withFreqHist
						&& colGroups[i].getFrequencies().size() <= 0
						&& colGroups[i].getHistograms().size() <= 0 ){
						continue;
				}
				newColGroup = (ColGroupImpl)colGroups[i].clone();
				//set column 
				ArrayList newColInColGroups = new ArrayList(colGroups[i].getColumns().size());
				columnIter = colGroups[i].getColumns().iterator();
				while(columnIter.hasNext()){
					oldColumn = (ColumnImpl)columnIter.next();
					// There is no break here, so every copied column with that name is added;
					// names are expected to be unique.
					for(int j=0; j<newColumns.length; j++){
						if(newColumns[j].getName().equals(oldColumn.getName())){
							newColInColGroups.add(newColumns[j]);
						}
					}
				}
				newColGroup.setColumns((ColumnImpl[])newColInColGroups.toArray(new ColumnImpl[newColInColGroups.size()]));
				
				newColGroups.add(newColGroup);
			}
			
			newTable.setColGroups((ColGroupImpl[])newColGroups.toArray(new ColGroupImpl[newColGroups.size()]));
			
			//clone data partition
			length = dataPartitions == null ? 0:dataPartitions.length;
			newDataParts = new DataPartitionImpl[length];
			
			for(int i=0; i<length; i++){
				newDataParts[i] = (DataPartitionImpl)dataPartitions[i].clone();
				// Each partition gets its own tablespace copy, separate from the table tablespace
				// copied below, so every partition must have a tablespace.
				TablespaceImpl newTableSpace2 = (TablespaceImpl)(((TablespaceImpl)dataPartitions[i].getTablespace())).clone();
				newDataParts[i].setTable(newTable);
				newDataParts[i].setTableSpace(newTableSpace2);
			}
			newTable.setDataPartitions(newDataParts);
			
			//clone tablespace
			if (this.tableSpace != null){
				newTableSpace = (TablespaceImpl) this.tableSpace.clone();
				newTable.setTableSpace(newTableSpace);
			}
			
			//clone indexes and their keys
			length = indexes == null ? 0: indexes.length;
			newIndexes = new IndexImpl[length];
			size = 0;
			
			for(int i=0; i<length; i++){
				// Index keys are cloned one by one. When no copied column has the key's column
				// name, setColumn is not called for that key.
				newIndexes[i] = (IndexImpl)indexes[i].clone();
				
				//clone index keys
				size = indexes[i].getKeys().size();
				newIdxKeys = new KeyImpl[size];
				idxKeyIter = indexes[i].getKeys().iterator();
				
				for(int j=0; j<size; j++){
					oldKey = (KeyImpl)idxKeyIter.next();

					newIdxKeys[j] = (KeyImpl)oldKey.clone();
					//reset columns in idxkey from the cloned columns
					for(int k=0; k<newColumns.length; k++){
						if(newColumns[k].getName().equals(oldKey.getColumn().getName())){
							newIdxKeys[j].setColumn(newColumns[k]);
							break;
						}
					}
				}
				newIndexes[i].setKeys(newIdxKeys);
				
				newIndexes[i].setTable(newTable);
			}
			newTable.setIndexes(newIndexes);

			
			//clone part keys
			length = partKeys == null  ? 0:partKeys.length;
			newPartKeys = new KeyImpl[length];
			size = 0;
			oldKey = null;
			
			// Partition keys are cloned and pointed at the copied column of the same name, in the
			// same way as the index keys.
			for(int i=0; i<length; i++){
				oldKey = partKeys[i];
				newPartKeys[i] = (KeyImpl)oldKey.clone();
				for(int k=0; k<newColumns.length; k++){
					if ( newColumns[k].getName().equals(oldKey.getColumn().getName())){
						newPartKeys[i].setColumn(newColumns[k]);
						break;
					}
				}
			}
			newTable.setPartKeys(newPartKeys);
			
			//set primary index
			int len = newTable.indexes == null  ? 0:newTable.indexes.length;
			for(int i=0; i<len; i++){
				if(UniqueRuleType.PRIMARY_KEY.equals(newTable.indexes[i].getUniqueRule())){
					newTable.primaryIndex = newTable.indexes[i];
					break;
				}
			}
			
			//Constraints
			length = constraints == null  ? 0:constraints.length;
			newConstraints = new ConstraintImpl[length]; 
			size = 0;
			
			for(int i=0; i<length; i++){
				newConstraints[i] = (ConstraintImpl)constraints[i].clone();

				// Constraints other than primary keys clone their own keys. A primary-key
				// constraint instead shares the key objects of the copied primary index, so it
				// needs an index with the PRIMARY_KEY rule to be present.
				if(!newConstraints[i].getType().equals(ConstraintType.PRIMARY_KEY)){
					//clone constraint keys
					size = constraints[i].getKeys().size();
					newConstrKeys = new KeyImpl[size];
					constrkeyIter = constraints[i].getKeys().iterator();
					
					for(int j=0; j<size; j++){
						oldConstrKey = (KeyImpl)constrkeyIter.next();

						newConstrKeys[j] = (KeyImpl)oldConstrKey.clone();
						
						for(int k=0; k<newColumns.length; k++){
							if ( newColumns[k].getName().equals(oldConstrKey.getColumn().getName())){
								newConstrKeys[j].setColumn(newColumns[k]);
								break;
							}
						}
					}
					newConstraints[i].setKeys(newConstrKeys);
				} else{
					//primary key constraint reuses the keys of the cloned primary index
					keyIt = newTable.primaryIndex.getKeys().iterator();

					pkConstKeys = new ArrayList();
					while(keyIt.hasNext()){
						pkConstKeys.add(keyIt.next());
					}

					newConstraints[i].setKeys((KeyImpl[])pkConstKeys.toArray(new KeyImpl[pkConstKeys.size()]));
				}
				
				newConstraints[i].setTable(newTable);
				
				//FK only: clone columnPairs
				if(constraints[i].getType().equals(ConstraintType.FOREIGN_KEY)){
					oldColPairs = constraints[i].getColumnPairs();
					newColPairs = new HashMap();					
					
					oldColPairsKeyIt = oldColPairs.keySet().iterator();
					while(oldColPairsKeyIt.hasNext()){
						oldCol = (ColumnImpl)oldColPairsKeyIt.next();
						for(int k=0; k<newColumns.length; k++){
							if(newColumns[k].getName().equals(oldCol.getName())){
								newColPairs.put(newColumns[k], oldColPairs.get(oldCol));
								break;
							}
						}
					}
					newConstraints[i].setColumnPairs(newColPairs);
				}
			}
			newTable.setConstraints(newConstraints);
			
			//clone EPData
			if(this.epData != null)
				newTable.setEpData((EPResultSet)epData.clone());
		}catch(CloneNotSupportedException e){
			OSCMessage msg = new OSCMessage("03010604");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.toString()+"In table object: "+this.toString());
			throw (new ExtractExplainDataException(e, msg));
		}

		return newTable;
	}
	
	/**
	 * Obtains the instance from EPElementFactory.generate instead of Object.clone. It copies only
	 * the scalar state: PROPERTY gets its own array and the timestamps are cloned. Children,
	 * tablespace, primaryIndex, epData and epInfo are left for cloneCatalogInfo to assign.
	 */
	public Object clone() throws CloneNotSupportedException {
		TableImpl newObj = null;

		newObj = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());

		newObj.avgRowSize = avgRowSize;
		newObj.baseTabName = baseTabName;
		newObj.baseTabSchema = baseTabSchema;

		newObj.cardinality = cardinality;
		newObj.children = children;

		newObj.codePage = codePage;
		newObj.colCount = colCount;

		newObj.tabName = tabName;

		newObj.encodingSchema = encodingSchema;

		newObj.keyColumns = keyColumns;
		newObj.overFlow = overFlow;
		newObj.owner = owner;

		newObj.nPages = nPages;
		newObj.parents = parents;

		newObj.pctCompressRows = pctCompressRows;
		newObj.pctPagesSaved = pctPagesSaved;
		newObj.schema = schema;

		newObj.tableStatus = tableStatus;

		newObj.type = type;

		newObj.isVolatile = isVolatile;
		newObj.isPartitionByRange = isPartitionByRange;
		if(property != null){
			newObj.property = (char[])property.clone();
			for(int i=0; i<property.length; i++){
				newObj.property[i] = property[i];
			}
		}

		if (createTime != null)
			newObj.createTime = (Timestamp) createTime.clone();
		if (statsTime != null)
			newObj.statsTime = (Timestamp) statsTime.clone();
		if( recentTimeUsedInCahce != null){
			newObj.recentTimeUsedInCahce = (Timestamp)recentTimeUsedInCahce.clone();
		}


		return newObj;
	}

	/**
	 * True when the 20th PROPERTY character is 'Y'.
	 */
	public boolean isColumnOrganized() {
		return propertyAt(20);
	}

	/**
	 * True when the 21st PROPERTY character is 'Y'.
	 */
	public boolean isIndexOnExpressionStatsView() {
		return propertyAt(21);
	}

	/** @return position (from 1) of PROPERTY is Y */
	private boolean propertyAt(int position) {
		return property != null && property.length >= position && property[position - 1] == 'Y';
	}

	/**
	 * Returns false when the explain, its statement or its instance is missing, for example before
	 * loadData has run. Otherwise it returns true only for INTERP or BOTHP parallelism.
	 */
	public boolean isDPF() {
		if (epInfo == null || epInfo.getExplainStatement() == null
				|| epInfo.getExplainStatement().getExplainInstance() == null)
			return false;
		ParallelismType parallelism = epInfo.getExplainStatement().getExplainInstance().getParallelism();
		return parallelism == ParallelismType.INTERP || parallelism == ParallelismType.BOTHP;
	}
}
