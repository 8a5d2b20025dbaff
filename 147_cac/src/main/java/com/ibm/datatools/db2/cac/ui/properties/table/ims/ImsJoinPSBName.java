/*
 * Edits a CACIMSTable's join PSB name in a text field of at most 8 characters. Each keystroke runs
 * dialogChanged to normalize the text. Focus-out or Enter runs onLeaveText, which executes a
 * SetCommand through the plugin's command manager whenever the trimmed text differs from the
 * stored name, with a null stored name counted as empty. update loads the stored value and enables
 * the field only when the view is not read-only and the table has a non-blank PSB name. Both
 * onLeaveText and update read imsTable, so the first update call must pass a CACIMSTable.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

public class ImsJoinPSBName extends AbstractClassicGUIElement {

    private Text psbNameText = null;
	private CACIMSTable imsTable = null;
    private Listener psbNameTextListener = null;
    private CLabel psbNameLabel = null;

    public ImsJoinPSBName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, ImsStandardPSBName imsPSBName) {
    	
    	psbNameText = factory.createText(composite,""); //$NON-NLS-1$
    	FormData data = new FormData();
    	data.left = new FormAttachment(0,110);
    	data.right = new FormAttachment(100,0);
    	data.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
    	psbNameText.setLayoutData(data);
    	// Input is capped at 8 characters.
    	psbNameText.setTextLimit(8);
        // Normalization also runs for the setText calls made by update and by dialogChanged
        // itself.
        psbNameText.addModifyListener(
            new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    dialogChanged();
                }
            }
        );
    	psbNameLabel = factory.createCLabel(composite, Messages.ImsJoinPSBName_0);
    	data = new FormData();
    	data.left = new FormAttachment(0,0);
    	data.right = new FormAttachment(psbNameText,-5);
		data.top = new FormAttachment(psbNameText,0,SWT.CENTER);
		psbNameLabel.setLayoutData(data);
		psbNameTextListener = new Listener() {
	        public void handleEvent(Event e) {
	            onLeaveText(e);
	        }
	    };
		// Focus loss and Enter share one listener, so either way of leaving the field commits the
		// value.
		psbNameText.addListener(SWT.FocusOut, psbNameTextListener);
		psbNameText.addListener(SWT.DefaultSelection, psbNameTextListener);

    }


    private void onLeaveText(Event e) {
          
        // Unlike a non-blank-only check, a blank field is committed too: stored "PSB1" with an
        // empty field stores "", while an empty field with a null stored name issues no command
        // because null is compared as "".
        if (!(imsTable.getJoinPsbName() == null ? "" : imsTable.getJoinPsbName()).equals(psbNameText.getText().trim())) {
        	DataToolsPlugin.getDefault().getCommandManager().execute(
        			new SetCommand(
        					Messages.ImsJoinPSBName_1, 
        					imsTable,
        					CACModelPackage.eINSTANCE.getCACIMSTable_JoinPsbName(),
        					psbNameText.getText().trim()));
        }
    }

    @Override
    public void update(SQLObject obj, boolean readOnly) {

        // For other object types imsTable keeps the previous table, whose PSB name still controls
        // enablement below.
        if (obj instanceof CACIMSTable) {
            imsTable = (CACIMSTable)obj;

            if (imsTable.getJoinPsbName() == null) {
                psbNameText.setText(""); //$NON-NLS-1$
            } else {
                psbNameText.setText(imsTable.getJoinPsbName());
            } 
        }

        // The join PSB name is only editable once a PSB name is set.
        if (readOnly || imsTable.getPsbName() == null || imsTable.getPsbName().trim().length() == 0) {
            // The enabled state is toggled only when it differs from the requested one.
            if (psbNameText.getEnabled()) {
                psbNameText.setEnabled(false);
            }
        } else {
            if (!psbNameText.getEnabled()) {
                psbNameText.setEnabled(true);
            }
        }

    }

    public Control getAttachedControl() {
		
		return psbNameText;
	}

    // Removes dashes and blanks and upper-cases the entered name.
    private void dialogChanged() {

        String s = psbNameText.getText();
        
        StringBuffer sb = new StringBuffer();
        
        if (s.length() > 0) {
            for (int i=0; i<s.length(); i++) {
                
                if (s.charAt(i) != '-' && s.charAt(i) != ' ')
                    sb.append(s.charAt(i));
            }
            
            // Example: typing "ps b1" builds "psb1", whose upper case "PSB1" differs, so the field
            // becomes "PSB1"; the modify event fired by that setText finds nothing left to change,
            // so it does not loop.
            if (!s.equals(sb.toString().toUpperCase())) {
                // The caret is restored after setText so it stays near where the user was typing.
                int position = psbNameText.getCaretPosition();
                psbNameText.setText(sb.toString().trim().toUpperCase());
                psbNameText.setSelection(position);
            } 

        }
    }

}
