/*
 * Controller for the workload characteristic review. registerCommands registers two commands,
 * filter tables data and test candidate acceleration, and each command id is the same as its name
 * from WCEActionFactory. The INIT_* constants name the events that load each summary section.
 * getShell finds a parent shell by first looking in the context and then falling back to the
 * view's parent.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractController;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Controller to handle WCE Review
 * 
 */
public class WCEReviewController extends AbstractController {

	public static final String INIT_STMT_TYPE_DATA = "initStmtTypeData";

	public static final String INIT_TABLE_REFERENCE_DATA = "initTableReferenceData";

	public static final String INIT_TABLE_ACCESS_DATA = "initTableAccessData";

	public static final String INIT_JOIN_DATA = "initJoinData";

	public static final String INIT_SORT_DATA = "initSortData";

	public static final String INIT_STMT_DETAILS_DATA = "initStmtDetailsData";

	public WCEReviewController(Context context) {
		super(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see AbstractController#registerCommands()
	 */
	public void registerCommands() {


		/*
		 * filter tables data / test candidate acceleration commands
		 */
		registerCommand(WCEActionFactory.FILTER_TABLES_DATA, WCEActionFactory.FILTER_TABLES_DATA);

		// Passes the same string as both arguments, matching the filter command above.
		registerCommand(WCEActionFactory.TEST_CANDIDATE_ACCELERATION,	WCEActionFactory.TEST_CANDIDATE_ACCELERATION);

	}


	/**
	 * get shell
	 * 
	 * @return
	 */
	private Shell getShell() {
		// A Shell stored in the context under its class name takes priority over the view lookup.
		Shell shell = (Shell) this.getContext().get(Shell.class.getName());
		if (shell != null)
			return shell;
		View view = UIContextHelper.getView(this.getContext());
		// Assumes the view's parent is a Composite; the cast fails for any other parent type.
		return ((Composite) view.getParent()).getShell();
	}
}
