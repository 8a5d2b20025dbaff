/*
 * Shared setup for all tests: a plug-in instance with a proxy bundle, and one category holding
 * SUBSTR, SUM and LENGTH returning INTEGER. It also has a field provider that offers CUSTOMER.NAME
 * and SUPPLIER whatever the qualifier. Two tests run the completion processor on a fresh source
 * viewer and check order, count and applied text. The third walks the scanner's tokens and names
 * each by its attribute data. An SWT display is needed.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.categorymap.CategoryMapFactory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderUIPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The expression editor's content assist and colouring, with a function tree and a field list.
 */
class ExpressionEditorTest {

	static Shell shell;
	static ExpressionSourceViewerConfiguration config;

	/** The plug-in as its images and colours read it: a bundle without icons. */
	@BeforeAll
	static void editor() throws Exception {
		shell = new Shell(Display.getDefault());
		ExpressionBuilderUIPlugin plugin = new ExpressionBuilderUIPlugin();
		// Only the symbolic name is answered; other booleans, ints and longs come back false or
		// zero, and everything else null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (method.getName().equals("getSymbolicName")) return "com.ibm.datatools.exprbuilder.ui";
					if (type == boolean.class) return Boolean.FALSE;
					if (type == int.class) return Integer.valueOf(0);
					if (type == long.class) return Long.valueOf(0);
					return null;
				});
		// Sets Plugin's private bundle field directly, as no OSGi framework starts the plug-in
		// here.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);

		EBRoot root = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		EBCategory strings = CategoryMapFactory.eINSTANCE.createEBCategory();
		strings.setLabel("String");
		root.getChildList().add(strings);
		// SUBSTR and SUM share the prefix "su"; LENGTH does not, so it checks the filter.
		for (String name : List.of("SUBSTR", "SUM", "LENGTH")) {
			EBFunction function = CategoryMapFactory.eINSTANCE.createEBFunction();
			function.setLabel(name);
			function.setReturnType("INTEGER");
			strings.getChildList().add(function);
		}
		config = new ExpressionSourceViewerConfiguration();
		config.setFunctions(root);
		// Ignores the qualifier on purpose, leaving the filtering to the processor.
		config.setFieldProposalProvider(new IFieldProposalProvider() {
			public IProposalEntry[] getProposals(String qualifier) {
				return new IProposalEntry[] { entry("CUSTOMER.NAME"), entry("SUPPLIER") };
			}

			public IProposalEntry getProposal(Object proposalObject) {
				return entry((String) proposalObject);
			}
		});
	}

	static IFieldProposalProvider.IProposalEntry entry(String name) {
		return new IFieldProposalProvider.IProposalEntry() {
			public String getInsertText() {
				return name;
			}

			public Object getProposalObject() {
				return name;
			}

			public String getDisplayText() {
				return name + " - field";
			}
		};
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	@Test
	void contentAssistOffersWhatStartsWithTheWordTyped() throws Exception {
		// Not configured; the processor reads only its document, and the functions and fields are
		// given to the processor directly.
		SourceViewer source = new SourceViewer(shell, null, SWT.MULTI);
		source.setDocument(new Document("1 + su"));
		ExpressionCompletionProcessor processor = new ExpressionCompletionProcessor(config);
		processor.setFunctions(config.getFunctions());
		processor.setFieldProposalProvider(config.getFieldProposalProvider());
		// Offset 6 is the end of "1 + su", so the prefix is "su".
		ICompletionProposal[] proposals = processor.computeCompletionProposals(source, 6);

		List<String> shown = new ArrayList<String>();
		// "CUSTOMER.NAME" fails the prefix and "SUPPLIER" passes; SUBSTR and SUM pass and LENGTH
		// fails.
		for (int i = 0; i < 3; i++)
			shown.add(proposals[i].getDisplayString());
		assertEquals(List.of("SUPPLIER - field", "SUBSTR() - INTEGER", "SUM() - INTEGER"), shown);
		// then every operator, and no keyword, as none starts with "su"
		assertEquals(3 + config.getSpecialCharacters().length, proposals.length);

		// Replaces "su" at offsets 4 to 6 with "SUBSTR()"; the selection starts at 4 + 7 = 11,
		// between the brackets.
		proposals[1].apply(source.getDocument());
		assertEquals("1 + SUBSTR()", source.getDocument().get());
		assertEquals(11, proposals[1].getSelection(source.getDocument()).x);
	}

	@Test
	void aKeywordReplacesTheWordTyped() {
		SourceViewer source = new SourceViewer(shell, null, SWT.MULTI);
		source.setDocument(new Document("x > 1 an"));
		ExpressionCompletionProcessor processor = new ExpressionCompletionProcessor(config);
		// No functions or fields are set on this processor, so only operators and keywords are
		// offered, and the keyword is last.
		ICompletionProposal[] proposals = processor.computeCompletionProposals(source, 8);

		ICompletionProposal keyword = proposals[proposals.length - 1];
		assertEquals("AND", keyword.getDisplayString());
		assertEquals(config.getSpecialCharacters().length + 1, proposals.length);
		// Replaces the two typed letters at offsets 6 to 8.
		keyword.apply(source.getDocument());
		assertEquals("x > 1 AND", source.getDocument().get());
	}

	@Test
	void functionsFieldsAndKeywordsAreColoured() {
		ExpressionScanner scanner = new ExpressionScanner(config);
		// Each rule is exercised: "sum" before a bracket, a keyword, a dotted field name, two
		// operator characters and a quoted string.
		IDocument document = new Document("sum (x) and customer.name || 'a'");
		scanner.setRange(document, 0, document.getLength());
		List<String> kinds = new ArrayList<String>();
		for (IToken token = scanner.nextToken(); !token.isEOF(); token = scanner.nextToken()) {
			// Tokens without data, such as whitespace and the default return token, are skipped.
			if (token.getData() == null)
				continue;
			String text = document.get().substring(scanner.getTokenOffset(), scanner.getTokenOffset() + scanner.getTokenLength()).trim();
			// Each factory call makes a new token, so kinds are matched by data. TextAttribute
			// compares by value, and equal RGB values share a cached Color.
			if (token.getData().equals(scanner.createFunctionToken().getData())) kinds.add("function " + text);
			else if (token.getData().equals(scanner.createFieldToken().getData())) kinds.add("field " + text);
			else if (token.getData().equals(scanner.createKeywordToken().getData())) kinds.add("keyword " + text);
			else if (token.getData().equals(scanner.createSingleStringToken().getData())) kinds.add("string " + text);
			else if (token.getData().equals(scanner.createSpecialCharacterToken().getData())) kinds.add("operator " + text);
		}
		// "||" comes out as two one-character operators, and the quoted string keeps its quotes.
		assertEquals(List.of("function sum", "keyword and", "field customer.name", "operator |", "operator |", "string 'a'"), kinds);
	}
}
