/*
 * Creates columns inside a table. When the request names no containment feature, the constructor
 * defaults it to the table's column list. The element to edit is the request's container,
 * unwrapped from a notation View to its semantic element and checked against the Table class.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.MartPackage;

/**
 * Creates a column (of the request's kind: primary key, foreign key or other column) in a table.
 */
public class ColumnCreateCommand extends CreateElementCommand {

	public ColumnCreateCommand(CreateElementRequest request) {
		super(request);
		if (request.getContainmentFeature() == null) {
			request.setContainmentFeature(MartPackage.eINSTANCE.getTable_Column());
		}
	}

	protected EObject getElementToEdit() {
		EObject container = ((CreateElementRequest) getRequest()).getContainer();
		// Requests made on a diagram carry the View, whose semantic element is the table.
		if (container instanceof View) {
			container = ((View) container).getElement();
		}
		return container;
	}

	protected EClass getEClassToEdit() {
		return MartPackage.eINSTANCE.getTable();
	}
}
