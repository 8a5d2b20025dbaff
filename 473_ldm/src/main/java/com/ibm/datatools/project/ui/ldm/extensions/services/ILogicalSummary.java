package com.ibm.datatools.project.ui.ldm.extensions.services;

import com.ibm.datatools.diagram.core.services.IModelSummary;

/**
 * Summary of a logical data model: how many packages, entities, attributes, domains and
 * generalizations it holds.
 */
public interface ILogicalSummary extends IModelSummary {

	public int getPackageNumber();

	public int getEntityNumber();

	public int getAttributeNumber();

	public int getDomainNumber();

	public int getGeneralizationNumber();
}
