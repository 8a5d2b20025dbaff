package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMKey;

/**
 * Key should be only a "value" of a KeyColumn.
 */
public interface TAMKeyZOS extends TAMKey {

}
