/*
 * Base type whose subclasses build DDL for one DB2DataObject and report failures as
 * DDLGenException.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

abstract class DB2DDLGenerator
{
  abstract void generateDDLString(DB2DataObject dataobject) throws DDLGenException;
}
