/*
 * Text field editor for a double within an inclusive range. checkState runs the StringFieldEditor
 * check, then parses the text. If parsing fails or the value is out of range, it marks the
 * preference page invalid and shows a loaded error message.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * DoubleFieldEditor works as StringFieldEditor and should be called with checkState
 * to verify the acceptable check state.
 * The user shall be able to set the valid range of the data
 * 
 *
 */
public class DoubleFieldEditor extends StringFieldEditor {


	/**
	 * The range defaults to 0 through Double.MAX_VALUE, so negative values fail unless
	 * setValidRange changes the range.
	 */
	private double min = 0;

	private double max = Double.MAX_VALUE;

	public DoubleFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
	}

    
	public void setValidRange(double min, double max){
		this.min = min;
		this.max = max;
	}
	
	
	@Override
	protected boolean checkState() {

		boolean valid = super.checkState();
		
		String text = getStringValue();
		try{
			double value = Double.parseDouble(text);
			// Both bounds are inclusive: with setValidRange(1, 10), "10" passes and "10.5" fails.
			if(value >= min && value <= max){
				setPageValid(true);
				showErrorMessage(null);
			}
			else{
				setPageValid(false);
				showError();
				return false;
			}
			
		}catch(NumberFormatException e){
			setPageValid(false);
			showError();
			return false; 
		}		
		// For an in-range value, the result is that of the superclass check.
		return valid;
	}

	private void showError(){
		String msg = "";
		OSCMessage message = new OSCMessage("99010112",
				new String[] { getTextControl().getText().trim() });
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException e) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionLogTrace(e, DoubleFieldEditor.class.getName(),
						"showError", "Failed to load message for 99010112");
		}
		showErrorMessage(msg);
	}
	
	private void setPageValid(boolean valid){
		DialogPage page = getPage();
		// Validity is passed on only to a PreferencePage; other pages are left unchanged.
		if(page instanceof PreferencePage){			
			((PreferencePage)page).setValid(valid);
		}
	}
	
}
