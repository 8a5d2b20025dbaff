/*
 * Finds the calls matched to a method call selected in the editor and lists them in the
 * static-analysis console. run parses the editor's compilation unit and seeds a MethodMap with two
 * mappings, each pairing a declaring type and method with a result type and its close method.
 * DataFlowAnalyzer then locates the method call at the selection. A MethodMatchingAnalysis
 * starting from that call visits the whole unit, and each result is printed with a "(file:line)"
 * reference; a console pattern listener, registered once per console instance, turns these
 * references into links. When the selection is not inside a method call, an error dialog is shown
 * instead.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.MethodMap;
import com.ibm.datatools.javatool.analysis.MethodMatchingAnalysis;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.util.DataFlowAnalyzer;
import com.ibm.datatools.javatool.analysis.ui.util.EditorHelper;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.ui.actions.AbstractD0AssistAction;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.internal.debug.ui.console.JavaConsoleTracker;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IPatternMatchListenerDelegate;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.internal.console.PatternMatchListener;
import org.eclipse.ui.internal.console.PatternMatchListenerExtension;

@SuppressWarnings("restriction")
public class D0MatchingAnalysis extends AbstractD0AssistAction {

	/** Utility type that hands out connections */
	private static final String UTIL_TYPE = "jlinq.test.SampleUtil";
	/** The connection type */
    private static final String CONNECTION_TYPE = "java.sql.Connection";
    /** Method that gets connections */
    private static final String GET_CONNECTION = "getConnection";
    /** The close() method of connections and result sets */
    private static final String CLOSE = "close";
    /** The data type */
    private static final String DATA_TYPE = DataCorePlugin.D0_DATA_NAME;
    /** A method that queries for data */
    private static final String QUERY = "queryIterator";
    /** The result iterator */
    private static final String RESULT_ITERATOR =
    	DATA_TYPE.substring(0, DATA_TYPE.lastIndexOf('.')+1) + "ResultIterator";
    /** The console that already has the link listener */
    private static MessageConsole fLinkConsole;

    /**
     * Everything after the analysis requires the selection to lie inside a method invocation;
     * otherwise only the error message is shown.
     */
    @Override
	public void run(IAction action) {
		CompilationUnit rootNode =
			CoreUtils.parseCompilationUnit(EditorHelper.getCompilationUnit(fTargetPart), true);

		// Set up the match seeds
		MethodMap matcher = new MethodMap();
		// Each mapping links the declaring type and method name of a call to a result type and the
		// method name paired with it, which is close in both cases.
		matcher.addMapping(UTIL_TYPE, GET_CONNECTION, CONNECTION_TYPE, CLOSE);
		matcher.addMapping(DATA_TYPE, QUERY, RESULT_ITERATOR, CLOSE);

		rootNode.getAST();
		DataFlowAnalyzer fAnalyzer =
			new DataFlowAnalyzer(EditorHelper.createSelection(EditorHelper.getSelection(fTargetPart)),
					false, matcher);
		// The analyzer walks the whole tree and records whether the selection falls inside a
		// method call.
		rootNode.accept(fAnalyzer);

		if (fAnalyzer.isInMessageSend()) {

			MethodInvocation startNode = fAnalyzer.getMessageSend();

			MethodMatchingAnalysis mma = new MethodMatchingAnalysis(startNode, matcher);

			// The matching visits the entire compilation unit, starting from the selected call.
			rootNode.accept(mma);


            MessageConsole myConsole = PluginUtil.findConsole(ResourceLoader.PluginUtil_StaticAnalysisConsole);
            // Anonymous extension that uses a JavaConsoleTracker as its delegate, matches the same
            // "(name.java:extent)" form as the slicing tracker, and is enabled for every console.
            PatternMatchListenerExtension extension = new PatternMatchListenerExtension(null) {
				@Override
                public IPatternMatchListenerDelegate createDelegate() {
                    return new JavaConsoleTracker();
                }

                @Override
                public String getPattern() {
                    return "\\(\\S*\\.java:\\S*\\)";
                }

                @Override
				public String getQuickPattern() {
                    return getPattern();
                }

				@Override
				public boolean isEnabledFor(IConsole console) {
					return true;
				}

				@Override
				public int getCompilerFlags() {
                    return 0;
                }

				@Override
				public String getPluginId() {
					return null;
				}

				@Override
				public String getLocalId() {
					return "15001";
				}
            };
            try {
				// fLinkConsole is static, so the listener is added only the first time a given
				// console instance is seen; a console re-created under the same name receives a
				// new listener. A CoreException is only printed, and output continues.
				if (myConsole != fLinkConsole) {
					myConsole.addPatternMatchListener(new PatternMatchListener(extension));
					fLinkConsole = myConsole;
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
            MessageConsoleStream out = myConsole.newMessageStream();

            out.println("Matches for method call at (" +
                    getContainingFile(startNode)+":"+
                    getLineNumber(startNode,startNode.getStartPosition())+"):");

 			Map<ASTNode, MethodMatchingAnalysis.MethodMatchInfo> results = mma.getResults();
 			// Each invocation in the results is labelled match if it is in the definite set,
 			// possible match if it is only in the maybe set, and duplicate otherwise.
 			for(ASTNode n: results.keySet()) {
 				MethodMatchingAnalysis.MethodMatchInfo matches = results.get(n);
                int startPosition = n.getStartPosition();
                int endPosition = startPosition + n.getLength();
                if( n instanceof MethodInvocation) {
                	String classification = null;
 					if( matches.getDefinite().contains(n)) classification = "match";
 					else if (matches.getMaybe().contains(n)) classification = "possible match";
 					else classification = "duplicate";
                    out.println("\t"+classification+" at (" +
                            getContainingFile(n)+":"+
                            getLineNumber(n,startPosition)+")");
 				}
 				else if( n instanceof MethodDeclaration || n instanceof ReturnStatement ) {
                    // For a method declaration the reported line is where it ends, and for a
                    // return statement where it starts. Either is reported only when there is no
                    // definite match.
                    int position = n instanceof MethodDeclaration? endPosition: startPosition;
                    if( matches.getDefinite().isEmpty() ) {
                        out.println("\tpossible unmatched method call in return at (" +
                                getContainingFile(n)+":"+
                                getLineNumber(n,position)+")");
                    }
				}
 			}
		} else {
			Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
					ResourceLoader.RunAnalysis_NotSupported);
		}
	}


    /**
     * Drops the leading project segment from the element's workspace path. indexOf('/', 1) finds
     * the slash after the project name, so "/Proj/src/a/B.java" becomes "src/a/B.java".
     */
    private static String getContainingFile(ASTNode n) {
        CompilationUnit root = (CompilationUnit) n.getRoot();
        String fullPath = root.getJavaElement().getPath().toString();
        return fullPath.substring(fullPath.indexOf('/',1)+1);
    }

    /**
     * Converts a character offset in the node's file into a one-based line number using the
     * compilation unit's line table.
     */
    private static int getLineNumber(ASTNode n, int position) {
        CompilationUnit root = (CompilationUnit) n.getRoot();
        return root.getLineNumber(position);
    }
}
