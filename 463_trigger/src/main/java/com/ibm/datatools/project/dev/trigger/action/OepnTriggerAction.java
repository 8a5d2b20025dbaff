/*
 * Opens selected triggers in a routine editor. selectionChanged stores the selection. run wraps
 * the trigger of each selected TriggerNode as a DB2 routine, stores it in the inherited routine
 * field and passes it to the opener that getOpener picks by the routine's language. getOpener
 * searches the routine opener extension point and falls back to a default OpenRoutine.
 */
package com.ibm.datatools.project.dev.trigger.action;

import com.ibm.datatools.project.dev.routines.nodes.TriggerNode;
import com.ibm.datatools.routines.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;

import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class OepnTriggerAction extends OpenRoutineAction {
	
	boolean bFileNameChanged = false;
	
	protected IStructuredSelection selection;
	
	/**
	 * Accepts only DB2Trigger instances; null and any other object give false.
	 */
	public static boolean validateObjectType(Object routine) {
		if (routine instanceof DB2Trigger) {
			return true;
		}
		
		return false;
	}
	
	public void run(IAction action) {
		// Nothing happens until selectionChanged has stored a selection.
		if (selection == null) return;
		
		DB2Routine selItem = null;
		// An exception from any item ends the loop, so the items after it are not opened.
		try {
			IOpenRoutine openRoutine;
			boolean result = false;
			
			for (Iterator resources = selection.iterator(); resources.hasNext();) {
				Object obj = resources.next();
				selItem = null;
				result = false;
				
				// Elements that are not TriggerNodes leave selItem null and are skipped.
				if (obj instanceof TriggerNode) {
					selItem = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)((TriggerNode)obj).getTrigger());					
				}

				if ( selItem instanceof DB2Routine) {
					// Set only for trigger items; reset for each item above.
					result = true;
				}
				
				if (result) {
					routine = selItem;				
					openRoutine = getOpener(routine);
					openRoutine.setRoutine(routine);
					openRoutine.run();
				}
			}			
		}
		catch (Exception e) {
		}
	}
	
	public static IOpenRoutine getOpener(Routine routine) {
		String routineLang = routine.getLanguage();
		
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg != null) {
			final String rcPoint = "com.ibm.datatools.routines"; //$NON-NLS-1$
			final String rcGroup = "routineOpener"; //$NON-NLS-1$
			final String rcElement = "opener"; //$NON-NLS-1$
			final String rcAtt = "class"; //$NON-NLS-1$
			final String rcLang = "language"; //$NON-NLS-1$
			
			// Looks for opener elements under the routineOpener extension point whose language
			// attribute matches the routine's language, ignoring case, so SQL matches sql; the
			// first match that yields an instance is returned.
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor(rcPoint, rcGroup);
			for (int e = 0; e < domainConfigs.length; e++) {
				String ename = domainConfigs[e].getName();
				if (ename != null && ename.equals(rcElement)) {
					IConfigurationElement config = domainConfigs[e];
					String lang = config.getAttribute(rcLang);
					if (lang != null && lang.equalsIgnoreCase(routineLang)) {
						String cname = config.getAttribute(rcAtt);
						if (cname != null) {
							IOpenRoutine iopener = getOpenerInstance(config, cname);
							if (iopener != null) {
								return iopener;
							}
						}
					}
					
				}
			}
		}
		
		// Reached when there is no registry, no match, or no instance. getOpenerInstance returns
		// null for every input, so callers always receive this default.
		return new OpenRoutine();
	}
	
	protected static IOpenRoutine getOpenerInstance(IConfigurationElement config, String classname) {
		return null;
	}
	
	public void selectionChanged(IAction arg0, ISelection arg1) {
		// Any selection that is not an IStructuredSelection throws ClassCastException here.
		selection = (IStructuredSelection)arg1;
	}
}
