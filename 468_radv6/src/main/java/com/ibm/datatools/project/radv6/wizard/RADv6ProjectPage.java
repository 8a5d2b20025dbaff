/*
 * Wizard page that lets the user pick a folder, finds the dbxmi files in it through RADv6CUtil,
 * and lists the database connection each file holds so one can be chosen, along with a design or
 * development target type. A location set by code is scanned through modifyText, while a typed one
 * waits for verification and is scanned through diagnosisChanged. Both paths rebuild the list
 * through getDbxmiFiles and loadConList. The fields dbxmi, x and connList are kept in step so that
 * the selected list row indexes the matching file. The chosen file and the page go forward through
 * addInitializationData, the radio choice picks the wizard contribution in
 * findConfigurationElement, and the folder is remembered across runs by loadSettings and
 * saveSettings.
 */
package com.ibm.datatools.project.radv6.wizard;

import com.ibm.datatools.common.ui.controls.SmartEllipsis;
import com.ibm.datatools.common.ui.controls.support.EllipsisDirectoryDialog;
import com.ibm.datatools.common.ui.controls.support.FileFormatter;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.newlauncher.wizards.NewLauncherPage;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.radv6.Messages;
import com.ibm.datatools.project.radv6.RADv6MigratePlugin;
import com.ibm.datatools.project.radv6.util.RADv6CUtil;
import com.ibm.etools.rlogic.RLDBConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RADv6ProjectPage extends NewLauncherPage implements DiagnosisListener, ModifyListener, SelectionListener 
{   
    /**
     * Dialog-settings section and key under which saveSettings stores the last valid folder and
     * loadSettings reads it back.
     */
    protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.project.radv6.wizard.RADv6ProjectPage"; //$NON-NLS-1$
    protected static final String SETTING_SOURCE_PROJECT_LOCATION = "SourceProjectLocation"; //$NON-NLS-1$
    /**
     * Index of the selected connection row and of its file in dbxmi; -1 means no selection, and it
     * is reset to -1 whenever the list is rebuilt or the location turns invalid.
     */
    protected int x = -1;
    /**
     * dbxmi files found in the chosen folder, pruned by loadConList to those with a readable
     * connection; null when the scan returned null.
     */
    protected ArrayList dbxmi;
    protected SmartEllipsis projectEllipsis;
    protected List connList;    
    protected Button dataDesignType;
    protected Button dataDevelopmentType;

    /**
     * True only when the location passed verification and the scan returned a list;
     * findConfigurationElement returns null while it is false.
     */
    protected boolean dcpValid = false;
    
    public RADv6ProjectPage(String pageName) {
        super(pageName);
        setTitle(Messages.radv6ProjectPageTitle);        
        setDescription(Messages.radv6ProjectPageDescription);
    }
   
    public void createControl(Composite parent) 
    {
        Composite composite = new Composite(parent, SWT.NULL);
        composite.setFont(parent.getFont());
        
        initializeDialogUnits(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.project.dc.infopop.dc_project"); //$NON-NLS-1$
        
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout childLayout = new GridLayout();

        composite.setLayout(childLayout);
        
        createUIContent(composite);
    
        // Runs after createUIContent, so any completeness set while loadSettings filled in the
        // location is reset to false here.
        setPageComplete(false);
        setErrorMessage(null);
        setMessage(null);
        setControl(composite);
    }

	protected void createUIContent(Composite parent) 
	{    
	    Label projectLabel = new Label(parent, SWT.NONE);
	    projectLabel.setText(Messages.radv6ProjectLabel);
	    projectLabel.setFont(parent.getFont());
	    
	    GridData gd = new GridData();
	    projectLabel.setLayoutData(gd);
	    
	    projectEllipsis = SmartFactory.createSmartEllipsis(parent, SWT.BORDER, SmartConstants.OS_FILENAME_PATHONLY);        
	    projectEllipsis.getConstraints().setDescription(Messages.radv6ProjectFileDescription);
	    projectEllipsis.setFormatter(new FileFormatter());
	    
	    // Built before loadSettings sets the location, so the dialog receives the field's text as
	    // it stands at this point.
	    EllipsisDirectoryDialog fdialog  = new EllipsisDirectoryDialog(null, SWT.NONE, 
	    		projectEllipsis.getText());
	    projectEllipsis.setEllipsisDialog(fdialog);
	    projectEllipsis.addDiagnosisListener(this, new Integer(0));
	        
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    projectEllipsis.setLayoutData(gd);

	    Text editor = (Text)projectEllipsis.getSmartText().getChild();
	    
	    // A typed location is checked, and its folder scanned for dbxmi files, once the field is left or
	    // Enter is pressed; a location set by the settings or the browse dialog is scanned at once.
	    projectEllipsis.getSmartText().verifyImmediately(false);
	    editor.addListener(SWT.FocusOut, e -> projectEllipsis.getSmartText().verify());
	    editor.addListener(SWT.Traverse, e -> {
	        if (e.detail == SWT.TRAVERSE_RETURN) projectEllipsis.getSmartText().verify();
	    });
	    editor.addModifyListener(this);
	    
	    Label connLabel = new Label(parent, SWT.NONE);
	    connLabel.setText(Messages.radv6ConnectionLabel);
	    connLabel.setFont(parent.getFont());
	    
	    gd = new GridData();
	    connLabel.setLayoutData(gd);
	    
	    connList = new List(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
	    connList.addSelectionListener(this);
	    
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 250;
        gd.heightHint = 200;
        connList.setLayoutData(gd);
        
        addTargetProjectType(parent);
        
        // Setting the stored location here fires modifyText before setControl has run, which is
        // how the first scan of the folder happens.
        loadSettings();
	}

	private void addTargetProjectType(Composite composite) {
	    
	    Composite projectTypeGroup = new Composite(composite, SWT.NONE);
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 1;
	    layout.marginWidth = 0;
	    projectTypeGroup.setLayout(layout);
	    
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	    projectTypeGroup.setLayoutData(gd);

	    Label typeLabel = new Label(projectTypeGroup, SWT.NONE);
	    typeLabel.setText(Messages.radv6ProjectTypeLabel);
	    typeLabel.setFont(composite.getFont());

	    gd = new GridData();
	    typeLabel.setLayoutData(gd);
	    
	    dataDesignType = new Button(projectTypeGroup, SWT.RADIO);
	    dataDesignType.setText(Messages.radv6DesignProjectType);

	    dataDevelopmentType = new Button(projectTypeGroup, SWT.RADIO);
	    dataDevelopmentType.setText(Messages.radv6DevelopmentProjectType);
	    // Only the development button gets a listener; SWT sends a Selection event to both the
	    // radio button losing and the one gaining the selection, so any change of type reaches it.
	    dataDevelopmentType.addListener(SWT.Selection, this);
	    
	    dataDesignType.setSelection(true);
    }
    
    /**
     * A null diagnosis leaves the current error message in place.
     */
    protected void showDiagnosis(Diagnosis diag)
    {
        if (diag != null) 
        {
            setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
        }
    }
    
    public void modifyText(ModifyEvent e)
    {
        // Focus means the user is still typing, so the page is held incomplete and the scan waits
        // for verification, which arrives through diagnosisChanged.
        if (((Text) e.widget).isFocusControl())
        {
            setPageComplete(false);
            return;
        }
        dbxmi = getDbxmiFiles();
        dcpValid = (dbxmi != null);
        setPageComplete(dcpValid && hasConSelected());
    }
    
    public void diagnosisChanged(DiagnosisEvent event) 
    {
        // Diagnosis events raised during createUIContent, such as by loadSettings, come before
        // setControl and are skipped; modifyText covers that first scan.
        if (getControl() != null)
        {
            dcpValid = event.isValueValid();
            if (dcpValid) 
            {                
                this.setErrorMessage(null);
                dbxmi = getDbxmiFiles();
                dcpValid = (dbxmi != null);
            }
            else
            {
                // On an invalid location the old connections are dropped and the selection index
                // reset, so getDbxmiFile then returns null.
                connList.removeAll();
                x = -1;
                showDiagnosis(projectEllipsis.getDiagnosis());                
            }
         
            setPageComplete(dcpValid && hasConSelected());
        }
    }
	    
    /**
     * Also called with a null event by loadConList; the event is not read.
     */
    public void widgetSelected(SelectionEvent e) 
    {
        int i = connList.getSelectionIndex();
        // handleEvent runs only for a new index; clicking the already selected row just recomputes
        // completeness.
        if (i != x)
        {
            x = i;
            handleEvent(null);            
        }
        
        setPageComplete(hasConSelected());     
    }

    public void widgetDefaultSelected(SelectionEvent e) 
    {
        //not needed
    }
    
    protected File getDbxmiFile()
    {
    	// Returns null with no selection or no files; the index is valid only because loadConList
    	// keeps list rows aligned with dbxmi.
    	if (dbxmi != null && !dbxmi.isEmpty() && x >= 0)
    	{
    		return (File)dbxmi.get(x);
    	}
    	return null;
    }
    
    protected ArrayList getDbxmiFiles()
    {
        // Rescans the chosen folder and rebuilds the connection list, which also clears the
        // selection and marks the page incomplete; callers then set completeness from the returned
        // list and the selection.
        dbxmi = RADv6CUtil.findDbxmi((File)projectEllipsis.getObject(), null);
        
        loadConList();
        
        return dbxmi;
    }
     
    protected void loadConList() 
    {
        // Clearing the rows, the index and completeness first means a rescan never leaves a stale
        // selection pointing into the new file list.
        connList.removeAll();
        
        x = -1;
        setPageComplete(false);
        
        if (dbxmi != null)
        {
            // The pooled buffer is reused for every row and must be handed back through freeBuffer
            // after the loop.
            ReuseStringBuffer buffer = ReuseStringBuffer.getBuffer();
	            
            // Example: with files a, b, c where b has no connection, b is removed at i = 1, i
            // drops to 0 and the loop raises it to 1, so c, now at index 1, is still read.
            for (int i = 0; i < dbxmi.size(); i++) 
            {
                File dbxmifile = (File) dbxmi.get(i);
	            
                RLDBConnection con = RADv6CUtil.getSourceConnection(dbxmifile);
                if (con != null)
                {
                    buffer.setLength(0);
                    buffer.append(con.getName()).append(" (").append(con.getJDBCUrl()).append(')'); //$NON-NLS-1$
                    connList.add(buffer.toString());
                }
                else
                {
                    // Files without a readable connection are dropped so list rows match file indexes.
                    dbxmi.remove(i--);
                }
            }
            
            ReuseStringBuffer.freeBuffer(buffer);
           
            // The placeholder row appears only when the scan returned a list but every file was
            // pruned; a null scan leaves the list empty.
            if (connList.getItemCount() == 0) 
            {
               connList.add(Messages.radv6ProjectNoConnections);
            }
            else if (connList.getItemCount() == 1)
            {
                // With exactly one connection it is selected and widgetSelected is called, so x
                // becomes 0 without a click.
                connList.setSelection(0);
                widgetSelected(null);
            }
        }
    }
    
    protected boolean hasConSelected() 
    {
        // Checks dbxmi as well as the list, so selecting the no-connections placeholder never
        // counts as a choice.
        if (dbxmi != null && !dbxmi.isEmpty() && connList.getSelectionCount() > 0)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A null map is replaced by a new one; the file entry is null when no connection is selected.
     */
    public Object addInitializationData(HashMap data)
    {
        if (data == null) 
        {
            data = new HashMap();
        }
        data.put("RADV6_PICKER_PAGE", this); //$NON-NLS-1$
        data.put("RADV6_DBXMI_FILE", getDbxmiFile()); //$NON-NLS-1$
        return data;
    }
    
    public IConfigurationElement findConfigurationElement() 
    {
        if (dcpValid) 
        {
            NewLauncherWizard wiz = (NewLauncherWizard)getWizard();
            IConfigurationElement[] configs = wiz.getContributions();
            
            boolean designType = dataDesignType.getSelection();
            
            // Returns the first contribution whose language attribute is "Design" when the design
            // radio is selected, otherwise the first whose attribute is "Development"; null when
            // none match.
            for (int c = 0; c < configs.length; c++) 
            {
            	String language = configs[c].getAttribute("language");
                //pick the contribution matching the selected project type
            	if ((designType && language.equals("Design")) ||
            	   (!designType && language.equals("Development"))) //$NON-NLS-1$
            	{
            		return configs[c];
            	}
            }
            return null;
        }
        return null;
    }    
    
    public String getDefaultDescription() 
    {
        return Messages.radv6ProjectPageDescription;
    }
    
    protected void loadSettings() 
    {
        String loc = null;
     
        IDialogSettings settings = RADv6MigratePlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
        if (settings != null)
        {
        	loc = settings.get(SETTING_SOURCE_PROJECT_LOCATION);    
        }
        
        // Falls back to RADv6CUtil.getInitializedDB2SettingsPath when no folder was saved or the
        // saved value is empty.
        if (loc == null || loc.length() == 0)
        {
        	loc = RADv6CUtil.getInitializedDB2SettingsPath(""); //$NON-NLS-1$
        }
        
	    // Setting the text here triggers modifyText, which scans the folder straight away.
	    projectEllipsis.setText(loc);
    }

    public void saveSettings()
    {
    	// Only a valid location is stored, so an invalid entry leaves the previously saved folder
    	// in place.
    	if (projectEllipsis.isValueValid())
        {
	    	IDialogSettings settings = RADv6MigratePlugin.getDefault().getDialogSettings();
	        // The section is created on the first save and reused afterwards.
	        if (settings.getSection(SETTINGS_SECTION_NAME) != null)
	        {
	        	settings = settings.getSection(SETTINGS_SECTION_NAME);
	        }
	        else
	        {
	        	settings = settings.addNewSection(SETTINGS_SECTION_NAME);	        
	        }
	        
	        settings.put(SETTING_SOURCE_PROJECT_LOCATION, projectEllipsis.getText());
        }
    }
}
