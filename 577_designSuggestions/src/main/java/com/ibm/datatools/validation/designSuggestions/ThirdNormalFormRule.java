/*
 * Flags a column of a base table, or a logical attribute, that has a non-traceability dependency
 * on something outside the key. validate clears the shared m_elements list and then calls
 * dependsOnNonKeyColumn or dependsOnNonKeyAttribute, which record each offending dependency target
 * there. It then joins the recorded names into the third failure argument. Because m_elements is
 * an instance field reused across calls, validate must clear it first, or targets from an earlier
 * element would leak into the next message.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.db.models.logical.Attribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
 * 3NF Rule
 * - no column should depend on non-key column
 * 
 */
public class ThirdNormalFormRule extends AbstractModelConstraint {
	
	public static final String COLUMN_MESSAGE = 
		DesignSuggestionsPlugin.getResourceString("COLUMN_MESSAGE") + " "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String COLUMNS_MESSAGE = 
		DesignSuggestionsPlugin.getResourceString("COLUMNS_MESSAGE") + " "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String ATTRIBUTE_MESSAGE = 
		DesignSuggestionsPlugin.getResourceString("ATTRIBUTE_MESSAGE") + " "; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String ATTRIBUTES_MESSAGE = 
		DesignSuggestionsPlugin.getResourceString("ATTRIBUTES_MESSAGE") + " "; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Targets recorded by the last dependsOnNonKey call, in dependency order; validate reads them
	 * to build the list of names.
	 */
	private List m_elements = new ArrayList();
	
	public IStatus validate(IValidationContext ctx) {
		m_elements.clear();
		EObject target = ctx.getTarget();
		
		if (target instanceof Column) {
			Column col = (Column) target;
			if (col.getTable() instanceof BaseTable) {
				if (dependsOnNonKeyColumn(col)) {
					String depElementsStr = COLUMNS_MESSAGE;
					// Names are joined with ", " after the plural prefix; for example, targets B
					// and C give the prefix followed by "B, C".
					for (int i=0;i<m_elements.size();i++) {
						if (i>0) 
							depElementsStr += ", ";
						depElementsStr += ((Column) m_elements.get(i)).getName();
					}
					
					return ctx.createFailureStatus(new Object[] { 
							COLUMN_MESSAGE + col.getName(), col.getTable().getName(), depElementsStr });
				}
			}
				
		} else if (target instanceof Attribute){
			Attribute att = (Attribute) target;
			if (dependsOnNonKeyAttribute(att)) {
				String depElementsStr = ATTRIBUTES_MESSAGE;
				for (int i=0;i<m_elements.size();i++) {
					if (i>0) 
						depElementsStr += ", ";
					depElementsStr += ((Attribute) m_elements.get(i)).getName();
				}
				return ctx.createFailureStatus(new Object[] { 
						ATTRIBUTE_MESSAGE + att.getName(), att.getEntity().getName(), depElementsStr } );
			}
		}
		
		return ctx.createSuccessStatus();
	}
	
	private boolean dependsOnNonKeyColumn(Column col) {
		boolean dependsOnNonKeyCol = false;
		
		PrimaryKey pk = ((BaseTable) col.getTable()).getPrimaryKey();
		
		// if there is no primary key, any dependency except traceability should return true
		if (pk == null) {
			// This early return records nothing in m_elements, so the third failure argument then
			// holds only the prefix.
			Iterator<Dependency> it = col.getDependencies().iterator();
			while(it.hasNext()) {
				Dependency dep = it.next();
				if (!String.valueOf(dep.getDependencyType()).toLowerCase().contains("traceability")) {// $NON-NLS-1$ //$NON-NLS-1$
					return true;
				}
			}
		}
		
		// This loop is reached with a null key only when every dependency is traceability, so it
		// then records nothing. Otherwise each column target outside the primary key is recorded
		// and the scan continues, so every offending column is listed, not just the first.
		Iterator depColItor = col.getDependencies().iterator();
		while (depColItor.hasNext()) {
			Dependency dep = (Dependency) depColItor.next();
			
			if (String.valueOf(dep.getDependencyType()).toLowerCase().contains("traceability")) {// $NON-NLS-1$ //$NON-NLS-1$
				continue;
			}
			
			EObject depObj = dep.getTargetEnd();
			if (depObj instanceof Column) {
				// Key membership comes from the column's own isPartOfPrimaryKey flag, not from
				// pk's member list.
				if (!((Column) depObj).isPartOfPrimaryKey()) {
					m_elements.add(depObj);
					dependsOnNonKeyCol = true;
				}
			}
		}
		
		return dependsOnNonKeyCol;
	}
	
	private boolean dependsOnNonKeyAttribute(Attribute att) {
		boolean dependsOnNonKeyAtt = false;
		
		com.ibm.db.models.logical.PrimaryKey pk = att.getEntity().getPrimaryKey();
		
		// if there is no primary key, any dependency except traceability should return true
		if (pk == null) {
			Iterator<Dependency> it = att.getDependencies().iterator();
			while(it.hasNext()) {
				Dependency dep = it.next();
				if (!String.valueOf(dep.getDependencyType()).toLowerCase().contains("traceability")) {// $NON-NLS-1$ //$NON-NLS-1$
					return true;
				}
			}
		}
		
		Iterator depAttItor = att.getDependencies().iterator();
		while (depAttItor.hasNext()) {
			Dependency dep = (Dependency) depAttItor.next();
			
			if (String.valueOf(dep.getDependencyType()).toLowerCase().contains("traceability")) {// $NON-NLS-1$ //$NON-NLS-1$
				continue;
			}
			
			EObject depObj = dep.getTargetEnd();
			if (depObj instanceof Attribute) {
				// Here membership is tested against the entity key's attribute list. A null pk
				// cannot reach this line, because with no key every dependency was traceability
				// and is skipped above.
				if (!pk.getAttributes().contains(depObj)) {
					m_elements.add(depObj);
					dependsOnNonKeyAtt = true;
				}
			}
		}
		
		return dependsOnNonKeyAtt;
	}
}
