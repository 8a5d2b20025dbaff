package com.ibm.datatools.cac;

import com.ibm.datatools.cac.common.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class Startup implements IStartup {
  public static String INTEGRATION_PERSPECTIVE_ID = "<Classic_Integration>"; //$NON-NLS-1$
  public static String INTEGRATION_PERSPECTIVE_ORIGINAL_ID = "com.ibm.datatools.cac.platform.DataMapperPerspective"; //$NON-NLS-1$
  // If we find INTEGRATION_PERSPECTIVE_ORIGINAL_ID at startup, try to migrate to the new version
  private static boolean migrateNeeded = true;
  public Startup() {
  }
  
  public void earlyStartup() {
    // Set the default editor for SQL files
    setDefaultSQLEditor();

    // Add workbench window listener
    PlatformUI.getWorkbench().addWindowListener(new WindowListener());
  }
  
  // Manage the migration from the old integration perspective
  private void migrate()
  {
    // See if we can find the new perspective
    IPerspectiveDescriptor integratePerspective = PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(INTEGRATION_PERSPECTIVE_ID);
    // The new perspective is looked up in the registry, but the old one is only found if it is
    // open in the active page.
    if (null == integratePerspective)
    {
      // Not found.  See if we can find the old one...
      IPerspectiveDescriptor [] persps = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getOpenPerspectives();
      // Find pointer to Integrate Schemas perspective
      for (int i= 0; i < persps.length; i++) {
        if ( persps[i].getId().equals(INTEGRATION_PERSPECTIVE_ORIGINAL_ID) ) {
          integratePerspective = persps[i];
          break;
        }
      }
    }
    
    // This is only done once...
    migrateNeeded = false;
    if (null != integratePerspective)
    {
      // Ask the user whether to migrate
      MessageDialog dialog = new MessageDialog(
                  Display.getCurrent().getActiveShell(),
                  Messages.MIGRATION_DIALOG_TITLE,
                  null,
                  Messages.MIGRATION_DIALOG_PROMPT,
                  MessageDialog.QUESTION,
                  new String[] {
             IDialogConstants.YES_LABEL,
             IDialogConstants.NO_LABEL },
                 1);
     
      int response = dialog.open();
      switch (response)
      {
        case 0:  // Convert
          // close and delete perspective, then restart the workbench
          try {
            // The perspectives are closed before the old one is deleted, and each step's failure
            // is ignored so that the restart still happens.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllPerspectives(true, true);}
          catch (Exception e) { }
          try {
            PlatformUI.getWorkbench().getPerspectiveRegistry().deletePerspective(integratePerspective);}
          catch (Exception e) { }
          PlatformUI.getWorkbench().restart();
          break;
        case 1:   //  Old version
        default:
          break; 
      }
    }
  }    

// Set the SQL editor as default for SQL files
private void setDefaultSQLEditor()
    {    	
      // Get Editor Registry
      IEditorRegistry er = PlatformUI.getWorkbench().getEditorRegistry();
      
      // Set default SQLEditor
      er.setDefaultEditor(CDAPlugin.ALL_SQL_FILES, CDAPlugin.IBM_SQL_EDITOR);	  
    }
class WindowListener implements IWindowListener {
  /**
   * Activation is used instead of earlyStartup because migrate needs an active window, page and
   * shell.
   */
  public void windowActivated(IWorkbenchWindow window) {
    if (Startup.migrateNeeded) {
      migrate();
    }
  }
  public void windowClosed(IWorkbenchWindow window) {
  }
  public void windowDeactivated(IWorkbenchWindow window) {
  }
  public void windowOpened(IWorkbenchWindow window) {
  }
}
}
