package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>LUW97 Reorg Index Action Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage#getLUW97ReorgIndexActionType()
 * @model
 * @generated
 */
public enum LUW97ReorgIndexActionType implements Enumerator
{
    /**
	 * The '<em><b>NONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
    NONE(0, "NONE", "NONE"),

    /**
	 * The '<em><b>CLEANUP ONLY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLEANUP_ONLY_VALUE
	 * @generated
	 * @ordered
	 */
    CLEANUP_ONLY(1, "CLEANUP_ONLY", "CLEANUP_ONLY"),

    /**
	 * The '<em><b>CLEANUP ONLY PAGES</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLEANUP_ONLY_PAGES_VALUE
	 * @generated
	 * @ordered
	 */
    CLEANUP_ONLY_PAGES(2, "CLEANUP_ONLY_PAGES", "CLEANUP_ONLY_PAGES"),

    /**
	 * The '<em><b>CLEANUP ONLY ALL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLEANUP_ONLY_ALL_VALUE
	 * @generated
	 * @ordered
	 */
    CLEANUP_ONLY_ALL(3, "CLEANUP_ONLY_ALL", "CLEANUP_ONLY_ALL");

    /**
	 * The '<em><b>NONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE
	 * @generated
	 * @ordered
	 */
    public static final int NONE_VALUE = 0;

    /**
	 * The '<em><b>CLEANUP ONLY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLEANUP_ONLY
	 * @generated
	 * @ordered
	 */
    public static final int CLEANUP_ONLY_VALUE = 1;

    /**
	 * The '<em><b>CLEANUP ONLY PAGES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLEANUP_ONLY_PAGES
	 * @generated
	 * @ordered
	 */
    public static final int CLEANUP_ONLY_PAGES_VALUE = 2;

    /**
	 * The '<em><b>CLEANUP ONLY ALL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CLEANUP_ONLY_ALL
	 * @generated
	 * @ordered
	 */
    public static final int CLEANUP_ONLY_ALL_VALUE = 3;

    /**
	 * An array of all the '<em><b>LUW97 Reorg Index Action Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    private static final LUW97ReorgIndexActionType[] VALUES_ARRAY =
        new LUW97ReorgIndexActionType[] {
            NONE,
            CLEANUP_ONLY,
            CLEANUP_ONLY_PAGES,
            CLEANUP_ONLY_ALL,
        };

    /**
	 * A public read-only list of all the '<em><b>LUW97 Reorg Index Action Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public static final List<LUW97ReorgIndexActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
	 * Returns the '<em><b>LUW97 Reorg Index Action Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
    public static LUW97ReorgIndexActionType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            LUW97ReorgIndexActionType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
	 * Returns the '<em><b>LUW97 Reorg Index Action Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
    public static LUW97ReorgIndexActionType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            LUW97ReorgIndexActionType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
	 * Returns the '<em><b>LUW97 Reorg Index Action Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
    public static LUW97ReorgIndexActionType get(int value)
    {
        switch (value)
        {
            case NONE_VALUE: return NONE;
            case CLEANUP_ONLY_VALUE: return CLEANUP_ONLY;
            case CLEANUP_ONLY_PAGES_VALUE: return CLEANUP_ONLY_PAGES;
            case CLEANUP_ONLY_ALL_VALUE: return CLEANUP_ONLY_ALL;
        }
        return null;
    }

    /**
	 * The value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
    private final int value;

    /**
	 * The name of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
    private final String name;

    /**
	 * The literal of the '{@link #getLiteral() <em>Literal</em>}' attribute.
	 * @see #getLiteral()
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
    private LUW97ReorgIndexActionType(int value, String name, String literal)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
	 * Returns the integer value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
    public int getValue()
    {
      return value;
    }

    /**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
    public String getName()
    {
      return name;
    }

    /**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
    public String getLiteral()
    {
      return literal;
    }

    /**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
    @Override
	public String toString()
    {
        return literal;
    }
    
} //LUW97ReorgIndexActionType
