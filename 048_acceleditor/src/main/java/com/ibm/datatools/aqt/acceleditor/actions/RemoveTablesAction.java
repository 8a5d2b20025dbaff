/*
 * Removes the tables selected in the accelerator editor from their accelerator. run gathers every
 * selected table that allows removing or dropping. If any of them is archived it asks through a
 * dedicated dialog, otherwise through a yes/no box. On approval it schedules a RemoveTablesJob
 * that does the work in the background; when nothing is removable it only shows a warning.
 * createConfirmationMsg builds the yes/no question and sorts the caller's array in place, so the
 * job receives the tables in that sorted order.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.RemoveArchivedTablesDialog;
import com.ibm.datatools.aqt.acceleditor.editor.AcceleratedTablesComparator;
import com.ibm.datatools.aqt.acceleditor.editor.AcceleratorEditor;
import com.ibm.datatools.aqt.acceleditor.jobs.RemoveTablesJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.text.NumberFormat;

import java.util.Arrays;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class RemoveTablesAction extends AccelEditorAction {
	/**
	 * Property that indicates if the confirmation before the removal of tables
	 * is required.
	 */
	public static boolean confirmRemoval = true;

	AbstractAccelerator accelerator;
	IConnectionProfile connectionProfile;
	private AcceleratorEditor editor;

	public RemoveTablesAction(AcceleratorEditor editor, String text, AbstractAccelerator parameter,
			IConnectionProfile parameterConnectionProfile) {
		super(text);
		setImageDescriptor(ImageProvider.getImageDescriptor("Delete-16"));

		accelerator = parameter;
		connectionProfile = parameterConnectionProfile;
		this.editor = editor;
	}

	@Override
	public void run() {
		Set<AcceleratedTable> selected = ActionChecker.determineTablesThatAllowAction(
				AcceleratedTable.SupportedTableAction.REMOVE_TABLE, getStructuredSelection());
		// Merging both results into one set means a table that allows both removing and dropping
		// reaches the job only once.
		selected.addAll(ActionChecker.determineTablesThatAllowAction(
				AcceleratedTable.SupportedTableAction.DROP_TABLE, getStructuredSelection()));
		AcceleratedTable[] selectedTables = selected.toArray(new AcceleratedTable[selected.size()]);

		int number = selectedTables.length;

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		if (number > 0) {
			boolean hasArchived = false;
			for (AcceleratedTable table : selectedTables) {
				// A table whose archiving is still running counts as archived, so it also goes
				// through the dedicated dialog.
				if (table.isArchived()
						|| TTableLoadStatus.ARCHIVING_IN_PROGRESS == table.getLoadStatus()) {
					hasArchived = true;
					break;
				}
			}
			boolean performAction = false;
			boolean archivedContained = false;
			if (hasArchived) {
				archivedContained = true;
				RemoveArchivedTablesDialog dialog = new RemoveArchivedTablesDialog(shell, accelerator,
						selectedTables);
				performAction = (dialog.open() == Dialog.OK);
			} else {
				MessageBox msgBox = createConfirmationMsg(selectedTables, number, shell);
				// The message box is always built, but when confirmRemoval is false the
				// short-circuit skips opening it.
				performAction = !confirmRemoval || (SWT.YES == msgBox.open());
			}
			if (performAction) {
				RemoveTablesJob job = null;
				// For the job title, several tables are described only through the accelerator and
				// its parent, while a single table is named by its fully qualified name.
				if (number > 1) {
					job = new RemoveTablesJob(editor, NLS.bind(
							Messages.RemoveTablesAction_JobMulti, accelerator.getName(), accelerator
									.getParent().getName()), accelerator, connectionProfile,
							selectedTables, archivedContained);
				} else {
					job = new RemoveTablesJob(editor, NLS.bind(
							Messages.RemoveTablesAction_JobSingle,
							new Object[] { selectedTables[0].getFullyQualifiedName(),
									accelerator.getName(), accelerator.getParent().getName() }),
							accelerator, connectionProfile, selectedTables, archivedContained);
				}
				job.schedule();

			}
		} else {
			showWarningMsgThatNoTableCanBeRemoved(shell);
		}

	}

	private void showWarningMsgThatNoTableCanBeRemoved(Shell shell) {
		MessageDialog.openWarning(shell, getText(), Messages.RemoveTablesAction_Error);
	}

	private MessageBox createConfirmationMsg(AcceleratedTable[] selectedTables, int number,
			Shell shell) {
		MessageBox msgBox = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		msgBox.setText(Messages.RemoveTablesAction_TitleMulti);

		String msg;
		// Above 20 tables only the count is shown, formatted for the locale, so the dialog stays a
		// manageable size; for example, 1234 becomes 1,234 in an English locale.
		if (number > 20) {
			msg = NLS.bind(Messages.RemoveTablesAction_MsgMulti,
					NumberFormat.getIntegerInstance().format(number), accelerator.getName());
		} else if (number > 1) {
			// Sorts the caller's array itself rather than a copy, so the job scheduled later sees
			// this order too.
			Arrays.sort(selectedTables, new AcceleratedTablesComparator());

			StringBuilder tables = new StringBuilder();

			for (AcceleratedTable table : selectedTables) {
				tables.append("\n").append(table.getFullyQualifiedName()).append(","); //$NON-NLS-1$//$NON-NLS-2$
			}
			// Drops the comma after the last entry: for tables A and B the text holds A and B on
			// separate lines, each followed by a comma, and only the comma after B is removed.
			tables.delete(tables.length() - 1, tables.length());

			msg = NLS.bind(Messages.RemoveTablesAction_MsgMultiSpecified, tables.toString(),
					accelerator.getName());

		}

		else {
			AcceleratedTable entry = selectedTables[0];
			// A single table replaces the generic title set above with one that names that table.
			msgBox.setText(NLS.bind(Messages.RemoveTablesAction_TitleSingle,
					entry.getFullyQualifiedName()));
			msg = NLS.bind(Messages.RemoveTablesAction_MsgSingle, entry.getFullyQualifiedName(),
					accelerator.getName());
		}
		msgBox.setMessage(msg);
		return msgBox;
	}
}
