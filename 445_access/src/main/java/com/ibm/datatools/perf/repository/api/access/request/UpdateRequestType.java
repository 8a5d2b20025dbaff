package com.ibm.datatools.perf.repository.api.access.request;

/**
 * \if UMLDoc The concrete type of IUpdateRequest represented by the
 * object.
 * \endif
 */
public enum UpdateRequestType {
	/**
	 * \if UMLDoc Simple update request, used for IDataAccessService.
	 * \endif
	 */
	SIMPLE_REQUEST,
	/**
	 * \if UMLDoc pureQuery update request, used for
	 * IPureQueryDataAccessService.
	 * \endif
	 */
	PUREQUERY_REQUEST,
	/**
	 * \if UMLDoc end-to-end update request used for
	 * IE2EDataAccessService.
	 * \endif
	 */
	ENDTOEND_REQUEST
}
