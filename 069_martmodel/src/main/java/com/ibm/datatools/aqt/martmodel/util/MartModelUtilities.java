/*
 * Static helpers for mart model objects: one sets the runtime-join flag of every reference in a
 * mart, the other detaches an adapter from an object.
 */
package com.ibm.datatools.aqt.martmodel.util;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class MartModelUtilities {

	  public static void changeJoinExecutionTimeOfAllReferencesInMart (
		      TransactionalEditingDomain domain, Mart mart, boolean thisJoinOnlyAtRuntime) {
	    
	    CompoundCommand compoundCommand = new CompoundCommand();
	    
	    for (Iterator<?> iter = mart.getReference().iterator(); iter.hasNext();) {
	    	Reference ref = (Reference) iter.next();
	      Command cmd = new SetCommand(domain, ref, MartPackage.eINSTANCE.getReference_IsRuntimeJoin(), thisJoinOnlyAtRuntime);
	      compoundCommand.append(cmd);    
	    }
	    
	    // All the set commands run as one compound command on the domain's command stack, so they
	    // execute and undo as a single step.
	    domain.getCommandStack().execute(compoundCommand);
	  }

	public static void removeAdapterFromEObject(EObject obj, Adapter adapter) {
		if (obj != null) {
			// The adapter list can hold the same adapter more than once, so removal repeats until
			// none is left. A null object is ignored.
			while (obj.eAdapters().remove(adapter))
				;
		}
	}

}
