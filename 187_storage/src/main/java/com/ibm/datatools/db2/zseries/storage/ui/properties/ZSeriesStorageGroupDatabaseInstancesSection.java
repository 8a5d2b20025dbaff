/*
 * Shows a two-list editor for the database instances assigned to a storage group. The choices are
 * the instances in the group's database that have no storage group yet. For a group read from the
 * catalog, refresh first calls getCatalogDatabaseInstances and then lets the base section redraw.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogStorageGroup;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;

public class ZSeriesStorageGroupDatabaseInstancesSection 
extends PropertySection 
{
/**
 * Passed as the height of the double list.
 */
private int listHeight= 200;

protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) 
{
	toolkit.createPropertyDoubleList(parent,
		ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_DatabaseInstances(),
		ResourceLoader.INSTANCE.queryString("properties.storageGroup.databaseInstances.label"), 
		new PropertyListSelector()
		{				
			public List getPropertyListValues(Object inputValue) {

				EList dbInstances = ((ZSeriesStorageGroup)inputValue).getDatabase().getDatabaseInstances();
				List retList = new ArrayList();
				
				//iterate through dbInstances
				Iterator iter = dbInstances.iterator();
				
				while (iter.hasNext()) {
					// The cast assumes every entry is an EObject; entries that are not database
					// instances are skipped.
					EObject obj = (EObject)iter.next();
					//check for storage group
					if (obj instanceof ZSeriesDatabaseInstance) {
						// Instances already bound to any storage group, this one included, are
						// left out of the choices.
						if (((ZSeriesDatabaseInstance)obj).getStorageGroup() == null) {
							retList.add(obj);
						}
					}	
				}
				return retList;
			}
		}, 
		
		new LabelProvider() 
		{
			public String getText(Object element) {					
				return ((ZSeriesDatabaseInstance)element).getName();
			}
		}
		, listHeight);
}

public void refresh()
{
	EObject obj = getElement();
	if (obj instanceof ZSeriesCatalogStorageGroup)
	{
		ZSeriesCatalogStorageGroup storageGroup = (ZSeriesCatalogStorageGroup)obj;
		// The return value is unused; the call is made only for its effect, before super.refresh
		// redraws the widgets.
		storageGroup.getCatalogDatabaseInstances();
	}				

	super.refresh();
}

}
