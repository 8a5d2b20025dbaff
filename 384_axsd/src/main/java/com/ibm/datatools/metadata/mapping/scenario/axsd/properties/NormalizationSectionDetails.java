/*
 * Hosts a NormalizationSection in a tabbed property page and keeps it in step with the selection.
 * refresh resolves the selected element to an MSLMapping, unwrapping outline nodes, refinements
 * and specifications, and passes it to each active NormalizationSection. The other methods report
 * the selected mapping's input and output counts, whether its line is still discovered, and that
 * the section uses no extra space.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class NormalizationSectionDetails extends AbstractMappingDetails {	
	  public void createControls(Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		  super.createControls(parent, tabbedPropertySheetPage);
		  
		  Composite localComposite = getWidgetFactory()
			.createFlatFormComposite(parent);
				    
	      // The section is not kept in a field; refresh finds it again by scanning the registered
	      // GUI elements.
	      addGUIElement(new NormalizationSection(localComposite, tabbedPropertySheetPage));
	  }
		
	  public void refresh() {
		  Object modelObject = this.getElement();
		  if(modelObject instanceof OutlineViewTreeNode) {
			  	modelObject = ((OutlineViewTreeNode)modelObject).getAssociatedModelObject();
			  }
			  // via Outline view
				if (modelObject instanceof MSLRefinement){
					// Climbs the container chain until it reaches a specification or a container
					// that is not an MSLComponent; only a specification found this way replaces
					// modelObject with its map object.
					Object mapRef = (MSLRefinement) modelObject;
					// get mapping 
					while (mapRef != null && !(mapRef instanceof MSLMappingSpecification) && ((MSLComponent) mapRef).eContainer() instanceof MSLComponent )
					 mapRef = (MSLComponent)((MSLComponent) mapRef).eContainer(); 
					if(mapRef instanceof MSLMappingSpecification) modelObject = ((MSLMappingSpecification)mapRef).getMapObject();
				}
				if(modelObject instanceof MSLMappingSpecification){
						MSLMappingSpecification spec = (MSLMappingSpecification)modelObject;
						modelObject = spec.getMapObject();
				}
				if(modelObject instanceof MSLMapping){
					int numElems = this.m_elements.getNumGUIElements();
					for (int curElem = 0; curElem < numElems; curElem++)  {
						// Only active elements of type NormalizationSection receive the resolved
						// mapping.
						if (this.m_elements.getGUIElementByIndex(curElem).IsActive())  {
							IGUIElement guiElm = this.m_elements.getGUIElementByIndex(curElem);
							if(guiElm instanceof NormalizationSection) {
								((NormalizationSection)guiElm).update((MSLMapping)modelObject);
							}
						}
					}
				}
	  }
		
	  public int getNumberOfSources() {
		  int number = 0;
			Object o = this.getElement();
			
			// Reads the raw selection, so outline nodes and specifications give 0 instead of being
			// unwrapped.
			if(o instanceof MSLMapping) {
				MSLMapping mapping = (MSLMapping)o;
				number = mapping.getInputs().size();
			}			
			return number;
		}

		public int getNumberOfTargets()  {
		  	int number = 0;
		  	Object o = this.getElement();
			
			if(o instanceof MSLMapping) {
				MSLMapping mapping = (MSLMapping)o;
			  	number = mapping.getOutputs().size();
			}
		  	return number;
		}
			
		 /**
		  * check if 'Normalization' section is <b>enabled</b>/<b>active</b>
		  * i.e. the selected line is not in 'Discovered'-State
		  * @return mappingLine 'discovered' status
		  */
		 public boolean hasBeenAccepted(){
		  	boolean hasNotBeenAccepted = false;
			Object o = this.getElement();
			
			if(o instanceof MSLMapping) {
				MSLMapping mapping = (MSLMapping)o;
				// Non-mapping selections are treated as accepted, because the flag stays false.
				hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);
			}
			return(!hasNotBeenAccepted);
		}

		/** (non-Javadoc)
		 * 
		 * @see com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails#shouldUseExtraSpace()
		 */
		public boolean shouldUseExtraSpace() {
			// Returns false, whereas ExpressionSectionDetails keeps the inherited behaviour.
			return false;
		}
}
