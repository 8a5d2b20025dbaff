package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Implements a command to propagate the specialized entity's AlternateKey to childEntities's PrimaryKey,
 * leaving attributes that already exist on the child entity out of the primary key.
 */

public class GeneralizationChangeKeyMigrationCommandForDialog extends GeneralizationChangeKeyMigrationCommand
{
	/**
	 * The child entity's attributes before the change. When this is null, an attribute that
	 * already exists on the child is never added to the foreign key.
	 */
	private HashSet<Attribute> originalChildEntityAttributes;
	
	/**
     * Constructor for GeneralizationChangeKeyMigrationCommandForDialog
     * @param label a description of the changes made by this command as it would
     *        be presented to a user.
     * @param key the key to be migrated
     * @param foreignKey the foreign key that references the Entity
     *        for which the subtypeChange occurred
     * @param originalChildEntityAttributes the attributes the child entity had originally
     */
	public GeneralizationChangeKeyMigrationCommandForDialog(String label,
		AlternateKey key,
		ForeignKey foreignKey,
		HashSet<Attribute> originalChildEntityAttributes) {

		super(label,key,foreignKey);
		this.originalChildEntityAttributes = originalChildEntityAttributes;
	}

	 /**
	  * Differs from the base migration for a parent attribute whose name already exists on the
	  * child. The child attribute's properties are left unchanged and it never joins the primary
	  * key. It joins the foreign key only when it is not one of the original child attributes.
	  */
	 protected void migrate(AlternateKey alternateKey,
								ForeignKey foreignKey,
								List commands,
								List processedForeignKeys)
	 {
			processedForeignKeys.add(foreignKey);
			
			alternateKey.getEntity();
			Entity subtypeEntity = foreignKey.getEntity();
			
			PrimaryKey childPrimaryKey = null;
			 
			// clean the previous generalization association if it exists
			cleanGeneralization(foreignKey,commands);
			 
			if (subtypeEntity != null)
			{
				childPrimaryKey = subtypeEntity.getPrimaryKey();
			}
			
			Vector childKeyAttributes = new Vector();
			Iterator it = alternateKey.getAttributes().iterator();
			while (it.hasNext())
			{
				Attribute attribute = (Attribute)it.next();

				// Look for a matching attribute on the child entity.
				Attribute childAttribute = subtypeEntity.findAttribute(attribute.getName());
				
				boolean acceptChildColumnAsFKMember = true;
				
				if (childAttribute != null)
				{
					// If the column already exists on the child entity, do not include it in FK migration.
					acceptChildColumnAsFKMember=false;
				}
				// Otherwise, Create a new attribute on the child entity
				else
				{
					childAttribute = constructAttribute(subtypeEntity, attribute, commands);
			}
				// Add the child attribute to the ForeignKey for all parent entity names,
				// but not for the same columns
				if (acceptChildColumnAsFKMember)
				{
					addAttributeToForeignKey(foreignKey, childAttribute, commands);
				} else
				{
					// If this column does not match one from the original entity, add it to the foreign key.
					if ((originalChildEntityAttributes != null) && (!originalChildEntityAttributes.contains(childAttribute)))
						addAttributeToForeignKey(foreignKey, childAttribute, commands);
				}

				// If the subtypeEntity does not have a primary key then create
				// one and set the orphaned parent end of the parent relationships to the
				// new primary key
				if (childPrimaryKey == null)
				{
					childPrimaryKey = constructPrimaryKey(subtypeEntity, commands);
					Iterator referencingRelationshipIter = subtypeEntity.getReferencingRelationshipsWithoutPrimaryKey().iterator();

					while (referencingRelationshipIter.hasNext())
					{
						Relationship relationship = (Relationship)referencingRelationshipIter.next();
						RelationshipEnd parentEnd = relationship.getParentEnd();
						if (parentEnd != null)
						{
							try
							{
								ICommand cmd = new SetCommand("", parentEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), childPrimaryKey);
								cmd.execute(monitor, null);
								commands.add(cmd);
							}
							catch (ExecutionException ignore1)
							{
							}
						}
					}
				}
				
				// as long as the column does not match one from the original child (subtype entity)
				if (acceptChildColumnAsFKMember)
				{
					// Only attributes created here reach the primary key, so index below counts
					// only those attributes.
					childKeyAttributes.add(childAttribute);
				}
			}

			// Add any child key attributes to the primary key.
			int index=0;
			Iterator childKeyAttributesIterator=childKeyAttributes.iterator();
			while (childKeyAttributesIterator.hasNext())
			{
				Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();

				if (childPrimaryKey != null)
				{
					// Do not add the key attributes if they are already part of the primary key.
					if (!childKeyAttribute.isPartOfPrimaryKey())
					{
						addAttributeToPrimaryKey(childPrimaryKey,childKeyAttribute, commands, index);
					}
					index++;
				}
			}

			// Continue migration with keyRelationships based on this entities primary key.
			if (childPrimaryKey != null)
			{
				Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();

				while (fkIterator.hasNext())
				{
					ForeignKey fk = (ForeignKey) fkIterator.next();

					if (!processedForeignKeys.contains(fk))
					{
					  // The recursion dispatches to this override again, so the same rules apply
					  // at every level below.
					  migrate(childPrimaryKey, fk, commands, processedForeignKeys);
					}
				}
			}
		}
}
