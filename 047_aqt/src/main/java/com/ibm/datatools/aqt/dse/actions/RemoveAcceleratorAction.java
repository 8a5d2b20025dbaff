/*
 * Confirms and starts removal of one selected accelerator. run checks that the accelerator still
 * has a category and a connection profile, refreshes its tables, and refuses if any table is being
 * archived or is archived. It then sorts the tables into regular and accelerator-only groups. The
 * msg field is assigned in run and then extended by addTableListToMsg and
 * addAccelOnlyTableListToMsg, so those helpers must run after that assignment. A Yes answer
 * schedules a RemoveAcceleratorJob, which receives only the accelerator and flags saying whether
 * each group is non-empty.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.jobs.RemoveAcceleratorJob;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class RemoveAcceleratorAction extends ObjectListActionProvider
{
    /**
     * Confirmation text for the current run; run reassigns it at the start of each confirmation,
     * and both list helpers append to it.
     */
    protected String msg;
    
    final static private String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
    		"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    		"5697-DA7\n" + //$NON-NLS-1$
    		"(C) Copyright Example Vendor 2010, 2017."+ //$NON-NLS-1$
    		"\nUS Government Users Restricted Rights -\n" + //$NON-NLS-1$
    		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    		"Contract with Example Vendor\n" + //$NON-NLS-1$
    		"*************************************************************"; //$NON-NLS-1$

	public RemoveAcceleratorAction()
	{
	    this(DSEMessages.RemoveAcceleratorAction_ActionTitle);
	}
	
	/**
	 * The action starts disabled, so it cannot run until the selection logic enables it.
	 */
	public RemoveAcceleratorAction(String title) {
	    super(title);
		setImageDescriptor(ImageProvider.getImageDescriptor("Delete-16")); //$NON-NLS-1$
		setEnabled(false);
	}
	
	@Override
    protected boolean updateSelection(IStructuredSelection selection) {
		// The action is enabled only when the superclass accepts the selection and exactly one
		// element is selected; a selection of two accelerators returns false.
		if (super.updateSelection(selection) && selection.size() == 1) {
			
			return true;
		}
		
		return false;
	}
	
	public void run() {
        IStructuredSelection selection = getStructuredSelection();
        if (selection.isEmpty())
        	return;
        
        // Only the first element is used; if it is not an AbstractAccelerator, run does nothing.
        Object obj = selection.getFirstElement();
        if (obj instanceof AbstractAccelerator) {
        	
            final AbstractAccelerator acc = (AbstractAccelerator) obj;

            final AcceleratorCategory accelCat = acc.getParent();
            // A missing category or profile means the tree node no longer refers to a usable
            // accelerator, so the user gets an error and nothing is removed.
            if(accelCat == null)
            {
                MessageDialog.openError(PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow().getShell(),
                        DSEMessages.ManageAcceleratorAction_AccelError,
                        DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
                return;
            }
            IConnectionProfile profile = accelCat.getProfile();
            if(profile == null)
            {
                MessageDialog.openError(PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow().getShell(),
                        DSEMessages.ManageAcceleratorAction_AccelError,
                        DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
                return;
            }
            
            // The refresh must come before the archive check so that containsArchivedTables sees
            // current load statuses; if the refresh fails, it only shows an error and the check
            // uses whatever status is held.
            refreshAcceleratedTables(acc);
            
            if (containsArchivedTables(acc)) {
                MessageDialog.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), DSEMessages.RemoveAcceleratorAction_ActionTitle, 
                    DSEMessages.You_cannot_remove_this_accelerator_because_it_contains_moved_partitions);
                return;
            }

            // Resets msg for this run; the two helpers below append to it, so it must be set
            // first.
            msg = NLS.bind(DSEMessages.RemoveAcceleratorAction_ConfirmRemove, acc.getName());

            List<AcceleratedTable> regularTables = new ArrayList<AcceleratedTable>();
            List<AcceleratedTable> accelOnlyTables = new ArrayList<AcceleratedTable>();
            List<AcceleratedTable> accelOnlyTablesViolateTransfer = new ArrayList<AcceleratedTable>();
            
            // Each child is cast to AcceleratedSchema and each grandchild to AcceleratedTable; a
            // child of any other type would throw ClassCastException.
            if (acc.hasChildren()) {
                Object[] schemas = acc.getChildren();
                for (Object singleSchema : schemas) {
                    Object[] tables = ((AcceleratedSchema) singleSchema).getChildren();
                    for (Object singleTable : tables) {
                        AcceleratedTable acceleratedTable = (AcceleratedTable) singleTable;
                        
                        if (!acceleratedTable.isAcceleratorOnlyTable()) {
                            regularTables.add(acceleratedTable);
                        } else {
                            TTableInformation tableInformation = null;
                            TTableStatus tableStatus = null;
                            TTableIntegrity integrityStatus = null;
                            // The chained assignments stop at the first null, so an
                            // accelerator-only table that has no information, status or integrity
                            // status goes to accelOnlyTables. Only
                            // VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM sends a table to the violated
                            // list.
                            if (((tableInformation = acceleratedTable.getTableInformation()) != null)&&
                                ((tableStatus = tableInformation.getStatus()) != null) && 
                                ((integrityStatus = tableStatus.getIntegrityStatus()) != null) && 
                                (TTableIntegrity.VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM == integrityStatus))
                                accelOnlyTablesViolateTransfer.add(acceleratedTable);
                            else
                                accelOnlyTables.add(acceleratedTable);
                        }
                    }
                }
            }
            addTableListToMsg(regularTables);
            
            // Accelerator-only tables with violated integrity are listed in the warning as well
            List<AcceleratedTable> accelOnlyTables2Remove = new ArrayList<AcceleratedTable>();
            accelOnlyTables2Remove.addAll(accelOnlyTables);
            accelOnlyTables2Remove.addAll(accelOnlyTablesViolateTransfer);
            addAccelOnlyTableListToMsg(accelOnlyTables2Remove);
            
            // Only the regular list and the non-violated accelerator-only list become arrays;
            // violated tables appear in the warning but do not set the job's accelerator-only
            // flag.
            AcceleratedTable[] tablesArray = regularTables.toArray(new AcceleratedTable[0]);
            AcceleratedTable[] accelOnlytablesArray = accelOnlyTables.toArray(new AcceleratedTable[0]);
            
            Shell shell = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow().getShell();
            String[] buttons = {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
            MessageDialog d = new MessageDialog(shell,
                    DSEMessages.RemoveAcceleratorAction_Confirm,
                    null,
                    msg,
                    MessageDialog.QUESTION,
                    buttons,
                    0);
            // Index 0 is Yes, which is also the default button; any other result, such as No or
            // closing the dialog, leaves everything unchanged.
            int res = d.open();
            if(res == 0)
            {
                // Proceed removal
                RemoveAcceleratorJob job = new RemoveAcceleratorJob(DSEMessages.RemoveAcceleratorAction_RemoveJobTitle, profile, acc.getName(), acc, tablesArray.length > 0, accelOnlytablesArray.length > 0);
                // A user job makes the platform show its progress to the user.
                job.setUser(true);
                job.schedule();
            }
        }
    }
	
	/**
	 * Determine whether there exists tables in ARCHIVING_IN_PROGRESS or ARCHIVED status
	 * 
	 * @param accel Accelerator to be checked
	 * @return true in case there exists a table in ARCHIVING_IN_PROGRESS status or ARCHIVED status
	 *              false in case there does not exist a table in ARCHIVING_IN_PROGRESS status or ARCHIVED status
	 */
    private static boolean containsArchivedTables(final AbstractAccelerator accel) {
        // Returns true at the first table whose load status is ARCHIVING_IN_PROGRESS or which
        // reports isArchived, so one such table in any schema blocks removal.
        Object[] children = accel.getChildren();
        for (Object ch : children) {
            Object[] tables = ((AcceleratedSchema)ch).getChildren();
            for (Object t : tables) {
                AcceleratedTable table = (AcceleratedTable)t;
                
                if (TTableLoadStatus.ARCHIVING_IN_PROGRESS == table.getLoadStatus() || table.isArchived()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Builds a list of schema.name entries joined by ", ". Tables 1 to 19 are named, the 20th adds
     * "..., " once, and later tables add nothing; for 25 tables the list shows 19 names followed
     * by "...".
     */
    protected void addAccelOnlyTableListToMsg(List<AcceleratedTable> accelTbList)
    {
        AcceleratedTable table = null;
        int cnt = 0;
        StringBuilder names = new StringBuilder();
        Iterator<AcceleratedTable> it = accelTbList.iterator();
        while(it.hasNext())
        {
            table = it.next();
            cnt++;
            if(cnt == 20)
                names.append("..., "); //$NON-NLS-1$
            if(cnt < 20)
                names.append(table.getSchema()).append(".") //$NON-NLS-1$
                     .append(table.getName()).append(", ");    //$NON-NLS-1$
        }
        if(cnt > 0)
        {
            // Removes the trailing ", " left by the last append; this is only reached when cnt >
            // 0, so at least one append happened. An empty list leaves msg unchanged.
            names.setLength(names.length() - 2);
            msg += "\n\n"; //$NON-NLS-1$
            
            msg += NLS.bind(DSEMessages.RemoveAcceleratorAction_AccelOnlyRemoveWarning, names);
        }
    }
    
    /**
     * Uses the same 19-name truncation as addAccelOnlyTableListToMsg, but wraps the names in the
     * confirm-remove-tables text.
     */
    protected void addTableListToMsg(List<AcceleratedTable> tbList)
    {
        AcceleratedTable table = null;
        int cnt = 0;
        StringBuilder names = new StringBuilder();
        Iterator<AcceleratedTable> it = tbList.iterator();
        while(it.hasNext())
        {
            table = it.next();
            cnt++;
            if(cnt == 20)
                names.append("..., "); //$NON-NLS-1$
            if(cnt < 20)
                names.append(table.getSchema()).append(".") //$NON-NLS-1$
                     .append(table.getName()).append(", ");    //$NON-NLS-1$
        }
        if(cnt > 0)
        {
            names.setLength(names.length() - 2);
            msg += "\n\n"; //$NON-NLS-1$
            
            msg += NLS.bind(DSEMessages.RemoveAcceleratorAction_ConfirmRemoveTables, names);
        }
    }
    
    /**
     * A failure is caught and shown in a dialog titled with the action's text instead of being
     * thrown, so run goes on to the archive check.
     */
    protected void refreshAcceleratedTables(AbstractAccelerator acc)
    {
        try {
            // Accelerator tables cannot be removed if there exists tables in  "Archiving in Progress" status, 
            // thus need to refresh the accelerator tables' status.
            Refresher.refreshAcceleratedTables(acc, null, null, SubMonitor.convert(new NullProgressMonitor()), null);
        } catch (Exception e) {
            MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                    getText(), NLS.bind(DSEMessages.RemoveAcceleratorAction_Error_Retrieve_Tables, e.getLocalizedMessage()));
        }
    }
    
    /**
     * Offers this action for an empty structured selection or one whose first element is an
     * accelerator. selectionChanged runs first so the enabled state matches the selection; any
     * other selection returns null.
     */
    @Override
    public Action getAction(ISelection selection)
    {
        if(selection instanceof IStructuredSelection)
        {
            IStructuredSelection ssel = (IStructuredSelection)selection;
            if(ssel.isEmpty() || ssel.getFirstElement() instanceof AbstractAccelerator)
            {
                selectionChanged(ssel);
                return this;
            }
        }
        return null;
    }
}
