/*
 * Sends a command from the profile view to the explain-column action. init stores the hosting
 * ProfileView and its workbench window, and run gets the action for that view and runs it.
 */
package com.ibm.datatools.javatool.plus.ui.actions.profileColumns;

import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class AddExplainColumnActionDelegate implements IViewActionDelegate {

    /**
     * This field is static, so the view stored by the most recent init is shared by every
     * instance. init leaves it as it was when the hosting view is not a ProfileView.
     */
    protected static ProfileView profileView;
    protected IWorkbenchWindow window;
    protected Object selectedObject;

    public void init(IViewPart view) {
        if (view instanceof ProfileView)
            profileView = (ProfileView) view;

        this.window = view.getSite().getWorkbenchWindow();
    }

    public void run(IAction action) {
        Action explainAction = AddExplainColumnAction.getInstance(profileView);
        explainAction.run();
    }

    public void selectionChanged(IAction action, ISelection selection) {
    }
}
