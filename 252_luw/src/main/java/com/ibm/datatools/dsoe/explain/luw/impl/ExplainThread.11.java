package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.util.ExplainUtil;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class ExplainThread extends Thread
{
    private static final String className = ExplainThread.class.getName();

    boolean isLoadFromFile = false;

    private ExplainInfoImpl epInfo;

    private Properties catKeyProp = null;

    private ResultSet rsCommon = null;

    HashMap<Integer, TablespaceImpl> tableSpacesHash = new HashMap<Integer, TablespaceImpl>();

    private HashMap<String, IndexImpl> indexesHash = new HashMap<String, IndexImpl>();

    HashMap<String, ColumnImpl> columnsHash = new HashMap<String, ColumnImpl>();

    HashMap<String, List<KeyImpl>> idxKeyshash = new HashMap<String, List<KeyImpl>>();

    private EPResultSet epData = null;

    private EPResultSet epDataTable = null;

    /**
     * Builds the index list of one table from catalog query 20, which returns one row per index
     * key column. It attaches key columns, primary index, tablespaces and, for partitioned
     * indexes, index parts. It fills indexesHash, idxKeyshash and tableSpacesHash as it goes.
     */
    private void buildIndexes(String tbSchema, String tbName, TableImpl table) throws ConnectionFailException, OSCSQLException,
            SQLException
    {
        String methodName = "buildIndexes(String tbCreator, String tbName, TableImpl table)";

        ArrayList indexes = new ArrayList();
        ArrayList indexKeys = null;
        ResultSet rsIdxTabspace = null;
        IndexImpl index = null;
        KeyImpl key = null;
        ColumnImpl column = null;
        TablespaceImpl tableSpace = null;
        IndexIterator idxIt = null;
        String fullColumnName = null;
        String fullIdxName = null;

        int idxTabspId = -1;

        String idxSchema = null;
        String idxName = null;
        HashMap indexToTabSpaceID = null;

        // catKeyProp is shared with later queries in this method. Its keys are overwritten before
        // each of them, so the values set by the caller must already select this table's indexes.
        rsCommon = executeSQLCatalogTable(20, catKeyProp);

        // Rows are handled in result order. The keys of an index are only closed off when a row
        // with a new index name appears, so the rows of one index must arrive next to each other.
        while (rsCommon.next())
        {

            // add current part of result set to EPResultSet
            if (!isLoadFromFile)
            {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);

            }

            // Names are trimmed so that "S1 " and "S1" give the same key "S1.IX1" in indexesHash
            // and idxKeyshash.
            idxSchema = rsCommon.getString("INDSCHEMA").trim();
            idxName = rsCommon.getString("INDNAME").trim();
            fullIdxName = new StringBuilder(String.valueOf(idxSchema)).append(".").append(idxName).toString();
            // Only the first row of an index creates an IndexImpl. A row whose name is already in
            // indexesHash adds a key to that name's list and does not create a new index.
            if (!indexesHash.containsKey(fullIdxName))
            {
                // A new index name means the previous index has no more rows, so its collected
                // keys are fixed now.
                if (index != null)
                {
                    index.setKeys((KeyImpl[]) indexKeys.toArray(new KeyImpl[indexKeys.size()]));
                }
                index = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());

                index.loadData(rsCommon, epInfo);
                index.setTable(table);
                indexes.add(index);

                // Tablespace start
                idxTabspId = rsCommon.getInt("TBSPACEID");
                // The map is created lazily, so it stays null when the query returns no rows. The
                // tablespace pass below then never runs, because the index list is empty.
                if (indexToTabSpaceID == null)
                {
                    indexToTabSpaceID = new HashMap();
                }
                // The tablespace id is kept per index name because rsCommon is closed before
                // tablespaces are resolved.
                indexToTabSpaceID.put(fullIdxName, idxTabspId);

                if (index.getUniqueRule().equals(UniqueRuleType.PRIMARY_KEY))
                {
                    table.setPrimaryIndex(index);
                }
                // Registering the index here is what turns its following rows into key rows only.
                indexesHash.put(fullIdxName, index);
            }

            // columns
            {
                key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
                key.loadData(rsCommon, epInfo);

                // Key columns are matched by "schema.table.column", which must equal the form used
                // to fill columnsHash. A key whose column is not found keeps no column.
                fullColumnName = new StringBuilder(String.valueOf(tbSchema)).append(".").append(tbName).append(".")
                        .append(rsCommon.getString("COLNAME")).toString();

                if ((column = columnsHash.get(fullColumnName)) != null)
                {
                    key.setColumn(column);
                }
                // The key list for an index name is reused if one exists. Keys then accumulate in
                // one list per name, across rows and across calls that share idxKeyshash.
                if (idxKeyshash.get(fullIdxName) != null)
                {
                    indexKeys = (ArrayList) idxKeyshash.get(fullIdxName);
                }
                else
                {
                    // The column count is only an initial capacity. More keys than that still fit.
                    indexKeys = new ArrayList(index.getColCount());
                    idxKeyshash.put(fullIdxName, indexKeys);
                }
                indexKeys.add(key);
            }
        }
        rsCommon.close();

        // The last index never meets a following new name, so its keys are set here after the
        // loop.
        if (index != null)
        {
            index.setKeys((KeyImpl[]) indexKeys.toArray(new KeyImpl[indexKeys.size()]));
        }

        table.setIndexes((IndexImpl[]) indexes.toArray(new IndexImpl[indexes.size()]));

        // tablespaces
        {
            idxIt = table.getIndexes().iterator();
            while (idxIt.hasNext())
            {
                index = (IndexImpl) idxIt.next();

                idxSchema = index.getSchema();
                idxName = index.getName();
                fullIdxName = new StringBuilder(String.valueOf(idxSchema)).append(".").append(idxName).toString();
                if (indexToTabSpaceID != null)
                {
                    // The stored value is boxed, so it is turned back to an int through its text.
                    // This is the key for the tableSpacesHash lookup.
                    idxTabspId = Integer.valueOf(indexToTabSpaceID.get(fullIdxName).toString());
                }

                // Tablespaces are cached by id. Each one is read from the catalog once per thread,
                // even when several indexes or tables share it.
                tableSpace = tableSpacesHash.get(idxTabspId);

                if (tableSpace == null)
                {

                    // This catalog tablespace id marks a partitioned index, whose storage is
                    // described per part instead of by one tablespace.
                    if (idxTabspId == ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                    {
                        // for the partition index
                        if (ExplainUtil.isDB2V97orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(),
                                epInfo.getDBFixedPackID()))
                        {
                            // INDSCHEMA and INDNAME select the parts for query 22. They stay in
                            // catKeyProp afterwards.
                            catKeyProp.put("INDSCHEMA", idxSchema);
                            catKeyProp.put("INDNAME", idxName);

                            ResultSet rsIndexParts = executeSQLCatalogTable(22, catKeyProp);
                            ArrayList<IndexPartImpl> indexPartsList = new ArrayList<IndexPartImpl>();

                            while (rsIndexParts.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIndexParts);
                                    epDataTable.addCurrentRecord(rsIndexParts);
                                }

                                IndexPartImpl indexPart = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());

                                indexPart.loadData(rsIndexParts, epInfo);
                                indexPartsList.add(indexPart);
                            }
                            rsIndexParts.close();

                            // The index is flagged as partitioned only when the parts were read.
                            // The parts list may be empty if query 22 returns no rows.
                            index.setIsPartitionedIndex(true);
                            index.setIndexParts(indexPartsList.toArray(new IndexPartImpl[indexPartsList.size()]));

                        }
                        else
                        {
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                        .infoLogTrace(className, methodName, new StringBuilder()
                                                .append("WARNING:  ")
                                                .append(fullIdxName)
                                                .append("'s tablespaceID in SYSCAT.INDEXES is ")
                                                .append(ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                                                .append(", it should be a partitioned index, in the lower(than v9.7) version db2, ")
                                                .append("this shouldn't happen. check it. ").toString());
                        }
                    }
                    else
                    {
                        // Query 12 reads one tablespace row by id. If no row comes back, the index
                        // gets no tablespace and nothing is cached.
                        catKeyProp.put("TBSPACEID", idxTabspId);
                        rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                        if (rsIdxTabspace.next())
                        {
                            // add current part of result set to EPResultSet
                            if (!isLoadFromFile)
                            {
                                epData.addCurrentRecord(rsIdxTabspace);
                                epDataTable.addCurrentRecord(rsIdxTabspace);
                            }

                            tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                            tableSpace.loadData(rsIdxTabspace, epInfo);
                            index.setTablespace(tableSpace);
                            tableSpacesHash.put(idxTabspId, tableSpace);
                        }
                        rsIdxTabspace.close();
                    }
                }
                else
                {
                    index.setTablespace(tableSpace);

                    // add current part of result set to EPResultSet
                    copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);

                }

                // set partitioned index's tablespace info
                if (index != null && index.isPartitionedIndex())
                {

                    IndexPartIterator indexParts = index.getIndexParts().iterator();
                    while (indexParts.hasNext())
                    {
                        IndexPartImpl indexPart = (IndexPartImpl) indexParts.next();

                        int indexPartTabspaceID = indexPart.getTablespaceID();
                        tableSpace = tableSpacesHash.get(indexPartTabspaceID);

                        if (tableSpace != null)
                        {
                            // add current part of result set to
                            // EPResultSet
                            copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);
                        }
                        else
                        {
                            catKeyProp.put("TBSPACEID", indexPartTabspaceID);
                            rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                            if (rsIdxTabspace.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIdxTabspace);
                                    epDataTable.addCurrentRecord(rsIdxTabspace);
                                }

                                tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                                tableSpace.loadData(rsIdxTabspace, epInfo);
                                tableSpacesHash.put(indexPartTabspaceID, tableSpace);
                            }
                            rsIdxTabspace.close();
                        }
                        indexPart.setTablespace(tableSpace);
                    }
                }
            }
        }

    }

    /**
     * Same result as buildIndexes, but for the older catalog layout. Query 10 returns one row per
     * index, and the keys of each index are read afterwards with a separate query 11.
     */
    private void buildIndexesForLoadingExpInfoBeforeV2202(String tbSchema, String tbName, TableImpl table)
            throws ConnectionFailException, OSCSQLException, SQLException
    {

        final String methodName = "buildIndexesForLoadingExpInfoBeforeV2202(String tbCreator, String tbName, TableImpl table)";

        ArrayList indexes = new ArrayList();
        ArrayList indexKeys = null;
        ResultSet rsIndexKeys = null;
        ResultSet rsIdxTabspace = null;
        IndexImpl index = null;
        KeyImpl key = null;
        ColumnImpl column = null;
        TablespaceImpl tableSpace = null;
        Indexes idxes = null;
        IndexIterator idxIt = null;
        String fullColumnName = null;
        String fullIdxName = null;

        String idxSchema = null;
        String idxName = null;
        HashMap indexToTabSpaceID = null;

        // Each row here is a whole index, so every row creates an IndexImpl and no grouping by
        // name is needed.
        rsCommon = executeSQLCatalogTable(10, catKeyProp);

        while (rsCommon.next())
        {

            // add current part of result set to EPResultSet
            if (!isLoadFromFile)
            {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);
            }

            index = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
            index.loadData(rsCommon, epInfo);
            index.setTable(table);
            indexes.add(index);

            // Tablespace start
            int idxTabspId = rsCommon.getInt("TBSPACEID");
            if (indexToTabSpaceID == null)
            {
                indexToTabSpaceID = new HashMap();
            }
            // The map key is built from the loaded schema and name, which are untrimmed. It must
            // match fullIdxName below, where the schema is trimmed. A mismatch makes the lookup in
            // the tablespace pass return null.
            indexToTabSpaceID.put(new StringBuilder(String.valueOf(index.getSchema())).append(".").append(index.getName()).toString(),
                    idxTabspId);

            if (index.getUniqueRule().equals(UniqueRuleType.PRIMARY_KEY))
            {
                table.setPrimaryIndex(index);
            }
        }

        // The index array is set before keys and tablespaces are resolved, so the later pass walks
        // the table's own index list.
        table.setIndexes((IndexImpl[]) indexes.toArray(new IndexImpl[indexes.size()]));
        rsCommon.close();

        idxes = table.getIndexes();
        idxIt = idxes.iterator();
        while (idxIt.hasNext())
        {
            index = (IndexImpl) idxIt.next();
            idxSchema = index.getSchema().trim();
            idxName = index.getName();
            fullIdxName = new StringBuilder(String.valueOf(idxSchema)).append(".").append(idxName).toString();

            // The key query uses the IDXSCHEMA/IDXNAME property names, while the parts query uses
            // INDSCHEMA/INDNAME. Both pairs may be left in catKeyProp.
            catKeyProp.put("IDXSCHEMA", idxSchema);
            catKeyProp.put("IDXNAME", idxName);

            rsIndexKeys = executeSQLCatalogTable(11, catKeyProp);
            while (rsIndexKeys.next())
            {

                // add current part of result set to EPResultSet
                if (!isLoadFromFile)
                {
                    epData.addCurrentRecord(rsIndexKeys);
                    epDataTable.addCurrentRecord(rsIndexKeys);

                }

                key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
                key.loadData(rsIndexKeys, epInfo);

                fullColumnName = new StringBuilder(String.valueOf(tbSchema)).append(".").append(tbName).append(".").append(rsIndexKeys.getString("COLNAME"))
                        .toString();
                if ((column = columnsHash.get(fullColumnName)) != null)
                {
                    key.setColumn(column);
                }
                // If idxKeyshash already holds a list for this name, keys are added to it.
                // Otherwise a new list is stored before use.
                if (idxKeyshash.get(fullIdxName) != null)
                {
                    indexKeys = (ArrayList) idxKeyshash.get(fullIdxName);
                }
                else
                {
                    indexKeys = new ArrayList();
                    idxKeyshash.put(fullIdxName, indexKeys);
                }

                indexKeys.add(key);
            }
            rsIndexKeys.close();

            // indexKeys still points to the previous index's list when query 11 returns no rows
            // for this index.
            index.setKeys((KeyImpl[]) indexKeys.toArray(new KeyImpl[indexKeys.size()]));

            // tablespaces
            {
                // This is only filled in when query 10 returned rows. The loop runs only in that
                // case.
                int idxTabspId = Integer.valueOf(indexToTabSpaceID.get(fullIdxName).toString());

                tableSpace = tableSpacesHash.get(idxTabspId);
                if (tableSpace == null)
                {

                    if (idxTabspId == ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                    {
                        // for the partition index
                        if (ExplainUtil.isDB2V97orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(),
                                epInfo.getDBFixedPackID()))
                        {
                            catKeyProp.put("INDSCHEMA", idxSchema);
                            catKeyProp.put("INDNAME", idxName);

                            ResultSet rsIndexParts = executeSQLCatalogTable(22, catKeyProp);
                            ArrayList<IndexPartImpl> indexPartsList = new ArrayList<IndexPartImpl>();

                            while (rsIndexParts.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIndexParts);
                                    epDataTable.addCurrentRecord(rsIndexParts);
                                }

                                IndexPartImpl indexPart = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());

                                indexPart.loadData(rsIndexParts, epInfo);
                                indexPartsList.add(indexPart);
                            }
                            rsIndexParts.close();

                            index.setIsPartitionedIndex(true);
                            index.setIndexParts(indexPartsList.toArray(new IndexPartImpl[indexPartsList.size()]));

                        }
                        else
                        {
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                        .infoLogTrace(className, methodName, new StringBuilder()
                                                .append("WARNING:  ")
                                                .append(fullIdxName)
                                                .append("'s tablespaceID in SYSCAT.INDEXES is ")
                                                .append(ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                                                .append(", it should be a partitioned index, in the lower(than v9.7) version db2, ")
                                                .append("this shouldn't happen. check it. ").toString());
                        }
                    }
                    else
                    {
                        catKeyProp.put("TBSPACEID", idxTabspId);
                        rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                        if (rsIdxTabspace.next())
                        {
                            // add current part of result set to EPResultSet
                            if (!isLoadFromFile)
                            {
                                epData.addCurrentRecord(rsIdxTabspace);
                                epDataTable.addCurrentRecord(rsIdxTabspace);

                            }

                            tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                            tableSpace.loadData(rsIdxTabspace, epInfo);
                            index.setTablespace(tableSpace);
                            tableSpacesHash.put(idxTabspId, tableSpace);

                        }

                        rsIdxTabspace.close();
                    }
                }
                else
                {
                    index.setTablespace(tableSpace);

                    // add current part of result set to EPResultSet
                    copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);

                }

                // set partitioned index's tablespace info
                if (index.isPartitionedIndex())
                {

                    IndexPartIterator indexParts = index.getIndexParts().iterator();
                    while (indexParts.hasNext())
                    {
                        IndexPartImpl indexPart = (IndexPartImpl) indexParts.next();

                        int indexPartTabspaceID = indexPart.getTablespaceID();
                        tableSpace = tableSpacesHash.get(indexPartTabspaceID);

                        if (tableSpace != null)
                        {
                            // add current part of result set to
                            // EPResultSet
                            copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);

                        }
                        else
                        {
                            catKeyProp.put("TBSPACEID", indexPartTabspaceID);
                            rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                            if (rsIdxTabspace.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIdxTabspace);
                                    epDataTable.addCurrentRecord(rsIdxTabspace);

                                }

                                tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                                tableSpace.loadData(rsIdxTabspace, epInfo);
                                tableSpacesHash.put(indexPartTabspaceID, tableSpace);

                            }

                            rsIdxTabspace.close();
                        }
                        indexPart.setTablespace(tableSpace);
                    }
                }
            }
            // The index is registered only after its keys and tablespaces are set.
            indexesHash.put(fullIdxName, index);
        }

    }

    /**
     * Makes sure this table's record holds the XML element for a tablespace that was cached
     * earlier. It copies the element text from the full record into the table record, just before
     * the closing epdata tag. It does nothing when loading from file.
     */
    void copyTablespaceDataFromepDataToepDataTable(EPResultSet epData, EPResultSet epDataTable, TablespaceImpl tablespace)
    {

        String methodName = "copyTablespaceDataFromepDataToepDataTable(EPResultSet epData, EPResultSet epDataTable, TablespaceImpl tablespace)";
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts to copy Tablespace data from epData to epDataTable");
        }

        int start = 0;
        int end = 0;
        if (!isLoadFromFile)
        {
            StringBuffer cachedData = epData.xmlContent;

            // The opening tag text with the id identifies the element. Its exact spacing must
            // match how the full record writes sql_12 elements.
            String tablespaceSign = new StringBuilder("<sql_12  id = \"").append(tablespace.getTablespaceID()).toString();

            // The element is copied only if it is absent, so a tablespace shared by several
            // indexes appears once in the table record.
            if (epDataTable.xmlContent.indexOf(tablespaceSign) == -1)
            {

                start = cachedData.indexOf(tablespaceSign);

                // The search for the end tag starts at the element's start, so it finds this
                // element's own closing tag.
                end = cachedData.indexOf("</sql_12>", start);

                // Adding 9, the length of "</sql_12>", keeps the closing tag. For example, a start
                // of 100 and an end tag at 180 copy characters 100 to 188.
                String tablespaceData = cachedData.substring(start, end + 9);

                // Inserting before "</epdata>" keeps the record's root element closed. A newline
                // follows the copied element.
                epDataTable.xmlContent.insert(epDataTable.xmlContent.indexOf("</epdata>"), new StringBuilder(String.valueOf(tablespaceData)).append("\n")
                        .toString());

            }

        }

        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.exitTraceOnly(className, methodName, "end to copy Tablespace data from epData to epDataTable");
        }
    }
}
