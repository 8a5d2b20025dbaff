/*
 * Turns an index table realization proxy into a UML component realization, stereotyped as an
 * index, that links a tablespace component to a table's component. The factory accepts only
 * LUWIndexTableRealizationProxyElement instances. doAdapt reads the table and the tablespace
 * component from the proxy and maps the table to its Component through the model mapping service.
 * It then creates the realization through the index table reference provider's modifier.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWIndexTableRealizationRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.UMLPackage;

public class LUWIndexTableRealizationProvider extends ElementVizProvider {

	public static class LUWIndexTableRealizationProviderFactory extends ElementVizProviderFactory {

		public ElementVizProvider getProvider(Object psmElement) {
			return new LUWIndexTableRealizationProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new LUWIndexTableRealizationProvider(vizRef, this);
		}

		protected LUWIndexTableRealizationProviderFactory() {
			super("LUWIndexTableRealization", UMLPackage.eINSTANCE.getComponentRealization()); //$NON-NLS-1$
		}

		protected boolean isProviderForType(Object psmElement) {
			return psmElement instanceof LUWIndexTableRealizationProxyElement;
		}

	}

	public IStructuredReferenceModifier getModifier() {
		return LUWIndexTableRealizationRefProvider.INSTANCE.getStructureModifier();
	}
	
	public EObject doAdapt() {
		// Casts to the base proxy type, which the accepted proxy extends, so both the table and
		// tablespace getters are available.
		LUWTableRealizationProxyElement tableRealizationProxy = (LUWTableRealizationProxyElement) getPsmElement();
		// The table is adapted first so the realization has a Component to point at, using the
		// same shared domain as the other mappings.
		Component tableComponent = (Component) ModelMappingService.getInstance().adapt(
				domain, tableRealizationProxy.getTable(), UMLPackage.eINSTANCE.getComponent());
		Realization tableRealization = createComponentRealization(
				getModifier(), tableRealizationProxy.getTablespaceComponent(), tableComponent);
		if (!tableRealization.isStereotypeApplied(LUWStorageProfile.INDEX)) {
			tableRealization.applyStereotype(LUWStorageProfile.INDEX);
		}
		return tableRealization;
	}

	/**
	 * Reports the proxy's table, not the proxy itself, as the SQL object behind the realization.
	 */
	public SQLObject getSQLObject() {
		return ((LUWTableRealizationProxyElement) getPsmElement()).getTable();
	}
	
	private LUWIndexTableRealizationProvider(
			Object psmElement, 
			ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private LUWIndexTableRealizationProvider(
			StructuredReference vizRef, 
			ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}
	
}
