package com.ibm.datatools.db2.zseries.storage.provider;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.CloneUtil;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Reverse engineers objects of a z/OS catalog database into a model database: each object is read
 * whole from the catalog and cloned into the container that stands for its catalog container
 * (e.g. the schema of the same name), which is made when the model has none.
 */
public class ZSeriesDatabaseRE extends ZSeriesRE {

	public void reverseEngineer(Database database, int options, EObject[] objectsToRE, IProgressMonitor monitor) {
		this.monitor = monitor;
		resetBatchLoadPropertyForObjects(objectsToRE);
		buildVertex(objectsToRE, database);
		cloneStorage(database);
	}

	/**
	 * Copies into the database the catalog's database instances (with their table spaces),
	 * storage groups and VCATs that its objects refer to, and points the references at the copies: the
	 * model's file holds only what the model contains.
	 */
	protected void cloneStorage(Database database) {
		Map<EObject, EObject> map = new HashMap<EObject, EObject>();
		for (boolean cloned = true; cloned;) {
			List<EObject> roots = new ArrayList<EObject>(ContainmentServiceImpl.INSTANCE.getAllContainedElements(database));
			roots.add(database);
			Map<EObject, Collection<EStructuralFeature.Setting>> references = EcoreUtil.ExternalCrossReferencer.find(roots);
			List<EObject> sources = new ArrayList<EObject>();
			// a database instance with its storage group, and that with its VCAT, in one copy
			for (EObject referenced : references.keySet())
				for (EObject source = referenced instanceof ZSeriesTableSpace ? ((ZSeriesTableSpace) referenced).getDatabaseInstance() : referenced;
						source instanceof ZSeriesDatabaseInstance || source instanceof ZSeriesStorageGroup || source instanceof ZSeriesVCAT;
						source = source instanceof ZSeriesDatabaseInstance ? ((ZSeriesDatabaseInstance) source).getStorageGroup()
								: source instanceof ZSeriesStorageGroup ? ((ZSeriesStorageGroup) source).getVcat() : null)
					if (!map.containsKey(source) && !sources.contains(source))
						sources.add(source);
			EObject[] targets = new EObject[sources.size()];
			Arrays.fill(targets, database);
			CloneUtil.cloneWithElementMap(targets, sources.toArray(new EObject[sources.size()]), map);
			for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : references.entrySet())
				if (map.get(entry.getKey()) != null)
					for (EStructuralFeature.Setting setting : entry.getValue())
						EcoreUtil.replace(setting, entry.getKey(), map.get(entry.getKey()));
			cloned = !sources.isEmpty();
		}
	}

	/**
	 * Reads again the catalog objects about to be reverse engineered.
	 */
	public void prepareLoader(Database database, int options, EObject[] objectsToRE) {
		for (int i = 0; i < objectsToRE.length; i++)
			if (objectsToRE[i] instanceof ICatalogObject)
				((ICatalogObject) objectsToRE[i]).refresh();
	}

	/**
	 * Takes out of the clones the kinds of objects that the load options leave out: 0x800
	 * authorization ids, 0x10 routines, 0x20 user-defined types, 0x40 sequences, 0x8 tables, 0x100
	 * views, 0x2 triggers, 0x1 indexes.
	 */
	public void removeNeedlessObjects(EObject[] clonedObjects, int options) {
		for (int i = 0; i < clonedObjects.length; i++) {
			if (clonedObjects[i] instanceof Database) {
				if ((options & 0x800) == 0x800)
					((Database) clonedObjects[i]).getAuthorizationIds().clear();
			} else if (clonedObjects[i] instanceof Schema) {
				Schema schema = (Schema) clonedObjects[i];
				if ((options & 0x10) == 0x10)
					schema.getRoutines().clear();
				if ((options & 0x20) == 0x20)
					schema.getUserDefinedTypes().clear();
				if ((options & 0x40) == 0x40)
					schema.getSequences().clear();
				for (Iterator iter = schema.getTables().iterator(); iter.hasNext();) {
					Table table = (Table) iter.next();
					if (((options & 0x100) == 0x100 && table instanceof ViewTable) || ((options & 0x8) == 0x8 && table instanceof BaseTable))
						iter.remove();
					else {
						if ((options & 0x2) == 0x2)
							table.getTriggers().clear();
						if ((options & 0x1) == 0x1)
							table.getIndex().clear();
					}
				}
			}
		}
	}

	/**
	 * Clones the objects that the model does not hold yet into their containers in the database.
	 */
	protected void buildVertex(EObject[] vertexObjects, SQLObject parent) {
		List<SQLObject> objects = new ArrayList<SQLObject>();
		for (int i = 0; i < vertexObjects.length; i++)
			if (vertexObjects[i] instanceof SQLObject)
				objects.add((SQLObject) vertexObjects[i]);
		loadCatalogObject(objects);
		LinkedHashMap<EObject, EObject> map = new LinkedHashMap<EObject, EObject>();
		for (SQLObject object : objects) {
			EObject container = createHierarchy(object, (Database) parent);
			if (containCurrent(container, object) == null)
				map.put(object, container);
		}
		List<EObject> targets = new ArrayList<EObject>(map.values());
		List<EObject> sources = new ArrayList<EObject>(map.keySet());
		CloneUtil.clone(targets.toArray(new EObject[targets.size()]), sources.toArray(new EObject[sources.size()]));
	}

	/**
	 * Reads the objects whole from the catalog.
	 */
	protected void loadCatalogObject(List<SQLObject> objects) {
		for (SQLObject object : objects) {
			if (monitor != null && monitor.isCanceled())
				return;
			CatalogLoadUtil.load(object, monitor, 1);
		}
	}

	/**
	 * The container in the target database that stands for the catalog container of the source:
	 * the catalog containers up to the database are found in the target by name, or made there.
	 */
	protected EObject createHierarchy(EObject source, Database target) {
		List<EObject> containers = new ArrayList<EObject>();
		for (EObject container = source.eContainer(); container != null && !(container instanceof Database); container = container.eContainer())
			containers.add(container);
		EObject current = target;
		for (int i = containers.size(); --i >= 0;) {
			EObject container = containers.get(i);
			EObject existing = containCurrent(current, container);
			if (existing == null) {
				existing = EcoreUtil.create(container.eClass());
				((SQLObject) existing).setName(((SQLObject) container).getName());
				add(current, container.eContainmentFeature(), existing);
			}
			current = existing;
		}
		return current;
	}

	/**
	 * The object of the container that has the child's name and kind, in the feature that holds
	 * the child in its catalog container (a schema: the database's schemas, which hold it outside
	 * EMF's containment); null when there is none.
	 */
	protected EObject containCurrent(EObject container, EObject child) {
		EStructuralFeature feature = child instanceof Schema ? SQLSchemaPackage.eINSTANCE.getDatabase_Schemas() : child.eContainmentFeature();
		if (feature == null || !(child instanceof SQLObject) || container.eClass().getEAllStructuralFeatures().indexOf(feature) < 0)
			return null;
		String name = ((SQLObject) child).getName();
		Object value = container.eGet(feature);
		if (value instanceof EList) {
			for (Iterator iter = ((EList) value).iterator(); iter.hasNext();) {
				EObject current = (EObject) iter.next();
				if (current.eClass() == child.eClass() && name != null && name.equals(((SQLObject) current).getName()))
					return current;
			}
			return null;
		}
		return value instanceof SQLObject && ((EObject) value).eClass() == child.eClass() && name != null
				&& name.equals(((SQLObject) value).getName()) ? (EObject) value : null;
	}

	private static void add(EObject container, EStructuralFeature feature, EObject child) {
		if (feature.isMany())
			((EList) container.eGet(feature)).add(child);
		else
			container.eSet(feature, child);
	}
}
