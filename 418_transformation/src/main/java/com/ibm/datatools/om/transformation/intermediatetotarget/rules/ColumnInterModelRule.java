/*
 * Builds a target Column inside a table and copies values from an intermediate ColumnProperties
 * model onto it. createModel gets a new Column from the target factory and appends it to the Table
 * held as the transform context's target container. updateModel casts getTargetModel() to Column
 * and getIntermediateModel() to ColumnProperties. It then walks the intermediate keys and sends
 * each recognised key's value to a setter.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Set;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/*
 * Transformation rule to handle ColumnProperties and properties of type Column in target.
 */

public class ColumnInterModelRule extends AbstractObjectInterModelRule {
	/**
	 * Single shared instance, created lazily by getInstance and reused by every later call.
	 */
	private static ColumnInterModelRule _INSTANCE = null;
	
	public static ColumnInterModelRule getInstance(){
		if(_INSTANCE == null){
			_INSTANCE = new ColumnInterModelRule();
		}
		return _INSTANCE;
	}	
	
	protected ColumnInterModelRule(){
	}
	
	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		// The factory's concrete subclass decides the column implementation; the cast assumes it
		// is a Column.
		Column column = (Column)trgtFactory.createColumnModel();
		
		Object trgtContainer = context.getTargetContainer();
		// The container must be a Table, otherwise the cast throws ClassCastException.
		Table table = (Table)trgtContainer;
		EList<Column> columns = table.getColumns();
		// Adding to the table's own column list is what attaches the new column to the table.
		columns.add(column);

		return column;
	}

	@Override
	protected void updateModel(ITransformContext context) {

		Column column = (Column)getTargetModel();		
		ColumnProperties intermodel = (ColumnProperties)getIntermediateModel();
		Set<Object> keys = intermodel.getKeys();
		
		// Keys other than the three handled cases match no branch and are ignored.
		for(Object objectKeys : keys) {
			SQLObjectKeys key = (SQLObjectKeys)objectKeys;
			Object value = intermodel.get(key);
			switch(key){
			case GENERATETYPE:				
				setGenerateOption((String)value,intermodel,column);
				break;
			case NULLABLE:
				// A null value here throws NullPointerException when unboxed.
				setNullable(((Boolean)value).booleanValue(), column);
				break;
			case DEFAULTVALUE:
				// The intermediate data type must be a DataTypeProperties for this cast to
				// succeed.
				DataTypeProperties dProp = (DataTypeProperties) intermodel.getDataType();
				String typeName = dProp.getName();
				setDefaultValue((String)value, column, typeName);
				break;				
			}
		}
	}
	
	public void setGenerateOption(String value, ColumnProperties intermodel, Column column){
		//TODO: create identity constraint logic.
	}
	
	public void setNullable(boolean value, Column column){
		column.setNullable(value);
	}

	public void setDefaultValue(String value, Column column, String typeName) {
		// TODO validate for the type.
		column.setDefaultValue(value);
	}
}
