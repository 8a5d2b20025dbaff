/*
 * Builds the property tab that edits a mapping line's condition and keeps it in step with the
 * current selection. createControls places a single ConditionSection on its own flat form
 * composite and registers it. refresh turns the selected element into an MSLMapping and hands it
 * to that section through update(). The remaining methods look only at the raw selected element:
 * they count its inputs and outputs and report whether it is still an unaccepted discovered line.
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
 * ConditionSectionDetails
 * 
 *
 */
public class ConditionSectionDetails extends AbstractMappingDetails {

	public ConditionSectionDetails() {
		super();
	}

	/**
	 * The section is created on a fresh flat form composite, not directly on parent. It must be
	 * registered with addGUIElement, because refresh only reaches sections found in m_elements.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		Composite localComposite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new ConditionSection(localComposite, tabbedPropertySheetPage));

	}

	public void refresh() {

		Object modelObject = this.getElement();

		if (modelObject instanceof OutlineViewTreeNode) {
			modelObject = ((OutlineViewTreeNode) modelObject).getAssociatedModelObject();
		}

		// A refinement is walked up its containers to the owning specification. The walk stops
		// early once a container is not an MSLComponent. If no specification is reached,
		// modelObject stays the refinement and the MSLMapping branch below is skipped.
		if (modelObject instanceof MSLRefinement) {
			MSLComponent component = (MSLRefinement) modelObject;
			while (component != null && !(component instanceof MSLMappingSpecification)) {
				if (!(component.eContainer() instanceof MSLComponent)){
					break;
				}
				
				component = (MSLComponent) component.eContainer();
			}
			if (component instanceof MSLMappingSpecification) {
				modelObject = ((MSLMappingSpecification) component).getMapObject();
			}
		}
		if (modelObject instanceof MSLMappingSpecification) {
			modelObject = ((MSLMappingSpecification) modelObject).getMapObject();
		}

		// Only an MSLMapping reaches the sections. For any other selection nothing is updated, so
		// the viewer keeps its previous text and its saved fMapping.
		if (modelObject instanceof MSLMapping) {
			int numElems = m_elements.getNumGUIElements();
			for (int curElem = 0; curElem < numElems; curElem++) {
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
					if (guiElm instanceof ConditionSection) {
						((ConditionSection) guiElm).update((MSLMapping) modelObject);
					}
				}

			}
		}

	}

	/**
	 * Only the raw selected element is used here, with no unwrapping of outline nodes or
	 * refinements. Anything that is not an MSLMapping yields 0.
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
	 * Any element that is not an MSLMapping counts as accepted, because the flag keeps its false
	 * default and is then negated.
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
}
