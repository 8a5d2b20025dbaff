package com.ibm.datatools.diagram.logical.internal.ie.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Command to create a relationship using the default IE properties
 *
 */
public class CreateForeignKeyRelationshipCommand extends AbstractSQLObjectCreationCommand {
	
	private static final String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.ER.PALETTE.CREATE_RELATIONSHIP"); //$NON-NLS-1$

	private Entity child, parent;
	private RelationshipEnd childEnd, parentEnd;
	private IELogicalType type;
	
	private void setProperties(Relationship newRelationship) {

		childEnd = newRelationship.getChildEnd();
		parentEnd = newRelationship.getParentEnd();

		// Identifying, mandatory and one-to-one relationships all set the parent end to ONE and
		// mark every foreign key attribute required. They differ only in child cardinality and
		// relationship type.
		if (type == IELogicalType.IDENTIFYING) {
			// (IDENTIFYING) Foreign key contains foreign key attributes -- attributes can be marked as required.
			childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
			parentEnd.setCardinality(CardinalityType.ONE_LITERAL);

			changeRequiredFieldToTrue(newRelationship);
		} else if (type == IELogicalType.NON_IDEN_MANDATORY) {
			// (NON-IDENTIFYING Mandatory) Foreign key contains foreign key attributes -- attributes can be marked as required.
			childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
			parentEnd.setCardinality(CardinalityType.ONE_LITERAL);

			changeRequiredFieldToTrue(newRelationship);
		} else if (type == IELogicalType.NON_IDEN_ONE2ONE) {
			// (NON-IDENTIFYING One-to-one) Foreign key contains foreign key attributes -- attributes can be marked as required.
			childEnd.setCardinality(CardinalityType.ZERO_TO_ONE_LITERAL);
			parentEnd.setCardinality(CardinalityType.ONE_LITERAL);

			changeRequiredFieldToTrue(newRelationship);
		} else if (type == IELogicalType.NON_IDEN_OPTIONAL) {
			// (NON-IDENTIFYING Optional) Foreign key contains foreign key attributes -- attributes can be marked as not required.
			childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
			parentEnd.setCardinality(CardinalityType.ZERO_TO_ONE_LITERAL);
			// Optional relationships clear Required on foreign key attributes, with exceptions. An
			// attribute stays required if it is also in a primary or alternate key, or if it is
			// shared with another foreign key whose relationship is mandatory.
			newRelationship.setExistenceOptional(true);

			Key key = newRelationship.getChildEnd().getKey();

			if (key != null && key instanceof ForeignKey) {
				for (Iterator<Attribute> attributes = key.getAttributes().iterator(); attributes.hasNext();) {
					Attribute att = attributes.next();

					boolean isSharedFkAttributeOfMandatoryRelationships = isSharedForeignKeyAttributeOfMandatoryRelationships(
							(ForeignKey) key, att);

					if (!isSharedFkAttributeOfMandatoryRelationships && !att.isPartOfPrimaryKey() && !att.isPartOfAlternateKey()) {
						EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_Required();
						// These set commands run through the plugin command manager, not
						// commandExecuted. They are therefore separate from the composed creation
						// command.
						DataToolsPlugin.getDefault().getCommandManager().execute(
								CommandFactory.INSTANCE.createSetCommand(getLabel(), att, feature, Boolean.FALSE));
					}
				}
			}
		} else if (type == IELogicalType.NON_SPECIFIC) {
			// (NON_SPECIFIC) It is ZERO_TO_MANY on the parent side and ZERO_TO_MANY on the child side.
			childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
			parentEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
			// For non-specific relationships, attribute Required flags are left unchanged.
			newRelationship.setExistenceOptional(true);
		}
	}

	private void changeRequiredFieldToTrue(Relationship newRelationship) {
		Key key = newRelationship.getChildEnd().getKey();

		// A child end with no key, or a key that is not a ForeignKey, leaves all attributes
		// untouched.
		if (key != null && key instanceof ForeignKey) {
			for (Iterator<Attribute> attributes = key.getAttributes().iterator(); attributes.hasNext();) {
				Attribute att = attributes.next();

				att.setRequired(true);
			}
		}
	}

	/**
	 * As per IE rules, if an attribute is part of multiple foreign key and it is part of at least one non-optional relationship, then keep the required as true
	 * @param fKey the foreign key being made optional
	 * @param att the foreign key attribute to check
	 * @return true if another foreign key of a mandatory relationship shares the attribute
	 */
	private boolean isSharedForeignKeyAttributeOfMandatoryRelationships(final ForeignKey fKey, final Attribute att) {

		boolean isSharedFkAttributeOfMandatoryRelationships = false;
		for (Iterator<ForeignKey> fkIter = att.getAssociatedForeignKeys().iterator(); fkIter.hasNext();) {
			final ForeignKey associatedFk = fkIter.next();
			// Reads the relationship through the first relationship end only. This assumes every
			// associated foreign key has at least one end.
			final boolean isCurrentRelationshipOptional = ((RelationshipEnd) associatedFk.getRelationshipEnds().get(0)).getRelationship()
					.isExistenceOptional();

			// The foreign key being made optional is skipped. Only another, mandatory relationship
			// keeps the attribute required.
			if (associatedFk != fKey && !isCurrentRelationshipOptional) {
				isSharedFkAttributeOfMandatoryRelationships = true;
				break;
			}
		}
		return isSharedFkAttributeOfMandatoryRelationships;
	}

	/**
	 * Gets a relationship command
	 * 
	 * @return The relationship creation command.
	 */
	private CommandResult getRelationshipCommand() {

		RelationshipType theType = RelationshipType.IDENTIFYING_LITERAL;

		// Validate selected relationship depending on the tool chosen:
		if (type == IELogicalType.IDENTIFYING) {
			theType = RelationshipType.IDENTIFYING_LITERAL;
		} else if (type == IELogicalType.NON_SPECIFIC) {
			theType = RelationshipType.NON_SPECIFIC_LITERAL;
		} else {
			theType = RelationshipType.NON_IDENTIFYING_LITERAL;
		}

		// Check for self relationship:
		if (child != null && parent != null && child.equals(parent))
			theType = RelationshipType.NON_IDENTIFYING_LITERAL;

		commandExecuted.compose(LogicalCommandFactory.INSTANCE.createAddEntityRelationshipCommand(
				getLabel(), parent, child, theType));

		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
		}

		// Properties are applied to the first Relationship among the affected objects. If none
		// exists, for example because the swallowed execution failed, the result is cancelled.
		for (Iterator<?> iter = commandExecuted.getAffectedObjects().iterator(); iter.hasNext();) {

			Object next = iter.next();

			if (next instanceof Relationship) {
				setProperties((Relationship) next);
				return CommandResult.newOKCommandResult(next);
			}
		}

		return CommandResult.newCancelledCommandResult();
	}

	/**
	 * Creates a new <code>CreateForeignKeyRelationshipCommand</code>
	 * 
	 * @param req
	 *            the create relationship request
	 */
	public CreateForeignKeyRelationshipCommand(CreateRelationshipRequest req) {
		super(LABEL, LogicalDataModelPackage.eINSTANCE.getForeignKey(), null);
		parent = req.getSource() instanceof Entity ? (Entity) req.getSource() : null;
		child = req.getTarget() instanceof Entity ? (Entity) req.getTarget() : null;
		// The element type is cast to IELogicalType, so requests of any other element type fail
		// here with a ClassCastException.
		type = (IELogicalType) req.getElementType();
	}

	protected CommandResult execute() throws ExecutionException {

		CommandResult commandResult = CommandResult.newCancelledCommandResult();

		// Create the relationship between the two entities:
		if (parent != null && child != null) {
			commandResult = getRelationshipCommand();
		}

		return commandResult;
	}
}
