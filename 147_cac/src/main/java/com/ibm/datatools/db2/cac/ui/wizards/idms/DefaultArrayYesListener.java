/*
 * Selection listener that makes the column page re-check its dialog and then sets
 * defaultArraySelected to true.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class DefaultArrayYesListener extends SelectionAdapter
{
    final BaseIDMSCopybookColumnPage page;

    DefaultArrayYesListener(BaseIDMSCopybookColumnPage page)
    {
        this.page = page;
    }

    public void widgetSelected(SelectionEvent e)
    {
        page.dialogChanged();
        // Assigned after dialogChanged returns, so the check done there still uses the earlier
        // flag value.
        page.defaultArraySelected = true;
    }
}
