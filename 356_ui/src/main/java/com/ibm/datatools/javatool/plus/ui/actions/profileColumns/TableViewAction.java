/*
 * Switches the profile view between its table and tree layouts. The class works in two roles. As a
 * JFace Action built with a ProfileView, it is the toolbar toggle button, and run() asks the view
 * to toggle. As a view action delegate, the workbench calls init, run(IAction) and
 * selectionChanged for the menu item. run(IAction) finds the toolbar button that matches this
 * action, sets it to the new state, and then toggles the view. Both roles share the static
 * profileView.
 */
package com.ibm.datatools.javatool.plus.ui.actions.profileColumns;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class TableViewAction extends Action implements IViewActionDelegate {

    protected IWorkbenchWindow window;

    public void init(IViewPart view) {
        if (view instanceof ProfileView)
            profileView = (ProfileView) view;

        this.window = view.getSite().getWorkbenchWindow();
    }

    /**
     * Static, so the toolbar instance built by the constructor and the delegate instances set up
     * by init all use one view. Whichever of them ran last decides which view that is.
     */
    protected static ProfileView profileView;

    public TableViewAction() {
        super();
    }

    /**
     * Builds the toolbar button. Its text, Profiler_TableView, is the key that run(IAction)
     * matches to find this button again. The button starts unchecked.
     */
    public TableViewAction(ProfileView pView) {
        super();
        this.setText(PlusResourceLoader.Profiler_TableView);
        this.setToolTipText(PlusResourceLoader.Profile_SwitchTreeTable_HoverText);
        this.setImageDescriptor(PlusUIPlugin.getImageDescriptor("icons/treeViewToggle.gif")); //$NON-NLS-1$		
        profileView = pView;
        this.setChecked(false);
    }

    @Override
    public void run() {
        profileView.toggleTableView();
    }

    public void run(IAction action) {
        // sync toggle button up with menu item select
        IToolBarManager iToolBarManager = profileView.getViewSite().getActionBars().getToolBarManager();
        // Only a ToolBarManager exposes the SWT ToolBar, which is needed to reach the individual
        // tool items.
        if (iToolBarManager != null && iToolBarManager instanceof ToolBarManager) {
            final ToolBarManager toolBarManager = (ToolBarManager) iToolBarManager;
            ToolBar toolBar = toolBarManager.getControl();
            ToolItem[] toolItems = toolBar.getItems();
            if (toolItems != null) {
                for (ToolItem toolItem : toolItems) {
                    if (toolItem != null && toolItem.getData() instanceof ActionContributionItem) {
                        final ActionContributionItem item = (ActionContributionItem) toolItem.getData();
                        IAction iAction = item.getAction();
                        // Compares the text against the one set in the constructor. Example: while
                        // the table is showing, the button is set to unselected, and the run()
                        // call below then switches to the tree, so the two agree.
                        if (iAction != null && iAction.getText().equals(PlusResourceLoader.Profiler_TableView)) {
                            // this will toggle the toggle button before calling run
                            // without this, the button shows a different state from that implied
                            // by the menu item check box
                            toolItem.setSelection(!profileView.isTableViewShowing());
                            break;
                        }
                    }
                }

            }
        }
        // call run method to toggle whether a tree view is showing
        this.run();
    }

    /**
     * The menu label names the layout the item would switch to. While the table is showing it
     * reads Profile_SwitchTree_MenuText.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (profileView.isTableViewShowing())
            action.setText(PlusResourceLoader.Profile_SwitchTree_MenuText);
        else
            action.setText(PlusResourceLoader.Profile_SwitchTable_MenuText);
    }
}
