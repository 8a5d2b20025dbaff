package com.ibm.datatools.db2.luw.databasepackage.ui.util;

import com.ibm.datatools.db2.luw.databasepackage.ui.Activator;

import org.eclipse.jface.dialogs.IDialogSettings;

public class LUWSettingsUtilities {
  public static final String LUWBIND_OPTIONS_HISTORY = "LUWBindOptionsHistory"; //$NON-NLS-1$
  
  ////////////////////////////////////////////////////////////
  //  saveHistory
  //  
  //  Save bind options history
  //
  //  @param history
  ////////////////////////////////////////////////////////////  

  public static void saveHistory(String[] history) {
    if (history == null) {
      return;
    }     
    IDialogSettings settings = Activator.getDefault().getDialogSettings();
    IDialogSettings selection = settings.getSection(LUWBIND_OPTIONS_HISTORY);

    if (selection == null) {
      selection = settings.addNewSection(LUWBIND_OPTIONS_HISTORY);
    }

    selection.put("stringArray", history); //$NON-NLS-1$
  }
  
  ////////////////////////////////////////////////////////////
  //  saveBindOptionsHistory
  //  
  //  Save bind options history
  //
  //  @param bindOptions
  ////////////////////////////////////////////////////////////  

  public static void saveBindOptionsHistory(String bindOptions) {
    
    // Retrieve the history and add the new rebind options to the end.
    IDialogSettings settings = Activator.getDefault().getDialogSettings();
    IDialogSettings selection = settings.getSection(LUWBIND_OPTIONS_HISTORY);

    if (selection == null) {
      selection = settings.addNewSection(LUWBIND_OPTIONS_HISTORY);
    } 
    
    String [] history = selection.getArray("stringArray");//$NON-NLS-1$
    boolean found = false;
    
    if( history != null ) {
      //  If the bindOptions are already in the array, then move them to the end.
      int foundIndex = -1;
      for( int i=0; i<history.length; i++ ) {
        if( bindOptions.equalsIgnoreCase(history[i]) ) {
          foundIndex = i;
          found = true;
          break;
        }
      }
      if( found ) {
        // Shifts later entries left in place, then writes the new text into the freed last slot,
        // so the array length is unchanged.
        for( int i=foundIndex; i < history.length-1; i++ ) {
          history[i] = history[i+1];
        }
        history[history.length-1] = bindOptions;
      } else {
        // A copy one element longer is needed because Java arrays cannot grow.
        String [] copy = new String[history.length+1];      
        for( int i=0; i<history.length; i++ ) {
          copy[i] = history[i];
        }
        copy[history.length] = bindOptions;        
        selection.put("stringArray",copy); //$NON-NLS-1$
      }    // if not previously in list
    } else { // history
      history = new String[] {bindOptions};
      selection.put("stringArray",history); //$NON-NLS-1$
    }   // history
    
  }  // saveBindOptionsHistory

}  // class
