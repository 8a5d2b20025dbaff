/*
 * Property tester for isNotTemporalColumn that answers false when the receiver looks temporal. A
 * Column counts as temporal if its owning Table has a set temporalTable feature. Any SQLObject
 * also counts as temporal if its own beginPeriod, endPeriod or transStartID feature is set.
 * Features are found by name, so EClasses lacking them simply skip that check, and any other
 * receiver or property answers true.
 */
package com.ibm.datatools.project.internal.ui.explorer.tester;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TemporalColumnPropertyTester extends PropertyTester {

	private static final String PROPERTY_SUPPORTS_TEMPORAL = "isNotTemporalColumn"; //$NON-NLS-1$

	private static final String BEGIN_PERIOD_PROPERTY = "beginPeriod"; //$NON-NLS-1$

	private static final String END_PERIOD_PROPERTY = "endPeriod"; //$NON-NLS-1$

	private static final String TRANS_ID_PROPERTY = "transStartID"; //$NON-NLS-1$
	
	private static final String HISTORY_PROPERTY = "temporalTable"; //$NON-NLS-1$


	public TemporalColumnPropertyTester() {
		super();
	}

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof SQLObject && PROPERTY_SUPPORTS_TEMPORAL.equals(property)) {
			SQLObject sqlObject = (SQLObject)receiver;
			EStructuralFeature beginPeriod = sqlObject.eClass().getEStructuralFeature(BEGIN_PERIOD_PROPERTY);
			EStructuralFeature endPeriod   = sqlObject.eClass().getEStructuralFeature(END_PERIOD_PROPERTY);
			EStructuralFeature transId     = sqlObject.eClass().getEStructuralFeature(TRANS_ID_PROPERTY);
			// Only the owning table's history link is checked here; a column of a view or other
			// non-Table owner falls through to its own period checks.
			if ( sqlObject instanceof Column ){
				Column col = (Column)sqlObject;
				if ( col.getTable() instanceof Table ){
					EStructuralFeature table = col.getTable().eClass().getEStructuralFeature(HISTORY_PROPERTY);
					if (table != null && col.getTable().eIsSet(table)){
						return false;
					}
				}
			}
			// Any one set feature is enough: a column with only endPeriod set still answers false.
			if (beginPeriod != null && sqlObject.eIsSet(beginPeriod))
				return false;
			if (endPeriod != null && sqlObject.eIsSet(endPeriod))
				return false;
			if (  transId != null && sqlObject.eIsSet(transId))
				return false;			
		}
		return true;
	}

}
