package com.ibm.datatools.validation.designSuggestions;

import com.ibm.db.models.logical.Attribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Checks whether a column or attribute forms a repeating group with siblings of the same name stem
 * that differ only in trailing digits.
 */
public class RepeatingGroupRule extends AbstractModelConstraint {
	/**
	 * Siblings matched for the current target. Cleared at the start of every validate call and
	 * reported with the failure.
	 */
	private List m_elements = new ArrayList();

	@SuppressWarnings("unchecked")
	public IStatus validate(IValidationContext ctx) {
		m_elements.clear();
		boolean hasError = false;
		EObject target = ctx.getTarget();
		String variables = "";//$NON-NLS-1$

		// if target is a Column
		if (target instanceof Column) {
			Column col = (Column) target;
			// Only columns of base tables are checked.
			if (col.getTable() instanceof BaseTable) {
				if (containsRepeatingGroup(col)) {
					variables = variables + col.getName();
					// skip this column for all rules so that only one failure
					// will show up in the problems view
					ctx.skipCurrentConstraintFor(col);
					hasError = true;
				}
			}
		} else if (target instanceof Attribute) {
			Attribute att = (Attribute) target;
			if (containsRepeatingGroup(att)) {
				variables = variables + att.getName();
				ctx.skipCurrentConstraintFor(att);
				hasError = true;
			}
		}
		
		if (hasError) {
			// The matched siblings are attached to the result along with the target.
			ctx.addResults(m_elements);
			Iterator skipItor = m_elements.iterator();
			while (skipItor.hasNext()) {
				variables = variables + ", ";//$NON-NLS-1$
				SQLObject sqlObj = (SQLObject) skipItor.next();
				// Siblings are skipped too, so a group such as PHONE1, PHONE2, PHONE3 yields one
				// failure instead of one per member.
				ctx.skipCurrentConstraintFor(sqlObj);
				variables = variables + sqlObj.getName();
			}
			// The first argument lists the target and then every sibling, e.g. "PHONE1, PHONE2,
			// PHONE3". The second is the name of the target's container.
			return ctx.createFailureStatus(new Object[] {
					variables,
					((SQLObject) ((SQLObject) target).eContainer()).getName() });
		} else {
			return ctx.createSuccessStatus();
		}
	}

	/**
	 * @param aCol
	 * @return
	 * Tests if the column contains a repeating group
	 */
	private boolean containsRepeatingGroup(Column aCol) {
		boolean doesContain = false;
		String aColName = aCol.getName();
		Iterator theColItor = aCol.getTable().getColumns().iterator();
		while (theColItor.hasNext()) {
			Column theCol = (Column) theColItor.next();
			// if same column, skip it
			if (theCol.equals(aCol)) {
				// Without this skip, every element would match its own name.
				continue;
			} 
			
			if (containsRepeatingGroup(aColName, theCol.getName())) {
				m_elements.add(theCol);
				doesContain = true;
			}
		}

		return doesContain;
	}

	/**
	 * @param attri
	 * @return
	 * Tests if the attribute contains a repeating group
	 */
	private boolean containsRepeatingGroup(Attribute attri) {
		boolean doesContain = false;
		String anAttName = attri.getName();
		Iterator theAttItor = attri.getEntity().getAttributes().iterator();
		while (theAttItor.hasNext()) {
			Attribute theAtt = (Attribute) theAttItor.next();
			// if same attribute, skip it
			if (theAtt.equals(attri)) {
				continue;
			} 
			
			if (containsRepeatingGroup(anAttName, theAtt.getName())) {
				m_elements.add(theAtt);
				doesContain = true;
			}
		}
		
		return doesContain;
	}

	/**
	 * @param name1
	 * @param name2
	 * @return
	 * Tests given names, ending with numbers, to see if they represent a
	 * repeating group.  The 2 names must be identical, with optional 
	 * trailing numbers.
	 */
	private boolean containsRepeatingGroup(String name1, String name2) {
		int i = 0;
		int j = 0;

		for (i = 0; i < name1.length(); i++) {
			if (Character.isDigit(name1.charAt(i))) {
				break;
			}
		}

		String subName1 = name1.substring(0, i);

		for (j = 0; j < name2.length(); j++) {
			if (Character.isDigit(name2.charAt(j))) {
				break;
			}
		}

		String subName2 = name2.substring(0, j);

		// The parts before the first digit must be exactly equal, case included. "PHONE1" and
		// "PHONE22" both give "PHONE" and match. A name with no digits, like "PHONE", also matches
		// "PHONE2".
		if (!subName1.equals(subName2)) {
			return false;
		}

		// After the first digit every remaining character must be a digit, so "ADDR1A" never
		// matches. The loop starts at i + 1 because the character at i is already known to be a
		// digit.
		if (name1.length() > i) {
			for (int ii = i + 1; ii < name1.length(); ii++) {
				if (!Character.isDigit(name1.charAt(ii))) {
					return false;
				}
			}
		}

		if (name2.length() > j) {
			for (int jj = j + 1; jj < name2.length(); jj++) {
				if (!Character.isDigit(name2.charAt(jj))) {
					return false;
				}
			}
		}

		return true;
	}
}
