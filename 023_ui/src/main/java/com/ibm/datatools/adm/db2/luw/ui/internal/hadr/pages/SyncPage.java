/*
 * Builds a form for choosing the HADR synchronization mode with three radio buttons, and for
 * setting the timeout and peer window values with two spinners. The constructor lays out the
 * widgets and registers the page itself as the selection and modify listener. It then seeds the
 * controls from the primary database held by the HadrTAInput. Each user change is written straight
 * to the primary database as an HADR parameter and then copied to the standby database from the
 * same input, so both sides carry the same settings.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SyncPage extends AbstractGUIElement implements
    SelectionListener, ModifyListener {
  /**
   * Shared task assistant input; supplies the primary database here and the standby database on
   * every change.
   */
  private HadrTAInput input;

  private SQLObject selection;

  /**
   * Fetched once in the constructor; both handlers write to this same object rather than asking
   * the input again.
   */
  private PrimaryDb primaryDb;

  /**
   * The three radio buttons share one parent group, so SWT keeps at most one of them selected at a
   * time.
   */
  private Button synchronousRadioButton;

  private Button nearSynchronousRadioButton;

  private Button asynchronousRadioButton;

  private Spinner timeOutSpinner;

  private Spinner peerWindowSizeSpinner;

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public SyncPage(Composite p_composite,
      TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
      SQLObject p_sel, TaskAssistantInput p_input) {
    super();
    // The cast throws ClassCastException for any other TaskAssistantInput type, and the next line
    // needs a non-null input.
    this.input = (HadrTAInput) p_input;
    this.selection = p_sel;
    this.primaryDb = input.getPrimaryDb();
    // The page owns this toolkit, and the dispose listener below frees it together with the form.
    final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
    Form form = toolkit.createForm(p_composite);
    form.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        toolkit.dispose();
      }
    });
    form.setText(IAManager.HADR_SYNC_TITLE);
    Composite body = form.getBody();
    body.setLayout(new TableWrapLayout());
    toolkit.paintBordersFor(body);
    toolkit.decorateFormHeading(form);

    // text instructions
    FormText description = toolkit.createFormText(body, false);
    description.setText(IAManager.HADR_SYNC_DESCRIPTION, true, true);
    TableWrapData twd = new TableWrapData(TableWrapData.FILL_GRAB,
        TableWrapData.TOP);
    twd.grabHorizontal = true;
    // Capping the width at 550 makes long descriptions wrap instead of widening the page.
    twd.maxWidth = 550;
    description.setLayoutData(twd);

    // Each radio button is followed by its description text, stacked in one column by the
    // TableWrapLayout.
    Group synchModeGroup = new Group(body, SWT.NONE);
    synchModeGroup
        .setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
    synchModeGroup.setLayout(new TableWrapLayout());
    synchModeGroup.setText(IAManager.HADR_SUMMARY_SYNCH_GROUP);
    toolkit.adapt(synchModeGroup);

    synchronousRadioButton = toolkit.createButton(synchModeGroup,
        IAManager.HADR_SYNC_SYNCHRONOUS, SWT.RADIO);
    synchronousRadioButton.addSelectionListener(this);
    FormText synchronousRadioButtonText = toolkit.createFormText(synchModeGroup,
        false);
    synchronousRadioButtonText.setText(
        IAManager.HADR_SYNC_SYNCHRONOUS_DESCRIPTION, false, false);
    TableWrapData twd1 = new TableWrapData(TableWrapData.FILL_GRAB,
        TableWrapData.TOP);
    twd1.grabHorizontal = true;
    twd1.maxWidth = 550;
    synchronousRadioButtonText.setLayoutData(twd1);

    nearSynchronousRadioButton = toolkit.createButton(synchModeGroup,
        IAManager.HADR_SYNC_NEAR_SYNCHRONOUS, SWT.RADIO);
    nearSynchronousRadioButton.addSelectionListener(this);
    FormText nearSynchronousRadioButtonText = toolkit.createFormText(
        synchModeGroup, false);
    nearSynchronousRadioButtonText.setText(
        IAManager.HADR_SYNC_NEAR_SYNCHRONOUS_DESCRIPTION, false, false);
    TableWrapData twd2 = new TableWrapData(TableWrapData.FILL_GRAB,
        TableWrapData.TOP);
    twd2.grabHorizontal = true;
    twd2.maxWidth = 550;
    nearSynchronousRadioButtonText.setLayoutData(twd2);

    asynchronousRadioButton = toolkit.createButton(synchModeGroup,
        IAManager.HADR_SYNC_ASYNCHRONOUS, SWT.RADIO);
    asynchronousRadioButton.addSelectionListener(this);
    FormText asynchronousRadioButtonText = toolkit.createFormText(
        synchModeGroup, false);
    asynchronousRadioButtonText.setText(
        IAManager.HADR_SYNC_ASYNCHRONOUS_DESCRIPTION, false, false);
    TableWrapData twd3 = new TableWrapData(TableWrapData.FILL_GRAB,
        TableWrapData.TOP);
    twd3.grabHorizontal = true;
    twd3.maxWidth = 550;
    asynchronousRadioButtonText.setLayoutData(twd3);

    Group connectionTimeOutGroup = new Group(body, SWT.NONE);
    connectionTimeOutGroup
        .setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
    // Two columns put each label beside its spinner.
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    connectionTimeOutGroup.setLayout(gridLayout);
    connectionTimeOutGroup.setText(IAManager.HADR_SYNC_CONNECTION_TIMEOUT_GROUP);
    toolkit.adapt(connectionTimeOutGroup);

    toolkit.createLabel(connectionTimeOutGroup,
        IAManager.HADR_SUMMARY_TIMEOUT, SWT.NONE);

    timeOutSpinner = new Spinner(connectionTimeOutGroup, SWT.BORDER);
    // The range is 1 to Integer.MAX_VALUE, and 120 shows only until getInitialSyncSelection loads
    // the primary database's timeout.
    timeOutSpinner.setMinimum(1);
    timeOutSpinner.setMaximum(Integer.MAX_VALUE);
    timeOutSpinner.setSelection(120);
    // The listener is attached after the default is set, so setting the default does not write
    // anything to the databases.
    timeOutSpinner.addModifyListener(this);
    toolkit.adapt(timeOutSpinner, true, true);

    toolkit.createLabel(connectionTimeOutGroup,
        IAManager.HADR_PEER_WINDOW_SIZE, SWT.NONE);

    // No minimum is set, so the SWT Spinner default of 0 applies and zero is allowed here.
    peerWindowSizeSpinner = new Spinner(connectionTimeOutGroup, SWT.BORDER);
    peerWindowSizeSpinner.setMaximum(Integer.MAX_VALUE);
    peerWindowSizeSpinner.addModifyListener(this);
    toolkit.adapt(peerWindowSizeSpinner, true, true);

    // Runs last because it sets the selection of widgets that must already exist.
    getInitialSyncSelection();
  }

  /**
   * Matches the stored sync mode case-insensitively, so "nearsync" selects the near-synchronous
   * button; a value matching none of the three leaves every button unselected.
   */
  private void getInitialSyncSelection() {
    if (input == null) {
      return;
    }
    String defSelection = primaryDb.getSyncMode();
    if (defSelection.equalsIgnoreCase("ASYNC")) {
      asynchronousRadioButton.setSelection(true);
    }
    if (defSelection.equalsIgnoreCase("NEARSYNC")) {
      nearSynchronousRadioButton.setSelection(true);
    }
    if (defSelection.equalsIgnoreCase("SYNC")) {
      synchronousRadioButton.setSelection(true);
    }
    // Each value passes through String.valueOf and parseInt, so a getter returning 300 or "300"
    // gives 300, while non-numeric text throws NumberFormatException.
    peerWindowSizeSpinner.setSelection(Integer.parseInt(String
        .valueOf(primaryDb.getPeerWindowSize())));
    timeOutSpinner
        .setSelection(Integer.parseInt(String.valueOf(primaryDb.getTimeOut())));
  }

  public void widgetDefaultSelected(SelectionEvent e) {
  }

  /**
   * The handler fires for any radio button, including the one being deselected. It reads all three
   * buttons instead of the event source, so the mode always follows whichever button is currently
   * selected.
   */
  public void widgetSelected(SelectionEvent e) {
    Control c;
    c = (Control) e.widget;
    Button b = null;
    if (c instanceof Button)
      b = (Button) c;
    else if (c instanceof Spinner) {
      Spinner spinner = (Spinner) c;
    }
    if (b != null) {
      if (asynchronousRadioButton.getSelection()) {
        primaryDb.setHadrParam("HADR_SYNCMODE", "ASYNC");
      } else if (nearSynchronousRadioButton.getSelection()) {
        primaryDb.setHadrParam("HADR_SYNCMODE", "NEARSYNC");
      } else if (synchronousRadioButton.getSelection()) {
        primaryDb.setHadrParam("HADR_SYNCMODE", "SYNC");
      }
      // The standby database receives the mode as the primary database reports it back, so the
      // primary has to be updated first.
      input.getStandbyDb().setHadrParam("HADR_SYNCMODE", primaryDb.getSyncMode());
    }
  }

  /**
   * Reads getText, the text currently in the spinner field. Only the spinner that changed updates
   * the primary, but both values are pushed to the standby each time. For example, typing 300 in
   * the timeout field sets the primary HADR_TIMEOUT to "300", and the standby gets "300" together
   * with its current peer window text.
   */
  public void modifyText(ModifyEvent e) {
    Control c;
    c = (Control) e.widget;
    if (c instanceof Spinner) {
      Spinner spinner = (Spinner) c;
    }
    if (c != null) {
      if (c.equals(timeOutSpinner)) {
        primaryDb.setHadrParam("HADR_TIMEOUT", timeOutSpinner.getText());
      }
      if (c.equals(peerWindowSizeSpinner)) {
        primaryDb.setHadrParam("HADR_PEER_WINDOW", peerWindowSizeSpinner.getText());
      }

      input.getStandbyDb().setHadrParam("HADR_TIMEOUT", timeOutSpinner.getText());
      input.getStandbyDb().setHadrParam("HADR_PEER_WINDOW", peerWindowSizeSpinner.getText());
    }
  }

  /**
   * Fields are refreshed first. Only a Database is passed to the superclass, and always as
   * read-only regardless of the readOnly argument; null and other objects are not passed on.
   */
  @Override
  public void update(SQLObject obj, boolean readOnly) {
    updateFields();
    if (obj != null && obj instanceof Database) {
      super.update(obj, true);
    }
  }

  private void updateFields() {
    input.getPrimaryDb();
  }
}
