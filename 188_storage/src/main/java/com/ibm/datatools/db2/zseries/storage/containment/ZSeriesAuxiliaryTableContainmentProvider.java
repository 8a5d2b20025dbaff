/*
 * Places a zSeries auxiliary table in the model tree. Its parent is its schema, held under the
 * schema's tables feature. Its children are the base provider's elements plus the table's indexes.
 */
package com.ibm.datatools.db2.zseries.storage.containment;

import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesAuxiliaryTableContainmentProvider extends AbstractContainmentProvider {

	public ZSeriesAuxiliaryTableContainmentProvider() {
	}

	public Collection getContainedElements(EObject obj) {
		Collection children = super.getContainedElements(obj);
		ZSeriesAuxiliaryTable table = (ZSeriesAuxiliaryTable) obj;
		// The indexes are appended to the collection the base class returns, so they follow its
		// elements. A non-auxiliary-table argument fails at the cast above.
		children.addAll(table.getIndex());
		return children;
	}

	public EObject getContainer(EObject obj) {
		ZSeriesAuxiliaryTable table = (ZSeriesAuxiliaryTable) obj;
		return table.getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return SQLSchemaPackage.eINSTANCE.getSchema_Tables();
	}

	public String getGroupId(EObject obj) {
		return "core.db2.zSeries.ZSeriesAuxiliaryTable";
	}

}
