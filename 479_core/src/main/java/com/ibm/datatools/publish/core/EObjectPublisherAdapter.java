package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.AbstractPublisherAdapter;
import com.ibm.ccl.erf.core.AbstractStartPublisher;
import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class EObjectPublisherAdapter extends AbstractPublisherAdapter
{
	/**
	 * Creates a new publisher adapter that will be used with the given publisher.
	 */
	public EObjectPublisherAdapter(AbstractStartPublisher startPub)
	{
		super(startPub);
	}

	/**
	 * Publishes the given object if it is a model, database, schema, logical
	 * package, mapping root, naming standard or glossary. Value must be either
	 * an IModel or an EObject.
	 */
	public void doPublish(PublishMode mode, Object value,
			IPublisherContext context)
	{
		// Make sure we have valid input
		Assert.isTrue(value instanceof IModel || value instanceof EObject);
		// Only these types are published; any other EObject passes the assertion but is silently
		// ignored.
		if (value instanceof IModel || value instanceof Database
				|| value instanceof Schema
				|| value instanceof com.ibm.db.models.logical.Package
				|| value instanceof MSLMappingRoot 
				|| value instanceof NamingStandard
				|| value instanceof Glossary)
		{
			publishInternal(mode, value, context);
			// Other types are ignored
		}
	}

	/**
	 * Publishes the given object. If the object belongs to a resource it is
	 * published directly; otherwise, if it is a catalog object, its data model
	 * is published first.
	 * @param value
	 * @param context
	 */
	@Override
	protected void publishInternal(PublishMode mode, Object value,
			IPublisherContext context)
	{
		// Values that are not EObjects, such as IModel, are passed to the base class for
		// publishing.
		if (value instanceof EObject)
		{
			Resource rsc = ((EObject)value).eResource();

			// An object held in a resource is published by the base class without building a data
			// model.
			if ( rsc != null )
			{
				super.publishInternal(mode, value, context);
			}
			else
			{
				// Objects without a resource are published only if they are catalog objects;
				// anything else is dropped.
				if (value instanceof ICatalogObject)
				{
					try
					{
						// The data model is published before the object itself; if that step
						// throws, the object is not published and the error is only printed.
						DataModelPublisher pub = new DataModelPublisher();
						pub.publish(mode, value, context);
						super.publishInternal(mode, value, context);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}

		}
		else
		{
			super.publishInternal(mode, value, context);
		}
	}
}
