// Stands in for the data tools results view UI's ExternalResultSetViewerProvider (sqltools.result.ui, not served):
// contributed at this bundle's externalResultSetViewer point (<provider class="..."/>, the first used), it builds
// the viewer the SQL Results view shows a result set in.
package org.eclipse.datatools.sqltools.result.ui;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

public abstract class ExternalResultSetViewerProvider {

	protected Composite parentComposite;
	protected IResultInstance resultInstance;
	protected IResultSetObject resultSetObject;
	protected boolean showRowCount;
	protected ResultsViewControl resultViewControl;

	/** Builds the viewer from the fields above. */
	public abstract void configureViewer();

	/** Sets the fields, then builds the viewer. */
	public void configureViewer(Composite parent, IResultInstance instance, IResultSetObject result,
			boolean showRowCount, ResultsViewControl control) {
		this.parentComposite = parent;
		this.resultInstance = instance;
		this.resultSetObject = result;
		this.showRowCount = showRowCount;
		this.resultViewControl = control;
		configureViewer();
	}

	/** The viewer built. */
	public abstract TableViewer getViewer();
}
