/*
 * Turns an attribute-order compare item into a sort command. The direction flag decides which side
 * supplies the order and which side is reordered.
 */
package com.ibm.datatools.compare.ui.ldm.internal.extensions.command;

import com.ibm.datatools.compare.ldm.internal.extensions.AttributeOrderCompareItem;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class CommandUtilities {
	
	public static ICommand createSynchronizationCommand(String cmdName, AttributeOrderCompareItem item, boolean leftToRight, 
			boolean cloneCrossModelReference) {
		EObject source = null;
		EObject target = null;
		// When leftToRight is true, the left element gives the order and the right element is
		// changed; when it is false, the roles swap.
		if (leftToRight) {
			source = item.getLeft();
			target = item.getRight();
		} else {
			source = item.getRight();
			target = item.getLeft();
		}
	
		ICommand cmd = null;
		// Without a source there is no order to copy, so null is returned. A null target is not
		// checked and goes into the command as it is.
		if (source == null) {
			return null;
		}
		
			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_Attributes();
		
			// sort the target's attributes after the source's order
			cmd = new AttributeSortCommand(cmdName, target, feature, source);
		
		
		
		return cmd;
	}
}
