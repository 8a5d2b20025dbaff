/*
 * Handles a workload selection event by opening or reselecting a closable menu item for one
 * management tab, under a submenu that belongs to that workload. handleEvent reads the workload
 * from the event data and stores it in the session. It then looks up a ManageMenuModel in a
 * session-held map keyed by workload name. If no model exists, it creates a new submenu, its first
 * item and the model. Otherwise it reuses the item already open for this tab type, or inserts a
 * new one at a position set by TYPE_ORDER. Subclasses supply the tab type, event type, names, view
 * class and session key, and all generated IDs draw on one static counter.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractShowManageMenuItemEventHandler implements IEventHandler
{
  /**
   * Shared by generateMenuID and generateViewID across all instances and subclasses and never
   * reset, so every generated ID carries a number that no earlier ID from either method used.
   */
  private static int index = 0;
  private static final String MENU_SUFIX = "_MENU_";
  private static final String VIEW_SUFFIX = "_VIEW_";
  /**
   * Order of tabs inside a workload submenu; getMenuItemInsertIndex counts only the types listed
   * before the current one.
   */
  private static List<MANAGE_TAB_TYPE> TYPE_ORDER = new ArrayList<MANAGE_TAB_TYPE>();
  /**
   * Keyed by view class name; createMenuItem looks up getViewClassName(), so a class not listed
   * here gets a null help ID.
   */
  private static final Map<String, String> contextHelpMap = new HashMap<String, String>();
  protected Workload selectedWorkload;
  protected ManageMenuModel menuModel;
  protected Map<String, ManageMenuModel> workloadMenuModelMap;

  static
  {
    TYPE_ORDER.add(MANAGE_TAB_TYPE.STATEMENT);
    TYPE_ORDER.add(MANAGE_TAB_TYPE.TASK);
    TYPE_ORDER.add(MANAGE_TAB_TYPE.HISTORY);

    contextHelpMap.put(ManageTaskView.class.getName(), "mng_mng_mngwrkld_wrkldsched");
    contextHelpMap.put(ManageHistoryView.class.getName(), "com.ibm.datatools.dsoe.ui.mng_mng_mngwrkld_wrkldhist");
    contextHelpMap.put(ManageStatementView.class.getName(), "mng_mng_mngwrkld_wrkldstmts");
  }

  public void handleEvent(IContextExt context, Event event)
  {
    if ((event == null) || (context == null))
      return;
    // Only events whose type matches getEventType, ignoring case, are handled; any other event is
    // dropped without changing the session.
    if (getEventType().equalsIgnoreCase(event.getType()))
    {
      selectedWorkload = ((Workload)event.getData().get(getSelectedWorkloadSessionID()));
      // If the event carries no workload under the subclass's session key, nothing is stored and
      // no menu is opened.
      if (selectedWorkload == null)
        return;
      // The invoke flag is copied from the event into the session as is, including a null value.
      context.getSession().setAttribute("WORKLOAD_TASK_FROM_INVOKE", event.getData().get("WORKLOAD_TASK_FROM_INVOKE"));
      context.getSession().setAttribute(getSelectedWorkloadSessionID(), selectedWorkload);
      workloadMenuModelMap = getWorkloadMenuMap(context);
      // Models are stored below under getWorkloadName(), which by default returns this same name,
      // so a second event for the workload finds the first one's model.
      menuModel = workloadMenuModelMap.get(selectedWorkload.getName());
      MenuItem menuItem = null;
      // The submenu ID is generated first, and createMenuItem then draws two more numbers. For a
      // first event on workload W with the counter at 0, this gives W_MENU_1 for the submenu,
      // W_VIEW_2 for the view and W_MENU_3 for the item.
      if (menuModel == null)
      {
        IWorklfowEditorService service = context.getService();
        Submenu subMenu = new Submenu(generateMenuID(getWorkloadName()), getWorkloadName(), getWorkloadName(), null);
        subMenu.setClosable(true);
        service.addNewSubmenu(subMenu, "manageCategory");
        menuItem = createMenuItem();
        subMenu.add(menuItem);
        subMenu.setExpanded(true);
        menuModel = new ManageMenuModel();
        menuModel.subMenu = subMenu;
        menuModel.typeMenuMap.put(getTabType(), menuItem);
        workloadMenuModelMap.put(getWorkloadName(), menuModel);
      }
      else
      {
        // If a page of this tab type is already open, its existing item is selected again instead
        // of adding a duplicate.
        if (menuModel.isPageOpening(getTabType()))
        {
          menuItem = menuModel.getOpeningPageMenu(getTabType());
        }
        else
        {
          menuItem = createMenuItem();
          // The item is inserted at the computed position, so the submenu's children keep the
          // TYPE_ORDER sequence whichever tab was opened first.
          menuModel.subMenu.add(getMenuItemInsertIndex(), menuItem);
          menuModel.typeMenuMap.put(getTabType(), menuItem);
        }
      }
      // Each handled path ends by selecting the item, so the new or reused page is brought
      // forward.
      context.getService().selectMenuItem(menuItem.getId());
    }
  }

  /**
   * Counts the tab types ahead of the current one in TYPE_ORDER that already have an item. With
   * STATEMENT and HISTORY open, a TASK item gets index 1 and lands between them. A type missing
   * from TYPE_ORDER never hits the break, so it gets the count of all open listed types and is
   * appended at the end.
   */
  private int getMenuItemInsertIndex()
  {
    int index = 0;
    for (MANAGE_TAB_TYPE type : TYPE_ORDER)
    {
      if (type == getTabType()) {
        break;
      }
      if (menuModel.typeMenuMap.keySet().contains(type)) {
        index++;
      }
    }
    return index;
  }

  /**
   * Builds the view registration with a fixed minimum size of 860 by 750, then wraps it in a
   * closable item. The view ID is drawn before the item ID, so one call uses two counter values.
   * The label passed first carries six leading spaces, and the second name argument has none.
   */
  protected MenuItem createMenuItem()
  {
    TuningFunctionViewRegisterInfo viewRegisterInfo = new TuningFunctionViewRegisterInfo();
    viewRegisterInfo.setId(generateViewID(getWorkloadName()));
    viewRegisterInfo.setName(getViewName());
    viewRegisterInfo.setDescription(getViewName());
    viewRegisterInfo.setClassName(getViewClassName());
    viewRegisterInfo.setContextHelpId(contextHelpMap.get(getViewClassName()));
    viewRegisterInfo.setMinimumHeight(750);
    viewRegisterInfo.setMinimumWidth(860);

    String statementMenuID = generateMenuID(getWorkloadName());
    MenuItem menuItem = new MenuItem(statementMenuID, new StringBuilder().append("      ").append(getMenuItemName()).toString(), getMenuItemName(), null, viewRegisterInfo);
    menuItem.setClosable(true);
    return menuItem;
  }

  /**
   * Creates the workload-to-model map on first use and stores it in the session, so later events
   * for any workload share the same map.
   */
  private Map<String, ManageMenuModel> getWorkloadMenuMap(IContextExt context)
  {
    Map<String, ManageMenuModel> workloadMenuModelMap = (Map)context.getSession().getAttribute("WORKLOAD_OPENING_MENU_MAP");
    if (workloadMenuModelMap == null)
    {
      workloadMenuModelMap = new HashMap();
      context.getSession().setAttribute("WORKLOAD_OPENING_MENU_MAP", workloadMenuModelMap);
    }
    return workloadMenuModelMap;
  }

  /**
   * Reads the workload that handleEvent stored, so it must only be called after handleEvent has
   * set one.
   */
  protected String getWorkloadName() {
    return selectedWorkload.getName();
  }

  /**
   * Result is workload name, the suffix, and the incremented counter, e.g. W_MENU_4 when the
   * counter was 3.
   */
  protected String generateMenuID(String workloadName) {
    index += 1;
    return new StringBuilder().append(workloadName).append("_MENU_").append(index).toString();
  }

  protected String generateViewID(String workloadName)
  {
    index += 1;
    return new StringBuilder().append(workloadName).append("_VIEW_").append(index).toString();
  }

  protected abstract String getViewClassName();

  /**
   * Used as the key in the model's typeMenuMap and as the position key in TYPE_ORDER.
   */
  protected abstract MANAGE_TAB_TYPE getTabType();

  protected abstract String getEventType();

  protected abstract String getViewName();

  protected abstract String getMenuItemName();

  protected abstract String getSelectedWorkloadSessionID();
}
