/*
 * Action provider that contributes nothing: init only defers to the superclass, and the
 * context-menu and action-bar hooks are empty, so no entries are added to either.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class NewProjectAction extends AbstractCommandAwareActionProvider {

    public NewProjectAction() {
        
    }
    
    @Override
    public void init(final ICommonActionExtensionSite aConfig) {
       super.init(aConfig);
    }

    @Override
    public void fillContextMenu(IMenuManager menuManager) {
        
    }
    
    @Override
    public void fillActionBars(IActionBars actionBars) {

        
    }

}
