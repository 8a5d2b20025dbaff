package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The admin mode option that the command models of later versions add: restricted access, so
 * that only the user or group given may connect while the instance is in admin mode. Each
 * version's page writes it to its own model's feature.
 */
public abstract class LUWAbstractVersionSpecificAdminModePage extends AbstractGUIElement {

	protected final Button restrictedAccessButton;

	public LUWAbstractVersionSpecificAdminModePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			LUWStartInstanceCommand command) {
		Composite composite = widgetFactory.createComposite(parent);
		composite.setLayout(new GridLayout());
		restrictedAccessButton = widgetFactory.createButton(composite, IAManager.START_INSTANCE_97FP2_ADMIN_MODE_RESTRICTED_ACCESS, SWT.CHECK);
		restrictedAccessButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateRestrictedAccessInModel(restrictedAccessButton.getSelection());
			}
		});
	}

	/** Writes the restricted access choice to this version's model. */
	public abstract void updateRestrictedAccessInModel(boolean restrictedAccess);
}
