/*
 * Puts one checkbox in a property section for a SQL Server view's schema binding feature, labelled
 * from the resource loader.
 */
package com.ibm.datatools.sqlserver.ui.properties.view;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader;
import com.ibm.db.models.sqlserver.SQLServerModelPackage;

public class BindingSchemaSection extends PropertySection{
	
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
		
		// The checkbox is given the model feature itself, not a value read from it.
		toolkit.createPropertyCheckbox(parent,
				SQLServerModelPackage.eINSTANCE.getSQLServerView_SchemaBinding(), 
				ResourceLoader.CUI_NEWCW_VIEW_SCHEMA_BINDING_LBL_UI);
	}

}
