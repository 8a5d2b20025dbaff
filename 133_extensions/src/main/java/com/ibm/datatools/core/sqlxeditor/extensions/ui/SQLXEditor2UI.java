/*
 * Builds and drives the connection and execution controls of an SQL editor: a header row holding a
 * connection hyperlink and one hyperlink per contributed action, and a tab folder with connection,
 * validation and extension-point tabs. Connection changes flow from the link, the combo and the
 * Select button into the editor's connect, disconnect and run actions. updateConnectionTab then
 * fills read-only fields and records the parser and connection in the shared SQLXEditor2UIinfo,
 * which also receives the execution radio states through updateExecutionTab.
 * createConnectionandRunLabel must run before the tab folder is built, and createSashFormwidgets
 * before updateConnectionTab.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import com.ibm.datatools.core.connection.information.ConnectionInformationService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.sqlxeditor.extensions.Activator;
import com.ibm.datatools.core.sqlxeditor.extensions.IAManager;
import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.core.sqlxeditor.extensions.util.SQLXEditor2ActionBarService;
import com.ibm.datatools.sqlxeditor.actions.SQLXConnectAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXDisconnectAction;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class SQLXEditor2UI  {

	/**
	 * Label shown when there is no connection; the link and combo handlers compare against it
	 * case-insensitively to tell the disconnected state from a real connection name.
	 */
	private static String No_Connection = IAManager.No_Connection;
	/**
	 * Property name used when a combo selection is forwarded to the editor's propertyChange.
	 */
	private static String Connection = "Connection";

	private SQLXConnectAction connectAction;
	private SQLXDisconnectAction disconnectAction ;
	private SQLXEditor2 sqlXEditor2;

	private ImageHyperlink connectionLink;
	/**
	 * Holds only the most recently created action hyperlink, so every later enable, disable or
	 * recolouring touches that last link alone.
	 */
	private ImageHyperlink actionLink;
	private CCombo connectionCombo;
	private Button connectionButton;
	private Text userId;
	private Text hostName;
	private Text portNumber;
	private Text database;
	private Text databaseType;
	private Text databaeVersion;
	/**
	 * Taken from the action link's own foreground rather than allocated, so it is not disposed
	 * with the other colours of the connection tab.
	 */
	private Color enablecolor;
	private Color disablecolor;

	private IAction runAction;
	private SQLXEditor2UIinfo sqlXEditor2UIinfo;

	private Button commit;
	private Button autoCommit ;
	private Button rollBack;
	private Button continueBtn;
	private Button stop;
	private Button stopAndRollBack;
	/**
	 * Maps a combo item name to its ConnectionInfo; the LinkedHashMap keeps entries in insertion
	 * order.
	 */
	private Map<String, ConnectionInfo> connectionList = new LinkedHashMap<String, ConnectionInfo>();
	private SQLXEditor2CustomSashForm sqlEditorSashForm ;
	private ValidationTab validateTab;
	/**
	 * Action bar entries keyed by an integer order; each value list holds the action id, an
	 * optional IEditorActionDelegate, an icon path and a tooltip, in that index order.
	 */
	private TreeMap<Integer, ArrayList<Object>> sortedOrder;
	/**
	 * Paired with connectionProfile: the listener is registered on that profile, so the two are
	 * removed together before a new profile is watched.
	 */
	private IPropertySetListener strategyListener;
	private IConnectionProfile connectionProfile;
	/**
	 * Enabled custom tabs contributed through the extension point, keyed by their plugin ID.
	 */
	private Hashtable<String, ICustomTab> customTabs = new  Hashtable<String, ICustomTab>();
	/**
	 * Constructor
	 * @param sqlXEditor2
	 */
	public SQLXEditor2UI(SQLXEditor2 sqlXEditor2 , SQLXEditor2UIinfo sqlXEditor2UIinfo){
		this.sqlXEditor2 = sqlXEditor2;
		this.sqlXEditor2UIinfo = sqlXEditor2UIinfo;
	}
	/**
	 * Builds the header row and grows its grid by one column per action, so the connection link
	 * and all action links share a single line.
	 */
	public void createConnectionandRunLabel(Composite composite){

		Composite sqlEditorParentComp = new Composite(composite, SWT.NONE);
		GridLayout sqlgrid1 = new GridLayout();
		sqlgrid1.marginTop = -6;
		sqlEditorParentComp.setLayout(sqlgrid1);
		GridData gd_Data = new GridData(SWT.FILL,SWT.NONE,true,false);
		gd_Data.heightHint = 22;
		sqlEditorParentComp.setLayoutData(gd_Data);

		connectionLink = new ImageHyperlink(sqlEditorParentComp, SWT.LEFT);
		connectionLink.setUnderlined(false);
		connectionLink.setLayoutData(new GridData(SWT.FILL,SWT.NONE,true,false));
		// Acts only while the link reads the no-connection label; in that state clicking it runs
		// the editor's connect action.
		connectionLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				if(No_Connection.equalsIgnoreCase(e.getLabel())){
					connectAction = (SQLXConnectAction) sqlXEditor2.getAction("SQLEditor.connectAction"); //$NON-NLS-1$
					if (connectAction != null) {
						connectAction.run();
						// The action link is enabled only if connecting actually produced a
						// ConnectionInfo, while the run action is enabled either way.
						if(connectAction.getConnectionInfo() != null)
						{
							actionLink.setEnabled(true);
							actionLink.setForeground(enablecolor);
						}
					}
					runAction = sqlXEditor2.getAction("SQLEditor.runAction");
					if (runAction != null) {
						runAction.setEnabled(true);
					}
				}
			}
		});

		// A TreeMap yields its values in ascending key order, which fixes the left-to-right order
		// of the action links.
		sortedOrder = SQLXEditor2ActionBarService.sqlX2ActionBarService();
		final Iterator<ArrayList<Object>> sortedAction = sortedOrder.values().iterator();
		// Starts at 1 for the connection link; with three actions the loop ends at 4 columns.
		int numberCol = 1;
		while (sortedAction.hasNext()){
			numberCol ++;
			sqlgrid1.numColumns = numberCol ;
			String icon = null;
			String toolTip = null;
			ArrayList<Object> actionInfo = sortedAction.next();
			final String actionId = (String ) actionInfo.get(0);
			final IEditorActionDelegate editorActionDelegate = (IEditorActionDelegate ) actionInfo.get(1);
			icon = (String )actionInfo.get(2);
			toolTip = (String) actionInfo.get(3);
			actionLink =  new ImageHyperlink(sqlEditorParentComp, SWT.CENTER);
			actionLink.setToolTipText(toolTip);
			Image image =  Activator.getImage(icon);
			actionLink.setImage(image);
			// Runs the editor action when one is registered under the id and no delegate was
			// given, otherwise runs the delegate against this editor when no such action exists;
			// if both or neither are present the click does nothing.
			actionLink.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					IAction action = sqlXEditor2.getAction(actionId);
					if (action != null && editorActionDelegate == null) {
						action.run();
					}
					else if(action == null && editorActionDelegate != null && editorActionDelegate instanceof IEditorActionDelegate)
					{
						editorActionDelegate.setActiveEditor(null,sqlXEditor2);
						editorActionDelegate.run(null);
					}
				}
			});
		}

	}
	/**
	 * The given composite must be a SQLXEditor2CustomSashForm or the cast throws; it is kept so
	 * updateConnectionTab can restore or hide the sash panes.
	 */
	public void createSashFormwidgets(Composite composite){
		 sqlEditorSashForm   = (SQLXEditor2CustomSashForm) composite;
		Composite sqlEditorWidgetComp= new Composite(composite, SWT.BORDER);
		GridLayout sqlgridWdiget= new GridLayout();
		sqlgridWdiget.numColumns = 2;
		sqlEditorWidgetComp.setLayout(sqlgridWdiget);
		sqlEditorWidgetComp.setLayoutData(new GridData(SWT.NONE,SWT.NONE,true,true));
		createSQLXEditorTabFolder(sqlEditorWidgetComp);
	}
	/**
	 * Tab order is connection, validation, then each enabled custom tab in the order the extension
	 * registry returns its elements.
	 */
	public void createSQLXEditorTabFolder(Composite composite)
	{
		final TabFolder sqlXEDitorTabFolder = new TabFolder(composite, SWT.NONE);
		GridData gd_sqlXEditorTabFolder = new GridData(SWT.FILL, SWT.FILL, true, true);
		sqlXEDitorTabFolder.setLayoutData(gd_sqlXEditorTabFolder);
		createConnectionTab(sqlXEDitorTabFolder);
		createValidationTab(sqlXEDitorTabFolder);
		try {

			IExtensionRegistry reg = Platform.getExtensionRegistry();         
			IConfigurationElement[] elements = reg.getConfigurationElementsFor("com.ibm.datatools.core.sqlxeditor.extensions.sqlXEditor2CustomTab"); //$NON-NLS-1$
			for (int i=0; i<elements.length; i++){
				IConfigurationElement element = elements[i];
				String classValue = element.getAttribute("class"); //$NON-NLS-1$
				// An element without a class attribute is logged and skipped while the remaining
				// elements are still processed.
				if(classValue == null)
				{	        	
					Activator.getDefault().writeLog(
							IStatus.ERROR, 0, "ERROR: Class attribute is not found for com.ibm.datatools.core.sqlxeditor.extensions.sqlXEditor2CustomTab", null); //$NON-NLS-1$
				}
				else
				{				
					// A CoreException from creating one contribution is logged and the loop moves
					// on; any other exception reaches the outer catch and ends processing of the
					// remaining elements.
					try {
						ICustomTab ctab = (ICustomTab) element.createExecutableExtension("class"); //$NON-NLS-1$ 
						// Disabled contributions are instantiated but never populated or
						// registered; a later tab with the same plugin ID replaces the earlier one
						// in the map.
						if(ctab.isEnable())
						{
							ctab.populateContent(sqlXEDitorTabFolder,this.sqlXEditor2);
							customTabs.put(ctab.getPluginID(),ctab);
						}
					} catch (CoreException e) {
						Activator.getDefault().writeLog(
								IStatus.ERROR, 0, "SQLXEditor2UI:createSQLXEditorTabFolder", e); //$NON-NLS-1$
					}
				}
			}		 
		} 
		catch (Exception e) {
			Activator.getDefault().writeLog(
					IStatus.ERROR, 0, "SQLXEditor2UI:createSQLXEditorTabFolder", e); //$NON-NLS-1$
		}
	}
	/**
	 * Creates connection tab
	 * 
	 * @param tabFolder the tab folder
	 */
	private void createConnectionTab(final TabFolder tabFolder) {
		// Builds the Connection tab: a combo with a Select button above host, port and user fields
		// and a second group with database name, vendor and version, all inside a scrolled
		// composite.
		IWorkbenchHelpSystem helpSystem = Activator.getDefault()
		.getWorkbench().getHelpSystem();
		helpSystem.setHelp(tabFolder, "com.ibm.datatools.core.sqlxeditor.extensions.connection_tab"); //$NON-NLS-1$
		TabItem sqlXEditorTabItemConnection = new TabItem( tabFolder,
			SWT.NONE);
		
		sqlXEditorTabItemConnection.setText(IAManager.Connection_Tab);
		sqlXEditorTabItemConnection.setImage(Activator.getImage("icons/connection.gif")); //$NON-NLS-1$

		ScrolledComposite scrollCompositeParent = new ScrolledComposite(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		GridLayout gridLayoutScrollParent = new GridLayout();
		scrollCompositeParent.setLayout(gridLayoutScrollParent);
		GridData gdScrollParent = new GridData(SWT.FILL, SWT.FILL, true, true);
		scrollCompositeParent.setLayoutData(gdScrollParent);
		sqlXEditorTabItemConnection.setControl(scrollCompositeParent);

		Composite compositeParent = new Composite(scrollCompositeParent, SWT.NONE);
		GridLayout gridLayoutParent = new GridLayout();
		gridLayoutParent.numColumns = 2;
		compositeParent.setLayout(gridLayoutParent);
		GridData gdParent = new GridData(SWT.FILL, SWT.FILL, true, true);
		compositeParent.setLayoutData(gdParent);
		scrollCompositeParent.setContent(compositeParent);
		scrollCompositeParent.setExpandHorizontal(true);
		scrollCompositeParent.setExpandVertical(true);
		// A provisional minimum size; it is replaced at the end of the method once the content can
		// report its preferred size.
		scrollCompositeParent.setMinSize(300, 150);
		final Font font = new Font(compositeParent.getDisplay(),"Tahoma",8,SWT.BOLD );
		
		Composite compositeConn = new Composite(compositeParent, SWT.NONE);
		GridLayout gridLayoutConn = new GridLayout();
		gridLayoutConn.numColumns = 2;
		compositeConn.setLayout(gridLayoutConn);
		GridData gdConn = new GridData(SWT.FILL, SWT.FILL, true, false);
		gdConn.horizontalSpan = 2;
		compositeConn.setLayoutData(gdConn);
		// Requires createConnectionandRunLabel to have run first, because actionLink is read here
		// to capture its enabled colour.
		enablecolor = actionLink.getForeground();
		disablecolor = new Color(compositeConn.getDisplay(),new RGB(190, 190, 190) );
		
		connectionCombo = new CCombo(compositeConn, SWT.BORDER);
		connectionCombo.setLayout(new GridLayout());
		GridData gdConnCombo = new GridData(SWT.FILL, SWT.NONE, false, true);
		gdConnCombo.widthHint = 250;
		connectionCombo.setLayoutData(gdConnCombo);
		connectionCombo.setEditable(false);
		final Color white = new Color(compositeParent.getDisplay(),new RGB(255,255,255));
		connectionCombo.setBackground(white);
		// The font and both colours built here are released when the tab content is disposed.
		compositeParent.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				font.dispose();
				white.dispose();
				disablecolor.dispose();
			}
		});
		// The combo starts with only the no-connection entry.
		connectionCombo.add(No_Connection);
		connectionCombo.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				// Choosing the no-connection entry disables the run action and disconnects; any
				// other name is looked up in connectionList and passed to the editor and to
				// updateConnectionTab.
				final String connectionName =  connectionCombo.getItem(connectionCombo.getSelectionIndex());
				if (connectionName != null && connectionName.equalsIgnoreCase(No_Connection)) {
					runAction = sqlXEditor2.getAction("SQLEditor.runAction");
					if (runAction != null) {
						runAction.setEnabled(false);
					}
					disconnectAction = (SQLXDisconnectAction) sqlXEditor2.getAction("SQLEditor.disconnectAction"); //$NON-NLS-1$
					if(disconnectAction != null){
						disconnectAction.run();
						actionLink.setEnabled(false);
						actionLink.setForeground(disablecolor);
					}
				} else {
					final ConnectionInfo connInfo = connectionList.get(connectionName);
					// Inside this anonymous listener, this is the listener object, which becomes
					// the event source.
					sqlXEditor2.propertyChange(new PropertyChangeEvent(this, Connection , null, connInfo));
					updateConnectionTab(connInfo);
					actionLink.setEnabled(true);
					actionLink.setForeground(enablecolor);
				}
			}
		});
		connectionButton = new Button(compositeConn, SWT.NONE);
		connectionButton.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true,true));
		connectionButton.setText(IAManager.Select);
		connectionButton.addSelectionListener(new SelectionAdapter() {

			// Runs the editor's connect action and then always enables the run action, even when
			// connectAction is not registered.
			public void widgetSelected(SelectionEvent e) {
				connectAction = (SQLXConnectAction) sqlXEditor2.getAction("SQLEditor.connectAction"); //$NON-NLS-1$
				if (connectAction != null) {
					connectAction.run();
					actionLink.setEnabled(true);
					actionLink.setForeground(enablecolor);
				}
				runAction = sqlXEditor2.getAction("SQLEditor.runAction");
				if (runAction != null) {
					runAction.setEnabled(true);
				}
			}
		});
		Composite composite = new Composite(compositeParent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gd);
		
		Label hostNameLabel = new Label(composite, SWT.LEFT);
		hostNameLabel.setText(IAManager.Host_name);
		hostName = new Text(composite, SWT.READ_ONLY);
		GridData hostNameGridData = new GridData( SWT.FILL , SWT.NONE ,true,false);
		hostName.setLayoutData( hostNameGridData);
		hostName.setFont(font);
		
		Label portNumberLabel = new Label(composite, SWT.LEFT);
		portNumberLabel.setText(IAManager.Port_number);
		portNumber = new Text(composite, SWT.READ_ONLY);
		GridData portNumberGridData = new GridData( SWT.FILL , SWT.NONE ,true,false);
		portNumber.setLayoutData( portNumberGridData);
		portNumber.setFont(font);
		
		Label userIdLabel = new Label(composite, SWT.LEFT);
		userIdLabel.setText(IAManager.User_ID);
		userId = new Text(composite, SWT.READ_ONLY);
		GridData userIdGridData = new GridData( SWT.FILL , SWT.NONE ,true,false);
		userId.setLayoutData( userIdGridData);
		userId.setFont(font);
		
		Composite databaseComposite = new Composite(compositeParent, SWT.NONE);
		GridLayout databaseGridLayout = new GridLayout();
		databaseGridLayout.numColumns = 2;
		databaseComposite.setLayout(databaseGridLayout);
		GridData databaseGridLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		databaseComposite.setLayoutData(databaseGridLayoutData);
		
		Label databaseLabel = new Label(databaseComposite, SWT.LEFT);
		databaseLabel.setText(IAManager.Database_name);
		database = new Text(databaseComposite, SWT.READ_ONLY);
		GridData databaseGridData = new GridData(SWT.FILL, SWT.NONE, true,false);
		database.setLayoutData( databaseGridData);
		database.setFont(font);
		
		Label databaseTypeLabel = new Label(databaseComposite, SWT.LEFT);
		databaseTypeLabel.setText(IAManager.Database_vendor);
		databaseType = new Text(databaseComposite, SWT.READ_ONLY);
		GridData databaseTypeGridData = new GridData(SWT.FILL, SWT.NONE, true,false);
		databaseType.setLayoutData( databaseTypeGridData);
		databaseType.setFont(font);
		Label databaseVersionLabel = new Label(databaseComposite, SWT.LEFT);
		databaseVersionLabel.setText(IAManager.Database_version);
		databaeVersion = new Text(databaseComposite, SWT.READ_ONLY);
		GridData databaseVersionGridData = new GridData(SWT.FILL, SWT.NONE, true,false);
		databaeVersion.setLayoutData( databaseVersionGridData);	
		databaeVersion.setFont(font);
		// Passing -1 for both sizes asks for the content's preferred size, so scrollbars appear
		// only when the tab is smaller than its fields.
		scrollCompositeParent.setMinSize(compositeParent.computeSize(-1,-1));		
	}

	/**
	 * Creates execution tab
	 * 
	 * @param tabFolder the tab folder
	 */
	public void createExecutionTab(final TabFolder tabFolder) {		
		// Builds an Execution tab with two radio groups, one for the on-success choices and one
		// for the on-error choices, and mirrors every change into SQLXEditor2UIinfo.
		TabItem sqlXEditorTabItemExecution = new TabItem( tabFolder, SWT.NONE);

		sqlXEditorTabItemExecution.setText(IAManager.Execution_Tab);
		sqlXEditorTabItemExecution.setImage(Activator.getImage("icons/Resource.gif")); //$NON-NLS-1$
		Composite composite = new Composite(tabFolder, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		GridData ungraydata1 = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(ungraydata1);
		sqlXEditorTabItemExecution.setControl(composite);

		Group onSuccessComposite = new Group(composite, SWT.NONE);
		onSuccessComposite.setLayout(new GridLayout());
		GridData gdSuccess = new GridData(SWT.FILL, SWT.FILL, true, true);
		onSuccessComposite.setLayoutData(gdSuccess);
		onSuccessComposite.setText(IAManager.On_success);

		commit = new Button(onSuccessComposite, SWT.RADIO);
		commit.setText(IAManager.Commit);
		commit.setSelection(true);
		// SWT fires selection on the radio that loses selection as well as on the one that gains
		// it, so each handler checks its own state before changing the other group.
		commit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(commit.getSelection())
				{
					stopAndRollBack.setEnabled(true);
				}
				updateExecutionTab();
			}
		});

		autoCommit = new Button(onSuccessComposite, SWT.RADIO);
		autoCommit.setText(IAManager.Auto_Commit);
		GridData gdAutoCommit = new GridData(SWT.FILL, SWT.FILL, true, false);
		autoCommit.setLayoutData(gdAutoCommit);
		// Auto-commit and rollback rule out stop-and-rollback, so that option is disabled and
		// cleared; if stop is not chosen, continue is selected so the on-error group keeps a
		// selection.
		autoCommit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(autoCommit.getSelection())
				{
					stopAndRollBack.setEnabled(false);
					stopAndRollBack.setSelection(false);
				}
				if(!stop.getSelection())
				{
					continueBtn.setSelection(true);
				}
				updateExecutionTab();
			}
		});

		rollBack = new Button(onSuccessComposite, SWT.RADIO);
		rollBack.setText(IAManager.Rollback);
		rollBack.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(rollBack.getSelection())
				{
					stopAndRollBack.setEnabled(false);
					stopAndRollBack.setSelection(false);
				}
				if(!stop.getSelection())
				{
					continueBtn.setSelection(true);
				}
				updateExecutionTab();
			}
		});

		Group onErrorComposite = new Group(composite, SWT.NONE);
		onErrorComposite.setLayout(new GridLayout());
		GridData gdError = new GridData(SWT.FILL, SWT.FILL, true, true);
		onErrorComposite.setText(IAManager.On_error);
		onErrorComposite.setLayoutData(gdError);

		continueBtn = new Button(onErrorComposite, SWT.RADIO);
		continueBtn.setText(IAManager.Continue);
		continueBtn.setSelection(true);
		continueBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateExecutionTab();
			}
		});

		stop = new Button(onErrorComposite, SWT.RADIO);
		stop.setText(IAManager.Stop);
		stop.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateExecutionTab();
			}
		});

		stopAndRollBack = new Button(onErrorComposite, SWT.RADIO);
		stopAndRollBack.setText(IAManager.Stop_and_Rollback);
		GridData gdOnError = new GridData(SWT.FILL, SWT.FILL, true, false);
		stopAndRollBack.setLayoutData(gdOnError);
		stopAndRollBack.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateExecutionTab();
			}
		});
		// Pushes the defaults, commit and continue, into the info object before the user touches
		// anything.
		updateExecutionTab();
	}
	/**
	 * Builds the Validation tab around a ValidationTab that shares this editor and the same
	 * SQLXEditor2UIinfo, then sizes the scroll area to its content.
	 */
	private void createValidationTab(final TabFolder tabFolder){
		IWorkbenchHelpSystem helpSystem = Activator.getDefault()
		.getWorkbench().getHelpSystem();
		helpSystem.setHelp(tabFolder, "com.ibm.datatools.core.sqlxeditor.extensions.validation_tab"); //$NON-NLS-1$
		TabItem sqlXEditorTabItemParserDetails = new TabItem( tabFolder, SWT.NONE);
		sqlXEditorTabItemParserDetails.setText(IAManager.Validation_Tab);
		sqlXEditorTabItemParserDetails.setImage(Activator.getImage("icons/db2_commands.gif")); //$NON-NLS-1$

		ScrolledComposite scrollCompositeParent = new ScrolledComposite(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		GridLayout gridLayoutScrollParent = new GridLayout();
		scrollCompositeParent.setLayout(gridLayoutScrollParent);
		GridData gdScrollParent = new GridData(SWT.FILL, SWT.FILL, true, true);
		scrollCompositeParent.setLayoutData(gdScrollParent);

	
		sqlXEditorTabItemParserDetails.setControl(scrollCompositeParent);

		Composite composite = new Composite(scrollCompositeParent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.makeColumnsEqualWidth = true;
		composite.setLayout(gridLayout);
		GridData ungraydata = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(ungraydata);
		scrollCompositeParent.setContent(composite);
		scrollCompositeParent.setExpandHorizontal(true);
		scrollCompositeParent.setExpandVertical(true);
		scrollCompositeParent.setMinSize(300,150);
		
		
		validateTab = new ValidationTab(this.sqlXEditor2,sqlXEditor2UIinfo);
		validateTab.createControl(composite);
		scrollCompositeParent.setMinSize(composite.computeSize(-1,-1));	
	}
	/**
	 * A non-null, connected ConnectionInfo fills the tab and records it as the primary parser
	 * source; a null or disconnected one resets the link, hides the upper sash pane and clears
	 * every field.
	 */
	public void updateConnectionTab(final ConnectionInfo connInfo) {

		if(connInfo != null && SQLXDBUtils.isConnected(connInfo))
		{
			// Drops the listener from the previously watched profile so that only the current
			// profile's display-strategy changes reach the link and combo.
			if (strategyListener != null && connectionProfile != null) {
				connectionProfile.removePropertySetListener(strategyListener);
			}

			connectionProfile = connInfo.getConnectionProfile();
			connectionProfile.addPropertySetListener(strategyListener = new IPropertySetListener() {

				// Refreshes the link and combo text only when the profile carries a
				// display-strategy property, falling back to the connection name when no display
				// text is given.
				public void propertySetChanged(IPropertySetChangeEvent event) {
					Properties property = connectionProfile.getBaseProperties();
					final String strategy = property.getProperty("com.ibm.datatools.core.connection.information.displayStrategy"); //$NON-NLS-1$
					if (strategy != null) {
						IConnectionDescriptor info = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
						connectionLink.setText(info.getConnectionDisplayText() != null ? info.getConnectionDisplayText() : info.getConnectionName());
						connectionCombo.setText(info.getConnectionDisplayText() != null ? info.getConnectionDisplayText() : info.getConnectionName());
					}

				}

			});
			final IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
			// a display strategy may give no text; the connection name stands in for it
			final String displayText = descriptor.getConnectionDisplayText() != null ? descriptor.getConnectionDisplayText() : descriptor.getConnectionName();
			final DatabaseDefinition databseDef = connInfo.getDatabaseDefinition();
			final Properties properties = connInfo.getConnectionProfile().getBaseProperties();
			// Only the change from the no-connection state restores the sash form; an
			// IllegalArgumentException from that restore is caught so the fields below are still
			// filled.
			if(No_Connection.equalsIgnoreCase(connectionLink.getText()))
			{
				connectionLink.setText(displayText);
				connectionLink.setUnderlined(false);
				connectionLink.setEnabled(false);
				try {
					sqlEditorSashForm.downRestoreClicked();
				} catch (IllegalArgumentException e1) {
				}
			}
			else
			{
				connectionLink.setText(displayText);
				connectionLink.setUnderlined(false);
				connectionLink.setEnabled(false);
			}
			connectionCombo.setText(displayText);
			hostName.setText(descriptor.getHostName());
			portNumber.setText(descriptor.getPortNumber());
			// The user field is written only when the profile has a user name, so a missing name
			// leaves the previous text in place.
			String userName = properties.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
			if(userName != null){
				userId.setText(userName);
			}
			database.setText(descriptor.getDatabaseName());
			databaseType.setText(databseDef.getProductDisplayString());
			databaeVersion.setText(databseDef.getVersionDisplayString());
			// The vendor display string doubles as the primary parser name, and setConnInfo hands
			// the live connection to the shared info object.
			sqlXEditor2UIinfo.setPrimaryParserName(databseDef.getProductDisplayString());
			sqlXEditor2UIinfo.setPrimaryParser(true);
			sqlXEditor2UIinfo.setConnInfo(connInfo);
		}
		else
		{
			connectionLink.setText(No_Connection);
			connectionLink.setUnderlined(true);
			connectionLink.setEnabled(true);
			sqlEditorSashForm.hideUp();
			hostName.setText(""); //$NON-NLS-1$
			portNumber.setText(""); //$NON-NLS-1$
			userId.setText(""); //$NON-NLS-1$
			database.setText(""); //$NON-NLS-1$
			databaseType.setText(""); //$NON-NLS-1$
			databaeVersion.setText(""); //$NON-NLS-1$
			sqlXEditor2UIinfo.setPrimaryParser(false);
			// The listener is removed from the last watched profile, but the fields still refer to
			// it, so the next connected call removes it again harmlessly before swapping.
			if (connectionProfile != null) {
				connectionProfile.removePropertySetListener(strategyListener);
			}
		}

	}

	/**
	 * Copies all six radio states into the shared info object; the radio buttons must already
	 * exist, so this works only after createExecutionTab.
	 */
	public void updateExecutionTab() {
		sqlXEditor2UIinfo.setCommit(commit.getSelection());
		sqlXEditor2UIinfo.setAutoCommit(autoCommit.getSelection());
		sqlXEditor2UIinfo.setRollBack(rollBack.getSelection());
		sqlXEditor2UIinfo.setContinueBtn(continueBtn.getSelection());
		sqlXEditor2UIinfo.setStop(stop.getSelection());
		sqlXEditor2UIinfo.setStopAndRollBack(stopAndRollBack.getSelection());
	}
	public ValidationTab getValidateTab() {
		return validateTab;
	}
	public void setValidateTab(ValidationTab validateTab) {
		this.validateTab = validateTab;
	}
	public IPropertySetListener getStrategyListener() {
		return strategyListener;
	}
	public void setStrategyListener(IPropertySetListener strategyListener) {
		this.strategyListener = strategyListener;
	}
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}
	/**
	 * Returns null when no enabled custom tab was registered under that plugin ID.
	 */
	public ICustomTab getCustomTab(String pluginID){
		return customTabs.get(pluginID);
	}
	/**
	 * Disposes every registered custom tab but leaves them in the map, so getCustomTab still
	 * returns them afterwards.
	 */
	public void disposeCustomTabs()
	{
		Enumeration<ICustomTab> enumerator = customTabs.elements();
		ICustomTab tab = null;
		while(enumerator.hasMoreElements())
		{
			tab = enumerator.nextElement();
			tab.dispose();
		}
	}
}
