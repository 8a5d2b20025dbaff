/*
 * Builds a scheduler choice straight into a caller's composite: a client radio, an admin radio and
 * a group with userid and password fields. The admin radio is usable and preselected only when the
 * admin scheduler is enabled, and in that case the fields are prefilled from the subsystem. Both
 * text fields are registered with the caller's ValidationManager. Each radio change reruns update,
 * which enables the group to match the admin radio and then revalidates. The owning dialog reads
 * the final choice through useAdminScheduler, getUserid and getPassword.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.util.Validator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ScheduleTaskPart {

  private Composite parent;
  private boolean adminEnabled;
  private ValidationManager vm;

  private Button admin;
  private Button client;
  private Text useridText;
  private Text passwordText;
  private Group group;
  private Subsystem subsystem;

  public ScheduleTaskPart(Subsystem sub, Composite parent, boolean admin, ValidationManager vm) {
    this.subsystem = sub;
    this.parent = parent;
    this.adminEnabled = admin;
    this.vm = vm;
    createContents();
  }

  Composite content;

  /**
   * Because content is the caller's composite, hiding shrinks that whole composite to zero size,
   * and showing resizes it to its preferred size.
   */
  public void setVisible(boolean visible) {
    content.setVisible(visible);

    if (visible) {
      content.setSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    } else
      content.setSize(0, 0);
  }

  private void createContents() {
    // No composite of its own is created; every widget goes straight into the parent and follows
    // the parent's layout.
    content = parent;

    GUIUtil.createLabel(content, OSCUIMessages.WCC_SCHEDULE_SCHEDULER_DESCRIPTION);

    this.client = GUIUtil.createButton(content, OSCUIMessages.WCC_SCHEDULE_USE_CLIENT_SCHEDULER,
        SWT.RADIO);
    client.setToolTipText(OSCUIMessages.WCC_SCHEDULE_USE_CLIENT_SCHEDULER_tooltip);

    this.admin = GUIUtil.createButton(content, OSCUIMessages.WCC_SCHEDULE_USE_ADMIN_SCHEDULER,
        SWT.RADIO);
    admin.setToolTipText(OSCUIMessages.WCC_SCHEDULE_USE_ADMIN_SCHEDULER_tooltip);

    this.group = new Group(content, SWT.NONE);
    group.setText(OSCUIMessages.ADMIN_SCHEDULER_AUTH_INFO);
    group.setLayoutData(GUIUtil.createGrabHorizon());
    // Two columns per row: a label, then its text field.
    GridLayout layout = new GridLayout(2, false);
    layout.horizontalSpacing = 20;
    group.setLayout(layout);
    // This layout data replaces the grab-horizontal data set just before it, which gives the group
    // a fixed 550 pixel width with an indent of 20.
    GridData data = new GridData();
    data.widthHint = 550;
    data.horizontalIndent = 20;
    group.setLayoutData(data);

    Label label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CONNECT_PAGE_USERID);
    useridText = new Text(group, SWT.BORDER);
    data = new GridData();
    data.widthHint = 150;
    useridText.setLayoutData(data);

    // Registering on the shared manager lets an empty userid or password reach the owning dialog's
    // schedule validity.
    vm.addValidator(useridText, new StringNotEmptyValidator());

    label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CONNECT_PAGE_PASSWORD);
    passwordText = new Text(group, SWT.PASSWORD | SWT.BORDER);
    data = new GridData();
    data.widthHint = 150;
    passwordText.setLayoutData(data);

    vm.addValidator(passwordText, new StringNotEmptyValidator());

    admin.setEnabled(adminEnabled);
    admin.setSelection(adminEnabled);

    // Exactly one radio starts selected: admin when it is enabled, client otherwise.
    client.setSelection(!adminEnabled);

    if (adminEnabled) {
      useridText.setText(subsystem.getUserid());
      passwordText.setText(subsystem.getPassword());
    }

    // Shared by both radios; a radio change fires on both the newly selected and the deselected
    // button, so update can run twice per click with the same result.
    SelectionListener sl = new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {

        update();

      };

    };

    admin.addSelectionListener(sl);
    client.addSelectionListener(sl);

    GUIUtil.createSpacer(content);

    // Runs once at build time, so the group's enabled state and the first validation match the
    // preselected radio.
    update();

    Dialog.applyDialogFont(parent);
  }

  class StringNotEmptyValidator implements Validator {

    /**
     * Only the empty string fails; the text is not trimmed, so whitespace-only input counts as
     * valid.
     */
    public ValidationEvent validate(String text) {
      ValidationEvent ve = new ValidationEvent();
      ve.valid = !"".equalsIgnoreCase(text);
      return ve;
    }

  }

  private void update() {

    boolean selected = admin.getSelection();

    this.group.setEnabled(selected);
    this.useridText.setEnabled(selected);
    this.passwordText.setEnabled(selected);

    vm.validate();
  }

  public boolean useAdminScheduler() {
    return this.admin.getSelection();
  }

  /**
   * The userid is trimmed and upper-cased; getPassword returns the password exactly as typed.
   */
  public String getUserid() {
    return this.useridText.getText().trim().toUpperCase();
  }

  public String getPassword() {
    return this.passwordText.getText();
  }
}
