/*
 * Builds quick-fix proposals for problem id 1000. Each matching location becomes an
 * SQLCorrectionProposal whose replacement text is that location's first problem argument with
 * double quotes removed. hasCorrections reports true for id 1000 alone, and getCorrections skips
 * every other location. All proposals share one icon, prefix and relevance 0.
 */
package com.ibm.datatools.javatool.ui.text.correction;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.ui.text.java.IInvocationContext;
import org.eclipse.jdt.ui.text.java.IJavaCompletionProposal;
import org.eclipse.jdt.ui.text.java.IProblemLocation;
import org.eclipse.jdt.ui.text.java.IQuickFixProcessor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

/**
 * Invoked whenever a compiler error should provide correction suggestions.
 */
public class DataQuickFixProcessor implements IQuickFixProcessor {

	/**
	 * Creates quickFix proposals for recognized SQL keywords.
	 */
	public IJavaCompletionProposal[] getCorrections(
			IInvocationContext context, IProblemLocation[] locations)
			throws CoreException {
		Image image = DataUIPlugin.getDefault().getImage(
				"icons/SQL_keyword.gif"); //$NON-NLS-1$
		SQLCorrectionProposal sqlProposal;
		ASTNode node;
		ArrayList <SQLCorrectionProposal> sqlProposalList = new ArrayList <SQLCorrectionProposal>();
		String replacementString;
		String display;
		// Passed on to SQLProposal, whose getPrefixCompletionStart subtracts its length, 4, from
		// the offset and whose getPrefixCompletionText puts it before the keyword.
		String prefix = "SQL "; //$NON-NLS-1$
		int relevance = 0;
		int offset;

		for (int i = 0; i < locations.length; i++) {
			// 1000: invalid SQL keyword problem
			if (locations[i].getProblemId() == 1000) {
				replacementString = locations[i].getProblemArguments()[0];
				// Removes every double quote, so an argument written as "SELECT" with its quotes
				// becomes SELECT.
				replacementString = replacementString.replaceAll("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$

				offset = locations[i].getOffset();
				// The covering node comes from the context, not from the location, so every
				// proposal built in one call gets the same node.
				node = context.getCoveringNode();
				display = NLS.bind(
						ResourceLoader.DataQuickFixProcessor_replaceKeyword,
						new String[] { replacementString });
				sqlProposal = new SQLCorrectionProposal(node, locations[i],
						replacementString, prefix, offset, image, display,
						relevance);
				sqlProposalList.add(sqlProposal);
			}
		}

		// Yields an empty array when no location has id 1000.
		return sqlProposalList.toArray(new IJavaCompletionProposal[0]);
	}

	/**
	 * Tests if a given compilation unit can be processed by this processor.
	 */
	public boolean hasCorrections(ICompilationUnit unit, int problemId) {
		switch (problemId) {
		case 1000:
			return true;
		default:
			return false;
		}
	}

}
