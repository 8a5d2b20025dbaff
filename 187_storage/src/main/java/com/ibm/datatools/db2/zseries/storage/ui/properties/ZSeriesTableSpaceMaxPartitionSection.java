/*
 * Adds one integer field bound to a table space's maximum partitions and passes 0 and 4096 to the
 * toolkit as the field's lower and upper bounds.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

/**
 * Max Partitions section of the ZSeries Table Space properties section.
 */
public class ZSeriesTableSpaceMaxPartitionSection 
extends PropertySection
{
	private static final int MAXPARTITION_MIN = 0;
	private static final int MAXPARTITION_MAX = 4096;
	
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {		
		toolkit.createPropertyInteger(parent,
										ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_MaxPartitions(), 
										ResourceLoader.INSTANCE.queryString("properties.MaxPartitions.label"), 
										0,
										MAXPARTITION_MIN,
										MAXPARTITION_MAX);
	}
}
