package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwRebindCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwRebindCommand extends LuwCommand {
} // LuwRebindCommand
