/*
 * Lets the user change the access options of one table reference that the caller has already
 * chosen. createDialogArea resolves the given identifier to its plan node through the adaptor and
 * loads that node, with the first query block, into a TableAccessConfigurationPage.
 * createButtonsForButtonBar then disables OK for a star join. On OK the page's model is saved, so
 * the caller can read isCanceled, getTable and getSettings after the dialog closes.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.TableAccessConfigurationPage;

import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class EditTableAccessRuleDialog extends BaseDialog {
	private boolean isCanceled = true;
	private Button okButton = null;
	private TableAccessConfigurationPage page = null;
	private IVPHAdaptor adaptor = null;
	private VPHInfo info = null;
	/**
	 * Identifier of the table being edited; when it is null the page is never initialized and no
	 * settings are collected.
	 */
	private ITableReferenceIdentifier table = null;
	private IPropertyContainer settings = null;

	public EditTableAccessRuleDialog(IVPHAdaptor adaptor, VPHInfo info, ITableReferenceIdentifier table) {
		super(Messages.PLAN_OPTIMIZATION_HINT_MANAGEMENT_BUTTON);
		this.adaptor = adaptor;
		this.info = info;
		this.table = table;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIConstants.IMG_ADD_GUIDELINE);
			shell.setSize(680, 600);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);
		GridData gd = null;
		page = new TableAccessConfigurationPage();
		Control panel = page.createControl(container, 8388608);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		panel.setLayoutData(gd);
		if (table != null) {
			// Only the first query block is passed to the page, and the adaptor must return at
			// least one block.
			List<String> qbs = adaptor.getAllQueryBlocks(info);
			ITableReferenceNodeInExistingAccessPlan plan = adaptor.getTableReferenceByIdentifier(info, table);
			page.initializePage(adaptor, info, qbs.get(0), plan, null);
		}
		// Ties the dialog's parent to a help context id so the workbench help system can show the
		// matching help.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.vph.luw.ui.vph_db2luw_plan"); //$NON-NLS-1$

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", container); //$NON-NLS-1$
		return container;
	}



	/**
	 * Reads the page's model only when a table was given, so settings stay null for a null table.
	 */
	private void collectUserInput() {
		if (table != null) {

			this.settings = page.getPoputedModel();
		} else {
			this.settings = null;
		}

	}

	/**
	 * Returns the identifier that was passed in, unchanged; the edited values come from
	 * getSettings.
	 */
	public ITableReferenceIdentifier getTable() {
		return table;
	}

	public IPropertyContainer getSettings() {
		return settings;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, 10001, com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		okButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Cleared before collecting, so the caller treats the saved settings as confirmed.
				isCanceled = false;
				collectUserInput();
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				collectUserInput();
				close();
			}
		});
		// Cancel skips collectUserInput, so getSettings stays null.
		Button cancealButton = createButton(parent, 10002, com.ibm.datatools.dsoe.vph.common.ui.Messages.CANCEL_LABEL, false);
		cancealButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				isCanceled = true;
				close();
			}
		});
		// The dialog area is already built here, so the page has read the table's current settings.
		if (table != null && page.isStarJoin()) {
			okButton.setEnabled(false);
		} else {
			// With no table, OK stays enabled and the dialog returns null settings.
			okButton.setEnabled(true);
		}

	}
}
