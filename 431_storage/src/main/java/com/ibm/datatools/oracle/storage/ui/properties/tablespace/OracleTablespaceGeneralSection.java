package com.ibm.datatools.oracle.storage.ui.properties.tablespace;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <p>This class does following things:
 * <ul>
 * 	<li>create the general section for tablespace</li>
 * </ul></p>
 * 
 */
public class OracleTablespaceGeneralSection extends AbstractDMDetailsSection
{
	
	/**
	 * <p>create the general section for tablespace.</p>
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection
	 * 
	 * @param parent the parent composite.
	 * @param page the TabbedPropertySheetPage.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		// The base section is set up before the composite is created through getWidgetFactory().
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Passing null is allowed; the properties element is registered so that it receives the
		// section's updates.
		TablespaceProperties tablespaceProperties = new TablespaceProperties(composite, page.getWidgetFactory(), null);
		addGUIElement(tablespaceProperties);

	}
}
