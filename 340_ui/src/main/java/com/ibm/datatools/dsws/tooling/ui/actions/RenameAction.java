/*
 * Renames a web service or one of its operations from the workspace tree through an input dialog,
 * then saves the change and may redeploy. Each private run stores the folder being renamed in a
 * shared field before opening its dialog, and the dialog's validator reads that field. A service
 * rename snapshots the metadata, saves the new name and, if needed, a new context root, then moves
 * the service folder on disk. If the move fails, the old values are saved back. An operation
 * rename changes the operation in the service metadata and refreshes its node. Both paths finish
 * in doRenameWebService, which starts a deploy task only when auto deploy is on.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.SharedDefaults;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class RenameAction extends AbstractDSWSAction 
{
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) 
	{
		// Each selected item is handled in turn and opens its own dialog; items that are neither a
		// service folder nor an operation folder are skipped.
		Object[] objs = getSelectedObjects();
		for (int i = 0; i < objs.length; i++) 
		{
			Object obj = objs[i];
			if (obj instanceof WebServiceFolder) 
			{
				run((WebServiceFolder) obj);
			}
			else if (obj instanceof OperationFolder) 
			{
				run((OperationFolder) obj);
			}
		}
	}
    /**
     * Each private run sets this before building its dialog, so the anonymous validators always
     * read the folder being renamed, and only one rename can be in progress per action instance.
     */
    AbstractDSWSFolder folder = null;

	private void run(final WebServiceFolder webServiceFolder) 
	{
	    folder = webServiceFolder;
		IInputValidator validator = new IInputValidator() 
		{
		    
		    // Holds the names of all sibling services, filled on the first validation that gets
		    // past the empty and unchanged checks, then reused for later keystrokes in the same
		    // dialog.
		    private ArrayList<String> existingNames = new ArrayList<String>();
		    
		    private boolean firstTime = true;
		    
			/* (non-Javadoc)
			 * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
			 */
			public String isValid(String text) 
			{
				// Empty text or the unchanged current name returns an empty message, which
				// InputDialog treats as an error: OK is disabled but no error text appears.
				// Returning null marks the name valid.
				if (text.equals("") == false && text.equals(((WebServiceFolder) folder).getMetadata().getServiceName()) == false)
				{
			    	if (firstTime == true)
			    	{
			    		firstTime = false;
			            // The cached list also holds this service's own name, which does no harm
			            // because the unchanged name never reaches this point.
			            final ArrayList<WebServiceFolder> webServiceFolders = folder.getWebServicesFolder().getCache();
			            existingNames = new ArrayList<String>(webServiceFolders.size() );
			            for (int i = 0; i < webServiceFolders.size(); ++i)
			            {
			            	WebServiceFolder folder = webServiceFolders.get(i);
			        		existingNames.add(folder.getWebServiceName()) ;
			            }	
	            	}
	            	if ( existingNames.contains(text) )
	            	{
	            		return DSWSToolingUIMessages.INVALID_WEBSERVICE_NAME_NOT_UNIQUE;
	            	}
	                
	                try
					{
						// The name must pass both the context-root check and the XML-name check,
						// and any exception from either becomes the dialog's error text.
						SharedDefaults.validateContextRoot(text);
		                SharedDefaults.checkXMLName(text, true);
						return null;
	                }
					catch (Exception exc)
					{
						return DSWSToolingUI.toString(exc);
					}
					
				}
				return "";
			}
		};
		 
        String oldName = null;
        String newName = null;
        String oldContextRoot = null;
		ToolingServiceMetadata serviceMetadata = webServiceFolder.getMetadata();
        ToolingServiceMetadata oldMetadata = null;
        // If cloning fails, the error is reported and the rename is not started.
        try
        {
        	// The clone keeps the state from before the rename; it supplies the old context root
        	// and is later handed to the deploy step as the old metadata.
        	oldMetadata = (ToolingServiceMetadata) serviceMetadata.cloneIt();
        }
        catch (DSWSException exc)
        { 	
        	DSWSToolingUI.getDefault().handleException(exc.getMessage(), exc, true);
        	return;
        }
        
        oldName = serviceMetadata.getServiceName();
        // For a J2EE generator the context root actually in use is read from its properties; for
        // other generators the default context root is taken.
        if ( oldMetadata .isArtifactGeneratorJ2EEInstance())
        {
			oldContextRoot = (String) ((J2EEArtifactGenerator) oldMetadata.getArtifactGenerator() ).getProperties().get("artifact.contextRoot");
        }
        else
        {
         	oldContextRoot = oldMetadata.getDefaultContextRoot();
        }
        String defaultContextRoot = oldMetadata.getDefaultContextRoot();
        // A context root equal to the default is recomputed from the renamed metadata below; a
        // context root that differs from the default is kept as it is.
        boolean useDefaultContextRoot = oldContextRoot.equals(defaultContextRoot);
        
		InputDialog dialog = 
			new InputDialog(Display.getCurrent().getActiveShell(),
					DSWSToolingUIMessages.RENAME_WEBSERVICE_TITLE,
					DSWSToolingUIMessages.RENAME_WEBSERVICE_MESSAGE,
					serviceMetadata.getServiceName(),
					validator);
        
		 dialog.setBlockOnOpen(true);
		 
		 // The dialog blocks until closed; only OK goes on, and any other result leaves everything
		 // untouched.
		 int status = dialog.open();
		 if (status == InputDialog.OK) 
		 {
 			newName = dialog.getValue();
            IFolder newFolder = webServiceFolder.getWebServicesFolder().getIFolderWebService(newName);
            // The folder is moved only if no folder exists yet under the new name; otherwise the
            // rename is refused unless that folder is this service's own.
            if (DSWSToolingUI.exists(newFolder) == false)
            {
               	// The config is written after each stage (name, context root, module path), so the
               	// file on disk follows each step that succeeded.
               	serviceMetadata.setServiceName(newName);
      			serviceMetadata.writeGeneratorConfig();
            	if (useDefaultContextRoot)
            	{
            		String newContextRoot = serviceMetadata.getDefaultContextRoot();
            		if (serviceMetadata.isArtifactGeneratorJ2EEInstance())
            		{
        				((J2EEArtifactGenerator) serviceMetadata.getArtifactGenerator() ).getProperties().put("artifact.contextRoot",newContextRoot);
            		}
        	        serviceMetadata.writeGeneratorConfig();
            	}
                IFolder ifolder = webServiceFolder.getIFolder();
                try
	            {
                	// The move is forced, and the module path is pointed at the new folder
                	// location only after the move returns.
                	ifolder.move(newFolder.getFullPath(), true, new NullProgressMonitor() );
            		serviceMetadata.setModulePath(newFolder.getLocation().toString());
        	        serviceMetadata.writeGeneratorConfig();
              	}
                catch (Exception exc)
                {
                	String msg = NLS.bind(DSWSToolingUIMessages.RenameAction_UNABLE_TO_RENAME_WEB_SERVICE, new Object[] { oldName, newName, exc.toString() } );
                    DSWSToolingUI.getDefault().handleException(msg, exc, true);
                    // On a failed move no redeploy, folder refresh or artifact cleanup happens,
                    // and the old name and context root are saved back to the config.
                    serviceMetadata.setServiceName(oldName);
                    if (useDefaultContextRoot && serviceMetadata.isArtifactGeneratorJ2EEInstance())
                    {
                    	((J2EEArtifactGenerator) serviceMetadata.getArtifactGenerator() ).getProperties().put("artifact.contextRoot",oldContextRoot);
                    }
                    serviceMetadata.writeGeneratorConfig();
                    return;
                }
      			// Deploys with the pre-rename snapshot and the updated metadata, provided the
      			// folder has auto deploy on.
      			doRenameWebService(webServiceFolder, oldMetadata, serviceMetadata);
            }
            else
            {
        		String modulePath = webServiceFolder.getModulePath();
        		// A folder that already exists is accepted only when it is this service's own
        		// module folder, e.g. module path "/ws/Orders" with new name "Orders"; otherwise
        		// an error is shown and nothing more happens.
        		if (modulePath.endsWith(File.separator + newName) == false)
            	{
        			DSWSToolingUI.displayErrorDialog(null, NLS.bind(DSWSToolingUIMessages.RenameAction_UNABLE_TO_RENAME_WEB_SERVICE, new Object[] { oldName, newName }  ) );
        			return;
            	}
            }
            // Both the moved case and the accepted existing-folder case refresh the service node
            // from the updated metadata.
            webServiceFolder.updateFolder(serviceMetadata, true);        	
            // Remove the artifacts generated under the old name
            File wsdlFile = new File(serviceMetadata.getPathToMetadataDir() + File.separator + oldName + ".wsdl");
            try{ wsdlFile.delete(); }catch(Exception exc){exc.printStackTrace();}
            // The WAR name joins the project name and the old service name with no separator, e.g.
            // project "Proj" and name "Orders" give "ProjOrders.war" in the module folder.
            File warFile = new File(webServiceFolder.getModulePath() +File.separator+ webServiceFolder.getIProject().getName()+ oldName + ".war");
            try{ warFile.delete();}catch(Exception exc){exc.printStackTrace();}
		 }
	}
	
	private void run(final OperationFolder opFolder) 
	{
		folder = opFolder;
		final WebServiceFolder webServiceFolder = opFolder.getWebServiceFolder();
		
		final IInputValidator validator = new IInputValidator() {
			/* (non-Javadoc)
			 * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
			 */
			public String isValid(String text) {
				// Same contract as the service validator: empty or unchanged text disables OK
				// silently, a name already used by another operation of the service is refused,
				// and otherwise the XML-name check decides.
				if (text.equals("") == false && text.equals(((OperationFolder) folder).getName()) == false )
				{	
					if (((OperationFolder) folder).getWebServiceFolder().getMetadata().containsOperationMetadata(text))
					{
						return DSWSToolingUIMessages.INVALID_OPERATION_NAME_NOT_UNIQUE;
					}
					try
					{
						SharedDefaults.checkXMLName(text, true);
						return null;
					}
					catch (DSWSException exc)
					{
						return DSWSToolingUI.toString(exc);
					}
				}
				return "";
			}
		};
			
		
		OperationMetadata opMetadata = opFolder.getMetadata();
		InputDialog dialog = 
			new InputDialog(Display.getCurrent().getActiveShell(),
					DSWSToolingUIMessages.RENAME_OPERATION_TITLE,
					DSWSToolingUIMessages.RENAME_OPERATION_MESSAGE,
					opMetadata.getName(),
					validator);
		 dialog.setBlockOnOpen(true);
		 int status = dialog.open();
		 if (status != InputDialog.OK) 
		 {
			 return;
		 }
		
		 String oldName = opMetadata.getName();
		 String newName = dialog.getValue();
		 ToolingServiceMetadata serviceMetadata = opFolder.getWebServiceFolder().getMetadata();
		 try
		 {
		 	 // Cleanup, rename, save and refresh run as one try block; a DSWSException in any step
		 	 // reports the error and returns before any deploy.
		 	 opFolder.cleanup();
			 serviceMetadata.renameOperationMetadata(oldName, newName);
			 serviceMetadata.writeGeneratorConfig();
		 	 opFolder.updateFolder(serviceMetadata.getOperationMetadata(newName),true);
		 }
		 catch(DSWSException exc)
		 {
		 	String msg = NLS.bind(DSWSToolingUIMessages.RenameAction_UNABLE_TO_RENAME_OPERATION, new Object[] { oldName, newName, exc.toString() } );
		 	DSWSToolingUI.getDefault().handleException(msg, exc, true);
		 	return;
		 }
		 // The updated service metadata is passed as both the old and the new metadata.
		 doRenameWebService(webServiceFolder, serviceMetadata, serviceMetadata);
	}
	
	private void doRenameWebService(WebServiceFolder folder,ToolingServiceMetadata oldMetadata, ToolingServiceMetadata newMetadata)
	{
		// Nothing is deployed unless the service folder has auto deploy on.
		if (folder.isAutoDeploy() == false)
		{
	 		return;
		}
		String webServerName = oldMetadata.getServerName();
		boolean isTomcat = oldMetadata.isTypeTomcat();
		boolean serverExists = webServerName != null && webServerName.length() > 0;
		boolean deployWithEARFile = (serverExists && (!isTomcat));
		String deploymentFileName = oldMetadata.getDeploymentFileName();
		// With a server name set and a non-Tomcat server, deployment goes through an EAR project,
		// otherwise a Web project, e.g. file name "Orders" gives "OrdersEAR" or "OrdersWeb".
		String deployProjectName = deployWithEARFile	? deploymentFileName + "EAR": deploymentFileName + "Web";
        boolean isDeployed = DSWSServerUtil.isDeployed(deployProjectName,oldMetadata.getServerName());
        if (folder.isAutoDeploy() || isDeployed )
        {
 
    	   // The deploy task is built from the metadata passed as old together with the service
    	   // folder and runs at once.
    	   DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(oldMetadata, folder);
           task.execute();
        }
	}
	

}
