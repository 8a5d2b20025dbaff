package com.ibm.datatools.dsoe.explain.zos.impl.apg;

/**
 * This class is used to cluster all the descriptor-related class
 */
class DVNDADescBase
{

}
