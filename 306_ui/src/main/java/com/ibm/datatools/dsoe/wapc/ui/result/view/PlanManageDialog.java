/*
 * Rebinds the packages of a package comparison with a plan management switch to their original or
 * previous access paths. The dialog works on its own copy of the given packages, kept
 * index-aligned with the SWT list so a removal applies to both. The user picks SWITCH(ORIGINAL) or
 * SWITCH(PREVIOUS) and may first have each package checked for a kept copy. okPressed runs the
 * optional check, calls PlanManageUtil.revertPlan with the rebind names and reports success or
 * failure before closing; after an error or a declined confirmation the dialog stays open.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.UIPackage;
import com.ibm.datatools.dsoe.wapc.zos.util.PlanManageUtil;
import com.ibm.datatools.dsoe.wapc.zos.util.PlanMgmtResult;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Switches the selected packages of a package comparison back to their original or previous
 * access plans (plan management): lists the packages, lets the user drop some, choose the copy
 * to switch to and have each package checked first for a kept copy, then rebinds them.
 */
public class PlanManageDialog extends TitleAreaDialog {

	/**
	 * The option texts handed to revertPlan; okPressed picks one of them from the radio buttons.
	 */
	static final String SWITCH_ORIGINAL = "SWITCH(ORIGINAL)";

	static final String SWITCH_PREVIOUS = "SWITCH(PREVIOUS)";

	private final List<UIPackage> packages;

	private final Connection connection;

	private org.eclipse.swt.widgets.List packageList;

	private Button originalRadio, previousRadio, validateCheck, removeButton;

	public PlanManageDialog(Shell parentShell, List<UIPackage> packages, Connection connection) {
		super(parentShell);
		// Copied so that removals in the dialog leave the caller's list alone; its order must
		// match the list widget's items index for index.
		this.packages = new ArrayList<UIPackage>(packages);
		this.connection = connection;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.VIEW_DIALOG_PLM_WTITLE);
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.VIEW_DIALOG_PLM_TITLE);
		setMessage(Messages.VIEW_DIALOG_PLM_MESSAGE);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.VIEW_DIALOG_PLM_LABEL_VERSION);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		packageList = new org.eclipse.swt.widgets.List(container, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Tall enough for about six rows before the list scrolls.
		data.heightHint = packageList.getItemHeight() * 6;
		packageList.setLayoutData(data);
		for (UIPackage p : packages) {
			packageList.add(p.getPackageString());
		}
		removeButton = new Button(container, SWT.PUSH);
		removeButton.setText(Messages.VIEW_DIALOG_PLM_BUTTON_REMOVE);
		removeButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		// Enabled only while the list has a selection, as the selection listener below keeps it.
		removeButton.setEnabled(false);
		packageList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeButton.setEnabled(packageList.getSelectionCount() > 0);
			}
		});
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeSelected();
			}
		});

		Group group = new Group(container, SWT.NONE);
		group.setText(Messages.VIEW_DIALOG_PLM_SWITCH_LABEL);
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		originalRadio = new Button(group, SWT.RADIO);
		originalRadio.setText(Messages.VIEW_DIALOG_PLM_SWITCH_ORIGINAL);
		originalRadio.setToolTipText(Messages.VIEW_DIALOG_PLM_SWITCH_ORIGINAL2);
		originalRadio.setSelection(true);
		previousRadio = new Button(group, SWT.RADIO);
		previousRadio.setText(Messages.VIEW_DIALOG_PLM_SWITCH_PREVIOUS);
		previousRadio.setToolTipText(Messages.VIEW_DIALOG_PLM_SWITCH_PREVIOUS2);
		validateCheck = new Button(group, SWT.CHECK);
		validateCheck.setText(Messages.VIEW_DIALOG_PLM_SWITCH_VALIDATE);
		validateCheck.setSelection(true);
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// OK stays disabled while there is nothing to rebind; removeSelected applies the same rule
		// after each removal.
		createButton(parent, IDialogConstants.OK_ID, Messages.VIEW_DIALOG_PLM_RUN, true)
				.setEnabled(!packages.isEmpty());
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	private void removeSelected() {
		int[] indices = packageList.getSelectionIndices();
		// Walks the indices from last to first so that, with ascending indices such as {1, 3},
		// removing 3 first leaves index 1 pointing at the same package.
		for (int i = indices.length - 1; i >= 0; i--) {
			packages.remove(indices[i]);
		}
		// The widget drops the same indices in one call, keeping it aligned with the packages
		// list.
		packageList.remove(indices);
		// The removed items were the selection, so nothing is selected now.
		removeButton.setEnabled(false);
		getButton(IDialogConstants.OK_ID).setEnabled(!packages.isEmpty());
	}

	protected void okPressed() {
		String option = originalRadio.getSelection() ? SWITCH_ORIGINAL : SWITCH_PREVIOUS;
		if (validateCheck.getSelection()) {
			// Only with the check box ticked: packages without a kept copy are listed and the user
			// must confirm; declining returns without closing.
			List<String> notKept = getPackagesWithoutPlanManagement();
			if (!notKept.isEmpty() && !MessageDialog.openQuestion(getShell(),
					Messages.VIEW_DIALOG_PLM_VALIDATE_DIALOG_TITLE,
					Messages.VIEW_DIALOG_PLM_VALIDATE_DIALOG_MESSAGE + "\n" + String.join("\n", notKept))) {
				return;
			}
		}
		PlanMgmtResult result;
		try {
			result = PlanManageUtil.revertPlan(connection, getRebindNames(packages), option);
		} catch (DSOEException e) {
			// An error is shown and the dialog stays open so the user can try again.
			OSCMessageDialog.showErrorDialog(e);
			return;
		}
		String title = Messages.INVOKE_PLM_EXECUTE_MESSAGE_TITLE;
		// The success or failure text, a line break, then the details, or an empty string when
		// there are none.
		String message = (result.isSuccess() ? Messages.INVOKE_PLM_EXECUTE_RESULT_SUCCESS
				: Messages.INVOKE_PLM_EXECUTE_RESULT_FAILED) + "\n" + (result.getDetails() == null ? "" : result.getDetails());
		if (result.isSuccess()) {
			OSCMessageDialog.showInformationDialog(title, message);
		} else {
			OSCMessageDialog.showWarningDialog(title, message);
		}
		// Closes only after the outcome has been shown to the user.
		super.okPressed();
	}

	/** the packages whose plan management keeps no old copy to switch to */
	List<String> getPackagesWithoutPlanManagement() {
		List<String> list = new ArrayList<String>();
		// One executor serves all the checks and is released in finally, even when a check throws.
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			for (UIPackage p : packages) {
				if (PlanManageUtil.checkPackageRevertable(executor, p.getCollectionID(), p.getName(),
						p.getVersion()) == PlanManageUtil.PLANMGMT.NULL) {
					list.add(p.getPackageString());
				}
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		return list;
	}

	/** the packages as REBIND PACKAGE names them: collection.name, or collection.name.(version) */
	static String[] getRebindNames(List<UIPackage> packages) {
		String[] names = new String[packages.size()];
		for (int i = 0; i < names.length; i++) {
			UIPackage p = packages.get(i);
			// For example, collection COLL, name PKG and version V1 give COLL.PKG.(V1); without a
			// version the name is COLL.PKG.
			names[i] = p.getCollectionID() + "." + p.getName() + (p.getVersion() == null ? "" : ".(" + p.getVersion() + ")");
		}
		return names;
	}
}
