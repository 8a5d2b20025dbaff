package com.ibm.datatools.cac.repl.paa.requests;

public class AgentRequestBodyElement {
	private String type;
	private Object value;
	
	/**
	 * Constructor for the class which Stores the new elements for the message
	 * @param t	Element type
	 * @param o	Element value
	 */
	public AgentRequestBodyElement(String t, Object o){
		type = t;
		value = o;
	}
	
	public AgentRequestBodyElement(String t, int i){
		type = t;
		value = new Integer(i);
	}
	
	public AgentRequestBodyElement(String t, short s){
		type = t;
		value = new Short(s);
	}
	
	public AgentRequestBodyElement(String t, byte b){
		type = t;
		value = new Byte(b);
	}
	
	public AgentRequestBodyElement(){
		type = "";
		value = null;
	}
	
	/**
	 * Provide access to the value element within the message body
	 * @return	Object value for this element
	 */
	public Object getValue(){
		return value;
	}
	
	/**
	 * Set the value within this message body element
	 * @param o new value for this element
	 */
	public void setValue(Object o){
		value = o;
	}
	
	/**
	 * Provide access to the type element within the message body
	 * @return	string type identifier for this element
	 */
	public String getType(){
		return type;
	}
	
	/**
	 * Set the type identifier within this message body element
	 *
	 * @param	t	Type property for this element
	 */
	public void setType(String t){
		type = t;
	}
}
