/*
 * Adds the non-persistent overlay to an Entity in the explorer tree when the entity is not
 * persistent. Persistent entities and non-Entity elements are left unchanged.
 */
package com.ibm.datatools.logical.internal.ui.explorer.decorators.impl;

import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;
import com.ibm.db.models.logical.Entity;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class EntityDecorationService extends AbstractDecorationService {

	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof Entity) {
			if (!((Entity)element).isPersistent()) {

				decoration.addOverlay
				(ImageDescription.getNonPersistentDecoratorDescriptor());
			}
		}		
	}
}
