/*
 * Turns CheckboxMessageDialog into a Yes/No question. If a properties key is given and the box is
 * ticked on close, the answer is saved as a user setting.
 */
package com.ibm.datatools.dsws.tooling.ui.dialogs;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import org.eclipse.swt.widgets.Display;

public class CheckboxYesNoMessageDialog extends CheckboxMessageDialog {
		
	/**
	 * Matches the position of YES_LABEL in the button array, so a return code of 0 means Yes.
	 */
	private static final int YES_ID = 0;
	private static final int NO_ID = 1;
    
    public CheckboxYesNoMessageDialog(int iconId, String propertiesKey, String title, String message) {
    	this(iconId,propertiesKey,title,message,DSWSToolingUIMessages.DO_NOT_ASK_AGAIN_LABEL);
    }
    
	public CheckboxYesNoMessageDialog(int iconId, String propertiesKey, String title, String message, String checkboxLabel) {
		// Display.getCurrent() is null off the UI thread, so this constructor must run on the SWT
		// UI thread.
		super(Display.getCurrent().getActiveShell(), iconId,propertiesKey, title, message,checkboxLabel,new String[] { DSWSToolingUIMessages.YES_LABEL, DSWSToolingUIMessages.NO_LABEL }, YES_ID,false);
	}
	
	public boolean close() {
		if ( getPropertiesKey() != null ) {
			if (isCheckboxSelected()) {
			    // A ticked box saves "1" when Yes was chosen and "-1" for any other return code.
			    // Nothing is saved when the box is unticked.
			    String value = "-1";
			    if(isYes()) {
			        value = "1";
			    }
			    DSWSToolingUI.getDefault().setUserSetting(getPropertiesKey(), value);
			}
		}
		return super.close();
	}
	
	/**
	 * @return whether the Yes button was chosen.
	 */
	public boolean isYes() {
		if ( this.getReturnCode() == CheckboxYesNoMessageDialog.YES_ID ) {
			return true;
		} else {
			// didn't choose Yes button
			return false;
		}
	}
	
}
