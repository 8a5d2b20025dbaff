package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.dialogs.ExistingConnectionsWizardPage;

import java.util.Arrays;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Page displaying all current connections
 * @see ExistingConnectionsWizardPage
 */
public class DeployWizardExistingConnectionsPage
  extends ExistingConnectionsWizardPage
{
  private  DeployConnectionWizard conWizard;
  private  String                 defaultConnectionName;
  private  ConnectionInfo         conInfoCurrentServer;  
  private  boolean                isUDF;
  private  boolean                isJars;
    
  //===========================================================================
  //  Constructors
  //===========================================================================    
    
    
  //---------------------------------------------------------------------------  
  // Constructor for DeployWizardExistingConnectionsPage.
  //---------------------------------------------------------------------------  
  public DeployWizardExistingConnectionsPage(String pageName)
  {
    super(pageName);
  }

  //---------------------------------------------------------------------------    
  // Constructor for DeployWizardExistingConnectionsPage.
  //---------------------------------------------------------------------------  
  public DeployWizardExistingConnectionsPage(String pageName, 
                                             String nameOfCurrentConnection, 
                                             ConnectionInfo conInfoCurrentServer,
                                             boolean isUDF,
                                             boolean isJars)
  {
    super(pageName);

    this.defaultConnectionName    = nameOfCurrentConnection;
    this.isUDF                    = isUDF;
    this.isJars                   = isJars;
    //We need the current Serverinfo so that we can filter it out from the 
    //available Connections to deploy.
    this.conInfoCurrentServer     = conInfoCurrentServer;
  }

  
  //===========================================================================
  //  Methods
  //===========================================================================  

  //---------------------------------------------------------------------------  
  // Creates the actual page.
  //---------------------------------------------------------------------------  
  public void createControl(Composite parent)
  {
     // The base controls must exist before a default connection can be selected in them.
     super.createControl(parent);
   
     // Make the current connection the default selected connection
     initializePage(this.defaultConnectionName);
  }
  
  //---------------------------------------------------------------------------  
  // Initialize the current connection to the default selected connection.
  //---------------------------------------------------------------------------  
  protected void initializePage(String defaultConnectionName) {
	    // A null or empty name leaves the base class's own default selection in place.
	    if (defaultConnectionName != null && !defaultConnectionName.equals(""))
	      setDefaultConnection(defaultConnectionName);
  }

  //---------------------------------------------------------------------------	  
  // Return TRUE if this page is the current wizard page.
  //---------------------------------------------------------------------------	  
  protected boolean isCurrent() {
	  return isCurrentPage();
  }
  
  //---------------------------------------------------------------------------  
  // Filters all connections. Filter out all connections which cannot be 
  // deployed to and the current connection.
  //---------------------------------------------------------------------------  
  public IConnectionProfile[] 
    filterProfiles(IConnectionProfile[] profiles) 
  {
      // Let the base class drop profiles that cannot be deployed to before the current connection
      // is removed, so both filters apply.
      profiles = super.filterProfiles(profiles);
      
      if(conInfoCurrentServer != null)
      {
        IConnectionProfile currentProfile = 
              conInfoCurrentServer.getConnectionProfile(); 
        
        // Sized for the worst case where nothing matches; entries past j stay null until the copy
        // below trims them.
        IConnectionProfile[] filteredProfiles = new IConnectionProfile[profiles.length]; 
        
        int j = 0;
        
        for(int i = 0; i < profiles.length; i++)
        {
            IConnectionProfile profile = profiles[i];
            
            // Compared by reference, so only the same profile object is dropped; an equal but
            // separate profile instance stays in the list.
            if(currentProfile != profile)
            {
              filteredProfiles[j] = profiles[i];
              j++;
            }
        }
          
          // Trim to the number of profiles actually kept
          return Arrays.copyOf(filteredProfiles, j);
      }
      else
        return profiles;     
  }
  
 //----------------------------------------------------------------------------
 // Returns no next page until a connection is selected.
 //----------------------------------------------------------------------------   
  public IWizardPage getNextPage(){
  
      // The cast makes this page usable only inside a DeployConnectionWizard; another wizard type
      // throws ClassCastException here.
      DeployConnectionWizard wizard = (DeployConnectionWizard)getWizard();

      // Returning null keeps the Next button disabled until a connection is picked.
      if(getSelectedConnection() == null)
        return null;      
      
      return super.getNextPage();

  }
  
  //---------------------------------------------------------------------------  
  // Determines if page is completed based on the connection selected.
  //---------------------------------------------------------------------------
  public boolean isPageComplete()
  {

	  // Both this page's check and the base class's check must pass before the page counts as
	  // complete.
	  if(determinePageCompletion() && super.isPageComplete())
		  return true;
	  else 
		  return false;

  }
  
  //---------------------------------------------------------------------------
  // Determines page completion based on whether a connection is selected.
  //---------------------------------------------------------------------------
  private boolean determinePageCompletion()
  {
    boolean result = false;
    
    if(getSelectedConnection() != null)
      result = true;
    
    return result;
  }
}
