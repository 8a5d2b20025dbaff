/*
 * Unchecked exception that carries a feature ID, a message ID and optional message parameters; the
 * two-argument constructor delegates with null parameters, and getLocalizedMessage always returns
 * an empty string.
 */
package com.ibm.datatools.modeler.properties.util;

/**
 * Indicates that a certain property may not be set
 *
 */
public class InvalidOperationException extends RuntimeException
{
private int m_featureID;
private String m_messageID;
private String[] m_parameters;

public InvalidOperationException(int featureID, String messageID)
{
	this(featureID, messageID, null);
}

public InvalidOperationException(int featureID, String messageID, String[] parameters)
{
	m_featureID = featureID;
	m_messageID = messageID;
	m_parameters = parameters;
}

public String getLocalizedMessage()
{
	return "";
}

}
