// Stands in for JET's IJETBundleDescriptor (org.eclipse.jet.transform): a transform as its plug-in declares it (its callers only ask whether there is one).
package org.eclipse.jet.transform;

public interface IJETBundleDescriptor {
}
