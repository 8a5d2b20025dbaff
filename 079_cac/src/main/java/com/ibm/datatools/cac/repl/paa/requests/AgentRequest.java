package com.ibm.datatools.cac.repl.paa.requests;

import java.util.Vector;

public class AgentRequest {
    private int id;
    private Vector requestBody;
    private Vector expected;
    private boolean continueOnError;
    
    /**
     * Constructor for the class which sets the input variables as class variables
     * @param i	int		Message type
     */
	public AgentRequest(int i){
		id = i;
		requestBody = new Vector();
		expected = new Vector();
		continueOnError = false;
	}

	public AgentRequest() {
		id = -1;
		requestBody = new Vector();
		expected = new Vector();
		continueOnError = false;
	}

	/**
	 * Add an element to the message body
	 * @param mbe	Body element to be added
	 */
	public void addBodyElement(AgentRequestBodyElement mbe)
	{
	    requestBody.add(mbe);
	}
	
	/**
	 * Add an element to the expected body elements for this message
	 * @param s
	 */
	public void addExpected(String s)
	{
	    expected.add(s);
	}
	
	/**
	 * Provide the message identifier
	 * @return	int		Message type
	 */
	public int getId()
	{
	    return id;
	}
	
	/**
	 * Set the message identifier
	 * @param i	The message identifier for this message
	 */
	public void setId(int i)
	{
	    id = i;
	}
	
	public boolean contunueOnError()
	{
	    return continueOnError;
	}
	
	public void setContinueOnError(boolean c)
	{
	    continueOnError = c;
	}
	
	/**
	 * Provide the collection of objects defining the message body
	 * @return Vector	a Vector of Objects
	 */
	public Vector getRequestBody()
	{
	    return requestBody;
	}
	
	/**
	 * Provide access to the expected response elements for this message
	 * @return Vector containing the expected response elements for this message
	 */
	public Vector getExpected()
	{
		return expected;
	}
	
	/**
	 * Assign an identifier to this instance and copy the request body from this to the newly created instance
	 * @param id		Id to be associated with the newly cloned instance of this class
	 * @return clone	A new instance containing the duplicated body and supplied Id
	 */
	public AgentRequest clone(int id){
		AgentRequest result = new AgentRequest(id);
		AgentRequestBodyElement mbe = null;
		for (int i = 0; i < requestBody.size(); i++){
			mbe = (AgentRequestBodyElement)requestBody.elementAt(i);
			result.addBodyElement(mbe);
		}
		return result;
	}
}
