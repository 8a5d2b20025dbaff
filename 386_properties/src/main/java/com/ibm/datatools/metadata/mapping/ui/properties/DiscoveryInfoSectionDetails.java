/*
 * Shows discovery information for a selected mapping in a tabbed property page. createControls
 * must run before refresh, because refresh only finds the DiscoverySection that createControls
 * registers. refresh reduces the selection to an MSLMapping and passes that section a
 * DiscoveryLine built from it.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DiscoveryInfoSectionDetails
	extends AbstractMappingDetails
{
		
	public DiscoveryInfoSectionDetails() {
		super();
	}
	
	public void createControls(
		Composite parent,
		TabbedPropertySheetPage tabbedPropertySheetPage) {
	
		super.createControls(parent, tabbedPropertySheetPage);

		// The section gets its own flat form composite inside the parent instead of drawing on the
		// parent directly.
		Composite discoveryComposite =
			getWidgetFactory().createFlatFormComposite(parent);
			addGUIElement(new DiscoverySection(discoveryComposite,tabbedPropertySheetPage));
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails#refresh()
	 */
	public void refresh() {
		// The selection is unwrapped in two steps: a tree node gives its model object, then a
		// specification gives its map object. A tree node that wraps a specification therefore
		// ends as an MSLMapping.
		Object o = getElement();
		if((o instanceof OutlineViewTreeNode)) {
			o = ((OutlineViewTreeNode) o).getAssociatedModelObject();
		}
        if((o instanceof MSLMappingSpecification)) {
			o = ((MSLMappingSpecification) o).getMapObject();
		}
		if ((o instanceof MSLMapping)) {
			int numElems = m_elements.getNumGUIElements();
			for (int curElem = 0; curElem < numElems; curElem++) {
				// Inactive elements are skipped, and only a DiscoverySection gets the update;
				// other element types are left unchanged.
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
					if (guiElm instanceof DiscoverySection) {
						// A mapping with no specification clears the section by passing null
						// instead of a DiscoveryLine.
						DiscoveryLine discoveryLine =
							((MSLMapping) o).getSpecification() == null
								? null
								: new DiscoveryLine((MSLMapping) o);
	
						((DiscoverySection) guiElm).update(discoveryLine, false);
	
					}
				}
			}
		}
	}
}
