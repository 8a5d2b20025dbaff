package com.ibm.db.models.db2.luw.commands;

/**
 * A representation of the model object '<em><b>LuwReOrgCommand</b></em>'.
 * @model
 * @generated
 */
public interface LuwReOrgCommand extends LuwCommand {
} // LuwReOrgCommand
