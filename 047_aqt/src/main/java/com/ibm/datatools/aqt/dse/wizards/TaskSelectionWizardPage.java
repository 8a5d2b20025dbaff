/*
 * A wizard page that shows the tasks of an accelerator category in a filterable table and reports
 * the selected task's name as the trigger task. A text filter widget and an optional filter that
 * hides the task being edited narrow the rows. After the table is filled, a task whose name
 * matches the current trigger name is preselected. verifyComposite is then called, both at
 * creation and on every selection change, to store the chosen name and set the page description
 * and completeness. Nested providers supply the trigger conditions and their labels, and two
 * viewer filters hide rows.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.MartTask;
import com.ibm.datatools.aqt.dse.ScheduleData;
import com.ibm.datatools.aqt.dse.TaskProperty;
import com.ibm.datatools.aqt.dse.TasksTableViewer;
import com.ibm.datatools.aqt.dse.TriggerTaskCondition;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.TableViewerTextFilter;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ExpressionLookup;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/** Wizard page to select a trigger task. */
public class TaskSelectionWizardPage extends WizardPage {

  private final AcceleratorCategory mAccelCat;

  private static final int TABLE_HEIGHT = 300;

  /**
   * When not null, this task is removed from the table by EditTaskFilter.
   */
  private AdminTask mEditTask = null;
  private TasksTableViewer mTableViewer;

  /**
   * The table columns, in this order: name, status and actual end.
   */
  private final TaskProperty[] mTaskProperties;
  /**
   * Starts as the name passed in and is overwritten by verifyComposite whenever a task is
   * selected.
   */
  private String mTriggerTaskName;

  /**
   * Constructor
   */
  public TaskSelectionWizardPage(final AcceleratorCategory accelCat, final String triggerTaskName,
      final AdminTask editTask) {

    super(DSEMessages.ATSDIALOG_TASKSELECTION_PAGE_NAME);

    this.setTitle(DSEMessages.ATSDIALOG_TASKSELECTION_PAGE_NAME);
    this.setDescription(DSEMessages.ATSDIALOG_TASKSELECTION_HINT_INIT);

    // The check runs after the title and description are set, so a null category still fails
    // before any field is assigned.
    if (accelCat == null) {
      throw new IllegalArgumentException(AqtErrorMessages.AQT00001E);
    }

    this.mTaskProperties = new TaskProperty[] {
            TaskProperty.NAME,
            TaskProperty.STATUS,
            TaskProperty.ACT_END
    };
    this.mAccelCat = accelCat;

    this.mTriggerTaskName = triggerTaskName;
    this.mEditTask = editTask;
  }

  @Override
  public void createControl(final Composite parent) {
    this.setImageDescriptor(ImageProvider.getImageDescriptor("wizard/SelectTask"));
    final ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
    final Composite c = new Composite(sc, SWT.NONE);
    c.setLayout(new FormLayout());
    final TableViewerTextFilter tvtf = new TableViewerTextFilter(c, SWT.NONE);
    this.mTableViewer = new TasksTableViewer(c, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE, true);
    this.mTableViewer.addSelectionChangedListener(new TableViewerListener());
    if (this.mEditTask != null) {
      this.mTableViewer.addFilter(new EditTaskFilter(this.mEditTask));
    }
    // The table is created before setInput so the rows are built into these columns.
    final Table table = this.mTableViewer.createTable(this.mTaskProperties);
    this.mTableViewer.setInput(this.mAccelCat);
    // The text filter is given its own ViewerFilter, which reads its enabled state and filter text
    // on each refresh.
    tvtf.setTableViewer(this.mTableViewer, new MyFilter(tvtf));
    final FormData fdFilter = new FormData();
    fdFilter.top = new FormAttachment(0, 7);
    fdFilter.left = new FormAttachment(0, 7);
    tvtf.setLayoutData(fdFilter);
    final FormData fdTable = new FormData();
    fdTable.top = new FormAttachment(tvtf, 4, SWT.BOTTOM);
    fdTable.left = new FormAttachment(0, 7);
    fdTable.right = new FormAttachment(100, -7);
    fdTable.bottom = new FormAttachment(100, -7);
    fdTable.height = TABLE_HEIGHT;
    table.setLayoutData(fdTable);
    // The page starts incomplete, and verifyComposite at the end decides the real state.
    this.setPageComplete(false);
    sc.setContent(c);
    // The minimum size is the content's preferred size, so the scroll bars appear when the page is
    // smaller than the filter plus the 300-pixel table.
    sc.setMinSize(c.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, c.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    sc.setExpandHorizontal(true);
    sc.setExpandVertical(true);
    this.setControl(sc);

    /*
     * In case that a current trigger task exists, it should be selected in the view.
     */
    if (this.mTriggerTaskName != null) {
      final TableItem[] items = table.getItems();
      if (items != null) {
        for (int i = 0; i < items.length; i++) {
          if ((items[i].getData() instanceof AdminTask) &&
              ((AdminTask) items[i].getData()).getTaskName().equalsIgnoreCase(this.mTriggerTaskName)) {
            table.select(i);
          }
        }
      }
    }
    // Selecting through Table.select sends no selection event, so the page state is checked here
    // directly.
    this.verifyComposite();

  }

  private ScheduleData _scheduleData;

  @SuppressWarnings("javadoc")
  public ScheduleData _getScheduleData() {
    return this._scheduleData;
  }

  /**
   * Reads the viewer's selection, and if its first element is a task, stores that task's name and
   * marks the page complete.
   */
  private void verifyComposite() {
    boolean success = false;
    final ISelection tableselection = this.mTableViewer.getSelection();
    if (tableselection instanceof StructuredSelection) {
      final StructuredSelection ss = (StructuredSelection) tableselection;
      AdminTask t = (AdminTask) ss.getFirstElement();
      if (t != null) {
        success = true;
        this.mTriggerTaskName = t.getTaskName();
      }
    }
    // With an empty selection the stored name is left as it was, which may still be the name given
    // to the constructor.
    if (!success) {
      this.setDescription(DSEMessages.ATSDIALOG_TASKSELECTION_HINT_INIT);
      this.setPageComplete(false);
    }
    else {
      this.setDescription(DSEMessages.ATSDIALOG_HINT_FINISH);
      this.setPageComplete(true);
    }
  }

  /**
   * Returns the last selected task's name, or the constructor's name if no task has been selected.
   */
  public String getTriggerTaskName() {
    return this.mTriggerTaskName;
  }

  private final class TableViewerListener implements ISelectionChangedListener {

    @Override
    public void selectionChanged(final SelectionChangedEvent event) {
      // Only events from this page's viewer trigger a new check.
      if (event.getSource() == TaskSelectionWizardPage.this.mTableViewer) {
        TaskSelectionWizardPage.this.verifyComposite();
      }
    }

  }

  /**
   * Content provider for Conditions listbox.
   */
  public static final class TaskConditionContentProvider implements IStructuredContentProvider {

    @Override
    public Object[] getElements(final Object inputElement) {
      return TriggerTaskCondition.values();
    }

    @Override
    public void dispose() {
      // empty
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
      // empty
    }
  }

  /**
   * Labels TriggerTaskCondition elements with their own label and gives no image; any other
   * element gets an empty string.
   */
  public static final class TaskConditionLabelProvider implements ILabelProvider {

    @Override
    public Image getImage(final Object element) {
      return null;
    }

    @Override
    public String getText(final Object element) {
      if (element instanceof TriggerTaskCondition) {
        TriggerTaskCondition ttc = (TriggerTaskCondition) element;
        return ttc.getLabel();
      }
      return "";
    }

    @Override
    public void addListener(final ILabelProviderListener listener) {
      // empty
    }

    @Override
    public void dispose() {
      // empty
    }

    @Override
    public boolean isLabelProperty(final Object element, final String property) {
      return false;
    }

    @Override
    public void removeListener(final ILabelProviderListener listener) {
      // empty
    }
  }

  /**
   * Hides exactly the rows whose element the edit task's equals() accepts.
   */
  private static class EditTaskFilter extends ViewerFilter {

    private AdminTask mEditTask;

    public EditTaskFilter(final AdminTask editTask) {
      this.mEditTask = editTask;
    }

    @Override
    public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
      if (this.mEditTask.equals(element)) {
        return false;
      }
      return true;
    }

  }

  /**
   * Filters rows by the text typed into the filter widget.
   */
  private static class MyFilter extends ViewerFilter {

    private final TableViewerTextFilter mTVTF;

    MyFilter(final TableViewerTextFilter tvtf) {
      this.mTVTF = tvtf;
    }

    @Override
    public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
      // When the text filter is off, every row passes.
      if (!this.mTVTF.isFilterEnabled()) {
        return true;
      }
      if (element instanceof AdminTask) {
        final AdminTask at = (AdminTask) element;
        // Matching uses the external name derived from the task name, not the raw task name.
        final String s = MartTask.getExternalNameStatic(at.getTaskName());
        final String filterString = this.mTVTF.getFilterText();
        return ExpressionLookup.expressionAnalysis(s, filterString);
      }
      // Elements that are not tasks are hidden whenever the filter is on.
      return false;
    }

  }
}
