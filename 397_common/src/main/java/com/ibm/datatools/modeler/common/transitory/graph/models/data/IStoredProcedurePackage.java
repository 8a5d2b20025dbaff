/*
 * Groups stored procedures under one schema: procedures are added, found, removed and tested by
 * name, and visited through an IStoredProcedureConsumer. An isPackage flag marks the group, and
 * the group can be renamed or taken out of its schema.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IStoredProcedurePackage extends IAbstractDataModelElement {

	// addition of objects
	public IStoredProcedure addStoredProcedureLike(IStoredProcedure s);

	/**
	 * Adds a procedure without a given name; createStoredProcedureName generates names for this
	 * case.
	 */
	public IStoredProcedure addStoredProcedure();

	public IStoredProcedure addStoredProcedure(String name);

	/**
	 * Adds a named procedure and links it to the given SQLObject.
	 */
	public IStoredProcedure addStoredProcedure(String name,SQLObject sqlObject);

	public IStoredProcedure getStoredProcedure(String name);

	// removal of objects
	public IStoredProcedure removeStoredProcedure(String name);

	// containment
	public boolean containsStoredProcedure(String name);

	// stored procedure specific methods
	public String createStoredProcedureName();

	// enumeration
	public void enumerateStoredProcedures(IStoredProcedureConsumer consumer);

	// singleton property methods
	public void setAsPackage(boolean value);

	/**
	 * Reads the flag stored under Shape.IS_PACKAGE and set by setAsPackage.
	 */
	public boolean isPackage();

	// navigation

	public ISchema getOwingSchema();

	/**
	 * Renames the package and returns a String, read as the new name.
	 */
	public String rename();

	public void removeFromSchema();

	// interfaces
	static interface Shape extends IAbstractDataModelElement.Shape {
		/**
		 * Property name for the flag set through setAsPackage.
		 */
		static final String IS_PACKAGE = "isPackage";
	}

}
