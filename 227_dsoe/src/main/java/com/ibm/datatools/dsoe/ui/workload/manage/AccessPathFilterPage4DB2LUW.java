/*
 * A wizard page of checkboxes that turns selected access-path features into filter conditions.
 * createControl builds four groups of checkboxes from parallel label, tooltip and value arrays. It
 * adds each box to the shared buttons list with its value string as widget data, and adds two
 * buttons that check or clear every box at once. update checks the boxes whose value matches the
 * left-hand side of the given conditions, and getConditions turns each checked box back into a
 * condition of the form value > 0. setDB2Galileo must be called before createControl, which reads
 * that flag to decide whether to add an extra join checkbox.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

public class AccessPathFilterPage4DB2LUW extends WizardPage
{
  public static final String HELP_ID = "subset_db2luw_apfilter";
  private static final String AP_FILTER_PAGE_NAME = "accessPathFilterPage";
  /**
   * Every checkbox from all four groups, in creation order. select, reset, update, getConditions
   * and setEnabled all walk this list, so a box not added here is ignored by all of them.
   */
  public ArrayList<Button> buttons = new ArrayList();
  private String SEP = ":";
  private Boolean isDB2Galileo;
  Condition[] conditions;
  Group accessMethodGroup;
  /**
   * Labels for the access method boxes. Index i pairs with ACCESS_METHOD_TOOLTIP[i] and
   * ACCESS_TYPE_VALUE[i], and the loop bound is this array's length, so the other two arrays must
   * be at least as long. For example, entry 0 becomes a box whose data is
   * ACCESSPATH_NUM_TABLE_SCAN.
   */
  String[] ACCESS_METHOD = { OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_TBSCAN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_IDSCAN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_NMIDSCAN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_LPIDSCAN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_TTB };

  String[] ACCESS_METHOD_TOOLTIP = { 
    "", 
    "", 
    "", 
    "", 
    "" };

  /**
   * These strings become the condition left-hand sides, and update(String) matches them against
   * incoming conditions while ignoring case.
   */
  String[] ACCESS_TYPE_VALUE = { 
    "ACCESSPATH_NUM_TABLE_SCAN", 
    "ACCESSPATH_NUM_INDEX_ONLY", 
    "ACCESSPATH_NUM_NONMATCH_INDEX", 
    "ACCESSPATH_NUM_IX0_LIST_PREFETCH", 
    "ACCESSPATH_NUM_TEMP" };

  Group joinMethodGroup;
  /**
   * Parallel to JOIN_METHOD_TOOLTIP and JOIN_METHOD_VALUE by index, the same way as the access
   * method arrays.
   */
  String[] JOIN_METHOD = { OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_NLJOIN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_SMJOIN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_HJOIN };

  String[] JOIN_METHOD_TOOLTIP = { 
    "", 
    "", 
    "" };

  String[] JOIN_METHOD_VALUE = { 
    "ACCESSPATH_NUM_NLJOIN", 
    "ACCESSPATH_NUM_MSJOIN", 
    "ACCESSPATH_NUM_HSJOIN" };

  Group joinTypeGroup;
  /**
   * Parallel to JOIN_TYPE_TOOLTIP and JOIN_TYPE_VALUE by index.
   */
  String[] JOIN_TYPE = { OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_FJOIN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_OJOIN, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_SJOIN };

  String[] JOIN_TYPE_TOOLTIP = { 
    "", 
    "", 
    "" };

  String[] JOIN_TYPE_VALUE = { 
    "ACCESSPATH_NUM_FULL_JOIN", 
    "ACCESSPATH_NUM_OUTER_JOIN", 
    "ACCESSPATH_NUM_STAR_JOIN" };

  Group sortGroup;
  /**
   * Parallel to SORT_TOOLTIP and SORT_VALUE by index.
   */
  String[] SORT = { OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_SORT, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_GROUPBY };

  String[] SORT_TOOLTIP = { 
    "", 
    "" };

  String[] SORT_VALUE = { 
    "ACCESSPATH_NUM_SORT", 
    "ACCESSPATH_NUM_GRPBY" };

  Composite groupArea;
  Composite buttonBar;
  Button selectAll;
  Button clearAll;

  /**
   * The conditions are only stored here; the boxes they check are set at the end of createControl,
   * once the boxes exist.
   */
  public AccessPathFilterPage4DB2LUW(Condition[] conditions)
  {
    super("accessPathFilterPage", OSCUIMessages.REFINE_WIZARD_STEP3_TITLE, ImageEntry.createImageDescriptor("filter_rows.gif"));

    setDescription(OSCUIMessages.REFINE_WORKLOAD_STEP3_DESPRITION);
    this.conditions = conditions;
  }

  public void setDB2Galileo(Boolean isDB2Galileo)
  {
    this.isDB2Galileo = isDB2Galileo;
  }

  public void createControl(Composite parent)
  {
    ScrolledComposite scrolledComposite = new ScrolledComposite(parent, 768);

    scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
    scrolledComposite.setLayout(new GridLayout());

    Composite area = new Composite(scrolledComposite, 0);

    // The inner composite is the scrolled content; its size is computed at the end, after all
    // children are added.
    scrolledComposite.setContent(area);

    GridData data = 
      new GridData(1808);
    // This same GridData object is also set on groupArea below.
    area.setLayoutData(data);

    GridLayout layout = 
      new GridLayout(1, false);

    area.setLayout(layout);

    this.groupArea = new Composite(area, 0);

    layout = new GridLayout();

    // Four columns, so the four groups sit side by side in one row.
    layout.numColumns = 4;

    this.groupArea.setLayout(layout);

    this.groupArea.setLayoutData(data);

    this.accessMethodGroup = new Group(this.groupArea, 0);

    this.accessMethodGroup.setText(OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_AM);

    GridData data1 = 
      new GridData(16384, 1, false, false);

    this.accessMethodGroup.setLayoutData(data1);

    // This single layout object is also given to the join method, join type and sort groups, so
    // changing it affects all four groups.
    layout = new GridLayout();

    this.accessMethodGroup.setLayout(layout);
    for (int i = 0; i < this.ACCESS_METHOD.length; i++) {
      Button button = GUIUtil.createButton(this.accessMethodGroup, this.ACCESS_METHOD[i], this.ACCESS_METHOD_TOOLTIP[i], 32);

      GridData gd = new GridData(768);
      button.setLayoutData(gd);
      // The value string is stored as widget data; getConditions and update read it back with a
      // String cast.
      button.setData(this.ACCESS_TYPE_VALUE[i]);
      this.buttons.add(button);
    }
    this.accessMethodGroup.setSize(this.accessMethodGroup.computeSize(-1, -1));

    this.joinMethodGroup = new Group(this.groupArea, 0);

    this.joinMethodGroup.setText(OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_JM);

    GridData data2 = 
      new GridData(16384, 1, false, false);

    this.joinMethodGroup.setLayoutData(data2);

    this.joinMethodGroup.setLayout(layout);
    for (int i = 0; i < this.JOIN_METHOD.length; i++) {
      Button button = GUIUtil.createButton(this.joinMethodGroup, this.JOIN_METHOD[i], this.JOIN_METHOD_TOOLTIP[i], 32);

      GridData gd = new GridData(768);
      button.setLayoutData(gd);
      button.setData(this.JOIN_METHOD_VALUE[i]);
      this.buttons.add(button);
    }

    // The extra join box is added only when the flag is true, and it joins the same list, so
    // getConditions can then also yield ACCESSPATH_NUM_ZZJOIN.
    if (this.isDB2Galileo.booleanValue()) {
      Button button = GUIUtil.createButton(this.joinMethodGroup, OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_ZZJOIN, "", 32);

      GridData gd = new GridData(768);
      button.setLayoutData(gd);
      button.setData("ACCESSPATH_NUM_ZZJOIN");
      this.buttons.add(button);
    }
    this.joinMethodGroup.setSize(this.joinMethodGroup.computeSize(-1, -1));

    this.joinTypeGroup = new Group(this.groupArea, 0);

    this.joinTypeGroup.setText(OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_JTYPE);

    GridData data3 = 
      new GridData(16384, 1, false, false);

    this.joinTypeGroup.setLayoutData(data3);

    this.joinTypeGroup.setLayout(layout);
    for (int i = 0; i < this.JOIN_TYPE.length; i++) {
      Button button = GUIUtil.createButton(this.joinTypeGroup, this.JOIN_TYPE[i], this.JOIN_TYPE_TOOLTIP[i], 32);

      GridData gd = new GridData(768);
      button.setLayoutData(gd);
      button.setData(this.JOIN_TYPE_VALUE[i]);
      this.buttons.add(button);
    }
    this.joinTypeGroup.setSize(this.joinTypeGroup.computeSize(-1, -1));

    this.sortGroup = new Group(this.groupArea, 0);

    this.sortGroup.setText(OSCUIMessages.REFINE_WORKLOAD_AP_PAGE_SORTING);

    GridData data4 = 
      new GridData(16384, 1, false, false);

    this.sortGroup.setLayoutData(data4);

    this.sortGroup.setLayout(layout);
    for (int i = 0; i < this.SORT.length; i++) {
      Button button = GUIUtil.createButton(this.sortGroup, this.SORT[i], this.SORT_TOOLTIP[i], 32);

      GridData gd = new GridData(768);
      button.setLayoutData(gd);
      button.setData(this.SORT_VALUE[i]);
      this.buttons.add(button);
    }
    this.sortGroup.setSize(this.sortGroup.computeSize(-1, -1));

    GUIUtil.createSpacer(area);

    this.buttonBar = new Composite(area, 0);

    layout = new GridLayout();

    layout.numColumns = 2;

    this.buttonBar.setLayout(layout);

    this.selectAll = GUIUtil.createButton(this.buttonBar, OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
    this.selectAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        AccessPathFilterPage4DB2LUW.this.select(true);
      }
    });
    this.clearAll = GUIUtil.createButton(this.buttonBar, OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
    this.clearAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        AccessPathFilterPage4DB2LUW.this.select(false);
      }
    });
    // The size and minimum size are taken after every child exists, so the scrolled area can
    // scroll to cover the whole content.
    area.setSize(area.computeSize(-1, -1));
    area.layout();
    scrolledComposite.setMinSize(area.computeSize(-1, -1));
    scrolledComposite.setExpandVertical(true);
    scrolledComposite.setExpandHorizontal(true);
    setControl(scrolledComposite);

    // The full help ID is the plugin prefix plus the HELP_ID value; performHelp builds the same
    // string.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(scrolledComposite, "com.ibm.datatools.dsoe.ui." + "subset_db2luw_apfilter");

    // Applies the constructor's conditions now that the list is filled; before the boxes were
    // built, the list was empty and nothing could match.
    update(this.conditions);
  }

  public void performHelp()
  {
    PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui." + "subset_db2luw_apfilter");
  }

  /**
   * Clears every box, then checks at most one box per condition. A left-hand side with no matching
   * box is skipped, and an empty array leaves all boxes clear.
   */
  public void update(Condition[] cs)
  {
    reset();
    for (int i = 0; i < cs.length; i++) {
      Condition cond = cs[i];
      String lhs = cond.getLhs();
      update(lhs);
    }
  }

  /**
   * Returns one Condition(value, ">", "0") per checked box, in list order. For example, with only
   * the table scan box checked, the result is the single condition ACCESSPATH_NUM_TABLE_SCAN > 0.
   * With nothing checked, the list is empty.
   */
  public ArrayList<Condition> getConditions() {
    ArrayList list = new ArrayList();
    for (int i = 0; i < this.buttons.size(); i++) {
      Button button = this.buttons.get(i);
      if (button.getSelection()) {
        String lhs = (String)button.getData();
        Condition cond = new Condition(lhs, ">", "0");
        list.add(cond);
      }
    }
    return list;
  }

  private void select(boolean b) {
    for (int i = 0; i < this.buttons.size(); i++)
      this.buttons.get(i).setSelection(b);
  }

  /**
   * Stops at the first box whose data matches, ignoring case; since each value string appears
   * once, one box is checked per call.
   */
  private void update(String lhs)
  {
    for (int i = 0; i < this.buttons.size(); i++) {
      Button button = this.buttons.get(i);
      String data = (String)button.getData();
      if (lhs.equalsIgnoreCase(data)) {
        button.setSelection(true);
        break;
      }
    }
  }

  private void reset() {
    for (int i = 0; i < this.buttons.size(); i++) {
      Button button = this.buttons.get(i);
      button.setSelection(false);
    }
  }

  /**
   * Uses widgets created in createControl, so it must only be called after that method has run.
   */
  public void setEnabled(boolean enabled)
  {
    this.buttonBar.setEnabled(enabled);
    for (int i = 0; i < this.buttons.size(); i++) {
      Button button = this.buttons.get(i);
      button.setEnabled(enabled);
    }
    this.groupArea.setEnabled(enabled);
    this.selectAll.setEnabled(enabled);
    this.clearAll.setEnabled(enabled);
  }
}
