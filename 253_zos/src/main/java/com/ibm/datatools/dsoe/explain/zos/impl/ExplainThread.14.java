package com.ibm.datatools.dsoe.explain.zos.impl;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

public class ExplainThread extends Thread
{
    private final static String className = ExplainThread.class.getName();

    boolean isAsychronous = false;

    private ExplainInfoImpl epInfo;

    private Notifiable caller;

    private ExplainParameters epParas;

    private Connection conn;

    private SQL sql;

    private ResultSet rsCommon = null;

    boolean isLoadFromFile = false;

    private EPResultSet epData = null;

    private EPResultSet epDataColGroup = null;

    private int dbVersion;

    private int dbMode;

    private boolean isV11NFMCompWithV10R1 = false;

    private boolean isV11NFMAbove = false;

    private boolean isV10CM8Above = false;

    /**
     * Reads rows from rsCommon and groups them into column groups with their frequency and
     * histogram statistics. Rows must arrive sorted by column name and then by COLGROUPCOLNO: a
     * new group starts whenever either value changes, so unsorted input would split one group into
     * several. Returns the list for the last lead column only, or null when the result set is
     * empty. rsCommon is closed on return and epDataColGroup is cleared.
     */
    private ArrayList extractColGroupFreqHistCommonPart1(TableImpl table, ArrayList colGroups)
            throws SQLException
    {
        String colGroupColNo = null;
        String colName = null;
        String fullColumnName = null;

        String tbCreator = table.getCreator();
        String tbName = table.getName();
        String fullColumnNos = null;
        String currentColName = null;
        ArrayList colGroupsSameLeadColumn = null;
        String curColGroupColNo = null;

        QueryImpl query = (QueryImpl) epInfo.getQuery();

        HashMap fullColNameColGroupsMap = query.getFullColNameColGroupsMap();
        HashMap fullColNosColGroupMap = query.getFullColNosColGroupMap();
        query.getFullNameColumnMap();

        ColGroupImpl colGroup = null;
        ArrayList frequencies = null;
        ArrayList histograms = null;
        FrequencyImpl frequency = null;
        HistogramImpl histogram = null;

        while (rsCommon.next())
        {
            int numcolumns = rsCommon.getInt("NUMCOLUMNS");
            colGroupColNo = rsCommon.getString("COLGROUPCOLNO");
            colName = rsCommon.getString("NAME");

            // NAME is trimmed before it is compared and used in map keys, so values padded with
            // trailing blanks still match the same lead column.
            colName = colName.trim();

            // Only the first character of TYPE is used; an empty TYPE string throws
            // StringIndexOutOfBoundsException.
            char colGroupType = rsCommon.getString("TYPE").charAt(0);

            // Keys take the form creator.table.column, for example "ADM.EMP.SALARY".
            fullColumnName = new StringBuilder().append(tbCreator).append(".").append(tbName)
                    .append(".").append(colName).toString();
            fullColumnNos = new StringBuilder().append(tbCreator).append(".").append(tbName)
                    .append(".").append(colGroupColNo).toString();
            // A change of lead column starts a new group list in fullColNameColGroupsMap,
            // replacing any list stored earlier under the same key. Its first element is the
            // EPResultSet for that column.
            if (currentColName == null || !colName.equals(currentColName))
            {
                colGroupsSameLeadColumn = new ArrayList();
                epDataColGroup = new EPResultSet();
                colGroupsSameLeadColumn.add(epDataColGroup);
                fullColNameColGroupsMap.put(fullColumnName, colGroupsSameLeadColumn);

                // Raw rows are recorded only for a live explain; when loading from a file the
                // EPResultSet objects stay empty.
                if (!isLoadFromFile)
                {
                    epData.newResultSet(rsCommon, 11, new StringBuilder().append(tbCreator).append(".")
                            .append(tbName).append(".").append(colName).toString());

                    epDataColGroup.newResultSet(rsCommon, 11, new StringBuilder().append(tbCreator).append(".")
                            .append(tbName).append(".").append(colName).toString());
                }
            }
            if (!isLoadFromFile)
            {
                epData.addCurrentRecord(rsCommon);
                epDataColGroup.addCurrentRecord(rsCommon);
            }

            // A change in either the lead column or the column-number list closes the current
            // group and opens a new one.
            if ((currentColName == null || !colName.equals(currentColName))
                    || (curColGroupColNo == null || !colGroupColNo.equals(curColGroupColNo)))
            {
                currentColName = colName;

                // Before moving on, the group just finished receives the frequencies and
                // histograms collected for it. This is skipped on the first row, when there is no
                // previous group.
                if (curColGroupColNo != null)
                {
                    colGroup.setFrequencies((FrequencyImpl[]) frequencies
                            .toArray(new FrequencyImpl[frequencies.size()]));
                    colGroup.setHistograms((HistogramImpl[]) histograms
                            .toArray(new HistogramImpl[histograms.size()]));
                }
                // A single-column group always gets a new object. A multi-column group is reused
                // when its creator.table.colnos key already exists, so the same group met under
                // another lead column shares one instance.
                if (numcolumns == 1)
                {
                    colGroup = (ColGroupImpl) EPElementFactory
                            .generate(ColGroupImpl.class.getName());
                    colGroup.loadData(rsCommon, epInfo);
                    colGroup.setTable(table);
                    colGroups.add(colGroup);
                }
                else
                {
                    if (!fullColNosColGroupMap.containsKey(fullColumnNos))
                    {
                        colGroup = (ColGroupImpl) EPElementFactory
                                .generate(ColGroupImpl.class.getName());
                        colGroup.loadData(rsCommon, epInfo);
                        colGroup.setTable(table);

                        fullColNosColGroupMap.put(fullColumnNos, colGroup);
                        colGroups.add(colGroup);

                        // The one-element columns array makes getColumns().size() nonzero, so
                        // extractColGroupFreqHistCommonPart2 does not fold this multi-column group
                        // into a single column.
                        colGroup.setColumns(new ColumnImpl[1]);
                    }
                    else
                    {
                        colGroup = (ColGroupImpl) fullColNosColGroupMap.get(fullColumnNos);
                        colGroup.setColumns(new ColumnImpl[1]);
                    }

                }
                colGroupsSameLeadColumn.add(colGroup);
                curColGroupColNo = colGroupColNo;

                frequencies = new ArrayList();
                histograms = new ArrayList();
            }

            // 'F' and 'N' rows both become frequencies. 'H' rows become histograms only when
            // dbVersion is 9 or higher. Every other type is ignored.
            switch (colGroupType)
            {
                case 'F':
                case 'N':
                    frequency = (FrequencyImpl) EPElementFactory
                            .generate(FrequencyImpl.class.getName());
                    frequency.loadData(rsCommon, epInfo);
                    frequencies.add(frequency);
                    break;

                case 'H':
                    if (dbVersion >= 9)
                    {
                        histogram = (HistogramImpl) EPElementFactory
                                .generate(HistogramImpl.class.getName());
                        histogram.loadData(rsCommon, epInfo);
                        histograms.add(histogram);
                    }
                    break;
                default:
                    break;
            }

        }

        // Flushes the statistics of the last group, because the loop only flushes when a new group
        // begins.
        if (colGroup != null)
        {
            colGroup.setFrequencies((FrequencyImpl[]) frequencies.toArray(new FrequencyImpl[frequencies
                    .size()]));
            colGroup.setHistograms((HistogramImpl[]) histograms.toArray(new HistogramImpl[histograms
                    .size()]));
        }
        rsCommon.close();
        epDataColGroup = null;

        return colGroupsSameLeadColumn;

    }

    /**
     * Moves the statistics of each single-column group onto its ColumnImpl and drops that group
     * from colGroups. The remaining groups are then added to the table. A group whose column is
     * not in fullNameColumnMap is kept as a group.
     */
    private void extractColGroupFreqHistCommonPart2(TableImpl table, ArrayList colGroups)
    {

        ColGroupImpl colGroup = null;
        String fullColumnName = null;

        String tbCreator = table.getCreator();
        String tbName = table.getName();

        QueryImpl query = (QueryImpl) epInfo.getQuery();
        HashMap fullNameColumnMap = query.getFullNameColumnMap();

        ColumnImpl column = null;

        for (Iterator iter = colGroups.iterator(); iter.hasNext();)
        {
            colGroup = (ColGroupImpl) iter.next();
            if (colGroup.getColumns().size() == 0)
            {
                fullColumnName = new StringBuilder().append(tbCreator).append(".").append(tbName)
                        .append(".").append(colGroup.getFirstColName()).toString();
                column = (ColumnImpl) fullNameColumnMap.get(fullColumnName);
                if (column != null)
                {
                    column.setFrequencies(colGroup.getFrequenciesArray());
                    column.setHistograms(colGroup.getHistogramsArray());

                    // The removal goes through the iterator so the list can be changed while it is
                    // being walked.
                    iter.remove();
                }
            }
        }

        table.addColGroups((ColGroupImpl[]) colGroups.toArray(new ColGroupImpl[colGroups.size()]));
    }

    /**
     * Links explain objects to catalog objects: table references to tables, index accesses to real
     * or virtual indexes, and simple predicates to columns. It also merges tables that share a
     * tablespace under one tablespace object.
     */
    private void buildRelationsExpCata() throws ConnectionFailException, OSCSQLException,
            SQLException
    {
        final String methodName = "buildRelationsExpCata(ExplainInfoImpl epInfo)";
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer
                    .entryTraceOnly(
                            className,
                            methodName,
                            "Starts to build the relationships between explain information obejects and catalog information obejects.");
        }
        QueryImpl query = (QueryImpl) epInfo.getQuery();

        HashMap fullNameTableMap = query.getFullNameTableMap();
        HashMap tabNoTabRefMap = query.getTabNoTabRefMap();
        Collection tabRefs = tabNoTabRefMap.values();
        TableRefImpl tabRef = null;
        String fullTableName = null;

        for (Iterator iter = tabRefs.iterator(); iter.hasNext();)
        {
            tabRef = (TableRefImpl) iter.next();
            // Only MQT and TABLE references are bound to catalog tables. Other types, and
            // references with no type, stay unbound.
            if ((tabRef.getTableType() != null)
                    && (tabRef.getTableType().equals(TabTypeInAccessPath.MQT) || tabRef
                            .getTableType().equals(TabTypeInAccessPath.TABLE)))
            {

                fullTableName = new StringBuilder().append(tabRef.getTableCreator()).append(".")
                        .append(tabRef.getTableName()).toString();
                tabRef.setTable((TableImpl) fullNameTableMap.get(fullTableName));
            }
        }

        HashMap fullNameIndexMap = query.getFullNameIndexMap();
        ArrayList iAccessesInQuery = query.getIAccessesInQuery();
        HashMap fullColNoColumnMap = query.getFullColNoColumnMap();
        IndexAccessImpl iAccess = null;
        String fullIndexName = null;

        for (Iterator iter = iAccessesInQuery.iterator(); iter.hasNext();)
        {
            iAccess = (IndexAccessImpl) iter.next();
            fullIndexName = new StringBuilder().append(iAccess.getTabref().getTableCreator())
                    .append(".").append(iAccess.getTabref().getTableName()).append(".")
                    .append(iAccess.getIndexCreator()).append(".").append(iAccess.getIndexName())
                    .toString();

            // A virtual index on the table wins over a catalog index with the same creator and
            // name.
            if (iAccess.getTabref() != null && iAccess.getTabref().getTable() != null)
            {
                IndexIterator indexes = iAccess.getTabref().getTable().getVirtualIndexes()
                        .iterator();
                boolean isVirtualIndex = false;
                while (indexes.hasNext())
                {
                    Index index = indexes.next();
                    if (index.getName().equals(iAccess.getIndexName())
                            && index.getCreator().equals(iAccess.getIndexCreator()))
                    {
                        isVirtualIndex = true;
                        iAccess.setIndex((IndexImpl) index);
                        break;
                    }
                }

                if (isVirtualIndex)
                {
                    continue;
                }
            }

            if (fullNameIndexMap.containsKey(fullIndexName))
            {
                iAccess.setIndex((IndexImpl) fullNameIndexMap.get(fullIndexName));
            }
            else
            {
                // At version 8 and above, an index that has no catalog entry is looked up among
                // the virtual indexes or built from the access. Below version 8 only warning
                // 03010302 is added, and the access keeps no index.
                if (dbVersion >= 8)
                {
                    // For V8 and above, if the index used by query is not found, add the information
                    // for the virtual index to the table.
                    IndexImpl vIdxUsedInAPG = null;
                    // Find the virtual index used by query
                    IndexIterator vIdxIt = ((TableImpl) iAccess.getTabref().getTable())
                            .getVirtualIndexes().iterator();
                    String vIdxCreator = iAccess.getIndexCreator();
                    String vIdxName = iAccess.getIndexName();
                    while (vIdxIt.hasNext())
                    {
                        IndexImpl vIdx = (IndexImpl) vIdxIt.next();
                        if (vIdx.getCreator().equals(vIdxCreator) && vIdx.getName().equals(vIdxName))
                        {
                            vIdxUsedInAPG = vIdx;
                            break;
                        }
                    }
                    if (vIdxUsedInAPG == null)
                        vIdxUsedInAPG = buildVirtualIndex(iAccess.getTabref(),
                                iAccess.getIndexCreator(), iAccess.getIndexName(), fullColNoColumnMap);

                    // If a virtual index is found or built
                    if (vIdxUsedInAPG != null)
                        iAccess.setIndex(vIdxUsedInAPG);
                }
                else
                {
                    // Indexinfo is missing for the index.
                    String[] tokens = new String[] { "all", "SYSIBM.SYSINDEXES" };

                    if (EPLogTracer.isTraceEnabled())
                    {
                        EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder()
                                .append("The catalog info for the index ")
                                .append(iAccess.getIndexCreator()).append(".")
                                .append(iAccess.getIndexName()).append(" is missing.").toString());
                    }
                    OSCMessage msg = new OSCMessage("03010302", tokens);
                    epInfo.addWarnings(msg);
                }
            }
        }

        // Resolve the left and right columns of simple predicates.
        HashMap fullPredNoPredMap = query.getFullPredNoPredicateMap();
        HashMap fullNameColumnMap = query.getFullNameColumnMap();
        tabRef = null;
        String fullColName = null;

        Collection predicates = fullPredNoPredMap.values();
        SimplePredicateImpl simplePred = null;
        PredicateImpl predicate = null;
        ColumnImpl[] leftRightColumns = null;

        for (Iterator iter = predicates.iterator(); iter.hasNext();)
        {
            predicate = (PredicateImpl) iter.next();
            if ((predicate.getType() != null) && predicate.getType().equals(PredicateType.SIMPLE))
            {
                simplePred = (SimplePredicateImpl) predicate;

                // Column references are resolved only for sides whose table number is positive. A
                // side that cannot be resolved stays null in the two-element array, where index 0
                // is the left column and index 1 the right.
                if (simplePred.getLhs_tabno() > 0 || simplePred.getRhs_tabno() > 0)
                {
                    leftRightColumns = new ColumnImpl[2];
                    int qBlockNo = simplePred.getLhs_qbno();
                    int tabNo = simplePred.getLhs_tabno();
                    if (tabNo > 0)
                    {
                        tabRef = getTabRefFromMap(tabNoTabRefMap, qBlockNo, tabNo);
                        if (tabRef != null)
                        {

                            fullColName = new StringBuilder().append(tabRef.getTableCreator())
                                    .append(".").append(tabRef.getTableName()).append(".")
                                    .append(simplePred.getLeftRightColumnNames()[0]).toString();
                            leftRightColumns[0] = (ColumnImpl) fullNameColumnMap.get(fullColName);
                        }
                    }

                    qBlockNo = simplePred.getRhs_qbno();
                    tabNo = simplePred.getRhs_tabno();
                    if (tabNo > 0)
                    {
                        tabRef = getTabRefFromMap(tabNoTabRefMap, qBlockNo, tabNo);
                        if (tabRef != null)
                        {

                            fullColName = new StringBuilder().append(tabRef.getTableCreator())
                                    .append(".").append(tabRef.getTableName()).append(".")
                                    .append(simplePred.getLeftRightColumnNames()[1]).toString();
                            leftRightColumns[1] = (ColumnImpl) fullNameColumnMap.get(fullColName);
                        }
                    }

                    simplePred.setLeftRightColumns(leftRightColumns);
                }
            }
        }

        HashMap fullNameTablespaceMap = query.getFullNameTablespaceMap();
        // The map is rebuilt from scratch, so that every table ends up pointing at one shared
        // instance per database.tablespace key.
        fullNameTablespaceMap.clear();
        TablespaceImpl tablespace = null;
        TablespaceImpl tablespaceInMap = null;
        for (Iterator iter = fullNameTableMap.values().iterator(); iter.hasNext();)
        {
            TableImpl table = (TableImpl) iter.next();
            tablespace = (TablespaceImpl) table.getTablespace();
            if (tablespace != null)
            {
                tablespaceInMap = (TablespaceImpl) fullNameTablespaceMap.get(new StringBuilder()
                        .append(tablespace.getDatabase()).append(".").append(tablespace.getName())
                        .toString());
                if (tablespace != null && tablespaceInMap == null)
                {
                    fullNameTablespaceMap.put(new StringBuilder()
                            .append(tablespace.getDatabase()).append(".")
                            .append(tablespace.getName()).toString(), tablespace);
                    tablespaceInMap = tablespace;
                }
                else
                {
                    // Duplicate tablespace objects are disposed of, and the table is pointed at
                    // the instance already in the map.
                    tablespace.dispose();
                    table.setTablespace(tablespaceInMap);
                }
                tablespaceInMap.addTable(table);

            }
        }

        for (Iterator iter = fullNameTablespaceMap.values().iterator(); iter.hasNext();)
        {
            tablespaceInMap = (TablespaceImpl) iter.next();
            // Runs only after every table has been attached to its tablespace.
            tablespaceInMap.updateTableWithTemp();
        }

        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer
                    .exitTraceOnly(
                            className,
                            methodName,
                            "Succeeds to build the relationships between explain information obejects and catalog information obejects.");
        }
    }

    /**
     * Records the connection and the version flags, attaches a STARTED ExplainInfoImpl to the SQL
     * object, and starts this thread. Since a Thread can be started only once, a second call on
     * the same object throws IllegalThreadStateException.
     */
    public synchronized void asyncProcess(Connection connection, SQL sql,
            ExplainParameters parameters, Notifiable caller) throws DSOEException
    {
        final String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Processing the SQL object by asynchronous mehtod.");
        }
        this.isAsychronous = true;

        this.isLoadFromFile = false;
        // SQL executors tied to a previous connection are released before a new connection is
        // adopted.
        if (conn != connection)
            releaseSQLExecutors();
        this.conn = connection;

        this.sql = sql;
        this.epParas = parameters;
        this.caller = caller;

        dbVersion = ConnectionFactory.getDBVersion(connection);
        // db2 mode.
        dbMode = ConnectionFactory.getDBMod(connection);
        // v11 mode above flag
        isV11NFMAbove = ConnectionFactory.isV11NFMAbove(conn);
        // v11 mode comp with v10 flag
        isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(connection);
        // v10 cm8 flag
        isV10CM8Above = ConnectionFactory.isV10CM8Above(conn);

        epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
        epInfo.setStatus(SQLInfoStatus.STARTED);
        sql.addInfo(epInfo);
        // Starts the thread last, so run() sees every field already set.
        this.start();
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Finishes to process the SQL object by asynchronous mehtod.");
        }
    }

    /**
     * Reports exactly one outcome to the caller: CANCELLED, FAILED or COMPLETED. Cancellation is
     * checked both before and after processing. Memory is released only on the COMPLETED path.
     */
    public void run()
    {
        final String methodName = "run()";

        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts to process the SQL object.");
        }
        Notification notification = new Notification();
        try
        {
            if (epInfo.isCanceling())
            {
                epInfo.setStatus(SQLInfoStatus.CANCELLED);
                notification.sender = this;
                notification.message = SQLInfoStatus.CANCELLED;
                notification.data = null;
                if (caller != null)
                {
                    caller.notify(notification);
                }
                if (EPLogTracer.isTraceEnabled())
                {
                    EPLogTracer.traceOnly(className, methodName, "Explain process canceled.");
                }
                return;
            }
            // Locking the connection keeps other threads that share it from running statements
            // while this one does.
            synchronized (conn)
            {
                commonProcess();
            }
            if (epInfo.isCanceling())
            {
                epInfo.setStatus(SQLInfoStatus.CANCELLED);
                notification.sender = this;
                notification.message = SQLInfoStatus.CANCELLED;
                notification.data = null;
                if (caller != null)
                {
                    caller.notify(notification);
                }
                if (EPLogTracer.isTraceEnabled())
                {
                    EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
                }
                return;
            }

            epInfo.setStatus(SQLInfoStatus.COMPLETED);
        }
        catch (DSOEException ex)
        {
            epInfo.setStatus(SQLInfoStatus.FAILED);
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            notification.data = ex;
            if (caller != null)
            {
                caller.notify(notification);
            }
            if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
            {
                EPLogTracer.exitLogTrace(className, methodName,
                        "Fails to process the SQL object by asynchronous method.");
            }
            return;

        }
        catch (RuntimeException ex)
        {
            epInfo.setStatus(SQLInfoStatus.FAILED);
            notification.sender = this;
            notification.message = SQLInfoStatus.FAILED;
            // A runtime exception is wrapped so the caller always receives a DSOEException.
            notification.data = new DSOEException(ex, null);
            if (caller != null)
            {
                caller.notify(notification);
            }
            if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
            {
                EPLogTracer.exitLogTrace(className, methodName,
                        "Fails to process the SQL object by asynchronous method.");
            }
            return;

        }
        notification.sender = this;
        notification.message = SQLInfoStatus.COMPLETED;

        notification.data = null;
        if (caller != null)
        {
            caller.notify(notification);
        }

        // Release the memory held by the explain process.
        releaseMemory();

        if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.exitLogTrace(className, methodName,
                    "Succeeds to process the SQL object by asynchronous method.");
        }
    }

    /**
     * Queries the explain table; on SQLCODE -206 retries with the select list of
     * lower DB versions, down to version 8.
     */
    private ResultSet executeSQLExplainTable(int sqlNo, Properties expKeyPro)
            throws ConnectionFailException, OSCSQLException, SQLException
    {
        ResultSet rs = null;
        try
        {
            rs = executeSQLExplainTableBody(sqlNo, expKeyPro, false, -1);
        }
        catch (OSCSQLException e)
        {
            // SQLCODE -206 means a column in the select list is not recognised. The query is
            // retried with the select lists of lower versions, from dbVersion - 1 down to 8. A
            // different error on a retry rethrows the first exception.
            if (e.getSqlCode().equals("-206"))
            {
                for (int lowerDBVersion = dbVersion - 1; lowerDBVersion >= 8; lowerDBVersion--)
                {
                    try
                    {
                        rs = executeSQLExplainTableBody(sqlNo, expKeyPro, true, lowerDBVersion);
                        break;
                    }
                    catch (OSCSQLException e1)
                    {
                        if (e1.getSqlCode().equals("-206"))
                        {
                            continue;
                        }
                        else
                        {
                            throw e;
                        }
                    }
                }
            }
            else
            {
                throw e;
            }
        }
        // Returns null if every lower version also fails with -206, or if no lower version is
        // tried at all, for example when dbVersion is 8.
        return rs;
    }

}
