/*
 * A modal dialog for editing the whole list of OPM profiles at once and saving it through
 * OPMProfileManager when OK is pressed. The profiles are loaded into OPMProfileWrapper objects,
 * which hold each profile's current validation message and severity. The table on top selects one
 * wrapper into selectedWrapper. The detail controls below edit that wrapper's profile directly
 * through modify listeners. Each edit recomputes messages, refreshes the table row and re-enables
 * the OK button only while at least one profile exists and none has an error. The repository
 * connection is picked from the workbench's DB2 connection profiles, and its host can seed the
 * extended-insight host field.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.connection.ui.databases.actions.NewDBConnectionAction;
import com.ibm.datatools.core.connection.information.ConnectionInformationService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.profile.OPMProfileManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Shared state: selectedWrapper is the row being edited, opmProfileWrappers is the list the table
 * shows and okPressed saves, and savedConProfile is the connection profile resolved for the
 * selected row.
 */
public class OPMProfileManageDialog extends TitleAreaDialog
{
	protected Label profileNameLbl;
	protected Button newConBtn;
	protected Label dbNameLbl;
	protected Label dbProductLbl;
	protected Label dbVersionLbl;
	protected Label dbUserLbl;
	protected Label dbUrlLbl;
	protected Text dbNameValueText;
	protected Text dbProductValueText;
	protected Text dbVersionValueText;
	protected Text dbUserValueText;
	protected Text dbUrlValueText;
	protected Button addProfileBtn;
	protected Button deleteProfileBtn;
	protected TableViewer opmProfileList;
	protected Text profileNameText;
	protected Combo conProfileList;
	protected Label cmxHostLbl;
	protected Label cmxPortLbl;
	protected Text cmxHostText;
	protected Text cmxPortText;
	protected OPMProfileWrapper selectedWrapper;
	protected IConnectionProfile savedConProfile;
	protected ArrayList<OPMProfileWrapper> opmProfileWrappers;

	/**
	 * The style makes the shell closable, resizable, maximizable and minimizable, with a title bar
	 * and border.
	 */
	public OPMProfileManageDialog(Shell parentShell)
	{
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.MODELESS | SWT.BORDER | SWT.TITLE | SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.MAX | SWT.MIN);
	}

	/**
	 * Builds the title area, then a scrolled composite holding the profile list and the detail
	 * section. initializeControls runs before sizing, so the measured size includes the loaded
	 * content. This runs before createButtonsForButtonBar, so finishBtn is still null here and
	 * nothing on this path may touch it.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		setTitle(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_TITLE);
		setMessage(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_DIALOG_DESC);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
				
		Composite composite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(composite);
		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
		Composite top = new Composite(composite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);

		createOPMProfilesList(top);
		createOPMProfileDetails(top);
		initializeControls();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,
				parent);
		PlatformUI
		.getWorkbench()
		.getHelpSystem()
		.setHelp(parent,
				"com.ibm.datatools.dsoe.ui.NewOPMProfilePage");
		// computeSize(-1, -1) asks for the preferred size with no width or height hint. Using it
		// as the scrolled composite's minimum size makes scroll bars appear once the dialog is
		// smaller than the content.
		Point size = composite.computeSize(-1, -1);
		composite.setSize(size);
		composite.layout();
		scrolledComposite.setMinSize(size);
		scrolledComposite.setExpandVertical(true);
		
		return scrolledComposite;
	}
	
	/**
	 * Label provider for the OPMProfile list.
	 */
	public class OPMProfileLabelProvider extends LabelProvider implements ITableLabelProvider
	{

		/**
		 * Get the column text.
		 * 
		 * @param obj
		 *            The element.
		 * @param index
		 *            The column index.
		 * @return String
		 */
		public String getColumnText(Object obj, int index)
		{
			// The table has one column, so any other index yields an empty label.
			if (index == 0)
				return ((OPMProfileWrapper)obj).getOpmProfile().getName();
			else
				return "";
		}

		/**
		 * Get the column image. The image reflects the state of the profile.
		 * 
		 * @param obj
		 *            The element.
		 * @param index
		 *            The column index.
		 * @return Image
		 */
		public Image getColumnImage(Object obj, int index)
		{
			// Checks run in priority order. A row that is being added and selected shows the
			// incomplete icon even if it already has an error. After that come error, then
			// warning, then complete, and everything else falls back to incomplete.
			if (index == 0)
			{
				OPMProfileWrapper opmProfileWrapper = ((OPMProfileWrapper)obj);
				if( justAdded && opmProfileWrapper == selectedWrapper)
					return ImageEntry.createImage("incompleteOpmProfile.gif");
				else if( opmProfileWrapper.getMessageType() == IMessageProvider.ERROR )
					return ImageEntry.createImage("error.gif");
				else if( opmProfileWrapper.getMessageType() == IMessageProvider.WARNING )
					return ImageEntry.createImage("warning.gif");
				else if (opmProfileWrapper.getOpmProfile().isCompletlyDefined())
					return ImageEntry.createImage("opmProfile.gif");
				else
					return ImageEntry.createImage("incompleteOpmProfile.gif");
			}
			else
				return null;
		}
	}
	
	/**
	 * Wrapper class for the OPMProfiles. This wrapper handles all message types.
	 *
	 */
	protected class OPMProfileWrapper
	{
		// the OPM profile
		protected OPMProfile opmProfile;
		// message type
		protected int messageType = IMessageProvider.NONE;
		// the profile message
		protected String message = null;
		
		// Creates the wrapper
		protected OPMProfileWrapper(OPMProfile opmProfile)
		{
			// A new wrapper starts with type NONE and a null message until updateProfileMessages
			// fills them in.
			this.opmProfile = opmProfile;
		}

		/**
		 * @return Returns the opmProfile.
		 */
		public OPMProfile getOpmProfile()
		{
			return opmProfile;
		}

		/**
		 * @param opmProfile The opmProfile to set.
		 */
		public void setOpmProfile(OPMProfile opmProfile)
		{
			this.opmProfile = opmProfile;
		}

		/**
		 * @return Returns the messageType.
		 */
		public int getMessageType()
		{
			return messageType;
		}

		/**
		 * @param messageType The messageType to set.
		 */
		public void setMessageType(int messageType)
		{
			this.messageType = messageType;
		}

		/**
		 * @return Returns the message.
		 */
		public String getMessage()
		{
			return message;
		}

		/**
		 * @param message The message to set.
		 */
		public void setMessage(String message)
		{
			this.message = message;
		}
	}

	// indicates whether a new profile has just been added
	// the list refresh and messages are ignored
	protected boolean justAdded = false;
	// flag to disable modified listeners
	protected boolean disableModifiedListener = false;
	// for enablement
	protected Button finishBtn;

	/**
	 * Create the OPMProfiles list.
	 * 
	 * @param parent
	 *            The parent composite.
	 */
	protected void createOPMProfilesList(Composite parent)
	{
		Group top = new Group(parent, SWT.NONE);
		top.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_GROUP);
		top.setFont(parent.getFont());
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		top.setLayoutData(data);
		// MULTI lets several rows be selected, which deleteProfile uses; the details only ever
		// show the first selected row.
		opmProfileList = new TableViewer(top, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.MULTI | SWT.BORDER);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		data.heightHint = 150;
		data.grabExcessHorizontalSpace = true;
		opmProfileList.getControl().setLayoutData(data);
		opmProfileList.setContentProvider(new ArrayContentProvider());
		opmProfileList.setLabelProvider(new OPMProfileLabelProvider());
		
		opmProfileList.addSelectionChangedListener(new ISelectionChangedListener(){

			public void selectionChanged(SelectionChangedEvent e)
			{
				IStructuredSelection sel = (IStructuredSelection)e.getSelection();
				// Redraws the previously selected row before the field moves on, so its name and
				// icon reflect any edits just made to it.
				opmProfileList.refresh(selectedWrapper);
				selectedWrapper = (OPMProfileWrapper)sel.getFirstElement();
				displayProfileDetails();
				updateEnablement();
				// Revalidates every profile, because leaving a row can change duplicate-name
				// errors on other rows.
				finishBtn.setEnabled(opmProfilesValid());
			}});
		
		createProfileButtonBar(top);
	}

	/**
	 * Create the OPMProfile details section.
	 * 
	 * @param parent
	 *            The parent composite.
	 */
	protected void createOPMProfileDetails(Composite parent)
	{
		// details part
		Group top = new Group(parent, SWT.NONE);
		top.setFont(parent.getFont());
		top.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_DETAIL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.minimumWidth = 500;
		top.setLayoutData(gd);
		
		profileNameLbl = new Label(top, SWT.NONE);
		profileNameLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_NAME);
		profileNameText = new Text(top, SWT.BORDER);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		profileNameText.setLayoutData(gd);
		profileNameText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e)
			{
				// The guard skips edits when no row is selected and skips programmatic updates
				// made by displayProfileDetails.
				if( selectedWrapper != null && disableModifiedListener != true )
				{
					// The name is trimmed, so a name of only spaces is stored as "" and is
					// reported as an empty name by getErrorMessagesForProfile.
					String name = profileNameText.getText().trim();
					selectedWrapper.getOpmProfile().setName(name);
					updateMessages();
					opmProfileList.refresh(selectedWrapper);
					finishBtn.setEnabled(opmProfilesValid());
				}
			}});

		// repository group
		Group opmRepositoryGroup = new Group(top, SWT.NONE);
		opmRepositoryGroup.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_CON_DESC);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		opmRepositoryGroup.setLayout(layout);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		opmRepositoryGroup.setLayoutData(gd);
		
		conProfileList  = new Combo(opmRepositoryGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		conProfileList.setLayoutData(gd);
		conProfileList.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Choosing a connection stores its name on the profile and may also replace the
				// extended-insight host.
				if( selectedWrapper != null && disableModifiedListener != true )
				{
					String conProfileName = conProfileList.getText();
					String cmxHost = cmxHostText.getText().trim();
					// The old connection's host is read before savedConProfile is replaced,
					// because it is needed to tell whether the host field still holds the value
					// taken from the previous connection.
					String host = getHostFromConProfile(savedConProfile);
					selectedWrapper.getOpmProfile().setOpmRepositoryConProfileName(conProfileName);
					savedConProfile = ProfileManager.getInstance().getProfileByName(conProfileName);

					// The host is copied from the new connection only when the field is empty or
					// still equals the old connection's host. For example, a field still showing
					// the old connection's host follows the switch to the new connection, while a
					// host the user typed in stays as it is. If there is no previous profile, host
					// is null and only an empty field qualifies.
					if(cmxHost.equals("") || cmxHost.equals(host))
						selectedWrapper.getOpmProfile().setCmxHost(getHostFromConProfile(savedConProfile));
					
					updateMessages();
					updateEnablement();
					opmProfileList.refresh(selectedWrapper);
					finishBtn.setEnabled(opmProfilesValid());
					// Redisplays the details so the database fields show the newly chosen
					// connection.
					displayProfileDetails();
				}
			}});

		newConBtn = new Button(opmRepositoryGroup, SWT.PUSH);
		newConBtn.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_NEW);
		newConBtn.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Opens the new-connection action and then refills the combo.
				handleNewConnection();
			}			
		});
		
		dbNameLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbNameLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_DB_NAME);
		dbNameValueText = new Text(opmRepositoryGroup, SWT.READ_ONLY | SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbNameValueText.setLayoutData(gd);
				
		dbProductLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbProductLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_VENDER);
		dbProductValueText = new Text(opmRepositoryGroup, SWT.READ_ONLY | SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbProductValueText.setLayoutData(gd);
				
		dbVersionLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbVersionLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_VERSION);
		dbVersionValueText = new Text(opmRepositoryGroup, SWT.READ_ONLY | SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbVersionValueText.setLayoutData(gd);
				
		dbUserLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbUserLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_USER_NAME);
		dbUserValueText = new Text(opmRepositoryGroup, SWT.READ_ONLY | SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbUserValueText.setLayoutData(gd);
				
		dbUrlLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbUrlLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_URL);
		gd = new GridData();
		gd.verticalAlignment = SWT.TOP;
		dbUrlLbl.setLayoutData(gd);		
		// The URL field scrolls and wraps because displayProfileDetails breaks long URLs over
		// several lines; the label is top-aligned to match.
		dbUrlValueText = new Text(opmRepositoryGroup, SWT.READ_ONLY | SWT.V_SCROLL | SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gd.widthHint = 400;
		gd.heightHint = 60;
		dbUrlValueText.setLayoutData(gd);
				
		// OPM extend insights group
		Group cmxGroup = new Group(top, SWT.NONE);
		cmxGroup.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_EXTEND_INSIGHT);
		layout = new GridLayout();
		layout.numColumns = 2;
		cmxGroup.setLayout(layout);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		cmxGroup.setLayoutData(gd);
		
		cmxHostLbl = new Label(cmxGroup, SWT.NONE);
		cmxHostLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_OPM_HOST);
		cmxHostText = new Text(cmxGroup, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmxHostText.setLayoutData(gd);
		cmxHostText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e)
			{
				if( selectedWrapper != null && disableModifiedListener != true )
				{
					// The port is stored as trimmed text; this dialog does no numeric check on it.
					selectedWrapper.getOpmProfile().setCmxHost(cmxHostText.getText().trim());
					updateMessages();
					opmProfileList.refresh(selectedWrapper);
					finishBtn.setEnabled(opmProfilesValid());
				}
			}});

		cmxPortLbl = new Label(cmxGroup, SWT.NONE);
		cmxPortLbl.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_EXTEND_INSIGHT_PORT);
		cmxPortText = new Text(cmxGroup, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmxPortText.setLayoutData(gd);
		cmxPortText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e)
			{
				if( selectedWrapper != null && disableModifiedListener != true )
				{
					selectedWrapper.getOpmProfile().setCmxPort(cmxPortText.getText().trim());
					updateMessages();
					opmProfileList.refresh(selectedWrapper);
					finishBtn.setEnabled(opmProfilesValid());
				}
			}});
}

	/**
	 * Creates the add/delete button group.
	 * 
	 * @param parent
	 *            The parent composite.
	 */
	protected Composite createProfileButtonBar(Composite parent)
	{
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		buttonBar.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		buttonBar.setLayoutData(gd);
		addProfileBtn = new Button(buttonBar, SWT.PUSH);
		addProfileBtn
				.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_ADD);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.grabExcessVerticalSpace = false;
		gd.grabExcessHorizontalSpace = false;
		addProfileBtn.setLayoutData(gd);
		addProfileBtn.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				addProfile();
			}
		});
		deleteProfileBtn = new Button(buttonBar, SWT.PUSH);
		deleteProfileBtn.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_DEL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessVerticalSpace = false;
		gd.grabExcessHorizontalSpace = false;
		deleteProfileBtn.setLayoutData(gd);
		deleteProfileBtn.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				deleteProfile();
			}
		});
		// Delete starts disabled because nothing is selected yet; updateEnablement turns it on
		// once a row is selected.
		deleteProfileBtn.setEnabled(false);
		buttonBar.layout(true);
		return buttonBar;
	}
	
	/**
	 * Initialize controls.
	 */
	protected void initializeControls()
	{
		// The combo must be filled first, because getWarningMessagesForProfile checks connection
		// names against its items. With an empty combo, every profile that has a connection would
		// get a warning.
		initializeConCombo();
		
		List<OPMProfile> profiles = OPMProfileManager.getInstance().getOPMProfiles();
		opmProfileWrappers = new ArrayList<OPMProfileWrapper>();
		for (OPMProfile opmProfile : profiles)
		{
			OPMProfileWrapper wrapper = new OPMProfileWrapper(opmProfile);
			updateProfileMessages(wrapper);
			opmProfileWrappers.add(wrapper);
		}
		opmProfileList.setInput(opmProfileWrappers);
		
		updateEnablement();
	}

	/**
	 * Fill the DB2 connection drop-down combo.
	 */
	protected void initializeConCombo()
	{
		// The current text is kept so that the chosen connection is chosen again after the items
		// are replaced, for example after a new connection has been created.
		String selectedConProfileName = conProfileList.getText();
		// Get existing DB2 connections.
		IConnectionProfile[] conProfiles = ProfileManager.getInstance().getProfilesByCategory(
				"org.eclipse.datatools.connectivity.db.category");
		ArrayList<String> conNames = new ArrayList<String>();
		for (IConnectionProfile conProfile : conProfiles)
		{
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
			if(DB2Version.isDB2UDB(dbDef) || DB2Version.isDB2Alias(dbDef))
				conNames.add(conProfile.getName());
		}

		Collections.sort(conNames);
		conProfileList.setItems(conNames.toArray(new String[conNames.size()]));
		
		// set the old selection
		conProfileList.setText(selectedConProfileName);
	}

	/**
	 * Display the selected OPM profile details.
	 */
	protected void displayProfileDetails()
	{
		if( selectedWrapper == null )
		{
			profileNameText.setText("");
			conProfileList.deselectAll();
			dbNameValueText.setText("");
			dbProductValueText.setText("");
			dbVersionValueText.setText("");
			dbUserValueText.setText("");
			dbUrlValueText.setText("");
			cmxHostText.setText("");
			cmxPortText.setText("");
		}
		else
		{
			// Turned on so the setText calls below don't write into the profile through the modify
			// listeners; turned off again before updateMessages runs.
			disableModifiedListener = true;
			profileNameText.setText(selectedWrapper.getOpmProfile().getName());
			// Everything is cleared first, so a profile with no connection name, or one whose
			// connection no longer exists, shows blank database fields. The combo stays
			// deselected, and updateEnablement then greys those fields out.
			conProfileList.deselectAll(); // there may be no conProfile selected
			dbNameValueText.setText("");
			dbProductValueText.setText("");
			dbVersionValueText.setText("");
			dbUserValueText.setText("");
			dbUrlValueText.setText("");
			// the repository credential
			String conProfileName = selectedWrapper.getOpmProfile().getOpmRepositoryConProfileName();
			savedConProfile = null;
			if( conProfileName != null )
			{
				savedConProfile = ProfileManager.getInstance().getProfileByName(conProfileName); 
				if( savedConProfile != null )
				{
					// read the profile details
					conProfileList.setText(conProfileName);
					dbNameValueText.setText(ConnectionProfileUtility.getDatabaseName(savedConProfile));
					// The first element of the returned array fills the product field and the
					// second fills the version field.
					String[] version = ConnectionProfileUtility.getVendorVersion(savedConProfile);
					dbProductValueText.setText(version[0]);
					dbVersionValueText.setText(version[1]);
					dbUserValueText.setText(ConnectionProfileUtility.getUID(savedConProfile));
					String curl = ConnectionProfileUtility.getURL(savedConProfile);
					String[] urlElements = new ConnectionFactory.DB2ConnectionURLParser().parseURL(curl);
					// add new lines to url
					StringBuffer url = new StringBuffer(curl);
					// If the parser's sixth element is present, a line break goes in front of its
					// first occurrence in the URL, and breakSemis then breaks after every
					// semicolon in the whole string. The index comes from curl, but the buffer
					// still matches curl at this point, so the position is the same.
					if( urlElements[5] != null && urlElements[5].length() > 0 )
					{
						int index = curl.indexOf(urlElements[5]);
						url.insert(index, '\n');
						breakSemis(url);
					}
					dbUrlValueText.setText(url.toString());
				}
			}

			// the CMX info
			String text = selectedWrapper.getOpmProfile().getCmxHost();
			if( text == null ) text = "";
			cmxHostText.setText(text);
			text = selectedWrapper.getOpmProfile().getCmxPort();
			if( text == null ) text = "";
			cmxPortText.setText(text);
			
			disableModifiedListener = false;
			updateMessages();
			// Re-lays out the connection group's parent, since the wrapped URL text may now need a
			// different height.
			dbUrlValueText.getParent().getParent().layout();
		}
		// Runs on both branches, so the controls are enabled only when a row is selected, and the
		// database fields only when the combo has a selection.
		updateEnablement();
	}

	/**
	 * Update the messages for a given profile.
	 * 
	 * @param wrapper
	 *            The profile wrapper.
	 */
	public void updateProfileMessages(OPMProfileWrapper wrapper)
	{
		String msg = getErrorMessagesForProfile(wrapper);
		if (null == msg)
		{
			msg = getWarningMessagesForProfile(wrapper);
			if (null != msg)
			{
				wrapper.setMessage(msg);
				wrapper.setMessageType(IMessageProvider.WARNING);
			}
			else
			{
				wrapper.setMessage(null);
				wrapper.setMessageType(IMessageProvider.NONE);
			}
		}
		else
		{
			wrapper.setMessage(msg);
			wrapper.setMessageType(IMessageProvider.ERROR);
		}
	}
	
	/**
	 * Updates the dialog messages based on the selected profile.
	 */
	public void updateMessages()
	{
		setErrorMessage(null);
		if( selectedWrapper != null )
		{
			updateProfileMessages(selectedWrapper);
			// Skipped for a just-added profile, so a fresh entry with no connection yet doesn't
			// greet the user with an error.
			if( !justAdded )
			{
				if( selectedWrapper.getMessageType() == IMessageProvider.ERROR )
				{
					setErrorMessage(selectedWrapper.getMessage());
				}
				else if( selectedWrapper.getMessageType() == IMessageProvider.WARNING )
				{
					setMessage(selectedWrapper.getMessage(), IMessageProvider.WARNING);
				}
				else
					setMessage(null);
			}
		}
	}
	
	/**
	 * Add a profile which contains a default name only.
	 */
	public void addProfile()
	{
		// new default name
		int count = 1;
		// The value set on the next line is overwritten on the loop's first pass before it is
		// read.
		String baseName = "New Profile";
		String newName = baseName + count;
		boolean found;
		do
		{
			newName = baseName + (count++);
			found = false;
			Iterator<OPMProfileWrapper> iter = opmProfileWrappers.iterator();
			while(iter.hasNext())
			{
				OPMProfile db = iter.next().getOpmProfile();
				if (db.getName().equals(newName))
				{
					found = true;
					break;
				}
			}
		} while (found == true);

		selectedWrapper = new OPMProfileWrapper(new OPMProfile());
		selectedWrapper.getOpmProfile().setName(newName);
		opmProfileWrappers.add(selectedWrapper);
		
		// refresh selected so details dont get saved and list refreshed
		justAdded = true;
		opmProfileList.refresh();
		opmProfileList.setSelection(new StructuredSelection(selectedWrapper), true);
		justAdded = false;
		// The default name is selected so that typing replaces it at once.
		profileNameText.selectAll();
		profileNameText.setFocus();
		finishBtn.setEnabled(opmProfilesValid());
	}

	/**
	 * Overrides TitleAreaDialog to keep the finish button for enablement.
	 * 
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		finishBtn = getButton(IDialogConstants.OK_ID);
		finishBtn.setEnabled(opmProfilesValid());
	}

	/**
	 * Delete the selected profiles.
	 */
	protected void deleteProfile()
	{
		TableItem[] selections = opmProfileList.getTable().getSelection();
		for (TableItem tableItem : selections)
		{
			OPMProfileWrapper wrapper = (OPMProfileWrapper)tableItem.getData();
			opmProfileWrappers.remove(wrapper);
		}
		selectedWrapper = null;
		updateEnablement();
		// With selectedWrapper now null, this only clears any error shown for the removed profile.
		updateMessages();
		opmProfileList.refresh();
		finishBtn.setEnabled(opmProfilesValid());
	}

	/**
	 * Handle the new connection creation when the new button is used.
	 */
	protected void handleNewConnection()
	{
		// Once the action has run, the combo is refilled so a newly created DB2 connection can be
		// chosen.
		NewDBConnectionAction newDBAction = new NewDBConnectionAction();
		newDBAction.run();
		initializeConCombo();
	}

	/**
	 * Update the enablement of controls based on the selected profile.
	 */
	protected void updateEnablement()
	{
		boolean enabled = selectedWrapper != null;
		deleteProfileBtn.setEnabled(enabled);
		profileNameLbl.setEnabled(enabled);
		profileNameText.setEnabled(enabled);
		conProfileList.setEnabled(enabled);
		newConBtn.setEnabled(enabled);
		cmxHostText.setEnabled(enabled);
		cmxPortText.setEnabled(enabled);
		cmxHostLbl.setEnabled(enabled);
		cmxPortLbl.setEnabled(enabled);
		
		// enable the DB2 details
		enabled = conProfileList.getSelectionIndex() != -1;
		dbNameLbl.setEnabled(enabled);
		dbNameValueText.setEnabled(enabled);
		dbProductLbl.setEnabled(enabled);
		dbProductValueText.setEnabled(enabled);
		dbVersionLbl.setEnabled(enabled);
		dbVersionValueText.setEnabled(enabled);
		dbUserLbl.setEnabled(enabled);
		dbUserValueText.setEnabled(enabled);
		dbUrlLbl.setEnabled(enabled);
		dbUrlValueText.setEnabled(enabled);
	}

	/**
	 * Get the error messages for the given OPMProfile.
	 * 
	 * @param wrapper
	 *            The profile wrapper.
	 * @return error message
	 */
	public String getErrorMessagesForProfile(OPMProfileWrapper wrapper)
	{
		OPMProfile opmProfile = wrapper.getOpmProfile();
		// check name
		if( opmProfile.getName() == null || opmProfile.getName().equals("") )
		{
			return OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_EMPTY_NAME;
		}

		// ensure the profile is not duplicated
		Iterator iterator = opmProfileWrappers.iterator();
		while(iterator.hasNext())
		{
			OPMProfileWrapper wrapperEntry = (OPMProfileWrapper)iterator.next();
			
			// Uses OPMProfile.equals against every other wrapper; the identity check stops a
			// profile from clashing with itself.
			if (wrapperEntry.getOpmProfile().equals(opmProfile) && wrapperEntry != wrapper)
				return GUIUtil.getOSCMessage("99010701", new String[]{opmProfile.getName()});
		}

		// check connection name
		if( opmProfile.getOpmRepositoryConProfileName() == null || opmProfile.getOpmRepositoryConProfileName().equals("") )
		{
			return OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_CON_NAME;
		}

		return null;
	}
	
	/**
	 * Get the warning messages for the given OPMProfile.
	 * 
	 * @param wrapper
	 *            The profile wrapper.
	 */
	protected String getWarningMessagesForProfile(OPMProfileWrapper wrapper)
	{
		String conProfileName = wrapper.getOpmProfile().getOpmRepositoryConProfileName();
		if (conProfileName != null)
		{
			int index = conProfileList.indexOf(conProfileName);
			if( index == -1 )
				return GUIUtil.getOSCMessage("99010702", new String[]{conProfileName});
		}
		return null;
	}
	
	/**
	 * Check if the profiles pass basic validation.
	 * 
	 * @return boolean
	 */
	public boolean opmProfilesValid()
	{
		// OK needs at least one profile and no ERROR state. Each wrapper is validated again here,
		// since a change to one profile can affect the state of another.
		if( opmProfileWrappers.isEmpty() )
			return false;
		
		Iterator iterator = opmProfileWrappers.iterator();
		while(iterator.hasNext())
		{
			OPMProfileWrapper profile = (OPMProfileWrapper)iterator.next();
			updateProfileMessages(profile);
			if( profile.getMessageType() == IMessageProvider.ERROR )
				return false;
		}
		
		return true;
	}

	/**
	 * Get the host name for the given connection profile, null if no profile.
	 */
	protected String getHostFromConProfile(IConnectionProfile conProfile)
	{
		if( conProfile == null ) return null;
		
		IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(conProfile);
		String host = descriptor.getHostName();
		return host;
	}
	
	/**
	 * Adds line feed after each semicolon.
	 */
	protected void breakSemis(StringBuffer buffer)
	{
		int semi = buffer.lastIndexOf(";");
		while( semi > -1 )
		{
			buffer.insert(semi+1, '\n');
			// Searching from semi-1 skips the semicolon just handled.
			semi = buffer.lastIndexOf(";", semi-1);
		}
	}
	
	// override to save profile details
	@Override
	protected void okPressed()
	{
		// Saves the wrappers' profiles in table order, replacing the stored list. Profiles with
		// warnings are saved too; OK is only enabled when none has an error.
		try
		{
			ArrayList<OPMProfile> newProfiles = new ArrayList<OPMProfile>();
			for (OPMProfileWrapper wrapper : opmProfileWrappers)
				newProfiles.add(wrapper.getOpmProfile());
			OPMProfileManager.getInstance().saveOPMProfiles(newProfiles);
		}
		catch(CoreException e)
		{
			// A failed save is printed and shown; the dialog stays open.
			e.printStackTrace();
			setErrorMessage(e.getLocalizedMessage());
			return;
		}

		// Only reached after a successful save; this closes the dialog with the OK return code.
		super.okPressed();
	}

	/* 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell)
	{
		// Uses the same text as the title area for the window title.
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.CAPTURE_SQL_OPM_INTG_PROFILE_TITLE); 
	}	
}
