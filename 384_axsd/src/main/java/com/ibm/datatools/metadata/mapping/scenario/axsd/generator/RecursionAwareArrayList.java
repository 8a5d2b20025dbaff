package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.xsd.XSDElementDeclaration;

/*
 * RecursionAwareArrayList has all standard behavior of an ArrayList, but its
 * indexOf() treats two XSDElementDeclarations as equal when they resolve
 * to the same element declaration.
 */
public class RecursionAwareArrayList extends ArrayList {


	private static final long serialVersionUID = -3409257860637750945L;

	/**
	 * Two element declarations that resolve to the same declaration are reported at the index of
	 * the first stored one. contains() therefore finds a reference to an element already on the
	 * list.
	 */
	public int indexOf(Object obj1) {
		if (obj1 instanceof XSDElementDeclaration) {
			XSDElementDeclaration existResolvedDeclaration = ((XSDElementDeclaration)obj1).getResolvedElementDeclaration();
			Iterator iter = iterator();
			while (iter.hasNext()) {
				Object obj2 = iter.next();
				if (obj2 instanceof XSDElementDeclaration) {
					XSDElementDeclaration newResolvedDeclaration = ((XSDElementDeclaration)obj2).getResolvedElementDeclaration();
					// Compares by identity: the two resolved declarations must be the same object.
					if (existResolvedDeclaration != null && newResolvedDeclaration != null && existResolvedDeclaration == newResolvedDeclaration) {
						return super.indexOf(obj2);
					}
				}
			}
		}
		return super.indexOf(obj1);

	}
}
