package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;

/**
 * A representation of the model object '<em><b>LUW97FP1ReorgTableCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW97FP1ReorgTableCommand extends LUW97ReorgTableCommand {
	/**
	 * Returns the value of the '<em><b>OnDataPartition</b></em>' attribute.
	 * @generated
	 */
	String getOnDataPartition();

	/**
	 * Sets the value of the '{@link #getOnDataPartition() <em>OnDataPartition</em>}' attribute.
	 * @generated
	 */
	void setOnDataPartition(String value);
} // LUW97FP1ReorgTableCommand
