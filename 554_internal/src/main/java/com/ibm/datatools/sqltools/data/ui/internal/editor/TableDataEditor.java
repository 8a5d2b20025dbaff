/*
 * Provides an Eclipse editor part that shows and edits the rows of one database table, laying out
 * a toolbar, a data page and a footer summary inside a managed form. init takes the table from a
 * TableDataEditorInput, builds the SQL builder domain model used by the filter dialog, and
 * registers a profile listener plus two EMF adapters; dispose removes all three. Row operations
 * and the save itself are delegated to the TableDataPage, while this class asks whether to commit,
 * shows the success or failure dialogs, and queues the refresh that follows a commit. The shared
 * prompt flag lets canContinueAction save without doSave asking a second time. restartRequired,
 * set by the model adapters, makes the next setFocus close the editor, and a disconnect of the
 * profile closes it too.
 */
package com.ibm.datatools.sqltools.data.ui.internal.editor;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.datatools.sqltools.data.ui.internal.dialogs.OutputStatusDialog;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IconManager;
import com.ibm.db.models.db2.impl.DB2ColumnImpl;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.bidi.BidiUtils;
import org.eclipse.datatools.connectivity.internal.bidi.IStructuredTextExpert;
import org.eclipse.datatools.connectivity.internal.bidi.StructuredTextExpertFactory;
import org.eclipse.datatools.connectivity.internal.bidi.StructuredTextProcessor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.helper.ISQLObjectNameHelper;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.sqltools.core.profile.NoSuchProfileException;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.ITableDataEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorSelectionProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataTableCursor;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.sqlbuilder.model.IOmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Twistie;
import org.eclipse.ui.internal.dialogs.WorkbenchPreferenceDialog;
import org.eclipse.ui.part.EditorPart;
import org.osgi.service.prefs.Preferences;

/**
 * Top level editor for tables
 */
public class TableDataEditor extends EditorPart implements ITableDataEditor, ISaveablePart2 {
	
	//Constant Definitions.
	private final int YES  = 0;
	private final int NO  = 1;
	
	/**
	 * Set once in init from the editor input and used for the part name, the title, the select
	 * statement and the adapter registrations.
	 */
	private org.eclipse.datatools.modelbase.sql.tables.Table sqlTable;
	/**
	 * Changed only through setDirty, which also notifies the workbench; canContinueAction reads it
	 * to decide whether to ask about pending edits.
	 */
	private boolean dirty = false;
	private TableDataPage dataPage = null;
	private ManagedForm managedForm = null;
	private SQLDomainModel sqlDomainModel = null; 
	/**
	 * Resolved in createPartControl from the input or the results view preference; setMaxRowCount
	 * can replace it later.
	 */
	private int maxRowCount;
	/**
	 * Only stored and returned through setEmptyMaxRowCountFlag and getEmptyMaxRowCountFlag.
	 */
	private boolean bEmptyMaxRowCount = false;
	/**
	 * Starts as "AND" and is only read and written through the accessors below.
	 */
	private String andOrSetting = "AND";
	public ConnectionInformationSection connSection;
	public Link displayOptionsLink;
	private Label title;
	
	private Composite toolbarComp;
	private Composite summaryComp = null;
	private Composite infoComp = null;
	private Color infoCompBackground = null;
	private Label itemcountLabel = null;
	private Font headerfont = null;
	private Font footerfont = null;
	private ConnectionInformationSection.ConnectionDetails connectionDetails = null;
	private Twistie toggleConnectionInfoTwistie = null;
	/**
	 * Stays true until the filter dialog is closed with OK for the first time, when
	 * openFilterDialog clears it.
	 */
	private boolean firstTimeFilterDialogInvocation = true;
	private ToolBar editorToolBar;
	private ToolItem saveToolItem;
	private Image workbenchImage = null;
	/**
	 * While true, doSave asks its own commit question and shows the status dialogs;
	 * canContinueAction clears it around its own saveEditor call and sets it back afterwards.
	 */
	private boolean prompt = true;
	/**
	 * Read from the input in init; when true no commit tool item is created, so saveToolItem stays
	 * null.
	 */
	private boolean browseOnly = true;
	private TableEContentAdapter tableEContentAdapter = null;
	private SchemaAdapter schemaAdapter = null;
	/**
	 * Set by SchemaAdapter or TableEContentAdapter when the model changes; setFocus checks it,
	 * clears it and closes the editor.
	 */
	private boolean restartRequired = false;
	/**
	 * Kept so dispose can remove the listener added in init, and for the bidi checks and message
	 * formatting.
	 */
	private ConnectionProfile connectionProfile = null;
	
	private String DISPLAYOPTIONS_LABEL = IAManager.DISPLAYOPTIONS_LABEL;
	private String DISPLAYOPTIONS_TOOLTIP = IAManager.DISPLAYOPTIONS_TOOLTIP;	
	
	private static final String  EXTERNAL_SQL_OBJECT_NAME_HELPER = "org.eclipse.datatools.modelbase.sql.sqlObjectNameHelper"; //$NON-NLS-1$
	private static final String  EXTERNAL_SQL_OBJECT_NAME_HELPER_DBTYPE = "databaseType"; //$NON-NLS-1$
	private static final String  EXTERNAL_SQL_OBJECT_NAME_HELPER_CLASS = "class"; //$NON-NLS-1$
	private static final String  PAGE_RESULT = "org.eclipse.datatools.sqltools.result.displayOption";
	
	/**
	 * One instance shared by all editors; formatMessage uses it to turn an output message into
	 * display text.
	 */
	private static final IStructuredTextExpert expert = StructuredTextExpertFactory.getExpert("sql");
	  
	
	/*
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Site and input are stored before the type check, so the input is already set when a
		// wrong input type makes init throw.
		setSite(site);
		setInput(input);
		
		if (!(input instanceof TableDataEditorInput)) {
			throw new PartInitException("Invalid Input: Must be TableEditorInput"); //$NON-NLS-1$
		}
		this.browseOnly = ((TableDataEditorInput)input).getBrowseOnly();
		this.sqlTable = ((TableDataEditorInput) input).getTable();
		
		// The part name is schema and table joined by a dot, so schema S and table T give "S.T".
		setPartName(sqlTable.getSchema().getName() + "." + sqlTable.getName()); //$NON-NLS-1$
		// for filter dialog
		initializeSQLDomainModel();
		
		// The profile comes from the connection of the table's EMF object; the listener added here
		// closes the editor on disconnect and is removed in dispose.
		connectionProfile = (ConnectionProfile)ConnectionUtil.getConnectionForEObject(sqlTable)
		                                                                  .getConnectionProfile();
		connectionProfile.addPropertySetListener(profilePropertySetListener);

		//Listen for model changes that require the editor to be reopened.
		tableEContentAdapter = new TableEContentAdapter();
		schemaAdapter = new SchemaAdapter();
		// Being an EContentAdapter, this adapter also attaches to objects contained in the table,
		// such as its columns, so their changes reach notifyChanged too.
		sqlTable.eAdapters().add(tableEContentAdapter);
		sqlTable.getSchema().eAdapters().add(schemaAdapter);

	}
	
	//Requests a restart when the schema's database is set to null.
	class SchemaAdapter  extends AdapterImpl {
		
		/**
		 * Touch notifications report no real change and are skipped; only setting the schema's
		 * database reference to null flags a restart.
		 */
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if  (notification.isTouch())
				return;
			if  (notification.getFeature()  ==  SQLSchemaPackage.eINSTANCE.getSchema_Database() && 
					notification.getEventType() == Notification.SET && notification.getNewValue() == null) {
				restartRequired = true;
			}
		}
	}
	
	//Requests a restart when a column is removed from the table.
	class TableEContentAdapter extends EContentAdapter  {
		
		/**
		 * The super call must come first so the content adapter keeps attaching to added contents
		 * and detaching from removed ones; then a removal from the table's column list flags a
		 * restart.
		 */
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if  (notification.isTouch())
				return;
			if  (notification.getFeature()  ==  SQLTablesPackage.eINSTANCE.getTable_Columns() && 
					   notification.getEventType() == Notification.REMOVE && notification.getNewValue() == null) {
				restartRequired = true;
			}
		}
	}
	
	/**
	 * Builds the filter dialog's model from omit-schema preferences, the connection info of the
	 * named profile, and the database, taken from the catalog when the schema has one and
	 * otherwise from the schema. If the profile name is unknown, the exception is swallowed, info
	 * stays null and the model gets null connection info.
	 */
	private void initializeSQLDomainModel() {
		sqlDomainModel = new SQLDomainModel();
		IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
		omitSchemaInfo.initFromPreferences();
		SQLBuilderConnectionInfo info = null;
        ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(sqlTable.getSchema().getCatalog() != null?sqlTable.getSchema().getCatalog().getDatabase():sqlTable.getSchema().getDatabase());
            
        try {
			IConnectionProfile profile = org.eclipse.datatools.sqltools.core.profile.ProfileUtil.getProfile(connectionInfo.getConnectionProfile().getName());
			info = new SQLBuilderConnectionInfo(profile);
		} catch (NoSuchProfileException e) {
		}
		
		sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);	
		sqlDomainModel.setConnectionInfo((ISQLEditorConnectionInfo) info);	
		sqlDomainModel.setCurrentSchema();
		sqlDomainModel.setDatabase(sqlTable.getSchema().getCatalog() != null?sqlTable.getSchema().getCatalog().getDatabase():sqlTable.getSchema().getDatabase()); 		
	}
	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		// getMaximumRowCounts reads the input set in init, so the row limit is known before any
		// widget is built.
		maxRowCount = getMaximumRowCounts();

		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		managedForm = new ManagedForm(toolkit, toolkit.createScrolledForm(parent));
	    FormLayout flayout = new FormLayout();		
		managedForm.getForm().getBody().setLayout(flayout);
		
		// createToolbarArea must run before createSummaryArea because it creates footerfont, which
		// the summary labels use.
		createToolbarArea(toolkit);
		createSummaryArea(toolkit);

		dataPage = new TableDataPage(this);
		managedForm.addPart(dataPage);
		// The toolbar is pinned to the top and the summary to the bottom, both spanning the full
		// width; the data page then fills the space between them.
		FormData fdata = new FormData();
		fdata.top = new FormAttachment(0,0);
		fdata.left = new FormAttachment(0,0);
		fdata.right = new FormAttachment(100,0); 
		this.toolbarComp.setLayoutData(fdata);
		
		fdata = new FormData();
		fdata.bottom = new FormAttachment(100,0);
		fdata.left = new FormAttachment(0,0);
		fdata.right = new FormAttachment(100,0); 
		this.summaryComp.setLayoutData(fdata);

		fdata = new FormData();
		fdata.top = new FormAttachment(toolbarComp,0);
		fdata.bottom = new FormAttachment(summaryComp, 0);
		fdata.left = new FormAttachment(0,0);
		fdata.right = new FormAttachment(100,0); 
		dataPage.getComposite().setLayoutData(fdata);
		
		// A fresh domain model replaces the one built in init, set up in the same way from the
		// database of the table's catalog or schema.
		sqlDomainModel = new SQLDomainModel();
		IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
		omitSchemaInfo.initFromPreferences();
		
		Database database = getSqlTable().getSchema().getCatalog() != null?getSqlTable().getSchema().getCatalog().getDatabase():getSqlTable().getSchema().getDatabase();
		
		SQLBuilderConnectionInfo info = null;
        ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(database);
            
        try {
			IConnectionProfile profile = org.eclipse.datatools.sqltools.core.profile.ProfileUtil.getProfile(connectionInfo.getConnectionProfile().getName());
			info = new SQLBuilderConnectionInfo(profile);
		} catch (NoSuchProfileException e) {
		}
		
		sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);	
		sqlDomainModel.setConnectionInfo((ISQLEditorConnectionInfo) info);	
		sqlDomainModel.setCurrentSchema();
		sqlDomainModel.setDatabase(database);

	}
	
	private void createToolbarArea(FormToolkit toolkit) {
		this.toolbarComp = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		FormLayout toolbarLayout = new FormLayout();
		toolbarLayout.marginTop = 3;
		toolbarLayout.marginLeft = 3;
		toolbarLayout.marginRight = 3;
		toolbarLayout.marginBottom = 3;		
		this.toolbarComp.setLayout(toolbarLayout);
		// The form background is copied to the toolbar and title so they blend with the composite.
		Color formBackground = toolbarComp.getBackground();
		
		editorToolBar = new ToolBar(toolbarComp, SWT.FLAT);
		toolkit.adapt(editorToolBar, false, false);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -10);
		editorToolBar.setLayoutData(formData);
		editorToolBar.setBackground(formBackground);

		title = toolkit.createLabel(toolbarComp, sqlTable.getSchema().getName() + "." + sqlTable.getName(), SWT.LEFT); //$NON-NLS-1$
		formData = new FormData();
		formData.top = new FormAttachment(0, 8);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(editorToolBar, 0);
		title.setLayoutData(formData);
		title.setBackground(formBackground);
		
		Font originalFont = title.getFont();
		FontData fontdata = originalFont.getFontData()[0];
		// The header font is bold and five quarters of the label font height, with integer
		// division: a height of 9 gives 45, then 45 / 4 = 11. A missing or blank font name falls
		// back to a fixed font name.
		int size = fontdata.getHeight()*5;
		String fontName = fontdata.getName();
		if(fontName == null || fontName.trim().equals("")){ //$NON-NLS-1$
			fontName = "Tahoma"; //$NON-NLS-1$
		}
		size = size/4;
		Display display = Display.getCurrent();
		
		// Both fonts are created here and are disposed in dispose; the footer font keeps the
		// original height and only adds bold.
		this.headerfont = new Font(display, fontName, size, SWT.BOLD);
		this.footerfont = new Font(display,fontName, fontdata.getHeight(), SWT.BOLD);
		
		title.setFont(this.headerfont);
		
		// The active workbench window's shell image is reused as the icon of every dialog this
		// editor opens.
		workbenchImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage();
		
		// The commit button exists only for editable editors; it starts disabled and setDirty
		// enables it when there are pending edits.
		if (!isBrowseOnly())
		{
			saveToolItem = new ToolItem(editorToolBar, SWT.PUSH);
			saveToolItem.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/commit_data.gif"));
			saveToolItem.setDisabledImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/commit_data_inactive.gif"));
			saveToolItem.setToolTipText(IAManager.TABLEDATAEDITOR_COMMIT);
			saveToolItem.setEnabled(false);
			saveToolItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
						widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e) {
					TableDataEditor.this.editorToolBar.setFocus();
					// Saving through the workbench page with confirm false leads the page to call
					// doSave, which still asks its own commit question while prompt is true.
					TableDataEditor.this.getEditorSite().getPage().saveEditor(TableDataEditor.this, false);
				}				
			});
		}
		
		ToolItem  tbitem = new ToolItem(editorToolBar, SWT.PUSH);
		tbitem.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/filter.gif"));
		tbitem.setToolTipText(IAManager.TABLEDATAEDITOR_FILTER);
		tbitem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				TableDataEditor.this.editorToolBar.setFocus();
				openFilterDialog();				
			}
			
		});
		
		tbitem = new ToolItem(editorToolBar, SWT.PUSH);
		tbitem.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/refresh.gif"));
		tbitem.setToolTipText(IAManager.TABLEDATAEDITOR_REFRESH);
		tbitem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				TableDataEditor.this.editorToolBar.setFocus();
				// performRefresh is false here because doRefresh runs right after, once pending
				// edits have been committed or discarded.
				if (canContinueAction(false, IAManager.TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEREFRESHING))
					doRefresh();
			}
			
		});
	}
	
	/**
	 * Asks about pending edits first, then loads the current select statement into the domain
	 * model and opens the filter dialog. A return of 0, the OK code of a JFace window, applies the
	 * built statement: the data page is rebuilt with refresh(true) and the first invocation is
	 * marked done. Any other return leaves the statement and table unchanged.
	 */
	public void openFilterDialog() {
		
		// performRefresh is true, so a successful commit also queues a refresh of the data before
		// the dialog is used.
		if (canContinueAction(true, IAManager.TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEFILTERING))
		{
			sqlDomainModel.initializeFromString(getDataPage().getSelectStatement(), null);
			TableDataFilterDialog filterDialog = new TableDataFilterDialog(sqlDomainModel, 
					getManagedForm().getForm().getShell(), this);

			int ret = filterDialog.open();
			
			if (ret == 0) {
				String sqlStatement = sqlDomainModel.getSQLStatement().getSQL();
				
				//The column name VALUE can be a reserved word on DB2, so double quote it
				List selectedColumnsList = this.getSqlTable().getColumns();
				if (selectedColumnsList != null) {
					for (int i = 0; i < selectedColumnsList.size(); i++) {
						// Only columns that are DB2ColumnImpl instances are checked, and their
						// names are matched against "value" ignoring case.
						if (selectedColumnsList.get(i) instanceof DB2ColumnImpl) {
							DB2ColumnImpl column = (DB2ColumnImpl) selectedColumnsList.get(i);
							if (column != null) {
								String columnName = column.getName();
								if (columnName != null && columnName.equalsIgnoreCase("value")) { //$NON-NLS-1$
									// Every standalone word equal to the column name, in the same
									// case and outside string literals, is wrapped in double quotes. For example, WHERE VALUE
									// = 1 becomes WHERE "VALUE" = 1. The word boundaries keep
									// names such as VALUES or MYVALUE unchanged.
									sqlStatement = sqlStatement.replaceAll("\\b" + columnName + "\\b(?=(?:[^']*'[^']*')*[^']*$)", "\"" +columnName + "\"");
								}
							}
						}
					}
				}
				getDataPage().setSelectStatement(sqlStatement);
				refresh(true);
				firstTimeFilterDialogInvocation = false;
			}
		}
	}

	/**
	 * Shows the commit question with Yes and No, plus Cancel when canCancel is true, and returns
	 * the pressed button's index: 0 is Yes, 1 is No and 2 is Cancel. Yes, index 0, is the default
	 * button.
	 */
	private int promptToSave(boolean canCancel) {
		final String[] buttons;
		if (canCancel)
			buttons = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL};
		else
			buttons = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};

		MessageDialog msgDialog = 
           new MessageDialog(getManagedForm().getForm().getShell(),
        		             IAManager.TABLEDATAEDITOR_CONFIRMCOMMITTINGCHANGES,
        		             workbenchImage,
        		             IAManager.TABLEDATAEDITOR_QUESTIONCOMMIT,
        		             MessageDialog.QUESTION, buttons, 0);

		return msgDialog.open();
	}
	
	 /**
	 * Ask whether can continue action or not and return the answer
	 */
	private boolean canContinueAction(boolean performRefresh, String question)
	{
		// With no pending edits the action may always go on. Otherwise Yes commits, No reverts the
		// edits and goes on, and Cancel or any other answer stops the action.
		if (isDirty())
		{
			int ret = promptToSave(true); 
			
			switch (ret)
			{
			case YES:   // YES
				boolean saveSuccessful = false;
				// Clearing prompt makes doSave skip its own question and dialogs, since this
				// method has already asked and shows the result itself.
				this.prompt = false;				
				saveSuccessful = getEditorSite().getPage().saveEditor(TableDataEditor.this, false);
				this.prompt = true;								
				if (saveSuccessful)
				{
					if (performRefresh)
					{
						// asyncExec queues the refresh on the UI thread to run after the current
						// event handling, so it does not run inside the save call.
						Display.getDefault().asyncExec(new Runnable()
						{
							public void run() 
							{
								TableDataEditor.this.doRefresh();
							}
						});
					}
					
					showSuccessDialog();
				} else {
					// On failure the status dialog shows the output message and asks the caller's
					// question: Yes reverts the pending edits and lets the action go on, No stops
					// it. Any other return value leaves the switch, and the method ends by
					// returning true.
					int ret2 = new OutputStatusDialog(getManagedForm().getForm().getShell(),
							IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTED,
		        		    workbenchImage,
		        		    getErrorHeaderMessage(),
		        		    MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL},
		        		    formatMessage(((TableDataImpl)getTableData()).getOutputMessage()),
		        		    question,   
		        		    null).open();
					
					switch (ret2) {
					    case YES: // YES
						    // perform Revert
					    	doRevert();
						    return true;
					    case NO:   // NO
						    return false;
					}
				}
				break;
			case NO:   // NO
				// No discards the pending edits through the data page and lets the action go on.
				doRevert();
				return true;
	    	default:  // CANCEL 
	    		return false;
			}
		}
		return true;		
	}
	
	/**
	 * A positive max row count on the input wins; zero or a negative value falls back to the
	 * results view preference. For example, an input value of 0 with a preference of 500 gives
	 * 500.
	 */
	private int getMaximumRowCounts() {
	
		if(getEditorInput() instanceof TableDataEditorInput){
			TableDataEditorInput tEditorInput = (TableDataEditorInput)getEditorInput();
			if(tEditorInput != null && tEditorInput.getMaxRowCount() > 0)
				return tEditorInput.getMaxRowCount();
		}
		return ResultsViewAPI.getInstance().getMaxRowPreference();		

	}

	private String getErrorHeaderMessage() {
		// Only a save status of 6 from the data page selects the header with the reason; any other
		// status selects the short header.
		if (dataPage.getSaveStatus() == 6)
			return IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTEDREASON;
		else
			return IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTEDSHORT;
	}
	/**
	 * Shows the commit output unless the user earlier asked not to see this dialog again.
	 */
	private void showSuccessDialog() {
		String doNotShowSuccessDialogKey = "com.ibm.datatools.sqltools.data.uiDoNotShowSuccessDialog";			
		IScopeContext context = new InstanceScope();
        Preferences prefs = context.getNode("com.ibm.datatools.sqltools.data.ui");
		// The setting is stored as a string under this plug-in's instance-scope node and reads as
		// false when missing.
		boolean doNotShowSuccessDialog = Boolean.parseBoolean(prefs.get(doNotShowSuccessDialogKey, Boolean.FALSE.toString()));
		
		if (!doNotShowSuccessDialog)
		{
			OutputStatusDialog dialog = new OutputStatusDialog(getManagedForm().getForm().getShell(),
					IAManager.TABLEDATAEDITOR_CHANGESCOMMITTED,
			        workbenchImage,
			        IAManager.TABLEDATAEDITOR_CHANGESCOMMITTEDSHORT,
			        MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL},
			        formatMessage(((TableDataImpl)getTableData()).getOutputMessage()),
					null, 
			        IAManager.TABLEDATAEDITOR_DONOTSHOWDIALOGAGAIN);
			dialog.open();

			// Once the user ticks the box the setting becomes true; nothing here sets it back to
			// false.
			doNotShowSuccessDialog = dialog.getDoNotShowAgainValue();
			if (doNotShowSuccessDialog)
				prefs.put(doNotShowSuccessDialogKey, Boolean.TRUE.toString());
		}
	}	
	
	/**
	 * Handles the result of a save that doSave confirmed itself: success queues a refresh and
	 * shows the success dialog, failure shows the output message with a hint to refresh the data.
	 */
	private void processCommitStatus(boolean isSaveSuccessful) {
		if (isSaveSuccessful) {
			
			// The refresh is queued on the UI thread so it runs after the save has returned.
			Display.getDefault().asyncExec(new Runnable() 
			{
				public void run() 
				{
					TableDataEditor.this.doRefresh();
				}
			});

			showSuccessDialog();
		}
		else {
			new OutputStatusDialog(getManagedForm().getForm().getShell(),
					IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTED,
	        		    workbenchImage,
	        		    getErrorHeaderMessage(),
	        		    MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL},
	        		    formatMessage(((TableDataImpl)getTableData()).getOutputMessage()),
	        		    IAManager.TABLEDATAEDITOR_REFRESHDATA,
	        		    null).open();
		}
	}

	/**
	 * Builds the footer with the display options link at the right, the item count to its left,
	 * and, when a profile is known, a twistie and a one-line connection summary at the left.
	 */
	private void createSummaryArea(FormToolkit toolkit) {
		this.summaryComp = new Composite(managedForm.getForm().getBody(), SWT.NONE);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 3;		
		flayout.marginWidth = 3;		
		this.summaryComp.setLayout(flayout);
		
		displayOptionsLink = new Link(summaryComp, SWT.NONE);
		displayOptionsLink.setToolTipText(DISPLAYOPTIONS_TOOLTIP);
		displayOptionsLink.setText("<a>" + DISPLAYOPTIONS_LABEL+"</a>");
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, -10);
		displayOptionsLink.setLayoutData(formData);

		itemcountLabel = toolkit.createLabel(summaryComp, ""); //$NON-NLS-1$
		Color formBackground = summaryComp.getBackground();
		itemcountLabel.setFont(footerfont);
	    itemcountLabel.setAlignment(SWT.RIGHT);
		// The label's own background is kept before it is changed, so the connection info panel
		// and its labels can use it.
		infoCompBackground = itemcountLabel.getBackground();
		itemcountLabel.setBackground(formBackground);
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(displayOptionsLink, -10);
		itemcountLabel.setLayoutData(formData);
		
		// Without a profile no connection summary or twistie is built and the display options link
		// gets no selection listener.
		if (connectionProfile == null) return;

		// The connection details are built once from the profile and reused by the summary and the
		// info panel.
		if (connectionDetails == null)
			connectionDetails = new ConnectionInformationSection.ConnectionDetails(connectionProfile);

		Label connSummary = new Label(summaryComp, SWT.NONE);
		toggleConnectionInfoTwistie = new Twistie(summaryComp, 1);
		formData = new FormData();
		formData.left = new FormAttachment(0,5);
		formData.top = new FormAttachment(0, 2);
		// The twistie's bottom is aligned with the bottom of the summary label so both sit on one
		// line.
		formData.bottom = new FormAttachment(connSummary, 0, SWT.BOTTOM);
		toggleConnectionInfoTwistie.setLayoutData(formData);
		formData = new FormData();
		formData.top = new FormAttachment(0,0);
		formData.left = new FormAttachment(toggleConnectionInfoTwistie,10);
		connSummary.setLayoutData(formData);
		toggleConnectionInfoTwistie.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				showHideConnectionInformation();
			}
		});		
		if (this.displayOptionsLink != null) {
			this.displayOptionsLink.addSelectionListener(new SelectionListener(){
				public void widgetSelected(SelectionEvent e) {
					Shell currentShell = Display.getCurrent().getActiveShell();
					// Opens the workbench preferences on the results display options page.
					WorkbenchPreferenceDialog dialog = WorkbenchPreferenceDialog.createDialogOn(currentShell, PAGE_RESULT);
				    dialog.open();
				}
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
			});
		}	
		connSummary.setFont(footerfont);
		connSummary.setText(connectionDetails.summary);
	}
	
	/**
	 * Expanding the twistie builds a new info panel under it each time; collapsing disposes the
	 * panel and clears the field. The form body is laid out again in both cases so the data page
	 * resizes.
	 */
	private void showHideConnectionInformation() {
		boolean showinfo = toggleConnectionInfoTwistie.isExpanded();
		if (showinfo) {
			infoComp = new Composite(summaryComp, SWT.NONE);
			FormData formData = new FormData();
			formData.top = new FormAttachment(toggleConnectionInfoTwistie,10);
			formData.left = new FormAttachment(0,0);
			formData.right = new FormAttachment(100,0);
			formData.bottom = new FormAttachment(100,0);
			infoComp.setLayoutData(formData);
			infoComp.setBackground(infoCompBackground);
		    FormLayout flayout = new FormLayout();
		    flayout.marginHeight = 5;
		    flayout.marginWidth = 10;			
			infoComp.setLayout(flayout);
			// Four columns are filled left to right: field labels, their values, more field
			// labels, and their values.
			createConnectionInfoLabelsForColumn(0, connectionDetails.hostnameLabel, connectionDetails.instanceLabel,
				connectionDetails.portnumLabel, connectionDetails.useridLabel);			
			createConnectionInfoLabelsForColumn(1, connectionDetails.hostname, connectionDetails.instance,
				connectionDetails.portnum, connectionDetails.userid);
			createConnectionInfoLabelsForColumn(2, connectionDetails.connectionnameLabel, connectionDetails.dbnameLabel,
					connectionDetails.dbvendorLabel, connectionDetails.dbversionLabel);			
				
				createConnectionInfoLabelsForColumn(3, connectionDetails.connectionname, connectionDetails.dbname,
						connectionDetails.dbvendor, connectionDetails.dbversion);
		}
		else {
			if (infoComp != null && !infoComp.isDisposed())
			{
				infoComp.dispose();
				infoComp = null;
			}
		}
		managedForm.getForm().getBody().layout();
	}
	
	private void createConnectionInfoLabelsForColumn(int colnum, String... values) {
		// Each column starts at a fixed percentage of the panel width: 0, 23, 40 and 63, so colnum
		// must be 0 to 3.
		final int[] colweight = {0, 23, 40, 63};
		int pos = colweight[colnum];
		Label last = null;
		for (String value : values) {
			Label label = new Label(infoComp, SWT.NONE);
			FormData fdata = new FormData();
			// The first label is at the top; each later one sits directly under the previous
			// label.
			fdata.top = last != null ? new FormAttachment(last, 0) : new FormAttachment(0,0);
			fdata.left = new FormAttachment(pos,0);
			label.setLayoutData(fdata);
			label.setBackground(infoCompBackground);
			label.setText(value);
			last = label;
		}
		
	}

	/**
	 * The summary is laid out again because the new text can change the label's width.
	 */
	public void updateItemCountLabel(String itemCountString) {
		itemcountLabel.setText(itemCountString);
		summaryComp.layout();
	}
	
	/*
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}	
	public TableDataTableCursor getCursor() {
		return dataPage.getCursor();
	}
	public IRowData getOrCreateRow() {
		return dataPage.getOrCreateRow();
	}
	public IRowData getRow() {
		return dataPage.getRow();
	}
	public TableDataEditorSelectionProvider getSelectionProvider() {
		return dataPage.getSelectionProvider();
	}
	public org.eclipse.datatools.modelbase.sql.tables.Table getSqlTable() {
		return sqlTable;
	}
	public ITableData getTableData() {
		return dataPage.getTableData();
	}
	public TableViewer getTableViewer() {
		return dataPage.getTableViewer();
	}
	
	public Link getDisplayOptionsLink(){
		return displayOptionsLink;
	}
	public boolean isReadonly() {
		return dataPage.isReadonly();
	}
	public boolean isDirty() {
		return dirty;
	}
	/**
	 * Firing PROP_DIRTY makes the workbench update the editor's dirty marker.
	 */
	public void setDirty(boolean value) {
		this.dirty= value;
		firePropertyChange(IEditorPart.PROP_DIRTY);
		// The guard is needed because saveToolItem exists only when the editor is not browse-only.
		if (!isBrowseOnly())
			saveToolItem.setEnabled(value);

	}
	public void setDirtyBackground(int columnIndex, TableItem item) {
		dataPage.setDirtyBackground(columnIndex, item);
	}
	public void doDelete() {
		dataPage.doDelete();
	}
	public void doInsertRow() {
		dataPage.doInsertRow();
	}
	/**
	 * Refreshes the data without rebuilding the table; openFilterDialog passes true instead.
	 */
	public void doRefresh() {
		refresh(false);		
	}
	
	/**
	 * After the data page refreshes, the title becomes "schema.table" with the filtered marker
	 * appended when the viewer has input and the table data reports a filter. The toolbar is laid
	 * out again because the title width changes.
	 */
	public void refresh(boolean recreate) {
		dataPage.doRefresh(recreate);
		String titleString = sqlTable.getSchema().getName() + "." + sqlTable.getName();
		if (dataPage.getTableViewer().getInput() != null &&
		    ((TableDataImpl)dataPage.getTableData()).isFiltered())
		{
			titleString += " " + IAManager.FILTERED;
		}
		title.setText(titleString); //$NON-NLS-1$
		toolbarComp.layout();
	}
	public void doRevert() {
		dataPage.doRevert();
	}
	public void doUpdateValue() {
		dataPage.doUpdateValue();
	}
	/**
	 * With prompt true, the user is asked to commit; Yes saves through the data page and reports
	 * the result, any other answer returns without saving.
	 */
	public void doSave(IProgressMonitor monitor) {
		if (this.prompt)
		{
			boolean saveSuccessful = false;
			int ret = promptToSave(false); 
			
			switch (ret) {
			   case YES:
				   dataPage.doSave(monitor);
				   // The save counts as successful when the monitor was not canceled; no other
				   // result of the data page is checked here.
				   if (!monitor.isCanceled())
				   {
					   // ok
					   saveSuccessful = true;
				   }
				   processCommitStatus(saveSuccessful);
				   break;
			   default:
				   return;  // do nothing
			}
		}
		else {
			// With prompt false, canContinueAction is the caller and shows the dialogs itself, so
			// the save runs without any.
			dataPage.doSave(monitor);
		}
	}
	public void doSaveAs() {
		//do nothing
	}
  	public void doSetNull() {
  		dataPage.doSetNull();
	}
  	
	/**
	 * Builds SELECT, each column name passed through DataCorePlugin.quoteIdentifier and joined
	 * with ", ", then FROM and the table name. For columns A and B this gives "SELECT A, B FROM "
	 * followed by the table name.
	 */
	protected String computeSelectStatement() {
		org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject cobj = (org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject)sqlTable;
		java.sql.Connection connection = cobj.getConnection();
		StringBuffer stringBuffer = new StringBuffer("SELECT"); //$NON-NLS-1$
        for (int i = 0; i < sqlTable.getColumns().size(); i++) {
			if (i == 0)
				stringBuffer.append(" "); //$NON-NLS-1$
			else
				stringBuffer.append(", "); //$NON-NLS-1$
			//	DataCorePlugin.quoteIdentifier handles special name like "select"			
			String columnName = DataCorePlugin.quoteIdentifier(connection,((org.eclipse.datatools.modelbase.sql.tables.Column)sqlTable.getColumns().get(i)).getName());
			stringBuffer.append(columnName); 
		}
        stringBuffer.append(" FROM "); //$NON-NLS-1$
        // use ISQLObjectNameHelper to generate fully qualified table name
        String tableName = null;
        // A double quote is kept when the metadata lookup fails, since any exception there is
        // ignored.
        String quote = "\"";
        try
        {
        	quote = ((ICatalogObject)sqlTable).getConnection().getMetaData().getIdentifierQuoteString();
        }
        catch(Exception e)
        {
        }
    	ISQLObjectNameHelper nameProvider = getSQLObjectNameHelper(sqlTable.getSchema().getCatalog() != null?sqlTable.getSchema().getCatalog().getDatabase():sqlTable.getSchema().getDatabase());
    
        // The vendor helper's name is used when a helper exists and returns non-null; otherwise
        // getQualifiedTableName builds the name.
        if (nameProvider != null)
        {
        	nameProvider.setIdentifierQuoteString(quote);
        	tableName = nameProvider.getQualifiedNameInSQLFormat(sqlTable);
        }
        if (tableName == null)
        {
            tableName = getQualifiedTableName();
        }

		stringBuffer.append(tableName);
		return stringBuffer.toString();
	}

	/**
	 * Find ISQLObjectNameHelper based on database vendor.
	 * @param database
	 * @return matched ISQLObjectNameHelper, or null when not found.
	 */
	private ISQLObjectNameHelper  getSQLObjectNameHelper(Database database) {
		//check vendor
		ISQLObjectNameHelper  nameHelper = null;
        // A null database gives null. Extensions of the name helper point are scanned in order,
        // and both loops stop at the first element whose databaseType matches the vendor ignoring
        // case and whose class is an ISQLObjectNameHelper. A CoreException while creating the
        // class is ignored and the search goes on.
        if (database != null) {
			String currentDBVendor = database.getVendor();
			   
			IExtensionRegistry  extensionRegistry = Platform.getExtensionRegistry();
			IExtensionPoint nameHandlerExtensionPoint = extensionRegistry.getExtensionPoint(EXTERNAL_SQL_OBJECT_NAME_HELPER);
			IExtension[] nameHandlerExtensions = nameHandlerExtensionPoint.getExtensions();


			for(int i =0; i <nameHandlerExtensions.length && nameHelper == null ; i++) {
				IExtension  ext = nameHandlerExtensions[i];
				IConfigurationElement[] configElements = ext.getConfigurationElements();
				for(int j=0; j <configElements.length && nameHelper == null; j++) {
					String extVendor =  configElements[j].getAttribute(EXTERNAL_SQL_OBJECT_NAME_HELPER_DBTYPE);
				    if(currentDBVendor.equalsIgnoreCase(extVendor))  {
				    //match with the vendor of the database, create the object
				    try {
					    Object executableExtension = configElements[j].createExecutableExtension(EXTERNAL_SQL_OBJECT_NAME_HELPER_CLASS);
					    if ( executableExtension instanceof ISQLObjectNameHelper) {
						    //create a new instance
						    nameHelper = (ISQLObjectNameHelper) executableExtension;
					    }
				    }
				    catch(CoreException e) 
				    {
				    	//ignore
				    }
				    }
				}
			}
		
		}
		return nameHelper;
	}

    /**
     * Returns schema and table joined by a dot, each passed through
     * DataCorePlugin.quoteIdentifier, or only the table part when the database definition reports
     * no schema support.
     */
    public String getQualifiedTableName() {
        StringBuffer fullyQualifiedTableName = new StringBuffer(50);
		Database db = sqlTable.getSchema().getCatalog() != null?sqlTable.getSchema().getCatalog().getDatabase():sqlTable.getSchema().getDatabase();
        RDBCorePlugin plugin = RDBCorePlugin.getDefault();
        DatabaseDefinitionRegistry rdbdregistry = plugin.getDatabaseDefinitionRegistry();
        DatabaseDefinition dbDefinition = rdbdregistry.getDefinition(db);              
  		
		java.sql.Connection con = ((org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject)sqlTable).getConnection();
		if (dbDefinition.supportsSchema())
			fullyQualifiedTableName.append(DataCorePlugin.quoteIdentifier(con, sqlTable.getSchema().getName()))
			                       .append(".");
		fullyQualifiedTableName.append(DataCorePlugin.quoteIdentifier(con, sqlTable.getName()));
        return fullyQualifiedTableName.toString();
    }
	/*
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		// When a model change has flagged a restart, focus shows an information dialog and then
		// closes the editor instead of focusing the cursor.
		if (restartRequired)  {
			// The flag is cleared before the dialog opens, so the dialog appears only once even if
			// focus returns before the editor has closed.
			restartRequired = false;
		      IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.sqltools.data.ui", 0, 
		    		  IAManager.TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_REASON, null);

		      ErrorDialog.openError(getManagedForm().getForm().getShell(), 
		        		
		    		  IAManager.TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_TITLE, IAManager.TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_DESCRIPTION, 
		        	      status);
		     // The close is queued with asyncExec to run after setFocus returns, and save false
		     // drops any pending edits.
		     Display.getDefault().asyncExec(new Runnable()  {
				public void run() {
			        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					page.closeEditor(TableDataEditor.this, false);						
				}		    	 
		     });
		}
		else {
			// The cursor can be null, so it is focused only when the data page has one.
			if (getCursor() != null)
				getCursor().setFocus();
		}
	}
	public ManagedForm getManagedForm() {
		return managedForm;
	}
	/*
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		
		// Removes the profile listener and both adapters from the objects they were added to in
		// init, so this editor gets no more notifications.
		connectionProfile.removePropertySetListener(profilePropertySetListener);
		profilePropertySetListener = null;
		sqlTable.eAdapters().remove(tableEContentAdapter );
		tableEContentAdapter = null;
		sqlTable.getSchema().eAdapters().remove(schemaAdapter);
		schemaAdapter = null;
		// The managed form is disposed before its toolkit.
		managedForm.dispose();
		managedForm.getToolkit().dispose();
		// The header and footer fonts were created in createToolbarArea and are released here.
		if (headerfont != null)
			headerfont.dispose();
		if (footerfont != null)
			footerfont.dispose();
		super.dispose();
	}
		
	public SQLDomainModel getSQLDomainModel() {
		return sqlDomainModel;
	}
	public TableDataPage getDataPage() {
		return dataPage;
	}
	
	public void setMaxRowCount(int p_maxRowCount)
	{
		maxRowCount = p_maxRowCount;
	}
	
	public int getMaxRowCount()
	{
		return maxRowCount;
	}
	
	public void setEmptyMaxRowCountFlag(boolean flag)
	{
		bEmptyMaxRowCount = flag;
	}
	
	public boolean getEmptyMaxRowCountFlag()
	{
		return bEmptyMaxRowCount;
	}
	
	public void setAndOrSetting(String setting)
	{
		andOrSetting = setting;
	}
	
	public String getAndOrSetting()
	{
		return andOrSetting;
	}
		
	public boolean isFirstTimeFilterDialogInvocation() {
		return firstTimeFilterDialogInvocation;
	}

	/**
	 * Initialized with the field declaration, before any method runs, so init can register it. It
	 * reacts only to a change of the connection state property in the profile's own property set,
	 * and only when the new state is disconnected.
	 */
	private IPropertySetListener profilePropertySetListener = new IPropertySetListener()
	{
	   public void propertySetChanged(IPropertySetChangeEvent event) {
		   if (event.getPropertySetType().equals(IConnectionProfile.CONNECTION_PROFILE_PROPERTY_SET))
		   {
			   if (event.getChangedProperty(IConnectionProfile.CONNECTION_STATE_PROP_ID) != null &&
				   event.getConnectionProfile().getConnectionState() == IConnectionProfile.DISCONNECTED_STATE)
			   {
				   handleDisconnectEvent(event); 
			   }
		   }
	   }
	};	
	
	/**
	 * asyncExec runs the close on the UI thread whatever thread delivered the event; closing with
	 * save false drops pending edits.
	 */
	protected void handleDisconnectEvent(IPropertySetChangeEvent event) {
	   Display.getDefault().asyncExec(new Runnable()
	   {
		   public void run()
		   {
	           IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	           page.closeEditor(TableDataEditor.this, false);
		   }
	   });	
	}
	
	public boolean isBrowseOnly() {
		return browseOnly;
	}
	
	/**
	 * Returning YES lets the workbench go on to save without its own question; doSave then asks
	 * through promptToSave because prompt is true.
	 */
	public int promptToSaveOnClose() {
		return ISaveablePart2.YES;
	}
	
	/**
	 * Both bidi checks pass the profile with the schema and table names, so the answer can differ
	 * per table.
	 */
	protected boolean isBidiVisualSupportRequired() {
	     return BidiUtils.isBidiVisualSupportRequired(connectionProfile, getSqlTable().getSchema().getName(),
	    		 getSqlTable().getName());
	}
	
	protected boolean isBidiRTLSupportRequired() {
	    return BidiUtils.isBidiRTLSupportRequired(connectionProfile, getSqlTable().getSchema().getName(),
	    		getSqlTable().getName());
	}
    /**
     * When the profile needs bidi conversion, the message is reordered from the profile's input
     * format to its output format. The result, converted or not, then goes through the shared
     * expert with left-to-right direction.
     */
    private String formatMessage(String outputMessage) {
      	if(BidiUtils.isBidiConversionRequired(connectionProfile))
    		outputMessage = BidiUtils.SQL_statement_reordering(outputMessage, BidiUtils.getInputFormat(connectionProfile,false),
        			BidiUtils.getOutputFormat(connectionProfile,false));
	   	return expert.leanToFullText(outputMessage, StructuredTextProcessor.TextDirection.LTR, 0);
	  }

}
