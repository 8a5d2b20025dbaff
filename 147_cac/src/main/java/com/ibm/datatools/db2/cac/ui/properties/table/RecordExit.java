/*
 * Edits the record exit name of a CICS VSAM table in a property sheet, showing a text field with a
 * label to its left, placed below the control passed in as attachedTo. Each edit is normalised by
 * dialogChanged and then turns the sibling max-length field from tableDetails on or off. Losing
 * focus or pressing Enter writes the trimmed text into the model as one undoable set command.
 * update supplies the CACCICSVSAMTable that onLeaveText writes to, so it must run before any
 * commit.
 */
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

public class RecordExit extends AbstractClassicGUIElement {
	
	private Text recExitNameText = null;
	private CACCICSVSAMTable cicsTable = null;
	private Listener recExitNameTextListener = null;
	private ModifyListener modifyListener = null;
	private CLabel recExitNameLabel = null;
	/**
	 * The section that owns this element; the modify listener reaches the RecExitMaxLength element
	 * through it, so getRecExitMaxLength must return a built element before the user edits the
	 * name.
	 */
	private CICSVSAMtableDetails tableDetails = null;
	
	public RecordExit(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, Control attachedTo, CICSVSAMtableDetails tableDetails) {
		
		this.tableDetails = tableDetails;
		
		recExitNameText = tabbedPropertySheetWidgetFactory.createText(parent, "");// $NON-NLS-1$
		FormData data = new FormData();
		// The text field starts 110 pixels from the left edge, and the label fills the space
		// before it up to a 5 pixel gap.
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
				
				// dialogChanged may call setText, which fires a modify event; detaching first
				// stops that from re-entering this listener, and the listener is reattached once
				// the work is done.
				recExitNameText.removeModifyListener(modifyListener);
				dialogChanged();
				
				// An empty name means there is no exit, so the max-length field is disabled and
				// cleared; any other length enables it and its label.
				int length = recExitNameText.getText().length();
				if(length > 0) {
					RecordExit.this.tableDetails.getRecExitMaxLength().getAttachedControl().setEnabled(true);
					RecordExit.this.tableDetails.getRecExitMaxLength().getRecExitMaxLthLabel().setEnabled(true);
				}
				else {
					
					// Reset the rec max length information if record exit name is empty
					RecordExit.this.tableDetails.getRecExitMaxLength().getAttachedControl().setEnabled(false);
					RecordExit.this.tableDetails.getRecExitMaxLength().getRecExitMaxLthLabel().setEnabled(false);
					((Text) RecordExit.this.tableDetails.getRecExitMaxLength().getAttachedControl()).setText("");
				}
				
				recExitNameText.addModifyListener(modifyListener);
				
			}
			
		};
		
		// Both leaving the field and pressing Enter (default selection) commit the name through
		// onLeaveText.
		recExitNameText.addListener(SWT.FocusOut, recExitNameTextListener);
		recExitNameText.addListener(SWT.DefaultSelection, recExitNameTextListener);
		recExitNameText.addModifyListener(modifyListener);
		
	}

	/**
	 * Reads cicsTable, which update sets, so it assumes a CICS VSAM table has already been shown.
	 */
	private void onLeaveText(Event event) {
		
		// A command is issued only when the stored name differs, a null one counting as empty, which
		// keeps unchanged values out of the command stack.
		if(!(cicsTable.getRecordExitName() == null ? "" : cicsTable.getRecordExitName()).equals(recExitNameText.getText().trim())) {
		
			EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACCICSVSAMTable_RecordExitName();
			ICommand cmd = null;
			// The trimmed text is stored, so a cleared field writes an empty string rather than
			// null; if the stored name is null and the field is empty, no command runs.
			cmd = CommandFactory.INSTANCE.createSetCommand(Messages.RecordExit_0, cicsTable, feature, recExitNameText.getText().trim());
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		
	}

	@Override
	public void update(SQLObject model, boolean readOnly) {
		
		// With any other model type, cicsTable and the text keep their previous values and only
		// the enabled state below is applied.
		if(model instanceof CACCICSVSAMTable) {
			cicsTable = (CACCICSVSAMTable) model;
			
			if(cicsTable.getRecordExitName() == null) {
				// setText raises a modify event, so loading a model also runs normalisation and
				// enables or clears the max-length field as if the user had typed.
				recExitNameText.setText("");
			
			} else {
				
				recExitNameText.setText(cicsTable.getRecordExitName());
			}
		}
		
		// The enabled state is changed only when it differs from the requested one.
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
	 * Removes every '-' and space and upper-cases the rest, rewriting the field only when that
	 * changes it; "ab-c d" becomes "ABCD", while "ABCD" is left alone and fires no further modify
	 * event. The old caret offset is then restored.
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
