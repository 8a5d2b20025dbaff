/*
 * A navigator tree node that stands for a working set and lists its members as connection
 * profiles. The constructor keeps the node parameter as the working set only when it is one.
 * getChildren then adapts each element of that set to a connection profile, in the set's order,
 * and returns them in a new list.
 */
package com.ibm.datatools.dse.ui.provider.virtual;

import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.ui.IWorkingSet;

public class WorkingSetVirtualFolder extends VirtualNode {

	/**
	 * Stays null when the constructor's parameter is not a working set, and then the node has no
	 * children.
	 */
	protected IWorkingSet m_workingSet;
	
	  /**
	    * Create a virtual folder.
	    * @param nodeName The internal name for the virtual node
	    * @param nodeDisplayname The display name for this virtual node
	    * @param parameter The parameter to use in the children populate
	    */
	   public WorkingSetVirtualFolder( String nodeName, String nodeDisplayname, Object parameter) {
		   // The parent receives the parameter whatever its type.
		   super(nodeName, nodeDisplayname, parameter);
		   if ( parameter instanceof IWorkingSet)
		   {
			   m_workingSet = (IWorkingSet)parameter;
		   }
	   }
	   
	@Override
	public ArrayList<IConnectionProfile> getChildren(){
		// Built fresh on each call, so callers get an empty list, not null, when there is no set
		// or it holds no elements.
		ArrayList<IConnectionProfile> connectionProfiles = new ArrayList<IConnectionProfile>();
		if ( m_workingSet != null)
		{
			IAdaptable[] adaptables = m_workingSet.getElements();
			if ( adaptables != null && adaptables.length > 0)
			{
				for(int j=0; j<adaptables.length; j++ ){
					IAdaptable adaptable = adaptables[j];
					// Whatever getAdapter returns is added as it is, one entry per element, so a
					// set of three elements yields a list of three.
					IConnectionProfile connectionProfile = (IConnectionProfile)adaptable.getAdapter(IConnectionProfile.class);
					connectionProfiles.add(connectionProfile);
				}
			}
		}
		return connectionProfiles;
	}
	
	public String getGroupID()
	{
		// Fixed group label, the same for every instance of this node.
		return "Connection Working Set";
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
