package com.ibm.datatools.javatool.plus.ui.widgets;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** Content assist of the generator options page: the options of the line's scope (defaults, an interface, a capture file). */
class GenPropsProposalProviderTest {

	private static List<String> proposals(StyledText text, String line) {
		text.setText(line);
		List<String> names = new ArrayList<String>();
		for (IContentProposal proposal : new GenPropsProposalProvider(text).getProposals(line, line.length())) {
			names.add(proposal.getLabel());
		}
		return names;
	}

	@Test
	void eachScopeOffersItsOwnOptions() {
		Shell shell = new Shell(Display.getDefault());
		try {
			StyledText text = new StyledText(shell, SWT.MULTI);
			List<String> defaults = proposals(text, "defaultOptions = -"); //$NON-NLS-1$
			assertTrue(defaults.contains("-traceLevel") && !defaults.contains("-rootPkgName"), defaults.toString()); //$NON-NLS-1$ //$NON-NLS-2$
			// an interface takes the generator's options, a capture file the configure utility's
			assertEquals(List.of("-rootPkgName"), proposals(text, "com.example.StaffData = -ro")); //$NON-NLS-1$ //$NON-NLS-2$
			List<String> capture = proposals(text, "capture.pdqxml = -r"); //$NON-NLS-1$
			assertTrue(capture.contains("-removeSQLInactiveForDays") && capture.contains("-rootPkgName"), capture.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aPrefixTypedInUpperCaseFindsItsOptions() {
		Shell shell = new Shell(Display.getDefault());
		try {
			StyledText text = new StyledText(shell, SWT.MULTI);
			assertEquals(List.of("-rootPkgName"), proposals(text, "com.example.StaffData = -RO")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}
}
