/*
 * Exercises the CACServer EMF model through its generated factory and package. Two tests build
 * small containment trees, pass them through saveAndLoad, which writes XMI to a byte buffer and
 * parses it into a second resource, and check attributes and opposite ends on the reloaded copy.
 * Another test converts one enum literal to its name and back through the factory. The last walks
 * every concrete class of the package, sets each single-valued changeable attribute reflectively
 * to a value from sample, and reads it back.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;

class CACServerModelTest {

	@Test
	void serverWithServicesAndConfigurationSavesAndLoads() throws Exception {
		CACServerFactory f = CACServerFactory.eINSTANCE;
		CACServer server = f.createCACServer();
		server.setName("CACSERV");
		server.setIpAddress("127.0.0.1");
		server.setPort("9087");
		Service service = f.createService();
		service.setName("QUERYPROC");
		server.getServices().add(service);
		ConfigRecord record = f.createGlobalRecord();
		record.setName("GLOBAL");
		server.getConfigRecord().add(record);
		// Adding to the server's containment lists fills in each child's container end, so the
		// children report the server without being set themselves.
		assertSame(server, service.getServer());
		assertSame(server, record.getCACServer());

		// The copy is a separate object parsed from XMI, so these checks pass only if each value
		// was written out and read back.
		CACServer copy = (CACServer) saveAndLoad(server);
		assertEquals("9087", copy.getPort());
		assertEquals("QUERYPROC", ((Service) copy.getServices().get(0)).getName());
		assertEquals("GLOBAL", ((ConfigRecord) copy.getConfigRecord().get(0)).getName());
	}

	/** An IMS-to-IMS subscription being defined keeps its mappings, their DBD names and apply types through a save and load. */
	@Test
	void imsToImsTemporarySubscriptionSavesAndLoadsWithItsMappings() throws Exception {
		TempSub_I2I sub = CACServerFactory.eINSTANCE.createTempSub_I2I();
		sub.setName("SUB1");
		sub.setTPsbName("APPLYPSB");
		TempRORM_I2I rm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
		rm.setDbdName("DBDPART");
		rm.setTRMapply(ApplyType.ADDAPTIVE_APPLY_LITERAL);
		sub.getTempRORMs().add(rm);

		TempSub_I2I copy = (TempSub_I2I) saveAndLoad(sub);
		assertEquals("APPLYPSB", copy.getTPsbName());
		TempRORM_I2I copiedRM = (TempRORM_I2I) copy.getTempRORMs().get(0);
		assertEquals("DBDPART", copiedRM.getDbdName());
		assertSame(ApplyType.ADDAPTIVE_APPLY_LITERAL, copiedRM.getTRMapply());
		// The mapping's opposite end has to point at the loaded subscription, not at the original.
		assertSame(copy, copiedRM.getTempSub());
	}

	/** The spill-apply state is written as its name and read back from it. */
	@Test
	void spillApplyStateConvertsToAndFromItsName() {
		EEnum stateType = CACServerPackage.eINSTANCE.getStateType();
		assertEquals("SPILL_APPLY_SPILL", CACServerFactory.eINSTANCE.convertToString(stateType, StateType.SPILL_APPLY_SPILL_LITERAL));
		assertSame(StateType.SPILL_APPLY_SPILL_LITERAL, CACServerFactory.eINSTANCE.createFromString(stateType, "SPILL_APPLY_SPILL"));
	}

	/** The object saved as XMI and loaded back. */
	private static EObject saveAndLoad(EObject root) throws Exception {
		ResourceSetImpl rs = new ResourceSetImpl();
		// The "*" key maps every file extension to XMI for this resource set; only the save side
		// uses it, while the load side makes its resource from the factory directly.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource r = rs.createResource(URI.createURI("mem:/model.xmi"));
		r.getContents().add(root);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		r.save(out, null);
		Resource loaded = new XMIResourceFactoryImpl().createResource(URI.createURI("mem:/back.xmi"));
		loaded.load(new ByteArrayInputStream(out.toByteArray()), null);
		return loaded.getContents().get(0);
	}

	/** Every attribute of every class set and read through the package's features, as EMF's editors do. */
	@Test
	void implementationsAnswerThePackageFeatures() {
		List<String> wrong = new ArrayList<>();
		for (EClassifier c : CACServerPackage.eINSTANCE.getEClassifiers()) {
			if (!(c instanceof EClass) || ((EClass) c).isAbstract())
				continue;
			EObject o = CACServerFactory.eINSTANCE.create((EClass) c);
			for (EAttribute a : ((EClass) c).getEAllAttributes()) {
				// Many-valued attributes would need a list and unchangeable ones refuse eSet, so
				// both are left out.
				if (a.isMany() || !a.isChangeable())
					continue;
				Object v = sample(a);
				// A null sample means sample has no value for that type, such as a double
				// attribute, so the attribute is skipped rather than failed.
				if (v == null)
					continue;
				// Failures are collected instead of asserted at once, so one run names every wrong
				// Class.attribute pair, with the exception text when eSet or eGet throws.
				try {
					o.eSet(a, v);
					if (!v.equals(o.eGet(a)))
						wrong.add(c.getName() + "." + a.getName());
				} catch (RuntimeException e) {
					wrong.add(c.getName() + "." + a.getName() + ": " + e);
				}
			}
		}
		assertEquals(List.of(), wrong);
	}

	static Object sample(EAttribute a) {
		Class<?> t = a.getEAttributeType().getInstanceClass();
		if (a.getEAttributeType() instanceof EEnum) {
			EEnum e = (EEnum) a.getEAttributeType();
			// The last literal is taken; for an enum with several literals it differs from the
			// first one.
			return e.getELiterals().get(e.getELiterals().size() - 1).getInstance();
		}
		if (t == String.class) return "x";
		if (t == int.class || t == Integer.class) return 7;
		if (t == long.class || t == Long.class) return 7L;
		if (t == short.class) return (short) 7;
		if (t == boolean.class) return true;
		if (t == char.class) return 'Q';
		if (t == float.class) return 7f;
		return null;
	}
}
