<?xml version="1.0" encoding="UTF-8"?>
<!-- The web module's deployment descriptor (web.xml) on WebSphere from the service configuration: the service name as display name
     (the runtime names its loggers after it), the REST servlet, the WSDL servlet and the servlet of the SOAP engine
     chosen (JSR 109, JAX-WS or Apache SOAP), the data source reference the runtime looks up (service.dataSource, else jdbc/ and the service name), and
     the children of the template's root. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns="http://java.sun.com/xml/ns/j2ee"
    exclude-result-prefixes="dsc">

  <xsl:param name="pathToWebXMLTemplate"/>
  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/dsc:config">
    <xsl:variable name="engine" select="dsc:artifactGenerator/dsc:properties/dsc:property[@name='artifact.soapEngine']/@value"/>
    <xsl:variable name="dataSource" select="dsc:properties/dsc:property[@name='service.dataSource']/@value"/>
    <web-app version="2.4">
      <display-name><xsl:value-of select="@serviceName"/></display-name>
      <xsl:copy-of select="document($pathToWebXMLTemplate)/*/*"/>
      <servlet>
        <servlet-name>DSWSRestServlet</servlet-name>
        <servlet-class>com.ibm.datatools.dsws.rt.rest.DSWSRestServlet</servlet-class>
      </servlet>
      <servlet>
        <servlet-name>DSWSWSDLServlet</servlet-name>
        <servlet-class>com.ibm.datatools.dsws.rt.wsdl.DSWSWSDLServlet</servlet-class>
      </servlet>
      <xsl:if test="contains(@bindings, 'SOAP') and ($engine = 'JSR_109' or $engine = 'JAX_WS' or $engine = 'APACHE_SOAP_2_3')">
        <servlet>
          <servlet-name>DSWSSOAPServlet</servlet-name>
          <servlet-class>
            <xsl:choose>
              <xsl:when test="$engine = 'JSR_109'">com.ibm.datatools.dsws.rt.jsr109.servlet.DSWSJSR109JavaBeanImpl</xsl:when>
              <xsl:when test="$engine = 'JAX_WS'">com.ibm.datatools.dsws.rt.jaxws.DWSJAXWSServletProvider</xsl:when>
              <xsl:otherwise>com.ibm.datatools.dsws.rt.apacheSOAP.ApacheSOAPGatewayServlet</xsl:otherwise>
            </xsl:choose>
          </servlet-class>
        </servlet>
        <servlet-mapping>
          <servlet-name>DSWSSOAPServlet</servlet-name>
          <url-pattern>/services/*</url-pattern>
        </servlet-mapping>
      </xsl:if>
      <servlet-mapping>
        <servlet-name>DSWSRestServlet</servlet-name>
        <url-pattern>/rest/*</url-pattern>
      </servlet-mapping>
      <servlet-mapping>
        <servlet-name>DSWSWSDLServlet</servlet-name>
        <url-pattern>/wsdl</url-pattern>
      </servlet-mapping>
      <resource-ref>
        <res-ref-name>
          <xsl:choose>
            <xsl:when test="string($dataSource)"><xsl:value-of select="$dataSource"/></xsl:when>
            <xsl:otherwise>jdbc/<xsl:value-of select="@serviceName"/></xsl:otherwise>
          </xsl:choose>
        </res-ref-name>
        <res-type>javax.sql.DataSource</res-type>
        <res-auth>Container</res-auth>
      </resource-ref>
    </web-app>
  </xsl:template>
</xsl:stylesheet>
