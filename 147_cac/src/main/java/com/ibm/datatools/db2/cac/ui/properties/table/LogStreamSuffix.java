/*
 * Edits the log stream suffix of a native VSAM table through an 8-character combo whose dropdown
 * offers earlier suffixes. Each change runs dialogChanged to upper-case the text and drop
 * disallowed characters. Leaving the combo or pressing Enter runs onLeaveText, which cleans the
 * ends, writes the result with a set command when it differs, and appends it to a history kept in
 * the plugin's dialog settings. restoreWidgetValues loads that history into the dropdown when the
 * control is built, and update loads the selected table and sets the enabled state.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Log stream suffix property for CACNativeVSAM Table
 *
 */
public class LogStreamSuffix extends AbstractClassicGUIElement {

    /**
     * The widget displaying the log stream suffix
     */
    private CCombo logSuffixCombo = null;

    /**
     * The native VSAM table
     */
    private CACNativeVSAMTable nativeVsamTable = null;
    
    private Listener logSuffixListener = null;
    private ModifyListener logSuffixModifyListener = null;
	private CLabel  logSuffixLabel = null;
	
	/**
	 * Replaced by the "ImportResourceWizard" section each time history is restored or saved.
	 */
	IDialogSettings settings=null;

    /**
     * Creates a new LogStreamSuffix property for the provided parent composite.
     * 
     * @param parent
     *            The composite on which this property will be drawn
     * @param widgetFactory
     *            The Eclipse widget factory
     * @param widget
     *            The control below which this property is placed
     */
    public LogStreamSuffix(Composite parent,
            TabbedPropertySheetWidgetFactory widgetFactory, Control widget) {
		
        /* Log Stream Suffix */
		logSuffixCombo= widgetFactory.createCCombo(parent, SWT.DROP_DOWN);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(widget,4, SWT.BOTTOM);
        logSuffixCombo.setLayoutData(data);
        logSuffixCombo.setTextLimit(8);
        
        // Held in a field so it can be detached while code sets the text itself, keeping setText
        // from re-entering dialogChanged.
        logSuffixModifyListener = new ModifyListener() {
        	public void modifyText ( ModifyEvent e ) {
        		dialogChanged();
        	}
        };
        
        logSuffixCombo.addModifyListener(logSuffixModifyListener);
        
        /* Prompt for the log stream suffix */
        logSuffixLabel = widgetFactory.createCLabel(parent, Messages.TableVSAMPage_12);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(logSuffixCombo, -5);
        data.top = new FormAttachment(logSuffixCombo, 0, SWT.CENTER);
        logSuffixLabel.setLayoutData(data);
        
        logSuffixListener = new Listener () {
        	public void handleEvent(Event event) {
        		onLeaveText(event);
        	}
        };
        
        logSuffixCombo.addListener(SWT.FocusOut, logSuffixListener);
        logSuffixCombo.addListener(SWT.DefaultSelection, logSuffixListener);
        
        // Runs after the combo exists, since the saved history is added to it as dropdown items.
        restoreWidgetValues();
        
    }

	private void onLeaveText(Event event) {
		String enteredLogSuffix= logSuffixCombo.getText().trim();
		// drop leading dots and digits and trailing dots
		for (int i=0; i < enteredLogSuffix.length(); i++) {
			// Removing the character at index 0 sets i back so the new first character is checked
			// too; removing a trailing dot moves i back two, so the next pass checks the new last
			// character. For example ".1AB." loses "." and "1" in turn at index 0, then the final
			// ".", giving "AB"; a lone "." becomes empty.
			if (i==0) {
				if ((enteredLogSuffix.charAt(i)=='.') || (Character.isDigit(enteredLogSuffix.charAt(i)))) {
					enteredLogSuffix =enteredLogSuffix.substring(0, i) + enteredLogSuffix.substring(i+1, enteredLogSuffix.length());
					i--;
				}
				
			}
			else if (i==(enteredLogSuffix.length()-1)) {
				if (enteredLogSuffix.charAt(i)=='.') {
					enteredLogSuffix= enteredLogSuffix.substring(0,i) + enteredLogSuffix.substring(i+1, enteredLogSuffix.length());
					i = i-2;
				}
			}
		}
		
		// Needs a table from update first. A command is issued only for a real change, which
		// includes an empty suffix when none was stored.
		if (nativeVsamTable.getLogSuffix()==null ||
				!nativeVsamTable.getLogSuffix().equals(enteredLogSuffix)) {
			setLogSuffix(enteredLogSuffix);
		}
		// Shows the cleaned value with the modify listener detached, so dialogChanged does not run
		// on this programmatic change.
		if (!enteredLogSuffix.equals(logSuffixCombo.getText())) {
			logSuffixCombo.removeModifyListener(logSuffixModifyListener);
			logSuffixCombo.setText(enteredLogSuffix);
			logSuffixCombo.addModifyListener(logSuffixModifyListener);
		}
		
		// History is saved on every exit from the field, whether or not the model changed.
		saveWidgetValues();
		
	}
	
	/**
	 * Sets the log stream suffix on the table through a model command
	 */
	private void setLogSuffix(String suffix) {
		EStructuralFeature feature = 
        	(EStructuralFeature)CACModelPackage.eINSTANCE.getCACNativeVSAMTable_LogSuffix();
		
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				Messages.LogStreamSuffix_0, nativeVsamTable, feature,
				suffix);
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
    @Override
    public void update(SQLObject aSelectedModelObject, boolean isReadOnly) {
        
        if (aSelectedModelObject instanceof CACNativeVSAMTable)  {
            nativeVsamTable = (CACNativeVSAMTable) aSelectedModelObject;
            if (nativeVsamTable.getLogSuffix()==null) {
               	logSuffixCombo.setText("");
               } else 
            	   {
            		   // setText is skipped when the values match apart from outer blanks, leaving
            		   // the text and caret untouched.
            		   if (!logSuffixCombo.getText().trim().equals(nativeVsamTable.getLogSuffix().trim())) {
            		   logSuffixCombo.setText(nativeVsamTable.getLogSuffix());
            		   }
              }
          }
    // Enabled first and then possibly disabled, so when not read-only and no table has been stored
    // yet the combo stays enabled.
    logSuffixCombo.setEnabled(true);
    if ( isReadOnly){
        if ( logSuffixCombo.getEnabled() ){
        	logSuffixCombo.setEnabled(false);
        }
        // without an XM URL there is no log stream to name
    } else if (nativeVsamTable != null && (nativeVsamTable.getXmURL() == null || nativeVsamTable.getXmURL().trim().equals(""))) {
    	logSuffixCombo.setEnabled(false);
    }
 }

    public Control getAttachedControl() {
        return logSuffixCombo;
    }
    

    /**
     * Upper-cases the entered suffix and removes characters other than
     * letters, digits, '@', '#', '$' and '.'.
     */
    private void dialogChanged()
    {
    	Point position;
    	String text = logSuffixCombo.getText();
    	int ACode, ZCode;
    	// Character.getNumericValue gives 10 for A up to 35 for Z and 0 to 9 for digits, while
    	// characters such as '-' give a negative value, so after upper-casing any code outside
    	// 10..35 marks a non-letter.
    	ACode= Character.getNumericValue('A');
    	ZCode= Character.getNumericValue('Z');
    	int code;
    	text= text.trim().toUpperCase();
    	position = logSuffixCombo.getSelection();
    	for (int i=0; i< text.length(); i++) {
    		code= Character.getNumericValue(text.charAt(i));
    		if (code <ACode || code >ZCode) {
    			// Each removed character moves the caret one place left, never below 0, and i
    			// steps back to check the character that slid into its place. For example "ab-c"
    			// with the caret at 4 becomes "ABC" with the caret at 3.
    			if (text.charAt(i)!='@' && text.charAt(i)!='#' && text.charAt(i)!='$' && text.charAt(i)!='.' && !Character.isDigit(text.charAt(i)))  {
        			text =text.substring(0, i) + text.substring(i+1, text.length());
        			if (position.x >0) {
        				position.x--;
        			}
        			i--;
        		}
    		}
    	}
    	logSuffixCombo.removeModifyListener(logSuffixModifyListener);
		logSuffixCombo.setText(text);
		position.y= position.x;
		logSuffixCombo.setSelection(position);
		logSuffixCombo.addModifyListener(logSuffixModifyListener);
    }
    
    protected void restoreWidgetValues() {
		settings = DB2CACUIPlugin.getDefault().getDialogSettings();

		// Creates the section on first use so the reads that follow, and the later saves, have a
		// place to go.
		IDialogSettings section = settings.getSection("ImportResourceWizard");
		if (section == null) {
			section = settings.addNewSection("ImportResourceWizard");
		}
		settings = section;

		// first for the log stream suffix field
		boolean storeSet = settings.getBoolean("ExportReferenceSelectionPage.LOGSUFFIX_STORE_SET");
		// Without the flag written by saveWidgetValues the dropdown stays empty.
		if (!storeSet)
			return;

		String[] history = settings.getArray("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES");
		if (history != null) {
			for (int i=0; i < history.length; i++) {
				logSuffixCombo.add(history[i]);
			}
		}
    }
    
    protected void saveWidgetValues() {
		settings = DB2CACUIPlugin.getDefault().getDialogSettings();

		IDialogSettings section = settings.getSection("ImportResourceWizard");
		if (section == null) {
			section = settings.addNewSection("ImportResourceWizard");
		}
		settings = section;

		// first for the log stream suffix field
		settings.put("ExportReferenceSelectionPage.LOGSUFFIX_STORE_SET", true);

		String[] history = settings.getArray("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES");
		if (history == null) {
			history = new String[0];
		}
		// Stores whatever ClassicConstants.addToHistory returns for the old array and the current
		// text; this combo's dropdown is not refreshed here, so new entries appear only in combos
		// built later.
		history = ClassicConstants.addToHistory(history,logSuffixCombo.getText());
		settings.put("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES", history);

	}

}
