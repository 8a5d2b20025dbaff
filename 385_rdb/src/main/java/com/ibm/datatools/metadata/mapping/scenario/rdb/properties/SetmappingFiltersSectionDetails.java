package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * SetmappingFiltersSectionDetails is the detailed set of filter sections for SetmappingFiltersSection displayed
 * on the property sheet's mapping details page for an RDB mapping. This page displays
 * a text widget used for displaying or entering the expression which represents a
 * filter that may be set on a mapping.
 */
public class SetmappingFiltersSectionDetails extends AbstractMappingDetails {

	/**
	 * Initialize a SetmappingFiltersSectionDetails
	 */
	public SetmappingFiltersSectionDetails() {
		super();
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new SetmappingFiltersSection(composite, tabbedPropertySheetPage));
	}

	public void refresh() {
		int curElem;
		int numElems;

		IGUIElement guiElm;

		Object modelObject = getElement();
		if (modelObject instanceof OutlineViewTreeNode) {
			modelObject = ((OutlineViewTreeNode) modelObject).getAssociatedModelObject();
		}
		// Same reduction as in the expression section: refinement or specification selections
		// resolve to the owning mapping.
		if (modelObject instanceof MSLRefinement) {
			// walk up the containers to the owning mapping specification
			MSLComponent comp = (MSLComponent)modelObject;
			while (comp != null && !(comp instanceof MSLMappingSpecification) && comp.eContainer() instanceof MSLComponent) {
				comp = (MSLComponent)comp.eContainer();
			}
			if (comp instanceof MSLMappingSpecification) {
				modelObject = ((MSLMappingSpecification) comp).getMapObject();
			}
		}
		if (modelObject instanceof MSLMappingSpecification) {
			modelObject = ((MSLMappingSpecification) modelObject).getMapObject();
		}
		if (modelObject instanceof MSLMapping) {
			numElems = m_elements.getNumGUIElements();
			for (curElem = 0; curElem < numElems; curElem++){
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					guiElm = m_elements.getGUIElementByIndex(curElem);
					if (guiElm instanceof SetmappingFiltersSection) {
						((SetmappingFiltersSection) guiElm).update((MSLMapping) modelObject,false);
					}
				}
			}
			return;
		} else if (modelObject instanceof SQLObject || (modelObject instanceof IAdaptable && ((IAdaptable )modelObject).getAdapter(SQLObject.class)!=null)) {
			numElems = m_elements.getNumGUIElements();
			for (curElem = 0; curElem < numElems; curElem++){
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					// A selection that is already an SQLObject is passed as is; otherwise it is
					// looked up through getAdapter.
					m_elements.getGUIElementByIndex(curElem).update(modelObject instanceof SQLObject ? (SQLObject) modelObject : (SQLObject) ((IAdaptable )modelObject).getAdapter(SQLObject.class), false);
				}
			}
			return;
		}
	}

}
