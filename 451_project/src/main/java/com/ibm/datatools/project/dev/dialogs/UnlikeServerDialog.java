package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog displayed to warn about unsupported drag-n-drop due to server type.
 * 
 */
public class UnlikeServerDialog {
	/**
	 * The target project stays null when the drop target is none of the handled types; open and
	 * isLikeServer then do nothing.
	 */
	IResource[] myResources;
	IProject myProject;
	Shell myShell;
	
	/**
	 * Constructor
	 * @param aShell the shell to which this dialog is displayed
	 * @param aResources the resources being dragged
	 * @param anObj the container to which the resources will be dropped
	 */
	public  UnlikeServerDialog(Shell aShell, IResource[] aResources, Object anObj) {
		myShell = aShell;
		myResources = aResources;
		
    	if (anObj instanceof IProject)
    	{
    		myProject = (IProject)anObj;
    	}
    	else if (anObj instanceof IDatabaseDevelopmentProject)
    	{
    		myProject = ((IDatabaseDevelopmentProject)anObj).getProject();
    	}    		
    	else if (anObj instanceof IQueryFolder)
    	{
    		// Assumes a query folder's parent is a development project; any other parent causes a
    		// ClassCastException.
    		myProject = ((IDatabaseDevelopmentProject)((IQueryFolder)anObj).getParent()).getProject();
    	}
	}

	/**
	 * Constructor
	 * @param aShell the shell to which this dialog will be displayed
	 * @param aNodes the nodes being dragged
	 * @param anObj the container to which the resources will be dropped
	 */
	public UnlikeServerDialog(Shell aShell, IQuery[] aNodes, Object anObj) {
		
		this(aShell, getResources(aNodes), anObj);
	}

	private static IResource[] getResources(IQuery[] aNodes) {
		IResource[] resources = new IResource[aNodes.length];
		for ( int i=0; i < aNodes.length; i++ ){ 
			resources[i] = aNodes[i].getResource();
		}
		return resources;
	}
	
	/**
	 * Opens the dialog if a target project and at least one resource are given.
	 * @return the return code of the dialog action, or Window.OK if no dialog
	 * was displayed
	 */
	public int open(){
		String message = null;
		
		//all resources should be same extension type
		if ( myProject!=null && myResources!=null && myResources.length>0 ){
			// Only the first resource's extension picks the message, so mixed selections are
			// treated like their first element.
			String fileExtension = myResources[0].getFileExtension();

			//xml file
			if ( "xml".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
				 "xsd".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
				 "xsl".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
				 "wsdl".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
				 "map".equalsIgnoreCase(fileExtension)) { //$NON-NLS-1$
				message = ResourceLoader.DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_XML;
			}
	
			//sql file
			if ( "sql".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
				 "db2".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
				 "ddl".equalsIgnoreCase(fileExtension)) { //$NON-NLS-1$
				// An extension outside both lists leaves the message null, and the dialog is still
				// shown with no message text.
				message = ResourceLoader.DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_SQL;
			} 
		
			return displayUnlikeServerDialog(message);
		}	
		
		return Window.OK;
	}

	/**
	 * Returns true if the receiver has the same server type as the sources; 
	 * false otherwise.
	 * @return true if the servers types are like; false otherwise.
	 */
	public boolean isLikeServer( ){
		
		// A null resource array throws here rather than returning false.
		if ( this.myResources.length == 0 || this.myProject==null ){
			return false;
		}
		
		ConnectionInfo sourceConInfo = ProjectHelper.getConnectionInfo(myResources[0].getProject());
		ConnectionInfo targetConInfo = ProjectHelper.getConnectionInfo(this.myProject);
	
		DB2Version sourceVer = new DB2Version( sourceConInfo );
		DB2Version targetVer = new DB2Version( targetConInfo );
		
		// When either product is unknown the servers count as alike, so the drop is allowed. The
		// null checks on the versions can never be true because both were just constructed.
		if ( sourceVer == null || sourceVer.getProduct() == null || 
			 targetVer == null || targetVer.getProduct() == null ){
			return true;
		}
		
		return sourceVer.isSameServerType(targetVer);
	}

	/**
	 * @param aMessage the message of the dialog
	 * @return the return code of the dialog action
	 */
	protected int displayUnlikeServerDialog(final String aMessage) {
		final Integer[] rtn = new Integer[1];
		
		// syncExec runs the dialog on the UI thread and waits for it, so this method can be called
		// from a drag-and-drop worker thread.
		Display.getDefault().syncExec(new Runnable(){

			public void run() {
				MessageDialog md = 
					new MessageDialog(myShell, ResourceLoader.DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_TITLE, 
							                   null, aMessage, MessageDialog.INFORMATION,
							                   new String[] { IDialogConstants.OK_LABEL }, 0);
				md.open();
				rtn[0] = new Integer(md.getReturnCode());
			}
			
		});
		
		// Falls back to OK if the runnable did not store a result.
		return rtn[0] == null ? MessageDialog.OK : rtn[0].intValue();
	}
}
