/*
 * Lays out the partition key section for an Oracle table. An outer one-column grid without margins
 * holds two flat form composites. The upper one stretches horizontally and holds the partition
 * method combo. The lower one fills the remaining space and holds the table partition key list,
 * which gets the method combo as its attached control. Both elements are registered through
 * addGUIElement.
 */
package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TablePartitionKeyDetails extends AbstractDMDetailsSection
{

	public TablePartitionKeyDetails()
	{

	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage)
	{

		// The superclass call comes first, and getWidgetFactory() is used only after it.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		final Composite composite2 = getWidgetFactory().createComposite(parent);
		GridLayout gl = new GridLayout(1, false);
		// Zero margins keep the nested composites flush with the section edges.
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		composite2.setLayout(gl);
	    
		final Composite composite = getWidgetFactory().createFlatFormComposite(composite2);
		GridData gd= new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(gd);
		
		// Null is passed because the method combo is the first element; Partitionmethod's
		// constructor does not read this argument.
		final Partitionmethod method = new Partitionmethod(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(method);
		
		final Composite composite1 = getWidgetFactory().createFlatFormComposite(composite2);
		// FILL_BOTH gives the key list all leftover vertical and horizontal space, in line with
		// shouldUseExtraSpace returning true.
		GridData gd1= new GridData(GridData.FILL_BOTH);
		composite1.setLayoutData(gd1);
		
		addGUIElement(new TablePartitionKeyList(composite1, tabbedPropertySheetPage.getWidgetFactory(), method.getAttachedControl()));
	} // createControls

	public boolean shouldUseExtraSpace()
	{
		return true;
	} // shouldUseExtraSpace
} // class TablePartitionKeyDetails
