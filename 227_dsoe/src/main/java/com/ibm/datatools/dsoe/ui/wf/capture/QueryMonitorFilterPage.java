/*
 * Builds the main query monitor filter page. It has a version combo, a table-schema field and
 * three radio buttons choosing static, dynamic or combined SQL filtering. The radio choice
 * rewrites the DynamicWizard's parallel steps and visiblePages lists so the matching sub-pages
 * follow this page. getConditions then gathers conditions from those same sub-pages rather than
 * from a table of its own. update infers the radio choice from the prefixes of stored condition
 * left-hand sides. check requires a version and a real schema, and hasPageChanged compares both
 * with the view's release and qualifier.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * QM SQL filter Page
 * 
 */
public class QueryMonitorFilterPage extends FilterPage
{
  /**
   * b1, b2 and b3 are the static-only, dynamic-only and combined radio buttons created in
   * createFilterTable.
   */
  private Button b1;

  private Button b2;

  private Button b3;

  private Text tableSchema;

  private Combo qmVersion;

  static final String HELP_QM_FILTER = "filter_qm_filter_scope";

  static final String HELP_QM_NOLIMIT_FILTER = "filter_qm_filter_scope";

  /**
   * Constructor
   * 
   * @param view
   * @param withNameLimit
   */
  public QueryMonitorFilterPage(View view, boolean withNameLimit)
  {
    super(view, withNameLimit);
    setTitle(OSCUIMessages.QM_FILTER_PAGE_TITLE);
    // Only the description depends on withNameLimit; both branches set the same help id.
    if (withNameLimit)
    {
      HELP_ID = "filter_qm_filter_scope";
      setDescription(OSCUIMessages.QM_FILTER_PAGE_DESC);
    }
    else
    {
      HELP_ID = "filter_qm_filter_scope";
      setDescription(OSCUIMessages.QM_FILTER_PAGE_DESC_NOLIMIT);
    }
  }

  /*
   * Create the componment in the pages
   */
  protected void createFilterTable(Composite parent)
  {

    GridData gd;
    GridLayout layout;
    Label label;

    Composite area = parent;
    area.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL));
    area.setLayout(new GridLayout());

    GUIUtil.createSpacer(area);

    Composite group2 = new Composite(area, SWT.NONE);
    GridLayout layout2 = new GridLayout();
    layout2.numColumns = 2;
    group2.setLayout(layout2);
    gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gd.grabExcessHorizontalSpace = true;
    group2.setLayoutData(gd);
    label = new Label(group2, SWT.LEFT);
    label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    label.setText(OSCUIMessages.QM_VERSION + ":");
    label.setToolTipText(OSCUIMessages.QM_VERSION_TOOLTIP);

    qmVersion = new Combo(group2, SWT.DROP_DOWN);
    // The stored release has no dot, so one is inserted before its last character. For example
    // "33" becomes "3.3" and "23" becomes "2.3". A null or empty release defaults to "3.3", and a
    // one-character release such as "3" gives ".3".
    qmVersion.setText((view.release == null || view.release.equals("")) ? "3.3"
        : view.release.substring(0, view.release.length() - 1) + "." + view.release.substring(view.release.length() - 1));
    // The combo is a plain drop-down, so a version typed outside these four entries is also
    // accepted.
    qmVersion.add("3.3");
    qmVersion.add("3.2");
    qmVersion.add("3.1");
    qmVersion.add("2.3");
    qmVersion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    qmVersion.addModifyListener(new ModifyListener()
    {

      @Override
      public void modifyText(ModifyEvent e)
      {
        check();

      }

    });

    label = new Label(group2, SWT.LEFT);
    label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    label.setText(OSCUIMessages.QM_TABLE_SCHEMA + ":");
    label.setToolTipText(OSCUIMessages.QM_TABLE_SCHEMA_TOOLTIP);

    tableSchema = new Text(group2, SWT.BORDER);
    tableSchema.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    // With no stored qualifier the field shows the ENTER_A_SCHEMA prompt, which check treats as no
    // schema.
    tableSchema.setText((view.qualifier == null || view.qualifier.equals("")) ? OSCUIMessages.ENTER_A_SCHEMA : view.qualifier);
    tableSchema.addModifyListener(new ModifyListener()
    {

      @Override
      public void modifyText(ModifyEvent e)
      {
        check();

      }

    });

    // Focus handling clears the prompt on entry and restores it when the field is left blank.
    // getTableSchema can therefore return the prompt text itself.
    tableSchema.addFocusListener(new FocusListener()
    {

      @Override
      public void focusGained(FocusEvent e)
      {
        if (tableSchema != null && tableSchema.getText().equals(OSCUIMessages.ENTER_A_SCHEMA))
          tableSchema.setText("");
      }

      @Override
      public void focusLost(FocusEvent e)
      {
        if (tableSchema != null && tableSchema.getText().trim().length() == 0)
          tableSchema.setText(OSCUIMessages.ENTER_A_SCHEMA);
      }

    });

    GUIUtil.createSpacer(area);

    Group group1 = new Group(area, SWT.NONE);
    layout = new GridLayout();
    group1.setLayout(layout);
    group1.setText(OSCUIMessages.QM_FILTER_PAGE_FILTER_BY_DESC);
    gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gd.grabExcessHorizontalSpace = true;
    group1.setLayoutData(gd);

    b1 = GUIUtil.createButton(group1, OSCUIMessages.QM_FILTER_PAGE_FILTER_BY_STATIC_SQL, SWT.RADIO);

    b2 = GUIUtil.createButton(group1, OSCUIMessages.QM_FILTER_PAGE_FILTER_BY_DYNAMIC_SQL, SWT.RADIO);

    b3 = GUIUtil.createButton(group1, OSCUIMessages.QM_FILTER_PAGE_FILTER_BY_STATIC_AND_DYNAMIC_SQL, SWT.RADIO);

    // SWT also fires selection on the radio that loses selection, so updateStep can run twice per
    // click. Each run removes and reinserts the sub-pages, so the result is the same.
    SelectionAdapter sa = new SelectionAdapter()
    {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        updateStep();
      }
    };

    b1.addSelectionListener(sa);
    b2.addSelectionListener(sa);
    b3.addSelectionListener(sa);

    // Combined static and dynamic filtering is the initial choice until update reads stored
    // conditions.
    b1.setSelection(false);
    b2.setSelection(false);
    b3.setSelection(true);

    PlatformUI.getWorkbench().getHelpSystem().setHelp(area, "com.ibm.datatools.dsoe.ui." + HELP_ID);
    // Returns without change when the page is not yet in the wizard's visible list.
    updateStep();

  }

  /*
   * update parent wizard steps in order to show correct page conbination based on users' selection
   */
  protected void updateStep()
  {
    // steps and visiblePages must stay aligned index for index, because each index found in
    // visiblePages is also used on steps. Example: [A, this, static, dynamic, B] with b2 chosen
    // first becomes [A, this, B] after both removals. The dynamic page is then inserted at index
    // 2, giving [A, this, dynamic, B].
    IWizard wzd = this.getWizard();
    if (!(wzd instanceof DynamicWizard)) return;
    DynamicWizard wizard = (DynamicWizard) wzd;
    ArrayList steps = wizard.steps;
    ArrayList visiblePages = wizard.visiblePages;

    // Nothing is rewritten while this page is hidden, so sub-pages are never inserted without it.
    int index = visiblePages.indexOf(this);
    if (index == -1)
      return;

    index = visiblePages.indexOf(wizard.qmStaticSQLPage);
    if (index != -1)
    {
      steps.remove(index);
      visiblePages.remove(index);
    }

    index = visiblePages.indexOf(wizard.qmDynamicSQLPage);
    if (index != -1)
    {
      steps.remove(index);
      visiblePages.remove(index);
    }

    // Looked up again after the removals, which shift positions if a sub-page sat before this
    // page.
    index = visiblePages.indexOf(this);
    if (index != -1)
    {
      // Sub-pages go directly after this page, static before dynamic when both are chosen.
      index++;
      if (b1.getSelection())
      {
        steps.add(index, OSCUIMessages.QM_FILTER_PAGE_STEP_STATIC_SQL);
        visiblePages.add(index, wizard.qmStaticSQLPage);
      }
      else if (b2.getSelection())
      {
        steps.add(index, OSCUIMessages.QM_FILTER_PAGE_STEP_DYNAMIC_SQL);
        visiblePages.add(index, wizard.qmDynamicSQLPage);
      }
      else
      {
        steps.add(index, OSCUIMessages.QM_FILTER_PAGE_STEP_STATIC_SQL);
        visiblePages.add(index, wizard.qmStaticSQLPage);
        steps.add(index + 1, OSCUIMessages.QM_FILTER_PAGE_STEP_DYNAMIC_SQL);
        visiblePages.add(index + 1, wizard.qmDynamicSQLPage);
      }
    }
  }

  /*
   * set this page to be editable or not
   * @see com.ibm.datatools.dsoe.ui.wf.capture.FilterPage#setEditable(boolean)
   */
  public void setEditable(boolean editable)
  {
    // Only the three radio buttons are toggled; the version combo and schema field stay editable.
    b1.setEnabled(editable);
    b2.setEnabled(editable);
    b3.setEnabled(editable);
  }

  /*
   * update controls at the first time when creating controls
   * @see com.ibm.datatools.dsoe.ui.wf.capture.FilterPage#update(com.ibm.datatools.dsoe.common.input.Condition[])
   */
  public void update(Condition[] conds)
  {

    // get radio button selection
    boolean staticsql = false;
    // A condition whose left-hand side starts with "QM_STATIC." marks static filtering; the second
    // loop does the same for "QM_DYNAMIC.".
    for (int i = 0; i < conds.length; i++)
    {
      String name = conds[i].getLhs();
      if (name.startsWith("QM_STATIC."))
      {
        staticsql = true;
        break;
      }
    }

    boolean dynamicsql = false;
    for (int i = 0; i < conds.length; i++)
    {
      String name = conds[i].getLhs();
      if (name.startsWith("QM_DYNAMIC."))
      {
        dynamicsql = true;
        break;
      }
    }

    b1.setSelection(staticsql && !dynamicsql);
    b2.setSelection(dynamicsql && !staticsql);
    // Both kinds present, or neither, selects the combined button. Stored conditions without
    // either prefix therefore show both sub-pages.
    b3.setSelection((staticsql && dynamicsql) || (!staticsql && !dynamicsql));

    // update wizard step according to radio button selection
    updateStep();

  }

  /**
   * Get conditions
   * 
   * @return list of condition object
   */
  public List<Condition> getConditions()
  {
    // Returns an empty list outside a DynamicWizard. In combined mode the static page's conditions
    // come before the dynamic page's.
    List<Condition> list = new ArrayList<Condition>();
    IWizard wzd = this.getWizard();
    if (wzd instanceof DynamicWizard)
    {
      DynamicWizard wizard = (DynamicWizard) wzd;
      if (b1.getSelection())
      {
        list.addAll(wizard.qmStaticSQLPage.getConditions());
      }
      else if (b2.getSelection())
      {
        list.addAll(wizard.qmDynamicSQLPage.getConditions());
      }
      else
      {
        list.addAll(wizard.qmStaticSQLPage.getConditions());
        list.addAll(wizard.qmDynamicSQLPage.getConditions());
      }
    }

    return list;
  }

  /*
   * get schema name of the tables that QM components are created in
   */
  public String getTableSchema()
  {
    return tableSchema.getText();
  }

  /*
   * get QM version without "."
   */
  public String getQmVersionWithoutDot()
  {
    // For example "3.3" becomes "33", the same dot-free form as view.release.
    String str = qmVersion.getText();
    return str.replaceAll("\\.", ""); // the first one arguments is String regex, not string
  }

  /*
   * get QM version
   */
  public String getQmVersion()
  {
    return qmVersion.getText();
  }

  /*
   * check if the all entites in page are set correctly
   * @see com.ibm.datatools.dsoe.ui.wf.capture.FilterPage#check()
   */
  public void check()
  {
    // After a clean superclass check, the page is complete only with a non-blank version and a
    // schema that is neither blank nor the prompt. Every branch clears the error message, so an
    // incomplete page shows no text.
    super.check();

    if (this.getErrorMessage() == null)
    {
      if (qmVersion.getText() == null || tableSchema.getText() == null || qmVersion.getText().trim().equals(""))
      {
        this.setErrorMessage(null);
        setPageComplete(false);
      }
      else
      {
        if (!tableSchema.getText().trim().equals("") && !tableSchema.getText().trim().equals(OSCUIMessages.ENTER_A_SCHEMA))
        {
          this.setErrorMessage(null);
          setPageComplete(true);
        }
        else
        {
          this.setErrorMessage(null);
          setPageComplete(false);
        }

      }
    }
  }

  /*
   * check if the page had changed from its initial setting
   */
  protected boolean hasPageChanged()
  {
    // Compares trimmed text, with the version's dot removed, with the stored values; any null stored
    // value counts as changed.
    if (getQmVersionWithoutDot().trim().equals(view.release) && tableSchema.getText().trim().equals(view.qualifier))
    {
      // Version "3.3" with release "33" and the same schema counts as unchanged.
      return false;
    }
    else
    {
      return true;
    }
  }

}
