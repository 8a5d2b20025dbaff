/*
 * Selection listener that makes the column page re-check its dialog and then clears
 * defaultArraySelected.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class DefaultArrayNoListener extends SelectionAdapter
{
    final BaseIDMSCopybookColumnPage page;

    DefaultArrayNoListener(BaseIDMSCopybookColumnPage page)
    {
        this.page = page;
    }

    public void widgetSelected(SelectionEvent e)
    {
        page.dialogChanged();
        // Set after dialogChanged, so that call sees the value from before this selection.
        page.defaultArraySelected = false;
    }
}
