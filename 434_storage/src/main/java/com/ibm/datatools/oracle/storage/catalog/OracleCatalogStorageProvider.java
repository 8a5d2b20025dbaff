/*
 * Reads Oracle data-dictionary views over JDBC and fills catalog model objects: the tablespaces,
 * the partition keys of tables and indexes, and the partitions of tables and indexes. Each loader
 * picks a USER_, ALL_ or DBA_ view from the database's catalog type and builds a SQL string. It
 * then walks the result set and writes newly created or reused catalog objects into the model's
 * EMF lists or key references. The two getDataPartition methods need the owner's partition key to
 * be loaded first, because loadPartitionElements reads that key's type and columns to split each
 * HIGH_VALUE into partition elements. On any exception the stack trace is printed and the partly
 * filled result is returned, and closeStatement runs in every finally block.
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogIndex;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.catalog.OracleStorageProvider;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.PartitionType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.wst.rdb.internal.core.RDBCorePlugin;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionFilter;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.definition.DataModelElementFactory;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.Column;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

/**
 * Holds no fields, so every method works only from its arguments and the model objects reachable
 * from them.
 */
public class OracleCatalogStorageProvider implements OracleStorageProvider {

    /**
     * Retrieves the tablespaces for this database.
     */
    public Collection getTablespace(OracleCatalogDatabase db) {
        // The old contents are copied to an array before the list is cleared, so that findElement
        // can reuse existing tablespace objects by name. When bit 0x80 of the load options is set,
        // the cleared list is returned empty and no query runs.
        EList tspList = db.getTablespaces();
        Object oldList[] = tspList.toArray();
        tspList.clear();
        // stub load: no tablespaces are read from the catalog
        if ((db.getLoadOptions() & 0x80) == 0x80 )
            return tspList;
                
        Connection connection = db.getConnection();
        String query = "SELECT TABLESPACE_NAME";
        // Catalog type 2 reads DBA_TABLESPACES, while type 1 and every other value read
        // USER_TABLESPACES. Unlike the partition loaders, type 1 and the default give the same
        // query here.
        switch (db.getCatalogType ()) {
        case 1:
            query += " FROM USER_TABLESPACES";
            break;
        case 2:
            query += " FROM DBA_TABLESPACES";
            break;
        default:
            query += " FROM USER_TABLESPACES";
        }
        ConnectionInfo connectionInfo = RDBCorePlugin.getDefault()
                .getConnectionManager().
                getConnectionInfo(db);
        // The filter is looked up first under a database-specific key and then under the global
        // key. For a database named ORCL the first key is
        // "ORCL::DatatoolsTablespaceFilterPredicate". The predicate text is appended right after
        // the column name, so it must be a complete condition fragment such as "LIKE 'USERS%'".
        ConnectionFilter tspFilter = connectionInfo.getFilter(db.getName()
                + "::" 
                + "DatatoolsTablespaceFilterPredicate");
        if (tspFilter==null)
            tspFilter = connectionInfo.getFilter("DatatoolsTablespaceFilterPredicate");
        if (tspFilter!=null) {
            String filterStr = " WHERE TABLESPACE_NAME " + tspFilter.getPredicate();
            query += filterStr;
        }
        Statement statement = null;
        try {
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            
            while (resultSet.next()) {
                /*
                 * col 1 = tablespace name
                 */
                String tspName = resultSet.getString("TABLESPACE_NAME").trim(); //$NON-NLS-1$
                EClass metaclass = OracleModelPackage.eINSTANCE.getOracleTablespace();
                // A previous object counts as a match only if both its name and its exact
                // metaclass agree. A match is refreshed in place, so other holders of that object
                // see the new state.
                Object element = findElement(oldList, tspName, metaclass);
                OracleTablespace tablespace;
                if (element!=null) {
                    tablespace = (OracleTablespace) element;
                    ((ICatalogObject) tablespace).refresh();
                } else {
                    // A name not found in the old snapshot gets a fresh tablespace. Old
                    // tablespaces whose names the query no longer returns are dropped, because the
                    // list was cleared before the loop.
                    tablespace = new OracleCatalogTablespace();
                    tablespace.setName(tspName);
                }
                
                tspList.add(tablespace);
            }
            statement.close();
            resultSet.close();
            return tspList;
        } catch (Exception e) {
            // The list then holds only the tablespaces read before the failure.
            e.printStackTrace();
        } finally {
            closeStatement(statement);
        }
        return tspList;
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.oracle.catalog.OracleStorageProvider#getPartitionKey(com.ibm.db.models.oracle.OraclePartitionableTable, java.sql.Connection)
     */
    public OracleTablePartitionKey getPartitionKey(
            OraclePartitionableTable partitionableTable, Connection connection) {
        OracleTablePartitionKey partKey = null;
        OracleTablePartitionKey subPartKey = null;
        
        // Only catalog-backed tables are read from the dictionary. For any other table the method
        // returns null and leaves the table's keys untouched.
        if (!(partitionableTable instanceof ICatalogObject)) {
            return partKey;
        }
        
        Table table = (Table)partitionableTable;
        Database db = table.getSchema().getDatabase();
        String query = "SELECT PARTITIONING_TYPE, SUBPARTITIONING_TYPE"; //$NON-NLS-1$
        // Type 1 reads ALL_PART_TABLES and type 2 reads DBA_PART_TABLES, both filtered by owner
        // schema and table name. Any other type reads USER_PART_TABLES, filtered by table name
        // only, since the USER_ views cover just the connected user's objects.
        switch (((OracleCatalogDatabase) db).getCatalogType()) {
        case 1:
            // Schema and table names pass through OracleUtil.getIdentifier before they are placed
            // inside single-quoted string literals.
            query += " FROM ALL_PART_TABLES WHERE OWNER='" + OracleUtil.getIdentifier(table.getSchema().getName()) + "' AND TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            break;
        case 2:
            query += " FROM DBA_PART_TABLES WHERE OWNER='" + OracleUtil.getIdentifier(table.getSchema().getName()) + "' AND TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            break;
        default:
            query += " FROM USER_PART_TABLES WHERE TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
            break;
        }
        
        Statement statement = null;
        try {
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                // col 1 = partitioning type
                String partType = resultSet.getString("PARTITIONING_TYPE").trim(); //$NON-NLS-1$
                // A new key is created for each row. A row whose partitioning type is not RANGE,
                // HASH or LIST jumps to the next row without setting either key on the table.
                partKey = new OracleCatalogTablePartitionKey();
                if ("RANGE".equals(partType)) { //$NON-NLS-1$
                    partKey.setType(PartitionType.RANGE_LITERAL);
                } else if ("HASH".equals(partType)) { //$NON-NLS-1$
                    partKey.setType(PartitionType.HASH_LITERAL);
                } else if ("LIST".equals(partType)) { //$NON-NLS-1$
                    partKey.setType(PartitionType.LIST_LITERAL);
                } else {
                    // can't be
                    continue;
                }
                
                // subPartKey stays null when the subpartitioning type matches none of the three
                // values, for example NONE, so the table's subpartition key is then set to null.
                String subPartType = resultSet.getString("SUBPARTITIONING_TYPE").trim(); //$NON-NLS-1$
                if ("HASH".equals(subPartType)) { //$NON-NLS-1$
                    subPartKey = new OracleCatalogTableSubPartitionKey();
                    subPartKey.setType(PartitionType.HASH_LITERAL);
                } else if ("LIST".equals(subPartType)) { //$NON-NLS-1$
                    subPartKey = new OracleCatalogTableSubPartitionKey();
                    subPartKey.setType(PartitionType.LIST_LITERAL);
                } else if ("RANGE".equals(subPartType)) { //$NON-NLS-1$
                    subPartKey = new OracleCatalogTableSubPartitionKey();
                    subPartKey.setType(PartitionType.RANGE_LITERAL);
                }
                // Both keys are written on every accepted row, so if several rows come back the
                // last one wins.
                partitionableTable.setSubpartitionKey(subPartKey);
                partitionableTable.setPartitionKey(partKey);
            }
            statement.close();
            resultSet.close();
            return partKey;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStatement(statement);
        }

        return partKey;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.oracle.catalog.OracleStorageProvider#getDataPartition(com.ibm.db.models.oracle.OraclePartitionableTable, java.sql.Connection)
     */
    public Collection getDataPartition(OraclePartitionableTable partitionableTable, Connection connection) {
        // Existing partitions are discarded, not reused, and every partition below is newly
        // created.
        EList partList = partitionableTable.getTablePartition();
        partList.clear();
        
        Table table = (Table)partitionableTable;
        Database db = table.getSchema().getDatabase();
        String query = "SELECT PARTITION_NAME, TABLESPACE_NAME, HIGH_VALUE,COMPRESSION,SUBPARTITION_COUNT"; //$NON-NLS-1$
        // The view choice follows getPartitionKey: type 1 uses ALL_, type 2 uses DBA_ (both
        // filtered by owner and table), and other types use USER_.
        switch (((OracleCatalogDatabase) db).getCatalogType()) {
        case 1:
            query += " FROM ALL_TAB_PARTITIONS WHERE TABLE_OWNER='" + OracleUtil.getIdentifier(table.getSchema().getName()) + "' AND TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            break;
        case 2:
            query += " FROM DBA_TAB_PARTITIONS WHERE TABLE_OWNER='" + OracleUtil.getIdentifier(table.getSchema().getName()) + "' AND TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            break;
        default:
            query += " FROM USER_TAB_PARTITIONS WHERE TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
            break;
        }
        // Ordering by position keeps the model list in the same order as the partitions in the
        // table definition.
        query += " ORDER BY PARTITION_POSITION"; //$NON-NLS-1$
        Statement statement = null;
        try {
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
              // HIGH_VALUE is kept exactly as read, with no trimming, and is parsed later by
              // loadPartitionElements.
              String highValues = resultSet.getString("HIGH_VALUE"); //$NON-NLS-1$
                String partName = resultSet.getString("PARTITION_NAME").trim(); //$NON-NLS-1$
                OracleCatalogTablePartition part = new OracleCatalogTablePartition();
                part.setName(partName);
                String tspName = resultSet.getString("TABLESPACE_NAME"); //$NON-NLS-1$
                // The tablespace name is resolved to a model tablespace through the table. If
                // nothing is found, the partition is left with no tablespace.
                OracleTablespace tsp = OracleCatalogTable.getTablespace(
                        (Table) partitionableTable, tspName);
                if (tsp != null) {
                    part.setTablespace(tsp);
                }
                // The partition is added to the table's list before its elements are loaded,
                // because loadPartitionElements reaches the table and its partition key through
                // part.getTable().
                partList.add(part);
                loadPartitionElements(part,highValues);
                
                String compression = resultSet.getString("COMPRESSION"); //$NON-NLS-1$
                // The comparison ignores case, and a null or any other value gives false.
                if ("YES".equalsIgnoreCase(compression)) { //$NON-NLS-1$
                    part.setCompress(true);
                } else {
                    part.setCompress(false);
                }
                int subpartCount = resultSet.getInt("SUBPARTITION_COUNT"); //$NON-NLS-1$
                // A partition is marked as subpartitioned only when the count is 2 or more. A
                // count of 1, or 0 (which getInt also returns for SQL NULL), gives false.
                if (subpartCount > 1) {
                    part.setSubpartition(true);
                } else {
                    part.setSubpartition(false);
                }
            }
            statement.close();
            resultSet.close();
            return partList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStatement(statement);
        }

        return partList;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.oracle.catalog.OracleStorageProvider#getPartitionKey(com.ibm.db.models.oracle.OracleIndex, java.sql.Connection)
     */
    public OracleIndexPartitionKey getPartitionKey(
            OracleIndex index, Connection connection) {
        OracleIndexPartitionKey partKey = null;
        OracleIndexPartitionKey subPartKey = null;
        
        // This mirrors the table version: non-catalog indexes yield null and no query runs.
        if (!(index instanceof ICatalogObject)) {
            return partKey;
        }
        
        Table table = index.getTable();
        Schema schema = index.getSchema();
        Database db = schema.getDatabase();
        String query = "SELECT PARTITIONING_TYPE, SUBPARTITIONING_TYPE,LOCALITY"; //$NON-NLS-1$
        // Type 1 and type 2 filter ALL_PART_INDEXES and DBA_PART_INDEXES by owner and table name,
        // where the owner is the index's schema. Other types filter USER_PART_INDEXES by table
        // name only.
        switch (((OracleCatalogDatabase) db).getCatalogType()) {
        case 1:
            query += " FROM ALL_PART_INDEXES WHERE OWNER='" + OracleUtil.getIdentifier(index.getSchema().getName()) + "' AND TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            break;
        case 2:
            query += " FROM DBA_PART_INDEXES WHERE OWNER='" + OracleUtil.getIdentifier(index.getSchema().getName()) + "' AND TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            break;
        default:
            query += " FROM USER_PART_INDEXES WHERE TABLE_NAME='" + OracleUtil.getIdentifier(table.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
            break;
        }
        // Every branch above already ends in a WHERE condition, so the index name can always be
        // joined with AND.
        query += " AND INDEX_NAME ='" + OracleUtil.getIdentifier(index.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
        Statement statement = null;
        try {
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                // col 1 = partitioning type
                String partType = resultSet.getString("PARTITIONING_TYPE").trim(); //$NON-NLS-1$
                partKey = new OracleCatalogIndexPartitionKey();
                if ("RANGE".equals(partType)) { //$NON-NLS-1$
                    partKey.setType(PartitionType.RANGE_LITERAL);
                } else if ("HASH".equals(partType)) { //$NON-NLS-1$
                    partKey.setType(PartitionType.HASH_LITERAL);
                } else if ("LIST".equals(partType)) { //$NON-NLS-1$
                    partKey.setType(PartitionType.LIST_LITERAL);
                } else {
                    // can't be
                    continue;
                }
                // Only the exact value GLOBAL gives global locality. Anything else, including
                // null, is stored as local.
                String locality = resultSet.getString("LOCALITY"); //$NON-NLS-1$
                if ("GLOBAL".equals(locality)) { //$NON-NLS-1$
                    partKey.setLocality(LocalityType.GLOBAL_LITERAL);
                } else {
                    partKey.setLocality(LocalityType.LOCAL_LITERAL);
                }
                
                String subPartType = resultSet.getString("SUBPARTITIONING_TYPE").trim(); //$NON-NLS-1$
                if ("HASH".equals(subPartType)) { //$NON-NLS-1$
                    subPartKey = new OracleCatalogIndexSubPartitionKey();
                    subPartKey.setType(PartitionType.HASH_LITERAL);
                } else if ("LIST".equals(subPartType)) { //$NON-NLS-1$
                    subPartKey = new OracleCatalogIndexSubPartitionKey();
                    subPartKey.setType(PartitionType.LIST_LITERAL);
                } else if ("RANGE".equals(subPartType)) { //$NON-NLS-1$
                    subPartKey = new OracleCatalogIndexSubPartitionKey();
                    subPartKey.setType(PartitionType.RANGE_LITERAL);
                }
                // As with tables, both keys are rewritten on each accepted row, and subPartKey is
                // null when no subpartitioning type matched.
                index.setSubpartitionKey(subPartKey);
                index.setPartitionKey(partKey);
            }
            statement.close();
            resultSet.close();
            return partKey;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStatement(statement);
        }

        return partKey;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.oracle.catalog.OracleStorageProvider#getDataPartition(com.ibm.db.models.oracle.OracleIndex, java.sql.Connection)
     */
    public Collection getDataPartition(OracleIndex index, Connection connection) {
        // Index partitions are rebuilt from scratch each time, just like table partitions.
        EList partList = index.getIndexPartition();
        partList.clear();

        Database db = index.getSchema().getDatabase();
        String query = "SELECT PARTITION_NAME, TABLESPACE_NAME, COMPRESSION,SUBPARTITION_COUNT,HIGH_VALUE"; //$NON-NLS-1$
        // The ALL_ and DBA_ views are filtered by index owner and index name, and the USER_ view
        // by index name alone, so the index's table plays no part in this query.
        switch (((OracleCatalogDatabase) db).getCatalogType()) {
        case 1:
            query += " FROM ALL_IND_PARTITIONS WHERE INDEX_OWNER='" + OracleUtil.getIdentifier(index.getSchema().getName()) + "' AND INDEX_NAME='" + OracleUtil.getIdentifier(index.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            break;
        case 2:
            query += " FROM DBA_IND_PARTITIONS WHERE INDEX_OWNER='" + OracleUtil.getIdentifier(index.getSchema().getName()) + "' AND INDEX_NAME='" + OracleUtil.getIdentifier(index.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            break;
        default:
            query += " FROM USER_IND_PARTITIONS WHERE INDEX_NAME='" + OracleUtil.getIdentifier(index.getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
            break;
        }
        // Rows come in partition position order, which the model list keeps.
        query += " ORDER BY PARTITION_POSITION"; //$NON-NLS-1$
        Statement statement = null;
        try {
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                String highValues = resultSet.getString("HIGH_VALUE"); //$NON-NLS-1$
                String partName = resultSet.getString("PARTITION_NAME").trim(); //$NON-NLS-1$
                OracleCatalogIndexPartition part = new OracleCatalogIndexPartition();
                part.setName(partName);
                String tspName = resultSet.getString("TABLESPACE_NAME"); //$NON-NLS-1$
                // The tablespace is resolved through the index, and an unknown name leaves the
                // partition without one.
                OracleTablespace tsp = OracleCatalogIndex.getTablespace(
                        index, tspName);
                if (tsp != null) {
                    part.setTablespace(tsp);
                }
                partList.add(part);
                
                resultSet.getString("COMPRESSION"); //$NON-NLS-1$
                int subpartCount = resultSet.getInt("SUBPARTITION_COUNT");//$NON-NLS-1$ 
                // The same rule as for tables applies: only a count above 1 marks the partition as
                // subpartitioned.
                if (subpartCount > 1) {
                    part.setSubpartition(true);
                } else {
                    part.setSubpartition(false);
                }
                // Elements are loaded only after the partition has been added to the index's list,
                // since the loader reaches the key through part.getIndex().
                loadPartitionElements(part, highValues);
            }
            statement.close();
            resultSet.close();
            return partList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStatement(statement);
        }

        return partList;
    }
    
    /**
     * Scans the array linearly and returns the first entry whose name equals the given name and
     * whose eClass is exactly the given metaclass (a subclass does not match). Returns null if
     * none match. For example, with entries USERS and TEMP, the name TEMP with the tablespace
     * metaclass returns the second entry. Every entry must be an SQLObject, or the cast fails.
     */
    protected static Object findElement(Object list[],String name,EClass metaclass)
    {
        Object object = null;
        for (int i=0;i<list.length;i++)
        {
            SQLObject sqlObject = (SQLObject)list[i];
            if (sqlObject.getName().equals(name) && sqlObject.eClass()==metaclass)
            {
                object = list[i];
                break;
            }
        }
        return object;
    }

    /**
     * Runs from each finally block so that the statement is released on both the success and the
     * failure paths. Closing a JDBC Statement that is already closed has no effect, so the earlier
     * explicit close does no harm, and any exception from close is only printed.
     */
    private static void closeStatement(Statement statement) {
        if (statement != null) {
            try {
                statement.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
        
    /*
     * Load Partition Element from dictionary for this partName
     */
    private void loadPartitionElements(OracleTablePartition part, String values){
        DatabaseDefinition definition = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(
                        ((Table) part.getTable()).getSchema().getDatabase());
        DataModelElementFactory factory = definition
                .getDataModelElementFactory();
        OracleTablePartitionKey partKey = part.getTable().getPartitionKey();
        EList columns = partKey.getPartitionColumn();
        PartitionType partType = partKey.getType_();
        OraclePartitionElement partElement = null;
        // When the key type value is 1, HIGH_VALUE is split into one element per partition column.
        // When it is 2, a single element holds the whole string. Any other value creates no
        // elements.
        switch(partType.getValue()){
            case 1:
                //The values is provided with a "," as the delimiter.
                boolean flag = values.indexOf("(")!=-1;
                String pattern = flag?"[)][\\s]*,":",";
                String[] highValues = values.split(pattern);
                //Partition Columns size should be equal to the HIGH_VALUE size 
                if(highValues.length!=columns.size())
                    break;
                // No elements are created when the number of pieces differs from the number of
                // partition columns. Otherwise piece i is paired with column i.
                for(int i = 0; i < highValues.length; i ++){
                    partElement = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
                    String highValue = highValues[i];
                    // The split consumed the closing parenthesis of every piece except the last,
                    // so it is put back here. In the example above, "f(1, 2" becomes "f(1, 2)",
                    // and " 10" stays as it is.
                    if(flag&&(i<highValues.length-1))
                        highValue += ")";
                    partElement.getValues().add(highValue);
                    partElement.setPartitionColumn((Column)columns.get(i));
                    partElement.setTablePartition(part);
                }
                
                break;
            case 2:
                //There should be one and only one partition column if the table is HASH partitioned
                partElement = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
                // The whole HIGH_VALUE string becomes the single value, tied to the first
                // partition column. This needs the key to have at least one column.
                partElement.getValues().add(values);
                partElement.setTablePartition(part);
                partElement.setPartitionColumn((Column)partKey.getPartitionColumn().get(0));
                break;
            default:
                break;
        }
    }
    
    /*
     * Load Partition Element from dictionary for this partName
     */
    private void loadPartitionElements(OracleIndexPartition part, String values){
        DatabaseDefinition definition = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(
                		part.getIndex().getTable().getSchema().getDatabase());
        DataModelElementFactory factory = definition
                .getDataModelElementFactory();
        OracleIndexPartitionKey partKey = part.getIndex().getPartitionKey();
        EList columns = partKey.getPartitionColumn();
        PartitionType partType = partKey.getType_();
        OraclePartitionElement partElement = null;
        switch(partType.getValue()){
            case 1:
                //The values is provided with a "," as the delimiter.
                boolean flag = values.indexOf("(")!=-1;
                String pattern = flag?"[)][\\s]*,":",";
                // The same splitting rule applies: a parenthesis in the text switches the split to
                // a closing parenthesis followed by a comma, and a piece count that differs from
                // the column count creates nothing.
                String[] highValues = values.split(pattern);
                //Partition Columns size should be equal to the HIGH_VALUE size 
                if(highValues.length!=columns.size())
                    break;
                for(int i = 0; i < highValues.length; i ++){
                    partElement = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
                    String highValue = highValues[i];
                    // This restores the closing parenthesis removed by the split from every piece
                    // except the last.
                    if(flag&&(i<highValues.length-1))
                        highValue += ")";
                    partElement.getValues().add(highValue);
                    partElement.setPartitionColumn((Column)columns.get(i));
                    partElement.setIndexPartition(part);
                }
                
                break;
            case 2:
                //There should be one and only one partition column if the table is HASH partitioned
                partElement = (OraclePartitionElement) factory.create(OracleModelPackage.eINSTANCE.getOraclePartitionElement());
                // The entire string is stored as one value against the key's first column.
                partElement.getValues().add(values);
                partElement.setIndexPartition(part);
                partElement.setPartitionColumn((Column)partKey.getPartitionColumn().get(0));
                break;
            default:
                break;
        }
    }
}
