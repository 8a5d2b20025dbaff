/*
 * Checks that each table or logical entity being validated has a primary key, and returns a
 * failure status naming the element when it does not. validate picks a check by target type. A
 * table passes only with its own key. An entity also passes when a supertype reached through its
 * generalizations has one. The recursive entity search shares one list of visited generalizations,
 * and targets of any other type succeed.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class PrimaryKeyCheck extends AbstractModelConstraint {
	/**
	 * The trailing space separates the localized prefix from the element name appended on failure.
	 */
	public final static String TABLE_MESSAGE = DesignSuggestionsPlugin.getResourceString("TABLE_MESSAGE") + " ";
	public final static String ENTITY_MESSAGE = DesignSuggestionsPlugin.getResourceString("ENTITY_MESSAGE") + " ";
	/**
	 * Overwritten by each validate call that receives a table target.
	 */
	private BaseTable m_table;
	private Entity m_entity;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.validation.AbstractModelConstraint#validate(org.eclipse
	 * .emf.validation.IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		boolean validPK = true;
		if (target instanceof BaseTable) {
			m_table = (BaseTable) target;
			validPK = containsValidPK(m_table);
			if (!validPK) {
				ctx.addResult(m_table);
				return ctx.createFailureStatus(new Object[] { TABLE_MESSAGE + m_table.getName() });
			}
		} else if (target instanceof Entity) {
			m_entity = (Entity) target;
			// A fresh list per validation keeps visited generalizations from carrying over between
			// entities.
			validPK = containsValidPK(m_entity, new ArrayList());
			if (!validPK) {
				ctx.addResult(m_entity);
				return ctx.createFailureStatus(new Object[] { ENTITY_MESSAGE + m_entity.getName() });
			}
		}
		return ctx.createSuccessStatus();
	}

	/**
	 * Determines if the table has a PK assigned
	 */
	protected boolean containsValidPK(BaseTable table) {
		PrimaryKey pk = table.getPrimaryKey();
		if (pk == null) {
			return false;
		}
		return true;
	}

	/**
	 * Determines if the entity has a PK assigned either through itself or one
	 * of its ancestors
	 */
	protected boolean containsValidPK(Entity entity, List processedGeneralizations) {
		com.ibm.db.models.logical.PrimaryKey pk = entity.getPrimaryKey();
		if (pk != null) {
			return true;
		}
		// When isRoot reports true, the result is false without walking any generalizations.
		if (entity.isRoot()) {
			return false;
		}
		Iterator itor = entity.getGeneralizations().iterator();
		while (itor.hasNext()) {
			Generalization gen = (Generalization) itor.next();
			// Skipping visited generalizations ends recursion on a cyclic hierarchy and avoids
			// rechecking shared ancestors.
			if (processedGeneralizations.contains(gen)) {
				continue;
			}
			processedGeneralizations.add(gen);
			Entity superType = gen.getSupertype();
			if (superType != null) {
				// Depth-first: if A lacks a key and its supertype B inherits one from C, the
				// search goes A, B, C and returns true back up.
				if (containsValidPK(superType, processedGeneralizations)) {
					return true;
				}
			}
		}
		return false;
	}
}
