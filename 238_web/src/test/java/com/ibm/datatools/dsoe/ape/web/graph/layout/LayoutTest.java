/*
 * Lays out small hand-built plan diagrams and checks what the graph shows. Each test builds nodes
 * with node, registers made-up text sizes in a LayoutContext through context, and hands the
 * diagram and the context to a graph from LayoutFactory. setModel comes before layout, and the
 * second test needs only setModel to get shape and colour.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * A plan diagram's layout rules under the explorer's layout (handlers.PlanLayoutAndSearchTest lays a plan out):
 * collapsed branches and the adaptor's node shapes and colours.
 */
class LayoutTest {

	/**
	 * The subheading is set to empty, so only the name and number labels carry text.
	 */
	private static Node node(String name, String number, String encoding) {
		Node n = new Node();
		n.setNameLabel(name);
		n.setSubheadingLabel("");
		n.setNumberLabel(number);
		n.setEncodingCode(encoding);
		return n;
	}

	/**
	 * Registers fake widths: ten units per name character, for example 60 for HSJOIN, and 20 for
	 * every number label, keyed by the number in parentheses such as "(2)".
	 */
	private static LayoutContext context(INodeConfigurationProvider provider, Node... nodes) {
		LayoutContext context = new LayoutContext(provider);
		context.setLocale(Locale.ENGLISH);
		context.setLabelAFontHeight(12);
		context.setLabelBFontHeight(12);
		context.setIdFontHeight(10);
		for (Node n : nodes) {
			context.putLabelAWidth(n.getNameLabel(), 10 * n.getNameLabel().length());
			context.putIdWidth("(" + n.getNumberLabel() + ")", 20);
		}
		return context;
	}

	@Test
	void aCollapsedJoinHidesItsInputs() {
		Node ret = node("RETURN", "1", null);
		Node join = node("HSJOIN", "2", null);
		Node outer = node("TBSCAN", "3", null);
		ret.getVerticalChildren().add(join);
		join.getHorizontalChildren().add(outer);
		// RETURN has HSJOIN below it, and HSJOIN has TBSCAN as its horizontal input. Collapsing
		// the join keeps all three nodes in the model but shows only two nodes and the one edge
		// between them.
		join.setVcollapsed(true);
		Diagram diagram = new Diagram();
		diagram.setRootNode(ret);
		LayoutContext context = context(null, ret, join, outer);

		IGraph graph = LayoutFactory.newGraphInstance();
		graph.setModel(diagram, context);
		graph.layout(context);

		assertEquals(3, graph.getAllNodes().size());
		assertEquals(2, graph.getDisplayedNodes().size());
		assertEquals(1, graph.getDisplayedEdges().size());
	}

	@Test
	void theAdaptorsNodeConfigurationGivesShapeAndColourByTheNodeTypeCode() {
		INodeConfigurationProvider provider = new INodeConfigurationProvider() {
			public String getNodeName(String nodeType) {
				return null;
			}

			public String getNodeColor(String nodeType) {
				// Answers only for the type code 6003 and returns null for every other code.
				return "6003".equals(nodeType) ? "62a6da" : null;
			}

			public SHAPE getNodeShape(String nodeType) {
				return "6003".equals(nodeType) ? SHAPE.ARROW_POLYGON : null;
			}

			public String getDescriptorAttributeName(String nodeType, String attribute) {
				return null;
			}

			public String getDescriptorAttributeExplanation(String nodeType, String attribute) {
				return null;
			}
		};
		// The node's encoding code is 00006003, while the provider knows only 6003, so the
		// assertions below expect the graph to reach the provider's answer for 6003 from this
		// code.
		Node redist = node("REDIST", "1", "00006003");
		Diagram diagram = new Diagram();
		diagram.setRootNode(redist);
		LayoutContext context = context(provider, redist);

		IGraph graph = LayoutFactory.newGraphInstance();
		graph.setModel(diagram, context);

		INode n = graph.getAllNodes().get(0);
		// The ARROW_POLYGON value is expected as the lower-case text arrowpolygon.
		assertEquals("arrowpolygon", n.getNodeShape());
		assertEquals("62a6da", n.getNodeColor());
	}
}
