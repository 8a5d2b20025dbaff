/*
 * Adapts a selection to the SQL model object that a physical-model transform can work on, and
 * turns reference strings back into model objects. A selection becomes, in this order, whatever
 * the EMF metatype adapts it to, or else the first Database or Schema under a physical database
 * model node, then the semantic element behind a diagram View, and finally that object only if it
 * is an SQLObject.
 */
package com.ibm.datatools.transform.pdm.metatype;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.xtools.transform.core.metatype.EMFMetatype;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

public class PhysicalMetatype extends EMFMetatype {
	@Override
	public Object adaptSelection(Object selection) {
		SQLObject sqlObj = null;
		EObject eobj = (EObject) super.adaptSelection(selection);

		// Only when the inherited adaptation fails does a model node fall back to its children;
		// the first Database or Schema in child order wins.
		if (eobj == null && selection instanceof PhysicalDatabaseModel){
			PhysicalDatabaseModel pdm = (PhysicalDatabaseModel) selection;
			Iterator modelContentIterator = pdm.getChildren().iterator();
			while(modelContentIterator.hasNext()){
				Object obj = modelContentIterator.next();
				if (obj != null){
					if (obj instanceof Database){
						eobj = (Database)obj;
						break;
					}
					else if (obj instanceof Schema){
						eobj = (Schema)obj;
						break;
					}
				}
			}
		}
		// Diagram views are unwrapped to the element they show, so a selected shape resolves to
		// its table or schema.
		if (eobj instanceof View) {
			eobj = (EObject) ((View) eobj).getElement();
		}
		// Anything that is not an SQLObject gives null.
		if (eobj instanceof SQLObject)
			sqlObj = (SQLObject) eobj;
		return sqlObj;
	}

	@Override
	public String getReference(Object dataObject) {
		return super.getReference(dataObject);
	}

	public Object resolveReference(String refString) {
		EObject dataOjbect = null;
		URI uri = URI.createURI(refString);
		// The URI is resolved in the shared DataToolsPlugin resource set, with its resource loaded
		// on demand.
		dataOjbect = DataToolsPlugin.getDefault().getResourceSet().getEObject(uri, true);
		return dataOjbect;
	}

	@Override
	public String getDisplayName(Object dataObject) {
		return super.getDisplayName(dataObject);
	}
	

	
}
