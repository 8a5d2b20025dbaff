/*
 * Shows one side of a mapping as a JFace tree of wrapper nodes. It finds the tree items that each
 * displayed mapping's input paths (position 1) or output paths (any other position) point at,
 * turns them into line end points, and paints a short line stub beside each item so the mapping
 * line viewer can join the two sides. Filter, expansion and top-item state are kept per view
 * context in ContextFilters; switchContext, setFilterIndex and restoreFilters rebuild the filter
 * chain and reapply that state. Mouse, key, tree-expansion and selection events feed mapping
 * selection back to the editor's selection manager and trigger redraws of this tree and the
 * mapping line viewer. Most methods reach the editor without a null check, so
 * setMappingEditorState must be called before the tree is used.
 */
package org.eclipse.emf.mapping.presentation.viewer;

import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.edit.action.find.FindTarget;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorActionBarContributor;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorState;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingSelectionManager;
import com.ibm.datatools.metadata.mapping.editor.IIDSet;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.presentation.util.GraphicsConstants;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.xsd.XSDNamedComponent;

/**
 * Tree viewer for one side of the mapping editor, acting as its own listener for several event
 * types. The constructor registers it only as the tree's key, mouse-move and mouse-track listener,
 * so selectionChanged, notifyChanged and menuAboutToShow run only if other code adds this viewer
 * to the matching selection provider, notifier or menu manager.
 */
public class MappableTreeViewer extends TreeViewer implements
                              MappableViewer,
                              INotifyChangedListener,
                              ISelectionChangedListener,
                              KeyListener,
                              MouseTrackListener,
                              MouseMoveListener,
                              IMenuListener
{   
  /**
   * Depth expanded in the mapping-groups view when that view has no saved expansion state; see
   * expandTreeNodes. Static, so shared by every instance.
   */
  static private int treeLevelWhereTablesAreFound = 3;
  /**
   * Context a new viewer starts in, and the index of the ContextFilters entry that context first
   * points at.
   */
  static private int defaultContextNumber = DesignViewer.mappingsView;

  /**
   * Depth expanded in the mapping-group-details view and in any other context that has no saved
   * expansion list for its filter index.
   */
  public static final int DEFAULT_EXPAND = 5;

  /**
   * Selects the side this viewer shows: 1 reads a mapping specification's inputs, any other value
   * its outputs. It also decides which side of an item the stubs are drawn on and hit-tested.
   */
  protected int position = 1;
  
  protected String viewerName;

  /**
   * Editor this viewer reports to; setMappingEditorState casts whatever state it is given to this
   * type.
   */
  protected MSLEditor mappingEditorState;
  
  /**
   * Cache from wrapper node to tree item used by navigateToTreeItem(IXPath); switchContext
   * replaces it because refiltering can recreate the items.
   */
  private Map treeItems = null;

  /**
   * Rebuilt by recomputeEndPoints: each mapping's end points on this side, and below it the
   * reverse index from end point to its mappings.
   */
  private HashMap mapping2EndPoint = new HashMap();
  private HashMap endPoint2Mapping = new HashMap();
  /**
   * One end point per distinct tree item, in creation order; the paint listener draws them and
   * getItemAt hit-tests them in this order.
   */
  protected List endPointList = new ArrayList();
  /**
   * Tree items selected at the last selection event that was passed on to the editor; compared
   * with each new selection in handleSelection.
   */
  protected List oldSelectedTreeItems = new ArrayList();
  
  /**
   * The hide and show-only filters are re-added after each filter reset; the hide-unmapped and
   * hide-mapped filters are installed only while their filter index is active.
   */
  protected HideItemsFilter hideItemsFilter = new HideItemsFilter();
  protected ShowOnlyFilter showOnlyFilter = new ShowOnlyFilter();
  protected HideUnmappedItemsFilter hideUnmappedItemsFilter = new HideUnmappedItemsFilter();
  protected HideMappedItemsFilter hideMappedItemsFilter = new HideMappedItemsFilter();
  
  protected IViewContentProvider viewContentProvider;
  protected ViewerSorter sortProvider;

  protected Composite control;
  protected MappableTreeViewer viewer;
  /**
   * Time of the last expand or collapse event; the mouse-down handler skips mapping selection for
   * a left click carrying the same time, so a click that also toggled an item does not select
   * mappings.
   */
  protected int treeEventTime;

  protected String searchString = null;
  
  /**
   * One ContextFilters per view context, indexed by context number; context points at the entry
   * for currentContextNumber after construction and after each switchContext.
   */
  protected ContextFilters[] contextFilters = new ContextFilters[DesignViewer.mappingViewCount];

  protected int currentContextNumber = defaultContextNumber;
  protected ContextFilters context = new ContextFilters();
  
  /**
   * Set for the duration of refreshViewer so the tree selection listener ignores selection events
   * raised by that refresh.
   */
  protected boolean refreshInProgress;
  /**
   * When true, the paint listener shifts each stub by the horizontal scroll position.
   */
  protected boolean platformIsGTK = false;
  
  /**
   * Hover pop-up listing the mappings at a stub, plus the tree item it was built for; mouseHover,
   * mouseMove and mouseExit dispose it when the pointer leaves that item's stub or the tree.
   */
  protected Shell tooltip = null;
  protected TreeItem tooltipTreeItem;
  
  /**
   * Created by the first getFindTarget call and reused afterwards.
   */
  private FindTarget findTarget;
  
  /**
   * Wrapper nodes an anchor of a displayed mapping resolves to, rebuilt by setFilterLists; a node
   * appears once per anchor, so nodes shared by several mappings repeat.
   */
  protected ArrayList directMappedNodes = new ArrayList();
  
  
  /**
   * Constructor for MappableTreeViewer.
   * @param parent
   * @param style
   */
  public MappableTreeViewer(Composite parent, int style)
  {
    super(parent, style);

    // SWT reports its windowing platform as a string; only the GTK port needs the scroll offset
    // applied when painting.
    if (SWT.getPlatform().equals("gtk")) {
      platformIsGTK  = true;
    }
    
    // Every view context gets its own filter state before context is pointed at the current one.
    for (int i = 0; i < DesignViewer.mappingViewCount; i++)
    {
      contextFilters[i] = new ContextFilters();
    }
    context = contextFilters[currentContextNumber];
    // Clears saved expansion lists and top items for every context and filter index.
    resetViewContextData();

    // These listeners read endPointList and mappingEditorState, so events must not arrive before
    // the editor state is set.
    internalAddListeners();

    control = parent;
    viewer = this;

    // navigateToTreeItem caches into this map, so it has to exist before any end point is
    // computed.
    treeItems = new HashMap();
    getTree().addKeyListener(this);
    getTree().addMouseMoveListener(this);
    getTree().addMouseTrackListener(this);
    
    // A fresh context starts at the show-all filter index, which needs only these two filters.
    addFilter(hideItemsFilter);
    addFilter(showOnlyFilter);

    // wrapper nodes are compared by their UIDs
    setComparer
    (new IElementComparer() 
       {
         // Identical references match at once; two wrapper nodes match when their UIDs are equal
         // even if they are distinct objects, so a rebuilt node still finds its old item; anything
         // else falls back to equals.
         public boolean equals(Object a, Object b) { 
            if (a == b)
              return true;
            if (a instanceof IWrapperNode && b instanceof IWrapperNode)
            {                          
              return ((IWrapperNode)a).getUID().equals(((IWrapperNode)b).getUID()); 
            }             
            return a.equals(b);
         }
         public int hashCode(Object element) {
            return element.hashCode();
         }
       });

  }

  /**
   * The root element is expected to be the containment list of loaded schemas; a null or empty
   * list means none are loaded.
   */
  public boolean oneOrMoreSchemasLoaded() { 

    EObjectContainmentEList schemas = (EObjectContainmentEList)getRoot();

    if (schemas == null || schemas.isEmpty())
    {
      return false;
    }
    return true;
  }
  
  /**
   * With no schemas loaded only the context pointers change, since there is no tree state to save
   * or restore. Otherwise the outgoing context's expansion and top item are saved, the outgoing
   * filter index is applied to the incoming context (except in the group-details view), the
   * filters of the new context are rebuilt and its saved expansion and top item are reapplied
   * while the tree is hidden. Example: leaving the mappings view with hide-mapped active makes the
   * groups view open with hide-mapped too.
   */
  public void switchContext(int newContextNumber)
  {

    if ( !oneOrMoreSchemasLoaded())
    { 
      currentContextNumber = newContextNumber;
      context = contextFilters[newContextNumber];
    }
    else 
    {
      saveViewContext();
      
      currentContextNumber = newContextNumber; 
    
      // Read before context is replaced, so the incoming context inherits the outgoing filter
      // index.
      int filter = context.filterIndex;
  
      context = contextFilters[newContextNumber];
  
      if (newContextNumber != DesignViewer.mappingGroupDetailsView)
      {
        setFilterIndex(filter);
      }
    
      // Refiltering can dispose and recreate items, so the item cache starts empty.
      treeItems = new HashMap();
      boolean initiallyVisible = getTree().getVisible();
      if (initiallyVisible)
      {
        getTree().setVisible(false);
      }
      restoreFilters(newContextNumber);
      // Null means the top item saved for the new context's current filter index is used.
      setViewContext(null);
  
      if (initiallyVisible)
      {
        getTree().setVisible(true);
      }
    }
  }
  
  /**
   * Stores the top visible node and all expanded nodes under the current filter index. The
   * group-details view never saves, so its expansion is derived again each time it is shown.
   */
  private void saveViewContext()
  {
    // in case schemas have been removed we need to check if they haven't removed everything
    if (currentContextNumber != DesignViewer.mappingGroupDetailsView && getTree().getItemCount() > 0)
    {
      // getTopItem needs at least one item, which the item-count test above guarantees.
      context.topViewItemNode[context.filterIndex] = (IWrapperNode)getTree().getTopItem().getData();
      context.expandedTreeNodeList[context.filterIndex] = getExpandedTreeNodes();
    }
  }

  /**
   * Expansion runs first because findItem only finds created items, and the saved top node's item
   * may exist only once its ancestors are open.
   */
  private void setViewContext(IWrapperNode topViewNode)
  {
    expandTreeNodes();
    setTopViewItem(topViewNode);
  }

  /**
   * Rebuilds the filter chain for the given index: show-all only clears filters, while the
   * hide-unmapped and hide-mapped indexes first rebuild the mapped-node sets and then add their
   * filter. Any other index keeps the current filters and re-adds hide and show-only. The index is
   * then stored in the current context, the expansion and top item saved for it are restored, and
   * both viewers are refreshed with the tree hidden.
   */
  public void setFilterIndex(int filterIndex)
  {
    boolean initiallyVisible = getTree().getVisible();
    if (initiallyVisible)
    {
      getTree().setVisible(false);
    }
    
    if (filterIndex == DesignViewer.showAllItemsFilterIndex)
    {
      resetFilters();
    }
    else
    if (filterIndex == DesignViewer.hideUnmappedItemsFilterIndex)
    {
      resetFilters();
      // The sets must be filled before the filter goes in, since adding a filter refilters the
      // tree at once using them.
      setFilterLists();
      addFilter(hideUnmappedItemsFilter);
    }
    else
    if (filterIndex == DesignViewer.hideMappedItemsFilterIndex)
    {
      resetFilters();
      setFilterLists();
      addFilter(hideMappedItemsFilter);   
    }
    
    addFilter(hideItemsFilter);
    addFilter(showOnlyFilter);
    context.filterIndex = filterIndex;
    
    setViewContext(null);
    refreshViewerAndMappingLineViewer();
    
    if (initiallyVisible)
    {
      getTree().setVisible(true);
    }
  }

  /**
   * With every slot null, the next expandTreeNodes falls back to the default depth of the current
   * context.
   */
  private void resetViewContextData()
  {
    for (int i = 0; i < DesignViewer.mappingViewCount; i++)
    {
      for (int j = 0; j < DesignViewer.filterCount; j++)
      {
        contextFilters[i].expandedTreeNodeList[j] = null;
        contextFilters[i].topViewItemNode[j] = null;
      }
    }
  }
  
  /**
   * Clears all filters and re-adds those the context's filter index calls for. The group-details
   * view is forced to hide-unmapped and has its mapped-node sets rebuilt first, because its filter
   * depends on them.
   */
  protected void restoreFilters(int newContextNumber)
  {
    resetFilters();
    
    if (newContextNumber == DesignViewer.mappingGroupDetailsView)
    {
      context.filterIndex = DesignViewer.hideUnmappedItemsFilterIndex;
      setFilterLists();
    }
    
    if (context.filterIndex == DesignViewer.hideUnmappedItemsFilterIndex)
    {
      addFilter(hideUnmappedItemsFilter);
    }
    else
    if (context.filterIndex == DesignViewer.hideMappedItemsFilterIndex)
    {
      addFilter(hideMappedItemsFilter);   
    }
    addFilter(hideItemsFilter);
    addFilter(showOnlyFilter);
  }
    
  /**
   * Adds every selected element to the current context's hide set; the set absorbs elements that
   * are already hidden.
   */
  public void addToHideFilter()
  {
    IStructuredSelection selection = (IStructuredSelection)getSelection();
    
    for (Iterator iter = selection.iterator(); iter.hasNext();)
    {
      context.hideNodeList.add((Object)iter.next());
    }

    // the hide filter needs to be removed and then added again
    // so that the filter is executed.
    resetHideFilter();
  }
  
  /**
   * Replaces the hide set with an empty one rather than clearing it, then refilters.
   */
  public void removeHideFilter()
  {
    context.hideNodeList = new HashSet();
    
    // the hide filter needs to be removed and then added again
    // so that the filter is executed.
    resetHideFilter();
  }
  
  /**
   * Empties both sets and refilters with a single refresh.
   */
  public void removeHideAndShowOnlyFilters()
  {
    context.hideNodeList = new HashSet();
    context.showOnlyNodeList = new HashSet();
    resetHideAndShowOnlyFilters();
  }
  
  /**
   * Removing and re-adding a filter makes JFace run it again. While hide-mapped is active it is
   * cycled too, because showFiltered removes nodes from the set that filter reads.
   */
  protected void resetHideAndShowOnlyFilters()
  {
    removeFilter(hideItemsFilter);
    removeFilter(showOnlyFilter);

    if (context.filterIndex == DesignViewer.hideMappedItemsFilterIndex)
    {
      removeFilter(hideMappedItemsFilter);
      addFilter(hideMappedItemsFilter);
    }

    // the hide and show only filter need to be removed and then added again
    // so that the filter is executed.
    addFilter(hideItemsFilter);
    addFilter(showOnlyFilter);
                                    
    refreshViewerAndMappingLineViewer();
  }
  
  /**
   * Both viewers are refreshed so the end points are rebuilt against the refiltered tree.
   */
  public void resetHideFilter()
  {
    removeFilter(hideItemsFilter);
    
    // the hide filter needs to be removed and then added again
    // so that the filter is executed.
    addFilter(hideItemsFilter);
    
    refreshViewerAndMappingLineViewer();
  }
  
  /**
   * Unlike the hide set, the show-only set is replaced by the current selection, not extended.
   */
  public void addShowOnlyFilter()
  {
    IStructuredSelection selection = (IStructuredSelection)getSelection();

    Set showNodes = new HashSet();
    
    for (Iterator iter = selection.iterator(); iter.hasNext();)
    {
      showNodes.add((Object)iter.next());
    }
 
    context.showOnlyNodeList = showNodes;
       
    resetShowOnlyFilter();
  }
  
  public void removeShowOnlyFilter()
  {
    context.showOnlyNodeList = new HashSet();
    resetShowOnlyFilter();
  }
  
  public void resetShowOnlyFilter()
  { 
    removeFilter(showOnlyFilter);
    addFilter(showOnlyFilter);
    
    refreshViewerAndMappingLineViewer();
  }
    
  /**
   * -1 is ALL_LEVELS, so each selected element opens fully through the recursion-guarded
   * internalExpandToLevel below; redraw is suspended for the loop and restored even if an
   * expansion throws.
   */
  public void expandNodeAndChildren()
  {
    IStructuredSelection selection = (IStructuredSelection)getSelection();    
    try 
    {      
      getTree().setRedraw(false);
      for (Iterator iter = selection.iterator(); iter.hasNext();)
      {
        expandToLevel(iter.next(), -1);
      }
    }
    finally 
    {
      getTree().setRedraw(true);
    }
    refreshViewerAndMappingLineViewer();
  }
  
  /**
   * Collapses each selected item and every descendant item the tree has created, not only the
   * selected ones.
   */
  public void collapseNodeAndChildren()
  {
    collapseNodes(getTree().getSelection());
    refreshViewerAndMappingLineViewer();
  }

  /**
   * Depth first: an item is collapsed before its child items are visited.
   */
  private void collapseNodes(TreeItem [] items) {
    if (items != null) {
      for (int i = 0; i < items.length; i++) {
        setExpanded(items[i], false);
        collapseNodes(items[i].getItems());
      }
    }
    else {
      return;
    }
  }    
  
  public int getFilterIndex()
  {
    return context.filterIndex;
  }

  /**
   * Reloads the tree from the mapping root's inputs or outputs and discards every saved
   * per-context state. If loading added a schema, the first schema node not present before becomes
   * the top item so the new schema is in view; otherwise the node that was on top before the
   * reload is kept. Example: two schema nodes before and three after scrolls to the one missing
   * from the old list.
   */
  public void resetViewer()
  { 
    MSLMappingRootSpecification mappingRootSpecification = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)mappingEditorState.getMappingRoot());
    List schemaObjects = position == 1 ? mappingRootSpecification.getInputs() : mappingRootSpecification.getOutputs();

    boolean initiallyVisible = getTree().getVisible();
    if (initiallyVisible)
    {
      getTree().setVisible(false);
    }

    // To preserve the top view item we grab the top item before the new contents are set.
    IWrapperNode saveTopViewNode = getTree().getItemCount() == 0 ? null : 
                                   (IWrapperNode)getTree().getTopItem().getData();

    // Schema nodes are read from the created items before and after setInput, and the two lists
    // are compared below.
    List oldSchemaNodes = getSchemaNodes(); 
    setInput(schemaObjects);
    List newSchemaNodes = getSchemaNodes(); 
    resetFilters();
    resetViewContextData();    
    restoreFilters(currentContextNumber);
    collapseAll();
    
    if (newSchemaNodes.size() > oldSchemaNodes.size())
    {
      setViewContext(getNewSchemaNode(newSchemaNodes, oldSchemaNodes));
    }
    else
    {
      setViewContext(saveTopViewNode);
    }
    
    // End points hold tree items, so they are rebuilt only after setInput has replaced the items
    // and expansion has run.
    recomputeEndPoints();
    getTree().redraw();
   
    if (initiallyVisible)
    {
      getTree().setVisible(true);
    }
  }
  
  /**
   * Top-level items are files and their children are schemas; the data of each second-level item
   * the tree has created is collected.
   */
  public List getSchemaNodes()
  {
    List schemaNodes = new ArrayList();

    TreeItem [] fileNodes = getTree().getItems();
    
    for (int i = 0; i < fileNodes.length; i++) 
    {
      TreeItem [] fileSchemaNodes = fileNodes[i].getItems();
      for (int j = 0; j < fileSchemaNodes.length; j++)
      {
        schemaNodes.add(fileSchemaNodes[j].getData());
      }
    }

    return schemaNodes;
  }
  
  /**
   * Collects the entity node whose data id equals xmiId, searching the created items under each
   * schema and descending into logical package nodes. At most one node per file is added, since
   * the helper stops at its first hit.
   */
  public List getTableNodes(String xmiId)
  {
    List entityNodes = new ArrayList();
    TreeItem [] fileNodes = getTree().getItems();
    
    for (int i = 0; i < fileNodes.length; i++) 
    {
      TreeItem [] fileSchemaNodes = fileNodes[i].getItems();

      handleTablePackage(xmiId, entityNodes, fileSchemaNodes);
    }
    return entityNodes;
  }
  
  /**
   * An item whose data class name matches the logical package implementation, ignoring case, is
   * searched recursively as if it were a schema, and a hit inside it ends the search. Returns
   * whether a match was added.
   */
  private boolean handleTablePackage(String xmiId, List entityNodes, TreeItem[] fileSchemaNodes) 
  {
    for (int j = 0; j < fileSchemaNodes.length; j++)
    {
      TreeItem [] fileEntityNodes = fileSchemaNodes[j].getItems();

      for (int k = 0; k < fileEntityNodes.length; k++)
      {
        if (((IWrapperNode)fileEntityNodes[k].getData()).getData().getClass().getName().equalsIgnoreCase("com.ibm.db.models.logical.impl.PackageImpl"))
        {
          boolean found = handleTablePackage(xmiId, entityNodes, new TreeItem[] {fileEntityNodes[k]});
          if (found) return found;
        }

        if (fileEntityNodes[k].getData() instanceof IWrapperNode)
        {
          IWrapperNode entityWrapperNode = (IWrapperNode)fileEntityNodes[k].getData();

          // Null data ids never match.
          if (entityWrapperNode.getDataId() != null && entityWrapperNode.getDataId().equals(xmiId))
          {
            entityNodes.add(entityWrapperNode);
            return true;
          }
        }
      }
    }
    
    return false;
  }
  
  /**
   * Same walk as getTableNodes one level deeper: attribute items under each entity are matched
   * against xmiId.
   */
  public List getColumnNodes(String xmiId)
  {
    List attributeNodes = new ArrayList();
    TreeItem [] fileNodes = getTree().getItems();
    
    for (int i = 0; i < fileNodes.length; i++) 
    {
      TreeItem [] fileSchemaNodes = fileNodes[i].getItems();

      handleColumnPackage(xmiId, attributeNodes, fileSchemaNodes);
    }
    return attributeNodes;
  }
  
  /**
   * At each level, package items are searched recursively until the first non-package item sets
   * packageProcessingDone; from then on every item at that level is treated as an entity and its
   * children scanned as attributes. Example: items Pkg, Table1, Pkg2 recurse into Pkg, then scan
   * the children of Table1 and of Pkg2 as attributes. Returns whether a match was added.
   */
  private boolean handleColumnPackage(String xmiId, List attributeNodes, TreeItem[] fileSchemaNodes) 
  {
    boolean packageProcessingDone = false;
    for (int j = 0; j < fileSchemaNodes.length; j++)
    {
      TreeItem [] fileEntityNodes = fileSchemaNodes[j].getItems();

      for (int k = 0; k < fileEntityNodes.length; k++)
      {
        if (!packageProcessingDone && ((IWrapperNode)fileEntityNodes[k].getData()).getData().getClass().getName().equalsIgnoreCase("com.ibm.db.models.logical.impl.PackageImpl"))
        {
          boolean found = handleColumnPackage(xmiId, attributeNodes, new TreeItem[] {fileEntityNodes[k]});
          if (found) return found;
        }
        else
        {
          packageProcessingDone = true; 

          TreeItem [] fileAttributeNodes = fileEntityNodes[k].getItems();
               
          for (int l = 0; l < fileAttributeNodes.length; l++)
          {
            if (fileAttributeNodes[l].getData() instanceof IWrapperNode)
            {
              IWrapperNode attributeWrapperNode = (IWrapperNode)fileAttributeNodes[l].getData();

              if (attributeWrapperNode.getDataId() != null && attributeWrapperNode.getDataId().equals(xmiId))
              {
                attributeNodes.add(attributeWrapperNode);
                return true;
              }
            }
          }
        }
      }
    }
    
    return false;
  }
  
  /**
   * Returns the first node of the new list not contained in the old one (a null old list counts as
   * empty), or null when every new node was already there.
   */
  private IWrapperNode getNewSchemaNode(List newSchemaNodes, List oldSchemaNodes)
  {
    IWrapperNode newSchemaNode = null;
    
    for (Iterator iter = newSchemaNodes.iterator(); iter.hasNext();)
    {
      IWrapperNode schemaNode = (IWrapperNode)iter.next();
      
      if (oldSchemaNodes == null || !oldSchemaNodes.contains(schemaNode))
      {
        newSchemaNode = schemaNode;
        break;
      }
    }
    
    return newSchemaNode;
  }

  /**
   * Matches the resource specification by reference identity, not equals, among the created
   * second-level items; null when none matches.
   */
  public TreeItem getSchemaTreeItem(Object schemaResourceSpecification)
  {
    TreeItem [] schemaDatabaseTreeItem = getTree().getItems();
    
    for (int i = 0; i < schemaDatabaseTreeItem.length; i++) 
    {
      TreeItem [] schemaTreeItem = schemaDatabaseTreeItem[i].getItems();
      
      for (int j = 0; j < schemaTreeItem.length; j++)
      {
        if( (schemaResourceSpecification == ((IWrapperNode)schemaTreeItem[j].getData()).getMSLResourceSpecification() ))
        {
          return schemaTreeItem[j];
        }
      }
    }
    
    return null;
  }

  /**
   * This returns the currently selected mappable objects.
   * @return List
   */
  public List getSelectedMappableObjects()
  {
    List list = ((IStructuredSelection)getViewer().getSelection()).toList();
    return list;
  }

  public List getRootNodes() 
  {
    // Root elements as the content provider yields them for the input, so neither filters nor item
    // creation affect the result.
    return Arrays.asList(((ITreeContentProvider)getContentProvider()).getElements(getInput()));
  }

  /**
   * Goes through navigateToObject, which also makes the tree create items along the node's path
   * without expanding it.
   */
  public IWrapperNode findWrapperNode(IXPath xpath) 
  {
    return navigateToObject(xpath, false);  
  }
  
 
  /**
   * Breadth-first walk over a list that grows while it is read: an item's children are appended
   * only when the item has children and is expanded, so only nodes reached through an expanded
   * chain are recorded, parents before children.
   */
  private List getExpandedTreeNodes() {  
    List treeNodeList = new ArrayList();
    List expandedTreeNodeList = new ArrayList();
    
    TreeItem [] items = getTree().getItems();
     
    for (int i = 0; i < items.length; i++) 
    {
      treeNodeList.add(items[i]);
    }
       
    for (int i = 0; i < treeNodeList.size(); i++) 
    {
      TreeItem treeItem = (TreeItem)treeNodeList.get(i);
      
      if (treeItem.getItemCount() > 0 && treeItem.getExpanded())
      {
        IWrapperNode node = (IWrapperNode)treeItem.getData();
        if (node != null) {
          expandedTreeNodeList.add(node);
          
        }
        items = treeItem.getItems();
        for (int j = 0; j < items.length; j++) 
        {
          treeNodeList.add(items[j]);
        }
      }
    }
    
    return expandedTreeNodeList;
  }
  
  /**
   * Saved expansion for the current filter index is replayed node by node. With none saved, the
   * groups view opens to table depth and the group-details view to DEFAULT_EXPAND, and both then
   * open every ancestor of each displayed mapping's end points; other views just open
   * DEFAULT_EXPAND levels.
   */
  private void expandTreeNodes() {
    if (context.expandedTreeNodeList[context.filterIndex] != null)
    {
      collapseAll();
      
      Iterator iter = context.expandedTreeNodeList[context.filterIndex].iterator();
      while  (iter.hasNext())
      {
        IWrapperNode nodeToExpand = (IWrapperNode)iter.next();
 
        if (nodeToExpand != null)
        {
          // Reveals the saved node and opens it one level.
          expandToLevel(nodeToExpand, 1);
        }
      }
    }  
    else
    
    {
      collapseAll();
      
      if (currentContextNumber == DesignViewer.mappingGroupsView )
      {
        // End points are rebuilt first so mapping2EndPoint holds current items for showCollapsed
        // below.
        recomputeEndPoints();
        expandToLevel(treeLevelWhereTablesAreFound);
        
        List mappingList = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
        Iterator iter = mappingList.iterator();
        while (iter.hasNext())
        {
          Mapping mapping = (Mapping)iter.next();
          List endPoints = mapping2EndPoint.get(mapping) == null ? new ArrayList() : (List)mapping2EndPoint.get(mapping);
  
          showCollapsed(endPoints); 
        }
      }
      else
      if (currentContextNumber == DesignViewer.mappingGroupDetailsView )
      {
        // Same as the groups view but opened to DEFAULT_EXPAND instead of table depth.
        recomputeEndPoints();
        expandToLevel(DEFAULT_EXPAND);
        
        List mappingList = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
        Iterator iter = mappingList.iterator();
        while (iter.hasNext())
        {
          Mapping mapping = (Mapping)iter.next();
          List endPoints = mapping2EndPoint.get(mapping) == null ? new ArrayList() : (List)mapping2EndPoint.get(mapping);
  
          showCollapsed(endPoints); 
        }
      }
      else
      
      {
        expandToLevel(DEFAULT_EXPAND);
      }
    }
  }
  
  /**
   * A filter index with no saved top item takes over the show-all one, and keeps it. Precedence is
   * the explicit node, then the saved node; a node without a created item falls back to the first
   * root item, and an empty tree keeps its scroll position.
   */
  private void setTopViewItem(IWrapperNode topViewNode)
  {
    TreeItem topItem = null;
    
    if ( context.filterIndex != DesignViewer.showAllItemsFilterIndex
         && context.topViewItemNode[context.filterIndex] == null)
    {
      context.topViewItemNode[context.filterIndex] = context.topViewItemNode[DesignViewer.showAllItemsFilterIndex];
    }
    
    if (topViewNode != null)
    {
      topItem = (TreeItem)findItem(topViewNode);
    }
    else
    if ( context.topViewItemNode[context.filterIndex] != null)
    {
      topItem = (TreeItem)findItem((context.topViewItemNode[context.filterIndex]));
    }

    if (topItem != null)
    {
      getTree().setTopItem(topItem);
    }
    else
    if (getTree().getItems().length > 0)
    {
      getTree().setTopItem(getTree().getItems()[0]);
    } 
  }

  
  /**
   * Returns an empty list until an editor with a mapping line viewer is attached, so hit tests
   * before setup find nothing.
   */
  private List computeMappings(List nodes) 
  {
    if (mappingEditorState == null) 
    {
      return Collections.EMPTY_LIST;
    }
    MappingLineViewer mappingLineViewer = mappingEditorState.getMappingLineViewer();
    if (mappingLineViewer == null) 
    {
      return Collections.EMPTY_LIST;
    }

    return getWrapperNodesInMappings(mappingLineViewer.getMappingsToDisplay(), nodes);
  }
  
  /**
   * Returns mappings, not nodes: a displayed mapping is added once for every pair of anchor on
   * this side and node whose location equals the anchor's full XPath. Example: a mapping with two
   * inputs that both resolve to the node's location is added twice. Null lists give an empty
   * result; null paths and null nodes are skipped.
   */
  public List getWrapperNodesInMappings(List mappings, List nodes)
  {
    List result = new ArrayList();
    if (mappings == null || nodes == null) return result;

    for (Iterator iter = mappings.iterator(); iter.hasNext();) 
    {
      MSLMapping mapping = (MSLMapping)iter.next();
      List anchors = (position == 1) ? mapping.getSpecification().getInputs() : mapping.getSpecification().getOutputs();
      for (Iterator iterator = anchors.iterator(); iterator.hasNext();) 
      {
        MSLPath path = (MSLPath)iterator.next();
        if (path == null || path.getFullXPath() == null) 
        {
          continue;
        }
        
        for (Iterator nodeIter = nodes.iterator(); nodeIter.hasNext();)
        {
          IWrapperNode node = (IWrapperNode)nodeIter.next();
          if (node != null) 
          {
            if (path.getFullXPath().equals(node.getLocation()))
            {
              result.add(mapping);
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * A null node yields a new empty list; otherwise the displayed mappings with an anchor at the
   * node's location.
   */
  public List getMappingsItemIsIn(IWrapperNode wrapperNode) 
  {
    if (wrapperNode == null) return new ArrayList();
    
    return computeMappings(Collections.singletonList(wrapperNode));
  }

  /**
   * Immutable empty list for a mapping with no end point on this side.
   */
  public Collection getEndPoints(Mapping mapping)
  {
    Collection result = (Collection)mapping2EndPoint.get(mapping);
    return result != null ? result : Collections.EMPTY_LIST;
  }

  /**
   * Null when the object has no created tree item.
   */
  public Rectangle getObjectBounds(Object mappedObject)
  {
    Rectangle result = null;
    
    Widget widget = findItem(mappedObject);
    if (widget instanceof TreeItem)
    {
      result = ((TreeItem)widget).getBounds();
    }
    return result;
  }

  /**
   * Rebuilds all end-point state from the line viewer's displayed mappings. Each anchor on this
   * side is resolved to a tree item through the item cache and skipped if none exists. Anchors on
   * the same item share one end point, so its set-mapping, not-accepted and invalid flags
   * accumulate over all its mappings and are never cleared within a rebuild. Selection flags are
   * then recomputed.
   */
  public void recomputeEndPoints()
  {
    mapping2EndPoint = new HashMap();
    endPoint2Mapping = new HashMap();
    // Local, so end points are shared only within one rebuild.
    HashMap item2EndPoint = new HashMap();
    endPointList = new ArrayList();
    
    List mappings = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
    
    for (Iterator iter = mappings.iterator(); iter.hasNext();)
    {
      MSLMapping mapping = (MSLMapping)iter.next();
      
      MSLMappingSpecification mapSpec = mapping.getSpecification(); 
      
      List anchors = (position == 1) ? mapping.getSpecification().getInputs() : mapping.getSpecification().getOutputs();
      
      for (Iterator iterator = anchors.iterator(); iterator.hasNext();)
      {
        MSLPath path = (MSLPath)iterator.next();
        
        // The cached lookup also creates items along the path, without expanding them.
        TreeItem item = navigateToTreeItem(path.getXPath());
        
        if (item == null) continue;

        MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl)item2EndPoint.get(item);
        
        if (endPoint == null)
        {
          endPoint = new MappingLineEndPointImpl(item);
          item2EndPoint.put(item, endPoint);
          endPointList.add(endPoint);
        }

        // the color of end points at higher levels get set more than once.  put the following conditions
        // in order of precedence.
         
        if (MappingHelperUtils.isSetMapping(mapping))
        {
          endPoint.setIsMappingSet();
        }
        else
        if (mappingEditorState.hasNotBeenAccepted(mapping))
        {
          endPoint.setNotAccepted();
        }
        
        // Validity is flagged independently of the two colour flags above; a missing specification
        // counts as invalid.
        if ((mapSpec == null) || !mapSpec.isValid())
        {
          endPoint.setIsInvalidMapping();
        }
        
        // Both indexes gain one entry per anchor, so a mapping with two anchors on one item lists
        // that end point twice.
        List list = (List)mapping2EndPoint.get(mapping);
        if (list == null)
        {
          list = new ArrayList();
          mapping2EndPoint.put(mapping, list);
        }
        list.add(endPoint);
        
        List mappingList = (List)endPoint2Mapping.get(endPoint);
        if (mappingList == null)
        {
          mappingList = new ArrayList();
          endPoint2Mapping.put(endPoint, mappingList);
        }
        mappingList.add(mapping);
      }
    }
    
    recomputeSelectedMappings();
  }
  
  /**
   * An end point is selected when any of its mappings is selected in the editor's selection
   * manager; only the flags change, so selection updates need not rebuild end points.
   */
  public void recomputeSelectedMappings()
  {
    for (Iterator iter = endPointList.iterator(); iter.hasNext(); )
    {
      MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl)iter.next();

      if (endPoint == null)
      {
        continue;
      }

      List list = (List)endPoint2Mapping.get(endPoint);
      if (list == null)
      {
        continue;
      }
      boolean isSelected = false;
      for(Iterator i = list.iterator(); i.hasNext();)
      {
        MSLMapping mapping = (MSLMapping)i.next();
        if (mappingEditorState.getSelectionManager().isSelected(mapping))
        {
          isSelected = true;
          break;
        }
      }
      endPoint.setSelected(isSelected);
    }
  }
  
  /**
   * Fills the sets the hide-unmapped and hide-mapped filters read. The hide-mapped set keeps only
   * parents whose every child is directly mapped and mappable. The hide-unmapped set holds each
   * mapped node, its ancestors, and the childless children of its parent unless that parent is a
   * file node. In the group-details view over XSD content, roots with nothing mapped are also
   * listed for hiding.
   */
  public void setFilterLists() 
  {   
    directMappedNodes = new ArrayList();
    
    List mappings = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
    for (Iterator iter = mappings.iterator(); iter.hasNext();) 
    {
      MSLMapping mapping = (MSLMapping)iter.next();
      
      List anchors = (position == 1) ? mapping.getSpecification().getInputs() : mapping.getSpecification().getOutputs();
      for (Iterator i = anchors.iterator(); i.hasNext();) 
      {
        MSLPath path = (MSLPath)i.next();
        // Resolving the anchor also makes the tree create items down to the node, without
        // expanding.
        IWrapperNode wrapperNode = (IWrapperNode) navigateToObject(path.getXPath(), false);
      
        if (wrapperNode == null)
        {
          continue;
        }
        directMappedNodes.add(wrapperNode);
      }
    }
    
    IWrapperNode directWrapperNode;
    Set parentsWithMappedChildren = new HashSet();
    
    // Every ancestor of a mapped node, up to the root, becomes a candidate parent.
    for (Iterator iter = directMappedNodes.iterator(); iter.hasNext();)
    {
      directWrapperNode = (IWrapperNode)iter.next();
      IWrapperNode parent;
      
      while (directWrapperNode.getParent() != null)
      {
        parent = directWrapperNode.getParent();
        parentsWithMappedChildren.add(parent);
        directWrapperNode = parent;
      }
    }
    
    Set parentsWithUnmappedChildren = new HashSet();
    
    for (Iterator iter = parentsWithMappedChildren.iterator(); iter.hasNext();)
    { 
      IWrapperNode parent = (IWrapperNode)iter.next();
      List siblings = parent.getChildren();
      
      for (Iterator sibIter = siblings.iterator(); sibIter.hasNext();)
      { 
        IWrapperNode sibling = (IWrapperNode)sibIter.next();     
        // A candidate is disqualified by any child that is not directly mapped, by a missing
        // mapping policy, or by a child the policy calls unmappable. Example: a schema above a
        // fully mapped table is disqualified, because the table itself is not a directly mapped
        // node.
        if (!directMappedNodes.contains(sibling)
            || mappingEditorState.getMappingPolicy() == null
            || !mappingEditorState.getMappingPolicy().isMappable(sibling))
        {       
          parentsWithUnmappedChildren.add(parent);
        }       
      }
    }
    
    parentsWithMappedChildren.removeAll(parentsWithUnmappedChildren);
    
    context.mappedNodesWithNoUnmappedSiblingsAndAncestorsList = new HashSet(parentsWithMappedChildren);
    
    // Cleared in place rather than replaced; showFiltered adds to this set only while it is
    // non-empty.
    context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.clear();
    
    for (Iterator iter = directMappedNodes.iterator(); iter.hasNext();)
    {
      IWrapperNode node = (IWrapperNode)iter.next();
      
      context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(node);
      
      if (node.getParent() != null)
      { 
        node = node.getParent();
        context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(node);
        
        // don't include sibling files 
        if (!(node instanceof FileWrapperNode))
        { 
          List siblings = node.getChildren();
          
          for (Iterator siblingIter = siblings.iterator(); siblingIter.hasNext();)
          { 
            IWrapperNode sibling = (IWrapperNode)siblingIter.next();
         
            // a sibling with no children is included
         
            List siblingChilds = sibling.getChildren();
            // Leaf siblings stay visible next to a mapped node; a sibling with children of its own
            // passes the filter only if listed some other way.
            if (siblingChilds == null || siblingChilds.size() == 0)
            {
              context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(sibling);
            }
          }
        }
      }
      // Walks from the parent added above (or from the node itself when it has no parent) to the
      // root, adding the grandparent and every higher ancestor.
      while (node.getParent() != null)
      {
        node = (IWrapperNode)node.getParent();
        context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(node);
      }
    }
      
    // The first file's first root decides whether the content is XSD; if so, every root in every
    // file that is not in the mapped-plus-context set is listed to be ignored.
    if (currentContextNumber == DesignViewer.mappingGroupDetailsView)
    {
      context.mappingGroupDetailsXSDRootsToIgnoreList = null;
      List fileWrapperNodes = getRootNodes();
      
      if (!fileWrapperNodes.isEmpty())
      {
        IWrapperNode rootNode = (IWrapperNode)((IWrapperNode)fileWrapperNodes.get(0)).getChildren().get(0);
        if (rootNode.getData() instanceof XSDNamedComponent)
        {
          context.mappingGroupDetailsXSDRootsToIgnoreList = new ArrayList();
          
          for (Iterator fileWrapperIter = fileWrapperNodes.iterator(); fileWrapperIter.hasNext();)
          {
            List rootNodes = ((IWrapperNode)fileWrapperIter.next()).getChildren();
            
            for (int i = 0; i < rootNodes.size(); i++)
            {
              IWrapperNode node = (IWrapperNode)rootNodes.get(i);
              
              if (!context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.contains(node))
              {
                context.mappingGroupDetailsXSDRootsToIgnoreList.add(node);
              }
            }
          }
        }
      }
    }
    
  } 
 

  /**
   * Finds the node and has the tree create items along its path, opening them when expand is true.
   */
  public IWrapperNode navigateToObject(IXPath path, boolean expand)
  {
    return navigateToObject(path, expand, true);
  }
   
  /**
   * Resolves the node without touching items, then lets internalExpand create them and return the
   * node's item.
   */
  public TreeItem navigateToTreeItem(IXPath path, boolean expand)
  {
    IWrapperNode node = navigateToObject(path, expand, false);
    if (node != null)
    {
      return (TreeItem)internalExpand(node, expand);
    }
    else
      return null;
  }
 
  /**
   * Non-expanding lookup with a cache: a cached item is reused unless it has been disposed, in
   * which case a fresh one is looked up and stored, even when that lookup returns null.
   */
  public TreeItem navigateToTreeItem(IXPath path)
  {
    IWrapperNode node = navigateToObject(path, false, false);
    if (node != null)
    {
      TreeItem item = null;
      if (treeItems.containsKey(node) && treeItems.get(node) != null && !((TreeItem)treeItems.get(node)).isDisposed())
        item = (TreeItem)treeItems.get(node);
      else
      {
        item = (TreeItem)internalExpand(node, false);
        treeItems.put(node, item);
      }
      return item;
    }
    else
      return null;
  }
  
  /**
   * Asks each root element for the child at the path, starting at depth 0; the first root that
   * resolves it wins, so lookup follows the content provider's root order. Null when no root
   * resolves the path.
   */
  public IWrapperNode navigateToObject(IXPath path, boolean expand, boolean internalExpand)
  {
    Object [] wrapperNodes = ((ITreeContentProvider)getContentProvider()).getElements(getInput());
    for (int i = 0; i < wrapperNodes.length; i++)
    {
      IWrapperNode node = (IWrapperNode)wrapperNodes[i];
      IWrapperNode found = node.getChild(path, 0);
      if (found != null)
      {
        if (internalExpand)
        {
          internalExpand(found, expand);
        }
        return found;
      }
    }
    return null;
  }

  /**
   * Selects in the tree the nodes at each mapping's anchors on this side, opening items down to
   * them, plus existingSelectedNodes when given; the reveal flag scrolls the selected items into
   * view.
   */
  public void selectMappings(List mappings, List existingSelectedNodes)
  {
    List nodesForSelection = new ArrayList();
    for (Iterator iter = mappings.iterator(); iter.hasNext();)
    {
      MSLMapping mapping = (MSLMapping)iter.next();
      
      MSLMappingSpecification specification = mapping.getSpecification();
      List anchors = (position == 1) ? specification.getInputs() : specification.getOutputs();
      
      for (Iterator anchorIter = anchors.iterator(); anchorIter.hasNext();)
      {
        MSLPath path = (MSLPath)anchorIter.next();
        
        nodesForSelection.add(navigateToObject(path.getXPath(), true));
        
      }
    }
    
    if (existingSelectedNodes != null)
    {
      nodesForSelection.addAll(existingSelectedNodes);
    }
    setSelectionToWidget(nodesForSelection, true);
  }

  protected void internalAddListeners()
  {
    Tree tree = getTree();
    
    tree.addPaintListener(new InternalPaintListener());
    
    MouseAdapter theMouseAdapter = new MouseAdapter() {
                 public void mouseDown(MouseEvent e) {                   
                   // Left click on a stub selects its mappings, adding to the editor selection
                   // with Ctrl or Shift. Away from any stub getMappingsAt gives null, which
                   // selectMappings ignores, so the selection stays as it was.
                   if (e.button == 1  && e.time != treeEventTime) {
                     selectMappings(getMappingsAt(e.x, e.y), (e.stateMask & SWT.CTRL) != 0 ||
                                                             (e.stateMask & SWT.SHIFT) != 0 );
                   }
                   else
                   if (e.button == 3) { 
                     TreeItem[] selections = getTree().getSelection();
                     if( selections.length > 0) {
                       Vector newSels = new Vector(selections.length);
                       for (int i=0; i<selections.length; i++ ){
                         TreeItem ti = selections[i];
                         newSels.add( ti );
                       }
                       if( newSels.size() < selections.length ) {
                         TreeItem[] sels = new TreeItem[newSels.size()];
                         for (int i=0; i<newSels.size(); i++){
                           sels[i] = (TreeItem)newSels.elementAt(i);
                         }
                         getTree().setSelection( sels );
                       }
                     }
                     // Without Ctrl, a right click on a stub makes sure its mappings are selected
                     // before the menu shows: none selected replaces the selection with them, some
                     // selected adds them all, all selected changes nothing.
                     if ((e.stateMask & SWT.CTRL) == 0) 
                     {
                       List mappingsSelectedByRightClick = getMappingsAt(e.x, e.y);
                       if (mappingsSelectedByRightClick != null && !mappingsSelectedByRightClick.isEmpty()) 
                       {
                         boolean allMappingsSelected = true;
                         boolean noMappingsSelected = true;
                         for (Iterator iter = mappingsSelectedByRightClick.iterator(); iter.hasNext(); ) 
                         {
                           Mapping mapping = (Mapping)iter.next();
                           if (mappingEditorState.getSelectionManager().isSelected(mapping)) 
                           {
                             noMappingsSelected = false;
                           }
                           else 
                           {
                             allMappingsSelected = false;
                           }
                         }
                         if (noMappingsSelected) 
                         {
                           selectMappings(mappingsSelectedByRightClick, false);
                         } 
                         else 
                         {
                           if (!allMappingsSelected) 
                           {
                             selectMappings(mappingsSelectedByRightClick, true);
                           } 
                         }
                       }
                     }
                   }
                 }
               };
    tree.addMouseListener(theMouseAdapter);
    // Focus tells the editor which side is active.
    tree.addFocusListener(new FocusAdapter() {
                            public void focusGained(FocusEvent e) {
                              mappingEditorState.setFocusedViewer(MappableTreeViewer.this);
                            }
                          });
    
    SelectionListener selectionListener =
      new SelectionListener() {
        public void widgetDefaultSelected(SelectionEvent e)
        {
          handleSelection(e);
        }

        public void widgetSelected(SelectionEvent e)
        {
          handleSelection(e);
        }
        
        // Does nothing during refreshViewer. A tree event notifies the editor only if the event's
        // item is in the new or the remembered selection; a scroll-bar event repaints the mapping
        // lines so they follow the scrolled items.
        protected void handleSelection(SelectionEvent e)
        {  
          if (!refreshInProgress)
          {
            if (e.widget == getTree())
            {              
              TreeItem [] items = getTree().getSelection();    
              List newSelectedTreeItems = new ArrayList();
              
              for (int i = 0; i < items.length; i++)
              {
                newSelectedTreeItems.add(items[i]);
              }
              
              // The remembered selection is updated only when the editor was notified.
              if (newSelectedTreeItems.contains(e.item) || oldSelectedTreeItems.contains(e.item))
              {
                mappingEditorState.treeNodeSelectionsChanged();
                oldSelectedTreeItems = newSelectedTreeItems;
              }
              
            }
            
            if (e.widget instanceof ScrollBar)
            {
              mappingEditorState.getMappingLineViewer().refreshViewer();
            }
          }
        }
      };
    // Expanding or collapsing moves items, so the mapping lines are redrawn unless that viewer is
    // already refreshing; the event time is kept for the mouse-down check.
    tree.addTreeListener
    (new TreeListener()
       {
         public void treeCollapsed(TreeEvent e)
         {
           treeEventTime = e.time;
           if (!mappingEditorState.getMappingLineViewer().refreshInProgress)
           {
             mappingEditorState.getMappingLineViewer().refreshViewer();
           }
         }
         public void treeExpanded(TreeEvent e)
         {
           treeEventTime = e.time;
           if (!mappingEditorState.getMappingLineViewer().refreshInProgress)
           {
             mappingEditorState.getMappingLineViewer().refreshViewer();
           }
         }
       }
    );
    tree.addSelectionListener(selectionListener);
    // The same listener serves both scroll bars; its widget test sends these events to the repaint
    // branch.
    ScrollBar hBar = tree.getHorizontalBar();
    if (hBar != null)
    {
	    hBar.addSelectionListener(selectionListener);
    }
    ScrollBar vBar = tree.getVerticalBar();
    if (vBar != null)
    {
	    vBar.addSelectionListener(selectionListener);
    }
  }
  
  /**
   * Draws a stub for each end point whose centre line lies within the area being repainted. Colour
   * precedence is set mapping, then not accepted, then plain, each with a selected and an
   * unselected shade.
   */
  class InternalPaintListener implements PaintListener
  {
    public void paintControl(PaintEvent e) 
    {
      e.gc.setLineWidth(GraphicsConstants.getMappingLineWidth());
      e.gc.setLineStyle(SWT.LINE_SOLID);
      for (Iterator iter = endPointList.iterator(); iter.hasNext(); )
      {
        MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl)iter.next();
        Rectangle lineCoordiantes = endPoint.getLineCoordinates();
        // getLineCoordinates is null for a disposed item or one not laid out, which skips it.
        if (lineCoordiantes != null && lineCoordiantes.y >= e.y && lineCoordiantes.y <= (e.y + e.height) )
        {
          if (endPoint.isMappingSet())
          {
            e.gc.setForeground(endPoint.isSelected ? GraphicsConstants.getMappingGroupSelectedLineColor() : GraphicsConstants.getMappingGroupUnselectedLineColor());
          }
          else
          if (endPoint.isNotAccepted())
          {
            e.gc.setForeground(endPoint.isSelected ? GraphicsConstants.getDiscoveredMappingSelectedLineColor() : GraphicsConstants.getDiscoveredMappingUnselectedLineColor());
          }
          else
          {
            e.gc.setForeground(endPoint.isSelected ? GraphicsConstants.getMappingSelectedLineColor() : GraphicsConstants.getMappingUnselectedLineColor());
          }
          
          // Elsewhere the stub is drawn with no horizontal shift.
          int offset = 0;
          if (platformIsGTK)
          {
            ScrollBar hBar = getTree().getHorizontalBar();
            if (hBar != null)
            {
              offset = hBar.getSelection();
            }
          }
          
          endPoint.draw(e.gc, offset, lineCoordiantes);
        }
      }
    }    
  }
      
  /**
   * A null list leaves the editor selection unchanged. With addToSelectedMappings the new mappings
   * are appended to the current selection, duplicates included; otherwise they replace it. This
   * viewer is passed as the selection's source.
   */
  public void selectMappings(List newSelectedMappings, boolean addToSelectedMappings)
  {
    if (newSelectedMappings == null) return;
    
    MappingSelectionManager selectionManager = mappingEditorState.getSelectionManager();

    if (addToSelectedMappings)
    {
      List currentSelections = ((IStructuredSelection)selectionManager.getSelection()).toList();  
      List mappings = new ArrayList();
      
      for (Iterator currentIter = currentSelections.iterator(); currentIter.hasNext();)
      { 
        mappings.add(currentIter.next());
      }
      
      for (Iterator newIter = newSelectedMappings.iterator(); newIter.hasNext();)
      { 
        mappings.add(newIter.next());
      }

      selectionManager.setSelection(new StructuredSelection(mappings), viewer);
    }
    else
    
    {
      selectionManager.setSelection(new StructuredSelection(newSelectedMappings), viewer);
    }
  }

   public String getViewerName() {
     return viewerName;
   }

  public void setViewerName(String name) {
    viewerName = name;
  }

  /**
   * @return Viewer
   */
  public Viewer getViewer()
  {
    return this;
  }

  /**
   * @return MappingEditorState
   */
  public MappingEditorState getMappingEditorState()
  {
    return mappingEditorState;
  }

  /**
   * @param state
   */
  public void setMappingEditorState(MappingEditorState state) 
  {
    // Only MSLEditor instances are accepted; any other MappingEditorState type fails the cast.
    mappingEditorState = (MSLEditor)state;
  }

  /**
   * @return IViewContentProvider
   */
  public IViewContentProvider getViewContentProvider()
  {
    return viewContentProvider;
  }

  /**
   * @param viewContentProvider
   */
  public void setViewContentProvider(IViewContentProvider viewContentProvider) 
  {
    this.viewContentProvider = viewContentProvider;
  }

  /**
   * @return ViewerSorter
   */
  public ViewerSorter getSortProvider()
  {
    return sortProvider;
  }

  /**
   * @param sortProvider
   */
  public void setSortProvider(ViewerSorter sortProvider) 
  {
    // Installing the sorter on the viewer re-sorts the tree.
    this.sortProvider = sortProvider;
    setSorter(this.sortProvider);
  }

   /**
    * Bounds of the parent composite given to the constructor, not of the tree.
    */
   public Rectangle getBounds() {
     return control.getBounds();
   }

  /**
   * This tree is refreshed first, then the mapping line viewer.
   */
  public void refreshViewerAndMappingLineViewer()
  { 
    refreshViewer();
    mappingEditorState.getMappingLineViewer().refreshViewer();  
  }

  /**
   * Points the help context at the current scenario, then switches context when the editor now
   * shows another view or, in the group-details view, the chosen mapping group changed, and
   * rebuilds end points. refreshInProgress stays set through the switch so the selection events it
   * raises are ignored.
   */
  public void refreshViewer()
  { 
	// update help id
	IIDSet idset = MSLEditorPlugin.getDefault().getHelpContextIDRegistry().getIDSet(mappingEditorState.getMappingRootSpecification().getScenario());
	idset.setHelp(getControl(), 2);
    refreshInProgress = true;
  
    if ( currentContextNumber != mappingEditorState.getViewContextNumber()
         || 
         (currentContextNumber == DesignViewer.mappingGroupDetailsView
          && mappingEditorState.getMappingLineViewer().mappingSetViewMappingSetSelectionChanged()))
    {
      switchContext(mappingEditorState.getViewContextNumber());
    }

    recomputeEndPoints();
    getTree().redraw();
    refreshInProgress = false;
  }
  
  /**
   * Any model notification rebuilds end points and repaints, unless the tree is gone or disposed.
   */
  public void notifyChanged(Notification notification)
  {
    if( getTree() != null && !getTree().isDisposed()) {
      recomputeEndPoints();
      getTree().redraw();
    }
  }
  
  /**
   * End point for one tree item. Its flags accumulate over every mapping anchored at the item and
   * are never cleared, since recomputeEndPoints makes new objects on each run.
   */
  protected class MappingLineEndPointImpl implements MappingLineEndPoint
  {
    protected TreeItem treeItem;
    protected boolean isSelected = false;
    protected boolean isNotAccepted = false;
    protected boolean isMappingSet = false;
    protected boolean isValidMapping = true;

    public MappingLineEndPointImpl(TreeItem treeItem)
    {
      this.treeItem = treeItem;
    }

    /**
     * y is the item's vertical centre; Integer.MIN_VALUE marks a disposed or unlaid item so hit
     * tests against it fail. Example: bounds y 40, height 18 give 49.
     */
    public Point getPoint()
    {
      int result = Integer.MIN_VALUE;
      if (treeItem != null && !treeItem.isDisposed())
      {
        Rectangle r = treeItem.getBounds();
        // Heights of 0 or 1 are treated as not laid out.
        if (r != null && r.height > 1)
        {
          result = r.y + r.height / 2;
        }
      }
      return new Point(0, result);
    }

    /**
     * Position 1 draws from the item's right edge to the tree's right edge. The other side draws
     * from the left edge to 35 pixels before the item and ends in a one-pixel arrow head 5 pixels
     * long and 3 either side. Example: an item at x 100 with no offset gives a line from 0 to 65
     * and arrow strokes to (60, y-3) and (60, y+3).
     */
    public void draw(GC gc, int offset, Rectangle r)
    {
      int width = getTree().getBounds().width; 
      
      if (position == 1)
      {
        gc.drawLine(r.x + r.width + offset, r.y, width + offset, r.y);
      }
      else
      {
        gc.drawLine(0, r.y, r.x - 35 + offset, r.y);
        // Line width is restored so later stubs keep the mapping line width.
        int saveLineWidth = gc.getLineWidth();
        gc.setLineWidth(1);
        gc.drawLine(r.x - 35 + offset, r.y, r.x - 35 - 5 + offset, r.y - 3);
        gc.drawLine(r.x - 35 + offset, r.y, r.x - 35 - 5 + offset, r.y + 3);
        gc.setLineWidth(saveLineWidth);
      }
    }
    
    public boolean isSelected()
    {
      return isSelected;
    }
    public void setSelected(boolean b) 
    {
      isSelected = b;
    }
    
    public boolean isNotAccepted()
    {
      return isNotAccepted;
    }
    public void setNotAccepted()
    {
      isNotAccepted = true;
    }
    public boolean isMappingSet()
    {
      return isMappingSet;
    }
    
    public void setIsMappingSet()
    {
      isMappingSet = true;
    }
    
    public boolean isValidMapping()
    {
      return isValidMapping;
    }
    public void setIsInvalidMapping()
    {
      isValidMapping = false;
    }

    /**
     * Item bounds with y moved to the vertical centre; null for a disposed item or one 0 or 1
     * pixel high.
     */
    public Rectangle getLineCoordinates()
    {
      if (!treeItem.isDisposed())
      {
        Rectangle r = treeItem.getBounds();
        if (r != null && r.height > 1)
        {
          r.y += r.height / 2;
          return r;
        }
      }
      return null;
    }
  }

  public int getPosition()
  {
    return position;
  }
  
  /**
   * Must be set before end points are computed, since it decides between inputs and outputs.
   */
  public void setPosition(int newPosition)
  {
    position = newPosition;
  }

  /** 
   * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
   */
  public void selectionChanged(SelectionChangedEvent event) 
  { 
    // Wrapper-node selections and tree-item selection events return at once. An outline node
    // selects its enclosing mapping. A mapping selection reveals the mappings' end points, in the
    // mappings view lifts filters hiding anchors with no item, and selects the anchored nodes.
    // Every path that does not return early recomputes selection flags and repaints.
    StructuredSelection selection = (StructuredSelection)event.getSelection();    
    Object firstElement = selection.getFirstElement();
    
    if (firstElement instanceof IWrapperNode)
    {
      return;
    }
    else if (firstElement != null && (firstElement instanceof SelectionEvent) && (((SelectionEvent)firstElement).item instanceof TreeItem)) {
      return;
    }
    if (selection.getFirstElement() instanceof OutlineViewTreeNode)
    {
      OutlineViewTreeNode ovNode = (OutlineViewTreeNode)selection.getFirstElement();
      selectTreeItems(ovNode);
    }
    else
    if (selection.getFirstElement() instanceof MSLMapping)
    {
      // Copied so mappings without a specification can be dropped while iterating.
      List mappingList = new ArrayList(selection.toList());
      boolean reapplyFilters = false;
      List mappingDataObjectList = new ArrayList();
      for (Iterator mappingIter = mappingList.iterator(); mappingIter.hasNext();)
      {
        MSLMapping mapping = (MSLMapping)mappingIter.next();
        // a line whose specification is gone (a discovered line once accepted) has nothing to show
        if (mapping.getSpecification() == null)
        {
          mappingIter.remove();
          continue;
        }
        // make sure the tree items are visible
        
        List mappingDataObjects = position == 1 ? mapping.getSpecification().getInputs() : mapping.getSpecification().getOutputs();
        mappingDataObjectList.addAll(mappingDataObjects);
        List endPoints = mapping2EndPoint.get(mapping) == null ? new ArrayList() : (List)mapping2EndPoint.get(mapping);

        // Opens collapsed ancestors so existing stubs become visible.
        showCollapsed(endPoints);        
        
        // We need to make sure that all the direct input/output schema items are visible
        if (endPoints.size() < mappingDataObjects.size() && currentContextNumber == DesignViewer.mappingsView)
        {        
          // Fewer end points than anchors means some anchor has no tree item; each such anchor is
          // checked and, if filtered or hidden, it and its ancestors are made visible.
          for (Iterator pathIter = mappingDataObjects.iterator(); pathIter.hasNext();)
          {
            MSLPath path = (MSLPath)pathIter.next();
        
            IWrapperNode wrapperNode = findWrapperNode(path.getXPath());
            boolean endPointFound = false;
            for (Iterator endPointIter = endPoints.iterator(); endPointIter.hasNext();)
            {
              TreeItem treeItem = ((MappingLineEndPointImpl)endPointIter.next()).treeItem;
              // Compares with equals on the item's data, not with the viewer's UID comparer.
              if (treeItem.getData().equals(wrapperNode))
              {
                endPointFound = true;
                break;
              }
            }
            if (!endPointFound && showFiltered(wrapperNode))
            {
              reapplyFilters = true;
            }
          }
        }
      }
      // Filters are rebuilt once after every mapping has been processed.
      if (reapplyFilters)
      {
        resetHideAndShowOnlyFilters();
      }
      List existingNodeSelections = null;
      // When the editor itself is the source, nodes already selected here are kept alongside the
      // new ones.
      if (event.getSelectionProvider() == mappingEditorState)
      {
        existingNodeSelections = getSelectedMappableObjects();
      }
      selectMappings(mappingList, existingNodeSelections);
    }
    
    recomputeSelectedMappings();
    getTree().redraw();
  }
  
  /**
   * Walks up to the nearest outline ancestor holding a mapping specification and selects that
   * specification's mapping; nothing happens when there is none.
   */
  private void selectTreeItems(OutlineViewTreeNode ovNode)
  {
    while (ovNode != null && !(ovNode.getAssociatedModelObject() instanceof MSLMappingSpecification))
    {
      ovNode = ovNode.getParent();
    }
    
    if (ovNode != null && ovNode.getAssociatedModelObject() instanceof MSLMappingSpecification)
    {
      MSLMappingSpecification mms = (MSLMappingSpecification)ovNode.getAssociatedModelObject();
      selectMappings(Collections.singletonList( mms.getMapObject()), null);
    }
  }
  

  
  private void showCollapsed(List itemList) {
    // to set an endpoint on screen the nodes have to be expanded
    for (Iterator x = itemList.iterator(); x.hasNext();)
    {
      TreeItem treeItem = ((MappingLineEndPointImpl)x.next()).treeItem;
      showCollapsed(treeItem);
    }
  }
  
  /**
   * Expands every collapsed ancestor of the item; returns whether any had to be opened.
   */
  private boolean showCollapsed(TreeItem treeItem) {
    TreeItem nextAncestor = treeItem.getParentItem();
    boolean itemWasHidden = false;
    while (nextAncestor != null)
    { 
      if (!nextAncestor.getExpanded())
      {
        nextAncestor.setExpanded(true);
        itemWasHidden = true;
      }
      nextAncestor = nextAncestor.getParentItem();
    }
    return itemWasHidden;
  }
  
  /**
   * If the node is hidden by the mapped or unmapped filter or by the hide or show-only lists, it
   * and each ancestor are removed from the hide and hide-mapped sets and added to the
   * hide-unmapped and show-only sets when those are in use. The filters must be re-added
   * afterwards for the change to show. Returns whether anything was hidden.
   */
  private boolean showFiltered(IWrapperNode wrapperNode)
  {
    boolean hiddenItemFound = isHidden(wrapperNode) || isFiltered(wrapperNode);
    
    if (hiddenItemFound)
    {
      IWrapperNode ancestorNode = wrapperNode;
      
      while (ancestorNode != null)
      {        
        context.hideNodeList.remove(ancestorNode);

        context.mappedNodesWithNoUnmappedSiblingsAndAncestorsList.remove(ancestorNode);

        // only add these to the list if the list is in use
        if (!context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.isEmpty())
        {
          context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(ancestorNode);
        }
        
        if (!context.showOnlyNodeList.isEmpty())
        {
          context.showOnlyNodeList.add(ancestorNode);
        }
        ancestorNode = ancestorNode.getParent();
      }
    }
  
    return hiddenItemFound;
  }

  protected List getMappingsAt(int x, int y)
  {
    // Null when no stub lies under the point or its item has no displayed mapping.
    return getMappingsTreeItemIsIn(getItemAt(x, y));
  }

  /**
   * A point hits an end point when it is within lineSelectMargin of the item's centre line and on
   * the stub's side: for position 1 from the item's right edge up to the tree width, otherwise at
   * most 35 pixels left of the item's x. The first hit in endPointList order wins. Example:
   * position 1, item spanning x 20 to 120 in a 300-wide tree: x 150 hits, x 100 does not.
   */
  protected TreeItem getItemAt(int x, int y)
  {
    int width = getTree().getBounds().width; 
    for (Iterator iter = endPointList.iterator(); iter.hasNext(); )
    {
      MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl)iter.next();
           
      if (Math.abs(y - endPoint.getPoint().y) <= MappingLineViewer.lineSelectMargin)
      {
        TreeItem treeItem = endPoint.treeItem;
        if (treeItem != null && !treeItem.isDisposed())
        {
          Rectangle r = treeItem.getBounds();
          
          if (r != null && r.height > 0  &&
              (position == 1 && x >= (r.x + r.width) && x <= width ||
               position != 1 && x <= r.x - 35))
          {
            return treeItem;
          }
	    }
      }
    }
    return null;
  }
  
  /**
   * An empty result becomes null, which callers read as no mappings.
   */
  protected List getMappingsTreeItemIsIn(TreeItem treeItem)
  {
    if (treeItem != null)
    {
      Object data = treeItem.getData();
    
      List mappings = computeMappings(Collections.singletonList(data));
      if (mappings.size() > 0)
      {
        return mappings;
      }
    }
    return null;
  }
  
  class HideUnmappedItemsFilter extends ViewerFilter
  {
    /**
     * In the group-details view with an XSD ignore list, only the listed roots are dropped and all
     * else passes. Otherwise elements in the mapped-plus-context set pass, and in the
     * group-details view without a list, directly mapped nodes and their immediate children pass
     * as well.
     */
    public boolean select(Viewer viewerToFilter, Object parentElement, Object element)
    {
      // in the mapping group details view only the ignored XSD roots are filtered, if such a list exists
      if (currentContextNumber == DesignViewer.mappingGroupDetailsView && context.mappingGroupDetailsXSDRootsToIgnoreList != null)
      {
        if (context.mappingGroupDetailsXSDRootsToIgnoreList.contains(element))
        {
          return false;
        }
        return true;
      }
      else
      
      if (context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.contains(element))
      {
        return true;
      }
      else
      if (currentContextNumber == DesignViewer.mappingGroupDetailsView)
      {
        if (directMappedNodes.contains(element))
        {
          return true;
        }
        Object parentOfElement = ((IWrapperNode)element).getParent();
        if (directMappedNodes.contains(parentOfElement))
        {
          return true;
        }
      }
      return false;
    }
  }

  class HideMappedItemsFilter extends ViewerFilter
  {
    /**
     * Outside the groups view, hides parents all of whose children are mapped; in the groups view,
     * hides the directly mapped nodes themselves.
     */
    public boolean select(Viewer viewerToFilter, Object parentElement, Object element)
    {
      if (currentContextNumber != DesignViewer.mappingGroupsView)
      {
        return !context.mappedNodesWithNoUnmappedSiblingsAndAncestorsList.contains(element);
      }
      else
      {
        return !directMappedNodes.contains(element);
      }
    }
  }
  
  class HideItemsFilter extends ViewerFilter
  {
    /**
     * Hides only the listed nodes; their descendants go with them, since a tree viewer shows no
     * children of a filtered element.
     */
    public boolean select(Viewer viewerToFilter, Object parentElement, Object element)
    {
      return !context.hideNodeList.contains(element);
    }
  }
  class ShowOnlyFilter extends ViewerFilter
  {
    /**
     * With an empty list everything passes. Otherwise an element passes if it is listed, lies
     * below a listed node, or is an ancestor of one. Example: listing a table keeps its schema and
     * file above it and its columns below it.
     */
    public boolean select(Viewer viewerToFilter, Object parentElement, Object element)
    {
      //for performanace reasons only check if there are items in the showOnly list
      if (!context.showOnlyNodeList.isEmpty() && !context.showOnlyNodeList.contains(element))
      {
        if (element instanceof IWrapperNode)
        {
          IWrapperNode node = (IWrapperNode)element;
          
          while (node != null)
          {
            node = (IWrapperNode)node.getParent();
            if (context.showOnlyNodeList.contains(node)) return true; 
          }
        }

        // Ancestor test: each listed node's chain of parents is compared with the element.
        for (Iterator iter = context.showOnlyNodeList.iterator(); iter.hasNext();)
        {
          IWrapperNode wrapperNode = (IWrapperNode)iter.next();
          while (wrapperNode != null)
          {
            if (wrapperNode.equals(element))
            {
              return true;
            }
            wrapperNode = (IWrapperNode)wrapperNode.getParent();
          } 
        }
        return false;
      }
      return true;
    }
  }
    
  /**
   * Per-context state; expandedTreeNodeList and topViewItemNode have one slot per filter index, so
   * each filter keeps its own expansion and scroll position.
   */
  class ContextFilters
  {
    /**
     * Read by the hide-unmapped filter: mapped nodes, their ancestors, and childless siblings.
     */
    protected Set mappedNodesAndAllMappedNodeSiblingsAndAncestorsList = new HashSet();
    /**
     * Read by the hide-mapped filter outside the groups view: parents whose children are all
     * mapped.
     */
    protected Set mappedNodesWithNoUnmappedSiblingsAndAncestorsList = new HashSet();
  
    protected Set hideNodeList = new HashSet();
    protected Set showOnlyNodeList = new HashSet();
    
    /**
     * Null unless setFilterLists built it for the group-details view over XSD content.
     */
    protected List mappingGroupDetailsXSDRootsToIgnoreList = null;
    
    protected int filterIndex = DesignViewer.showAllItemsFilterIndex;
    protected List [] expandedTreeNodeList = new List [DesignViewer.filterCount];
    protected IWrapperNode [] topViewItemNode = new IWrapperNode[DesignViewer.filterCount];
    
    public ContextFilters()
    {
    }
  }

  public void menuHidden(MenuEvent e) {
  }

  public void menuShown(MenuEvent e) {
  }

  /**
   * @see org.eclipse.jface.action.IMenuListener#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
   */
  public void menuAboutToShow(IMenuManager menuManager) {
    // Enables actions from the current state before adding the context's own menu: Find needs
    // schemas, Remove Schema needs a selection made only of schema nodes, Expand All needs a
    // selection on a side without XSD resources with something left to open, Collapse All needs a
    // selected expanded item. Hide and Show Only are offered only while no show-only list is
    // active; Restore while either list is non-empty.
    mappingEditorState.updateMenus();
    MappingEditorActionBarContributor contributor = (MappingEditorActionBarContributor)mappingEditorState.getActionBarContributor();
    
    if ( oneOrMoreSchemasLoaded() )
    {
      contributor.enableFindAction(true);
    }
    else
    {
      contributor.enableFindAction(false);
    }
     
    IStructuredSelection selection = (IStructuredSelection)getSelection();
    boolean itemsSelected = !selection.isEmpty();
    contributor.enableShowPropertiesAction(itemsSelected);
    contributor.enableRemoveSchemaAction(schemasAreSelected(selection));

    TreeItem[] selectedTreeItems = getTree().getSelection();

    boolean canExpand = false;
    boolean canCollapse = false;
    
    if (itemsSelected)
    {
      if (position == 1)
      {
        canExpand = !mappingEditorState.sourceContainsAnXSDResource();
      }
      else
      {
        canExpand = !mappingEditorState.targetContainsAnXSDResource();
      }

      if (canExpand)
      {
        canExpand = false;
        for (int i = 0; i< selectedTreeItems.length; i++) 
        {
          if (isCurrentlyExpandable((TreeItem)selectedTreeItems[i]) )
          {

            canExpand = true;
            break;
          }
        }
      }
      
      for (int i = 0; i< selectedTreeItems.length; i++) 
      {
        if (((TreeItem)selectedTreeItems[i]).getItemCount() > 0 && ((TreeItem)selectedTreeItems[i]).getExpanded())
        {
          canCollapse = true;
          break;
        }
      }
    }
    contributor.enableExpandAllAction(canExpand);
    contributor.enableCollapseAllAction(canCollapse);

    contributor.enableHideAction(itemsSelected && context.showOnlyNodeList.isEmpty());
    contributor.enableShowOnlyAction(itemsSelected && context.showOnlyNodeList.isEmpty());

    contributor.enableRestoreAction(!context.hideNodeList.isEmpty() || !context.showOnlyNodeList.isEmpty());
  
    if (currentContextNumber == DesignViewer.mappingsView)
    {
      contributor.contributeToMappingsTreeViewerMenu(menuManager, position);
    }
    else
    if (currentContextNumber == DesignViewer.mappingGroupsView)
    {
      contributor.contributeToMappingSetsTreeViewerMenu(menuManager, position);
    }
    else
    if (currentContextNumber == DesignViewer.mappingGroupDetailsView)
    {
      contributor.contributeToMappingSetTreeViewerMenu(menuManager, position);
    }
  }

  /**
   * True only for a non-empty selection whose every element the content provider calls a schema
   * node.
   */
  private boolean schemasAreSelected(IStructuredSelection selection)
  {
    if (selection.isEmpty()) return false;
    
    for (Iterator iter = selection.iterator(); iter.hasNext();)
    {
      IWrapperNode wrapperNode = (IWrapperNode)iter.next();
      
      if (!viewContentProvider.isSchemaNode(wrapperNode))
      {
        return false;
      }    
    }
    return true;
  }
  
  /**
   * True if the item has children and is collapsed, or is expanded with some descendant that is;
   * items with no children never are. Only created items are inspected.
   */
  boolean isCurrentlyExpandable(TreeItem treeItem) {
  
    if (treeItem.getItemCount() > 0)
    {
      if (!treeItem.getExpanded())
      {
        return true;
      }
      else
      {
        TreeItem[] items = treeItem.getItems();
        for (int i = 0; i < items.length; i++) 
        {
          // If we found a child which we can expand, return true 
          if (isCurrentlyExpandable(items[i]))
          {
            return true;
          }
        }
        return false;
      }
    }
    
    return false;
  }

  /**
   * Model and viewer are refreshed on every call; the selection is overwritten only while the
   * target is not locked.
   */
  public FindTarget getFindTarget()
  {
    if (findTarget == null)
    {
      findTarget = new FindTarget();
    }
    findTarget.setModel(getInput());
    if (!findTarget.isLocked())
    {
      findTarget.setSelection(getSelectedMappableObjects());
    }
    findTarget.setViewer(this);
    return findTarget;
  }
  
  /**
   * Before revealing, makes the selected nodes visible under the user filters: each node joins a
   * non-empty show-only list, and the node and its ancestors leave the hide list. The tree
   * refreshes only if one of these sets changed.
   */
  public void setSelection(ISelection selection, boolean reveal) {
    if (reveal && selection instanceof IStructuredSelection)
    {
		boolean needsRefresh = false;
		boolean showOnly = false;
		boolean hideItems = false;

		// Tests which filters are installed rather than whether their lists are empty.
		ViewerFilter[] filters = viewer.getFilters();
		for (int i = 0; i < filters.length; i++) {
			if (filters[i] == showOnlyFilter) {
				showOnly = true;
			}
			else if (filters[i] == hideItemsFilter) {
				hideItems = true;
			}
		}
		if (!hideItems && !showOnly) {
			// no action required
		}
		else {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			for (int objectIndex = 0; objectIndex < objects.length; objectIndex++) {
				IWrapperNode selectedNode = (IWrapperNode) objects[objectIndex];
				// Set.add is false for nodes already listed, so those cause no refresh.
				if (showOnly) {
					// add the object to a non-empty ShowOnlyList
					if (!context.showOnlyNodeList.isEmpty() && context.showOnlyNodeList.add(selectedNode)) {
						needsRefresh = true;
					}
				}
				while (selectedNode != null) {
					if (hideItems) {
						if (context.hideNodeList.remove(selectedNode)) {
							// object was on the hidden list, remove from list
							needsRefresh = true;
						}
					}
					selectedNode = (IWrapperNode) selectedNode.getParent();
				}
			}
		}
		if (needsRefresh) {
			viewer.refresh();
		}
	}
    super.setSelection(selection, reveal);
  }

  /**
   * A non-empty hide list takes precedence: a node is filtered when it or an ancestor is hidden,
   * and the show-only list is not consulted. Otherwise, with a show-only list, a node is filtered
   * unless it or an ancestor is listed, so ancestors of listed nodes count as filtered here
   * although ShowOnlyFilter shows them.
   */
  public boolean isFiltered(IWrapperNode wrapperNode)
  {
    final boolean showOnly = !context.showOnlyNodeList.isEmpty();
    final boolean hideItems = !context.hideNodeList.isEmpty();
    
    if (hideItems) {
      IWrapperNode ancestorNode = wrapperNode;
      while (ancestorNode != null)
      {
        if (context.hideNodeList.contains(ancestorNode))
        {
          return true;
        }
        ancestorNode = ancestorNode.getParent();
      }
    }
    else
    if (showOnly) {
      IWrapperNode ancestorNode = wrapperNode;
      while (ancestorNode != null)
      {
        if (context.showOnlyNodeList.contains(ancestorNode))
        {
          return false;
        }
        ancestorNode = ancestorNode.getParent();
      }
      return true;
    }
    return false;
  }
  public boolean isHidden(IWrapperNode wrapperNode)
  {
    //for performance reasons only check hideUnmapped and HideMappped filters if one is enabled.
    boolean hideMapped = false;
    // Runs each installed mapped or unmapped filter on the node and every ancestor, passing that
    // ancestor's parent as parent element; true as soon as any level would be filtered.
    boolean hideUnmapped = false;
    ViewerFilter[] filters = viewer.getFilters();

    for (int i = 0; i < filters.length; i++)
    {
      if (filters[i] == hideUnmappedItemsFilter)
      {
        hideUnmapped = true;
      }
      else
      if (filters[i] == hideMappedItemsFilter)
      {
        hideMapped = true;
      }
    }
  
    if (hideMapped || hideUnmapped)
    {
      IWrapperNode ancestorNode = wrapperNode;
      while (ancestorNode != null)
      {
        if (hideMapped && !hideMappedItemsFilter.select(this, ancestorNode.getParent(), ancestorNode))
        {
          return true;
        }
        if (hideUnmapped && !hideUnmappedItemsFilter.select(this, ancestorNode.getParent(), ancestorNode))
        {
          return true;
        }
        ancestorNode = ancestorNode.getParent();
      }
    }          
    return false;
  }

  /*
   * implementation of MouseTrackListener interface.
   * Used here for cleaning up the tooltip.
   */
  public void mouseEnter(MouseEvent e) {}
  /**
   * Leaving the tree closes the tooltip.
   */
  public void mouseExit(MouseEvent e) {
    if (tooltip != null) {
      if (!tooltip.isDisposed()) {
        tooltip.dispose();
      }
      tooltip = null;
      tooltipTreeItem = null;
    }
  }
  public void mouseHover(MouseEvent e) {
    // A tooltip is built only when the hovered stub changes: one line per mapping with its label
    // and, for mappings not yet accepted, the discovery percentile. It sits 24 pixels below the
    // pointer, shifts left to stay within the screen width, and flips above the pointer if it
    // would run off the bottom. Example: pointer at screen y 1000, height 60, screen height 1050:
    // y 1024 overflows, so it becomes 1024 - 60 - 24 = 940.
    TreeItem treeItem = getItemAt(e.x, e.y);
    if (treeItem != tooltipTreeItem) {
      if (tooltip != null) {
        if (!tooltip.isDisposed()) {
          tooltip.dispose();
        }
        tooltip = null;
        tooltipTreeItem = null;
      }
      if (treeItem != null) {
        List mslMappings = getMappingsTreeItemIsIn(treeItem);
        if (mslMappings != null) {
          tooltipTreeItem = treeItem;
          
          Display display = control.getDisplay();
          tooltip = new Shell(display, SWT.ON_TOP);
          tooltip.setLayout(new FillLayout());
          StringBuffer tooltipText = new StringBuffer();
          for (int i = 0; i < mslMappings.size(); i++) {
            MSLMapping mslMapping = (MSLMapping) mslMappings.get(i);
            
            tooltipText.append(" " + MappingLineViewer.getLabel(mslMapping) + " ");
            if (mappingEditorState.hasNotBeenAccepted(mslMapping)) {
              DiscoveryAnnotationObject detail = new DiscoveryAnnotationObject(
                  mslMapping.getSpecification().getAnnotations());
              int percentile = detail.percentile();
              tooltipText.append("" + percentile + "% ");
            }    
            
            // no line break on last item
            if (i < mslMappings.size() - 1) {
              tooltipText.append('\n');
            }
          }
          Label label = new Label(tooltip, SWT.NONE);
          label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
          label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
          label.setText(tooltipText.toString());
          
          Point size = tooltip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
          Point screenLoc = control.toDisplay(e.x, e.y);
          int offsetBelowMappingLine = 24;
          screenLoc.y += offsetBelowMappingLine;
          Rectangle screenBounds = display.getBounds();
          if ((screenLoc.x + size.x) > screenBounds.width) {
            screenLoc.x = screenBounds.width - size.x;
          }
          if ((screenLoc.y + size.y) > screenBounds.height) {
            screenLoc.y = screenLoc.y - size.y - offsetBelowMappingLine;
          }
          tooltip.setBounds(screenLoc.x, screenLoc.y, size.x, size.y);
          tooltip.setVisible(true);
        }
      }
    }
  }
  
    /*
   * implementation of MouseMoveListener interface.
   * Used here for cleaning up the tooltip.
   */
  public void mouseMove(MouseEvent e) {
    // Moving off the stub that owns the tooltip closes it; a new one waits for the next hover.
    TreeItem treeItem = getItemAt(e.x, e.y);
    if (treeItem != tooltipTreeItem) {
      if (tooltip != null) {
        if (!tooltip.isDisposed()) {
          tooltip.dispose();
        }
        tooltip = null;
        tooltipTreeItem = null;
      }
    }
  }
  
    /*
   * implementation of KeyListener interface.
   */ 

  public void keyPressed(KeyEvent e) {
    // Enter selects every displayed mapping anchored at the selected nodes, adding to the editor
    // selection with Ctrl or Shift; doit is cleared so the tree does not act on the key. With no
    // such mappings and no modifier the editor selection is emptied. Other keys pass through.
    switch (e.keyCode)
    {          
      case SWT.CR:
      {
        e.doit = false;
	    IStructuredSelection selectedItems = (IStructuredSelection)getSelection();
	    List selectableMappings = new ArrayList();
	    for (Iterator iter = selectedItems.iterator(); iter.hasNext();)
	    {
	      List mappings = getMappingsItemIsIn((IWrapperNode)iter.next());
	      if (mappings.size() > 0)
	      {
	        selectableMappings.addAll(mappings);
	      }
	    }
        selectMappings(selectableMappings, ((e.stateMask & SWT.CTRL) != 0 || (e.stateMask & SWT.SHIFT) != 0));
        break;
      }
      default:
    }
  }
  
  public void keyReleased(KeyEvent e) {
  }
  protected void handleLabelProviderChanged(LabelProviderChangedEvent event) 
  	{
    Cursor waitCursor = new Cursor(getControl().getShell().getDisplay(), SWT.CURSOR_WAIT);
    getControl().getShell().setCursor(waitCursor);
    // A change naming elements triggers a full refresh with label updates under a wait cursor; end
    // points are rebuilt only if the refresh disposed an item one of them holds. A null element
    // list takes the default handling.
    if (event.getElements() != null)
	 {
       // refresh the whole tree and recompute the end points if any of their tree items were disposed
       refresh(true);  
       if (endPointsAreInvalid())
       {
          recomputeEndPoints();  
       }
    }
    else
	 {
       super.handleLabelProviderChanged(event);
    }
    getControl().getShell().setCursor(null);
    waitCursor.dispose();
  }

  boolean endPointsAreInvalid() {
    // True as soon as any end point's tree item has been disposed.
    for (Iterator iter = endPointList.iterator(); iter.hasNext(); ) {
      MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl)iter.next();
      // any disposed tree item invalidates the end points
      if (endPoint.treeItem.isDisposed()) {
        return true;
      }
    }
    return false;
  }  

  /**
   * Expands all levels while tracking the data objects on the current path,
   * so that a recursive model does not expand endlessly.
   */
  protected void internalExpandToLevel(Widget widget, int level) {
    // Only the all-levels case takes the guarded walk; a finite level uses the default expansion.
    if (level == TreeViewer.ALL_LEVELS) {
      List objects = new ArrayList();
      internalExpandToLevelWithRecursionDetection(widget, level, objects, 0);
    } else {
      super.internalExpandToLevel(widget, level);
    }
  }

  /**
   * Expands level by level while objects holds the model data of the nodes on the current path, so
   * a child whose data already appears above it is skipped. Each child gets its own copy of the
   * path, so siblings do not see each other's data. Example: for data A containing B containing A
   * again, starting at A the walk opens B and the inner A, then skips the B under it, since the
   * starting widget's own data is not recorded.
   */
  private void internalExpandToLevelWithRecursionDetection(Widget widget, int level, List objects, int depth) {
    if (level == ALL_LEVELS || level > 0) {
      // Child items are created before they are read below.
      createChildren(widget);
      if (widget instanceof Item) {
        setExpanded((Item) widget, true);
      }
      if (level == ALL_LEVELS || level > 1) {
        Item[] children = getChildren(widget);
        if (children != null) {
          int newLevel = level == ALL_LEVELS ? ALL_LEVELS : level - 1;
          for (int i = 0; i < children.length; ++i) {
            IWrapperNode node = (IWrapperNode) children[i].getData();
            if (objects.contains(node.getData())) {
              continue;
            }
            // Only an expand-all run asks the content provider whether it may go deeper. A node
            // that refuses is created but not expanded further; each sibling is asked in turn.
            if (level == ALL_LEVELS) {
              if(!viewContentProvider.canExpandAll(node))
              	newLevel = 0;
              else
              	newLevel = ALL_LEVELS;
            }
            List superSet = new ArrayList(objects);
            superSet.add(((IWrapperNode) children[i].getData()).getData());
            internalExpandToLevelWithRecursionDetection(children[i], newLevel, superSet, depth + 1);
          }
        }
      }
    }
  }

   
   public List getAllVisibleObjects() {
     // Copies the expanded elements JFace reports as visible, not every visible item.
     Object[] visibleElements = getVisibleExpandedElements();
     List visibleDataElements = new ArrayList(visibleElements.length);
     for( int i=0; i<visibleElements.length; i++){
      visibleDataElements.add( visibleElements[i] );
     }
     return visibleDataElements;
   }
   
   public ISelection getSelection() {
	 // do not attempt to update the selection if the control has been
	 // disposed.
	 Control control = getControl();
	 // A disposed control yields the empty selection instead of reading widgets.
	 if (control == null || control.isDisposed())
       return TreeSelection.EMPTY;
	 // Items with no data are skipped; the comparer is passed so path equality follows the UID
	 // rule.
	 Widget[] items = getSelection(getControl());
	 ArrayList list = new ArrayList(items.length);
	 for (int i = 0; i < items.length; i++) {
         Widget item = items[i];
         if (item != null && item.getData() != null) {
           list.add(getTreePathFromItem((Item) item));
         }
	 }
	 return new TreeSelection((TreePath[]) list.toArray(new TreePath[list.size()]), getComparer());
   }
}
