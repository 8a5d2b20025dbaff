/*
 * Builds a minimal deployment result in memory, renders it to an HTML file with the report
 * generator, and reads the file back as UTF-8 text. The result has one profile result for a
 * profile named TEST_DB, holding one artifact result whose deploy output is a SQL statement with a
 * less-than sign. The test passes only when that statement appears in the report with the sign
 * escaped as an entity and the line ended by a break tag.
 */
package com.ibm.datatools.deployment.manager.core.deploy.results;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;

class HTMLDeploymentReportGeneratorTest {

  /** A deployed statement echoed in the output reads in the report as it was run. */
  @Test
  void statementInTheOutputIsShownAsText() throws Exception {
    IDeploymentResult result = ModelFactory.eINSTANCE.createIDeploymentResult();
    result.setGroupName("nightly");
    result.setTimestamp(new Date());
    IProfileDeploymentResult pres = ModelFactory.eINSTANCE.createIProfileDeploymentResult();
    IServerProfile profile = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfile();
    profile.setName("TEST_DB");
    pres.setProfileSnapshot(profile);
    pres.setOutput("");
    IDeployArtifact artifact = ModelFactory.eINSTANCE.createIDeployArtifact();
    artifact.setFilePath("/proj/SQL Scripts/purge.sql");
    IArtifactDeploymentResult ares = ModelFactory.eINSTANCE.createIArtifactDeploymentResult();
    ares.setArtifact(artifact);
    // The "<" here is the character the report must escape; written raw, it would read as the
    // start of a tag.
    ares.setDeployOutput("DELETE FROM APP.ORDERS WHERE QTY<MINQTY");
    pres.getArtifactResults().add(ares);
    result.getProfileResults().add(pres);

    // The report goes to a fresh temporary file, so runs never read each other's output.
    File report = Files.createTempFile("report", ".html").toFile();
    new HTMLDeploymentReportGenerator().generateReport(result, report);
    String html = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
    // The file is deleted before the assertion, so a failing run leaves no temporary report
    // behind.
    report.delete();
    // The whole page is passed as the failure message, so a mismatch prints what was actually
    // generated.
    assertTrue(html.contains("DELETE FROM APP.ORDERS WHERE QTY&lt;MINQTY<br/>"), html);
  }
}
