/*
 * Builds the scrollable detail area of the review screen: a top view, a table summary view and a
 * tab folder holding affected and unaffected statement views, all sharing this view's context and
 * a WTSABusinessModel. The content is built once, when a domainObj property change carries a
 * non-null value and no top view exists yet. setWTSAInfo, reached through the initData command,
 * stores the project context, analysis and workload in the context, sets the model's domain object
 * and sends start-up events to the summary and statement sub views. Sub views are cached in the
 * context under their class names, so an instance already stored there is reused rather than
 * created again.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;

import java.beans.PropertyChangeEvent;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Detail view of the wtsa review: top view, table summary and statement tabs.
 * 
 */
public class WTSAReviewDetailView extends AbstractSWTView {

    private static CommonLogger log = CommonLogger.getLogger(WTSAReviewDetailView.class);
    private WTSAReviewTopView topView;
    private CTabFolder tf;
    private View wtsaSummaryView, wtsaStmtView, wtsaUnaffectedStmtView;
    private ScrolledComposite sc;

    private Properties preference;

    public WTSAReviewDetailView(Object parent, Context context, UIConfig config, Properties preference) {
        super(parent, context, config);
        this.preference = preference;
        // The decimal scale is set through a static call, so it applies beyond this view.
        StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
        // Lets the initData event be handled by the initData method below.
        registerCommand("initData", "initData");
    }

    public void propertyChange(PropertyChangeEvent event) {
        // A null new value is only logged; building waits for a later non-null domain object.
        if ("domainObj".equals(event.getPropertyName())) {
            if (event.getNewValue() == null) {
                log.warn("the domain model is null");
                return;
            }
            buildContent((Composite) getPeer());
        }
    }

    public WTSAReviewTopView getTopView(Composite parent) {
        // Created and built on the first call only; later calls return the same top view whatever
        // parent is passed.
        if (topView == null) {
            topView = new WTSAReviewTopView(parent, getContext(), getSubViewConfig(true, false), preference);
            topView.buildUI(parent);
        }
        return topView;
    }

    private View getTableSummaryView(Composite parent) {
        // Reuses a summary view already kept in the context, so a second detail view sharing the
        // context does not create another one.
        wtsaSummaryView = (View) getContext().get(WTSAReviewSummaryView.class.getName());
        if (wtsaSummaryView == null) {
            wtsaSummaryView = new WTSAReviewSummaryView(parent, getContext(), getSubViewConfig(false, false));
            getContext().put(WTSAReviewSummaryView.class.getName(), wtsaSummaryView);
        }
        return wtsaSummaryView;
    }

    protected Composite buildPanel(Composite parent) {
        // The scrolled composite is the panel that buildContent later fills through setContent.
        sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        sc.setLayout(new GridLayout());
        sc.setLayoutData(GUIUtil.createGrabBoth());
        sc.setFont(parent.getFont());
        return sc;
    }

    public void buildContent(Composite parent) {
        // A non-null topView marks the content as built, so repeated domainObj changes do not add
        // widgets twice.
        if (getWTSABusinessModel().getDomainObj() == null || topView != null) {
            return;
        }
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        panel.setLayout(layout);
        panel.setLayoutData(GUIUtil.createGrabBoth());
        sc.setContent(panel);
        getTopView(panel);
        getTableSummaryView(panel);
        buildDetailView(panel);

        WidgetHelper.setChildrenBackground(parent);
        // the minimum height of the scrolled content scales with the font height
        int h = 8;
        try {
            h = sc.getFont().getFontData()[0].getHeight();
        } catch (Throwable e) {
        }
        if (h < 1) {
            h = 8;
        }
        sc.setMinSize(800, h*87);

        ScrollBar vBar = sc.getVerticalBar();
        if (vBar != null && !vBar.isDisposed()) {
            vBar.setIncrement(100);
            vBar.setPageIncrement(100);
        }
        ScrollBar hBar = sc.getHorizontalBar();
        if (hBar != null && !hBar.isDisposed()) {
            hBar.setIncrement(100);
            hBar.setPageIncrement(100);
        }
        // The old value is null, so listeners are notified of the current selection after the
        // widgets exist.
        getWTSABusinessModel().firePropertyChange("selectedData", null, getWTSABusinessModel().getSelectedData());
    }

    public WTSABusinessModel getWTSABusinessModel() {
        return (WTSABusinessModel) getModel();
    }

    private void buildDetailView(Composite panel) {
        tf = new CTabFolder(panel, SWT.TOP | SWT.BORDER | SWT.FLAT);
        tf.setBackground(panel.getBackground());

        tf.setSelectionBackground(WidgetHelper.TAB_COLOR);
        tf.setSimple(false);

        tf.setLayoutData(GUIUtil.createGrabBoth());

        // Tab order is affected then unaffected statements, and tab 0 is selected first.
        buildAffectedStatementsView();
        buildUnAffectedStatementsView();
        tf.setSelection(0);
    }

    private View buildAffectedStatementsView() {
        wtsaStmtView = (WTSAReviewStmtView) getContext().get(WTSAReviewStmtView.class.getName());
        if (wtsaStmtView == null) {
            // The tab item is created only with a new view; if the view came from the context no
            // tab is added for it here.
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTSA_TAB_LABEL_AFFECTED_STMT);
            wtsaStmtView = new WTSAReviewStmtView(tf, getContext(), getSubViewConfig(false, false));
            tabItem.setControl((Composite) wtsaStmtView.getPeer());
            getContext().put(WTSAReviewStmtView.class.getName(), wtsaStmtView);
        }
        return wtsaStmtView;

    }

    private View buildUnAffectedStatementsView() {
        wtsaUnaffectedStmtView = (WTSAReviewUnaffectedStmtView) getContext().get(WTSAReviewUnaffectedStmtView.class.getName());
        if (wtsaUnaffectedStmtView == null) {
            CTabItem tabItem = new CTabItem(tf, SWT.NONE);
            tabItem.setText(OSCUIMessages.WTSA_TAB_LABEL_UNAFFECTED_STMT);
            wtsaUnaffectedStmtView = new WTSAReviewUnaffectedStmtView(tf, getContext(), getSubViewConfig(false, false));
            tabItem.setControl((Composite) wtsaUnaffectedStmtView.getPeer());
            getContext().put(WTSAReviewUnaffectedStmtView.class.getName(), wtsaUnaffectedStmtView);
        }
        return wtsaUnaffectedStmtView;
    }

    /**
     * 
     * Initializes the view from the event data: context, wtsa info, workload and help id.
     * 
     * @param event
     */
    public void initData(Event event) {
        // The data must be an array of context, analysis info, workload and help id in this order.
        Object[] datas = (Object[]) event.getData();
        if (datas == null) {
            return;
        }
        setWTSAInfo((IContext) datas[0], (WorkloadWTSAAnalysisInfo) datas[1], (Workload) datas[2], (String) datas[3]);
    }

    /**
     * Sets the wtsa info and passes it on to the sub views.
     *
     * @param context
     * @param wtsaInfo
     * @param workload
     * @param helpID
     */
    public void setWTSAInfo(IContext context, WorkloadWTSAAnalysisInfo wtsaInfo, Workload workload, String helpID) {
        getContext().put(IContext.class.getName(), context);
        getWTSABusinessModel().setDomainObj(wtsaInfo);

        getContext().put(IContext.class.getName(), context);
        getContext().put(Workload.class.getName(), workload);
        getContext().put(DBConstants.PROJECT_DB_TYPE, context.getDatabaseType());
        // Both sub views must already exist, since they are created in buildContent; the summary
        // view also gets the help id, the statement view does not.
        wtsaSummaryView.getEventDispatcher().sendEvent(WTSAReviewController.INIT_TABLE_DATA, new Object[] { context, wtsaInfo, workload, helpID });
        wtsaStmtView.getEventDispatcher().sendEvent(WTSAReviewController.INIT_STMT_DATA, new Object[] { context, wtsaInfo, workload });

    }

    protected Controller initController() {
        return new WTSAReviewController(getContext());
    }

    protected Object initModel() {
        return new WTSABusinessModel();
    }

    /**
     * The domain object is copied from the model when the config is made, so a sub view built
     * earlier keeps the value current at that time.
     */
    private UIConfig getSubViewConfig(boolean isLazyLoad, boolean isSharedModel) {
        UIConfig config = new UIConfig();
        config.setDomainObj(getWTSABusinessModel().getDomainObj());
        config.setSharedModel(isSharedModel);
        config.setBuildUILazily(isLazyLoad);
        return config;
    }

}
