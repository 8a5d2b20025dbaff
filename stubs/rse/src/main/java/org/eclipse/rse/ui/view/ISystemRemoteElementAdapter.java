// Stand-in for org.eclipse.rse.ui.view.ISystemRemoteElementAdapter of the remote system explorer (no registry serves it).
package org.eclipse.rse.ui.view;

/** What the explorer's views know of a remote element (its adapter); the stand-in's dialogs hand none. */
public interface ISystemRemoteElementAdapter {
}
