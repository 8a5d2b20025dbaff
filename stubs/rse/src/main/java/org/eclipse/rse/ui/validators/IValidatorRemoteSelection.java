// Stand-in for org.eclipse.rse.ui.validators.IValidatorRemoteSelection of the remote system explorer (no registry serves it).
package org.eclipse.rse.ui.validators;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.view.ISystemRemoteElementAdapter;

/** Checks what is chosen in a remote dialog: null when it may be taken, else why not. */
public interface IValidatorRemoteSelection {

	SystemMessage isValid(IHost selectedConnection, Object[] selectedObjects, ISystemRemoteElementAdapter[] remoteAdaptersForSelectedObjects);
}
