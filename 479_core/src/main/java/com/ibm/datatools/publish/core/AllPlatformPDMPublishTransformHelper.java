/*
 * Merges the LUW and zSeries publish helpers behind one IPlatformPDMPublishTransform. Type
 * detection tries LUW first and asks zSeries only when LUW answers "Unknown". Hot spots count as
 * supported if either helper supports the element, and sub-node creation runs LUW then zSeries on
 * the same document. getInstance fills the static helpers, so it must run before any instance
 * method.
 */
package com.ibm.datatools.publish.core;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Combines the LUW and zSeries publish transform helpers.
 */
public class AllPlatformPDMPublishTransformHelper implements
		IPlatformPDMPublishTransform {
	private PhysicalModelPublishTransfrom _parent = null;

	private static AllPlatformPDMPublishTransformHelper _instance = null;
	private static IPlatformPDMPublishTransform _luwHelper = null;
	private static IPlatformPDMPublishTransform _zsHelper = null;

	public AllPlatformPDMPublishTransformHelper(
			PhysicalModelPublishTransfrom parent) {
		_parent = parent;
	}

	public static AllPlatformPDMPublishTransformHelper getInstance(
			PhysicalModelPublishTransfrom parent) {
		// Only the first call builds the instance and both helpers; later calls return that
		// instance and ignore their parent argument.
		if (_instance == null) {
			_instance = new AllPlatformPDMPublishTransformHelper(parent);
			_luwHelper = LUWPublishTransformHelper.getInstance(parent);
			_zsHelper = ZSeriesPublishTransformHelper.getInstance(parent);
		}
		return _instance;
	}

	public String determineSupportedType(Object obj) {
		String result = _luwHelper.determineSupportedType(obj);
		if (result.equals("Unknown")) {
			result = _zsHelper.determineSupportedType(obj);
		}
		return result;

	}

	public boolean isHotSpotSupported(EObject semanticElement) {
		boolean result = false;
		if (_luwHelper.isHotSpotSupported(semanticElement)
				|| _zsHelper.isHotSpotSupported(semanticElement)) {
			result = true;
		}
		return result;
	}

	public void createSubNodesAndProperties(String myType, Document doc,
			Element properties, EObject ne) {
		_luwHelper.createSubNodesAndProperties(myType, doc, properties, ne);
		_zsHelper.createSubNodesAndProperties(myType, doc, properties, ne);
	}

}
