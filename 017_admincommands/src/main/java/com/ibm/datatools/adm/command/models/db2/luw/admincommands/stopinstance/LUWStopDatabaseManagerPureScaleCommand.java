package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;

/**
 * A representation of the model object '<em><b>LUWStopDatabaseManagerPureScaleCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWStopDatabaseManagerPureScaleCommand extends LUWStopInstanceCommand, LUWGenericPureScaleCommand {
	/**
	 * Returns the value of the '<em><b>ScopeOnPureScale</b></em>' attribute.
	 * @generated
	 */
	LUWStopInstanceScopeEnum getScopeOnPureScale();

	/**
	 * Sets the value of the '{@link #getScopeOnPureScale() <em>ScopeOnPureScale</em>}' attribute.
	 * @generated
	 */
	void setScopeOnPureScale(LUWStopInstanceScopeEnum value);

	/**
	 * Returns the value of the '<em><b>QuiesceChoices</b></em>' attribute.
	 * @generated
	 */
	LUWQuiesceMemberChoicesEnum getQuiesceChoices();

	/**
	 * Sets the value of the '{@link #getQuiesceChoices() <em>QuiesceChoices</em>}' attribute.
	 * @generated
	 */
	void setQuiesceChoices(LUWQuiesceMemberChoicesEnum value);

	/**
	 * Returns the value of the '<em><b>TimeoutInMinutes</b></em>' attribute.
	 * @generated
	 */
	int getTimeoutInMinutes();

	/**
	 * Sets the value of the '{@link #getTimeoutInMinutes() <em>TimeoutInMinutes</em>}' attribute.
	 * @generated
	 */
	void setTimeoutInMinutes(int value);
} // LUWStopDatabaseManagerPureScaleCommand
