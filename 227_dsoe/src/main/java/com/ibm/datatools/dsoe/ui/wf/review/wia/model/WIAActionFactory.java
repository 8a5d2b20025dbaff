package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

import com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAActionFactory;

/**
 * The actions of the workload review tables (written from its callers: the access path review's
 * tables select and deselect all their rows and show the review's help as the table acceleration
 * review's do).
 */
public class WIAActionFactory
{
	public static class SelectAllAction extends WTAAActionFactory.SelectAllAction
	{
		public SelectAllAction(String text, String tooltip, int[] status)
		{
			super(text, tooltip, status);
		}
	}

	public static class DeSelectAllAction extends WTAAActionFactory.DeSelectAllAction
	{
		public DeSelectAllAction(String text, String tooltip, int[] status)
		{
			super(text, tooltip, status);
		}
	}

	public static class HelpAction extends WTAAActionFactory.HelpAction
	{
	}
}
