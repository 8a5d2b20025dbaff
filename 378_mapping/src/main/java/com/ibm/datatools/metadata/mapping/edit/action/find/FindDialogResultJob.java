package com.ibm.datatools.metadata.mapping.edit.action.find;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * Delay the output of the search results due to this is the task of the UIThread
 * 
 */
 final class FindDialogResultJob extends UIJob {

    /**
     * @param aSearchJob FindDialogClosure6
     * @param aDisplay Display
     * @param aName String
     * @param aResult boolean
     */
    FindDialogResultJob(FindDialogClosure6 aSearchJob, Display aDisplay,
            String aName, boolean aResult) {
        super(aDisplay, aName);
        searchJob = aSearchJob;
        somethingFound = aResult;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
     */
    public IStatus runInUIThread(IProgressMonitor amonitor) {
        // The dialog may be disposed by the time this runs; it is only touched if it is still
        // alive.
        if (searchJob.dialog.getShell() != null
                && !searchJob.dialog.getShell().isDisposed()) {
            if (somethingFound)
                searchJob.dialog.statusMessage(""); //$NON-NLS-1$
            else
                searchJob.dialog
                        .statusMessage(MappingUIResources.MAPPING_EDITOR_FIND_MESSAGE_NOMATCH);
            // Restores the Find Next label after the search finishes.
            searchJob.dialog.fFindNextButton
                    .setText(MappingUIResources.MAPPING_EDITOR_FIND_FINDNEXTBUTTON);
        }
        return Status.OK_STATUS;
    }

    /** The search job which started this job */
    final FindDialogClosure6 searchJob;
    /** True if a next could be found */
    private boolean somethingFound;

}
