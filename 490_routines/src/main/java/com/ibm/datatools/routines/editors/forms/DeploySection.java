/*
 * Builds the deploy section of a routine form editor and wires its links to deploy, run and debug
 * actions for the editor's DB2 routine. createClient lays out a sentence of inline links, then a
 * bordered area that holds a BuildContentUI for build options beside a column of image links. The
 * routine and contentUI fields are shared by the click listeners, isDirty, doSave and refresh, so
 * createClient must run before any of those; the constructor calls it. Run links start a
 * RoutineRunAction only once the routine is marked built. PL/SQL debugging is started through
 * Eclipse debug launch configurations, on either an Oracle or a non-Oracle path.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.actions.RoutineDebugAction;
import com.ibm.datatools.routines.actions.RoutineRunAction;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.BuildContentUI;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

public class DeploySection extends AbstractSectionPart {

	/**
	 * Image registry keys passed to RoutinesPlugin.getImage for the deploy, run and debug links in
	 * the side column.
	 */
	private static final String DEPLOY = "deploy"; //$NON-NLS-1$
	private static final String RUN = "run"; //$NON-NLS-1$
	private static final String DEBUG = "debug"; //$NON-NLS-1$

	/**
	 * Kept by createClient so LabelPainter can look up form colors each time it paints.
	 */
	private FormToolkit toolkit;

	private RoutineEditor routineEditor;

	/**
	 * Package-visible and set in createClient; the link listeners read routine when clicked, not
	 * when created, so refreshRoutine changes what later clicks act on.
	 */
	RoutineFormEditor formEditor;
	DB2Routine routine;

	/**
	 * Stays null until createDeployEntry runs, and isDirty, doSave and refreshSection dereference
	 * it without a check.
	 */
	protected BuildContentUI contentUI;

	/*
	 * Paints a label with a gradient background, border lines and bold text.
	 */
	private class LabelPainter implements PaintListener {

		/**
		 * Text drawn over the gradient, fixed at construction.
		 */
		private String text;

		/**
		 * Both gradient ends come from FormColors.TB_BG; the foreground is put back afterwards
		 * because fillGradientRectangle reads it as the start color and later drawing must not
		 * inherit it. Width and height are each one pixel less than the given rectangle.
		 */
		private void fillColor(GC gc, Control control, int x, int y, Rectangle rect) {
			Color bg = toolkit.getColors().getColor(FormColors.TB_BG);
			Color gbg = toolkit.getColors().getColor(FormColors.TB_BG);
			Color foreground = gc.getForeground();
			gc.setForeground(bg);
			gc.setBackground(gbg);
			gc.fillGradientRectangle(x, y, rect.width - 1, rect.height - 1, false);
			gc.setForeground(foreground);
		}

		public LabelPainter(String t) {
			text = t;
		}

		/**
		 * Draws in three layers, gradient, then border lines, then bold text, so each layer covers
		 * the one before it.
		 */
		public void paintControl(PaintEvent e) {
			Control control = (Control) e.widget;

			GC g = e.gc;
			Display display = e.widget.getDisplay();
			Point size = control.getSize();
			int w = size.x;

			// Only the width and height of the bounds are used; the gradient starts one pixel down
			// from the top.
			fillColor(g, control, 0, 1, control.getBounds());
			
			// fillRectangle paints with the background color, so the shadow color is set as
			// background to draw the lines.
			Color borderColor = display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
			g.setBackground(borderColor);
			// A one-pixel line at y = 1, over the top row of the gradient.
			g.fillRectangle(0, 1, w, 1);
			g.fillRectangle(0, size.y -1 , w, size.y - 1);

            Font previousFont = g.getFont();
            // Bold variant of the current font, keeping the name and height of its first FontData
            // entry.
            FontData data = new FontData(previousFont.getFontData()[0].getName(), previousFont.getFontData()[0].getHeight(), SWT.BOLD);
            // A new Font is an operating-system resource, so it is created per paint and disposed
            // right after drawing, and the previous font is restored on the GC.
            Font newFont = new Font(display, data);
			g.setFont(newFont);

            Point p = g.textExtent(text);
			// Centers the text vertically, e.g. a 20-pixel label with 14-pixel text gives y = 3;
			// transparent drawing leaves the gradient visible behind the glyphs.
			g.drawText(text, 1, (size.y - p.y) / 2, true);
			
			newFont.dispose();
			g.setFont(previousFont);
		}
	}

	/**
	 * Puts a header label painted by LabelPainter across the full width, then builds the
	 * BuildContentUI below it in the same composite.
	 */
	private void createDeployEntry(Composite composite, FormToolkit toolkit, 
			IActionBars actionBars) {
		CLabel l = new CLabel(composite, 8388608);
		l.addPaintListener(new LabelPainter(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_CONFIGURATION));
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		l.setLayoutData(gridData);

		// This is the only place contentUI is assigned.
		contentUI = new BuildContentUI(getPage().getEditor(), composite);

	}

	/**
	 * Constructor
	 * 
	 * @param page
	 * @param parent
	 * @param inf help context id
	 */
	public DeploySection(AbstractFormPage page, Composite parent, String inf) {
		// The section is created with a title bar and starts expanded.
		super(page, parent, Section.TITLE_BAR | Section.EXPANDED, true);
		// infopop must be set before createClient, which registers it as the help context for the
		// section and its client composite.
		this.infopop = inf;
		createClient(getSection(), page.getManagedForm().getToolkit());
		addHelpIcon(""); //$NON-NLS-1$
		// The same help context is also attached to the parent composite.
		WorkbenchHelpSystem.getInstance().setHelp(parent, infopop);
	}

	/**
	 * Help context id applied to the parent, the section and its client composite.
	 */
	private String infopop;

	@Override
	protected void createClient(Section section, FormToolkit toolkit) {
		// Stored for LabelPainter, which paints long after this method returns.
		this.toolkit = toolkit;

		formEditor = getPage().getEditor();
		routineEditor = getPage().getEditor().getDDLEditor();
		routine = getPage().getEditor().getRoutine();

		Composite controlComposite = toolkit.createComposite(section, SWT.None);
		GridLayout controlLayout = new GridLayout();
		// No margin when the toolkit draws its own borders, two pixels otherwise; the same rule is
		// used for each composite below.
		controlLayout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		controlLayout.verticalSpacing = 0;
		controlLayout.marginHeight = 0;
		controlLayout.horizontalSpacing = 0;
		controlComposite.setLayout(controlLayout);
		controlComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Row of labels and links that read as one sentence, laid out left to right.
		Composite imageComposite = toolkit.createComposite(controlComposite, SWT.NONE);
		RowLayout hg = new RowLayout();
		hg.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		imageComposite.setLayout(hg);
		// These fields are set after setLayout but still apply, because RowLayout reads them each
		// time it lays out.
		hg.marginTop=0;
		hg.center=true;
		hg.spacing=0;

		// With debug support the sentence holds three links joined by a comma label and an "and"
		// label; without it, the deploy and run links are joined by an "and" label only.
		if (isDebugSupported(this.routine)) {
			toolkit.createLabel(imageComposite, RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_SPECIFY + " " , 1024); //$NON-NLS-1$

			ImageHyperlink deploylink = toolkit.createImageHyperlink(imageComposite, 128);
			deploylink.setText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_);
			// Each deploy link gets its own listener class built with this section: the two header
			// variants and the side column use three different classes.
			deploylink.addHyperlinkListener(new DeploySectionClosure(this));
			toolkit.createLabel(imageComposite, RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_COMMA + " ", 1024); //$NON-NLS-1$

			ImageHyperlink runlink = toolkit.createImageHyperlink(imageComposite, 128);
			runlink.setText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_);
			runlink.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// Assumes the routine has at least one extended option; an empty list makes
					// get(0) throw IndexOutOfBoundsException.
					DB2ExtendedOptions extendOpt = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
					if (extendOpt.isBuilt()) {
						RoutineRunAction runAction = new RoutineRunAction(formEditor, routine);
						// The editor's dirty flag is handed to the action along with the routine.
						runAction.run(formEditor.isDirty());
					} else {
						String[] buttonLabels = {IDialogConstants.OK_LABEL};
						// Informational dialog on the active workbench window's shell with a
						// single OK button, which is also the default.
						MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_RUN_UI_,
								null, RoutinesMessages.EDITOR_SP_RUN_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
						msgDialog.open();
					}
				}
			});
			toolkit.createLabel(imageComposite, " " + RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_AND + " ", 1024); //$NON-NLS-1$

			ImageHyperlink debuglink = toolkit.createImageHyperlink(imageComposite, 128);
			debuglink.setText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
			debuglink.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					// This header debug link always goes through RoutineDebugAction; only the
					// side-column debug link sends PL/SQL routines to the launch-configuration
					// paths.
					if (isDebuggable(routine)) {
						RoutineDebugAction debugAction = new RoutineDebugAction(formEditor, routine);
						debugAction.run(formEditor.isDirty());
					} else {
						String[] buttonLabels = {IDialogConstants.OK_LABEL};
						MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_,
								null, RoutinesMessages.EDITOR_SP_DEBUG_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
						msgDialog.open();
					}
				}
			});

			toolkit.createLabel(imageComposite, RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_STORED, 1024);
		} else {
			toolkit.createLabel(imageComposite, RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_SPECIFY + " ", 1024); //$NON-NLS-1$

			ImageHyperlink deploylink = toolkit.createImageHyperlink(imageComposite, 128);
			deploylink.setText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_);
			deploylink.addHyperlinkListener(new DeploySectionClosure4(this));
			toolkit.createLabel(imageComposite, " " + RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_AND + " ", 1024); //$NON-NLS-1$

			ImageHyperlink runlink = toolkit.createImageHyperlink(imageComposite, 128);
			runlink.setText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_);
			runlink.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					DB2ExtendedOptions extendOpt = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
					if (extendOpt.isBuilt()) {
						RoutineRunAction runAction = new RoutineRunAction(formEditor, routine);
						runAction.run(formEditor.isDirty());
					} else {
						String[] buttonLabels = {IDialogConstants.OK_LABEL};
						MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_RUN_UI_,
								null, RoutinesMessages.EDITOR_SP_RUN_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
						msgDialog.open();
					}
				}
			});

			toolkit.createLabel(imageComposite, RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_STORED, 1024);
		}

		// Second row: a two-column grid with the bordered build-options area on the left, filling
		// the space, and the action links stacked on the right.
		Composite control = toolkit.createComposite(controlComposite, SWT.None);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		control.setLayout(layout);
		control.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite deployComposite = toolkit.createComposite(control, SWT.BORDER);
		GridLayout layoutDeploy = new GridLayout();
		layoutDeploy.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		deployComposite.setLayout(layoutDeploy);
		deployComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite actions = toolkit.createComposite(control);
		GridLayout layoutActions = new GridLayout();
		layoutActions.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		actions.setLayout(layoutActions);
		actions.setLayoutData(new GridData(GridData.FILL_VERTICAL));

		// Side-column links, each with an icon from the plugin image registry and a tooltip.
		ImageHyperlink deploy = toolkit.createImageHyperlink(actions, SWT.NONE);
		deploy.setText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_);
		deploy.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_TT);
		deploy.setImage(RoutinesPlugin.getDefault().getImage(DEPLOY));
		deploy.addHyperlinkListener(new DeploySectionClosure6(this));
		GridData data = new GridData();
		deploy.setLayoutData(data);

		ImageHyperlink run = toolkit.createImageHyperlink(actions, SWT.NONE);
		run.setText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_);
		run.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_TT);
		run.setImage(RoutinesPlugin.getDefault().getImage(RUN));
		run.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				DB2ExtendedOptions extendOpt = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
				if (extendOpt.isBuilt()) {
					RoutineRunAction runAction = new RoutineRunAction(formEditor, routine);
					runAction.run(formEditor.isDirty());
				} else {
					String[] buttonLabels = {IDialogConstants.OK_LABEL};
					MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_RUN_UI_,
							null, RoutinesMessages.EDITOR_SP_RUN_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
					msgDialog.open();
				}
			}
		});
		data = new GridData();
		run.setLayoutData(data);

		// Deploy and run links are always present here; the debug link is added only when the
		// server and language support debugging, as decided once at creation.
		if (isDebugSupported(this.routine)) {
			ImageHyperlink debug = toolkit.createImageHyperlink(actions, SWT.NONE);
			debug.setText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
			debug.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_TT);
			debug.setImage(RoutinesPlugin.getDefault().getImage(DEBUG));
			debug.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					if (isDebuggable(routine)) {
					
						String lang = routine.getLanguage();
						// PL/SQL routines take the project and its connection profile from
						// ProjectHelper rather than from the editor, then go to the Oracle path
						// when that profile's version is Oracle and to the PL/SQL launch path
						// otherwise.
						if("PL/SQL".equalsIgnoreCase(lang)){ //$NON-NLS-1$
							IProject project = ProjectHelper.getProject(routine);
							IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
							DB2Version dbVersion = DB2Version.getSharedInstance(profile);
							if (dbVersion.isOracle()){
								debugOracleRoutine(routine,project,profile);
							}else
								debugPLSQLRoutine(routine,project,profile);
						}else{
						
							RoutineDebugAction debugAction = new RoutineDebugAction(formEditor, routine);
							debugAction.run(formEditor.isDirty());
						}
					} else {
						String[] buttonLabels = {IDialogConstants.OK_LABEL};
						MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_,
								null, RoutinesMessages.EDITOR_SP_DEBUG_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
						msgDialog.open();
					}
				}
			});
			data = new GridData();
			debug.setLayoutData(data);
		}

		// Built last so the BuildContentUI lands inside the bordered composite created above.
		createDeployEntry(deployComposite, toolkit, getPage().getEditor().getEditorSite().getActionBars());

		this.toolkit.paintBordersFor(controlComposite);
		// The outer composite becomes the section client, so both rows show inside the section.
		section.setClient(controlComposite);
		section.setText(RoutinesMessages.EDITOR_OVERVIEW_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));

		WorkbenchHelpSystem.getInstance().setHelp(section, infopop);
		WorkbenchHelpSystem.getInstance().setHelp(controlComposite, infopop);
	}

	/**
	 * Checked at click time against the editor's current connection profile; a null routine is
	 * never debuggable.
	 */
	private boolean isDebuggable(DB2Routine r) {
		if (r == null)
			return false;

		RoutineFormEditor editor = getPage().getEditor();
		IConnectionProfile profile = editor.getConnectionProfile();
		return Utility.isDebuggable(r, profile);
	}

	/**
	 * Returns true only for these language and server pairs. SQL: isUNO() at 9 or later, isDB400()
	 * at 5.4 or later, isDB390() at 9 or later, or a non-null ConnectionInfo that passes the V8
	 * Unified Debugger check. Java: any Derby, or the same three version floors as SQL without the
	 * V8 case. PL/SQL: Oracle, or isDB2() at 9.7 or later. For example, an SQL routine on isUNO()
	 * version 8 qualifies only through the V8 check. Other languages and a null routine give
	 * false; the routine's language must be non-null.
	 */
	private boolean isDebugSupported(DB2Routine r) {
		boolean ret = false;

		if (r != null) {
			RoutineFormEditor editor = getPage().getEditor();
			IConnectionProfile profile = editor.getConnectionProfile();
			ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);

			DB2Version version = editor.getVersion();

			if (r.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
				if ((version.isUNO() && version.isAtLeast(9)) ||
						(version.isDB400() && version.isAtLeast(5, 4)) ||
						(version.isDB390() && version.isAtLeast(9)) ||
						// V8 servers with Unified Debugger support
						(conInfo != null && Utility.isV8WithUnifiedDebuggerSupport(conInfo)))
					ret = true;
			} else if (r.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				if ((version.isDerby()) ||
						(version.isUNO() && version.isAtLeast(9)) ||
						(version.isDB400() && version.isAtLeast(5, 4)) ||
						(version.isDB390() && version.isAtLeast(9))
				)
					ret = true;

			} else if (r.getLanguage().equalsIgnoreCase("PL/SQL") ) { //$NON-NLS-1$
				
				if ( (version.isOracle()) ||
						(version.isDB2() && version.isAtLeast(9, 7)) )
					ret = true;

			}
		}

		return ret;
	}

	/**
	 * Dirty state comes from the build-options panel only.
	 */
	public boolean isDirty() {
		return contentUI.isPanelDirty();
	}

	public BuildContentUI getContentUI() {
		return contentUI;
	}

	/**
	 * Reads the routine from the editor again instead of using the field; only procedures receive
	 * the build options, any other routine is left unchanged.
	 */
	public void doSave() {
		DB2Routine routine = getPage().getEditor().getRoutine();

		if (routine instanceof DB2Procedure) {
			contentUI.copyBuildOptionsToProcedure((DB2Procedure) routine);
		}
	}

	/**
	 * The routine is refreshed first so later link clicks use the latest one, then the panel is
	 * force-refreshed, then the base class refreshes.
	 */
	@Override
	public void refresh() {
		// Get the latest version of the routine from the editor
		refreshRoutine();
		refreshSection(true);
		
		super.refresh();
	}
	/**
	 * Passes the force flag through to the build-options panel.
	 */
	public void refreshSection(boolean bForce) {
		contentUI.refreshSection(bForce);
	}
	/**
	 * Only the field changes; the links are not rebuilt, so whether a debug link exists stays as
	 * it was when the section was built.
	 */
	public void refreshRoutine() {
		this.routine = getPage().getEditor().getRoutine();
	}

	/**
	 * Collects URL, driver, credentials and client-authentication flag from the profile,
	 * reconnects if disconnected, then reuses or creates one launch configuration per project and
	 * profile pair, overwrites its routine attributes, saves it and launches it in debug mode.
	 * CoreException is only printed.
	 */
	private void debugPLSQLRoutine(Routine routine, IProject project, IConnectionProfile profile) {
		String spName;
		String pkgName;
		String schema;
		String launchName;
		String launchSchema;
		String url;
		String driverFile;
		String projectName;
		String profileName;
		String driverClass;
		ConnectionInfo rawConnection;
		IManagedConnection managedConnection;
		boolean UseClientAuthentication = false;
		String[] uidpwd;

		url = ConnectionProfileUtility.getURL(profile);
		driverClass = ConnectionProfileUtility.getDriverClass(profile);
		driverFile = ConnectionProfileUtility.getDriverPath(profile);
		uidpwd = ConnectionProfileUtility.getUidPwd(profile);
		UseClientAuthentication = ConnectionProfileUtility.useClientAuthentication(profile);

		schema = null;
		// Uses the trimmed schema name; a blank name, or any exception while reading it such as a
		// missing schema, falls back to the profile's user id, e.g. "  " trims to "" and becomes
		// uidpwd[0].
		try {
			
			schema = routine.getSchema().getName().trim();
			if (schema.equals("")) { //$NON-NLS-1$
				schema = uidpwd[0];
			}
		} catch (Exception e) {
			schema = uidpwd[0];
		}

		// No package name is used here; it is stored as null in PACKAGENAME.
		pkgName = null;
		spName = routine.getName();
		EList parmList = routine.getParameters();
		// Only the parameter count is stored; the argument list attribute is set to null.
		int argCount = parmList.size();

		ConnectionProfileUtility.getDatabaseDefinition(profile);
		DB2Version.getSharedInstance(profile);
		projectName = project.getName();
		System.out.println("090202 - projectName: '" + projectName + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		profileName = profile.getName();
		System.out.println("090202 - profileName: '" + profileName + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		// A reconnect is attempted only from the disconnected state; other states go straight on.
		if (profile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
			ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
		}
		managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if (managedConnection != null && managedConnection.getConnection() != null) {
			rawConnection = (ConnectionInfo)(managedConnection.getConnection().getRawConnection());
		}

		try {
			ILaunchConfiguration launchConfig = null;
			ILaunchConfigurationType launchType = null;
			ILaunchConfigurationWorkingCopy workingConfig = null;
			// The schema is passed through SQLIdentifier with a double-quote delimiter before
			// being stored as the launch schema.
			launchSchema = SQLIdentifier.convertUserInput(schema, '"');
			// e.g. project "P1" and profile "DB" give "P1.DB", so every routine debugged through
			// this pair shares and overwrites one configuration.
			launchName = projectName + "." + profileName; //$NON-NLS-1$
			System.out.println("090207 - launchName: " + launchName); //$NON-NLS-1$
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			launchType = launchManager.getLaunchConfigurationType("com.ibm.debug.spd.plsql.SPDLaunchConfiguration");  //$NON-NLS-1$
			ILaunchConfiguration[] myLaunchConfigs = launchManager.getLaunchConfigurations(launchType);
			// Matches on the stored LAUNCHNAME attribute, ignoring case; the first match wins.
			for (int i = 0; i < myLaunchConfigs.length; ++i) {
				String tmpLaunchName = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.LAUNCHNAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
				if (launchName.equalsIgnoreCase(tmpLaunchName)) {
					launchConfig = myLaunchConfigs[i];
					break;
				}
			}
			if (launchConfig != null) {
				workingConfig = launchConfig.getWorkingCopy(); 
			}
			// Created with a null container when no existing configuration matched or none could
			// be copied.
			if (workingConfig == null) {
				workingConfig = launchType.newInstance(null, launchName);
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LAUNCHNAME", launchName); //$NON-NLS-1$
			}
			// These attributes are written every time, so a reused configuration always points at
			// the current routine.
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", projectName); //$NON-NLS-1$
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profileName); //$NON-NLS-1$
			if (url != null) workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", url); //$NON-NLS-1$
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", UseClientAuthentication); //$NON-NLS-1$
			// Credentials are written only when non-empty, so a reused configuration keeps older
			// values when the profile has none.
			if (uidpwd[0] != null && uidpwd[0].length() > 0) {
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", uidpwd[0]); //$NON-NLS-1$
			}
			if (uidpwd[1] != null && uidpwd[1].length() > 0) {
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", uidpwd[1]); //$NON-NLS-1$
			}
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List)null); //$NON-NLS-1$
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", launchSchema); //$NON-NLS-1$
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", pkgName); //$NON-NLS-1$
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName); //$NON-NLS-1$
			workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount); //$NON-NLS-1$
			if (driverFile != null && driverFile.length() > 0) {
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE", driverFile); //$NON-NLS-1$
			}
			if (driverClass != null && driverClass.length() > 0) {
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", driverClass); //$NON-NLS-1$
			}
			// doSave returns the saved configuration, which is what gets launched.
			launchConfig = workingConfig.doSave();
			DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);
		} catch (CoreException x) {
			x.printStackTrace();
		}
	}
	
	/**
	 * Reconnects first and logs at INFO level, with no dialog, if that fails. Otherwise it looks
	 * for an existing Oracle launch configuration for the same routine; a match gets only its
	 * specific name updated, while a new configuration is created with a unique name and the full
	 * set of connection and routine attributes before saving and launching in debug mode.
	 */
	private void debugOracleRoutine(Routine routine, IProject project,
			IConnectionProfile profile){
		boolean ok = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
		if (ok) {

			try {
				String url = ConnectionProfileUtility.getURL(profile);
				String driverClass = ConnectionProfileUtility.getDriverClass(profile);
				String driverFile = ConnectionProfileUtility.getDriverPath(profile);
				String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
	
				boolean UseClientAuthentication = ConnectionProfileUtility.useClientAuthentication(profile);
				ILaunchConfiguration launchConfig = null;
				ILaunchConfigurationType launchType = null;
				ILaunchConfigurationWorkingCopy workingConfig = null;
				String schema = null;
				try {
					schema = routine.getSchema().getName().trim();
					if (schema.equals("")) { //$NON-NLS-1$
						schema = uidpwd[0];
					}
				} catch (Exception e) {
					schema = uidpwd[0];
				}
	
				String spName = routine.getName().trim();
				String localFileName;
				String specific = routine.getSpecificName();
	
				String launchSchema = SQLIdentifier.convertUserInput(schema, '"');
	
				// Launch name: schema.routine() - project, at most 100 characters
				StringBuffer ln = new StringBuffer(100);
				ln.append(launchSchema).append('.');
				ln.append(spName);
	
				@SuppressWarnings("unchecked") EList parameters = routine.getParameters();
				
				int argCount = parameters.size();
				ln.append('(');
				ln.append(')');
	
				ln.append(" - ").append(project.getName()); //$NON-NLS-1$
				String launchName = ln.toString();
				if (launchName.length() > 100) {
					launchName = launchName.substring(0, 100);
				}
	
				ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
	
				launchType = launchManager.getLaunchConfigurationType("com.ibm.debug.spd.oracle.SPDLaunchConfiguration"); //$NON-NLS-1$
	
				ILaunchConfiguration[] myLaunchConfigs = launchManager.getLaunchConfigurations(launchType);
	
				// A configuration matches only when routine name, an empty package name, the raw
				// (unconverted) schema, driver class, argument count and project all agree; with a
				// null driver class no configuration can match.
				for (int i = 0; i < myLaunchConfigs.length; ++i) {
					String config_routine = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
					if (config_routine != null && config_routine.equals(spName)) {
	
						String config_pkgName = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
						if (config_pkgName != null && config_pkgName.equals("")) { //$NON-NLS-1$
							String config_schema = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", ""); //$NON-NLS-1$ //$NON-NLS-2$
							if (config_schema != null && config_schema.equals(schema)) {
								String config_dbclass = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", ""); //$NON-NLS-1$ //$NON-NLS-2$
								if (config_dbclass != null && config_dbclass.equals(driverClass)) {
									// Defaulting to argCount makes a configuration without a
									// stored count pass this check.
									int config_argcount = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount); //$NON-NLS-1$
									if (config_argcount == argCount) {
										String config_project = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", ""); //$NON-NLS-1$ //$NON-NLS-2$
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
	
				if (launchConfig != null) {
					workingConfig = launchConfig.getWorkingCopy();
				}
	
				// A reused configuration keeps its stored connection details; only the routine's
				// specific name is refreshed.
				if (workingConfig != null) {
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC", routine.getSpecificName()); //$NON-NLS-1$
				} else {
	
					// Made unique so the new configuration does not collide with an existing one
					// of the same name that failed the match above.
					launchName = launchManager.generateUniqueLaunchConfigurationNameFrom(launchName);
	
					workingConfig = launchType.newInstance(null, launchName);
					localFileName = routine.getExternalName();
					if (project != null) {
						// Maps the configuration to the project resource.
						workingConfig.setMappedResources(new IResource[] {project});
					}
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", //$NON-NLS-1$
							profile.getName());
					if (url != null) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", //$NON-NLS-1$
								url);
					}
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", //$NON-NLS-1$
							UseClientAuthentication);
					if (uidpwd[0] != null && uidpwd[0].length() > 0) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", //$NON-NLS-1$
								uidpwd[0]);
					}
					if (uidpwd[1] != null && uidpwd[1].length() > 0) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", //$NON-NLS-1$
								uidpwd[1]);
					}
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName); //$NON-NLS-1$
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List)null); //$NON-NLS-1$
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LOCALFILENAME", localFileName); //$NON-NLS-1$
					// Stores the raw schema, the same form the matching loop compares against.
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", schema); //$NON-NLS-1$
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount); //$NON-NLS-1$
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", //$NON-NLS-1$
							project.getName());
	
					// Setting null removes the attribute, so it later reads back as the "" default
					// and passes the empty-package check in the matching loop.
					workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", (String) null); //$NON-NLS-1$
	
					if (driverFile != null && driverFile.length() > 0) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE", //$NON-NLS-1$
								driverFile);
					}
					if (driverClass != null && driverClass.length() > 0) {
						workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", //$NON-NLS-1$
								driverClass);
					}
				}
				// Set for both new and reused configurations before saving.
				workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC", specific); //$NON-NLS-1$
				launchConfig = workingConfig.doSave();
				DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);
			} catch (CoreException x) {
				// Launch failures are logged as errors with the exception; nothing is shown to the
				// user.
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,
						IStatus.OK,
						x.getMessage(), x);
				
			}

		} else {
			RoutinesPlugin.getDefault().writeLog(IStatus.INFO,
					IStatus.OK,
					"Package Debug Action: connection failed. ", //$NON-NLS-1$
					null);
		}

	}
}
