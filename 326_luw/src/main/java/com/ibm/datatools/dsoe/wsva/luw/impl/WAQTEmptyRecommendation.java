package com.ibm.datatools.dsoe.wsva.luw.impl;

/**
 * Why an analysis recommends nothing: the accelerator advisor's reasons (309), collected by bit, under this
 * package's name.
 */
public class WAQTEmptyRecommendation extends com.ibm.datatools.dsoe.waqt.impl.WAQTEmptyRecommendation
{
}
