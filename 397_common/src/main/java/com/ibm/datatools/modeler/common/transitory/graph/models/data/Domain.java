/*
 * Models one domain in a data model: a named, reusable column definition held by a domain package.
 * Its own settings (uniqueness, persist-to-server, void domain name, domain type) live in named
 * slots of a shared static shape. That shape is combined with the column data type shape. Its data
 * type, nullability, default value and bit-data flag are delegated to a ColumnDomainDataType.
 * Columns and check constraints are kept in name-keyed maps, and the maps invoke the factories
 * that build them. Renames and removals go to the owning package so its name map stays in step,
 * and visitors reach columns and constraints before the domain itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.identifier.IdentifierDefinitionFactory;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class Domain extends AbstractDataModelElement
	implements IDomain
{
	/**
	 * Display names indexed by default value type code. queryDefaultValueTypeName indexes this
	 * array directly, so valid codes run from 0 to 9, and code 8 maps to the empty string.
	 */
	private static final String[] defaultValueTypeNames = new String[10];
	private ValueConstraintHashMap valueConstraints;
	private ColumnDomainDataType columnDomainDataType;
	private INativeDataType nativeDataType;
	/**
	 * Package-private so that DomainColumn can reach this package's data type resolver through it.
	 */
	DomainPackage owningDomainPackage;
	private ColumnHashMap columns;
	private IDomainColumn firstColumn = null;
	/**
	 * One shape shared by every Domain instance, built once in the static initializer below.
	 */
	private static IOrderedNamedDataCollectionShape domainShape;   
	   
   static
   {
   	 domainShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(4);
   	 domainShape.defineShape("isUnique", (byte) 5);
   	 domainShape.defineShape("PersistToServer", (byte) 5); 
   	 domainShape.defineShape("voidDomainName", (byte) 0);
   	 domainShape.defineShape("DomainType", (byte) 1);
   	 // Combining with the column data type shape gives each domain the column data type's named
   	 // slots in addition to the four defined above.
   	 domainShape = domainShape.getCombinedShape(AbstractColumnDataType.getColumnDataTypeShape()); 
	   
   	 defaultValueTypeNames[0] = "CURRENT_DATE";
   	 defaultValueTypeNames[1] = "UID";
   	 defaultValueTypeNames[2] = "CURRENT_PATH";
   	 defaultValueTypeNames[3] = "CURRENT_TIMESTAMP";
   	 defaultValueTypeNames[4] = "CURRENT_TIME";
   	 defaultValueTypeNames[5] = "CURRENT_USER";
   	 defaultValueTypeNames[6] = "<expression>";
   	 // Slots 8 and 7 are filled out of index order, but all ten entries end up set. The empty name
   	 // at 8 goes with the no-default type that hasDefaultValue tests for.
   	 defaultValueTypeNames[8] = ""; 
   	 defaultValueTypeNames[7] = "<literal>";    	
   	 defaultValueTypeNames[9] = "NULL";     	    		
   }
   /**
    * Persist-to-server starts false. The steps after super must keep their order, because building
    * the default data type reads the owning package.
    */
   Domain(String domainName,SQLObject sqlObject,DomainPackage owningDomainPackage) {
   	super(domainName,sqlObject,owningDomainPackage.getDataModel(),owningDomainPackage,domainShape);
    valueConstraints = CreateValueConstraintHashMap();
    setPersistToServerData(false,(byte) 2);
    columns = createColumnHashMap();
    // Must come before createDefaultColumnDomainDataType, which resolves the default type through
    // this package via getDataTypeResolver.
    this.owningDomainPackage = owningDomainPackage;
    columnDomainDataType = createDefaultColumnDomainDataType();   
    // A freshly built data type fills in its native type attributes with the initialize call,
    // whereas setNativeDataType calls the update variant on its replacement.
    columnDomainDataType.initializeNativeDataTypeAttributes();
   }
     
   /**
    * Takes only the data model, and stores the given name as the void domain name as well as the
    * element name, which the package-private constructor does not do.
    */
   public Domain(String domainName,DataModel owningDataModel) {
   	super(domainName,owningDataModel,domainShape);
    valueConstraints = CreateValueConstraintHashMap();
    setPersistToServerData(false,(byte) 2);
    columns = createColumnHashMap();
    setVoidDomainNameData(domainName,(byte) 2);
   }  	
	/**
	 * Each stored flag has three private accessors. Get reads the named slot, update writes it
	 * with update state 1 for the public setters, and set takes the update state from the caller,
	 * as the constructors do with 2.
	 */
	private boolean getPersistToServerData()
	{ 	
    return getBooleanData("PersistToServer");		
	}
	private void updatePersistToServerData(boolean persistToServer)
	{
    setBooleanData("PersistToServer",persistToServer,(byte) 1);		
	}
	private void setPersistToServerData(boolean persistToServer,byte updateState)
	{
    setBooleanData("PersistToServer",persistToServer,updateState);		
	}	
	private boolean getIsUniqueData()
	{ 	
    return getBooleanData("isUnique");		
	}
	private void updateIsUniqueData(boolean isUnique)
	{
    setBooleanData("isUnique",isUnique,(byte) 1);		
	}
	private void setIsUniqueData(boolean isUnique,byte updateState)
	{
    setBooleanData("isUnique",isUnique,updateState);		
	}
 	
	private String getVoidDomainNameData()
	{ 	
    return getStringData("voidDomainName");		
	}
	private void updateVoidDomainNameData(String voidDomainName)
	{
    setStringData("voidDomainName",voidDomainName,(byte) 1);		
	}
	private void setVoidDomainNameData(String voidDomainName,byte updateState)
	{
    setStringData("voidDomainName",voidDomainName,updateState);		
	}	
	public String getVoidDomainName() 
	{
    return getVoidDomainNameData();  		
	}	
	public IDomainPackage getOwingDomainPackage() {
		return owningDomainPackage;
	}

	/**
	 * Refuses a new name already held by a domain in the owning package. nameChange then rekeys
	 * the package's map from the old name to the new one.
	 */
	boolean canChangeNameTo(String newName) {
		return !owningDomainPackage.containsDomain(newName);
	}

	void nameChange(String originalName, String newName) {
		owningDomainPackage.domainNameChange(originalName, newName);
	}

	/**
	 * Asks the package for a generated domain name. If setName reports a conflict the old name
	 * stays, so the result is the generated name on success and the unchanged name otherwise.
	 */
	public String rename() {
		try {
			setName(owningDomainPackage.createDomainName());
		} catch (ElementNamespaceConflictException ex) {
		  // on a conflict the current name is kept
		}
		return getName();
	}

	public void setPersistToServer(boolean persistToServer) {
		 updatePersistToServerData(persistToServer);
	}

	public boolean PersistToServer() {
		return getPersistToServerData();
	}

	public void setUnique(boolean flag) {
		updateIsUniqueData(flag);
	}

	public boolean isUnique() {
		return getIsUniqueData();  
	}
   
	public void removeFromDomainPackage() {
		// Removal is by current name, so the package map must be keyed by it, which nameChange
		// keeps true after renames.
		owningDomainPackage.removeDomain(getName());
	}
 
	/**
	 * The default type is a generic bit-defined numeric type built with argument 16 and resolved
	 * through the package's database resolver, so the native type it yields depends on that
	 * resolver.
	 */
	private ColumnDomainDataType createDefaultColumnDomainDataType() {
		IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);
		return createColumnDomainDataType(genericDataType.resolve(getDataTypeResolver()),this);
	}
	private ColumnDomainDataType createColumnDomainDataType(INativeDataType nativeDataType,Domain domain)
	{
		return new ColumnDomainDataType(nativeDataType,this);		
	}
	private IDataTypeResolver getDataTypeResolver() {
		return owningDomainPackage.getDatabaseDataTypeResolver();
	}
	
	/**
	 * Keeps the constraint map keyed by each constraint's current name after a rename.
	 */
	public void valueConstraintNameChange(String originalName, String newName) {
		valueConstraints.changeKey(originalName, newName);
	}

	/**
	 * With no name given, this uses a generated name that no check constraint in this domain
	 * already has.
	 */
	public ICheckConstraint addCheckConstraint() {
		return addCheckConstraint(createCheckConstraintName());
	}

	public ICheckConstraint addCheckConstraint(final String checkConstraintName) {
		return addCheckConstraint(checkConstraintName, null);
	}	
	
	public ICheckConstraint addCheckConstraint(final String checkConstraintName,final SQLObject sqlObject)
	{
		// The local factory captures the name and SQL object. The map, not this method, calls
		// createStateGraphVertex, and whatever vertex put returns for that name is cast to
		// ICheckConstraint.
		class CheckConstraintFactory implements IStateGraphVertexFactory
	  { public StateGraphVertex createStateGraphVertex()
	    { return createCheckConstraint(checkConstraintName,sqlObject); 
	    }  	
	  }
		return (ICheckConstraint) valueConstraints.put(checkConstraintName,new CheckConstraintFactory());
	}
	public ICheckConstraint getCheckConstraint(String checkConstraintName) {
		return (ICheckConstraint) valueConstraints.get(checkConstraintName);
	}

	public ICheckConstraint removeCheckConstraint(String checkConstraintName) {
		return (ICheckConstraint) valueConstraints.remove(checkConstraintName);
	}
	
	public boolean containsCheckConstraint(String checkConstraintName) {
		return valueConstraints.containsKey(checkConstraintName);
	}

	/**
	 * Counts up from 1, appending the counter to the constraint prefix, and stops at the first
	 * name not already present. For example, if prefix plus 1 and prefix plus 2 exist, the loop
	 * tries 1, then 2, and returns prefix plus 3.
	 */
	private String createCheckConstraintName() {
		int counter = 1;
		String checkConstraintName;
		do {
		  checkConstraintName = 
		  	IdentifierDefinitionFactory.createIdentifierDefinition().
		  			getConstraintPrefix() + counter;
		  ++counter;
		} while (containsCheckConstraint(checkConstraintName));
		return checkConstraintName;
	}
	private CheckConstraint createCheckConstraint(String checkConstraintName,SQLObject sqlObject)
	{
		return new CheckConstraint(checkConstraintName,sqlObject,this);		
	}
	private ValueConstraintHashMap CreateValueConstraintHashMap()
	{	return new ValueConstraintHashMap();	}
		
	/**
	 * Looks up by the interface's name, so it finds the stored constraint only while that name
	 * matches the current map key.
	 */
	ValueConstraint getValueConstraint(IValueConstraint valueConstraintInterface)
	{   return valueConstraints.get(valueConstraintInterface.getName());   }
	
  public IValueConstraint getValueConstraint(String valueConstraintName)
  {   return valueConstraints.get(valueConstraintName);   }

  public IValueConstraint removeValueConstraint(String valueConstraintName)
  {   return valueConstraints.remove(valueConstraintName);   }

	/**
	 * Passes on only existent constraints, whereas accept walks them with enumerate.
	 */
	public void enumerateValueConstraints(IValueConstraintConsumer valueConstraintConsumer)
	{
	  valueConstraints.enumerateExistent(valueConstraintConsumer);
	}		
	
	public boolean isNullable() {
		return columnDomainDataType.isNullable();
	}

	public void setNullable(boolean flag) {
		columnDomainDataType.setNullable(flag);
	}

	/**
	 * Marks the domain modified, then replaces the whole data type object with one wrapping the
	 * given native type and lets it update its attributes.
	 */
	public void setNativeDataType(INativeDataType nativeDataType) {
		modified();
		columnDomainDataType = createColumnDomainDataType(nativeDataType,this);
		columnDomainDataType.updateNativeDataTypeAttributes();
	}

	public INativeDataType getNativeDataType() {
		return columnDomainDataType.getNativeDataType();
	}

	public String getDataTypeName() {
		return columnDomainDataType.getDataTypeName();
	}

	public String getDataType() {
		return columnDomainDataType.getDataType();
	}

	public int getDataTypeSize() {
		return columnDomainDataType.getDataTypeSize();
	}

	public int getDataTypePrecision() {
		return columnDomainDataType.getDataTypePrecision();
	}

	public int getDataTypeScale() {
		return columnDomainDataType.getDataTypeScale();
	}

	public boolean isDataTypeSizeDefined() {
		return columnDomainDataType.isDataTypeSizeDefined();
	}

	public boolean isDataTypeScaleDefined() {
		return columnDomainDataType.isDataTypeScaleDefined();
	}

	public boolean isDataTypePrecisionDefined() {
		return columnDomainDataType.isDataTypePrecisionDefined();
	}

	public boolean isDataTypeDefined() {
		return columnDomainDataType.isDataTypeDefined();
	}

	public byte getDefaultValueType() {
		return columnDomainDataType.getDefaultValueType();
	}

	public void setDefaultValueType(byte defaultValueType) {
		columnDomainDataType.setDefaultValueTypeWithoutStateChange(defaultValueType);
	}

	public String getDefaultValue() {
		return columnDomainDataType.getDefaultValue();
	}

	public void setDefaultValue(String defaultValue) {
		columnDomainDataType.setDefaultValue(defaultValue);
	}

	public boolean hasDefaultValue() {
		// 8 is the "no default value" type
		if(getDefaultValueType() != 8)
			return true;
		return false;
	}

	public boolean hasNoDefaultValue() {
		return !hasDefaultValue();
	}

	public boolean isForBitData() {
		return columnDomainDataType.isForBitData();
	}

	public void setForBitData(boolean forBitData) {
		columnDomainDataType.setForBitData(forBitData);
	}

	public boolean isNotDerived() {
		return true;
	}

	/**
	 * Requires both the primary key check and the unique key check. Since isNotDerived always
	 * returns true, each of those reduces to the data type's own answer.
	 */
	public boolean queryCanBeInKeyConstraint() {
		if(queryCanBeInPrimaryKeyConstraint() && queryCanBeInUniqueKeyConstraint())
			return true;
		return false;
	}

	public boolean queryCanBeInPrimaryKeyConstraint() {
		if(columnDomainDataType.queryCanBeInPrimaryKeyConstraint() && isNotDerived())
			return true;
		return false;
	}

	public boolean queryCanBeInUniqueKeyConstraint() {
		if(columnDomainDataType.queryCanBeInUniqueKeyConstraint() && isNotDerived())
			return true;
		return false;
	}

	/**
	 * Any code outside 0 to 9, including any negative byte, throws ArrayIndexOutOfBoundsException.
	 */
	public String queryDefaultValueTypeName(byte defaultValueType) {
		return defaultValueTypeNames[defaultValueType];
	}

	/**
	 * Returns the live object, not a copy. DomainColumn.setDependingOnDomain shares it with the
	 * column.
	 */
	public ColumnDomainDataType getColumnDomainDataType() {
		return columnDomainDataType;
	}

	public IDomainColumn addColumn(final String columnName) {
		return addColumn(columnName, null);
	}
	
	/**
	 * As with check constraints, the map invokes the factory. createColumn then assigns the next
	 * free ordinal position.
	 */
	public IDomainColumn addColumn(final String columnName,final SQLObject sqlObject) {
		 class ColumnFactory implements IStateGraphVertexFactory
		 { public StateGraphVertex createStateGraphVertex()
			 { return createColumn(columnName, sqlObject); 
			 } 
		 }
		return (IDomainColumn) columns.put(columnName,new ColumnFactory());
	 }
	public void enumerateColumns(IColumnConsumer columnConsumer) {
		columns.enumerateExistent(columnConsumer);
	}
	public IDomainColumn getColumn(String columnName) {
	  return (IDomainColumn) columns.get(columnName);	
	}
	/**
	 * Called from DomainColumn.nameChange so the column map stays keyed by each column's current
	 * name.
	 */
	void columnNameChange(String originalColumnName, String newColumnName) {
	  columns.changeKey(originalColumnName,newColumnName);
	}
	public byte getDomainType() {
	  return getByteData("DomainType");
	}

	/**
	 * Writes with update state 1, like the other public setters.
	 */
	public void setDomainType(byte domainType) {
		setByteData("DomainType",domainType,(byte) 1);
	}
	
	private DomainColumn createColumn(String columnName,SQLObject sqlObject) {
		// A column is being added, so the domain counts as modified.
		modified();
		return new DomainColumn(columnName,sqlObject,this,columns.queryNextAvailableOrdinalPosition());
	}
	private IDomainColumn getFirstColumn()
	{
	  final Vector<IColumn> columnVector = new Vector<IColumn>();
	  columns.enumerateAccordingordinalPosition(new IColumnConsumer()
	                              { public void consumeColumn(IColumn column)
	                                { columnVector.addElement(column);	
	                                }  
                                }	
                             );
	  if(columnVector.size() > 0)
	  {
	  	return  (IDomainColumn) columnVector.firstElement();	 
	  }
	  else
	  {
	  	return null;	
	  }
	}

	private ColumnHashMap createColumnHashMap()
	{ return new ColumnHashMap();	
	}  
  /**
   * Visits only the domain, without its columns or value constraints.
   */
  public void acceptForSelfOnly(final IDataModelGuardianFirstVisitor dataModelVisitor) {
  	dataModelVisitor.visit(this);	
  }
  /**
   * Dependents go first: columns in ordinal position order, then value constraints, and the domain
   * itself last. Nothing is visited when acceptVisitor returns false.
   */
  public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
  	if(acceptVisitor())
  	{
    	columns.enumerateAccordingordinalPosition(new IColumnConsumer()
    	                                          {
    	                                          	public void consumeColumn(IColumn column)
    	                                          	{
    	                                          		column.accept(dataModelVisitor);
    	                                          	}
    	                                          }
    	                                         );
    	valueConstraints.enumerate(new IValueConstraintConsumer()
    	                           {
    	                            public void consumeValueConstraint(IValueConstraint valueConstraint)
    	                            {
    	                            	valueConstraint.accept(dataModelVisitor);
    	                            }	
    	                           }
    	                          );
    	dataModelVisitor.visit(this);
  	}
  }
	
}
