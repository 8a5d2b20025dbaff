package com.ibm.datatools.transform.ldm.metatype;

import com.ibm.xtools.transform.core.metatype.EMFMetatype;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Metatype for eObjects in the logical data model.
 * Overrides EMF metatype to provide element references and resolution of references.
 * 
 *
 */
public class LogicalMetatype extends EMFMetatype 
{
	public Object adaptSelection(Object selectedObj) 
	{
		// The cast assumes the superclass adapts to an EObject or null; anything else throws
		// ClassCastException.
		EObject ldmObject = (EObject)super.adaptSelection(selectedObj);
		
		// If the selection is a Diagram/View, convert to LDM model object 
		if (ldmObject instanceof View) {
			View view = (View) ldmObject;
			// A diagram view is swapped for its underlying model element, which may be null.
			ldmObject = view.getElement();
		}

		SQLObject logicalElement;
		logicalElement = null;
		
		// Only SQLObject instances are returned; any other selection, including a view with no
		// element, gives null.
		if (ldmObject instanceof SQLObject) {
			logicalElement = (SQLObject) ldmObject;
		}
		return logicalElement;
	}

	
	public String getReference(Object dataObject) 
	{
		return super.getReference(dataObject);
	}


	public Object resolveReference(String refString)
	{
		return super.resolveReference(refString);
	}


	public String getDisplayName(Object dataObject) 
	{				
		return super.getDisplayName(dataObject);
	}
}
