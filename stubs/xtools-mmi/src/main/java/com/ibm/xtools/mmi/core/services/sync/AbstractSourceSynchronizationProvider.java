// Stand-in for com.ibm.xtools.mmi.core.services.sync.AbstractSourceSynchronizationProvider of the model mapping
// core (another product, not served): a source synchronization provider that takes the changes matching its
// criteria and makes their commands.
package com.ibm.xtools.mmi.core.services.sync;

import com.ibm.xtools.mmi.core.delta.ModelChangeDelta;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public abstract class AbstractSourceSynchronizationProvider extends AbstractProvider implements ISourceSynchronizationProvider {

	/** Whether this provider takes the change. */
	protected abstract boolean matchesEmitCriteria(ModelChangeDelta delta);

	/** The command that makes the change on the source. */
	protected abstract ICommand doEmit(ModelChangeDelta delta) throws Exception;

	public ICommand emit(ModelChangeDelta delta) {
		if (!matchesEmitCriteria(delta)) {
			return null;
		}
		try {
			return doEmit(delta);
		} catch (Exception e) {
			Platform.getLog(AbstractSourceSynchronizationProvider.class).log(
					new Status(Status.ERROR, "com.ibm.xtools.mmi.core", e.getMessage() == null ? e.toString() : e.getMessage(), e)); //$NON-NLS-1$
			return null;
		}
	}

	public boolean isEditable(ModelChangeDelta delta) {
		return true;
	}

	public boolean provides(IOperation operation) {
		return true;
	}
}
