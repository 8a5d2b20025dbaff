<?xml version="1.0" encoding="UTF-8"?>
<!-- Geronimo's deployment plan of the enterprise application (geronimo-application.xml) from the service
     configuration: the application's module group, artifact (else the service name) and version. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns="http://geronimo.apache.org/xml/ns/j2ee/application-1.1"
    xmlns:sys="http://geronimo.apache.org/xml/ns/deployment-1.1" exclude-result-prefixes="dsc">

  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <xsl:variable name="p" select="dsc:artifactGenerator/dsc:earProperties/dsc:property"/>
    <application>
      <sys:environment>
        <sys:moduleId>
          <sys:groupId><xsl:value-of select="$p[@name='artifact.moduleGroupId']/@value"/></sys:groupId>
          <sys:artifactId>
            <xsl:choose>
              <xsl:when test="string($p[@name='artifact.moduleArtifactId']/@value)"><xsl:value-of select="$p[@name='artifact.moduleArtifactId']/@value"/></xsl:when>
              <xsl:otherwise><xsl:value-of select="@serviceName"/></xsl:otherwise>
            </xsl:choose>
          </sys:artifactId>
          <sys:version><xsl:value-of select="$p[@name='artifact.moduleVersion']/@value"/></sys:version>
          <sys:type>ear</sys:type>
        </sys:moduleId>
      </sys:environment>
    </application>
  </xsl:template>
</xsl:stylesheet>
