/*
 * Hosts an ExpressionSection in a tabbed property page and keeps it in step with the current
 * selection. createControls builds the section and reports every text change in its viewer to
 * AXSDMappingPlugin's truncate listeners. refresh resolves the selected element to an MSLMapping,
 * pushes it into each active ExpressionSection and reports the newly loaded text the same way. The
 * remaining methods report input and output counts, and whether the selected mapping line is still
 * in discovered state.
 */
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

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ExpressionSectionDetails extends AbstractMappingDetails {	
	  /**
	   * Kept so the modify listener and refresh can reach the viewer's text.
	   */
	  protected ExpressionSection section;
	  	  
	  public void createControls(Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		    super.createControls(parent, tabbedPropertySheetPage);
		    
			Composite localComposite = getWidgetFactory()
					.createFlatFormComposite(parent);						
						    
			this.section = new ExpressionSection(localComposite, tabbedPropertySheetPage);
			addGUIElement(this.section);						
			  
			// The listener can only be added after the section is created, because the viewer
			// exists only once the ExpressionSection constructor has run.
			section.expressionViewerText.getSourceViewer().getTextWidget().addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					if (section != null && section.expressionViewerText != null) {
						AXSDMappingPlugin.getDefault().notifyTruncateListener(section.expressionViewerText.getText());					
					}
				}			
			  });	
	  }
		
	  public void refresh() {
		  // The selection is narrowed step by step: an outline node gives its model object, a
		  // refinement gives the map object of its enclosing specification, and a specification
		  // gives its map object.
		  Object modelObject = this.getElement();
		  if(modelObject instanceof OutlineViewTreeNode) {
		  	modelObject = ((OutlineViewTreeNode)modelObject).getAssociatedModelObject();
		  }
		  // via Outline view
			if (modelObject instanceof MSLRefinement){
				// Walks up the containers until it reaches a specification or a container that is
				// not an MSLComponent; only a specification found this way replaces modelObject.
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
					// Only active GUI elements are updated; inactive ones keep their previous
					// content.
					if (this.m_elements.getGUIElementByIndex(curElem).IsActive())  {
						IGUIElement guiElm = this.m_elements.getGUIElementByIndex(curElem);
						if(guiElm instanceof ExpressionSection) {
							((ExpressionSection)guiElm).update((MSLMapping)modelObject);
							// Reported after update so the listeners see the text of the newly
							// selected mapping.
							if(this.section != null && this.section.expressionViewerText != null){
								AXSDMappingPlugin.getDefault().notifyTruncateListener(this.section.expressionViewerText.getText());					
							}
						}
					}
				}
			}
	  }
		
	  /**
	   * Uses the raw selected element, so an outline node or specification yields 0 instead of
	   * being unwrapped as in refresh.
	   */
	  public int getNumberOfSources() {
		  int number = 0;
			Object o = this.getElement();
			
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
		  * check if 'Expression Builder' section is <b>enabled</b>/<b>active</b>
		  * i.e. the selected line is not in 'Discovered'-State
		  * 
		  * @return mappingLine 'discovered' status
		  */
		 public boolean hasBeenAccepted(){
		  	boolean hasNotBeenAccepted = false;
			Object o = this.getElement();
			
			if(o instanceof MSLMapping) {
				MSLMapping mapping = (MSLMapping)o;
				// Any selection that is not an MSLMapping counts as accepted, because the flag
				// stays false.
				hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);
			}
			return(!hasNotBeenAccepted);
		}
}
