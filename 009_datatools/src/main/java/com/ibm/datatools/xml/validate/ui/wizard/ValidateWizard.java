package com.ibm.datatools.xml.validate.ui.wizard;

import com.ibm.datatools.xml.validate.ColumnData;

import org.eclipse.datatools.sqltools.data.internal.ui.editor.DefaultExternalTableDataWizard;
import org.eclipse.swt.custom.BusyIndicator;

/**
 * This class extends wizard DefaultExternalTableDataWizards and implements page
 * navigations of the Validate wizard.
 */
public class ValidateWizard extends DefaultExternalTableDataWizard {
    /**
     * page1
     */
    protected ValidateWizardPage1 page1;

    /**
     * page2
     */
    protected ValidateWizardPage2 page2;

    /**
     * The ColumnData instance
     */
    protected ColumnData colData;

    /**
     * "Add" to add pages into the wizard.
     *
     *
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     *
     */
    public void addPages() {
        // Both pages are created once; init runs on every call so they reflect the current editor.
        if (getPageCount() == 0) {
            page1 = new ValidateWizardPage1("Page1");
            page2 = new ValidateWizardPage2("Page2");
            addPage(page1);
            addPage(page2);
        }
        page1.init(editor);
        page2.init(editor);
    }

    /**
     * "canFinish" method for fetching canFinished value.
     *
     *
     * @see org.eclipse.jface.wizard.IWizard#canFinish()
     *
     */
    public boolean canFinish() {
        boolean canFinish;
        // page1 is null in subclasses that add their own pages
        if (page1 != null && getContainer().getCurrentPage() == page1
                && page1.isValidateSelected()) {
            canFinish = false;
        } else {
            canFinish = super.canFinish();
        }
        return canFinish;
    }

    /**
     * "perform finish" method to validate data.
     *
     *
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     *
     */
    public boolean performFinish() {
        // page1 is null in subclasses that add their own pages, so those subclasses must override
        // this method.
        BusyIndicator.showWhile(null, new Runnable() {
            public void run() {
                // The result is written to the inherited field from inside the runnable and read
                // after showWhile returns.
                successfulPerformFinish = page1.updateRowData();
            }
        });
        return successfulPerformFinish;
    }
}
