/*
 * Builds a scrolling SWT review screen for WTAA results: a top view, a table summary view and a
 * tab folder of statement views, all placed on one panel inside a ScrolledComposite. A non-null
 * "domainObj" change on the model triggers buildContent, which builds the widgets once and then
 * re-fires "selectedData" so listeners see the current selection. initData unpacks an event array
 * into setWTAAInfo. setWTAAInfo stores the project context, workload and database type in the
 * shared Context and sends each sub-view an init event. Sub-views are cached in the Context under
 * their class names, so an instance already stored there is reused instead of created.
 * DSOEConstants.WTAA_PROTOTYPE_1 chooses between two tab sets, and setWTAAInfo needs the sub-view
 * fields set by buildContent.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.EclipseHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

public class WTAAReviewDetailView extends AbstractSWTView {
    /**
     * Used only to warn when the domain object changes to null.
     */
    private static CommonLogger log = CommonLogger.getLogger(WTAAReviewDetailView.class);

    /**
     * Tab folder for the statement views, created in buildStatementTabsView and used as the parent
     * of every statement tab.
     */
    private CTabFolder tf;

    /**
     * Once non-null, this marks the content as built, and buildContent returns at once on later
     * calls.
     */
    private WTAAReviewTopView topView;

    /**
     * Table summary view, taken from or stored in the Context; setWTAAInfo sends it
     * "initTableData".
     */
    private View wtaaTableView;

    private View wtaaEligibleStmtView;

    private View wtaaIneligibleStmtView;

    private View wtaaRewritableStmtView;

    /**
     * Scrolled container returned by buildPanel; buildContent sets its content panel, minimum size
     * and scroll increments.
     */
    private ScrolledComposite sc;

    //prototype 1 extra tab views
    private View wtaaShortStmtView;
    /**
     * These two and the short view are assigned and sent events only when WTAA_PROTOTYPE_1 is set.
     */
    private View wtaaSoftStmtView;
    private View wtaaHardStmtView;

    public WTAAReviewDetailView(Object parent, Context context) {
        super(parent, context);

        // Sets StringUtils' decimal scale from the GUI setting before any sub-view is built and
        // formats numbers.
        StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());

        // Registers the "initData" command under the same name as the initData method, which takes
        // the Event.
        registerCommand("initData", "initData");

    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Only "domainObj" changes are handled; any other property is ignored.
        if ("domainObj".equals(event.getPropertyName())) {
            if (event.getNewValue() == null) {
                log.warn("the domain model is null");

                return;
            }

            // A repeated change is harmless here because buildContent returns early once topView
            // exists.
            buildContent((Composite) getPeer());

        }
    }

    protected Composite buildPanel(Composite parent) {
        // With both expand flags set, the content fills the viewport until the viewport is smaller
        // than the minimum size, and then scroll bars appear.
        sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        sc.setLayout(new GridLayout());
        sc.setLayoutData(GUIUtil.createGrabBoth());
        sc.setFont(parent.getFont());

        return sc;
    }

    public void buildContent(Composite parent) {
        // Building needs a domain object, and a set topView means the widgets already exist, so
        // either case skips the whole build.
        if (getWTAABusinessModel().getDomainObj() == null || topView != null) {
            return;
        }
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        panel.setLayout(layout);
        // Every sub-view below is created inside this panel, which is the single content control
        // that sc scrolls.
        sc.setContent(panel);

        // build top view
        getTopView(panel);

        // build table view
        getTableSummaryView(panel);

        //build statement tabs view
        buildStatementTabsView(panel);

        WidgetHelper.setChildrenBackground(parent);

        // minimum size scales with the font height
        int h = 8;
        // The height comes from the first FontData in points; any failure to read it leaves the
        // default of 8.
        try {
            h = sc.getFont().getFontData()[0].getHeight();
        } catch (Throwable t) {}
        // A zero or negative height would give a useless minimum size, so it falls back to 8.
        if (h < 1) {
            h = 8;
        }
        // Width is fixed at 800 and height scales with the font: a 9-point font gives 75 × 9 =
        // 675, and the fallback of 8 gives 600.
        sc.setMinSize(800, 75 * h);

        // move scrollbar when use mouse scroll
        ScrollBar vBar = sc.getVerticalBar();
        if (vBar != null && !vBar.isDisposed()) {
            // Each wheel or arrow step and each page step moves 100 pixels; a bar that is absent
            // or disposed is skipped.
            vBar.setIncrement(100);
            vBar.setPageIncrement(100);
        }

        ScrollBar hBar = sc.getHorizontalBar();
        if (hBar != null && !hBar.isDisposed()) {
            hBar.setIncrement(100);
            hBar.setPageIncrement(100);
        }

        // set help
        EclipseHelper.setHelp((Composite) getParent(), "com.ibm.datatools.dsoe.ui.waaa_review");

        // The old value is passed as null, so listeners treat the current selection as new now
        // that the widgets exist to show it.
        getWTAABusinessModel().firePropertyChange("selectedData", null,
                getWTAABusinessModel().getSelectedData());

    }

    /**
     * Each sub-view gets a fresh config that points at the same domain object; every caller in
     * this class passes false for the shared-model flag.
     */
    private UIConfig getSubViewConfig(boolean isSharedModel) {
        UIConfig config = new UIConfig();
        config.setDomainObj(getWTAABusinessModel().getDomainObj());
        config.setSharedModel(isSharedModel);
        return config;
    }

    /**
     * Creates the top view on the first call and returns the same instance afterwards.
     */
    public WTAAReviewTopView getTopView(Composite parent) {
        if (topView == null) {
            topView = new WTAAReviewTopView(parent, getContext(), getSubViewConfig(false));
        }

        return topView;
    }

    /**
     * The Context is checked first, so a table view stored there earlier is reused instead of
     * built again.
     */
    private View getTableSummaryView(Composite parent) {

        wtaaTableView =
                (View) getContext().get(WTAAReviewTableSummaryView.class.getName());

        if (wtaaTableView == null) {
            wtaaTableView =
                    new WTAAReviewTableSummaryView(parent, getContext(), getSubViewConfig(false));
            getContext().put(WTAAReviewTableSummaryView.class.getName(), wtaaTableView);
        }

        return wtaaTableView;
    }

    private void buildStatementTabsView(Composite panel) {

        tf = new CTabFolder(panel, SWT.TOP | SWT.FLAT | SWT.BORDER);
        tf.setBackground(panel.getBackground());
        tf.setSelectionBackground(WidgetHelper.TAB_COLOR);
        tf.setSimple(false);
        tf.setLayoutData(GUIUtil.createGrabBoth());

        // In both branches the eligible view is built first, the first tab is selected, and that
        // view is marked STATUS_SHOWED.
        if (DSOEConstants.WTAA_PROTOTYPE_1) {
            View eligibleView = buildEligibleStatementsTab();
            buildIneligibleStatementsTab();
            buildShortStatementsTab();
            buildSoftStatementsTab();
            buildHardStatementsTab();

            tf.setSelection(0);
            eligibleView.setStatus(STATUS_SHOWED);
        } else
        {
            View eligibleView = buildEligibleStatementsTab();
            buildIneligibleStatementsTab();
            buildRewritableStatementsTab();

            tf.setSelection(0);
            eligibleView.setStatus(STATUS_SHOWED);

        }
    }

    /**
     * A tab item is added to tf only when no view is cached under this class name. A new tab's
     * data holds the current domain object. The same pattern repeats for every statement tab
     * below.
     */
    private View buildEligibleStatementsTab() {

        wtaaEligibleStmtView =
                (WTAAReviewEligibleView) getContext().get(
                        WTAAReviewEligibleView.class.getName());

        if (wtaaEligibleStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTAA_ELIGIBLE);
            tabItem.setToolTipText(OSCUIMessages.WTAA_ELIGIBLE_TOOLTIP);

            wtaaEligibleStmtView =
                    new WTAAReviewEligibleView(tf, getContext(), getSubViewConfig(false));
            tabItem.setControl((Composite) wtaaEligibleStmtView.getPeer());

            getContext().put(WTAAReviewEligibleView.class.getName(), wtaaEligibleStmtView);
            tabItem.setData(getWTAABusinessModel().getDomainObj());
        }

        return wtaaEligibleStmtView;
    }

    private View buildIneligibleStatementsTab() {

        wtaaIneligibleStmtView =
                (WTAAReviewIneligibleView) getContext().get(
                        WTAAReviewIneligibleView.class.getName());

        if (wtaaIneligibleStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTAA_INELIGIBLE);
            tabItem.setToolTipText(OSCUIMessages.WTAA_INELIGIBLE_TOOLTIP);

            wtaaIneligibleStmtView =
                    new WTAAReviewIneligibleView(tf, getContext(), getSubViewConfig(false));
            tabItem.setControl((Composite) wtaaIneligibleStmtView.getPeer());

            getContext().put(WTAAReviewIneligibleView.class.getName(), wtaaIneligibleStmtView);
            tabItem.setData(getWTAABusinessModel().getDomainObj());
        }

        return wtaaIneligibleStmtView;
    }

    private View buildRewritableStatementsTab() {

        wtaaRewritableStmtView =
                (WTAAReviewRewritableView) getContext().get(
                        WTAAReviewRewritableView.class.getName());

        if (wtaaRewritableStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTAA_REWRITABLE);
            tabItem.setToolTipText(OSCUIMessages.WTAA_REWRITABLE_TOOLTIP);

            wtaaRewritableStmtView =
                    new WTAAReviewRewritableView(tf, getContext(), getSubViewConfig(false));
            tabItem.setControl((Composite) wtaaRewritableStmtView.getPeer());

            getContext().put(WTAAReviewRewritableView.class.getName(), wtaaRewritableStmtView);
            tabItem.setData(getWTAABusinessModel().getDomainObj());
        }

        return wtaaRewritableStmtView;
    }

    /**
     * Unlike the eligible, ineligible and rewritable tabs, the short, soft and hard tabs set no
     * tooltip.
     */
    private View buildShortStatementsTab() {

        wtaaShortStmtView =
                (WTAAReviewShortView) getContext().get(WTAAReviewShortView.class.getName());

        if (wtaaShortStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTAA_SHORT);

            wtaaShortStmtView =
                    new WTAAReviewShortView(tf, getContext(), getSubViewConfig(false));
            tabItem.setControl((Composite) wtaaShortStmtView.getPeer());

            getContext().put(WTAAReviewShortView.class.getName(), wtaaShortStmtView);
            tabItem.setData(getWTAABusinessModel().getDomainObj());
        }

        return wtaaShortStmtView;
    }

    private View buildSoftStatementsTab() {

        wtaaSoftStmtView =
                (WTAAReviewSoftView) getContext().get(WTAAReviewSoftView.class.getName());

        if (wtaaSoftStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTAA_SOFT);

            wtaaSoftStmtView =
                    new WTAAReviewSoftView(tf, getContext(), getSubViewConfig(false));
            tabItem.setControl((Composite) wtaaSoftStmtView.getPeer());

            getContext().put(WTAAReviewSoftView.class.getName(), wtaaSoftStmtView);
            tabItem.setData(getWTAABusinessModel().getDomainObj());
        }

        return wtaaSoftStmtView;
    }

    private View buildHardStatementsTab() {

        wtaaHardStmtView =
                (WTAAReviewHardView) getContext().get(WTAAReviewHardView.class.getName());

        if (wtaaHardStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTAA_HARD);

            wtaaHardStmtView =
                    new WTAAReviewHardView(tf, getContext(), getSubViewConfig(false));
            tabItem.setControl((Composite) wtaaHardStmtView.getPeer());

            getContext().put(WTAAReviewHardView.class.getName(), wtaaHardStmtView);
            tabItem.setData(getWTAABusinessModel().getDomainObj());
        }

        return wtaaHardStmtView;
    }

    /**
     * The array must hold IContext, WTAAInfo and Workload at indexes 0 to 2 in that order. A null
     * array is ignored, but a shorter array or wrong types would throw.
     */
    public void initData(Event event) {

        Object datas[] = (Object[]) event.getData();
        if (datas == null) {
            return;
        }

        setWTAAInfo((IContext) datas[0], (WTAAInfo) datas[1], (Workload) datas[2]);
    }

    /**
     * The sub-view fields used here are set only while content is being built, so buildContent
     * must have run before this is called.
     */
    public void setWTAAInfo(IContext context, final WTAAInfo wtaaInfo, final Workload workload) {

        // The same IContext entry is put again a few lines down. The Context also stores the
        // workload and the database type read from the project context.
        getContext().put(IContext.class.getName(), context);
        getWTAABusinessModel().setDomainObj(wtaaInfo);
        getContext().put(IContext.class.getName(), context);
        getContext().put(Workload.class.getName(), workload);
        getContext().put(DBConstants.PROJECT_DB_TYPE, context.getDatabaseType());

        // The table view receives "initTableData"; each statement view receives "initStmtData"
        // with an array of the same three objects.
        wtaaTableView.getEventDispatcher().sendEvent("initTableData",
                new Object[] { context, wtaaInfo, workload });

        // This flag must match the one used when the tabs were built, because only the views of
        // that tab set are assigned.
        if (DSOEConstants.WTAA_PROTOTYPE_1) {
            wtaaEligibleStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
            wtaaIneligibleStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
            wtaaShortStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
            wtaaSoftStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
            wtaaHardStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });

        } else {
            wtaaEligibleStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
            wtaaIneligibleStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
            wtaaRewritableStmtView.getEventDispatcher().sendEvent("initStmtData",
                    new Object[] { context, wtaaInfo, workload });
        }

    }

    /**
     * Casts the model created by initModel, so the cast holds as long as initModel returns a
     * WTAABusinessModel.
     */
    public WTAABusinessModel getWTAABusinessModel() {
        return (WTAABusinessModel) this.getModel();
    }

    /**
     * Supplies the controller for this view, built on the same shared Context.
     */
    protected Controller initController() {
        return new WTAAReviewController(getContext());
    }

    /**
     * Creates the model whose domainObj and selectedData properties drive building and selection.
     */
    protected Object initModel() {
        return new WTAABusinessModel();
    }
}
