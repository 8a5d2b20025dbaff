/*
 * Shows a modal dialog for editing the access settings of one table reference in an existing
 * access plan, embedding a TableAccessConfigurationPage. The constructor only stores the adaptor,
 * plan info, query block number and table reference. initDialog hands these to the page along with
 * this dialog as its parent, so the page can report each edit back through fireUserInputChange.
 * checkStatus then enables OK only while the page reports no problems. Pressing OK copies the
 * page's model into settings and clears isCanceled, which callers read through getSettings and
 * isCanceled once the dialog has closed.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ITableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.TableAccessConfigurationPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class TableReferenceAccessRelatedSettingEditDialog extends BaseDialog implements IParentPage {

	private ITableAccessConfigurationPage page = null;
	/**
	 * Starts true, so any close other than through the OK button reports a cancel; only the OK
	 * listener sets it to false.
	 */
	private boolean isCanceled = true;
	private String queryblockno = null;

	private IVPHAdaptor adaptor = null;
	private VPHInfo info = null;
	private ITableReferenceNodeInExistingAccessPlan tableRef;
	private Button okButton = null;

	/**
	 * Stays null unless OK was pressed, so callers should check isCanceled before using it.
	 */
	private IPropertyContainer settings = null;

	public IPropertyContainer getSettings() {
		return this.settings;
	}

	public TableReferenceAccessRelatedSettingEditDialog(IVPHAdaptor adaptor, VPHInfo info,
			String queryblockno, ITableReferenceNodeInExistingAccessPlan tableRef) {
		super(Messages.TableReferenceAccessRelatedSettingEditDialog_Title);

		this.adaptor = adaptor;
		this.info = info;
		this.tableRef = tableRef;
		this.queryblockno = queryblockno;

		// create the page control
		this.page = new TableAccessConfigurationPage();
	}

	public boolean isCanceled() {
		return this.isCanceled;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		if (this.page != null) {
			Control control = this.page.createControl(container,
					SWT.FLAT);
			// The page control fills the dialog area with a preferred size of 660 by 500 pixels.
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessVerticalSpace = true;
			gd.widthHint = 660;
			gd.heightHint = 500;
			control.setLayoutData(gd);
		}

		return container;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null)
			shell.setImage(UIPluginImages.getImage("icons/select_table.gif")); //$NON-NLS-1$
	}

	/**
	 * Passing this as the parent lets the page call fireUserInputChange later; the return value is
	 * the initial validation result, and false when there is no page.
	 */
	protected boolean initDialog() {
		if (page != null) {
			page.initializePage(adaptor, info, queryblockno, tableRef, this);
			return checkStatus();
		}
		return false;
	}

	/**
	 * OK is enabled exactly when the page reports an empty or null problem list, and the return
	 * value matches that state; with no page OK is disabled; each step tolerates an OK button that
	 * is not yet created or already disposed.
	 */
	private boolean checkStatus() {
		if (page != null) {
			IProblems problems = page.getProblems();

			if (problems != null && problems.size() > 0) {
				if (this.okButton != null && !this.okButton.isDisposed())
					this.okButton.setEnabled(false);

				return false;
			} else {
				if (this.okButton != null && !this.okButton.isDisposed())
					this.okButton.setEnabled(true);
			}
			return true;
		}
		if (this.okButton != null && !this.okButton.isDisposed())
			this.okButton.setEnabled(false);

		return false;
	}

	private void collectUserInput() {

		// Runs before close in the OK listener, while the page's controls still exist.
		this.settings = page.getPoputedModel();

	}

	protected void createButtonsForButtonBar(Composite parent) {

		// The OK and cancel behaviour lives entirely in these listeners: OK marks the dialog as
		// not canceled, collects the page model and then closes.
		this.okButton = createButton(parent, 10001,
				com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		this.okButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = false;

				collectUserInput();

				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		Button cancealButton = createButton(parent, 10002,
				com.ibm.datatools.dsoe.vph.common.ui.Messages.CANCEL_LABEL, false);
		cancealButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	@Override
	public void fireUserInputChange() {
		// Revalidates on every edit in the page, so OK toggles as problems appear or go away.
		checkStatus();
	}

}
