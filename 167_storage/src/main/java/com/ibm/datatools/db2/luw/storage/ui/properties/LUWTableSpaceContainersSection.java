/*
 * Shows a tablespace's containers as an editable table in a property section. The composite is
 * enabled first. Then one table editor is created over the tablespace's Containers reference, with
 * five columns, each bound to one container feature and labelled from the resource bundle.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyTable;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Arrays;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * 		Property Section for DB2 tablespace containers
 * <p>
 * 
 *
 */
public class LUWTableSpaceContainersSection extends PropertySection {


	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.properties.PropertySection#createControls(com.ibm.datatools.core.ui.properties.PropertyComposite, com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit)
	 */
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit)
	{
		// Enable the composite before creating the containers table.
		super.enableComposite(true);

		// The table's rows are the objects held in this reference.
		EReference sequence = LUWPackage.eINSTANCE.getLUWTableSpace_Containers();
		// The columns are name, container type, size in pages, size and size units; their width
		// numbers 55, 15, 10, 10 and 10 add up to 100.
		toolkit.createPropertyTableEditor(
				parent, 
				sequence, 
				null,
				Arrays.asList(new PropertyTable.PropertyTableColumnInfo[] {
						new PropertyTable.PropertyTableColumnInfo(ResourceLoader.INSTANCE.queryString("properties.containers.ContainerNameColumnLabel"),          EcorePackage.eINSTANCE.getENamedElement_Name(), null, 55, null),  //$NON-NLS-1$
						new PropertyTable.PropertyTableColumnInfo(ResourceLoader.INSTANCE.queryString("properties.containers.ContainerTypeColumnLabel"),          LUWPackage.eINSTANCE.getLUWDatabaseContainer_ContainerType(), null, 15, null),  //$NON-NLS-1$
						new PropertyTable.PropertyTableColumnInfo(ResourceLoader.INSTANCE.queryString("properties.containers.SizeInPagesColumnLabel"),          LUWPackage.eINSTANCE.getLUWDatabaseContainer_SizeInPages(), null, 10, null),  //$NON-NLS-1$
						new PropertyTable.PropertyTableColumnInfo(ResourceLoader.INSTANCE.queryString("properties.containers.SizeColumnLabel"),          LUWPackage.eINSTANCE.getLUWDatabaseContainer_Size(), null, 10, null),  //$NON-NLS-1$
						new PropertyTable.PropertyTableColumnInfo(ResourceLoader.INSTANCE.queryString("properties.containers.SizeUnits"),          LUWPackage.eINSTANCE.getLUWDatabaseContainer_SizeUnits(), null, 10, null)  //$NON-NLS-1$
				}));
	}
}
