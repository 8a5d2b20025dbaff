/*
 * Builds the actions behind contribution item ids on physical data diagrams. Four known ids map to
 * add-key, add-column, add-table and add-view actions, each built on the page of the given
 * workbench part. The delete-from-model id is answered with null, and every other id goes to the
 * inherited provider.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.diagram.internal.core.providers.AbstractContributionItemProvider;
import com.ibm.datatools.viz.sqlmodel.ui.internal.actions.AddColumnAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.actions.AddKeyAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.actions.AddTableAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.actions.AddViewAction;

import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;

public class PhysicalUMLContributionItemProvider extends AbstractContributionItemProvider
{
    /**
     * Ids are matched by exact string equality, so a null id throws a NullPointerException; the
     * checks run in order and the first match returns.
     */
    protected IAction createAction(String id, IWorkbenchPartDescriptor part)
    {
        if (id.equals("com.ibm.datatools.diagram.er.ui.addKey"))
        {
            return new AddKeyAction(part.getPartPage());
        }

        if (id.equals("com.ibm.datatools.diagram.er.ui.addColumn"))
        {
            return new AddColumnAction(part.getPartPage());
        }

        if (id.equals("com.ibm.datatools.diagram.er.ui.addTable"))
        {
            return new AddTableAction(part.getPartPage());
        }

        if (id.equals("com.ibm.datatools.diagram.er.ui.addView"))
        {
            return new AddViewAction(part.getPartPage());
        }

        // Not supporting delete from model in physical dm diagram.
        if (id.equals("deleteFromModelAction"))
        {
            return null;
        }

        // Only ids that matched none of the checks above reach the inherited behaviour.
        return super.createAction(id, part);
    }
}
