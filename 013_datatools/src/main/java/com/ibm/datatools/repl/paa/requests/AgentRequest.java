/*
 * Holds one agent message: its id, an ordered list of body elements, expected strings and a
 * continue-on-error flag, all filled through the add methods and setters.
 */
package com.ibm.datatools.repl.paa.requests;

import java.util.Vector;

public class AgentRequest {
	private int id;
	private Vector requestBody;
	private Vector expected;
	private boolean continueOnError;
	
	public AgentRequest(int i) {
		id = i;
		requestBody = new Vector();
		expected = new Vector();
		continueOnError = false;
	}

	/**
	 * Starts with id -1 until setId is called.
	 */
	public AgentRequest() {
		id = -1;
		requestBody = new Vector();
		expected = new Vector();
		continueOnError = false;
	}

	public void addBodyElement(AgentRequestBodyElement mbe) {
		requestBody.add(mbe);
	}
	
	public void addExpected(String s) {
		expected.add(s);
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int i) {
		id = i;
	}
	
	public boolean contunueOnError() {
		return continueOnError;
	}

	public void setContinueOnError(boolean c) {
		continueOnError = c;
	}
	
	public Vector getRequestBody() {
		return requestBody;
	}
	
	public Vector getExpected() {
		return expected;
	}	
	
	/**
	 * The copy gets the new id and shares the same body element objects in the same order;
	 * expected strings are not carried over, and continueOnError resets to false.
	 */
	public AgentRequest clone(int id) {
		AgentRequest result = new AgentRequest(id);
				
		AgentRequestBodyElement mbe = null;
		//Clone requestBody;
		for ( int i = 0; i < requestBody.size(); ++i ) {
			mbe = (AgentRequestBodyElement) requestBody.elementAt(i);
			result.addBodyElement(mbe);
		}
		return result;
	}
}
