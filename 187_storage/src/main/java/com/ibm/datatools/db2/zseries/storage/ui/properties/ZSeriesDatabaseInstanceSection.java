/*
 * Builds a property section for a ZSeriesDatabaseInstance model object. Each widget is bound to
 * one feature from ZSeriesPackage and labelled with a string looked up by key in ResourceLoader.
 * Database type and encoding scheme get enumeration combos, and the two buffer pool names get text
 * fields. The storage group is chosen from a list combo, and the choices are the storage groups of
 * the instance's own database.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;

import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;

public class ZSeriesDatabaseInstanceSection extends PropertySection {

	protected void createControls(PropertyComposite pc,
			PropertyWidgetToolkit toolkit) {

		// Enumeration combos offer the literal values of the bound feature's enumeration type.
		toolkit.createPropertyEnumerationCombo(pc,ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_DatabaseType()
				,ResourceLoader.INSTANCE.queryString("properties.DatabaseType.label")); //$NON-NLS-1$
		toolkit.createPropertyEnumerationCombo(pc,ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_EncodingScheme(),
				ResourceLoader.INSTANCE.queryString("properties.EncodingScheme.label")); //$NON-NLS-1$

		toolkit.createPropertyText(pc,ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_BufferPoolName(),
				ResourceLoader.INSTANCE.queryString("properties.BuferPoolName.label")); //$NON-NLS-1$
		toolkit.createPropertyText(pc,ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_IndexBufferPoolName(),
				ResourceLoader.INSTANCE.queryString("properties.IndexBuferPoolName.label")); //$NON-NLS-1$
		
		
		toolkit.createPropertyListCombo(pc,ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_StorageGroup(),
				ResourceLoader.INSTANCE.queryString("properties.StorageGroup.label"), //$NON-NLS-1$
						new PropertyListSelector(){
							// This assumes the selected object is a ZSeriesDatabaseInstance
							// already owned by a database, since getDatabase() is dereferenced
							// directly.
							public List getPropertyListValues(Object inputValue){
									ZSeriesDatabaseInstance file = (ZSeriesDatabaseInstance) inputValue;
                                    return file.getDatabase().getStorageGroups(); 
			
								}
							},
							new LabelProvider (){
							@Override
							public String getText(Object element) {
								// Each candidate is cast to ZSeriesStorageGroup and shown by its
								// name alone.
								return ((ZSeriesStorageGroup)element).getName();
							}
							
						});
	}
}
