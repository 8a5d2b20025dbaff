/*
 * Uses ImplicitRelationshipHandler to find implicit relationships between the target table and the
 * tables of its schema. If there are none, the table passes. Otherwise the table and every
 * relationship's child table are added as results, and the failure carries the table name and a
 * comma-separated list of child names.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.datatools.core.implicitRelationship.IImplicitRelationshipList;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationship;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class ImplicitRelationshipFinder extends AbstractModelConstraint {
	private BaseTable m_table;
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		// The target must be a BaseTable; any other type raises ClassCastException here.
		m_table = (BaseTable)target;
		EList tables = m_table.getSchema().getTables();
		IImplicitRelationshipList list = ImplicitRelationshipHandler.INSTANCE.Find(m_table, tables);
		Collection rels = list.getImplicitRelationships();
		if(rels.isEmpty()) {
			return ctx.createSuccessStatus();
		}
		Iterator relItor = rels.iterator();
		List elements = new ArrayList();
		String childNames = "";
		while(relItor.hasNext()) {
			ImplicitRelationship rel = (ImplicitRelationship)relItor.next();
			Table child = rel.getChildTable();
			elements.add(child);
			// The separator goes only between names, so children A and B give A, B.
			if(childNames.length() != 0)
				childNames += ", ";
			childNames += child.getName();				
		}
		ctx.addResult(m_table);
		ctx.addResults(elements);
		
		return ctx.createFailureStatus(new Object[] { m_table.getName(),  childNames });
	}

}
