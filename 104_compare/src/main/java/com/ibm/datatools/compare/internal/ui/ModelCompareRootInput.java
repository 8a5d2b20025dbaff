package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.ModelCompareInput;

/**
 * Root ModelCompareInput of a comparison
 */
public class ModelCompareRootInput extends ModelCompareInput {
	/**
	 * Constructs a new ModelCompareRootInput
	 * 
	 * @param	parent			the parent of the input node
	 * @param	compareItem		comparison instance that created the input node
	 * @param	mergeDirection	merge direction
	 * @param	idString		identity string
	 * @param	leftEditable	true if the left side of the node is editable
	 * @param	rightEditable	true if the right side of the node is editable
	 */
	public ModelCompareRootInput(ModelCompareInput parent, CompareItem compareItem, int mergeDirection, String idString,
			boolean leftEditable, boolean rightEditable) {
		// All state is held by ModelCompareInput; this subclass only changes how equality is
		// decided.
		super(parent,compareItem,mergeDirection,idString,leftEditable,rightEditable);
	}
	
	/**
	 * Returns true if this node is the same as the given object.
	 * 
	 * @return		true if this node is the same as the given object
	 */
	public boolean equals(Object other) {
        // Identity comparison only: two root inputs are equal just when they are the same
        // instance, so a root never matches another root built from the same compare item.
        // hashCode is not overridden here, so it follows whatever the superclass defines.
        if (this == other) {
			return true;
		}
			return false;
	}
	
}
