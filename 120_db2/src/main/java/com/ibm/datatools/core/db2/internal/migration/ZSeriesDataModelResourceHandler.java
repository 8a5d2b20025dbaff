package com.ibm.datatools.core.db2.internal.migration;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandlerImpl;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Resource handler for zSeries models saved before DTP_2010_10.
 * <p>
 * Generic DB2 columns and distinct user-defined types found in such models
 * are replaced by their zSeries counterparts.
 */
public class ZSeriesDataModelResourceHandler extends DataModelResourceHandlerImpl
{

	/**
	 * Models at or after this version are left untouched by postLoad; only older models go through
	 * migration.
	 */
	protected final ModelVersion VERSION_OF_LATEST_METAMODEL_CHANGE = ModelVersion.DTP_2010_10;

	protected EObjectMapper getEObjectMapper()
	{
		return new ZSeriesObjectMapper();
	}

	@Override
	public void postLoad(XMLResource resource)
	{
		// check if this handler should be used
		ModelVersion resourceVersion = ModelHelper.getModelVersion(resource);
		// An older model falls through to the default logic; an equal or newer one is skipped, so
		// a current model is never migrated twice.
		if (resourceVersion.compareTo(VERSION_OF_LATEST_METAMODEL_CHANGE) < 0)
		{
			// "use the default logic"
			super.postLoad(resource);
		}

	}

	// maps generic DB2 objects to the zSeries objects that replace them
	protected class ZSeriesObjectMapper extends EObjectMapper
	{
		public ZSeriesObjectMapper()
		{
			ZSeriesDataModelResourceHandler.this.super();
		}

		/**
		 * Adds at most one pair per object, so the old and new lists stay the same length and
		 * index i in one matches index i in the other.
		 */
		public void process(EObject object)
		{
			// check if the object needs to be migrated, and add the
			// old&new object to the appropriate locations
			if (object instanceof DB2Column && !(object instanceof ZSeriesColumn))
			{
				oldEObjects.add(object);
				newEObjects.add(ZSeriesFactory.eINSTANCE.createZSeriesColumn());
			}
			else
			{
				// The else keeps a column from also being taken as a type, giving each object at
				// most one replacement.
				if (object instanceof DistinctUserDefinedType && !(object instanceof ZSeriesDistinctUserDefinedType))
				{
					oldEObjects.add(object);
					newEObjects.add(ZSeriesFactory.eINSTANCE.createZSeriesDistinctUserDefinedType());
				}
			}

		}

		public int size()
		{
			return oldEObjects.size();
		}

		public EObject getOldEObject(int location)
		{
			return (EObject) oldEObjects.get(location);
		}

		public EObject getNewEObject(int location)
		{
			return (EObject) newEObjects.get(location);
		}
	}

}
