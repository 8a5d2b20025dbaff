/*
 * Lets the user pick one table reference from the first query block of a plan, set its access
 * options, and hand the choice back to the caller. The constructor fetches the table list through
 * the adaptor. createDialogArea fills a read-only combo with display names and builds a
 * TableAccessConfigurationPage, and each combo change reloads the page for the chosen table. The
 * OK button is disabled while the page reports a star join. After the dialog closes, the caller
 * reads isCanceled, getTable and getSettings, which are filled only through OK.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ModelHelper;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.TableAccessConfigurationPage;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AddTableAccessRuleDialog extends BaseDialog {
	/**
	 * Starts true; only a click on OK sets it to false.
	 */
	private boolean isCanceled = true;
	private Button okButton = null;
	private Combo tableReferenceCombo = null;
	private TableAccessConfigurationPage page = null;
	private IVPHAdaptor adaptor = null;
	private VPHInfo info = null;
	private List<ITableReferenceNodeInExistingAccessPlan> tables = null;
	private ITableReferenceNodeInExistingAccessPlan table = null;
	private IPropertyContainer settings = null;

	public AddTableAccessRuleDialog(IVPHAdaptor adaptor, VPHInfo info) {
		super(Messages.PLAN_OPTIMIZATION_HINT_MANAGEMENT_BUTTON);
		this.adaptor = adaptor;
		this.info = info;
		// Only the first query block is used, so the adaptor must return at least one block or
		// get(0) throws.
		List<String> qbs = this.adaptor.getAllQueryBlocks(info);
		tables = this.adaptor.getAllTableReferences(info, qbs.get(0));
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIConstants.IMG_ADD_GUIDELINE);
			shell.setSize(720, 600);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);
		GridData gd = null;

		Label label = new Label(container, 8388608);
		label.setText(Messages.TABLE_REFERENCE_LABEL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalIndent = 10;
		label.setLayoutData(gd);
		tableReferenceCombo = new Combo(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		tableReferenceCombo.setLayoutData(gd);
		tableReferenceCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				refreshPage();
			}
		});
		page = new TableAccessConfigurationPage();
		Control panel = page.createControl(container, 8388608);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		panel.setLayoutData(gd);
		// Combo entries follow the order of the list, so a combo index is also an index into
		// tables.
		if (tables != null) {
			for (ITableReferenceNodeInExistingAccessPlan t : tables) {
				tableReferenceCombo.add(ModelHelper.getTableReferenceDisplayName(t));
			}
			if (tables.size() > 0) {
				tableReferenceCombo.select(0);
			}
		}
		// Loads the page for the preselected first table; with no tables the page is left
		// uninitialized.
		refreshPage();
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", container); //$NON-NLS-1$
		return container;
	}

	private void refreshPage() {
		if (tables != null && tables.size() > 0) {
			// The selection index maps straight into tables because both share one order. The page
			// is re-initialized with the first query block on each change.
			ITableReferenceNodeInExistingAccessPlan t = tables.get(tableReferenceCombo.getSelectionIndex());
			List<String> qbs = adaptor.getAllQueryBlocks(info);
			page.initializePage(adaptor, info, qbs.get(0), t, null);
			// okButton is still null during createDialogArea; createButtonsForButtonBar sets its
			// first state. Star join tables cannot be submitted.
			if (okButton != null) {
				if (page.isStarJoin()) {
					okButton.setEnabled(false);
				} else {
					okButton.setEnabled(true);
				}
			}

		}
	}

	/**
	 * Takes the selected table and the page's model; with no tables both become null.
	 */
	private void collectUserInput() {
		if (tables != null && tables.size() > 0) {
			ITableReferenceNodeInExistingAccessPlan t = tables.get(tableReferenceCombo.getSelectionIndex());
			this.table = t;
			this.settings = page.getPoputedModel();
		} else {
			this.table = null;
			this.settings = null;
		}

	}

	public ITableReferenceNodeInExistingAccessPlan getTable() {
		return table;
	}

	public IPropertyContainer getSettings() {
		return settings;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, 10001, com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		// The dialog area already exists at this point, so the page can report whether the first
		// table is a star join.
		okButton.setEnabled(!page.isStarJoin());
		okButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Marked as not cancelled before collecting, so the caller treats the collected
				// table and settings as a real choice.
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
		// Cancel does not collect, so table and settings stay null.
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

	}
}
