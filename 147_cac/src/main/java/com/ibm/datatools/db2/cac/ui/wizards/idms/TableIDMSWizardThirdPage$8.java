/*
 * Selection listener bound to one checkbox position that forwards that position to the page's
 * checkboxChanged on selection.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class TableIDMSWizardThirdPage$8 extends SelectionAdapter {
    final TableIDMSWizardThirdPage page;
    /**
     * Set once at construction, so each listener reports only the position it was created for.
     */
    private final int index;

    TableIDMSWizardThirdPage$8(TableIDMSWizardThirdPage tableidmswizardthirdpage, int i)
    {
        super();
        page = tableidmswizardthirdpage;
        index = i;
    }

    public void widgetSelected(SelectionEvent selectionevent)
    {
        page.checkboxChanged(index);
    }
}
