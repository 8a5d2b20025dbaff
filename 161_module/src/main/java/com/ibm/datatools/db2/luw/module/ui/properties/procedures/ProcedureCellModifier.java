/*
 * Cell modifier for a table of module procedures with three columns matched by
 * BaseProcedureProperties.COLUMN_LABELS: name, source body and published flag. getValue reads the
 * model for a cell editor; modify turns each edit into a set command executed by the command
 * manager, so edits are undoable. getValue receives the procedure itself, while modify receives
 * the TableItem whose data is the procedure.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.procedures;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class ProcedureCellModifier implements ICellModifier {
	
	private BaseProcedureProperties m_page;

	public ProcedureCellModifier(BaseProcedureProperties procedurePage){
		super();
		m_page = procedurePage;
	}
	
	/**
	 * Every column of every row is editable.
	 */
	public boolean canModify(Object element, String property) {
		return true;
		
	}
	
	public Object getValue(Object element, String property) {
		Object value = null;
		LUWModuleProcedure proc = (LUWModuleProcedure)element;
		if (property.equals(BaseProcedureProperties.COLUMN_LABELS[0]) )
			value = proc.getName();
		else if (property.equals(BaseProcedureProperties.COLUMN_LABELS[1]) && proc.getSource() != null)
			value = proc.getSource().getBody();
		else if (property.equals(BaseProcedureProperties.COLUMN_LABELS[2]) )
			value = Boolean.valueOf(proc.isPublished());
		
		// Null becomes an empty string so text cell editors always get a string; a procedure with
		// no source shows "" in the body column.
		return (value == null ? "" : value); //$NON-NLS-1$

	}

	public void modify(Object element, String property, Object value) {
		try {
			if (element == null) return;
			TableItem item = (TableItem)element;
			LUWModuleProcedure procedure = (LUWModuleProcedure)item.getData();

			if ( property.equals(BaseProcedureProperties.COLUMN_LABELS[0]) ) {
				// A rename command is issued only when the text differs, so an unchanged name adds
				// no undo entry.
				if (procedure.getName().compareTo(value.toString()) != 0) {
					EStructuralFeature feature = procedure.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand( Messages.RENAME_CHANGE, procedure, feature, value.toString());


					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			} 
			else if (property.equals(BaseProcedureProperties.COLUMN_LABELS[1]) )  {
				// Each body edit builds a new DB2Source and sets it as the procedure's source,
				// replacing the old source object rather than changing its text.
				DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
				source.setBody((String)value);
				EStructuralFeature feature = procedure.eClass().getEStructuralFeature("source"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand( Messages.PUBLISHED_CHANGE, procedure, feature, source);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			} 
			else if (property.equals(BaseProcedureProperties.COLUMN_LABELS[2]) )   {
				EStructuralFeature feature = procedure.eClass().getEStructuralFeature("published"); //$NON-NLS-1$
				// The editor value is passed unchanged, so it must match the type the published
				// feature holds.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand( Messages.PUBLISHED_CHANGE, procedure, feature, value);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
