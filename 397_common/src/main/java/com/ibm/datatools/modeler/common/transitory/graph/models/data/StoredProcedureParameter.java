/*
 * Models one stored procedure parameter in the data model graph. Its scalar attributes (default
 * value type, init value, for-bit-data flag, ordinal position, direction and parameter type) live
 * in a named data shape handled by AbstractDataModelElement, and its data type lives in a separate
 * column data type object. Private get/update/set triples wrap the shape accessors: update* passes
 * update state 1, the constructor passes 2, and setOrdinalPositionWithoutStateChange passes 0.
 * Type resolution walks from the owning procedure through its package and schema to the database,
 * so the owner must be set before any type is created. The domain methods swap the column data
 * type for a domain's and back again.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class StoredProcedureParameter extends AbstractDataModelElement implements IStoredProcedureParameter  
{	
	/**
	 * Owner reference used by the resolver chain, the naming checks and the ordinal position
	 * lookup; it is assigned in the constructor after super returns.
	 */
	StoredProcedure owningStoredProcedure;
	
	// parameter directions, also indexes into parameterDirectionNames
	private static final byte IN = 0;
	private static final byte OUT = 1;
	private static final byte IN_OUT = 2;
	
	/**
	 * Filled by the static block below; setParameterDirection matches against these names ignoring
	 * case, and queryAvailableParameterDirectionNames copies them in index order.
	 */
	private static final String[] parameterDirectionNames = new String[3]; static
	{
		parameterDirectionNames[0] = "In";
		parameterDirectionNames[1] = "Out";
		parameterDirectionNames[2] = "In Out";
	};
	

	/**
	 * Starts as a ParameterDataType built from the default generic type; setDependingOnDomain
	 * replaces it with the domain's column data type, and resetParameterDefaultDataType builds a
	 * fresh default again.
	 */
	private AbstractColumnDataType abstractColumnDataType; 
	
	private IDomain dependingOnDomain;
	private boolean isAssociatedWithDomain = false;
	/**
	 * Copied from the column data type on the first switch into a domain association, before the
	 * domain's data type replaces it.
	 */
	private boolean isNullable = false;
	
	/**
	 * Built once at class initialization: the capacity of 6 matches the six attribute names
	 * defined, and the result is combined with the column data type shape so one shape covers both
	 * sets of names.
	 */
	private static IOrderedNamedDataCollectionShape storedProcedureParameterShape; static
	{
		storedProcedureParameterShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(6);
		storedProcedureParameterShape.defineShape("defaultValueType", (byte)1);
		storedProcedureParameterShape.defineShape("initValue", (byte)0);
		storedProcedureParameterShape.defineShape("isForBitData", (byte)5);
		storedProcedureParameterShape.defineShape("ordinalPosition", (byte)3);
		storedProcedureParameterShape.defineShape("parameterDirectionType", (byte)1);
		
		storedProcedureParameterShape.defineShape("parameterType", (byte)1);
		
		// The combined shape is assigned back, so every instance is constructed with the parameter
		// names and the column data type names together.
		storedProcedureParameterShape = storedProcedureParameterShape.getCombinedShape(AbstractColumnDataType.getColumnDataTypeShape());
	}

	
	private byte getDefaultValueTypeData()
	{
		return getByteData("defaultValueType");
	}
	
	private void updateDefaultValueTypeData(byte defaultValueType)
	{
		setByteData("defaultValueType", defaultValueType, (byte)1);
	}

	private void setDefaultValueTypeData(byte defaultValueType, byte updateState)
	{
		setByteData("defaultValueType", defaultValueType, updateState);
	}

	
	private String getInitValueData()
	{
		return getStringData("initValue");
	}
	
	private void updateInitValueData(String initValue)
	{
		setStringData("initValue", initValue, (byte)1);
	}
	
	private void setInitValueData(String initValue, byte updateState)
	{
		setStringData("initValue", initValue, updateState);
	}
	
	
	private boolean getIsForBitDataData()
	{
		return getBooleanData("isForBitData");
	}
	
	private void updateIsForBitDataData(boolean isForBitData)
	{
		setBooleanData("isForBitData", isForBitData, (byte)1);
	}

	private void setIsForBitDataData(boolean isForBitData, byte updateState)
	{
		setBooleanData("isForBitData", isForBitData, updateState);
	}


	
	private int getOrdinalPositionData()
	{
		return getIntegerData("ordinalPosition");
	}
	
	private void updateOrdinalPositionData(int ordinalPosition)
	{
		setIntegerData("ordinalPosition", ordinalPosition, (byte)1);
	}
	
	private void setOrdinalPositionData(int ordinalPosition, byte updateState)
	{
		setIntegerData("ordinalPosition", ordinalPosition, updateState);
	}


	private byte getParameterDirectionTypeData()
	{
		return getByteData("parameterDirectionType");
	}

	private void updateParameterDirectionTypeData(byte parameterDirectionType)
	{
		setByteData("parameterDirectionType", parameterDirectionType, (byte)1);
	}
	
	private void setParameterDirectionTypeData(byte parameterDirectionType, byte updateState)
	{
		setByteData("parameterDirectionType", parameterDirectionType, updateState);
	}
	
	/**
	 * Resolves the same generic type as createParameterDefaultDataType but returns the bare native
	 * type without wrapping it.
	 */
	private INativeDataType createDefaultDataType()
	{
		IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);
		
		return genericDataType.resolve(getDataTypeResolver());
	}
	
	public IDataTypeResolver getDataTypeResolver()
	{
		// Walks owner, package, schema and database; if any link in that chain is null, this
		// throws NullPointerException.
		return owningStoredProcedure.owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseDataTypeResolver();
	}

	public void setOrdinalPositionToNextAvailable()
	{
		// The next position is the parameter map's size plus one, and it is stored through
		// setOrdinalPosition, so with update state 1.
		this.setOrdinalPosition(owningStoredProcedure.storedProcedureParameters.queryNextAvailableOrdinalPosition());
	}
	
	public IStoredProcedure getOwningStoredProcedure()
	{
		return owningStoredProcedure;
	}
	
	StoredProcedureParameter(String storedProcedureParameterName, SQLObject sqlObject, StoredProcedure owningStoredProcedure, int ordinalPosition)
	{
		// The static shape is handed to the superclass so the named data slots exist before the
		// set*Data calls below.
		super(storedProcedureParameterName, sqlObject, owningStoredProcedure.getDataModel(), owningStoredProcedure, storedProcedureParameterShape);

		// 8: no default value
		setDefaultValueTypeData((byte)8, (byte)2);
		// Initial values are written with update state 2 rather than the 1 used by later updates;
		// the direction starts as IN.
		setIsForBitDataData(false, (byte)2);
		setParameterDirectionTypeData(IN, (byte)2);
		setOrdinalPositionData(ordinalPosition, (byte)2);
		
		// Must precede createParameterDefaultDataType, which reaches the database resolver through
		// owningStoredProcedure and would throw NullPointerException if it were still null.
		this.owningStoredProcedure = owningStoredProcedure;
		
		abstractColumnDataType = createParameterDefaultDataType();
		abstractColumnDataType.initializeNativeDataTypeAttributes();
	}
	

	public void setOrdinalPosition(int ordinalPosition)
	{
		updateOrdinalPositionData(ordinalPosition);
	}
	
	public int getOrdinalPosition()
	{
		return getOrdinalPositionData();
	}
	
	public void setOrdinalPositionWithoutStateChange(int ordinalPosition)
	{
		// Same slot as setOrdinalPosition but written with update state 0 instead of 1.
		setOrdinalPositionData(ordinalPosition, (byte)0);
	}
	
	public void swapOrdinalPositionWith(IStoredProcedureParameter otherStoredProcedureParameter)
	{
		// Reads this position before overwriting it; for positions 2 and 5, the two parameters end
		// with 5 and 2, each written through setOrdinalPosition.
		int ordinalPosition = getOrdinalPosition();
		setOrdinalPosition(otherStoredProcedureParameter.getOrdinalPosition());
		otherStoredProcedureParameter.setOrdinalPosition(ordinalPosition);
	}

	public boolean canChangeNameTo(String newName)
	{
		// The candidate is checked as given, while nameChange trims the name before passing it on.
		return !owningStoredProcedure.containsStoredProcedureParameter(newName);
	}
	
	public void nameChange(String originalName, String newName)
	{
		// Only a non-null name is trimmed; null is forwarded to the owner unchanged.
		if (newName != null)
			newName = newName.trim();

		owningStoredProcedure.storedProcedureParameterNameChange(originalName, newName);
	}
	
	public void setInitValue(String initValue)
	{
		updateInitValueData(initValue);
	}
	
	public String getInitValue()
	{
		return getInitValueData();
	}
	
	public void setDefaultValueType(byte defaultValueType)
	{
		updateDefaultValueTypeData(defaultValueType);
	}
	
	public byte getDefaultValueType()
	{
		return getDefaultValueTypeData();
	}

	public void setForBitData(boolean isForBitData)
	{
		updateIsForBitDataData(isForBitData);
	}
	
	public boolean getForBidData()
	{
		return getIsForBitDataData();
	}
	
	public void setParameterDirection(String direction)
	{
		// Unrecognized text leaves the default IN, and because case is ignored, "in out" selects
		// IN_OUT; a null direction throws NullPointerException at the first equalsIgnoreCase.
		byte type = IN;
		
		if (direction.equalsIgnoreCase(queryParameterDirectionName(IN)))
			type = IN;
		else if (direction.equalsIgnoreCase(queryParameterDirectionName(OUT)))
			type = OUT;
		else if (direction.equalsIgnoreCase(queryParameterDirectionName(IN_OUT)))
			type = IN_OUT;
		
		setParameterDirectionType(type);
	}
 	
	public String getParameterDirection()
	{
		int type = getParameterDirectionType();
		// Any stored byte other than 0, 1 or 2 falls through the switch and yields this empty
		// string.
		String direction = "";
		
		switch (type)
		{
			case IN:
			{
				direction = queryParameterDirectionName(IN);
				break;
			}
				
			case OUT:
			{
				direction = queryParameterDirectionName(OUT);
				break;
			}
				
			case IN_OUT:
			{
				direction = queryParameterDirectionName(IN_OUT);
				break;
			}
		}
		
		return direction;
	}

	public void setParameterDirectionType(byte parameterDirectionType)
	{
		updateParameterDirectionTypeData(parameterDirectionType);
	}
 	
	public byte getParameterDirectionType()
	{
		return getParameterDirectionTypeData();
	}
	
	
	public void setNativeDataType(INativeDataType nativeDataType)
	{
		// Delegates to the current column data type, which is the domain's while one is
		// associated, then marks the element modified.
		abstractColumnDataType.setNativeDataType(nativeDataType);	
		modified();
	}
	
	public INativeDataType getNativeDataType()
	{
		return abstractColumnDataType.getNativeDataType();
	}

	public int getDataTypeSize()
	{
		return abstractColumnDataType.getDataTypeSize();
	}
	
	public int getDataTypePrecision()
	{
		return abstractColumnDataType.getDataTypePrecision();
	}
	
	public int getDataTypeScale()
	{
		return abstractColumnDataType.getDataTypeScale();
	}
	
	public boolean isDataTypeSizeDefined()
	{
		return abstractColumnDataType.isDataTypeSizeDefined();
	}
	
	public boolean isDataTypeScaleDefined()
	{
		return abstractColumnDataType.isDataTypeScaleDefined();
	}
	
	public boolean isDataTypePrecisionDefined()
	{
		return abstractColumnDataType.isDataTypePrecisionDefined();
	}
	
	public boolean isDataTypeDefined()
	{
		return abstractColumnDataType.isDataTypeDefined();
	}
	
	private IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
	{
		return owningStoredProcedure.owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseDataTypeResolver();
	}
	
	public String rename()
	{
		try
		{
			setName(owningStoredProcedure.createStoredProcedureParameterName());
		}
		catch (ElementNamespaceConflictException elementNamespaceConflictException)
		{
			// on a name conflict the current name is kept
		}

		// modified() runs even when a name conflict left the name unchanged, and in that case the
		// old name is returned.
		modified();
		
		return getName();
	}
	
	public void removeFromStoredProcedure()
	{
		// Removal goes through the owner, by the current name.
		owningStoredProcedure.removeStoredProcedureParameter(getName());
	}
	
	public String getDataTypeName()
	{
		return this.abstractColumnDataType.getDataTypeName();
	}
	
	public String getDataType()
	{
		// Renders the type through the database resolver, whereas getDataTypeName asks the column
		// data type directly.
		return this.getDatabaseDataTypeResolver().renderNativeDataType(abstractColumnDataType.getNativeDataType());
	}

	public String queryParameterDirectionName(byte parameterDirection)
	{
		// The direction byte indexes the array directly; values outside 0 to 2 throw
		// ArrayIndexOutOfBoundsException.
		return parameterDirectionNames[parameterDirection];
	}
	
	public String[] queryAvailableParameterDirectionNames()
	{
		// A fresh array is built on each call, so callers cannot alter the static name table by
		// writing into it.
		String[] availableParameterDirectionNames = new String[parameterDirectionNames.length]; 

		for (int i = 0; i < availableParameterDirectionNames.length; i++)
			availableParameterDirectionNames[i] = queryParameterDirectionName((byte)i);
		
		return availableParameterDirectionNames;
	}
	
	public String queryDefaultValueTypeName(byte defaultValueType)
	{
		return getOwningStoredProcedure().queryDefaultValueTypeName(defaultValueType);
	}

	public boolean hasDefaultValue()
	{
		// 8 is the value the constructor writes, so a new parameter reports no default until
		// setDefaultValueType stores another value.
		if (this.getDefaultValueType() != 8)
			return true;
		else
			return false;
	}

	
	public boolean hasNoDefaultValue()
	{
		return !hasDefaultValue();
	}
	

	
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		// Visits unconditionally, unlike accept, which first checks acceptVisitor.
		dataModelVisitor.visit(this);
	}
	
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		if (acceptVisitor())
			dataModelVisitor.visit(this);
	}
	
	
	
	//
	// Domain attribution methods
	//
	public boolean isDomainDataType()
	{
		return abstractColumnDataType.isDomainDataType();
	}
	
	public void setDependingOnDomain(IDomain domain)
	{
		dependingOnDomain = domain;

		// This only raises the for-bit-data flag; a domain without it leaves the parameter's flag
		// as it was. A null domain throws NullPointerException here, after dependingOnDomain has
		// already been assigned.
		if (domain.isForBitData())
			setForBitData(true);
		
		// Must run before the data type is swapped, so that setAsAssociatedWithDomain captures
		// nullability from the parameter's own data type and not the domain's.
		setAsAssociatedWithDomain(true);
		abstractColumnDataType = domain.getColumnDomainDataType();
		modified();
	}
	
	public IDomain getDependingOnDomain()
	{
		return dependingOnDomain;
	}
	
	public void resetParameterDefaultDataType()
	{
		// The new default type is created before the association is cleared; isNullable keeps the
		// value captured at association.
		abstractColumnDataType = createParameterDefaultDataType();
		dependingOnDomain = null;
		setAsAssociatedWithDomain(false);
		
		modified();
	}
	
	private void setAsAssociatedWithDomain(boolean flag)
	{
		// Captures only on the false-to-true transition, so repeated associations keep the first
		// captured value until the flag is cleared.
		if (!isAssociatedWithDomain && flag)
			isNullable = abstractColumnDataType.isNullable();
		
		isAssociatedWithDomain = flag;
	}
		
	private boolean isAssociatedWithDomain()
	{
		return isAssociatedWithDomain;
	}
	
	
	private ParameterDataType createParameterDefaultDataType()
	{
		IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);
		
		// Passes this as owner so the new ParameterDataType is tied to this parameter.
		return createParameterDataType(genericDataType.resolve(getDataTypeResolver()), this);
	}
	
	private ParameterDataType createParameterDataType(INativeDataType nativeDataType, StoredProcedureParameter owningParameter)
	{
		return new ParameterDataType(nativeDataType, owningParameter);
	}
	
	private ColumnDomainDataType createColumnDomainDataType(INativeDataType nativeDataType, IDomain dependingOnDomain)
	{
		return new ColumnDomainDataType(nativeDataType, dependingOnDomain);
	}
	// End Domain attribution methods


	
	public void setParameterType(byte type)
	{
		// Stored with update state 1 like the other update methods; no range check is made on the
		// byte.
		setByteData("parameterType", type, (byte)1);
	}
	
	public byte getParameterType()
	{
		return getByteData("parameterType");
	}
	

}
