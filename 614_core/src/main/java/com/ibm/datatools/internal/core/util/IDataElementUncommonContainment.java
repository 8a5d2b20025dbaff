package com.ibm.datatools.internal.core.util;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Where an element whose owner is not its containment parent belongs (e.g. a table space listed by
 * its partition group or buffer pool): the owner, the owner's list the element is in, and the
 * owner's reference that holds it. Contributed by vendors through {@link DataElementUtilities}.
 */
public interface IDataElementUncommonContainment {

	/** The elements listed with the object by its owner; null where it has none. */
	Collection getSiblings(SQLObject sqlobj);

	/** The owner that lists the object; null where it has none. */
	EObject getContainer(SQLObject sqlobj);

	/** The owner's reference that lists the object; null where it has none. */
	EReference getFeature(SQLObject sqlobj);
}
