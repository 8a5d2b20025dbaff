/*
 * Shows a project's bound connection profile as a read-only Eclipse property page: createContents
 * builds the outer page, and addFirstSection fills a two-column grid with one label and one value
 * per row. Values come from the profile's base properties, its database definition and its user
 * ID, with UNKNOWN filling in any gap. When the profile is connected or working offline and yields
 * a ConnectionInfo, schema and member rows are added as UNKNOWN. A background job is then
 * scheduled with a RetrieveDatabaseInfoThread that receives this page and the shared connection.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * The class represents the page shows the project connection properties.
 *
 */
@SuppressWarnings("unused")
public class ProjectConnectionInfoPage extends PropertyPage
{
	/**
	 * Placeholder text shown whenever a property, display string, user ID or SQL ID is missing.
	 */
	public static final String UNKNOWN = "UNKNOWN";
	public static final String NON_DS = OSCUIMessages.PROJECT_CONINFO_NON_DS;

	/**
	 * Created only when a ConnectionInfo is obtained, so this and schemaText stay null otherwise;
	 * they are public, and the page itself is handed to the retrieval thread.
	 */
	public Text memberText;
	public Text schemaText;
	/**
	 * Two-column container created by addFirstSection that holds every label/value row.
	 */
	public Composite composite;

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent)
	{

		// Single-column outer page; all visible rows live in the nested two-column composite.
		Composite page = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		page.setLayout(layout);

		GridData data = new GridData(GridData.FILL);
		data.grabExcessHorizontalSpace = true;
		page.setLayoutData(data);

		addFirstSection(page);

		// The page only displays values, so the Restore Defaults and Apply buttons are hidden.
		noDefaultAndApplyButton();

		return page;
	}
	
	private Composite createDefaultComposite(Composite parent)
	{
		Composite myComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns make each Label and the Text created right after it share one row, so
		// creation order fixes both pairing and display order.
		layout.numColumns = 2;
		myComposite.setLayout(layout);

		GridData data = new GridData(GridData.FILL_BOTH);
		myComposite.setLayoutData(data);

		return myComposite;
	}

	private void addFirstSection(Composite parent)
	{
		composite = createDefaultComposite(parent);

		// Elements that are not projects leave the grid empty.
		if (getElement() instanceof IProject && getElement() != null)
		{
			IProject proj = (IProject) getElement();
			IProjectModel project = ProjectManager.getProject(proj.getName());
			IConnectionProfile profile = project.getConnectionProfile();

			// the profile can be null
			if (profile == null)
			{
				Label warning = new Label(composite, SWT.NONE);
				warning.setText(OSCUIMessages.CONN_UTIL_NO_CONNECTION_BOUND);
				return;
			}

			Properties props = profile.getBaseProperties();

			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

			// The SQL ID is derived only from a non-blank user ID, trimmed and converted for the
			// database definition. For a user ID of "  ", sqlid stays null and shows UNKNOWN,
			// while the user row shows the untrimmed "  ".
			String userName = ConnectionProfileUtility.getUID(profile);
			String sqlid = null;
			if (userName != null && userName.trim().length() > 0)
				sqlid = SQLIdentifier.convertAuthID(userName.trim(), dbDef);

			Label conNameLabel = new Label(composite, SWT.NONE);
			conNameLabel.setText(OSCUIMessages.PROJECT_CONINFO_CONNAME);

			Text conNameValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			conNameValueText.setText(profile.getName());

			Label dbNameLabel = new Label(composite, SWT.NONE);
			dbNameLabel.setText(OSCUIMessages.PROJECT_CONINFO_DBNAME);
			Text dbNameValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			// Missing property keys fall back to UNKNOWN through the default argument of
			// getProperty.
			dbNameValueText.setText(props.getProperty("org.eclipse.datatools.connectivity.db.databaseName", UNKNOWN));

			Label dbProductLabel = new Label(composite, SWT.NONE);
			dbProductLabel.setText(OSCUIMessages.PROJECT_CONINFO_DBPRODUCT);
			Text dbProductValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			dbProductValueText.setText(dbDef.getProductDisplayString() == null ? UNKNOWN : dbDef.getProductDisplayString());

			Label dbVersionLabel = new Label(composite, SWT.NONE);
			dbVersionLabel.setText(OSCUIMessages.PROJECT_CONINFO_DBVERSION);
			Text dbVersionValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			dbVersionValueText.setText(dbDef.getVersionDisplayString() == null ? UNKNOWN : dbDef.getVersionDisplayString());

			Label dbUserLabel = new Label(composite, SWT.NONE);
			dbUserLabel.setText(OSCUIMessages.PROJECT_CONINFO_DBUSERID);
			Text dbUserValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			dbUserValueText.setText(userName == null ? UNKNOWN : userName);

            Label sqlidLabel = new Label(composite, SWT.NONE);
			sqlidLabel.setText(OSCUIMessages.PROJECT_CONINFO_DBSQLID);
			Text sqlidText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			sqlidText.setText(sqlid == null ? UNKNOWN : sqlid);
			
			Label urlLabel = new Label(composite, SWT.NONE);
			urlLabel.setText(OSCUIMessages.PROJECT_CONINFO_CONURL);
			Text urlValueText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			urlValueText.setText(props.getProperty("org.eclipse.datatools.connectivity.db.URL", UNKNOWN));

			Label driver = new Label(composite, SWT.NONE);
			driver.setText(OSCUIMessages.PROJECT_CONINFO_DRIVER_NAME);

			Text driverText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
			driverText.setText(props.getProperty("org.eclipse.datatools.connectivity.db.driverClass", UNKNOWN));

			// Live connection details are looked for only when the profile is connected or working
			// offline; any other state omits the schema and member rows.
			int connState = profile.getConnectionState();
			ConnectionInfo connInfo = null;
			if (connState == IConnectionProfile.CONNECTED_STATE
					|| connState == IConnectionProfile.WORKING_OFFLINE_STATE)
			{
				// Every step is null-checked. A missing managed connection, a missing connection,
				// or a raw object that is not a ConnectionInfo leaves connInfo null.
				IManagedConnection managedConn = profile
						.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				if (managedConn != null)
				{
					IConnection conn = managedConn.getConnection();
					if (conn != null)
					{
						Object connObj = conn.getRawConnection();
						if (connObj instanceof ConnectionInfo)
						{
							connInfo = (ConnectionInfo) connObj;
						}
					}
				}
			}

			if (connInfo != null)
			{
				Label lbSchema = new Label(composite, SWT.NONE);
				lbSchema.setText(OSCUIMessages.PROJECT_CONINFO_CURRENT_SCHEMA);
				schemaText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				// Both values start as UNKNOWN until the background retrieval runs.
				schemaText.setText(UNKNOWN);

				Label lbmember = new Label(composite, SWT.NONE);
				lbmember.setText(OSCUIMessages.PROJECT_CONINFO_CURRENT_MEM_NAME);
				memberText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
				memberText.setText(UNKNOWN);

				RetrieveDatabaseInfoThread thread = new RetrieveDatabaseInfoThread(this,
						connInfo.getSharedConnection());
				// The job is given an empty parameter list.
				ArrayList<String> paramList = new ArrayList<String>();
				OSCJobHandler job = new OSCJobHandler(paramList, "Retrieve database information",
						thread);
				// The job is cancelable, marked as a user job and scheduled rather than run
				// inline, so the page is returned without waiting on the database.
				job.setCancelable(true);
				job.setUser(true);
				job.schedule();
			}
		}
	}
}
