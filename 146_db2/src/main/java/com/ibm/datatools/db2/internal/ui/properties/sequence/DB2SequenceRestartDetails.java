/*
 * Builds a property section that holds one DB2SequenceRestart control inside a flat form
 * composite, wiring it into the section through addGUIElement.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2SequenceRestartDetails extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls( Composite parent, TabbedPropertySheetPage page )
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// A null attached control pins the restart text field to the top of the new composite.
		addGUIElement(new DB2SequenceRestart(composite, page.getWidgetFactory(), null));
	}

}
