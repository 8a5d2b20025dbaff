/*
 * Translates a column's intermediate-model properties into DB2 LUW column settings, namely its
 * generation option and its default value. Callers get one lazily created instance through
 * getSharedInstance or getInstance, and the parent ColumnInterModelRule calls the two overridden
 * hooks. setGenerateOption builds its expression or identity objects through the shared
 * AbstractTargetFactory. setDefaultValue turns the SYSTEM_DEFAULT marker into a concrete LUW
 * default for the column's type.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.IdentityProperties;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ToLUWColumnRule extends ColumnInterModelRule {
	private static ToLUWColumnRule _INSTANCE = null;
	/**
	 * The instance is created on the first call, and every later call returns that same object.
	 */
	public static ToLUWColumnRule getSharedInstance()
	{
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWColumnRule();
		}
		
		return _INSTANCE;
	}
	
	private ToLUWColumnRule ()
	{
		
	}

	/*
	 * GenerateOption
	 */
	@Override
	public void setGenerateOption(String value, ColumnProperties intermodel, Column column)
	{
		LUWColumn db2Column = (LUWColumn)column;
		
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getSharedInstance();
		
		boolean isRowchangeTimestamp = intermodel.getGenRowChangeTimestamp();
		IdentityProperties identity = (IdentityProperties)intermodel.getGenerateIdentity();
	    // At most one generation kind is applied, in this order: expression, identity, then
	    // row-change timestamp. The expression is skipped for a row-change timestamp column, so
	    // such a column that also has identity properties takes the identity branch.
	    if(intermodel.getGenExprSQL() != null && !isRowchangeTimestamp){
			// The expression model comes from the target factory and carries only the raw SQL text
			// taken from the intermediate model.
			ValueExpression v = (ValueExpression)trgtFactory.createValueExpressionModel();
			 v.setSQL(intermodel
	            .getGenExprSQL());
			 db2Column.setGenerateExpression(v);
			 db2Column.setGenerationType(GenerateType.get(intermodel.getGenerateType()));
	        	
	      }
	      else if (identity != null) {
		    // Each numeric identity property is cast to BigInteger, so a value of any other type
		    // fails here with a ClassCastException.
		    DB2IdentitySpecifier identitySpecifier = (DB2IdentitySpecifier)trgtFactory.createSequenceIdentityModel();
	        identitySpecifier.setMaximum((BigInteger)identity.getMaximum());
	        identitySpecifier.setMinimum((BigInteger)identity.getMinimum());
	        identitySpecifier.setIncrement((BigInteger)identity.getIncrement());
	        identitySpecifier.setStartValue((BigInteger)identity.getStartValue());
	        identitySpecifier.setCycleOption(identity.getCycleOption());
	        identitySpecifier.setSystemGenerated(identity.getSystemGenerated());
	        identitySpecifier.setRestartValue((BigInteger)identity.getRestartValue());
	        // This GenerateType is the SQL schema enum, which is separate from the DB2
	        // GenerateType that the next line sets on the column.
	        identitySpecifier.setGenerationType((org.eclipse.datatools.modelbase.sql.schema.GenerateType)identity.getGenerationType());
	        db2Column.setIdentitySpecifier(identitySpecifier);
	        db2Column.setGenerationType(GenerateType.get(intermodel.getGenerateType()));
	      } else if (isRowchangeTimestamp) {
	        db2Column.setRowChangeTimestamp(isRowchangeTimestamp);
	        db2Column.setGenerationType(GenerateType.get(intermodel.getGenerateType()));
	      }
	}
	/*
	 * DefaultValue
	 */
	@Override
	public void setDefaultValue(String value, Column column, String dataType)
	{
	    // Only the SYSTEM_DEFAULT marker is translated. Any other value, including null, leaves
	    // this as null, and that null is what the column receives.
	    String defaultValue = null;
	    if (value != null && "SYSTEM_DEFAULT".equals(value)) {
	      DataType type = column.getDataType();
	      // The type names in dataType are checked first, and the category of the model's DataType
	      // is checked after them. For example, a DATE column gets "CURRENT DATE", and a numerical
	      // type that is not named here gets "0".
	      if ("BLOB".equals(dataType)) {
	        defaultValue = "\"SYSIBM\".\"EMPTY_BLOB\"()";
	      } else if ("CLOB".equals(dataType)) {
	        defaultValue = "\"SYSIBM\".\"EMPTY_CLOB\"()";
	      } else if ("DBCLOB".equals(dataType)) {
	        defaultValue = "\"SYSIBM\".\"EMPTY_DBCLOB\"()";
	      } else if ("TIMESTAMP".equals(dataType)) {
	        defaultValue = "CURRENT TIMESTAMP";
	      } else if ("TIME".equals(dataType)) {
	        defaultValue = "CURRENT TIME";
	      } else if ("DATE".equals(dataType)) {
	        defaultValue = "CURRENT DATE";
	      } else if (type instanceof CharacterStringDataType) {
	        defaultValue = "' '";
	      } else if (type instanceof NumericalDataType) {
	        defaultValue = "0";
	      } else if (type instanceof BinaryStringDataType) {
	        defaultValue = "BX'00'";
	      } else {
	        // When neither the name nor the type category matches, the literal SYSTEM_DEFAULT is
	        // kept as the default.
	        defaultValue = value;
	      }
	    }
	    column.setDefaultValue(defaultValue);
	}
	
	public static ColumnInterModelRule getInstance() {
		return getSharedInstance();
	}
}
