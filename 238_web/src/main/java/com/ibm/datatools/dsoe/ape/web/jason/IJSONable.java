package com.ibm.datatools.dsoe.ape.web.jason;

/**
 * A value the access plan explorer's web services take or give as JSON: its fields marked
 * JSONField or JSONCollection are its members.
 */
public interface IJSONable
{
}
