package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.navigator.WizardActionGroup;

/**
 * This action provider extends the CommonActionProvider. It is used to extend the new wizards shown
 * under the common navigator when the main object is selected. This acts as a Accelerator to the
 * new wizards menu.
 */
public class NewWizardShortcutAction extends CommonActionProvider {
  /**
  * The ID of the new submenu
  */
  private static final String NEW_MENU_ID = "New_Menu_Data_ID"; //$NON-NLS-1$


  /*
   * The label of the new submenu
   */
  private static final String NEW = ResourceLoader.DATATOOLS_PROJECT_DEV_NEW_MENU;

  /**
   * Stays null unless init ran for the project explorer view.
   */
  private WizardActionGroup wizard = null;

  /**
   * Instantiates WizardShortcutAction. Default constructor.
   */
  public NewWizardShortcutAction() {
    super();
  }

  @Override
  /**
   * Initializes the extension
   * @param aConfig
   */
  public void init(ICommonActionExtensionSite aConfig) {
    // Wizards are only built inside this one navigator view; in any other view, fillContextMenu
    // adds nothing since the wizard group stays null.
    if (aConfig.getViewSite().getId()
        .equals("com.ibm.datatools.project.ui.projectExplorer")) { //$NON-NLS-1$
      wizard = new WizardActionGroup(((ICommonViewerWorkbenchSite) aConfig.getViewSite())
          .getWorkbenchWindow(), PlatformUI.getWorkbench().getNewWizardRegistry(), "new");
    }
  }

  @Override
  /**
   * Adds the WizardActionGroup to the menu
   * @param menu
   */
  public void fillContextMenu(IMenuManager menu) {
    if (wizard == null) {
      return;
    }
    // A fresh submenu is built on every menu fill, and the wizard group fills it using the current
    // selection context.
    MenuManager submenu = new MenuManager(NEW, NEW_MENU_ID);
    menu.appendToGroup(ICommonMenuConstants.GROUP_NEW, submenu);
    wizard.setContext(getContext());
    wizard.fillContextMenu(submenu);
  }

}
