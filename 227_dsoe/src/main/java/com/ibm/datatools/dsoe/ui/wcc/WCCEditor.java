/*
 * Hosts a workload project's tabs in an Eclipse editor, building each tab lazily from a handler
 * looked up by the tab's displayed text. Eclipse calls init first, which registers the editor,
 * refreshes the subsystem and stores the project model. createPartControl then builds the tab
 * folder and replays setModel, which opens the statement tab plus every tab name saved in the
 * model. Two maps keyed by tab text, name2Tab for open tab items and name2TabHandler for handlers,
 * are kept in step with the model's tab list by showTab, removeTab and the close and ESC
 * listeners. The model's dirty flag is mirrored into the editor's dirty state and announced
 * through PROP_DIRTY.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import java.sql.Connection;

import com.ibm.datatools.dsoe.ui.workload.manage.ServiceWorkloadDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Listener;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;

/**
 * This class represents an instance of Workload Editor, which shows the tabs of a workload project.
 */
@Deprecated
public class WCCEditor extends EditorPart implements ServiceWorkloadDialog.Owner {

	public static final String ID = "com.ibm.datatools.dsoe.ui.wcceditor";
	protected Composite rootPanel;
	public WCCEditorInput wccEditorInput;
	
	/**
	 * Saving goes through save(), so nothing is written when the model is missing or not dirty.
	 */
	public void doSave(IProgressMonitor monitor){
		save();
	}

	public void doSaveAs(){
	}

	public void init(IEditorSite site, IEditorInput input)throws PartInitException{
		setSite(site);
		setInput(input);
		setPartName(input.getName());	
	
		// The cast means this editor only accepts WCCEditorInput; any other input throws
		// ClassCastException.
		wccEditorInput = (WCCEditorInput)input;
		
		// The editor is registered twice, once under the model and once under its subsystem name
		// and workload name, and dispose removes it with a single unregister call.
		WCCEditorRegister.register(wccEditorInput.getWorkloadModel(), this);
		WCCEditorRegister.register(wccEditorInput.getWorkloadModel().getSubsystemName(), wccEditorInput.getWorkloadModel().getName(), this);
	
		updateSybsystem();
		
		// At this point the tab folder does not exist yet, so setModel only stores the model and
		// copies its dirty flag; createPartControl later calls setModel again to build the tabs.
		setModel((ProjectModelWCC)(wccEditorInput.getWorkloadModel())); 
	}
	
	public boolean isDirty(){
		return dirty;
	}
	
	public boolean isSaveAsAllowed(){
		return false;
	}
	/**
	 * Static counter shared by all editors, only incremented by simulateRefresh.
	 */
	static int i = 0;
	private static final String TAG_PROJECTNAME = "osc_workload_name";
	/**
	 * Set only by setDeleteView; dispose checks it to decide whether to clean up.
	 */
	private boolean KILLVIEW = false;
	private boolean dirty = false;
	/**
	 * Tracks the busy state shown in the title so showBusy can ignore repeated calls with the same
	 * value.
	 */
	private boolean busystatus = false;
	private CTabItem relatedSQLTabItem = null;
	private TabHandler4WIARelatedSQLStatemens relatedSQLTabHandler;
	public Subsystem getCurrentSubsystem()
	{
		return wccEditorInput.getSubsystem();
	}
	
	public synchronized Workload getCurrentWorkload()
	{
		return wccEditorInput.getWorkload();
	}

	// the Service Workload dialog serves the editor's workload over its subsystem's connection
	public Workload getFirstSelectedWorkload()
	{
		return getCurrentWorkload();
	}

	public Connection getSubsystemConnection()
	{
		return getCurrentSubsystem().getConnection();
	}

	public void lockPanel(boolean toLock)
	{
		showBusy(toLock);
	}
    /**
	 * This constructor creates the maps of tabs and tab handlers.
	 */
	public WCCEditor()
	{
		super();
		
		// build name2Tab
		name2Tab = new HashMap();	
		name2TabHandler = new HashMap();
		// the advisor result tabs' handlers, by the tab names the workload actions show them under
		statisticsTabHandler = new TabHandler4WSA();
		wqaSummaryTabhandler = new TabHandler4WQASummary();
		wqaTabhandler = new TabHandler4WQA();
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_SA, statisticsTabHandler);
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_SADETAIL, new TabHandler4WSADetail());
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_WQASUMMARY, wqaSummaryTabhandler);
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_WQA, wqaTabhandler);
		// the statement tab's handler, and the index advisor and task tabs' that its actions show
		statementTabHandler = new TabHandler4Statement();
		wiaTabHandler = new TabHandler4WIA();
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_STMT, statementTabHandler);
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_IA, wiaTabHandler);
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_ADVISORS, new TabHandler4WorkloadAdvisors());
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_SCHEDULE, new TabHandler4Task());
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_HISTORY, new TabHandler4History());
		name2TabHandler.put(OSCUIMessages.WORKLOADVIEW_USER, new TabHandler4User());
		
		relatedSQLTabItem = null;                       
	}
	
	public void createPartControl(Composite parent){ 
		if (GUIUtil.isTraceEnabled()){
		  
			GUIUtil.simpleEntry(CLASSNAME, "createPartControl");
		}
		this.rootPanel = parent;
		Composite panelRoot = new Composite(parent, SWT.NONE);		
		panelRoot.setLayout(new FillLayout());	
		 FormToolkit toolkit = new FormToolkit(Display.getCurrent());
		 Form form = toolkit.createForm(panelRoot);	     
	     form.setText(OSCUIMessages.WCC_EDITOR_TITLE);
	     form.setImage(ImageEntry.createImage("workload.gif"));
	     toolkit.decorateFormHeading(form); 
	     Composite base=form.getBody();
	     base.setLayout(new FillLayout());
	     // add work load tab folder 
		tabFolder = new CTabFolder(base, SWT.FLAT|SWT.BOTTOM|SWT.CLOSE);
		tabFolder.addPaintListener(MenuControler.getMCInstance());
		addtabListener();
		// When init ran first, pModel is already set, and this second setModel call is what
		// actually creates the tabs.
		if(pModel != null)
			setModel(pModel);
		update();
		
		
		// special treatment for help
		getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(tabFolder, "com.ibm.datatools.dsoe.ui.workload_project_view");
	
		if (GUIUtil.isTraceEnabled()){
			GUIUtil.simpleExit(CLASSNAME, "createPartControl");
		}
	}

	public void setViewTitle(String name)
	{
		this.setPartName(name);
	}
	
	
	public WorkloadViewTabHandler getTabHandler(String tabName)
	{
		// Returns null for a tab name that has no handler registered.
		return (WorkloadViewTabHandler)name2TabHandler.get(tabName);
	}	
	public CTabItem getTab(String tabName)
	{
		Object tabi=name2Tab.get(tabName);
		if(tabi!=null)
			return (CTabItem)tabi;
		return null;
	}
	
	/**
	 * Returns the handler associated with the current displaying tab, if any.
	 */
	
	public WorkloadViewTabHandler getShownTabHandler()
	{
		// The handler is found by the selected tab's text, so a selected tab whose text is not a
		// key in name2TabHandler also yields null.
		if(tabFolder.getSelection()!=null){
			String name=tabFolder.getSelection().getText();
			return (WorkloadViewTabHandler)name2TabHandler.get(name);
		}else{
			return null;
		}
	}
	public void showTab(String tabName){
		if(GUIUtil.isTraceEnabled()){
		  GUIUtil.simpleEntry(CLASSNAME,"showTab");
		}
		GUIUtil.traceOnly(CLASSNAME,"showTab",tabName);
		// A null or empty name is ignored without touching the model's dirty flag.
		if(tabName == null || tabName.equals("")){
			if(GUIUtil.isTraceEnabled()){
			    GUIUtil.simpleExit(CLASSNAME,"showTab");
			}
			return;
		}
		CTabItem tab=(CTabItem)name2Tab.get(tabName);
		// An already open tab is only brought to the front and refreshed, and the model is left
		// untouched.
		if(tab!=null){
			tabFolder.setSelection(tab);
			WorkloadViewTabHandler tabhandler= (WorkloadViewTabHandler)name2TabHandler.get(tabName);
			tabhandler.update();
		}else{
			// A tab not shown yet marks the model dirty; a tab with a handler is created by it and
			// recorded in the model's tab list.
			pModel.setDirty(true);
			WorkloadViewTabHandler tabhandler =  (WorkloadViewTabHandler)name2TabHandler.get(tabName);
			if(tabhandler==null){
				if(GUIUtil.isTraceEnabled()){
				    GUIUtil.simpleExit(CLASSNAME,"showTab");
				}
				return;
			}
			tab = new CTabItem(tabFolder, 832);
			tab.setText(tabName);
			// The handler builds the tab's control with the folder as parent and receives this
			// editor and the model, so it can call back into the editor.
			tab.setControl(tabhandler.createPartControl(tabFolder, this, pModel));
			name2Tab.put(tabName, tab);
			// Recording the name in the model lets setModel reopen this tab the next time the
			// project is loaded.
			pModel.addTab(tabName);
			// The index advisor tab item is also kept in the public wiaTab field.
			if(tabName.equals(OSCUIMessages.WORKLOADVIEW_IA))
				wiaTab = tab;
			tabFolder.setSelection(tab);
			tabhandler.update();
		}
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleExit(CLASSNAME,"showTab");
		}
	}
	

	/**
	 * Returns false when there is no subsystem; otherwise reports whether the subsystem is the
	 * tutorial one.
	 */
	public boolean isDemoProject(){
		Subsystem subsystem = getCurrentSubsystem();
		if(subsystem != null)
			return subsystem.isTutorial();
		return false;
	}
	
	/**
	 * Refreshes the workload list and the selected tab.
	 */
	public void refreshWorkload(){
		updateWorkloadList();
		tabFolderSelectionChanged();
	}	
	
	/**
	 * method for update view.
	 * it calls update() function in the tab handler of the selected tab.
	 */
	public void update()
	{
		// Walks every open tab but refreshes only the handler of the selected one; the shared
		// tabIterator field is reused by tabFolderSelectionChanged.
		tabIterator=name2Tab.values().iterator();
		while(tabIterator.hasNext()){
			CTabItem item= (CTabItem)tabIterator.next();
			if(item==tabFolder.getSelection())
				((WorkloadViewTabHandler)name2TabHandler.get(item.getText())).update();
		}
	}
	
	/**
	 * Creates the workload statement tab.
	 */
	private void createBasicTabs()
	{
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleEntry(CLASSNAME,"createBasicTabs");
		}

		// The statement tab is created without a close style, unlike tabs from showTab, and its
		// item is kept in workloadTab.
		workloadTab = new CTabItem(tabFolder, 768);
		workloadTab.setText(OSCUIMessages.WORKLOADVIEW_STMT); 
		workloadTab.setControl(statementTabHandler.createPartControl(tabFolder, this, pModel));
		name2Tab.put(OSCUIMessages.WORKLOADVIEW_STMT, workloadTab);		

        if(GUIUtil.isTraceEnabled()){
        	GUIUtil.simpleExit(CLASSNAME,"createBasicTabs");
        }
        
	}	

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 * set focus of a control
	 */
	public void setFocus()
	{
		// Each time the editor gains focus it reconnects the subsystem, reloads the workload list
		// and refreshes the selected tab, so tabs pick up changes made elsewhere.
		updateSybsystem();
		updateWorkloadList();
		tabFolder.setFocus();
		tabFolderSelectionChanged();
	}
	
	private void updateSybsystem()
	{
		// Nothing happens unless the input has a subsystem and the connection provider connects; a
		// failed connect leaves the subsystem and model unchanged.
		if (getCurrentSubsystem() != null && (wccEditorInput.getConnectionProvider().connect())) {			
			Subsystem subsystem = wccEditorInput.getSubsystem();	
			subsystem.setEnabled(true);	
			// Objects.equals handles a null alias or a null stored name; the model is saved only
			// when the alias really changed.
			if(pModel != null && !Objects.equals(subsystem.getAlias(), pModel.getSubsystemName())){
				pModel.setSubsystemName(subsystem.getAlias());
				pModel.save();
				// syncExec runs the explorer refresh on the UI thread and blocks until it
				// finishes, so the refresh is done before this method returns.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
					public void run() {						
						ProjectExplorerContentProvider.refreshElement(pModel.getParent());
						}
					});
			}//if
		}//if
	}
	
	protected void updateWorkloadList(){
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleEntry(CLASSNAME, "updateWorkloadList");
		}
		if(getCurrentSubsystem() == null){
			return;
		} else{
			// If the workload list view is not open yet it is shown by id first, since getDefault
			// is then used to load the collection.
			if (WorkloadListView.getDefault() == null) {
				ViewUtil.showViewPartbyID("ID_WORKLOAD_LIST_VIEW");
			}
			WorkloadListView.getDefault().getWorkloadCollection(getCurrentSubsystem(), pModel);
		}
        if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleExit(CLASSNAME, "updateWorkloadList");
		}
	}
	
	public void dispose()
	{
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleEntry(CLASSNAME,"dispose");
		}
        
		// The editor is unregistered on every dispose, even when the method returns early below.
		WCCEditorRegister.unregister(this);
		
		// Unless setDeleteView was called, an editor that has a model returns here, skipping
		// cleanUp and super.dispose.
		if(!KILLVIEW){
			if(pModel != null){
				return;
			}
		}		
        if(GUIUtil.isTraceEnabled()){
			GUIUtil.exitTraceOnly(CLASSNAME,"dispose","remove the view because of deleting a project");
		}
		
        cleanUp();
        
		super.dispose();
		
	}
	
	private void cleanUp()
	{
		// Maps, folder and iterator are set to null after clearing, so any later call that uses
		// them would fail with NullPointerException.
		name2Tab.clear();
		name2Tab = null;
		name2TabHandler.clear();
		name2TabHandler = null;
		
		tabFolder.dispose();
		tabFolder = null;
		
		tabIterator = null;
		relatedSQLTabItem = null;
	}
	
	/**
	 * Secondary ID contains the persisted instance information
	 */
	private String secondaryID = null;

	public void setSecondaryID(String id){
		if( GUIUtil.isTraceEnabled()){
	    	GUIUtil.entryTraceOnly(CLASSNAME,"setSecondaryID",id);       
		}
		// Only the first non-empty id is kept; later calls do not replace it.
		if(secondaryID == null || secondaryID.equals(""))
			secondaryID = id;
		
		if( GUIUtil.isTraceEnabled()){
	    	GUIUtil.simpleExit(CLASSNAME,"setSecondaryID");
		}
	}
	public String getSecondaryID() {  return secondaryID;	}
	
	private static final String CLASSNAME = WCCEditor.class.getName();
	
	private Iterator tabIterator;
	/**
	 * Maps tab text to its open CTabItem; the statement tab is stored under WORKLOADVIEW_STMT.
	 */
	HashMap name2Tab;
	private HashMap name2TabHandler;
	/**
	 * The statement tab item, which tabFolderSelectionChanged skips when refreshing.
	 */
	CTabItem workloadTab;
	CTabItem userTab;
	CTabItem historyTab;
	CTabItem reportTab;
	CTabItem taskTab;
	
	CTabItem stmtTab;
	CTabItem statisticsTab;
	CTabItem advisorTab;
	CTabItem wsaDetailTab;
	public CTabItem wiaTab;
	
	CTabItem wqaSummaryTab;
	CTabItem wqaTab;

	// the handlers of the advisor result tabs, to which the workload actions hand their results
	public TabHandler4WSA statisticsTabHandler;
	public TabHandler4WQASummary wqaSummaryTabhandler;
	public TabHandler4WQA wqaTabhandler;
	public TabHandler4Statement statementTabHandler;
	public TabHandler4WIA wiaTabHandler;
	
	/**
	 * Public fields so tab handlers and workload actions can reach the model, the folder and each
	 * other directly.
	 */
	public ProjectModelWCC pModel;
	public CTabFolder tabFolder;

	/*
	 * flag to find out if user deleted the view
	 */
	public void setDeleteView()
	{
		KILLVIEW = true;
	}
	/**
	 * remove a tab from CTabFolder.
	 * @param tabName
	 */
	public void removeTab(String tabName)
	{
		// Names not in name2Tab, such as the related SQL tab, are ignored.
		Object o=name2Tab.get(tabName);
		if(o==null || !(o instanceof CTabItem)) return;
		CTabItem tab=(CTabItem)o;
		WorkloadViewTabHandler tabhandler= (WorkloadViewTabHandler)name2TabHandler.get(tabName);
		// The handler is disposed before the tab item and the name is dropped from the model's tab
		// list, so a reload does not reopen the tab.
		tabhandler.dispose();
		pModel.delTab(tab.getText());
		name2Tab.remove(tab.getText());
		tab.dispose();
		// The project navigator is refreshed after the tab list changes.
		ViewUtil.refreshProjectNav();	
	}
	
	private void addtabListener(){
		// attached key listener to remove tab
		tabFolder.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent event)
			{
				switch (event.keyCode) {
				case SWT.ESC:
					CTabItem selectedItem = tabFolder.getSelection();
					// ESC closes the selected tab the same way removeTab() does, except for the
					// project and statement tabs. The related SQL tab closes without handler cleanup.
					if(!selectedItem.isShowing()){
						break;
					}
					CTabItem tab=(CTabItem)selectedItem;
					String tabname=tab.getText();
					if(tabname.equals(OSCUIMessages.WORKLOADVIEW_PROJECT) || tabname.equals(OSCUIMessages.WORKLOADVIEW_STMT)){
						break;
					}
					// The related SQL tab has no entry in either map or in the model, so it is
					// only disposed and its reference cleared so addRelatedSQLTab builds a new
					// one.
					if(tab == relatedSQLTabItem){
						relatedSQLTabItem = null;
						tab.dispose();
						break;
					}
					WorkloadViewTabHandler tabhandler= (WorkloadViewTabHandler)name2TabHandler.get(tabname);
					tabhandler.dispose();
					pModel.delTab(tab.getText());
					name2Tab.remove(tab.getText());
					tab.dispose();
					ViewUtil.refreshProjectNav();	
					break;
				}
			}
		});
		
		// add close tab listener
		tabFolder.addCTabFolder2Listener(new CTabFolder2Listener(){
			public void close(CTabFolderEvent event)
			{
				if(event.item instanceof CTabItem )
				{
					CTabItem tab=(CTabItem)event.item;
					String tabname=tab.getText();
					// Setting doit to false vetoes the close, so the statement tab can never be
					// closed with its close button.
					if(tabname.equals(OSCUIMessages.WORKLOADVIEW_STMT))
						event.doit=false;
					else if(tab == relatedSQLTabItem){
						relatedSQLTabItem = null;
						event.doit=true;
					} else
					{
						// The item itself is not disposed here; with doit true the tab folder
						// disposes it after this listener returns.
						WorkloadViewTabHandler tabhandler= (WorkloadViewTabHandler)name2TabHandler.get(tabname);
						tabhandler.dispose();
						pModel.delTab(tab.getText());
						name2Tab.remove(tab.getText());
						ViewUtil.refreshProjectNav();	
						event.doit=true;
					}	
				}else event.doit = true;	
			}
			public void maximize(CTabFolderEvent event) {}
			public void minimize(CTabFolderEvent event) {}
			public void restore(CTabFolderEvent event) {}
			public void showList(CTabFolderEvent event) {}
		});
		// Empty listener; resizing and moving the folder trigger no action.
		tabFolder.addControlListener(new ControlListener(){
			public void controlMoved(ControlEvent e) {}
			public void controlResized(ControlEvent e) {}			
		});
		tabFolder.addSelectionListener(new SelectionAdapter()
		{
			/*
			 *  (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e)
			{
				tabFolderSelectionChanged();
			}
		});
	}
	
	/**
	 * Method tabFolderSelectionChanged.
	 */
	protected void tabFolderSelectionChanged()
	{
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.traceOnly(CLASSNAME, "tabFolderSelectionChanged", "Workload project tab selection changed.");
		}
		
        // The dirty state is synchronised before any tab refresh, so the save indicator follows
        // changes made in the previously selected tab.
        updateDirtyStatus();
        
		tabIterator=name2Tab.values().iterator();
		while(tabIterator.hasNext()){
			CTabItem item= (CTabItem)tabIterator.next();
			if(item==tabFolder.getSelection())
			{
				// Selecting the statement tab does not refresh its handler; every other tab found
				// in name2Tab is refreshed and the loop stops at the first match.
				if(item==workloadTab)
					return;
				((WorkloadViewTabHandler)name2TabHandler.get(item.getText())).update();
				return;
			}
		}
	}
	

		
	/**
	 * call when marking model as dirty.
	 * @return
	 */
	public boolean updateDirtyStatus()
	{
		// PROP_DIRTY is fired only when the editor's flag actually changes, for example from false
		// to true the first time the model turns dirty.
		if(pModel.isDirty())
		{if(dirty==false){dirty=true;firePropertyChange(IEditorPart.PROP_DIRTY);}
		}
		else
		{if(dirty==true){dirty=false;firePropertyChange(IEditorPart.PROP_DIRTY);}
		}
		return this.dirty;
	}
	
	
	/**
	 * This show busy item for project view.
	 * 
	 * @param busy if true, the busy style item will be shown; otherwise the busy style item will be removed.
	 */
	public void showBusy(boolean busy)
	{
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.entryTraceOnly(CLASSNAME, "showBusy", String.valueOf(busy));
		}
		
		// Returning early on an unchanged state keeps the label from being appended twice; for
		// part name W1, busy true sets W1 plus a space and the PROJVIEW_BUSY text, and busy false
		// cuts the name back to W1 at the first occurrence.
		if(busystatus == busy){
			return;
		} else if(busy){
			this.setViewTitle(this.getPartName() + " " + OSCUIMessages.PROJVIEW_BUSY);
		} else if (this.getPartName().indexOf(" " + OSCUIMessages.PROJVIEW_BUSY) >= 0){
			this.setViewTitle(this.getPartName().substring(0,this.getPartName().indexOf(" " + OSCUIMessages.PROJVIEW_BUSY)));
		}
		busystatus = busy;
		// The whole tab folder is disabled while busy, blocking tab switching and closing.
		tabFolder.setEnabled(!busy);
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleExit(CLASSNAME, "showBusy");
		}
	}
	
	
	/**
	 *  Method to set content save.
	 *  Call pModel.saveProject()
	 */
	public void save()
	{       
        if(GUIUtil.isTraceEnabled()){
            GUIUtil.simpleEntry(CLASSNAME, "save");
        }
        if(pModel==null)
		{
			if(GUIUtil.isTraceEnabled())
			{
				GUIUtil.traceOnly(CLASSNAME, "save", "project model is null");
			}
			return;
		}
        
		if(!pModel.isDirty())
		{
			if(GUIUtil.isTraceEnabled())
			{
				GUIUtil.traceOnly(CLASSNAME, "save", "project model is not dirty");
			}
			return;
		}
		// After saving, updateDirtyStatus reads the model's flag again and fires PROP_DIRTY if the
		// editor's state changed.
		pModel.saveProject();
		updateDirtyStatus();  
		if(GUIUtil.isTraceEnabled()){
        	GUIUtil.simpleExit(CLASSNAME, "save");
        }
	}
	
	public boolean getBusyStatus()
	{
		return busystatus;
	}

	/**
	 * This method initializes the project model.
	 * Param here will be value of pModel.
	 */
	public void setModel(ProjectModelWCC model){
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleEntry(CLASSNAME, "setModel");
		}
		// The model is always stored, but tabs are built only when the folder exists.
		pModel=model;
		if(tabFolder!=null){
			if(GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASSNAME, "setModel", "Using project " + model.getProjectName());
			// create Workload tab first;
			createBasicTabs();
			Iterator it=pModel.getTabList();
			// An empty tab list is filled from the items now in the folder, read from last to
			// first; after createBasicTabs this is just the statement tab.
			if(!it.hasNext()){
				// nothing in pModel's list since projects are just created or get corrupted,
				// try to initialize.
				CTabItem[] items=tabFolder.getItems();
				for(int i=items.length;i-->0;){
					pModel.addTab(items[i].getText());
					
					if(GUIUtil.isTraceEnabled())
						GUIUtil.traceOnly(CLASSNAME, "setModel", "add tabName into projectModel's tablist: " + items[i].getText());
				}
			}else{
				// got some tabnames from pModel, so use them to initialize project.
				boolean dirty=pModel.isDirty();
				while(it.hasNext()){
					String tabname=(String)it.next();
					// The statement tab name, if saved in the list, is already in name2Tab, so
					// showTab only selects it instead of creating a second item.
					showTab(tabname);
					
					if(GUIUtil.isTraceEnabled())
						GUIUtil.traceOnly(CLASSNAME, "setModel", "initialize tab:" + tabname);
				}
				pModel.setDirty(dirty);
			}
			
			// The statement tab ends up selected whatever tab showTab opened last.
			tabFolder.setSelection(workloadTab);
			tabFolder.update();
			
			update();
		}
		// Only a dirty model raises the editor's flag here; a clean model leaves a previous true
		// value in place.
		if( pModel.isDirty()){
			this.dirty = true;
			firePropertyChange(PROP_DIRTY);
		}
		
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleExit(CLASSNAME, "setModel");
		}
	}
	public void addRelatedSQLTab(int[] instanceIDs)
    {
        if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleEntry(CLASSNAME, "addRelatedSQLTab");
		}
        // one related SQL tab, shown again with the statements of each request
        if(relatedSQLTabHandler == null)
        	relatedSQLTabHandler = new TabHandler4WIARelatedSQLStatemens();
        // The item is rebuilt if it was never created or the user closed it, while one handler is
        // kept for the editor's lifetime and fed the new ids each time.
        if(relatedSQLTabItem == null || relatedSQLTabItem.isDisposed()){
        	relatedSQLTabItem = new CTabItem(tabFolder, 832);
        	relatedSQLTabItem.setText(OSCUIMessages.DIALOG_WIASQL);
        	relatedSQLTabItem.setControl(relatedSQLTabHandler.createPartControl(tabFolder, this, pModel));
        }
        relatedSQLTabHandler.initialize(instanceIDs);
        // This tab is not in name2Tab, so update and tabFolderSelectionChanged never refresh its
        // handler.
        tabFolder.setSelection(relatedSQLTabItem);
    }

	//just for test
	public void simulateRefresh() {
		// Replaces the current model with a new one named by an empty string, then rebuilds the
		// tabs through setModel.
		pModel = new ProjectModelWCC("", null);
			i++;	
			if(pModel != null)
				setModel(pModel);
		update();
	}
	/**
	 * Marks the editor dirty and notifies listeners without checking or changing the model's own
	 * flag.
	 */
	public void setDirty() {
		this.dirty = true;
		firePropertyChange(PROP_DIRTY);

	}

	public void setPartName(String name) { 
		super.setPartName(name);
	}	
}
