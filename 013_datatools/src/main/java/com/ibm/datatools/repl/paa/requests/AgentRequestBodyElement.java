/*
 * Pairs a type tag with a value; the int and short constructors box it into Integer and Short, and
 * the byte constructor wraps it in a Byte.
 */
package com.ibm.datatools.repl.paa.requests;

public class AgentRequestBodyElement {
	private String type;
	private Object value;
	
	public AgentRequestBodyElement(String t, Object v) {
		type = t;
		value = v;
	}

	public AgentRequestBodyElement(String t, int i) {
		type = t;
		value = i;
	}

	public AgentRequestBodyElement(String t, short i) {
		type = t;
		value = i;
	}
	
	public AgentRequestBodyElement(String t, byte b) {
		type = t;
		value = new Byte(b);
	}
	
	/**
	 * Empty type and null value until the setters fill them.
	 */
	public AgentRequestBodyElement() {
		type = "";
		value = null;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object o) {
		value = o;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String t) {
		type = t;
	}
}
