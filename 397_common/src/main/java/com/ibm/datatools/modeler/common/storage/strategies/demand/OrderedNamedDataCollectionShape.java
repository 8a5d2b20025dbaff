/*
 * Maps string names onto positions of an ordered shape by keeping a name-to-position map and a
 * per-position "defined" mask beside the parent's definitions. A new name takes the lowest
 * position not yet defined, and a name that is already known keeps its position, so it can only
 * have its type changed. setShapeSurfaceSize must run before any definition because it allocates
 * the mask. Copying and combining both work by walking another shape's names and re-defining each
 * one on the target, so positions follow the walk order rather than the source's positions.
 */
package com.ibm.datatools.modeler.common.storage.strategies.demand;

import com.ibm.datatools.modeler.common.storage.DataStorageInvalidPositionNameException;
import com.ibm.datatools.modeler.common.storage.DataStorageShapeFullException;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionVoidShape;
import com.ibm.datatools.modeler.common.storage.IStringConsumer;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.utilities.collections.AbstractHashMap;

import java.util.Enumeration;

/**
 * <p>OrderedNamedDataCollectionShape classes implement ordered named data collection shapes.</p>
 * 
 * @see com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedDataCollectionShape
 */


public class OrderedNamedDataCollectionShape extends OrderedDataCollectionShape implements IOrderedNamedDataCollectionShape {

	/**
	 * <p>StringIntegerMap classes are used by OrderedNamedDataCollectionShape classes to map string keys to integer values.</p>
	 * 
	 * @see com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedNamedDataCollectionShape
	 * @see com.ibm.datatools.modeler.common.utilities.collections.AbstractHashMap
	 */

	class StringIntegerMap extends AbstractHashMap {
		/**
		 * An absent name makes the map return null, and unboxing that null throws
		 * NullPointerException, which is rethrown as DataStorageInvalidPositionNameException;
		 * callers of getPosition and queryShape(String) see that exception for unknown names.
		 */
		public int get(String strName) {
			try {
				return ((Integer) hashtable.get(strName)).intValue();
			}
			catch (NullPointerException e) {
				throw new DataStorageInvalidPositionNameException();
			}
		}
		public void put(String strName, int iPosition) {
			hashtable.put(strName, new Integer(iPosition));
		}
		public boolean containsKey(String strName) {
			return hashtable.containsKey(strName);
		}
		/**
		 * Searches the stored values, not the keys, so the cost grows with the number of names.
		 */
		public boolean contains(int iPosition) {
			return hashtable.contains(new Integer(iPosition));
		}
		public boolean isEmpty() {
			return hashtable.isEmpty();
		}
	}

	private StringIntegerMap namePositionMap;

	/**
	 * True at each position defined through defineShape(int, byte). It stays null until
	 * setShapeSurfaceSize runs, so defining earlier fails here.
	 */
	private boolean[] validTypeMaskArray;

	public OrderedNamedDataCollectionShape() {
		this.namePositionMap = new StringIntegerMap();
	}

	/**
	 * Sizes this shape to match the source and then re-defines each of the source's names, so a
	 * name may land at a different position than it has in the source.
	 */
	public OrderedNamedDataCollectionShape(IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
		this();
		defineShape(orderedNamedDataCollectionShape);
	}

	/**
	 * Notice: Once an identifierPositionName is assigned to a position it cannot be reassigned.
	 */

	public void defineShape(String identifierPositionName, byte dataTypeIdentifier) {
		// A name that is already mapped reuses its position, so a repeated name never uses up
		// another slot.
		if (namePositionMap.containsKey(identifierPositionName)) {
			defineShape(namePositionMap.get(identifierPositionName), dataTypeIdentifier);
		}
		else {
			// For example, with a size of 3 and positions 0 and 2 defined, the name gets position
			// 1; when every position is defined the result is -1 and the shape counts as full.
			int iPosition = findEmptyPosition();
			if (iPosition < 0) {
				throw new DataStorageShapeFullException();
			}
			else {
				namePositionMap.put(identifierPositionName, iPosition);
				defineShape(iPosition, dataTypeIdentifier);
			}
		}
	}

	public void defineShape(int identifierPosition, byte dataTypeIdentifier) {
		super.defineShape(identifierPosition, dataTypeIdentifier);
		// Marking the slot is what findEmptyPosition reads, so positions defined by number are
		// also skipped when new names are placed.
		validTypeMaskArray[identifierPosition] = true;
	}

	private void defineShape(byte[] dataTypeIdentifierArray) {
		setShapeSurfaceSize(dataTypeIdentifierArray.length);
		for (int i = 0; i < dataTypeIdentifierArray.length; i++) {
			defineShape(i, dataTypeIdentifierArray[i]);
		}
	}

	private void defineShape(IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
		// The size is copied first, because setShapeSurfaceSize replaces the mask and would erase
		// any definitions made before it.
		setShapeSurfaceSize(orderedNamedDataCollectionShape.getShapeSurfaceSize());
		final IOrderedNamedDataCollectionShape thisShape = this;
		orderedNamedDataCollectionShape.enumeratePositionNames(new IStringConsumer() {
			public void consumeString(String strName) {
				thisShape.defineShape(strName, orderedNamedDataCollectionShape.queryShape(strName));
			}
		});
	}

	private int findEmptyPosition() {
		for (int i = 0; i < getShapeSurfaceSize(); i++) {
			if (!validTypeMaskArray[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Any resize discards every definition mark, but the name map keeps its entries, so old names
	 * still point at positions whose marks are now cleared.
	 */
	public void setShapeSurfaceSize(int shapeSurfaceSize) {
		super.setShapeSurfaceSize(shapeSurfaceSize);
		validTypeMaskArray = new boolean[shapeSurfaceSize];
	}

	public byte queryShape(String identifierPositionName) {
		return queryShape(getPosition(identifierPositionName));
	}

	public int getPosition(String identifierPositionName) {
		return namePositionMap.get(identifierPositionName);
	}

	public void enumeratePositionNames(IStringConsumer stringConsumer) {
		// Names come out in the map's key enumeration order, not in position order.
		Enumeration keys = namePositionMap.keys();
		while (keys.hasMoreElements()) {
			stringConsumer.consumeString((String) keys.nextElement());
		}
	}

	public IOrderedNamedDataCollectionShape getCombinedShape(IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
		// The result's size is the sum of both sizes, for example 3 + 2 = 5, which leaves room
		// when no name is shared.
		final IOrderedNamedDataCollectionShape resultShape =
				OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(
						getShapeSurfaceSize() + orderedNamedDataCollectionShape.getShapeSurfaceSize());
		final IOrderedNamedDataCollectionShape thisShape = this;
		// The argument's names are defined first and fill the lower slots, and this shape's names
		// follow. When the factory returns this class, a name found in both shapes keeps the
		// argument's slot and ends up with this shape's type.
		orderedNamedDataCollectionShape.enumeratePositionNames(new IStringConsumer() {
			public void consumeString(String strName) {
				resultShape.defineShape(strName, orderedNamedDataCollectionShape.queryShape(strName));
			}
		});
		thisShape.enumeratePositionNames(new IStringConsumer() {
			public void consumeString(String strName) {
				resultShape.defineShape(strName, thisShape.queryShape(strName));
			}
		});
		return resultShape;
	}

	/**
	 * Combining with a void shape adds nothing, so the result is a fresh copy of this shape.
	 */
	public IOrderedNamedDataCollectionShape getCombinedShape(IOrderedNamedDataCollectionVoidShape orderedNamedDataCollectionVoidShape) {
		return new OrderedNamedDataCollectionShape(this);
	}
}
