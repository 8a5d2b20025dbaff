package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameIndexCommand;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Change of one index between a before and an after model; either side may be null when the index
 * is only created or only dropped.
 */
public class LUWIndexChange extends LUWChange {
    protected final LUWIndex beforeIndex;

    protected final LUWIndex afterIndex;

    public LUWIndexChange(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
        this.beforeIndex = (LUWIndex) getBeforeObject();
        this.afterIndex = (LUWIndex) getAfterObject();
        // Validation runs in the constructor, so any risk is attached as soon as the change is
        // built, before any command is generated.
        this.validate();
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.ddl.service.change.Change#validate()
     */
    @Override
    public boolean validate() {
        // All failed checks are collected into one risk instead of stopping at the first, so a
        // single index can carry several risk types.
        boolean hasRisk = false;
        ArrayList<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();

        // Clustered Indexes on multi-partitioned database
        if (!validateNumberOfClusterInex()) {
            hasRisk = true;
            riskTypeList.add(ChangeRiskType.Index_clusterIndex_Error);
        }

        // an existing index with the same definition is reported as a warning
        if (!validateIndexDefinition()) {
            hasRisk = true;
            riskTypeList.add(ChangeRiskType.Index_SameDefinition_Warning);
        }

        // an index without members is only valid as a unique business period without overlap index
        if (!validateModelReferences()) {
            hasRisk = true;
            riskTypeList.add(ChangeRiskType.Index_ModelReferences_Invalid_Error);
        }

        if (hasRisk) {
            // The risk is attached to the after index; the checks treat a missing after index as
            // passing, so this is never reached with a null after index.
            final ChangeRisk risk = new ChangeRisk(this.afterIndex, riskTypeList.toArray(new ChangeRiskType[0]));
            setRisk(risk);
            return false;
        }

        return true;
    }

    /**
     * Checks that an index without members is a unique business period without
     * overlap (BPWO) index.
     *
     * @return [value] {@link Boolean#TRUE} if the after index has members or is a
     *         unique BPWO index, or if there is no after index.
     *         [value] {@link Boolean#FALSE} otherwise.
     */
    private boolean validateModelReferences() {

        if (this.afterIndex == null) {
            return true;
        }

        // An index with no members passes only when it is both unique and business period without
        // overlap.
        if (this.afterIndex.getMembers().isEmpty() && (!doesIndexHaveBusPeriodWithoutOverlap(this.afterIndex))) {
            return false;
        }

        return true;
    }

    /**
     * Determines whether or not the provided index is unique with business period
     * without overlap (BPWO).
     *
     * @param index
     *            the index to check for business period.
     * @return [value] {@link Boolean#TRUE} if the provided index is unique business
     *         period without overlap. [value] {@link Boolean#FALSE} if the provided
     *         index is not unique business period without overlap.
     */
    private boolean doesIndexHaveBusPeriodWithoutOverlap(Index index) {

        // The cast assumes every index given here is a DB2Index; any other Index type throws
        // ClassCastException.
        if (((DB2Index) index).isUnique() && ((DB2Index) index).isBusPeriodWithoutOverlap()) {
            return true;
        }

        return false;
    }

    /**
     * Clustered Indexes on multi-partitioned database
     * 
     * @return true if the table of the after index has fewer than two clustered indexes, otherwise false.
     */
    public boolean validateNumberOfClusterInex() {
        if (this.afterIndex == null) {
            return true;
        }

        // An index with no table is not validated, since its sibling clustered indexes can't be
        // looked up.
        final Table table = this.afterIndex.getTable();
        if (table == null) {
            return true; // if there is no SQLObject Table for an index, it is not validated.
        }

        // The after index itself is counted when it is in the table's index list, so one extra
        // clustered index is enough to fail.
        final List<Index> clusteredIndexes = getClusteredIndexes(table);
        // If table has at most one clustered index, we will not have a problem.
        if (clusteredIndexes.size() < 2)
            return true;

        return false;
    }

    /**
     * Look up all indexes on the specified table, and return the ones which are clustered indexes.
     * 
     * @param table
     * @return the list of clustered indexes. The returned list doesn't have 'null' object.
     */
    public static List<Index> getClusteredIndexes(Table table) {
        final List<Index> clusteredIndexes = new ArrayList<Index>();
        // The result never holds null, because null entries would fail on isClustered before being
        // added.
        final List<Index> indexList = table.getIndex();

        for (Index index : indexList) {
            if (index.isClustered())
                clusteredIndexes.add(index);
        }
        return clusteredIndexes;
    }

    /**
     * Checks whether another index on the same base table already has the same definition.
     * 
     * @return 'true' if afterIndex does not conflict with another existing index of the same definition.
     */
    public boolean validateIndexDefinition() {

        if (this.afterIndex == null) {
            return true;
        }

        // Indexes on anything other than a BaseTable, such as nicknames or views, are not checked
        // for duplicate definitions.
        if (!(isBaseTableIndex(this.afterIndex)))
            return true; // skip to validate if it's not base table.

        final Index conflictingIndex = findConflictingIndex(this.afterIndex);
        if (conflictingIndex == null)
            return true; // index does not have same definition

        return false;
    }

    /**
     * @return true if the given index belongs to TABLE, otherwise false.
     */
    private boolean isBaseTableIndex(Object object) {
        if (object instanceof Index && ((Index) object).getTable() instanceof BaseTable) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks for a catalog index with a different name but the same definition on the table of the given index.
     * 
     * @param index
     * @return conflict index if there are same index definition index found.
     */
    public static Index findConflictingIndex(Index index) {

        // Only catalog indexes are compared, so two new model-only indexes with the same
        // definition are not reported against each other.
        final List<Index> indexes = index.getTable().getIndex();

        for (Index idx : indexes) {
            if (!(idx instanceof ICatalogObject))
                continue;

            // Skipping equal names keeps the index from matching itself. Names are compared
            // case-sensitively here, while schema names below are not.
            if (index.getName().equals(idx.getName()))
                continue; // Name are identical.

            // check if index definition are equal
            if (compareIndex(index, idx))
                return idx;
        }
        return null;
    }

    /**
     * Returns true if indexes have the same definition. It does not check tables which indexes belong.
     * 
     * @param a
     *            index a
     * @param b
     *            index b
     * @return true if indexes have the same definition. But it does not check tables which indexes belong.
     */
    private static boolean compareIndex(Index a, Index b) {
        final Schema aSchema = a.getSchema();
        final Schema bSchema = b.getSchema();

        if (aSchema == null || bSchema == null)
            return false;

        final String aSchemaName = aSchema.getName();
        final String bSchemaName = bSchema.getName();

        if (aSchemaName == null || bSchemaName == null)
            return false;

        // system schemas are not compared
        String sys = "SYSIBM";
        // A SYSIBM-prefixed schema on either side counts as not equal, so system-created indexes
        // are never reported as duplicates.
        if (aSchemaName.startsWith(sys) || bSchemaName.startsWith(sys))
            return false;

        if (!aSchemaName.equalsIgnoreCase(bSchemaName))
            return false;

        // At this time, schemas are same...

        boolean aUnique = a.isUnique();
        boolean bUnique = b.isUnique();
        if (aUnique != bUnique)
            return false;

        // index type
        try {
            DB2Index aIndex = (DB2Index) a;
            DB2Index bIndex = (DB2Index) b;
            DB2IndexType aIndexType = aIndex.getIndexType();
            DB2IndexType bIndexType = bIndex.getIndexType();
            int aIValue = aIndexType.getValue();
            int bIValue = bIndexType.getValue();
            // Type values 5 and 6 are never treated as duplicates, even when both indexes share
            // that type.
            if (aIValue == 5 || bIValue == 5)
                return false;
            if (aIValue == 6 || bIValue == 6)
                return false;
            if (aIValue != bIValue)
                return false;
        } catch (RuntimeException e) {
            return false;
        }

        // Check columns order and name
        String[] aMembersName = getIndexMembersName(a);
        String[] bMembersName = getIndexMembersName(b);
        // Member names are compared in order, so the same columns in a different order count as a
        // different definition. Increment type is not compared.
        if (!Arrays.equals(aMembersName, bMembersName))
            return false;

        return true;
    }

    private static String[] getIndexMembersName(Index index) {

        List<String> memberNameList = new ArrayList<String>();

        List<IndexMember> members = index.getMembers();
        if (members != null) {
            for (IndexMember indexMember : members) {
                Column column = indexMember.getColumn();
                String name = column != null ? column.getName() : null;

                // Only add column name if one does not already exist.
                if (name != null && column != null && !memberNameList.contains(name)) {
                    memberNameList.add(name);
                }
            }
        }

        String[] membersName = new String[memberNameList.size()];
        membersName = memberNameList.toArray(membersName);

        return membersName;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.ddl.service.change.db2.luw.LUWChange#setImplicitChangeFlags(com.ibm.datatools.ddl.service.change.Change
     * )
     */
    @Override
    protected void setImplicitChangeFlags(Change causeChange) {
        // Flag 256 goes with dropping a system-generated index, and flag 512 with creating one.
        // Each check uses the side of the change that is being dropped or created.
        if (needsDropStatement() && isSystemIndex(this.beforeIndex)) {
            setFlags(256);
        }
        if (needsCreateStatement() && isSystemIndex(this.afterIndex)) {
            setFlags(512);
        }
        if (isDropCreate() && isSystemIndex(this.beforeIndex)) {
            setFlags(256);
        }

        // Dropping or drop/creating a nickname also marks its index with flag 256.
        if (causeChange != null
                && (causeChange.needsDropStatement() || causeChange.isDropCreate())
                && causeChange instanceof LUWNicknameChange) {
            setFlags(256);
        }
    }

    private static boolean isSystemIndex(LUWIndex indexToCheck) {
        return isSystemGenerated(indexToCheck);
    }

    /**
     * @param index
     * @return true if the index is system generated
     */
    private static boolean isSystemGenerated(LUWIndex index) {
        return index.isSystemGenerated();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.db2.luw.LUWChange#mustDropCreate()
     */
    @Override
    protected boolean mustDropCreate() {
        return isDestructiveChangeRequired();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.db2.luw.LUWChange#mustDrop()
     */
    @Override
    protected boolean mustDrop(Change causeChange) {
        // For a schema, table or MQT change, the index is dropped only on a plain drop. A
        // drop/create of the parent is handled by mustDropCreate instead.
        if (causeChange instanceof LUWSchemaChange || causeChange instanceof LUWTableChange
                || causeChange instanceof LUWMQTChange) {
            if (causeChange instanceof LUWTableChange && causeChange.needsAlterStatement()) {
                // Only a table alter can remove an index column; this is checked before the
                // plain-drop test.
                if (this.mustDropOnTableAlter((LUWTableChange) causeChange)) {
                    // the altered table no longer has all index columns, so the index must be dropped
                    return true;
                }
            }
            if (causeChange.needsDropStatement() && !causeChange.isDropCreate()) {
                return true;
            }
        } else {
            if (causeChange.getObject() instanceof LUWTableSpace && causeChange.needsDropStatement()
                    && !causeChange.isDropCreate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if a table alter removes columns of this index.
     * 
     * @param causeChange
     * @return true if not all index members are in the altered table
     */
    private boolean mustDropOnTableAlter(LUWTableChange causeChange) {
        // Members are taken from the after index, which must not be null here.
        final List<IndexMember> members = this.afterIndex.getMembers();
        final LUWTable afterTable = (LUWTable) causeChange.getAfterObject();
        if (!this.areAllInTable(members, afterTable)) {
            return true;
        }
        return false;
    }

    /**
     * @param causeChange
     * @return boolean
     */
    @Override
    protected boolean mustCreate(Change causeChange) {
        // A created parent leads to creating the index only on a plain create; during a
        // drop/create the index follows mustDropCreate.
        if ((causeChange.getObject() instanceof Schema || causeChange.getObject() instanceof LUWTable || 
                causeChange.getObject() instanceof LUWTableSpace) &&
                causeChange.needsCreateStatement() && !causeChange.isDropCreate()) {
            return true;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.db2.luw.LUWChange#mustDropCreate(com.ibm.datatools.ddl.service.change.Change)
     */
    @Override
    protected boolean mustDropCreate(Change causeChange) {
        if (causeChange.getObject() instanceof Schema
                || causeChange.getObject() instanceof Table) {
            // A table or schema alter triggers drop/create only when the index itself has a
            // destructive difference.
            if (causeChange.needsAlterStatement() && isDestructiveChangeRequired()) {
                return true;
            } else if (causeChange.isDropCreate()) {
                // When the nickname change is due to a changed remote schema/table or remote server,
                // the index is not dropped and created.
                if (causeChange instanceof LUWNicknameChange) {
                    final LUWNicknameChange change = (LUWNicknameChange) causeChange;
                    // A nickname drop/create caused by a remote schema, table or server change
                    // leaves the index alone. Any other nickname drop/create recreates it.
                    if (change.hasRemoteSchemaOrTableChanged() || change.hasRemoteServerChanged()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        } else {
            if (causeChange.getObject() instanceof LUWTableSpace && causeChange.isDropCreate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param list
     * @param table
     * @return true if every index member has a column of the same name in the table
     */
    private boolean areAllInTable(List<IndexMember> list, LUWTable table) {
        for (IndexMember indexMember : list) {
            if (!this.isInTable(table, indexMember)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param table
     * @param indexMember
     * @return true if the table has a column named like the member's column
     */
    private boolean isInTable(LUWTable table, IndexMember indexMember) {
        final List<Column> columns = table.getColumns();
        for (Column column : columns) {
            if (this.areNamesEqual(indexMember.getColumn(), column)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return true if a case is identified that requires a destructive change.<br>
     * <p>
     * Case where a drop is required:
     * <ul>
     * <li>Any change in the member column list</li>
     * <li>Any change in the included column list</li>
     * <li>The index was moved to a different tablespace</li>
     * <li>The index was moved to a different schema</li>
     * <li>A change of the AS data type</li>
     * <li>A change of one of the properties checked by {@link #isPropertyChange()}</li>
     * </ul>
     * 
     * @return true if the index must be dropped and created
     */
    private boolean isDestructiveChangeRequired() {
        // With either side missing there is nothing to compare, so the change is never
        // destructive.
        if (this.beforeIndex != null && this.afterIndex != null) {
            final List<IndexMember> beforeMembers = this.beforeIndex.getMembers();
            final List<IndexMember> afterMembers = this.afterIndex.getMembers();

            if (!this.areListsEqual(beforeMembers, afterMembers)) {
                return true;
            }

            // INCLUDE columns
            final List<IndexMember> beforeIncludedMembers = this.beforeIndex.getIncludedMembers();
            final List<IndexMember> afterIncludedMembers = this.afterIndex.getIncludedMembers();

            if (!this.areListsEqual(beforeIncludedMembers, afterIncludedMembers)) {
                return true;
            }

            // moved to a different tablespace
            if (!this.areNamesEqual(this.beforeIndex.getTablespace(), this.afterIndex.getTablespace())) {
                return true;
            }

            // moved to a different schema
            if (!this.areNamesEqual(this.beforeIndex.getSchema(), this.afterIndex.getSchema())) {
                return true;
            }

            // type change
            if (this.beforeIndex.getAsSQLDataType() == null && this.afterIndex.getAsSQLDataType() == null) {
            } else {
                if (!Services.areDataTypesEqual(this.beforeIndex.getAsSQLDataType(), this.afterIndex.getAsSQLDataType())) {
                    return true;
                }
            }

            if (this.isPropertyChange()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether one of the index properties that require a drop and create has changed.
     * 
     * @return true if there are any such property changes, otherwise false
     */
    protected boolean isPropertyChange() {
        // Only the properties listed here force a drop/create. Any other changed property, such as
        // compression, is handled elsewhere or ignored here.
        final List<String> propertyNames = this.getNamesOfChangedProperties();
        if (propertyNames.isEmpty()) {
            return false;
        }

        for (String propertyName : propertyNames) {
            if (propertyName.equals(SQLConstraintsPackage.eINSTANCE.getIndex_Clustered().getName())) {
                return true;
            }

            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_NotPartitioned().getName())) {
                return true;
            }
            if (propertyName.equals(SQLConstraintsPackage.eINSTANCE.getIndex_Unique().getName())) {
                return true;
            }
            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_XmlPattern().getName())) {
                return true;
            }
            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_ReverseScan().getName())) {
                return true;
            }
            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_MinPctUsed().getName())) {
                return true;
            }
            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_Level2PctFree().getName())) {
                return true;
            }

            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_PageSplitType().getName())) {
                return true;
            }

            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_DetailedStats().getName())) {
                return true;
            }
            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_SampledStats().getName())) {
                return true;
            }

            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_AsSQLDataTypeHashed().getName())) {
                return true;
            }
            if (propertyName.equals(LUWPackage.eINSTANCE.getLUWIndex_PCTFree().getName())) {
                return true;
            }

            if (propertyName.equals(DB2ModelPackage.eINSTANCE.getDB2Index_BusPeriodWithoutOverlap().getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param before
     * @param after
     * @return true if both lists have equal members in the same order
     */
    private boolean areListsEqual(List<IndexMember> before, List<IndexMember> after) {
        final boolean same = true;
        // member count changed check point
        if (before.size() != after.size()) {
            return false;
        }
        for (int i = 0; i < before.size(); i++) {
            final IndexMember beforeIndexMember = before.get(i);
            final IndexMember afterIndexMember = after.get(i);
            if (!this.isIndexMembersEqual(beforeIndexMember, afterIndexMember)) {
                return false;
            }
        }
        return same;
    }

    /**
     * @param before
     * @param after
     * @return true if column names and increment types are equal
     */
    protected boolean isIndexMembersEqual(IndexMember before, IndexMember after) {
        if (!this.areNamesEqual(before.getColumn(), after.getColumn())) {
            return false;
        }
        // Assumes the increment type is never null on the before member.
        if (!before.getIncrementType().equals(after.getIncrementType())) {
            return false;
        }
        return true;
    }

    /**
     * @param before
     * @param after
     * @return Boolean<br>
     *         [value] {@link Boolean#TRUE} if names are equal.<br>
     *         [value] {@link Boolean#FALSE} if names are different.
     */
    private boolean areNamesEqual(SQLObject before, SQLObject after) {
        if (before == null) {
            if (after == null) {
                return true;
            }
            return false;
        }

        if (after == null) {
            return false;
        }

        // Assumes a non-null object has a non-null name. The comparison is case-sensitive.
        return before.getName().equals(after.getName());
    }

    @Override
    public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
        // Commands are returned in the order drop, create, rename, comment, so that on a
        // drop/create the old index is gone before the new one is created.
        final List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
        if (needsDropStatement()) {
            commands.add(new LuwDropIndexCommand(this));
        }
        if (needsCreateStatement()) {
            commands.add(new LuwCreateIndexCommand(this));
        }
        if (needsRenameStatement()) {
            commands.add(new LuwRenameIndexCommand(this.beforeIndex, this.afterIndex, getFlags()));
        }
        if (needsCommentStatement()) {
            commands.add(new LuwCommentCommand(this.afterIndex));
        }

        return commands;
    }

    /**
     * @return a copyright string
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    }

} // LUWIndexChange
