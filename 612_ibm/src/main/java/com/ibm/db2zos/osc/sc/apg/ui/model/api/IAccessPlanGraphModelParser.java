/*
 * Builds an AccessPlanGraphModel from a DOM root element, reporting failure through
 * FailedToParseXMLException rather than a partial model.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

import com.ibm.db2zos.osc.sc.apg.ui.exception.FailedToParseXMLException;

import org.w3c.dom.Element;

public interface IAccessPlanGraphModelParser {

	public AccessPlanGraphModel parseAccessPlanGraphModel(Element pRootElement) throws FailedToParseXMLException;
}
