/*
 * Builds the Java-routine section of a routine form editor page. The constructor lays out a
 * full-size client area, and for routines whose language passes the base-language check it also
 * places a row of icon links in the top-right corner of the editor's tab folder: deploy, run, an
 * optional debug link, an optional JAR-management link, and template preferences. The source area
 * itself is delegated to a BuildJavaContentUI, and later requests for refresh, the DDL editor and
 * the document provider are forwarded to it. Each link handler first copies the editor's current
 * routine into the shared routine field, so the action works on the live model. PL/SQL debugging
 * builds launch configurations in this class, with one path for Oracle servers and one for the
 * others; other languages go through RoutineDebugAction. Choosing a new JAR marks a built routine
 * as unbuilt and saves it under a workspace build rule.
 */
package com.ibm.datatools.routine.editors.forms;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.actions.DeployFromEditorAction;
import com.ibm.datatools.routine.actions.RoutineDebugAction;
import com.ibm.datatools.routine.actions.RoutineRunAction;
import com.ibm.datatools.routine.dialog.javapath.JavaPathDialog;
import com.ibm.datatools.routine.dialog.javapath.MessageDialogWithCheckBox;
import com.ibm.datatools.routine.editors.BuildJavaContentUI;
import com.ibm.datatools.routine.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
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
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.ui.texteditor.IDocumentProvider;

public class JavaSection extends SectionPart {

	/**
	 * Kept from createClient so that later widgets use the same form toolkit as the page.
	 */
	protected FormToolkit toolkit;

	protected String infopop;

	protected JavaEditorPage page;

	protected NewRoutineFormEditor formEditor;

	/**
	 * Routine the section acts on. It is set from the editor at construction, and the link layout
	 * is decided from that value. Every link handler overwrites it with the editor's current
	 * routine before acting.
	 */
	protected DB2Routine routine;

	protected BuildJavaContentUI contentUI;

	/**
	 * Passed on to BuildJavaContentUI when the source area is built.
	 */
	protected boolean isJavaPage;

	public JavaSection(JavaEditorPage page, Composite parent, String infopop,
			boolean isJPage) {
		// The client is built inside the constructor, so page and routine must be assigned before
		// createClient runs, because createClient reads both.
		super(parent, page.getManagedForm().getToolkit(), 0);
		this.infopop = infopop;
		this.page = page;
		this.routine = this.page.getEditor().getRoutine();
		this.isJavaPage = isJPage;
		parent.setBackground(this.page.bgColor);
		createClient(getSection(), page.getManagedForm().getToolkit());
	}

	public JavaEditorPage getPage() {
		return this.page;
	}

	/**
	 * Forwards to the content UI and does nothing until createEditorEntry has built it.
	 */
	public void refreshSection(boolean bForce) {
		if (this.contentUI != null)
			this.contentUI.refreshSection(bForce);
	}

	public void refresh() {
		super.refresh();
	}

	/**
	 * Returns null until createEditorEntry has built the content UI.
	 */
	public RoutineEditor getDDLEditor() {
		if (this.contentUI != null) {
			return this.contentUI.getDDLEditor();
		}
		return null;
	}

	/**
	 * Unlike getRoutine, this asks the editor every time instead of returning the cached field.
	 */
	public DB2Routine getCurrentRoutine() {
		return this.page.getEditor().getRoutine();
	}

	public Routine getRoutine() {
		return this.routine;
	}

	public void setRoutine(DB2Routine r) {
		this.routine = r;
	}

	/**
	 * Sets the section's parent to a two-column grid with no margins. It then adds a control
	 * composite beside the section, the optional action row in the tab folder, and finally the
	 * source area inside control. Because the source area is built last, contentUI stays null
	 * while the action links are being created.
	 */
	protected void createClient(Section section, FormToolkit toolkit) {
		this.toolkit = toolkit;
		Color bgColor = this.page.bgColor;
		this.formEditor = getPage().getEditor();

		boolean baseLang = false;
		// The utility is created from the routine language only to ask isODSBaseLang. When that
		// returns false, no action links are made and only the source area appears.
		NewRoutineModelCreationUtil cu = new NewRoutineModelCreationUtil(
				this.routine.getLanguage(), "");

		baseLang = cu.isODSBaseLang(this.routine.getLanguage());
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
		// The layout is placed on the section's parent, not on the section, so the control
		// composite created below is a sibling of the section in that grid.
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
		
		Composite control = toolkit.createComposite(secParent, 0);
		control.setBackground(bgColor);
		control.setLayout(layout);
		control.setLayoutData(new GridData(1808));

		if (baseLang) {
			Composite actionContainer = this.formEditor.getCTabFolder();
			Composite actions = null;				
			if (actionContainer != null) {
				actions = toolkit.createComposite(actionContainer);
			}
			actions.setBackground(bgColor);
			
			// Five columns cover the spacer, deploy, run, debug and templates links, and a sixth
			// is added for the JAR link. When an optional link is absent, the trailing cells stay
			// empty.
			GridLayout layoutActions = new GridLayout(5, false);
			
			if (isManageJarsSupported(routine)) {
				layoutActions = new GridLayout(6, false);				
			}

			layoutActions.marginWidth = 0;
			layoutActions.verticalSpacing = 0;
			layoutActions.marginHeight = 0;
			layoutActions.horizontalSpacing = 0;
			layoutActions.marginBottom = 0;
			layoutActions.marginTop = 0;
			layoutActions.marginLeft = 10;
			layoutActions.marginRight = 10;
						
			actions.setLayout(layoutActions);
			actions.setLayoutData(new GridData(768));

			// A disabled link painted in the background colour. It holds the first cell, ahead of
			// the visible icons.
			ImageHyperlink empty = toolkit.createImageHyperlink(actions, 0);
			empty.setBackground(bgColor);
			empty.setForeground(bgColor);
			empty.setEnabled(false);
			empty.setLayoutData(new GridData(768));

			ImageHyperlink deploy = toolkit.createImageHyperlink(actions, 0);
			deploy.setBackground(bgColor);
			deploy.textSpacing = 0;
			deploy.setUnderlined(false);
			deploy.setText("");
			deploy.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_TT);
			deploy.setImage(RoutinePlugin.getDefault().getImage("deploy.gif"));
			// The assignment inside the constructor call refreshes the cached routine before the
			// action receives it. The action is also told whether the editor holds unsaved
			// changes.
			deploy.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// Deploy button clicked
					DeployFromEditorAction deployAction = new DeployFromEditorAction(
							JavaSection.this.formEditor,
							JavaSection.this.routine = JavaSection.this.getPage().getEditor().getRoutine());
					deployAction.run(JavaSection.this.formEditor.isDirty());
				}
			});
			deploy.setLayoutData(new GridData());

			ImageHyperlink run = toolkit.createImageHyperlink(actions, 0);
			
			run.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_TT);
			run.setBackground(bgColor);
			run.textSpacing = 0;
			run.setUnderlined(false);
			run.setText("");
			run.setImage(RoutinePlugin.getDefault().getImage("run.gif"));
			run.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// Run proceeds only when the first extended option reports the routine as
					// built; get(0) needs at least one extended option. Otherwise a dialog with a
					// single OK button shows the run warning.
					JavaSection.this.routine = JavaSection.this
							.getCurrentRoutine();
					DB2ExtendedOptions extendOpt = (DB2ExtendedOptions) JavaSection.this.routine
							.getExtendedOptions().get(0);
					if (extendOpt.isBuilt()) {
						RoutineRunAction runAction = new RoutineRunAction(
								JavaSection.this.formEditor,
								JavaSection.this.routine);
						runAction.run(JavaSection.this.formEditor.isDirty());
						return;
					}
					String[] buttonLabels = { IDialogConstants.OK_LABEL };

					MessageDialog msgDialog = new MessageDialog(RoutinePlugin
							.getDefault().getWorkbench()
							.getActiveWorkbenchWindow().getShell(),
							RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null,
							RoutinesMessages.EDITOR_SP_RUN_WARNING, 2,
							buttonLabels, 0);
					msgDialog.open();
				}
			});
			run.setLayoutData(new GridData());

			// Whether the debug link exists is decided once, at layout time, from the server
			// version. The click handler checks debuggability again with the current routine and
			// profile.
			if (isDebugSupported(this.routine)) {
				ImageHyperlink debug = toolkit
						.createImageHyperlink(actions, 0);
				debug.setBackground(bgColor);
				debug.textSpacing = 0;
				debug.setUnderlined(false);
				debug.setText("");
				debug
						.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_TT);
				debug.setImage(RoutinePlugin.getDefault().getImage(
						"debug.gif"));
				debug.addHyperlinkListener(new HyperlinkAdapter() {
					public void linkActivated(HyperlinkEvent e) {
						JavaSection.this.routine = JavaSection.this
								.getCurrentRoutine();
						if (JavaSection.this.isDebuggable(JavaSection.this.routine)) {
							String lang = JavaSection.this.routine.getLanguage();
							// A PL/SQL routine is debugged through a launch configuration built
							// here. The database version reached through the project's profile
							// selects the Oracle path or the other path.
							if ("PL/SQL".equalsIgnoreCase(lang)) {
								IProject project = 
									ProjectHelper.getProject(routine);
								IConnectionProfile profile = 
									ProjectHelper.getConnectionProfile(project);
								DB2Version dbVersion = 
									DB2Version.getSharedInstance(profile);
								if (dbVersion.isOracle())
									
									debugOracleRoutine(JavaSection.this.routine,
										project, profile);												
								else 
									debugPLSQLRoutine(JavaSection.this.routine,
										project, profile);
							} else {
								// Languages other than PL/SQL use the shared debug action, which
								// receives the editor's dirty state.
								RoutineDebugAction debugAction = new RoutineDebugAction(
										JavaSection.this.formEditor,
										JavaSection.this.routine);
								debugAction.run(JavaSection.this.formEditor.isDirty());
							}
							return;
						}
						// Reached when the current routine fails the debuggability check; a
						// single-button dialog shows the debug warning.
						String[] buttonLabels = { IDialogConstants.OK_LABEL };

						MessageDialog msgDialog = new MessageDialog(
								RoutinePlugin.getDefault().getWorkbench()
										.getActiveWorkbenchWindow().getShell(),
								RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_,
								null, RoutinesMessages.EDITOR_SP_DEBUG_WARNING,
								2, buttonLabels, 0);
						msgDialog.open();
					}
				});
				debug.setLayoutData(new GridData());
			}

			if (isManageJarsSupported(this.routine)) {
				ImageHyperlink manageJars = toolkit.createImageHyperlink(actions,	0);
				manageJars.setBackground(bgColor);
				manageJars.textSpacing = 0;
				manageJars.setUnderlined(false);
				manageJars.setText("");
				manageJars
						.setToolTipText(RoutineMessages.EDITOR_MANAGE_JARS_TOOL_TIP);
				manageJars.setImage(RoutinePlugin.getDefault().getImage("jar.gif")); //$NON-NLS-1$
				manageJars.addHyperlinkListener(new HyperlinkAdapter() {
					public void linkActivated(HyperlinkEvent e) {

						
						JavaSection.this.routine = JavaSection.this.getCurrentRoutine();						

						// Work on a copy of the JAR currently associated with the routine
						IProject project = ProjectHelper.getProject(JavaSection.this.routine);
						IConnectionProfile profile = 					
							ProjectHelper.getConnectionProfile(project);

						// The cast to DB2Procedure matches isManageJarsSupported, which offers
						// this link only for procedures.
						DB2Jar rJar = ((DB2Procedure)JavaSection.this.routine).getJavaOptions().getJar();
						DB2Jar jarCopy = null;

						// The dialog edits a copy, so cancelling leaves the routine's JAR
						// untouched. The copy replaces the original only on OK and only when its
						// path differs, so pressing OK without changing the path does nothing.
						jarCopy = ModelUtil.createJarCopy(rJar);
						JavaPathDialog javaPathDialog = 
							new JavaPathDialog(RoutinePlugin.getDefault().getWorkbench()
							.getActiveWorkbenchWindow().getShell(), project, 
							profile, jarCopy);

						javaPathDialog.open();
						// Only if successful entry and the currentPath and newPath are different, we need to update the build options
						if (javaPathDialog.getReturnCode() == Window.OK) {
							if ((jarCopy != null) && 
								(!jarCopy.getPath().equals(rJar.getPath()))) {
								((DB2Procedure)JavaSection.this.routine).getJavaOptions().setJar(jarCopy);
								// Runs only after the new JAR has been set on the procedure. It
								// handles the built state and saves the routine.
								JavaSection.this.processJarUpdatesForRoutine();
							}
						}

					}
				});
				manageJars.setLayoutData(new GridData());
			} 

			ImageHyperlink sqlEditor = toolkit.createImageHyperlink(actions,	0);
			sqlEditor.setBackground(bgColor);
			sqlEditor.textSpacing = 0;
			sqlEditor.setUnderlined(false);
			sqlEditor.setText("");
			sqlEditor
					.setToolTipText(RoutineMessages.EDITOR_LAUNCH_PREFERENCES_ROUTINE_TEMPLATES);
			sqlEditor.setImage(RoutinePlugin.getDefault().getImage("templates.gif")); //$NON-NLS-1$
			sqlEditor.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// Opens the preferences dialog on the routine template page, with no parent
					// shell.
					PreferenceDialog pd = 
						PreferencesUtil.createPreferenceDialogOn(
							null,
							"com.ibm.datatools.routine.preference.template.RoutineTemplatePreferencePage",
							null, null);
					pd.open();
				}
			});
			sqlEditor.setLayoutData(new GridData());

			((CTabFolder)actionContainer).setTopRight(actions);
		
		}
	    
		// Now create the source part of the Java section
		Composite editorComp = toolkit.createComposite(control);
		editorComp.setBackground(bgColor);
		GridLayout editorLayoutActions = new GridLayout(1, true);
		editorLayoutActions.marginWidth = 0;
		editorLayoutActions.verticalSpacing = 0;
		editorLayoutActions.marginHeight = 0;
		editorLayoutActions.horizontalSpacing = 0;
		editorLayoutActions.marginBottom = 0;
		editorLayoutActions.marginTop = 0;
		editorComp.setLayoutData(new GridData(1808));
		editorComp.setLayout(editorLayoutActions);
		// Must come last in createClient. Until it runs, contentUI is null, and refreshSection,
		// getDDLEditor and getDocumentProvider return nothing.
		createEditorEntry(editorComp);
	
	}

	/**
	 * Null yields false. Otherwise the decision is left to Utility with the editor's current
	 * connection profile.
	 */
	private boolean isDebuggable(DB2Routine r) {
		if (r == null) {
			return false;
		}
		NewRoutineFormEditor editor = getPage().getEditor();
		IConnectionProfile profile = editor.getConnectionProfile();
		return Utility.isDebuggable(r, profile);
	}

	/**
	 * @return Returns the documentProvider.
	 */
	public IDocumentProvider getDocumentProvider() {
		if (this.contentUI != null)
			return this.contentUI.getDocumentProvider();
		return null;
	}

	private void createEditorEntry(Composite composite) {
		// Hands this section to the content UI, which can then reach back to the page and routine
		// through it.
		this.contentUI = new BuildJavaContentUI(this, composite, this.isJavaPage);
	}

	/**
	 * Decides from the routine language and the editor's server version whether to offer the debug
	 * link. For example, a Java routine on a Derby server qualifies at any version, while an SQL
	 * routine on a UNO server below 9 qualifies only when the connection info reports unified
	 * debugger support. A null routine, a missing version, or any language other than SQL, Java,
	 * PL/SQL and SPL gives false.
	 */
	private boolean isDebugSupported(DB2Routine r) {
		boolean ret = false;
		NewRoutineFormEditor editor = getPage().getEditor();
		if (r != null) {
			IConnectionProfile profile = editor.getConnectionProfile();
			ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
			DB2Version version = editor.getVersion();
	        if (version == null) {
	            return false;
	        }
			if (r.getLanguage().equalsIgnoreCase("SQL")) {
				if ((version.isUNO() && version.isAtLeast(9))
						|| (version.isDB400() && version.isAtLeast(5, 4))
						|| (version.isDB390() && version.isAtLeast(9))
						|| (conInfo != null && Utility.isV8WithUnifiedDebuggerSupport(conInfo)))
					ret = true;
			} else if (r.getLanguage().equalsIgnoreCase("Java")) {
				if (version.isDerby() 
						|| (version.isUNO() && version.isAtLeast(9))
						|| (version.isDB400() && version.isAtLeast(5, 4))
						|| (version.isDB390() && version.isAtLeast(9)) )
					ret = true;
			} else if (r.getLanguage().equalsIgnoreCase("PL/SQL")){
				// PL/SQL qualifies on any Oracle server, or on DB2 at 9.7 or later.
				if (version.isOracle() || (version.isDB2() && version.isAtLeast(9, 7)))
					ret = true;
			} else   if (r.getLanguage().equalsIgnoreCase("SPL")){ 
				// Either version test is enough for an IDS server to qualify.
				if (version.isIDS() && (version.isAtLeast(11, 70) || version.isExactly(11, 7))) {
					ret = true;
				}
			}

		}
		return ret;
	}	
	
	/**
	 * Offers JAR management only for procedures written in Java whose connection profile passes
	 * the support check. Functions and other languages never get the link. The project and profile
	 * are looked up through ProjectHelper.
	 */
	private boolean isManageJarsSupported(Routine r) {
		if ((r != null) && (r instanceof Procedure)) {
			IProject project = ProjectHelper.getProject(routine);
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
			if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile) &&
				r.getLanguage().equalsIgnoreCase("Java"))
				return true;
		}
		return false;
	}	

	/**
	 * Called after a procedure has received a different JAR. If the routine was built, the user is
	 * told that it must be redeployed, unless the hide preference is already set. The dialog's
	 * checkbox can set that preference. The built flag is then cleared and the change state
	 * updated. The routine is saved whether it was built or not.
	 */
	@SuppressWarnings("deprecation")
	private void processJarUpdatesForRoutine() {
		IProject project = ProjectHelper.getProject(this.routine);
		EList extOptList = routine.getExtendedOptions();
		if (extOptList != null && extOptList.size() > 0) {
			DB2ExtendedOptions extOpts = 
				(DB2ExtendedOptions)extOptList.get(0);
			if (extOpts.isBuilt()) {
				boolean preferenceSetting = RoutinePreferences.
					getPreferenceStore().
					getBoolean("HIDE_RE_DEPLOY_INFORMATION_DIALOG");

				// The preference is checked first, so a user who ticked the box once is not shown
				// this dialog again.
				if (!preferenceSetting){
					String dialogMessage = NLS.bind(RoutineMessages.REDEPLOY_MESSAGE, 
							new Object[]{routine.getName()});
					MessageDialogWithCheckBox dialog = new MessageDialogWithCheckBox(Display.getCurrent().getActiveShell(),
							RoutineMessages.REDEPLOY_TITLE,
							null,
							dialogMessage,
							MessageDialog.INFORMATION,
							new String[] { RoutineMessages.OK_BUTTON_LABEL },
							0,
							RoutineMessages.DO_NOT_SHOW_AGAIN_MESSAGE);
					dialog.open();

					if (dialog.getReturnCode() == Window.OK || dialog.close() ) {
						if (dialog.getCheckBoxStatus()) {
							RoutinePreferences.getPreferenceStore().setValue("HIDE_RE_DEPLOY_INFORMATION_DIALOG", true);
						}
					}
				}	
				
				// Clearing the built flag makes the run link show its warning until the routine is
				// deployed again.
				extOpts.setBuilt(false);
				routine.setChangeState(2);
			}
		}
		// Saving happens while holding the workspace build rule, so other jobs needing a
		// conflicting rule wait. The finally block releases the rule even when the save throws,
		// and failures are only logged.
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try {
			Job.getJobManager().beginRule(rule, null);
			RoutinePersistence.save(routine, project);
		}catch(Exception exc){
			RoutinePlugin.getDefault().writeLog(
					IStatus.ERROR, 0, exc.getMessage(), exc);
		} finally {
			Job.getJobManager().endRule(rule);
		}

		return;
	}

	/**
	 * Finds or creates a launch configuration of the SPD type whose stored launch name equals
	 * project.profile, ignoring case. For example, project Proj and profile Db give Proj.Db. It
	 * then writes the connection, credential, schema and routine attributes, saves the
	 * configuration and launches it in debug mode. One configuration therefore serves every PL/SQL
	 * routine of a given project and profile, and its routine name is overwritten on each debug.
	 */
	private void debugPLSQLRoutine(Routine routine, IProject project, 
			IConnectionProfile profile) 
	{
		
		String url = ConnectionProfileUtility.getURL(profile);
		String driverClass = ConnectionProfileUtility.getDriverClass(profile);
		String driverFile = ConnectionProfileUtility.getDriverPath(profile);
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
		boolean useCurrentID = ConnectionProfileUtility.useClientAuthentication(profile);
		String schema = null;
		try {
			// The schema falls back to the user name when the name is blank after trimming or when
			// reading it throws. For example, a schema named with a single space becomes the user
			// ID.
			schema = routine.getSchema().getName().trim();
			if (schema.equals("")) {
				schema = uidpwd[0];
			}
		} catch (Exception e) {
			schema = uidpwd[0];
		}
		String pkgName = null;
		String spName = routine.getName();
		
		EList parmList = routine.getParameters();
		int argCount	= parmList.size();
		
		String launchName;
		String projectName = project.getName();
		String profileName = profile.getName();

		// A disconnected profile is reconnected before the launch, and the result of the reconnect
		// is not checked here.
		if (profile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
			ConnectionProfileUIUtility.reestablishConnection(profile, true, false);			
		}	
		
		try {		
			ILaunchConfiguration launchConfig = null;
			ILaunchConfigurationType launchType = null;
			ILaunchConfigurationWorkingCopy workingConfig = null;
			
			// The schema is stored in the form that convertUserInput returns for a double-quote
			// delimiter.
			String launchSchema = SQLIdentifier.convertUserInput(schema,'\"');

			//prepare for naming the Launch Config
			
			launchName = projectName + "." + profileName;
			//try to find an existing Launch Configuration with the above name
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			launchType = launchManager.getLaunchConfigurationType("com.ibm.debug.spd.SPDLaunchConfiguration");
			ILaunchConfiguration[] myLaunchConfigs = launchManager.getLaunchConfigurations(launchType);
			// The first configuration whose stored launch name matches is reused, and the loop
			// stops there.
			for (int i=0;i<myLaunchConfigs.length;i++) {
				String tmpLaunchName = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.LAUNCHNAME", "");
				if (launchName.equalsIgnoreCase(tmpLaunchName))
				{
					launchConfig = myLaunchConfigs[i];
					break;
				}
			}
			
			if (launchConfig != null) {
				workingConfig = launchConfig.getWorkingCopy();
			}
			
			// If no match found, create a new config.
			if (workingConfig == null)  {
				// Created with no container and named after the launch name. The launch name is
				// also stored as an attribute so the lookup above can find it next time.
				workingConfig = launchType.newInstance(null, launchName);
				
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LAUNCHNAME", launchName);	
			} 

			// Set configuration's attributes
			
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", projectName);
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profileName);
			if (url != null)
			 workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", url);
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", useCurrentID);
			// An empty user name or password is not written, so a reused configuration keeps
			// whatever value it had before.
			if (uidpwd[0] != null && uidpwd[0].length() > 0) {
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", uidpwd[0]);
			}
			if (uidpwd[1] != null && uidpwd[1].length() > 0) {
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", uidpwd[1]);				
			}
			// The argument list is cleared on every launch, while the argument count comes from
			// the routine's parameters.
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List) null);
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", launchSchema);
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", pkgName);
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName);
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount);
			if (driverFile != null && driverFile.length() > 0)
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE", 
							driverFile);
			if (driverClass != null && driverClass.length() > 0)
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", driverClass);

			// doSave returns the saved configuration, and that is what gets launched.
			launchConfig = workingConfig.doSave();

			DebugUITools.launch(launchConfig, "debug");
			
		} catch (CoreException x) {
			RoutinePlugin.getDefault().writeLog(
					IStatus.ERROR, 0, x.getMessage(), x);
		}
	}
	
	/**
	 * Unlike the PL/SQL path, this method reconnects first and continues only if that succeeds;
	 * otherwise it logs an info entry. A configuration is reused only when its routine name, empty
	 * package name, schema, driver class, argument count and project all match. If none matches, a
	 * new one is made under a unique name.
	 */
	private void debugOracleRoutine(Routine routine, IProject project, 
			IConnectionProfile profile) 
	{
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
					schema = routine.getSchema().getName().trim();
					if (schema.equals("")) {
						schema = uidpwd[0]; // use userID as schema if not set
					}
				} catch (Exception e) {
					schema = uidpwd[0]; // use userID as schema if not set
				}
				String spName = routine.getName().trim();
				String specific = routine.getSpecificName();
				String launchSchema = SQLIdentifier.convertUserInput(schema,'\"');
				// Example: with converted schema HR, routine ADD_EMP and project Proj, the name is
				// HR.ADD_EMP() - Proj. Any name longer than 100 characters is cut to its first
				// 100.
				StringBuffer ln = new StringBuffer(100);
				ln.append(launchSchema).append('.');
				ln.append(spName);
				
				EList parameters = routine.getParameters();
				int argCount = parameters.size();

				//only an empty ( ) is appended, no parameters
				ln.append('('); 
				ln.append(')');
				ln.append(" - ").append(project.getName());

				String launchName = ln.toString();
				if (launchName.length() > 100)
					launchName = launchName.substring(0, 100);

				// Debug launch support for Oracle ROUTINE
				ILaunchManager launchManager = 
					DebugPlugin.getDefault().getLaunchManager();
				launchType = launchManager.getLaunchConfigurationType(
						"com.ibm.debug.spd.oracle.SPDLaunchConfiguration"); 
				ILaunchConfiguration[] myLaunchConfigs = launchManager
						.getLaunchConfigurations(launchType);
				// The schema is compared with the unconverted value, which matches what a newly
				// created configuration stores as SCHEMA below.
				for (int i = 0; i < myLaunchConfigs.length; i++) {
					String config_routine = myLaunchConfigs[i].getAttribute(
							"com.ibm.debug.spd.launch.attrib.ROUTINENAME", "");
					if (config_routine != null && config_routine.equals(spName)) {
						String config_pkgName = myLaunchConfigs[i].getAttribute(
								"com.ibm.debug.spd.launch.attrib.PACKAGENAME", "");
						// A configuration made below has no package name, so reading it gives
						// the empty default; only such configurations are matched here.
						if (config_pkgName != null && config_pkgName.equals("")) {
							String config_schema = myLaunchConfigs[i].getAttribute(
									"com.ibm.debug.spd.launch.attrib.SCHEMA", "");
							if (config_schema != null
									&& config_schema.equals(schema)) {
								String config_dbclass = myLaunchConfigs[i]
										.getAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS",
												"");
								if (config_dbclass != null
										&& config_dbclass.equals(driverClass)) {
									// The current argument count is the default, so a
									// configuration that lacks the attribute passes this test.
									int config_argcount = myLaunchConfigs[i]
											.getAttribute(
													"com.ibm.debug.spd.launch.attrib.ARGCOUNT",
													argCount);
									if (config_argcount == argCount) {
										String config_project = myLaunchConfigs[i]
												.getAttribute(
														"com.ibm.debug.spd.launch.attrib.PROJECT",
														"");
										if (config_project != null && config_project.equals(project.getName())) {
											launchConfig = myLaunchConfigs[i];
											break;
										}
									}
								}
							}
						}

					}

				}
				
				if (launchConfig != null)
					workingConfig = launchConfig.getWorkingCopy();

				// A reused configuration keeps its saved connection and credential attributes.
				// Only the specific name is refreshed.
				if (workingConfig != null) {
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC",
							routine.getSpecificName());
				} else {
					// The launch manager derives a name that no existing configuration uses,
					// starting from the built launch name.
					launchName = launchManager.generateUniqueLaunchConfigurationNameFrom(launchName);

					workingConfig = launchType.newInstance(null, launchName);
					String persistenceFilename = routine.getExternalName(); 

					if (project != null) {
						// Maps the configuration to the project resource when a project is given.
						workingConfig.setMappedResources(new IResource[] {  project });
					}

					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profile.getName());

					if (url != null)
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL",
								url);

					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", useCurrentID);
					if (uidpwd[0] != null && uidpwd[0].length() > 0) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", uidpwd[0]);
					}
					if (uidpwd[1] != null && uidpwd[1].length() > 0) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", uidpwd[1]);
					}

					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName);
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List) null);
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LOCALFILENAME", persistenceFilename);
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", schema);
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount);
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT",
							project.getName());
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", (String) null);
					
					if (driverFile != null && driverFile.length() > 0)
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE",
								driverFile);
					if (driverClass != null && driverClass.length() > 0)
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS",
								driverClass);
				}

				// The specific name is written on both the new and the reused configuration, just
				// before saving.
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC",
						specific);
				
				launchConfig = workingConfig.doSave();

				// The saved configuration is launched in debug mode. A CoreException from lookup,
				// save or launch is logged rather than shown.
				DebugUITools.launch(launchConfig, "debug");
			} catch (CoreException x) {
				RoutinePlugin.getDefault().writeLog(
						IStatus.ERROR, 0, x.getMessage(), x);
			} 
		} else {
			RoutinePlugin.getDefault().writeLog(
					IStatus.INFO, 0, 
					"Package Debug Action: connection failed. ", null);
		}
	}

}
