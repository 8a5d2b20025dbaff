package com.ibm.datatools.metadata.mapping.edit.action.addschema;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * Chooses the schemas a side of the mapping keeps: the schemas offered (the resource specifications of the
 * model files), those the mapping already has checked; the result is the checked schemas.
 */
public class SchemaTreeSelectionDialog extends ListSelectionDialog {

	private final List candidates;

	private String emptyListMessage;

	protected SchemaTreeSelectionDialog(Shell shell, List candidates, String message) {
		super(shell, candidates, ArrayContentProvider.getInstance(), new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof MSLResourceSpecification) {
					MSLResourceSpecification spec = (MSLResourceSpecification) element;
					return spec.getRoot() == null ? spec.getLocation() : spec.getLocation() + " : " + spec.getRoot(); //$NON-NLS-1$
				}
				return super.getText(element);
			}
		}, message);
		this.candidates = candidates;
	}

	/**
	 * @param current the schemas the side of the mapping has
	 * @param candidates the schemas offered
	 */
	public static SchemaTreeSelectionDialog createDialog(Shell shell, List current, List candidates, String title,
			String message) throws CoreException {
		SchemaTreeSelectionDialog dialog = new SchemaTreeSelectionDialog(shell, candidates, message);
		dialog.setTitle(title);
		List checked = new ArrayList();
		for (Iterator i = candidates.iterator(); i.hasNext();) {
			MSLResourceSpecification candidate = (MSLResourceSpecification) i.next();
			for (Iterator j = current.iterator(); j.hasNext();) {
				MSLResourceSpecification have = (MSLResourceSpecification) j.next();
				if (same(candidate.getLocation(), have.getLocation()) && same(candidate.getRoot(), have.getRoot())) {
					checked.add(candidate);
				}
			}
		}
		dialog.setInitialElementSelections(checked);
		return dialog;
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** The message shown in place of the list when there is no schema to offer. */
	public void setEmptyListMessage(String message) {
		this.emptyListMessage = message;
	}

	protected Control createDialogArea(Composite parent) {
		if (candidates.isEmpty() && emptyListMessage != null) {
			setMessage(emptyListMessage);
		}
		return super.createDialogArea(parent);
	}
}
