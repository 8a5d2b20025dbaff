package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class defines the "JAR" properties page for the Mazama Routines plug-in.
 *
 */
public class JarJavapathSection extends AbstractDMDetailsSection {

	/**
	 * Override method; creates no controls.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
	}
}
