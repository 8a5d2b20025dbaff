package com.ibm.datatools.data.extensions.listeners;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.TableViewer;

/**
 * The listener of the "..." button of a long or XML cell of the DB2 result tables: the one contributed at this
 * plug-in's ellipsisListener point for the column's data type (&lt;listener dataType="XML" class="..."/&gt;),
 * else the default one, which shows the whole value.
 */
public class EllipsisListenerFactory {

	public static final String EXTENSION_POINT = "com.ibm.datatools.data.extensions.ellipsisListener"; //$NON-NLS-1$

	private static final EllipsisListenerFactory INSTANCE = new EllipsisListenerFactory();

	public static EllipsisListenerFactory getInstance() {
		return INSTANCE;
	}

	public IEllipsisListener createListener(TableViewer viewer, String dataTypeName, int row, int column) {
		if (Platform.getExtensionRegistry() != null) {
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				if (element.getAttribute("dataType") != null && element.getAttribute("dataType").equalsIgnoreCase(dataTypeName)) { //$NON-NLS-1$ //$NON-NLS-2$
					try {
						IEllipsisListener listener = (IEllipsisListener) element.createExecutableExtension("class"); //$NON-NLS-1$
						listener.init(viewer, Integer.valueOf(row), column);
						return listener;
					} catch (CoreException e) {
						Platform.getLog(EllipsisListenerFactory.class).log(e.getStatus());
					}
				}
			}
		}
		return new DefaultEllipsisListener(viewer, Integer.valueOf(row), column);
	}
}
