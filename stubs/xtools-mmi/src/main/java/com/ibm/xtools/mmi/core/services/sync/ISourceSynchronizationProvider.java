// Stand-in for com.ibm.xtools.mmi.core.services.sync.ISourceSynchronizationProvider of the model mapping core
// (another product, not served): passes changes made on mapped elements on to their source, as commands.
package com.ibm.xtools.mmi.core.services.sync;

import com.ibm.xtools.mmi.core.delta.ModelChangeDelta;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface ISourceSynchronizationProvider extends IProvider {

	/** The command that makes the change on the source (null when this provider does not take the change). */
	ICommand emit(ModelChangeDelta delta);

	/** Whether the owner of the change may be edited. */
	boolean isEditable(ModelChangeDelta delta);
}
