/*
 * A wizard page that runs the what-if analysis each time it is shown and then displays the tables
 * it produces. On becoming visible, it reads the chosen indexes from the customize page and the
 * options from the config page. It turns each index into a virtual index and starts a
 * RunWhatIf4Wizard while the progress bar animates and the page is incomplete. The runner reports
 * back through setResult, which stops the progress, marks the page complete and fills the tab
 * builder from the analysis info stored on the statement's version. cancle lets the wizard and the
 * config page stop a pending run.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.WhatIfResultTabBuilder;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.detail.model.zos.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WhatIfResultPage extends WizardPage {

    private WhatIfResultTabBuilder panel;

    private Composite top;

    private FormToolkit toolkit;

    /**
     * Spans both grid columns and is visible only while a run is pending.
     */
    private ProgressIndicator progress;

    /**
     * Fetched again from the wizard at each run and at each result.
     */
    private List<UITable> existTableList;

    /**
     * Set when a run starts and reset to null by setResult.
     */
    private RunWhatIf4Wizard runWhatIf;

    protected WhatIfResultPage(String pageName) {
        super(pageName);
        setTitle(OSCUIMessages.TUNESQL_WHATIF_ANALYSIS_RESULT);
    }

    public void createControl(Composite parent) {
        // The toolkit belongs to this page and is released in dispose.
        toolkit = new FormToolkit(Display.getDefault());
        this.top = toolkit.createComposite(parent);
        this.top.setLayoutData(GUIUtil.createGrabBoth());
        this.top.setLayout(new GridLayout(2, false));
        IContext context = ((WhatIfWizard) this.getWizard()).getContext();
        this.panel = new WhatIfResultTabBuilder(toolkit, this.top, null,
                new ProjectConnectionProvider(context.getProjectModel()));
        this.panel.createPartControl();
        this.progress = new ProgressIndicator(this.top);
        GridData gdata = GUIUtil.createGrabHorizon();
        gdata.horizontalSpan = 2;
        this.progress.setLayoutData(gdata);
        progress.setVisible(false);
        setControl(this.top);
    }

    public void dispose() {
        super.dispose();
        if (toolkit != null) {
            toolkit.dispose();
            toolkit = null;
        }
    }

    public void setVisible(boolean visible) {

        // For demo contexts no analysis starts and the tables are not cleared.
        if (visible && !((WhatIfWizard) this.getWizard()).getContext().isDemo()) {

            // Empties both tables so earlier results do not show while the new run is pending.
            panel.fillData(new ArrayList<UITable>(), new ArrayList<UITable>());

            // Removes any earlier no-index message before the new run.
            this.setErrorMessage(null);
            Set selectIndexSet = ((CustomizeIndexPage) this.getWizard().getPage(
                    OSCUIMessages.TUNESQL_CUSTOMIZE_INDEX_TITLE)).getSelectIndexSet();
            boolean useDefault = ((WhatIfConfigPage) this.getWizard().getPage(
                    OSCUIMessages.TUNESQL_WHATIF_PARAM)).isUseDefault();
            boolean showAPG = ((WhatIfConfigPage) this.getWizard().getPage(
                    OSCUIMessages.TUNESQL_WHATIF_PARAM)).isShowAPG();
            List virtualIndexList = new ArrayList();
            // Each selected entry is cast to UIIndex, and useDefault is passed to every
            // conversion. For example, three selected indexes produce three virtual indexes.
            Iterator iterator = selectIndexSet.iterator();
            while (iterator.hasNext()) {
                UIIndex index = (UIIndex) iterator.next();
                virtualIndexList
                        .add(ModelAdapter.transToQiaVirtualIndex(index, useDefault));
            }

            // Keeps the page incomplete until setResult reports back.
            this.setPageComplete(false);
            this.progress.setVisible(true);
            this.progress.beginAnimatedTask();
            this.existTableList = ((WhatIfWizard) this.getWizard()).getExistTableList();
            runWhatIf = new RunWhatIf4Wizard(this,
                    ((WhatIfWizard) this.getWizard()).getContext(), existTableList);
            runWhatIf.setShowAPG(showAPG);
            runWhatIf.setVirtualIndexes(virtualIndexList);
            runWhatIf.run();
        }
        super.setVisible(visible);
    }

    public void setResult(WhatIfAnalysisInfo workloadInfo) {
        // Returns without touching any widget once the page's control has been disposed.
        if (this.top.isDisposed() || top == null) {
            return;
        }
        this.progress.done();
        this.progress.setVisible(false);
        this.setPageComplete(true);
        // With null info the progress still stops and the page becomes complete, but both tables
        // stay empty.
        if (workloadInfo != null) {

            IContext context = ((WhatIfWizard) this.getWizard()).getContext();
            IVersion version = context.getStatement().getVersion(context.getVersionName());
            // The tables come from the WhatIfAnalysisInfo stored on the version's SQL. The
            // argument is only checked for null.
            WhatIfAnalysisInfo whatIfAnalysisInfo = (WhatIfAnalysisInfo) version.getSQL()
                    .getInfo(WhatIfAnalysisInfo.class.getName());

            existTableList = ((WhatIfWizard) this.getWizard()).getExistTableList();

            // The same tables are built twice against existTableList, and the boolean selects
            // which list is built, matching the custom and existing names they are assigned to.
            List selectCustomTableList = IAUIModel.getTableModel(whatIfAnalysisInfo
                    .getTables(), false, existTableList);
            List selectExistingTableList = IAUIModel.getTableModel(whatIfAnalysisInfo
                    .getTables(), true, existTableList);

            this.panel.fillData(selectCustomTableList, selectExistingTableList);

            // No custom tables means the no-index message shows, even though the page is complete.
            if (selectCustomTableList.size() == 0) {
                this.setErrorMessage(OSCUIMessages.TUNESQL_WHATIF_NO_INDEX_MSG);
            }
        }
        // Dropping the runner makes any later cancle call do nothing.
        runWhatIf = null;
    }

    public void cancle() {
        if (runWhatIf != null) {
            // A runner without a job has nothing to cancel yet.
            if (runWhatIf.getJob() == null)
                return;
            runWhatIf.cancleJob();
        }
        return;
    }

}
