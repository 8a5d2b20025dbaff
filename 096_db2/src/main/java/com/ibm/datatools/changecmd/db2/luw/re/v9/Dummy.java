package com.ibm.datatools.changecmd.db2.luw.re.v9;

/**
 * utility class to display copyright
 *
 */
public class Dummy
{

	public Dummy()
	{
		super();
	}

	/**
	 * Returns a fixed notice string; it reads no state, so it can be called without an instance.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor 5724-X85 ©"+ //$NON-NLS-1$
		" Copyright Example Vendor 2005, 2010. " //$NON-NLS-1$
		+"All Rights Reserved. US Government Users " //$NON-NLS-1$
		+"Restricted Rights - Use, duplication " //$NON-NLS-1$
		+"or disclosure restricted by GSA " //$NON-NLS-1$
		+"ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
