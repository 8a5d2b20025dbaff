/*
 * Lets the user pick an existing connection profile while creating a data development project, and
 * hands the choice to the enclosing DDPCreationWizard. filterProfiles narrows the superclass list
 * by vendor and admits Derby only when an extension declares support. When the page is shown,
 * setConnectionButton selects the remembered connection or else the first DB2 one. A table
 * selection or setDefaultConnection then runs updateProfile, which sets the wizard's profile,
 * refreshes the current schema page and shows a warning for unsupported profiles. getNextPage
 * routes to a display page, the current schema page or the new JDBC connection page.
 */
package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.common.ui.MessagesPlugin;
import com.ibm.datatools.common.ui.dialogs.ExistingConnectionsWizardPage;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ProductEditionUtility;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ProjDevExistingConnectionsWizardPage extends ExistingConnectionsWizardPage implements Listener{

	public static final String PLUGIN_ID = "com.ibm.datatools.project.dev"; //$NON-NLS-1$

	public ProjDevExistingConnectionsWizardPage(String pageName) {
		super(pageName);	
	}
	/**
	 * Stays true until the page is first shown; while true, isPageComplete reports false and
	 * setVisible forces the default selection.
	 */
	protected boolean myFirstTime = true;
	/**
	 * Connection name to reselect when the page is shown again; null makes setConnectionButton
	 * look for a DB2 profile instead.
	 */
	protected String defaultExistingConnection = null;
	
	/**
	 * The vendor is element 0 of getVendorVersion. The first test rejects Derby, so the two ifs
	 * never both add the same profile. Derby profiles are kept only if isDerbySupport returns
	 * true, and that check reads the extension registry again for each Derby profile.
	 */
	public IConnectionProfile[] filterProfiles(IConnectionProfile[] profiles) {	
		IConnectionProfile[] profileList = super.filterProfiles(profiles);
	    ArrayList<IConnectionProfile> filteredProfilesCollection = new ArrayList();

		for (int i=0; i<profileList.length; i++){
			String[] vendorVersion = ProductEditionUtility.getVendorVersion(profileList[i]);
			if (!ProductEditionUtility.isOracleOrSybaseDB(vendorVersion[0]) && 
					!ProductEditionUtility.isPostgrersDB(vendorVersion[0]) &&
					!ProductEditionUtility.isDerbyDB(vendorVersion[0])){
				filteredProfilesCollection.add(profileList[i]);
			}
			if(ProductEditionUtility.isDerbyDB(vendorVersion[0]) && isDerbySupport()){
				filteredProfilesCollection.add(profileList[i]);
			}
		}   	   
	    IConnectionProfile[] filteredProfiles = new IConnectionProfile[filteredProfilesCollection.size()];
	    filteredProfilesCollection.toArray(filteredProfiles);
		return filteredProfiles;
	}


	/**
	 * With no remembered name, this picks the first displayed profile whose product string
	 * contains "DB2", through this.setDefaultConnection, which also records it and runs
	 * updateProfile. If no product matches, nothing is selected. A remembered name goes straight
	 * to the superclass and skips updateProfile.
	 */
	protected void setConnectionButton(){
		if (defaultExistingConnection == null) 
		{
			// need to show him something, let's select the first DB2 connection
			IConnectionProfile[] profiles = getProfilesToDisplay();		
			for (int i=0; i< profiles.length;i++)	{
				DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profiles[i]);
				if (dbdef != null && dbdef.getProduct()!= null && dbdef.getProduct().indexOf("DB2")>-1) //$NON-NLS-1$
				{
					this.setDefaultConnection(profiles[i].getName());		
					break;
				}
			}
		}
		else
			super.setDefaultConnection(defaultExistingConnection);
	}
	
	
	/**
	 * Recording the name first lets a later setConnectionButton reapply it, and updateProfile
	 * pushes the choice to the wizard.
	 */
	public void setDefaultConnection(String connectionName) {
		defaultExistingConnection = connectionName;
		
		super.setDefaultConnection(connectionName);
		updateProfile();

	}


	/**
	 * existingSelected is read before the superclass call. Hiding the page stores the current
	 * selection as the default, so it is reselected the next time the page is shown.
	 */
	public void setVisible(boolean visible) {

		boolean existingSelected = (getSelectedConnection() != null);
		super.setVisible(visible);
		if (visible){ 
			
			IWizardPage filterPage = this.getWizard().getPage("ProjDevSchemaFilterWizardPage");		 //$NON-NLS-1$
			if (filterPage!=null){
				// Marks the schema filter page's control with "skip" = TRUE each time this page is
				// shown.
				filterPage.getControl().setData("skip",Boolean.TRUE);  //$NON-NLS-1$
			}
			
			//We select the default connection, or else the first DB2 connection on the list
			if (existingSelected ||myFirstTime ) 
			{
				setConnectionButton();	
				myFirstTime = false;
			}
			
		}
		else 
		{
			if (getSelectedConnection()!=null)
				setDefaultConnection(getSelectedConnection().getName());
		}
	}

	/**
	 * Listens to the connection table too, so that a choice there reaches the wizard.
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		Control[] children = ((Composite) getControl()).getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Table) {
				children[i].addListener(SWT.Selection, this);
			}
		}
	}

	/**
	 * Only Table widgets are registered in createControl, so each table selection passes the new
	 * choice to the wizard.
	 */
	public void handleEvent(Event event) {
		if(event.widget instanceof Table) {
			updateProfile();
		}
	}

	/**
	 * The casts assume a DDPCreationWizard that has a DDPCreationWizardCurrentSchemaPage. The
	 * buttons are updated even when nothing is selected.
	 */
	protected void updateProfile() {
	    if (getSelectedConnection()!=null ) {
	       IConnectionProfile profile = getSelectedConnection();
	       checkRoutineSupportForProfile(profile);
	       DDPCreationWizard projDevWiz = (DDPCreationWizard)getWizard();
	       projDevWiz.setConnectionProfile(profile);
	       DDPCreationWizardCurrentSchemaPage cspage = (DDPCreationWizardCurrentSchemaPage)projDevWiz.getPage("DDPCreationWizardCurrentSchemaPage"); //$NON-NLS-1$
	       cspage.updateValues(profile);
	    }
	    super.updateButtons();
	}
	
	/**
	 * Warns only for a profile that has an alias, is not connected, and whose database definition
	 * is missing or passes DB2Version.isDB2Alias. Any other profile restores the standard page
	 * description.
	 */
	protected void checkRoutineSupportForProfile(IConnectionProfile profile) {
		
		boolean invalidConnection = false;
		
		if( profile != null && ConnectionProfileUtility.getAlias( profile ) != null  
				&& profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE ) {
			DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition( profile );
			if( dbdef == null || ( dbdef != null && DB2Version.isDB2Alias( dbdef ) ) ) {
				invalidConnection = true;
			}			
		}
		
		if( invalidConnection ) {
			setMessage(  ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_ROUTINE_UNSUPPORTED_WARNING, IMessageProvider.WARNING );			
		}
		else {
			setMessage(MessagesPlugin.CUI_PAGE_DESCRIPTION_EXISTING_CONNECTIONS);
		}
	}

	
	/**
	 * With a selection, "WizardDisplay0" is used unless it is an IIncludeWizardPage that declines.
	 * The fallback is the current schema page when the database supports a default schema or path;
	 * otherwise the result is null. With no selection the new JDBC connection page follows.
	 */
	public IWizardPage getNextPage() {		
		IWizardPage page = null;
		DDPCreationWizard projDevWiz = (DDPCreationWizard)getWizard();
		if ( getSelectedConnection()!=null) {
			IConnectionProfile profile = getSelectedConnection();
			projDevWiz.setConnectionProfile(profile);
			page = projDevWiz.getPage("WizardDisplay0");
			if(page != null && page instanceof IIncludeWizardPage){
				if(!((IIncludeWizardPage)page).includePage()){
					page = null;
				}
			}
			if(page == null && (Utility.isDatabaseSupportsDefaultSchema(profile) || Utility.isDatabaseSupportsDefaultPath(profile))){
				page = projDevWiz.getPage("DDPCreationWizardCurrentSchemaPage"); //$NON-NLS-1$
			}
		}else{
			page = projDevWiz.getPage("ProjDevNewCWJDBCPage");
		}
		if(getSelectedConnection()==null){
			page = projDevWiz.getPage("ProjDevNewCWJDBCPage");
		}
		return page;
	}


	public String matchConnectionURL(String url) {
		
		IConnectionProfile [] profiles = getProfilesToDisplay();
		for(int i=0 ; i<profiles.length ; i++){
			String durl = ConnectionProfileUtility.getURL(profiles[i]); 
			if(durl.startsWith(url)){				
				return profiles[i].getName(); 
			}
		}
		return null;
	}
	
	public boolean isPageComplete() {
		if (!this.myFirstTime && this.getSelectedConnection()!=null)
				return true;
		return false;
	}
	
	/**
	 * Returns true at the first configuration element whose isSupportedInProject attribute reads
	 * as "true", ignoring case. Missing or other values count as false and the scan continues; a
	 * ClassCastException is logged and skipped.
	 */
	private boolean isDerbySupport(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.project.dev.isDerbySupport"); 
		IExtension[] extensions = extensionPoint.getExtensions();
		//get the IConfigurationElement for the isDerbySupport extension point
		for(int i=0; i < extensions.length; i++)
		{	
		  IExtension extension = extensions[i];
		
		  IConfigurationElement[] isDerbySupportedConfigurations = extension.getConfigurationElements();
		  for(int j=0; j < isDerbySupportedConfigurations.length; j++)
		  {
		    try 
		    {
		      String isDerbySupported = isDerbySupportedConfigurations[j].getAttribute("isSupportedInProject"); 
		      boolean isDerbySupportedInProject = Boolean.valueOf(isDerbySupported);
		      if( isDerbySupportedInProject ){
		    	  return Boolean.valueOf(isDerbySupportedInProject); 
		      }
		      else{
		    	  continue;
		      }
		    }
		    catch (ClassCastException ne){
		    	DevPlugin.writeLog(IStatus.ERROR, 0, ne.getMessage(), ne);
		    }
		  } 
		} 
		return false;	
	}
}
