package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.jface.util.LocalSelectionTransfer;

public abstract class AbstractSQLObjectPasteAction extends SelectionListenerAction {

	private static final String PASTE = ResourceLoader.DATATOOLS_PROJECT_UI_EXTENSIONS_PASTE;
	/**
	 * Shared by every paste action instance, so the last call to setCurrentOperation from any
	 * subclass wins for all of them.
	 */
	protected static int operation;

	// Toggle value for the notification box
	private boolean showBox = false;

	public boolean isShowBox() {
		return showBox;
	}

	public void setShowBox(boolean showBox) {
		this.showBox = showBox;
	}

	public AbstractSQLObjectPasteAction() {
		super(PASTE);
		setAccelerator(SWT.CTRL|'V');		
	}
	
	protected void setCurrentOperation(int operation) {
		AbstractSQLObjectPasteAction.operation = operation;
	}
	
	protected Object getTarget() {
		return getStructuredSelection().getFirstElement();
	}
	
	protected IStructuredSelection getClipboard() {
		return (IStructuredSelection)
		EditActionsUtil.getClipboard().getContents(LocalSelectionTransfer.getTransfer());
	}
	
	protected boolean updateSelection(IStructuredSelection selection) {
		
		if (selection == null)
			return false;

		final List clipboardData = new ArrayList(1);

		// The clipboard is read inside syncExec so the read runs on the UI thread even when
		// selection events arrive from another thread; the list carries the result out of the
		// Runnable.
		Display.getDefault().syncExec(new Runnable() {
					public void run() {

				clipboardData
				.add(EditActionsUtil
						.getClipboard()
						.getContents(
								LocalSelectionTransfer
										.getTransfer()));
			}
		});
		
		// Paste is enabled only when the clipboard holds a structured selection whose every
		// element is an SQLObject; one foreign element disables it, while an empty clipboard
		// selection enables it.
		if (clipboardData.isEmpty() || !(clipboardData.get(0) instanceof IStructuredSelection)) {
			return false;
		}
		else {
			IStructuredSelection clipSel = (IStructuredSelection) clipboardData.get(0);
			for (Iterator iter = clipSel.iterator(); iter.hasNext();) {
				Object element = iter.next();
				if (element instanceof SQLObject) {
					continue;
				}
				else 
					return false;
					
			}
			return true;
		}
	}
	
	protected boolean checkForCrossModelReferences() {
		// Reset to true on every call so a subclass's isPasteCrossModelReference can clear it to
		// suppress the prompt for this paste only.
		showBox = true;
		if (!isPasteCrossModelReference(getClipboard(), getTarget(), 
				operation) || !showBox)
			return true;

		// the answers are kept in the diagram core's preferences, which only a cross model paste reads
		IPreferenceStore store = UiPlugin.getDefault().getPreferenceStore();

		// The prompt appears only while the notify preference is on; once the user ticks the
		// toggle, later pastes reuse the stored create_link_value answer without asking.
		if (store.getBoolean("notify_when_creating_links")) {
			MessageDialogWithToggle dialog = promptToCreateCrossModelReference();
			if (dialog.getToggleState())
				store.setValue("notify_when_creating_links", false);
			if (IDialogConstants.NO_ID == dialog.getReturnCode())
				store.setValue("create_link_value", false);
			else
				store.setValue("create_link_value", true);
			
		}
		// When the prompt is skipped, this returns whatever answer was stored on an earlier paste.
		return (store.getBoolean("create_link_value"));
	}

	private MessageDialogWithToggle promptToCreateCrossModelReference() {
		// The dialog is bound to the same notify_when_creating_links key that
		// checkForCrossModelReferences reads.
		MessageDialogWithToggle dialog = 
				MessageDialogWithToggle.openYesNoQuestion(
						Display.getCurrent().getActiveShell(), 
						com.ibm.datatools.diagram.internal.core.util.ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALERT_LINK_TITLE, 
						com.ibm.datatools.diagram.internal.core.util.ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALERT_LINK_MESSAGE , 
						com.ibm.datatools.diagram.internal.core.util.ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALERT_LINK_DO_NOT_ASK_ME_AGAIN, 
					false, 
					UiPlugin.getDefault().getPreferenceStore(), 
					"notify_when_creating_links");
		return dialog;
	}

	/**
	 * Checks if this paste action is a cross model reference, or not
	 * @param selection
	 * @param target
	 * @param operation
	 * @return boolean
	 */
	protected boolean isPasteCrossModelReference(
			IStructuredSelection selection, Object target, int operation) {
		// By default, no paste is a cross model reference
		return false;
	}
	
	/**
	 * True only when some dependency target is neither pasted along with sqlObject nor already
	 * matched by a like child in target; no dependencies gives false.
	 */
	protected boolean isDependencyCrossModelReference(
			IStructuredSelection selection, SQLObject sqlObject, EObject target, int operation) {
	
			// I'm making the assumption to paste I touched sqlObject
			EList dependencies = sqlObject.getDependencies();
	
			Iterator dependenciesIterator = dependencies.listIterator();
			boolean canCreateLinks = false;
		List selectionList = selection.toList();

			// Checked after the iterator is created; an empty list would end the loop with false
			// anyway.
			if (dependencies.size() == 0) return false;
			
			while (dependenciesIterator.hasNext()) {
				Dependency dependency = (Dependency)dependenciesIterator.next();
				EObject targetEnd = dependency.getTargetEnd();
				// NOTE:
				// also need to consider a paste operation with a previously "hooked up" 
				// semantic reference (duplicated in "containing" selection)
				// Don't throw link warning if targetEnd is in the selection list
				if (targetEnd != null && !selectionList.contains(targetEnd) && !isMatchingObjectFound(targetEnd, target) ) {
					canCreateLinks = true;
					break;
				}
			}
			return canCreateLinks;

	}
	
	/**
	 * @param searchObject - target paste location enclosed object being searched for
	 * @param target - target paste location being searched
	 * @return true if a child like searchObject is found in target
	 */
	protected boolean isMatchingObjectFound(EObject searchObject, EObject target) {
		
		// A like child found in target means the dependency can resolve locally, so no cross-model
		// link is needed.
		EObject object = CloneUtil.findChildLike(target, searchObject);
		if (object != null) {
			return true;
		}
			
		return false;
	}

}
