package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWConfigurationParameterTreeColumnIndex implements Enumerator {

	NAME(0,"NAME","NAME"),INFOLINK(1,"INFOLINK","INFOLINK"),VALUE(2,"VALUE","VALUE"), DEFERREDVALUE(3,"DEFERREDVALUE","DEFERREDVALUE"), 
	AUTOMATIC(4,"AUTOMATIC","AUTOMATIC"), IMMEDIATE(5, "IMMEDIATE", "IMMEDIATE"), 
	MEMBER(6,"MEMBER","MEMBER"), AGGREGATE(7,"AGGREGATE","AGGREGATE"), LEVEL(8,"LEVEL","LEVEL");
	
	/**
	 * The '<em><b>NAME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>NAME</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #NAME
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NAME_VALUE = 0;
	
	/**
	 * The '<em><b>INFOLINK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>INFOLINK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #INFOLINK
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INFOLINK_VALUE = 1;
	
	/**
	 * The '<em><b>VALUE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>VALUE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #VALUE
	 * @model
	 * @generated
	 * @ordered
	 */	
	public static final int VALUE_VALUE = 2;
	
	/**
	 * The '<em><b>DEFERREDVALUE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>DEFERREDVALUE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DEFERREDVALUE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEFERREDVALUE_VALUE = 3;	
	
	/**
	 * The '<em><b>AUTOMATIC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>AUTOMATIC</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #AUTOMATIC
	 * @model
	 * @generated
	 * @ordered
	 */	
	public static final int AUTOMATIC_VALUE = 4;
	
	/**
	 * The '<em><b>IMMEDIATE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>IMMEDIATE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #IMMEDIATE
	 * @model
	 * @generated
	 * @ordered
	 */	
	public static final int IMMEDIATE_VALUE = 5;
	
	/**
	 * The '<em><b>MEMBER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>MEMBER</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #MEMBER
	 * @model
	 * @generated
	 * @ordered
	 */		
	public static final int MEMBER_VALUE = 6;
	
	/**
	 * The '<em><b>AGGREGATE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>AGGREGATE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #AGGREGATE
	 * @model
	 * @generated
	 * @ordered
	 */		
	public static final int AGGREGATE_VALUE = 7;
	
	/**
	 * The '<em><b>LEVEL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LEVEL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LEVEL
	 * @model
	 * @generated
	 * @ordered
	 */		
	public static final int LEVEL_VALUE = 8;
	/**
	 * An array of all the '<em><b>LUW Configuration Parameter Tree Column Index</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUWConfigurationParameterTreeColumnIndex[] VALUES_ARRAY =
		new LUWConfigurationParameterTreeColumnIndex[]{
			NAME, INFOLINK, VALUE, DEFERREDVALUE, AUTOMATIC, IMMEDIATE, MEMBER, AGGREGATE, LEVEL
	};

	private final int value;
	private final String name;
	private final String literal;

	private LUWConfigurationParameterTreeColumnIndex(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}
	
	public String toString() {
		return literal;
	}
	
	/**
	 * Returns the '<em><b>LUW Configuration Parameter Tree Column Index</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterTreeColumnIndex get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterTreeColumnIndex result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>LUW Configuration Parameter Tree Column Index</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	public static LUWConfigurationParameterTreeColumnIndex getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConfigurationParameterTreeColumnIndex result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LUW Configuration Parameter Tree Column Index</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */	
	public static LUWConfigurationParameterTreeColumnIndex get(int value) {
		switch (value) {
			case NAME_VALUE: return NAME;
			case INFOLINK_VALUE: return INFOLINK;
			case VALUE_VALUE: return VALUE;
			case DEFERREDVALUE_VALUE: return DEFERREDVALUE;
			case AUTOMATIC_VALUE: return AUTOMATIC;
			case IMMEDIATE_VALUE: return IMMEDIATE;
			case MEMBER_VALUE: return MEMBER;
			case AGGREGATE_VALUE: return AGGREGATE;
			case LEVEL_VALUE: return LEVEL;


		}
		return null;
	}
	
	public static final List<LUWConfigurationParameterTreeColumnIndex> VALUES =
		Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
}
