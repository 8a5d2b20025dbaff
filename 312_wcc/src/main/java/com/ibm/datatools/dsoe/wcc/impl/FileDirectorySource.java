package com.ibm.datatools.dsoe.wcc.impl;

/**
 * Adds nothing to SourceImpl; only its type sets it apart.
 */
public class FileDirectorySource extends SourceImpl
{

}
