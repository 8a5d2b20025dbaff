/*
 * Builds the remote section of a federated procedure as a chain of four fields in one composite:
 * remote schema, procedure name, package name and unique id. Each field is attached below the one
 * before it.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The remote procedure a federated procedure stands for: its schema, name, package and unique id.
 */
public class FSPRemoteDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		addGUIElement(new FSPFieldRemoteSchema(composite, factory, null));
		// Each index refers to the element added on the line before, so this order of calls fixes
		// the vertical order on the page.
		addGUIElement(new FSPFieldRemoteProcedureName(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new FSPFieldRemotePackageName(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
		addGUIElement(new FSPFieldRemoteUniqueId(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
	}
}
