/*
 * Models one storage container inside a table space, with device, sizes and ordinal position kept
 * as named entries in a shape built once at class load. The constructor seeds sizes and position
 * with forwarding value 2, zeroing the sizes for three database type codes. It then records the
 * owning table space and sets a default device through the public setter. Public setters store
 * through update helpers with forwarding value 1, and modified() passes each change up to the
 * owning table space. ContainerHashMap sorts containers by the ordinal position when it enumerates
 * existent ones.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Container extends AbstractDataModelElement implements IContainer
{
	static private IOrderedNamedDataCollectionShape containerShape = 
		OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(5);
	/**
	 * Every new container starts with this device until setDevice is called.
	 */
	private static final String DEFAULT_DEVICE_NAME = "X:\\";

	static
	{
		containerShape.defineShape("device", (byte) 0);
		containerShape.defineShape("maxSize", (byte) 3);
		containerShape.defineShape("initSize", (byte) 3);
		containerShape.defineShape("extentSize", (byte) 3);
		containerShape.defineShape("ordinalPosition", (byte) 3);
	}

	TableSpace owningTableSpace;

	Container(String containerName, SQLObject sqlDatabaseContainerObject, TableSpace owningTableSpace, 
		int ordinalPositionWithinOwningTableSpace)
	{
		super(containerName, sqlDatabaseContainerObject, owningTableSpace.getDataModel(), owningTableSpace, containerShape);
		// Defaults for the general case are a max of -1, an initial size of 10 and an extent of
		// 10; the branch below overwrites all three with 0.
		setMaxSizeData(-1, (byte) 2);
		setInitSizeData(10, (byte) 2);
		setExtentSizeData(10, (byte) 2);
		// these database types take no container sizes
		if (owningTableSpace.getOwningDatabase().getDatabaseType() == 5 || 
			owningTableSpace.getOwningDatabase().getDatabaseType() == 6 || 
			owningTableSpace.getOwningDatabase().getDatabaseType() == 7)
		{
			setMaxSizeData(0, (byte) 2);
			setInitSizeData(0, (byte) 2);
			setExtentSizeData(0, (byte) 2);
		}
		// The caller's position is stored as given, with no check against positions other
		// containers already use.
		setOrdinalPositionData(ordinalPositionWithinOwningTableSpace, (byte) 2);
		this.owningTableSpace = owningTableSpace;
		// This runs after owningTableSpace is assigned, and modified() dereferences that field.
		setDevice(DEFAULT_DEVICE_NAME);		
	}

	boolean canChangeNameTo(String newName)
	{
		// Any name is accepted and nameChange does nothing, so renaming a container needs no other
		// bookkeeping here.
		return true;
	}

	void nameChange(String originalName, String newName)
	{
	}

	public ITableSpace getOwningTableSpace()
	{
		return owningTableSpace;
	}

	public String getDevice()
	{
		return getDeviceData();
	}

	public void setDevice(String device)
	{
		updateDeviceData(device);
	}

	public int getMaxSize()
	{
		return getMaxSizeData();
	}

	public void setMaxSize(int maximumSize)
	{
		updateMaxSizeData(maximumSize);
	}

	public int getInitSize()
	{
		return getInitSizeData();
	}

	public void setInitSize(int initialSize)
	{
		updateInitSizeData(initialSize);
	}

	public int getExtentSize()
	{
		return getExtentSizeData();
	}

	public void setExtentSize(int extentSize)
	{
		updateExtentSizeData(extentSize);
	}

	public void setOrdinalPositionToNextAvailable()
	{
		// Asks the owning table space's map for one past its size; with three entries held this
		// gives 4, even if the existing positions have gaps.
		setOrdinalPosition(owningTableSpace.containers.queryNextAvailableOrdinalPosition());
	}

	public void setOrdinalPosition(int ordinalPositionWithinOwningTableSpace)
	{
		updateOrdinalPositionData(ordinalPositionWithinOwningTableSpace);
	}
	
	public int getOrdinalPosition()
	{
		return getOrdinalPositionData();
	}

	public void setOrdinalPositionWithoutStateChange(int ordinalPositionWithinOwningTableSpace)
	{
		// Forwarding value 0, where setOrdinalPosition uses 1.
		setOrdinalPositionData(ordinalPositionWithinOwningTableSpace, (byte) 0);
	}
	
	public void swapOrdinalPositionWith(IContainer container)
	{
		// The old position is saved first because setOrdinalPosition overwrites it; e.g. positions
		// 2 and 5 become 5 and 2. Both sides change through the public setter.
		int ordinalPosition = getOrdinalPosition();
		setOrdinalPosition(container.getOrdinalPosition());
		container.setOrdinalPosition(ordinalPosition);
	}

	private String getDeviceData()
	{
		return getStringData("device");
	}

	private void updateDeviceData(String device)
	{
		setStringData("device", device, (byte) 1);
	}

	private void setDeviceData(String device, byte stateChangeForwarding)
	{
		setStringData("device", device, stateChangeForwarding);
	}

	private int getMaxSizeData()
	{
		return getIntegerData("maxSize");
	}

	private void updateMaxSizeData(int maximumSize)
	{
		setIntegerData("maxSize", maximumSize, (byte) 1);
	}

	private void setMaxSizeData(int maximumSize, byte stateChangeForwarding)
	{
		setIntegerData("maxSize", maximumSize, stateChangeForwarding);
	}

	private int getInitSizeData()
	{
		return getIntegerData("initSize");
	}

	private void updateInitSizeData(int initialSize)
	{
		setIntegerData("initSize", initialSize, (byte) 1);
	}

	private void setInitSizeData(int initialSize, byte stateChangeForwarding)
	{
		setIntegerData("initSize", initialSize, stateChangeForwarding);
	}

	private int getExtentSizeData()
	{
		return getIntegerData("extentSize");
	}

	private void updateExtentSizeData(int extentSize)
	{
		setIntegerData("extentSize", extentSize, (byte) 1);
	}

	private void setExtentSizeData(int extentSize, byte stateChangeForwarding)
	{
		setIntegerData("extentSize", extentSize, stateChangeForwarding);
	}

	private int getOrdinalPositionData()
	{
		return getIntegerData("ordinalPosition");
	}

	private void updateOrdinalPositionData(int ordinalPositionWithinOwningTableSpace)
	{
		setIntegerData("ordinalPosition", ordinalPositionWithinOwningTableSpace, (byte) 1);
	}

	private void setOrdinalPositionData(int ordinalPositionWithinOwningTableSpace, byte stateChangeForwarding)
	{
		setIntegerData("ordinalPosition", ordinalPositionWithinOwningTableSpace, stateChangeForwarding);
	}

	public void modified()
	{
		// Marks this element and then the owning table space, so a container change also counts as
		// a change to its table space.
		super.modified();
		owningTableSpace.modified();
	}

	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		// A container has no children to walk, so both visitor kinds only visit this element.
		dataModelVisitor.visit(this);
	}

	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}
}
