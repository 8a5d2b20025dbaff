package com.ibm.datatools.dimensional.ui.discovery;

import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.util.SQLDataTypesSwitch;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * Adapts a physical Column; the target must be a Column, as suggestClassification casts it without
 * a check.
 */
public class ColumnAdapter  extends AdapterImpl implements IDimensionalEntity {
/**
 * This switch is used to simplify the isMeasure() method of this class.
 * It yields TRUE for fixed precision data types.
 */
private static final SQLDataTypesSwitch switcher = new SQLDataTypesSwitch() {
		
		public Object caseFixedPrecisionDataType(FixedPrecisionDataType object) {
			return Boolean.TRUE;
		}
	};

	public boolean isAdapterForType(Object type) {
		// Answers both for its own class and for IDimensionalEntity.
		if (ColumnAdapter.class != type && IDimensionalEntity.class != type) { 
			return false; 
		}
		return true;
	}

	public EClass suggestClassification(boolean overrideUser) {
		Column column = (Column) target;
		
		if (!overrideUser) {
			com.ibm.db.models.dimensional.Classification cl =
				DimensionalHelper.getClassification(column);
			if (cl != null && cl.getUserDefined()) {
				return cl.eClass();
			}
		}
			
		
		// Only a measure is ever suggested; classify() ignores measures, as they are not among the
		// table-level cases.
		return isMeasure(column)? DimensionalPackage.eINSTANCE.getMeasure() : null;
	}
	
	/**
	 * @param c
	 * @return true iff the column is a fixed precision, non-key column of a table
	 * classified as a fact
	 */
	protected boolean isMeasure(Column c) {
		Classification parent = DimensionalHelper.getClassification(c.getTable());
		// The parent table's classification must be exactly a Fact; subclasses with another
		// classifier id do not qualify.
		if (parent != null && parent.eClass().getClassifierID() ==
				DimensionalPackage.FACT) {
			if (!c.isPartOfPrimaryKey() &&
				!c.isPartOfUniqueConstraint() &&
				!c.isPartOfForeignKey()
				) {
				// Identity test with Boolean.TRUE is valid because the switch only ever returns
				// that constant or null.
				if (Boolean.TRUE == switcher.doSwitch(c.getDataType())) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}

}
