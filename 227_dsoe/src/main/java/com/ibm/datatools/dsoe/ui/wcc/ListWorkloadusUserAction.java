/*
 * Performs one user-management operation, either on a workload's users or on the WCC user
 * registry, in a background Eclipse job chosen by the type constant passed to the constructor. It
 * then reloads both user lists into the tab handler's viewers. Callers set the name list, new
 * user, owner or privilege through the setters before run(). The job dispatches to one private
 * operation, then retriveWCCUser builds the registered-user list and retriveWorkloadUser splits
 * workload members out of it, so the two must run in that order. On a DSOEException from the
 * operation, a failed reload or a cancel, the job stops its progress timer, clears the busy state,
 * drops its handler, workload and connection references and returns CANCEL_STATUS.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserIterator;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

class ListWorkloadusUserAction extends Action {
	private static final String CLASSNAME = ListWorkloadusUserAction.class.getName();

	/**
	 * Operation codes for type; UPDATE_ONLY and any unknown value reach the default branch, so the
	 * job only reloads the two lists.
	 */
	final static int UPDATE_ONLY = 0;
	final static int ADD_WORKLOADUSER = 1;
	final static int REMOVE_WORKLOADUSER = 2;
	final static int CHANGE_WORKLOADUSER = 3;
	final static int ADD_WCCUSER = 4;
	final static int REMOVE_WCCUSER = 5;
	final static int SET_OWNER = 6;

	private TabHandler4User thu;
	private Workload workload;
	private Connection connection;

	private int type;
	private String newUser;
	private String newOwner;
	private ArrayList nameList;

	private UserPrivilegeType privilege;

	public ListWorkloadusUserAction(TabHandler4User tabHandler4user, Workload workload, int type) {
		thu = tabHandler4user;
		// The connection comes from the subsystem current at construction time, so a later
		// subsystem switch does not change which database this action works on.
		this.connection = thu.parentTabView.getCurrentSubsystem().getConnection();
		this.workload = workload;
		this.type = type;
	}

	/**
	 * Names used by the add, remove and change workload-user operations and by WCC-user removal;
	 * they must be set before run() for those types.
	 */
	public void setnameList(ArrayList nameList) {
		this.nameList = nameList;
	}

	public void setNewUser(String userName) {
		newUser = userName;
	}

	public void setNewOwner(String ownerName) {
		newOwner = ownerName;
	}

	public void setPrivilegeType(UserPrivilegeType privilegeType) {
		privilege = privilegeType;
	}

	private void addWorkloadUser() throws DataAccessException, InSufficientPrivilegeException {
		if (nameList == null || nameList.size() < 1 || workload == null)
			return;
		workload.addUsers(nameList, privilege);
	}

	/**
	 * Searches all registered users for an exact, case-sensitive match on newOwner; if none
	 * matches, the owner is left unchanged without any error.
	 */
	private void setWorkloadOwner() throws DataAccessException, InSufficientPrivilegeException {
		if (newOwner == null || workload == null)
			return;
		UserCollection uc = com.ibm.datatools.dsoe.wcc.SecurityManager.getUsers(connection);
		UserIterator it = uc.iterator();
		User owner = null;
		while (it.hasNext()) {
			owner = it.next();
			if (owner.getName().equals(newOwner))
				break;

			// Resetting here means that a loop ending without a match leaves owner null rather
			// than holding the last user examined.
			owner = null;
		}

		if (owner == null)
			return;

		workload.setOwner(owner);
	}

	private void removewloadUser() throws DataAccessException, InSufficientPrivilegeException {
		if (nameList == null || nameList.size() < 1 || workload == null)
			return;
		workload.removeUsers(nameList);

	}

	private void addWCCUser() throws DataAccessException, InSufficientPrivilegeException,
			OSCSQLException, ConnectionFailException, com.ibm.datatools.dsoe.common.admin.TableManagerException {
		try {
			// Registration comes before the package grant; any exception other than the one
			// ignored below propagates and skips the grant.
			com.ibm.datatools.dsoe.wcc.SecurityManager.registerUser(connection, newUser);

		} catch (InSufficientPrivilegeException ispe) {
			if (ispe.getOSCMessage() != null
					&& "14010503".equalsIgnoreCase((ispe.getOSCMessage()).getResourceID())) {
				// this resource ID is ignored; the grant below still runs
			} else {
				throw ispe;
			}
		}
		PackageManager.grant(connection, "WCC", newUser);
	}

	private void removeWCCUser() throws DataAccessException,
			InSufficientPrivilegeException, OSCSQLException, ConnectionFailException {
		// Walks the list from the last index down, removing each user from the registry and then
		// revoking its WCC package authority; an exception stops the loop with the higher-index
		// names already processed.
		int i = nameList.size();
		while (i-- > 0) {
			com.ibm.datatools.dsoe.wcc.SecurityManager.removeUser(connection, (String) nameList
					.get(i));
			PackageManager.revoke(connection, "WCC", (String) nameList.get(i));
		}

	}

	/**
	 * A privilege change is a removal followed by re-adding the same names with the new privilege;
	 * if addUsers throws, the users stay removed.
	 */
	private void changeUserPrivilege() throws DataAccessException,
			InSufficientPrivilegeException {
		if (nameList == null || nameList.size() < 1 || workload == null)
			return;

		workload.removeUsers(nameList);
		workload.addUsers(nameList, privilege);

	}

	public void run() {
		Job job = new Job(OSCUIMessages.WORKLOADUSERTAB_PROGRESS_TITLE) {

			protected IStatus run(IProgressMonitor monitor) {

				// A total of -1 (IProgressMonitor.UNKNOWN) gives an indeterminate bar, and the
				// TimeThread runs beside the work until setStop(true), which each return path
				// below calls.
				monitor.beginTask(OSCUIMessages.WORKLOADUSERTAB_PROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WORKLOADUSERTAB_PROGRESS_DESC);
				timeThread.start();
				showBusy(true);

				try {
					switch (type) {
					case ADD_WORKLOADUSER:
						addWorkloadUser();
						break;
					case REMOVE_WORKLOADUSER:
						removewloadUser();
						break;
					case CHANGE_WORKLOADUSER:
						changeUserPrivilege();
						break;
					case ADD_WCCUSER:
						addWCCUser();
						break;
					case REMOVE_WCCUSER:
						removeWCCUser();
						break;
					case SET_OWNER:
						setWorkloadOwner();
						break;
					default:
						break;
					}

				} catch (DSOEException e) {
					// The error dialog runs on its own thread, and the lists are not reloaded
					// after a failed operation.
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					showBusy(false);
					thu = null;
					workload = null;
					connection = null;
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(ListWorkloadusUserAction.class.getName(), "run",
								"exit with user cancelling");
					return Status.CANCEL_STATUS;
				}
				// WCC users must be loaded first, because retriveWorkloadUser removes workload
				// members from wccUser and leaves only registered users outside this workload.
				if (retriveWCCUser() == Status.CANCEL_STATUS) {
					showBusy(false);
					thu = null;
					workload = null;
					connection = null;
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				}
				if (retriveWorkloadUser() == Status.CANCEL_STATUS) {
					showBusy(false);
					thu = null;
					workload = null;
					connection = null;
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				}
				
				// The handler is copied into a final local for the anonymous Runnable, and the
				// viewers are updated through asyncExec because this job runs off the UI thread.
				final TabHandler4User finalThu = thu;
				
				Display.getDefault().asyncExec(new Runnable() {

					public void run() {
						finalThu.wccUserViewr.setInput(finalThu.wccUser);
						finalThu.workloadUserViewr.setInput(finalThu.workloadUser);
						
					}

				});
				

				// Cancellation is checked only after the operation and the viewer update, so a
				// cancelled job has already applied its change.
				if (monitor.isCanceled()) {
					showBusy(false);
					thu = null;
					workload = null;
					connection = null;
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(ListWorkloadusUserAction.class.getName(), "run",
								"exit with user cancelling");
					return Status.CANCEL_STATUS;
				}
				
				showBusy(false);
				timeThread.setStop(true);
				return Status.OK_STATUS;
			}

			// With no workload the table is emptied; otherwise each row is {name, code}, with "2"
			// for the owner, "1" for other update users and "0" for read-only users. For example,
			// owner A, update user B and read-only user C give {A,"2"},{B,"1"},{C,"0"}, and A, B
			// and C are removed from wccUser.
			private IStatus retriveWorkloadUser() {
				if (workload == null) {
					thu.workloadUser = new String[0][2];
					return Status.OK_STATUS;
				}

				try {
					UserCollection updateUser = workload
							.getUsers(UserPrivilegeType.UPDATE);
					User owner = workload.getOwner();
					UserCollection readOnlyUser = workload
							.getUsers(UserPrivilegeType.READ_ONLY);

					int size1 = updateUser.size();
					int size2 = readOnlyUser.size();
					thu.workloadUser = new String[size1 + size2][2];
					int pointer = 0;

					UserIterator it = updateUser.iterator();

					while (it.hasNext()) {
						User u = it.next();

						thu.workloadUser[pointer][0] = u.getName();
						if (u.getName().equals(owner.getName()))
							thu.workloadUser[pointer][1] = "2";
						else
							thu.workloadUser[pointer][1] = "1";

						thu.wccUser.remove(thu.workloadUser[pointer][0]);
						pointer++;
					}

					it = readOnlyUser.iterator();

					while (it.hasNext()) {
						User u = it.next();

						thu.workloadUser[pointer][0] = u.getName();
						thu.workloadUser[pointer][1] = "0";
						thu.wccUser.remove(thu.workloadUser[pointer][0]);
						pointer++;
					}
				} catch (DataAccessException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "retriveWCCUser",
							"error occured");
					return Status.CANCEL_STATUS;
				}

				return Status.OK_STATUS;
			}

			// Keeps only registered users whose upper-cased name appears among the auth IDs that
			// hold the WCC package; the loop counts down uc.size() rather than testing hasNext.
			private IStatus retriveWCCUser() {
				try {
					Collection c1 = PackageManager.listAvailableAuthIDs(connection, "WCC");
					UserCollection uc = com.ibm.datatools.dsoe.wcc.SecurityManager.getUsers(connection);

					thu.wccUser = new ArrayList(uc.size());
					int i = uc.size();
					UserIterator it = uc.iterator();
					while (i-- > 0) {
						String name = ((User) it.next()).getName().toUpperCase();
						if (c1.contains(name))
							thu.wccUser.add(name);
					}
				} catch (DSOEException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "retriveWCCUser",
							"error occured");
					return Status.CANCEL_STATUS;
				}
				return Status.OK_STATUS;
			}

			// wtv is read before posting, so the runnable still works after the cancel paths set
			// thu to null; the menu is refreshed together with the busy state on the display
			// thread.
			private void showBusy(final boolean busy) {
				final WCCEditor wtv = thu.parentTabView;
				Display.getDefault().asyncExec(new Runnable() {

					public void run() {
						wtv.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}

				});

			}

		};
		// Marking the job as user-initiated lets the platform show its progress to the user.
		job.setUser(true);
		job.schedule();

	}

}
