/*
 * Accepts drops of tables, and of schemas that hold at least one table, on physical data diagrams.
 * Each schema is replaced by its tables before the base listener builds the drop request. The
 * whole drop is refused when any dragged object lies in a database whose vendor differs from the
 * diagram's.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.datanotation.DataDiagramKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Drop listener for physical ER diagrams: tables, and schemas as the tables they hold, dragged from the
 * explorers; objects of a model of another database vendor than the diagram's are refused.
 */
public class ERDropListener extends ERDiagramDropListener {

	protected ERDropListener(String[] acceptedTypeIdentifiers) {
		super(acceptedTypeIdentifiers);
	}

	protected DataDiagramKind getSupportedKind() {
		return DataDiagramKind.PHYSICAL_LITERAL;
	}

	protected boolean isSupportedType(Object current) {
		// A schema with no tables is refused here, so canSupport rejects any drag that includes
		// one.
		return current instanceof Table || (current instanceof Schema && !((Schema) current).getTables().isEmpty());
	}

	protected List addSQLObjectSelection(SQLObject obj) {
		if (obj instanceof Schema) {
			// The schema's table list is copied, so a schema of three tables puts three tables
			// into the drop request.
			return new ArrayList(((Schema) obj).getTables());
		}
		List list = new ArrayList();
		list.add(obj);
		return list;
	}

	protected boolean isCrossModelReferenceDBVendorSame(IStructuredSelection sSelection, DiagramEditPart editPart) {
		// Objects with no database, or a diagram with none, skip the vendor check; a single
		// mismatch refuses the drop.
		Database shown = SQLObjectUtilities.getDatabase(editPart.getDiagramView().getElement());
		for (Iterator it = sSelection.iterator(); it.hasNext();) {
			Object next = it.next();
			Database dropped = next instanceof EObject ? SQLObjectUtilities.getDatabase((EObject) next) : null;
			if (shown != null && dropped != null && !String.valueOf(shown.getVendor()).equals(dropped.getVendor())) {
				return false;
			}
		}
		return true;
	}
}
