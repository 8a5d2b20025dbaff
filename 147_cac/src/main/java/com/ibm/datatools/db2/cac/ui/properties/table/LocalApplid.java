/*
 * Edits the local APPLID of a CICS VSAM table from the property sheet. The constructor lays out an
 * 8-character text field and its label below a given control. update loads the selected table into
 * the field, and each keystroke runs dialogChanged to normalise the text. Leaving the field or
 * pressing Enter runs onLeaveText, which writes the value back through a set command. The table
 * stored in cicsTable by update is the one onLeaveText writes to.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Applid property for CACCICSVSAM Table
 *
 */
public class LocalApplid extends AbstractGUIElement {

    /**
     * The widget displaying the APPLID
     */

    private Text applIdText = null;

    /**
     * The CICS VSAM table
     */
    private CACCICSVSAMTable cicsTable = null;
    
    private Listener applIdTextListener = null;
	private CLabel  applIdLabel = null;

    /**
     * Creates a new LocalApplid property for the provided parent composite.
     * 
     * @param parent
     *            The composite on which this property will be drawn
     * @param widgetFactory
     *            The Eclipse widget factory
     * @param widget
     *            The control below which this property is placed
     */
    public LocalApplid(Composite parent,
            TabbedPropertySheetWidgetFactory widgetFactory, Control widget) {
        applIdText = widgetFactory.createText(parent, "");
        FormData data = new FormData();
        // The field starts 110 pixels from the left, spans to the right edge and sits 4 pixels
        // under the given control; the label fills the space to its left and is centred on the
        // field.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(widget,4, SWT.BOTTOM);
        applIdText.setLayoutData(data);
        applIdText.setTextLimit(8);
        applIdText.addModifyListener ( new ModifyListener() {
        	public void modifyText ( ModifyEvent e) {
        		dialogChanged();
        	}
        });
        /* Prompt for the APPLID */
        applIdLabel = widgetFactory.createCLabel(parent, Messages.LocalApplid_0);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(applIdText, -5);
        data.top = new FormAttachment(applIdText, 0, SWT.CENTER);
        applIdLabel.setLayoutData(data);
        
        // One listener serves both focus loss and Enter (DefaultSelection), so the model is
        // written whichever way the user leaves the field.
        applIdTextListener = new Listener (){
        	public void handleEvent(Event event) {
        		onLeaveText(event);
        	}
        };
        
        applIdText.addListener ( SWT.FocusOut, applIdTextListener);
        applIdText.addListener ( SWT.DefaultSelection, applIdTextListener);
        
    }

    private void onLeaveText (Event event) {
    	// Relies on update having stored a CICS VSAM table first. The stored value is compared
    	// with the raw text, and a set command is issued only when they differ or none is stored,
    	// so leaving an unchanged field adds no command.
    	if (cicsTable.getLocalApplid()==null ||
    			!cicsTable.getLocalApplid().equals(applIdText.getText())) {
    		EStructuralFeature feature = 
        		(EStructuralFeature)CACModelPackage.eINSTANCE.getCACCICSVSAMTable_LocalApplid();
    		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
           		Messages.LocalApplid_1, cicsTable, feature,
           		applIdText.getText().trim());
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
        
    }

    @Override
    public void update(SQLObject aSelectedModelObject, boolean isReadOnly) {
       
        // Other kinds of selection leave the previous table and text in place. setText fires the
        // modify listener, so a loaded value also passes through dialogChanged.
        if (aSelectedModelObject instanceof CACCICSVSAMTable)  {
            cicsTable = (CACCICSVSAMTable) aSelectedModelObject;
            if (cicsTable.getLocalApplid()==null) {
               	applIdText.setText("");
               } else {
            	applIdText.setText(cicsTable.getLocalApplid());
               }
          }
        
     if ( isReadOnly){
        if ( applIdText.getEnabled() ){
        	applIdText.setEnabled(false);
        }
    } else {
        if ( ! applIdText.getEnabled() ){
        	applIdText.setEnabled(true);
        }        
    }
    }

    public Control getAttachedControl() {
        return applIdText;
    }
    


    /**
     * Strips dashes and blanks from the entered APPLID and upper-cases it.
     */
    private void dialogChanged()
    {
    	String text = applIdText.getText();
    	StringBuffer buff = new StringBuffer() ;
    	if (text.length() > 0) {
    		for (int i=0; i< text.length(); i++) {
    			if (text.charAt(i)!='-' && text.charAt(i)!=' '){
    				buff.append(text.charAt(i));
    			}
    		}
    		// For example "ab-c d" builds "abcd", whose upper-case form differs, so the field is
    		// set to "ABCD" and the caret put back. That setText calls this method again, but the
    		// text now matches and nothing more happens.
    		if (!text.equals(buff.toString().toUpperCase())){
    			int position= applIdText.getCaretPosition();
    			applIdText.setText(buff.toString().trim().toUpperCase());
    			applIdText.setSelection(position);
    		}
    	}
    }


}
