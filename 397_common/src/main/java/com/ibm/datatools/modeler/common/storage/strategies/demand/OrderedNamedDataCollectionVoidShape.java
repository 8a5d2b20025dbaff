/*
 * A named shape that rejects every definition and resize with DataStorageShapeFullException, so it
 * stays empty. Combining it with a real shape returns a fresh copy of that shape.
 */
package com.ibm.datatools.modeler.common.storage.strategies.demand;

import com.ibm.datatools.modeler.common.storage.DataStorageShapeFullException;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionVoidShape;

/**
 * <p>Void shape: it cannot be defined or resized.</p>
 * 
 * @see com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedNamedDataCollectionShape
 */


public class OrderedNamedDataCollectionVoidShape extends OrderedNamedDataCollectionShape implements IOrderedNamedDataCollectionVoidShape {

	public void defineShape(String identifierPositionName, byte dataTypeIdentifier) {
		throw new DataStorageShapeFullException();
	}

	public void defineShape(int identifierPosition, byte dataTypeIdentifier) {
		throw new DataStorageShapeFullException();
	}

	public void setShapeSurfaceSize(int shapeSurfaceSize) {
		throw new DataStorageShapeFullException();
	}

	/**
	 * The copy is a plain OrderedNamedDataCollectionShape, so unlike this void shape it can still
	 * be resized and defined.
	 */
	public IOrderedNamedDataCollectionShape getCombinedShape(IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
		return new OrderedNamedDataCollectionShape(orderedNamedDataCollectionShape);
	}
}
