package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMIndex;

/**
 * This will represent the index information in the TAMModel.The index information will all keep the
 * index information coming from the catalog.
 */
public interface TAMIndexZOS extends TAMIndex {

}
