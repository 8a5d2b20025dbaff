package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMTable;

/** The z/OS access model's table (nothing beyond the common one yet). */
public interface TAMTableZOS extends TAMTable {
}
