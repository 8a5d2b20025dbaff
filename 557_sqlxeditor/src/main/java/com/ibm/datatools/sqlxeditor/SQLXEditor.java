/*
 * Provides a text editor for SQL scripts that ties the open document to a database connection
 * profile, and keeps a parser manager and a model manager matched to that profile's database type
 * so they can validate statements, colour keywords, offer proposals and place problem markers. An
 * input enters through doSetInput, which resolves connection info from the input or from a profile
 * name stored on the file, then hands it to setConnectionInfo and setConnectionProfile, which
 * rebuild the managers and wire them as listeners. Validation starts in update(), and a parse
 * completion event reaching propertyChange makes displayParseResult turn errors into markers and
 * refresh the outline. Statement terminator and validation flags come from file persistent
 * properties or plugin preferences, and are carried over to a new file when the input changes. The
 * connection listener is moved between managed connections as profiles change, and together with
 * the profile listener it is removed in dispose.
 */
package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.actions.SQLXConnectAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXDisconnectAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXRunAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXSetStatementTerminatorAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXShowSourceErrorMarkersAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXToggleCommentAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXValidateStatementSyntaxAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXValidateTableReferencesAction;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewerConfiguration;
import com.ibm.datatools.sqlxeditor.outline.SQLXOutlinePage;
import com.ibm.datatools.sqlxeditor.sql.SQLXCodeScanner;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;
import com.ibm.datatools.sqlxeditor.sql.SQLXStatementFormattingStrategy;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXColorProvider;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorConnectionManagerListener;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXSelectConnectionProfileWizardExtension;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;
import com.ibm.datatools.sqlxeditor.util.SelectConnectionProfileWizard;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.models.util.ModelManagerFactory;
import com.ibm.db.models.util.ModelManagerForSQLQueryModel;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.icu.text.MessageFormat;

import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.FileConnectionEditorInput;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.sqleditor.internal.actions.Messages;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.DefaultRangeIndicator;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;
import org.eclipse.ui.texteditor.SourceViewerDecorationSupport;
import org.eclipse.ui.texteditor.TextOperationAction;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * SQL Editor
 */
public class SQLXEditor extends AbstractDecoratedTextEditor implements IPropertyChangeListener, ISelectionChangedListener
{
  /**
   * Base identifier from which HELP_CONTEXT_ID and CONTEXT_MENU_ID are built, so changing it
   * changes both the help context attached in createPartControl and the context menu id set in
   * initializeEditor.
   */
  public static final String PLUGIN_NAME = "com.ibm.datatools.sqlxeditor";
  public final static String HELP_CONTEXT_ID = PLUGIN_NAME + ".sqleditorhelp";
  public final static String CONTEXT_MENU_ID = PLUGIN_NAME;
  /**
   * Dialog title used by sqlXEditordoSave when saving fails with any status other than cancel.
   */
  private static final String SAVE_ERROR = Messages.DeployAction_error_title;

  /**
   * Command ids given to the run and toggle comment actions in createActions, so key bindings
   * defined for these commands reach the editor's actions.
   */
  protected static final String RUN_ACTION_DEFINITION_ID = "com.ibm.datatools.sqlxeditor.runSQLAction";
  protected static final String TOGGLE_COMMENT_ACTION_DEFINITION_ID = "com.ibm.datatools.sqlxeditor.toggleCommentAction";

  /**
   * Created lazily, by doSetInput or by getAdapter. selectionChanged uses it without a null check,
   * so it relies on one of those two having run first.
   */
  private SQLXOutlinePage fOutlinePage;
  private ProjectionSupport fProjectionSupport;

  /**
   * The profile the editor is bound to. setConnectionProfile ignores null, so inside the shown
   * code the field is cleared only by the deletion listener registered in createPartControl.
   */
  protected IConnectionProfile fConnectionProfile;
  /**
   * Catalog model of the connected database; while it is null, connectIfNeeded keeps scheduling
   * reconnect attempts.
   */
  private Database fDatabase;
  private String fDefaultSchemaName;
  private SQLXCodeScanner fQueryCodeScanner;
  protected SQLXEditorDocumentSetupParticipant fDocSetupParticipant;
  /**
   * Rebuilt by setConnectionProfile each time a profile with usable connection info is set, and
   * handed to the source viewer configuration; it stays null until then.
   */
  private SQLXDBProposalsService fDBProposalsService;
  /**
   * Created lazily by getSQLStatementSupport, which also rebinds it to the current document on
   * every call.
   */
  protected SQLXStatementSupport fStmtSupport;
  private SQLXVariableSupport fVarSupport;
  /**
   * Set to true when the outline drives the selection, so the editor's next selection event is
   * absorbed instead of being echoed back to the outline, and so updateOutlinePage skips
   * refreshing the tree while it is set.
   */
  private boolean fOutlineSelected = false;
  /**
   * The two managers are always replaced as a pair in setConnectionProfile: the model manager
   * listens to the parser manager, and this editor listens to the model manager.
   */
  private ParserManager fParserMgr;
  private ModelManager fModelMgr;
  /**
   * Defaults for the three validation switches; loadPreferences overwrites the two validation
   * flags from file properties or plugin preferences on every input change.
   */
  private boolean fShowSourceErrorMarkers = false;
  private boolean fValidateStmtSyntax = true;
  private boolean fValidateTableReferences = false;
  private String fFileName;
  private SQLXEditorConnectionManagerListener fConnMgrListener;
  private IProfileListener fProfileListener;
  
  /**
   * Guards the warning about unsupported syntax checking; it only ever flips from false to true,
   * so the dialog appears at most once per editor instance.
   */
  private boolean isShownSyntaxCheckMsg=false;
  
  /**
   * Save handler obtained from an extension on the first save; once non-null it is reused for
   * every later save.
   */
  private IDoSave doSaveInstance = null;

  /**
   * When true, doSetInput takes the connection info already stored on an ISQLXEditorInput instead
   * of resolving it again from the profile.
   */
  private boolean skipConnect = false;
  /**
   * Runnable that connectIfNeeded schedules through Display.timerExec, so each reconnect retry
   * runs again on the UI thread.
   */
  class ConnectRunnable implements Runnable
  {
    SQLXEditor fEditor;
    
    public ConnectRunnable(SQLXEditor editor)
    {
      fEditor = editor;
      
      return;
    }
    
    public void run()
    {
      fEditor.connectIfNeeded();
      
      return;
    }
  }
  
  /**
   * Default Constructor
   */
  public SQLXEditor()
  {
  	super();
    // The connection listener has to exist before any profile is set, because setConnectionProfile
    // attaches getConnectionListener() to the profile's managed connection.
    SQLXEditorConnectionManagerListener connMgrListener = new SQLXEditorConnectionManagerListener(this);
    setConnectionListener(connMgrListener);
    
    return;
  }
  
  @Override
public void createPartControl(Composite parent)
  {
    super.createPartControl(parent);

    // super.createPartControl has to run first, because projection support needs the source viewer
    // it creates; TOGGLE then switches projection on for the viewer.
    setProjectionSupport(createProjectionSupport());
    ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
    viewer.doOperation(ProjectionViewer.TOGGLE);

    IWorkbenchHelpSystem helpSystem = SQLXEditorPluginActivator.getDefault().getWorkbench().getHelpSystem();
    helpSystem.setHelp(parent, HELP_CONTEXT_ID);
    
    // Only deletion is handled. Profiles are matched by name, and when the bound profile is
    // deleted, the editor's listener is detached from its JDBC managed connection and the field is
    // cleared directly.
    fProfileListener = new IProfileListener()
    {

		public void profileAdded(IConnectionProfile profile) {
		}

		public void profileChanged(IConnectionProfile profile) {
		}

		public void profileDeleted(IConnectionProfile profile) 
		{
	      IConnectionProfile connProfile = getConnectionProfile();
	      
			if (connProfile != null && profile != null && connProfile.getName().equals(profile.getName()))
			{
				setConnectionProfile(null);
				IManagedConnection managedConn = connProfile.getManagedConnection("java.sql.Connection");
				if (managedConn != null)
				{
					managedConn.removeConnectionListener(getConnectionListener());
				}
				fConnectionProfile = null;
			}
		}
    };
    // Registered with the global profile manager, so dispose has to remove it or it would keep
    // referencing this editor.
    InternalProfileManager.getInstance().addProfileListener(fProfileListener);
    
    return;
  }
  
  @Override
public void dispose()
  {
    // Teardown happens before super.dispose: the outline input is cleared, the connection listener
    // is detached from the current profile's managed connection, and the profile listener is
    // unregistered.
    SQLXOutlinePage outlinePage = getOutlinePage();
    if (outlinePage != null)
    {
      outlinePage.setInput(null);
    }

    IManagedConnectionListener connMgrListener = getConnectionListener();
    if (connMgrListener != null && fConnectionProfile != null)
    {
      IManagedConnection managedConn = fConnectionProfile.getManagedConnection("java.sql.Connection");
      if (managedConn != null)
      {
        managedConn.removeConnectionListener(connMgrListener);
      }
    }
    
    if (fProfileListener != null)
    {
      InternalProfileManager.getInstance().removeProfileListener(fProfileListener);
    }
    
    super.dispose();
    
    return;
  }
  
  @Override
public void doRevertToSaved()
  {
    super.doRevertToSaved();
    
    return;
  }

  @Override
public void doSave(IProgressMonitor monitor)
  {
	  // On a save with a SQLXEditorFileEditorInput, an IDoSave is looked up for the input's editor
	  // context and the shared context held by SQLXUtility is then reset to null; if no handler is
	  // found, the lookup is repeated on the next save and the default sqlXEditordoSave is used.
	  if (doSaveInstance == null && getEditorInput() instanceof SQLXEditorFileEditorInput) {
		  doSaveInstance = (IDoSave)DoSaveExtensions.sqlXEditorContextforDoSave(((SQLXEditorFileEditorInput) getEditorInput()).getEditorContext());
		  SQLXUtility.setSQLXEditorContext(null);
	}
	  if (doSaveInstance != null)
		  doSaveInstance.doSave(this,monitor);
	  else
		  sqlXEditordoSave(monitor);
      return;
  }

  /**
   * Saves the contents of this editor. 
   * <p>
   * Subclasses may re-implement. This default implementation saves the document managed by the document provider
   *
   * @param monitor the progress monitor
   * 
   */

	public void sqlXEditordoSave(IProgressMonitor monitor)
  {
    IEditorInput editorInput = getEditorInput();
    // An ISQLXEditorInput is saved straight through the document provider, without overwrite; when
    // it has no file, nothing is saved and no message is shown. Every other input goes to the
    // superclass save.
    if (editorInput instanceof ISQLXEditorInput)
    {
      IFile file = ((ISQLXEditorInput) editorInput).getFile();
      if (file == null)
      {
        return;
      }
      try
      {
        IDocumentProvider docProvider = getDocumentProvider();
        IDocument doc = docProvider.getDocument(editorInput);
        docProvider.saveDocument(monitor, editorInput, doc, false);
      }
      catch (CoreException ex)
      {
        IStatus status = ex.getStatus();
        // A cancelled save is only written to the log; any other failure shows a dialog whose text
        // is the resource message with the exception message inserted.
        if (status != null && status.getSeverity() == IStatus.CANCEL)
        {
          SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditor:doSave", ex);
        }
        else
        {
          String msg = MessageFormat.format(SQLXEditorResources.getString("SQLEditor.error.save.message"), new Object[] { ex.getMessage() });
          MessageDialog.openError(getSite().getShell(), SAVE_ERROR, msg);
        }
      }
    }
    else
    {
      super.doSave(monitor);
    }
    
    return;
  }
  
  @Override
public boolean isDirty()
  {
  	// Dirty state is taken from whether the provider can save the document for the current input,
  	// and is false when there is no provider.
  	IDocumentProvider docProvider = getDocumentProvider();
  	if (docProvider != null)
  	{
  		return docProvider.canSaveDocument(getEditorInput());
  	}
  	else
  	{
  		return false;
  	}
  }
  
  @Override
public void doSaveAs()
  {
    super.doSaveAs();
    
    return;
  }

  @Override
public void doSetInput(IEditorInput input) throws CoreException
  {
  	// Plain input changes pass isOpenFile as false, so persisted file properties are copied from
  	// the old file to the new one.
  	doSetInput(input, false);
  }
  
	public void doSetInput(IEditorInput input, boolean isOpenFile) throws CoreException
  {
	//a new input is not the same as an old - save the current input's info before setting the new
	copyInputProperties(input);
	if(!isOpenFile)
		copyPersistedFileProperties(input);	  
    // After this call getEditorInput() returns the new input, which loadPreferences and the
    // setters below depend on.
    super.doSetInput(input);

    if (input != null)
    {
      setFileName(input.getName());
    }
    
    IDocumentProvider docProvider = getDocumentProvider();
    if (docProvider != null)
    {
      IDocument doc = docProvider.getDocument(input);
      if (doc != null)
      {
        SQLXEditorDocumentSetupParticipant docSetupParticipant = getDocumentSetupParticipant();
        // The document setup participant is applied to every document the provider returns for a
        // new input.
        docSetupParticipant.setup(doc);
      }
    }
    
    // Runs after the input switch so file properties are read from the new file, and the statement
    // support is bound to the new document.
    loadPreferences();
    
    ConnectionInfo connInfo = null;
    Database db = null;
    String defaultSchemaName = null;
    boolean omitDefaultSchema = false;
    
    // Connection resolution depends on the input kind. An ISQLXEditorInput supplies its profile,
    // database, schema and omit flag. A FileConnectionEditorInput supplies a profile whose shared
    // database is used. A plain file input recovers its profile from the name stored on the file.
    // Because the ISQLXEditorInput test comes first, an input of more than one kind takes that
    // branch.
    if (input instanceof ISQLXEditorInput)
    {
      ISQLXEditorInput sqlInput = (ISQLXEditorInput)input;

      IConnectionProfile connProfile = sqlInput.getConnectionProfile();
    	if (connProfile != null)
    	{
    		if(skipConnect){
    			connInfo = sqlInput.getConnectionInfo();
    		} else {
    			connInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile).connInfo;
    		}
    	}
      
      db = sqlInput.getDatabase();
      defaultSchemaName = sqlInput.getDefaultSchemaName();

      omitDefaultSchema= sqlInput.getOmitDefaultSchemaName();
    }
    else if (input instanceof FileConnectionEditorInput)
    {
      FileConnectionEditorInput fileConnectioninput = (FileConnectionEditorInput)input;
      IConnectionProfile connProfile = fileConnectioninput.getConnectionProfile();
      if (connProfile != null)
      {
    		connInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile).connInfo;
        db = connInfo.getSharedDatabase();
      }
      
    }
    else if (input instanceof IFileEditorInput)
    {
      // a script opened as a plain file (double-click) is on the profile it was last set on
      IConnectionProfile connProfile = SQLXUtility.getConnectionProfileByName(
          SQLXFilePersistentPropertySupportUtility.getConnectionProfileProperty(((IFileEditorInput) input).getFile()));
      if (connProfile != null)
      {
        connInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile).connInfo;
      }
    }

    // When the input carried no database, the shared database of the resolved connection is used.
    if (connInfo != null && db == null)
    {
    	db = connInfo.getSharedDatabase();
    }
    
    // The connection is applied first, because setConnectionInfo rebuilds the model manager and
    // setDatabase, setDefaultSchemaName and setOmitDefaultSchemaName then push their values into
    // that new manager.
    setConnectionInfo(connInfo);
    setDatabase(db);

    if (defaultSchemaName == null)
    {
      // the profile's default schema (its user ID)
      defaultSchemaName = getDefaultSchemaName(fConnectionProfile);
    }
    

    setDefaultSchemaName(defaultSchemaName);
    setOmitDefaultSchemaName(omitDefaultSchema);
    // Brings the status line in line with the profile that is now bound.
    refreshConnectionStatus();
    
    ISourceViewer sourceViewer = getSourceViewer();
    SQLXSourceViewer sqlxSourceViewer = null;
    if (sourceViewer instanceof SQLXSourceViewer)
    {
    	sqlxSourceViewer = (SQLXSourceViewer)sourceViewer;
    }
    
    // A reconciler is installed only when the viewer has none, so repeated input changes do not
    // stack reconcilers.
    if (sqlxSourceViewer != null && sqlxSourceViewer.getReconciler() == null)
    {
    	IReconciler reconciler = getSourceViewerConfiguration().getReconciler(sqlxSourceViewer);
    	if (reconciler != null)
    	{
    		reconciler.install(sourceViewer);
    	  sqlxSourceViewer.setReconciler(reconciler);
    	}
    }
    
    // The outline page is created if neither getAdapter nor an earlier input change made one, and
    // is always pointed at the new input.
    SQLXOutlinePage outlinePage = getOutlinePage();
    if (outlinePage == null)
    {
      outlinePage = new SQLXOutlinePage(this);
      setOutlinePage(outlinePage);
    }

    if (outlinePage != null)
    {
      outlinePage.setInput(input);
    }
    
    return;
  }

  @Override
@SuppressWarnings("unchecked")
  public Object getAdapter(Class classForWhichAdapterNeeded)
  {
  	// Adapters are tried in a fixed order: the outline page for IContentOutlinePage, then
  	// projection support, then the superclass.
  	Object adapter = null;
  	
    if (IContentOutlinePage.class.equals(classForWhichAdapterNeeded))
    {
      if (fOutlinePage == null)
      {
        fOutlinePage = new SQLXOutlinePage(this);
      }
      
      adapter = fOutlinePage;
    }
    
    if (adapter == null)
    {
      ProjectionSupport projSupport = getProjectionSupport();
      if (projSupport != null)
      {
      	adapter = projSupport.getAdapter(getSourceViewer(), classForWhichAdapterNeeded);
      }
    }
    
    if (adapter == null)
    {
    	adapter = super.getAdapter(classForWhichAdapterNeeded);
    }

    return adapter;
  }

  public ConnectionInfo getConnectionInfo()
  {
  	// Returns null when no profile is bound or when the profile's connection status is not OK, so
  	// callers cannot tell these two cases apart.
  	if (fConnectionProfile == null)
  	{
  		return null;
  	}
    ConnectionResult result = SQLXDBUtils.getConnectionInfoFromConnectionProfile(fConnectionProfile, false);
    
  	return result.connStatus.isOK() ? result.connInfo : null;
  }

  public ConnectionInfo getConnectionInfo(IConnectionProfile profile)
  {
    // Same lookup as getConnectionInfo() but for any profile; a null profile or a connection
    // status that is not OK gives null.
    ConnectionInfo info = null;
    if (profile != null) {
      ConnectionResult result = SQLXDBUtils.getConnectionInfoFromConnectionProfile(profile, false);
      info = result.connStatus.isOK() ? result.connInfo : null;
    }
    return info;
  }
  
  public IConnectionProfile getConnectionProfile()
  {
  	return fConnectionProfile;
  }

  public void setSkipConnect(boolean skipConnect){
	  this.skipConnect = skipConnect;
  }

  public Database getDatabase()
  {
    return fDatabase;
  }
  
  public SQLXDBProposalsService getDBProposalsService()
  {
    return fDBProposalsService;
  }
  
  public String getDefaultSchemaName()
  {
    return fDefaultSchemaName;
  }
  
  public SQLXEditorDocumentSetupParticipant getDocumentSetupParticipant()
  {
    // Lazily created so doSetInput always has a participant even when none was injected through
    // setDocumentSetupParticipant.
    if (fDocSetupParticipant == null)
    {
      fDocSetupParticipant = new SQLXEditorDocumentSetupParticipant();
    }

    return fDocSetupParticipant;
  }
  
  public ISourceViewer getEditorSourceViewer()
  {
    return getSourceViewer();
  }
  
  public String getFileName()
  {
    return fFileName;
  }
  
  public IMarker[] getMarkers()
  {
    // Returns null when the input has no accessible file or the lookup fails; otherwise it returns
    // the problem markers on the file and on everything beneath it (DEPTH_INFINITE).
    IMarker[] markers = null;
    IEditorInput editorInput = getEditorInput();
    IFile inputFile = getFileFromEditorInput(editorInput);
    
    if (inputFile != null && inputFile.isAccessible())
    {
      try
      {
        markers = inputFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
      }
      catch (CoreException ex)
      {
        ex.printStackTrace();
        SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditor:getMarkers.", ex);
      }
    }
    
    return markers;
  }
  
  public ModelManager getModelManager()
  {
    return fModelMgr;
  }
  
  @Override
public int getOrientation()
  {
  	// Text direction is always left to right, whatever the platform or locale.
  	return SWT.LEFT_TO_RIGHT;
  }
  
  public ParserManager getParserManager()
  {
    // Falls back to the default parser when none exists yet. On every call the terminator is
    // reapplied from the statement support, so a changed terminator takes effect at the next
    // parse.
    if (fParserMgr == null)
    {
      fParserMgr = getNewParserManager((DatabaseTypeAndVersion)null);
    }
    SQLXStatementSupport stmtSupport = getSQLStatementSupport();
    if (stmtSupport != null)
    {
      String stmtTerm = stmtSupport.getStatementTerminator();
      fParserMgr.setStatementTerminator(stmtTerm);
    }
    
    return fParserMgr;
  }
  
  public SQLXCodeScanner getQueryCodeScanner()
  {
    if (fQueryCodeScanner == null)
    {
      // Created once with the plugin's shared colour provider; connection changes then only update
      // its rules.
      fQueryCodeScanner = new SQLXCodeScanner(SQLXEditorPluginActivator.getDefault().getQueryColorProvider());
    }
    
    return fQueryCodeScanner;
  }
  
  public SQLXColorProvider getQueryColorProvider()
  {
    return SQLXEditorPluginActivator.getDefault().getQueryColorProvider();
  }
  
  public ResourceBundle getResourceBundle()
  {
    return SQLXEditorResources.getResourceBundle();
  }
  
  public boolean getShowSourceErrorMarkers()
  {
    return fShowSourceErrorMarkers;
  }
  
  public String getSourceText()
  {
    // Returns an empty string when there is no provider, input or document.
    String sourceText = "";
    IDocumentProvider docProvider = getDocumentProvider();
    IEditorInput editorInput = getEditorInput();
    if (docProvider != null && editorInput != null)
    {
      IDocument doc = docProvider.getDocument(editorInput);
      if (doc != null)
      {
        sourceText = doc.get();
      }
    }
    
    return sourceText;
  }
  
  public SQLXStatementSupport getSQLStatementSupport()
  {
  	if (fStmtSupport == null)
  	{
  		fStmtSupport = new SQLXStatementSupport();
  	}
  	
  	// The document is reattached on every call so the support always works on the current input's
  	// document, which may be null.
  	IDocumentProvider docProvider = getDocumentProvider();
  	if (docProvider != null)
  	{
  		IEditorInput editorInput = getEditorInput();
      IDocument doc = docProvider.getDocument(editorInput);
      fStmtSupport.setDocument(doc);
  	}
  	
  	return fStmtSupport;
  }
  
  public boolean getValidateStatementSyntax()
  {
    return fValidateStmtSyntax;
  }

  public boolean getValidateTableReferences()
  {
    return fValidateTableReferences;
  }

  public SQLXVariableSupport getVariableSupport()
  {
  	return fVarSupport;
  }
  
  public boolean hasFormattableContent()
  {
    boolean formattableContent = false;

  	ISourceViewer sourceViewer = getSourceViewer();
    SourceViewerConfiguration sourceViewerConfig = getSourceViewerConfiguration();
    // Content counts as formattable only when the strategy registered for the SQL statement
    // content type is a SQLXStatementFormattingStrategy that reports it can format;
    // updateActionState uses this to enable the format action.
    IContentFormatter contentFormatter = sourceViewerConfig.getContentFormatter(sourceViewer);
    IFormattingStrategy strategy = contentFormatter.getFormattingStrategy("__sql_statement_content_type"); 
    if (strategy instanceof SQLXStatementFormattingStrategy)
    {
      SQLXStatementFormattingStrategy stmtFormattingStrategy = (SQLXStatementFormattingStrategy)strategy;
      if (stmtFormattingStrategy.getCanFormat())
      {
        formattableContent = true;
      }
    }
    
    return formattableContent;
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.texteditor.AbstractTextEditor#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
   */
  public void init(IEditorSite site, IEditorInput input) throws PartInitException
  {
    super.init(site, input);
    
    // After the superclass initialisation, connection info stored on a SQLXEditorFileEditorInput
    // is applied through setConnectionInfo.
    if (input instanceof SQLXEditorFileEditorInput)
    {
      SQLXEditorFileEditorInput editorInput = (SQLXEditorFileEditorInput)input;
      ConnectionInfo connInfo = editorInput.getConnectionInfo();
      setConnectionInfo(connInfo);
    }
    
    return;
  }
  
  @Override
public boolean isSaveAsAllowed()
  {
  	return true;
  }
  
  public void propertyChange(PropertyChangeEvent event)
  {
  	// Dispatches on the property name. A connection change rebinds the profile, refreshes the
  	// status line, updates keyword rules for the new database definition and repaints the text.
  	if (event.getProperty().equals("Connection"))
    {
      ConnectionInfo connInfo = (ConnectionInfo)event.getNewValue();
      setConnectionInfo(connInfo);
      refreshConnectionStatus();
      
      DatabaseDefinition dbDef = connInfo.getDatabaseDefinition();
      SQLXCodeScanner codeScanner = getQueryCodeScanner();
      codeScanner.updateRules(dbDef);
      ISourceViewer sourceViewer = getSourceViewer();
      if (sourceViewer != null)
      {
      	sourceViewer.invalidateTextPresentation();
      }
    }
    else if (event.getProperty().equals("currentStatementTerminator"))
    {
      // A new terminator changes how the source splits into statements, so the whole document is
      // revalidated.
      update();
    }
    else if (event.getProperty().equals("ShowSourceErrorMarkers"))
    {
      Boolean showSourceErrorMarkersObj = (Boolean)event.getNewValue();
      boolean showSourceErrorMarkers = showSourceErrorMarkersObj.booleanValue();
      // Switching markers off deletes the existing ones; switching them on only takes effect at
      // the next parse result.
      setShowSourceErrorMarkers(showSourceErrorMarkers);
    }
    else if (event.getProperty().equals("ValidateStatementSyntax"))
    {
      Boolean validateStmtSyntaxObj = (Boolean)event.getNewValue();
      boolean validateStmtSyntax = validateStmtSyntaxObj.booleanValue();
	   setValidateStatementSyntax(validateStmtSyntax);
	   
	   // If no parser exists for the profile's vendor and version, turning validation on shows a
	   // warning once. For example, the first time it is enabled the flag is false, so the dialog
	   // appears and the flag becomes true; later enables show nothing. The document is
	   // revalidated either way.
	   IConnectionProfile connProfile = getConnectionProfile();
	   boolean isSyntaxCheckSupported = isSyntaxCheckSupported(connProfile);
	   
	   if(!isSyntaxCheckSupported)
	   {
		   if(validateStmtSyntax && !isShownSyntaxCheckMsg)
		   {
			   isShownSyntaxCheckMsg=!isShownSyntaxCheckMsg;
			   String message =SQLXEditorResources.getString("SQLEditor.warning.validate.statementsyntax");
			   MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "WARNING", message); 
		   }
	   }
	  update();
    }
    else if (event.getProperty().equals("ValidateTableReferences"))
    {
      Boolean validateTableRefsObj = (Boolean)event.getNewValue();
      boolean validateTableRefs = validateTableRefsObj.booleanValue();
      // The new value is also persisted on the file by the setter, and enabling it can trigger a
      // reconnect before the revalidation.
      setValidateTableReferences(validateTableRefs);
      update();
    }
    else if (event.getProperty().equals("ParseJobStatusProperty"))
    {
      // The model manager reports parse progress through this property; only the completed status
      // leads to markers and an outline refresh.
      String parseStatus = (String)event.getNewValue();
      if (parseStatus.equals("ParseJobStatusCompleted"))
      {
        displayParseResult();
      }
    }

    return;
  }

  public void refreshConnectionStatus()
  {
    IEditorSite editorSite = getEditorSite();
    if (editorSite != null)
    {
      IActionBars actionBars = editorSite.getActionBars();
      if (actionBars != null)
      {
        IStatusLineManager statusLineMgr = actionBars.getStatusLineManager();
        IConnectionProfile profile = getConnectionProfile();
        // With a profile, any error text is cleared and the message reads as the profile name
        // followed by the database name and URL in parentheses; without one, a no-connection text
        // is shown as an error.
        if (profile != null)
        {
          statusLineMgr.setErrorMessage(null);
          String dbname = SQLXDBUtils.getDatabaseName(profile);
          String conurl = SQLXDBUtils.getURL(profile);
          String connStatus = profile.getName() + " (" + dbname + ": " + conurl + ")";
          statusLineMgr.setMessage(connStatus);
        }
        else
        {
          String connStatus = SQLXEditorResources.getString("SQLEditor.connection.status.noConnection");
          statusLineMgr.setErrorMessage(connStatus);
        }
        // Refreshes the action bars so the status line change becomes visible.
        actionBars.updateActionBars();
      }
    }
    
    return;
  }
  
  /**
   * Remove problem markers for the editor's file
   */
  public void removeMarkers()
  {
    IMarker[] markers = getMarkers();
    if (markers != null)
    {
      try
      {
        // Deletion stops at the first marker that fails, leaving the remaining markers in place;
        // the error is only printed.
        for (int i = 0; i < markers.length; i++)
        {
          markers[i].delete();
        }
      }
      catch (CoreException corex)
      {
        corex.printStackTrace();
      }
    }
    
    return;
  }
  
  public ConnectionInfo requestConnectionFromUser()
  {
  	// Opens the profile selection wizard modally and returns the chosen profile's connection info,
  	// or null on cancel; the editor itself is not rebound here.
  	ConnectionInfo connInfo = null;

  	/*
  	 * Let the user select a connection profile.
  	 */
  	SelectConnectionProfileWizard wizard = (SelectConnectionProfileWizard) SQLXSelectConnectionProfileWizardExtension.getSQLXSelectConnectionProfileWizard();
  	wizard.setNeedsProgressMonitor(true);
  	WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
  	dialog.setMinimumPageSize(300, 350);
  	dialog.create();
  	int dialogResult = dialog.open();
    if (dialogResult == Window.OK) 
    {
    	IConnectionProfile connProfile = wizard.getSelectedConnectionProfile();
    	ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile);
    	connInfo = connResult.connInfo;
    }
  	
    return connInfo;
  }

  public IConnectionProfile requestConnectionProfileFromUser()
  {
    // Same wizard as requestConnectionFromUser, but returns the chosen profile itself, or null on
    // cancel.
    IConnectionProfile connProfile = null;

    /*
     * Let the user select a connection profile.
     */
    SelectConnectionProfileWizard wizard = (SelectConnectionProfileWizard) SQLXSelectConnectionProfileWizardExtension.getSQLXSelectConnectionProfileWizard();
    wizard.setNeedsProgressMonitor(true);
    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
    dialog.setMinimumPageSize(300, 350);
    dialog.create();
    int dialogResult = dialog.open();
    if (dialogResult == Window.OK)
    {
        connProfile = wizard.getSelectedConnectionProfile();
    }

    return connProfile;
  }
  
  public void selectionChanged(SelectionChangedEvent event)
  {
    ISelection selection = event.getSelection();
    if (selection instanceof TextSelection)
    {
      // The caret offset is mapped to an outline node only when it lies before the end of the last
      // parsed statement. For example, with the last statement ending at 120, a caret at 130
      // leaves the outline unchanged.
      int offset = ((TextSelection)selection).getOffset();
      List<StatementInfo> stmtInfoList = getParserManager().getStatementInfoList();
      if (stmtInfoList.size() > 0)
      {
        StatementInfo lastInfo = stmtInfoList.get(stmtInfoList.size() - 1);
        if (offset <= lastInfo.getEndOffset())
        {
          if (!fOutlineSelected)
          {
            // The tree listener is detached around setSelectedNode so the outline's own selection
            // handler does not move the editor selection back.
            fOutlinePage.removeTreeViewerSelectionListener();
            fOutlinePage.setSelectedNode(offset);
            fOutlinePage.addTreeViewerSelectionListener();
          }
          else
          {
            // This event came from the outline, so it is absorbed and the flag is reset for the
            // next one.
            fOutlineSelected = false;
          }
        }
      }
    }
    
    return;
  }
  
  public void setConnectionInfo(ConnectionInfo connInfo)
  {
    // Null info gives a null profile, which setConnectionProfile ignores, so the current binding
    // is left unchanged.
    IConnectionProfile connProfile = null;
    if (connInfo != null)
    {
    	connProfile = connInfo.getConnectionProfile();
    }

    setConnectionProfile(connProfile);
    
    return;
  }

  public void setConnectionProfile(IConnectionProfile profile)
  {
    // Null is ignored entirely, so nothing is rebuilt and the previous profile stays bound.
    if (profile != null)
    {
    	IManagedConnectionListener managedConnListener = getConnectionListener();
  	  // The single connection listener is moved from the old profile's JDBC managed connection to
  	  // the new one, so connect and disconnect events come only from the bound profile.
  	  if (fConnectionProfile != null)
  	  {
  	    IManagedConnection managedConn = fConnectionProfile.getManagedConnection("java.sql.Connection");
  	    if (managedConn != null)
  	    {
  	      managedConn.removeConnectionListener(managedConnListener);
  	    }
  	  }

  		fConnectionProfile = profile;

	    IManagedConnection managedConn = fConnectionProfile.getManagedConnection("java.sql.Connection");
	    if (managedConn != null)
	    {
	      managedConn.addConnectionListener(managedConnListener);
	    }

	    // May be null when the profile's connection status is not OK; that case takes the else
	    // branch below and clears the proposals service.
	    ConnectionInfo connInfo = getConnectionInfo();  
	    DatabaseDefinition dbDef = SQLXDBUtils.getDatabaseDefinition(fConnectionProfile);
	    
	    String defaultSchemaName = null;
	    IEditorInput input = getEditorInput();
	    // The input keeps its own copy of the connection and profile; a default schema already on
	    // the input takes priority over the profile's user ID.
	    if (input instanceof ISQLXEditorInput)
	    {
	      ISQLXEditorInput sqlEditorInput = (ISQLXEditorInput)input;
	    	defaultSchemaName = sqlEditorInput.getDefaultSchemaName();
	    	sqlEditorInput.setConnectionInfo(connInfo);
	    	sqlEditorInput.setConnectionProfile(profile);
	    }
	    if (input instanceof IFileEditorInput)
	    {
	      // the script's file keeps its profile, so that it opens on it again
	      try
	      {
	        SQLXFilePersistentPropertySupportUtility.setConnectionProfileProperty(((IFileEditorInput) input).getFile(), profile.getName());
	      }
	      catch (CoreException ex)
	      {
	        SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditor:setConnectionProfile", ex);
	      }
	    }
	    if (defaultSchemaName == null)
	    {
	    	defaultSchemaName = getDefaultSchemaName(fConnectionProfile);
	    }
	    // Binding a profile switches marker display on; a database type check below can switch it
	    // off again.
	    setShowSourceErrorMarkers(true);
	
	    if (connInfo != null)
	    {
		    // The editor stops listening to the old parser manager before it is replaced.
		    // getParserManager creates a default one if none existed.
		    ParserManager parserMgr = getParserManager();
		    if (parserMgr != null)
		    {
		    	parserMgr.removePropertyChangeListener(this);
		    }
		    
	      // Product and version from the database definition select a parser; the factory falls
	      // back to the default parser when none matches.
	      DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion(dbDef.getProduct(), dbDef.getVersion());
			  parserMgr = getNewParserManager(dbTypeVer);
			  setParserManager(parserMgr);
			  
		    /*
		     *  if DBType is MySQL, Oracle, iSeries, Sybase, Informix, or SQL Server,
		     *  syntax check is not supported so reset this option to false
		     */
		    if (dbTypeVer.isMySQL() || dbTypeVer.isOracle() || dbTypeVer.isDB2_iSeries()
		        || dbTypeVer.isSQLServer() || dbTypeVer.isSybase() || dbTypeVer.isInformix())
		    {
		    	setValidateStatementSyntax(false);
		    }
		
		    if (dbTypeVer.isPostgres())
		    {
		    	// For a type reporting isPostgres(), the flag is cleared directly, without calling
		    	// removeMarkers, so existing markers are not deleted here.
		    	fShowSourceErrorMarkers = false;
		    }
		    
		    // The editor is detached from the old model manager before the replacement is built,
		    // because getNewModelManager registers it again on the new one.
		    ModelManager modelMgr = getModelManager();
		    if (modelMgr != null)
		    {
		    	modelMgr.removePropertyChangeListener(this);
		    }
		    
		    Database database = connInfo.getSharedDatabase();
		
		    modelMgr = getNewModelManager(parserMgr, database, defaultSchemaName);
		    setModelManager(modelMgr);
		    
		    // Inputs of the second interface also supply a default path schema list, which is
		    // given to the new model manager.
		    if (input instanceof ISQLXEditorInput2)
		    {
		    	ISQLXEditorInput2 sqlEditorInput = (ISQLXEditorInput2)input;
		    	modelMgr.setDefaultPathSchemaList(sqlEditorInput.getDefaultPathSchemaList());
		    }
		
		    // For a type reporting isOracle(), a query-model manager is set to generate table
		    // correlation IDs without the AS keyword.
		    if (dbTypeVer.isOracle() && (Object)modelMgr instanceof ModelManagerForSQLQueryModel)
		    {
		    	ModelManagerForSQLQueryModel queryModelMgr = (ModelManagerForSQLQueryModel)(Object)modelMgr;
		    	SQLQuerySourceFormat sourceFormat = queryModelMgr.getSourceFormat();
		    	sourceFormat.setGenerateAsKeywordForTableCorrID(false);
		    }
		    
		    // Keyword rules follow the new database definition, and the presentation is
		    // invalidated so the text is recoloured straight away.
		    SQLXCodeScanner codeScanner = getQueryCodeScanner();
		    codeScanner.updateRules(dbDef);
		
		    ISourceViewer sourceViewer = getSourceViewer();
		    if (sourceViewer != null)
		    {
		    	sourceViewer.invalidateTextPresentation();
		    }
		    
		    // The proposals service and the model manager are handed to the viewer configuration
		    // so content assist uses the new connection and schema. update() then revalidates with
		    // the new managers.
		    fDBProposalsService = new SQLXDBProposalsService(connInfo, defaultSchemaName);

		    SourceViewerConfiguration config = getSourceViewerConfiguration();
		    if (config != null && config instanceof SQLXSourceViewerConfiguration)
		    {
		      SQLXSourceViewerConfiguration sqlxConfig = (SQLXSourceViewerConfiguration)config;
		      sqlxConfig.setModelManager(modelMgr);
		      sqlxConfig.setDBProposalsService(fDBProposalsService);
		    }

		    update();
	    }
	    else
	    {
	    	// Without usable connection info, keyword rules still follow the profile's definition,
	    	// but database proposals are switched off.
	    	SQLXCodeScanner codeScanner = getQueryCodeScanner();
	    	codeScanner.updateRules(dbDef);
	    	
	    	
		    SourceViewerConfiguration config = getSourceViewerConfiguration();
		    if (config != null && config instanceof SQLXSourceViewerConfiguration)
		    {
		      SQLXSourceViewerConfiguration sqlxConfig = (SQLXSourceViewerConfiguration)config;
		      sqlxConfig.setDBProposalsService(null);
		    }
	    }
    }
    
    return;
  }

  public void setDatabase(Database database)
  {
    // The database is kept in three places, the field, the input and the model manager, so all
    // three stay in step.
    fDatabase = database;
    
    IEditorInput input = getEditorInput();
    if (input instanceof ISQLXEditorInput)
    {
      ISQLXEditorInput sqlEditorInput = (ISQLXEditorInput)input;
    	sqlEditorInput.setDatabase(database);
    }
    
    ModelManager modelMgr = getModelManager();
    if (modelMgr != null)
    {
    	modelMgr.setDatabase(database);
    }
  }
  
  public void setDefaultSchemaName(String defaultSchemaName)
  {
    // As with setDatabase, the schema is stored on the editor, the input and the model manager.
    fDefaultSchemaName = defaultSchemaName;
    
    IEditorInput input = getEditorInput();
    if (input instanceof ISQLXEditorInput)
    {
      ISQLXEditorInput sqlEditorInput = (ISQLXEditorInput)input;
    	sqlEditorInput.setDefaultSchemaName(defaultSchemaName);
    }
    
    ModelManager modelMgr = getModelManager();
    if (modelMgr != null)
    {
    	modelMgr.setDefaultSchemaName(defaultSchemaName);
    }
  }
  
  public void setOmitDefaultSchemaName(boolean omitDefaultSchemaName)
  {
    // Only the model manager receives this flag; the editor stores no copy of it.
    ModelManager modelMgr = getModelManager();
    if (modelMgr != null)
    {
    	modelMgr.setOmitDefaultSchemaName(omitDefaultSchemaName);
    }
  }
  
  /**
   * The default schema of a profile: its user ID in catalog form, or null without a profile or user ID.
   * Subclasses can supply another default schema for a profile.
   */
  public String getDefaultSchemaName(IConnectionProfile connProfile)
  {
  	// A user name of "  sam " is trimmed to "sam" before it is converted to catalog form with the
  	// delimited identifier quote; a missing or blank name gives null.
  	String userName = connProfile == null ? null : connProfile.getBaseProperties().getProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID);
  	return userName == null || userName.trim().length() == 0 ? null : StatementHelper.convertSQLIdentifierToCatalogFormat(userName.trim(), StatementHelper.getDELIMITED_IDENTIFIER_QUOTE());
  }
  
  //misspelled alias of getDefaultSchemaName(IConnectionProfile)
  public String getDefuaultSchemaName(IConnectionProfile connProfile)
  {
  	return getDefaultSchemaName(connProfile);
  }
  
  public void setDocumentSetupParticipant(SQLXEditorDocumentSetupParticipant docSetupParticipant)
  {
    fDocSetupParticipant = docSetupParticipant;
    
    return;
  }
  
  @Override
public void setFocus()
  {
    // The status line is shared by the workbench, so the connection text is rewritten whenever
    // this editor takes focus.
    super.setFocus();
    refreshConnectionStatus();
  }
  
  public void setModelManager(ModelManager modelMgr)
  {
    fModelMgr = modelMgr;
    
    return;
  }
  
  public void setOutlineSelected(boolean outlineSel)
  {
    fOutlineSelected = outlineSel;
    
    return;
  }
  
  public void setParserManager(ParserManager parserMgr)
  {
    fParserMgr = parserMgr;
    
    return;
  }
  
  public void setShowSourceErrorMarkers(boolean showSourceErrorMarkers)
  {
    fShowSourceErrorMarkers = showSourceErrorMarkers;
    // Switching off removes existing markers at once; switching on does not create any until the
    // next parse result arrives.
    if (!showSourceErrorMarkers)
    {
      removeMarkers();
    }
    
    return;
  }

  public void setSourceText(String sourceText)
  {
    IDocumentProvider docProvider = getDocumentProvider();
    IEditorInput editorInput = getEditorInput();
    if (docProvider != null && editorInput != null)
    {
      IDocument doc = docProvider.getDocument(editorInput);
      if (doc != null)
      {
        // Replaces the entire document content, not a range.
        doc.set(sourceText);
      }
    }
    
    return;
  }
  
  public void setSQLStatementSupport(SQLXStatementSupport stmtSupport)
  {
  	fStmtSupport = stmtSupport;
  }
  
  public void setValidateStatementSyntax(boolean validateStmtSyntax)
  {
  	// Only stores the flag; it neither persists it nor revalidates, so callers run update() when
  	// needed.
  	fValidateStmtSyntax = validateStmtSyntax;
  }
  
  public void setValidateTableReferences(boolean validateTableRefs)
  {
    fValidateTableReferences = validateTableRefs;

    IEditorInput editorInput = getEditorInput();
    if (editorInput != null)
    {
      // The flag is persisted on the input's file so the file reopens with the same setting; a
      // write failure is only logged.
      IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
      if (file != null)
      {
        try
        {
          SQLXFilePersistentPropertySupportUtility.setValidateTableReferencesProperty(file, validateTableRefs);
        }
        catch (CoreException e)
        {
          SQLXFilePersistentPropertySupportUtility.logError(IStatus.ERROR, 0, e.getMessage(), e, this, "run"); 
        }
      }
    }
    
    /*
     * When table reference validation is enabled, re-establish the connection
     * and give the model manager the refreshed database.
     */
    if (validateTableRefs)
    {
      // When validation is enabled, the connection is re-established and, on success, the
      // refreshed shared database is given to the model manager. loadPreferences calls this
      // setter, so opening a file with the setting on also reconnects.
      ConnectionInfo connInfo = getConnectionInfo();
      if (connInfo != null)
      {
        boolean reestablished = SQLXDBUtils.reestablishConnection(connInfo);
        if (reestablished)
        {
          Database database = connInfo.getSharedDatabase();
          ModelManager modelMgr = getModelManager();
          if (modelMgr != null)
          {
            modelMgr.setDatabase(database);
          }
        }
      }
    }
  }
  
  public void setVariableSupport(SQLXVariableSupport variableSupport)
  {
  	fVarSupport = variableSupport;
  }
  
  public void update()
  {
  	ParserManager parserMgr = getParserManager();
    ModelManager modelMgr = getModelManager();
    String source = getSourceText();
    // Order matters: the new source goes to the parser, old markers are cleared, then the model
    // manager validates with the current flags; new markers appear when propertyChange receives
    // the parse completion status.
    parserMgr.setSource(source);
    removeMarkers();
    boolean validateStmtSyntax = getValidateStatementSyntax();
    boolean validateTableRefs = getValidateTableReferences();
    modelMgr.validate(validateStmtSyntax, validateTableRefs);
    
    return;
  }
  
  protected void addSpecializedMenuActions(IMenuManager menu)
  {
    menu.add(new Separator());

    addAction(menu, "SQLEditor.connectAction");
    addAction(menu, "SQLEditor.runAction");
    addAction(menu, "SQLEditor.setStatementTerminatorAction");

    // The checked state is synchronised with the current flag before the action is added, so the
    // menu shows the live setting.
    IAction action = getAction("SQLEditor.validateTableReferencesAction");
    if (action != null)
    {
      boolean validateTableRefs = getValidateTableReferences();
      action.setChecked(validateTableRefs);
    }
    addAction(menu, "SQLEditor.validateTableReferencesAction");

    return;
  }

  protected void addStandardMenuActions(IMenuManager menu)
  {
    menu.add(new Separator());
    addAction(menu, "ContentAssistProposal");
    addAction(menu, "ContentAssistTip");
    addAction(menu, "ContentFormat");
    addAction(menu, "SQLEditor.toggleCommentAction");

    // As with table references, the syntax validation toggle is checked to match the current flag
    // before it is added.
    IAction action = getAction("SQLEditor.validateStatementSyntaxAction");
    if (action != null)
    {
      boolean validateStmtSyntax = getValidateStatementSyntax();
      action.setChecked(validateStmtSyntax);
    }
    addAction(menu, "SQLEditor.validateStatementSyntaxAction");

    return;
  }

  @Override
protected void configureSourceViewerDecorationSupport(SourceViewerDecorationSupport support)
  {
    // Decoration support is configured exactly as in the superclass.
    super.configureSourceViewerDecorationSupport(support);

    return;
  }

  protected void connectIfNeeded()
  {
    // Runs only while no database is known. An attempt is made only when this part is visible on
    // the active page and a connection is available; a failed reconnect stops the retries.
    Database database = getDatabase();
    if (database == null)
    {
      boolean keepTrying = true;
      IWorkbench workbench = PlatformUI.getWorkbench();
      IWorkbenchWindow activeWindow = workbench.getActiveWorkbenchWindow();
      if (activeWindow != null)
      {
        IWorkbenchPage activePage = activeWindow.getActivePage();
        if (activePage != null && activePage.isPartVisible(this))
        {
          ConnectionInfo connInfo = getConnectionInfo();
          if (connInfo != null)
          {
            boolean connectedOK = SQLXDBUtils.reestablishConnection(connInfo);
            if (connectedOK)
            {
              database = connInfo.getSharedDatabase(); 
              setDatabase(database);
            }
            else
            {
              keepTrying = false;
            }
          }
        }
      }
      
      // Otherwise another attempt is scheduled 1000 ms later. This repeats every second while the
      // database is null, including while the editor is hidden or has no connection info.
      if (database == null && keepTrying)
      {
        /*try to connect again in one second. */
        ConnectRunnable connectRunnable = new ConnectRunnable(this);
        Display display = workbench.getDisplay();
        int delayTime = 1000;
  
        display.timerExec(delayTime, connectRunnable);
      }
    }
    
    return;
  }
  
  @Override
protected void createActions()
  {
    super.createActions();

    // Each action is registered under an id that the menu methods and updateActionState look up,
    // so renaming an id means changing those lookups too.
    ResourceBundle bundle = getResourceBundle();

    /*
     *  content assist proposals
	   */
    IAction action = new TextOperationAction(bundle, "ContentAssistProposal.", this, ISourceViewer.CONTENTASSIST_PROPOSALS);
    // The three text operation actions use their ISourceViewer operation codes, and the first two
    // are tied to the standard content assist command ids so the usual key bindings reach them.
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("contentassist"));
    action.setActionDefinitionId(ITextEditorActionDefinitionIds.CONTENT_ASSIST_PROPOSALS);
    setAction("ContentAssistProposal", action);

    /*
     *  content assist tip
     */
    action = new TextOperationAction(bundle, "ContentAssistTip.", this, ISourceViewer.CONTENTASSIST_CONTEXT_INFORMATION);
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("contenttip"));
    action.setActionDefinitionId(ITextEditorActionDefinitionIds.CONTENT_ASSIST_CONTEXT_INFORMATION);
    setAction("ContentAssistTip", action);

    /*
     * Content Format 
	   */
    action = new TextOperationAction(bundle, "ContentFormat.", this, ISourceViewer.FORMAT);
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("format"));
    setAction("ContentFormat", action);

    /*
     * Connect Action
     */
    action = new SQLXConnectAction(bundle, "SQLEditor.connectAction.");
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("connected"));
    setAction("SQLEditor.connectAction", action);
    
    /*
     * Disconnect Action
     */
    action = new SQLXDisconnectAction(bundle, "SQLEditor.disconnectAction.");
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("disconnected"));
    setAction("SQLEditor.disconnectAction", action);

    /*
     * Run SQL Action
     */
    createRunSqlAction();

    /*
     * Toggle Comment Action
     */
    action = new SQLXToggleCommentAction(bundle, "SQLEditor.toggleCommentAction.", this);
    action.setActionDefinitionId(TOGGLE_COMMENT_ACTION_DEFINITION_ID);
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("ov_comment"));
    setAction("SQLEditor.toggleCommentAction", action);

    ISourceViewer sourceViewer = getSourceViewer();
    // The toggle comment action needs the viewer and its configuration, so it is configured after
    // creation, when both exist.
    SourceViewerConfiguration configuration = getSourceViewerConfiguration();
    ((SQLXToggleCommentAction)action).configure(sourceViewer, configuration);

    /*
     *  Set Statement Terminator Action
     */
    action = new SQLXSetStatementTerminatorAction(bundle, "SQLEditor.setStatementTerminatorAction.");
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("setterminator"));
    setAction("SQLEditor.setStatementTerminatorAction", action);
    
    /*
     *  Show Source Error Markers Action
     */
    action = new SQLXShowSourceErrorMarkersAction(bundle, "SQLEditor.showSourceErrorMarkersAction.");
    // Showing and hiding markers use the same action class and differ only in the resource prefix
    // they are built with.
    setAction("SQLEditor.showSourceErrorMarkersAction", action);

    /*
     * Hide Source Error Markers Action
     */
    action = new SQLXShowSourceErrorMarkersAction(bundle, "SQLEditor.hideSourceErrorMarkersAction.");
    setAction("SQLEditor.hideSourceErrorMarkersAction", action);

    /*
     * Validate Syntax Action
     */
    action = new SQLXValidateStatementSyntaxAction(bundle, "SQLEditor.validateStatementSyntaxAction.");
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("validatesyntax"));
    setAction("SQLEditor.validateStatementSyntaxAction", action);

    /*
     * Validate Table References Action
     */
    action = new SQLXValidateTableReferencesAction(bundle, "SQLEditor.validateTableReferencesAction.");
    setAction("SQLEditor.validateTableReferencesAction", action);

    return;
  }
  
  protected void createRunSqlAction()
  {
    // Bound to RUN_ACTION_DEFINITION_ID; updateActionState later enables or disables it depending
    // on the connection.
    IAction action = new SQLXRunAction(getResourceBundle(), "SQLEditor.runAction.");
    action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("runsql"));
    action.setActionDefinitionId(RUN_ACTION_DEFINITION_ID);
    setAction("SQLEditor.runAction", action);
    
    return;
  }

  protected SQLXOutlinePage createContentOutlinePage()
  {
    // Builds an outline page bound to the document provider as well as the editor.
    SQLXOutlinePage outlinePage = new SQLXOutlinePage(getDocumentProvider(), this);
    
    return outlinePage;
  }

  protected void createMarkers(List<ParseError> errorList)
  {
    IEditorInput editorInput = getEditorInput();
    IFile inputFile = getFileFromEditorInput(editorInput);
    
    // One error marker is created per parse error. For example, an error at offset 40 with length
    // 5 gets CHAR_START 40 and CHAR_END 45, the parser's formatted text and the error's start line
    // index. No markers are made when the input has no file.
    if (inputFile != null)
    {
      ParserManager parserMgr = getParserManager();
      for (int i = 0; i < errorList.size(); i++)
      {
        try
        {
          ParseError errMsg = (ParseError)errorList.get(i);
          String formattedErrMsg = parserMgr.getFormattedMessage(errMsg);
          
          IMarker marker = inputFile.createMarker(IMarker.PROBLEM);
          marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
          marker.setAttribute(IMarker.MESSAGE, formattedErrMsg);
          
          int startOffset = errMsg.getOffset();
          marker.setAttribute(IMarker.CHAR_START, startOffset);
          
          int endOffset = startOffset + errMsg.getLength();
          marker.setAttribute(IMarker.CHAR_END, endOffset);
          
          int startLineIndex = errMsg.getStartLineIndex();
          marker.setAttribute(IMarker.LINE_NUMBER, startLineIndex);
        }
        catch (CoreException e)
        {
  
        }
      }
    }
    
    return;
  }

  protected ProjectionSupport createProjectionSupport()
  {
    ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();

    ProjectionSupport projSupport = new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors());
    // Error and warning annotations inside folded regions are summarised on the collapsed region.
    projSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.error"); 
    projSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.warning"); 
    projSupport.install();;
    
    return projSupport;
  }

  @Override
protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles)
  {
    // The editor listens to its own viewer's selection, preferring post-selection events when the
    // provider offers them; that listener is what drives selectionChanged.
    ISourceViewer viewer = new SQLXSourceViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
    ISelectionProvider selectionProvider = viewer.getSelectionProvider();
    if (selectionProvider instanceof IPostSelectionProvider)
    {
      IPostSelectionProvider provider = (IPostSelectionProvider) selectionProvider;
      provider.addPostSelectionChangedListener(this);
    }
    else
    {
      selectionProvider.addSelectionChangedListener(this);
    }
    // Creates the decoration support for the new viewer.
    getSourceViewerDecorationSupport(viewer);
    
    return viewer;
  }

  protected SQLXSourceViewerConfiguration createSourceViewerConfiguration()
  {
    SQLXSourceViewerConfiguration config = new SQLXSourceViewerConfiguration(this);
    // A proposals service is attached only if one already exists; otherwise setConnectionProfile
    // supplies it later.
    SQLXDBProposalsService proposalsService = getDBProposalsService(); 
    if (proposalsService != null)
    {
      config.setDBProposalsService(proposalsService);
    }
    
    return config;
  }
  
  protected void displayParseResult()
  {
    // Old markers are cleared and the outline refreshed on every completed parse; new markers are
    // added only when marker display is on and the parser reported errors.
    removeMarkers();
    updateOutlinePage();
    
    ParserManager parserMgr = getParserManager();
    List<ParseError> syntaxErrorMessageList = parserMgr.getErrorList();
    if (getShowSourceErrorMarkers() && syntaxErrorMessageList.size() > 0)
    {
      createMarkers(syntaxErrorMessageList);
    }
  }
  
  @Override
protected void editorContextMenuAboutToShow(IMenuManager menu)
  {
    super.editorContextMenuAboutToShow(menu);

    // The order gives standard actions first, then an SQL submenu inside its own group, then
    // connection and run actions, and finally enablement is updated.
    addStandardMenuActions(menu);

    menu.add(new Separator("SQLSeparator"));
    String sqlSubMenuName = SQLXEditorResources.getString("SQL_Submenu");
    MenuManager submenu = new MenuManager(sqlSubMenuName, "com.ibm.datatools.sqlxeditor.sql");
    menu.appendToGroup("SQLSeparator", submenu);

    addSpecializedMenuActions(menu);

    updateActionState(menu);

    return;
  }

  protected IManagedConnectionListener getConnectionListener()
  {
  	return fConnMgrListener;
  }
  
  protected IFile getFileFromEditorInput(IEditorInput editorInput)
  {  	
    // Kept as an overridable hook; createMarkers and getMarkers resolve the input file through it.
    return SQLXUtility.getFileFromEditorInput(editorInput);
  }

  protected SQLXOutlinePage getOutlinePage()
  {
    return fOutlinePage;
  }

  public ModelManager getNewModelManager(ParserManager parserMgr, Database database, String defaultSchemaName)
  {
  	ModelManager modelMgr = null;

		// Without a database the factory builds a manager from the parser alone; otherwise it also
		// gets the database and default schema.
		ModelManagerFactory modelMgrFactory = ModelManagerFactory.getInstance();
		if (database == null)
		{
		  modelMgr = modelMgrFactory.getModelManager(parserMgr);
		}
		else
		{
			modelMgr = modelMgrFactory.getModelManager(parserMgr, database, defaultSchemaName);
		}

	  // The model manager listens to the parser manager, and this editor listens to the model
	  // manager, which is how parse status events reach propertyChange.
	  parserMgr.addPropertyChangeListener(modelMgr);
	  modelMgr.addPropertyChangeListener(this);

	  return modelMgr;
  }
  
  protected ParserManager getNewParserManager(DatabaseTypeAndVersion dbTypeVer)
  {
  	ParserManager parserMgr = null;

		ParserManagerFactory parserMgrFactory = ParserManagerFactory.getInstance();
		// A null type, or a type for which the factory has no parser, gives the default parser
		// manager; the current statement terminator is then applied.
		if (dbTypeVer != null)
		{
		  parserMgr =  parserMgrFactory.getParserManager(dbTypeVer);
			if (parserMgr == null)
			{
				parserMgr =  parserMgrFactory.getDefaultParserManager();
			}
		}
		else
		{
			parserMgr =  parserMgrFactory.getDefaultParserManager();
		}
		
    SQLXStatementSupport stmtSupport = getSQLStatementSupport();
    if (stmtSupport != null)
    {
      String stmtTerm = stmtSupport.getStatementTerminator();
      parserMgr.setStatementTerminator(stmtTerm);
    }
		return parserMgr;
  }

  protected ProjectionSupport getProjectionSupport()
  {
    return fProjectionSupport;
  }
  
  @Override
protected void initializeEditor()
  {
    // After the superclass setup, parser and model managers are built without a database, variable
    // support and the viewer configuration are created, and the range indicator and context menu
    // id are set. setConnectionProfile later replaces both managers.
    super.initializeEditor();

    ConnectionInfo connInfo = getConnectionInfo();
  	DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion(connInfo);
    ParserManager parserMgr = getNewParserManager(dbTypeVer);
    setParserManager(parserMgr);
    
    ModelManager modelMgr = getNewModelManager(parserMgr, null, null);
    setModelManager(modelMgr);
    
    SQLXVariableSupport varSupport = new SQLXVariableSupport(this);
    setVariableSupport(varSupport);
    
    SQLXSourceViewerConfiguration sourceViewerConfig = createSourceViewerConfiguration();
    setSourceViewerConfiguration(sourceViewerConfig);
    
    DefaultRangeIndicator defRangeIndicator = new DefaultRangeIndicator(); 
    setRangeIndicator(defRangeIndicator);
    
  	setEditorContextMenuId(CONTEXT_MENU_ID);
    
    return;
  }

  @Override
protected void initializeKeyBindingScopes()
  {
  	// Limits the editor's key bindings to the editor scope, which includes the run and toggle
  	// comment commands.
  	setKeyBindingScopes(new String[] {"com.ibm.datatools.sqlxeditor.editorScope"});

  	return;
  }

  protected void loadPreferences() throws CoreException
  {
    SQLXEditorPluginActivator sqlxPlugin = SQLXEditorPluginActivator.getDefault();

    IEditorInput editorInput = getEditorInput();
    IFile file = SQLXUtility.getFileFromEditorInput(editorInput);

    // The syntax flag always comes from the plugin preference "validate_syntax", while table
    // references and the terminator are read from the file first and fall back to preferences.
    String valStmtSyntaxStr = null;
    String valTableRefStr = null;
    String statementTerminator = null;
    
    if (file != null && file.exists())
    {
      valTableRefStr = SQLXFilePersistentPropertySupportUtility.getValidateTableReferencesProperty(file);
      statementTerminator = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(file);
    }
    
    if (valStmtSyntaxStr == null)
    {
    	valStmtSyntaxStr = Boolean.toString(sqlxPlugin.getPluginPreferences().getBoolean("validate_syntax"));
    }
    
    if (valTableRefStr == null)
    {
      valTableRefStr = Boolean.toString(sqlxPlugin.getPluginPreferences().getBoolean("validate_table_references"));
    }

    if (statementTerminator == null)
    {
      statementTerminator = sqlxPlugin.getPluginPreferences().getString("statement_terminator");
    }

    // A terminator declared in the document's tag information overrides both the file property and
    // the preference.
    String tagStmtTerm = getSQLStatementSupport().getStatementTerminatorFromTagInfo();
    if (tagStmtTerm != null)
    {
      statementTerminator = tagStmtTerm;
    }
    
    setValidateStatementSyntax(Boolean.valueOf(valStmtSyntaxStr));
    // The table reference setter writes the value back to the file property and may reconnect when
    // it is true.
    setValidateTableReferences(Boolean.valueOf(valTableRefStr));
    getSQLStatementSupport().setDefaultStatementTerminator(statementTerminator);
    
    return;
  }
  
  protected boolean isSyntaxCheckSupported(IConnectionProfile connProfile)
  {
	  
	  // Returns true when there is no profile or the lookup throws; otherwise it asks the parser
	  // factory whether a parser exists for the vendor and version stored in the profile's base
	  // properties.
	  boolean isSyntaxCheckSupported =true;
	  try{
		  if ( connProfile != null) 
		  {
			  
			  Properties properties = connProfile.getBaseProperties();
			  String dbProductVersion = properties.getProperty("org.eclipse.datatools.connectivity.db.version");			    	   
			  String dbProductName = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");  
			  
			  ParserManagerFactory parserManagerFactory = ParserManagerFactory.getInstance();
			  isSyntaxCheckSupported = parserManagerFactory.isParserAvailable(dbProductName, dbProductVersion);
		  }
		  
		}catch(Exception e){
			SQLXFilePersistentPropertySupportUtility.logError(IStatus.ERROR, 0, e.getMessage(), e, this, "isSpecificParserManagerAvailable"); 
		}
	  
	  return isSyntaxCheckSupported;
  }
  
  protected void setConnectionListener(SQLXEditorConnectionManagerListener connMgrListener)
  {
  	fConnMgrListener = connMgrListener;
  }
  
  protected void setOutlinePage(SQLXOutlinePage outlinePage)
  {
    fOutlinePage = outlinePage;
    
    return;
  }

  protected void setFileName(String name)
  {
    fFileName = name;
    
    return;
  }
  
  protected void setProjectionSupport(ProjectionSupport projSupport)
  {
    fProjectionSupport = projSupport;
    
    return;
  }

  protected void updateActionState(IMenuManager menu)
  {
    IAction runAction = getAction("SQLEditor.runAction");
    if (runAction != null)
    {
      // Running is disabled only when connection info exists with a shared database but no shared
      // connection; with no connection info at all it stays enabled.
      ConnectionInfo coninfo = getConnectionInfo();
    	if (coninfo != null && coninfo.getSharedConnection() == null && coninfo.getSharedDatabase() != null)
    	{
    		runAction.setEnabled(false);
    	}
    	else
    	{
        runAction.setEnabled(true);
    	}
    }

    IAction formatAction = getAction("ContentFormat");
    if (formatAction != null)
    {
    	// The format action is enabled only when the formatting strategy reports it can format.
    	boolean formattableContent = hasFormattableContent();
      formatAction.setEnabled(formattableContent);
    }
  }
  
  public void updateOutlinePage()
  {
    SQLXOutlinePage outlinePage = getOutlinePage();
    // The refresh is skipped while the outline itself is driving the selection, so the tree is not
    // rebuilt under the user.
    if (outlinePage != null && !fOutlineSelected)
    {
      outlinePage.refresh();
    }
    
    return;
  }
  
  protected void copyPersistedFileProperties(IEditorInput targetInput)
  {
	IEditorInput currentInput = getEditorInput();
		
	  // Nothing is copied when either input is missing or both are the same, or when the files
	  // match or the current file no longer exists.
	  if(targetInput == null || currentInput == null || targetInput == currentInput)
		  return;
	  
	  IFile currentFile = SQLXUtility.getFileFromEditorInput(currentInput);
	  IFile targetFile = SQLXUtility.getFileFromEditorInput(targetInput);
	   
	  if(currentFile == null || targetFile == null || currentFile == targetFile || !currentFile.exists())
		  return;
	  
	  try
	  {
		  // Terminator, table reference setting and execution type each move to the new file only
		  // when the old file has them set; the table reference value counts as true only for the
		  // text "true", in any case.
		  String currentStmtTerminator = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(currentFile);
		  
		  if(currentStmtTerminator != null)
			  SQLXFilePersistentPropertySupportUtility.setStatementTerminatorProperty(targetFile, currentStmtTerminator);
		  
		  String currentValidateTableRef =  SQLXFilePersistentPropertySupportUtility.getValidateTableReferencesProperty(currentFile);
		  
		  if(currentValidateTableRef != null)
			  SQLXFilePersistentPropertySupportUtility.setValidateTableReferencesProperty(targetFile, currentValidateTableRef.equalsIgnoreCase("true"));
		  
		  String currentExecutionType =  SQLXFilePersistentPropertySupportUtility.getExecutionTypeProperty(currentFile);
		  		  
		  if(currentExecutionType != null)
			  SQLXFilePersistentPropertySupportUtility.setExecutionTypeProperty(targetFile, currentExecutionType);
		  
		  
	  }catch (CoreException ex)
      {
          SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditor:copyPersistedFileProperties", ex);
      }
   }
	protected void copyInputProperties(IEditorInput targetInput)
	{
		IEditorInput currentInput = getEditorInput();
		// Only applies when both the old and new inputs are SQLXEditorFileEditorInput and they
		// differ; the profile, default schema and full default path schema list then move to the
		// new input.
		if(targetInput != null && currentInput != null && targetInput != currentInput
				&& currentInput instanceof SQLXEditorFileEditorInput 
				&& targetInput instanceof SQLXEditorFileEditorInput)
		{
			SQLXEditorFileEditorInput currentSQLXFileEditorInput = (SQLXEditorFileEditorInput)currentInput;
			SQLXEditorFileEditorInput targetSQLXFileEditorInput = (SQLXEditorFileEditorInput)targetInput;

			//copy any persisted data not contained in the file
			targetSQLXFileEditorInput.setConnectionProfile(currentSQLXFileEditorInput.getConnectionProfile());
			targetSQLXFileEditorInput.setDefaultSchemaName(currentSQLXFileEditorInput.getDefaultSchemaName());
			targetSQLXFileEditorInput.setFullDefaultPathSchemaList(currentSQLXFileEditorInput.getFullDefaultPathSchemaList());
		}
	}
}
