/*
 * Builds the statement editor's query page and runs its tuning actions. The page holds a
 * server-activation section, the SQL text area with action hyperlinks, a right-click menu and
 * explain-option radio buttons, and a context section that the database-specific process adapter
 * supplies. Each action first handles demo mode, then the connection and authority checks. It then
 * stores a version SQL and version name in the shared editor context before asking the process
 * adapter for an action and running it, so the action works on that version. License state from
 * updateLicenceInfo sets the licensed flag and the link states, and the flag also decides which
 * context-menu items addContextMenu adds.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.ProductName;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.wizard.OETutorialWizard;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.BoldFontHolder;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Widget fields are set in createPartControl and its helpers, and read later by update, the
 * license setters and the listeners, so those methods assume createPartControl has already run.
 */
public class TabHandler4Query extends TabHandler {
	/**
	 * Created in createPartControl from the current Display; every section, label, text and link
	 * on this page is made through it.
	 */
	private FormToolkit toolkit;
	/**
	 * Root of the page, returned to the editor; customizedTune and serviceSQL also use it as the
	 * parent for their dialogs.
	 */
	private ScrolledForm form;

	/**
	 * These labels are also dispatch keys: the listener in createButton compares the clicked
	 * link's label with them, ignoring case, and getImage maps them to icons, so a link's text
	 * must stay equal to its key.
	 */
	private final static String TUNE_ALL = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY;
	private final static String TUNE_AND_REPORT = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY_AND_REPORT;
	private final static String TUNE_CUSTOMIZED = OSCUIMessages.TABHANDLER4QUERY_CUSTOM_TUNE_QUERY;
	private final static String REPORT = OSCUIMessages.TABHANDLER4QUERY_GENERATE_REPORT;
	private final static String SERVICE_SQL = OSCUIMessages.TABHANDLER4QUERY_QUERY_ENVIRONMENT_CAPTURE;
	private final static String WHAT_IF = OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS;
	private final static String VPH = OSCUIMessages.TABHANDLER4QUERY_VPH;
	/**
	 * Job name passed to the process adapter for the VPH and what-if explain runs, in place of
	 * TUNE_ALL.
	 */
	private final static String EXPLAIN_PARSE = OSCUIMessages.TABHANDLER4QUERY_EXPLAINANDPARSE0;
	/**
	 * Matched in the createButton dispatch, where it calls refreshProductInfo; getImage has no
	 * icon for it.
	 */
	private final static String REFRESH_PRODUCT_VERSION = OSCUIMessages.TABHANDLER4QUERY_REFRESH_PRODUCT_INFO;
	/**
	 * Handed to the context tab when it is created and disposed in dispose.
	 */
	private BoldFontHolder boldFontHolder = null;
	/**
	 * Together with subsystemExplainRadioButton, mirrors the REEXPLAIN and EXPLAIN_MODE context
	 * options; update writes the options into them and the shared selection listener writes them
	 * back.
	 */
	private Button reExplainRadioButton;
	private Button subsystemExplainRadioButton;

	private ImageHyperlink linkTuneAll;
	private ImageHyperlink linkTuneandReport;
	private ImageHyperlink linkCustomizeTune;
	private ImageHyperlink linkQueryReport;
	private ImageHyperlink linkServiceSQL;
	private ImageHyperlink linkWhatIfAnalysis;
	private ImageHyperlink linkVPH;
	private ImageHyperlink linkRefresh;

	/**
	 * Upgrade links placed beside the licensed features; the license setters keep each one visible
	 * exactly when its feature is unlicensed.
	 */
	private ImageHyperlink licenseWhatIf;
	private ImageHyperlink licenseVPH;
	private ImageHyperlink licenseTuneReport;

	/**
	 * Supplied by the process adapter in createQueryContextSection; update and the radio listener
	 * switch its schema controls on and off.
	 */
	private ContextTab contextTab;
	private Text sqlText;
	private Section contextSection;
	private ConnectionWrapper connectionWrapper;
	/**
	 * Holds the explain-option radio buttons; update hides it and collapses its height for
	 * databases other than DB2ZOS.
	 */
	private Composite explainFrame;
	private Label productName;
	private Composite productInfoContent;
	/**
	 * Context-menu items stay null until addContextMenu creates them, so every setter that touches
	 * them checks for null first.
	 */
	private MenuItem vphContextMenuItem;
	private MenuItem whatIfContextMenuItem;
	private Menu sqlTextContextMenu;
	/**
	 * False until setLicenseStatus4ZOS or setLicenseStatus4LUW runs; addContextMenu reads it to
	 * decide whether to add the licensed items.
	 */
	private boolean licensed;
	private FormText serverInfoText;
	private MenuItem serviceSQLContextMenuItem;
	private MenuItem copyMenuItem;
	private MenuItem cutMenuItem;
	/**
	 * Obtained in createPartControl and disposed in dispose, so this handler owns it.
	 */
	private Font licenseFont;

	// report file
	private IPath Reportpath;
	private String OUTPUT_DIRECTORY_REPORT = "";
	private IWorkspaceRoot workspaceRoot;
	private ArrayList<IFile> Report_files;
	private IFile Reportfile;
	/**
	 * May be created by either of two blocks in addContextMenu; the ZOS license setter enables it
	 * when present.
	 */
	private MenuItem tuneAllReportContextMenuItem;

	/**
	 * Reads the connection wrapper from the editor context once; licensed starts false, so the
	 * first menu build leaves out the licensed items.
	 */
	public TabHandler4Query(DSOEEditor editor) {
		super(editor);
		boldFontHolder = new BoldFontHolder();
		connectionWrapper = editor.context.getConnectionWrapper();
		licensed = false;
	}

	/**
	 * Matches the key against the action labels, ignoring case, and creates the icon for that
	 * action; any other key, REFRESH_PRODUCT_VERSION included, gives null, so that link has no
	 * image.
	 */
	public Image getImage(String key) {

		if (TUNE_ALL.equalsIgnoreCase(key))
			return ImageEntry.createImage("run_all_advisors.gif");
		else if (TUNE_AND_REPORT.equalsIgnoreCase(key))
			return ImageEntry.createImage("QTSummaryReport.gif");
		else if (TUNE_CUSTOMIZED.equalsIgnoreCase(key))
			return ImageEntry.createImage("chooseTuneAct.gif");
		else if (REPORT.equalsIgnoreCase(key))
			return ImageEntry.createImage("report.gif");
		else if (SERVICE_SQL.equalsIgnoreCase(key))
			return ImageEntry.createImage("service_sql1.gif");
		else if (WHAT_IF.equalsIgnoreCase(key))
			return ImageEntry.createImage("testCandIndex.gif");
		else if (VPH.equalsIgnoreCase(key))
			return ImageEntry.createImage("vph.gif");

		return null;
	}

	/**
	 * Delegates to the editor context; in demo mode the connection and authority checks are
	 * skipped and tutorial data is used.
	 */
	private boolean isDemo() {
		if (this.editor.context.isDemo())
			return true;
		return false;
	}

	/**
	 * Demo mode grants every component; otherwise the connection wrapper decides.
	 */
	private boolean checkAuthority(COMPONENT component) {

		if (isDemo()) {
			return true;
		}
		return this.connectionWrapper.checkAuthority(component);
	}

	/**
	 * Returns the result of connect(), but the product and license display is refreshed only when
	 * testConnection() passes, which is a separate call from connect. Demo mode returns true
	 * without touching the connection.
	 */
	private boolean verifyConnection() {

		if (isDemo()) {
			return true;
		}
		boolean result = this.connectionWrapper.getConnProvider().connect();

		if (this.connectionWrapper.getConnProvider().testConnection())
			this.refreshProductInfo();
		return result;
	}

	/**
	 * In demo mode, shows the result tab of the statement's first child when that child is a
	 * version; in any other case it does nothing.
	 */
	private void openRelatedVersionTab4Tutorial() {
		if (isDemo()
				&& this.editor.context.getStatement().getChildren().length > 0
				&& (this.editor.context.getStatement().getChildren()[0] instanceof IVersion)) {
			IVersion version = (IVersion) this.editor.context.getStatement()
					.getChildren()[0];
			this.editor.showResultTab(version.getName());
		}
	}

	/**
	 * Shows the tutorial restriction notice only in demo mode.
	 */
	private void openWarning4Tutorial() {
		if (isDemo()) {
			MessageDialog.openInformation(GUIUtil.getShell(),
					OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE,
					OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
		}
	}

	/**
	 * Demo statements whose SQL is missing or lacks WCC_STATEMENT equal to "Y" only open their
	 * existing first version. All other statements connect, settle the executable-ID question, and
	 * get a version name from the dialog or from getNextName. They then run a real tune, or in
	 * demo mode a copy of the tutorial results. Cancelling the name dialog ends the method with
	 * nothing done.
	 */
	public void tuneAll() {
		if (isDemo()
				&& (this.editor.context.getStatement().getSQL() == null
						|| this.editor.context.getStatement().getSQL()
								.getAttr("WCC_STATEMENT") == null || !this.editor.context
						.getStatement().getSQL().getAttr("WCC_STATEMENT")
						.equals("Y"))) {
			openRelatedVersionTab4Tutorial();
			return;
		}

		if (!verifyConnection())
			return;

		// Runs before the tuning step because it may rewrite IS_USE_EXECUTABLE_ID on the statement
		// SQL that runTuneAllAction then passes through ProjectUtil.cloneSQL.
		checkExecutableID();

		String versionName = null;

		if (GUIUtil.getShowAskVersionDialog()) {
			AskForVersionNameDialog dialog = new AskForVersionNameDialog(
					this.editor.context);
			if (dialog.open() == Window.OK) {
				versionName = dialog.version;

				if (!isDemo()) {
					prepareTuneAll(versionName);
				} else {
					tuneForTutorialWorkloadStatement(versionName);

				}
			}
		} else {
			// When the ask-version dialog is turned off, the name comes from
			// ProjectUtil.getNextName with the version prefix, so no prompt is shown.
			versionName = ProjectUtil.getNextName(this.editor.context
					.getStatement(), OSCUIMessages.VERSION_PREFIX);

			if (!isDemo()) {
				prepareTuneAll(versionName);
			} else {
				tuneForTutorialWorkloadStatement(versionName);
			}
		}

	}

	/**
	 * Builds a tutorial version without contacting a database. It adds the version and copies the
	 * directory named by the SQL's DEMO_QUERY_PATH attribute into the version's folder. It then
	 * writes REEXPLAIN NO and EXPLAIN_MODE 2 into that version's context options and shows its
	 * result tab. A null from addVersion, or SQL that is null, skips everything.
	 */
	private void tuneForTutorialWorkloadStatement(String versionName) {
		if (this.editor.context.getStatement().getSQL() != null) {
			String demo_path = (String) this.editor.context.getStatement()
					.getSQL().getAttr("DEMO_QUERY_PATH");

			IVersion version = this.editor.context.getStatement().addVersion(
					versionName);
			if (version != null) {
				String to_path = version.getResource().getRawLocation()
						.toString();
				try {
					OETutorialWizard.copyDirectory(demo_path, to_path);
					ProjectExplorerContentProvider
							.refreshElement(this.editor.context.getStatement());
				} catch (IOException e) {

				}
				Properties props = version
						.getProperties("context_options");
				props.setProperty("REEXPLAIN", "NO");
				props.setProperty("EXPLAIN_MODE",
						String.valueOf(2));
				version.saveProperties("context_options", props);
				// The version is marked unsaved and reloaded after its options are saved, so that
				// the result tab opened next reads the copied files and the new options.
				version.setSaved(false);
				version.reload();
				this.editor.showResultTab(version.getName(), version.getSQL(),
						-1);
			}

		}
	}

	/**
	 * The text area is disabled only for partial statements (see createPartControl); those run
	 * just the APG component through runExplainAction instead of the authority-filtered list.
	 */
	private void prepareTuneAll(String versionName) {
		if (this.sqlText.isEnabled()) {
			runTuneAllAction(versionName);
		} else {
			COMPONENT[] actions = new COMPONENT[] { COMPONENT.APG };
			runExplainAction(versionName, actions, TUNE_ALL);
		}
	}

	/**
	 * Sets the version SQL and name in the shared context first, because getSCProcessAction builds
	 * the action from that context. Then it keeps only the CustomizedDialog.action components that
	 * checkAuthority allows, in their order. For example, with three components where the second
	 * is denied, tuned holds the first and third.
	 */
	private void runTuneAllAction(String versionName) {
		this.editor.context.setVSQL(ProjectUtil.cloneSQL(this.editor.context
				.getStatement().getSQL()));
		this.editor.context.setVersionName(versionName);

		ArrayList<COMPONENT> actionlist = new ArrayList<COMPONENT>();
		COMPONENT[] actions = CustomizedDialog.action;
		for (COMPONENT component : actions) {
			if (checkAuthority(component))
				actionlist.add(component);
		}

		COMPONENT[] tuned = new COMPONENT[actionlist.size()];
		actionlist.toArray(tuned);

		ExplainAction a = this.editor.context.getProcessAdapter()
				.getSCProcessAction(this.editor.context, tuned, TUNE_ALL);
		a.run();
	}

	/**
	 * Same flow as tuneAll, except that the run also asks for a tuning report. In demo mode a
	 * non-WCC statement instead opens the prebuilt TuningReport.html in its first version's
	 * folder.
	 */
	private void tuneAllandReport() {
		if (isDemo()
				&& (this.editor.context.getStatement().getSQL() == null
						|| this.editor.context.getStatement().getSQL()
								.getAttr("WCC_STATEMENT") == null || !this.editor.context
						.getStatement().getSQL().getAttr("WCC_STATEMENT")
						.equals("Y"))) {
			openRelatedVersionTab4Tutorial();
			// The path is the statement's workspace path plus the first child's name: a statement
			// at /P/S whose first version is V1 gives /P/S/V1/TuningReport.html. The first child
			// must be an IVersion, or the cast throws ClassCastException.
			this.Reportpath = this.editor.context.getStatement().getResource()
					.getFullPath();
			this.Reportpath = this.Reportpath
					.append(((IVersion) this.editor.context.getStatement()
							.getChildren()[0]).getName());
			OUTPUT_DIRECTORY_REPORT = this.Reportpath.toString();
			this.workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			Report_files = new ArrayList<IFile>();
			this.Reportfile = workspaceRoot.getFile((this.Reportpath
					.append("TuningReport.html")));// HTML
			this.Reportfile = workspaceRoot.getFile((this.Reportpath
					.append("TuningReport.html")));
			Report_files.add(this.Reportfile);
			if (Report_files != null)
				QueryReportUtils.viewReports(this.OUTPUT_DIRECTORY_REPORT,
						Report_files);
			return;
		}

		if (!verifyConnection())
			return;

		checkExecutableID();

		String versionName = null;

		if (GUIUtil.getShowAskVersionDialog()) {
			AskForVersionNameDialog dialog = new AskForVersionNameDialog(
					this.editor.context);
			if (dialog.open() == Window.OK) {
				versionName = dialog.version;
				if (!isDemo()) {
					prepareTuneAllandReport(versionName);
				} else {
					tuneForTutorialWorkloadStatement(versionName);
				}
			}
		} else {
			versionName = ProjectUtil.getNextName(this.editor.context
					.getStatement(), OSCUIMessages.VERSION_PREFIX);

			if (!isDemo()) {
				prepareTuneAllandReport(versionName);
			} else {
				tuneForTutorialWorkloadStatement(versionName);
			}
		}

	}

	/**
	 * Partial statements fall back to an APG-only explain, so no TUNING_REPORT component is
	 * requested for them.
	 */
	private void prepareTuneAllandReport(String versionName) {
		if (this.sqlText.isEnabled()) {
			runTuneAllandReportAction(versionName);
		} else {
			COMPONENT[] actions = new COMPONENT[] { COMPONENT.APG };
			runExplainAction(versionName, actions, TUNE_ALL);
		}
	}

	/**
	 * Same as runTuneAllAction but with the report step added at the end of the list.
	 */
	private void runTuneAllandReportAction(String versionName) {
		this.editor.context.setVSQL(ProjectUtil.cloneSQL(this.editor.context
				.getStatement().getSQL()));
		this.editor.context.setVersionName(versionName);

		ArrayList<COMPONENT> actionlist = new ArrayList<COMPONENT>();
		COMPONENT[] actions = CustomizedDialog.action;
		for (COMPONENT component : actions) {
			if (checkAuthority(component))
				actionlist.add(component);
		}
		// Added after the authority filter, so the report component is passed whether or not
		// checkAuthority would allow it.
		actionlist.add(COMPONENT.TUNING_REPORT);
		COMPONENT[] tuned = new COMPONENT[actionlist.size()];
		actionlist.toArray(tuned);

		ExplainAction a = this.editor.context.getProcessAdapter()
				.getSCProcessAction(this.editor.context, tuned, TUNE_ALL);
		a.run();
	}

	/**
	 * Lets the user pick the tuning components in a CustomizedDialog. In demo mode the dialog is
	 * built in its demo form, and for non-WCC statements it only leads to the existing first
	 * version. Other statements connect first and build the dialog from the offline authority,
	 * database type and connection info. Its chosen actions then run under a new version name.
	 */
	private void customizedTune() {

		CustomizedDialog dialog = null;
		if (isDemo()) {
			dialog = new CustomizedDialog(this.form, true, this.editor.context);
			if ((this.editor.context.getStatement().getSQL() == null
					|| this.editor.context.getStatement().getSQL().getAttr(
							"WCC_STATEMENT") == null || !this.editor.context
					.getStatement().getSQL().getAttr("WCC_STATEMENT").equals(
							"Y"))) {
				if (dialog.open() == Window.OK) {
					openRelatedVersionTab4Tutorial();
				}
				return;

			}
		}

		if (!verifyConnection())
			return;

		// For a demo WCC statement the dialog built above is kept; otherwise it is created here,
		// after the connection succeeds.
		if (!isDemo()) {

			dialog = new CustomizedDialog(this.form,
					this.connectionWrapper.getAuthorityOffline(),
					this.editor.context.getDatabaseType(),
					this.editor.context.getConnectionInfo(), this.editor.context, false, false, false);
		}

		// Runs before the dialog opens, so the executable-ID answer is stored on the statement SQL
		// before any version SQL is taken from it.
		checkExecutableID();

		if (dialog.open() == Window.OK) {
			String versionName = null;

			if (GUIUtil.getShowAskVersionDialog()) {
				AskForVersionNameDialog ask = new AskForVersionNameDialog(
						this.editor.context);
				if (ask.open() == Window.OK) {
					versionName = ask.version;
					if (isDemo()) {
						tuneForTutorialWorkloadStatement(versionName);
					} else {
						// dialog.actions holds the components the user ticked, passed as they are,
						// without the authority filter that runTuneAllAction applies.
						runExplainAction(versionName, dialog.actions, TUNE_ALL);
					}
				}
			} else {
				versionName = ProjectUtil.getNextName(this.editor.context
						.getStatement(), OSCUIMessages.VERSION_PREFIX);
				if (isDemo()) {
					tuneForTutorialWorkloadStatement(versionName);
				} else {
					runExplainAction(versionName, dialog.actions, TUNE_ALL);
				}
			}
		}
	}

	/**
	 * Shared final step for explain-based runs: puts ProjectUtil.cloneSQL of the statement SQL and
	 * the version name into the context, then gets the action from the process adapter and runs it
	 * with the given components and job name.
	 */
	private void runExplainAction(String versionName, COMPONENT[] actions,
			String jobName) {
		this.editor.context.setVSQL(ProjectUtil.cloneSQL(this.editor.context
				.getStatement().getSQL()));
		this.editor.context.setVersionName(versionName);
		ExplainAction a = this.editor.context.getProcessAdapter()
				.getSCProcessAction(this.editor.context, actions, jobName);
		a.run();
	}

	/**
	 * Like runExplainAction with only the VPH component, but it attaches an ExplainHelper flagged
	 * with setShowVPH(true) before running.
	 */
	private void runVPHAction(String versionName) {

		this.editor.context.setVSQL(ProjectUtil.cloneSQL(this.editor.context
				.getStatement().getSQL()));
		this.editor.context.setVersionName(versionName);

		COMPONENT[] actions = new COMPONENT[] { COMPONENT.VPH };
		ExplainAction a = this.editor.context.getProcessAdapter()
				.getSCProcessAction(this.editor.context, actions, EXPLAIN_PARSE);
		ExplainHelper explainHelper = new ExplainHelper();
		explainHelper.setShowVPH(true);
		a.setExplainHelper(explainHelper);
		a.run();
	}

	/**
	 * Generates a query report into a version folder. On DB2ZOS the user chooses the version;
	 * other types get the next free name. An existing version is reused; otherwise a version is
	 * created from the statement SQL, saved and shown in the project tree. The report dialog's
	 * options, plus QUERY_REPORT_PATH set to the version's workspace path, go to the report
	 * action.
	 */
	private void report() {

		if (isDemo()) {
			openReport4Tutorial();
			return;
		}
		if (!verifyConnection())
			return;

		if (!checkAuthority(COMPONENT.QUERY_REPORT))
			return;

		// checkDBStatus returns true for every argument, so this check never stops the flow.
		if (!checkDBStatus("BASIC"))
			return;

		checkExecutableID();

		IVersion version = null;
		String versionName = null;
		boolean createdVersion = false;
		IStatement statement = this.editor.context.getStatement();
		if (this.connectionWrapper.getType() == DatabaseType.DB2ZOS) {
			// popup pick version dialog
			AskToChooseVersionDialog dialog = new AskToChooseVersionDialog(
					OSCUIMessages.TABHANDLER4QUERY_REPORT_DIALOG_SPECIFY_VERSION_TEXT,
					statement);
			// Cancelling the version chooser ends the method before any version is created.
			if (dialog.open() != Window.OK)
				return;
			versionName = dialog.getVersion();
		} else {
			versionName = ProjectUtil.getNextName(statement,
					OSCUIMessages.VERSION_PREFIX);
		}
		
		if (statement.containsChild(versionName)) {
			version = statement.getVersion(versionName);
		} else {
			IVersion vs = statement.addVersion(versionName);
			vs.setSQL(ProjectUtil.cloneSQL(statement.getSQL()));
			vs.save();
			ProjectExplorerContentProvider.refreshElement(statement);
			version = vs;
			createdVersion = true;
		}

		// Inactive versions are reloaded first so that getSQL returns the stored SQL for the
		// context.
		if (!version.isActive())
			version.reload();

		this.editor.context.setVSQL(version.getSQL());
		this.editor.context.setVersion(version);
		this.editor.context.setVersionName(version.getName());

		IPath path = version.getResource().getFullPath();
		Properties props = this.editor.context
				.getProcessorProperties("report_options");

		if (QueryReportUtils.showQueryReportDialog(props,
				this.connectionWrapper.getType())) {
			props.put("QUERY_REPORT_PATH", path.toString());
			Action a = this.editor.context.getProcessAdapter().getReportAction(
					this.editor.context, props);
			a.run();
		} else if (createdVersion) {
			// if open report dialog cancelled, remove the version created for it
			statement.removeVersion(versionName);
			ProjectExplorerContentProvider.refreshElement(statement);
		}

	}

	/**
	 * Asks the question only for DB2LUW connections whose statement SQL has an EXECUTABLE_ID and
	 * IS_USE_EXECUTABLE_ID equal to "YES". A "No" answer stores "NO", so later calls skip the
	 * question until something sets "YES" again. The statement SQL must be non-null.
	 */
	private void checkExecutableID() {
		// Need ask user whether use existing executabled ID if existed.
		if (this.connectionWrapper.getType() == DatabaseType.DB2LUW) {
			SQL sql = this.editor.context.getStatement().getSQL();

			if (sql.getAttr("EXECUTABLE_ID") != null
					&& "YES".equals(sql.getAttr("IS_USE_EXECUTABLE_ID"))) {
				String executableID = (String) sql.getAttr("EXECUTABLE_ID");

				boolean useExecutableID = MessageDialog
						.openQuestion(
								GUIUtil.getShell(),
								OSCUIMessages.TABHANDLER4QUERY_EXPLAIN_TITLE,
								OSCUIMessages.TABHANDLER4QUERY_USE_EXECUTABLE_ID_MSG
										+ executableID);

				if (!useExecutableID) {
					sql.setAttr("IS_USE_EXECUTABLE_ID", "NO");
				} else {
					sql.setAttr("IS_USE_EXECUTABLE_ID", "YES");
				}

			}
		}
	}

	/**
	 * Demo version of report. TUTORIAL_LUW shows the report options and a confirmation, then opens
	 * the prebuilt HTML files in the first version's folder; no report action runs. Other demo
	 * types choose a version, fill a new one from the tutorial data, and run the real report
	 * action on it.
	 */
	private void openReport4Tutorial() {
		IVersion version = null;
		ArrayList<IFile> files = new ArrayList<IFile>();
		if (this.editor.context.getDatabaseType()
				.equals(DatabaseType.TUTORIAL_LUW)) {// Tutorial_LUW
			IPath path = this.editor.context.getStatement().getResource()
					.getFullPath();
			// As in tuneAllandReport, the statement's first child must be an IVersion.
			path = path.append(((IVersion) this.editor.context.getStatement()
					.getChildren()[0]).getName());
			String OUTPUT_DIRECTORY = "";
			if (path != null) {
				OUTPUT_DIRECTORY = path.toString();

				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace()
						.getRoot();
				Properties props = this.editor.context
						.getProcessorProperties("report_options");

				if (QueryReportUtils.showQueryReportDialog(props,
						this.connectionWrapper.getType())) {
					props.put("QUERY_REPORT_PATH", path
							.toString());

					// The confirmation is parented to the workbench's first shell and shows the
					// output folder path.
					if (MessageDialog.openQuestion(PlatformUI.getWorkbench()
							.getDisplay().getShells()[0],
							OSCUIMessages.REPORT_PAGE_FINISH_DLG_TITLE,
							OSCUIMessages.REPORT_PAGE_FINISH_DLG_MSG
									+ OUTPUT_DIRECTORY
									+ ".\n" + OSCUIMessages.REPORT_PAGE_FINISH_DLG_OPEN)) {
						// Both flags must be present in the report options; a missing one makes
						// getProperty return null and equals throws NullPointerException.
						boolean showIndex = ((String) props
								.getProperty("QUERY_SHOW_INDEX_REPORT"))
								.equals("YES");
						boolean showTable = ((String) props
								.getProperty("QUERY_SHOW_TABLE_REPORT"))
								.equals("YES");

						// The chosen flags decide which files open: with the table flag "YES" and
						// the index flag "NO", files holds only TableReport.html.
						if (showTable) {
							IFile file = workspaceRoot.getFile(path
									.append("TableReport.html"));
							files.add(file);
						}
						if (showIndex) {
							IFile file = workspaceRoot.getFile(path
									.append("IndexReport.html"));
							files.add(file);
						}

						if (files != null) {
							QueryReportUtils
									.viewReports(OUTPUT_DIRECTORY, files);
						}
					}

				}
			}

		} else {
			AskToChooseVersionDialog dialog = new AskToChooseVersionDialog(
					OSCUIMessages.TABHANDLER4QUERY_REPORT_DIALOG_SPECIFY_VERSION_TEXT,
					this.editor.context.getStatement());

			if (dialog.open() != Window.OK)
				return;

			String versionName = dialog.getVersion();

			if (this.editor.context.getStatement().containsChild(versionName)) {
				version = this.editor.context.getStatement().getVersion(
						versionName);
				// Unlike report(), an existing version is reloaded here whether or not it is
				// active.
				version.reload();
			} else {
				version = this.editor.context.getStatement().addVersion(
						versionName);
				if (version != null) {
					String demo_path = (String) this.editor.context
							.getStatement().getSQL().getAttr("DEMO_QUERY_PATH");
					String to_path = version.getResource().getRawLocation()
							.toString();
					try {
						OETutorialWizard.copyDirectory(demo_path, to_path);
						ProjectExplorerContentProvider
								.refreshElement(this.editor.context
										.getStatement());
					} catch (IOException e) {

					}

					Properties props = version
							.getProperties("context_options");
					// Same tutorial options as tuneForTutorialWorkloadStatement: the copied
					// explain data is used instead of re-explaining.
					props.setProperty("REEXPLAIN", "NO");
					props.setProperty("EXPLAIN_MODE",
							String.valueOf(2));
					version.saveProperties("context_options", props);
					version.reload();
					version.setSaved(false);

					ProjectExplorerContentProvider
							.refreshElement(this.editor.context.getStatement());
				}
			}

			this.editor.context.setVSQL(version.getSQL());
			this.editor.context.setVersion(version);
			this.editor.context.setVersionName(version.getName());

			IPath path = version.getResource().getFullPath();
			Properties props = this.editor.context
					.getProcessorProperties("report_options");

			if (QueryReportUtils.showQueryReportDialog(props,
					this.connectionWrapper.getType())) {
				props.put("QUERY_REPORT_PATH", path.toString());
				Action a = this.editor.context.getProcessAdapter()
						.getReportAction(this.editor.context, props);
				a.run();
			}
		}

	}

	/**
	 * Opens the environment-capture wizard after the connection and authority checks. The version
	 * name is cleared, so the context carries only the cloned statement SQL.
	 */
	private void serviceSQL() {

		if (!verifyConnection())
			return;

		if (!checkAuthority(COMPONENT.SERVICE_SQL))
			return;

		if (!checkDBStatus("BASIC"))
			return;

		this.editor.context.setVSQL(ProjectUtil.cloneSQL(this.editor.context
				.getStatement().getSQL()));
		this.editor.context.setVersionName(null);
		ServiceSQLWizard ss = new ServiceSQLWizard(this.editor.context);
		WizardDialog dlg = new WizardDialog(this.form.getShell(), ss);
		// The wizard shell exists only after create(), so it is sized between create and open.
		dlg.create();

		dlg.getShell().setSize(ServiceSQLWizard.DEFAULTSIZE);
		dlg.open();
	}

	/**
	 * Creates a link with the key's icon. Its listener dispatches on the event's label, not on the
	 * key passed here, so every caller passes a label equal to its key; each call in this file
	 * does.
	 */
	private ImageHyperlink createButton(Composite container, String key,
			String label) {
		ImageHyperlink link = GUIUtil.createImageHyperlink(this.toolkit,
				container, label, getImage(key));

		link.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				String key = e.getLabel();

				if (TUNE_ALL.equalsIgnoreCase(key))
					tuneAll();
				else if (TUNE_AND_REPORT.equalsIgnoreCase(key))
					tuneAllandReport();
				else if (TUNE_CUSTOMIZED.equalsIgnoreCase(key))
					customizedTune();
				else if (REPORT.equalsIgnoreCase(key))
					report();
				else if (SERVICE_SQL.equalsIgnoreCase(key))
					serviceSQL();
				else if (WHAT_IF.equalsIgnoreCase(key))
					whatif();
				else if (VPH.equalsIgnoreCase(key))
					vph();
				else if (REFRESH_PRODUCT_VERSION.equalsIgnoreCase(key)) {
					refreshProductInfo();
				}
			}
		});

		return link;
	}

	/**
	 * Re-reads the connection and authority state and redraws the license-dependent links.
	 */
	private void refreshProductInfo() {
		updateLicenceInfo();
	}

	/**
	 * Offers VPH on a chosen version. An existing version whose SQL already has explain info opens
	 * its result tab and shows VPH there. A new version, or one without explain info, runs a VPH
	 * explain first.
	 */
	private void vph() {

		if (!verifyConnection())
			return;

		if (!checkAuthority(COMPONENT.VPH))
			return;

		if (!checkDBStatus("BASIC"))
			return;

		String versionName = null;
		AskToChooseVersionDialog dialog = new AskToChooseVersionDialog(
				OSCUIMessages.TABHANDLER4QUERY_ASK_VERSION_FOR_VPH,
				this.editor.context.getStatement());

		if (dialog.open() == Window.OK) {
			versionName = dialog.getVersion();

			if (this.editor.context.getStatement().containsChild(versionName)) {
				IVersion version = this.editor.context.getStatement()
						.getVersion(versionName);

				if (!version.isActive())
					version.reload();
				SQL sql = version.getSQL();

				// The explain info is looked up by the class name the process adapter reports, so
				// each database type finds its own info class.
				ExplainInfo epInfo = (ExplainInfo) sql.getInfo(this.editor.context
								.getProcessAdapter().getExplainInfoClassName());
				if (epInfo != null) {
					// showResultTab's result is cast to TabHandler4Advisors; a null tab skips the
					// VPH display.
					TabHandler4Advisors tab = (TabHandler4Advisors) this.editor
							.showResultTab(versionName);
					if (tab != null) {
						tab.showVPH();
					}
				} else {
					runVPHAction(versionName);
				}
			} else {
				runVPHAction(versionName);
			}
		}

	}

	/**
	 * Starts what-if analysis on a chosen version. An existing version goes to
	 * runWhatIfWithExistingInfo. A new name gets a version made from the statement SQL, saved and
	 * shown in the tree, then explained for what-if.
	 */
	private void whatif() {

		if (!verifyConnection())
			return;

		if (!checkAuthority(COMPONENT.IA))
			return;

		if (!checkDBStatus("QIA"))
			return;

		String versionName = null;
		AskToChooseVersionDialog dialog = new AskToChooseVersionDialog(
				OSCUIMessages.TABHANDLER4QUERY_WHATIF_DIALOG_SPECIFY_VERSION_TEXT,
				this.editor.context.getStatement());
		if (dialog.open() == Window.OK) {
			versionName = dialog.getVersion();
			if (this.editor.context.getStatement().containsChild(versionName)) {
				runWhatIfWithExistingInfo(versionName);
			} else {
				IVersion vs = this.editor.context.getStatement().addVersion(
						versionName);
				vs.setSQL(ProjectUtil.cloneSQL(this.editor.context.getStatement()
						.getSQL()));
				vs.save();
				ProjectExplorerContentProvider
						.refreshElement(this.editor.context.getStatement());
				runExplain4WhatIf(vs);
			}
		}
	}

	/**
	 * Ignores componentID and returns true, so every caller's database-status check passes.
	 */
	@Deprecated
	private boolean checkDBStatus(String componentID) {
		return true;
	}

	/**
	 * Uses the version's own SQL instead of a fresh copy of the statement SQL, and flags the
	 * ExplainHelper with setExplain4WhatIf(true) before running.
	 */
	private void runExplain4WhatIf(IVersion version) {
		this.editor.context.setVSQL(version.getSQL());
		this.editor.context.setVersionName(version.getName());
		COMPONENT[] actions = new COMPONENT[] { COMPONENT.WHAT_IF };
		ExplainAction a = this.editor.context.getProcessAdapter()
				.getSCProcessAction(this.editor.context, actions, EXPLAIN_PARSE);
		ExplainHelper explainHelper = new ExplainHelper();
		explainHelper.setExplain4WhatIf(true);
		a.setExplainHelper(explainHelper);
		a.run();
	}

	/**
	 * Reuses saved explain info when the version has it: the table list is built from that info,
	 * the what-if view is shown, and UPDATE_WHAT_IF is sent through MessageCenter with the table
	 * list and the editor context. Without explain info it explains first. Failures are only
	 * traced, and only when tracing is on.
	 */
	private void runWhatIfWithExistingInfo(String versionName) {
		IVersion version = this.editor.context.getStatement().getVersion(
				versionName);

		if (!version.isActive())
			version.reload();
		SQL sql = version.getSQL();

		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(this.editor.context
				.getProcessAdapter().getExplainInfoClassName());
		if (epInfo != null) {
			try {
				List<UITable> existTableList = IAHelper
						.getExistTableModel(epInfo);
				// The version name is set in the context before the message, which carries the
				// context to its receivers.
				this.editor.context.setVersionName(version.getName());
				try {
					this.editor.getSite().getPage().showView(
							"com.ibm.datatools.dsoe.ui.whatif_view");
					Properties props = new Properties();
					props.put("existTableList", existTableList);
					props.put("context", this.editor.context);
					MessageCenter center = MessageCenter.getInstance();
					center.fireMessage("UPDATE_WHAT_IF", props);
				} catch (Exception e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(
								e,
								this.getClass().getName(),
								"showViewPart",
								"Failed to open view. id:com.ibm.datatools.dsoe.ui.whatif_view");
				}
			} catch (Exception e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, this.getClass().getName(),
							"showViewPart",
							"Failed to open view. id:com.ibm.datatools.dsoe.ui.whatif_view");
			}
		} else {
			runExplain4WhatIf(version);
		}
	}

	/**
	 * Build order matters. The text section creates sqlText, the radios, the links and the first
	 * context menu; the context section creates contextTab; update then needs all of these.
	 * Partial statements disable the text, customized tune, environment capture and the context
	 * section, and force the subsystem explain options. update runs last.
	 */
	@Override
	public Composite createPartControl() {
		this.toolkit = new FormToolkit(Display.getCurrent());
		licenseFont = UpgradeFeatureUtil.getUpgradeTextFont();

		form = this.toolkit.createScrolledForm(this.editor.container);
		form.setText(OSCUIMessages.TABHANDLER4QUERY_TITLE);

		Composite totalComp = form.getBody();
		totalComp.setLayout(GUIUtil.getTableWrapLayout(false, 1));

		this.toolkit.decorateFormHeading(form.getForm());
		createProductInfoSection();
		this.toolkit.createLabel(totalComp, "");
		createQueryTextSection();
		this.toolkit.createLabel(totalComp, "");
		createQueryContextSection();
		addListener();

		SQL sql = this.editor.context.getStatement().getSQL();
		// A statement counts as partial when its SQL carries a non-null "partial" attribute,
		// whatever its value.
		boolean partial = sql.getAttr("partial") != null;

		if (partial) {
			sqlText.setText(OSCUIMessages.TABHANDLER4QUERY_PARTIAL);
			sqlText.setEnabled(false);
			reExplainRadioButton.setEnabled(false);
			subsystemExplainRadioButton.setSelection(true);
			contextSection.setEnabled(false);
			linkCustomizeTune.setEnabled(false);
			linkServiceSQL.setEnabled(false);
			// Partial statements are fixed to EXPLAIN_MODE 1 with REEXPLAIN NO, matching the
			// forced subsystem radio choice, and the editor is marked dirty so these options get
			// saved.
			this.editor.context
					.getStatement()
					.getContextOptions()
					.setProperty("EXPLAIN_MODE",
							String.valueOf(1));
			this.editor.context.getStatement().getContextOptions().setProperty(
					"REEXPLAIN", "NO");
			this.editor.setDirty(true);
		}

		// update saves the dirty flag on entry and restores it at the end, so the dirty mark set
		// for partial statements is kept.
		update();

		this.editor.getSite().getWorkbenchWindow().getWorkbench()
				.getHelpSystem().setHelp(form,
						"com.ibm.datatools.dsoe.ui.dsoe_editor_query_tab");
		return this.form;
	}

	/**
	 * The first call builds the base items: copy, paste, cut, a separator, tune, tune-and-report
	 * if licensed, customized tune, and a report item on DB2ZOS. Later calls only add the DB2ZOS
	 * items still missing. In createPartControl the first call runs before update, while licensed
	 * is still false.
	 */
	private void addContextMenu() {
		if (sqlTextContextMenu == null) {
			sqlTextContextMenu = new Menu(sqlText.getShell());
			sqlText.setMenu(sqlTextContextMenu);

			copyMenuItem = new MenuItem(sqlTextContextMenu, SWT.PUSH);
			copyMenuItem.setText(WorkbenchMessages.Workbench_copy);
			copyMenuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					TabHandler4Query.this.sqlText.copy();
				}
			});

			MenuItem pasteMenuItem = new MenuItem(sqlTextContextMenu, SWT.PUSH);
			pasteMenuItem.setText(WorkbenchMessages.Workbench_paste);
			pasteMenuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					TabHandler4Query.this.sqlText.paste();
				}
			});

			cutMenuItem = new MenuItem(sqlTextContextMenu, SWT.PUSH);
			cutMenuItem.setText(WorkbenchMessages.Workbench_cut);
			cutMenuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					TabHandler4Query.this.sqlText.cut();
				}
			});

			new MenuItem(sqlTextContextMenu, SWT.SEPARATOR);

			MenuItem tuneAllContextMenuItem = new MenuItem(sqlTextContextMenu,
					SWT.PUSH);
			tuneAllContextMenuItem.setText(OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY);
			tuneAllContextMenuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					tuneAll();
				}
			});
			tuneAllContextMenuItem.setImage(ImageEntry
					.createImage("run_all_advisors.gif"));

			if (licensed) {
				this.tuneAllReportContextMenuItem = new MenuItem(
						sqlTextContextMenu, SWT.PUSH);
				tuneAllReportContextMenuItem
						.setText(OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY_AND_REPORT);
				tuneAllReportContextMenuItem
						.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								tuneAllandReport();
							}
						});
				tuneAllReportContextMenuItem.setImage(ImageEntry
						.createImage("QTSummaryReport.gif"));
			}

			MenuItem customizeContextMenuItem = new MenuItem(
					sqlTextContextMenu, SWT.PUSH);
			customizeContextMenuItem
					.setText(OSCUIMessages.TABHANDLER4QUERY_CUSTOM_TUNE_QUERY);
			customizeContextMenuItem
					.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							customizedTune();
						}
					});
			customizeContextMenuItem.setImage(ImageEntry
					.createImage("chooseTuneAct.gif"));

			if (this.editor.context.getDatabaseType() == DatabaseType.DB2ZOS) {// zOS
																				// report
				MenuItem queryReportContextMenuItem = new MenuItem(
						sqlTextContextMenu, SWT.PUSH);
				queryReportContextMenuItem
						.setText(OSCUIMessages.TABHANDLER4QUERY_GENERATE_REPORT);
				queryReportContextMenuItem
						.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								report();
							}
						});
				queryReportContextMenuItem.setImage(ImageEntry
						.createImage("report.gif"));
			}

		}

		// Added once on DB2ZOS, after the base items; the null check stops repeat calls from
		// adding it again.
		if ((DatabaseType.DB2ZOS == this.editor.context.getDatabaseType())
				&& (sqlTextContextMenu != null)
				&& (serviceSQLContextMenuItem == null)) {
			serviceSQLContextMenuItem = new MenuItem(sqlTextContextMenu,
					SWT.PUSH);
			serviceSQLContextMenuItem
					.setText(OSCUIMessages.TABHANDLER4QUERY_QUERY_ENVIRONMENT_CAPTURE);
			serviceSQLContextMenuItem
					.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							serviceSQL();
						}
					});
			serviceSQLContextMenuItem.setImage(ImageEntry
					.createImage("service_sql1.gif"));
		}

		// Runs once licensed is true on DB2ZOS and the what-if item is still missing, which in
		// practice happens on a right click after update. Index 5 puts tune-and-report right after
		// tune: copy 0, paste 1, cut 2, separator 3, tune 4.
		if (sqlTextContextMenu != null && (whatIfContextMenuItem == null)
				&& licensed
				&& (DatabaseType.DB2ZOS == this.editor.context.getDatabaseType())) {
			this.tuneAllReportContextMenuItem = new MenuItem(
					sqlTextContextMenu, SWT.PUSH, 5);
			tuneAllReportContextMenuItem
					.setText(OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY_AND_REPORT);
			tuneAllReportContextMenuItem
					.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							tuneAllandReport();
						}
					});
			tuneAllReportContextMenuItem.setImage(ImageEntry
					.createImage("QTSummaryReport.gif"));

			this.whatIfContextMenuItem = new MenuItem(sqlTextContextMenu,
					SWT.PUSH);
			whatIfContextMenuItem
					.setText(OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS);
			whatIfContextMenuItem
					.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							whatif();
						}
					});
			whatIfContextMenuItem.setImage(ImageEntry
					.createImage("InMemSearchMenuItem.gif"));

			this.vphContextMenuItem = new MenuItem(sqlTextContextMenu,
					SWT.PUSH);
			vphContextMenuItem.setText(OSCUIMessages.TABHANDLER4QUERY_VPH);
			vphContextMenuItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					vph();
				}
			});
			vphContextMenuItem.setImage(ImageEntry.createImage("vph.gif"));
		}
	}

	/**
	 * Called on each right click, so items that depend on the license are added as soon as the
	 * license allows. Copy and cut are enabled only when some text is selected.
	 */
	private void updateMenu() {
		addContextMenu();

		this.copyMenuItem
				.setEnabled(this.sqlText.getSelectionText().length() > 0);
		this.cutMenuItem
				.setEnabled(this.sqlText.getSelectionText().length() > 0);
	}

	/**
	 * Builds the query section: the SQL text with its context menu and change listener, a
	 * two-column grid of action links, and the explain-option radios, which DB2ZOS statements use.
	 */
	private void createQueryTextSection() {

		Composite parent = form.getBody();

		Section section = toolkit.createSection(parent, 262);
		section.setText(OSCUIMessages.TABHANDLER4QUERY_QUERY_TEXT);
		section.setLayout(GUIUtil.getTableWrapLayout(false, 1));

		TableWrapData data = new TableWrapData(256);
		section.setLayoutData(data);
		final Composite content = toolkit.createComposite(section);
		content.setLayout(GUIUtil.getTableWrapLayout(false, 1));
		data = new TableWrapData(256);
		content.setLayoutData(data);
		toolkit.createLabel(content,
				OSCUIMessages.TABHANDLER4QUERY_QUERY_TEXT_TOOLTIP);

		Composite container = toolkit.createComposite(content);
		container.setLayout(GUIUtil.getTableWrapLayout(false, 2));
		data = new TableWrapData(256);
		container.setLayoutData(data);

		sqlText = toolkit.createText(container, "", SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.BORDER);
		data = new TableWrapData(256);
		data.heightHint = 200;
		sqlText.setLayoutData(data);

		addContextMenu();
		// Compares the trimmed text with the stored SQL text, marks the editor dirty only when
		// they differ, and always writes the trimmed text back. Typing a trailing space after
		// "SELECT 1" trims to the stored text, so the editor stays clean.
		sqlText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String text = sqlText.getText().trim();
				if ((TabHandler4Query.this.editor.context.getStatement()
						.getSQL() != null)
						&& (!text
								.equals(TabHandler4Query.this.editor.context
										.getStatement().getSQL().getText())))
					TabHandler4Query.this.editor.setDirty(true);

				TabHandler4Query.this.editor.context.getStatement().getSQL()
						.setText(text);
			}
		});

		// Two columns: each row is an action link followed by either its upgrade link or an empty
		// label, so adding a link without a second cell shifts every later row.
		Composite buttons = toolkit.createComposite(container);
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		buttons.setLayout(layout);
		data = new TableWrapData(128);
		buttons.setLayoutData(data);

		linkTuneAll = createButton(buttons, TUNE_ALL,
				OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY);
		toolkit.createLabel(buttons, "");
		linkTuneandReport = createButton(buttons, TUNE_AND_REPORT,
				OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY_AND_REPORT);
		licenseTuneReport = UpgradeFeatureUtil.createUpgradeLink(buttons,
				COMPONENT.TUNING_REPORT, licenseFont);

		linkCustomizeTune = createButton(buttons, TUNE_CUSTOMIZED,
				OSCUIMessages.TABHANDLER4QUERY_CUSTOM_TUNE_QUERY);

		{// query report
			toolkit.createLabel(buttons, "");

			linkQueryReport = createButton(buttons, REPORT,
					OSCUIMessages.TABHANDLER4QUERY_GENERATE_REPORT);
		}

		{ // service SQL
			toolkit.createLabel(buttons, "");
			linkServiceSQL = createButton(buttons, SERVICE_SQL,
					OSCUIMessages.TABHANDLER4QUERY_QUERY_ENVIRONMENT_CAPTURE);
		}

		// what-if analysis
		toolkit.createLabel(buttons, "");
		linkWhatIfAnalysis = createButton(buttons, WHAT_IF,
				OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS);
		licenseWhatIf = UpgradeFeatureUtil.createUpgradeLink(buttons,
				COMPONENT.WHAT_IF, licenseFont);

		// VPH
		linkVPH = createButton(buttons, VPH, OSCUIMessages.TABHANDLER4QUERY_VPH);
		licenseVPH = UpgradeFeatureUtil.createUpgradeLink(buttons,
				COMPONENT.VPH, licenseFont);

		{
			this.explainFrame = toolkit.createComposite(content);
			this.explainFrame.setLayout(GUIUtil.getTableWrapLayout(false, 3));
			this.explainFrame.setLayoutData(new TableWrapData(256));
			toolkit.createLabel(this.explainFrame,
					OSCUIMessages.TABHANDLER4QUERY_EXPLAIN_OPTIONS_LABEL);
			reExplainRadioButton = toolkit.createButton(this.explainFrame,
					OSCUIMessages.TABHANDLER4QUERY_REEXPLAIN, SWT.RADIO);
			subsystemExplainRadioButton = toolkit.createButton(
					this.explainFrame,
					OSCUIMessages.TABHANDLER4QUERY_USE_DB_EXPLIAN, SWT.RADIO);
			reExplainRadioButton.setSelection(true);
			subsystemExplainRadioButton.setSelection(false);
			// Both radios share this listener. SWT fires it on the deselected and the selected
			// radio, but it always reads the re-explain button: YES/0 when that radio is selected,
			// NO/1 when it is not. Only an EXPLAIN_MODE change reruns update and marks the editor
			// dirty, so the second event of a switch does nothing more.
			SelectionAdapter sa = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					Properties props = TabHandler4Query.this.editor.context
							.getStatement().getContextOptions();
					String old = props.getProperty("EXPLAIN_MODE");
					if (TabHandler4Query.this.reExplainRadioButton
							.getSelection()) {
						props.setProperty("REEXPLAIN", "YES");
						props.setProperty("EXPLAIN_MODE", String
								.valueOf(0));
					} else {
						props.setProperty("REEXPLAIN", "NO");
						props.setProperty("EXPLAIN_MODE", String
								.valueOf(1));
					}
					TabHandler4Query.this.contextTab
							.setSchemaEnabled(TabHandler4Query.this.reExplainRadioButton
									.getSelection());
					if (!props.getProperty("EXPLAIN_MODE")
							.equalsIgnoreCase(old)) {
						TabHandler4Query.this.update();
						TabHandler4Query.this.editor.setDirty(true);
					}
				}
			};
			reExplainRadioButton.addSelectionListener(sa);
			subsystemExplainRadioButton.addSelectionListener(sa);
		}

		section.setClient(content);
		section.setExpanded(true);
	}

	/**
	 * The context tab comes from the process adapter for the project's database type, so its
	 * content differs by database; the section starts collapsed.
	 */
	private void createQueryContextSection() {
		Composite parent = form.getBody();

		contextSection = this.toolkit.createSection(parent, 262);
		contextSection.setText(OSCUIMessages.TABHANDLER4QUERY_CONTEXT);
		contextSection.setLayout(GUIUtil.getTableWrapLayout(false, 1));

		TableWrapData data = new TableWrapData(256);
		contextSection.setLayoutData(data);
		this.contextTab = DatabaseUtil.genProcessAdapter(
				this.editor.input.project.getDBType()).getContextTab(
				contextSection, this.toolkit, this.boldFontHolder, editor);
		final Composite content = this.contextTab.createContent();

		contextSection.setClient(content);
		contextSection.setExpanded(false);
	}

	/**
	 * The server text starts as an empty form; updateLicenceInfo fills it later. Its "action"
	 * link, written by generateProductInfo, opens the feature help page.
	 */
	private void createProductInfoSection() {

		Composite parent = form.getBody();

		Section productInfoSection = toolkit.createSection(parent, 262);
		productInfoSection
				.setText(OSCUIMessages.TABHANDLER4QUERY_SERVER_ACTIVATION);
		productInfoSection.setLayout(GUIUtil.getTableWrapLayout(false, 1));

		TableWrapData data = new TableWrapData(256);
		productInfoSection.setLayoutData(data);
		this.productInfoContent = toolkit.createComposite(productInfoSection);
		this.productInfoContent.setLayout(new TableWrapLayout());

		this.serverInfoText = this.toolkit.createFormText(
				this.productInfoContent, false);
		this.serverInfoText.setText("<form></form>", true, true);
		this.serverInfoText.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				if (e.getHref().equals("action")) {
					TabHandler4Query.this.openProductInfoPageAction();
				}
			}
		});
		productInfoSection.setClient(this.productInfoContent);
		productInfoSection.setExpanded(true);
	}

	/**
	 * Opens a topic from the workbench help system by its plugin-relative help path.
	 */
	private void openProductInfoPageAction() {
		String href = "/com.ibm.datatools.qrytune.help.doc/topics/help_featuresbyproduct.html";
		PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(href);
	}

	/**
	 * On a right-button press (SWT button 3) the menu is rebuilt and placed at the click. The
	 * widget's origin is converted to display coordinates through its parent, then the click
	 * offset is added. A widget whose origin maps to (110, 220), clicked at (5, 7), opens the menu
	 * at (115, 227).
	 */
	private void addListener() {
		sqlText.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {

				if (e.button == 3) {
					updateMenu();

					Control item = (Control) e.widget;
					Rectangle rect = item.getBounds();
					Point pt = item.getParent().toDisplay(
							new Point(rect.x, rect.y));
					TabHandler4Query.this.sqlTextContextMenu.setLocation(pt.x
							+ e.x, pt.y + e.y);
					TabHandler4Query.this.sqlTextContextMenu.setVisible(true);
				}
			}
		});
	}

	@Override
	public void refresh() {

	}

	/**
	 * Sends CLEAN_VPH through MessageCenter with no payload.
	 */
	private void cleanVPH() {
		MessageCenter mc = MessageCenter.getInstance();
		mc.fireMessage(DSOEUIConstants.CLEAN_VPH, null);
	}

	/**
	 * Copies the statement into the widgets and normalizes its explain options. REEXPLAIN, which
	 * defaults to YES, selects the radios. EXPLAIN_MODE becomes 0 for re-explain and 1 for
	 * subsystem explain. Workload statements that chose subsystem explain get 2 with REEXPLAIN
	 * switched to YES. Databases other than DB2ZOS get "NO".
	 */
	@Override
	public void update() {
		boolean dirty = this.editor.isDirty();
		IStatement stmt = this.editor.context.getStatement();
		// An inactive statement is reloaded before any of its SQL or options are read.
		if (!stmt.isActive())
			stmt.reload();

		this.editor.setActiveVersion(null);

		// A null SQL text leaves the text area as it is.
		if (stmt.getSQL().getText() != null) {
			sqlText.setText(stmt.getSQL().getText());
		}
		Properties props = stmt.getContextOptions();
		contextTab.update();

		boolean reExplain = "YES".equalsIgnoreCase(props.getProperty(
				"REEXPLAIN", "YES"));

		reExplainRadioButton.setSelection(reExplain);
		contextTab.setSchemaEnabled(reExplain);
		subsystemExplainRadioButton.setSelection(!reExplain);
		boolean fromWorkload = ViewType.WORKLOAD.toDisplayedString().equals(
				props.getProperty(DSOEUIConstants.QUERY_SOURCE));
		// Queries from a workload use the existing explain information and
		// cannot use the subsystem explain option.
		if (!reExplain && fromWorkload) {
			props.setProperty("EXPLAIN_MODE",
					String.valueOf(2));
			props.setProperty("REEXPLAIN", "YES");
		}
		if (!reExplain && !fromWorkload)
			props.setProperty("EXPLAIN_MODE",
					String.valueOf(1));
		if (reExplain)
			props.setProperty("EXPLAIN_MODE",
					String.valueOf(0));

		if (fromWorkload) {
			subsystemExplainRadioButton.setSelection(false);
			subsystemExplainRadioButton.setEnabled(false);
			reExplainRadioButton.setEnabled(true);
			reExplainRadioButton.setSelection(true);
		}

		// Hiding the frame alone would still reserve its space, so its height hint is set to 0 and
		// it is laid out again. The DB2ZOS-only links are hidden at the same time.
		if (this.editor.context.getDatabaseType() != DatabaseType.DB2ZOS) {
			this.explainFrame.setVisible(false);
			TableWrapData tdata = (TableWrapData) this.explainFrame
					.getLayoutData();
			tdata.heightHint = 0;
			this.explainFrame.layout();
			linkWhatIfAnalysis.setVisible(false);
			licenseWhatIf.setVisible(false);
			linkVPH.setVisible(false);
			licenseVPH.setVisible(false);
			linkQueryReport.setVisible(false);
			linkServiceSQL.setVisible(false);
			props.setProperty("EXPLAIN_MODE", "NO");
		}
		// Restores the dirty state read on entry, because the setText and setProperty calls above
		// can mark the editor dirty through the listeners.
		editor.setDirty(dirty);
		// License info is applied after the DB2ZOS-only links are hidden; for other databases
		// setLicenseStatus4LUW does not touch them, so they stay hidden.
		updateLicenceInfo();
		// Demo statements are read-only. TUTORIAL_ZOS re-enables what-if and environment capture
		// after the license code has set them.
		if (isDemo()) {
			sqlText.setEditable(false);
			if (this.editor.context.getDatabaseType().equals(
					DatabaseType.TUTORIAL_ZOS)) {
				linkWhatIfAnalysis.setEnabled(true);
				linkServiceSQL.setVisible(true);
				linkServiceSQL.setEnabled(true);
			}

		}
	}

	/**
	 * Picks the product line shown in the server section and applies the license state. On DB2ZOS
	 * or DB2LUW without a working connection it shows the base product, unlicensed. When
	 * connected, OE_BASE is unlicensed, while OE_SINGLE_QUERY and OE_WORKLOAD are licensed. Other
	 * authority values leave the license state unchanged. Tutorial databases in demo mode show the
	 * sample database, licensed.
	 */
	private void updateLicenceInfo() {

		String serverInfo = "";
		if (this.editor.context.getDatabaseType() == DatabaseType.DB2ZOS) {
			if (!this.connectionWrapper.getConnProvider().testConnection()) {
				serverInfo = ProductName.QT_BASE_ZOS;
				setLicenseStatus4ZOS(false);
			} else {

				// These are separate if statements rather than else-if, so each authority test
				// runs; only the one that matches changes the state.
				if (this.connectionWrapper.getAuthorityOffline() == DatabaseAuthority.OE_BASE) {
					serverInfo = ProductName.QT_BASE_ZOS;
					setLicenseStatus4ZOS(false);
				}
				if (this.connectionWrapper.getAuthorityOffline() == DatabaseAuthority.OE_SINGLE_QUERY) {
					serverInfo = ProductName.QT_ZOS;
					setLicenseStatus4ZOS(true);
				}
				if (this.connectionWrapper.getAuthorityOffline() == DatabaseAuthority.OE_WORKLOAD) {
					serverInfo = ProductName.QWT_ZOS;
					setLicenseStatus4ZOS(true);

				}

			}
		} else if (this.editor.context.getDatabaseType() == DatabaseType.DB2LUW) {
			if (!this.connectionWrapper.getConnProvider().testConnection()) {
				serverInfo = ProductName.QT_BASE_LUW;
				setLicenseStatus4LUW(false);
			} else {

				if (this.connectionWrapper.getAuthorityOffline() == DatabaseAuthority.OE_BASE) {
					serverInfo = ProductName.QT_BASE_LUW;
					setLicenseStatus4LUW(false);
				}
				if (this.connectionWrapper.getAuthorityOffline() == DatabaseAuthority.OE_SINGLE_QUERY) {
					serverInfo = ProductName.QT_LUW;
					setLicenseStatus4LUW(true);
				}
				if (this.connectionWrapper.getAuthorityOffline() == DatabaseAuthority.OE_WORKLOAD) {
					serverInfo = ProductName.QT_LUW;
					setLicenseStatus4LUW(true);

				}

			}

		} else if (isDemo()
				&& this.editor.context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS) {
			serverInfo = ProductName.SAMPLE_DB;
			setLicenseStatus4ZOS(true);
		} else if (isDemo()
				&& this.editor.context.getDatabaseType() == DatabaseType.TUTORIAL_LUW) {
			serverInfo = ProductName.SAMPLE_DB;
			setLicenseStatus4LUW(true);
		}
		updateproductInfoContent(serverInfo);
	}

	/**
	 * Markup parsing is on and URL expansion off; the composite is laid out again because the text
	 * length changes.
	 */
	private void updateproductInfoContent(String info) {
		this.serverInfoText.setText(generateProductInfo(info), true, false);
		this.productInfoContent.layout();
	}

	/**
	 * Wraps the text in FormText markup, and outside demo mode adds a link whose href "action" the
	 * section's listener handles. For example, "X" outside demo gives <form><p>X <a
	 * href="action">…</a></p></form>. The text is inserted as is, so any markup in it is parsed.
	 */
	public String generateProductInfo(String info) {
		StringBuilder sb = new StringBuilder();
		sb.append("<form><p>");
		sb.append(info);
		if (!isDemo()) {
			sb.append(" ");
			sb.append("<a href=\"action\">");
			sb.append(OSCUIMessages.TABHANDLER4QUERY_LEARN_MORE);
			sb.append("</a>");
		}
		sb.append("</p></form>");
		return sb.toString();
	}

	/**
	 * The what-if and VPH links are always shown but only enabled when licensed, with their
	 * upgrade links shown in the opposite case. Tune-and-report is enabled by the license outside
	 * demo mode, and in demo mode it keeps its current state. Menu items are updated only if
	 * already built.
	 */
	private void setLicenseStatus4ZOS(boolean licensed) {
		this.licensed = licensed;
		linkWhatIfAnalysis.setVisible(true);
		linkWhatIfAnalysis.setEnabled(licensed);
		licenseWhatIf.setVisible(!licensed);
		if (whatIfContextMenuItem != null) {
			whatIfContextMenuItem.setEnabled(licensed);
		}
		linkVPH.setVisible(true);
		linkVPH.setEnabled(licensed);
		licenseVPH.setVisible(!licensed);
		if (!isDemo()) {
			linkTuneandReport.setEnabled(licensed);
		}
		licenseTuneReport.setVisible(!licensed);
		if (vphContextMenuItem != null) {
			vphContextMenuItem.setEnabled(licensed);
		}
		if (tuneAllReportContextMenuItem != null) {
			tuneAllReportContextMenuItem.setEnabled(licensed);
		}
	}

	/**
	 * On LUW only tune-and-report depends on the license; the DB2ZOS-only links are not touched
	 * here.
	 */
	private void setLicenseStatus4LUW(boolean licensed) {
		this.licensed = licensed;
		if (!isDemo()) {
			linkTuneandReport.setEnabled(licensed);
		}
		licenseTuneReport.setVisible(!licensed);
	}

	/**
	 * Releases the statement's SQL and disposes the fonts this handler owns before the superclass
	 * cleanup.
	 */
	@Override
	public void dispose() {
		IStatement stmt = editor.context.getStatement();
		stmt.releaseSQL();
		boldFontHolder.dispose();
		this.licenseFont.dispose();
		super.dispose();

	}

}
