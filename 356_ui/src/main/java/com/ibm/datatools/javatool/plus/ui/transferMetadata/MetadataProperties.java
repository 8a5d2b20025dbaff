package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import java.util.Properties;

/**
 * This Properties class contains application specific information
 * about a version in the metadata repository.  It may contain other
 * information but these two are important.
 */
public class MetadataProperties extends Properties {
	/**
	 * Property keys identifying the application name and version stored with a repository version.
	 */
	public static final String applicationNamePropertyName = "ApplicationName";
	public static final String applicationVersionPropertyName = "ApplicationVersion";
}
