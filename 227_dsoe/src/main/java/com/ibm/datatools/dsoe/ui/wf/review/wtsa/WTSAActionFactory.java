/*
 * Builds the WTSA review toolbars and context menus from arrays of BaseAction objects. Each action
 * carries a string action ID and an array of view statuses under which it is enabled. The public
 * create methods pass the arrays from the three list builders to BaseActionManager, which makes
 * the SWT ToolBar or Menu for a parent composite and Context. The nested action classes only set a
 * label or tooltip, an ID constant and an icon. HelpAction alone adds its own run logic, reading a
 * help ID from the Context.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.BaseAction;
import com.ibm.datatools.dsoe.common.ui.impl.BaseActionManager;
import com.ibm.datatools.dsoe.common.ui.impl.IBaseAction;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.LinkedList;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * the factory for WTSA Action object
 * 
 */
public class WTSAActionFactory {

	/**
	 * These strings are the action IDs handed to BaseAction as its fourth argument; HELP also
	 * serves as the Context key that HelpAction.run reads.
	 */
	public static final String HELP = "help";
	public static final String SHOW_DDL = "showDDL";
	public static final String TEST_CANDIDATE_TABLES = "testCandidateTables";
	public static final String EXPORT2FILE = "export2File";

	public static final String SELECT_ALL = "selectAll";
	public static final String DE_SELECT_ALL = "deSelectAll";
	public static final String RUN_WHAT_IF = "runWhatIf";
	public static final String FILTER_TABLES_DATA = "filterTablesData";
	public static final String SHOW_STMT_TEXT = "showStatementText";
	public static final String SHOW_CONVERSION_WARNING = "showConversionWarning";
	public static final String SHOW_RELATED_TABLES = "showRelatedTables";
	public static final String SHOW_RELATED_STMTS = "showRelatedStmts";

	/**
	 * crate the tool bar and add it to specified parent.
	 * 
	 * @param parent
	 *            the parent of the tool bar
	 * @param context
	 *            the context for this tool bar
	 * @return the created tool bar
	 */
	public static ToolBar createRecommendatoinTableToolBar(Composite parent,
			Context context) {
		// The recommendation table toolbar holds only export and help, while its context menu uses
		// a different list, createWTSATableContextMenuActions.
		return BaseActionManager.createToolBar(createWTSATableActions(),
				parent, context);
	}

	/**
	 * crate the tool bar and add it to specified parent.
	 * 
	 * @param parent
	 *            the parent of the tool bar
	 * @param context
	 *            the context for this tool bar
	 * @return the created tool bar
	 */
	public static ToolBar createAffectedStmtToolBar(Composite parent,
			Context context) {
		return BaseActionManager.createToolBar(createWTSAStmtActions(), parent,
				context);
	}

	/**
	 * crate the context menu and add it to specified parent.
	 * 
	 * @param parent
	 *            the parent of the context menu
	 * @param context
	 *            the context for this menu
	 * @return the created menu
	 */
	public static Menu createAffectedStmtContextMenu(Composite parent,
			Context context) {
		// The toolbar and the context menu each call the builder separately, so each gets its own
		// action instances rather than sharing them.
		return BaseActionManager.createContextMenu((IBaseAction[]) createWTSAStmtActions(),
				parent, context);
	}

	/**
	 * crate the context menu and add it to specified parent.
	 * 
	 * @param parent
	 *            the parent of the context menu
	 * @param context
	 *            the context for this menu
	 * @return the created menu
	 */
	public static Menu createRecommendedTableContextMenu(Composite parent,
			Context context) {
		return BaseActionManager.createContextMenu(
				(IBaseAction[]) createWTSATableContextMenuActions(), parent, context);
	}

	/**
	 * The list begins with a separator. Export is enabled in the view and selected statuses and in
	 * three WTSA-specific statuses. HelpAction gets a null status array from its no-argument
	 * constructor.
	 */
	public static BaseAction[] createWTSATableActions() {
		LinkedList<BaseAction> list = new LinkedList<BaseAction>();
		list.add(BaseAction.SEPARATOR);
		list.add(new Export2FileAction(new int[] { View.STATUS_VIEW,
				View.STATUS_SELECTED, WTSAReviewSummaryView.STATUS_CONVERT,
				WTSAReviewSummaryView.STATUS_SELECT_CONVERTED,
				WTSAReviewSummaryView.STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION }));
		list.add(BaseAction.SEPARATOR);
		list.add(new HelpAction());
		return list.toArray(new BaseAction[list.size()]);
	}

	/**
	 * Export is enabled whenever data is viewed or selected. Showing statement text and showing
	 * related tables need a selection, so both are enabled only in STATUS_SELECTED.
	 */
	public static BaseAction[] createWTSAStmtActions() {
		LinkedList<BaseAction> list = new LinkedList<BaseAction>();
		list.add(new Export2FileAction(new int[] { View.STATUS_VIEW,
				View.STATUS_SELECTED }));
		list.add(BaseAction.SEPARATOR);
		list.add(new ShowStmtTextAction(new int[] { View.STATUS_SELECTED }));
		list.add(BaseAction.SEPARATOR);
		list.add(new ShowRelatedTablesAction(new int[] { View.STATUS_SELECTED }));
		return list.toArray(new BaseAction[list.size()]);
	}

	public static BaseAction[] createWTSATableContextMenuActions() {
		LinkedList<BaseAction> list = new LinkedList<BaseAction>();
		// DDL display is tied to the four statuses that imply a conversion recommendation, and not
		// to plain view or selected, so it stays disabled when no table is recommended for
		// conversion.
		list.add(new ShowDDLAction(new int[] {
				WTSAReviewSummaryView.STATUS_CONVERT,
				WTSAReviewSummaryView.STATUS_INIT_WITH_RECOMMENDATION,
				WTSAReviewSummaryView.STATUS_SELECT_CONVERTED,
				WTSAReviewSummaryView.STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION }));
		list.add(new TestCandidateTablesAction(new int[] { View.STATUS_VIEW,
				View.STATUS_SELECTED, WTSAReviewSummaryView.STATUS_CONVERT,
				WTSAReviewSummaryView.STATUS_SELECT_CONVERTED,
				WTSAReviewSummaryView.STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION }));
		list.add(BaseAction.SEPARATOR);
		list.add(new Export2FileAction(new int[] { View.STATUS_VIEW,
				View.STATUS_SELECTED, WTSAReviewSummaryView.STATUS_CONVERT,
				WTSAReviewSummaryView.STATUS_SELECT_CONVERTED,
				WTSAReviewSummaryView.STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION }));
		list.add(BaseAction.SEPARATOR);
		
		// The conversion warning applies only when the selected table is itself recommended for
		// conversion (STATUS_SELECT_CONVERTED).
		list.add(new ShowConversionWarningAction(new int[] {
				WTSAReviewSummaryView.STATUS_SELECT_CONVERTED
				 }));
		list.add(BaseAction.SEPARATOR);
		// Related statements are enabled for any selection and for both WTSA selection statuses.
		list.add(new ShowRelatedStmts(new int[] { View.STATUS_SELECTED, 
				WTSAReviewSummaryView.STATUS_SELECT_CONVERTED,
				WTSAReviewSummaryView.STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION
				}));
		return list.toArray(new BaseAction[list.size()]);
	}

	public static class ShowDDLAction extends BaseAction {
		/**
		 * Constructor. Set all members.
		 * 
		 * @param enabledStatus
		 *            the status under which this action should be enabled
		 */
		public ShowDDLAction(int[] enabledStatus) {
			// This action passes label text and a null tooltip. Export2FileAction,
			// ShowStmtTextAction and ShowRelatedTablesAction instead pass a null label and only a
			// tooltip.
			super(ShowDDLAction.class.getName(),
					OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_DDL, null,
					SHOW_DDL, enabledStatus);
			setImageDescriptor(ImageEntry.createImageDescriptor("runDDLindex.gif"));
		}
	}

	public static class TestCandidateTablesAction extends BaseAction {
		public TestCandidateTablesAction(int[] enabledStatus) {
			super(TestCandidateTablesAction.class.getName(),
					OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_TEST_CANDIDATE,
					null, TEST_CANDIDATE_TABLES, enabledStatus);
			setImageDescriptor(ImageEntry.createImageDescriptor("statsRecRun.gif"));
		}
	}

	public static class HelpAction extends BaseAction {
		public HelpAction() {
			// All three arguments are null, so the constructor below supplies the default help
			// tooltip.
			this(null, null, null);
		}

		public HelpAction(String text, String toolTip, int[] enabledStatus) {
			super(HelpAction.class.getName(), text, toolTip, HELP, enabledStatus);
			// A caller-supplied tooltip is kept; only a null one is replaced by the generic help
			// text.
			if (toolTip == null)
				setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_HELP);
			setImageDescriptor(ImageEntry.createImageDescriptor("help.gif"));
		}

		public void run() {
			// The help ID comes from whatever the Context holds under HELP, converted to a string
			// by StringUtils.valueOf. Help is displayed only when a workbench is available.
			String helpID = StringUtils.valueOf(getContext().get(HELP));
			if (PlatformUI.getWorkbench() != null)
				PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
		}

		/**
		 * Status changes are ignored, so the view status never passes through BaseAction's
		 * handling for this action.
		 */
		@Override
		public void setCurrentStatus(int currentStatus) {
		}
	}

	public static class Export2FileAction extends BaseAction {
		public Export2FileAction(int[] enabledStatus) {
			super(Export2FileAction.class.getName(), null,
					OSCUIMessages.SUBSYSTEM_VIEW_EXPORT, EXPORT2FILE,
					enabledStatus);
			setImageDescriptor(ImageEntry.createImageDescriptor("export.gif"));
		}

	}

	public static class ShowConversionWarningAction extends BaseAction {
		public ShowConversionWarningAction(int[] enabledStatus) {
			super(
					ShowConversionWarningAction.class.getName(),
					OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_WARNING,
					null, SHOW_CONVERSION_WARNING, enabledStatus);
			setImageDescriptor(ImageEntry.createImageDescriptor("viewQueries.gif"));
		}
	}
	
	
	/**
	 * This action shares the showQueryDetails icon with ShowRelatedTablesAction.
	 */
	public static class ShowRelatedStmts extends BaseAction {
		public ShowRelatedStmts(int[] enabledStatus) {
			super(
					ShowRelatedStmts.class.getName(),
					OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_STMTS,
					null, SHOW_RELATED_STMTS, enabledStatus);
			setImageDescriptor(ImageEntry.createImageDescriptor("showQueryDetails.gif"));
		}
	}

	public static class ShowStmtTextAction extends BaseAction {
		public ShowStmtTextAction(int[] enabledStatus) {
			super(ShowStmtTextAction.class.getName(), null,
					OSCUIMessages.SHOW_SQL_TEXT, SHOW_STMT_TEXT, enabledStatus);
			setImageDescriptor(ImageEntry
					.createImageDescriptor("sqlstatements.gif"));
		}
	}

	public static class ShowRelatedTablesAction extends BaseAction {
		public ShowRelatedTablesAction(int[] enabledStatus) {
			super(ShowRelatedTablesAction.class.getName(), null,
					OSCUIMessages.WTSA_REVIEW_BUTTON_LABLE_TABLES,
					SHOW_RELATED_TABLES, enabledStatus);
			setImageDescriptor(ImageEntry
					.createImageDescriptor("showQueryDetails.gif"));
		}

	}

}
