package com.ibm.datatools.dsoe.apg.zos;

/**
 * Common base type of the descriptor content objects.
 * 
 */
public class DescBase {
}
