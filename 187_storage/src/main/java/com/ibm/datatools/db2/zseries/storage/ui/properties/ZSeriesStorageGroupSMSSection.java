/*
 * Adds three text fields to a storage group's property page, bound to its data class, management
 * class and storage class attributes, each with a label from the resource loader. The section
 * keeps no state of its own.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

public class ZSeriesStorageGroupSMSSection
	extends PropertySection
{
	
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit)
	{
		// The fields appear in call order: data class first, then management class, then storage
		// class.
		toolkit.createPropertyText(parent,
				ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_DataClas(),
				ResourceLoader.INSTANCE.queryString("properties.storageGroup.SMS.data.class.label"));
		
		toolkit.createPropertyText(parent,
				ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_MgmtClas(),
				ResourceLoader.INSTANCE.queryString("properties.storageGroup.SMS.management.class.label"));
		toolkit.createPropertyText(parent,
				ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_StorClas(),
				ResourceLoader.INSTANCE.queryString("properties.storageGroup.SMS.storage.class.label"));
	}
}
