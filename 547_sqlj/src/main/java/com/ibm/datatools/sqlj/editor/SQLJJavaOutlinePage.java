/*
 * Restricts the Java outline's context menu for SQLJ: after the inherited menu is built, the
 * Source and Refactor submenus are hidden and the paste, delete and cut actions disabled, each
 * found by comparing its label with the JDT message strings.
 */
package com.ibm.datatools.sqlj.editor;

import org.eclipse.jdt.internal.ui.actions.ActionMessages;
import org.eclipse.jdt.internal.ui.javaeditor.JavaEditor;
import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jdt.internal.ui.refactoring.reorg.ReorgMessages;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;

public class SQLJJavaOutlinePage extends JavaOutlinePage {

    public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    public SQLJJavaOutlinePage(String contextMenuID, JavaEditor editor) {
        super(contextMenuID, editor);
    }

    protected void contextMenuAboutToShow(IMenuManager menu) {
        super.contextMenuAboutToShow(menu);

        IContributionItem[] menuItems = menu.getItems();
        // Matching is by exact label text against the JDT messages, so it follows the current
        // locale; entries whose label does not match stay as they are.
        for (int i = 0; i < menuItems.length; i++) {
            if (menuItems[i] instanceof MenuManager) {
                MenuManager m = (MenuManager) menuItems[i];
                if (m.getMenuText().equals(ActionMessages.SourceMenu_label)) {
                    m.setVisible(false);
                }
                if (m.getMenuText().equals(ActionMessages.RefactorMenu_label)) {
                    m.setVisible(false);
                }
            }
            // Actions are disabled rather than hidden, so they still show in the menu but cannot
            // run.
            if (menuItems[i] instanceof ActionContributionItem) {
                ActionContributionItem a = (ActionContributionItem) menuItems[i];
                if (a.getAction().getText().equals(ReorgMessages.ReorgGroup_paste))
                    a.getAction().setEnabled(false);
                if (a.getAction().getText().equals(ReorgMessages.ReorgGroup_delete))
                    a.getAction().setEnabled(false);
                if (a.getAction().getText().equals(ReorgMessages.CutSourceReferencesToClipboardAction_cut))
                    a.getAction().setEnabled(false);
            }
        }
    }
}
