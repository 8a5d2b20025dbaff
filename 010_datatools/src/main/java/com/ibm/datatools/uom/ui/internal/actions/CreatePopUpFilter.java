/*
 * Opens single-choice tree dialogs rooted at a database so the user can pick the parent of a new
 * object: a wrapper for a new server, or a server for a new user mapping. Both methods follow the
 * same steps: build the dialog on the active shell, set the database as input, open it, and return
 * the first selected element. They return null when the dialog ends with anything but OK or yields
 * no selection, which callers treat as a cancelled create.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

public class CreatePopUpFilter {

    /**
    Returns copyright statement.
    @return copyright statement
    */
    public static String copyright() {
      return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }     
  
    public static String dlg_title =  "" ;

    /**
     * shows popup dialog collecting user input for server's parent
     * @return the selected wrapper, or null
     */
    public static EObject promptOptionsForServer(Database database) {
      // Display.getCurrent() is only non-null on the UI thread, so this method must be called from
      // there or the chained getActiveShell call fails.
      ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
              Display.getCurrent().getActiveShell(),
              new FilterLabelProvider(), 
              new FilterContentProvider(27));
  
      dlg.setInput(database);
      dlg.setTitle(IAManager.CreatePopUpFilter_SelectWrapper);
      dlg.setAllowMultiple(false);
  
      // Whether a choice is returned depends on the return code read afterwards, not on the value
      // from open.
      dlg.open();
      
      if(dlg.getReturnCode() == Window.OK) {
        // The result can be null or empty even after OK, so both cases are checked; with multiple
        // selection off, only the first element matters.
        Object[] col = (Object[]) dlg.getResult();
        if (col != null && col.length > 0) {
          return (EObject) col[0];
        }
      }
  
      return null;
    }
    
    /**
     * shows popup dialog for User Mapping's parent
     */
    public static EObject promptOptionsForUserMapping(Database database) {
      // Same flow as promptOptionsForServer, with a different content-provider argument and dialog
      // title; the caller uses the result as the parent only if it is a server.
      ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
                    Display.getCurrent().getActiveShell(),
                  new FilterLabelProvider(),
                  new FilterContentProvider(28));
  
      dlg.setInput(database);
      dlg.setTitle(IAManager.CreatePopUpFilter_SelectServer);
      dlg.setAllowMultiple(false);
  
      dlg.open();
      
      if(dlg.getReturnCode() == Window.OK) {
        Object[] col = (Object[]) dlg.getResult();
        if (col != null && col.length > 0) {
          return (EObject) col[0];
        }
      }
  
      return null;
    }
  

}
