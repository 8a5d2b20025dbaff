package com.ibm.db2zos.osc.sc.apg.ui.graph;

import org.eclipse.draw2d.Figure;

/**
 * Written (no part held it): the figure that draws a graph node in a style (IStyleService makes
 * one for a node and a style name).
 */
public abstract class AbstractNodeFigure extends Figure
{
}
