package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>TRO I2I</b></em>': the IMS-to-IMS target replication object (its DBD name is TRO's).
 * It adds no feature of its own.
 */
public interface TRO_I2I extends TRO
{
} // TRO_I2I
