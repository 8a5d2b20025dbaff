/*
 * Shows a wizard with a single page that lists existing JDBC connection profiles, limited to a
 * fixed set of product and version pairs. On Finish it takes the selected profile and turns it
 * into a raw java.sql.Connection. It connects first if needed, and on failure it shows the error
 * and the profile's properties dialog again and again until a connection succeeds or the user
 * cancels. After the wizard closes, callers read the results through getProfile and getConnection.
 * performFinish returns false, which keeps the wizard open, when no usable connection results.
 */
package com.ibm.datatools.visualexplain.apg.ui.wizards;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * Wizard used to collect database connection use to get active connection.
 */
public class ConnectionSelectionWizard extends Wizard
{
   /**
    * Created in addPages; canFinish and performFinish query it for the user's choice.
    */
   private ExistingJDBCConnectionsWizardPage myExistingConnectionPage = null;
   
   private static final String EXISTING_CONNECTION_PAGE_NAME = "com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SelectExistingConnectionWizardPage";   
   private static final String WIZARD_TITLE = UIResource.getText("VE_DB_CONN_WIZARD_TITLE");

   /**
    * Both result fields are null until performFinish sets them.
    */
   private IConnectionProfile connectionProfile = null;
   private Connection connection = null;

   public ConnectionSelectionWizard()
   {
      super();
      setWindowTitle(WIZARD_TITLE);      
   }

   public IConnectionProfile getProfile()
   {
      return connectionProfile;
   }

   public Connection getConnection()
   {
      return connection;
   }

   /**
    * Method run when the Finish button is pressed.
    * 
    * @return boolean value which is true if all the wizard inputs were
    *         acceptable.
    */
   public boolean performFinish()
   {
      boolean finished = false;
      try
      {
         // get the connection profile
         connectionProfile = myExistingConnectionPage.getSelectedConnectionProfile();
         if(connectionProfile == null)
         {
            // With no profile selected the wizard closes as finished, and connection keeps any
            // earlier value.
            return true;
         }
         this.connection = getActiveConnection(connectionProfile);
         
         // A null or closed connection leaves the wizard open; any exception, including one from
         // isClosed, is logged and also returns false.
         finished = !(connection == null || connection.isClosed()); 
      }
      catch(Exception e)
      {
         e.printStackTrace();
         VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, IStatus.OK, "APG wizard perform finish error:",e);
      }

      return finished;
   }
   
   /**
    * Three paths: the profile is already connected, one connect attempt succeeds, or a loop asks
    * the user to fix the profile; the method returns null if the user cancels or the properties
    * dialog does not apply.
    */
   private Connection getActiveConnection(IConnectionProfile cp)
   {
      Connection activeConnection = null;
      IStatus connectionStatus = null;
      IManagedConnection mc = null;
                        
      if(cp.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
      {
         // The managed connection is looked up by the java.sql.Connection type id, and its raw
         // connection is cast.
         mc = cp.getManagedConnection("java.sql.Connection");
         activeConnection = (Connection)mc.getConnection().getRawConnection();
      }
      else
      {
         // The connect runs synchronously, and its status is kept so the failure loop can show why
         // it failed.
         connectionStatus = cp.connectWithoutJob();
         
         if(cp.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
         {
            mc = cp.getManagedConnection("java.sql.Connection");
            activeConnection = (Connection)mc.getConnection().getRawConnection();
         }
         else
         {
            // Let the user fix the connection properties until connecting succeeds or is cancelled
            while(cp.getConnectionState() != IConnectionProfile.CONNECTED_STATE)
            {               
               // The first child status's exception message is shown, else the status's own message.
               String failureMessage = connectionStatus.getMessage();
               // Example: a status with one child that holds an exception shows that exception's
               // localized message instead of the status's own text.
               IStatus[] statusChildren = connectionStatus.getChildren();
               if (statusChildren.length > 0 && statusChildren[0].getException() != null)
                  failureMessage = statusChildren[0].getException().getLocalizedMessage();
               // run() is called directly, so the dialog opens on the current thread before the
               // properties dialog.
               new DisplayMessage(WIZARD_TITLE, failureMessage).run();

               // The action gets its selection from a provider that always returns this profile,
               // and the explicit selectionChanged lets it decide whether a properties dialog
               // applies.
               PropertyDialogAction propertyDialogAction = new PropertyDialogAction(new SameShellProvider(getShell()),
                                                                            new WizardSelectionProvider(cp));
               StructuredSelection cpSelection = new StructuredSelection(cp);               
                          
               propertyDialogAction.selectionChanged(cpSelection);
               
               if(propertyDialogAction.isApplicableForSelection())
               {
                  PreferenceDialog pd = (PreferenceDialog)propertyDialogAction.createDialog();
                  ConnectionProfileProvider cpProvider = (ConnectionProfileProvider)cp.getProvider();
                  // When the provider names a connection-properties page, that page is opened
                  // first; otherwise the dialog shows its default page.
                  String pageID = cpProvider.getPropertiesPersistenceHook().getConnectionPropertiesPageID();            
                  if (pageID != null) 
                     ((IWorkbenchPreferenceContainer) pd).openPage(pageID, null);
                  // Cancelling returns null here, because activeConnection has not been set on
                  // this path.
                  if(pd.open() == Window.CANCEL)
                     return activeConnection;                               
               }
               
               else
                  return activeConnection;
               
               // The status is refreshed so that the next pass of the loop reports the newest
               // failure.
               connectionStatus = cp.connectWithoutJob();
               mc = cp.getManagedConnection("java.sql.Connection");
            }
            
            // The loop ends only once connected, and mc was looked up just after the last connect
            // attempt.
            activeConnection = (Connection)mc.getConnection().getRawConnection();
         }
      }
      
      return activeConnection;
   }

   /**
    * Supplies a fixed selection holding the profile; the listener and setSelection methods do
    * nothing because the selection never changes.
    */
   private class WizardSelectionProvider implements ISelectionProvider
   {
      private IStructuredSelection selection;

      public WizardSelectionProvider(IConnectionProfile cp)
      {
         selection = new StructuredSelection(cp);
      }

      public void addSelectionChangedListener(ISelectionChangedListener listener)
      {
      }

      public ISelection getSelection()
      {
         return selection;
      }

      public void removeSelectionChangedListener(ISelectionChangedListener listener)
      {
      }

      public void setSelection(ISelection newSelection)
      {
      }
   }

   /**
    * Add wizard pages when the wizard is initialized.
    */
   public void addPages()
   {
      super.addPages();

      // Only the product versions listed below are offered for connection selection.
      ArrayList<String[]> databaseProductReleases = new ArrayList<>();

      // Created here rather than in the constructor, because the allowed-version list has to be
      // set on it before addPage.
      myExistingConnectionPage = new ExistingJDBCConnectionsWizardPage(EXISTING_CONNECTION_PAGE_NAME);

      // Each entry is a two-element array holding a product name and a version.
      String[] dbProduct = {"DB2 UDB", "V9.1"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB", "V9.5"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB", "V9.7"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V7"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V8 (Compatibility Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V9 (Compatibility Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V10 (Compatibility Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V8 (Conversion Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V9 (Conversion Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V10 (Conversion Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V8 (New-Function Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V9 (New-Function Mode)"};
      databaseProductReleases.add(dbProduct);
      dbProduct = new String[] {"DB2 UDB zSeries", "V10 (New-Function Mode)"};
      databaseProductReleases.add(dbProduct);

      dbProduct = new String[] {"Oracle", "10"};
      databaseProductReleases.add(dbProduct);
    
      dbProduct = new String[] {"Informix", "11.5"};
      databaseProductReleases.add(dbProduct); 

      // Replace the default database releases for ExistingJDBCConnectionspage
      // with a
      // reduced set defined above
      myExistingConnectionPage.setAllowedProductVersions(databaseProductReleases);

      // This is the wizard's only page.
      addPage(myExistingConnectionPage);

   }

   /**
    * Finishing requires a selected connection.
    */
   public boolean canFinish()
   {
      boolean bSuccess = false;
      // Only a selection on the page is checked here; performFinish can still refuse to finish if
      // connecting fails.
      if(myExistingConnectionPage.getSelectedConnection() != null)
         bSuccess = true;

      return bSuccess;
   }
   
   /**
    * Opens an information dialog parented to the wizard's shell; getActiveConnection calls run()
    * directly rather than posting it to the display.
    */
   public class DisplayMessage implements Runnable
   {                        
      String title;
      String message;
      
      public DisplayMessage(String title, String message)
      {                  
         this.title = title;
         this.message = message;
      }
      
      public void run() 
      {
         MessageDialog.openInformation(getShell(), title, message);
      }
   }
}
