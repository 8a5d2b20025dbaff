/*
 * Edits the record exit name of either a native VSAM table or a sequential table, with a text
 * field and a label placed below attachedTo. Typing is normalised by dialogChanged, which strips
 * hyphens and spaces and upper-cases, and the max-length field reached through
 * SeqVsamCommonTableDetails is enabled when the name is non-empty and disabled and cleared when it
 * is empty. Losing focus or pressing Enter writes the text to whichever table update recorded,
 * through a set command on the matching feature. vsamTable and seqTable are shared between update
 * and onLeaveText, and the VSAM field takes precedence when it is set.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSeqTable;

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

public class VsamSeqRecordExit extends AbstractClassicGUIElement {

	private Text recExitNameText = null;
	/**
	 * Set when a VSAM model is shown and cleared when a sequential one is; onLeaveText writes here
	 * whenever it is non-null.
	 */
	private CACNativeVSAMTable vsamTable = null;
	/**
	 * Never cleared by update, so it is used only while vsamTable is null.
	 */
	private CACSeqTable seqTable = null;
	private Listener recExitNameTextListener = null;
	private ModifyListener modifyListener = null;
	private CLabel recExitNameLabel = null;
	/**
	 * Gives the modify listener access to the max-length element created after this one.
	 */
	private SeqVsamCommonTableDetails tableDetails = null;
	
	
	public VsamSeqRecordExit(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, Control attachedTo, SeqVsamCommonTableDetails tableDetails) {

		this.tableDetails = tableDetails;
		
		recExitNameText = tabbedPropertySheetWidgetFactory.createText(parent, "");// $NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedTo, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		recExitNameText.setLayoutData(data);
		// A record exit name holds at most 8 characters.
		recExitNameText.setTextLimit(8);
		
		recExitNameLabel = tabbedPropertySheetWidgetFactory.createCLabel(parent, Messages.PROP_RECORD_EXIT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(recExitNameText, -5);
		data.top = new FormAttachment(recExitNameText, 0, SWT.CENTER);
		recExitNameLabel.setLayoutData(data);
		
		recExitNameTextListener = new Listener(){

			public void handleEvent(Event event) {
				onLeaveText(event);
			}
			
		};
		
		modifyListener = new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				
				// Detached so the setText inside dialogChanged cannot re-enter this listener; it
				// is reattached at the end.
				recExitNameText.removeModifyListener(modifyListener);
				dialogChanged();
				
				// Example: after the name is cleared the length is 0, so the max-length field and
				// label are disabled and its text is emptied.
				int length = recExitNameText.getText().length();
				if(length > 0) {
					VsamSeqRecordExit.this.tableDetails.getRecExitMaxLength().getAttachedControl().setEnabled(true);
					VsamSeqRecordExit.this.tableDetails.getRecExitMaxLength().getRecExitMaxLthLabel().setEnabled(true);
				}
				else {
					
					// Reset the rec max length information if record exit name is empty
					VsamSeqRecordExit.this.tableDetails.getRecExitMaxLength().getAttachedControl().setEnabled(false);
					VsamSeqRecordExit.this.tableDetails.getRecExitMaxLength().getRecExitMaxLthLabel().setEnabled(false);
					((Text) VsamSeqRecordExit.this.tableDetails.getRecExitMaxLength().getAttachedControl()).setText("");
				}
				
				recExitNameText.addModifyListener(modifyListener);
				
			}
			
		};
		
		// Leaving the field or pressing Enter commits the name.
		recExitNameText.addListener(SWT.FocusOut, recExitNameTextListener);
		recExitNameText.addListener(SWT.DefaultSelection, recExitNameTextListener);
		recExitNameText.addModifyListener(modifyListener);
		
	}

	private void onLeaveText(Event event) {
		
		// VSAM is checked first; update clears the VSAM field when a sequential model is shown, so
		// edits then go to the sequential table.
		if(vsamTable != null) {
		
			// A null stored name counts as empty, so leaving an empty field on a table without a
			// name runs no command; here the text is compared and stored without trimming.
			if(!(vsamTable.getRecordExitName() == null ? "" : vsamTable.getRecordExitName()).equals(recExitNameText.getText())) {
		
				EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACNativeVSAMTable_RecordExitName();
				ICommand cmd = null;
				cmd = CommandFactory.INSTANCE.createSetCommand(Messages.VsamSeqRecordExit_0, vsamTable, feature, recExitNameText.getText());
			
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		else if(seqTable != null){
				if(!(seqTable.getRecordExitName() == null ? "" : seqTable.getRecordExitName()).equals(recExitNameText.getText())) {
					
					// The same command label is used for both table kinds; only the feature and
					// owner differ.
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACSeqTable_RecordExitName();
					ICommand cmd = null;
					cmd = CommandFactory.INSTANCE.createSetCommand(Messages.VsamSeqRecordExit_0, seqTable, feature, recExitNameText.getText());
				
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
		}
		
	}

	@Override
	public void update(SQLObject model, boolean readOnly) {
		
		// A VSAM model leaves seqTable as it was, but the VSAM branch is tried first in
		// onLeaveText, so the VSAM table still receives the edits.
		if(model instanceof CACNativeVSAMTable) {
			vsamTable = (CACNativeVSAMTable) model;
			
			if(vsamTable.getRecordExitName() == null) {
				recExitNameText.setText("");
			
			} else {
				
				recExitNameText.setText(vsamTable.getRecordExitName());
			}
		}
		else {
			// Models of neither kind leave both fields and the text unchanged.
			if(model instanceof CACSeqTable){
				seqTable = (CACSeqTable) model;
				vsamTable = null;
				
				if(seqTable.getRecordExitName() == null)
					recExitNameText.setText("");
				else
					recExitNameText.setText(seqTable.getRecordExitName());
			}
		}
		
		// The enabled state is touched only when it differs from the read-only flag.
		if (readOnly){
			if (recExitNameText.getEnabled())
				recExitNameText.setEnabled(false);	
		} else if (!recExitNameText.getEnabled())
				recExitNameText.setEnabled(true);

	}

	public Control getAttachedControl() {
		return recExitNameText;
	}
	
	/**
	 * Example: "rx-1 a" loses its hyphen and space to become "RX1A", which is written back with
	 * the old caret offset; text that is already upper case and has neither character is left
	 * untouched.
	 */
	private void dialogChanged() {
		
		String ipAddString = recExitNameText.getText();
		StringBuffer ipAddBuf = new StringBuffer();
		
		if(ipAddString.length() > 0) {
			
			for(int i = 0; i < ipAddString.length(); i ++) {
				if(ipAddString.charAt(i) != '-' && ipAddString.charAt(i) != ' ')
					ipAddBuf.append(ipAddString.charAt(i));
			}
			
			if(!ipAddString.equals(ipAddBuf.toString().toUpperCase())) {
			
				int caretPos = recExitNameText.getCaretPosition();
				recExitNameText.setText(ipAddBuf.toString().trim().toUpperCase());
				recExitNameText.setSelection(caretPos);
			}
			
		}
		
	}
	
}
