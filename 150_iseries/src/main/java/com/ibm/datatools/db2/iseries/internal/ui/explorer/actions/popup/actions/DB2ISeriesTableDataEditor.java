/*
 * Opens an iSeries table for data editing with the same viewer setup as the generic table data
 * editor, but loads rows through DB2ISeriesTableDataImpl. createPartControl first builds the
 * viewer and its providers, then loads and configures the table data and sets it as input. Only
 * after that does it add cursor editing, selection tracking and the context menu. If loading
 * fails, an error is shown and the editor closes itself before any of those later parts are
 * created.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.actions.popup.actions;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.sqltools.data.internal.ui.DataUIPlugin;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataContentProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorSelectionProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataLabelProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataTableCursorExternalEditingSupport;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class DB2ISeriesTableDataEditor extends TableDataEditor {

	@Override
	public void createPartControl(Composite parent) {

		//create the presentation model for the result set
		tableViewer = new TableViewer(parent, 32768);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		tableViewer.setLabelProvider(new TableDataLabelProvider());
		tableViewer.setContentProvider(new TableDataContentProvider());
		try {
			// The constructor reads the data of sqlTable and may throw. A CoreException carries a
			// status for the dialog below, while any other exception is logged and displayed.
			tableData = new DB2ISeriesTableDataImpl(sqlTable);
			configureTable();
			tableViewer.setInput(tableData);
		} catch (CoreException core) {
			String title = Messages.getString("TableDataEditor.ErrorInitializingEditor"); //$NON-NLS-1$
			ErrorDialog.openError(tableViewer.getControl().getShell(), title, null, core.getStatus());
			// The return after closing stops the cursor, selection provider and menu from being
			// attached to a viewer that has no input.
			getSite().getPage().closeEditor(this, false);
			return;
		} catch (Exception ex) {
			DataUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
			displayException(Messages.getString("TableDataEditor.ErrorInitializingEditor"), ex); //$NON-NLS-1$
			getSite().getPage().closeEditor(this, false);
			return;
		}

		//create external editing support for the viewer
		cursor = new TableDataTableCursorExternalEditingSupport(tableViewer, this);
		
		//select the first cell if it exists
		if (tableViewer.getTable().getItemCount() > 0) {
			// Guarded because an empty table has no cell (0, 0) to select.
			cursor.setSelection(0, 0);	
		}

		//set up tracking of a selection in the editor
		selectionProvider = new TableDataEditorSelectionProvider(this);

        //set up context menu creation
        createContextMenu();
	}
}
