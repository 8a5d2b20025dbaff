/*
 * Decides whether a connection profile or a database model object belongs to the Db2 for z/OS
 * support, once from the profile's database definition and once from the model object's runtime
 * type.
 */
package com.ibm.datatools.aqt.dbsupport.db2z;

import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DB2DatabaseIdentifier implements DatabaseIdentifier
{
  private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
    "5697-DA6\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2016.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with Acme Ltd.\n" + //$NON-NLS-1$
    "*************************************************************"; //$NON-NLS-1$

  /**
   * True when DB2Version classifies the profile's database definition, read through
   * ConnectionProfileUtility, as OS/390.
   */
  public boolean belongsTo(IConnectionProfile cp) {
    boolean belongsToDB2zVM = DB2Version.isDB2OS390(ConnectionProfileUtility
        .getDatabaseDefinition(cp));
    return belongsToDB2zVM;
  }

  /**
   * Goes only by runtime type, so a null database yields false.
   */
  public boolean belongsTo(Database database) {
    return database instanceof ZSeriesDatabase;
  }
}
