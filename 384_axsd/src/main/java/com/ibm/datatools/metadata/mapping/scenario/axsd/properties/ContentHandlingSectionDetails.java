/*
 * Builds the property tab for a mapping line's content handling choice. createControls places one
 * ContentHandlingSection on a flat form composite and registers it. refresh resolves the selection
 * through outline nodes, refinements and specifications to an MSLMapping, then calls update() on
 * every active ContentHandlingSection so its combo shows the stored annotation. The counting and
 * acceptance methods read only the raw selected element, and the tab asks for no extra vertical
 * space.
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

/**
 * ContentHandlingSectionDetails
 * 
 *
 */
public class ContentHandlingSectionDetails extends AbstractMappingDetails {

	public ContentHandlingSectionDetails() {
		super();
	}

	/**
	 * super.createControls runs first so that getWidgetFactory is ready before the composite is
	 * built. The section has to be added to m_elements, or refresh will never update it.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		Composite localComposite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new ContentHandlingSection(localComposite, tabbedPropertySheetPage));

	}

	public void refresh() {

		Object modelObject = this.getElement();

		if (modelObject instanceof OutlineViewTreeNode) {

			modelObject = ((OutlineViewTreeNode) modelObject).getAssociatedModelObject();
		}

		// For example, a refinement nested two levels below a specification climbs twice and then
		// stops at that specification. If a container that is not an MSLComponent is met first,
		// the loop breaks and the refinement is left unresolved.
		if (modelObject instanceof MSLRefinement) {
			MSLComponent component = (MSLRefinement) modelObject;
			while (component != null && !(component instanceof MSLMappingSpecification)) {
				if (!(component.eContainer() instanceof MSLComponent)){
					break;
				}
				component = (MSLComponent) component.eContainer();
			}
			if (component instanceof MSLMappingSpecification){
				modelObject = ((MSLMappingSpecification) component).getMapObject();
			}
		}
		if (modelObject instanceof MSLMappingSpecification)
			modelObject = ((MSLMappingSpecification) modelObject).getMapObject();

		// Sections are matched by type and active flag. An inactive section is not told about the
		// new mapping, so it keeps its previous selection.
		if (modelObject instanceof MSLMapping) {

			int numElems = m_elements.getNumGUIElements();

			for (int curElem = 0; curElem < numElems; curElem++) {

				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {

					IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
					if (guiElm instanceof ContentHandlingSection) {
						((ContentHandlingSection) guiElm).update((MSLMapping) modelObject);
					}
				}

			}
		}

	}

	/**
	 * This returns the size of the mapping's inputs when the selection itself is an MSLMapping,
	 * and 0 for outline nodes or any other element.
	 */
	public int getNumberOfSources() {

		int number = 0;

		Object element = this.getElement();

		if (element instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) element;
			number = mapping.getInputs().size();
		}

		return number;
	}

	public int getNumberOfTargets() {

		int number = 0;

		Object element = this.getElement();

		if (element instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) element;
			number = mapping.getOutputs().size();
		}

		return number;
	}

	/**
	 * The acceptance test is true unless DiscoveryHelper marks the selected MSLMapping as a
	 * discovered line.
	 */
	public boolean hasBeenAccepted() {

		boolean hasNotBeenAccepted = false;

		Object element = this.getElement();

		if (element instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) element;
			hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);
		}

		return !hasNotBeenAccepted;
	}
	
    /**
     * Returning false stops the tabbed property page from stretching this section to fill the
     * remaining vertical space.
     */
    public boolean shouldUseExtraSpace() {
        return false;
    }
}
