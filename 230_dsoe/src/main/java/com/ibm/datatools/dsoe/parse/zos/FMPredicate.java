/*
 * Annotatable predicate node in a tree, linked to its parent and children, with a subquery, a
 * negation flag and a unique number.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;

public interface FMPredicate extends SQLObject, Annotation {

	public FMPredicates getChildren();

	public FMPredicates getPredicates();

	public FMPredicate getParent();

	public Subquery getSubquery();
	
	public boolean isNegative();
	
	public int getUniqueNumber();
	
	

}
