package com.ibm.datatools.cac.preferences;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * An extension of IntegerFieldEditor which ensures that the warning threshold
 * value is lower than the error threshold value.
 */
public class ThresholdFieldEditor extends IntegerFieldEditor {
    
  private boolean isWarning = false;
  private boolean isProblem = false;
  private ThresholdFieldEditor relatedField;

  /**
   * Creates a int field editor.
   * 
   * @param name the name of the preference this field editor works on
   * @param labelText the label text of the field editor
   * @param parent the parent of the field editor's control
   */
  public ThresholdFieldEditor(String name, String labelText, Composite parent) {
      super(name, labelText, parent);
  }
  
  /**
   * Indicate that this is a warning threshold, and relate it to the 
   * corresponding error threshold.
   * @param errorThreshold
   */
  public void setWarningThreshold(ThresholdFieldEditor errorThreshold) {
    // Only one role is expected per editor; with neither role set checkState never reports a
    // threshold conflict.
    isWarning = true;
    relatedField = errorThreshold;    
  }
  
  /**
   * Indicate that this is an error threshold, and relate it to the 
   * corresponding warning threshold.
   * @param warningThreshold
   */
  public void setProblemThreshold(ThresholdFieldEditor warningThreshold) {
    isProblem = true;
    relatedField = warningThreshold;
  }
  
  /* 
   * @see org.eclipse.jface.preference.IntegerFieldEditor#checkState()
   */
  protected boolean checkState() {
    
    // The base integer check runs first; the cross-field comparison below only narrows a result
    // that is already valid.
    boolean valid = super.checkState();
    int intValue  = 0;
    int relatedIntValue  = 0;
    
    try {
      // An empty text in either field skips the comparison, so a half-filled pair is not reported
      // as a conflict.
      if (valid 
          && !relatedField.getTextControl().getText().trim().equals("") 
          && !getTextControl().getText().trim().equals("")) {

          intValue = getIntValue();
          relatedIntValue  = relatedField.getIntValue();      
          // A zero on either side disables the ordering rule, e.g. warning 0 with error 5 passes,
          // while warning 5 with error 5 fails.
          if (getIntValue() != 0 && relatedIntValue != 0
              && ((isWarning && intValue >= relatedIntValue)
              || (isProblem && intValue <= relatedIntValue))) {          
            // Threshold values are not valid
            showErrorMessage();
            return false;
          } 
      }
    } catch(NumberFormatException ex) {  
      showErrorMessage();
      return false;
    }          

    // No conflicts found
    return valid;
  }

  /**
   * Revalidates on every call instead of returning a cached state, so a change in the related
   * field is picked up.
   */
  public boolean isValid() {

    if(checkState()) {
      
      // Field is valid
      return true;
    } 
    
    // Threshold value is not valid
    return false;

  }
}
