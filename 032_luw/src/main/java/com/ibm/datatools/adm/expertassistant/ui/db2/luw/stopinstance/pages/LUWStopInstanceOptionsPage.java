/*
 * Builds a form with one check box that mirrors the stop instance command's force flag. The box
 * starts from the command's current value, and each click writes the new selection back through
 * the command model helper. The page keeps no state of its own, so the command is the only place
 * the choice lives.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The option of stopping an instance that is neither a pureScale one nor a member: force the
 * applications off (db2stop force) instead of waiting for them to end.
 */
public class LUWStopInstanceOptionsPage extends AbstractGUIElement {

	public LUWStopInstanceOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, final LUWStopInstanceCommand command) {
		Form form = widgetFactory.createForm(parent);
		form.getBody().setLayout(new GridLayout());
		final Button force = widgetFactory.createButton(form.getBody(), IAManager.STOP_INSTANCE_FORCE, SWT.CHECK);
		force.setToolTipText(IAManager.STOP_INSTANCE_FORCE_TOOLTIP);
		// The initial state comes from the model, so reopening the page shows the value already
		// chosen.
		force.setSelection(command.isGenerateForceOption());
		force.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Stores the box's state as it stands after the click, so checked means force and
				// cleared means wait for the applications.
				AbstractCommandModelHelper.setModelSingleFeatureValue(command,
						LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopInstanceCommand_GenerateForceOption(), force.getSelection());
			}
		});
	}
}
