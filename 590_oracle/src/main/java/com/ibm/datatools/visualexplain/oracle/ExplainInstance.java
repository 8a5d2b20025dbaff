package com.ibm.datatools.visualexplain.oracle;

import com.ibm.datatools.visualexplain.oracle.impl.apg.DVNDAException;
import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleCatalogCenter;
import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleDescriptor;
import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleInputConst;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

/**
 *
 * The ExplainInstance Class is the starting point for the dynamic Parsing 
 * of an explain statement in Oracle. The ExplainInstance class is a representative
 * of one explain statement. This is the entry and exit class for the Explain Processor. 
 * It stores the informnation about the query string, the owner schemaString of the
 * qury, the time and the descriptors created for the query.
 *
 * explainSQLStatement is called with the query string; the schemaString set on this
 * instance is the schema in which the explain is run. These are used in running an explain
 * for the query statement in Oracle and populating the Oracle Plan Table. Once the
 * explain statement is run, the oracle plan table information is read out into an Arraylist
 * of ExplainOperator class objects which represents the individual operators like table 
 * scan,  index access, nested loop join etc.
 * Current behaviour is since one ExplainInstance represents only one Explain statement, 
 * the contents of a ExplainInstance are never cleared
 * @see ExplainOperator
 * 
 *
 */
public class ExplainInstance
{   private static final String className= ExplainInstance.class.getName();
	// oracle connection object
	private Connection oraConn = null; 
	// the schemaString of the db  
	private String schemaString; 
	// the query being explained
    private String queryString = null;
	// rsObjectList contains the ArrayList of ExplainOperators
    private ArrayList<ExplainOperator> rsObjectList; // ArrayList of ExplainOperators
    private ExplainOperator rootOperator;
    private StringBuffer xmldata;
	//addToList flag is to determine which methods to be used to some extent
    public boolean addToList; 
    
    private Date   expTime; // statement explain time
    private String tmpStmtId; // statement id used to run the query
    private HashMap<String, Object> tableRefMap;
    private HashMap<String, Object> indexRefMap;
    private HashMap<String, Object> colRefMap;
    private HashMap<String, Object> tablespaceRefMap;
    boolean modeChanged;
    String currentOptimizerMode;
    boolean bSchemaChanged;
    String currentSchemaString;
    
    private Properties props;
    
    
    /**
     * constructor
     */
    public ExplainInstance( )
    {
    	this.schemaString       = null;
        this.rsObjectList 		= new ArrayList<>(10);
        this.xmldata 			= new StringBuffer();
        this.tableRefMap = new HashMap<>();
        this.indexRefMap = new HashMap<>();
        this.colRefMap = new HashMap<>();
        this.tablespaceRefMap = new HashMap<>();
        modeChanged = false;
        currentOptimizerMode = null;
    }
    
    
    
    public void setSchemaString(String schemaString)
    {
	    this.schemaString = schemaString; 
    }
    
    public void setOraConn(Connection conn)
    {
    	this.oraConn = conn;
    }
    
    public Connection getOraConn()
    {
    	return this.oraConn;
    }
    
    public Date getExpTime()
    {
    	return this.expTime;
    }
    
    /**
	 * explainSQL runs the explain plan for the given query in the schema of this instance
	 * @param stmttosql The query to be explained
	 * @throws SQLException when explain stmt fails for a query
	 */
	public void explainSQLStatement(String stmttosql) throws SQLException
	{
		String methodName = "explainSQLStatement(String sqlStatement)"; //$NON-NLS-1$
	    OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
	    
		queryString = stmttosql;
		OracleVELogTracer.traceOnly(this.className, methodName, stmttosql);
		try
		{
			String optimizerMode= null;
	    	if(props!= null)
	    		optimizerMode = props.getProperty("oracleOptimizerModePreference");
	    	// The optimizer mode is changed for the whole session before the explain runs, so the
	    	// plan reflects it. It is not reset in this class.
	    	if(optimizerMode != null)
	    	{
	    		  String alterOptimizerMode = "alter session set optimizer_mode="+optimizerMode;
	    		  Statement modeStmt = oraConn.createStatement();
	    		  modeStmt.execute(alterOptimizerMode);
	    		  modeStmt.close();
	    	}

			// This flag is reset on every call, so deleteFromPlanTable switches the schema back
			// only when this call actually changed it.
			bSchemaChanged = false;

			// A null schema only labels the statement id. The session schema is not touched.
			if (this.schemaString == null) {
				this.schemaString = "DEFAULT";

			} 
			else if(this.schemaString.equals("<database default>"))
			{
				
				// For "<database default>", the session's current schema is looked up and stored,
				// so the statement id and getSchemaString report the real name.
				String schemaSql="select sys_context( 'userenv', 'current_schema') from dual";
				PreparedStatement schemaStmt =oraConn.prepareStatement(schemaSql);
				ResultSet rs =schemaStmt.executeQuery();
				rs.next();
				this.schemaString = rs.getString(1);
				rs.close();
				schemaStmt.close();
			}
				
			else {

				// Switch the session to the schema passed in when it differs from the current one
				String schemaSql="select sys_context( 'userenv', 'current_schema') from dual";
				PreparedStatement schemaStmt =oraConn.prepareStatement(schemaSql);
				ResultSet rs =schemaStmt.executeQuery();
				rs.next();
				currentSchemaString = rs.getString(1);
				rs.close();
				schemaStmt.close();
				// currentSchemaString keeps the session's schema from before the switch.
				// deleteFromPlanTable uses it to switch back.
				if (!this.schemaString.equals(currentSchemaString)) {
					// The original schema is restored in deleteFromPlanTable()
					Statement setSchemaStmt =oraConn.createStatement();
					String alterSchemaSql = "alter session set current_schema="+toSchemaIdentifier(this.schemaString);
					setSchemaStmt.execute(alterSchemaSql);
					bSchemaChanged = true;
					setSchemaStmt.close();
				}
			} // end else schemaString is not default

			Date dt = new Date();
			// The statement id is the schema name followed by the current time in milliseconds.
			// Schema "HR" at time 1234 gives "HR1234". The same id is later used to read and
			// delete this statement's plan rows, so it must stay in tmpStmtId until
			// deleteFromPlanTable has run.
			tmpStmtId = this.schemaString + dt.getTime();

			OracleVELogTracer.traceOnly(this.className, methodName,
					tmpStmtId);
			
			// The id goes through toStringLiteral because EXPLAIN PLAN takes the statement id as a
			// literal, not as a bind parameter. The query text is appended unchanged after "for".
			String explainSQL= "explain plan set statement_id="+toStringLiteral(tmpStmtId)+" for "+stmttosql;
			try (Statement expStmt = oraConn.createStatement()) {
				expStmt.execute(explainSQL);
			}
		    OracleVELogTracer.exitTraceOnly(this.className, methodName,"Exit");
		}
		catch(SQLException e)
		{
			OracleVELogTracer.traceOnly(this.className,methodName,"failed to explain statement "+ e.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+ e.getErrorCode());
			throw e;
			
		}
		
	}
	
	
	
	/**
	 * This method gets the plan table information into the Arraylist of ExplainOperator Objects
	 * and also defines the top most parent operator and stores it for further use.
	 */
	public void retrieveExplainInfo() throws SQLException, IOException{
		String methodName  = "retrieveExplainInfo()";
	    OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
	    // With no preferences, or no plan table preference set, the table name falls back to
	    // plan_table. The name is placed directly into the SQL text.
	    String planTableName ="plan_table";
	    if(props!= null)
	    		planTableName = props.getProperty("oraclePlanTablePreference");
	    if(planTableName == null)
		    	planTableName ="plan_table";
	    	
	    
	    boolean firstRow=true;
		String getExplainInfoSQL = "select id,parent_id,cardinality, cost," +
				"operation,object_name,trim(options),access_predicates, filter_predicates," +
				"partition_start,partition_stop," +
				"object_node, cpu_cost,io_cost,object_owner,object_alias," +
				"timestamp,  distribution, other_tag, other,object_type,bytes " +
				" from "+planTableName+
				" connect by prior id=parent_id and "+
				" prior statement_id = statement_id "+
				"start with id=0 "+
				" and statement_id=? order by id";
		try{
			PreparedStatement ps = oraConn.prepareStatement(getExplainInfoSQL);
			// Only the id of the statement explained last is read. explainSQLStatement must have
			// run on this instance first, or tmpStmtId is null.
			ps.setString(1, tmpStmtId);
			ResultSet rs = ps.executeQuery();
			OracleVELogTracer.traceOnly(this.className, methodName, "ID\t|PID\t|ROWS\t|COST\t|OPERATION\t|OBJNAME\t|OPTIONS\t|OWNER\t|ALIAS\t|TYPE\t|OTHER");
			OracleVELogTracer.traceOnly(this.className, methodName,"___________________________________________________________________________________________________________________________________");
			
			while(rs.next())
			{
				ExplainOperator objex = new ExplainOperator();
				objex.setAttributes(rs); //get first row to initialize the operator
				if(firstRow)
				{
					// Column 17 is the plan timestamp, taken from the root row only. createVEXML
					// calls toString on expTime, so retrieveExplainInfo must run before
					// createVEXML.
					expTime         = rs.getTimestamp(17);
					firstRow=false;
				}
				// List position has to match the plan id, because createQueryTree and the node ids
				// in the XML depend on it. The query's "order by id" provides that order.
				rsObjectList.add(objex); // sequence in which the operators are added is important
	            OracleVELogTracer.traceOnly(this.className, methodName,		       			
		       			rs.getString(1)+ "\t|"+rs.getString(2)+ "\t|"+ rs.getString(3)+
		       			"\t|"+rs.getString(4)+"\t|"+rs.getString(5)+"\t|"+
		       			rs.getString(6)+"\t|"+rs.getString(7)+"\t|" +
	                    rs.getString(15)+"\t|"+rs.getString(16)+"\t|"+
	                    rs.getString(21)+"\t|"+rs.getString(20));
			} 
			
			rs.close();
			// If the plan table has no rows for the id, the list stays empty and reading element 0
			// below throws IndexOutOfBoundsException.
			ps.close();
			
			// The first row (id=0) of the plan is the root operator
			this.rootOperator = (ExplainOperator) rsObjectList.get(0);
	        // The tree has to be linked before the table and index lookups run. The index lookup
	        // searches the operators' table references, so the table references are loaded first.
	        createQueryTree();
	        getTableReferenceOperators();
	        getIndexReferenceOperators();
		    OracleVELogTracer.exitTraceOnly(this.className, methodName,"Exit");
		}
		catch(SQLException sqlex){
			OracleVELogTracer.traceOnly(this.className, methodName, "Exception in retrieveExplainInfo "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className, methodName, "Error code "+sqlex.getErrorCode());
			throw sqlex;
		}
		catch(IOException iox){
			OracleVELogTracer.traceOnly(this.className, methodName, "Exception in retrieveExplainInfo "+iox.getMessage());
			throw iox;
		}
	}
	
	public void createVEXML(OracleInputConst oInputConst) throws SQLException{
		String methodName  = "createVEXML(OracleInputConst)";
		try{
			
			OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
			DatabaseMetaData dbmd = oraConn.getMetaData();
			String dbVersion=dbmd.getDatabaseProductName()+" "+
		        dbmd.getDatabaseMajorVersion()+"."+
		        dbmd.getDatabaseMinorVersion();    
		    this.xmldata.append("<explain appversion=\"1.0\" dbversion=\"");
			this.xmldata.append(dbVersion);
			this.xmldata.append("\" dbplatform=\"Oracle\" timestamp=\"");
			this.xmldata.append(this.expTime.toString());
			this.xmldata.append("\" xmlns=\"http://www.ibm.com/CommonExplain\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			this.xmldata.append("\n");
			this.xmldata.append("<plans>");
			this.xmldata.append("\n");
			this.xmldata.append("<source type=\"singlequery\">");
			this.xmldata.append("\n");
			this.xmldata.append("<query>");
			this.xmldata.append("\n");
			this.xmldata.append("<![CDATA[");
			this.xmldata.append(OracleCatalogCenter.replaceIllegalChar(this.queryString));
			this.xmldata.append("]]>");
			this.xmldata.append("\n");
			this.xmldata.append("</query>");
			this.xmldata.append("\n");
			this.xmldata.append("</source>");
			this.xmldata.append("\n");
			// View definitions are appended before the diagram, so they come first inside the
			// plans element.
			this.xmldata.append(oInputConst.getXMLViews());
			this.xmldata.append("<diagram id=\"g1\" name=\"Query\" structure=\"tree\">");
			this.xmldata.append("\n");
			// The diagram and descriptor parts both start from rootOperator, so
			// retrieveExplainInfo must have set it first.
			createDiagramPartinXML(rootOperator);
			this.xmldata.append("</diagram>");
			this.xmldata.append("\n");
			createDescriptorsXML(oInputConst,rootOperator);
			// The flag ends up false after this method.
			this.addToList = true;
			this.addToList = false;
			this.xmldata.append("</plans>");
			this.xmldata.append("\n");
			this.xmldata.append("</explain>");
			OracleVELogTracer.traceOnly(methodName, this.className, this.xmldata.toString());
		    OracleVELogTracer.exitTraceOnly(this.className, methodName,"Exit");
		}
		catch(SQLException sqlex)
		{
			OracleVELogTracer.traceOnly(this.className,methodName,sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+sqlex.getErrorCode());
			throw sqlex;
		}
	}
	
	/**
	 * Iterates over the child subtree paths and constructs the diagramm xml
	 * from the given root operator, here the the current root of the subtree
	 * is passed.
	 * 
	 * This creates the Diagram part of the VEXML document for an Explain Instance.
	 * Initially the top most ExplainOperator Object must be passed to this method
	 * @param rootOp currentRoot of the subtree
	 */
	public void createDiagramPartinXML(ExplainOperator rootOp)
	{
		String methodName  ="createDiagramPartinXML(ExplainOperator)";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		// Node ids are the plan id plus one. Plan id 0 becomes node "n1", label "l1" and
		// descriptor link "d1", so the three ids always match for an operator.
		this.xmldata.append("<node id=\"n");
		this.xmldata.append(rootOp.getId()+1);
		this.xmldata.append("\" type=\"");
		this.xmldata.append(rootOp.getTypeString());

		this.xmldata.append("\" labelviewid=\"l");
		this.xmldata.append(rootOp.getId()+1);//for label ID = node ID
		this.xmldata.append("\">\n");
		this.xmldata.append("<descriptorlink descriptorid=\"d");//operator descriptor ID = node ID
		this.xmldata.append(rootOp.getId()+1);
		this.xmldata.append("\" />");
		this.xmldata.append("\n");
		// Recursion goes one level deeper for each level of the plan tree, and children are
		// written in the order they were added to their parent.
		ArrayList childOperators = rootOp.getChildOperators(); 
		for(int i=0;i<childOperators.size();i++)
		{
			createDiagramPartinXML((ExplainOperator)childOperators.get(i));
		}
		this.xmldata.append("</node>");
		this.xmldata.append("\n");
		OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	}
	
	
	/**
	 * This method retrieves the explain information for each operator from the ArrayList of ExplainOperators
	 * The Query tree corresponding to this query is constructed using the underlying structure 
	 * Every explain operator is both a Treenode as well as a ExplainOperator object
	 * @see ExplainOperator
	 */
	public void createQueryTree(){
		String methodName  ="createQueryTree()";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
	    ExplainOperator tmpObject;
		ExplainOperator parObject;
		// Start the loop from second element, first element is root
		for(int i = 1; i < rsObjectList.size(); i++) 
		{
			tmpObject = (ExplainOperator) rsObjectList.get(i);
			
			// The parent id is used directly as a list index. This needs rows that were read in id
			// order with ids running without gaps from 0, so that list position equals operator
			// id. The root at index 0 is skipped because it has no parent.
			parObject = (ExplainOperator) rsObjectList.get(tmpObject.getParentId());
			// setting the parent operator for the current operator
			tmpObject.setParentOperator(parObject); 
			// adding to children for parent operator
			parObject.addChildren(tmpObject); 
	
		} // end for(int i ...
		
		// print out the parent structure
		for (int i =0; i< rsObjectList.size(); i++)
		{
		    tmpObject = (ExplainOperator) rsObjectList.get(i);
		
		    tmpObject.printParentandChildren();
		}
	    
	    OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	}
	
	
	/**
	 * This method iterates over the operators and creates the Node View XML in the VEXML document
	 * This constructs all the Descriptors for all the operators after constructing the query tree
	 */
	public void createDescriptorDetailsinXML(boolean isLabel)
	{
		ExplainOperator tmpObject;
		int dataViewId=1;
		for(int i=0;i<this.rsObjectList.size();i++)
		{
			tmpObject = (ExplainOperator)this.rsObjectList.get(i);
			// The data view id is handed from one operator to the next. Each operator returns the
			// next free id, so the ids stay unique across the document.
			dataViewId = tmpObject.addSelfToXML(this.xmldata, i, isLabel, addToList, dataViewId);
		}
	}
	
	/**
	 * Returns the XML String created 
	 * @return Returns the XML String created 
	 */
	public StringBuffer getXmldata()
	{
		return xmldata;
	}
	
	/** 
	 * Deletes the rows from Oracle Plan Table for the latest run statement which was stored in the tmpstmtid variable 
	 * @throws SQLException when delete stmt fails
	 */
	public void deleteFromPlanTable() throws SQLException
	{
		String methodName = "deleteFromPlanTable()";
		try 
		{ 
			OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
			String delSQL= "delete from plan_table where statement_id=?";
			PreparedStatement ps1 = oraConn.prepareStatement(delSQL);
			ps1.setString(1, tmpStmtId);
			ps1.execute();
			ps1.close();
			// The schema is restored only after the plan rows are deleted. The delete then runs in
			// the schema that was active while the explain ran.
			if(bSchemaChanged)
			{
				Statement setSchemaStmt =oraConn.createStatement();
				String alterSchemaSql = "alter session set current_schema="+toSchemaIdentifier(currentSchemaString);
				setSchemaStmt.execute(alterSchemaSql);
				setSchemaStmt.close();
			}
			OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
		} 
		catch (SQLException sqlex) 
		{
			OracleVELogTracer.traceOnly(this.className, methodName,"Error in deleteFromPlan Table "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+sqlex.getErrorCode());
			throw sqlex;
		}
	}
	
	/**
	 * @return Returns the Arraylist of ExplainOperators
	 */
	public ArrayList<ExplainOperator> getOperators()
	{
		return this.rsObjectList;
	}
	
	/**
	 * @return Returns the Root Operator
	 */
	public ExplainOperator getRootOperator()
	{
		return this.rootOperator;
	}
	
	
	/**
	 * Will select all the Table Reference Operators and store the reference Oracle Table Objects
	 */
	public void getTableReferenceOperators() throws SQLException,IOException
	{
		String methodName = "getTableReferenceOperators()";
		OracleVELogTracer.entryTraceOnly(this.className,methodName,"Entry");
		ExplainOperator tmpObject;
		for (int i = 0; i< rsObjectList.size() ;i++)
		{
			tmpObject = (ExplainOperator )rsObjectList.get(i);
			
			// find if the current operator is a table scan, or an update or delete on a named object,
			// and fetch the relevant additional information for this
			if(Utility.isTableScanOperator(tmpObject)||
			(tmpObject.getOperatorType() == ExplainOperatorConstants.OPERATOR_UPDATE &&
					tmpObject.getObjectName()!=null) ||
			(tmpObject.getOperatorType() == ExplainOperatorConstants.OPERATOR_DELETE &&
					tmpObject.getObjectName()!=null))
			{
				Table tbl;
				if((tbl = (Table) tableRefMap.get(new String(
						tmpObject.getObjectOwner()+"."+
						tmpObject.getObjectAlias()+"."+
						tmpObject.getObjectName())))==null)
				{
					tbl = loadTableInformation(tmpObject.getObjectOwner(),tmpObject.getObjectName(),tmpObject.getObjectAlias());
					tableRefMap.put(tmpObject.getObjectOwner()+"."+
							tmpObject.getObjectAlias()+"."+
							tmpObject.getObjectName(), tbl);
					tmpObject.setTabReference(tbl);	
				}
				else
				{
					tmpObject.setTabReference(tbl);
				}
			}
		} // end for
		
		OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	}
	
	/**
	 * Will get the Index References for all the Indexes in all the Index Operators 
	 * @throws IOException error retrieving catalog info 
	 */
	public void getIndexReferenceOperators() throws SQLException,IOException
	{
		String methodName="getIndexReferenceOperators()";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		ExplainOperator tmpObject;
		for (int i=0;i<rsObjectList.size();i++)
		{
			tmpObject = (ExplainOperator) rsObjectList.get(i);
			if(Utility.isIndexScanOperator(tmpObject))
			{
				Index indx;
				// See if the index reference is alredy there
				if((indx = (Index) indexRefMap.get(new String(
						tmpObject.getObjectOwner()+"."+
						tmpObject.getObjectAlias()+"."+
						tmpObject.getObjectName())))==null)
				{
					/*
					 * Search inside the Table Tree and find out if the Index
					 * already exists inside there, this is done to avoid unnecessary
					 * DB lookups to get the index info
					 */
					indx = findIndexInTableOperators(tmpObject.getObjectOwner(),
										tmpObject.getObjectAlias(),tmpObject.getObjectName());
					
					if(indx == null)
					{
						// If the index is not found in the Eplain Operators List
						// Then we have to run a query to get the index information
						indx = loadIndexInformation(tmpObject.getObjectOwner(),
								tmpObject.getObjectName(),tmpObject.getObjectAlias());
						indexRefMap.put(tmpObject.getObjectOwner()+"."+
								tmpObject.getObjectAlias()+"."+
								tmpObject.getObjectName(), indx);
						tmpObject.setIndexReference(indx);
					}
					else 
					{
						// If the index has been found in the Explain Operator List
						// then no need to run a DB query to get the info
						indexRefMap.put(tmpObject.getObjectOwner()+"."+
								tmpObject.getObjectAlias()+"."+
								tmpObject.getObjectName(), indx);
						tmpObject.setIndexReference(indx);
					}
				}
				else
				{
					tmpObject.setIndexReference(indx);
				}
			}
		}
		
		OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	}
	
	/**
	 * This method will retrieve the info form the catalogs into the Table Object
	 * The data is retrieved into global HashMap's containing the Table, Index, 
	 * Tablespace and Column objects
	 * This method retrieves the Table Information from the catalogs
	 * @param ownerName	name of table owner
	 * @param objectName object name
	 * @throws SQLException 
	 * @throws IOException
	 */
	public Table loadTableInformation(String ownerName,String objectName,
			String aliasName) throws SQLException,IOException
	{
		String methodName = "loadTableInformation(String ownerName, String objectName, String aliasName)";
		try
		{
			OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
			boolean retVal;

			String tabSelStmt = "select tablespace_name, num_rows, pct_free, pct_used,"+
			" blocks, empty_blocks, min_extents, max_extents, partitioned,"+
			" avg_row_len, table_lock,last_analyzed from all_tables"+
			" where  owner=? and table_name=?";

			String colSelStmt ="select column_name,column_id,data_type,"+
			"data_length, data_precision, data_scale, nullable, "+
			" num_distinct, num_nulls, low_value, high_value, density, last_analyzed,"+
			"data_default,histogram "+
			" from all_tab_columns where "+
			" table_name= ? and owner=?";

			// create and fill the objects and hashmaps -- start
			PreparedStatement ps = oraConn.prepareStatement(tabSelStmt);
			Table newTable;

			ps.setString(1, ownerName);
			ps.setString(2, objectName);
			ResultSet rs = ps.executeQuery();

			retVal = rs.next();
			// A table not visible in all_tables yields null rather than an exception.
			if (retVal == false)
			{
				rs.close();
				ps.close();
				return null;
			}
			newTable = new Table();

			newTable.setName(objectName);
			newTable.setAlias(aliasName);
			newTable.setOwner(ownerName);
			newTable.setTableSpace(rs.getString(1));
			newTable.setNumRows(rs.getInt(2));
			newTable.setPctFree(rs.getInt(3));
			newTable.setPctUsed(rs.getInt(4));
			newTable.setBlocks(rs.getInt(5));
			newTable.setEmptyBlocks(rs.getInt(6));
			newTable.setMinExtents(rs.getInt(7));
			newTable.setMaxExtents(rs.getInt(8));
			newTable.setPartitioned(rs.getString(9));
			newTable.setAvgRowLen(rs.getInt(10));
			newTable.setTableLock(rs.getString(11));
			newTable.setLastAnalyzed(rs.getTimestamp(12));
			// get the additional attributes of the tablespace as it does not come with the
			// "all_tables" information
			rs.close();
			ps.close();

			// Tablespaces are cached by name and shared by every table and index that uses them,
			// so each one is queried only once per instance.
			if(newTable.getTableSpace() != null)
			{
				TableSpace tbsobj = (TableSpace) tablespaceRefMap.get(newTable.getTableSpace());
				if(tbsobj == null)
				{
					tbsobj = getTableSpaceInformation(newTable.getTableSpace());
					newTable.setTbspace(tbsobj);
					tablespaceRefMap.put(newTable.getTableSpace(),tbsobj);
				}
				else
				{
					newTable.setTbspace(tbsobj);
				}
			}
			else
				newTable.setTbspace(null);

			// get the column information for the table
			ps = oraConn.prepareStatement(colSelStmt);
			ps.setString(1, objectName);
			ps.setString(2, ownerName);
			rs = ps.executeQuery();
			while (rs.next())
			{
				Column tabCol;
				tabCol = new Column();
				tabCol.setColumnName(rs.getString(1));
				tabCol.setColumnId(rs.getInt(2));
				tabCol.setDataType(rs.getString(3));
				tabCol.setDataLength(rs.getInt(4));
				tabCol.setPrecision(rs.getInt(5));
				tabCol.setScale(rs.getInt(6));
				tabCol.setNullable(rs.getString(7));
				tabCol.setNumDistinct(rs.getInt(8));
				tabCol.setNumNulls(rs.getInt(9));
				tabCol.setLowValue(rs.getAsciiStream(10));
				tabCol.setHighValue(rs.getAsciiStream(11));
				tabCol.setDensity(rs.getInt(12));
				tabCol.setLastAnalyzed(rs.getTimestamp(13));
				tabCol.setDefaultValue(rs.getString(14));
				tabCol.setHistogram(rs.getString(15));
				newTable.addColToList(tabCol);
				Column col = (Column)colRefMap.get(
						new String(ownerName+"."+objectName+"."+tabCol.getColumnName()));
				// A column already in the map keeps its first Column object. Later loads of the
				// same table do not replace it.
				if(col == null)
				{
					colRefMap.put(
						new String(ownerName+"."+objectName+"."+tabCol.getColumnName()),tabCol);
				}
			}
			rs.close();
			ps.close();
			// Indexes are loaded after the columns. The key-column lookup in getIndexKeyColumns
			// reads colRefMap under owner.table.column, so the columns must already be in the map.
			loadIndexInformationForTable(newTable,ownerName, objectName, aliasName);
			newTable.loadPartitionInformation(oraConn);
			OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
			return newTable;
		}
		catch(SQLException sqlex)
		{
			OracleVELogTracer.traceOnly(this.className, methodName, "Exception in loadTableInformation "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className, methodName, "Error code "+sqlex.getErrorCode());
			throw sqlex;
		}
		catch(IOException iox)
		{
			throw iox;
		}

	}
	
	/**
	 * This method will retrieve the info form the catalogs into the Table Object
	 * The data is retrieved into global HashMap's containing the Table, Index, 
	 * Tablespace and Column objects
	 * This method retrieves the Index Information from the catalogs
	 * @param ownerName owner of index
	 * @param objectName name of index
	 * @throws SQLException
	 * @throws IOException
	 */
	public Index loadIndexInformation(String ownerName,String objectName,
			String aliasName) throws SQLException,IOException
	{
		String methodName = "loadIndexInformation(String ownerName, String objectName, String aliasName)";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		Index newIndex;
		boolean retVal;
		String owningTableName;
		owningTableName = findandLoadTable(ownerName,objectName,aliasName);

		// The cache is checked only after findandLoadTable runs, because that call may load the
		// table and, with it, this index under the same key.
		newIndex = (Index)indexRefMap.get(new 
						String(ownerName+"."+aliasName+"."+objectName));
		if ( newIndex != null)
		{
			// if index is found inside the global list
			return newIndex;
		}
		// the alias name will have table@query string
		
		String indSelStmt = "select index_name, index_type, uniqueness,"+ 
		"pct_free, pct_increase, pct_threshold, partitioned,"+
		"tablespace_name, compression, blevel, leaf_blocks,"+
		" last_analyzed, distinct_keys, num_rows"+
		"  from all_indexes where "+" owner=? and index_name=?";
		// The table_name filter and its third bind parameter are added only when the owning table
		// is known. Both statements and the binds further down must stay in step.
		if(owningTableName != null)
			indSelStmt +=" and table_name=?";
		
		String indKeySelStmt ="select column_name,column_position,column_length,"+
			" table_name, table_owner "
			+" from all_ind_columns where "+
			" index_name = ? and index_owner = ?";
		if(owningTableName != null)
			indKeySelStmt +=" and table_name=?";

		// Key columns are read in their position order, so they are added to the index in key
		// order.
		indKeySelStmt += " order by column_position";
		try
		{
			// create and fill the objects and hashmaps -- start
			PreparedStatement ps = oraConn.prepareStatement(indSelStmt);

			ps.setString(1, ownerName);
			ps.setString(2, objectName);
			if(owningTableName!=null)
				ps.setString(3, owningTableName);
			
			ResultSet rs = ps.executeQuery();
			retVal = rs.next();
			// An index not found in all_indexes yields null. Callers store that null in
			// indexRefMap.
			if (retVal == false)
			{
				rs.close();
				ps.close();
				return null;
			}
			newIndex = new Index();
			newIndex.setIndexName(objectName);
			newIndex.setIndexType(rs.getString(2));
			newIndex.setTableOwner(ownerName);
			newIndex.setTableName(owningTableName);
			newIndex.setUniqueness(rs.getString(3));
			newIndex.setPctFree(rs.getInt(4));
			newIndex.setPctIncrease(rs.getInt(5));
			newIndex.setPctThreshold(rs.getInt(6));
			newIndex.setPartitioned(rs.getString(7));
			newIndex.setTablespaceName(rs.getString(8));
			newIndex.setCompression(rs.getString(9));
			newIndex.setBLevel(rs.getInt(10));
			newIndex.setLeafBlocks(rs.getInt(11));
			newIndex.setLastAnalyzed(rs.getTimestamp(12));
			newIndex.setDistinctKeys(rs.getInt(13));
			newIndex.setNumRows(rs.getInt(14));
			
			//get all the index columns in this table
			
			rs.close();
			ps.close();

			ps = oraConn.prepareStatement(indKeySelStmt);
			ps.setString(1, objectName);
			ps.setString(2, ownerName);
			if(owningTableName!=null)
				ps.setString(3, owningTableName);
			rs  = ps.executeQuery();

			while (rs.next())
			{
				Key indKeyCol;
				indKeyCol = new Key();
				indKeyCol.setColName(rs.getString(1));
				indKeyCol.setColPosition(rs.getInt(2));
				indKeyCol.setColLength(rs.getInt(3));
				String owntabcol = new String(rs.getString(5)+"."+rs.getString(4)+
						"."+rs.getString(1));
				Column col = (Column)colRefMap.get(owntabcol);
			    if(col!= null)
			    {
			    	indKeyCol.setColDetails(col);
			    }
			    newIndex.addKeyToIndex(indKeyCol);
			}
			rs.close();
			ps.close();
			newIndex.loadPartitionInformation(oraConn);
			
			if(newIndex.getTablespaceName() != null)
			{
				TableSpace tsobj = 
						(TableSpace)tablespaceRefMap.get(newIndex.getTablespaceName());
				if(tsobj != null)
				{
					newIndex.setTbspace(tsobj);
				}
				else
				{
					tsobj = getTableSpaceInformation(newIndex.getTablespaceName());
					newIndex.setTbspace(tsobj);
					tablespaceRefMap.put(newIndex.getTablespaceName(),tsobj);
				}
			}
			else
			{
				newIndex.setTbspace(null);
			}
			// The owning table is looked up under owner.alias.table. It is null if the table was
			// not loaded under that alias.
			if(owningTableName!=null)
			{
		    	Table tab =(Table) tableRefMap.get(
		    			new String(ownerName+"."+aliasName+"."+owningTableName));
			    newIndex.setOwningTable(tab);
			}
			OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	    }
	    catch(SQLException sqlex)
	    {
			OracleVELogTracer.exceptionLogTrace(sqlex, methodName, methodName, sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className, methodName, "Exception in loadIndexInformation "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+sqlex.getErrorCode());
			throw sqlex;
	    }
	    return newIndex;
	}
	
	/**
	 * This method will retrieve the index info form the catalogs into the Table Object 
	 * for all the indexes belonging to the table
	 * The data is retrieved into global HashMap's containing the Table, Index, 
	 * Tablespace and Column objects
	 * This method retrieves the Index Information for a given Table from the catalogs
	 * This method is called from the loadTableInformation method
	 * @see #loadTableInformation
	 * @param tableObject table object
	 * @param tabOwner	name of table owner
	 * @param tabName table name
	 * @param aliasName object alias
	 * @throws SQLException
	 */
	public void loadIndexInformationForTable(Table tableObject,
			String tabOwner,String tabName,String aliasName) throws SQLException
	{
		String methodName ="loadIndexInformationForTable(Table tableObject,String tabOwner, String tabName,String aliasName)";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		
		String indSelStmt = "select index_name, owner,index_type, uniqueness,"+
		"pct_free, pct_increase, pct_threshold, partitioned,"+
		"tablespace_name, compression,blevel,leaf_blocks,last_analyzed, "+ 
		" distinct_keys, num_rows"+
		"  from all_indexes where "+" table_owner=? and table_name=?";

		Index newIndex = null;
		try 
		{

			PreparedStatement ps = oraConn.prepareStatement(indSelStmt);
			ps.setString(1, tabOwner);
			ps.setString(2, tabName);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) 
			{
				newIndex = new Index();
				newIndex.setIndexName(rs.getString(1));
				newIndex.setIndexOwner(rs.getString(2));
				newIndex.setIndexType(rs.getString(3));
				newIndex.setTableOwner(tabOwner);
				newIndex.setTableName(tabName);
				newIndex.setUniqueness(rs.getString(4));
				newIndex.setPctFree(rs.getInt(5));
				newIndex.setPctIncrease(rs.getInt(6));
				newIndex.setPctThreshold(rs.getInt(7));
				newIndex.setPartitioned(rs.getString(8));
				newIndex.setTablespaceName(rs.getString(9));
				newIndex.setCompression(rs.getString(10));
				newIndex.setBLevel(rs.getInt(11));
				newIndex.setLeafBlocks(rs.getInt(12));
				newIndex.setLastAnalyzed(rs.getTimestamp(13));
				newIndex.setDistinctKeys(rs.getInt(14));
				newIndex.setNumRows(rs.getInt(15));
				//get all the key columns of this index
				getIndexKeyColumns(newIndex,tabOwner,tabName, rs.getString(2),rs.getString(1));
				newIndex.loadPartitionInformation(oraConn);
				if(newIndex.getTablespaceName() != null)
				{
					TableSpace tsobj = 
						(TableSpace)tablespaceRefMap.get(newIndex.getTablespaceName());
					if(tsobj != null)
					{
						newIndex.setTbspace(tsobj);
					}
					else
					{
						tsobj = getTableSpaceInformation(newIndex.getTablespaceName());
						newIndex.setTbspace(tsobj);
						tablespaceRefMap.put(newIndex.getTablespaceName(),tsobj);
					}
				}
				else
				{
					newIndex.setTbspace(null);
				}
				newIndex.setOwningTable(tableObject);
				tableObject.addIndexToList(newIndex);
				/** establish the reference for this index to the global indexref 
				 *  list only if it does not exist 
				 */
				Index tmpIndx = (Index)indexRefMap.get(
						new String(
								newIndex.getTableOwner()+"."+
								aliasName+"."+
								newIndex.getIndexName()));
				// An existing entry is not replaced, so operators that already hold an Index
				// object keep the same one.
				if(tmpIndx == null)
				{
					indexRefMap.put(new String(
					newIndex.getTableOwner()+"."+
					aliasName+"."+
					newIndex.getIndexName()), newIndex);
				}
			} // end of while resultset
			rs.close();
			ps.close();
	    OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	   } 
	   catch (SQLException sqlex) 
	   {
			OracleVELogTracer.traceOnly(this.className, methodName, "Exception in loadIndexInformation for table "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+sqlex.getErrorCode());
			throw sqlex;
	   }
	   
	    
	}
	
	/**
	 * To get all the index column details into the Index Object
	 * This method is called from the method loadIndexInformationForTable only
	 * method to get all the columns of the index from the all_ind_columns catalogs 
	 * @see loadIndexInformationForTable
	 * @param indx index object
	 * @param tabOwner owner name of table
	 * @param tabName table name
	 * @param indexOwner	owner of index
	 * @param indexName     index name
	 * @throws SQLException 
	 */
	public void getIndexKeyColumns(Index indx,String tabOwner,String tabName,
			String indexOwner,String indexName) throws SQLException 
	{
		String methodName = "getIndexKeyColumns(Index ,String ,String ,String ,String )";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		String indKeySelStmt = "select column_name,column_position,column_length,"+
		"descend "
		+" from all_ind_columns where "+
		" table_name = ? and "+
		" table_owner = ? and "+
		" index_name = ? and "+
		" index_owner = ? ";

		try
		{
			// create and fill the objects and hashmaps -- start
			PreparedStatement ps = oraConn.prepareStatement(indKeySelStmt);

			ps.setString(1, tabName);
			ps.setString(2, tabOwner);
			ps.setString(3, indexName);
			ps.setString(4, indexOwner);
			
			ResultSet rs = ps.executeQuery();

			while (rs.next())
			{
				Key indKeyCol;
				indKeyCol = new Key();
				indKeyCol.setColName(rs.getString(1));
				indKeyCol.setColPosition(rs.getInt(2));
				indKeyCol.setColLength(rs.getInt(3));
				indKeyCol.setAsc(rs.getString(4));
			    Column col = (Column)colRefMap.get(
			    		new String(tabOwner+"."+tabName+"."+rs.getString(1)));
			    // The column can be null when that table's columns are not in the map. The key is
			    // still added.
			    indKeyCol.setColDetails(col);
			    indx.addKeyToIndex(indKeyCol);
			}
			rs.close();
			ps.close();
			    
		    OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	    }
	    catch(SQLException sqlex)
	    {
			OracleVELogTracer.traceOnly(this.className, methodName, "Exception in getIndexKeyColumns "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+sqlex.getErrorCode());
			throw sqlex;
	    }
	}
	/**
	 * To find out if the object is a table, and load the table with catalog info. 
	 * This method is called from the loadIndexinformation method
	 * It looks for a table scan operator with the same owner and alias; if there is none,
	 * the part of the alias before the @ is taken as table name and that table is loaded.
	 * returns table name, or null if it cannot be determined
	 * param ownerName owner of given name
	 * param objectName name of the table
	 * param aliasName alias of table
	 * return String name of table.
	 */
	public String findandLoadTable(String ownerName,String objectName,
			String aliasName) throws SQLException,IOException
	{
		String methodName ="findTable(String ,String ,String )";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		// Without an alias, the owning table cannot be found, so null is returned and index
		// queries run without a table_name filter.
		if (aliasName == null)
		{
			return null;
		}
		
		// Check whether the table structure has already been constructed ...
		for(int i=0; i <rsObjectList.size() ; i++)
		{
			ExplainOperator tmpObject = (ExplainOperator) rsObjectList.get(i); 
			// A table scan operator with the same owner and alias means the table is already
			// loaded, so its name is returned without a query.
			if(Utility.isTableScanOperator(tmpObject) &&
					tmpObject.getObjectOwner()!= null &&
					tmpObject.getObjectOwner().compareTo(ownerName)==0 &&
					tmpObject.getObjectAlias()!= null &&
					tmpObject.getObjectAlias().compareTo(aliasName)==0)
			{
				OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
				return tmpObject.getObjectName();
			}
		}
		// we rely on the alias of the table to get the table name
		// the naming convention used is Tablename@Querycode
		int indexOfAt = aliasName.indexOf('@');
        // An alias with no '@' gives no table name.
        if(indexOfAt == -1)
        {
        	// if aliasName does not follow the [tablename]@[querystring number]
        	// naming syntax,return null
            return null;
        }
		// Alias "EMP@Q1" gives table name "EMP". That table is then loaded so its columns are in
		// colRefMap before the index keys are read.
		String tableNameSubString = aliasName.substring(0, indexOfAt);
		loadTableInformation(ownerName,tableNameSubString,aliasName);
		OracleVELogTracer.exitTraceOnly(this.className,methodName,"Exit");
		return tableNameSubString;
	
	}
	
	/**
	 * Selects the Index Object from the Already reated Table operators on the tree
	 * This helps to eleminate additional queries to get the Index Information when the
	 * Indexes are already populated with Table Details
	 * @param ownerName owner name of index
	 * @param aliasName alias of given table
	 * @param indexName name of index
	 * @return Index object if found, null if not
	 */
	public Index findIndexInTableOperators(String ownerName,
			String aliasName, String indexName)
	{
		String methodName = "findIndexInTableOperators(String ownerName,String aliasName,String indexName)";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		if (aliasName == null)
			return null;
		
		int indexOfAt = aliasName.indexOf('@');
        if(indexOfAt == -1)
        {
        	// if aliasName does not follow the [tablename]@[querystring number]
        	// naming syntax,return null
            return null;
        }
		String tableNameSubString = aliasName.substring(0, indexOfAt);

		for(int i=0;i<rsObjectList.size();i++)
		{
			// loop thru the entire operator list to find the table
			// object to which the index belongs
			ExplainOperator opr = (ExplainOperator) rsObjectList.get(i);
			// Only operators whose owner and table name match are searched, and the table name is
			// taken from the part of the alias before '@'.
			if((opr.getOperatorType() == ExplainOperatorConstants.OPERATOR_TABLESCAN ||
					opr.getOperatorType() == ExplainOperatorConstants.OPERATOR_UPDATE ||
					opr.getOperatorType() == ExplainOperatorConstants.OPERATOR_DELETE) &&
					opr.getTabReference() != null &&
					opr.getObjectOwner().compareTo(ownerName)==0 &&
					opr.getObjectName().compareTo(tableNameSubString)==0)
			{
				//Now find if the Index exists in this tables' "indexes" list	
				ArrayList indArrayList = opr.getTabReference().getIndexes();
				for(int j=0;j<indArrayList.size();j++)				
				{
					Index indx = (Index)indArrayList.get(j);
					if( indx.getIndexName().compareTo(indexName)==0)
					{
						OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
						return indx;
					}
				}
			}
		}
		
		OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
		return null;
	}
	
	/**
	 * It will retrieve the tablespace information for the passed tablespace name and 
	 * return the tablespace object populated
	 * @param tableSpaceName name of tablespace
	 * @throws SQLException when any problem retrieving info from DB
	 * @return TableSpace tablespace object
	 */
	public TableSpace getTableSpaceInformation(String tableSpaceName) throws SQLException
	{
		String methodName = "getTableSpaceInformation(String )";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		String tbSpaceSelStmt = "select "+
		"tablespace_name, status, logging, "+
		" bigfile,  contents, block_size, "+
		" min_extents, max_extents, next_extent, "+
		"initial_extent from user_tablespaces where tablespace_name=?";
		
		try
		{
		    PreparedStatement psts = oraConn.prepareStatement(tbSpaceSelStmt);
		    psts.setString(1, tableSpaceName);
		    ResultSet rsts = psts.executeQuery();
		    // Exactly one row is expected for the name. The values are read from that row.
		    rsts.next();
		            
		    TableSpace tsobj = new TableSpace();
		            
		    tsobj.setName(rsts.getString(1));
		    tsobj.setStatus(rsts.getString(2));
		    tsobj.setLogging(rsts.getString(3));
		    tsobj.setBigfile(rsts.getString(4));
		    tsobj.setContents(rsts.getString(5));
		    tsobj.setBlockSize(rsts.getInt(6));
		    tsobj.setMinExtents(rsts.getInt(7));
		    tsobj.setMaxExtents(rsts.getInt(8));
		    tsobj.setNextExtent(rsts.getInt(9));
		    tsobj.setInitExtents(rsts.getInt(10));
	
		    rsts.close();
		    psts.close();
		    OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
		    return(tsobj);
		}
		catch(SQLException sqlex)
		{
			OracleVELogTracer.traceOnly(this.className, methodName, "Error in getTableSpaceInformation "+sqlex.getMessage());
			OracleVELogTracer.traceOnly(this.className,methodName,"Error code "+sqlex.getErrorCode());
			throw sqlex;
		}
	}
	
	/**
	 * Appends the descriptor and label XML of the given operator, and the descriptor
	 * of its table reference if there is one, to the VEXML document.
	 * The method is recursive and will construct the descriptors for all the child operators 
	 * @param oInputConst The OracleInputConst
	 * @param eo The Operator for which the Descriptor XML has to be constructed
	 */
	void createDescriptorsXML(OracleInputConst oInputConst,ExplainOperator eo) {
		String methodName = "createDescriptorsXML(OracleInputConst, ExplainOperator)";
		OracleVELogTracer.entryTraceOnly(this.className, methodName, "Entry");
		ArrayList eos = null;
		OracleDescriptor tableDesc = null;
		OracleDescriptor eoDesc = null;
		try {
			eoDesc = eo.getDescriptor();
			this.xmldata.append(eoDesc.genXMLString());
			this.xmldata.append(eoDesc.genLabelXML(eo));
			// A table reference descriptor is written directly after its operator's descriptor and
			// label, before any child operators.
			if (eo.getTabReference()!= null )
			{
				tableDesc = eo.getTabReference().getDescriptor();
				this.xmldata.append(tableDesc.genXMLString());
			}
				
			eos = eo.getChildOperators();
	        for (int i = 0; i < eos.size(); i++) {
	            ExplainOperator childeo = (ExplainOperator)eos.get(i);
	            createDescriptorsXML(oInputConst,childeo);
	        }
		}
		catch(DVNDAException e)
		{
			OracleVELogTracer.exceptionLogTrace(e, methodName, methodName, e.getErrorMessage());
		}
        catch(Exception e)
		{
			OracleVELogTracer.exceptionLogTrace(e, methodName, methodName, " unchecked exception");
		}
		OracleVELogTracer.exitTraceOnly(this.className, methodName, "Exit");
	    

	}

	/**
	 * @param props explain preferences
	 */
	public void setProperties(Properties props) {
		this.props = props;		
	}
	
	/**
	 * @return the schema used for the explain
	 */
	public String getSchemaString() {
		return schemaString;		
	}

	private static String toStringLiteral(String value) {
		// Embedded single quotes are doubled so the value stays one SQL string literal. O'Brien
		// becomes 'O''Brien'.
		return "'" + value.replace("'", "''") + "'";
	}

	private static String toSchemaIdentifier(String name) {
		// A name that starts with a letter and holds only letters, digits, _, $ and # is left
		// unquoted, so Oracle folds it to upper case. Any other name is double-quoted with inner
		// quotes doubled, so it keeps its exact case: my"s becomes "my""s".
		if (name.matches("[A-Za-z][A-Za-z0-9_$#]*"))
			return name;
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

}
