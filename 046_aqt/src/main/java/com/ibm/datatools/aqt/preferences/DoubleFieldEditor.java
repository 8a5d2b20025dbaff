package com.ibm.datatools.aqt.preferences;

import com.ibm.icu.text.DecimalFormat;

import java.text.ParsePosition;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * String editor for a double preference. Text is shown through df and parsed with df first, then
 * with Double.parseDouble.
 */
public class DoubleFieldEditor extends StringFieldEditor {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";
  
  /**
   * Grouping plus up to four fraction digits, with the default locale's symbols. For example,
   * 1234.56789 shows as 1,234.5679.
   */
  DecimalFormat df = new DecimalFormat(",###.####");
	
    public DoubleFieldEditor()
    {
      super();
    }
    
    /**
     * Creates a double field editor.
     * 
     * @param name
     *            the name of the preference this field editor works on
     * @param labelText
     *            the label text of the field editor
     * @param parent
     *            the parent of the field editor's control
     */
    public DoubleFieldEditor(String name, String labelText, Composite parent) 
    {
      super(name, labelText, parent);
    }

    /**
     * Creates a double field editor.
     * 
     * @param name
     *            the name of the preference this field editor works on
     * @param labelText
     *            the label text of the field editor
     * @param width
     *            the width of the text input field in characters
     * @param parent
     *            the parent of the field editor's control
     */
    public DoubleFieldEditor(String name, String labelText, int width,
        Composite parent) {
      super(name, labelText, width, parent);
      init();
    }

    /**
     * @param name
     * @param labelText
     * @param width
     * @param strategy
     * @param parent
     */
    public DoubleFieldEditor(String name, String labelText, int width, int strategy,
        Composite parent) {
      super(name, labelText, width, strategy, parent);
    }
    
    private void init()
    {

    }

    /**
     * Checks the validity of the double value.
     */
    protected boolean doCheckState() 
    {
      // Try parsing according to the object's locale
      Text text = getTextControl();
      
      // With no text control there is nothing to check, so the state counts as valid.
      if (text != null) 
      {
        Number n = parseNumberToLocale(text.getText());
        if(n == null)
        {
          // Fall back to default parsing
          try
          {
            // Catches input that df rejects, such as an exponent like 1e3. Empty or partly numeric
            // text throws here and marks the field invalid.
            Double.parseDouble(text.getText());
          }
          catch(RuntimeException ex)
          {
            showErrorMessage();
            return false;
          }
        }
      }
      clearErrorMessage();
      
      return true;
        
    }

    /**
     * Loads the double value from the preference store and sets it to the
     * text field.
     */
    protected void doLoad() {
      Text text = getTextControl();
      if (text != null) {
        double value = getPreferenceStore().getDouble(getPreferenceName());
        // If formatting throws, the value is shown as a plain Double string instead.
        if(df != null){
            try {
                text.setText(df.format(value));
            } catch (RuntimeException e) {
                text.setText(Double.toString(value));
            }
        }
        else
        {
            text.setText(Double.toString(value));
        }
      }
    }

    /**
     * Loads the default double value from the preference store and sets
     * it to the text field.
     */
    protected void doLoadDefault() {
      Text text = getTextControl();
      if (text != null) {
        double value = getPreferenceStore().getDefaultDouble(getPreferenceName());
        if(df != null){
            try {
                text.setText(df.format(value));
            } catch (RuntimeException e) {
                text.setText(Double.toString(value));
            }
        }
        else
        {
            text.setText(Double.toString(value));
        }
      }
    }

    /**
     * Stores the double value to the preference store.
     */
    protected void doStore() {
      Text text = getTextControl();
      if (text != null) {
        String numberString = text.getText();
        // Stays 0 when neither parser accepts the text, so invalid input is stored as 0.
        double value = 0; 
        
        // Try parsing according to the object's locale
        Number n = parseNumberToLocale(numberString);
        if (n != null) {
          value = n.doubleValue();
        } else {
          // Fall back to default parsing for invalid (auto fix) input.
          try {
            value = Double.parseDouble(numberString);
          }
          catch(RuntimeException ex) {
            // We already have the default safe assumption of value = 0.
          }
        }
        
        getPreferenceStore().setValue(getPreferenceName(), value);
      }
    }

    /**
     * Try parsing according to the object's locale
     * @return number matching the locale format or null
     */
    protected Number parseNumberToLocale(String numberString)
    {
      ParsePosition p = new ParsePosition(0);
      Number n = null;
      if (df != null)
      {
        // Parsing stops at the first unusable character: "12abc" gives 12 at index 2, so the
        // length check turns it into null. Empty text gives null either way.
        n = df.parse(numberString, p);
        // NumberFormat may parse partial string, so we need to check for
        // exact format
        if (p.getIndex() != numberString.length())
        {
          n = null;
        }
      }

      return n;
    }
}
