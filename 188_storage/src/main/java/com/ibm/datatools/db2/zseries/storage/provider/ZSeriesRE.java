package com.ibm.datatools.db2.zseries.storage.provider;

import com.ibm.datatools.core.re.DBReverseProvider;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;

/**
 * This class represents the points of entry into DBTools Reverse Engineering 
 */
public abstract class ZSeriesRE implements DBReverseProvider {

	protected IProgressMonitor monitor;


	/**
	 * Process reverse engineering.
	 */
	abstract public void reverseEngineer(Database database, int options,
			EObject[] objectsToRE, IProgressMonitor monitor);

	/**
	 * Build the vertex of objects in reverse engineering targets, e.g. databases and subsystems.
	 */
	abstract protected void buildVertex(EObject[] vertexObjects,
			SQLObject parent);

	/**
	 * Reset the batch_load property of all objects so they can be cloned again
	 *  
	 * @param objectsToRE The objects whose catalog databases are reset
	 */
	protected void resetBatchLoadPropertyForObjects(EObject[] objectsToRE) {
		// Each catalog database reached is reset, once for each object that points to it.
		Database db = null;
		for (int i = 0; i < objectsToRE.length; i++) {
			if (objectsToRE[i] instanceof ICatalogObject) {
				db = ((ICatalogObject) objectsToRE[i]).getCatalogDatabase();
				if (db != null) {
					if (db instanceof ZSeriesCatalogDatabase) {
						// set the batch_load of all objects to false
						resetBatchLoadProperty(db);
					}
				}
			}
		}
	}

	/**
	 * Only LOAD_PROPERTY annotations get BATCH_LOAD set to false, so the database loads again on
	 * the next pass.
	 */
	private void resetBatchLoadProperty(EObject db) {
		if (! (db instanceof SQLObject)) return;
		try {
			EAnnotation eAnnotation;
			// The annotation is removed and added again while this iterator walks the same list.
			// Any exception from that is ignored, and the rest of the list is then left as it is.
			for(Iterator iter = ((SQLObject)db).getEAnnotations().iterator();iter.hasNext();){
				eAnnotation = (EAnnotation) iter.next();
				String source;
				if (null != (source = eAnnotation.getSource()))
					if (source.equals("LOAD_PROPERTY")) //$NON-NLS-1$
					{
						((SQLObject)db).getEAnnotations().remove(eAnnotation);
						eAnnotation.getDetails().put("BATCH_LOAD", //$NON-NLS-1$
								new Boolean(false).toString());
						((SQLObject)db).getEAnnotations().add(eAnnotation);
					}
			}
		} catch (Exception rte) { }
	}

}
