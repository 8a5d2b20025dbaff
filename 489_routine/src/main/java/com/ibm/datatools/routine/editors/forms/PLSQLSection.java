/*
 * Builds the form section that shows and edits the text of an Oracle package, either its
 * specification or its body, inside a PLSQLPackageEditorPage. The constructor stores the page, the
 * package model and the spec flag, then calls createClient. createClient lays out the composites,
 * creates a BuildPLSQLContentUI for the text and registers that UI's editor with the form editor
 * as its DDL editor. For routines whose language counts as an ODS base language, it also places a
 * row of icon links (deploy, run, optional debug, templates) at the top right of the editor's tab
 * folder. Each link handler reads the current routine from the editor again before acting.
 * debugOracleRoutine reconnects the profile, then finds or creates a matching debug launch
 * configuration, saves it and launches it in debug mode.
 */
package com.ibm.datatools.routine.editors.forms;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.actions.DeployFromEditorAction;
import com.ibm.datatools.routine.actions.PLSQLPackageRoutineDebugAction;
import com.ibm.datatools.routine.actions.PLSQLPackageRoutineRunAction;
import com.ibm.datatools.routine.editors.BuildPLSQLContentUI;
import com.ibm.datatools.routine.editors.PLSQLPackageFormEditor;
import com.ibm.datatools.routine.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * 
 * The Section for display and edit the body for Oracle package routine(procedure,function)..
 * 
 */

public class PLSQLSection extends SectionPart {

    /**
     * Toolkit of the page's managed form, stored by createClient and used to create every
     * composite and link in this section.
     */
    protected FormToolkit toolkit;
    protected String infopop;
    /**
     * Owning page; it supplies the background colour, the form editor and, through the editor, the
     * routine and connection profile.
     */
    protected PLSQLPackageEditorPage page;    
    protected PLSQLPackageFormEditor formEditor;
    /**
     * Package model cast from the editor's routine; each link handler reassigns it so that it
     * tracks the editor's current model rather than the one seen at construction.
     */
    protected OraclePackage routine;
    /**
     * Builds and holds the text editor; it stays null until createEditorEntry runs, which
     * refreshSection and getDocumentProvider check for.
     */
    public BuildPLSQLContentUI contentUI;
    /**
     * Passed to BuildPLSQLContentUI so that it knows whether this section shows the package
     * specification or the body.
     */
    protected boolean isSpecPage;

	
    /**
     * Constructor.
     * 
     * @param page
     * @param parent
     * @param infopop
     * @param isSPage
     */
    public PLSQLSection(PLSQLPackageEditorPage page, Composite parent, String infopop,boolean isSPage) {
        // The Section is created with the managed form's toolkit and plain SWT.NONE style, so it
        // has no title bar or twistie.
        super(parent, page.getManagedForm().getToolkit(),
                SWT.NONE);
        this.infopop = infopop;
        this.page = page;
        // The cast assumes that the editor's routine is always an OraclePackage; any other routine
        // type fails here with a ClassCastException.
        this.routine = (OraclePackage)page.getEditor().getRoutine();
        this.isSpecPage = isSPage;
        
        parent.setBackground(this.page.bgColor);
        // Called only after the fields are set, because createClient reads page and routine and
        // uses the page's background colour.
        createClient(getSection(), page.getManagedForm().getToolkit());
        
        
    }
    
    /**
     * 
     * @return:PLSQLPackageEditorPage
     */
    public PLSQLPackageEditorPage getPage() {
        return page;
    }
    
	
    /**
     * Passes the force flag to the content UI; does nothing if the content UI has not been built
     * yet.
     */
    public void refreshSection(boolean bForce) {
        if (contentUI != null) {
            contentUI.refreshSection(bForce);
        }

    }
    
    public void refresh() {
        super.refresh();
    }

    /**
     * Create the Section UI.
     * 
     * @param section
     * @param toolkit
     */
    protected void createClient(Section section, FormToolkit toolkit) {
        // Kept in the field so that later code in this class uses the same toolkit that built the
        // section.
        this.toolkit = toolkit;
        Color bgColor = page.bgColor;
        // Cached for the link handlers, which use it to build actions and to read the dirty state,
        // and for registering the DDL editor at the end.
        formEditor = getPage().getEditor();
        
        // Zero-margin, zero-spacing two-column grid; it is applied to the section's parent rather
        // than to the section, so the composites below sit beside the section with no gaps.
        GridLayout secLayoutActions = new GridLayout(2, false);
		secLayoutActions.horizontalSpacing = 0;
		secLayoutActions.marginBottom = 0;
		secLayoutActions.marginHeight = 0;
		secLayoutActions.marginLeft = 0;
		secLayoutActions.marginRight = 0;
		secLayoutActions.marginTop = 0;
		secLayoutActions.marginWidth = 0;
		secLayoutActions.verticalSpacing = 0;

		Composite secParent = section.getParent();
		secParent.setLayout(secLayoutActions);
        
        GridLayout layout = new GridLayout(1, false);
        layout.horizontalSpacing = 0;
        layout.marginBottom = 0;
        layout.marginHeight = 0;
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.marginTop = 0;
        layout.marginWidth = 0;
        layout.verticalSpacing = 0;
        
        // The content composite is created on the section's parent, and it fills and grabs space
        // in both directions so that the text editor takes all free space.
        Composite control = toolkit.createComposite(secParent, SWT.NONE);
        control.setBackground(bgColor);
        control.setLayout(layout);
        control.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
                | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
        
        boolean baseLang = false;
        NewRoutineModelCreationUtil creationUtil = new NewRoutineModelCreationUtil(routine.getLanguage(), "");
        // Only languages that isODSBaseLang accepts get the action toolbar; the text editor below
        // is built in every case.
        baseLang = creationUtil.isODSBaseLang(routine.getLanguage());
        
        if (baseLang){

        	// The editor's tab folder hosts the toolbar; the cast to CTabFolder near the end of
        	// this block relies on it being one.
        	Composite actionContainer = formEditor.getCTabFolder();
        	
        	Composite actions = null;
        	if(actionContainer !=null){
        		actions = toolkit.createComposite(actionContainer);
        	}
        	actions.setBackground(bgColor);
        	// One row with no spacing, wide enough for the spacer plus up to four links; when the
        	// debug link is left out, fewer cells are used.
        	GridLayout layoutActions = new GridLayout(7, false);
        	layoutActions.marginWidth = 0;
        	layoutActions.verticalSpacing = 0;
        	layoutActions.marginHeight = 0;
        	layoutActions.horizontalSpacing = 0;
        	layoutActions.marginBottom = 1;
        	layoutActions.marginTop = 0;
        	layoutActions.marginLeft = 10;
        	layoutActions.marginRight = 15;
        	actions.setLayout(layoutActions);
        	actions.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        	// Disabled spacer whose text colour matches the background; as the only cell that
        	// fills horizontally, it pushes the icon links to the right edge.
        	ImageHyperlink empty = toolkit.createImageHyperlink(actions, SWT.NONE);
        	empty.setBackground(bgColor);
        	empty.setForeground(bgColor);
        	empty.setEnabled(false);
        	GridData emptyData = new GridData(GridData.FILL_HORIZONTAL);
        	empty.setLayoutData(emptyData);
        	
        	ImageHyperlink deploy = toolkit.createImageHyperlink(actions, SWT.NONE);
        	deploy.setBackground(bgColor);
        	deploy.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_TT);
        	deploy.setImage(RoutinePlugin.getDefault().getImage("deploy.gif"));
        	deploy.textSpacing = 0;
        	deploy.setUnderlined(false);
        	deploy.setText("");
        	deploy.addHyperlinkListener(new HyperlinkAdapter(){
        		public void linkActivated(HyperlinkEvent e) {
        			// The routine is read again at click time so that the deploy acts on the
        			// editor's current model, and the editor's dirty state is passed to the
        			// action.
        			routine = (OraclePackage)getPage().getEditor().getRoutine();
        			
        			DeployFromEditorAction deployAction = new DeployFromEditorAction(formEditor, routine);
        			deployAction.run(formEditor.isDirty());
        		}	
        	});
        	GridData deployData = new GridData();
        	deploy.setLayoutData(deployData);

        	ImageHyperlink run = toolkit.createImageHyperlink(actions, SWT.NONE);
        	run.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_TT);
        	run.setBackground(bgColor);
        	run.textSpacing = 0;
        	run.setUnderlined(false);
        	run.setText("");
        	run.setImage(RoutinePlugin.getDefault().getImage("run.gif"));
        	run.addHyperlinkListener(new HyperlinkAdapter(){
        		public void linkActivated(HyperlinkEvent e) {
        			routine = (OraclePackage)getPage().getEditor().getRoutine();
        			// Reads only the first extended option, so the package is expected to have at
        			// least one; the run action starts only when that option reports isBuilt.
        			OracleExtendedOption extendOpt = (OracleExtendedOption) routine.getExtendedOptions().get(0);
                    if (extendOpt.isBuilt()) {   
                        PLSQLPackageRoutineRunAction runAction= new PLSQLPackageRoutineRunAction(formEditor, routine);
                        
                        runAction.run(formEditor.isDirty());
                    } else {
                        // Otherwise an information dialog with a single OK button, the default at
                        // index 0, tells the user that the run cannot go ahead.
                        String[] buttonLabels = { IDialogConstants.OK_LABEL };
                        MessageDialog msgDialog =
                                new MessageDialog(RoutinePlugin.getDefault()
                                        .getWorkbench().getActiveWorkbenchWindow().getShell(),
                                        RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null,
                                        RoutinesMessages.EDITOR_SP_RUN_WARNING, MessageDialog.INFORMATION,
                                        buttonLabels, 0);
                        msgDialog.open();
                    }
        		}
			});
        	GridData runData = new GridData();
        	run.setLayoutData(runData);

        	// check, if routine/db are debuggable
        	if (this.isDebugSupported(routine)) {
       
        		ImageHyperlink debug = toolkit.createImageHyperlink(actions, SWT.NONE);
        		debug.setBackground(bgColor);
        		debug.textSpacing = 0;
        		debug.setUnderlined(false);
        		debug.setText("");

        		debug.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_TT);

        		debug.setImage(RoutinePlugin.getDefault().getImage("debug.gif"));
        		debug.addHyperlinkListener(new HyperlinkAdapter() {
        			public void linkActivated(HyperlinkEvent e) {
        				routine = (OraclePackage)getPage().getEditor().getRoutine();
        				OracleExtendedOption extendOpt = (OracleExtendedOption) routine.getExtendedOptions().get(0);
                        
        				// Debugging needs the first extended option to carry the isForDebug flag;
        				// otherwise a one-button information dialog explains why nothing happened.
        				if (extendOpt != null && extendOpt.isForDebug()){
        					PLSQLPackageRoutineDebugAction debugAction = new PLSQLPackageRoutineDebugAction (formEditor, routine);
        					
        					debugAction.run(formEditor.isDirty());
        				} else {
        					String[] buttonLabels = { IDialogConstants.OK_LABEL };
        					MessageDialog msgDialog =
        						new MessageDialog(RoutinePlugin.getDefault()
        								.getWorkbench().getActiveWorkbenchWindow().getShell(),
        								RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_, null,
        								RoutinesMessages.EDITOR_SP_DEBUG_WARNING, MessageDialog.INFORMATION,
        								buttonLabels, 0);
					msgDialog.open();
        				}
        			}
        		});
        		GridData debugData = new GridData();
        		debug.setLayoutData(debugData);
        	}//end if
        	
        	ImageHyperlink sqlEditor = toolkit.createImageHyperlink(actions, SWT.NONE);
        	sqlEditor.setBackground(bgColor);
        	sqlEditor.textSpacing = 0;
        	sqlEditor.setUnderlined(false);
        	sqlEditor.setText("");
        	sqlEditor.setToolTipText(RoutineMessages.EDITOR_LAUNCH_PREFERENCES_ROUTINE_TEMPLATES);

        	sqlEditor.setImage(RoutinePlugin.getDefault().getImage("templates.gif"));
        	sqlEditor.addHyperlinkListener(new HyperlinkAdapter() {
        		public void linkActivated(HyperlinkEvent e) {
        			// Opens the workbench preference dialog directly on the routine template page
        			// by its id, with no parent shell and no extra filter.
        			PreferenceDialog pd = PreferencesUtil
        			.createPreferenceDialogOn(null, "com.ibm.datatools.routine.preference.template.RoutineTemplatePreferencePage", null, null);
        			pd.open();
        		}
        	});
        	GridData sqlEditorData = new GridData();
        	sqlEditor.setLayoutData(sqlEditorData);

        	((CTabFolder)actionContainer).setTopRight(actions);
           
        }//end if
        
        // Holds the text editor; it fills and grabs like its parent so that the editor grows with
        // the section.
        Composite editorComp = toolkit.createComposite(control);
        editorComp.setBackground(bgColor);
        GridLayout editorLayoutActions = new GridLayout(1, true);
        editorLayoutActions.marginWidth = 0;
        editorLayoutActions.verticalSpacing = 0;
        editorLayoutActions.marginHeight = 0;
        editorLayoutActions.horizontalSpacing = 0;
        editorLayoutActions.marginBottom = 0;
        editorLayoutActions.marginTop = 0;
        editorComp.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
                | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
        editorComp.setLayout(editorLayoutActions);

        // Order matters: createEditorEntry assigns contentUI, and the next line calls getEditor on
        // it, which would fail if the order were reversed.
        createEditorEntry(editorComp);
        formEditor.setDDLEditor(contentUI.getEditor());
      
    }
    
    /**
     * Returns false for a null routine; otherwise the decision is handed to Utility.isDebuggable
     * using the editor's connection profile.
     */
    private boolean isDebuggable(Routine r)
    {
        if (r == null) return false;
            
        PLSQLPackageFormEditor editor = getPage().getEditor();
        IConnectionProfile profile = editor.getConnectionProfile();
        return Utility.isDebuggable(r, profile);
    }
    
    
    /**
     * Create the UI for text editor
     * 
     * @param composite
     */
    private void createEditorEntry(Composite composite) {
       
    	// Passing this section lets the content UI refer back to it, and the spec flag picks which
    	// part of the package is shown.
    	contentUI = new BuildPLSQLContentUI(this, composite, this.isSpecPage);
  
    }
    
    /**
     * True only for a non-null routine whose language is PL/SQL and whose editor reports a
     * database version that is Oracle, or DB2 at 9.7 or later; for example, a PL/SQL routine on
     * DB2 9.5 gives false.
     */
    private boolean isDebugSupported(Routine r)
    {
        boolean ret = false;
        if (r != null) {    
            PLSQLPackageFormEditor editor = getPage().getEditor();
            IConnectionProfile profile = editor.getConnectionProfile();
            ConnectionProfileUtility.getConnectionInfo(profile,false);      
            // Uses the version the editor reports, not the connection info fetched on the line
            // above.
            DB2Version version = editor.getVersion();
            // The language test ignores case, so "pl/sql" also qualifies; no version (no connection) offers no debug.
            if (r.getLanguage().equalsIgnoreCase("PL/SQL") && version != null && (version.isOracle() || version.isDB2() && version.isAtLeast(9, 7)))
                ret = true;

        }  
        return ret;
    }
    
    /**
     * Reconnects the profile, builds a launch name, reuses a matching SPD launch configuration or
     * creates a new one, stores the specific name and starts it in debug mode.
     */
    private void debugOracleRoutine(Routine routine, IProject project,
            IConnectionProfile profile) {
    	// If the connection cannot be re-established, nothing is launched and only an INFO entry
    	// is written to the log.
    	boolean ok = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
        if (ok) {
            try {
                String url = ConnectionProfileUtility.getURL(profile);
                String driverClass = ConnectionProfileUtility.getDriverClass(profile);
                String driverFile = ConnectionProfileUtility.getDriverPath(profile);
                String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
                boolean useCurrentID = ConnectionProfileUtility.useClientAuthentication(profile);
                ILaunchConfiguration launchConfig = null;
                ILaunchConfigurationType launchType = null;
                ILaunchConfigurationWorkingCopy workingConfig = null;
                String schema = null;
                try {
                    // Falls back to the user id from the profile when the schema name is blank
                    // after trimming or when reading it throws, for example when the routine has
                    // no schema.
                    schema = routine.getSchema().getName().trim();
                    if (schema.equals("")) {//$NON-NLS-1$
                        schema = uidpwd[0];
                    }

                } catch (Exception e) {
                    schema = uidpwd[0];
                }
                String spName = routine.getName().trim();

                String specific = routine.getSpecificName();
                // The quoted form of the schema goes only into the display name; matching and the
                // SCHEMA attribute use the plain schema string.
                String launchSchema = SQLIdentifier.convertUserInput(schema, '"');
                
                // Name has the form schema.name() - project; for example, schema S, routine P and
                // project X give "S.P() - X". The argument count is not written between the
                // parentheses.
                StringBuffer ln = new StringBuffer(100);
                ln.append(launchSchema).append('.');
                ln.append(spName);
                EList parameters = routine.getParameters();
                int argCount = parameters.size();
                ln.append('(');
                
                ln.append(')');
                ln.append(" - ").append(project.getName());
                String launchName = ln.toString();
                
                // Names longer than 100 characters are cut to the first 100 before uniqueness is
                // checked.
                if (launchName.length() > 100)
                    launchName = launchName.substring(0,100);
                
                ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
                launchType = launchManager.getLaunchConfigurationType("com.ibm.debug.spd.oracle.SPDLaunchConfiguration");

                // look for an existing launch configuration for this routine
                ILaunchConfiguration[] myLaunchConfigs = launchManager.getLaunchConfigurations(launchType);
                // An existing configuration matches only if its routine name, empty package name,
                // schema, driver class, argument count and project name all agree; the first match
                // wins. A missing ARGCOUNT attribute defaults to argCount and so always matches.
                for (int i = 0; i < myLaunchConfigs.length; i++) {
                    String config_routine = myLaunchConfigs[i].getAttribute(
                            "com.ibm.debug.spd.launch.attrib.ROUTINENAME", "");
                    if (config_routine != null
                            && config_routine.equals(spName)) {
                        String config_pkgName = myLaunchConfigs[i].getAttribute(
                                "com.ibm.debug.spd.launch.attrib.PACKAGENAME", "");
                        if (config_pkgName != null
                                && config_pkgName.equals("")) {
                            String config_schema = myLaunchConfigs[i].getAttribute(
                                    "com.ibm.debug.spd.launch.attrib.SCHEMA", "");
                            if (config_schema != null
                                    && config_schema.equals(schema)) {
                                String config_dbclass = myLaunchConfigs[i].getAttribute(
                                        "com.ibm.debug.spd.launch.attrib.DBCLASS", "");
                                if (config_dbclass != null
                                        && config_dbclass.equals(driverClass)) {
                                    int config_argcount = myLaunchConfigs[i].getAttribute(
                                            "com.ibm.debug.spd.launch.attrib.ARGCOUNT",argCount);
                                    if (config_argcount == argCount ) {
                                        String config_project = myLaunchConfigs[i].getAttribute(
                                                "com.ibm.debug.spd.launch.attrib.PROJECT", "");
                                        if (config_project != null
                                                && config_project
                                                        .equals(project
                                                                .getName())) {
                                            launchConfig = myLaunchConfigs[i];
                                            break;  
                                        }
                                    }
                                }
                            }
                        }
                    }  
                }  
                if (launchConfig != null) {
                    // A reused configuration is edited through a working copy, so only the
                    // specific-name attribute changes and the stored connection settings are kept.
                    workingConfig = launchConfig.getWorkingCopy();
                }
                
                if (workingConfig != null) {
                    // config found
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC", routine.getSpecificName());
                }
                else {
                    //config not found
                    launchName = launchManager.generateUniqueLaunchConfigurationNameFrom(launchName);
                    workingConfig = launchType.newInstance(null, launchName);
                    String persistenceFilename = routine.getExternalName();			
                    if (project != null)
                        workingConfig.setMappedResources(new IResource[] { project });       
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profile.getName());  
                    if ( url != null)
                    	workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", url);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT",useCurrentID);
                    // User name and password are written only when they are non-empty; the
                    // use-current-id flag is always written.
                    if (uidpwd[0] != null && uidpwd[0].length() > 0)
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", uidpwd[0]);
                    if (uidpwd[1] != null && uidpwd[1].length() > 0)
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", uidpwd[1]);

                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName);
                    // The argument list and package name are written as null, marking a standalone
                    // routine with no saved argument values; this matches the empty-package test
                    // used when searching.
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List)null);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LOCALFILENAME", persistenceFilename);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", schema);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", project.getName());
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", (String)null);
                    // The driver jar and class are set only when known; a configuration without
                    // DBCLASS will not match on the next search, because the search compares it
                    // with the driver class.
                    if (driverFile != null && driverFile.length() > 0)
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE", driverFile);
                    if (driverClass != null && driverClass.length() > 0)
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", driverClass);
                }

                // Written on both paths, so it overwrites the value set above for a reused
                // configuration with the same specific name.
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC", specific);
               
                // doSave returns the saved configuration, which is the one launched; the unsaved
                // working copy is not launched.
                launchConfig = workingConfig.doSave();  
                DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);
                
            } catch (CoreException x) {
                // Any CoreException from reading or saving configurations is only logged as an
                // error; the user sees no dialog.
                RoutinePlugin.getDefault().writeLog(IStatus.ERROR, 0, x.getMessage(), x);
            }
        } else {
            // failed to establish connection
            RoutinePlugin.getDefault().writeLog(IStatus.INFO, 0, "Package Debug Action: connection failed. ", null);
        }
    }
    
    /**
     * 
     * @return: IDocumentProvider
     */
	public IDocumentProvider getDocumentProvider() {
		
		// Returns null until the content UI exists; after that it returns the content UI's
		// provider.
		if(contentUI != null){		
			return  contentUI.getDocumentProvider();
		}
		
		return null;
	}
}
