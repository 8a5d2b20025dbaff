/*
 * Decoration service for zSeries columns whose decorate method casts the element to ZSeriesColumn
 * and reads its hidden flag but adds nothing to the decoration.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class HiddenColumnDecorator extends AbstractDecorationService 
{
	public void decorate(Object element, IDecoration decoration) {
		((ZSeriesColumn)element).isHidden();
	  }
}
