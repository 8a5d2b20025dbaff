/*
 * Content extractor for array data types: canAccept admits only ArrayDataType sources, and execute
 * returns the list held in the source's "datatype" EMF feature. When the source's EClass has no
 * such feature, execute returns a new one-element list holding the source itself. getInstance
 * hands out one shared instance.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.transformation.lib.ConstantManager;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ArrayDataTypeExtractor extends AbstractContentExtractor {

	private static ArrayDataTypeExtractor _INSTANCE = null;

	protected ArrayDataTypeExtractor() {
		super();
	}

	/**
	 * Lazily creates the shared instance on first call.
	 */
	public static ArrayDataTypeExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ArrayDataTypeExtractor();
		}
		return _INSTANCE;

	}

	public Collection execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		SQLObject sqlObject = (SQLObject) srcModel;
		// Looks the feature up by name on the source's EClass; null means that class has no such
		// feature.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature(
				ConstantManager.DATATYE);
		List<DataType> dataTypes = null;
		if (feature != null) {
			// Returns the list exactly as eGet returns it.
			dataTypes = ((List<DataType>) sqlObject.eGet(feature));
		} else {
			// Fallback case: the source becomes the only element, so the result has size 1; the
			// cast throws ClassCastException if the source is not a DataType.
			dataTypes = new ArrayList<DataType>();
			dataTypes.add((DataType) sqlObject);
		}
		return dataTypes;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		boolean isCanAccept = (object instanceof ArrayDataType);
		return isCanAccept;
	}

}
