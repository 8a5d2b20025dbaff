/*
 * Maps each dimensional diagram action id to a new action bound to the workbench page of the given
 * part descriptor, and hands every other id to the inherited physical IE provider. The ids are
 * compared one after another with equals, so the first matching id decides the action, and a new
 * action object is made on each call.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.diagram.er.internal.ui.providers.PhysicalIEContributionItemProvider;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddBridgeAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddDimensionAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddFactsAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddHierarchyAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddOutriggerAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddTableAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.AddViewAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.actions.ShowHierarchyAction;

import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;

/**
 * DimensionalERContributionItemProvider creates the dimensional diagram actions.
 * 
 *
 */
public class DimensionalERContributionItemProvider extends PhysicalIEContributionItemProvider {
	
	/**
	 * actionId must be non-null, since the first test calls equals on it; each branch passes the
	 * page from partDescriptor.getPartPage() to the action's constructor.
	 */
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addBridge")) { //$NON-NLS-1$ 
			return new AddBridgeAction(partDescriptor.getPartPage());
		}
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addFacts")) { //$NON-NLS-1$ 
			return new AddFactsAction(partDescriptor.getPartPage());
		}
		//dimension/hierarchy
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addDimension")) { //$NON-NLS-1$ 
			return new AddDimensionAction(partDescriptor.getPartPage());
		}
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addOutrigger")) { //$NON-NLS-1$ 
			return new AddOutriggerAction(partDescriptor.getPartPage());
		}
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addHierarchy")) { //$NON-NLS-1$ 
		    return new AddHierarchyAction(partDescriptor.getPartPage());
		}
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.showHierarchy")) { //$NON-NLS-1$ 
		    return new ShowHierarchyAction(partDescriptor.getPartPage());
		}
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addTable")) { //$NON-NLS-1$ 
            return new AddTableAction(partDescriptor.getPartPage());
        }
		// The else binds only to this last test, but every earlier branch returns, so any id that
		// matched none of the eight ids above still reaches the superclass.
		if (actionId.equals("com.ibm.datatools.dimensional.diagram.addView")) { //$NON-NLS-1$ 
            return new AddViewAction(partDescriptor.getPartPage());
        }
		else {
		    return super.createAction(actionId, partDescriptor);
		}
		
	}
	
}
