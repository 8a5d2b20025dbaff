/*
 * Gives the inherited column sort command an attribute-specific type. The constructor passes its
 * four arguments straight to ColumnSortCommand, and the class adds no behaviour of its own.
 */
package com.ibm.datatools.compare.ui.ldm.internal.extensions.command;

import com.ibm.datatools.core.internal.ui.command.ColumnSortCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class AttributeSortCommand extends ColumnSortCommand implements ICommand {
	public AttributeSortCommand(String label, EObject eObject,
			EStructuralFeature feature, EObject value) {
		super(label, eObject, feature, value);
	}


}
