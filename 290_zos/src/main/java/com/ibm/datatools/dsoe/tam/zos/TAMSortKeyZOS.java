package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMSortKey;

/** The z/OS access model's sort key (nothing beyond the common one yet). */
public interface TAMSortKeyZOS extends TAMSortKey {
}
