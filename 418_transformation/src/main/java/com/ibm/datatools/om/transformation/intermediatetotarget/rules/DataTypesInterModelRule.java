/*
 * Creates the target DataType for a column from an intermediate DataTypeProperties source.
 * createModel maps the source type's name, length, precision and scale through DataTypeMapping to
 * a target type name. It asks the target factory for a DataType of that name and lets the
 * factory's conversion strategy adjust it from the source. It then sets the type on the Column
 * held as the target container. updateModel afterwards dispatches on the created type's name.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.ConstantManager;
import com.ibm.datatools.om.datatypes.DataTypeMapping;
import com.ibm.datatools.om.datatypes.TargetDataTypeInfo;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermediatetotarget.AbstractDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.osgi.util.NLS;

public class DataTypesInterModelRule extends AbstractObjectInterModelRule {

	private static DataTypesInterModelRule _INSTANCE = null;
	
	public static DataTypesInterModelRule getInstance(){
		if(_INSTANCE == null){
			_INSTANCE = new DataTypesInterModelRule();
		}
		return _INSTANCE;
	}
	
	protected DataTypesInterModelRule(){
	}
	
	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		
		// adjust lengths, precision, and scale depending on data types.
		DataTypeProperties srcDataTypeProp = (DataTypeProperties)context.getSource();
		String srcDataTypeName = srcDataTypeProp.getName();
		DataType trgtDatatype;
		
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		// Length, precision and scale are cast to Integer before the mapping lookup, so each must
		// be an Integer or null.
		TargetDataTypeInfo trgtDataTypeProp = DataTypeMapping.getInstance().getTargetDataTypeProp( srcDataTypeName,
                                                                                                   (Integer)srcDataTypeProp.getLength(),
                                                                                                   (Integer)srcDataTypeProp.getPrecission(), 
                                                                                                   (Integer)srcDataTypeProp.getScale() );
		String trgtDataTypeName = trgtDataTypeProp.getTargetDataType();
		
		// A null target name means the source type has no mapping; the error message is bound to
		// the source type name.
		if(trgtDataTypeName == null ) {
			String msg = NLS.bind(OMMessages.Transformation_UNAVAILABLE_DATATYPEMAPPING, srcDataTypeName );
			throw new Exception(msg);
		}
		// Trimming lets a padded mapping result such as "VARCHAR " reach the factory as "VARCHAR".
		trgtDataTypeName = trgtDataTypeName.trim();
		
		// TODO: handle STRUCT types.

		// TODO: handle parameters of UDTs, at least maintain native types. 
		trgtDatatype = (DataType)trgtFactory.createDataTypeModel(trgtDataTypeName);
		AbstractDataTypeConversionStrategy strategy = trgtFactory.createTypeConversionStrategy();
		// The target container must be the owning Column, since the type is attached to it below.
		Column trgtColumn = (Column)context.getTargetContainer();

		// A null DataType means the factory cannot build this type name; the message names the
		// column and its table.
		if ( trgtDatatype == null ) {
		    String columnName = trgtColumn.getName();
		    String tblName = trgtColumn.getTable().getName();
		    String msg = NLS.bind(OMMessages.Transformation_UNSUPPORTED_DATATYPE, columnName, tblName );
		    throw new Exception(msg);
		}
		// Values are adjusted from the source before the type is linked, so the column receives
		// the type already updated.
		strategy.updateTypeValuesFromSource( srcDataTypeProp, trgtDatatype, trgtColumn, trgtDataTypeProp );
	
		// Now link the data type to the column.
		trgtColumn.setDataType(trgtDatatype);
	 	return trgtDatatype;
	}

	@Override
	protected void updateModel(ITransformContext context) {

		DataType dataType = (DataType)getTargetModel();
		String dataTypeName = dataType.getName();

		// TODO: handle "DBCLOB"
		if(ConstantManager.GRAPHIC.equalsIgnoreCase(dataTypeName)) {
			handleGraphic(context);
		} else if(ConstantManager.VARGRAPHIC.equalsIgnoreCase(dataTypeName)) {
			handleVarGraphic(context);
		}
	}

	/**
	 * Overridden with an empty body, so a name passed here is not applied to the data type.
	 */
	@Override
	protected void setTargetName(String name){
	}

	protected void handleGraphic(ITransformContext context) {
		// TODO: handle gen constraint via a common method
	}

	protected void handleVarGraphic(ITransformContext context) {
		// TODO: same as above, a common check gen method
	}

}
