<?xml version="1.0" encoding="UTF-8"?>
<!-- The access plan comparison of one statement as an HTML page. Input: the "se" document of the
     comparison result writer (its change flags, the statement text, the source "sst" and target "tst"
     statements with their costs, and "apc": the join and the table access differences). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:include href="report_common.xsl"/>

	<xsl:template match="/se">
		<html>
			<head>
				<title>Access plan comparison of a statement</title>
			</head>
			<body>
				<h2>Access plan comparison of a statement</h2>
				<table border="1" cellspacing="0" cellpadding="3">
					<tr><th>Change</th><th>Cost</th><th>Source cost</th><th>Target cost</th><th>Cost change</th>
						<th>Access plan changed</th><th>Join changed</th><th>Table access changed</th></tr>
					<tr>
						<td><xsl:call-template name="change"><xsl:with-param name="stch" select="@stch"/></xsl:call-template></td>
						<td><xsl:call-template name="costKind"/></td>
						<td><xsl:call-template name="number"><xsl:with-param name="value" select="sst/@TCO"/></xsl:call-template></td>
						<td><xsl:call-template name="number"><xsl:with-param name="value" select="tst/@TCO"/></xsl:call-template></td>
						<td><xsl:call-template name="percent"><xsl:with-param name="value" select="@rgrt"/></xsl:call-template></td>
						<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@apch"/></xsl:call-template></td>
						<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@joinChanged"/></xsl:call-template></td>
						<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@tableAccessChanged"/></xsl:call-template></td>
					</tr>
				</table>
				<h3>Statement</h3>
				<pre><xsl:value-of select="tx"/></pre>
				<xsl:apply-templates select="apc"/>
			</body>
		</html>
	</xsl:template>

</xsl:stylesheet>
