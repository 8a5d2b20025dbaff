package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwQuiesceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwQuiesceCommand extends LuwCommand {
} // LuwQuiesceCommand
