<?xml version="1.0" encoding="UTF-8"?>
<!-- The access plan comparison of a workload's two explain versions as HTML pages. Input: the "wapc"
     summary of the comparison result writer for one page (the session, the post filters, the version
     group "vg" with the old "ovsn" and new "nvsn" explain versions and the page's statement entries
     "sel/se", with the LUW plan comparison "apc" or the z/OS query blocks "qbls"). The page number,
     report time and page links are put in by CommonReportUtil in place of the DO_NOT_TRANSLATE marks. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:include href="report_common.xsl"/>

	<xsl:template match="/wapc">
		<html>
			<head>
				<title>Access plan comparison of workload <xsl:value-of select="@name"/> DO_NOT_TRANSLATE____PAGE____</title>
			</head>
			<body>
				<h2>Access plan comparison of workload <xsl:value-of select="@name"/> DO_NOT_TRANSLATE____PAGE____</h2>
				<p>Report time: DO_NOT_TRANSLATE____REPORT_TIME____<br/>
					Comparison status: <xsl:value-of select="ssn/@stat"/></p>
				<xsl:apply-templates select="vg"/>
				<xsl:if test="pofl/poft">
					<h3>Filters</h3>
					<table border="1" cellspacing="0" cellpadding="3">
						<tr><th>Filter</th><th>Key</th><th>Operator</th><th>Value</th></tr>
						<xsl:for-each select="pofl/poft/cond">
							<tr><td><xsl:value-of select="count(../preceding-sibling::poft) + 1"/></td>
								<td><xsl:value-of select="@key"/></td><td><xsl:value-of select="@op"/></td><td><xsl:value-of select="@val"/></td></tr>
						</xsl:for-each>
					</table>
				</xsl:if>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="vg">
		<h3>Summary</h3>
		<table border="1" cellspacing="0" cellpadding="3">
			<tr><th>Matched statements</th><th>Access plan changed</th><th>Cost increased</th><th>Regressed</th><th>Improved</th>
				<th>Added</th><th>Removed</th></tr>
			<tr><td><xsl:value-of select="@msn"/></td>
				<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@apch"/></xsl:call-template></td>
				<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@coic"/></xsl:call-template></td>
				<td><xsl:value-of select="@reno"/></td><td><xsl:value-of select="@ipno"/></td>
				<td><xsl:value-of select="@adno"/></td><td><xsl:value-of select="@rmno"/></td></tr>
		</table>
		<h3>Explain versions</h3>
		<table border="1" cellspacing="0" cellpadding="3">
			<tr><th></th><th>Workload</th><th>Explain task</th><th>Kind</th><th>Connection</th><th>Statements</th><th>Total cost</th>
				<th>Started</th><th>Ended</th></tr>
			<xsl:for-each select="ovsn | nvsn">
				<tr><td><xsl:choose><xsl:when test="name() = 'ovsn'">Source</xsl:when><xsl:otherwise>Target</xsl:otherwise></xsl:choose></td>
					<td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@taskID"/></td><td><xsl:value-of select="@evtype"/></td>
					<td><xsl:value-of select="@cpn"/></td><td><xsl:value-of select="@stno"/></td>
					<td><xsl:call-template name="number"><xsl:with-param name="value" select="@TCO"/></xsl:call-template></td>
					<td><xsl:value-of select="@stme"/></td><td><xsl:value-of select="@etme"/></td></tr>
			</xsl:for-each>
		</table>
		<h3>Statements</h3>
		<h1>DO_NOT_TRANSLATE_PAGES</h1>
		<table border="1" cellspacing="0" cellpadding="3">
			<tr><th>Statement</th><th>Change</th><th>Cost</th><th>Source cost</th><th>Target cost</th><th>Cost change</th>
				<th>Access plan changed</th>
				<!-- the join and table access flags of an LUW plan comparison; a z/OS entry has none (its query blocks tell) -->
				<xsl:if test="sel/se/@joinChanged"><th>Join changed</th><th>Table access changed</th></xsl:if>
				<th>Elapsed time increase</th><th>CPU time increase</th></tr>
			<xsl:for-each select="sel/se">
				<tr>
					<td><a href="#s{@sid}"><xsl:value-of select="@sid"/></a></td>
					<td><xsl:call-template name="change"><xsl:with-param name="stch" select="@stch"/></xsl:call-template></td>
					<td><xsl:call-template name="costKind"/></td>
					<td><xsl:call-template name="number"><xsl:with-param name="value" select="sst/@TCO"/></xsl:call-template></td>
					<td><xsl:call-template name="number"><xsl:with-param name="value" select="tst/@TCO"/></xsl:call-template></td>
					<td><xsl:call-template name="percent"><xsl:with-param name="value" select="@rgrt"/></xsl:call-template></td>
					<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@apch"/></xsl:call-template></td>
					<xsl:if test="@joinChanged">
						<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@joinChanged"/></xsl:call-template></td>
						<td><xsl:call-template name="yesNo"><xsl:with-param name="value" select="@tableAccessChanged"/></xsl:call-template></td>
					</xsl:if>
					<td><xsl:value-of select="@rtElapReg"/></td>
					<td><xsl:value-of select="@rtCPUReg"/></td>
				</tr>
			</xsl:for-each>
		</table>
		<xsl:for-each select="sel/se">
			<h3><a name="s{@sid}">Statement <xsl:value-of select="@sid"/></a></h3>
			<pre><xsl:value-of select="tx"/></pre>
			<xsl:apply-templates select="apc | qbls/qb"/>
		</xsl:for-each>
	</xsl:template>

	<!-- a z/OS statement's query blocks: their joins and table accesses in the old and the new plan -->
	<xsl:template match="qb">
		<h4>Query block <xsl:value-of select="@qbno"/></h4>
		<xsl:if test="jrs/tils/ti/ijn or jrs/tils/ti/ojn">
			<table border="1" cellspacing="0" cellpadding="3">
				<tr><th>Table</th><th>Join</th><th>Differences</th><th>Source join</th><th>Target join</th></tr>
				<xsl:for-each select="jrs/tils/ti/ijn | jrs/tils/ti/ojn">
					<tr>
						<xsl:if test="../@diff = 'true'"><xsl:attribute name="style">font-weight:bold</xsl:attribute></xsl:if>
						<td><xsl:value-of select="../@tn"/></td>
						<td><xsl:choose><xsl:when test="name() = 'ijn'">As the inner table</xsl:when><xsl:otherwise>As the outer table</xsl:otherwise></xsl:choose></td>
						<td><xsl:value-of select="@desc"/></td>
						<td><xsl:apply-templates select="old"/></td>
						<td><xsl:apply-templates select="new"/></td>
					</tr>
				</xsl:for-each>
			</table>
		</xsl:if>
		<xsl:for-each select="tars/tils/ti">
			<p>Table access of <xsl:value-of select="@tn"/></p>
			<table border="1" cellspacing="0" cellpadding="3">
				<tr><th>Property</th><th>Source</th><th>Target</th></tr>
				<xsl:for-each select="*">
					<tr>
						<xsl:if test="@old != @new"><xsl:attribute name="style">font-weight:bold</xsl:attribute></xsl:if>
						<td><xsl:call-template name="zosProperty"><xsl:with-param name="n" select="name()"/></xsl:call-template></td>
						<td><xsl:call-template name="value"><xsl:with-param name="value" select="@old"/></xsl:call-template></td>
						<td><xsl:call-template name="value"><xsl:with-param name="value" select="@new"/></xsl:call-template></td>
					</tr>
				</xsl:for-each>
			</table>
		</xsl:for-each>
	</xsl:template>

	<xsl:template match="old | new">
		<xsl:value-of select="@otn"/> with <xsl:value-of select="@itn"/>: method <xsl:value-of select="@jmt"/>, type <xsl:value-of select="@jtp"/>,
		degree <xsl:value-of select="@jdg"/>, merge join columns <xsl:value-of select="@mjc"/>
	</xsl:template>

	<xsl:template name="zosProperty">
		<xsl:param name="n"/>
		<xsl:choose>
			<xsl:when test="$n = 'tno'">Table number</xsl:when>
			<xsl:when test="$n = 'tqu'">Table qualifier</xsl:when>
			<xsl:when test="$n = 'plid'">Plan step</xsl:when>
			<xsl:when test="$n = 'mcol'">Matching columns</xsl:when>
			<xsl:when test="$n = 'acmd'">Access method</xsl:when>
			<xsl:when test="$n = 'actp'">Table access type</xsl:when>
			<xsl:when test="$n = 'acdg'">Access degree</xsl:when>
			<xsl:when test="$n = 'clfn'">Column function evaluation</xsl:when>
			<xsl:when test="$n = 'ixol'">Index only</xsl:when>
			<xsl:when test="$n = 'prg'">Page range</xsl:when>
			<xsl:when test="$n = 'parl'">Parallelism</xsl:when>
			<xsl:when test="$n = 'prfc'">Prefetch</xsl:when>
			<xsl:when test="$n = 'patp'">Primary access type</xsl:when>
			<xsl:when test="$n = 'osCh'">Sort of the outer table</xsl:when>
			<xsl:when test="$n = 'isCh'">Sort of the inner table</xsl:when>
			<xsl:when test="$n = 'iavi'">Available</xsl:when>
			<xsl:when test="$n = 'clrf'">Cluster ratio</xsl:when>
			<xsl:otherwise><xsl:value-of select="$n"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>

</xsl:stylesheet>
