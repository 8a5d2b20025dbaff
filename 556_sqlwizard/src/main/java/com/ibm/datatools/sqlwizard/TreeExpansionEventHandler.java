/*
 * Loads a tree item's children only on the first expansion of that item's object. The item's data
 * is an SWItemProvider. A Schema's tables or a Table's columns go to SQLWizardPagesAssist to
 * become child providers, and the item is refreshed when that call reports a change. itemsLoaded
 * records each object once it has been expanded, so later expansions of the same object do
 * nothing.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.utils.SWItemProvider;

import java.util.Hashtable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class TreeExpansionEventHandler implements TreeListener
{
    /**
     * Creates a new TreeExpansionEventHandler object.
     */
    public TreeExpansionEventHandler ()
    {
    }

    // Objects whose children have already been loaded
    protected Hashtable itemsLoaded = new Hashtable ();

    public void treeExpanded (TreeEvent evt)
    {
	SWItemProvider ip = (SWItemProvider)evt.item.getData ();

	Object obj = ip.getMyObject ();

	// Hashtable lookup goes by the object's equals and hashCode, and a null object throws here. A
	// null result means this is the first expansion.
	Boolean wasLoaded = (Boolean) itemsLoaded.get (obj);

	boolean changed = false;

	if (wasLoaded == null)
	{
	    // The mark is set before the type check. An object that is neither Schema nor Table is
	    // therefore recorded as well and skipped on every later expansion.
	    itemsLoaded.put (obj, new Boolean (true));
	    if (obj instanceof Schema)
	    {
		Schema schema = (Schema) obj;

		EList tables = schema.getTables ();

		changed = SQLWizardPagesAssist.getInstance().createChildProvider (ip,tables);
	    }
            else if (obj instanceof Table)
            {
                Table table = (Table) obj;

                EList columns = table.getColumns ();

                changed = SQLWizardPagesAssist.getInstance().createChildProvider (ip,columns);
            }
	    if (changed) SQLWizardPagesAssist.getInstance().refreshTreeView (evt.item);
	    return;
	}
    }


    public void treeCollapsed (TreeEvent evt)
    {
    }
}
