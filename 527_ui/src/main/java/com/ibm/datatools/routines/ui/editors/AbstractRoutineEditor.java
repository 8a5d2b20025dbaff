/*
 * Provides the base SQL routine editor on top of the SQLX editor. init resolves the routine file,
 * routine type, connection profile and DB2 version from the file's persisted properties, and
 * registers the routine with the debugger utilities. For DB2 LUW 10.1 or later it also loads the
 * valid breakpoint lines and the breakpoints. After the control is built, a background job checks
 * the syntax, updates the annotations and then refreshes the containing multi-page editor's tab
 * icons on the UI thread. Saving writes problem markers and commits breakpoint annotations. The
 * two breakpoint ruler actions share the valid-line list, which updateBreakpointAnnotation
 * replaces and pushes to both actions.
 */
package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper.RoutineType;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.ui.IRoutinesUIConstants;
import com.ibm.datatools.routines.ui.actions.DeployAction;
import com.ibm.datatools.routines.ui.actions.InsertFromFileAction;
import com.ibm.datatools.routines.ui.actions.RoutineAction;
import com.ibm.datatools.routines.ui.editors.annotation.RoutineAnnotation;
import com.ibm.datatools.routines.ui.editors.annotation.RoutineAnnotationHandler;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.model.RoutineEditorMessage;
import com.ibm.datatools.routines.editors.outliner.BasicRoutineEditorContentOutlinePage;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.actions.SQLXValidateStatementSyntaxAction;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewerConfiguration;
import com.ibm.datatools.sqlxeditor.sql.SQLXCodeScanner;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager;
import com.ibm.debug.spd.internal.actions.BreakpointRulerAction;
import com.ibm.debug.spd.internal.core.SPDUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.filebuffers.IPersistableAnnotationModel;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.AnnotationRulerColumn;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerColumn;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.FileStoreEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

/**
 * resourceChanged has an empty body here, yet dispose removes this editor as a workspace resource
 * change listener whenever bRoutineInput is false.
 */
@SuppressWarnings({"unused","restriction"})
public class AbstractRoutineEditor extends SQLXEditor implements IResourceChangeListener {

	// Project used when checking routine names in warnIfNameNotUnique; it is looked up from the
	// routine only while it is still null.
	protected IProject proj;
	
	/**
	 * The multi page routine editor that contains this editor
	 */
	protected AbstractMultiPageRoutineEditor parent;

	// Single EMF resource that getResources returns when no save is in progress; it can be null.
	protected Resource resource = null;

	/*
	 * The IFile that was used to generate the document that is open in the
	 * editor (or null if no routine was selected, or the Routine did not
	 * originate from an IFile).
	 */
	protected IFile iFile = null;
	
	/*
	 * The type of routine being edited.
	 */
	protected RoutineType routineType;

	/* if the editor part is editable */
	protected boolean isEditable = true;

	/**
	 * If the routine is a Java sub/procedure, this represents the java editor
	 * associated with the given routine 
	 */
	protected IEditorPart javaEditor = null;

	/**
	 * A boolean that indicates if a Java editor should be opened for the
	 * given routine inside its editor
	 */
	protected boolean openJavaEditor = false;

	/**
	 * Flag for the saving state
	 */
	private boolean bSaving = false;
	
	// Holds 1-based line numbers as strings, read from the file's persisted valid-line property.
	// The breakpoint ruler actions receive this same list by reference, so
	// updateBreakpointAnnotation replaces the field and then hands the new list to both actions.
	protected List<String> validBreakpointLineNum = new ArrayList<String>();
	/*
	 * A list containing documents which have been modified and need to be refreshed.
	 */
	EList modifiedDocuments = new BasicEList();
	/**
	 * A flag which indicates whether input for this editor was created from 
	 * a Routine in a schema or not.
	 */
	boolean bRoutineInput = false;
	
	// actions 
	private static final String DEBUG_GROUP = "com.ibm.etools.subuilder.editor.RoutineEditorDebugGroup"; //$NON-NLS-1$
	// Keys for the breakpoint ruler actions in the editor's action registry; RUNTOLINE is only
	// looked up when the ruler menu is filled.
	protected static final String ADDLINEBP = "AddLineBreakpoint";
	protected static final String HOTKEYBP = "AddLineBreakpointbyHotKey";
	protected static final String RUNTOLINE = "RunToLine";
	// Ids of actions that createActions registers and addSpecializedMenuActions places in the text
	// context menu.
	private static final String DEPLOY_ACTION = "Deploy"; //$NON-NLS-1$
	private static final String INSERT_ACTION = "Insert"; //$NON-NLS-1$
	private static final String LAUNCH_SQLBUILDER_ACTION = "SQL Query Builder"; //$NON-NLS-1$
	// ACTION_RUNSQL is added to the context menu, while the two SQLEditor ids look up inherited
	// actions so that they can be disabled or removed.
	private static final String ACTION_RUNSQL = "ACTION_RUNSQL";
	private static final String ACTION_SQLEDITOR_RUNSQL = "SQLEditor.runAction";
	private static final String ACTION_SQLEDITOR_VALIDSYNTAX = "SQLEditor.validateStatementSyntaxAction";
	private static final String ACTION_SQL_FORMAT = "ContentFormat";
	// Ids of inherited items that are taken out of the menus: the preference item in
	// addSpecializedMenuActions, and the launch submenus and validation item in
	// removeSystemMenuListener.
	private static final String ACTION_PREFERENCE = "Preferences.ContextAction"; //$NON-NLS-1$
	private static final String ACTION_RUN = "org.eclipse.debug.ui.contextualLaunch.run.submenu";
	private static final String ACTION_DEBUG = "org.eclipse.debug.ui.contextualLaunch.debug.submenu";
	private static final String ACTION_PROFILE = "org.eclipse.debug.ui.contextualLaunch.profile.submenu";
	private static final String ACTION_VALIDATE = "ValidationAction";
	
	
	// Reset to false on every init. It is set true for Java routines whose Java source name is
	// unknown or lies in the plug-in location.
	private boolean bFileNameChanged = false;

	/**
	 * The routine part containing the SQL editor
	 */
	private IEditorPart fEditorPart;

	// Created lazily by getQueryPartitionScanner and then reused for the life of the editor.
	private RoutinesPartitionScanner fPartitionScanner;
	

	/**
	 * The routine outline page. This is saved as a member so we can remove our
	 * selection listener if needed.
	 */
	protected BasicRoutineEditorContentOutlinePage fRoutineOutlinePage = null;

	protected ConnectionInfo conInfo;
	
	// Connection profile of the routine file, set in init. isRoutineDB2LUWFP2 fills it from the
	// debugger utilities when it is still null.
	protected IConnectionProfile profile;
	
	// A non-null value also shows that the preference listener was already added, so
	// preferenceChangeListener registers at most one listener.
	protected IPreferenceStore preferenceStore;

	private IPropertyChangeListener fPreferenceListener;

	// Set true by createPartControl when syntax validation ran at the moment the editor opened.
	protected boolean MARKER_ON_OPENNED;

	
	// Annotations with their positions. addAnnotationmap merges new entries into it after dropping
	// entries whose types are being replaced.
	protected Map<Annotation, Position> fAnnotationMap = new HashMap<Annotation, Position>();
    protected Map<Annotation, Position> fWarningAnnotationMap = new HashMap<Annotation, Position>();
	
	protected List<RoutineEditorMessage> routineEditorMessages = new ArrayList<RoutineEditorMessage>();
	private RoutineEditorPartListener partEventHandler;
	// Written by the validation job on a worker thread; it is true when the last parse, or the
	// external parse that follows it, reported errors.
	protected boolean hasSyntaxError = false;

	
	// Part listener bound to one file. When a multi-page routine editor on that same file closes,
	// it drops the debugger profile, the temporary resources and the breakpoints for the file.
	class RoutineEditorPartListener implements IPartListener{

		private IResource iFile;

		RoutineEditorPartListener(IResource file){
			this.iFile = file;
		}
		public void partActivated(IWorkbenchPart part) {
		}

		public void partBroughtToTop(IWorkbenchPart part) {
		}

		public void partClosed(IWorkbenchPart part) {
		
			try{
				
				if(part instanceof AbstractMultiPageRoutineEditor){
					IFile file = ((AbstractMultiPageRoutineEditor)part).getInputFile();
					// Paths are compared as strings, so the listener reacts to any multi-page
					// routine editor on the same file path. An exception, for example from a null
					// input file, is only logged.
					if(file.getFullPath().toString().equals(iFile.getFullPath().toString())){
			
						SPDUtils.removeRoutineProfileByPath(file.getFullPath());
						SPDUtils.clearTempResource(file);
						removeBreakpoints(file);
					}
				}
				
			}catch(Exception e){
				RoutinesUILog.error(null, e);
			}
		}
	
		public void partDeactivated(IWorkbenchPart part) {
		}

		public void partOpened(IWorkbenchPart part) {
		}
	}

	// Deletes each registered breakpoint whose marker lies on the given resource, but only when
	// the resource belongs to the debugger project. For any other project it returns false and
	// changes nothing. Otherwise it returns true once removal has been attempted, because a
	// CoreException is only printed.
	public boolean removeBreakpoints(IResource resource) {
		IProject project = SPDUtils.getDebuggerProject();
		IProject originalPro = resource.getProject();
		if(!originalPro.getFullPath().toString().equals(project.getFullPath().toString())){
			
			return false;
		}
		IBreakpointManager manager = DebugPlugin.getDefault()
		.getBreakpointManager();
		IBreakpoint[] points = manager.getBreakpoints();
		List<IBreakpoint> removedPoints = new ArrayList<IBreakpoint>();
		for (int i = 0; i < points.length; i++) {
			IBreakpoint point = points[i];
			IResource res = point.getMarker().getResource(); 
			if (res.getFullPath().equals(resource.getFullPath())) {
				removedPoints.add(point);
			}
		}
		IBreakpoint[] removed = new IBreakpoint[removedPoints.size()];
		removedPoints.toArray(removed);
		try {
			// Passing true also deletes the breakpoint markers from the workspace, not only the
			// registrations.
			manager.removeBreakpoints(removed, true);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return true;
	}

	// The listener is created once, bound to the file given on the first call. Later calls reuse
	// that instance even when they pass a different file, so a remove always undoes an earlier add
	// of the same object.
	public void updateIPartListenerState(IResource file,IWorkbenchPart part, boolean add){
		
		if(this.partEventHandler==null){
			this.partEventHandler = new RoutineEditorPartListener(file);
			
		}
		
		if(add){
			part.getSite().getPage().addPartListener(partEventHandler);	
			
		}else{
			part.getSite().getPage().removePartListener(partEventHandler);
			
		}
		
	}
	
	/**
	 * Routine editor constructor
	 */
	public AbstractRoutineEditor() {
		this(true);
	}
	
	
	/*
	 * @param bAddResourceListener Indicates if this object should add itself as
	 * a resource change listener.
	 */
	public AbstractRoutineEditor(boolean bAddResourceListener) {
		// Installs a RoutineDocumentProvider bound to this editor during construction, so that
		// when init later runs, the inherited editor loads the document through it.
		RoutineDocumentProvider docProvider = new RoutineDocumentProvider(this);
		this.setDocumentProvider(docProvider);
	}

	@Override
	public void createPartControl(Composite parent) {
		// Validation and listener setup come after super builds the source viewer, because
		// validation reads the source text and the annotation model that the viewer needs.
		super.createPartControl(parent);
		boolean validateStmt = RoutinesUtility.isValidateSyntaxSupported();
		setValidateStatementSyntax(validateStmt);
						
		preferenceChangeListener();
		
		// When validation is not supported, old problem markers and annotations are cleared so
		// that no stale errors remain visible.
		if (!validateStmt){
			removeMakersAndAnnotations();
		} else {
			setValidateStatementSyntax(true);
			validateSyntax();
			MARKER_ON_OPENNED = true;
		}
		// Registers the part listener for the iFile that init set, on this editor's own workbench
		// page.
		updateIPartListenerState(iFile, this, true);
		
		// removeSystemMenuListener strips the launch and validation items each time the text
		// context menu opens.
		getSourceViewer().getTextWidget().getMenu().addMenuListener(this.removeSystemMenuListener);
		
	}
	
	@Override
	protected void createRunSqlAction() {
		// Run SQL starts disabled and is enabled later by selectionChanged once text is selected.
		super.createRunSqlAction();
		IAction selectedAction = getAction(ACTION_SQLEDITOR_RUNSQL);
		selectedAction.setEnabled(false);
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		ISelection selection = event.getSelection();
		if (selection instanceof TextSelection) {
			IAction runAction = getAction(ACTION_SQLEDITOR_RUNSQL);
			// Run is enabled only for a non-empty selection whose offset is greater than 0. For
			// example, offset 12 with length 30 enables it, while offset 0 with length 30 keeps it
			// disabled.
			if (((TextSelection)selection).getLength() > 0 && ((TextSelection)selection).getOffset() > 0) {
				runAction.setEnabled(true);
			} else {
				runAction.setEnabled(false);
			}				
		}
	}
	
	private void preferenceChangeListener() {
		if(preferenceStore == null) {
			preferenceStore = PreferencesPlugin.getDefault().getPreferenceStore();
				
			// The listener runs validateContent only when the changed key is the validate-syntax
			// key or the column key that a subclass supplies.
			preferenceStore.addPropertyChangeListener(fPreferenceListener = new IPropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {

					String property = event.getProperty();
					if(property == null) return;
					

					if((getValidatePreferenceKey() != null && property.equals(getValidatePreferenceKey()))
							||
							(getValidateColumns() != null && property.equals(getValidateColumns()))
						){					

						validateContent();
					}

				}
			});
		}
	}
	
	// Hook for subclasses to re-check content after a validation preference changes; it does
	// nothing here.
	protected void validateContent() {}
	
	private String getValidatePreferenceKey() {
		return "ROUTINE_VALIDATE_SYNTAX_PROPERTY";
	}
	
	// A null value means no column preference key triggers validateContent.
	protected String getValidateColumns(){
		return null;
	}

	protected void validateSyntax() {

		// The text is captured on the calling thread before the job starts. Null or empty text
		// schedules no job, so existing annotations stay as they are.
		final String source = getSourceText();	
		if (source == null || source.length() == 0) return;

		Job job = new Job("parse"){
			@Override
			protected IStatus run(IProgressMonitor monitor) {

				IStatus status = Status.OK_STATUS;

				// Annotations are updated from the main parse first. External statements are
				// parsed only when that parse is clean, and their result alone then decides
				// hasSyntaxError.
				List<ParseError> errors = getErrorList(source);
				RoutineAnnotationHandler.updateAnnotations(AbstractRoutineEditor.this, errors);

				if (errors != null && errors.size() != 0){			
					hasSyntaxError = true;
				}else{
					hasSyntaxError = false;
					if(isExternalParseNeeded()){
						List<ParseError> externalErrors = parseExtenrnalStatements();
						RoutineAnnotationHandler.updateAnnotations(AbstractRoutineEditor.this, externalErrors);
						hasSyntaxError = externalErrors != null && externalErrors.size() != 0;
					}
				}

				// syncExec blocks the job until the UI thread has refreshed the tab icons. This
				// needs parent to be set, otherwise it throws inside the job.
				PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {				
					public void run() {
						parent.updateTabIcons();
					}			
				});
				return status;
			}

		};
		job.schedule();
	
	}


	// Prefers a parser chosen from the file's DB2 version, and falls back to the helper's
	// file-based error lookup when no parser manager is available.
	protected List<ParseError> getErrorList(String source) {

		ParserManager parserMgr = getParserManager(iFile);
		if(parserMgr != null){
			return RoutinePersistenceHelper.getErrorList(parserMgr, source);
		}	
		
		return RoutinePersistenceHelper.getErrorList(iFile, source);
	}

	protected void removeMakersAndAnnotations() {
			// Runs inside a workspace runnable so that all marker deletions are batched into a
			// single resource change notification; failures are logged.
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				removeMarkers();
				RoutineAnnotationHandler.removeAnnotations(getAnnotationModel());
				parent.updateTabIcons();
			}
		};
		try {
			ResourcesPlugin.getWorkspace().run(runnable, null);
		} catch (CoreException e) {
			RoutinesUILog.error(null, e);
		}
	}

	// Empty hook that subclasses can override.
	public void createMarker(){
	}

	/**
	 * Sets the editor part associated with the receiver as the editor
	 * part used to edit SQL.
	 * @param editorPart The editor part to be used to edit SQL
	 */
	public void setEditorPart(IEditorPart editorPart) {
		this.fEditorPart = editorPart;
	}
	/**
	 * Gets the editor part associated with the receiver as the editor
	 * part used to edit SQL.
	 *
	 * @return The editor part used to edit SQL
	 */
	public IEditorPart getEditorPart() {
		return fEditorPart;
	}
	/**
	 * Initialize the editor with input.
	 * @param site	The site for this editor.
	 * @param input	The input for this editor.
	 * @param showSourceError	Not used.
	 * @throws PartInitException
	 */
	public void init(IEditorSite site, IEditorInput input, boolean showSourceError) throws PartInitException {
			this.init(site, input);
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {

		// super.init runs first so the editor input is in place before the fields below are
		// derived from it.
		super.init(site, input);

		
		//	We've got a new input, which is the filename that will be used when the user
		//  hits the save keyboard command.
		bFileNameChanged = false;

		// Only an IFileEditorInput supplies iFile. For a FileStoreEditorInput, the routine type is
		// looked up from whatever iFile already holds.
		if (input instanceof IFileEditorInput || input instanceof FileStoreEditorInput) {
			if (input instanceof IFileEditorInput) {
				iFile = ((IFileEditorInput) input).getFile();
			}
			routineType = RoutinePersistenceHelper.getRoutineType(iFile);
			// Java routines open an embedded Java editor. bFileNameChanged records that the Java
			// source name is missing, or that it points into the plug-in location.
			if (routineType.isOf(RoutineType.DB2JSP)) {
						isEditable = true;
						openJavaEditor = true;
						
						String sourceFileName = RoutinePersistenceHelper.getJavaFileName(iFile);
						if (sourceFileName!=null){
							if (Utility.isJavaSourceInPluginLocation(sourceFileName)) {
								bFileNameChanged = true;
							}
						}else{
							bFileNameChanged = true;
						}
						
			}
		}

		// The profile comes from the file's persisted properties and is registered with the
		// debugger before the version check. Breakpoint setup runs only for DB2 LUW (isUNO) at
		// 10.1 or later.
		profile = RoutinePersistenceHelper.getConnProfile(iFile);
		registerRoutineProfileInfo();
		if(getDB2Version().isUNO() && getDB2Version().isAtLeast(10,1)){
			initValidBreakpointInfo();
			initBreakpointInfo();
		}
		
		// Refreshes the code scanner's rules for the database definition of the routine's profile.
		SQLXCodeScanner codeScanner = getQueryCodeScanner();
		DatabaseDefinition dbDef = ConnectionProfileUtility
		.getDatabaseDefinition(profile);
		codeScanner.updateRules(dbDef);
	}

	// Splits the comma-separated valid-line property, so "3,7,12" gives the entries "3", "7" and
	// "12". A missing property yields an empty list. Callers skip entries that are null or empty.
	protected List<String> getValidBreakpointLineInfo(){
		String validLinesString = RoutinePersistenceHelper.getPersistencePropertyValue(iFile, DevUIConstants.ROUTINE_PROPERTY_KEY_VALID_LINE);
		List<String> result = new ArrayList<String>();
		if(validLinesString != null){
			String[] validlines = validLinesString.split(",");
			for(int i =0,length = validlines.length;i<length;i++){
				result.add(validlines[i]);
			}
			return result;
		}
		return result;
	}
	
	protected void initValidBreakpointInfo() {
		// Valid lines are shown only once the routine has been built, because until then the
		// persisted lines do not describe the current text.
		if(!isRoutineBuilt())
			return;
		List<String> result = getValidBreakpointLineInfo();
		updateBreakpointAnnotation(result,false);
	}

	// Returns true only for DB2 LUW at 10.1.2 or later. When init found no profile, the one found
	// by the debugger utilities is cached in the field.
	protected boolean isRoutineDB2LUWFP2(){
		if (profile == null) {
			profile = SPDUtils.getProfileByIResource(iFile);
		}
		DB2Version ver = DB2Version.getSharedInstance(profile);
		if(ver != null && ver.isUNO() && ver.isAtLeast(10, 1, 2)){
			return true;
		}
		return false;
	}
	
	protected void initBreakpointInfo() {
		try {
			// SQL procedures, functions and triggers have their breakpoints loaded for the file.
			// PL/SQL packages, matched by identity, must be built first; the synchronization
			// manager then receives the package key and the DB2 version before the list is
			// synchronized. Any failure is logged, so init goes on.
			if(routineType.isOf(RoutineType.DB2TRIGGER)
					||routineType.isOf(RoutineType.DB2SP)
					||routineType.isOf(RoutineType.DB2UDF)){
				SPDUtils.initBreakPointForRoutine(this.iFile);
			}else if(routineType == RoutineType.PLSQLPACKAGE && this.isRoutineBuilt()){
				SPDSynBreakpointsManager fManager = SPDSynBreakpointsManager.getInstance();
				String routineKey = SPDUtils.createPackageIdentityByIResource(this.iFile);
				
				RoutinesUILog.info(null, "init Package key : " + routineKey);
				
				fManager.putResourceRoutinekeyMapping(this.iFile, routineKey);
				fManager.putRoutineKeyDB2VersionMapping(routineKey, this.getDB2Version());
				fManager.synchronizeBreakpointList(routineKey, this.iFile, 1);
			
			}
		} catch(Exception e){
			RoutinesUILog.error(null, e);
		}
	}

	private void registerRoutineProfileInfo(){
		// register the connection profile and IFile mapping
		try {
			IResource res = iFile;
			// Registration is skipped when the file yields no routine key type, and errors are
			// only logged so that init can continue.
			String type = RoutinesUtility.getRoutineKeyType(iFile);
			if(type!=null){
				SPDUtils.addRoutineProfileInfo(res, iFile, profile, type);
			}
			
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
		}
	}

	protected void initializeKeyBindingScopes(){
		// Limits this editor's key bindings to the routine editor context.
		setKeyBindingScopes(new String[] { "com.ibm.datatools.routineeditor.editorScope" }); //$NON-NLS-1$
	}
	
	/**
	 * Creates the SQLXSourceViewerConfiguration that will be used to configure the source viewer.
	 * @return The SQLXSourceViewerConfiguration that will be used to configure the source viewer.
	 */
	protected SQLXSourceViewerConfiguration createSourceViewerConfiguration() {
		
		// Uses the routine-specific configuration and adds database proposals only when a
		// proposals service is available.
		RoutineSourceViewerConfiguration config = new RoutineSourceViewerConfiguration(this);
		
		SQLXDBProposalsService proposalsService = getDBProposalsService();
		
		if(proposalsService != null){
			config.setDBProposalsService(proposalsService);
		}
		
		return config;
	}
	
	

	// Saving only rewrites the problem markers and commits breakpoint annotations; this method
	// does not call super.doSave.
	public void doSave(IProgressMonitor progressMonitor) {
		saveMarker();
		updateBreakpointByRule();
	}

	public boolean isEditable() {
		return isEditable;
	}
	
	
	// Save As is refused, so every save goes through doSave for the same file.
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	
	public void setFocus() {

	}
	

	// During a save (bSaving) it returns the modified documents. Otherwise it returns a
	// one-element list holding resource, which may be null.
	public List getResources() {
		ArrayList rList = new ArrayList();
		if(bSaving){
			for(int i = 0; i < modifiedDocuments.size(); i++){
				Resource r = (Resource)modifiedDocuments.get(i);
				rList.add(r);
			}
			return rList;
		}	
		rList.add(resource);
		return rList;
	}
	

	public List getNonResourceFiles() {
		// Only Java and SQLJ procedures report their Java source file. The file is resolved from
		// its filesystem location and listed only if it exists; every other type gets the
		// immutable empty list.
		if(routineType == RoutineType.DB2JAVASP || routineType == RoutineType.DB2SQLJSP){
			String javaSourceFileName = RoutinePersistenceHelper.getJavaFileName(iFile);
			IFile javaRes = javaSourceFileName == null ? null : ResourcesPlugin.getWorkspace().getRoot().getFileForLocation 
					(new Path(javaSourceFileName));
			// A Java source is listed only when its resolved workspace file exists.
			if(javaRes !=null && javaRes.exists()){
				List fileList = new ArrayList(1);
				fileList.add(javaRes);
				return fileList;
			}
		}
		return Collections.EMPTY_LIST;
	}


	public List getNonResourceInconsistentFiles() {
		return Collections.EMPTY_LIST;
	}


	public void cacheNonResourceValidateState(List roNonResourceFiles) {
		
	}
	
	
	/**
	 * The dispose method for the editor. This removes the resource change
	 * listener and disposes the Java routine editor service.
	 */
	public void dispose() {

		// super.dispose runs first, and then the preference listener is detached so that the
		// shared store no longer refers to this editor.
		super.dispose();
		if(preferenceStore != null && fPreferenceListener != null){
			preferenceStore.removePropertyChangeListener(fPreferenceListener);
		}

		// The workspace listener is removed only when the input did not come from a routine in a
		// schema.
		if(!bRoutineInput)
		{

			for (int i = 0; i < modifiedDocuments.size(); i++) {

				Resource resource = (Resource) modifiedDocuments.get(i);
				
			}
	
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		}
		// The routine editor service registered under "Java", if there is one, is asked to dispose
		// whatever it holds for this editor.
		IRoutineEditorService service = com.ibm.datatools.routines.ui.editors.RoutineEditorServiceExtensionManager.getInstance().getService("Java"); 
		if (service != null) {
			service.dispose(this);
		}
		if (RoutinePersistenceHelper.getRoutineType(iFile).isOf(RoutineType.DB2JSP)) {
			service = com.ibm.datatools.routines.ui.editors.RoutineEditorServiceExtensionManager.getInstance().getService("Java"); 
			if (service != null) {
				service.dispose(this);
			}			 
		}
	}

	/**
	 * Makes changes to the source visible in the viewer quick and dirty. Does
	 * not worry about updating the undo or the routine object. 
	 */
	public void refreshSource() {

		try {

			// Wraps the file input again together with the routine's connection profile and
			// connection info, so the SQLX editor keeps its database context after the reload.
			// Without a profile the input is left as it is and nothing is reloaded.
			if (getEditorInput() != null) {
				IEditorInput edin = getEditorInput();
				if(edin instanceof IFileEditorInput){
					
					iFile = ((IFileEditorInput) edin).getFile();
					
					if(profile != null)
					{
						SQLXEditorFileEditorInput sedin = new SQLXEditorFileEditorInput(iFile);
						sedin.setConnectionProfile(profile);
						ConnectionInfo conInfo = ConnectionProfileUtility
								.getConnectionInfo(profile);					
						if(conInfo != null){
							sedin.setConnectionInfo(conInfo);						
						}
						
						edin=sedin;
						// doSetInput reloads the document through the routine document provider.
						doSetInput(sedin);
					}
				}				
			}
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
		}
	}

	/**
	 * Makes changes to the source visible in the viewer quick and dirty. Does
	 * not worry about updating the undo or the routine object. 
	 */
	public void refreshSourceOnly() {

		try {

			if (getEditorInput() != null) {
				IEditorInput edin = getEditorInput();	
				// Reloads the document from the current input without rebuilding it.
				doSetInput(edin);
			}
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
		}
	}
	
	/**
	 * Hook for updating other routine editors after a refresh; does nothing here.
	 * 
	 * @param currentStamp The stamp before the refresh was performed.
	 */
	public void refreshOtherEditor(long currentStamp) {}
	
	/**
	 * resourceChanged
	 * 
	 * @param event
	 *            IResourceChangeEvent
	 */
	public void resourceChanged(IResourceChangeEvent event) {}

	/**
	 * Private method to check for references to this editor in a resource
	 * change.
	 */
	private IFile checkInputModified(IResourceChangeEvent event) {

		// Some resource events carry no delta; for those there is nothing to match, so null is
		// returned.
		if (event.getDelta() == null)
			return null;
			
		event.getDelta().getAffectedChildren();
		// Returns the input file when the delta tree reaches it, and null otherwise.
		IFile iFile = checkDelta(event.getDelta());

		return iFile;
	}

	/**
	 * Private method to check for references to this editor in a resource
	 * change.
	 */
	private IFile checkDelta(IResourceDelta delta) {

		IResource r = delta.getResource();
		// IResource equality compares the workspace path and type, so a delta matches the input
		// even when it carries a different handle object.
		if (r.equals(iFile)) {
			return (IFile) r;
		}
		return checkDeltas(delta.getAffectedChildren());
	}

	/**
	 * Method checkDeltas. Only the first delta is checked.
	 * 
	 * @param delta
	 *            IResourceDelta[]
	 * @return the matching file or null
	 */
	private IFile checkDeltas(IResourceDelta[] delta) {
		for (int i = 0; i < delta.length; i++) {
			return checkDelta(delta[i]);
		}
		return null;
	}

	/**
	 * Add a document to the list of modified documents.
	 * @param resource
	 *            Resource
	 */
	protected void addModifiedDocument(Resource resource) {
		// A resource is added at most once, so it is handled only once even when it is reported
		// several times.
		if(!modifiedDocuments.contains(resource))
			modifiedDocuments.add(resource);
	}

	/**
	 * Change the dirty state of the editor by firing a dirty property change.
	 */
	public void updateDirtyStatus() {
		// Firing PROP_DIRTY makes the workbench ask isDirty again and update the save state and
		// title.
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}
	
	
	public IFile getFile() {
		return iFile;
	}
	

	// Returns no routine model here.
	public Routine getRoutine() {
		
		return null;
	}
	
	public boolean isEditorInputModifiable() {
		return isEditable;
	}


	public boolean isEditorInputReadOnly() {
		return !isEditable;
	}

	@Override
	protected void createActions() {
		// Two breakpoint ruler actions get the same valid-line list, DB2 version, debug flag and
		// spec flag. The first is bound to ADDLINEBP and to the ruler double-click; the second is
		// bound to the toggle-breakpoint command as a hot key.
		IAction action = new BreakpointRulerAction(this);
		((BreakpointRulerAction) action).setValidLineNums(validBreakpointLineNum);
		((BreakpointRulerAction) action).setVersion(getDB2Version());
		((BreakpointRulerAction) action).setDebugEnabled(isRoutineDebuggable());
		((BreakpointRulerAction) action).setFromSpec(isPLSQLPackageSpec());
		// "RulerDoubleClick" is the text editor's ruler double-click action id, so a double-click
		// on the ruler toggles a breakpoint.
		setAction(ADDLINEBP, action);
        setAction("RulerDoubleClick", action);   
		
        // add breakpoint by hot key
        action = new BreakpointRulerAction(this);
        ((BreakpointRulerAction) action).setValidLineNums(validBreakpointLineNum);
        ((BreakpointRulerAction) action).setVersion(getDB2Version());
		((BreakpointRulerAction) action).setDebugEnabled(isRoutineDebuggable());
		((BreakpointRulerAction) action).setFromSpec(isPLSQLPackageSpec());
        ((BreakpointRulerAction) action).setHotKeyinEditor(true);
        action.setActionDefinitionId("org.eclipse.debug.ui.commands.ToggleBreakpoint"); //$NON-NLS-1$
		setAction(HOTKEYBP, action);
		
		super.createActions();
		// The deploy action targets the iFile that init set. The workbench calls createActions
		// only after init, so iFile is already known.
		RoutineAction deployAction = new DeployAction();
		deployAction.setRoutineFile(this.iFile);
		setAction(DEPLOY_ACTION, deployAction);

		action = new InsertFromFileAction(this);
		setAction(INSERT_ACTION, action);
	}

	protected DB2Version getDB2Version(){
		// Read again from the file's persisted properties on each call, with no caching.
		return RoutinePersistenceHelper.getDB2Version(iFile);
	}
	
	/**
	 * Extends the context menu actions 
	 * @param menu
	 */
	@Override
	protected void rulerContextMenuAboutToShow(IMenuManager menu) {
		super.rulerContextMenuAboutToShow(menu);
		// The ruler line is 0-based, while validBreakpointLineNum holds 1-based numbers.
		int line = getVerticalRuler().getLineOfLastMouseButtonActivity();
		menu.add(new Separator(DEBUG_GROUP));
		// The action state is refreshed every time the menu opens, because the build state, the
		// dirty state and the valid lines can change between openings.
		if(this.canBreakPointAction()){
			addAction(menu, DEBUG_GROUP, ADDLINEBP);
			IAction action = getAction(ADDLINEBP);
			if(action instanceof BreakpointRulerAction){
				((BreakpointRulerAction) action).setValidLineNums(validBreakpointLineNum);
				((BreakpointRulerAction) action).setVersion(this.getDB2Version());
				((BreakpointRulerAction) action).setDebugEnabled(isRoutineDebuggable());
				((BreakpointRulerAction) action).setFromSpec(isPLSQLPackageSpec());
			}
			// The action is marked not built while the routine is unbuilt or the parent editor is
			// dirty.
			if(this.isRoutineChanged()){
				if(action instanceof BreakpointRulerAction){
					((BreakpointRulerAction)action).setBuilt(false);
				}
			}else{
				if(action instanceof BreakpointRulerAction){
					((BreakpointRulerAction)action).setBuilt(true);
				}
			}
			// For a built and unchanged routine, a line outside the valid list disables the
			// action. For a changed routine it stays enabled, because the stored lines are out of
			// date.
			if(!isRoutineChanged()&&!isValidForBreakPoint(line)){
				action.setEnabled(false);
			}
		}
		addAction(menu, DEBUG_GROUP, RUNTOLINE);
	}

	protected boolean isValidForBreakPoint(int lineNum){
		// Returns false below DB2 LUW 10.1.2. When the routine was not built for debugging, every
		// line counts as valid.
		if(!isRoutineDB2LUWFP2()){
			return false;
		}
		
		boolean result =false;
		if(!isRoutineDebuggable()){
			return true;
		}
		if(lineNum>=0){
			lineNum = lineNum+1;
		}
		
		if(this.validBreakpointLineNum!=null){
			int length = this.validBreakpointLineNum.size();
			for(int i =0;i<length;i++){
				if(this.validBreakpointLineNum.get(i)!=null&& this.validBreakpointLineNum.get(i).length()>0&&lineNum==Integer.valueOf(this.validBreakpointLineNum.get(i))){
					result = true;
					break;
				}
			}
		}
			return result;
	}
	
	/**
	 * Breakpoint actions are available for DB2 LUW 10.1.2 and later, except for Java routines.
	 * @return whether breakpoint actions are available
	 */
	protected boolean canBreakPointAction(){
		if(!isRoutineDB2LUWFP2()){
			return false;
		}
		
		// The routine type is read again from the file instead of from the routineType field.
		RoutineType type = RoutinePersistenceHelper.getRoutineType(iFile);
		if (type.isOf(RoutineType.DB2JSP)) {
			return false;
		}
		
		return true;
	}
	
	protected void addSpecializedMenuActions(IMenuManager menu) {

		
		// Every top-level menu item without an id is removed before the routine items are added.
		IContributionItem[] items = menu.getItems();
		for (IContributionItem item : items) {
			if (item.getId() == null) {
				menu.remove(item);
			}
		}
		DB2Version version = DB2Version.getSharedInstance(profile);
	
		MenuManager menuItem = new MenuManager(RoutinesMessages.ACTION_INSERT);	
		addAction(menu, INSERT_ACTION);
		menu.add(new Separator());
		menuItem = new MenuManager(RoutinesMessages.ACTION_RUNSQL);
		addAction(menu, ACTION_RUNSQL);
		
		// Only the Launch submenu is attached to the menu. The query builder action goes inside
		// it, and Insert and Run SQL are added straight to the top level.
		menuItem = new MenuManager(RoutinesMessages.ACTION_LAUNCH);
		menu.add(menuItem);
		addAction(menuItem, LAUNCH_SQLBUILDER_ACTION);
		
		menu.add(new Separator());
		addAction(menu, DEPLOY_ACTION);
		
		IAction formatSQLAction = getAction(ACTION_SQL_FORMAT);
		// version can be null if no shared instance exists for the profile.
		if(version != null && version.isIDS()){
			formatSQLAction.setEnabled(false);
		}
		
		IAction selectedAction = getAction(ACTION_SQLEDITOR_VALIDSYNTAX);
		// The inherited validate-syntax item is removed only when the registered action is the
		// SQLX validate action.
		if(selectedAction instanceof SQLXValidateStatementSyntaxAction){
			 menu.remove(ACTION_SQLEDITOR_VALIDSYNTAX);
		}
		menu.remove(ACTION_PREFERENCE);
		
	}
	
	
	// Runs every time the text widget's menu is shown. The menu's data is the JFace MenuManager
	// that built it, and update(true) rebuilds the SWT items after the launch submenus and
	// validation item are removed.
	final MenuListener removeSystemMenuListener = new MenuListener() {

		public void menuHidden(MenuEvent e) {			
		}

		public void menuShown(MenuEvent e) {

			MenuManager mg = (MenuManager)((Menu)e.getSource()).getData();
			
			mg.remove(ACTION_RUN);
			mg.remove(ACTION_DEBUG);
			mg.remove(ACTION_PROFILE);
			mg.remove(ACTION_VALIDATE);
			mg.update(true);		
		}	
	};
	

	@Override
	protected void updateActionState(IMenuManager menu) {
		// Applies the same rule as selectionChanged when the menu is refreshed: an empty
		// selection, or one at offset 0, disables Run SQL.
		super.updateActionState(menu);
		
		ISelectionProvider selectionProvider = getSelectionProvider();
	    ISelection selection = selectionProvider.getSelection();

	    if (selection instanceof TextSelection) {
	    	if(((TextSelection)selection).getLength() <= 0 || ((TextSelection)selection).getOffset() <= 0) {
	    		IAction runAction = getAction(ACTION_SQLEDITOR_RUNSQL);
	    		runAction.setEnabled(false);
	    	}
	    }
	}

	// Empty here, so no routine object is kept.
	public void setRoutine(Routine rout) {

		
	}


	/**
	 * @param ed the multi page editor that contains this editor
	 */
	public void setParent(AbstractMultiPageRoutineEditor ed) {
		// Must be called before validation or marker removal, because both call
		// parent.updateTabIcons and warnIfNameNotUnique reads the parser failure count from it.
		this.parent = ed;		
	}
	
	
	@Override
	public ModelManager getNewModelManager(ParserManager parserMgr, Database database, String defaultSchemaName) {
		// Delegates unchanged to the SQLX editor.
		return super.getNewModelManager(parserMgr, database, defaultSchemaName);
	}
	
	
	public boolean isSyntaxCheckSupported(IConnectionProfile connProfile) {
		
		// Returns true when the profile is null or the lookup throws. Otherwise the parser factory
		// decides from the vendor and version stored in the profile's base properties.
		boolean isSyntaxCheckSupported = true;
		
		try {
			if(connProfile != null){
				Properties properties = connProfile.getBaseProperties();
				String dbProductVersion = properties
						.getProperty("org.eclipse.datatools.connectivity.db.version");
				String dbProductName = properties
						.getProperty("org.eclipse.datatools.connectivity.db.vendor");
			
			ParserManagerFactory parserManagerFactory = ParserManagerFactory.getInstance();
			isSyntaxCheckSupported = parserManagerFactory.isParserAvailable(dbProductName, dbProductVersion);
			}
			
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
		}
		
		return isSyntaxCheckSupported;
	}
	
	@Override
	protected ISourceViewer createSourceViewer(Composite parent,
			IVerticalRuler ruler, int styles) {

		boolean isShowAnnotation = isOverviewRulerVisible();
		
		ISourceViewer viewer = new SQLXSourceViewer(parent,  ruler, getOverviewRuler(),isShowAnnotation, styles);

		// Prefers post-selection events, which fire after a selection has settled, so the Run SQL
		// state follows the selection without reacting to every keystroke.
		ISelectionProvider selectionProvider =viewer.getSelectionProvider();
		if (selectionProvider instanceof IPostSelectionProvider) {							
			IPostSelectionProvider provider= (IPostSelectionProvider) selectionProvider;
			provider.addPostSelectionChangedListener(this);			
		} else {
			selectionProvider.addSelectionChangedListener(this);
		}

		// ensure decoration support has been created and configured.
		getSourceViewerDecorationSupport(viewer);
		
	    IDocument document =	getDocumentProvider().getDocument(getEditorInput()) ;
		
	    if(viewer != null){
	    	// The document is attached with a new AnnotationModel and annotations are turned on.
	    	// getAnnotationModel instead asks the document provider for the input's model.
	    	viewer.setDocument(document, new AnnotationModel());
	    	viewer.showAnnotations(true);
	    }
	    
	    return viewer;
	}
	
	
	public IAnnotationModel getAnnotationModel() {
		// Returns null when no document provider is set; otherwise it returns the provider's model
		// for the current input.
		IDocumentProvider documentProvider = getDocumentProvider();
		if(documentProvider == null)
		{
			return null;
		}
		
		IAnnotationModel annotationModel = documentProvider.getAnnotationModel(this.getEditorInput());

		return annotationModel;
	}	
	

	public Map<Annotation, Position> getAnnotationMap() {
		return fAnnotationMap;
	}

	public void setAnnotationMap(Map<Annotation, Position> annotationMap) {
		// Replaces the map reference, so the caller's map is used from then on.
		this.fAnnotationMap = annotationMap;
	}
    
    public void setAnnotationElement(Map<Annotation, Position> annotationMap){
    	// Does the same as setAnnotationMap.
    	this.fAnnotationMap = annotationMap;
    }

    
    public void addAnnotationmap(Map<Annotation, Position> annotationMap, String[] removedTypes){
    	// Removes existing entries whose type equals any of removedTypes through the iterator, so
    	// the map can change while it is walked, and then adds every new entry. For example,
    	// removing the error type and merging fresh error annotations replaces the old errors and
    	// keeps the other types.
    	Set keys = fAnnotationMap.keySet();
		Iterator iter = keys.iterator();
		
		while(iter.hasNext()){
			Annotation anno = (Annotation)iter.next();
			for(int i = 0; i < removedTypes.length; i++){
				if(anno.getType().equals(removedTypes[i])) {
					iter.remove();
				} 
			}			
		}

	
		fAnnotationMap.putAll(annotationMap);
	}

	
    /**
     * Save problem marker information
     */
    
    public void saveMarker() {
    	// Old problem markers are cleared first. The current document text is then parsed again,
    	// and error markers are written only for inputs backed by a workspace file.
    	removeMarkers();
    	IEditorInput editorInput = getEditorInput();
    	final String source = getDocumentProvider().getDocument(editorInput).get();

    	if(editorInput instanceof IFileEditorInput){
    		IFile inputFile = getFileFromEditorInput(editorInput);
    		if (inputFile != null)
    		{
    			callSaveMarker(inputFile, source);
    		}

    	}
    }
    protected void callSaveMarker(IFile inputFile, String source) {
	// Parses with the file-based helper instead of getParserManager; a subclass can override this
	// to write other marker types or severities.
	RoutineAnnotationHandler.saveMarker(inputFile, 
					IRoutinesUIConstants.ROUTINE_PROBLEM_MARK,
					IMarker.SEVERITY_ERROR, RoutinePersistenceHelper.getErrorList(
							inputFile, source));
	}

    
    /**
     *  Store the breakpoints and remove duplicate breakpoint markers on the same line
     */
    
    public void updateBreakpointByRule(){
    	// The persistable model is committed first, so that breakpoint markers carry the line
    	// numbers of the current text before they are scanned for duplicates.
    	if(this.getAnnotationModel() instanceof IPersistableAnnotationModel){
    		IPersistableAnnotationModel annoModel = (IPersistableAnnotationModel)this.getAnnotationModel();
    		if(annoModel == null){
    			return;
    		}
    		try{
    			IDocument doc = this.getDocumentProvider().getDocument(this.getEditorInput());
    			annoModel.commit(doc);
    		} catch (CoreException e) {
    			e.printStackTrace();
    		}catch(AssertionFailedException e){   
    			SPDUtils.logError(e);
    		} 	
    	}
    	List<Integer> lineNumbers = new ArrayList<Integer>();
    	
    	
    	if(this.getAnnotationModel() instanceof ResourceMarkerAnnotationModel){
    		ResourceMarkerAnnotationModel annoModel = (ResourceMarkerAnnotationModel)this.getAnnotationModel();
    		Iterator<?> it = annoModel.getAnnotationIterator();
    		while(it.hasNext()){
    			Object o = it.next();
    			if(o instanceof MarkerAnnotation && DebugPlugin.getDefault().getBreakpointManager().getBreakpoint(((MarkerAnnotation) o).getMarker()) != null){
    				Position p = annoModel.getMarkerPosition(((MarkerAnnotation) o).getMarker());
    				if(p == null){
    					continue;
    				}

    				try {
    					Object l = ((MarkerAnnotation) o).getMarker().getAttribute(
    					"lineNumber");
    					boolean isRemoved = false;
    					if(l!=null){
							int lineNumber = ((Integer) l).intValue();
							for (int i = 0; i < lineNumbers.size(); i++) {
								Integer inte = (Integer) lineNumbers.get(i);
								int x = inte.intValue();
								if (x == lineNumber) {
									((MarkerAnnotation) o).getMarker().delete();
									annoModel.removeAnnotation(((MarkerAnnotation) o));					
									isRemoved = true;
								}
							}
							if(!isRemoved){
								lineNumbers.add(((Integer) l).intValue());
							}
						}
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
    		// Commits again so that the removals reach the markers.
    		try {
    			annoModel.commit(this.getDocumentProvider().getDocument(
    			this.getEditorInput()));
    		} catch (CoreException e) {
    			e.printStackTrace();
    		}
    	}
    }

    
	protected IVerticalRulerColumn createAnnotationRulerColumn(CompositeRuler ruler) {
		// Ruler column 12 pixels wide that shows the routine annotation type.
		AnnotationRulerColumn column= new AnnotationRulerColumn(12, getAnnotationAccess());
		column.addAnnotationType(IRoutinesUIConstants.ROUTINE_ANNOTATION_TYPE);
		return column;
	}

	
	public void warnIfNameNotUnique(String name, Routine origRoutine) {
		try {
			// Without an original routine nothing is checked. A routine that is neither a
			// procedure nor a function keeps an empty message.
			if (origRoutine == null) {
				return;
			}
			
			String msg = "";
			boolean isProc = true;
			if (origRoutine instanceof DB2Procedure) {
				msg = RoutinesMessages.SP_ALREADY_EXISTS;
			}
			if (origRoutine instanceof DB2UserDefinedFunction) {
				isProc = false;
				msg = RoutinesMessages.UDF_ALREADY_EXISTS;
			}
			if(proj == null){
				proj = ProjectHelper.getProject(origRoutine);
			}
			
			if(proj == null){
				return;
			}
			
			if (origRoutine!=null && proj!=null)
			msg = NLS
					.bind(msg, origRoutine.getName(), proj.getName());
		
			boolean nameExists = false;
			
			if(origRoutine instanceof DB2Routine)
			{
			
				DB2Routine db2Routine = (DB2Routine) origRoutine;
								
				if (isProc)
					nameExists = RoutinesUtility.spNameExistsInProject(proj, db2Routine);
				else
					nameExists = RoutinesUtility.udfNameExistsInProject(proj, db2Routine);
			}

			
				
			// The parent's parser failure count stores a name conflict as an added 2: the modulo
			// drops it and +2 sets it again. For example, 3 becomes 1 and returns to 3 if the name
			// still exists; 2 becomes 0.
			int parserErrors = parent.getParserFailed();
			
			// reset the DDL1 error
			parserErrors %= 2;
			
			
			if (nameExists) {
				parent.setParserFailed(parserErrors + 2);
				// mark the name conflict on the file
				IResource resource = this.getFile();
				IMarker marker = resource
						.createMarker(IRoutinesUIConstants.PROBLEM_MARK);
				marker.setAttribute(IMarker.LINE_NUMBER, 1);
				marker.setAttribute(IMarker.MESSAGE, msg);
				marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
			} else {
				parent.setParserFailed(parserErrors);
			}
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
		}
	}
	
	public void setDocumentSetupParticipant(SQLXEditorDocumentSetupParticipant docSetupParticipant) {
		// The argument is ignored, and a routine setup participant bound to this editor is
		// installed instead.
		SQLXEditorDocumentSetupParticipant routineEditorDocumentSetupParticipant = new RoutinesEditorDocumentSetupParticipant(this);
		super.setDocumentSetupParticipant(routineEditorDocumentSetupParticipant);
	}
	
	
	public SQLXEditorDocumentSetupParticipant getDocumentSetupParticipant() {
		// Created once and reused, so every document is set up by the same routine participant.
		if(fDocSetupParticipant == null) {
			fDocSetupParticipant = new RoutinesEditorDocumentSetupParticipant(this);
		}	
		return fDocSetupParticipant;
	}
	
	public SQLXStatementSupport getSQLStatementSupport() {
		// The statement support is created once but pointed at the current document on every call,
		// because refreshSource can replace the input.
		if (fStmtSupport == null) {
			fStmtSupport = new RoutineStatementSupport(this);
			
		}
		IDocumentProvider docProvider = getDocumentProvider();
		if(docProvider != null) {
			IEditorInput editorInput = getEditorInput();
			IDocument doc = docProvider.getDocument(editorInput);
			fStmtSupport.setDocument(doc);
		}
		
		return fStmtSupport;
	}
	
	public RoutinesPartitionScanner getQueryPartitionScanner() {
		// Created once and reused, bound to this editor.
		if(fPartitionScanner==null) {
			fPartitionScanner = new RoutinesPartitionScanner(this);
		}
		return fPartitionScanner;
	}
	
	// Returns false here, so validateSyntax never calls parseExtenrnalStatements unless a subclass
	// enables it.
	public boolean isExternalParseNeeded() {
		return false;
	}
	
	protected List<ParseError> parseExtenrnalStatements(){
		// A null result here counts as no external errors in validateSyntax.
		return null;
	}
	
	public void doExternalParse(ITypedRegion[] regions, IDocument document){
	}
	
	public List<IPredicateRule> getExternalPredicateRule(){
		return null;
	}
	
	public List<String> getExternalPartitionTypes(){
		return null;
	}
	
	protected String[] getMarkerTypes()
	{
		// getMarkers searches with subtypes included, so markers whose types derive from the
		// problem type are removed as well.
		return new String[] { IMarker.PROBLEM };
	}
	
	/**
	 * Removes the markers of the types returned by getMarkerTypes().
	 */
	public void removeMarkers()
	{
		String[] markerTypes = getMarkerTypes();
		// A null or empty list of types means there is nothing to remove.
		if(markerTypes == null || markerTypes.length <= 0)
		{
			return;
		}
		removeMarkers(markerTypes);
	}
	
	/**
	 * 
	 * @param markerTypes
	 */
	protected void removeMarkers(String[] markerTypes)
	{
		IMarker[] markers = getMarkers(markerTypes);
		if(markers != null)
		{
			// A CoreException stops the loop, so the markers after the failing one are kept; the
			// error is logged.
			try {
				for (int i = 0; i < markers.length; i++) {
					IMarker marker = markers[i];
					marker.delete();
				}						
			} catch (CoreException corex) {
				RoutinesUILog.error("com.ibm.datatools.routines.ui", corex);
			}
		}
	}
	
	/**
	 * 
	 * @param markerTypes
	 * @return the markers of the given types on the input file
	 */
	protected IMarker[] getMarkers(String[] markerTypes)
	{
		List<IMarker> markerList = new ArrayList<IMarker>();
		
		IEditorInput editorInput = getEditorInput();
		IFile inputFile = getFileFromEditorInput(editorInput);
		
		// Returns an empty array when the input has no accessible file. A CoreException is logged,
		// and the markers collected up to that point are returned.
		if(inputFile != null && inputFile.isAccessible()) {
			try {
				for (String markerType : markerTypes) {
					IMarker[] markers = inputFile.findMarkers(markerType, true,
							IResource.DEPTH_INFINITE);
					if (markers != null && markers.length > 0) {
						for (IMarker marker : markers) {
							markerList.add(marker);
						}
					}	
				}
			} catch (CoreException ex) {
				RoutinesUILog.error("com.ibm.datatools.routines.ui", ex);
			}
		}

		return markerList.toArray(new IMarker[markerList.size()]);
	}
	
	public List<RoutineEditorMessage> getRoutineEditorMessages() {
		// Returns the live list, so changes made by callers show up in this editor.
		return routineEditorMessages;
	}
		
	
	public void clearRoutineEditorMessages() {
		routineEditorMessages.clear();
	}
	
	/**
	 * extend for breakpAnnotation's enablement on for single file editor.
	 */
	public IAction getAction(String actionID){
		// For the ruler double-click id, matched by reference to the literal, the built flag is
		// updated on each lookup so that a double-click follows the current build state.
		if(actionID == null){
			return null;
		}
		IAction resultAction = super.getAction(actionID);
        if(actionID == "RulerDoubleClick"){
        	if(isRoutineChanged()){
				if(resultAction instanceof BreakpointRulerAction){
					((BreakpointRulerAction)resultAction).setBuilt(false);
				}
			}else{
				if(resultAction instanceof BreakpointRulerAction){
					((BreakpointRulerAction)resultAction).setBuilt(true);
				}
			}
        }
        
		return resultAction;
	}
	
	// Returns true when the routine is not built, or when there is a parent and it is dirty. A
	// built routine with no parent, or with a clean parent, gives false.
	protected Boolean isRoutineChanged(){
		boolean built = this.isRoutineBuilt();
		if(built&&(this.parent==null|| !this.parent.isDirty())){
			return false;
		}else{
			return true;
		}
	}
	
	public IResource getRoutineIResource(){
		return this.iFile;
	}
	
	protected boolean isRoutineBuilt(){
		// Boolean.valueOf counts only "true", in any case, so a missing property means not built.
		return Boolean.valueOf(RoutinePersistenceHelper.getPersistencePropertyValue(iFile, DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD));
	}
	
	protected boolean isRoutineDebuggable(){
		// A missing property means not built for debug, and isValidForBreakPoint then accepts
		// every line.
		return Boolean.valueOf(RoutinePersistenceHelper.getPersistencePropertyValue(iFile, DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG));
	}
	
	protected boolean isPLSQLPackageSpec(){
		// Returns false here; the value is handed to the breakpoint actions as their spec flag.
		return false;
	}
	
	public void updateBreakpointAnnotation(List validLines,boolean updateManager){
		// A null list falls back to the persisted valid lines. The resulting list becomes the
		// shared field and is pushed to both breakpoint actions; an error at that step is ignored
		// so that the annotations are still drawn.
		if(validLines == null){
			validLines = getValidBreakpointLineInfo();
		}
		if (validLines == null) {
			validLines = new ArrayList<String>();
		}
		this.validBreakpointLineNum = validLines;
		try{
			IAction action = getAction(ADDLINEBP);
			if (action != null && action instanceof BreakpointRulerAction) {
				((BreakpointRulerAction) action)
					.setValidLineNums(this.validBreakpointLineNum);
				((BreakpointRulerAction)action).setVersion(this.getDB2Version());
				((BreakpointRulerAction)action).setDebugEnabled(this.isRoutineDebuggable());
				((BreakpointRulerAction)action).setFromSpec(this.isPLSQLPackageSpec());
			}
	
			action = getAction(HOTKEYBP);
			if (action != null && action instanceof BreakpointRulerAction) {
				((BreakpointRulerAction) action).setValidLineNums(this.validBreakpointLineNum);
				((BreakpointRulerAction)action).setVersion(this.getDB2Version());
				((BreakpointRulerAction)action).setDebugEnabled(this.isRoutineDebuggable());
				((BreakpointRulerAction)action).setFromSpec(this.isPLSQLPackageSpec());
			}
		}catch(Exception e){
			
		}
		
		List<IRegion> linePositionList = new ArrayList<IRegion>();
		IDocument doc = this.getDocumentProvider().getDocument(this.getEditorInput());
		for (int index = 0; index < validLines.size(); index++) {
			try {
				String value = (String) validLines.get(index);
				if(value!=null&&value.length()>0){
					int lineNum = Integer.valueOf((String) validLines.get(index));
					if(lineNum > 0)
						lineNum -=1;
					linePositionList.add(doc.getLineInformation(lineNum));
				}
			} catch (BadLocationException e) {
			}
		}
		
		String[] markerTypes = new String[] { RoutineAnnotation.ROUTINE_BREAKPOINT_VALID};
		// The old valid-line markers are removed before the new valid-line annotations are drawn,
		// so lines that are no longer valid lose their mark.
		this.removeMarkers(markerTypes);	
		RoutineAnnotationHandler.updateBreakpointValidAnnotation(this, linePositionList);
		// Only when asked does it also push the list to the breakpoint synchronization manager
		// under the routine's key; any failure there is printed.
		if(updateManager){
			try {
				SPDSynBreakpointsManager fManager = SPDSynBreakpointsManager.getInstance();
				String routineKey = SPDUtils.createRoutineIdentityByIResource(iFile);
				fManager.setValidLines(routineKey, validLines);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	
	}

	public ParserManager getParserManager(IFile iFile){
		ParserManagerFactory factory = ParserManagerFactory.getInstance();
		DB2Version version = RoutinePersistenceHelper.getDB2Version(iFile);
		// The database type and family come from the file's DB2 product id, and the version,
		// release and mod complete the descriptor used to look up the parser.
		String databaseType = DatabaseTypeAndVersion.getTypeForID(version.getProduct());
		String databaseFamily = DatabaseTypeAndVersion.getFamilyForType(databaseType);
		ParserManager parserManager = factory.getParserManager(new DatabaseTypeAndVersion(databaseFamily, databaseType, version.getVersion(), version.getRelease(), version.getMod()));

		if (parserManager != null){
			// The terminator is set only on a parser that was found; a null manager makes
			// getErrorList use the file-based lookup.
			parserManager.setStatementTerminator("\\@"); //$NON-NLS-1$
		}
		return parserManager;
	}
}
