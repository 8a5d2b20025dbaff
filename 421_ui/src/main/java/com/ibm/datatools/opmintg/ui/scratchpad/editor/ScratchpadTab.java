/*
 * Builds and backs a custom tab of the SQLX editor. The tab lets the user pick a performance
 * manager profile, checks that one of that profile's monitored databases matches the editor's
 * target connection, and collects run options: a commit checkbox and an inactivity timeout.
 * populateContent must run first, because it creates the widgets that several getters and setters
 * read. It also wires the combo selection to a host and port check that ends in checkMonitor. The
 * chosen profile, its repository ConnectionInfo and the matched monitored database name are kept
 * in fields that callers read through getters or restore through setters. dispose removes the
 * temporary pdq directory and closes the monitored connection.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.ICustomTab;
import com.ibm.datatools.opmintg.OPMIntgPlugin;
import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.profile.OPMProfileManager;
import com.ibm.datatools.opmintg.scratchpad.MonitorChecker;
import com.ibm.datatools.opmintg.scratchpad.MonitorsGetter;
import com.ibm.datatools.opmintg.scratchpad.ScratchpadUtil;
import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;
import com.ibm.datatools.opmintg.ui.profile.dialogs.NewOPMProfileWizard;
import com.ibm.datatools.opmintg.ui.scratchpad.actions.Util;
import com.ibm.datatools.opmintg.ui.scratchpad.preferences.ScratchpadPreferencePage;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class ScratchpadTab implements ICustomTab {
	/**
	 * Used as the preference name of timeoutField; the field is created with this key in
	 * populateContent.
	 */
	public static final String INACTIVITY_TIMEOUT = "SPDPreferences.inactivityTimeout";	//$NON-NLS-1$

  protected TabFolder tabFolder;
  protected CCombo opmProfileCombo;
  /**
   * Read-only display of the monitored database that matched the target connection; only code
   * writes it, through checkMonitor or setMonitoredDBName.
   */
  protected ReadOnlyFieldEditor monitoredDBField;
  protected SQLXEditor2 editor;
  /**
   * Set by a combo selection or by setProfileName, and null until then; getCmxHost, getCmxPort and
   * getOPMProfileName fall back to empty or zero values while it is null.
   */
  protected OPMProfile profile;
  protected String opmProfileName;
  protected String monitoredDBName;
	/**
	 * Connection info of the profile's repository connection profile, filled in by checkMonitor or
	 * setProfileName and returned as is by getRepConnectionInfo.
	 */
	protected ConnectionInfo repConnectionInfo;
  /**
   * Created on first call to getPdqPropetiesDirName and removed in dispose; stays null if nobody
   * asked for it.
   */
  protected String pdqPropetiesDirName = null;
  protected Button commitCheckbox;
  protected IntegerFieldEditor timeoutField = null;
  /**
   * Supplied from outside through setMonitoredConnection; this tab takes over closing it in
   * dispose.
   */
  protected Connection monitoredConnection = null;

	public String getPluginID() {
		return "com.ibm.datatools.opmintg.ui"; //$NON-NLS-1$
	}

	public void dispose() {
	  // The file is deleted before the directory because File.delete does not remove a directory
	  // that still has entries.
	  if (pdqPropetiesDirName != null) {
	    File pdqPropertiesFile = new File(pdqPropetiesDirName+File.separator+"pdq.properties"); //$NON-NLS-1$
	    if (pdqPropertiesFile.exists()) {
	      pdqPropertiesFile.delete();	    	  
	    } 
	    File pdqPropertiesDir = new File(pdqPropetiesDirName);
	    if (pdqPropertiesDir.exists()) {
	      pdqPropertiesDir.delete();
	    }    	
	  }
	  // A failure while closing is only logged, so the rest of editor disposal is not interrupted.
	  try {
	    if (monitoredConnection != null) {
	      monitoredConnection.close();
	    }	    
	  } catch (Exception e) {
      OPMIntgUIPlugin.writeLog(e);	    
	  }
	}
	
	/**
	 * Tab visibility follows the scratchpad enable flag in this plugin's preference store.
	 */
	public boolean isEnable() {
		IPreferenceStore preferenceStore = OPMIntgUIPlugin.getInstance().getPreferenceStore();
		return preferenceStore.getBoolean(ScratchpadPreferencePage.ENABLE_SCRATCHPAD_PROPERTY);
	}

	/**
	 * @param parentTabFolder - the TabFolder instance that will contain a new tab item.
	 * 
	 */
	public void populateContent(TabFolder parentTabFolder, SQLXEditor2 sqlxEditor) {
		// Stores the folder and editor first, because the combo listener later reads editor to
		// find the target connection.
		int style = SWT.NONE;
		tabFolder = parentTabFolder;
		editor = sqlxEditor;
		TabItem sqlXEditorTabItem = new TabItem(parentTabFolder, style);
		sqlXEditorTabItem.setText(IAManager.ScrathpadTab_TabName);	
		sqlXEditorTabItem.setImage(OPMIntgUIPlugin.getImage("icons/metricsrepository.gif")); //$NON-NLS-1$

		ScrolledComposite scrollCompositeParent = new ScrolledComposite(parentTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
		GridLayout gridLayoutScrollParent = new GridLayout();
		scrollCompositeParent.setLayout(gridLayoutScrollParent);
		GridData gridDataScrollParent = new GridData(SWT.FILL, SWT.FILL, true, true);
		scrollCompositeParent.setLayoutData(gridDataScrollParent);

		// The scrolled composite becomes the tab's control and wraps a single content composite
		// set through setContent below.
		sqlXEditorTabItem.setControl(scrollCompositeParent);
		
		scrollCompositeParent.setExpandHorizontal(true);
		scrollCompositeParent.setExpandVertical(true);
		// With expand on in both directions, the content fills the tab, and scrollbars appear only
		// when the tab is smaller than 550 by 150 pixels.
		scrollCompositeParent.setMinSize(550, 150);

		Composite compositeParent = new Composite(scrollCompositeParent, SWT.NONE);
		GridLayout gridLayoutParent = new GridLayout();
		compositeParent.setLayout(gridLayoutParent);
		GridData gridDataParent = new GridData(SWT.FILL, SWT.FILL, true, true);
		compositeParent.setLayoutData(gridDataParent);

		scrollCompositeParent.setContent(compositeParent);

		Composite descComposite = new Composite(compositeParent, SWT.NONE);
		GridLayout repGridLayout3 = new GridLayout();
		repGridLayout3.marginWidth = 10;
		descComposite.setLayout(repGridLayout3);
		GridData descCompositeGridData = new GridData(SWT.FILL, SWT.FILL,  true, false);
		descComposite.setLayoutData(descCompositeGridData);
		
		Text descLabel = new Text(descComposite, SWT.WRAP);
		descLabel.setLayoutData(new GridData(GridData.FILL_BOTH));
		descLabel.setText(IAManager.ScrathpadTab_Description);


		// Two columns: the performance manager group on the left grabs extra width, and the
		// options group on the right does not.
		Composite bottomComposite = new Composite(compositeParent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		bottomComposite.setLayout(gridLayout);
		GridData bottomCompGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		bottomComposite.setLayoutData(bottomCompGD);

		
		Group repGroup = new Group(bottomComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		repGroup.setLayout(layout);
		repGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		repGroup.setText(IAManager.ScrathpadTab_PerformanMgrGroup);

		Label repLabel = new Label(repGroup, SWT.NONE);
		repLabel.setText(IAManager.ScrathpadTab_PerfProfile);

		Composite repComposite = new Composite(repGroup, SWT.NONE);
		GridLayout repGridLayout = new GridLayout();
		repGridLayout.numColumns = 2;
		repComposite.setLayout(repGridLayout);
		GridData gdRepComp = new GridData(SWT.FILL, SWT.FILL, true, false);
		repComposite.setLayoutData(gdRepComp);

		opmProfileCombo = new CCombo(repComposite, SWT.BORDER);
		repGridLayout.marginLeft = 2;
		GridData gdConnCombo = new GridData(SWT.FILL, SWT.FILL, true, true);
		opmProfileCombo.setLayoutData(gdConnCombo);
		// Not editable, so the text can only become one of the listed profile names or a value set
		// by code.
		opmProfileCombo.setEditable(false);
		Color white = scrollCompositeParent.getDisplay().getSystemColor(SWT.COLOR_WHITE);
		opmProfileCombo.setBackground(white);

		// Fills the combo now so that saved names are listed as soon as the tab shows; the
		// new-profile button below refreshes the list later.
		initializeOpmProfileCombo();
		Button newProfileButton = new Button(repComposite, SWT.NONE);
		newProfileButton.setText(IAManager.ScrathpadTab_PerfButton);	
		
		Label monLabel = new Label(repGroup, SWT.NONE);
		monLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		monLabel.setText(IAManager.ScrathpadTab_MonitoredDB);
		
		Composite repComposite2 = new Composite(repGroup, SWT.NONE);
		GridLayout repGridLayout2 = new GridLayout();
		repGridLayout2.numColumns = 1;
		repComposite2.setLayout(repGridLayout2);
		GridData gdRepComp2 = new GridData(SWT.FILL, SWT.FILL, true, false);
		repComposite2.setLayoutData(gdRepComp2);
		monitoredDBField = new ReadOnlyFieldEditor("someid", "", repComposite2); //$NON-NLS-1$ //$NON-NLS-2$
	    
		
	    GridLayout cmxLayout = new GridLayout();
	    cmxLayout.numColumns = 1;
		Group cmxGroup = new Group(bottomComposite, SWT.NONE);
		cmxGroup.setLayout(cmxLayout);
		GridData cmxGD = new GridData(SWT.FILL, SWT.FILL, false, true);		
		cmxGroup.setLayoutData(cmxGD);
		cmxGroup.setText(IAManager.ScrathpadTab_OptionsGroup);

		Composite cmxComposite = new Composite(cmxGroup, SWT.NONE);
	    GridLayout cmxGridLayout = new GridLayout();
	    cmxGridLayout.numColumns = 2;
	    cmxComposite.setLayout(cmxGridLayout);
	    GridData gd4 = new GridData(SWT.FILL, SWT.FILL, true, false);
	    cmxComposite.setLayoutData(gd4);
	    commitCheckbox = new Button(cmxComposite, SWT.CHECK);
	    // Forty-odd lines below, getCommitOnChanges reports the inverse of this box, so starting
	    // unchecked means commit on changes is true by default.
	    GridData gd1 = new GridData(32, SWT.NONE, true, false);
	    gd1.horizontalIndent = 0;
	    commitCheckbox.setLayoutData(gd1);
	    commitCheckbox.setText(IAManager.ScrathpadTab_CommitCheckbox);
	    commitCheckbox.setSelection(false);

	    Composite timeoutComposite = new Composite(cmxGroup, SWT.NONE);
	    GridLayout timeoutGridLayout = new GridLayout();
	    timeoutGridLayout.numColumns = 2;
	    timeoutComposite.setLayout(timeoutGridLayout);
	    GridData gd3 = new GridData(SWT.FILL, SWT.FILL, true, true);
	    gd3.horizontalIndent = 6;
	    timeoutComposite.setLayoutData(gd3);
	    timeoutField = new IntegerFieldEditor(INACTIVITY_TIMEOUT, IAManager.ScrathpadTab_Timeout, timeoutComposite);
	    // Default shown before the user edits it; getTimeout parses whatever text the field then
	    // holds.
	    timeoutField.setStringValue("6");	    //$NON-NLS-1$
		
		opmProfileCombo.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The item at the selected index is compared with the No_Connection label so that
				// choice does nothing but print.
				String str = opmProfileCombo.getItem(opmProfileCombo.getSelectionIndex());
				if((str!=null) && str.equalsIgnoreCase(IAManager.No_Connection)) {
					System.out.println("addListener - no connection"); //$NON-NLS-1$
				} else {
					// The target connection comes from the editor; without one no monitor match is
					// possible, so the user is told and the selection handling stops.
					ConnectionInfo connInfo = Util.getConnectionInfo(editor);
					if (connInfo == null) {
					MessageDialog.openError(OPMIntgUIPlugin.getInstance().
							getWorkbench().
							getActiveWorkbenchWindow().
							getShell(),
							IAManager.ErrorDialog_TargetConnNotDefined,
							IAManager.ErrorDialog_TargetConnNotDefinedMessage);
					OPMIntgUIPlugin.writeLog(new Exception("connInfo is null"));	//$NON-NLS-1$
					return;					
					}
					OPMIntgUIPlugin.writeLogInfo("connInfo: "+connInfo.getURL()); //$NON-NLS-1$
				    profile = OPMProfileManager.getInstance().getOPMProfile(str);
				    // The profile name is recorded before the host and port checks, so it changes
				    // even when a later check fails and returns.
				    opmProfileName = profile.getName();
				    // Both the host and the port of the profile must be non-null and non-empty
				    // before checkMonitor runs; each failure shows its own dialog, logs, and
				    // leaves the monitored field unchanged.
				    if (((profile.getCmxHost() == null) ||
			             (profile.getCmxHost() != null) && (profile.getCmxHost().length() < 1)))
			        {
				    	MessageDialog.openError(OPMIntgUIPlugin.getInstance().
								getWorkbench().
								getActiveWorkbenchWindow().
								getShell(),
								IAManager.ErrorDialog_EIHostNotDefined,
								IAManager.ErrorDialog_EIHostNotDefinedMessage);
						OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_EIHostNotDefinedMessage));
						return;
			        }
				    
			        if (((profile.getCmxPort() == null) ||
			             (profile.getCmxPort() != null) && (profile.getCmxPort().length() < 1)))
			        {
			            MessageDialog.openError(OPMIntgUIPlugin.getInstance().
								getWorkbench().
								getActiveWorkbenchWindow().
								getShell(),
								IAManager.ErrorDialog_EIPortNotDefined,
								IAManager.ErrorDialog_EIPortNotDefinedMessage);
						OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_EIPortNotDefinedMessage));
						return;
			        }
			        
			        checkMonitor(connInfo);					    
				}
            }});
 
		newProfileButton.addSelectionListener(new SelectionAdapter(){
		  public void widgetSelected(SelectionEvent e)
		  {
		 
		    NewOPMProfileWizard wizard = new NewOPMProfileWizard();
		    WizardDialog dialog = new WizardDialog( Display.getCurrent().getActiveShell()
		      , wizard );
		    dialog.create();
		    // The wizard dialog is modal, so the profile list is reread only after it closes and
		    // any new profile is included.
		    dialog.open();
		  
          List<OPMProfile> profiles = OPMProfileManager.getInstance().getOPMProfiles();
          ArrayList<String> conNames = new ArrayList<String>();
          for (OPMProfile opmProfile : profiles) {
              conNames.add(opmProfile.getName());
          }  
          // The current text is kept across setItems and put back afterwards, so the refresh does
          // not lose the shown choice; an empty text is not restored.
          String savedOPMProfileName = opmProfileCombo.getText();
          opmProfileCombo.setItems(conNames.toArray(new String[conNames.size()]));
          if (!savedOPMProfileName.equals("")) { //$NON-NLS-1$
		    opmProfileCombo.setText(savedOPMProfileName);
          }
        
		  }		  
		});
		
	}
	
	/**
	 * Lists profile names in the order the manager returns them, with no sorting or filtering.
	 */
	protected void initializeOpmProfileCombo() {
		ArrayList<String> conNames = new ArrayList<String>();
		List<OPMProfile> profiles = OPMProfileManager.getInstance().getOPMProfiles();
		for (OPMProfile opmProfile : profiles) {
			conNames.add(opmProfile.getName());
		}
		opmProfileCombo.setItems(conNames.toArray(new String[conNames.size()]));		
	}
	
	public String getCmxHost() {
		// Gives an empty string both when no profile is chosen and when the chosen profile has no
		// host.
		if ((profile == null) || (profile != null && profile.getCmxHost() == null)) {
			return ""; //$NON-NLS-1$
		}  	
		return profile.getCmxHost();
	}
	
	/**
	 * Parses the profile's port text. For example, "50000" gives 50000. A missing profile or port
	 * gives 0, and text that does not parse, such as "abc" or "", is logged and also gives 0.
	 */
	public int getCmxPort() {
		if ((profile == null) || (profile != null && profile.getCmxPort() == null)) {
			return 0;
		}  	
	
		try {
		    int port = -1;		    
			port = Integer.parseInt( profile.getCmxPort() );		
			return port;			
		} catch (Exception e) {
			OPMIntgUIPlugin.writeLog(e);
		}
		return 0;	
	}
	
	
	public String getMonitoredInfoStr() {
		return monitoredDBField.getStringValue();
	}
	
	public String getOPMProfileName() {
		if (profile != null) {
			return profile.getName(); 
		}
		return ""; //$NON-NLS-1$
	}
	
	private void createPdqPropertiesDir() {
	  //create temp dir for pdq
      File stDir = OPMIntgPlugin.getInstance().getStateLocation().toFile();
      // The tab's hashCode names the subdirectory under the plugin state location, giving each tab
      // instance its own place for pdq.properties; an existing directory is reused.
      File pdqPropertiesDir= new File(stDir.getPath() + File.separator + hashCode());
      if (!pdqPropertiesDir.exists()) {
      	pdqPropertiesDir.mkdir();
      }
    pdqPropetiesDirName =	pdqPropertiesDir.getAbsolutePath();      
	}
	
  /**
   * Lazily creates the directory, so the first call has a file system side effect and later calls
   * return the same absolute path.
   */
  public String getPdqPropetiesDirName() {
    if (pdqPropetiesDirName == null) {
      createPdqPropertiesDir();     	
    }
	return pdqPropetiesDirName;
  }
    
  /**
   * Checked box means false and unchecked means true; before populateContent builds the box it
   * reports true.
   */
  public boolean getCommitOnChanges() {
    if (commitCheckbox != null) {
      return (commitCheckbox.getSelection() ? false : true);
    }
    return true;
  }
  
  /**
   * Returns 0 before populateContent has built the field; otherwise it returns the integer value
   * of the field's text.
   */
  public int getTimeout() {
    if (timeoutField != null) {
      return timeoutField.getIntValue();
    }
    return 0;
  }

	public ConnectionInfo getRepConnectionInfo() {
		return repConnectionInfo;
	}

	public void setMonitoredConnection(Connection monitoredConnection) {
		this.monitoredConnection = monitoredConnection;
	}

	public String getProfileName() {
		return opmProfileName;
	}

	/**
	 * Expects a name the profile manager knows, since the profile is used at once to look up its
	 * repository connection profile; setOPMProfileName does that check for callers. The combo
	 * text, the profile and repConnectionInfo are all updated, but no monitor check is run.
	 */
	public void setProfileName(String profileName) {
		this.opmProfileName = profileName;
		opmProfileCombo.setText(profileName);
	    profile = OPMProfileManager.getInstance().getOPMProfile(profileName);
		IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(profile.getOpmRepositoryConProfileName());
		this.repConnectionInfo = ConnectionProfileUtility.getConnectionInfo(conProfile);
	}

	/**
	 * Selects the performance manager profile of the name (as setProfileName), when there is one: the profile a
	 * scratchpad run was made with may have been deleted since.
	 */
	public void setOPMProfileName(String profileName) {
		if (profileName != null && OPMProfileManager.getInstance().getOPMProfile(profileName) != null) {
			setProfileName(profileName);
		}
	}

	public String getMonitoredDBName() {
		return monitoredDBName;
	}

	/**
	 * Keeps the field and the read-only widget in step; checkMonitor calls this with an empty
	 * string to clear both when nothing matched.
	 */
	public void setMonitoredDBName(String monitoredDBName) {
		this.monitoredDBName = monitoredDBName;
		monitoredDBField.setStringValue(monitoredDBName);		
	}

	/**
	 * String field editor whose text control is read-only. The parent class
	 * does not directly support read-only fields, so this subclass is created
	 * to support it.
	 */
	private static class ReadOnlyFieldEditor extends StringFieldEditor {
		public ReadOnlyFieldEditor(String name, String labelText,
				Composite parent) {
			super(name, labelText, parent);
		}

		@Override
		protected void createControl(Composite parent) {
			// The text control only exists after the superclass has built it, so editing is
			// switched off right after that call.
			super.createControl(parent);
			Text text = getTextControl();
			text.setEditable(false);
		}
	}
	
	/**
	 * Needs profile to be set, as the combo listener does before calling it. It refreshes
	 * repConnectionInfo from the profile's repository, loads that repository's monitored
	 * databases, and then looks for one that matches the target connection.
	 */
	public void checkMonitor(ConnectionInfo connInfo) {
		IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(profile.getOpmRepositoryConProfileName());
		this.repConnectionInfo =  ConnectionProfileUtility.getConnectionInfo(conProfile);
		MonitorsGetter getter = new MonitorsGetter(conProfile, "ScratchpadTab.populateContent"); //$NON-NLS-1$
		int rc = getter.getMonitoredDBs();

		// A non-zero code from getMonitoredDBs means the list could not be read; the getter's
		// exception message goes into the dialog.
		if (rc != 0) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().
					getWorkbench().
					getActiveWorkbenchWindow().
					getShell(),
					IAManager.ErrorDialog_CannotCollectWithError,
					NLS.bind(IAManager.ErrorDialog_CannotCollectWithErrorMessage,
							getter.getException().getMessage()));
			OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_MonitorNotFoundMessage));
			return;
		} 
		
		List<IManagedDatabase> mdbList = getter.getMonitoredDataBases();
		if ( mdbList.size() == 0 ) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().
					getWorkbench().
					getActiveWorkbenchWindow().
					getShell(),
					IAManager.ErrorDialog_MonitorNotFound,
					IAManager.ErrorDialog_MonitorNotFoundMessage);
			OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_MonitorNotFoundMessage));
			return;
		}
		
		String name = ""; //$NON-NLS-1$
		MonitorChecker checker = null;
		int check_rc = -1;
		// -4: cannot connect, -2: monitor not active
		for (IManagedDatabase mdb : mdbList) {
			name = ScratchpadUtil.getMonitoredInfoStr(mdb);
			checker = new MonitorChecker(this.repConnectionInfo, mdb, connInfo);
			check_rc = checker.testConnection();
			if (check_rc == 0) {
				this.monitoredDBName = name;
				monitoredDBField.setStringValue(name);
				break;
			} else if ((check_rc == -4) ||
					(check_rc == -2)) {
				break;
			}
		}

		// The list is non-empty here, so the loop has run at least once and check_rc holds a real
		// result, not its initial -1.
		if (check_rc != 0) {
			if (check_rc == -4) {
				MessageDialog.openError(OPMIntgUIPlugin.getInstance().
						getWorkbench().
						getActiveWorkbenchWindow().
						getShell(),
						IAManager.ErrorDialog_MonitorCannotConnect,
						NLS.bind(IAManager.ErrorDialog_MonitorCannotConnectMessage, 
								checker.getException().getMessage()));
				OPMIntgUIPlugin.writeLog(checker.getException());
				return;
			} else if (check_rc == -2) {
				MessageDialog.openError(OPMIntgUIPlugin.getInstance().
						getWorkbench().
						getActiveWorkbenchWindow().
						getShell(),
						IAManager.ErrorDialog_MonitorNotActive,
						NLS.bind(IAManager.ErrorDialog_MonitorNotActiveMessage, 
								name));
				OPMIntgUIPlugin.writeLog(new Exception(NLS.bind(IAManager.ErrorDialog_MonitorNotActiveMessage, 
						name)));
				return;
			}

			// Reached only when every database returned some other non-zero code; the dialog names
			// the target connection, and the monitored field is then cleared.
			String conInfoStr = Util.getConnectionInfoStr(connInfo.getConnectionProfile());
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().
					getWorkbench().
					getActiveWorkbenchWindow().
					getShell(),
					IAManager.ErrorDialog_MonitorNotMatched,
					NLS.bind((IAManager.ErrorDialog_MonitorNotMatchedMessage), conInfoStr));
			OPMIntgUIPlugin.writeLog(new Exception(NLS.bind((IAManager.ErrorDialog_MonitorNotMatchedMessage), conInfoStr)));

			setMonitoredDBName(""); //$NON-NLS-1$
		}	
	}
}
