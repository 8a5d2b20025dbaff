package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.sorter;

/**
 * Required by: <code>com.ibm.datatools.project.ui.pdm.extensions.sorterValidator</code>
 * 
 * "validator" extension.
 */
public interface ISorterValidator {
	
	/**
	 * Returns the order of the elements.
	 * Keys earlier in the array are placed before later ones.
	 */
	public Object[] getTypeOrder();

	/**
	 * Returns order key of a element
	 * 
	 * @return the order key which will be used by ISorterValidator.getTypeOrder()
	 */
	public Object getTypeOrderKey(Object element);
	
	
}
