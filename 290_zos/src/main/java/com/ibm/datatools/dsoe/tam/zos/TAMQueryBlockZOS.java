package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;

/** The z/OS access model's query block (nothing beyond the common one yet). */
public interface TAMQueryBlockZOS extends TAMQueryBlock {
}
