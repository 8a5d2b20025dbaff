/*
 * Builds the Java source page of a routine editor. It places a row of action links at the top
 * right of the editor's tab folder, and below it a composite holding the Java text editor built by
 * BuildJavaEditorContentUI. The constructor reads the routine from the page and then calls
 * createClient, which uses that routine to decide whether the debug and manage-jars links appear.
 * Each link handler re-reads the routine from the page before acting, so actions follow the page's
 * current model. After a jar change through the manage-jars dialog, processJarUpdatesForRoutine
 * clears the built flag and saves the routine to its project under the workspace build rule.
 */
package com.ibm.datatools.routines.java;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.actions.DeployFromEditorAction;
import com.ibm.datatools.routines.ui.actions.RoutineDebugAction;
import com.ibm.datatools.routines.ui.actions.RoutineRunAction;
import com.ibm.datatools.routines.ui.dialog.JavaPathDialog;
import com.ibm.datatools.routines.ui.dialog.MessageDialogWithCheckBox;
import com.ibm.datatools.routines.ui.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.ui.i18n.IconManager;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.WorkbenchImages;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * A SectionPart whose whole client is built during construction; the toolkit and content UI fields
 * are only set once that call returns.
 */
public class JavaEditorSection extends SectionPart {
        
	/**
	 * Set by createClient from the managed form, so it is null until the constructor's
	 * createClient call runs.
	 */
	protected FormToolkit toolkit;

	/**
	 * Help context id passed in by the caller and stored as given.
	 */
	protected String infopop;
	
	JavaEditorFormPage page;
	
	/**
	 * Current routine. Every link handler overwrites it from page.getRoutine() when clicked, and
	 * the jar update and save steps read it afterwards.
	 */
	Routine routine;
		
	/**
	 * Created by createEditorEntry at the end of createClient; the null checks in refreshSection
	 * and getDocumentProvider cover calls made before that point.
	 */
	private BuildJavaEditorContentUI contentUI;
	
	/**
	 * 
	 * @param jep
	 *            The java editor page
	 * @param parent
	 *            composite
	 * @param ip
	 *            infopop id
	 */
	public JavaEditorSection(JavaEditorFormPage jep,
			Composite parent, String ip) {

		// Style 0 requests no Section style bits. The toolkit comes from the page's managed form,
		// the same one passed to createClient below.
		super(parent, jep.getManagedForm().getToolkit(), 0);
		this.infopop = ip;
		this.page = jep;
		this.routine = page.getRoutine();		
		parent.setBackground(this.page.getBgColor());
		// Must run after page and routine are assigned, because createClient reads the page's
		// background colour, its tab folder and the routine to choose which links to create.
		createClient(getSection(), jep.getManagedForm().getToolkit());		
	}

	public JavaEditorFormPage getPage()
	{
	   return page;
	}

	public BuildJavaEditorContentUI getContentUI() {
		return this.contentUI;
	}
	
	/**
	 * Delegates to the content UI when it exists, passing bForce through unchanged; before
	 * createClient has built it, the call does nothing.
	 */
	public void refreshSection(boolean bForce)
	{
	   if(this.contentUI!=null)
	   {
	         this.contentUI.refreshSection(bForce);
	   }
	}

	public void refresh()
	{
	   super.refresh();
	}

	public Routine getRoutine()
	{
	   return routine;
	}
	
	/**
	 * The value set here may be replaced at the next link click, since every handler reloads
	 * routine from the page.
	 */
	public void setRoutine(DB2Routine r)
	{
	  this.routine = r;
	}
	
	/**
	 * Lays out the section's parent and creates a filling composite for the editor. It then builds
	 * the action link bar inside the tab folder, makes that bar the folder's top-right control,
	 * and finally creates the Java editor content.
	 */
	protected void createClient(Section section, FormToolkit toolkit) {
		this.toolkit = toolkit;
		Color bgColor = page.getBgColor();
		
		GridLayout secLayoutActions = new GridLayout(2,false);
		secLayoutActions.horizontalSpacing = 0;
		secLayoutActions.marginBottom = 0;
		secLayoutActions.marginHeight = 0;
		secLayoutActions.marginLeft = 0;
		secLayoutActions.marginRight = 0;
		secLayoutActions.marginTop = 0;
		secLayoutActions.marginWidth = 0;
		secLayoutActions.verticalSpacing = 0;
		// The zero-margin two-column layout goes on the section's parent, which is also the
		// composite that receives the editor composite below.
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
		
		Composite control = toolkit.createComposite(secParent, SWT.NONE);
		control.setLayout( layout );
		control.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

		
		// The action bar is parented by the multi-page editor's CTabFolder, which is why it is
		// later cast to CTabFolder for setTopRight.
		Composite actionContainer = this.page.getParentMulitPageEditor().getCTabFolder();
		Composite actions= null;
		
		if(actionContainer != null)
		{
	 		actions = toolkit.createComposite(actionContainer);
		}
		
		// Five links are always created: spacer, deploy, run, save and templates. Debug and
		// manage-jars are optional. Six columns without manage-jars and seven with it keep every
		// link on one row; for example, with debug and jars both shown there are seven links in
		// seven columns.
		GridLayout layoutActions = new GridLayout (6, false);
		if (isManageJarsSupported(routine)) {
			layoutActions = new GridLayout (7, false);
		}
		layoutActions.marginWidth = 0;
		layoutActions.verticalSpacing = 0;
		layoutActions.marginHeight = 0;
		layoutActions.horizontalSpacing = 0;
		layoutActions.marginBottom = 0;
		layoutActions.marginTop = 0;
		// Only the left and right margins are non-zero, giving 10 pixels of padding at the ends of
		// the bar.
		layoutActions.marginLeft = 10;
		layoutActions.marginRight = 10;
		
		actions.setLayout(layoutActions);
		actions.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Add a disabled spacer
		
		ImageHyperlink empty = toolkit.createImageHyperlink(actions, SWT.NONE);
		// The disabled hyperlink takes the first column and grabs the spare horizontal space,
		// pushing the real links to the right end of the bar.
		empty.setEnabled(false);
		empty.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// hyperlink
		ImageHyperlink deploy = toolkit.createImageHyperlink(actions, SWT.NONE);
		// tooltip
		deploy.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_TT);
		// icon
		deploy.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/deploy.gif"));
		// selection event
		
		deploy.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {

				RoutineFormEditor parentMulitPageEditor = page.getParentMulitPageEditor();
				// Re-read so the deploy action gets the page's current routine rather than the one
				// captured at construction; the editor's dirty state is passed to run.
				routine = page.getRoutine();
				DeployFromEditorAction deployAction = new DeployFromEditorAction(parentMulitPageEditor, routine);
				deployAction.run(page.getParentMulitPageEditor().isDirty());
			}
		});
		// layout data
		deploy.setLayoutData(new GridData());

		ImageHyperlink run = toolkit.createImageHyperlink(actions, SWT.NONE);
		// tooltip
		run.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_TT);
		// icon
		run.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/run.gif"));
		// selection event
		
		run.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				if(page.getRoutine() instanceof DB2Routine)
				{
					routine = page.getRoutine();
					// Only the first extended options entry is consulted. If it is not marked
					// built, the click does nothing and shows no message.
					DB2ExtendedOptions extendOpt = (DB2ExtendedOptions)((DB2Routine)routine).getExtendedOptions().get(0);
					if(extendOpt.isBuilt())
					{
						RoutineRunAction runAction = new RoutineRunAction(page.getParentMulitPageEditor(), routine);
						runAction.run(page.getParentMulitPageEditor().isDirty());	
					}
				}
				else
				{
					// A routine that is not a DB2Routine is not run from here; a one-button
					// information dialog is shown instead.
					String [] buttonLabels = {IDialogConstants.OK_LABEL};
					
					MessageDialog msgDialog = new MessageDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
								RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null, RoutinesMessages.EDITOR_SP_RUN_WARNING, MessageDialog.INFORMATION, 
								buttonLabels, 0);
					msgDialog.open();
				}
			}
		});
		// layout data
		run.setLayoutData(new GridData());

		ImageHyperlink debug = null;
		// The debug link is created only when the routine language and server version allow it.
		// The handler below still checks isDebuggable on each click, because the page's routine
		// may have changed since.
		if (isDebugSupported(routine)) {
			debug = toolkit.createImageHyperlink(actions, SWT.NONE);
			// tooltip
			debug.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_TT);
			// icon
			debug.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/debug.gif"));
			// selection event
			
			debug.addHyperlinkListener(new HyperlinkAdapter() {
	
				// The assignment inside the condition refreshes routine from the page before the
				// check, so the debug action below receives the same routine that passed
				// isDebuggable.
				public void linkActivated(HyperlinkEvent e) {
					
					/* check if the routine is debuggable */
					if (!isDebuggable(routine = page.getRoutine()))
					{
						String [] buttonLabels = {IDialogConstants.OK_LABEL};
						
						MessageDialog msgDialog = new MessageDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
								RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_, null, RoutinesMessages.EDITOR_SP_DEBUG_WARNING, MessageDialog.INFORMATION, 
								buttonLabels, 0);
						msgDialog.open();
						
						return;
					}
					
					RoutineDebugAction debugAction = new RoutineDebugAction(page.getParentMulitPageEditor(), routine);
					debugAction.run(page.getParentMulitPageEditor().isDirty());
				}
			});
			// layout data
			debug.setLayoutData(new GridData());
		}
		
		// Manage jars is offered only for Java procedures whose connection supports it; the same
		// test chose the seven-column layout above.
		if (isManageJarsSupported(routine)) {
			
			ImageHyperlink manageJars = toolkit.createImageHyperlink(actions, SWT.NONE);
			// tooltip
			manageJars.setToolTipText(RoutinesMessages.EDITOR_MANAGE_JARS_TOOL_TIP);
			// icon
			manageJars.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/jar.gif"));
			
			manageJars.addHyperlinkListener(new HyperlinkAdapter() {
	
				public void linkActivated(HyperlinkEvent e) {
					routine = page.getRoutine();
					IProject project = ProjectHelper.getProject(routine);
	  				IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
					DB2Jar rJar = ((DB2Procedure) routine).getJavaOptions().getJar();
					// The dialog edits a copy, so the routine's own jar changes only if the user
					// confirms and the resulting path differs.
					DB2Jar jarCopy = ModelUtil.createJarCopy(rJar);
	                JavaPathDialog javaPathDialog = new JavaPathDialog(
	                					RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
                                        project,
	                					profile,
                                        jarCopy);
	                javaPathDialog.open();
                                
	                // Cancelling, a null copy or an unchanged path leaves the routine untouched
	                // and skips the built-flag reset and save in processJarUpdatesForRoutine.
	                if (javaPathDialog.getReturnCode() == Dialog.OK &&
                        (jarCopy != null) &&
                         !jarCopy.getPath().equals(rJar.getPath()))
                    {
                        ((DB2Procedure) routine).getJavaOptions().setJar(jarCopy);
 
                        processJarUpdatesForRoutine();
                    }
				
				}
			});
			// layout data
			manageJars.setLayoutData(new GridData());

		}
		// save support
		ImageHyperlink save = toolkit.createImageHyperlink(actions, SWT.NONE);
		save.setImage( WorkbenchImages
                    .getImage("IMG_ETOOL_SAVE_EDIT"));
		save.setToolTipText( WorkbenchMessages.SaveAction_toolTip );
		save.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				// Nothing happens when the editor is not dirty. Otherwise the multi-page editor
				// saves first, and then the page's own save runs.
				if(page.getParentMulitPageEditor().isDirty()) {
					page.getParentMulitPageEditor().doSave(new NullProgressMonitor());
					page.save();	
				}			
			}
		});
		save.setLayoutData(new GridData());		
		
		ImageHyperlink sqlEditor = toolkit.createImageHyperlink(actions, SWT.NONE);		
		sqlEditor.setToolTipText(RoutinesMessages.EDITOR_LAUNCH_PREFERENCES_ROUTINE_TEMPLATES);
		sqlEditor.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/icons/templates.gif"));
		sqlEditor.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				// Opens the workbench preferences dialog on the routine template page, selected by
				// its id, with no parent shell given.
				PreferenceDialog pd = PreferencesUtil.createPreferenceDialogOn(null, "com.ibm.datatools.routine.preference.template.RoutineTemplatePreferencePage", null, null);
				pd.open();
			}
		});
		sqlEditor.setLayoutData(new GridData());		
		
		
	    ((CTabFolder)actionContainer).setTopRight(actions);
		// The editor composite fills the control composite created earlier; its one-column layout
		// holds the Java editor built next.
		Composite editorComp = toolkit.createComposite(control);
		editorComp.setBackground(bgColor);
		
		GridLayout editorLayoutActions = new GridLayout (1, true);
		editorLayoutActions.marginWidth = 0;
		editorLayoutActions.verticalSpacing = 0;
		editorLayoutActions.marginHeight = 0;
		editorLayoutActions.horizontalSpacing = 0;
		editorLayoutActions.marginBottom = 0;
		editorLayoutActions.marginTop = 0;
		
		editorComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		editorComp.setLayout(editorLayoutActions);
		
		createEditorEntry(editorComp);
	}

    /**
     * Returns false for a null routine; otherwise the answer comes from Utility.isDebuggable using
     * the multi-page editor's connection profile.
     */
    private boolean isDebuggable(Routine r)
    {
        if (r == null) return false;
        RoutineFormEditor editor = this.page.getParentMulitPageEditor();
        IConnectionProfile profile = editor.getConnectionProfile(); 
        
        return Utility.isDebuggable(r, profile);
    }
	/**
	 * Returns null until the content UI exists, so callers must handle a null provider.
	 */
	public IDocumentProvider getDocumentProvider()
	{
	   if(contentUI != null)
	   {
	       return contentUI.getDocumentProvider();
	   }
       return null;
	}
	
	/**
	 * Creates the Java editor content inside the given composite
	 * 
	 * @param composite
	 */
	private void createEditorEntry(Composite composite) {
		contentUI = new BuildJavaEditorContentUI(this, composite);
	}

    /**
     * Decides from the routine language, compared ignoring case, and the editor's database
     * version. Any other language, a null routine, a user-defined function or an unknown version
     * yields false. For example, a Java routine on DB2 for iSeries 5.4 gives true, while an SQL
     * routine on DB2 LUW 8 gives true only if the connection info reports unified-debugger
     * support.
     */
    private boolean isDebugSupported(Routine r)
    {
        boolean ret = false;

        if (r == null || r instanceof DB2UserDefinedFunction)
        {
            // User Defined Function does not support debug right now 
            return ret;
        }

        RoutineFormEditor editor = this.page.getParentMulitPageEditor();
        IConnectionProfile profile = editor.getConnectionProfile();
        // The connection info is needed only for the SQL case's unified-debugger test. It may be
        // null, and in that case the test is skipped.
        ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
        DB2Version version = editor.getVersion();
        // Without a version none of the rules can be evaluated, so debug is reported as
        // unsupported.
        if(version == null)
        	return false;
       	if (r.getLanguage().equalsIgnoreCase("SQL")) // //$NON-NLS-1$
        {
            // SQL routine debug supported on:
            // +DB2 on LUW V9 or later
           	// +DB2 on iSeries V5R4 or later
            // +DB2 on zOS V9 or later;
            // +DB2 V8 with unified debugger
            if((version.isUNO() && version.isAtLeast(9))
            		|| (version.isDB400() && version.isAtLeast(5,4))
                    || (version.isDB390() && version.isAtLeast(9))
                    || ((conInfo != null) && 
                    		Utility.isV8WithUnifiedDebuggerSupport(conInfo)))
            {
            	ret = true;
            }
        }
        else if (r.getLanguage().equalsIgnoreCase("Java")) // //$NON-NLS-1$
        {
            // Java routine debug supported on
            // +Derby
            // +DB2 on LUW V9 or later
            // +DB2 on iSeries V5R4 or later
            // +DB2 on zOS V9 or later;
            if(version.isDerby() || (version.isUNO() && version.isAtLeast(9))
            		|| (version.isDB400() && version.isAtLeast(5,4))
                    || (version.isDB390() && version.isAtLeast(9)))
            {
                ret = true;
            }
        }
        else if (r.getLanguage().equalsIgnoreCase("PL/SQL")) // //$NON-NLS-1$
        {
            // Oracle PL/SQL Routine debug supported on oracle 
        	// and +DB2 V9.7 or later
            if((version.isOracle() || (version.isDB2() && version.isAtLeast(9,7))))
            {
            	ret = true;
            }
        }

        return ret;
    }
    
    /**
     * True only for a Procedure whose language is Java, ignoring case, and whose project's
     * connection profile passes isMJSSupported.
     */
    private boolean isManageJarsSupported(Routine r)
    {
        boolean ret = false;
        
        if (r != null && r instanceof Procedure)
        {
            IProject project = ProjectHelper.getProject(routine);
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
            if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile) &&
                r.getLanguage().equalsIgnoreCase("Java"))  //$NON-NLS-1$
            {
                ret = true; 
            }
        }
        
        return ret;
    }
	
	/*
     * After a jar is added to a java procedure, the following needs to occur:
     * 
     * 1) Mark the procedure as not built 2) Notify the user by a dialog that the routine
     * should be re-deployed 3) Save the routine to the proc file
     */
    private void processJarUpdatesForRoutine()
    {
    	IProject project = ProjectHelper.getProject(routine);
        EList extOptList = ((DB2Routine) routine).getExtendedOptions();
        // A missing or empty extended options list skips the built-flag handling, but the routine
        // is still saved below.
        if (extOptList != null && extOptList.size() > 0)
        {
            DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList.get(0);
            // Only an already built routine gets the redeploy notice and the reset; an unbuilt one
            // goes straight to the save.
            if (extOpts.isBuilt())
            {
                // Don't display this information dialog if check box was selected
                boolean preferenceSetting = RoutinePreferences.getPreferenceStore().getBoolean("HIDE_RE_DEPLOY_INFORMATION_DIALOG");
                // The notice is skipped once the user has ticked its do-not-show-again box, whose
                // state is stored under this preference key.
                if(!preferenceSetting){
                    String dialogMessage = NLS.bind(RoutinesMessages.REDEPLOY_MESSAGE, new Object[]{routine.getName()});
                    MessageDialogWithCheckBox dialog = new MessageDialogWithCheckBox(Display.getCurrent().getActiveShell(),
                            RoutinesMessages.REDEPLOY_TITLE, null, dialogMessage, MessageDialog.INFORMATION,
                            new String[]{RoutinesMessages.OK_BUTTON_LABEL}, 0,
                            RoutinesMessages.DO_NOT_SHOW_AGAIN_MESSAGE);
                    dialog.open();
                    // Because of short-circuit evaluation, close() is called only when the return
                    // code is not OK. The checkbox state is read whenever either side of the
                    // condition holds.
                    if (dialog.getReturnCode() == MessageDialog.OK || dialog.close())
                    {
                        boolean checkBoxStatus = dialog.getCheckBoxStatus();
                        if (checkBoxStatus)
                        {
                            // update the preference
                            RoutinePreferences.getPreferenceStore().setValue(
                                    "HIDE_RE_DEPLOY_INFORMATION_DIALOG", true);
                        }
                    }
                }

                // Mark the procedure as not built
                extOpts.setBuilt(false);
                ((DB2Routine) routine).setChangeState(2);
            }
        }
        
		// Save the routine to the proc file
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		// A failed save is printed and reported to the user. The rule is released in
		// finally, so a failure never leaves it held.
		try{
		   // Beginning the workspace build rule blocks other jobs with conflicting rules for the
		   // duration of the save. The null monitor means no progress is reported.
		   Job.getJobManager().beginRule(rule,null);
           RoutinePersistence.save(routine, project);
		}
		catch(Exception exc){
		   exc.printStackTrace();
		   MessageDialog.openError(Display.getCurrent().getActiveShell(), routine.getName(), exc.toString());
		}
		finally
		{
	       Job.getJobManager().endRule(rule);
		}
        
    }
}
