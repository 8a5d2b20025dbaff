/*
 * Builds a form page for client reroute settings: a checkbox that turns alternate servers on, plus
 * host and port text fields for the primary and the standby database. Each edit goes through
 * modifyText into the ACRParams object held by the HadrTAInput, and then isRerouteValid recomputes
 * the input's reroute-valid flag. Error decorations next to the fields mark empty or non-numeric
 * values. updateFields copies model values back into the fields; it runs at the end of the
 * constructor and on each update call. The constructor must create every widget before calling it,
 * because it reads the checkbox and all four text fields.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.ACRParams;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.StandbyDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Client Reroute content page
 * 
 * 
 */
public class ClientReroutePage extends AbstractGUIElement implements
    SelectionListener, ModifyListener
{

  /**
   * Cast from the task assistant input. Its ACRParams object is the model that every edit writes
   * to and that updateFields reads from.
   */
  private HadrTAInput input;
  /**
   * Refreshed from the input on each updateFields call. The constructor uses it once to title the
   * primary group.
   */
  private PrimaryDb primaryDb;
  private StandbyDb standbyDb;

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Systems 5724-X85 " + //$NON-NLS-1$
      "\u00a9 Copyright Example Systems 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule Contract with Example Systems."; //$NON-NLS-1$
  }

  /**
   * Pixel indent given to each of the four text fields inside their two-column grids.
   */
  private int DEFAULT_HORIZONTAL_INDENT = 5;

  private Label primaryPortNumberLabel;
  // The primary port number must be an integer
  private Text primaryPortNumber;
  /**
   * Error icon left of the primary port field. It is shown when the text is empty or does not
   * parse as an int.
   */
  private ControlDecoration primaryPortDec;

  private Label primaryHostNameLabel;
  private Text primaryHostName;
  private ControlDecoration primaryHostDec;

  private Label standbyPortNumberLabel;
  // The standby port number must be an integer
  private Text standbyPortNumber;
  private ControlDecoration standbyPortDec;

  private Label standbyHostNameLabel;
  private Text standbyHostName;
  private ControlDecoration standbyHostDec;

  /**
   * Its selection decides three things: whether the fields are enabled, whether decorations may
   * show, and whether the fields count toward validity.
   */
  private Button selectAlternateServerCheckBox;
  private Group primaryDatabaseGroup;
  private Group standbyDatabaseGroup;

  /**
   * The constructor.
   * 
   * @param p_composite
   *          the composite.
   */
  public ClientReroutePage(Composite p_composite,
      TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
      SQLObject p_sel, TaskAssistantInput p_input)
  {

    // Throws ClassCastException if the page is given any other kind of task assistant input.
    input = (HadrTAInput) p_input;

    // The primary database must be non-null here, because its name goes into the group title
    // below.
    primaryDb = input.getPrimaryDb();
    standbyDb = input.getStandbyDb();

    final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());

    Form form = toolkit.createForm(p_composite);
    // Disposes the toolkit together with the form, so its resources live exactly as long as the
    // page's widgets.
    form.addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        toolkit.dispose();
      }
    });
    form.setText(IAManager.HADR_CLIENT_REROUTE_TITLE);

    Composite body = form.getBody();
    body.setLayout(new TableWrapLayout());
    toolkit.paintBordersFor(body);

    toolkit.decorateFormHeading(form);

    // Wrapping description text
    FormText description = toolkit.createFormText(body, false);

    description.setText(IAManager.HADR_CLIENT_REROUTE_DESCRIPTION, true, true);
    TableWrapData twd = new TableWrapData(256, 16);
    twd.grabHorizontal = true;
    twd.maxWidth = 550;
    description.setLayoutData(twd);

    // Checkbox symbol
    selectAlternateServerCheckBox = toolkit.createButton(body,
      IAManager.HADR_CLIENT_REROUTE_ALT_SERVER_CHECKBOX, SWT.CHECK);
    // Starts selected, so all four fields start enabled and empty ones get decorations in the
    // closing activateGroup call. The model's enabled flag is only written when the user toggles
    // the box.
    selectAlternateServerCheckBox.setSelection(true);
    selectAlternateServerCheckBox.addSelectionListener(this);

    // Primary Database settings
    primaryDatabaseGroup = new Group(body, SWT.NONE);
    primaryDatabaseGroup.setLayoutData(new TableWrapData(128, 16));

    GridLayout primaryGridLayout = new GridLayout();
    primaryGridLayout.numColumns = 2;
    primaryDatabaseGroup.setLayout(primaryGridLayout);
    // Provisional title. updateFields, called at the end of the constructor, replaces the database
    // name with the primary host name whenever primaryDb is non-null.
    primaryDatabaseGroup.setText(IAManager.HADR_BACKUPDB_PRIMARYSYSTEM + " - " //$NON-NLS-1$
      + primaryDb.getDbName());
    toolkit.adapt(primaryDatabaseGroup);

    primaryHostNameLabel = toolkit.createLabel(primaryDatabaseGroup,
      IAManager.HADR_CLIENT_REROUTE_ALT_HOST_NAME, SWT.NONE);
    primaryHostName = toolkit.createText(primaryDatabaseGroup, null, SWT.BORDER);

    GridData primaryHostNameGridData = new GridData(SWT.FILL, SWT.CENTER, true,
      false);
    primaryHostNameGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
    primaryHostName.setLayoutData(primaryHostNameGridData);
    primaryHostName.addModifyListener(this);

    primaryHostDec = new ControlDecoration(primaryHostName, SWT.LEFT);

    Image image = IconManager
      .getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$

    primaryHostDec.setImage(image);
    primaryHostDec.setDescriptionText(IAManager.ClientReroutePage_1);

    primaryPortNumberLabel = toolkit.createLabel(primaryDatabaseGroup,
      IAManager.HADR_CLIENT_REROUTE_ALT_PORT_NUM, SWT.NONE);
    primaryPortNumber = toolkit.createText(primaryDatabaseGroup, null,
      SWT.BORDER);

    GridData primaryPortNumberGridData = new GridData(SWT.FILL, SWT.CENTER,
      true, false);
    primaryPortNumberGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
    primaryPortNumber.setLayoutData(primaryPortNumberGridData);
    primaryPortNumber.addModifyListener(this);

    primaryPortDec = new ControlDecoration(primaryPortNumber, SWT.LEFT);

    Image image2 = IconManager
      .getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$

    primaryPortDec.setImage(image2);
    primaryPortDec.setDescriptionText(IAManager.ClientReroutePage_2);

    // Standby Database Settings
    standbyDatabaseGroup = new Group(body, SWT.NONE);
    standbyDatabaseGroup.setLayoutData(new TableWrapData(128, 16));

    GridLayout standbyGridLayout = new GridLayout();
    standbyGridLayout.numColumns = 2;
    standbyDatabaseGroup.setLayout(standbyGridLayout);
    // Left ending in a dash. updateFields appends the standby host name only when the standby
    // database is non-null.
    standbyDatabaseGroup.setText(IAManager.HADR_BACKUPDB_STANDBYSYSTEM
      + " - "); //$NON-NLS-1$
    toolkit.adapt(standbyDatabaseGroup);

    standbyHostNameLabel = toolkit.createLabel(standbyDatabaseGroup,
      IAManager.HADR_CLIENT_REROUTE_ALT_HOST_NAME, SWT.NONE);
    standbyHostName = toolkit.createText(standbyDatabaseGroup, null, SWT.BORDER);

    GridData standbyHostNameGridData = new GridData(SWT.FILL, SWT.CENTER, true,
      false);
    standbyHostNameGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
    standbyHostName.setLayoutData(standbyHostNameGridData);

    standbyHostDec = new ControlDecoration(standbyHostName, SWT.LEFT);

    standbyHostName.addModifyListener(this);

    Image image3 = IconManager
      .getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$

    standbyHostDec.setImage(image3);
    standbyHostDec.setDescriptionText(IAManager.ClientReroutePage_1);

    standbyPortNumberLabel = toolkit.createLabel(standbyDatabaseGroup,
      IAManager.HADR_CLIENT_REROUTE_ALT_PORT_NUM, SWT.NONE);
    standbyPortNumber = toolkit.createText(standbyDatabaseGroup, null, SWT.BORDER);

    GridData standbyPortNumberGridData = new GridData(SWT.FILL, SWT.CENTER,
      true, false);
    standbyPortNumberGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
    standbyPortNumber.setLayoutData(standbyPortNumberGridData);

    standbyPortNumber.addModifyListener(this);

    standbyPortDec = new ControlDecoration(standbyPortNumber, SWT.LEFT);

    Image image4 = IconManager
      .getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$

    standbyPortDec.setImage(image4);
    standbyPortDec.setDescriptionText(IAManager.ClientReroutePage_2);

    // SWT's setText fires modify events, so filling the fields here runs modifyText for each one.
    // That writes parsed values back to the model and sets the reroute-valid flag before the page
    // is shown. activateGroup then applies the checkbox state to the widgets.
    updateFields();
    activateGroup();
  }

  /**
   * Enables or disables all fields and labels to match the checkbox. When checked, it only adds
   * decorations for empty fields and never removes any; removing them is left to modifyText. When
   * unchecked, it hides every decoration and its hover text.
   */
  private void activateGroup()
  {
    boolean selection = selectAlternateServerCheckBox.getSelection();
    primaryHostName.setEnabled(selection);
    primaryHostNameLabel.setEnabled(selection);
    primaryPortNumber.setEnabled(selection);
    primaryPortNumberLabel.setEnabled(selection);
    standbyHostName.setEnabled(selection);
    standbyHostNameLabel.setEnabled(selection);
    standbyPortNumber.setEnabled(selection);
    standbyPortNumberLabel.setEnabled(selection);

    // Only empty (after trimming) fields are checked here. A non-numeric port keeps whatever
    // decoration modifyText last gave it.
    if (selection == true)
    {
      if (primaryHostName.getText().trim().length() < 1)
      {
        primaryHostDec.show();
      }
      if (primaryPortNumber.getText().trim().length() < 1)
      {
        primaryPortDec.show();
      }
      if (standbyHostName.getText().trim().length() < 1)
      {
        standbyHostDec.show();
      }
      if (standbyPortNumber.getText().trim().length() < 1)
      {
        standbyPortDec.show();
      }
    }
    else
    // remove error symbols
    {
      primaryHostDec.hide();
      primaryHostDec.hideHover();
      primaryPortDec.hide();
      primaryPortDec.hideHover();
      standbyHostDec.hide();
      standbyHostDec.hideHover();
      standbyPortDec.hide();
      standbyPortDec.hideHover();
    }
  }

  public void widgetDefaultSelected(SelectionEvent e)
  {

  }

  /**
   * Only the checkbox registers this listener, so any Button event means a toggle. The order is:
   * model flag first, then validity, then widget states.
   */
  public void widgetSelected(SelectionEvent e)
  {
    Control c = (Control) e.widget;
    Button b = null;
    if (c instanceof Button)
    {
      b = (Button) c;
    }

    if (b != null)
    {
      // this will update the model
      input.getACRParams().setEnabled(selectAlternateServerCheckBox.getSelection());
      isRerouteValid();
      activateGroup();
    }
  }

  /**
   * Works out which of the four fields changed by comparing the event widget with each one. It
   * then updates the matching model value, that field's decoration and the overall validity.
   */
  public void modifyText(ModifyEvent e)
  {

    Control c = (Control) e.widget;
    Text t = null;
    if (c instanceof Text)
    {
      t = (Text) c;
    }

    if (t != null)
    {
      if (t.equals(primaryPortNumber))
      {
        boolean showDec = false;
        try
        {
          // Parses the trimmed text, so " 80 " stores 80. For "80a" parseInt throws, the model
          // keeps its previous port value, and only the decoration and the validity flag reflect
          // the bad text.
          int i = Integer.parseInt(primaryPortNumber.getText().trim());
          input.getACRParams().setAlternatePrimaryPortNumber(i);

        }
        catch (Exception e1)// not valid number
        {
          showDec = true;
        }
        // The untrimmed text is tested here, but whitespace-only text already fails the parse
        // above, so its decoration still shows.
        if ((primaryPortNumber.getText().isEmpty() == false) && (showDec == false))
        {
          primaryPortDec.hide();
        }
        else
        {
          primaryPortDec.show();
        }
        isRerouteValid();
      }

      if (t.equals(primaryHostName))
      {
        // The host is stored untrimmed, while the emptiness test below trims. So "  " is saved in
        // the model and still marked as missing.
        input.getACRParams().setAlternatePrimaryHostName(
          primaryHostName.getText());

        if (primaryHostName.getText().trim().isEmpty() == false)
        {
          primaryHostDec.hide();
        }
        else
        {
          primaryHostDec.show();
        }
        isRerouteValid();
      }

      if (t.equals(standbyPortNumber))
      {
        boolean showDec = false;

        try
        {
          int i = Integer.parseInt(standbyPortNumber.getText().trim());
          // As with the primary port, a failed parse leaves the model's standby port unchanged.
          input.getACRParams().setAlternateStandbyPortNumber(i);

        }
        catch (Exception e1)
        {
          showDec = true;
        }

        if ((showDec == false) && (!standbyPortNumber.getText().isEmpty()))
        {
          standbyPortDec.hide();
        }
        else
        {
          standbyPortDec.show();
        }
        isRerouteValid();
      }
      if (t.equals(standbyHostName))
      {
        input.getACRParams().setAlternateStandbyHostName(
          standbyHostName.getText());

        if (standbyHostName.getText().trim().isEmpty() == false)
        {
          standbyHostDec.hide();
        }
        else
        {
          standbyHostDec.show();
        }
        isRerouteValid();
      }
    }

  }

  /**
   * Reloads the fields from the model on every call. Only Database objects are passed on to the
   * superclass, always as read-only, whatever readOnly holds.
   */
  @Override
  public void update(SQLObject obj, boolean readOnly)
  {
    updateFields();
    if (obj != null && obj instanceof Database)
    {
      super.update(obj, true);
    }
  }

  /**
   * Pushes model values into the widgets. The model's port value -1 means no port and is shown as
   * an empty field. Each setText here triggers modifyText, which may show decorations; the final
   * branch hides them again when the checkbox is cleared.
   */
  public void updateFields()
  {
    // The checkbox state is read once. The setText calls below do not change it.
    boolean showDec = selectAlternateServerCheckBox.getSelection();

    // If either database reference is missing from the reroute parameters, both are taken from the
    // input, keeping the pair consistent.
    if ((input.getACRParams().getPrimarydb() == null)
      || (input.getACRParams().getStandbydb() == null))
    {
      input.getACRParams().setPrimarydb(input.getPrimaryDb());
      input.getACRParams().setStandbydb(input.getStandbyDb());
    }

    ACRParams acrParams = input.getACRParams();

    primaryDb = input.getPrimaryDb();
    standbyDb = input.getStandbyDb();

    if (primaryDb != null)
    {
      primaryDatabaseGroup.setText(IAManager.HADR_BACKUPDB_PRIMARYSYSTEM
        + " - " //$NON-NLS-1$
        + primaryDb.getHostName());
    }

    if (standbyDb != null)
    {
      standbyDatabaseGroup.setText(IAManager.HADR_BACKUPDB_STANDBYSYSTEM
        + " - " //$NON-NLS-1$
        + standbyDb.getHostName());
    }

    primaryHostName.setText(acrParams.getAlternatePrimaryHostName());
    // For example, a stored port of -1 gives an empty field that is then decorated. Any other
    // stored value is shown as its decimal text.
    primaryPortNumber.setText(acrParams.getAlternatePrimaryPortNumber() == -1 ? ""
      : String.valueOf(acrParams.getAlternatePrimaryPortNumber()));
    standbyHostName.setText(acrParams.getAlternateStandbyHostName());
    standbyPortNumber.setText(acrParams.getAlternateStandbyPortNumber() == -1 ? ""//$NON-NLS-1$
      : String.valueOf(acrParams.getAlternateStandbyPortNumber()));

    // Same decoration rule as activateGroup: with the box checked, only empty fields gain an error
    // icon here.
    if (showDec == true)// show necessary symbols
    {
      if (primaryHostName.getText().trim().length() < 1)
      {
        primaryHostDec.show();
      }
      if (primaryPortNumber.getText().trim().length() < 1)
      {
        primaryPortDec.show();
      }
      if (standbyHostName.getText().trim().length() < 1)
      {
        standbyHostDec.show();
      }
      if (standbyPortNumber.getText().trim().length() < 1)
      {
        standbyPortDec.show();
      }
    }
    else
    // remove error symbols
    {
      primaryHostDec.hide();
      primaryHostDec.hideHover();
      primaryPortDec.hide();
      primaryPortDec.hideHover();
      standbyHostDec.hide();
      standbyHostDec.hideHover();
      standbyPortDec.hide();
      standbyPortDec.hideHover();
    }
  }

  // reroute is valid only if 4 fields are filled in
  private void isRerouteValid()
  {

    // With the box cleared, reroute counts as valid whatever the fields hold. With it checked, all
    // four fields must pass. For example, a filled host with port "abc" makes it invalid.
    if (selectAlternateServerCheckBox.getSelection())
    {
      // This checks the trimmed text and requires the port numbers to parse, matching the error
      // markers.
      if (primaryHostName.getText().trim().isEmpty()
        || !isPortValid(primaryPortNumber)
        || standbyHostName.getText().trim().isEmpty()
        || !isPortValid(standbyPortNumber))
      {
        input.setIsRerouteValid(false);
      }
      else
      {
        input.setIsRerouteValid(true);
      }
    }
    else
    {
      input.setIsRerouteValid(true);
    }
  }

  /**
   * Accepts any text that Integer.parseInt takes after trimming, including negative numbers. Empty
   * text throws NumberFormatException and so fails.
   */
  private boolean isPortValid(Text t)
  {
    try
    {
      Integer.parseInt(t.getText().trim());
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }
}
