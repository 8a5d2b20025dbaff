/*
 * Localized message strings that the iSeries validation rules copy into constants when their
 * classes load.
 */
package com.ibm.datatools.db2.iseries.validation.l10n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
  
  private static final String BUNDLE_NAME = "com.ibm.datatools.db2.iseries.validation.l10n.DB2ISeriesValidation"; //$NON-NLS-1$

  public static String INVALID_IDENTITY_COL_DATA_TYPE_NONZERO_SCALE_ERROR;
  public static String INVALID_IDENTITY_COL_DATA_TYPE_PRECISION_ERROR;
  public static String INVALID_GENERATED_COL_NOT_IDENTITY_AND_DATATYPE_ERROR;
  

  

  static
  {
    // Fills each public static String field from the bundle entry whose key matches the field
    // name.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages()
  {
  }

}
