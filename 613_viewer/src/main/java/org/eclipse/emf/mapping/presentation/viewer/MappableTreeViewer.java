/*
 * Shows one side of a mapping as a JFace tree (mapping inputs when position is 1, outputs
 * otherwise) and paints a line stub beside each tree item that ends a mapping the editor's
 * MappingLineViewer currently displays. recomputeEndPoints resolves each endpoint path to a
 * TreeItem and fills two lookup maps and endPointList. The paint listener, hit testing and
 * tooltips all read that list. Four ViewerFilter classes read their sets from the active
 * ContextFilters, one per view context, which also keeps saved expansion and top item per filter
 * index. setMappingEditorState must be called before listeners fire, since many methods
 * dereference the editor without a null check.
 */
package org.eclipse.emf.mapping.presentation.viewer;

import com.ibm.datatools.metadata.discovery.util.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.edit.action.find.FindTarget;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorActionBarContributor;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorState;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingSelectionManager;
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
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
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
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.xsd.XSDNamedComponent;

public class MappableTreeViewer extends TreeViewer
        implements MappableViewer, INotifyChangedListener, ISelectionChangedListener, KeyListener, MouseTrackListener,
        MouseMoveListener, IMenuListener {
    /**
     * Expansion depth used by expandTreeNodes in the mapping groups view when no expansion has
     * been saved for the current filter.
     */
    private static int treeLevelWhereTablesAreFound = 3;

    /**
     * Initial view context; the constructor picks the matching contextFilters entry as the
     * starting context.
     */
    private static int defaultContextNumber = DesignViewer.mappingsView;

    /**
     * Expansion depth used by expandTreeNodes in every context other than the mapping groups view
     * when no saved expansion exists.
     */
    public static final int DEFAULT_EXPAND = 5;

    /**
     * 1 selects the mapping inputs and draws lines from the item's right side to the tree's right
     * edge; any other value selects outputs and draws arrows ending 35 pixels left of the item.
     */
    protected int position = 1;
    protected String viewerName;
    protected MSLEditor mappingEditorState;
    /**
     * Mapping to the list of MappingLineEndPointImpl objects for its endpoints on this side;
     * replaced wholesale by recomputeEndPoints, so getEndPoints reflects the last recompute.
     */
    private HashMap mapping2EndPoint = new HashMap();
    /**
     * Reverse of mapping2EndPoint: endpoint to the list of mappings that end at its tree item,
     * read by recomputeSelectedMappings.
     */
    private HashMap endPoint2Mapping = new HashMap();
    /**
     * Each distinct endpoint of the last recompute once, in creation order; the paint listener and
     * getItemAt iterate it.
     */
    protected List endPointList = new ArrayList();
    /**
     * Tree items that were selected when the editor was last told of a tree selection change; the
     * selection listener compares the event item against it.
     */
    protected List oldSelectedTreeItems = new ArrayList();
    /**
     * The filters hold this viewer and read the sets of whatever ContextFilters is current, so
     * switching context changes what they filter without new filter objects.
     */
    protected HideItemsFilter hideItemsFilter = new HideItemsFilter(this);
    protected ShowOnlyFilter showOnlyFilter = new ShowOnlyFilter(this);
    protected HideUnmappedItemsFilter hideUnmappedItemsFilter = new HideUnmappedItemsFilter(this);
    protected HideMappedItemsFilter hideMappedItemsFilter = new HideMappedItemsFilter(this);
    protected IViewContentProvider viewContentProvider;
    protected ViewerSorter sortProvider;
    protected Composite control;
    /**
     * Self reference used by the anonymous selection listener and by setSelection to reach the
     * viewer's filters.
     */
    protected MappableTreeViewer viewer;
    /**
     * Time of the last expand or collapse event, written by the tree listener.
     */
    protected int treeEventTime;

    protected String searchString = null;

    /**
     * One ContextFilters per view context, indexed by context number and filled in the
     * constructor.
     */
    protected ContextFilters[] contextFilters = new ContextFilters[DesignViewer.mappingViewCount];

    protected int currentContextNumber = defaultContextNumber;

    /**
     * After construction this is always one of the contextFilters entries; the initializer's own
     * instance is replaced in the constructor.
     */
    protected ContextFilters context = new ContextFilters();

    /**
     * True while refreshViewer runs, so the selection listener ignores selection events raised
     * during the refresh.
     */
    protected boolean refreshInProgress;
    protected boolean platformIsGTK = false;
    /**
     * On-top shell listing the mappings of the line stub under the pointer; tooltipTreeItem is the
     * item it was built for and tells the mouse handlers when the pointer has moved to another
     * item.
     */
    protected Shell tooltip = null;
    protected TreeItem tooltipTreeItem;

    private FindTarget findTarget;

    /**
     * Wrapper nodes that are endpoints of displayed mappings on this side, rebuilt by
     * setFilterLists; a node appears once per mapping path that resolves to it.
     */
    protected ArrayList directMappedNodes = new ArrayList();

    public MappableTreeViewer(Composite control, int style) {
        super(control, style);

        // On GTK the paint listener adds the horizontal scroll offset to each line stub.
        if (SWT.getPlatform().equals("gtk")) //$NON-NLS-1$
        {
            platformIsGTK = true;
        }

        // The context entries must exist before context points at one and before
        // resetViewContextData clears their arrays.
        for (int i = 0; i < DesignViewer.mappingViewCount; i++) {
            contextFilters[i] = new ContextFilters();
        }

        context = contextFilters[currentContextNumber];
        resetViewContextData();

        internalAddListeners();
        this.control = control;
        this.viewer = this;
        getTree().addKeyListener(this);
        getTree().addMouseMoveListener(this);
        getTree().addMouseTrackListener(this);
        // Only the hide and show-only filters are installed at start; the mapped and unmapped
        // filters are added by setFilterIndex or restoreFilters after their sets are computed.
        addFilter(hideItemsFilter);
        addFilter(showOnlyFilter);

        // Two wrapper nodes count as the same element when their UIDs match, so a wrapper rebuilt
        // for the same node finds the existing tree item; any other pair falls back to equals.
        setComparer(new IElementComparer() {
            public boolean equals(Object a, Object b) {
                if (a == b)
                    return true;
                if ((a instanceof IWrapperNode) && (b instanceof IWrapperNode))
                    return ((IWrapperNode) a).getUID().equals(((IWrapperNode) b).getUID());
                return a.equals(b);
            }

            public int hashCode(Object a) {
                return a.hashCode();
            }
        });

    }

    public boolean oneOrMoreSchemasLoaded() {
        // True when the input list set by resetViewer exists and holds at least one entry; the
        // cast assumes the input is an EObjectContainmentEList.
        EObjectContainmentEList roots = (EObjectContainmentEList) getRoot();
        if (roots == null || roots.isEmpty())
            return false;
        else
            return true;
    }

    public void switchContext(int newContextNumber) {
        // With nothing loaded there is no tree state to save and no filters to rebuild, so only
        // the context pointer moves.
        if (!oneOrMoreSchemasLoaded()) {
            currentContextNumber = newContextNumber;
            context = contextFilters[currentContextNumber];
        } else {
            // Must run before context is reassigned, since it writes top item and expansion into
            // the context being left.
            saveViewContext();
            currentContextNumber = newContextNumber;
            context = contextFilters[currentContextNumber];
            // The tree is hidden while filters and expansion are rebuilt, and shown again only if
            // it was visible before.
            boolean treeVisible = getTree().getVisible();
            if (treeVisible)
                getTree().setVisible(false);
            restoreFilters(newContextNumber);
            // A null top item lets setTopViewItem use the top item saved for the new context's
            // current filter.
            setViewContext(null);
            if (treeVisible)
                getTree().setVisible(true);
        }
    }

    private void saveViewContext() {
        // Skipped in the mapping group details view, whose filter restoreFilters forces, and when
        // the tree has no items, where getTopItem has nothing to return. State goes into the slot
        // of the current filterIndex.
        if (currentContextNumber != DesignViewer.mappingGroupDetailsView && getTree().getItemCount() > 0) {
            context.topViewItemNode[context.filterIndex] = (IWrapperNode) getTree().getTopItem().getData();
            context.expandedTreeNodeList[context.filterIndex] = getExpandedTreeNodes();
        }
    }

    private void setViewContext(IWrapperNode newTopViewItemNode) {
        // Expansion comes first so that findItem can locate the saved top item among the created
        // tree items.
        expandTreeNodes();
        setTopViewItem(newTopViewItemNode);
    }

    public void setFilterIndex(int filterIndex) {
        // The state is saved under the old filter index, because context.filterIndex changes only
        // after the filters are rebuilt; switching back to that index later restores it.
        boolean treeVisible = getTree().getVisible();
        if (treeVisible)
            getTree().setVisible(false);

        saveViewContext();
        if (filterIndex == DesignViewer.showAllItemsFilterIndex) {
            // resetFilters removes every filter, which is why the hide and show-only filters are
            // added again below.
            resetFilters();
        } else if (filterIndex == DesignViewer.hideUnmappedItemsFilterIndex) {
            resetFilters();
            // The mapped and unmapped sets depend on the current mappings, so they are recomputed
            // before either filter is installed.
            setFilterLists();
            addFilter(hideUnmappedItemsFilter);
        } else if (filterIndex == DesignViewer.hideMappedItemsFilterIndex) {
            resetFilters();
            setFilterLists();
            addFilter(hideMappedItemsFilter);
        }
        // In each branch these two go after the mapped or unmapped filter.
        addFilter(hideItemsFilter);
        addFilter(showOnlyFilter);

        context.filterIndex = filterIndex;
        setViewContext(null);
        refreshViewerAndMappingLineViewer();
        if (treeVisible)
            getTree().setVisible(true);
    }

    private void resetViewContextData() {
        // Clears saved expansion and top item for every context and filter slot; hide, show-only
        // and mapped sets stay as they are.
        for (int i = 0; i < DesignViewer.mappingViewCount; i++) {
            for (int j = 0; j < DesignViewer.filterCount; j++) {
                contextFilters[i].expandedTreeNodeList[j] = null;
                contextFilters[i].topViewItemNode[j] = null;
            }
        }
    }

    protected void restoreFilters(int newContextNumber) {
        // Rebuilds the filter list from the current context's filterIndex. In the mapping group
        // details view that index is forced to hide-unmapped and its sets are recomputed, so that
        // view shows only mapped items.
        resetFilters();
        if (newContextNumber == DesignViewer.mappingGroupDetailsView) {
            context.filterIndex = DesignViewer.hideUnmappedItemsFilterIndex;
            setFilterLists();
        }

        if (context.filterIndex == DesignViewer.hideUnmappedItemsFilterIndex) {
            addFilter(hideUnmappedItemsFilter);
        } else if (context.filterIndex == DesignViewer.hideMappedItemsFilterIndex) {
            addFilter(hideMappedItemsFilter);
        }

        addFilter(hideItemsFilter);
        addFilter(showOnlyFilter);
    }

    public void addToHideFilter() {
        // Each selected element joins the current context's hide set; elements already hidden are
        // ignored by the set.
        IStructuredSelection currentSelection = (IStructuredSelection) getSelection();
        Iterator iter = currentSelection.iterator();
        while (iter.hasNext()) {
            context.hideNodeList.add(iter.next());
        }
        resetHideFilter();
    }

    public void removeHideFilter() {
        context.hideNodeList = new HashSet();
        resetHideFilter();
    }

    public void removeHideAndShowOnlyFilters() {
        context.hideNodeList = new HashSet();
        context.showOnlyNodeList = new HashSet();
        resetHideAndShowOnlyFilters();
    }

    protected void resetHideAndShowOnlyFilters() {
        // Removing and re-adding a filter makes the viewer refilter against the changed sets; the
        // hide-mapped filter is refreshed the same way when it is the active one.
        removeFilter(hideItemsFilter);
        removeFilter(showOnlyFilter);
        if (context.filterIndex == DesignViewer.hideMappedItemsFilterIndex) {
            removeFilter(hideMappedItemsFilter);
            addFilter(hideMappedItemsFilter);
        }

        addFilter(hideItemsFilter);
        addFilter(showOnlyFilter);
        refreshViewerAndMappingLineViewer();
    }

    public void resetHideFilter() {
        // The remove-and-add pair forces the viewer to refilter with the updated hide set before
        // the lines are redrawn.
        removeFilter(hideItemsFilter);
        addFilter(hideItemsFilter);
        refreshViewerAndMappingLineViewer();
    }

    public void addShowOnlyFilter() {
        IStructuredSelection currentSelection = (IStructuredSelection) getSelection();
        // The show-only set is replaced by the current selection, not added to; an empty selection
        // yields an empty set, which ShowOnlyFilter treats as no filtering.
        Set newShowOnlyNodeList = new HashSet();
        for (Object next : currentSelection) {
            newShowOnlyNodeList.add(next);
        }
        context.showOnlyNodeList = newShowOnlyNodeList;
        resetShowOnlyFilter();
    }

    public void removeShowOnlyFilter() {
        context.showOnlyNodeList = new HashSet();
        resetShowOnlyFilter();
    }

    public void resetShowOnlyFilter() {
        removeFilter(showOnlyFilter);
        addFilter(showOnlyFilter);
        refreshViewerAndMappingLineViewer();
    }

    public void expandNodeAndChildren() {
        IStructuredSelection currentSelection = (IStructuredSelection) getSelection();
        // Redraw stays off while each selected element expands to all levels and is restored in
        // finally even if expansion fails; ALL_LEVELS goes through the recursion-detecting
        // expansion override.
        try {
            getTree().setRedraw(false);
            for (Object next : currentSelection) {
                expandToLevel(next, ALL_LEVELS);
            }
        } finally {
            getTree().setRedraw(true);
        }
        refreshViewerAndMappingLineViewer();
    }

    public void collapseNodeAndChildren() {
        // Works on the created tree items of the selection, collapsing each and then every
        // descendant item.
        collapseNodes(getTree().getSelection());
        refreshViewerAndMappingLineViewer();
    }

    private void collapseNodes(TreeItem[] tis) {
        // Depth-first over the items the tree has created; branches whose children were never
        // created are absent from getItems and need no collapsing.
        if (tis != null) {
            for (int i = 0; i < tis.length; i++) {
                setExpanded(tis[i], false);
                collapseNodes(tis[i].getItems());
            }
        }
    }

    public int getFilterIndex() {
        return context.filterIndex;
    }

    public void resetViewer() {
        // Reloads the input from the root specification: inputs when position is 1, outputs
        // otherwise.
        MSLMappingRootSpecification rootSpec = MSLMappingModelHelper
                .getMSLMappingRootSpecification((MSLMappingRoot) mappingEditorState.getMappingRoot());
        EList values = position == 1 ? rootSpec.getInputs() : rootSpec.getOutputs();

        boolean treeVisible = getTree().getVisible();
        if (treeVisible)
            getTree().setVisible(false);

        // The top item is taken before setInput replaces the items, so the view can scroll back to
        // it afterwards.
        IWrapperNode topItem = (getTree().getItemCount() == 0) ? null
                : (IWrapperNode) getTree().getTopItem().getData();

        // Schema nodes before and after setInput are compared to find a newly added schema to
        // scroll to.
        List oldRootNodes = getSchemaNodes();
        setInput(values);
        List newRootNodes = getSchemaNodes();
        resetFilters();
        // All saved expansion and top items are dropped, since they refer to the previous input.
        resetViewContextData();
        restoreFilters(currentContextNumber);
        collapseAll();
        // When the new input has more schema nodes, the first one not present before becomes the
        // top item; with two old and three new nodes the new one is scrolled to. Otherwise the old
        // top item is restored if findItem still finds it.
        if (newRootNodes.size() > oldRootNodes.size())
            setViewContext(getNewSchemaNode(newRootNodes, oldRootNodes));
        else
            setViewContext(topItem);
        // Endpoints are recomputed after the rebuild and expansion because they hold TreeItems of
        // the new tree.
        recomputeEndPoints();
        getTree().redraw();

        if (treeVisible)
            getTree().setVisible(true);
    }

    public List getSchemaNodes() {
        // Collects the data of second-level items, the created children of each root item.
        List result = new ArrayList();
        TreeItem[] items = getTree().getItems();
        for (int i = 0; i < items.length; i++) {
            TreeItem children[] = items[i].getItems();
            for (int j = 0; j < children.length; j++)
                result.add(children[j].getData());
        }
        return result;
    }

    private IWrapperNode getNewSchemaNode(List newSchemaNodes, List oldSchemaNodes) {
        // Returns the first new node with no equals match in the old list, or null when none is
        // new or the new list is empty.
        Iterator iter = newSchemaNodes.iterator();
        IWrapperNode result = null;
        while (iter.hasNext()) {
            IWrapperNode schemaNode = (IWrapperNode) iter.next();
            if (oldSchemaNodes != null && oldSchemaNodes.contains(schemaNode))
                continue;
            result = schemaNode;
            break;
        }
        return result;
    }

    public TreeItem getSchemaTreeItem(Object schema) {
        // Matches a second-level item by identity of its wrapper's resource specification; null
        // when no created item matches.
        TreeItem[] items = getTree().getItems();
        for (int i = 0; i < items.length; i++) {
            TreeItem children[] = items[i].getItems();
            for (int j = 0; j < children.length; j++) {
                IWrapperNode wrapperNode = (IWrapperNode) children[j].getData();
                if (schema == wrapperNode.getMSLResourceSpecification())
                    return children[j];
            }
        }
        return null;
    }

    public List getSelectedMappableObjects() {
        return ((IStructuredSelection) getViewer().getSelection()).toList();
    }

    public List getRootNodes() {
        // Top-level elements the content provider returns for the current input, as a fixed-size
        // list.
        return Arrays.asList(((ITreeContentProvider) getContentProvider()).getElements(getInput()));
    }

    public IWrapperNode findWrapperNode(IXPath path) {
        // Resolves the path against the roots and, through the two-argument navigateToObject, also
        // calls internalExpand with openContainer false.
        return navigateToObject(path, false);
    }

    // Return the nodes of all expanded tree items, descending only into
    // items that are expanded.
    //
    private List getExpandedTreeNodes() {
        // Breadth-first: the worklist grows while the index loop runs, and only children of
        // expanded items are appended, so parents are always listed before their descendants.
        // Items with null data are left out of the result but their children are still examined.
        List result = new ArrayList();
        List treeItemsToExamine = new ArrayList();

        TreeItem[] treeItems = getTree().getItems();
        for (int i = 0; i < treeItems.length; i++) {
            treeItemsToExamine.add(treeItems[i]);
        }

        for (int i = 0; i < treeItemsToExamine.size(); i++) {
            TreeItem currentTreeItem = (TreeItem) treeItemsToExamine.get(i);
            if (currentTreeItem.getItemCount() > 0) {
                // Has children
                if (currentTreeItem.getExpanded()) {
                    // Is expanded
                    IWrapperNode currentNode = (IWrapperNode) currentTreeItem.getData();
                    if (currentNode != null) {
                        result.add(currentNode);
                    }
                    TreeItem[] currentNodeTreeItems = currentTreeItem.getItems();
                    for (int j = 0; j < currentNodeTreeItems.length; j++) {
                        treeItemsToExamine.add(currentNodeTreeItems[j]);
                    }
                }
            }
        }

        return result;
    }

    private void expandTreeNodes() {
        // A saved list replays the expansion node by node; because getExpandedTreeNodes lists
        // parents first, each parent is expanded before its child is looked up.
        if (context.expandedTreeNodeList[context.filterIndex] != null) {
            collapseAll();
            Iterator iter = context.expandedTreeNodeList[context.filterIndex].iterator();
            while (iter.hasNext()) {
                IWrapperNode currentObject = (IWrapperNode) iter.next();
                if (currentObject != null) {
                    expandToLevel(currentObject, 1);
                }
            }
        } else {
            // Without saved state the default expansion depends on the context.
            collapseAll();
            if (currentContextNumber == DesignViewer.mappingGroupsView) {
                // The endpoint maps are rebuilt after collapsing, and showCollapsed then opens the
                // ancestors of each displayed mapping's endpoints on top of the default depth.
                recomputeEndPoints();
                expandToLevel(treeLevelWhereTablesAreFound);
                List newMappings = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
                Iterator iter = newMappings.iterator();
                while (iter.hasNext()) {
                    Mapping currentMapping = (Mapping) iter.next();
                    showCollapsed(
                            mapping2EndPoint.get(currentMapping) == null ? new ArrayList()
                                    : (List) mapping2EndPoint.get(currentMapping));

                }
            } else if (currentContextNumber == DesignViewer.mappingGroupDetailsView) {
                recomputeEndPoints();
                // Same as the groups view but expanding to DEFAULT_EXPAND instead of
                // treeLevelWhereTablesAreFound.
                expandToLevel(DEFAULT_EXPAND);
                List newMappings = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
                Iterator iter = newMappings.iterator();
                while (iter.hasNext()) {
                    Mapping currentMapping = (Mapping) iter.next();
                    showCollapsed(
                            mapping2EndPoint.get(currentMapping) == null ? new ArrayList()
                                    : (List) mapping2EndPoint.get(currentMapping));

                }
            } else {
                expandToLevel(DEFAULT_EXPAND);
            }
        }
    }

    private void setTopViewItem(IWrapperNode newItem) {
        TreeItem topItem = null;

        // A filter other than show-all with no saved top item borrows, and keeps, the one saved
        // under the show-all filter.
        if (context.filterIndex != DesignViewer.showAllItemsFilterIndex
                && context.topViewItemNode[context.filterIndex] == null) {
            context.topViewItemNode[context.filterIndex] = context.topViewItemNode[DesignViewer.showAllItemsFilterIndex];
        }

        // Precedence: the explicit item, then the saved item, then the first root item; an item
        // findItem cannot locate also falls back to the first root item.
        if (newItem != null) {
            topItem = (TreeItem) findItem(newItem);
        } else if (context.topViewItemNode[context.filterIndex] != null) {
            topItem = (TreeItem) findItem(context.topViewItemNode[context.filterIndex]);
        }

        if (topItem != null) {
            getTree().setTopItem(topItem);
        } else if (getTree().getItems().length > 0) {
            getTree().setTopItem(getTree().getItems()[0]);
        }
    }

    private List computeMappings(List items) {
        // Returns an empty list when the editor or its line viewer is not set.
        if (mappingEditorState == null)
            return Collections.EMPTY_LIST;

        MappingLineViewer mappingLineViewer = mappingEditorState.getMappingLineViewer();

        if (mappingLineViewer == null)
            return Collections.EMPTY_LIST;

        // Only mappings the line viewer currently displays are considered.
        return getWrapperNodesInMappings(mappingLineViewer.getMappingsToDisplay(), items);
    }

    public List getWrapperNodesInMappings(List mappings, List paths) {
        // Returns mappings, not wrapper nodes: each mapping with an endpoint on this side whose
        // full XPath equals an item's location. A mapping is added once per matching endpoint and
        // item pair, so one with two matching endpoints appears twice; null arguments give an
        // empty list.
        List returnList = new ArrayList();
        if (mappings == null || paths == null)
            return returnList;

        Iterator mappingIter = mappings.iterator();
        while (mappingIter.hasNext()) {
            MSLMapping next = (MSLMapping) mappingIter.next();
            List endPoints = position == 1 ? next.getSpecification().getInputs()
                    : next.getSpecification().getOutputs();
            Iterator endPointsIter = endPoints.iterator();
            while (endPointsIter.hasNext()) {
                MSLPath currentEndPoint = (MSLPath) endPointsIter.next();
                if (currentEndPoint != null && currentEndPoint.getFullXPath() != null) {
                    Iterator pathsIter = paths.iterator();
                    while (pathsIter.hasNext()) {
                        IWrapperNode item = (IWrapperNode) pathsIter.next();
                        if (item != null && currentEndPoint.getFullXPath().equals(item.getLocation())) {
                            returnList.add(next);
                        }
                    }
                }
            }
        }
        return returnList;
    }

    public List getMappingsItemIsIn(IWrapperNode item) {
        // A null item gives a new empty list without searching.
        if (item == null)
            return new ArrayList();
        return computeMappings(Collections.singletonList(item));
    }

    public Collection getEndPoints(Mapping mapping) {
        // Returns the live list built by the last recomputeEndPoints, or an immutable empty list
        // when the mapping had no endpoint in the tree.
        Collection result = (Collection) mapping2EndPoint.get(mapping);

        return result != null ? result : Collections.EMPTY_LIST;
    }

    public Rectangle getObjectBounds(Object element) {
        Rectangle objectBounds = null;
        // Null when the element has no created TreeItem.
        Widget widget = findItem(element);
        if (widget instanceof TreeItem) {
            objectBounds = ((TreeItem) widget).getBounds();
        }
        return objectBounds;
    }

    public void recomputeEndPoints() {
        // All lookup structures are rebuilt from scratch; endpoint objects of the previous run are
        // dropped, so their flags start clean.
        mapping2EndPoint = new HashMap();
        endPoint2Mapping = new HashMap();
        HashMap treeItem2EndPoint = new HashMap();
        endPointList = new ArrayList();

        MappingLineViewer mappingLineViewer = mappingEditorState.getMappingLineViewer();
        List newMappings = mappingLineViewer.getMappingsToDisplay();
        Iterator mappingIter = newMappings.iterator();
        while (mappingIter.hasNext()) {
            MSLMapping mapping = (MSLMapping) mappingIter.next();
            MSLMappingSpecification spec = mapping.getSpecification();
            List endPoints = position == 1 ? mapping.getSpecification().getInputs()
                    : mapping.getSpecification().getOutputs();
            Iterator endPointsIter = endPoints.iterator();
            while (endPointsIter.hasNext()) {
                MSLPath path = (MSLPath) endPointsIter.next();
                // Paths are resolved without opening containers; a path with no tree item is
                // skipped and gets no line.
                TreeItem treeItem = navigateToTreeItem(path.getXPath(), false);
                if (treeItem == null)
                    continue;
                // Mappings ending at the same tree item share one endpoint object, so its flags
                // accumulate over all of them.
                MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl) treeItem2EndPoint.get(treeItem);

                if (endPoint == null) {
                    endPoint = new MappingLineEndPointImpl(treeItem);
                    treeItem2EndPoint.put(treeItem, endPoint);
                    endPointList.add(endPoint);
                }
                // A set mapping takes precedence over the not-accepted marker for this mapping,
                // and validity is recorded independently. An item in one set mapping and one
                // not-accepted mapping carries both flags, and the paint listener checks
                // isMappingSet first.
                if (MappingHelperUtils.isSetMapping(mapping))
                    endPoint.setIsMappingSet();
                else if (mappingEditorState.hasNotBeenAccepted(mapping))
                    endPoint.setNotAccepted();
                if (spec == null || !spec.isValid()) {
                    endPoint.setIsInvalidMapping();
                }
                // Whatever the variable name, this list holds the endpoints of the mapping; a
                // mapping with two paths resolving to one item lists that endpoint twice.
                List mappingsForEndPoint = (List) mapping2EndPoint.get(mapping);
                if (mappingsForEndPoint == null) {
                    mappingsForEndPoint = new ArrayList();
                    mapping2EndPoint.put(mapping, mappingsForEndPoint);
                }
                mappingsForEndPoint.add(endPoint);

                List endPointsForMapping = (List) endPoint2Mapping.get(endPoint);
                if (endPointsForMapping == null) {
                    endPointsForMapping = new ArrayList();
                    endPoint2Mapping.put(endPoint, endPointsForMapping);
                }
                endPointsForMapping.add(mapping);
            }
        }
        // Selection highlighting is recomputed because every endpoint object is new.
        recomputeSelectedMappings();
    }

    public void recomputeSelectedMappings() {
        // An endpoint is selected when any mapping ending at it is selected in the editor's
        // selection manager; the maps are not rebuilt, so this can follow each selection change
        // cheaply.
        Iterator endPointIt = endPointList.iterator();
        while (endPointIt.hasNext()) {
            boolean selected = false;
            MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl) endPointIt.next();
            if (endPoint == null)
                continue;
            List mappingsForEndPoint = (List) endPoint2Mapping.get(endPoint);
            if (mappingsForEndPoint == null)
                continue;
            Iterator mappingIt = mappingsForEndPoint.iterator();
            while (mappingIt.hasNext()) {
                MSLMapping nextMapping = (MSLMapping) mappingIt.next();
                if (mappingEditorState.getSelectionManager().isSelected(nextMapping)) {
                    selected = true;
                    break;
                }
            }
            endPoint.setSelected(selected);
        }
    }

    public void setFilterLists() {
        // First pass: every displayed mapping path on this side that resolves to a wrapper node;
        // navigateToObject also expands to it.
        directMappedNodes = new ArrayList();
        List newMappings = mappingEditorState.getMappingLineViewer().getMappingsToDisplay();
        Iterator mappingIter = newMappings.iterator();
        while (mappingIter.hasNext()) {
            MSLMapping mapping = (MSLMapping) mappingIter.next();
            List endPoints = position == 1 ? mapping.getSpecification().getInputs()
                    : mapping.getSpecification().getOutputs();
            Iterator endPointsIter = endPoints.iterator();
            while (endPointsIter.hasNext()) {
                MSLPath path = (MSLPath) endPointsIter.next();
                IWrapperNode endPoint = navigateToObject(path.getXPath(), false);
                if (endPoint != null) {
                    directMappedNodes.add(endPoint);
                }
            }
        }

        // Collects every ancestor of a mapped node, but not the mapped nodes themselves.
        Set currentLevelSiblings = new HashSet();
        IWrapperNode currentParent;
        Iterator iter = directMappedNodes.iterator();
        while (iter.hasNext()) {
            currentParent = (IWrapperNode) iter.next();
            while (currentParent.getParent() != null) {
                currentParent = currentParent.getParent();
                currentLevelSiblings.add(currentParent);
            }
        }

        // Identify all parents that have an unmapped child...
        //
        Set parentsWithUnmappedItem = new HashSet();
        Iterator scanIter = currentLevelSiblings.iterator();
        while (scanIter.hasNext()) {
            IWrapperNode currentNode = (IWrapperNode) scanIter.next();
            Iterator currentNodeIter = currentNode.getChildren().iterator();
            while (currentNodeIter.hasNext()) {
                IWrapperNode currentSibling = (IWrapperNode) currentNodeIter.next();
                // A child counts as mapped only when it is a direct endpoint and the mapping
                // policy exists and calls it mappable; with no policy every child counts as
                // unmapped. For a parent P with mapped A and unmapped B, P lands in
                // parentsWithUnmappedItem.
                if (directMappedNodes.contains(currentSibling) && mappingEditorState.getMappingPolicy() != null
                        && mappingEditorState.getMappingPolicy().isMappable(currentSibling)) {
                    continue;
                } else {
                    parentsWithUnmappedItem.add(currentNode);
                }
            }
        }

        // Remove any node that has an unmapped sibling. This way the remaining list will only contain
        // nodes that have no unmapped siblings or ancestors. This list will be used during filtering.
        //
        currentLevelSiblings.removeAll(parentsWithUnmappedItem);
        // Only ancestors whose direct children are all mapped remain; HideMappedItemsFilter hides
        // exactly these.
        context.mappedNodesWithNoUnmappedSiblingsAndAncestorsList = new HashSet(currentLevelSiblings);

        // Set for HideUnmappedItemsFilter: each mapped node, its parent, the parent's childless
        // children unless the parent is a FileWrapperNode, and all further ancestors. For A mapped
        // under P under R, it holds A, P, P's leaf children and R.
        context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.clear();
        iter = directMappedNodes.iterator();
        while (iter.hasNext()) {
            currentParent = (IWrapperNode) iter.next();
            context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(currentParent);
            if (currentParent.getParent() != null) {
                currentParent = currentParent.getParent();
                context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(currentParent);
                if (!(currentParent instanceof FileWrapperNode)) {
                    Iterator currentNodeIter = currentParent.getChildren().iterator();
                    while (currentNodeIter.hasNext()) {
                        IWrapperNode currentSibling = (IWrapperNode) currentNodeIter.next();
                        List children = currentSibling.getChildren();
                        if (children == null || children.size() == 0) {
                            context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(currentSibling);
                        }
                    }
                }
            }
            while (currentParent.getParent() != null) {
                currentParent = currentParent.getParent();
                context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(currentParent);
            }
        }
        // In the mapping group details view, when the second level wraps XSD named components,
        // second-level nodes missing from that set are listed so HideUnmappedItemsFilter hides
        // them; the check reads the first root's first child and requires it to exist.
        if (currentContextNumber == DesignViewer.mappingGroupDetailsView) {
            context.mappingGroupDetailsXSDRootsToIgnoreList = null;
            List roots = getRootNodes();
            if (!roots.isEmpty() && (((IWrapperNode) ((IWrapperNode) roots.get(0)).getChildren().get(0))
                    .getData() instanceof XSDNamedComponent)) {
                context.mappingGroupDetailsXSDRootsToIgnoreList = new ArrayList();
                Iterator rootIter = roots.iterator();
                while (rootIter.hasNext()) {
                    IWrapperNode currentRoot = (IWrapperNode) rootIter.next();
                    List children = currentRoot.getChildren();
                    for (int i = 0; i < children.size(); i++) {
                        IWrapperNode currentChild = (IWrapperNode) children.get(i);
                        if (!context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.contains(currentChild)) {
                            context.mappingGroupDetailsXSDRootsToIgnoreList.add(currentChild);
                        }
                    }
                }
            }
        }
    }

    public IWrapperNode navigateToObject(IXPath xPath, boolean openContainer) {
        // Resolves the path and expands to the node.
        return navigateToObject(xPath, openContainer, true);
    }

    public TreeItem navigateToTreeItem(IXPath xPath, boolean openContainer) {
        // The node is looked up without expanding, then internalExpand creates the items down to
        // it and returns its widget.
        IWrapperNode node = navigateToObject(xPath, openContainer, false);
        if (node != null) {
            return (TreeItem) internalExpand(node, openContainer);

        }
        return null;
    }

    public IWrapperNode navigateToObject(IXPath xPath, boolean openContainer, boolean expand) {
        // Searches the roots in order and returns the first match from getChild, passing 0; null
        // when no root yields one.
        Object input = ((ITreeContentProvider) getContentProvider()).getElements(getInput());
        Object[] rootObjects = (Object[]) input;
        for (int i = 0; i < rootObjects.length; i++) {
            IWrapperNode root = (IWrapperNode) rootObjects[i];
            IWrapperNode item = root.getChild(xPath, 0);

            if (item != null) {
                if (expand)
                    internalExpand(item, openContainer);
                return item;
            }
        }
        return null;
    }

    public void selectMappings(List mappings, List additionalObjects) {
        List newObjects = new ArrayList();
        Iterator mappingIter = mappings.iterator();
        while (mappingIter.hasNext()) {
            MSLMapping mapping = (MSLMapping) mappingIter.next();
            MSLMappingSpecification spec = mapping.getSpecification();
            // Endpoint paths are navigated with openContainer true so their ancestors open; the
            // selection is then set through setSelectionToWidget, which bypasses this class's
            // setSelection override and its filter adjustments.
            List paths = position == 1 ? spec.getInputs() : spec.getOutputs();
            Iterator pathsIt = paths.iterator();
            while (pathsIt.hasNext()) {
                MSLPath path = (MSLPath) pathsIt.next();
                IWrapperNode newObject = navigateToObject(path.getXPath(), true);
                newObjects.add(newObject);
            }
        }
        // Extra objects, such as the current tree selection, are kept alongside the mapping
        // endpoints.
        if (additionalObjects != null)
            newObjects.addAll(additionalObjects);
        setSelectionToWidget(newObjects, true);
    }

    protected void internalAddListeners() {
        Tree tree = getTree();

        tree.addPaintListener(new InternalPaintListener());
        tree.addMouseListener(new MappableTreeViewerClosure2(this));
        tree.addFocusListener(new MappableTreeViewerClosure3(this));
        // One listener serves the tree and both scroll bars; for scroll bar events only the line
        // viewer refresh runs, which keeps the drawn lines aligned while scrolling.
        SelectionListener listener = new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                handleSelection(e);
            }

            public void widgetSelected(SelectionEvent e) {
                handleSelection(e);
            }

            protected void handleSelection(SelectionEvent e) {
                // Events raised while refreshViewer runs are ignored.
                if (!refreshInProgress) {
                    if (e.widget == getTree()) {
                        TreeItem[] tis = MappableTreeViewer.this.getTree().getSelection();
                        List currentSelectedItems = new ArrayList();
                        for (int i = 0; i < tis.length; i++) {
                            currentSelectedItems.add(tis[i]);
                        }
                        // The editor is notified only when the changed item is in the new or
                        // previous selection, and the snapshot is then updated for the next
                        // comparison.
                        if (currentSelectedItems.contains(e.item)
                                || MappableTreeViewer.this.viewer.oldSelectedTreeItems.contains(e.item)) {
                            mappingEditorState.treeNodeSelectionsChanged();
                            MappableTreeViewer.this.viewer.oldSelectedTreeItems = currentSelectedItems;
                        }
                    }
                    mappingEditorState.getMappingLineViewer().refreshViewer();
                }
            }
        };

        tree.addTreeListener(new TreeListener() {
            // Expanding or collapsing moves items, so the line viewer redraws unless it is already
            // refreshing.
            public void treeCollapsed(TreeEvent e) {
                treeEventTime = e.time;
                if (!mappingEditorState.getMappingLineViewer().refreshInProgress) {
                    mappingEditorState.getMappingLineViewer().refreshViewer();
                }
            }

            public void treeExpanded(TreeEvent e) {
                treeEventTime = e.time;
                if (!mappingEditorState.getMappingLineViewer().refreshInProgress) {
                    mappingEditorState.getMappingLineViewer().refreshViewer();
                }
            }
        });

        tree.addSelectionListener(listener);

        ScrollBar scrollBar = tree.getHorizontalBar();
        if (scrollBar != null) {
            scrollBar.addSelectionListener(listener);
        }
        scrollBar = tree.getVerticalBar();
        if (scrollBar != null) {
            scrollBar.addSelectionListener(listener);
        }
    }

    class InternalPaintListener implements PaintListener {
        /**
         * Draws endpoints whose vertical middle lies in the damaged area; with event.y 100 and
         * height 50, an endpoint at y 120 is drawn and one at 160 is skipped.
         */
        public void paintControl(PaintEvent event) {
            event.gc.setLineWidth(GraphicsConstants.getMappingLineWidth());
            event.gc.setLineStyle(SWT.LINE_SOLID);

            Iterator endPointIter = endPointList.iterator();
            while (endPointIter.hasNext()) {
                MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl) endPointIter.next();

                Rectangle endPointLocation = endPoint.getLineCoordinates();
                if (endPointLocation != null) {
                    if (endPointLocation.y < event.y || endPointLocation.y > event.y + event.height) {
                        continue;
                    } else {
                        // Colour precedence: set mapping, then not accepted, then plain, each with
                        // a selected and an unselected variant.
                        if (endPoint.isMappingSet()) {
                            event.gc.setForeground(
                                    endPoint.isSelected ? GraphicsConstants.getMappingGroupSelectedLineColor()
                                            : GraphicsConstants.getMappingGroupUnselectedLineColor());
                        } else if (endPoint.isNotAccepted()) {
                            event.gc.setForeground(
                                    endPoint.isSelected ? GraphicsConstants.getDiscoveredMappingSelectedLineColor()
                                            : GraphicsConstants.getDiscoveredMappingUnselectedLineColor());
                        } else {
                            event.gc.setForeground(
                                    endPoint.isSelected ? GraphicsConstants.getMappingSelectedLineColor()
                                            : GraphicsConstants.getMappingUnselectedLineColor());
                        }
                        int horizontalScrollBarOffset = 0;
                        // On GTK the lines are shifted by the horizontal scroll position.
                        if (platformIsGTK) {
                            ScrollBar horizontalScrollBar = getTree().getHorizontalBar();
                            if (horizontalScrollBar != null) {
                                horizontalScrollBarOffset = horizontalScrollBar.getSelection();
                            }
                        }

                        endPoint.draw(event.gc, horizontalScrollBarOffset, endPointLocation);
                    }
                }
            }
        }
    }

    public void selectMappings(List mappings, boolean additiveMode) {
        // A null list changes nothing. In additive mode the current editor selection is kept and
        // the mappings appended, duplicates included; otherwise they replace it. The viewer is
        // passed as the selection source.
        if (mappings != null) {
            MappingSelectionManager selectionManager = mappingEditorState.getSelectionManager();
            if (additiveMode) {
                List currentSelectedObjects = ((IStructuredSelection) selectionManager.getSelection()).toList();
                List newSelectedObjects = new ArrayList();
                Iterator iter = currentSelectedObjects.iterator();
                while (iter.hasNext()) {
                    newSelectedObjects.add(iter.next());
                }
                iter = mappings.iterator();
                while (iter.hasNext()) {
                    newSelectedObjects.add(iter.next());
                }
                selectionManager.setSelection(new StructuredSelection(newSelectedObjects), viewer);
            } else {
                selectionManager.setSelection(new StructuredSelection(mappings), viewer);
            }
        }
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String name) {
        viewerName = name;
    }

    public Viewer getViewer() {
        return this;
    }

    public MappingEditorState getMappingEditorState() {
        return mappingEditorState;
    }

    public void setMappingEditorState(MappingEditorState mappingEditorState) {
        // The cast means only an MSLEditor can be set; any other MappingEditorState throws
        // ClassCastException.
        this.mappingEditorState = (MSLEditor) mappingEditorState;
    }

    public IViewContentProvider getViewContentProvider() {
        return viewContentProvider;
    }

    public void setViewContentProvider(IViewContentProvider provider) {
        viewContentProvider = provider;
    }

    public ViewerSorter getSortProvider() {
        return sortProvider;
    }

    public void setSortProvider(ViewerSorter provider) {
        // The provider is also installed as the viewer's sorter, so setting it re-sorts the tree.
        sortProvider = provider;
        setSorter(sortProvider);
    }

    public Rectangle getBounds() {
        // Bounds of the composite given to the constructor, not of the tree.
        return control.getBounds();
    }

    /*
     * Refresh both this viewer and the MappingLineViewer
     */
    public void refreshViewerAndMappingLineViewer() {
        // This viewer refreshes first so the line viewer reads endpoints already recomputed.
        refreshViewer();
        mappingEditorState.getMappingLineViewer().refreshViewer();
    }

    //
    // Refresh the viewer, recomputing the endpoints of the various mappings.
    //
    public void refreshViewer() {

        // Sets the context help on the control for the current scenario before refreshing.
        MSLEditorPlugin.getDefault().getHelpContextIDRegistry()
                .getIDSet(mappingEditorState.getMappingRootSpecification().getScenario())
                .setHelp(getControl(), 2);

        refreshInProgress = true;
        // The context switches when the editor's view context differs, or, in the group details
        // view, when the line viewer reports a changed mapping-set selection, so that view's
        // filters are rebuilt for the new set.
        if (currentContextNumber != mappingEditorState.getViewContextNumber()
                || (currentContextNumber == DesignViewer.mappingGroupDetailsView && mappingEditorState
                        .getMappingLineViewer().mappingSetViewMappingSetSelectionChanged())) {
            switchContext(mappingEditorState.getViewContextNumber());
        }
        recomputeEndPoints();
        getTree().redraw();
        refreshInProgress = false;
    }

    public void notifyChanged(Notification notification) {
        // Notifications arriving after disposal are ignored; any other one rebuilds all endpoints,
        // whatever changed.
        if (getTree() == null || getTree().isDisposed()) {
            return;
        }

        recomputeEndPoints();
        getTree().redraw();
    }

    /**
     * One per tree item that ends a displayed mapping; its flags are only ever set, never cleared,
     * and recomputeEndPoints creates fresh objects each time.
     */
    protected class MappingLineEndPointImpl implements MappingLineEndPoint {
        protected TreeItem treeItem;
        protected boolean isSelected = false;
        protected boolean isNotAccepted = false;
        protected boolean isMappingSet = false;
        protected boolean isValidMapping = true;

        public MappingLineEndPointImpl(TreeItem treeItem) {
            this.treeItem = treeItem;
        }

        public Point getPoint() {
            // x is always 0; y is the vertical middle of the item, or Integer.MIN_VALUE when the
            // item is disposed or at most 1 pixel high.
            int y = Integer.MIN_VALUE;
            if (treeItem != null && !treeItem.isDisposed()) {
                Rectangle rect = treeItem.getBounds();
                if (rect != null && rect.height > 1) {
                    y = rect.y + rect.height / 2;
                }
            }
            return new Point(0, y);
        }

        public void draw(GC gc, int horizontalScrollBarOffset, Rectangle rect) {
            Tree tree = getTree();
            int treeWidth = tree.getBounds().width;

            int y = rect.y;

            // Source side: line from the item's right edge to the tree's right edge, both shifted
            // by the scroll offset.
            if (position == 1) {
                gc.drawLine(rect.x + rect.width + horizontalScrollBarOffset, y, treeWidth + horizontalScrollBarOffset, y);
            } else {
                // Target side: line from the left edge to 35 pixels before the item, then a
                // two-stroke arrowhead at width 1. With rect.x 100 and no offset, x is 65 and the
                // strokes end at (60, y-3) and (60, y+3); the previous width is restored
                // afterwards.
                int x = rect.x - 35 + horizontalScrollBarOffset;
                gc.drawLine(0, y, x, y);
                // arrow head at the end of the line
                int oldLinewidth = gc.getLineWidth();
                gc.setLineWidth(1);
                gc.drawLine(x, y, x - 5, y - 3);
                gc.drawLine(x, y, x - 5, y + 3);
                gc.setLineWidth(oldLinewidth);
            }
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isIt) {
            isSelected = isIt;
        }

        public boolean isNotAccepted() {
            return isNotAccepted;
        }

        public void setNotAccepted() {
            isNotAccepted = true;
        }

        public boolean isMappingSet() {
            return isMappingSet;
        }

        public void setIsMappingSet() {
            isMappingSet = true;
        }

        public boolean isValidMapping() {
            return isValidMapping;
        }

        public void setIsInvalidMapping() {
            isValidMapping = false;
        }

        // Return the bounds of the tree item with y moved to its vertical
        // middle, where the mapping line is drawn.
        //
        public Rectangle getLineCoordinates() {
            // Null for a disposed item or one at most 1 pixel high, which the paint listener
            // skips; with y 40 and height 18 the returned y is 49. The rectangle from getBounds is
            // modified in place.
            if (!treeItem.isDisposed()) {
                Rectangle rect = treeItem.getBounds();
                if (rect != null && rect.height > 1) {
                    rect.y = rect.y + rect.height / 2;
                    return rect;
                }
            }
            return null;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int side) {
        position = side;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        // Only the first element's type decides the handling; for MSLMapping selections every
        // element is then cast to MSLMapping.
        StructuredSelection structuredSelection = (StructuredSelection) event.getSelection();
        Object obj = structuredSelection.getFirstElement();

        // if line already displayed, return
        if (obj instanceof IWrapperNode) {
            return;
        }

        if (obj != null && (obj instanceof SelectionEvent) && ((SelectionEvent) obj).item instanceof TreeItem) {
            return;
        }

        if (structuredSelection.getFirstElement() instanceof OutlineViewTreeNode) {
            selectTreeItems((OutlineViewTreeNode) structuredSelection.getFirstElement());
        } else if (structuredSelection.getFirstElement() instanceof MSLMapping) {
            List mappings = structuredSelection.toList();

            boolean refreshhhh = false;
            List models = new ArrayList();
            Iterator iter = mappings.iterator();
            while (iter.hasNext()) {

                MSLMapping next = (MSLMapping) iter.next();

                List endPoints = position == 1 ? next.getSpecification().getInputs()
                        : next.getSpecification().getOutputs();

                models.addAll(endPoints);

                List items = mapping2EndPoint.get(next) == null ? new ArrayList()
                        : (List) mapping2EndPoint.get(next);
                // The ancestors of the mapping's endpoints that have tree items are expanded.
                showCollapsed(items);

                if (items.size() < endPoints.size() && currentContextNumber == DesignViewer.mappingsView) {
                    // easy check, since items list only contains nodes that are in the tree
                    // (and not filtered out), the comparison of list sizes should tell us
                    // if at least one of the mapping's endpoints is NOT in the tree.
                    //
                    Iterator endPointsIt = endPoints.iterator();
                    while (endPointsIt.hasNext()) {
                        MSLPath path = (MSLPath) endPointsIt.next();
                        IWrapperNode endPoint = findWrapperNode(path.getXPath());
                        Iterator itemsIt = items.iterator();
                        boolean foundEndPointInTree = false;
                        while (itemsIt.hasNext()) {
                            MappingLineEndPointImpl item = (MappingLineEndPointImpl) itemsIt.next();
                            if (item.treeItem.getData().equals(endPoint)) {
                                foundEndPointInTree = true;
                                break;
                            }
                        }
                        if (!foundEndPointInTree) {
                            // showFiltered runs for every missing endpoint, since it is evaluated
                            // before the OR with the earlier result.
                            refreshhhh = showFiltered(endPoint) || refreshhhh;
                        }
                    }
                }
            }

            if (refreshhhh) {
                // One refilter covers all endpoints made visible above.
                resetHideAndShowOnlyFilters();
            }

            // When the selection comes from the editor, keep the objects
            // currently selected in this viewer selected as well.
            List additionalObjects = null;
            Object selectionProvider = event.getSelectionProvider();
            if (selectionProvider == mappingEditorState) {
                additionalObjects = getSelectedMappableObjects();
            }
            selectMappings(mappings, additionalObjects);
        }
        // update linked lines, in case selection refresh does not refresh
        recomputeSelectedMappings();
        // Redraws so the recomputed highlight appears.
        getTree().redraw();
    }

    private void selectTreeItems(OutlineViewTreeNode nextSelectedObject) {
        OutlineViewTreeNode node = (OutlineViewTreeNode) nextSelectedObject;
        // Climbs the outline tree to the nearest node whose model object is a mapping
        // specification; nothing is selected when no such ancestor exists.
        while (node != null && !(node.getAssociatedModelObject() instanceof MSLMappingSpecification)) {
            node = node.getParent();
        }
        if (node != null && node.getAssociatedModelObject() instanceof MSLMappingSpecification) {
            MSLMapping mapping = ((MSLMappingSpecification) node.getAssociatedModelObject()).getMapObject();
            selectMappings(Collections.singletonList(mapping), null);
        }
    }

    private void showCollapsed(List endPoints) {
        // Opens the ancestors of each endpoint's tree item.
        Iterator iter = endPoints.iterator();
        while (iter.hasNext()) {
            MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl) iter.next();
            showCollapsed(endPoint.treeItem);
        }
    }

    /*
     * Return boolean to indicate whether we had to make node visible
     */
    private boolean showCollapsed(TreeItem treeItem) {
        // Every collapsed ancestor item is opened; the result is true when at least one had to be.
        boolean refreshhhh = false;
        TreeItem item = treeItem.getParentItem();
        while (item != null) {
            if (!item.getExpanded()) {
                item.setExpanded(true);
                refreshhhh = true;
            }
            item = item.getParentItem();
        }
        return refreshhhh;
    }

    private boolean showFiltered(IWrapperNode item) {
        // A node counts when the mapped or unmapped filters, or the hide and show-only sets,
        // exclude it or an ancestor.
        boolean returnBool = isHidden(item) || isFiltered(item);

        if (returnBool) {
            IWrapperNode standingOnItem = item;
            // Walks from the node to the root, removing each from the hide set and the hide-mapped
            // set. The unmapped and show-only sets gain each node only when not empty:
            // ShowOnlyFilter treats an empty set as inactive, so adding to it would restrict the
            // view to this path.
            while (standingOnItem != null) {
                context.hideNodeList.remove(standingOnItem);
                context.mappedNodesWithNoUnmappedSiblingsAndAncestorsList.remove(standingOnItem);
                if (!context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.isEmpty()) {
                    context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.add(standingOnItem);
                }
                if (!context.showOnlyNodeList.isEmpty()) {
                    context.showOnlyNodeList.add(standingOnItem);
                }
                standingOnItem = standingOnItem.getParent();
            }
        }

        return returnBool;
    }

    protected List getMappingsAt(int x, int y) {
        // Maps a mouse position to the line stub under it and returns that item's mappings, or
        // null.
        return getMappingsTreeItemIsIn(getItemAt(x, y));
    }

    protected TreeItem getItemAt(int x, int y) {
        Tree tree = getTree();
        int treeWidth = tree.getBounds().width;
        Iterator endPointIterator = endPointList.iterator();
        // The first endpoint in list order that passes the tests wins; null when none does.
        while (endPointIterator.hasNext()) {
            MappingLineEndPointImpl endPoint = (MappingLineEndPointImpl) endPointIterator.next();
            // Matches any end point within lineSelectMargin pixels of y. The x test then keeps
            // points right of the item on the source side, or at least 35 px left of it. The
            // second x test applies on the target side only.
            if (Math.abs(y - endPoint.getPoint().y) <= MappingLineViewer.lineSelectMargin) {
                TreeItem treeItem = endPoint.treeItem;
                if (treeItem != null && !treeItem.isDisposed()) {
                    Rectangle rect = treeItem.getBounds();
                    // NOTE: we assume that the height will be the same across
                    // all items. If this assumption does not hold, then every
                    // TreeItem will need to have margin information built into
                    // it.
                    if (rect != null && rect.height > 0
                            && ((position == 1 && x >= rect.x + rect.width && x <= treeWidth)
                                    || (position != 1 && x <= rect.x - 35))) {
                        // Example: position 1, item x 20, width 80, tree width 300: x from 100 to
                        // 300 hits. On the target side with item x 100, any x up to 65 hits.
                        return treeItem;
                    }
                }
            }
        }
        return null;
    }

    protected List getMappingsTreeItemIsIn(TreeItem item) {
        // Returns null rather than an empty list when the item is null or in no displayed mapping;
        // callers test for null.
        if (item != null) {
            List mappings = computeMappings(Collections.singletonList(item.getData()));
            if (mappings.size() > 0) {
                return mappings;
            }
        }
        return null;
    }

    /**
     * Shows mapped nodes and their surroundings; in the group details view with an ignore list it
     * decides by that list alone.
     */
    static class HideUnmappedItemsFilter extends ViewerFilter {
        HideUnmappedItemsFilter(MappableTreeViewer owner) {
            this.owner = owner;
        }

        final MappableTreeViewer owner;

        public boolean select(Viewer viewer, Object parentElement, Object element) {

            // With an ignore list, every element outside it passes, including unmapped ones deeper
            // in the tree.
            if (owner.currentContextNumber == DesignViewer.mappingGroupDetailsView
                    && owner.context.mappingGroupDetailsXSDRootsToIgnoreList != null) {

                // Hide the root nodes (ie, the BOs or message that have no mapped children.
                // These are what we display under the "Sources" and "Targets" tree -- the second tree level.
                //
                if (owner.context.mappingGroupDetailsXSDRootsToIgnoreList.contains(element)) {
                    return false;
                } else {
                    return true;
                }
            } else if (owner.context.mappedNodesAndAllMappedNodeSiblingsAndAncestorsList.contains(element)) {
                return true;
            }

            // Outside the ignore-list case, in the group details view, mapped nodes and their
            // direct children also pass; the element is cast to IWrapperNode here.
            if (owner.currentContextNumber == DesignViewer.mappingGroupDetailsView) {
                // This is the special case where all direct children of mapped nodes
                // should be visible. This way text mapping nodes (e.g., Message -> CharacterData) 
                // will show, as well as any other attributes that might not have
                // been mapped.
                if (owner.directMappedNodes.contains(element)) {
                    return true;
                }
                IWrapperNode itemsParent = ((IWrapperNode) element).getParent();
                if (owner.directMappedNodes.contains(itemsParent)) {
                    return true;
                }
            }
            return false;
        }
    }

    static class HideMappedItemsFilter extends ViewerFilter {
        HideMappedItemsFilter(MappableTreeViewer owner) {
            this.owner = owner;
        }

        final MappableTreeViewer owner;

        /**
         * Hides the ancestors whose direct children are all mapped, as computed by setFilterLists;
         * children of a hidden element are not shown either.
         */
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            return !owner.context.mappedNodesWithNoUnmappedSiblingsAndAncestorsList.contains(element);
        }
    }

    static class HideItemsFilter extends ViewerFilter {
        HideItemsFilter(MappableTreeViewer owner) {
            this.owner = owner;
        }

        final MappableTreeViewer owner;

        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Hides exactly the elements in the current hide set; their subtrees disappear with
            // them.
            return !owner.context.hideNodeList.contains(element);
        }
    }

    static class ShowOnlyFilter extends ViewerFilter {
        ShowOnlyFilter(MappableTreeViewer owner) {
            this.owner = owner;
        }

        final MappableTreeViewer owner;

        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // An empty set means the filter is inactive. Otherwise an element passes if it or an
            // ancestor is in the set, or if it is an ancestor of a member, so the path down to
            // each chosen node stays. With A > B > C and set {C}, A, B, C and C's children pass,
            // while a sibling of C does not.
            if (!owner.context.showOnlyNodeList.isEmpty() && !owner.context.showOnlyNodeList.contains(element)) {
                // element does not match one of the nodes in the showOnlyNodeList.  See if
                // one of its ancestors is in the list...
                if (element instanceof IWrapperNode) {
                    IWrapperNode wrapperNodeElement = (IWrapperNode) element;
                    do {
                        if (owner.context.showOnlyNodeList.contains(wrapperNodeElement)) {
                            return true;
                        }
                        wrapperNodeElement = wrapperNodeElement.getParent();
                    } while (wrapperNodeElement != null);
                }
                // ...or if it is one of the ancestors of a node in the list.
                Iterator iter = owner.context.showOnlyNodeList.iterator();
                while (iter.hasNext()) {
                    IWrapperNode wrapperNode = (IWrapperNode) iter.next();
                    while (wrapperNode != null) {
                        if (wrapperNode.equals(element)) {
                            return true;
                        }
                        wrapperNode = wrapperNode.getParent();
                    }
                }
                return false;
            } else {
                // Either we don't need to do any filtering or element matches
                return true;
            }

        }
    }

    class ContextFilters {
        /**
         * Per-context state read by the filters; the two arrays are indexed by filter index and
         * hold saved expansion and top item.
         */
        protected Set mappedNodesAndAllMappedNodeSiblingsAndAncestorsList = new HashSet();
        protected Set mappedNodesWithNoUnmappedSiblingsAndAncestorsList = new HashSet();
        protected Set hideNodeList = new HashSet();
        protected Set showOnlyNodeList = new HashSet();
        protected List mappingGroupDetailsXSDRootsToIgnoreList = null;
        protected int filterIndex = DesignViewer.showAllItemsFilterIndex;
        protected List[] expandedTreeNodeList = new List[DesignViewer.filterCount];
        protected IWrapperNode[] topViewItemNode = new IWrapperNode[DesignViewer.filterCount];
    }

    /* ******************************************************************* */
    /*  Context Sensitive Menu Methods                                     */
    /* ******************************************************************* */
    public void menuHidden(MenuEvent e) {
    }

    public void menuShown(MenuEvent e) {
    }

    public void menuAboutToShow(IMenuManager manager) {
        // Actions are enabled from the current selection before the context's menu items are
        // contributed.
        mappingEditorState.updateMenus();
        MappingEditorActionBarContributor actionBarContributor = (MappingEditorActionBarContributor) mappingEditorState
                .getActionBarContributor();
        if (oneOrMoreSchemasLoaded())
            actionBarContributor.enableFindAction(true);
        else
            actionBarContributor.enableFindAction(false);
        IStructuredSelection currentSelection = (IStructuredSelection) getSelection();
        boolean selectionIsEmpty = currentSelection.isEmpty();
        actionBarContributor.enableShowPropertiesAction(!selectionIsEmpty);
        actionBarContributor.enableRemoveSchemaAction(schemasAreSelected(currentSelection));

        TreeItem[] tis = getTree().getSelection();

        boolean tree_contains_expanded_item = false;
        boolean tree_contains_expandable_item = false;
        if (!selectionIsEmpty) {
            if (position == 1) {
                // Expand all is offered only when this side holds no XSD resource and some
                // selected item still has a collapsed branch below it.
                tree_contains_expandable_item = !mappingEditorState.sourceContainsAnXSDResource();
            } else {
                tree_contains_expandable_item = !mappingEditorState.targetContainsAnXSDResource();
            }
            if (tree_contains_expandable_item) {
                tree_contains_expandable_item = false;
                for (int i = 0; i < tis.length; i++) {
                    if (isCurrentlyExpandable(tis[i])) {
                        tree_contains_expandable_item = true;
                        break;
                    }
                }
            }
            // Collapse all is offered when a selected item with children is expanded.
            for (int i = 0; i < tis.length; i++) {
                if (tis[i].getItemCount() > 0 && tis[i].getExpanded()) {
                    tree_contains_expanded_item = true;
                    break;
                }
            }
        }
        actionBarContributor.enableExpandAllAction(tree_contains_expandable_item);
        actionBarContributor.enableCollapseAllAction(tree_contains_expanded_item);

        if (currentContextNumber == DesignViewer.mappingsView) {
            // Hide and show-only are offered only in the mappings view, with a selection and no
            // active show-only set; restore is offered when either set is non-empty.
            actionBarContributor.enableHideAction(!selectionIsEmpty && context.showOnlyNodeList.isEmpty());
            actionBarContributor.enableShowOnlyAction(!selectionIsEmpty && context.showOnlyNodeList.isEmpty());
            actionBarContributor.enableRestoreAction(
                    !context.hideNodeList.isEmpty() || !context.showOnlyNodeList.isEmpty() ? true : false);
            actionBarContributor.contributeToMappingsTreeViewerMenu(manager, position);
        } else if (currentContextNumber == DesignViewer.mappingGroupsView) {
            actionBarContributor.contributeToMappingSetsTreeViewerMenu(manager, position);
        } else if (currentContextNumber == DesignViewer.mappingGroupDetailsView) {
            actionBarContributor.contributeToMappingSetTreeViewerMenu(manager, position);
        }
    }

    private boolean schemasAreSelected(IStructuredSelection currentSelection) {
        // True only for a non-empty selection in which the content provider calls every element a
        // schema node.
        if (currentSelection.isEmpty())
            return false;
        Iterator iter = currentSelection.iterator();
        while (iter.hasNext()) {
            IWrapperNode nextItem = (IWrapperNode) iter.next();
            if (!(viewContentProvider.isSchemaNode(nextItem))) {
                return false;
            }
        }
        return true;
    }

    boolean isCurrentlyExpandable(TreeItem item) {
        // True when the item has created children and is collapsed, or when any descendant is;
        // leaves return false.
        if (item.getItemCount() > 0) {
            if (!item.getExpanded())
                return true;
            TreeItem[] children = item.getItems();
            for (int i = 0; i < children.length; i++)
                if (isCurrentlyExpandable(children[i]))
                    return true;
            return false;
        }
        return false;
    }

    public FindTarget getFindTarget() {
        // Created once and refreshed on each call with the current input and this viewer; the
        // selection is updated only while the target is not locked.
        if (findTarget == null) {
            findTarget = new FindTarget();
        }
        findTarget.setModel(getInput());
        if (!findTarget.isLocked()) {
            findTarget.setSelection(getSelectedMappableObjects());
        }
        findTarget.setViewer(this);
        return findTarget;
    }

    public void setSelection(ISelection selection, boolean reveal) {
        // Only revealing selections adjust filters; others go straight to the superclass.
        if (reveal) {
            boolean refresh = false;
            if (selection instanceof IStructuredSelection) {
                boolean skipShowOnlyLogic = true;
                boolean skipHideLogic = true;
                // A filter's logic applies only when it is installed, checked by identity.
                ViewerFilter[] filters = viewer.getFilters();
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == showOnlyFilter)
                        skipShowOnlyLogic = false;
                    else if (filters[i] == hideItemsFilter)
                        skipHideLogic = false;
                }

                // Make sure the selected objects become visible: add them to a
                // non-empty show-only list, and remove them and their ancestors
                // from the hidden items list.
                //
                if (!skipHideLogic || !skipShowOnlyLogic) { // Some work to do
                    Object[] selectedObjects = ((IStructuredSelection) selection).toArray();

                    for (int i = 0; i < selectedObjects.length; i++) {
                        IWrapperNode wrapperNode = (IWrapperNode) selectedObjects[i];

                        // handle the showOnly logic (if filter is active)
                        if (!skipShowOnlyLogic && !context.showOnlyNodeList.isEmpty()) {
                            // A selected node joins a non-empty show-only set; an empty set stays
                            // empty so the filter stays inactive.
                            if (context.showOnlyNodeList.add(wrapperNode))
                                refresh = true;
                        }

                        // handle the hidden logic (if filter active)
                        while (wrapperNode != null) {
                            // The node and every ancestor leave the hide set, so a hidden parent
                            // does not keep the selection out of view.
                            if (!skipHideLogic) {
                                if (context.hideNodeList.remove(wrapperNode))
                                    refresh = true;
                            }
                            wrapperNode = wrapperNode.getParent();
                        }
                    }
                }
                // The viewer refreshes only when a set actually changed, before the superclass
                // selects and reveals.
                if (refresh) {
                    viewer.refresh(); // show the items that are no longer filtered out
                }
            }
        }
        super.setSelection(selection, reveal);
    }

    public boolean isFiltered(IWrapperNode node) {
        // Checks the node and each ancestor; with show-only active, any node on that path outside
        // the set makes the result true.
        boolean showOnlyNodeFilterActive = !context.showOnlyNodeList.isEmpty();
        boolean hideNodeFilterActive = !context.hideNodeList.isEmpty();

        if (hideNodeFilterActive || showOnlyNodeFilterActive) {
            while (node != null) {
                if (hideNodeFilterActive && context.hideNodeList.contains(node))
                    return true;
                if (showOnlyNodeFilterActive && !context.showOnlyNodeList.contains(node))
                    return true;
                node = node.getParent();
            }
            return false;
        } else {
            return false;
        }
    }

    public boolean isHidden(IWrapperNode node) {

        // Considers only the mapped and unmapped filters, and only when installed; the node and
        // each ancestor are run through their select methods with the parent as parentElement.
        boolean hideMappedNodeFilterActive = false;
        boolean hideUnMappedNodeFilterActive = false;

        ViewerFilter[] filters = viewer.getFilters();

        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == hideUnmappedItemsFilter)
                hideUnMappedNodeFilterActive = true;
            else if (filters[i] == hideMappedItemsFilter)
                hideMappedNodeFilterActive = true;
        }

        if (hideMappedNodeFilterActive || hideUnMappedNodeFilterActive) {
            IWrapperNode currentNode = node;
            while (currentNode != null) {
                if (hideMappedNodeFilterActive)
                    if (!hideMappedItemsFilter.select(this, currentNode.getParent(), currentNode))
                        return true;
                if (hideUnMappedNodeFilterActive)
                    if (!hideUnmappedItemsFilter.select(this, currentNode.getParent(), currentNode))
                        return true;
                currentNode = currentNode.getParent();
            }
            return false;
        } else {
            return false;
        }
    }

    /* ******************************************************************* */
    /*   Mouse Handlers                                                    */
    /* ******************************************************************* */
    public void mouseEnter(MouseEvent e) {
    }

    public void mouseExit(MouseEvent e) {
        // Disposes the tooltip when the pointer leaves the tree.
        if (tooltip != null) {
            if (!tooltip.isDisposed())
                tooltip.dispose();
            tooltip = null;
            tooltipTreeItem = null;
        }
    }

    public void mouseHover(MouseEvent e) {
        // The tooltip is rebuilt only when the pointer is over a different line stub than before;
        // over the same one it stays.
        TreeItem item = getItemAt(e.x, e.y);
        if (item != tooltipTreeItem) {
            if (tooltip != null) {
                if (!tooltip.isDisposed())
                    tooltip.dispose();
                tooltip = null;
                tooltipTreeItem = null;
            }
            if (item != null) {
                List mappings = getMappingsTreeItemIsIn(item);
                if (mappings != null) {
                    tooltipTreeItem = item;
                    Display display = control.getDisplay();
                    tooltip = new Shell(display, SWT.ON_TOP);
                    tooltip.setLayout(new FillLayout());
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < mappings.size(); i++) {
                        MSLMapping m = (MSLMapping) mappings.get(i);
                        // One line per mapping: its label and, for a not-accepted mapping, the
                        // percentile read from its discovery annotations.
                        buffer.append(" " + MappingLineViewer.getLabel(m) + " "); //$NON-NLS-1$ //$NON-NLS-2$
                        if (mappingEditorState.hasNotBeenAccepted(m)) {
                            DiscoveryAnnotationObject discoveryAnnotationObject = new DiscoveryAnnotationObject(
                                    m.getSpecification().getAnnotations());
                            int percentile = discoveryAnnotationObject.percentile();
                            buffer.append(percentile + "% "); //$NON-NLS-1$
                        }
                        if (i < mappings.size() - 1) {
                            buffer.append('\n');
                        }
                    }
                    Label l = new Label(tooltip, SWT.NONE);
                    l.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
                    l.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
                    l.setText(buffer.toString());
                    Point size = tooltip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                    // Placed 24 pixels below the pointer, moved left if it would pass the
                    // display's right edge, and flipped above the pointer if it would pass the
                    // bottom. With display height 1000, pointer y 950 and tooltip height 60, y
                    // becomes 974 and then 890.
                    Point pt = control.toDisplay(e.x, e.y);
                    int offset = 24;
                    pt.y += offset;

                    Rectangle rect = display.getBounds();

                    if (pt.x + size.x > rect.width)
                        pt.x = rect.width - size.x;
                    if (pt.y + size.y > rect.height)
                        pt.y = pt.y - size.y - offset;

                    tooltip.setBounds(pt.x, pt.y, size.x, size.y);
                    tooltip.setVisible(true);
                }
            }
        }
    }

    public void mouseMove(MouseEvent e) {
        // Moving off the stub closes the tooltip; a new one only appears on hover.
        TreeItem item = getItemAt(e.x, e.y);
        if (item != tooltipTreeItem) {
            if (tooltip != null) {
                if (!tooltip.isDisposed())
                    tooltip.dispose();
                tooltip = null;
                tooltipTreeItem = null;
            }
        }

    }

    public void keyPressed(KeyEvent e) {
        switch (e.keyCode) {
            case SWT.CR:
                // Enter is consumed and selects the mappings of every selected node; Ctrl or Shift
                // adds them to the current selection instead of replacing it.
                e.doit = false;
                IStructuredSelection selection = (IStructuredSelection) getSelection();
                List newMappings = new ArrayList();
                Iterator iter = selection.iterator();
                while (iter.hasNext()) {
                    IWrapperNode item = (IWrapperNode) iter.next();
                    List mappings = getMappingsItemIsIn(item);
                    if (mappings.size() > 0) {
                        newMappings.addAll(mappings);
                    }
                }
                selectMappings(newMappings,
                        ((e.stateMask & SWT.CTRL) != 0) || ((e.stateMask & SWT.SHIFT) != 0) ? true : false);
                break;
            default:
                break;
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    protected void handleLabelProviderChanged(LabelProviderChangedEvent event) {
        // Null elements mean a full relabel through the superclass.
        Object[] elements = event.getElements();
        if (elements != null) {
            Object[] items = new Object[elements.length];
            for (int i = 0; i < elements.length; ++i) {
                Object element = elements[i];
                // Wrapper nodes are passed on as they are; other elements are replaced by the data
                // of their tree item when one exists, so update receives the objects the tree
                // holds.
                if (element instanceof IWrapperNode) {
                    items[i] = elements[i];

                } else {
                    Widget widget = findItem(elements[i]);
                    if (widget == null) {
                        items[i] = elements[i];
                    } else {
                        items[i] = widget.getData();
                    }

                }
            }
            update(items, null);

        } else {
            super.handleLabelProviderChanged(event);
        }
    }

    /* Overrides default TreeViewer.internalExpandToLevel */
    protected void internalExpandToLevel(Widget widget, int level) {

        // Only ALL_LEVELS takes the recursion-detecting path; finite levels use the standard
        // expansion.
        if (level == ALL_LEVELS) {
            internalExpandToLevelWithRecursionDetection(widget, level, new ArrayList(), 0);

        } else {
            /* standard level of expansion */
            super.internalExpandToLevel(widget, level);
        }
    }

    /**
     * Expands like the standard method while keeping, per path, the model objects already
     * expanded. A child whose model object is already on its path is skipped entirely, so a model
     * that contains itself is not expanded again below itself. With ALL_LEVELS, a child the
     * content provider cannot expand fully gets level 0 and is left untouched.
     */
    private void internalExpandToLevelWithRecursionDetection(Widget widget, int level, List pathList, int depth) {
        if (level == ALL_LEVELS || level > 0) {
            createChildren(widget);

            if (widget instanceof Item) {
                setExpanded((Item) widget, true);
            }

            if (level == ALL_LEVELS || level > 1) {
                Item[] children = getChildren(widget);
                if (children != null) {
                    // In the ALL_LEVELS case nextLevel is reassigned for each child, so one
                    // child's 0 does not carry over to its siblings.
                    int nextLevel = level == ALL_LEVELS ? ALL_LEVELS : level - 1;
                    for (int i = 0; i < children.length; i++) {
                        IWrapperNode currentWrapperNode = (IWrapperNode) children[i].getData();
                        // Don't expand an item which has already been expanded on this path,
                        // so recursive model structures don't expand forever.
                        if (!pathList.contains(currentWrapperNode.getData())) {
                            // When expanding all levels, stop the full recursion if the
                            // content provider says this node cannot be expanded fully.
                            if (level == ALL_LEVELS && !viewContentProvider.canExpandAll(currentWrapperNode))
                                nextLevel = 0;
                            else if (level == ALL_LEVELS)
                                nextLevel = ALL_LEVELS;

                            // make copy of the path list so that this path can be
                            // manipulated independently while recursing on the child.
                            List alternatePathList = new ArrayList(pathList);
                            alternatePathList.add(((IWrapperNode) children[i].getData()).getData());
                            internalExpandToLevelWithRecursionDetection(children[i], nextLevel, alternatePathList,
                                    depth + 1);
                        }
                    }
                }
            }
        }
    }

    public List getAllVisibleObjects() {
        // Copies the viewer's visible expanded elements into a modifiable list.
        Object[] values = getVisibleExpandedElements();
        List returnList = new ArrayList(values.length);
        for (int i = 0; i < values.length; i++) {
            returnList.add(values[i]);
        }
        return returnList;
    }
}
