<?xml version="1.0" encoding="UTF-8"?>
<!-- The default XML schema of a service's operations (their request and response elements) from the service configuration. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:dsc="http://ibm.com/datatools/dsws/config" xmlns:xsd="http://www.w3.org/2001/XMLSchema"
    exclude-result-prefixes="dsc">

  <xsl:template match="/dsc:config">
    <xsd:schema targetNamespace="{@targetNamespace}" elementFormDefault="unqualified">
      <xsl:call-template name="operationElements"/>
    </xsd:schema>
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
