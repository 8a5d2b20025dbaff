/*
 * A deprecated composite for choosing when a task starts: either run at once or run on a chosen
 * date and time. Two radio buttons, the inherited date field, its calendar drop-down toolbar, an
 * "at" label and the inherited time field are placed in a chain of FormLayout attachments, so each
 * widget's position depends on the one before it. The scheduled radio button and the inherited
 * enabled state are kept in step: setDateTimeEnabled flips both radio buttons, and the listener on
 * the scheduled button calls it whenever that button's selection changes.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.ui.widgets.AbstractDateTimeComposite;

import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;

@Deprecated
public class ScheduleWizardPageStartDefComposite extends AbstractDateTimeComposite {

  /**
   * Radio button for running immediately; it has no listener of its own and its selection is set
   * only through setDateTimeEnabled.
   */
  private final Button mRunNowButton;
  private final Button mRunSchedButton;

  /**
   * Constructor. Creates the composite.
   *
   * @param parent parent composite
   * @param style for the composite
   * @param margin top offset of the label and half the left offset of the buttons
   * @param interSpace1 horizontal space between the date and time widgets
   * @param labelMatrixLeft left offset of the label
   * @param interSpace2 vertical space between the label and the buttons
   */
  @Deprecated
  public ScheduleWizardPageStartDefComposite(final Composite parent, final int style, final int margin, final int interSpace1,
      final int labelMatrixLeft, final int interSpace2) {
    super(parent, style, Calendar.getInstance());
    final WidgetListener listener = new WidgetListener();
    /*
     * Layout all widgets
     */
    this.setLayout(new FormLayout());
    final Label label = new Label(this, SWT.NONE);
    label.setText(DSEMessages.START_DIFINITION_COLON);
    final FormData fdLayout_lblDef = new FormData();
    fdLayout_lblDef.top = new FormAttachment(0, margin);
    fdLayout_lblDef.left = new FormAttachment(0, labelMatrixLeft);
    label.setLayoutData(fdLayout_lblDef);
    // Placed interSpace2 below the heading label and at twice the margin from the left, e.g.
    // margin 5 gives a left offset of 10.
    this.mRunNowButton = new Button(this, SWT.RADIO);
    this.mRunNowButton.setText(DSEMessages.SCHEDULETASKWIZARD_LABEL_UNSCHEDULED);
    final FormData fdLayout_btnRunImmediatly = new FormData();
    fdLayout_btnRunImmediatly.top = new FormAttachment(label, interSpace2,
                                                 SWT.BOTTOM);
    fdLayout_btnRunImmediatly.left = new FormAttachment(0, 2 * margin);
    this.mRunNowButton.setLayoutData(fdLayout_btnRunImmediatly);
    this.mRunSchedButton = new Button(this, SWT.RADIO);
    this.mRunSchedButton.setText(DSEMessages.ScheduleWizardPageStartDefComposite_On);
    this.mRunSchedButton.setSelection(true);
    // In SWT a radio button also gets a Selection event when it is deselected, so clicking the
    // run-now button reaches this listener with getSelection() false.
    this.mRunSchedButton.addListener(SWT.Selection, listener);
    final FormData fdLayout_btnSchedule = new FormData();
    fdLayout_btnSchedule.top = new FormAttachment(this.mRunNowButton,
                                                 interSpace2, SWT.BOTTOM);
    fdLayout_btnSchedule.left = new FormAttachment(0, 2 * margin);
    this.mRunSchedButton.setLayoutData(fdLayout_btnSchedule);
    final DateTime dt = this.getDateField();
    // Layout calendar combo box
    final FormData fdDateField = new FormData();
    // The date field sits to the right of the scheduled button and is centered vertically on it,
    // so it lines up with that button's row.
    fdDateField.left = new FormAttachment(this.mRunSchedButton, interSpace1,
                                          SWT.RIGHT);
    fdDateField.top = new FormAttachment(this.mRunSchedButton, 0,
                                         SWT.CENTER);
    dt.setLayoutData(fdDateField);
    // The calendar button's parent toolbar gets the layout data, because FormData only works on
    // direct children of this FormLayout composite.
    final ToolBar bar = this.getCalendarButton().getParent();
    final FormData fdDropDown = new FormData();
    fdDropDown.left = new FormAttachment(dt, interSpace1, SWT.RIGHT);
    fdDropDown.top = new FormAttachment(dt, 0, SWT.CENTER);
    bar.setLayoutData(fdDropDown);
    // layout at label
    final Label atLabel = new Label(this, SWT.NONE);
    atLabel.setText(DSEMessages.ScheduleWizardPageStartDefComposite_At);
    final FormData fdAtLabel = new FormData();
    // The gap before the "at" label is three times interSpace1, e.g. 15 pixels when interSpace1 is
    // 5.
    fdAtLabel.left = new FormAttachment(bar, 3 * interSpace1, SWT.RIGHT);
    fdAtLabel.top = new FormAttachment(bar, 0, SWT.CENTER);
    atLabel.setLayoutData(fdAtLabel);
    // layout time field
    final DateTime timeField = this.getTimeField();
    final FormData fdTimeField = new FormData();
    fdTimeField.left = new FormAttachment(atLabel, interSpace1, SWT.RIGHT);
    fdTimeField.top = new FormAttachment(atLabel, 0, SWT.CENTER);
    timeField.setLayoutData(fdTimeField);
    /*
     * Disable the date and time fields
     */
    this.setDateTimeEnabled(false);
  }

  @Override
  public void setDateTimeEnabled(final boolean enabled) {
    // Acts only on a real change, so a repeated call with the same value leaves the radio buttons
    // as the user set them.
    if (enabled != this.isDateTimeEnabled()) {
      super.setDateTimeEnabled(enabled);
      // Enabling the fields selects the scheduled button and disabling them selects run-now, so
      // the radio pair always mirrors the enabled state.
      this.mRunSchedButton.setSelection(enabled);
      this.mRunNowButton.setSelection(!enabled);
    }
  }

  /** Listener which reacts to button clicks. */
  private class WidgetListener implements Listener {
    @Override
    public void handleEvent(final Event e) {
      switch (e.type) {
        case SWT.Selection:
          if (ScheduleWizardPageStartDefComposite.this.mRunSchedButton == e.widget) {
            ScheduleWizardPageStartDefComposite.this.setDateTimeEnabled(ScheduleWizardPageStartDefComposite.this.mRunSchedButton.getSelection());
          }
          break;
        default:
          break;
      }

    }
  }
}
