/*
 * A GUI element whose constructor accepts a composite, widget factory, element and restore command
 * but only runs the superclass constructor, storing none of them and creating no controls of its
 * own.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWRestoreContainersPage extends AbstractGUIElement {

	/**
	 * @param composite
	 * @param widgetfactory
	 * @param e
	 * @param restoreCommand
	 */
	public LUWRestoreContainersPage(Composite composite, TabbedPropertySheetWidgetFactory widgetfactory, Object e,LUWRestoreCommand restoreCommand) {
		super();
		
	}
	
	/**
	 * Method copyright.
	 * @return String
	 */
	public static String copyright()
	{
		// Returns a fixed licence notice made of concatenated literals.
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright"
			+ " Example Vendor 2005, 2009. All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, "
			+ "duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Example Vendor.";
	}
	
	

}
