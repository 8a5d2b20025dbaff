/*
 * Gives the SQL outline's tool bar a drop-down button. Pressing the button asks the view to step
 * to its next column kind. Opening its arrow builds a menu of the three shared column actions
 * bound to this view.
 */
package com.ibm.datatools.javatool.plus.ui.actions.profileColumns;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * The SQL outline's tool bar drop-down of profile columns: no columns, explain columns or
 * performance columns; the button itself steps to the next kind (ProfileView.toggleProfileData).
 */
public class ProfileColumnsAction extends Action implements IMenuCreator {

    private final ProfileView profileView;
    private Menu menu;

    public ProfileColumnsAction(ProfileView view) {
        super(PlusResourceLoader.Profiler_Profile_Columns, IAction.AS_DROP_DOWN_MENU);
        setToolTipText(PlusResourceLoader.Profiler_Profile_Columns);
        this.profileView = view;
        // The action serves as its own menu creator, which is what makes the drop-down show the
        // menu from getMenu.
        setMenuCreator(this);
    }

    public void run() {
        profileView.toggleProfileData();
    }

    public Menu getMenu(Control parent) {
        // The previous menu is disposed first, since a new one is built on each opening.
        dispose();
        menu = new Menu(parent);
        // getInstance rebinds each shared action to this view and sets its checked state from the
        // view's current column kind.
        Action[] actions = { RemoveColumnsAction.getInstance(profileView), AddExplainColumnAction.getInstance(profileView),
                AddPerformanceColumnAction.getInstance(profileView) };
        for (Action action : actions)
            new ActionContributionItem(action).fill(menu, -1);
        return menu;
    }

    public Menu getMenu(Menu parent) {
        // No cascading-menu form is offered.
        return null;
    }

    public void dispose() {
        if (menu != null) {
            menu.dispose();
            menu = null;
        }
    }
}
