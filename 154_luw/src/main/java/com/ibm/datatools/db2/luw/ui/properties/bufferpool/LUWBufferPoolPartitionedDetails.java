/*
 * Builds the partitions tab of the buffer pool property sheet: it calls the base createControls
 * first, so getWidgetFactory returns the factory, then creates a flat form composite and hosts one
 * BufferPoolPartitions element on it with no linked section.
 */
package com.ibm.datatools.db2.luw.ui.properties.bufferpool;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWBufferPoolPartitionedDetails extends AbstractDMDetailsSection {

	public LUWBufferPoolPartitionedDetails() {
		super();
	}
	
	   public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
	    {
	     super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
	     Composite composite = getWidgetFactory().createFlatFormComposite(parent);
	     
	     addGUIElement( new BufferPoolPartitions( composite, tabbedPropertySheetPage.getWidgetFactory(), null ) );
	}
}
