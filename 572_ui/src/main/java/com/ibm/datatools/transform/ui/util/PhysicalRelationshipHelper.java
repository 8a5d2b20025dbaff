/*
 * Reads a physical foreign key's modeling-relationship annotation and turns its string details
 * into three answers: whether it is identifying, whether it is optional, and the child's logical
 * cardinality. A key without that annotation reads as non-identifying and required, with null
 * cardinality.
 */
package com.ibm.datatools.transform.ui.util;

import com.ibm.db.models.logical.CardinalityType;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * Helper class for reading relationship information from the
 * modeling annotations of physical foreign keys
 */
public class PhysicalRelationshipHelper {

	public static boolean isIdentifying(ForeignKey foreignKey) {
		EAnnotation annotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annotation == null) {
			return false;
		}
		
		// Boolean(String) yields true only for "true" in any case, so a missing detail or other
		// text gives false. The result is unboxed on return.
		Boolean isIdentifying = new Boolean((String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));
			
		return isIdentifying;
	}

	public static boolean isOptional(ForeignKey foreignKey) {
		EAnnotation annotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annotation == null) {
			return false;
		}
		
		String parentCardinality = (String) annotation.getDetails().get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
		// Only a parent multiplicity equal to ZERO_TO_ONE, ignoring case, counts as optional.
		if (parentCardinality != null && parentCardinality.equalsIgnoreCase(RDBCorePlugin.ZERO_TO_ONE)) {
			return true;
		}
			
		return false;
	}

	public static CardinalityType getChildCardinality(ForeignKey foreignKey) {
		EAnnotation annotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annotation == null) {
			return null;
		}
		
		String childCardinality = (String) annotation.getDetails().get(RDBCorePlugin.FK_CHILD_MULTIPLICITY);
		if (childCardinality != null) {
			if (childCardinality.equalsIgnoreCase(RDBCorePlugin.ONE)) {
				return CardinalityType.ONE_LITERAL;
			} else if (childCardinality.equalsIgnoreCase(RDBCorePlugin.ONE_TO_MANY)) {
				return CardinalityType.ONE_TO_MANY_LITERAL;
			} else if (childCardinality.equalsIgnoreCase(RDBCorePlugin.MANY) || childCardinality.equalsIgnoreCase(RDBCorePlugin.ZERO_TO_MANY)) {
				return CardinalityType.ZERO_TO_MANY_LITERAL;
			} else if (childCardinality.equalsIgnoreCase(RDBCorePlugin.ZERO_TO_ONE)) {
				return CardinalityType.ZERO_TO_ONE_LITERAL;
			}
		}
		
		return null;
	}
}
