package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

/**
 * Extends the GEF constants, so these IDs share one namespace with the built-in request types.
 * Each value must stay distinct.
 */
public interface RequestConstants extends org.eclipse.gef.RequestConstants {
	public static final String REQ_DRAG = "drag"; //$NON-NLS-1$

	public static final String REQ_DROP = "drop"; //$NON-NLS-1$

	public static final String REQ_DUPLICATE = "duplicate"; //$NON-NLS-1$

	public static final String REQ_DIRECTEDIT_EXTENDEDDATA_INITIAL_CHAR = "directedit_extendeddata_initial_char"; //$NON-NLS-1$

	/**
	 * Request type for resizing graphical parts to fit their contents.
	 */
	public static final String REQ_AUTOSIZE = "autosize"; //$NON-NLS-1$

	public static final String REQ_MOVE_DEFERRED = "move_shape_deferred"; //$NON-NLS-1$
	
	/**
	 * Unlike the other IDs, these two hold spaces and capitals. Matching is on the exact string.
	 */
	public static final String REQ_EXCHANGE_END = "Exchange end";
	
	public static final String REQ_EXCHANGE_START = "Exchange start";
}
