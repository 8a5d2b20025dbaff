package com.ibm.datatools.db2.luw.module.ui.properties.procedures;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.Activator;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactory;
import com.ibm.datatools.db2.luw.module.ui.properties.BaseProcedureFunctionProperties;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleObject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table of a module's procedures with columns for name, body and published flag.
 */
public class BaseProcedureProperties extends BaseProcedureFunctionProperties {
	
	/**
	 * Used as the viewer's column properties, so the order must match the columns created in
	 * addColumns.
	 */
	public static String[] COLUMN_LABELS = new String[]{Messages.LUW_MODULE_PROCEDURE_NAME, Messages.LUW_BODY, Messages.LUW_OBJECT_PUBLISH};
	
	/**
	 * Constructor that sets up the property elements.
	 * @param inComposite
	 * @param factory
	 * @param attachTo
	 */
	public BaseProcedureProperties(Composite inComposite, TabbedPropertySheetWidgetFactory factory , Control attachTo) { 
		super(inComposite, factory, attachTo);
	}
	
	/** 
	 * Adds the columns to the table.
	 */
	@Override
	protected void addColumns() {
		TableColumn tableColumn;
		// create the table columns and cell editors
		tableColumn = new TableColumn(m_table, SWT.LEFT, 0);
		tableColumn.setText(Messages.LUW_MODULE_PROCEDURE_NAME);
		tableColumn.setWidth(200);
		// Editor index must match the column index, since setCellEditors maps them by position.
		m_editors[0] = new TextCellEditor(m_table);

		tableColumn = new TableColumn(m_table, SWT.LEFT, 1);
		tableColumn.setText(Messages.LUW_BODY);
		tableColumn.setWidth(300);
		// The body cell is read-only here; the body is changed through the SQL editor opened by
		// onEditSelected.
		m_editors[1] = new TextCellEditor(m_table, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_table, SWT.LEFT, 2);
		tableColumn.setText(Messages.LUW_OBJECT_PUBLISH);
		tableColumn.setWidth(70);
		m_editors[2] = new CheckboxCellEditor(m_table);
	}

	/** 
	 * Sets the TableViewer properties.
	 */
	@Override
	protected void setTableViewerProperties() {
		// set the column properties and cell editors of the m_tableViewer
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_tableViewer.setCellEditors(m_editors);

		// set label provider, content provider and cell modifier
		m_tableViewer.setLabelProvider(new ProcedureLabelProvider(m_table));
		m_tableViewer.setContentProvider(new ProcedureContentProvider());
		m_tableViewer.setCellModifier(new ProcedureCellModifier(this));
	}
	
	/**
	 * Adds a new procedure to the module when the new button is pressed.
	 * @param inEvent
	 */
	@Override
	protected void onNewSelected(SelectionEvent inEvent) {
		super.onNewSelected(inEvent);
		
		//Create the new procedure and execute the command
		IDataToolsCommand cmd = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleProcedureCommand(Messages.LUW_CREATE_PROCEDURE, m_module);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        // Set focus on the table
		m_table.setFocus();

		// Get the new table items and get the procedure
		final LUWModuleProcedure procedure = (LUWModuleProcedure)cmd.getAffectedObjects().iterator().next();
		
		// Select the new table entry and start editing the value of the
		// first table cell so the user can change the name of the procedure.
		if (procedure != null) {
			m_table.setFocus();
			// Starts editing the name cell so the user can rename the new procedure right away.
			m_tableViewer.editElement(procedure, 0);
		}
		onTableItemSelectionChanged(inEvent);
		
	}

	/**
	 * Deletes a procedure from the module when the remove button is pressed.
	 */
	@Override
	protected void onDeleteSelected() {
		m_tableViewer.cancelEditing();
		

		if (m_table.getSelectionCount() > 0) {
			final int count = m_table.getItemCount();
			
			// Determine which items to select after we delete the selected
			// item. See what item is selected, and then make sure the item
			// below it (same index) will be selected. If the selected item
			// is at the bottom of the list, we select the one above it.
			int selectedItemIndex = m_table.getSelectionIndex();
			// When the last row is deleted, the row above is selected; otherwise the row moving
			// into the same index is. For 5 rows with row 4 deleted, index 3 is selected.
			if (selectedItemIndex == count - 1) {
				selectedItemIndex--;
			}
			
			// delete the selected item
			String label = Messages.LUW_DROP_PROCEDURE;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

			// Handle deletion of procedure
			LUWModuleProcedure func;
			// Only the first selected procedure is dropped, even when several rows are selected.
			func = (LUWModuleProcedure) m_table.getSelection()[0].getData();
			cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, func));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			m_table.setFocus();
			
			// Select the appropriate item after deletion (see above.)
			if (m_table.getItemCount() > 0) {
				m_tableViewer.setSelection(new StructuredSelection(m_tableViewer.getElementAt(selectedItemIndex)));
			}
		}
		onTableItemSelectionChanged(null);
		
	}
	
	@Override
	protected void onEditSelected(SelectionEvent e) {
		
		// See if any table items are selected
		if (m_table.getSelectionCount() > 0) {
			TableItem item = m_table.getItem(m_table.getSelectionIndex());
		    String inputText = "";
			
			// Get the selected procedure needed to find existing body information
			LUWModuleProcedure func  = (LUWModuleProcedure) m_table.getSelection()[0].getData(); 
			
			//Break out the contents of the input field so that it can be reassigned to the table item and saved to the model before launching
			String temp = item.getText(1);
			IEditorInput input = null;
			IPath location;
			// A body ending in ".sql" is treated as a workspace path and that file is opened.
			if(temp.endsWith(".sql")){ //$NON-NLS-1$
				IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot(); 
				location = new Path(temp);
				IFile file= root.getFile(location);
				input = SQLXUtility.getEditorInput(file);
			} else {
				// Otherwise an editor input is built from the stored body, or from a skeleton
				// procedure declaration when there is no source yet.
				if (func.getSource() != null){	
					
					inputText = func.getSource().getBody();
					String name = func.getName();
					
					input = SQLXUtility.getEditorInput(inputText, name);
				}
				else {
					String name = func.getName();
					inputText = " PROCEDURE"+SPACE+name+SPACE+"(  ) \nBEGIN\nEND\n"; //$NON-NLS-1$ //$NON-NLS-2$

					input = SQLXUtility.getEditorInput(inputText, name);
			    }
			}
			// Save the input field contents to refresh the table
    		IFile file = SQLXUtility.getFileFromEditorInput(input);
    		// The body is replaced by the path of the file behind the editor input, both in the
    		// table and in the model.
    		item.setText(1, file.getFullPath().toString());
			setBody(func, file.getFullPath().toString());
			// Try and launch the editor
			try {
				// Any failure to open the editor is logged; the body path has already been saved.
				Activator.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getActivePage()
					.openEditor(input, "com.ibm.datatools.sqlxeditor.SQLXEditor"); //$NON-NLS-1$
			} catch (Exception ex) {
				Activator.getDefault().getLog().log(new Status(IStatus.ERROR,
					Activator.getDefault().getBundle().getSymbolicName(), ex.getMessage(), ex));
			}
		}
	}

	/**
	 * Replaces the procedure's source with a new DB2Source whose body is the given path, run as an
	 * undoable command.
	 */
	@Override
	protected void setBody(LUWModuleObject obj, String inPath)
	{
		LUWModuleProcedure func = (LUWModuleProcedure) obj;
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody(inPath);	 
       
		EStructuralFeature feature = func.eClass().getEStructuralFeature("source"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.PUBLISHED_CHANGE, func, feature, source);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}	
}
