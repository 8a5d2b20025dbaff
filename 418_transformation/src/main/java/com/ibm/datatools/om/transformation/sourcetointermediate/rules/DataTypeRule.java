package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.CharacterStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ExactNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DataTypeRule extends AbstractSQLObjectRule {

	private static DataTypeRule _INSTANCE = null;
	
	protected DataTypeRule(){
		
	}
	
	public static DataTypeRule getInstance(){
		if (_INSTANCE == null){
			_INSTANCE = new DataTypeRule();
		}
		return _INSTANCE;
	}
	/**
	 * createModel method returns the Intermodel object representing Data Types
	 */
	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		
		// createDataTypeModel is given null here, and the new properties are attached to the
		// parent column's properties before being returned.
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		DataTypeProperties properties = srcFactory.createDataTypeModel(null);
		Object trgtContainer = context.getTargetContainer();
		// The target container must be the ColumnProperties built for the owning column, or this
		// cast throws ClassCastException.
		ColumnProperties trgtContainerProp = (ColumnProperties) trgtContainer;
		trgtContainerProp.setDataType(properties);
		return properties;
	}

	
	/**
	 * updateModel method for updating the values available in the source model to the intermodel
	 */
	@Override
	protected void updateModel(ITransformContext context) {
		DataTypeProperties dataTypeProp = (DataTypeProperties) getProperties();
		ITransformContext parentContext = context.getParentContext();
		// The column is read from the parent context, so this rule only works when a column rule
		// has already run above it.
		Column srcColumn = (Column) parentContext.getSource();
		DataType srcDataType = (DataType) context.getSource();
		// Type values are stored first, then the column's referenced type; neither step reads what
		// the other wrote.
		storeTypeValues(srcDataType, dataTypeProp);
		storeReferenceType(srcColumn, dataTypeProp);
	}
	
	/**
	 * storeReferenceType method for updating the reference type of column
	 * @param srcColumn - Source column
	 * @param dataTypeProp - Intermodel DataType properties.
	 */
	protected void storeReferenceType(Column srcColumn, DataTypeProperties dataTypeProp){
		Object refType = srcColumn.getReferencedType();
		// A null referenced type leaves whatever reference type the properties already held.
		if (refType != null){
			dataTypeProp.setReferenceType(refType);
		}
	}
	
	/**
	 * storeTypeValues method for updating the type properties of column, such as precission, length, scale.
	 * @param srcDataType -  Source data type.
	 * @param dataTypeProp - Intermodel DataType properties.
	 */
	protected void storeTypeValues(DataType srcDataType, DataTypeProperties dataTypeProp){
		// Features are looked up by name on the source EClass, so a type without a given feature,
		// such as a character type without scale, simply skips that setter.
		EStructuralFeature feature = null;
		feature = srcDataType.eClass().getEStructuralFeature("precision");
		Object value = null;
		if (feature != null){
			// The value stays as the raw Object returned by eGet, so boxed integers pass through
			// unconverted.
			value = srcDataType.eGet(feature); 
			dataTypeProp.setPrecission(value);
		}
		feature = srcDataType.eClass().getEStructuralFeature("scale");
		if (feature != null){
			value = srcDataType.eGet(feature); 
			dataTypeProp.setScale(value);
		}
		feature = srcDataType.eClass().getEStructuralFeature("length");
		if (feature != null){
			value = srcDataType.eGet(feature); 
			dataTypeProp.setLength(value);
		}
		feature = srcDataType.eClass().getEStructuralFeature("fractionalSecondsPrecision");
		if (feature != null){
			value = srcDataType.eGet(feature); 
			dataTypeProp.setFractionSecPrec(value);
		}
	}
	
	/**
	 * getTargetDataType method for returnin the target data type
	 * @param trgtDataTypeName - Target data type name.
	 * @param trgtTableImpl - Target table object.
	 */
	protected PredefinedDataType getTargetDataType(String trgtDataTypeName, TableImpl trgtTableImpl){
		Schema trgtSchema = trgtTableImpl.getSchema();
		Database database = trgtSchema.getDatabase();
		DatabaseDefinition databaseDefinition = TransformUtil.getDatabaseDefinitions(database);
		// If the name is unknown to the target database definition, the definition lookup may
		// return null before the data type is built from it.
		PredefinedDataTypeDefinition trgtDataTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(trgtDataTypeName);
		PredefinedDataType trgtDataType = databaseDefinition.getPredefinedDataType(trgtDataTypeDefinition);
		return trgtDataType;
	}
	
	/**
	 * updateTypeValuesFromSource method for setting approriate properties to the target model
	 * @param srcDataType - Source data type.
	 * @param trgtDataType - Target data type.
	 * @param trgtDataTypeDefinition - Target data type definition.
	 * @param trgtColumn - Target column.
	 * @param srcColumn - Source column.
	 */
	protected void updateTypeValuesFromSource(	DataType srcDataType,
											  DataType trgtDataType, PredefinedDataTypeDefinition trgtDataTypeDefinition,
											  Column trgtColumn, Column srcColumn
											){
		// Exact numeric sources copy precision and scale, and character sources copy length, each
		// only when the target definition supports it.
		if (srcDataType instanceof ExactNumericDataTypeImpl){
			if (trgtDataTypeDefinition.isPrecisionSupported()){
				EStructuralFeature feature = trgtDataType.eClass().getEStructuralFeature("precision");
				// The feature is looked up on the target type, so a target whose EClass lacks
				// "precision" gets a null feature passed to eSet.
				trgtDataType.eSet(feature, new Integer(((ExactNumericDataTypeImpl)srcDataType).getPrecision()));
			}
			if (trgtDataTypeDefinition.isScaleSupported()) {
				EStructuralFeature feature = trgtDataType.eClass().getEStructuralFeature("scale");
				trgtDataType.eSet(feature, new Integer(((ExactNumericDataTypeImpl)srcDataType).getScale()));
			}
		} else if (srcDataType instanceof CharacterStringDataTypeImpl){
			if (trgtDataTypeDefinition.isLengthSupported()){
				EStructuralFeature feature = trgtDataType.eClass().getEStructuralFeature("length");
				trgtDataType.eSet(feature, new Integer(((CharacterStringDataTypeImpl)srcDataType).getLength()));
			}
		} else {
			// Any other source type copies no size values; the target column takes the source
			// column's referenced type instead.
			trgtColumn.setReferencedType(srcColumn.getReferencedType());
		}
			
	}
	
	
}
