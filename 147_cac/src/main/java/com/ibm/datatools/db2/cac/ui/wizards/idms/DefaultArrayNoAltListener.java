/*
 * On selection, re-checks the shared column page's dialog, then marks default-array handling as
 * not selected.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class DefaultArrayNoAltListener extends SelectionAdapter
{
    final BaseIDMSCopybookColumnPage page;

    DefaultArrayNoAltListener(BaseIDMSCopybookColumnPage page)
    {
        this.page = page;
    }

    public void widgetSelected(SelectionEvent e)
    {
        // Runs first, so dialogChanged still sees the flag's previous value.
        page.dialogChanged();
        page.defaultArraySelected = false;
    }
}
