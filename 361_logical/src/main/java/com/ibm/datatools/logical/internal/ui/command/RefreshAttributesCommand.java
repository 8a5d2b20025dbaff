package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.db.models.logical.Attribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Tells the views that show the given attributes to show them again: whether an attribute is part
 * of a key is derived from the entity's keys, so the views hear of no change to the attribute when
 * a key it belongs to is removed or restored. Each attribute announces its own name as unchanged,
 * on execute, undo and redo.
 */
public class RefreshAttributesCommand extends DataToolsCommand {

	private final List attributes;

	/**
	 * @param label
	 *            user presentable name
	 * @param attributes
	 *            the attributes to refresh (copied: the key's list empties when the key goes)
	 */
	public RefreshAttributesCommand(String label, List attributes) {
		super(label);
		this.attributes = new ArrayList(attributes);
	}

	private CommandResult refresh() {
		for (Iterator it = attributes.iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			if (((InternalEObject) attribute).eNotificationRequired()) {
				attribute.eNotify(new ENotificationImpl((InternalEObject) attribute, Notification.SET,
						EcorePackage.Literals.ENAMED_ELEMENT__NAME, attribute.getName(), attribute.getName()));
			}
			addAffectedObject(attribute);
		}
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return refresh();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return refresh();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return refresh();
	}
}
