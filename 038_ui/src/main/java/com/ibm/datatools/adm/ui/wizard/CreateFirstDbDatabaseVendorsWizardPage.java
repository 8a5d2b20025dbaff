/*
 * First page of the first-database wizard. It lists the pages contributed to an extension point by
 * their descriptions, lets the user narrow the list with a filter box, and records the chosen page
 * in the wizard's CreateFirstDbInput. Two maps link a shown description to a page name, and a page
 * name to the page object. Every selection change and filter edit reruns determinePageCompletion,
 * which updates the error message, the complete state and the input's next and selected page
 * names. The wizard from getWizard must be a CreateFirstDbWizard, because that method casts to it.
 */
package com.ibm.datatools.adm.ui.wizard;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CreateFirstDbDatabaseVendorsWizardPage extends WizardPage 
{
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
  
  private static final String CREATE_FIRST_DB_EXTENSIONPOINT_ID = "com.ibm.datatools.adm.ui.createFirstDb"; //$NON-NLS-1$
  
  /**
   * Returned unchanged by getConnectionProfileID.
   */
  private static String DB2_LUW_PROFILEID = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"; //$NON-NLS-1$

  /**
   * Cleared to false each time the page becomes visible.
   */
  boolean isConnectionPropertiesChanged = false;
  
  private Label dbVendorLabel;
  
  private Text dbVendorNameFilterText;
  private org.eclipse.swt.widgets.List dbVendorList;
  /**
   * Maps the pageName attribute of a contribution to the page instance created from it.
   */
  private HashMap<String,Object> dbVendor = new HashMap<String,Object>();
  /**
   * Maps a description to its pageName. The list shows descriptions, so a selection resolves from
   * description to pageName to page object through these two maps.
   */
  private HashMap<String,String> dbVendorDesc = new HashMap<String,String>();
  
  public String nextPage = "";

  public CreateFirstDbDatabaseVendorsWizardPage()
  {
    // JFace uses this name to identify the page within its wizard.
    super("FIRSTDBWIZARDPAGE"); //$NON-NLS-1$
  }

  public void createControl(Composite parent)
  {
    Composite baseComposite = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    layout.makeColumnsEqualWidth = true;
    baseComposite.setLayout(layout);
    GridData gd = new GridData(GridData.FILL_BOTH);
    baseComposite.setLayoutData(gd);

    // Create base instance parameters screen
    Composite instanceParametersComposite = new Composite(baseComposite,
        SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 1;
    instanceParametersComposite.setLayout(layout);
    gd = new GridData(GridData.FILL_BOTH);
    instanceParametersComposite.setLayoutData(gd);

    dbVendorLabel = new Label(instanceParametersComposite, SWT.NONE);
    dbVendorLabel.setLayoutData(new GridData());
    dbVendorLabel
        .setText(IAManager.CreateFirstDbDatabaseVendorsWizardPage_DatabaseVendorList_Header);

    dbVendorNameFilterText = new Text(instanceParametersComposite,
        SWT.BORDER);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    dbVendorNameFilterText.setLayoutData(gd);
    
    String filterText = IAManager.CreateFirstDbDatabaseVendorsWizardPage_DatabaseVendorListFilterText;
    dbVendorNameFilterText.setText(filterText);
    // Selecting the whole hint lets the first keystroke replace it instead of appending to it.
    dbVendorNameFilterText.setSelection(0,filterText.length()+1);
    
    // The listener is added after setText, so setting the hint does not run the filter. The filter
    // also needs dbVendorList, which is created just below.
    dbVendorNameFilterText.addListener(SWT.Modify, new Listener ()
    {
      public void handleEvent (Event e) 
      {
        filterdbVendorList();
      }
    }); 
    
    dbVendorList = new org.eclipse.swt.widgets.List(instanceParametersComposite,
                                                SWT.BORDER);
    gd = new GridData(GridData.FILL_BOTH);
    dbVendorList.setLayoutData(gd);
    // The list is filled before select(0), so the first contribution in registry order starts out
    // selected. With no contributions nothing is selected and the page starts incomplete.
    filldbVendorList();
    dbVendorList.select(0);

    dbVendorList.addListener(SWT.Selection, new Listener()
    {   
      public void handleEvent(Event e)
      {
        determinePageCompletion();
      }
    }); 

    // Runs once here so the error message and complete state match the preselected entry before
    // the user acts.
    determinePageCompletion();

    // Register IDs with Help Manager
    PlatformUI.getWorkbench().getHelpSystem().setHelp(baseComposite,
        "com.ibm.datatools.connection.ui.rdbconn_wiz_connparam");  //$NON-NLS-1$


    instanceParametersComposite.pack();
    baseComposite.pack();

    setMessage(IAManager.CreateFirstDbDatabaseVendorsWizardPage_WizardMessage);
    setControl(baseComposite);
    setTitle(IAManager.CreateFirstDbDatabaseVendorsWizardPage_WizardDescription);
  }

  private void filldbVendorList()
  {
    try
    {
      // Each contribution is instantiated with createExecutableExtension, and only
      // AbstractCreateFirstDbWizardPage instances are kept. Other objects are ignored without any
      // message.
      IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor(CREATE_FIRST_DB_EXTENSIONPOINT_ID);
      
      for ( IConfigurationElement e : config )
      {
        try
        {
        final Object o = e.createExecutableExtension("class"); //$NON-NLS-1$
        if ( o instanceof AbstractCreateFirstDbWizardPage )
        {
          String pageName = e.getAttribute("pageName"); //$NON-NLS-1$
          String desc = e.getAttribute("description"); //$NON-NLS-1$
          
          this.dbVendor.put(pageName, o);
          this.dbVendorDesc.put(desc,pageName);
          dbVendorList.add(desc);
        }
        }
        catch ( Exception ex )
        {
          // A contribution that fails to load is skipped; the remaining ones are still loaded.
          System.out.println(ex.getMessage());
        }
      }

    }
    catch ( Exception ex )
    {
      // A failure reading the registry stops loading; the list keeps what was added so far.
      System.out.println(ex.getMessage());
    }

  }

  private void filterdbVendorList()
  {   
    if ( dbVendorDesc != null )
    {
      if ( !dbVendorDesc.isEmpty() )
      {
        // removeAll also drops the current selection, so after any filter edit the page stays
        // incomplete until the user selects again.
        dbVendorList.removeAll();
        Set<String> keys = dbVendorDesc.keySet();
        // The list is rebuilt from the map's key set, so entries follow HashMap order rather than
        // the registry order used at startup. An empty filter shows every description. Otherwise
        // the match is a case-insensitive substring; for example, filter "db" keeps "Sample DB
        // Server".
        for ( String s : keys )
        {
          if ( dbVendorNameFilterText.getText().equals(""))
          {
            dbVendorList.add(s);
          }
          else
          {
            if ( s.toLowerCase().contains(dbVendorNameFilterText.getText().toLowerCase()))
            {
              dbVendorList.add(s);
            }
          }
        }
      }
    }
    determinePageCompletion();
  }

  public boolean determinePageCompletion()
  {
    boolean isComplete = true;
    IWizardPage selectedDbVendorPage = null;
    // With nothing selected, the input's selected page is cleared to an empty string, so the input
    // holds no vendor choice.
    if ( this.dbVendorList.getSelectionCount() < 1 ) 
    {
      setErrorMessage(IAManager.CreateFirstDbDatabaseVendorsWizardPage_SelectDbVendor_ErrorMessage);
      isComplete = false;
      ( (CreateFirstDbWizard)getWizard()).getInput().setSelectedDbVendorPage("");
    }
    else
    {
      String[] selectedPage = new String[this.dbVendorList.getSelectionCount()];
      selectedPage = this.dbVendorList.getSelection();
      // Only the first selected description is used, and the list is single-select by default.
      // Both nextPage and selectedDbVendorPage get the page object's getName, its JFace page name,
      // which need not equal the pageName attribute used as the map key. An empty description
      // leaves the input unchanged but still counts as complete.
      if ( !selectedPage[0].equals("") )
      {
        selectedDbVendorPage = (IWizardPage) dbVendor.get(dbVendorDesc.get(selectedPage[0]));
        
        ( (CreateFirstDbWizard)getWizard()).getInput().setNextPage(selectedDbVendorPage.getName());
        ( (CreateFirstDbWizard)getWizard()).getInput().setSelectedDbVendorPage(selectedDbVendorPage.getName());
      }
    }

    if (isComplete)
    {
      setErrorMessage(null);
    }

    // The wizard's Next and Finish buttons follow this complete state.
    setPageComplete(isComplete);
    return isComplete;
  }

  public String getConnectionProfileID()
  {
    String profileID = ""; //$NON-NLS-1$

    profileID = DB2_LUW_PROFILEID;

    return profileID;
  }

  public boolean isConnectionPropertiesChanged()
  {
    return isConnectionPropertiesChanged;
  }

  @Override
  public void setVisible(boolean isVisible)
  {
    super.setVisible(isVisible);
    if (isVisible)
    {
      isConnectionPropertiesChanged = false;
    }
  }
}
