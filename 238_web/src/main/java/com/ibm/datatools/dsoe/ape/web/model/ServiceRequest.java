/*
 * Pairs a command string with an input of any IJSONable type, so one request class can carry
 * differently shaped payloads. Both fields are JSON-tagged; command defaults to empty and input to
 * null.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;

public class ServiceRequest implements IJSONable, Serializable {
	private static final long serialVersionUID = 8480877325583561139L;

	@JSONField
	private String command = "";
	@JSONField
	private IJSONable input = null;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public IJSONable getInput() {
		return input;
	}

	public void setInput(IJSONable input) {
		this.input = input;
	}
}
