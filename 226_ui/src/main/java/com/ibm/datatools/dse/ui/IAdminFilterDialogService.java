package com.ibm.datatools.dse.ui;

import com.ibm.datatools.dse.ui.internal.content.flatfolders.FlatFolder;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This interface is for extension point to provide additional global filters.
 * 
 * 
 */
public interface IAdminFilterDialogService {

    /**
     * This method is call by DSE to create a Dialog. Implementor should only return valid values
     * only if shouldOpenFilterWizardDialog() returns true. When null, DSE will skip showing dialog.
     * 
     * @param folder
     *            The FlatFolder.
     * @param shell
     *            A parent shell.
     * @return Dialog A trim for the dialog. null if no dialog will be showed.
     */
    Dialog openFilterWizardDialog(FlatFolder folder, Shell shell);

    /**
     * This method is call by DSE when populating the filter selection menu in CM Editor's Filter
     * Selection Toolbar. If return a true value, the folder match this filter.
     * 
     * @param folder
     *            A FlatFolder in object tree
     * @return boolean false if folder does not match the filter
     */
    boolean shouldOpenFilterWizardDialog(FlatFolder folder);
}
