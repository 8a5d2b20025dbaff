package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Create the visual components and its listeners model representation
 */
public class CICSLogMode extends AbstractClassicGUIElement {
	
	// Text field for text changes
	private Text appcLogmodeText = null;
	
	// the table object to work on
	private CACCICSVSAMTable cicsTable = null;

	// Listeners
	private Listener appcLogmodeTextListener = null;
	
	// Labels
	private CLabel appcLogmodeLabel = null;
	   
	/**
	 * Class constructor
	 * @param parent Composite - The composite to be used for the parent creation
	 * @param widePage TabbedPropertySheetWidgetFactory - The property page model representation 
	 * @param attachAbove Control - the preceding control above this control
	 */
	public CICSLogMode(Composite parent, TabbedPropertySheetWidgetFactory widePage,
			Control attachAbove) {

		// Create the text box for user input
		appcLogmodeText = widePage.createText(parent, ""); //$NON-NLS-1$
		
		FormData formData = new FormData();
		
		// The 110-pixel offset keeps this field aligned with the other CICS property rows.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);		
		formData.top = new FormAttachment(attachAbove,
				ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		appcLogmodeText.setLayoutData(formData);
		// At most 8 characters. Normalizing never grows the text, so this limit still holds
		// afterwards.
		appcLogmodeText.setTextLimit(8);

		// The text is normalized while typing, but the model is written only when the field is
		// left or Enter is pressed.
		appcLogmodeText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		appcLogmodeLabel = widePage.createCLabel(parent, Messages.CICS_PROP_LOGMODE); 
		
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(appcLogmodeText, -ITabbedPropertyConstants.HSPACE);
		formData.top = new FormAttachment(appcLogmodeText, 0, SWT.CENTER);
		appcLogmodeLabel.setLayoutData(formData);
		
		appcLogmodeTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		// Lost focus event
		appcLogmodeText.addListener(SWT.FocusOut, appcLogmodeTextListener);
		// Enter pressed
		appcLogmodeText.addListener(SWT.DefaultSelection, appcLogmodeTextListener);
	}

	/**
	 * User leaving the text field
	 * @param event The event object associated with this call
	 */
	private void onLeaveText(Event event) {
		
		// Compare with previous settings
		// If there's a diff, update
		if ((cicsTable.getLogMode() != null) && cicsTable.getLogMode().equals(appcLogmodeText.getText())) {
			// Nothing updated, we simply return
			return;
		}

		// Store the new value in the model
		EStructuralFeature esf = CACModelPackage.eINSTANCE.getCACCICSVSAMTable_LogMode();
		// The trimmed value goes through an undoable command. Clearing the field stores an empty
		// string, not null.
		ICommand setDescriptionCmd = CommandFactory.INSTANCE.createSetCommand(
				Messages.CICSLogMode_0, cicsTable, esf, appcLogmodeText.getText().trim());
		DataToolsPlugin.getDefault().getCommandManager().execute(setDescriptionCmd);
	}

	/**
	 * Updates the control to reflect the CICS Table settings
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isReadOnly) {

		// Cast the sqlObject parm to the actual CACCICSVSAMTable object
		if (sqlObject instanceof CACCICSVSAMTable) {
			// For other object types the last table is kept, and only the enabled state changes.
			cicsTable = (CACCICSVSAMTable) sqlObject;
		
			if (cicsTable.getLogMode() == null) {
			    appcLogmodeText.setText(""); //$NON-NLS-1$
			} else {
			    appcLogmodeText.setText(cicsTable.getLogMode());
			}
		}
		
		// When read-only the field is disabled, and setEnabled is only called when the state
		// actually changes.
		if (isReadOnly) {
			if (appcLogmodeText.getEnabled()) {
				appcLogmodeText.setEnabled(false);
			}
		} else {
			if (!appcLogmodeText.getEnabled()) {
				appcLogmodeText.setEnabled(true);
			}
		}

	}
	
	/**
	 * Returns the control that following controls attach to (for tab display)
	 */
	public Control getAttachedControl() {
		return appcLogmodeText;
	}	
	
	/**
	 * helper method for normalizing the contents of LOGMODE
	 */
	private void dialogChanged() {
		
		String str = appcLogmodeText.getText();
		// Example: "log mode-1" becomes "LOGMODE1". The text is rewritten only on a difference,
		// which ends the recursion through the modify event.
		StringBuffer buffer = new StringBuffer();
    	
		if (str.length() > 0) {
		    /**
		     * 1. All alphabetic characters must be uppercase
		     * 2. Hyphens and blank spaces are removed
		     */
		    
		    for (int i = 0; i < str.length(); i++) {
		    	if (str.charAt(i) != '-' && str.charAt(i) != ' ')
		    		buffer.append(str.charAt(i));			
		    }
		
		    
		    if (!str.equals(buffer.toString().toUpperCase())) {
		        // The old caret index is reused as it is, without being shifted for the characters
		        // that were removed.
		        int position = appcLogmodeText.getCaretPosition();
		        appcLogmodeText.setText(buffer.toString().trim().toUpperCase());
		        appcLogmodeText.setSelection(position);
		    }
		}
	}

}
