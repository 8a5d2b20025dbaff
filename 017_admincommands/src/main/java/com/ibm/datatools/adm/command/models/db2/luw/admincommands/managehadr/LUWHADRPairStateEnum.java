package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>LUWHADR Pair State Enum</b></em>'.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWHADRPairStateEnum()
 * @model
 * @generated
 */
public enum LUWHADRPairStateEnum implements Enumerator {
	/**
	 * The '<em><b>UNKNOWN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNKNOWN_VALUE
	 * @generated
	 * @ordered
	 */
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),

	/**
	 * The '<em><b>DISCONNECTED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISCONNECTED_VALUE
	 * @generated
	 * @ordered
	 */
	DISCONNECTED(1, "DISCONNECTED", "DISCONNECTED"),

	/**
	 * The '<em><b>LOCAL CATCHUP</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOCAL_CATCHUP_VALUE
	 * @generated
	 * @ordered
	 */
	LOCAL_CATCHUP(2, "LOCAL_CATCHUP", "LOCAL_CATCHUP"),

	/**
	 * The '<em><b>REMOTE CATCHUP PENDING</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REMOTE_CATCHUP_PENDING_VALUE
	 * @generated
	 * @ordered
	 */
	REMOTE_CATCHUP_PENDING(3, "REMOTE_CATCHUP_PENDING", "REMOTE_CATCHUP_PENDING"),

	/**
	 * The '<em><b>REMOTE CATCHUP</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REMOTE_CATCHUP_VALUE
	 * @generated
	 * @ordered
	 */
	REMOTE_CATCHUP(4, "REMOTE_CATCHUP", "REMOTE_CATCHUP"),

	/**
	 * The '<em><b>PEER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PEER_VALUE
	 * @generated
	 * @ordered
	 */
	PEER(5, "PEER", "PEER"),

	/**
	 * The '<em><b>DISCONNECTED PEER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISCONNECTED_PEER_VALUE
	 * @generated
	 * @ordered
	 */
	DISCONNECTED_PEER(6, "DISCONNECTED_PEER", "DISCONNECTED_PEER");

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNKNOWN
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UNKNOWN_VALUE = 0;

	/**
	 * The '<em><b>DISCONNECTED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISCONNECTED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DISCONNECTED_VALUE = 1;

	/**
	 * The '<em><b>LOCAL CATCHUP</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LOCAL_CATCHUP
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LOCAL_CATCHUP_VALUE = 2;

	/**
	 * The '<em><b>REMOTE CATCHUP PENDING</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REMOTE_CATCHUP_PENDING
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int REMOTE_CATCHUP_PENDING_VALUE = 3;

	/**
	 * The '<em><b>REMOTE CATCHUP</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REMOTE_CATCHUP
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int REMOTE_CATCHUP_VALUE = 4;

	/**
	 * The '<em><b>PEER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PEER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PEER_VALUE = 5;

	/**
	 * The '<em><b>DISCONNECTED PEER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISCONNECTED_PEER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DISCONNECTED_PEER_VALUE = 6;

	/**
	 * An array of all the '<em><b>LUWHADR Pair State Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWHADRPairStateEnum[] VALUES_ARRAY =
		new LUWHADRPairStateEnum[] {
			UNKNOWN,
			DISCONNECTED,
			LOCAL_CATCHUP,
			REMOTE_CATCHUP_PENDING,
			REMOTE_CATCHUP,
			PEER,
			DISCONNECTED_PEER,
		};

	/**
	 * A public read-only list of all the '<em><b>LUWHADR Pair State Enum</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<LUWHADRPairStateEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>LUWHADR Pair State Enum</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWHADRPairStateEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHADRPairStateEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUWHADR Pair State Enum</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWHADRPairStateEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHADRPairStateEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUWHADR Pair State Enum</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWHADRPairStateEnum get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case DISCONNECTED_VALUE: return DISCONNECTED;
			case LOCAL_CATCHUP_VALUE: return LOCAL_CATCHUP;
			case REMOTE_CATCHUP_PENDING_VALUE: return REMOTE_CATCHUP_PENDING;
			case REMOTE_CATCHUP_VALUE: return REMOTE_CATCHUP;
			case PEER_VALUE: return PEER;
			case DISCONNECTED_PEER_VALUE: return DISCONNECTED_PEER;
		}
		return null;	
	}

	/**
	 * The literal value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private LUWHADRPairStateEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
	
} //LUWHADRPairStateEnum
