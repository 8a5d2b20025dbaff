// Stands in for the data tools ExtractDataAction (sqltools.data.ui): extracts the selected table's rows to a
// delimited file the user chooses (comma between values, strings in double quotes), through the served data
// core's ExtractData, and shows its messages.
package org.eclipse.datatools.sqltools.data.internal.ui.extract;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.extract.ExtractData;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class ExtractDataAction extends AbstractAction {

	public ExtractDataAction() {
		setText("Extract..."); //$NON-NLS-1$
	}

	/** The table of the selection the action was last told of, or null. */
	protected Table getTable() {
		Object first = event != null && event.getSelection() instanceof IStructuredSelection
				? ((IStructuredSelection) event.getSelection()).getFirstElement() : null;
		return first instanceof Table ? (Table) first : null;
	}

	public boolean isEnabled() {
		return getTable() != null;
	}

	public void run() {
		Table table = getTable();
		if (table == null)
			return;
		Shell shell = Display.getCurrent().getActiveShell();
		FileDialog dialog = new FileDialog(shell, SWT.SAVE);
		dialog.setFileName(table.getName() + ".csv"); //$NON-NLS-1$
		String path = dialog.open();
		if (path == null)
			return;
		ExtractData extract = new ExtractData(table, path);
		extract.setDelims(",", "\""); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder messages = new StringBuilder();
		int status = extract.doExtract(message -> messages.append(message).append('\n'));
		MessageDialog.openInformation(shell, getText(), messages.length() > 0 ? messages.toString() : String.valueOf(status));
	}
}
