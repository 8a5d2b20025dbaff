/*
 * Presents an Oracle tablespace in a live catalog model, filling its attributes, data file list,
 * tables and indexes from dictionary views on first access instead of up front. Each group has its
 * own loaded flag, and its getter calls a synchronized loader that sets the flag, turns off EMF
 * notification delivery, runs a query over the owning database's connection and then restores
 * delivery. The owning OracleCatalogDatabase's catalog type picks which family of views is
 * queried. refresh() resets the flags so the next access queries again, and the static helpers
 * match table and index rows to objects found through the database's schemas.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.definition.DataModelElementFactory;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.constraints.Index;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class OracleCatalogTablespace extends OracleTablespaceImpl implements ICatalogObject {

    public OracleCatalogTablespace() {
        super();
    }

    /**
     * Resets the attribute, table, index and datafile flags so the next getter queries again. The
     * table and index lists are emptied only if they were filled, and the attribute values stay in
     * place until the next load() overwrites them.
     */
    public void refresh() {
        loaded = false;
        if (tableLoaded) {
            getTables().clear();
            tableLoaded = false;
        }
        if(indexLoaded){
            getIndexes().clear();
            indexLoaded = false;
        }
        datafileLoaded = false;

      RefreshManager.getInstance().referesh(this);         
    }
    
    

    public boolean isSystemObject(){
       return false;
    }
    
	/**
	 * Requires the owning database to be an OracleCatalogDatabase, since the cast throws
	 * otherwise, and each instance loader gets its connection here.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

    /**
     * Each attribute getter from here on triggers load() at most once, and that one query fills
     * all of them, so calling any one makes the rest available too.
     */
    public AllocationType getAllocationType() {
        if (!loaded)
            load();
        return allocationType;
    }

    public int getBlocksize() {
        if (!loaded)
            load();
        return blocksize;
    }

    public ContentType getContents() {
        if (!loaded)
            load();
        return contents;
    }

    /**
     * The data file list has its own flag because it comes from a separate query, and that query
     * itself reads getContents().
     */
    public String getDatafile() {
        if (!datafileLoaded)
            loadDatafile();
        return datafile;
    }

    public ExtentManagementType getExtentManagement() {
        if (!loaded)
            load();
        return extentManagement;
    }

    public boolean isForceLogging() {
        if (!loaded)
            load();
        return forceLogging;
        
    }

    public boolean isLogging() {
        if (!loaded)
            load();
        return logging;
    }

    public int getMinimumExtLen() {
        if (!loaded)
            load();
        return minimumExtLen;
    }

    public SegmentSpaceManagementType getSegmentSpaceManagement() {
        if (!loaded)
            load();
        return segmentSpaceManagement;
    }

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
    
    /**
     * Fills the inherited tables list from the catalog on first call; refresh() empties it so the
     * next call fills it again.
     */
    public EList getOracleTables() {
        if (!tableLoaded)
            loadTables();
        return tables;
    }

    /**
     * Same lazy pattern as getOracleTables, applied to the inherited indexes list.
     */
    public EList getOracleIndexes() {
        if (!indexLoaded)
            loadIndexes();
        return indexes;
    }

    /**
     * Calls the getter that matches the feature ID first, so super.eIsSet sees the loaded value
     * rather than the default an unloaded object still holds. Feature IDs not listed are checked
     * as they stand, without loading.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        int id = eDerivedStructuralFeatureID(eFeature);
        switch (id) {
            case 7:
                this.getDatafile();// load the feature 
                break;
            case 17:
                this.getAllocationType();// load the feature 
                break;
            case 11:
                this.getBlocksize();// load the feature 
                break;
            case 14:
                this.getContents();// load the feature 
                break;
            case 16:
                this.getExtentManagement();// load the feature 
                break;
            case 12:
                this.isForceLogging();// load the feature 
                break;
            case 8:
                this.isLogging();// load the feature 
                break;
            case 10:
                this.getMinimumExtLen();// load the feature 
                break;
            case 15:
                this.getSegmentSpaceManagement();// load the feature 
                break;
            case 13:
                this.getStatus();// load the feature 
                break;

            // This is the last case, so it needs no break; the storage properties object exists
            // only once load() has created it.
            case 23:
                this.getProperties();
        }
        return super.eIsSet(eFeature);
    }

    /**
     * The flag is set before querying so a nested or repeated call returns at once. It is not
     * cleared on failure, so after an error the list stays as far as it got until refresh().
     */
    private synchronized void loadTables() {
        if (tableLoaded)
            return;
        tableLoaded = true;

        // turn off real-time deliveries while we are lazy loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            // Fills super.getTables() directly and passes this tablespace so the helper can read
            // its catalog type and name.
            loadTables(getConnection(), super.getTables(), this);
        } catch (Exception e) {
        }
        // Restores the delivery setting that was in effect before, rather than forcing it on, so a
        // load nested inside another does not re-enable notifications early.
        eSetDeliver(deliver);
    }
    
    private synchronized void loadIndexes(){
        if(indexLoaded)
            return;
       indexLoaded = true;
       boolean deliver = eDeliver();
       eSetDeliver(false);
       try{
           OracleCatalogTablespace.loadIndexes(getConnection(), super.getIndexes(), this);
       }catch(Exception e){
           
       }
       eSetDeliver(deliver);
    }

    /**
     * The flag is set first so getter calls made while loading do not recurse. If no row matches,
     * the attributes keep their model defaults and are not queried again until refresh().
     */
    private synchronized void load() {
        if (loaded)
            return;
        loaded = true;
        // turn off real-time deliveries while we are lazy loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
        Connection connection = getConnection();
        // Looks up the definition registered for this database to get the element factory that
        // creates the storage properties object below.
        DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(database);
        DataModelElementFactory factory = databaseDefinition
                .getDataModelElementFactory();
        String query = "SELECT BLOCK_SIZE, INITIAL_EXTENT,NEXT_EXTENT,MIN_EXTENTS,MAX_EXTENTS, PCT_INCREASE,MIN_EXTLEN,STATUS,CONTENTS, LOGGING,FORCE_LOGGING,EXTENT_MANAGEMENT,ALLOCATION_TYPE,SEGMENT_SPACE_MANAGEMENT";
        // Catalog type 2 reads DBA_TABLESPACES, while type 1 and any other value read
        // USER_TABLESPACES.
        switch (((OracleCatalogDatabase) getDatabase()).getCatalogType()) {
            case 1:
                query += " FROM USER_TABLESPACES";
                break;
            case 2:
                query += " FROM DBA_TABLESPACES";
                break;
            default:
                query += " FROM USER_TABLESPACES";
                break;
        }
        // The name from OracleUtil.getIdentifier is compared as a quoted literal, so a row matches
        // only when TABLESPACE_NAME equals it exactly.
        query += " WHERE TABLESPACE_NAME='" + OracleUtil.getIdentifier(getName()) + "'";
        try {
            Statement s = connection.createStatement();
            ResultSet r = s.executeQuery(query);
            // Each row sets every value again, so with several rows the last one wins, and with
            // none nothing is set.
            while (r.next()) {
                int blockSize = r.getInt("BLOCK_SIZE");
                this.setBlocksize(blockSize);

                // A new properties object is created and attached before it is filled, so each
                // load replaces the earlier object instead of updating it.
                OracleStorageProperties sp;
                sp = (OracleStorageProperties) factory
                        .create(OracleModelPackage.eINSTANCE
                                .getOracleStorageProperties());
                setProperties(sp);
                int initExtent = r.getInt("INITIAL_EXTENT");
                sp.setInitialExtent(initExtent);
                int nextExtent = r.getInt("NEXT_EXTENT");
                sp.setNextExtent(nextExtent);
                int minExtents = r.getInt("MIN_EXTENTS");
                sp.setMinimumExtents(minExtents);
                int maxExtents = r.getInt("MAX_EXTENTS");
                sp.setMaximumExtents(maxExtents);
                int pctIncrease = r.getInt("PCT_INCREASE");
                sp.setPCTIncrease(pctIncrease);
                
                int minExtlen = r.getInt("MIN_EXTLEN");
                this.setMinimumExtLen(minExtlen);
             
                // Any status other than ONLINE or OFFLINE maps to READ_ONLY. A null column throws
                // here, which ends the loop and leaves the attributes after it unset.
                String status = r.getString("STATUS");
                if (status.equals("ONLINE"))
                    this.setStatus(StatusType.ONLINE_LITERAL);
                else if (status.equals("OFFLINE"))
                    this.setStatus(StatusType.OFFLINE_LITERAL);
                else 
                    this.setStatus(StatusType.READ_ONLY_LITERAL);                              
                
                // Anything other than UNDO or PERMANENT becomes TEMPORARY, and this value also
                // decides which file view loadDatafile() reads.
                String contents = r.getString("CONTENTS");
                if (contents.equals("UNDO"))
                    this.setContents(ContentType.UNDO_LITERAL);
                else if (contents.equals("PERMANENT"))
                    this.setContents(ContentType.PERMANENT_LITERAL);
                else 
                    this.setContents(ContentType.TEMPORARY_LITERAL);                
                
                // Logging is true only for the exact value LOGGING and false for any other value.
                String logging = r.getString("LOGGING");
                if (logging.equals("LOGGING"))
                    this.setLogging(true);
                else
                    this.setLogging(false); 
                
                // Only YES turns force logging on; any other value turns it off.
                String forceLogging = r.getString("FORCE_LOGGING");
                if (forceLogging.equals("YES"))
                    this.setForceLogging(true);
                else
                    this.setForceLogging(false); 
                
                // Only DICTIONARY is recognised; every other value is taken as LOCAL.
                String extentManagement = r.getString("EXTENT_MANAGEMENT");
                if (extentManagement.equals("DICTIONARY"))
                    this.setExtentManagement(ExtentManagementType.DICTIONARY_LITERAL);
                else
                    this.setExtentManagement(ExtentManagementType.LOCAL_LITERAL);
                
                // SYSTEM and UNIFORM map directly, and any other value becomes USER.
                String allocate = r.getString("ALLOCATION_TYPE");
                if (allocate.equals("SYSTEM"))
                    this.setAllocationType(AllocationType.SYSTEM_LITERAL);
                else if (allocate.equals("UNIFORM"))
                    this.setAllocationType(AllocationType.UNIFORM_LITERAL);
                else 
                    this.setAllocationType(AllocationType.USER_LITERAL);
    
                // MANUAL is the only value recognised; everything else maps to AUTO.
                String segment = r.getString("SEGMENT_SPACE_MANAGEMENT");
                if (segment.equals("MANUAL"))
                    this.setSegmentSpaceManagement(SegmentSpaceManagementType.MANUAL_LITERAL);
                else
                    this.setSegmentSpaceManagement(SegmentSpaceManagementType.AUTO_LITERAL);                            
            }

            // These are closed only when the loop finishes normally. On an exception the message
            // is printed and delivery is still restored below.
            r.close();
            s.close();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        eSetDeliver(deliver);
    }
 
    /**
     * The flag is set before the catalog-type check, so for types 0 and 1 no query ever runs and
     * the datafile stays unset until refresh(). Other types read the DBA file views.
     */
    public synchronized void loadDatafile(){
        if(datafileLoaded)
            return;        
        datafileLoaded = true;
        
        switch (((OracleCatalogDatabase) getDatabase()).getCatalogType()) {
            case 0:
                return;
            case 1:
                return;
        }
        
        boolean deliver = eDeliver();
        eSetDeliver(false);
        Connection connection = getConnection();
                
        try{
            String query = "";
            // getContents() may run load() first. A TEMPORARY tablespace lists its files in
            // DBA_TEMP_FILES and any other kind in DBA_DATA_FILES.
            ContentType type = this.getContents();
            if(type==ContentType.TEMPORARY_LITERAL){
                query = "SELECT FILE_NAME FROM DBA_TEMP_FILES WHERE TABLESPACE_NAME='"+
                    OracleUtil.getIdentifier(this.getName())+"'";
            }else{
                query = "SELECT FILE_NAME FROM DBA_DATA_FILES WHERE TABLESPACE_NAME='"+
                    OracleUtil.getIdentifier(this.getName())+"'";
            }
            Statement s = connection.createStatement();
            ResultSet r = s.executeQuery(query);
            
            // Joins file names with commas: rows a.dbf and b.dbf give "a.dbf,b.dbf", and with no
            // rows the datafile is set to an empty string.
            String files = "";
            while(r.next()){
                if(!files.equals(""))
                    files +=",";
                files += r.getString("FILE_NAME");
            }
            this.setDatafile(files);

            r.close();
            s.close();
        }catch(Exception e){}                        

        eSetDeliver(deliver);                 
    }
                
    /**
     * Catalog type 1 reads ALL_TABLES and type 2 reads DBA_TABLES, both with the real OWNER, while
     * other types read USER_TABLES with a constant owner column. Rows whose schema or table cannot
     * be found in the model are skipped, and an error ends the load but keeps the rows already
     * added.
     */
    public static void loadTables(Connection connection, EList tables, OracleTablespace ts)
            throws SQLException {
        try {            
            String query = "SELECT TABLE_NAME";
            switch (((OracleCatalogDatabase) ts.getDatabase()).getCatalogType()) {
                case 1:
                    query += ", OWNER FROM ALL_TABLES";
                    break;
                case 2:
                    query += ", OWNER FROM DBA_TABLES";
                    break;
                default:
                    query += ",'' AS OWNER FROM USER_TABLES";
                    break;                    
            }
            query += " WHERE TABLESPACE_NAME='"+OracleUtil.getIdentifier(ts.getName()) +"'";
            Statement s = connection.createStatement();
            ResultSet r = s.executeQuery(query);
            while(r.next()){
                // If the owner comes back null, getSchema falls back to the first schema in the
                // database.
                String tabSchema = r.getString("OWNER");               
                String tabName = r.getString("TABLE_NAME");                
                Table table = getTable(ts,tabName,tabSchema);
                if(table!=null)
                    tables.add(table);
            }
                        
            r.close();
            s.close();            
        }catch(Exception e){}
    }
    

    /**
     * Follows the same pattern as loadTables, over the index views. Each row is matched by first
     * finding its table through TABLE_OWNER and TABLE_NAME and then the index by name on that
     * table, so indexes whose table is not in the model are left out.
     */
    public static void loadIndexes(Connection connection, EList indexes, OracleTablespace ts)
        throws SQLException{        
        try{
            String query = "SELECT INDEX_NAME,TABLE_OWNER,TABLE_NAME";
            switch (((OracleCatalogDatabase) ts.getDatabase()).getCatalogType()) {
                case 1:
                    query += " FROM ALL_INDEXES ";
                    break;
                case 2:
                    query += " FROM DBA_INDEXES";
                    break;
                default:
                    query += " FROM USER_INDEXES";
                    break;                    
            }
            query += " WHERE TABLESPACE_NAME='"+OracleUtil.getIdentifier(ts.getName()) +"'";
            Statement s = connection.createStatement();
            ResultSet r = s.executeQuery(query);
            while(r.next()){               
                String indexName = r.getString("INDEX_NAME");
                String tabSchema = r.getString("TABLE_OWNER");               
                String tabName = r.getString("TABLE_NAME");                
                Index index = getIndex(ts,tabName,tabSchema,indexName);
                if(index!=null)
                    indexes.add(index);
            }
                        
            r.close();
            s.close();            
        }catch(Exception e){}
    }
    
    /**
     * Tries the catalog database's own lookup first. If that does not apply or returns null, it
     * scans the model's schemas for an exact name match, where a null name takes the first schema
     * and no match returns null.
     */
    private static Schema getSchema(OracleTablespace ts,String schemaName) {
        Database d = ts.getDatabase();
        if (d instanceof OracleCatalogDatabase) {
            Schema s = ((OracleCatalogDatabase) d).getSchema(schemaName);
            if (s != null)
                return s;
        }

        for (Iterator it = d.getSchemas().iterator(); it.hasNext();) {
            Schema s = (Schema) it.next();
            if(schemaName==null)
                return s;
            if(s.getName().equals(schemaName))
                return s;            
        }
        return null;
    }
    
    /**
     * Returns null when the schema cannot be resolved or when no table in it has exactly this
     * name.
     */
    public static Table getTable(OracleTablespace ts, String tableName, String schName) {
        Schema schema = getSchema(ts,schName);
        if (schema == null)
            return null;
        if (schema instanceof OracleCatalogSchema) {
            ((OracleCatalogSchema) schema).getTable(tableName);
        }

        // Matches the table name by a linear, case-sensitive comparison.
        for (Iterator iter = schema.getTables().iterator(); iter.hasNext();) {
            Table table = (Table) iter.next();
            if (table.getName().equals(tableName))
                return table;
        }
        return null;

    }
    
    /**
     * Resolves the table first, and returns null if the table is missing or none of its indexes
     * has this name.
     */
    public static Index getIndex(OracleTablespace ts, String tableName, String schName, String indexName){
        Table table = getTable(ts,tableName,schName);
        if(table==null) return null;
        for(Iterator it=table.getIndex().iterator();it.hasNext();){
            Index index=(Index)it.next();
            if(index.getName().equals(indexName))
                return index;
        }
        return null;
    }
    
    /**
     * Guards every attribute that load() fills, including the storage properties, while the table,
     * datafile and index flags each guard a separate query.
     */
    private boolean loaded = false;
    private boolean partitionLoaded = false;
    private boolean tableLoaded = false;
    private boolean datafileLoaded = false;
    private boolean indexLoaded = false;
}
