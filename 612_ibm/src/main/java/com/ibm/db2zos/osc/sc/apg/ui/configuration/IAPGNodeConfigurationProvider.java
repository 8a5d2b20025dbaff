package com.ibm.db2zos.osc.sc.apg.ui.configuration;

/**
 * Gives the access plan graph the look of node types it does not know itself (a product's own
 * operators, by their node type code): name, colour (RRGGBB), shape, and the names and explanations
 * of their descriptor attributes; null where it has nothing to say.
 */
public interface IAPGNodeConfigurationProvider
{
	/**
	 * The shapes a node can be drawn in, by the names the graph renderer knows them.
	 */
	public static enum SHAPE
	{
		RECTANGLE("rectangle"), //$NON-NLS-1$
		ELLIPSE("ellipse"), //$NON-NLS-1$
		OCTAGON("octagon"), //$NON-NLS-1$
		TRAPEZOID("trapezoid"), //$NON-NLS-1$
		ARROW_POLYGON("arrowpolygon"), //$NON-NLS-1$
		ARROW_POLYGON_1("arrowpolygon_1"); //$NON-NLS-1$

		private final String name;

		private SHAPE(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return name;
		}
	}

	public String getNodeName(String nodeType);

	public String getNodeColor(String nodeType);

	public SHAPE getNodeShape(String nodeType);

	public String getDescriptorAttributeName(String nodeType, String attribute);

	public String getDescriptorAttributeExplanation(String nodeType, String attribute);
}
