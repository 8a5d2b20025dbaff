/*
 * A wizard page that hosts a WhatIfConfigPanel for the what-if run options and exposes the panel's
 * choices. The panel calls back through setStatus to set page completion. The result page reads
 * isShowAPG and isUseDefault when it starts the analysis. Showing this page cancels any analysis
 * the result page has pending.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.detail.WhatIfConfigPanel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class WhatIfConfigPage extends WizardPage implements ICallBack {

    private WhatIfConfigPanel panel;

    private Composite top;

    protected WhatIfConfigPage(String pageName) {
        super(pageName);
        super.setTitle(OSCUIMessages.IA_WHATIF_TITLE);
        setDescription(OSCUIMessages.TUNESQL_WHATIF_CONFIG_MSG);
    }

    public void createControl(Composite parent) {
        top = new Composite(parent, SWT.NONE);
        top.setLayout(new GridLayout());
        top.setLayoutData(GUIUtil.createGrabBoth());
        // The panel starts with an empty index set; setSelectIndexSet replaces it, and only works
        // after this method has created the panel.
        panel = new WhatIfConfigPanel(this, this.getShell(), new HashSet());
        panel.createDialogArea(top);
        setControl(top);
    }

    public void setStatus(boolean status) {
        setPageComplete(status);
    }

    public void setSelectIndexSet(Set selectIndexSet) {
        panel.setIndexSet(selectIndexSet);
    }

    public void setVisible(boolean visible) {
        // The result page is found by its page name, so stepping back to this page stops that
        // page's pending run.
        if (visible)
            ((WhatIfResultPage) this.getWizard().getPage(
                    OSCUIMessages.TUNESQL_WHATIF_CONFIG_RESULT)).cancle();
        super.setVisible(visible);
    }

    public boolean isShowAPG() {
        return panel.isShowAPG();
    }

    public boolean isUseDefault() {
        return panel.isUseDefault();
    }
}
