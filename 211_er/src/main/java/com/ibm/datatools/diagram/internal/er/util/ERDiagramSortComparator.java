package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.db.models.logical.Attribute;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * Comparator class that is used to sort name and data types.
 */
public class ERDiagramSortComparator
  implements Comparator
{
	public static final String ATTRIBUTE_TYPE = "attributes";

	public static final String COLUMN_TYPE = "columns";

	public static final String ATTR_DATATYPE_TYPE = "attributeDatatype";

	public static final String COL_DATATYPE_TYPE = "columnDatatype";

	public static final String ASC = "ASC";

	public static final String DESC = "DESC";

	private String objectType = null;

	private String sortDirection = null;

	/**
	 * objectType must be non-null and should be one of the four type constants; sortDirection
	 * applies only to name sorting.
	 */
	public ERDiagramSortComparator(final String objectType, final String sortDirection)
	{
		this.objectType = objectType;
		this.sortDirection = sortDirection;
	}

	public int compare(Object object1, Object object2)
	{
		// For name sorting, both objects must be ENamedElement with non-null names, or a
		// ClassCastException or NullPointerException follows.
		if (this.objectType.equals(ERDiagramSortComparator.ATTRIBUTE_TYPE)
				|| this.objectType.equals(ERDiagramSortComparator.COLUMN_TYPE)) {
			// ***********************
			// * SORTING BY NAME *
			// ***********************
			// using compareToIgnoreCase and casting to ENamedElement since the 
			// attribute and column objects use it already
			if (ERDiagramSortComparator.DESC.equals(this.sortDirection)) {
				// Descending order swaps the operands instead of negating the result.
				return ((ENamedElement) object2).getName().compareToIgnoreCase(((ENamedElement) object1).getName());
			} else {
				return ((ENamedElement) object1).getName().compareToIgnoreCase(((ENamedElement) object2).getName());
			}
		} else if (this.objectType.equals(ERDiagramSortComparator.ATTR_DATATYPE_TYPE)) {
			// *****************************
			// * SORTING BY ATTR DATATYPE *
			// *****************************
			// Since datatypes dont need to be cased-sensitive 
			// we can just use the compareToIgnoreCase method off a String
			return ((Attribute) object1).getDataType().compareToIgnoreCase(((Attribute) object2).getDataType());
		} else if (this.objectType.equals(ERDiagramSortComparator.COL_DATATYPE_TYPE)) {
			// ******************************
			// * SORTING BY COLUMN DATATYPE *
			// ******************************
			// Since datatypes dont need to be cased-sensitive 
			// we can just use the compareToIgnoreCase method off a String 
			// So just need to make sure that the datatypes have valid values

			if (((Column) object1).getDataType() != null && ((Column) object2).getDataType() != null) {
				return ((Column) object1).getDataType().getName()
						.compareToIgnoreCase(((Column) object2).getDataType().getName());
			}
		}

		// An unknown objectType makes every pair equal, so a stable sort leaves the order
		// unchanged.
		return 0;
	}
}
