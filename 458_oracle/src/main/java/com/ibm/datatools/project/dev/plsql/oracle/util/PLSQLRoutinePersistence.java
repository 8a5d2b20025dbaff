/*
 * Adds no behaviour of its own and inherits everything from RoutinePersistence.
 */
package com.ibm.datatools.project.dev.plsql.oracle.util;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;

public class PLSQLRoutinePersistence extends RoutinePersistence {
}
