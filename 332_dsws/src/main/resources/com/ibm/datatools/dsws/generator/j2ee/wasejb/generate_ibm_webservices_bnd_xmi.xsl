<?xml version="1.0" encoding="UTF-8"?>
<!-- WebSphere's web services bindings of the EJB module (ibm-webservices-bnd.xmi) from the service configuration: the
     service's description and its port component, bound by the service name. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns:xmi="http://www.omg.org/XMI"
    xmlns:wsbnd="http://www.ibm.com/websphere/appserver/schemas/5.0.2/wsbnd.xmi" exclude-result-prefixes="dsc">

  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <wsbnd:WSBinding xmi:version="2.0" xmi:id="WSBinding_1">
      <wsdescBindings xmi:id="WSDescBinding_1" wsDescNameLink="{@serviceName}">
        <pcBindings xmi:id="PCBinding_1" pcNameLink="{@serviceName}" scope="Application"/>
      </wsdescBindings>
    </wsbnd:WSBinding>
  </xsl:template>
</xsl:stylesheet>
