package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwRunstatsCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwRunstatsCommand extends LuwCommand {
} // LuwRunstatsCommand
