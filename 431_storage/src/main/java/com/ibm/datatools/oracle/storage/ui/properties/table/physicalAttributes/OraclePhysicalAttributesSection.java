package com.ibm.datatools.oracle.storage.ui.properties.table.physicalAttributes;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OraclePhysicalAttributesSection extends AbstractDMDetailsSection
{
	
	/**
	 * To create the Physical Attributes section. The object shown in this
	 * section is an oracle storage element represented by a
	 * <code>OracleStorageElement</code>.
	 * 
	 * @param parent:Composite
	 * @param page:
	 *            TabbedPropertySheetPage
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		// The base section is set up before the composite is created through getWidgetFactory().
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// register the OraclePhysicalAttributes with this section.
		addGUIElement(new OraclePhysicalAttributes(composite, page.getWidgetFactory(), null));
	}

}
