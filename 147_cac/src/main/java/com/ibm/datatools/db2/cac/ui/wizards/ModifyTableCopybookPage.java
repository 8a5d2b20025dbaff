/*
 * Wizard page that shows a parsed copybook as a checkbox tree, so the user can choose which
 * elements of an existing table's record become columns and how OCCURS arrays are mapped.
 * createControl builds the header (usage field, level-01 combo, three occurs radios), then picks
 * one of three tree layouts from the table's DBMS type value; each layout has a search box, the
 * checkbox tree and a toolbar. Parsing runs through CopybookParseOperation and parseCOBOLCopybook,
 * which fill copybookTree; loadLevel lists its top-level entries in the combo, and setCopybookTree
 * shows the chosen one as the only child of the fixed viewer input copybookRoot. Check changes,
 * toolbar actions and level changes all end in processVarArrayElements, which keeps depends-on
 * elements gray-checked while a variable array needs them, and in dialogChanged, which sets the
 * page message and whether the page is complete.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.cobol.parser.ParseCopybook;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.pl1.parser.ParsePL1Include;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.cobol.treeview.CopybookTreeContentProvider;
import com.ibm.datatools.db2.cac.cobol.treeview.CopybookTreeLabelProvider;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.dialogs.OccursProcessingSelectionDialog;
import com.ibm.datatools.db2.cac.ui.dialogs.RenameAllElementsDialog;
import com.ibm.datatools.db2.cac.ui.dialogs.RenameElementDialog;
import com.ibm.datatools.db2.cac.ui.wizards.ims.VectorTreeProvider;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.MappingUsageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The page is its own ICheckStateListener; whichever create...ControlTree method runs registers it
 * on cbTreeViewer, so every user check or uncheck in the tree arrives in checkStateChanged.
 */
public class ModifyTableCopybookPage extends WizardPage implements ICheckStateListener {
  /**
   * Check and gray states held by this viewer are the selection model: dialogChanged,
   * validateElementsLength, isNeededbyArray and resetDependingOn all read them back from here
   * rather than from the elements.
   */
  private CheckboxTreeViewer cbTreeViewer;
  /**
   * Fixed input object of cbTreeViewer. setCopybookTree swaps its single child instead of calling
   * setInput again, so the viewer input never changes after creation and findPattern can treat the
   * first top-level item as the whole shown tree.
   */
  private CopybookElement copybookRoot = new CopybookElement();
  /**
   * Shared between the viewer and grayUpdateParent, which calls its getParent to walk from a
   * changed element up to the root.
   */
  private CopybookTreeContentProvider treeContentProvider = new CopybookTreeContentProvider();
  private String resourceFileString;
  private String tableName;
  private String curProjectPath = null;
  private String segment = null;
  private boolean dataCaptureFlag;

  private Button createArrayButton; // Create an Array for independent and dependent elements
  private Button mapAllButton; // Map all occurrences for independent and dependent elements
  private Button firstOnlyButton; // Map first and/or only occurrence for independent and dependent
                                  // elements
  private ToolItem expandAllToolItem;
  private ToolItem collapseAllToolItem;
  private ToolItem includeGroupToolItem;
  private ToolItem includeAllGroupToolItem;
  private ToolItem occursToolItem;
  private ToolItem renameElementToolItem;
  private ToolItem renameAllToolItem;

  /**
   * The SWT tree behind cbTreeViewer; getTreeSelection and findPattern read items and selection
   * straight from it rather than through the viewer.
   */
  private Tree tree = null;
  /**
   * recordTree and recordTreeViewer exist only after createIdmsControlTree, segmentTree and
   * segmentTreeViewer only after createImsControlTree; the common layout creates neither pair.
   */
  private Tree recordTree;
  private Tree segmentTree = null;
  private TreeViewer segmentTreeViewer = null;
  private TreeViewer recordTreeViewer = null;
  /**
   * Holds the one item that populateRecordTreeViewer or populateSegmentTreeViewer selected. The
   * selection listeners of those side trees put the selection back on this item, so the side tree
   * only shows which segment the table uses.
   */
  private TreeItem[] selItems = new TreeItem[1];

  private Text copybookText = null;
  private Text tableUsage = null;
  private Combo level01Combo = null;
  /**
   * Every variable array found by saveVarArrayElements in the shown level element, in preorder.
   * Null until setCopybookTree has loaded a level.
   */
  private Object[] varArrayObjects = null;
  /**
   * Passed to OccursProcessingSelectionDialog; while it is false, processVarArrayElements clears
   * the map-as-array flag on every variable array it visits.
   */
  private boolean origArraysAllowed;
  /**
   * processCOBOLCopybook sets this to false before running the parse operation and returns
   * whatever value it holds afterwards.
   */
  boolean copybookValid = false;
  /**
   * The value includeAllGroupElements writes into every element's map-group flag; it flips after
   * each run, so the toolbar item alternates between mapping and unmapping all groups.
   */
  private boolean bMapAll = true;
  /**
   * The level element currently under copybookRoot; setCopybookTree compares by identity to decide
   * between a full rebuild and only reprocessing arrays.
   */
  private CopybookElement origCopybookTree = null;
  /**
   * dialogChanged compares this flag with the create-array radio and reprocesses variable arrays
   * when the two differ.
   */
  boolean defaultArraySelected = false;
  /**
   * When false, updateMessage and updateError always mark the page complete, whatever message they
   * show.
   */
  private boolean bColumnsRequired;
  /**
   * Whole parse result from parseCOBOLCopybook; its direct children are the level-01 entries
   * listed in level01Combo.
   */
  private CopybookElement copybookTree;

  private ParseCopybook cobolParser = null;
  private ParsePL1Include pl1Parser = null;

  private CACTable table = null;
  private Button searchButton = null;
  private Text searchText = null;
  /**
   * Search state for findPattern: selectedItem is the item a search starts after, bSearch stays
   * true until a match is selected, and bFromBeginning asks for a second pass from the top so the
   * search wraps around.
   */
  private TreeItem selectedItem = null;
  private boolean bSearch = false;
  private boolean bFromBeginning;

  /**
   * Constructor for ModifyTableCopybookPage.
   */
  public ModifyTableCopybookPage(CACTable table) {
    // Page name key for the wizard; the title stays empty until setVisible builds one for DBMS
    // type values 3 and 4.
    super("ModifyTableCopybookPage");
    this.table = table;
    setTitle(""); //$NON-NLS-1$
    setDescription(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_2);
  }

  /**
   * @see IDialogPage#createControl(Composite)
   */
  @Override
  public void createControl(Composite parent) {
    // Four equal columns; every later row spans them, or splits them as one side tree column plus
    // three tree columns.
    Composite container = new Composite(parent, SWT.NULL);
    GridLayout gl = new GridLayout();
    gl.numColumns = 4;
    gl.makeColumnsEqualWidth = true;
    container.setLayout(gl);
    container.setFont(parent.getFont());

    // Header row spanning all four columns, laid out in three columns: a label, then a field
    // spanning two.
    Composite container2 = new Composite(container, SWT.NULL);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    container2.setLayout(layout);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 4;
    container2.setLayoutData(gd);

    Label label = new Label(container2, SWT.NULL);
    label.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_3);
    label.setLayoutData(new GridData());

    // Mapping usage
    tableUsage = new Text(container2, SWT.SINGLE | SWT.BORDER);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 2;
    tableUsage.setLayoutData(gd);
    // Read-only; setVisible writes a text matching the table's mapping usage into it each time the
    // page is shown.
    tableUsage.setEditable(false);

    label = new Label(container2, SWT.NULL);
    label.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_4);

    // Level 01 selection
    level01Combo = new Combo(container2, SWT.DROP_DOWN | SWT.READ_ONLY);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 2;
    level01Combo.setLayoutData(gd);
    // Choosing another level entry revalidates and then shows that entry. dialogChanged runs
    // before setCopybookTree, so its message still reflects the old tree; setCopybookTree calls
    // dialogChanged again itself when the level element really changes.
    level01Combo.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        dialogChanged();
        setCopybookTree(getLevelObject());
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        dialogChanged();
        setCopybookTree(getLevelObject());
      }
    });

    // The three radios share one row of three equal columns; each gets its own listener object
    // built with this page.
    Group group = new Group(container, SWT.NULL);
    gd = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
    gl = new GridLayout();
    gl.numColumns = 3;
    gl.makeColumnsEqualWidth = true;
    group.setLayout(gl);
    group.setLayoutData(gd);
    group.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.OCCURS_PROCESSING_GROUP_TITLE);
    group.setFont(container.getFont());

    createArrayButton = new Button(group, SWT.RADIO | SWT.LEFT);
    createArrayButton.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.CREATE_ARRAY);
    createArrayButton.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_CREATE_ARRAY);
    createArrayButton.addSelectionListener(new SelectDefaultArrayListener(this));

    mapAllButton = new Button(group, SWT.RADIO | SWT.LEFT);
    mapAllButton.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.EXPAND_OCCURS);
    mapAllButton.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_EXPAND_OCCURS);
    mapAllButton.addSelectionListener(new SelectNonDefaultArrayListener(this));

    firstOnlyButton = new Button(group, SWT.RADIO | SWT.LEFT);
    firstOnlyButton.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.FIRST_ONLY);
    firstOnlyButton.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_FIRST_ONLY);
    firstOnlyButton.addSelectionListener(new SelectOtherNonDefaultArrayListener(this));

    // The DBMS type value picks the tree layout: 1, 5, 6 and 7 get the plain layout, 3 adds a
    // record tree beside the checkbox tree, 4 a segment tree. Any other value creates no tree,
    // toolbar or search box.
    switch (table.getDbmsType().getValue()) {
    case 1:
    case 5:
    case 6:
    case 7:
      createCommonControlTree(container);
      break;
    case 3:
      createIdmsControlTree(container);
      break;
    case 4:
      createImsControlTree(container);
      break;
    default:
    }

    // At this point level01Combo is empty and no radio is selected, so dialogChanged sets no
    // message and does not call processVarArrayElements, whose varArrayObjects is still null.
    dialogChanged();

    setControl(container);
  }

  /**
   * Layout: a caption label in the first column and the search row over the other three, then the
   * record tree (one column) beside the checkbox tree (three columns), both 18 rows high, then an
   * empty label under the record tree with the toolbar beside it.
   */
  private void createIdmsControlTree(Composite container) {
    Label placeHolder2 = new Label(container, SWT.NULL);
    placeHolder2.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.BaseIDMSCopybookColumnPage_0);
    placeHolder2.setLayoutData(new GridData());

    Composite searchContainer = new Composite(container, SWT.NULL);
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
    GridLayout gl = new GridLayout();
    gl.numColumns = 3;
    searchContainer.setLayout(gl);
    searchContainer.setLayoutData(gd);

    Label label = new Label(searchContainer, SWT.NULL);
    label.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_2);
    label.setLayoutData(new GridData());

    this.searchText = new Text(searchContainer, SWT.SINGLE | SWT.BORDER);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    this.searchText.setLayoutData(gd);
    // The search button is enabled only while the search text is not empty; pressing Return below
    // still calls findPattern with an empty pattern.
    this.searchText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        if (searchText.getText().length() == 0) {
          searchButton.setEnabled(false);
        } else {
          searchButton.setEnabled(true);
        }
      }
    });

    // Return in the search field runs findPattern; setting doit to false stops the traversal, so
    // Return does not also press the wizard's default button.
    this.searchText.addTraverseListener(new TraverseListener() {
      @Override
      public void keyTraversed(TraverseEvent e) {
        switch (e.detail) {
        case SWT.TRAVERSE_RETURN:
          e.doit = false;
          findPattern();
          break;
        }
      }
    });

    this.searchButton = new Button(searchContainer, SWT.PUSH);
    this.searchButton.setImage(ResourceLoader.INSTANCE.queryImage("find_obj1.gif")); //$NON-NLS-1$
    this.searchButton.setEnabled(false);
    this.searchButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        findPattern();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    // Record tree viewer
    recordTree = new Tree(container, SWT.SINGLE | SWT.RESIZE | SWT.H_SCROLL | SWT.V_SCROLL
        | SWT.BORDER);
    gd = new GridData(GridData.FILL_BOTH);
    gd.horizontalSpan = 1;
    gd.verticalSpan = 18;
    gd.heightHint = 150;
    recordTree.setLayoutData(gd);
    recordTree.setFont(container.getFont());

    // Keeps the record tree fixed on selItems[0]: clicking any other item, compared by toString,
    // puts the selection back. This relies on populateRecordTreeViewer having filled selItems[0].
    recordTree.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        if (!e.item.toString().equals(selItems[0].toString())) {
          recordTree.showItem(selItems[0]);
          recordTree.setSelection(selItems);
          recordTree.update();
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
      }
    });

    // VectorTreeProvider serves both children and labels; its input, the first page's path holder,
    // is set in populateRecordTreeViewer.
    recordTreeViewer = new TreeViewer(recordTree);

    VectorTreeProvider provider = new VectorTreeProvider();
    recordTreeViewer.setContentProvider(provider);
    recordTreeViewer.setLabelProvider(provider);

    tree = new Tree(container, SWT.RESIZE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL
        | SWT.BORDER);
    gd = new GridData(GridData.FILL_BOTH);
    gd.horizontalSpan = 3;
    gd.verticalSpan = 18;
    gd.heightHint = 150;
    tree.setLayoutData(gd);
    tree.setFont(container.getFont());
    // Tool items follow the selection: rename is enabled for any element, occurs processing only
    // for an array that is not forced to map one occurrence only, and the group toggle only for an
    // element with children that is not level 01.
    tree.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(SelectionEvent e) {
        CopybookElement selElement = getTreeSelection();
        if (selElement != null) {
          renameElementToolItem.setEnabled(true);
          if (selElement.isArray() && !selElement.isMapOneOnly()) {
            occursToolItem.setEnabled(true);
          } else {
            occursToolItem.setEnabled(false);
          }
          if (!selElement.getCopybookObjects().isEmpty() && !selElement.getLevel().equals("01")) {
            includeGroupToolItem.setEnabled(true);
          } else {
            includeGroupToolItem.setEnabled(false);
          }
        } else {
          occursToolItem.setEnabled(false);
          includeGroupToolItem.setEnabled(false);
          renameElementToolItem.setEnabled(false);
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
      }
    });

    // JFace accepts setUseHashlookup only before setInput, so this order must stay; the hash
    // lookup serves the many setChecked, setGrayed and update calls made by element.
    cbTreeViewer = new CheckboxTreeViewer(tree);
    cbTreeViewer.setContentProvider(treeContentProvider);
    cbTreeViewer.setLabelProvider(new CopybookTreeLabelProvider(cbTreeViewer));
    cbTreeViewer.addCheckStateListener(this);
    cbTreeViewer.setUseHashlookup(true);
    cbTreeViewer.setInput(copybookRoot);

    // Empty disabled label fills the first column so the toolbar lines up under the checkbox tree.
    placeHolder2 = new Label(container, SWT.NULL);
    placeHolder2.setEnabled(false);
    placeHolder2.setLayoutData(new GridData());

    final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
    toolbar.setBackground(container.getBackground());
    // Gives icon-only tool items an accessible name: for a child ID, the item at that index
    // reports its tooltip text; the toolbar itself keeps its default name.
    toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
      @Override
      public void getName(AccessibleEvent e) {
        if (e.childID != ACC.CHILDID_SELF) {
          final ToolItem item = toolbar.getItem(e.childID);
          if (item != null) {
            final String toolTip = item.getToolTipText();
            if (toolTip != null) {
              e.result = toolTip;
            }
          }
        }
      }
    });

    expandAllToolItem = new ToolItem(toolbar, SWT.NONE);
    expandAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_EXPAND_ALL);
    expandAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("expandall.gif"));//$NON-NLS-1$
    expandAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        cbTreeViewer.expandAll();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    collapseAllToolItem = new ToolItem(toolbar, SWT.NONE);
    collapseAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_COLLAPSE_ALL);
    collapseAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("collapseall.gif"));//$NON-NLS-1$
    collapseAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        cbTreeViewer.collapseAll();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    includeGroupToolItem = new ToolItem(toolbar, SWT.NONE);
    includeGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_GROUP);
    includeGroupToolItem
        .setImage(ResourceLoader.INSTANCE.queryImage("GroupDefinition.gif"));//$NON-NLS-1$
    includeGroupToolItem.setEnabled(false);
    // Flips the map-group flag on a selected element that is not level 01, refreshes its label,
    // then reprocesses variable arrays because resetDependingOn reads isMapGroup. dialogChanged
    // runs even with no usable selection, since mappable counting depends on map-group.
    includeGroupToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        CopybookElement selElement = getTreeSelection();
        if (selElement != null && !selElement.getLevel().equals("01")) {
          if (selElement.isMapGroup()) {
            selElement.setMapGroup(false);
          } else {
            selElement.setMapGroup(true);
          }
          cbTreeViewer.update(selElement, null);
          processVarArrayElements();
        }

        dialogChanged();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    includeAllGroupToolItem = new ToolItem(toolbar, SWT.NONE);
    includeAllGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_MAP_ALL_GROUP);
    includeAllGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("mapall.gif"));//$NON-NLS-1$
    includeAllGroupToolItem.setEnabled(true);
    // Enabled from the start, unlike the selection-bound items; each press applies bMapAll to the
    // whole tree and then flips it.
    includeAllGroupToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        includeAllGroupElements();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    // Disabled until the tree selection listener sees an array that may be expanded;
    // handleSetOccurs works on the current selection.
    occursToolItem = new ToolItem(toolbar, SWT.NONE);
    occursToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_OCCURS);
    occursToolItem.setImage(ResourceLoader.INSTANCE.queryImage("occ_processing.gif"));//$NON-NLS-1$
    occursToolItem.setEnabled(false);
    occursToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleSetOccurs();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    // Rename works on the current selection; rename all needs no selection and stays enabled.
    renameElementToolItem = new ToolItem(toolbar, SWT.NONE);
    renameElementToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_RENAME);
    renameElementToolItem.setImage(ResourceLoader.INSTANCE.queryImage("rename_edit.gif"));//$NON-NLS-1$
    renameElementToolItem.setEnabled(false);
    renameElementToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleRenameElement();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    renameAllToolItem = new ToolItem(toolbar, SWT.NONE);
    renameAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_RENAME_ALL);
    renameAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("renameall.gif"));//$NON-NLS-1$
    renameAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleRenameAllElements();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });
  }

  /**
   * Same layout and behaviour as createIdmsControlTree, with a segment tree in place of the record
   * tree; this toolbar gets no accessibility listener.
   */
  private void createImsControlTree(Composite container) {

    Label placeHolder2 = new Label(container, SWT.NULL);
    placeHolder2.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableDBDCopybookColumnPage_3);
    placeHolder2.setLayoutData(new GridData());

    Composite searchContainer = new Composite(container, SWT.NULL);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 3;
    GridLayout gl = new GridLayout();
    gl.numColumns = 3;
    searchContainer.setLayout(gl);
    searchContainer.setLayoutData(gd);

    Label label = new Label(searchContainer, SWT.NULL);
    label.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_2);
    label.setLayoutData(new GridData());

    this.searchText = new Text(searchContainer, SWT.SINGLE | SWT.BORDER);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    this.searchText.setLayoutData(gd);
    this.searchText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        if (searchText.getText().length() == 0) {
          searchButton.setEnabled(false);
        } else {
          searchButton.setEnabled(true);
        }
      }
    });

    // Return runs findPattern, and doit set to false keeps the wizard's default button from
    // firing.
    this.searchText.addTraverseListener(new TraverseListener() {
      @Override
      public void keyTraversed(TraverseEvent e) {
        switch (e.detail) {
        case SWT.TRAVERSE_RETURN:
          e.doit = false;
          findPattern();
          break;
        }
      }
    });

    this.searchButton = new Button(searchContainer, SWT.PUSH);
    this.searchButton.setImage(ResourceLoader.INSTANCE.queryImage("find_obj1.gif")); //$NON-NLS-1$
    this.searchButton.setEnabled(false);
    this.searchButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        findPattern();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    // Segment tree viewer
    segmentTree = new Tree(container, SWT.SINGLE | SWT.RESIZE | SWT.H_SCROLL | SWT.V_SCROLL
        | SWT.BORDER);
    gd = new GridData(GridData.FILL_BOTH);
    gd.horizontalSpan = 1;
    gd.verticalSpan = 18;
    gd.heightHint = 150;
    segmentTree.setLayoutData(gd);
    segmentTree.setFont(container.getFont());

    // Like the record tree: selecting anything other than selItems[0] restores that selection, so
    // the segment tree only shows the table's segment.
    segmentTree.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        if (!e.item.toString().equals(selItems[0].toString())) {
          segmentTree.showItem(selItems[0]);
          segmentTree.setSelection(selItems);
          segmentTree.update();
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
      }
    });

    segmentTreeViewer = new TreeViewer(segmentTree);

    VectorTreeProvider provider = new VectorTreeProvider();
    segmentTreeViewer.setContentProvider(provider);
    segmentTreeViewer.setLabelProvider(provider);

    tree = new Tree(container, SWT.RESIZE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL
        | SWT.BORDER);
    gd = new GridData(GridData.FILL_BOTH);
    gd.horizontalSpan = 3;
    gd.verticalSpan = 18;
    gd.heightHint = 150;
    tree.setLayoutData(gd);
    tree.setFont(container.getFont());

    // Same enablement rules as the other layouts: rename for any element, occurs for arrays not
    // forced to one occurrence, group toggle for non-01 elements with children.
    tree.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(SelectionEvent e) {
        CopybookElement selElement = getTreeSelection();
        if (selElement != null) {
          renameElementToolItem.setEnabled(true);
          if (selElement.isArray() && !selElement.isMapOneOnly()) {
            occursToolItem.setEnabled(true);
          } else {
            occursToolItem.setEnabled(false);
          }
          if (!selElement.getCopybookObjects().isEmpty() && !selElement.getLevel().equals("01")) {
            includeGroupToolItem.setEnabled(true);
          } else {
            includeGroupToolItem.setEnabled(false);
          }
        } else {
          occursToolItem.setEnabled(false);
          includeGroupToolItem.setEnabled(false);
          renameElementToolItem.setEnabled(false);
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {

      }

    });

    // setUseHashlookup must precede setInput, as JFace requires.
    cbTreeViewer = new CheckboxTreeViewer(tree);
    cbTreeViewer.setContentProvider(treeContentProvider);
    cbTreeViewer.setLabelProvider(new CopybookTreeLabelProvider(cbTreeViewer));
    cbTreeViewer.addCheckStateListener(this);
    cbTreeViewer.setUseHashlookup(true);
    cbTreeViewer.setInput(copybookRoot);

    placeHolder2 = new Label(container, SWT.NULL);
    placeHolder2.setEnabled(false);
    placeHolder2.setLayoutData(new GridData());

    final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
    toolbar.setBackground(container.getBackground());

    expandAllToolItem = new ToolItem(toolbar, SWT.NONE);
    expandAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_EXPAND_ALL);
    expandAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("expandall.gif"));//$NON-NLS-1$
    expandAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        cbTreeViewer.expandAll();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    collapseAllToolItem = new ToolItem(toolbar, SWT.NONE);
    collapseAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_COLLAPSE_ALL);
    collapseAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("collapseall.gif"));//$NON-NLS-1$
    collapseAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        cbTreeViewer.collapseAll();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    includeGroupToolItem = new ToolItem(toolbar, SWT.NONE);
    includeGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_GROUP);
    includeGroupToolItem
        .setImage(ResourceLoader.INSTANCE.queryImage("GroupDefinition.gif"));//$NON-NLS-1$
    includeGroupToolItem.setEnabled(false);
    // Toggles map-group on the selected non-01 element, then reprocesses arrays and revalidates,
    // because depends-on gray states and the mappable count both read the flag.
    includeGroupToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        CopybookElement selElement = getTreeSelection();
        if (selElement != null && !selElement.getLevel().equals("01")) {
          if (selElement.isMapGroup()) {
            selElement.setMapGroup(false);
          } else {
            selElement.setMapGroup(true);
          }
          cbTreeViewer.update(selElement, null);
          processVarArrayElements();
        }
        dialogChanged();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    includeAllGroupToolItem = new ToolItem(toolbar, SWT.NONE);
    includeAllGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_MAP_ALL_GROUP);
    includeAllGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("mapall.gif"));//$NON-NLS-1$
    includeAllGroupToolItem.setEnabled(true);
    includeAllGroupToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        includeAllGroupElements();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    occursToolItem = new ToolItem(toolbar, SWT.NONE);
    occursToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_OCCURS);
    occursToolItem.setImage(ResourceLoader.INSTANCE.queryImage("occ_processing.gif"));//$NON-NLS-1$
    occursToolItem.setEnabled(false);
    occursToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleSetOccurs();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    renameElementToolItem = new ToolItem(toolbar, SWT.NONE);
    renameElementToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_RENAME);
    renameElementToolItem.setImage(ResourceLoader.INSTANCE.queryImage("rename_edit.gif"));//$NON-NLS-1$
    renameElementToolItem.setEnabled(false);
    renameElementToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleRenameElement();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    renameAllToolItem = new ToolItem(toolbar, SWT.NONE);
    renameAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_RENAME_ALL);
    renameAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("renameall.gif"));//$NON-NLS-1$
    renameAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleRenameAllElements();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });
  }

  /**
   * Plain layout with no side tree: the search row spans all four columns, the checkbox tree spans
   * four columns and 15 rows, and the toolbar follows with no placeholder label.
   */
  private void createCommonControlTree(Composite container) {

    Composite searchContainer = new Composite(container, SWT.NULL);
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
    GridLayout gl = new GridLayout();
    gl.numColumns = 3;
    searchContainer.setLayout(gl);
    searchContainer.setLayoutData(gd);

    Label label = new Label(searchContainer, SWT.NULL);
    label.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_2);
    label.setLayoutData(new GridData());

    this.searchText = new Text(searchContainer, SWT.SINGLE | SWT.BORDER);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    this.searchText.setLayoutData(gd);
    this.searchText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        if (searchText.getText().length() == 0) {
          searchButton.setEnabled(false);
        } else {
          searchButton.setEnabled(true);
        }
      }
    });

    // Return triggers findPattern; doit set to false keeps the traversal from pressing the default
    // button.
    this.searchText.addTraverseListener(new TraverseListener() {
      @Override
      public void keyTraversed(TraverseEvent e) {
        switch (e.detail) {
        case SWT.TRAVERSE_RETURN:
          e.doit = false;
          findPattern();
          break;
        }
      }
    });

    this.searchButton = new Button(searchContainer, SWT.PUSH);
    this.searchButton.setImage(ResourceLoader.INSTANCE.queryImage("find_obj1.gif")); //$NON-NLS-1$
    this.searchButton.setEnabled(false);
    this.searchButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        findPattern();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    // Unlike the other two layouts this tree has no explicit scroll or resize styles; heightHint
    // sets its preferred height.
    tree = new Tree(container, SWT.CHECK | SWT.BORDER);
    gd = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 15);
    gd.heightHint = 120;
    tree.setLayoutData(gd);
    tree.setFont(container.getFont());
    // Enablement rules match the other layouts: rename for any element, occurs for expandable
    // arrays, group toggle for non-01 elements with children.
    tree.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(SelectionEvent e) {
        CopybookElement selElement = getTreeSelection();
        if (selElement != null) {
          renameElementToolItem.setEnabled(true);
          if (selElement.isArray() && !selElement.isMapOneOnly()) {
            occursToolItem.setEnabled(true);
          } else {
            occursToolItem.setEnabled(false);
          }
          if (!selElement.getCopybookObjects().isEmpty() && !selElement.getLevel().equals("01")) {
            includeGroupToolItem.setEnabled(true);
          } else {
            includeGroupToolItem.setEnabled(false);
          }
        } else {
          occursToolItem.setEnabled(false);
          includeGroupToolItem.setEnabled(false);
          renameElementToolItem.setEnabled(false);
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
      }
    });

    cbTreeViewer = new CheckboxTreeViewer(tree);
    cbTreeViewer.setContentProvider(treeContentProvider);
    cbTreeViewer.setLabelProvider(new CopybookTreeLabelProvider(cbTreeViewer));
    cbTreeViewer.addCheckStateListener(this);
    cbTreeViewer.setUseHashlookup(true);
    cbTreeViewer.setInput(copybookRoot);

    final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
    toolbar.setBackground(container.getBackground());

    expandAllToolItem = new ToolItem(toolbar, SWT.NONE);
    expandAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_EXPAND_ALL);
    expandAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("expandall.gif"));//$NON-NLS-1$
    expandAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        cbTreeViewer.expandAll();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    collapseAllToolItem = new ToolItem(toolbar, SWT.NONE);
    collapseAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_COLLAPSE_ALL);
    collapseAllToolItem.setImage(ResourceLoader.INSTANCE
        .queryImage("collapseall.gif"));//$NON-NLS-1$
    collapseAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        cbTreeViewer.collapseAll();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    includeGroupToolItem = new ToolItem(toolbar, SWT.NONE);
    includeGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_GROUP);
    includeGroupToolItem
        .setImage(ResourceLoader.INSTANCE.queryImage("GroupDefinition.gif"));//$NON-NLS-1$
    includeGroupToolItem.setEnabled(false);
    // Flips map-group on a selected non-01 element, then reprocesses arrays and revalidates.
    includeGroupToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        CopybookElement selElement = getTreeSelection();
        if (selElement != null && !selElement.getLevel().equals("01")) {
          if (selElement.isMapGroup()) {
            selElement.setMapGroup(false);
          } else {
            selElement.setMapGroup(true);
          }
          cbTreeViewer.update(selElement, null);
          processVarArrayElements();
        }
        dialogChanged();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    includeAllGroupToolItem = new ToolItem(toolbar, SWT.NONE);
    includeAllGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_MAP_ALL_GROUP);
    includeAllGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("mapall.gif"));//$NON-NLS-1$
    includeAllGroupToolItem.setEnabled(true);
    includeAllGroupToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        includeAllGroupElements();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    occursToolItem = new ToolItem(toolbar, SWT.NONE);
    occursToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_OCCURS);
    occursToolItem.setImage(ResourceLoader.INSTANCE.queryImage("occ_processing.gif"));//$NON-NLS-1$
    occursToolItem.setEnabled(false);
    occursToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleSetOccurs();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    renameElementToolItem = new ToolItem(toolbar, SWT.NONE);
    renameElementToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_RENAME);
    renameElementToolItem.setImage(ResourceLoader.INSTANCE.queryImage("rename_edit.gif"));//$NON-NLS-1$
    renameElementToolItem.setEnabled(false);
    renameElementToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleRenameElement();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    renameAllToolItem = new ToolItem(toolbar, SWT.NONE);
    renameAllToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_RENAME_ALL);
    renameAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("renameall.gif"));//$NON-NLS-1$
    renameAllToolItem.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        handleRenameAllElements();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

  }

  /**
   * Reparses the copybook, keeping the current occurs processing selection.
   */
  protected void copybookActionPerformed() {
    // Radio states are read before parsing and written back afterwards, so whatever parsing and
    // tree loading do to the radios does not survive.
    boolean b1 = this.createArrayButton.getSelection();
    boolean b2 = this.mapAllButton.getSelection();
    boolean b3 = this.firstOnlyButton.getSelection();

    // Remove the previous copybook
    this.copybookRoot.getCopybookObjects().clear();

    // On success, parseCOBOLCopybook calls loadLevel, which refills the combo and puts the first
    // level element back under copybookRoot.
    processCOBOLCopybook();

    createArrayButton.setSelection(b1);
    mapAllButton.setSelection(b2);
    firstOnlyButton.setSelection(b3);
  }

  /**
   * Scans only the direct children of copybookTree. An element matches when its element name, with
   * each hyphen turned into an underscore, equals the combo text; for example a name CUST-REC
   * matches the text CUST_REC. Returns null when nothing matches.
   */
  public CopybookElement getLevelObject() {
    CopybookElement element = null;
    String level = level01Combo.getText();
    String elementLevel = null;

    for (Iterator i = this.copybookTree.getCopybookObjects().iterator(); i.hasNext();) {
      element = (CopybookElement) i.next();

      // The combo is filled from getName in loadLevel, so a level is found again only if getName
      // gives the same text as getElementName with hyphens replaced.
      elementLevel = element.getElementName().replace('-', '_');
      if (elementLevel.equals(level)) {
        return element;
      }
    }

    return null;
  }

  /**
   * Lets the user choose a copybook file from the workspace.
   */
  protected void handleCopybookBrowse() {
    // Workspace chooser limited to projects with the given nature and to files ending in cpy or
    // CPY; curProjectPath is the starting location.
    ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin
        .getWorkspace().getRoot(), false, curProjectPath, true);

    dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.db2.cac.ui.ClassicNature" });
    dialog.setFileFilter(new String[] { "cpy", "CPY" }); //$NON-NLS-1$ //$NON-NLS-2$
    // The selection is valid (null message) as soon as it contains at least one IFile; any
    // exception while iterating counts as invalid and yields the error message.
    dialog.setValidator(new IDataSelectionValidator() {
      @Override
      public String isValid(IStructuredSelection selection) {
        boolean isValid = false;

        try {
          for (Iterator selectionElements = selection.iterator(); selectionElements.hasNext();) {
            if (selectionElements.next() instanceof IFile) {
              isValid = true;
            }
          }
        } catch (Exception e) {
          isValid = false;
        }

        if (isValid == true) {
          return null;
        }

        return Messages.ModifyTableCopybookPage_14;
      }
    });

    // Zero is the JFace OK return code.
    if (dialog.open() == 0) {
      Object[] result = dialog.getResult();
      if (result != null) {
        // result[0] is the chosen selection; the first element's full workspace path is written in
        // OS form and the caret moved to the end of the text.
        IStructuredSelection selection = (IStructuredSelection) result[0];
        this.copybookText.setText(((IResource) selection.getFirstElement()).getFullPath()
            .toOSString());
        this.copybookText.setSelection(this.copybookText.getText().length());
        this.copybookText.setFocus();
      }
    }
  }

  /**
   * Edits the occurs settings of the selected array through OccursProcessingSelectionDialog; the
   * dialog gets origArraysAllowed so it can decide whether to offer the array choice.
   */
  private void handleSetOccurs() {
    CopybookElement selectedElement = getTreeSelection();

    selectedElement.isMapAsArray();

    OccursProcessingSelectionDialog dialog = new OccursProcessingSelectionDialog(getShell(),
        selectedElement, this.origArraysAllowed, Messages.TableCopybookColumnPage_9);

    if (dialog.open() == IDialogConstants.OK_ID) {
      int result = dialog.getResult();

      // NOT_SET leaves the element untouched. RESTORE_DEFAULT clears map-specified, so the
      // page-wide radio applies to this array again. AS_ARRAY marks it specified and as-array with
      // count 0. Any other result is stored as the number of occurrences, e.g. 3 gives mapAsArray
      // false and mapNumOccurs 3.
      if (result != OccursProcessingSelectionDialog.NOT_SET) {
        if (result == OccursProcessingSelectionDialog.RESTORE_DEFAULT) {
          selectedElement.setMapAsArray(false);
          selectedElement.setMapSpecified(false);
          selectedElement.setMapNumOccurs(0);
        } else {
          selectedElement.setMapSpecified(true);
          if (result == OccursProcessingSelectionDialog.AS_ARRAY) {
            selectedElement.setMapAsArray(true);
            selectedElement.setMapNumOccurs(0);
          } else {
            selectedElement.setMapAsArray(false);
            selectedElement.setMapNumOccurs(result);
          }
        }

        // Reprocessing comes before the label update so the element shows its final state:
        // map-as-array is dropped when arrays are not allowed, and depends-on gray checks follow
        // the new mode.
        processVarArrayElements();
        this.cbTreeViewer.update(selectedElement, null);
      }
    }
  }

  private void handleRenameElement() {
    // The dialog works directly on the viewer and the selected element, so any rename shows up in
    // the tree without further work here.
    RenameElementDialog renameElement = new RenameElementDialog(this.getShell(), this.cbTreeViewer,
        getTreeSelection(), "chng_col_slctn");
    renameElement.open();
  }

  private void handleRenameAllElements() {
    // Works on all elements through the viewer; no selection is needed.
    RenameAllElementsDialog renameAllElements = new RenameAllElementsDialog(this.getShell(),
        this.cbTreeViewer, "chng_col_slctn");
    renameAllElements.open();
  }

  /*
   * Get the selected tree element.
   */
  private CopybookElement getTreeSelection() {
    // The checkbox tree has no SWT.SINGLE style, so several items may be selected; only the first
    // one's element is returned, or null when nothing is selected.
    TreeItem[] item = this.tree.getSelection();

    if (item.length == 0) {
      return null;
    } else {
      return (CopybookElement) item[0].getData();
    }
  }

  /**
   * Ensures that all the required fields are correctly filled in
   */
  void dialogChanged() {
    // Checks run in this order and stop at the first that fails: entries exist but none chosen,
    // nothing checked, nothing mappable checked. If all pass, the page shows the count and
    // name-length summary and is complete. With an empty combo no message is set at all.
    if (this.level01Combo.getItemCount() > 0 && this.level01Combo.getText().length() == 0) {
      updateMessage(Messages.ModifyTableCopybookPage_16);
      return;
    }

    if (this.level01Combo.getItemCount() > 0 && this.level01Combo.getText().length() > 0) {
      // This branch assumes cbTreeViewer exists; it only runs once loadLevel has filled the combo.
      int numChecked = cbTreeViewer.getCheckedElements().length;
      if (numChecked == 0) {
        updateMessage(Messages.ModifyTableCopybookPage_17);
        return;
      }

      if (!mappableCheckedElements()) {
        updateMessage(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_10);
        return;
      }

      updateStatus(validateElementsLength());
    }

    // Changing Default
    if (this.defaultArraySelected != createArrayButton.getSelection()) {
      processVarArrayElements();
    }
  }

  /**
   * True as soon as one checked element is not level 01, not unmappable, and is either a leaf or a
   * group with map-group set. For example, a checked group without map-group does not count, but
   * its checked leaf children do.
   */
  private boolean mappableCheckedElements() {
    Object[] checkedElements = cbTreeViewer.getCheckedElements();
    CopybookElement curElement = null;
    // The condition "no children, or children and map-group" reduces to "no children or
    // map-group"; validateElementsLength counts with the same rule.
    for (int i = 0; i < checkedElements.length; i++) {
      curElement = (CopybookElement) checkedElements[i];

      // Not level 01, not unmappable
      if (cbTreeViewer.getChecked(curElement) && !curElement.getLevel().equals("01")
          && !curElement.isUnMappable()
          && (curElement.getCopybookObjects().isEmpty() || !curElement.getCopybookObjects()
              .isEmpty()
              && curElement.isMapGroup())) {
        return true;
      }
    }

    return false;
  }

  /**
   * Builds the status text: first the number of mappable checked elements, then, if any checked
   * element has a name over 30 characters, a warning with that count and the first such name. For
   * example, 4 mappable elements and one 31-character name give _18 with "4", then _19, then _21
   * with that name.
   */
  private String validateElementsLength() {
    Object[] checkedElements = this.cbTreeViewer.getCheckedElements();
    CopybookElement element = null;
    int count = 0;
    int countMappableElements = 0;
    String firstColumn = null;
    StringBuffer status = new StringBuffer();

    for (int i = 0; i < checkedElements.length; i++) {
      element = (CopybookElement) checkedElements[i];

      if (element != null) {
        // Unlike the mappable count, this length check covers every checked element, including
        // level 01 and unmapped groups.
        if (element.getName().length() > 30) {
          count++;
          if (count == 1) {
            firstColumn = element.getName();
          }
        }

        // Same mappable rule as mappableCheckedElements; the count goes into the first part of the
        // status.
        if (cbTreeViewer.getChecked(element) && !element.getLevel().equals("01")
            && !element.isUnMappable()
            && (element.getCopybookObjects().isEmpty() || !element.getCopybookObjects().isEmpty()
                && element.isMapGroup())) {
          countMappableElements++;
        }
      }
    }

    status.append(NLS.bind(Messages.ModifyTableCopybookPage_18,
        new Object[] { Integer.toString(countMappableElements) }));

    // One long name uses the singular text _19; two or more use _20 with the count. Either way _21
    // names only the first long name found.
    if (count > 0) {
      if (count == 1) {
        status.append(Messages.ModifyTableCopybookPage_19);
      } else {
        status.append(NLS.bind(Messages.ModifyTableCopybookPage_20,
            new Object[] { Integer.toString(count) }));
      }

      // firstColumn contains the first column whose name is longer than 30 characters
      status.append(NLS.bind(Messages.ModifyTableCopybookPage_21, new Object[] { firstColumn }));
    }
    return status.toString();
  }

  /**
   * Shows the text as an error and clears any plain message. With bColumnsRequired, the page is
   * complete only for a null message; otherwise it is always complete.
   */
  private void updateError(String message) {
    setErrorMessage(message);
    setMessage(null);
    if (this.bColumnsRequired) {
      setPageComplete(message == null);
    } else {
      setPageComplete(true);
    }
  }

  /**
   * Shows the text as a plain message. Every call from dialogChanged passes a non-null message, so
   * with bColumnsRequired set those states leave the page incomplete.
   */
  private void updateMessage(String message) {
    setMessage(message);
    setErrorMessage(null);
    if (this.bColumnsRequired) {
      setPageComplete(message == null);
    } else {
      setPageComplete(true);
    }
  }

  /**
   * Used for the summary after all checks pass, so the page is always complete here.
   */
  private void updateStatus(String status) {
    setMessage(status);
    setErrorMessage(null);
    setPageComplete(true);
  }

  /*
   * @see ICheckStateListener#checkStateChanged(CheckStateChangedEvent)
   */
  @Override
  public void checkStateChanged(CheckStateChangedEvent event) {
    CopybookElement cbElement = (CopybookElement) event.getElement();
    // Clearing gray first turns a click on a gray-checked element into a plain checked or
    // unchecked state.
    this.cbTreeViewer.setGrayed(cbElement, false);

    // Unchecking an element that has a non-null hasArray list, where some checked variable array
    // in that list will be mapped as an array, is refused: the element goes back to gray-checked
    // and a warning is shown.
    if ((cbElement.getHasArray() != null) && (!event.getChecked()) && isNeededbyArray(cbElement)) {
      cbTreeViewer.setGrayChecked(cbElement, true);
      MessageDialog.openWarning(this.getShell(), Messages.ModifyTableCopybookPage_22,
          Messages.ModifyTableCopybookPage_23);
    } else {
      // The subtree is set first so that childrenChecked, called from grayUpdateParent, already
      // sees the new child states; arrays are reprocessed before the ancestors are gray-updated.
      setSubtreeChecked(cbElement, event.getChecked());
      processVarArrayElements();
      grayUpdateParent(cbElement.getParent(), event.getChecked());
      cbTreeViewer.update(cbElement.getParent(), null);
    }

    // Refreshes the element's own label in both branches, then revalidates the page.
    cbTreeViewer.update(cbElement, null);
    dialogChanged();
  }

  /**
   * Checks or unchecks the element and all its descendants, clearing gray on each and refreshing
   * each label.
   */
  public void setSubtreeChecked(CopybookElement element, boolean state) {
    this.cbTreeViewer.setChecked(element, state);
    this.cbTreeViewer.setGrayed(element, false);
    cbTreeViewer.update(element, null);
    setCheckedChildren(element, state);
  }

  /**
   * Depth-first recursion over getCopybookObjects; the depth reached equals the subtree depth.
   */
  private void setCheckedChildren(CopybookElement parentElement, boolean state) {
    CopybookElement element = null;
    for (Iterator i = parentElement.getCopybookObjects().iterator(); i.hasNext();) {
      element = (CopybookElement) i.next();
      this.cbTreeViewer.setChecked(element, state);
      this.cbTreeViewer.setGrayed(element, false);
      cbTreeViewer.update(element, null);
      setCheckedChildren(element, state);
    }
  }

  /**
   * Scans the element's hasArray list and stops at the first checked variable array that will be
   * mapped as an array: either the create-array radio is on and the array has no own choice and is
   * not forced to one occurrence, or the array itself is marked map-as-array. resetDependingOn
   * uses the same rule.
   */
  private boolean isNeededbyArray(CopybookElement cbElement) {
    boolean isNeeded = false;
    CopybookElement curArray;
    for (Iterator i = cbElement.getHasArray().iterator(); i.hasNext() && !isNeeded;) {
      curArray = (CopybookElement) i.next();
      if (curArray.isVarArray() && cbTreeViewer.getChecked(curArray)) {
        if ((createArrayButton.getSelection() && !curArray.isMapSpecified() && !curArray
            .isMapOneOnly()) || curArray.isMapAsArray()) {

          isNeeded = true;
        }
      }
    }

    return isNeeded;
  }

  /**
   * Walks upward from the given element and changes only array ancestors. On check, an unchecked
   * array becomes gray-checked and the walk goes on; it stops at the first array already checked.
   * On uncheck, a gray-checked array with no checked descendants is cleared; it stops at the first
   * array that keeps its state. Non-array ancestors are passed through unchanged.
   */
  private void grayUpdateParent(CopybookElement treeElement, boolean checked) {
    boolean finished = false;
    boolean isChecked = cbTreeViewer.getChecked(treeElement);
    boolean isGrayed = cbTreeViewer.getGrayed(treeElement);

    if (treeElement.isArray()) {
      // Up to dependingOn level
      if (checked) {
        if (!isChecked) {
          cbTreeViewer.setGrayChecked(treeElement, true);
          cbTreeViewer.update(treeElement, null);
          // A variable array that changes state also updates the gray check on its depends-on
          // element.
          if (treeElement.isVarArray()) {
            resetDependingOn(treeElement);
          }
        } else {
          finished = true;
        }
      } else {
        if (isChecked && isGrayed && !childrenChecked(treeElement)) {
          cbTreeViewer.setGrayChecked(treeElement, false);
          cbTreeViewer.update(treeElement, null);
          if (treeElement.isVarArray()) {
            resetDependingOn(treeElement);
          }
        } else {
          finished = true;
        }
      }

    }

    // Ends at the top, where the content provider returns no parent. For example, checking a leaf
    // under unchecked array A inside already-checked array B gray-checks A and stops at B.
    Object parent = treeContentProvider.getParent(treeElement);

    if (parent != null && !finished) {
      grayUpdateParent((CopybookElement) parent, checked);
    }
  }

  /**
   * True if any descendant is checked. An element without children counts as having checked
   * ones, so grayUpdateParent never clears an array that has no children.
   */
  private boolean childrenChecked(CopybookElement treeElement) {
    if (treeElement.getCopybookObjects().size() == 0) {
      return true;
    }

    boolean checked = false;
    CopybookElement curElement;

    // Depth-first; stops at the first checked descendant. An unchecked child is searched further
    // only when it has children, because recursing into a leaf would hit the empty-list rule above
    // and wrongly count as checked.
    for (Iterator i = treeElement.getCopybookObjects().iterator(); i.hasNext() && !checked;) {
      curElement = (CopybookElement) i.next();
      checked = cbTreeViewer.getChecked(curElement);
      if (!checked && !curElement.getCopybookObjects().isEmpty()) {
        checked = childrenChecked(curElement);
      }
    }

    return checked;
  }

  @Override
  public void setVisible(boolean visible) {
    // Runs every time the page is shown, so the radio settings below are reapplied each time the
    // user returns to this page.
    super.setVisible(visible);

    if (visible) {
      // create array only for read only Literal

      MappingUsageType usageType = table.getMappingUsage();

      // Read-only usage enables and selects create array. Update, change capture and insert only
      // select map all and disable create array. Any other usage leaves the radios alone and
      // clears the usage field with an empty text; a null usage leaves both untouched.
      if (usageType != null) {
        String sUsage = "";
        if (usageType == MappingUsageType.READ_ONLY_LITERAL) {
          createArrayButton.setEnabled(true);
          createArrayButton.setSelection(true);
          mapAllButton.setSelection(false);
          firstOnlyButton.setSelection(false);

          sUsage = com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_27;
        } else if (usageType == MappingUsageType.UPDATE_LITERAL
            || usageType == MappingUsageType.CHANGE_CAPTURE_LITERAL
            || usageType == MappingUsageType.INSERT_ONLY_LITERAL) {
          mapAllButton.setSelection(true);
          createArrayButton.setEnabled(false);
          createArrayButton.setSelection(false);
          firstOnlyButton.setSelection(false);

          if (usageType == MappingUsageType.UPDATE_LITERAL) {
            sUsage = com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_28;
          } else if (usageType == MappingUsageType.INSERT_ONLY_LITERAL) {
            sUsage = com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_29;
          }

          if (usageType == MappingUsageType.CHANGE_CAPTURE_LITERAL) {
            sUsage = com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_30;
          }
        }

        tableUsage.setText(sUsage);
      }

      String segment = null;
      String title = null;
      // Only DBMS type values 3 and 4 get a title and a side tree; both read the segment name from
      // the wizard's first page.
      switch (this.table.getDbmsType().getValue()) {
      case 3:
        segment = ((ModifyTableFromCopybookWizard) getWizard()).getFirstPage().getSegment()
            .getText();
        // Binds the segment, schema.table and the DBMS type name; String.valueOf turns a null
        // schema name into the text "null" instead of failing.
        title = NLS.bind(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_31,
            new Object[] {
                segment,
                new StringBuilder(String.valueOf(this.table.getSchema().getName()))
                    .append(".").append(this.table.getName()).toString(),
                this.table.getDbmsType().getName() });
        setTitle(title);

        populateRecordTreeViewer(segment);
        break;
      case 4:
        segment = ((ModifyTableFromCopybookWizard) getWizard()).getFirstPage().getSegment()
            .getText();
        title = NLS.bind(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_33,
            new Object[] {
                segment,
                new StringBuilder(String.valueOf(this.table.getSchema().getName()))
                    .append(".").append(this.table.getName()).toString(),
                this.table.getDbmsType().getName() });
        setTitle(title);

        populateSegmentTreeViewer(segment);
        break;
      default:
      }
    }
  }

  /**
   * Loads the first page's path holder into the record tree, then selects each top-level item
   * whose data prints as the segment name. When several match, the last one stays in selItems;
   * when none match, selItems keeps its old content.
   */
  private void populateRecordTreeViewer(String segment) {
    recordTreeViewer.setInput(((ModifyTableFromCopybookWizard) getWizard()).getFirstPage()
        .getVPathHolder());

    Tree tree = recordTreeViewer.getTree();
    TreeItem[] items = tree.getItems();
    for (int i = 0; i < items.length; i++) {
      // Only top-level items are compared; nested items are not searched.
      if (items[i].getData().toString().equals(segment)) {
        selItems[0] = items[i];

        tree.showItem(items[i]);
        tree.setSelection(selItems);
        tree.update();
      }
    }
  }

  /**
   * Same steps as populateRecordTreeViewer, applied to the segment tree.
   */
  private void populateSegmentTreeViewer(String segment) {
    segmentTreeViewer.setInput(((ModifyTableFromCopybookWizard) getWizard()).getFirstPage()
        .getVPathHolder());
    Tree tree = segmentTreeViewer.getTree();
    TreeItem[] items = tree.getItems();
    for (int i = 0; i < items.length; i++) {
      if (items[i].getData().toString().equals(segment)) {
        selItems[0] = items[i];

        tree.showItem(items[i]);
        tree.setSelection(selItems);
        tree.update();
      }
    }
  }

  /**
   * The depends-on element is gray-checked when the variable array is checked, will be mapped as
   * an array, and has a checked descendant or is mapped as a group. Otherwise a gray-checked
   * depends-on is cleared, while one the user checked directly (checked but not gray) is left as
   * it is.
   */
  private void resetDependingOn(CopybookElement element) {
    if (element.isVarArray()) {
      boolean isDepGray = cbTreeViewer.getGrayed(element.getDependsOn());
      boolean isDepChecked = cbTreeViewer.getChecked(element.getDependsOn());
      if (cbTreeViewer.getChecked(element)
          && ((createArrayButton.getSelection() && !element.isMapSpecified() && !element
              .isMapOneOnly()) || element.isMapAsArray())
          && (childrenChecked(element) || element.isMapGroup())) {

        if (!isDepChecked) {
          cbTreeViewer.setGrayChecked(element.getDependsOn(), true);
          cbTreeViewer.update(element.getDependsOn(), null);
        }
      } else {
        if (isDepChecked && isDepGray) {
          cbTreeViewer.setGrayChecked(element.getDependsOn(), false);
          cbTreeViewer.update(element.getDependsOn(), null);
        }
      }
    }
  }

  public void setCopybookTree(CopybookElement copybookTree) {
    // Identity comparison: choosing the same level again only reprocesses arrays, keeping the
    // user's checks and expansion.
    if (this.origCopybookTree != copybookTree) {
      this.origCopybookTree = copybookTree;

      this.copybookRoot.getCopybookObjects().clear();
      this.copybookRoot.getCopybookObjects().add(copybookTree);

      // The viewer is refreshed before saveVarArrayElements, so the labels it updates when forcing
      // one-only mapping belong to the newly shown tree.
      this.cbTreeViewer.refresh();

      saveVarArrayElements();
      // Collapsing first, then expanding two levels, shows the level element and its direct
      // children whatever was expanded before.
      this.cbTreeViewer.collapseAll();
      this.cbTreeViewer.expandToLevel(2);
      dialogChanged();
    } else {
      processVarArrayElements();
    }
  }

  /**
   * Replaces varArrayObjects with a fresh preorder list of variable arrays under the shown level
   * element; as a side effect, arrays that contain other variable arrays are forced to map one
   * occurrence only.
   */
  private void saveVarArrayElements() {
    ArrayList aList = new ArrayList();

    collectVarArrayElements(aList, this.origCopybookTree, 0);
    this.varArrayObjects = aList.toArray();
  }

  /**
   * Returns the deepest count of variable arrays nested on any path below, where varLevel counts
   * the variable arrays on the path so far. Example: top array A holding array B with leaf
   * children. B returns 2, so A sees 2 against its own 1 and is set one-only; A then returns 0
   * because its varLevel is 1.
   */
  private int collectVarArrayElements(List result, CopybookElement parentElement, int varLevel) {
    Iterator i = parentElement.getCopybookObjects().iterator();

    // The parent's own flag raises the level passed to its children, so a variable child of a
    // variable parent is seen one level deeper.
    if (parentElement.isVarArray()) {
      // this is a variable array
      varLevel++;
    }

    int newLevel = varLevel;

    CopybookElement element = null;

    while (i.hasNext()) {
      element = (CopybookElement) i.next();

      if (element != null) {
        if (element.isVarArray()) {
          result.add(element);
        }
      }

      // newLevel keeps the deepest value returned by any child visited.
      newLevel = Math.max(newLevel, collectVarArrayElements(result, element, varLevel));
    }

    // A variable array whose subtree reached a deeper level holds another variable array, so it is
    // marked one-only. An outermost one (level 1) returns 0, so separate top-level array subtrees
    // do not affect their ancestors.
    if (parentElement.isVarArray()) {
      if (newLevel != varLevel) {
        // Nested contains another varying variable, so can't ever expand it
        parentElement.setMapOneOnly(true);
        cbTreeViewer.update(parentElement, null);
      }

      if (varLevel == 1) {
        // reset level count
        return 0;
      }
    }

    return newLevel;
  }

  /**
   * Expects saveVarArrayElements to have run, since varArrayObjects is null before that. For every
   * collected array it drops map-as-array while arrays are not allowed, then recomputes its
   * depends-on gray check.
   */
  private void processVarArrayElements() {
    CopybookElement element = null;

    for (int i = 0; i < this.varArrayObjects.length; i++) {
      element = (CopybookElement) this.varArrayObjects[i];

      if (element.isMapAsArray() && !this.origArraysAllowed) {
        element.setMapSpecified(false);
        element.setMapAsArray(false); // Not supported
        cbTreeViewer.update(element, null);
      }

      resetDependingOn(element);
    }

  }

  /**
   * True only when some collected variable array is marked map-as-array; false when none is, or
   * before any level is loaded. Fixed-size arrays are not considered.
   */
  protected boolean anyArrays() {
    if (this.varArrayObjects != null) {
      CopybookElement element = null;

      for (int i = 0; i < this.varArrayObjects.length; i++) {
        element = (CopybookElement) this.varArrayObjects[i];

        if (element.isMapAsArray()) {
          return true;
        }
      }

      return false;
    }

    return false;
  }

  private boolean processCOBOLCopybook() {
    this.copybookValid = false;

    // Runs the parse as a workspace operation; according to the class comment it reaches
    // parseCOBOLCopybook.
    WorkspaceModifyOperation operation = new CopybookParseOperation(this);

    try {
      // The first false runs the operation in the UI thread, the second makes it not cancelable;
      // any failure is only logged.
      getContainer().run(false, false, operation);
    } catch (Exception ex) {
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }

    return this.copybookValid;
  }

  /**
   * Parses the first page's file: reference type 2 uses ParseCopybook, any other value
   * ParsePL1Include. A result with a CopybookElement as its first child fills the combo and tree
   * through loadLevel; an empty result or a null result reports an error on the first page.
   */
  public boolean parseCOBOLCopybook(IProgressMonitor monitor) throws CoreException {
    ModifyTableFromCopybookWizard wizard = (ModifyTableFromCopybookWizard) getWizard();

    boolean parseOK = false;
    // 3000 total units; only 200 are reported here, the rest is left to the parser, which gets the
    // same monitor.
    monitor.beginTask(com.ibm.datatools.db2.cac.internal.ui.util.Messages.ModifyTableCopybookPage_35, 3000);
    if (wizard.getFirstPage().getRefType() == 2) {
      monitor.setTaskName(Messages.ModifyTableCopybookPage_36);
    } else {
      monitor.setTaskName(Messages.TableCopybookWizardFirstPage_45);
    }
    monitor.worked(100);

    try {
      monitor.worked(100);
      if (wizard.getFirstPage().getRefType() == 2) {
        cobolParser = new ParseCopybook();

        this.copybookTree = cobolParser.getCopybookTree(wizard.getFirstPage().getCopybookFile(),
            getShell(), monitor, false);
      } else {
        pl1Parser = new ParsePL1Include();
        this.copybookTree = pl1Parser.getCopybookTree(wizard.getFirstPage().getCopybookFile(),
            getShell(), monitor, false);
      }

      if (this.copybookTree != null) {
        Iterator i = this.copybookTree.getCopybookObjects().iterator();
        // Only the first child is checked; one CopybookElement there is enough for loadLevel to
        // list every child.
        if (i.hasNext()) {
          Object object = i.next();

          if (object instanceof CopybookElement) {
            parseOK = true;
            loadLevel();

            wizard.getFirstPage().setCopybookChanged(false);
            wizard.getFirstPage().setParsingResult(true);
          }
        } else {
          wizard.getFirstPage().updateError(NLS.bind(Messages.ValidateIncludeAction_5,
              new Object[] { wizard.getFirstPage().getCopybookFile().getName() }));
          parseOK = false;
        }
      } else {
        // A null tree reports the parse error on the first page and marks that page incomplete, so
        // the wizard cannot go on from there.
        if (wizard.getFirstPage().getRefType() == 2) {
          wizard.getFirstPage().updateError(Messages.TableCopybookWizardFirstPage_43);
        } else {
          wizard.getFirstPage().updateError(Messages.TableCopybookWizardFirstPage_46);
        }
        wizard.getFirstPage().setPageComplete(false);
        wizard.getFirstPage().setParsingResult(false);
      }
    } catch (Exception ex) {
      // Any exception is logged and the method returns false, unless parseOK was already set true
      // before the exception.
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }

    return parseOK;
  }

  /**
   * Refills the combo with each top-level name, in parse order, and shows the first entry;
   * setCopybookTree then rebuilds the tree if that entry differs from the one shown.
   */
  private void loadLevel() {
    CopybookElement element = null;

    level01Combo.removeAll();
    // Refreshing here redraws whatever copybookRoot currently holds; setCopybookTree below
    // replaces it.
    cbTreeViewer.refresh();

    for (Iterator i = copybookTree.getCopybookObjects().iterator(); i.hasNext();) {
      element = (CopybookElement) i.next();

      level01Combo.add(element.getName());
    }

    level01Combo.select(0);
    setCopybookTree(getLevelObject());
  }

  /**
   * Protected accessors give other classes in the package and subclasses access to the tree viewer
   * and the three occurs radios.
   */
  protected CheckboxTreeViewer getTreeViewer() {
    return this.cbTreeViewer;
  }

  protected Button getMapAllButton() {
    return mapAllButton;
  }

  protected Button getFirstOnlyButton() {
    return firstOnlyButton;
  }

  protected Button getCreateArrayButton() {
    return createArrayButton;
  }

  /**
   * Case-insensitive substring search over each element's long description, starting after the
   * current selection. The viewer input has a single child, so items[0] is the whole shown tree.
   * It walks SWT TreeItems, so only items the viewer has already created are visited.
   */
  protected void findPattern() {
    TreeItem[] items = this.tree.getItems();
    TreeItem[] selectedItems = this.tree.getSelection();

    // Nothing to search before a copybook is loaded
    if (items.length == 0) {
      return;
    }

    // With a selection, matching starts after it, and bFromBeginning asks for a second pass from
    // the top. That pass runs only when the first found nothing, so the search wraps around once.
    // Without a selection, one pass runs from the top.
    if (selectedItems.length > 0) {
      this.selectedItem = selectedItems[0];
      this.bFromBeginning = true;
    } else {
      this.bFromBeginning = false;
    }

    this.bSearch = true;

    findCopybookElement(items[0]);
    if (this.bFromBeginning) {
      findCopybookElement(items[0]);
    }
  }

  /**
   * While selectedItem is set, items are skipped; reaching it clears the field without testing it,
   * so its children and later items are tested. An empty or blank pattern matches the first tested
   * item, since indexOf of an empty string is 0.
   */
  private boolean findCopybookElement(final TreeItem item) {
    String sPattern = this.searchText.getText().toUpperCase().trim();
    String sName = null;
    CopybookElement element = null;
    try {
      element = (CopybookElement) item.getData();
      if (this.selectedItem == null) {
        if (this.bSearch) {
          sName = element.getLongDescription().toUpperCase().trim();
          if (sName.indexOf(sPattern) > -1) {
            TreeItem[] items = new TreeItem[1];
            items[0] = item;

            this.tree.showItem(item);
            this.tree.setSelection(items);
            this.tree.update();
            this.tree.setFocus();

            // Clearing bSearch stops any further match in this pass, and clearing bFromBeginning
            // prevents the second pass.
            this.bSearch = false;
            this.bFromBeginning = false;

            return true;
          }
        }
      } else {
        if (this.selectedItem == item) {
          this.selectedItem = null; // Start matching after the selected item
        }
      }

      TreeItem[] items = item.getItems();

      for (int i = 0; i < items.length; i++) {
        // A true result only stops the direct caller's loop, which then returns false; higher
        // levels keep walking, and it is bSearch being false that keeps them from matching again.
        if (findCopybookElement(items[i])) {
          break;
        }
      }
    } catch (Exception ex) {
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }

    return false;
  }

  /**
   * First press maps every group, the next unmaps them, and so on. Arrays are reprocessed and the
   * page revalidated after the flags change, then the flag and tooltip are switched to the
   * opposite action.
   */
  protected void includeAllGroupElements() {
    CopybookElement copybookRoot = (CopybookElement) this.cbTreeViewer.getInput();

    processCopybookElement(copybookRoot);
    processVarArrayElements();
    dialogChanged();
    if (bMapAll) {
      bMapAll = false;
      includeAllGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_UNMAP_ALL_GROUP);
    } else {
      bMapAll = true;
      includeAllGroupToolItem.setToolTipText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TT_MAP_ALL_GROUP);
    }
  }

  /**
   * Sets map-group to bMapAll on every element under the given root, the level element and leaves
   * included, except those whose isContains88Elements is true. Recursion still goes into those
   * excepted elements.
   */
  private void processCopybookElement(CopybookElement copybookRoot) {
    for (Iterator selectionElements = copybookRoot.getCopybookObjects().iterator(); selectionElements
        .hasNext();) {
      Object curElement = selectionElements.next();
      if (curElement instanceof CopybookElement) {
        if (((CopybookElement) curElement) != null
            && !((CopybookElement) curElement).isContains88Elements()) {
          ((CopybookElement) curElement).setMapGroup(bMapAll);
          cbTreeViewer.update(curElement, null);
        }

        processCopybookElement((CopybookElement) curElement);
      }
    }
  }
}
