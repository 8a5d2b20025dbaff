package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.UnitType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWDatabaseContainer</b></em>'.
 * @model
 * @generated
 */
public interface LUWDatabaseContainer extends SQLObject {
	/**
	 * Returns the value of the '<em><b>SizeInPages</b></em>' attribute.
	 * @generated
	 */
	int getSizeInPages();

	/**
	 * Sets the value of the '{@link #getSizeInPages() <em>SizeInPages</em>}' attribute.
	 * @generated
	 */
	void setSizeInPages(int value);

	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' reference list.
	 * @generated
	 */
	EList getPartitions();

	/**
	 * Returns the value of the '<em><b>ContainerType</b></em>' attribute.
	 * @generated
	 */
	LUWContainerType getContainerType();

	/**
	 * Sets the value of the '{@link #getContainerType() <em>ContainerType</em>}' attribute.
	 * @generated
	 */
	void setContainerType(LUWContainerType value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	int getSize();

	/**
	 * Sets the value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 */
	void setSize(int value);

	/**
	 * Returns the value of the '<em><b>TableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getContainers() <em>Containers</em>}'.
	 * @generated
	 */
	LUWTableSpace getTableSpace();

	/**
	 * Sets the value of the '{@link #getTableSpace() <em>TableSpace</em>}' reference.
	 * @generated
	 */
	void setTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>SizeUnits</b></em>' attribute.
	 * @generated
	 */
	UnitType getSizeUnits();

	/**
	 * Sets the value of the '{@link #getSizeUnits() <em>SizeUnits</em>}' attribute.
	 * @generated
	 */
	void setSizeUnits(UnitType value);
} // LUWDatabaseContainer
