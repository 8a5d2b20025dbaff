/*
 * A selection-driven action whose constructor only passes its label to the superclass and whose
 * run simply keeps the inherited behavior.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import org.eclipse.ui.actions.SelectionListenerAction;

public class PackageDeployAction extends SelectionListenerAction {

    protected PackageDeployAction(String text) {
        super(text);
    }

    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        super.run();
    }
}
