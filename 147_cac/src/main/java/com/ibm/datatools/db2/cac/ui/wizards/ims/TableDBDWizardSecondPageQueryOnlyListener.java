/*
 * Runs when the query-only button is clicked. It asks for confirmation the first time a copybook
 * page has arrays while the usage type is 0. If the user agrees, the page takes the new usage type
 * and re-validates; if not, the buttons are reset.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;

import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class TableDBDWizardSecondPageQueryOnlyListener extends SelectionAdapter {
    
    final TableDBDWizardSecondPage secondPage;
    
    TableDBDWizardSecondPageQueryOnlyListener(TableDBDWizardSecondPage secondPage) {
        this.secondPage = secondPage;
    }

    public void widgetSelected(SelectionEvent e) {
        // Stays true when no copybook page has arrays or the usage type is not 0, so no prompt
        // appears.
        boolean mappingUsageChanged = true;
        Vector vCopybookPages = ((TableFromDBDWizard)secondPage.getWizard()).getCopybookPageHolder();

        for (int i = 0; i < vCopybookPages.size(); ++i) {
            if (secondPage.mappingUsageType == 0) {
                // Only the first page with arrays triggers the question, and the loop ends after
                // the answer.
                if (((TableFromDBDWizard)secondPage.getWizard()).anyArrays(i)) {
                    mappingUsageChanged = MessageDialog.openQuestion(secondPage.getShell(), Messages.TableDBDWizardSecondPage_11, Messages.TableDBDWizardSecondPage_12);
                    break;
                }
            }
        }
        if (mappingUsageChanged) {
            secondPage.initMappingUsageType();
            secondPage.dialogChanged();
        }
        else {
            // A refusal sets query-only on and query-update off, and skips initMappingUsageType.
            secondPage.queryOnlyButton.setSelection(true);
            secondPage.queryUpdateButton.setSelection(false);
        }
    }
}
