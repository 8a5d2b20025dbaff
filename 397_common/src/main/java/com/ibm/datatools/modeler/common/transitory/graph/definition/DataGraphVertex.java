/*
 * Graph vertex that carries a typed, named data collection next to the state it inherits. The
 * constructors build that collection from a shape, or from the void shape when no shape is given.
 * Typed setters write into the collection and may clear its change tracking. The equality and copy
 * operations require both vertices to have the same runtime class. The vertex also keeps a local
 * storage queue and a root distance for callers, and accept lets a visitor or a vehicle work on
 * it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.storage.DataStorageShapeMismatchException;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollection;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IStringConsumer;
import com.ibm.datatools.modeler.common.storage.IStringPairConsumer;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.storage.ShapedOrderedNamedDataCollectionFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IDataGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;

public abstract class DataGraphVertex extends StateGraphVertex implements IDataGraphVertex
{
	/**
	 * Replaced wholesale by copyDataAttributesFrom, so callers should not hold on to the instance
	 * returned by getDataCollection across a copy.
	 */
	private IOrderedNamedDataCollection dataCollection;
	/**
	 * Created eagerly, so each vertex has its own empty queue from construction and
	 * getLocalStorageQueue never returns null.
	 */
	private IDataGraphVertexLocalStorageQueue localStorageQueue = new DataGraphVertexLocalStorageQueue();
	/**
	 * Stays 0 until setDistanceFromRoot is called; nothing in this class computes it.
	 */
	private int distanceFromRoot;

	/**
	 * @return Returns the distanceFromRoot.
	 */
	public int getDistanceFromRoot()
	{
		return distanceFromRoot;
	}

	/**
	 * @param distanceFromRoot The distanceFromRoot to set.
	 */
	public void setDistanceFromRoot(int distanceFromRoot)
	{
		this.distanceFromRoot = distanceFromRoot;
	}

	/**
	 * @return Returns the localStorageQueue.
	 */
	public IDataGraphVertexLocalStorageQueue getLocalStorageQueue()
	{
		return localStorageQueue;
	}

	/**
	 * Names and data types are paired by position, so both arrays describe the same slots in the
	 * same order.
	 */
	protected static IOrderedNamedDataCollectionShape createShape(String[] namedPositions, byte[] dataTypes)
	{
		return OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(namedPositions, dataTypes);
	}

	public static IOrderedNamedDataCollectionShape createVoidShape()
	{
		return OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionVoidShape();
	}

	protected DataGraphVertex(DataGraph owningDataGraph)
	{
		this(owningDataGraph, OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionVoidShape());
	}

	protected DataGraphVertex(DataGraph owningDataGraph, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		super(owningDataGraph);
		// The factory is used once, to give this vertex a fresh collection with the requested
		// shape; the shape fixes which names the typed getters and setters accept.
		ShapedOrderedNamedDataCollectionFactory shapedOrderedNamedDataCollectionFactory = new ShapedOrderedNamedDataCollectionFactory(orderedNamedDataCollectionShape);
		dataCollection = shapedOrderedNamedDataCollectionFactory.createShapedOrderedNamedDataCollection();
	}

	protected DataGraphVertex(DataGraph owningDataGraph, DataGraphVertex[] guardianDataGraphVertices)
	{
		this(owningDataGraph, guardianDataGraphVertices, OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionVoidShape());
	}

	protected DataGraphVertex(DataGraph owningDataGraph, DataGraphVertex[] guardianDataGraphVertices, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		super(owningDataGraph, guardianDataGraphVertices);
		ShapedOrderedNamedDataCollectionFactory shapedOrderedNamedDataCollectionFactory = new ShapedOrderedNamedDataCollectionFactory(orderedNamedDataCollectionShape);
		dataCollection = shapedOrderedNamedDataCollectionFactory.createShapedOrderedNamedDataCollection();
	}

	public boolean hasDataChanged()
	{
		return dataCollection.hasChanged();
	}

	public boolean hasDataAttributeChanged(String identifierPositionName)
	{
		return dataCollection.hasValueChanged(identifierPositionName);
	}

	public void resetInitialState()
	{
		// Change info is cleared after the inherited reset, so a reset leaves both state and data
		// reporting no changes.
		super.resetInitialState();
		dataCollection.resetChangeInfo();
	}

	public void commitInitialState()
	{
		super.commitInitialState();
		dataCollection.resetChangeInfo();
	}

	public void enumerateDataNameValuePairs(IStringPairConsumer stringPairConsumer)
	{
		dataCollection.enumeratePositionValuePairs(stringPairConsumer);
	}

	public void enumerateDataNames(IStringConsumer stringConsumer)
	{
		dataCollection.enumeratePositionNames(stringConsumer);
	}

	/**
	 * @param dataGraphVertex
	 * @return boolean
	 */
	public boolean hasSameDataAttributesAs(IDataGraphVertex dataGraphVertex)
	{
		// Requires exactly the same runtime class; a subclass instance with identical values still
		// yields false.
		if (getClass() == dataGraphVertex.getClass())
		{
			return dataCollection.hasSameContentsAs(dataGraphVertex.getDataCollection());
		}
		else
		{
			return false;
		}
	}

	public void copyDataAttributesFrom(IDataGraphVertex otherDataGraphVertex)
	{
		if (getClass() == otherDataGraphVertex.getClass())
		{
			// The other vertex's collection is copied, not shared, so later writes on either
			// vertex do not affect the other.
			dataCollection = (IOrderedNamedDataCollection) otherDataGraphVertex.getDataCollection().copy();
		}
		else
		{
			// A class mismatch is treated as a shape mismatch rather than returning silently.
			throw (new DataStorageShapeMismatchException());
		}
	}

	/**
	 * @return Returns the dataCollection.
	 */
	public IOrderedNamedDataCollection getDataCollection()
	{
		return dataCollection;
	}

	// updateState 1: store only when stateChanged reports a difference;
	// updateState 2: clear the change info after storing.
	public void setStringData(String identifierPositionName, String stringValue, byte updateState)
	{
		// With updateState 1, stateChanged compares the current and new values and the store is
		// skipped when it reports no difference. Any other value stores unconditionally.
		if (updateState == 1)
		{
			if (stateChanged(getStringData(identifierPositionName), stringValue))
			{
				dataCollection.setString(identifierPositionName, stringValue);
			}
		}
		else
		{
			dataCollection.setString(identifierPositionName, stringValue);
		}

		// Change info is cleared for updateState 2, and for every write while the vertex is added.
		// For example, updateState 0 on a vertex that is not added leaves hasDataChanged true,
		// while the same call on an added vertex leaves it false.
		if ((updateState == 2) || (isAdded()))
		{
			dataCollection.resetChangeInfo();
		}
	}

	/**
	 *
	 * @param identifierPositionName
	 * @return String
	 */
	public String getStringData(String identifierPositionName)
	{
		return dataCollection.getString(identifierPositionName);
	}

	/**
	 * Same store-and-reset rules as setStringData, applied to a byte slot.
	 */
	public void setByteData(String identifierPositionName, byte byteValue, byte updateState)
	{
		if (updateState == 1)
		{
			if (stateChanged(getByteData(identifierPositionName), byteValue))
			{
				dataCollection.setByte(identifierPositionName, byteValue);
			}
		}
		else
		{
			dataCollection.setByte(identifierPositionName, byteValue);
		}

		if ((updateState == 2) || (isAdded()))
		{
			dataCollection.resetChangeInfo();
		}
	}

	/**
	 *
	 * @param identifierPositionName
	 * @return byte
	 */
	public byte getByteData(String identifierPositionName)
	{
		return dataCollection.getByte(identifierPositionName);
	}

	/**
	 * Same store-and-reset rules as setStringData, applied to an int slot.
	 */
	public void setIntegerData(String identifierPositionName, int integerValue, byte updateState)
	{
		if (updateState == 1)
		{
			if (stateChanged(getIntegerData(identifierPositionName), integerValue))
			{
				dataCollection.setInteger(identifierPositionName, integerValue);
			}
		}
		else
		{
			dataCollection.setInteger(identifierPositionName, integerValue);
		}

		if ((updateState == 2) || (isAdded()))
		{
			dataCollection.resetChangeInfo();
		}
	}

	/**
	 *
	 * @param identifierPositionName
	 * @return int
	 */
	public int getIntegerData(String identifierPositionName)
	{
		return dataCollection.getInteger(identifierPositionName);
	}

	/**
	 * Same store-and-reset rules as setStringData, applied to a boolean slot.
	 */
	public void setBooleanData(String identifierPositionName, boolean booleanValue, byte updateState)
	{
		if (updateState == 1)
		{
			if (stateChanged(getBooleanData(identifierPositionName), booleanValue))
			{
				dataCollection.setBoolean(identifierPositionName, booleanValue);
			}
		}
		else
		{
			dataCollection.setBoolean(identifierPositionName, booleanValue);
		}

		if ((updateState == 2) || (isAdded()))
		{
			dataCollection.resetChangeInfo();
		}
	}

	/**
	 *
	 * @param identifierPositionName
	 * @return boolean
	 */
	public boolean getBooleanData(String identifierPositionName)
	{
		return dataCollection.getBoolean(identifierPositionName);
	}

	public void accept(IDataGraphVisitor dataGraphVisitor)
	{
		dataGraphVisitor.visit(this);
	}

	public void accept(IDataGraphVehicle dataGraphVehicle)
	{
		// The traversal is rooted at this vertex alone, as opposed to DataGraph.traverse, which
		// restarts from every vertex of the graph.
		dataGraphVehicle.startTraversal(new IDataGraphVertex[] { this });
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		final StringBuffer contents = new StringBuffer("<");

		// Each data slot is rendered as " (name=|value|)", in the collection's position order, for
		// example "< (a=|1|) (b=|x|) >".
		getDataCollection().enumeratePositionValuePairs(new IStringPairConsumer()
		{
			public void consumeStringPair(String name, String value)
			{
				contents.append(" (").append(name).append("=|").append(value).append("|)");
			}
		});

		// The inherited description follows on a new, tab-indented line.
		return contents.append(" >\r\n\t\t").append(super.toString()).toString();
	}
}
