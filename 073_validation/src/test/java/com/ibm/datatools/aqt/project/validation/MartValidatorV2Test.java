package com.ibm.datatools.aqt.project.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.wst.validation.ValidationEvent;
import org.eclipse.wst.validation.ValidationResult;
import org.eclipse.wst.validation.ValidationState;
import org.eclipse.wst.validation.ValidatorMessage;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Validate on a mart model file: the mart validation helpers run on it and its diagram file beside it; the
 * diagnosis of each helper that finds problems is a message on the diagram file, as severe as all of them.
 */
class MartValidatorV2Test {

	/** A mart validation helper that finds two problems in every mart (its diagnosis of the mart, as EMF's gives one). */
	public static class TwoProblems implements com.ibm.datatools.aqt.utilities.extensionpoints.ValidationHelper {
		public Diagnostic validateMart(IFile diagramFile, IFile modelFile, IProgressMonitor monitor) {
			BasicDiagnostic result = new BasicDiagnostic(Diagnostic.ERROR, "test", 0, "Diagnosis of mart ORDERMART", null); //$NON-NLS-1$ //$NON-NLS-2$
			result.add(new BasicDiagnostic(Diagnostic.ERROR, "test", 0, "Table ORDERS has no primary key.", null)); //$NON-NLS-1$ //$NON-NLS-2$
			result.add(new BasicDiagnostic(Diagnostic.WARNING, "test", 0, "Table ITEMS is not joined.", null)); //$NON-NLS-1$ //$NON-NLS-2$
			return result;
		}
	}

	/** Outside the workbench: an extension registry holding the helper above at the mart validation helper point. */
	@BeforeAll
	static void registry() throws Exception {
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String plugin = "<?xml version=\"1.0\"?><plugin>" //$NON-NLS-1$
				+ "<extension-point id=\"validationHelper\" name=\"helpers\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.ibm.datatools.aqt.validationHelper\"><validationHelper class=\"" //$NON-NLS-1$
				+ TwoProblems.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.aqt"), false, null, null, token); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static Object resource(Class<?> type, String name, Object[] member) {
		return Proxy.newProxyInstance(MartValidatorV2Test.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName": return name; //$NON-NLS-1$
			case "getParent": return member[1]; //$NON-NLS-1$
			case "findMember": return name.equals("ORDERMART") && "default.mart_diagram".equals(args[0]) ? member[0] : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case "findMarkers": return new IMarker[0]; //$NON-NLS-1$
			case "equals": return proxy == args[0]; //$NON-NLS-1$
			case "hashCode": return System.identityHashCode(proxy); //$NON-NLS-1$
			default: return null;
			}
		});
	}

	@Test
	void theDiagnosisOfTheMartIsAMessageOnItsDiagram() {
		Object[] folderMembers = new Object[2];
		IFolder mart = (IFolder) resource(IFolder.class, "ORDERMART", folderMembers); //$NON-NLS-1$
		IFile diagram = (IFile) resource(IFile.class, "default.mart_diagram", new Object[] { null, mart }); //$NON-NLS-1$
		IFile model = (IFile) resource(IFile.class, "default.mart", new Object[] { null, mart }); //$NON-NLS-1$
		folderMembers[0] = diagram;

		ValidationResult result = new MartValidatorV2().validate(new ValidationEvent(model, 0), new ValidationState(),
				new NullProgressMonitor());

		List<String> texts = new ArrayList<String>();
		for (IMessage message : result.getMessages()) {
			assertEquals(diagram, ((ValidatorMessage) message).getResource());
			assertEquals(IMessage.HIGH_SEVERITY, message.getSeverity());
			texts.add(message.getText());
		}
		assertEquals(List.of("Diagnosis of mart ORDERMART"), texts); //$NON-NLS-1$
	}
}
