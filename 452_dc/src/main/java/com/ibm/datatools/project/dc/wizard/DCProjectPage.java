/*
 * Lets the user pick a DC project (.dcp) file and one of its connections as the source of the new
 * project. Diagnosis and modify events on the file field reload the connection list through a
 * DCPLoader, which is cached by path. Selecting a list row stores its index in x and asks the
 * owning DCMigrateWizard to refill its project pages. getProject and getConnection then find the
 * loader by the field's current text and use the stored index. The file location is restored from
 * dialog settings when the controls are built, and saveSettings stores it again when the wizard
 * calls it.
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
import com.ibm.datatools.project.migration.dc.DCPLoader;
import com.ibm.datatools.project.dc.DCMigratePlugin;
import com.ibm.datatools.project.dc.Messages;
import com.ibm.datatools.project.dc.util.DCUtil;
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

/**
 * An Eclipse wizard page for choosing a DC project to base the new
 * workspace project on. 
 */
public class DCProjectPage extends WizardPage implements DiagnosisListener, ModifyListener, SelectionListener 
{

	/**
	 * Dialog-settings section that keeps the last valid .dcp path between wizard runs.
	 */
	protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.project.dc.wizard.DCProjectPage"; 
	protected static final String SETTING_SOURCE_PROJECT_LOCATION = "SourceProjectLocation"; 
	
	protected SmartEllipsis projectEllipsis;
	protected String projectName = null;
	protected List connList;
	/**
	 * One DCPLoader per .dcp path, so getProject and getConnection reuse the project loaded for
	 * whatever path the field now shows.
	 */
	protected HashMap loaders;
	/**
	 * String arrays from the loader: element 0 is the connection name used for lookup, and element
	 * 1 is shown in parentheses, so {"SAMPLE","DB2"} appears as "SAMPLE (DB2)"; null after
	 * loadProject fails.
	 */
	protected ArrayList cons;
	/**
	 * Index of the selected list row, or -1 when none is selected; reset on each reload.
	 */
	protected int x = -1;

	/**
	 * Constructor
	 * @param pageName
	 */
	public DCProjectPage(String pageName) {
		super(pageName);
		setTitle(Messages.dcProjectPageTitle);
		setDescription(Messages.dcProjectPageDescription);
		// The page stays incomplete until a valid file and one of its loaded connections are
		// chosen.
		setPageComplete(false);
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) 
	{
		Composite composite = new Composite(parent, 0);
		composite.setFont(parent.getFont());
		initializeDialogUnits(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.project.dc.infopop.dc_project");
		
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
		
		GridLayout childLayout = new GridLayout();
		composite.setLayout(childLayout);

		createUIContent(composite);
		// Runs after createUIContent, whose loadSettings may already have loaded and auto-selected
		// a connection, so the page still starts incomplete.
		setPageComplete(false);
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}

	/**
	 * Method to create contents of page
	 */
	protected void createUIContent(Composite parent) 
	{
    	Label projectLabel = new Label(parent, 0);
		projectLabel.setText(Messages.dcProjectLabel);
        projectLabel.setFont(parent.getFont());
        GridData gd = new GridData();
        projectLabel.setLayoutData(gd);
        
        projectEllipsis = SmartFactory.createSmartEllipsis(parent, SWT.BORDER, SmartConstants.OS_FILENAME_EXISTS);
        projectEllipsis.getConstraints().setDescription(Messages.dcProjectFileDescription);
        projectEllipsis.setFormatter(new FileFormatter());
        EllipsisFileDialog fdialog = new EllipsisFileDialog(null, SWT.NONE, projectEllipsis.getText());
        fdialog.setFilterExtensions(new String[] {"*.dcp" }); 
        projectEllipsis.setEllipsisDialog(fdialog);
        // This listener is registered before connList exists, which is why diagnosisChanged checks
        // connList for null.
        projectEllipsis.addDiagnosisListener(this, new Integer(0));
        gd = new GridData(GridData.FILL_HORIZONTAL);
        projectEllipsis.setLayoutData(gd);
        Text editor = (Text)projectEllipsis.getSmartText().getChild();
        editor.addModifyListener(this);
        
    	Label connLabel = new Label(parent, 0);
		connLabel.setText(Messages.dcConnectionLabel);
        connLabel.setFont(parent.getFont());
        gd = new GridData();
        connLabel.setLayoutData(gd);

		connList = new List(parent,  SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		connList.addSelectionListener(this);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 250;
        gd.heightHint = 250; 
        connList.setLayoutData(gd);
        
        // Done last, so events caused by the restored path find connList already in place.
        loadSettings();
	}
	
	/**
	 * Called when source project file is modifed by user.
	 * 
	 * @param e
	 */
	public void 	modifyText(ModifyEvent e)
	{
		String dcpfile = projectEllipsis.getText();

		boolean dcpValid = projectEllipsis.isValueValid();
		
		// Reloads only for a valid path that differs from projectName; completeness is rechecked
		// on every edit.
		if (!dcpfile.equals(projectName) && dcpValid) {
			loadConnections();
		} 
		setPageComplete(dcpValid && hasConSelected());
	}

	/**
	 * Called when source project file is modifed by user.
	 * 
	 * @param event
	 */
	public void diagnosisChanged(DiagnosisEvent event)
	{
		if (connList!=null) {
			boolean dcpValid = event.isValueValid();
			if (dcpValid) {
				loadConnections();
			} else { 
				// An invalid file clears the rows, so hasConSelected fails until a valid file is
				// loaded again.
				connList.removeAll();
			}
			setPageComplete(dcpValid && hasConSelected());
		}
	}
	
	/**
	 * Loads the connections of the chosen DC project file into the list.
	 */
	protected void loadConnections() {
		if (loaders==null) {
			loaders = new HashMap(7);
		}
		String dcpfile = projectEllipsis.getText();
		cons = null;
		// Forgetting the old index makes the next selection count as a change, even if it is the
		// same row.
		x = -1;
		
		DCPLoader dcp = new DCPLoader();
		try {
			dcp.loadProject(dcpfile);
			// Cached before its connections are read, so later lookups by this path find it.
			loaders.put(dcpfile, dcp);
		
			connList.removeAll();	
			ReuseStringBuffer cb = ReuseStringBuffer.getBuffer();
			cons = dcp.getConnectionInfo();	
			if (cons.size()>0) {
				Iterator c = cons.iterator();
				while (c.hasNext()) {
					String[] info = (String[])c.next();
					cb.setLength(0);
					cb.append(info[0]).append(" (").append(info[1]).append(')'); //$NON-NLS-1$
					connList.add(cb.toString());
				}	
				ReuseStringBuffer.freeBuffer(cb);
				
				// setSelection does not notify selection listeners, so with a single connection
				// the row is selected here and widgetSelected is called directly to store its
				// index and refill the wizard's pages.
				if (cons.size()==1) {
					connList.setSelection(0);
					widgetSelected(null);
				}
				return;
			} 
			// This is a message row, not a connection; cons is empty, so selecting it never
			// completes the page.
			connList.add(Messages.dcProjectNoConnections);
		} catch (Exception e) {
			// The load error is shown as a list row; when loadProject itself fails, cons is still
			// null, so hasConSelected stays false.
			connList.add(e.getMessage() != null ? e.getMessage() : e.toString());
		}
	}
	
	/**
	 * @return true if a connection has been selected
	 */
	protected boolean hasConSelected() {
		// Requiring a non-empty cons keeps message rows, such as the no-connections or error text,
		// from counting as a selection.
		if (cons!=null && !cons.isEmpty() && connList.getSelectionCount()>0) {
			return true;
		}
		return false;
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void 	widgetSelected(SelectionEvent e) {
		// -1 when nothing is selected.
		int i = connList.getSelectionIndex();
		// The wizard's pages are refilled only when the index changes; the cast means this page
		// must be hosted by a DCMigrateWizard.
		if (i!=x) {
			x = i;
			((DCMigrateWizard)getWizard()).populateProjectPages();
		}
		setPageComplete(hasConSelected());
	}
	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {} 

	/**
	 * Get project location for import
	 * @return file representing project location
	 */
	public File getProjectLocation() {
		String dcpfile = projectEllipsis.getText();
		// The directory that holds the chosen .dcp file; null if the text has no parent part.
		return new File(dcpfile).getParentFile();
	}
	
	/**
	 * Get the selected project
	 * @return RLProject instance, null if none
	 */
	public RLProject getProject() {
		// Uses the loader cached for the current text, so it returns null if the text now names a
		// path that was never loaded.
		if (x>-1) {
			String dcpfile = projectEllipsis.getText();
			DCPLoader dcp = (DCPLoader)loaders.get(dcpfile);
			if (dcp!=null) {
				return dcp.getProject();
			}
		}
		return null;
	}
	
	/**
	 * Get the selected connection
	 * @return RLDBConnection instance, null if not set
	 */
	public RLDBConnection getConnection() {
		if (x>-1 && cons!=null && x<cons.size()) {
			// x indexes cons, which matches the list rows only when connections were loaded; a
			// selected message row sets x too, and the check above then returns null.
			String[] info = (String[])cons.get(x);
			String dcpfile = projectEllipsis.getText();
			DCPLoader dcp = (DCPLoader)loaders.get(dcpfile);
			// Looks up the connection by name, element 0 of the chosen entry.
			return dcp.getConnection(info[0]);
		}
		return null;
	}

    /**
     * Setup initial values of controls.
     */
    protected void loadSettings() {
    	String loc = null;
    	IDialogSettings settings = DCMigratePlugin
		  .getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME); 
    	if (settings!=null) {
    		loc = settings.get(SETTING_SOURCE_PROJECT_LOCATION); 
    	}
		// With no saved location, the default is the DB2 settings path for the DC subfolder named
		// by dcProjectFolder (or its nearest existing ancestor, since DCUtil walks up), followed
		// by a *.dcp pattern.
		if (loc==null || loc.length()==0) {
			String projectDir = Messages.dcProjectFolder;
			ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(256);
			sb.append("DC").append(File.separator).append(projectDir); //$NON-NLS-1$
			String defaultPath = DCUtil.getInitializedDB2SettingsPath(sb.toString());
			sb.setLength(0);
			sb.append(defaultPath).append(File.separator).append("*.dcp"); //$NON-NLS-1$
			loc = ReuseStringBuffer.toString(sb);
		}
		projectEllipsis.setText(loc);
    }

	/**
	 * Save user-define settings
	 */
	public void saveSettings() {
		// Stores only a path that passes the field's validation; the section is created the first
		// time.
		if (projectEllipsis.isValueValid()) {
			IDialogSettings settings = DCMigratePlugin
				.getDefault().getDialogSettings();
			if (settings.getSection(SETTINGS_SECTION_NAME)!=null) {
				settings = settings.getSection(SETTINGS_SECTION_NAME);
			} else {
				settings = settings.addNewSection(SETTINGS_SECTION_NAME);
			}
			settings.put(SETTING_SOURCE_PROJECT_LOCATION,  projectEllipsis.getText());
		}
	}
}
