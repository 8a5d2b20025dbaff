/*
 * Renders XML, OLAP and DB2-specific SQL query model objects as formatted SQL text, with one
 * appendSpecificSQL overload per model type on top of the base DSOE source writer. Option enums
 * such as content, null handling, passing, returning, sort order and isolation are turned from
 * their integer values into keywords in a StringBuffer. Structural objects write into a shared
 * list of AnnotateLineValue lines under a SourceWriterHelper.Context. Most of them work on a copy
 * of the context and take its indent from the length of the last buffered line, so nested items
 * line up after an opening parenthesis; the copy is then folded back with updateFromCopy. Most
 * structural writers end by storing the line range they produced in the object's source info
 * through updateSQLSourceInfo, and entry and exit are traced only when AnnoTracer reports tracing
 * enabled.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.db.models.sql.query.db2.DB2IsolationType;
import com.ibm.db.models.sql.query.db2.DB2LockType;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpression;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpressionType;
import com.ibm.db.models.sql.query.db2.DB2RowExpression;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionIsolation;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionOptimizeFor;
import com.ibm.db.models.sql.query.db2.DB2SelectStatement;
import com.ibm.db.models.sql.query.db2.DB2SequenceReference;
import com.ibm.db.models.sql.query.db2.DB2SequenceReferenceType;
import com.ibm.db.models.sql.query.db2.DB2TableQueryLateral;
import com.ibm.db.models.sql.query.db2.DB2XMLBinaryEncodingType;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocument;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocumentContent;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionElementContentList;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionForest;
import com.ibm.db.models.sql.query.db2.XML2CLOB;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationGroup;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupType;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeBetween;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeConstant;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeCurrentRow;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeRowsSpecification;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeUnbounded;
import com.ibm.db.models.sql.query.db2.luw.OLAPNumberingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByTableExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByValueExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPRankingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPSortOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowPartition;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdatabilityExpression;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAggregateFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAggregateSortSpecification;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAttributeDeclarationItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLAttributesDeclaration;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLContentType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLContentType2;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLDeclarationType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLEmptyHandlingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationDefault;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespaceDeclarationPrefix;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNamespacesDeclaration;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLNullHandlingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLPassingType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLPredicateExists;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryArgumentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryArgumentList;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLQueryExpression;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLReturningType;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunctionEncoding;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunctionTarget;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionDefault;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionOrdinality;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionRegular;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableFunction;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionComment;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionCommentContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionConcat;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionConcatContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocument;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionDocumentContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElement;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionElementContentList;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForest;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionForestContentItem;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionPI;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionPIContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionParse;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionParseContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionQuery;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionQueryReturning;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionText;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionTextContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidate;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToIdentifier;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingToURI;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateContent;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElement;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementName;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementNamespace;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLWhitespaceHandlingType;

/**
 * SQLSourceWriter extended class for XML SQL specific SQL Object.
 * 
 */
public class DSOESQLXMLSourceWriter extends DSOESQLSourceWriter
{
	/**
	 * Constructs a <code>DSOESQLXMLSourceWriter</code> object using the given
	 * SQLSourceWriterConfig object.
	 * 
	 * @param srcFormat
	 */
	public DSOESQLXMLSourceWriter(DSOESQLSourceWriterConfig srcFormat)
	{
		// The class declares no fields of its own; CLASS_NAME and refreshSourceInfo, used by every
		// overload below, are not declared here and are reached through the base writer.
		super(srcFormat);
	}

	/**
	 * Maps the content option's integer value to a keyword: 1 writes DOCUMENT and 0 writes
	 * CONTENT. Any other value matches no case and appends nothing, so a caller that wraps this in
	 * a larger clause gets an empty slot at that point instead of an exception. XMLSERIALIZE,
	 * XMLPARSE and XMLVALIDATE all write their content option straight after their opening
	 * parenthesis with no space.
	 */
	protected void appendSpecificSQL(XMLContentType contentType, StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLContentType)");

		int type = contentType.getValue();
		switch (type)
		{
			case 1 :
				sb.append("DOCUMENT");
				break;

			case 0 :
				sb.append("CONTENT");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLContentType)");
	}

	/**
	 * Same mapping as the XMLContentType overload with one extra value: 2 writes SEQUENCE. Values
	 * outside 0 to 2 append nothing and raise no error.
	 */
	protected void appendSpecificSQL(XMLContentType2 contentType,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLContentType2)");

		int type = contentType.getValue();
		switch (type)
		{
			case 1 :
				sb.append("DOCUMENT");
				break;

			case 0 :
				sb.append("CONTENT");
				break;

			case 2 :
				sb.append("SEQUENCE");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLContentType2)");
	}

	/**
	 * Writes INCLUDING XMLDECLARATION for 1 and EXCLUDING XMLDECLARATION for 0; any other value
	 * appends nothing. The XMLSERIALIZE writer adds the leading space itself and calls this only
	 * when the option is neither null nor NONE_LITERAL.
	 */
	protected void appendSpecificSQL(XMLDeclarationType declarationType,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLDeclarationType)");

		int type = declarationType.getValue();
		switch (type)
		{
			case 1 :
				sb.append("INCLUDING XMLDECLARATION");
				break;

			case 0 :
				sb.append("EXCLUDING XMLDECLARATION");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLDeclarationType)");
	}

	/**
	 * Writes EMPTY ON EMPTY for 0 and NULL ON EMPTY for 1. The XMLQUERY writer puts a space in
	 * front and calls this only when the option differs from NONE_LITERAL, so values that match no
	 * case cannot leave a stray space there.
	 */
	protected void appendSpecificSQL(XMLEmptyHandlingType emptyHandlingType,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLEmptyHandlingType)");

		int type = emptyHandlingType.getValue();
		switch (type)
		{
			case 0 :
				sb.append("EMPTY ON EMPTY");
				break;

			case 1 :
				sb.append("NULL ON EMPTY");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLEmptyHandlingType)");
	}

	/**
	 * Writes BY REF for 0 and BY VALUE for 1, with no leading space; each caller adds its own
	 * separator. This is shared by query argument items, the PASSING clause of argument lists,
	 * XMLCAST, XMLTABLE column definitions and the query RETURNING clause.
	 */
	protected void appendSpecificSQL(XMLPassingType passingType,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLPassingType)");

		int type = passingType.getValue();
		switch (type)
		{
			case 0 :
				sb.append("BY REF");
				break;

			case 1 :
				sb.append("BY VALUE");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLPassingType)");
	}

	/**
	 * Writes RETURNING CONTENT for 0 and RETURNING SEQUENCE for 1. Most callers skip this when the
	 * option equals NONE_LITERAL, but XMLCOMMENT and the XMLQUERY returning clause call it without
	 * that check.
	 */
	protected void appendSpecificSQL(XMLReturningType returningType,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLReturningType)");

		int type = returningType.getValue();
		switch (type)
		{
			case 0 :
				sb.append("RETURNING CONTENT");
				break;

			case 1 :
				sb.append("RETURNING SEQUENCE");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLReturningType)");
	}

	/**
	 * Writes one of five null-handling phrases for the values 0 to 4, for example 3 gives NIL ON
	 * NULL. Callers write OPTION in front; values outside 0 to 4 append nothing.
	 */
	protected void appendSpecificSQL(XMLNullHandlingType nullHandlingType,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLNullHandlingType)");

		int type = nullHandlingType.getValue();
		switch (type)
		{
			case 0 :
				sb.append("ABSENT ON NULL");
				break;

			case 1 :
				sb.append("EMPTY ON NULL");
				break;

			case 2 :
				sb.append("NIL ON NO CONTENT");
				break;

			case 3 :
				sb.append("NIL ON NULL");
				break;

			case 4 :
				sb.append("NULL ON NULL");
				break;
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLNullHandlingType)");
	}

	/**
	 * Writes PRESERVE WHITESPACE for 0 and STRIP WHITESPACE for 1. XMLPARSE calls this only for
	 * options other than NONE_LITERAL and puts the keyword directly before its closing
	 * parenthesis.
	 */
	protected void appendSpecificSQL(
			XMLWhitespaceHandlingType whiteSpaceHandlingType, StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLWhitespaceHandlingType)");

		int type = whiteSpaceHandlingType.getValue();
		switch (type)
		{
			case 0 :
				sb.append("PRESERVE WHITESPACE");
				break;

			case 1 :
				sb.append("STRIP WHITESPACE");
				break;
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLWhitespaceHandlingType)");
	}

	// -------------------XMLAggregateFunction-------------------
	protected void appendSpecificSQL(XMLAggregateFunction aggFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLAGG with its parameters, an optional ORDER BY list and an optional RETURNING
		// clause, then a closing parenthesis aligned under the opening one. Everything is written
		// through a copy of the context, so the indent and prefix changes made here never reach
		// the caller; only updateFromCopy at the end passes the copy's state back.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLAggregateFunction)");

		int startLineNo = -1, endLineNo = -1;

		// The first line this object may occupy is taken from the context before anything is
		// written, so the recorded source range also covers output that continues a line already
		// in the buffer.
		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// Working on a copy with an empty prefix lets this method change indent freely; the
		// caller's own prefix is not repeated in front of the function's inner lines.
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLAGG" + FormatConst.SPACE_STRING
				+ '(', lineBuffer, cxCopy);

		// Keeps the first parameter on the same line as XMLAGG ( rather than starting a new line
		// for it.
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		// The indent for the parameters is the length of the line that now ends in the
		// parenthesis. For example, if that line reads SELECT XMLAGG ( and is 15 characters long,
		// parameters that wrap start at column 15, just after the parenthesis.
		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);

		appendSQLForSQLObjectList(aggFunction.getParameterList(), lineBuffer,
				cxCopy);

		// ORDER BY is written only for a non-null, non-empty sort list. Its items then wrap to the
		// column just after the ORDER BY text rather than to the parameter column.
		List sortSpecList = aggFunction.getSortSpecList();
		if (sortSpecList != null && !sortSpecList.isEmpty())
		{
			append(
					"ORDER BY" + FormatConst.SPACE_STRING,
					lineBuffer, cxCopy);
			SourceWriterHelper.stayAtCurrentLine(cxCopy);

			int nextColIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
					.length();
			cxCopy.setIndent(nextColIndent);

			appendSQLForSQLObjectList(aggFunction.getSortSpecList(),
					lineBuffer, cxCopy);

		}

		// The indent goes back to the parameter column after the sort list, so a RETURNING clause
		// lines up with the parameters and not with the sort items.
		cxCopy.setIndent(nextObjIndent);
		XMLReturningType type = aggFunction.getReturningOption();
		if (type != XMLReturningType.NONE_LITERAL)
		{
			appendSpecificSQL(type, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		// One column left of the parameter column is the column of the opening parenthesis itself.
		// In the 15-character example, the parenthesis sits at index 14, so a closing parenthesis
		// on its own line stands directly under it.
		cxCopy.setIndent(nextObjIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);

		// The last line of this object is the last index of the buffer after writing. Together
		// with the start line from the context it is passed to updateSQLSourceInfo;
		// refreshSourceInfo is passed on to that call unchanged.
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(aggFunction.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLAggregateFunction)");
	}

	// -----------------XMLAggregateSortSpecification-------------------
	protected void appendSpecificSQL(XMLAggregateSortSpecification sortSpec,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes an XMLAGG sort item by handing its order-by specification to the generic
		// appendSQL dispatch, with the prefix cleared on a copy of the context, and then records
		// the lines used as this item's source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLAggregateSortSpecification)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(sortSpec.getOrderBySpec(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(sortSpec.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(
					CLASS_NAME,
					"appendSpecificSQL(XMLAggregateSortSpecification)");
	}

	// ----------------XMLAttributesDeclaration----------------------
	protected void appendSpecificSQL(XMLAttributesDeclaration attributesDecl,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLATTRIBUTES( followed by the attribute items and a closing parenthesis. An
		// empty item list writes nothing at all, not even the keyword; the copy is still folded
		// back into the caller's context. Unlike most writers here, this one stores no source
		// range for the declaration itself, only its items do.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLAttributesDeclaration)");

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		List list = attributesDecl.getAttributeDeclItem();
		if (!list.isEmpty())
		{
			append("XMLATTRIBUTES" + FormatConst.PAREN_LEFT_STRING,
					lineBuffer, cxCopy);

			SourceWriterHelper.stayAtCurrentLine(cxCopy);

			// With XMLATTRIBUTES( alone on a line, the length is 14, so wrapped items start at
			// column 14 and the closing parenthesis, at 13, sits under the opening one.
			int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
					.length();
			cxCopy.setIndent(nextObjIndent);

			appendSQLForSQLObjectList((list), lineBuffer, cxCopy);

			cxCopy.setIndent(nextObjIndent - 1);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		}
		context.updateFromCopy(cxCopy);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLAttributesDeclaration)");
	}

	// -------------XMLAttributeDeclarationItem------------------
	protected void appendSpecificSQL(XMLAttributeDeclarationItem attributesDeclItem,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes one attribute as its value expression, then AS and the attribute name when a name
		// is present. With a null name only the expression is written, which leaves the attribute
		// name to the expression itself.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLAttributeDeclarationItem)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(attributesDeclItem.getValueExpr(), lineBuffer, cxCopy);

		if (attributesDeclItem.getName() != null)
		{
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			sb.append(attributesDeclItem.getName());

			// The AS clause stays on the line where the value expression ended instead of opening
			// a new line.
			SourceWriterHelper.stayAtCurrentLine(cxCopy);
			append(sb.toString(), lineBuffer, cxCopy);
		}
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				attributesDeclItem.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLAttributeDeclarationItem)");
	}

	// ---------------XMLValueFunctionElement-------------------
	protected void appendSpecificSQL(XMLValueFunctionElement elementFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLELEMENT (NAME name, then optional namespace and attribute declarations, the
		// content list, an optional RETURNING clause and a closing parenthesis. Namespaces and
		// attributes are each preceded by a comma written here, while the content list writes its
		// own leading comma. The element name is written exactly as returned by the model, with no
		// identifier conversion.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionElement)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		sb.append("XMLELEMENT");
		sb.append(' ');
		sb.append('(');
		sb.append("NAME");
		sb.append(' ');
		sb.append(elementFunction.getElementName());

		append(sb.toString(), lineBuffer, cxCopy);

		// Indent is set to the position of the NAME keyword inside
		// XMLELEMENT( so that the following arguments of this function
		// can be aligned when needed
		int objIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		// Worked example: if the line reads XMLELEMENT (NAME emp, it is 20 characters long and the
		// name is 3, so 20 - 3 - 5 gives 12, the index of N in NAME; the 5 is the length of NAME
		// plus its trailing space. The closing parenthesis is later placed at 11, the index of the
		// opening parenthesis.
		int nextObjIndent = objIndent - elementFunction.getElementName().length()
				- 5;
		cxCopy.setIndent(nextObjIndent);

		// A fresh buffer is started because the first one already holds the XMLELEMENT text; from
		// here on it only collects the RETURNING clause.
		sb = new StringBuffer();
		if (elementFunction.getNamespacesDecl() != null)
		{
			// namespace declartion of XMLELEMENT function
			append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
					lineBuffer, cxCopy);
			// Keeps the namespace declaration on the line that the comma was written on.
			SourceWriterHelper.stayAtCurrentLine(cxCopy);
			appendSQL(elementFunction.getNamespacesDecl(), lineBuffer, cxCopy);
		}

		if (elementFunction.getAttributesDecl() != null)
		{
			append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
					lineBuffer, cxCopy);
			SourceWriterHelper.stayAtCurrentLine(cxCopy);
			// xml attribute declaration of XMLELEMENT function
			appendSpecificSQL(elementFunction.getAttributesDecl(), lineBuffer,
					cxCopy);
		}

		// The content list is written through the generic appendSQL dispatch; the
		// element-content-list writers put the comma before the content themselves and write
		// nothing when the list has no children.
		XMLValueFunctionElementContentList elementContentList = elementFunction
				.getElementContentList();

		if (elementContentList != null)
		{
			// xml element content list of XMLELEMENT function
			appendSQL(elementContentList, lineBuffer, cxCopy);
		}

		XMLReturningType returningOption = elementFunction.getReturningOption();
		// NONE_LITERAL means no RETURNING clause was given, so nothing is written for it.
		if (returningOption != XMLReturningType.NONE_LITERAL)
		{
			appendSpecificSQL(returningOption, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		cxCopy.setIndent(nextObjIndent - 1);

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				elementFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionElement)");
	}

	// ----------------XMLPredicateExists-------------------
	protected void appendSpecificSQL(XMLPredicateExists existsPredicate,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLEXISTS (query text, the optional PASSING list and a closing parenthesis. The
		// XQuery text is copied as it is stored in the model, with no quoting or escaping added
		// here.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLPredicateExists)");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// An empty string is appended through the caller's own context and the context then stays
		// on that line, so the line the XMLEXISTS text joins is already in the buffer when its
		// length is measured.
		append("", lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		StringBuffer sb = new StringBuffer();

		sb.append("XMLEXISTS " + FormatConst.PAREN_LEFT_STRING);
		// The PASSING indent is the current line length plus the length of XMLEXISTS ( , which is
		// 11. If the current line is 20 characters long, the argument list wraps to column 31,
		// just after the parenthesis.
		int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length()
				+ sb.length();

		XMLQueryExpression queryExpr = existsPredicate.getXqueryExpr();
		appendSpecificSQL(queryExpr, sb);

		append(sb.toString(), lineBuffer, cxCopy);

		// The indent is set only after the keyword and query text are written, so it applies to
		// the argument list and the closing parenthesis, not to the XMLEXISTS text itself.
		cxCopy.setIndent(leftParenIndent);

		XMLQueryArgumentList argList = existsPredicate.getXqueryArgList();
		if (argList != null)
			appendSQL(argList, lineBuffer, cxCopy);

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				existsPredicate.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLPredicateExists)");

	}

	// -------------------XMLValueFunctionForest------------------
	protected void appendSpecificSQL(XMLValueFunctionForest forestFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLFOREST( with no space before the parenthesis, an optional namespace
		// declaration followed by a comma, the forest items, an optional OPTION null-handling
		// clause, an optional RETURNING clause and a closing parenthesis.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionForest)");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLFOREST(", lineBuffer, cxCopy);

		XMLNamespacesDeclaration namespacesDecl = forestFunction
				.getNamespacesDecl();
		if (namespacesDecl != null)
		{
			appendSQL(namespacesDecl, lineBuffer, cxCopy);
			append(FormatConst.COMMA_STRING + ' ',
					lineBuffer, cxCopy);
		}

		List contentItemList = forestFunction.getForestContentList();
		// The item indent is measured after any namespace declaration and its comma have been
		// written. Wrapped items therefore align with the first item rather than with the
		// namespace declaration.
		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);
		appendSQLForSQLObjectList(contentItemList, lineBuffer, cxCopy);

		XMLNullHandlingType nullHandlingType = forestFunction
				.getNullHandlingOption();
		// OPTION and the null-handling phrase are built in one buffer and written as a single
		// piece, for example OPTION NULL ON NULL.
		if (nullHandlingType != XMLNullHandlingType.NONE_LITERAL)
		{
			sb.append("OPTION ");
			appendSpecificSQL(nullHandlingType, sb);
			append(sb.toString(), lineBuffer, cxCopy);
			// The buffer is cleared after each clause is written so the RETURNING clause does not
			// repeat the OPTION text.
			sb = new StringBuffer();
		}

		XMLReturningType returningType = forestFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			appendSpecificSQL(returningType, sb);
			append(sb.toString(), lineBuffer, cxCopy);
			sb = new StringBuffer();
		}

		// The closing parenthesis goes one column left of the item column. When the items follow
		// XMLFOREST( directly, that is the column of the opening parenthesis.
		cxCopy.setIndent(nextObjIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				forestFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionForest)");
	}

	// ----------------XMLValueFunctionForestContentItem--------------------
	protected void appendSpecificSQL(
			XMLValueFunctionForestContentItem forestContentItem,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes one forest item as its value expression, followed by AS and the name when a name
		// is present; with a null name only the expression is written. The AS text stays on the
		// line where the expression ended.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionForestContentItem)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(forestContentItem.getValueExpr(), lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		String name = forestContentItem.getName();
		if (null != name)
		{
			append(FormatConst.SPACE_STRING + "AS"
					+ FormatConst.SPACE_STRING + name, lineBuffer, cxCopy);
		}

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				forestContentItem.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionForestContentItem)");
	}

	// ----------------XMLNamespacesDeclaration--------------
	protected void appendSpecificSQL(XMLNamespacesDeclaration namespaceDecl,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLNAMESPACES( followed by the declaration items and a closing parenthesis
		// aligned under the opening one. An empty item list writes nothing, and like the
		// attributes declaration this writer stores no source range for itself.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLNamespacesDeclaration)");

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		List declItemList = namespaceDecl.getNamespaceDecltemList();
		if (!declItemList.isEmpty())
		{
			append("XMLNAMESPACES" + FormatConst.PAREN_LEFT_STRING,
					lineBuffer, cxCopy);

			SourceWriterHelper.stayAtCurrentLine(cxCopy);

			// XMLNAMESPACES( is 14 characters, so on an otherwise empty line the items wrap to
			// column 14 and the closing parenthesis lands at 13.
			int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
					.length();
			cxCopy.setIndent(nextObjIndent);

			appendSQLForSQLObjectList((declItemList), lineBuffer, cxCopy);

			cxCopy.setIndent(nextObjIndent - 1);

			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		}
		context.updateFromCopy(cxCopy);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLNamespacesDeclaration)");
	}

	// ---------------XMLNamespaceDeclarationDefault---------------
	protected void appendSpecificSQL(XMLNamespaceDeclarationDefault namespaceDefault,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes DEFAULT followed by the URI when the declaration is not marked NO DEFAULT,
		// otherwise the literal NO DEFAULT. The URI text is written as stored, with no quoting
		// added here.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLNamespaceDeclarationDefault)");

		int startLineNo = -1, endLineNo = -1;
		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		if (!namespaceDefault.isNoDefault())
		{
			append("DEFAULT" + FormatConst.SPACE_STRING
					+ namespaceDefault.getUri(), lineBuffer, cxCopy);
		}
		else
			append("NO DEFAULT", lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				namespaceDefault.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLNamespaceDeclarationDefault)");
	}

	// --------------XMLNamespaceDeclarationPrefix--------------
	protected void appendSpecificSQL(
			XMLNamespaceDeclarationPrefix namespacePrefix,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes a prefixed namespace as uri AS prefix on a single line. Both parts are written as
		// stored in the model, with no identifier conversion.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLNamespaceDeclarationPrefix)");

		int startLineNo = -1, endLineNo = -1;
		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append(namespacePrefix.getUri() + FormatConst.SPACE_STRING
				+ "AS" + FormatConst.SPACE_STRING
				+ namespacePrefix.getPrefix(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				namespacePrefix.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLNamespaceDeclarationPrefix)");
	}

	// -----------------XMLValueFunctionElementContentItem------------------
	protected void appendSpecificSQL(XMLValueFunctionElementContentItem elementContent,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes one element content item by passing its value expression to the generic appendSQL
		// dispatch on a prefix-free copy of the context, then records the lines used as the item's
		// source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionElementContentItem)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");
		QueryValueExpression expr = elementContent.getValueExpr();
		appendSQL(expr, lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				elementContent.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionElementContentItem)");
	}

	// -------------------XMLValueFunctionElementContentList------------------
	protected void appendSpecificSQL(
			XMLValueFunctionElementContentList elementContentList,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the content part of XMLELEMENT: a leading comma, the content items aligned after
		// that comma, and an optional OPTION null-handling clause.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionElementContentList)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		if (elementContentList != null)
		{
			List contentListChildren = elementContentList
					.getElementContentListChildren();
			// An empty child list writes no comma, so an element with no content produces no
			// trailing separator.
			if (!contentListChildren.isEmpty())
			{
				append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
						lineBuffer, cxCopy);
				// The items wrap to the column after the comma and space. For example, if
				// XMLELEMENT (NAME emp, ends at 22, the second and later items start at column 22.
				int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1)
						.getText().length();
				cxCopy.setIndent(nextObjIndent);
				appendSQLForSQLObjectList(contentListChildren, lineBuffer,
						cxCopy);
			}

			XMLNullHandlingType nullType = elementContentList
					.getNullHandlingOption();
			// The null-handling clause is written only when an option other than NONE_LITERAL is
			// set, as one piece such as OPTION EMPTY ON NULL.
			if (nullType != XMLNullHandlingType.NONE_LITERAL)
			{
				sb.append("OPTION");
				sb.append(' ');
				appendSpecificSQL(nullType, sb);
				append(sb.toString(), lineBuffer, cxCopy);
			}

		}
		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				elementContentList.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionElementContentList)");
	}

	// -----------------XMLSerializeFunction------------------------------
	protected void appendSpecificSQL(XMLSerializeFunction xmlSerializeFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLSERIALIZE(content-option target AS type, then optional ENCODING, VERSION and
		// XML declaration clauses and a closing parenthesis. The type, encoding, version and
		// declaration option are all read from the model before any text is written.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLSerializeFunction)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		DataType asDataType = xmlSerializeFunction.getDataType();
		String serializeVersion = xmlSerializeFunction.getSerializeVersion();
		XMLDeclarationType declType = xmlSerializeFunction
				.getDeclarationOption();
		XMLSerializeFunctionEncoding serializeEncoding = xmlSerializeFunction
				.getSerializeEncoding();

		// The indent is the current line length plus 12, the length of XMLSERIALIZE. If the
		// keyword continues a line that is 7 characters long, wrapped text starts at column 19,
		// the column of the opening parenthesis.
		int nextIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length() + 12;

		cxCopy.setIndent(nextIndent);
		sb.append("XMLSERIALIZE");
		sb.append('(');

		// The content option, for example DOCUMENT, follows the opening parenthesis with no space,
		// giving XMLSERIALIZE(DOCUMENT.
		appendSpecificSQL(xmlSerializeFunction.getContentOption(), sb);
		append(sb.toString(), lineBuffer, cxCopy);
		sb = new StringBuffer();

		appendSQL(xmlSerializeFunction.getSerializeTarget(), lineBuffer,
				cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);
		append(FormatConst.SPACE_STRING + "AS"
				+ FormatConst.SPACE_STRING, lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		// When the function carries no explicit data type, the data type of the serialize target
		// is used instead, so AS is never written without a type from one of the two.
		if (asDataType == null)
		{
			asDataType = xmlSerializeFunction.getSerializeTarget()
					.getDataType();
		}

		appendSQL(asDataType, lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		// ENCODING is written only when an encoding object exists and its name is non-null; the
		// name is written as stored.
		if (serializeEncoding != null
				&& serializeEncoding.getEncodingName() != null)
		{
			append(
					FormatConst.SPACE_STRING + "ENCODING"
							+ FormatConst.SPACE_STRING
							+ serializeEncoding.getEncodingName(), lineBuffer,
					cxCopy);
		}

		if (serializeVersion != null)
		{
			append(
					FormatConst.SPACE_STRING + "VERSION"
							+ FormatConst.SPACE_STRING + serializeVersion,
					lineBuffer, cxCopy);
		}

		// The XML declaration clause is skipped for both null and NONE_LITERAL, and it carries its
		// own leading space, as in INCLUDING XMLDECLARATION.
		if (declType != null && declType != XMLDeclarationType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(declType, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				xmlSerializeFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLSerializeFunction)");
	}

	// ----------------------XMLSerializeFunctionTarget---------------------
	protected void appendSpecificSQL(
			XMLSerializeFunctionTarget xmlSerializeFunctionTarget,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the XMLSERIALIZE target by passing its value expression to the generic appendSQL
		// dispatch, then records the lines used as the target's source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLSerializeFunctionTarget)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(xmlSerializeFunctionTarget.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				xmlSerializeFunctionTarget.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLSerializeFunctionTarget)");
	}

	// ----------------------XMLQueryArgumentItem---------------------------
	protected void appendSpecificSQL(XMLQueryArgumentItem xQueryArgument,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes one XQuery argument as its value expression followed by an optional AS variable
		// name and an optional passing mechanism, for example x AS "v" BY REF. The name and
		// mechanism are gathered in one buffer and written with a single append.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLQueryArgumentItem)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(xQueryArgument.getValueExpr(), lineBuffer, cxCopy);

		String variableName = xQueryArgument.getName();
		if (variableName != null)
		{
			// The stay-on-line request is made only when a name is present. When only a passing
			// mechanism is set, its text is appended without that request.
			SourceWriterHelper.stayAtCurrentLine(cxCopy);
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			sb.append(variableName);
		}
		XMLPassingType passingMechanism = xQueryArgument.getPassingMechanism();
		if (passingMechanism != XMLPassingType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(passingMechanism, sb);
		}

		// Nothing is appended when neither a name nor a passing mechanism was added, so an
		// argument with only an expression adds no extra text.
		if (sb.length() > 0)
			append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				xQueryArgument.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLQueryArgumentItem)");
	}

	// ------------------XMLQueryArgumentList------------------
	protected void appendSpecificSQL(XMLQueryArgumentList xQueryArgList,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes PASSING, the list-level passing mechanism and a space, then the argument items.
		// Wrapped items align after that prefix: with PASSING BY REF and its trailing space on an
		// empty line, the length is 15, so items start at column 15.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLQueryArgumentList)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		sb.append("PASSING");
		sb.append(' ');
		// The passing mechanism is written without a NONE check; a value that matches no case
		// leaves PASSING followed by two spaces.
		appendSpecificSQL(xQueryArgList.getPassingMechanism(), sb);
		sb.append(' ');
		append(sb.toString(), lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);

		appendSQLForSQLObjectList((xQueryArgList.getXqueryArgListChildren()),
				lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				xQueryArgList.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLQueryArgumentList)");
	}

	// ---------------XMLQueryExpression------------------
	protected void appendSpecificSQL(XMLQueryExpression queryExpr,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLQueryExpression)");

		// The XQuery expression text is copied verbatim from the model; no quoting, escaping or
		// line breaking is added, so any quotes the SQL needs must already be in the stored text.
		sb.append(queryExpr.getXqueryExprContent());

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLQueryExpression)");
	}

	// --------------XMLValueExpressionCast---------------
	protected void appendSpecificSQL(XMLValueExpressionCast xmlCastExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLCAST (value AS type, an optional passing mechanism and a closing parenthesis.
		// The tail, made of the passing mechanism and the parenthesis, is collected in a buffer
		// and passed through wrapSQL with the cast object before it is written.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueExpressionCast)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLCAST" + FormatConst.SPACE_STRING
				+ FormatConst.PAREN_LEFT_STRING, lineBuffer, cxCopy);

		appendSQL(xmlCastExpr.getValueExpr(), lineBuffer, cxCopy);
		// The AS keyword is written as its own piece between the value and the data type, each of
		// which may span lines.
		append(FormatConst.SPACE_STRING + "AS"
				+ FormatConst.SPACE_STRING, lineBuffer, cxCopy);
		appendSQL(xmlCastExpr.getDataType(), lineBuffer, cxCopy);

		XMLPassingType passingMechanism = xmlCastExpr.getPassingMechanism();
		if (passingMechanism != XMLPassingType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(xmlCastExpr.getPassingMechanism(), sb);
		}
		sb.append(')');
		this.wrapSQL(xmlCastExpr, sb);

		append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				xmlCastExpr.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueExpressionCast)");
	}

	// ---------------XMLValueFunctionComment--------------
	protected void appendSpecificSQL(XMLValueFunctionComment commentFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLCOMMENT( with the optional comment content, then a space, the returning option
		// and a closing parenthesis. The returning option is written without a NONE check, so a
		// value that matches no case leaves a space directly before the parenthesis.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionComment)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLCOMMENT" + FormatConst.PAREN_LEFT_STRING,
				lineBuffer, cxCopy);

		XMLValueFunctionCommentContent content = commentFunction
				.getCommentContent();
		if (content != null)
			appendSQL(content.getValueExpr(), lineBuffer, cxCopy);

		sb.append(' ');

		appendSpecificSQL(commentFunction.getReturningOption(), sb);

		sb.append(')');

		append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				commentFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionComment)");
	}

	// ---------------XMLValueFunctionConcat--------------
	protected void appendSpecificSQL(XMLValueFunctionConcat concatFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLCONCAT ( followed by the concatenated items, an optional RETURNING clause and
		// a closing parenthesis. The items align after the opening parenthesis: XMLCONCAT ( is 11
		// characters, so on an empty line items wrap to column 11 and the closing parenthesis sits
		// at 10.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionConcat)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLCONCAT" + FormatConst.SPACE_STRING
				+ FormatConst.PAREN_LEFT_STRING, lineBuffer, cxCopy);

		SourceWriterHelper.stayAtCurrentLine(cxCopy);
		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);

		appendSQLForSQLObjectList((concatFunction.getConcatContentList()),
				lineBuffer, cxCopy);

		XMLReturningType returningType = concatFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			appendSpecificSQL(returningType, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		cxCopy.setIndent(nextObjIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				concatFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionConcat)");
	}

	// -------------XMLValueFunctionConcatContentItem-------------
	protected void appendSpecificSQL(XMLValueFunctionConcatContentItem concatItem,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes one XMLCONCAT item by passing its value expression to the generic appendSQL
		// dispatch, then records the lines used as the item's source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionConcatContentItem)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(concatItem.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				concatItem.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionConcatContentItem)");
	}

	// ----------------XMLValueFunctionDocument--------------
	protected void appendSpecificSQL(XMLValueFunctionDocument documentFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLDOCUMENT( followed by the optional content expression, an optional RETURNING
		// clause and a closing parenthesis. The returning clause and the parenthesis are written
		// together, for example RETURNING SEQUENCE) with a leading space; with no returning option
		// only the parenthesis is written.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionDocument)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLDOCUMENT" + FormatConst.PAREN_LEFT_STRING,
				lineBuffer, cxCopy);

		XMLValueFunctionDocumentContent docContent = documentFunction
				.getDocumentContent();
		if (docContent != null)
			appendSQL(docContent.getValueExpr(), lineBuffer, cxCopy);

		XMLReturningType returningType = documentFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(returningType, sb);
		}

		sb.append(')');

		append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				documentFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionDocument)");
	}

	// ----------------XMLValueFunctionParse--------------
	protected void appendSpecificSQL(XMLValueFunctionParse parseFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLPARSE(content-option and a space, then the parse content, then an optional
		// whitespace option and a closing parenthesis. The whitespace option gets no leading space
		// here, so it follows the content as a separate append, for example STRIP WHITESPACE).
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionParse)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		sb.append("XMLPARSE");
		sb.append('(');

		// The content option follows the parenthesis directly, as in XMLPARSE(DOCUMENT , with the
		// trailing space separating it from the content.
		appendSpecificSQL(parseFunction.getContentOption(), sb);
		sb.append(' ');
		append(sb.toString(), lineBuffer, cxCopy);

		sb = new StringBuffer();
		appendSQL(parseFunction.getParseContent(), lineBuffer, cxCopy);
		XMLWhitespaceHandlingType whitespaceHandlingOption = parseFunction
				.getWhitespaceHandlingOption();
		if (whitespaceHandlingOption != XMLWhitespaceHandlingType.NONE_LITERAL)
			appendSpecificSQL(whitespaceHandlingOption, sb);

		sb.append(')');

		append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				parseFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionParse)");
	}

	// ----------------XMLValueFunctionPI--------------------
	protected void appendSpecificSQL(XMLValueFunctionPI piFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLPI(NAME target, then a comma and the optional PI content, an optional
		// RETURNING clause and a closing parenthesis. The target name is written as stored, with
		// no identifier conversion.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionPI)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLPI" + FormatConst.PAREN_LEFT_STRING + "NAME"
				+ FormatConst.SPACE_STRING + piFunction.getTargetName(),
				lineBuffer, cxCopy);

		XMLValueFunctionPIContent piContent = piFunction.getPIContent();
		if (piContent != null)
		{
			append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
					lineBuffer, cxCopy);
			appendSQL(piContent.getValueExpr(), lineBuffer, cxCopy);
		}

		XMLReturningType returningType = piFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(returningType, sb);
		}

		sb.append(')');

		// append the last text line
		append(sb.toString(), lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(piFunction.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionPI)");
	}

	// -------------XMLValueFunctionParseContent--------------
	protected void appendSpecificSQL(XMLValueFunctionParseContent parseContent,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the XMLPARSE content by passing its value expression to the generic appendSQL
		// dispatch, then records the lines used as its source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionParseContent)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(parseContent.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				parseContent.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionParseContent)");
	}

	// ---------------XMLValueFunctionQuery-------------
	protected void appendSpecificSQL(XMLValueFunctionQuery queryFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLQUERY( followed by the raw XQuery text, an optional PASSING list, an optional
		// RETURNING clause, an optional empty-handling clause and a closing parenthesis. The last
		// three are gathered in one buffer and written together with the parenthesis.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionQuery)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLQUERY" + FormatConst.PAREN_LEFT_STRING,
				lineBuffer, cxCopy);
		// The XQuery text goes into the buffer through the XMLQueryExpression overload and is then
		// written in a separate append after XMLQUERY(.
		appendSpecificSQL(queryFunction.getXqueryExpr(), sb);
		append(sb.toString(), lineBuffer, cxCopy);

		sb = new StringBuffer();
		XMLQueryArgumentList xqueryArgList = queryFunction.getXqueryArgList();
		if (xqueryArgList != null)
		{
			appendSQL(xqueryArgList, lineBuffer, cxCopy);
		}

		XMLValueFunctionQueryReturning returningClause = queryFunction.getQueryReturning();
		if (returningClause != null)
		{
			// The returning clause adds no leading space of its own, whereas the empty-handling
			// clause after it does.
			appendSpecificSQL(returningClause, sb);
		}

		XMLEmptyHandlingType emptyHandlingOption = queryFunction
				.getEmptyHandlingOption();
		if (emptyHandlingOption != XMLEmptyHandlingType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(emptyHandlingOption, sb);
		}

		sb.append(')');
		append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				queryFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionQuery)");
	}

	// XMLValueFunctionQueryReturning
	protected void appendSpecificSQL(XMLValueFunctionQueryReturning queryReturning,
			StringBuffer sb)

	{
		// Writes the RETURNING keyword phrase and, when set, a space and the passing option, for
		// example RETURNING SEQUENCE BY VALUE. The returning option itself is written without a
		// NONE check.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionQueryReturning)");

		XMLReturningType returningOption = queryReturning.getReturningOption();
		appendSpecificSQL(returningOption, sb);

		XMLPassingType passingOption = queryReturning.getPassingOption();
		if (passingOption != XMLPassingType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(passingOption, sb);
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionQueryReturning)");
	}

	// XMLTableColumnDefinitionDefault
	protected void appendSpecificSQL(XMLTableColumnDefinitionDefault columnDefinitionDefault,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes DEFAULT and a space, then the default value expression, for an XMLTABLE column.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLTableColumnDefinitionDefault)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("DEFAULT" + FormatConst.SPACE_STRING,
				lineBuffer, cxCopy);

		appendSQL(columnDefinitionDefault.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				columnDefinitionDefault.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLTableColumnDefinitionDefault)");
	}

	// XMLTableColumnDefinitionOrdinality
	protected void appendSpecificSQL(XMLTableColumnDefinitionOrdinality columnDefinitionOrdinality,
			StringBuffer sb)

	{
		// Writes an ordinality column as its name followed by FOR ORDINALITY. The name is
		// converted through StatementHelper.convertCatalogIdentifierToSQLFormat with this writer's
		// delimited-identifier quote before it is written.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLTableColumnDefinitionOrdinality)");

		String columnName = columnDefinitionOrdinality.getName();
		columnName = StatementHelper.convertCatalogIdentifierToSQLFormat(
				columnName, this.getDelimitedIdentifierQuote());
		sb.append(columnName);
		sb.append(' ');
		sb.append("FOR ORDINALITY");

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(
					CLASS_NAME,
					"appendSpecificSQL(XMLTableColumnDefinitionOrdinality)");
	}

	// XMLTableColumnDefinitionRegular
	protected void appendSpecificSQL(XMLTableColumnDefinitionRegular columnDefinitionRegular,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes a regular XMLTABLE column: the converted column name and a space, the data type,
		// then optional passing, DEFAULT and PATH parts. Each part is a separate append, so long
		// data types or default expressions can wrap on their own lines.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLTableColumnDefinitionRegular)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		String columnName = columnDefinitionRegular.getName();
		columnName = StatementHelper.convertCatalogIdentifierToSQLFormat(
				columnName, this.getDelimitedIdentifierQuote());

		append(columnName + FormatConst.SPACE_STRING, lineBuffer, cxCopy);

		appendSQL(columnDefinitionRegular.getDataType(), lineBuffer, cxCopy);

		XMLPassingType passingOption = columnDefinitionRegular.getPassingOption();

		// The passing option is written with a leading space, as in BY REF, only when it is not
		// NONE_LITERAL.
		if (passingOption != XMLPassingType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(passingOption, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		XMLTableColumnDefinitionDefault defaultClause = columnDefinitionRegular.getColumnDefinitionDefault();
		if (defaultClause != null)
			appendSQL(defaultClause, lineBuffer, cxCopy);

		String tableColumnPattern = columnDefinitionRegular.getTableColumnPattern();
		// The PATH pattern is written as stored, with no quoting added here, so any quotes it
		// needs must already be part of the stored text.
		if (tableColumnPattern != null)
			append(
					FormatConst.SPACE_STRING + "PATH"
							+ FormatConst.SPACE_STRING + tableColumnPattern,
					lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				columnDefinitionRegular.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLTableColumnDefinitionRegular)");
	}

	// -------------XMLTableFunction----------------------
	protected void appendSpecificSQL(XMLTableFunction tableFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLTABLE(, an optional namespace declaration with a comma, the row pattern, an
		// optional PASSING list, COLUMNS and the column definitions, a closing parenthesis and an
		// optional AS correlation. The row pattern is appended exactly as stored.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLTableFunction)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLTABLE" + FormatConst.PAREN_LEFT_STRING, lineBuffer,
				cxCopy);

		XMLNamespacesDeclaration namespacesDecl = tableFunction.getNamespacesDecl();
		if (namespacesDecl != null)
		{
			appendSQL(namespacesDecl, lineBuffer, cxCopy);
			append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
					lineBuffer, cxCopy);
		}

		append(tableFunction.getTableRowPattern(), lineBuffer, cxCopy);
		XMLQueryArgumentList xQueryArgList = tableFunction.getXqueryArgList();
		if (xQueryArgList != null)
		{
			appendSQL(xQueryArgList, lineBuffer, cxCopy);
		}

		append(FormatConst.SPACE_STRING + "COLUMNS"
				+ FormatConst.SPACE_STRING, lineBuffer, cxCopy);

		// The column definitions align after the COLUMNS keyword: if the line ends with  COLUMNS
		// at length 40, columns wrap to 40 and the closing parenthesis goes to 39.
		int nextColIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextColIndent);

		appendSQLForSQLObjectList(tableFunction.getColumnDefList(), lineBuffer,
				cxCopy);

		cxCopy.setIndent(nextColIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		// The correlation comes after the closing parenthesis, so it is written with the indent
		// still set one column left of the column list.
		if (tableFunction.getTableCorrelation() != null)
		{
			append(FormatConst.SPACE_STRING + "AS"
					+ FormatConst.SPACE_STRING, lineBuffer, cxCopy);
			appendSQL(tableFunction.getTableCorrelation(), lineBuffer, cxCopy);
		}

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				tableFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLTableFunction)");
	}

	// -------------XMLValueFunctionText-----------
	protected void appendSpecificSQL(XMLValueFunctionText textFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLTEXT ( followed by the text content, an optional RETURNING clause and a
		// closing parenthesis. Stay-on-line requests before and after the content keep the
		// keyword, the content and the returning clause together on one line where the content
		// allows.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionText)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLTEXT" + FormatConst.SPACE_STRING
				+ FormatConst.PAREN_LEFT_STRING, lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);
		appendSQL(textFunction.getTextContent(), lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);
		XMLReturningType returningType = textFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			sb.append(' ');
			appendSpecificSQL(returningType, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				textFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionText)");
	}

	// -----------------XMLValueFunctionTextContent------------------
	protected void appendSpecificSQL(XMLValueFunctionTextContent textContent,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the XMLTEXT content by passing its value expression to the generic appendSQL
		// dispatch, then records the lines used as its source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionTextContent)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(textContent.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(textContent.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionTextContent)");
	}

	// ----------------XMLValueFunctionValidate-------------------
	protected void appendSpecificSQL(XMLValueFunctionValidate validateFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XMLVALIDATE(content-option followed by a newline character inside the same
		// appended string, then the content, an optional ACCORDING TO clause and a closing
		// parenthesis.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidate)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		sb.append("XMLVALIDATE");
		sb.append('(');

		appendSpecificSQL(validateFunction.getContentOption(), sb);
		// The newline is part of the text handed to append, so the content expression is written
		// after a line break held inside that appended text.
		sb.append('\n');

		append(sb.toString(), lineBuffer, cxCopy);

		appendSQL(validateFunction.getValidateContent(), lineBuffer, cxCopy);

		if (validateFunction.getValidateAccordingTo() != null)
		{
			appendSQL(validateFunction.getValidateAccordingTo(), lineBuffer,
					cxCopy);
		}

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				validateFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidate)");
	}

	// ---------------XMLValueFunctionValidateAccordingToIdentifier----------------
	protected void appendSpecificSQL(XMLValueFunctionValidateAccordingToIdentifier accordingToIdentifier,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes ACCORDING TO XMLSCHEMA ID, an optional schema qualifier with a dot, and the
		// registered schema name, then an optional ELEMENT clause. For example, schema S and
		// registered name X give ACCORDING TO XMLSCHEMA ID S.X, both parts converted with the
		// writer's delimited-identifier quote.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateAccordingToIdentifier)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		sb.append("ACCORDING TO XMLSCHEMA");
		sb.append(' ');
		sb.append("ID");
		sb.append(' ');

		String schemaName = accordingToIdentifier.getSchemaName();
		String registeredXMLSchemaName = accordingToIdentifier.getRegisteredXMLSchemaName();

		if (schemaName != null)
		{
			schemaName = StatementHelper.convertCatalogIdentifierToSQLFormat(
					schemaName, this.getDelimitedIdentifierQuote());
			sb.append(schemaName);
			sb.append('.');
		}
		// The registered name is converted and written whether or not a schema qualifier was
		// present; only the qualifier and its dot are optional.
		registeredXMLSchemaName = StatementHelper
				.convertCatalogIdentifierToSQLFormat(registeredXMLSchemaName,
						this.getDelimitedIdentifierQuote());
		sb.append(registeredXMLSchemaName);

		append(sb.toString(), lineBuffer, cxCopy);

		XMLValueFunctionValidateElement optValidateElement = accordingToIdentifier.getValidateElement();
		if (optValidateElement != null)
		{
			appendSQL(optValidateElement, lineBuffer, cxCopy);
		}

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				accordingToIdentifier.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateAccordingToIdentifier)");
	}

	// ---------------XMLValueFunctionValidateAccordingToURI------------------
	protected void appendSpecificSQL(XMLValueFunctionValidateAccordingToURI accordingToURI,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes ACCORDING TO XMLSCHEMA followed by either NO NAMESPACE or URI and the target
		// namespace, then an optional LOCATION clause and an optional ELEMENT clause. For example,
		// target u and location l give ACCORDING TO XMLSCHEMA URI u LOCATION l; the URIs are
		// written as stored.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateAccordingToURI)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		sb.append("ACCORDING TO XMLSCHEMA");
		sb.append(' ');

		if (accordingToURI.isNoNamespace())
		{
			sb.append("NO NAMESPACE");
		}
		else
		{
			sb.append("URI");
			sb.append(' ');
			sb.append(accordingToURI.getTargetNamespaceURI());
		}

		String schemaLocationURI = accordingToURI.getSchemaLocationURI();
		if (schemaLocationURI != null)
		{
			sb.append(' ');
			sb.append("LOCATION");
			sb.append(' ');
			sb.append(schemaLocationURI);
		}

		if (sb.length() > 0)
			append(sb.toString(), lineBuffer, cxCopy);

		XMLValueFunctionValidateElement optValidateElement = accordingToURI.getValidateElement();
		if (optValidateElement != null)
		{
			appendSQL(optValidateElement, lineBuffer, cxCopy);
		}
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				accordingToURI.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateAccordingToURI)");
	}

	// ----------------XMLValueFunctionValidateContent----------------------
	protected void appendSpecificSQL(XMLValueFunctionValidateContent validateFunctionContent,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the XMLVALIDATE content by passing its value expression to the generic appendSQL
		// dispatch, then records the lines used as its source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateContent)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(validateFunctionContent.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				validateFunctionContent.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateContent)");
	}

	// ----------------XMLValueFunctionValidateElement---------------------
	protected void appendSpecificSQL(XMLValueFunctionValidateElement validateElement,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the element part of a validation clause: the optional namespace phrase, a
		// separating space only when both parts exist, and the optional ELEMENT name. With
		// namespace u and name e the text is NAMESPACE u ELEMENT e; with neither, an empty string
		// is still appended.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateElement)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		XMLValueFunctionValidateElementNamespace validateElementNamespace = validateElement
				.getValidateElementNamespace();
		XMLValueFunctionValidateElementName validateElementName = validateElement
				.getValidateElementName();

		if (validateElementNamespace != null)
		{
			appendSpecificSQL(validateElementNamespace, sb);

			if (validateElementName != null)
			{
				sb.append(' ');
			}

		}

		if (validateElementName != null)
		{
			appendSpecificSQL(validateElementName, sb);
		}

		append(sb.toString(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				validateElement.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateElement)");
	}

	// ---------------XMLValueFunctionValidateElementName----------------
	protected void appendSpecificSQL(XMLValueFunctionValidateElementName validateElementName,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateElementName)");

		// The element name is written as stored, with no identifier conversion.
		sb.append("ELEMENT");
		sb.append(' ');
		sb.append(validateElementName.getName());

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateElementName)");
	}

	// ---------XMLValueFunctionValidateElementNamespace------------
	protected void appendSpecificSQL(XMLValueFunctionValidateElementNamespace validateElementNS,
			StringBuffer sb)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateElementNamespace)");

		// Writes NO NAMESPACE when the flag is set, otherwise NAMESPACE followed by the namespace
		// URI as stored.
		if (validateElementNS.isNoNamespace())
		{
			sb.append("NO NAMESPACE");
		}
		else
		{
			sb.append("NAMESPACE");
			sb.append(' ');
			sb.append(validateElementNS.getNamespaceURI());
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XMLValueFunctionValidateElementNamespace)");
	}

	// -----------------DB2 SPECIFIC OBJECTS-------------------------------//

	protected void appendSpecificSQL(DB2XMLBinaryEncodingType encodingType,
			StringBuffer sb)

	{
		// Writes XMLBINARY USING HEX for 0 and XMLBINARY USING BASE64 for 1; any other value
		// appends nothing. The DB2 forest and element-content writers call this only when the
		// option is not NONE_LITERAL.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2XMLBinaryEncodingType)");

		int type = encodingType.getValue();
		switch (type)
		{
			case 0 :
				sb.append("XMLBINARY USING HEX");
				break;

			case 1 :
				sb.append("XMLBINARY USING BASE64");
				break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2XMLBinaryEncodingType)");
	}

	// ----------------DB2 XMLValueFunctionDocument--------------------------
	protected void appendSpecificSQL(DB2XMLValueFunctionDocument documentFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the DB2 form of XMLDOCUMENT(, in which the content is a list of items aligned
		// after the opening parenthesis, followed by an optional RETURNING clause and a closing
		// parenthesis under the opening one. An empty content list leaves just the keyword and
		// parenthesis.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionDocument)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLDOCUMENT" + FormatConst.PAREN_LEFT_STRING,
				lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		List contentList = documentFunction.getDb2DocumentContentList();

		// XMLDOCUMENT( is 12 characters, so on an otherwise empty line the content items wrap to
		// column 12 and the closing parenthesis goes to 11.
		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);

		if (!contentList.isEmpty())
		{
			appendSQLForSQLObjectList(contentList, lineBuffer, cxCopy);
		}

		XMLReturningType returningType = documentFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			appendSpecificSQL(returningType, sb);
			append(sb.toString(), lineBuffer, cxCopy);
		}

		cxCopy.setIndent(nextObjIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				documentFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionDocument)");
	}

	// DB2XMLValueFunctionDocumentContent
	protected void appendSpecificSQL(DB2XMLValueFunctionDocumentContent documentContent,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes one DB2 XMLDOCUMENT content item by passing its value expression to the generic
		// appendSQL dispatch, then records the lines used as its source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionDocumentContent)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		appendSQL(documentContent.getValueExpr(), lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				documentContent.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionDocumentContent)");
	}

	// DB2XMLValueFunctionElementContentList
	protected void appendSpecificSQL(DB2XMLValueFunctionElementContentList elementContentList,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes the DB2 element content: a leading comma and the content items, then one OPTION
		// clause that may hold a null-handling phrase, a binary encoding phrase, or both. With
		// both set the text is OPTION NULL ON NULL ,XMLBINARY USING BASE64 followed by a space;
		// with only the encoding it is OPTION XMLBINARY USING HEX and a space.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionElementContentList)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		if (elementContentList != null)
		{
			List contentListChildren = elementContentList
					.getElementContentListChildren();

			if (!contentListChildren.isEmpty())
			{
				append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
						lineBuffer, cxCopy);
				SourceWriterHelper.stayAtCurrentLine(cxCopy);

				int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1)
						.getText().length();
				cxCopy.setIndent(nextObjIndent);

				appendSQLForSQLObjectList(contentListChildren, lineBuffer,
						cxCopy);
			}

			XMLNullHandlingType nullType = elementContentList
					.getNullHandlingOption();
			DB2XMLBinaryEncodingType encodingType = elementContentList
					.getBinaryEncodingOption();

			// OPTION is written once if either option is set, so the two phrases share a single
			// keyword rather than each getting its own.
			if (nullType != XMLNullHandlingType.NONE_LITERAL
					|| encodingType != DB2XMLBinaryEncodingType.NONE_LITERAL)
			{
				sb.append("OPTION");
				sb.append(' ');
			}

			if (nullType != XMLNullHandlingType.NONE_LITERAL)
			{
				appendSpecificSQL(nullType, sb);
				sb.append(' ');
			}

			if (encodingType != DB2XMLBinaryEncodingType.NONE_LITERAL)
			{
				// The comma goes between the two phrases only when a null-handling phrase was
				// written first.
				if (nullType != XMLNullHandlingType.NONE_LITERAL)
					sb.append(',');

				appendSpecificSQL(encodingType, sb);
				sb.append(' ');
			}
			// With neither option set the buffer stays empty and no append happens, so no empty
			// text is added.
			if (sb.length() > 0)
				append(sb.toString(), lineBuffer, cxCopy);
		}

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				elementContentList.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionElementContentList)");
	}

	// ----------------DB2XMLValueFunctionForest---------------------------
	protected void appendSpecificSQL(DB2XMLValueFunctionForest forestFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionForest)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XMLFOREST" + FormatConst.PAREN_LEFT_STRING,
				lineBuffer, cxCopy);
		SourceWriterHelper.stayAtCurrentLine(cxCopy);

		// The indent is taken before the namespace declaration is written, so namespaces and
		// forest items both wrap to the column just after XMLFOREST(, for example column 10 on an
		// otherwise empty line.
		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);

		XMLNamespacesDeclaration namespacesDecl = forestFunction
				.getNamespacesDecl();
		if (namespacesDecl != null)
		{
			appendSQL(namespacesDecl, lineBuffer, cxCopy);
		}

		List contentItemList = forestFunction.getForestContentList();
		// A null content list skips both the separating comma and the items. The comma is written
		// only after a namespace declaration.
		if (contentItemList != null)
		{
			if (namespacesDecl != null)
				append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING,
						lineBuffer, cxCopy);
			SourceWriterHelper.stayAtCurrentLine(cxCopy);
			appendSQLForSQLObjectList(contentItemList, lineBuffer, cxCopy);
		}

		// The null-handling phrase is followed by a space so that the comma or RETURNING clause
		// that may follow is separated from it.
		XMLNullHandlingType nullHandlingType = forestFunction.getNullHandlingOption();
		if (nullHandlingType != XMLNullHandlingType.NONE_LITERAL)
		{
			sb.append("OPTION");
			sb.append(' ');

			appendSpecificSQL(nullHandlingType, sb);
			sb.append(' ');
		}

		DB2XMLBinaryEncodingType encodingType = forestFunction.getBinaryEncodingOption();
		if (encodingType != DB2XMLBinaryEncodingType.NONE_LITERAL)
		{
			// The comma comes before the encoding clause only when a null-handling option was
			// written before it. Otherwise the clause starts with OPTION.
			if (nullHandlingType != XMLNullHandlingType.NONE_LITERAL)
				sb.append(',');
			else
				sb.append("OPTION ");
			appendSpecificSQL(encodingType, sb);
			sb.append(' ');
		}

		// The returning phrase joins the same buffer, so all option text is written as one piece,
		// for example OPTION NULL ON NULL RETURNING SEQUENCE.
		XMLReturningType returningType = forestFunction.getReturningOption();
		if (returningType != XMLReturningType.NONE_LITERAL)
		{
			appendSpecificSQL(returningType, sb);
		}

		// When no option is set the buffer is empty and nothing is appended before the closing
		// parenthesis.
		if (sb.length() > 0)
			append(sb.toString(), lineBuffer, cxCopy);

		cxCopy.setIndent(nextObjIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				forestFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2XMLValueFunctionForest)");
	}

	// --------------DB2XML2CLOB-------------------
	protected void appendSpecificSQL(XML2CLOB xml2clobFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)

	{
		// Writes XML2CLOB( followed by its parameters aligned after the opening parenthesis and a
		// closing parenthesis under it. XML2CLOB( is 9 characters, so on an empty line parameters
		// wrap to column 9 and the parenthesis lands at 8.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(XML2CLOB)");

		int startLineNo = -1, endLineNo = -1;

		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setPrefix("");

		append("XML2CLOB" + FormatConst.PAREN_LEFT_STRING,
				lineBuffer, cxCopy);

		int nextObjIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		cxCopy.setIndent(nextObjIndent);

		appendSQLForSQLObjectList((xml2clobFunction.getParameterList()),
				lineBuffer, cxCopy);

		cxCopy.setIndent(nextObjIndent - 1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				xml2clobFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(XML2CLOB)");
	}

	// ----------------OLAPAggregationFunction---------------------------
	protected void appendSpecificSQL(OLAPAggregationFunction olapAggFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes an aggregate used as an OLAP function: the column function, then OVER (, the
		// optional partition, order and window-group clauses, and a closing parenthesis placed by
		// wrapSQLRightParen. The column function and OVER ( are written through the caller's own
		// context; only the clauses inside the parentheses use a copy.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPAggregationFunction)");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		appendSQL(olapAggFunction.getColumnFunction(), lineBuffer, context);
		// OVER ( must stay on the line where the column function ended, and its own stay request
		// keeps the first clause on that line too.
		SourceWriterHelper.stayAtCurrentLine(context);

		sb.append(' ');
		sb.append("OVER");
		sb.append(' ');
		sb.append('(');

		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		SourceWriterHelper.Context cxCopy = context.getCopy();
		// processLeftParen sets the copy's indent to the column just after OVER ( and clears its
		// prefix; the same column is kept for placing the closing parenthesis.
		int leftParenIndent = processLeftParen(lineBuffer, cxCopy);

		if (olapAggFunction.getWindowPartitionClause() != null)
		{
			appendSQL(olapAggFunction.getWindowPartitionClause(), lineBuffer,
					cxCopy);
		}

		OLAPAggregationOrder aggOrder = olapAggFunction.getAggregationOrder();
		// The order and window-group clauses are both reached through the aggregation order, so a
		// null aggregation order skips both even if other parts of the function are set.
		if (aggOrder != null)
		{
			OLAPWindowOrderBy orderBy = aggOrder.getWindowOrderClause();
			if (orderBy != null)
			{
				appendSQL(orderBy, lineBuffer, cxCopy);
			}

			OLAPAggregationGroup aggGroup = aggOrder.getAggregationGroup();
			if (aggGroup != null)
			{
				appendSQL(aggGroup, lineBuffer, cxCopy);
			}
		}

		// The start line is passed so that a function that fitted on one line keeps its closing
		// parenthesis on that line.
		wrapSQLRightParen(lineBuffer, cxCopy, startLineNo, leftParenIndent);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				olapAggFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPAggregationFunction)");
	}

	// ---------------OLAPWindowOrderBy----------------------
	protected void appendSpecificSQL(OLAPWindowOrderBy olapWindowOrderBy,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes ORDER BY with a space on each side through the caller's context, then the
		// order-by specifications on a copy whose indent is the column just after that keyword.
		// Unlike the XML writers, the copy keeps the caller's prefix.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPWindowOrderBy)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		sb.append(' ');
		sb.append("ORDER BY");
		sb.append(' ');

		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		// Indent is set into the 1st character after the keyword of ORDER BY
		// clause
		// so that multi-line content of this clause can be aligned when needed
		int contentIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();

		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setIndent(contentIndent);
		appendSQLForSQLObjectList(olapWindowOrderBy.getOrderBySpecificationList(), lineBuffer,
				cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				olapWindowOrderBy.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPWindowOrderBy)");
	}

	/**
	 * Writes a value expression followed by a space and its sort order, for example SALARY DESC.
	 * Both parts go through the caller's context directly, with no copy, so any state the writes
	 * leave in the context is seen by the caller. A sort order that matches no case leaves a
	 * trailing space.
	 */
	protected void appendSpecificSQL(OLAPOrderByValueExpression olapValueExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPOrderByValueExpression)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		QueryValueExpression expr = olapValueExpr.getValueExpr();
		appendSQL(expr, lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		OLAPSortOrder sortOrder = olapValueExpr.getSortOrder();
		sb.append(' ');
		appendSpecificSQL(sortOrder, sb);

		append(sb.toString(), lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				olapValueExpr.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPOrderByValueExpression)");
	}

	/**
	 * Writes ORDER OF and a space, kept on the current line, then the referenced table expression,
	 * all through the caller's context.
	 */
	protected void appendSpecificSQL(OLAPOrderByTableExpression olapOrderByTableExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPOrderByTableExpression)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		TableExpression table = olapOrderByTableExpr.getTableExpr();
		sb.append("ORDER OF");
		sb.append(' ');

		appendStringAndStayAtCurrentLine(sb, lineBuffer, context);
		appendSQL(table, lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				olapOrderByTableExpr.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPOrderByTableExpression)");
	}

	// OLAPSortOrder
	protected void appendSpecificSQL(OLAPSortOrder sortOrder, StringBuffer sb)
	{
		// Maps the sort order value to its keywords: 1 to 3 are ASC, ASC NULLS FIRST and ASC NULLS
		// LAST, and 4 to 6 are the DESC forms in the same order. Any other value appends nothing.
		// This overload writes no trace entries.
		int order = sortOrder.getValue();
		switch (order)
		{
			case 1 :
				sb.append("ASC");
				break;
			case 2 :
				sb.append("ASC NULLS FIRST");
				break;
			case 3 :
				sb.append("ASC NULLS LAST");
				break;
			case 4 :
				sb.append("DESC");
				break;
			case 5 :
				sb.append("DESC NULLS FIRST");
				break;
			case 6 :
				sb.append("DESC NULLS LAST");
				break;
		}
	}

	// OLAPAggregationGroup
	protected void appendSpecificSQL(OLAPAggregationGroup olapAggGroup,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes the window frame of an OLAP aggregate: ROWS or RANGE depending on isRange, then
		// either BETWEEN bound1 AND bound2 or a single bound through the generic dispatch. Each
		// keyword is passed to appendStringAndStayAtCurrentLine, so keywords and bounds stay on
		// one line where they fit.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPAggregationGroup)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append(' ');
		if (olapAggGroup.isRange())
		{
			sb.append("RANGE");
		}
		else
		{
			sb.append("ROWS");
		}

		appendStringAndStayAtCurrentLine(sb, lineBuffer, context);

		OLAPGroupType groupType = olapAggGroup.getGroupType();

		// A BETWEEN group with a missing bound writes no BETWEEN clause at all, leaving just ROWS
		// or RANGE.
		if (groupType instanceof OLAPGroupTypeBetween)
		{
			OLAPGroupTypeBetween between = (OLAPGroupTypeBetween) groupType;
			OLAPGroupTypeRowsSpecification bound1 = between.getBound1();
			OLAPGroupTypeRowsSpecification bound2 = between.getBound2();
			if (bound1 != null && bound2 != null)
			{
				sb.append(' ');
				sb.append("BETWEEN");

				appendStringAndStayAtCurrentLine(sb, lineBuffer, context);

				appendSQL(bound1, lineBuffer, context);

				// The stay request after the first bound keeps AND on the line where that bound
				// ended.
				SourceWriterHelper.stayAtCurrentLine(context);
				sb.append(' ');
				sb.append("AND");
				appendStringAndStayAtCurrentLine(sb, lineBuffer, context);

				appendSQL(bound2, lineBuffer, context);
			}
		}
		else
		{
			appendSQL(groupType, lineBuffer, context);
		}

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				olapAggGroup.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPAggregationGroup)");
	}

	// OLAPGroupTypeConstant
	protected void appendSpecificSQL(OLAPGroupTypeConstant groupTypeConstant,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes a constant frame bound as a space, the value, a space and FOLLOWING or PRECEDING.
		// For example, a value of 3 that is not following gives  3 PRECEDING.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPGroupTypeConstant)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append(' ');
		sb.append(groupTypeConstant.getValue());
		sb.append(' ');
		if (groupTypeConstant.isFollowing())
		{
			sb.append("FOLLOWING");

		}
		else
		{
			sb.append("PRECEDING");
		}

		append(sb.toString(), lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				groupTypeConstant.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPGroupTypeConstant)");
	}

	// OLAPGroupTypeCurrentRow
	protected void appendSpecificSQL(OLAPGroupTypeCurrentRow groupTypeCurrentRow,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes CURRENT ROW with a leading space as a frame bound, then records its source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPGroupTypeCurrentRow)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append(' ');
		sb.append("CURRENT ROW");
		append(sb.toString(), lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				groupTypeCurrentRow.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPGroupTypeCurrentRow)");
	}

	// OLAPGroupTypeUnbounded
	protected void appendSpecificSQL(OLAPGroupTypeUnbounded groupTypeUnbounded,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes UNBOUNDED FOLLOWING or UNBOUNDED PRECEDING with a leading space, chosen by
		// isFollowing, then records its source range.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPGroupTypeUnbounded)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append(' ');
		sb.append("UNBOUNDED");
		sb.append(' ');
		if (groupTypeUnbounded.isFollowing())
		{
			sb.append("FOLLOWING");

		}
		else
		{
			sb.append("PRECEDING");
		}

		append(sb.toString(), lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				groupTypeUnbounded.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPGroupTypeUnbounded)");
	}

	// -----------OLAPRankingFunction------------------------
	protected void appendSpecificSQL(OLAPRankingFunction olapRankingFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes RANK() OVER ( or DENSE_RANK() OVER ( depending on isDense, then the optional
		// partition and order clauses and a closing parenthesis placed by wrapSQLRightParen. The
		// clauses inside the parentheses are written on a copy whose indent starts just after the
		// opening parenthesis.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPRankingFunction)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		if (olapRankingFunction.isDense())
		{
			sb.append("DENSE_RANK");
		}
		else
		{
			sb.append("RANK");
		}
		sb.append('(');
		sb.append(')');
		sb.append(' ');
		sb.append("OVER");

		sb.append(' ');
		sb.append('(');

		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		SourceWriterHelper.Context cxCopy = context.getCopy();
		int leftParenIndent = processLeftParen(lineBuffer, cxCopy);

		if (olapRankingFunction.getWindowPartitionClause() != null)
		{
			appendSQL(olapRankingFunction.getWindowPartitionClause(),
					lineBuffer, cxCopy);
		}

		if (olapRankingFunction.getWindowOrderClause() != null)
		{
			appendSQL(olapRankingFunction.getWindowOrderClause(), lineBuffer,
					cxCopy);
		}

		wrapSQLRightParen(lineBuffer, cxCopy, startLineNo, leftParenIndent);
		context.updateFromCopy(cxCopy);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				olapRankingFunction.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPRankingFunction)");
	}

	// -------------OLAPWindowPartition--------------------------
	protected void appendSpecificSQL(OLAPWindowPartition olapWindowPartition,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes PARTITION BY with a space on each side through the caller's context, then the
		// partition expressions on a copy whose indent is the column just after the keyword, so
		// wrapped expressions line up under the first one.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPWindowPartition)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append(' ');
		sb.append("PARTITION BY");
		sb.append(' ');
		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		int contentIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		SourceWriterHelper.Context cxCopy = context.getCopy();
		cxCopy.setIndent(contentIndent);
		appendSQLForSQLObjectList(olapWindowPartition.getValueExprList(), lineBuffer,
				cxCopy);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				olapWindowPartition.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPWindowPartition)");
	}

	// -----------------OLAPNumberingFunction
	// ----------------------------------
	protected void appendSpecificSQL(OLAPNumberingFunction olapNumberingFunction,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		// Writes ROW_NUMBER() OVER( as one string with no space between OVER and the parenthesis,
		// then the optional partition and order clauses and a closing parenthesis placed by
		// wrapSQLRightParen.
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(OLAPNumberingFunction)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append("ROW_NUMBER");
		sb.append('(');
		sb.append(')');
		sb.append(' ');
		sb.append("OVER");
		sb.append('(');

		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		SourceWriterHelper.Context cxCopy = context.getCopy();
		int leftParenIndent = processLeftParen(lineBuffer, cxCopy);

		if (olapNumberingFunction.getWindowPartitionClause() != null)
		{
			appendSQL(olapNumberingFunction.getWindowPartitionClause(),
					lineBuffer, cxCopy);
		}

		if (olapNumberingFunction.getWindowOrderClause() != null)
		{
			appendSQL(olapNumberingFunction.getWindowOrderClause(),
					lineBuffer, cxCopy);
		}

		wrapSQLRightParen(lineBuffer, cxCopy, startLineNo, leftParenIndent);

		context.updateFromCopy(cxCopy);
		endLineNo = lineBuffer.size() - 1;

		SourceWriterHelper.updateSQLSourceInfo(
				olapNumberingFunction.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(OLAPNumberingFunction)");

	}

	/**
	 * Writes a DB2 select statement: the query expression, an ORDER BY clause only when
	 * StatementHelper finds a valid specification in it, an optional updatability clause, and the
	 * row expressions. Row expressions that are neither isolation nor optimize-for are skipped. A
	 * statement with no query expression gets only the placeholder text below, and its source
	 * range is still recorded.
	 */
	protected void appendSpecificSQL(DB2SelectStatement selectStmt,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2SelectStatement selectStmt)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();

		if (selectStmt.getQueryExpr() != null)
		{

			appendSQL(selectStmt.getQueryExpr(), lineBuffer, context);

			// orderBy Clause
			List<?> orderByClause = selectStmt.getOrderByClause();
			if (StatementHelper
					.isOrderByClauseContainsValidOrderBySpecification(orderByClause))
			{
				appendSQLForOrderByClause(orderByClause, lineBuffer, context);
			}

			// updatability Expr
			UpdatabilityExpression updatabilityExpr = selectStmt
					.getUpdatabilityExpr();
			if (updatabilityExpr != null)
				appendSQL(updatabilityExpr, lineBuffer, context);

			// Row Expression
			List<?> rowExprList = selectStmt.getRowExprList();
			if (rowExprList != null && rowExprList.size() > 0)
			{
				Iterator<?> rowExprListIter = rowExprList.iterator();
				while (rowExprListIter.hasNext())
				{
					DB2RowExpression rowExpr = (DB2RowExpression) rowExprListIter
							.next();
					// Each isolation or optimize-for row expression is built into its own buffer
					// and appended as a separate piece, so each clause can be placed on its own
					// line.
					if (rowExpr instanceof DB2RowExpressionIsolation)
					{
						DB2RowExpressionIsolation rowExprIso = (DB2RowExpressionIsolation) rowExpr;
						StringBuffer iso = new StringBuffer();
						this.appendSpecificSQL(rowExprIso, iso);
						this.append(iso.toString(), lineBuffer, context);
					}
					else if (rowExpr instanceof DB2RowExpressionOptimizeFor)
					{
						DB2RowExpressionOptimizeFor rowExprOpt = (DB2RowExpressionOptimizeFor) rowExpr;
						StringBuffer opt = new StringBuffer();
						appendSpecificSQL(rowExprOpt, opt);
						this.append(opt.toString(), lineBuffer, context);
					}
				}
			}
		}
		else
		{ // no query expression: write a SELECT * placeholder
			append("SELECT *\n  FROM", lineBuffer, context);
		}

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(selectStmt.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2SelectStatement selectStmt)");

	}

	/**
	 * Writes WITH and an isolation level, mapping 0 to 3 to CS, RR, RS and UR, and adds USE AND
	 * KEEP plus a lock type and LOCKS when the lock value is not 0. For example, isolation 1 and
	 * lock 2 give WITH RR USE AND KEEP SHARE LOCKS. Lock values other than 1 to 3 leave two spaces
	 * between KEEP and LOCKS.
	 */
	protected void appendSpecificSQL(DB2RowExpressionIsolation rowExprIso,
			StringBuffer sb)
	{
		sb.append("WITH");
		sb.append(' ');
		DB2IsolationType isoType = rowExprIso.getIsolationType();
		int isoTypeVal = isoType.getValue();
		switch (isoTypeVal)
		{
			case 0 :
				sb.append("CS");
				break;
			case 1 :
				sb.append("RR");
				break;
			case 2 :
				sb.append("RS");
				break;
			case 3 :
				sb.append("UR");
				break;
		}

		DB2LockType lockType = rowExprIso.getLockType();
		int lockTypeVal = lockType.getValue();
		if (lockTypeVal != 0)
		{
			sb.append(' ');
			sb.append("USE");
			sb.append(' ');
			sb.append("AND");
			sb.append(' ');
			sb.append("KEEP");
			sb.append(' ');
			switch (lockTypeVal)
			{
				case 1 :
					sb.append("EXCLUSIVE");
					break;
				case 2 :
					sb.append("SHARE");
					break;
				case 3 :
					sb.append("UPDATE");
					break;
			}
			sb.append(' ');
			sb.append("LOCKS");
		}
	}

	/**
	 * Writes OPTIMIZE FOR and the row count, using ROW only when the count is exactly 1. For
	 * example, 1 gives OPTIMIZE FOR 1 ROW, while 0 or 10 give OPTIMIZE FOR 0 ROWS and OPTIMIZE FOR
	 * 10 ROWS.
	 */
	protected void appendSpecificSQL(DB2RowExpressionOptimizeFor rowExprOpt,
			StringBuffer sb)
	{
		sb.append("OPTIMIZE");
		sb.append(' ');
		sb.append("FOR");
		sb.append(' ');
		int rowCount = rowExprOpt.getRowCount();
		sb.append(rowCount);
		sb.append(' ');
		if (rowCount == 1)
		{
			sb.append("ROW");
		}
		else
		{
			sb.append("ROWS");
		}
	}

	/**
	 * Writes ROW CHANGE TOKEN FOR or ROW CHANGE TIMESTAMP FOR, chosen by the type value 0 or 1,
	 * then the table expression kept on the same line. A null type or another value leaves two
	 * spaces between CHANGE and FOR.
	 */
	protected void appendSpecificSQL(DB2RowChangeExpression rowChange,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2RowChangeExpression)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		sb.append("ROW");
		sb.append(' ');
		sb.append("CHANGE");
		sb.append(' ');
		DB2RowChangeExpressionType rowChangeType = rowChange.getRowChangeType();
		if (rowChangeType != null)
		{
			int val = rowChangeType.getValue();
			switch (val)
			{
				case 0 :
					sb.append("TOKEN");
					break;
				case 1 :
					sb.append("TIMESTAMP");
					break;
			}
		}
		sb.append(' ');
		sb.append("FOR");
		sb.append(' ');
		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);
		TableExpression tableExpr = rowChange.getTableExpr();
		appendSQLForTableExpression(tableExpr, lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				rowChange.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2RowChangeExpression)");
	}

	/**
	 * Writes a sequence reference such as NEXT VALUE FOR S.SEQ or, when keywords are abbreviated,
	 * NEXTVAL FOR S.SEQ; the value 1 gives the PREVIOUS VALUE or PREVVAL forms. Schema and
	 * sequence names are converted with the writer's delimited-identifier quote. When the type or
	 * sequence is null nothing is appended, but the source range is still recorded.
	 */
	protected void appendSpecificSQL(DB2SequenceReference seqRef,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2SequenceReference)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();

		DB2SequenceReferenceType seqRefType = seqRef
				.getSequenceReferenceType();
		Sequence seq = seqRef.getSequence();
		boolean abbrevKeywords = seqRef.isAbbreviateKeywords();
		if (seqRefType != null && seq != null)
		{
			String rawSeqName = seq.getName();
			char delimChar = getDelimitedIdentifierQuote();
			String seqName = StatementHelper
					.convertCatalogIdentifierToSQLFormat(rawSeqName,
							delimChar);
			Schema seqSchema = seq.getSchema();

			int val = seqRefType.getValue();
			switch (val)
			{
				case 0 :
					if (abbrevKeywords)
					{
						sb.append("NEXTVAL");
					}
					else
					{
						sb.append("NEXT");
						sb.append(' ');
						sb.append("VALUE");
					}
					break;
				case 1 :
					if (abbrevKeywords)
					{
						sb.append("PREVVAL");
					}
					else
					{
						sb.append("PREVIOUS");
						sb.append(' ');
						sb.append("VALUE");
					}
					break;
			}

			sb.append(' ');
			sb.append("FOR");
			sb.append(' ');

			// The schema qualifier and its dot are written only when the sequence has a schema;
			// otherwise just the sequence name follows FOR.
			if (seqSchema != null)
			{
				String rawSchemaName = seqSchema.getName();
				String schemaName = StatementHelper
						.convertCatalogIdentifierToSQLFormat(rawSchemaName,
								delimChar);
				sb.append(schemaName);
				sb.append('.');
			}
			sb.append(seqName);

			append(sb.toString(), lineBuffer, context);
		}
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				seqRef.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2SequenceReference)");
	}

	/**
	 * Writes a lateral table query by passing its query to appendSQLForTableExpression through the
	 * caller's context. A null query writes nothing, but the source range is still recorded.
	 */
	protected void appendSpecificSQL(DB2TableQueryLateral tabQueryLateral,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context)
	{

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(DB2TableQueryLateral)");

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();

		QueryExpressionBody query = tabQueryLateral.getQuery();
		if (query != null)
		{
			appendSQLForTableExpression(query, lineBuffer, context);
		}

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(
				tabQueryLateral.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(DB2TableQueryLateral)");
	}

	/**
	 * Measures the current line, which ends in an opening parenthesis, sets the copy's indent to
	 * that length and clears its prefix, and returns the same length. For example, if the line
	 * reads RANK() OVER ( and is 13 characters long, clauses inside the parentheses wrap to column
	 * 13.
	 */
	protected int processLeftParen(List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context cxCopy)
	{

		int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText()
				.length();
		int contentIndent = leftParenIndent;
		cxCopy.setIndent(contentIndent);
		cxCopy.setPrefix("");
		return leftParenIndent;
	}

	protected void wrapSQLRightParen(List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context cxCopy, int startLineNo, int leftParenIndent)
	{

		if (cxCopy.getNextLineNo() - 1 == startLineNo)
		{
			// if we are still in the current line
			// make sure right paren is on the same line
			SourceWriterHelper.stayAtCurrentLine(cxCopy);
		}

		// The indent is set even when the parenthesis stays on the current line, so the copy
		// leaves this method with its indent at the content column.
		cxCopy.setIndent(leftParenIndent);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cxCopy);
	}

}
