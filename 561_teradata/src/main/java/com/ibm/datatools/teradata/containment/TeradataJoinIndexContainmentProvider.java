/*
 * Places a join index model object in the model tree: its container is its schema, it sits under
 * the schema's tables feature, and its children are the base class's elements plus its own
 * indexes. getContainedElements and getContainer cast their argument to TeradataJoinIndex, so
 * other object types throw ClassCastException.
 */
package com.ibm.datatools.teradata.containment;

import com.ibm.db.models.teradata.TeradataJoinIndex;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataJoinIndexContainmentProvider extends
		AbstractContainmentProvider {

	
	
	@SuppressWarnings("unchecked")
	public Collection getContainedElements(EObject obj) {
		Collection result = super.getContainedElements(obj);
		TeradataJoinIndex joinIndex = (TeradataJoinIndex)obj;
		result.addAll(joinIndex.getIndex());
		return result;
	}

	public EObject getContainer(EObject obj) {
		return ((TeradataJoinIndex)obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return SQLSchemaPackage.eINSTANCE.getSchema_Tables();
	}

	public String getGroupId(EObject obj) {
		return TeradataGroupID.JOIN_INDEX;
	}

}
