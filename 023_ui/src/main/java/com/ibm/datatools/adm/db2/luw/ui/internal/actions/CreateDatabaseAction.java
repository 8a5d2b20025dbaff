/*
 * Starts the create-database task assistant for a selected connection profile, Database or
 * Instance, and decides whether the action is offered. run first normalizes the selection: a
 * profile becomes its shared Database when connection info exists, and an Instance makes the user
 * pick a connection profile. It then takes the database version from the Database model or from
 * the profile's version property. The version and the selection go to CreateTAInput and
 * TaskAssistantHelper. The provider calls shouldBeEnabled before filling the menu, which keeps the
 * action out for connected pureScale profiles and for instances that are not DB2 or have no
 * database set.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ConnectionProfileSelectionDialog;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import java.util.HashSet;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

@SuppressWarnings("restriction")
public class CreateDatabaseAction extends Action
{

	private final static String TEXT = IAManager.CreateDatabaseAction_Label;
	/**
	 * Base-property key of a connection profile that holds the database version; run reads it for
	 * the Instance case.
	 */
	public final static String dbProp = "org.eclipse.datatools.connectivity.db.version";
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public CreateDatabaseAction()
	{
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/createDatabase.gif"));
	}

	public void setCommonViewer(CommonViewer viewer)
	{
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent p_event)
	{
		this.event = p_event;
	}

	public void run()
	{
		// The event must have been set through selectionChanged before run is called.
		Object selObj = ((IStructuredSelection) this.event.getSelection()).getFirstElement();
		if (selObj instanceof IConnectionProfile){
			ConnectionInfo connInfo = ConnectionService.getConnectionInfo(((IConnectionProfile) selObj).getName());
			if (connInfo != null){
				selObj = connInfo.getSharedDatabase();
			}
		}

		// The version stays empty when the selection is neither a Database nor an Instance, for
		// example a profile without connection info, and the empty value is still passed to the
		// input.
		String version = "";
		if (selObj instanceof Database) {
			version = ((Database)selObj).getVersion();
		}
		else if (selObj instanceof Instance) {
			//The user selected an instance.  Let the user select which connection profile we should use.
			ConnectionProfileSelectionDialog profileSelectionDialog = new ConnectionProfileSelectionDialog(Display.getDefault().getActiveShell(), (Instance)selObj);
			int returnCode = profileSelectionDialog.open();
			// Any return code other than 0, which is the JFace OK code, leaves run without opening
			// an editor.
			if (returnCode != 0){
				return;
			}

			// The profile is read from the instance after the dialog closes, so it is whatever
			// profile the instance reports as current at that point.
			IConnectionProfile cp = ((Instance)selObj).getCurrentConnectionProfile();
			Properties props = cp.getBaseProperties();
			// Properties.getProperty returns null when the key is absent, so the version handed on
			// can be null.
			version = props.getProperty(dbProp);
		}

		String editor_id = "datatools.adm.ui.CreateDbEditor";

		// selObj here may already be the shared Database that replaced a selected profile.
		CreateTAInput input = new CreateTAInput(selObj, "com.ibm.datatools.database.create");
		input.setDbVersion(version);
		// The contributor id is taken back from the input, so the editor start and the input agree
		// on it.
		new TaskAssistantHelper().startTaskAssistant(selObj, editor_id, input.getContributorId(), input);
	}

	// See if this action should be enabled.
	public boolean shouldBeEnabled(Object selectedObject){

		// Don't allow creation of new DBs for environment in which we
		// already have a connected pureScale DB.
		if (selectedObject instanceof IConnectionProfile || selectedObject instanceof Database)
		{
			// For a Database whose profile cannot be resolved this stays null, and the pureScale
			// check below is skipped.
			IConnectionProfile connectionProfile = null;

			// A selected profile is used as it is.
			if (selectedObject instanceof IConnectionProfile)
			{
				connectionProfile = (IConnectionProfile) selectedObject;
			}

			else if (selectedObject instanceof SQLObject)
			{
				// This branch is reached only for Database selections, because the outer test
				// admits only profiles and Databases and profiles are handled above; that is what
				// makes this cast hold.
				Database database = (Database) selectedObject;

				ConnectionInfo connectionInfo = ConnectionUtil.getConnectionForEObject(database);

				// With no live connection info, the profile is looked up by the name derived from
				// the model object.
				if (connectionInfo == null) {
					connectionProfile = (ConnectionProfile) ProfileManager.getInstance().getProfileByName(
							ConnectionUtil.getConnectionProfileName((SQLObject) selectedObject));
				}

				else {
					connectionProfile = (ConnectionProfile) connectionInfo.getConnectionProfile();
				}
			}

			if (connectionProfile == null) {
				// If no profile can be resolved, the action stays enabled.
				return true;
			}

			// The presence of this property, with any value, is what marks the profile as
			// pureScale.
			String sdProperty = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.sdClusterInformation");

			boolean isPureScale = sdProperty != null;

			// Only a pureScale profile that is connected disables the action; a pureScale profile
			// that is disconnected leaves it enabled.
			if (isPureScale && connectionProfile.getConnectionState()==IConnectionProfile.CONNECTED_STATE) {
				return false;
			}
		}

		// Determine if the instance has databases that support this action
		else if (selectedObject instanceof Instance){
			Instance instance = (Instance) selectedObject;
			// The vendor must equal exactly "DB2 UDB", and a null vendor also disables the action.
			if (instance.getVendor() == null || !instance.getVendor().equals("DB2 UDB")){
				return false;
			}

			HashSet<IConnectionProfile> connectionProfiles = instance.getDatabases();
			// Only a null database set disables the action; an empty set still passes.
			if (connectionProfiles == null){
				return false;
			}
		}

		// Every other selection type, including null, ends here as enabled.
		return true;
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
