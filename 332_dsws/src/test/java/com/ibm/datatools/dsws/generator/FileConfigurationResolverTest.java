/*
 * Checks that FileConfigurationResolver rereads its configuration after setPathToConfigXML points
 * it at another descriptor. getServiceName must follow the current file, not the first one read.
 */
package com.ibm.datatools.dsws.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The resolver of a module whose configuration path is set to another descriptor. */
class FileConfigurationResolverTest {
  @Test
  void anotherDescriptorGivesItsOwnServiceName(@TempDir Path dir) throws Exception {
    Path first = Files.writeString(dir.resolve("first.xml"), "<config serviceName=\"First\"/>");
    Path second = Files.writeString(dir.resolve("second.xml"), "<config serviceName=\"Second\"/>");
    // Both descriptors carry only a serviceName attribute, so the name alone shows which file was
    // read.
    FileConfigurationResolver resolver = new FileConfigurationResolver(first.toString(), dir.toString(), Logger.getLogger("resolver"));
    assertEquals("First", resolver.getServiceName());

    // Repointing the same resolver must give the second file's name.
    resolver.setPathToConfigXML(second.toString());
    assertEquals("Second", resolver.getServiceName());
  }
}
