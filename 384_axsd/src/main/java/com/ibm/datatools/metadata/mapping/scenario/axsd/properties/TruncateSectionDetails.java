package com.ibm.datatools.metadata.mapping.scenario.axsd.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Mapping-tab details page that hosts a TruncateSection and keeps it enabled or disabled together
 * with the truncate option on the Parameters tab.
 */
public class TruncateSectionDetails extends AbstractMappingDetails 
{
	
	private TruncateSection section = null;
	
	public TruncateSectionDetails()
	{
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage);
		
		Composite localComposite = getWidgetFactory().createFlatFormComposite(parent);			
		
		section = new TruncateSection(localComposite, tabbedPropertySheetPage);
        addGUIElement(section);
        
        //add a listener so if the truncate checkbox is enabled/disabled on the Parameters tab
        //then this Mapping tab child gets notified to enable/disable itself.
        AXSDMappingPlugin.getDefault().addTruncateListener(new ITruncateListener(){
			public void notifyChanged(boolean checkboxState) {
		    	if ( section != null)
		    	  section.setTruncateOptionEnablement(checkboxState);					
			}});
	}
	
	/**
	 * Normalizes the selection to an MSLMapping before updating the section. Tree nodes,
	 * refinements and specifications all lead to the specification's map object. Any other
	 * selection leaves the section unchanged.
	 */
	public void refresh() 
	{
		Object o = getElement();
          
        // If the selection is NOT an MSLMapping, resolve a tree node to its model object,
        // then walk up to the MappingSpecification and grab the MSLMapping.
        if ((o instanceof OutlineViewTreeNode)) {
            o = ((OutlineViewTreeNode)o).getAssociatedModelObject();
        }
        if (o instanceof MSLRefinement) {
            MSLRefinement refinement = (MSLRefinement)o;
            MSLComponent componentParent = refinement;
            
            // Walks up the containment chain until it finds the specification. The walk stops with
            // null when a container is not an MSLComponent, so a detached refinement updates
            // nothing.
            while (componentParent != null && !(componentParent instanceof MSLMappingSpecification)) {
                if (componentParent.eContainer() instanceof MSLComponent) {
                    componentParent = (MSLComponent)componentParent.eContainer();
                }
                else {
                    componentParent = null;
                }
            }
            
            if (componentParent instanceof MSLMappingSpecification) {
                o = ((MSLMappingSpecification)componentParent).getMapObject();
            }
        }
        if (o instanceof MSLMappingSpecification) {
            o = ((MSLMappingSpecification) o).getMapObject();
        }
		if (o instanceof MSLMapping)
        {        	
			int numElems = m_elements.getNumGUIElements();
            for (int curElem = 0; curElem < numElems; curElem++) {
				// Only active elements are refreshed; inactive ones keep their last state.
				if (m_elements.getGUIElementByIndex(curElem).IsActive()){
					IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem); 
					if (guiElm instanceof TruncateSection)
					{
						((TruncateSection)guiElm).update((MSLMapping) o);
					}
				}
			}
		}
        else
        {
        	return;
        }
	}
	
	/** 
	 * Determines how many input nodes there are in the selected Mapping object, not the model tree.
	 * @return the number of inputs if the selected object is a MSLMapping, otherwise 0
	 */
	public int getNumberOfSources()
	{		
		int number = 0;
		
		Object o = getElement();
        
        if (o instanceof MSLMapping)
        {
        	MSLMapping mapping = (MSLMapping) o;
        	number = mapping.getInputs().size();
        }
        
        return number;
	}

	/**
	 * Determines how many output nodes there are in the selected Mapping object, not the model tree.
	 * @return the number of outputs if the selected object is a MSLMapping, otherwise 0
	 */
	public int getNumberOfTargets()
	{			
		int number = 0;
		
		Object o = getElement();
        
        if (o instanceof MSLMapping)
        {
        	MSLMapping mapping = (MSLMapping) o;
        	number = mapping.getOutputs().size();
        }
        
        return number;		
	}

	/**
	 * A mapping counts as accepted unless it is still a discovered line. A selection that is not a
	 * mapping counts as accepted.
	 */
	public boolean hasBeenAccepted() 
	{
		boolean hasNotBeenAccepted = false;
        
        Object o = getElement();
        if (o instanceof MSLMapping)
        {
        	MSLMapping mapping = (MSLMapping) o;
        	hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);
        }
        
        return !hasNotBeenAccepted;
    }	
	
	
	/**
	 * @return false; this section does not use the extra space available in the tab.
	 */
	public boolean shouldUseExtraSpace() {
		return false;
	}
	
	public void dispose(){
		super.dispose();
		//remove the truncate listener
		AXSDMappingPlugin.getDefault().removeTruncateListener();		
	}
	
}
