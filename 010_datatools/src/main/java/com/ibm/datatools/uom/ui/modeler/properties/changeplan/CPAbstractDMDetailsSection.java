/*
 * Supplies the shared plumbing for change plan property sections that show plan options as check
 * boxes. The current change plan is taken from the selected element only when that element is a
 * ChangePlanModelImpl, and its options are read from that plan. Buttons made by createButton send
 * each toggle, with their DDLOptions id and the plan's current options, to
 * ConfigDeployDDLWizardPage.changePlanOptionChangeAction. Subclasses must call createControls
 * before createButton, because createControls sets the factory field that createButton uses, and
 * they call updateButtonState on refresh to resync each box.
 */
package com.ibm.datatools.uom.ui.modeler.properties.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanModelImpl;
import com.ibm.datatools.uom.widgets.deploy.ConfigDeployDDLWizardPage;
import com.ibm.datatools.uom.widgets.deploy.DDLOptions;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class contains common code for ChangePlan model detail sections.
 *
 */
public class CPAbstractDMDetailsSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The superclass is built with this section's own factory. The factory field is then
		// replaced with the tabbed page's factory, so later buttons come from the page's factory.
		super.createControls(parent, this.getWidgetFactory());
		factory = tabbedPropertySheetPage.getWidgetFactory();
	}

	protected ChangePlan getChangePlan() {
		Object element = getElement();
		// Any other element type, including null, yields no plan. Callers treat that as an
		// inactive plan with no options.
		return (element instanceof ChangePlanModelImpl) ? ((ChangePlanModelImpl) element).getChangePlan() : null;
	}

	protected void updateButtonState(Button bt, boolean isSelected) {
		if (bt != null) {
			bt.setSelection(isSelected);
			// The enabled state does not depend on the selection: a checked box is still disabled
			// when the plan is closed or missing.
			bt.setEnabled(isChangePlanActive());
		}
	}

	/**
	 * 
	 * @return true if the current input change plan exists and is open, otherwise false
	 */
	protected boolean isChangePlanActive() {
		ChangePlan cp = getChangePlan();
		if (cp != null && cp.isOpen()) {
			return true;
		}
		return false;
	}

	protected ChangePlanOptions getChangePlanOptions() {
		ChangePlan cp = getChangePlan();
		return (cp != null) ? cp.getOptions() : null;
	}

	protected Button createButton(Composite parent, String label, boolean enabled, final DDLOptions actionId) {
		Button button = factory.createButton(parent, label, SWT.CHECK);
		button.setSelection(enabled);
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				// The options are looked up when the box is clicked, not when it was created, so a
				// later change of input is followed. They are null when there is no plan.
				modifySelection(((Button) event.widget).getSelection(), actionId,
						CPAbstractDMDetailsSection.this.getChangePlanOptions());
			}

		});
		return button;
	}

	protected static void modifySelection(boolean selected, DDLOptions actionId, ChangePlanOptions changePlanOptions) {
		ConfigDeployDDLWizardPage.changePlanOptionChangeAction(selected, actionId, changePlanOptions);
	}

	static public String copyright() {

		return "Licensed Materials - Property of Acme Software 5724-X85 \ufffd Copyright Acme Software 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	}
}
