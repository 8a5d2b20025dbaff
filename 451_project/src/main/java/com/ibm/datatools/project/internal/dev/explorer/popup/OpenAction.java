/*
 * Adds Open and Open With entries to the navigator context menu. init keeps the view site and
 * builds one OpenFileAction for its page. Each menu fill feeds that action the current selection.
 * The entries are added only when areResourcesClosed passes. Open With is added only for a single
 * element that is or adapts to an IFile.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionFilter;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.actions.OpenFileAction;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class OpenAction extends AbstractCommandAwareActionProvider  {

  /**
   * Id of the Open With submenu created in fillOpenWithMenu.
   */
  public static final String OPEN_WITH_ID = "org.eclipse.ui.OpenWithSubMenu"; //$NON-NLS-1$
  private static final String OPEN_WITH = ResourceLoader.DATATOOLS_PROJECT_DEV_OPEN_WITH;

  private OpenFileAction openFileAction;


  /**
   * Set in init and read by fillOpenWithMenu to reach the workbench page; it is null after
   * dispose.
   */
  private ICommonViewerWorkbenchSite viewSite;

  public void dispose() {
    super.dispose();
    viewSite = null;
    openFileAction = null;
  }

  /**
   * Each element that implements IActionFilter is tested with a null attribute name and the value
   * "false", and the first false result stops the loop. Elements without a filter leave the flag
   * unchanged, so an empty selection or one with no filters returns true.
   */
  private boolean areResourcesClosed(IStructuredSelection selection) {
    Iterator iter = selection.iterator();
    boolean allClosed = true;
    while (iter.hasNext()) {
      Object value = iter.next();
      if (value instanceof IActionFilter) {
        allClosed = ((IActionFilter) value).testAttribute(value, null, "false"); //$NON-NLS-1$
      }
      if (!allClosed) {
        return false;
      }
    }
    return true;
  }

  private void makeActions(ICommonViewerWorkbenchSite aSite) {
    openFileAction = new OpenFileAction(aSite.getPage());
  }

  /**
   * Open With needs exactly one target file, so any other selection size adds nothing.
   */
  private void fillOpenWithMenu(IMenuManager menuManager, IStructuredSelection theSelection) {
    if (theSelection.size() != 1) {
      return;
    }

    Object input = theSelection.getFirstElement();
    // Navigator nodes may be wrappers, so the underlying file is obtained by adaptation; a failed
    // adaptation yields something that fails the IFile test below.
    if (input instanceof IAdaptable) {
      input = ((IAdaptable) input).getAdapter(IFile.class);
    }
    if (input instanceof IFile) {
      MenuManager openWithMenu = new MenuManager(OPEN_WITH, OPEN_WITH_ID);
      openWithMenu.add(new OpenWithMenu(viewSite.getPage(), (IFile) input));
      menuManager.appendToGroup(ICommonMenuConstants.GROUP_OPEN, openWithMenu);
    }
  }

  public void init(ICommonActionExtensionSite aConfig) {
    super.init(aConfig);
    // viewSite must be assigned before makeActions, which needs its page.
    viewSite = (ICommonViewerWorkbenchSite) aConfig.getViewSite();

    makeActions(viewSite);

  }

  public void fillActionBars(IActionBars theActionBars) {
  }

  public void fillContextMenu(IMenuManager menuManager) {
    // The open action is given the selection even when the entries end up not being added.
    openFileAction.selectionChanged((IStructuredSelection) getContext().getSelection());
    if (areResourcesClosed((IStructuredSelection)getContext().getSelection())) {
      menuManager.appendToGroup(ICommonMenuConstants.GROUP_OPEN, openFileAction);
      fillOpenWithMenu(menuManager, (IStructuredSelection) getContext().getSelection());
    }
  }

  public void restoreState(IMemento aMemento) {
  }

  public void saveState(IMemento aMemento) {
  }

}
