/*
 * Decorates a Relationship in the explorer tree with a text suffix naming the entity at its parent
 * end. It also adds the non-persistent overlay when the relationship is not persistent. getTarget
 * reads the parent end, and getForeignKeyDecoration turns that entity's name into the suffix.
 */
package com.ibm.datatools.logical.internal.ui.explorer.decorators.impl;

import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.text.MessageFormat;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class ForeignKeyDecorationService extends AbstractDecorationService
{
	/**
	 * MessageFormat pattern. A parent entity named Customer yields the suffix " (-> Customer)".
	 */
	private final static String R_KEY_NAME = " (-> {0})"; //$NON-NLS-1$
	private final static String EMPTY = ""; //$NON-NLS-1$

	/**
	 * Returns null when the relationship has no parent end. Otherwise it returns that end's
	 * entity, which may itself be null.
	 */
	private Object getTarget(Relationship relationship)
	{
		RelationshipEnd parentEnd = relationship.getParentEnd();
		if(parentEnd!=null)
		{
			return parentEnd.getEntity();
		}
		return null;
	}

	private String getForeignKeyDecoration(Relationship relationship)
	{
		
		Object parent = getTarget(relationship);
		// A missing or non-Entity target yields an empty string rather than null, so addSuffix
		// always receives a string.
		if (parent == null || !(parent instanceof Entity)) {
			return EMPTY;
		} 
		return MessageFormat.format(R_KEY_NAME,
				new String[] { ((Entity) parent).getName() });
	}

	public void decorate(Object element, IDecoration decoration) 
	{
		if (element instanceof Relationship)
		{
			// The suffix is added for every Relationship, even an empty one, before the
			// persistence check adds an overlay independently.
			decoration.addSuffix(getForeignKeyDecoration((Relationship)element));
			if (!((Relationship)element).isPersistent())
			{	
				decoration.addOverlay
				(ImageDescription.getNonPersistentDecoratorDescriptor());
			}
		}
	}
}
