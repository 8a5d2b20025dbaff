package com.ibm.datatools.aqt.dse2.ds311;

import com.ibm.db2zos.osc.sc.apg.ui.configuration.IAPGNodeConfigurationProvider;

/**
 * This class implements the interface through which the APG Eclipse Layer
 * receives the information that is specific to IDAA.
 */
public class IdaaApgNodeConfigurationProvider implements IAPGNodeConfigurationProvider {

	private final static String COPYRIGHT =
		"*************************************************************\n" +
		"Licensed Materials - Property of Sample Vendor\n" +
		"5697-DA5\n" +
		"(C) Copyright Sample Vendor 2010, 2015.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
		"Contract with Sample Vendor\n" +
		"*************************************************************";
	
	/**
	 * This method is called by framework code to retrieve explanatory text
	 * about the meaning of a descriptor value.
	 * @param nodeType is the APG node for which the descriptor value is provided.
	 * @param attribute is a descriptor key.
	 * @return A textual explanation about the meaning of the provided descriptor.
	 */
	public String getDescriptorAttributeExplanation(String nodeType, String attribute) {
		//We do not provide explanations about descriptors.
		return null;
	}
	
	/**
	 * This method is called by framework code to retrieve a user-understandable name
	 * for the descriptor that has been provided by the Plan Framework.
	 * @param nodeType is the APG node for which the descriptor value is provided.
	 * @param attribute is a descriptor key.
	 * @return A human-readable name
	 * for the descriptor that has been provided by the Plan Framework,
	 * <code>null</code> if no name should be used.
	 */
	public String getDescriptorAttributeName(String nodeType, String attribute) {
		//Return the value that has been set by the plan 
		//framework as a descriptor text for those keys that translate to our
		//retrieved characteristics.
		if(nodeType.startsWith("accelerator.")) return attribute;
		// Null tells the framework not to show a name for descriptors of other node types.
		return null;
	}

	/**
	 * This method is called by framework code to retrieve information about
	 * the color in which a given APG node is to be displayed.
	 * @param nodeType is the three (four)-character node type, e.g., <code>"IXS"</code>.
	 * @return A String containing an RGB color value in hexadecimal notation,
	 * i.e. <code>"d0c0e0"</code> for a light violet, or
	 * <code>null</code> to indicate that the framework should use the
	 * background color of the parent GUI component that surrounds the
	 * displayed APG.
	 */
	public String getNodeColor(String nodeType) {
		// A null type throws here, since getByType calls length on it.
		IdaaApgNode idaaApgNode = IdaaApgNode.getByType(nodeType);
		return idaaApgNode != null ? idaaApgNode.mColor : null;
	}

	/**
	 * This method is called by framework code to retrieve the human-understandable
	 * name of a node type, as needed for the APG tooltip.
	 * @param nodeType is the three (four)-character node type, e.g., <code>"IXS"</code>.
	 * @return The human-understandable
	 * name corresponding to the provided <code>nodeType</code>,
	 * <code>null</code> to indicate that no name should be shown in the tooltip.
	 */
	public String getNodeName(String nodeType) {
		IdaaApgNode idaaApgNode = IdaaApgNode.getByType(nodeType);
		return idaaApgNode != null ? idaaApgNode.mName : null;
	}

	/**
	 * This method is called by framework code to retrieve the shape in which
	 * an APG node is to be displayed.
	 * @param nodeType is the three (four)-character node type, e.g., <code>"IXS"</code>.
	 * @return An enum constant of type <code>SHAPE</code> indicating which shape
	 * should be used to display the given node. The value <code>null</code>
	 * indicates that a default shape should be used for the given node.
	 */
	public SHAPE getNodeShape(String nodeType) {
		IdaaApgNode idaaApgNode = IdaaApgNode.getByType(nodeType);
		return idaaApgNode != null ? idaaApgNode.mShape : null;
	}

	/**
	 * Bundles all IDAA-specific APG node properties.
	 */
	static enum IdaaApgNode {
		
		/**
		 * Each constant holds a four-digit type code, a localized display name, a six-digit hex
		 * RGB color and a shape; getByType must be extended with every new code.
		 */
		RETURN("6001", com.ibm.datatools.aqt.dse2.ds311.Messages.Return, "6bbf6b", SHAPE.ARROW_POLYGON_1),
		BROADCAST("6002", com.ibm.datatools.aqt.dse2.ds311.Messages.Broadcast, "da6262", SHAPE.ARROW_POLYGON),
		REDIST("6003", com.ibm.datatools.aqt.dse2.ds311.Messages.Redistribution, "62a6da", SHAPE.ARROW_POLYGON),
		AGGREGATION("6004", com.ibm.datatools.aqt.dse2.ds311.Messages.Aggregation, "daa062", SHAPE.TRAPEZOID),
		SUBQUERY("6005", com.ibm.datatools.aqt.dse2.ds311.Messages.Subquery, "ecdaf3", SHAPE.ELLIPSE),
		RESULT("6006", com.ibm.datatools.aqt.dse2.ds311.Messages.Premature_end, "e3fdff", SHAPE.RECTANGLE),
		/**
		 * NOT_ACCEL and VIRTUAL share a color and a shape, so they differ only by name in the
		 * graph.
		 */
		NOT_ACCEL("6007", com.ibm.datatools.aqt.dse2.ds311.Messages.Not_accelerated, "f4dbd2", SHAPE.OCTAGON),
		VIRTUAL("6008", com.ibm.datatools.aqt.dse2.ds311.Messages.Virtual_accelerator, "f4dbd2", SHAPE.OCTAGON);
		
		final String mType, mName, mColor;
		final SHAPE mShape;
		
		IdaaApgNode(
				final String type,
				final String name,
				final String color,
				final SHAPE shape) {
			mType = type;
			mName = name;
			mColor = color;
			mShape = shape;
		}
		
		static IdaaApgNode getByType(final String type) {
			//currently we only know how to handle 4-digit nodes
			if(type.length() != 4) return null;
			if(!type.startsWith("600")) return null;
			// Only the last digit is checked once the "600" prefix matches, so "6001" to "6008"
			// map to the constants in declaration order; "6000" and "6009" give null.
			switch(type.charAt(3)) {
			case '1':
				return RETURN;
			case '2':
				return BROADCAST;
			case '3':
				return REDIST;
			case '4':
				return AGGREGATION;
			case '5':
				return SUBQUERY;
			case '6':
				return RESULT;
			case '7':
				return NOT_ACCEL;
			case '8':
				return VIRTUAL;
			}
			return null;
		}
	}
}
