<?xml version="1.0" encoding="UTF-8"?>
<!-- Tomcat's context of the web module (META-INF/context.xml) from the service configuration: the data source the
     runtime looks up (service.dataSource, else jdbc/ and the service name), defined from the data source properties,
     or linked to the server's global data source (artifact.dataSourceGlobalName) when there are none. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" exclude-result-prefixes="dsc">

  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <xsl:variable name="generator" select="dsc:artifactGenerator"/>
    <xsl:variable name="dataSource" select="dsc:properties/dsc:property[@name='service.dataSource']/@value"/>
    <xsl:variable name="name">
      <xsl:choose>
        <xsl:when test="string($dataSource)"><xsl:value-of select="$dataSource"/></xsl:when>
        <xsl:otherwise>jdbc/<xsl:value-of select="@serviceName"/></xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <Context>
      <xsl:choose>
        <xsl:when test="$generator/dsc:dataSourceProperties">
          <Resource name="{$name}" auth="Container" type="javax.sql.DataSource">
            <xsl:for-each select="$generator/dsc:dataSourceProperties/dsc:property">
              <xsl:attribute name="{@name}"><xsl:value-of select="@value"/></xsl:attribute>
            </xsl:for-each>
          </Resource>
        </xsl:when>
        <xsl:otherwise>
          <ResourceLink name="{$name}" type="javax.sql.DataSource"
              global="{$generator/dsc:properties/dsc:property[@name='artifact.dataSourceGlobalName']/@value}"/>
        </xsl:otherwise>
      </xsl:choose>
    </Context>
  </xsl:template>
</xsl:stylesheet>
