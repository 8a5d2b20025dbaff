<?xml version="1.0" encoding="UTF-8"?>
<!-- The JAX-WS web services descriptor (webservices.xml) from the service's WSDL: its SOAP ports (those with a SOAP
     address), each a port component served by the runtime's JAX-WS provider servlet. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/"
    xmlns="http://java.sun.com/xml/ns/javaee" exclude-result-prefixes="wsdl soap">

  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/wsdl:definitions">
    <webservices version="1.2">
      <webservice-description>
        <webservice-description-name><xsl:value-of select="@name"/></webservice-description-name>
        <wsdl-file>WEB-INF/wsdl/<xsl:value-of select="@name"/>.wsdl</wsdl-file>
        <xsl:for-each select="wsdl:service/wsdl:port[soap:address]">
          <port-component>
            <port-component-name><xsl:value-of select="@name"/></port-component-name>
            <wsdl-service xmlns:tns="{/wsdl:definitions/@targetNamespace}">tns:<xsl:value-of select="../@name"/></wsdl-service>
            <wsdl-port xmlns:tns="{/wsdl:definitions/@targetNamespace}">tns:<xsl:value-of select="@name"/></wsdl-port>
            <service-impl-bean>
              <servlet-link>DSWSSOAPServlet</servlet-link>
            </service-impl-bean>
          </port-component>
        </xsl:for-each>
      </webservice-description>
    </webservices>
  </xsl:template>
</xsl:stylesheet>
