/*
 * Holds the workload review's Recommendations tab, an inner folder whose advisor tabs are built on
 * each update. createTab must run first, because it makes the outer tab and the empty inner folder
 * and fixes whether the workload is treated as z/OS. update adds the statistics and query summary
 * tabs, for z/OS only, then the index advisor review and the candidate-index test review. Each is
 * added only when the context carries that advisor's timestamp, and every result is read through
 * one WorkloadInfoCache per update. update adds without removing, so earlier tabs remain unless
 * disposeAdvisorTabs runs first.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.WIAReviewView;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The workload review's Recommendations tab: a folder with one tab per workload advisor whose result
 * the context holds (its timestamp set), each showing that advisor's summary of the workload's stored
 * result. The advisors with a summary tab are the z/OS statistics and query advisors; the index advisor
 * and the test of candidate indexes (both platforms) show their reviews, WIAReviewView and WTCIReviewView.
 */
public class ReviewWorkloadRecommendationTab
{
    /**
     * Read only in createTab, where it helps decide isZOS.
     */
    private DatabaseType dbType;

    private FormToolkit toolkit;

    /**
     * True when the caller passes true or when the database type is DB2ZOS or TUTORIAL_ZOS; it
     * gates the two summary tabs.
     */
    private boolean isZOS;

    private CTabFolder advisorFolder;

    /**
     * Tab items are kept in the order update added them; the first one is selected, and
     * disposeAdvisorTabs empties the list.
     */
    private List<CTabItem> advisorItems = new ArrayList<CTabItem>();

    /**
     * These four references are kept so that disposeAdvisorTabs can close what each one opened.
     * Each is null while its tab is not shown.
     */
    private ReviewWSASummaryTab wsaTab;

    private ReviewWQASummaryTab wqaTab;

    private WIAReviewView wiaView;

    private WTCIReviewView wtciView;

    public ReviewWorkloadRecommendationTab(DatabaseType dbType)
    {
        this.dbType = dbType;
    }

    /** create the tab, empty until update */
    public void createTab(CTabFolder tabFolder, FormToolkit toolkit, boolean isZOS)
    {
        this.toolkit = toolkit;
        this.isZOS = isZOS || DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType);
        CTabItem recommendationsTab = new CTabItem(tabFolder, SWT.NONE);
        recommendationsTab.setText(OSCUIMessages.MANAGE_REVIEW_WORKLOAD_ADVISOR_RECOMMENDATIONS);
        advisorFolder = new CTabFolder(tabFolder, SWT.FLAT | SWT.BORDER);
        // Selected advisor tabs take the shared tab color from GUIUtil.
        advisorFolder.setSelectionBackground(GUIUtil.tabColor);
        advisorFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
        recommendationsTab.setControl(advisorFolder);
    }

    /**
     * One tab per advisor run on the workload, its result read through a WorkloadInfoCache with the
     * context's timestamps.
     */
    public void update(IContext context, Workload workload)
    {
        // One cache per update serves all four result lookups.
        WorkloadInfoCache cache = new WorkloadInfoCache(workload, context);
        if (isZOS && context.getWsaTimestamp() != null)
        {
            wsaTab = new ReviewWSASummaryTab();
            wsaTab.setContext(context);
            // The control is made and placed in its tab before the stored result is set and shown.
            addAdvisorTab(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_TITLE, wsaTab.createPartControl(advisorFolder, toolkit, false));
            wsaTab.setWorkloadInfo(cache.getWorkloadInfo(WorkloadInfoType.WSA));
            wsaTab.update();
        }
        if (isZOS && context.getWqaTimestamp() != null)
        {
            wqaTab = new ReviewWQASummaryTab();
            wqaTab.setContext(context);
            wqaTab.setWorkload(workload);
            addAdvisorTab(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_TITLE, wqaTab.createPartControl(advisorFolder, toolkit, false));
            wqaTab.setWorkloadInfo(cache.getWorkloadInfo(WorkloadInfoType.WQA));
            wqaTab.update();
        }
        // Without a timestamp nothing is read. A null result, or any result that is not a
        // CommonWIAInfo, fails the instanceof test and adds no tab.
        WorkloadInfo wiaInfo = context.getWiaTimestamp() == null ? null : cache.getWorkloadInfo(WorkloadInfoType.WIA);
        if (wiaInfo instanceof CommonWIAInfo)
        {
            wiaView = new WIAReviewView(advisorFolder, null);
            // The review's peer is cast to a Control so that it can become the tab's control.
            addAdvisorTab(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE, (Control) wiaView.getPeer());
            wiaView.setWIAInfo(context, (CommonWIAInfo) wiaInfo, workload);
        }
        WorkloadInfo wtciInfo = context.getWtciTimestamp() == null ? null : cache.getWorkloadInfo(WorkloadInfoType.WTCI);
        if (wtciInfo instanceof CommonWIAInfo)
        {
            wtciView = new WTCIReviewView(advisorFolder, null);
            addAdvisorTab(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_WHATIFTITLE, (Control) wtciView.getPeer());
            wtciView.setWhatIfInfo(context, (CommonWIAInfo) wtciInfo, workload);
        }
        // When no advisor result was found, the folder stays empty and nothing is selected.
        if (!advisorItems.isEmpty())
        {
            advisorFolder.setSelection(advisorItems.get(0));
        }
    }

    private void addAdvisorTab(String title, Control control)
    {
        CTabItem item = new CTabItem(advisorFolder, SWT.NONE);
        item.setText(title);
        item.setControl(control);
        advisorItems.add(item);
    }

    /** the advisor tabs and the detail tabs they opened go, before the next update */
    public void disposeAdvisorTabs()
    {
        // Each summary tab first disposes the details tabs it opened, and only then are the
        // advisor tabs themselves removed.
        if (wsaTab != null)
        {
            wsaTab.disposeDetailsTab();
            wsaTab = null;
        }
        if (wqaTab != null)
        {
            wqaTab.disposeDetailsTab();
            wqaTab = null;
        }
        if (wiaView != null)
        {
            wiaView.close();
            wiaView = null;
        }
        if (wtciView != null)
        {
            wtciView.close();
            wtciView = null;
        }
        for (CTabItem item : advisorItems)
        {
            // Disposing a CTabItem leaves its control alive, so the control is disposed explicitly
            // first.
            if (item.getControl() != null)
            {
                item.getControl().dispose();
            }
            item.dispose();
        }
        // Cleared so that the next update selects its own first tab and not a disposed one.
        advisorItems.clear();
    }
}
