package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.common.ui.impl.BaseAction;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.ui.PlatformUI;

/**
 * An action factory for workload characteristic.
 * 
 */
public class WCEActionFactory {

	/**
	 * Select all action for table viewer.
	 */
	public static final String SELECT_ALL = "selectAll";

	/**
	 * De-Select all action for table viewer.
	 */
	public static final String DE_SELECT_ALL = "deSelectAll";

	/**
	 * Accelerate action.
	 */
	public static final String ACCELERATE = "accelerate";

	/**
	 * Test candidate acceleration action.
	 */
	public static final String TEST_CANDIDATE_ACCELERATION = "testCandidateAccleration";

	/**
	 * Export collection table to a file.
	 */
	public static final String EXPORT2FILE = "export2File";

	/**
	 * Help action id. HelpAction reads the help id from the context key "help".
	 */
	public static final String HELP = "help";

	
	
	/**
	 * Command id that WCEReviewController registers under the same name.
	 */
	public static final String FILTER_TABLES_DATA = "filterTablesData";	

	/**
	 * Select all action for table viewer.
	 */
	public static class SelectAllAction extends BaseAction {

		/**
		 * Constructor
		 * 
		 * @param status
		 */
		public SelectAllAction(int[] status) {
			// No text and no tooltip, so the constructor below fills in the default tooltip.
			this(null, null, status);
		}

		/**
		 * @param text
		 * @param toolTip
		 * @param status
		 */
		public SelectAllAction(String text, String toolTip, int[] status) {
			super(SelectAllAction.class.getName(), text, toolTip, WCEActionFactory.SELECT_ALL,
					status);

			// A tooltip given by the caller replaces the default; text is never defaulted.
			if (toolTip == null) {
				this.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
			}

			this.setImageDescriptor(ImageEntry.createImageDescriptor("selectAll.png"));
		}

		/**
		 * Select all items in table viewer.
		 */
		public void run() {
			// The viewer comes from the action context under "tableViewer" and must be a
			// CheckboxTableViewer. If it is absent, the action does nothing.
			CheckboxTableViewer tableViewer = (CheckboxTableViewer) this.getContext().get(
					"tableViewer");
			if (tableViewer == null)
				return;
			TableViewerHelper.selectAll(tableViewer);
		}
	}

	/**
	 * De-Select all action for table viewer.
	 */
	public static class DeSelectAllAction extends BaseAction {

		/**
		 * Constructor
		 * 
		 * @param status
		 */
		public DeSelectAllAction(int[] status) {
			this(null, null, status);
		}

		/**
		 * Constructor
		 * 
		 * @param text
		 * @param toolTip
		 * @param status
		 */
		public DeSelectAllAction(String text, String toolTip, int[] status) {
			super(DeSelectAllAction.class.getName(), text, toolTip,
					WCEActionFactory.DE_SELECT_ALL, status);

			if (toolTip == null) {
				this.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
			}

			this.setImageDescriptor(ImageEntry.createImageDescriptor("deselectAll.png"));
		}

		/**
		 * De-Select all items in table viewer.
		 */
		public void run() {
			// Same lookup and null guard as SelectAllAction.run.
			CheckboxTableViewer tableViewer = (CheckboxTableViewer) this.getContext().get(
					"tableViewer");
			if (tableViewer == null)
				return;
			TableViewerHelper.deSelectAll(tableViewer);
		}
	}

	/**
	 * Help action for table viewer.
	 */
	public static class HelpAction extends BaseAction {

		/**
		 * Constructor
		 */
		public HelpAction() {
			// The null status array is passed straight to BaseAction.
			this(null, null, null);
		}

		/**
		 * @param text
		 * @param toolTip
		 * @param status
		 */
		public HelpAction(String text, String toolTip, int[] status) {
			super(HelpAction.class.getName(), text, toolTip,
					WCEActionFactory.HELP, status);
			if (toolTip == null)
				this.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_HELP);
			this.setImageDescriptor(ImageEntry.createImageDescriptor("help.gif"));
		}

		/**
		 * @see BaseAction#run()
		 */
		public void run() {
			// The help id comes from the context key "help", converted to a string by
			// StringUtils.valueOf.
			String helpID = StringUtils.valueOf(this.getContext().get("help"));
			// Without a running workbench, no help is shown and nothing fails.
			if (PlatformUI.getWorkbench() != null)
				PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
		}

		/**
		 * Left empty so that status changes in the view never alter the help action.
		 */
		@Override
		public void setCurrentStatus(int currentStatus) {

		}
	}

}
