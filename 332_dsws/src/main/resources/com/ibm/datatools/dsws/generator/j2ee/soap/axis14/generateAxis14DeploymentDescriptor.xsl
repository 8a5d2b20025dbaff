<?xml version="1.0" encoding="UTF-8"?>
<!-- Axis 1.4's deployment descriptor (WEB-INF/server-config.wsdd) from the service configuration: the service, named
     after it, answered by the runtime's Axis handler, and the HTTP transport. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns="http://xml.apache.org/axis/wsdd/"
    exclude-result-prefixes="dsc">

  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <deployment>
      <globalConfiguration>
        <parameter name="sendMultiRefs" value="false"/>
      </globalConfiguration>
      <handler name="URLMapper" type="java:org.apache.axis.handlers.http.URLMapper"/>
      <service name="{@serviceName}" provider="Handler">
        <parameter name="handlerClass" value="com.ibm.datatools.dsws.rt.axis.DSWSAxisHandler"/>
        <namespace><xsl:value-of select="@targetNamespace"/></namespace>
      </service>
      <transport name="http">
        <requestFlow><handler type="URLMapper"/></requestFlow>
      </transport>
    </deployment>
  </xsl:template>
</xsl:stylesheet>
