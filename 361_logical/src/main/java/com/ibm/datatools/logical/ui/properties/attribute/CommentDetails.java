/*
 * Comment tab section for attributes: after the base setup it puts one AttributeComment editor
 * into a flat form composite. It asks for extra space and a minimum height of 50, so the comment
 * box can grow to fill the tab.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * CommentDetails
 * "Comment" section of Logical Data Modeling Properties view for Attributes
 */
public class CommentDetails extends AbstractDMDetailsSection
{
    
    
    public CommentDetails()
    {
        super() ;
    }

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        
		Composite mainComposite = getWidgetFactory().createFlatFormComposite(parent);

        addGUIElement(
        			new AttributeComment(mainComposite, aTabbedPropertySheetPage.getWidgetFactory(),null));
        
    }
	
	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	/**
	 * Equal to the height hint given to the comment text box in AttributeComment.
	 */
	public int getMinimumHeight(){
		return 50;
	}
}
