package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>TTable Load Status</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @generated
 */
public enum TTableLoadStatus implements Enumerator {
	/**
	 * The '<em><b>Creating</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CREATING_VALUE
	 * @generated
	 * @ordered
	 */
	CREATING(0, "Creating", "Creating"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Initial Load Pending</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INITIAL_LOAD_PENDING_VALUE
	 * @generated
	 * @ordered
	 */
	INITIAL_LOAD_PENDING(1, "InitialLoadPending", "InitialLoadPending"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Initial Load In Progress</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INITIAL_LOAD_IN_PROGRESS_VALUE
	 * @generated
	 * @ordered
	 */
	INITIAL_LOAD_IN_PROGRESS(2, "InitialLoadInProgress", "InitialLoadInProgress"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Loaded</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOADED_VALUE
	 * @generated
	 * @ordered
	 */
	LOADED(3, "Loaded", "Loaded"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Load In Progress</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOAD_IN_PROGRESS_VALUE
	 * @generated
	 * @ordered
	 */
	LOAD_IN_PROGRESS(4, "LoadInProgress", "LoadInProgress"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Replication In Progress</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REPLICATION_IN_PROGRESS_VALUE
	 * @generated
	 * @ordered
	 */
	REPLICATION_IN_PROGRESS(5, "ReplicationInProgress", "ReplicationInProgress"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Schema Modification In Progress</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SCHEMA_MODIFICATION_IN_PROGRESS_VALUE
	 * @generated
	 * @ordered
	 */
	SCHEMA_MODIFICATION_IN_PROGRESS(6, "SchemaModificationInProgress", "SchemaModificationInProgress"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Archiving In Progress</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ARCHIVING_IN_PROGRESS_VALUE
	 * @generated
	 * @ordered
	 */
	ARCHIVING_IN_PROGRESS(7, "ArchivingInProgress", "ArchivingInProgress"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Error</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ERROR_VALUE
	 * @generated
	 * @ordered
	 */
	ERROR(8, "Error", "Error"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Operational</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OPERATIONAL_VALUE
	 * @generated
	 * @ordered
	 */
	OPERATIONAL(9, "Operational", "Operational"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Dropping</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DROPPING_VALUE
	 * @generated
	 * @ordered
	 */
	DROPPING(10, "Dropping", "Dropping"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Federated Table Operational</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FEDERATED_TABLE_OPERATIONAL_VALUE
	 * @generated
	 * @ordered
	 */
	FEDERATED_TABLE_OPERATIONAL(11, "FederatedTableOperational", "FederatedTableOperational"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Select Permission Revoked</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SELECT_PERMISSION_REVOKED_VALUE
	 * @generated
	 * @ordered
	 */
	SELECT_PERMISSION_REVOKED(12, "SelectPermissionRevoked", "SelectPermissionRevoked"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The '<em><b>Unknown</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNKNOWN_VALUE
	 * @generated
	 * @ordered
	 */
	UNKNOWN(13, "Unknown", "Unknown"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Creating</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CREATING
	 * @generated
	 * @ordered
	 */
	public static final int CREATING_VALUE = 0;

	/**
	 * The '<em><b>Initial Load Pending</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INITIAL_LOAD_PENDING
	 * @generated
	 * @ordered
	 */
	public static final int INITIAL_LOAD_PENDING_VALUE = 1;

	/**
	 * The '<em><b>Initial Load In Progress</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INITIAL_LOAD_IN_PROGRESS
	 * @generated
	 * @ordered
	 */
	public static final int INITIAL_LOAD_IN_PROGRESS_VALUE = 2;

	/**
	 * The '<em><b>Loaded</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOADED
	 * @generated
	 * @ordered
	 */
	public static final int LOADED_VALUE = 3;

	/**
	 * The '<em><b>Load In Progress</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOAD_IN_PROGRESS
	 * @generated
	 * @ordered
	 */
	public static final int LOAD_IN_PROGRESS_VALUE = 4;

	/**
	 * The '<em><b>Replication In Progress</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REPLICATION_IN_PROGRESS
	 * @generated
	 * @ordered
	 */
	public static final int REPLICATION_IN_PROGRESS_VALUE = 5;

	/**
	 * The '<em><b>Schema Modification In Progress</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SCHEMA_MODIFICATION_IN_PROGRESS
	 * @generated
	 * @ordered
	 */
	public static final int SCHEMA_MODIFICATION_IN_PROGRESS_VALUE = 6;

	/**
	 * The '<em><b>Archiving In Progress</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ARCHIVING_IN_PROGRESS
	 * @generated
	 * @ordered
	 */
	public static final int ARCHIVING_IN_PROGRESS_VALUE = 7;

	/**
	 * The '<em><b>Error</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ERROR
	 * @generated
	 * @ordered
	 */
	public static final int ERROR_VALUE = 8;

	/**
	 * The '<em><b>Operational</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OPERATIONAL
	 * @generated
	 * @ordered
	 */
	public static final int OPERATIONAL_VALUE = 9;

	/**
	 * The '<em><b>Dropping</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DROPPING
	 * @generated
	 * @ordered
	 */
	public static final int DROPPING_VALUE = 10;

	/**
	 * The '<em><b>Federated Table Operational</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FEDERATED_TABLE_OPERATIONAL
	 * @generated
	 * @ordered
	 */
	public static final int FEDERATED_TABLE_OPERATIONAL_VALUE = 11;

	/**
	 * The '<em><b>Select Permission Revoked</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SELECT_PERMISSION_REVOKED
	 * @generated
	 * @ordered
	 */
	public static final int SELECT_PERMISSION_REVOKED_VALUE = 12;

	/**
	 * The '<em><b>Unknown</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNKNOWN
	 * @generated
	 * @ordered
	 */
	public static final int UNKNOWN_VALUE = 13;

	/**
	 * An array of all the '<em><b>TTable Load Status</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final TTableLoadStatus[] VALUES_ARRAY = new TTableLoadStatus[] { CREATING, INITIAL_LOAD_PENDING, INITIAL_LOAD_IN_PROGRESS,
		LOADED, LOAD_IN_PROGRESS, REPLICATION_IN_PROGRESS, SCHEMA_MODIFICATION_IN_PROGRESS, ARCHIVING_IN_PROGRESS, ERROR, OPERATIONAL, DROPPING,
		FEDERATED_TABLE_OPERATIONAL, SELECT_PERMISSION_REVOKED, UNKNOWN, };

	/**
	 * A public read-only list of all the '<em><b>TTable Load Status</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<TTableLoadStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>TTable Load Status</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TTableLoadStatus get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TTableLoadStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>TTable Load Status</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TTableLoadStatus getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TTableLoadStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>TTable Load Status</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TTableLoadStatus get(final int value) {
		switch (value) {
			case CREATING_VALUE:
				return CREATING;
			case INITIAL_LOAD_PENDING_VALUE:
				return INITIAL_LOAD_PENDING;
			case INITIAL_LOAD_IN_PROGRESS_VALUE:
				return INITIAL_LOAD_IN_PROGRESS;
			case LOADED_VALUE:
				return LOADED;
			case LOAD_IN_PROGRESS_VALUE:
				return LOAD_IN_PROGRESS;
			case REPLICATION_IN_PROGRESS_VALUE:
				return REPLICATION_IN_PROGRESS;
			case SCHEMA_MODIFICATION_IN_PROGRESS_VALUE:
				return SCHEMA_MODIFICATION_IN_PROGRESS;
			case ARCHIVING_IN_PROGRESS_VALUE:
				return ARCHIVING_IN_PROGRESS;
			case ERROR_VALUE:
				return ERROR;
			case OPERATIONAL_VALUE:
				return OPERATIONAL;
			case DROPPING_VALUE:
				return DROPPING;
			case FEDERATED_TABLE_OPERATIONAL_VALUE:
				return FEDERATED_TABLE_OPERATIONAL;
			case SELECT_PERMISSION_REVOKED_VALUE:
				return SELECT_PERMISSION_REVOKED;
			case UNKNOWN_VALUE:
				return UNKNOWN;
		}
		return null;
	}

	/**
	 * The value of the '<em><b>TTable Load Status</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name of the '<em><b>TTable Load Status</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>TTable Load Status</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private TTableLoadStatus(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>TTable Load Status</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>TTable Load Status</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the '<em><b>TTable Load Status</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

	public boolean isOneOf(final TTableLoadStatus... states) {
		for (int i = 0; i < states.length; i++) {
			if (this == states[i]) {
				return true;
			}
		}
		return false;
	}

} // TTableLoadStatus
