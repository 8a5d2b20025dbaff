/*
 * Feeds a lazy tree viewer with a three-level hierarchy of schemas, tables and qualifying columns
 * from an Oracle database, judged against the tables of the given index. The viewer asks for
 * children one slot at a time through updateElement and for counts through updateChildCount. Both
 * wrap model objects in TreeNode instances and answer from the same filtered schema list and
 * per-table column cache. inputChanged has to have stored the viewer before updates arrive, since
 * every reply goes through it; dispose drops the caches and references.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class JoinConditionColumnTreeContentProvider implements ILazyTreeContentProvider {

	protected OracleIndex m_index;
	protected TreeViewer m_viewer;
	/**
	 * Schemas left after filtering, computed on the first request and reused until dispose.
	 */
	protected List<Schema> m_schemaList = null;

	/**
	 * Qualifying columns per table, filled lazily by getQualifiedColumns.
	 */
	protected Map<Table,List<Column>> m_cachedColumns = new HashMap<Table,List<Column>>();

	public JoinConditionColumnTreeContentProvider(OracleIndex index) {
		super();
		m_index = index;
	}
	
	/**
	 * Supplies the child at one index of a parent: the database root yields schemas, a schema node
	 * yields its tables, and a table node yields qualifying columns as leaves.
	 */
	public void updateElement(Object parent, int index){
		Schema schema;
		if(parent instanceof OracleDatabase){
			OracleDatabase db = (OracleDatabase)parent;
			List<Schema> schemas = getFilteredSchemas(db);
			
			// When the index is past the end, the viewer's child count is corrected to the real
			// size instead, or the parent is marked childless when there are none; a request for
			// slot 3 of two schemas sets the count to 2.
			if(index < schemas.size()){
				schema = (Schema) schemas.get(index);
				TreeNode node=new TreeNode(schema); 
				m_viewer.replace(parent,index,node); 
				// Schema and table nodes are marked as having children without counting them,
				// leaving the count to updateChildCount when they expand.
				m_viewer.setHasChildren(node,true);
			}else if(schemas.size()!=0){
				m_viewer.setChildCount(parent,schemas.size());
			}
			else{
				m_viewer.setHasChildren(parent,false);
			}
		}else if(parent instanceof TreeNode){
			TreeNode parentNode=(TreeNode)parent;
			if(parentNode.getValue() instanceof Schema){
				schema=(Schema) parentNode.getValue();
				Table table;
				List<Table> tables=schema.getTables();
				if(index<tables.size()){
					table=tables.get(index);  
					TreeNode childNode=new TreeNode(table);   
					m_viewer.replace(parent,index,childNode);
					m_viewer.setHasChildren(childNode,true);
				}else if(tables.size()!=0){
					m_viewer.setChildCount(parent,tables.size());
				}else{
					m_viewer.setHasChildren(parent,false);
				}
			}else if(parentNode.getValue() instanceof Table){
				List<Column> columns = getQualifiedColumns((Table) parentNode.getValue());
				// Column slots out of range are ignored, and columns are always leaves.
				if(columns.size()!=0 && index < columns.size()){
					Column column=(Column) getQualifiedColumns((Table) parentNode.getValue()).get(index); 
					TreeNode childNode=new TreeNode(column);
					m_viewer.replace(parent,index,childNode);
					m_viewer.setHasChildren(childNode,false);
				}
			}
		}
	}
	
	/**
	 * Reports child counts; for schema and table nodes the count is pushed to the viewer only when
	 * it differs from the viewer's current count.
	 */
	public void updateChildCount(Object element,int currentChildCount){
		if(element instanceof OracleDatabase){
			m_viewer.setChildCount(element, getFilteredSchemas((OracleDatabase) element).size());
		}
		else if(element instanceof TreeNode){  
			TreeNode node=(TreeNode)element;  
			SQLObject object=(SQLObject)node.getValue();
			if(object instanceof Schema){  
				Schema schema=(Schema)object; 
				int numberOfChildren = schema.getTables().size();  
				if(numberOfChildren!=currentChildCount){     
					m_viewer.setChildCount(node, numberOfChildren);    
				}                               
			}else if(object instanceof OracleTable){
				Table table=(Table)object;  
				List<Column> columns = getQualifiedColumns((Table) table);
				if(columns.size()!=currentChildCount){     
					m_viewer.setChildCount(node, columns.size());   
				}           
			}         
		}
	}

	/**
	 * A column qualifies when it is in a primary key, in a unique constraint, or belongs to the
	 * index's own table, so every column of the indexed table appears while another table shows
	 * only its key and unique columns. The result is cached per table.
	 */
	private List<Column> getQualifiedColumns(Table table) {
		List<Column> qualifiedColumns = m_cachedColumns.get(table);
		if (qualifiedColumns != null){
			return qualifiedColumns;
		}
		
		List<Column> columnList = table.getColumns();
		qualifiedColumns = new ArrayList<Column>();
		
		for (Column column : columnList){
			if (column.isPartOfPrimaryKey() ||
					column.isPartOfUniqueConstraint() ||
					column.getTable().equals(m_index.getTable())){
				qualifiedColumns.add(column);
			}
		}
		
		m_cachedColumns.put(table, qualifiedColumns);
		return qualifiedColumns;
	}
	
	public Object getParent(Object element) {
		if (element instanceof TreeNode) {
			TreeNode node = (TreeNode) element;
			// Schema nodes report no parent, making them the top level; other nodes return
			// whatever parent their TreeNode holds.
			if (node.getValue() instanceof Schema)
				return null;
			else {
				return node.getParent();
			}
		}
		return null;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		m_viewer = (TreeViewer) viewer;
	}

	/**
	 * Drops both caches and every reference held by the provider.
	 */
	public void dispose() {
		m_cachedColumns.clear();
		m_index = null;
		m_schemaList = null;
		m_viewer = null;
	}
	
	/**
	 * Drops the SYS, SYSMAN and SYSTEM schemas by exact, case-sensitive name match; once built,
	 * the list is returned for any database passed in.
	 */
	private List<Schema> getFilteredSchemas(OracleDatabase db){
		if(m_schemaList == null){
			m_schemaList = new ArrayList<Schema>();
			List<Schema> schemaList = db.getSchemas();
			for(Schema schema : schemaList){
				if(!schema.getName().equals("SYS") && !schema.getName().equals("SYSMAN") && !schema.getName().equals("SYSTEM"))
					m_schemaList.add(schema);
			}
		}
		
		return m_schemaList;
	}
}
