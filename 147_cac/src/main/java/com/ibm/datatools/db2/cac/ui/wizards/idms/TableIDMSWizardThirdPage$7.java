/*
 * Selection listener that sets the owning page's VSAM data set type to ESDS and then has the page
 * re-run dialogChanged.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.db.models.db2.cac.VsamDataSetType;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class TableIDMSWizardThirdPage$7 extends SelectionAdapter {
    final TableIDMSWizardThirdPage page;

    TableIDMSWizardThirdPage$7(TableIDMSWizardThirdPage tableidmswizardthirdpage)
    {
        super();
        page = tableidmswizardthirdpage;
    }

    public void widgetSelected(SelectionEvent selectionevent)
    {
        page.vsamDataSetValue = VsamDataSetType.ESDS_LITERAL;
        // Must follow the assignment so the refreshed page sees ESDS.
        page.dialogChanged();
    }
}
