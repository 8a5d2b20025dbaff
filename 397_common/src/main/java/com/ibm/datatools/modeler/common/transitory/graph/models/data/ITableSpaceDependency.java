package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * The interface for a table space dependency element.
 * 
 */
public interface ITableSpaceDependency extends IAbstractDataModelElement {

	/**
	 * Returns the client space.
	 */
	ITableSpace getClient();

	/**
	 * Returns the supplying database. 
	 */
	IDatabase getSupplier();

    /**
     * Transfers all relevant state from the given dependency to this dependency.
     * 
     * @param source The source dependency.
     */
    void transferState(ITableSpaceDependency source);

}
