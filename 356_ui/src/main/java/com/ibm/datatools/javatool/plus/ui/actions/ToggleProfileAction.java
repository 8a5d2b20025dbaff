/*
 * Lets the profile view switch its profile data display on or off through toggleProfileData. run
 * does nothing when init was given a view that is not a ProfileView.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This action toggles the profile information.
 * 
 *
 */
public class ToggleProfileAction implements IViewActionDelegate {
	
	ProfileView profileView;

	@Override
	public void init(IViewPart view) {

		if (view instanceof ProfileView)
			profileView = (ProfileView) view;
	}
	
	@Override
	public void run(IAction arg0) {
		if (profileView != null)
		{
			profileView.toggleProfileData();
		}

	}

	@Override
	public void selectionChanged(IAction arg0, ISelection arg1) {

	}

}
