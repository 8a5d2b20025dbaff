/*
 * Migrates zSeries data model resources after they load, based on the model version recorded in
 * each resource. Resources older than the latest metamodel change go through the inherited
 * migration, and this class supplies the mapper that pairs plain DB2 columns and distinct types
 * with new zSeries instances. Resources older than the generation-type change also have every
 * column with no explicit generation type set to BY DEFAULT. The two checks are independent, so an
 * old enough resource gets both, and the inherited step runs first.
 */
package com.ibm.datatools.core.db2.zseries.forwardmigration;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandlerImpl;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.util.DB2ModelSwitch;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * This class is responsible for converting elements of the model to DB2
 * specific extended classes.
 * 
 */
public class ZSeriesDataModelResourceHandler extends DataModelResourceHandlerImpl {

	/**
	 * Resources whose recorded version is below this go through the inherited postLoad.
	 */
	protected final ModelVersion VERSION_OF_LATEST_METAMODEL_CHANGE = ModelVersion.DTP_2010_10;

	/**
	 * Resources whose recorded version is below this get the generation-type change in
	 * fixGenerationType.
	 */
	protected final ModelVersion VERSION_OF_DBTS_REF_FIX = ModelVersion.DTP_2011_4Q;
	
	/**
	 * Get the EObject mapper that will convert elements of the model to
	 * DB2-specific extended classes.
	 * 
	 * @return The EObject mapper for DB2 (not null)
	 */
	@Override
	protected EObjectMapper getEObjectMapper() {
		return new ZSeriesObjectMapper();
	}
	

	@Override
	public void postLoad(XMLResource resource) {		
		
		ModelVersion resourceVersion = ModelHelper.getModelVersion(resource);
		
		if (resourceVersion.compareTo(VERSION_OF_LATEST_METAMODEL_CHANGE) < 0) {
			super.postLoad(resource);
		}
		
		if (resourceVersion.compareTo(VERSION_OF_DBTS_REF_FIX) < 0) {
			fixGenerationType(resource);
		}
		
		
	}
	
	/**
	 * Only a DataModelResource can report whether a feature was explicitly set, so other resource
	 * types are left untouched.
	 */
	private void fixGenerationType(XMLResource xmlResource) {
		if(!(xmlResource instanceof DataModelResource)){
			return;
		}
		
		final DataModelResource resource = (DataModelResource)xmlResource;

		final List<DB2Column> columnsNotExplicitlySet = new LinkedList<DB2Column>();
		
		// Matches DB2Column and its subclasses, and each column is checked only for the
		// generation-type feature.
		DB2ModelSwitch columnVisitor = new DB2ModelSwitch(){
			public Object caseDB2Column(DB2Column column) {
				if(!resource.isExplicitlySet(column, DB2ModelPackage.Literals.DB2_COLUMN__GENERATION_TYPE)){
					columnsNotExplicitlySet.add(column);
				}
				return super.caseDB2Column(column);
			}
		};
		
		// Columns are only collected during the walk and are changed after it ends, so the tree is
		// not modified while the iterator is open.
		for (TreeIterator<EObject> resourceItr = (TreeIterator<EObject>)resource.getAllContents();
			resourceItr.hasNext();) {
			EObject eObject = (EObject)resourceItr.next();
			columnVisitor.doSwitch(eObject);
		}
		

		for(DB2Column column : columnsNotExplicitlySet){
			column.setGenerationType(GenerateType.BY_DEFAULT_LITERAL);
		}
	}

	/**
	 * Keeps two lists in step: index i of newEObjects holds the replacement for index i of
	 * oldEObjects.
	 */
	protected class ZSeriesObjectMapper extends EObjectMapper {

		public ZSeriesObjectMapper() {
			// Qualified superclass constructor call, needed because EObjectMapper is an inner
			// class bound to an enclosing handler instance.
			ZSeriesDataModelResourceHandler.this.super();
		}

		public void process(EObject eObject) {
			// Objects that are already zSeries types are skipped, so a resource that was migrated
			// before adds no pairs.
			if (eObject instanceof DB2Column && !(eObject instanceof ZSeriesColumn))
			{
				oldEObjects.add(eObject);
				newEObjects.add(ZSeriesFactory.eINSTANCE.createZSeriesColumn());
			}
			else if(eObject instanceof DistinctUserDefinedType && !(eObject instanceof ZSeriesDistinctUserDefinedType)) {
				oldEObjects.add(eObject);
				newEObjects.add(ZSeriesFactory.eINSTANCE.createZSeriesDistinctUserDefinedType());
			}			
		}

		/**
		 * Equals the size of newEObjects as well, because process always adds to both lists
		 * together.
		 */
		public int size() {
			return oldEObjects.size();
		}

		public EObject getOldEObject(int location) {
			return (EObject) oldEObjects.get(location);
		}

		public EObject getNewEObject(int location) {
			return (EObject) newEObjects.get(location);
		}

	}
	
}
