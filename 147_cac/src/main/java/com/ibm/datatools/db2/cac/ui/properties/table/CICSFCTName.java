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
public class CICSFCTName extends AbstractClassicGUIElement {
	
	// Text field for text changes
	private Text fctText = null;
	
	// the table object to work on
	private CACCICSVSAMTable cicsTable = null;

	// Listeners
	private Listener fctTextListener = null;
	
	// Labels
	private CLabel fctLabel = null;
	   
	/**
	 * Class constructor
	 * @param parent Composite - The composite to be used for the parent creation
	 * @param widePage TabbedPropertySheetWidgetFactory - The property page model representation 
	 * @param attachAbove Control - the preceding control above this control
	 */
	public CICSFCTName(Composite parent, TabbedPropertySheetWidgetFactory widePage,
			Control attachAbove) {

		// Create the text box for user input
		fctText = widePage.createText(parent, ""); //$NON-NLS-1$
		
		FormData formData = new FormData();
		
		// The field is offset 110 pixels so its labels line up with the other CICS property rows.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);		
		formData.top = new FormAttachment(attachAbove,
				ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		fctText.setLayoutData(formData);
		// The field is capped at 8 characters. Normalizing removes or uppercases characters and
		// never lengthens the text.
		fctText.setTextLimit(8);

		// The text is normalized on each change; the model is updated only when focus is lost or
		// Enter is pressed.
		fctText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		fctLabel = widePage.createCLabel(parent, Messages.CICS_PROP_FILENAME); 
		
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(fctText, -ITabbedPropertyConstants.HSPACE);
		formData.top = new FormAttachment(fctText, 0, SWT.CENTER);
		fctLabel.setLayoutData(formData);
		
		fctTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		// Lost focus event
		fctText.addListener(SWT.FocusOut, fctTextListener);
		// Enter pressed
		fctText.addListener(SWT.DefaultSelection, fctTextListener);
	}

	/**
	 * User leaving the text field
	 * @param event The event object associated with this call
	 */
	private void onLeaveText(Event event) {
		
		// Compare with previous settings
		// If there's a diff, update
		if ((cicsTable.getCicsFCTName() != null) && cicsTable.getCicsFCTName().equals(fctText.getText())) {
			// Nothing updated, we simply return
			return;
		}

		// Store the new value in the model
		EStructuralFeature esf = CACModelPackage.eINSTANCE.getCACCICSVSAMTable_CicsFCTName();
		// The trimmed text is stored through a command so it can be undone. A blank field stores
		// an empty string, not null.
		ICommand setDescriptionCmd = CommandFactory.INSTANCE.createSetCommand(
				Messages.CICSFileName_0, cicsTable, esf, fctText.getText().trim());
		DataToolsPlugin.getDefault().getCommandManager().execute(setDescriptionCmd);
	}

	/**
	 * Updates the control to reflect the CICS Table settings
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isReadOnly) {

		// Cast the sqlObject parm to the actual CACCICSVSAMTable object
		if (sqlObject instanceof CACCICSVSAMTable) {
			// A non-matching object leaves the previous table in place and only changes the
			// enabled state.
			cicsTable = (CACCICSVSAMTable) sqlObject;
		
			if (cicsTable.getCicsFCTName() == null) {
			    fctText.setText(""); //$NON-NLS-1$
			} else {
			    fctText.setText(cicsTable.getCicsFCTName());
			}
		}
		
		// When read-only the field is disabled rather than just made non-editable.
		if (isReadOnly) {
			if (fctText.getEnabled()) {
				fctText.setEnabled(false);
			}
		} else {
			if (!fctText.getEnabled()) {
				fctText.setEnabled(true);
			}
		}

	}
	
	/**
	 * Returns the control that following controls attach to (for tab display)
	 */
	public Control getAttachedControl() {
		return fctText;
	}	
	
	/**
	 * helper method for normalizing the contents of FCTName
	 */
	private void dialogChanged() {
		
		String str = fctText.getText();
		// Example: "f-ile 1" becomes "FILE1". The rewrite only happens on a difference, so the
		// modify event fired by setText ends without recursing.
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
		        // The caret goes back to its old index, which is not shifted for removed
		        // characters.
		        int position = fctText.getCaretPosition();
		        fctText.setText(buffer.toString().trim().toUpperCase());
		        fctText.setSelection(position);
		    }
		}
	}

}
