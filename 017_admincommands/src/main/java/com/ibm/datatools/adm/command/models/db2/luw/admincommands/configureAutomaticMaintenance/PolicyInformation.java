package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Policy Information</b></em>'.
 * <!-- end-user-doc -->
 *
 *         <p>
 *         The following features are supported:
 *         <ul>
 *         <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation#isCreatePolicy <em>Create Policy</em>}</li>
 *         </ul>
 *         </p>
 */
public interface PolicyInformation extends EObject {

    /**
     * Returns the value of the '<em><b>Create Policy</b></em>' attribute.
     * 
     * @return the value of the '<em>Create Policy</em>' attribute.
     * @see #setCreatePolicy(boolean)
     */
    boolean isCreatePolicy();

    /**
     * Sets the value of the '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation#isCreatePolicy <em>Create Policy</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Create Policy</em>' attribute.
     * @see #isCreatePolicy()
     */
    void setCreatePolicy(boolean value);
} // PolicyInformation
