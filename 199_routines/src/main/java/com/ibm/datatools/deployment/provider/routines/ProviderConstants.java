/*
 * Holds the fixed string values that name this stored procedure deployment provider, its nature
 * label and its nature identifier.
 */
package com.ibm.datatools.deployment.provider.routines;

public interface ProviderConstants {
    static final String PROVIDER_TAG = "STORED_PROCEDURE"; //$NON-NLS-1$
    static final String STORED_PROCEDURE_NATURE_NAME = "Deploy"; //$NON-NLS-1$
    static final String NATURE_ID = "com.ibm.datatools.deployment.provider.routines.StoredProcedureNature"; //$NON-NLS-1$
}
