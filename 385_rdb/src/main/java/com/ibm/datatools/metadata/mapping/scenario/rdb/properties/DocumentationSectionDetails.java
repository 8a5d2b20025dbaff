/*
 * Resolves the current property-sheet selection to an MSLMapping and hands it to each active
 * DocumentationSection. An outline node is first replaced by its model object. A refinement is
 * traced up its containers to the enclosing mapping specification, and a specification is replaced
 * by its map object. A selection that resolves to no mapping leaves the sections unchanged.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * View documentation associated with the outline objects
 * 
 *
 */
public class DocumentationSectionDetails extends AbstractMappingDetails {

	/**
	 * Default constructor
	 */
	public DocumentationSectionDetails()
	{
		super();
	}
	
	/**
	 * @param parent - parent composite
	 * @param tabbedPropertySheetPage - tabbedPropertySheetPage
	 */
	public void createControls( Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage )
	{
		super.createControls( parent, tabbedPropertySheetPage );
		Composite localComposite = getWidgetFactory().createFlatFormComposite( parent );
				
		addGUIElement( new DocumentationSection( localComposite, tabbedPropertySheetPage ) );
	}
	
    /**
     * Asks the property sheet to give this section spare vertical space beyond the 50-pixel
     * minimum below.
     */
    public boolean shouldUseExtraSpace()
    {
      return true;
    }

	public int getMinimumHeight()
	{
		return 50;
	}

	@Override
	public void refresh() 
	{
		Object target = this.getElement();
		
		if( target instanceof OutlineViewTreeNode )
			target = ((OutlineViewTreeNode)target).getAssociatedModelObject();
		
		if( target instanceof MSLRefinement )
		{
			MSLComponent curObj = (MSLComponent)target;
			// The walk stops at the first specification, or where a container is not an
			// MSLComponent. Only in the first case is target replaced; otherwise it stays the
			// refinement and no section is updated.
			while ( curObj != null && 
					!(curObj instanceof MSLMappingSpecification) && 
					  curObj.eContainer() instanceof MSLComponent )
				curObj = (MSLComponent)curObj.eContainer();
		
			if ( curObj instanceof MSLMappingSpecification )
				target = ((MSLMappingSpecification)curObj).getMapObject();
		}
		
		if( target instanceof MSLMappingSpecification )
		{
			// A specification selected directly is turned into its map object here.
			target = ((MSLMappingSpecification) target).getMapObject();
		}

		if( target instanceof MSLMapping )
		{
			int numElems = m_elements.getNumGUIElements();
			int curElem =0;
			for (curElem = 0; curElem < numElems; curElem++) {
				if (((m_elements.getGUIElementByIndex(curElem))).IsActive()) {
					IGUIElement guiElm = ((m_elements.getGUIElementByIndex(curElem)));
					if (guiElm instanceof DocumentationSection) {
						((DocumentationSection) guiElm).update( (MSLMapping)target );
					}
				}
			}
		}
		
	}
}
