/*
 * Names of standard Java system properties, for use as keys to System.getProperty.
 */
package com.ibm.datatools.aqt.utilities;

/**
 * Fields in an interface are implicitly public, static and final, so an implementing class can use
 * them unqualified.
 */
public interface ISysPropConstants {
	
	public static final String JAVA_VENDOR_URL = "java.vendor.url"; //$NON-NLS-1$
	public static final String JAVA_CLASS_PATH = "java.class.path"; //$NON-NLS-1$
	public static final String USER_HOME = "user.home"; //$NON-NLS-1$
	public static final String JAVA_CLASS_VERSION = "java.class.version"; //$NON-NLS-1$
	public static final String OS_VERSION = "os.version"; //$NON-NLS-1$
	public static final String JAVA_VENDOR = "java.vendor"; //$NON-NLS-1$
	public static final String USER_DIR = "user.dir"; //$NON-NLS-1$
	public static final String USER_TIMEZONE = "user.timezone"; //$NON-NLS-1$
	public static final String PATH_SEPARATOR = "path.separator"; //$NON-NLS-1$
	public static final String OS_NAME = "os.name"; //$NON-NLS-1$
	public static final String OS_ARCH = "os.arch"; //$NON-NLS-1$
	/**
	 * The property's value is the platform line terminator, for example "\n" on Linux, not this
	 * key string.
	 */
	public static final String LINE_SEPARATOR = "line.separator"; //$NON-NLS-1$
	public static final String FILE_SEPARATOR = "file.separator"; //$NON-NLS-1$
	public static final String USER_NAME = "user.name"; //$NON-NLS-1$
	public static final String JAVA_VERSION = "java.version"; //$NON-NLS-1$
	public static final String JAVA_HOME = "java.home"; //$NON-NLS-1$
	
}
