/*
 * Builds a dashboard tab that lists existing indexes as house-cleaning candidates, grouped under
 * their tables in a checkbox tree, with toolbar and popup menu actions to show DDL, show related
 * SQL and run drop DDL. createPartControl must run first, because every other method uses the
 * tree, viewer and action items it creates. Callers then pass the table list through
 * setHouseCleanTables and call updateRecommendationTable, which fills the tree and checks every
 * row. After each check change, select-all, deselect-all or refresh, updateTreeMenuStatus
 * recomputes which actions are enabled. Running DDL collects drop statements for the checked
 * indexes, shows them for review, asks for confirmation and schedules a background job.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.util.CheckboxTreeViewerManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.model.UIWIAIndex;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.ui.wcc.WIADetailDialog;
import com.ibm.datatools.dsoe.ui.wcc.WIAHouseCleanIndexLabelProvider;
import com.ibm.datatools.dsoe.ui.wcc.WIAHouseCleanIndexProvider;
import com.ibm.datatools.dsoe.ui.wcc.WIARelatedSQLDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class ReviewWIATabHouseClean
{

  /**
   * Computed once at class load from the first value of GUIUtil.getSystemResolution(). For
   * example, 1280 gives a rate of 1.25 and a width hint of 525, while 1024 gives exactly 420.
   */
  private static float rate = GUIUtil.getSystemResolution()[0] / 1024F;
  static int TABLE_WIDTH_HINT = (int) (420F * rate);

  public Properties wiaProperties;

  private CheckboxTreeViewer viewer;

  Tree tree;

  private Composite compRoot;

  private CheckboxTreeViewerManager manager;

  /**
   * The order matters: createPartControl sets column widths by position, giving 100 to columns 0
   * and 2, 150 to column 3 and 60 to the rest.
   */
  private static final String COLUMNS[] = new String[] {
      OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_FEATURE_DETAIL,
      OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION,
      OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_OBJECT,
      OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_COLUMNS,
      OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATION_TIME,
      OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME};

  /**
   * When this is null or empty, updateRecommendationTable clears the tree and updateTreeMenuStatus
   * disables every tree action.
   */
  private List<UITable> houseCleanTables;

  private IContext context;

  private WorkloadIndexAnalysisInfoImpl wiaInfo;

  private ToolBar toolbar;

  private ToolItem showDDLToolbar;

  private ToolItem showRelatedSQLToolbar;

  private ToolItem runDDLToolbar;

  protected ToolItem selectAll;

  protected ToolItem deSelectAll;

  private MenuItem showDDLMenu;

  private MenuItem showRelatedSQLMenu;

  private MenuItem runDDLMenu;

  private MenuItem selectAllMenu;

  private MenuItem deSelectAllMenu;

  private Workload currentWorkload;

  public ReviewWIATabHouseClean(Properties props,
      WorkloadIndexAnalysisInfoImpl wiaInfo,IContext context)
  {
    this.wiaProperties = props;
    this.wiaInfo = wiaInfo;
    this.context = context;

  }

  public Composite createPartControl(CTabFolder tabFolder)
  {
    Composite composite = new Composite(tabFolder, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    composite.setLayout(layout);
    composite.setBackground(composite.getParent().getBackground());
    
    // The toolbar is built before the tree so it sits above it in the one-column grid. Its items
    // must also exist before updateTreeMenuStatus runs at the end of this method.
    createToolbar(composite);

    tree = new Tree(composite, SWT.CHECK | SWT.V_SCROLL
        | SWT.BORDER | SWT.FULL_SELECTION);
    tree.setToolTipText("");
    viewer = new CheckboxTreeViewer(tree);
    viewer.setContentProvider(new WIAHouseCleanIndexProvider());
    viewer.setLabelProvider(new WIAHouseCleanIndexLabelProvider());
    manager = new CheckboxTreeViewerManager(viewer);

    for (int i = 0; i < COLUMNS.length; i++)
    {
      TreeColumn c = new TreeColumn(tree, SWT.BORDER);
      c.setText(COLUMNS[i]);
      if (i == 0 || i == 2)
      {
        c.setWidth(100);
      }
      else if (i == 3)
      {
        c.setWidth(150);
      }
      else
      {
        c.setWidth(60);
      }
    }

    tree.setHeaderVisible(true);
    tree.setLinesVisible(true);
    GridData data = new GridData();
    data.horizontalAlignment = GridData.FILL;
    data.grabExcessVerticalSpace = true;
    data.verticalAlignment = GridData.FILL;

    data.widthHint = TABLE_WIDTH_HINT;
    data.heightHint = 200;
    tree.setLayoutData(data);  
    
    // The popup items are created here because both listeners below and updateTreeMenuStatus use
    // them, so they must exist before any event fires.
    Menu menu = new Menu(tree.getShell(),SWT.POP_UP);
    createTreeMenu(menu);
    tree.setMenu(menu);
    
    // When the first selected row holds a UIIndex, its data is cast to WIAExistingIndex, so index
    // rows must carry that type. The element and its checked state go to the manager, and related
    // SQL is enabled only when the index has relevant statements. That branch returns without
    // calling updateTreeMenuStatus. Any other selection disables related SQL and recomputes the
    // other actions.
    tree.addSelectionListener(new SelectionAdapter(){

      public void widgetSelected(SelectionEvent e)
      {
        int i = tree.getSelectionCount();
        if (i > 0) {
          Object o = tree.getSelection()[0].getData();
          if (o!= null && o instanceof UIIndex) {
            UIIndex index = (UIIndex)tree.getSelection()[0].getData();
            WIAExistingIndex wiaExistingIndex = (WIAExistingIndex)index.getData();
            int c = wiaExistingIndex.getRelevantSQLStatements().size();
            manager.stateChanged(o,tree.getSelection()[0].getChecked());
            // related SQL is only available for an index that has relevant statements
            showRelatedSQLMenu.setEnabled(wiaExistingIndex.getRelevantSQLStatements().size() > 0);
            showRelatedSQLToolbar.setEnabled(wiaExistingIndex.getRelevantSQLStatements().size() > 0);
            return;
          }
        }
        showRelatedSQLMenu.setEnabled(false);
        showRelatedSQLToolbar.setEnabled(false);
        updateTreeMenuStatus();
        return;
      }
      
    });
    
    // updateTreeMenuStatus also switches related SQL off, so after a check change that action
    // stays disabled until a row is selected again.
    viewer.addCheckStateListener(new ICheckStateListener(){

      public void checkStateChanged(CheckStateChangedEvent event)
      {
        updateTreeMenuStatus();
      }
      
    });
    
    updateTreeMenuStatus();
    this.compRoot = composite;
    FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", compRoot);
    return composite;
  }

  private void createToolbar(Composite panel)
  {
    toolbar = new ToolBar(panel, SWT.FLAT | SWT.LEFT);
    toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
    toolbar.setBackground(ColorConstants.listBackground);
    GridData gd = new GridData();
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = GridData.FILL;
    toolbar.setLayoutData(gd);

    showDDLToolbar = new ToolItem(toolbar, SWT.PUSH);
    showDDLToolbar.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_SHOW_DDL_BUTTON);
    showDDLToolbar.setImage(ImageEntry.createImage("showDDLindex.gif"));
    showDDLToolbar.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        showDDL();
      }
    });

    showRelatedSQLToolbar = new ToolItem(toolbar, SWT.PUSH);
    showRelatedSQLToolbar.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON);
    showRelatedSQLToolbar.setImage(ImageEntry.createImage("move_sql.gif"));
    showRelatedSQLToolbar.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        showRelatedSQL();
      }
    });

    runDDLToolbar = new ToolItem(toolbar, SWT.PUSH);
    runDDLToolbar.setImage(ImageEntry.createImage("runDDLindex.gif"));
    runDDLToolbar.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_RUN_BUTTON);
    runDDLToolbar.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        runDDL();
      }
    });

    selectAll = new ToolItem(toolbar, SWT.PUSH);
    selectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
    selectAll.setImage(ImageEntry.createImage("selectAllindex.gif"));
    // Select and deselect start disabled and are enabled only once updateTreeMenuStatus sees a
    // non-empty table list.
    selectAll.setEnabled(false);
    selectAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        selectAll();
      }
    });

    deSelectAll = new ToolItem(toolbar, SWT.PUSH);
    deSelectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
    deSelectAll.setImage(ImageEntry.createImage("deselectAllindex.gif"));
    deSelectAll.setEnabled(false);
    deSelectAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        deSelectAll();
      }
    });
  }

  /**
   * The popup repeats only the first three toolbar actions; select and deselect are on the toolbar
   * alone.
   */
  private void createTreeMenu(Menu toolMenu) {
    
    showDDLMenu = new MenuItem(toolMenu, SWT.PUSH);
    showDDLMenu.setText(OSCUIMessages.WORKLOAD_IATAB_SHOW_DDL_BUTTON);
    showDDLMenu.setImage(ImageEntry.createImage("showDDLindex.gif"));
    showDDLMenu.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        showDDL();
      }
    });
    
    showRelatedSQLMenu = new MenuItem(toolMenu,SWT.PUSH);
    showRelatedSQLMenu.setText(OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON);
    showRelatedSQLMenu.setImage(ImageEntry.createImage("help.gif"));
    showRelatedSQLMenu.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        showRelatedSQL();
      }
    });
    
    runDDLMenu = new MenuItem(toolMenu, SWT.PUSH);
    runDDLMenu.setText(OSCUIMessages.WORKLOAD_IATAB_RUN_BUTTON);
    runDDLMenu.setImage(ImageEntry.createImage("runDDLindex.gif"));
    runDDLMenu.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        runDDL();
      }
    });

  }

  /**
   * Checks are set directly on the widgets through setSelected. SWT does not fire check events for
   * programmatic setChecked, so action state has to be recomputed explicitly afterwards.
   */
  protected void selectAll()
  {
    TreeItem[] roots = tree.getItems();
    if (roots.length < 1)
      return;
    for (TreeItem it : roots)
    {
      setSelected(it, true);
    }
    updateTreeMenuStatus();
  }

  protected void deSelectAll()
  {
    TreeItem[] roots = tree.getItems();
    if (roots.length < 1)
      return;
    for (TreeItem it : roots)
    {
      setSelected(it, false);
    }
    updateTreeMenuStatus();
  }

  /**
   * Show DDL and run DDL need a non-empty table list and at least one checked index, while select
   * and deselect need only the tables. For example, if tables are loaded but only a table row is
   * checked, isIndexChecked is false and both DDL actions stay disabled. A demo project always
   * disables run, whatever is checked.
   */
  private void updateTreeMenuStatus(){  
    boolean isIndexChecked = isIndexChecked();
    boolean hasTables = houseCleanTables!= null && !houseCleanTables.isEmpty();
    
    showDDLMenu.setEnabled(hasTables && isIndexChecked);
    showDDLToolbar.setEnabled(hasTables && isIndexChecked);
    runDDLMenu.setEnabled(hasTables && isIndexChecked);
    runDDLToolbar.setEnabled(hasTables && isIndexChecked);
    
    selectAll.setEnabled(hasTables);
    deSelectAll.setEnabled(hasTables);
    showRelatedSQLMenu.setEnabled(false);
    showRelatedSQLToolbar.setEnabled(false);
    
    if (context.getProjectModel() != null &&
        context.getProjectModel().isDemo())
    {
      runDDLMenu.setEnabled(false);
      runDDLToolbar.setEnabled(false);
    }  
  }

  /**
   * Depth-first recursion, so checking a root row also checks every table and index beneath it.
   */
  private void setSelected(TreeItem item, boolean selected)
  {
    item.setChecked(selected);
    for (int i = 0; i < item.getItemCount(); i++)
    {
      setSelected(item.getItem(i), selected);
    }
  }

  /**
   * Uses the viewer's checked elements rather than walking the widgets. It returns true at the
   * first UIIndex, and checked table rows alone do not count.
   */
  private boolean isIndexChecked() {
    Object[] checkElems = viewer.getCheckedElements();
    if (checkElems == null) {
      return false;
    }
    for (int i = 0; i <checkElems.length;i++){
      if (checkElems[i] instanceof UIIndex) {
        return true;
      }
    }
    return false;
  }
  
  @SuppressWarnings("unchecked")
  private List<UIIndex> getCheckedIndexes() {
    Object[] checkElems = viewer.getCheckedElements();
    if (checkElems == null) {
      return Collections.EMPTY_LIST;
    }
    List<UIIndex> checkedIndex = new ArrayList<UIIndex>();
    for (int i = 0; i <checkElems.length;i++){
      if (checkElems[i] instanceof UIIndex) {
        checkedIndex.add((UIIndex)checkElems[i]);
      }
    }
    return checkedIndex; 
  }
  
  /**
   * Walks exactly three levels (root, table, index) and reads only checked rows at the third
   * level. When an index has both a single DDL and an array of DDLs, all of them are added, single
   * first.
   */
  private ArrayList<String> getSelectedIndexesDDLs()
  {
    ArrayList<String> ddlList = new ArrayList<String>();

    TreeItem[] roots = tree.getItems();
    for (TreeItem item : roots)
    {
      TreeItem[] tables = item.getItems();
      for (TreeItem table : tables)
      {
        TreeItem[] indexes = table.getItems();
        for (TreeItem indexItem : indexes)
        {
          if (indexItem.getChecked())
          {
            Object o = indexItem.getData();
            if (o instanceof UIWIAIndex)
            {
              UIWIAIndex index = (UIWIAIndex) o;
              if (index.getDdl() != null)
                ddlList.add(index.getDdl());
              if (index.getDdls() != null)
                ddlList.addAll(Arrays.asList(index.getDdls()));
            }
          }
        }
      }
    }
    return ddlList;
  }

  /**
   * run DDL according to selection
   */
  protected void runDDL()
  {
    // Does nothing when the tree is empty. Otherwise it builds the list from each checked index's
    // drop DDL, in checked order.
    TreeItem[] items = tree.getItems();
    if (items.length < 1) return;

    final int length = items.length;
    List ddlList = new ArrayList();
    List<UIIndex> checkedIndexes = getCheckedIndexes();
    for (UIIndex index:checkedIndexes){
      
      ddlList.add(index.getDropDDL());
    }
            
    // The statements run only if the user presses OK in the review dialog and then also accepts
    // the warning confirmation.
    WIADetailDialog wiadialog = new WIADetailDialog(compRoot.getShell(), ddlList,2);
    if (wiadialog.open() == Window.OK)
    {
      boolean confirm = MessageDialog.openConfirm(compRoot.getShell(),
          OSCUIMessages.DIALOG_WARNING, OSCUIMessages.WORKLOAD_IATAB_RUN_HOUSE_CLEAN_WARNING);
      if (confirm == false)
        return;

      // the dialog keeps ddlList in step with its edits
      // An empty list after the dialog means nothing runs, even when the user confirmed.
      if (ddlList.size() > 0)
      {
        // The job cannot be cancelled and is shown to the user. The catalog cache refresh is
        // scheduled with this job and the DB2 for z/OS type, right after the job is scheduled.
        OSCUserThread thread = new RunDDLAction(context.getConnection(), ddlList);
        OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
        job.setCancelable(false);
        job.setUser(true);
        job.schedule();
        RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(context.getConnection(), job, DatabaseType.DB2ZOS);
      }
    }
  }

  protected void showRelatedSQL()
  {
    // Acts on the first selected row, not on checked rows. When that row is not a UIWIAIndex, or
    // nothing is selected, no dialog opens.
    UIWIAIndex currentRecommendation = getCurrentSelection();
   
    if (currentRecommendation == null)
      return;

    WIARelatedSQLDialog dia = new WIARelatedSQLDialog(GUIUtil.getShell(), currentRecommendation);
    dia.open();
  }

  private UIWIAIndex getCurrentSelection()
  {
    // Guards against a disposed tree because this can be reached from the menu or toolbar after
    // the tab is gone.
    if (tree != null && !tree.isDisposed() && tree.getSelectionCount() >= 1)
    {
      Object o = tree.getSelection()[0].getData();
      if (o instanceof UIWIAIndex)
        return (UIWIAIndex) o;
    }
    return null;
  }

  /**
   * show DDLs according to selection
   */
  protected void showDDL()
  {
 
    // Unlike runDDL, this passes the checked UIIndex objects themselves, not DDL strings. An empty
    // array is passed when nothing is checked, although the action is disabled in that case.
    List<UIIndex> checkedIndexes = getCheckedIndexes();
    
    WIADetailDialog wiadialog = new WIADetailDialog(compRoot.getShell(), checkedIndexes.toArray(new UIIndex[checkedIndexes.size()]),0);
    wiadialog.open();
    
  }
  
  /**
   * Rebuilds from scratch: clears the items, sets the new input, then expands everything so that
   * every TreeItem exists before the loop checks all rows. A null or empty list just clears the
   * tree. Action state is recomputed in every case.
   */
  public void updateRecommendationTable(){
    
    if (houseCleanTables != null)
    {
      if (!houseCleanTables.isEmpty())
      {
        viewer.getTree().removeAll();
        viewer.setInput(houseCleanTables);
        viewer.expandAll();
        TreeItem[] items = tree.getItems();
        for (TreeItem item: items) {
          setSelected(item,true);
        }
      }
      else{
        tree.removeAll();
      }
    }
    else
    {
      tree.removeAll();
    }
    
    updateTreeMenuStatus();
  }

  /**
   * Only stores the list reference and leaves the tree unchanged; call updateRecommendationTable
   * afterwards to show it.
   */
  public void setHouseCleanTables(List<UITable> houseCleanTables)
  {
    this.houseCleanTables = houseCleanTables;
    
  }
  
  public void setWorkload(Workload wrkld){
    currentWorkload = wrkld;
  }
}
