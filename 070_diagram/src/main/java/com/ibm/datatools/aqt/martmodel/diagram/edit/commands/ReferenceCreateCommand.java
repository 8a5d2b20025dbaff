/*
 * Creates a Reference between two tables inside the mart that encloses the source. The constructor
 * finds that mart by walking up the source's containers. canExecute checks both ends and defers to
 * canCreate; subclasses replace canCreate along with getParentCardinality. doExecuteWithResult
 * adds the new reference to the mart, sets its parent, dependent and cardinality, and stores it in
 * the request as the new element.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartBaseItemSemanticEditPolicy;

/**
 * Creates a reference (a 1:n link, parent cardinality 1) from a parent table (the source) to a
 * dependent table (the target), in the mart holding the source.
 */
public class ReferenceCreateCommand extends CreateElementCommand {

	private final EObject source;

	private final EObject target;

	/**
	 * Stays null when the source is null or has no Mart among its containers; canExecute then
	 * refuses once a source exists.
	 */
	private Mart container;

	public ReferenceCreateCommand(CreateRelationshipRequest request, EObject source, EObject target) {
		super(request);
		this.source = source;
		this.target = target;
		// A containment feature already set on the request is kept.
		if (request.getContainmentFeature() == null) {
			request.setContainmentFeature(MartPackage.eINSTANCE.getMart_Reference());
		}
		// Stops at the nearest enclosing Mart.
		for (EObject parent = source; parent != null; parent = parent.eContainer()) {
			if (parent instanceof Mart) {
				container = (Mart) parent;
				break;
			}
		}
	}

	public boolean canExecute() {
		// At least one end must be known. Each known end must be a Table, which the casts in
		// getSource and getTarget rely on.
		if (source == null && target == null) {
			return false;
		}
		if (source != null && !(source instanceof Table)) {
			return false;
		}
		if (target != null && !(target instanceof Table)) {
			return false;
		}
		// A source-less request with a table target is accepted, so the tool can start drawing the
		// link.
		if (getSource() == null) {
			return true; // the link is being drawn: no source yet
		}
		if (getContainer() == null) {
			return false;
		}
		return canCreate();
	}

	protected boolean canCreate() {
		return MartBaseItemSemanticEditPolicy.LinkConstraints.canCreateReference_3001(getContainer(), getSource(),
				getTarget());
	}

	/** The parent cardinality of the references this command makes. */
	protected ParentCardinality getParentCardinality() {
		return ParentCardinality._1;
	}

	protected EObject getElementToEdit() {
		return container;
	}

	protected EClass getEClassToEdit() {
		return MartPackage.eINSTANCE.getMart();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// canExecute alone lets a missing end through, so both ends are checked again before
		// anything is created.
		if (!canExecute() || getSource() == null || getTarget() == null) {
			throw new ExecutionException("Invalid arguments in create link command"); //$NON-NLS-1$
		}
		Reference newElement = MartFactory.eINSTANCE.createReference();
		getContainer().getReference().add(newElement);
		newElement.setParent(getSource());
		newElement.setDependent(getTarget());
		newElement.setParentCardinality(getParentCardinality());
		((CreateRelationshipRequest) getRequest()).setNewElement(newElement);
		return CommandResult.newOKCommandResult(newElement);
	}

	public EObject getNewElement() {
		return ((CreateRelationshipRequest) getRequest()).getNewElement();
	}

	protected Table getSource() {
		return (Table) source;
	}

	protected Table getTarget() {
		return (Table) target;
	}

	public Mart getContainer() {
		return container;
	}
}
