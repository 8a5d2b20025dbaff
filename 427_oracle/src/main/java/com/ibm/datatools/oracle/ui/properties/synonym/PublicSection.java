package com.ibm.datatools.oracle.ui.properties.synonym;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;

/**
 * This is a section for a checkbox which displays/changes the "public" setting for a synonym object.
 */
public class PublicSection extends PropertySection
{
	/**
	 * The checkbox is bound straight to the Synonym "public" feature, so toggling it changes the
	 * model through the property toolkit.
	 */
	private static final String LABEL = ResourceLoader.SYNONYM_PUBLIC_LABEL;

	protected void createControls(PropertyComposite composite, PropertyWidgetToolkit widgetToolkit)
	{		   
		widgetToolkit.createPropertyCheckbox(
			composite, OracleModelPackage.eINSTANCE.getSynonym_Public(), LABEL);
	}
}
