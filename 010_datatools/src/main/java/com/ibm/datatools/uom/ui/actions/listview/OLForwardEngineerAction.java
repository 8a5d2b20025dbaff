package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Forward engineer action that takes the workbench selection and maps a connection profile to its
 * database first.
 */
public class OLForwardEngineerAction extends ForwardEngineerAction
{	
	/**
	 * Run the action against the current workbench selection
	 * @see
	 * org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction
	 * #run()
	 */
	public void run() 
	{
		// The selection must be processed before run() so the base class sees a database rather
		// than a profile.
		processSelection(ObjectListUtility.getWorkbenchSelection());
  		setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
		super.run();
	}



	/**
	 * Render the current selection processable by
	 * <code>ForwardEngineerAction</code>
	 * <code>run()</code> and <code>selectionChanged(event)</code>
	 * 
	 * A selected connection profile is replaced by a selection containing
	 * its Database object before it is passed on to selectionChanged(...).
	 * 
	 * @see
	 * org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction
	 * #selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 * 
	 * @param selection
	 *            IWorkbenchPage.getSelection()
	 */
	public void processSelection(IStructuredSelection selection) 
	{
		// Only the first selected object decides whether the profile is replaced; the rest of a
		// multiple selection is dropped in that case.
		Object selObj = ObjectListUtility.getFirstSelectedObject(selection);
		if (selObj instanceof IConnectionProfile)
		{
			// The whole selection is replaced by one holding only the profile's database.
			selection = makeDatabaseSelectionForProfile((IConnectionProfile) selObj);
			if (selection == null)
			{
				// If the database cannot be found, the action is given an empty selection so that
				// it does not keep whatever selection it had before.
				selection = StructuredSelection.EMPTY;
			}
		}


  	    // The event needs a source provider; without one the selection is not updated.
  	    ISelectionProvider selprovider = ObjectListUtility.getWorkbenchSelectionProvider();
		if (selprovider == null) return;
          
     	SelectionChangedEvent sevent = new SelectionChangedEvent(selprovider, selection);
		
 	    selectionChanged(sevent);

	}

	/**
	 * Construct an IStructuredSelection containing the Database object associated with the connectionProfile.
	 *
	 * @param connectionProfile an instance of <code>IConnectionProfile</code>
	 * @return org.eclipse.jface.viewers.StructuredSelection containing the Database object
	 * otherwise, <code>null</code> if an exception was encountered
	 */
	private static IStructuredSelection makeDatabaseSelectionForProfile(IConnectionProfile connectionProfile)
	{
		// Any failure, such as an unconnected profile or a missing connection, is mapped to null
		// and not reported.
		try
		{
			IManagedConnection managedConn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			// The raw connection is expected to be a ConnectionInfo; any other type lands in the
			// catch and gives null.
			ConnectionInfo connInfo = (ConnectionInfo) managedConn.getConnection().getRawConnection();
			return (new StructuredSelection(connInfo.getSharedDatabase()));
		}
		catch(Exception exc)
		{
			return null;
		}
	}



    /**
     * @return A copyright notice 
     */	
    public static String copyright()
    {
      return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
		+ "\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
