/*
 * Edits a column's conversion exit, stored as its FieldProc feature, in a text field limited to 8
 * characters. While the user types, dialogChanged removes spaces and upper-cases the text. When
 * the field loses focus or Enter is pressed, onLeaveText stores the trimmed text on the column
 * through a set command if it differs from the current value. update must run first to bind the
 * column, since onLeaveText does nothing while cacColumn is null.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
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

public class ColumnConversionExit extends AbstractClassicGUIElement {
	private Text conversionExitText = null;

	private CACColumn cacColumn = null;
	private Listener conversionExitTextListener = null;
	private CLabel maxOccursLabel = null;

	public ColumnConversionExit(Composite composite, 
			final TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl) {
		
		conversionExitText = factory.createText (composite,"");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		conversionExitText.setLayoutData(data);   		
		conversionExitText.setTextLimit(8); 	

    	// Every change to the text is normalised by dialogChanged, but the model is written only
    	// when onLeaveText runs.
    	conversionExitText.addModifyListener(new ModifyListener () {

        	public void modifyText(ModifyEvent e) {
        		dialogChanged();
        	}});
        
		maxOccursLabel = factory.createCLabel(composite, Messages.ColumnConversionExit_0);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(conversionExitText, -5);
        data.top = new FormAttachment(conversionExitText, 0, SWT.CENTER);
        maxOccursLabel.setLayoutData(data);

        conversionExitTextListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText(e);
			}
		};
        
        // Focus loss and Enter (DefaultSelection) both commit, so the value is stored whichever
        // way the user leaves the field.
        this.conversionExitText.addListener(SWT.FocusOut, conversionExitTextListener);
		this.conversionExitText.addListener(SWT.DefaultSelection, conversionExitTextListener);
	}
    /**
     * A null FieldProc is compared as an empty string, so leaving an empty field on a column with
     * no exit issues no command.
     */
    private void onLeaveText(Event e) {
		if (cacColumn != null && 
			!(cacColumn.getFieldProc() == null ? "" : cacColumn.getFieldProc()).equals(this.conversionExitText.getText().trim())) {
		
	    	EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_FieldProc();
	    	
	    	ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
	    			Messages.ColumnConversionExit_1, cacColumn, feature, conversionExitText.getText().trim());
	    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
    }

	@Override
	public void update(SQLObject obj,boolean readOnly) {
		String sFieldProc = null;
		if (obj instanceof CACColumn) {
			cacColumn = (CACColumn)obj;
			sFieldProc = cacColumn.getFieldProc();
		}

		// IDMS columns get a non-editable field. update keeps the modify listener attached, so the
		// setText calls below also run dialogChanged, but never onLeaveText.
		conversionExitText.setEditable(!(obj instanceof CACIDMSColumn));
		
		if (sFieldProc == null)
			conversionExitText.setText("");
		else
			conversionExitText.setText (sFieldProc.toString());

		if (readOnly && conversionExitText.getEnabled())
			conversionExitText.setEditable(false);
	}
	
	public Control getAttachedControl () {
		return conversionExitText;
	}
	
	// removes blanks and upper-cases the entered exit name
	private void dialogChanged() {
		String s = conversionExitText.getText();
		StringBuffer sb = new StringBuffer();
		if (s.length() > 0) {
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) == ' ')
					continue;
				sb.append (s.charAt(i));
			}
			// Comparing before setting ends the loop: setText fires modifyText again, and on that
			// second pass the text already matches. For example, ab c becomes ABC with the caret
			// after the third character.
			if (!s.equals(sb.toString().toUpperCase())) {
				conversionExitText.setText (sb.toString().trim().toUpperCase());
				conversionExitText.setSelection (sb.toString().length());
			}
		}
	}        
}
