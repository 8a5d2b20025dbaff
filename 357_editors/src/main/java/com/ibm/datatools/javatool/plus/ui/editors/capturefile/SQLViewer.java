/*
 * Shows a piece of SQL in an SQLX source viewer, read-only at first, below a bordered strip
 * holding a schema combo and, when a path is given, a path widget. The constructor runs
 * createControls, which builds the settings strip, then the viewer, then the viewer's context
 * menu. The schema and path the user picks live in those widgets, while the global fields keep the
 * constructor's values or the defaults that setConnectionProfile derives. The menu actions send
 * the viewer text, the profile and the widgets' current schema and path to outside run, explain,
 * tune, code-generation and export helpers.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.actions.ExportSQLAction;
import com.ibm.datatools.javatool.plus.ui.actions.GenSQLCodeAction;
import com.ibm.datatools.javatool.plus.ui.actions.RunSQLAction;
import com.ibm.datatools.javatool.plus.ui.actions.ShowVisualExplainAction;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.actions.TuneSQLAction;
import com.ibm.datatools.javatool.plus.ui.editors.actions.TuneSQLReportAction;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.sourceviewer.SQLXExternalSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;

/**
 * Composite whose children use a two-column grid: the settings strip spans both columns and the
 * source viewer sits below it.
 */
public class SQLViewer extends Composite {

	protected IConnectionProfile conProfile;
	private CurrentSchemaComposite csc;
	
	private CurrentPathComposite cpc;
	
	/**
	 * Schema and path passed to the constructor, or derived in setConnectionProfile; choices in
	 * the combo or path widget do not change them.
	 */
	protected String globalCurrentSchema;
	protected String globalCurrentPath;
	protected Connection con;
	/**
	 * Supplies connection setup, the project and SQL validation for the viewer.
	 */
	protected ISQLValidator sqlValidator;
	/**
	 * Calls setSchema on each combo selection; it is attached only through setSchema.
	 */
	protected SelectionAdapter cscSelectionListener;
	protected SQLXExternalSourceViewer sourceViewer;
	/**
	 * Text captured by each setEditable call, whether editing is being turned on or off.
	 */
	protected String originalSQL;
	/**
	 * Set by any Modify event on the viewer's text widget and cleared only through setDirty.
	 */
	protected boolean dirty = false;

	
	/**
	 * Fields are assigned before createControls, because building the widgets reads the profile,
	 * validator, schema and path.
	 */
	public SQLViewer(final Composite parent, final int style, final IConnectionProfile conProfile, final String currentSchema, final String currentPath, ISQLValidator sqlValidator){
		super(parent, style);
		this.conProfile = conProfile;
		this.sqlValidator = sqlValidator;
		this.globalCurrentSchema = currentSchema;
		this.globalCurrentPath = currentPath;
		createControls();
	}
	
	/**
	 * Sets this composite's own layout data and layout, then adds children in order: settings
	 * strip, source viewer, context menu.
	 */
	protected void createControls() {
        Composite parent = this;
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 0;
        gridLayout.numColumns = 2;

        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.grabExcessHorizontalSpace = true;
        parent.setLayoutData(gd);
		parent.setLayout(gridLayout);

		addConSettingsComposite(parent, globalCurrentSchema, globalCurrentPath);
        createSourceViewer(parent, globalCurrentSchema);
        // The menu hangs on the viewer's text widget, so it is built only when createSourceViewer
        // produced a viewer.
        if(sourceViewer != null){
        	createContextMenuActions();
        }		
	}
	
	/*
	 * Creates and sets up the widgets to display the currently selected schema and path.
	 */	
	private void addConSettingsComposite(Composite parent, String currentSchema, String currentPath) {
		Composite conSettingsComposite = new Composite(parent, SWT.BORDER);
		// Three equal columns: the schema combo takes one and the path composite spans the other
		// two.
		GridLayout layout = new GridLayout(3, true);
		conSettingsComposite.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 2;
		conSettingsComposite.setLayoutData(gd);
		addCurrentSchemaComposite(conSettingsComposite, currentSchema);
		// Without a path the path widget is never made, so getCurrentPath returns "" and setPath
		// does nothing.
		if(currentPath != null){
			addCurrentPathComposite(conSettingsComposite, currentPath);
		}
	}

	/**
	 * The Current Schema Combo shows the current schema (populated from the
	 * connection profile, if any), and allows the user to change that value.
	 */
	private void addCurrentSchemaComposite(Composite composite, String currentSchema) {
		csc = new CurrentSchemaComposite(composite, 0, false, true);
		csc.setLayoutData(new GridLayout(1, false));
		GridData gd= new GridData();
		gd.horizontalAlignment = GridData.FILL;
		csc.setLayoutData(gd);
        // Without a profile the combo gets no values from a connection and only shows the given
        // schema.
        if (conProfile != null) {
        	csc.populateFromConnection(conProfile);
        }
        csc.setSelectionValues(currentSchema, false);
		// Re-entrant calls are avoided because setSchema detaches this listener before changing
		// the combo. The SQL is validated only when the viewer is editable.
		cscSelectionListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setSchema(csc.getCurrentSchema(), isEditable());
			}
		};
	}
	
	
	private void addCurrentPathComposite(Composite composite, String currentPath) {
		cpc = new CurrentPathComposite(composite, 0);
		cpc.setLayoutData(new GridLayout(1, false));
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		cpc.setLayoutData(gd);
		// The path is applied only together with the profile defaults; with no profile the widget
		// keeps its own initial state.
		if(conProfile != null){
			cpc.performDefaults(conProfile);
			cpc.setCurrentPath(currentPath);
		}
	}
	
	public String getCurrentSchema(){
		return csc.getCurrentSchema();
	}
	
	/**
	 * Returns "" rather than null when no path widget was created, so callers such as
	 * getCurrentConnectionSettings always get a string.
	 */
	public String getCurrentPath(){
		if(cpc!=null){
			return cpc.getCurrentPath();
		} else {
			return "";
		}
		
		
	}
	
	public String getGlobalCurrentSchema(){
		return globalCurrentSchema;
	}
	
	public String getGlobalCurrentPath(){
		return globalCurrentPath;
	}
	
	protected void createSourceViewer(Composite parent, String currentSchema) {
		// Starts with empty text, null connection info and the given schema, and is made read-only
		// right after.
		sourceViewer = (SQLXExternalSourceViewer)SQLXSourceViewerSupport.createSQLXSourceViewer(parent, "", null, currentSchema, true, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP);
		sourceViewer.setEditable(false);
		Control viewControl = sourceViewer.getControl();
		GridData gd= new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		viewControl.setLayoutData(gd);
		// Programmatic changes that reach the text widget also raise Modify, so callers that load
		// text use setDirty(false) to reset the flag.
		sourceViewer.getTextWidget().addListener(SWT.Modify, new Listener(){
			public void handleEvent(Event event) {
				dirty = true;
			}
		});
	}
	
	public void setText(String text){
		sourceViewer.getDocument().set(text);
	}
	
	public String getText(){
		return sourceViewer.getDocument().get();
	}
	
	/**
	 * Enabling editing also moves keyboard focus to the viewer so the user can type at once.
	 */
	public void setEditable(boolean editable){
		originalSQL = getText();
		sourceViewer.setEditable(editable);
		if(editable){
			sourceViewer.getControl().setFocus();
		}
	}
	
	public boolean isDirty(){
		return dirty;
	}
	
	public void setDirty(boolean dirty){
		this.dirty = dirty;
	}
	
	public boolean isEditable(){
		return sourceViewer.isEditable();
	}
	
	/**
	 * Detaches the listener before setting the combo so the change does not fire setSchema again.
	 * It reattaches the listener only when the profile reports connection state 1, so with no
	 * profile or another state, user selections stop updating the viewer.
	 */
	public void setSchema(String schema, boolean validateSQL){
        csc.removeSelectionListener(cscSelectionListener);
        csc.setSelectionValues(schema, false);
        if (conProfile != null && conProfile.getConnectionState() == 1) {
            csc.addSelectionListener(cscSelectionListener);
        }	
        sourceViewer.setSchema(schema);
        // Validation goes through the validator with a null argument and false.
        if(validateSQL){
        	sqlValidator.validateSQL(null, false);
        }
	}
	
	/**
	 * Only the path widget is updated, if it exists; the viewer's schema and validation are not
	 * touched.
	 */
	public void setPath(String currentPath, boolean validateSQL){
        if (cpc != null) {
        	cpc.setCurrentPath(currentPath);
        }
	}
	
	/**
	 * Builds the actions once. The menu listener below then re-adds a subset each time the menu
	 * opens.
	 */
	protected void createContextMenuActions(){
    	
    	final Action runAction = new Action() {
			public void run() {
				// With no connection info on the viewer, the validator is asked to connect first.
				// The statement runs only if the profile exists and then reports state 1;
				// otherwise the action does nothing.
				if(sourceViewer.getConnectionInfo() == null){
					sqlValidator.establishConnection();
				}
				if(conProfile != null && conProfile.getConnectionState() == 1){
					RunSQLAction runAction = new RunSQLAction();
					runAction.runSQLStatement(SQLViewer.this.getText(), conProfile, getCurrentConnectionSettings());
				} 
			}
    	};
		
		runAction.setText(PlusResourceLoader.Profiler_RunSQL); 
        runAction.setEnabled(true);
        runAction.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/runSQL.gif")); //$NON-NLS-1$    	

        
    	final Action genCodeAction = new Action() {
			public void run() {
				// No project is given, so code generation gets null for it.
				IProject project = null;
				GenSQLCodeAction.generateFromSQL(conProfile, SQLViewer.this.getText(), getCurrentConnectionSettings(), project);
			}
    	};

		genCodeAction.setText(PlusResourceLoader.Profiler_GenSQLCode); 
        genCodeAction.setEnabled(true);
        genCodeAction.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/sql_bean.gif")); //$NON-NLS-1$
		
		final Action visualExplainAction = new Action() {
			public void run() {
				if(sourceViewer.getConnectionInfo() == null){
					sqlValidator.establishConnection();
				}
				if(conProfile != null && conProfile.getConnectionState() == 1){
					ShowVisualExplainAction.launchVE(conProfile, SQLViewer.this.getText(), getCurrentConnectionSettings());
				} 
			}
    	};
		
		visualExplainAction.setText(PlusResourceLoader.Profiler_OpenVisualExplain); 
		visualExplainAction.setEnabled(true);
		visualExplainAction.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/visualexplain.gif")); //$NON-NLS-1$    	
		
		final Action queryTunerAction = new Action() {
			public void run() {
				if(sourceViewer.getConnectionInfo() == null){
					sqlValidator.establishConnection();
				}
				if(conProfile != null && conProfile.getConnectionState() == 1){
					// The tuner receives the validator's project and the combo's current schema,
					// not the connection settings object.
					TuneSQLAction.tuneSQL(SQLViewer.this.getText(), sqlValidator.getProject(), getCurrentSchema(), null, null);
				} 
			}
    	};
		
		queryTunerAction.setText(PQEditorResourceLoader.Tune_SQL_Menu_Item); 
		queryTunerAction.setEnabled(true);
		queryTunerAction.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/advisor.gif")); //$NON-NLS-1$   
		
		
		final Action queryTunerReportAction = new Action() {
			public void run() {
				if(sourceViewer.getConnectionInfo() == null){
					sqlValidator.establishConnection();
				}
				if(conProfile != null && conProfile.getConnectionState() == 1){
					TuneSQLReportAction.tuneSQL(conProfile, SQLViewer.this.getText(), sqlValidator.getProject(), getCurrentSchema(), null, null, getDisplay());
				} 
			}
    	};
		
		queryTunerReportAction.setText(PQEditorResourceLoader.Tune_SQL_Report_Menu_Item); 
		queryTunerReportAction.setEnabled(true);
		queryTunerReportAction.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/qtSummaryReport.gif")); //$NON-NLS-1$ 		
		
		final Action exportAction = new Action() {
			public void run() {
				// The whole viewer text is exported as a single-element list.
				List<String> lstStrSQL = new ArrayList<String>();
				lstStrSQL.add(SQLViewer.this.getText());
				ExportSQLAction.exportSQL(lstStrSQL);
			}
    	};
		
		exportAction.setText(PlusResourceLoader.Profiler_ExportSQL); 
		exportAction.setEnabled(true);
		exportAction.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/export_sql.gif")); //$NON-NLS-1$    	
		
		
        MenuManager manager = new MenuManager();
        Menu menu = manager.createContextMenu(sourceViewer.getTextWidget());
        sourceViewer.getTextWidget().setMenu(menu);
        // The menu is emptied before each display, so menuAboutToShow must add every item again.
        // That lets its contents follow the current text and project.
        manager.setRemoveAllWhenShown(true);
        manager.addMenuListener(new IMenuListener() {
             public void menuAboutToShow(IMenuManager manager) {
            	 // Empty text gives an empty menu. Code generation and both tuning items appear
            	 // only when the validator's project has the data nature.
            	 if(getText().length() > 0){
                     manager.add(runAction);
                     if(ProjectHelper.projectHasDataNature(sqlValidator.getProject())){
                     	manager.add(genCodeAction); 
                     }
                     manager.add(exportAction);
                     manager.add(visualExplainAction);
                     if(ProjectHelper.projectHasDataNature(sqlValidator.getProject())){
                    	 manager.add(queryTunerAction);
                    	 manager.add(queryTunerReportAction);
                     }
            	 }
             } 
        });
	}
	
	/**
	 * Stores the profile and gives the viewer a reestablished connection. The schema selected
	 * before repopulating the combo is saved first, because populating may change the selection.
	 */
	public void setConnectionProfile(IConnectionProfile conProfile){
		this.conProfile = conProfile;
		sourceViewer.setConnectionInfo(Utils.reestablishConnection(conProfile, true, true));
        String selectedSchema = csc.getCurrentSchema();
//          Remove my listener from the combo box, then populate the values
       csc.removeSelectionListener(cscSelectionListener);
       csc.populateFromConnection(conProfile);
       // Defaults are derived only when both the combo selection and the global schema are empty.
       // The path and schema come from the profile, and if the default schema is null or empty,
       // the profile's user id in catalog format is used. For example, an empty selection with
       // global "ABC" takes the else branch and reapplies "" without validation.
       if (selectedSchema.length() == 0 && globalCurrentSchema.length() == 0) {
    	   globalCurrentPath = ConnectionProfileUtility.getDefaultPath(conProfile);    			
    	   globalCurrentSchema = ConnectionProfileUtility.getDefaultSchema(conProfile);   		            
    	   if (globalCurrentSchema == null || globalCurrentSchema.length() <= 0) {
    		   globalCurrentSchema = SQLIdentifier.toCatalogFormat(ConnectionProfileUtility.getUidPwd(conProfile)[0], ConnectionProfileUtility.getDatabaseDefinition(conProfile));
    	   }
    	   setPath(globalCurrentPath, false);    	   
    	   // Validates the SQL only if the viewer is editable, the same rule the combo listener
    	   // uses.
    	   setSchema(globalCurrentSchema, isEditable());
       } else {
    	   setSchema(selectedSchema, false);
       }
	}
	
	/**
	 * Builds fresh settings from the widgets on each call, so every action sees the current combo
	 * choice and a "" path when there is no path widget.
	 */
	public ConnectionSettings getCurrentConnectionSettings(){
		ConnectionSettings conSettings = new ConnectionSettings();
		conSettings.setSchema(getCurrentSchema());
		conSettings.setPath(getCurrentPath());
		return conSettings;
	}
	
}
