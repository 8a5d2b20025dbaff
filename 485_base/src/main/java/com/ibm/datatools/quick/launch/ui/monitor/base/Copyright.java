/*
 * Holds one constant notice string for classes in this package to reference.
 */
package com.ibm.datatools.quick.launch.ui.monitor.base;

public interface Copyright
{

  /**
   * The three concatenated literals form a compile-time constant, so referencing classes inline
   * its value.
   */
  public static final String IBM_COPYRIGHT = 
    "Licensed Materials - Property of Example 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010."+
    " All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure "+
    "restricted by GSA ADP Schedule Contract with Example Corp.";
}
