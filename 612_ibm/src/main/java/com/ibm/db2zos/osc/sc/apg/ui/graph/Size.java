package com.ibm.db2zos.osc.sc.apg.ui.graph;

/**
 * Written (no part held it): a width and height of the graph's layout, e.g. the least and most a
 * node may take as INode.layout places it (nothing implements INode yet, so nothing reads one).
 */
public class Size
{
}
