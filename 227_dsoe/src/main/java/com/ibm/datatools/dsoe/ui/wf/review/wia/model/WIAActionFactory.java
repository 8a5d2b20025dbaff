package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.BaseAction;
import com.ibm.datatools.dsoe.common.ui.impl.BaseActionManager;
import com.ibm.datatools.dsoe.common.ui.impl.IBaseAction;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAActionFactory;

import java.util.LinkedList;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;

/**
 * The tool bars, button bars, context menus and drop-downs of the index advisor review (the summary of
 * tables, the recommended, candidate and existing indexes). Each action sends its command to the
 * review's WIAReviewController, which registers the same names.
 */
public class WIAActionFactory {

	/* the controller's commands */
	public static final String RUN_DDL = "runDDL"; //$NON-NLS-1$

	public static final String SHOW_RELATED_SQL = "showRelatedSQL"; //$NON-NLS-1$

	public static final String SHOW_RELATED_SQL_SINGLE = "showRelatedSQLSingle"; //$NON-NLS-1$

	public static final String RUN_WHAT_IF = "runWhatIf"; //$NON-NLS-1$

	public static final String TEST_CANDIDATE_INDEXES = "testCandidateIndexes"; //$NON-NLS-1$

	public static final String RUN_WAPC = "runWAPC"; //$NON-NLS-1$

	public static final String EXPORT2FILE = "export2File"; //$NON-NLS-1$

	private static final int[] ON_SELECTION = new int[] { View.STATUS_SELECTED };

	private static final int[] ON_DATA = new int[] { View.STATUS_VIEW, View.STATUS_SELECTED };

	/** the tool bar over the summary of tables: select all, deselect all, export, help */
	public static ToolBar createSummaryTableToolBar(Composite parent, Context context) {
		return BaseActionManager.createToolBar(createSummaryTableActions(), parent, context);
	}

	public static Menu createSummaryTableContextMenu(Composite parent, Context context) {
		return BaseActionManager.createContextMenu(createSummaryTableActions(), parent, context);
	}

	/**
	 * the buttons over the recommended (or candidate) indexes: run the DDL of the checked indexes, show
	 * their statements, test them as candidate indexes and, when the analysis ran as a workload task,
	 * compare the access plans
	 */
	public static Composite createRecommendatoinIndexButtonBar(Composite parent, Context context,
			boolean containWAPC, boolean containChangeConstraints) {
		return BaseActionManager.createButtonBar(createIndexActions(containWAPC, false, true, true), parent, context);
	}

	/**
	 * the More Actions entries: the what-if analysis with changed constraints (z/OS), the comparison of
	 * access plans, the DDL run and the test of candidate indexes where the button bar has not already
	 * got them, and export
	 */
	public static IBaseAction[] createIADropDownActions(boolean containWAPC, boolean containChangeConstraints,
			boolean containRunDDL, boolean containTestCandidates) {
		LinkedList<BaseAction> list = new LinkedList<BaseAction>();
		if (containRunDDL)
			list.add(new WIAAction(RUN_DDL, OSCUIMessages.WORKLOAD_IATAB_SHOW_DDL_BUTTON,
					OSCUIMessages.WORKLOAD_IATAB_SHOW_DDL_BUTTON_TOOLTIP, "runDDLindex.gif", ON_SELECTION)); //$NON-NLS-1$
		if (containTestCandidates)
			list.add(testCandidatesAction());
		if (containChangeConstraints)
			list.add(new WIAAction(RUN_WHAT_IF, OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON,
					OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON_TOOLTIP, "advisor.gif", ON_DATA)); //$NON-NLS-1$
		if (containWAPC)
			list.add(wapcAction());
		list.add(exportAction());
		return list.toArray(new BaseAction[list.size()]);
	}

	public static Combo createComboDropdown(Composite parent, IBaseAction[] actions, Menu menu, Context context,
			Object data) {
		return BaseActionManager.createComboDrowdown(actions, parent, context, data, menu);
	}

	/** the context menu of the recommended (or candidate) indexes: every action of the review */
	public static Menu createIndexContextMenu(Composite parent, Context context, boolean containWAPC,
			boolean containChangeConstraints) {
		return BaseActionManager.createContextMenu(createIndexActions(containWAPC, containChangeConstraints, true, true),
				parent, context);
	}

	/** the buttons over the existing indexes: the statements of the selected index, export */
	public static Composite createExistIndexButtonBar(Composite parent, Context context) {
		return BaseActionManager.createButtonBar(createExistIndexActions(), parent, context);
	}

	public static Menu createExistIndexContextMenu(Composite parent, Context context) {
		return BaseActionManager.createContextMenu(createExistIndexActions(), parent, context);
	}

	/** the existing indexes of a test of candidate indexes: as the index advisor's */
	public static Composite createWhatIfExistButtonBar(Composite parent, Context context) {
		return createExistIndexButtonBar(parent, context);
	}

	public static Menu createWhatIfExistContextMenu(Composite parent, Context context) {
		return createExistIndexContextMenu(parent, context);
	}

	private static BaseAction[] createSummaryTableActions() {
		LinkedList<BaseAction> list = new LinkedList<BaseAction>();
		list.add(new WTAAActionFactory.SelectAllAction(ON_DATA));
		list.add(new WTAAActionFactory.DeSelectAllAction(ON_DATA));
		list.add(BaseAction.SEPARATOR);
		list.add(exportAction());
		list.add(BaseAction.SEPARATOR);
		list.add(new WTAAActionFactory.HelpAction());
		return list.toArray(new BaseAction[list.size()]);
	}

	private static BaseAction[] createIndexActions(boolean containWAPC, boolean containChangeConstraints,
			boolean containRunDDL, boolean containTestCandidates) {
		LinkedList<IBaseAction> list = new LinkedList<IBaseAction>();
		list.add(new WIAAction(SHOW_RELATED_SQL, OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON,
				OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_SELECTED, "showQueryDetails.gif", ON_SELECTION)); //$NON-NLS-1$
		for (IBaseAction action : createIADropDownActions(containWAPC, containChangeConstraints, containRunDDL,
				containTestCandidates)) {
			// export belongs to the drop-down only
			if (!EXPORT2FILE.equals(((BaseAction) action).getCommandID()))
				list.add(action);
		}
		return list.toArray(new BaseAction[list.size()]);
	}

	private static BaseAction[] createExistIndexActions() {
		LinkedList<BaseAction> list = new LinkedList<BaseAction>();
		list.add(new WIAAction(SHOW_RELATED_SQL_SINGLE, OSCUIMessages.WORKLOAD_IATAB_EXIST_INDEX_SHOW_RELATED_SQL_BUTTON,
				OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON_SINGLE, "showQueryDetails.gif", ON_SELECTION)); //$NON-NLS-1$
		list.add(exportAction());
		return list.toArray(new BaseAction[list.size()]);
	}

	/**
	 * a licensed feature, as the statistics advisor review's Test Candidate: the review's licence status
	 * (the index views set it from the database's licence) turns it off
	 */
	private static BaseAction testCandidatesAction() {
		BaseAction action = new WIAAction(TEST_CANDIDATE_INDEXES, OSCUIMessages.INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT,
				null, "statsRecRun.gif", ON_DATA); //$NON-NLS-1$
		action.setChargeable(true);
		return action;
	}

	private static BaseAction wapcAction() {
		return new WIAAction(RUN_WAPC, OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_COMPARE, null,
				"compare.gif", ON_DATA); //$NON-NLS-1$
	}

	private static BaseAction exportAction() {
		return new WIAAction(EXPORT2FILE, null, OSCUIMessages.SUBSYSTEM_VIEW_EXPORT, "export.gif", ON_DATA); //$NON-NLS-1$
	}

	/** an action sending one of the controller's commands */
	public static class WIAAction extends BaseAction {
		public WIAAction(String command, String text, String tooltip, String image, int[] enabledStatus) {
			super(WIAAction.class.getName() + "." + command, text, tooltip, command, enabledStatus); //$NON-NLS-1$
			setImageDescriptor(ImageEntry.createImageDescriptor(image));
		}
	}
}
