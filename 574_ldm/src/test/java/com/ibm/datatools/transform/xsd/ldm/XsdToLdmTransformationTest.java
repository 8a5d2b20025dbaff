/*
 * Runs the XML schema to logical data model transformation end to end without a workspace. Each
 * test writes a schema into a temporary source folder and passes the transformation a proxy file
 * and a proxy project whose workspace paths map onto the two temporary folders. It then loads back
 * the one model file the transformation writes into the target folder. The first test checks the
 * entity and attributes made for a complex type; the transform helper serves two more tests, one
 * for an upper-case file extension and one for an infinite double bound.
 */
package com.ibm.datatools.transform.xsd.ldm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.xsd.ldm.transforms.XsdToLdmRootTransform;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;

class XsdToLdmTransformationTest {

	/**
	 * JUnit gives each test a new empty folder, so the target folder holds only the files of that
	 * test's run and listFiles can count them.
	 */
	@TempDir
	File source;

	@TempDir
	File target;

	/** A file or project of the workspace whose contents are those of a folder. */
	private static Object resource(Class<?> type, String project, File folder, String file) {
		// Maps the project name onto the folder in EMF's platform resource map, so platform
		// resource URIs under that project resolve to files in the temporary folder; the trailing
		// slash makes the URI a folder prefix.
		EcorePlugin.getPlatformResourceMap().put(project, URI.createFileURI(folder.getAbsolutePath() + "/")); //$NON-NLS-1$
		// The handler answers only the calls below by method name; the same call answers
		// differently on a file proxy (file set) and a project proxy (file null).
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			if (m.getName().equals("getFile")) { //$NON-NLS-1$
				// A file asked for by name becomes a new file proxy in the same project and
				// folder, with the name taken from the call's first argument as a String.
				return resource(IFile.class, project, folder, (String) a[0]);
			}
			if (m.getName().equals("getFullPath")) { //$NON-NLS-1$
				// For example, project "Src" with file "Shop.xsd" gives "/Src/Shop.xsd", and
				// project "Target" with no file gives "/Target".
				return new Path("/" + project + (file == null ? "" : "/" + file)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			if (m.getName().equals("exists")) { //$NON-NLS-1$
				return new File(folder, file).exists();
			}
			if (m.getName().equals("getName")) { //$NON-NLS-1$
				return file == null ? project : file;
			}
			if (m.getName().equals("getProject")) { //$NON-NLS-1$
				// Each call makes a fresh project proxy with no file name.
				return resource(IProject.class, project, folder, null);
			}
			if (m.getName().equals("equals")) { //$NON-NLS-1$
				// Proxies send equals and hashCode to the handler too, so identity is answered
				// here; otherwise the fallback would make a proxy unequal to itself, and hashCode
				// would unbox null.
				return p == a[0];
			}
			if (m.getName().equals("hashCode")) { //$NON-NLS-1$
				return System.identityHashCode(p);
			}
			// Every other call answers false when it returns a boolean and null otherwise.
			return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
		});
	}

	@Test
	void anXmlSchemaBecomesALogicalModelWrittenIntoTheProject() throws Exception {
		// Constructs the plug-in only when getDefault answers null, so repeated tests reuse it.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// Lets a ResourceSetImpl load the written file by its ".ldm" extension as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ldm", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// Schema: a simple type Email (a string with a pattern), a complex type Customer holding
		// id as an integer and mail as an Email, and a global element Customer of that type.
		Files.writeString(new File(source, "Shop.xsd").toPath(), //$NON-NLS-1$
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" //$NON-NLS-1$
				+ "<xsd:schema xmlns:Shop=\"http://example.org/Shop\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"http://example.org/Shop\">\n" //$NON-NLS-1$
				+ "  <xsd:simpleType name=\"Email\"><xsd:restriction base=\"xsd:string\"><xsd:pattern value=\".+@.+\"/></xsd:restriction></xsd:simpleType>\n" //$NON-NLS-1$
				+ "  <xsd:complexType name=\"Customer\"><xsd:sequence>\n" //$NON-NLS-1$
				+ "    <xsd:element name=\"id\" type=\"xsd:integer\"/>\n" //$NON-NLS-1$
				+ "    <xsd:element name=\"mail\" type=\"Shop:Email\"/>\n" //$NON-NLS-1$
				+ "  </xsd:sequence></xsd:complexType>\n" //$NON-NLS-1$
				+ "  <xsd:element name=\"Customer\" type=\"Shop:Customer\"/>\n" //$NON-NLS-1$
				+ "</xsd:schema>\n"); //$NON-NLS-1$
		IFile xsd = (IFile) resource(IFile.class, "Src", source, "Shop.xsd"); //$NON-NLS-1$ //$NON-NLS-2$
		IProject project = (IProject) resource(IProject.class, "Target", target, null); //$NON-NLS-1$

		TransformationDescriptor descriptor = new TransformationDescriptor(XsdToLdmRootTransform.ID,
				"XML Schema to Logical Data Model", new XsdToLdmTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		properties.put("prefixFKANameWithInvVerbPhrase", Boolean.FALSE); //$NON-NLS-1$
		properties.put("overwriteFilesWithoutWarning", Boolean.TRUE); //$NON-NLS-1$
		// The single source is the schema file proxy and the target is the project proxy; the
		// returned status must be OK.
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(xsd), project, properties);
		assertTrue(status.isOK(), status.toString());

		File[] written = target.listFiles();
		// Exactly one file must be written; the message shows the count when it is not.
		assertEquals(1, written.length, String.valueOf(written.length));
		// Touching eINSTANCE initialises the logical data model package and registers it with EMF,
		// so the loader can resolve the written file's namespace.
		LogicalDataModelPackage.eINSTANCE.getName();
		Resource model = new ResourceSetImpl().getResource(URI.createFileURI(written[0].getAbsolutePath()), true);
		Package root = (Package) model.getContents().get(0);
		Entity customer = null;
		// The walk covers the whole model tree; if several entities are named Customer, the last
		// one found is kept.
		for (Iterator<EObject> it = model.getAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof Entity && "Customer".equals(((Entity) o).getName())) { //$NON-NLS-1$
				customer = (Entity) o;
			}
		}
		// The failure message is the written file's text, so a missing entity shows what was
		// produced.
		assertNotNull(customer, Files.readString(written[0].toPath()));
		assertNotNull(root.getName());
		StringBuilder attributes = new StringBuilder();
		for (Object a : customer.getAttributes()) {
			// Each attribute is recorded as "name:dataType " and only the names are checked, so id
			// and mail must both appear.
			attributes.append(((Attribute) a).getName()).append(':').append(((Attribute) a).getDataType()).append(' ');
		}
		assertTrue(attributes.toString().contains("id:") && attributes.toString().contains("mail:"), attributes.toString()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The objects of the logical model that the transformation writes for the schema file of that name. */
	private Map<String, EObject> transform(String fileName, String schema) throws Exception {
		// Same set-up as the first test, but the status is not checked and failures show up as
		// missing objects in the map.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ldm", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Files.writeString(new File(source, fileName).toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" //$NON-NLS-1$
				+ "<xsd:schema xmlns:Shop=\"http://example.org/Shop\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"http://example.org/Shop\">\n" //$NON-NLS-1$
				+ schema + "</xsd:schema>\n"); //$NON-NLS-1$
		TransformationDescriptor descriptor = new TransformationDescriptor(XsdToLdmRootTransform.ID,
				"XML Schema to Logical Data Model", new XsdToLdmTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		properties.put("prefixFKANameWithInvVerbPhrase", Boolean.FALSE); //$NON-NLS-1$
		properties.put("overwriteFilesWithoutWarning", Boolean.TRUE); //$NON-NLS-1$
		TransformationService.execute(descriptor, Collections.singletonList(resource(IFile.class, "Src", source, fileName)), //$NON-NLS-1$
				resource(IProject.class, "Target", target, null), properties); //$NON-NLS-1$
		Map<String, EObject> objects = new HashMap<>();
		File[] written = target.listFiles();
		// When the run writes no file or more than one, the map stays empty and the caller's
		// assertion prints an empty key set.
		if (written.length == 1) {
			LogicalDataModelPackage.eINSTANCE.getName();
			for (Iterator<EObject> it = new ResourceSetImpl().getResource(URI.createFileURI(written[0].getAbsolutePath()), true)
					.getAllContents(); it.hasNext();) {
				EObject o = it.next();
				if (o instanceof SQLObject) {
					// Objects are keyed by name, so a later object with the same name replaces an
					// earlier one.
					objects.put(((SQLObject) o).getName(), o);
				}
			}
		}
		return objects;
	}

	@Test
	void aSchemaFileWithAnUpperCaseExtensionIsTransformed() throws Exception {
		Map<String, EObject> objects = transform("Orders.XSD", //$NON-NLS-1$
				"  <xsd:complexType name=\"Order\"><xsd:sequence><xsd:element name=\"id\" type=\"xsd:integer\"/></xsd:sequence></xsd:complexType>\n" //$NON-NLS-1$
				+ "  <xsd:element name=\"Order\" type=\"Shop:Order\"/>\n"); //$NON-NLS-1$
		// The source file name ends in ".XSD", and an Order entity must still appear.
		assertTrue(objects.get("Order") instanceof Entity, objects.keySet().toString()); //$NON-NLS-1$
	}

	@Test
	void aDoubleBoundOfInfinityIsKeptInItsDomain() throws Exception {
		Map<String, EObject> objects = transform("Rates.xsd", //$NON-NLS-1$
				"  <xsd:simpleType name=\"Rate\"><xsd:restriction base=\"xsd:double\"><xsd:minInclusive value=\"0\"/><xsd:maxInclusive value=\"INF\"/></xsd:restriction></xsd:simpleType>\n"); //$NON-NLS-1$
		AtomicDomain rate = (AtomicDomain) objects.get("Rate"); //$NON-NLS-1$
		assertNotNull(rate, objects.keySet().toString());
		// NaN is the starting value, so if no maximum constraint is found the assertion against
		// positive infinity fails.
		double maximum = Double.NaN;
		for (Object constraint : rate.getConstraints()) {
			if (constraint instanceof MaximumInclusiveConstraint) {
				// XML Schema writes positive infinity for doubles as "INF", so the constraint's
				// double value must be Double.POSITIVE_INFINITY.
				maximum = ((DoubleValueObject) ((MaximumInclusiveConstraint) constraint).getValue()).getValue();
			}
		}
		assertEquals(Double.POSITIVE_INFINITY, maximum);
	}
}
