/*
 * Saves a deployment group as XMI to a temporary file and loads it through a separate resource
 * set. It then checks that the name, profile names, artifact path and the BigDecimal delete value
 * survived the round trip. It then registers the loaded artifact with the shared artifact manager,
 * looks it up by file path and removes it.
 */
package com.ibm.datatools.deployment.manager.core.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.deployment.manager.core.util.DeployArtifactManager;

class DeploymentGroupTest {

  /**
   * Every file extension ("*") is mapped to the XMI factory so a ".deploygroup" file can be
   * written and read. The model package is registered under its namespace URI so loading can
   * resolve the saved element types.
   */
  private static ResourceSet resourceSet() {
    ResourceSet rs = new ResourceSetImpl();
    rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
    rs.getPackageRegistry().put(ModelPackage.eNS_URI, ModelPackage.eINSTANCE);
    return rs;
  }

  /** A deployment group with its artifacts and target profiles is saved and read back whole. */
  @Test
  void groupIsSavedAndReadBack() throws Exception {
    IDeploymentGroup group = ModelFactory.eINSTANCE.createIDeploymentGroup();
    group.setName("nightly");
    group.setIsContinueOnError(true);
    group.getProfiles().add("TEST_DB");
    IDeployArtifact artifact = ModelFactory.eINSTANCE.createIDeployArtifact();
    artifact.setFilePath("/proj/Stored Procedures/P1.spxmi");
    // A BigDecimal attribute is included so the test covers a value that must be converted to text
    // and parsed back.
    artifact.setToDelete(BigDecimal.ONE);
    group.getArtifacts().add(artifact);

    File file = Files.createTempFile("group", ".deploygroup").toFile();
    Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
    out.getContents().add(group);
    out.save(null);

    // A new resource set holds no cached resources, so getResource with loading on demand must
    // read the file from disk rather than return the object saved above.
    Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
    IDeploymentGroup read = (IDeploymentGroup) in.getContents().get(0);
    assertEquals("nightly", read.getName());
    // List.of compares equal to the loaded EList by element order and equality, so this checks the
    // exact list ["TEST_DB"].
    assertEquals(java.util.List.of("TEST_DB"), read.getProfiles());
    assertEquals(1, read.getArtifacts().size());
    assertEquals("/proj/Stored Procedures/P1.spxmi", read.getArtifacts().get(0).getFilePath());
    assertEquals(BigDecimal.ONE, read.getArtifacts().get(0).getToDelete());

    // the artifact manager tracks artifacts by the file they stand for
    DeployArtifactManager manager = DeployArtifactManager.getInstance();
    // The manager is a shared instance, so it is cleared first to keep artifacts left by other
    // code from changing the count below.
    manager.clear();
    manager.add(read.getArtifacts().get(0));
    assertEquals(1, manager.getDeployArtifacts("/proj/Stored Procedures/P1.spxmi").size());
    // remove must report true for an artifact the manager is tracking.
    assertTrue(manager.remove(read.getArtifacts().get(0)));
    file.delete();
  }
}
