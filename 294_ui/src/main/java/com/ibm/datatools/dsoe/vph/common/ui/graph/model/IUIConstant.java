package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

public interface IUIConstant {
	/**
	 * Name property
	 */
	public final static String NAME_PROP = "NAME_PROP";//$NON-NLS-1$
	
	/**
	 * Source connections property
	 */
	public final static String SOURCE_CONNECTIONS_PROP = "SOURCE_CONNECTIONS_PROP";//$NON-NLS-1$
	
	/**
	 * Target connections property
	 */
	public final static String TARGET_CONNECTIONS_PROP = "TARGET_CONNECTIONS_PROP";//$NON-NLS-1$
	
	/**
	 * Children property
	 */
	public final static String CHILDREN_PROP = "CHILDREN_PROP";//$NON-NLS-1$
	
	/**
	 * Location property
	 */
	public final static String LOCATION = "LOCATION";//$NON-NLS-1$
	
	/**
	 * Bound property
	 */
	public final static String BOUNDS = "BOUNDs";//$NON-NLS-1$
	
	/**
	 * Background color property
	 */
	public final static String BACKGROUNDCOLOR = "BACKGROUNDCOLOR";//$NON-NLS-1$
	
	/**
	 * Foreground color property
	 */
	public final static String FOREGROUNDCOLOR = "FOREGROUNDCOLOR";//$NON-NLS-1$
	
	/**
	 * Bendpoints property
	 */
	public final static String BENDPOINTS = "BENDPOINTS";//$NON-NLS-1$
	
	/**
	 * Layout change property
	 */
	public final static String LAYOUT_PROP = "LAYOUT";//$NON-NLS-1$
	
    /**
     * Node marker property
     */
    public final static String NODE_MARKER_PROP = "NODE_MARKER_PROP";//$NON-NLS-1$
	
	
    /**
     * Show local predicates property
     */
    public final static String SHOW_LOCAL_PREDICATES_PROP = "SHOW_LOCAL_PREDICATES_PROP";//$NON-NLS-1$
    
    public final static String SHOW_JOIN_PREDICATES_PROP = "SHOW_JOIN_PREDICATES_PROP";//$NON-NLS-1$
    
    
	/**
	 * The font sizes are in points; the table-name font is larger than the tab number and
	 * correlation name fonts so the name stands out in a node.
	 */
	public final static FontData TABNO_FONTDATA = new FontData("Tahoma", 6, SWT.NORMAL);//$NON-NLS-1$
	
	public final static FontData TABLE_NAME_FONTDATA = new FontData("Arial Black", 8, SWT.NORMAL);//$NON-NLS-1$
	
	public final static FontData CORRELATION_NAME_FONTDATA = new FontData("Tahoma", 6, SWT.NORMAL);//$NON-NLS-1$
	
	public final static FontData ACCESS_TYPE_FONTDATA = new FontData("Tahoma", 7, SWT.BOLD);//$NON-NLS-1$
	
	public final static FontData OPERATOR_NODE_FONTDATA = new FontData("Tahoma", 9, SWT.BOLD);//$NON-NLS-1$
	
    public final static FontData SQL_PRINT_FONTDATA = new FontData("Courier New", 8, SWT.NORMAL);
	
    public final static RGB DEFAULT_OPERATOR_NODE_BACKGROUND_COLOR = new RGB(232, 237, 217);
	
    public final static RGB DEFAULT_OPERATOR_NODE_FOREGROUND_COLOR = new RGB(0, 0, 0);

	public final static FontData PREDICATE_FONTDATA = new FontData("Tahoma", 7, SWT.NORMAL);//$NON-NLS-1$

	
	public final static FontData WARNING_FONTDATA = new FontData("Tahoma", 9, SWT.NORMAL);//$NON-NLS-1$
	
	public final static RGB TABNO_COLOR = new RGB(0, 0, 0);
	
	public final static RGB TABLE_NAME_COLOR = new RGB(0, 0, 0);
	
	public final static RGB CORRELATION_NAME_COLOR = new RGB(80, 80, 80);
	
	public final static RGB ACCESS_TYPE__COLOR = new RGB(0, 0, 100);
	
	public final static RGB PREDICATE_COLOR = new RGB(80, 80, 80);

    /**
     * Node shape: rectangle
     */
	public final static String RECTANGLE = "RECTANGLE";//$NON-NLS-1$
	
    /**
     * Node shape: rounded rectangle
     */
	public final static String ROUNDRECTANGLE = "ROUNDRECTANGLE";//$NON-NLS-1$
	
    /**
     * Default background color of a node
     */
	public final static RGB DEFAULT_NODE_BACKGROUND_COLOR = new RGB(240, 240, 240);

    /**
     * Default background color of a fact table node (star join)
     */
	public final static RGB DEFAULT_FACT_TABLE_NODE_BACKGROUND_COLOR = new RGB(255, 250, 205);
	
    /**
     * Default border color of a node
     */
	public final static RGB DEFAULT_NODE_BORDER_COLOR = new RGB(160, 160, 255);
	
    /**
     * Default shape ot a node
     */
	public final static String DEFAULT_NODE_SHAPE = "RECTANGLE";//$NON-NLS-1$
	
    /**
     * Default border width of node
     */
	public final static int DEFAULT_BORDER_WIDTH = 1;
	
    /**
     * Default border line style of node
     */
	public final static int DEFAULT_BORDER_LINE_STYLE = Graphics.LINE_SOLID;
	
    /**
     * Default join graph connection line color
     */
	public final static RGB DEFAULT_JOIN_GRAPH_CONNECTION_COLOR= new RGB(140, 128, 128);
	
    /**
     * Default join graph connection line width
     */
	public final static int DEFAULT_JOIN_GRAPH_CONNECTION_WIDTH= 1;
	
    /**
     * Default join graph connection line style
     */
	public final static int DEFAULT_JOIN_GRAPH_CONNECTION_STYLE= Graphics.LINE_SOLID;
	
    /**
     * Default space between join graph node
     */
	public final static int DEFAULT_JOIN_GRAPH_NODE_SPACE  = 24;
	
    /**
     * Default join sequence graph connection line color
     */
	public final static RGB DEFAULT_JOIN_SEQUENCE_GRAPH_CONNECTION_COLOR= new RGB(180, 180, 180);
	
    /**
     * Default join sequence graph connection line width
     */
	public final static int DEFAULT_JOIN_SEQUENCE_GRAPH_CONNECTION_WIDTH= 1;
	
    /**
     * Default join sequence graph connection line style
     */
	public final static int DEFAULT_JOIN_SEQUENCE_GRAPH_CONNECTION_STYLE= SWT.LINE_DASH;
	
    /**
     * Default space between join sequence graph table reference node
     */
	public final static int DEFAULT_JOIN_SEQUENCE_GRAPH_TABLE_REFERENCE_NODE_SPACE  = 22;
	
    /** Default space between join sequence graph operator node */
	public final static int DEFAULT_JOIN_SEQUENCE_GRAPH_OPERATOR_NODE_SPACE  = 22;
	
    /** Size of the image, as a symbol of circle, at the join column side of local predicate node. */
	public final static  Dimension SYMBOL_IMAGE_SIZE = new Dimension(8, 8);
	
	/** The local predicates is at the left of the join predicates */
	int SOURCE_LOCATION = 15;

	/** The join predicates is at the right of the local predicates */
	int TARGET_LOCATION = 85;
	
    /** The local predicates is at the middle of the join predicates */
	int MIDDLE_LOCATION = 50;
	
	/** The constant for diagram assistant popupbar on or off */
	boolean DIAGRAM_ASSISTANT_ON = true;

	/** Role for popupbar */
	String POPUPBAR_ROLE = "POPUPBAR_ROLE";//$NON-NLS-1$

	/** Role for connection handles */
	public final static String CONNECTION_HANDLES_ROLE = "CONNECTION_HANDLES_ROLE";//$NON-NLS-1$

	/** Role for node position exchange */
	public final static String NODE_POSITION_EXCHANGE_ROLE = "NODE_POSITION_EXCHANGE_ROLE";//$NON-NLS-1$
}
