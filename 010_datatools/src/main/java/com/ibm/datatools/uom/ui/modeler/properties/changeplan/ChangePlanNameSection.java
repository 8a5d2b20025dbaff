/*
 * Shows a change plan's name and status as a two-column label/field grid. The name is a disabled
 * text field that is display only, and the status is a read-only combo whose index 0 means pending
 * and index 1 means deployed. Picking a status writes it straight to the plan. updateUIByContent,
 * reached through CPAbstractGUIElement.update, fills both fields and enables the combo only while
 * the plan is open.
 */
package com.ibm.datatools.uom.ui.modeler.properties.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class define the UI elements for change plan name and status
 * 
 */
class ChangePlanNameSection extends CPAbstractGUIElement {
	private Text textName;
	private CCombo statusCombo;

	public ChangePlanNameSection(Composite cp, TabbedPropertySheetWidgetFactory widgetFactory) {
		GridLayout gridLayout = new GridLayout(2, false);
		cp.setLayout(gridLayout);

		CLabel labelName = widgetFactory.createCLabel(cp, IAManager.GeneralPage_Name);
		labelName.setLayoutData(new GridData(GridData.BEGINNING));

		// Create the text
		textName = widgetFactory.createText(cp, "", SWT.BORDER);
		textName.setEnabled(false);
		textName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		CLabel statusName = widgetFactory.createCLabel(cp, IAManager.GeneralPage_Status);
		statusName.setLayoutData(new GridData(GridData.BEGINNING));

		// Create the combo
		statusCombo = widgetFactory.createCCombo(cp, SWT.READ_ONLY);
		// The item order is a contract: index 0 maps to PENDING and index 1 to DEPLOYED, both here
		// and in updateChangePlanStatus and updateUIByContent.
		statusCombo.setItems(new String[] { IAManager.GeneralPage_Pending, IAManager.GeneralPage_Deploy });
		statusCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				int index = ((CCombo) event.widget).getSelectionIndex();
				updateChangePlanStatus(index);

			}
		});
		statusCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	protected void updateChangePlanStatus(int index) {
		ChangePlan changePlan = getChangePlan();
		if (changePlan == null) {
			return;
		}
		// Only index 1 sets DEPLOYED; every other index, including -1, sets PENDING.
		changePlan.setStatus((index == 1) ? ChangePlanStatus.DEPLOYED : ChangePlanStatus.PENDING);
	}

	@Override
	protected void updateUIByContent(IChangePlanModel obj) {
		if (textName != null) {
			textName.setText(obj.getName());
		}
		// update status
		if (getChangePlan() == null) {
			// With no plan, the combo keeps its earlier selection and enabled state; only the name
			// is refreshed.
			return;
		}
		// Every status other than PENDING is shown as index 1.
		statusCombo.select((getChangePlan().getStatus() == ChangePlanStatus.PENDING) ? 0 : 1);
		statusCombo.setEnabled(isChangePlanActive());
	}

	static public String copyright() {

		return "Licensed Materials - Property of Acme Software 5724-X85 \ufffd Copyright Acme Software 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	}
}
