// Stands in for the data tools results view UI's ExternalParameterViewerProvider (sqltools.result.ui, not served):
// contributed at this bundle's externalParameterViewer point (<provider class="..."/>, the first used), it builds
// the table viewer the SQL Results view shows a routine run's parameters in; the view gives it its columns
// (name, type, data type, value, value out) and rows.
package org.eclipse.datatools.sqltools.result.ui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

public abstract class ExternalParameterViewerProvider {

	protected Composite parentComposite;
	protected int tableStyle;
	protected TableViewer tableViewer;

	/** Builds tableViewer from parentComposite and tableStyle. */
	public abstract void configureViewer();

	/** Sets the parent and style, then builds the viewer. */
	public TableViewer configureViewer(Composite parent, int style) {
		parentComposite = parent;
		tableStyle = style;
		configureViewer();
		return tableViewer;
	}
}
