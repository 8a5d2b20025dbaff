/*
 * Builds the schedule page of the import table task with toolkit widgets: a "run now" radio that
 * starts selected, an "enable scheduler" radio, and a group holding a host name combo and a push
 * button. The page listens to its own buttons and combo, and widgetSelected turns the combo and
 * push button on or off together depending on which radio fired. update refreshes the vendor and
 * version labels from the database definition registry, but only for a Database selection. The
 * toolkit is disposed together with the form that it created.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Schedule page of the import table task: run the import now or enable the scheduler.
 */
public class ImportTableSchedulePage extends AbstractGUIElement implements SelectionListener, ModifyListener {
  /**
   * Vendor and version labels written by update; update checks the vendor label for null and
   * disposal before writing either one.
   */
  private CLabel m_vendorText;
  private CLabel m_versionText;
  /**
   * Both radios share one parent, so SWT lets only one of them be selected at a time;
   * widgetSelected tells them apart by comparing the event widget with these fields.
   */
  private final Button nowButton;
  private final Button schedulerButton;

  /**
   * The host combo and push button always change enabled state as a pair.
   */
  private final Combo l_HostName;
  private final Button newButton;

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  }

  public ImportTableSchedulePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
      Control p_attachedControl, TaskAssistantInput input) {  

    // The toolkit holds colors and other resources for the widgets it creates, so it is disposed
    // by the form's dispose listener rather than at the end of the constructor.
    final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());

    final Form l_Form = toolkit.createForm(p_composite);
    l_Form.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        toolkit.dispose();
      }
    });
    l_Form.getBody().setLayout(new GridLayout());
    l_Form.setText(IAManager.Import_Table_Schedule_Title);
    toolkit.decorateFormHeading(l_Form);

    toolkit.createLabel(l_Form.getBody(), IAManager.Import_Table_Schedule_Detail1);
    toolkit.createLabel(l_Form.getBody(), IAManager.Import_Table_Schedule_Detail2);
    toolkit.createLabel(l_Form.getBody(), IAManager.Import_Table_Schedule_Detail3);
    // Empty labels act as vertical spacers in the single-column grid.
    toolkit.createLabel(l_Form.getBody(), ""); //$NON-NLS-1$

    nowButton = toolkit.createButton(l_Form.getBody(), IAManager.Import_Table_Schedule_RunNow, SWT.RADIO);
    // Run now is the default choice, which matches the scheduler controls being disabled further
    // down.
    nowButton.setSelection(true);
    nowButton.addSelectionListener(this);

    schedulerButton = toolkit.createButton(l_Form.getBody(), IAManager.Import_Table_Schedule_EnableScheduler, SWT.RADIO);
    schedulerButton.addSelectionListener(this);
    toolkit.createLabel(l_Form.getBody(), ""); //$NON-NLS-1$

    // if schedular is enabled
    final Group l_ScheduleFunc = new Group(l_Form.getBody(), SWT.SHADOW_ETCHED_OUT);
    l_ScheduleFunc.setLayout(new GridLayout());
    l_ScheduleFunc.setText(IAManager.Import_Table_Schedule_SchFunction_Title);

    toolkit.createLabel(l_ScheduleFunc, IAManager.Import_Table_Schedule_SchFunction_Detail1);
    toolkit.createLabel(l_ScheduleFunc, IAManager.Import_Table_Schedule_SchFunction_Detail2);

    // Two columns put the host combo and the push button side by side.
    final Group l_SubSchedule = new Group(l_ScheduleFunc, SWT.SHADOW_NONE);
    GridLayout l_GridLayout = new GridLayout();
    l_GridLayout.numColumns = 2;
    l_SubSchedule.setLayout(l_GridLayout);

    // If the local host lookup fails, the address stays null and the combo is left empty instead
    // of page construction stopping.
    InetAddress local_Address = null;
    try {
      local_Address = InetAddress.getLocalHost();
    }
    catch (UnknownHostException e) {
      e.printStackTrace();
    }

    l_HostName = new Combo(l_SubSchedule, SWT.BORDER | SWT.DROP_DOWN | SWT.MULTI);
    if (local_Address != null) {
      l_HostName.setText(local_Address.getHostName());
    }

    newButton = toolkit.createButton(l_SubSchedule, IAManager.Import_Table_Schedule_SchFunction_New, SWT.PUSH);

    // Disabled at start to agree with the run-now default; widgetSelected enables them when the
    // scheduler radio is chosen.
    l_HostName.setEnabled(false);
    // Combo selections also reach widgetSelected, but only the Button branch changes any state.
    l_HostName.addSelectionListener(this);
    newButton.setEnabled(false);
    newButton.addSelectionListener(this);

    // The two groups were made with plain constructors, so adapt gives them the toolkit's look.
    toolkit.adapt(l_SubSchedule);
    toolkit.adapt(l_ScheduleFunc);
  }

  public void update(SQLObject obj, boolean readOnly) {
    if (obj != null && (obj instanceof Database)) {
      // The superclass is always updated in read-only mode, whatever readOnly holds.
      super.update(obj, true);

      // m_vendorText and m_versionText are never assigned in this class, so the labels are only
      // updated when they exist.
      if (m_vendorText != null && !m_vendorText.isDisposed()) {
        Database db = (Database) obj;
        // The definition is looked up by the database's vendor and version; a null display string
        // leaves that label's text unchanged.
        DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(),
            db.getVersion());
        if (dbDef.getProductDisplayString() != null) {
          m_vendorText.setText(dbDef.getProductDisplayString());
        }
        if (dbDef.getVersionDisplayString() != null) {
          m_versionText.setText(dbDef.getVersionDisplayString());
        }
      }
    }
  }

  public void modifyText(ModifyEvent evt) {
  }

  public void widgetDefaultSelected(SelectionEvent evt) {

  }

  /**
   * Casts the source to Control, which holds for every widget this page registers on.
   */
  public void widgetSelected(SelectionEvent e) {
    Control c = (Control) e.widget;

    Button b = null;
    Combo com1 = null;

    if (c instanceof Button)
      b = (Button) c;
    else if (c instanceof Combo)
      com1 = (Combo) c;

    // Scheduler radio enables the combo and push button; run-now radio disables them; any other
    // button does nothing.
    if (b != null) {
      if (b.equals(schedulerButton)) {
        l_HostName.setEnabled(true);
        newButton.setEnabled(true);
      }
      else if (b.equals(nowButton)) {
        l_HostName.setEnabled(false);
        newButton.setEnabled(false);
      }
    }
  }
}
