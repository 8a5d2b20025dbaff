/*
 * Contract for one editing control in a property section. It is refreshed from a model object,
 * enabled, highlighted or made read-only, and it exposes its control, its active state and the
 * feature it edits.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Control;

public interface IGUIElement {
	public void update(SQLObject sqlObject, boolean refreshFeatureLabel);
	public void update(EObject theObject, boolean refreshFeatureLabel);
	public void EnableControls(boolean enable);
	public boolean IsActive();
	public Control getAttachedControl();
	public EStructuralFeature getElementFeature(); //Will allow us to check if passed in Feature needs to be processed.
	public void setFeatureHighlight(boolean highlight);
	public void setReadOnly(boolean readOnly);
}
