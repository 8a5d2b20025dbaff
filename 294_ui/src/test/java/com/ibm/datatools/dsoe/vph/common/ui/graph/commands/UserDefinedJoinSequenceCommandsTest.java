/*
 * Each test builds a fresh rule tree in setUp, wraps it in the tree-style diagram model, and then
 * runs one editor command against the diagram's view nodes. The diagram gets a context whose two
 * adaptors are dynamic proxies. Each test checks both sides of the change: the operator nodes'
 * left and right children in the rule, and the diagram's list of connections. node() and
 * connection() find view objects by the identity of the rule objects they show.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The join sequence the user defines (tree style, the hint customization's join sequence rule):
 * the commands of its editor change the rule's trees, and each is undone where it can be. The rule:
 * NLJOIN(C, HSJOIN(O, I)).
 */
public class UserDefinedJoinSequenceCommandsTest {

	private IJoinSequenceRelatedCustomizationRule rule;

	private IOperatorNode top;

	private IOperatorNode inner;

	private ITableReferenceNode c;

	private ITableReferenceNode o;

	private ITableReferenceNode i;

	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel diagram;

	/** The platform adaptors as far as the diagram reads them: names, and the plan's table references. */
	private static HintCustomizationPanel.UIContext context() {
		HintCustomizationPanel.UIContext context = new HintCustomizationPanel.UIContext();
		// The UI adaptor answers by method name only. Any other call returns null, so a method
		// with a primitive result would make the proxy throw a NullPointerException.
		context.setUiAdaptor((IVPHUIAdaptor) Proxy.newProxyInstance(IVPHUIAdaptor.class.getClassLoader(),
				new Class[] { IVPHUIAdaptor.class }, (proxy, method, args) -> {
					if (method.getName().equals("getOperatorName"))
						return "JOIN";
					if (method.getName().equals("getAccessTypeNameOfTableReference"))
						return "IXSCAN";
					return null;
				}));
		// Boolean methods get false, because a null result for a primitive return type would
		// throw. Other methods get null, except the lookup of a plan table reference.
		context.setAdaptor((IVPHAdaptor) Proxy.newProxyInstance(IVPHAdaptor.class.getClassLoader(),
				new Class[] { IVPHAdaptor.class }, (proxy, method, args) -> {
					if (!method.getName().equals("getTableReferenceByIdentifier"))
						return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					// The identifier is the lookup's second argument. The returned plan table
					// reference gives back that same identifier and null for everything else.
					final ITableReferenceIdentifier id = (ITableReferenceIdentifier) args[1];
					return Proxy.newProxyInstance(ITableReferenceNodeInExistingAccessPlan.class.getClassLoader(),
							new Class[] { ITableReferenceNodeInExistingAccessPlan.class },
							(p, m, a) -> m.getName().equals("getTableReferenceIdentifier") ? id : null);
				}));
		return context;
	}

	/**
	 * A table node's identifier holds only a TABLE_NAME property, so the three tables differ by
	 * that value alone.
	 */
	private static ITableReferenceNode table(String name) {
		ITableReferenceNode node = HintCustomizationModelFactory.newTableReferenceNodeInstance();
		ITableReferenceIdentifier id = VPHModelFactory.newTableReferenceIdentifierInstance();
		IProperty p = VPHModelFactory.newPropertyInstance();
		p.setName("TABLE_NAME");
		p.setValue(name);
		id.getTableIdentiferPropertyContainer().addProperty(p);
		node.setTableReferenceIdentifier(id);
		return node;
	}

	@BeforeEach
	public void setUp() {
		// Display.getDefault() creates the default SWT display on its first call, so a display
		// exists on the test thread before the diagram is built.
		Display.getDefault();
		c = table("CUSTOMER");
		o = table("ORDERS");
		i = table("ITEMS");
		inner = HintCustomizationModelFactory.newOperatorNodeInstance();
		inner.setLeft(o);
		inner.setRight(i);
		top = HintCustomizationModelFactory.newOperatorNodeInstance();
		top.setLeft(c);
		top.setRight(inner);
		rule = HintCustomizationModelFactory.newJoinSequenceRelatedCustomizationRuleInstance();
		rule.setQbno("1");
		rule.getRoots().add(top);
		// The diagram reads the rule when it is constructed. From here on, only the commands
		// change the rule and the diagram together.
		diagram = new CustomizatedJoinSequenceTreeStyleGraphDiagramModel(context(), rule);
	}

	/**
	 * Looks the view node up in the diagram's map, keyed by rule node. It returns null for a node
	 * the diagram does not hold.
	 */
	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode node(INode real) {
		return diagram.getNodeMaps().get(real);
	}

	/**
	 * The child is the connection's source and the parent its target. It returns null when no line
	 * joins that pair.
	 */
	private CustomizaedJoinSequenceTreeStyleConnection connection(INode child, INode parent) {
		for (CustomizaedJoinSequenceTreeStyleConnection con : diagram.getConnections())
			if (con.getSource().getRealModel() == child && con.getTarget().getRealModel() == parent)
				return con;
		return null;
	}

	@Test
	public void draggingATableOntoAnotherExchangesTheirPlaces() {
		CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand cmd = new CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand();
		cmd.setSource(node(c));
		cmd.setTarget(node(i));
		assertTrue(cmd.canExecute());
		cmd.execute();

		assertSame(i, top.getLeft());
		assertSame(c, inner.getRight());
		assertTrue(connection(i, top) != null && connection(c, inner) != null);
		assertNull(connection(c, top));
		assertEquals(4, diagram.getConnections().size());

		// Undo puts both tables back on their old sides.
		cmd.undo();
		assertSame(c, top.getLeft());
		assertSame(i, inner.getRight());
	}

	@Test
	public void tablesUnderOneOperatorExchangeSides() {
		CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand cmd = new CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand();
		cmd.setSource(node(o));
		cmd.setTarget(node(i));
		cmd.execute();
		assertSame(i, inner.getLeft());
		assertSame(o, inner.getRight());
	}

	@Test
	public void connectingANodeTakesItFromItsParentAndDisplacesTheChildOnThatSide() {
		TreeStyleJoinSequenceNodeConnectionCreationCommand cmd = new TreeStyleJoinSequenceNodeConnectionCreationCommand();
		cmd.setTarget((CustomizatedJoinSequenceTreeStyleOperatorNode) node(top));
		cmd.setSource(node(o));
		// false picks top's right side, which inner holds now.
		cmd.setToCreateLeftSideNode(false);
		assertTrue(cmd.canExecute());
		cmd.execute();

		// O leaves inner (its left becomes null) and takes top's right side, which displaces
		// inner.
		assertSame(o, top.getRight());
		assertNull(inner.getLeft());
		// the displaced operator is a tree of its own now
		assertEquals(2, diagram.getRealModel().getRoots().size());
		// The displaced operator is appended after the existing root.
		assertSame(inner, diagram.getRealModel().getRoots().get(1));
		assertTrue(connection(o, top) != null);
		assertNull(connection(o, inner));
		assertNull(connection(inner, top));
	}

	@Test
	public void anOperatorCannotGoUnderItsOwnDescendant() {
		// Top is an ancestor of inner, so putting top under inner would make a cycle; canExecute
		// refuses it.
		TreeStyleJoinSequenceNodeConnectionCreationCommand cmd = new TreeStyleJoinSequenceNodeConnectionCreationCommand();
		cmd.setTarget((CustomizatedJoinSequenceTreeStyleOperatorNode) node(inner));
		cmd.setSource(node(top));
		assertFalse(cmd.canExecute());
	}

	@Test
	public void deletingAConnectionMakesTheChildARootUntilUndone() {
		// Deleting the inner-to-top line drops the connections from 4 to 3 and adds inner as a
		// second root. Undo restores both.
		DeleteCustomizedTreeStyleJoinSequenceConnectionCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceConnectionCommand(
				connection(inner, top));
		cmd.execute();
		assertNull(top.getRight());
		assertEquals(2, diagram.getRealModel().getRoots().size());
		assertEquals(3, diagram.getConnections().size());

		cmd.undo();
		assertSame(inner, top.getRight());
		assertEquals(1, diagram.getRealModel().getRoots().size());
	}
}
