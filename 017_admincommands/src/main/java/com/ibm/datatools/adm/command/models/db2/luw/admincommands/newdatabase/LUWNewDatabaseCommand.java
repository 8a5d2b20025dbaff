package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * A representation of the model object '<em><b>LUWNewDatabaseCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWNewDatabaseCommand extends LUWGenericCommand, ENamedElement {
	/**
	 * Returns the value of the '<em><b>AutomaticStorage</b></em>' attribute.
	 * @generated
	 */
	boolean isAutomaticStorage();

	/**
	 * Sets the value of the '{@link #isAutomaticStorage() <em>AutomaticStorage</em>}' attribute.
	 * @generated
	 */
	void setAutomaticStorage(boolean value);

	/**
	 * Returns the value of the '<em><b>StoragePaths</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getStoragePaths();

	/**
	 * Returns the value of the '<em><b>DatabasePath</b></em>' attribute.
	 * @generated
	 */
	String getDatabasePath();

	/**
	 * Sets the value of the '{@link #getDatabasePath() <em>DatabasePath</em>}' attribute.
	 * @generated
	 */
	void setDatabasePath(String value);

	/**
	 * Returns the value of the '<em><b>DatabaseAlias</b></em>' attribute.
	 * @generated
	 */
	String getDatabaseAlias();

	/**
	 * Sets the value of the '{@link #getDatabaseAlias() <em>DatabaseAlias</em>}' attribute.
	 * @generated
	 */
	void setDatabaseAlias(String value);

	/**
	 * Returns the value of the '<em><b>DatabaseComment</b></em>' attribute.
	 * @generated
	 */
	String getDatabaseComment();

	/**
	 * Sets the value of the '{@link #getDatabaseComment() <em>DatabaseComment</em>}' attribute.
	 * @generated
	 */
	void setDatabaseComment(String value);

	/**
	 * Returns the value of the '<em><b>RestrictAccess</b></em>' attribute.
	 * @generated
	 */
	boolean isRestrictAccess();

	/**
	 * Sets the value of the '{@link #isRestrictAccess() <em>RestrictAccess</em>}' attribute.
	 * @generated
	 */
	void setRestrictAccess(boolean value);

	/**
	 * Returns the value of the '<em><b>DatabaseLocale</b></em>' containment reference.
	 * @generated
	 */
	LUWNewDatabaseLocale getDatabaseLocale();

	/**
	 * Sets the value of the '{@link #getDatabaseLocale() <em>DatabaseLocale</em>}' reference.
	 * @generated
	 */
	void setDatabaseLocale(LUWNewDatabaseLocale value);

	/**
	 * Returns the value of the '<em><b>PageSize</b></em>' attribute.
	 * @generated
	 */
	LUWNewDatabasePageSizeEnum getPageSize();

	/**
	 * Sets the value of the '{@link #getPageSize() <em>PageSize</em>}' attribute.
	 * @generated
	 */
	void setPageSize(LUWNewDatabasePageSizeEnum value);

	/**
	 * Returns the value of the '<em><b>CatalogPartitionNumber</b></em>' attribute.
	 * @generated
	 */
	int getCatalogPartitionNumber();

	/**
	 * Sets the value of the '{@link #getCatalogPartitionNumber() <em>CatalogPartitionNumber</em>}' attribute.
	 * @generated
	 */
	void setCatalogPartitionNumber(int value);

	/**
	 * Returns the value of the '<em><b>NumberOfSegments</b></em>' attribute.
	 * @generated
	 */
	int getNumberOfSegments();

	/**
	 * Sets the value of the '{@link #getNumberOfSegments() <em>NumberOfSegments</em>}' attribute.
	 * @generated
	 */
	void setNumberOfSegments(int value);

	/**
	 * Returns the value of the '<em><b>DefaultExtentSize</b></em>' attribute.
	 * @generated
	 */
	int getDefaultExtentSize();

	/**
	 * Sets the value of the '{@link #getDefaultExtentSize() <em>DefaultExtentSize</em>}' attribute.
	 * @generated
	 */
	void setDefaultExtentSize(int value);

	/**
	 * Returns the value of the '<em><b>CatalogTableSpace</b></em>' containment reference.
	 * @generated
	 */
	LUWNewDatabaseTableSpaceDefinition getCatalogTableSpace();

	/**
	 * Sets the value of the '{@link #getCatalogTableSpace() <em>CatalogTableSpace</em>}' reference.
	 * @generated
	 */
	void setCatalogTableSpace(LUWNewDatabaseTableSpaceDefinition value);

	/**
	 * Returns the value of the '<em><b>UserTableSpace</b></em>' containment reference.
	 * @generated
	 */
	LUWNewDatabaseTableSpaceDefinition getUserTableSpace();

	/**
	 * Sets the value of the '{@link #getUserTableSpace() <em>UserTableSpace</em>}' reference.
	 * @generated
	 */
	void setUserTableSpace(LUWNewDatabaseTableSpaceDefinition value);

	/**
	 * Returns the value of the '<em><b>TemporaryTableSpace</b></em>' containment reference.
	 * @generated
	 */
	LUWNewDatabaseTableSpaceDefinition getTemporaryTableSpace();

	/**
	 * Sets the value of the '{@link #getTemporaryTableSpace() <em>TemporaryTableSpace</em>}' reference.
	 * @generated
	 */
	void setTemporaryTableSpace(LUWNewDatabaseTableSpaceDefinition value);

	/**
	 * Returns the value of the '<em><b>UseDatabasePathAsStoragePath</b></em>' attribute.
	 * @generated
	 */
	boolean isUseDatabasePathAsStoragePath();

	/**
	 * Sets the value of the '{@link #isUseDatabasePathAsStoragePath() <em>UseDatabasePathAsStoragePath</em>}' attribute.
	 * @generated
	 */
	void setUseDatabasePathAsStoragePath(boolean value);
} // LUWNewDatabaseCommand
