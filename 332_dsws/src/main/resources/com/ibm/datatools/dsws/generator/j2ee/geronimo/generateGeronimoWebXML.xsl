<?xml version="1.0" encoding="UTF-8"?>
<!-- Geronimo's deployment plan of the web module (geronimo-web.xml) from the service configuration: the module named
     after the service, its dependency on the database pool (data source group, artifact and version), the context
     root, and the data source the runtime looks up (service.dataSource, else jdbc/ and the service name) linked to that
     pool. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns="http://geronimo.apache.org/xml/ns/j2ee/web-1.1"
    xmlns:sys="http://geronimo.apache.org/xml/ns/deployment-1.1" xmlns:naming="http://geronimo.apache.org/xml/ns/naming-1.1"
    exclude-result-prefixes="dsc">

  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <xsl:variable name="p" select="dsc:artifactGenerator/dsc:properties/dsc:property"/>
    <xsl:variable name="dataSource" select="dsc:properties/dsc:property[@name='service.dataSource']/@value"/>
    <web-app>
      <sys:environment>
        <sys:moduleId>
          <sys:artifactId><xsl:value-of select="@serviceName"/></sys:artifactId>
          <sys:type>war</sys:type>
        </sys:moduleId>
        <sys:dependencies>
          <sys:dependency>
            <sys:groupId><xsl:value-of select="$p[@name='artifact.dataSourceGroupId']/@value"/></sys:groupId>
            <sys:artifactId><xsl:value-of select="$p[@name='artifact.dataSourceArtifactId']/@value"/></sys:artifactId>
            <sys:version><xsl:value-of select="$p[@name='artifact.dataSourceVersion']/@value"/></sys:version>
            <sys:type>rar</sys:type>
          </sys:dependency>
        </sys:dependencies>
      </sys:environment>
      <context-root><xsl:value-of select="$p[@name='artifact.contextRoot']/@value"/></context-root>
      <naming:resource-ref>
        <naming:ref-name>
          <xsl:choose>
            <xsl:when test="string($dataSource)"><xsl:value-of select="$dataSource"/></xsl:when>
            <xsl:otherwise>jdbc/<xsl:value-of select="@serviceName"/></xsl:otherwise>
          </xsl:choose>
        </naming:ref-name>
        <naming:resource-link><xsl:value-of select="$p[@name='artifact.dataSourceArtifactId']/@value"/></naming:resource-link>
      </naming:resource-ref>
    </web-app>
  </xsl:template>
</xsl:stylesheet>
