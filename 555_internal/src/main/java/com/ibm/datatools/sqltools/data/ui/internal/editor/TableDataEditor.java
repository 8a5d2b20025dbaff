package com.ibm.datatools.sqltools.data.ui.internal.editor;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.datatools.sqltools.data.ui.internal.dialogs.OutputStatusDialog;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IconManager;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.helper.ISQLObjectNameHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.core.profile.NoSuchProfileException;
import org.eclipse.datatools.sqltools.core.profile.ProfileUtil;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.ITableDataEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorInput;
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
import org.eclipse.jface.window.Window;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Twistie;
import org.eclipse.ui.part.EditorPart;
import org.osgi.service.prefs.Preferences;

public class TableDataEditor extends EditorPart implements ITableDataEditor, ISaveablePart2
{
  
  private final int YES = 0;
  private final int NO = 1;
  
  
  private Table sqlTable;    // The table whose corresponding table data is being displayed and edited
  private boolean dirty = false;      // Dirty state of the table data
  private TableDataPage dataPage = null;    // The "Data" page of the table editor containing the table data 
  private ManagedForm managedForm = null;
  private SQLDomainModel sqlDomainModel = null; // SQL domain model used to invoke filter dialog
  
  private int maxRowCount; 
  private boolean bEmptyMaxRowCount = false;
  private String andOrSetting = "AND";
  
  public ConnectionInformationSection connSection;
  private Label title;
  private Composite toolbarComp;
  
  
  // Summary view fields
  private Composite summaryComp = null;
  private Composite infoComp = null;
  
  private Color infoCompBackground = null;

  private Label itemcountLabel = null;

  private Font headerfont = null;
  private Font footerfont = null;
  // Used to build the connection properties and text
  private ConnectionInformationSection.ConnectionDetails connectionDetails = null;
  
  private Twistie toggleConnectionInfoTwistie = null;
  
  // Indicates whether the filter dialog is being invoked for first time
  private boolean firstTimeFilterDialogInvocation = true;

  private ToolItem saveToolItem;
  private Image workbenchImage = null;
  
  private boolean prompt = true;
  private boolean browseOnly = true;
  
  private TableEContentAdapter tableEContentAdapter = null;
  private SchemaAdapter schemaAdapter = null;
  private boolean restartRequired = false;
  
  private ConnectionProfile connectionProfile = null;

  private static final String EXTERNAL_SQL_OBJECT_NAME_HELPER= "org.eclipse.datatools.modelbase.sql.sqlObjectNameHelper";
  private static final String EXTERNAL_SQL_OBJECT_NAME_HELPER_DBTYPE = "databaseType";
  private static final String EXTERNAL_SQL_OBJECT_NAME_HELPER_CLASS = "class";
  
  /**
   * Initializes the editor 
   */
  public void init(IEditorSite site, IEditorInput input) throws PartInitException 
  {
    setSite(site);
    setInput(input);

    // The input is checked only after setSite and setInput, and before any cast to
    // TableDataEditorInput.
    if (!(input instanceof TableDataEditorInput))  
    {
      throw new PartInitException("Invalid Input: Must be TableEditorInput");
    } 
    browseOnly = ((TableDataEditorInput)input).getBrowseOnly();
    sqlTable = ((TableDataEditorInput)input).getTable();
    // The part name is the schema and table names joined by a dot, the same text the title label
    // and doRefresh use.
    setPartName(sqlTable.getSchema().getName()+"."+sqlTable.getName());
    initializeSQLDomainModel();
    // The profile is kept so the disconnect listener can be removed again in dispose.
    connectionProfile = (ConnectionProfile) ConnectionUtil.getConnectionForEObject(sqlTable).getConnectionProfile();
    connectionProfile.addPropertySetListener(profilePropertySetListener);
    tableEContentAdapter = new TableEContentAdapter();
    schemaAdapter = new SchemaAdapter();
    // The adapters flag model changes that make the shown data invalid; setFocus acts on the flag.
    sqlTable.eAdapters().add(tableEContentAdapter);
    sqlTable.getSchema().eAdapters().add(schemaAdapter);
  }

  // Catch the schema's database being unset, set a flag to indicate that the
  // model has changed and user has to re-establish the connection
  class SchemaAdapter extends AdapterImpl {
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
        if (!notification.isTouch() && 
                notification.getFeature() == SQLSchemaPackage.eINSTANCE.getSchema_Database() &&
                notification.getEventType() == Notification.SET && 
                notification.getNewValue() == null) {
            // Only a flag is set here; the user is told and the editor closed the next time it
            // gets focus.
            restartRequired = true;
        }
    }
  }
  
  // Catch the removal of table columns and flag that the editor has to be reopened
  class TableEContentAdapter extends EContentAdapter {
      public void notifyChanged(Notification notification) {
          super.notifyChanged(notification);
          if (!notification.isTouch() && 
                  notification.getFeature() == SQLTablesPackage.eINSTANCE.getTable_Columns() &&
                  notification.getEventType() == Notification.REMOVE && 
                  notification.getNewValue() == null) {
              restartRequired = true;
          }
      }
  }

  /**
   * Creates a new SQL domain model and initializes its connection, schema
   * and database settings.
   */
  private void initializeSQLDomainModel()
  {
      sqlDomainModel = new SQLDomainModel();
      
      IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
      omitSchemaInfo.initFromPreferences();
      
      SQLBuilderConnectionInfo info = null;
      
      // A missing profile leaves the connection info null, and the domain model is given that
      // null.
      // The database is reached through the catalog when the schema has one (as Derby's), else
      // directly from the schema.
      Database database = sqlTable.getSchema().getCatalog() != null ? sqlTable.getSchema().getCatalog().getDatabase() : sqlTable.getSchema().getDatabase();
      ConnectionInfo connectionInfo = 
        DatabaseConnectionRegistry.getConnectionForDatabase(database);
      
      // A profile that cannot be found is ignored, so the filter dialog works without connection
      // info.
      try {
          info = new SQLBuilderConnectionInfo(
                  ProfileUtil.getProfile(connectionInfo.getConnectionProfile().getName()));
      } catch (NoSuchProfileException nspe) {
          
      } 
      
      sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);
      sqlDomainModel.setConnectionInfo((ISQLEditorConnectionInfo) info);
      sqlDomainModel.setCurrentSchema();
      sqlDomainModel.setDatabase(database);
  }
 
  /**
   * Creates the data page containing a viewer control for viewing the table data
   */
  public void createPartControl(Composite parent)
  {    
    // The row limit starts from the results view preference; the filter dialog may change it later
    // through setMaxRowCount.
    maxRowCount = ResultsViewAPI.getInstance().getMaxRowPreference();
    FormToolkit toolkit = new FormToolkit(parent.getDisplay());
    
    managedForm = new ManagedForm(toolkit, toolkit.createScrolledForm(parent));

    FormLayout flayout = new org.eclipse.swt.layout.FormLayout ();
    managedForm.getForm().getBody().setLayout(flayout);
    
    // The toolbar must be built before the summary area because createSummaryArea uses footerfont,
    // which is created here.
    createToolbarArea(toolkit);
    createSummaryArea(toolkit);
  
    dataPage = new TableDataPage(this);
    managedForm.addPart(dataPage);
    
    // The toolbar is pinned to the top and the summary to the bottom; the data page is attached
    // between them, so both composites must exist before this layout is set.
    FormData fdata = new FormData();
    fdata.top=new FormAttachment(0, 0);
    fdata.left=new FormAttachment(0,0);
    fdata.right = new FormAttachment(100, 0);
    toolbarComp.setLayoutData(fdata);
    
    fdata = new FormData();
    fdata.bottom=new FormAttachment(100, 0);
    fdata.left=new FormAttachment(0,0);
    fdata.right = new FormAttachment(100, 0);
    summaryComp.setLayoutData(fdata);
    
    fdata = new FormData();
    fdata.top=new FormAttachment(toolbarComp, 0);
    fdata.bottom=new FormAttachment(summaryComp, 0);
    fdata.left=new FormAttachment(0,0);
    fdata.right = new FormAttachment(100, 0);
    dataPage.getComposite().setLayoutData(fdata);
    
    // The domain model is built again here in the same way as in init, now with the table's
    // database read once into a local.
    sqlDomainModel = new SQLDomainModel ();
    IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
    omitSchemaInfo.initFromPreferences();
    
    Database database = sqlTable.getSchema().getCatalog() != null ? sqlTable.getSchema().getCatalog().getDatabase() : sqlTable.getSchema().getDatabase();
    SQLBuilderConnectionInfo info = null;
    ConnectionInfo connectionInfo = 
      DatabaseConnectionRegistry.getConnectionForDatabase(database);
    try {
        info = new SQLBuilderConnectionInfo (
                ProfileUtil.getProfile(connectionInfo.getConnectionProfile().getName()));
    } catch (NoSuchProfileException nspe) {
    } 
    
    sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);
    sqlDomainModel.setConnectionInfo((ISQLEditorConnectionInfo) info);
    sqlDomainModel.setCurrentSchema();
    sqlDomainModel.setDatabase(database);    
  }

  private void createToolbarArea(FormToolkit toolkit) {
    toolbarComp = new Composite(managedForm.getForm().getBody(),SWT.NONE);
    FormLayout toolbarLayout = new org.eclipse.swt.layout.FormLayout ();
    toolbarLayout.marginTop = 3;
    toolbarLayout.marginLeft = 3;
    toolbarLayout.marginRight = 3;
    toolbarLayout.marginBottom = 3;
    toolbarComp.setLayout(toolbarLayout);
    
    Color formBackground = toolbarComp.getBackground();
    
    ToolBar tb = new ToolBar(toolbarComp, SWT.FLAT);
    toolkit.adapt(tb,false,false);
    FormData formData = new FormData();
    formData.top=new FormAttachment(0, 5);
    formData.right=new FormAttachment(100, -10);
    tb.setLayoutData(formData);
    tb.setBackground(formBackground);
    
    title = toolkit.createLabel(toolbarComp,sqlTable.getSchema().getName()+"."+sqlTable.getName(),SWT.LEFT); //$NON-NLS-1$
    formData = new FormData();
    formData.top=new FormAttachment(0,8);
    formData.left=new FormAttachment(0,10);
    formData.right = new FormAttachment(tb,0);
    title.setLayoutData(formData);
    title.setBackground(formBackground);
    
    Font originalFont = title.getFont();
    FontData fontdata = originalFont.getFontData()[0];
    // The header font is the label font scaled by five quarters, multiplied first so integer
    // division keeps precision: a height of 10 gives 50, then 12 after dividing by 4.
    int size = fontdata.getHeight() * 5; 
    String fontName = fontdata.getName();
    // SWT may report an empty face name, so a fixed face keeps the Font constructor from getting a
    // blank name.
    if (fontName == null || fontName.trim().equals("")) { //$NON-NLS-1$
        fontName = "Tahoma"; //$NON-NLS-1$
    }
    // Integer division truncates, so a height of 9 gives 45 and then 11, not 11.25.
    size /= 4;
    Display display = Display.getCurrent();
    // Both fonts are created here from the title label, so createSummaryArea must run after this
    // method or the footer labels get a null font.
    headerfont = new Font (display,fontName, size, SWT.BOLD);
    footerfont = new Font (display,fontName, fontdata.getHeight(), SWT.BOLD);
    title.setFont(headerfont);    
    
    
    // Get image from Workbench
    workbenchImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage();  

    //Add toolbar item
    
    if(!isBrowseOnly()){//not add Save if browseOny is true    
        saveToolItem = new ToolItem( tb, SWT.PUSH );
        saveToolItem.setImage( IconManager.getImage(
                "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/commit_data.gif") );
        saveToolItem.setDisabledImage( IconManager.getImage(
                "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/commit_data_inactive.gif") );
        saveToolItem.setToolTipText( IAManager.TABLEDATAEDITOR_COMMIT );
        // The commit button starts disabled and is turned on only through setDirty.
        saveToolItem.setEnabled(false);
    
        saveToolItem.addSelectionListener(new SelectionListener () {
          public void  widgetDefaultSelected(SelectionEvent e) {
            widgetSelected(e);
          }
    
          public void widgetSelected(SelectionEvent e) {
        	  // Goes through the workbench page, which calls doSave with the commit prompt.
        	  getEditorSite().getPage().saveEditor(TableDataEditor.this, false);
          }
        });
    }

    ToolItem tbitem = new ToolItem( tb, SWT.PUSH );
    tbitem.setImage( IconManager.getImage(
        "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/filter.gif") );
    tbitem.setToolTipText( IAManager.TABLEDATAEDITOR_FILTER );

    tbitem.addSelectionListener( new SelectionListener () {
      public void  widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }

      public void widgetSelected( SelectionEvent e ) {
    	  // Pending edits are committed or discarded first; true makes a successful commit refresh
    	  // before the dialog opens.
    	  if (canContinueAction(true, IAManager.TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEFILTERING))// true means do refresh
    	  {        	
    		  // The domain model is reloaded from the current select statement each time, so the
    		  // dialog starts from the filter now in use.
    		  sqlDomainModel.initializeFromString((String) getDataPage().getSelectStatement(), null);
    		  TableDataFilterDialog filterDialog =
    			  new TableDataFilterDialog(sqlDomainModel, 
    					  					getManagedForm().getForm().getShell(),
    					  					TableDataEditor.this);
              int ret = filterDialog.open();
              // On cancel the statement and data stay as they were and later calls still count as
              // the first invocation.
              if(ret == Window.OK){
             	 String sqlstatement = sqlDomainModel.getSQLStatement().getSQL();
            	 getDataPage().setSelectStatement( sqlstatement );
            	 doRefresh() ;
            	 firstTimeFilterDialogInvocation = false;
              }          
    	  }
      }
    });

    tbitem = new ToolItem( tb, SWT.PUSH );
    tbitem.setImage( IconManager.getImage(
        "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/refresh.gif") );
    tbitem.setToolTipText( IAManager.TABLEDATAEDITOR_REFRESH );

    tbitem.addSelectionListener( new SelectionListener () {
      public void  widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }

      public void widgetSelected( SelectionEvent e ) {
    	  // false because this action refreshes right after canContinueAction returns.
    	  if (canContinueAction(false, IAManager.TABLEDATAEDITOR_QUESTIONDISCARDCONTINUEREFRESHING)) // false means don't do refresh
    	  {
    		  doRefresh();
    	  }
      }
    });
  }
  
  /**
   * Returns the index of the pressed button: 0 for Yes, 1 for No, 2 for Cancel when it is shown,
   * or -1 when the dialog is closed.
   */
  private int promptToSave(boolean canCancel)
  {
	  int retButtonLabelId;
      String [] buttons;
      if (canCancel) {
          buttons = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL};
      } else { // cannot cancel
        buttons = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
      }
        
      // Yes is the default button, index 0.
      MessageDialog questionDialog =
        new MessageDialog(getManagedForm().getForm().getShell(),
            IAManager.TABLEDATAEDITOR_CONFIRMCOMMITTINGCHANGES,
            workbenchImage,
            IAManager.TABLEDATAEDITOR_QUESTIONCOMMIT,
            MessageDialog.QUESTION,
            buttons,
            0);
      retButtonLabelId = questionDialog.open();
      return retButtonLabelId;
  }
  
  // If the data is modified, asks the user to commit or discard the changes
  // before the action (filter or refresh) is carried out. Returns whether the
  // action may continue.
  private boolean canContinueAction(boolean performRefresh, String question)
  {
    // When the editor is clean the action always continues without asking anything.
    boolean continueAction = true;
	if (isDirty()) // if data is modified
    {
		// ask user choice 'yes save, no discard or cancel' action
		int ret = promptToSave(true);	// include cancel to prompt for a Yes No and Cancel
    	// YES and NO match button indexes 0 and 1 of promptToSave; any other value, including a
    	// closed dialog, cancels the action.
    	switch (ret) {
    		case YES:
    			// do save
    			// if save is unsuccessful then show outcome with yes (discard and continue action) or no (stop)
    			prompt = false; // avoid prompt for yes or no for commit when a commit is made as a result of discard or refresh.
                boolean saveSuccessful = this.getEditorSite().getPage().saveEditor(TableDataEditor.this, false);
                prompt = true;
                // A successful save leaves the editor clean, so the caller's action can go on.
                if (saveSuccessful) { // if the save was successful, the editor is not dirty
                    // The filter path refreshes once the save has finished, through the event
                    // queue; the refresh action refreshes in its own caller instead.
                    if (performRefresh) {
                    final Display currentDisplay = Display.getDefault();
                    currentDisplay.asyncExec(new Runnable()
                    {
                        public void run()
                        {
                            doRefresh();
                        }
                    });
                    }
                    // show success  output dialog
                    showSuccessDialog();
                } else { // if the save was unsuccessful, editor is still dirty
                    // On failure the user picks between discarding the edits and going on, or
                    // stopping with the edits kept.
                    OutputStatusDialog outputDialog =
                        new OutputStatusDialog(getManagedForm().getForm().getShell(),
                           IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTED, 
                           workbenchImage, 
                           this.getErrorHeaderMessage(), 
                           MessageDialog.QUESTION, 
                           new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 
                           ((TableDataImpl) this.getTableData()).getOutputMessage(), 
                           question, 
                           null);
                    int outputResult = outputDialog.open();
                    switch (outputResult) {
                        // Discarding makes the editor clean, so the action continues with
                        // continueAction still true.
                        case YES:
                            doRevert();
                            break;
                        case NO:
                            continueAction = false;
                            break;
                        default:
                            break;
                    }
                }
    			break;
    		case NO:
    			// discard the changes and proceed
    			doRevert();
    			break;
    		default:
    			// don't continue action
    			continueAction = false;
    			break;
    		}  // end switch
    	} // end if is dirty
    	return continueAction;
  }
  private String getErrorHeaderMessage() {
      // The save status is compared with a value set by the data page; only that value selects the
      // longer reason header.
      if (this.dataPage.getSaveStatus() == 6) {
          return IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTEDREASON;
      }
      return IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTEDSHORT;
  }
  /**
   * Shows the commit result unless the user has asked never to see it again; the choice is kept in
   * the instance scope preferences of this plug-in.
   */
  private void showSuccessDialog() {
      String doNotShowSuccessDialogKey = 
          "com.ibm.datatools.sqltools.data.uiDoNotShowSuccessDialog";
      // Get the plug-in preference node
      Preferences prefs = new InstanceScope()
          .getNode("com.ibm.datatools.sqltools.data.ui");
      boolean doNotShowSuccessDialog = 
          Boolean.parseBoolean(prefs.get(doNotShowSuccessDialogKey, Boolean.FALSE.toString()));
      if (!doNotShowSuccessDialog) {
          OutputStatusDialog dialog = 
              new OutputStatusDialog(getManagedForm().getForm().getShell(),
                     IAManager.TABLEDATAEDITOR_CHANGESCOMMITTED,
                     workbenchImage,
                     IAManager.TABLEDATAEDITOR_CHANGESCOMMITTEDSHORT,
                     MessageDialog.INFORMATION,
                     new String[] { IDialogConstants.OK_LABEL },
                     ((TableDataImpl) getTableData()).getOutputMessage(), 
                     null,
                     IAManager.TABLEDATAEDITOR_DONOTSHOWDIALOGAGAIN);
          dialog.open();
          doNotShowSuccessDialog = dialog.getDoNotShowAgainValue();
          // The preference is only ever set to true here; unticking the box never clears an
          // earlier choice.
          if (doNotShowSuccessDialog) {
              prefs.put(doNotShowSuccessDialogKey, Boolean.TRUE.toString());
          }
       }
  }
  private void processCommitStatus(boolean isSaveSuccessful) {
    if (isSaveSuccessful)
    {
    	// The refresh runs later on the UI thread so the save call returns before the viewer is
    	// reloaded.
    	final Display currentDisplay = Display.getDefault();
        currentDisplay.asyncExec(new Runnable()
        {
            public void run()
            {
                doRefresh();
            }
        });
        showSuccessDialog();
    }
    else
    {
        new OutputStatusDialog(getManagedForm().getForm().getShell(), 
           IAManager.TABLEDATAEDITOR_CHANGESNOTCOMMITTED,
           workbenchImage, 
           getErrorHeaderMessage(), 
           MessageDialog.INFORMATION,
           new String[] { IDialogConstants.OK_LABEL }, 
           ((TableDataImpl) getTableData()).getOutputMessage(), 
           IAManager.TABLEDATAEDITOR_REFRESHDATA, null).open();
    }
  }
  
  /**
   * Create the summary area of the page.  Initially the summary area only contains the "toggle" link for 
   * determining whether the connection information is shown or hidden.
   * @param toolkit
   */
  private void createSummaryArea(FormToolkit toolkit)
  {
    summaryComp = new Composite(managedForm.getForm().getBody(),SWT.NONE);
    FormLayout flayout = new org.eclipse.swt.layout.FormLayout ();
    flayout.marginHeight = 3;
    flayout.marginWidth = 3;
    summaryComp.setLayout(flayout);
    
    itemcountLabel = toolkit.createLabel(summaryComp, "");
    FormData formData = new FormData();
    formData.top=new FormAttachment(0,0);
    formData.right=new FormAttachment(100, -10);  
    itemcountLabel.setLayoutData(formData);
    
    Color formBackground = summaryComp.getBackground();
    itemcountLabel.setFont(footerfont);
    itemcountLabel.setAlignment(SWT.RIGHT);
    infoCompBackground = itemcountLabel.getBackground();
    itemcountLabel.setBackground(formBackground);    
    
    // Without a connection profile there is no connection information to show
    if (connectionProfile == null) return;
    
    // Details are built only once and reused if the summary area is created again.
    if (connectionDetails == null)
      connectionDetails = new ConnectionInformationSection.ConnectionDetails(connectionProfile);

    Label connSummary = new Label(summaryComp, SWT.NONE);
    toggleConnectionInfoTwistie = new Twistie(summaryComp, 1);
    
    formData = new FormData();
    formData.left = new FormAttachment(0, 5);
    formData.top = new FormAttachment(0, 2);
    formData.bottom = new FormAttachment(connSummary,0,SWT.BOTTOM);
    toggleConnectionInfoTwistie.setLayoutData(formData);
    
    formData = new FormData();
    formData.top = new FormAttachment(0, 0);
    formData.left = new FormAttachment(toggleConnectionInfoTwistie, 10);
    connSummary.setLayoutData(formData);
    
    toggleConnectionInfoTwistie.addHyperlinkListener(new HyperlinkAdapter() {
        public void linkActivated(HyperlinkEvent e) {
            showHideConnectionInformation();
        }
    });
    
    
    connSummary.setFont(footerfont);
    connSummary.setText(connectionDetails.summary);    
  }
  
  /**
   * Shows or hides the connection information
   */
  private void showHideConnectionInformation()
  {
    // The twistie has already changed its state when the link fires, so expanded means the details
    // should now be shown.
    boolean showinfo = toggleConnectionInfoTwistie.isExpanded();
    if (showinfo)
    { 
      // The info composite is built again on every expand and disposed on every collapse, so
      // nothing stale stays between toggles.
      infoComp = new Composite(summaryComp, SWT.NONE);
      FormData formData = new FormData();
      formData.top = new FormAttachment(toggleConnectionInfoTwistie, 10);
      formData.left = new FormAttachment(0, 0);
      formData.right = new FormAttachment(100, 0);
      formData.bottom = new FormAttachment(100, 0);
      
      infoComp.setLayoutData(formData);
      infoComp.setBackground(infoCompBackground);
      
      FormLayout flayout = new org.eclipse.swt.layout.FormLayout ();
      flayout.marginHeight = 5;
      flayout.marginWidth = 10;
      infoComp.setLayout(flayout);
      
      createConnectionInfoLabelsForColumn(0, 
        connectionDetails.hostnameLabel,
        connectionDetails.instanceLabel,
        connectionDetails.portnumLabel,
        connectionDetails.useridLabel);
      
      createConnectionInfoLabelsForColumn(1, 
        connectionDetails.hostname,
        connectionDetails.instance,
        connectionDetails.portnum,
        connectionDetails.userid);
      
      createConnectionInfoLabelsForColumn(2, 
        connectionDetails.connectionnameLabel,
        connectionDetails.dbnameLabel,
        connectionDetails.dbvendorLabel,
        connectionDetails.dbversionLabel);
      
      createConnectionInfoLabelsForColumn(3, 
        connectionDetails.connectionname,
        connectionDetails.dbname,
        connectionDetails.dbvendor,
        connectionDetails.dbversion);
       
    }
    else
    {
      // Collapsing before any expand, or after the composite was disposed with its parent, leaves
      // nothing to dispose.
      if (infoComp != null && infoComp.isDisposed() == false)
      {
        infoComp.dispose();
        infoComp = null;
      }
    } 
    // The form body is laid out again so the data page shrinks or grows with the summary area's
    // new height.
    managedForm.getForm().getBody().layout();
  }
  
  /**
   * Creates a column of labels.  The colnum parameter should have values 0,1, 2 and 3.
   * @param colnum
   * @param values
   */
  private void createConnectionInfoLabelsForColumn(int colnum, String ... values)
  {
    // Left offsets, as percentages of the info composite's width, for the four label columns;
    // colnum must be 0 to 3 or the array lookup throws.
    int [] colweight = { 0, 23, 40, 63 };
      
    int pos = colweight[colnum];
      
    Label last = null;
    for (String value : values)
    {
      Label label = new Label(infoComp, SWT.NONE);
      FormData fdata = new FormData();
      // Each label after the first hangs below the previous one, so the values stack in the order
      // they were passed.
      fdata.top = last != null ? new FormAttachment(last,0) : new FormAttachment(0,0);
      fdata.left = new FormAttachment(pos, 0);
      label.setLayoutData(fdata);
      label.setBackground(infoCompBackground);
      label.setText(value);
      last = label;
    }
  }
  
  /**
   * Lays out the summary again because a longer count text needs more width.
   */
  public void updateItemCountLabel(String itemCountString)
  {
	  itemcountLabel.setText(itemCountString);
	  summaryComp.layout();
  }
  
  /**
   * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
   */
  public boolean isSaveAsAllowed() 
  {
    return false;
  }

  /**
   * Gets the table cursor of the editor's data page
   * @return The table cursor of the editor's data page
   */
  public TableDataTableCursor getCursor()
  {
    return dataPage.getCursor();
  }

  /**
   * Gets a row from the viewer or adds a row if needed
   * @return The row from the viewer or a row added to the viewer
   */
  public IRowData getOrCreateRow()
  {
    return dataPage.getOrCreateRow();
  }

  /**
   * Gets the row from the editor's data page with the current focus
   * @return The row from the editor's data page with the current focus
   */
  public IRowData getRow()
  {
    return dataPage.getRow();
  }

  /**
   * Gets the selection provider for this table editor
   * @return The selection provider for this table editor
   */
  public TableDataEditorSelectionProvider getSelectionProvider() 
  {
    return dataPage.getSelectionProvider();
  }

  /**
   * Gets the SQL table for this table editor
   * @return The SQL table for this table editor
   */
  public Table getSqlTable()
  {
    return sqlTable;
  }

  /**
   * Gets the table data from this editor
   * @return The table data from this editor
   */
  public ITableData getTableData()
  {
    return dataPage.getTableData();
  }

  /**
   * Gets the table viewer for this window
   * @return The table viewer for this window
   */
  public TableViewer getTableViewer()
  {
    return dataPage.getTableViewer();
  }

  /**  
   * @return Returns the readonly.
   */
  public boolean isReadonly() 
  {
    return dataPage.isReadonly();
  }

  /**
   * @see org.eclipse.ui.ISaveablePart#isDirty()
   */
  public boolean isDirty() {
    return dirty;
  }

  /**
   * Sets the dirty flag and commit table data changes button state
   */
  public void setDirty(boolean value) {
    // The property change lets the workbench update the dirty marker and save actions.
    dirty = value;
    firePropertyChange(IEditorPart.PROP_DIRTY);
    if(!isBrowseOnly()){
        saveToolItem.setEnabled(value);
    }
  }

  /**
   * Sets the dirty background for a column in a table data row
   * @param columnIndex The index of the column to set dirty background for
   * @param item The row whose column is dirty
   */
  public void setDirtyBackground(int columnIndex, TableItem item) {
    dataPage.setDirtyBackground(columnIndex, item);
  }

  /**
   * Deletes a row of the viewer
   */
  public void doDelete() {
    dataPage.doDelete();
  }

  /**
   * Inserts a row into the viewer
   */
  public void doInsertRow() {
    dataPage.doInsertRow();
  }

  /**
   * Refreshes the viewer
   */
  public void doRefresh() {
    // The data is reloaded first so the title reflects whether the new statement is filtered.
    dataPage.doRefresh();
    
    String titleString = sqlTable.getSchema().getName()+"."+sqlTable.getName();
    if (((TableDataImpl)dataPage.getTableData()).isFiltered()) {
      titleString += " " + IAManager.FILTERED;
    }
    title.setText(titleString);
    toolbarComp.layout();
  }

  /**
   * Rolls back any changes to the editor's data page and resets the table viewer input 
   */
  public void doRevert() {
    dataPage.doRevert();
  }

  /**
   * Puts the object currently being edited in the table cursor's editor
   */
  public void doUpdateValue() {
    dataPage.doUpdateValue();
  }
  
  /**
   * @see org.eclipse.ui.ISaveablePart#doSave(IProgressMonitor)
   */
  public void doSave(IProgressMonitor monitor) {
      // The prompt is skipped when canContinueAction has already asked the user and calls
      // saveEditor itself.
      if (prompt){
        int ret = promptToSave(false);
        boolean isSaveSuccessful = false;
        // Only Yes saves; No and a closed dialog return with the edits kept and the editor still
        // dirty.
        switch (ret) {
            case YES:
                dataPage.doSave(monitor);
                // A cancelled monitor counts as a failed commit, so the failure dialog is shown
                // instead of the success one.
                if (!monitor.isCanceled()) {
                    isSaveSuccessful = true;
                }
                processCommitStatus(isSaveSuccessful);
               break;
           case NO:
               // do not save anything
               return;
        }
    }else {
        // Without the prompt, the caller reads the save outcome and shows the result dialogs
        // itself.
        dataPage.doSave(monitor);
    }
  }

  /**
   * @see org.eclipse.ui.ISaveablePart#doSaveAs()
   */
  public void doSaveAs() {
  }

  /**
   * Sets the selected item to null
   */
  public void doSetNull() {
    dataPage.doSetNull();
  }

  /**
   * Computes and returns a select statement to return the data for the selected table.  For
   * example, the select statement might look like this:
   * SELECT "FIRSTNME", "MIDINIT", "LASTNAME" FROM "JOBS"."EMPLOYEE"
   * @return The computed SQL statement
   */
  protected String computeSelectStatement() 
  {
    
    // The table must be a catalog object with a live connection, since column names are quoted
    // through it.
    Connection connection = ((ICatalogObject)sqlTable).getConnection();
    
    StringBuffer stringBuffer = new StringBuffer("SELECT"); //$NON-NLS-1$  
    // Columns are listed in model order, comma separated, with one space after SELECT; a table
    // with no columns yields "SELECT FROM" followed by the name.
    for (int i=0; i< sqlTable.getColumns().size(); i ++) 
    {
      if (i == 0) {
        stringBuffer.append(" ");//$NON-NLS-1$
      } else {
        stringBuffer.append(", ");//$NON-NLS-1$
      }
      String columnName = DataCorePlugin.quoteIdentifier(connection,
                                                         ((Column)sqlTable.getColumns().get(i)).getName());
      stringBuffer.append(columnName);  
    }

    stringBuffer.append(" FROM ");  //$NON-NLS-1$
    
    String tableName = null;
    // A double quote is used if the driver's quote string cannot be read.
    String quote = "\"";
    try {
        quote = ((ICatalogObject)sqlTable).getConnection().getMetaData().getIdentifierQuoteString();
    }
    catch (Exception ignore) {}
    // A vendor-specific name helper takes priority; getQualifiedTableName is used only when none
    // is registered or it returns null.
    ISQLObjectNameHelper nameProvider = getSQLObjectNameHelper(sqlTable.getSchema().getCatalog() != null ? sqlTable.getSchema().getCatalog().getDatabase() : sqlTable.getSchema().getDatabase());
    if (nameProvider != null) {
      nameProvider.setIdentifierQuoteString(quote);
      tableName = nameProvider.getQualifiedNameInSQLFormat(sqlTable);
    }
    
    if (tableName == null) {
      tableName = getQualifiedTableName();
    }
    
    stringBuffer.append(tableName);  
    
    return stringBuffer.toString();
  }

  /**
   * 
   * @param database
   * @return instance of ISQLObjectNameHelper for the given database vendor type.
   *         Null if none.
   */
  private ISQLObjectNameHelper getSQLObjectNameHelper(Database database)
  {
    // Returns the first helper whose databaseType matches the vendor ignoring case, searching
    // extensions in registry order.
    ISQLObjectNameHelper nameHelper = null;
    
    if (database != null) {
      String currentDBVendor = database.getVendor();
  
      IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
      IExtensionPoint nameHandlerExtensionPoint =
      extensionRegistry.getExtensionPoint(EXTERNAL_SQL_OBJECT_NAME_HELPER);
      IExtension[] nameHandlerExtensions = nameHandlerExtensionPoint.getExtensions();
  
      for (int i=0; i<nameHandlerExtensions.length && nameHelper == null; i++){
        IExtension ext = nameHandlerExtensions[i];
        
        IConfigurationElement[] configElements = ext.getConfigurationElements();
    
        for (int j=0; j < configElements.length && nameHelper == null; j++){
          String extVendor = configElements[j].getAttribute(EXTERNAL_SQL_OBJECT_NAME_HELPER_DBTYPE);    
          // Calling equalsIgnoreCase on the vendor means a missing attribute never matches.
          if (currentDBVendor.equalsIgnoreCase(extVendor)) {
            try {
              Object executableExtension = 
              configElements[j].createExecutableExtension(EXTERNAL_SQL_OBJECT_NAME_HELPER_CLASS);
              // A class that fails to load or is not a name helper is skipped and the search goes
              // on.
              if (executableExtension instanceof ISQLObjectNameHelper) {
                nameHelper = (ISQLObjectNameHelper)executableExtension;
              }
            } catch (CoreException ignore) { }
          }
        }
      }
    }
    
    return nameHelper;
  }
  
  /**
   * Returns a fully qualified table name.  If the database supports schemas, the
   * name is qualified with the schema, for example JOBS.EMPLOYEE.
   * @return The quoted, qualified table name
   */
  public String getQualifiedTableName()
  {
    StringBuffer fullyQualifiedTableName = new StringBuffer(50);
    // The database is reached through the catalog when the schema has one, else directly from the
    // schema.
    Database db = sqlTable.getSchema().getCatalog() != null ? sqlTable.getSchema().getCatalog().getDatabase() : sqlTable.getSchema().getDatabase();
    
    RDBCorePlugin plugin = RDBCorePlugin.getDefault();
    DatabaseDefinition dbDefinition = plugin.getDatabaseDefinitionRegistry().getDefinition(db);
    
    Connection con = ((ICatalogObject)sqlTable).getConnection();
    // The schema prefix and dot are added only when the vendor definition says schemas are
    // supported.
    if (dbDefinition.supportsSchema()) {
      // cover a case where an identifier needs to be 
      // quoted, for example: SC"" C1
      fullyQualifiedTableName.append(DataCorePlugin.quoteIdentifier(con, sqlTable.getSchema().getName())).append("."); //$NON-NLS-1$
    }
    
    // cover a case where an identifier needs to be 
    // quoted, for example: TAB""LE
    fullyQualifiedTableName.append(DataCorePlugin.quoteIdentifier(con, sqlTable.getName()));

    return fullyQualifiedTableName.toString();
  }


  public void setFocus() 
  {
      // The flag is cleared first so the message and close happen once, even if focus returns
      // before the editor closes.
      if (restartRequired)
      {
          restartRequired = false;
          IStatus status = new Status(IStatus.INFO, 
                                        "com.ibm.datatools.sqltools.data.ui", 
                                        IStatus.OK, 
                                        IAManager.TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_REASON, 
                                        null);
          ErrorDialog.openError(getManagedForm().getForm().getShell(), 
                                IAManager.TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_TITLE, 
                                IAManager.TABLEDATAEDITOR_DATABASE_MODEL_CHANGED_DESCRIPTION, 
                                status);
          // Closing is posted to the event queue so it does not run inside the focus callback.
          Display.getDefault().asyncExec(new Runnable() {
              public void run() {
                  IWorkbench serviceLocator = PlatformUI.getWorkbench();
                  IWorkbenchWindow window = serviceLocator.getActiveWorkbenchWindow();
                  IWorkbenchPage page = window.getActivePage();
                  // Closes without a save prompt, so any pending edits are dropped.
                  page.closeEditor(TableDataEditor.this, false);
              }
          });   
      }
  }
  
  /**
   * @return Returns the managedForm.
   */
  public ManagedForm getManagedForm() {
      return managedForm;
  }
  
  /* 
   * @see org.eclipse.ui.part.WorkbenchPart#dispose()
   */
  public void dispose() {
    // Listeners and adapters added in init are removed so the profile and model do not keep this
    // editor alive.
    connectionProfile.removePropertySetListener(this.profilePropertySetListener);
    profilePropertySetListener = null;
    sqlTable.eAdapters().remove(tableEContentAdapter);
    tableEContentAdapter = null;
    sqlTable.getSchema().eAdapters().remove(schemaAdapter);
    schemaAdapter = null;
    managedForm.dispose();
    managedForm.getToolkit().dispose();
    if (headerfont != null) headerfont.dispose();
    if (footerfont != null) footerfont.dispose();
    super.dispose();
  }

  /**
   * @return Returns the sqlDomainModel.
   */
  public SQLDomainModel getSQLDomainModel() {
      return sqlDomainModel;
  }
  
  /**
   * @return dataPage
   */
  public TableDataPage getDataPage() {
    return dataPage;
  }
  
  public void setMaxRowCount(int p_maxRowCount) {
      maxRowCount = p_maxRowCount;
  }

  public int getMaxRowCount() {
      return maxRowCount;
  }
  public void setEmptyMaxRowCountFlag (boolean flag) {
      bEmptyMaxRowCount = flag;
  }
  
  public boolean getEmptyMaxRowCountFlag () {
      return (bEmptyMaxRowCount);
  }
  

  public void setAndOrSetting(String setting) {
      andOrSetting = setting;
  }

  public String getAndOrSetting () {
      return (andOrSetting);
  }

  public boolean isFirstTimeFilterDialogInvocation(){
      return firstTimeFilterDialogInvocation;
  }

  // Closes the editor when the connection profile gets disconnected
  private IPropertySetListener profilePropertySetListener = new IPropertySetListener() {
      public void propertySetChanged(IPropertySetChangeEvent event) {
    	  if (event.getPropertySetType().equals(IConnectionProfile.CONNECTION_PROFILE_PROPERTY_SET))
    	  {
	              if (event.getChangedProperty("connectionState") != null) 
	              {
	            	  if (event.getConnectionProfile().getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
	            		  handleDisconnectEvent(event);
	            	  }
	              }
    	  }
      }
  };
  
  /**
   * The event may come from a thread other than the UI thread, so the close is posted to the
   * display.
   */
  protected void handleDisconnectEvent(IPropertySetChangeEvent event) 
  {
	final Display currentDisplay = Display.getDefault();
    currentDisplay.asyncExec(new Runnable()
    {
        public void run()
        {
        	
          	IWorkbench serviceLocator = PlatformUI.getWorkbench();
          	IWorkbenchWindow window = serviceLocator.getActiveWorkbenchWindow();
          	IWorkbenchPage page = window.getActivePage();
          	page.closeEditor(TableDataEditor.this, false);
        }
    });
  }
  
  public boolean isBrowseOnly() {
      return browseOnly;
  }
  /**
   * This method is used to determine the behavior of close command button on editor.
   * Should be called before perform any close behavior.
   * @return int
   */
	public int promptToSaveOnClose() {
		return ISaveablePart2.YES;
	}
  
}
