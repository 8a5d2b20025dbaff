/*
 * A drop transfer fully set up by its constructor; execute carries it out.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer;

public interface ITransfer {
	public void execute();
}
