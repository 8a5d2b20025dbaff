/*
 * Contract for a table-owned constraint with deferrable and initially-deferred flags, each
 * settable directly or through a boolean setter.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IConstraint extends IAbstractDataModelElement {

    public interface Shape extends IAbstractDataModelElement.Shape {
        String IS_DEFERRABLE = "isDeferrable";
        String IS_INITIALLY_DEFERRED = "isInitiallyDeferred";
    }

	/**
	 * 	@return boolean
	 */
	boolean isDeferrable();
	/**
	 * 	@return boolean
	 */
	boolean isInitiallyDeferred();

    public ITable getOwningTable();
	/**
	 * Paired setters: the first two turn the flags on, the next two turn them off.
	 */
	void setAsDeferrable();
	void setAsInitiallyDeferred();
	void setAsNonDeferrable();
	void setAsNotInitiallyDeferred();

	/**
	 * 
	 * @param deferrable boolean
	 */
	void setDeferrable(boolean deferrable);
	/**
	 * 
	 * @param initiallyDeferred boolean
	 */
	void setInitiallyDeferred(boolean initiallyDeferred);

}
