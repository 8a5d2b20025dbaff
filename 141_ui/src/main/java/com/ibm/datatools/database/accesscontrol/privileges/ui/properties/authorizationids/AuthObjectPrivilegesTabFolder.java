package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthPrivilegeTabFolder;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The object privileges of an authorization ID: one tab for each kind of object it holds
 * privileges on, each a table of those privileges (the privilege tab folder of 142_ui).
 */
public class AuthObjectPrivilegesTabFolder extends AuthPrivilegeTabFolder {

	public AuthObjectPrivilegesTabFolder(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}
}
