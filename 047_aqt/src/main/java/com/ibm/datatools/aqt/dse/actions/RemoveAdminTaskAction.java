/*
 * Removes the administration tasks in a selection after the user confirms, together with each
 * task's belonging task as found by ATSUtility. run needs setDeployedMart called first and a
 * grandparent category that reports ATS support; otherwise it returns without doing anything. The
 * task names are gathered into a sorted set without duplicates, reversed into descending order and
 * passed to a background RemoveAdminTaskJob for the mart's grandparent category.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.jobs.RemoveAdminTaskJob;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class RemoveAdminTaskAction extends SelectionListenerAction {
    /**
     * The mart whose grandparent category runs the removal and whose full task list is searched
     * for belonging tasks; null until setDeployedMart is called.
     */
    private DeployedMart mDeployedMart;

    public  RemoveAdminTaskAction(String aText) {
        super(aText);
    }

    public void run() {
        if(mDeployedMart == null){
            return;
        }
        if(mDeployedMart.getParent().getParent().hasATS() == false){
            return;
        }
        IStructuredSelection structuredSelection = getStructuredSelection();
        if (structuredSelection == null) return;
        int nSelect = structuredSelection.size();
        if (nSelect == 0) return;
        // Takes the first AdminTask in the selection, as the loop below also filters by type.
        AdminTask task0 = null;
        for (Iterator it = structuredSelection.iterator(); task0 == null && it.hasNext();) {
            Object element = it.next();
            if (element instanceof AdminTask) task0 = (AdminTask) element;
        }
        if (task0 == null) return;
        MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OK | SWT.CANCEL | SWT.ICON_QUESTION);
        // The count in the plural message is the size of the whole selection, including elements
        // that are not tasks; belonging tasks added later are not counted.
        if (nSelect == 1) {
            messageBox.setMessage(NLS.bind(DSEMessages.RemoveAdminTaskAction_RemoveAdminTaskConfirm, task0.getTaskName()));
        } else {
            messageBox.setMessage(NLS.bind(DSEMessages.RemoveAdminTaskAction_RemoveAdminTasksConfirm, Integer.toString(structuredSelection.size())));
        }
        messageBox.setText(DSEMessages.RemoveAdminTaskAction_RemoveAdminTask);
        if (messageBox.open() != SWT.OK) return;
        AcceleratorCategory side = mDeployedMart.getParent().getParent();

        Iterator i;
        // A TreeSet sorts the names and drops duplicates, so a belonging task that is also
        // selected, or shared by two selected tasks, is listed once. Example: selecting A and B
        // where C belongs to A gives {A, B, C}, which is reversed to C, B, A.
        SortedSet all = new TreeSet();
        for (i = structuredSelection.iterator(); i.hasNext();) {
            Object desire = i.next();
            if (desire instanceof AdminTask) {
                AdminTask adminTask = (AdminTask) desire;
                all.add(adminTask.getTaskName());
                AdminTask recover = ATSUtility.getBelongingTask(adminTask, mDeployedMart.getAllTasks());
                if (recover != null) {
                    all.add(recover.getTaskName());
                }
            }
        }
        String[] toRemove = (String[]) all.toArray(new String[all.size()]);
        reverse(toRemove);
        RemoveAdminTaskJob throwback = new RemoveAdminTaskJob(this.getText(), toRemove, side);
        // Marks the job as started by the user, so the workbench shows its progress to the user.
        throwback.setUser(true);
        throwback.schedule();
    }

    protected boolean updateSelection(IStructuredSelection structuredSelection) {
        if (!super.updateSelection(structuredSelection)) return false;
        // The action is enabled for any non-empty selection; element types are checked later in
        // run.
        if (structuredSelection == null || structuredSelection.isEmpty()) return false;
        return true;
    }

    public void setDeployedMart(DeployedMart mart){
        mDeployedMart = mart;
    }

    // Reverses the array in place, turning the sorted task names into descending order.
    private static void reverse(Object[] array) {
        int high = array.length - 1;
        for (int low = 0; low < high; low++, high--) {
            Object tmp = array[low];
            array[low] = array[high];
            array[high] = tmp;
        }
    }
}
