/*
 * Checks which open editor a mart input is sent to, using Proxy stubs for editor references, files
 * and folders. File stubs answer their name, their parent and identity-based equals and hashCode;
 * folder stubs answer only equals, by identity, so two folders never count as the same. The cases
 * are a model and a diagram file in one folder or in two folders, the very same file given again,
 * and URIEditorInputs matched by URI while their names differ.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.Test;

/**
 * Which open mart diagram editor an input goes to: the model and diagram file of one mart folder share
 * an editor; a model given by its URI goes to the editor of that URI.
 */
class MartMatchingStrategyTest {

	/**
	 * Every method the handler does not answer returns null, so each stub handles only the methods
	 * these tests need.
	 */
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(MartMatchingStrategyTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * An open editor reference whose only answer is its input; every other method returns null.
	 */
	private static IEditorReference editorOn(IEditorInput input) {
		return proxy(IEditorReference.class, (p, m, a) -> "getEditorInput".equals(m.getName()) ? input : null); //$NON-NLS-1$
	}

	/**
	 * equals and hashCode go by identity, so two FileEditorInputs are equal only when they wrap
	 * the same stub.
	 */
	private static IFile file(String name, IContainer folder) {
		return proxy(IFile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getName": return name; //$NON-NLS-1$
			case "getParent": return folder; //$NON-NLS-1$
			case "equals": return p == a[0]; //$NON-NLS-1$
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			default: return null;
			}
		});
	}

	@Test
	void modelAndDiagramOfOneMartFolderShareAnEditor() {
		// sales and orders are separate proxies, so a model in orders never equals the sales
		// folder.
		IFolder sales = proxy(IFolder.class, (p, m, a) -> "equals".equals(m.getName()) ? p == a[0] : null); //$NON-NLS-1$
		IFolder orders = proxy(IFolder.class, (p, m, a) -> "equals".equals(m.getName()) ? p == a[0] : null); //$NON-NLS-1$
		MartMatchingStrategy strategy = new MartMatchingStrategy();
		IEditorReference salesEditor = editorOn(new FileEditorInput(file("default.mart_diagram", sales))); //$NON-NLS-1$

		assertTrue(strategy.matches(salesEditor, new FileEditorInput(file("default.mart", sales)))); //$NON-NLS-1$
		assertFalse(strategy.matches(salesEditor, new FileEditorInput(file("default.mart", orders)))); //$NON-NLS-1$
	}

	@Test
	void aDiagramFileOfAnotherNameGoesToItsOpenEditor() {
		IFolder sales = proxy(IFolder.class, (p, m, a) -> "equals".equals(m.getName()) ? p == a[0] : null); //$NON-NLS-1$
		IFile orders = file("orders.mart_diagram", sales); //$NON-NLS-1$
		IEditorReference ordersEditor = editorOn(new FileEditorInput(orders));

		// The identical file is given again; its name is not default.mart_diagram, so the match
		// comes from it being the same file and not from the folder rule.
		assertTrue(new MartMatchingStrategy().matches(ordersEditor, new FileEditorInput(orders)));
	}

	@Test
	void modelByUriGoesToTheEditorOfThatUri() {
		URI uri = URI.createURI("platform:/resource/P/SALES/default.mart_diagram"); //$NON-NLS-1$
		MartMatchingStrategy strategy = new MartMatchingStrategy();
		IEditorReference editor = editorOn(new URIEditorInput(uri, "default.mart_diagram#0")); //$NON-NLS-1$

		// The names differ (default.mart_diagram#0 against other name), so this match rests on the
		// URI alone.
		assertTrue(strategy.matches(editor, new URIEditorInput(uri, "other name"))); //$NON-NLS-1$
		assertFalse(strategy.matches(editor, new URIEditorInput(URI.createURI("platform:/resource/P/ORDERS/default.mart_diagram"), "x"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
