package com.ibm.datatools.dsoe.common.input;

/**
 * SQL information that holds DGTT DDL statements.
 */

public interface DGTTDDLInfo  extends SQLInfo
{
}
