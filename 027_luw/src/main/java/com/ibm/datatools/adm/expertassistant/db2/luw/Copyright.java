/*
 * Holds one legal notice string as an interface constant, which is implicitly public, static and
 * final, so classes can reference or inherit it without creating an instance.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw;

/**
 * Collection of Copyright constants
 */
public interface Copyright 
{
  final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-L29 " +  //$NON-NLS-1$
  "© Copyright IBM Corp. 2005, 2009. " +                             //$NON-NLS-1$
  "All Rights Reserved. " +                                          //$NON-NLS-1$
  "US Government Users Restricted Rights - " +                       //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
  "Contract with IBM Corp.";                                         //$NON-NLS-1$
      
}
