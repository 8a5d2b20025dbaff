package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwUnQuiesceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwUnQuiesceCommand extends LuwCommand {
} // LuwUnQuiesceCommand
