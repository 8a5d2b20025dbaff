package com.ibm.datatools.db2.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.ui.adapter.util.AdapterUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Provides the dependent compare items of the temporal periods of DB2 tables.
 * 
 */
public class DB2TemporalCompareItemDependentItemProvider implements ICompareItemDependentItemProvider {

    private static final String MSG_SCHEMA_LVL = "The history table is synced only when the comparison is performed at the schema level.";
    private static final String MSG_HISTORY_TABLE_OUT_OF_SCOPE = "The history table has not been synced as it is in a different schema that is not in the comparison scope.";

    /**
     * Prefixes keep column names and schema-level table names apart in one map, so a column and a
     * table with the same name never overwrite each other.
     */
    private static final String TABLE_CHILD_COMPARE_ITEM = "[TableChildItem]";
    /**
     * Keys are this prefix plus a table name, used to find history table items among the schema
     * children.
     */
    private static final String SCHEMA_CHILD_COMPARE_ITEM = "[SchemaChildItem]";
    private List<CompareItem> beforeItemDependentList;
    private List<CompareItem> afterItemDependentList;
    private List<CompareItem> invalidItemsList;
    private CompareItem item;

    private DB2Table leftTable, rightTable;
    private List leftTablePeriods, rightTablePeriods;
    private boolean isLeftTableSystemTemporal, isLeftTableApplicationTemporal,
            isRightTableSystemTemporal, isRightTableApplicationTemporal;
    private List<DB2Column> leftSystemPeriodColumnList, leftApplicationPeriodColumnList, rightApplicationPeriodColumnList, rightSystemPeriodColumnList;
    private String leftHistoryTableName, rightHistoryTableName;
    private Map<String, CompareItem> nameToCompareItemsMap;
    /**
     * Kept in a field because the dependent lists depend on which side is the target; set on every
     * call before processing.
     */
    private boolean leftToRight; 

    /**
     * Method to return the dependent objects for the passed in compare item.
     * 
     * @param item
     * @param itemList
     * @param leftToRight
     * @return DependentCompareItems
     */
	public DependentCompareItems getDependentCompareItems(CompareItem item, List itemList, boolean leftToRight) {
		// if it is left to right copy leftToRight will be true otherwise false.
    	this.leftToRight=leftToRight;
		
        beforeItemDependentList = new ArrayList<CompareItem>();
        afterItemDependentList = new ArrayList<CompareItem>();
        invalidItemsList = new ArrayList<CompareItem>();
        // Only the "temporalPeriods" child of a table item gets dependents; any other item returns
        // an empty DependentCompareItems, with no lists set.
        if ("temporalPeriods".equals(item.getName())) {
            boolean processItem = true;
            if (item.getParent() != null) {
                CompareItem parent = item.getParent();
                if (parent.getParent() != null) {
                    // If the item's grandparent is itself among the items being synced, that
                    // larger sync already carries the periods, so no dependents are computed here.
                    if (itemList.contains(parent.getParent())) {
                        processItem = false;
                    }
                }
            }
            if (processItem) {
                this.item = item;
                processTemporalCompareItem();
            }
        }
        DependentCompareItems dependentItems = new DependentCompareItems(item);
        // Empty lists are left unset so callers see only the categories that actually got entries.
        if (invalidItemsList.size() > 0) {
            dependentItems.setInvalidItems(invalidItemsList);
        }
        if (afterItemDependentList.size() > 0) {
            dependentItems.setSyncAfterItems(afterItemDependentList);
        }
        if (beforeItemDependentList.size() > 0) {
            dependentItems.setSyncBeforeItems(beforeItemDependentList);
        }
        return dependentItems;
    }

    /**
     * Method to process the temporal compare items.
     * 
     * @return void
     */
    @SuppressWarnings("unchecked")
	private void processTemporalCompareItem() {

        // Both sides must be DB2 tables; for an added or dropped table there is nothing to pair,
        // so no dependents are produced.
        if (item.getLeft() != null && item.getLeft() instanceof DB2Table && item.getRight() != null && item.getRight() instanceof DB2Table) {
            // get the left and right DB2 tables
            initData();
            // get the temporal periods of the left and right tables
            populateTableData(leftTablePeriods, leftSystemPeriodColumnList, leftApplicationPeriodColumnList);

            // A table counts as system temporal when it has at least one SYSTEM_TIME period, which
            // always adds two or more columns to this list.
            if (leftSystemPeriodColumnList.size() > 0) {
                isLeftTableSystemTemporal = true;
            }
            if (leftApplicationPeriodColumnList.size() > 0) {
                isLeftTableApplicationTemporal = true;
            }

            populateTableData(rightTablePeriods, rightSystemPeriodColumnList, rightApplicationPeriodColumnList);

            if (rightSystemPeriodColumnList.size() > 0) {
                isRightTableSystemTemporal = true;
            }
            if (rightApplicationPeriodColumnList.size() > 0) {
                isRightTableApplicationTemporal = true;
            }

            // Must be built after initData, because the map is keyed by the column names of the
            // current item's siblings.
            nameToCompareItemsMap = new HashMap<String, CompareItem>();
            populateCompareItemMap(nameToCompareItemsMap, item);

            // Pairing is checked before any dependents are collected; on the first unpaired period
            // column the table item is marked invalid and the method returns with no sync-before
            // or sync-after items.
            if (isLeftTableSystemTemporal && isRightTableSystemTemporal) {
                /*
                 * If both tables are system temporal, check if the begin, end and transstartID
                 * columns are paired. Otherwise, add the table compare item to invalid item list.
                 */
                Iterator<DB2Column> systemPeriodColumnIterator = leftSystemPeriodColumnList.iterator();
                while (systemPeriodColumnIterator.hasNext()) {
                    DB2Column column = systemPeriodColumnIterator.next();
                    // A period column with no compare item among the table's children is skipped
                    // rather than treated as unpaired.
                    if (nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName()) != null) {
                        CompareItem columnItem = nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName());
                        if (columnItem.getLeft() == null || columnItem.getRight() == null) {
                            // add the table item to "Invalid Item" list
                            invalidItemsList.add(item);
                            // log it in the Event log
                            IStatus status = new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(),
                                    IStatus.WARNING, "The temporal columns must be paired before synching the temporal periods.", null);
                            DMPlugin.getDefault().getLog().log(status);
                            // Returning here skips cleanUp, so the fields keep this table's data
                            // until initData resets them on the next call.
                            return;
                        }
                    }
                }
            }

            if (isLeftTableApplicationTemporal && isRightTableApplicationTemporal) {
                /*
                 * If both tables are application temporal, check if the begin and end columns are
                 * paired. Otherwise, add the table compare item to invalid item list.
                 */
                Iterator<DB2Column> appPeriodColumnIterator = leftApplicationPeriodColumnList.iterator();
                while (appPeriodColumnIterator.hasNext()) {
                    DB2Column column = appPeriodColumnIterator.next();
                    if (nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName()) != null) {
                        CompareItem columnItem = nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName());
                        if (columnItem.getLeft() == null || columnItem.getRight() == null) {
                            // add the table item to "Invalid Item" list
                            invalidItemsList.add(item);
                            // log it in the Event log
                            IStatus status = new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(),
                                    IStatus.WARNING, "The temporal columns must be paired before synching the temporal periods.", null);
                            DMPlugin.getDefault().getLog().log(status);
                            return;
                        }
                    }
                }

            }

            // The side being copied over is the target. If the target has a period the source
            // lacks, the period is dropped, and its columns (and history) follow the table change.
            // If the source has a period the target lacks, its columns must exist first, so they
            // go before.
            if (leftToRight) {
                // scenario where the syncing is from left to right and left table is non temporal
                // and right table is
                // temporal
                if (isRightTableSystemTemporal && !isLeftTableSystemTemporal) {
                    populateSystemTimePeriodDependentItems(rightSystemPeriodColumnList, nameToCompareItemsMap, afterItemDependentList, rightHistoryTableName,
                            rightTable, true);
                }
                // scenario where the syncing is from left to right and left table is temporal
                // and right table is
                // non temporal
                if (!isRightTableSystemTemporal && isLeftTableSystemTemporal) {
                    // The source period columns are synced before the table so the period can
                    // refer to them once the table is created.
                    populateSystemTimePeriodDependentItems(leftSystemPeriodColumnList, nameToCompareItemsMap, beforeItemDependentList,
                            leftHistoryTableName, leftTable, false);
                    // set the adapter before creating the non temporal table
                    AdapterUtil.registerTemporalTableAdapter(rightTable);

                }
                // For application temporal tables
                if (isRightTableApplicationTemporal && !isLeftTableApplicationTemporal) {
                    populateBusinessTimePeriodDependentItems(rightApplicationPeriodColumnList, nameToCompareItemsMap, afterItemDependentList,
                            rightHistoryTableName, rightTable);
                }
                if (!isRightTableApplicationTemporal && isLeftTableApplicationTemporal) {
                    populateBusinessTimePeriodDependentItems(leftApplicationPeriodColumnList, nameToCompareItemsMap, beforeItemDependentList,
                            leftHistoryTableName, leftTable);
                }
            } else {
                // scenario where the syncing is from right to left and the left table is
                // temporal and the
                // right table is non temporal
                if (isLeftTableSystemTemporal && !isRightTableSystemTemporal) {
                    // Right-to-left mirror of the branch above: the left table is now the target,
                    // so its period is the one being removed.
                    populateSystemTimePeriodDependentItems(leftSystemPeriodColumnList, nameToCompareItemsMap, afterItemDependentList, leftHistoryTableName,
                            leftTable, true);
                }
                // scenario where the syncing is from right to left and the left table is non temporal
                // and the right
                // table is temporal.
                if (!isLeftTableSystemTemporal && isRightTableSystemTemporal) {
                    populateSystemTimePeriodDependentItems(rightSystemPeriodColumnList, nameToCompareItemsMap, beforeItemDependentList,
                            rightHistoryTableName, rightTable, false);
                    // set the adapter before creating the non temporal table
                    AdapterUtil.registerTemporalTableAdapter(leftTable);

                }
                // For application temporal tables
                if (isLeftTableApplicationTemporal && !isRightTableApplicationTemporal) {
                    populateBusinessTimePeriodDependentItems(leftApplicationPeriodColumnList, nameToCompareItemsMap, afterItemDependentList,
                            leftHistoryTableName, leftTable);
                }
                if (!isLeftTableApplicationTemporal && isRightTableApplicationTemporal) {
                    populateBusinessTimePeriodDependentItems(rightApplicationPeriodColumnList, nameToCompareItemsMap, beforeItemDependentList,
                            rightHistoryTableName, rightTable);
                }
            }
        }
        cleanUp();

    }

    /**
     * Public so it can also be called outside processing; it is safe to call before any table was
     * processed because of the null checks below.
     */
    public void cleanUp() {

        item = null;
        leftTable = null;
        rightTable = null;
        leftTablePeriods = null;
        rightTablePeriods = null;

        isLeftTableSystemTemporal = false;
        isLeftTableApplicationTemporal = false;

        isRightTableSystemTemporal = false;
        isRightTableApplicationTemporal = false;

        // the lists are only created once a pair of tables has been processed
        if (leftSystemPeriodColumnList != null) {
            leftSystemPeriodColumnList.clear();
            leftApplicationPeriodColumnList.clear();
            rightApplicationPeriodColumnList.clear();
            rightSystemPeriodColumnList.clear();
        }

        leftHistoryTableName = null;
        rightHistoryTableName = null;

        if (nameToCompareItemsMap != null) {
            nameToCompareItemsMap.clear();
        }
    }

    /**
     * Initializes some of the relevant global variables with their initial values.
     */
    private void initData() {
        // Callers guarantee both sides are DB2Table; see the instanceof check in
        // processTemporalCompareItem.
        leftTable = (DB2Table) item.getLeft();
        rightTable = (DB2Table) item.getRight();

        leftTablePeriods = leftTable.getPeriods();
        rightTablePeriods = rightTable.getPeriods();

        // Flags are reset here as well as in cleanUp, because an early return on unpaired columns
        // skips cleanUp.
        isLeftTableSystemTemporal = false;
        isLeftTableApplicationTemporal = false;
        isRightTableSystemTemporal = false;
        isRightTableApplicationTemporal = false;

        leftSystemPeriodColumnList = new ArrayList<DB2Column>();
        leftApplicationPeriodColumnList = new ArrayList<DB2Column>();
        rightApplicationPeriodColumnList = new ArrayList<DB2Column>();
        rightSystemPeriodColumnList = new ArrayList<DB2Column>();

        // Null when the table has no history table; the dependent-item helpers then skip every
        // history step.
        leftHistoryTableName = null;
        if (leftTable.getHistoryTable() != null) {
            leftHistoryTableName = leftTable.getHistoryTable().getName();
        }

        rightHistoryTableName = null;
        if (rightTable.getHistoryTable() != null) {
            rightHistoryTableName = rightTable.getHistoryTable().getName();
        }
    }

    /**
     * Method used to find the Business Time period dependent items.
     * 
     * @param applicationPeriodColumnList
     * @param nameToCompareItemsMap
     * @param dependentItems
     * @param historyTableName
     * @param table
     * @return void
     */
    @SuppressWarnings("unchecked")
    private void populateBusinessTimePeriodDependentItems(List<DB2Column> applicationPeriodColumnList, Map<String, CompareItem> nameToCompareItemsMap,
            List dependentItems, String historyTableName, DB2Table table) {

        Iterator<DB2Column> applicationPeriodColumnIterator = applicationPeriodColumnList.iterator();

        while (applicationPeriodColumnIterator.hasNext()) {

            DB2Column column = applicationPeriodColumnIterator.next();

            // Period columns without their own compare item contribute nothing, including their
            // history columns.
            if (nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName()) != null) {

                dependentItems.add(nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName()));

                if (table.getHistoryTable() != null) {
                    // add the matching history table columns if present
                    DB2Table historyTable = table.getHistoryTable();
                    // Each business period column pulls in the matching history column too, so
                    // both tables keep the same columns.
                    DB2Column historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, column);
                    if (historyColumn != null) {
                        // The history table item comes from the schema-level entries, so it is
                        // found only when its schema's children were collected into the map.
                        CompareItem historyTableCompareItem = nameToCompareItemsMap.get(SCHEMA_CHILD_COMPARE_ITEM + historyTableName);
                        if (historyTableCompareItem != null) {
                            List<CompareItem> historyTableChildCompareItems = historyTableCompareItem.getChildren();
                            for (CompareItem childItem : historyTableChildCompareItems) {
                                // Both sides are checked because the child may exist on just one
                                // side; a child whose left and right both match is added once.
                                if (childItem.getRight() instanceof DB2Column
                                        && historyColumn.getName().equals(((DB2Column) childItem.getRight()).getName())) {
                                    dependentItems.add(childItem);
                                } else if (childItem.getLeft() instanceof DB2Column && historyColumn.getName().equals(((DB2Column) childItem.getLeft()).getName())) {
                                    dependentItems.add(childItem);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Method used to find the System Time period dependent items.
     * 
     * @param systemPeriodColumnList
     * @param nameToCompareItemsMap
     * @param dependentItems
     * @param historyTableName
     * @param table
     * @param isSystemTimePeriodDeleted
     * @return void
     */
    @SuppressWarnings("unchecked")
    private void populateSystemTimePeriodDependentItems(List<DB2Column> systemPeriodColumnList, Map<String, CompareItem> nameToCompareItemsMap,
            List dependentItems, String historyTableName, DB2Table table, boolean isSystemTimePeriodDeleted) {

        Iterator<DB2Column> systemPeriodColumnIterator = systemPeriodColumnList.iterator();

        while (systemPeriodColumnIterator.hasNext()) {

            DB2Column column = systemPeriodColumnIterator.next();

            if (nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName()) != null) {
                dependentItems.add((CompareItem) nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + column.getName()));
            }
        }

        // The history table is in the comparison. When both tables share a name, the schema-level
        // history table item is synced. When the names differ, the table's own historyTable child
        // is synced instead.
        if (historyTableName != null && nameToCompareItemsMap.get(SCHEMA_CHILD_COMPARE_ITEM + historyTableName) != null) {
            // paste to an existing table
            if (leftTable != null && rightTable != null && leftTable.getName().equals(rightTable.getName())) {
                dependentItems.add((CompareItem) nameToCompareItemsMap.get(SCHEMA_CHILD_COMPARE_ITEM + historyTableName));
            }
            // paste to non existing table
            if (leftTable != null && rightTable != null && !leftTable.getName().equals(rightTable.getName())) {
                dependentItems.add((CompareItem) nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + "historyTable"));
            }
        }

        // The period is being removed and the history table has no compare item in scope, so only
        // the table's historyTable reference is synced, leaving a non temporal table without
        // history.
        if (historyTableName != null && nameToCompareItemsMap.get(SCHEMA_CHILD_COMPARE_ITEM + historyTableName) == null
                && isSystemTimePeriodDeleted) {
            // system time period is deleted so discard history table, create non temporal table
            // w/o
            // history
            dependentItems.add((CompareItem) nameToCompareItemsMap.get(TABLE_CHILD_COMPARE_ITEM + "historyTable"));
        } else {
            // Not removing the period, and the history table is missing from the map, so it cannot
            // be synced; only a warning is logged, and the dependents already added stay.
            if (historyTableName != null && nameToCompareItemsMap.get(SCHEMA_CHILD_COMPARE_ITEM + historyTableName) == null) {
                // the history table has no compare item in the comparison, so it cannot be synced
                String warningMessage;
                // Picks the message by whether the history table's schema is outside the compare
                // tree or the compare simply started below schema level.
                if (isHistoryTableSchemaNotInScope(item)) {
                    warningMessage = MSG_HISTORY_TABLE_OUT_OF_SCOPE;
                } else {
                    warningMessage = MSG_SCHEMA_LVL;
                }
                IStatus status = new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, warningMessage, null);
                DMPlugin.getDefault().getLog().log(status);
            }

        }

    }

    /**
     * Returns true if the history table is in a schema that is different than the temporal table's
     * schema and the compare item hierarchy does not reach the level that contains that schema.
     * Returns false otherwise.
     * 
     * @param item
     * @return boolean
     */
    private boolean isHistoryTableSchemaNotInScope(CompareItem item) {
        // Works on the item's own tables rather than the fields, so it does not rely on processing
        // state.
        DB2Table leftTable = (DB2Table) item.getLeft();
        DB2Table rightTable = (DB2Table) item.getRight();
        DB2Table leftHistoryTable = leftTable.getHistoryTable();
        DB2Table rightHistoryTable = rightTable.getHistoryTable();
        boolean isSchemaDifferent = false;

        // does the schema match?
        if (leftHistoryTable != null) {
            // A difference on either side is enough to mark the schema as different.
            if (!leftTable.getSchema().equals(leftHistoryTable.getSchema())) {
                isSchemaDifferent = true;
            }
        }
        if (rightHistoryTable != null) {
            if (!rightTable.getSchema().equals(rightHistoryTable.getSchema())) {
                isSchemaDifferent = true;
            }
        }

        if (isSchemaDifferent) {
            // if schema is different, then it should be out of scope (at least one level up)
            if (item.getName().equals("temporalPeriods")) {
                if (item.getParent().getParent() == null) {
                    return true;
                }
                // inside database, need to ensure 2 levels up
                else if (item.getParent().getParent().getParent() == null) {
                    return true;
                }
            } else {
                // schema level copy
                if (item.getParent() == null) {
                    return true;
                }
                // inside database, need to ensure 1 level up
                else if (item.getParent().getParent() == null) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Populates the lists containing both the system time periods and the application time periods
     * 
     * @param tablePeriods
     * @param systemPeriodColumnList
     * @param applicationPeriodColumnList
     * @return void
     */
    private void populateTableData(List<DB2Period> tablePeriods, List<DB2Column> systemPeriodColumnList, List<DB2Column> applicationPeriodColumnList) {
        // Each period adds its begin and end columns. A SYSTEM_TIME period also adds every
        // transaction-start-ID column of its table; one SYSTEM_TIME period and one such column
        // give three entries.
        Iterator<DB2Period> tablePeriodsIterator = tablePeriods.iterator();
        while (tablePeriodsIterator.hasNext()) {
            DB2Period period = tablePeriodsIterator.next();
            if (period.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL)) {
                systemPeriodColumnList.add(period.getBeginColumn());
                systemPeriodColumnList.add(period.getEndColumn());
                DB2Table table = period.getTable();
                List columns = table.getColumns();
                Iterator columnsIterator = columns.iterator();
                while (columnsIterator.hasNext()) {
                    DB2Column column = (DB2Column) columnsIterator.next();
                    // This scan runs once per SYSTEM_TIME period, so with more than one such
                    // period the same column would be listed more than once.
                    if (column.isTransStartID()) {
                        systemPeriodColumnList.add(column);
                    }
                }
            } else {
                // Every period type other than SYSTEM_TIME is treated as an application period.
                applicationPeriodColumnList.add(period.getBeginColumn());
                applicationPeriodColumnList.add(period.getEndColumn());
            }
        }
    }

    /**
     * Populates the compare item map which contains the compare items related to the current
     * left/right tables.
     * 
     * @param nameToCompareItemsMap
     * @param item
     * @return void
     */
    @SuppressWarnings("unchecked")
    private void populateCompareItemMap(Map nameToCompareItemsMap, CompareItem item) {
        // put the column compare items of the tables in the map
        List tableChildCompareItems = item.getParent().getChildren();
        Iterator tableChildCompareItemsIterator = tableChildCompareItems.iterator();
        while (tableChildCompareItemsIterator.hasNext()) {
            CompareItem tableChildCompareItem = (CompareItem) tableChildCompareItemsIterator.next();

            // keep the history table compare item of the table
            if (tableChildCompareItem.getName().equals("historyTable")) {
                // Stored under a fixed key so the history table reference can be synced even when
                // no column compare item shares its name.
                nameToCompareItemsMap.put(TABLE_CHILD_COMPARE_ITEM + "historyTable", tableChildCompareItem);
            }

            // The left column name wins; the right name is used only for items that have no left
            // column, such as a column that exists only on the right.
            if (tableChildCompareItem.getLeftValue() != null && tableChildCompareItem.getLeftValue() instanceof Column) {
                nameToCompareItemsMap.put(TABLE_CHILD_COMPARE_ITEM + ((Column) tableChildCompareItem.getLeftValue()).getName(), tableChildCompareItem);
            } else if (tableChildCompareItem.getRightValue() != null && tableChildCompareItem.getRightValue() instanceof Column) {
                nameToCompareItemsMap.put(TABLE_CHILD_COMPARE_ITEM + ((Column) tableChildCompareItem.getRightValue()).getName(), tableChildCompareItem);
            }
        }

        // put the compare items of the corresponding schemas of the temporal and the history tables
        // in the map
        List schemaChildCompareItems = new ArrayList();
        // The grandparent has no parent, so it is the root schema item, and only that schema's
        // tables are available.
        if (item.getParent().getParent() != null && item.getParent().getParent().getParent() == null) {
            // add the compare items of the schemas
            schemaChildCompareItems.addAll(item.getParent().getParent().getChildren());
        }
        // A database item sits above the schema, so tables from every schema under it are
        // gathered, which lets a history table in another schema be found.
        if (item.getParent().getParent() != null && item.getParent().getParent().getParent() != null) {

            // add the compare items of the schemas
            CompareItem databaseCompareItem = item.getParent().getParent().getParent();
            List<CompareItem> databaseChildren = databaseCompareItem.getChildren();
            for (CompareItem databaseChildItem : databaseChildren) {
                if (databaseChildItem.getLeft() instanceof Schema || databaseChildItem.getRight() instanceof Schema) {
                    schemaChildCompareItems.addAll(databaseChildItem.getChildren());
                }
            }
        }

        // put the compare items of the history tables in the map
        Iterator schemaChildCompareItemsIterator = schemaChildCompareItems.iterator();
        while (schemaChildCompareItemsIterator.hasNext()) {
            CompareItem schemaChildCompareItem = (CompareItem) schemaChildCompareItemsIterator.next();
            // A later table with the same name overwrites an earlier one, so when schemas share
            // table names only the last one collected stays in the map.
            if (schemaChildCompareItem.getLeftValue() != null && schemaChildCompareItem.getLeft() instanceof Table) {
                nameToCompareItemsMap.put(SCHEMA_CHILD_COMPARE_ITEM + ((Table) schemaChildCompareItem.getLeftValue()).getName(), schemaChildCompareItem);
            } else if (schemaChildCompareItem.getRightValue() != null && schemaChildCompareItem.getRight() instanceof Table) {
                nameToCompareItemsMap.put(SCHEMA_CHILD_COMPARE_ITEM + ((Table) schemaChildCompareItem.getRightValue()).getName(), schemaChildCompareItem);
            }
        }
    }

}
