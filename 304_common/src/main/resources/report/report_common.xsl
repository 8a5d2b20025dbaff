<?xml version="1.0" encoding="UTF-8"?>
<!-- The parts the access plan comparison reports share (included by report_workload.xsl and
     report_statement.xsl): an LUW plan comparison "apc" with its join and table access differences, and
     the statement change, cost and number formats. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:decimal-format name="continental" decimal-separator="," grouping-separator="."/>

	<xsl:template match="apc">
		<h3>Join differences</h3>
		<xsl:if test="not(join_result/*)"><p>None.</p></xsl:if>
		<xsl:for-each select="join_result/table_list/table">
			<h4>Table <xsl:value-of select="@table_name"/><xsl:if test="@changed = 'true'"> (changed)</xsl:if></h4>
			<xsl:call-template name="joinRecords"/>
		</xsl:for-each>
		<xsl:for-each select="join_result/join_list/join">
			<h4>Join of source operator <xsl:value-of select="@sopid"/> (<xsl:value-of select="@soptype"/>) and target operator
				<xsl:value-of select="@topid"/> (<xsl:value-of select="@toptype"/>)</h4>
			<xsl:call-template name="joinRecords"/>
		</xsl:for-each>
		<h3>Table access differences</h3>
		<xsl:if test="not(table_access_result/table_list)"><p>None.</p></xsl:if>
		<xsl:for-each select="table_access_result/table_list/table">
			<h4>Table <xsl:value-of select="@table_name"/><xsl:if test="@changed = 'true'"> (changed)</xsl:if></h4>
			<xsl:for-each select="record">
				<table border="1" cellspacing="0" cellpadding="3">
					<tr><th>Property</th><th>Source</th><th>Target</th></tr>
					<xsl:for-each select="(source | target)[1]/*">
						<xsl:variable name="n" select="name()"/>
						<tr>
							<xsl:if test="@diff = 'true' and $n != 'nid'"><xsl:attribute name="style">font-weight:bold</xsl:attribute></xsl:if>
							<td><xsl:call-template name="property"><xsl:with-param name="n" select="$n"/></xsl:call-template></td>
							<td><xsl:call-template name="value"><xsl:with-param name="value" select="../../source/*[name() = $n]/@value"/></xsl:call-template></td>
							<td><xsl:call-template name="value"><xsl:with-param name="value" select="../../target/*[name() = $n]/@value"/></xsl:call-template></td>
						</tr>
					</xsl:for-each>
				</table>
				<br/>
			</xsl:for-each>
		</xsl:for-each>
	</xsl:template>

	<!-- the join records of a table or a matched join: how they differ, the source and the target join -->
	<xsl:template name="joinRecords">
		<table border="1" cellspacing="0" cellpadding="3">
			<tr><th>Differences</th><th>Source join</th><th>Target join</th></tr>
			<xsl:for-each select="record">
				<tr>
					<td><xsl:choose>
						<xsl:when test="key_diff/@desc"><xsl:value-of select="key_diff/@desc"/></xsl:when>
						<xsl:otherwise><xsl:for-each select="key_diff/diff"><xsl:value-of select="."/><xsl:text> </xsl:text></xsl:for-each></xsl:otherwise>
					</xsl:choose></td>
					<td><xsl:apply-templates select="source/*"/></td>
					<td><xsl:apply-templates select="target/*"/></td>
				</tr>
			</xsl:for-each>
		</table>
	</xsl:template>

	<xsl:template match="join">
		<xsl:value-of select="@desc"/>
		<xsl:if test="not(@desc)">Operator <xsl:value-of select="@opid"/>: <xsl:value-of select="outer/@tname"/>, <xsl:value-of select="inner/@tname"/>
			(method <xsl:value-of select="@method"/>, type <xsl:value-of select="@type"/>)</xsl:if>
	</xsl:template>

	<xsl:template match="star_join">
		<xsl:value-of select="@desc"/>
		<xsl:if test="not(@desc)">Star join, operator <xsl:value-of select="@opid"/>: fact table <xsl:value-of select="facttable/@tname"/></xsl:if>
	</xsl:template>

	<xsl:template name="property">
		<xsl:param name="n"/>
		<xsl:choose>
			<xsl:when test="$n = 'nid'">Correlation name</xsl:when>
			<xsl:when test="$n = 'tableTypes'">Table type</xsl:when>
			<xsl:when test="$n = 'accessTypes'">Table access type</xsl:when>
			<xsl:when test="$n = 'accessName'">Index name</xsl:when>
			<xsl:when test="$n = 'indexOnlys'">Index only</xsl:when>
			<xsl:when test="$n = 'NonmatchingIXScan'">Non-matching index scan</xsl:when>
			<xsl:when test="$n = 'prefetches'">Prefetch</xsl:when>
			<xsl:when test="$n = 'sort'">Sort</xsl:when>
			<xsl:when test="$n = 'reason'">Sort reason</xsl:when>
			<xsl:when test="$n = 'groupby'">Group by</xsl:when>
			<xsl:when test="$n = 'is_cse'">Common subexpression</xsl:when>
			<xsl:when test="$n = 'temp_source'">Source of the temporary table</xsl:when>
			<xsl:when test="$n = 'TQ'">Table queue</xsl:when>
			<xsl:when test="$n = 'read_type'">Table queue read type</xsl:when>
			<xsl:when test="$n = 'write_type'">Table queue send type</xsl:when>
			<xsl:when test="$n = 'is_CO'">Table storage</xsl:when>
			<xsl:otherwise><xsl:value-of select="$n"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>

	<xsl:template name="change">
		<xsl:param name="stch"/>
		<xsl:choose>
			<xsl:when test="$stch = 'ADD'">Added</xsl:when>
			<xsl:when test="$stch = 'REMOVE'">Removed</xsl:when>
			<xsl:when test="$stch = 'TEXT_CHANGE'">Text changed</xsl:when>
			<xsl:otherwise>Same statement</xsl:otherwise>
		</xsl:choose>
	</xsl:template>

	<!-- regressed: the target costs more; improved: it costs less -->
	<xsl:template name="costKind">
		<xsl:choose>
			<xsl:when test="@rgsd = 'true'">Regressed</xsl:when>
			<xsl:when test="@rgrt &lt; 0">Improved</xsl:when>
			<xsl:otherwise>Unchanged</xsl:otherwise>
		</xsl:choose>
	</xsl:template>

	<xsl:template name="yesNo">
		<xsl:param name="value"/>
		<xsl:choose><xsl:when test="$value = 'true'">Yes</xsl:when><xsl:otherwise>No</xsl:otherwise></xsl:choose>
	</xsl:template>

	<!-- numbers in the report's decimal format (the writer's defaultFormat; continental swaps the separators) -->
	<xsl:template name="number">
		<xsl:param name="value"/>
		<xsl:variable name="given" select="ancestor-or-self::*[@defaultFormat][1]/@defaultFormat"/>
		<xsl:variable name="f"><xsl:choose><xsl:when test="$given"><xsl:value-of select="$given"/></xsl:when><xsl:otherwise>#,##0.00</xsl:otherwise></xsl:choose></xsl:variable>
		<xsl:choose>
			<xsl:when test="string(number($value)) = 'NaN'"><xsl:value-of select="$value"/></xsl:when>
			<xsl:when test="ancestor-or-self::*[@defaultFormatUse][1]/@defaultFormatUse = 'continental'">
				<xsl:value-of select="format-number($value, $f, 'continental')"/></xsl:when>
			<xsl:otherwise><xsl:value-of select="format-number($value, $f)"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>

	<xsl:template name="percent">
		<xsl:param name="value"/>
		<xsl:call-template name="number"><xsl:with-param name="value" select="$value * 100"/></xsl:call-template><xsl:text>%</xsl:text>
	</xsl:template>

	<!-- a property the plan does not have is written as "null": shown empty -->
	<xsl:template name="value">
		<xsl:param name="value"/>
		<xsl:if test="$value != 'null'"><xsl:value-of select="$value"/></xsl:if>
	</xsl:template>
</xsl:stylesheet>
