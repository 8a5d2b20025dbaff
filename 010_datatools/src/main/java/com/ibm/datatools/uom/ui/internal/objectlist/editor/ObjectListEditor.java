/*
 * An Eclipse editor part that lists the children of a database-explorer container in a table, with
 * a navigation toolbar above, a change-plan bar under it and a summary footer at the bottom. init
 * stores the site and the ObjectListEditorInput, derives the model's database root and registers
 * connection and profile listeners; createPartControl then builds the widgets inside a FormLayout
 * body. Explorer selections pass through sourceSelectionChanged and verifySelection into an
 * ObjectListContext, which is pushed into the shared ObjectListModel, the table, the change-plan
 * bar and the toolbar. Change-plan service events go through respondToChangePlanEvent, which keeps
 * the bar, the dirty flag, the undo/redo handlers and the table in step. dispose closes any active
 * plan before it removes the listeners and clears the input.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.service.IChangePlanListener;
import com.ibm.datatools.changeplan.service.IChangePlanListener.Event;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DatabaseSubset;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableColumns;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.OLENavigationCareTaker;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentListener;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.migration.MigrationContext;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanItemModel;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.datatools.uom.ui.propertyview.EditTabbedPropertySheetPage;
import com.ibm.datatools.uom.ui.views.markers.MarkerManager;
import com.ibm.datatools.uom.widgets.changeplanbar.ChangePlanBar;
import com.ibm.datatools.uom.widgets.changeplanbar.ChangePlanBarAction;
import com.ibm.datatools.uom.widgets.changeplanbar.ChangePlanBarListener;
import com.ibm.db.models.db2.DB2Column;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Twistie;
import org.eclipse.ui.operations.UndoRedoActionGroup;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * 
 * An editor object for the Object List Editor
 * 
 */
public class ObjectListEditor extends EditorPart implements
        ITabbedPropertySheetPageContributor {

    public static final String OLE_ID = "com.ibm.datatools.dse.ui.editors.ObjectList";

    /**
     * Shared state for this editor, the toolbar and the table: the current context, the database
     * root, the loader, the sorter and the property arrangement. The toolbar and the table receive
     * this same instance when they are constructed.
     */
    public final ObjectListModel model = new ObjectListModel();

    /**
     * Set by init and returned by both getSite and getEditorSite, which override the base-class
     * accessors; it is null until init runs.
     */
    private IEditorSite editorSite;

    /**
     * The listener registered on the input's managed connection, kept so removeConnectionListener
     * can detach it; null whenever none is registered.
     */
    private IManagedConnectionListener connectionListener = null;

    /**
     * Registered with the global ProfileManager in setProfileListener and removed from it in
     * dispose.
     */
    private IProfileListener profileListener = null;

    /**
     * Set in init only for an ObjectListEditorInput and set to null in dispose; most methods
     * dereference it without a check, so they must run between those two points.
     */
    protected ObjectListEditorInput oleInput;

    /**
     * Created lazily in createSummaryArea and rebuilt when the profile changes; it supplies the
     * footer summary text and the label/value pairs shown in the expanded connection panel.
     */
    private ConnectionInformationSection.ConnectionDetails connectionDetails = null;

    private ObjectListToolBar toolbarComp;

    private ObjectListTable tableComp;

    protected Composite summaryComp = null;

    private final Label contextLabel = null;

    private Font headerfont = null;

    private Font footerfont = null;

    private Label itemcountLabel = null;

    private Composite formBody;

    /**
     * Created only when the input has a connection profile, which is why addSummaryListeners
     * checks it for null.
     */
    private Twistie toggleConnectionInfoTwistie = null;

    /**
     * Exists only while the twistie is expanded; collapsing it disposes this panel and resets the
     * field to null.
     */
    private Composite infoComp = null;

    /**
     * Checked in setFocus; displayContentsInvalidatedDialog shows one warning and clears it.
     */
    private boolean contentsInvalidated = false;

    private ChangePlanBar changePlanBar;

    private MigrationContext migrationContext;

    /**
     * Cached dirty state reported to the workbench through isDirty; setDirty fires PROP_DIRTY only
     * when an LUWChangePlan's state differs from this value.
     */
    private boolean isDirty;
    
    /**
     * False from init, true once dispose has run; outside code reads it through oleDisposed().
     */
    private boolean oleDisposed;
    
    /**
     * Footer label with the connection summary; null when the input has no profile, and its text
     * is replaced when the profile is renamed.
     */
    private Label connSummary;
    
    /**
     * The model listeners are registered here, before init, so arrangement and content events from
     * the model are routed to this editor from the start.
     */
    public ObjectListEditor(){
        model.addPropertyArrangementListener(new PropertyArrangement.PropertyArrangementListener() {
            public void arrangementChanged(PropertyArrangement arr) {
                updatePropertyArrangement(arr);
            }
        });

        model.addContentListener(new ObjectListContentListener() {

            // contentChanged updates the table synchronously in the UI thread, and only then does
            // restoreSelection re-apply the context's current selection to the updated rows.
            public void contentChanged(ObjectListContentSource source)
            {
                ObjectListEditor.this.contentChanged();
                ObjectListEditor.this.restoreSelection();
            }

            public void contextChanged(ObjectListContext context)
            {

            }

        });
    }
    
    /**
     * Returns the site captured in init rather than the base-class value, consistent with getSite.
     */
    @Override
    public IEditorSite getEditorSite() {
        return editorSite;
    }

    /**
     * Registered with ChangePlanService for this database in addChangePlanBarListener and removed
     * in dispose; each event is passed to respondToChangePlanEvent.
     */
    private final IChangePlanListener changePlanListener = new IChangePlanListener(){
        public void changePlanEvent(Event changeEvent) {
            respondToChangePlanEvent(changeEvent);
        }};
        
    /**
     * Dispatches on the event kind. Once the bar is null or disposed, every event is ignored,
     * which covers events that arrive after the widgets are gone. A non-null plan updates the
     * dirty flag first, so the workbench save state is current before the bar is redrawn.
     */
    private void respondToChangePlanEvent(Event changeEvent) {
        ChangePlan changePlan = changeEvent.getChangePlan();
        if (changePlanBar == null || changePlanBar.isDisposed())
            return;
        
        if (changePlan != null) {
            setDirty(changePlan);
        }
        // Opening a plan shows the bar and installs undo/redo handlers. Closing one hides the bar,
        // removes the handlers and, when a TableColumns folder is shown, refreshes the connection
        // view of that folder.
        if(changeEvent.equals(Event.OPEN)){
            updateChangePlanBar(changePlan, changePlanBar, changeEvent);
            enableOperationHistory();
        }else if(changeEvent.equals(Event.CLOSE)){
            closeChangePlanBar();
            disableOperationHistory();
            Object object = model.context.container;
            if(object instanceof TableColumns){
                refreshConnection();
            }    
        }else if(changeEvent.equals(Event.ALTEROBJ)){
            updateChangePlanBar(changePlan, changePlanBar, changeEvent);
            updateSelectedObject();
        }else if(changeEvent.equals(Event.CREATEOBJ)){
            // Only the first change of the event is examined. When it is a UserChange, its
            // after-object is taken as the new SQLObject, its property configuration is
            // initialised, and it becomes the current selection before the bar is updated.
            List changes = changeEvent.getChanges();
            if(changes != null && !changes.isEmpty()){
                Object changeObj = changes.get(0);
                if(changeObj instanceof UserChange){
                    UserChange userChange = (UserChange)changeObj;
                    SQLObject newObject = (SQLObject)userChange.getAfterObject();
                    Utility.initializeDboPropertyConfiguration(newObject, false);
                    addNewObjectToTable(newObject);
                }
            }
            updateChangePlanBar(changePlan, changePlanBar, changeEvent);
        }else if(changeEvent.equals(Event.DELCHANGE)||changeEvent.equals(Event.DROPOBJ)){
            updateChangePlanBar(changePlan, changePlanBar, changeEvent);
            refreshViewAfterRevert();
        }else if(changeEvent.equals(Event.SAVE)){
            updateChangePlanBar(changePlan, changePlanBar, changeEvent);
        }else if(changeEvent.equals(Event.RENAME)||changeEvent.equals(Event.SHOWCHANGEPLAN)||changeEvent.equals(Event.UPDATE)){
            refreshChangePlanList();
        }
    }

    /**
     * The instanceof test is false for null, so a null plan leaves the bar untouched. OPEN,
     * ALTEROBJ and CREATEOBJ force the bar visible before the two-argument overload updates it.
     * After that, for mutating events and CLOSE, the shown container is reloaded: a
     * ChangePlanDetailFolder through refreshDisplay, any other container through the model's
     * change merger.
     */
    private void updateChangePlanBar(ChangePlan changePlan, ChangePlanBar curChangePlanBar, Event action) {
        if((changePlan instanceof ChangePlan)){
            if(action.equals(Event.OPEN)||action.equals(Event.ALTEROBJ)||
                    action.equals(Event.CREATEOBJ)){
                curChangePlanBar.setDisplay(true);
            }
            updateChangePlanBar(changePlan, curChangePlanBar);
            if(action.equals(Event.DELCHANGE)||action.equals(Event.DROPOBJ)||action.equals(Event.ALTEROBJ)||action.equals(Event.CREATEOBJ)||action.equals(Event.CLOSE)){
                Object object = model.context.container;
                if(object != null && changePlan != null){
                    if(object instanceof ChangePlanDetailFolder){
                        refreshDisplay();
                    }else{
                        reloadTableViewer(true);
                    }
                }
            }
        }
    }

    /**
     * Routes the undo and redo global actions to GMF handlers for this part and adds an
     * UndoRedoActionGroup bound to the undo context of DataToolsPlugin's command manager. The
     * action bars and menus are then updated so the new handlers take effect at once.
     */
    private void enableOperationHistory() {
        IActionBars bars = this.getEditorSite().getActionBars();

        // Undo and redo
        bars.setGlobalActionHandler("undo", GlobalActionManager.getInstance()
            .createActionHandler(this, GlobalActionId.UNDO ));
        bars.setGlobalActionHandler("redo", GlobalActionManager.getInstance()
            .createActionHandler(this, GlobalActionId.REDO ));
        IUndoContext undoContext = DataToolsPlugin.getDefault()
            .getCommandManager().getUndoContext();
        UndoRedoActionGroup undoRedoGroup = new UndoRedoActionGroup(this
            .getEditorSite(), undoContext, true);
        undoRedoGroup.fillActionBars(bars);

        bars.updateActionBars();
        bars.getMenuManager().update();
        
    }

    /**
     * Setting both handlers to null turns off undo and redo for this editor while no plan is open;
     * the update calls make the change visible at once.
     */
    private void disableOperationHistory() {
        IActionBars bars = this.getEditorSite().getActionBars();

        // Undo and redo
        bars.setGlobalActionHandler("undo", null); //$NON-NLS-1$
        bars.setGlobalActionHandler("redo", null); //$NON-NLS-1$
        bars.updateActionBars();
        bars.getMenuManager().update();
    }

    /**
     * Built on the first call from the input's ConnectionInfo and profile, then cached for the
     * life of the editor; oleInput must be set when it is first called.
     */
    public MigrationContext getMigrationContext()
    {
        if (migrationContext == null)
            migrationContext = new MigrationContext(getConnectionProfile(), oleInput.getConnectionProfile());
        
        return migrationContext;
    }
    
    /*
     * see IWorkbenchPart
     */
    public void init(final IEditorSite site, IEditorInput editorInput)
            throws PartInitException
    {

        // The site is stored first because getSite, used below to look up the context service,
        // returns this field.
        editorSite = site;

        oleDisposed = false;
        // Only an ObjectListEditorInput is used; the nearest Database ancestor of its input object
        // becomes the database root, which scopes the explorer selections this editor will show.
        if (editorInput instanceof ObjectListEditorInput) 
        {
            oleInput = (ObjectListEditorInput) editorInput;
            model.dbroot = (Database) ObjectListUtility.getAncestorByType(
                    oleInput.getInputObject(), Database.class);
            setConnectionListener();
            setProfileListener();
        }
        // activate the object list editor context
        IContextService contextService = (IContextService) getSite()
            .getService(IContextService.class);
        // Activating this context id enables the commands and key bindings scoped to this editor
        // while it is the active part.
        contextService.activateContext("com.ibm.datatools.uom.ui.oleContext"); //$NON-NLS-1$
   
    }
    
    /**
     * Sets the profile listener that is used to detect profile changes.
     */
    private void setProfileListener() {
        // Adding or deleting a profile matters only when the selected container is a
        // DatabaseSubset; in that case the folder's cached contents are reset and reloaded.
        profileListener = new IProfileListener(){

            public void profileAdded(IConnectionProfile profile)
            {
                if (selectedFolderContainsConnections())
                    resetSelectedFolderContents();
            }

            public void profileDeleted(IConnectionProfile profile)
            {
                if (selectedFolderContainsConnections())
                {
                    resetSelectedFolderContents();
                }
            }

            // A change to this editor's own profile whose name differs from the part name retitles
            // the tab and rebuilds the connection summary and the breadcrumb. These widget updates
            // are posted through runTaskInUIThread.
            public void profileChanged(final IConnectionProfile profile)
            {
                if (oleInput == null) return;
                IConnectionProfile oleCP = oleInput.getConnectionProfile();
                if( oleCP != null && oleCP.equals(profile) 
                        && !getPartName().equals(profile.getName()))
                {
                    ObjectListUtility.runTaskInUIThread(new Runnable(){
                        public void run(){
                            ObjectListEditor.this.setPartName(profile.getName());
                            connectionDetails = new ConnectionInformationSection.ConnectionDetails(profile);
                            connSummary.setText(connectionDetails.summary);
                            Object element = model.context;
                            toolbarComp.resetBreadcrumb(element);
                        }});
                }
                // Independently of the rename, a DatabaseSubset selection may list the changed
                // profile, so its viewer is refreshed.
                if (selectedFolderContainsConnections())
                {
                    refreshObjectList();
                }
             }
            
            private boolean selectedFolderContainsConnections()
            {
                Object selobj = model.getSelectedObject();
                return (selobj instanceof DatabaseSubset);
            }
            
            // Non-folder selections are left alone; for a FlatFolder the cached children are
            // dropped, the model reloads them and the viewer is refreshed in the UI thread.
            private void resetSelectedFolderContents()
            {
                Object selobj = model.getSelectedObject();
                if (!(selobj instanceof FlatFolder)) return;
                ((FlatFolder) selobj).resetContents();
                model.reloadContents();
                refreshObjectList();
            }
            
            private void refreshObjectList()
            {
                ObjectListUtility.runTaskInUIThread(new Runnable(){
                    
                    public void run(){
                        ObjectListEditor.this.refreshViewer();
                    }
                });
            }
        };
        ProfileManager.getInstance().addProfileListener(profileListener);
    }
    
    /**
     * Only LUWChangePlan instances drive the editor's dirty state; other plan types never change
     * isDirty. The early return suppresses repeated PROP_DIRTY notifications, and the notification
     * runs synchronously in the UI thread, so the save state is current when the caller continues.
     */
    private void setDirty(ChangePlan changePlan) {
        if(changePlan instanceof LUWChangePlan){
            boolean dirty = changePlan.isDirty();
            if(isDirty == dirty){
                return;
            }
            isDirty = dirty;
            ObjectListUtility.runSyncTaskInUIThread(new Runnable() {
                public void run() {
                        ObjectListEditor.this.firePropertyChange(IWorkbenchPartConstants.PROP_DIRTY);
                }
            });
            
        }
        
    }

    /**
     * Update the change plan bar according to a change plan, which can update as false or title only
     * @param changePlan change plan
     */
    private void updateChangePlanBar(ChangePlan changePlan, ChangePlanBar curChangePlanBar){
        // The no-argument getActiveChangePlan asks the service to create a plan if none exists.
        // With no active plan, the bar's visibility follows the given plan's open state; a plan
        // that is not the active instance, compared by identity, leaves the bar unchanged.
        ChangePlan activeChangePlan = getActiveChangePlan();
        if(activeChangePlan == null){
            if(changePlan != null)
                curChangePlanBar.setDisplay(changePlan.isOpen());
            return;
        }
        if(activeChangePlan == changePlan){
            String name = changePlan.getName();
            if(changePlan.isDirty()){
                name="* "+name;
            }
            curChangePlanBar.refreshBar(activeChangePlan);
            curChangePlanBar.setDisplay(changePlan.isOpen());
        }
        
    }

    /**
     * Updates the view when a change plan list change occurs
     */
    private void refreshChangePlanList() {
        // Only a container that lists plans or plan details is reloaded; the bar is brought in
        // line with the active plan in every case.
        Object object = model.context.container;
        if(object instanceof ChangePlanFolder || object instanceof ChangePlanDetailFolder)
            refreshDisplay();
        updateChangePlanBar(getActiveChangePlan(), changePlanBar);
       
    }

    /**
     * Any earlier listener is detached first, so repeated calls leave at most one registered.
     * Without a managed connection no listener is installed and the field stays null.
     */
    private void setConnectionListener()
    {
        removeConnectionListener();
        IConnectionProfile profile = oleInput.getConnectionProfile();
        IManagedConnection managedConn = oleInput.getManagedConnection();

        if (managedConn != null)
        {
            connectionListener = new OLConnectionListener(this, profile);
            managedConn.addConnectionListener(
                    connectionListener);
        }
    }

    /**
     * The managed connection is looked up again from the input, so this must run while oleInput is
     * still set; dispose calls it before clearing the input.
     */
    private void removeConnectionListener()
    {
        if (connectionListener == null) return;
        IManagedConnection managedConn = oleInput.getManagedConnection();
        
        if (managedConn != null)
            managedConn.removeConnectionListener(connectionListener);
        
        connectionListener = null;
    }
    
    /**
     * Returns the site stored by init, overriding the base-class accessor.
     */
    public IWorkbenchPartSite getSite() {
        return editorSite;
    }

    public IEditorInput getEditorInput() {
        return oleInput;
    }
    /**
     * Saving from the workbench persists the active plan, which may be created on the spot;
     * saveChangePlanAction returns without action for plans that are not PersistentChangePlan.
     */
    public void doSave(IProgressMonitor monitor) {
        saveChangePlanAction(getActiveChangePlan());
    }

    public void doSaveAs() {
        //can't save As
    }

    /**
     * Reports the cached flag kept by setDirty rather than asking the plan again.
     */
    public boolean isDirty() {
        return isDirty;
    }
    
    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Delegates to the toolbar, so it can only be used after createPartControl has built it.
     */
    public OLENavigationCareTaker getNavigationCareTaker()
    {
        return toolbarComp.getNavigationCareTaker();
    }
    
    /**
     * A pending invalidation warning is shown before focus moves to the table.
     */
    public void setFocus() {
        if (contentsInvalidated)
            displayContentsInvalidatedDialog();
        tableComp.setFocus();
    }

    /**
     * Calls other methods which create the controls for the Object List Editor
     * 
     * @see IWorkbenchPart#createControl
     */
    public void createPartControl(Composite parent)
    {
        // Requires init to have set oleInput: the title and tooltip come from the input and the
        // image from a plugin icon, after which the widgets are built and a help context id is
        // attached to the parent.
        setPartName(oleInput.getName());
        setTitleToolTip(oleInput.getToolTipText());
  
        setTitleImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/listviewicon.gif"));
        createEditorContents(parent);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
                "com.ibm.datatools.adm.object_list");

    }

    public void dispose()
    {
        // The active plan is looked up without creating one; if one exists it is closed while the
        // widgets still exist, which can prompt the user to save or discard it.
        boolean discardingChangePlan = getActiveChangePlan(false) != null;
        if(discardingChangePlan)
            closeActiveChangePlan();
        super.dispose();
        // The service listener is removed after that close and before oleInput is cleared, because
        // getCurrentDatabaseIdentifier reads the input.
        ChangePlanService.removeActiveChangePlanListener(getCurrentDatabaseIdentifier(), changePlanListener);
        oleDisposed = true;
        // After a plan has been closed, the table is reloaded once more so it no longer shows plan
        // state.
        if(discardingChangePlan)
            refreshDisplay();
        AdminExplorerSelectionListener.editorClosed(this);
        model.dispose();
        toolbarComp.dispose();
        tableComp.dispose();
        // Removing the connection listener reads oleInput, so it must precede the null assignment
        // below.
        removeConnectionListener();
        removeExplorerSelection();
        ProfileManager.getInstance().removeProfileListener(profileListener);
        oleInput = null;
        if(changePlanBar != null && !changePlanBar.isDisposed()){
            changePlanBar.dispose();
        }
    }

    /**
     * Lets other code check whether dispose has already run on this editor.
     */
    public boolean oleDisposed(){
        return oleDisposed;
    }
   
    /**
     * Applies only to a GenericChangePlan, found without creating a plan; the casts go through
     * Object because the two types are not statically related. The plan is deleted from the
     * service for this database and then asked to refresh its model.
     */
    private void deleteGenericChangePlan(){
        ChangePlan changePlan = getActiveChangePlan(false);
        if(changePlan != null && (Object)changePlan instanceof GenericChangePlan){
            ChangePlanService.deleteChangePlan(getCurrentDatabaseIdentifier(), changePlan.getPlanId(), new boolean[]{false});
            ((GenericChangePlan)(Object)changePlan).refreshModel();
        }
    
    }

    /**
     * Clears the explorer tree selection only when its first element belongs to this editor's
     * database. When that element has no Database ancestor, its connection profile is adapted to a
     * Database instead.
     */
    private void removeExplorerSelection()
    {
        IStructuredSelection ssel = ObjectListUtility
                .getAdminExplorerSelection();
        if ((ssel == null) || ssel.isEmpty()) return;
        
        Object firstSelection = ssel.getFirstElement();
        Database seldb = (Database) ObjectListUtility
                .getAncestorByType(firstSelection,Database.class);
        
        if (seldb == null)
        {
            IConnectionProfile cp = (IConnectionProfile) ObjectListUtility
                    .getAncestorByType(firstSelection, 
                            IConnectionProfile.class);
            seldb = (Database) new DBAdapterFactory().getAdapter(cp, Database.class);
        }

        if (seldb == model.dbroot)
            ObjectListUtility.getAdminExplorerViewer().getTree()
                    .deselectAll();
    }

    /**
     * Each request for a property sheet gets a new tabbed page bound to this editor; every other
     * adapter type is resolved by the base class.
     */
    @SuppressWarnings("rawtypes")
    public Object getAdapter(Class adapter) {
        if (IPropertySheetPage.class == adapter) {
            return new EditTabbedPropertySheetPage(this);
        } else {
            return super.getAdapter(adapter);
        }
    }
    
    /**
     * Links the tabbed property sheet to the tabs and sections registered under this contributor
     * id.
     */
    public String getContributorId() {
        return "com.ibm.datatools.properties"; //$NON-NLS-1$
    }
    
    /**
     * Setup the form control, toolbar, change plan bar, table and summary area.
     * 
     * @param parent
     */
    private void createEditorContents(Composite parent) {
        // The toolbar, bar, table and summary are created before any layout data, because a
        // FormAttachment that refers to a control needs that control to exist.
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        formBody = new Composite(parent, SWT.NONE);
        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 0;
        flayout.marginWidth = 0;
        formBody.setLayout(flayout);
        createToolbarArea();
        createChangePlanBar(toolkit);
        createTableComposite(toolkit);
        createSummaryArea(toolkit);

        // set up form layout
        FormData fdata = new FormData();
        fdata.top = new FormAttachment(0, 0);
        fdata.left = new FormAttachment(0, 0);
        fdata.right = new FormAttachment(100, 0);
        this.toolbarComp.setLayoutData(fdata);

        fdata = new FormData();
        fdata.top = new FormAttachment(0, 0);
        fdata.left = new FormAttachment(0, 0);
        fdata.right = new FormAttachment(100, 0);
        this.toolbarComp.setLayoutData(fdata);
        
        // The bar is placed under the toolbar, and the table fills the space between the bar (or
        // the toolbar) and the summary, which is pinned to the bottom edge.
        setLayoutForChangePlanBar();
        setLayoutForOLETable();
        
        fdata = new FormData();
        fdata.bottom = new FormAttachment(100, 0);
        fdata.left = new FormAttachment(0, 0);
        fdata.right = new FormAttachment(100, 0);
        summaryComp.setLayoutData(fdata);

        // Listeners are added last, once the twistie and the bar exist.
        addSummaryListeners();

        addChangePlanBarListener();
        
    }

    /**
     * The table's top follows the bar when there is one and the toolbar otherwise; its bottom
     * always meets the summary.
     */
    private void setLayoutForOLETable() {
        FormData fdata = new FormData();
        if(changePlanBar != null)
            fdata.top = new FormAttachment(changePlanBar, 0);
        else
            fdata.top = new FormAttachment(toolbarComp, 0);
        fdata.bottom = new FormAttachment(summaryComp, 0);
        fdata.left = new FormAttachment(0, 0);
        fdata.right = new FormAttachment(100, 0);
        tableComp.setLayoutData(fdata);
    }

    private void setLayoutForChangePlanBar() {
        if(changePlanBar != null){
            FormData fdata = new FormData();
            fdata.top = new FormAttachment(toolbarComp, 0);
            fdata.left = new FormAttachment(0, 0);
            fdata.right = new FormAttachment(100, 0);
            changePlanBar.setLayoutData(fdata);
        }
    }

    private void addChangePlanBarListener() {
        if (changePlanBar != null) {
            // Passing null loads the existing active plan without creating one, so the bar starts
            // out matching it, or is hidden when the input has no profile.
            setActiveChangePlan(null);
            changePlanBar.addContentListener(new ChangePlanBarListener() {

                public void actionChanged(Label context) {
                }

                // Each bar button maps to one editor action; CLOSE is the last case, so it needs
                // no break.
                public void actionChanged(ChangePlanBarAction data) {
                    switch (data) {
                    case VIEW:
                        showChangePlanDetailView();
                        break;
                    case REVIEWALL:
                        reviewAllRisks();
                        break;
                    case PREVIEW:
                        showPreviewAndRunDialog();
                        break;
                    case SAVE:
                        saveChangePlan();
                        break;
                    case CLOSE:
                        closeActiveChangePlan();
                    }
                }
            });
            
            // Registered only when the bar exists, since respondToChangePlanEvent ignores events
            // without a bar.
            ChangePlanService.addActiveChangePlanListener(getCurrentDatabaseIdentifier(), changePlanListener);
        }
    }

    /**
     * Returns whatever Utility.showPreviewAndRunDialog returns for the input's connection and the
     * active plan, which may be created by this call.
     */
    public int showPreviewAndRunDialog() {
        return Utility.showPreviewAndRunDialog(oleInput.getConnectionInfo(),
                getActiveChangePlan(), false, false);
    }
    
    /**
     * Opens the detail view of the active plan for this editor's database root.
     */
    private void showChangePlanDetailView(){
        ShowChangePlanDetailAction.showChangePlanDetail(
                model.dbroot, 
                getActiveChangePlan(), 
                true);
    }

    /**
     * Passes the bar's review-all toggle state to the table.
     */
    private void reviewAllRisks() {
        tableComp.reviewAllRisks(changePlanBar.isReviewAll());
    }

    private void saveChangePlan() {
        // The plan is captured now and saved later in a user-visible UIJob, so the bar's handler
        // returns before the progress dialog opens.
        final ChangePlan activePlan = getActiveChangePlan();
        UIJob job = new UIJob(IAManager.ObjectListEditor_Save_Change_Plan) {
            public IStatus runInUIThread(IProgressMonitor monitor) {
                    saveChangePlanAction(activePlan);
                return Status.OK_STATUS;
            }
        };
        job.setUser(true);
        job.schedule();
    }
    
    private void saveAndCloseChangePlan() {
        // The job saves first, then closes the plan for that database and hides the bar, so the
        // plan is persisted before the service closes it.
        final ChangePlan activePlan = getActiveChangePlan();
        // Read now: the job can run after dispose has cleared the input.
        final String databaseIdentifier = getCurrentDatabaseIdentifier();
        UIJob job = new UIJob(IAManager.ObjectListEditor_Save_Change_Plan) {
            public IStatus runInUIThread(IProgressMonitor monitor) {
                saveChangePlanAction(activePlan);
                ChangePlanService.closeChangePlan(databaseIdentifier);
                closeChangePlanBar();
                return Status.OK_STATUS;
            }
        };
        job.setUser(true);
        job.schedule();
    }
    
    /**
     * The synchronous form of saveAndCloseChangePlan: it blocks the caller on the default display
     * until save, close and bar update have finished, and does nothing when no plan is returned.
     */
    public void saveAndCloseChangePlanBySync() {
        final ChangePlan activePlan = getActiveChangePlan();
        if(activePlan != null){
            Display.getDefault().syncExec(new Runnable(){
                public void run() {
                    saveChangePlanAction(activePlan);
                    ChangePlanService.closeChangePlan(getCurrentDatabaseIdentifier());
                    closeChangePlanBar();
    
                }});
        }
    }

    /**
     * The buttons depend on the plan type: an LUWChangePlan gets Save, Discard and Cancel at
     * indexes 0, 1 and 2, any other plan gets Discard and Cancel at 0 and 1. The index of the
     * pressed button is returned, or -1 when the shell is closed without a button.
     */
    public static int promptSaveDiscardChangePlan(ChangePlan activeChangePlan) {
        String[] actions = new String[]{IAManager.ObjectListEditor_Button_Discard,IAManager.ObjectListEditor_Button_Cancel};
        String dialogMessage = IAManager.ObjectListEditor_Confirm_To_Close_Change_Plan_Content2;
        if(activeChangePlan instanceof LUWChangePlan){
            dialogMessage = IAManager.ObjectListEditor_Confirm_To_Close_Change_Plan_Content1;
            actions = new String[]{IAManager.ObjectListEditor_Save,IAManager.ObjectListEditor_Button_Discard,IAManager.ObjectListEditor_Button_Cancel};
        }
        return new MessageDialog(ObjectListUtility.getActiveWorkbenchWindow().getShell(),
                              IAManager.ObjectListEditor_Confirm_To_Close_Change_Plan,
                              null,
                              dialogMessage,
                              MessageDialog.QUESTION, 
                              actions, 2).open();
    }

    /**
     * With no active plan the bar is simply hidden. A clean plan is never prompted for and result
     * stays -1, so for a clean LUWChangePlan the handler skips cancel and the dirty branch and
     * closes it directly.
     */
    public void closeActiveChangePlan() {
        final ChangePlan activeChangePlan = getActiveChangePlan();
        if(activeChangePlan == null){
            changePlanBar.setDisplay(false);
            return;
        }
        boolean dirtyCase = activeChangePlan.isDirty();
        int result = -1;
        if(dirtyCase){
            result = promptSaveDiscardChangePlan(activeChangePlan);
        }
        if(activeChangePlan instanceof LUWChangePlan){
            LUWChangePlanCloseResult(dirtyCase, result);
        }else{
            GenericChangePlanCloseResult(dirtyCase, result);
        }
    }

    /**
     * @param dirtyCase
     * @param result
     */
    private void LUWChangePlanCloseResult(boolean dirtyCase, int result) {
        if(result == 2){// cancel
            return;
          }
        if(dirtyCase){
            if(result == 0){//save;
                saveAndCloseChangePlan();
                return;
            }else if(result == 1){//discard;
                discardActiveChangePlan();
            }
        }
        ChangePlanService.closeChangePlan(getCurrentDatabaseIdentifier());
    }


    /**
     * For other plan types index 0 is Discard: the plan is deleted and closed, the bar is hidden
     * and navigation unwinds out of any plan folders. Any other result, such as Cancel (1) or -1,
     * leaves the plan open.
     */
    private void GenericChangePlanCloseResult(boolean dirtyCase, int result) {
        if(result == 0){//discard;
            deleteGenericChangePlan();
            ChangePlanService.closeChangePlan(getCurrentDatabaseIdentifier());
            closeChangePlanBar();
            backToObjectList();
        }
    }

    /**
     * Recurses: it keeps stepping back in history while the shown container is a plan list or plan
     * detail folder and the back button stays enabled, and stops at the first other container or
     * when history runs out.
     */
    protected void backToObjectList() {
        Object container = model.context.container;
        if(container instanceof ChangePlanFolder || container instanceof ChangePlanDetailFolder){
            toolbarComp.gotoPreviousInHistory();
            if(toolbarComp.getBackwardNavToolItem().isEnabled())
                backToObjectList();
        }
    }

    /**
     * Does not create a plan; after the service discards the plan, the marker manager is told so
     * it can update markers tied to it.
     */
    public void discardActiveChangePlan() {
        final ChangePlan activeChangePlan = getActiveChangePlan(false);
        if(activeChangePlan!=null){
            ChangePlanService.discardActiveChangePlan(
                    activeChangePlan);
            MarkerManager markerManager = MarkerManager.getInstance();
            markerManager.changePlanDiscarded(activeChangePlan);
        }
    }

    /**
     * Runs synchronously in the UI thread so jobs can call it, and checks for disposed widgets
     * because it may run after teardown. From a plan detail folder the view switches to the plan
     * list before the reload.
     */
    private void closeChangePlanBar() {
        ObjectListUtility.runSyncTaskInUIThread(new Runnable(){
            public void run() {
                if(changePlanBar != null && !changePlanBar.isDisposed()){
                    changePlanBar.setDisplay(false);
                }
                if(tableComp == null || tableComp.isDisposed())
                    return;
                Object container = model.context.container;
                if(container instanceof ChangePlanDetailFolder){
                    ShowChangePlanDetailAction.showChangePlanList(
                            model.dbroot);
                }
                refreshDisplay();    
            }
            
        });
        
        
    }
    
    /**
     * Steps back once, and only when the columns folder's first element is a DB2Column whose
     * parent table is not an ICatalogObject; later columns are not examined.
     */
    public void goPreviousInHistoryForColumnsOLE(){
        Object container = model.context.container;
        if(container instanceof TableColumns){
            TableColumns columnsFolder = (TableColumns)model.context.container;
            Object[] columns = columnsFolder.getContents();
            if(columns != null && columns.length > 0){
                Object firstObj = columns[0];
                if(firstObj instanceof DB2Column){
                    DB2Column column = (DB2Column)firstObj;
                    Table parentTable = column.getTable();
                    if(parentTable != null && !(parentTable instanceof ICatalogObject)){
                        toolbarComp.gotoPreviousInHistory();
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the table is gone; otherwise the model's change merger reloads the shown
     * content.
     */
    protected void reloadTableViewer(boolean singleRowUpdate) {
        if (tableComp == null || tableComp.isDisposed())
            return;
        model.objectListChangeMerger.reload();
    }
    
    /**
     * Without a connection profile there is no database identifier, so the bar is hidden. A null
     * argument means the existing active plan, looked up without creating one; with none, the bar
     * is left as it is.
     */
    public void setActiveChangePlan(ChangePlan changePlan){
        if(oleInput.getConnectionProfile() == null){
            changePlanBar.setDisplay(false);
            return;
        }
        ChangePlan activeChangePlan = changePlan;
        if(changePlan == null){
            activeChangePlan = getActiveChangePlan(false);
        }
        if(activeChangePlan!=null)
            updateChangePlanBar(activeChangePlan, changePlanBar);
    }
    
    /**
     * Looks up the active plan without creating one; a service error opens an error dialog and
     * null is returned.
     */
    public ChangePlan getExistActiveChangePlan(){
        ChangePlan activeChangePlan = null;
        try {
            activeChangePlan = ChangePlanService
                    .getActiveChangePlan(getCurrentDatabaseIdentifier(),
                            false);
        } catch (ChangePlanException e) {
            MessageDialog.openError(ObjectListUtility.getActiveWorkbenchWindow()
                    .getShell(), "", e.getLocalizedMessage());
        }
        return activeChangePlan;
    }

    
    /**
     * Defaults to asking the service to create a plan when none is active.
     */
    public ChangePlan getActiveChangePlan(){
        return getActiveChangePlan(true);
    }

    /**
     * A ChangePlanException is shown in an error dialog with an empty title and null is returned,
     * so callers get null both when there is no plan and when the lookup failed.
     */
    public ChangePlan getActiveChangePlan(boolean createIfNecessary){
        ChangePlan activeChangePlan = null;
        try{
            activeChangePlan = ChangePlanService.getActiveChangePlan(
                getCurrentDatabaseIdentifier(), createIfNecessary);
        }catch(ChangePlanException e){
            MessageDialog.openError(ObjectListUtility.getActiveWorkbenchWindow()
                    .getShell(), "", e.getLocalizedMessage());
        }
        return activeChangePlan;
    }
    
    
    /**
     * Returns the input's ConnectionInfo.
     */
    public ConnectionInfo getConnectionProfile() {
        return oleInput.getConnectionInfo();
    }
  
    /**
     * Change plans are keyed by the profile's instance id; this is null when the input has no
     * profile.
     */
    public String getCurrentDatabaseIdentifier() {
        IConnectionProfile profile = oleInput.getConnectionProfile();
            return (profile != null) ? profile.getInstanceID() : null;    
    }
    
    /**
     * The first element's type decides how all rows are treated. For EObject rows each element is
     * taken as an SQLObject: ICatalogObject rows are refreshed, model-only rows are redrawn.
     * IChangePlanItemModel rows are redrawn; any other selection is ignored.
     */
    public void updateSelectedObject() {
        final IStructuredSelection selection =  this.tableComp.getSelection();
        if(selection != null){
            if(selection.getFirstElement() instanceof EObject){
                for(Iterator<SQLObject> it = selection.iterator(); it.hasNext();){
                    SQLObject initObject = it.next();
                    if (initObject instanceof ICatalogObject)
                        tableComp.refreshViewer(initObject);
                    else
                        tableComp.updateViewer(initObject, null); 
                }
            }else if(selection.getFirstElement() instanceof IChangePlanItemModel){
                for(Iterator<IChangePlanItemModel> it = selection.iterator(); it.hasNext();){
                    IChangePlanItemModel initObject = it.next();
                    tableComp.updateViewer(initObject,null);
                }
            }
        }
    }

    /**
     * @param obj
     */
    private void addNewObjectToTable(Object obj) {
        // The new object is selected through the model context rather than the table, then the
        // table gets focus and the property view opens on the object.
        model.context.setCurrentSelection(new Object[]{obj});
        tableComp.setFocus();
        Utility.showPropertyViewerForDSE(obj, true);
    }

    /**
     * @param toolkit
     */
    private void createChangePlanBar(FormToolkit toolkit) {
        // The bar receives the result of Utility.isDB2LUWDatabase for the connection at
        // construction; adapt with trackFocus true and trackKeyboard false gives it the toolkit's
        // look.
        changePlanBar = new ChangePlanBar(formBody, 
                Utility.isDB2LUWDatabase(oleInput.getConnectionInfo()),
                SWT.BORDER);
        toolkit.adapt(changePlanBar,true,false);
    }

    /**
     * Builds the composite for the filter text
     */
    private void createToolbarArea()
    {
        // The toolbar receives this editor and the shared model, and is created first because the
        // bar and the table attach below it.
        this.toolbarComp = new ObjectListToolBar(this,model,formBody,SWT.NONE);
    }


    /**
     * colnum picks a left offset, as a percentage of the width, from colweight: 0, 23, 40 or 63,
     * so colnum must be 0 to 3. For example, column 2 starts at 40%. Each label is attached under
     * the previous one, giving one vertical stack per column.
     */
    private void createConnectionInfoLabelsForColumn(int colnum, String... values)
    {
        int pos = 0;
        int[] colweight =
                { pos, 23, 40, 63 };
        pos = colweight[colnum];

        Label last = null;
        for (String value : values)
        {
            Label label = new Label(infoComp, SWT.NONE);
            FormData fdata = new FormData();
            fdata.top = (last != null) ? new FormAttachment(last, 0)
                    : new FormAttachment(0, 0);
            fdata.left = new FormAttachment(pos, 0);
            label.setLayoutData(fdata);
            label.setText(value);

            last = label;
        }

    }

    private void createSummaryArea(FormToolkit toolkit)
    {
        // The summary composite is pinned to the bottom of the form body in createEditorContents.
        this.summaryComp = new Composite(this.formBody, SWT.NONE);
        summaryComp.setBackgroundMode(4);

        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 3;
        flayout.marginWidth = 3;
        summaryComp.setLayout(flayout);

        // The item-count label is always created, at the top right and 10 pixels in from the edge,
        // so updateItemCount can run even without a profile.
        itemcountLabel = toolkit.createLabel(summaryComp, "");
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.right = new FormAttachment(100, -10);
        itemcountLabel.setLayoutData(formData);
        getBoldFonts();
        itemcountLabel.setFont(footerfont);
        itemcountLabel.setAlignment(SWT.RIGHT);
        itemcountLabel.setBackground(null);

        IConnectionProfile profile = oleInput.getConnectionProfile();
        // Without a profile, no connection summary or twistie is created, and connSummary and the
        // twistie stay null.
        if (profile == null) return;
        if (connectionDetails == null)
            connectionDetails = new ConnectionInformationSection.ConnectionDetails(profile);

        connSummary = new Label(summaryComp, SWT.NONE);

        // The twistie's bottom lines up with the summary label's bottom, and the label sits 10
        // pixels to the twistie's right.
        toggleConnectionInfoTwistie = new Twistie(summaryComp, 1);
        formData = new FormData();
        formData.left = new FormAttachment(0, 5);
        formData.top = new FormAttachment(0, 2);
        formData.bottom = new FormAttachment(connSummary, 0, SWT.BOTTOM);
        toggleConnectionInfoTwistie.setLayoutData(formData);

        formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.left = new FormAttachment(toggleConnectionInfoTwistie, 10);
        connSummary.setLayoutData(formData);
        connSummary.setFont(footerfont);
        connSummary.setText(connectionDetails.summary);
    }

    /**
     * Expanding builds a new panel below the twistie with four columns, alternating field names
     * and values for the connection details; collapsing disposes it. formBody.layout() then
     * recomputes sizes so the footer grows or shrinks and the table adjusts.
     */
    private void showHideConnectionInformation()
    {
        boolean showinfo = toggleConnectionInfoTwistie.isExpanded();
        if (showinfo)
        {
            infoComp = new Composite(summaryComp, SWT.NONE);
            FormData formData = new FormData();
            formData.top = new FormAttachment(toggleConnectionInfoTwistie, 10);
            formData.left = new FormAttachment(0, 0);
            formData.right = new FormAttachment(100, 0);
            formData.bottom = new FormAttachment(100, 0);
            infoComp.setLayoutData(formData);

            FormLayout flayout = new FormLayout();
            flayout.marginHeight = 5;
            flayout.marginWidth = 10;
            infoComp.setLayout(flayout);

            createConnectionInfoLabelsForColumn(0,
                    connectionDetails.hostnameLabel,
                    connectionDetails.instanceLabel,
                    connectionDetails.portnumLabel,
                    connectionDetails.useridLabel);
            createConnectionInfoLabelsForColumn(1, connectionDetails.hostname,
                    connectionDetails.instance, connectionDetails.portnum,
                    connectionDetails.userid);
            createConnectionInfoLabelsForColumn(2,
                    connectionDetails.connectionnameLabel,
                    connectionDetails.dbnameLabel,
                    connectionDetails.dbvendorLabel,
                    connectionDetails.dbversionLabel);
            createConnectionInfoLabelsForColumn(3,
                    connectionDetails.connectionname, connectionDetails.dbname,
                    connectionDetails.dbvendor, connectionDetails.dbversion);
        }
        else if (infoComp != null && !infoComp.isDisposed())
        {
            infoComp.dispose();
            infoComp = null;
        }
        formBody.layout();
    }

    private void getBoldFonts()
    {
        if ((headerfont != null) || (contextLabel == null)) return;

        Font ofont = contextLabel.getFont();
        FontData fontdata = ofont.getFontData()[0];
        int size = fontdata.getHeight() * 5;
        String fontName = fontdata.getName();
        if (fontName == null || fontName.trim().equals("")) //$NON-NLS-1$
            fontName = "Tahoma";
        size = size / 4;
        Display display = Display.getCurrent();
        headerfont = new Font(display, fontName, size, SWT.BOLD);
        footerfont = new Font(display, fontName, fontdata.getHeight(),
                SWT.BOLD);
    }

    /**
     * The table gets this editor, the shared model and the toolkit, and is laid out between the
     * bar and the summary.
     */
    private void createTableComposite(FormToolkit toolkit) {
        this.tableComp = new ObjectListTable(this, model, toolkit, formBody, SWT.NONE);
    }

    /**
     * Delegates to the toolbar, whose focus state stands for the filter field's.
     */
    public boolean isFilterFocusControl() {
        return this.toolbarComp.isFocusControl();
    }

    public boolean isFilterEnabled() {
        return this.toolbarComp.isEnabled();
    }

    /**
     * Hooked only when the twistie exists; each activation shows or hides the connection panel
     * according to the twistie's new state.
     */
    private void addSummaryListeners()
    {
        if (toggleConnectionInfoTwistie != null)
            toggleConnectionInfoTwistie
                    .addHyperlinkListener(new HyperlinkAdapter()
                    {
                        @Override
                        public void linkActivated(HyperlinkEvent e)
                        {
                            showHideConnectionInformation();
                        }
                    });
    }


    /**
     * count is the number of visible rows from the sorter. totCount stays 0 while a load is
     * running, so during a load the label is cleared. After loading, the total is the larger of
     * visible and loaded counts: 5 visible of 12 loaded gives 5 and 12, and 12 of 7 gives 12 and
     * 12.
     */
    public void updateItemCount() {
        if (itemcountLabel == null || itemcountLabel.isDisposed())
            return;
        Formatter countFormatter = new Formatter();
        int count = model.objectListSorter.getContentCount();
        int totCount = 0;
        
        if (model.objectListLoader.loadInProgress())
        {
            String template = IAManager.ObjectListView_template_loading_n;
            countFormatter.format(template,
                    IAManager.ObjectListView_loading,
                    count);
        }
        else
        {
            totCount = Math.max(count, model.objectListLoader.getContentCount());
            String template = IAManager.ObjectListView_template_showing_n_of_m;
            countFormatter.format(template,
                    IAManager.ObjectListView_showing,
                    count,
                    totCount);
        }
      
        // When there are no items at all the label is blank and the table's item count is not
        // changed.
        if (totCount != 0)
        {
            itemcountLabel.setText(countFormatter.toString());
            tableComp.setItemCount(count);
        }
        else
        {    
            itemcountLabel.setText("");
        }
        
        summaryComp.layout();
    }

    /**
     * Convenience form that lets verifySelection build the context.
     */
    public void sourceSelectionChanged(IWorkbenchPart part, ISelection selection)
    {
        sourceSelectionChanged(part, selection, null);
    }

    /**
     * Handles a source selection changed event due to external circumstances
     * caused by a source listener or a manual source request
     * 
     * @param selection
     */
    public void sourceSelectionChanged(IWorkbenchPart part,
            ISelection selection, ObjectListContext context)
    {

        // Ignored until the table viewer exists. A supplied context bypasses verification; when no
        // context results, only the toolbar is told, and the table and model keep their previous
        // content.
        if ((tableComp == null) || (tableComp.getTableViewer() == null))
            return;
        ObjectListContext ctxt = (context != null) ? context
                : verifySelection(part, selection);
        if (ctxt == null)
        {
            toolbarComp.selectionChange(null);
            return;
        }
        // Otherwise the table, the model context, the table input, the bar and the toolbar are
        // updated in that order with the new container.
        tableComp.selectionChange(ctxt.container);
        model.setContext(ctxt);
        tableComp.setInput(ctxt.container);
        if(changePlanBar != null && !changePlanBar.isDisposed()){
            changePlanBar.selectionChange(ctxt.container);
        }
        toolbarComp.selectionChange(ctxt);
    }

    private ObjectListContext verifySelection(IWorkbenchPart part,
            ISelection sel)
    {

        // Only selections from the admin explorer view or from this editor itself are considered.
        if ((part != ObjectListUtility.getAdminExplorerView())
                && (part != this)) return null;

        Object selobj = null;
        if (sel instanceof IStructuredSelection)
        {
            IStructuredSelection ssel = (IStructuredSelection) sel;
            // Only a single-element structured selection supplies an object; for multiple elements
            // selobj stays null.
            if (ssel.size() == 1) selobj = ssel.getFirstElement();
        }

        // Selecting the container that is already shown, or an equal folder (the explorer's Systems node gives a
        // new one each time), yields no new context, so the view is not reloaded.
        if ((model.context != null) && java.util.Objects.equals(selobj, model.context.container))
            return null;

        // The Database above the selection, which may be null, decides whether this editor shows
        // it.
        Database seldb = (Database) ObjectListUtility.getAncestorByType(selobj,
                Database.class);
        
        if (!needToShowInOLE(seldb))
            return null;

        // Containers without registered properties have no columns to show, so they produce no
        // context.
        if (!PropertyRegistry.containerHasProperties(selobj)) return null;
        
        return ObjectListContext.contextForContainer(selobj);
    }

    /**
     * With a database root, the root itself is accepted, and so is the source or target database
     * of the active plan on that root, looked up without creating one; a service error rejects the
     * target. Without a root, only a null target is accepted.
     */
    private boolean needToShowInOLE(Database target){
        if (model.dbroot != null)
        {
            if (target == model.dbroot)
                return true;
            try {    
                ChangePlan cp = ChangePlanService.getActiveChangePlan(ObjectConverterServices.getRootDatabaseIdentifier(model.dbroot), false);
                if(cp != null){
                    if(cp.getTargetDatabase() == target || cp.getSourceDatabase() == target)
                        return true;
                }
            } catch (ChangePlanException e) {
                return false;
            }
            return false;
        }

        if (target == null) 
            return true;
        
        return false;     
    }
    /**
     * @param arr
     */
    private void updatePropertyArrangement(PropertyArrangement arr)
    {
        // Arrangements other than the model's current one are ignored, so events from an earlier
        // arrangement do not rearrange the table.
        if (arr != model.propertyArrangement) return;
        tableComp.updatePropertyArragement();
    }

    private void contentChanged()
    {

        // Runs synchronously in the UI thread, so the table reflects the new content before the
        // caller goes on, for example before restoreSelection.
        ObjectListUtility.runSyncTaskInUIThread(new Runnable()
        {
            public void run()
            {
                tableComp.contentChange();
            }
        });

    }

    /**
     * Returns false, allowing refresh, when there is no database root, or when a workbench page is
     * active and no related open objects exist. Otherwise a warning names the database and lists
     * each named open object on its own tab-indented line, and true is returned.
     */
    private boolean cannotRefresh()
    {
        if (model.dbroot == null) return false;

        List<Object> objs = EMFUtilities.getRelatedOpenObjects(model.dbroot);
        if ((ObjectListUtility.getActiveWorkbenchPage() != null)
                && objs.isEmpty()) return false;
        String dialogTitle = IAManager.OLRefresh_RefreshAction;
        String msgPattern = IAManager.OLRefresh_ObjectOpen;
        StringBuilder message = new StringBuilder(MessageFormat.format(
                msgPattern, model.dbroot.getName()));
        message.append('\n');
        for(Object o : objs){
            if(o instanceof ENamedElement){
                message.append("\n\t" + ((ENamedElement)o).getName()); //$NON-NLS-1$
            }
        }
        
        MessageDialog.openWarning
        (
            ObjectListUtility.getActiveWorkbenchWindow().getShell(),
            dialogTitle,
            message.toString()
        );
        return true;
    }

    /**
     * Does nothing once the table is disposed; otherwise the table refreshes its viewer with a
     * null element.
     */
    public void refreshViewer()
    {
        if (tableComp == null || tableComp.isDisposed())
            return;
        tableComp.refreshViewer(null);
    }
    
    /**
     * Skipped while a load is running. For a FlatFolder other than a ChangePlanDetailFolder, the
     * folder, the loader and the property queues are cleared so the content is fetched again; the
     * table input, the bar and the content refresh follow for every selection.
     */
    public void refreshDisplay() {
        if (model.objectListLoader.loadInProgress())
            return;
        Object selobj = model.getSelectedObject();
        if (selobj instanceof FlatFolder && !(selobj instanceof ChangePlanDetailFolder)) {
            FlatFolder folder = (FlatFolder) selobj;
            folder.resetContents();
            model.objectListLoader.resetContents();
            model.clearPropertyQueues();
        }
        tableComp.inputChanged(selobj);
        changePlanBar.selectionChange(selobj);
        contentChanged();
    }
    
    /**
     * Blocked, with a warning, when objects of this database are open. A plan detail folder is
     * only shown again; other flat folders refresh and reset their contents without updating the
     * table here.
     */
    public void refreshConnection() {
        if (cannotRefresh())
            return;
       
        Object selobj = model.getSelectedObject();
        if (selobj instanceof ChangePlanDetailFolder) {
            tableComp.inputChanged(selobj);
            changePlanBar.selectionChange(selobj);
        } else if (selobj instanceof FlatFolder) {
            FlatFolder folder = (FlatFolder) selobj;
            folder.refresh();
            folder.resetContents();
        }
    }
    
    public void createFreshNavigationEntries() {
        toolbarComp.createFreshNavigationEntries();
    }
    
    public void clearNavigationEntries() {
        toolbarComp.clearNavigationEntries();
    }
    
    /**
     * Displays a warning if the contents were found to be invalidated 
     * when the editor gained focus
     */
    private void displayContentsInvalidatedDialog(){
        // The flag is cleared before the dialog opens, so each invalidation produces one warning.
        if (!contentsInvalidated) return;
        contentsInvalidated = false;
        MessageDialog.openWarning(
            Display.getDefault().getActiveShell(),
            IAManager.ContentsChangedDialog_title,
            IAManager.ContentsChangedDialog_text
        );
    }

    /**
     * Restores the selections after a load operation has completed.
     */
    private void restoreSelection(){
        // Re-applies the selection saved in the model context after new content has been loaded.
        setSelection(model.context.getCurrentSelection());
    }

    public void setSelection(final Object[] selectedElements)
    {
        // A null array means there is nothing to restore; otherwise the selection is applied to
        // the table through runTaskInUIThread.
        if (selectedElements == null) return;
        
        ObjectListUtility.runTaskInUIThread(new Runnable() {
            public void run(){
                tableComp.setSelection(selectedElements);
            }
        });
    }

    /**
     * Delegates to the table's current selection.
     */
    public IStructuredSelection getSelection()
    {
        return tableComp.getSelection();
    }

    private void refreshViewAfterRevert() {
        // Navigation unwinds only when the context has lost its container.
        Object object = model.context.container;
        if(object == null)
            backToObjectList();
    }
    
    public void saveChangePlanAction(final ChangePlan activePlan){
        // Plans that are not PersistentChangePlan, including null, are ignored.
        if(!((Object)activePlan instanceof PersistentChangePlan)){
            return;
        }
        // The shell comes from Display.getCurrent(), so this must run on the UI thread; the dialog
        // runs the save on that thread (fork false) with no cancel button.
        ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
        try {
            dialog.run(false, false, new IRunnableWithProgress(){
                public void run(IProgressMonitor monitor)
                        throws InvocationTargetException, InterruptedException {
                    try {
                        // After a successful save the marker manager is told and the status line
                        // names the saved plan.
                        ChangePlanService.saveChangePlan((PersistentChangePlan)(Object)activePlan, monitor);
                        MarkerManager markerManager = MarkerManager.getInstance();
                        markerManager.changePlanSaved(activePlan);
                        IStatusLineManager statusline = getEditorSite().getActionBars().getStatusLineManager();
                        statusline.setMessage(NLS.bind(IAManager.ObjectListEditor_Persistent_Change_Plan, activePlan.getName()));
                    } catch (CoreException e) {
                        Activator.log(e);
                    }
                }});
                    
        } catch (InvocationTargetException e) {
            Activator.log(e);
        } catch (InterruptedException e) {
            Activator.log(e);
        }
    }

    /**
     * @return Returns the copyright string.
     */
    public static String copyright()
    {
        // Returns a fixed license notice built from string literals; nothing in this class calls
        // it.
        return "Licensed Materials - Property of IBM" //$NON-NLS-1$
                + " 5724-X85" //$NON-NLS-1$
                + " \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government " //$NON-NLS-1$
                + "Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
