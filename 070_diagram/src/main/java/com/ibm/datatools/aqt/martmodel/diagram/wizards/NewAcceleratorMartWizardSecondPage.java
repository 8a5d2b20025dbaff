/*
 * Lets the user pick an existing JDBC connection profile for the new mart, listing only profiles
 * whose database product and version pass the allowed list. createControl builds an
 * ExistingJDBCConnectionProfilesDialogPage inside a scrolled pane. That inner page filters
 * profiles in getConnectionsToDisplay, tries to preselect the first listed profile, adds tooltips
 * to its buttons and calls updateButtons on each event it handles. The page counts as complete
 * once the inner page returns a selected profile, and the filter page later reads that profile
 * through getSelectedConnectionProfile.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ConnectionDisplayProperty;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ExistingConnectionProfilesDialogPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Wizard page that lets the user select an existing DB connection profile
 * during construction of a new mart model. User selections within this wizard page
 * are obtained by holding a reference to the wizard page and querying the wizard page.
 */
public class NewAcceleratorMartWizardSecondPage extends WizardPage {
	/**
	 * Created only in createControl, so every query method below needs the control to exist first;
	 * before that dialogPage is null and calls on it throw.
	 */
	protected ExistingJDBCConnectionProfilesDialogPage dialogPage;
    /**
     * Read by isAllowedProductVersion: product strings must match exactly, and each allowed
     * version acts as a minimum.
     */
    protected DB2Version[] allowedProducts;
    public static final DB2Version ALLOWED_DB2_VERSION9 = new DB2Version("DB2 UDB zSeries", "9");
    public static final DB2Version ALLOWED_DB2_VERSION10 = new DB2Version("DB2 UDB zSeries", "10");
    public static final DB2Version ALLOWED_INFORMIX_VERSION = new DB2Version("Informix", "10.00");
 		
	// Defaults to the supported DB2 and Informix versions
	public NewAcceleratorMartWizardSecondPage(String pageName) {
		super(pageName);
		setAllowedProductVersions(ALLOWED_DB2_VERSION9,ALLOWED_INFORMIX_VERSION,ALLOWED_DB2_VERSION10);
	}
	
    public NewAcceleratorMartWizardSecondPage(String pageName, DB2Version... products) {
        super(pageName);
        // Stores the list as given. Passing no products leaves an empty array, so
        // isAllowedProductVersion rejects every profile and the inner page lists none.
        allowedProducts = products;
    }
	   /**
     * @see WizardPage#createControl(Composite)
     */
    public void createControl(Composite parent)
    {
        setTitle(AqtWizardMessages.SELECT_CONNECTION);
        setMessage(AqtWizardMessages.CHOOSE_NEW_OR_EXISTING_CONNECTION);

        ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

         Composite controlToUse = new Composite(sc, SWT.NONE );
      controlToUse.setLayout(new CompositeLayout(1,0,0));

		dialogPage = new ExistingJDBCConnectionProfilesDialogPage(true, true);
        // The inner page builds its widgets inside controlToUse; its createControl override then
        // walks that composite's children to adjust them.
        dialogPage.createControl(controlToUse);
         
        
        CompositeLayout.setResizable(dialogPage.getControl(),3);


        sc.setContent(controlToUse);
        // Scroll bars appear only when the pane is smaller than the preferred size measured here;
        // larger panes stretch the contents.
        sc.setMinSize(controlToUse.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, controlToUse.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        // The scrollable pane is the top control of this page
        setControl(sc);
    }
	   

    /**
     * True when the inner page reports a selected profile; isPageComplete relies on this check.
     */
    public boolean isExistingConnectionSelected(){
    	if (dialogPage.getSelectedConnection()!=null) {
    		return true;
    	} else
    		return false;
    }
    
    public void setDefaultConnection(String connectionName)
    {
    	dialogPage.setDefaultConnection(connectionName);
    }
    
    public IConnectionProfile getSelectedConnectionProfile()
    {
    	return dialogPage.getSelectedConnection();
    }
    
    /**
     * Same as <code>getSelectedConnectionProfile</code>.
     */
    public IConnectionProfile getSelectedConnection()
    {
    	return dialogPage.getSelectedConnection();
    }
    
    /**
     * Makes the container query isPageComplete again, so Next and Finish follow the current
     * selection.
     */
    public void updateButtons()
    {
    	getContainer().updateButtons();
    }

    
    /*
     * A page is considered complete if an existing connection has been selected.
     */
    @Override
    public boolean isPageComplete() 
    {
    	if (isExistingConnectionSelected()) {
    	    return true;
    	}
    	else {
    	    return false;
    	}
    }

    /**
     * Adapts the standard existing-profiles page by walking its widget tree after creation, adding
     * connection details to each profile's display and restricting which profiles are listed.
     */
    public class ExistingJDBCConnectionProfilesDialogPage extends ExistingConnectionProfilesDialogPage
    {
        public ExistingJDBCConnectionProfilesDialogPage(boolean displayNewConnectionButton, boolean displayModifyConnectionButton)
        {
            super(displayNewConnectionButton, displayModifyConnectionButton);
        }

        @Override
       public void createControl(Composite parent)
        {
            super.createControl(parent); // Mandatory call because it creates the internal controls.
            // The walk starts at parent's first child and descends through nested Composites. At
            // the fourth level it acts on a Tree, on a Composite of buttons, or on a Table.
            Control[] controls = parent.getChildren();
            if (controls[0] == null)
            {
                return;
            }
            Control[] controls1 = ((Composite)controls[0]).getChildren();
            for (int i = 0;  i < controls1.length; i++)
            {
                 if (controls1[i] instanceof Composite)
                 {
                    Control[] controls2 = ((Composite)controls1[i]).getChildren();
                    for (int k = 0; k < controls2.length; k++)
                    {
                        if (controls2[k] instanceof Composite)
                        {
                            Control[] controls3 = ((Composite)controls2[k]).getChildren();
                            for (int l = 0; l < controls3.length; l++)
                            {
                                if (controls3[l] instanceof Tree)
                                {
                                    // Preselect the first connection profile
                                    Tree table =  (Tree)(Object) controls3[l];
                                    try
                                    {
                                        // On an empty tree getItem(0) throws; the catch absorbs
                                        // that, and no profile is preselected.
                                        TreeItem item = table.getItem(0);
                                        if (item != null)
                                        {
                                            table.setSelection(item);
                                            // Uses the first row's label text as the name of the
                                            // default connection.
                                            super.setDefaultConnection(item.getText());
                                        }
                                    }
                                    catch (Throwable e)
                                    {
                                       // Ignore all 
                                    }
                                }
                                if (controls3[l] instanceof Composite)
                                {
                                    Control[] controls4 = ((Composite)controls3[l]).getChildren();
                                    for (int  m = 0; m < controls4.length; m++)
                                    {
                                        // Identifies buttons only by position: the first three
                                        // children get the new, edit and delete tooltips, later
                                        // children are left alone, and each of the first three
                                        // must be a Button or the cast fails.
                                        switch (m)
                                        {
                                        case 0: // New button:
                                            ((Button)controls4[m]).setToolTipText(AqtWizardMessages.NewAcceleratorMartWizardSecondPage_NewConnectionProfileToolTip); 
                                            break;
                                        case 1: // Edit button
                                            ((Button)controls4[m]).setToolTipText(AqtWizardMessages.NewAcceleratorMartWizardSecondPage_EditConnectionProfileToolTip);
                                            break;
                                        case 2: // Delete Button
                                            ((Button)controls4[m]).setToolTipText(AqtWizardMessages.NewAcceleratorMartWizardSecondPage_DeleteConnectionProfileToolTip);
                                            break;

                                        }
                                    }
                                }
                                if (controls3[l] instanceof Table)
                                    
                                {
                                    // fix the height hint to the preferred height of the containing composite
                                    if (controls1[i].getLayoutData() instanceof GridData)
                                    {
                                       GridData gridData = ((GridData)controls1[i].getLayoutData());
                                       // Finding a table pins the second-level composite's height
                                       // hint to its preferred height and ends the whole walk, so
                                       // no later controls are visited.
                                       gridData.heightHint = controls1[i].computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
                                       return;
                                    }
                                }
                            }
                        }

                    }
                 }
            }
        }

        /**
         * Returns a new array with the given properties first and five more appended from the
         * profile: database name, driver class, driver path, URL and user ID. Three incoming
         * entries therefore give eight.
         */
        protected ConnectionDisplayProperty[] updateConnectionDisplayProperties(IConnectionProfile profile, ConnectionDisplayProperty[] connectionDisplayProperties)
        {
            ConnectionDisplayProperty[] properties = (ConnectionDisplayProperty[])null;
            Vector properties2 = new Vector();
            properties2.addAll(Arrays.asList(connectionDisplayProperties));
            properties2.add(new ConnectionDisplayProperty("Database", ConnectionProfileUtility.getDatabaseName(profile)));
            properties2.add(new ConnectionDisplayProperty("JDBC Driver Class", ConnectionProfileUtility.getDriverClass(profile)));
            properties2.add(new ConnectionDisplayProperty("Class Location", ConnectionProfileUtility.getDriverPath(profile)));
            properties2.add(new ConnectionDisplayProperty("Connection URL", ConnectionProfileUtility.getURL(profile)));
            properties2.add(new ConnectionDisplayProperty("User ID", ConnectionProfileUtility.getUID(profile)));
            properties = new ConnectionDisplayProperty[properties2.size()];
            properties2.toArray(properties);
            return properties;
        }
        
        /**
         * Keeps only profiles whose provider offers a connection factory keyed by the class name
         * of java.sql.Connection and whose product version is allowed.
         */
        protected IConnectionProfile[] getConnectionsToDisplay() 
        {
        		List<IConnectionProfile> connectionProfilesToDisplay = new ArrayList();
        		IConnectionProfile[] connectionProfileArray = (IConnectionProfile[])null;
                IConnectionProfile[] allProfiles = ProfileManager.getInstance().getProfiles(false);
                int allProfilesSize = allProfiles.length;
                				
                // When the profile manager returns no profiles, connectionProfileArray is never
                // assigned and null is returned.
                if (allProfilesSize > 0) 
                {
                        for (int profileCount = 0; profileCount < allProfilesSize; profileCount++)
                        {
                        		// Add profiles that support JDBC
                                Map providerConnectionFactories = allProfiles[profileCount].getProvider().getConnectionFactories();
                                if (providerConnectionFactories != null && providerConnectionFactories.containsKey(Connection.class.getName()))
                                {
                                    // Derives product and version from the profile's database
                                    // definition, then checks them against the enclosing page's
                                    // allowed list.
                                    DB2Version profileVersion = new DB2Version(ConnectionProfileUtility.getDatabaseDefinition(allProfiles[profileCount]));
                                    if (NewAcceleratorMartWizardSecondPage.this.isAllowedProductVersion(profileVersion))
                                    	connectionProfilesToDisplay.add(allProfiles[profileCount]);
                                }
                                // The result array is rebuilt after every profile, so after the
                                // last one it holds every kept profile in the manager's order.
                                connectionProfileArray = new IConnectionProfile[connectionProfilesToDisplay.size()];
                                connectionProfilesToDisplay.toArray(connectionProfileArray);
                        }
                        return connectionProfileArray;
                }
                return connectionProfileArray;
        }
         @Override
       public void handleEvent(Event e)
        {
           // super.handleEvent runs before the container refresh, so the refresh sees the state
           // the inner page is left in after the event.
           super.handleEvent(e);
           NewAcceleratorMartWizardSecondPage.this.updateButtons();// Allow changing of the button state each time a Connection Profile is selected in the box
           
        }
    }
    
    /**
     * The allowed product/versions filter the list of displayed connection profiles.
     */
    public DB2Version[] getAllowedProductVersions() {
        // Returns the field's own array, so changes a caller makes to it also change the
        // filtering.
        return allowedProducts;
    }
    
    public void setAllowedProductVersions(DB2Version... products) {
        allowedProducts = products;
    }
    
    /**
     * Accepts a profile when any allowed entry has the same product string and a version no higher
     * than the profile's. For example, a "DB2 UDB zSeries" profile at or above the version of
     * ALLOWED_DB2_VERSION9 passes, and an unlisted product never does. allowedProducts must not be
     * null.
     */
    public boolean isAllowedProductVersion(DB2Version productVersion) {
        for (DB2Version allowed : allowedProducts) {
            if (productVersion.getProduct().equals(allowed.getProduct()) 
                    && productVersion.getVersion() >= allowed.getVersion()
                    ) {
                return true;
            }
        }
        return false;
    }

}
