/*
 * Gives an instance-level CheckBoxListModel that adds no behaviour and only passes on the
 * connection profile.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Instance level implementation of CheckBoxListModel
 *
 */
public class CheckBoxListInstance extends CheckBoxListModel {


	/**
	 * Constructor.
	 * 
	 * @param profile IConnectionProfile
	 */
	public CheckBoxListInstance(IConnectionProfile profile) {
		// The profile is handed to the CheckBoxListModel constructor unchanged.
		super(profile);
	}
	
	
	/**
	 * Returns a fixed notice string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved." //$NON-NLS-1$
		+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
