/*
 * Virtual explorer folder for Oracle materialized views that supports Create but not Add. Its
 * create image, label and type methods each return a new one-element array, so a single Create
 * entry is described by the icon from ImageDescription, the text from ResourceLoader and the
 * model's materialized view class.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.oracle.internal.ui.util.ImageDescription;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.ui.explorer.virtual.IMVFolder;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class MVFolder extends VirtualNode implements IMVFolder
{

	public MVFolder(String parentSTableID, String itemName, Object parentSNode)
	{
		super(parentSTableID, itemName, parentSNode);
	}

	public String getGroupID()
	{
		return "core.oracle.MaterializedQueryView"; //$NON-NLS-1$
	}

	/**
	 * The one element may be null, because ImageDescription returns null when it cannot form the
	 * icon URL.
	 */
	public ImageDescriptor[] getCreateImageDescriptor()
	{
		return new ImageDescriptor[] { ImageDescription.getMaterializedViewDescriptor() };
	}

	public String[] getCreateLabel()
	{
		return new String[] { ResourceLoader.SCHEMA_MANAGEMENT_CREATE_MV };
	}

	public EClass[] getCreateType()
	{
		return new EClass[] { OracleModelPackage.eINSTANCE.getMaterializedView() };
	}

	public boolean shouldDisplayAdd()
	{
		return false;
	}

	public boolean shouldDisplayCreate()
	{
		return true;
	}
}
