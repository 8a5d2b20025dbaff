package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Editor section showing the objects impacted by the edited object in a checkable tree.
 */
public class RelatedSection extends AbstractSection {

  // Number of columns of the section client layout
  private static int NUM_COLUMNS = 2;

  // Keep track of the impacted objects tree selection
  private Listener relatedObjectsTreeSelectionListener;

  // Select all impacted objects button
  private Button selectAllButton;

  // Deselect all impacted objects button
  private Button deselectAllButton;

  // Impacted objects tree
  private Tree relatedObjectsTree;

  // Impacted objects tree viewer
  private TreeViewer relatedObjectsTreeViewer;

  // Whether the edited object is new; the controls are disabled in that case
  private boolean create;

  // Notified when the selection changes in the impacted objects tree
  private ISelectionChangedListener propertiesListener;

  /**
   * Construction of a new related objects section
   * 
   * @param dbPage
   *          the parent page
   * @param parent
   *          parent of the section
   * @param listener
   *          event listener
   */
  public RelatedSection(DBEditorPage dbPage, Composite parent, ISelectionChangedListener listener) {
    // Whether the input is new is read before createClient, because createRelatedEntry uses the
    // flag to enable or disable the tree and both buttons.
    super(dbPage, parent, Section.TITLE_BAR | Section.TWISTIE);
    this.create =
        ((DboPropertyEditorInput) dbPage.getEditor().getEditorInput()).isNew();
    this.propertiesListener = listener;
    createClient(getSection(), dbPage.getToolkit());
    // The section starts collapsed; the tree has already been built and filled by createClient.
    getSection().setExpanded(false);
  }

  /**
   * A null top object can never equal a tree item's data, so every checked item after the root is
   * returned.
   */
  public SQLObject[] getSelectedDbObjects() {
    return getSelectedDbObjects(null);
  }

  /**
   * Get the checked dbObjects. The root item and the given object are skipped. The dbobject is
   * data of the tree item
   * 
   * @return the checked objects; an empty array if none is checked
   */
  public SQLObject[] getSelectedDbObjects(SQLObject topSqlobject) {
    SQLObject[] data = null;
    Vector dataCollection = new Vector();
    // The flattened list is in depth-first order, so its first element is always the root item
    // built by populateTree.
    Iterator it = getAllTreeItems(relatedObjectsTree.getItems()).iterator();
    // Skips the root item whether it is checked or not; on an empty tree nothing is skipped and
    // the result is empty.
    if (it.hasNext())
      it.next();
    while (it.hasNext()) {
      TreeItem item = (TreeItem) it.next();
      if (item.getChecked()) {
        Object dbObj = item.getData();
        // Compared by identity. The same impacted object can sit under several parents, and each
        // checked copy is added again.
        if (topSqlobject != dbObj) {
          dataCollection.add(dbObj);
        }
      }
    }
    // The empty typed array makes toArray return SQLObject[]; a checked item whose data is not an
    // SQLObject would fail with ArrayStoreException here.
    data = new SQLObject[] {};
    data = (SQLObject[]) dataCollection.toArray(data);
    return data;
  }

  protected void createClient(Section section, FormToolkit toolkit) {
    FormText formText = toolkit.createFormText(section, true);
    formText.setText(SchemaManagerMessages.DB_EDITOR_RELATED_SECTION_DESCRIPTION, false, false);
    section.setDescriptionControl(formText);
    Composite sectionClient = toolkit.createComposite(section);
    GridLayout sectionLayout = new GridLayout();
    // A border style of SWT.NULL gets a 2 pixel margin; any other border style gets no margin.
    sectionLayout.marginWidth = (toolkit.getBorderStyle() == SWT.NULL) ? 2 : 0;
    sectionLayout.numColumns = NUM_COLUMNS;
    sectionClient.setLayout(sectionLayout);

    IActionBars bars = getPage().getEditor().getEditorSite()
        .getActionBars();
    createRelatedEntry(sectionClient, toolkit, bars);

    toolkit.paintBordersFor(sectionClient);
    section.setClient(sectionClient);
    section.setText(SchemaManagerMessages.DB_EDITOR_RELATED_SECTION_TITLE);
    section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    PlatformUI.getWorkbench().getHelpSystem().setHelp(sectionClient,
        ServerExtensionsPlugin.CONTEXT_ID_IMPACTED);
  }

  private void createRelatedEntry(Composite container, FormToolkit toolkit, IActionBars bars) {
    // Replaces the two-column layout set in createClient, so the container ends up with a single
    // column.
    container.setLayout(new GridLayout());
    PlatformUI.getWorkbench().getHelpSystem().setHelp(container,
        "com.ibm.datatools.schema.manager.server.extensions.context_id");
    Group typeGroup = new Group(container, SWT.NONE);
    typeGroup.setText(SchemaManagerMessages.Related_GROUP);
    GridData gr = new GridData(GridData.FILL_BOTH);
    typeGroup.setLayoutData(gr);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    typeGroup.setLayout(layout);
    relatedObjectsTree =
        new Tree(typeGroup, SWT.SINGLE | SWT.BORDER | SWT.CHECK);
              
    // read only tree text
    relatedObjectsTree.setEnabled(!this.create);
    gr = new GridData(GridData.FILL_BOTH);
    gr.heightHint = 300;
    
    relatedObjectsTree.setLayoutData(gr);
    
    // listener of the impacted object tree
    relatedObjectsTreeSelectionListener = new Listener() {
      public void handleEvent(Event event) {
        if (event.detail != SWT.CHECK)
          return;
        // Checking children and parents in code can raise further Selection events, so the
        // listener is detached while it runs and attached again at the end.
        relatedObjectsTree.removeListener(SWT.Selection, relatedObjectsTreeSelectionListener);
        // A check or uncheck is pushed down to every descendant of the clicked item.
        checkAllTreeItems(((TreeItem) event.item).getItems(), ((TreeItem) event.item).getChecked());
        // Then each ancestor is rechecked from its children, up to the root.
        updateParentCheckState(((TreeItem) event.item));
        relatedObjectsTree.addListener(SWT.Selection, relatedObjectsTreeSelectionListener);
      }
    };
    relatedObjectsTree.addListener(SWT.Selection, relatedObjectsTreeSelectionListener);
    relatedObjectsTreeViewer=new TreeViewer(relatedObjectsTree);
    // add selection listener for the tree viewer
    if (this.propertiesListener != null) { 
      relatedObjectsTreeViewer.addSelectionChangedListener(propertiesListener);
    }
    
    // Add Select all button and listener
    Composite buttonSet = new Composite(typeGroup, SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 1;
    layout.verticalSpacing = 5;
    buttonSet.setLayout(layout);
    buttonSet.setLayoutData(new GridData(GridData.FILL_VERTICAL | GridData.VERTICAL_ALIGN_BEGINNING));
    selectAllButton = new Button(buttonSet, SWT.NONE);
    selectAllButton.setText(SchemaManagerMessages.SELECT_ALL_BUTTON);
    selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    // read only button
    selectAllButton.setEnabled(!this.create);
    selectAllButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        // Checks every item, the root included; getSelectedDbObjects still skips the root.
        checkAllTreeItems(relatedObjectsTree.getItems(), true);
      }
    });

    // Add Deselect all button and listener
    deselectAllButton = new Button(buttonSet, SWT.NONE);
    deselectAllButton.setText(SchemaManagerMessages.DESELECT_ALL_BUTTON);
    // read only button
    deselectAllButton.setEnabled(!this.create);
    deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    deselectAllButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        checkAllTreeItems(relatedObjectsTree.getItems(), false);
      }
    });

    populateTree(relatedObjectsTree);
  }

  /**
   * update the parents' check state when a check box in the tree is being checked
   * 
   * @param curItem
   *          the item which is being checked
   */
  private void updateParentCheckState(TreeItem curItem) {
    TreeItem parentItem = null;
    // The root has no parent item, so the recursion stops there.
    if (curItem.getParentItem() != null) {
      // check/uncheck the parent item's status depending on whether all its
      // children item are all checked
      boolean checkParent = true;
      parentItem = curItem.getParentItem();
      TreeItem[] items = parentItem.getItems();
      // One unchecked child is enough to uncheck the parent. Only direct children are looked at,
      // and a parent with no children would be checked.
      for (int i = 0; i < items.length; i++) {
        TreeItem item = items[i];
        if (!item.getChecked()) {
          checkParent = false;
          break;
        }
      }
      parentItem.setChecked(checkParent);
      // make the update propagate to all the parents
      updateParentCheckState(parentItem);
    }
  }

  /**
   * Get data for impacted objects according to the provided <code>IDatabaseObject</code> instance
   * 
   * @param dbObj
   *          the provided IDatabaseObject
   * @return an array of impacted objects
   */
  protected ICatalogObject[] getData(IDatabaseObject dbObj) {
    DatabaseImpactProvider provider = DataToolsPlugin.getDefault().getDatabaseImpactProvider();
    ICatalogObject[] data = provider.getImpacted(dbObj);
    return data;
  }

  /**
   * check/uncheck all the tree items in the tree recursively
   * 
   * @param root
   *          items to be checked/unchecked
   * @param cFlag
   *          the check state to set
   */
  private void checkAllTreeItems(TreeItem[] root, boolean cFlag) {
    int size = root.length;
    for (int i = 0; i < size; i++) {
      TreeItem singleItem = root[i];

      singleItem.setChecked(cFlag);
      checkAllTreeItems(singleItem.getItems(), cFlag);
    }
  }

  /**
   * Create the children items of this tree item from the objects impacted by the given object
   * 
   * @param parentItem
   * @param parentObj
   */
  protected void createTreeChildrenItem(TreeItem parentItem, SQLObject parentObj) {
    // check to see if the parent is an IDatabaseObject, if it is not return
    if (!(parentObj instanceof IDatabaseObject))
      return;

    // Recurses through the impacted objects of each impacted object. Nothing tracks objects
    // already visited, so a cycle of impacts would not stop.
    Object[] data = getData((IDatabaseObject) parentObj);

    IDataToolsUILabelService labelService;
    for (int j = 0; j < data.length; j++) {
      // Every impacted object is assumed to be an SQLObject, because of the casts for the name and
      // for the recursion.
      Object dbObj = data[j];
      TreeItem item = new TreeItem(parentItem, SWT.NULL);
      item.setText(((SQLObject) dbObj).getName());
      labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(dbObj);
      item.setImage(labelService.getIcon());
      item.setData(dbObj);
      item.setChecked(false);
      
      // The child is built before its own children, so the tree comes out depth-first in provider
      // order.
      createTreeChildrenItem(item, (SQLObject) dbObj);
    }
  }

  /**
   * Populate the tree with the edited object and its impacted objects
   * 
   * @param tree
   *          to be populated
   */
  protected void populateTree(Tree tree) {
    // get the current edited Object
    IEditorInput input = getPage().getEditor().getEditorInput();
    // Top Level Sqlobject
    SQLObject topSqlobject = (SQLObject) ((DboPropertyEditorInput)input).getSelectedObj();
    // if the Sqlobject is contained in a table, the table becomes the root item,
    // otherwise the Sqlobject itself
      EObject container = ContainmentServiceImpl.INSTANCE.getContainer(topSqlobject);
      SQLObject top = topSqlobject;
      if (container instanceof Table) {
        // A column or other object contained in a table is shown under its table, so the table's
        // impacts are listed as well.
        top = (SQLObject) container;
      }
    IDataToolsUILabelService labelService;

      TreeItem topItem = new TreeItem(tree, SWT.NONE);   
      topItem.setText(top.getName());
      labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(top);
      topItem.setImage(labelService.getIcon());
      topItem.setData(top);
      // The whole impact tree is built eagerly here, once, when the section is created.
      createTreeChildrenItem(topItem, top);
     
      topItem.setExpanded(true);
      topItem.setChecked(false);
  }

  /**
   * Get all the items in the specified tree
   * 
   * @param items
   *          in the tree
   * @return all the items in the tree in a vector, each item followed by its descendants
   */
  private Vector getAllTreeItems(TreeItem[] items) {
    // Each item is followed by all its descendants before its next sibling; getSelectedDbObjects
    // relies on this order to find the root first.
    Vector vItems = new Vector();
    int size = items.length;
    for (int i = 0; i < size; i++) {
      vItems.add(items[i]);
      vItems.addAll(getAllTreeItems(items[i].getItems()));
    }
    return vItems;
  }

  public void refresh() {
    // Only the enabled state follows the new input; the tree contents are not rebuilt.
    this.create = ((DboPropertyEditorInput) getPage().getEditor().getEditorInput()).isNew();
    selectAllButton.setEnabled(!this.create);
    deselectAllButton.setEnabled(!this.create);
    relatedObjectsTree.setEnabled(!this.create);
  }

  /**
   * @return Returns the relatedObjectsTreeViewer.
   */
  public TreeViewer getRelatedObjectsTreeViewer() {
    return relatedObjectsTreeViewer;
  }
}
