package com.ibm.datatools.core.internal.ui.interaction.modelElements;

/**
 * An interface that provides the ability to get progress and error information
 * from a running process to a GUI.
 *
 */
public interface IStatusCallback {

	public void update(int precent);
	public void updateWithMessage(int percent, int severity, int messageCode, Object messageInserts);
	public void updateWithMessage(int percent, int severity, String pluginID, String[] messageText);
}
