package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwBindCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwBindCommand extends LuwCommand {
} // LuwBindCommand
