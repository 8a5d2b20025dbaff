/*
 * Holds the driver id and the connection property keys; IDAConnection reads the profiles value as
 * a space-separated list of URIs.
 */
package com.ibm.datatools.publish.core.datasource;

/**
 *  Driver id and connection property names.
 */
public class IDAConstants 
{
    public static final String DRIVER_ID = "com.ibm.datatools.publish.core";
    //Properties
    public static final String PROPRETY_PROFILES = "profiles";
    public static final String PROPRETY_STEREOTYPES = "rowStereotypes";
    public static final String PROPRETY_STEREOTYPE_URIs = "rowStereotypeURIs";
    
}
