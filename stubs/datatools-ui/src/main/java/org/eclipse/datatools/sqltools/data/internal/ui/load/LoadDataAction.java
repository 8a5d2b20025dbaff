// Stands in for the data tools LoadDataAction (sqltools.data.ui): loads a delimited file the user chooses
// (comma between values, strings in double quotes) into the selected table, adding to its rows, through the
// served data core's LoadData, or through a loader contributed at externalLoad that asks to be used, and shows
// its messages.
package org.eclipse.datatools.sqltools.data.internal.ui.load;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.load.LoadData;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.TableDataEditorPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class LoadDataAction extends AbstractAction {

	public LoadDataAction() {
		setText("Load..."); //$NON-NLS-1$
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
		String path = new FileDialog(shell, SWT.OPEN).open();
		if (path == null)
			return;
		StringBuilder messages = new StringBuilder();
		int status;
		Object external = TableDataEditorPlugin.createExternal("externalLoad"); //$NON-NLS-1$
		if (external instanceof IExternalLoad && ((IExternalLoad) external).isUseExternalLoad()) {
			IExternalLoad load = (IExternalLoad) external;
			load.setTable(table);
			load.setFilePath(path);
			load.setDelimiters(",", "\""); //$NON-NLS-1$ //$NON-NLS-2$
			load.setReplace(false);
			status = load.doLoad(message -> messages.append(message).append('\n'));
		} else {
			LoadData load = new LoadData(table, path);
			load.setDelims(",", "\""); //$NON-NLS-1$ //$NON-NLS-2$
			load.setReplace(false);
			status = load.doLoad(message -> messages.append(message).append('\n'));
		}
		MessageDialog.openInformation(shell, getText(), messages.length() > 0 ? messages.toString() : String.valueOf(status));
	}
}
