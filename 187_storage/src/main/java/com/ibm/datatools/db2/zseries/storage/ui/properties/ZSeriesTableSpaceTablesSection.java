/*
 * Shows a table space's tables as a double list bound to the table space's Tables feature. The
 * candidates are every table found in every schema of the table space's database, filtered and
 * sorted. Before the base refresh, refresh forces a catalog table space to load its tables. After
 * it, refresh makes the list read-only for a non-catalog table space when isDOEEditor returns
 * true.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyDoubleList;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogTableSpace;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;

public class ZSeriesTableSpaceTablesSection extends PropertySection {
    /**
     * Height passed to the double list when it is created.
     */
    private int listHeight = 200;
    private PropertyDoubleList pdList;
    
    @Override
    protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
        pdList = toolkit.createPropertyDoubleList(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Tables(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.tables.label"),
            new PropertyListSelector() {
                // Walks table space, database instance, database, then each schema's tables with
                // no null checks, so the table space must belong to an instance that has a
                // database. Only ZSeriesTable objects are kept.
                public List getPropertyListValues(Object inputValue) {
                    List allTables = new ArrayList();
                    
                    Iterator allSchemasIterator = ((ZSeriesTableSpace) inputValue).getDatabaseInstance().getDatabase().getSchemas().iterator();
                    while (allSchemasIterator.hasNext()) {
                        Iterator allSchemaTablesIterator = ((Schema) allSchemasIterator.next()).getTables().iterator();
                        while (allSchemaTablesIterator.hasNext()) {
                            Object table = allSchemaTablesIterator.next();
                            if (table instanceof ZSeriesTable)
                                allTables.add(table);
                        }
                    }
                    
                    // Sorted with the toolkit's shared comparator so the order matches other
                    // property lists.
                    Collections.sort(allTables, PropertyWidgetToolkit.getComparator());
                    
                    return allTables;
                }
            },
            new LabelProvider() {
                @Override
                public String getText(Object element) {
                    Table table = (Table) element;
                    // Qualified label, e.g. schema SALES and table ORDERS give "SALES.ORDERS".
                    return table.getSchema().getName() + "." + table.getName(); //$NON-NLS-1$
                }
            },
            listHeight);
        
        // Asks the double list to keep its own contents sorted as well.
        pdList.setSortList(true);
    }
    
    @Override
    public void refresh() {
        // Read once so both checks below use the same element.
        EObject obj = getElement();
        
        if (obj instanceof ZSeriesCatalogTableSpace) {
            ZSeriesCatalogTableSpace tablespace = (ZSeriesCatalogTableSpace) obj;
            
            // this call will trigger an EMF call that loads the catalog tables:
            tablespace.getCatalogTables();
        }
        
        // Runs after the catalog load so the list is filled from the loaded tables.
        super.refresh();
        
        // Catalog table spaces are excluded, so only ordinary table spaces are locked.
        if (obj instanceof ZSeriesTableSpace && !(obj instanceof ZSeriesCatalogTableSpace) && isDOEEditor()) {
            pdList.setReadOnly(true);
        }
    }              
}
