/*
 * Loads the plug-in's own plugin.xml into a private extension registry, next to a stub declaration
 * of the modelingAssistantProviders point, and makes that registry the default. It then asks
 * ModelingAssistantService about a bare entity. The checks cover the relationship types offered
 * from an entity as source, whether an identifying relationship's target types are provided, and
 * the popup bar types.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.db.models.logical.LogicalDataModelFactory;

/**
 * The modelling assistant of logical IE diagrams, as the plug-in registers it: a connection from an entity may be
 * any of the six logical relationship kinds with an entity at its other end; popup bars get nothing from it.
 */
class EntityAssistantProviderTest {

	@Test
	void aConnectionFromAnEntityIsALogicalRelationshipToAnEntity() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Declares the extension point under contributor org.eclipse.gmf.runtime, so contributions
		// to modelingAssistantProviders in that namespace have a point to attach to.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"modelingAssistantProviders\" name=\"assistants\"/></plugin>" //$NON-NLS-1$
				.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor("org.eclipse.gmf.runtime"), false, null, null, token); //$NON-NLS-1$
		// Finds plugin.xml relative to the code source the provider's classes are loaded from.
		URL classes = EntityAssistantProvider.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL(classes, "plugin.xml").openStream()) { //$NON-NLS-1$
			// The contributor is named after the ui bundle, so its contributions belong to that
			// namespace.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.diagram.logical.ie.ui"), false, null, null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}

		IAdaptable entity = new EObjectAdapter(LogicalDataModelFactory.eINSTANCE.createEntity());
		// A fresh service instance in an anonymous subclass gives access to executeAll, which
		// collects the answer of each provider that takes part.
		List<?> answers = new ModelingAssistantService() {
			List<?> all() {
				return executeAll(new GetRelTypesOnSourceOperation(entity));
			}
		}.all();
		// Exactly one provider answered, and its single answer is the six relationship types in
		// the order checked below.
		assertEquals(1, answers.size());
		assertEquals(Arrays.asList(IELogicalType.GENERALIZATION, IELogicalType.IDENTIFYING, IELogicalType.NON_IDEN_MANDATORY,
				IELogicalType.NON_IDEN_ONE2ONE, IELogicalType.NON_IDEN_OPTIONAL, IELogicalType.NON_SPECIFIC), answers.get(0));
		// provides is asked of the shared service instance, which here reads the same default
		// registry.
		assertTrue(ModelingAssistantService.getInstance().provides(new GetTypesForTargetOperation(entity, IELogicalType.IDENTIFYING)));
		assertTrue(ModelingAssistantService.getInstance().getTypesForPopupBar(entity).isEmpty());
	}
}
