package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;

/**
 * This will represent all the columns defined for a TAMTable. The TAMColumn will contain all the
 * column DDL information as well as statistic information such as CARD, etc.
 */
public interface TAMColumnZOS extends TAMColumn {

}
