/*
 * Collects server performance metrics for the SQL in an SQLXEditor2 editor that has a scratchpad
 * tab, in two phases. setActiveEditor does every check and user dialog up front and records the
 * outcome in clearToProcess. It validates the preference, the target and repository connections
 * and the monitored database, builds the statement list, and asks for host variable values and
 * annotations. run acts only when that flag is true: it schedules a background job that executes
 * the statements through a MetricsGenerator, then polls the repository with MetricsGetter until
 * each statement has usable metrics or the timeout passes, and adds each finished row to
 * ScratchPadResultManager. Fields carry state from the first phase into the job, and
 * metricsGenerator survives between invocations so its connection can be reused.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.actions;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.ICustomTab;
import com.ibm.datatools.opmintg.scratchpad.MetricsGenerator;
import com.ibm.datatools.opmintg.scratchpad.MetricsGetter;
import com.ibm.datatools.opmintg.scratchpad.MetricsResult;
import com.ibm.datatools.opmintg.scratchpad.MonitorChecker;
import com.ibm.datatools.opmintg.scratchpad.MonitorsGetter;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;
import com.ibm.datatools.opmintg.scratchpad.ScratchpadUtil;
import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;
import com.ibm.datatools.opmintg.ui.scratchpad.dialogs.AnnotationPage;
import com.ibm.datatools.opmintg.ui.scratchpad.dialogs.AnnotationWizard;
import com.ibm.datatools.opmintg.ui.scratchpad.dialogs.AnnotationWizardDialog;
import com.ibm.datatools.opmintg.ui.scratchpad.dialogs.ParameterMarkers;
import com.ibm.datatools.opmintg.ui.scratchpad.dialogs.ParameterWizard;
import com.ibm.datatools.opmintg.ui.scratchpad.dialogs.SQLAnnotation;
import com.ibm.datatools.opmintg.ui.scratchpad.editor.ScratchpadTab;
import com.ibm.datatools.opmintg.ui.scratchpad.preferences.ScratchpadPreferencePage;
import com.ibm.datatools.opmintg.ui.scratchpad.view.SQLScriptUtils;
import com.ibm.datatools.opmintg.ui.scratchpad.view.ScratchPadView;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class CollectPerformanceMetricsAction implements IEditorActionDelegate {
	/**
	 * Custom tab of the active editor; the source of the timeout, commit flag, profile names,
	 * monitored-database string and the host and port passed to MetricsGenerator.
	 */
	protected ScratchpadTab scratchpadTab = null;
	protected List<SQLXVariable> variables;
	protected SQLXEditor2 editor = null;
	protected ConnectionInfo connInfo = null;
	protected IConnectionProfile connProfile = null;
	protected ConnectionInfo repConnInfo = null;
	/**
	 * Gate between the two phases: setActiveEditor resets it to true, and any failed check or
	 * cancelled dialog sets it to false so that run returns without scheduling a job.
	 */
	protected boolean clearToProcess = true;
	protected AnnotationPage annotationPage = null;
	/**
	 * Kept across invocations: it is created only while null, replaced when wasConnChanged reports
	 * a different target connection, and reset to null whenever createConnection returns a nonzero
	 * code.
	 */
	protected MetricsGenerator metricsGenerator = null;
	/**
	 * Set by checkMonitoredDB to the repository entry that matched by name and passed its
	 * connection test; the job captures it for every MetricsGetter call.
	 */
	protected IManagedDatabase monitoredDb = null;
	/**
	 * Statements as split by the editor, in editor order; the job reads this field, not a captured
	 * copy, when it starts.
	 */
	protected List<String> stmtList = null;
	/**
	 * Same order and length as stmtList, with host variables replaced by their values; one
	 * MetricsResult is created per entry.
	 */
	protected List<String> stmtWithHost = null;
	/**
	 * Polling limit in milliseconds; the default 360000 is 6 minutes and is overwritten from the
	 * tab's timeout in minutes.
	 */
	protected int maxRuntime = 360000;
	/**
	 * Indexed by statement index: processResults looks up entry i for the statement at position i,
	 * so it needs an entry for each statement.
	 */
	protected List<SQLAnnotation> annotationList = null;
	protected boolean commitOnChanges = true;
	protected String opmProfileName;
	protected String monitoredDBName;

	public void selectionChanged(IAction action, ISelection selection) {
		System.out.println("action request = " + action.getText());
	}
	
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		
		// Start each invocation as allowed; any of the early returns below turns this off.
		clearToProcess = true;
		
		if (targetEditor instanceof SQLXEditor2 ){
			editor = (SQLXEditor2) targetEditor;
			OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - editor: " + editor.getFileName());
			// The scratchpad tab is looked up under the plug-in id; an editor without it cannot
			// run this action.
			ICustomTab cusTab = editor.getCustomTab("com.ibm.datatools.opmintg.ui");
			if (cusTab instanceof ScratchpadTab) {
				scratchpadTab = (ScratchpadTab)cusTab;
			}
			else
			{
				clearToProcess = false;
				return;
			}
		}
		else
		{
			OPMIntgUIPlugin.writeLog(new Exception("Internal error: targetEditor is not instanceof of SQLXEditor2"));
			clearToProcess = false;
			return;
		}					
		// Get preferences from Regular Tab / Preferences Page.
		commitOnChanges = scratchpadTab.getCommitOnChanges();
		// The tab timeout is in minutes, so a timeout of 2 gives 2 * 60 * 1000 = 120000 ms.
		maxRuntime = scratchpadTab.getTimeout() * 60 *1000;
		opmProfileName = scratchpadTab.getOPMProfileName();
		monitoredDBName = scratchpadTab.getMonitoredDBName();
		// check scratchpad is enabled
		if (!isScratchpadEnabled()){
			clearToProcess = false;
			return;
		}
		
		if (!getConnInfo()){
			clearToProcess = false;
			return;
		}
		if (!getRepConnInfo()){
			clearToProcess = false;
			return;
		}		
		
		// A generator left from an earlier run is checked against the current target connection
		// before the monitored database is validated; on a change its connection is closed and a
		// new one is opened.
		if (metricsGenerator != null) {
			if (metricsGenerator.wasConnChanged(connInfo)) {
				// if yes, updating connection info
				MessageDialog.openInformation(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
						IAManager.ErrorDialog_MonitorWasChanged, 
						IAManager.ErrorDialog_MonitorWasChangedMessage);
				metricsGenerator.closeConnection();
				metricsGenerator = new MetricsGenerator(connInfo, scratchpadTab.getCmxHost(), scratchpadTab.getCmxPort());
				// createConnection returns 0 on success; on any other code the generator is
				// dropped so the next invocation builds a fresh one.
				int rc = metricsGenerator.createConnection(scratchpadTab.getPdqPropetiesDirName());
				if (rc != 0) {
					MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
							IAManager.ErrorDialog_CannotCollectWithError, 
							NLS.bind(IAManager.ErrorDialog_CannotCollectWithErrorMessage, metricsGenerator.getException().getMessage()));

					OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_MonitorNotFoundMessage));
					clearToProcess = false;
					metricsGenerator = null;
					return;
				}
				scratchpadTab.setMonitoredConnection(metricsGenerator.getConnection());
				
				// The tab re-evaluates its monitor for the new connection after it receives the
				// new monitored connection.
				scratchpadTab.checkMonitor(connInfo);
			}
		}
		// check monitored DB
		String monInfo = scratchpadTab.getMonitoredInfoStr().toLowerCase();
		// An empty monitored-database string means no monitor was chosen in the tab, so collection
		// is impossible.
		if (monInfo.length() == 0) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_MonitorNotDefined, 
					IAManager.ErrorDialog_MonitorNotDefinedMessage);

			OPMIntgUIPlugin.writeLog(new Exception("monitored DB field is empty."));
			clearToProcess = false;
			return;
		}
		IConnectionProfile repConnProfile = repConnInfo.getConnectionProfile();
		// Fetches the list of monitored databases from the repository profile; a nonzero code
		// means the lookup itself failed, and getException gives the reason.
		MonitorsGetter getter = new MonitorsGetter (repConnProfile, "ScratchpadTab.populateContent");
		int getter_rc = getter.getMonitoredDBs();
		if (getter_rc != 0) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_CannotCollectWithError, 
					NLS.bind(IAManager.ErrorDialog_CannotCollectWithErrorMessage, getter.getException().getMessage()));

			OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_MonitorNotFoundMessage));
			clearToProcess = false;
			return;			
		}
		List<IManagedDatabase> mdbList = getter.getMonitoredDataBases();
		// A successful lookup can still return nothing, which gets its own not-found message.
		if (mdbList.size() == 0) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_MonitorNotFound, 
					IAManager.ErrorDialog_MonitorNotFoundMessage);

			OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_MonitorNotFoundMessage));
			clearToProcess = false;
			return;
		}
		// checkMonitoredDB also sets monitoredDb, which the job later relies on.
		if (!checkMonitoredDB(monInfo, mdbList)) {
			clearToProcess = false;
			return;
		}
		
		// First use, or a previous connection attempt failed: build the generator and hand its
		// connection to the tab.
		if (metricsGenerator == null) {
			metricsGenerator = new MetricsGenerator(connInfo, scratchpadTab.getCmxHost(), scratchpadTab.getCmxPort());
			int rc = metricsGenerator.createConnection(scratchpadTab.getPdqPropetiesDirName());
			if (rc != 0) {
				MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
						IAManager.ErrorDialog_CannotCollectWithError, 
						NLS.bind(IAManager.ErrorDialog_CannotCollectWithErrorMessage, metricsGenerator.getException().getMessage()));

				OPMIntgUIPlugin.writeLog(new Exception(IAManager.ErrorDialog_MonitorNotFoundMessage));
				clearToProcess = false;
				metricsGenerator = null;
				return;
			}
			scratchpadTab.setMonitoredConnection(metricsGenerator.getConnection());
		}
		// Get selected statements or all statemtns from the Regular Tab. 
		stmtList = getStmtList();
		// With no statements there is nothing to execute, so the action stops silently apart from
		// the log entry.
		if (stmtList.size() == 0) {
			OPMIntgUIPlugin.writeLog(new Exception("stmtList is empty."));
			clearToProcess = false;
			return;
		}
		
		// The variable support is pointed at the target connection and the editor's statement
		// terminator before any variables are built or replaced.
		SQLXVariableSupport variableSupport = editor.getVariableSupport();
		variableSupport.setConnectionInfo(connInfo);
		variableSupport.setConnection(connInfo.getSharedConnection());
		variableSupport.setStatementTerminator(editor.getSQLStatementSupport().getStatementTerminator());
		Vector<SQLXVariable> varVector = new Vector<SQLXVariable>();
		
		// preset variable values from the Regular Tab.
		List<SQLXVariable> varList = variableSupport.getVariables();
		ArrayList<String> valList = editor.getParameterValueList();
		// Saved values are applied only when their count equals the variable count, and they are
		// matched by position; for 3 variables and 2 saved values nothing is preset.
		if (varList != null && valList != null && (varList.size() == valList.size())) {
			for (int i=0; i<varList.size(); i++) {
				SQLXVariable var = varList.get(i);
				var.setValueIN(valList.get(i));	
				varVector.add(var);
			}
			variableSupport.setVariableValues(varVector);
		}

		// Get assigned host variables
		ParameterMarkers parmMarkers = new ParameterMarkers(stmtList);
		parmMarkers.setExistingVariables(varVector);
		parmMarkers.setParameters(variableSupport.buildVariableList(stmtList));
		parmMarkers.setDatabaseDefinition(getDBDef(connProfile));
		parmMarkers.setShowAnnotationPage(true);
		parmMarkers.showParameterDialog();
		variableSupport.setVariableValues(parmMarkers.getParmMarkers());
		variables = variableSupport.getVarList();
		
		// check if Apply button be clicked.
		if (variableSupport.getContinueExecution()) {
			// save variable values into the editor.
			saveParmValues(variableSupport.getVariables());
			
			// Builds stmtWithHost in the same order as stmtList so that index i in either list
			// refers to the same statement.
			Iterator<String> stmtListIter = stmtList.iterator();
			stmtWithHost = new ArrayList<String>();
			while (stmtListIter.hasNext()) {
				String sql = stmtListIter.next();
				stmtWithHost.add(variableSupport.replaceHostVars(sql));
			}

			OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - variables: " + 
					Util.getValueString(variables));


			//Get / Set Annotation
			ParameterWizard parmWizard = parmMarkers.getParameterWizard();
			// A non-null parameter wizard means the host-variable dialog was shown and already
			// carried the annotation page; otherwise a separate annotation wizard is opened.
			if(parmWizard != null){
				if (!parmWizard.getContinueExecution()) {
					// user canceled.
					OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - The Cancel button @HostVariable Dialog is clicked.");
					// return without doing aynthing.
					clearToProcess = false;
					return;
				}
				OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - The Ok button @HostVariable Dialog is clicked.");
				annotationPage = parmMarkers.getAnnotationPage();
			}else{
				// ---Present the annotation input dialog if no host variables exists.
				AnnotationWizard wizard =
					new AnnotationWizard(this.stmtList,null);
				// Blocking open, so the result is known before the code continues; anything other
				// than OK stops the action.
				AnnotationWizardDialog wizardDialog = new AnnotationWizardDialog(
					Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.setBlockOnOpen(true);
				wizardDialog.create();
				int result = wizardDialog.open();
				if (result != Dialog.OK) {
					OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - The Cancel button @Annotation Dialog is clicked.");
					clearToProcess = false;
					return;
				}
				OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - The Ok button @Annotation Dialog is clicked.");
				annotationPage = wizard.getAnnotationPage();
				clearToProcess = true;	
			}
			
			// annotationPage was set by whichever branch ran, and its list is what the job later
			// indexes by statement.
			this.annotationList = annotationPage.getAnnotationList();
		} else {
			// The parameter dialog was not applied, so nothing is collected.
			clearToProcess = false;
		}
	}
	/**
	 * Returns the statements of the current text selection if it splits into any, otherwise every
	 * statement of the editor. The selection is parsed as its own Document, set up by the editor's
	 * setup participant and given the terminator of the editor's file, so its split matches the
	 * editor's own.
	 */
	protected List<String> getStmtList() {
		SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
		List<String> stmtList = new ArrayList<String> ();

		ISelectionProvider selectionProvider = editor.getSelectionProvider();
		ISelection selection = selectionProvider.getSelection();

		if (!selection.isEmpty() && selection instanceof ITextSelection) {
			ITextSelection textSelection = (ITextSelection) selection;
			String text = textSelection.getText();
			if (text.length() > 0) {
				IDocument doc = new Document(text);
				SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
			    setupParticipant.setup(doc);
				
		        SQLXStatementSupport selectionStmtSupport = new SQLXStatementSupport(doc);
		        IEditorInput editorInput = editor.getEditorInput(); 
		        IFile file = SQLXUtility.getFileFromEditorInput(editorInput); 
		        selectionStmtSupport.setStatementTerminator(file);
		        stmtList = selectionStmtSupport.getStatementList();
			}
		}
		// Also covers a selection that is empty or yields no statements.
		if (stmtList.size() == 0) {
			stmtList = stmtSupport.getStatementList();
		}
		OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - stmtList: " + 
				stmtList);
		return stmtList;
	}
	
	/**
	 * Scans every repository entry; an entry counts only when its display string equals monInfo
	 * ignoring case and a MonitorChecker connection test returns 0. When several qualify, the last
	 * one wins. Returns false after showing an error naming the target connection when none
	 * qualifies.
	 */
	protected boolean checkMonitoredDB(String monInfo, List<IManagedDatabase> mdbList) {
		monitoredDb = null;
		for (IManagedDatabase mdb : mdbList) {
			String name = ScratchpadUtil.getMonitoredInfoStr(mdb);
			if (name.equalsIgnoreCase(monInfo)) {
				MonitorChecker checker = new MonitorChecker(repConnInfo, mdb, connInfo);
				int check_rc = checker.testConnection();
				if (check_rc == 0) {
					monitoredDb = mdb;
				}
			}
		}
		if (monitoredDb == null) {
			String name = Util.getConnectionInfoStr(connInfo.getConnectionProfile());
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_MonitorNotMatched, 
					NLS.bind(IAManager.ErrorDialog_MonitorNotMatchedMessage, name));

			OPMIntgUIPlugin.writeLog(new Exception(NLS.bind(IAManager.ErrorDialog_MonitorNotMatchedMessage, name)));
			return false;
		}
		else 
			return true;

	}

	/**
	 * Reads the repository connection from the tab; null means no performance-monitor profile is
	 * set, which is reported and stops the action.
	 */
	protected boolean getRepConnInfo() {
		repConnInfo = scratchpadTab.getRepConnectionInfo();
		if(repConnInfo == null) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_OPMProfileNotDefined, 
					IAManager.ErrorDialog_OPMProfileNotDefinedMessage);

			OPMIntgUIPlugin.writeLog(new Exception("repConnInfo is null"));
			return false;
		}
		OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - repConnInfo: " + 
				repConnInfo.getURL());

		return true;
	}
	
	/**
	 * Uses the editor's connection profile and its connection info; if the editor has none, the
	 * user is asked to pick a profile and the info is derived from it. Returns false with an error
	 * dialog when either the profile or the info is missing.
	 */
	protected boolean getConnInfo() {
		connProfile = editor.getConnectionProfile();
		if (connProfile == null) {
			connProfile = editor.requestConnectionProfileFromUser();
			if(connProfile == null) {
				MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
						IAManager.ErrorDialog_TargetConnNotDefined, 
						IAManager.ErrorDialog_TargetConnNotDefinedMessage);

				OPMIntgUIPlugin.writeLog(new Exception("connProfile is null"));
				return false;
			}
			ConnectionResult checkResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile);
			connInfo = checkResult.connInfo;	
		} else {
			connInfo = editor.getConnectionInfo();
		}
		if (connInfo == null) {
			MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_TargetConnNotDefined, 
					IAManager.ErrorDialog_TargetConnNotDefinedMessage);

			OPMIntgUIPlugin.writeLog(new Exception("connInfo is null"));
			return false;
		}
		OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.setActiveEditor - connInfo: " + 
				connInfo.getURL());

		return true;
		
	}
	
	/**
	 * Returns true only when the preference is on. If it is off, the user may agree to enable it,
	 * in which case the preference is set and the editor is closed and reopened with the script
	 * editor id; the method still returns false, so this invocation stops.
	 */
	protected boolean isScratchpadEnabled() {
		IPreferenceStore preferenceStore = OPMIntgUIPlugin.getInstance().getPreferenceStore();
		boolean enableScratchpad = preferenceStore.getBoolean(ScratchpadPreferencePage.ENABLE_SCRATCHPAD_PROPERTY);
		if (!enableScratchpad) {
			boolean ok = MessageDialog.openQuestion(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					IAManager.ErrorDialog_ScratchpadNotEnabled, 
					IAManager.ErrorDialog_ScratchpadNotEnabledMessage);
			if (ok) {
				preferenceStore.setValue(ScratchpadPreferencePage.ENABLE_SCRATCHPAD_PROPERTY, true);
				editor.close(true);
				SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
				scriptUtils.openEditor(editor.getEditorInput(), scriptUtils.getSQLEditorID());
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Falls back to the profile of connInfo when no profile is passed, then resolves the database
	 * definition from it.
	 */
	protected DatabaseDefinition getDBDef(IConnectionProfile profile)
	{
		if (profile == null && connInfo != null)
		{
			profile = connInfo.getConnectionProfile();
		}
		return SQLXDBUtils.getDatabaseDefinition(profile);
	}
	
	/**
	 * Stores the variable values in the editor in variable order, the same positional order
	 * setActiveEditor uses to preset them next time.
	 */
	protected void saveParmValues(List<SQLXVariable> vars) {
		ArrayList<String> valList = new ArrayList<String>();
		for (SQLXVariable var : vars) {
			valList.add(var.getValueIN());
		}
		editor.setParameterValueList(valList);
	}

	/**
	 * Does nothing unless setActiveEditor left clearToProcess true; otherwise it names the run and
	 * schedules a user job that does the execution and polling off the UI thread.
	 */
	public void run(IAction action) {
		OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.run - clearToProcess: " + 
				clearToProcess);
		if (!clearToProcess) return;
		
		// The random generator is seeded with the current time; the application name looks like
		// "sp123456789" and the run id appends the date text, for example "sp123456789_" followed
		// by Date.toString().
		Date date = new Date();
		Random random = new Random(date.getTime());

		final String appName = "sp" + Math.abs(random.nextInt(999999999));
		final String runId = appName + "_" + date.toString();

		// These values are fixed when the job is scheduled. stmtList, stmtWithHost,
		// metricsGenerator and editor are read from the fields while the job runs.
		final List<SQLXVariable> fVariables = variables;
		final boolean fCommitOnChanges = commitOnChanges;
		// The repository connection is read from the tab again when the job is scheduled rather
		// than taken from the repConnInfo field.
		final ConnectionInfo fRepConInfo = scratchpadTab.getRepConnectionInfo();
		final IManagedDatabase fMonitoredDb = monitoredDb;
		final List<SQLAnnotation> fAnnotationList = annotationList;
		final String fConProfileName = connInfo.getName();
		final String fOpmProfileName = opmProfileName;
		final String fMonitoredDBName = monitoredDBName;
		final Job job = new Job(NLS.bind(IAManager.ProgressMonitor_Title, runId)) {
			protected IStatus run(IProgressMonitor monitor) {
	    		
    			// The job executes and reports the statement lists returned by CommentsGenerator,
    			// built from both field lists and the application name.
    			CommentsGenerator comGen = new CommentsGenerator(stmtList, stmtWithHost, appName);

				// Taken before generation, so statement execution and the fixed waits below all
				// count against maxRuntime.
				long startTime = System.currentTimeMillis();
				// A total of -1 is IProgressMonitor.UNKNOWN, giving an indeterminate progress bar.
				monitor.beginTask(IAManager.ProgressMonitor_TaskName , -1);
	    		
    			monitor.setTaskName(IAManager.ProgressMonitor_TaskName);
    			monitor.subTask(IAManager.ProgressMonitor_SubTask);
    			
    			ArrayList<String> trace1 = new ArrayList<String>();
    			Date d1 = new Date();
    			trace1.add("Scratchpad (" + appName + ") @ starts: " + d1.toString());
  	
    			// generateMetrics runs the statements under appName and returns 0 on success; any
    			// other code ends the job before polling starts.
    			int gen_rc = metricsGenerator.generateMetrics(appName, comGen.getStmtList(), comGen.getStmtWithHost(), fVariables, editor.getTitle(), fCommitOnChanges);

	    		if (gen_rc != 0) {
	    			String errDialog = null;
	    			String errMessage = null;

	    			// -4 and -7 both give the connect-error dialog, with -7 adding the generator's
	    			// exception text; -11 is logged as the SQL exception code, and every other
	    			// code is reported with its number.
	    			if (gen_rc == -4) {
	    				errDialog = IAManager.ErrorDialog_EICannotConnect;
	    				errMessage = IAManager.ErrorDialog_EICannotConnectMessage2;
	    				OPMIntgUIPlugin.writeLog(new Exception(errMessage));
	    			} 
	    			else if (gen_rc == -7) {
	    				errDialog = IAManager.ErrorDialog_EICannotConnect;
	    				errMessage = NLS.bind(IAManager.ErrorDialog_EICannotConnectMessage, metricsGenerator.getException().getMessage());
	    				OPMIntgUIPlugin.writeLog(metricsGenerator.getException());
	    			}
	    			else if (gen_rc == -11) {
	    				errDialog = IAManager.ErrorDialog_SQLException;
	    				errMessage = IAManager.ErrorDialog_SQLExceptionMessage;
	    				OPMIntgUIPlugin.writeLogInfo("CollectPerformanceMetricsAction.run - " + 
	    					"Error: gen_rc = MetricsGenerator.ERROR_SQL_EXCEPTION");
	    			}
	    			else
	    			{
	    				errDialog = IAManager.ErrorDialog_CannotCollectWithError;
	    				errMessage = NLS.bind(IAManager.ErrorDialog_CannotCollectWithErrorMessage, "Error: MetricGenerator returns code: " + gen_rc);
	    				OPMIntgUIPlugin.writeLog(new Exception("Error: MetricGenerator returns code: " + gen_rc));
	    			}

        			// The dialog is queued on the UI thread, so the job can end without waiting
        			// for it.
        			displayErrorMsg(errDialog, errMessage);
	    			
	    			monitor.done();
	    			return Status.CANCEL_STATUS;
	    		}
	    			
	    		
				// SWT widgets may only be touched on the UI thread, so the view is brought forward
				// asynchronously while the job continues.
				Display display2 = PlatformUI.getWorkbench().getDisplay();
				if (display2 != null && !display2.isDisposed()) {
					display2.asyncExec(new Runnable(){
						public void run(){
							ScratchPadView view = ScratchPadView.getScratchPadView();
							if (view != null) {
								ScratchPadView.showView();
								view.setFocus();
							}
						}
					});
				}

				// Prevent immediate-get
				// This will pause the process for one minute
				// But also check to the interruption from the user
				if (sleepAndWakeupWhenCancel(60, monitor)) {
					OPMIntgUIPlugin.writeLog(new Exception("The user clicked on the Cancel@ProgressMonitor."));
	    			monitor.done();
					return Status.CANCEL_STATUS;
				}
	    			
				ArrayList<MetricsResult> results = new ArrayList<MetricsResult>();
				ArrayList<String> tfTrace = new ArrayList<String>();
				ArrayList<MetricsResult> resultsWithoutStatement = new ArrayList<MetricsResult>();
				
				int stmtIndex = 0;
		   		// One result slot per executed statement, numbered 0, 1, 2 and so on in list
		   		// order; the index later selects the annotation and variables.
		   		for (String stmt : comGen.getStmtWithHost() ) {
		   			MetricsResult rs = new MetricsResult(stmt, stmtIndex++);
		   			results.add(rs);
		   		}

		   		// Each pass fetches metrics into the same results list and counts how many
		   		// statements are finished; the loop ends when all are, when the timeout passes, or
		   		// when the user cancels during the wait.
		   		while (true) {
		   			MetricsGetter getter = new MetricsGetter();
		   			
	    			// A fresh getter per pass; results are updated in place, so earlier passes'
	    			// data and displayed flags carry over.
	    			int get_rc = getter.getMetrics(appName, fRepConInfo, fMonitoredDb, results, resultsWithoutStatement, tfTrace);

		   			int rsCount = 0;
		    		if (get_rc == 0) {	// results may or may not be all available.
		    			rsCount = processResults(runId, appName, fVariables, fAnnotationList, monitor, comGen, trace1, results, 
								false, tfTrace);
		    		}

	    			// On a failed fetch rsCount stays 0, so with at least one statement the loop
	    			// goes on to the timeout check.
	    			if (results.size() == rsCount)
	    				break;
	    			
					long endTime = System.currentTimeMillis();
	    			// With maxRuntime 120000, generation, the 60-second wait and the 30-second
	    			// waits between passes add up, so about two polls happen before the final
	    			// pass.
	    			if ((endTime - startTime) > maxRuntime) {
	   					// The final pass shows every result that has any data, even without CPU
	   					// time, so partial data is not lost at the timeout.
	   					rsCount = processResults(runId, appName, fVariables, fAnnotationList, monitor, comGen, trace1, results, 
	   							true, tfTrace);
	    				
		    			// Some statements still had no data at all, which is reported as a timeout
		    			// error.
		    			if (results.size() != rsCount) {
		    				String errDialog = IAManager.ErrorDialog_OperationTimedOut;
		    				String errMessage = IAManager.ErrorDialog_OperationTimedOutMessage;

		        			displayErrorMsg(errDialog, errMessage);
		    				
		    				OPMIntgUIPlugin.writeLog(new Exception("Timeout has been reached."));
		    			}
		    			else {
		    				// No perf data in repository database.
		    				Display display = PlatformUI.getWorkbench().getDisplay();
		    				if (display != null && !display.isDisposed()) {
		    					display.asyncExec(new Runnable() {
									@Override
									public void run() {
		    							String errDialog = IAManager.ErrorDialog_OperationTimedOut;
		    							String errMessage = "The process that pulls performance metrics data has timed out. "
		    								+ "There is no server execution performance metrics data in the repository database, "
		    								+ "or the time-out value is too low. The minimum time-out value is 2 minutes.";
		
		        						MessageDialog.openInformation(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
		        								errDialog, errMessage);								
									}
		    						
		    					});
		    				}
		    				OPMIntgUIPlugin.writeLog(new Exception("Timeout has been reached."));
		    			}
		    			break;
	    			}

	    			
	    			// Waits 30 seconds between polls; a cancel leaves the loop, and the view is
	    			// still refreshed below.
	    			if (sleepAndWakeupWhenCancel(30, monitor)) {
	    				OPMIntgUIPlugin.writeLog(new Exception("The user clicked on the Cancel@ProgressMonitor."));
	    				break;
	    			}
		   		}

	   			// Runs after every loop exit, so results shown before a cancel or timeout appear
	   			// in the view.
	   			Display display = PlatformUI.getWorkbench().getDisplay();
				if (display != null && !display.isDisposed()) {
					display.asyncExec(new Runnable(){
						public void run(){
				   			
							ScratchPadView view = ScratchPadView.getScratchPadView();
							if (view != null){
								view.refreshView();
							}
						}
					});
				}
            	monitor.done();
	   			return Status.OK_STATUS;

			}

			
			// Returns how many results are finished: those shown in earlier passes plus those
			// shown now. A result with data is shown when finalShow is set or server statement
			// collection is not reported as "true"; when it is "true", showing waits until the CPU
			// time is present and not "N/P". A result without data is not counted.
			private int  processResults(final String runId, final String appName, final List<SQLXVariable> fVariables,
					final List<SQLAnnotation> fAnnotationList, IProgressMonitor monitor, CommentsGenerator comGen, ArrayList<String> trace1, ArrayList<MetricsResult> results, 
					boolean finalShow, ArrayList<String> tfTrace) {
		   		
				System.out.println("\nJob.run.processResults - Application name: " + appName);
				OPMIntgUIPlugin.writeLogInfo("\nJob.run.processResults - Application name: " + appName);
				String serverExeColEnable = " ";
	    		int rsCount = 0;
	    		for (MetricsResult rs : results) {
	    			// do not re-show the data
	    			if (rs.isResultDisplayed()) {
	    				rsCount++;
	    				continue;
	    				
	    			}
					Properties prop = rs.getResult();
					if (prop != null) {
						// This entry, read from the fetched properties, decides whether CPU time
						// must be waited for.
						serverExeColEnable = prop.getProperty("MetricsGetter.STATEMENT_DATA_COLLECT_ENABLE");
						if (finalShow || serverExeColEnable == null || !serverExeColEnable.equalsIgnoreCase("true") ) {
		    				OPMIntgUIPlugin.writeLogInfo(getMetricsString(rs));
		    				System.out.println(getMetricsString(rs));
				        	rsCount++;
					    	ArrayList<SQLXVariable> vars = Util.getVarList(rs.getStatementIndex(), fVariables);
					    	// The annotation comes from the list entry at this statement's index,
					    	// and the variables from Util.getVarList with the same index.
					    	processResult(runId, appName, prop, vars, fAnnotationList.get(rs.getStatementIndex()).getAnnotation());
					    	// Marks the slot so later passes count it without adding a second
					    	// result row.
					    	rs.setResultDisplayed(true);
				        	continue;
						} else {
							// serverExeColEnable.equalsIgnoreCase("true")
							String cpuTime = prop.getProperty(E2EMetricType.TopSQLStatementsE2ESrvCPUTimeAvg.name());
							if (cpuTime != null && !cpuTime.equalsIgnoreCase("N/P")) {
			    				OPMIntgUIPlugin.writeLogInfo(getMetricsString(rs));
			    				System.out.println(getMetricsString(rs));
					        	rsCount++;
						    	ArrayList<SQLXVariable> vars = Util.getVarList(rs.getStatementIndex(), fVariables);
						    	processResult(runId, appName, prop, vars, fAnnotationList.get(rs.getStatementIndex()).getAnnotation());
						    	rs.setResultDisplayed(true);
	
							}
			    			// When CPU time is still missing, the result stays uncounted and is
			    			// checked again on the next pass.
			    			continue;
						}	
					}
				}
	    		
				return rsCount;
		   		
			}
	    		
			// Queues an error dialog on the UI thread, since the job runs in a background thread;
			// nothing is shown once the display is disposed.
			private void displayErrorMsg(final String errDialog, final String errMessage) {
    			Display display = PlatformUI.getWorkbench().getDisplay();
    			if (display != null && !display.isDisposed()) {
    				display.asyncExec(new Runnable() {
						@Override
						public void run() {
            				MessageDialog.openError(OPMIntgUIPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow().getShell(), 
            						errDialog, errMessage);	
						}
    					
    				});
    			}
				
			}

			// Builds one ScratchPadResult from the fetched properties and adds it to
			// ScratchPadResultManager; key receives the application name. Each numeric metric goes
			// through getFormatedVal, and the profile and database names are the values captured
			// when the job was scheduled.
			private void processResult(String runId, String key, Properties metrics,
					ArrayList<SQLXVariable> vars, String annotation) {
	            // Parameter values are taken in the order of the variable list passed in.
	            ArrayList<String> varList = new ArrayList < String > ();
	            for (int i = 0; i < vars.size(); i++) {
	                varList.add(vars.get(i).getValueIN());
	            }
	            System.out.println( "\n\nVar values: " + Util.getValueString(vars));

	            System.out.println("Stmt: " + metrics.getProperty(E2EMetricType.TopSQLStatementsTextLong.name()));
	            System.out.println("Hash Id: " + metrics.getProperty(E2EMetricType.TopSQLStatementHashId.name()));
	            OPMHashUtilities opmUtil = new OPMHashUtilities();	
	            System.out.println("Hash value: " + opmUtil.hashCodeFowler(metrics.getProperty(E2EMetricType.TopSQLStatementsTextLong.name()), 
	            		java.lang.Integer.MAX_VALUE));

				ScratchPadResult result = new ScratchPadResult();
	            // The statement text is stored without its trailing comment, so the row shows the
	            // SQL as the user wrote it.
	            result.setSqlText(removeComment(metrics.getProperty(E2EMetricType.TopSQLStatementsTextLong.name())));
	            result.setRunId(runId);
	            result.setAnnotation(annotation);
	            result.setParameters(varList);
	            result.setTotalSvrTime(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsAvgE2EDataServerTime.name())));
	            result.setTotalNetworkTime(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsAvgE2ENetworkTime.name())));
	            result.setNumOfSorts(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ENumberOfSorts.name())));
	            result.setNumOfTableScans(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ENumberOfTableScans.name())));
	            result.setNumOfIndexScans(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ENumberOfIndexScans.name())));
	            result.setNumOfRowsExamined(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReadAvg.name())));
	            result.setNumOfRowsReturned(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReturnedOrModifiedAvg.name())));
	            result.setNumOfLogicalIOs(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvLogicalPageIoAvg.name())));
	            result.setNumOfPhysicalIOs(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvPhysicalPageIoAvg.name())));
	            result.setCpuTime(getFormatedVal(metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvCPUTimeAvg.name())));
	            result.setConProfileName(fConProfileName);
	            result.setOpmProfileName(fOpmProfileName);
				result.setMonitoredDatabase(fMonitoredDBName);
				
	            ScratchPadResultManager.getInstance().addResult(result);
	        }
	        
	        // Replaces the marker "N/P" (matched ignoring case) with "-"; null and every other
	        // value pass through unchanged.
	        private String getFormatedVal(String val) {
	            if (val != null && val.equalsIgnoreCase("N/P")) {
	                val = "-";
	            }
	            return val;
	        }

	        // Sleeps in one-second steps and checks the monitor after each step; returns true as
	        // soon as a cancel is seen and false once the requested seconds have passed, so 60
	        // gives at most 60 sleeps.
	        private boolean sleepAndWakeupWhenCancel(int seconds, IProgressMonitor monitor) {
	        	int x = 0;
	        	do {
	        		if (x >= seconds)
	        			return false;
	        		try {
	        			Thread.sleep(1000);
	        			x++;
	        			System.err.print(" " + x);
	        		} catch (Exception e) {
	        		}
	        	} while (!monitor.isCanceled());
	        	return true;
	        }

			private String getAllDataString(ArrayList<MetricsResult> results) {
				StringBuffer sb = new StringBuffer();
				for (MetricsResult rs : results) {
					sb.append(getMetricsString(rs));
				}
				return sb.toString();
			}
			
			// Builds a multi-line text of the statement and each metric value in angle brackets,
			// used for the log and console output.
			private String getMetricsString(MetricsResult rs) {
				StringBuffer sb = new StringBuffer();
				Properties metrics = rs.getResult();
				sb.append("\nMetricResult - Statement: " + rs.getStatement() + "\n");
				sb.append("E2EMetricType.TopSQLStatementHashId: <" +
				metrics.getProperty(E2EMetricType.TopSQLStatementHashId.name()) + ">\n");
				
				sb.append("E2EMetricType.TopSQLStatementsTextLong: <" +
				metrics.getProperty(E2EMetricType.TopSQLStatementsTextLong.name()) + ">\n");

				
				sb.append("E2EMetricType.TopSQLStatementsAvgE2EDataServerTime: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsAvgE2EDataServerTime.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsAvgE2ENetworkTime: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsAvgE2ENetworkTime.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ENumberOfSorts: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ENumberOfSorts.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ENumberOfTableScans: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ENumberOfTableScans.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ENumberOfIndexScans: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ENumberOfIndexScans.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReadAvg: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReadAvg.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReturnedOrModifiedAvg: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvNumberOfRowsReturnedOrModifiedAvg.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ESrvLogicalPageIoAvg: <" +
				metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvLogicalPageIoAvg.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ESrvPhysicalPageIoAvg: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvPhysicalPageIoAvg.name()) + ">\n");
				sb.append("E2EMetricType.TopSQLStatementsE2ESrvCPUTimeAvg: <" +
						metrics.getProperty(E2EMetricType.TopSQLStatementsE2ESrvCPUTimeAvg.name()) + ">\n");
				
				return sb.toString();
			}
			
			private String getAllStmts(ArrayList<MetricsResult> results) {
				StringBuffer sb = new StringBuffer();
				for (MetricsResult rs : results) {
					if (!rs.isResultDisplayed())
						sb.append(rs.getStatement() + "\n");
				}
				return sb.toString();
			}
			
			// Cuts from the last "--" together with the character before it: for "SELECT 1 --sp42"
			// the index is 9 and the result is substring(0, 8), "SELECT 1". Text with no "--", or
			// with "--" at index 0, is returned unchanged.
			private String removeComment(String iStr) {
				int ind = iStr.lastIndexOf("--");
				if (ind > 0) 
					return iStr.substring(0, ind-1);
				return iStr;
			}
			
		};
		
		// A user job shows its progress to the user, and its monitor carries the cancel that the
		// job polls.
		job.setUser(true);
		job.schedule();
	}
	
	protected List<String> appendUniqueComments(List<String> stmtList, String key) {
		ArrayList<String> list = new ArrayList<String>();
		for (String stmt : stmtList) {
			list.add(stmt + " --" + key);
		}
		return list;		
	}
	

}
