/*
 * Builds the DB2 key-constraint property section. After the base class is set up with the page's
 * widget factory, a flat form composite is created under the parent and a DB2KeyConstraints
 * element is added to it, with no control to attach to and this section as its owner.
 */
package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2ConstraintDetails extends AbstractDMDetailsSection {
  	public DB2ConstraintDetails() {
   		super();
  	}

  	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
   		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
   		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
   		addGUIElement(new DB2KeyConstraints(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, this));
  	}
}
