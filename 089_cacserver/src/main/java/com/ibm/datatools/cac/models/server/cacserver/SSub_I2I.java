package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>SSub I2I</b></em>': the IMS-to-IMS subscription on the source server.
 * It adds no feature of its own.
 */
public interface SSub_I2I extends SSub
{
} // SSub_I2I
