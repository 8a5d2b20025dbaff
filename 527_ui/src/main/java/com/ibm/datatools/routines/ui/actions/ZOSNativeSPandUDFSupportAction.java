/*
 * Enables and runs a wizard for selected DB2 routines, reached from routine nodes in a project or
 * from procedures and functions in the Data Source Explorer. Enablement combines the inherited
 * selection check with shouldEnable. shouldEnable accepts a routine node when
 * Utility.isNewVersionSupported holds, a procedure when its server is DB390 and it is native SQL,
 * and a function when it is non-inline. run repeats that check and opens a ZOSNativeSPAndUDFWizard
 * in a WizardDialog for the first selected element, with a wait cursor meanwhile. As a navigator
 * action it registers with a Data Source Explorer view and adds itself to that view's context
 * menu.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.routines.ui.wizard.ZOSNativeSPAndUDFWizard;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.INavigatorContentService;

public class ZOSNativeSPandUDFSupportAction extends Actions {

	/**
	 * Parent for the wizard dialog and target of the wait cursor; dispose clears it and
	 * init(IWorkbenchWindow) sets it again.
	 */
	protected Shell shell;
	/**
	 * Set only by the navigator init when the view is a Data Source Explorer; fillContextMenu adds
	 * the action only then.
	 */
	protected IViewPart viewPart;
	protected int modes = 6;

	public static final String ID = "com.ibm.datatools.routines.ui.actions.ZOSNativeSPandUDFSupportAction"; //$NON-NLS-1$

	/**
	 * Default constructor.
	 */
	public ZOSNativeSPandUDFSupportAction() {
		// Every constructor ends in the (Shell, String) one, which makes a push button and sets
		// the fixed ID; the forms without a label use the new-version wizard label.
		this(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.NewVersionWizard_project_action);
	}

	public ZOSNativeSPandUDFSupportAction(IWorkbenchWindow window) {
		this(window.getShell());
	}

	public ZOSNativeSPandUDFSupportAction(Shell shell) {
		this(shell, RoutinesMessages.NewVersionWizard_project_action);
	}

	public ZOSNativeSPandUDFSupportAction(String label) {
		this(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), label);
	}

	/**
	 * Constructor
	 * 
	 * @param shell
	 * @param label
	 */
	public ZOSNativeSPandUDFSupportAction(Shell shell, String label) {
		super(label, AS_PUSH_BUTTON);
		this.shell = shell;
		setId(ID);
	}

	/**
	 * Check if the ui item should be enabled based on the selection.
	 * 
	 * @return the result checked
	 */
	protected boolean shouldEnable() {
		// Null elements are skipped, but the first non-null element settles the result: if it
		// fails the loop breaks with false, and if it passes ret stays true whatever follows.
		boolean ret = false;
		IStructuredSelection selection = getSelection();
		if (selection != null) {
			Iterator iter = selection.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				boolean curr = false;
				if (obj != null) {
					if (obj instanceof IRoutineNode) {
						Routine r = ((IRoutineNode) obj)
								.getRoutine();
						if (r instanceof DB2Routine) {
							// The profile comes from the routine's project, so routine nodes are
							// judged by their project connection.
							IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(r));
							curr = Utility.isNewVersionSupported((DB2Routine) r,  profile);
						}
					} else if (obj instanceof DB2Procedure) {
						DB2Procedure r = (DB2Procedure) obj;
						ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(r);
						boolean isZSeries = false;
						//may be null.
						if (coninfo != null) {
							// Without connection info the procedure stays disabled; with it, only
							// a DB390 server leads to the native SQL check.
							DB2Version version = new DB2Version(coninfo);
							isZSeries = version.isDB390();
							if (isZSeries)
								curr = Utility.isNativeSQLSP(r, coninfo);
						}
					} else if (obj instanceof DB2UserDefinedFunction) {
						DB2UserDefinedFunction func = (DB2UserDefinedFunction) obj;
						ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(func);
						// Functions get no version check here; only the non-inline test against
						// the connection's profile decides.
						if (coninfo != null) {
							curr = Utility.isNonInlineFunction(func, coninfo.getConnectionProfile());
						}
					}
					
					ret = ret || curr;
					if (!ret)
						break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Based on selection is object or class caches to manage enablement.
	 * 
	 * @param action the action
	 * @param selection the selection
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection)
			setEnabled(updateSelection((IStructuredSelection)selection));
		else
			setEnabled(false);
	}
			/**
			 * True if the action is visible based on the given selection, false
			 * otherwise. Can be overridden by extending actions if they need complex
			 * handling of visibility, otherwise it uses shouldEnable() to determine
			 * visibility.
			 * 
			 * @param selection
			 *            the selection to consider
			 * @return the update selection
			 */
			public boolean updateSelection(IStructuredSelection selection) {
		// Both must pass: the inherited check on the given selection, and shouldEnable, which
		// reads the action's own selection from getSelection().
		boolean ret = super.updateSelection(selection);
		if (ret) {
			if (shouldEnable())
				return true;
		}
		return false;
	}

	/**
	 * Opens dialog and delegates action the appropriate handler.
	 */
	public void run() {
		IStructuredSelection selection = getSelection();
		// shouldEnable is checked again here, and only the first element is acted on even when
		// several are selected.
		if (selection != null && shouldEnable()) {
			Object obj = selection.getFirstElement();
			if (obj != null) {
				if (obj instanceof IRoutineNode) {
					Routine r = ((IRoutineNode) obj).getRoutine(); 
					if ((r instanceof DB2Procedure)|| (r instanceof DB2UserDefinedFunction)) {
						IConnectionProfile profile = RoutinesUtility.getProfile(r);
						
						// With no profile nothing opens; without a project the wizard is built
						// from the profile and routine alone.
						if (profile != null) {
							// The wait cursor covers wizard creation; since open blocks until the
							// dialog closes, the cursor is reset only afterwards.
							shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
							IProject proj = ProjectHelper.getProject(r);
							ZOSNativeSPAndUDFWizard wizard = null;
							if (proj != null) {
								wizard=new ZOSNativeSPAndUDFWizard(proj, profile, r);
							}
							else {
								wizard=new ZOSNativeSPAndUDFWizard(profile, r);
							}
							wizard.setWindowTitle(r.getName());
							WizardDialog dialog = new WizardDialog(shell, wizard);
							dialog.create();
							dialog.open();
							shell.setCursor(null);
						}
					}
				} else if((obj instanceof DB2Procedure) || (obj instanceof DB2UserDefinedFunction)){
					DB2Routine r = (DB2Routine)obj;
					ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(r);
					if (null != connectionInfo) {
						IConnectionProfile profile = connectionInfo.getConnectionProfile();
						shell.setCursor(shell.getDisplay().getSystemCursor(
								SWT.CURSOR_WAIT));
						// Explorer objects carry no project here, so the wizard gets null for it.
						ZOSNativeSPAndUDFWizard wizard=new ZOSNativeSPAndUDFWizard(null, profile, r);				
						ReuseStringBuffer nb = ReuseStringBuffer.getBuffer();
						// The title is schema-qualified unless the schema is implicit or missing;
						// for example schema S1 and procedure P1 give S1.P1, while an implicit
						// schema gives P1.
						if (!r.isImplicitSchema()) {
							Schema schema = r.getSchema();
							if (schema != null) {
								nb.append(schema.getName()).append('.');
							}
						}
						nb.append(r.getName());
						wizard.setWindowTitle(ReuseStringBuffer.toString(nb));
						WizardDialog dialog = new WizardDialog(shell, wizard);
						dialog.create();
						dialog.open();
						shell.setCursor(null);
					}
				}
			}
		} 
	}

	/**
	 * Returns the action's id.
	 */
	public String getID() {
		return ID;
	}

	/**
	 * Disposes of the action
	 */
	public void dispose() {
		// After dispose, shell stays null until init(IWorkbenchWindow) sets it again.
		shell = null;
	}

	/**
	 * Initializes the action.
	 */
	public void init(IWorkbenchWindow window) {
		shell = window.getShell();
	}

	public void run(IAction action) {
		run();
	}

	/**
	 * Determine if we should add this object to the context menu
	 * 
	 * @param menuManager
	 * @param selection
	 */
	public void fillContextMenu(IMenuManager menuManager, IStructuredSelection selection) {
		// The entry is added only for a passing selection and only inside a Data Source Explorer
		// view, in the group.new group.
		if (updateSelection(selection)) {
			selectionChanged(selection);
			if (viewPart != null && viewPart instanceof DataSourceExplorerView)
				menuManager.appendToGroup("group.new", this); //$NON-NLS-1$
		}
	}

	public boolean fillActionBars(IActionBars actionBars) {
		return false;
	}

	public boolean fillContextMenu(IMenuManager menuManager) {
		// Uses the selection last stored by setActionContext and reports true.
		fillContextMenu(menuManager, selection);
		return true;
	}

	public void init(String anExtensionId, IViewPart aViewPart, INavigatorContentService aContentService, StructuredViewer aStructuredViewer) {
		// Other view parts are ignored, leaving viewPart null and registering no listener.
		if (aViewPart instanceof DataSourceExplorerView) {
			viewPart = aViewPart;
			viewPart.getViewSite().getSelectionProvider().addSelectionChangedListener(this);
		}
	}

	public void setActionContext(ActionContext aContext) {
		// The context's selection is cast to IStructuredSelection, so each context must carry a
		// structured selection.
		selection = (IStructuredSelection) aContext.getSelection();
	}
}
