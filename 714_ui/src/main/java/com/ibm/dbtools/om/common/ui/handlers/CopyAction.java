package com.ibm.dbtools.om.common.ui.handlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Copies the database objects selected in the active part: they are kept for a later paste, and their
 * qualified names go to the system clipboard as text.
 */
public class CopyAction extends Action {

	private static List<SQLObject> copied = Collections.emptyList();

	public CopyAction() {
		setId(ActionFactory.COPY.getId());
		setActionDefinitionId("org.eclipse.ui.edit.copy"); //$NON-NLS-1$
		setText("&Copy"); //$NON-NLS-1$
	}

	/** The objects copied last (none before the first copy). */
	public static List<SQLObject> getCopiedObjects() {
		return copied;
	}

	/** Keeps the SQL objects of the selection; anything else in it is not copied. */
	public static void copy(ISelection selection) {
		List<SQLObject> objects = new ArrayList<SQLObject>();
		if (selection instanceof IStructuredSelection) {
			for (Object o : ((IStructuredSelection) selection).toList()) {
				if (o instanceof SQLObject)
					objects.add((SQLObject) o);
			}
		}
		copied = Collections.unmodifiableList(objects);
	}

	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null || window.getActivePage() == null || window.getActivePage().getActivePart() == null
				|| window.getActivePage().getActivePart().getSite().getSelectionProvider() == null)
			return;
		copy(window.getActivePage().getActivePart().getSite().getSelectionProvider().getSelection());
		if (copied.isEmpty())
			return;
		StringBuilder names = new StringBuilder();
		for (SQLObject o : copied) {
			if (names.length() > 0)
				names.append(System.lineSeparator());
			names.append(PasteAction.qualifiedName(o));
		}
		Clipboard clipboard = new Clipboard(Display.getCurrent());
		try {
			clipboard.setContents(new Object[] { names.toString() }, new Transfer[] { TextTransfer.getInstance() });
		} finally {
			clipboard.dispose();
		}
	}
}
