package com.ibm.datatools.project.ui.search;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * The object a search match stands for, with the field it matched in ("name", "label",
 * "description" or "abbreviation"). For a diagram view the field is that of the model element
 * the view shows.
 */
public class EObjectInfo {

	private final EObject object;
	private String id;
	private Image image;
	private String searchFor;
	private String matchString;
	private String label;

	public EObjectInfo(EObject object) {
		this.object = object;
	}

	public EObject getObject() {
		return object;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public String getSearchFor() {
		return searchFor;
	}

	public void setSearchFor(String searchFor) {
		this.searchFor = searchFor;
	}

	public void setMatchString(String matchString) {
		this.matchString = matchString;
	}

	private EObject getFeatureOwner() {
		if (object instanceof View) {
			EObject semantic = ViewUtil.resolveSemanticElement((View) object);
			if (semantic != null) {
				return semantic;
			}
		}
		return object;
	}

	/**
	 * The feature the match is in, or null when the object has no feature of that name.
	 */
	public EStructuralFeature getFeature() {
		if (searchFor == null || object == null) {
			return null;
		}
		return getFeatureOwner().eClass().getEStructuralFeature(searchFor);
	}

	/**
	 * The current text of the matched field; where the object has no such feature, the text found
	 * when the match was made.
	 */
	public String getMatchedField() {
		EStructuralFeature feature = getFeature();
		if (feature != null) {
			Object value = getFeatureOwner().eGet(feature);
			return value == null ? "" : value.toString(); //$NON-NLS-1$
		}
		return matchString == null ? "" : matchString; //$NON-NLS-1$
	}

	/**
	 * The text the result list shows for this match when the workbench gives none: by default
	 * the matched field.
	 */
	public String getLabel() {
		return label != null ? label : getMatchedField();
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
