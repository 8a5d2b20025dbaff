package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Months Of Year</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage#getMonthsOfYear()
 * @model
 * @generated
 */
public enum MonthsOfYear implements Enumerator {
    /**
     * The '<em><b>ALL</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ALL_VALUE
     * @generated
     * @ordered
     */
    ALL(0, "ALL", "All"),

    /**
     * The '<em><b>JAN</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JAN_VALUE
     * @generated
     * @ordered
     */
    JAN(1, "JAN", "Jan"),

    /**
     * The '<em><b>FEB</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FEB_VALUE
     * @generated
     * @ordered
     */
    FEB(2, "FEB", "Feb"),

    /**
     * The '<em><b>MAR</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MAR_VALUE
     * @generated
     * @ordered
     */
    MAR(3, "MAR", "Mar"),

    /**
     * The '<em><b>APR</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #APR_VALUE
     * @generated
     * @ordered
     */
    APR(4, "APR", "Apr"),

    /**
     * The '<em><b>MAY</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MAY_VALUE
     * @generated
     * @ordered
     */
    MAY(5, "MAY", "May"),

    /**
     * The '<em><b>JUN</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JUN_VALUE
     * @generated
     * @ordered
     */
    JUN(6, "JUN", "Jun"),

    /**
     * The '<em><b>JUL</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JUL_VALUE
     * @generated
     * @ordered
     */
    JUL(7, "JUL", "Jul"),

    /**
     * The '<em><b>AUG</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #AUG_VALUE
     * @generated
     * @ordered
     */
    AUG(8, "AUG", "Aug"),

    /**
     * The '<em><b>SEP</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SEP_VALUE
     * @generated
     * @ordered
     */
    SEP(9, "SEP", "Sep"),

    /**
     * The '<em><b>OCT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OCT_VALUE
     * @generated
     * @ordered
     */
    OCT(10, "OCT", "Oct"),

    /**
     * The '<em><b>NOV</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NOV_VALUE
     * @generated
     * @ordered
     */
    NOV(11, "NOV", "Nov"),

    /**
     * The '<em><b>DEC</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEC_VALUE
     * @generated
     * @ordered
     */
    DEC(12, "DEC", "Dec");

    /**
     * The '<em><b>ALL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ALL
     * @model literal="All"
     * @generated
     * @ordered
     */
    public static final int ALL_VALUE = 0;

    /**
     * The '<em><b>JAN</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JAN
     * @model literal="Jan"
     * @generated
     * @ordered
     */
    public static final int JAN_VALUE = 1;

    /**
     * The '<em><b>FEB</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FEB
     * @model literal="Feb"
     * @generated
     * @ordered
     */
    public static final int FEB_VALUE = 2;

    /**
     * The '<em><b>MAR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MAR
     * @model literal="Mar"
     * @generated
     * @ordered
     */
    public static final int MAR_VALUE = 3;

    /**
     * The '<em><b>APR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #APR
     * @model literal="Apr"
     * @generated
     * @ordered
     */
    public static final int APR_VALUE = 4;

    /**
     * The '<em><b>MAY</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MAY
     * @model literal="May"
     * @generated
     * @ordered
     */
    public static final int MAY_VALUE = 5;

    /**
     * The '<em><b>JUN</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JUN
     * @model literal="Jun"
     * @generated
     * @ordered
     */
    public static final int JUN_VALUE = 6;

    /**
     * The '<em><b>JUL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JUL
     * @model literal="Jul"
     * @generated
     * @ordered
     */
    public static final int JUL_VALUE = 7;

    /**
     * The '<em><b>AUG</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #AUG
     * @model literal="Aug"
     * @generated
     * @ordered
     */
    public static final int AUG_VALUE = 8;

    /**
     * The '<em><b>SEP</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SEP
     * @model literal="Sep"
     * @generated
     * @ordered
     */
    public static final int SEP_VALUE = 9;

    /**
     * The '<em><b>OCT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OCT
     * @model literal="Oct"
     * @generated
     * @ordered
     */
    public static final int OCT_VALUE = 10;

    /**
     * The '<em><b>NOV</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NOV
     * @model literal="Nov"
     * @generated
     * @ordered
     */
    public static final int NOV_VALUE = 11;

    /**
     * The '<em><b>DEC</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEC
     * @model literal="Dec"
     * @generated
     * @ordered
     */
    public static final int DEC_VALUE = 12;

    /**
     * An array of all the '<em><b>Months Of Year</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final MonthsOfYear[] VALUES_ARRAY =
        new MonthsOfYear[] {
            ALL,
            JAN,
            FEB,
            MAR,
            APR,
            MAY,
            JUN,
            JUL,
            AUG,
            SEP,
            OCT,
            NOV,
            DEC,
        };

    /**
     * A public read-only list of all the '<em><b>Months Of Year</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<MonthsOfYear> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Months Of Year</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static MonthsOfYear get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MonthsOfYear result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Months Of Year</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static MonthsOfYear getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MonthsOfYear result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Months Of Year</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static MonthsOfYear get(int value) {
        switch (value) {
            case ALL_VALUE: return ALL;
            case JAN_VALUE: return JAN;
            case FEB_VALUE: return FEB;
            case MAR_VALUE: return MAR;
            case APR_VALUE: return APR;
            case MAY_VALUE: return MAY;
            case JUN_VALUE: return JUN;
            case JUL_VALUE: return JUL;
            case AUG_VALUE: return AUG;
            case SEP_VALUE: return SEP;
            case OCT_VALUE: return OCT;
            case NOV_VALUE: return NOV;
            case DEC_VALUE: return DEC;
        }
        return null;
    }

    /**
     * The integer value of the '<em><b>Months Of Year</b></em>' literal.
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Months Of Year</b></em>' literal.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The literal value of the '<em><b>Months Of Year</b></em>' literal.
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
    private MonthsOfYear(int value, String name, String literal) {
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
    public int getValue() {
      return value;
    }

    /**
     * Returns the name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the name.
     * @generated
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return literal.
     * @generated
     */
    public String getLiteral() {
      return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the string representation.
     * @generated
     */
    @Override
	public String toString() {
      return literal;
    }

} // MonthsOfYear
