/*
 * Hands out a new GraphImpl as an IGraph for each layout call.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout;

import com.ibm.datatools.dsoe.ape.web.graph.layout.impl.GraphImpl;

public class LayoutFactory
{
	public static IGraph newGraphInstance()
	{
		return new GraphImpl();
	}
}
