<?xml version="1.0" encoding="UTF-8"?>
<!-- The package comparison report as an HTML page. Input: the "wapc" summary of the package comparison
     result writer (the workload and its times, the pre filter "prft" with its type and conditions, the
     post filters "pofl/poft" and the session "ssn": its id, user, owners done, status and packages done). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/wapc">
		<html>
			<head>
				<title>Package comparison of workload <xsl:value-of select="@name"/></title>
			</head>
			<body>
				<h2>Package comparison of workload <xsl:value-of select="@name"/></h2>
				<h3>Session</h3>
				<table border="1" cellspacing="0" cellpadding="3">
					<tr><th>Session</th><th>User</th><th>Status</th><th>Started</th><th>Ended</th><th>Packages done</th><th>Owners compared</th></tr>
					<tr><td><xsl:value-of select="ssn/@ssid"/></td>
						<td><xsl:call-template name="value"><xsl:with-param name="value" select="ssn/@uid"/></xsl:call-template></td>
						<td><xsl:value-of select="ssn/@stat"/></td>
						<td><xsl:call-template name="value"><xsl:with-param name="value" select="@stme"/></xsl:call-template></td>
						<td><xsl:call-template name="value"><xsl:with-param name="value" select="@etme"/></xsl:call-template></td>
						<td><xsl:value-of select="ssn/@pdra"/></td>
						<td><xsl:value-of select="translate(ssn/@odon, ';', ' ')"/></td></tr>
				</table>
				<xsl:if test="prft">
					<h3>Pre filter <xsl:value-of select="prft/@type"/></h3>
					<xsl:call-template name="conditions"><xsl:with-param name="filters" select="prft"/></xsl:call-template>
				</xsl:if>
				<xsl:if test="pofl/poft">
					<h3>Post filters</h3>
					<xsl:call-template name="conditions"><xsl:with-param name="filters" select="pofl/poft"/></xsl:call-template>
				</xsl:if>
			</body>
		</html>
	</xsl:template>

	<!-- each filter's conditions, numbered by filter -->
	<xsl:template name="conditions">
		<xsl:param name="filters"/>
		<table border="1" cellspacing="0" cellpadding="3">
			<tr><th>Filter</th><th>Key</th><th>Operator</th><th>Value</th></tr>
			<xsl:for-each select="$filters">
				<xsl:variable name="n" select="position()"/>
				<xsl:for-each select="cond">
					<tr><td><xsl:value-of select="$n"/></td><td><xsl:value-of select="@key"/></td>
						<td><xsl:value-of select="@op"/></td><td><xsl:value-of select="@val"/></td></tr>
				</xsl:for-each>
			</xsl:for-each>
		</table>
	</xsl:template>

	<!-- a value the result does not have is written as "null": shown empty -->
	<xsl:template name="value">
		<xsl:param name="value"/>
		<xsl:if test="$value != 'null'"><xsl:value-of select="$value"/></xsl:if>
	</xsl:template>
</xsl:stylesheet>
