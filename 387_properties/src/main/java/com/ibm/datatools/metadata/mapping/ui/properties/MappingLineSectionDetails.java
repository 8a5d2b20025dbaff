/*
 * Drives a tabbed properties section that shows one mapping line. createControls adds a single
 * MappingLineSection to the inherited element list. refresh turns the current selection into a
 * mapping, refinement or SQL object and pushes it into the active elements. Outline tree nodes are
 * unwrapped to their model objects, and a mapping specification, or a refinement nested inside
 * one, is replaced by the specification's mapping. getNumberOfSources, getNumberOfTargets and
 * hasBeenAccepted read the selection through getElement, so they report counts and discovery state
 * only when getElement returns a mapping.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MappingLineSectionDetails extends AbstractMappingDetails {
	public MappingLineSectionDetails() {
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		// The inherited setup runs first; the section's own composite is then made on the same
		// parent with the page's widget factory.
		super.createControls(parent, tabbedPropertySheetPage);

		TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		Composite localComposite = factory.createFlatFormComposite(parent);
		addGUIElement(new MappingLineSection(
							localComposite,
							tabbedPropertySheetPage));

	}

	protected Object getElement() {
		// Only an outline node whose model object is a mapping specification is replaced, by that
		// specification's mapping. Any other node, and any selection that is not a node, comes
		// back unchanged, so callers that need the model object must unwrap it themselves, as
		// refresh does.
		Object element = super.getElement();
			if (element instanceof OutlineViewTreeNode) {
				OutlineViewTreeNode node = (OutlineViewTreeNode) element;
				Object modelObject = node.getAssociatedModelObject();
				if (modelObject instanceof MSLMappingSpecification) {
					MSLMappingSpecification spec = (MSLMappingSpecification)modelObject;
					MSLMapping mapping = spec.getMapObject();
					return mapping;
				}
			}
			return element;
	}

	public void refresh() {
		Object element = getElement();
		// Unwrapped here because getElement passes through nodes whose model object is not a
		// mapping specification.
		if (element instanceof OutlineViewTreeNode )
			element = ((OutlineViewTreeNode)element).getAssociatedModelObject();
		if ( element instanceof MSLRefinement ||
				element instanceof MSLMapping ||
				element instanceof SQLObject ) {
			if ( element instanceof MSLRefinement ) {
				// walk up the containers to the owning mapping specification
				MSLComponent comp = (MSLRefinement) element;
				// The walk stops at a specification, or at the first container that is not an
				// MSLComponent; in that second case comp is not a specification and element stays
				// the refinement.
				while ( 
						comp != null && 
						!(comp instanceof MSLMappingSpecification) &&
						comp.eContainer() instanceof MSLComponent) {
						comp = (MSLComponent)comp.eContainer();
				}
				if ( comp instanceof MSLMappingSpecification ) {
					element = ((MSLMappingSpecification)comp).getMapObject(); 
				}
			}
		
			// Only MappingLineSection elements are updated, each with a fresh MappingLine wrapper
			// and the read-only flag false; the return keeps a mapping out of the SQL branch
			// below.
			if ( element instanceof MSLMapping ) {
				int numElems = m_elements.getNumGUIElements();
				for(int curElem = 0; curElem < numElems; curElem++) {
					if(m_elements.getGUIElementByIndex(curElem).IsActive()){
						IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
						if(guiElm instanceof MappingLineSection)
							((MappingLineSection)guiElm).update(new MappingLine((MSLMapping)element),false);
					}
				}
				return;
			}
			
			// Reached for an SQL object, or for a refinement that did not resolve to a mapping but
			// returns a non-null SQLObject adapter; a refinement with neither updates nothing.
			if ( element instanceof SQLObject ||  (element instanceof IAdaptable && ((IAdaptable)element).getAdapter(SQLObject.class) != null)) {
				SQLObject sqlObject = element instanceof SQLObject ? (SQLObject)element : (SQLObject)((IAdaptable)element).getAdapter(SQLObject.class);
				int numElems = m_elements.getNumGUIElements();
				for(int curElem = 0; curElem < numElems; curElem++) {
					if(m_elements.getGUIElementByIndex(curElem).IsActive()){
						// Every active element gets the selection's SQLObject, adapted from the
						// selection when it is not an SQLObject itself.
						m_elements.getGUIElementByIndex(curElem).update(sqlObject,false);
					}
				}
				return;
			}
		}
	}
	
	/**
	 * Returns the mapping's input count, or 0 when getElement does not return a mapping.
	 */
	public int getNumberOfSources() {
		int number = 0;
		Object element = getElement();
		if (element instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) element;
			number = mapping.getInputs().size();
		}
		return number;
	}
	
	/**
	 * Same resolution as getNumberOfSources, counting the mapping's outputs instead.
	 */
	public int getNumberOfTargets() {
		int number = 0;
		Object element = getElement();
		if (element instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) element;
			number = mapping.getOutputs().size();
		}
		return number;
	}
	
	/**
	 * A mapping counts as accepted unless DiscoveryHelper reports it as a discovered line; any
	 * selection that is not a mapping also returns true.
	 */
	public boolean hasBeenAccepted() {
		boolean hasNotBeenAccepted = false;
		Object element = getElement();
		if (element instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) element;
			hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);		
		}
		return !hasNotBeenAccepted;
	}
	
	/**
	 * Returning false tells the tabbed page not to give this section extra space.
	 */
	@Override
	public boolean shouldUseExtraSpace() {
		return false;
	}
	
}
