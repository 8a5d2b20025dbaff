/*
 * Property section that shows the selected change plan's name and status. createControls builds
 * one ChangePlanNameSection inside a child composite. refresh passes the current IChangePlanModel
 * to each active GUI element as editable, with readOnly false.
 */
package com.ibm.datatools.uom.ui.modeler.properties.changeplan;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class reuses the abstract dm section and adds UI elements to display change plan name and status
 * 
 */
public class GeneralPage extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		TabbedPropertySheetWidgetFactory widgetFactory = tabbedPropertySheetPage.getWidgetFactory();
		// The superclass must be set up first, because the elements list used by addGUIElement and
		// refresh belongs to it.
		super.createControls(parent, widgetFactory);

		Composite cp = widgetFactory.createComposite(parent, 4);

		addGUIElement(new ChangePlanNameSection(cp, widgetFactory));
	}

	@Override
	public void refresh() {
		super.refresh();

		// Other selections leave the controls showing their previous content.
		if (!(getElement() instanceof IChangePlanModel))
			return;

		IChangePlanModel current = (IChangePlanModel) getElement();

		// update each element
		int numElems = m_elements.getNumGUIElements();

		for (int curElem = 0; curElem < numElems; curElem++) {
			// The cast holds for the ChangePlanNameSection added in createControls. Inactive
			// elements are skipped and keep their old state.
			if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
				((CPAbstractGUIElement) m_elements.getGUIElementByIndex(curElem)).update(current, false);
			}
		}
	}

}
