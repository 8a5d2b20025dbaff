package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Maintenance Window Attributes</b></em>', and utility methods for working with them. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage#getMaintenanceWindowAttributes()
 * @generated
 */
public enum MaintenanceWindowAttributes implements Enumerator {
    /**
     * The '<em><b>DB2MAINTENANCEWINDOWS</b></em>' literal object. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #DB2MAINTENANCEWINDOWS_VALUE
     * @generated
     * @ordered
     */
    DB2MAINTENANCEWINDOWS(0, "DB2MAINTENANCEWINDOWS", "DB2MaintenanceWindows"),

    /**
     * The '<em><b>ONLINEWINDOW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #ONLINEWINDOW_VALUE
     * @generated
     * @ordered
     */
    ONLINEWINDOW(1, "ONLINEWINDOW", "OnlineWindow"),

    /**
     * The '<em><b>OFFLINEWINDOW</b></em>' literal object. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #OFFLINEWINDOW_VALUE
     * @generated
     * @ordered
     */
    OFFLINEWINDOW(2, "OFFLINEWINDOW", "OfflineWindow"),

    /**
     * The '<em><b>OCCURRENCE</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #OCCURRENCE_VALUE
     * @generated
     * @ordered
     */
    OCCURRENCE(3, "OCCURRENCE", "Occurrence"),

    /**
     * The '<em><b>STARTTIME</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #STARTTIME_VALUE
     * @generated
     * @ordered
     */
    STARTTIME(4, "STARTTIME", "startTime"),

    /**
     * The '<em><b>DURATION</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #DURATION_VALUE
     * @generated
     * @ordered
     */
    DURATION(5, "DURATION", "duration"),

    /**
     * The '<em><b>DAYSOFWEEK</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #DAYSOFWEEK_VALUE
     * @generated
     * @ordered
     */
    DAYSOFWEEK(6, "DAYSOFWEEK", "DaysOfWeek"),

    /**
     * The '<em><b>DAYSOFMONTH</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #DAYSOFMONTH_VALUE
     * @generated
     * @ordered
     */
    DAYSOFMONTH(7, "DAYSOFMONTH", "DaysOfMonth"),

    /**
     * The '<em><b>MONTHSOFYEAR</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #MONTHSOFYEAR_VALUE
     * @generated
     * @ordered
     */
    MONTHSOFYEAR(8, "MONTHSOFYEAR", "MonthsOfYear");

    /**
     * The '<em><b>DB2MAINTENANCEWINDOWS</b></em>' literal value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #DB2MAINTENANCEWINDOWS
     * @model literal="DB2MaintenanceWindows"
     * @generated
     * @ordered
     */
    public static final int DB2MAINTENANCEWINDOWS_VALUE = 0;

    /**
     * The '<em><b>ONLINEWINDOW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #ONLINEWINDOW
     * @model literal="OnlineWindow"
     * @generated
     * @ordered
     */
    public static final int ONLINEWINDOW_VALUE = 1;

    /**
     * The '<em><b>OFFLINEWINDOW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #OFFLINEWINDOW
     * @model literal="OfflineWindow"
     * @generated
     * @ordered
     */
    public static final int OFFLINEWINDOW_VALUE = 2;

    /**
     * The '<em><b>OCCURRENCE</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #OCCURRENCE
     * @model literal="Occurrence"
     * @generated
     * @ordered
     */
    public static final int OCCURRENCE_VALUE = 3;

    /**
     * The '<em><b>STARTTIME</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #STARTTIME
     * @model literal="startTime"
     * @generated
     * @ordered
     */
    public static final int STARTTIME_VALUE = 4;

    /**
     * The '<em><b>DURATION</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #DURATION
     * @model literal="duration"
     * @generated
     * @ordered
     */
    public static final int DURATION_VALUE = 5;

    /**
     * The '<em><b>DAYSOFWEEK</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #DAYSOFWEEK
     * @model literal="DaysOfWeek"
     * @generated
     * @ordered
     */
    public static final int DAYSOFWEEK_VALUE = 6;

    /**
     * The '<em><b>DAYSOFMONTH</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #DAYSOFMONTH
     * @model literal="DaysOfMonth"
     * @generated
     * @ordered
     */
    public static final int DAYSOFMONTH_VALUE = 7;

    /**
     * The '<em><b>MONTHSOFYEAR</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #MONTHSOFYEAR
     * @model literal="MonthsOfYear"
     * @generated
     * @ordered
     */
    public static final int MONTHSOFYEAR_VALUE = 8;

    /**
     * An array of all the '<em><b>Maintenance Window Attributes</b></em>' enumerators. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private static final MaintenanceWindowAttributes[] VALUES_ARRAY =
            new MaintenanceWindowAttributes[] { DB2MAINTENANCEWINDOWS, ONLINEWINDOW, OFFLINEWINDOW,
                    OCCURRENCE, STARTTIME, DURATION, DAYSOFWEEK, DAYSOFMONTH, MONTHSOFYEAR, };

    /**
     * A public read-only list of all the '<em><b>Maintenance Window Attributes</b></em>'
     * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final List<MaintenanceWindowAttributes> VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Maintenance Window Attributes</b></em>' literal with the specified
     * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param literal
     *            the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static MaintenanceWindowAttributes get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MaintenanceWindowAttributes result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Maintenance Window Attributes</b></em>' literal with the specified name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param name
     *            the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static MaintenanceWindowAttributes getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MaintenanceWindowAttributes result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Maintenance Window Attributes</b></em>' literal with the specified integer
     * value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static MaintenanceWindowAttributes get(int value) {
        switch (value) {
        case DB2MAINTENANCEWINDOWS_VALUE:
            return DB2MAINTENANCEWINDOWS;
        case ONLINEWINDOW_VALUE:
            return ONLINEWINDOW;
        case OFFLINEWINDOW_VALUE:
            return OFFLINEWINDOW;
        case OCCURRENCE_VALUE:
            return OCCURRENCE;
        case STARTTIME_VALUE:
            return STARTTIME;
        case DURATION_VALUE:
            return DURATION;
        case DAYSOFWEEK_VALUE:
            return DAYSOFWEEK;
        case DAYSOFMONTH_VALUE:
            return DAYSOFMONTH;
        case MONTHSOFYEAR_VALUE:
            return MONTHSOFYEAR;
        }
        return null;
    }

    /**
     * The integer value of the '<em><b>Maintenance Window Attributes</b></em>' literal.
     * 
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Maintenance Window Attributes</b></em>' literal. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The literal value of the '<em><b>Maintenance Window Attributes</b></em>' literal. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private MaintenanceWindowAttributes(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the integer value.
     * @generated
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the name.
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return literal.
     * @generated
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the string representation.
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }

} // MaintenanceWindowAttributes
