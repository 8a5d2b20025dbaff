package com.ibm.datatools.deployment.provider.purequery.util;

import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;
import com.ibm.datatools.deployment.provider.purequery.model.ModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The static bind artifacts of a selection: its capture XML files, and its Java files of annotated
 * interfaces (by their primary type).
 */
public class PureQueryProviderUtil {
	/** @return true for the file extensions of static bind artifacts (pdqxml, xml) */
	public static boolean isPureQueryXml(String extension) {
		return "pdqxml".equalsIgnoreCase(extension) || "xml".equalsIgnoreCase(extension); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static List<IPureQueryStaticBindArtifact> getPureQueryArtifactsFromSelection(IStructuredSelection selection) {
		List<IPureQueryStaticBindArtifact> artifacts = new ArrayList<IPureQueryStaticBindArtifact>();
		for (Object o : selection.toList()) {
			if (o instanceof ICompilationUnit) {
				if (((ICompilationUnit) o).findPrimaryType() != null) {
					artifacts.add(ModelFactory.eINSTANCE.createIPureQueryStaticBindArtifact((ICompilationUnit) o));
				}
				continue;
			}
			IFile file = o instanceof IFile ? (IFile) o
					: o instanceof IAdaptable ? ((IAdaptable) o).getAdapter(IFile.class) : null;
			if (file != null && isPureQueryXml(file.getFileExtension())) {
				artifacts.add(ModelFactory.eINSTANCE.createIPureQueryStaticBindArtifact(file));
			}
		}
		return artifacts;
	}
}
