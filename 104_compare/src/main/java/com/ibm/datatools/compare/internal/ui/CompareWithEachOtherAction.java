/*
 * Opens a compare editor on two selections, each a SQL object or a model file whose resource has
 * one SQL root. run resolves both items, opening a file in its editor when its model is not yet
 * loaded. It shows an error dialog for an object in an edit session or for a pair the compare
 * tester finds incomparable. Otherwise it builds the compare input inside the command manager.
 * isEnabled lets unresolved files through, so run repeats the comparability check after resolving.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.text.MessageFormat;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Compares the two selected objects, or the models of the two selected model files, with each
 * other.
 */
public class CompareWithEachOtherAction extends AbstractCompareAction {

	private static final String TITLE = Messages.CompareWithEachOther_ERROR_TITLE;

	protected void initialize() {
		initializeAction(null, null, Messages.CompareWithEachOtherAction_label, Messages.CompareWithEachOtherAction_tooltip);
	}

	public void run() {
		if (event == null || !(event.getSelection() instanceof IStructuredSelection)) {
			return;
		}
		Object[] selection = ((IStructuredSelection) event.getSelection()).toArray();
		// Any count but two leaves run silent.
		if (selection.length != 2) {
			return;
		}
		final SQLObject first = resolve(selection[0]);
		final SQLObject second = resolve(selection[1]);
		if (first == null || second == null) {
			return;
		}
		SQLObject[] objects = { first, second };
		for (int i = 0; i < objects.length; i++) {
			if (ChangeUtilities.isInSession(objects[i])) {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE,
						CompareUIPlugin.getInSessionErrorMessage(objects[i]));
				return;
			}
		}
		if (!CompareTester.INSTANCE.isComparable(first, second)) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, getMessage(first, second));
			return;
		}
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// A new input is built when none is pending; it is cleared at the end of each run,
				// so every compare starts from a fresh one.
				if (input == null) {
					CompareConfiguration cc = new CompareConfiguration();
					cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", Boolean.FALSE); //$NON-NLS-1$
					input = new ModelCompareEditorInput(cc);
				}
				if (input.initializeCompareConfiguration(first, second)) {
					CompareUI.openCompareEditorOnPage(input, page);
				}
				input = null;
			}
		});
	}

	/** @return the selected SQL object, or the root of the selected model file (opened first if need be) */
	private SQLObject resolve(Object selected) {
		SQLObject object = getSQLObjectAdapter(selected);
		if (object == null && selected instanceof IAdaptable) {
			IFile file = (IFile) ((IAdaptable) selected).getAdapter(IFile.class);
			if (file != null) {
				// Opening the file in an editor loads its model, so the second lookup can find the
				// root the first one missed.
				IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(file);
				object = getSQLObjectAdapter(selected);
			}
		}
		return object;
	}

	private String getMessage(SQLObject s1, SQLObject s2) {
		IFile file1 = EMFUtilities.getIFile(s1.eResource());
		IFile file2 = EMFUtilities.getIFile(s2.eResource());
		// Each object is named by its model file, or by its own name when it has no workspace
		// file.
		return MessageFormat.format(Messages.CompareWithEachOther_ERROR_MESSAGE,
				new Object[] { file1 == null ? s1.getName() : file1.getName(), file2 == null ? s2.getName() : file2.getName() });
	}

	/** Enabled for two objects that can be compared (or two model files). */
	protected boolean isEnabled(ISelection selection) {
		if (!(selection instanceof IStructuredSelection) || ((IStructuredSelection) selection).size() != 2) {
			return false;
		}
		Object[] items = ((IStructuredSelection) selection).toArray();
		SQLObject object1 = getSQLObjectAdapter(items[0]);
		SQLObject object2 = getSQLObjectAdapter(items[1]);
		// When either item does not resolve yet, for example a file whose model is not loaded, the
		// action is enabled and run checks comparability later.
		return object1 == null || object2 == null || CompareTester.INSTANCE.isComparable(object1, object2);
	}

	/** @return the object, or the single root of the model file it adapts to */
	protected SQLObject getSQLObjectAdapter(Object obj) {
		if (obj instanceof SQLObject) {
			return (SQLObject) obj;
		}
		if (obj instanceof IAdaptable && ((IAdaptable) obj).getAdapter(IFile.class) != null) {
			Resource emf = EMFUtilities.getEMFResource((IFile) ((IAdaptable) obj).getAdapter(IFile.class));
			if (emf != null) {
				EObject[] roots = ResourceUtil.getRootElements(emf);
				// A resource with no root, several roots or a non-SQL root gives null.
				return roots != null && roots.length == 1 && roots[0] instanceof SQLObject ? (SQLObject) roots[0] : null;
			}
		}
		return null;
	}
}
