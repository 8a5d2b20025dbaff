package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.compare.bg.BGUtilities;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Custom pretty print for the details of an EAnnotation.
 */
public class EAnnotationFeatureRenderer implements IFeatureRenderer {

	/**
	 * Placeholder for anything this renderer cannot show. Unlike the other renderers, this one
	 * never returns null.
	 */
	private static final String CANNOT_BE_DETERMINED = "---"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		// Only the "details" feature of an EAnnotation is rendered. Every other case gives "---".
		if("details".equals(feature.getName()) && data instanceof EAnnotation)
			return getAnnotationDetails(value, (EAnnotation)data);
		
		return CANNOT_BE_DETERMINED;
	}

	private String getAnnotationDetails(Object value, EAnnotation annotation) {
		StringBuffer buf = new StringBuffer();
		
		/* 
		 * BG term assignments are not read from the "details" map;
		 * their values are enumerated through BGUtilities instead.
		 */
		if("BG_ASSIGN".equals(annotation.getSource()) || "BG_GOVERNS_ASSIGN".equals(annotation.getSource())) { //$NON-NLS-1$  //$NON-NLS-2$
			// For both BG sources the passed value is ignored. Each term is written as "<BG
			// Term,value>; ".
			Iterator<String> bgiter = BGUtilities.INSTANCE.getAllBGTermValuesFromAnnotation(annotation).iterator();
			while(bgiter.hasNext()){
				String annotationValue = bgiter.next();
				buf.append("<").append("BG Term").append(",").append(annotationValue).append(">; "); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
			}
			
			return buf.toString();
		}
			

		// Each element must be an EStringToStringMapEntryImpl or the cast fails. Entries come out
		// in list order, e.g. "<a,1>; <b,2>; ". A value that is not a List, null included, gives
		// "---".
		if(value instanceof BasicEList<?>) {
			Iterator<?> it = ((BasicEList<?>)value).iterator();
			while(it.hasNext()) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)it.next();
				buf.append("<").append(entry.getKey()).append(",").append(entry.getValue()).append(">; "); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$ 
			}
		}
		// Other list implementations are rendered the same way.
		else if(value instanceof List<?>) {
			Iterator<?> it = ((List<?>)value).iterator();
			while(it.hasNext()) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)it.next();
				buf.append("<").append(entry.getKey()).append(",").append(entry.getValue()).append(">; "); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$ 
			}
		}
		else
			buf.append(CANNOT_BE_DETERMINED);
			
		return buf.toString();
	}

}
