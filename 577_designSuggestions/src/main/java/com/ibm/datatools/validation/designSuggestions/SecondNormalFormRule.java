/*
 * Flags a column of a base table, or a logical attribute, whose non-traceability dependencies
 * leave out at least one member of its primary key. validate gathers the column or attribute
 * targets of those dependencies into a Vector. It then passes that Vector to
 * dependsOnAllKeyColumns or dependsOnAllKeyAttributes, which walk the key members and test each
 * for membership. Elements with no such dependencies, or whose table or entity has no primary key,
 * pass.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.db.models.logical.Attribute;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * This rule checks for:
 * 
 * 2NF Rule
 * - a column that has dependencies must depend on all key columns if the
 * table has a primary key
 * 
 */
public class SecondNormalFormRule extends AbstractModelConstraint {
	
	/**
	 * Prefix for the first failure argument; the trailing space separates it from the element name
	 * appended in validate.
	 */
	public static final String COLUMN_MESSAGE = 
		DesignSuggestionsPlugin.getResourceString("COLUMN_MESSAGE") + " "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String ATTRIBUTE_MESSAGE = 
		DesignSuggestionsPlugin.getResourceString("ATTRIBUTE_MESSAGE") + " "; //$NON-NLS-1$ //$NON-NLS-2$
	
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();
		
		if (target instanceof Column) {
			Column col = (Column) target;
			if (col.getTable() instanceof BaseTable) {
				Iterator depItor = col.getDependencies().iterator();
				Vector depCols = new Vector();

				while (depItor.hasNext()) {
					Dependency dep = (Dependency) depItor.next();
					EObject targetEnd = dep.getTargetEnd();
					// Dependencies whose type text contains "traceability", in any letter case,
					// are ignored, so only the remaining dependencies count toward the key check.
					if (String.valueOf(dep.getDependencyType()).toLowerCase().contains("traceability")) {// $NON-NLS-1$ //$NON-NLS-1$
						continue;
					}
					// Targets that are not columns are neither collected nor able to cause a
					// failure.
					if (targetEnd instanceof Column) {
						depCols.add(targetEnd);
					}
				}
				
				// A column left with no collected targets is not checked at all, so it passes even
				// when the table has a key.
				if (depCols.size() > 0) { 
					if (!dependsOnAllKeyColumns(col, depCols)) {
						return ctx.createFailureStatus(new Object[] { 
								COLUMN_MESSAGE + col.getName(), col.getTable().getName() });
					}
				}
			}
		} else if (target instanceof Attribute){
			Attribute att = (Attribute) target;
			Iterator depItor = att.getDependencies().iterator();
			Vector depCols = new Vector();

			while (depItor.hasNext()) {
				Dependency dep = (Dependency) depItor.next();
				EObject targetEnd = dep.getTargetEnd();
				if (String.valueOf(dep.getDependencyType()).toLowerCase().contains("traceability")) {// $NON-NLS-1$ //$NON-NLS-1$
					continue;
				}
				if (targetEnd instanceof Attribute) {
					depCols.add(targetEnd);
				}
			}
			
			if (depCols.size() > 0) { 
				if (!dependsOnAllKeyAttributes(att, depCols)) {
					return ctx.createFailureStatus(new Object[] { 
							ATTRIBUTE_MESSAGE + att.getName(), att.getEntity().getName() });
				}
			}
		}
		
		return ctx.createSuccessStatus();
	}
	
	/**
	 * Returns false at the first key column missing from the targets, using Vector.contains and
	 * therefore equals. For key (A, B) and targets [A], B is missing and the rule fails; targets
	 * [A, B, C] pass, since extra targets are allowed.
	 */
	private boolean dependsOnAllKeyColumns(Column col, Vector dependsOnCols) {
		boolean dependsOnAll = true;
		PrimaryKey pk = ((BaseTable) col.getTable()).getPrimaryKey();
		// With no primary key there is nothing to be missing, so the column counts as compliant.
		if (pk == null) {
			return true;
		}
		
		Iterator keyColItor = pk.getMembers().iterator();
		while (keyColItor.hasNext()) {
			Column keyCol = (Column) keyColItor.next();
			
			if (!dependsOnCols.contains(keyCol)) {
				dependsOnAll = false;
				break;
			}
		}
		
		return dependsOnAll;
	}
	
	/**
	 * Same test as dependsOnAllKeyColumns, over the attributes of the entity's logical primary
	 * key.
	 */
	private boolean dependsOnAllKeyAttributes(Attribute att, Vector dependsOnAtts) {
		boolean dependsOnAll = true;
		com.ibm.db.models.logical.PrimaryKey pk = att.getEntity().getPrimaryKey();
		if (pk == null) {
			return true;
		}
		
		Iterator keyAttItor = pk.getAttributes().iterator();
		while (keyAttItor.hasNext()) {
			Attribute keyAtt = (Attribute) keyAttItor.next();
			
			if (!dependsOnAtts.contains(keyAtt)) {
				dependsOnAll = false;
				break;
			}
		}
		
		return dependsOnAll;
	}
}
