/*
 * Turns a source array data type into array properties. createModel gets a new properties object
 * from the source factory and hands it to the transform result. The inherited createTarget then
 * copies the name, label and description, and updateModel adds the cardinality and the element
 * type's name.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;

/**
 * Builds ArrayProperties (cardinality and element type name) for each source array type.
 */
public class ArrayDataTypeRule extends AbstractSQLObjectRule {

	private static ArrayDataTypeRule _INSTANCE = null;

	protected ArrayDataTypeRule() {
	}

	/**
	 * Made on the first call; every later call returns that same rule.
	 */
	public static ArrayDataTypeRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ArrayDataTypeRule();
		}
		return _INSTANCE;
	}

	/**
	 * The same instance, for the product factories.
	 */
	public static ArrayDataTypeRule getInstance_2() {
		return getInstance();
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		Object properties = srcFactory.createArrayDataTypeModel();
		// Goes to the result rather than into a parent's properties, unlike ColumnRule and
		// IndexMemberRule, which append to their target container.
		TransformUtil.addToResult(context, properties);
		return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		// This is the object createModel just returned, because createTarget stores it before
		// calling updateModel.
		ArrayProperties arrayProp = (ArrayProperties) getProperties();
		ArrayDataType srcArray = (ArrayDataType) context.getSource();
		arrayProp.setCardinality(srcArray.getMaxCardinality());
		ElementType element = srcArray.getElementType();
		// An array with no element type, or whose element has no data type, gets no base type;
		// only the type's name is kept, not the type object.
		if (element != null) {
			DataType baseType = element.getDataType();
			if (baseType != null) {
				arrayProp.setBaseType(baseType.getName());
			}
		}
	}
}
