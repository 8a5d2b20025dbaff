/*
 * Loads DB2 for z/OS catalog metadata into model objects by running SQL against the SYSIBM catalog
 * tables over the connection reached from a database, schema, table or index. Each public load
 * method builds a query, optionally narrowed by connection filters, owner filters or the server
 * version, and turns each row into a new catalog model object. Those objects are either appended
 * to the parent's own EList or returned in a fresh collection. Name lookups for storage groups,
 * tablespaces and VCATs reuse objects the model already holds. Most methods print and swallow
 * failures and return what was loaded so far, while getAuxiliaryTable lets SQLException reach the
 * caller.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogIndex;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesStorageProvider;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * Has no fields, so every method works only from its arguments and the model objects they reach,
 * and one instance can serve any number of databases.
 */
public class ZSeriesCatalogStorageProvider implements ZSeriesStorageProvider {

    /**
     * Fills the database's own instance list in place and returns that same list, so callers and
     * the model see the same objects.
     */
    public Collection getDBInstances(ZSeriesCatalogDatabase db) {
        EList dbInstanceList = db.getDatabaseInstances();
        String query = "SELECT NAME,TYPE,BPOOL,ENCODING_SCHEME,BPOOL,INDEXBP,STGROUP,GROUP_MEMBER,CREATOR FROM SYSIBM.SYSDATABASE";
        // Database-specific filter first, then the general one
        ConnectionInfo connectionInfo = DatabaseConnectionRegistry
                .getInstance().getConnectionForDatabase(db);
        // For a database named DB1 the first lookup key is
        // "DB1::DatatoolsDatabaseInstanceFilterPredicate".
        ConnectionFilter dbInstanceFilter = connectionInfo.getFilter(db
                .getName()
                + "::"
                + "DatatoolsDatabaseInstanceFilterPredicate");
        if (dbInstanceFilter == null)
            dbInstanceFilter = connectionInfo
                    .getFilter("DatatoolsDatabaseInstanceFilterPredicate");
        if (dbInstanceFilter != null) {
            // The filter predicate is turned into a condition on the NAME column and becomes the
            // query's only WHERE clause.
            query += " WHERE "
                    + CatalogLoadUtil.getFilterString(dbInstanceFilter
                            .getPredicate(), "NAME");
        }
        Statement s = null;
        ResultSet r = null;
        try {
            s = db.getConnection().createStatement();
            r = s.executeQuery(query);
            while (r.next()) {
                String tspName = r.getString("NAME").trim();
                ZSeriesDatabaseInstance dbInstance = new ZSeriesCatalogDBInstance();
                dbInstance.setName(tspName);
                // Get type
                String type = r.getString("TYPE");
                // Only "T" and "W" get special types; every other TYPE code, including blank, maps
                // to a regular database.
                if (type.equals("T"))
                    dbInstance.setDatabaseType(ZSeriesDatabaseType.TEMP_LITERAL);
                else if (type.equals("W"))
                    dbInstance
                            .setDatabaseType(ZSeriesDatabaseType.WORKFILE_LITERAL);
                else
                    dbInstance
                            .setDatabaseType(ZSeriesDatabaseType.REGULAR_LITERAL);
                // Get buffer pool name
                String bpool = r.getString("BPOOL").trim();
                dbInstance.setBufferPoolName(bpool);
                // Get index buffer pool name
                String indexbp = r.getString("INDEXBP").trim();
                dbInstance.setIndexBufferPoolName(indexbp);
                // The instance joins the model list before its storage group, member name,
                // encoding and owner are set, so a failure later in the row leaves a partly filled
                // instance in the list.
                dbInstanceList.add(dbInstance);
                // Set storage group
                String stGroupName = r.getString("STGROUP");
                // A null STGROUP leaves the storage group unset; otherwise the trimmed name is
                // resolved against the database's existing storage groups.
                if (stGroupName != null) {
                    ZSeriesStorageGroup stGroup = getStorageGroup(db, stGroupName
                            .trim());
                    dbInstance.setStorageGroup(stGroup);
                }
                String groupMember = r.getString("GROUP_MEMBER");
                // The member name is stored exactly as read, without trimming, and may be null.
                dbInstance.setMemberName(groupMember);
                
                //get the encoding scheme as follows;                
                //'E' -> EBCDIC
                //'A' -> ASCII
                //'U' -> UNICODE
                //blank -> DATABASE DEFAULT
                
                String encoding_Scheme = r.getString("ENCODING_SCHEME").trim();
                // Any other code leaves the encoding scheme unset.
                if(encoding_Scheme.equalsIgnoreCase("E"))
                	dbInstance.setEncodingScheme(CCSIDType.EBCDIC_LITERAL);
                else if(encoding_Scheme.equalsIgnoreCase("A"))
                	dbInstance.setEncodingScheme(CCSIDType.ASCII_LITERAL);
                else if(encoding_Scheme.equalsIgnoreCase("U"))
                	dbInstance.setEncodingScheme(CCSIDType.UNICODE_LITERAL);
                else if(encoding_Scheme.equalsIgnoreCase(""))
                	dbInstance.setEncodingScheme(CCSIDType.NONE_LITERAL);
                
                String creator = r.getString("CREATOR");
                if (null!=creator)creator=creator.trim();
                // The owner is recorded as an annotation rather than a model attribute; a null
                // CREATOR still adds an annotation, with a null OWNER detail.
                setOwner((SQLObject)dbInstance, creator);
            }
            return dbInstanceList;            
        } catch (Exception e) {            
            // After a failure the rows already added stay in the database's list and that list is
            // returned below.
            System.out.println(e.toString());
        } finally {
            CatalogLoadUtil.safeClose(s, r);
        }
        return dbInstanceList;
    }

    /**
     * Like getDBInstances, appends to and returns the database's own storage group list, giving
     * each group only a name.
     */
    public Collection getStorageGroups(ZSeriesCatalogDatabase db) {
        EList sgList = db.getStorageGroups();
        String query = "SELECT NAME FROM SYSIBM.SYSSTOGROUP";
        // The owner list is inserted as is inside IN (...), so it has to be already in SQL list
        // form.
        if (db.isFilterByOwner())
            query += " WHERE CREATOR IN (" + db.getOwnersForFilter() + ")";
        Statement s = null;
        ResultSet r = null;
        try {
            s = db.getConnection().createStatement();
            r = s.executeQuery(query);
            while (r.next()) {
                String sgName = r.getString("NAME").trim();
                ZSeriesStorageGroup sg = new ZSeriesCatalogStorageGroup();
                sg.setName(sgName);
                sgList.add(sg);
            }
            return sgList;
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            CatalogLoadUtil.safeClose(s, r);
        }
        return sgList;
    }

    
    /**
     * Returns null when the server is older than V8 or the table has no partitioning key column;
     * otherwise returns a new, empty partition key object as a marker.
     */
    public ZSeriesPartitionKey getPartitionKey(ZSeriesCatalogTable table) {  
    	ZSeriesPartitionKey partitionkey = null;
        Database database = table.getSchema().getDatabase();        
        DatabaseDefinition databaseDefinition = DataToolsPlugin
		.getDefault().getDatabaseDefinitionRegistry()
		.getDefinition(database);
        String version = databaseDefinition.getVersion();
        String query = null; 
        
        float ver = 8.0f;
        
		try {
			// Takes the digits after the first character of the version string as the major
			// version, so "V9R1" gives 9 and "V10" gives 10; if there are none, the default of 8
			// stays and the query still runs.
			ver = parseMajorVersion(version);
		} catch (NumberFormatException e) {
			//ignore
		}
		
		// Only a parsed major version below 8 skips the query; an unparsable version keeps the 8.0
		// default and runs it.
		if (ver<8)
		{			
			return partitionkey;
		}
        
        // PARTKEYCOLNUM>0 limits the result to tables that have partitioning key columns, so the
        // query returns either one row or none.
        query = "SELECT PARTKEYCOLNUM FROM SYSIBM.SYSTABLES " +
                					" WHERE CREATOR = '"+ escape(table.getSchema().getName()) + "'" +
                							" AND NAME='"+ escape(table.getName()) + "'" +
                						" AND PARTKEYCOLNUM>0";
        Statement s = null;
        ResultSet r = null;
        try {
            s = table.getConnection()
                    .createStatement();
            r = s.executeQuery(query);
            // Only whether a row exists matters; no column is read.
            if (r.next()) {
            	partitionkey = new ZSeriesCatalogPartitionKey();
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            CatalogLoadUtil.safeClose(s, r);
        }        
        return partitionkey;    
    }
    
    
    
    //get partition information from SYSINDEXPART
    public Collection getPartitions(ZSeriesCatalogIndex index) {
        // Returns a new collection that is not attached to the index, with one partition per
        // SYSINDEXPART row for this index.
        Collection partitionList = new Vector();
        ZSeriesDatabase database = (ZSeriesDatabase)index.getTable().getSchema().getDatabase();        
        
        DatabaseDefinition definition = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry().getDefinition(database);
        
        definition.getDataModelElementFactory();
        
        String query = null;        
        Statement s = null;
        ResultSet r = null;
        try {
            query = "SELECT PARTITION,PQTY,SQTY,GBPCACHE,STORTYPE, FREEPAGE," +
            		" PCTFREE, STORNAME, VCATNAME FROM SYSIBM.SYSINDEXPART" +
            		" WHERE IXCREATOR='"+ escape(index.getSchema().getName()) + "'" +
            				" AND IXNAME='"+ escape(index.getName()) + "'";
            s = index.getConnection().createStatement();
            r = s.executeQuery(query);
            while (r.next()) {
                ZSeriesPartition partition = new ZSeriesCatalogPartition();
                int partitionNum = r.getInt("PARTITION");
                partition.setNumber(partitionNum);
                
                int pqty = r.getInt("PQTY");
                // Positive quantities are multiplied by four before storing, so a PQTY of 12
                // becomes 48; zero and negative values are kept unchanged.
                if (pqty>0) pqty = pqty*4;
                partition.setPrimaryQuantity(pqty);
                
                int sqty = r.getInt("SQTY");
                if (sqty>0) sqty = sqty*4;
                partition.setSecondaryQuantity(sqty);
                
                String gbpCache = r.getString("GBPCACHE");
                // "A" maps to ALL and "N" to NONE; any other code falls through to CHANGED.
                if (gbpCache.equals("A")) partition.setGPBCache(GBPCacheType.ALL_LITERAL);
                else if (gbpCache.equals("N")) partition.setGPBCache(GBPCacheType.NONE_LITERAL);
                else partition.setGPBCache(GBPCacheType.CHANGED_LITERAL);
                
                String storType = r.getString("STORTYPE");
                // STORTYPE "I" means the partition names a storage group in STORNAME; any other
                // value makes it read VCATNAME and resolve a VCAT instead.
                if (storType.equals("I")){
                	String sgName = r.getString("STORNAME").trim();
                	ZSeriesStorageGroup sg = ZSeriesCatalogPartition.getStorageGroup(database, sgName);
                	partition.setStorageGroup(sg);
                }
                else {
                	String vcatName = r.getString("VCATNAME").trim();
                	ZSeriesVCAT vcat = ZSeriesCatalogPartition.getVCAT(database, vcatName);
                	partition.setVcat(vcat);
                }
                partition.setFreePage(r.getInt("FREEPAGE"));
                
                partition.setPctFree(r.getInt("PCTFREE"));
                
                //get Limitkey from SYSTABLEPART
                String limitKey = getIndexPartitionEndingLimit(index.getConnection(), index, String.valueOf(partitionNum));
                // Each partition row issues a second query on the same connection while this
                // result set is still open.
                partition.setLimitKey(limitKey);
                partitionList.add(partition);
            }
            return partitionList;
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            CatalogLoadUtil.safeClose(s, r);
        }
        return partitionList;
    }
    
    //get Limitkey from SYSTABLEPART                                                          
    private String getIndexPartitionEndingLimit(Connection connection, ZSeriesIndex index, String partitionNum){    	
    	// Stays empty when SYSTABLEPART has no row for this index and partition number.
    	String endingLimit = "";    	
    	String query = "";
    	Statement s = null;
    	ResultSet r = null;
    	try {
            query = "SELECT LIMITKEY FROM SYSIBM.SYSTABLEPART" +
            		" WHERE IXCREATOR='"+ escape(index.getSchema().getName()) + "'" +
            				" AND IXNAME='"+ escape(index.getName()) + "'" +
            						" AND PARTITION="+ partitionNum;
            s = connection.createStatement();
            r = s.executeQuery(query);
            // If several rows match, the loop keeps the LIMITKEY of the last one read.
            while (r.next()) {                
            	endingLimit = r.getString("LIMITKEY").trim();            
            }
            return endingLimit;
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            CatalogLoadUtil.safeClose(s, r);
        }
        return endingLimit;
    }
    

    /**
     * Each auxiliary table found is added both to the schema's table list and to a new list, and
     * only the new list is returned, except in the early return below.
     */
    public Collection getAuxiliaryTable(ZSeriesCatalogSchema schema) throws SQLException {
        EList tableList = schema.getTables();
        Vector auxList = new Vector();
        ZSeriesCatalogDatabase db = (ZSeriesCatalogDatabase) schema.getDatabase();
        
        // If all three load options are set, return the existing tables
        int options = db.getLoadOptions();
        // In that case no query runs and the schema's whole table list is returned, not just
        // auxiliary tables.
        if( ((options & 8) == 8) &&
        	 ((options & 0x100) == 256) &&
             ((options & 0x200) == 512)){
        	// return existing
        	return tableList;
        }	
       
        DatabaseDefinition databaseDefinition = RDBCorePlugin
		.getDefault().getDatabaseDefinitionRegistry()
		.getDefinition(db);
        String version = databaseDefinition.getVersion();
        // Defaults to 9 here, unlike getPartitionKey's 8, so an unparsable version selects the V9
        // and later filtering.
        float ver = 9.0f;
        
		try {
			ver = parseMajorVersion(version);
		} catch (NumberFormatException e) {
			//ignore
		}
        
        // Before V9 with owner filtering, the CREATOR IN condition replaces the schema name match;
        // in every other case rows must have CREATOR equal to the schema name.
        String query = "SELECT NAME,REMARKS,LABEL FROM SYSIBM.SYSTABLES "+
                		" WHERE TYPE = 'X'";
        //Before V9, owner filtering is done on CREATOR; from V9 on, on OWNER (below)
        if (db.isFilterByOwner() && ver<9) query += " AND CREATOR IN (" + db.getOwnersForFilter() + ")";
        else query += " AND CREATOR='" + escape(schema.getName()) + "'";

        // Filter tables by name
     	ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(ModelHelper.getDatabase(schema));
    	
    	ConnectionFilter tableFilter = connectionInfo.getFilter(schema.getName()+"::"+"DatatoolsTableFilterPredicate");
    	if(tableFilter == null)
    		tableFilter = connectionInfo.getFilter("DatatoolsTableFilterPredicate") ;
    	if(tableFilter != null)
    	{
    		String filterStr = " AND "+CatalogLoadUtil.getFilterString(tableFilter.getPredicate(),"NAME") ;
    		query += filterStr;
    	}
    
    	// Only tables created by the connection user
	   	 if(db.isFilterOnCreatedBy()){
	   		 query +=" AND CREATEDBY ='"+escape(connectionInfo.getUserName().toUpperCase())+"'";
	   	 }
	   		 
	   	 // For example on V10 with owner filtering, the query keeps CREATOR='schema' and adds AND
	   	 // OWNER IN (...), so both conditions apply.
	   	 if(db.isFilterByOwner() && !(ver < 9)){	   		 
	   		query += " AND OWNER IN ("+db.getOwnersForFilter()+")" ;
	   	 }
        
        // The statement is created before the try, so a failure here leaves nothing to close.
        Statement s = schema.getConnection().createStatement();
        try {
            ResultSet r = s.executeQuery(query);
            while (r.next()) {
                Table table = new ZSeriesCatalogAuxiliaryTable();
                String tableName = r.getString("NAME").trim();
                table.setName(tableName);
                table.setDescription(r.getString("REMARKS"));
                table.setLabel(r.getString("LABEL"));            
                // The same table object goes into both lists, so the model holds it even if the
                // caller discards the returned collection.
                tableList.add(table);
                auxList.add(table);
            }
            r.close();
        } finally {
            s.close();
        }
        return auxList;
    }
    
    /**
     * Catalog instances do their own lookup; any other instance is scanned linearly, returning the
     * first tablespace with an exactly equal name, or null.
     */
    public ZSeriesTableSpace getTablespace(ZSeriesDatabaseInstance dbInstance, String tablespaceName) {
        if (dbInstance instanceof ZSeriesCatalogDBInstance)
            return ((ZSeriesCatalogDBInstance)dbInstance).getTablespace(tablespaceName);
        Iterator iter = dbInstance.getTablespaces().iterator();
        while (iter.hasNext()){
            ZSeriesTableSpace tablespace = (ZSeriesTableSpace)iter.next();
            if (tablespace.getName().equals(tablespaceName)) return tablespace;
        }
        return null;
    }
    
    /**
     * Same pattern for storage groups: delegate to a catalog database, else scan by exact name and
     * return null when none matches.
     */
    private static ZSeriesStorageGroup getStorageGroup(ZSeriesDatabase database, String stGroupName) {
        if (database instanceof ZSeriesCatalogDatabase)
            return ((ZSeriesCatalogDatabase)database).getStorageGroup(stGroupName);
        Iterator iter = database.getStorageGroups().iterator();
        while (iter.hasNext()){
            ZSeriesStorageGroup sg = (ZSeriesStorageGroup)iter.next();
            if (sg.getName().equals(stGroupName)) return sg;
        }
        return null;
    }
    
    /**
     * Returns the first VCAT with an exactly equal name; a miss is never null but produces a new
     * VCAT.
     */
    public ZSeriesVCAT getVCAT(ZSeriesCatalogDatabase database, String vcatName) {
    	Iterator iter = database.getVcats().iterator();
    	while (iter.hasNext()){
    		ZSeriesVCAT v = (ZSeriesVCAT)iter.next();
    		if (v.getName().equals(vcatName)) return v;
    	}
    	//not found: create a new VCAT for this database
    	ZSeriesVCAT vcat = new ZSeriesCatalogVCAT();
    	// Name and database are set on the new VCAT, but this method does not add it to the
    	// database's VCAT list itself.
    	vcat.setName(vcatName);
    	vcat.setDatabase(database);
    	return vcat; 
    }
    
    /**
     * Records the owner in an EAnnotation on the given object
     */
    public static void setOwner(SQLObject dbInstance , String owner)
    {    	
    	// Every call creates and attaches a new annotation, so calling it twice on one object
    	// leaves two owner annotations.
    	EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation() ;
     	eAnnotation.setSource("OBJECT_OWNER_PROPERTY") ;
     	dbInstance.addEAnnotationDetail(eAnnotation, "OWNER", owner) ;
     	
        // The detail is recorded before the annotation is added to the object's annotation list.
        EList list = dbInstance.getEAnnotations();
        list.add(eAnnotation) ;                	
    }

    // Parses the run of digits after the first character of a version string such as "V10"
    private static float parseMajorVersion(String version) {
        // For "V9R1", end moves from 1 to 2 and stops at 'R', giving "9"; for "V10" it stops at
        // the string end, giving "10"; a version with no digits there gives "", which makes
        // parseFloat throw NumberFormatException.
        int end = 1;
        while (end < version.length() && Character.isDigit(version.charAt(end))) end++;
        return Float.parseFloat(version.substring(1, end));
    }

    // Doubles single quotes so a value can be placed inside an SQL string literal
    private static String escape(String value) {
        // A null value passes through as null; "A'B" becomes "A''B".
        return value == null ? null : value.replace("'", "''");
    }
}
