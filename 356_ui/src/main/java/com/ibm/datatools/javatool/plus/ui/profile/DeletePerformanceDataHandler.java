package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Handles a request to delete saved DataInfo (e.g., snapshot or baseline)
 * The DataInfo is identified through the current selection on the combo in a PerformanceDataSetActionBar
 */
public class DeletePerformanceDataHandler implements SelectionListener {
 
    PerformanceDataSetActionBar actionBar;

    /**
     * Instantiate a DeletePerformanceData handler
     * 
     * @param actionBar the action bar whose current selection for deletion
     */
    public DeletePerformanceDataHandler(PerformanceDataSetActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        //nothing to do here
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        DataInfo info = this.actionBar.getComboASelection();
        // A null selection means nothing is chosen, and the live current data set is never
        // deleted.
        if (info == null || info.isCurrentData()) {
            return; //cannot delete nothing, and cannot delete current data
        }

        // The active shell of the current display is the dialog parent, so this must run on the UI
        // thread.
        MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
        mb.setText(PlusResourceLoader.Profile_Confirm_Delete); 
        mb.setMessage(NLS.bind(PlusResourceLoader.Profile_Delete_Performance_Dataset_Confirmation, info.getName()));
        // Any answer other than YES, including closing the dialog, cancels the deletion.
        boolean done = (mb.open() == SWT.YES);
        if (done) {
            this.actionBar.getManager().removeSavedData(info);
            // The combos are repopulated after removal so the deleted data set no longer shows as
            // a choice.
            this.actionBar.populateComboBoxes();
        }
    }

}
