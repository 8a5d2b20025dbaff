/*
 * Represents a CICS VSAM table read over a live catalog connection, and fills in its columns,
 * privileges, indexes, primary key and CICS attributes lazily on first access. Each area has its
 * own loaded flag. Its public getter checks that flag and calls a synchronized loader, which turns
 * off EMF notification delivery while it fills the inherited list and restores it afterwards.
 * refresh clears all flags and hands the object to RefreshManager, so the next access reloads.
 * When the database reports VSAM system tables, indexes and CICS attributes come from
 * SYSCAC.SYSVSAMINDEXES and SYSCAC.SYSVSAMTABLES; otherwise indexes come from the generic schema
 * loader and the CICS attributes stay unloaded.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.IndexFileNameType;
import com.ibm.db.models.db2.cac.impl.CACCICSVSAMTableImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IActionFilter;

public class CACCatalogCICSVSAMTable extends CACCICSVSAMTableImpl implements ICatalogObject,IActionFilter{

	public void refresh() {
		// Every flag is reset so that each lazy getter goes back to the catalog on its next call.
		// loadPrivileges, loadIndexes and loadPrimaryKey clear their lists before refilling them.
		tableLoaded = false;
		columnsLoaded = false;
		indexLoaded = false;
		privilegesLoaded = false;
		constraintLoaded=false;
		RefreshManager.getInstance().referesh(this);
	}
		
	public boolean isSystemObject() {
		return false;
	}	
	
	public Connection getConnection() {
		// Assumes the owning database is a CACCatalogDatabase; any other type makes the cast throw
		// ClassCastException.
		Database database = (Database)getCatalogDatabase();
		return ((CACCatalogDatabase)database).getConnection();
	}
	
	public Database getCatalogDatabase()
	{
		return getSchema().getDatabase();
	}
	
	public EList getColumns() {			
		if (!columnsLoaded){
			loadColumns();
		}
		
		return columns;
	}
	
	public EList getPrivileges(){
		if(!privilegesLoaded)
		{
			loadPrivileges();
		}
		
		return privileges;
	}
	
	/**
	 * This getter alone is synchronized, so the constraint flag check and the load both run under
	 * the object's lock.
	 */
	public synchronized EList getConstraints() {
		if (!constraintLoaded){
			loadConstraints();
		}
		
		return constraints;
	}
	
	public EList getIndex() {
		if (!indexLoaded){
			loadIndexes();
		}
		
		return index;
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		int i = eDerivedStructuralFeatureID(eFeature);

		// Each branch calls the lazy getter for that feature ID before the inherited check, so
		// eIsSet sees loaded content rather than an unloaded list: 8 columns, 18 constraints, 14
		// indexes, 7 privileges.
		if (i == 8){
	  		getColumns();
		}
		else if (i == 18){
			getConstraints();
		}
		else if (i== 14){
			getIndex();
		}
		else if(i== 7){
			getPrivileges();
		}
		
		return super.eIsSet(eFeature);
	}

	private synchronized void loadColumns(){
		if(columnsLoaded)
			return;

		// Delivery is switched off while the list is filled, so listeners get no change events
		// from the load. The previous setting is restored even when loading throws.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{	
			CACCatalogSchema.genericLoadColumns(getConnection(), super.getColumns(), this);
			// Set only when loading succeeded, so a failed load is retried on the next call.
			columnsLoaded = true;
	    } catch (Exception e){}		    
	    	    
	    eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges(){
		if(privilegesLoaded){
			return;			
		}
		EList privilegeList = super.getPrivileges();	
		// Clearing first means a reload after refresh, or after getPrivilegesWithFilter added
		// entries, does not duplicate them.
		privilegeList.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try{
			CACCatalogSchema.genericLoadTablePrivileges(privilegeList, this);
			privilegesLoaded = true;
	    } catch (Exception e){}
		    
	    eSetDeliver(deliver);
	}
	
	/**
	 * Partial load that adds privileges matching filter to the inherited list. It does not clear
	 * the list, set privilegesLoaded or pause notifications, so a later getPrivileges still clears
	 * the list and does the full load. It does nothing once the full load has run.
	 */
	synchronized void getPrivilegesWithFilter(String filter)
	{
		if(privilegesLoaded)	
			return;
		
		EList privilegeList = super.getPrivileges();
		
		try{
			CACCatalogSchema.genericGetPrivilegesWithFilter(privilegeList, this, filter);
	    } catch (Exception e){}		
	}

	/**
	 * loads indexes for this table. If VSAM system tables exist then it loads the
	 * indexes from SYSCAC.SYSVSAMINDEXES otherwise it uses the generic index loader
	 */
	private synchronized void loadIndexes()
	{
		if(indexLoaded)
			return;
		// Set before loading, so a getIndex call from the same thread during the load returns the
		// partial list instead of recursing. It is reset on failure so the next call retries.
		indexLoaded=true;
		boolean deliver = eDeliver();
		 eSetDeliver(false);
		try {
			// The VSAM system tables decide the source: SYSCAC.SYSVSAMINDEXES through the static
			// loadIndexes below, otherwise the generic loader.
			if(((CACCatalogDatabase)getCatalogDatabase()).isVsamSystemTablesExist())
			{
				CACCatalogCICSVSAMTable.loadIndexes(getConnection(), super.getIndex(), this);
			}
			else
			{
				CACCatalogSchema.genericLoadIndexes(getConnection(), super.getIndex(), this);
			}
		} catch (Exception e) {
			indexLoaded = false;
		}
		eSetDeliver(deliver);		
	}
	
	/**
	 * load the primary key constraint for the table.
	 */
	private synchronized void loadConstraints()
	{
		if(constraintLoaded)
			return;
		// Same pattern as loadIndexes: set early against recursion, reset on failure so the next
		// call retries.
		constraintLoaded=true;
		
		boolean deliver = eDeliver();
		 eSetDeliver(false);
		try {
		
			CACCatalogCICSVSAMTable.loadPrimaryKey(getConnection(), super.getConstraints(), this);		
		} catch (Exception e) {
			constraintLoaded = false;
		}
		eSetDeliver(deliver);		
	}
	
	
	
	/**
	 * Reads the data-capture and CICS attributes into toc, which every caller passes as this.
	 * Without VSAM system tables nothing is read and tableLoaded stays false, so every attribute
	 * getter repeats the database check on each call.
	 */
	private synchronized void loadTable(CACCICSVSAMTable toc) 
	{
		if(tableLoaded)
		{
			return;
		}
		boolean deliver = eDeliver();
		 eSetDeliver(false);
			 
		if(((CACCatalogDatabase)getCatalogDatabase()).isVsamSystemTablesExist())
		{
			String query = "";
			String transName = "";
			Statement s = null;
			ResultSet r = null;
			query = "SELECT DATA_CAPTURE, DYNAMIC_ALLOCATION, FILE_NAME,RECORD_EXIT_NAME, RECORD_EXIT_MAXIMUM_LENGTH,  CICS_TRANSACTION_NAME,  CICS_LOCAL_LU, CICS_REMOTE_LU, CICS_LOGMODE, CICS_NETWORK_NAME ";
			// NATIVE_DS is selected only when the catalog version is not exactly V9. The same test
			// below decides whether to read that column or store an empty data set name.
			if(!((CACCatalogDatabase)getCatalogDatabase()).getVersion().equals("V9"))
			{
				query += ", NATIVE_DS ";
			}
			query += " FROM SYSCAC.SYSVSAMTABLES  WHERE CREATOR = '" + escapeLiteral(schema.getName()) + "' AND NAME = '" + escapeLiteral(getName()) + "'" ; 
	
			try
			{
				
				s = getConnection().createStatement();
				r = s.executeQuery(query);
				// Only the first matching row is used. With no row, tableLoaded is still set and
				// the attributes keep their current values.
				if ( r.next() )
				{	
					transName = r.getString("CICS_TRANSACTION_NAME");
					String dataCapture=r.getString("DATA_CAPTURE");
					// Null, or N after trimming, means no capture; anything else means changes.
					// Example: " N " trims to N and gives NONE_LITERAL, while "Y" gives
					// CHANGES_LITERAL.
					if(dataCapture!=null && !dataCapture.trim().equals("N"))
						toc.setDataCapture(DataCaptureType.CHANGES_LITERAL);
					else
						toc.setDataCapture(DataCaptureType.NONE_LITERAL);
					toc.setRecordExitName(r.getString("RECORD_EXIT_NAME"));
					toc.setRecordExitMaxLen(r.getInt("RECORD_EXIT_MAXIMUM_LENGTH"));
					toc.setCicsFCTName(r.getString("FILE_NAME"));
					toc.setCicsApplid(r.getString("CICS_REMOTE_LU"));
					toc.setCicsTransid(transName);
					toc.setLocalApplid(r.getString("CICS_LOCAL_LU"));
					toc.setLogMode(r.getString("CICS_LOGMODE"));
					toc.setRemoteNetwork(r.getString("CICS_NETWORK_NAME"));
					if(!((CACCatalogDatabase)getCatalogDatabase()).getVersion().equals("V9"))
					{
						toc.setDataSetName(r.getString("NATIVE_DS"));
					}
					else
					{
						toc.setDataSetName("");
					}
				}
				
				r.close();
				s.close();
				// Reached only when no exception occurred, so a failed query is tried again by the
				// next getter call.
				tableLoaded = true;			
			}
			catch (Exception e)
			{
			}
			finally
			{
				closeQuietly(r, s);
				
			}
		}
		 
		eSetDeliver(deliver);
		
	} 
	
	/**
	 * loads indexes for the table using the VSAM system tables.
	 */
	public static void loadIndexes(Connection myConnection, EList indexList, Table table) throws java.sql.SQLException
	{
		// The caller's list is cleared before querying, so a failure leaves it empty or partly
		// filled.
		indexList.clear();
		
		CACIndex thisIndex;
		Statement s = null;
		ResultSet r = null;
		
		try
		{		
			String query;
			query = "SELECT NAME,CREATOR, UNIQUERULE,CLUSTERING, FILE_NAME, DYNAMIC_ALLOCATION, REMARKS  FROM SYSCAC.SYSVSAMINDEXES WHERE TBCREATOR='" + escapeLiteral(table.getSchema().getName()) + "'" + " AND TBNAME='" + escapeLiteral(table.getName()) + "'";
	
			s = myConnection.createStatement();
			r = s.executeQuery(query);
			while(r.next())
			{
				thisIndex = new CACCatalogIndex();
				String name=r.getString("NAME");
				thisIndex.setName(name);
				String uniqueRule=r.getString("UNIQUERULE");
				// Any UNIQUERULE other than D marks the index unique; D leaves the unique flag
				// untouched.
				if(!uniqueRule.equals("D"))
				{	
					thisIndex.setUnique(true);
				}		
				String  indSchema = r.getString("CREATOR");
				// The index creator can differ from the table's schema; getSchema resolves it
				// through the database.
				thisIndex.setSchema(CACCatalogCICSVSAMTable.getSchema(table,indSchema));
				String fileName = r.getString("FILE_NAME");
				// File name and type are set only for a non-blank FILE_NAME: DYNAMIC_ALLOCATION Y
				// gives DS, any other value gives DD.
				if(fileName != null && fileName.trim().length() >0)
				{
					if("Y".equals(r.getString("DYNAMIC_ALLOCATION")))
					{
						thisIndex.setFileNameType(IndexFileNameType.DS_LITERAL);
					}
					else
					{
						thisIndex.setFileNameType(IndexFileNameType.DD_LITERAL);
					}
					thisIndex.setFileName(fileName);
				}			
				String remark = r.getString("REMARKS");
				if(remark != null && remark.trim().length() > 0) thisIndex.setDescription(remark);			
				thisIndex.setFillFactor(0);
				indexList.add(thisIndex);				
			}			
			r.close();			
			s.close();
		}
		catch ( Exception e)
		{
			// Any failure is printed, then rethrown as an SQLException that carries only the
			// message text, which fits the declared throws clause.
			System.out.println(e.toString());
			throw new SQLException(e.toString());
		}
		finally
		{
			closeQuietly(r, s);
		}	
	}
	
	/**
	 * Loads primary key for the table.
	 */
	public static void loadPrimaryKey(Connection myConnection, EList constraintList, Table table) throws java.sql.SQLException
	{
		constraintList.clear();
		Constraint thisConstraint;
		Statement s = null;
		ResultSet r = null;
		
		try
		{
			String query = "";
			query = "SELECT NAME FROM SYSIBM.SYSCOLUMNS WHERE KEYSEQ=1 AND TBCREATOR='"+escapeLiteral(table.getSchema().getName())+"'" + " AND TBNAME='"+escapeLiteral(table.getName()) + "'";		
		
			s = myConnection.createStatement();
			r = s.executeQuery(query);
			// One constraint named Primary is added for each SYSCOLUMNS row with KEYSEQ 1, with no
			// key columns attached. A table with no such row gets no primary key.
			while(r.next())
			{
				thisConstraint = new CACCatalogPrimaryKey();
				thisConstraint.setName("Primary");
				constraintList.add(thisConstraint);
			}			
			r.close();			
			s.close();
		}
		catch ( Exception e)
		{
			System.out.println(e.toString());
			throw new SQLException(e.toString());
		}
		finally
		{
			closeQuietly(r, s);
		}	
	}
	
	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal.
	 */
	private static String escapeLiteral(String value){
		// Example: O'NEIL becomes O''NEIL. Null is returned as null, and string concatenation then
		// puts the text null into the query.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Close failures are ignored; the result set is closed before its statement.
	 */
	private static void closeQuietly(ResultSet r, Statement s){
		try { if (r != null) r.close(); } catch (SQLException e) {}
		try { if (s != null) s.close(); } catch (SQLException e) {}
	}
	
	/**
	 * This method returns Schema object specified by a name
	 * @param table a source table
	 * @param schemaName specified schema name
	 * @return a schema object
	 */
	private static Schema getSchema(Table table, String schemaName){
		Schema s = table.getSchema();
		// Returns the table's own schema when the names match exactly; otherwise asks the database
		// for the schema with that name.
		if(s.getName().equals(schemaName)){
			return s;
		}

		CACCatalogDatabase d = (CACCatalogDatabase)s.getDatabase();
		return d.getSchema(schemaName);	
	}
	
	
	
	/**
	 * Only the attribute name isChangeCapture is recognised; every other name returns false.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		if (name.equals("isChangeCapture")) {
			// new Boolean(value) is true only for "true" in any case, so any other text, including
			// null, tests as false. Example: value "false" on a table whose data capture is
			// NONE_LITERAL returns true. getDataCapture is not overridden here, so this call does
			// not run loadTable.
			boolean testValue = new Boolean(value).booleanValue();
			boolean isChangeCapture = getDataCapture() == DataCaptureType.CHANGES_LITERAL;
			if (testValue == isChangeCapture){
				return true;
			}
		}
		return false;
	}


	/**
	 * One flag per lazily loaded area; refresh resets all five.
	 */
	private boolean tableLoaded = false;
	private boolean columnsLoaded = false;
	private boolean constraintLoaded= false;
	private boolean privilegesLoaded = false;
	private boolean indexLoaded = false;

	
	/**
	 * Each CICS attribute getter from here down loads the table attributes on first use, then
	 * returns the inherited value.
	 */
	public String getCicsApplid() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getCicsApplid();
	}


	public String getCicsFCTName() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getCicsFCTName();
	}


	public String getCicsTransid() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getCicsTransid();
	}


	public String getDataSetName() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getDataSetName();
	}


	public String getLocalApplid() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getLocalApplid();
	}


	public String getLogMode() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getLogMode();
	}


	public int getRecordExitMaxLen() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getRecordExitMaxLen();
	}


	public String getRecordExitName() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getRecordExitName();
	}


	public String getRemoteNetwork() {
		if (!tableLoaded){
			loadTable(this);
		}
		return super.getRemoteNetwork();
	}
}
