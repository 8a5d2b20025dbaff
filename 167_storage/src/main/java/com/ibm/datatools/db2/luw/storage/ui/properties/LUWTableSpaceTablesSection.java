package com.ibm.datatools.db2.luw.storage.ui.properties;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyDoubleList;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.util.LUWDbUtil;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;

/**
 * Section for a TableSpace's general information, providing support for adding
 * and removing tables to the tablespace.
 * 
 * 
 */
public class LUWTableSpaceTablesSection extends PropertySection
{
    /**
     * Database versions starting with this prefix let every tablespace list all three table kinds.
     */
    public static final String VERSION9 = "V9";

    /**
     * Class name compared by string in refresh(); tablespaces of this class are left editable in
     * the data object editor.
     */
    private static String LUWCATALOGTS= "com.ibm.datatools.db2.luw.storage.catalog.LUWCatalogTableSpace";

    /**
     * Height in pixels passed to each of the three double lists.
     */
    private int listHeight = 200;

    /** Double-list control for adding and deleting items. */
    private PropertyDoubleList regularTables;

    /** Double-list control for adding and deleting items. */
    private PropertyDoubleList indexTables;

    /** Double-list control for adding and deleting items. */
    private PropertyDoubleList LOBTables;

    private StackLayout tablespaceTablesLayout;

    private PropertyComposite regularComposite;

    /**
     * Create the controls for this section.
     * 
     * @param parent
     *            The parent composite.
     * @param toolkit
     *            The toolkit for creating controls.
     */
    protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit)
    {

        // Creating the composite for the controls
        this.regularComposite = toolkit.createPropertyComposite(parent);
        GridData gd = new GridData();
        gd.widthHint = 600;
        this.regularComposite.setLayoutData(gd);
        this.regularComposite.setLayout(new GridLayout(1, true));

        this.regularTables = toolkit.createPropertyDoubleList(
            this.regularComposite,
            LUWPackage.eINSTANCE.getLUWTableSpace_RegularDataTables(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.DataTableList.label"), //$NON-NLS-1$
            new RegularTablesListSelector(),
            new TableLabelProvider(),
            this.listHeight);
        // Sorting is turned on for each list so that added items stay in order.
        this.regularTables.setSortList(true);

        this.indexTables = toolkit.createPropertyDoubleList(
            this.regularComposite,
            LUWPackage.eINSTANCE.getLUWTableSpace_IndexDataTables(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.IndexTableList.label"), //$NON-NLS-1$
            new IndexTablesListSelector(),
            new TableLabelProvider(),
            this.listHeight);
        this.indexTables.setSortList(true);

        this.LOBTables = toolkit.createPropertyDoubleList(
            this.regularComposite,
            LUWPackage.eINSTANCE.getLUWTableSpace_LOBDataTables(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.LOBTableList.label"), //$NON-NLS-1$
            new LOBTablesListSelector(),
            new TableLabelProvider(),
            this.listHeight);
        this.LOBTables.setSortList(true);
    }

    /**
     * Lists every storage table in all schemas of the tablespace's database, nicknames left out.
     * The tablespace must have a group with a database, or this throws.
     */
    private class AllTablesListSelector implements PropertyListSelector
    {
        public List getPropertyListValues(Object inputValue)
        {
            List allTables = new ArrayList();
            Schema schema;

            //Populate list of storage tables, excluding nicknames
            Iterator allSchemasIterator = ((LUWTableSpace) inputValue).getGroup().getDatabase().getSchemas().iterator();

            while(allSchemasIterator.hasNext())
            {
                schema = (Schema) allSchemasIterator.next();
                Iterator allSchemaTablesIterator = schema.getTables().iterator();

                Object table;
                while(allSchemaTablesIterator.hasNext())
                {
                    table = allSchemaTablesIterator.next();
                    if(table instanceof LUWStorageTable && !(table instanceof LUWNickname))
                    {
                        allTables.add(table);
                    }

                }
            }

            // Sorted with the toolkit comparator so all three lists order tables the same way.
            Collections.sort(allTables, PropertyWidgetToolkit.getComparator());

            return allTables;
        }
    };

    private class RegularTablesListSelector extends AllTablesListSelector
    {
        /**
         * Version 9 and later databases allow regular tables in any tablespace; older ones only in
         * REGULAR tablespaces, and other types get an empty list.
         */
        public List getPropertyListValues(Object inputValue)
        {
            LUWTableSpace ts = (LUWTableSpace) inputValue;
            Database db = SQLObjectUtilities.getDatabase(ts);
            //For LUW V9, REGULAR TablesPace can containt regular table, index and large
            if(db != null && LUWDbUtil.getVersion(db) >= 9.0f)
            {
                List valList = super.getPropertyListValues(inputValue);
                // The list is already sorted by the base class; this second sort does not change
                // the order.
                Collections.sort(valList, PropertyWidgetToolkit.getComparator());
                return valList;
            }

            //set not applicable for other types of tablespaces
            if(ts.getTablespaceType() == TableSpaceType.REGULAR_LITERAL)
            {
                List valList = super.getPropertyListValues(inputValue);
                Collections.sort(valList, PropertyWidgetToolkit.getComparator());
                return valList;
            }
            // A new mutable list is returned because the double list may change it.
            return new ArrayList();
        }
    }

    private class IndexTablesListSelector extends AllTablesListSelector
    {
        /**
         * Index tables may go in any tablespace type, so no version or type filter is applied.
         */
        public List getPropertyListValues(Object inputValue)
        {
            List valList = super.getPropertyListValues(inputValue);
            Collections.sort(valList, PropertyWidgetToolkit.getComparator());
            return valList;
        }
    }

    private class LOBTablesListSelector extends AllTablesListSelector
    {
        /**
         * LOB data is offered for every tablespace from version 9 on, and otherwise only for LARGE
         * tablespaces.
         */
        public List getPropertyListValues(Object inputValue)
        {
            LUWTableSpace ts = (LUWTableSpace) inputValue;
            Database db = SQLObjectUtilities.getDatabase(ts);
            //For LUW V9, REGULAR TablesPace can containt regular table, index and large
            if(db != null && LUWDbUtil.getVersion(db) >= 9.0f)
            {
                List valList = super.getPropertyListValues(inputValue);
                Collections.sort(valList, PropertyWidgetToolkit.getComparator());
                return valList;
            }

            //set not applicable for other types of tablespaces
            if(ts.getTablespaceType() == TableSpaceType.LARGE_LITERAL)
            {
                List valList = super.getPropertyListValues(inputValue);
                Collections.sort(valList, PropertyWidgetToolkit.getComparator());

                return valList;
            }
            return new ArrayList();
        }
    }

    /**
     * Refresh data on controls in this property page.
     */
    @Override
    public void refresh()
    {
        super.refresh();

        LUWTableSpace ts = (LUWTableSpace) this.getElement();

        Database db = SQLObjectUtilities.getDatabase(ts);
        // The enable rules match the selectors: version 9 and later enable all three lists; otherwise
        // a LARGE tablespace disables the regular list and any other type disables the LOB list.
        if(db != null && LUWDbUtil.getVersion(db) >= 9.0f)
        {
            this.regularTables.setEnabled(true);
            this.indexTables.setEnabled(true);
            this.LOBTables.setEnabled(true);
        }
        else if(ts.getTablespaceType() == TableSpaceType.LARGE_LITERAL)
        {
            this.regularTables.setEnabled(false);
            this.LOBTables.setEnabled(true);
        }
        else
        {
            this.regularTables.setEnabled(true);
            this.LOBTables.setEnabled(false);
        }
        
        boolean isTableReadOnly = false;
        // In the data object editor, tables are read-only for every tablespace except the catalog
        // implementation class.
        if ( ts instanceof LUWTableSpace && !ts.getClass().getName().equals(LUWCATALOGTS) && this.isDOEEditor())
        {
            isTableReadOnly = true;
        }
        
        if (this.isReadOnly() || isTableReadOnly)
        {
            // The parent is enabled even in read-only mode so the lists stay visible and can be
            // scrolled; setReadOnly blocks the edits.
            this.regularComposite.getParent().setEnabled(true);
            this.regularTables.setReadOnly(true);
            this.indexTables.setReadOnly(true);
            this.LOBTables.setReadOnly(true);
        }
        else
        {
            this.regularTables.setReadOnly(false);
            this.indexTables.setReadOnly(false);
            this.LOBTables.setReadOnly(false);
        }
    }

    private class TableLabelProvider extends LabelProvider
    {
        /**
         * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
         */
        public String getText(Object element)
        {
            Table table = (Table) element;

            // A table with no schema is shown with a leading dot, for example ".T1".
            return (table.getSchema() != null) ? table.getSchema().getName() + '.' + table.getName() : '.' + table.getName();

        }

    };

}
