package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitions;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class ExplainThread extends Thread  
{
	   
    
    private static final String className = ExplainThread.class.getName();
    
    boolean isAsychronous = false;
    boolean isLoadFromFile = false;
	
	private ExplainInfoImpl epInfo;
	
	private Properties catKeyProp = null;

	//result set used for all catalog query 
	private ResultSet rsCommon = null;

	//objects created in explain process
	private java.util.HashMap<String, ExplainObjectImpl> expObjectsHash = new java.util.HashMap<String, ExplainObjectImpl>();//key is objectSchema+"."+objectName+"."+RefObjectType	
	private Set expObjKeys;
	
	
	//data partition key if the table is range partitioned.
	java.util.HashMap<String, KeyImpl> dataPartKeysHash = new java.util.HashMap<String, KeyImpl>();//key is tableSchema.tableName.dataPartitionExpression	 

	//tablespaces
	java.util.HashMap<Integer, TablespaceImpl> tableSpacesHash = new java.util.HashMap<Integer, TablespaceImpl>();//key is tablespace id , value is the tablespace.

	//columns
	java.util.HashMap<String, ColumnImpl> columnsHash = new java.util.HashMap<String, ColumnImpl>();//key is column full name(tableSchema.tableName.columnName), value is the column object. 
	
	//column groups 
	java.util.HashMap<Integer, ColGroupImpl> colGroupsHash = new java.util.HashMap<Integer, ColGroupImpl>();//Key is colgroupID, value is the colGroupImpl.
	java.util.HashMap<Integer, List<ColumnImpl>> colGroupIdColumnsHash = new java.util.HashMap<Integer, List<ColumnImpl>>();//Key is colgroupID, value is the column list.	
	
	private EPResultSet epData = null;
	private EPResultSet epDataTable = null; //data from table only.

	/**
	 * This method concatenate ObjectType for the input String objectName on the expObjectsHash.
	 *  
	 * @param objectName
	 * @param isIdxScanOperator
	 * @return the object name with the matching object type appended
	 */
	private String addObjTypeForKeyInExpObjHash(String objectName, boolean isIdxScanOperator)
	{
		// The key set is a live view of expObjectsHash, fetched once, so objects added to the map
		// later are still seen here.
		if (expObjKeys == null)
		{
			expObjKeys = expObjectsHash.keySet(); 
		} 
		
	    // Index-scan operators are looked up only among index kinds and table operators only among
	    // table kinds; the first matching suffix in this order wins, so reordering the checks
	    // changes which object a name resolves to when it exists under several types.
	    if (isIdxScanOperator) 
	    {
			if (expObjKeys.contains(objectName+"."+RefObjectType.INDEX.toString()))
			{
				objectName = objectName+"."+RefObjectType.INDEX.toString();
	    	}	 
			else if (expObjKeys.contains(objectName+"."+RefObjectType.XI.toString()))
			{
				objectName = objectName+"."+RefObjectType.XI.toString();
	    	}	 
			else if (expObjKeys.contains(objectName+"."+RefObjectType.PI.toString())) {
				objectName = objectName+"."+RefObjectType.PI.toString();
	    	}			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.LI.toString())) {
				objectName = objectName+"."+RefObjectType.LI.toString();
			} 
			else {
				// When no index kind matches, OTHERS is appended anyway, so the returned key
				// always has a type suffix even if it is not in the map.
				objectName = objectName+"."+RefObjectType.OTHERS.toString();
			}
	    } 
	    else 
	    {	    
			if (expObjKeys.contains(objectName+"."+RefObjectType.TABLE.toString()))
			{
				objectName = objectName+"."+RefObjectType.TABLE.toString();
	    	}		
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_TABLE.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_TABLE.toString();
	    	}			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.NICKNAME.toString()))
			{
				objectName = objectName+"."+RefObjectType.NICKNAME.toString();
			}
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_M.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_M.toString();
	    	} 			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_ALIAS.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_ALIAS.toString();
			} 			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.DP_TABLE.toString()))
			{
				objectName = objectName+"."+RefObjectType.DP_TABLE.toString();
	    	}			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_VIEW.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_VIEW.toString();
			} 
			else if (expObjKeys.contains(objectName+"."+RefObjectType.TABLEFUNC.toString()))
			{
				objectName = objectName+"."+RefObjectType.TABLEFUNC.toString();
			} 			
			else
			{	 				
				// Unmatched table names also get the OTHERS suffix rather than being returned
				// bare.
				objectName = objectName+"."+RefObjectType.OTHERS.toString();
			}
	    } 	    
	    
	    return objectName;
	}
	

	/** 
	 * This method get information for the referenced table 
	 *   
	 * @param tbSchema
	 * @param tbName
	 *  
	 * @return  a TableImpl instance with data; for a table in schema SESSION without catalog data,
	 *          a declared global temporary table is returned, otherwise CatalogInfoException is thrown.
	 */
	private TableImpl extractCatalogInfoFromDB(String tbSchema, String tbName) throws ConnectionFailException, OSCSQLException, CatalogInfoException, SQLException, ExtractExplainDataException 
	{	
		String methodName = "extractCatalogInfoFromDB(ExplainInfoImpl epInfo, String tbCreator, String tbName)";

		if (EPLogTracer.isTraceEnabled())
		{	
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to extract the catalog information for the table: "+tbSchema + "."+tbName);
		}

		
		if (tbSchema == null)
		{
			String[] tokens = {"tbSchema"};					
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{	
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}			
			throw new IllegalArgumentException (msg.toString());
		} 
	    if (tbName == null)
		{
			String[] tokens = {"tbName"};					
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{	
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}			
			throw new IllegalArgumentException (msg.toString());
		}  		
		
		
		
		TableImpl table = null;
		TablespaceImpl tablespace = null;;
		BufferPoolImpl bufferpool = null;
		
		DataPartitionImpl dataPartition = null;
		KeyImpl dataPartKey = null;
		
		ResultSet rsTablespace = null;
		ResultSet rsDataPartitions = null;
		ResultSet rsPartKeys = null; 

		String tablespaceName = null;
		
		String fullDataPartKeyName = null;
		int tableId = 0;
		int tableSpaceId = 0;
				
		
		
		List<ColumnImpl> columns = new ArrayList<ColumnImpl>();			
		List<DataPartitionImpl> dataPartitions = new ArrayList<DataPartitionImpl>();		
		List<KeyImpl> dataPartKeys = new ArrayList<KeyImpl>();		
		
		epDataTable = new EPResultSet();

		catKeyProp = new Properties();
		
		catKeyProp.put("TABSCHEMA", tbSchema);
		catKeyProp.put("TABNAME", tbName);		
		
		// catKeyProp is rebuilt for every table and shared with buildColumns, buildConstraints and
		// buildColGroups, so TABSCHEMA and TABNAME must be set before those calls, and a TBSPACEID
		// added below is still present when they run.
		rsCommon = this.executeSQLCatalogTable(7, catKeyProp);
		
		if (rsCommon.next())
		{  	
			if(!this.isLoadFromFile)
			{
				// Rows are recorded into both the overall epData and this table's epDataTable only
				// when reading from the database; when loading from file they are not recorded
				// again.
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}
			
			table = (TableImpl)EPElementFactory.generate(TableImpl.class.getName());
			table.loadData(rsCommon, this.epInfo);
			
			table.setSchema(tbSchema);
			table.setTabName(tbName);			
			
			tableId = rsCommon.getInt("TABLEID");			
			tableSpaceId= rsCommon.getInt("TBSPACEID");		
			tablespaceName = rsCommon.getString("TBSPACE");		
			
			//get columns
			this.buildColumns(tbSchema, tbName, table);
			
			// A table whose TABLEID and TBSPACEID are both negative and whose TBSPACE is null is
			// treated as range partitioned; its tablespaces then come from each data partition
			// instead of the table row.
			if((tableId < 0) && (tableSpaceId < 0) && tablespaceName == null ){
				table.setPartitionByRange(true);
			}else{
				table.setPartitionByRange(false);				
			}

			//Get tablespace 
			if (!table.isPartionedByRange())
			{
				catKeyProp.put("TBSPACEID", tableSpaceId);				

				
				// Tablespaces are cached by id across tables; a cache hit skips the catalog query
				// but still copies the cached tablespace's rows into this table's epDataTable so
				// its data stays complete.
				tablespace = (TablespaceImpl)this.tableSpacesHash.get(tableSpaceId);
				if (tablespace != null){
					table.setTableSpace(tablespace);
					this.copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tablespace);						
				}
				else{
					rsTablespace = this.executeSQLCatalogTable(12, catKeyProp);
						
					if (rsTablespace.next()){
						if(!this.isLoadFromFile)
						{
							epData.addCurrentRecord(rsTablespace);
							epDataTable.addCurrentRecord(rsTablespace);
						}
						tablespace = (TablespaceImpl)EPElementFactory.generate(TablespaceImpl.class.getName());
						tablespace.loadData(rsTablespace, this.epInfo);
							
						bufferpool = (BufferPoolImpl)EPElementFactory.generate(BufferPoolImpl.class.getName());
						bufferpool.loadData(rsTablespace, this.epInfo);
							
						tablespace.setBufferPool(bufferpool);
						table.setTableSpace(tablespace);						
					}				
					rsTablespace.close();
					// The id is cached even when the query returned no row, so a null is stored
					// and later lookups for that id query the catalog again.
					tableSpacesHash.put(tableSpaceId, tablespace);	
				}				
			}
			else
			{ 
				// Only untyped range-partitioned tables get data partitions and partition keys;
				// other range-partitioned tables are left without tablespace, partitions and keys.
				if (table.isPartionedByRange() && table.getType().equals(TableType.UNTYPED_TABLE))
				{	 
					rsDataPartitions = this.executeSQLCatalogTable(13, catKeyProp);



					while(rsDataPartitions.next())
					{	
						if(!this.isLoadFromFile)
						{
							epData.addCurrentRecord(rsDataPartitions);
							epDataTable.addCurrentRecord(rsDataPartitions);
						}
						
						dataPartition = (DataPartitionImpl)EPElementFactory.generate(DataPartitionImpl.class.getName());
						dataPartition.loadData(rsDataPartitions, this.epInfo);
						dataPartition.setTable(table);						
						dataPartitions.add(dataPartition);
					}
						
					rsDataPartitions.close();

					table.setDataPartitions((DataPartitionImpl[])dataPartitions.toArray(new DataPartitionImpl[dataPartitions.size()]));
						
						
					//set table space to partition
					DataPartitions dataParts = table.getDataPartitions();
					DataPartitionIterator dataPartIt = dataParts.iterator();
					
					while (dataPartIt.hasNext())
					{
						dataPartition = (DataPartitionImpl)dataPartIt.next();
						tableSpaceId = dataPartition.getTbspId();

						catKeyProp.put("TBSPACEID", tableSpaceId);				
						
						tablespace = (TablespaceImpl)this.tableSpacesHash.get(tableSpaceId);
						if ( tablespace != null){
							dataPartition.setTableSpace(tablespace);
							this.copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tablespace);
						}
						else{
							rsTablespace = this.executeSQLCatalogTable(12, catKeyProp);
							
							if (rsTablespace.next()){
								if(!this.isLoadFromFile)
								{
									epData.addCurrentRecord(rsTablespace);
									epDataTable.addCurrentRecord(rsTablespace);
								}
								
								tablespace = (TablespaceImpl)EPElementFactory.generate(TablespaceImpl.class.getName());
								tablespace.loadData(rsTablespace, this.epInfo);
								
								bufferpool = (BufferPoolImpl)EPElementFactory.generate(BufferPoolImpl.class.getName());
								bufferpool.loadData(rsTablespace, this.epInfo);
								
								tablespace.setBufferPool(bufferpool);
								dataPartition.setTableSpace(tablespace);														
							}	
								
							rsTablespace.close();
								
							
							tableSpacesHash.put(tableSpaceId, tablespace);	
						}
					
						
					}
						
						
					//get partition key(s)	
					rsPartKeys = this.executeSQLCatalogTable(14, catKeyProp);
						
					ColumnImpl column = null;
					
					
					while(rsPartKeys.next()){
						if(!this.isLoadFromFile)
						{
							epData.addCurrentRecord(rsPartKeys);
							epDataTable.addCurrentRecord(rsPartKeys);
						}
						
						dataPartKey = (KeyImpl)EPElementFactory.generate(KeyImpl.class.getName());
						dataPartKey.loadData(rsPartKeys, this.epInfo);
							
						// Partition keys are matched to columns by schema.table.expression, so a
						// key links to a column only when its partition expression equals a column
						// name already in columnsHash.
						fullDataPartKeyName = tbSchema + "." + tbName + "." +rsPartKeys.getString("DATAPARTITIONEXPRESSION") ;
							
						if(columnsHash.get(fullDataPartKeyName) != null)
						{
							column = (ColumnImpl)columnsHash.get(fullDataPartKeyName);
							dataPartKey.setColumn(column);
						}	
							
						dataPartKeysHash.put(fullDataPartKeyName, dataPartKey);
						dataPartKeys.add(dataPartKey);
					} 			
						
					rsPartKeys.close();
						
					table.setPartKeys((KeyImpl[])dataPartKeys.toArray(new KeyImpl[dataPartKeys.size()]));
						
						
				}							
			}  //end of "if"
			
			
			//set epData
			table.setEpData(epDataTable);
			
			rsCommon.close();

			// On cancel of an asynchronous explain the table is returned without indexes,
			// constraints or column groups.
			if(isAsychronous&&epInfo.isCanceling())
			{
				if(EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				
				return table;
			}				
			
			String productVer = epInfo.getProductVersion();
			
			if ((this.isLoadFromFile) && (productVer != null))
			{									 														
   				 if  ((productVer.equalsIgnoreCase("2.2")) || (productVer.equalsIgnoreCase("2.2.0.1")))
   				 {
   					this.buildIndexesForLoadingExpInfoBeforeV2202(tbSchema, tbName, table);
   				 }
   				else
   				{
   					this.buildIndexes(tbSchema, tbName, table);
   				}
			}
			else
			{
				this.buildIndexes(tbSchema, tbName, table);
			}
			
			
			//get informational constraints for the table
			this.buildConstraints(tbSchema, tbName, table);

			
			this.buildColGroups(tbSchema, tbName, table);

			
			String  fullTableName = tbSchema + "." + tbName;

			return table;
		
		} 

		
		// Reached only when the catalog query returned no row for the table.
		java.lang.String[] tokens =
		{"*","SYSCAT.TABLES"};

		OSCMessage msg = new OSCMessage("03010302", tokens);
		if (EPLogTracer.isTraceEnabled()){
			EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
		}	    
		// Tables in schema SESSION have no catalog rows, so a bare global temporary table with
		// only schema, name and type is returned instead of failing.
		if ("SESSION".equals(tbSchema)){
			
			if (EPLogTracer.isTraceEnabled()){
				EPLogTracer.traceOnly(className, methodName, "The table type is Declared Global Temporary Table, no catalog info in DB.");
			}
			table = (TableImpl)EPElementFactory.generate(TableImpl.class.getName());
			table.setSchema(tbSchema);
			table.setTabName(tbName);
			table.setType(TableType.GLOBAL_TEMP_TABLE);
						
			return table; 			
		}
		else{
			// For any other schema, a table missing from the catalog is an error.
			throw new CatalogInfoException (null, msg);
		}	
	} 
	
	
	/**
	 * This method get the column groups and their statistics
	 * 
	 * @param tbSchema
	 * @param tbName
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void  buildColGroups(String tbSchema, String tbName, TableImpl table)
	throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "buildColGroups(String tbSchema, String tbName, TableImpl table)";

		
		List colGroups = new ArrayList();
		List columns = null;
		List columnNames = null;
		
		 
		ColGroupImpl colGroup = null;
		String colName = null;
		String fullColumnName = null;
		int colGroupId = 0;
		HashMap colGroupIdColumnNamesHash = null;
		
		//Get columns for the column group
		rsCommon = executeSQLCatalogTable(19, catKeyProp);

		// Rows are grouped by COLGROUPID: the first row of a group creates the ColGroupImpl and
		// loads its data from that row, and every row, including the first, adds one column name
		// to the group.
		while(rsCommon.next())
		{   
	    	if(!this.isLoadFromFile)
	    	{
	    		epData.addCurrentRecord(rsCommon);
	    		epDataTable.addCurrentRecord(rsCommon);
	    	}
			
	    	colGroupId = rsCommon.getInt("COLGROUPID");
	    	
			// colGroupsHash is an instance field, so a group id already seen for an earlier table
			// is not recreated here; it then takes the else branch, and if
			// colGroupIdColumnNamesHash is still null for this table that lookup fails.
			if(!colGroupsHash.containsKey(colGroupId))
			{
				colGroup = (ColGroupImpl)EPElementFactory.generate(ColGroupImpl.class.getName());
				
				colGroupsHash.put(colGroupId, colGroup);
				
				columnNames = new ArrayList();
				
				if (colGroupIdColumnNamesHash == null)	
				{
					colGroupIdColumnNamesHash = new HashMap();
				}
				
				colGroupIdColumnNamesHash.put(colGroupId, columnNames);
				
				
				colGroup.loadData(rsCommon, this.epInfo);
				colGroups.add(colGroup);
	    	}
	    	else{
	    		columnNames = (ArrayList) colGroupIdColumnNamesHash.get(colGroupId);
	    	}
	    	
    	    // COLNAME is trimmed so the full name matches the keys built in buildColumns.
    	    colName = rsCommon.getString("COLNAME").trim();
	    	//schema.tableName.columnName
	    	fullColumnName = tbSchema + "." +tbName + "." + colName;

	    	columnNames.add(fullColumnName);
	    }
 		
		rsCommon.close();
		
		
		//set column groups to table
		if (colGroupIdColumnNamesHash != null)	//have column group
		{
				
			table.setColGroups((ColGroupImpl[])colGroups.toArray(new ColGroupImpl[colGroups.size()]));
			
			columnNames = null;
			fullColumnName = null;
	 		Iterator colNamesIt = null;

			Iterator colGroupIdIt = colGroupIdColumnNamesHash.keySet().iterator();

			while (colGroupIdIt.hasNext())
			{		
				colGroupId = ((Integer)colGroupIdIt.next()).intValue();
				
				colGroup = (ColGroupImpl) colGroupsHash.get(colGroupId);
			
				if (colGroup != null)
				{
					columnNames = (ArrayList)colGroupIdColumnNamesHash.get(colGroupId);

					colNamesIt = columnNames.iterator();
					
					//get columns
					while (colNamesIt.hasNext())
					{
						fullColumnName = (String) colNamesIt.next();
						// Columns accumulate in the instance-wide colGroupIdColumnsHash list for
						// the group id, so running this twice for the same group appends to the
						// existing list.
						if ( colGroupIdColumnsHash.get(colGroupId)== null)
						{
							columns = new ArrayList();
							colGroupIdColumnsHash.put(colGroupId, columns);
						}
						else
						{
							columns =  (ArrayList) colGroupIdColumnsHash.get(colGroupId);
						}						
						 
						// Column names missing from columnsHash are skipped and only traced, so a
						// group can end up with fewer columns than catalog rows.
						if (columnsHash.get(fullColumnName) != null)
							columns.add(columnsHash.get(fullColumnName));	
						else
						{
							if (EPLogTracer.isTraceEnabled())	
							{
								EPLogTracer.traceOnly(className, methodName, "WARNING: There is no column "+fullColumnName+" in the columnsHash.");
							}
						}
					} 
					colGroup.setColumns((ColumnImpl[])columns.toArray(new ColumnImpl[columns.size()]));
				}
				else
				{
					if (EPLogTracer.isTraceEnabled())	
					{
						EPLogTracer.traceOnly(className, methodName, "WARNING: There is no column group "+colGroupId+" in the colGroupsHash.");
					}
				}
			}
				
		} 
		else
		{ 
			// With no groups an empty array is set, never null.
			table.setColGroups((ColGroupImpl[])colGroups.toArray(new ColGroupImpl[0]));
		}
		
	}  

	
	/**
	 * This method get the column information for a table
	 * @param tbCreator
	 * @param tbName
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildColumns(String tbCreator, String tbName, TableImpl table)
	throws ConnectionFailException, OSCSQLException, SQLException
	{	 
		List columns = new ArrayList();
		
		ColumnImpl column = null;
		
		String fullColName = null;
		
		
  		// Uses catKeyProp as set by extractCatalogInfoFromDB, so TABSCHEMA and TABNAME must
  		// already be present.
  		ResultSet rsColumn = this.executeSQLCatalogTable(9, catKeyProp);
		
	    while (rsColumn.next())
	    {
	    	if(!this.isLoadFromFile)
	    	{
	    		epData.addCurrentRecord(rsColumn);
	    		epDataTable.addCurrentRecord(rsColumn);
	    	}
	    	
	    	column = (ColumnImpl)EPElementFactory.generate(ColumnImpl.class.getName());
	    	
	    	column.loadData(rsColumn, epInfo);
	    	column.setTable(table);	 
	    	
	    	columns.add(column);
	    	
	    	fullColName = tbCreator + "." + tbName + "."+ column.getName();
	    	
    		// The first column stored under a full name is kept; a later duplicate name is still
    		// added to this table's list but does not replace the cached entry.
    		if (!columnsHash.containsKey(fullColName))  
    		{	 
    			columnsHash.put(fullColName, column);
    		}	    	
	    } 
	    
	    	    
		table.setColumns((ColumnImpl[])columns.toArray(new ColumnImpl[columns.size()]));
		
		rsColumn.close();		
	} 

}
