package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>SRO I2I</b></em>': the IMS-to-IMS source replication object (its DBD name, parallel apply and logical group are SRO's).
 * It adds no feature of its own.
 */
public interface SRO_I2I extends SRO
{
} // SRO_I2I
