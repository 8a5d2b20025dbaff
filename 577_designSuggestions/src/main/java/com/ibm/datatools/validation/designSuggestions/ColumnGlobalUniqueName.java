/*
 * Checks that a column of a base table, or a logical attribute, shares its name with no other
 * column of any base table in the same schema, or with no attribute of any entity in the same
 * package. The finder methods fill m_elements with every same-named element. validate then reports
 * the target and those matches as one failure, whose single argument lists each of them as
 * container.name. Each reported element is also marked so the constraint is skipped for it, so one
 * group of duplicates yields one problem rather than one per member.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class ColumnGlobalUniqueName extends AbstractModelConstraint {
	/**
	 * Holds the matches the finder methods collect for the current target; it is cleared at the
	 * start of each validate call so that matches from earlier targets are not reported again.
	 */
	private List m_elements = new ArrayList();
	public IStatus validate(IValidationContext ctx) {
		m_elements.clear();
		boolean hasError = false;
		EObject target = ctx.getTarget();
		String variables = "";
		if (target instanceof Column) {
			Column col = (Column) target;
			Table parentTable = col.getTable();
			if (parentTable instanceof BaseTable) {
				boolean hasDuplicate = findDuplicateNameForColumn(col);
				if (hasDuplicate) {					
					variables += col.getTable().getName();
					variables += '.';
					variables += col.getName();
					// Skipping the target here, and each match below, keeps the other members of
					// the group from raising the same problem when they are validated later.
					ctx.skipCurrentConstraintFor(col);
					hasError = true;
				}
			}			
		}
		else if (target instanceof Attribute) {
			Attribute att = (Attribute) target;
			boolean hasDuplicate = findDuplicateNameForAttribute(att);
			if (hasDuplicate) {
				variables += att.getEntity().getName();
				variables += '.';
				variables += att.getName();
				ctx.skipCurrentConstraintFor(att);
				hasError = true;
			}			
		}		
		if (hasError) {
			ctx.addResults(m_elements);
			Iterator skipItor = m_elements.iterator();
			while(skipItor.hasNext()) {
				// Example: target ORDERS.ID with matches CUSTOMER.ID and ITEM.ID gives ORDERS.ID,
				// CUSTOMER.ID, ITEM.ID, where each match's prefix is the name of its container.
				variables += ", "; //$NON-NLS-1$
				SQLObject sqlObj = (SQLObject)skipItor.next();
				ctx.skipCurrentConstraintFor(sqlObj);
				variables += ((SQLObject)sqlObj.eContainer()).getName();
				variables += '.';
				variables += sqlObj.getName();
				
			}
			return ctx.createFailureStatus(new Object[] { variables });
		}
		else {
			return ctx.createSuccessStatus();
		}		
	}
	private boolean findDuplicateNameForColumn(Column col) {
		boolean hasDup = false;
		String colName = col.getName();
		Iterator tableItor = col.getTable().getSchema().getTables().iterator();
		while (tableItor.hasNext()) {
			Table aTable = (Table) tableItor.next();
			if (!(aTable instanceof BaseTable))
				continue;
			Iterator colItor = aTable.getColumns().iterator();
			while (colItor.hasNext()) {
				Column aCol = (Column) colItor.next();
				// A pair where one side is in a foreign key and the other is in a primary key is
				// not counted, so a key column repeated in a referencing table is allowed.
				if (aCol.isPartOfForeignKey() && col.isPartOfPrimaryKey())
					continue;
				if (aCol.isPartOfPrimaryKey() && col.isPartOfForeignKey())
					continue;
				if (aCol.equals(col))
					continue;
				if(colName.equals(aCol.getName())) {
					m_elements.add(aCol);
					hasDup = true;
				}
			}
		}
		return hasDup;
	}
	
	private boolean findDuplicateNameForAttribute(Attribute att) {
		boolean hasDup = false;
		
		String attName = att.getName();
		Iterator entityItor = att.getEntity().getPackage().getContents().iterator();
		while(entityItor.hasNext()) {
			Object obj = entityItor.next();
			if (!(obj instanceof Entity))
				continue;
			Iterator attItor = ((Entity)obj).getAttributes().iterator();
			while(attItor.hasNext()) {
				Attribute anAtt = (Attribute)attItor.next();
				if (anAtt.isPartOfPrimaryKey() && att.isPartOfForeignKey())
					continue;
				if (anAtt.isPartOfForeignKey() && att.isPartOfPrimaryKey())
					continue;
				if (anAtt.equals(att))
					continue;
				if(attName.equals(anAtt.getName())) {
					m_elements.add(anAtt);
					hasDup = true;
				}
			}			
		}
		return hasDup;
		
	}
}
