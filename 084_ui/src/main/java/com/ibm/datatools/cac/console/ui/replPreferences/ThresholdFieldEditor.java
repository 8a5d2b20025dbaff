/*
 * Extends the integer field editor so that a warning threshold and its problem threshold check
 * each other. The page marks an editor as warning or problem and gives it its partner, and
 * checkState then adds an ordering test on top of the normal range check.
 */
package com.ibm.datatools.cac.console.ui.replPreferences;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;

public class ThresholdFieldEditor extends IntegerFieldEditor {

	private boolean isWarning;
	private boolean isProblem;
	private ThresholdFieldEditor relatedField;

	public ThresholdFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
	}
	
	protected void setWarningThreshold(ThresholdFieldEditor relatedField){
		this.isWarning = true;
		this.relatedField = relatedField;
	}
	
	protected void setProblemThreshold(ThresholdFieldEditor relatedField){
		this.isProblem = true;
		this.relatedField = relatedField;
	}
	
	protected boolean checkState() {
		boolean state = super.checkState();
		int currentInt =0;
		int relatedInt =0;
		
		if (state && !relatedField.getTextControl().getText().trim().equals("") && !getTextControl().getText().trim().equals("")){
			currentInt = getIntValue();
			relatedInt = relatedField.getIntValue();
			// The ordering test runs only when both fields hold text and both values are nonzero.
			// With warning 80 and problem 60, the warning editor fails because 80 >= 60, and the
			// problem editor fails because 60 <= 80.
			if((getIntValue()!=0 && relatedInt != 0) && ((isWarning && (currentInt >= relatedInt)) || (isProblem &&(currentInt <= relatedInt)))){
				showErrorMessage();
				return false;
			}
		}
		return state;
	}
	
	public boolean isValid(){
    	if(checkState())
    		return true;
    	else
    		return false;
    }
}
