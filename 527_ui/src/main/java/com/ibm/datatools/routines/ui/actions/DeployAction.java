/*
 * Opens a deployment wizard for the routine in the editor and updates the editor after a
 * successful deploy. run() saves a dirty editor, builds the wizard with createWizardforDeploy and
 * shows it in a dialog. PL/SQL routines get a provider-supplied wizard when the registry has one;
 * otherwise a trigger or general deploy wizard is built, and the registered
 * IDeploySucceedListeners are attached. The listener added in the constructor puts the deployed
 * routine into the editor and, for built DB2 routines, registers the routine key and server
 * version with the breakpoint synchronizer before synchronizing breakpoints.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DeployWizardSelectionProviderRegistry;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.IDeploySucceedListener;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.IRoutineDeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.TriggerDeployWizard;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager;
import com.ibm.debug.spd.internal.core.SPDUtils;
import com.ibm.debug.spd.trigger.util.TriggerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFileEditorInput;

/**
 * 
 * Action for deploy routines
 * 
 * @see IRoutineEditorAction
 */
public class DeployAction extends RoutineAction implements IRoutineEditorAction {
	/**
	 * Only read and written through the accessors below; createWizardforDeploy works from the
	 * single routineFile instead.
	 */
	private List<IFileEditorInput> routineFiles;

	public Wizard wizard;

	/**
	 * Attached to each IRoutineDeployWizard built by createWizardforDeploy; the constructor seeds
	 * it with DeployUpdateModelListener, and addDeploySucceedListener appends more without
	 * checking for duplicates.
	 */
	private List<IDeploySucceedListener> listener = new ArrayList<IDeploySucceedListener>();

	/**
	 * Together these are the scheme and first path segment that mark a platform:/resource/... URI,
	 * tested by isPlatformResourceURI.
	 */
	protected static final String PLATFORM_PROTOCOL = "platform";
	protected static final String PLATFORM_RESOURCE = "resource";

	/**
	 * Creates new deploy action
	 */
	public DeployAction() {
		super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
		listener.add(new DeployUpdateModelListener());
	}

	/**
	 * Run the action. Deploy action will:
	 * <li>Save file</li> <li>show deploy dialog</li>
	 * 
	 */

	public void run() {
		// A false result from the inherited dealWithDirtyEditor aborts before the wizard is built.
		if (!super.dealWithDirtyEditor(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_))
			return;
		Wizard wizard = createWizardforDeploy(routineFile);
		// null means the connection profile could not be re-established.
		if (wizard == null)
			return;

		Shell shell = Display.getCurrent().getActiveShell();

		WizardDialog dialog = new WizardDialog(shell, wizard);
		// getShell returns the dialog shell only after create(), so the window title is copied
		// from the wizard after that call.
		dialog.setMinimumPageSize(300, 350);
		dialog.create();
		dialog.getShell().setText(wizard.getWindowTitle());

		dialog.open();

	}

	public Wizard createWizardforDeploy(IFile routineFile) {
		Object o = null;
		Routine routine = RoutineModelHelper.getModel(routineFile);

		List<Routine> routines = new ArrayList<Routine>();
		routines.add(routine);
		IConnectionProfile profile = RoutinePersistenceHelper
				.getConnProfile(routineFile);
		ConnectionInfo conInfo = null;
		Shell shell = Display.getCurrent().getActiveShell();
		if (profile != null) {
			// A profile that fails to reconnect returns null; with no profile the check is skipped
			// and the default wizards receive a null profile.
			if (!ConnectionProfileUIUtility.reestablishConnection(profile,
					true, false, shell)) {
				return null;
			}
		}
		boolean fromProjectExplorer = true;
		conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		// The provider lookup is tried only when connection info exists and the routine language
		// equals PL/SQL, ignoring case; if the registry returns no provider, o stays null and the
		// default path below runs.
		if (conInfo != null && "PL/SQL".equalsIgnoreCase(routine.getLanguage())) {
			IRoutineDeployWizard dwizard = (IRoutineDeployWizard) DeployWizardSelectionProviderRegistry.INSTANCE
					.getProvider(conInfo.getConnectionProfile(), routine);
			if (dwizard != null) {
				dwizard.Init(routines, conInfo.getConnectionProfile(), fromProjectExplorer, false);
			}
			o = (Wizard) dwizard;
		}

		if (o == null) {
			// Trigger routines (TriggerWrapper) get TriggerDeployWizard and all others get
			// DeployWizard, both with fromProjectExplorer set to true.
			if (routine != null && routine instanceof TriggerWrapper) {
				o = new TriggerDeployWizard(routines, profile, fromProjectExplorer, false);
			} else {
				o = new DeployWizard(routines, profile, fromProjectExplorer, false);
			}
		}

		int length = listener.size();
		// Listeners attach only when the wizard implements IRoutineDeployWizard.
		if (o instanceof IRoutineDeployWizard && length > 0) {
			for (int i = 0; i < length; i++) {
				((IRoutineDeployWizard) o).addDeploySucceedListener(listener
						.get(i));
			}
		}

		((Wizard) o).setNeedsProgressMonitor(true);
		
		// The window title comes from the persisted routine type, independently of which wizard
		// was chosen: trigger, PL/SQL package, or the general title.
		RoutinePersistenceHelper.RoutineType routineType = RoutinePersistenceHelper.getRoutineType(routineFile);
		String title = "";
		if (RoutinePersistenceHelper.RoutineType.DB2TRIGGER == routineType){
			title = DeployUIPluginMessages.DEPLOY_TRIGGER_TITLE;
		}else if (RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE == routineType){
			title = DeployUIPluginMessages.DeployPLSQLPackageWizard_title;
		}else{
			title = DeployUIPluginMessages.DEPLOY_TITLE;
		}

		((Wizard) o).setWindowTitle(title);
		return (Wizard) o;
	}

	/**
	 * @return the routineFiles
	 */
	public List<IFileEditorInput> getRoutineFiles() {
		return routineFiles;
	}

	/**
	 * @param routineFiles
	 *            the routineFiles to set
	 */
	public void setRoutineFiles(List<IFileEditorInput> routineFiles) {
		this.routineFiles = routineFiles;
	}

	/**
	 * Update current model to new oid saved from server for further use
	 * 
	 */
	protected class DeployUpdateModelListener implements
			IDeploySucceedListener {
		/**
		 * Ignores non-Routine payloads and runs only when the action has an editor; that editor
		 * must be an AbstractMultiPageRoutineEditor, or the cast fails.
		 */
		public void UpdateModel(Object o) {
			if (o instanceof Routine && getEditor() != null) {
				AbstractMultiPageRoutineEditor formEditor = (AbstractMultiPageRoutineEditor) getEditor();
				formEditor.setRoutine((Routine) o);
				updateRoutineKey2BreakpointSyn(o);
			}
		}

		/*
		 * updateRoutineKey2BreakpointSyn - registers the routine key for the
		 * routine's resource with SPDSynBreakpointsManager and synchronizes
		 * its breakpoint list, so that the routine UI can be notified.
		 */

		protected boolean updateRoutineKey2BreakpointSyn(Object o) {
			if (!(o instanceof Routine))
				return true;
			try {
				if (o instanceof DB2Routine) {
					@SuppressWarnings("unchecked")
					EObjectContainmentEList<DB2ExtendedOptions> originalOptions =
							(EObjectContainmentEList<DB2ExtendedOptions>) ((DB2Routine) o)
									.getExtendedOptions();
					DB2ExtendedOptions option = null;
					// Only the first extended option is consulted; its isBuilt flag decides
					// whether breakpoints are synchronized.
					if (originalOptions != null && originalOptions.size() > 0) {
						option = originalOptions.get(0);
					}
					URI uri = null ;
					IResource r = null ;
					Resource routineRes = ((Routine) o).eResource();
					// Platform resource URIs map to a workspace path, and other URIs are treated
					// as file-system paths and looked up by location; with no EMF resource, r
					// stays null.
					if (routineRes != null) {
					 uri = routineRes.getURI();
					 if (isPlatformResourceURI(uri))
						 r = getPlatformFile(uri);
					 else
						 r = ResourcesPlugin.getWorkspace()
								.getRoot()
								.getFileForLocation(
										new Path(routineRes.getURI().toFileString()));
					}
					if (option != null && option.isBuilt()) {
						SPDSynBreakpointsManager fManager = SPDSynBreakpointsManager
								.getInstance();
						// The key derived from the resource is mapped to that resource and then to
						// the DB2Version of the resource's profile, both before
						// synchronizeBreakpointList runs.
						String routineKey = SPDUtils
								.createRoutineIdentityByIResource(r);
						fManager.putResourceRoutinekeyMapping(r, routineKey);

						IConnectionProfile profile = SPDUtils
								.getProfileByIResource(r);
						DB2Version ver = DB2Version
								.getSharedInstance(profile);
						fManager.putRoutineKeyDB2VersionMapping(routineKey, ver);
						fManager.synchronizeBreakpointList(routineKey, r, 1);
					}
				}
			} catch (Exception e) {
				// Any failure is only logged, and the method still returns true.
				RoutinesUILog.error(null, e);
			}
			return true;
		}
		
		 /**
		  * Example: platform:/resource/Proj/a has scheme "platform" and first segment "resource",
		  * so it matches.
		  */
		 public boolean isPlatformResourceURI(URI uri) {
		        if (PLATFORM_PROTOCOL.equals(uri.scheme()) && 
		            PLATFORM_RESOURCE.equals(uri.segment(0))) return true;
		        return false;
		    }
	   
		public IFile getPlatformFile(final URI uri ) {
			if (isPlatformResourceURI(uri)){
				String fileString = uri.path();
				// Example: the path "/resource/Proj/a" minus its first 9 characters ("resource"
				// plus the leading slash) leaves "/Proj/a", a workspace-relative file path.
				fileString = fileString.substring(PLATFORM_RESOURCE.length()+1);
				   return (IFile) ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileString));
			}
			return null;
		}


		}

	/**
	 * A listener added here reaches only wizards built after the call.
	 */
	public void addDeploySucceedListener(IDeploySucceedListener listner) {
		listener.add(listner);
	}
}
