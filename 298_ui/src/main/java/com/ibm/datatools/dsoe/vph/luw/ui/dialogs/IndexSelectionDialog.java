/*
 * Shows the available indexes as a checkable tree, with the currently selected ones pre-checked,
 * and on OK writes the checked names back into the selection list. The list given as
 * selectedIndexes is the same object that collectUserInput clears and refills and that getResult
 * returns, so the caller's own list changes. Cancel leaves that list untouched, and isCanceled
 * tells the two outcomes apart.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class IndexSelectionDialog extends BaseDialog {
	private boolean isCanceled = true;
	private List<String> availableIndexes = null;
	private Tree indexList = null;
	private Button okButton = null;
	/**
	 * Shared with the caller: it is read when the tree is built and overwritten on OK. It must not
	 * be null when any index is available.
	 */
	private List<String> selectedIndexes = null;

	public IndexSelectionDialog(List<String> availableIndexes, List<String> selectedIndexes) {
		super(Messages.INDEX_SELECTION_DIALOG_TITLE);
		this.availableIndexes = availableIndexes;
		this.selectedIndexes = selectedIndexes;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIConstants.INDEX_IMG);
			shell.setSize(450, 300);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);
		Label descLabel = new Label(container, 8388672);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);
		descLabel.setText(Messages.INDEX_SELECTION_DIALOG_DESC);

		Label sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		sep.setLayoutData(gd1);

		Label label = new Label(container, 8388608);
		GridData gd2 = new GridData();
		gd2.horizontalSpan = 1;
		gd2.horizontalAlignment = GridData.BEGINNING;
		gd2.verticalAlignment = GridData.BEGINNING;

		label.setLayoutData(gd2);
		label.setText(Messages.INDEX_TO_SELECT_COMOBO_LABEL);
		// The tree holds only top-level items, one per index name.
		indexList = new Tree(container, 68384);

		GridData gd3 = new GridData();
		gd3.horizontalSpan = 1;
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalAlignment = GridData.FILL;
		gd3.grabExcessVerticalSpace = true;
		gd3.verticalAlignment = GridData.FILL;
		indexList.setLayoutData(gd3);

		if (availableIndexes != null && availableIndexes.size() > 0) {
			for (String index : availableIndexes) {
				TreeItem item = new TreeItem(indexList, 0);
				item.setImage(UIConstants.INDEX_IMG);
				item.setText(index);
				// An index is pre-checked when its name is found in selectedIndexes by the list's
				// contains.
				if (this.selectedIndexes.contains(index)) {
					item.setChecked(true);
				}
			}
		}
		// Every check or selection event in the tree is routed to fireUserInputChange.
		indexList.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				fireUserInputChange();
			}

			public void widgetSelected(SelectionEvent e) {
				fireUserInputChange();
			}

		});
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", container); //$NON-NLS-1$
		return container;
	}

	private void checkStatus() {

	}

	/**
	 * Rebuilds the list in tree order, which is the order of availableIndexes. For example, with
	 * A, B and C available and A and C checked, the result is [A, C]. Duplicate names in
	 * availableIndexes give duplicate items and can give duplicate results.
	 */
	private void collectUserInput() {
		this.selectedIndexes.clear();
		TreeItem[] items = indexList.getItems();
		for (TreeItem item : items) {
			if (item.getChecked()) {
				this.selectedIndexes.add(item.getText());
			}
		}
	}

	@Override
	public List<String> getResult() {
		return selectedIndexes;
	}

	/**
	 * Public hook that the tree listener calls on each selection event; it only delegates to
	 * checkStatus.
	 */
	public void fireUserInputChange() {
		checkStatus();

	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, 10001, com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		okButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Cleared before collecting, so the caller knows the list now reflects the tree.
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
