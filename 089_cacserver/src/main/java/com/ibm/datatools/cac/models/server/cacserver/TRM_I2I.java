package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>TRM I2I</b></em>': the IMS-to-IMS target replication mapping (its apply type is TRM's).
 * It adds no feature of its own.
 */
public interface TRM_I2I extends TRM
{
} // TRM_I2I
