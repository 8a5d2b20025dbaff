// Stands in for the data tools results view UI's ExternalResultSetViewer (sqltools.result.ui, not served): the
// table viewer of a result set that a viewer provider contributed at externalResultSetViewer builds for the SQL
// Results view: one column per result column (a row number column first when asked), a context menu manager
// that subclasses add their actions to. The subclass sets the content and label providers; the view sets the
// result set as input.
package org.eclipse.datatools.sqltools.result.ui;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

public class ExternalResultSetViewer extends TableViewer {

	private final MenuManager menuManager = new MenuManager();

	public ExternalResultSetViewer(Composite parent, int style, IResultInstance instance, IResultSetObject result,
			boolean showRowCount, ResultsViewControl control) {
		super(parent, style);
		getTable().setHeaderVisible(true);
		getTable().setLinesVisible(true);
		if (showRowCount) {
			new TableColumn(getTable(), SWT.RIGHT).setWidth(40);
		}
		for (int i = 1; i <= result.getColumnCount(); i++) { // columns count from 1
			TableColumn column = new TableColumn(getTable(), SWT.LEFT);
			column.setText(String.valueOf(result.getColumnName(i)));
			column.setWidth(120);
		}
		getTable().setMenu(menuManager.createContextMenu(getTable()));
	}

	/** The manager of the table's context menu. */
	public MenuManager getMenuManager() {
		return menuManager;
	}
}
