package com.ibm.datatools.db2.luw.module.ui.properties.functions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.luw.LUWModuleFunction;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Applies table edits to module functions through undoable set commands; the column is chosen by
 * matching the property against COLUMN_LABELS.
 */
public class FunctionCellModifier implements ICellModifier {
	
	private BaseFunctionProperties m_page;

	public FunctionCellModifier(BaseFunctionProperties functionPage){
		super();
		m_page = functionPage;
	}
	
	/**
	 * Every cell in every row is editable.
	 */
	public boolean canModify(Object element, String property) {
		return true;
		
	}
	
	public Object getValue(Object element, String property) {
		Object value = null;
		LUWModuleFunction func = (LUWModuleFunction)element;
		if (property.equals(BaseFunctionProperties.COLUMN_LABELS[0]) )
			value = func.getName();
		else if (property.equals(BaseFunctionProperties.COLUMN_LABELS[1]) && func.getSource() != null)
			value = func.getSource().getBody();
		else if (property.equals(BaseFunctionProperties.COLUMN_LABELS[2]) )
			value = Boolean.valueOf(func.isPublished());
		
		// Missing values come back as an empty string so editors never receive null.
		return (value == null ? "" : value); //$NON-NLS-1$

	}

	public void modify(Object element, String property, Object value) {
		try {
			if (element == null) return;
			// JFace passes the TableItem here, not the model element as in getValue, so the
			// function is taken from the item's data.
			TableItem item = (TableItem)element;
			LUWModuleFunction function = (LUWModuleFunction)item.getData();

			if ( property.equals(BaseFunctionProperties.COLUMN_LABELS[0]) ) {
				// A rename is issued only when the name really differs, avoiding empty undo
				// entries.
				if (function.getName().compareTo(value.toString()) != 0) {
					EStructuralFeature feature = function.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand( Messages.RENAME_CHANGE, function, feature, value.toString());


					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			} 
			else if (property.equals(BaseFunctionProperties.COLUMN_LABELS[1]) )  {
				// The body is replaced by setting a fresh DB2Source on the function instead of
				// editing the existing source object, always issuing a command.
				DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
				source.setBody((String)value);
				EStructuralFeature feature = function.eClass().getEStructuralFeature("source"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand( Messages.PUBLISHED_CHANGE, function, feature, source);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			} 
			else if (property.equals(BaseFunctionProperties.COLUMN_LABELS[2]) )   {
				EStructuralFeature feature = function.eClass().getEStructuralFeature("published"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand( Messages.PUBLISHED_CHANGE, function, feature, value);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
