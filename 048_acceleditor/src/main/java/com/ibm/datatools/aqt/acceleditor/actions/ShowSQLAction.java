/*
 * Shows the SQL text of the one selected query in a dialog that has only a Close button. If the
 * accelerator's stored procedure interface has getQueries2, the text is read from the query object
 * itself. Otherwise it is fetched by plan ID through a runnable that runs under a progress dialog.
 * Fetched results are kept in a map, with a list recording the order in which plan IDs were added.
 * The cache holds at most 100 entries and removes the earliest-added entry first, so the map and
 * the list must always change together.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.ShowSQLTextDialog;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanEnum;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanRunnable;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Shows the SQL text of the selected query. If the SQL text has to be looked up
 * by plan ID, the result is cached for the most recently used plan IDs.
 */
public class ShowSQLAction extends AccelEditorAction {

	private final AbstractAccelerator accelerator;
	private final IConnectionProfile profile;
	/**
	 * Maps a plan ID to its fetched SQL text. An entry is added here and in cachedPlanIDs at the
	 * same time, and removed from both at the same time.
	 */
	private final Map<Integer, String> cachedSQLText = new HashMap<Integer, String>();
	/**
	 * Plan IDs in the order they were added, used to pick the entry to evict; an ID is added only
	 * on a cache miss, so it never appears twice.
	 */
	private final LinkedList<Integer> cachedPlanIDs = new LinkedList<Integer>();
	private final int maxNumberOfCachedPlanIDs = 100;
	
	public ShowSQLAction(String label, AbstractAccelerator accelerator, IConnectionProfile profile) {
		super(label);
		setImageDescriptor(ImageProvider.getImageDescriptor("Show-SQL")); //$NON-NLS-1$
		this.accelerator = accelerator;
		this.profile = profile;
	}

	@Override
	public void run() {
		IStructuredSelection selection = this.getStructuredSelection();
		if (selection.size() != 1 || !(selection.getFirstElement() instanceof QQueryShortInformation))
			return;

		QQueryShortInformation query = (QQueryShortInformation) selection.getFirstElement();
		String planID = query.getPlanID();
		// A plan ID that is not a decimal integer makes parseInt throw NumberFormatException,
		// which ends run before any dialog opens.
		int planIDInt = Integer.parseInt(planID);
		
		String sql = null;
		
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		// With getQueries2 the query already carries its text, so the cache is neither read nor
		// filled.
		if (accelerator.getStoredProcInterfaceVersion().hasGetQueries2()) {
			sql = query.getSql();
		} else if (cachedSQLText.containsKey(planIDInt)) {
			// A cache hit does not move the ID in cachedPlanIDs, so eviction follows insertion
			// order, not recent use.
			sql = cachedSQLText.get(planIDInt);
		} else {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			SQLTextAndPlanRunnable runnable = new SQLTextAndPlanRunnable(
					accelerator, profile, planIDInt, SQLTextAndPlanEnum.SQL_TEXT);
			boolean lookupFailed = false;
			try {
				// fork=true runs the lookup off the UI thread while the dialog blocks input;
				// cancelable=false offers no Cancel button; exceptions from the runnable come back
				// wrapped in InvocationTargetException.
				dialog.run(true, false, runnable);
			} catch (InvocationTargetException e) {
				Throwable e_log = e;
				// Unwraps the runnable's own exception so that its CoreException status, or its
				// message, is what gets reported.
				if (e.getCause() != null) {
					e_log = e.getCause();
				}
				IStatus status;
				if (e_log instanceof CoreException) {
					status = ((CoreException) e_log).getStatus();
				} else {
					// Handle general errors
					status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e_log //$NON-NLS-1$
							.getLocalizedMessage(), e_log);
				}
				StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
				lookupFailed = true;
			} catch (InterruptedException e) {
				lookupFailed = true;
				Throwable e_log = e;
				if (e.getCause() != null) {
					e_log = e.getCause();
				}
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e_log //$NON-NLS-1$
								.getLocalizedMessage(), e_log), StatusManager.LOG | StatusManager.SHOW);
			}
			// Reached after a failure too, so whatever the runnable holds then (possibly null) is
			// shown; it is cached only after a successful lookup.
			sql = runnable.getSQLText();
			if (!lookupFailed) {
				// For example, with 100 IDs cached, the 101st distinct lookup drops the
				// first-added ID from both the list and the map before the new one is stored.
				if (cachedPlanIDs.size() == maxNumberOfCachedPlanIDs) {
					int planIDToRemove = cachedPlanIDs.pollFirst();
					cachedSQLText.remove(planIDToRemove);
				}
				cachedSQLText.put(planIDInt, sql);
				cachedPlanIDs.add(planIDInt);
			}
		}

		// The anonymous subclass replaces the standard button bar with a single Close button bound
		// to OK_ID.
		ShowSQLTextDialog sqlDialog = new ShowSQLTextDialog(shell, accelerator, profile, sql) {
			/*-
			 * just override for the button bar so there is only one button.
			 */
			@Override
			protected void createButtonsForButtonBar(Composite parent) {
				this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
			}
		};
		// create() builds the shell before open(), so getShell() is non-null when the minimum size
		// is set.
		sqlDialog.create();
		// Set minimum size of the dialog
		sqlDialog.getShell().setMinimumSize(400, 300);
		sqlDialog.open();
	}
}
