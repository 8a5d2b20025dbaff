/*
 * Builds the options tab of a server as a property table editor on the LUWServer options feature.
 * Each row is one option and shows its name and value.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.server;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyTable;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Arrays;

import org.eclipse.emf.ecore.EcorePackage;

public class OptionsDetails extends PropertySection {
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit){
		// There are two columns: the option's name, read through the ENamedElement name feature
		// with width value 55, and its value, read through the LUWOption value feature with width
		// value 15. The name column is therefore drawn much wider than the value column.
		toolkit.createPropertyTableEditor(parent,
				LUWPackage.eINSTANCE.getLUWServer_Options(),
				null,
				Arrays.asList(new PropertyTable.PropertyTableColumnInfo[] {
						new PropertyTable.PropertyTableColumnInfo(
								FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_OPTION_NAME,
								EcorePackage.eINSTANCE.getENamedElement_Name(),
								null,
								55,
								null),
						new PropertyTable.PropertyTableColumnInfo(
								FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_OPTION_VALUE,
								LUWPackage.eINSTANCE.getLUWOption_Value(),
								null,
								15,
								null)
					}));
	}
}
