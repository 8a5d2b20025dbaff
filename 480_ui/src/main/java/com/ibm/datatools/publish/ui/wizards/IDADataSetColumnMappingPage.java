/*
 * Wizard page for building the result-set columns of an EMF data set. The left group holds a
 * drop-down type menu and a browse tree; the right group holds an editable column table with add,
 * move and delete controls. Columns enter the table from the tree selection through the ">"
 * button, or by typing a name into the table's empty row. doRefresh loads the columns from the
 * design's "columnQueries" property (entries joined by "#-#"), and doCollectDataSetDesign writes
 * them back and rebuilds the primary result set. The row type name and URI come from the design or
 * from the previous row mapping page and drive the type menu; validation of the columns decides
 * whether the page is complete.
 */
package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.internal.datasource.EMFColumn;
import com.ibm.ccl.oda.emf.internal.datasource.EMFConstants;
import com.ibm.ccl.oda.emf.internal.datasource.EMFResultSetMetaData;
import com.ibm.ccl.oda.emf.internal.xpath.XPathUtils;
import com.ibm.ccl.oda.emf.ui.internal.l10n.Messages;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFColumnContentProvider;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFMetaTypeContentProvider;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFTypeContentProvider;
import com.ibm.ccl.oda.emf.ui.internal.wizards.EMFDataSetMappingPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.design.DataSetDesign;
import org.eclipse.datatools.connectivity.oda.design.DesignFactory;
import org.eclipse.datatools.connectivity.oda.design.Properties;
import org.eclipse.datatools.connectivity.oda.design.ResultSetColumns;
import org.eclipse.datatools.connectivity.oda.design.ResultSetDefinition;
import org.eclipse.datatools.connectivity.oda.design.ui.designsession.DesignSessionUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class IDADataSetColumnMappingPage extends EMFDataSetMappingPage {
  /**
   * Browse the EMF model for types/metatypes
   */
  private EMFMetaTypeContentProvider metatypeTreeProvider;

  /**
   * The URI of the selected EMF type
   */
  private String typeURI;

  /**
   * The name of the selected EMF type
   */
  private String typeName;

  /**
   * Tree viewer for browsing EMFResources for types/metatypes
   */
  protected TreeViewer treeViewer;

  /**
   * Table viewer for selected columns
   */
  protected TableViewer columnsViewer;

  /**
   * Menu for browsing types/metatypes
   */
  protected EMFTypeMenu typeMenu;
  /*
   * columns from the columns table viewer
   */
  protected EMFColumnContentProvider.EMFColumns columns;

  /*
   * Constructor
   */
  public IDADataSetColumnMappingPage(String pageName) {
    super(pageName);
  }

  @Override
  public void createPageCustomControl(Composite parent) {
    // The message is set only when an editor container is present; the description below is set in
    // every case.
    if (getEditorContainer() != null)
      setMessage(Messages.dataSet_columnMappingPage);

    setDescription(Messages.dataSet_columnMappingPage_desc);

    GridLayout layout = new GridLayout();
    // Three grid columns hold, in order, the left group, the sash and the right group.
    layout.numColumns = 3;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    layout.horizontalSpacing = 2;

    Composite container = new Composite(parent, SWT.NONE);
    container.setLayoutData(new GridData(GridData.FILL_BOTH));
    container.setLayout(layout);
    setControl(container);

    // Build controls
    Group left = createLeftGroup(container);
    left.setLayoutData(new GridData(GridData.FILL_BOTH));

    Sash sash = new Sash(container, SWT.VERTICAL);
    sash.setLayoutData(new GridData(GridData.FILL_VERTICAL));
    Group right = createRightGroup(container);
    right.setLayoutData(new GridData(GridData.FILL_BOTH));

    addDragListerner(sash, container, left, right);

    // Uses the parent's preferred size (-1 is SWT.DEFAULT) to split the width 30/70; for example,
    // a preferred width of 600 gives hints of 180 and 420.
    Point size = parent.computeSize(-1, -1);
    ((GridData) left.getLayoutData()).widthHint = (int) (size.x * 0.3);
    ((GridData) right.getLayoutData()).widthHint = (int) (size.x * 0.7);

    // Created after createLeftGroup, because the provider takes treeViewer, which must already
    // exist; browse later installs this provider.
    metatypeTreeProvider = createMetaTypeContentProvider();
    PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), 
    		"com.ibm.ccl.erf.cshelp.EMF_DataSet_Column_Mapping"); // context help 
  }

  /**
   * Builds the left side group for navigating and selecting EMFResources
   */
  protected Group createLeftGroup(Composite parent) {
    Group group = new Group(parent, SWT.NONE);
    group.setText(Messages.dataSet_browse);

    // use form layout
    FormLayout layout = new FormLayout();
    group.setLayout(layout);

    // tool bar
    FormData data = new FormData();
    // The toolbar is placed 5 pixels below the group's top and inset 5 pixels on each side.
    data.top = new FormAttachment(group, 5);
    data.left = new FormAttachment(0, 5);
    data.right = new FormAttachment(100, -5);

    ToolBar toolbar = new ToolBar(group, SWT.FLAT);
    toolbar.setLayoutData(data);
    ToolBarManager toolbarManager = new ToolBarManager(toolbar);

    typeMenu = createTypeMenu();
    toolbarManager.add(typeMenu);
    toolbarManager.update(true);

    // browse tree viewer
    data = new FormData();
    data.top = new FormAttachment(toolbar, 5);
    // The tree's left edge sits at 2 percent of the group width; its other edges are inset 5
    // pixels and its top is 5 pixels below the toolbar.
    data.left = new FormAttachment(2);
    data.right = new FormAttachment(100, -5);
    data.bottom = new FormAttachment(100, -5);

    treeViewer = new TreeViewer(group, SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER
        | SWT.V_SCROLL);
    treeViewer.getControl().setLayoutData(data);
    treeViewer.getControl().setToolTipText(Messages.dataSet_types_browse_viewer);
    treeViewer.setUseHashlookup(true);

    return group;
  }

  /**
   * Builds the right side group for displaying/selecting EMF type
   * information to use for query the resource
   */
  protected Group createRightGroup(Composite parent) {
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    layout.marginWidth = 5;
    layout.marginHeight = 5;
    layout.horizontalSpacing = 3;

    Group group = new Group(parent, SWT.NONE);
    group.setText(Messages.dataSet_column_query);
    group.setLayout(layout);

    Button button = new Button(group, SWT.PUSH);
    button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    button.setText(">"); //$NON-NLS-1$
    button.setToolTipText(Messages.dataSet_columns_button);
    button.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // The content provider is null until browse has installed one, in which case the button
        // does nothing.
        EMFTypeContentProvider provider = (EMFTypeContentProvider) treeViewer.getContentProvider();
        if (provider != null) {
          List<EMFColumn> newColumns = provider.getColumnFromSelection();
          for (EMFColumn column : newColumns)
            columns.add(column);
          updateButtons();
        }
      }
    });

    columnsViewer = new TableViewer(group, SWT.FULL_SELECTION | SWT.MULTI
        | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
    columnsViewer.setUseHashlookup(true);

    columnsViewer.getTable().setToolTipText(Messages.dataSet_columns_viewer);
    columnsViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
    columnsViewer.getTable().setHeaderVisible(true);
    columnsViewer.getTable().setLinesVisible(true);
    columnsViewer.setContentProvider(new EMFColumnContentProvider(columnsViewer));
    // The field and the viewer input are the same object, so adds, removes and moves on columns
    // show in the table; columns stays null until this line runs.
    columnsViewer.setInput(columns = new EMFColumnContentProvider.EMFColumns());
    columnsViewer.getTable().addKeyListener(new KeyAdapter() {
      @Override
    public void keyPressed(KeyEvent e) {
        // The Delete key does the same as the delete button.
        if (e.keyCode == SWT.DEL) {
          deleteColumns();
        }
      }
    });
    addTableViewerKeyboardSupport(columnsViewer);

    TableColumn column = new TableColumn(columnsViewer.getTable(), SWT.LEFT);
    column.setText(Messages.dataSet_columns_name);
    column.setWidth(100);

    column = new TableColumn(columnsViewer.getTable(), SWT.LEFT);
    column.setText(Messages.dataSet_columns_query);
    column.setWidth(150);

    column = new TableColumn(columnsViewer.getTable(), SWT.LEFT);
    column.setText(Messages.dataSet_columns_type);
    column.setWidth(60);

    // Editor indexes line up with the table columns and with the property names Name, Query and
    // Type below.
    CellEditor[] editors = new CellEditor[3];
    editors[0] = new TextCellEditor(columnsViewer.getTable(), SWT.NONE);
    editors[1] = new TextCellEditor(columnsViewer.getTable(), SWT.NONE);
    editors[2] = new ComboBoxCellEditor(columnsViewer.getTable(),
        EMFConstants.DATA_TYPES, SWT.READ_ONLY);

    columnsViewer.setCellEditors(editors);
    // These strings must match the property names compared in the cell modifier.
    columnsViewer.setColumnProperties(new String[] { "Name", "Query", "Type" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    columnsViewer.setCellModifier(new ICellModifier() {
      public boolean canModify(Object element, String property) {
        EMFColumn column = (EMFColumn) element;
        // The empty placeholder row accepts only a Name edit; its Query and Type cells are not
        // editable.
        if (column.isEmpty() && !property.equals("Name"))
          return false;
        return true;
      }

      public Object getValue(Object element, String property) {
        EMFColumn column = (EMFColumn) element;
        if (property.equals("Name"))
          return column.name == null ? "" : column.name; //$NON-NLS-1$
        else if (property.equals("Query"))
          return column.query == null ? "" : column.query; //$NON-NLS-1$
        else
          return column.type == null ? 0 : Arrays.asList(
              EMFConstants.DATA_TYPES).indexOf(column.type);
      }

      public void modify(Object element, String property, Object value) {
        // The element passed here is the TableItem, not the model object, so getData unwraps the
        // column.
        EMFColumn column = (EMFColumn) ((TableItem) element).getData();
        // Typing into the empty row adds a new column instead of changing the placeholder: typing
        // "id" adds name id, query "@id", type String. Blank or whitespace-only names are ignored,
        // and the name is stored untrimmed.
        if (column.isEmpty()) {
          String name = (String) value;
          if (name.trim().length() != 0) {
            column.name = name;
            columns.add(new EMFColumn(name, "@" + name, "String"));
            // Resets the placeholder's name so that it stays empty for the next entry.
            column.name = null;
          }
        } else {
          if (property.equals("Name"))
            column.name = (String) value;
          else if (property.equals("Query"))
            column.query = (String) value;
          else
            column.type = EMFConstants.DATA_TYPES[((Integer) value).intValue()];
        }

        // Refreshes the labels of the edited row, then revalidates through updateButtons.
        columnsViewer.refresh(column, true);
        updateButtons();
      }
    });

    layout = new GridLayout();
    layout.numColumns = 1;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    layout.verticalSpacing = 2;

    // The third grid column holds the vertical stack of up, delete and down buttons.
    Composite controls = new Composite(group, SWT.NONE);
    controls.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
    controls.setLayout(layout);

    // up button
    button = new Button(controls, SWT.ARROW | SWT.UP);
    button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    button.setToolTipText(Messages.dataSet_columns_up);
    button.addSelectionListener(new SelectionAdapter() {
      @Override
    public void widgetSelected(SelectionEvent e) {
        // Only the first selected column is moved, and never the placeholder row.
        StructuredSelection selection = (StructuredSelection) columnsViewer.getSelection();
        if (!selection.isEmpty()) {
          EMFColumn column = (EMFColumn) selection.iterator().next();
          if (!column.isEmpty())
            columns.moveUp(column);
        }
      }
    });

    // delete button
    button = new Button(controls, SWT.PUSH);
    button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    button.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(
        ISharedImages.IMG_TOOL_DELETE));
    button.setToolTipText(Messages.dataSet_columns_delete);
    button.addSelectionListener(new SelectionAdapter() {
      @Override
    public void widgetSelected(SelectionEvent e) {
        deleteColumns();
      }
    });

    // down button
    button = new Button(controls, SWT.ARROW | SWT.DOWN);
    button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    button.setToolTipText(Messages.dataSet_columns_down);
    button.addSelectionListener(new SelectionAdapter() {
      @Override
    public void widgetSelected(SelectionEvent e) {
        StructuredSelection selection = (StructuredSelection) columnsViewer.getSelection();
        if (!selection.isEmpty()) {
          EMFColumn column = (EMFColumn) selection.iterator().next();
          if (!column.isEmpty())
            columns.moveDown(column);
        }
      }
    });

    return group;
  }

  /**
   * Helper method to delete a selected columns from the columns table viewer
   */
  private void deleteColumns() {
    // Several rows can be selected; the placeholder is filtered out so it is never removed.
    // updateButtons then revalidates the page.
    StructuredSelection selection = (StructuredSelection) columnsViewer.getSelection();
    if (!selection.isEmpty()) {
      ArrayList<EMFColumn> remove_columns = new ArrayList<EMFColumn>(
          selection.size());
      for (Object selected : selection.toArray()) {
        EMFColumn column = (EMFColumn) selected;
        if (!column.isEmpty())
          remove_columns.add(column);
      }
      columns.remove(remove_columns);
      updateButtons();
    }
  }

  @Override
  public void setVisible(boolean visible) {
    // Row type information is taken only when the page is reached from the row mapping page; the
    // null checks skip values that page has not set.
    if (visible && getPreviousPage() instanceof IDADataSetRowMappingPage) {
      // this page becomes visibile after the row mapping page is visited


    	IDADataSetRowMappingPage page = (IDADataSetRowMappingPage) getPreviousPage();

      // obtain row type info to help browsing EMF resources for column types
      if (page.typeText != null)
        typeName = page.typeText.getText();
      if (page.typeURI != null)
        typeURI = page.typeURI;

      updateButtons();
    }
    // The base class is shown the page only after the row type fields and validation are updated.
    super.setVisible(visible);
  }

  @Override
  protected void doRefresh(DataSetDesign design) {
    Properties properties = design.getPublicProperties();
    if (properties != null) {
      // Clearing first lets repeated refreshes avoid doubling the list; this happens only when
      // public properties exist.
      columns.clear();

      // read in any saved column queries
      String column_queries = properties.getProperty("columnQueries"); //$NON-NLS-1$
      if (column_queries != null && column_queries.length() > 0)
        for (String column_fields : column_queries.trim().split("#-#")) { //$NON-NLS-1$
          EMFColumn column = EMFColumn.fromString(column_fields);
          columns.add(column);
        }

      // may have a saved row type
      column_queries = properties.getProperty("rowType"); //$NON-NLS-1$
      if (column_queries != null)
        typeName = column_queries;
    }

    /**
     * Getting the EMF row type URI (used to help browsing EMF resources for
     * column types)
     */
    properties = design.getPrivateProperties();
    if (properties != null) {
      String column_type_uri = properties.getProperty("rowTypeURI"); //$NON-NLS-1$
      if (column_type_uri != null)
        typeURI = column_type_uri;
    }

    updateButtons();
  }

  @Override
  protected DataSetDesign doCollectDataSetDesign(DataSetDesign design) {
    // columns is null if the controls were never built; in that case the design is returned
    // unchanged.
    if (columns != null) {
      // save the result set definition

      Properties properties = getDataSetPublicProperties(design);

      // Joins the column strings with "#-#": columns A, B and C give "A#-#B#-#C", and an empty
      // list writes "".
      String column_queries = ""; //$NON-NLS-1$
      for (EMFColumn column : columns.get()) {
        if (column_queries.length() > 0)
          column_queries += "#-#"; //$NON-NLS-1$
        column_queries += column.toString();
      }
      properties.setProperty("columnQueries", column_queries); //$NON-NLS-1$

      // The result set is rebuilt from the same columns that were just saved as text.
      updateDataSetColumns(design);
    }

    return design;
  }

  /**
   * Helper method to update the dataset design's result set columns based on
   * the current columns.
   */
  protected void updateDataSetColumns(DataSetDesign dataSetDesign) {
    try {
      // The chain runs from the column list to ODA metadata, then to the design's column
      // definitions, and into a new primary result set that is marked as derived metadata. An
      // OdaException is only printed.
      EMFResultSetMetaData rsMetaData = new EMFResultSetMetaData(columns.get());
      ResultSetColumns rsColumns = DesignSessionUtil.toResultSetColumnsDesign(rsMetaData);
      ResultSetDefinition resultSetDefn = DesignFactory.eINSTANCE.createResultSetDefinition();
      resultSetDefn.setResultSetColumns(rsColumns);
      dataSetDesign.setPrimaryResultSet(resultSetDefn);
      // set use derived metadata flag to true
      dataSetDesign.getResultSets().setDerivedMetaData(true);
    } catch (OdaException e) {
      e.printStackTrace();
    }
  }

  /*
   * Helper method to update the visual state of the button controls based on
   * the current input field data.
   */
  protected void updateButtons() {
    // With a wizard container, the container asks isPageComplete again, which runs validation;
    // without one, validation runs directly so that the page message is still updated.
    if (getContainer() != null)
      getContainer().updateButtons();
    else
      isColumnsValid();
  }

  @Override
  protected boolean isValid() {
    return isColumnsValid();
  }

  protected boolean isColumnsValid() {
    // Before the controls exist, no checks run, and the page reports valid with its description.
    if (columnsViewer != null) {

      // The checks run in order (empty list, duplicate names, query syntax), and the first failure
      // sets an error message and returns false.
      if (columns.isEmpty()) {
        setMessage(Messages.error_no_columns, DialogPage.ERROR);
        return false;
      }

      // Names "a", "b", "a" fail at the third column, reporting "a"; null names count as equal to
      // each other.
      HashSet<String> names = new HashSet<String>(columns.size());
      for (EMFColumn column : columns.get()) {
        if (names.contains(column.name)) {
          setMessage(NLS.bind(Messages.error_duplicate_column_names,
              new Object[] { column.name }), DialogPage.ERROR);
          return false;
        }
        names.add(column.name);
      }

      for (EMFColumn column : columns.get()) {
        try {
          // Each trimmed query is validated against getXPath(). Any exception, including one from
          // a null query, becomes the error message for that column.
          XPathUtils.validate(getXPath(), column.query.trim());
        } catch (Exception e) {
          setMessage(NLS.bind(Messages.error_invalid_column_query, new Object[] {
              column.name, e.getLocalizedMessage() }), DialogPage.ERROR);
          return false;
        }
      }
    }

    // Restores the normal description once every check passes.
    setMessage(Messages.dataSet_columnMappingPage_desc);
    return true;
  }

  @Override
  protected boolean canLeave() {
    // Leaving the page, completion and validity all come down to isColumnsValid.
    return isPageComplete();
  }

  @Override
  public boolean isPageComplete() {
    return isValid();
  }

  /**
   * Create the EMF model metatype content provider
   */
  protected EMFMetaTypeContentProvider createMetaTypeContentProvider() {
    // Reads treeViewer, so this must run after createLeftGroup.
    return new EMFMetaTypeContentProvider(treeViewer, getResourceSet(), getExtendedMetaData());
  }

  /**
   * Shows the given type URI in the browse tree viewer
   */
  protected void browse(String objectName, String kind) {
    // clear input if need be
    if (treeViewer.getContentProvider() != null)
      treeViewer.setInput(null);
    treeViewer.setContentProvider(metatypeTreeProvider);
    treeViewer.setInput(objectName);
    treeViewer.expandToLevel(3);
  }

  protected EMFTypeMenu createTypeMenu() {
    return new EMFTypeMenu();
  }

  /**
   * Acts as its own drop-down menu creator, so the toolbar shows one button whose menu is rebuilt
   * each time it opens.
   */
  protected class EMFTypeMenu extends Action implements IMenuCreator {
    private Menu lastMenu;

    /*
     * Constructor
     */
    public EMFTypeMenu() {
      super(Messages.dataSet_types_browse, AS_DROP_DOWN_MENU);
      setToolTipText(Messages.dataSet_types_browse_button);
    }

    /*
     * Gets this drop-down action's menu creator.
     */
    public IMenuCreator getMenuCreator() {
      return this;
    }

    /*
     * Disposes any resources used by this object.
     */
    public void dispose() {
      // Releases the last menu built, if any.
      if (lastMenu != null) {
        lastMenu.dispose();
        lastMenu = null;
      }
    }

    /*
     * Generates the menu for this drop-down.
     */
    public Menu getMenu(Control parent) {
      // The previous menu is disposed before a new one is made, so at most one menu is held. Its
      // single entry is labelled with the current typeName.
      if (lastMenu != null)
        lastMenu.dispose();
      lastMenu = new Menu(parent);

      addActionToMenu(lastMenu, new TypeAction(typeName));
      return lastMenu;
    }

    /*
     * Generate the menu for this drop-down.
     */
    public Menu getMenu(Menu parent) {
      // No submenu is offered when this action is placed inside another menu.
      return null;
    }

    /*
     * Adds the specifed action to the specifed menu.
     */
    protected void addActionToMenu(Menu parent, IAction action) {
      ActionContributionItem item = new ActionContributionItem(action);
      // An index of -1 appends the item at the end of the menu.
      item.fill(parent, -1);
    }
  }

  /**
   * A nested class for browsing the selected EMF types/metatypes in the active
   * EMF resource
   */
  private class TypeAction extends Action {
    public TypeAction(String text) {
      super(text);
    }

    @Override
    public void run() {
      // Does nothing if typeURI is still null, that is, when no row type URI has been loaded or
      // passed on.
      if (typeURI == null)
        return;
      // The stored URI text is parsed into an EMF URI and turned back into a string before browse
      // shows it in the tree.
      browse(URI.createURI(typeURI, true).toString(), "Type"); //$NON-NLS-1$
    }
  }
}
