/*
 * Builds one query block in memory whose RETURN operator sits over an NLJOIN of T1 (TBSCAN) and T2
 * (IXSCAN), then checks it twice. First come the bounding boxes JoinSequenceLayoutHelper computes,
 * then the node figures a JoinSequenceGraphPanel creates from the model. The @BeforeAll step runs
 * before that and gives a new plugin object a proxy bundle when getDefault() returns null.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.AtomicPropertyImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.JoinSequenceImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.OperatorNodeImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.PropertySetImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.QueryBlockImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.TableReferenceNodeImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.JoinSequenceLayoutHelper;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.LayoutContext;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.OperatorNodeFigure;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.QueryBlockFigure;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.TableReferenceNodeFigure;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * A LUW join sequence (a nested loop join of T1 and T2 under a RETURN) laid out as a tree and shown
 * in the join sequence panel (under Xvfb).
 */
class JoinSequenceGraphPanelTest {

	@BeforeAll
	static void plugin() throws Exception {
		// A plugin instance that already exists keeps its own bundle.
		if (JoinSequenceUIPlugin.getDefault() == null) {
			JoinSequenceUIPlugin plugin = new JoinSequenceUIPlugin();
			URL location = JoinSequenceUIPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// The proxy answers getEntry with the location of the plugin's classes, whatever path
			// is asked. It answers other methods by return type: false for boolean, 0 for int and
			// long, null otherwise.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field, so it is written by reflection after
			// setAccessible.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
	}

	/**
	 * The id goes both to the node constructor and to the OPERATOR_ID property.
	 */
	private static OperatorNodeImpl operator(String id, String type) {
		OperatorNodeImpl op = new OperatorNodeImpl(id);
		op.getProperties().add(new AtomicPropertyImpl("OPERATOR_ID", id));
		op.getProperties().add(new AtomicPropertyImpl("OPERATOR_TYPE", type));
		return op;
	}

	private static TableReferenceNodeImpl table(String id, String name, String access) {
		TableReferenceNodeImpl t = new TableReferenceNodeImpl(id);
		PropertySetImpl ident = new PropertySetImpl("IDENTIFILER");
		ident.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.ID", id));
		ident.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.TBSCHEMA", "U1"));
		ident.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.TBNAME", name));
		t.getProperties().add(ident);
		PropertySetImpl accessSet = new PropertySetImpl("ACCESS");
		accessSet.getProperties().add(new AtomicPropertyImpl("ACCESS.ACCESS_TYPE", access));
		t.getProperties().add(accessSet);
		return t;
	}

	/**
	 * Node ids 1 to 4 follow a top-down, left-to-right walk of the tree, the order the figure
	 * assertion expects.
	 */
	private static JoinSequenceImpl joinSequence() {
		QueryBlockImpl qb = new QueryBlockImpl("1");
		PropertySetImpl ident = new PropertySetImpl("IDENTIFILER");
		ident.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.ID", "1"));
		ident.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.GENERATED", "N"));
		qb.getProperties().add(ident);
		OperatorNodeImpl ret = operator("1", "RETURN");
		OperatorNodeImpl join = operator("2", "NLJOIN");
		// T1 is added first, making it child 0, which the layout check expects on the left.
		join.getChildren().add(table("3", "T1", "TBSCAN"));
		join.getChildren().add(table("4", "T2", "IXSCAN"));
		ret.getChildren().add(join);
		qb.getChildren().add(ret);
		JoinSequenceImpl js = new JoinSequenceImpl(DBPlatform.DB2LUW);
		js.getQueryBlocks().add(qb);
		return js;
	}

	@Test
	void laysTheJoinOutAsATreeAndShowsItsNodes() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			JoinSequenceImpl js = joinSequence();
			IQueryBlock qb = js.getQueryBlocks().get(0);
			LayoutContext context = JoinSequenceLayoutHelper.layout(qb);
			// Nodes are reached by child index from the block: 0 is RETURN, its 0 the join, whose
			// 0 and 1 are T1 and T2.
			Rectangle ret = context.getNodeBoundingMap().get(qb.getChildren().get(0)).getBoundingRectangle();
			Rectangle join = context.getNodeBoundingMap().get(qb.getChildren().get(0).getChildren().get(0)).getBoundingRectangle();
			Rectangle t1 = context.getNodeBoundingMap().get(qb.getChildren().get(0).getChildren().get(0).getChildren().get(0)).getBoundingRectangle();
			Rectangle t2 = context.getNodeBoundingMap().get(qb.getChildren().get(0).getChildren().get(0).getChildren().get(1)).getBoundingRectangle();
			// In draw2d, bottom() is y + height, so the RETURN box must end at or above the top of
			// the join box. Likewise, right() is x + width for the table check.
			assertTrue(ret.bottom() <= join.y, ret + " above " + join);
			assertTrue(join.bottom() <= t1.y && join.bottom() <= t2.y);
			assertTrue(t1.right() <= t2.x, "outer table left of the inner one: " + t1 + " " + t2);
			assertTrue(context.getQbBoundingMap().get(qb).getBoundingRectangle().contains(t2));

			JoinSequenceGraphPanel panel = new JoinSequenceGraphPanel(shell, true);
			panel.setModel(js, true);
			// The canvas is found depth first. A null here would make the next line throw
			// NullPointerException.
			FigureCanvas canvas = canvas(panel);
			IFigure block = (IFigure) canvas.getContents().getChildren().get(0);
			assertTrue(block instanceof QueryBlockFigure);
			List<String> shown = new ArrayList<String>();
			// Figures are gathered in child order, so the expected list fixes both which figures
			// exist and their order.
			collect(block, shown);
			assertEquals(List.of("OperatorNodeFigure(1)", "OperatorNodeFigure(2)", "TableReferenceNodeFigure(3)", "TableReferenceNodeFigure(4)"),
					shown);
		} finally {
			// Disposing the shell also disposes the panel and canvas built on it, even when an
			// assertion fails.
			shell.dispose();
		}
	}

	/**
	 * Walks the figure tree depth first, recording node figures by id. It does not descend into a
	 * node figure, so a node figure nested inside another would be missed.
	 */
	private static void collect(IFigure figure, List<String> shown) {
		for (Object child : figure.getChildren()) {
			if (child instanceof OperatorNodeFigure)
				shown.add("OperatorNodeFigure(" + ((OperatorNodeFigure) child).getOperatorId() + ")");
			else if (child instanceof TableReferenceNodeFigure)
				shown.add("TableReferenceNodeFigure(" + ((TableReferenceNodeFigure) child).getId() + ")");
			else
				collect((IFigure) child, shown);
		}
	}

	/**
	 * Returns the control itself when it is a FigureCanvas. Otherwise it returns the first canvas
	 * among a composite's descendants, or null when there is none.
	 */
	private static FigureCanvas canvas(Control control) {
		if (control instanceof FigureCanvas)
			return (FigureCanvas) control;
		if (control instanceof Composite)
			for (Control c : ((Composite) control).getChildren()) {
				FigureCanvas f = canvas(c);
				if (f != null)
					return f;
			}
		return null;
	}
}
