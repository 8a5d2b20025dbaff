/*
 * Suggests a dimensional classification for the logical attribute this adapter is attached to. It
 * returns an existing user-defined classification unless overrideUser is set. Otherwise it returns
 * the Measure class or null.
 */
package com.ibm.datatools.dimensional.ui.discovery;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;

public class AttributeAdapter extends AdapterImpl implements IDimensionalEntity {

	public EClass suggestClassification(boolean overrideUser) {
		Attribute attribute = (Attribute) target;
		
		// With overrideUser false the user's choice wins, so a user-defined classification is
		// returned even when the attribute looks like a measure.
		if (!overrideUser) {
			Classification cl = DimensionalHelper.getClassification(attribute);
			if (cl != null && cl.getUserDefined()) {
				return cl.eClass();
			}
		}
		return isMeasure(attribute)? DimensionalPackage.eINSTANCE.getMeasure() : null;
	}
	/**
	 * @param attribute
	 * @return true iff the attribute is a numeric, non-key attribute of a fact entity
	 */
	protected boolean isMeasure(Attribute attribute) {
		if (DimensionalHelper.getFact(attribute.getEntity()) == null) {
			return false;
		}
		if (!attribute.isPartOfPrimaryKey() &&
			!attribute.isSurrogateKey() &&
			!attribute.isPartOfAlternateKey() &&
			!attribute.isPartOfForeignKey()) {
			return DataTypeHelper.getInstance().isNumeric(attribute.getDataType());
		}
		return false;
	}
}
