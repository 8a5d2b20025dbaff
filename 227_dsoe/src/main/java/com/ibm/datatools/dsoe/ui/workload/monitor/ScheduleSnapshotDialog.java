/*
 * Shows a dialog where the user checks monitor profiles in a checkbox list, picks client or admin
 * scheduling through ScheduleTaskPart, picks data members through DataMemberPart and enters a
 * start time. Two ValidationManagers feed isScheduleValid and isTimeValid. Each validation change
 * and each check in the table calls updateButton, which enables OK only when every condition
 * holds. On OK, okPressed copies the choices into package-visible fields before the dialog closes,
 * so callers read names, members, timestamp, the scheduler flag and the credentials after the
 * dialog is gone.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.TimestampValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ScheduleSnapshotDialog extends Dialog {
  private Control parent;
  /**
   * Profile names shown as rows; MonitorContentProvider accepts only a String array and shows
   * nothing for any other input.
   */
  private String[] input;
  private Subsystem subsystem;

  private Text timeText;
  /**
   * Result fields filled by okPressed: the checked profile names in table order, the parsed start
   * time, the scheduler choice and, only when the admin scheduler is chosen, its credentials; they
   * stay null in tutorial mode.
   */
  List names;
  Timestamp timestamp;
  private Table table;
  boolean useAdminScheduler;
  String userid;
  String password;
  private boolean isAdminSchedulerEnabled = false;
  private ValidationManager vm;
  private ScheduleTaskPart stp;
  private DataMemberPart dmp;
  /**
   * isScheduleValid starts false and changes only through the field manager's listener;
   * isTimeValid starts true, so an untouched start time does not block OK.
   */
  private boolean isScheduleValid;
  private boolean isTimeValid = true;

  public ScheduleSnapshotDialog(Control parent, Subsystem subsystem, String[] input) {
    super(parent.getShell());
    this.parent = parent;
    this.input = input;
    this.subsystem = subsystem;
    // The constructor dereferences subsystem here, so it must be non-null; the admin scheduler
    // check runs once, and its result decides which ScheduleTaskPart radio is usable and
    // preselected.
    this.isAdminSchedulerEnabled =
        WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
  }

  protected Control createDialogArea(Composite parent) {

    // All content goes inside a scrolled composite, and the content's size is set by hand at the
    // end, because ScrolledComposite does not size its child.
    ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

    // In high-contrast mode the scroll area keeps at least 150 pixels of height.
    if (PlatformUI.getWorkbench().getDisplay().getHighContrast()) {
      scrolledComposite.setMinHeight(150);
    }
    Composite top = new Composite(scrolledComposite, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.horizontalSpacing = 20;
    layout.marginWidth = 30;
    layout.marginHeight = 10;
    top.setLayout(layout);
    top.setLayoutData(GUIUtil.createGrabBoth());

    Label label = new Label(top, SWT.LEFT);
    label.setText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_DESC);

    vm = new ValidationManager();

    // ScheduleTaskPart registers its userid and password validators on this manager and validates
    // while it is being built, so this listener can run while viewer is still null; updateButton
    // then returns early, but isScheduleValid is already recorded.
    vm.addValidationListner(new ValidationListner() {

      @Override
      public void validateOccured(ValidationEvent vd) {
        isScheduleValid = vd.valid;
        updateButton();
      }

    });

    stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);

    dmp = new DataMemberPart(top, subsystem);

    // Three-column grid: the profiles label and the table spanning two columns, then the start
    // time label, its text and the change button.
    Composite composite = new Composite(top, SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 3;
    layout.horizontalSpacing = 20;
    layout.verticalSpacing = 10;
    layout.marginWidth = 0;
    composite.setLayout(layout);
    composite.setLayoutData(GUIUtil.createGrabHorizon());

    label = new Label(composite, SWT.TOP);
    label.setText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_MONITOR_PROFILES);
    GridData data = new GridData();
    data.verticalAlignment = SWT.BEGINNING;
    label.setLayoutData(data);

    viewer = CheckboxTableViewer.newCheckList(composite,
        SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
    table = viewer.getTable();
    table.setToolTipText("");
    TableColumn column = new TableColumn(table, SWT.NONE);
    column.setWidth(200);
    column.setText("COLUMN");

    viewer.setLabelProvider(new MonitorLabelProvider());
    viewer.setContentProvider(new MonitorContentProvider());
    data = GUIUtil.createGrabHorizon();
    data.horizontalSpan = 2;
    // Sized to show about eight rows.
    data.heightHint = table.getItemHeight() * 8;
    table.setLayoutData(data);


    // Checking a box in a check-list table raises an SWT selection event, so this listener also
    // reruns updateButton on every check change.
    table.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        updateButton();
      }
    });

    timeText = createTimePanel(composite, OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_START_TIME);

    // This local manager shadows the field; the timestamp validity is kept in isTimeValid, so an
    // invalid start time disables OK.
    ValidationManager vm = new ValidationManager();
    vm.addValidator(timeText, new TimestampValidator());

    vm.addValidationListner(new ValidationListner() {
      public void validateOccured(ValidationEvent vd) {
        isTimeValid = vd.valid;
        updateButton();
      }
    });

    // The input is set only after both providers are attached.
    viewer.setInput(input);

    if(PlatformUI.getWorkbench().getDisplay().getHighContrast()){
	 // empty spacer label at the bottom in high-contrast mode
		label = new Label(top, SWT.NONE);
		label.setText("");
		data = GUIUtil.createGrabHorizon();
		data.heightHint = 30;
		label.setLayoutData(data);
    }
    
    applyDialogFont(top);
    top.layout();
    // The content must be laid out and given its preferred size before it is set on the scrolled
    // composite, or it would show with zero size.
    top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    scrolledComposite.setContent(top);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.snapshot");
    return scrolledComposite;
  }
  /**
   * Created in createDialogArea and null before that, which updateButton checks.
   */
  CheckboxTableViewer viewer;

  /**
   * OK is enabled only when at least one profile is checked and the last schedule and start time
   * validations passed.
   */
  protected void updateButton() {

    if (viewer == null) {
      return;
    }

    boolean isFinish = viewer.getCheckedElements() != null
        && viewer.getCheckedElements().length > 0;

    isFinish = isFinish && isScheduleValid && isTimeValid;

    updateButton(isFinish);
  }

  /**
   * getButton returns null until createButtonBar has run, so calls made while the dialog area is
   * being built do nothing.
   */
  protected void updateButton(boolean enabled) {
    Button button = getButton(IDialogConstants.OK_ID);
    if (button != null && !button.isDisposed())
      button.setEnabled(enabled);
  }

  /**
   * Fills one row of the three-column composite: a label, a text field and a button that passes
   * the button, the text and the subsystem to DateTimeUtil.setValidScheduleTime.
   */
  private Text createTimePanel(Composite composite, String labelText) {
    // label
    Label label = new Label(composite, SWT.LEFT);
    label.setText(labelText);

    // text
    Text text = new Text(composite, SWT.BORDER);
    text.setToolTipText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_START_TIME_TOOLTIP);
    text.setLayoutData(GUIUtil.createGrabHorizon());

    Button button =
        GUIUtil.createButton(composite, OSCUIMessages.CHANGE_TIME_BUTTON,
            OSCUIMessages.CHANGE_TIME_BUTTON_TOOLTIP);
    // The button is stored on the text under the key BUTTON, so it can be found from the text
    // widget alone.
    text.setData("BUTTON", button);
    button.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        DateTimeUtil.setValidScheduleTime(button, text, subsystem);
      }
    });

    return text;
  }

  protected void okPressed() {
    // In tutorial mode the dialog shows a restriction notice and closes as OK without reading any
    // widget, so names, members, timestamp and the credentials stay null.
    if(subsystem!=null && subsystem.isTutorial())
    {
    	MessageBox mbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
		mbox.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
		mbox.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
		mbox.open();
		super.okPressed();
		return;
    }
    // Every widget value is read before super.okPressed, because that call closes the dialog and
    // disposes its widgets.
    useAdminScheduler = stp.useAdminScheduler();
    if (useAdminScheduler) {
      userid = stp.getUserid();
      password = stp.getPassword();
    }
    members = dmp.getMembers();
    names = new ArrayList<String>();
    // Example: with rows A, B and C and only A and C checked, names becomes [A, C].
    for (int i = 0; i < table.getItemCount(); i++) {
      TableItem item = table.getItem(i);
      if (item.getChecked())
        names.add(item.getText(0));
    }

    // The start time text is trimmed before DateTimeUtil parses it.
    timestamp = DateTimeUtil.getTimestamp(timeText.getText().trim());
    super.okPressed();
  }


  List members;


  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_TITLE);

    // Places the shell relative to the control passed to the constructor.
    GUIUtil.positionShell(shell, parent);
  }

  private class MonitorLabelProvider extends LabelProvider implements ITableLabelProvider {
    public Image getColumnImage(Object element, int columnIndex) {
      return null;
    }

    /**
     * Every column shows the element itself when it is a String, and an empty string otherwise.
     */
    public String getColumnText(Object element, int columnIndex) {
      if (element instanceof String) {
        return (String) element;
      }
      return "";
    }
  }

  private class MonitorContentProvider implements IStructuredContentProvider {
    public void dispose() {}

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {};

    public Object[] getElements(Object inputElement) {
      if (inputElement instanceof String[])
        return (String[]) inputElement;
      else
        return new Object[0];
    }
  }

  protected Control createButtonBar(Composite parent) {
    Control ctrl = super.createButtonBar(parent);
    // Dialog builds the button bar after the dialog area, so this is the first point where OK
    // exists; it starts disabled until a profile is checked and both validations pass.
    this.updateButton(false); // disable as default
    return ctrl;
  }

}
