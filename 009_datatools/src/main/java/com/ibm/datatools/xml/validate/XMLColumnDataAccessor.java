/*
 * Reads, writes and builds SQL fragments for an XML column, which is reported as
 * java.sql.Types.OTHER. Reads wrap the value and column name in a ColumnData and fetch only a
 * snippet when the row also holds non-XML columns. For row matching, getWhereCond parses the
 * stored document into wrapper nodes and walks them breadth first to build path expressions, which
 * it joins as XMLEXISTS tests. The parse sets xmlNamespace as shared state, and getWhereCond
 * clears it when it finishes.
 */
package com.ibm.datatools.xml.validate;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.xml.core.ui.xmltree.XMLResultParser;
import com.ibm.datatools.xml.validate.sql.XMLReader;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.sqltools.data.internal.core.common.data.PreparedStatementWriter;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.ResultSetReader;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLColumnDataAccessor extends ColumnDataAccessor {

	/**
	 * Number of characters read for a snippet; isSnippet also compares against it to judge whether
	 * an XML value was cut short.
	 */
	private int xmlLimit = 60;
	
	/**
	 * Default element namespace taken from an xmlns attribute during one getWhereCond call.
	 */
	private String xmlNamespace;
	
	private static final String XMLNS = "xmlns";
	
	public boolean isSnippet(Object val, int type) {
		if (val == null)
			return false;
		
		Object colValue;
		if (val instanceof ColumnData) {
			colValue = ((ColumnData) val).getColValue();
		} else {
			colValue = val;
		}
		
		// An XML value whose length is not exactly xmlLimit was read whole, e.g. 42 characters
		// gives false and 60 gives true; values of every other type count as snippets.
		if (type == java.sql.Types.OTHER && colValue.toString().length() != xmlLimit) {
				return false;
		}
		return true;
	}
	
	public Object read(ResultSet rs, int col, int type, boolean snippet) throws SQLException, IOException {
		ColumnData colData = new ColumnData();
		ResultSetMetaData md = rs.getMetaData();
		// Metadata columns are 1-based while col is 0-based, so col 0 names column 1.
		colData.setColumnName(md.getColumnName(col + 1));
		
		// A limited read happens only when a snippet is asked for and some column is not XML;
		// otherwise the whole value is read with a limit of -1.
		if (snippet && !isAllXMLColumns(md))
			colData.setColValue(XMLReader.read(rs, col, xmlLimit, sqlCol));
		else 
			colData.setColValue(ResultSetReader.read(rs, col, -1));
		return colData;
	}
	
	/**
	 * Only do partial reads if there are non-xml columns in the result.  If
	 * only xml columns, just do normal reads.
	 */
	private boolean isAllXMLColumns(ResultSetMetaData metadata) throws SQLException {
		int cols = metadata.getColumnCount();
		// A result with no columns counts as all XML.
		for (int i=1;i<cols+1;i++) {
			if (java.sql.Types.OTHER != metadata.getColumnType(i))
				return false;
		}
		return true;
	}

	public String getValuesExpr(Object val) {
		if (val == null)
			return " null"; //$NON-NLS-1$
		return sqlGen.getXMLInputClause((ColumnData) val, sqlCol);
	}
	
	public String[] writeValuesExprArgs(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException {
		return writeArguments(pst, start, val, type);
	}

	public String getSetAss(Object val) {
		if (val == null)
			return this.getQuotedColumnName() + "= null"; //$NON-NLS-1$
		ColumnData cd = (ColumnData) val;
		return (this.getQuotedColumnName() + "=" + sqlGen.getXMLInputClause(cd, sqlCol));  //$NON-NLS-1$
	}
	
	public String[] writeSetAssArgs(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException {
		return writeArguments(pst, start, val, type);
	}
	
	/**
	 * Shared by the VALUES and SET paths: binds the value as one parameter at index start and
	 * returns its single label.
	 */
	public String[] writeArguments(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException {
		if (val == null)
			return new String[0];

		// No argument is bound when the value is validated or its whitespace is preserved.
		if ( ((ColumnData) val).isDoValidation() || ((ColumnData) val).isPreserveWhitespace() )
			return new String[0];
		
		PreparedStatementWriter.write(pst, start, type, ((ColumnData) val).getColValue());
		return new String[] { getLabel(val, type) };
	}
	
    public String getWhereCond(Object val) {
		String docVariable = "$doc"; //$NON-NLS-1$
		String docWithQoutes = "\"doc\""; //$NON-NLS-1$
    	String colData = ((String)((ColumnData) val).getColValue()); 
    	// Parsing must come before addNamespaceClause, since it is what sets xmlNamespace.
    	List expressionList = parseXMLForNodesAndValues(colData);
    	String columnName = SQLIdentifier.toSQLFormat(((ColumnData)val).getColumnName(),super.dbDef);
    	
		
		// Build the WHERE CONDITION 
		
		StringBuffer sb = new StringBuffer(500);
		// A null list (unparsable XML) or an empty one leaves the condition as an empty string.
		if ( ( expressionList != null ) && ( expressionList.size() > 0 ) ) {
			
			for ( int i=0; i < expressionList.size()-1; i++ ) {
				
				sb.append( "XMLEXISTS('" );
				// Single quotes are doubled because the XQuery sits inside an SQL string literal;
				// for path /a[xs:string(b)="v"] and column C this gives
				// XMLEXISTS('$doc/a[xs:string(b)="v"]' PASSING C AS "doc") AND.
				sb.append( addNamespaceClause().replace("'", "''") ) .append( docVariable ).append( ((String)expressionList.get(i)).replace("'", "''") ).append("'") //$NON-NLS-1$
				.append( " PASSING " ).append( columnName ).append( " AS " ).append( docWithQoutes ).append( ") AND " ); //$NON-NLS-1$ //$NON-NLS-2$
				
				
			}
		
			sb.append( "XMLEXISTS('" );// for the last statement not to put in the "AND" clause //$NON-NLS-1$
			sb.append( addNamespaceClause().replace("'", "''") ) .append( docVariable ).append( ((String)expressionList.get(expressionList.size()-1)).replace("'", "''") ).append("'") //$NON-NLS-1$
			.append( " PASSING " ).append( columnName ).append( " AS " ).append( docWithQoutes ).append( ")" ); //$NON-NLS-1$ //$NON-NLS-2$
			
		}
    	
    	// Clearing the namespace keeps it from carrying into the next condition built from another
    	// document.
    	setXMLNamespace(null);
    	return sb.toString();
    }
    
    /**
     * Returns a prolog such as declare default element namespace "u"; so that unprefixed names in
     * the path match namespaced elements; with no namespace it returns an empty string.
     */
    private String addNamespaceClause() {
    	if ( getXMLNamespace() != null && !"".equals(getXMLNamespace()) ) { //$NON-NLS-1$
    		StringBuffer sb = new StringBuffer("declare default element namespace "); //$NON-NLS-1$
    		sb.append("\"").append(toXQueryStringContent(getXMLNamespace())).append("\";"); //$NON-NLS-1$ //$NON-NLS-2$
    		return sb.toString();
    		
    	} else { 
    		return ""; //$NON-NLS-1$
    	}
    }
	
	/**
	 * getWhereCond embeds values as literals, so the WHERE clause binds no parameters.
	 */
	public String[] writeWhereCondArgs(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException {
		return new String[0];
	}
	
	private void setXMLNamespace(String aName) {
		xmlNamespace=aName;
	}
	
	/**
	 * Escapes text for a double-quoted XQuery literal: & becomes &amp; and each " is doubled, e.g.
	 * a"b gives a""b.
	 */
	private static String toXQueryStringContent(String value) {
		if (value == null)
			return ""; //$NON-NLS-1$
		return value.replace("&", "&amp;").replace("\"", "\"\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
	
	private String getXMLNamespace() {
		return xmlNamespace;
	}
	
	/**
	 * Any parse failure is swallowed and yields null, and getWhereCond then builds no condition.
	 */
	private List parseXMLForNodesAndValues(String xmlDoc) {
		Document doc = null;
		XMLValidateNodeWrapper rootWrapper = null;
		
		//parses the text and converts to the appropriate dom model
		
		try {
			XMLResultParser parser = new XMLResultParser ( xmlDoc ) ;
			doc = parser.parse( );
			
		} catch (Exception e) {
			// unparsable content yields no conditions
		}
		
		//wrap the dom document into node wrapper objects
		if ( doc != null ) {
			rootWrapper = new XMLValidateNodeWrapper( doc );
			return getNodesAndValues(rootWrapper);
		}
		
		return null;		
	}
	
	
	private List getNodesAndValues(XMLValidateNodeWrapper docWrapper) {
		
		if ( docWrapper == null )
			return null;
		
		//Holder for all nodes
		Vector workingList = new Vector(); 
		
		//maintains a mapping of nodes and their parent nodes
		Hashtable parentPathTable = new Hashtable(); 
		
		// holds the query text for a node
		Hashtable queryTextTable = new Hashtable(); 
		
		//lists all the top level nodes
		List tempList = listElements( docWrapper );
		
		if ( tempList == null )
			return null;
		
		workingList.addAll( tempList);
		
		while ( workingList.size() > 0 ) {
			
			XMLValidateNodeWrapper node = ( XMLValidateNodeWrapper)workingList.remove(0);
			
			// listElements lists attributes before children, so attribute predicates come first in
			// an expression.
			if ( node.isAttrNode() ) {
				
				//get the query text for an attribute
				String text = node.getXQueryText();
				
					//check if the attribute is the namespace attribute
					if ( XMLNS.equalsIgnoreCase(node.getDOMNode().getNodeName())) {
						// Only an attribute named xmlns, in any letter case, sets the namespace,
						// and a later one replaces an earlier one.
						setXMLNamespace(node.getDOMNode().getNodeValue());
						 
					} else { 
						//do something with the attribute value pair
						
						createExpressionForAttr(node, text, parentPathTable, queryTextTable);
					}
				
				continue;
				
						 
			} 
			// A leaf element with non-empty trimmed text becomes a predicate on its parent rather
			// than a path of its own. If hasAttribute is true it adds nothing, and in either case
			// it is not expanded further.
			if ( node.isChildATextNode() ) { 
				if(!(node.getChildText().equals(""))){
				if( node.hasAttribute() ){
					continue;
				}
				createExpressionForText(node, parentPathTable, queryTextTable);
				}
				continue;
				
					
			} 
			// Expanding queues the element's attributes and children and records the path they
			// build on.
			if ( node.isElementNode() ) { 
					
				workingList.addAll( listElements( node ) );
				
				String parentQuery = (String)parentPathTable.get(node.getParentWrapper());
				
				StringBuffer sb = new StringBuffer();
				
				if ( parentQuery == null ) {
					sb.append("/").append(  ( node.getDOMNode()).getNodeName() ); //$NON-NLS-1$
					parentPathTable.put( node , sb.toString());
					
				} else {
										
					sb.append( parentQuery ).append("/").append(  ( node.getDOMNode()).getNodeName() ); //$NON-NLS-1$
					parentPathTable.put( node , sb.toString());
				}  
				continue;
			} 
				}
		
		// Only elements that gained predicates appear here, and the order follows the Hashtable
		// rather than document order.
		return new java.util.ArrayList( queryTextTable.values() );
		
	}
	
	/**
	 * Appends [predicate] to the parent's expression, starting from the parent's path on first
	 * use, so several predicates chain as /a[p1][p2]; an empty predicate is skipped.
	 */
	private void createExpressionForAttr(XMLValidateNodeWrapper aNode, String attrValue, Hashtable aParentPathTable, Hashtable aQueryTable) {
		
		if(!attrValue.equals("")){
		
		String currentQuery = (String)aQueryTable.get( aNode.getParentWrapper() );
		
		if ( currentQuery == null) {
				StringBuffer sb = new StringBuffer();
				sb.append( aParentPathTable.get(aNode.getParentWrapper()) ).append('['). append( attrValue ).append(']' );
				aQueryTable.put( aNode.getParentWrapper() , sb.toString() );
				
			} else {
				
				StringBuffer sb = new StringBuffer();
				sb.append( currentQuery ).append('['). append( attrValue ).append(']' );
				aQueryTable.put( aNode.getParentWrapper() , sb.toString() );
				
			}
			
		}
	}
	
	private void createExpressionForText(XMLValidateNodeWrapper aNode,  Hashtable aParentPathTable, Hashtable aQueryTable) {
		
		
			String currentQuery = (String)aQueryTable.get( aNode.getParentWrapper() );
			
			if ( currentQuery == null) {
				
				StringBuffer sb = new StringBuffer();
				
					// Compares the named child's string value with its escaped, trimmed text, e.g.
					// [xs:string(b)="v"].
					sb.append( aParentPathTable.get(aNode.getParentWrapper()) ).append('[' ).append( "xs:string(" + aNode.getDOMNode().getNodeName() + ")" ).append('=').append('"').append( toXQueryStringContent(aNode.getChildText()) ).append('"').append(']' );
				aQueryTable.put( aNode.getParentWrapper() , sb.toString() );
				
			} else {
				
				StringBuffer sb = new StringBuffer();
	
				sb.append( currentQuery ).append( '[' ).append(  "xs:string(" + aNode.getDOMNode().getNodeName() + ")" ).append( '=' ).append( '"' ).append( toXQueryStringContent(aNode.getChildText()) ).append( '"' ).append( ']' );
				aQueryTable.put( aNode.getParentWrapper() , sb.toString() );
				
			}
			
		}
	
	
	/**
	 * Lists attributes first and then child nodes, skipping text nodes that are null or only
	 * whitespace. A Document has no attributes, so only its children are listed.
	 */
	private List listElements( Object parent ) {
		
		if ( parent == null )
			return null;
		
		XMLValidateNodeWrapper node = ( XMLValidateNodeWrapper ) parent;
		
		org.w3c.dom.Node domNode = node.getDOMNode();
		
		int children = node.getChildCount();
		
		ArrayList list = new ArrayList();
		
		NamedNodeMap nodeMap = domNode.getAttributes();
		
		if ( nodeMap != null ) {
			
			for (int i=0; i< nodeMap.getLength(); i++) {
				
				list.add( new XMLValidateNodeWrapper( nodeMap.item(i),node) );
			}
		}
		
		for ( int i=0; i < children; i++ ) {
			
			if ( domNode != null ) {
				
				Node childNode = domNode.getChildNodes().item(i);
				
				if ( childNode.getNodeType() == Node.TEXT_NODE ) {
					
					String textValue = childNode.getNodeValue();
					if ( textValue != null && (!textValue.trim().equals("") ) )
						list.add( node.createChildWrapper(i) );
					
				} else {
					
					list.add( node.createChildWrapper(i) );
				}
				
			}
		}
		
		return list;
		
	}


    /**
     * Reports that XML cells cannot be edited inline.
     */
    public boolean supportsInlineEdit() {
        return false;
    }
	
}
