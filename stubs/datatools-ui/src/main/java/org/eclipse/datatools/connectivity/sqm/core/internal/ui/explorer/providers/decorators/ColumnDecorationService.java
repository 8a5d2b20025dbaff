// Stands in for the data tools column decorator (connectivity.sqm.core.ui): overlays the key icon on
// columns of a primary key; declared as the workbench decorator
// org.eclipse.datatools.connectivity.sqm.core.ui.decorators.column.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.IDecoration;

public class ColumnDecorationService extends AbstractDecorationService implements IColumnDecorationService {
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof Column && ((Column) element).isPartOfPrimaryKey()) {
			decoration.addOverlay(ImageDescription.getPKDescriptor(), IDecoration.TOP_LEFT);
		}
	}
}
