/*
 * Any selection on the control this listens to calls initMappingUsageType and then dialogChanged
 * on the page, with no confirmation step.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class TableDBDWizardSecondPageMappingUsageListener extends SelectionAdapter {
    
    final TableDBDWizardSecondPage secondPage;
    
    TableDBDWizardSecondPageMappingUsageListener(TableDBDWizardSecondPage secondPage) {
        this.secondPage = secondPage;
    }

    public void widgetSelected(SelectionEvent e) {
        secondPage.initMappingUsageType();
        secondPage.dialogChanged();
    }
}
