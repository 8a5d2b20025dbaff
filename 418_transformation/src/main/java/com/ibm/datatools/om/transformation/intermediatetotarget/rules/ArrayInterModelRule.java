package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Transforms the relational intermediate model containing array types
 * into the concrete relational model.
 */
public class ArrayInterModelRule  extends DataTypesInterModelRule{
	
	  private static ArrayInterModelRule _INSTANCE=null; 
	  
	  private ArrayInterModelRule() {
		  //Empty private constructor to force the ArrayInterModelRule.getInstance() usage.
	  }
	
	
	/**
	 * Lazily creates one shared instance; the private constructor makes every caller go through
	 * here.
	 */
	public static ArrayInterModelRule getInstance() {
		
		if (_INSTANCE==null) {
			_INSTANCE= new ArrayInterModelRule();
		}
		return _INSTANCE;
	}

	/**
	 * Creates concrete arrayDataType model and appends it to the result list
	 */
	@Override
	protected Object createModel(ITransformContext context)throws Exception  {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		ArrayDataType arrayType=(ArrayDataType) trgtFactory.createArrayDataTypeModel();
		
		//initialize the element type here, before its contained type is set in updateModel
		arrayType.setElementType((ElementType) trgtFactory.createElementTypeModel());
		
		//finds the targetSchema according to source intermediate model
		Schema targetSchema = TransformUtil.getTargetSchema(context);
	
		//sets the types schema
		TransformUtil.setSchema(arrayType, targetSchema);
		
		//add Type to list of transformed objects
		TransformUtil.addToResult(context, arrayType);
	
		return arrayType;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		// The context source must be ArrayProperties.
		ArrayProperties arrayProp= (ArrayProperties) context.getSource();
	
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		
		ArrayDataType arrayType = (ArrayDataType) getTargetModel();
		
		// The array's base type decides which concrete data type class is created for the
		// elements.
		DataType trgtDatatypex=(DataType) trgtFactory.createDataTypeModel(arrayProp.getBaseType());
		
		populateTypeValues(trgtDatatypex,arrayProp);
		
		// Relies on the element type created in createModel; updateModel only fills in its
		// contained type.
		arrayType.getElementType().setContainedType((SQLDataType) trgtDatatypex);
		
		arrayType.setMaxCardinality(arrayProp.getCardinality());
		
		arrayType.setName(arrayProp.getName());
		
	}
	
    
    /**
     * Looks features up by name on the type's eClass so one method serves every data type class. A
     * feature the class lacks is skipped, so a scale given for a type with no "scale" feature is
     * dropped silently.
     */
    protected  void populateTypeValues(DataType tgtDataType, DataTypeProperties dataTypeProp) { 
    	
    	EStructuralFeature feature = null;
    	
    	feature = tgtDataType.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
		if (null!=feature) {
			tgtDataType.eSet(feature, dataTypeProp.getPrecission());
		}
		feature = tgtDataType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
		if (null!=feature) {
			tgtDataType.eSet(feature, dataTypeProp.getScale());
		}
		feature = tgtDataType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$	
		if (null!=feature) {
			tgtDataType.eSet(feature, dataTypeProp.getLength());
		}
		feature = tgtDataType.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$
		if (null!=feature) {
			tgtDataType.eSet(feature, dataTypeProp.getFractionSecPrec());
		}
	}
	
 

}
