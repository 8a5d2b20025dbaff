package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * StoredProcedurePackage is an instantiable; any intended use outside the process of model creation warrants
 * revisiting in the design of the package.
 * 
 * This class manages the isPackage boolean-state and the stored procedures it owns; the remaining
 * behaviour comes from the SchemaOwnedObject class.
 * 
 * Method Index:
 * 	IStoredProcedure addStoredProcedure()
 * 	IStoredProcedure addStoredProcedure(String storedProcedureName)
 * 	IStoredProcedure addStoredProcedure(String storedProcedureName, SQLObject sqlObject)
 * 	IStoredProcedure addStoredProcedureLike(IStoredProcedure storedProcedure)
 * 	IStoredProcedure getStoredProcedure(String storedProcedureName)
 * 	IStoredProcedure removeStoredProcedure(String storedProcedureName)
 * 	boolean containsStoredProcedure(String storedProcedureName)
 * 	boolean canChangeNameTo(String proposedStoredProcedurePackageName) 
 * 	void setAsPackage(boolean isPackage)
 * 	String createStoredProcedureName()
 * 	void enumerateStoredProcedures(IStoredProcedureConsumer storedProcedureConsumer)
 * 	void removeFromSchema()
 * 	boolean isPackage()
 * 	void nameChange(String currentStoredProcedurePackageName, String proposedStoredProcedurePackageName)
 * 	void storedProcedureNameChange(String currentStoredProcedureName, String proposedStoredProcedureName)
 */
class StoredProcedurePackage extends SchemaOwnedObject implements IStoredProcedurePackage
{
	Schema owningSchema;

	private StoredProcedureHashMap storedProcedures;
	
	/**
	 * One shared shape for every package, built once when the class is loaded; it declares the
	 * single isPackage field.
	 */
	private static final IOrderedNamedDataCollectionShape storedProcedurePackageShape = createStoredProcedurePackageShape();

	private static IOrderedNamedDataCollectionShape createStoredProcedurePackageShape()
	{
		// Capacity 1 matches the one field defined below; adding a field needs a larger count.
		IOrderedNamedDataCollectionShape shape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(1);
		shape.defineShape("isPackage", (byte) 5);
		return shape;
	}
	

	StoredProcedurePackage(String storedProcedurePackageName, SQLObject sqlObject, Schema owningSchema)
	{
		super(storedProcedurePackageName, sqlObject, owningSchema, storedProcedurePackageShape);
		// The initial false is written with update state 2, unlike setAsPackage, which uses 1, so
		// construction is recorded differently from a user change.
		setIsPackageData(false, (byte) 2);
		this.storedProcedures = CreateStoredProcedureHashMap();
		this.owningSchema = owningSchema;
	}

	/**
	 * <p>
	 * Gets the owning schema of the stored procedure package.
	 * </p>
	 * 
	 * @return The owning schema.
	 */
	public ISchema getOwingSchema()
	{
		return owningSchema;
	}

	boolean canChangeNameTo(String proposedStoredProcedurePackageName)
	{
		// Uniqueness is checked against the owning schema only, so two schemas may hold packages
		// with the same name.
		return !owningSchema.containsStoredProcedurePackage(proposedStoredProcedurePackageName);
	}

	void nameChange(String currentStoredProcedurePackageName, String proposedStoredProcedurePackageName)
	{
		owningSchema.storedProcedurePackageNameChange(currentStoredProcedurePackageName, proposedStoredProcedurePackageName);
	}

	void storedProcedureNameChange(String currentStoredProcedureName, String proposedStoredProcedureName)
	{
		storedProcedures.changeKey(currentStoredProcedureName, proposedStoredProcedureName);	
	}

	public String rename()
	{
		try
		{
			// If the generated name still conflicts, the exception is swallowed and the current
			// name is kept and returned.
			setName(owningSchema.createStoredProcedurePackageName());
		}
		catch (ElementNamespaceConflictException ence)
		{
		}
		return getName();
	}
	
	public IStoredProcedure addStoredProcedureLike(IStoredProcedure storedProcedureLike)
	{
		String storedProcedureName;
		boolean copyRequiresRename;
		
		// The assignment inside the condition records whether a clash forced a generated name, so
		// it can be undone after the copy.
		if (copyRequiresRename = containsStoredProcedure(storedProcedureLike.getName()))
		{
			storedProcedureName =createStoredProcedureName();
		}
		else
		{
			storedProcedureName = storedProcedureLike.getName();
		}
		
		IStoredProcedure storedProcedure = addStoredProcedure(storedProcedureName);
		// The copy also brings over the source's name attribute, which on a rename would put the
		// clashing name back.
		storedProcedure.copyDataAttributesFrom(storedProcedureLike);

		if (copyRequiresRename)
		{
			// copying the attributes also copied the original name; restore the generated one
			storedProcedures.get(storedProcedureName).setNameDataAttributeOnly(storedProcedureName);
		}
		
		return storedProcedure;
	}
	
	public IStoredProcedure addStoredProcedure()
	{
		return addStoredProcedure(createStoredProcedureName());
	}
	
	public IStoredProcedure addStoredProcedure(String storedProcedureName)
	{
		return addStoredProcedure(storedProcedureName, null);			


	}
	
	public IStoredProcedure addStoredProcedure(final String storedProcedureName, final SQLObject sqlObject)
	{
		// A local factory defers construction until the map asks for the vertex, capturing the
		// name and sqlObject as finals.
		class StoredProcedureFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createStoredProcedure(storedProcedureName, sqlObject);
			}	
		}
		// Returns what the underlying map's put yields for this name.
		return storedProcedures.put(storedProcedureName, new StoredProcedureFactory());
	}
	
	public IStoredProcedure getStoredProcedure(String storedProcedureName)
	{
		return storedProcedures.get(storedProcedureName);
	}
	
	public IStoredProcedure removeStoredProcedure(String storedProcedureName)
	{
		return storedProcedures.remove(storedProcedureName);
	}

	public boolean containsStoredProcedure(String storedProcedureName)
	{
		return storedProcedures.containsKey(storedProcedureName);
	}

	/**
	 * <p>
	 * Sets whether this is a package of stored procedures.
	 * </p>
	 * 
	 * @param isPackage
	 *            Set package to <code>true</code>, otherwise set to <code>false</code>.
	 */
	public void setAsPackage(boolean isPackage)
	{
		updateIsPackageData(isPackage);
	}

	/**
	 * @return <code>true</code>, if this is a package of stored procedures, otherwise <code>false</code>.
	 */
	public boolean isPackage()
	{
		return getIsPackageData();
	}
	
	public String createStoredProcedureName()
	{
		String storedProcedureName;
		// Suffixes start at 1 and count up, e.g. prefix "P" gives P1, P2, ... until a name is free
		// among existent procedures.
		int storedProcedureNamePostFix = 1;

		do
		{
			storedProcedureName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getStoredProcedurePrefix() + storedProcedureNamePostFix;
			storedProcedureNamePostFix++;
		} while (containsStoredProcedure(storedProcedureName));

		return storedProcedureName;
	}
	
	private StoredProcedure createStoredProcedure(String storedProcedureName, SQLObject sqlObject)
	{
		return new StoredProcedure(storedProcedureName, sqlObject, this);
	}

	public void enumerateStoredProcedures(IStoredProcedureConsumer storedProcedureConsumer)
	{
		// Callers see only existent procedures; accept uses enumerate instead so that every entry
		// is visited.
		storedProcedures.enumerateExistent(storedProcedureConsumer);
	}
	
	public void removeFromSchema()
	{
		owningSchema.removeStoredProcedurePackage(getName());
	}
	
	private StoredProcedureHashMap CreateStoredProcedureHashMap()
	{
		return new StoredProcedureHashMap();
	}
	
	private boolean getIsPackageData()
	{
		return getBooleanData("isPackage");
	}
	
	private void updateIsPackageData(boolean isPackage)
	{
		setBooleanData("isPackage", isPackage, (byte) 1);
	}

	private void setIsPackageData(boolean isPackage, byte updateState)
	{
		setBooleanData("isPackage", isPackage, updateState);
	}
	
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);	
	}

	/* (non-Javadoc)
	 * @see IDataModelDependentFirstVisitable#accept
	 */
	public void accept(final IDataModelDependentFirstVisitor dataModelVisitor)
	{
		// Dependents are visited before the package itself, giving child-first order to the
		// visitor.
		if (acceptVisitor())
		{
			storedProcedures.enumerate(new IStoredProcedureConsumer()
			{
				public void consumeStoredProcedure(IStoredProcedure storedProcedure)
				{
					storedProcedure.accept(dataModelVisitor);
				}
			});
			dataModelVisitor.visit(this);
		}
	}
}
