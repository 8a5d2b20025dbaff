package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * ParameterType
 * 
 * This class represents the datatype of a parameter, and is a wrapper for the EMF DataType
 */
public class ParameterType implements Comparable<Object> {

	protected DatabaseDefinition typeDBDef = null;
	protected DatabaseDefinition dbDef = null;
	protected String language = null;
	protected int objectType = -1;
	
	/**
	 * Refer to myTypeForBitData for bit data types
	 */
	protected DataType myType = null;

	/**
	 * The bit data version of the type
	 */
	protected DataType myTypeForBitData = null;
	
	/**
	 * Refer to myTypeForBitData for bit data types
	 */
	protected boolean myForBitData = false;
	

	/**
	 * Only typeDBDef is set here, so dbDef stays null until setDbDef is called; getSynonyms and
	 * the language-specific checks read dbDef.
	 */
	public ParameterType(Database database) {
		super();
		typeDBDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition (database);
	}

	/**
	 * @param database
	 * @param aType
	 */
	public ParameterType(Database database, DataType aType) {
		super();
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition (database);
		typeDBDef = dbDef;
		setType(aType);
	}
	
	/**
	 * Supports use of forBitData
	 * @param database
	 * @param aType
	 * @param anotherType
	 */
	public ParameterType(Database database, DataType aType, DataType anotherType) {
		super();
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition (database);
		typeDBDef = dbDef;
		// The other type goes in first so that aType, set last, decides myForBitData: a
		// for-bit-data aType makes the bit data type primary, otherwise the plain type is primary.
		setType(anotherType);
		setType(aType);
	}
	
	/**
	 * Supports use of forBitData
	 * @param typeDBDef
	 * @param aType
	 * @param anotherType
	 */
	public ParameterType(DatabaseDefinition typeDBDef, DataType aType, DataType anotherType) {
		super();
		this.typeDBDef = typeDBDef;
		dbDef = this.typeDBDef;
		setType(anotherType);
		setType(aType);
	}

	
	/**
	 * The database definition is used to determine what subtypes/lengths/etc. are 
	 * required for a certain datatype.
	 * 
	 * @param typeDefinition used to determine what subtypes/lengths/etc. this data type
	 *        requires when used as a parameter of a routine
	 */
	public ParameterType(DatabaseDefinition typeDefinition) {
		// Neither type is set, so getType returns null and getSqlTypeName returns an empty string
		// until setType is called.
		typeDBDef = typeDefinition;
		dbDef = typeDBDef;
	}
	
	/**
	 * @param typeDBDef
	 * @param aType
	 */
	public ParameterType(DatabaseDefinition typeDBDef, DataType aType) {
		super();
		this.typeDBDef = typeDBDef;
		dbDef = this.typeDBDef;
		setType(aType);
	}
	
	/**
	 * @param typeDef
	 * @param aType
	 * @param language may be null in which case the routine language is ignored when determing whether subtypes are avaialble
	 * @param objectType not used if language is not valid
	 */
	public ParameterType(DatabaseDefinition typeDef, DataType aType, 
			String language, int objectType) {
		// Language and objectType are assigned after setType runs; setType does not read them.
		this(typeDef, aType);
		this.language = language;
		this.objectType = objectType;
	}
	
	/**
	 * Supports use of forBitData
	 * @param typeDef
	 * @param aType
	 * @param anotherType
	 * @param language may be null in which case the routine language is ignored when determing whether subtypes are avaialble
	 * @param objectType not used if language is not valid
	 */
	public ParameterType(DatabaseDefinition typeDef, DataType aType, DataType anotherType,
			String language, int objectType) {
		this(typeDef, aType, anotherType);
		setLanguage(language);
		setObjectType(objectType);
	}	

	public ParameterType(ParameterType pt) {
		super();
		this.dbDef = pt.getDbDef();
		this.typeDBDef = pt.getTypeDBDef();
		setType(ModelUtil.getCopy(pt.getType()));
		// The other type is copied only when the check on the bit data slot says for bit data is
		// required; setForBitData then restores the source's choice of primary type, and has no
		// effect unless both slots are filled.
		if (pt.isForBitDataRequired() && null != pt.getOtherType())
			setType(ModelUtil.getCopy(pt.getOtherType()));
		setForBitData(pt.isForBitData());
	}

	/**
	 * This DatabaseDefinition is the one based on the primary database the routine is associated with
	 * 
	 * @return the type database definition
	 */
	public DatabaseDefinition getTypeDBDef() {
		return typeDBDef;
	}

	/**
	 * @return may return null<br>
	 */
	public String getLanguage() {
		return language;
	}

	public int getObjectType() {
		return objectType;
	}

	public DatabaseDefinition getDbDef() {
		return dbDef;
	}

	public void setDbDef(DatabaseDefinition dbdef) {
		this.dbDef = dbdef;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	/**
	 * Only takes effect when both the non-bit-data and the bit data types are set
	 * 
	 * @param useForBitDataAsPrimaryType
	 */
	public void setForBitData(boolean useForBitDataAsPrimaryType) {
		if (myType != null && myTypeForBitData != null) {
			myForBitData = useForBitDataAsPrimaryType;
		}
	}
	
	/**
	 * @return true if this parameter type is using the forBitData version as the primary type and not the non-for-bit-data
	 */
	public boolean isForBitData() {
		return myForBitData;
	}
	
	/**
	 * @return may return null
	 */
	public DataType getType() {
		return myForBitData ? myTypeForBitData : myType;
	}

	/**
	 * @return may return null
	 */
	public DataType getOtherType() {
		return !myForBitData ? myTypeForBitData : myType;
	}

	/**
	 * Bit data types other than BINARY and VARBINARY are stored as the for bit data type
	 * 
	 * @param aType
	 */
	public void setType(DataType aType) {
		// aType must not be null, since its name is read before any check.
		String name = aType.getName(); 
		// Any binary string type except BINARY and VARBINARY goes into the bit data slot and
		// becomes primary; every other type replaces myType and makes it primary. The other slot
		// is kept, so calling this twice can fill both slots.
		if (aType instanceof BinaryStringDataType 
				&& !name.equalsIgnoreCase("BINARY") 
					&& !name.equalsIgnoreCase("VARBINARY")) {
			// make this the for bit data version by default
			myTypeForBitData = aType;
			myForBitData = true;
		} else {
			myType = aType;
			myForBitData = false;
		}
	}
	
	/**
	 * Note that there is no difference between large and small versions of the datatype.
	 * Also, the length/precision/scale is never used by this method.
	 * 
	 * @return never returns null, but may return empty string
	 */
	public String getSqlTypeName() {
		String typeName = "";
		DataType mt = getType();
		if (mt != null) {
			if (mt instanceof PredefinedDataType) {			
				typeName = ((PredefinedDataType) mt).getName();
			} else {			
				typeName = mt.getName();		
			}
		}
		return typeName;
	}
	
	/**
	 * This is the java name set up in the datatype, which may be different than what is passed to the Stored Procedure itself.
	 */
	public String getJavaTypeName() {
		return ParameterUtil.memberType2JavaName(typeDBDef, getType());
	}

	/**
	 * @return the java.sql.Types enum of the type
	 */
	public int getJdbcType() {
		return ParameterUtil.getJDBCEnumType(typeDBDef, getType());
	}

	public int getTypeEnum() {
		// A null type, or a distinct type with no predefined representation, falls back to 1.
		int typeEnum = 1;
		DataType mt = getType();
		if (mt != null) {
			if (mt instanceof PredefinedDataType) {
				typeEnum = ((PredefinedDataType)mt).getPrimitiveType().getValue();
			} else {
				// Any type that is not predefined is cast to DistinctUserDefinedType, so other
				// user-defined types throw ClassCastException here.
				PredefinedDataType st = ((DistinctUserDefinedType)mt).getPredefinedRepresentation();
				if (st != null) {
					typeEnum = st.getPrimitiveType().getValue();
				}
			}
		}
		return typeEnum;
	}

	/**
	 * Checks, based on the datatype of this parameter, whether subtypes are required.
	 */
	public boolean isSubtypesRequired() {
		
		DataType t = getType();
		boolean b = ParameterUtil.isSubtypesRequired(typeDBDef, t);
		return b;
	}
	
	/**
	 * Uses the language and objectType specific check when a language is set.
	 */
	public boolean isEncodingRequired() {
		DataType t = getType();
		// Without a language the check uses typeDBDef; with one it uses dbDef, which is set
		// separately and can differ after setDbDef.
		if (language == null) {
			return ParameterUtil.isEncodingRequired(typeDBDef, t);
		}
		return ParameterUtil.isEncodingRequired(dbDef, t, language, objectType);
	}
	
	/**
	 * Uses the language and objectType specific check when a language is set.
	 */
	public boolean isScaleRequired() {
		DataType t = getType();
		if (language == null) {
			return ParameterUtil.isScaleRequired(t);
		}
		return ParameterUtil.isScaleRequired(t, dbDef, language, objectType);
	}
	
	/**
	 * Uses the language and objectType specific check when a language is set.
	 */
	public boolean isPrecisionRequired() {
		DataType t = getType();
		if (language == null) {
			return ParameterUtil.isPrecisionRequired(t);
		}
		return ParameterUtil.isPrecisionRequired(t, dbDef, language, objectType);
	}
	
	/**
	 * Uses the language and objectType specific check when a language is set.
	 */
	public boolean isMagnitudeRequired() {
		DataType t = getType();
		if (language == null) {
			return ParameterUtil.isMagnitudeRequired(typeDBDef, t);
		}
		return ParameterUtil.isMagnitudeRequired(t, dbDef, language, objectType);
	}
	
	/**
	 * Always checks the bit data slot, whichever type is primary; it can be null.
	 */
	public boolean isForBitDataRequired() {
		if (language == null) {
			return ParameterUtil.isForBitDataRequired(typeDBDef, myTypeForBitData);
		}
		return ParameterUtil.isForBitDataRequired(myTypeForBitData, dbDef, language, objectType);
	}
	
	/**
	 * Uses the language and objectType specific check when a language is set.
	 */
	public boolean isLengthRequired() {
		DataType t = getType();
		if (language == null) {
			return ParameterUtil.isLengthRequired(t);
		}
		return ParameterUtil.isLengthRequired(t, dbDef, language, objectType);
	}
	
	/**
	 * Checks, based on the datatype of this parameter, whether a CCSID is required.
	 */
	public boolean isCcsidRequired() {
		DataType t = getType();
		boolean b = ParameterUtil.isCcsidRequired(typeDBDef, t);
		return b;
	}
	
	protected boolean isDecimalType() {
		if (isPrecisionRequired() && isScaleRequired())
			return true;
		return false;
	}

	public String toString() {
		return getSqlTypeName();
	}

	public String toStringAll() {
		StringBuffer sb = new StringBuffer();
		// The bit data type is cast to PredefinedDataType; the primary type may be a distinct type.
		sb.append("isForBitData()=").append(isForBitData()).append("; "
				+ "\tgetTypeEnum()=").append(getTypeEnum()).append("; "
				+ "\tmyType=").append(myType==null?" - ":myType.getName()).append("; "
				+ "\t").append(myTypeForBitData==null?" - ":((PredefinedDataType)myTypeForBitData).getName()).append("; "
				+ "\tmyType jdbc enum=").append(myType==null?" - ":ParameterUtil.getJDBCEnumType(typeDBDef, myType)).append("; "
				+ "\tmyTypeForBitData jdbc enum=").append(myTypeForBitData==null?" - ":ParameterUtil.getJDBCEnumType(typeDBDef, myTypeForBitData))
			.append("\n");
		return sb.toString();
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		// Casts without a check: a non-ParameterType argument throws ClassCastException, and null
		// throws NullPointerException in the overload.
		return compareTo((ParameterType) o);
	}
	
	/**
	 * Compares this parameter type to another parameter type by their SQL type names
	 * 
	 * @param aPT
	 * @return
	 */
	public int compareTo(ParameterType aPT) {
		// Orders by SQL type name only, so two types with the same name compare as 0 even when
		// lengths or the for bit data choice differ.
		String s1 = toString();
		String s2 = aPT.toString();
		return s1.compareTo(s2);
	}
	
	protected List<String> getSynonyms() {	
		 // Needs dbDef to be set, or getDbDef() throws NullPointerException; returns null when the
		 // name is not a predefined type of that definition.
		 if(getDbDef().getPredefinedDataType(getSqlTypeName())!=null && getDbDef().getPredefinedDataType(getSqlTypeName()) instanceof PredefinedDataType)
		{
			return getDbDef().getPredefinedDataTypeDefinition(getSqlTypeName()).getName();
		}
		return null;	
	}
	

}
