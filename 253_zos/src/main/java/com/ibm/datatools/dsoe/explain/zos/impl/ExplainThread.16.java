package com.ibm.datatools.dsoe.explain.zos.impl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.OperationType;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExplainThread extends Thread {
    private static final String className = ExplainThread.class.getName();
    private ExplainInfoImpl epInfo;
    private Connection conn;

    private ResultSet rsCommon = null;

    boolean isLoadFromFile = false;
    private EPResultSet epData = null;
    private EPResultSet epDataTable = null;

    private String oldSqlID;
    private String oldSchema;
    private String oldHint;
    private String oldMqt;
    private String oldMqtAge;
    private String oldQUERY_ACCELERATION;
    private String oldGET_ACCEL_ARCHIVE;
    private String oldDegree;
    private boolean oldAutoCommit;

    private int maxQblockNo = 0;

    private TableRefImpl getTabRefFromMap(Map tabNoTabRefMap, int qBlockNo, int tabNo) {
        final String methodName = "getTabRefFromMap(Map tabNoTabRefMap, int qBlockNo, int tabNo)";

        TableRefImpl tabRef = null;
        // The composite key "qBlockNo.tabNo" is tried only for a positive query block number. Zero
        // or a negative number goes straight to the fallback search.
        if (qBlockNo > 0)
            tabRef = (TableRefImpl) tabNoTabRefMap.get(qBlockNo + "." + tabNo);
        if (tabRef == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName,
                        "Explain changes for LHS_QBNO and RHS_QBNO has not been applied! Try to find the TableRef only by tabno. There maybe errors!");

            // The fallback scans block numbers 0 through maxQblockNo and returns the first match
            // by table number alone. If the same tabNo appears in several blocks, the lowest block
            // wins, which can pick the wrong reference.
            for (int i = 0; i < maxQblockNo + 1; i++) {
                tabRef = (TableRefImpl) tabNoTabRefMap.get(i + "." + tabNo);
                if (tabRef != null) {
                    break;
                }
            }
        }

        // Null is returned when nothing matches, so callers must handle a missing reference.
        if (tabRef == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName,
                        "Failed to find the TableRef with qBlockNo: " + qBlockNo + " and tabNo: " + tabNo
                                + ". maxQblockNo: " + maxQblockNo);
        }

        return tabRef;
    }

    /**
     * start the explain transaction
     * 
     * @return succeed or fail
     */
    private boolean startTransaction() {
        final String methodName = "startTransaction()";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts the transaction.");
        }


        if (this.conn == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName, "Connection is null.");
            return false;
        } else {
            try {
                // The prior auto-commit mode is saved so endTransaction can restore it. Calling
                // startTransaction twice without an endTransaction in between would overwrite the
                // saved mode with false.
                oldAutoCommit = this.conn.getAutoCommit();

                this.conn.setAutoCommit(false);
            } catch (SQLException e) {
                if (EPLogTracer.isTraceEnabled())
                    EPLogTracer.exceptionTraceOnly(e, className, methodName,
                            "Failed to start the transaction.");
                return false;
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to starts th transaction..");
        }
        return true;
    }

    /**
     * end the explain transaction, committing it if requested, and restore the former auto-commit mode
     * 
     * @return succeed or fail
     */
    private boolean endTransaction(boolean commit) {
        final String methodName = "endTransaction(boolean commit)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts to end the transaction.");
        }


        if (this.conn == null) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName, "Connection is null.");
            return false;
        }

        try {

            // A commit is issued only while auto-commit is off and commit is requested. Passing
            // false neither commits nor rolls back, so pending work stays open until the
            // connection ends it.
            if (conn.getAutoCommit() == false) {
                if (commit) {
                    this.conn.commit();
                } 
            }
        } catch (SQLException e) {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Failed to end the transaction with commit: " + commit);
            return false;
        } finally {
            try {
                this.conn.setAutoCommit(oldAutoCommit);
            } catch (SQLException e) {
                if (EPLogTracer.isTraceEnabled())
                    EPLogTracer.exceptionTraceOnly(e, className, methodName,
                            "Failed to setAutoCommit OldAutoCommit: " + oldAutoCommit);
                return false;
            }
        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to end the transaction with commit: " + commit);
        }
        return true;
    }


    private void checkFreqValueValid() {
        final String methodName = "checkFreqValueValid()";

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Begin to check whether the frequency value is valid or not.");
        }
        TableIterator tables = epInfo.getQuery().getTables().iterator();

        int length = 0;

        while (tables.hasNext()) {
            Table table = tables.next();

            // check columns
            ColumnIterator columns = table.getColumns().iterator();
            Column column;
            if (null != columns) {
                while (columns.hasNext()) {
                    column = columns.next();
                    if (null != column && column.getFrequencies().iterator().hasNext()) {
                        length = column.getLength();
                        if (column.getNullable()) {
                            // if nullable, the byte length is increased by 1
                            length++;
                        }

                        // Only the first same-time frequency set is checked. Sets returned later
                        // by the iterator keep whatever validity flag they already had.
                        FreqSameTimeIterator frequencies =
                                column.getFrequencies().iterator().next().iterator();
                        FrequencyImpl frequency;
                        if (null != frequencies) {
                            while (frequencies.hasNext()) {
                                frequency = (FrequencyImpl) frequencies.next();
                                if (null != frequency) {
                                    // A null value, or one whose length differs from twice the
                                    // byte length, is marked invalid. Every frequency in the first
                                    // same-time set is re-marked on each call, so a stale flag
                                    // never survives.
                                    if (null == frequency.getValue()
                                            || frequency.getValue().length() != length * 2)
                                        frequency.setIsValueValid(false);
                                    else
                                        frequency.setIsValueValid(true);
                                }
                            }
                        }
                    }
                }
            }

            // check column groups
            ColGroupIterator colGroups = table.getColGroups().iterator();
            ColGroup colGroup;
            if (null != colGroups) {
                while (colGroups.hasNext()) {
                    colGroup = colGroups.next();
                    if (null != colGroup && colGroup.getFrequencies().iterator().hasNext()) {
                        columns = colGroup.getColumns().iterator();
                        // A column group's byte length is the sum of its member columns, each plus
                        // one byte if nullable. Two columns of length 4 and 8, one nullable, give
                        // 13 bytes and expect 26 characters.
                        length = 0;
                        if (null != columns) {
                            while (columns.hasNext()) {
                                column = columns.next();
                                if (null != column) {
                                    length += column.getLength();
                                    if (column.getNullable()) {
                                        length++;
                                    }
                                }
                            }
                        }
                        FreqSameTimeIterator frequencies =
                                colGroup.getFrequencies().iterator().next().iterator();
                        FrequencyImpl frequency;
                        if (null != frequencies) {
                            while (frequencies.hasNext()) {
                                frequency = (FrequencyImpl) frequencies.next();
                                if (null != frequency) {
                                    if (null == frequency.getValue()
                                            || frequency.getValue().length() != length * 2) { // set
                                                                                             // isValueValid
                                                                                             // to
                                                                                             // false
                                        frequency.setIsValueValid(false);
                                    } else { // set isValueValid to true
                                        frequency.setIsValueValid(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // check key targets and key target groups in indexes
            IndexIterator indexes = table.getIndexes().iterator();
            Index index;
            KeyTargetIterator keyTgts;
            KeyTargetGroupIterator keyTgtGroups;
            KeyTargetGroup keyTgtGroup;
            KeyTarget keyTgt;
            if (null != indexes) {
                while (indexes.hasNext()) {
                    index = indexes.next();
                    if (null != index) {
                        keyTgts = index.getKeyTargets().iterator();
                        if (null != keyTgts) {
                            while (keyTgts.hasNext()) {
                                keyTgt = keyTgts.next();
                                if (null != keyTgt && keyTgt.getFrequencies().iterator().hasNext()) {
                                    length = keyTgt.getLength();
                                    if (keyTgt.getNullable()) {
                                        length++;
                                    }

                                    FreqSameTimeIterator frequencies =
                                            keyTgt.getFrequencies().iterator().next().iterator();
                                    FrequencyImpl frequency;
                                    if (null != frequencies) {
                                        while (frequencies.hasNext()) {
                                            frequency = (FrequencyImpl) frequencies.next();
                                            if (null != frequency) {
                                                if (null == frequency.getValue()
                                                        || frequency.getValue().length() != length
                                                                * 2)
                                                    frequency.setIsValueValid(false);
                                                else
                                                    frequency.setIsValueValid(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        keyTgtGroups = index.getKeyTargetGroups()
                                .iterator();
                        if (null != keyTgtGroups) {
                            while (keyTgtGroups.hasNext()) {
                                keyTgtGroup = keyTgtGroups.next();
                                if (null != keyTgtGroup
                                        && keyTgtGroup.getFrequencies().iterator().hasNext()) {
                                    keyTgts = keyTgtGroup.getKeyTargets()
                                            .iterator();
                                    // A key-target group's length is summed over its key targets
                                    // the same way as a column group, counting one extra byte per
                                    // nullable target.
                                    length = 0;
                                    if (null != keyTgts) {
                                        while (keyTgts.hasNext()) {
                                            keyTgt = keyTgts.next();
                                            if (null != keyTgt) {
                                                length += keyTgt.getLength();
                                                if (keyTgt.getNullable()) {
                                                    length++;
                                                }
                                            }
                                        }
                                    }

                                    FreqSameTimeIterator frequencies =
                                            keyTgtGroup.getFrequencies().iterator().next().iterator();
                                    FrequencyImpl frequency;
                                    if (null != frequencies) {
                                        while (frequencies.hasNext()) {
                                            frequency = (FrequencyImpl) frequencies.next();
                                            if (null != frequency) {
                                                if (null == frequency.getValue()
                                                        || frequency.getValue().length() != length
                                                                * 2)
                                                    frequency.setIsValueValid(false);
                                                else
                                                    frequency.setIsValueValid(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeed to check the frequency value.");
        }
    }

    /**
     * Only the saved special-register strings are cleared. The connection, the result sets and the
     * recorded data are left as they are.
     */
    private void releaseMemory() {
        oldSqlID = null;
        oldSchema = null;
        oldHint = null;
        oldMqt = null;
        oldMqtAge = null;
        oldDegree = null;
        oldQUERY_ACCELERATION = null;
        oldGET_ACCEL_ARCHIVE = null;
    }

    private void buildConstrants(String tbCreator, String tbName, TableImpl table,
            HashMap fullNameColumMap, HashMap fullColNoColumnMap, HashMap fullNameIndexMap)
            throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException,
            SQLException {

        String methodName = "extractConstrants()";

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "begin to build constraints information for table:" + tbCreator + "." + tbName);
        }

        String constraintName = null;
        String oldconstraintName = null;

        ConstraintImpl constraint = null;
        ConstraintImpl oldConstraint = null;

        ArrayList<ConstraintImpl> constraints = new ArrayList<ConstraintImpl>();

        ArrayList<KeyImpl> keys = null;

        KeyImpl key = null;

        // build constraints that are backed by an index
        String fullNameIndex = null;
        IndexImpl index = null;

        // Query 23 returns the constraints that are backed by an index, one row per constraint,
        // each row becoming its own constraint.
        rsCommon = this.executeSQLCatalogTable(23, tbCreator, tbName, null);

        while (rsCommon.next()) {

            // record the row unless the data is loaded from a file
            if (!isLoadFromFile) {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);
            }

            constraint =
                    (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
            constraint.loadData(rsCommon, epInfo);
            constraint.setTable(table);

            constraints.add(constraint);

            // The index is looked up by creator.table.indexOwner.indexName, so fullNameIndexMap
            // must be keyed in exactly that form.
            fullNameIndex =
                    tbCreator + "." + tbName + "." + constraint.getIndexOwner() + "."
                            + constraint.getIndexName();
            index = (IndexImpl) fullNameIndexMap.get(fullNameIndex);

            constraint.setIndex(index);

            // The constraint's keys are copied in the index's key order. The loop relies on the
            // iterator yielding exactly size() elements.
            if (index != null) {
                int size = index.getKeys().size();
                KeyImpl[] constraintKeys = new KeyImpl[size];

                KeyIterator idxKeyIter = index.getKeys().iterator();
                for (int j = 0; j < size; j++) {
                    constraintKeys[j] = (KeyImpl) idxKeyIter.next();
                }
                constraint.setKeys(constraintKeys);
            } else {
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.warningLogTrace(className, methodName,
                            "there is no information found in catalog for the index:"
                                    + fullNameIndex);
                }
            }
        }

        rsCommon.close();


        // build Constrants for foreign key
        oldconstraintName = null;
        oldConstraint = null;
        keys = null;
        HashMap<ColumnImpl, String> colPairsHash = null;

        // Query 24 returns foreign-key rows, one per key column. Rows of the same constraint must
        // arrive next to each other, because a new constraint is started whenever CONSTNAME
        // differs from the previous row.
        rsCommon = this.executeSQLCatalogTable(24, tbCreator, tbName, null);

        while (rsCommon.next()) {

            if (!isLoadFromFile) {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);
            }
            // A null CONSTNAME would throw a NullPointerException in the equals call below.
            constraintName = rsCommon.getString("CONSTNAME");

            if (!constraintName.equals(oldconstraintName)) {
                // When the name changes, the keys and column pairs gathered so far are attached to
                // the previous constraint before fresh collections are started.
                if (oldConstraint != null) {
                    oldConstraint.setKeys(keys.toArray(new KeyImpl[keys.size()]));
                    oldConstraint.setColumnPairs(colPairsHash);
                }
                constraint =
                        (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
                constraint.loadDataForForeignKey(rsCommon, epInfo);
                constraint.setTable(table);

                constraints.add(constraint);

                keys = new ArrayList<KeyImpl>();
                colPairsHash = new HashMap<ColumnImpl, String>();

                oldConstraint = constraint;
                oldconstraintName = constraintName;
            }

            key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
            key.setColseq(rsCommon.getInt("COLSEQ"));
            ColumnImpl column =
                    (ColumnImpl) fullColNoColumnMap.get(tbCreator + "." + tbName + "."
                            + rsCommon.getInt("COLNO"));
            key.setColumn(column);
            keys.add(key);
            // Each local column is mapped to its referenced column as refSchema.refTable.REFCOLNA.
            // A column repeated within one constraint keeps only its last pairing.
            colPairsHash.put(column, constraint.getRefTabSchema() + "." + constraint.getRefTabName()
                    + "." + rsCommon.getString("REFCOLNA"));

        }

        // The last foreign-key constraint has no following name change to close it, so it is
        // finished here. The keys list stays null when query 24 returned no rows.
        if (keys != null) {
            constraint.setKeys(keys.toArray(new KeyImpl[keys.size()]));
            constraint.setColumnPairs(colPairsHash);
        }

        rsCommon.close();

        // Index-backed constraints come first, then foreign keys, in the order their rows were
        // read.
        table.setConstraints(constraints.toArray(new ConstraintImpl[constraints.size()]));
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "end to build constraints information for table:" + tbCreator + "." + tbName);
        }
    }

    /**
     * Each operation type is printed with its count to standard output, not to the trace. Map
     * iteration order, and so the output order, is not defined.
     */
    private void printOperationCounts() {
        QueryImpl query = (QueryImpl) epInfo.getQuery();
        OperationType type;
        HashMap operationCounts = query.getOperationCounts();
        if (operationCounts.size() != 0) {

            Iterator itr = operationCounts.keySet().iterator();

            while (itr.hasNext()) {
                type = (OperationType) itr.next();
                if (type != null) {
                    System.out.println(type.toString() + ": "
                            + ((Integer) operationCounts.get(type)).intValue());
                }
            }
        }
    }
}
