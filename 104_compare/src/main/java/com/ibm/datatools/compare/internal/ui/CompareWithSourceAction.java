/*
 * Compares selected SQL objects of a model with their counterparts in the database reached through
 * the model's connection. isEnabled fills the shared fields selected and parent, and run reads
 * them afterwards, so run needs isEnabled to have seen the current selection; selectionChanged
 * clears them on an empty selection. run maps each selected object onto the source database by its
 * path from the model root. It then compares object with object for one selection, or container
 * with container plus the selected pairs for several.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.ConnectionUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Compares the selected model objects (of one container) with their original source: the objects
 * of the database the model's connection profile reaches.
 */
public class CompareWithSourceAction extends AbstractCompareAction {

	private static final String TITLE = Messages.CompareWithSourceAction_COMPARE_WITH_ORIGINAL_SOURCE;

	/** the selected objects */
	private EObject[] selected = null;

	/** the source counterparts of the selected objects */
	private EObject[] selectedSource = null;

	/** the root of the selected objects' model */
	private EObject root = null;

	/** the container of the selected objects */
	private EObject parent = null;

	protected void initialize() {
		initializeAction(null, null, Messages.CompareWithSourceAction_label, Messages.CompareWithSourceAction_tooltip);
	}

	public void run() {
		// An object in an edit session stops the action before any command runs, with an error
		// naming the first such object.
		for (int i = 0; selected != null && i < selected.length; i++) {
			if (selected[i] instanceof SQLObject && ChangeUtilities.isInSession((SQLObject) selected[i])) {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE,
						CompareUIPlugin.getInSessionErrorMessage((SQLObject) selected[i]));
				return;
			}
		}
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// selectionChanged clears selected on an empty selection, so there may be nothing
				// to compare.
				if (selected == null || selected[0] == null) {
					return;
				}
				if (input == null) {
					CompareConfiguration cc = new CompareConfiguration();
					cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", Boolean.FALSE); //$NON-NLS-1$
					input = new ModelCompareEditorInput(cc);
				}
				// Kept in the field because findOriginalSource seeds its mapping with it.
				root = ContainmentServiceImpl.INSTANCE.getRootElement(selected[0]);
				ConnectionInfo info = ConnectionUtilities.instance.getConnectionInfoForEObjectWithSource(root);
				// When the connection gives no database, an offline message is shown and the input
				// is dropped.
				EObject sourceRoot = info == null ? null : info.getSharedDatabase();
				if (sourceRoot == null) {
					MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE,
							Messages.CompareWithSourceAction_OFFLINE_MSG);
					input = null;
					return;
				}
				EObject source = findOriginalSource(sourceRoot);
				// Cleared straight after use, so the action keeps no reference to the model root.
				root = null;
				if (source == null) {
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), TITLE,
							Messages.CompareWithSourceAction_NO_SOURCE_OBJECT);
					input = null;
					return;
				}
				// With several objects, selected and selectedSource are paired by index under
				// their common container.
				boolean initialized = selected.length == 1 ? input.initializeCompareConfiguration(selected[0], source)
						: input.initializeCompareConfiguration(parent, source, selected, selectedSource);
				if (initialized) {
					CompareUI.openCompareEditorOnPage(input, page);
				}
				input = null;
			}
		});
	}

	/**
	 * @return the source object of the selection (of its container when several are selected,
	 *         their own sources then kept in selectedSource), found by their path from the root
	 */
	private EObject findOriginalSource(EObject sourceRoot) {
		Map m = new HashMap();
		// Mapping the model root to the source root lets each object's counterpart be found by
		// following the same containment path down the source tree.
		m.put(root, sourceRoot);
		if (selected.length == 1) {
			return CloneUtil.findMappedElement(selected[0], m);
		}
		// Entries can be null for objects with no counterpart; run only checks the container's
		// result.
		selectedSource = new EObject[selected.length];
		for (int i = 0; i < selected.length; i++) {
			selectedSource[i] = CloneUtil.findMappedElement(selected[i], m);
		}
		return CloneUtil.findMappedElement(parent, m);
	}

	/**
	 * Enabled for SQL objects of one container whose model has a connection profile.
	 */
	protected boolean isEnabled(ISelection selection) {
		boolean enabled = false;
		// Reset on every call so a container from an earlier selection cannot match.
		parent = null;
		if (selection instanceof IStructuredSelection) {
			Object[] s = ((IStructuredSelection) selection).toArray();
			if (s.length > 0) {
				selected = new EObject[s.length];
				for (int i = 0; i < s.length; i++) {
					selected[i] = getEObjectAdapter(s[i]);
					if (!(selected[i] instanceof SQLObject)) {
						return false;
					}
					EObject modelRoot = ContainmentServiceImpl.INSTANCE.getRootElement(selected[i]);
					// Each object's model root must be a SQL object with a connection profile
					// name; one failing object disables the action.
					enabled = modelRoot instanceof SQLObject
							&& ConnectionUtil.getConnectionProfileName((SQLObject) modelRoot) != null;
					EObject container = ContainmentServiceImpl.INSTANCE.getContainer(selected[i]);
					// For example, two columns of one table share a container and pass, while
					// columns of two tables disable the action.
					if (!enabled || (i > 0 && container != parent)) {
						return false;
					}
					parent = container;
				}
			}
		}
		// An empty selection leaves enabled false and selected unchanged.
		root = null;
		return enabled;
	}

	protected EObject getEObjectAdapter(Object obj) {
		if (obj instanceof EObject) {
			return (EObject) obj;
		}
		if (obj instanceof IAdaptable) {
			return (EObject) ((IAdaptable) obj).getAdapter(EObject.class);
		}
		return null;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		if (event.getSelection().isEmpty()) {
			root = null;
			selected = null;
		}
	}
}
