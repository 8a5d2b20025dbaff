package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A command that makes a new element of a class with its factory and adds it to a list of a
 * container (e.g. a new annotation to a model object's annotations). The element is made when the
 * command is first asked for its wrapped command, so subclasses can set it up before it is added.
 */
public class AddNewElementCommand extends CommandWrapper {

	protected EObject container;

	protected EClass eClass;

	protected EReference elementListReference;

	protected EFactory factory;

	protected EObject createdElement;

	public AddNewElementCommand(EObject container, EClass eClass, EReference elementListReference, EFactory factory,
			String label) {
		super(label);
		this.container = container;
		this.eClass = eClass;
		this.elementListReference = elementListReference;
		this.factory = factory;
	}

	/** Makes the new element; the command adds it to the container's list. */
	protected ICommand createCommand() {
		createdElement = factory.create(eClass);
		return new AddCommand(getLabel(), container, elementListReference, createdElement);
	}

	/** The element made, once the command was made. */
	public EObject getCreatedElement() {
		return createdElement;
	}

	public EObject getContainer() {
		return container;
	}
}
