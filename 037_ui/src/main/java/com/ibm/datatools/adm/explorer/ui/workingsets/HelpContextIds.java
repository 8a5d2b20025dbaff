/*
 * Holds help context IDs for the working set wizards and the selection dialog. Each ID appends a
 * suffix to CME_DOC_ID, so DSE_CREATE_WORKING_SET_HELP_ID is
 * "com.ibm.dbtools.cme.doc.create_working_set_wiz".
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

public interface HelpContextIds {
  public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example 5724-X85 \u00ef\u00bf\u00bd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * Changing this prefix changes all three help IDs below.
   */
  public static final String CME_DOC_ID = "com.ibm.dbtools.cme.doc"; //$NON-NLS-1$
  
  public static final String DSE_CREATE_WORKING_SET_HELP_ID = CME_DOC_ID + ".create_working_set_wiz"; //$NON-NLS-1$
  public static final String DSE_EDIT_WORKING_SET_HELP_ID = CME_DOC_ID + ".edit_working_set_wiz"; //$NON-NLS-1$
  public static final String DSE_SELECT_WORKING_SET_HELP_ID = CME_DOC_ID + ".select_working_set_diag"; //$NON-NLS-1$
}
