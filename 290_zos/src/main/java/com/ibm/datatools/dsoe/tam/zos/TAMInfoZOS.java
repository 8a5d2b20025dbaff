package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMInfo;

/**
 * The TAMInfo wraps up a successfully generated TAM model. It will provide the access to the TAM
 * model.
 */
public interface TAMInfoZOS extends TAMInfo {

}
