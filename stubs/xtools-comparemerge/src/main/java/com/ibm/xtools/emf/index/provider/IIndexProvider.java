// Stand-in for com.ibm.xtools.emf.index.provider.IIndexProvider of another product's model index (not served): finds
// the elements of a model file by their ids.
package com.ibm.xtools.emf.index.provider;

import java.util.Collection;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.emf.index.search.IndexException;

public interface IIndexProvider {

	Collection<EObject> findEObjects(IndexContext context, IFile file, Set<String> ids) throws IndexException;
}
