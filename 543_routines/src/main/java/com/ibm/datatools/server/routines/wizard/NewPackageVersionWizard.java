/*
 * Binds a new package version of a DB2 stored procedure over a chosen connection. The single name
 * page collects the connection, the new collection ID and the bind options. performFinish appends
 * a new extended option to the procedure, fills in the collection ID and bind string, and calls
 * callBindPackage. That method creates an entry in the results view, registers this wizard as a
 * listener on the routine services and starts the build if the connection can be re-established.
 * The listener callbacks turn event codes into status updates on that same entry and, after a
 * successful build, refresh the server explorer.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionsFolder;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.pages.SpPackageVersionNamePage;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

public class NewPackageVersionWizard extends Wizard implements IActionListener {

	protected ConnectionInfo conInfo;
	protected SpPackageVersionNamePage namePage;
	protected DB2Procedure myProc;
	/**
	 * buildOptions, services and outItem are set only by callBindPackage, and build and both
	 * listener callbacks read them, so the bind must be started before any of those run.
	 */
	protected BuildOptions buildOptions = null;
	protected IRoutineServices services = null;
	protected OperationCommand outItem = null;
	protected Object packageFolder;
	protected Connection jdbcConnection = null;

	/**
	 * Holds the most recently constructed wizard; each new instance overwrites it, and
	 * getPackageWizard returns it.
	 */
	private static NewPackageVersionWizard myWizard;

	public NewPackageVersionWizard(ConnectionInfo conInfo,
			DB2Procedure routine, PackageVersionsFolder pkgFolder) {
		setDefaultPageImageDescriptor(ServerRoutinesPlugin.getDefault()
				.getImageDescriptor("wiz_package"));
		setWindowTitle(ServerRoutinesMessages.NewPackageFromServerWizard_title);
		this.conInfo = conInfo;
		myProc = routine;
		packageFolder = pkgFolder;
		myWizard = this;
	}

	/**
	 * add the pages to the wizard
	 */
	public void addPages() {
		namePage = new SpPackageVersionNamePage("PackageVersionNamePage",
				ServerRoutinesMessages.NewPackageNamePage_title,
				ServerRoutinesMessages.NewPackageNamePage_desc, conInfo,
				myProc);
		addPage(namePage);
	}

	/**
	 * TODO: this method SHOULD NOT be static!
	 * 
	 * @return the instance of the wizard
	 */
	public static NewPackageVersionWizard getPackageWizard() {
		return myWizard;
	}

	/**
	 * performs the actual package binding
	 * 
	 * @param routine
	 * @param conInfo
	 */
	public void callBindPackage(DB2Procedure routine, ConnectionInfo conInfo) {
		services = ServicesAPI.getServices(conInfo, routine);
		// The wizard registers as a listener before the build starts so that build events reach
		// actionCompleted, which removes it again on the first BuildActionEvent.
		services.addListener(this);
		buildOptions = new BuildOptions();
		buildOptions.setDoInSeparateThread(false);
		buildOptions.setMyBindCopy(true);
		buildOptions.setTargetConnectionInfo(conInfo);
		// The current schema is set only when the routine has a schema; otherwise the build
		// options keep their default.
		if (routine.getSchema() != null)
			buildOptions.setCurrentSchema(routine.getSchema().getName());

		IConnectionProfile profile = conInfo.getConnectionProfile();
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		ResultsViewAPI outputView = ResultsViewAPI.getInstance();
		String uniqueid = OutputViewUtil.getUniqueId(routine, conInfo);
		// The results entry is labelled with the bound build message, the routine name, the
		// profile name and the database name, and later status updates all target this one entry.
		outItem = new OperationCommand(2,
				NLS.bind(ServerRoutinesMessages.BUILD_OPERATION, new Object[] {
						uniqueid }), routine
						.getName(), profile.getName(), dbName);
		outputView.createNewInstance(outItem, null);
		outputView.appendStatusMessage(outItem, OperationCommand
				.getStatusString(1));

		// The build runs only if the profile's connection can be re-established; otherwise the
		// entry gets status 6 and a denied-connection message naming the JDBC driver class.
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
				false))
			build();
		else {
			String driverName = ConnectionProfileUtility.getDriverClass(
					profile);
			Object[] args = { driverName };
			outputView.updateStatus(outItem, 6);
			outputView.appendStatusMessage(outItem, NLS.bind(
					ServerRoutinesMessages.DENIED_CONNECTION, args));
		}
	}

	/**
	 * performFinish Method of the wizard
	 */
	public boolean performFinish() {
		// use the connection information associated with the new
		// package name page
		// to build the tocproc

		conInfo = namePage.getSelectedConnection();
		ModelFactory model = ModelFactory.getInstance();

		DB2ExtendedOptions bldOptions = null;
		DB2ExtendedOptions extOpt = model.createExtendedOption(myProc, conInfo,
				null);

		// The new option is appended and then read back as the last list element, so bldOptions is
		// the option just created.
		myProc.getExtendedOptions().add(extOpt);
		List extendedOptions = myProc.getExtendedOptions();
		if (extendedOptions != null && extendedOptions.size() > 0) {
			bldOptions = (DB2ExtendedOptions) myProc.getExtendedOptions().get(
					extendedOptions.size() - 1);
			bldOptions.setColid(namePage.getNewCollid());
			// No separator is inserted, so for collection ID COLL1 and page bind options "
			// QUALIFIER(Q)" the result is "PACKAGE(COLL1) QUALIFIER(Q)"; any space must come from
			// the page value.
			bldOptions
					.setBindOpts(new StringBuilder("PACKAGE(")
							.append(namePage.getNewCollid())
							.append(")").append(namePage.getBindOpts())
							.toString());
		}

		// Finish returns true whatever the bind's outcome, which is reported only through the
		// results view.
		callBindPackage(myProc, conInfo);
		return true;
	}

	/**
	 * Starts the actual build process
	 */
	private void build() {
		try {
			services.build(buildOptions);
		} catch (Exception e) {
			ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		}
	}

	/**
	 * 
	 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionCompleted(java.lang.Object,
	 *      com.ibm.datatools.routines.dbservices.ActionEvent)
	 */
	public void actionCompleted(Object source, ActionEvent eventInfo) {
		if (eventInfo instanceof BuildActionEvent) {
			services.removeListener(this);
			BuildActionEvent buildEvent = (BuildActionEvent) eventInfo;
			// Code 2 sets status 3 and code 3 sets status 4; any other code sets status 6. Each of
			// these status changes happens only when the event carries a non-empty message.
			if (buildEvent.getActionEventCode() == 2) {
				if (buildEvent.getMessage() != null
						&& buildEvent.getMessage().length() > 0) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 3);
					ResultsViewAPI.getInstance().appendStatusMessage(outItem,
							buildEvent.getMessage());
				}
				// On code 2 the server explorer always refreshes the parent of the package
				// folder's parent, whether or not a message came with the event.
				PackageVersionsFolder folder = (PackageVersionsFolder) packageFolder;
				Object parent = IServicesManager.INSTANCE
						.getServerExplorerNavigationService().getParent(
								folder.getParent());
				IServicesManager.INSTANCE.getServerExplorerRefreshService()
						.refresh(parent);
			} else if (buildEvent.getActionEventCode() == 3) {
				if (buildEvent.getMessage() != null
						&& buildEvent.getMessage().length() > 0) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 4);
					ResultsViewAPI.getInstance().appendStatusMessage(outItem,
							buildEvent.getMessage());
				}
			} else {
				if (buildEvent.getMessage() != null
						&& buildEvent.getMessage().length() > 0) {
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(outItem,
							buildEvent.getMessage());
				}
			}
		} else {
			// For events that are not build events, the message is appended first. Code 2 then
			// sets status 3 and code 4 sets status 6, while any other code leaves the status
			// unchanged, and the listener stays registered.
			if (eventInfo.getMessage() != null
					&& eventInfo.getMessage().length() > 0) {
				ResultsViewAPI.getInstance().appendStatusMessage(outItem,
						eventInfo.getMessage());
			}
			if (eventInfo.getActionEventCode() == 2)
				ResultsViewAPI.getInstance().updateStatus(outItem, 3);
			else if (eventInfo.getActionEventCode() == 4)
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
		}
	}

	/**
	 * 
	 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionStatusChanged(com.ibm.datatools.routines.dbservices.ActionEvent)
	 */
	public void actionStatusChanged(ActionEvent ae) {
		// Progress events only append their non-empty message; they never change the entry's
		// status.
		if (ae.getMessage() != null && ae.getMessage().length() > 0) {
			ResultsViewAPI.getInstance().appendStatusMessage(outItem,
					ae.getMessage());
		}
	}
}
