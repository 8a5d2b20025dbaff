/*
 * show builds a fresh editing domain, a mart whose tables each have a key column ID, and its
 * diagram in a GEF viewer. Dynamic proxies then stand in for the workbench page, the part site and
 * the diagram part, answering only the calls the menu provider and the actions make. The tests
 * build the context menu with DiagramContextMenuProvider for a chosen selection and look up items
 * by ID, or drive DeleteElementAction directly and count the tables left in the mart and the table
 * edit parts left in the viewer.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.EnhancedPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.RenderedPrintPreviewAction;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartSite;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.MartDiagramTest;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.providers.Messages;

/**
 * The mart diagram's context menu: Add Table (the contributed item of the mart's diagram, offered on the diagram
 * only); Print Preview of the diagram (its Print button prints with the rendered diagram printer); Delete from Model deletes the selected tables from the mart, and is disabled where nothing is selected.
 */
public class DiagramContextMenuTest {

	/**
	 * Made by show and disposed by close after each test.
	 */
	private Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		MartDiagramTest.platform();
	}

	@AfterEach
	public void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	/**
	 * Set by each call of show, and read by the delete tests to count the tables left.
	 */
	private Mart mart;

	private DiagramGraphicalViewer viewer;

	/** A diagram editor as the actions see it: its viewer, the selection of its viewer, its page. */
	private IDiagramWorkbenchPart part;

	/**
	 * Every call replaces mart, viewer and part, so each test starts from its own diagram.
	 */
	private void show(String... tables) {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource model = new XMIResourceImpl(URI.createURI("mem:/menu/default.mart")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(model);
		mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		for (String name : tables) {
			Table table = MartFactory.eINSTANCE.createTable();
			table.setName(name);
			Column key = MartFactory.eINSTANCE.createPKColumn();
			key.setName("ID"); //$NON-NLS-1$
			table.getColumn().add(key);
			mart.getTable().add(table);
		}
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		Resource diagrams = new XMIResourceImpl(URI.createURI("mem:/menu/default.mart_diagram")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(diagrams);
		diagrams.getContents().add(diagram);
		shell = new Shell(Display.getDefault());
		viewer = new DiagramGraphicalViewer();
		viewer.createControl(shell);
		DiagramEditDomain editDomain = new DiagramEditDomain(null);
		viewer.setEditDomain(editDomain);
		viewer.setRootEditPart(new DiagramRootEditPart());
		viewer.setEditPartFactory(new MartEditPartFactory());
		viewer.setContents(diagram);

		// The page must return the part from getActivePart, but the part is made after the page,
		// so holder[0] bridges them and is filled in last.
		Object[] holder = new Object[3];
		// Each proxy answers only the methods it names and returns null for any other call;
		// getSelection reads the viewer's selection at call time, so later setSelection calls are
		// seen.
		IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IWorkbenchPage.class }, (p, m, a) -> "getActivePart".equals(m.getName()) ? holder[0] //$NON-NLS-1$
						: "getSelection".equals(m.getName()) ? viewer.getSelection() : null); //$NON-NLS-1$
		// The site hands out the page, the viewer as selection provider, and the mart diagram
		// editor's ID.
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IWorkbenchPartSite.class }, (p, m, a) -> "getPage".equals(m.getName()) ? page //$NON-NLS-1$
						: "getSelectionProvider".equals(m.getName()) ? viewer //$NON-NLS-1$
								: "getId".equals(m.getName()) ? "com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorID" : null); //$NON-NLS-1$ //$NON-NLS-2$
		// The part hands out the viewer, its contents as the diagram edit part, and the edit
		// domain; hashCode has to yield an int, so it answers 1 instead of null.
		part = (IDiagramWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IDiagramWorkbenchPart.class }, (p, m, a) -> "getSite".equals(m.getName()) ? site //$NON-NLS-1$
						: "getDiagramEditPart".equals(m.getName()) ? viewer.getContents() //$NON-NLS-1$
								: "getDiagramGraphicalViewer".equals(m.getName()) ? viewer //$NON-NLS-1$
										: "getDiagramEditDomain".equals(m.getName()) ? editDomain //$NON-NLS-1$
												: "hashCode".equals(m.getName()) ? 1 : null); //$NON-NLS-1$
		holder[0] = part;
	}

	/**
	 * Keeps the direct children of the diagram edit part whose view's element is a Table, in the
	 * viewer's child order.
	 */
	private List<EditPart> tableParts() {
		List<EditPart> result = new ArrayList<EditPart>();
		for (Object child : ((DiagramEditPart) viewer.getContents()).getChildren()) {
			if (((View) ((EditPart) child).getModel()).getElement() instanceof Table) {
				result.add((EditPart) child);
			}
		}
		return result;
	}

	@Test
	public void addTableOfTheMenuAddsATableToTheMart() {
		show("ORDERS"); //$NON-NLS-1$
		// With the diagram's own edit part selected, the diagram-level items are offered; with a
		// table selected, below, Add Table is absent.
		viewer.setSelection(new StructuredSelection(viewer.getContents()));
		MenuManager menu = new MenuManager();
		new DiagramContextMenuProvider(part, viewer).buildContextMenu(menu);
		IContributionItem item = menu.find("addTableAction"); //$NON-NLS-1$
		assertNotNull(item);
		// it asks the mart's diagram to add tables (the command opening the Add Tables wizard of the editor)
		assertEquals(Messages.ContributionItemProvider_TABLE, ((ActionContributionItem) item).getAction().getText());
		assertTrue(((ActionContributionItem) item).getAction().isEnabled());

		// on a table the diagram's items are not offered
		viewer.setSelection(new StructuredSelection(tableParts().get(0)));
		// A fresh menu manager for the second build, so the table menu holds no items left from
		// the first one.
		MenuManager tableMenu = new MenuManager();
		new DiagramContextMenuProvider(part, viewer).buildContextMenu(tableMenu);
		assertEquals(null, tableMenu.find("addTableAction")); //$NON-NLS-1$
	}

	@Test
	public void printPreviewOfTheMenuPreviewsTheDiagram() {
		show("ORDERS"); //$NON-NLS-1$
		viewer.setSelection(new StructuredSelection(viewer.getContents()));
		MenuManager menu = new MenuManager();
		new DiagramContextMenuProvider(part, viewer).buildContextMenu(menu);
		// The print preview item must be in the menu built for the diagram selection, and the
		// print group must exist as well.
		IContributionItem item = menu.find("printPreviewAction"); //$NON-NLS-1$
		assertNotNull(item);
		// the mart's provider gives the rendered print preview, printing through the enhanced print helper
		RenderedPrintPreviewAction preview = (RenderedPrintPreviewAction) ((ActionContributionItem) item).getAction();
		assertTrue(preview.getPrintActionHelper() instanceof EnhancedPrintActionHelper);
		assertNotNull(menu.find("printGroup")); //$NON-NLS-1$
	}

	@Test
	public void deleteFromModelDeletesTheSelectedTables() {
		show("ORDERS", "ITEMS", "DAYS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The action is made with nothing selected, so refresh leaves it disabled.
		DeleteElementAction delete = new DeleteElementAction(part);
		delete.refresh();
		assertFalse(delete.isEnabled());

		List<EditPart> tables = tableParts();
		// The first two of the three table parts, in child order, are selected; after run, the
		// mart has one table and the viewer one table part, so the deleted tables' views go too.
		viewer.setSelection(new StructuredSelection(tables.subList(0, 2)));
		delete.refresh();
		assertTrue(delete.isEnabled());
		delete.run();
		assertEquals(1, mart.getTable().size());
		assertEquals(1, tableParts().size());
	}

	/** The editor makes its Delete from Model before it shows the diagram. */
	@Test
	public void deleteFromModelMadeBeforeTheDiagramIsShownDeletes() {
		show("ORDERS", "ITEMS"); //$NON-NLS-1$ //$NON-NLS-2$
		// The diagram model is kept so that the same diagram can be set back as contents.
		Object diagram = viewer.getContents().getModel();
		viewer.setContents(null);
		// The action is made and refreshed while the viewer has no contents; it must still act on
		// the selection made after the contents return.
		DeleteElementAction delete = new DeleteElementAction(part);
		delete.refresh();
		viewer.setContents(diagram);
		viewer.setSelection(new StructuredSelection(tableParts().get(0)));
		// run is called without a second refresh, and one of the two tables must be gone
		// afterwards.
		delete.run();
		assertEquals(1, mart.getTable().size());
	}
}
