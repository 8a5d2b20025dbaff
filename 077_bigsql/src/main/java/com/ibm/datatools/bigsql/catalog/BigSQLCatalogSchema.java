/*
 * Loads a Big SQL schema's tables, views and Hadoop properties from the catalog on first access
 * and keeps them on the schema. getTables and getHadoopProperties each check a loaded flag and
 * then call a synchronized private loader. That loader turns off EMF notification delivery, runs
 * the static query methods and sets its flag in a finally block, so a failed load is not retried.
 * The table loader builds a SYSCAT.TABLES query, copies and clears the current list, then refills
 * it row by row, reusing an earlier element where one is found and otherwise creating a Hadoop
 * table, LUW table or view from the TYPE and PROPERTY columns. The Hadoop loader reads the
 * schema's location from SYSHADOOP.HCAT_SCHEMAS and its key/value properties from
 * SYSHADOOP.HCAT_SCHEMAPROPS into one DB2SchemaHadoopProperties object, and every load reports
 * objects, failures and completion through CatalogLoadNotifier.
 */
package com.ibm.datatools.bigsql.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogInvalidObjects;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogView;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.core.refresh.CatalogObjectEvent;
import com.ibm.datatools.core.refresh.IEventRefreshableCatalogObject;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWOverwriteStatus;
import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.PersistentResultSet;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;

@SuppressWarnings({"unchecked","rawtypes"})
public class BigSQLCatalogSchema extends LUWCatalogSchema {

    // override original loading method to add Hadoop tables
    @Override
    public EList /*<Table>*/ getTables() {

        // Both overwrite flags are static fields of LUWOverwriteStatus, so any code reading them
        // sees these values; the finally block leaves IS_OVERWRITE true and IS_SIBLING_OVERWRITE
        // false whether the load succeeds or throws.
        try {
            LUWOverwriteStatus.IS_OVERWRITE = true;
            LUWOverwriteStatus.IS_SIBLING_OVERWRITE = true ;
    
            // This check is made without the lock; the synchronized loadTables checks the flag
            // again, so two threads arriving together run the query only once.
            if (!tablesLoaded) {
                loadTables();
            }
        }
        catch (Exception e) {
            // errors are ignored; the overwrite options are reset below
        }
        finally {
            // reset the overwrite options
            LUWOverwriteStatus.IS_OVERWRITE = true;
            LUWOverwriteStatus.IS_SIBLING_OVERWRITE = false;
        }

        return tables;
    }
    
    @Override
    public DB2SchemaHadoopProperties getHadoopProperties() {
        // Same pattern as getTables: an unlocked check here, then a synchronized loader that
        // rechecks both the loaded and the loading flag before querying.
        if (!hadoopPropertiesLoaded) {            
            hadoopProperties = loadHadoopProperties();
        }
        return hadoopProperties;
    }

    @Override
    public EList getPrivileges() {
        return super.getPrivileges();
    }

    // Errors are logged and reported to the notifier, and tablesLoaded is still set in finally, so
    // a failed load leaves whatever rows were added and is not retried on the next getTables call.
    private synchronized void loadTables() {
        // The loaded and loading flags stop both a repeat load and a re-entrant call that arrives
        // while the load is running. super.getTables() is called after the loading flag is set,
        // so the LUW schema's own table load is skipped and its list comes back as it is.
        if (tablesLoaded || tablesLoading)
            return;
        tablesLoading = true;
        EList tableList = super.getTables();
        Connection connection = getConnection();
        // Delivery is switched off while the list is cleared and refilled, so listeners get no
        // per-row change events; the earlier setting is restored in finally.
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            // A catalog database of any other class throws ClassCastException here, which the
            // catch logs and reports; a null database skips the query, yet the schema is still
            // marked loaded.
            BigSQLCatalogDatabase db = (BigSQLCatalogDatabase)getCatalogDatabase();
            if (db != null) {
                loadTables(connection, tableList, this, db.getLoadOptions());
                
            }
        } catch (Exception e) {
            DataToolsPlugin.log(e, 2);
            CatalogLoadNotifier.notifyLoadFailed(this, e);
        } finally {
            tablesLoaded = true;
            tablesLoading = false;
            eSetDeliver(deliver);
        }
    }

    // options is the database's load-option bit mask; the method clears and refills tableList in
    // place and caches each element on the given schema.
    public static void loadTables(Connection connection, EList<Table> tableList, BigSQLCatalogSchema schema, int options) {
        schema.iniCachedTable();
        BigSQLCatalogDatabase database = (BigSQLCatalogDatabase)schema.getCatalogDatabase();        
        // Loading is skipped only when all three bits are set: options 0x308 returns here and
        // leaves the list untouched, while 0x108 or 0x208 go on to query.
        if ((options & 8) != 0 && (options & 0x100) != 0 && (options & 0x200) != 0) {
            return;
        }
        DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        // The version decides below whether view validity is set; views are marked only when it is
        // 9.7 or higher.
        float version = LUWCatalogDatabase.getVersion(database);
        
        String query = "SELECT TABSCHEMA, TABNAME, TYPE, REMARKS, " +
                                " PARENTS, CHILDREN, PROPERTY";
        
        // The invalid-objects select fragment and its join supply the INVALIDNAME column read for
        // each row below.
        query = query + LUWCatalogInvalidObjects.getSelectInvalidObjectsQuery(database);
        query += " FROM SYSCAT.TABLES";
        query += LUWCatalogInvalidObjects.getJoinInvalidObjectsQuery(database, "TABSCHEMA", "TABNAME", "TYPE", null);

        String filterstr = constructTablesFilter(database, options);
        
        boolean filterAdded = false;
        // The dependency filter is OR-ed onto the table filter inside parentheses, so the
        // schema-list clause AND-ed later applies to both parts.
        if (filterstr != null) {
            query += " WHERE (" + filterstr;
            String depstr = constructTableDependencyFilter(database, schema.getName());
            if (depstr != null && depstr.length() > 0)
                query += " OR " + depstr;
            query += ")";
            filterAdded = true;
        }
        
        // Example: table filter X, dependency filter Y and schema clause Z give "WHERE (X OR Y)
        // AND Z"; with no table filter only "WHERE Z" is added, and with neither, no WHERE clause
        // is added.
        String filteredSchemaClause = LUWCatalogDatabase.getFilteredSchemaList(database, "TABSCHEMA");
        if (filteredSchemaClause != null) {
            if (filterAdded) {
                query += " AND " + filteredSchemaClause;
            } else {
                query += " WHERE " + filteredSchemaClause;
            }
        }
        
        query += " ORDER BY TABSCHEMA, TABNAME";
        query += " FOR FETCH ONLY";

        // Rows are read through PersistentResultSet, given TABSCHEMA as the key column with this
        // schema's identifier as its value, plus a query listing all schema names.
        PersistentResultSet r = new PersistentResultSet(database, "Schema: loadTables", connection, query, new String[] { "TABSCHEMA" }, new String[] { LUWUtil.getIdentifier(schema.getName()) }, "SELECT DISTINCT SCHEMANAME FROM SYSCAT.SCHEMATA ORDER BY SCHEMANAME FOR FETCH ONLY");

        Map cachedElement = schema.getCachedTable();
        database.isBatchLoad();
        // The old contents are copied before the list is cleared so createTableAndAddToList can
        // still find and reuse an element from the previous load.
        Object oldList[] = tableList.toArray();
        tableList.clear();
        try {
            while (r.next()) {
                String _tabname = r.getString("TABNAME");
                String _type = r.getString("TYPE");
                String _remarks = r.getString("REMARKS");
                String _invalidName = r.getString("INVALIDNAME");
                int _numOfParents = r.getInt("PARENTS");
                int _numOfChildren = r.getInt("CHILDREN");
                String _property = r.getString("PROPERTY");
                // A null result means the row maps to no element, as with an HBase table or a T
                // row with an empty PROPERTY and no earlier element found; such rows are skipped
                // and never cached or reported.
                Table table = createTableAndAddToList(_type, _tabname, _property, cachedElement, oldList, tableList);

                if (table == null) {
                    continue;
                }
                // For tables, part-of-RI is true when the row has at least one parent or child;
                // for example PARENTS 0 and CHILDREN 2 gives true, and 0 and 0 gives false.
                if (_type.equals("T")) {                    
                    if (table instanceof BigSQLCatalogHadoopTable) {
                        BigSQLCatalogHadoopTable bigsqlTable = (BigSQLCatalogHadoopTable)table;
                        bigsqlTable.setPartOfRI(_numOfParents > 0 || _numOfChildren > 0);                        
                    }
                    else if (table instanceof BigSQLCatalogHBaseTable) {
                        BigSQLCatalogHBaseTable bigsqlTable = (BigSQLCatalogHBaseTable)table;
                        bigsqlTable.setPartOfRI(_numOfParents > 0 || _numOfChildren > 0);                        
                    }
                    else if (table instanceof LUWCatalogTable) {
                        LUWCatalogTable luwTable = (LUWCatalogTable)table;
                        luwTable.setPartOfRI(_numOfParents > 0 || _numOfChildren > 0);
                    }
                    
                }
                else if (_type.equals("V")) {
                    // A view is marked "N" when the joined INVALIDNAME is non-empty and "Y" when
                    // it is null or empty; below 9.7 its validity is left unset.
                    if (version >= 9.7f) {
                        if (_invalidName != null && !_invalidName.isEmpty()) {
                            LUWCatalogInvalidObjects.setValid(table, "N");
                        }
                        else {
                            LUWCatalogInvalidObjects.setValid(table, "Y");
                        }
                    }
                } 

                // Name and remarks are set on reused elements too, so a reused table picks up a
                // changed description before it is cached by name and reported.
                table.setName(_tabname);
                table.setDescription(_remarks);                
                schema.cacheTable(_tabname, table);
                CatalogLoadNotifier.notifyLoadObject(schema, table);
            }
        } catch (Exception e) {
            DataToolsPlugin.log(e, 2);
            CatalogLoadNotifier.notifyLoadFailed(schema);
        } finally {
            CatalogLoadUtil.safeClose(r);
            CatalogLoadNotifier.notifyLoadComplete(schema);
        }
    }
    
    // Picks a metaclass from the row, looks for a matching element in the cache and old list, and
    // otherwise creates a new one; the element is appended to newList, and a reused one also gets
    // an ELEMENT_REUSE refresh event.
    private static Table createTableAndAddToList(String type, String tableName, String property, Map cachedElements, Object oldList[], EList newList) {
        Object element;
        boolean reused = false;
        EClass metaclass = null;
        if (type.equals("T")) {
            if (property != null && property.length() > 0) {
                // The Hadoop and HBase markers are the characters at index 21 and 23 of PROPERTY,
                // so a non-empty PROPERTY must be at least 24 characters; a shorter one throws
                // StringIndexOutOfBoundsException, which ends the row loop through the catch in
                // loadTables. Hadoop is tested first, so "Y" at both positions gives a Hadoop
                // table.
                String isHadoop = property.substring(21, 22);
                String isHBase = property.substring(23, 24);
                if (isHadoop.equals("Y")) {
                    metaclass = LUWPackage.eINSTANCE.getLUWHadoopTable();
                }
                else if (isHBase.equals("Y")) {
                    // no HBase table
                    metaclass = null;
                }
                else {
                    metaclass = LUWPackage.eINSTANCE.getLUWTable();
                }
            }
        }
        else if (type.equals("V")) {
            metaclass = LUWPackage.eINSTANCE.getLUWView();
        }
        // For a T row with a null or empty PROPERTY, for an HBase row and for any TYPE other than
        // T or V, findTable is called with a null metaclass.
        element = (Table)findTable(cachedElements, oldList, tableName, metaclass);
        if (element != null) {
            reused = true;
        }
        else if (type.equals("T")) {
            // The marker test is repeated to pick the class to create; a T row with a null or
            // empty PROPERTY creates nothing and the method returns null.
            if (property != null && property.length() > 0) {
                String isHadoop = property.substring(21, 22);
                String isHBase = property.substring(23, 24);
                if (isHadoop.equals("Y")) {
                    element = new BigSQLCatalogHadoopTable();
                }
                else if (isHBase.equals("Y")) {
                    // no HBase table
                    element = null;
                }
                else {
                    element = new LUWCatalogTable();
                }
            }
            
        }
        else if (type.equals("V")) {
            element = new LUWCatalogView();
        } 
        if (element != null) {
            newList.add(element);
        }
        // A reused element is added to the new list before its refresh event is sent.
        if (reused) {
            IEventRefreshableCatalogObject catalogObject = (IEventRefreshableCatalogObject)element;
            catalogObject.refresh(new CatalogObjectEvent(catalogObject, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
        }
        return (Table)element;
    }
    
    // The superclass value is read before the flag check so a repeat call still returns that
    // object; on the first load it is the object that gets filled, or a new empty one replaces it
    // when it is null.
    private synchronized DB2SchemaHadoopProperties loadHadoopProperties() {
        DB2SchemaHadoopProperties schemaHadoopProperties = super.getHadoopProperties();
        if (hadoopPropertiesLoaded || hadoopPropertiesLoading)
            return schemaHadoopProperties;

        hadoopPropertiesLoading = true;
        
        if (schemaHadoopProperties == null) {
            schemaHadoopProperties = DB2ModelFactory.eINSTANCE.createDB2SchemaHadoopProperties();
        }

        Connection connection = getConnection();
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            BigSQLCatalogDatabase db = (BigSQLCatalogDatabase)getCatalogDatabase();
            if (db != null) {
                // Location is loaded before the properties; each query catches its own errors, so
                // a failed location query does not stop the properties query.
                loadLocation(connection, schemaHadoopProperties, this, db.getLoadOptions());
                loadSchemaProperties(connection, schemaHadoopProperties, this, db.getLoadOptions());
            }
            CatalogLoadNotifier.notifyLoadObject(this, schemaHadoopProperties);
            
        } catch (Exception e) {
            DataToolsPlugin.log(e, 2);
            CatalogLoadNotifier.notifyLoadFailed(this, e);
        } finally {
            // The loading flag was set true above, so negating it here sets it back to false.
            hadoopPropertiesLoaded = true;
            hadoopPropertiesLoading = !(hadoopPropertiesLoading);
            eSetDeliver(deliver);
        }
        return schemaHadoopProperties;    
        
    }
    
    // load current location for the given schema
    private static void loadLocation(Connection connection, DB2SchemaHadoopProperties schemaHadoopProperties, BigSQLCatalogSchema schema, int options) {
        // The schema name is bound as a parameter; if several rows match, each overwrites the
        // location, so the last row read wins.
        String query = "SELECT LOCATION FROM SYSHADOOP.HCAT_SCHEMAS";        
        // Use the name of this schema
        query += " WHERE SCHEMANAME=?";
        query += " ORDER BY SCHEMANAME";
        ResultSet r = null;
        PreparedStatement s = null;
        try {
            s = connection.prepareStatement(query);
            s.setString(1, LUWUtil.getIdentifier(schema.getName()));
            r = s.executeQuery();
            // Each row also reports the schema's property map from getSchemaProperties to the
            // notifier.
            while (r.next()) {
                String _location = r.getString("LOCATION");
                schemaHadoopProperties.setLocation(_location);
                CatalogLoadNotifier.notifyLoadObject(schema, schemaHadoopProperties.getSchemaProperties());
            }
        }
        catch (Exception e) {
            DataToolsPlugin.log(e, 2);
            CatalogLoadNotifier.notifyLoadFailed(schema);
        }
        finally {
            if (r != null) {
                CatalogLoadUtil.safeClose(r);                
            }
            if (s != null) {
                try {
                    s.close();
                } catch (Exception e) {
                    // ignore close errors
                }
            }
            // Completion is reported in finally even after a failure, so each of the two Hadoop
            // queries sends its own complete event.
            CatalogLoadNotifier.notifyLoadComplete(schema);            
        }
    }
    
    private static void loadSchemaProperties(Connection connection, DB2SchemaHadoopProperties schemaHadoopProperties, BigSQLCatalogSchema schema, int options) {    
        String query = "SELECT PROPNAME, PROPVALUE FROM SYSHADOOP.HCAT_SCHEMAPROPS";        
        // Use the name of this schema
        query += " WHERE SCHEMANAME=?";
        query += " ORDER BY SCHEMANAME";
        ResultSet r = null;
        PreparedStatement s = null;
        try {
            s = connection.prepareStatement(query);
            s.setString(1, LUWUtil.getIdentifier(schema.getName()));
            r = s.executeQuery();
            // Each row becomes an Ecore string-to-string map entry from PROPNAME to PROPVALUE.
            while (r.next()) {
                String _propName = r.getString("PROPNAME");
                String _propValue = r.getString("PROPVALUE");
                EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create(EcorePackageImpl.eINSTANCE.getEStringToStringMapEntry());      
                entry.setKey(_propName);
                entry.setValue(_propValue);                
                // Only the first value for a name is kept, including a value already in the map
                // before this load; a later row with the same PROPNAME is dropped.
                if (!schemaHadoopProperties.getSchemaProperties().containsKey(_propName)) {
                    schemaHadoopProperties.getSchemaProperties().add(entry);                  
                }
            }
        }
        catch (Exception e) {
            DataToolsPlugin.log(e, 2);
            CatalogLoadNotifier.notifyLoadFailed(schema);
        }
        finally {
            if (r != null) {
                CatalogLoadUtil.safeClose(r);                
            }
            if (s != null) {
                try {
                    s.close();
                } catch (Exception e) {
                    // ignore close errors
                }
            }
            CatalogLoadNotifier.notifyLoadComplete(schema);            
        }
    }        
    
    // Guard the Hadoop properties load the way tablesLoaded and tablesLoading guard the table
    // load: one marks it done, the other blocks a re-entrant call while it runs.
    private boolean hadoopPropertiesLoaded = false;
    private boolean hadoopPropertiesLoading = false;
}
