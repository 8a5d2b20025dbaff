/*
 * Defines string IDs for WTAA actions and three BaseAction subclasses: select all, deselect all
 * and help. Each constructor passes its class name, text, tooltip, action ID and status array to
 * BaseAction. When no tooltip is given, it sets a default message, and it then sets an icon. Each
 * run method reads what it needs from the action's context: the viewer under "tableViewer", or the
 * help ID under HELP. That context entry therefore has to be filled before the action runs.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.impl.BaseAction;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.ui.PlatformUI;

/**
 * The WTAAActionFactory class is factory of WTAA actions.
 * 
 */
public class WTAAActionFactory
{

	/* action id */
	public static final String SELECT_ALL = "selectAll"; 	//$NON-NLS-1$

	public static final String DE_SELECT_ALL = "deSelectAll"; 	//$NON-NLS-1$

	public static final String ACCELERATE = "accelerate"; 	//$NON-NLS-1$

	/**
	 * This value is the same string that WTAAReviewController registers as a command, misspelling
	 * included.
	 */
	public static final String TEST_CANDIDATE_ACCELERATION = "testCandidateAccleration"; 	//$NON-NLS-1$

	public static final String EXPORT2FILE = "export2File"; 	//$NON-NLS-1$

	public static final String HELP = "help"; 	//$NON-NLS-1$

	/**
	 * This value is the same string that WTAAReviewController registers as a command.
	 */
	public static final String FILTER_TABLES_DATA = "filterTablesData"; 	//$NON-NLS-1$

	public static class SelectAllAction extends BaseAction
	{

		public SelectAllAction(int[] status)
		{
			// Passing a null text and tooltip means the default tooltip below is applied.
			this(null, null, status);
		}

		public SelectAllAction(String text, String tooltip, int[] status)
		{
			super(SelectAllAction.class.getName(), text, tooltip, SELECT_ALL, status);
			if (tooltip == null)
				this.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
			setImageDescriptor(ImageEntry.createImageDescriptor("selectAll.png")); //$NON-NLS-1$

		}

		/* (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.datatools.dsoe.common.ui.impl.BaseAction#run
		 * () */
		public void run()
		{
			// The object stored under "tableViewer" has to be a CheckboxTableViewer, or the cast
			// throws ClassCastException.
			CheckboxTableViewer tableViewer = (CheckboxTableViewer) getContext().get("tableViewer"); //$NON-NLS-1$
			// If no viewer is in the context, the action does nothing.
			if (tableViewer == null)
				return;
			com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper.selectAll(tableViewer);

		}

	};

	public static class DeSelectAllAction extends BaseAction
	{

		public DeSelectAllAction(int[] status)
		{
			this(null, null, status);
		}

		public DeSelectAllAction(String text, String tooltip, int[] status)
		{
			super(DeSelectAllAction.class.getName(), text, tooltip, DE_SELECT_ALL, status);
			if (tooltip == null)
				this.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
			setImageDescriptor(ImageEntry.createImageDescriptor("deselectAll.png")); //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.datatools.dsoe.common.ui.impl.BaseAction#run
		 * () */
		public void run()
		{
			CheckboxTableViewer tableViewer = (CheckboxTableViewer) getContext().get("tableViewer"); //$NON-NLS-1$
			if (tableViewer == null)
				return;
			com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper.deSelectAll(tableViewer);

		}

	};

	public static class HelpAction extends BaseAction
	{

		public HelpAction()
		{
			// Status is null here as well as text and tooltip.
			this(null, null, null);
		}

		public HelpAction(String text, String tooltip, int[] status)
		{
			super(HelpAction.class.getName(), text, tooltip, HELP, status);
			if (tooltip == null)
				this.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_HELP);
			setImageDescriptor(ImageEntry.createImageDescriptor("help.gif")); //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.datatools.dsoe.common.ui.impl.BaseAction#run
		 * () */
		public void run()
		{
			// The help ID comes from the context entry keyed by HELP, converted to a string by
			// StringUtils.valueOf.
			String helpID = com.ibm.datatools.dsoe.common.util.StringUtils.valueOf(getContext().get(HELP));
			// Help is shown only when a workbench is available.
			if (PlatformUI.getWorkbench() != null)
			{
				PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
			}

		}

		/* (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.datatools.dsoe.common.ui.impl.BaseAction#setCurrentStatus
		 * (int) */
		@Override
		public void setCurrentStatus(int currentStatus)
		{
		}
	};

}
