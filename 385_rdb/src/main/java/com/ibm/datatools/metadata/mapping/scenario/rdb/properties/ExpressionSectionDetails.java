/*
 * Property-sheet section that shows a mapping's expression. createControls places one
 * ExpressionSection on a flat form composite, and refresh resolves the current selection (an
 * outline node, a refinement, a mapping specification or a mapping) to an MSLMapping, which it
 * hands to each active ExpressionSection. The three query methods read getElement() directly and
 * answer only for a selected MSLMapping; for any other selection they return 0, 0 and true.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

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
 * Properties page's Expression section
 *
 */
public class ExpressionSectionDetails extends AbstractMappingDetails
{

	/**
	 * Constructor
	 * 
	 */
	public ExpressionSectionDetails(){
		super();
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		// The section gets its own flat form composite under parent and is registered through
		// addGUIElement, so refresh later finds it in m_elements.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ExpressionSection(composite, aTabbedPropertySheetPage));
	}

	public void refresh() {
		int numElems;
		int curElem;
		IGUIElement guiElm;

		Object modelObject = getElement();
		// Outline tree nodes wrap the model object, so they are unwrapped first and the type
		// checks below see the model itself.
		if (modelObject instanceof OutlineViewTreeNode) {
			modelObject = ((OutlineViewTreeNode) modelObject).getAssociatedModelObject();
		}
		if (modelObject instanceof MSLRefinement) {
			// walk up the containers to the owning mapping specification
			MSLComponent comp = (MSLComponent)modelObject;
			// The walk stops at the first MSLMappingSpecification or at a container that is not an
			// MSLComponent; in the latter case comp is no specification, modelObject stays the
			// refinement and no section is updated.
			while (comp != null && !(comp instanceof MSLMappingSpecification) && comp.eContainer() instanceof MSLComponent) {
				comp = (MSLComponent)comp.eContainer();
			}
			if (comp instanceof MSLMappingSpecification) {
				modelObject = ((MSLMappingSpecification) comp).getMapObject();
			}
		}
		// A specification selected directly is replaced by its map object the same way.
		if (modelObject instanceof MSLMappingSpecification) {
			modelObject = ((MSLMappingSpecification) modelObject).getMapObject();
		}
		if (modelObject instanceof MSLMapping) {
			numElems = m_elements.getNumGUIElements();
			for (curElem = 0; curElem < numElems; curElem++){
				// Inactive elements are skipped, and of the active ones only ExpressionSection
				// instances receive the mapping.
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					guiElm = m_elements.getGUIElementByIndex(curElem);
					if (guiElm instanceof ExpressionSection) {
						((ExpressionSection) guiElm).update((MSLMapping) modelObject);
					}
				}
			}
			// Any other selection falls through and leaves the sections as they were.
			return;
		}
	}
	
	/**
	 * getNumberOfSources method.
	 * 
	 * @return number of source attributes in the mapping expression
	 */
	public int getNumberOfSources() {
		// getElement is used without the unwrapping done in refresh, so an outline node or
		// specification selection yields 0.
		Object o = this.getElement(); 
		int number = 0;
		if (o instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping)o;
			number = mapping.getInputs().size();
		}
		return number;
	}
	
	/**
	 * getNumberOfTargets method.
	 * 
	 * @return number of target attributes in the mapping expression
	 */
	public int getNumberOfTargets() {
		Object o = this.getElement(); 
		int number = 0;
		if (o instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping)o;
			number = mapping.getOutputs().size();
		}
		return number;
	}
	/**
	 * hasBeenAccepted method.
	 * 
	 * @return indication of whether or not this mapping has been accepted by
	 *         the user as not being a discovery mapping anymore
	 */
	public boolean hasBeenAccepted() {
		Object o = this.getElement(); 
		boolean hasNotBeenAccepted = false;
		if (o instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping)o;	
			hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);
		}
		// A discovered line counts as not accepted; any selection that is not an MSLMapping
		// reports true.
		return !hasNotBeenAccepted;
	}
}
