/*
 * Shows a two-list editor for the materialized query tables stored in a table space. The choices
 * are every MQT in every schema of the table space's database, sorted with the toolkit comparator
 * and labelled schema.table. For a table space read from the catalog, refresh first calls
 * getCatalogMQTs. For other table spaces, it makes the list read-only after refreshing when
 * isDOEEditor is true.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyDoubleList;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogTableSpace;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;

public class ZSeriesTableSpaceMQTsSection
extends PropertySection 
{

private int listHeight= 200;
/**
 * Kept so refresh can mark the list read-only; it is null until createControls runs.
 */
private PropertyDoubleList pdList;

protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit)
{
	pdList = toolkit.createPropertyDoubleList(parent,
		ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_MQTs(), 
		ResourceLoader.INSTANCE.queryString("properties.tablespace.MQTs.label"), 
		new PropertyListSelector()
		{				
			public List getPropertyListValues(Object inputValue) 
			{
				List allTables = new ArrayList();				
				Iterator allSchemasIterator = ((ZSeriesTableSpace)inputValue).getDatabaseInstance().getDatabase().getSchemas().iterator();
				while (allSchemasIterator.hasNext())
				{
					Iterator allSchemaTablesIterator = ((Schema)allSchemasIterator.next()).getTables().iterator();
					while (allSchemaTablesIterator.hasNext())
					{
						Object table = allSchemaTablesIterator.next();
						// Only materialized query tables are offered; ordinary tables in the same
						// schemas are skipped.
						if (table instanceof ZSeriesMaterializedQueryTable)
						{
							allTables.add(table);
						}
					}
				}
				
				Collections.sort(allTables, PropertyWidgetToolkit.getComparator());
				
				return allTables;
			}
		}, 
		
		new LabelProvider() 
		{
			public String getText(Object element) 
			{					
				Table table = (Table)element;		
				// Prefixing the schema keeps same-named tables apart: table T1 in schemas S1 and
				// S2 shows as "S1.T1" and "S2.T1".
				return table.getSchema().getName() + "." + table.getName();
			}
		}
		, listHeight);
	pdList.setSortList(true);
}

public void refresh()
{
	EObject obj = getElement();
	if (obj instanceof ZSeriesCatalogTableSpace)
	{
		ZSeriesCatalogTableSpace tablespace = (ZSeriesCatalogTableSpace)obj;
		tablespace.getCatalogMQTs();
	}
	super.refresh();
	// Catalog table spaces never reach this branch, so their list stays editable.
	if ((obj instanceof ZSeriesTableSpace) && !(obj instanceof ZSeriesCatalogTableSpace) &&  isDOEEditor())
	{
		pdList.setReadOnly(true);
	}
}

}
