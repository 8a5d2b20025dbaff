/*
 * Abstract JFace wizard that exposes a steps list, a visible-pages list and each filter, sort and
 * mapping page as public fields. Both lists start empty, and the page fields start null.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import java.util.ArrayList;

import org.eclipse.jface.wizard.Wizard;

public abstract class DynamicWizard extends Wizard
{
	public ArrayList steps = new ArrayList();

	public ArrayList visiblePages = new ArrayList();

	public FilterPage costObjectPage;

	public FilterPage accessPathPage;

	public PlanFilterPage planPage;

	public PackageFilterPage packagePage;

	public SortPage sortPage;

	public QueryMonitorDynamicSQLFilterPage qmDynamicSQLPage;

	public QueryMonitorStaticSQLFilterPage qmStaticSQLPage;

	public ApplsrcSQLFilterPage applsrcSQLPage;

	public ApplsrcColumnMappingFilterPage applsrcColmapPage;
}
