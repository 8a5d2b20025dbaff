/*
 * Chooses one overlay icon for an attribute in the explorer tree from its key membership, required
 * flag and persistence. The public decorate entry point ignores anything that is not an Attribute.
 * The private overload refreshes three flag fields from the attribute and then walks a fixed
 * priority chain, so at most one overlay is added per call.
 */
package com.ibm.datatools.logical.internal.ui.explorer.decorators.impl;

import com.ibm.datatools.logical.internal.ui.explorer.decorators.IAttributeDecorationService;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class AttributeDecorationService extends AbstractDecorationService implements IAttributeDecorationService
{
	/**
	 * Scratch state for the current call only: both setters overwrite these fields at the start of
	 * every private decorate call, before any of them is read.
	 */
	private boolean isPrimaryKey;
	private boolean isForeignKey;
	private boolean isNonPersistent;	

	private void setPrimaryKeyOrForeignKey(Attribute attribute)
	{
		isPrimaryKey = attribute.isPartOfPrimaryKey();
		isForeignKey = attribute.isPartOfForeignKey();	
	}
	
	private void setNonPersistent(Attribute attribute)
	{
		isNonPersistent = !attribute.isPersistent();
	}

	private void decorate(Attribute attribute,IDecoration decoration) 
	{
		setPrimaryKeyOrForeignKey(attribute);
		setNonPersistent(attribute);
				
		// Key status wins over the required flag. For example, an attribute that is a foreign key
		// and also required gets the foreign-key overlay, and the required overlay is never
		// considered.
		if(isForeignKey && isPrimaryKey)
		{
			if(isNonPersistent)
			{
				decoration.addOverlay(ImageDescription.getPKFKNPDecorationDescriptor());
			}
			else
			{
				decoration.addOverlay(ImageDescription.getPKFKDecorationDescriptor());
			}
		}
		else if(isForeignKey)
		{
			if(isNonPersistent)
			{
				decoration.addOverlay(ImageDescription.getFKNPDecorationDescriptor());
			}
			else
			{
				decoration.addOverlay(ImageDescription.getFKDecorationDescriptor());
			}
		}
		else if(isPrimaryKey) 
		{
			if(isNonPersistent)
			{
				decoration.addOverlay(ImageDescription.getPKNPDecorationDescriptor());
			}
			else 
			{
				decoration.addOverlay(ImageDescription.getPKDecorationDescriptor());
			}
		}
		else if(attribute.isRequired())
		{
			if(isNonPersistent)
			{
				decoration.addOverlay(ImageDescription.getRequiredNPDescriptor());
			}
			else
			{
				decoration.addOverlay(ImageDescription.getRequiredDescriptor());
			}			
		}		
		else if(isNonPersistent)
		{
			decoration.addOverlay(ImageDescription.getNonPersistentDescriptor());		
		}
	}
	
	/**
	 * Anything other than an Attribute, including null, is silently left undecorated.
	 */
	public void decorate(Object attribute, IDecoration decoration) 
	{
		if(attribute instanceof Attribute)	
			decorate((Attribute)attribute,decoration);									
	}

}
