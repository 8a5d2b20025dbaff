<?xml version="1.0" encoding="UTF-8"?>
<!-- The runtime's configuration (config.xml) from the generator's: the service, its operations with their statements, parameters and properties, and the service properties; the generator's endpoints and custom schema information are left out. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns:xsd="http://www.w3.org/2001/XMLSchema"
    exclude-result-prefixes="dsc">

  <xsl:strip-space elements="*"/>
  <xsl:output method="xml" indent="yes"/>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="dsc:endpoints|dsc:customSchemaInfo"/>
</xsl:stylesheet>
