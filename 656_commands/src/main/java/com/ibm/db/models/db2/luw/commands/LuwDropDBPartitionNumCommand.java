package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwDropDBPartitionNumCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropDBPartitionNumCommand extends LuwCommand {
} // LuwDropDBPartitionNumCommand
