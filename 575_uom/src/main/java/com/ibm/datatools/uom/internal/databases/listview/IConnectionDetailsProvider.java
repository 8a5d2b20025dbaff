/*
 * Declares a single lookup that, given a connectivity connection profile, returns the instance
 * name as a string for that profile; implementations decide how the name is found.
 */
package com.ibm.datatools.uom.internal.databases.listview;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface IConnectionDetailsProvider
{
  public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Northwind Software 5724-X85 \ufffd Copyright Northwind Software Inc. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software Inc.";

  public abstract String getInstanceName(IConnectionProfile profile);
}
