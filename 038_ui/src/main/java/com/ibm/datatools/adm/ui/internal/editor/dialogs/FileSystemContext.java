package com.ibm.datatools.adm.ui.internal.editor.dialogs;

/**
 * Defines the behavior of a context describing file system aspect.
 * 
 */
public class FileSystemContext {
	
	private String  fsRoot           = null;
	/**
	 * A Boolean is used so that "never set" can be told apart from false; isPosixEmulation reads
	 * null as false.
	 */
	private Boolean isPosixEmulation = null;

	/**
	 * Returns path of the root of the file system.
	 * 
	 * @return a path.
	 */
	public String getFSRoot() {
		return fsRoot;
	}
	
	/**
	 * Define the path of the root of the file system
	 * 
	 * @param aPath a path
	 */
	void setFSRoot(String aPath) {
		// setting a root implies POSIX emulation
		isPosixEmulation = new Boolean( true );
		// Setting the root also forces POSIX emulation on; a later setPosixEmulation(false) clears
		// the flag but leaves the root as it is.
		fsRoot = aPath;
	}

	/**
	 * Returns true if the file system is POSIX compliant or emulates it.
	 * 
	 * @return true if POSIX compliant
	 */
	public boolean isPosixEmulation() {
		// Gives false until one of the setters has been called.
		return isPosixEmulation == null ? false : isPosixEmulation.booleanValue();
	}
	
	/**
	 * Defines whether this file system entry is POSIX compliant or emulates it.
	 * 
	 * @param emulated true if is POSIX emulation
	 */
	void setPosixEmulation(boolean emulated) {
		isPosixEmulation = new Boolean(emulated );
	}
	
	/**
	 * Returns a string representation of this file system context. 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("POSIX emulation: "); //$NON-NLS-1$
		buff.append(isPosixEmulation());
		buff.append(" - drive path: ["); //$NON-NLS-1$
		// A root that was never set shows as "null" inside the brackets.
		buff.append(fsRoot);
		buff.append("]"); //$NON-NLS-1$
		return buff.toString();
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
