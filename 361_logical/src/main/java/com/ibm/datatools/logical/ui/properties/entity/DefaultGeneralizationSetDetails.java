package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section holding the default generalization set control.
 */
public class DefaultGeneralizationSetDetails extends AbstractDMDetailsSection
{
    /**
     * The section holds only the default generalization set combo. It is given no attached control
     * because nothing sits above it.
     */
    public void createControls( Composite parent, TabbedPropertySheetPage page )
    {    	
    	super.createControls( parent, page.getWidgetFactory() );

    	// Create composite
    	Composite composite = getWidgetFactory().createFlatFormComposite( parent );
    	// Create default generalization set control
  		addGUIElement( new DefaultGeneralizationSet(composite, page.getWidgetFactory(), null ) );
    }
}
