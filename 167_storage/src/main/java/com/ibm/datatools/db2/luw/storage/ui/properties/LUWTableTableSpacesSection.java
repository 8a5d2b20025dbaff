/*
 * Shows three combos for a DB2 LUW table or materialized query table, which pick the tablespace
 * holding its regular data, its index data and its LOB data. Each combo's choices come from the
 * tablespaces of every partition group in the database that owns the table's schema. The index
 * combo takes every tablespace. Below version 9 the regular and LOB combos keep only REGULAR or
 * LARGE tablespaces; from version 9 on they take the full list. Any other input, or a schema
 * outside a database, gives an empty list.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.util.LUWDbUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Properties page section for showing the tablespaces that a table is being stored in
 * 
 * 
 */
public class LUWTableTableSpacesSection extends PropertySection
{
    public static final String VERSION9 = "V9";

    /**
     * Constructor
     */
    public LUWTableTableSpacesSection()
    {
        super();
    }

    protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit)
    {

        // Before version 9, only REGULAR tablespaces are offered for regular data.
        toolkit.createPropertyListCombo(parent, LUWPackage.eINSTANCE
            .getLUWStorageTable_RegularDataTableSpace(), ResourceLoader.INSTANCE
            .queryString("properties.table.regularTablespace.label"),
            new TablespacesListSelector(TableSpaceType.REGULAR_LITERAL),
            new TableSpaceLabelProvider());

        // The index list uses the unfiltered selector, so the type passed here does not narrow its
        // choices.
        toolkit.createPropertyListCombo(parent,
            LUWPackage.eINSTANCE.getLUWStorageTable_IndexDataTableSpace(), ResourceLoader.INSTANCE
                .queryString("properties.table.indexTablespace.label"),
            new AllTablespacesListSelector(TableSpaceType.REGULAR_LITERAL),
            new TableSpaceLabelProvider());

        // Before version 9, only LARGE tablespaces are offered for LOB data.
        toolkit.createPropertyListCombo(parent,
            LUWPackage.eINSTANCE.getLUWStorageTable_LOBDataTableSpace(), ResourceLoader.INSTANCE
                .queryString("properties.table.lobTablespace.label"),
            new TablespacesListSelector(TableSpaceType.LARGE_LITERAL),
            new TableSpaceLabelProvider());
    }

    private class AllTablespacesListSelector implements PropertyListSelector
    {
        /**
         * The filtering subclass compares tablespaces against this type; this class itself
         * collects tablespaces of every type.
         */
        protected final TableSpaceType tableSpaceType;

        AllTablespacesListSelector(TableSpaceType tableSpaceType)
        {
            this.tableSpaceType = tableSpaceType;
        }

        /**
         * Finds the schema of a table or materialized query table and walks each partition group
         * of its database, adding all of that group's tablespaces in group order with no removal
         * of repeats.
         */
        public List getPropertyListValues(Object inputValue)
        {

            List regularTablespaces = new ArrayList();

            Schema schema = null;
            if(inputValue instanceof LUWTable)
            {
                schema = ((LUWTable) inputValue).getSchema();
            }
            else if(inputValue instanceof DB2MaterializedQueryTable)
            {
                schema = ((DB2MaterializedQueryTable) inputValue).getSchema();
            }

            // Inputs of any other type leave schema null and get the empty list.
            if(schema == null)
            {
                return regularTablespaces;
            }

            // A schema that is not attached to a database gives an empty list.
            if(ModelHelper.getDatabase(schema) == null)
            {
                return regularTablespaces;
            }

            // The database is cast to LUWDatabase, so the schema must belong to an LUW model here.
            Iterator partitionGroupsIterator = ((LUWDatabase) ModelHelper.getDatabase(schema))
                .getGroups().iterator();

            while(partitionGroupsIterator.hasNext())
            {
                LUWPartitionGroup partitionGroup = (LUWPartitionGroup) partitionGroupsIterator
                    .next();

                Iterator tablespacesIterator = partitionGroup.getTableSpaces().iterator();
                while(tablespacesIterator.hasNext())
                {
                    LUWTableSpace tablespace = (LUWTableSpace) tablespacesIterator.next();
                    regularTablespaces.add(tablespace);
                }

            }

            return regularTablespaces;
        }

    };

    /**
     * Filters tablespaces by the given type, except from version 9 on, where all are offered.
     */
    private class TablespacesListSelector extends AllTablespacesListSelector
    {
        TablespacesListSelector(TableSpaceType tableSpaceType)
        {
            super(tableSpaceType);
        }

        /**
         * Repeats the parent's schema and database lookup so it can read the version before
         * choosing. Below version 9 it keeps only tablespaces whose type is the same literal as
         * tableSpaceType.
         */
        public List getPropertyListValues(Object inputValue)
        {

            List regularTablespaces = new ArrayList();

            Schema schema = null;
            if(inputValue instanceof LUWTable)
            {
                schema = ((LUWTable) inputValue).getSchema();
            }
            else if(inputValue instanceof DB2MaterializedQueryTable)
            {
                schema = ((DB2MaterializedQueryTable) inputValue).getSchema();
            }

            if(schema == null)
            {
                return regularTablespaces;
            }

            Database db = ModelHelper.getDatabase(schema);
            if(db == null)
            {
                return regularTablespaces;
            }

            Iterator partitionGroupsIterator = ((LUWDatabase) ModelHelper.getDatabase(schema))
                .getGroups().iterator();

            // Version 9 and later skip the type filter and use the parent's full list.
            if(LUWDbUtil.getVersion(db) >= 9.0f)
            {
                // For example, a 9.5 database gets every tablespace for regular and LOB data,
                // while an 8.2 database reaches the filtering loop below.
                return super.getPropertyListValues(inputValue);
            }

            while(partitionGroupsIterator.hasNext())
            {
                LUWPartitionGroup partitionGroup = (LUWPartitionGroup) partitionGroupsIterator
                    .next();

                Iterator tablespacesIterator = partitionGroup.getTableSpaces().iterator();
                while(tablespacesIterator.hasNext())
                {
                    LUWTableSpace tablespace = (LUWTableSpace) tablespacesIterator.next();
                    // The types are compared by identity against the shared enumeration literal.
                    if(tablespace.getTablespaceType() == this.tableSpaceType)
                    {
                        regularTablespaces.add(tablespace);
                    }
                }

            }

            return regularTablespaces;
        }

    };

    /**
     * Shows the bare tablespace name, with no partition group or schema prefix.
     */
    private class TableSpaceLabelProvider extends LabelProvider
    {
        /**
         * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
         */
        public String getText(Object element)
        {
            return ((LUWTableSpace) element).getName();
        }

    }

}
