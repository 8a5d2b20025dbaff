<?xml version="1.0" encoding="UTF-8"?>
<!-- The enterprise application's deployment descriptor (application.xml) from the service configuration: the
     application name, its web module (the EAR's web module URI) with its context root, and the children of the
     template's root. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns="http://java.sun.com/xml/ns/j2ee"
    exclude-result-prefixes="dsc">

  <xsl:param name="pathToApplnXMLTemplate"/>
  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <xsl:variable name="generator" select="dsc:artifactGenerator"/>
    <xsl:variable name="name" select="$generator/dsc:earProperties/dsc:property[@name='artifact.applicationName']/@value"/>
    <xsl:variable name="uri" select="$generator/dsc:earProperties/dsc:property[@name='artifact.earWebModuleUri']/@value"/>
    <xsl:variable name="root" select="$generator/dsc:properties/dsc:property[@name='artifact.contextRoot']/@value"/>
    <application version="1.4">
      <display-name><xsl:value-of select="$name"/></display-name>
      <xsl:copy-of select="document($pathToApplnXMLTemplate)/*/*"/>
      <module>
        <web>
          <web-uri><xsl:value-of select="$uri"/></web-uri>
          <context-root><xsl:value-of select="$root"/></context-root>
        </web>
      </module>
    </application>
  </xsl:template>
</xsl:stylesheet>
