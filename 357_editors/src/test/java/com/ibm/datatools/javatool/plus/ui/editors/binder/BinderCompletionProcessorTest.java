/*
 * Drives the completion processor with dynamic proxies instead of a workbench. The editor proxy
 * answers with a file editor input over a proxied file, and that file leads back to a proxied
 * project. The viewer proxy answers with a Document holding one line. Proposals are computed at
 * the end of that line, and their display strings are compared.
 */
package com.ibm.datatools.javatool.plus.ui.editors.binder;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.Test;

/** Content assist in a bind options file: the options a line takes, by its scope, and the bind options. */
class BinderCompletionProcessorTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object answer) {
		// Each method returns `answer` when its declared return type accepts it, and null
		// otherwise. For example, proxy(IFile.class, project) answers getProject with project.
		// Methods returning primitives would get null and throw, so only hashCode and equals are
		// answered for them, both by identity.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			switch (m.getName()) {
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return m.getReturnType().isInstance(answer) ? answer : null;
			}
		});
	}

	private static List<String> proposals(String text) {
		IProject project = proxy(IProject.class, null);
		IEditorPart editor = proxy(IEditorPart.class, new FileEditorInput(proxy(IFile.class, project)));
		ITextViewer viewer = proxy(ITextViewer.class, new Document(text));
		List<String> names = new ArrayList<String>();
		// The offset is the text's length, as if the caret stood at the end of the line.
		for (ICompletionProposal proposal : new BinderCompletionProcessor(editor).computeCompletionProposals(viewer, text.length())) {
			names.add(proposal.getDisplayString());
		}
		return names;
	}

	@Test
	void aLineOffersTheOptionsOfItsScope() {
		List<String> defaults = proposals("defaultOptions = -trace"); //$NON-NLS-1$
		// Under defaultOptions, the prefix -trace must offer at least -traceFile and -traceLevel.
		assertTrue(defaults.contains("-traceFile") && defaults.contains("-traceLevel"), defaults.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// tracing is not set per interface
		assertEquals(List.of(), proposals("com.example.StaffData = -trace")); //$NON-NLS-1$
		assertEquals(List.of("-isolationLevel"), proposals("com.example.StaffData = -iso")); //$NON-NLS-1$ //$NON-NLS-2$
		// Inside the quoted -bindOptions value, the prefix QU offers exactly these two bind
		// options, in this order.
		assertEquals(List.of("QUALIFIER", "QUERYOPT"), proposals("defaultOptions = -bindOptions \"QU")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
