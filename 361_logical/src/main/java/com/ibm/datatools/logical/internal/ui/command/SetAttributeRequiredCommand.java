package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This command sets the required bit for an attribute. It also ensures that the
 * cardinality on any relationships that traverse the foreign key in which this attribute participates is consistent.
 * This is handled by reverse engineering the functional dependency, that is: the set of attributes required in the key
 * can be used to determine the full set of attributes in key = not optional, else optional.
 */
public class SetAttributeRequiredCommand extends DataToolsCommand {

	/**
	 * Create the command.
	 * 
	 * @param label
	 *            user presentable name
	 * @param attribute
	 *            the attribute that is being set
	 * @param isRequired
	 *            the attribute will be required iff this parameter is true
	 */
	public SetAttributeRequiredCommand(String label, Attribute attribute, boolean isRequired) {
		super(label);
		this.attribute = attribute;
		this.isRequired = isRequired;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		this.monitor = monitor;
		resource = attribute.eResource();
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		set(attribute, isRequired, commands);
		addAffectedObject(attribute);
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Undo runs in reverse so relationship optionality is restored before the attribute's
		// required flag.
		for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) {
			((ICommand) it.previous()).undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource)) {
			return CommandResult.newCancelledCommandResult();
		}
		// Redo reapplies the recorded commands in their original order.
		for (Iterator it = commands.listIterator(); it.hasNext();) {
			((ICommand) it.next()).redo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	private void set(Attribute attribute, boolean isRequired, List commands) {
		// set required for this attribute
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_Required();
		// A failed set command is dropped and not recorded, so undo only reverses changes that
		// actually ran.
		try {
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(getLabel(), attribute, feature,
					Boolean.valueOf(isRequired));
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}

		// The attribute's own required flag is set first so that the count below includes the new
		// value.
		if (attribute.isPartOfForeignKey()) {
			for (Iterator foreignKeyIterator = attribute.getAssociatedForeignKeys().iterator(); foreignKeyIterator
					.hasNext();) {
				ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();

				// Counts how many attributes of this foreign key are required after the change
				// above; only when all of them are does the relationship become mandatory.
				int reqCount = 0;
				for (Iterator keyAttributeIterator = currentForeignKey.getAttributes().iterator(); keyAttributeIterator
						.hasNext();) {
					Attribute currentAttribute = (Attribute) keyAttributeIterator.next();
					if (currentAttribute.isRequired()) {
						++reqCount;
					}
				}

				for (Iterator relationshipEndIterator = currentForeignKey.getRelationshipEnds().iterator(); relationshipEndIterator
						.hasNext();) {
					RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
					Relationship relationship = relationshipEnd.getRelationship();
					if (relationship != null) {
						// Reassigning feature is safe here because the attribute feature is no
						// longer needed after the first set command.
						feature = LogicalDataModelPackage.eINSTANCE.getRelationship_ExistenceOptional();
						// Not applicable for identifying or non-specific relationships
						if (!relationship.isIdentifying() && !relationship.isNonSpecific()) {
							// Example: a three-attribute foreign key with all three required sets
							// existence optional to false; with two of three required it is set to
							// true.
							if (reqCount == currentForeignKey.getAttributes().size()) {
								try {
									ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(getLabel(),
											relationship, feature, Boolean.FALSE);
									cmd.execute(monitor, null);
									commands.add(cmd);
								} catch (ExecutionException e) {
								}
							} else {
								try {
									ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(getLabel(),
											relationship, feature, Boolean.TRUE);
									cmd.execute(monitor, null);
									commands.add(cmd);
								} catch (ExecutionException e) {
								}
							}
						}
					}
				}
			}
		}
	}

	private Resource resource;
	private IProgressMonitor monitor;
	private List commands = new LinkedList();
	private Attribute attribute;
	private boolean isRequired;
}
