/*
 * Collects a local user ID, a remote user ID and a remote password on a wizard page, and turns
 * them into a DB2 CREATE USER MAPPING statement for a named server. The constructor stores the
 * discovered server. createControl builds the widgets and fills in the local ID from the
 * connection profile tied to that server's database. Every edit in the three text fields re-runs
 * determinePageCompletion to update the page message. Callers read the values through the getters
 * or createUserMapping, which only work after createControl has created the text fields.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class UserMappingDefinitionPage extends RDBWizardPage implements Listener {
	private static final String TITLE = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_PAGE_TITLE;
	private static final String LOCAL_ID = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_LOCAL_ID;
	private static final String REMOTE_GROUPBOX = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_REMOTE_GROUPBOX;
	private static final String REMOTE_ID = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_REMOTE_ID;
	private static final String REMOTE_PASSWORD = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_REMOTE_PASSWORD;

	private static final String LOCAL_ID_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_PAGE_LOCAL_ID_MSG;
	private static final String REMOTE_ID_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_PAGE_REMOTE_ID_MSG;
	private static final String REMOTE_PASSWORD_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_USER_MAPPING_PAGE_REMOTE_PASSWORD_MSG;

	/**
	 * Source of the LUWDatabase whose connection profile supplies the default local user ID in
	 * createGUI.
	 */
	private LUWDiscoveredServer discoveredServer;
	protected Label localUserIDLabel;
	protected Text localUserIDText;
	protected Group userInfoGroup;
	protected Label remoteUserIDLabel;
	protected Text remoteUserIDText;
	protected Label remotePasswordLabel;
	protected Text remotePasswordText;
	
	public UserMappingDefinitionPage(String pageName, final LUWDiscoveredServer obj) {
		this(pageName,0, obj);
	}
	
	/**
	 * The server is stored before the initialize and dialogSettingInit hooks run, so subclasses
	 * that override them can already read it.
	 */
	public UserMappingDefinitionPage(String pageName, int pageOptions, final LUWDiscoveredServer obj) {
		super(pageName);
		this.discoveredServer=obj;
		this.setTitle(TITLE);
		initialize();
		dialogSettingInit();
	}
	protected void initialize() {
	}

	public void dialogSettingInit(){
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		RSCCoreUIWidgetFactory factory = CreateServerWizard.getUIFactory();
		Composite composite = factory.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		initializeDialogUnits(composite);
		// The widgets must exist before addListeners attaches to them and before
		// determinePageCompletion reads their text, so these three calls must stay in this order.
		createGUI(composite,factory);
		addListeners();
		setPageComplete(determinePageCompletion());
		setControl(composite);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				"com.ibm.datatools.db2.luw.serverdiscovery.ui.crt_user_mapdef");
	}
	
	protected void createGUI( Composite parent, RSCCoreUIWidgetFactory factory ) {
		GridData gd = null;
		
		localUserIDLabel = factory.createLabel(parent,SWT.NONE);
		localUserIDLabel.setText(LOCAL_ID);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		localUserIDLabel.setLayoutData(gd);
		
		localUserIDText = factory.createText(parent, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		localUserIDText.setLayoutData(gd);
		
		// Default the local ID to the user name of the database's connection profile
		String userID =""; 
		LUWDatabase db = discoveredServer.getLUWDatabase();
		// Each step of this lookup may yield null, and any missing link leaves the local ID empty
		// rather than failing.
		ConnectionInfo connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
		if(connInfo!=null){
			IConnectionProfile connProf = connInfo.getConnectionProfile();
			if(connProf!=null){
				Properties props = connProf.getBaseProperties();
				if(props!=null){
					String userName = props.getProperty("org.eclipse.datatools.connectivity.db.username");
					// A blank or whitespace-only user name is ignored. Otherwise the name is
					// upper-cased as given, so "dbuser" becomes "DBUSER". The trim is only used
					// for the test, so surrounding spaces stay in the result.
					if(userName!=null && (userName.trim()).length()>0){
						userID = userName.toUpperCase();
					}
				}
			}
			
		}
		
		localUserIDText.setText(userID);
		
		// The group spans both columns of the outer two-column grid and has its own two-column
		// grid, so the remote labels and fields pair up inside it.
		userInfoGroup = createGroup(parent, REMOTE_GROUPBOX, factory, 2);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		userInfoGroup.setLayoutData(gd);
		
		remoteUserIDLabel = factory.createLabel(userInfoGroup,SWT.NONE);
		remoteUserIDLabel.setText(REMOTE_ID);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		remoteUserIDLabel.setLayoutData(gd);
		
		remoteUserIDText = factory.createText(userInfoGroup, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		remoteUserIDText.setLayoutData(gd);
		
		remotePasswordLabel = factory.createLabel(userInfoGroup,SWT.NONE);
		remotePasswordLabel.setText(REMOTE_PASSWORD);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		remotePasswordLabel.setLayoutData(gd);
		
		remotePasswordText = factory.createText(userInfoGroup,SWT.SINGLE | SWT.BORDER);
		// Masks the typed password on screen, while getRemotePassword still returns the plain
		// text.
		remotePasswordText.setEchoChar('*');
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		remotePasswordText.setLayoutData(gd);
	}
	/**
	 * All three fields report to handleEvent, so the page message follows every keystroke.
	 */
	protected void addListeners() {
		localUserIDText.addListener(SWT.Modify, this);
		remoteUserIDText.addListener(SWT.Modify, this);
		remotePasswordText.addListener(SWT.Modify, this);
	}

	/**
	 * Gives the group a grid of numColumns columns with 5-pixel margins on the left and right
	 * (marginWidth) and on the top and bottom (marginHeight).
	 */
	protected Group createGroup(Composite parent, String key, RSCCoreUIWidgetFactory factory,
			int numColumns) {
		Group group = factory.createGroup(parent, key, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		group.setLayout(layout);
		return group;
	}

	/**
	 * The event details are ignored: any Modify on a registered field just recomputes completion
	 * and the message.
	 */
	public void handleEvent(Event e) {
		setPageComplete(determinePageCompletion());
	}
	
	/**
	 * Reads the live widget text, so these getters can only be used after createControl has run.
	 */
	public String getLocalUserID(){
		return localUserIDText.getText();
	}
	public String getRemoteUserID(){
		return remoteUserIDText.getText();
	}
	public String getRemotePassword(){
		return remotePasswordText.getText();
	}
	
	@Override
	protected boolean determinePageCompletion(){
		if(getLocalUserID()==null || getLocalUserID().equals("")){
			setMessage(LOCAL_ID_MSG);
		}else if(getRemoteUserID()==null || getRemoteUserID().equals("")){
			setMessage(REMOTE_ID_MSG);
		}else if(getRemotePassword()==null || getRemotePassword().equals("")){
			setMessage(REMOTE_PASSWORD_MSG);
		}else{
			setMessage(null);
		}
		return true;
	}
	
	/**
	 * Only the remote ID and password go through escapeLiteral inside quoted literals; the local
	 * ID and server name are placed as given. For example, local ID DBUSER, server SRV1, remote ID
	 * RUSER and password p'w give CREATE USER MAPPING FOR DBUSER SERVER SRV1 OPTIONS (ADD
	 * REMOTE_AUTHID 'RUSER', ADD REMOTE_PASSWORD 'p''w').
	 */
	public String createUserMapping(String serverName){
		String sql = new StringBuilder("CREATE USER MAPPING FOR ").append(getLocalUserID())
		.append(" SERVER ").append(serverName).append(" OPTIONS (ADD REMOTE_AUTHID '")
		.append(escapeLiteral(getRemoteUserID())).append("', ADD REMOTE_PASSWORD '").append(escapeLiteral(getRemotePassword()))
		.append("')").toString();
		return sql;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(String value){
		// A null value passes through as null; a value such as it's comes back as it''s.
		return value == null ? null : value.replace("'", "''");
	}

}
