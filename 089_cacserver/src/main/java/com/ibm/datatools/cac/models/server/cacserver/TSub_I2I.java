package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>TSub I2I</b></em>': the IMS-to-IMS subscription on the target server (its PSB name, parallel apply and apply cache are TSub's).
 * It adds no feature of its own.
 */
public interface TSub_I2I extends TSub
{
} // TSub_I2I
