package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Helpers that decide from the foreign keys containing an attribute whether the parent attributes
 * and relationships involved are persistent.
 */
public class PersistentPropertyHelper {

	/**
	 * Determines if persistent value of all parent key list attribute and relationship is false when relationship has been generated from parent attribute
	 *
	 * @param foreignKey <code>ForeignKey</code>
	 * @param allForeignKeysContainingAttribute <code>List</code>
	 * @param fkAttribute <code>Attribute</code>
	 * @return <code>true</code> if all key list attribute persistent properties are false, <code>false</code> otherwise
	 */
	public static boolean isAllParentAttributesOrRelationshipPersistentValueFalse( ForeignKey foreignKey , List allForeignKeysContainingAttribute , Attribute fkAttribute) {
		// Skips the given foreign key by identity and returns false as soon as another key has
		// both a persistent parent attribute and a persistent relationship; an empty list gives
		// true.
		Iterator it;
		boolean allAttributesPersistentPropertyHaveSameValue = true;
		//Check All key list that contains the attribute except the current one
		for( it = allForeignKeysContainingAttribute.iterator( ) ; it.hasNext( ); ) {
			ForeignKey fk =  (ForeignKey)it.next( );
			if( fk != foreignKey ) {
				if( getParentAttributePersistentValue( fk , fkAttribute) && getRelationshipPersistentValue( fk ) ) {
					allAttributesPersistentPropertyHaveSameValue = false;
					break;
				}
			}
		}
		return allAttributesPersistentPropertyHaveSameValue;
	}
	
	
	/**
	 * Determines if persistent value of all parent key list attribute and relationship is false when relationship has been generated from parent attribute
	 *
	 * @param allForeignKeysContainingAttribute <code>List</code>
	 * @param fkAttribute <code>Attribute</code>
	 * @return <code>true</code> if all key list attribute persistent properties are false, <code>false</code> otherwise
	 */
	public static boolean isAllParentAttributesOrRelationshipPersistentValueFalse( List allForeignKeysContainingAttribute , Attribute fkAttribute) {
		// Same test over every key in the list; an empty list gives true.
		boolean allAttributesPersistentPropertyHaveSameValue = true;
		//Check All key list that contains the attribute
		for( Iterator it = allForeignKeysContainingAttribute.iterator( ) ; it.hasNext( ); ) {
			ForeignKey fk =  (ForeignKey)it.next( );
				if( getParentAttributePersistentValue( fk, fkAttribute ) && getRelationshipPersistentValue( fk ) ) {
					allAttributesPersistentPropertyHaveSameValue = false;
					break;
				}
		}
		return allAttributesPersistentPropertyHaveSameValue;
	}
	
	
	/**
	 * Gets all List of key that contain the attribute
	 *
	 * @param attribute
	 * @return List, the List of all key
	 */
	public static List getAllForeignKeyListContainingAttributeInRelationship( Attribute attribute) {
		// Only foreign keys of the attribute's own entity are searched, and keys belonging to a
		// generalization are skipped.
		List<ForeignKey> allForeignKeysContainingAttribute = new ArrayList<ForeignKey>( 5 );
		Iterator it;
		EList foreignKeyList = attribute.getEntity( ).getForeignKeys( );
		for( it = foreignKeyList.iterator( ) ; it.hasNext( ); ) {
			ForeignKey fk = (ForeignKey)it.next( );
			//do not consider keylist for generalization
			if( fk.getGeneralization( ) == null) {
				if( fk.getAttributes( ).contains( attribute ) )
					allForeignKeysContainingAttribute.add( fk );
			}
		}
		return allForeignKeysContainingAttribute;
	}
	
	/**
	 * Determines if a keyList attribute is shared
	 *
	 * @param allForeignKeysContainingAttribute <code>List</code>
	 * @return <code>true</code> if the attribute is used in more than one key list, <code>false</code> otherwise
	 */
	public static boolean isSharedForeignKeyAttribute( List allForeignKeysContainingAttribute ) {
		// Shared means the attribute is in at least two foreign keys.
		boolean isShared = false;
		if( allForeignKeysContainingAttribute.size( ) > 1 )
			isShared = true;
		return isShared;
	}
	
	/**
	 * Gets the persistent option value of the relationship between a parent and a child
	 *
	 * @param fk foreign key
	 * @return <code>boolean</code>, value of the relationship persistent property
	 */
	public static boolean getRelationshipPersistentValue( ForeignKey fk ) {
		// The first relationship end is taken as the child end; if it is not a RelationshipEnd the
		// result stays false.
		boolean persistent = false;
		EList relationshipEndList = fk.getRelationshipEnds( );
		if( relationshipEndList!= null) {
			Object childEnd = relationshipEndList.get( 0 );
			if( ( childEnd != null ) && ( childEnd instanceof RelationshipEnd ) ) {
				Relationship rel = ( (RelationshipEnd)childEnd ).getRelationship( );
				persistent = rel.isPersistent( );
			}
		}
		return persistent;
	}
		
	/**
	 * 
	 * Gets the persistent value of the attribute corresponding to the child attribute in the list of attribute of the parent
	 * All the attribute are gotten from the parent end
	 * @param fk
	 * @param childAttribute
	 * @return the persistent value of the parent attribute, <code>true</code> if it cannot be found
	 */
	public static boolean getParentAttributePersistentValue( ForeignKey fk, Attribute childAttribute ) {
		//KeyList attributes order
		int indexOfChildAttribute = fk.getAttributes( ).indexOf( childAttribute );
		//get parent key list attribute
		boolean persistentValue = true;
		// The parent attribute is matched by position: the child attribute's index in the foreign
		// key selects the attribute at the same index in the parent key.
		EList relationshipEndList = fk.getRelationshipEnds( );
		if( relationshipEndList!= null) {
			Object relationshipChildEnd = relationshipEndList.get( 0 );
			RelationshipEnd relationshipParentEnd = null;
			if( ( relationshipChildEnd != null ) && ( relationshipChildEnd instanceof RelationshipEnd ) ) {
				Relationship rel = ( (RelationshipEnd)relationshipChildEnd ).getRelationship( );
				if( rel != null )
				 relationshipParentEnd = rel.getParentEnd( );

				if( relationshipParentEnd != null ) {
					Key key = relationshipParentEnd.getKey( );
					//retrieve corresponding attribute
					if (key!=null && key.getAttributes() != null) {
						// Example: an index of 2 needs a parent key of at least 3 attributes; with
						// a shorter key the default of true is kept.
						if (key.getAttributes( ).size() >=(indexOfChildAttribute+1)) {
							Attribute parentAttribute = (Attribute)key.getAttributes( ).get( indexOfChildAttribute );
							persistentValue = parentAttribute.isPersistent( );
						}
					}
				}
			}
		}
		return persistentValue;
	}
}
