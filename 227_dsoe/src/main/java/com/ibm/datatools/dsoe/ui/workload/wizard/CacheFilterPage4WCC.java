/*
 * Wizard page that reuses the inherited cache filter controls inside an inner composite with a
 * 580-pixel width hint, binds a help context to the page, and then calls the inherited update and
 * checkWhole only after those controls exist.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.ui.wf.capture.CaptureCacheFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class CacheFilterPage4WCC extends CaptureCacheFilterPage {

    public CacheFilterPage4WCC(View view, boolean withNameLimit) {
        super(view, withNameLimit);
    }

    protected void createFilterPart(Composite parent) {
        Composite innerParent = new Composite(parent, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.widthHint = 580;
        innerParent.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        innerParent.setLayout(layout);

        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_zos_filter_rows");

        Dialog.applyDialogFont(parent);
        createCacheFilterPart(innerParent);
        update();
        checkWhole();

    }

}
