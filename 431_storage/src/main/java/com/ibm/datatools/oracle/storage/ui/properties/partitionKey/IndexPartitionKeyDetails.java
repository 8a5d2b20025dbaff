/*
 * Builds the partition key section for an Oracle index by stacking three GUI elements in one flat
 * form composite: the locality combo, then the partition method combo, then the partition key
 * list. Each is registered with addGUIElement, and the locality combo is handed to the two later
 * elements as their attached control.
 */
package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IndexPartitionKeyDetails extends AbstractDMDetailsSection
{

	public IndexPartitionKeyDetails()
	{

	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage)
	{

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		// PartitionLocality and Partitionmethod each set a two-column grid on this same composite,
		// so their label and combo pairs stack as rows.
		final Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The first element has nothing to attach to, hence null.
		final PartitionLocality locality = new PartitionLocality(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(locality);

		final Partitionmethod method = new Partitionmethod(composite, tabbedPropertySheetPage.getWidgetFactory(), locality.getAttachedControl());
		addGUIElement(method);

		// This element is added last, so it sits below the method row.
		addGUIElement(new IndexPartitionKeyList(composite, tabbedPropertySheetPage.getWidgetFactory(), locality.getAttachedControl()));
	} // createControls

	/**
	 * Returning true lets the section take extra space in the property sheet.
	 */
	public boolean shouldUseExtraSpace()
	{
		return true;
	} // shouldUseExtraSpace
} // class IndexPartitionKeyDetails
