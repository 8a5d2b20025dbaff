package com.ibm.datatools.db2.luw.federation.ui;

public interface IHelpContextIds {

	public static final String PREFIX = "com.ibm.datatools.db2.luw.federation.ui."; //$NON-NLS-1$

	/**
	 * For example, the ID "com.ibm.datatools.db2.luw.federation.ui.crt_nick_name" must match the
	 * help context contributed under that name.
	 */
	public static final String CREATE_NICKNAME_BASED_REMOTE_TABLE = PREFIX
			+ "crt_nick_name" ; //$NON-NLS-1$

	public static final String CREATE_NICKNAME_BASED_SCHEMA = PREFIX
			+ "crt_nick" ; //$NON-NLS-1$


	// add other help context IDs here

}
