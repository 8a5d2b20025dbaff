/*
 * Contract for a selection listener that Eclipse can create as an extension, then initialise with
 * viewer, result and row.
 */
package com.ibm.datatools.data.extensions.listeners;

import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionListener;

public interface IEllipsisListener extends SelectionListener, IExecutableExtension
{
	public void init(TableViewer viewer, Object result, int selectedRow);
}
