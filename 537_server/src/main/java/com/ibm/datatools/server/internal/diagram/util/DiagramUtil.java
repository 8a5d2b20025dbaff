package com.ibm.datatools.server.internal.diagram.util;

public class DiagramUtil
{
	/**
	 * Identifier of the transitory SQL model diagram editor.
	 */
	public static final String SQL_MODEL_EDITOR_ID = "SQLModelDiagramTransitoryEditor";
	
	
}
