/*
 * Workload management panel that adds a compare button to the inherited toolbar, for DB2 for z/OS
 * only. Clicking the button loads a pre-filter wizard from the external component registry, gives
 * it the subsystem's connection and the panel's context, and opens it in a wizard dialog.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IContextAdapter;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadCommonPanel;

import java.sql.Connection;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WorkloadComparePanel extends WorkloadCommonPanel {

	private ToolItem compareWorkload;
	

	// to locate the toolitem in the toolbar
	private static final int TOOLITEM_INDEX = 2;
	
	private static final String COMPONENT_PRE_FILTER_WIZARD_ID = "com.ibm.datatools.dsoe.wapc.ui.filter.view.PreFilterWizard";

	/**
	 * The base toolbar is built first so the new item can be inserted at index 2, which needs at
	 * least two items already present; other database types get the base toolbar unchanged.
	 */
	protected void createToolbar(FormToolkit toolkit, Composite formBody) {

		super.createToolbar(toolkit, formBody);

		if (DatabaseType.DB2ZOS.equals(dbType)) {
			compareWorkload = new ToolItem(toolbar, SWT.PUSH, TOOLITEM_INDEX);
			compareWorkload.setImage(ImageEntry.createImage("new_workload_comprs.gif")); //$NON-NLS-1$
			compareWorkload.setToolTipText(OSCUIMessages.MANAGE_COMMON_COMPARISON_WORKLOAD);
			compareWorkload.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {		
					// The connection is fetched when the button is clicked, so the wizard gets the
					// subsystem's connection as it stands at that moment.
					createPreFilter(subsystem.getConnection());
				}
			});

		}

	}

	/**
	 * The component must be a Wizard that also implements IConnectionAdapter and IContextAdapter,
	 * or the casts throw ClassCastException; the connection and context are both registered before
	 * the dialog opens.
	 */
	protected void createPreFilter(Connection conn) {
		
			ExternalComponentManager externalComponentManager = ExternalComponentManager
					.getInstance();

			@SuppressWarnings("restriction")
			Object component = externalComponentManager.createComponent(COMPONENT_PRE_FILTER_WIZARD_ID);
			Wizard wizard = (Wizard) component;	
			((IConnectionAdapter) component).registerConnection(conn);
			((IContextAdapter) component).registerContext(context);

			// The dialog is parented to whichever shell is active on the current display at the
			// moment of the click.
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);
			dialog.open();
	}
}
