/*
 * Builds the SWT review screen for one workload index analysis result: a scrolling panel holding a
 * top view, a table summary view and a tab folder with recommended, existing, lost and options
 * tabs. Data arrives through the "initData" command or setWIAInfo, which stores the workflow
 * context and workload in the shared Context and sets the domain object on the model; a
 * "domainObj" property change then builds the content. Sub-views are cached in the shared Context
 * under their class names, so a lookup finds an existing view before a new one is made. Table and
 * index selections are restored from the previous selection when its begin timestamp matches;
 * otherwise all relevant items are preselected. showWhatIfView opens a closable, numbered tab
 * holding a new instance of this view for another result.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.EclipseHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;
import com.ibm.datatools.dsoe.workflow.ui.api.PreviousWIASelectedObjects;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * The constructor registers three command names, each paired with the same-named public method
 * below that takes an Event.
 */
public class WIAReviewDetailView extends AbstractSWTView {
	private static CommonLogger log = CommonLogger.getLogger(WIAReviewDetailView.class);

	/**
	 * Also acts as a guard: buildContent only builds while this is null, so the panel is built
	 * once per instance.
	 */
	private View topView;
	private CTabFolder tf;
	private ScrolledComposite sc;
	/**
	 * Holds the list stored on the parent folder under "whatIfViewTabs", so every view under that
	 * folder shares one list and one numbering.
	 */
	private List<CTabItem> whatIfViewTabs;

	public WIAReviewDetailView(Object parent, Context context) {
		super(parent, context);
		//init decimal scale for result calculation
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
		registerCommand("showRelatedSQLTab", "showRelatedSQLTab");
		registerCommand("showWhatIfView", "showWhatIfView");
		registerCommand("initData", "initData");
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Only a "domainObj" change rebuilds; a null new value is logged and the panel stays as it
		// is.
		if ("domainObj".equals(event.getPropertyName())) {
			if (event.getNewValue() == null) {
				log.warn("the domain model is null");
				return;
			}

			// The peer is passed as the parent; buildContent adds its own panel to the
			// ScrolledComposite made in buildPanel.
			buildContent((Composite) getPeer());
		}
	}

	public View getTopView(Composite parent) {
		if (this.topView == null) {
			// Registered in the Context under its class name so other views can look it up there.
			topView = new WIAReviewTopView(parent, getContext(), getSubViewConfig(false));
			getContext().put(WIAReviewTopView.class.getName(), topView);
		}
		return topView;
	}

	/**
	 * Every sub-view gets this model's domain object; only the summary view is built with true,
	 * after its selected tables are stored on this model.
	 */
	private UIConfig getSubViewConfig(boolean isSharedModel) {
		UIConfig config = new UIConfig();
		config.setDomainObj(this.getIABusinessModel().getDomainObj());
		config.setSharedModel(isSharedModel);
		return config;
	}

	private View getTableSummaryView(Composite parent) {
		View view = (View) getContext().get(WIAReviewSummaryView.class.getName());
		if (view == null) {
			// Needs the IContext that setWIAInfo puts into the Context; isNewWiaInfo reads it as
			// well.
			IContext wfContext = (IContext) getContext().get(IContext.class.getName());
			CommonWIAInfo wiaInfo = getIABusinessModel().getWiaInfo();
			PreviousWIASelectedObjects prev = wfContext.getPreviousWiaSelectedObj();
			Object[] curSelAry;
			// Tables are matched by "creator.name": a previous selection of "A.T1" with current
			// tables A.T1 and A.T2 selects only A.T1.
			if (!isNewWiaInfo()) {
				LinkedList<WIATable> curSelTable = new LinkedList<WIATable>();
				for (WIATable tb : wiaInfo.getTables()) {
					String name = tb.getCreator() + "." + tb.getName();
					if (prev.getSelectedTable().contains(name))
						curSelTable.add(tb);
				}
				curSelAry = curSelTable.toArray();
			} else
				curSelAry = wiaInfo.getTables().toArray();
			getIABusinessModel().setSelectedData(curSelAry);
			view = new WIAReviewSummaryView(parent, getContext(), getSubViewConfig(true));
			getContext().put(WIAReviewSummaryView.class.getName(), view);
		}
		return view;
	}

	public View getParametersView(Composite parent) {
		View view = (View) getContext().get(WIAReviewParametersView.class.getName());
		if (view == null) {
			view = new WIAReviewParametersView(parent, getContext(), getSubViewConfig(false));
			getContext().put(WIAReviewParametersView.class.getName(), view);
		}
		return view;
	}

	protected Composite buildPanel(Composite parent) {
		// Expanding both ways makes the content fill the viewport; scroll bars appear only below
		// the minimum size set in buildContent.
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
		// A missing domain object or an earlier build makes this a no-op.
		if (getIABusinessModel().getDomainObj() != null && topView == null) {
			FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
			Composite panel = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			panel.setLayout(layout);
			// The panel must be the scrolled content before the sub-views are created inside it.
			sc.setContent(panel);

			getTopView(panel);
			getTableSummaryView(panel);
			buildDetailIndexView(panel);
			WidgetHelper.setChildrenBackground(parent);
			// Falls back to 8 when the font data cannot be read or reports a height below 1.
			int h = 8;
			try {
				h = sc.getFont().getFontData()[0].getHeight();
			} catch (Throwable e) {

			}
			if (h < 1)
				h = 8;
			// Minimum height scales with font height: at h = 10 it is 700 for DB2 LUW, and for
			// others 750, or 850 under house cleaning; width is always 800.
			if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2LUW) { //for db2_luw
				sc.setMinSize(800, h * 70);
				EclipseHelper.setHelp((Composite) getParent(), "com.ibm.datatools.dsoe.ui.wia_rev_db2_luw_recommendations");
			} else {
				//non-housecleaning::75, housecleaning::85
				if (getIABusinessModel().isHouseCleaning())
					sc.setMinSize(800, h * 85);
				else
					sc.setMinSize(800, h * 75);
				EclipseHelper.setHelp((Composite) getParent(), "com.ibm.datatools.dsoe.ui.wia_rev_db2_zos_recommendations");
			}

			ScrollBar vBar = sc.getVerticalBar();

			if (vBar != null && !vBar.isDisposed()) {
				// Both bars step 100 pixels per line and per page.
				vBar.setIncrement(100);
				vBar.setPageIncrement(100);
			}
			ScrollBar hBar = sc.getHorizontalBar();
			if (hBar != null && !hBar.isDisposed()) {
				hBar.setIncrement(100);
				hBar.setPageIncrement(100);
			}

			// Passing null as the old value reports the selected tables set above to listeners on
			// this model, including the summary view built with the shared config.
			getIABusinessModel().firePropertyChange("selectedData", null, getIABusinessModel().getSelectedData());
		}
	}

	public IABusinessModel getIABusinessModel() {
		return (IABusinessModel) getModel();
	}

	private void buildDetailIndexView(Composite panel) {
		// Tab order is recommendations (index 0), existing, lost when not house cleaning, then
		// options; setSelection(0) opens the recommendations tab.
		tf = new CTabFolder(panel, SWT.TOP | SWT.BORDER | SWT.FLAT);
		tf.setBackground(panel.getBackground());
		tf.setSelectionBackground(WidgetHelper.TAB_COLOR);
		tf.setSimple(false);
		tf.setLayoutData(GUIUtil.createGrabBoth());

		View indexView = buildRecommendationIndexView();

		buildExistIndexView();
		if (!getIABusinessModel().isHouseCleaning()) {
			buildLostIndexView();
		}

		buildOptionsView();

		tf.setSelection(0);
		// Only the recommendation view is marked as shown at first.
		indexView.setStatus(STATUS_SHOWED);
	}

	private View buildOptionsView() {
		// Uses the same Context key as getParametersView, so if that method already made the view,
		// no options tab is added here.
		WIAReviewParametersView view = ((WIAReviewParametersView) getContext().get(WIAReviewParametersView.class.getName()));
		if (view == null) {
			CTabItem tabItem = new CTabItem(tf, SWT.NONE);
			tabItem.setText(OSCUIMessages.WIA_TAB_SECTION_OPTIONS);

			view = new WIAReviewParametersView(tf, this.getContext(), getSubViewConfig(false));
			tabItem.setControl((Composite) view.getPeer());
			getContext().put(WIAReviewParametersView.class.getName(), view);
		}
		return view;
	}

	private View buildRecommendationIndexView() {
		WIAReviewIndexView view = ((WIAReviewIndexView) getContext().get(WIAReviewIndexView.class.getName()));
		if (view == null) {
			CTabItem tabItem = new CTabItem(tf, SWT.NONE);
			tabItem.setText(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_TITLE);
			view = new WIAReviewIndexView(tf, this.getContext(), getSubViewConfig(false));
			IContext wfContext = (IContext) getContext().get(IContext.class.getName());
			CommonWIAInfo wiaInfo = getIABusinessModel().getWiaInfo();
			PreviousWIASelectedObjects prev = wfContext.getPreviousWiaSelectedObj();
			// Indexes are matched by "creator.name" against the previous selection, as tables are
			// in getTableSummaryView.
			LinkedList<CommonIndex> curSelIndex = new LinkedList<CommonIndex>();
			if (!isNewWiaInfo()) {
				for (CommonIndex ix : wiaInfo.getAllRecommendations()) {
					String name = ix.getCreator() + "." + ix.getName();
					if (prev.getSelectedIndex().contains(name))
						curSelIndex.add(ix);
				}
			} else {
				// For a new result, house cleaning preselects every recommendation; otherwise only
				// recommended and modified indexes.
				if (isHC()) {
					curSelIndex.addAll(wiaInfo.getAllRecommendations());
				} else {
					curSelIndex.addAll(wiaInfo.getRecommendedIndexes());
					curSelIndex.addAll(wiaInfo.getModifiedIndexes());
				}
			}
			// The selection goes onto the index view's own model, since its config is not shared
			// with this one.
			view.getIABusinessModel().setSelectedData(curSelIndex.toArray());
			tabItem.setControl((Composite) view.getPeer());
			getContext().put(WIAReviewIndexView.class.getName(), view);
			tabItem.setData(this.getIABusinessModel().getDomainObj());
		}

		return view;
	}

	/**
	 * Returns false only when a previous selection exists and its begin time equals this result's
	 * in milliseconds; for example, times differing by 1 ms count as new.
	 */
	private boolean isNewWiaInfo() {
		IContext wfContext = (IContext) getContext().get(IContext.class.getName());
		CommonWIAInfo wiaInfo = getIABusinessModel().getWiaInfo();
		PreviousWIASelectedObjects prev = wfContext.getPreviousWiaSelectedObj();
		if (prev == null)
			return true;
		long curTs = wiaInfo.getBeginTS().getTime();
		long prevTs = prev.beginTime.getTime();
		if (curTs == prevTs)
			return false;
		else
			return true;
	}

	/**
	 * Checks the result's scenario rather than the model flag used elsewhere; only z/OS results
	 * can report house cleaning, so any other type gives false.
	 */
	private boolean isHC() {
		CommonWIAInfo wiaInfo = getIABusinessModel().getWiaInfo();
		if (wiaInfo instanceof WorkloadIndexAnalysisInfoForZOS) {
			if (((WorkloadIndexAnalysisInfoForZOS) wiaInfo).getUserScenario() == WIAUserScenario.HOUSE_CLEANING)
				return true;
			else
				return false;
		}

		return false;
	}

	private View buildLostIndexView() {
		WIALostIndexView view = ((WIALostIndexView) getContext().get(WIALostIndexView.class.getName()));
		if (view == null) {
			CTabItem tabItem = new CTabItem(tf, SWT.NONE);
			tabItem.setText(OSCUIMessages.WIA_TAB_LOSER_INDEX_SECTION_TITLE);

			view = new WIALostIndexView(tf, this.getContext(), getSubViewConfig(false));
			tabItem.setControl((Composite) view.getPeer());
			getContext().put(WIALostIndexView.class.getName(), view);
			tabItem.setData(this.getIABusinessModel().getDomainObj());
		}

		return view;
	}

	private View buildExistIndexView() {
		WIAExistIndexView view = ((WIAExistIndexView) getContext().get(WIAExistIndexView.class.getName()));
		if (view == null) {
			CTabItem tabItem = new CTabItem(tf, SWT.NONE);
			tabItem.setText(OSCUIMessages.WIA_TAB_SECTION_EXISTING_INDEX);

			view = new WIAExistIndexView(tf, this.getContext(), getSubViewConfig(false));
			tabItem.setControl((Composite) view.getPeer());
			getContext().put(WIAExistIndexView.class.getName(), view);
			tabItem.setData(this.getIABusinessModel().getDomainObj());
		}

		return view;
	}

	/**
	 * init data for WIA
	 * @param event
	 */
	public void initData(Event event) {
		// Data must be an array of IContext, CommonWIAInfo and Workload in that order; null data
		// is ignored.
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;
		setWIAInfo((IContext) datas[0], (CommonWIAInfo) datas[1], (Workload) datas[2]);
	}

	/**
	 * set WIA info, also called by what-if function
	 * @param wiaInfo
	 */
	public void setWIAInfo(IContext context, CommonWIAInfo wiaInfo, Workload workload) {
		getContext().put(IContext.class.getName(), context);
		getContext().put(IContext.class.getName(), context);
		getContext().put(Workload.class.getName(), workload);
		// The IContext and Workload are stored before the domain object is set, so content built
		// from a "domainObj" change can read them.
		getIABusinessModel().setDomainObj(wiaInfo);
		getContext().put(DBConstants.PROJECT_DB_TYPE, context.getDatabaseType());
	}

	public void disposeRelatedSQLTab() {

		// Expects the parent to be a CTabFolder that holds the related SQL tab under the data key
		// "relatedSQLTabItem"; a missing or disposed tab is left alone.
		CTabFolder reviewFolder = (CTabFolder) getParent();
		CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");
		if (relatedSQLTabItem != null && !relatedSQLTabItem.isDisposed()) {
			relatedSQLTabItem.dispose();
		}
	}

	public void showRelatedSQLTab(Event e) {

		// The event is passed on under the same name to the parent Context's dispatcher; with no
		// dispatcher it is dropped.
		EventDispatcher eventDispatcher = UIContextHelper.getEventDispatcher(getContext().getParent());
		if (eventDispatcher == null) {
			return;
		}

		eventDispatcher.sendEvent("showRelatedSQLTab", e.getData());
	}

	public void showWhatIfView(Event e) {
		CommonWIAInfo info = (CommonWIAInfo) e.getData();
		if (!(getParent() instanceof CTabFolder))
			return;
		CTabFolder reviewFolder = (CTabFolder) getParent();
		CTabItem whatIfViewTab = new CTabItem(reviewFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		// Numbers follow the last open tab: with tabs 1 and 3 open the next is 4, and with none
		// open it is 1.
		int index = 1;
		whatIfViewTabs = (List<CTabItem>) reviewFolder.getData("whatIfViewTabs");
		if (whatIfViewTabs == null) {
			whatIfViewTabs = new ArrayList<CTabItem>(3);
			reviewFolder.setData("whatIfViewTabs", whatIfViewTabs);
		}
		if (whatIfViewTabs.size() > 0) {
			CTabItem lastTab = whatIfViewTabs.get(whatIfViewTabs.size() - 1);
			index = (Integer) lastTab.getData();
			index++;
		}
		whatIfViewTab.setData(index);
		whatIfViewTabs.add(whatIfViewTab);
		whatIfViewTab.setText(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TAB_WHATIFTITLE + index);
		IContext context = (IContext) getContext().get(IContext.class.getName());
		// The new view shares this Context, so it reads the same IContext and Workload stored by
		// setWIAInfo.
		WIAReviewDetailView view = new WIAReviewDetailView(reviewFolder, getContext());
		Workload workload = (Workload) getContext().get(Workload.class.getName());
		view.setWIAInfo(context, info, workload);
		whatIfViewTab.setControl((Composite) view.getPeer());

		reviewFolder.setSelection(whatIfViewTab);
		whatIfViewTab.setData(index);
		whatIfViewTab.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// Closing a tab removes it from the shared list, so later numbering follows the
				// tabs still open.
				whatIfViewTabs.remove(((CTabItem) e.getSource()));
			}
		});

	}

	/**
	 * Supplies the controller that handles this view's commands, built on the same Context.
	 */
	protected Controller initController() {
		return new WIAReviewController(this.getContext());
	}

	/**
	 * Each view gets its own model; sub-views receive its domain object through getSubViewConfig.
	 */
	protected Object initModel() {
		return new IABusinessModel();
	}
}
