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
public class CICSNetName extends AbstractClassicGUIElement {
	
	// Text field for text changes
	private Text netNameText = null;
	
	// the table object to work on
	private CACCICSVSAMTable cicsTable = null;

	// Listeners
	private Listener netNameTextListener = null;
	/**
	 * This is kept in a field so the listener can detach and reattach itself while it normalizes
	 * the text.
	 */
	private ModifyListener modifyListener = null;
	
	// Labels
	private CLabel netNameLabel = null;
	   
	/**
	 * Class constructor
	 * @param parent Composite - The composite to be used for the parent creation
	 * @param widePage TabbedPropertySheetWidgetFactory - The property page model representation 
	 * @param attachAbove Control - the preceding control above this control
	 */
	public CICSNetName(Composite parent, TabbedPropertySheetWidgetFactory widePage,
			Control attachAbove) {

		// Create the text box for user input
		netNameText = widePage.createText(parent, ""); //$NON-NLS-1$
		
		FormData formData = new FormData();
		
		// The 110-pixel offset matches the other CICS fields so the labels line up in one column.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);		
		formData.top = new FormAttachment(attachAbove,
				ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		netNameText.setLayoutData(formData);
		// At most 8 characters. Normalizing removes or uppercases characters and never exceeds
		// this limit.
		netNameText.setTextLimit(8);

		netNameLabel = widePage.createCLabel(parent, Messages.CICS_PROP_NETNAME); 
		
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(netNameText, -ITabbedPropertyConstants.HSPACE);
		formData.top = new FormAttachment(netNameText, 0, SWT.CENTER);
		netNameLabel.setLayoutData(formData);
		
		netNameTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};
		
		// The listener removes itself around dialogChanged, so the setText inside it does not
		// start another normalizing pass.
		modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// to prevent recursive occurrence of modifytext event
				// we need to remove modify listener during processing and add again at end of processing
				netNameText.removeModifyListener(modifyListener);
				
				dialogChanged();
				
				// It is added back after normalizing so later typing is still normalized. If
				// dialogChanged throws, this line is skipped and the listener is not restored.
				netNameText.addModifyListener(modifyListener);
			}
		};
		
		netNameText.addModifyListener(modifyListener);
		
		// Lost focus event
		netNameText.addListener(SWT.FocusOut, netNameTextListener);
		// Enter pressed
		netNameText.addListener(SWT.DefaultSelection, netNameTextListener);
	}

	/**
	 * User leaving the text field
	 * @param event The event object associated with this call
	 */
	private void onLeaveText(Event event) {
		
		// Compare with previous settings
		// If there's a diff, update
		if ((cicsTable.getRemoteNetwork() != null) && cicsTable.getRemoteNetwork().equals(netNameText.getText())) {
			// Nothing updated, we simply return
			return;
		}

		// Store the new value in the model
		EStructuralFeature esf = CACModelPackage.eINSTANCE.getCACCICSVSAMTable_RemoteNetwork();
		// The trimmed value is written through an undoable command. An empty field stores an empty
		// string, not null.
		ICommand setDescriptionCmd = CommandFactory.INSTANCE.createSetCommand(
				Messages.CICSNetName_0, cicsTable, esf, netNameText.getText().trim());
		DataToolsPlugin.getDefault().getCommandManager().execute(setDescriptionCmd);
	}

	/**
	 * Updates the control to reflect the CICS Table settings
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isReadOnly) {

		// Cast the sqlObject parm to the actual CACCICSVSAMTable object
		if (sqlObject instanceof CACCICSVSAMTable) {
			// For a non-CICS object the previous table is kept, and only the enabled state below
			// is updated.
			cicsTable = (CACCICSVSAMTable) sqlObject;
		
			if (cicsTable.getRemoteNetwork() == null) {
			    netNameText.setText(""); //$NON-NLS-1$
			} else {
			    netNameText.setText(cicsTable.getRemoteNetwork());
			}
		}
		
		// When read-only the field is disabled, and the state is only changed when it differs.
		if (isReadOnly) {
			if (netNameText.getEnabled()) {
				netNameText.setEnabled(false);
			}
		} else {
			if (!netNameText.getEnabled()) {
				netNameText.setEnabled(true);
			}
		}

	}
	
	/**
	 * Returns the control that following controls attach to (for tab display)
	 */
	public Control getAttachedControl() {
		return netNameText;
	}	
	
	/**
	 * helper method for normalizing the contents of NETNAME
	 */
	private void dialogChanged() {
		
		String str = netNameText.getText();
		// Example: "net-a b" becomes "NETAB". The inequality check also ends the loop if the
		// listener ever stays attached.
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
		        // The caret is restored to its previous index without adjusting for removed
		        // characters.
		        int position = netNameText.getCaretPosition();
		        netNameText.setText(buffer.toString().trim().toUpperCase());
		        netNameText.setSelection(position);
		    }
		}
	}

}
