/*
 * Hosts a SetmappingTablesSection in a tabbed properties page and feeds it the selected mapping.
 * createControls adds the section after the inherited setup. refresh turns the selection into a
 * mapping and passes it to each active SetmappingTablesSection.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SetmappingTablesSectionDetails extends AbstractMappingDetails {

	  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
	    super.createControls(parent, tabbedPropertySheetPage);
	    TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
	    Composite composite = factory.createFlatFormComposite(parent);
	    addGUIElement(new SetmappingTablesSection(composite, tabbedPropertySheetPage));      
	  }
	  
	  public void refresh() 
	  {
		  // Unwrapped in two steps, outline node to model object and then mapping specification to
		  // its mapping, so a node holding a specification also ends up as a mapping.
		  Object element = getElement();
		  if (element instanceof OutlineViewTreeNode) {
			  element = ((OutlineViewTreeNode)element).getAssociatedModelObject();
		  }
		  if (element instanceof MSLMappingSpecification) {
			  element = ((MSLMappingSpecification)element).getMapObject();
		  }
		  // Any other selection updates nothing and the table keeps its previous rows; sections
		  // are updated with the read-only flag false.
		  if ( element instanceof MSLMapping) {
			  int numElems = m_elements.getNumGUIElements();
			  for(int curElem = 0; curElem < numElems; curElem++) {
				  if(m_elements.getGUIElementByIndex(curElem).IsActive()){
					  IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
					  if(guiElm instanceof SetmappingTablesSection)
						  ((SetmappingTablesSection)guiElm).update((MSLMapping)element, false);
				  }
			  }
		  }
	  }
}
