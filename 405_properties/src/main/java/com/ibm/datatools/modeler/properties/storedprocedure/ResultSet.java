/*
 * Edits a stored procedure's maximum number of result sets through one labelled text box in a
 * property form. update loads the value from a Procedure into the box and sets whether it is
 * editable. Leaving the box or pressing Enter calls onResultChanged. That method writes a
 * differing number back to the model with a set command, then calls update so the box reloads from
 * the model.
 */
package com.ibm.datatools.modeler.properties.storedprocedure;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ResultSet extends AbstractGUIElement {
	
	/*
	 * Label to display "Result Set"
	 */
	private CLabel m_resultLabel = null;
	
	/*
	 * Text box to display the result set size of the stored procedure.
	 */
	private Text m_resultEdit = null;
	
	/*
	 * Procedure
	 */
	private Procedure m_procedure = null;
	
	/*
	 * Listener for result set changes
	 */
	private Listener m_resultListener = null;

	
	/**
	 * The text starts 110 pixels from the left and reaches the right edge, at the top of
	 * attachComposite. The label fills the space to its left, ending 5 pixels before the text and
	 * vertically centred on it.
	 */
	public ResultSet(Composite attachComposite, TabbedPropertySheetWidgetFactory factory) {
		m_resultEdit = factory.createText(attachComposite, ""); //$NON-NLS-1$
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);
		formData.top    = new FormAttachment(0, 0);
		m_resultEdit .setLayoutData(formData);
		
		m_resultLabel = factory.createCLabel(attachComposite, ""); //$NON-NLS-1$
		m_resultLabel.setText(ResourceLoader.STORED_PROCEDURE_RESULT_SET_TEXT);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right  = new FormAttachment(m_resultEdit, -5);
		formData.top    = new FormAttachment(m_resultEdit, 0, SWT.CENTER);
		m_resultLabel.setLayoutData(formData);
		m_resultListener = new TextChangeListener() {
			protected void changeProperty(Event e1) {
				onResultChanged(e1);
			}
		};
		// Focus loss and Enter (DefaultSelection) go through the same listener, so an edit is
		// committed whichever way the user finishes it.
		m_resultEdit .addListener(SWT.FocusOut, m_resultListener);
		m_resultEdit .addListener(SWT.DefaultSelection, m_resultListener);
	}
	
	
	public void clearControls() {
		m_resultEdit.setText(""); //$NON-NLS-1$
	}
	
	/*
	 * This method updates the enable state of the edit field for result Set size. 
	 */
	private void enableControls(boolean enable) {
		// The box is emptied before being disabled, so a selection that is not a procedure shows
		// no stale number.
		clearControls();
		m_resultEdit.setEnabled(enable);
		m_resultEdit.setEditable(enable);
	}
	
	/**
	 * Any source that is not a Procedure, null included, clears and disables the box, and
	 * m_procedure keeps the last Procedure. For a Procedure, readOnly is kept in m_readOnly so
	 * onResultChanged can pass it back here.
	 */
	public void update(SQLObject source, boolean readOnly) {
		if((source!=null) && (source instanceof Procedure)){
			m_procedure = (Procedure)source;
			m_readOnly = readOnly;
			if(m_procedure!=null){
				m_resultEdit.setText(new Integer(m_procedure.getMaxResultSets()).toString());
			}
			m_resultEdit.setEditable(!readOnly);
		}
		else {
			enableControls(false);
		}
		return;
	}

	/**
	 * Example: with the model at 1, typing 3 and leaving the box executes a set command for 3 on
	 * the maxResultSets feature, while typing 1 runs no command. In either case, update then
	 * reloads the box from the model.
	 */
	private void onResultChanged(Event  e){
	
		if(m_procedure==null){
			return;
		}
		
		try {
			//get the result set count
			Integer resultInt = Integer.valueOf(m_resultEdit.getText());
			if(resultInt.intValue()!=m_procedure.getMaxResultSets()){

				//create a SET command to update the field
				EStructuralFeature ftMaxResultSets = m_procedure.eClass().getEStructuralFeature("maxResultSets"); //$NON-NLS-1$
				ICommand editSizeCommand = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RESULTSET_CHANGE, m_procedure, ftMaxResultSets, resultInt);
				//execute the command
				DataToolsPlugin.getDefault().getCommandManager().execute(editSizeCommand);
			}
		}
		catch (InvalidOperationException invalidOperation) {
			// Bring up error dialog
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
		    // After the error message, both the box and the model's maxResultSets are reset to 0,
		    // the model through a second set command.
		    m_resultEdit.setText("0"); //$NON-NLS-1$
			EStructuralFeature ftMaxResultSet = m_procedure.eClass().getEStructuralFeature("maxResultSets"); //$NON-NLS-1$
			ICommand editSizeCommand = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RESULTSET_CHANGE, m_procedure, ftMaxResultSet, Integer.valueOf("0")); //$NON-NLS-1$
			DataToolsPlugin.getDefault().getCommandManager().execute(editSizeCommand);
		}
		update(m_procedure, m_readOnly);
		return;
	}
				
	public Control getAttachedControl() {
		return m_resultEdit;
	}
	

}
