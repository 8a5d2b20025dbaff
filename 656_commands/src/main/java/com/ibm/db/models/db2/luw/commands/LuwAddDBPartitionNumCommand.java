package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwAddDBPartitionNumCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwAddDBPartitionNumCommand extends LuwCommand {
} // LuwAddDBPartitionNumCommand
