package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>SRM I2I</b></em>': the IMS-to-IMS source replication mapping (its before image is SRM's).
 * It adds no feature of its own.
 */
public interface SRM_I2I extends SRM
{
} // SRM_I2I
