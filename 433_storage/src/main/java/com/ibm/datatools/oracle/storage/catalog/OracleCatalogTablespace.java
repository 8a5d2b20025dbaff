/*
 * Represents an Oracle tablespace read from a live catalog, filling its attributes on first access
 * instead of at creation. Each getter checks a flag and calls a synchronized loader, which queries
 * a catalog view through the database's connection. The loader sets fields with change
 * notification turned off and restores it afterwards. refresh resets the flags and cached lists so
 * the next access reloads. Static helpers map table and index rows to Table and Index objects
 * already present in the database's schema model.
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.AllocationType;
import com.ibm.db.models.oracle.ContentType;
import com.ibm.db.models.oracle.ExtentManagementType;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.SegmentSpaceManagementType;
import com.ibm.db.models.oracle.StatusType;
import com.ibm.db.models.oracle.impl.OracleTablespaceImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Extends the generated tablespace implementation so its getters can load from the catalog;
 * ICatalogObject lets the storage provider refresh a reused instance.
 */
public class OracleCatalogTablespace extends OracleTablespaceImpl implements ICatalogObject {

	public OracleCatalogTablespace() {
		super();
	}

	/**
	 * Only lists that were actually loaded are cleared, and each is emptied before its flag
	 * resets, so the next getter refills it from scratch; RefreshManager then receives this
	 * object.
	 */
	public void refresh() {
		loaded = false;
		if (tableLoaded) {
			getTables().clear();
			tableLoaded = false;
		}
		if (indexLoaded) {
			getIndexes().clear();
			indexLoaded = false;
		}
		datafileLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#isSystemObject()
	 */
	public boolean isSystemObject() {
		return false;
	}
	
	public Connection getConnection() {
		// The owning database is cast to OracleCatalogDatabase, and the connection used by every
		// loader here is obtained from it.
		Database database = this.getCatalogDatabase();
		return (((OracleCatalogDatabase)database).getConnection());
	}
	public Database getCatalogDatabase() {
		return (this.getDatabase());
	}
	private boolean loaded = false;
	private boolean partitionLoaded = false;
	private boolean tableLoaded = false;
	private boolean datafileLoaded = false;
	private boolean indexLoaded = false;

	/**
	 * @see OracleTablespace#getAllocationType()
	 */
	public AllocationType getAllocationType() {
		// The attribute getters share one pattern: the first call runs load(), which sets every
		// attribute from a single query row, so later getters return the stored fields.
		if (!loaded)
			load();
		return allocationType;
	}
	/**
	 * @see OracleTablespace#getBlocksize
	 */
	public int getBlocksize() {
		if (!loaded)
			load();
		return blocksize;
	}
	/**
	 * @see OracleTablespace#getContents
	 */
	public ContentType getContents() {
		if (!loaded)
			load();
		return contents;
	}
	/**
	 * @see OracleTablespace#getDatafile
	 */
	public String getDatafile() {
		// The datafile has its own flag because it comes from a separate query that some catalog
		// types skip.
		if (!datafileLoaded)
			loadDatafile();
		return datafile;
	}
	
	/**
	 * @see OracleTablespace#getExtentManagement
	 */
	public ExtentManagementType getExtentManagement() {
		if (!loaded)
			load();
		return extentManagement;
	}
	/**
	 * @see OracleTablespace#isForceLogging
	 */
	public boolean isForceLogging() {
		if (!loaded)
			load();
		return forceLogging;
	}
	/**
	 * @see OracleTablespace#isLogging
	 */
	public boolean isLogging() {
		if (!loaded)
			load();
		return logging;
	}
	/**
	 * @see OracleTablespace#getMinimumExtLen
	 */
	public int getMinimumExtLen() {
		if (!loaded)
			load();
		return minimumExtLen;
	}
	/**
	 * @see OracleTablespace#getSegmentSpaceManagement
	 */
	public SegmentSpaceManagementType getSegmentSpaceManagement() {
		if (!loaded)
			load();
		return segmentSpaceManagement;
	}
	/**
	 * @see OracleTablespace#getStatus
	 */
	public StatusType getStatus() {
		if (!loaded)
			load();
		return status;
	}
	
	public OracleStorageProperties getProperties() {
		if (!loaded)
			load();
		return properties;
	}

	/*
	 * @see OracleTablespace#getTables
	 */
	public EList getOracleTables() {

		// Tables are resolved against the schema model on first request; later calls return the
		// same list until refresh clears it.
		if (!tableLoaded)
			loadTables();

		return tables;
	}
	
	/*
	 * OracleTablespace#getIndexes()
	 */
	public EList getOracleIndexes() {

		if (!indexLoaded)
			loadIndexes();

		return indexes;
	}
	
	private synchronized void loadTables() {

		if (tableLoaded)
			return;
		// The flag is set before querying, so a repeated or failed call does not query again;
		// notification stays off during the adds and is then restored to its previous setting.
		tableLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadTables(getConnection(), super.getTables(), this);
		} catch (Exception e) {
		}
		
		eSetDeliver(deliver);
	}
	
	private synchronized void loadIndexes() {

		if (indexLoaded)
			return;
		indexLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadIndexes(getConnection(), super.getIndexes(), this);
		} catch (Exception e) {
		}
		
		eSetDeliver(deliver);
	}

	/*
	 * Loads the lazily loaded feature before checking whether it is set.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {

		int id = eDerivedStructuralFeatureID(eFeature);
		// The derived feature ID is compared with fixed values, and a match calls the getter that
		// triggers load() or loadDatafile(), so super.eIsSet judges the loaded value rather than
		// an unloaded default.
		if (id == 6) {
			this.getDatafile();
		} else if (id == 16) {
			this.getAllocationType();
		} else if (id == 10) {
			this.getBlocksize();
		} else if (id == 13) {
			this.getContents();
		} else if (id == 15) {
			this.getExtentManagement();
		} else if (id == 11) {
			this.isForceLogging();
		} else if (id == 7) {
			this.isLogging();
		} else if (id == 9) {
			this.getMinimumExtLen();
		} else if (id == 14) {
			this.getSegmentSpaceManagement();
		} else if (id == 12) {
			this.getStatus();
		} else if (id == 22) {
			this.getProperties();
		} 
		return super.eIsSet(eFeature);
	}


	/*
	 * load Tablespace information
	 */
	private synchronized void load() {

		if (loaded)
			return;
		loaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();
		// The storage-properties object is created through the database definition's element
		// factory instead of being instantiated directly.
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();

		String query = "SELECT BLOCK_SIZE, INITIAL_EXTENT,NEXT_EXTENT,MIN_EXTENTS,MAX_EXTENTS, PCT_INCREASE,MIN_EXTLEN,STATUS,CONTENTS, LOGGING,FORCE_LOGGING,EXTENT_MANAGEMENT,ALLOCATION_TYPE,SEGMENT_SPACE_MANAGEMENT"; //$NON-NLS-1$
		// As with the tablespace list, type 2 reads DBA_TABLESPACES and every other type reads
		// USER_TABLESPACES.
		switch (((OracleCatalogDatabase)getDatabase()).getCatalogType()) {
			case 1 :
				query += " FROM USER_TABLESPACES";  //$NON-NLS-1$
				break;
			case 2 :
				query += " FROM DBA_TABLESPACES"; //$NON-NLS-1$
				break;
			default :
				query += " FROM USER_TABLESPACES"; //$NON-NLS-1$
		}

		query += " WHERE TABLESPACE_NAME=?"; //$NON-NLS-1$
		
		PreparedStatement s = null;
		ResultSet r = null;
		try {

			// create a statement object
			s = connection.prepareStatement(query);
			// The name goes through OracleUtil.getIdentifier and is bound as a parameter, never
			// concatenated into the SQL text.
			s.setString(1, OracleUtil.getIdentifier(getName()));

			// execute the query
			r = s.executeQuery();

			// Each row creates and sets a new properties object, so if several rows matched, the
			// last row's values would remain.
			while (r.next()) {
				// retrieve the results and set the tablespace attributes.

				int blockSize = r.getInt("BLOCK_SIZE"); //$NON-NLS-1$
				setBlocksize(blockSize);
				
				OracleStorageProperties sp = (OracleStorageProperties) factory.create(OracleModelPackage.eINSTANCE.getOracleStorageProperties());
				setProperties(sp);  
				
				int initExtent = r.getInt("INITIAL_EXTENT"); //$NON-NLS-1$
				sp.setInitialExtent(initExtent);
				
				int nextExtent = r.getInt("NEXT_EXTENT"); //$NON-NLS-1$
				sp.setNextExtent(nextExtent);
				
				int minExtents = r.getInt("MIN_EXTENTS"); //$NON-NLS-1$
				sp.setMinimumExtents(minExtents);
				
				int maxExtents = r.getInt("MAX_EXTENTS"); //$NON-NLS-1$
				sp.setMaximumExtents(maxExtents);
				
				int pctIncrease = r.getInt("PCT_INCREASE"); //$NON-NLS-1$
				sp.setPCTIncrease(pctIncrease);
				
				int minExtlen = r.getInt("MIN_EXTLEN"); //$NON-NLS-1$
				setMinimumExtLen(minExtlen);
				
				String status = r.getString("STATUS"); //$NON-NLS-1$
				// Any status other than ONLINE or OFFLINE becomes READ_ONLY.
				if (status.equals("ONLINE")) //$NON-NLS-1$
					setStatus(StatusType.ONLINE_LITERAL);
				else if (status.equals("OFFLINE")) //$NON-NLS-1$
					setStatus(StatusType.OFFLINE_LITERAL);
				 else
					setStatus(StatusType.READ_ONLY_LITERAL);
				
				String contents = r.getString("CONTENTS"); //$NON-NLS-1$
				// UNDO and PERMANENT map directly; any other value becomes TEMPORARY, which
				// loadDatafile uses to choose the temp-file view.
				if (contents.equals("UNDO")) //$NON-NLS-1$
					setContents(ContentType.UNDO_LITERAL);
				else if (contents.equals("PERMANENT")) //$NON-NLS-1$
					setContents(ContentType.PERMANENT_LITERAL);
				else
					setContents(ContentType.TEMPORARY_LITERAL);
				
				String logging = r.getString("LOGGING"); //$NON-NLS-1$
				// Only the exact string LOGGING gives true, and likewise only YES for force
				// logging below.
				if (logging.equals("LOGGING")) //$NON-NLS-1$
					setLogging(true);
				else 
					setLogging(false);
				
				String forceLogging = r.getString("FORCE_LOGGING"); //$NON-NLS-1$
				if (forceLogging.equals("YES")) //$NON-NLS-1$
					setForceLogging(true);
				else 
					setForceLogging(false);
				
				String extentManagement = r.getString("EXTENT_MANAGEMENT"); //$NON-NLS-1$
				// Only DICTIONARY is tested; every other value is treated as LOCAL.
				if (extentManagement.equals("DICTIONARY")) //$NON-NLS-1$
					setExtentManagement(ExtentManagementType.DICTIONARY_LITERAL);
				else 
					setExtentManagement(ExtentManagementType.LOCAL_LITERAL);
				
				String allocate = r.getString("ALLOCATION_TYPE"); //$NON-NLS-1$
				// SYSTEM and UNIFORM map directly, and anything else becomes USER.
				if (allocate.equals("SYSTEM")) //$NON-NLS-1$
					setAllocationType(AllocationType.SYSTEM_LITERAL);
				else if (allocate.equals("UNIFORM")) //$NON-NLS-1$
					setAllocationType(AllocationType.UNIFORM_LITERAL);
				else 
					setAllocationType(AllocationType.USER_LITERAL);
				
				String segment = r.getString("SEGMENT_SPACE_MANAGEMENT"); //$NON-NLS-1$
				// MANUAL maps to MANUAL; any other value maps to AUTO.
				if(segment.equals("MANUAL")) //$NON-NLS-1$
					setSegmentSpaceManagement(SegmentSpaceManagementType.MANUAL_LITERAL);
				else 
					setSegmentSpaceManagement(SegmentSpaceManagementType.AUTO_LITERAL);
						
			}

			// close the resources
			r.close();
			s.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			closeQuietly(r, s);
		}
		
		// Notification is restored only after every setter has run, so the updates above were made
		// with delivery off.
		eSetDeliver(deliver);
	}

	/**
	 * This is the public load routine for this class, used to actually
	 * get the datafile.
	 */
	public synchronized void loadDatafile() {

		if (datafileLoaded)
			return;
		// set datafileLoaded to true right away, so a failed load
		// is not retried.
		datafileLoaded = true;
		
		// These catalog types have no datafile, so just return
		// without doing anything.
		switch (((OracleCatalogDatabase)getDatabase()).getCatalogType()) {
		// Types 0 and 1 leave the datafile at its default, and since the flag is already set,
		// later calls do not query either.
		case 0:
		case 1:
			return;

		default:
			break;
		}

		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		Connection connection = getConnection();
		
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			String query = ""; //$NON-NLS-1$

			// getContents may run load() first, so the attribute query runs before the file query
			// when it has not run yet.
			ContentType type = getContents();
			if(type == ContentType.TEMPORARY_LITERAL)
				query = "SELECT FILE_NAME FROM DBA_TEMP_FILES" + " WHERE TABLESPACE_NAME=?"; //$NON-NLS-1$ //$NON-NLS-2$ 
			else	
				query = "SELECT FILE_NAME FROM DBA_DATA_FILES" + " WHERE TABLESPACE_NAME=?"; //$NON-NLS-1$ //$NON-NLS-2$

			// create a statement object
			s = connection.prepareStatement(query);
			s.setString(1, OracleUtil.getIdentifier(getName()));
			// execute the query
			r = s.executeQuery();

			// File names are joined with commas in result order: rows a.dbf and b.dbf give
			// "a.dbf,b.dbf", and no rows give an empty string.
			String files = ""; //$NON-NLS-1$
			while (r.next()) {
				if(!files.equals("")) //$NON-NLS-1$
					files += ","; //$NON-NLS-1$
				files += r.getString("FILE_NAME"); //$NON-NLS-1$
			}
			setDatafile(files);	
			// close the resources
			r.close();
			s.close();
		} catch (Exception e) {
		} finally {
			closeQuietly(r, s);
		}
		
		eSetDeliver(deliver);
	}

	/*
	 * This load method is used to get the Tables information for a given 
	  * tablespace
	 */
	public static void loadTables(Connection connection, EList tableList, OracleTablespace tableSpace) throws SQLException {
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			// Type 1 reads ALL_TABLES and type 2 reads DBA_TABLES, each with the real OWNER; other
			// types read USER_TABLES with a constant OWNER column, so the same getString call
			// works for every type.
			String query = "SELECT TABLE_NAME"; //$NON-NLS-1$
			switch (((OracleCatalogDatabase)tableSpace.getDatabase()).getCatalogType()) {
			case 1 :
				query += ", OWNER FROM ALL_TABLES";  //$NON-NLS-1$
				break;
			case 2 :
				query +=  ", OWNER FROM DBA_TABLES";  //$NON-NLS-1$
				break;
			default :
				query +=  ",'' AS OWNER FROM USER_TABLES"; //$NON-NLS-1$
			}

			query += " WHERE TABLESPACE_NAME=?"; //$NON-NLS-1$

			// create a statement object
			s = connection.prepareStatement(query);
			s.setString(1, OracleUtil.getIdentifier(tableSpace.getName()));

			// execute the query
			r = s.executeQuery();

			while (r.next()) {
				String tabSchema = r.getString("OWNER"); //$NON-NLS-1$
				String tabName = r.getString("TABLE_NAME"); //$NON-NLS-1$
				// A row whose table is not found in the schema model is skipped, not created.
				Table table = getTable(tableSpace, tabName, tabSchema);
				if (table != null) {
					tableList.add(table);
				
				}
			}
			// close the resources
			r.close();
			s.close();
		} catch (Exception e) {
		} finally {
			closeQuietly(r, s);
		}
	}
	
	/*
	 * This load method is used to get the Indexes information for a given 
	  * tablespace
	 */
	public static void loadIndexes(Connection connection, EList indexList, OracleTablespace tableSpace) throws SQLException {
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			// Each index row carries its table's owner and name, so getIndex can find the table
			// first and then the index within it.
			String query = "SELECT INDEX_NAME,TABLE_OWNER,TABLE_NAME"; //$NON-NLS-1$ 
			switch (((OracleCatalogDatabase)tableSpace.getDatabase()).getCatalogType()) {
			case 1 :
				query += " FROM ALL_INDEXES "; //$NON-NLS-1$
				break;
			case 2 :
				query += " FROM DBA_INDEXES"; //$NON-NLS-1$
				break;
			default :
				query += " FROM USER_INDEXES"; //$NON-NLS-1$
			}

			query += " WHERE TABLESPACE_NAME=?"; //$NON-NLS-1$
			
			// create a statement object
			s = connection.prepareStatement(query);
			s.setString(1, OracleUtil.getIdentifier(tableSpace.getName()));

			// execute the query
			r = s.executeQuery();

			while (r.next()) {
				String indexName = r.getString("INDEX_NAME"); //$NON-NLS-1$
				String tabSchema = r.getString("TABLE_OWNER"); //$NON-NLS-1$
				String tabName = r.getString("TABLE_NAME"); //$NON-NLS-1$
				Index index = getIndex(tableSpace, tabName, tabSchema, indexName);
				
				if (index != null) {
					indexList.add(index);
				}
			}
			// close the resources
			r.close();
			s.close();
		} catch (Exception e) {
		} finally {
			closeQuietly(r, s);
		}
	}
	
	/**
	 * Each close is attempted separately, so a failure closing the result set still lets the
	 * statement close; nulls are skipped when a query failed before opening either.
	 */
	private static void closeQuietly(ResultSet r, PreparedStatement s) {
		try {
			if (r != null)
				r.close();
		} catch (SQLException e) {
		}
		try {
			if (s != null)
				s.close();
		} catch (SQLException e) {
		}
	}

	/**
	 * An OracleCatalogDatabase is asked for the schema by name first; otherwise the schema list is
	 * scanned, where a null name returns the first schema and a non-null name needs an exact
	 * match, else null.
	 */
	private static Schema getSchema(OracleTablespace tableSpace , String schemaName) {
		Database d = tableSpace.getDatabase();
		Schema s;
		if (d instanceof OracleCatalogDatabase) {
			if ((s = ((OracleCatalogDatabase) d).getSchema(schemaName)) != null) {
				return s;
			}
		}
		for (Iterator it = d.getSchemas().iterator(); it.hasNext();) {
			s = (Schema) it.next();
			if (schemaName == null) {
				return(s);
			} else if (s.getName().equals(schemaName)) {
				return(s);				
			}
		}
	
		return null;
	}
	
	
	/**
	 * Finds the schema, then scans its tables for an exact name match; returns null when either
	 * the schema or the table is absent.
	 */
	public static Table getTable(OracleTablespace tableSpace, String tableName, String schName) {
		Schema schema = getSchema(tableSpace, schName);
		if (schema == null) {
			return null;
		}
		if (schema instanceof OracleCatalogSchema)
			((OracleCatalogSchema)schema).getTable(tableName);
	
		EList tables = schema.getTables();
		Table table;
	
		for (Iterator iter = tables.iterator(); iter.hasNext();) {
			table = (Table) iter.next();			
			if (table.getName().equals(tableName))
				return(table);
		}
	
		return null;
	}
	
	/**
	 * Resolves the table first, then matches the index by exact name among that table's indexes;
	 * returns null when either is missing.
	 */
	public static Index getIndex(OracleTablespace tableSpace ,String tableName, String schName,String indexName){
		Table table = getTable(tableSpace, tableName, schName);
		if(table == null){
			return null;
		}
		
		EList indexs = table.getIndex();
		Index index;
		for (Iterator iter = indexs.iterator(); iter.hasNext();) {
			index = (Index) iter.next();			
			if (index.getName().equals(indexName))
				return(index);
		}
		
		return null;
	}
}
