package com.ibm.db.models.db2.cac;

import com.ibm.db.models.db2.DB2ExtendedOptions;

/**
 * A representation of the model object '<em><b>CACExtendedOptions</b></em>'.
 * @model
 * @generated
 */
public interface CACExtendedOptions extends DB2ExtendedOptions {
} // CACExtendedOptions
