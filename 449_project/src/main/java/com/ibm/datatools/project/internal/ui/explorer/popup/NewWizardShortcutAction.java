/*
 * Builds a New submenu in the explorer's context menu that lists wizards from the workbench
 * new-wizard registry. init must run before fillContextMenu, because it creates the
 * WizardActionGroup that fills the menu. dispose drops that group, so menus cannot be filled after
 * disposal.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.navigator.WizardActionGroup;

public class NewWizardShortcutAction extends AbstractCommandAwareActionProvider {

    private static final String NEW = ResourceLoader.COM_IBM_DATATOOLS_PROJECT_UI_NEW_MENU;
    
    private WizardActionGroup wizard = null;
    
    public NewWizardShortcutAction() {
    }
    
    @Override
    public void dispose() {
        super.dispose();
        wizard = null;
    }
    
    @Override
    public void init(final ICommonActionExtensionSite aConfig) {
       super.init(aConfig);
       
       // The view site is cast to ICommonViewerWorkbenchSite to reach its workbench window, and
       // the "new" type argument tells the group which kind of wizards it lists.
       wizard = new WizardActionGroup(((ICommonViewerWorkbenchSite)aConfig.getViewSite()).getWorkbenchWindow(), 
               PlatformUI.getWorkbench().getNewWizardRegistry(), "new"); //$NON-NLS-1$
    }
    
    @Override
    public void fillContextMenu(IMenuManager menu) {        
        MenuManager submenu = new MenuManager(NEW, "com.ibm.datatools.project.ui.commonexplorer.newMenuWizard"); //$NON-NLS-1$
        // The submenu is placed in the common GROUP_NEW slot of the context menu.
        menu.appendToGroup(ICommonMenuConstants.GROUP_NEW, submenu);
        
        // The context is set on every menu fill so the group works from the current context each
        // time the menu opens.
        wizard.setContext(getContext());
        wizard.fillContextMenu(submenu);
    }

}
