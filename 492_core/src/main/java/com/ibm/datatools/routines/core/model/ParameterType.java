package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.BinaryStringDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.PredefinedDataType;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

/**
 * Holds the data type of a parameter, optionally paired with a "for bit data" variant.
 */
public class ParameterType implements Comparable{
	protected DatabaseDefinition dbDef = null;
	/**
	 * myType holds BINARY, VARBINARY and non-binary types, and myTypeForBitData holds the other
	 * binary string types. myForBitData picks which one getType returns.
	 */
	protected DataType myType = null;
	protected DataType myTypeForBitData = null;
	protected boolean myForBitData = false;
	
	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(Database db) {
		super();
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
	}
	
	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(Database db, DataType aType) {
		super();
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		setType(aType);
	}

	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(Database db, DataType aType, DataType aType2) {
		super();
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		// The primary type is set last so that it decides myForBitData. When both types are of the
		// same kind, aType overwrites aType2.
		setType(aType2);
		setType(aType);
	}

	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(DatabaseDefinition aDef, DataType aType, DataType aType2) {
		super();
		dbDef = aDef;
		// As above, aType is set last so it becomes the primary type.
		setType(aType2);
		setType(aType);
	}

	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(DatabaseDefinition aDef) {
		super();
		dbDef = aDef;
	}

	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(DatabaseDefinition aDef, DataType aType) {
		super();
		dbDef = aDef;
		setType( aType);
	}

	/**
	 * Constructor for ParameterType.
	 */
	public ParameterType(ParameterType pt) {
		super();
		dbDef = pt.getDbDef();
		setType(ModelUtil.getCopy(pt.getType()));
		// The second setType flips myForBitData to that type's kind, so the source's flag is
		// restored afterwards.
		if (pt.isForBitDataRequired() && null != pt.getOtherType()) {
			setType(ModelUtil.getCopy(pt.getOtherType()));
		}
		setForBitData(pt.isForBitData());
	}

	public DatabaseDefinition getDbDef() {
		return dbDef;
	}

	/**
	 * @param useForBitDataAsPrimaryType
	 */
	public void setForBitData(boolean useForBitDataAsPrimaryType) {
		// Switching is allowed only when both slots are filled. Otherwise the flag stays as the
		// last setType left it.
		if (null == myType || null == myTypeForBitData) {
			//no op; can't change; only one type
		} else {
			myForBitData = useForBitDataAsPrimaryType;
		}
	}

	public boolean isForBitData() {
		return myForBitData;
	}

	public DataType getType() {
		return (myForBitData) ? myTypeForBitData : myType;
	}

	public DataType getOtherType() {
		return (!myForBitData) ? myTypeForBitData : myType;
	}
	/**
	 * @param aType
	 */
	public void setType(DataType aType) {
		String name = aType.getName();
		if (aType instanceof BinaryStringDataType 
			&& ! name.equalsIgnoreCase("BINARY") //$NON-NLS-1$
			&& ! name.equalsIgnoreCase("VARBINARY")) { //$NON-NLS-1$
			//"for bit data" -- BLOB, CHAR, VARCHAR, CLOB
			myTypeForBitData = aType;
			myForBitData = true;
		} else {
			//these are not to be "for bit data" type --- BINARY, VARBINARY, and all non-binary types
			myType = aType;
			myForBitData = false;
		}
	}

	public String getSqlTypeName() {
		DataType mt = getType();
		// Stays empty when no type has been set.
		String typeName = "";
		if (null != mt) {
			if (mt instanceof PredefinedDataType) {
				typeName = ((PredefinedDataType)mt).getName();
			} else {
				typeName = mt.getName();				
			}
		}
		return typeName;
	}
	
	/**
	 * @return java.lang.String
	 */
	public String getJavaTypeName(){
		return ParameterUtil.memberType2JavaName(dbDef, getType());
	}
	
	/**
	 * @return int
	 */
	public int getJdbcType(){
		return ParameterUtil.getJDBCEnumType(dbDef, getType());
	}
	/**
	 * @return int
	 */
	public int getTypeEnum() {
		int typeEnum = 1;
		DataType mt = getType();
		if (null != mt) {
			if (mt instanceof PredefinedDataType) {
				typeEnum = ((PredefinedDataType) mt).getPrimitiveType().getValue();
			} else {
				// Any type that is not predefined is treated as a distinct type. The value stays 1
				// when there is no type or no predefined representation.
				PredefinedDataType st = ((DistinctUserDefinedType)mt).getPredefinedRepresentation();
				if (null != st) {
					typeEnum = st.getPrimitiveType().getValue();
				}
			}
		}
		return typeEnum;
	}
	/**
	 * @return boolean
	 */
	public boolean isSubtypesRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isSubtypesRequired(dbDef, t);
		return b;
	}
	/**
	 * @return boolean
	 */
	public boolean isEncodingRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isEncodingRequired(dbDef, t);
		return b;
	}
 	/**
 	* @return boolean
 	*/
	public boolean isScaleRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isScaleRequired(t);
		return b;
	}
 	/**
  	* @return boolean
  	*/
	public boolean isPrecisionRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isPrecisionRequired(t);
		return b;
	}
 	/**
 	* @return boolean
 	*/
	public boolean isMagnitudeRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isMagnitudeRequired(dbDef, t);
		return b;
	}
 	/**
 	* @return boolean
 	*/
	public boolean isForBitDataRequired() {
		// Checks the "for bit data" slot regardless of which slot is currently primary.
		boolean b = ParameterUtil.isForBitDataRequired(dbDef, myTypeForBitData);
		return b;
	}
 	/**
 	* @return boolean
 	*/
	public boolean isLengthRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isLengthRequired(t);
		return b;
	}
 	/**
 	* @return boolean
 	*/
	public boolean isCcsidRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isCcsidRequired(dbDef, t);
		return b;
	}
	/**
	 * @return boolean
	 */
	protected boolean isDecimalType() {
		// Counts as decimal only when both precision and scale apply.
		if (isPrecisionRequired() && isScaleRequired()) {
			return true;
		}
		return false;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getSqlTypeName();
	}
	/**
	 * @return java.lang.String
	 */
	public String toStringAll() {
		StringBuffer sb = new StringBuffer();
		sb.append("isForBitData()=").append(isForBitData()) //$NON-NLS-1$
			.append("; \tgetTypeEnum()=").append(getTypeEnum()) //$NON-NLS-1$
			.append("; \tmyType=").append(myType==null? " - " : myType.getName()) //$NON-NLS-1$ //$NON-NLS-2$
			.append("; \t").append(myTypeForBitData==null? " - " : ((PredefinedDataType)myTypeForBitData).getName()) //$NON-NLS-1$ //$NON-NLS-2$
			.append("; \tmyType jdbc enum=").append(myType==null? " - " : String.valueOf(ParameterUtil.getJDBCEnumType(dbDef, myType))) //$NON-NLS-1$ //$NON-NLS-2$
			.append("; \tmyTypeForBitData jdbc enum=").append(myTypeForBitData==null? " - " : String.valueOf(ParameterUtil.getJDBCEnumType(dbDef, myTypeForBitData))) //$NON-NLS-1$ //$NON-NLS-2$
		.append("\n") //$NON-NLS-1$
		;
		return sb.toString();
	}
	/**
	 * @see java.lang.Comparable#compareTo(Object o)
	 */
	public int compareTo(Object o) {
		// Throws ClassCastException when o is not a ParameterType.
		return compareTo((ParameterType)o);
	}
	/**
	 * Compares the SQL type names of both parameter types.
	 * @param aPT
	 * @return
	 */
	public int compareTo(ParameterType aPT) {
		/**
		 * According to jdk doc:
		 * 0: means this == object
		 * <0: means this < object
		 * >0: means this > object
		 */
		String s1 = this.toString();
		String s2 = aPT.toString();
		return s1.compareTo(s2);
	}

}
