/*
 * Property element that edits a zSeries table's valid procedure in a bordered text field placed
 * below a given control. update copies the model value into the field. Focus loss and selection
 * events run a set command through the plugin's command manager when the text differs from the
 * model. The field is then refreshed from the model, and any error is shown in a dialog.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ValidProc extends AbstractGUIElement {
	private Text m_validProcText;
	private Listener m_listener;
	private ZSeriesTable m_table;
	
	public ValidProc(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		Label label = factory.createLabel(composite, ResourceLoader.VALID_PROCEDURE_PROPERTY_LABEL_TEXT_UI_, SWT.NONE);
		int labelWidth = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		
		m_validProcText = factory.createText(composite, "", SWT.BORDER);
		FormData data = new FormData();
		// The field starts 15 pixels to the right of a wide label, or at a fixed 110 pixels when
		// the label is 105 pixels wide or less; for example, a 120-pixel label puts the field at
		// 135.
		if (labelWidth > 105)
			data.left = new FormAttachment(0, labelWidth + 15);
		else
			data.left = new FormAttachment(0, 110); 
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_validProcText.setLayoutData(data);
		data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_validProcText, 0);
		// The label runs from the form's left edge to the field and is centred vertically on it.
		data.top = new FormAttachment(m_validProcText, 0, SWT.CENTER);
		label.setLayoutData(data);
		
    // add the listener
		m_listener = new TextChangeListener() {
		      public void changeProperty(Event event) {
		      	onValidProcChanged(m_validProcText, event);
		      }
		};
		// One listener is registered for focus loss, Selection and DefaultSelection, so any of
		// them can trigger the change check.
		m_validProcText.addListener(SWT.FocusOut, m_listener);
		m_validProcText.addListener(SWT.Selection, m_listener);
		m_validProcText.addListener(SWT.DefaultSelection, m_listener);
	}
	

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {	
			// obj must be a ZSeriesTable; a null object leaves both the field and the stored table
			// unchanged.
			m_table = (ZSeriesTable)obj;
			m_readOnly = readOnly;
			// Clearing first keeps the field empty when the table has no valid procedure.
			clearControls();
			// very important to check for null
			String valProc = m_table.getValidProc();
			if (valProc != null)
				m_validProcText.setText(valProc);
			if (readOnly)
				super.update(obj, readOnly);
		}
	}
	
	private void onValidProcChanged(Object source, Event event) {
	    Exception error = null;
	    try {  
  	      String valProc = m_validProcText.getText(); 
  	      String oldValProc = m_table.getValidProc();

  	      // only set the value when it differs from the current one; an empty field on a table
  	      // without a valid procedure is no change
  	      if ((oldValProc == null && valProc != null && valProc.length() > 0) || (oldValProc != null && valProc != null && !(valProc.compareTo(oldValProc) == 0))) {
      	    // The feature is looked up by name on the table's metaclass. The text is stored
      	    // exactly as typed, so clearing an existing value stores an empty string, not null.
      	    EStructuralFeature feature = m_table.eClass().getEStructuralFeature("validProc");
  	        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.VALID_PROCEDURE_SET_COMMAND_LABEL, m_table, feature, valProc); 
  	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
  	      } 
      }catch (Exception e) {
        // The failure is printed and kept, so the dialog can be shown after the field is
        // refreshed.
        e.printStackTrace();
        error = e;
      }
	    // Refreshing from the model always follows, so a value that failed to apply is replaced by
	    // the stored one.
	    update(m_table, this.m_readOnly);
	    if (error != null)
	        MessageDialog.openError(m_validProcText.getShell(), ResourceLoader.VALID_PROCEDURE_SET_COMMAND_LABEL, error.getMessage());
	}
	
	@Override
	public void clearControls() {
		m_validProcText.setText("");
	}
	
	@Override
	public void EnableControls(boolean enable) {
      m_validProcText.setEditable(enable);
	}
	
	@Override
	public Control getAttachedControl() {
		return m_validProcText;
	}
}
