package com.ibm.datatools.xtools.compare.ui.internal.itemprovider;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.xtools.comparemerge.diagram.notation.itemprovider.DiagramItemLabelAdapter;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

public class DatatoolsItemLabelAdapter extends DiagramItemLabelAdapter{

/** Reference to the project explorer label provider. */
private ProjectExplorerLabelProvider labelProvider;

/** Reference to the reflective item provider. */
private ReflectiveItemProvider reflectiveProvider;

/**
 * The reflective provider shares this adapter factory, so its own lookups come back to the shared
 * label adapter.
 */
public DatatoolsItemLabelAdapter(AdapterFactory adapterFactory) {
super(adapterFactory);
labelProvider = new ProjectExplorerLabelProvider();
reflectiveProvider = new ReflectiveItemProvider(adapterFactory);
}

/**
 * Returns the type string (the EClass name) of the specified EObject.
 * 
 * @param addedObject
 *            The EObject that changed.
 * 
 * @return The type string from the specified EObject.
 */
protected String getEObjectTypeString(EObject addedObject) {
return addedObject.eClass().getName();
}

/*
 * (non-Javadoc)
 * 
 * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getImage(java.lang.Object)
 */
public Object getImage(Object object) {
// The order is project explorer provider, then the diagram superclass, then the reflective
// provider, and the first non-null image wins.
Object image = labelProvider.getImage(object);
if (image == null) {
image = super.getImage(object);
if (image == null) {
image = reflectiveProvider.getImage(object);
}
}
return image;
}

/*
 * (non-Javadoc)
 * 
 * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getText(java.lang.Object)
 */
public String getText(Object object) {
String label = getTypedObjectName(object);

return label;

}

/**
 * Returns the typed object name, i.e the label will include the element model type
 * details.
 * @param object the object to label
 * @return the typed label
 */
public String getTypedObjectName(Object object) {
String label = null;

if (object instanceof DataDiagram) {
label = ((DataDiagram)object).getName();
} else {
label = labelProvider.getText(object);
}

// Only EObjects that are not EAttribute or EReference get the type prefix, so a table named ORDERS
// of class Table becomes "<Table>ORDERS".
if (label != null && label.length() > 0 && object instanceof EObject && ! (object instanceof EAttribute) && !(object instanceof EReference)) {
String type = getEObjectTypeString((EObject) object);
label = '<' + type + '>' + label;
} else if (label == null || label.length() == 0) {
// The label provider failed.
// Try the reflective one.
label = reflectiveProvider.getText(object);
// A label found by the reflective or superclass provider is returned without the type prefix.
if (label == null || label.length() == 0) {
// Both providers have failed. Fallback to the DiagramItemLabelAdapter one.
label = super.getText(object);
}
}

return label;

}

/**
 * Handles the rendering of an object that may be a proxy.
 * @param object the object that may be a proxy
 * @return the name taken from the proxy URI fragment, or <code>null</code>
 */
public String handleProxyRendering(Object object)
{
String objname = null;

// objname is always null here, so this test reduces to the instanceof check.
if ((objname == null || objname.length() == 0) &&
    (object instanceof InternalEObject))
{
InternalEObject eObject = (InternalEObject) object;
if (eObject.eIsProxy())
{
String fragment = URI.decode(eObject.eProxyURI().fragment());
if (fragment != null)
{
String name = new Path(fragment).lastSegment();
// A name is returned only when the last path segment ends in "?", with that character removed, so
// "T1?" gives "T1"; any other proxy name gives null.
if(name.endsWith("?"))
{
	name = name.substring(0, name.length() - 1);
 objname = name;
}
}
}
}
return objname;
}

/**
 * Return a label that's prepended to the object name. Delegates to the superclass.
 * 
 * @param object
 *            Object for which a label must be supplied.
 * @return String A label to be prepended to the object name.
 */
protected String getExtendedObjectNamePre(Object object) {
    return super.getExtendedObjectNamePre(object);
}

/**
 * Return the object name with its qualifier and type. Delegates to the superclass.
 * 
 * @param object
 *            Object for which a label must be supplied.
 * @return String The object name with qualifier and type.
 */
protected String getObjectNameWithQualAndType(Object object) {
    return super.getObjectNameWithQualAndType(object);
}

}
