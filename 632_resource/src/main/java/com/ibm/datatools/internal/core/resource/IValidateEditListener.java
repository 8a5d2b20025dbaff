package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Told when the workspace starts and ends asking whether the file of a data model resource it is
 * registered for may be edited (which may check the file out and so change it on disk).
 */
public interface IValidateEditListener {

	void validateEditStart(Resource resource);

	void validateEditEnd(Resource resource);
}
