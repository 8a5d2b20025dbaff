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
public class CICSApplid extends AbstractClassicGUIElement {
	
	// Text field for text changes
	private Text cicsLUNameText = null;
	
	// the table object to work on
	private CACCICSVSAMTable cicsTable = null;

	// Listeners
	private Listener cicsLUNameTextListener = null;
	
	// Labels
	private CLabel cicsLUNameLabel = null;
	   
	/**
	 * Class constructor
	 * @param parent Composite - The composite to be used for the parent creation
	 * @param widePage TabbedPropertySheetWidgetFactory - The property page model representation 
	 * @param attachAbove Control - the preceding control above this control
	 */
	public CICSApplid(Composite parent, TabbedPropertySheetWidgetFactory widePage,
			Control attachAbove) {

		// Create the text box for user input
		cicsLUNameText = widePage.createText(parent, ""); //$NON-NLS-1$
		
		FormData formData = new FormData();
		
		// The text starts 110 pixels from the left edge, which leaves a fixed column for the
		// label.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);		
		formData.top = new FormAttachment(attachAbove,
				ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		cicsLUNameText.setLayoutData(formData);
		// The limit is 8 characters, and since normalizing only removes or uppercases characters,
		// it never makes the text longer than this limit.
		cicsLUNameText.setTextLimit(8);

		// The text is normalized on every keystroke, but the model is written only when focus
		// leaves the field or Enter is pressed.
		cicsLUNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		cicsLUNameLabel = widePage.createCLabel(parent, Messages.CICS_PROP_LUNAME); 
		
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		// The label ends HSPACE pixels before the text field and is centred on the same line as
		// it.
		formData.right = new FormAttachment(cicsLUNameText, -ITabbedPropertyConstants.HSPACE);
		formData.top = new FormAttachment(cicsLUNameText, 0, SWT.CENTER);
		cicsLUNameLabel.setLayoutData(formData);
		
		cicsLUNameTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		// Lost focus event
		cicsLUNameText.addListener(SWT.FocusOut, cicsLUNameTextListener);
		// Enter pressed
		cicsLUNameText.addListener(SWT.DefaultSelection, cicsLUNameTextListener);
	}

	/**
	 * User leaving the text field
	 * @param event The event object associated with this call
	 */
	private void onLeaveText(Event event) {
		
		// Compare with previous settings
		// If there's a diff, update
		if ((cicsTable.getCicsApplid() != null) && cicsTable.getCicsApplid().equals(cicsLUNameText.getText())) {
			// Nothing updated, we simply return
			return;
		}

		// Store the new value in the model
		EStructuralFeature esf = CACModelPackage.eINSTANCE.getCACCICSVSAMTable_CicsApplid();
		// The trimmed text is stored through a command so the change can be undone. An empty field
		// stores an empty string rather than null.
		ICommand setDescriptionCmd = CommandFactory.INSTANCE.createSetCommand(
				Messages.CICSApplid_0, cicsTable, esf, cicsLUNameText.getText().trim());
		DataToolsPlugin.getDefault().getCommandManager().execute(setDescriptionCmd);
	}

	/**
	 * Updates the control to reflect the CICS Table settings
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isReadOnly) {

		// Cast the sqlObject parm to the actual CACCICSVSAMTable object
		if (sqlObject instanceof CACCICSVSAMTable) {
			// Any other object type keeps the table from the last update; only the editable state
			// below is refreshed.
			cicsTable = (CACCICSVSAMTable) sqlObject;
		
			if (cicsTable.getCicsApplid() == null) {
			    // A null value is shown as empty, so leaving the field untouched afterwards stores
			    // an empty string.
			    cicsLUNameText.setText(""); //$NON-NLS-1$
			} else {
			    cicsLUNameText.setText(cicsTable.getCicsApplid());
			}
			
		}

		// The field stays enabled when read-only and only refuses typing; the other CICS fields
		// disable their control instead.
		cicsLUNameText.setEditable(!isReadOnly);

	}
	
	/**
	 * Returns the control that following controls attach to (for tab display)
	 */
	public Control getAttachedControl() {
		return cicsLUNameText;
	}	
	
	/**
	 * helper method for normalizing the contents of LUNAME
	 */
	private void dialogChanged() {
		
		String str = cicsLUNameText.getText();
		// Example: "ab-c d" becomes "ABCD". The text is only rewritten when it differs, and this
		// is what stops the modify event triggered by setText from repeating.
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
		        // The caret is restored to where it was before, not adjusted for removed
		        // characters. If characters were removed it may land past them, and it is clamped
		        // at the new end.
		        int position = cicsLUNameText.getCaretPosition();
		        cicsLUNameText.setText(buffer.toString().trim().toUpperCase());
		        cicsLUNameText.setSelection(position);
		    }
		}
	}

}
