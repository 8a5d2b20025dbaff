/*
 * Turns a connected connection profile, selected in the navigator tree, into a data source
 * definition stored in a repository group. selectionChanged records the latest event and
 * setCommonViewer supplies the viewer. run needs both: it reads the selection from the event and
 * opens its dialogs on the viewer's shell. It checks the profile's driver template, then loops on
 * a dialog until the user cancels or a definition has been written, committed and referenced from
 * the chosen group. Each failure shows a message and reopens the dialog, and the inner
 * DisplayMessage shows every message as an information dialog.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.internal.ui.DriverMappingRegistry;
import com.ibm.datatools.connection.repository.internal.ui.dialogs.CreateDefinitionDialog;
import com.ibm.datatools.connection.repository.internal.ui.util.UnsupportedDriverTemplateSubset;
import com.ibm.icu.text.MessageFormat;

import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action class is used to create a database definition object in Connection Configuration
 * Repository.
 */
public class CreateDefinitionAction extends Action
{   
	/**
	 * Shared by all instances; the constructor uses it as both the menu label and the tooltip.
	 */
	private static final String TEXT = Messages.getString("CreateDefinitionAction.CreateConfigurationMenuText"); //$NON-NLS-1$
	/**
	 * Holds the last event passed to selectionChanged; run reads its selection without a null
	 * check, so selectionChanged must be called before run.
	 */
	protected SelectionChangedEvent event;
	/**
	 * Set through setCommonViewer; it supplies the parent shell for every dialog and is refreshed
	 * once the dialog loop ends.
	 */
	protected CommonViewer viewer;
	

	/**
	 * Public constructor for creating a CreateDefinitionAction.
	 */
	public CreateDefinitionAction()
	{
		setText(TEXT);
		setToolTipText(TEXT);
	}
	
	/**
	 * Sets the CommonViewer object.
	 * @param viewer
	 */
	public void setCommonViewer(CommonViewer viewer)
	{
		this.viewer = viewer;
	}

	/**
	 * Updates the corresponding SelectionChangedEvent.
	 * @param event
	 */
	public void selectionChanged(SelectionChangedEvent event)
    {
		this.event = event;
    }

	/**
	 * Does nothing unless the first selected tree element is a connection profile that returns a
	 * managed connection; otherwise it validates the driver template and then runs the create
	 * loop.
	 */
	public void run()
	{
        ISelection selection = event.getSelection();
        // Any selection that is not a TreeSelection leaves run without effect.
        if (selection != null && selection instanceof TreeSelection)
        {
        	TreeSelection treeSelection = (TreeSelection)selection;
        	// Only the first selected element is used; the rest of a multi-selection is ignored.
        	if (treeSelection.getFirstElement() instanceof IConnectionProfile)
        	{
        	   IConnectionProfile connectionProfile = (IConnectionProfile)treeSelection.getFirstElement();
               IManagedConnection connection = connectionProfile.getManagedConnection("java.sql.Connection");  //$NON-NLS-1$
 
               // Without a managed connection of the java.sql.Connection type, no dialog opens and
               // the viewer is not refreshed.
               if (connection != null)
               {
            	   CreateDefinitionDialog dialog = new CreateDefinitionDialog(viewer
            			   .getControl().getShell());
            	   dialog.setHelpAvailable(false);
                   
            	   Group selectedGroup = null;
            	   // The driver definition ID leads to the driver instance, and its template ID
            	   // decides both whether the template is supported and which URL generator parses
            	   // the URL.
            	   String driverInstanceID = connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");  //$NON-NLS-1$

                   String templateID = DriverManager.getInstance().getDriverInstanceByID(driverInstanceID).getTemplate().getId();

                   // check if the driver template ID is supported
            	   if (!UnsupportedDriverTemplateSubset.isDriverTemplatedSupported(templateID))
            	   {  
            		   // template type name to be used in the message
            		   String templateType = UnsupportedDriverTemplateSubset.getTemplateType(templateID);
            		   // Fills the single placeholder in the not-supported message with the
            		   // template's type name.
            		   Object[] substitutions = new Object[]{templateType};  
            		   String message = MessageFormat.format(Messages.getString("CreateDefinitionAction.DriveTemplateNotSupportedMessageText"), substitutions); //$NON-NLS-1$
            		   new DisplayMessage(Messages.getString("CreateDefinitionAction.CreateConfigurationMessageTitle"), message).run(); //$NON-NLS-1$
            		   // Returns before the dialog is ever opened, so the viewer is not refreshed
            		   // either.
            		   return;
            	   }
            	   
                   // run the dialog
            	   while (dialog.open() == Window.OK)
            	   {
            		   selectedGroup = dialog.getSelectedGroup();                       
            		   // Pressing OK without choosing a group only shows a message, and the dialog
            		   // is then reopened.
            		   if (selectedGroup == null)
            		   {
            			   new DisplayMessage(Messages.getString("CreateDefinitionAction.CreateConfigurationMessageTitle"), //$NON-NLS-1$
            					   Messages.getString("CreateDefinitionAction.SpecifyLocationMessageText")).run(); //$NON-NLS-1$
            		   }            		   
            		   else
            		   {
            			   // The writer uses the selected group's connection, so the definition
            			   // lands in the repository that holds that group.
            			   DataSourceWriter dataSourceWriter = new DataSourceWriter(selectedGroup.getConnection());
            			   // A null generator is allowed: the override properties then hold only
            			   // the pdmuri entry, if one exists.
            			   IDatabaseConnectionURLGenerator urlGenerator = DriverMappingRegistry.getInstance().getDatabaseConnectionURLGenerator(templateID);
            			   String url = connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL");  //$NON-NLS-1$

                           //if the connection is from workspace, get the pdmuri property
                           Properties workspaceRefsProperties = connectionProfile.getProperties("com.ibm.datatools.connectionProfile.PropertySet.workspaceReferences"); //$NON-NLS-1$
                           // Stays null when the profile has no workspace-reference property set
                           // or that set has no pdmUri entry.
                           String connectionProfilePdmUri = null;
                           if ( workspaceRefsProperties != null ) {
                         	  connectionProfilePdmUri = workspaceRefsProperties.getProperty("com.ibm.datatools.connectionProfile.PropertyId.pdmUri");  //$NON-NLS-1$
                           }
            			   
            			   Properties urlProperties = new Properties();
            			   // With a generator, the parsed URL properties replace the empty set and
            			   // the template ID is added under drivertemplateid. For example, a
            			   // supported template yields the parsed URL keys plus drivertemplateid,
            			   // plus pdmuri when present.
            			   if(urlGenerator != null)
            			   {
            				   urlProperties = urlGenerator.parseURL(url);
            				   urlProperties.put("drivertemplateid", templateID);
            			   }
            			   
            			   try
            			   {
            				   // The dialog's definition name is used twice, for the data source
            				   // here and for the group reference below, so both carry the same
            				   // name.
            				   DataSource ds = new DataSource(dialog.getDefinitionName());
                               ds.setDatabase(connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName"));  //$NON-NLS-1$
                               ds.setVendor(connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor"));  //$NON-NLS-1$

                               // The override properties built above are attached to this JDBC
                               // profile, and the profile to the data source.
                               Profile profile = new Profile("JDBC"); //$NON-NLS-1$
                               
                               if (connectionProfilePdmUri != null) {
                            	   // pass the pdmuri property as one of the override properties
                            	   urlProperties.setProperty("pdmuri", connectionProfilePdmUri);  //$NON-NLS-1$
                               }
                               
                               profile.setOverrideProperties(urlProperties);
                               
                               ds.setProfile(profile);
                               // The write is committed before the group reference is created, so
                               // a failed create or commit adds no reference.
                               dataSourceWriter.create(ds);
                               dataSourceWriter.commit();                                   
                               
                               selectedGroup.createDataSourceReference(new DataSourceReference(dialog.getDefinitionName()));
                           }
                           catch(Exception e)
                           {
                           	   // SQL errors are sorted by SQL state and vendor code into a
                           	   // permission message, a unique-name message or a generic one; any
                           	   // other exception gets the generic message.
                           	   if(e instanceof SQLException)
                        	   {
                        		   SQLException sqle = (SQLException)e;
                        		   String state = sqle.getSQLState();
                        		   int code = sqle.getErrorCode();
                        		   if(RepositoryUtils.isPermissionsError(state, code))
                        		   {
                        			   new DisplayMessage(Messages.getString("CreateDefinitionAction.CreateConfigurationMessageTitle"), //$NON-NLS-1$
                        			           Messages.getString("CreateDefinitionAction.NoAuthorityMessageText")).run(); //$NON-NLS-1$
                        		   }
                        		   else if(RepositoryUtils.isUniqueNameError(state, code) )
                        		   {
                    				   new DisplayMessage(Messages.getString("CreateDefinitionAction.CreateConfigurationMessageTitle"), //$NON-NLS-1$
                    						   Messages.getString("CreateDefinitionAction.NameMustBeUniqueMessageText")).run(); //$NON-NLS-1$
                        		   }
                        		   else 
                        		   {
                        			   new DisplayMessage(Messages.getString("CreateDefinitionAction.CreateConfigurationMessageTitle"), //$NON-NLS-1$
                        					   Messages.getString("CreateDefinitionAction.GenericFailureMessageText")).run();  //$NON-NLS-1$
                        		   }
                        	   }
                        	   else 
                        	   {
                               		new DisplayMessage(Messages.getString("CreateDefinitionAction.CreateConfigurationMessageTitle"), //$NON-NLS-1$
                               				Messages.getString("CreateDefinitionAction.GenericFailureMessageText")).run();    //$NON-NLS-1$
                               }
                        	   // Goes back to the while condition, which opens the dialog again.
                        	   continue;
                           }
                           // Reached only after the create, commit and group reference have all
                           // succeeded, and it ends the dialog loop.
                           break;
            		   }
            	   }
                   // Runs after the loop whether the user created a definition or cancelled.
                   viewer.refresh();
               }
        	}  
        }
	}
	
	/**
	 * Its run method is called directly rather than handed to another thread, so each message
	 * opens on the calling thread, using the outer action's viewer shell.
	 */
	private class DisplayMessage implements Runnable
	{
		protected String title;
		protected String message;
		
		public DisplayMessage(String title, String message)
		{
			this.title = title;
			this.message = message;
		}
		
		public void run()
		{
			// openInformation blocks until the user dismisses the dialog, so the loop does not
			// continue until then.
			MessageDialog.openInformation(viewer.getControl().getShell(), title, message);
		}
	}
}
