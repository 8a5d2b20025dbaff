package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A tablespace element represents a DB2 tablespace.
 */
public interface ITableSpace extends IAbstractDataModelElement {
	
	/**
	 * Defines a set of values associated with a table space type.
	 *
	 */
	public interface TableSpaceTypeEnumeration {
		/**
		 * Table space types are bytes, unlike the int enumerations in ITable. They go to
		 * setTableSpaceType and come back from getTableSpaceType. REGULAR is 0, so a type left at
		 * zero reads as a regular table space.
		 */
		byte REGULAR = 0;
		byte LOB = 1;
		/**
		 * SYSTEM_TEMPORARY and USER_TEMPORARY are separate values from the plain TEMPORARY at 5,
		 * and each must be kept distinct when mapping.
		 */
		byte SYSTEM_TEMPORARY = 2;
		byte USER_TEMPORARY = 3;
		/**
		 * PERMANENT and TEMPORARY follow the first four values rather than grouping them. Their
		 * numbers are fixed by this position, so they cannot be regrouped without renumbering the
		 * others.
		 */
		byte PERMANENT = 4;
		byte TEMPORARY = 5;
		byte LONG = 6;
		/**
		 * LARGE is 7, the highest type value, and it still fits well inside a byte. The byte type
		 * would only overflow past 127 values.
		 */
		byte LARGE = 7;
		
		/**
		 * Holds the count of table space types, giving a valid range of 0 to 7. A new type takes 8
		 * and this count becomes 9.
		 */
		byte ENUMERATION_LENGTH = 8;
	}

	/**
	 * Defines a set of values associated with a table space defined type.
	 * 
	 */
	public interface TableSpaceDefinedTypeEnumeration {
		/**
		 * The defined-type values reuse the numbers 0 and 1 with the same names, REGULAR and LOB,
		 * as TableSpaceTypeEnumeration. A byte alone does not say which enumeration it belongs to,
		 * so the caller must know the context.
		 */
		byte REGULAR = 0;
		byte LOB = 1;
		/**
		 * INDEX is 2 here, while 2 means SYSTEM_TEMPORARY in TableSpaceTypeEnumeration.
		 */
		byte INDEX = 2;
		
		/**
		 * Holds the count of defined types, giving a valid range of 0 to 2.
		 */
		byte ENUMERATION_LENGTH = 3;
	}
	
	/**
	 * Defines a set of values for who manages a table space.
	 * 
	 */
	public interface ManagedByEnumeration {
		/**
		 * These are the byte values for setManagedBy and getManagedBy. DATABASE is 0, so a value
		 * left at zero reads as database-managed.
		 */
		byte DATABASE = 0;
		byte SYSTEM = 1;
		
		/**
		 * Holds the count of managed-by values, giving a valid range of 0 to 1.
		 */
		byte ENUMERATION_LENGTH = 2;
	}
		
	/**
	 * Defines a set of values for the page size of a table space.
	 * 
	 */
	public interface PageSizeEnumeration {
		/**
		 * Page sizes are stored as index codes, not as byte counts. The names say 4, 8, 16 and 32
		 * kilobytes, so each code doubles the size of the one before it: code n stands for 4 << n
		 * kilobytes. For example, code 2 gives 4 << 2 = 16 kilobytes.
		 */
		byte FOUR_KILOBYTES = 0;
		byte EIGHT_KILOBYTES = 1;
		byte SIXTEEN_KILOBYTES = 2;
		/**
		 * THIRTYTWO_KILOBYTES is 3. A larger page size would take 4 and would need this count
		 * raised to match.
		 */
		byte THIRTYTWO_KILOBYTES = 3;
		
		/**
		 * Holds the count of page sizes, giving a valid range of 0 to 3, which is what setPageSize
		 * should receive.
		 */
		byte ENUMERATION_LENGTH = 4;
	}
	
	/**
	 * Defines a set of properties associated with a table space
	 */
	public interface Shape extends IAbstractDataModelElement.Shape {
		/**
		 * A byte attribute for the type of this tablespace.
		 *
		 * @see TableSpaceTypeEnumeration
		 */
		String TABLE_SPACE_TYPE = "tableSpaceType"; //$NON-NLS-1$

		/**
		 * A boolean attribute for the default table space.
		 */
		String IS_DEFAULT = "isDefault"; //$NON-NLS-1$

		/**
		 * A string attribute for the buffer pool.
		 */
		String BUFFER_POOL = "bufferPool"; //$NON-NLS-1$

		/**
		 * A integer attribute for the extent size.
		 */
		String EXTENT_SIZE = "extentSize"; //$NON-NLS-1$

		/**
		 * A integer attribute for the prefetch size.
		 */
		String PREFETCH_SIZE = "prefetchSize"; //$NON-NLS-1$
		
		/**
		 * A byte attribute for the page size.
		 */
		String PAGE_SIZE = "pageSize"; //$NON-NLS-1$
		
		/**
		 * A byte attribute for if the tablespace is managed by database or system.
		 */
		String MANAGED_BY = "managedBy"; //$NON-NLS-1$
		
		/**
		 * A boolean attribute for if the tablespace is erased. 
		 */
		String ERASE = "erase"; //$NON-NLS-1$
	}

	/**
	 * Returns the buffer pool.
	 * 
	 * @return String
	 */
	String getBufferPool();
	/**
	 * Sets the buffer pool.
	 * 
	 * @param bufferPool The name of the buffer pool
	 */
	void setBufferPool(String bufferPool);
	
	/**
	 * Returns the extent size.
	 * 
	 * @return int
	 */
	int getExtentSize();
	/**
	 * Sets the extent size.
	 * 
	 * @param extentSize The extent size.
	 */
	void setExtentSize(int extentSize);

	/**
	 * Returns the prefetch size.
	 * 
	 * @return int
	 */
	int getPrefetchSize();
	
	/**
	 * Sets the prefetch size.
	 * 
	 * @param prefetchSize The prefetch size.
	 */
	void setPrefetchSize(int prefetchSize);
	
	/**
	 * Returns the secondary quantity.
	 * 
	 * @return int
	 */
	int getSecondaryQuantity();
	/**
	 * Sets the secondary quantity.
	 * 
	 * @param secondaryQuantity The secondary quantity of the table space.
	 */
	void setSecondaryQuantity(int secondaryQuantity);

	/**
	 * Returns the primary quantity.
	 * 
	 * @return int
	 */
	int getPrimaryQuantity();
	
	/**
	 * Sets the primary quantity.
	 * 
	 * @param primaryQuantity The primary quantity of the table space.
	 */
	void setPrimaryQuantity(int primaryQuantity);
	
	/**
	 * Returns the page size.
	 * 
	 * @return byte
	 */
	byte getPageSize();
	
	/**
	 * Sets the page size.
	 * 
	 * @param pageSize The page size of the table space.
	 */
	void setPageSize(byte pageSize);
	
	/**
	 * Returns who managed this tableSpace.
	 * 
	 * @return byte
	 */
	byte getManagedBy();
	
	/**
	 * Marks the tableSpace to be erased.
	 * 
	 */
	void setAsErase();
	
	
	
	/**
	 * Marks the tableSpace not to be erased.
	 * 
	 */
	void setAsNotErase();
	
	/**
	 * Sets if the tableSpace should be erased.
	 * 
	 * @param shouldDrop Whether the table space should be erased.
	 */
	void setErase(boolean shouldDrop);
	
	
	/**
	 * Returns a boolean marked if the table space should be erased
	 * @return Whether the table space is erased.
	 */
	boolean isErase();
	
	/**
	 * Check if the table space not be erased
	 * @return Whether the table space is not erased.
	 */
	boolean isNotErase();
	
	/**
	 * Sets who manages this tablespace
	 * @param managedBy
	 */
	void setManagedBy(byte managedBy);
	
	/**
	 * Sets the tablespace to be the default tablespace.
	 */
	void setAsDefault();
	
	/**
	 * Sets the tablespace to not be the default tablespace.
	 */
	void setAsNotDefault();
	
	/**
	 * Sets whether the table space is the default space or not.
	 * 
	 * @param isDefault Whether the table space is the default space.
	 */
	void setDefault(boolean isDefault);

	/**
	 * Returns a boolean marked if the table space is default
	 */
	boolean isDefault();
	
	/**
	 * Check if the table space is not default
	 */
	boolean isNotDefault();

    /**
    * Returns database where this tablespace belongs, if there is one.
    * 
    * @return The owning database.
    */
    IDatabase getOwningDatabase();
    
    /**
    * Removes this element from the graph.
    */
    void removeFromDatabase();

    /**
    * Changes the name of this tablespace.
    * 
    * @return String The new name.
    */
    String rename();

	/**
	 * Sets the type of this tablespace.
	 * @param tableSpaceType
	 */
	void setTableSpaceType(byte tableSpaceType);
	
	/**
	 * Gets the type of this tablespace.
	 * @return byte
	 */
	byte getTableSpaceType();
	
	/**
	 * Enumerates all the containers owned
	 * by this tablespace.  
	 * 
	 * @param consumer The consumer to receive containers.
	 */
	void enumerateContainers(IContainerConsumer consumer);
	
	/**
	 * Indicates whether this tablespace
	 * has any containers.
	 */
	boolean containsContainers();
	
	/**
	 * Indicates whether this tablespace
	 * contains a container with the given name.
	 * 
	 * @param name The name of the container.
	 */
	boolean containsContainer(String name);
	
	/**
	 * Gets the associated container by name.
	 * 
	 * @param name The name of the container.
	 * @return The associated container.
	 */
	IContainer getContainer(String name);
	
	/**
	 * Adds a container to this tablespace.
	 * @param containerLike - Simple container to be added.
	 * @return a container
	 */
	IContainer addContainerLike(IContainer containerLike);
	
	/**
	 * Adds container to this tablespace
	 * 
	 * @return container
	 */
	IContainer addContainer();
	
	/**
	 * Adds container to this tablespace with given name and modeled
	 * object.
	 * @param name
	 * @param state
	 * @return container
	 */
	IContainer addContainer(String name, SQLObject state);

	/**
	 * Add container to this tablespace with given name.
	 * @param name
	 * @return container
	 */
	IContainer addContainer(String name);
	
	/**
	 * Removes given container 'name' and returns it.
	 * @param name The name of the container.
	 * @return container
	 */
	IContainer removeContainer(String name);

	/**
    * Returns the tablespace dependency relationship, if available.
    * 
    * @return The dependency.
    */
    ITableSpaceDependency getTableSpaceDependency();
    
    /**
    * Adds a dependency on the given database.
	 * @param targetDatabase
	 * @return dependency relationship
	 */
	ITableSpaceDependency addTableSpaceDependencyToDatabase(IDatabase targetDatabase);

    /**
     * Indicates whether this tablespace has a dependency.
     * 
     * @return Has a dependency.
     */
    boolean containsTableSpaceDependency();

}
