package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.acceleditor.editor.AcceleratedTablesLabelProvider;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.icu.text.NumberFormat;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Wizard page that lets the user select a file and the tables of an accelerator.
 * The selected file is used to write the exported XML.
 * <br><br>
 * It represents tables by the AcceleratedTable nodes in the accelerator.
 */
@SuppressWarnings("restriction")
public class ExportTableSpecificationsWizardPage extends WizardPage implements Listener
{
  // formats the numbers displayed on this page
  protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
  protected Composite parentComposite;
  // tree for tables specification
  protected FilteredCheckedTree tableTree;

  // set of selected tables
  protected AcceleratedTable[] selectedTables;

  // text of window where number of selected tables is displayed
  protected Text tablesSelectedText;

  // text field for the file name
  protected Text mFileField;

  // text window that displays the number of filtered items
  protected Text tablesFilteredText;

  // true until the selected tables have been updated for the first time; the first update does not validate the page
  boolean firsttime = true;

  // accelerator currently displayed.
  AbstractAccelerator accelerator;

  // total number of tables
  protected int totalNumberOfTables = 0;
  // cell label provider used to update columns of table explorer
  protected TablesCellLabelProvider cellLabelProvider;

  // comparator for sorting
  protected ExportTableSpecificationsWizardPage.ExportTableSpecificationsComparator exportTabComp = new ExportTableSpecificationsWizardPage.ExportTableSpecificationsComparator();

  // browse button to choose a file
  private Button mBrowseButton;

  // text before field for name of the file
  private Label toXMLFileLabel;

  // list of tables to be checked in the tree.
  Set<AcceleratedTable> tablesToBeSelectedInitially = null;

  /**
   * Returns the name of the file given the wizard.
   */
  public String getFileName()
  {
    return mFileField.getText();
  }

  // --------------   code for the GUI of the wizard-page -----------

  /**
   * Calls the constructor of the superclass, sets title information and the 
   * default message, sets the image descriptor and the accelerator. Also sets 
   * some local variables. 
   * 
   * @param pageName the id of the page that we are currently setting.
   * @param accelerator the accelerator over which we are currently running the wizard.
   * @param tablesToBeSelectedInitially the tables that we are going to select initially when the GUI is presented.
   *  They will be already checked in the page-form of the wizard.
   */
  protected ExportTableSpecificationsWizardPage(String pageName, AbstractAccelerator accelerator, 
      Set<AcceleratedTable> tablesToBeSelectedInitially)
  {
    super(pageName);
    setTitle(DSEMessages.ExportTableSpecificationsWizardPage_Title);
    setMessage(DSEMessages.ExportTableSpecificationsWizardPage_DefaultMessage);
    setImageDescriptor(ImageProvider.getImageDescriptor("Export_table_spec")); //$NON-NLS-1$
    
    this.accelerator = accelerator;
    
    // Starts with an empty array rather than null so that validatePage and the synchronized block
    // never see null.
    this.selectedTables = new AcceleratedTable[0];
    this.tablesToBeSelectedInitially = tablesToBeSelectedInitially;
    
    // The page cannot be finished until validation has seen at least one checked table and a
    // usable file name.
    setPageComplete(false);
  }

  /**
   * Creates the GUI of the page and its components with selected parents
   * tabbing lists, cellLabelProviders etc.
   */
  public void createControl(Composite parent)
  {
    ScrolledComposite scrolledTopComposite = new ScrolledComposite(parent, SWT.H_SCROLL);
    // top most composite for this dialog
    parentComposite = new Composite(scrolledTopComposite, 8388608);
    parentComposite.setLayout(new FormLayout());

    Control[] customControls = createCustomControls();

    // Composite for the actual content.
    Composite compositeChild = new Composite(parentComposite, 8388608 | SWT.BORDER);

    // attachBorderCompositeToTopOfTablesSelectedText later casts this composite's layout data to
    // FormData, so this attachment has to be set before that call.
    setLayoutInBorderCompositeAsGridLayoutWithNoMargins(compositeChild);
    attachBorderCompositeTopLeftRight(compositeChild);

    // Add accessibility support: Fully describe the purpose of the control
    parentComposite.getAccessible().addAccessibleListener(
        new GenericAccessibleAdapter(DSEMessages.ExportTableSpecificationsWizardPage_DefaultMessage));

    // When a screen reader is used, force focus onto the control so that its accessible description is read.
    if (AccessibilityUtility.IS_SCREEN_READER_USED)
      {
        parentComposite.forceFocus();
      }

    // create GUI components
    createTableTreeOfSchemasAndTables(compositeChild);
    createTablesSelectedText();
    createSaveTo();
    setFormDatas();

    // This must come after setFormDatas, because the attachment refers to tablesSelectedText,
    // whose position is defined there, and it edits the FormData set by
    // attachBorderCompositeTopLeftRight.
    attachBorderCompositeToTopOfTablesSelectedText(compositeChild);

    tableTree.addListener(SWT.Modify, new Listener()
    {
      public void handleEvent(Event event)
      {
        updateNumberOfFilteredItems();
      }
    });
    scrolledTopComposite.setContent(parentComposite);
    // The minimum width is the natural width of the content, so a narrower window scrolls
    // horizontally instead of clipping; the height is left free.
    scrolledTopComposite.setMinSize(parentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, SWT.DEFAULT);
    scrolledTopComposite.setExpandHorizontal(true);
    scrolledTopComposite.setExpandVertical(true);
    // widen the parent so that the content fits
    if (parent.getLayoutData() instanceof GridData)
      {
        GridData newGridData = (GridData) parent.getLayoutData();
        // Adds 20 pixels beyond the natural content width as room for the border and margins.
        newGridData.widthHint = parentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 20;
        parent.setLayoutData(newGridData);
      }
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_export_table_spec"); //$NON-NLS-1$
    setControl(scrolledTopComposite);

    // tab order: custom controls first, then the controls of this page
    Control[] pageControls = new Control[] { compositeChild, tablesSelectedText, tablesFilteredText, mFileField,
        mBrowseButton };

    // Builds the tab list with the custom controls first, then the page controls. For example, two
    // custom controls give a 7-entry list in which entry 2 is compositeChild.
    Control[] tabControls = new Control[customControls.length + pageControls.length];

    for (int i = 0; i < tabControls.length; i++)
      {
        if (i < customControls.length)
          tabControls[i] = customControls[i];
        else
          tabControls[i] = pageControls[i - customControls.length];
      }
    parentComposite.setTabList(tabControls);

    // the runnable that will actually load the information in the tree
    Display.getCurrent().asyncExec(new TableProviderThread());

  }

  /**
   * Method that updates the current number of displayed items in the page's seperate locations.
   */
  public void updateNumberOfFilteredItems()
  {
    // When no filter is active the text is cleared, so the "showing n of m" message appears only
    // while filtering.
    if (tableTree.isFiltered())
      {
        tablesFilteredText.setText(NLS.bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(tableTree
            .getNumberOfFilteredElements()), numberFormat.format(totalNumberOfTables)));
      }
    else
      {
        tablesFilteredText.setText(""); //$NON-NLS-1$
      }
    // The layout is redone because the text changes length and the FormLayout does not pick up
    // that change without it.
    parentComposite.layout();
  }

  /**
   * Creates custom controls for extension.
   * 
   * @return The list of custom controls. Empty by default.
   */
  protected Control[] createCustomControls()
  {
    return new Control[0];
  }

  /**
   * Sets the layout data for different form-components.
   * Basically deals with object locations and behaviour upon resizing.
   */
  private void setFormDatas()
  {
    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 7);
    formData.bottom = new FormAttachment(100, -7);
    toXMLFileLabel.setLayoutData(formData);

    FormData layoutData = new FormData();
    layoutData.right = new FormAttachment(100, -7);
    layoutData.bottom = new FormAttachment(100, -7);
    mBrowseButton.setLayoutData(layoutData);

    FormData layoutData_1 = new FormData();
    layoutData_1.left = new FormAttachment(toXMLFileLabel, 4);
    layoutData_1.right = new FormAttachment(mBrowseButton, -4);
    layoutData_1.bottom = new FormAttachment(100, -7);
    mFileField.setLayoutData(layoutData_1);

    FormData formData_4 = new FormData();
    formData_4.left = new FormAttachment(0, 7);
    // Places the count text 20 pixels above the file label, which keeps the tree composite clear
    // of the file row.
    formData_4.bottom = new FormAttachment(toXMLFileLabel, -20);
    tablesSelectedText.setLayoutData(formData_4);

    FormData formData_3 = new FormData();
    formData_3.right = new FormAttachment(100, -7);
    // Centres the filtered-items text vertically on the selected-tables text, so both counters sit
    // on one row.
    formData_3.bottom = new FormAttachment(tablesSelectedText, 0, SWT.CENTER);
    tablesFilteredText.setLayoutData(formData_3);
  }

  /**
   * Creates the text-field for the output file name, the label in front of
   * it and the browse button and the listener attached to it that will open a file-browser window. 
   */
  private void createSaveTo()
  {
    toXMLFileLabel = new Label(parentComposite, SWT.NONE);
    toXMLFileLabel.setText(DSEMessages.ExportTableSpecificationsWizardPage_XmlFileLabelText);
    
    mFileField = new Text(parentComposite, SWT.BORDER);
    mFileField.addListener(SWT.Modify, this);

    mBrowseButton = new Button(parentComposite, SWT.PUSH);
    mBrowseButton.setText(DSEMessages.BROWSE_PPP);
    mBrowseButton.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        FileDialog fileBrowser = new FileDialog(getShell(), SWT.SAVE);
        fileBrowser.setText(DSEMessages.ExportTableSpecificationsWizardPage_ExportToFile);
        final String oldFileName = mFileField.getText();
        // Pre-fills the dialog with the current file name so that the user can adjust it rather
        // than retype it.
        if (oldFileName != null)
          fileBrowser.setFileName(oldFileName);
        
        // offer the export format's extension first, then any XML file, then all files
        final String[] filterExtensions = { "*.idaa.xml", "*.xml", "*" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        fileBrowser.setFilterExtensions(filterExtensions);
        
        final String openResult = fileBrowser.open();
        // Null means the user cancelled the dialog; the field is kept unchanged.
        if (openResult != null)
          {
            // Setting the text fires the Modify listener, which revalidates the page.
            mFileField.setText(openResult);
          }
      }
    });
  }

  /**
   * Sets the layout of a composite to be left-right and top-down annexed GUI without leaving any kind of a margin.
   */
  private void setLayoutInBorderCompositeAsGridLayoutWithNoMargins(Composite compositeChild)
  {
    GridLayout gridLayout = new GridLayout();
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    compositeChild.setLayout(gridLayout);
  }

  /**
   * Attaches a composite to the top, right and left sides of the parent composite with 7 pixel margin to the top and
   * to left and right.
   */
  protected void attachBorderCompositeTopLeftRight(Composite compositeChild)
  {
    FormData formData_1 = new FormData();
    formData_1.top = new FormAttachment(0, 7);
    formData_1.left = new FormAttachment(0, 7);
    formData_1.right = new FormAttachment(100, -7);
    compositeChild.setLayoutData(formData_1);
  }

  /**
   * This creates and sets up the {@link FilteredCheckedTree} with tables and schema names and has the listeners attach
   * to them for changing page completeness or the selections of tables.
   */
  private void createTableTreeOfSchemasAndTables(Composite compositeChild)
  {
    tableTree = 
        new FilteredCheckedTree(
            compositeChild, 
            SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI,
            new FilteredCheckedTreePatternFilter(), 
            true);
    GridData gridData_1 = new GridData(GridData.FILL_BOTH);
    tableTree.setLayoutData(gridData_1);
    tableTree.getViewer().getTree().setHeaderVisible(true);
    tableTree.getViewer().getTree().setLinesVisible(true);

    TableLayout tablesLayout = new TableLayout();
    tableTree.getViewer().getTree().setLayout(tablesLayout);

    tableTree.getViewer().setContentProvider(new ExportTableSpecificationsWizardPage.ContentProvider());
    tableTree.getViewer().setLabelProvider(new ExportTableSpecificationsWizardPage.TableTreeLabelProvider());
    tableTree.getViewer().addCheckStateListener(new ExportTableSpecificationsWizardPage.TableTreeCheckStateListener());
    tableTree.addUnSelectAllListener(new ExportTableSpecificationsWizardPage.TableTreeUnSelectAllListener());

    // install comparator for sorting of columns
    tableTree.getViewer().setComparator(exportTabComp);

    // cell label provider
    cellLabelProvider = new TablesCellLabelProvider();

    // setting up columns in the table tree
    addTableColumn(0, Messages.AddTablesWizardFirstPage_NameColumn,
        Messages.AddTablesWizardFirstPage_NameTooltip, SWT.LEFT, 200, cellLabelProvider, tablesLayout, true);

    addTableColumn(1, com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableDistrKey,
        com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableDistrKeyTooltip, SWT.LEFT, 120, cellLabelProvider,
        tablesLayout, false);

    addTableColumn(2, com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableOrgKey,
        com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableOrgKeyTooltip, SWT.LEFT, 120, cellLabelProvider,
        tablesLayout, false);

  }

  /**
   * Function for adding a column to {@link #tableTree}.
   *
   * @param columnIndex The index of the column to build.
   * @param header The column header.
   * @param toolTipText The column tooltip.
   * @param alignment The column alignment: SWT.LEFT, SWT.RIGHT, or SWT.CENTER.
   * @param width Width of the column.
   * @param labelProvider Label provider that provides text.
   * @param tablesLayout Layout of the table.
   * @param sortable Specifies if this column is to be made sortable.
   */
  private void addTableColumn(
      final int columnIndex, 
      String header, 
      String toolTipText, 
      final int alignment, 
      int width, 
      TablesCellLabelProvider labelProvider, 
      TableLayout tablesLayout, 
      boolean sortable)
  {

    // layout data of table columns
    tablesLayout.addColumnData(new ColumnPixelData(width, true, false));

    // the column
    final TreeViewerColumn sizeColumn = new TreeViewerColumn(tableTree.getViewer(), SWT.NONE);
    sizeColumn.getColumn().setText(header);
    sizeColumn.getColumn().setToolTipText(toolTipText);
    sizeColumn.getColumn().setAlignment(alignment);
    sizeColumn.setLabelProvider(labelProvider);

    if (sortable)
      {
        sizeColumn.getColumn().addSelectionListener(new SelectionAdapter()
        {
          public void widgetSelected(SelectionEvent e)
          {
            // Every click on a column header sets that column as the sort key of the comparator
            // before the refresh reapplies the order.
            exportTabComp.setSortColumn(columnIndex);
            Tree tree = tableTree.getViewer().getTree();
            int dir = tree.getSortDirection();
            if (tree.getSortColumn() == sizeColumn.getColumn())
              {
                // Clicking the column that is already sorted flips its direction; clicking a
                // different column always starts ascending.
                dir = (dir == SWT.UP) ? SWT.DOWN : SWT.UP;
              }
            else
              dir = SWT.UP;
            tree.setSortDirection(dir);
            tree.setSortColumn(sizeColumn.getColumn());
            tableTree.getViewer().refresh();
          }
        });
      }
  }

  /**
   * This method creates and initializes the components showing how many schemas and tables are currently selected.
   */
  private void createTablesSelectedText()
  {
    tablesSelectedText = WidgetFactory.createLabelText(
        parentComposite, 
        SWT.NONE, 
        NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel, numberFormat.format(0L)));
    tablesSelectedText.setVisible(true);
    tablesFilteredText = WidgetFactory.createLabelText(
        parentComposite, 
        SWT.NONE, 
        NLS.bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(0L), numberFormat.format(0L)));

  }

  /**
   * This method attaches the upper composite to the components showing how many schemas and tables are currently
   * selected.
   */
  private void attachBorderCompositeToTopOfTablesSelectedText(Composite compositeChild)
  {
    FormData layoutData = (FormData) compositeChild.getLayoutData();
    layoutData.bottom = new FormAttachment(tablesSelectedText, -4);
  }

  // ----------------  code segments executed on events in the wizard-page  ---------

  /**
   * This function updates the numerical field showing how many tables are
   * currently selected in the tree-view. Normally called after hitting a
   * selection-check button (among other places).
   */
  protected  void updateSelectedTables()
  {
    // Locks the array object that is about to be replaced, so two callers can end up holding
    // different monitors; the lock only covers the reference swap, not the label update that
    // follows.
    synchronized (selectedTables)
    {
      selectedTables = getSelectedTables();
    }
    tablesSelectedText.setText(
        NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel, numberFormat.format(selectedTables.length)));
    
    // The parent is laid out again so that the longer or shorter count text is not clipped.
    if (tablesSelectedText.getParent() != null)
      tablesSelectedText.getParent().layout();
    
    // If the previous page is the connections page, validate only once that page is complete.

    if
      (getPreviousPage() != null 
      && getPreviousPage() instanceof ImportExportWizardConnectionsPage)
      {
          // When the connections page comes first, validation waits until that page is complete,
          // and the first-time skip is spent only then.
          if (getPreviousPage().isPageComplete())
            {
              // The first update comes from the initial check-all after loading, before the user
              // has typed a file name; validating then would show an error on a page the user has
              // not touched yet.
              if (firsttime)
                {
                  firsttime = false;
                }
              else  
                {
                  validatePage();
                }
            }
      }
    else 
      {
          if (firsttime)
          {
            firsttime = false;
          }
          else
          {
            validatePage();
          }
      }
  }

  /**
   * Updates the error message and page completeness. This page is completed if the
   * output file name is valid and at least one table/view is selected.
   */
  private void validatePage()
  {
    // clear error message
    setErrorMessage(null);
    // at least one table must be selected
    if (selectedTables.length == 0)
      {
        // page is not complete
        setErrorMessage(DSEMessages.ExportTableSpecificationsWizardPage_ErrorMsg_NoSelectedTable);
        setPageComplete(false);
        return;
      }
    
    // check whether the file name is valid:
    
    //1. Is it a file and is it an absolute file
    File fileThatWeCheck = new File(this.getFileName());
    // An existing regular file at an absolute path is accepted as is, since the export may
    // overwrite it; a relative name is never accepted, because it would resolve against the
    // process working directory.
    boolean isFileThatWeCheckAValidOutputFile = 
        fileThatWeCheck.isFile()
        &&
        fileThatWeCheck.isAbsolute();
    if (isFileThatWeCheckAValidOutputFile)
      {
        // file name is valid
        setPageComplete(true);
        return;
      }
    
    //2. If not is it an absolute path and will it allow us to create that file
    boolean canCreateFileIfSomeoneWouldCreateTheDirectories;
    try
      {
        // createNewFile returns false when the file already exists and throws IOException when the
        // parent directory is missing or not writable, so this test accepts only a new absolute
        // path in an existing, writable directory.
        canCreateFileIfSomeoneWouldCreateTheDirectories = fileThatWeCheck.isAbsolute() && fileThatWeCheck.createNewFile();
        if (canCreateFileIfSomeoneWouldCreateTheDirectories)
          {
            // Clean up (delete) created file
            fileThatWeCheck.delete();
          }
      }
    catch (IOException e)
      {
        // Any IOException from the probe, such as a missing parent directory, makes the name
        // invalid instead of ending the validation.
        canCreateFileIfSomeoneWouldCreateTheDirectories = false;
      }
    if (canCreateFileIfSomeoneWouldCreateTheDirectories)
      {
        // file name is valid
        setPageComplete(true);
        return;
      }
    
    // file name is NOT valid    
    setErrorMessage(DSEMessages.ExportTableSpecificationsWizardPage_ErrorMsg_NoValidFileName);
    setPageComplete(false);
  }

  /**
   * @return A list of accelerated tables.
   */
  protected AcceleratedTable[] getSelectedTables()
  {
    // Only the checked leaf nodes are counted; a checked schema counts only through its tables.
    final Object[] selectedLeafNodes = this.tableTree.getCheckedLeafNodes();
    final List<AcceleratedTable> l = new ArrayList<AcceleratedTable>(selectedLeafNodes.length);
    for (Object o : selectedLeafNodes)
      {
        if (o instanceof AcceleratedTable)
          {
            l.add((AcceleratedTable) o);
          }
      }
    // Returns a new array on every call; an empty array means that nothing is checked.
    return l.toArray(new AcceleratedTable[l.size()]);
  }
  
  /**
   * Causes validation of the page.
   */
  public void handleEvent(Event evt)
  {
      // if text is changed validate.
      validatePage();     
  }

  // INTERNAL CLASSES

  /**
   * Content-provider for the {@link #tableTree}.
   */
  class ContentProvider implements ITreeContentProvider
  {
    // returns the object's children sorted by name
    public Object[] getChildren(Object parentElement)
    {
      if (parentElement instanceof AcceleratedSchema)
        {
          AcceleratedTable[] children = ((AcceleratedSchema) parentElement).getChildren();
          // Sorts the array returned by the schema in place, using plain String ordering; the
          // viewer comparator then reorders the result for display.
          Arrays.sort(children, new Comparator<AcceleratedTable> () {
            public int compare(AcceleratedTable arg0, AcceleratedTable arg1)
            {
              // Throws NullPointerException if a table name is null.
              return arg0.getName().compareTo(arg1.getName());
            }
          });
          return children;
        }
      else
        return new Object[0];
    }

    // this function returns the parent of an object.
    public Object getParent(Object element)
    {
      if (element instanceof AcceleratedTable)
        return ((AcceleratedTable) element).getParent();
      else
        return null;
    }

    // this function checks whether a parent has children
    public boolean hasChildren(Object element)
    {
      if (element instanceof AcceleratedSchema)
        return ((AcceleratedSchema) element).hasChildren();
      else
        return false;
    }

    // returns the schemas of the input array sorted by name
    @SuppressWarnings("restriction")
    public Object[] getElements(Object inputElement)
    {
      if (inputElement instanceof AcceleratedSchema[])
        {
          AcceleratedSchema[] children = (AcceleratedSchema[]) inputElement;
          // Sorts the viewer's input array in place, so the array the accelerator returned is
          // reordered as well.
          Arrays.sort(children, new Comparator<AcceleratedSchema> () {
            public int compare(AcceleratedSchema arg0, AcceleratedSchema arg1)
            {
              return arg0.getName().compareTo(arg1.getName());
            }
          });
          return children;
        }
      else
        return new Object[0];
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }

  }

  /**
   * Sorting of table tree.
   */
  class ExportTableSpecificationsComparator extends LocaleAwareViewerComparator
  {

  public ExportTableSpecificationsComparator()
    {
    }

  /**
   * Delegate to compare(Object object1, Object object2)
   */
  @Override 
  public int compare(Viewer viewer, Object e1, Object e2)
    {
      return compare(e1, e2);
    }
    
    /**
     * Compares two objects. Could be schemas or table-objects.
     * The sortingDirection is taken into account.
     */
    @Override
    public int compare(Object e1, Object e2)
    {
      int result = 0;
      // Mixed pairs, such as a schema compared with a table, fall through both branches and
      // compare as 0.
      if (e1 instanceof AcceleratedSchema && e2 instanceof AcceleratedSchema)
        {
          AcceleratedSchema schema1 = (AcceleratedSchema) e1;
          AcceleratedSchema schema2 = (AcceleratedSchema) e2;

          // Schemas are ordered by name only in column 0; for columns 1 and 2 they compare equal
          // and keep the order that the content provider gave them.
          switch (columnIndex)
          {
            case 0: // Sort by schema name
              result = getComparator().compare(schema1.getName(), schema2.getName());
              break;
            case 1: // Sort by distribution key
            case 2: // Sort by organizing key
              break;
            default:
              result = 0;
          }
        }

      if (e1 instanceof AcceleratedTable && e2 instanceof AcceleratedTable)
        {
          @SuppressWarnings("restriction")
          AcceleratedTable tab1 = (AcceleratedTable) e1;
          AcceleratedTable tab2 = (AcceleratedTable) e2;
          
          switch (columnIndex)
          {
            case 0: // Sort by schema name or, if that is equal, by Table name
              // Tables are compared by schema first, so tables from different schemas still group
              // together when the viewer compares them.
              result = getComparator().compare(tab1.getSchema(), tab2.getSchema());
              if (result == 0)
                {
                  result = getComparator().compare(tab1.getName(), tab2.getName());
                }
              break;
            case 1: // Sort by distribution key
              // Tables with random distribution sort before tables that have a distribution key
              // when the direction is ascending.
              int type1 = tab1.hasRandomDistribution() ? 0 : 1;
              int type2 = tab2.hasRandomDistribution() ? 0 : 1;
              result = type1 - type2;
              break;
            case 2: // Sort by organizing key
              // Tables without an organizing key sort before tables that have one when the
              // direction is ascending.
              result = (tab1.hasOrganizingKey() ? 1 : 0) - (tab2.hasOrganizingKey() ? 1 : 0);
              break;
            default:
              result = 0;
          }
        }
      // reverse the result if the sort direction is set accordingly
      if (sortOrder == 1)
        result = -result;
      return result;
    }
  }

  /**
   * Runnable that will tell the wizard content provider to load schemas and their tables
   * in the table tree.
   * Furthermore it will check these tables.
   */
  final class TableProviderThread implements Runnable
  {
    public void run()
    {
      final IRunnableWithProgress progress = new IRunnableWithProgress()
      {    
        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
        {
          try
            {
              Display.getDefault().syncExec( new Runnable()
              {
                public void run()
                {
                  if ( accelerator != null )
                    {
                      tableTree.getViewer().setInput(accelerator.getChildren());
                      tableTree.getViewer().expandToLevel(2);
                      for ( AcceleratedSchema schema : accelerator.getChildren() )
                        {
                          // The total is summed over all schemas and is used as the denominator of
                          // the "showing n of m" text; it is added to rather than reset, so every
                          // run of this loader adds to it again.
                          totalNumberOfTables = totalNumberOfTables + schema.getNumChildren();
                        }
                    }
                }
              } );
            }
          catch (Exception e)
            {
              throw new InvocationTargetException(e);
            }
          finally
            {
              monitor.done();
            }
        }
      };
      
      try
        {
          // Runs the loader through the wizard container with fork set to true; the tree itself is
          // filled inside syncExec because SWT widgets may only be touched on the UI thread.
          getWizard().getContainer().run( true, true, progress );
          // default: all tables are checked
          if (tablesToBeSelectedInitially != null)
            {
              for (AcceleratedTable table : tablesToBeSelectedInitially)
                {
                  tableTree.getViewer().setSubtreeChecked( table, true );
                }
            }
          else
            tableTree.getViewer().setAllChecked(true);
          // Recounts the checked tables once after the initial check-all, and in doing so consumes
          // the first-time flag.
          updateSelectedTables();
          updateNumberOfFilteredItems();
        }
      catch (Exception e)
        {
          // Shows the wrapped cause from InvocationTargetException when there is one, so the user
          // sees the real error and not the wrapper.
          Throwable throwable = e.getCause() != null ? e.getCause() : e;
          StatusManager.getManager().handle(
              new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", throwable.getLocalizedMessage(), throwable), //$NON-NLS-1$
              StatusManager.SHOW);
          return;
        }
    }
  }

  /**
   * Listener class listening to the modifications of selection status in {@link #tableTree}.
   * <p>
   * Invokes updateSelectedTables() upon event of changing a check state.
   */
  final class TableTreeCheckStateListener implements ICheckStateListener
  {
    public void checkStateChanged(CheckStateChangedEvent event)
    {
      // The selection count is recomputed before the refresh so that the label text and the
      // validation see the new check state.
      updateSelectedTables();
      
      // Need to refresh() items to show change in the check state!
      tableTree.getViewer().refresh(event.getElement(), true);
      // A table's parent schema is refreshed as well, because checking a single table can change
      // the checked or grayed state of its schema.
      if (event.getElement() instanceof AcceleratedTable)
        {
          tableTree.getViewer().refresh(((AcceleratedTable) event.getElement()).getParent() , true);
        }
      // resize parent composite
      parentComposite.layout();

    }
  }

  /**
   * This class provides names of table tree entries for {@link #tableTree}.
   */
  class TableTreeLabelProvider extends LabelProvider
  {
    public TableTreeLabelProvider()
    {
    }

    /**
     * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element)
    {
      if (element instanceof AcceleratedSchema)
        {
          return ((AcceleratedSchema) element).getName();
        }
      if (  element instanceof IAqtDseNode )
        {
          IAqtDseNode node = (IAqtDseNode) element;
          // A node without a parent AQT node gets no text, and the method returns null for it.
          if ( node.getParentAqtNode()!=null )
            {
              return node.getParentAqtNode().getName() + "." + node.getName(); //$NON-NLS-1$
            }
        }
      return null;
    }
  }

  /**
   * Implements a callback when the user clicks the Unselect-All button.
   */
  final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener
  {
    public void finished(boolean didTheUserClickTheUnselectAllButton)
    {
      updateSelectedTables();

      // Need to refresh() items to show change in the check state!
      tableTree.getViewer().refresh();

      // resize parent composite
      parentComposite.layout();
    }
  }

  /**
   * Label provider for the multiple columns of {@link ExportTableSpecificationsWizardPage#tableTree}.
   */
  class TablesCellLabelProvider extends CellLabelProvider
  {
    Image schemaImage;
    Image tableImage;

    TablesCellLabelProvider()
    {
      // The images come from the shared DataTools image service for a new, empty schema and a new,
      // empty persistent table, and they are not disposed here.
      schemaImage = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE.createSchema());
      tableImage = IDataToolsUIServiceManager.INSTANCE
          .getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
    }

    public Image getImage(Object element)
    {
      if (element instanceof AcceleratedSchema)
        {
          return schemaImage;
        }
      if (element instanceof AcceleratedTable)
        {
          return tableImage;
        }
      return null;
    }

    @SuppressWarnings("restriction")
    @Override
    public void update(ViewerCell cell)
    {
      // Only table and schema cells are filled; a cell for any other element type is left
      // unchanged.
      if (cell.getElement() instanceof AcceleratedTable)
        {
          AcceleratedTable table = (AcceleratedTable) cell.getElement();

          switch (cell.getColumnIndex())
          {
            case 0:
              cell.setImage(tableImage);
              cell.setText(table.getName());
              break;
            case 1:
              AcceleratedTablesLabelProvider.setDistributionKeyText(table.getTableSpec(), cell);
              break;
            case 2:
              AcceleratedTablesLabelProvider.setOrganizingKeyText(table.getTableSpec(), cell);
              break;
            default:
              cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
              break;
          }

        }
      if (cell.getElement() instanceof AcceleratedSchema)
        {
          AcceleratedSchema accelSchema = (AcceleratedSchema) cell.getElement();

          switch (cell.getColumnIndex())
          {
            case 0:
              cell.setImage(schemaImage);
              cell.setText(accelSchema.getName());
              break;
            case 1:
              // Schemas have neither a distribution key nor an organizing key, so a dash is shown
              // in those columns.
              cell.setText("-"); //$NON-NLS-1$
              break;
            case 2:
              cell.setText("-"); //$NON-NLS-1$
              break;
            default:
              cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
              break;
          }
        }
    }

  }

}
