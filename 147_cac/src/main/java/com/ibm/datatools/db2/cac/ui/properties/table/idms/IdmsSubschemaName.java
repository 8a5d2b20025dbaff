/*
 * Shows a CACIDMSTable's subschema name in an editable text field with a caption label, inside a
 * form-layout property section. Each keystroke runs dialogChanged to normalize the text in place.
 * Leaving the field (focus-out or Enter) runs onLeaveText, which writes a changed, non-blank value
 * back through a set command on the plugin's command manager. onLeaveText reads idmsTable, which
 * starts null and is set only by update, so update must receive a CACIDMSTable before the user can
 * commit an edit. getAttachedControl exposes the text so the next element in the section can be
 * laid out beneath it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSTable;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IdmsSubschemaName extends AbstractClassicGUIElement {

    private Text subschemaNameText = null;
    private CACIDMSTable idmsTable = null;
    private Listener subschemaNameTextListener = null;
    private CLabel subschemaLabel = null;

    public IdmsSubschemaName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
    	
    	// The value field starts at 120 pixels from the left edge and stretches to the right edge,
    	// 4 pixels below the anchor control.
    	subschemaNameText = factory.createText(composite,""); //$NON-NLS-1$
    	FormData data = new FormData();
    	data.left = new FormAttachment(0,120);
    	data.right = new FormAttachment(100,0);
    	data.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
    	subschemaNameText.setLayoutData(data);
    	// Input is capped at 8 characters.
    	subschemaNameText.setTextLimit(8);
    	subschemaNameText.setEditable(true);
        // Normalization runs on every modification, including the setText calls made by update and
        // by dialogChanged itself.
        subschemaNameText.addModifyListener(
                new ModifyListener() {
                    public void modifyText(ModifyEvent e) {
                        dialogChanged();
                    }
                }
        );
    	subschemaLabel = factory.createCLabel(composite, Messages.IdmsSubschemaName_0);
    	data = new FormData();
    	data.left = new FormAttachment(0,0);
    	// The caption ends 5 pixels left of the text and is vertically centred on it, so it fills
    	// the space between the left edge and the field.
    	data.right = new FormAttachment(subschemaNameText,-5);
		data.top = new FormAttachment(subschemaNameText,0,SWT.CENTER);
		subschemaLabel.setLayoutData(data);
		subschemaNameTextListener = new Listener() {
	        public void handleEvent(Event e) {
	            onLeaveText(e);
	        }
	    };
		// Both focus loss and Enter (DefaultSelection) go through the same commit path, so either
		// way of leaving the field stores the value.
		subschemaNameText.addListener(SWT.FocusOut, subschemaNameTextListener);
		subschemaNameText.addListener(SWT.DefaultSelection, subschemaNameTextListener);
	          
    }

    private void onLeaveText(Event e) {
        // Only a non-blank entry is committed; a blank field falls to the else branch and is never
        // written to the model.
        if (subschemaNameText.getText().trim().length() > 0) {
            // A command is issued only when the model has no name yet or holds a different one, so
            // leaving an unchanged field adds nothing to the command manager.
            if (idmsTable.getSubschemaName() == null || 
                    !idmsTable.getSubschemaName().equals(subschemaNameText.getText())) {

                // The set command needs the EMF feature that identifies the subschema-name
                // attribute on the table.
                EStructuralFeature feature = CACModelPackage.eINSTANCE.
                        getCACIDMSTable_SubschemaName();
                
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.IdmsSubschemaName_1, 
                        idmsTable, feature, 
                        subschemaNameText.getText().trim());

                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        } else {
            if (idmsTable.getSubschemaName() != null) {
                subschemaNameText.setText(idmsTable.getSubschemaName());
            }
        }
    }

    @Override
    public void update(SQLObject obj, boolean readOnly) {

        // For any other object type idmsTable and the text keep their previous values, but the
        // enablement below is still applied.
        if (obj instanceof CACIDMSTable) {
            idmsTable = (CACIDMSTable)obj;

            if (idmsTable.getSubschemaName() == null) {
                subschemaNameText.setText(""); //$NON-NLS-1$
            } else {
                subschemaNameText.setText(idmsTable.getSubschemaName());
            } 
        }

        // The enabled state is changed only when it differs from the requested one.
        if (readOnly) {
            if (subschemaNameText.getEnabled()) {
                subschemaNameText.setEnabled(false);
           }
        } else {
             if (!subschemaNameText.getEnabled()) {
                 subschemaNameText.setEnabled(true);
            }
        }

    }

    public Control getAttachedControl() {
		
		return subschemaNameText;
	}

    // Removes dashes and blanks and upper-cases the entered name.
    private void dialogChanged() {

        String s = subschemaNameText.getText();
        
        StringBuffer sb = new StringBuffer();
        
        if (s.length() > 0) {
            for (int i=0; i<s.length(); i++) {
                
                if (s.charAt(i) != '-' && s.charAt(i) != ' ')
                    sb.append(s.charAt(i));
            }
            
            // Example: typing "ab-c" builds "abc", whose upper case "ABC" differs from "ab-c", so
            // the field becomes "ABC"; the modify event fired by that setText sees "ABC" already
            // normalized and changes nothing, which ends the recursion.
            if (!s.equals(sb.toString().toUpperCase())) {
                // The caret position is saved before setText and restored afterwards, so it does
                // not jump away from where the user was typing.
                int position = subschemaNameText.getCaretPosition();
                subschemaNameText.setText(sb.toString().trim().toUpperCase());
                subschemaNameText.setSelection(position);
            } 

        }
    }

}
