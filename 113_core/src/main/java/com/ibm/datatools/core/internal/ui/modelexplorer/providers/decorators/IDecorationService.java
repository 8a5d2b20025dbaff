package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Interface for the ModelExplorer decoration service. This is the interface
 * that all decoration services must implement. This is used to enforce the
 * preference for viewing specific aspects of a particular model.
 * 
 */
public interface IDecorationService {

	/**
	 * Refreshes the decoration for the element.
	 * 
	 * @param element
	 *            the element to refresh
	 */
	void refreshDecoration(Object element);

	/**
	 * Refreshes the decoration for the elements
	 * 
	 * @param elements
	 *            the elements to refresh
	 */
	void refreshDecoration(Object[] elements);

    /**
     * Refreshes the decoration for the element.
     * 
     * @param element
     *            the element to refresh
     */
    public void refreshDecoration(SQLObject element);

    /**
     * Refreshes the decoration for the elements.
     * 
     * @param elements
     *            the element to refresh
     */
    public void refreshDecoration(SQLObject[] elements);

}
