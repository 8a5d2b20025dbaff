package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Add the connection information to profileView.
 *
 */
public class AddConnectionAction implements IViewActionDelegate {
    protected IWorkbenchWindow window;
    /**
     * Static, so the last ProfileView passed to init is seen by every instance and by subclasses.
     */
    protected static ProfileView profileView;

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
     */
    public void init(IViewPart view) {
        // The profile view is kept in a static field, shared by all instances
        if (view instanceof ProfileView) {
            profileView = (ProfileView) view;
        }
        // Runs for any view, so window is set even when the view is not a ProfileView.
        window = view.getSite().getWorkbenchWindow();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        // Create an inner operation class for use by the IRunnableContext
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

            // The monitor is ignored; the operation's own runnable is passed so a subclass can run
            // it.
            protected void execute(IProgressMonitor pm) {
                selectConnection(this);
            }
        };

        try {
            // Runs on the calling thread with no progress shown; any failure is only logged.
            op.run(new NullProgressMonitor());
        } catch (Exception ex) {
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..AddConnectionAction:run()..Exception..", ex); //$NON-NLS-1$
        }
    }

    /**
     * Does nothing here; subclasses override it to do the real work inside the workspace
     * operation.
     */
    protected void selectConnection(IRunnableWithProgress runnable) {
    }

    /**
     * Invoke the SelectConnectionWizard
     * @param description the description for wizard
     * @param view the view which use this wizard.
     * @return whether the wizard was finished and the connection profile was set.
     */
    public static boolean selectConnection(String description, ProfileView view) {
        SelectConnectionWizard wizard = null;
        
        // The view's current default profile preselects the wizard, so the user starts from what
        // is in use now.
        IConnectionProfile conProfile = view.getDefaultConnectionProfile();
        wizard = new SelectConnectionWizard(description,conProfile);
        // Display.getCurrent() is only non-null on the UI thread, so this must be called from
        // there.
        WizardDialog dialog = new WizardDialog(Display.getCurrent()
                .getActiveShell(), wizard);
        dialog.create();
        if (dialog.open() == WizardDialog.OK) {
            // The view's default profile changes only when the wizard finishes with OK; cancel
            // leaves it as it was.
            view.setDefaultConnectionProfile(wizard.getConnectionProfile());
            return true;
        } else {
            return false;
        }
    }

    /*
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction
     * , org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
    }
}
