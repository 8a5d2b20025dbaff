<?xml version="1.0" encoding="UTF-8"?>
<!-- The WSDL of a service from its configuration: the operations' request and response elements, their messages and port type, a SOAP 1.1 document/literal binding and an HTTP (REST) binding, the service with its endpoints. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns:xsd="http://www.w3.org/2001/XMLSchema"
    xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/"
    xmlns:http="http://schemas.xmlsoap.org/wsdl/http/" xmlns:mime="http://schemas.xmlsoap.org/wsdl/mime/"
    exclude-result-prefixes="dsc">

  <xsl:template match="/dsc:config">
    <xsl:variable name="service" select="@serviceName"/>
    <wsdl:definitions name="{$service}" targetNamespace="{@targetNamespace}">
      <xsl:copy-of select="namespace::tns"/>
      <wsdl:types>
        <xsd:schema targetNamespace="{@targetNamespace}" elementFormDefault="unqualified">
          <xsl:call-template name="operationElements"/>
        </xsd:schema>
      </wsdl:types>
      <xsl:for-each select="dsc:operations/*[@operationName]">
        <wsdl:message name="{@operationName}Input">
          <wsdl:part name="parameters" element="tns:{@operationName}"/>
        </wsdl:message>
        <wsdl:message name="{@operationName}Output">
          <wsdl:part name="parameters" element="tns:{@operationName}Response"/>
        </wsdl:message>
      </xsl:for-each>
      <wsdl:portType name="{$service}PortType">
        <xsl:for-each select="dsc:operations/*[@operationName]">
          <wsdl:operation name="{@operationName}">
            <wsdl:input message="tns:{@operationName}Input"/>
            <wsdl:output message="tns:{@operationName}Output"/>
          </wsdl:operation>
        </xsl:for-each>
      </wsdl:portType>
      <wsdl:binding name="{$service}SOAP" type="tns:{$service}PortType">
        <soap:binding style="document" transport="http://schemas.xmlsoap.org/soap/http"/>
        <xsl:for-each select="dsc:operations/*[@operationName]">
          <wsdl:operation name="{@operationName}">
            <soap:operation soapAction="urn:{@operationName}" style="document"/>
            <wsdl:input><soap:body use="literal"/></wsdl:input>
            <wsdl:output><soap:body use="literal"/></wsdl:output>
          </wsdl:operation>
        </xsl:for-each>
      </wsdl:binding>
      <wsdl:binding name="{$service}HTTPPOST" type="tns:{$service}PortType">
        <http:binding verb="POST"/>
        <xsl:for-each select="dsc:operations/*[@operationName]">
          <wsdl:operation name="{@operationName}">
            <http:operation location="/{@operationName}"/>
            <wsdl:input><mime:content type="application/x-www-form-urlencoded"/></wsdl:input>
            <wsdl:output><mime:mimeXml/></wsdl:output>
          </wsdl:operation>
        </xsl:for-each>
      </wsdl:binding>
      <wsdl:service name="{$service}">
        <wsdl:port name="{$service}SOAP" binding="tns:{$service}SOAP">
          <soap:address location="{dsc:endpoints/dsc:soapHttpEndpointURL}"/>
        </wsdl:port>
        <wsdl:port name="{$service}HTTPPOST" binding="tns:{$service}HTTPPOST">
          <http:address location="{dsc:endpoints/dsc:restEndpointURL}"/>
        </wsdl:port>
      </wsdl:service>
    </wsdl:definitions>
  </xsl:template>

  <!-- the XML schema type of a database type name -->
  <xsl:template name="xsdType">
    <xsl:param name="t" select="translate(@typeName, 'abcdefghijklmnopqrstuvwxyz', 'ABCDEFGHIJKLMNOPQRSTUVWXYZ')"/>
    <xsl:choose>
      <xsl:when test="$t = 'SMALLINT' or $t = 'TINYINT'">xsd:short</xsl:when>
      <xsl:when test="$t = 'INTEGER' or $t = 'INT' or $t = 'SERIAL'">xsd:int</xsl:when>
      <xsl:when test="$t = 'BIGINT' or $t = 'INT8' or $t = 'BIGSERIAL'">xsd:long</xsl:when>
      <xsl:when test="starts-with($t, 'DECIMAL') or starts-with($t, 'NUMERIC') or starts-with($t, 'DECFLOAT') or $t = 'MONEY'">xsd:decimal</xsl:when>
      <xsl:when test="$t = 'REAL' or $t = 'SMALLFLOAT'">xsd:float</xsl:when>
      <xsl:when test="starts-with($t, 'DOUBLE') or $t = 'FLOAT'">xsd:double</xsl:when>
      <xsl:when test="$t = 'DATE'">xsd:date</xsl:when>
      <xsl:when test="$t = 'TIME'">xsd:time</xsl:when>
      <xsl:when test="starts-with($t, 'TIMESTAMP') or $t = 'DATETIME'">xsd:dateTime</xsl:when>
      <xsl:when test="$t = 'BOOLEAN'">xsd:boolean</xsl:when>
      <xsl:when test="contains($t, 'BLOB') or contains($t, 'BINARY') or contains($t, 'FOR BIT DATA') or $t = 'BYTE'">xsd:base64Binary</xsl:when>
      <xsl:when test="$t = 'XML'">xsd:anyType</xsl:when>
      <xsl:otherwise>xsd:string</xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template name="nillable">
    <xsl:if test="@isNullable = 'true'">
      <xsl:attribute name="minOccurs">0</xsl:attribute>
      <xsl:attribute name="nillable">true</xsl:attribute>
    </xsl:if>
  </xsl:template>

  <!-- the request and response elements of each operation, as the runtime reads and writes them -->
  <xsl:template name="operationElements">
    <xsl:for-each select="dsc:operations/*[@operationName]">
      <xsd:element name="{@operationName}">
        <xsd:complexType>
          <xsd:sequence>
            <xsl:for-each select="dsc:parameterList/dsc:parameter[@mode = 'in' or @mode = 'inout']">
              <xsd:element name="{@name}">
                <xsl:attribute name="type"><xsl:call-template name="xsdType"/></xsl:attribute>
                <xsl:call-template name="nillable"/>
              </xsd:element>
            </xsl:for-each>
          </xsd:sequence>
        </xsd:complexType>
      </xsd:element>
      <xsd:element name="{@operationName}Response">
        <xsd:complexType>
          <xsd:sequence>
            <xsl:choose>
              <xsl:when test="local-name() = 'update'">
                <xsd:element name="updateCount" type="xsd:int"/>
              </xsl:when>
              <xsl:otherwise>
                <xsl:for-each select="dsc:parameterList/dsc:parameter[@mode = 'out' or @mode = 'inout']">
                  <xsd:element name="{@name}">
                    <xsl:attribute name="type"><xsl:call-template name="xsdType"/></xsl:attribute>
                    <xsl:call-template name="nillable"/>
                  </xsd:element>
                </xsl:for-each>
                <xsl:if test="dsc:resultSetMetadata">
                  <xsd:element name="row" minOccurs="0" maxOccurs="unbounded">
                    <xsd:complexType>
                      <xsd:sequence>
                        <xsl:for-each select="dsc:resultSetMetadata/dsc:column">
                          <xsd:element name="{@name}">
                            <xsl:attribute name="type"><xsl:call-template name="xsdType"/></xsl:attribute>
                            <xsl:call-template name="nillable"/>
                          </xsd:element>
                        </xsl:for-each>
                      </xsd:sequence>
                    </xsd:complexType>
                  </xsd:element>
                </xsl:if>
                <xsl:if test="local-name() = 'call' or local-name() = 'xquery'">
                  <xsd:any minOccurs="0" maxOccurs="unbounded" processContents="lax"/>
                </xsl:if>
              </xsl:otherwise>
            </xsl:choose>
          </xsd:sequence>
        </xsd:complexType>
      </xsd:element>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
