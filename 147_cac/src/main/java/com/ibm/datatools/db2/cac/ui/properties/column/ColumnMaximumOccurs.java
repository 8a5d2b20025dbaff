/*
 * Shows and edits the maximum occurrence count of the array that holds the selected column, as a
 * text box of at most four characters with a label to its left. The constructor lays out both
 * widgets and wires the listeners. update loads the count from the model and decides whether the
 * box is editable. Typed text is checked on each keystroke but only written back on focus loss or
 * Enter, through onLeaveText, which issues an undoable set command on the array's maxOccurs
 * attribute.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.emf.ecore.EAttribute;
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
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ColumnMaximumOccurs extends AbstractClassicGUIElement {

    private Text maxOccursText = null;
    private CACIDMSColumn idmsColumn = null;
    private CACColumn cacColumn = null;
    private Listener maxOccursTextListener = null;

    private CLabel maxOccursLabel = null;

    /**
     * Both widgets use FormData: the text box is placed 4 pixels below sibling, with its left edge
     * 130 pixels in and its right edge at the far right; the label fills the space left of it and
     * is centred on it vertically.
     */
    public ColumnMaximumOccurs(Composite parent, TabbedPropertySheetWidgetFactory factory, Control sibling) {

        // Create the text box.
        maxOccursText = factory.createText(parent, ""); //$NON-NLS-1$
        FormData data = new FormData();
        data.left = new FormAttachment(0, 130);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(sibling, 4, SWT.BOTTOM);
        maxOccursText.setLayoutData(data);
        // Four characters allow counts up to 9999.
        maxOccursText.setTextLimit(4);
        maxOccursText.addModifyListener(new ModifyListener () {
            public void modifyText(ModifyEvent e) {
            	ClassicConstants.validateDigitNumbers(maxOccursText);
                dialogChanged();
            } 
        });

        // Create and set the layout of the maxOccursText label.
        maxOccursLabel = factory.createCLabel(parent, Messages.ColumnMaximumOccurs_0);
        data = new FormData();
        data.left   = new FormAttachment(0, 0);
        data.right  = new FormAttachment(maxOccursText, -5);
        data.top    = new FormAttachment(maxOccursText, 0, SWT.CENTER);
        maxOccursLabel.setLayoutData(data);

        // Add listener.
        maxOccursTextListener = new Listener() {

            public void handleEvent(Event event) {
                onLeaveText(event);
            }
        };

        // The same listener serves focus loss and Enter, so the value is committed either when the
        // user leaves the box or when they press Enter in it.
        maxOccursText.addListener(SWT.FocusOut, maxOccursTextListener);
        maxOccursText.addListener(SWT.DefaultSelection, maxOccursTextListener);
    }

    /**
     * Does nothing until update has stored a column that belongs to an array.
     */
    private void onLeaveText(Event event) {
        if (cacColumn == null || cacColumn.getInArray() == null) {
            return;
        }
        
        int maxOccursValue = 0;
        // An empty or blank box stands for zero, so clearing the box and leaving it sets maxOccurs
        // to 0; text "12" against a stored 5 gives a command setting 12.
        if ( maxOccursText.getText().trim().length() > 0 ) {
        	maxOccursValue = Integer.parseInt(maxOccursText.getText());
        }
        
        // The command is only issued when the value really changes, so merely tabbing through the
        // box adds no entry to the command stack.
        if (cacColumn.getInArray().getMaxOccurs() != maxOccursValue) {
        	CACArray cacArray = cacColumn.getInArray();
    		EAttribute feature = CACModelPackage.eINSTANCE.getCACArray_MaxOccurs();
    		// The set command runs through the plugin's command manager instead of calling the
    		// array setter directly, so the change carries the message label
    		// ColumnMaximumOccurs_1.
    		IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnMaximumOccurs_1, cacArray, feature, new Integer(maxOccursValue));
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }

    /**
     * Called whenever the selection changes; readOnly comes from the property sheet.
     */
    public void update(SQLObject newSQLObject, boolean readOnly) {
        int value = 0;

        if (newSQLObject instanceof CACColumn ) {
        	cacColumn = (CACColumn) newSQLObject;
	        
	        if ( cacColumn.getInArray() != null )
	        	value = cacColumn.getInArray().getMaxOccurs();
        } else {
        	// Other object types leave the box read-only and keep the previously stored column.
        	maxOccursText.setEditable(false);
        	return;
        }
        
        // Zero is shown as a blank box, matching how onLeaveText reads a blank box back as zero.
        if ( value == 0 ) 
        	maxOccursText.setText(""); //$NON-NLS-1$
        else
            maxOccursText.setText(Integer.toString(value));

        // Editable only when not read-only, in an array, and not IDMS.
        if ( !readOnly && cacColumn.getInArray() != null && !(newSQLObject instanceof CACIDMSColumn))
        	maxOccursText.setEditable(true);
        else if (maxOccursText.getEnabled()) {
        	// Read-only is only applied while the control is enabled.
        	maxOccursText.setEditable(false);
        } 

    }

    /**
     * @see AbstractClassicGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {

        // Returned so that the next element in the sheet can attach below this text box.
        return maxOccursText;
    }
    
    private void dialogChanged() {
    }
    
}
