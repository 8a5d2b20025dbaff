/*
 * Builds the General section for a DB2 package: five elements stacked in one flat form composite,
 * each placed under the control of the element added before it.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralSection extends AbstractDMDetailsSection 
{
	  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	  {			  
		super.createControls(parent,tabbedPropertySheetPage.getWidgetFactory());		
	    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
	    TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();		
	    // Each element after the first gets the attached control of the element at the previous
	    // index. Reordering these lines therefore changes both the display order and what each one
	    // anchors to. SchemaName, given null, anchors at the top.
	    addGUIElement( new SchemaName( composite, factory, null ));
	    addGUIElement( new Version( composite, factory, getGUIElementByIndex(0).getAttachedControl() ) );
	    addGUIElement( new UniqueID( composite, factory, getGUIElementByIndex(1).getAttachedControl() ) );	    
	    addGUIElement( new Valid( composite, factory, getGUIElementByIndex(2).getAttachedControl() ) );
	    addGUIElement( new LastBindTime( composite, factory, getGUIElementByIndex(3).getAttachedControl() ) );	    	    
	  }
}
