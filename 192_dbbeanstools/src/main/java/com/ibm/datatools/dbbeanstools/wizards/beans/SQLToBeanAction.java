/*
 * Lets a view selection choose a stored procedure or a saved query together with its database
 * connection, then opens a SQLToBeanWizard for it. selectionChanged records the target in proc or
 * query, sets typeOfStatement, and fills coninfo, profile and proj, enabling the action only when
 * a profile is known. run calls generate inside a WorkspaceModifyOperation. generate connects
 * through the profile if coninfo is still null and then opens the wizard. The selection must
 * therefore arrive before run, and any failure is logged and shown in an error dialog.
 */
package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsPlugin;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.QueryFolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Action to generate a Java bean from a stored procedure or an SQL statement.
 */
public class SQLToBeanAction extends Action implements IViewActionDelegate{

		protected IWorkbenchWindow window;

		/**
		 * Passed to the wizard; assigned only in setConnectionProfile(INode), so catalog-object
		 * selections leave the earlier value in place.
		 */
		protected IProject proj;
		protected IConnectionProfile profile;
		/**
		 * A null value tells generate to connect through profile and fetch the connection info
		 * itself.
		 */
		protected ConnectionInfo coninfo;
		/**
		 * proc and query both survive later selections; typeOfStatement alone decides which one
		 * generate uses.
		 */
		protected Procedure proc = null;
		protected Query query = null;

		// 1 = stored procedure, 2 = query, 0 = nothing usable selected
		protected int typeOfStatement = 0;

		/**
		 * Constructor
		 */
		public SQLToBeanAction() {

			super(DBbeanstoolsMessages._UI_ACTION_GEN_JAVABEAN);
		}

		/**
		 *  @see IViewActionDelegate
		 */
		public void init(IViewPart view) {

	        window = view.getSite().getWorkbenchWindow();
		}

		/**
		 *  @see IActionDelegate.run.
		 */
		public void run(IAction action) {
			run();
		}

		/**
		 * Runs generate as a workspace operation on the calling thread, with no progress
		 * reporting.
		 */
		public void run() {

			WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor pm) throws CoreException {
					generate();
				}
			};

			try {
				op.run(new NullProgressMonitor());
			}

			catch (Exception ex) {

				String msg = "";
				DBbeanstoolsPlugin.getDefault().writeLog(IStatus.ERROR, 0, "###Error..SQLToBeanAction:run()..Exception..", ex);
				// WorkspaceModifyOperation.run wraps the CoreException from execute in an
				// InvocationTargetException, so it is unwrapped to show the underlying message.
				if (ex instanceof InvocationTargetException) {
					msg = ((InvocationTargetException)ex).getTargetException().getMessage();
				}

				else {
					msg = ex.getMessage();
				}
				// The message may be null when the exception carries none.
				showException(msg);
			}
		}

		/**
		 *  @see IActionDelegate.selectionChanged.
		 */
		public void selectionChanged(IAction action, ISelection selection) {
			selectionChanged(selection);
		}

		/**
		 * Only the first element of the selection is considered.
		 */
		protected void selectionChanged(ISelection selection)
		{
		    Object obj = getSelection(selection);
		    // A catalog object that is not a Procedure updates the connection and
		    // sets typeOfStatement to 0.
		    if (obj instanceof ICatalogObject) {
		      setConnectionInfo((ICatalogObject)obj);
				 // A Procedure that is also a catalog object is handled here; the later Procedure
				 // branch only sees procedures that are not catalog objects.
				 if (obj instanceof Procedure) {
					this.proc = (Procedure)obj;
					typeOfStatement = 1;
				} else {
					typeOfStatement = 0;
				}
			} else if (obj instanceof IStoredProcedure) {
                // Project-tree nodes clear coninfo so generate resolves the connection from the
                // owning project's profile.
                this.proc = ((IStoredProcedure)obj).getProcedure();
                typeOfStatement = 1;
                this.coninfo = null;
                setConnectionProfile((INode)obj);

        } else if (obj instanceof Procedure) {
                this.proc = (Procedure)obj;
                typeOfStatement = 1;
                // Sets coninfo from the procedure's schema database, and the profile from it when
                // one is found.
                setConnectionInfo(this.proc);
		    } else if (obj instanceof Query) {
		        this.query = (Query)obj;
		        typeOfStatement = 2;
		        this.coninfo = null;
		        setConnectionProfile((INode)obj);
        } else {
				typeOfStatement = 0;
			}
		}

		protected void generate() throws CoreException {

			 // Connection info is resolved lazily: if the profile is not connected, a reconnect is
			 // attempted, and only a live connection yields coninfo.
			 if (coninfo == null)  {

				boolean connected = ConnectionProfileUtility.isConnected(profile);

				if (!connected) {
					connected = ConnectionProfileUIUtility.reestablishConnection(
							profile, true, false);
				}

				if (connected) {
					coninfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
				} else {
					// An unreachable database ends the action silently, without an error dialog.
					return;
				}
			}

			SQLToBeanWizard wizard = null;

			// Type 2 is a query; type 0 (nothing usable selected) leaves wizard null.
			if (typeOfStatement == 1) {
					// The first constructor argument selects the wizard mode: 1 for a procedure, 2
					// for a SELECT query, 3 for any other query statement.
					wizard = new SQLToBeanWizard(1, proc, coninfo, proj);

			} else if (typeOfStatement == 2) {

				// A null statement leaves wizard null, so nothing opens.
				QueryStatement stmt =   DBbeanstoolsUtility.getQueryStatement(query, coninfo.getSharedDatabase(), coninfo, proj);
				if (stmt instanceof QuerySelectStatement) {
					wizard = new SQLToBeanWizard(2, stmt, coninfo, proj);
				} else if (stmt != null) {
					wizard = new SQLToBeanWizard(3, stmt, coninfo, proj);
				}

			}

			if (wizard == null) {
				return;
			}
			// Display.getCurrent is non-null only on the UI thread, so this path assumes run was
			// invoked from it.
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.create();
			dialog.open();
			return;
		}


		/**
		 * Shows errMsg in a modal error dialog with a single OK button.
		 */
		protected void showException(String errMsg) {
			String[] btnLabels = {DBbeanstoolsMessages.ok_label};
			MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), 
					DBbeanstoolsMessages.error_dialog_title, //title
					null, // title image
					errMsg, // message
					MessageDialog.ERROR, //kind of dialog
					btnLabels, //button labels
					0 //default button index
			);
			md.open();
		}

		/**
		 * Returns the first element of a structured selection; a null, empty or non-structured
		 * selection yields null.
		 */
		protected Object getSelection( ISelection selection )
		{
			if ( selection == null )
			{
				return null;
			}

			Object result = null;

			if ( selection instanceof IStructuredSelection )
			{
				IStructuredSelection es = (IStructuredSelection) selection;
				Iterator i = es.iterator();

				if ( i.hasNext() )
				{
					result = i.next();
				}
			}

			return result;
		}

        /**
         * The action's enabled state follows the profile: null disables it, anything else enables
         * it.
         */
        protected void setConnectionProfile(IConnectionProfile newProfile)
        {
            this.profile = newProfile;

            /*
             * Enable the action, or not, based on the new IConnectionProfile
             */

            if ( this.profile == null )
            {
                setEnabled(false);
            }
            else
            {
                setEnabled(true);
            }
        }

    /**
     * Finds the project only for a node whose parent is a query or stored-procedure folder
     * directly under a database development project; any other node leaves proj and profile
     * unchanged.
     */
    protected void setConnectionProfile(INode node)
    {
        // get the name of the parent project 
        INode parentNode = node.getParent();
        if ((parentNode instanceof QueryFolder) || 
            (parentNode instanceof SPFolder)) {
            INode parentParentNode = parentNode.getParent();
            if (parentParentNode instanceof DatabaseDevelopmentProject) {
                DatabaseDevelopmentProject dbDevProj = 
                (DatabaseDevelopmentProject)parentParentNode;
                String projName = dbDevProj.getName();
                this.proj = ProjectHelper.findProject(projName);
                // The project's connection profile decides whether the action stays enabled.
                setConnectionProfile(ProjectHelper.getConnectionProfile(this.proj));
            }
        }
    }

		protected void setConnectionInfo(ICatalogObject catObj) {

			 Database database = catObj.getCatalogDatabase();
			 // When no connection info is found, coninfo becomes null and the previous profile is
			 // kept, so generate then connects through that profile.
			 this.coninfo = DatabaseResolver.determineConnectionInfo(database);
			 if (this.coninfo != null) {
					setConnectionProfile(this.coninfo.getConnectionProfile());
			 }
		 }

		protected void setConnectionInfo(Procedure proc) {

			 Database database = proc.getSchema().getDatabase();
			 this.coninfo = DatabaseResolver.determineConnectionInfo(database);
			 if (this.coninfo != null) {
					setConnectionProfile(this.coninfo.getConnectionProfile());
			 }
		 }

	}
