/*
 * Shows the error markers of a selected mapping in a tabbed property page. createControls
 * registers an ErrorMarkerSection in its own composite. refresh later finds that section among the
 * active GUI elements and updates it with the selected MSLMapping.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section for ErrorMarkers for mappings
 */
public class ErrorMarkerSectionDetails
	extends AbstractMappingDetails {

		
	public ErrorMarkerSectionDetails() {
		super();
	}
	
	public void createControls(
		Composite parent,
		TabbedPropertySheetPage tabbedPropertySheetPage) {
	
		super.createControls(parent, tabbedPropertySheetPage);
	
		Composite localComposite =
			getWidgetFactory().createFlatFormComposite(parent);
			addGUIElement(new ErrorMarkerSection(localComposite,tabbedPropertySheetPage));
	}
	
	public void refresh() {
		Object o = getElement();
		
		//MSLMappingSpecification in outline view?
		if((o instanceof  OutlineViewTreeNode) && (((OutlineViewTreeNode)o).getAssociatedModelObject() instanceof MSLMappingSpecification) ){
			// Only a tree node whose model object is a specification is unwrapped. Any other tree
			// node stays as it is and fails the MSLMapping test below, so nothing is updated.
			o = ((MSLMappingSpecification) ((OutlineViewTreeNode)o).getAssociatedModelObject()).getMapObject();
		}
		
		// A selection that is not a mapping leaves the section showing what it had before.
		if ((o instanceof MSLMapping)) {
			int numElems = m_elements.getNumGUIElements();
			for (int curElem = 0; curElem < numElems; curElem++) {
				// Each active ErrorMarkerSection receives the mapping itself; inactive elements
				// and other element types are skipped.
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
					if( guiElm instanceof ErrorMarkerSection) {	
						((ErrorMarkerSection)guiElm).update((MSLMapping)o);	
					}
				}
			}
		}

	}
	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		// Fixed at false for this details class, whatever the selection is.
		return false;
	}

}
