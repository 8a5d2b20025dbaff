/*
 * Wizard page where the user enters a .dcp project file and selects one of the connections defined
 * in it. When the file name becomes valid, a DCPLoader parses the file. The loader is cached by
 * file name and its connection entries fill the list. Selecting an entry stores its index in x and
 * asks the owning DCMigrateWizard to refill its pages. getProject and getConnection read the
 * cached loader for the current file text at that index. The page is complete only while the file
 * is valid and a connection is selected, and the file path persists in the plugin's dialog
 * settings between runs.
 */
package com.ibm.datatools.project.dc.wizard;

import com.ibm.datatools.common.ui.controls.SmartEllipsis;
import com.ibm.datatools.common.ui.controls.support.EllipsisFileDialog;
import com.ibm.datatools.common.ui.controls.support.FileFormatter;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dc.DCMigratePlugin;
import com.ibm.datatools.project.dc.Messages;
import com.ibm.datatools.project.dc.util.DCUtil;
import com.ibm.datatools.project.migration.dc.DCPLoader;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLProject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DCProjectPage extends WizardPage implements DiagnosisListener, ModifyListener, SelectionListener {

	//================================================================================
	// CLASS DATA
	//================================================================================	

	protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.project.dc.wizard.DCProjectPage";

	/**
	 * Key under which saveSettings stores, and loadSettings reads, the project file path within
	 * the page's settings section.
	 */
	protected static final String SETTING_SOURCE_PROJECT_LOCATION = "SourceProjectLocation";
	
	/** loaded projects by file name */
	protected HashMap loaders;

	/** connection info entries of the loaded project */
	protected ArrayList cons;

	/** index of the selected connection, -1 if none */
	protected int x = -1;
	
	/** field for the project file */
	protected SmartEllipsis projectEllipsis;

	protected String projectName = null;
	
	/** list of the project's connections */
	protected org.eclipse.swt.widgets.List connList;

	//================================================================================
	// CLASS METHODS
	//================================================================================	

	/**
	 * @param pageName
	 */
	public DCProjectPage(String pageName) {
		super(pageName);
		setTitle(com.ibm.datatools.project.dc.Messages.dcProjectPageTitle);		
		setDescription(com.ibm.datatools.project.dc.Messages.dcProjectPageDescription);		
		// Stays incomplete until a valid file is entered and one of its connections is selected.
		setPageComplete(false);
	}
	
	//================================================================================
	// INHERITED METHODS - WizardPage
	//================================================================================	

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite outer = new Composite(parent, SWT.NONE);
		outer.setFont(parent.getFont());

		initializeDialogUnits(parent);
		// Attaches the page's context help id to the wizard shell.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.project.dc.infopop.dc_project");

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL 
				| GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		outer.setLayoutData(data);
		GridLayout layout = new GridLayout();
		outer.setLayout(layout);
		
		createUIContent(outer);
		// Runs after createUIContent, whose loadSettings may already have changed the completion
		// state through the listeners.
		setPageComplete(false);
		setErrorMessage(null);
		setMessage(null);
		
		setControl(outer);
	}
	
	//================================================================================
	// INTERNAL METHODS - completing initialization
	//================================================================================	

	/**
	 * @param parent
	 */
	protected void createUIContent(Composite parent) {

		Label l = new Label(parent, SWT.NONE);
		l.setText(Messages.dcProjectLabel);
		l.setFont(parent.getFont());
		l.setLayoutData(new GridData());

		// The OS_FILENAME_EXISTS constraint is what isValueValid and the diagnosis events report
		// on.
		projectEllipsis = SmartFactory.createSmartEllipsis(parent, SWT.BORDER, SmartConstants.OS_FILENAME_EXISTS);
			
		projectEllipsis.getConstraints().setDescription(Messages.dcProjectFileDescription);
		projectEllipsis.setFormatter(new FileFormatter());
			
		// The browse dialog lists only *.dcp files. It starts from the field's current text, which
		// is still empty before loadSettings runs.
		EllipsisFileDialog efd = new EllipsisFileDialog(null, SWT.NONE, projectEllipsis.getText());
	    efd.setFilterExtensions(new String[] {"*.dcp"});
		projectEllipsis.setEllipsisDialog(efd);
		// Registers this page for diagnosis events with a tag of 0.
		projectEllipsis.addDiagnosisListener(this, new Integer(0));

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL 
				| GridData.GRAB_HORIZONTAL);
		projectEllipsis.setLayoutData(gd);
		((Text)projectEllipsis.getSmartText().getChild()).addModifyListener(this);
		
		l = new Label(parent, SWT.NONE);
		l.setText(Messages.dcConnectionLabel);
		l.setFont(parent.getFont());
		l.setLayoutData(new GridData());
		
		// SWT.SINGLE allows at most one selected entry, matching the single index held in x.
		connList = new org.eclipse.swt.widgets.List(parent, SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		connList.addSelectionListener(this);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL 
				| GridData.GRAB_HORIZONTAL);
		gd.widthHint = 250;
		gd.heightHint = 250;
		connList.setLayoutData(gd);
		
		// Called last because setting the text triggers listeners that fill connList, which must
		// already exist.
		loadSettings();
	}

	//================================================================================
	// INHERITED METHODS - getting and setting UI values
	//================================================================================	

	/**
	 * Reload the connections when a valid project file is entered and mark the page
	 * complete whenever the project file is valid and a connection is selected.
	 * <p>
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent event) {
		String proj = projectEllipsis.getText();
		boolean valid = projectEllipsis.isValueValid();
		// While projectName is null the equals test is false, so every edit that leaves a valid
		// file reloads the connections.
		if (!proj.equals(projectName) && valid) {
			loadConnections();	
		}
		
		// The page is marked complete on a valid file with a selected connection.
		setPageComplete(valid && hasConSelected());
	}
	
	/**
	 * @see com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener#diagnosisChanged(com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent)
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		
		// Ignored until connList exists.
		if (connList != null) {
		
			boolean valid = event.isValueValid();
		
			if (valid) {
				loadConnections();	
			} else {
				// An emptied list has no selection, so hasConSelected then returns false.
				connList.removeAll();
			}
		
			setPageComplete(valid && hasConSelected());
		}
	}

	/**
	 * Parses the current file with a fresh DCPLoader and caches it under the file name, replacing
	 * any earlier loader for the same name.
	 */
	protected void loadConnections() {

		if (loaders == null) {
			loaders = new HashMap(7);
		}

		String fileName = projectEllipsis.getText();

		cons = null;
		// Clearing cons and x first means a failed load leaves no connection selected.
		x = -1;
		
		DCPLoader dcpLoader = new DCPLoader();
		try {
			dcpLoader.loadProject(fileName);
			loaders.put(fileName, dcpLoader);
			
			// The list is cleared only after the file loads; on failure it is cleared in the catch
			// block instead.
			connList.removeAll();
			
			ReuseStringBuffer buf = ReuseStringBuffer.getBuffer();
			
			cons = dcpLoader.getConnectionInfo();
			
			if (cons.size() > 0) {
				//add connections to the list.
				Iterator it = cons.iterator();
				while (it.hasNext()) {
					// Each entry is a String array whose first element is the name that
					// getConnection later looks up. For example, {"PROD", "DB2"} is shown as "PROD
					// (DB2)".
					String[] conInfo = (String[])it.next();
					buf.setLength(0);
					buf.append(conInfo[0]).append(" (").append(conInfo[1]).append(')');
					connList.add(buf.toString());
				}
				
				ReuseStringBuffer.freeBuffer(buf);
				
				// A lone connection is selected automatically. SWT sends no selection event for
				// setSelection, so widgetSelected is called directly.
				if (cons.size() == 1) {
					connList.setSelection(0);
					widgetSelected(null);
				}
				
			} else {
				// A placeholder entry is shown. Because cons is empty, selecting it never counts
				// as a connection.
				connList.add(Messages.dcProjectNoConnections);
			}		
		} catch (Exception e) {
			
			// show the load failure in the list
			connList.removeAll();
			// Shows the load error as the only list entry, falling back to the exception's text
			// when it has no message.
			connList.add(e.getMessage() != null ? e.getMessage() : e.toString());
		}
	}

	/**
	 * True only when entries were loaded and the list has a selection.
	 */
	protected boolean hasConSelected() {
		if (cons == null || cons.isEmpty() || connList.getSelectionCount() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * when the selected item in the list box changes, update the page so that we can create connection 
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionevent) {

		// -1 when no connection is selected, which clears the stored selection.
		int y = hasConSelected() ? connList.getSelectionIndex() : -1;

		// The wizard pages are refilled only when the index changes. Reselecting entry 2 while x
		// is already 2 does nothing.
		if (y != x) {
			x = y;
			((DCMigrateWizard)getWizard()).populateProjectPages();
		}

		setPageComplete(hasConSelected());		
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent selectionevent) {
	}
	

	/**
	 * Returns the folder of the typed file, so /home/u/DC/a.dcp gives /home/u/DC.
	 */
	public File getProjectLocation() {
		String fileName = projectEllipsis.getText();
		return new File(fileName).getParentFile();
	}
	
	/**
	 * Null when no connection is selected or when no loader is cached under the current file text.
	 */
	public RLProject getProject() {
		RLProject project = null;
		if (x > -1) {
			String fileName = projectEllipsis.getText();
			DCPLoader dcpLoader = (DCPLoader)loaders.get(fileName);
			if (dcpLoader != null) {
				project = dcpLoader.getProject();
			}
		}
		return project;
	}
	
	public RLDBConnection getConnection() {

		RLDBConnection con = null;
		if (x > -1) {
			
			// x indexes cons, which holds the entries of the file most recently loaded by
			// loadConnections.
			String[] conInfo = (String[]) cons.get(x);
			
			String fileName = projectEllipsis.getText();
			DCPLoader dcpLoader = (DCPLoader)loaders.get(fileName);
			con = dcpLoader.getConnection(conInfo[0]);
		}
		return con;
	}	
	
	protected void loadSettings() {

		IDialogSettings idialogsettings = DCMigratePlugin.getDefault().getDialogSettings();
		String proj = null;
		
		idialogsettings = idialogsettings.getSection(SETTINGS_SECTION_NAME);
		if (idialogsettings != null) {
			proj = idialogsettings.get(SETTING_SOURCE_PROJECT_LOCATION);
		}
		
		if (proj == null || proj.length() == 0)	{
			
			// default to the project files in the DB2 settings folder
			String dcTopDir = Messages.dcProjectFolder;
			
			ReuseStringBuffer buffer = ReuseStringBuffer.getBuffer(256);
			buffer.append("DC").append(File.separator).append(dcTopDir);
			
			String topDir = DCUtil.getInitializedDB2SettingsPath(buffer.toString());
			
			buffer.setLength(0);
			buffer.append(topDir).append(File.separator).append("*.dcp");
			
			proj = ReuseStringBuffer.toString(buffer);
		}
		
		// Setting the text can fire modifyText and diagnosis events, which load the file's
		// connections when the path is valid.
		projectEllipsis.setText(proj);
	}

	/**
	 * Only a valid path is stored. The settings section is created on first use and reused
	 * afterwards.
	 */
	public void saveSettings() {
		if (projectEllipsis.isValueValid()) {
			IDialogSettings idialogsettings = DCMigratePlugin.getDefault().getDialogSettings();
			IDialogSettings dialogNameSettings = null;
			if (idialogsettings.getSection(SETTINGS_SECTION_NAME) != null) {
				dialogNameSettings = idialogsettings.getSection(SETTINGS_SECTION_NAME);
			} else {
				dialogNameSettings = idialogsettings.addNewSection(SETTINGS_SECTION_NAME);
			}
			dialogNameSettings.put(SETTING_SOURCE_PROJECT_LOCATION, projectEllipsis.getText());
		}
	}
	
}
