/*
 * Edits the list of profiles that OPMProfileManager returns, showing them in a table and a details
 * pane, and saves the whole list when OK is pressed. Each profile is wrapped in an
 * OPMProfileWrapper, which holds its latest validation result; that result drives both the row
 * icon and the page's error or warning banner. The modify and selection listeners write the user's
 * edits straight into the wrapped profile objects, then revalidate, refresh the row and call
 * container.handleProfileModified(), which sets the page's valid state. The fields
 * selectedWrapper, savedConProfile, justAdded and disableModifiedListener are shared by all
 * listeners. createContents must build every control before initializeControls or any listener
 * runs.
 */
package com.ibm.datatools.opmintg.ui.profile.dialogs;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.connection.ui.databases.actions.NewDBConnectionAction;
import com.ibm.datatools.core.connection.information.ConnectionInformationService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.profile.OPMProfileManager;
import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Acts as its own ManageOPMProfilesContainer by default; init sets container to this, and
 * setContainer lets another host receive the handleProfileModified calls.
 */
public class OPMProfilePreferencePage extends PreferencePage implements IWorkbenchPreferencePage, ManageOPMProfilesContainer
{
	/**
	 * Content of the scrolled composite in the details group; every detail control is created
	 * inside it.
	 */
	protected Composite profileDetailsComposite;
	protected Label profileNameLbl;
	protected Button newConBtn;
	protected Label dbNameLbl;
	protected Label dbProductLbl;
	protected Label dbVersionLbl;
	protected Label dbUserLbl;
	protected Label dbUrlLbl;
	/**
	 * Read-only fields that show facts about the chosen connection profile; displayProfileDetails
	 * blanks them whenever the name does not resolve to a profile.
	 */
	protected Text dbNameValueText;
	protected Text dbProductValueText;
	protected Text dbVersionValueText;
	protected Text dbUserValueText;
	protected Text dbUrlValueText;

	protected Button addProfileBtn;
	protected Button deleteProfileBtn;

	protected ToolItem addToolItem;
	protected ToolItem deleteToolItem;

	protected TableViewer opmProfileList;
	protected Text profileNameText;

	/**
	 * Read-only combo listing DB2 connection profile names; getWarningMessagesForProfile also uses
	 * its items as the set of known connections.
	 */
	protected Combo conProfileList;
  protected Label infoImage;
  protected Text  info;
	protected Label cmxHostLbl;
	protected Label cmxPortLbl;
	protected Text cmxHostText;
	protected Text cmxPortText;
	protected Text cmxPortDefault;
	
	/**
	 * Wrapper whose details are on screen. Null means nothing is selected, and updateEnablement
	 * then disables the detail controls. The table listener and addProfile set it, and
	 * deleteProfile clears it.
	 */
	protected OPMProfileWrapper selectedWrapper;
	/**
	 * Connection profile resolved from the selected profile's connection name. The combo listener
	 * reads it to learn the previous connection's host before replacing it.
	 */
	protected IConnectionProfile savedConProfile;
	
	/**
	 * Table input and working copy of every profile on the page; performOk saves the profiles in
	 * this list's order.
	 */
	protected ArrayList<OPMProfileWrapper> opmProfileWrappers;

	public class OPMProfileContentProvider implements
			IStructuredContentProvider {
		/**
		 * Turns the List given to setInput into the row array; returns null for any other input.
		 */
		public Object[] getElements(Object property) {
			if (property instanceof List) {
				return ((List) property).toArray();
			}
			return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}
	public class OPMProfileLabelProvider extends LabelProvider implements
			ITableLabelProvider
	{
		/**
		 * The table has a single column, so only column 0 gets text: the profile name.
		 */
		public String getColumnText(Object obj, int index) {
			if (index == 0) {
				return ((OPMProfileWrapper) obj).getOpmProfile().getName();
			}
			return "";
		}

		/**
		 * Icon precedence: a row that was just added and is selected gets the incomplete icon;
		 * otherwise an error, then a warning, then a fully defined profile, and anything else gets
		 * the incomplete icon.
		 */
		public Image getColumnImage(Object obj, int col)
		{
			if (col == 0)
			{
				OPMProfileWrapper opmProfileWrapper = (OPMProfileWrapper) obj;
				// justAdded is true only during addProfile's refresh and setSelection. This keeps
				// a new profile, which has no connection yet and so fails validation, from showing
				// the error icon at once.
				if (justAdded && opmProfileWrapper == selectedWrapper)
				{
					return OPMIntgUIPlugin.getImage("icons/notcompleteOpmProfile.gif");
				}
				else
				{
					if (opmProfileWrapper.getMessageType() == IMessageProvider.ERROR)
					{
						return OPMIntgUIPlugin.getImage("icons/error.gif");
					}
					else if (opmProfileWrapper.getMessageType() == IMessageProvider.WARNING)
					{
						return OPMIntgUIPlugin.getImage("icons/warning.gif");
					}
					else if (opmProfileWrapper.getOpmProfile().isCompletlyDefined())
					{
						return OPMIntgUIPlugin.getImage("icons/opmProfile.gif");
					}
					else
					{
						return OPMIntgUIPlugin.getImage("icons/notcompleteOpmProfile.gif");
					}
				}
			}
			return null;
		}

	}

	// wrapper to hold the element to be validated as well as the error message
	// if validation failed
	protected class OPMProfileWrapper {
		protected OPMProfile opmProfile;
		protected int messageType = IMessageProvider.NONE;
		protected String message = null;

		protected OPMProfileWrapper(OPMProfile opmProfile) {
			this.opmProfile = opmProfile;
		}

		public OPMProfile getOpmProfile() {
			return opmProfile;
		}

		public void setOpmProfile(OPMProfile opmProfile) {
			this.opmProfile = opmProfile;
		}

		public int getMessageType() {
			return messageType;
		}

		public void setMessageType(int messageType) {
			this.messageType = messageType;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

	}

	/**
	 * Raised around the refresh and selection in addProfile to hold back error display for the
	 * fresh profile.
	 */
	protected boolean justAdded = false;
	/**
	 * Set while displayProfileDetails fills the fields, so that its own setText calls do not fire
	 * the listeners and write the values back into the profile.
	 */
	protected boolean disableModifiedListener = false;

	/**
	 * Receiver of handleProfileModified after each edit; it stays null until init or setContainer
	 * runs.
	 */
	protected ManageOPMProfilesContainer container = null;

	public OPMProfilePreferencePage() {
		super();
	}

	public void init(IWorkbench workbench) {
		container = this;
	}

	public void setContainer(ManageOPMProfilesContainer container) {
		this.container = container;
	}

	/**
	 * The list is built before the details, but its selection listener only fires later.
	 * initializeControls must come last, because updateEnablement touches controls from both
	 * groups.
	 */
	public Control createContents(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);
		top.setFont(parent.getFont());
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);

		// F1Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.opmintg.ui.OPMProfilePreferencePage");

		createOPMProfilesList(top);
		createOPMProfileDetails(top);

		initializeControls();

		return top;
	}

	protected void createOPMProfilesList(Composite parent)
	{
		Group top = new Group(parent, SWT.NONE);
		top.setText(IAManager.OPMProfilePreferencePage_OPMProfiles);
		top.setFont(parent.getFont());

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		top.setLayout(gridLayout);

		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		top.setLayoutData(gd);

		// SWT.MULTI lets several rows be selected. deleteProfile removes all of them, while the
		// details pane shows only the first.
		opmProfileList = new TableViewer(top, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.heightHint = 30;
		gd.grabExcessHorizontalSpace = true;
		opmProfileList.getControl().setLayoutData(gd);
		opmProfileList.setContentProvider(new OPMProfileContentProvider());
		opmProfileList.setLabelProvider(new OPMProfileLabelProvider());
		opmProfileList.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent e)
			{
				IStructuredSelection sel = (IStructuredSelection) e.getSelection();
				// The previously selected row is refreshed before selectedWrapper is reassigned,
				// so its icon is recomputed, for example after the just-added state has ended.
				opmProfileList.refresh(selectedWrapper);
				// An empty selection yields null here, which blanks and disables the details.
				selectedWrapper = (OPMProfileWrapper) sel.getFirstElement();
				displayProfileDetails();
				updateEnablement();
				container.handleProfileModified();
			}
		});

		createProfileButtonBar(top);
	}

	protected void createOPMProfileDetails(Composite parent)
	{
		GridData gd;
		GridLayout gridLayout;
		GridLayout layout;

		Group detailsGroup = new Group(parent, SWT.NONE);
		detailsGroup.setFont(parent.getFont());
		detailsGroup.setText(IAManager.OPMProfilePreferencePage_Details);
		
		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 12;
		detailsGroup.setLayout(gridLayout);

		gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;		
		detailsGroup.setLayoutData(gd);

		// setMinSize at the end of this method gives the content its natural size, so a vertical
		// scroll bar appears when the page is shorter than that.
		ScrolledComposite sc1 = new ScrolledComposite(detailsGroup, SWT.V_SCROLL);
		gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		sc1.setLayoutData(gd);
		sc1.setExpandHorizontal(true);
		sc1.setExpandVertical(true);

		profileDetailsComposite = new Composite(sc1, SWT.NONE);
		sc1.setContent(profileDetailsComposite);

		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 12;
		profileDetailsComposite.setLayout(gridLayout);

		gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		profileDetailsComposite.setLayoutData(gd);
		
		profileNameLbl = new Label(profileDetailsComposite, SWT.NONE);
		profileNameLbl.setText(IAManager.OPMProfilePreferencePage_Name);

		profileNameText = new Text(profileDetailsComposite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		profileNameText.setLayoutData(gd);

		profileNameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				if (selectedWrapper != null && !disableModifiedListener)
				{
					// The name is trimmed before storage, so "  a " is saved as "a", and all
					// blanks becomes the empty name that validation rejects.
					String name = profileNameText.getText().trim();
					selectedWrapper.getOpmProfile().setName(name);
					updateMessages();
					opmProfileList.refresh(selectedWrapper);
					container.handleProfileModified();
				}
			}
		});

		// Database connection information
		Group opmRepositoryGroup = new Group(profileDetailsComposite, SWT.NONE);
		opmRepositoryGroup.setText(IAManager.OPMProfilePreferencePage_Connection);

		layout = new GridLayout();
		layout.numColumns = 3;
		opmRepositoryGroup.setLayout(layout);
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		opmRepositoryGroup.setLayoutData(gd);
	
		conProfileList = new Combo(opmRepositoryGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		conProfileList.setLayoutData(gd);
		// Swaps the profile's repository connection and keeps the host in step with it. The old
		// host is read from savedConProfile before that field is reassigned, and the new host is
		// written only if the host field is empty or still equals the old connection's host. For
		// example, with the old connection at "db1" and the field showing "db1", the new
		// connection's host replaces it; a typed "other" is kept.
		conProfileList.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (selectedWrapper != null && !disableModifiedListener)
				{
					String conProfileName = conProfileList.getText();
					String cmxHost = cmxHostText.getText().trim();
					String host = getHostFromConProfile(savedConProfile);
					selectedWrapper.getOpmProfile().setOpmRepositoryConProfileName(conProfileName);
					savedConProfile = ProfileManager.getInstance().getProfileByName(conProfileName);
					if (cmxHost.equals("") || cmxHost.equals(host))
					{
						// The new host goes into the profile rather than the text field;
						// displayProfileDetails at the end copies it to the field with the
						// listeners disabled.
						selectedWrapper.getOpmProfile().setCmxHost(getHostFromConProfile(savedConProfile));
					}
					updateMessages();
					updateEnablement();
					opmProfileList.refresh(selectedWrapper);
					container.handleProfileModified();
					// Runs last so the combo, read-only database fields and host field are
					// refilled from the updated profile.
					displayProfileDetails();
				}
			}
		});
		
		newConBtn = new Button(opmRepositoryGroup, SWT.PUSH);
		newConBtn.setText(IAManager.OPMProfilePreferencePage_New);
		newConBtn.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleNewConnection();
			}
		});

		dbNameLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbNameLbl.setText(IAManager.OPMProfilePreferencePage_DBName);

		dbNameValueText = new Text(opmRepositoryGroup, SWT.WRAP | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbNameValueText.setLayoutData(gd);

		dbProductLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbProductLbl.setText(IAManager.OPMProfilePreferencePage_DBProduct);

		dbProductValueText = new Text(opmRepositoryGroup, SWT.WRAP | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbProductValueText.setLayoutData(gd);

		dbVersionLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbVersionLbl.setText(IAManager.OPMProfilePreferencePage_DBVersion);

		dbVersionValueText = new Text(opmRepositoryGroup, SWT.WRAP | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbVersionValueText.setLayoutData(gd);
		
		dbUserLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbUserLbl.setText(IAManager.OPMProfilePreferencePage_DBUserid);

		dbUserValueText = new Text(opmRepositoryGroup, SWT.WRAP | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		dbUserValueText.setLayoutData(gd);
		
		dbUrlLbl = new Label(opmRepositoryGroup, SWT.NONE);
		dbUrlLbl.setText(IAManager.OPMProfilePreferencePage_DBURL);

		dbUrlValueText = new Text(opmRepositoryGroup, SWT.WRAP | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// The initial hints reserve room for a wrapped URL; displayProfileDetails later resets the
		// height hint to SWT.DEFAULT once a URL is shown.
		gd.widthHint = 400;
		gd.heightHint = 40;
		dbUrlValueText.setLayoutData(gd);
		
		// CMX connection information
		Group cmxGroup = new Group(profileDetailsComposite, SWT.NONE);
		cmxGroup.setText(IAManager.OPMProfilePreferencePage_HowToAccess);
		layout = new GridLayout();
		layout.numColumns = 3;
		cmxGroup.setLayout(layout);
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		cmxGroup.setLayoutData(gd);
		
		Composite infoComposite = new Composite(cmxGroup, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		infoComposite.setLayout(layout);
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 3;
		gd.grabExcessHorizontalSpace = true;
		infoComposite.setLayoutData(gd);	
		
		infoImage = new Label(infoComposite, SWT.NONE);
		infoImage.setImage(JFaceResources.getImage("dialog_messasge_info_image"));
		gd = new GridData();
		infoImage.setLayoutData(gd);
		  
		info = new Text(infoComposite, SWT.WRAP | SWT.READ_ONLY);
		info.setText(IAManager.OPMProfilePreferencePage_ExtendedInsightInfo);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		info.setLayoutData(gd);
		// Gives the read-only info text the composite's background so it reads as a label.
		info.setBackground(infoComposite.getBackground());		
		
		cmxHostLbl = new Label(cmxGroup, SWT.NONE);
		cmxHostLbl.setText(IAManager.OPMProfilePreferencePage_Host);
		
		cmxHostText = new Text(cmxGroup, SWT.BORDER);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmxHostText.setLayoutData(gd);
		cmxHostText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				if (selectedWrapper != null && !disableModifiedListener)
				{
					// The stored host is trimmed, while the field keeps what was typed.
					selectedWrapper.getOpmProfile().setCmxHost(cmxHostText.getText().trim());
					updateMessages();
					opmProfileList.refresh(selectedWrapper);
					container.handleProfileModified();					
				}
			}
		});
		
		cmxPortLbl = new Label(cmxGroup, SWT.NONE);
		cmxPortLbl.setText(IAManager.OPMProfilePreferencePage_Port);
		
		cmxPortText = new Text(cmxGroup, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmxPortText.setLayoutData(gd);
		cmxPortText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				if (selectedWrapper != null && !disableModifiedListener)
				{
					selectedWrapper.getOpmProfile().setCmxPort(cmxPortText.getText().trim());
					updateMessages();
					opmProfileList.refresh(selectedWrapper);
					container.handleProfileModified();					
				}
			}
		});
		
		// only digits may be entered for the port
		cmxPortText.addListener(SWT.Verify, new Listener() 
		{
			public void handleEvent(Event e)
			{
        char[] input  = e.text.toCharArray();
        for (char character: input)
        {
        	if (!Character.isDigit(character)) 
        	{
        		Display.getCurrent().beep();
        		e.doit = false;
        		return;
        	}
        }
			}
		});

		cmxPortDefault = new Text(cmxGroup, SWT.READ_ONLY);
		cmxPortDefault.setText(IAManager.OPMProfilePreferencePage_DefaultPort);
		cmxPortDefault.setBackground(cmxGroup.getBackground());		
		
		// Computed after all children exist so the minimum size covers every row.
		sc1.setMinSize(profileDetailsComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	protected Composite createProfileButtonBar(Composite parent)
	{
		Composite buttonBar = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		buttonBar.setLayout(layout);
		
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		buttonBar.setLayoutData(gd);

		addProfileBtn = new Button(buttonBar, SWT.PUSH);
		addProfileBtn.setText(IAManager.OPMProfilePreferencePage_Add);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.grabExcessVerticalSpace = false;
		gd.grabExcessHorizontalSpace = false;
		addProfileBtn.setLayoutData(gd);

		addProfileBtn.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				addProfile();
			}
		});

		deleteProfileBtn = new Button(buttonBar, SWT.PUSH);
		deleteProfileBtn.setText(IAManager.OPMProfilePreferencePage_Delete);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.grabExcessVerticalSpace = false;
		gd.grabExcessHorizontalSpace = false;
		deleteProfileBtn.setLayoutData(gd);
		deleteProfileBtn.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				deleteProfile();
			}
		});
		// Starts disabled; updateEnablement turns it on only while a profile is selected.
		deleteProfileBtn.setEnabled(false);

		buttonBar.layout(true);
		
		return buttonBar;

	}

	/**
	 * Builds toolbar items that run the same addProfile and deleteProfile actions as the buttons.
	 */
	protected void createToolbar(Composite parent)
	{
		ToolBar toolBar = new ToolBar(parent, SWT.HORIZONTAL);

		addToolItem = new ToolItem(toolBar, SWT.PUSH);
		addToolItem.setImage(OPMIntgUIPlugin.getImage("icons/add.gif"));
		addToolItem.setToolTipText(IAManager.OPMProfilePreferencePage_Add);
		addToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				addProfile();
			}
		});

		deleteToolItem = new ToolItem(toolBar, SWT.PUSH);
		deleteToolItem.setImage(OPMIntgUIPlugin.getImage("icons/delete.gif"));
		deleteToolItem.setToolTipText(IAManager.OPMProfilePreferencePage_Delete);
		deleteToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				deleteProfile();
			}
		});

	}

	protected void initializeControls()
	{
		// The combo must be filled first, because updateProfileMessages below checks each
		// profile's connection name against the combo's items for the warning.
		initializeConCombo();

		List<OPMProfile> profiles = OPMProfileManager.getInstance().getOPMProfiles();

		opmProfileWrappers = new ArrayList<OPMProfileWrapper>();
		
		for (OPMProfile opmProfile : profiles)
		{
			OPMProfileWrapper wrapper = new OPMProfileWrapper(opmProfile);

			// Validation runs before the wrapper is added, so the duplicate check sees only
			// earlier wrappers. Of two equal profiles, only the second one is marked as an error.
			updateProfileMessages(wrapper);
			
			opmProfileWrappers.add(wrapper);
		}

		opmProfileList.setInput(opmProfileWrappers);
		
		updateEnablement();

	}
	
	/**
	 * Rebuilds the combo from the connection profiles in the database category, keeping only DB2
	 * UDB or DB2 alias definitions, sorted by name. The text shown before the rebuild is read
	 * first and restored afterwards.
	 */
	protected void initializeConCombo()	
	{
		String selectedConProfileName = conProfileList.getText(); 

		IConnectionProfile[] conProfiles = ProfileManager.getInstance()
				.getProfilesByCategory("org.eclipse.datatools.connectivity.db.category");
		
    ArrayList<String> conNames = new ArrayList<String>();
    
		for (IConnectionProfile conProfile : conProfiles)
		{
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
			if (DB2Version.isDB2UDB(dbDef) || DB2Version.isDB2Alias(dbDef)) 
			{	
        conNames.add(conProfile.getName());				
			}
    }

		Collections.sort(conNames);
		conProfileList.setItems(conNames.toArray(new String[conNames.size()]));
		conProfileList.setText(selectedConProfileName);
	}

	protected void displayProfileDetails()
	{
		if (selectedWrapper == null)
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
			// Listeners are muted from here until every field is filled.
			disableModifiedListener = true;
			profileNameText.setText(selectedWrapper.getOpmProfile().getName());

			conProfileList.deselectAll();
			dbNameValueText.setText("");
			dbProductValueText.setText("");
			dbVersionValueText.setText("");
			dbUserValueText.setText("");
			dbUrlValueText.setText("");
			
			String conProfileName = selectedWrapper.getOpmProfile().getOpmRepositoryConProfileName();
			// Cleared first so a profile with no connection name does not keep the previous
			// profile's connection.
			savedConProfile = null;
			if (conProfileName != null)
			{
				savedConProfile = ProfileManager.getInstance().getProfileByName(conProfileName);
				// If the stored name no longer resolves, the combo stays deselected and the
				// database fields stay blank; getWarningMessagesForProfile reports the missing
				// connection.
				if (savedConProfile != null)
				{
					conProfileList.setText(conProfileName);
					dbNameValueText.setText(ConnectionProfileUtility.getDatabaseName(savedConProfile));
					// Element 0 of the result is shown as the product and element 1 as the
					// version.
					String[] version = ConnectionProfileUtility.getVendorVersion(savedConProfile);
					dbProductValueText.setText(version[0]);
					dbVersionValueText.setText(version[1]);
					dbUserValueText.setText(ConnectionProfileUtility.getUID(savedConProfile));
					String curl = ConnectionProfileUtility.getURL(savedConProfile);					
					// When element 5 of the parsed URL is non-empty, a line break is inserted
					// where that text first occurs in the URL, and then after every semicolon. If
					// element 5 were "a=1;b=2;", the tail would display as "\na=1;\nb=2;\n".
					String[] urlElements = ConnectionProfileUtility.parseURL(curl);
					StringBuffer url = new StringBuffer(curl);					
					if (urlElements[5].length() > 0) {
						int props = curl.indexOf(urlElements[5]);
						url.insert(props, '\n');
						breakSemis(url);
					}
					dbUrlValueText.setText(url.toString());
					((GridData)dbUrlValueText.getLayoutData()).heightHint = SWT.DEFAULT;
				}
			}
			
			String text = selectedWrapper.getOpmProfile().getCmxHost();
			if (text == null)
			{
				text = "";
			}
			cmxHostText.setText(text);

			text = selectedWrapper.getOpmProfile().getCmxPort();
			if (text == null)
			{
				text = "";
			}
			cmxPortText.setText(text);

			// Listeners are re-enabled before updateMessages so later user edits are written back
			// again.
			disableModifiedListener = false;
			updateMessages();
			// Lays out the details composite, which is the URL field's grandparent, so the new
			// height hint takes effect.
			dbUrlValueText.getParent().getParent().layout();
		}

		// Runs after the combo text is set, because the database labels' enablement depends on the
		// combo's selection index.
		updateEnablement();

	}

	/**
	 * Keeps a single result per wrapper. An error wins over a warning, and the warning check runs
	 * only when no error is found.
	 */
	public void updateProfileMessages(OPMProfileWrapper opmProfileWrapper)
	{
		String msg = getErrorMessagesForProfile(opmProfileWrapper);
		
		if (msg == null)
		{
			msg = getWarningMessagesForProfile(opmProfileWrapper);
			if (msg != null)
			{
				opmProfileWrapper.setMessage(msg);
				opmProfileWrapper.setMessageType(IMessageProvider.WARNING);
			}
			else
			{
				opmProfileWrapper.setMessage(null);
				opmProfileWrapper.setMessageType(IMessageProvider.NONE);
			}
		}
		else
		{
			opmProfileWrapper.setMessage(msg);
			opmProfileWrapper.setMessageType(IMessageProvider.ERROR);
		}

	}

	/**
	 * Clears the page banner, revalidates only the selected wrapper and shows its error or
	 * warning. The banner stays empty while justAdded is set, although the wrapper's own state is
	 * still updated.
	 */
	public void updateMessages()
	{
		setErrorMessage(null);
		setMessage(null);

		if ( selectedWrapper != null )
		{
			updateProfileMessages(selectedWrapper);

			if ( !justAdded )
			{
				if ( selectedWrapper.getMessageType() == IMessageProvider.ERROR )
				{
					setErrorMessage( selectedWrapper.getMessage() );
				}
				else if ( selectedWrapper.getMessageType() == IMessageProvider.WARNING )
				{
					setMessage(selectedWrapper.getMessage(),IMessageProvider.WARNING);
				}
			}
		}

	}

	/**
	 * Picks the first unused name of the form base plus counter. For example, with base+1 and
	 * base+2 taken, the loop tries 1 and 2, finds both, and settles on 3. The value assigned to
	 * newName before the loop is always overwritten.
	 */
	public void addProfile()
	{
		String baseName = IAManager.OPMProfilePreferencePage_NewProfile;
		int count = 1;
		String newName = baseName + count;
		boolean found;

		do
		{
			newName = baseName + count++;
			found = false;
			Iterator<OPMProfileWrapper> iter = opmProfileWrappers.iterator();
			while (iter.hasNext())
			{
				OPMProfile db = iter.next().getOpmProfile();
				if (db.getName().equals(newName))
				{
					found = true;
					break;
				}
			}

		} while (found);

		selectedWrapper = new OPMProfileWrapper(new OPMProfile());
		selectedWrapper.getOpmProfile().setName(newName);

		opmProfileWrappers.add(selectedWrapper);

		// setSelection fires the table's selection listener synchronously. That listener calls
		// displayProfileDetails and updateMessages while justAdded is still true, so no error
		// banner or error icon appears for the fresh profile.
		justAdded = true;
		opmProfileList.refresh();
		opmProfileList.setSelection(new StructuredSelection(selectedWrapper), true);
		justAdded = false;
		// Selects the generated name so the user can type over it at once.
		profileNameText.selectAll();
		profileNameText.setFocus();
		container.handleProfileModified();
	}

	/**
	 * Removes every selected row, using the wrapper stored in each TableItem's data. It then
	 * clears the selection state, so the detail controls are disabled and the page banner is
	 * cleared.
	 */
	protected void deleteProfile()
	{
		TableItem[] selections = opmProfileList.getTable().getSelection();

		for (TableItem item : selections)
		{
			OPMProfileWrapper wrapper = (OPMProfileWrapper) item.getData();
			opmProfileWrappers.remove(wrapper);
		}

		selectedWrapper = null;
		updateEnablement();
		updateMessages();

		opmProfileList.refresh();
		container.handleProfileModified();
	}
	
	/**
	 * Runs the new-connection action and then rebuilds the combo so a newly created DB2 profile is
	 * listed. The combo's current choice is restored; the new connection is not selected.
	 */
	protected void handleNewConnection()
	{
		NewDBConnectionAction newDBAction = new NewDBConnectionAction();
		newDBAction.run();
		initializeConCombo();
	}

	/**
	 * Enables controls in two tiers: the profile controls need a selected profile, and the
	 * database info fields also need a selected item in the connection combo.
	 */
	protected void updateEnablement()
	{
		boolean enabled = selectedWrapper != null;

		deleteProfileBtn.setEnabled(enabled);
		
		profileNameLbl.setEnabled(enabled);
		profileNameText.setEnabled(enabled);
		
		conProfileList.setEnabled(enabled);
		newConBtn.setEnabled(enabled);
		infoImage.setEnabled(enabled);
		info.setEnabled(enabled);
		cmxHostText.setEnabled(enabled);
		cmxPortText.setEnabled(enabled);
		cmxHostLbl.setEnabled(enabled);
		cmxPortLbl.setEnabled(enabled);
		cmxPortDefault.setEnabled(enabled);
		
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
	 * Returns null when no profile is selected.
	 */
	public OPMProfile getSelectedOPMProfile()
	{
		if (selectedWrapper != null)
			return selectedWrapper.getOpmProfile();
		return null;
	}

	/**
	 * Returns the first failing rule, in this order: empty or null name, another wrapper whose
	 * profile equals this one (the wrapper itself is skipped by identity), and an empty or null
	 * connection name. Returns null when all pass.
	 */
	public String getErrorMessagesForProfile(OPMProfileWrapper wrapper)
	{
		OPMProfile opmProfile = wrapper.getOpmProfile();
		if (opmProfile.getName() == null || opmProfile.getName().equals(""))
		{
			return IAManager.OPMProfilePreferencePage_NameEmpty;
		}

		Iterator iterator = opmProfileWrappers.iterator();
		while ( iterator.hasNext() )
		{
			OPMProfileWrapper wrapperEntry = (OPMProfileWrapper) iterator.next();
			if (wrapperEntry.getOpmProfile().equals(opmProfile) && wrapperEntry != wrapper )
			{
				return NLS.bind(IAManager.OPMProfilePreferencePage_AlreadyExists, opmProfile.getName() );
			}
		}

		if ( opmProfile.getOpmRepositoryConProfileName() == null || opmProfile.getOpmRepositoryConProfileName().equals(""))
		{
			return IAManager.OPMProfilePreferencePage_ConnectionNameEmpty;
		}

		return null;
	}

	/**
	 * Warns when a connection name is set but is not among the combo's items, such as a deleted or
	 * non-DB2 connection. An empty name never reaches this check, because the error check runs
	 * first.
	 */
	protected String getWarningMessagesForProfile(OPMProfileWrapper wrapper)
	{
		String conProfileName = wrapper.getOpmProfile().getOpmRepositoryConProfileName();
		if (conProfileName != null)
		{
			int index = conProfileList.indexOf(conProfileName);
			if (index == -1)
			{
				return NLS.bind(IAManager.OPMProfilePreferencePage_ConnectionNotDefined, conProfileName);
			}
		}
		
		return null;
	}

	/**
	 * Reads the stored message types without revalidating. During edits only the selected wrapper
	 * is recomputed; all wrappers are recomputed only in initializeControls.
	 */
	public boolean opmProfilesValid()
	{
		Iterator iterator = opmProfileWrappers.iterator();
		while ( iterator.hasNext() )
		{
			OPMProfileWrapper profile = (OPMProfileWrapper) iterator.next();
			if ( profile.getMessageType() == IMessageProvider.ERROR )
			{
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Saves every wrapped profile, whatever its validation state. On a CoreException it logs the
	 * exception and returns false, which keeps the preference dialog open.
	 */
	@Override
	public boolean performOk()
	{
		try {
			ArrayList<OPMProfile> newProfiles = new ArrayList<OPMProfile>();
			Iterator iterator = opmProfileWrappers.iterator();
			while ( iterator.hasNext() )
			{
				OPMProfileWrapper profile = (OPMProfileWrapper) iterator.next();
				newProfiles.add(profile.getOpmProfile());
			}
			
			OPMProfileManager.getInstance().saveOPMProfiles(newProfiles);
		} catch (CoreException e) {
			OPMIntgUIPlugin.writeLog(e);
			return false;
		}
		
		return true;
	}

	protected String getHostFromConProfile(IConnectionProfile conProfile) {
    // Returns null for a missing profile; the combo listener then compares the host text against
    // null, which never matches.
    if (conProfile == null) return null;
    IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(conProfile);
    String host = descriptor.getHostName();
    return host;
  }
	
	// puts a line break after every semicolon
	protected void breakSemis(StringBuffer buffer) {
		int semi = buffer.lastIndexOf(";");
		while (semi > -1) {
			buffer.insert(semi+1, '\n');
			semi = buffer.lastIndexOf(";", semi-1);
		}
	}

	@Override
	public void handleProfileModified() {
		// Turns the page invalid (OK and Apply disabled) while any wrapper holds an error.
		setValid(opmProfilesValid());
	}
	
}
