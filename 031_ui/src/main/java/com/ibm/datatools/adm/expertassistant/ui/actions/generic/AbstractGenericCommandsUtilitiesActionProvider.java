package com.ibm.datatools.adm.expertassistant.ui.actions.generic;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Subclasses supply the text, image and command ID. The same action instance serves both the
 * context menu and getAction.
 */
public abstract class AbstractGenericCommandsUtilitiesActionProvider extends CommonActionProvider{

	protected GenericCommandsUtilitiesAction action;
	protected IStructuredSelection selection;
	
	public void init(ICommonActionExtensionSite aSite){
		super.init(aSite);
		action = new GenericCommandsUtilitiesAction(getCommandID());
		action.setImageDescriptor(getActionImage());
	}
	
	public void fillContextMenu(IMenuManager menuManager){
		// Stored so that isMultiSelection and isEnabled can read it. isMultiSelection fails with a
		// null selection if neither this method nor getAction has run.
		selection = (IStructuredSelection) this.getContext().getSelection();
		action.selectionChanged(selection);
		String actionText = getActionText();
		action.setText(actionText);
		action.setToolTipText(actionText);
		action.setEnabled(isEnabled());
		menuManager.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, action);
	}
	
	protected boolean isMultiSelection(){
		
		if (selection.size()>1) return true;
		
		return false;
	}

	protected abstract String getActionText();
	protected abstract ImageDescriptor getActionImage();
	protected abstract String getCommandID();
	
	 /**
	   * Evaluates whether all objects in the IStructuredSelection object
	   * belong to the same connection profile. If more than one connection
	   * profile is involved it will return false, otherwise true.
	   */
	  @SuppressWarnings("deprecation")
	  protected boolean isEnabled()
	  {
	    boolean enabled = true;

	    // Use the stored selection when no context is available.
	    IConnectionProfile connectionProfile = null;
	    // This local shadows the field, and the field is used only when no context exists.
	    IStructuredSelection selection = null;
	    if (getContext() == null){
	         selection = this.selection;
	      }
	      else{ 
	    	  selection = (IStructuredSelection) getContext().getSelection();
	      }
	    // An empty selection leaves the action enabled.
	    Iterator<?> iterator = selection.iterator();

	    // Selections spanning multiple connection profiles are not supported.
	    while (iterator.hasNext() && enabled)
	    {
	      Object selectedObject = iterator.next();

	      // While no profile has been found, each element is treated as the first. Elements
	      // without a profile therefore never disable the action.
	      if (connectionProfile == null)
	      {
	        connectionProfile = getConnectionProfile(selectedObject);
	      }
	      else
	      {
	        // Profiles are compared by identity, not by equals.
	        if (connectionProfile != getConnectionProfile(selectedObject))
	        {
	          // Turn off the action since multiple connection profiles are not supported
	          enabled = false;
	        }
	      }
	    }

	    return enabled;
	  }

	  /**
	   * Returns the connection profile for the selected Object (ex. Table)
	   * 
	   * @param selectedObject the object that it is necessary to get the connection profile for.
	   * @return the connection profile of the selected Object
	   */
	  private IConnectionProfile getConnectionProfile(
	                                              Object selectedObject)
	  {
	    IConnectionProfile connectionProfile = null;
	    
	    // If an SQLObject then just get the connection profile via connection information
	    if (selectedObject instanceof SQLObject)
	    {
	      final ConnectionInfo connectionInfo =
	        ConnectionUtil.getConnectionForEObject((SQLObject) selectedObject);

	      // Without connection information, look the profile up by its name.
	      if (connectionInfo == null)
	      {
	        // Falls back to looking the profile up by name in the profile manager.
	        ProfileManager profileManager = ProfileManager.getInstance();
	        connectionProfile =
	          profileManager.getProfileByName(
	          		ConnectionUtil.getConnectionProfileName((SQLObject) selectedObject));        
	      }
	      else
	      {
	        connectionProfile = connectionInfo.getConnectionProfile();
	      }
	    }
	    // Other model objects get the connection profile via connection information.
	    else if (selectedObject instanceof EObject)
	    {
	      final ConnectionInfo connectionInfo =
	        ConnectionUtil.getConnectionForEObject((EObject) selectedObject);
	      if (connectionInfo != null)
	      {
	        connectionProfile = connectionInfo.getConnectionProfile();
	      }
	    }
	    else if (selectedObject instanceof IConnectionProfile)
	    {
	      connectionProfile = (IConnectionProfile) selectedObject;
	    }

	    return connectionProfile;
	  }
	  
	  
	 public GenericCommandsUtilitiesAction getAction(IStructuredSelection sel){
	    // Stores the selection so isEnabled can work when no navigator context is available. The
	    // action is created here if init has not run.
	    selection = sel;
	    if (action==null){
	      action = new GenericCommandsUtilitiesAction(getCommandID());
	      action.setImageDescriptor(getActionImage());     
	    }
	  
	    action.selectionChanged(selection);
	    String actionText = getActionText();
	    action.setText(actionText);
	    action.setToolTipText(actionText);
	    action.setEnabled(isEnabled());
	        
	    return action;   
	  }
	  
	  
	  
}
