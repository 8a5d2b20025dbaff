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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Dialog variant of the migration. An existing child attribute with a matching name is not made a
 * key member automatically, and its properties are not overwritten.
 */
public class ChangeKeyMigrationCommandForDialog extends ChangeKeyMigrationCommand {
	/**
	 * Attributes the child entity had beforehand. When null, matched attributes are never added to
	 * the foreign key.
	 */
	private HashSet<Attribute> originalChildEntityAttributes; 
	/**
	 * @param label the label.
	 * @param alternateKey an alternateKey
	 * @param foreignKey the foreignKey to change to
	 * @param isIdentifying whether the referencing relationship is identifying
	 */
	public ChangeKeyMigrationCommandForDialog(String label, AlternateKey alternateKey,
			ForeignKey foreignKey, boolean isIdentifying, ArrayList processedForeignKeys,
			HashSet<Attribute> originalChildEntityAttributes) {
		super(label, alternateKey, foreignKey, isIdentifying, processedForeignKeys);
		this.originalChildEntityAttributes = originalChildEntityAttributes;
	}
	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.logical.internal.ui.command.ChangeKeyMigrationCommand#migrate
	 * (com.ibm.db.models.logical.AlternateKey, com.ibm.db.models.logical.ForeignKey, 
	 * boolean, java.util.List, java.util.List)
	 */
	@Override
	protected void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, 
			  List commands, List processedForeignKeys) {
    	    	
    	// add the current foreignKey to the list of those already processed (to prevent infinite recursion)
        processedForeignKeys.add(foreignKey);
        
        boolean isSelfReference = false;
        Entity parentEntity = alternateKey.getEntity();
        Entity childEntity = foreignKey.getEntity();        
        if (parentEntity != null && childEntity != null && parentEntity == childEntity) {
        	isSelfReference = true;
        }
        
        PrimaryKey childPrimaryKey = null;
        
        cleanRelationship(foreignKey, commands);
        if (childEntity!=null){
	        childPrimaryKey = childEntity.getPrimaryKey();
	    }
        
        Vector childKeyAttributes = new Vector();
        for (Iterator it = alternateKey.getAttributes().iterator();
                it.hasNext();) {
            Attribute attribute = (Attribute) it.next();
            Attribute childAttribute = null;
            // Avoid attempting to get an attribute with the same name as itself if the key
            // is a pro alt key. This happens when the PROPK has been converted to an 
        	// ALTERNATE KEY but the changes have not been committed.
            if (!isSelfReference) {
            	childAttribute = childEntity.findAttribute(attribute.getName());
            }
            
            // check if the child column will serve as a source of propagation
            // or acceptance
            boolean acceptChildColumnAsFKMember = true;
            // Only attributes created by this migration count as accepted members. A name match
            // means the user did not ask for it.
            if (childAttribute != null) {
            	acceptChildColumnAsFKMember = false;
            } else {
                // construct new attribute in the child entity
                childAttribute = constructAttribute(childEntity, attribute, commands, isSelfReference);
            }
            
            // Matched attributes that were not original child attributes are still added to the
            // foreign key, as the base class would do. Matched original ones are left out.
            if (acceptChildColumnAsFKMember) {
            	// add the child attribute to the FK
            	addAttributeToForeignKey(foreignKey, childAttribute, commands);
            }
            else if (originalChildEntityAttributes != null && !originalChildEntityAttributes.contains(childAttribute)) {
            	// add the attribute to the FK even if it was a match it wasn't solicited
            	
            	// condition 1: child attribute was not an original child entity attribute
            	//    For compatibility with sync issue resolution, retain original behavior if the
            	//    child column wasn't an original child column.
            	addAttributeToForeignKey(foreignKey, childAttribute, commands);
            }
            
            if (isIdentifying) {
                // construct primary key if needed
                if (childPrimaryKey == null) {
                    childPrimaryKey = constructPrimaryKey(childEntity, commands);
                                       
                    Iterator referencingRelationshipIter = childEntity.getReferencingRelationshipsWithoutPrimaryKey().iterator();
                    while(referencingRelationshipIter.hasNext()) {
                    	Relationship relationship = (Relationship) referencingRelationshipIter.next();
                    	RelationshipEnd parentEnd = relationship.getParentEnd();
                    	if (parentEnd != null) {
                    		try {
                    			ICommand cmd = new SetCommand("", parentEnd,
                    					LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), childPrimaryKey);
                    			cmd.execute(monitor, null);
                    			commands.add(cmd);
                    		} catch (ExecutionException e) {}
                    	}
                    }
                }
                
                // Only newly created attributes enter the primary key. Matched ones stay out even
                // when they were added to the foreign key.
                if (acceptChildColumnAsFKMember) {
                	childKeyAttributes.add(childAttribute);
                }
            }
        }
        
        // With no accepted attributes this loop adds nothing, but the cascade below still runs.
        int index = 0;
        for (Iterator childKeyAttributesIterator = childKeyAttributes.iterator(); 
        childKeyAttributesIterator.hasNext();) {
            Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();
            if (isIdentifying && childPrimaryKey != null) {
            	// don't add the attribute to the primary key if it is already part of the
            	// primary key. This may occur if a table had a self-referencing 
            	// primary key added prior (without commit) to a primary key-foreign key
            	// relationship created to the primary key.
            	if (!childKeyAttribute.isPartOfPrimaryKey() && !isSelfReference) {
                    // add the attribute to the child primary key
                    addAttributeToPrimaryKey(childPrimaryKey, childKeyAttribute, commands, index);
                }
                index++;
            }
        }
        
        // Continue migration of child primary keys to their foreign keys.
        if (isIdentifying && childPrimaryKey != null) {
            for (Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();
                    fkIterator.hasNext();) {
                ForeignKey fk = (ForeignKey)fkIterator.next();
                
                // only migrate highest level of foreign keys (for identifying relationships)
                if (!processedForeignKeys.contains(fk)) {
                    // The recursion dispatches to this override, so the dialog rules apply at
                    // every level.
                    migrate(childPrimaryKey, fk,
                        ((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(),
                        commands, processedForeignKeys);
                }
            }
        }
	}
	

}
