package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.Refresher;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 *
 * An action to refresh cached data on database container.
 */
public class RefreshDBCacheAction extends Action implements IObjectListActionProvider {
	/**
	 * The selected object to refresh.
	 */
	private Object mSelectedObject;
	/**
	 * An optional action run before the refresh; getAction() clears it.
	 */
	private IAction mAction;
	
	private static final String COPYRIGHT =
		"*************************************************************\n" +//$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
		"5697-DA7\n" +//$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
		"Contract with IBM Corporation\n" +//$NON-NLS-1$
		"*************************************************************";//$NON-NLS-1$

	public Object getSelectedObject() {
		return mSelectedObject;
	}
	
	/**
	 * Constructor.
	 *
	 */
	public RefreshDBCacheAction() {
		super(DSEMessages.RefreshDBCacheAction0);
		setActionDefinitionId("org.eclipse.ui.file.refresh"); //$NON-NLS-1$
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// The chained action, if set, runs before the refresher is scheduled.
		if (mAction != null)
			mAction.run();

		// mSelectedObject is whatever getAction() last stored.
		Refresher refresher = Refresher.getInstance(mSelectedObject);
		refresher.schedule();
	}

	/**
	 * @param action the Action
	 */
	void setAction(IAction action) {
		mAction = action;
	}
	
	/**
	 * @param selectedObject the selected object
	 */
	void setSelectedObject(Object selectedObject) {
		mSelectedObject = selectedObject;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getAccelerator() {
		return super.getAccelerator();
	}
	
	/**
	 * Get this action when a single accelerator is selected.
	 */
	@Override
	public Action getAction(ISelection selection) {
		// Unlike ObjectListActionProvider, an empty or multiple selection gives null instead of
		// this action.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			if (ss.size() == 1) {
				Object sel = ss.getFirstElement();
				if (sel instanceof AbstractAccelerator) {
					setSelectedObject(sel);
					// The chained action is cleared so an action set earlier does not run on this
					// refresh.
					setAction(null);
					return this;
				}

			}
		}
		return null;
	}
}
