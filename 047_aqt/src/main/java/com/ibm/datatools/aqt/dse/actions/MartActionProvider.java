/*
 * Contributes the mart actions to a Common Navigator viewer: a context menu plus the global Open
 * and Delete handlers. Two extra instances, an open action for double-click and a drop action for
 * the Delete key, are kept apart from the menu actions. init registers all eight actions as
 * selection listeners on the viewer and dispose removes them, so each action's enablement follows
 * the viewer's selection. fillContextMenu first pushes the menu's selection to every action, then
 * fills the group.edit section according to whether the mart is virtual and whether hasATS is
 * true.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class MartActionProvider extends CommonActionProvider
{
  /**
   * Bound to the navigator's Open handler in fillActionBars, so opening an item in the viewer
   * opens the selected mart.
   */
  private OpenMartAction openMartDoubleClick = new OpenMartAction(DSEMessages.SHARED_MART_OPEN);
  /**
   * Bound to the global Delete handler, so the Delete key drops the selected marts.
   */
  private DropMartAction dropMartActionDelKey = new DropMartAction(DSEMessages.SHARED_MART_DROP);

  private SelectionListenerAction enableMartAction;

  private SelectionListenerAction disableMartAction;

  private SelectionListenerAction loadAction;

  private SelectionListenerAction mScheduleLoadAction;

  private SelectionListenerAction dropMartAction;

  private SelectionListenerAction openMartAction;

  /**
   * Pushes one selection to all eight actions so that each one recomputes its enablement;
   * fillContextMenu relies on this before it builds the menu.
   */
  public void selectionChanged(IStructuredSelection selection)
  {
    this.openMartDoubleClick.selectionChanged(selection);
    this.dropMartActionDelKey.selectionChanged(selection);

    this.enableMartAction.selectionChanged(selection);
    this.disableMartAction.selectionChanged(selection);
    this.openMartAction.selectionChanged(selection);
    this.dropMartAction.selectionChanged(selection);
    this.loadAction.selectionChanged(selection);
    this.mScheduleLoadAction.selectionChanged(selection);
  }

  /**
   * Each menu action is created here with an icon from ImageProvider; the two key-bound actions
   * are created in their field initializers and get no icon.
   */
  public MartActionProvider()
  {
    this.enableMartAction = new EnableMartAction(DSEMessages.SHARED_MART_ENABLE);
    this.enableMartAction.setImageDescriptor(ImageProvider.getImageDescriptor("Enable-16"));

    this.disableMartAction = new DisableMartAction(DSEMessages.SHARED_MART_DISABLE);
    this.disableMartAction.setImageDescriptor(ImageProvider.getImageDescriptor("Disable-16"));

    this.openMartAction = new OpenMartAction(DSEMessages.SHARED_MART_OPEN_DOTDOTDOT);
    this.openMartAction.setImageDescriptor(ImageProvider.getImageDescriptor("OpenMart-16"));

    this.dropMartAction = new DropMartAction(DSEMessages.SHARED_MART_DROP);
    this.dropMartAction.setImageDescriptor(ImageProvider.getImageDescriptor("Drop-16"));

    this.loadAction = new LoadOrUpdateAction(DSEMessages.SHARED_MART_LOAD, LoadOrUpdateAction.LoadOrUpdate.LOAD);
    this.loadAction.setImageDescriptor(ImageProvider.getImageDescriptor("ScheduleLoad-16"));

    // The schedule-load entry is an add-admin-task action labelled with the schedule-load text.
    this.mScheduleLoadAction = new AddAdminTaskAction(DSEMessages.SCHEDULE_LOAD_PPP);
    this.mScheduleLoadAction.setImageDescriptor(ImageProvider.getImageDescriptor("NewTask-16"));
  }

  public void dispose()
  {
    // Any failure while detaching the listeners is swallowed, so super.dispose still runs.
    try {
      StructuredViewer sv = getActionSite().getStructuredViewer();

      sv.removeSelectionChangedListener(this.openMartDoubleClick);
      sv.removeSelectionChangedListener(this.dropMartActionDelKey);

      sv.removeSelectionChangedListener(this.enableMartAction);
      sv.removeSelectionChangedListener(this.disableMartAction);
      sv.removeSelectionChangedListener(this.openMartAction);
      sv.removeSelectionChangedListener(this.dropMartAction);
      sv.removeSelectionChangedListener(this.loadAction);
      sv.removeSelectionChangedListener(this.mScheduleLoadAction);
    }
    catch (Throwable t)
    {
    }

    super.dispose();
  }

  public void init(ICommonActionExtensionSite aSite)
  {
    super.init(aSite);

    StructuredViewer sv = aSite.getStructuredViewer();

    // The listeners are added in the same order as in selectionChanged; every action added here
    // must also be removed in dispose.
    sv.addSelectionChangedListener(this.openMartDoubleClick);
    sv.addSelectionChangedListener(this.dropMartActionDelKey);

    sv.addSelectionChangedListener(this.enableMartAction);
    sv.addSelectionChangedListener(this.disableMartAction);
    sv.addSelectionChangedListener(this.openMartAction);
    sv.addSelectionChangedListener(this.dropMartAction);
    sv.addSelectionChangedListener(this.loadAction);
    sv.addSelectionChangedListener(this.mScheduleLoadAction);
  }

  public void fillActionBars(IActionBars actionBars)
  {
    super.fillActionBars(actionBars);
    if (actionBars != null) {
      actionBars.setGlobalActionHandler("org.eclipse.ui.navigator.Open", this.openMartDoubleClick);
      actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), this.dropMartActionDelKey);
    }
  }

  public void updateActionBars()
  {
    super.updateActionBars();
    // If the key-bound actions still hold an empty selection, they are seeded from the context
    // selection, so Delete and Open act on the current items even before the viewer has reported a
    // change to them.
    if ((getContext() != null) && (getContext().getSelection() != null) && ((getContext().getSelection() instanceof IStructuredSelection))) {
      if (this.dropMartActionDelKey.getStructuredSelection().isEmpty()) {
        this.dropMartActionDelKey.selectionChanged((IStructuredSelection)getContext().getSelection());
      }

      if (this.openMartDoubleClick.getStructuredSelection().isEmpty())
        this.openMartDoubleClick.selectionChanged((IStructuredSelection)getContext().getSelection());
    }
  }

  public void fillContextMenu(IMenuManager menu)
  {
    IStructuredSelection selection = (IStructuredSelection)getContext().getSelection();

    selectionChanged(selection);

    // Menu entries are added only when the first element is a DeployedMart; whether each entry is
    // enabled still depends on the whole selection.
    if ((selection.getFirstElement() instanceof DeployedMart)) {
      DeployedMart aMart = (DeployedMart)selection.getFirstElement();
      // hasATS comes from the mart's grandparent and isVirtual from its parent; both only decide
      // which load entries appear.
      boolean hasATS = aMart.getParent().getParent().hasATS();
      boolean isVirtual = aMart.getParent().isVirtual();

      menu.appendToGroup("group.edit", new Separator());

      menu.appendToGroup("group.edit", this.enableMartAction);
      menu.appendToGroup("group.edit", this.disableMartAction);
      menu.appendToGroup("group.edit", new Separator());

      menu.appendToGroup("group.edit", this.openMartAction);
      menu.appendToGroup("group.edit", this.dropMartAction);
      menu.appendToGroup("group.edit", new Separator());

      // Virtual marts get no load entries. The schedule-load entry also needs hasATS, so a
      // non-virtual mart whose grandparent reports hasATS as false shows Load but not Schedule
      // Load.
      if (!isVirtual) {
        menu.appendToGroup("group.edit", this.loadAction);


        if (hasATS) {
          menu.appendToGroup("group.edit", this.mScheduleLoadAction);
        }
      }
    }
  }
}
