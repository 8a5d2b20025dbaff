package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUW Manage Multiple HADR Command Attributes</b></em>'.
 */
public interface LUWManageMultipleHADRCommandAttributes extends
        AdminCommandAttributes {
    /**
     * Returns the value of the '<em><b>Hadr Setup</b></em>' attribute.
     *
     * @return the value of the '<em>Hadr Setup</em>' attribute.
     */
    boolean isHadrSetup();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandAttributes#isHadrSetup <em>Hadr Setup
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Hadr Setup</em>' attribute.
     */
    void setHadrSetup(boolean value);

    /**
     * Returns the value of the '<em><b>Standby Database Attributes</b></em>' containment reference list.
     *
     * @return the value of the '<em>Standby Databases Attributes</em>' containment reference list.
     */
    EList<LUWManageMultipleHADRCommandStandbyDatabaseAttributes> getStandbyDatabasesAttributes();

    /**
     * Returns the value of the '<em><b>Primary Database Attributes</b></em>' containment reference.
     *
     * @return the value of the '<em>Primary Database Attributes</em>' containment reference.
     */
    LUWManageMultipleHADRCommandPrimaryDatabaseAttributes getPrimaryDatabaseAttributes();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandAttributes#getPrimaryDatabaseAttributes <em>Primary Database Attributes
     * </em>}' containment reference.
     *
     * @param value the new value of the '<em>Primary Database Attributes</em>' containment reference.
     */
    void setPrimaryDatabaseAttributes(
            LUWManageMultipleHADRCommandPrimaryDatabaseAttributes value);

} // LUWManageMultipleHADRCommandAttributes
