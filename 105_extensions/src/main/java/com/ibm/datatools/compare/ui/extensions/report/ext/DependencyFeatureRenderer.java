package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Custom pretty print to spell out the dependency object names
 */
public class DependencyFeatureRenderer implements IFeatureRenderer {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		if("targetEnd".equals(feature.getName()))
			return getTargetEnd(data, feature, value);

		return null;
	}

	private String getTargetEnd(EObject data, EStructuralFeature feature, Object value) {
		// Null data gives null. Non-Dependency data gives an empty string.
		if(null == data)
			return null;
		
		StringBuffer buf = new StringBuffer();
		
		if(data instanceof Dependency) {
			EObject endObj = null;
			if (null != value) {
				// A value that is not an EObject is shown through toString, without a schema
				// qualifier.
				if(value instanceof EObject)
					endObj = (EObject)value;
				else
					return value.toString();
			}
			else {
				endObj = ((Dependency)data).getTargetEnd();
			}
			// A null end object renders as an empty string, since it has neither qualifier nor
			// name.
			buf.append(getFullyQualifiedName(endObj));
		}
		
		return buf.toString();
	}

	/**
	 * @param eobj
	 * @return the name, prefixed by the schema name where one is found
	 */
	private String getFullyQualifiedName(EObject eobj) {
		StringBuffer buf = new StringBuffer();
		String qualifier = getQualifier(eobj);
		// A table T1 in schema S gives "S.T1". An object without getSchema gives just "T1".
		if (qualifier != null)
			buf.append(qualifier).append("."); //$NON-NLS-1$
		
		if(eobj instanceof ENamedElement)
			buf.append(((ENamedElement) eobj).getName());

		return buf.toString();
	}

	/**
	 * Looks up the schema name through a getSchema method, if the object has one,
	 * so only objects qualified by a Schema (tables, views etc.) get a qualifier.
	 * 
	 * @param eobj
	 * @return the schema name or null
	 */
	private String getQualifier(EObject eobj) {
		String name = null;
		if(null == eobj)
			return name;
		
		// Try to get schema name out using reflection
		Class<?> clazz = eobj.getClass();
		// Any lookup or invocation failure means no qualifier rather than an error. getMethod
		// finds only public methods, inherited ones included.
		try {
			Method method = clazz.getMethod("getSchema"); //$NON-NLS-1$
			Object result = method.invoke(eobj);
			// A getSchema result that is null or not a Schema also leaves no qualifier.
			if(result instanceof Schema) {
				name = ((Schema)result).getName();
			}
		} catch (NoSuchMethodException e) {
		} catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		}
		
		return name;
	}
}
